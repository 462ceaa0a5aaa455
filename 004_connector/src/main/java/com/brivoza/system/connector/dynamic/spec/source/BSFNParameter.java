/*
 * Declares the read-only view of one business function parameter and two nested value types,
 * IOType and RequiredType. Each nested type has a private constructor and a fixed set of shared
 * instances, so values can be compared by identity. Static lookups turn an int code or a
 * description into one of those instances and fall back to DEFAULT for anything they do not
 * recognise.
 */
package com.brivoza.system.connector.dynamic.spec.source;

/**
 * <code>BSFNParameter</code> defines properties of a parameter passed in
 * during a BSFN execution.
 */

public interface BSFNParameter {

	public int getItemID();

	public String getName();

	public int getLength();

	public RequiredType getRequiredType();

	public IOType getIOType();

	public BSFNDataType getDataType();
	
	public String getDDict();

	public class IOType {

		private int value;
		private String description;
		public static final IOType DEFAULT = new IOType(0, "Default");
		public static final IOType IN = new IOType(1, "IN");
		public static final IOType OUT = new IOType(2, "OUT");
		public static final IOType INOUT = new IOType(3, "INOUT");

		private IOType(int value, String description) {
			this.value = value;
			this.description = description;
		}

		/**
		 * Codes outside 0 to 3 map to DEFAULT instead of throwing, e.g. 7 gives DEFAULT.
		 */
		public static final IOType getIOType(int value) {

			switch (value) {
			case 0:
				return DEFAULT;
			case 1:
				return IN;
			case 2:
				return OUT;
			case 3:
				return INOUT;
			default:
				return DEFAULT;
			}
		}

		/**
		 * Matches IN, OUT or INOUT ignoring case; any other text, including Default, yields
		 * DEFAULT, and a null description throws NullPointerException.
		 */
		public static final IOType getIOType(String description) {

			if (description.equalsIgnoreCase(IN.getDescription())) {
				return IN;
			}

			if (description.equalsIgnoreCase(OUT.getDescription())) {
				return OUT;
			}

			if (description.equalsIgnoreCase(INOUT.getDescription())) {
				return INOUT;
			}

			return DEFAULT;
		}

		public int getValue() {
			return value;
		}

		public String getDescription() {
			return description;
		}

		/**
		 * Prints the numeric code, so OUT shows as 2, not as its description.
		 */
		public String toString() {
			return String.valueOf(value);
		}

	}

	public class RequiredType {

		private int value;
		private String description;
		public static final RequiredType DEFAULT = new RequiredType(0, "Default");
		public static final RequiredType YES = new RequiredType(1, "Yes");
		public static final RequiredType NO = new RequiredType(2, "No");

		private RequiredType(int value, String description) {
			this.value = value;
			this.description = description;
		}

		/**
		 * Same scheme as IOType: 1 is YES, 2 is NO, and 0 or any other code gives DEFAULT.
		 */
		public static final RequiredType getRequireType(int value) {

			switch (value) {
			case 0:
				return DEFAULT;
			case 1:
				return YES;
			case 2:
				return NO;
			default:
				return DEFAULT;
			}
		}

		/**
		 * Matches Yes or No ignoring case; other text falls back to DEFAULT, and null throws
		 * NullPointerException.
		 */
		public static final RequiredType getRequireType(String description) {

			if (description.equalsIgnoreCase(YES.getDescription())) {
				return YES;
			}

			if (description.equalsIgnoreCase(NO.getDescription())) {
				return NO;
			}

			return DEFAULT;
		}

		public String toString() {
			return String.valueOf(value);
		}

		public int getValue() {
			return value;
		}

		public String getDescription() {
			return description;
		}
	}

}
