/*
 * Describes one command-line option (its name, help text, argument type and description, default
 * value and argument count) and checks candidate argument values against that type. A null
 * argument type means the option takes no argument, and a comma-separated type such as "low,high"
 * makes it an enum. The shorter constructors chain to fill in defaults: first no default value,
 * then one argument, and finally no argument at all.
 */
package com.brivoza.system.connector.dynamic.util;

import java.util.StringTokenizer;

public class CmdLineOption {

	public static final String STRING = "String";
	public static final String BOOLEAN = "boolean";
	public static final String INT = "int";
	public static final String FLOAT = "float";
	public static final String DOUBLE = "double";
	public static final String CHAR = "char";
	public static final String ENUM_DELIMITER =",";

	private String optName;
	private String optDescription;
	private String argType;
	private String argDescription;
	private int argNo = 0;
	private String defaultValue ;	

	public CmdLineOption(String optName, String optDescription, String argType, String argDescription, String defaultValue, int argNo) {
		this.optName = optName;
		this.optDescription = optDescription;
		this.argType = argType;
		this.argDescription = argDescription;
		this.argNo = argNo;
		this.defaultValue = defaultValue;
	}

	public CmdLineOption(String optName, String optDescription, String argType, String argDescription, String defaultValue) {
		this(optName, optDescription, argType, argDescription, defaultValue, 1);
	}

	public CmdLineOption(String optName, String optDescription, String argType, String argDescription) {
		this(optName, optDescription, argType, argDescription, null);
	}

	public CmdLineOption(String optName, String optDescription) {
		this(optName, optDescription, null, null);
	}
	
	/**
	 * An enum needs at least two tokens: "low,high" yields 2 and returns true, while "int" yields
	 * 1 and returns false. Options without an argument are never enums.
	 */
	public boolean isOptionEnumType() {
		if (!isArgRequired()) {
			return false;
		}

		StringTokenizer st = new StringTokenizer(argType, ENUM_DELIMITER);
		return st.countTokens() > 1;
	}

    /**
     * This method is used to verify if the option has an valid value
     */
	public boolean isValidArgValue(String value) {

		try {

			if (!this.isArgRequired()) {
				throw new IllegalArgumentException("No value is excepted for the option " + getOptName());
			}

			// String accepts any value unchanged. The numeric types are checked by parsing, and a
			// failed parse throws NumberFormatException, which is an IllegalArgumentException and
			// so ends in the catch below.
			if (!argType.equalsIgnoreCase(STRING)) {
				if (argType.equalsIgnoreCase(INT)) {
					Integer.parseInt(value);
				} else if (argType.equalsIgnoreCase(BOOLEAN)) {
					if ((!value.equalsIgnoreCase("true")) && (!value.equalsIgnoreCase("false"))) {
						throw new IllegalArgumentException("boolean [true|false] excepted for the option " + getOptName());
					}
				} else if (argType.equalsIgnoreCase(FLOAT)) {
					Float.parseFloat(value);
				} else if (argType.equalsIgnoreCase(DOUBLE)) {
					Double.parseDouble(value);
				} else if (argType.equals(CHAR)) {
					if (value.length() != 1) {
						throw new IllegalArgumentException("character excepted for the option " + getOptName());
					}
				} else {
					// Any type not matched above is treated as a list of allowed values compared
					// ignoring case, so with "low,high" the value "HIGH" passes and "mid" fails.
					boolean exists = false;
					StringTokenizer st = new StringTokenizer(argType, ENUM_DELIMITER);
					while (st.hasMoreTokens() && !exists) {
						String token = st.nextToken();
						if (token.equalsIgnoreCase(value)) {
							exists = true;
						}
					}

					if (!exists) {
						throw new IllegalArgumentException(argType + " is excepted for the option " + getOptName());
					}

				}
			}
			return true;
		} catch (IllegalArgumentException e) {
			// Every rejection, parse failures included, surfaces as a CmdLineException tagged with
			// this option's name, so callers see a throw rather than a false result.
			throw new CmdLineException(e.getMessage(), getOptName());
		}

	}

	public boolean isArgRequired() {
		return argType != null;
	}

	public boolean equals(Object object) {
		if (!(object instanceof CmdLineOption)) {
			return false;
		}
		return ((CmdLineOption) object).getOptName().equals(this.getOptName());
	}

	/**
	 * Hashes only the name, matching equals: a null name gives 17, otherwise the result is 37*17
	 * plus the name's hash.
	 */
	public int hashCode() {
		int result = 17;

		if (getOptName() != null) {
			result = 37 * result + getOptName().hashCode();
		}
		return result;
	}

	public String getOptName() {
		return optName;
	}

	public String getOptDescription() {
		return optDescription;
	}

	public String getArgType() {
		return argType;
	}

	public String getArgDescription() {
		return argDescription;
	}

	public int getArgNo() {
		return argNo;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	
}
