// Stand-in for the application server's context of a deployed application.
package weblogic.application;

public class ApplicationContext
{
  private final ClassLoader mAppClassLoader;
  private final String mApplicationId;

  public ApplicationContext(ClassLoader appClassLoader, String applicationId)
  {
    mAppClassLoader = appClassLoader;
    mApplicationId = applicationId;
  }

  public ClassLoader getAppClassLoader()
  {
    return mAppClassLoader;
  }

  public String getApplicationId()
  {
    return mApplicationId;
  }
}
