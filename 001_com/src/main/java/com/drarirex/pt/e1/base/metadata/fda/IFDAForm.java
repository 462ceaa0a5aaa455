/*
 * Describes a form record as getters and setters for its name, business view, type, size, title,
 * guide size and style words, plus int bit-flag constants and a FormTypes enumeration. Each flag
 * is a single power of two in its own bit position, so flags can be combined with bitwise OR and
 * tested with AND. Numeric values are wrapped in UnsignedInt or UnsignedShort, and the form type
 * is held as a FormTypes constant rather than a raw number.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.brivoza.base.util.EnumBase;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

public abstract interface IFDAForm extends IFDARecord
{
  public static final int WS_TRANSACTION = 1;
  /**
   * Style flags occupy bits 0 to 7, with 0 meaning no flag set; for example NoUpdateOnForm plus
   * NoFetchOnGrid gives 1 | 8 = 9. Value 16 has no named constant among them.
   */
  public static final int FormCGStyle_DefaultStyle = 0;
  public static final int FormCGStyle_NoUpdateOnForm = 1;
  public static final int FormCGStyle_NoUpdateOnGrid = 2;
  public static final int FormCGStyle_NoFetchOnForm = 4;
  public static final int FormCGStyle_NoFetchOnGrid = 8;
  public static final int FormCGStyle_EndFormOnAdd = 32;
  public static final int FormCGStyle_ReservedForSAR4215826 = 64;
  public static final int FormCGStyle_EnableHTMLInYourFaceErrorDisplay = 128;
  /**
   * 31 is 1+2+4+8+16, a mask over the low five bits, so a value ANDed with 31 keeps those bits and
   * drops EndFormOnAdd (32) and every higher flag.
   */
  public static final int FormCGStyle_CombinationStyles = 31;
  /**
   * Media object flags run from bit 16 (65536) to bit 22 (4194304), above every style flag, so
   * both sets can share one word without colliding.
   */
  public static final int FormMediaObject_UseStandardProcessing = 65536;
  public static final int FormMediaObject_MediaObjectOnlyStandardProcessing = 131072;
  public static final int FormMediaObject_DocumentHandleOnlyStandardProcessing = 262144;
  public static final int FormMediaObject_DoubleClickOnBinderIconAtRowEditMode = 524288;
  public static final int FormMediaObject_ClickOnBinderIconAtFormEditMode = 1048576;
  public static final int FormMediaObject_DefinedHeaderStructure = 2097152;
  public static final int FormMediaObject_DefinedDetailStructure = 4194304;
  /**
   * Form state flags run from bit 24 (16777216) to bit 28 (268435456), clear of both the style and
   * the media object ranges.
   */
  public static final int Form_FormDSShouldBeFreedOnExit = 16777216;
  public static final int Form_PODSShouldBeFreedOnExit = 33554432;
  public static final int Form_ThisFormIsModeless = 67108864;
  public static final int Form_ThisFormStoppedTheParentWindowSystemClose = 134217728;
  public static final int Form_popupForm = 268435456;

  public abstract NID getFormName();

  public abstract void setFormName(NID formName);

  public abstract NID getBusinessViewName();

  public abstract void setBusinessViewName(NID businessViewName);

  public abstract IFDAForm.FormTypes getFormType();

  public abstract void setFormType(IFDAForm.FormTypes formType);

  public abstract UnsignedInt getWidth();

  public abstract void setWidth(UnsignedInt width);

  public abstract UnsignedInt getHeight();

  public abstract void setHeight(UnsignedInt height);

  public abstract UnsignedInt getGUIStyleFlag();

  public abstract void setGUIStyleFlag(UnsignedInt guiStyleFlag);

  public abstract UnsignedInt getFormTitleId();

  public abstract void setFormTitleId(UnsignedInt formTitleId);

  public abstract UnsignedInt getNextObjectId();

  public abstract void setNextObjectId(UnsignedInt nextObjectId);

  public abstract UnsignedShort getFormGuideHeight();

  public abstract void setFormGuideHeight(UnsignedShort formGuideHeight);

  public abstract UnsignedShort getFormGuideWidth();

  public abstract void setFormGuideWidth(UnsignedShort formGuideWidth);

  public abstract UnsignedInt getCgStyle();

  public abstract void setCgStyle(UnsignedInt cgStyle);

  /**
   * Type-safe enumeration of form types. The private constructor makes the eleven constants below
   * its only instances, each with a label and a short number. The numbers are not contiguous: 50
   * to 53, then 1001 upward.
   */
  public static final class FormTypes extends EnumBase
  {
    public static final FormTypes FIND_BROWSE = new FormTypes("FIND_BROWSE", (short)50);
    public static final FormTypes FIX_INSPECT = new FormTypes("FIX_INSPECT", (short)51);
    public static final FormTypes HEADER_DETAIL = new FormTypes("HEADER_DETAIL", (short)52);
    public static final FormTypes MESSAGE_FORM = new FormTypes("MESSAGE_FORM", (short)53);
    public static final FormTypes HEADERLESS_DETAIL = new FormTypes("HEADERLESS_DETAIL", (short)1001);
    public static final FormTypes SEARCH_SELECT = new FormTypes("SEARCH_SELECT", (short)1003);
    public static final FormTypes PARENT_CHILD_BROWSE = new FormTypes("PARENT_CHILD_BROWSE", (short)1200);
    public static final FormTypes POWER_EDIT = new FormTypes("POWER_EDIT", (short)1202);
    public static final FormTypes POWER_BROWSE = new FormTypes("POWER_BROWSE", (short)1203);
    public static final FormTypes WIZARD = new FormTypes("WIZARD", (short)1206);
    public static final FormTypes EXTERNAL_APP_FORM = new FormTypes("EXTERNAL_APP_FORM", (short)1207);

    private FormTypes(String label, short num)
    {
      super(label, FormTypes.class, num);
    }

    /**
     * Maps a stored short back to its constant through EnumBase, keyed by FormTypes.class, the
     * same class each constructor passes to super.
     */
    public static FormTypes getEnumFromNum(short num) {
      return (FormTypes)EnumBase.getEnumFromNum(FormTypes.class, num);
    }

    public static FormTypes getEnumFromLabel(String label) {
      return (FormTypes)EnumBase.getEnumFromLabel(FormTypes.class, label);
    }
  }
}
