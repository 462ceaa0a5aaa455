package com.brivoza.jas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.jas.net.JASResponse;
import com.brivoza.jas.net.LoginResponse;

import java.net.Socket;
import java.nio.file.Files;
import java.util.Hashtable;

import org.junit.jupiter.api.Test;

/**
 * Job 1: the web application starts in Jetty: ServletProxy.init reads jas.ini, installs the
 * security server, starts the JdeNet listener on [JDENET] serviceNameListen and loads the server
 * components; a component that is not there answers with the proxy's error.
 */
class ServletProxyTest
{
   @Test
   void startsAndServesItsComponents() throws Exception
   {
      JasWebApp app = JasWebApp.get();

      try (Socket jdeNet = new Socket("localhost", app.listenPort))
      {
         assertTrue(jdeNet.isConnected());
      }
      assertTrue(Files.readString(app.log("jetty.log").toPath()).contains("Successfully initialized the EnterpriseOne web engine"));

      // a loaded component answers: sign-on without a password is refused by JDESignon itself
      Hashtable<String, Object> args = new Hashtable<String, Object>();
      args.put("USER", "JDE");
      LoginResponse refused = (LoginResponse) app.call(0, "com.brivoza.jas.JDESignon", "jdeSignon", null, args);
      assertEquals(Boolean.FALSE, refused.get("Result"));
      assertTrue(String.valueOf(refused.get("Error")).startsWith("Invalid Parameter(s)"), refused.toString());

      // a component of the default list whose class is not there was not loaded
      JASResponse missing = (JASResponse) app.call(app.session(), "com.brivoza.jas.JDEQueries", "processServerRequest", null,
                                                   null);
      assertEquals("SVPX01", missing.getErrors()[0].getSZError());
   }
}
