package com.brivoza.jas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.base.audit.Approver;
import com.brivoza.base.audit.Context;
import com.brivoza.jas.net.OWResponse;

import org.junit.jupiter.api.Test;

/**
 * Job 4: SecurityBroker's miscellaneous security checks read the security table (F00950) for the
 * session's user, with the defaults where no entry exists; AuditComponent reads whether auditing
 * is on for the path code (F9500001) and validates approvers against the security server.
 */
class SecurityBrokerAuditTest
{
   @Test
   void securityChecksAndSignatures() throws Exception
   {
      JasWebApp app = JasWebApp.get();
      long session = app.session();
      String broker = "com.brivoza.jas.security.SecurityBroker";

      // the entry of WORKFLOW (for *PUBLIC, as the session's role is *ALL): no workflow monitor (run
      // flag 0), read-only reports (install flag 1)
      assertEquals(Integer.valueOf(0), app.call(session, broker, "checkMiscSecurity", null, "WORKFLOW", Integer.valueOf(1)));
      assertEquals(Integer.valueOf(1), app.call(session, broker, "checkMiscSecurity", null, "WORKFLOW", Integer.valueOf(2)));
      // no entry: the workflow monitor is allowed (2) and reports are read-only (1)
      assertEquals(Integer.valueOf(2), app.call(session, broker, "checkMiscSecurity", null, "OTHER", Integer.valueOf(1)));
      assertEquals(Integer.valueOf(1), app.call(session, broker, "checkMiscSecurity", null, "OTHER", Integer.valueOf(2)));

      String audit = "com.brivoza.jas.AuditComponent";
      assertEquals(Boolean.TRUE, app.call(session, audit, "isAuditOn", (Object) null));

      Context context = new Context("P01012", "W01012A", "ZJDE0001", "OK");
      Approver approver = new Approver("APPROVER", "s3cret", "", null, "Approver", null);
      assertEquals(Boolean.TRUE, app.call(session, audit, "validateSignature", null, context, new Approver[] { approver }));

      Approver wrong = new Approver("APPROVER", "guess", "", null, "Approver", null);
      OWResponse refused = (OWResponse) app.call(session, audit, "validateSignature", null, context, new Approver[] { wrong });
      assertEquals(1, refused.getErrors().length);
      assertTrue(refused.getErrors()[0].getAlphaDescriptionTemplate().contains("APPROVER"));
   }
}
