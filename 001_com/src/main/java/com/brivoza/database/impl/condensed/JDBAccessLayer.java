/*
 * Each layer receives these calls from the layer above. JDBAccessLayerDelegate forwards every one
 * unchanged, so a layer overrides only the calls it alters, while JDBReadOnlyAccess refuses
 * insert, update and delete.
 */
package com.brivoza.database.impl.condensed;

import com.brivoza.base.util.ChainLink;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBIndexMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBTransaction;
import com.brivoza.system.security.SecurityToken;

/**
 * The calls, each taking a parameters object, that a layer of a condensed or physical access chain
 * passes to the layer below it.
 */
public interface JDBAccessLayer extends ChainLink
{
   public void close() throws JDBException;

   public long count(JDBSelectParameters parameters) throws JDBException;

   public long delete(JDBDeleteParameters parameters) throws JDBException;

   public long insert(JDBInsertParameters parameters) throws JDBException;

   public JDBResultSet select(JDBSelectParameters parameters) throws JDBException;

   public long update(JDBUpdateParameters parameters) throws JDBException;

   public JDBTransaction getTransaction() throws JDBException;

   public JDBIndexMap getIndexInfo(JDBDatabaseObject databaseObject) throws JDBException;

   /**
    * Forwarded as its own call, so a layer that overrides one getIndexInfo form does not change
    * the other.
    */
   public JDBIndexMap getIndexInfo(JDBDatabaseObject databaseObject, boolean unique) throws JDBException;

   public boolean doesTableExist(JDBDatabaseObject databaseObject) throws JDBException;

   /**
    * JDBReadOnlyAccess throws NO_TOKEN_AVAILABLE here instead of returning a token.
    */
   public SecurityToken getToken() throws JDBException;
}
