/*
 * Builds an RDA report spec in its Castor form and creates its single record. A caller gets a
 * per-type record builder from the shared director factory, builds the record, and passes it to
 * setRDARecord, which stores it in the spec under construction. Criterion record types get a
 * builder that can also hand out a header builder for their criteria; every other type gets a
 * plain builder around createRecord. The spec is only reachable through getMetadataObject once
 * buildRDASpec or setRDARecord has run.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.IRDACriterionBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilderDirectorFactory;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDASpecBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDA;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderBuilderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDACellCriterion;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAColumnCriterion;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDARowCriterion;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASelect;

/**
 * Builds report specs and their records in the Castor form.
 */
public class RDASpecBuilderCbImpl implements RDASpecBuilder {

    /**
     * The spec under construction; it is null until buildRDASpec runs, so getMetadataObject
     * returns null before then.
     */
    private RDASpecCbImpl spec;

    /**
     * Shared, stateless factory. A new builder is made for each request, so builders never share
     * records.
     */
    private static final RDARecordBuilderDirectorFactory RECORD_BUILDERS = new RDARecordBuilderDirectorFactory() {
        public RDARecordBuilder createRDARecordBuilder(final IRDARecord.RDARecordType recordType) {
            if (IRDARecord.RDARecordType.RDASELECT == recordType
                || IRDARecord.RDARecordType.RDACELLCRITERION == recordType
                || IRDARecord.RDARecordType.RDAROWCRITERION == recordType
                || IRDARecord.RDARecordType.RDACOLUMNCRITERION == recordType) {
                return new CriterionBuilder(recordType);
            }
            // An unsupported type is not refused here; the IllegalArgumentException from
            // createRecord comes only when buildRDARecord is called.
            return new RDARecordBuilder() {
                public IRDARecord buildRDARecord() {
                    return createRecord(recordType);
                }
            };
        }
    };

    public IRDA buildRDASpec(IRDA existingSpec) {
        // Each call starts a fresh, empty spec and replaces any spec this builder held before.
        spec = new RDASpecCbImpl();
        return spec;
    }

    public RDARecordBuilderDirectorFactory getRDARecordBuilderDirectorFactory() {
        return RECORD_BUILDERS;
    }

    public void setRDARecord(IRDARecord record) {
        // A record can be set without an explicit buildRDASpec call; an empty spec is created
        // first.
        if (null == spec) {
            buildRDASpec(null);
        }
        spec.setRDARecord(record);
    }

    public IMetaDataObject getMetadataObject() {
        return spec;
    }

    /**
     * @return a new, empty record of the given type in the Castor form.
     */
    static IRDARecord createRecord(IRDARecord.RDARecordType recordType) {
        if (IRDARecord.RDARecordType.RDAREPORT == recordType) {
            return new RDAReportCbImpl();
        }
        if (IRDARecord.RDARecordType.RDASECTION == recordType) {
            return new RDASectionCbImpl();
        }
        if (IRDARecord.RDARecordType.RDAOBJECT == recordType) {
            return new RDAObjectCbImpl();
        }
        // The three calculation types share one class, which is told its type: RDAROWCALC gives an
        // RDACalculationCbImpl built with RDAROWCALC.
        if (IRDARecord.RDARecordType.RDACALC == recordType
            || IRDARecord.RDARecordType.RDAROWCALC == recordType
            || IRDARecord.RDARecordType.RDACELLCALC == recordType) {
            return new RDACalculationCbImpl(recordType);
        }
        if (IRDARecord.RDARecordType.RDASORT == recordType) {
            return new RDASortCbImpl();
        }
        if (IRDARecord.RDARecordType.RDADEST == recordType) {
            return new RDADestinationCbImpl();
        }
        if (IRDARecord.RDARecordType.RDACELL == recordType) {
            return new RDACellCbImpl();
        }
        if (IRDARecord.RDARecordType.RDAROW == recordType) {
            return new RDARowCbImpl();
        }
        // Each criterion type wraps its own empty Castor element, which is how RDACriterionCbImpl
        // later reports the same record type back.
        if (IRDARecord.RDARecordType.RDASELECT == recordType) {
            return new RDACriterionCbImpl(new RDASelect());
        }
        if (IRDARecord.RDARecordType.RDACELLCRITERION == recordType) {
            return new RDACriterionCbImpl(new RDACellCriterion());
        }
        if (IRDARecord.RDARecordType.RDAROWCRITERION == recordType) {
            return new RDACriterionCbImpl(new RDARowCriterion());
        }
        if (IRDARecord.RDARecordType.RDACOLUMNCRITERION == recordType) {
            return new RDACriterionCbImpl(new RDAColumnCriterion());
        }
        // Any other type, including null, ends up here.
        throw new IllegalArgumentException("Cannot build RDA records of type " + recordType);
    }

    /**
     * Builds a criterion record and the criteria in its header.
     */
    private static final class CriterionBuilder implements IRDACriterionBuilder {
        /**
         * Always one of the four criterion types, as chosen by RECORD_BUILDERS.
         */
        private final IRDARecord.RDARecordType recordType;

        private RDACriterionCbImpl criterion;

        CriterionBuilder(IRDARecord.RDARecordType recordType) {
            this.recordType = recordType;
        }

        public IRDARecord buildRDARecord() {
            // The cast holds because createRecord returns an RDACriterionCbImpl for all four
            // criterion types. Each call replaces the stored criterion, so a header builder
            // obtained earlier still points at the previous record.
            criterion = (RDACriterionCbImpl) createRecord(recordType);
            return criterion;
        }

        public ICriteriaHeaderBuilder createHeaderBuilder() {
            // Asking for a header builder first builds the record, so this order also works; the
            // record is then fetched with buildRDARecord, which creates a new one again.
            if (null == criterion) {
                buildRDARecord();
            }
            // The header builder writes into the criterion's header wrapper, which changes the
            // CRE_HEADER inside the criterion's Castor element.
            return new CriteriaHeaderBuilderCbImpl(criterion.getCriteriaHeader());
        }
    }
}
