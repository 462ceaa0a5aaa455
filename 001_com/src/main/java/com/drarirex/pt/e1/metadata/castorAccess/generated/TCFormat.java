package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class TCFormat.
 */
public class TCFormat implements java.io.Serializable {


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
     * Field refBasedDataColumn
     */
    private int refBasedDataColumn = -1;

    /**
     * keeps track of state for field: refBasedDataColumn
     */
    private boolean _hasrefBasedDataColumn;

    /**
     * Field TCPropertyList
     */
    private java.util.List<TCProperty> TCPropertyList;

    /**
     * Field CRE_HEADER
     */
    private CRE_HEADER CRE_HEADER;

    /**
     * Field refBufferColumnDescriptionList
     */
    private java.util.List<RefBufferColumnDescription> refBufferColumnDescriptionList;


      //----------------/
     //- Constructors -/
    //----------------/

    public TCFormat() {
        // Both lists start empty; refBasedDataColumn starts at -1 with its flag false, while
        // sequence starts at 0, also unflagged.
        super();
        this.TCPropertyList = new ArrayList<TCProperty>();
        // CRE_HEADER and name are left null until they are set.
        this.refBufferColumnDescriptionList = new ArrayList<RefBufferColumnDescription>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vRefBufferColumnDescription
     * @throws java.lang.IndexOutOfBoundsException if the index
     * 
     */
    public void addRefBufferColumnDescription(final RefBufferColumnDescription vRefBufferColumnDescription)
    throws java.lang.IndexOutOfBoundsException {
        // Appends with no bounds check; nulls and duplicates are accepted.
        this.refBufferColumnDescriptionList.add(vRefBufferColumnDescription);
    }

    /**
     * 
     * 
     * @param index
     * @param vRefBufferColumnDescription
     * @throws java.lang.IndexOutOfBoundsException if the index
     * 
     */
    public void addRefBufferColumnDescription(final int index, final RefBufferColumnDescription vRefBufferColumnDescription)
    throws java.lang.IndexOutOfBoundsException {
        // Index may equal the size to append; anything below 0 or above the size throws from
        // ArrayList.
        this.refBufferColumnDescriptionList.add(index, vRefBufferColumnDescription);
    }

    /**
     * 
     * 
     * @param vTCProperty
     * @throws java.lang.IndexOutOfBoundsException if the index
     * 
     */
    public void addTCProperty(final TCProperty vTCProperty)
    throws java.lang.IndexOutOfBoundsException {
        // Appends with no bounds check; nulls and duplicates are accepted.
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
        // Index may equal the size to append; anything outside 0 to size throws from ArrayList.
        this.TCPropertyList.add(index, vTCProperty);
    }

    /**
     * Method deleteRefBasedDataColumn
     * 
     */
    public void deleteRefBasedDataColumn(
    ) {
        // Clears only the flag; the stored value is not reset to -1, so the getter still returns
        // whatever was last set.
        this._hasrefBasedDataColumn= false;
    }

    /**
     * Method deleteSequence
     * 
     */
    public void deleteSequence(
    ) {
        // Clears only the flag; getSequence still returns the previous value.
        this._hassequence= false;
    }

    /**
     * Method enumerateRefBufferColumnDescription
    * 
    * @return Enumeration<RefBufferColumnDescription>
    */
    public java.util.Enumeration<? extends RefBufferColumnDescription> enumerateRefBufferColumnDescription(
    ) {
        // The enumeration is backed by the live list, so changing the list during the walk can
        // fail.
        return java.util.Collections.enumeration(this.refBufferColumnDescriptionList);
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
     * Returns the value of field 'CRE_HEADER'.
     * 
     * @return CRE_HEADER
     */
    public CRE_HEADER getCRE_HEADER(
    ) {
        return this.CRE_HEADER;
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
     * Returns the value of field 'refBasedDataColumn'.
     * 
     * @return int
     */
    public int getRefBasedDataColumn(
    ) {
        // The value is -1 until it is set, and it keeps the last value after
        // deleteRefBasedDataColumn; use hasRefBasedDataColumn to tell whether it counts.
        return this.refBasedDataColumn;
    }

    /**
     * Returns the value of field 'refBufferColumnDescription'.
     * 
     * @param index
     * @return RefBufferColumnDescription
     * @throws java.lang.IndexOutOfBoundsException if the index
     */
    public RefBufferColumnDescription getRefBufferColumnDescription(final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= this.refBufferColumnDescriptionList.size()) {
            // On an empty list the range in the message reads [0..-1].
            throw new IndexOutOfBoundsException("getRefBufferColumnDescription: Index value '" + index + "' not in range [0.." + (this.refBufferColumnDescriptionList.size() - 1) + "]");
        }
        
        return this.refBufferColumnDescriptionList.get(index);
    }

    /**
     * Returns the value of field 'refBufferColumnDescription'.
     * 
     * @return RefBufferColumnDescription
     */
    public RefBufferColumnDescription[] getRefBufferColumnDescription(
    ) {
        final RefBufferColumnDescription[] array = new RefBufferColumnDescription[0];
        // The result is a fresh array, separate from the list.
        return this.refBufferColumnDescriptionList.toArray(array);
    }

    /**
     * Returns a reference to 'refBufferColumnDescriptionList'. No
     * type checking is performed on any modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List<RefBufferColumnDescription> getRefBufferColumnDescriptionAsReference(
    ) {
        // Returns the backing list itself, so the caller's edits apply here directly.
        return this.refBufferColumnDescriptionList;
    }

    /**
     * Method getRefBufferColumnDescriptionCount
     * 
    * @return int
     */
    public int getRefBufferColumnDescriptionCount(
    ) {
        return this.refBufferColumnDescriptionList.size();
    }

    /**
     * Returns the value of field 'sequence'.
     * 
     * @return int
     */
    public int getSequence(
    ) {
        // Returns 0 when never set; check hasSequence first.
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
        // The result is a fresh array, separate from the list.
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
        // Returns the backing list itself, so the caller's edits apply here directly.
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
     * Method hasRefBasedDataColumn
     * 
    * @return boolean
     */
    public boolean hasRefBasedDataColumn(
    ) {
        return this._hasrefBasedDataColumn;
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
     * Method iterateRefBufferColumnDescription
    * 
    * @return Iterator<RefBufferColumnDescription>
    */
    public java.util.Iterator<? extends RefBufferColumnDescription> iterateRefBufferColumnDescription(
    ) {
        return this.refBufferColumnDescriptionList.iterator();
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
     * Method removeAllRefBufferColumnDescription
     * 
     */
    public void removeAllRefBufferColumnDescription(
    ) {
        this.refBufferColumnDescriptionList.clear();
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
     * Method removeRefBufferColumnDescription
     * 
     * @param vRefBufferColumnDescription
     * @return boolean
     */
    public boolean removeRefBufferColumnDescription(final RefBufferColumnDescription vRefBufferColumnDescription) {
        boolean removed = refBufferColumnDescriptionList.remove(vRefBufferColumnDescription);
        return removed;
    }

    /**
     * Method removeRefBufferColumnDescriptionAt
     * 
     * @param index
     * @return RefBufferColumnDescription
     */
    public RefBufferColumnDescription removeRefBufferColumnDescriptionAt(final int index) {
        // No bounds check of its own, so a bad index throws with ArrayList's own message.
        Object obj = this.refBufferColumnDescriptionList.remove(index);
        return (RefBufferColumnDescription) obj;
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
        Object obj = this.TCPropertyList.remove(index);
        return (TCProperty) obj;
    }

    /**
     * Sets the value of field 'CRE_HEADER'.
     * 
     * @param CRE_HEADER the value of field 'CRE_HEADER'.
     */
    public void setCRE_HEADER(final CRE_HEADER CRE_HEADER) {
        this.CRE_HEADER = CRE_HEADER;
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
     * Sets the value of field 'refBasedDataColumn'.
     * 
     * @param refBasedDataColumn the value of field
     * 'refBasedDataColumn'.
     */
    public void setRefBasedDataColumn(final int refBasedDataColumn) {
        this.refBasedDataColumn = refBasedDataColumn;
        // The flag marks the value as present even when it is set to -1, which is the same as the
        // default.
        this._hasrefBasedDataColumn = true;
    }

    /**
     * Sets the value of field 'refBufferColumnDescription'.
     * 
     * @param index
     * @param vRefBufferColumnDescription the value of field
     * 'refBufferColumnDescription'.
     * @throws java.lang.IndexOutOfBoundsException if the index
     */
    public void setRefBufferColumnDescription(final int index, final RefBufferColumnDescription vRefBufferColumnDescription)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= this.refBufferColumnDescriptionList.size()) {
            throw new IndexOutOfBoundsException("setRefBufferColumnDescription: Index value '" + index + "' not in range [0.." + (this.refBufferColumnDescriptionList.size() - 1) + "]");
        }
        
        this.refBufferColumnDescriptionList.set(index, vRefBufferColumnDescription);
    }

    /**
     * 
     * 
     * @param vRefBufferColumnDescriptionArray
     */
    public void setRefBufferColumnDescription(final RefBufferColumnDescription[] vRefBufferColumnDescriptionArray) {
        //-- copy array
        refBufferColumnDescriptionList.clear();
        
        for (int i = 0; i < vRefBufferColumnDescriptionArray.length; i++) {
                // The list is cleared first, so a null array throws only after the old entries are
                // gone.
                this.refBufferColumnDescriptionList.add(vRefBufferColumnDescriptionArray[i]);
        }
    }

    /**
     * Sets the value of 'refBufferColumnDescriptionList' by
     * copying the given List.
     * 
     * @param vRefBufferColumnDescriptionList the List to copy.
     */
    public void setRefBufferColumnDescription(final java.util.List<RefBufferColumnDescription> vRefBufferColumnDescriptionList) {
        // copy list
        this.refBufferColumnDescriptionList.clear();
        
        // The elements are copied, so the argument stays independent; a null argument throws after
        // the clear.
        this.refBufferColumnDescriptionList.addAll(vRefBufferColumnDescriptionList);
    }

    /**
     * Sets the value of 'refBufferColumnDescriptionList' by
     * setting it to the given List. No type checking is performed.
     * 
     * @param refBufferColumnDescriptionList the List to set.
     */
    public void setRefBufferColumnDescriptionAsReference(final java.util.List<RefBufferColumnDescription> refBufferColumnDescriptionList) {
        // The caller's list becomes the backing list and is shared; null breaks every later
        // operation on it.
        this.refBufferColumnDescriptionList = refBufferColumnDescriptionList;
    }

    /**
     * Sets the value of field 'sequence'.
     * 
     * @param sequence the value of field 'sequence'.
     */
    public void setSequence(final int sequence) {
        this.sequence = sequence;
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
                // The list is cleared first, so a null array throws only after the old entries are
                // gone.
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
        
        // The elements are copied, so the argument stays independent; a null argument throws after
        // the clear.
        this.TCPropertyList.addAll(vTCPropertyList);
    }

    /**
     * Sets the value of 'TCPropertyList' by setting it to the
     * given List. No type checking is performed.
     * 
     * @param TCPropertyList the List to set.
     */
    public void setTCPropertyAsReference(final java.util.List<TCProperty> TCPropertyList) {
        // The caller's list becomes the backing list and is shared; null breaks every later
        // property operation.
        this.TCPropertyList = TCPropertyList;
    }

    /**
     * Method unmarshal
     * 
     * @param reader
     * @return TCFormat
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.TCFormat unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds a new TCFormat from the XML instead of filling an existing one.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.TCFormat) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.TCFormat.class, reader);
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
