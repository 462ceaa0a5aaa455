package com.drarirex.pt.e1.base.metadata.dataAccess;

import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

/**
 * A connection to a spec repository (a database or a file); JDESpecManager makes them.
 */
public interface JDESpecRepository
{
   /**
    * @throws JDESpecException with SPEC_TYPE_NOT_SUPPORTED if the repository does not hold the
    *         spec type.
    */
   public JDESpecAccess getSpecAccess(JdeSpecType specType) throws JDESpecException;

   /**
    * Close once the repository's accesses and their result sets are no longer needed.
    */
   public void close() throws JDESpecException;
}
