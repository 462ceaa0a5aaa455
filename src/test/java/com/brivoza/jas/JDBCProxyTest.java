package com.brivoza.jas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.jas.net.DBRequest;
import com.brivoza.jas.net.DBResponse;
import com.brivoza.jas.net.JASResultSet;
import com.brivoza.jas.net.STemplate;

import java.util.Hashtable;

import org.junit.jupiter.api.Test;

/**
 * Job 3: a database fetch through JDBCProxy.processServerRequest posted to ServletProxy, and the
 * same from the client side: JDESignon.fetchBatchLoginInfo reads the company constants (F0010)
 * through the session's NetManager and NetConnection.
 */
class JDBCProxyTest
{
   /** The request index of a table select. */
   private static final int SELECT = 8388608;

   @Test
   void fetchesTableRowsForASignedOnSession() throws Exception
   {
      JasWebApp app = JasWebApp.get();
      long session = app.session();

      STemplate template = new STemplate("F0010", SELECT);
      template.addWhereColumn("CO", "00001", "=");
      DBResponse response = (DBResponse) app.call(session, "com.brivoza.jas.JDBCProxy", "processServerRequest", null,
                                                  new DBRequest(4, SELECT, -1L, 10, session, template));
      assertEquals(0, response.getErrors().length);
      JASResultSet rows = response.getJASResultSet();
      assertEquals(1, rows.getRows());
      assertEquals("Financial Company", rows.getValue(0, "NAME").toString().trim());
      assertEquals("N", rows.getValue(0, "CRYR").toString().trim());

      // through NetManager: the currency conversion flag of the system company 00000
      Hashtable info = (Hashtable) app.call(session, "com.brivoza.jas.JDESignon", "fetchBatchLoginInfo", (Object) null);
      Hashtable system = (Hashtable) info.get("SystemVariables");
      assertEquals("Y", String.valueOf(system.get(Long.valueOf(2))).trim(), info.toString());
      assertTrue(info.containsKey(Long.valueOf(7)));
   }
}
