/*
 * Reacts to WebLogic application lifecycle events by reading the application class loader and
 * application id from each event's context and passing them on. Before start and before stop it
 * sends a ShutdownContext notification first and then calls the superclass. After start, after
 * deactivate and after stop it calls the superclass first. After deactivate and after stop it also
 * clears the ADF config, sensor and preferences state tied to that class loader, then notifies
 * with STOPPED or UNDEPLOYED.
 */
package oracle.adf.share.weblogic.listeners;

import oracle.adf.share.ADFContext;
import oracle.adf.share.config.ADFConfigFactory;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.share.logging.internal.perf.SensorTable;
import oracle.adf.share.prefs.ADFPreferencesFactory;
import oracle.adfinternal.share.shutdown.ShutdownContext;
import oracle.adfinternal.share.shutdown.ShutdownManager;
import oracle.adfinternal.share.shutdown.ShutdownManagerImpl;

import weblogic.application.ApplicationContext;
import weblogic.application.ApplicationException;
import weblogic.application.ApplicationLifecycleEvent;
import weblogic.application.ApplicationStateListener;

/**
 * This class implements weblogic.application.ApplicationStateListener.
 * It cleans up ADF application state and notifies the shutdown listeners
 * on application lifecycle events.
 */
public class ADFApplicationStateListener extends ApplicationStateListener
{
  /**
   * The logger is named after the runtime class, so a subclass such as
   * ADFApplicationLifecycleListener logs under its own name.
   */
  private final ADFLogger mLogger = 
    ADFLogger.createADFLogger(this.getClass().getName());

  /**
   * Creates the listener and logs its start at config level.
   */
  public ADFApplicationStateListener()
  {
    if (mLogger.isConfig())
    {
      mLogger.config("Starting "+this.getClass().getName());
    }
  }

  /**
   * Runs on deactivate, when sensors are only cleaned up. The finally block drops the current
   * ADFContext even when a cleanup call throws, but the exception still reaches postDeactivate,
   * which then skips the STOPPED notification.
   */
  private void cleanupApplication( ClassLoader cl, String appId )
  {    
    try
    {
      ADFConfigFactory.cleanUpApplicationState( cl );
      SensorTable.cleanupAppSensors( appId );
      ADFPreferencesFactory.cleanUpApplicationState( cl );
    }
    finally
    {
      // clean the current ADFContext to ensure we don't leave 
      //  any objects around referencing app specific classes
      if (ADFContext.hasCurrent())
        ADFContext.getCurrent().removeAsCurrent();
    }
  }

  /**
   * Same steps as cleanupApplication, except that sensors for appId are destroyed rather than
   * cleaned up; runs only from postStop.
   */
  private void cleanupApplicationOnUndeploy(final ClassLoader cl, final String appId ) {
    try
    {
      ADFConfigFactory.cleanUpApplicationState( cl );
      SensorTable.destroyAppSensors(appId);
      ADFPreferencesFactory.cleanUpApplicationState( cl );
    }
    finally
    {      
      // clean the current ADFContext to ensure we don't leave 
      //  any objects around referencing app specific classes
      if (ADFContext.hasCurrent())
        ADFContext.getCurrent().removeAsCurrent();
    }
  }

  @Override
  public void postStop( ApplicationLifecycleEvent ale ) 
    throws ApplicationException
  {
    ApplicationContext ac = ale.getApplicationContext();
    ClassLoader cl        = ac.getAppClassLoader();
    String      appId     = ac.getApplicationId();
    if( mLogger.isFine() )
    {
      mLogger.fine("ADFApplicationStateListener.postStop, cl="+cl+
                   ", appId="+appId);
    }    
    // Order is superclass first, then state cleanup, then the UNDEPLOYED notification; if cleanup
    // throws, shutdown listeners are never told.
    super.postStop(ale);
    cleanupApplicationOnUndeploy( cl, appId );
    notifyListeners(new ShutdownContext(cl, appId, ShutdownContext.EventType.UNDEPLOYED));
  }

  @Override
  public void postDeactivate( ApplicationLifecycleEvent ale ) 
    throws ApplicationException 
  {
    ApplicationContext ac = ale.getApplicationContext();
    ClassLoader  cl       = ac.getAppClassLoader();
    String       appId    = ac.getApplicationId();
    if( mLogger.isFine() )
    {
      mLogger.fine("ADFApplicationStateListener.postDeactivate, cl="+cl+
                   ", appId="+appId);
    }    
    super.postDeactivate(ale);
    cleanupApplication( cl, appId );
    notifyListeners(new ShutdownContext(cl, appId, ShutdownContext.EventType.STOPPED));
  }

  @Override
  public void preStop(ApplicationLifecycleEvent ale) throws ApplicationException {
    ApplicationContext ac = ale.getApplicationContext();
    ClassLoader  cl       = ac.getAppClassLoader();
    String       appId    = ac.getApplicationId();
    // Listeners get PRE_STOP before the superclass handles preStop.
    notifyListeners(new ShutdownContext(cl, appId, ShutdownContext.EventType.PRE_STOP));
    super.preStop(ale);
  }
  
  @Override
  public void postStart( ApplicationLifecycleEvent ale )
    throws ApplicationException 
  {
    // The superclass finishes postStart before listeners receive STARTED.
    super.postStart(ale);
    ApplicationContext ac = ale.getApplicationContext();
    ClassLoader  cl       = ac.getAppClassLoader();
    String       appId    = ac.getApplicationId();
    notifyListeners(new ShutdownContext(cl, appId, ShutdownContext.EventType.STARTED));
  } // postStart
  
  @Override
  public void preStart(ApplicationLifecycleEvent ale) throws ApplicationException {
    ApplicationContext ac = ale.getApplicationContext();
    ClassLoader  cl       = ac.getAppClassLoader();
    String       appId    = ac.getApplicationId();
    // Listeners get PRE_START before the superclass handles preStart.
    notifyListeners(new ShutdownContext(cl, appId, ShutdownContext.EventType.PRE_START));
    super.preStart(ale);
  }

  /**
   * The cast requires ShutdownManager.getInstance() to return a ShutdownManagerImpl; any other
   * implementation makes this throw ClassCastException.
   */
  private void notifyListeners(final ShutdownContext context) {
    ((ShutdownManagerImpl)ShutdownManager.getInstance()).notifyListeners(context);
  }
}
