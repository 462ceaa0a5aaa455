package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * A column of the index.
 */
public class IndexColumn implements java.io.Serializable
{

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	/**
	 * The data item of the column
	 */
	private java.lang.String columnDataItem;

	/**
	 * The sort order of the column.
	 */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType sortOrder = com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType
			.fromValue("A");

	// ----------------/
	// - Constructors -/
	// ----------------/

	/**
	 * Constructor.
	 */
	public IndexColumn()
	{
		super();
		// Sets sortOrder to the value for "A", as the field initializer also does. Every object
		// made by this constructor starts with that sort order until setSortOrder replaces it.
		setSortOrder(com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType
				.fromValue("A"));
	}

	/**
	 * Returns the value of field 'columnDataItem'.
	 * 
	 * @return the value of field 'ColumnDataItem'.
	 */
	public java.lang.String getColumnDataItem()
	{
		return this.columnDataItem;
	}

	/**
	 * Returns the value of field 'sortOrder'.
	 * 
	 * @return the value of field 'SortOrder'.
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType getSortOrder()
	{
		// Returns the value for "A" unless setSortOrder was called; it is null only if null was
		// set.
		return this.sortOrder;
	}

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid()
	{
		try
		{
			// validate() reports any failure as a ValidationException; here it becomes false.
			this.validate();
		}
		catch (final org.exolab.castor.xml.ValidationException vex)
		{
			return false;
		}
		return true;
	}

	/**
	 * Method marshal.
	 * 
	 * @param out
	 */
	public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException
	{
		// Castor's Marshaller validates by default before writing, so a column that fails
		// validate() raises ValidationException here.
		Marshaller.marshal(this, out);
	}

	/**
	 * Method marshal.
	 * 
	 * @param handler
	 */
	public void marshal(final org.xml.sax.ContentHandler handler)
			throws java.io.IOException, org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException
	{
		Marshaller.marshal(this, handler);
	}

	/**
	 * Sets the value of field 'columnDataItem'.
	 * 
	 * @param columnDataItem
	 *            the value of field 'columnDataItem'.
	 */
	public void setColumnDataItem(final java.lang.String columnDataItem)
	{
		this.columnDataItem = columnDataItem;
	}

	/**
	 * Sets the value of field 'sortOrder'.
	 * 
	 * @param sortOrder
	 *            the value of field 'sortOrder'.
	 */
	public void setSortOrder(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType sortOrder)
	{
		// Accepts null, which replaces the default sort order.
		this.sortOrder = sortOrder;
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the unmarshaled
	 *         com.drarirex.pt.e1.metadata.castorAccess.generated
	 *         .IndexColumn
	 */
	public static com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn unmarshal(
			final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException
	{
		// Unmarshaller returns Object; the cast holds because this class is the one requested.
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn) Unmarshaller
				.unmarshal(
						com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn.class,
						reader);
	}

	/**
	 * Method validate.
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException
	{
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
