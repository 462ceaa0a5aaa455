/*
 * Stores, loads and deletes serialized spec objects through lazily created table helpers, and can
 * build missing or unreadable specs on demand with a generator loaded by reflection. Reads pass
 * through getSpecInternal or getSpecByUserAndLanguageInternal, which look up the stored PObject
 * under a per-spec lock and fall back to callWebJiti when the flag read at construction allows it.
 * callWebJiti writes each generated PObject back through putSpec and replaces its cross-reference
 * rows. Writes and deletes keep the spec table and the cross-reference table in step, and table
 * specs also clear their composite-table copy. Spec keys and lookup sequences are borrowed from
 * static pools shared by all instances and handed back in finally blocks.
 */
package com.brivoza.database.services.spec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.BusViewInfo;
import com.brivoza.base.spec.CrossReference;
import com.brivoza.base.spec.DBRef;
import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.GeneratedSpecCollection;
import com.brivoza.base.spec.ISerializedSpecReader;
import com.brivoza.base.spec.PObject;
import com.brivoza.base.spec.SpecDependency;
import com.brivoza.base.spec.SpecException;
import com.brivoza.base.spec.SpecGenerator;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.base.util.ObjectDispenser;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBLookupSequence;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.serviceobj.F989998;
import com.brivoza.system.security.Session;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.WeakHashMap;

/**
 * Instance state holds the table helpers, each built on first use and then reused. Per-spec
 * locking is static and shared across instances through SpecMapLock.
 */
public class SerializedSpecMap implements SpecMap,ISerializedSpecReader {

	private static E1Logger sE1Logger = JdeLog.getE1Logger(SerializedSpecMap.class);
	/**
	 * Static pool of reusable SerializedSpecKey objects shared by all instances. Every getObject
	 * must be paired with releaseObject, and a key's user, language and reference must be set
	 * again after each borrow.
	 */
	static ObjectDispenser specKeyDispenser;
	private String language =   null;
	private String user     =   null;
	private JDBDatabaseAccess databaseAccess  =   null;
	private JDBServiceCache serviceCache      =   null;
	private Session session                   =   null;
	private SerializedSpecTable serializedSpecTable            =   null;
	private SerializedSpecView serializedSpecView              =   null;
	private SpecUserAndLanguageTable specUserAndLanguageTable  =   null;
	private CrossRefTable crossRefTable                        =   null;
	/**
	 * Read once in the constructor from SpecGenOnDemandFlag for the session. It decides whether
	 * missing or undeserializable specs are regenerated and whether the blank-language fallback
	 * lookup runs.
	 */
	private boolean specGenerateOnDemand;
	private SpecGenerator mWebJiti;
	/**
	 * Passed to the spec table on put and delete and copied into lookup keys. callWebJiti sets it
	 * to false before generating, and it stays false on this instance afterwards.
	 */
	private boolean mPersonalSpecs;
	private static ObjectDispenser lookupSequenceDispenser;

	private static final String FACTORY_CLASS_NAME  = "com.brivoza.runtime.generator.webjiti.WebJITIFactoryImpl";
	private static final String FACTORY_METHOD_NAME = "getWebJITIFactoryImpl";
	private static IWebJITIFactory sWebJitiFactory;

	/**
	 * Loads the factory class by name and calls its static no-argument method, caching the result
	 * in a static field under the class lock. When loading fails it logs and returns null, and
	 * because the field stays null the next call tries again.
	 */
	private static synchronized IWebJITIFactory getWebJitiFactory() {
		if (sWebJitiFactory != null) {
			return sWebJitiFactory;
		}
		try {
			Class factoryClass = Class.forName(FACTORY_CLASS_NAME);
			java.lang.reflect.Method factoryMethod = factoryClass.getMethod(FACTORY_METHOD_NAME, null);
			sWebJitiFactory = (IWebJITIFactory) factoryMethod.invoke(null, null);
		} catch (ClassNotFoundException ce) {
			sE1Logger.severe(23, "Could not load " + FACTORY_CLASS_NAME, "Please ensure that Generator Jar is available in the class path.", null, ce);
		} catch (Exception e) {
			sE1Logger.severe(23, "Could not invoke " + FACTORY_CLASS_NAME + "." + FACTORY_METHOD_NAME + "()", null, null, e);
		}
		return sWebJitiFactory;
	}

	/**
	 * Holds one generator per map instance, built for this map's session. Any Throwable from
	 * building it is wrapped as WEBJITI_INITIALIZATION_ERROR, and that includes the
	 * NullPointerException raised when the factory could not be loaded.
	 */
	private synchronized SpecGenerator getWebJiti() throws JDBException {
		if (mWebJiti != null) {
			return mWebJiti;
		}
		try {
			IWebJITIFactory factory = getWebJitiFactory();
			mWebJiti = factory.getWebJITIInstance(session);
			return mWebJiti;
		} catch (Throwable t) {
			throw new JDBException(JDBErrorCode.WEBJITI_INITIALIZATION_ERROR, t, t.getMessage());
		}
	}

	boolean doReadPersonalSpecs() {
		return mPersonalSpecs;
	}

	static {
		// Both pools are created from prototype objects and are shared by every SerializedSpecMap
		// in the process.
		sE1Logger = JdeLog.getE1Logger(SerializedSpecMap.class);
		specKeyDispenser = new ObjectDispenser(new SerializedSpecKey(), 5);
		lookupSequenceDispenser = new ObjectDispenser(new JDBLookupSequence(), 5);
	}

    /**
     * With user and language left null, getSpecInternal looks specs up under user "DEFAULT" and
     * language "".
     */
    public SerializedSpecMap(Session session, JDBDatabaseAccess databaseAccess, JDBServiceCache serviceCache) throws JDBException
    {
       this(session, databaseAccess, serviceCache, null, null, false);
    }

    public SerializedSpecMap(Session session, JDBDatabaseAccess databaseAccess, JDBServiceCache serviceCache, String user, String language)
        throws JDBException
    {
    	 this(session, databaseAccess, serviceCache, user, language, false);
	}

    /**
     * session and databaseAccess must be non-null or a NullPointerException is thrown.
     * serviceCache, user and language may be null.
     */
    public SerializedSpecMap(Session session, JDBDatabaseAccess databaseAccess, JDBServiceCache serviceCache, String user, String language, boolean personalSpecs)
        throws JDBException
    {
        mPersonalSpecs    =    false;
    	if(session == null )
            throw new NullPointerException("session");
        if(databaseAccess == null)
        {
            throw new NullPointerException("databaseAccess");
        } else
        {
            this.databaseAccess  =    databaseAccess;
            this.session         =    session;
            this.serviceCache    =    serviceCache;
        	this.user            =    user;
        	this.language        =    language;
        	mPersonalSpecs		 =    personalSpecs;
            specGenerateOnDemand =    SpecGenOnDemandFlag.getFlag(session);
            return;
        }
    }

	/**
	 * The controller may refuse access with SpecMapTransientException. The cause chain is walked
	 * and the first JDBException found is rethrown unchanged. If none is found, the refusal
	 * becomes SPEC_NOT_FOUND.
	 */
	private void checkSpecAccess() throws JDBException
	{
		SpecMapControler specController = SpecMapControler.getSingleton();
		try
		{
			specController.allowSpecAccess(session);
		}
		catch(SpecMapTransientException smte)
		{
			Throwable th = smte.getCause();
			while(th != null)
			{
				if(th instanceof JDBException)
					throw (JDBException)th;
				th = th.getCause();
			}
			JDBException jdbe = new JDBException(JDBErrorCode.SPEC_NOT_FOUND, smte);
			throw jdbe;
		}
	}

    /**
     * Generates only the requested spec, but the generator may return more specs than that. Every
     * PObject it returns is stored, its cross-references are replaced, and the PObject for
     * mainSpecRef is returned.
     */
    private PObject callWebJiti(SpecReference mainSpecRef, String language, boolean throwWebJitiErrors) throws JDBException {
    	// MANIFEST specs are never generated. Returning null here makes callers treat the spec as
    	// not found.
    	if (mainSpecRef.getType() == SpecType.MANIFEST) {
            sE1Logger.debug(23, "Generate on demand not supported for " + mainSpecRef, null, null, null);
            return null;
    	}
    	mPersonalSpecs = false;
        List specsToBeGenerated = new LinkedList();
        specsToBeGenerated.add(mainSpecRef);
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(23, "Starting spec generate on demand: " + mainSpecRef, null, null, null);
        }

        // This map is passed as the reader for the generator to use.
        GeneratedSpecCollection specCollection = getWebJiti().generate(specsToBeGenerated, language, false, this);
        Map specMap = specCollection.getGeneratedSpecObjMap();
        for (Iterator itr = specMap.entrySet().iterator(); itr.hasNext();) {
            Map.Entry entry = (Map.Entry) itr.next();
            SpecReference key = (SpecReference)entry.getKey();
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(23, "Generated spec on demand: " + key, null, null, null);
            }
            Object specObj = entry.getValue();
            if (specObj instanceof PObject) {
                try {
                    // delete=true removes the old rows and cross-references for this key before
                    // the new spec is written. A failure aborts the rest of the loop and is
                    // rethrown.
                    putSpec(key, (PObject)specObj, true, true);
                } catch(JDBException e) {
                	StringBuffer ExceptionMessage = new StringBuffer("JDBException in SerializedSpecMap:callWebJiti for ");
                                ExceptionMessage.append(key);
		    			ExceptionMessage.append(" under main object ");
                                ExceptionMessage.append(mainSpecRef);
                                sE1Logger.severe(23,ExceptionMessage.toString(), null, null, null);
		    			throw new JDBException(e);
		    		}
		    } else {
                	// this shouldn't happen, if it does, log an error
		    		StringBuffer ExceptionMessage = new StringBuffer("SerializedSpecMap.callWebJiti(): WebJiti passed a bad Object- ");
		    			// A non-PObject value is logged and skipped, so it is neither stored nor
		    			// returned.
		    			ExceptionMessage.append(specObj != null ? specObj.getClass() : null);
		    			ExceptionMessage.append(" associated with SpecReference ");
		    			ExceptionMessage.append(key);
		    			sE1Logger.severe(23,ExceptionMessage.toString(), null, null, null);
		    	}
        }

        Vector crossRefs = specCollection.getCrossReferences();
        if (crossRefs != null && !crossRefs.isEmpty()) {
	    	// The deleteSpec before the putSpec loop means each listed spec ends up with exactly
	    	// the references the generator reported.
	    	if (crossRefTable == null) {
		        	crossRefTable = new CrossRefTable(databaseAccess, null);
	    	}
	    	SpecReference mainSpecRefObject = null;
	    	Vector references                = null;
			for (int i = 0; i < crossRefs.size(); i++) {
				CrossReference crossReference = (CrossReference)crossRefs.get(i);
				if (crossReference != null) {
					mainSpecRefObject = crossReference.getSpec();
        		// delete any existing cross reference entries for the given spec, they are about to be replaced.
    				crossRefTable.deleteSpec(mainSpecRefObject);
    				references = crossReference.getReferencedSpecs();
    				for (int j = 0; j < references.size(); j++) {
    					crossRefTable.putSpec(mainSpecRefObject, (SpecReference)references.get(j), true);
    				}
				}
			}
		}

        PObject spec = null;
        // If the generated map has no PObject for the main reference, the result is null, or a
        // WEBJITI_ERROR carrying that reference and value when throwWebJitiErrors is set.
        Object  possiblesSpec = specMap.get(mainSpecRef);
        if (possiblesSpec instanceof PObject) {
        	spec = (PObject)possiblesSpec;
        } else if (throwWebJitiErrors){
        	throw new JDBException(JDBErrorCode.WEBJITI_ERROR, mainSpecRef, possiblesSpec);
        }
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(23, "Ending spec generation on demand: " + spec, null, null, null);
        }
        return spec;
    }

	/**
	 * Deletes the spec together with every spec that SpecDependency reports as depending on it.
	 * For an APPLICATION, matching applications and their ER specs are deleted as well.
	 */
	public void deleteSpec(SpecReference specRef) throws JDBException
	{
		if(sE1Logger.isDebug())
		{
		    sE1Logger.debug(23, "Getting delete dependecies for: "+specRef,
		    		        null,
			                null,
			                null);
		}
		SpecDependency specDependency = new SpecDependency();
		List specRefList = new ArrayList(1);
		specRefList.add(specRef);
		List specRefDepList = null;
		specRefDepList = specDependency.getDeleteDependency(specRefList);

		// Delete the associated Er for the Application
		if(specRef.getType() == SpecType.APPLICATION) {
			// Gives two entries per matching application, the application and then its ER spec.
			ArrayList appCrossRefList = getReusableSubformDependency(specRef);
			specRefDepList.addAll(appCrossRefList);
		}

		//Safety Check
		if(!specRefDepList.contains(specRef))
			specRefDepList.add(0, specRef);

		// Specs are deleted in list order. The requested spec was inserted at index 0 if the
		// dependency list lacked it, so it is always deleted.
		for(Iterator it = specRefDepList.iterator(); it.hasNext(); )
		{
			SpecReference tempSpecRef = (SpecReference)it.next();
			if(sE1Logger.isDebug())
			{
				StringBuffer message = new StringBuffer(286);
				message.append("Found delete dependency ");
				message.append(specRef);
				message.append(" on ");
				message.append(tempSpecRef);
				message.append(".");
			    sE1Logger.debug(23, message.toString(), null, null, null);
			}
			deleteSpecInternal(tempSpecRef);
		}
		return;
	}

	/**
	 * Deletes every spec of a type by using the name "%". Types that need cross-references always
	 * clear all their cross-reference rows first. Other types must support wildcard delete,
	 * otherwise WILDCARD_DELETE_NOT_VALID_FOR_SPECTYPE is thrown before anything is removed.
	 */
	public void deleteSpecAll(SpecType specType)
	throws JDBException
	{

		if(specType == null)
			throw new NullPointerException("specType");

		SpecReference globalSpecRef = new SpecReference("%", specType);
		if(specType.isCrossReferenceNeeded())
		{
			if(crossRefTable == null)
				crossRefTable = new CrossRefTable(databaseAccess, null);
			crossRefTable.deleteSpec(globalSpecRef);
		} else
		if(!specType.isWildCardDeleteSupported())
		{
			throw new JDBException(JDBErrorCode.WILDCARD_DELETE_NOT_VALID_FOR_SPECTYPE, specType.toString());
		}

		if(serializedSpecTable == null)
			serializedSpecTable = new SerializedSpecTable(databaseAccess, serviceCache);
		serializedSpecTable.deleteSpec(globalSpecRef, user, language);
		// Composite-table specs are built from table specs, so deleting all tables also drops
		// every composite copy.
		if(specType == SpecType.TABLE) {
			SpecReference ctSpecRef = new SpecReference("%", SpecType.COMPOSITE_TABLE);
			serializedSpecTable.deleteSpec(ctSpecRef, user, language, true);
		}

	}

	/**
	 * Removes one spec's stored rows and cross-reference rows without following dependencies. A
	 * name containing "%" first has every stored match deleted one by one, and then the pattern
	 * reference itself is passed to the table delete.
	 */
	public void deleteSpecInternal(SpecReference specRef)
	throws JDBException
	{
		if(serializedSpecTable == null)
			serializedSpecTable = new SerializedSpecTable(databaseAccess, serviceCache);
		if(crossRefTable == null)
			crossRefTable = new CrossRefTable(databaseAccess, null);
		
		if (specRef.getName().indexOf("%") >= 0 ) {
			// expand the wildcard and delete each matching spec individually
			SpecReference resultSpecRefs[] = serializedSpecTable.getSpecReferences(specRef);
			for (int i = 0; i < resultSpecRefs.length;i++){
				System.out.println("Wildcard recursive delete: " + resultSpecRefs[i] + ":");
				// Each expanded reference is a concrete stored name, so the recursion takes the
				// non-wildcard path.
				deleteSpecInternal(resultSpecRefs[i]);
			}
		}
		serializedSpecTable.deleteSpec(specRef, user, language, false, mPersonalSpecs);
		SpecType specType = specRef.getType();
		if(specType.isCrossReferenceNeeded())
			crossRefTable.deleteSpec(specRef);
		if(specType == SpecType.TABLE) {
			// The composite copy of this table is deleted so that getSpecInternal rebuilds it from
			// the new table spec on the next read.
			SpecReference ctSpecRef = new SpecReference(specRef.getName(), SpecType.COMPOSITE_TABLE);
			serializedSpecTable.deleteSpec(ctSpecRef, user, language, true);
		}
		return;
	}

	/**
	 * An existence check can generate and store the spec when on-demand generation is on. Because
	 * generation errors are thrown, a generator failure surfaces as SpecException rather than
	 * false.
	 */
	public boolean doesSpecExist(SpecReference specRef) throws SpecException
	{
		try
		{
			checkSpecAccess();
			return getSpecInternal(specRef, true) != null;
		} catch(JDBException jdbe) {
			throw new SpecException(jdbe);
		}
	}

	public boolean doesSpecExistByUserAndLanguage(SpecReference specRef, String user, String language)
		throws JDBException
	{
		checkSpecAccess();
		return getSpecByUserAndLanguageInternal(specRef, user, language, true) != null;
	}

	/**
	 * Returns the deserialized object from inside the PObject. Failures keep their JDB error code
	 * and the requested reference.
	 */
	public Object getSpec(SpecReference specRef)
	    throws SpecException
	{
		try
		{
			checkSpecAccess();
			return getSpecAsPObject(specRef).getRecycledObject();
		} catch(JDBException jdbe) {
			throw new SpecException(jdbe.getErrorCode(), jdbe, specRef);
		}
	}

	public PObject getSpecAsPObject(SpecReference specRef)
		throws JDBException
	{
		checkSpecAccess();
		PObject spec = getSpecInternal(specRef, true);
		if(spec == null)
			throw new JDBException(JDBErrorCode.SPEC_NOT_FOUND, specRef);
		return spec;
	}
	
	/**
	 * Unlike getSpecAsPObject, this may return null for a missing spec. With throwErrors false it
	 * also hides generator errors.
	 */
	public PObject getSpec(SpecReference specRef, boolean throwErrors)
		throws JDBException
	{
		checkSpecAccess();
		return getSpecInternal(specRef, throwErrors);
	}

	/**
	 * Resolves a spec under this map's user and language. It primes the view for cross-referenced
	 * types, then reads the table, regenerates a missing or unreadable spec when allowed, and
	 * builds composite-table specs from the table spec of the same name.
	 */
	private PObject getSpecInternal(SpecReference mainSpecRef, boolean throwWebJitiErrors)
		throws JDBException
	{
		if(serializedSpecTable == null)
			serializedSpecTable = new SerializedSpecTable(databaseAccess, serviceCache);
		String realUser = user;
		String realLanguage = language;
		SpecReference specRef = mainSpecRef;
		// Null user and language become "DEFAULT" and "". For example, a map built with the
		// three-argument constructor reads every spec as user "DEFAULT", language "".
		if(user == null)
			realUser = "DEFAULT";
		if(language == null)
			realLanguage = "";
		SpecType specType = mainSpecRef.getType();
		if(specType.isCrossReferenceNeeded())
		{
			if(serializedSpecView == null)
				serializedSpecView = new SerializedSpecView(databaseAccess, serviceCache);
			if(specType == SpecType.COMPOSITE_TABLE)
				specRef = new SpecReference(mainSpecRef.getName(), SpecType.TABLE);
			SerializedSpecKey specKey = null;
			try
			{
				// The key goes back to the pool in the finally block even when prime throws.
				specKey = (SerializedSpecKey)specKeyDispenser.getObject();
				specKey.setSpecReference(specRef);
				specKey.setUser(realUser);
				specKey.setLanguage(realLanguage);
				serializedSpecView.prime(specKey);
			}
			finally
			{
				specKeyDispenser.releaseObject(specKey);
			}
		} 
		// Reads are serialized per lock name of the requested reference. Generation and the
		// composite write-back below happen while this lock is held, and putSpec then also takes
		// the separate put lock.
		synchronized (SpecMapLock.getNotificationLockForSpecRef(mainSpecRef)) {
	        PObject spec   = null;
	        if (specType == SpecType.COMPOSITE_TABLE) {
	            spec = serializedSpecTable.getSpec(mainSpecRef, realUser, realLanguage, true);
	        } else {
	            spec = serializedSpecTable.getSpec(mainSpecRef, realUser, realLanguage);
	        }

	        // A stored row whose object cannot be deserialized counts as missing only when
	        // generation is on. Otherwise it is returned as it is.
	        if (spec != null && specGenerateOnDemand && (null == spec.getRecycledObject())) {
	        	if (sE1Logger.isDebug()) {
	        		StringBuffer ExceptionMessage = new StringBuffer(286);
	        		ExceptionMessage.append("Unable to deserialize spec for ");
	        		ExceptionMessage.append(mainSpecRef);
	        		ExceptionMessage.append(", will regenerate it.");
	        		sE1Logger.debug(23, ExceptionMessage.toString(), null, null, null);
	        	}
	        	spec = null;
	        }

	        if (spec != null) {
	        	return spec;
	        }

	        PObject compositeSpec = null;
	        // A missing composite spec is rebuilt from the stored TABLE spec of the same name.
	        if(spec == null && specType == SpecType.COMPOSITE_TABLE) {
	            compositeSpec = serializedSpecTable.getSpec(specRef, realUser, realLanguage);
	        }

	        if (spec == null && compositeSpec == null && specGenerateOnDemand) {
	            // specRef is the TABLE reference for a composite request, so generation produces
	            // the table and the block below wraps it.
	            spec = callWebJiti(specRef, realLanguage, throwWebJitiErrors);
	        } else if(compositeSpec != null && specType == SpecType.COMPOSITE_TABLE){
	        	spec = compositeSpec;
	        }

	        if (spec != null && specType == SpecType.COMPOSITE_TABLE)
	        {
	        	// Columns may already be DDInfo objects or other items whose string form names a
	        	// DICT spec. Those are fetched through the public getSpec, which repeats the
	        	// access check and may itself generate the dictionary.
	        	TableInfo tabSpec = (TableInfo)spec.getRecycledObject();
	        	Vector columns = tabSpec.getColumns();
	        	int numColumns = columns.size();
	        	DDInfo ddInfo[] = new DDInfo[numColumns];
	        	for (int i = 0; i < numColumns; i++)
	        	{
	        		Object item = columns.elementAt(i);
	        		if (item instanceof DDInfo)
	        			ddInfo[i] = (DDInfo) item;
	        		else
	        		{
	        			String dictionary = item.toString();
	        			try {
		        			ddInfo[i] = (DDInfo) getSpec(new SpecReference(dictionary, SpecType.DICT));
	        			} catch (SpecException se) {
	        				// wrap in JDBException and throw
	        				throw new JDBException(se);
	        			}
	        		}
	        	}
	        	JDBCompositeTableDDInfo compTab = new JDBCompositeTableDDInfo(tabSpec, ddInfo);
	        	// The built composite is stored under the composite reference and the resolved
	        	// user and language, so the next read finds it on the first lookup.
	        	spec = new PObject(mainSpecRef.getName(), compTab);
	        	// serialize the composite spec and store it
	        	serializedSpecTable.putSpec(mainSpecRef, realUser, realLanguage, spec, true, true, false);
	        }

        	return spec;
		}
	}

	/**
	 * Same as getSpecAsPObject, except that the user and language given here are used instead of
	 * the map's own, and null is reported as SPEC_NOT_FOUND.
	 */
	public PObject getSpecByUserAndLanguage(SpecReference specRef, String user, String language)
		throws JDBException
	{
		checkSpecAccess();
		PObject spec = getSpecByUserAndLanguageInternal(specRef, user, language, true);
		if(spec == null)
			throw new JDBException(JDBErrorCode.SPEC_NOT_FOUND, specRef);
		return spec;
	}

	/**
	 * Lookup order depends on which arguments are null. Only the first branch bypasses the lookup
	 * sequence.
	 */
	private PObject getSpecByUserAndLanguageInternal(SpecReference specRef, String user, String language, boolean throwWebJitiErrors)
		throws JDBException
	{
		if(specUserAndLanguageTable == null)
			specUserAndLanguageTable = new SpecUserAndLanguageTable(databaseAccess, serviceCache);
		JDBLookupSequence jlsSeq = null;
		SerializedSpecKey specKey = null;
		Object result = null;
		try
		{
			synchronized (SpecMapLock.getNotificationLockForSpecRef(specRef)) {
				if(user == null && language == null)
				{
					// With no user and no language, the key carries nulls and a single direct
					// table read is done.
					specKey = (SerializedSpecKey)specKeyDispenser.getObject();
					specKey.setSpecReference(specRef);
					specKey.setPersonalSpecs(mPersonalSpecs);
					specKey.setUser(null);
					specKey.setLanguage(null);
					result = specUserAndLanguageTable.getSingle(specKey);
				} else
				if(language == null)
				{
					// With only a user, the personal row is tried when personal specs are on, then
					// the "DEFAULT" row with null language.
					jlsSeq = (JDBLookupSequence)lookupSequenceDispenser.getObject();
					jlsSeq.setCacheNotFoundIndicators(false);
					jlsSeq.setJDBBaseLookupServiceParams(specUserAndLanguageTable);
					jlsSeq.setJDBServiceCache(serviceCache);
					specKey = (SerializedSpecKey)specKeyDispenser.getObject();
					specKey.setSpecReference(specRef);
					specKey.setPersonalSpecs(mPersonalSpecs);
					specKey.setLanguage(null);

					if(mPersonalSpecs) {
						specKey.setUser(user);
						result = jlsSeq.getSingle(specKey);
					}

					if(result == null )	{
						specKey.setUser("DEFAULT");
						result = jlsSeq.getSingle(specKey);
					}

				} else
				{
					// With a language, the order is user then "DEFAULT" in that language, and then
					// "DEFAULT" with a single-space language when generation is off. For user U
					// and language L this means (U,L) if personal, then (DEFAULT,L), then
					// (DEFAULT," ").
					jlsSeq = (JDBLookupSequence)lookupSequenceDispenser.getObject();
					jlsSeq.setCacheNotFoundIndicators(false);
					jlsSeq.setJDBBaseLookupServiceParams(specUserAndLanguageTable);
					jlsSeq.setJDBServiceCache(serviceCache);
					specKey = (SerializedSpecKey)specKeyDispenser.getObject();
					specKey.setSpecReference(specRef);
					specKey.setPersonalSpecs(mPersonalSpecs);
					specKey.setLanguage(language);

					if(mPersonalSpecs) {
						specKey.setUser(user);
						result = jlsSeq.getSingle(specKey);
					}

					if(result == null)	{	
						specKey.setUser("DEFAULT");
						result = jlsSeq.getSingle(specKey);
					}
					if(result == null && !specGenerateOnDemand)	{
						specKey.setUser("DEFAULT");
						specKey.setLanguage(" ");
						result = jlsSeq.getSingle(specKey);
					}
				}
				
		        // As in getSpecInternal, an undeserializable row is discarded only when it can be
		        // regenerated.
		        if (result != null && specGenerateOnDemand && (null == ((PObject)result).getRecycledObject())) {
		        	if (sE1Logger.isDebug()) {
		        		StringBuffer ExceptionMessage = new StringBuffer(286);
		        		ExceptionMessage.append("Unable to deserialize spec for ");
		        		ExceptionMessage.append(specRef);
		        		ExceptionMessage.append(", will regenerate it.");
		        		sE1Logger.debug(23, ExceptionMessage.toString(), null, null, null);
		        	}
		        	result = null;
		        }

				if(result == null)
				{
					if(specGenerateOnDemand)
					{
						// Generation gets the caller's language unchanged, which may be null,
						// unlike getSpecInternal which substitutes "".
						Object obj = callWebJiti(specRef, language, throwWebJitiErrors);
						// The sequence is ended with the generated object when generation ran, and
						// with no argument on a plain miss.
						if(jlsSeq != null)
							jlsSeq.end(obj);
						return (obj instanceof PObject) ? (PObject)obj : null;
					}
					if(jlsSeq != null)
						jlsSeq.end();
					return null;
				}
	
				// The not-found marker is compared by identity and reported as null.
				if(JDBLookupSequence.NOT_FOUND_SHORTCUT_ARRAY == result)
					return null;
	
				return (PObject)result;
			}

		} finally
		{
			// The key and the sequence are always returned to their pools. The sequence is cleared
			// first so the next borrower starts without this lookup's state.
			specKeyDispenser.releaseObject(specKey);
			if(jlsSeq != null)
			{
				jlsSeq.clear();
				lookupSequenceDispenser.releaseObject(jlsSeq);
			}
		}
	}

	/**
	 * Writes one spec and, for types that need cross-references, its self-reference and one row
	 * per distinct column dictionary. The put lock is separate from the read lock for the same
	 * lock name.
	 */
	public void putSpec(SpecReference specRef, PObject pObject, boolean delete,
		boolean useCompleteKey)
		throws JDBException
	{
		synchronized (SpecMapLock.getPutLockForSpecRef(specRef)) {
			if(delete)
				deleteSpecInternal(specRef);
			SpecType specType = specRef.getType();
			// The object is unwrapped before the write so its columns can be read for the
			// cross-reference rows.
			Object spec = pObject.getRecycledObject();
	
			if(serializedSpecTable == null)
				serializedSpecTable = new SerializedSpecTable(databaseAccess, serviceCache);
	
			try {
				serializedSpecTable.putSpec(specRef, user, language, pObject, useCompleteKey, false, mPersonalSpecs);
			} catch(JDBException e) {
				sE1Logger.severe(23,"JDBException in SerializedSpecMap:putSpec() for " + specRef, null, null, null);
				// The failure is logged with the reference and rethrown wrapped, so no
				// cross-reference rows are written for a failed put.
				throw new JDBException(e);
			}
	
			if(specType.isCrossReferenceNeeded())
			{
				if(crossRefTable == null)
					crossRefTable = new CrossRefTable(databaseAccess, null);
				Vector itemList = null;
				// Only TableInfo and BusViewInfo yield columns. Any other object gets no
				// cross-reference rows, not even the self-reference.
				if(spec instanceof TableInfo)
					itemList = ((TableInfo)spec).getColumns();
				else if(spec instanceof BusViewInfo)
					itemList = ((BusViewInfo)spec).getColumns();
				else
				{
					if(sE1Logger.isDebug())
					{
						StringBuffer message = new StringBuffer(286);
						message.append("Ignoring spec object for ");
						message.append(specRef);
						message.append(".");
						sE1Logger.debug(23, message.toString(), null, null, null);
					}
				}
				if(itemList != null)
				{
					// add a dependency for the spec on itself
					crossRefTable.putSpec(specRef, specRef, useCompleteKey);
					// The set removes duplicate dictionaries. Columns naming A, B, A give three
					// rows: the spec itself, A and B.
					Set dictSet = new HashSet();
					for(int itemCnt = 0; itemCnt < itemList.size(); itemCnt++)
					{
						Object item = itemList.elementAt(itemCnt);
						String dictName;
						if(item instanceof DBRef)
							dictName = ((DBRef)item).getDict().toString();
						else if(item instanceof DDInfo)
							dictName = ((DDInfo)item).getDDict().toString();
						else
							dictName = item.toString();
	
						if(!dictSet.contains(dictName))
						{
							crossRefTable.putSpec(specRef, new SpecReference(dictName, SpecType.DICT), useCompleteKey); 
							dictSet.add(dictName);
						}
					}
		
				}
			}
			return;
		}
	}

	/**
	 * Synchronized on this instance only, so two maps can write cross-references for the same spec
	 * at once.
	 */
	public synchronized void putCrossReference(CrossReference cr, boolean delete, boolean useCompleteKey)
		throws JDBException
	{
		if(crossRefTable == null)
			crossRefTable = new CrossRefTable(databaseAccess, null);
		SpecReference specRef = cr.getSpec();
		Vector refSpecRef = cr.getReferencedSpecs();
		if(delete)
			crossRefTable.deleteSpec(specRef);
		for(int i = 0; i < refSpecRef.size(); i++)
			crossRefTable.putSpec(specRef, (SpecReference)refSpecRef.get(i), useCompleteKey);
	}
	
	/* Gets the applications matching the given application name, each followed by its ER spec, for deletion */
	private ArrayList getReusableSubformDependency(SpecReference specRef) throws JDBException {
	  // For a non-APPLICATION reference the list is returned empty without a query.
	  ArrayList appERList =  new ArrayList(10);
	  if ((specRef.getType() != SpecType.APPLICATION)) {
	    return appERList;
	  }
	   
	  // A new lookup service is built on each call.
	  JDBBaseLookupService appDepList = new JDBBaseLookupService(this.databaseAccess, "Reusable Subform Cross Reference Lookup", 
		   null, F989998.getInstance(), 
		  CrossRefSelectByOIDSelectionFactory.INSTANCE, null, 
		  AppCrossRefDataFactory.INSTANCE, 
		  null, null, false);
	  // The appended "%" matches the application name itself and any longer name that starts with
	  // it, so for name N the pattern is N%.
	  SpecReference appSpecRef = new SpecReference(specRef.getName() + "%", SpecType.APPLICATION);
	  Object[] appReferencesArr = null;
	  SerializedSpecKey specKey =  null;
	  try {
			specKey = (SerializedSpecKey)specKeyDispenser.getObject();
			specKey.setSpecReference(appSpecRef);
			specKey.setUser(null);
			specKey.setLanguage(null);
			appReferencesArr = appDepList.get(specKey);
	  } finally {
		  specKeyDispenser.releaseObject(specKey);
		}
	    
	  // A null or empty result leaves the list empty.
	  if (appReferencesArr != null && appReferencesArr.length > 0 ) {
	    for (int i = 0; i < appReferencesArr.length; i++) {
	    	SpecReference ref = (SpecReference)appReferencesArr[i];
	    	//Add app
	    	appERList.add(ref);
	    	//Add er
	    	appERList.add(new SpecReference(ref.getName(), SpecType.ER));
	    }
	  }
	    
	  return  appERList;
    }
	

	/**
	 * Looks up the spec for the default user in the current language,
	 * for use by WebJITI.
	 * If the spec does not exist or can't be recycled, null is returned
	 */
	public Object getSpecForWebJiti(String specName, SpecType specType)
	{
		if(null == specUserAndLanguageTable)
			specUserAndLanguageTable = new SpecUserAndLanguageTable(databaseAccess, serviceCache);
		// Always reads the "DEFAULT" user row with personal specs off. A null language becomes "",
		// and lookup errors are turned into a null result.
		String realLanguage = language;
		if(null == language)
			realLanguage = "";
		SpecReference specRef = new SpecReference(specName, specType);
		SerializedSpecKey specKey = (SerializedSpecKey)specKeyDispenser.getObject();
		specKey.setSpecReference(specRef);
		specKey.setPersonalSpecs(false);
		specKey.setUser("DEFAULT");
		specKey.setLanguage(realLanguage);
		Object result = null;
		try
		{
			result = specUserAndLanguageTable.getSingle(specKey);
		} catch(JDBException jdbe) {
			result = null;
		}
		specKeyDispenser.releaseObject(specKey);
		specKey = null;
		Object tmpSpec = null;
		// A non-PObject result, or a PObject whose object cannot be recycled, gives null.
		if(null != result && result instanceof PObject)
		{
			tmpSpec = ((PObject)result).getRecycledObject();
		}
		return tmpSpec;
	}
	
	private static class SpecMapLock {
		// one lock object per spec lock name, so that retrieving or storing the same spec is serialized
		private static Map sObjectsBeingRetrieved = new WeakHashMap(4999);// start with 4999 and let it grow if necessary
		/**
		 * A separate map keeps write locks apart from read locks that have the same name.
		 */
		private static Map sObjectsBeingWritten = new WeakHashMap(4999);
		
		/**
		 * Creates the lock if absent while holding the map's monitor, so concurrent callers with
		 * the same lock name get the same lock object.
		 */
		static Object getNotificationLockForSpecRef(SpecReference specReference) {
			if (specReference == null) {
				throw new NullPointerException("specRef");
			}

			Object lock = null;
			String statementLockString = specReference.getLockName();
			synchronized (sObjectsBeingRetrieved) {
				lock = sObjectsBeingRetrieved.get(statementLockString);
				if (null == lock) {
					lock = new Object();
					sObjectsBeingRetrieved.put(statementLockString, lock);
				}
			}
			return lock;
		}

		/**
		 * Same get-or-create pattern as the read lock, but over the write map.
		 */
		static Object getPutLockForSpecRef(SpecReference specReference) {
			if (specReference == null) {
				throw new NullPointerException("specRef");
			}

			Object lock = null;
			String statementLockString = specReference.getLockName();
			synchronized (sObjectsBeingWritten) {
				lock = sObjectsBeingWritten.get(statementLockString);
				if (null == lock) {
					lock = new Object();
					sObjectsBeingWritten.put(statementLockString, lock);
				}
			}
			return lock;
		}
	}

}
