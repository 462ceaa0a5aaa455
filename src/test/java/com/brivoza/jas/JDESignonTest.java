package com.brivoza.jas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.brivoza.base.resource.UserPreference;
import com.brivoza.jas.net.LoginResponse;

import org.junit.jupiter.api.Test;

/**
 * Job 2: sign-on through ServletProxy and JDESignon.jdeSignon against the security server
 * stand-in: the user's right password gives a session with the user's preferences (F0092,
 * F00921); a wrong one gives the security server's error and no session.
 */
class JDESignonTest
{
   @Test
   void signOnGivesASessionOnlyWithTheRightPassword() throws Exception
   {
      JasWebApp app = JasWebApp.get();

      LoginResponse ok = app.signOn("JDE", "JDE");
      assertEquals(Boolean.TRUE, ok.get("Result"), ok.toString());
      assertNotNull(ok.get("Sessionid"));
      UserPreference preference = (UserPreference) ok.get("Preference");
      assertEquals("MDE", preference.getDateFormat());
      assertEquals(".", preference.getDecimalFormat());
      assertEquals(5, preference.getUserTimeZone());
      assertEquals("USA", preference.getDstRuleKey());

      LoginResponse wrong = app.signOn("JDE", "not-the-password");
      assertEquals(Boolean.FALSE, wrong.get("Result"));
      assertNull(wrong.get("Sessionid"));
      assertNotEquals(Integer.valueOf(0), wrong.get("ErrorID"));
   }
}
