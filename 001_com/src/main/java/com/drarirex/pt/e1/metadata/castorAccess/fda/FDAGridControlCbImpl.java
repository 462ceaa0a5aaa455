package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDAGridControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAGridControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAGridControlControlTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;

/**
 * This class implements the IFDAGridControl interface. This object is used to
 * gain access to attribute values on a generated Castor object representing
 * a grid control as defined by the generated castor classes in the package
 * com.drarirex.pt.e1.metadata.castorAccess.generated.
 */
public class FDAGridControlCbImpl extends FDAControlCbImpl implements
		IFDAGridControl, ICastorWrapper {
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDAGridControlCbImpl.class.getName());

	//  Handle defaults for this part of the form
	private static final IFDAControl.FDAControlTypes defaultControlType = IFDAControl.FDAControlTypes.GRID;

	/**
	 * singleton instance of a grid control factory
	 */
	public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory() {
		// Every call returns a new builder; the input record is not consulted.
		public FDARecordBuilder createMetadataBuilder(IFDARecord inputID) {
			return new FDAGridControlBuilderCbImpl();
		}

	};

	/**
	 * Constructor that can be called by the ControlFactory to create an object
	 * to wrap the Castor Object.
	 *
	 * @param inputForm
	 */
	public FDAGridControlCbImpl(FDAGridControl inputForm) {
		super(inputForm);
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "new FDAGridControlCbImpl(FDAGridControl)",
					null, null, null);
		}

	}

	/**
	 * Constructor: Create a Grid Control from scratch
	 */
	public FDAGridControlCbImpl() {
		this(new FDAGridControl());
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "FDAGridControlCbImpl called", null, null, null);
		}
	}

	/**
	 * Constructor: Create a Grid Control from an open file
	 *
	 * @throws SerializationException
	 */
	public FDAGridControlCbImpl(Reader aReader) throws SerializationException {
		// The inherited unmarshal uses getClassToUnmarshall to choose FDAGridControl, so the cast
		// in getGridControl holds for objects read from a file.
		unmarshal(aReader);
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "FDAGridControlCbImpl(Reader) called", null,
					null, null);
		}
	}

	/**
	 * Internal use only. This will cast to the right internal object.
	 */
	private FDAGridControl getGridControl() {
		// The cast is valid only while the wrapped object came from this class's constructors or
		// from unmarshalling FDAGridControl.
		return (FDAGridControl) getCastorObject();
	}

	/**
	 * Purpose: Attempt to provide one line view of this class
	 */
	public String toString() {
		return ReflectionBasedToStringHelper.toString("IFDAGridControl", this);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.drarirex.pt.e1.metadata.castorAccess.fda.FDAControlCbImpl#getClassToUnmarshall()
	 */
	protected Class getClassToUnmarshall() {
		return FDAGridControl.class;
	}

	/**
	 * Get Control Type of requested field
	 */
	public FDAControlTypes getControlType() {
		//Set default Control Type to Grid if no value specified
	    if (null == getGridControl().getControlType() ) {
	        // A grid whose type attribute is absent reports GRID, matching the setter, which never
	        // stores GRID.
	        return defaultControlType;
	    } else {
			return FDAControlTypes.getEnumFromLabel(getGridControl().getControlType()
					.toString());
		}
    }

    /**
     * Set Control Type of requested field
     */
    public void setControlType(FDAControlTypes controlType) {
        // Null, UNDEFINED and GRID are all stored as a missing type. This keeps the default out of
        // the output, and getControlType maps a missing type back to GRID.
        if ((null != controlType) && (FDAControlTypes.UNDEFINED != controlType) && (controlType != defaultControlType)) {
	        getGridControl().setControlType(FDAGridControlControlTypeType.fromValue(controlType.toString()));
	    } else {
	        getGridControl().setControlType(null);
	    }
    }

    /**
     *  Get name of referenced Business View -- an empty string if not specified
     */
    public NID getBusinessViewName() {
        return NID.createNIDNoThrow(getGridControl().getBusinessViewName());
    }

    /**
     *  Set the name for the business view reference
     */
    public void setBusinessViewName(NID businessViewName) {
        if (null != businessViewName) {
            getGridControl().setBusinessViewName(businessViewName.toString());
        } else {
              getGridControl().setBusinessViewName(null);
        }
    }

    /**
     *  Get how many join columns exist between the outer and inner business view
     */
    public short getNumberJoinColumns() {
        return getGridControl().getNumberJoinColumns();
    }

    /**
     *  Set how many join columns exist between the outer and inner business view
     */
    public void setNumberJoinColumns(short numJoins) {
        getGridControl().setNumberJoinColumns(numJoins);
        // A join count of zero is deleted after being set, so zero and "not specified" look the
        // same when read back.
        if (0 == getGridControl().getNumberJoinColumns()) {
            getGridControl().deleteNumberJoinColumns();
        }
    }

    /**
     * Get how many rows to show when in HTML format -- zero denotes to adapt to size of window
     */
    public UnsignedShort getHTMLGridRowCount(){
        return new UnsignedShort(getGridControl().getHTMLGridRowCount());
    }


    /**
     * Set how many rows to show when in HTML format -- zero denotes to adapt to size of window
     */
    public void setHTMLGridRowCount(UnsignedShort rowCount) {
        // Zero means the grid adapts to the window height. It is removed, so only an explicit row
        // count is written out.
        getGridControl().setHTMLGridRowCount(DataTypeUtilities.unsignedShortToInt(rowCount));
        if (0 == getGridControl().getHTMLGridRowCount()) {
            getGridControl().deleteHTMLGridRowCount();
        }
    }

    /**
     * Get the alternate format text id to use
     */
    public UnsignedInt getAlternateGridFormatTextId() {
        return new UnsignedInt(getGridControl().getAlternateGridFormatTextId());
    }

    /**
     * Set the alternate format text id to use
     */
    public void setAlternateGridFormatTextId(UnsignedInt textId) {
        // A text id of zero is treated as "no alternate format" and removed from the Castor
        // object.
        getGridControl().setAlternateGridFormatTextId(DataTypeUtilities.unsignedIntToLong(textId));
        if (0 == getGridControl().getAlternateGridFormatTextId()) {
            getGridControl().deleteAlternateGridFormatTextId();
        }
    }
}
