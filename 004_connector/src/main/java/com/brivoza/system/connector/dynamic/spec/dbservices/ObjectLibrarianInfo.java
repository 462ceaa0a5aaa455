package com.brivoza.system.connector.dynamic.spec.dbservices;

/**
 * An object of the object librarian (a business function library or module): its name and description.
 */
abstract class ObjectLibrarianInfo {

	private final String name;

	private final String description;

	ObjectLibrarianInfo(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public String toString() {
		// A null field prints as "null": name "ABC" with no description gives "ABC (null)".
		return name + " (" + description + ")";
	}
}
