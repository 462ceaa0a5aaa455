package com.brivoza.database.impl.config;

import com.brivoza.database.base.JDBException;

/**
 * Is told when the value of a connection property changes.
 */
public interface JDBPropertyChangeListener
{
   /**
    * Called after the value is stored and outside the property's lock. An exception reaches the
    * caller of set.
    */
   public void propertyChanged(JDBPropertyChangeEvent event) throws JDBException;
}
