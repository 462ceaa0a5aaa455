package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Serializable column description: a DataItem, an SQL column name and two optional flags,
 * isSpecial and hasSecurity, each with its own presence flag.
 */
public class TableColumn implements java.io.Serializable {
	
	private com.drarirex.pt.e1.metadata.castorAccess.generated.DataItem dataItem;
	
	/** Field SQLColumnName */
	private String SQLColumnName;
	
	/** Field isSpecial */
	private boolean isSpecial;
	
	/** keeps track of state for field: isSpecial */
	private boolean _hasisSpecial;
	
	/** Field hasSecurity */
	private boolean hasSecurity;
	
	/** keeps track of state for field: hasSecurity */
	private boolean _hashasSecurity;
	
	//----------------/
	//- Constructors -/
	//----------------/
	
	public TableColumn() {
		super();
	}
	
	//-----------/
	//- Methods -/
	//-----------/
	
	public void deleteHasSecurity(
	) {
		// Clears only the presence flag; hasSecurity keeps its value, so getHasSecurity and
		// isHasSecurity still return it.
		this._hashasSecurity = false;
	}
	
	public void deleteIsSpecial(
	) {
		// Leaves isSpecial as it was; only hasIsSpecial changes.
		this._hasisSpecial = false;
	}
	
	/**
	 * Method getDataItem
	 * 
	 * 
	 * 
	 * @return dataItem
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.DataItem getDataItem(
	) {
		return this.dataItem;
	}
	
	/**
	 * Method getHasSecurity
	 * 
	 * 
	 * 
	 * @return hasSecurity
	 */
	public boolean getHasSecurity(
	) {
		// getHasSecurity and isHasSecurity return the same field; an unset flag reads false, so
		// check hasHasSecurity to tell unset from false.
		return this.hasSecurity;
	}
	
	/**
	 * Method getIsSpecial
	 * 
	 * 
	 * 
	 * @return isSpecial
	 */
	public boolean getIsSpecial(
	) {
		// As with hasSecurity, an unset isSpecial reads false; hasIsSpecial tells the two apart.
		return this.isSpecial;
	}
	
	/**
	 * Method getSQLColumnName
	 * 
	 * 
	 * 
	 * @return sQLColumnName
	 */
	public java.lang.String getSQLColumnName(
	) {
		return this.SQLColumnName;
	}
	
	/**
	 * Method hasHasSecurity
	 * 
	 * 
	 * 
	 * @return boolean
	 */
	public boolean hasHasSecurity(
	) {
		return this._hashasSecurity;
	}
	
	/**
	 * Method hasIsSpecial
	 * 
	 * 
	 * 
	 * @return boolean
	 */
	public boolean hasIsSpecial(
	) {
		return this._hasisSpecial;
	}
	
	/**
	 * Method isHasSecurity
	 * 
	 * 
	 * 
	 * @return boolean
	 */
	public boolean isHasSecurity(
	) {
		return this.hasSecurity;
	}
	
	/**
	 * Method isIsSpecial
	 * 
	 * 
	 * 
	 * @return boolean
	 */
	public boolean isIsSpecial(
	) {
		return this.isSpecial;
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
	 * Method setDataItem
	 * 
	 * @param dataItem 
	 */
	public void setDataItem(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.DataItem dataItem
	) {
		this.dataItem = dataItem;
	}
	
	/**
	 * Method setHasSecurity
	 * 
	 * @param hasSecurity 
	 */
	public void setHasSecurity(
			final boolean hasSecurity
	) {
		this.hasSecurity = hasSecurity;
		// Marks the flag present even when false is passed, so false is then distinguishable from
		// unset.
		this._hashasSecurity = true;
	}
	
	/**
	 * Method setIsSpecial
	 * 
	 * @param isSpecial 
	 */
	public void setIsSpecial(
			final boolean isSpecial
	) {
		this.isSpecial = isSpecial;
		// As in setHasSecurity, presence is recorded for either value.
		this._hasisSpecial = true;
	}
	
	/**
	 * Method setSQLColumnName
	 * 
	 * @param SQLColumnName 
	 */
	public void setSQLColumnName(
			final java.lang.String SQLColumnName
	) {
		this.SQLColumnName = SQLColumnName;
	}
	
	/**
	 * Method unmarshal
	 * 
	 * @param reader no description
	 * @return 
	 */
	public static com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn unmarshal(
			final java.io.Reader reader
	)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn.class, reader);
	}
	
	/**
	 * Method validate
	 */
	public void validate(
	)
			throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}
	
}
