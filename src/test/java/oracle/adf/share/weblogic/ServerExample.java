/*
 * Builds a lifecycle event from a fresh class loader and the application id, loads the named
 * listener, and calls its hooks in server order with one request and two logouts between start and
 * stop. A listener registered on the shared ShutdownManager prints every shutdown event raised
 * along the way.
 */
package oracle.adf.share.weblogic;

import java.net.URL;
import java.net.URLClassLoader;

import oracle.adfinternal.share.shutdown.ShutdownManager;
import oracle.adfinternal.share.weblogic.servlet.security.WLSServletAuthenticator;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

import weblogic.application.ApplicationContext;
import weblogic.application.ApplicationLifecycleEvent;
import weblogic.application.ApplicationStateListener;
import weblogic.kernel.AuditableThreadLocalFactory;

/**
 * Plays the application server's part: deploys one application, drives its lifecycle listener
 * and runs the thread-local and logout jobs between start and stop.
 * Arguments: [application id] [listener class name].
 */
public class ServerExample
{
  public static void main(String[] args) throws Exception
  {
    String appId = args.length > 0 ? args[0] : "example-app";
    String listenerName = args.length > 1 ? args[1]
      : "oracle.adf.share.weblogic.listeners.ADFApplicationStateListener";
    // An empty URLClassLoader adds no classes but is a distinct loader object, so caches keyed by
    // class loader treat this application as new.
    ClassLoader loader = new URLClassLoader(new URL[0], ServerExample.class.getClassLoader());
    ApplicationLifecycleEvent event =
      new ApplicationLifecycleEvent(new ApplicationContext(loader, appId));
    ApplicationStateListener listener = (ApplicationStateListener)
      Class.forName(listenerName, true, loader).getDeclaredConstructor().newInstance();
    System.out.println("deployed " + appId + " with " + listener.getClass().getName());
    // Registered before preStart so the first events are printed too.
    ShutdownManager.getInstance().addListener(
      c -> System.out.println("event " + c.getEventType() + " for " + c.getAppId()));

    listener.preStart(event);
    listener.postStart(event);
    runRequest();
    logout(false);
    logout(true);
    listener.preStop(event);
    listener.postDeactivate(event);
    listener.postStop(event);
  }

  private static void runRequest()
  {
    ThreadLocal<String> own = new ThreadLocal<>();
    own.set("request data");
    WLSThreadLocalManager.updateThreadLocal(own, own.get(),
      () -> System.out.println("reset handler sees: " + own.get()));
    // Ends the request on this thread, which runs the reset handler; the next line shows what the
    // ThreadLocal kept.
    AuditableThreadLocalFactory.resetThreadLocals();
    System.out.println("after the request the ThreadLocal holds: " + own.get());
  }

  private static void logout(boolean cleanSession)
  {
    MockHttpServletRequest request = new MockHttpServletRequest();
    MockHttpSession session = new MockHttpSession();
    request.setSession(session);
    request.setUserPrincipal(() -> "alice");
    // The authenticator test expects false to clear the principal and keep the session, and true
    // to invalidate the session with the principal left set.
    new WLSServletAuthenticator().logout(request, new MockHttpServletResponse(), cleanSession);
    System.out.println("logout with cleanSession=" + cleanSession + ": signed in "
                       + (request.getUserPrincipal() != null) + ", session valid "
                       + !session.isInvalid());
  }
}
