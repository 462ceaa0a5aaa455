package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;

/**
 * Makes the Castor form of one type of event rule record: a new one, a wrapper over an existing
 * Castor record, or a builder.
 */
public interface ICastorGBRRecordFactory
{
	/**
	 * The marker factory throws from this and from createMetadataBuilder; only wrapping works for
	 * every type.
	 */
	public GBRRecordCbImpl createGBRRecordCbImpl();

	public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecord record);

	public GBRRecordBuilder createMetadataBuilder();
}
