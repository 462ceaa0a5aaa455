package com.brivoza.system.connector.dynamic.spec.dbservices;

/**
 * A business function module (source member) of the object librarian: its name and description.
 */
public class ModuleInfo {

	private final String name;

	private final String description;

	public ModuleInfo(String name, String description) {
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
