package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.CompareStyle;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARadioButtonControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDARadioButtonControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CompareStyleType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;

/**
 * This class implements the IFDARadioButtonControl interface. This object is used to
 * gain access to attribute values on a generated Castor object representing
 * a RadioButton Control as defined by the generated castor classes in the package
 * com.drarirex.pt.e1.metadata.castorAccess.generated.
 */
public class FDARadioButtonControlCbImpl extends FDAControlCbImpl implements IFDARadioButtonControl, ICastorWrapper {
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDARadioButtonControlCbImpl.class.getName());

    //  Handle defaults for this part of the form
    private static final IFDAControl.FDAControlTypes defaultControlType  = IFDAControl.FDAControlTypes.RADIOBUTTON;

    /**
     * singleton instance of a radio control factory
     */
    public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory(){
        // Returns a new builder each time and ignores the input record.
        public FDARecordBuilder createMetadataBuilder(IFDARecord inputID) {
            return new FDARadioButtonControlBuilderCbImpl();
        }

    };

    /**
     * Constructor that can be called by the ControlFactory to create an object
     * to wrap the Castor Object.
     * @param inputForm
     */
    public FDARadioButtonControlCbImpl(FDARadioButtonControl inputForm) {
        super(inputForm);
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new GridControlCbImpl(FDARadioButtonControl)",null,null,null);
        }

    }

    /**
     * Constructor:  Create a Radio Button Control from scratch
     */
    public FDARadioButtonControlCbImpl() {
      this(new  FDARadioButtonControl());
      // Clears the type set by the generated object, so the output leaves it out. getControlType
      // always reports RADIOBUTTON anyway.
      getRadioButtonControl().setControlType(null);
      if (sE1Logger.isDebug()) {
          sE1Logger.debug(25, "FDARadioButtonControlCbImpl called",null,null,null);
      }
    }

    /**
     * Constructor:  Create a Radio Button Control from an open file
     * @throws SerializationException
     */
    public FDARadioButtonControlCbImpl(Reader aReader) throws SerializationException{
      if (sE1Logger.isDebug()) {
          sE1Logger.debug(25, "FDARadioButtonControlCbImpl(Reader) called",null,null,null);
      }
      unmarshal(aReader);
    }

    /**
     * Internal use only. This will cast to the right internal object.
     */
    private FDARadioButtonControl getRadioButtonControl(){
      // Valid because getClassToUnmarshall names FDARadioButtonControl, so objects read from a
      // file have this type.
      return (FDARadioButtonControl) getCastorObject();
    }

    /**
     * Purpose: Attempt to provide one line view of this class
     */
    public String toString(){
        return ReflectionBasedToStringHelper.toString("IFDARadioButtonControl",this);
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.metadata.castorAccess.fda.FDAControlCbImpl#getClassToUnmarshall()
     */
    protected Class getClassToUnmarshall(){
       return FDARadioButtonControl.class;
    }

    /** Get Control Type of requested field.  This attribute should be fixed
      *  to the value above
      */
    public FDAControlTypes getControlType(){
        // Fixed regardless of the stored attribute, so any control type read from a file is
        // ignored.
        return IFDAControl.FDAControlTypes.RADIOBUTTON;
    }

    /** Set Control Type of requested field.  This attribute should be fixed
     *  to the value above.  This is a do nothing method -- except if debug is turned on
     *  log if someone else tried to set it.
     */
    public void setControlType(FDAControlTypes controlType) {
         // Never writes the value. A differing type is only reported in the debug log, so callers
         // get no error.
         if ( controlType != getControlType() ) {
             if (sE1Logger.isDebug()) {
                 StringBuffer msg = new StringBuffer(286);
                 msg.append("Control type not changed to ");
                 msg.append(controlType);
                 msg.append(".  This object has the fixed control type: ");
                 msg.append(getControlType());
                 sE1Logger.debug(25,msg.toString(),null,null,null);
             }
         }
    }
    /**
     * Get Control value for this radio button -- Zero will mean that the field/UDA
     * specifies the value
     */
    public UnsignedInt getControlValue() {
        return new UnsignedInt(getRadioButtonControl().getControlValue());
    }


    /**
     * Set Control value for this radio button -- Zero will mean that the field/UDA
     * specifies the value
     */
    public void setControlValue(UnsignedInt value) {
        // Zero means the field or UDA supplies the value, so it is deleted rather than stored. A
        // null value throws NullPointerException.
        getRadioButtonControl().setControlValue(value.toLong());
        if ( value.toLong() == 0 ) {
         getRadioButtonControl().deleteControlValue();
        }

    }

    /**
     *  Get Compare Style for this radio button.  Null means that nothing was specified
     */
    public CompareStyle getCompareStyle() {
        // A missing compare style returns null rather than a default, so callers must check for
        // null.
        if ( null != getRadioButtonControl().getCompareStyle() ) {
          return CompareStyle.getEnumFromLabel(getRadioButtonControl().getCompareStyle().toString());
        } else {
            return null;
        }
    }


    /**
     *  Set Compare Style for this radio button.  Null means that nothing was specified.
     *
     */
    public void setCompareStyle(CompareStyle compareStyle) {
        if ( null != compareStyle ) {
            getRadioButtonControl().setCompareStyle(CompareStyleType.fromValue(compareStyle.toString()));
        } else {
            // Clearing with null removes the attribute, matching the null returned by the getter.
            getRadioButtonControl().setCompareStyle(null);
        }
    }
}
