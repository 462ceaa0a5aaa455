package com.brivoza.jas.services.ddlookup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/**
 * The substitution of the glossary templates: &amp;n takes the n-th of the |-separated texts,
 * a missing one gives a space, &amp;0 counts as &amp;1, at most three digits are read.
 */
class DDLookupUtilTest
{
   @Test
   void substitutesTheFormatSpecifiers()
   {
      assertEquals("Order 42 of company 00001 is on hold",
                   DDLookupUtil.getGlossaryText("Order &1 of company &2 is on hold", "42|00001"));
      // There is no third text, so &3 becomes a single space, leaving three spaces between A and
      // B.
      assertEquals("A   B", DDLookupUtil.getGlossaryText("A &3 B", "x|y"));
      // Only three digits are read: &0014 is &001, that is x, followed by a literal 4. &0 also
      // gives x.
      assertEquals("x and x4", DDLookupUtil.getGlossaryText("&0 and &0014", "x"));
      assertEquals("50 & more", DDLookupUtil.getGlossaryText("50 & more", null));
      // A null template gives an empty string, but replace passes null through.
      assertEquals("", DDLookupUtil.getGlossaryText(null, "x"));
      assertEquals("line one line two", DDLookupUtil.replace("line one\r line two", "\r", ""));
      assertNull(DDLookupUtil.replace(null, "\r", ""));
   }
}
