package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.TCColumnCDriverTypeType;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class TCColumn.
 */
public class TCColumn implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field name
     */
    private java.lang.String name;

    /**
     * Field sequence
     */
    private int sequence;

    /**
     * keeps track of state for field: sequence
     */
    private boolean _hassequence;

    /**
     * The type of the column, EVD is a DrariRex Data Type
     * defined by the constants present in
     * metadata.util.EvdConstants
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT EVDType;

    /**
     * Item length by characters for text field or bytes for
     * numeric data
     */
    private long dataItemLength;

    /**
     * keeps track of state for field: dataItemLength
     */
    private boolean _hasdataItemLength;

    /**
     * Offset of column from start of table (in bytes)
     */
    private long offset;

    /**
     * keeps track of state for field: offset
     */
    private boolean _hasoffset;

    /**
     * The type of the column, EVD is a DrariRex C Data Type
     * defined by the constants present in
     * metadata.util.EvdConstants
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.TCColumnCDriverTypeType CDriverType;

    /**
     * The actual size of data it occupies as given in
     * header_table
     */
    private long CDriverTypeSize;

    /**
     * keeps track of state for field: CDriverTypeSize
     */
    private boolean _hasCDriverTypeSize;

    /**
     * Field TCPropertyList
     */
    private java.util.List<TCProperty> TCPropertyList;

    /**
     * Internal reference to the database on which this column
     * resides
     */
    private Dbref dbref;


      //----------------/
     //- Constructors -/
    //----------------/

    public TCColumn() {
        // Only the property list is created here; name, types and dbref start null, and the
        // numeric fields start at zero with their "has" flags false.
        super();
        this.TCPropertyList = new ArrayList<TCProperty>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vTCProperty
     * @throws java.lang.IndexOutOfBoundsException if the index
     * 
     */
    public void addTCProperty(final TCProperty vTCProperty)
    throws java.lang.IndexOutOfBoundsException {
        this.TCPropertyList.add(vTCProperty);
    }

    /**
     * 
     * 
     * @param index
     * @param vTCProperty
     * @throws java.lang.IndexOutOfBoundsException if the index
     * 
     */
    public void addTCProperty(final int index, final TCProperty vTCProperty)
    throws java.lang.IndexOutOfBoundsException {
        this.TCPropertyList.add(index, vTCProperty);
    }

    /**
     * Method deleteCDriverTypeSize
     * 
     */
    public void deleteCDriverTypeSize(
    ) {
        // Clears only the presence flag; the old size stays stored and getCDriverTypeSize still
        // returns it.
        this._hasCDriverTypeSize= false;
    }

    /**
     * Method deleteDataItemLength
     * 
     */
    public void deleteDataItemLength(
    ) {
        // Clears only the presence flag; getDataItemLength still returns the old value afterwards.
        this._hasdataItemLength= false;
    }

    /**
     * Method deleteOffset
     * 
     */
    public void deleteOffset(
    ) {
        // Clears only the presence flag; getOffset keeps returning the last value set.
        this._hasoffset= false;
    }

    /**
     * Method deleteSequence
     * 
     */
    public void deleteSequence(
    ) {
        // Clears only the presence flag; getSequence still returns the previous value.
        this._hassequence= false;
    }

    /**
     * Method enumerateTCProperty
    * 
    * @return Enumeration<TCProperty>
    */
    public java.util.Enumeration<? extends TCProperty> enumerateTCProperty(
    ) {
        return java.util.Collections.enumeration(this.TCPropertyList);
    }

    /**
     * The type of the column, EVD is a DrariRex C Data
     * Type defined by the constants present in
     * metadata.util.EvdConstants
     * 
     * @return TCColumnCDriverTypeType
     */
    public TCColumnCDriverTypeType getCDriverType(
    ) {
        return this.CDriverType;
    }

    /**
     * The actual size of data it occupies as given in
     * header_table
     * 
     * @return long
     */
    public long getCDriverTypeSize(
    ) {
        // A value of 0 is ambiguous, as it may mean either unset or a real zero; check
        // hasCDriverTypeSize to tell them apart.
        return this.CDriverTypeSize;
    }

    /**
     * Item length by characters for text field or bytes for
     * numeric data
     * 
     * @return long
     */
    public long getDataItemLength(
    ) {
        // 0 is also what comes back when nothing was ever set, so use hasDataItemLength to tell
        // unset from a real zero.
        return this.dataItemLength;
    }

    /**
     * Internal reference to the database on which this column
     * resides
     * 
     * @return Dbref
     */
    public Dbref getDbref(
    ) {
        return this.dbref;
    }

    /**
     * The type of the column, EVD is a DrariRex Data Type
     * defined by the constants present in
     * metadata.util.EvdConstants
     * 
     * @return EVDT
     */
    public EVDT getEVDType(
    ) {
        return this.EVDType;
    }

    /**
     * Returns the value of field 'name'.
     * 
     * @return String
     */
    public java.lang.String getName(
    ) {
        return this.name;
    }

    /**
     * Offset of column from start of table (in bytes)
     * 
     * @return long
     */
    public long getOffset(
    ) {
        // Returns 0 when never set; hasOffset separates that case from a real zero offset.
        return this.offset;
    }

    /**
     * Returns the value of field 'sequence'.
     * 
     * @return int
     */
    public int getSequence(
    ) {
        // Returns 0 when never set; hasSequence separates that case from a real zero.
        return this.sequence;
    }

    /**
     * Returns the value of field 'TCProperty'.
     * 
     * @param index
     * @return TCProperty
     * @throws java.lang.IndexOutOfBoundsException if the index
     */
    public TCProperty getTCProperty(final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= this.TCPropertyList.size()) {
            // On an empty list the range in the message reads [0..-1].
            throw new IndexOutOfBoundsException("getTCProperty: Index value '" + index + "' not in range [0.." + (this.TCPropertyList.size() - 1) + "]");
        }
        
        return this.TCPropertyList.get(index);
    }

    /**
     * Returns the value of field 'TCProperty'.
     * 
     * @return TCProperty
     */
    public TCProperty[] getTCProperty(
    ) {
        final TCProperty[] array = new TCProperty[0];
        // The zero-length array makes toArray allocate a fresh, right-sized copy that is detached
        // from the list.
        return this.TCPropertyList.toArray(array);
    }

    /**
     * Returns a reference to 'TCPropertyList'. No type checking
     * is performed on any modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List<TCProperty> getTCPropertyAsReference(
    ) {
        // Returns the backing list itself, so edits the caller makes apply to this column
        // directly.
        return this.TCPropertyList;
    }

    /**
     * Method getTCPropertyCount
     * 
    * @return int
     */
    public int getTCPropertyCount(
    ) {
        return this.TCPropertyList.size();
    }

    /**
     * Method hasCDriverTypeSize
     * 
    * @return boolean
     */
    public boolean hasCDriverTypeSize(
    ) {
        return this._hasCDriverTypeSize;
    }

    /**
     * Method hasDataItemLength
     * 
    * @return boolean
     */
    public boolean hasDataItemLength(
    ) {
        return this._hasdataItemLength;
    }

    /**
     * Method hasOffset
     * 
    * @return boolean
     */
    public boolean hasOffset(
    ) {
        return this._hasoffset;
    }

    /**
     * Method hasSequence
     * 
    * @return boolean
     */
    public boolean hasSequence(
    ) {
        return this._hassequence;
    }

    /**
     * Method isValid
     * 
    * @return boolean
     */
    public boolean isValid(
    ) {
        try {
            // A failed validation becomes false and its reason is dropped.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateTCProperty
    * 
    * @return Iterator<TCProperty>
    */
    public java.util.Iterator<? extends TCProperty> iterateTCProperty(
    ) {
        return this.TCPropertyList.iterator();
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor may validate before writing, so an invalid instance can fail with a
        // ValidationException here.
        Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Method removeAllTCProperty
     * 
     */
    public void removeAllTCProperty(
    ) {
        this.TCPropertyList.clear();
    }

    /**
     * Method removeTCProperty
     * 
     * @param vTCProperty
     * @return boolean
     */
    public boolean removeTCProperty(final TCProperty vTCProperty) {
        boolean removed = TCPropertyList.remove(vTCProperty);
        return removed;
    }

    /**
     * Method removeTCPropertyAt
     * 
     * @param index
     * @return TCProperty
     */
    public TCProperty removeTCPropertyAt(final int index) {
        // No bounds check of its own, so a bad index throws with ArrayList's own message.
        Object obj = this.TCPropertyList.remove(index);
        return (TCProperty) obj;
    }

    /**
     * The type of the column, EVD is a DrariRex C Data
     * Type defined by the constants present in
     * metadata.util.EvdConstants
     * 
     * @param CDriverType the value of field 'CDriverType'.
     */
    public void setCDriverType(final TCColumnCDriverTypeType CDriverType) {
        this.CDriverType = CDriverType;
    }

    /**
     * The actual size of data it occupies as given in
     * header_table
     * 
     * @param CDriverTypeSize the value of field 'CDriverTypeSize'.
     */
    public void setCDriverTypeSize(final long CDriverTypeSize) {
        this.CDriverTypeSize = CDriverTypeSize;
        // Setting the flag lets the marshaller and hasCDriverTypeSize treat even a value of 0 as
        // present.
        this._hasCDriverTypeSize = true;
    }

    /**
     * Item length by characters for text field or bytes for
     * numeric data
     * 
     * @param dataItemLength the value of field 'dataItemLength'.
     */
    public void setDataItemLength(final long dataItemLength) {
        this.dataItemLength = dataItemLength;
        // The flag marks the length as present, even when it is 0.
        this._hasdataItemLength = true;
    }

    /**
     * Internal reference to the database on which this column
     * resides
     * 
     * @param dbref the value of field 'dbref'.
     */
    public void setDbref(final Dbref dbref) {
        this.dbref = dbref;
    }

    /**
     * The type of the column, EVD is a DrariRex Data Type
     * defined by the constants present in
     * metadata.util.EvdConstants
     * 
     * @param EVDType the value of field 'EVDType'.
     */
    public void setEVDType(final EVDT EVDType) {
        this.EVDType = EVDType;
    }

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(final java.lang.String name) {
        this.name = name;
    }

    /**
     * Offset of column from start of table (in bytes)
     * 
     * @param offset the value of field 'offset'.
     */
    public void setOffset(final long offset) {
        this.offset = offset;
        // The flag marks the offset as present, even when it is 0.
        this._hasoffset = true;
    }

    /**
     * Sets the value of field 'sequence'.
     * 
     * @param sequence the value of field 'sequence'.
     */
    public void setSequence(final int sequence) {
        this.sequence = sequence;
        // The flag marks the sequence as present, even when it is 0.
        this._hassequence = true;
    }

    /**
     * Sets the value of field 'TCProperty'.
     * 
     * @param index
     * @param vTCProperty the value of field 'vTCProperty'.
     * @throws java.lang.IndexOutOfBoundsException if the index
     */
    public void setTCProperty(final int index, final TCProperty vTCProperty)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= this.TCPropertyList.size()) {
            throw new IndexOutOfBoundsException("setTCProperty: Index value '" + index + "' not in range [0.." + (this.TCPropertyList.size() - 1) + "]");
        }
        
        this.TCPropertyList.set(index, vTCProperty);
    }

    /**
     * 
     * 
     * @param vTCPropertyArray
     */
    public void setTCProperty(final TCProperty[] vTCPropertyArray) {
        //-- copy array
        TCPropertyList.clear();
        
        for (int i = 0; i < vTCPropertyArray.length; i++) {
                // The list is cleared first, so a null array throws only after the existing
                // properties are gone.
                this.TCPropertyList.add(vTCPropertyArray[i]);
        }
    }

    /**
     * Sets the value of 'TCPropertyList' by copying the given
     * List.
     * 
     * @param vTCPropertyList the List to copy.
     */
    public void setTCProperty(final java.util.List<TCProperty> vTCPropertyList) {
        // copy list
        this.TCPropertyList.clear();
        
        // The elements are copied, so the argument list stays independent; a null argument throws
        // after the clear.
        this.TCPropertyList.addAll(vTCPropertyList);
    }

    /**
     * Sets the value of 'TCPropertyList' by setting it to the
     * given List. No type checking is performed.
     * 
     * @param TCPropertyList the List to set.
     */
    public void setTCPropertyAsReference(final java.util.List<TCProperty> TCPropertyList) {
        // The caller's list becomes the backing list and is shared from then on; null breaks every
        // later property operation.
        this.TCPropertyList = TCPropertyList;
    }

    /**
     * Method unmarshal
     * 
     * @param reader
     * @return TCColumn
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.TCColumn unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds a new TCColumn from the XML instead of filling an existing one.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.TCColumn) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.TCColumn.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
