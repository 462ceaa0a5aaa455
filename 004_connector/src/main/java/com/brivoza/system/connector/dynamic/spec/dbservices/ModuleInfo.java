package com.brivoza.system.connector.dynamic.spec.dbservices;

/**
 * A business function module (source member) of the object librarian: its name and description.
 */
public class ModuleInfo extends ObjectLibrarianInfo {

	/**
	 * The name and description are stored as given. Null values are not replaced.
	 */
	public ModuleInfo(String name, String description) {
		super(name, description);
	}
}
