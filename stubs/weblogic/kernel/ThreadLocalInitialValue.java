// Stand-in for the application server's reset rule of an auditable thread local.
package weblogic.kernel;

public class ThreadLocalInitialValue
{
  protected Object resetValue(Object value)
  {
    return null;
  }
}
