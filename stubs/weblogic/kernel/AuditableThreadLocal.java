// Stand-in for the application server's thread local that it resets when a request ends.
package weblogic.kernel;

public class AuditableThreadLocal
{
  private final InheritableThreadLocal<Object> mValue = new InheritableThreadLocal<>();
  private final ThreadLocalInitialValue mInitialValue;

  AuditableThreadLocal(ThreadLocalInitialValue initialValue)
  {
    mInitialValue = initialValue;
  }

  public void set(Object value)
  {
    mValue.set(value);
  }

  void reset()
  {
    mValue.set(mInitialValue.resetValue(mValue.get()));
  }
}
