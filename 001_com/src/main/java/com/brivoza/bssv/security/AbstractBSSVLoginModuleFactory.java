package com.brivoza.bssv.security;

/**
 * Hook through which an application server's authentication provider gets EnterpriseOne login
 * modules: the business services create their factory at start-up and the constructor registers it
 * as the one getInstance returns.
 */
public abstract class AbstractBSSVLoginModuleFactory {

	private static AbstractBSSVLoginModuleFactory sInstance = null;

	protected AbstractBSSVLoginModuleFactory() {
		// This takes the same class lock as getInstance, so readers see the new factory. The last
		// factory built replaces any earlier one.
		synchronized (AbstractBSSVLoginModuleFactory.class) {
			sInstance = this;
		}
	}

	/**
	 * @return the factory registered last, or null before the business services have started
	 */
	public static synchronized AbstractBSSVLoginModuleFactory getInstance() {
		return sInstance;
	}

	/**
	 * @return a new login module for one login
	 */
	public abstract AbstractE1LoginModule buildE1LoginModuleInstance();
}
