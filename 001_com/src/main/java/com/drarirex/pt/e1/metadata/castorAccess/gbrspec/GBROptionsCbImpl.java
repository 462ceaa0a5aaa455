/*
 * Holds an event's options record over a Castor GBROPTIONS element and maps each boolean option to
 * a getter and setter on that element. A new record makes the element and places it in its own
 * fresh GBRRecord; a wrapped record takes the element it already holds. Either way this element is
 * also what getRecordBase gives the base class.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBROptions;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * The options record of an event over a Castor GBROPTIONS.
 */
public class GBROptionsCbImpl extends GBRRecordCbImpl implements IGBROptions
{
	/**
	 * Unlike the criteria factories, this one supplies all three operations itself, including a
	 * builder of its own.
	 */
	public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory()
	{
		public GBRRecordCbImpl createGBRRecordCbImpl()
		{
			return new GBROptionsCbImpl();
		}

		public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecord record)
		{
			return new GBROptionsCbImpl(record);
		}

		public GBRRecordBuilder createMetadataBuilder()
		{
			return new GBROptionsBuilderCbImpl();
		}
	};

	private final GBROPTIONS thisOptions;

	protected GBROptionsCbImpl()
	{
		super();
		// The element must be placed in the GBRRecord, or marshalling the record would leave the
		// options out while this object still changed them.
		thisOptions = new GBROPTIONS();
		getRecord().setGBROPTIONS(thisOptions);
	}

	private GBROptionsCbImpl(GBRRecord record)
	{
		super(record);
		// Expects the record to hold a GBROPTIONS; if it does not, every accessor throws
		// NullPointerException.
		thisOptions = record.getGBROPTIONS();
	}

	public boolean getDisable()
	{
		// This bDisable option is its own field of the element, apart from the disabled flag the
		// base class reads through getRecordBase.
		return thisOptions.getBDisable();
	}

	public void setDisable(boolean disable)
	{
		thisOptions.setBDisable(disable);
	}

	public boolean getDWGBOptionRepeat()
	{
		return thisOptions.getDwGBROPT_REPEAT();
	}

	public void setDWGBOptionRepeat(boolean repeat)
	{
		thisOptions.setDwGBROPT_REPEAT(repeat);
	}

	public boolean getDWGBROptionHTMLPost()
	{
		return thisOptions.getDwGBROPT_HTMLPOST();
	}

	public void setDWGBROptionHTMLPost(boolean htmlPost)
	{
		thisOptions.setDwGBROPT_HTMLPOST(htmlPost);
	}

	public IGBRRecord.GBRRecordType getRecordType()
	{
		return IGBRRecord.GBRRecordType.GBROPTIONS;
	}

	protected GBRRecordBase getRecordBase()
	{
		return thisOptions;
	}

	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("IGBROptions", this);
	}
}
