/*
 * Maps event rule records to their wrapper factories in two ways: from the element set in an
 * existing Castor GBRRecord when reading, and from a record type when creating new records.
 * Reading falls back to a marker factory that only wraps, while type lookup throws for any type it
 * cannot create. GBRSpecBuilderCbImpl uses the type lookup to add new records to a spec.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;

/**
 * Picks the wrapper class of an event rule record from the element its Castor record holds, and
 * the factory of each record type.
 */
public final class GBRRecordCbFactory
{
	private GBRRecordCbFactory()
	{
	}

	public static IGBRRecord wrapGBRRecordCbImpl(GBRRecord record)
	{
		return getFactory(record).wrapGBRRecordCbImpl(record);
	}

	/**
	 * Checks the elements in a fixed order and returns on the first non-null one, so a record
	 * holding two of these elements is read as the earlier one.
	 */
	private static ICastorGBRRecordFactory getFactory(final GBRRecord record)
	{
		if (null != record.getGBRASSIGN())
		{
			return GBRAssignmentCbImpl.myFactory;
		}
		if (null != record.getGBRBF())
		{
			return GBRBFCbImpl.myFactory;
		}
		// Each criteria element, whatever its criteria type, is wrapped through the If factory,
		// whose wrap comes from GBRCritRecordFactory.
		if (null != record.getGBRCRIT())
		{
			return GBRIfCbImpl.myFactory;
		}
		if (null != record.getGBRFI())
		{
			return GBRFormInterConnectCbImpl.myFactory;
		}
		if (null != record.getGBRFileIOOp())
		{
			return GBRFileIOOperationCbImpl.myFactory;
		}
		if (null != record.getGBRRI())
		{
			return GBRReportInterConnectCbImpl.myFactory;
		}
		if (null != record.getGBRSLBF())
		{
			return GBRSystemLevelBSFNCbImpl.myFactory;
		}
		if (null != record.getGBROPTIONS())
		{
			return GBROptionsCbImpl.myFactory;
		}
		// Any record without one of the eight elements above goes to the marker wrapper, whose
		// constructor throws IllegalArgumentException if none of its elements is set either.
		return MARKER_FACTORY;
	}

	/**
	 * @return the factory of records of the given type.
	 */
	public static ICastorGBRRecordFactory getFactory(final IGBRRecord.GBRRecordType recordType)
	{
		// Covers the ten creatable types; marker types and null fall through to the exception, and
		// a null type shows as "null" in its message.
		if (IGBRRecord.GBRRecordType.GBRASSIGN == recordType)
		{
			return GBRAssignmentCbImpl.myFactory;
		}
		if (IGBRRecord.GBRRecordType.GBRBF == recordType)
		{
			return GBRBFCbImpl.myFactory;
		}
		if (IGBRRecord.GBRRecordType.IF == recordType)
		{
			return GBRIfCbImpl.myFactory;
		}
		if (IGBRRecord.GBRRecordType.WHILE == recordType)
		{
			return GBRWhileCbImpl.myFactory;
		}
		if (IGBRRecord.GBRRecordType.ELSEIF == recordType)
		{
			return GBRElseIfCbImpl.myFactory;
		}
		if (IGBRRecord.GBRRecordType.GBRFI == recordType)
		{
			return GBRFormInterConnectCbImpl.myFactory;
		}
		if (IGBRRecord.GBRRecordType.FILEIO_OP == recordType)
		{
			return GBRFileIOOperationCbImpl.myFactory;
		}
		if (IGBRRecord.GBRRecordType.GBRRI == recordType)
		{
			return GBRReportInterConnectCbImpl.myFactory;
		}
		if (IGBRRecord.GBRRecordType.SystemLevelBSFN == recordType)
		{
			return GBRSystemLevelBSFNCbImpl.myFactory;
		}
		if (IGBRRecord.GBRRecordType.GBROPTIONS == recordType)
		{
			return GBROptionsCbImpl.myFactory;
		}
		throw new IllegalArgumentException("No builder for event rule records of type " + recordType);
	}

	/**
	 * Reached only through the record-based lookup: it wraps existing marker records, but creating
	 * one or asking for a builder throws UnsupportedOperationException.
	 */
	private static final ICastorGBRRecordFactory MARKER_FACTORY = new ICastorGBRRecordFactory()
	{
		public GBRRecordCbImpl createGBRRecordCbImpl()
		{
			throw new UnsupportedOperationException("Marker records are only read");
		}

		public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecord record)
		{
			return new GBRMarkerRecordCbImpl(record);
		}

		public com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder createMetadataBuilder()
		{
			throw new UnsupportedOperationException("Marker records are only read");
		}
	};
}
