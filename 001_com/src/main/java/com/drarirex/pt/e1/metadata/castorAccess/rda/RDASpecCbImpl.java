/*
 * Presents a Castor RDASPEC (report name, version name and one record) as an IRDA, and writes it
 * out as XML. Instances come from the factory, either by unmarshalling from a Reader or through
 * RDASpecBuilderCbImpl. The spec keeps the Castor RDASPEC and a wrapper of its record side by
 * side: reading wraps the unmarshalled record with wrapRecord, and setRDARecord copies a wrapper's
 * Castor element into a new RDARecord. getRDARecord serves the kept wrapper, and marshal writes
 * only the Castor side, so the two must be changed together.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.rda.IRDA;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDACalc;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDACell;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDACellCriterion;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAColumnCriterion;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDADest;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAObject;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDARecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAReport;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDARow;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDARowCriterion;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASPEC;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASelect;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASort;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

/**
 * IRDA over a Castor RDASPEC: a report version and the one report record it holds.
 */
public class RDASpecCbImpl implements IRDA, IMarshaler, ICastorWrapper {

    /**
     * Logger for this class; only the Reader constructor uses it, for a debug trace.
     */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDASpecCbImpl.class.getName());

    public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory() {
        public IMetaDataObject createMetadataObject(Reader source) throws SerializationException {
            return new RDASpecCbImpl(source);
        }

        public Builder createMetadataBuilder() {
            return new RDASpecBuilderCbImpl();
        }
    };

    /**
     * The Castor object that marshal writes; getCastorObject returns it directly.
     */
    private RDASPEC thisRDASpec;

    /**
     * Wrapper of the element inside thisRDASpec's RDARecord. It is null for a new spec, and also
     * after reading when the spec has no record or the record's element has no wrapper in
     * wrapRecord.
     */
    private IRDARecord record;

    public RDASpecCbImpl() {
        thisRDASpec = new RDASPEC();
    }

    public RDASpecCbImpl(Reader reader) throws SerializationException {
        // The level check keeps the debug call from running when debug logging is off.
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "RDASpecCbImpl(Reader) called", null, null, null);
        }
        thisRDASpec = (RDASPEC) MarshallingUtility.unmarshalObject(reader, RDASPEC.class);
        // A spec read without an RDARecord leaves record null.
        if (null != thisRDASpec.getRDARecord()) {
            record = wrapRecord(thisRDASpec.getRDARecord());
        }
    }

    public void marshal(Writer writer) throws SerializationException {
        MarshallingUtility.marshalObject(thisRDASpec, MarshallingUtility.getMarshaller(writer));
    }

    public NID getReportName() {
        return NID.createNIDNoThrow(thisRDASpec.getReport());
    }

    public void setReportName(NID reportName) {
        // A null name clears the report field instead of failing; setVersionName treats null the
        // same way.
        thisRDASpec.setReport(null == reportName ? null : reportName.toString());
    }

    public NID getVersionName() {
        return NID.createNIDNoThrow(thisRDASpec.getVersion());
    }

    public void setVersionName(NID versionName) {
        thisRDASpec.setVersion(null == versionName ? null : versionName.toString());
    }

    public IRDARecord getRDARecord() {
        return record;
    }

    /**
     * Makes aRecord (a Castor form record) the record of this spec.
     *
     * @throws IllegalArgumentException if the record is not in its Castor form or of a type a
     *         spec cannot hold.
     */
    void setRDARecord(IRDARecord aRecord) {
        // Only a wrapper can supply the Castor element to store; anything else is refused before
        // the spec is touched.
        if (!(aRecord instanceof ICastorWrapper)) {
            throw new IllegalArgumentException("The RDA record must be in its Castor form: " + aRecord);
        }
        Object element = ((ICastorWrapper) aRecord).getCastorObject();
        // A new RDARecord is built on each call, so exactly one element slot is filled and any
        // record set earlier is replaced as a whole.
        RDARecord castorRecord = new RDARecord();
        if (element instanceof RDAReport) {
            castorRecord.setRDAReport((RDAReport) element);
        } else if (element instanceof RDASection) {
            castorRecord.setRDASection((RDASection) element);
        } else if (element instanceof RDAObject) {
            castorRecord.setRDAObject((RDAObject) element);
        } else if (element instanceof RDACalc) {
            castorRecord.setRDACalc((RDACalc) element);
        } else if (element instanceof RDASort) {
            castorRecord.setRDASort((RDASort) element);
        } else if (element instanceof RDASelect) {
            castorRecord.setRDASelect((RDASelect) element);
        } else if (element instanceof RDACellCriterion) {
            castorRecord.setRDACellCriterion((RDACellCriterion) element);
        } else if (element instanceof RDARowCriterion) {
            castorRecord.setRDARowCriterion((RDARowCriterion) element);
        } else if (element instanceof RDAColumnCriterion) {
            castorRecord.setRDAColumnCriterion((RDAColumnCriterion) element);
        } else if (element instanceof RDADest) {
            castorRecord.setRDADest((RDADest) element);
        } else if (element instanceof RDACell) {
            castorRecord.setRDACell((RDACell) element);
        } else if (element instanceof RDARow) {
            castorRecord.setRDARow((RDARow) element);
        } else {
            // A failed call leaves both thisRDASpec and record unchanged, because nothing is
            // assigned before this point.
            throw new IllegalArgumentException("An RDA spec cannot hold a " + aRecord.getRecordType() + " record");
        }
        // The Castor record and the wrapper are updated together, so marshal and getRDARecord
        // agree.
        thisRDASpec.setRDARecord(castorRecord);
        record = aRecord;
    }

    /**
     * @return the wrapper of the element a Castor record holds, or null for an element without one.
     */
    static IRDARecord wrapRecord(RDARecord castorRecord) {
        // The slots are checked in a fixed order and the first non-null one is wrapped, so a
        // record holding an RDASort gives an RDASortCbImpl. The wrapper shares the element rather
        // than copying it.
        if (null != castorRecord.getRDAReport()) {
            return new RDAReportCbImpl(castorRecord.getRDAReport());
        }
        if (null != castorRecord.getRDASection()) {
            return new RDASectionCbImpl(castorRecord.getRDASection());
        }
        if (null != castorRecord.getRDAObject()) {
            return new RDAObjectCbImpl(castorRecord.getRDAObject());
        }
        if (null != castorRecord.getRDACalc()) {
            return new RDACalculationCbImpl(castorRecord.getRDACalc());
        }
        if (null != castorRecord.getRDASort()) {
            return new RDASortCbImpl(castorRecord.getRDASort());
        }
        if (null != castorRecord.getRDASelect()) {
            return new RDACriterionCbImpl(castorRecord.getRDASelect());
        }
        if (null != castorRecord.getRDACellCriterion()) {
            return new RDACriterionCbImpl(castorRecord.getRDACellCriterion());
        }
        if (null != castorRecord.getRDARowCriterion()) {
            return new RDACriterionCbImpl(castorRecord.getRDARowCriterion());
        }
        if (null != castorRecord.getRDAColumnCriterion()) {
            return new RDACriterionCbImpl(castorRecord.getRDAColumnCriterion());
        }
        if (null != castorRecord.getRDADest()) {
            return new RDADestinationCbImpl(castorRecord.getRDADest());
        }
        if (null != castorRecord.getRDACell()) {
            return new RDACellCbImpl(castorRecord.getRDACell());
        }
        if (null != castorRecord.getRDARow()) {
            return new RDARowCbImpl(castorRecord.getRDARow());
        }
        // A record with every slot null yields null, and getRDARecord then returns null.
        return null;
    }

    public JdeSpecType getSpecType() {
        return JdeSpecType.RDASPEC;
    }

    public String getID() {
        // The ID is produced by TypeUtils from this object.
        return TypeUtils.getObjectID(this);
    }

    public Object getCastorObject() {
        return thisRDASpec;
    }

    public String toString() {
        return ReflectionBasedToStringHelper.toString("IRDA", this);
    }
}
