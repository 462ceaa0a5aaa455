package com.brivoza.system.er;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.SpecException;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.system.er.interfaces.IERModule;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the generated modules of named event rules in the specs (spec type NER) and keeps
 * those found.
 */
public class ERManager {

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(ERManager.class.getName());

	private static final ERManager sInstance = new ERManager();

	/**
	 * The cache is keyed by rule name only. The first spec map that yields a module decides what
	 * every later caller gets, whatever spec map they pass.
	 */
	private final Map modules = Collections.synchronizedMap(new HashMap());

	private ERManager() {
	}

	public static ERManager getInstance() {
		return sInstance;
	}

	/**
	 * Returns the module of the named event rule, or null when the specs hold none.
	 */
	public IERModule getNERModule(String name, SpecMap specMap) {
		IERModule module = (IERModule) modules.get(name);
		// A cached module is returned even with no spec map. With no spec map and nothing cached,
		// the result is null.
		if (module != null || specMap == null) {
			return module;
		}
		try {
			SpecReference ref = new SpecReference(name, SpecType.NER);
			if (specMap.doesSpecExist(ref)) {
				Object spec = specMap.getSpec(ref);
				// A spec that is not an IERModule is not cached, so it is read again on each call.
				if (spec instanceof IERModule) {
					module = (IERModule) spec;
					// The get and the put are not one atomic step. Two threads can both read the
					// spec, and the later put replaces the earlier module.
					modules.put(name, module);
				}
			}
		} catch (SpecException e) {
			// The failure is logged and null returned. Nothing is cached, so the next call tries
			// the specs again.
			sE1Logger.severe(5, "Unable to read named event rule " + name + ": " + e.getMessage(), null, null, e);
		}
		return module;
	}
}
