package com.drarirex.pt.e1.base.metadata;

import com.drarirex.pt.e1.base.metadata.types.FixedLengthString;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * The data dictionary attributes a control or column overrides: display decimals, search form,
 * default value, next numbers, edit and display rules and behaviors, case and blank rules. A text
 * that is not overridden reads as an empty string.
 */
public interface IDdOverrides
{
   public UnsignedShort getDisplayDecimals();
   public void setDisplayDecimals(UnsignedShort displayDecimals);

   public NID getSearchForm();
   public void setSearchForm(NID searchForm);

   /**
    * An empty string means the value is not overridden, so an override to empty reads the same as
    * none.
    */
   public String getDefaultValue();
   public void setDefaultValue(String defaultValue);

   public UnsignedShort getNextNumberIndex();
   public void setNextNumberIndex(UnsignedShort nextNumberIndex);

   public String getNextNumberSystem();
   public void setNextNumberSystem(String nextNumberSystem);

   public String getEditBhvrFunction();
   public void setEditBhvrFunction(String editBhvrFunction);

   public String getEditRule();
   public void setEditRule(String editRule);

   public String getEditParm1();
   public void setEditParm1(String editParm1);

   public String getEditParm2();
   public void setEditParm2(String editParm2);

   public String getDispBhvrFunction();
   public void setDispBhvrFunction(String dispBhvrFunction);

   public String getDispRule();
   public void setDispRule(String dispRule);

   public String getDispParm();
   public void setDispParm(String dispParm);

   /**
    * Pairs with setUpperCaseOnly; the getter lacks the is prefix, so JavaBeans introspection does
    * not see it as a property.
    */
   public boolean upperCaseOnly();
   public void setUpperCaseOnly(boolean upperCaseOnly);

   public boolean isBlankAllowed();
   public void setBlankAllowed(boolean blankAllowed);

   /**
    * A default value, up to 40 characters.
    */
   public static final class DefaultValue extends FixedLengthString
   {
      /**
       * Keep this value; changing it stops values serialized earlier from being read back. The
       * same holds for the other nested types here.
       */
      private static final long serialVersionUID = 1L;

      public static final int MAX_LENGTH = 40;

      public DefaultValue(String value)
      {
         super(MAX_LENGTH, value);
      }
   }

   /**
    * An edit rule, up to 6 characters.
    */
   public static final class EditRule extends FixedLengthString
   {
      private static final long serialVersionUID = 1L;

      /**
       * Edit rules and display rules share the same six-character width.
       */
      public static final int MAX_LENGTH = 6;

      public EditRule(String value)
      {
         super(MAX_LENGTH, value);
      }
   }

   /**
    * An edit rule parameter, up to 40 characters.
    */
   public static final class EditParm extends FixedLengthString
   {
      private static final long serialVersionUID = 1L;

      public static final int MAX_LENGTH = 40;

      public EditParm(String value)
      {
         super(MAX_LENGTH, value);
      }
   }

   /**
    * A display rule, up to 6 characters.
    */
   public static final class DispRule extends FixedLengthString
   {
      private static final long serialVersionUID = 1L;

      public static final int MAX_LENGTH = 6;

      public DispRule(String value)
      {
         super(MAX_LENGTH, value);
      }
   }

   /**
    * A display rule parameter, up to 40 characters.
    */
   public static final class DispParm extends FixedLengthString
   {
      private static final long serialVersionUID = 1L;

      public static final int MAX_LENGTH = 40;

      public DispParm(String value)
      {
         super(MAX_LENGTH, value);
      }
   }
}
