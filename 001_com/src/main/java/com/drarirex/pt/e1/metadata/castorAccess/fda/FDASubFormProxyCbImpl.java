package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDASubFormProxy;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubFormProxy;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDASubFormProxyControlTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;

/**
 * This class implements the IFDASubFormProxy interface. This object is used to
 * gain access to attribute values on a generated Castor object representing
 * the subform proxy as defined by the generated castor classes in the package
 * com.drarirex.pt.e1.metadata.castorAccess.generated.
 */
public class FDASubFormProxyCbImpl extends FDAControlCbImpl implements
        IFDASubFormProxy, ICastorWrapper {
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDASubFormProxyCbImpl.class.getName());

    // Handle defaults for this part of the form
    private static final IFDAControl.FDAControlTypes DEFAULT_SUBFORM_TYPE = IFDAControl.FDAControlTypes.SUBFORMPROXYEMBEDDED;

    /**
     * singleton instance of a subform proxy factory
     */
    public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory() {
        // A new builder per call; the input record is unused.
        public FDARecordBuilder createMetadataBuilder(IFDARecord inputID) {
            return new FDASubFormProxyBuilderCbImpl();
        }

    };

    /**
     * Constructor that can be called by the ControlFactory to create an object
     * to wrap the Castor Object.
     * 
     * @param inputForm
     */
    public FDASubFormProxyCbImpl(FDASubFormProxy inputForm) {
        super(inputForm);
        if ( sE1Logger.isDebug() ) {
            sE1Logger.debug( 25,
                             "new GridControlCbImpl(FDASubFormProxy)",
                             null,
                             null,
                             null);
        }

    }

    /**
     * Constructor: Create a Subform Proxy from scratch
     */
    public FDASubFormProxyCbImpl() {
        this(new FDASubFormProxy());
        if ( sE1Logger.isDebug() ) {
            sE1Logger.debug(25, "FDASubFormProxyCbImpl called", null,null,null);
        }
    }

    /**
     * Constructor: Create a Subform Proxy from an open file
     * @throws SerializationException 
     */
    public FDASubFormProxyCbImpl(Reader aReader) throws SerializationException {
        if ( sE1Logger.isDebug() ) {
            sE1Logger.debug( 25,
                             "FDASubFormProxyCbImpl(Reader) called",
                             null,
                             null,
                             null);
        }
        // The inherited unmarshal reads an FDASubFormProxy, chosen through getClassToUnmarshall,
        // which keeps the cast in getSubFormProxy valid.
        unmarshal(aReader);
    }

    /**
     * Internal use only. This will cast to the right internal object.
     */
    private FDASubFormProxy getSubFormProxy() {
        return (FDASubFormProxy) getCastorObject();
    }

    /**
     * Purpose: Attempt to provide one line view of this class
     */
    public String toString() {
        return ReflectionBasedToStringHelper.toString("IFDASubFormProxy", this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.metadata.castorAccess.fda.FDAControlCbImpl#getClassToUnmarshall()
     */
    protected Class getClassToUnmarshall() {
        return FDASubFormProxy.class;
    }

    
    /**
     * Get name of referenced subform -- an empty string if not specified
     */
    public NID getSubformProxyName() {
        // The NoThrow factory keeps an unset name from raising an error in the getter.
        return NID.createNIDNoThrow(getSubFormProxy().getSubFormProxyName() );
    }


    /**
     * Set the name for the subform proxy reference
     */
    public void setSubformProxyName(NID subformName) {
        // The subform name is required. Null throws, while the application name below may be
        // cleared.
        if (null != subformName) {
            getSubFormProxy().setSubFormProxyName(subformName.toString());
        } else {
            throw new IllegalArgumentException("Subform Proxy name should not be null");
        }
    }


    /**
     * Get name of application for the subform -- an empty string if not specified
     */
    public NID getSubformProxyApplicationName() {
        return NID.createNIDNoThrow(getSubFormProxy().getSubFormProxyApp());
    }

    /**
     * Set the name of application for the subform
     */
    public void setSubformProxyApplicationName(NID applicationName) {
        // The conversion goes through the utility, so a null application name is passed on rather
        // than rejected here.
        getSubFormProxy().setSubFormProxyApp(DataTypeUtilities.NIDToString(applicationName));   
    }


    /**
     * Get Control Type of requested field
     */
    public FDAControlTypes getControlType() {

        // Set default Control Type if a value is not specified
        if (null == getSubFormProxy().getControlType()) {
            // Matches the setter: a proxy with no stored type reads back as an embedded subform
            // proxy.
            return DEFAULT_SUBFORM_TYPE;
        } else {
            return FDAControlTypes.getEnumFromLabel(getSubFormProxy().getControlType()
                                                                     .toString());
        }
    }

    /**
     * Set Control Type of requested field
     */
    public void setControlType(FDAControlTypes controlType) {
        // SUBFORMPROXYEMBEDDED is the default, so it is stored as absent along with null and
        // UNDEFINED. getControlType restores it when the attribute is missing.
        if (null != controlType &&
                FDAControlTypes.UNDEFINED != controlType &&
                        controlType != DEFAULT_SUBFORM_TYPE) {

            getSubFormProxy()
                    .setControlType(FDASubFormProxyControlTypeType.fromValue(controlType.toString()));
        } else {
            getSubFormProxy().setControlType(null);
        }
    }


}
