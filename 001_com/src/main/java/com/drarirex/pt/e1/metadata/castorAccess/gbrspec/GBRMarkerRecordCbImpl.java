/*
 * Reads event rule records whose Castor GBRRecord holds one of the plain marker elements, and
 * works out both the element and the record type once, in the constructor. The element is given to
 * the base class through getRecordBase, so the shared disabled flag works on it. These records are
 * only wrapped, never created: GBRRecordCbFactory reaches this class only through its fallback
 * factory.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * The records that carry nothing beyond their type: comment, else, end if, end while, event,
 * variable, invoke, interface variable and COM event lines. The record type comes from the
 * element the Castor record holds.
 */
public class GBRMarkerRecordCbImpl extends GBRRecordCbImpl
{
	private final GBRRecordBase element;

	private final IGBRRecord.GBRRecordType recordType;

	protected GBRMarkerRecordCbImpl(GBRRecord record)
	{
		super(record);
		// The first non-null element in this order wins, so if a record held both a comment and an
		// else element it would be read as a comment.
		if (null != record.getGBRCOMMENT())
		{
			element = record.getGBRCOMMENT();
			recordType = IGBRRecord.GBRRecordType.GBRCOMMENT;
		}
		else if (null != record.getGBRElse())
		{
			element = record.getGBRElse();
			recordType = IGBRRecord.GBRRecordType.ELSE;
		}
		else if (null != record.getGBREndIf())
		{
			element = record.getGBREndIf();
			recordType = IGBRRecord.GBRRecordType.ENDIF;
		}
		else if (null != record.getGBREndWhile())
		{
			element = record.getGBREndWhile();
			recordType = IGBRRecord.GBRRecordType.ENDWHILE;
		}
		else if (null != record.getGBREvent())
		{
			element = record.getGBREvent();
			recordType = IGBRRecord.GBRRecordType.EVENT;
		}
		else if (null != record.getGBRVAR())
		{
			element = record.getGBRVAR();
			recordType = IGBRRecord.GBRRecordType.GBRVAR;
		}
		else if (null != record.getGBRINVOKE())
		{
			element = record.getGBRINVOKE();
			recordType = IGBRRecord.GBRRecordType.GBRINVOKE;
		}
		else if (null != record.getGBRINTERFACEVAR())
		{
			element = record.getGBRINTERFACEVAR();
			recordType = IGBRRecord.GBRRecordType.GBRINTERFACEVAR;
		}
		else if (null != record.getGBRCOMEvent())
		{
			element = record.getGBRCOMEvent();
			recordType = IGBRRecord.GBRRecordType.COMEVENT;
		}
		else
		{
			// Both fields are final, so every branch must either set them or throw; a record with
			// none of these nine elements cannot be wrapped here.
			throw new IllegalArgumentException("The GBRRecord holds no record element");
		}
	}

	public IGBRRecord.GBRRecordType getRecordType()
	{
		return recordType;
	}

	/**
	 * Used by the base class's isDisabled and setDisabled, so those act on the element chosen
	 * above.
	 */
	protected GBRRecordBase getRecordBase()
	{
		return element;
	}

	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("IGBRRecord", this);
	}
}
