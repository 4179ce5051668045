// Stand-in for the core table of performance sensors, one per application id.
package oracle.adf.share.logging.internal.perf;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SensorTable
{
  private static final Map<String, Map<String, Object>> mTables = new ConcurrentHashMap<>();

  public static Map<String, Object> getAppSensors(String appId)
  {
    return mTables.computeIfAbsent(appId, k -> new ConcurrentHashMap<>());
  }

  public static void cleanupAppSensors(String appId)
  {
    Map<String, Object> sensors = mTables.get(appId);
    if (sensors != null)
    {
      sensors.clear();
    }
  }

  public static void destroyAppSensors(String appId)
  {
    mTables.remove(appId);
  }
}
