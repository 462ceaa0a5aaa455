package com.drarirex.pt.e1.metadata.cstructAccess;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.nio.ByteBuffer;

/**
 * Makes the C structure (ByteBuffer) form of one spec type: wraps a structure already in a buffer,
 * or gives a builder that lays a new one out in the buffer of a ByteBufferAccess.
 */
public interface IByteBufferSpecTypeFactory {
  /**
   * Reads a structure already at the buffer's position.
   */
  IMetaDataObject createMetadataObject(ByteBuffer data);

  /**
   * The returned builder lays new structures out in the buffer held by dataAccess.
   */
  Builder createMetadataBuilder(ByteBufferAccess dataAccess);
}
