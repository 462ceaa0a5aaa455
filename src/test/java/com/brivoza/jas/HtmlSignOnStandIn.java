package com.brivoza.jas;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stands in, in the web client's tests, for the HTML client's sign-on (not in this tree), which
 * keeps the login context of a signed-in user in the HTTP session under "LoginContext", where
 * jas.ube looks for it: for a user session that signed on through JDESignon (its id in the
 * parameter session), the HTTP session gets the login context in its signed-on state.
 */
public class HtmlSignOnStandIn extends HttpServlet
{
   private static final long serialVersionUID = 1L;

   @Override
   protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException
   {
      UserManager users = (UserManager) ServletProxyInstance.getInstance().getServerComponent("com.brivoza.jas.UserManager");
      if (users.getUserSession(Long.valueOf(request.getParameter("session"))) == null)
      {
         response.sendError(HttpServletResponse.SC_FORBIDDEN);
         return;
      }
      request.getSession().setAttribute("LoginContext", "LOGINCONTEXT--state=com.brivoza.services.login.LoggedOn");
   }
}
