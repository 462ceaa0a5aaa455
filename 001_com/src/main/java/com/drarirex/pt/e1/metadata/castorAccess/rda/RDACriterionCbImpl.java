/*
 * Presents one Castor criterion element as an IRDACriterion. The element is either a section
 * selection (RDASelect) or a cell, row or column criterion, and the record type is reported
 * according to which one it is. The constructor makes sure the element has a CRE_HEADER, then
 * builds one CriteriaHeaderCbImpl over it, so header edits made through that wrapper land in the
 * wrapped element. The record key is derived from the section ID alone.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.rda.IRDACriterion;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDACellCriterion;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAColumnCriterion;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDACriterion;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDARowCriterion;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASelect;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * IRDACriterion over a Castor criterion element: a section selection (RDASelect) or a cell, row or
 * column criterion. The criteria header is created when missing.
 */
public class RDACriterionCbImpl implements IRDACriterion, ICastorWrapper {

    /**
     * The wrapped element; getters and setters read and write it directly, and getCastorObject
     * hands out this same object.
     */
    private final RDACriterion thisCriterion;

    /**
     * Created once in the constructor over the element's CRE_HEADER, so every getCriteriaHeader
     * call returns the same wrapper.
     */
    private final CriteriaHeaderCbImpl header;

    /**
     * A new section selection.
     */
    public RDACriterionCbImpl() {
        this(new RDASelect());
    }

    public RDACriterionCbImpl(RDACriterion criterion) {
        // A null element is rejected at once, so every later method can use thisCriterion without
        // checking.
        if (null == criterion) {
            throw new IllegalArgumentException("The Castor RDA criterion cannot be null");
        }
        thisCriterion = criterion;
        // Criteria read from XML may lack a header; an empty CRE_HEADER is attached so the header
        // wrapper always has an object to work on.
        if (null == thisCriterion.getCRE_HEADER()) {
            thisCriterion.setCRE_HEADER(new CRE_HEADER());
        }
        header = new CriteriaHeaderCbImpl(thisCriterion.getCRE_HEADER());
    }

    public UnsignedInt getSectionID() {
        return new UnsignedInt(thisCriterion.getSectionID());
    }

    public void setSectionID(UnsignedInt sectionID) {
        // sectionID must not be null; it is stored as its long value.
        thisCriterion.setSectionID(sectionID.toLong());
    }

    public ICriteriaHeader getCriteriaHeader() {
        return header;
    }

    public IRDARecord.RDARecordType getRecordType() {
        // Any element that is not a cell, row or column criterion is reported as RDASELECT.
        if (thisCriterion instanceof RDACellCriterion) {
            return IRDARecord.RDARecordType.RDACELLCRITERION;
        }
        if (thisCriterion instanceof RDARowCriterion) {
            return IRDARecord.RDARecordType.RDAROWCRITERION;
        }
        if (thisCriterion instanceof RDAColumnCriterion) {
            return IRDARecord.RDARecordType.RDACOLUMNCRITERION;
        }
        return IRDARecord.RDARecordType.RDASELECT;
    }

    /**
     * The key is the section id; the other elements are zero.
     */
    public IRDARecordKey getKeyInfo() {
        // The key reads the section ID each time it is asked, so it follows later setSectionID
        // calls: section 7 gives the key (7, 0, 0, 0).
        return new IRDARecordKey() {
            public UnsignedInt getKeyElement1() {
                return getSectionID();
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
    }

    public Object getCastorObject() {
        return thisCriterion;
    }

    public String toString() {
        return ReflectionBasedToStringHelper.toString("IRDACriterion", this);
    }
}
