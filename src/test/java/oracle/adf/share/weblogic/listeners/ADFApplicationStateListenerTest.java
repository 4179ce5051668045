/*
 * Drives ADFApplicationStateListener through one application's lifecycle over the stub factories
 * and checks what per-application state survives each phase. After preStop and postDeactivate, the
 * thread's ADFContext is expected gone and config and preferences are recreated on the next
 * lookup. The sensor map is emptied in place, and postStop then drops the map itself. Every
 * shutdown event must carry this loader and id, in the listed order.
 */
package oracle.adf.share.weblogic.listeners;

import static oracle.adfinternal.share.shutdown.ShutdownContext.EventType.*;
import static org.junit.Assert.*;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import oracle.adf.share.ADFContext;
import oracle.adf.share.config.ADFConfigFactory;
import oracle.adf.share.logging.internal.perf.SensorTable;
import oracle.adf.share.prefs.ADFPreferencesFactory;
import oracle.adfinternal.share.shutdown.ShutdownContext;
import oracle.adfinternal.share.shutdown.ShutdownManager;

import org.junit.Test;

import weblogic.application.ApplicationContext;
import weblogic.application.ApplicationLifecycleEvent;

public class ADFApplicationStateListenerTest
{
  @Test
  public void lifecycleNotifiesListenersAndCleansUpApplicationState() throws Exception
  {
    ClassLoader loader = new URLClassLoader(new URL[0]);
    List<ShutdownContext> events = new ArrayList<>();
    // Registered before preStart so the PRE_START event is collected.
    ShutdownManager.getInstance().addListener(events::add);
    ApplicationLifecycleEvent event =
      new ApplicationLifecycleEvent(new ApplicationContext(loader, "app"));
    ADFApplicationStateListener listener = new ADFApplicationStateListener();

    listener.preStart(event);
    listener.postStart(event);
    Map<String, Object> config = ADFConfigFactory.findOrCreateADFConfig(loader);
    Object preferences = ADFPreferencesFactory.getPreferences(loader);
    Map<String, Object> sensors = SensorTable.getAppSensors("app");
    sensors.put("request", 1);
    // Makes a current context on this thread, so the hasCurrent check below shows the stop hooks
    // removed it.
    ADFContext.getCurrent();
    listener.preStop(event);
    listener.postDeactivate(event);

    assertFalse(ADFContext.hasCurrent());
    // assertNotSame proves the cached entry for this loader was dropped and a new one created.
    assertNotSame(config, ADFConfigFactory.findOrCreateADFConfig(loader));
    assertNotSame(preferences, ADFPreferencesFactory.getPreferences(loader));
    // Same map but empty: it was cleared in place, as SensorTable.cleanupAppSensors does, not
    // removed.
    assertSame(sensors, SensorTable.getAppSensors("app"));
    assertTrue(sensors.isEmpty());

    listener.postStop(event);
    assertNotSame(sensors, SensorTable.getAppSensors("app"));
    List<ShutdownContext.EventType> types = new ArrayList<>();
    for (ShutdownContext context : events)
    {
      types.add(context.getEventType());
      assertSame(loader, context.getClassLoader());
      assertEquals("app", context.getAppId());
    }
    assertEquals(Arrays.asList(PRE_START, STARTED, PRE_STOP, STOPPED, UNDEPLOYED), types);
  }
}
