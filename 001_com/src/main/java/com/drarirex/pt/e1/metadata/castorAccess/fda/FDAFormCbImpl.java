package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDAForm;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAForm;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAFormFormTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

/**
 * This class implements the IFDAForm interface. This object is used to
 * gain access to attribute values on a Generated Castor object for the
 * supported type.
 */

public class FDAFormCbImpl implements IFDAForm,IMarshaler,ICastorWrapper{
  private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDAFormCbImpl.class.getName());

  //Default form guide sizes; a value equal to these is not stored in the xml
  private static final UnsignedShort defaultFormGuideHeight = new UnsignedShort(600);
  /**
   * Guide sizes equal to these defaults are removed from the Castor object after being set, so
   * they are left out of the marshalled output.
   */
  private static final UnsignedShort defaultFormGuideWidth = new UnsignedShort(800);

  /**
   * Actual instance of the generated Castor object that is wrapped to implement the IFDAForm
   * interface
   */

  private FDAForm theForm;

  /**
   * Constructor that can be called by the RecordFactory to create an object
   * to wrap the Castor Object
   * @param inputForm
   */
  public FDAFormCbImpl(FDAForm inputForm)
  {
    if (sE1Logger.isDebug()) {
      sE1Logger.debug(25, "new FDAFormCbImpl(FDAForm)", null,null,null);
    }
    theForm = inputForm;
  }


  /**
   * Constructor: Create a screen from scratch
   */
  public FDAFormCbImpl() {
    // Wraps a fresh, empty Castor object, so every attribute starts unset until a setter is
    // called.
    this(new FDAForm());
    if (sE1Logger.isDebug()) {
      sE1Logger.debug(25, "FDAFormCbImpl called", null,null,null);
    }
  }

  /**
   * Constructor: Create a screen from an open file
   * @throws SerializationException
   */
  public FDAFormCbImpl(Reader aReader) throws SerializationException{
    if (sE1Logger.isDebug()) {
      sE1Logger.debug(25, "FDAFormCbImpl(Reader) called", null,null,null);
    }
    // The unmarshal call replaces theForm entirely; a null reader throws IllegalArgumentException
    // before any object is assigned.
    unmarshal(aReader);
  } // end of constructor

  /**
   * Convert a spec in memory into a printable format
   * @throws SerializationException
   */
  public void marshal(Writer aWriter) throws SerializationException{
    if (sE1Logger.isDebug()) {
      sE1Logger.debug(25, "Begin marshal", null,null,null);
    }

    // Call the class with all of the marshalling abilities
    MarshallingUtility.marshalObject(theForm,
                                     MarshallingUtility.getMarshaller(aWriter));

    if (sE1Logger.isDebug()) {
      sE1Logger.debug(25, "End marshal", null,null,null);
    }
  }

  /**
   * Convert a spec from a printable form into an object.
   * @param aReader - this is the input reader
   * @throws SerializationException
   */
  private void unmarshal(Reader aReader) throws SerializationException{
    if (sE1Logger.isDebug()) {
      sE1Logger.debug(25, "Begin unmarshal", null,null,null);
    }
    if (aReader == null) {
      sE1Logger.severe(25, "Input reader for unmarshal is null", null,null,null);
      // Fails fast with a severe log, because the Castor unmarshaller cannot read from a null
      // reader.
      throw new IllegalArgumentException("Input reader should not be null");
    }

    // Call the class with all of the marshalling abilities
    theForm = (FDAForm) MarshallingUtility.unmarshalObject(aReader,FDAForm.class);

    if (sE1Logger.isDebug()) {
      sE1Logger.debug(25, "Existing unmarshal", null,null,null);
    }
  }

  /**
  *  Purpose: Attempt to provide one line view of this class
  */
  public String toString(){
    return ReflectionBasedToStringHelper.toString("IFDAForm",this);
  }

  /* (non-Javadoc)
   * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
   */
  public Object getCastorObject() {
    return theForm;
  }

  /**
   * Get type of the spec
   */
  public JdeSpecType getSpecType(){
    return JdeSpecType.FDASPEC;
  }

  /**
   * Ask the object for its record type
   */
  public FDARecordTypes getRecordType(){
    return FDARecordTypes.DR_FORM;
  }

  /**
   * Get Key Information
   */
  public IFDARecordKey getKeyInfo(){
      // The form is keyed by name alone; the other three key elements are always zero, so two
      // forms with the same name share a key.
      return new IFDARecordKey(){

        public NID getKeyElement1() {
            return getFormName();
        }
        public UnsignedInt getKeyElement2() {
            return UnsignedInt.ZERO_VALUE;
        }
        public UnsignedShort getKeyElement3() {
            return UnsignedShort.ZERO_VALUE;
        }
        public UnsignedInt getKeyElement4() {
            return UnsignedInt.ZERO_VALUE;
        }

      };
  }  // End of getKeyInfo


    /**
     * Get the form name
     */
    public NID getFormName() {
      // The NoThrow factory is used so an unset or unparsable name does not raise an exception
      // from a getter.
      return NID.createNIDNoThrow(theForm.getFormName());
    }

    /**
     * Set the form name
     * @param name
     */
    public void setFormName(NID name) {
      if (null != name) {
          theForm.setFormName(name.toString());
      } else {
          throw new IllegalArgumentException("Form name should not be null");
      }
    }

    /**
     * Get the name of the Business View
     */
    public NID getBusinessViewName() {
      return NID.createNIDNoThrow(theForm.getBusinessViewName());
    }

    /**
     * Set the name of the Business View
     */
    public void setBusinessViewName(NID bvName) {
      // A null business view is allowed and clears the attribute, unlike the form name, which must
      // not be null.
      if (null != bvName) {
          theForm.setBusinessViewName(bvName.toString());
      } else {
          theForm.setBusinessViewName(null);
      }
    }

    /**
     * Get Type of the Form
     */
    public FormTypes getFormType() {
      // Assumes the form type was set. A form unmarshalled without a type makes toString() fail on
      // null.
      return FormTypes.getEnumFromLabel(theForm.getFormType().toString());
    }

    /**
     * Set Type of the Form
     */
    public void setFormType(FormTypes type) {
      if (null != type) {
          theForm.setFormType(FDAFormFormTypeType.fromValue(type.toString()));
      } else {
          throw new IllegalArgumentException("Form type should not be null");
      }
    }

    /**
     * Get the Width of the Form
     */
    public UnsignedInt getWidth() {
      return new UnsignedInt( theForm.getWidth() );
    }


    /**
     * Set the Width of the Form
     */
    public void setWidth(UnsignedInt width) {
      if ( null != width ) {
          theForm.setWidth( width.toLong() );
      } else {
          throw new IllegalArgumentException("Width should not be null");
      }
    }

    /**
     * Get the Height of the Form
     */
    public UnsignedInt getHeight() {
      return new UnsignedInt( theForm.getHeight() );
    }


    /**
     * Set the Height of the Form
     */
    public void setHeight(UnsignedInt height) {
      if ( null != height ) {
          theForm.setHeight( height.toLong() );
      } else {
          throw new IllegalArgumentException("Height should not be null");
      }
    }


    /**
     * Get the GUIStyleFlag for the form
     */
    public UnsignedInt getGUIStyleFlag() {
      return new UnsignedInt(theForm.getGUIStyleFlag());
    }

    /**
     * Set the GUIStyleFlag for the form
     */
    public void setGUIStyleFlag(UnsignedInt value) {
        // A null or zero flag ends with the attribute deleted, so zero is never kept as an
        // explicit value. Null is accepted here through the utility conversion, unlike the other
        // setters.
        theForm.setGUIStyleFlag(DataTypeUtilities.unsignedIntToLong(value));
        if (0L == theForm.getGUIStyleFlag()) {
            theForm.deleteGUIStyleFlag();
        }
    }

    /**
     * Get the UDA for the Title of the form
     */
    public UnsignedInt getFormTitleId() {
      return new UnsignedInt(theForm.getFormTitleId());
    }

    /**
     * Set the UDA for the Title of the form
     */
    public void setFormTitleId(UnsignedInt value) {
        if ( null != value ) {
            theForm.setFormTitleId( value.toLong() );
        } else {
            throw new IllegalArgumentException("Form Title Id should not be null");
        }
    }

    /**
     *  Get the Next Object ID Number
     */
    public UnsignedInt getNextObjectId(){
        return new UnsignedInt(theForm.getNextObjectId());
    }

    /**
     *  Set the Next Object ID Number
     */
    public void setNextObjectId(UnsignedInt value) {
        if ( null != value ) {
            theForm.setNextObjectId( value.toLong() );
        } else {
            throw new IllegalArgumentException("Next Object Id should not be null");
        }
    }

    /**
     *  Get the Height of the form Guide.
     */
    public UnsignedShort getFormGuideHeight() {
      return new UnsignedShort(theForm.getFormGuideHeight());
    }

    /**
     *  Set the Height of the form Guide.
     */
    public void setFormGuideHeight(UnsignedShort value) {
        // The value is stored first and then removed if it equals the default of 600, so a caller
        // passing 600 leaves the attribute unset. A null value throws NullPointerException here,
        // not IllegalArgumentException.
        theForm.setFormGuideHeight(value.toInt());
        if (defaultFormGuideHeight.equals(value)) {
            theForm.deleteFormGuideHeight();
        }
    }

    /**
     *  Get the Width of the form Guide.
     */
    public UnsignedShort getFormGuideWidth(){
        return new UnsignedShort(theForm.getFormGuideWidth());
    }

    /**
     *  Set the Width of the form Guide.
     */
    public void setFormGuideWidth(UnsignedShort value) {
        // Same rule as the height: 800 is stored, then deleted, so only non-default widths stay on
        // the Castor object. A null value fails on toInt().
        theForm.setFormGuideWidth(value.toInt());
        if (defaultFormGuideWidth.equals(value)) {
            theForm.deleteFormGuideWidth();
        }
    }

    /**
     * Get the Custom Grid Style
     */
    public UnsignedInt getCgStyle() {
        return new UnsignedInt(theForm.getCGStyle());
    }

    /**
      * Set the Custom Grid Style
      */
     public void setCgStyle(UnsignedInt style) {
         if ( null != style ) {
            theForm.setCGStyle( style.toLong() );
        } else {
            throw new IllegalArgumentException("CGStyle should not be null");
        }
     }

}
