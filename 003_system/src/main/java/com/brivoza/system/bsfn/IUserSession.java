/*
 * Declares the per-user session contract: the user's environment, role and name, the security
 * token, two database access handles, preferences, lookup services, a group of untyped maps, the
 * AIS token and session id, a concurrent AIS call counter, and an orchestration manager.
 * ThreadLocalUserSession stores implementations per thread, and orchestration requests receive one
 * as a parameter.
 */
package com.brivoza.system.bsfn;

import com.brivoza.base.resource.UserPreference;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.company.ICompanyLookup;
import com.brivoza.database.services.currency.ICurrencyLookup;
import com.brivoza.database.services.datadictionary.IDataDictionaryLookup;
import com.brivoza.database.services.ledgertype.ILedgerTypeLookup;
import com.brivoza.database.services.udc.IUDCLookup;
import com.brivoza.system.orchestrator.IOrchestrationManager;
import com.brivoza.system.security.SecurityToken;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Interface for user session data
 */
public interface IUserSession {

   /* Accessor functions for user and environment */
    public String getUserEnvironment();
    public String getUserRole();
    public String getUserName();
    public SecurityToken getSecurityToken();
    public JDBDatabaseAccess getUserDBAccess();
    public JDBDatabaseAccess getSpecDBAccess();
    public UserPreference getUserPreference();

    /* Accessor functions for lookup objects */
    public ICompanyLookup getCompanyLookup() throws JDBException;
    public ICurrencyLookup getCurrencyLookup() throws JDBException;
    public IDataDictionaryLookup getDataDictionaryLookup() throws JDBException;
    public ILedgerTypeLookup getLedgerTypeLookup() throws JDBException;
    public IUDCLookup getUDCLookup() throws JDBException;

    /* Accessor functions for mapped objects */
    public HashMap getLedgerTypeInfoMap();
    public HashMap getCurrencyInfoMap();
    public HashMap getCompanyInfoMap();
    public HashMap getIERModuleMap();
    public HashMap getBSFNBLCSpecMap();
    public HashMap getERSpecExistMap();
    public HashMap getBSFNSpecExistMap();
    /**
     * Unlike the other maps, the row security entries are returned as a concurrent map type.
     */
    public ConcurrentHashMap getRowSecurityEntries();
    
    /* Access tokens from AIS based on user */
    public void setAisToken(String aisToken);
    public String getAisToken();
    
    public void setAisJSessionId(String aisJSessionId);
    public String getAisJSessionId();
    
    /**
     * The interface sets no bounds on this count; any limit is left to the implementation.
     */
    public void addToConcurrentAISCallCount();
    public void removeFromConcurrentAISCallCount();
    public void resetConcurrentAISCallCount();
    public int getConcurrentAISCallCount();
    
    public void setOrchestrationManager(IOrchestrationManager orchestrationMgr);
    public IOrchestrationManager getOrchestrationManager();
}
