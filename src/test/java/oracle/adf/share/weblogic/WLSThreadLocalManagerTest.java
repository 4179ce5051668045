/*
 * Exercises WLSThreadLocalManager.updateThreadLocal, with the stub factory's resetThreadLocals
 * acting as the end of a request. A registered ThreadLocal is expected to have its handler see the
 * value and then be cleared. Registering null undoes that, and a reset from another thread logs
 * SEVERE and leaves the owner's value alone.
 */
package oracle.adf.share.weblogic;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

import weblogic.kernel.AuditableThreadLocalFactory;

public class WLSThreadLocalManagerTest
{
  @Test
  public void resetRunsHandlerThenRemovesValue()
  {
    ThreadLocal<String> tl = new ThreadLocal<>();
    tl.set("v");
    List<String> seen = new ArrayList<>();
    WLSThreadLocalManager.updateThreadLocal(tl, "v", () -> seen.add(tl.get()));
    AuditableThreadLocalFactory.resetThreadLocals();
    assertEquals(List.of("v"), seen);
    assertNull(tl.get());
  }

  @Test
  public void resetKeepsValueWhenUnregisteredOrOnChildThread() throws Exception
  {
    ThreadLocal<String> tl = new ThreadLocal<>();
    tl.set("v");
    List<String> seen = new ArrayList<>();
    WLSThreadLocalManager.updateThreadLocal(tl, "v", () -> seen.add(tl.get()));
    // Passing null is expected to cancel the registration above, so the reset leaves "v" and runs
    // no handler.
    WLSThreadLocalManager.updateThreadLocal(tl, null, () -> seen.add(tl.get()));
    AuditableThreadLocalFactory.resetThreadLocals();
    assertEquals("v", tl.get());

    List<LogRecord> records = new ArrayList<>();
    Logger logger = Logger.getLogger(WLSThreadLocalManager.class.getName());
    // add returns true, so the filter returns false: records are captured but not printed.
    logger.setFilter(record -> !records.add(record));
    WLSThreadLocalManager.updateThreadLocal(tl, "v", null);
    // The reset runs on a thread other than the one that set the value.
    Thread child = new Thread(AuditableThreadLocalFactory::resetThreadLocals);
    child.start();
    child.join();
    logger.setFilter(null);
    assertEquals(Level.SEVERE, records.get(0).getLevel());
    assertEquals("v", tl.get());
    assertTrue(seen.isEmpty());

    // a null handler is fine on the owning thread
    AuditableThreadLocalFactory.resetThreadLocals();
    assertNull(tl.get());
  }
}
