/*
 * Checks WLSServletAuthenticator.logout with each flag on fresh Spring mock objects. False must
 * sign the user out and keep the session, while true must invalidate the session and leave the
 * principal set on the mock request.
 */
package oracle.adfinternal.share.weblogic.servlet.security;

import static org.junit.Assert.*;

import org.junit.Test;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

public class WLSServletAuthenticatorTest
{
  @Test
  public void logoutKeepsSessionUnlessCleanSession()
  {
    for (boolean cleanSession : new boolean[] { false, true })
    {
      MockHttpServletRequest request = new MockHttpServletRequest();
      MockHttpSession session = new MockHttpSession();
      request.setSession(session);
      request.setUserPrincipal(() -> "alice");
      new WLSServletAuthenticator().logout(request, new MockHttpServletResponse(), cleanSession);
      assertEquals(cleanSession, request.getUserPrincipal() != null);
      assertEquals(cleanSession, session.isInvalid());
    }
  }
}
