package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;

/**
 * Base of the event rule records over a Castor GBRRecord. The GBRRecord is the choice element a
 * spec lists; the subclass's own element (GBRASSIGN, GBRBF ...) is set in it and is reached
 * through getRecordBase() for the fields every record has.
 */
public abstract class GBRRecordCbImpl implements IGBRRecord, ICastorWrapper
{
	private final GBRRecord record;

	/**
	 * Starts an empty record; the subclass sets its element in getRecord().
	 */
	protected GBRRecordCbImpl()
	{
		// Subclass constructors must set their element into this record before getRecordBase is
		// used.
		this.record = new GBRRecord();
	}

	protected GBRRecordCbImpl(GBRRecord record)
	{
		if (null == record)
		{
			// Refused up front so getRecord and getCastorObject never return null.
			throw new IllegalArgumentException("The Castor GBRRecord cannot be null");
		}
		this.record = record;
	}

	protected GBRRecord getRecord()
	{
		return record;
	}

	/**
	 * @return the element of this record type within the GBRRecord.
	 */
	protected abstract GBRRecordBase getRecordBase();

	public boolean isDisabled()
	{
		return getRecordBase().getDisabled();
	}

	/**
	 * Enabled is the default, so it is left out of the document.
	 */
	public void setDisabled(boolean disabled)
	{
		if (disabled)
		{
			getRecordBase().setDisabled(true);
		}
		else
		{
			getRecordBase().deleteDisabled();
		}
	}

	public Object getCastorObject()
	{
		// The whole GBRRecord, not the subclass element from getRecordBase.
		return record;
	}
}
