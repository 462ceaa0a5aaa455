/*
 * Wraps a Castor FDAText so it can be read as a form design text spec, turning the Castor object's
 * plain strings and long into the typed NID, UnsignedInt and Language values on each get. A
 * wrapper holds one FDAText for its whole life, and the getters read it afresh each time, so
 * changes made through getCastorObject show through. It can be made by unmarshalling XML from a
 * Reader, from typed values, or empty through the factory's builder, and marshal writes the same
 * object back out.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.fda.IFDATEXT;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAText;

import java.io.Reader;
import java.io.Writer;

/**
 * IFDATEXT over a Castor FDAText.
 */
public class FDATextCbImpl implements IFDATEXT, IMarshaler, ICastorWrapper
{
	/**
	 * Lets the generic metadata layer read a text from XML or get a builder without calling the
	 * constructors itself.
	 */
	public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory()
	{
		public IMetaDataObject createMetadataObject(Reader source) throws SerializationException
		{
			return new FDATextCbImpl(source);
		}

		public Builder createMetadataBuilder()
		{
			return new Builder()
			{
				// This initializer runs once, when the builder is made, so every getMetadataObject
				// call on one builder returns the same empty text.
				private FDATextCbImpl text = new FDATextCbImpl(new FDAText());

				public IMetaDataObject getMetadataObject()
				{
					return text;
				}
			};
		}
	};

	private final FDAText theText;

	private FDATextCbImpl(FDAText text)
	{
		theText = text;
	}

	public FDATextCbImpl(Reader reader) throws SerializationException
	{
		// The cast expects MarshallingUtility to give back an FDAText when asked for that class.
		this((FDAText) MarshallingUtility.unmarshalObject(reader, FDAText.class));
	}

	public FDATextCbImpl(NID applicationName, UnsignedInt textID, Language language, String text)
	{
		// The content goes in through the FDAText constructor and the other three fields through
		// setters; each typed argument is converted with toString or toLong, so a null argument
		// throws NullPointerException.
		this(new FDAText(text));
		theText.setApplicationName(applicationName.toString());
		theText.setTextId(textID.toLong());
		theText.setLanguage(language.toString());
	}

	public void marshal(Writer writer) throws SerializationException
	{
		MarshallingUtility.marshalObject(theText, MarshallingUtility.getMarshaller(writer));
	}

	public NID getApplicationName()
	{
		// Each getter builds a new typed value from the stored field, so callers get a fresh
		// object on every call.
		return NID.createNIDNoThrow(theText.getApplicationName());
	}

	public UnsignedInt getTextID()
	{
		return new UnsignedInt(theText.getTextId());
	}

	public Language getLanguage()
	{
		return new Language(theText.getLanguage());
	}

	public String getFDATextString()
	{
		return theText.getContent();
	}

	public JdeSpecType getSpecType()
	{
		return JdeSpecType.FDATEXT;
	}

	public String getID()
	{
		return TypeUtils.getObjectID(this);
	}

	public Object getCastorObject()
	{
		return theText;
	}

	public String toString()
	{
		return "IFDATEXT[" + getID() + " " + theText.getContent() + "]";
	}
}
