package com.zalmerix.ecc.asn1der.asn1;

/**
 * The Abstract type to represent ASN.1 data types. These types provide a
 * structure to contain data from binary encoded form and also to construct
 * binary encoded form by using their fields.
 */
public abstract class ASN1Type {
	/**
	 * Limit shared by every ASN1Type instance; the synchronized static accessors are the only way
	 * it is read or written. The default is 65535 octets.
	 */
	private static int maxObjectLength = 0xffff;

	/**
	 * When explicitTag equals this value, the object has no explicit tag. Passing 0xffff to
	 * setExplicitTag therefore clears the explicit tag rather than setting one.
	 */
	private static final int NO_TAG = 0xffff;

	int explicitTag = NO_TAG;

	byte tag;

	boolean tagSet = false;

	/**
	 * Decodes this objects fields from the supplied input stream.
	 * 
	 * @param in
	 *            the input stream.
	 * @exception ASN1ParsingException
	 *                if the input string corresponds to invalid DER encoding.
	 */
	public abstract void decode(ASN1InputStream in) throws ASN1ParsingException;

	/**
	 * Decodes this object from the supplied input string.
	 * 
	 * @param inp
	 *            the input string as a byte array.
	 * @exception ASN1ParsingException
	 *                if the input string corresponds to invalid DER encoding.
	 */
	public void decode(byte[] inp) throws ASN1ParsingException {
		// Wrapping the bytes in DERInputStream means the byte-array form always decodes under DER
		// rules.
		ASN1InputStream in = new DERInputStream(inp);
		decode(in);
	}

	/**
	 * Encodes this objects fields. It writes the fields of this object to the
	 * supplied output stream.
	 * 
	 * @param out
	 *            the output stream.
	 * @exception ASN1EncodingException
	 *                if object field values violate DER rules.
	 */
	public abstract void encode(ASN1OutputStream out)
			throws ASN1EncodingException;

	/**
	 * Encodes this ASN1Type object by using DEROutputStream and returns a byte
	 * array containing the encoded form of it.
	 * 
	 * @return byte encoded array of this ASN1Type object, or null if encoding
	 *         fails.
	 */
	public byte[] encode() {
		// Stays null when the encoder throws ASN1EncodingException, so callers must check for null
		// instead of catching.
		byte[] ret = null;
		try {
			DEROutputStream out = new DEROutputStream();
			encode(out);
			ret = out.toByteArray();
		} catch (ASN1EncodingException e) {
			/* encoding failed, null is returned */
		}
		return ret;
	}

	public boolean explicitlyTagged() {
		return explicitTag != NO_TAG;
	}

	/**
	 * Returns the maximum object length allowed while decoding an ASN1 object.
	 * The length is expressed in octet terms.
	 * 
	 * @return the maximum object length.
	 */
	public synchronized static int getMaxObjectLength() {
		return maxObjectLength;
	}

	public void setExplicitTag(int tag) {
		this.explicitTag = tag;
	}

	public void setImplicitTag(byte tag) {
		setTag(tag);
	}

	/**
	 * Sets the maximum object length allowed while decoding an ASN1 object.
	 * 
	 * @param maxSize
	 *            the maximum object length.
	 * @exception IllegalArgumentException
	 *                if maxSize is not a positive number.
	 */
	public synchronized static void setMaxObjectLength(int maxSize)
			throws IllegalArgumentException {
		// Zero and negative sizes are rejected, and the previous limit is kept.
		if (maxSize > 0) {
			maxObjectLength = maxSize;
		} else {
			throw new IllegalArgumentException(
					"Maximum ASN.1 object length should be a positive number");
		}
	}

	/**
	 * Set the tag value. Tag value is used in encoding and decoding processes.
	 * Any explicit tag is cleared.
	 * 
	 * @param tag
	 *            the tag to use instead of the type tag.
	 */
	public void setTag(byte tag) {
		// Once set, tagSet is never cleared here. Only setTag itself can change the tag again, and
		// setExplicitTag leaves it untouched.
		this.tagSet = true;
		this.tag = tag;
		// An implicit tag replaces any explicit tag, so the two are never both active after this
		// call.
		this.explicitTag = NO_TAG;
	}

	/**
	 * Returns tag value of the ASN1Type object
	 */
	public final byte tag() {
		return tagSet ? tag : typeTag();
	}

	/**
	 * Returns the default tag value of this ASN.1 type
	 */
	public abstract byte typeTag();
}
