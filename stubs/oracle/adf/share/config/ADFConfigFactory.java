// Stand-in for the core factory of each application's configuration, kept per class loader.
package oracle.adf.share.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ADFConfigFactory
{
  private static final Map<ClassLoader, Map<String, Object>> mConfigs = new ConcurrentHashMap<>();

  public static Map<String, Object> findOrCreateADFConfig(ClassLoader cl)
  {
    return mConfigs.computeIfAbsent(cl, k -> new ConcurrentHashMap<>());
  }

  public static void cleanUpApplicationState(ClassLoader cl)
  {
    mConfigs.remove(cl);
  }
}
