package com.brivoza.jas.services.ddlookup;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.base.JDBServiceDataFactory;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;
import com.brivoza.database.services.serviceobj.F00165;
import com.brivoza.jas.services.TableValueKey;
import com.brivoza.services.objectlookup.ObjectLookupService;

/**
 * Cached lookup of the glossary texts of data items, kept as text media objects (F00165) of the
 * glossary object GT92002. The key of a text is the data item, language, product (system) code and
 * screen, separated by | (a blank part is empty).
 */
public class F00165Lookup extends JDBBaseLookupService
{
   private static final String SERVICE_NAME = "Data dictionary glossary lookup";

   /** The media object that holds the glossary texts. */
   static final String GLOSSARY_OBJECT = "GT92002";

   /** Stands between a screen's own help text and the item's general one. */
   static final String HELP_DIVIDER = "\n----------\n";

   /**
    * Selects the glossary object's rows whose text key equals the whole key value, so the value
    * must be the full item|language|system|screen string built in find.
    */
   private static final JDBServiceSelectionFactory SELECTION_FACTORY = new JDBServiceSelectionFactory()
   {
      public JDBSelection newSelection(JDBServiceKey key)
      {
         return new JDBCompositeSelection(
            new JDBFieldComparison(F00165.OBJECT_NAME_FIELD, JDBComparisonOp.EQ, GLOSSARY_OBJECT), JDBConjunctionOp.AND,
            new JDBFieldComparison(F00165.TEXT_KEY_FIELD, JDBComparisonOp.EQ, ((TableValueKey) key).getValue()));
      }
   };

   private static final JDBServiceDataFactory DATA_FACTORY = new JDBServiceDataFactory()
   {
      public JDBField[] getFields()
      {
         return new JDBField[] { F00165.OBJECT_NAME_FIELD, F00165.TEXT_KEY_FIELD, F00165.TEXT_FIELD };
      }

      public Class getType()
      {
         return String.class;
      }

      public Object newObject(JDBFieldMap map) throws JDBException
      {
         String text = map.getString(F00165.TEXT_FIELD);
         // A row whose text column is null still counts as found, as an empty text, and so stops
         // the fallbacks below.
         return text == null ? "" : text;
      }
   };

   public F00165Lookup(JDBDatabaseAccess databaseAccess, JDBServiceCache serviceCache,
                       ObjectLookupService objectLookupService)
   {
      super(databaseAccess, SERVICE_NAME, serviceCache, F00165.getInstance(), SELECTION_FACTORY, null,
            DATA_FACTORY, null, objectLookupService, true);
   }

   /**
    * Returns the glossary template of the item, in the language or else the base language (blank):
    * the text of the form, the default form or the menu (each of the product code, else of none)
    * and the item's general text (of the product code, else of none). With the help divider both
    * are given, the screen's first; otherwise the screen's text when there is one. Null when the
    * item has no text.
    */
   public String getGlossaryTextTemplate(String dataItem, String systemCode, String language, String form,
                                         String defaultForm, String menuCode, Boolean useHelpDivider)
      throws JDBException
   {
      // A blank language is searched once as the base language. Otherwise the language is searched
      // first and then the base language.
      String item = TableValueKey.trim(dataItem);
      String[] languages = TableValueKey.trim(language).length() == 0
         ? new String[] { "" } : new String[] { TableValueKey.trim(language), "" };
      String[] screens = { TableValueKey.trim(form), TableValueKey.trim(defaultForm), TableValueKey.trim(menuCode) };
      for (int l = 0; l < languages.length; l++)
      {
         String screenText = null;
         // Blank screens are skipped. The first screen with a text wins, so the default form is
         // read only when the form has none, and the menu only when neither has one.
         for (int s = 0; s < screens.length && screenText == null; s++)
         {
            if (screens[s].length() > 0)
            {
               screenText = find(item, languages[l], systemCode, screens[s]);
            }
         }
         // The general text has an empty screen part, so its key ends in a bare "|".
         String generalText = find(item, languages[l], systemCode, "");
         // A null useHelpDivider counts as false.
         if (screenText != null && generalText != null && Boolean.TRUE.equals(useHelpDivider))
         {
            return screenText + HELP_DIVIDER + generalText;
         }
         // The base language is tried only when this language gives neither text. A language with
         // only a general text returns it without looking at the base language's screen texts.
         if (screenText != null || generalText != null)
         {
            return screenText != null ? screenText : generalText;
         }
      }
      return null;
   }

   private String find(String item, String language, String systemCode, String screen) throws JDBException
   {
      // For item "ABC", language "E", system "01" and screen "P01" the key is "ABC|E|01|P01", and
      // the fallback is "ABC|E||P01".
      String system = TableValueKey.trim(systemCode);
      String text = (String) getSingle(new TableValueKey("F00165", item + "|" + language + "|" + system + "|" + screen));
      // A blank system code is searched once, since its fallback key would be the same key.
      if (text == null && system.length() > 0)
      {
         text = (String) getSingle(new TableValueKey("F00165", item + "|" + language + "||" + screen));
      }
      return text;
   }
}
