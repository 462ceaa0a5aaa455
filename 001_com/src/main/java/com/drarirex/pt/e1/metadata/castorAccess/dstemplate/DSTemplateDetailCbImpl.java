/*
 * Wraps a generated data structure template detail object and exposes it through the
 * IDSTemplateDetail interface, converting between the generated field types and the metadata types
 * such as UnsignedInt, NID, COPYWORD and IOType. Optional attributes are removed from the wrapped
 * object when set to their default, and their getters report that default when the attribute is
 * absent, so a removed value reads back the same as an explicit default. Item ID, dictionary
 * alias, field name and length reject null with IllegalArgumentException instead of being removed.
 * All reads and writes go to the one wrapped object, which getCastorObject hands out as is.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dstemplate;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateDetail;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSTemplateDetail;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CopyWord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.DSTemplateDetailIOTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Castor implementation of IDSTemplateDetail interface.  This class encapsules all access to a data structure
 * template detail object.
 */
public class DSTemplateDetailCbImpl implements IDSTemplateDetail, ICastorWrapper
{
  private final static E1Logger sE1Logger = JdeLog.getE1Logger(DSTemplateDetailCbImpl.class.getName());
  /**
   * Each default is read once, at class load, from a freshly constructed generated object, so the
   * setters and getters agree with whatever value that object starts with.
   */
  private final static short default_PageNumber = new DSTemplateDetail().getPageNumber();
  private final static COPYWORD default_CopyWord = COPYWORD.getEnumFromLabel(new DSTemplateDetail().getCopyWord().toString());
  private final static boolean default_Required = new DSTemplateDetail().getRequired();
  private final static IOType default_IOType = IOType.getEnumFromLabel(new DSTemplateDetail().getIOType().toString());
  
  /**
   * Wrapped object that every accessor reads and writes; it is the same instance returned by
   * getCastorObject.
   */
  private DSTemplateDetail theDSTemplateDetail;

  /**
   * Constructor to create a new object
   */
  public DSTemplateDetailCbImpl()
  {
    if (sE1Logger.isDebug())
    {
      sE1Logger.debug(25, "DSTemplateDetailCbImpl called", null, null, null);
    }
    theDSTemplateDetail = new DSTemplateDetail();
  }
  
  /**
   * Constructor to bind with existing object
   */
  public DSTemplateDetailCbImpl(DSTemplateDetail theDSTemplateDetail)
  {
    if (sE1Logger.isDebug())
    {
      sE1Logger.debug(25, "DSTemplateDetailCbImpl(DSTemplateDetail) called", null, null, null);
    }
    // The given object is kept by reference, not copied, so changes made through this wrapper
    // appear in it directly.
    this.theDSTemplateDetail = theDSTemplateDetail;
  }

  /**
   * @see IDSTemplateDetail#getItemID()
   */
  public UnsignedInt getItemID()
  {
    return new UnsignedInt(theDSTemplateDetail.getItemID());
  }

  /**
   * @see IDSTemplateDetail#setItemID(UnsignedInt)
   */
  public void setItemID(UnsignedInt id)
  {
    if (null != id)
    {
      // The unsigned value is stored as a long in the generated object.
      theDSTemplateDetail.setItemID(id.toLong());
    }
    else
    {
      throw new IllegalArgumentException("item ID should not be null");
    }
  }

  /**
   * @see IDSTemplateDetail#getPageNumber()
   */
  public short getPageNumber()
  {
    return theDSTemplateDetail.getPageNumber();
  }

  /**
   * @see IDSTemplateDetail#setPageNumber(short)
   */
  public void setPageNumber(short pageNumber)
  {
    // A value equal to the default deletes the attribute instead of storing it; getPageNumber then
    // returns the generated default, so the result reads the same either way.
    if (pageNumber != default_PageNumber)
    {
      theDSTemplateDetail.setPageNumber(pageNumber);
    }
    else
    {
      theDSTemplateDetail.deletePageNumber();
    }
  }

  /**
   * @see IDSTemplateDetail#getDisplaySequence()
   */
  public short getDisplaySequence()
  {
    return theDSTemplateDetail.getDisplaySequence();
  }

  /**
   * @see IDSTemplateDetail#setDisplaySequence(short)
   */
  public void setDisplaySequence(short displaySequence)
  {
    // Unlike page number, display sequence has no default check and is always stored.
    theDSTemplateDetail.setDisplaySequence(displaySequence);
  }

  /**
   * @see IDSTemplateDetail#getCopyWord()
   */
  public COPYWORD getCopyWord()
  {
    // Check to see if we have a null value
    if (null == theDSTemplateDetail.getCopyWord())
    {
      // An absent copy word is reported as the default captured at class load, never as null.
      return default_CopyWord;
    }

    // Conversion goes through the label string, so the generated enum and COPYWORD must share
    // labels.
    return COPYWORD.getEnumFromLabel(theDSTemplateDetail.getCopyWord().toString());
  }

  /**
   * @see IDSTemplateDetail#setCopyWord(COPYWORD)
   */
  public void setCopyWord(COPYWORD copyWord)
  {
    // Should we have null value?
    if ((null != copyWord) && (copyWord.toInt() != default_CopyWord.toInt()))
    {
      // Null and the default value, compared by their int codes, both fall to the else branch and
      // clear the attribute, so only non-default copy words are stored.
      theDSTemplateDetail.setCopyWord(CopyWord.fromValue(copyWord.toString()));
    }
    else
    {
      theDSTemplateDetail.setCopyWord(null);
    }
  }

  /**
   * @see IDSTemplateDetail#getDsPromptID()
   */
  public UnsignedInt getDsPromptID()
  {
    // An absent prompt ID and a stored zero both come back as ZERO_VALUE.
    if (theDSTemplateDetail.hasDsPromptID())
    {
      return new UnsignedInt(theDSTemplateDetail.getDsPromptID());
    }
    else
    {
      return UnsignedInt.ZERO_VALUE;
    }
  }

  /**
   * @see IDSTemplateDetail#setDsPromptID(UnsignedInt)
   */
  public void setDsPromptID(UnsignedInt val)
  {
    // Zero is treated as absent: setDsPromptID with a zero value or null deletes the attribute,
    // and getDsPromptID then returns ZERO_VALUE.
    if ((null != val) && (val.toLong() != 0))
    {
      theDSTemplateDetail.setDsPromptID(val.toLong());
    }
    else
    {
      theDSTemplateDetail.deleteDsPromptID();
    }
  }

  /**
   * @see IDSTemplateDetail#getDDAlias()
   */
  public NID getDDAlias()
  {
    return NID.createNIDNoThrow(theDSTemplateDetail.getDDAlias());
  }

  /**
   * @see IDSTemplateDetail#setDDAlias(NID)
   */
  public void setDDAlias(NID ddAlias)
  {
    if (null != ddAlias)
    {
      // The alias is stored in its string form.
      theDSTemplateDetail.setDDAlias(ddAlias.toString());
    }
    else
    {
      throw new IllegalArgumentException("dictionary alias should not be null");
    }
  }

  /**
   * @see IDSTemplateDetail#getRequired()
   */
  public boolean getRequired()
  {
    return theDSTemplateDetail.getRequired();
  }

  /**
   * @see IDSTemplateDetail#setRequired(boolean)
   */
  public void setRequired(boolean required)
  {
    // Storing only a non-default flag; setRequired with the default deletes the attribute and
    // getRequired then yields that default.
    if (required != default_Required)
    {
      theDSTemplateDetail.setRequired(required);
    }
    else
    {
      theDSTemplateDetail.deleteRequired();
    }
  }

  /**
   * @see IDSTemplateDetail#getIOType()
   */
  public IOType getIOType()
  {
    // Check to see if we have a null value
    if (null == theDSTemplateDetail.getIOType())
    {
      return default_IOType;
    }
    // The generated IO type is mapped to IOType by its label string.
    return IOType.getEnumFromLabel(theDSTemplateDetail.getIOType().toString());
  }

  /**
   * @see IDSTemplateDetail#setIOType(IOType)
   */
  public void setIOType(IOType ioType)
  {
    // Should we have a null value?
    if ((null != ioType) && (ioType.toInt() != default_IOType.toInt()))
    {
      // Only a non-null, non-default IO type is stored, converted by label; null or the default
      // clears the attribute.
      theDSTemplateDetail.setIOType(DSTemplateDetailIOTypeType.fromValue(ioType.toString()));
    }
    else
    {
      theDSTemplateDetail.setIOType(null);
    }
  }

  /**
   * @see IDSTemplateDetail#getFieldName()
   */
  public FieldName getFieldName()
  {
    return new FieldName(theDSTemplateDetail.getFieldName());
  }

  /**
   * @see IDSTemplateDetail#setFieldName(FieldName)
   */
  public void setFieldName(FieldName fn)
  {
    if (null != fn)
    {
      theDSTemplateDetail.setFieldName(fn.toString());
    }
    else
    {
      throw new IllegalArgumentException("field name should not be null");
    }
  }

  /**
   * @see IDSTemplateDetail#getDsStyle()
   */
  public UnsignedInt getDsStyle()
  {
    // Same absent-or-zero rule as the prompt ID: no stored style reads as ZERO_VALUE.
    if (theDSTemplateDetail.hasDsStyle())
    {
      return new UnsignedInt(theDSTemplateDetail.getDsStyle());
    }
    else
    {
      return UnsignedInt.ZERO_VALUE;
    }
  }

  /**
   * @see IDSTemplateDetail#setDsStyle(UnsignedInt)
   */
  public void setDsStyle(UnsignedInt ui)
  {
    // A null or zero style deletes the attribute rather than storing zero.
    if ((null != ui) && (ui.toLong() != 0))
    {
      theDSTemplateDetail.setDsStyle(ui.toLong());
    }
    else
    {
      theDSTemplateDetail.deleteDsStyle();
    }
  }

  /**
   * @see IDSTemplateDetail#getLengthInVersData()
   */
  public UnsignedInt getLengthInVersData()
  {
    return new UnsignedInt(theDSTemplateDetail.getLengthInVersData());
  }

  /**
   * @see IDSTemplateDetail#setLengthInVersData(UnsignedInt)
   */
  public void setLengthInVersData(UnsignedInt len)
  {
    if (null != len)
    {
      theDSTemplateDetail.setLengthInVersData(len.toLong());
    }
    else
    {
      throw new IllegalArgumentException("length should not be null");
    }
  }

  /**
   * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
   */
  public Object getCastorObject()
  {
    // Returns the wrapped instance itself, so callers that change it also change this wrapper's
    // values.
    return theDSTemplateDetail;
  }

  /**
   * Overrides the toString() method of Object class.
   */
  public String toString()
  {
    // Output is built by reflection over this object under the IDSTemplateDetail label.
    return ReflectionBasedToStringHelper.toString("IDSTemplateDetail", this);
  }
}
