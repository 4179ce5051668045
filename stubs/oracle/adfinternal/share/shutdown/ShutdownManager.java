// Stand-in for the core registry of shutdown listeners.
package oracle.adfinternal.share.shutdown;

import java.util.function.Consumer;

public abstract class ShutdownManager
{
  private static final ShutdownManager mInstance = new ShutdownManagerImpl();

  public static ShutdownManager getInstance()
  {
    return mInstance;
  }

  public abstract void addListener(Consumer<ShutdownContext> listener);
}
