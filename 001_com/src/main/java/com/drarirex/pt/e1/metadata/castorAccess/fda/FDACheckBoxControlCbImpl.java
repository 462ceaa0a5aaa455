package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.CompareStyle;
import com.drarirex.pt.e1.base.metadata.fda.IFDACheckBoxControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDACheckBoxControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;

/**
 * Implementation class for CheckBox control.
 * Writes the instance variables out to an XML format.
 */
public class FDACheckBoxControlCbImpl extends FDAControlCbImpl implements IFDACheckBoxControl, ICastorWrapper
{
  /**
   * Shared factory that always returns a checkbox builder, whatever record is passed in.
   */
  public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory()
  {
  /**
   * @see com.drarirex.pt.e1.metadata.castorAccess.fda.ICastorFDARecordFactory#createMetadataBuilder(com.drarirex.pt.e1.base.metadata.fda.IFDARecord)
   */
  public FDARecordBuilder createMetadataBuilder(IFDARecord record)
  {
    return new FDACheckBoxControlBuilderCbImpl();
  }
  };
  private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDACheckBoxControlCbImpl.class.getName());

  private static final FDAControlTypes defaultControlType = FDAControlTypes.CHECKBOX;

  /**
   * Default constructor.
   * It makes the object persistence compliant.
   */
  public FDACheckBoxControlCbImpl()
  {
    // Wraps a new generated control, then clears its type attribute because the type is fixed to
    // CHECKBOX and need not be written.
    this(new FDACheckBoxControl());
    getCheckBoxControl().setControlType(null);
    if (sE1Logger.isDebug())
    {
      sE1Logger.debug(25, "FDACheckBoxControlCbImpl called", null, null, null);
    }
  }
  
  /**
   * Constructor FDACheckBoxControlCbImpl to be used for deserialization.
   * @param rdr char stream reader over serialized object.
   * @throws SerializationException
   */
  public FDACheckBoxControlCbImpl(Reader rdr) throws SerializationException
  {
    if (sE1Logger.isDebug())
    {
      sE1Logger.debug(25, "FDACheckBoxControlCbImpl(Reader) called", null, null, null);
    }
    // No wrapped object is passed to super here; unmarshal must fill it from the reader using
    // getClassToUnmarshall.
    unmarshal(rdr);
  }
    
  public FDACheckBoxControlCbImpl(FDACheckBoxControl checkBoxControl)
  {
    super(checkBoxControl);
    if (sE1Logger.isDebug())
    {
      sE1Logger.debug(25, "new GridControlCbImpl(FDACheckBoxControl)", null, null, null);
    }
  }

  /**
   * Return the object passed into the constructor as its generated class.
   * @return the wrapped checkbox control
   */
  private FDACheckBoxControl getCheckBoxControl()
  {
    // Safe only while the wrapped object is an FDACheckBoxControl, which every constructor
    // supplies.
    return (FDACheckBoxControl)getCastorObject();
  }

    /**
     * @see Object#toString()
     */
    public String toString()
    {
      return ReflectionBasedToStringHelper.toString("IFDACheckBoxControl", this);
    }
    // Hook method for unmarshall
    /**
     * @see com.drarirex.pt.e1.metadata.castorAccess.fda.FDAControlCbImpl#getClassToUnmarshall()
     */
    protected Class getClassToUnmarshall()
    {
      // Tells the base class unmarshal which generated class to build from the XML.
      return FDACheckBoxControl.class;
    }

    /**
     * Return the type of FDA Control, always CHECKBOX.
     * @return FDAControlType.
     */
    public FDAControlTypes getControlType()
    {
      // Always CHECKBOX, whatever the stored type attribute holds.
      return FDAControlTypes.CHECKBOX;
    }
    /**
     * The control type is fixed; a different type is only reported in the debug log.
     * @param newType - Java 5 enum representing the type of the control.
     */
    public void setControlType(FDAControlTypes newType)
    {
      // Any other requested type is ignored; the mismatch is only logged, and only when debug
      // logging is on.
      if ((newType != getControlType()) && sE1Logger.isDebug())
      {
        StringBuffer temp = new StringBuffer(286);
        temp.append("Control type not changed to ");
        temp.append(newType);
        temp.append(".  This object has the fixed control type: ");
        temp.append(getControlType());
        sE1Logger.debug(25, temp.toString(), null, null, null);
      }
    }
    /**
     * Retrieve the control value for a Checkbox control.
     * @return the default value the checkbox sends back.
     */
    public UnsignedInt getControlValue()
    {
      return new UnsignedInt(getCheckBoxControl().getControlValue());
    }
    /**
     * Set the control value for a Checkbox control.
     * @param newControlValue the default value the checkbox sends back
     */
    public void setControlValue(UnsignedInt newControlValue)
    {
      // A null argument throws NullPointerException here, before anything is changed.
      getCheckBoxControl().setControlValue(newControlValue.toLong());
      // The value is set first and then deleted when zero, so zero is never written; the getter
      // then returns the generated default.
      if (newControlValue.toLong() == 0)
      {
        // Zero is the default, so the attribute is not written
        getCheckBoxControl().deleteControlValue();
      }
    }

    /**
     * Return the Compare Style used when the checkbox is checked.
     * @return return the CompareStyle used when checked
     */
    public CompareStyle getCheckedCompareStyle()
    {
      // Returns null when no style is stored; unlike the template detail getters, there is no
      // default to fall back on.
      if (null != getCheckBoxControl().getCheckedCompareStyle())
      {
        return CompareStyle.getEnumFromLabel(getCheckBoxControl().getCheckedCompareStyle().toString());
      }
      else
      {
        return null;        
      }
    }
    /**
     * @see com.drarirex.pt.e1.base.metadata.fda.IFDACheckBoxControl#setCheckedCompareStyle(com.drarirex.pt.e1.base.metadata.fda.CompareStyle)
     */
    public void setCheckedCompareStyle(CompareStyle newCompareStyle)
    {
      if (null != newCompareStyle)
      {
        // Converted by label, so CompareStyle and CompareStyleType must share label text.
        getCheckBoxControl().setCheckedCompareStyle(CompareStyleType.fromValue(newCompareStyle.toString()));        
      }
      else
      {
        // Null clears the attribute, so the getter then returns null.
        getCheckBoxControl().setCheckedCompareStyle(null);
      }
    }
    /**
     * @see com.drarirex.pt.e1.base.metadata.fda.IFDACheckBoxControl#getUncheckedCompareStyle()
     */
    public CompareStyle getUncheckedCompareStyle()
    {
      // Read once and then checked, the same result as the two reads in getCheckedCompareStyle.
      CompareStyleType compareStyleType = getCheckBoxControl().getUncheckedCompareStyle(); 
      if(compareStyleType != null){
        return CompareStyle.getEnumFromLabel(compareStyleType.toString());             
      }
      return null;
    }
    /**
     * @see com.drarirex.pt.e1.base.metadata.fda.IFDACheckBoxControl#setUncheckedCompareStyle(com.drarirex.pt.e1.base.metadata.fda.CompareStyle)
     */
    public void setUncheckedCompareStyle(CompareStyle newCompareStyle)
    {
      if (null != newCompareStyle)
      {
        // Converted by label, in the same way as the checked style.
        getCheckBoxControl().setUncheckedCompareStyle(CompareStyleType.fromValue(newCompareStyle.toString()));        
      }
      else
      {
        getCheckBoxControl().setUncheckedCompareStyle(null);
      }
    }
}
