package com.drarirex.pt.e1.base.metadata.dataAccess;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

/**
 * Reads and writes the specs of one type in a repository. A key selects the specs whose key
 * fields equal the fields the key sets; fields left unset select any value.
 */
public interface JDESpecAccess
{
   public JdeSpecType getSpecType();

   /**
    * @return the first spec the key selects, or null when there is none.
    */
   public JDESpecData selectSingle(JDESpecKey key) throws JDESpecException;

   /**
    * Close the result set when done reading from it.
    */
   public JDESpecResultSet select(JDESpecKey key) throws JDESpecException;

   public long count(JDESpecKey key) throws JDESpecException;

   /**
    * Selects by the first numberOfKeys fields of the key only (see JDESpecKey.getLeadingKey).
    */
   public default JDESpecData selectSingle(JDESpecKey key, int numberOfKeys) throws JDESpecException
   {
      // getLeadingKey returns a copy, so the caller's key keeps all its fields. E.g. numberOfKeys
      // 2 selects by the index's first two fields only.
      return selectSingle(key.getLeadingKey(numberOfKeys));
   }

   public default JDESpecResultSet select(JDESpecKey key, int numberOfKeys) throws JDESpecException
   {
      return select(key.getLeadingKey(numberOfKeys));
   }

   public default long count(JDESpecKey key, int numberOfKeys) throws JDESpecException
   {
      return count(key.getLeadingKey(numberOfKeys));
   }

   /**
    * Adds a spec, or replaces the spec of the same key.
    */
   public void insert(IMetaDataObject spec) throws JDESpecException;
}
