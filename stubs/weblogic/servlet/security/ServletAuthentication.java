// Stand-in for the application server's servlet authentication helper.
package weblogic.servlet.security;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class ServletAuthentication
{
  public static void logout(HttpServletRequest request)
  {
    try
    {
      request.logout();
    }
    catch (ServletException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Invalidates only this session; WebLogic invalidates all the user's sessions.
   */
  public static void invalidateAll(HttpServletRequest request)
  {
    HttpSession session = request.getSession(false);
    if (session != null)
    {
      session.invalidate();
    }
  }
}
