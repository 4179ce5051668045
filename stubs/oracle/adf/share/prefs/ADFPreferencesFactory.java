// Stand-in for the core factory of each application's preferences, kept per class loader.
package oracle.adf.share.prefs;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class ADFPreferencesFactory
{
  private static final Map<ClassLoader, Properties> mPreferences = new ConcurrentHashMap<>();

  public static Properties getPreferences(ClassLoader cl)
  {
    return mPreferences.computeIfAbsent(cl, k -> new Properties());
  }

  public static void cleanUpApplicationState(ClassLoader cl)
  {
    mPreferences.remove(cl);
  }
}
