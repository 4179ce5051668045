// Stand-in for the application server's factory of auditable thread locals.
package weblogic.kernel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AuditableThreadLocalFactory
{
  private static final List<AuditableThreadLocal> mThreadLocals = new CopyOnWriteArrayList<>();

  public static AuditableThreadLocal createThreadLocal(ThreadLocalInitialValue initialValue)
  {
    AuditableThreadLocal threadLocal = new AuditableThreadLocal(initialValue);
    mThreadLocals.add(threadLocal);
    return threadLocal;
  }

  // What the server does when a request on the current thread ends.
  public static void resetThreadLocals()
  {
    for (AuditableThreadLocal threadLocal : mThreadLocals)
    {
      threadLocal.reset();
    }
  }
}
