package com.drarirex.pt.e1.metadata.serializer;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.exception.SerializerNotFoundException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.Directors;
import com.drarirex.pt.e1.base.metadata.factory.Serializer;
import com.drarirex.pt.e1.base.metadata.factory.SerializerFactory;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

import java.io.Reader;
import java.io.Writer;

/**
 * The serializer of the C structure form: spec XML is read through its Castor form and copied by
 * the spec type's director into a C structure laid out in the current thread's buffer
 * (ByteBufferDispenser); C structures are written back as spec XML the same way round.
 */
public class ByteBufferSerializer implements Serializer {
    private final ByteBufferSpecTypeFactory byteBufferFactory = new ByteBufferSpecTypeFactory();

    public ByteBufferSerializer() {
    }

    public ByteBufferAccess getBuffAccess() {
        return ByteBufferDispenser.getInstance();
    }

    public ByteBufferSpecTypeFactory getByteBufferFactory() {
        return byteBufferFactory;
    }

    public void getXMLFromInstance(final Writer writer, final IMetaDataObject instance) throws SerializationException {
        // Writing goes straight to the XML serializer with the instance as given.
        xmlSerializer().getXMLFromInstance(writer, instance);
    }

    public IMetaDataObject getInstanceFromXML(final Reader reader, final JdeSpecType specType) throws SerializationException {
        // The XML is parsed into the Castor form first. The director then copies that form into
        // the C structure.
        final IMetaDataObject castorForm = xmlSerializer().getInstanceFromXML(reader, specType);
        try {
            // The builder lays the structure out in the current thread's buffer from the
            // dispenser.
            final Builder builder = byteBufferFactory.createMetadataBuilder(getBuffAccess(), specType);
            Directors.getDirector(specType).construct(builder, castorForm);
            return builder.getMetadataObject();
        } catch (IllegalArgumentException e) {
            throw new SerializationException(SerializationException.ErrorCode.UNSUPPORTED_SPEC_TYPE, e);
        }
    }

    private static Serializer xmlSerializer() throws SerializationException {
        try {
            // Looked up on every call. A missing XML serializer is reported as
            // INSTANTIATION_EXCEPTION.
            return SerializerFactory.getXMLSerializer();
        } catch (SerializerNotFoundException e) {
            throw new SerializationException(SerializationException.ErrorCode.INSTANTIATION_EXCEPTION, e);
        }
    }
}
