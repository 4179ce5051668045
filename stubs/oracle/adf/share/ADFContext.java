// Stand-in for the core context, one current per thread.
package oracle.adf.share;

public class ADFContext
{
  private static final ThreadLocal<ADFContext> mCurrent = new ThreadLocal<>();

  public static boolean hasCurrent()
  {
    return mCurrent.get() != null;
  }

  public static ADFContext getCurrent()
  {
    if (mCurrent.get() == null)
    {
      mCurrent.set(new ADFContext());
    }
    return mCurrent.get();
  }

  public void removeAsCurrent()
  {
    if (mCurrent.get() == this)
    {
      mCurrent.remove();
    }
  }
}
