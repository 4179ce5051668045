// Stand-in for the core base class of servlet authenticators.
package oracle.adfinternal.share.security.authentication.servlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class ADFServletAuthenticator
{
  public void logout(HttpServletRequest request, HttpServletResponse response,
                     boolean cleanSession)
  {
    internalLogout(request, response, cleanSession);
  }

  protected abstract void internalLogout(HttpServletRequest request,
                                         HttpServletResponse response,
                                         boolean cleanSession);
}
