/*
 * Builds a new event rule spec and adds newly created records to it in the order they are asked
 * for. The builder holds the spec it made, and getMetadataObject returns that spec, or null before
 * any build call.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRSpecBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBR;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

/**
 * Builds a new event rule spec in its Castor form.
 */
public class GBRSpecBuilderCbImpl implements GBRSpecBuilder
{
	private GBRSpecCbImpl spec;

	public IGBR buildGBRSpec()
	{
		// Calling this again replaces the held spec; records added earlier stay with the old spec.
		spec = new GBRSpecCbImpl();
		return spec;
	}

	public IGBRRecord buildGBRRecord(IGBRRecord.GBRRecordType recordType)
	{
		// Starts a spec on first use, so records can be added without calling buildGBRSpec first.
		if (null == spec)
		{
			buildGBRSpec();
		}
		// An unsupported type throws here, before anything is added, though the spec may already
		// have been started.
		IGBRRecord record = GBRRecordCbFactory.getFactory(recordType).createGBRRecordCbImpl();
		spec.getGBRRecords().add(record);
		return record;
	}

	public IMetaDataObject getMetadataObject()
	{
		return spec;
	}
}
