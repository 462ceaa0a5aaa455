package com.drarirex.pt.e1.metadata.castorAccess;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.ISequenceInfo;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;
import com.drarirex.pt.e1.metadata.castorAccess.generated.SequenceInfoType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * This class is a wrapper over the SequenceInfo Castor Class
 */

public class SequenceInfoCbImpl implements ISequenceInfo, ICastorWrapper
{
    /**
     * The logger is declared here but no method of this class writes to it.
     */
    private static final E1Logger sE1Logger = com.brivoza.base.logging.JdeLog.getE1Logger(SequenceInfoCbImpl.class.getName());
    /**
     * The default is taken from whatever sort order a freshly built SequenceInfoType carries, so
     * it follows the schema default rather than a hard-coded value.
     */
    private static final IDDKEYD.OrderBy defaultOrderBy = IDDKEYD.OrderBy.getEnumFromLabel( new SequenceInfoType().getSortOrder().toString());

    private SequenceInfoType castorSeqInfo;
    private DbrefCbImpl dbref;

    /**
     * Constructor. Wraps the given Castor sequence info and its dbref,
     * creating an empty dbref if none is set.
     * @param seqInfo the SequenceInfoType equivalent to the this class.
     *            Cannot be null
     */
    public SequenceInfoCbImpl(SequenceInfoType seqInfo)
    {
        if (seqInfo == null)
        {
            throw new IllegalArgumentException("seqInfo cannot be null.");
        }

        castorSeqInfo = seqInfo;
        if ( castorSeqInfo.getDbref() == null)
        {
        	// A Dbref is attached to the wrapped object itself, so getDBRef never returns a
        	// wrapper over null and edits made through it reach the marshalled object.
        	castorSeqInfo.setDbref( new Dbref());
        }
        dbref = new DbrefCbImpl(seqInfo.getDbref());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.ISequenceInfo.getDBRef()
     */
    public IDBREF getDBRef()
    {
        return dbref;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.ISequenceInfo.getSequence()
     */
    public IDDKEYD.OrderBy getSequence()
    {
    	// A null sort order means the schema default was left implicit, so the shared default is
    	// reported instead.
    	if( castorSeqInfo.getSortOrder() == null)
    	{
    		return defaultOrderBy;
    	}
    	else
    	{
    		return IDDKEYD.OrderBy.getEnumFromLabel(castorSeqInfo.getSortOrder().toString());
    	}
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.ISequenceInfo.setSequence(com.drarirex.pt.e1.base.metadata.tble.IDDKEYD.OrderBy)
     */
    public void setSequence(IDDKEYD.OrderBy sequence)
    {
    	// The default is stored as null, so the field stays absent when marshalled and getSequence
    	// still reads it back as the default.
    	if( sequence != defaultOrderBy)
    	{
    		castorSeqInfo.setSortOrder( SortOrderType.fromValue(sequence.toString()));
    	}
    	else
    	{
    		castorSeqInfo.setSortOrder( null);
    	}
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
     */
    public Object getCastorObject()
    {
        return castorSeqInfo;
    }

    /**
     * Returns a string representation of this interface.
     * 
     * @return a string representation of this interface.
     */
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("ISequenceInfo", this);
    }

}
