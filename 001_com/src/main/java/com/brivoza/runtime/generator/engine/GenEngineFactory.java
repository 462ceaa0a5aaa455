/*
 * Maps a GenEngineFactoryType to a new generation engine instance. getEngine rejects null, builds
 * the dictionary engine itself, and hands every other type to createMDEngine, which picks one
 * engine per type through an if/else chain. The four web client engines are built only when the
 * static SUPPORTS_WEB_CLIENT flag is true; that flag is set once at class load by probing for a
 * runtime class. A JavaGenException from engine construction is logged and becomes a null return.
 */
package com.brivoza.runtime.generator.engine;

import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.engine.MD.AppGenEngineMD;
import com.brivoza.runtime.generator.engine.MD.BSFNGenEngineMD;
import com.brivoza.runtime.generator.engine.MD.BSVWGenEngineMD;
import com.brivoza.runtime.generator.engine.MD.DDGenEngineMD;
import com.brivoza.runtime.generator.engine.MD.DSGenEngineMD;
import com.brivoza.runtime.generator.engine.MD.ERGenEngineMD;
import com.brivoza.runtime.generator.engine.MD.ManifestGenEngineMD;
import com.brivoza.runtime.generator.engine.MD.PODSGenEngineMD;
import com.brivoza.runtime.generator.engine.MD.PortletDeploymentGenEngineMD;
import com.brivoza.runtime.generator.engine.MD.ReportGenEngineMD;
import com.brivoza.runtime.generator.engine.MD.TERGenEngineMD;
import com.brivoza.runtime.generator.engine.MD.TER_ERGenEngineMD;
import com.brivoza.runtime.generator.engine.MD.TableGenEngineMD;

/**
 * A Factory class that creates and returns generation engine objects
 */
public final class GenEngineFactory {

	/**
	 * The private constructor blocks instantiation, so all use goes through the static getEngine.
	 */
	private GenEngineFactory() {}

	/**
	 * returns the engine object associated with the supplied GenEngineFactoryType.
	 * @param eType The gen engine factory type
	 */
	public static BaseGenEngine getEngine(GenEngineFactoryType eType) {

		//initial param error handling
		BaseGenEngine retEngine = null;
		// Null is rejected before the try, so this IllegalArgumentException reaches the caller;
		// the catch below handles only JavaGenException.
		if (eType == null) {
			Logger.writeErrorLog("eType passed in as null in GenEngineFactory.getEngine().");
			throw new IllegalArgumentException("eType is null.");
		}

		try {
			// DICTIONARY is handled here and has no branch in createMDEngine, so passing it
			// straight there would hit the invalid-type error.
			if (GenEngineFactoryType.DICTIONARY == eType) {
				retEngine = new DDGenEngineMD();
			}
			else {
				//get the MD engine based on eType
				retEngine = createMDEngine(eType);
			}
		}
		catch (JavaGenException e) {
			Logger.writeErrorLog(e);
			// Callers must check for null. It comes back when construction fails, and also for web
			// client types when SUPPORTS_WEB_CLIENT is false.
			retEngine = null;
		}

		return retEngine;
    }

    private static BaseGenEngine createMDEngine(GenEngineFactoryType eType) throws JavaGenException {
		BaseGenEngine retEngine = null;
		if (GenEngineFactoryType.BUSFUNC == eType) {
			retEngine = new BSFNGenEngineMD();
		}
		else if (GenEngineFactoryType.BUSVIEW == eType) {
			retEngine = new BSVWGenEngineMD();
		}
		else if (GenEngineFactoryType.DATASTRUCT == eType) {
			retEngine = new DSGenEngineMD();
		}
		else if (GenEngineFactoryType.EVENT_RULE == eType) {
			// Without web client support this branch leaves retEngine null, so EVENT_RULE yields
			// null with nothing logged; the same holds for NER_EVENT_RULE, PORTLETS and
			// APPLICATION.
			if (SUPPORTS_WEB_CLIENT) { retEngine = new ERGenEngineMD(); }
		}
		else if (GenEngineFactoryType.TER_EVENT_RULE == eType) {
			retEngine = new TER_ERGenEngineMD();
		}
		else if (GenEngineFactoryType.NER_EVENT_RULE == eType) {
			if (SUPPORTS_WEB_CLIENT) { retEngine = new NERGenEngine(); }
		}
		else if (GenEngineFactoryType.PORTLETS == eType) {
			if (SUPPORTS_WEB_CLIENT) { retEngine = new PortletDeploymentGenEngineMD(); }
		}
		else if (GenEngineFactoryType.PROCOPTS == eType) {
			retEngine = new PODSGenEngineMD();
		}
		else if (GenEngineFactoryType.REPORT == eType) {
			retEngine = new ReportGenEngineMD();
		}
		else if (GenEngineFactoryType.TABLE == eType) {
			retEngine = new TableGenEngineMD();
		}
		else if (GenEngineFactoryType.APPLICATION == eType) {
			if (SUPPORTS_WEB_CLIENT) { retEngine = new AppGenEngineMD(); }
		}
		else if (GenEngineFactoryType.TERS == eType) {
			retEngine = new TERGenEngineMD();
		}
		else if (GenEngineFactoryType.NER_FOR_TER == eType) {
			retEngine = new NERforTERGenEngine();
		}
		else if (GenEngineFactoryType.MANIFEST == eType) {
			retEngine = new ManifestGenEngineMD();			
		}
		else {
			// Any type without a branch above is logged and thrown here; getEngine does not catch
			// IllegalArgumentException, so it propagates.
			String sMsg = "Invalid eType (" + eType + ").  No engine supported.";
			Logger.writeErrorLog(sMsg);
			throw new IllegalArgumentException(sMsg);
		}
		return retEngine;
	}

	/**
	 * True when the com.brivoza.runtime.base.FormInfo class is on the CLASSPATH. Without it the
	 * web client engines (event rules, NER, portlets, applications) are not created.
	 */
	private static final boolean SUPPORTS_WEB_CLIENT;
	static {
		boolean supportsWebClient;
		Class fi = null;
		// Only whether the class can be found matters; the returned Class object is not used
		// beyond the null check.
		try {
			fi = Class.forName("com.brivoza.runtime.base.FormInfo");
		} 
		catch (ClassNotFoundException noClass) {
	    	Logger.writeStatusLog("Environment does not support HTML runtime classes." 
	    	    + "  Will not be able to generate webclient serialized objects.");
		}
	 	// fi stays null only when the lookup threw, so the flag is true exactly when the class was
	 	// found.
	 	supportsWebClient = ((fi == null) ? false : true); 
	 	SUPPORTS_WEB_CLIENT = supportsWebClient;
	} 
	
}
