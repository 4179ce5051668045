// Stand-in for the core logger, handing each call on to java.util.logging.
package oracle.adf.share.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ADFLogger
{
  private final Logger mLogger;

  private ADFLogger(String name)
  {
    mLogger = Logger.getLogger(name);
  }

  public static ADFLogger createADFLogger(Class clazz)
  {
    return createADFLogger(clazz.getName());
  }

  public static ADFLogger createADFLogger(String name)
  {
    return new ADFLogger(name);
  }

  public boolean isConfig()
  {
    return mLogger.isLoggable(Level.CONFIG);
  }

  public boolean isFine()
  {
    return mLogger.isLoggable(Level.FINE);
  }

  public void config(String msg)
  {
    mLogger.config(msg);
  }

  public void fine(String msg)
  {
    mLogger.fine(msg);
  }

  public void severe(String msg)
  {
    mLogger.severe(msg);
  }

  public void logp(Level level, String sourceClass, String sourceMethod, String msg)
  {
    mLogger.logp(level, sourceClass, sourceMethod, msg);
  }
}
