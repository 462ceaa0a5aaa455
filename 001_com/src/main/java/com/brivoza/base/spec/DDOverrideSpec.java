package com.brivoza.base.spec;

import java.io.Serializable;

/**
 * The data dictionary overrides of an item of a form or report: which attributes are overridden
 * (flags) and their values.
 */
public class DDOverrideSpec implements Serializable
{
   private static final long serialVersionUID = 1L;

   /**
    * Public fields, set and read directly. A value only overrides the item when its attribute's
    * bit is set here.
    */
   public int dwOverrideFlag;
   public short nDispDecimals;
   public String szSearchFormName;
   public String szSearchAppName;
   public String szDfltValue;
   public short nNextNumberIndex;
   public String szNextNumberSystem;
   public String szEditRuleBFName;
   public String szAS400EditRule;
   public String szAS400EditParm1;
   public String szAS400EditParm2;
   public String szDispRuleBFName;
   public String szAS400DispRule;
   public String szAS400DispParm;
   public int idStyle;
   public int[] editRuleBFItems;
   public String editRuleBFDSTR;
   public int[] dispRuleBFItems;
   public String dispRuleBFDSTR;

   public DDOverrideSpec()
   {
   }

   public String toString()
   {
      // Shows only the flags, not the values.
      return "DDOverrideSpec[" + dwOverrideFlag + "]";
   }
}
