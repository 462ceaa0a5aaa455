// Stand-in for the management console web application (not in the tree): the management agent runs
// as the management server when this class is on its class path (E1Agent.getAgentType). It is
// compiled apart into target/console-classes and put only on the class path of the console's start
// (standin.weblogic.AdminServer, see the README), so that every other agent stays what it is.
package com.brivoza.mgmt.web;

public class BaseServlet {
}
