/*
 * Sets the criteria element's type to WHILE on new records and reports the WHILE record type. Its
 * factory overrides only creation; wrapping and builders come from GBRCritRecordFactory.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRCRITTypeType;

/**
 * The criteria record of a while record.
 */
public class GBRWhileCbImpl extends GBRCriteriaCbImpl
{
	public static final ICastorGBRRecordFactory myFactory = new GBRCritRecordFactory()
	{
		public GBRRecordCbImpl createGBRRecordCbImpl()
		{
			return new GBRWhileCbImpl();
		}
	};

	protected GBRWhileCbImpl()
	{
		super(GBRCRITTypeType.WHILE);
	}

	/**
	 * Wraps an existing Castor record and leaves its criteria type as it was read.
	 */
	protected GBRWhileCbImpl(GBRRecord record)
	{
		super(record);
	}

	public IGBRRecord.GBRRecordType getRecordType()
	{
		return IGBRRecord.GBRRecordType.WHILE;
	}
}
