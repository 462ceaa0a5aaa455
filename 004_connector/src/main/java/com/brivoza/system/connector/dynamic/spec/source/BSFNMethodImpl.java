/*
 * Holds the spec of one callable business function method: its name, module, data structure
 * template, format string, description, version and a map of parameters keyed by parameter name.
 * Callers look parameters up by name, or get them back sorted by item ID from getParameters, which
 * equals, hashCode, setEqualTo and getParameterName build on. A read-only instance refuses
 * setEqualTo; otherwise setEqualTo overwrites the fields and replaces the map contents with clones
 * of the other method's parameters. createExecutable hands this spec to ExecutableMethodImpl, and
 * the construction time serves as the load timestamp for Expirable.
 */
package com.brivoza.system.connector.dynamic.spec.source;

import com.brivoza.base.spec.DSItem;
import com.brivoza.base.util.cache.Expirable;
import com.brivoza.system.connector.dynamic.OperationNotSupportException;
import com.brivoza.system.connector.dynamic.callmethod.ExecutableMethod;
import com.brivoza.system.connector.dynamic.callmethod.ExecutableMethodImpl;
import com.brivoza.system.connector.dynamic.callmethod.NoSuchParameterException;

import java.util.Collection;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class BSFNMethodImpl implements BSFNMethod, Expirable {

	private String name = "";
	private String moduleName = "";
	private String DSTemplateName = "";
	private String formatString = "";
	private String description = "";
	private String version = "";

	/**
	 * Keys are parameter names and values are BSFNParameter objects; the map is not copied, so
	 * setEqualTo clears and refills the same map the constructor received.
	 */
	private Map parameters = null;
	private boolean isReadOnly = false;

	/**
	 * Fixed when the object is built and not updated anywhere here; reported through
	 * getLastLoadedTimestamp.
	 */
	private long lastLoadedTimestamp = System.currentTimeMillis();

	/**
	 * Only the eight-argument constructor sets this; the other constructors leave it null, which
	 * sends getParameterName to the sorted parameters instead.
	 */
	private DSItem[] items;

	public BSFNMethodImpl(String name, String moduleName,
			String DSTemplateName, String formatString, Map parameters,
			boolean isReadOnly) {
		this(name, moduleName, DSTemplateName, formatString, parameters,
				isReadOnly, "");
	}

	public BSFNMethodImpl(String name, String moduleName,
			String DSTemplateName, String formatString, Map parameters,
			boolean isReadOnly, String description) {
		this.name = name;
		this.moduleName = moduleName;
		this.DSTemplateName = DSTemplateName;
		this.formatString = formatString;
		this.description = description;
		this.parameters = parameters;
		this.isReadOnly = isReadOnly;
	}
	
	public BSFNMethodImpl(String name, String moduleName,
			String DSTemplateName,String formatString, Map parameters,
			boolean isReadOnly, String description, DSItem[] items) {
		this.name = name;
		this.moduleName = moduleName;
		this.DSTemplateName = DSTemplateName;
		this.formatString = formatString;
		this.description = description;
		this.parameters = parameters;
		this.isReadOnly = isReadOnly;
		this.items = items;
	}

	public String getName() {
		return name;
	}

	public String getModuleName() {
		return moduleName;
	}

	public String getDSTemplateName() {
		return DSTemplateName;
	}

	public String getDescription() {
		return description;
	}

	public boolean hasParameter(String parameterName) {
		return parameters.containsKey(parameterName);
	}

	public BSFNParameter getParameter(String parameterName) {

		// Unknown names throw NoSuchParameterException rather than returning null; equals relies
		// on this to reject a method that lacks one of the other method's parameters.
		if (!parameters.containsKey(parameterName)) {
			throw new NoSuchParameterException(parameterName
					+ " is not the parameter for BSFN method " + getName());
		}

		return (BSFNParameter) parameters.get(parameterName);
	}

	public BSFNParameter[] getParameters() {

		// A TreeMap keyed by item ID returns the parameters in ascending ID order, e.g. IDs 3, 1,
		// 2 come back as 1, 2, 3; two parameters sharing an item ID leave only the one put last.
		SortedMap sortMap = new TreeMap();

		for (BSFNParameter param : (Collection<BSFNParameter>)parameters.values()) {
			sortMap.put(new Integer(param.getItemID()), param);
		}

		return (BSFNParameter[]) sortMap.values().toArray(
				new BSFNParameterImpl[0]);
	}

	public String getFormatString() {
		return formatString;
	}

	public ExecutableMethod createExecutable() {
		return new ExecutableMethodImpl(this);
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;

		if (!(obj instanceof BSFNMethod))
			return false;

		if (obj == null)
			return false;

		try {
			BSFNMethod otherMethod = (BSFNMethod) obj;
			// Names must match exactly, format strings match ignoring case, and both methods must
			// have the same number of parameters before any parameter is compared.
			if (!name.equals(otherMethod.getName())
					|| !formatString.equalsIgnoreCase(otherMethod
							.getFormatString())
					|| (getParameters().length != otherMethod.getParameters().length))
				return false;

			BSFNParameter[] otherParams = otherMethod.getParameters();

			// Each of the other method's parameters is looked up here by name and compared with
			// its equals, so equal counts plus a match for every name decide equality.
			for (int i = 0; i < otherParams.length; i++) {
				BSFNParameter param = otherParams[i];
				if (!getParameter(param.getName()).equals(param))
					return false;
			}

		}
		catch (Exception e) {
			// A missing name makes getParameter throw NoSuchParameterException, which lands here
			// and makes the two methods unequal.
			return false;
		}

		return true;
	}

	public int hashCode() {
		int hashCode = 17;
		if (name != null)
			hashCode = hashCode * 37 + name.hashCode();

		if (formatString != null)
			hashCode = hashCode * 37 + formatString.hashCode();

		// Hashes the parameters in item-ID order, so the result does not depend on the map's
		// iteration order.
		BSFNParameter[] parameters = getParameters();

		if (parameters == null)
			return hashCode;

		for (int i = 0; i < parameters.length; i++) {
			if (parameters[i] != null)
				hashCode = hashCode * 37 + parameters[i].hashCode();
		}
		return hashCode;
	}

	public void setEqualTo(BSFNMethod other) {

		if (isReadOnly)
			throw new OperationNotSupportException(
					"operation setEqualTo is not allow");

		setName(other.getName());
		setDescription(other.getDescription());
		setDSTemplateName(other.getDSTemplateName());
		setFormatString(other.getFormatString());
		setVersion(other.getVersion());

		// The map is emptied and refilled with clones keyed by name, so later changes to the other
		// method's parameters do not reach this one; each parameter must be a BSFNParameterImpl or
		// the cast throws ClassCastException.
		this.parameters.clear();
		BSFNParameter[] params = other.getParameters();
		for (int i = 0; i < params.length; i++) {
			BSFNParameterImpl param = (BSFNParameterImpl) params[i];
			(this.parameters).put(param.getName(), param.clone());
		}

	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String toString() {
		String name = getName();

		// Adds the description in parentheses only when it is non-empty, e.g. name X with
		// description Y gives X(Y).
		if (getDescription() != null && getDescription().length() != 0) {
			name += "(" + getDescription() + ")";
		}
		return name;
	}

	protected void setName(String name) {
		this.name = name;
	}

	protected void setDSTemplateName(String DSTemplateName) {
		this.DSTemplateName = DSTemplateName;
	}

	protected void setFormatString(String formatString) {
		this.formatString = formatString;
	}

	protected void setDescription(String description) {
		this.description = description;
	}

	protected void setParameters(Map parameters) {
		this.parameters = parameters;
	}

	public long getLastLoadedTimestamp() {
		return lastLoadedTimestamp;
	}

	public String getParameterName(int ordinalPosition) {
		// A method built without items (spec image, online source) names its parameters in item order.
		return items == null ? getParameters()[ordinalPosition].getName() : items[ordinalPosition].getDataItemName();
	}

}
