package com.drarirex.pt.e1.metadata.castorAccess;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;

import java.io.Writer;

/**
 * A top level spec object that can write itself as spec XML.
 */
public interface IMarshaler
{
	/**
	 * Writes this object as spec XML to writer. Failures are reported as SerializationException.
	 */
	public void marshal(Writer writer) throws SerializationException;
}
