package com.brivoza.jas.services.ddlookup;

import java.util.StringTokenizer;

/**
 * Text helpers of the data dictionary lookups: filling the substitutions of a glossary or alpha
 * description template.
 */
public class DDLookupUtil
{
   private DDLookupUtil()
   {
   }

   /**
    * Replaces each format specifier &amp;n (one to three digits) of the template with the n-th of the
    * substitutions, which are separated by | characters. A specifier without a substitution gives a
    * single space; &amp;0 counts as &amp;1. A null template gives an empty text.
    */
   public static String getGlossaryText(String template, String subtext)
   {
      if (template == null)
      {
         return "";
      }
      // Adjacent separators count as one and empty substitutions are dropped. For example, "a||b"
      // gives two substitutions, not three.
      StringTokenizer tokenizer = new StringTokenizer(subtext == null ? "" : subtext, "|");
      String[] substitutions = new String[tokenizer.countTokens()];
      for (int i = 0; i < substitutions.length; i++)
      {
         substitutions[i] = tokenizer.nextToken();
      }
      StringBuffer text = new StringBuffer(template.length());
      for (int i = 0; i < template.length(); i++)
      {
         char c = template.charAt(i);
         int digits = 0;
         if (c == '&')
         {
            // At most three digits are read. In "&1234" the specifier is &123, and the 4 stays as
            // text.
            while (digits < 3 && i + 1 + digits < template.length()
                   && Character.isDigit(template.charAt(i + 1 + digits)))
            {
               digits++;
            }
         }
         // An & not followed by a digit is kept as it is.
         if (digits == 0)
         {
            text.append(c);
            continue;
         }
         // Specifiers count from 1. With "a|b", &2 gives b, and &0 becomes index 0 just like &1.
         int index = Math.max(0, Integer.parseInt(template.substring(i + 1, i + 1 + digits)) - 1);
         text.append(index < substitutions.length ? substitutions[index] : " ");
         // This skips the digits, and the loop's own increment then moves past the last one.
         i += digits;
      }
      return text.toString();
   }

   /**
    * Replaces every occurrence of a text with another; a null text stays null.
    */
   public static String replace(String text, String from, String to)
   {
      // An empty search text is returned unchanged, because it would match at every position and
      // the search would never advance.
      if (text == null || from == null || from.length() == 0)
      {
         return text;
      }
      StringBuffer result = new StringBuffer(text.length());
      int start = 0;
      int found;
      while ((found = text.indexOf(from, start)) != -1)
      {
         result.append(text, start, found).append(to);
         // The search resumes after each match, so inserted text is never searched again.
         // Replacing "a" with "aa" in "aa" gives "aaaa".
         start = found + from.length();
      }
      return result.append(text.substring(start)).toString();
   }
}
