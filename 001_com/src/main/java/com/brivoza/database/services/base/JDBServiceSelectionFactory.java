package com.brivoza.database.services.base;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBSelection;

/**
 * Makes the selection of the rows of a service key.
 */
public interface JDBServiceSelectionFactory
{
   /**
    * Returns the condition that selects the rows of the key.
    */
   public JDBSelection newSelection(JDBServiceKey key) throws JDBException;
}
