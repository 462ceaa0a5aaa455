/*
 * Wraps a generated GBRFI form interconnect element in a GBRRecord and exposes it through
 * IGBRFormInterConnect. It covers the application, form and template names, the version
 * description, an optional version data structure object, a flag word and the ER parameter list.
 * The static myFactory creates, wraps or builds these records. The wrapping constructor creates
 * ERParamCbImpl wrappers for the existing parameters and wraps the VersionObj's DSOBJ when one is
 * present. The no-arg constructor attaches an empty GBRFI. Setters clear the stored value when
 * given empty or undefined input, and the flag word is deleted when it is zero.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRFormInterConnect;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.VersionDesc;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.VersionObj;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class GBRFormInterConnectCbImpl extends GBRRecordCbImpl implements
                                                                     IGBRFormInterConnect {
    
    /**
     * Shared entry point used to create new records, wrap existing ones, or obtain a
     * GBRFIBuilderCbImpl.
     */
    public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {
        public GBRRecordCbImpl createGBRRecordCbImpl() {
            return new GBRFormInterConnectCbImpl();
        }
        
        public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecord gbrRecord) {
            return new GBRFormInterConnectCbImpl(gbrRecord);
        }
        
        public GBRRecordBuilder createMetadataBuilder() {
            return new GBRFIBuilderCbImpl();
        }
    };
    
    
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRFormInterConnectCbImpl.class.getName());
    
    private GBRFI myGBRFI;
    /**
     * Wrappers for the element's ERPARAM list; the constructor loop fills it through getParams.
     */
    private AggregateCollection aggregateERParams;
    /**
     * Cached wrapper for the version DSOBJ; it stays null when the record has no VersionObj, and
     * getVersionObject then substitutes a placeholder.
     */
    private DataStructObject versionObject;
    
    
    private GBRFormInterConnectCbImpl(GBRRecord in) {
        super(in);
        
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new " + "GBRFormInterConnectCbImpl(GBRFI)", null, null, null);
        }
        myGBRFI = in.getGBRFI();
        
        // The aggregate must be assigned before the loop below, because the loop adds through
        // getParams, which returns this field.
        aggregateERParams = new AggregateCollection(ERParamCbImpl.class, new ArrayList(), myGBRFI.getERPARAMAsReference());
        List l = myGBRFI.getERPARAMAsReference();
        // Skips wrapping when the generated class reports no parameter list.
        if (null != l) {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25, "populating erparams in wrapper classes", null, null, null);
            }
            //-
            //- populate the wrapper classes...
            //-
            for (Iterator it = l.iterator(); it.hasNext(); ) {
                ERParamCbImpl tmpERparam = new ERParamCbImpl((ERPARAM)it.next());
                getParams().add(tmpERparam);
            }
        }
        //-
        //- Populate the versionObj if present
        //-
        if (myGBRFI.getVersionObj() != null) {
            // Only a record that already holds a VersionObj gets a cached wrapper; otherwise
            // versionObject stays null.
            this.versionObject = DataStructObjectCbFactory.wrapDataStructObjectCBImpl(myGBRFI.getVersionObj().getDSOBJ());
        }
    }
    
    
    protected GBRFormInterConnectCbImpl() {
        super();
        myGBRFI = new GBRFI();
        getRecord().setGBRFI(myGBRFI);
        // A new record has no version object and starts with an empty parameter wrapper list.
        aggregateERParams = new AggregateCollection(ERParamCbImpl.class, new ArrayList(), myGBRFI.getERPARAMAsReference());
    }
    
    
    public NID getApplicationName() {
        // Uses the no-throw NID factory, so a malformed or absent stored name does not raise an
        // exception here.
        return NID.createNIDNoThrow(myGBRFI.getApplicationName());
    }
    
    
    public void setApplicationName(NID in) {
        // Calls toString on the argument, so a non-null NID is required; unlike setTmplName, null
        // is not mapped to an absent value.
        myGBRFI.setApplicationName(in.toString());
    }
    
    
    public NID getTmplName() {
        return NID.createNIDNoThrow(myGBRFI.getTmplName());
    }
    
    
    public void setTmplName(NID in) {
        if (in != null) {
            myGBRFI.setTmplName(in.toString());
        } else {
            myGBRFI.setTmplName(null);
        }
    }
    
    
    public NID getFormName() {
        return NID.createNIDNoThrow(myGBRFI.getFormName());
    }
    
    
    public void setFormName(NID in) {
        myGBRFI.setFormName(in.toString());
    }
    
    
    public VersionDesc getVersionDesc() {
        // Wraps whatever string is stored, including null when no description is set.
        return new VersionDesc(myGBRFI.getVersionDesc());
    }
    
    
    public void setVersionDesc(VersionDesc in) {
        // Both null and an empty description clear the field, so an empty string is never stored.
        if ((in != null) && (in.toString().length() > 0)) {
            myGBRFI.setVersionDesc(in.toString());
        } else {
            myGBRFI.setVersionDesc(null);
        }
    }
    
    
    public DataStructObject getVersionObject() {
        // When no version object is stored, a new UNDEFINED placeholder is built on each call and
        // is neither cached nor attached to the record.
        if (versionObject == null) {
            return DataStructObjectCbFactory.createDataStructObjectCBImpl(DataStructObject.DataStructObjectRecordType.UNDEFINED);
        } else {
            return versionObject;
        }
    }
    
    
    public void setVersionObject(DataStructObject dsObj) {
        // Only a non-null object whose type is not UNDEFINED is stored. The argument must also
        // implement ICastorWrapper backed by a DSOBJ, or the casts below fail with
        // ClassCastException.
        if ((dsObj != null)
            && ( (dsObj.getDSOType())
            != (DataStructObject.DataStructObjectRecordType.UNDEFINED))) {
            VersionObj tmpVersionObj = new VersionObj();
            tmpVersionObj.setDSOBJ((DSOBJ)((ICastorWrapper)dsObj).getCastorObject());
            myGBRFI.setVersionObj(tmpVersionObj);
            versionObject = dsObj;
        } else {
            // The cached versionObject is cleared as well, so getVersionObject returns a placeholder.
            myGBRFI.setVersionObj(null);
            versionObject = null;
        }
    }
    
    
    public UnsignedInt getFlagWord() {
        long flags = myGBRFI.getFlags();
        UnsignedInt result = UnsignedInt.ZERO_VALUE;
        // Only positive values become a new UnsignedInt; for example 5 gives UnsignedInt(5), while
        // 0 gives the shared ZERO_VALUE constant.
        if (flags > 0) {
            result = new UnsignedInt(flags);
        }
        return result;
    }
    
    
    public void setFlagWord(UnsignedInt in) {
        myGBRFI.setFlags(in.toLong());
        // A zero flag word is deleted rather than stored.
        if (myGBRFI.getFlags() == 0) {
            myGBRFI.deleteFlags();
        }
    }
    
    
    public Collection getParams() {
        return aggregateERParams;
    }
    
    
    public GBRRecordType getRecordType() {
        return GBRRecordType.GBRFI;
    }
    
    
    public String toString() {
        return ReflectionBasedToStringHelper.toString("IGBRFormInterConnect", this);
    }
    
    
    protected GBRRecordBase getRecordBase() {
        // Supplies the GBRFI as this wrapper's record base.
        return myGBRFI;
    }
    
}
