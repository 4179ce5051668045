package oracle.adf.share.weblogic.listeners;

/**
 * This class provides support for receiving application lifecycle events.
 *
 * @deprecated Use the more fine grained ADFApplicationStateListener
 */
@Deprecated public class ADFApplicationLifecycleListener 
  extends ADFApplicationStateListener
{
} // ADFApplicationLifecycleListener
