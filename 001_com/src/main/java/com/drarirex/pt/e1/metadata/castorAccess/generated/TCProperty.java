package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Serializable holder for one property: a name plus a choice group of CRE_HEADER, stringValue,
 * integerValue and table, whose last-set member is mirrored in _choiceValue.
 */
public class TCProperty implements java.io.Serializable {
	
	/** Field _choiceValue */
	private java.lang.Object _choiceValue;
	
	/** Field CRE_HEADER */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER CRE_HEADER;
	
	/** Field name */
	private String name;
	
	/** Field stringValue */
	private String stringValue;
	
	/** Field integerValue */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.IntegerValue integerValue;
	
	/** Field table */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.Table table;
	
	//-----------/
	//- Methods -/
	//-----------/
	
	/**
	 * Method getCRE_HEADER
	 * 
	 * 
	 * 
	 * @return CRE_HEADER
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER getCRE_HEADER(
	) {
		return this.CRE_HEADER;
	}
	
	/**
	 * Method getChoiceValue Returns the value of
	 * the choice group, i.e. the value most recently
	 * set through one of its setters.
	 * 
	 * 
	 * 
	 * @return the value of the choice group field
	 *         TCProperty
	 */
	public java.lang.Object getChoiceValue(
	) {
		return this._choiceValue;
	}
	
	/**
	 * Method getIntegerValue
	 * 
	 * 
	 * 
	 * @return integerValue
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.IntegerValue getIntegerValue(
	) {
		return this.integerValue;
	}
	
	/**
	 * Method getName
	 * 
	 * 
	 * 
	 * @return name
	 */
	public java.lang.String getName(
	) {
		return this.name;
	}
	
	/**
	 * Method getStringValue
	 * 
	 * 
	 * 
	 * @return stringValue
	 */
	public java.lang.String getStringValue(
	) {
		return this.stringValue;
	}
	
	/**
	 * Method getTable
	 * 
	 * 
	 * 
	 * @return table
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.Table getTable(
	) {
		return this.table;
	}
	
	/**
	 * Method isValid
	 * 
	 * 
	 * 
	 * @return boolean
	 */
	public boolean isValid(
	) {
		// Only ValidationException becomes false; any other runtime failure from validate still
		// propagates.
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}
	
	/**
	 * Method marshal
	 * 
	 * @param out 
	 */
	public void marshal(
			final java.io.Writer out
	)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}
	
	/**
	 * Method marshal
	 * 
	 * @param handler 
	 */
	public void marshal(
			final org.xml.sax.ContentHandler handler
	)
			throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}
	
	/**
	 * Method setCRE_HEADER
	 * 
	 * @param CRE_HEADER 
	 */
	public void setCRE_HEADER(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER CRE_HEADER
	) {
		this.CRE_HEADER = CRE_HEADER;
		// Each choice setter also stores its argument in _choiceValue. The other choice fields are
		// left as they were, so after two setters both fields are non-null while getChoiceValue
		// returns only the later one.
		this._choiceValue = CRE_HEADER;
	}
	
	/**
	 * Method setIntegerValue
	 * 
	 * @param integerValue 
	 */
	public void setIntegerValue(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.IntegerValue integerValue
	) {
		this.integerValue = integerValue;
		this._choiceValue = integerValue;
	}
	
	/**
	 * Method setName
	 * 
	 * @param name 
	 */
	public void setName(
			final java.lang.String name
	) {
		// name sits outside the choice group, so setting it leaves _choiceValue untouched.
		this.name = name;
	}
	
	/**
	 * Method setStringValue
	 * 
	 * @param stringValue 
	 */
	public void setStringValue(
			final java.lang.String stringValue
	) {
		this.stringValue = stringValue;
		this._choiceValue = stringValue;
	}
	
	/**
	 * Method setTable
	 * 
	 * @param table 
	 */
	public void setTable(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.Table table
	) {
		this.table = table;
		this._choiceValue = table;
	}
	
	/**
	 * Method unmarshal
	 * 
	 * @param reader no description
	 * @return 
	 */
	public static com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty unmarshal(
			final java.io.Reader reader
	)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		// The cast relies on Unmarshaller building an instance of the class passed to it.
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty.class, reader);
	}
	
	/**
	 * Method validate
	 */
	public void validate(
	)
			throws org.exolab.castor.xml.ValidationException {
		// A fresh Validator is made on every call, so nothing is shared between validations.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}
	
}
