package com.brivoza.system.connector.dynamic.spec.dbservices;

/**
 * A business function library (DLL) of the object librarian: its name and description.
 */
public class LibraryInfo extends ObjectLibrarianInfo {

	/**
	 * The name and description are stored as given. Null values are not replaced.
	 */
	public LibraryInfo(String name, String description) {
		super(name, description);
	}
}
