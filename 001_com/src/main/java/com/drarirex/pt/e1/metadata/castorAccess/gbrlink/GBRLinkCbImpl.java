/*
 * Wraps a generated GBRLink so callers can read and write it through IGBRLink using domain types.
 * Each accessor converts between NID, UnsignedInt, EventSpecKey or ProductType and the string,
 * long or enum fields of the wrapped object. The static factory either builds an instance from a
 * Reader, which unmarshals XML into a new GBRLink, or hands out a builder. A static block records
 * the object and cell IDs of a fresh GBRLink, so their setters can clear the field instead of
 * storing that default. marshal writes the wrapped object back to a Writer.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrlink;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink;
import com.drarirex.pt.e1.base.metadata.types.EventSpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRLink;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRLinkProductTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

/**
 * The Metadata/GBRLink metaobject. This class acts a wrapper around a
 * CastorBuilder-generated class, 
 * {@link com.drarirex.pt.e1.metadata.castorAccess.generated.GBRLink GBRLink}.
 */
public class GBRLinkCbImpl
implements IGBRLink, IMarshaler {

	/**
	 * Factory used to obtain default or wrapped instances of this class.
	 */
	public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory() {
		public IMetaDataObject createMetadataObject(Reader inputReader)
		throws SerializationException {
			// Each call reads the reader's content into a separate wrapper, and a
			// SerializationException from unmarshalling propagates to the caller.
			return new GBRLinkCbImpl(inputReader);
		}
		public Builder createMetadataBuilder() {
			return new GBRLinkBuilderCbImpl();
		}
	};

	/* ************* member fields ****************** */
	
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(
		GBRLinkCbImpl.class.getName());
		
	// The GBRLink object that we're wrapping
	private GBRLink theGBRLink;

	/* ******* static member fields ********** */

	private static long default_ObjectID;
	private static long default_CellID;
	
	static {
		// A throwaway GBRLink supplies the default object and cell IDs that setObjectID and
		// setCellID compare against.
		GBRLink mylink = new GBRLink();
		default_ObjectID = mylink.getObjectID();
		default_CellID = mylink.getCellID();
	}

	/* ************* constructors ****************** */

	public GBRLinkCbImpl() {
		// Starts from an empty generated GBRLink, so any field not set afterwards keeps that
		// object's initial value.
		theGBRLink = new GBRLink();
	}

	public GBRLinkCbImpl(Reader inputReader)
	throws SerializationException {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "GBRLinkCbImpl(Reader) called", null, null, null);
		}
		
		// The wrapped GBRLink is assigned only inside unmarshal; if it throws, construction fails
		// and no wrapper exists.
		unmarshal(inputReader);
	}

	/* ***************** methods ************** */

	public JdeSpecType getSpecType() {
		return JdeSpecType.GBRLINK;
	}

	public String getID() {
		// The ID is derived by TypeUtils from this wrapper rather than read from a single GBRLink
		// field.
		return TypeUtils.getObjectID(this);
	}

	public ProductType getProductType() {
		// Bridges two enums by label: the string form of the generated product type is looked up
		// in ProductType.
		return ProductType.getEnumFromLabel(theGBRLink.getProductType().toString());
	}
	public void setProductType(ProductType productType) {
		if (productType != null) {
			// The reverse bridge relies on ProductType's string form being a value that
			// GBRLinkProductTypeType.fromValue accepts.
			GBRLinkProductTypeType castorType = 
				GBRLinkProductTypeType.fromValue(productType.toString());
			this.theGBRLink.setProductType(castorType);
		} else {
			throw new IllegalArgumentException("product type should not be null");
		}
	}

	public NID getApplicationID() {
		return NID.createNIDNoThrow(theGBRLink.getApplicationID());
	}
	public void setApplicationID(NID applicationID) {
		// Unlike the version and form or section IDs, a null application ID is rejected rather
		// than cleared.
		if (applicationID != null) {
			theGBRLink.setApplicationID(applicationID.toString());
		} else {
			throw new IllegalArgumentException("application ID should not be null");
		}
	}

	public NID getVersionID() {
		return NID.createNIDNoThrow(theGBRLink.getVersionID());
	}
	public void setVersionID(NID versionID) {
		// A null version clears the stored string instead of throwing.
		if (versionID != null) {
			theGBRLink.setVersionID(versionID.toString());
		} else {
			theGBRLink.setVersionID(null);
		}
	}

	public NID getFormOrSectionID() {
		return NID.createNIDNoThrow(theGBRLink.getFormOrSectionID());
	}
	public void setFormOrSectionID(NID formOrSectionID) {
		if (formOrSectionID != null) {
			theGBRLink.setFormOrSectionID(formOrSectionID.toString());
		} else {
			theGBRLink.setFormOrSectionID(null);
		}
	}

	public UnsignedInt getObjectID() {
		return new UnsignedInt(theGBRLink.getObjectID());
	}
	public void setObjectID(UnsignedInt objectID) {
		// Null, or a value equal to the recorded default, calls deleteObjectID instead of storing
		// it; any other value, say 7, is stored as the long 7.
		if (objectID == null || objectID.toLong() == default_ObjectID) {
			theGBRLink.deleteObjectID();
		} else {
			theGBRLink.setObjectID(objectID.toLong());
		}
	}

	public UnsignedInt getEventID() {
		return new UnsignedInt(theGBRLink.getEventID());
	}
	public void setEventID(UnsignedInt eventID) {
		if (eventID != null) {
			theGBRLink.setEventID(eventID.toLong());
		} else {
			throw new IllegalArgumentException("event ID should not be null");
		}
	}

	public UnsignedInt getCellID() {
		return new UnsignedInt(theGBRLink.getCellID());
	}
	public void setCellID(UnsignedInt cellID) {
		// Same rule as setObjectID, compared against the recorded default cell ID.
		if (cellID == null || cellID.toLong() == default_CellID) {
			theGBRLink.deleteCellID();
		} else {
			theGBRLink.setCellID(cellID.toLong());
		}
	}

	public EventSpecKey getEventSpecKey() {
		// The stored string is wrapped in a new EventSpecKey on every call.
		return new EventSpecKey(theGBRLink.getEventSpecKey());
	}
	public void setEventSpecKey(EventSpecKey eventSpecKey) {
		if (eventSpecKey != null) {
			theGBRLink.setEventSpecKey(eventSpecKey.toString());
		} else {
			throw new IllegalArgumentException("event specification key should not be null");
		}
	}
	
	/* ****** Marshalling methods ****** */
	
	public void marshal(Writer outputWriter)
	throws SerializationException {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "Entering marshal", null, null, null);
		}
		// A marshaller obtained for the given writer serialises the wrapped GBRLink.
		MarshallingUtility.marshalObject(theGBRLink, MarshallingUtility.getMarshaller(outputWriter));
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "Existing marshal", null, null, null);
		}
	}

	private void unmarshal(Reader inputReader)
	throws SerializationException {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "Entering unmarshal", null, null, null);
		}
		// Replaces the wrapped object with the parsed one; the cast expects unmarshalObject to
		// return an instance of the requested GBRLink class.
		this.theGBRLink = (GBRLink)MarshallingUtility.unmarshalObject(inputReader, GBRLink.class);
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "Existing unmarshal", null, null, null);
		}
	}

	/* ************** diagnostic support ************* */
	
	public String toString() {
		// The reflection-based output is labelled with the interface name rather than this class
		// name.
		return ReflectionBasedToStringHelper.toString("IGBRLink", this);
	}
	
}
