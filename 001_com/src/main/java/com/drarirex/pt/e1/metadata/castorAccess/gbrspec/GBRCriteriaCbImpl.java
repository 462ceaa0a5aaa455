/*
 * Wraps a generated GBRCRIT criteria element held in a GBRRecord and exposes it through
 * IGBRCriteria as a description plus a criteria header wrapper. The nested factory reads the
 * element's type and picks the concrete if, while or else-if subclass. There are two ways to build
 * one. The wrapping constructor reads an existing GBRCRIT and its CRE_HEADER. The type constructor
 * creates a fresh GBRCRIT, attaches it to the record, stores the type and adds an empty header.
 * Both paths build the header wrapper over the CRE_HEADER held by this object's GBRCRIT.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRCriteria;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRCRITTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public abstract class GBRCriteriaCbImpl extends GBRRecordCbImpl implements
                                                                IGBRCriteria {
    
    /**
     * Implements only wrapping and builder creation; being abstract, it leaves any other factory
     * methods to the concrete subclasses.
     */
    protected abstract static class GBRCritRecordFactory implements ICastorGBRRecordFactory {
        public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecord gbrRecord) {
            GBRCriteriaCbImpl result = null;
            final GBRCRIT gbrCrit = gbrRecord.getGBRCRIT();
            // ELSEIF and ELSE_IF both map to the else-if wrapper. Any other type, including a null
            // type, throws Error, so a successful call never returns null.
            if (gbrCrit.getType() == GBRCRITTypeType.IF) {
                result = new GBRIfCbImpl(gbrRecord);
                
            } else if (gbrCrit.getType() == GBRCRITTypeType.WHILE) {
                result = new GBRWhileCbImpl(gbrRecord);
                
            } else if (gbrCrit.getType() == GBRCRITTypeType.ELSEIF
                       || gbrCrit.getType() == GBRCRITTypeType.ELSE_IF) {
                result = new GBRElseIfCbImpl(gbrRecord);
                
            } else {
                //-
                //- programming defect...the dynamic factory is missing case
                //- unsupported type
                //-
                throw new Error("Unsupported criteria object type: "
                                + gbrCrit.getType());
            }
            
            return result;
        }
        
        public GBRRecordBuilder createMetadataBuilder() {
            return new GBRCriteriaBuilderCbImpl();
        }
    }
    
    
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRCriteriaCbImpl.class.getName());
    
    private GBRCRIT myGBRCRIT;
    private ICriteriaHeader headerObj;
    /**
     * Taken from a freshly constructed GBRCRIT so setRecordType can tell when the requested type
     * is the element's own default.
     */
    private static final GBRCRITTypeType default_RecType = (new GBRCRIT()).getType();
    
    
    /**
     * Expects the record to already carry a GBRCRIT with a CRE_HEADER, because the header wrapper
     * is built directly from it.
     */
    protected GBRCriteriaCbImpl(GBRRecord in) {
        super(in);
        
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25,"new " + "GBRCriteriaCbImpl(GBRCRIT)", null, null, null);
        }
        myGBRCRIT = in.getGBRCRIT();
        headerObj = new CriteriaHeaderCbImpl(myGBRCRIT.getCRE_HEADER());
    }
    
    
    protected GBRCriteriaCbImpl(GBRCRITTypeType recType) {
        super();
        // The element is created and attached to the record before setRecordType runs, because
        // setRecordType writes through myGBRCRIT.
        myGBRCRIT = new GBRCRIT();
        getRecord().setGBRCRIT(myGBRCRIT);
        setRecordType(recType);
        
        // The header is stored on the GBRCRIT before the wrapper is built, so the wrapper refers
        // to the same CRE_HEADER the record holds.
        CRE_HEADER c = new CRE_HEADER();
        myGBRCRIT.setCRE_HEADER(c);
        headerObj = new CriteriaHeaderCbImpl(myGBRCRIT.getCRE_HEADER());
    }
    
    
    private void setRecordType(GBRCRITTypeType recType) {
        //-
        //- If we were not passed the default type, then explicity set it,
        //- else leave it empty.
        //-
        if (default_RecType != recType) {
            myGBRCRIT.setType(recType);
        } else {
            myGBRCRIT.setType(null);
        }
    }
    
    
    public ICriteriaHeader getCriteriaHeaderObj() {
        return headerObj;
    }
    
    
    public String getCriteriaDescription() {
        return myGBRCRIT.getLpszCritDesc();
    }
    
    
    public void setCriteriaDescription(String lpszCritDesc) {
        myGBRCRIT.setLpszCritDesc(lpszCritDesc);
    }
    
    
    public String toString() {
        // Renders the object's fields by reflection under the interface label rather than the
        // class name.
        return ReflectionBasedToStringHelper.toString("IGBRCriteria", this);
    }
    
    
    protected GBRRecordBase getRecordBase() {
        // Supplies the GBRCRIT as this wrapper's record base.
        return myGBRCRIT;
    }
    
}
