/*
 * Presents a fixed-layout byte-buffer record as an IGBRLink, holding a length, form number,
 * product type, application, version and form IDs, object, event and cell IDs and an event
 * specification key. Each value lives in a SpecField wrapper built over the shared spec buffer in
 * setupStructureAttributes, and every getter and setter reads or writes through those wrappers
 * rather than keeping Java copies. Objects come from the static factory in one of two ways. One
 * path wraps an existing buffer as it is. The other goes through the access constructor, which
 * gets a freshly sized buffer and then clears it, maps the fields and seeds starting values, in
 * that order.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrlink;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink;
import com.drarirex.pt.e1.base.metadata.types.EventSpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLVARLEN;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * <code>GBRLinkBbImpl</code> implementation of {@link com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink}
 * using ByteBuffer.
 */
public class GBRLinkBbImpl extends MDObjBbImpl implements IGBRLink {

    /**
     * Factory object defining how GBRLink objects are created.
     */
    public final static IByteBufferSpecTypeFactory myFactory = new IByteBufferSpecTypeFactory() {

        @Override
        public IMetaDataObject createMetadataObject(ByteBuffer data) {
            // Wraps an already filled buffer without clearing or reinitialising it, so the values
            // already in it are kept.
            return new GBRLinkBbImpl(data);
        }

        @Override
        public Builder createMetadataBuilder(ByteBufferAccess dataAccess) {
            return new GBRLinkBuilderBbImpl(dataAccess);
        }

    };

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRLinkBbImpl.class.getName());

    /**
     * Record length field; initBuffer seeds it with the buffer's limit.
     */
    private SpecFieldLVARLEN lVarLen = null;

    private SpecFieldUInt idFormNum = null;

    private SpecFieldUShort nProductType = null;

    private SpecFieldNID szApplication = null;

    private SpecFieldNID szVersion = null;

    private SpecFieldNID szForm = null;

    private SpecFieldUInt idObject = null;

    private SpecFieldUInt idEvent = null;

    private SpecFieldUInt idCell = null;

    private SpecFieldString szEventSpecKey = null;

    /**
     * Constructs GBRLinkBbImpl for existing byte buffer.
     * 
     * @param data
     *            byte buffer.
     */
    public GBRLinkBbImpl(ByteBuffer data) {
        super(data);
        // Field wrappers can only be built once super has stored the buffer, since
        // setupStructureAttributes fetches it through getSpecData.
        setupStructureAttributes();
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new GBRLinkBbImpl(ByteBuffer data) is called", null, null, null);
        }

    }

    /**
     * Constructs GBRLinkBbImpl for existing byte buffer access.
     * 
     * @param dataAccess
     *            byte buffer access.
     */
    public GBRLinkBbImpl(ByteBufferAccess dataAccess) {
        // The buffer is requested at the size calcNeededBufferSize reports for this class, before
        // any field wrapper exists.
        super(dataAccess.getByteBuffer(calcNeededBufferSize()));
        // The order clear, map, init is required: initBuffer dereferences the field wrappers,
        // which stay null until setupStructureAttributes has run.
        clearBuffer();
        setupStructureAttributes();
        initBuffer();
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new GBRLinkBbImpl(ByteBufferAccess dataAccess) is called", null, null, null);

        }
    }

    /**
     * Seeds the length with the buffer limit and zeroes the form number and cell ID; every other
     * field keeps whatever clearBuffer left. Calling it before setupStructureAttributes throws
     * NullPointerException.
     */
    public void initBuffer() {
        // Initialize this structure with some reasonable starting
        // values so it is properly constructed.
        lVarLen.setValue(getSpecData().limit());
        idFormNum.setValue(0L);
        idCell.setValue(0L);
    }

    @Override
    protected void setupStructureAttributes() {
        // Wrappers are created one after another on the same buffer in this fixed order, matching
        // the field declarations, so keep the two in step when adding or moving a field.
        ByteBuffer byteBuf = getSpecData();
        lVarLen = new SpecFieldLVARLEN(byteBuf);
        idFormNum = new SpecFieldUInt(byteBuf);
        nProductType = new SpecFieldUShort(byteBuf);
        szApplication = new SpecFieldNID(byteBuf);
        szVersion = new SpecFieldNID(byteBuf);
        szForm = new SpecFieldNID(byteBuf);
        idObject = new SpecFieldUInt(byteBuf);
        idEvent = new SpecFieldUInt(byteBuf);
        idCell = new SpecFieldUInt(byteBuf);
        szEventSpecKey = new SpecFieldString(36, byteBuf);
    }

    @Override
    protected Object getFieldValue(Field fld) throws IllegalAccessException {
        return fld.get(this);
    }

    /**
     * Calculate the needed buffer size for this object.
     * 
     * @return - the maximum buffer size required for this Metadata object.
     */
    public static int calcNeededBufferSize() {
        // Size is measured by the base class from this class alone, so it never depends on any
        // buffer contents.
        return MDObjBbImpl.getNeededBufferSize(GBRLinkBbImpl.class);
    }

    public static int getUnknownFieldSize(Field fld) {

        try {
            // Only szEventSpecKey has a size here, a fixed 74 bytes. Any other field raises
            // AssertionError. If szEventSpecKey cannot be found, the error is logged as severe and
            // then rethrown, so renaming that field breaks sizing.
            Field zzField = GBRLinkBbImpl.class.getDeclaredField("szEventSpecKey");
            if (fld.equals(zzField)) {
                return 74;
            } else {
                throw new AssertionError(fld.getName() + "attribute needs to be supported by getUnknownFieldSize().");
            }
        } catch (NoSuchFieldException nsfe) {
            AssertionError ae = new AssertionError(
                    "Could not find known attribute name! Name of attribute could have changed.");
            sE1Logger.severe(25, null, null, null, ae);
            throw ae;
        }

    }

    @Override
    public ProductType getProductType() {

        // The stored unsigned short is cast to short for the lookup; a number with no matching
        // ProductType raises IllegalArgumentException instead of returning null.
        ProductType returnObj = ProductType.getEnumFromNum((short) nProductType.getValue());

        if (null == returnObj) {
            throw new IllegalArgumentException("Invalid product type found : " + nProductType.getValue());
        }

        return returnObj;
    }

    @Override
    public void setProductType(ProductType productType) {

        // Null is rejected here, whereas setObjectID and setCellID store 0 for null, and
        // setVersionID and setFormOrSectionID hand null straight to the NID field.
        if (productType != null) {
            nProductType.setValue(productType.toInt());
        } else {
            throw new IllegalArgumentException("product type should not be null");
        }
    }

    @Override
    public NID getApplicationID() {

        return szApplication.getNID();
    }

    @Override
    public void setApplicationID(NID applicationID) {

        if (applicationID != null) {
            szApplication.setNID(applicationID);
        } else {
            throw new IllegalArgumentException("application ID should not be null");
        }
    }

    @Override
    public NID getVersionID() {

        return szVersion.getNID();
    }

    @Override
    public void setVersionID(NID versionID) {

        szVersion.setNID(versionID);
    }

    @Override
    public NID getFormOrSectionID() {

        return szForm.getNID();
    }

    @Override
    public void setFormOrSectionID(NID formOrSectionID) {

        szForm.setNID(formOrSectionID);
    }

    @Override
    public UnsignedInt getObjectID() {

        // Each call wraps the current buffer value in a new UnsignedInt, so the returned object
        // does not follow later writes.
        return new UnsignedInt(idObject.getValue());
    }

    @Override
    public void setObjectID(UnsignedInt objectID) {

        if (objectID != null) {
            idObject.setValue(objectID.toLong());
        } else {
            // Null stores 0 instead of failing, unlike setEventID.
            idObject.setValue(0l);
        }
    }

    @Override
    public UnsignedInt getEventID() {

        return new UnsignedInt(idEvent.getValue());
    }

    @Override
    public void setEventID(UnsignedInt eventID) {

        if (eventID != null) {
            idEvent.setValue(eventID.toLong());
        } else {
            throw new IllegalArgumentException("event ID should not be null");
        }
    }

    @Override
    public UnsignedInt getCellID() {

        return new UnsignedInt(idCell.getValue());
    }

    @Override
    public void setCellID(UnsignedInt cellID) {

        if (cellID != null) {
            idCell.setValue(cellID.toLong());
        } else {
            idCell.setValue(0l);
        }
    }

    @Override
    public EventSpecKey getEventSpecKey() {

        // The key is rebuilt from the field's string form on every call.
        return new EventSpecKey(szEventSpecKey.toString());
    }

    @Override
    public void setEventSpecKey(EventSpecKey eventSpecKey) {

        if (eventSpecKey != null) {
            szEventSpecKey.setString(eventSpecKey.toString());
        } else {
            throw new IllegalArgumentException("event specification key should not be null");
        }
    }

    @Override
    public JdeSpecType getSpecType() {

        return JdeSpecType.GBRLINK;
    }

    /**
     * Return Object ID of this metadata object.
     * 
     * @return - String that identifies this object.
     */
    @Override
    public String getID() {
        return TypeUtils.getObjectID(this);
    }

}
