package oracle.adf.share.weblogic;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import oracle.adf.share.codesharing.audit.annotation.CodeSharingSafe;
import oracle.adf.share.logging.ADFLogger;
import oracle.javatools.annotations.Concealed;

import weblogic.kernel.AuditableThreadLocal;
import weblogic.kernel.AuditableThreadLocalFactory;
import weblogic.kernel.ThreadLocalInitialValue;

/**
 * This class provides a ThreadLocal proxy implementation that lets WebLogic
 * Server remove the native ThreadLocal value when it resets its own
 * auditable ThreadLocal for the Thread.
 */
public class WLSThreadLocalManager
{

  private static final ADFLogger mLogger =
                ADFLogger.createADFLogger(WLSThreadLocalManager.class);

  /**
   * One static auditable ThreadLocal serves every registered native ThreadLocal. A later
   * updateThreadLocal on the same thread replaces the earlier entry, so only the last registration
   * per thread is reset.
   */
  @CodeSharingSafe("MutableStaticField")
  private static final AuditableThreadLocal mWLSThreadLocal = 
    AuditableThreadLocalFactory.createThreadLocal(new ThreadLocalWrapper());

  /**
   * Updates ThreadLocal with new value.
   *
   * @param tl native ThreadLocal instance
   * @param value value to be set
   * @param resetHandler optional callback to be invoked prior to removing the
   *                     value from the ThreadLocal
   */
  @Concealed
  public static void updateThreadLocal(ThreadLocal tl, Object value, Runnable resetHandler)
  {
    // if new ThreadLocal value exists
    if (value != null)
    {
      // then set this ThreadLocal to the WLS ThreadLocal wrapper
      mWLSThreadLocal.set(new Object[] { tl, new WeakReference(Thread.currentThread()),
                                         resetHandler });
    }
    else
    {
      // otherwise, reset the WLS ThreadLocal wrapper to clear itself
      mWLSThreadLocal.set(null);
    }
  }

  /**
   * This static class wraps all ADFThreadLocal implementations. Any ADFThreadLocal that
   * has requested management by WLS must have its stateful value set to this wrapper class using
   * the static updateThreadLocal method.
   */
  private static class ThreadLocalWrapper extends ThreadLocalInitialValue
  {
    /**
     * @param o an array of three elements; a reference to the native ThreadLocal,
     * a reference to the Thread for which it is set, and an optional ThreadLocal
     * reset callback handler.
     */
    @Override
    protected Object resetValue(Object o)
    {
      // if the ThreadLocal has a value
      if (o != null)
      {
        // and the context Thread is the thread in which the resetValue was invoked...
        if (((Reference)((Object[])o)[1]).get() == Thread.currentThread())
        {
          // get the native ThreadLocal out of the array
          ThreadLocal nativeThreadLocal = (ThreadLocal)((Object[])o)[0];
  
          // if the native ThreadLocal got a value
          if (nativeThreadLocal.get() != null)
          {
            // The handler runs before remove() so it can still read the native value. It runs only
            // on the owning thread and only when that value is non-null.
            Runnable handler = (Runnable)((Object[])o)[2];
            if (handler != null)
            {
              // If the handler throws, remove() and super.resetValue are skipped for this entry.
              handler.run();
            }
  
            // then set the value to null
            nativeThreadLocal.remove();
          }
        }
        else
        {
          // Log the severe warning that resetValue was invoked in the wrong thread.
          mLogger.severe("ThreadLocal value could not be removed because resetValue"
                         + " was invoked in the wrong thread context");
        }
      }
  
      // Always delegates, even when o is null or the thread did not match. A collected thread
      // yields null from the weak reference, which never equals the current thread, so that case
      // is logged as severe.
      return super.resetValue(o);
    }
  }
}
