/*
 * Maps each spec type that has a C structure form to the factory for that form. Through that
 * factory it hands out either a wrapper over a C structure already in a buffer or a builder that
 * lays a new one out through a ByteBufferAccess. ByteBufferSerializer calls createMetadataBuilder
 * with the current thread's buffer. It turns the IllegalArgumentException raised for an unmapped
 * type into an UNSUPPORTED_SPEC_TYPE SerializationException.
 */
package com.drarirex.pt.e1.metadata.serializer;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.bsfn.BSFNBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.bsvw.BSVWBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.dstemplate.DSTemplateBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.dstemplate.POTEXTBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.gbrlink.GBRLinkBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.tble.DDCLMNBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.tble.DDKEYDBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.tble.DDKEYHBbImpl;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * The C structure (ByteBuffer) form of each spec type that has one.
 */
public class ByteBufferSpecTypeFactory {
    /**
     * Shared by all instances and filled only by the static initializer below, so it holds exactly
     * the eight spec types listed there and is only read after class loading.
     */
    private static final Map<JdeSpecType, IByteBufferSpecTypeFactory> FACTORIES = new HashMap<JdeSpecType, IByteBufferSpecTypeFactory>();

    static {
        FACTORIES.put(JdeSpecType.BUSFUNC, BSFNBbImpl.MY_FACTORY);
        FACTORIES.put(JdeSpecType.BUSVIEW, BSVWBbImpl.myFactory);
        FACTORIES.put(JdeSpecType.DSTMPL, DSTemplateBbImpl.myFactory);
        FACTORIES.put(JdeSpecType.GBRLINK, GBRLinkBbImpl.myFactory);
        FACTORIES.put(JdeSpecType.POTEXT, POTEXTBbImpl.MY_FACTORY);
        FACTORIES.put(JdeSpecType.DDCLMN, DDCLMNBbImpl.MY_FACTORY);
        FACTORIES.put(JdeSpecType.DDKEYD, DDKEYDBbImpl.MY_FACTORY);
        FACTORIES.put(JdeSpecType.DDKEYH, DDKEYHBbImpl.MY_FACTORY);
    }

    /**
     * @throws IllegalArgumentException if the spec type has no C structure form.
     */
    public IByteBufferSpecTypeFactory getSpecTypeFactory(final JdeSpecType specType) {
        // A null spec type gives null here, as does any type not put in the map, and either one
        // leads to the exception below.
        final IByteBufferSpecTypeFactory factory = FACTORIES.get(specType);
        if (null == factory) {
            throw new IllegalArgumentException("No C structure form for spec type " + specType);
        }
        return factory;
    }

    /**
     * @return a wrapper over the C structure of the given type that starts at the buffer's
     *         position.
     */
    public IMetaDataObject createMetaDataObj(final ByteBuffer data, final JdeSpecType specType) {
        // The buffer is passed on as it stands and the structure is read from its current
        // position, so the caller positions it before this call.
        return getSpecTypeFactory(specType).createMetadataObject(data);
    }

    public Builder createMetadataBuilder(final ByteBufferAccess dataAccess, final JdeSpecType specType) {
        // The builder gets the access object rather than a buffer, and that object offers the
        // buffer either as it stands or sized to a byte count with its content kept.
        return getSpecTypeFactory(specType).createMetadataBuilder(dataAccess);
    }
}
