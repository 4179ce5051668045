// Stand-in for the core shutdown event handed to shutdown listeners.
package oracle.adfinternal.share.shutdown;

public class ShutdownContext
{
  public enum EventType
  {
    PRE_START, STARTED, PRE_STOP, STOPPED, UNDEPLOYED
  }

  private final ClassLoader mClassLoader;
  private final String mAppId;
  private final EventType mEventType;

  public ShutdownContext(ClassLoader classLoader, String appId, EventType eventType)
  {
    mClassLoader = classLoader;
    mAppId = appId;
    mEventType = eventType;
  }

  public ClassLoader getClassLoader()
  {
    return mClassLoader;
  }

  public String getAppId()
  {
    return mAppId;
  }

  public EventType getEventType()
  {
    return mEventType;
  }
}
