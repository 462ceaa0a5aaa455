package com.drarirex.pt.e1.base.metadata.factory;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

import java.io.Reader;
import java.io.Writer;

/**
 * Converts spec objects between spec XML and one back-end form.
 */
public interface Serializer
{
   /**
    * Writes a spec object, of any form, as spec XML.
    */
   public void getXMLFromInstance(Writer writer, IMetaDataObject instance) throws SerializationException;

   /**
    * Reads spec XML of the given type into a spec object of this serializer's form.
    */
   public IMetaDataObject getInstanceFromXML(Reader reader, JdeSpecType specType) throws SerializationException;
}
