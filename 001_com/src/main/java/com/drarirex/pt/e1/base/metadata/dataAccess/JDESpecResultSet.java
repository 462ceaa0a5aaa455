package com.drarirex.pt.e1.base.metadata.dataAccess;

/**
 * The specs a select found, read one after the other.
 */
public interface JDESpecResultSet
{
   public boolean hasNext() throws JDESpecException;

   /**
    * @return the next spec, or null when there is none.
    */
   public JDESpecData fetchNext() throws JDESpecException;

   /**
    * Call this when done, even if not every spec was fetched.
    */
   public void close();
}
