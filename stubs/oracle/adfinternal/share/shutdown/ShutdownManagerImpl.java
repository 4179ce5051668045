// Stand-in for the core implementation that keeps and notifies the shutdown listeners.
package oracle.adfinternal.share.shutdown;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class ShutdownManagerImpl extends ShutdownManager
{
  private final List<Consumer<ShutdownContext>> mListeners = new CopyOnWriteArrayList<>();

  @Override
  public void addListener(Consumer<ShutdownContext> listener)
  {
    mListeners.add(listener);
  }

  public void notifyListeners(ShutdownContext context)
  {
    for (Consumer<ShutdownContext> listener : mListeners)
    {
      listener.accept(context);
    }
  }
}
