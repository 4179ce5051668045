// Stand-in for the application server's application lifecycle event.
package weblogic.application;

public class ApplicationLifecycleEvent
{
  private final ApplicationContext mContext;

  public ApplicationLifecycleEvent(ApplicationContext context)
  {
    mContext = context;
  }

  public ApplicationContext getApplicationContext()
  {
    return mContext;
  }
}
