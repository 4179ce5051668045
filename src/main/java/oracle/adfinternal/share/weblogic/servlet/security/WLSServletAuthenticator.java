package oracle.adfinternal.share.weblogic.servlet.security;

import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.adf.share.logging.ADFLogger;
import oracle.adfinternal.share.security.authentication.servlet.ADFServletAuthenticator;

import weblogic.servlet.security.ServletAuthentication;

/**
 * Class for authentication when  the  web application is secured by container
 * managed security. 
 */
public final class WLSServletAuthenticator extends ADFServletAuthenticator
{
  private static final String CLASS_NAME = WLSServletAuthenticator.class.getName();
  private static ADFLogger logger = 
    ADFLogger.createADFLogger(CLASS_NAME);

  /**
   * Logs the current user out through WebLogic Server; when cleanSession is
   * true, all sessions of the request are invalidated as well.
   * 
   * @param request the current request
   * @param response the current response
   * @param cleanSession whether to invalidate the sessions
   */
  protected void internalLogout(HttpServletRequest request, 
                                    HttpServletResponse response,
                                    boolean cleanSession)
  {
    final String METHOD_NAME = "internalLogout";
    // Only the cleanSession flag is logged, at FINEST.
    logger.logp(Level.FINEST, CLASS_NAME, 
                METHOD_NAME, Boolean.toString(cleanSession));
   
    // Call Oracle WebLogic Server specific logic
    if (cleanSession) 
    {
      // Exactly one WebLogic call runs. With cleanSession, all sessions of the request are
      // invalidated instead of a plain logout.
      ServletAuthentication.invalidateAll(request);
    }
    else 
    {
      // Logs the user out without invalidating the sessions.
      ServletAuthentication.logout(request);
    }
  }

}
