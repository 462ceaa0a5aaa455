package com.brivoza.system.connector.dynamic.spec.dbservices;

/**
 * A business function library (DLL) of the object librarian: its name and description.
 */
public class LibraryInfo {

	private final String name;

	private final String description;

	public LibraryInfo(String name, String description) {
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
		return name + " (" + description + ")";
	}
}
