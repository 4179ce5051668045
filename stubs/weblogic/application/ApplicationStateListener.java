// Stand-in for the application server's base class of application lifecycle listeners.
package weblogic.application;

public abstract class ApplicationStateListener
{
  public void preStart(ApplicationLifecycleEvent event) throws ApplicationException
  {
  }

  public void postStart(ApplicationLifecycleEvent event) throws ApplicationException
  {
  }

  public void preStop(ApplicationLifecycleEvent event) throws ApplicationException
  {
  }

  public void postStop(ApplicationLifecycleEvent event) throws ApplicationException
  {
  }

  public void postDeactivate(ApplicationLifecycleEvent event) throws ApplicationException
  {
  }
}
