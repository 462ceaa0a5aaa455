package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class StructObjectCollection.
 */
public class StructObjectCollection implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Internal choice value storage
     */
    private java.lang.Object _choiceValue;

    /**
     * Field DSOBJList
     */
    private java.util.List<DSOBJ> DSOBJList;

    /**
     * Field GBRParamList
     */
    private java.util.List<GBRParam> GBRParamList;

    /**
     * Field ERPARAMList
     */
    private java.util.List<ERPARAM> ERPARAMList;


      //----------------/
     //- Constructors -/
    //----------------/

    public StructObjectCollection() {
        // The three lists start empty rather than null, so the add, get, count and iterate methods
        // work on a fresh instance without any setter being called first.
        super();
        // Each list is a separate ArrayList; the choice value is left null until something assigns
        // it, since no setter for it appears in this class.
        this.DSOBJList = new ArrayList<DSOBJ>();
        this.GBRParamList = new ArrayList<GBRParam>();
        this.ERPARAMList = new ArrayList<ERPARAM>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vDSOBJ
     * @throws java.lang.IndexOutOfBoundsException if the index
     * 
     */
    public void addDSOBJ(final DSOBJ vDSOBJ)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end and never checks bounds, so the declared IndexOutOfBoundsException
        // cannot arise here; null and duplicate entries are accepted.
        this.DSOBJList.add(vDSOBJ);
    }

    /**
     * 
     * 
     * @param index
     * @param vDSOBJ
     * @throws java.lang.IndexOutOfBoundsException if the index
     * 
     */
    public void addDSOBJ(final int index, final DSOBJ vDSOBJ)
    throws java.lang.IndexOutOfBoundsException {
        // Valid positions run from 0 to the current size inclusive, so with 3 entries index 3
        // appends and index 4 throws from ArrayList.
        this.DSOBJList.add(index, vDSOBJ);
    }

    /**
     * 
     * 
     * @param vERPARAM
     * @throws java.lang.IndexOutOfBoundsException if the index
     * 
     */
    public void addERPARAM(final ERPARAM vERPARAM)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end with no bounds check; nulls and duplicates are stored as given.
        this.ERPARAMList.add(vERPARAM);
    }

    /**
     * 
     * 
     * @param index
     * @param vERPARAM
     * @throws java.lang.IndexOutOfBoundsException if the index
     * 
     */
    public void addERPARAM(final int index, final ERPARAM vERPARAM)
    throws java.lang.IndexOutOfBoundsException {
        // Index may equal the size to append; anything below 0 or above the size throws from
        // ArrayList rather than from this method.
        this.ERPARAMList.add(index, vERPARAM);
    }

    /**
     * 
     * 
     * @param vGBRParam
     * @throws java.lang.IndexOutOfBoundsException if the index
     * 
     */
    public void addGBRParam(final GBRParam vGBRParam)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end with no bounds check; nulls and duplicates are stored as given.
        this.GBRParamList.add(vGBRParam);
    }

    /**
     * 
     * 
     * @param index
     * @param vGBRParam
     * @throws java.lang.IndexOutOfBoundsException if the index
     * 
     */
    public void addGBRParam(final int index, final GBRParam vGBRParam)
    throws java.lang.IndexOutOfBoundsException {
        // Index may equal the size to append; anything outside 0 to size throws from ArrayList.
        this.GBRParamList.add(index, vGBRParam);
    }

    /**
     * Method enumerateDSOBJ
    * 
    * @return Enumeration<DSOBJ>
    */
    public java.util.Enumeration<? extends DSOBJ> enumerateDSOBJ(
    ) {
        // The enumeration wraps the live list, so adding or removing entries while it is being
        // walked can fail with ConcurrentModificationException.
        return java.util.Collections.enumeration(this.DSOBJList);
    }

    /**
     * Method enumerateERPARAM
    * 
    * @return Enumeration<ERPARAM>
    */
    public java.util.Enumeration<? extends ERPARAM> enumerateERPARAM(
    ) {
        return java.util.Collections.enumeration(this.ERPARAMList);
    }

    /**
     * Method enumerateGBRParam
    * 
    * @return Enumeration<GBRParam>
    */
    public java.util.Enumeration<? extends GBRParam> enumerateGBRParam(
    ) {
        return java.util.Collections.enumeration(this.GBRParamList);
    }

    /**
     * This accessor method returns the reference to the field which
     * holds the choice's value.
     * 
     * @return Object
     */
    public java.lang.Object getChoiceValue(
    ) {
        // Returns the field as stored, which stays null because nothing shown in this class
        // assigns it.
        return this._choiceValue;
    }

    /**
     * Returns the value of field 'DSOBJ'.
     * 
     * @param index
     * @return DSOBJ
     * @throws java.lang.IndexOutOfBoundsException if the index
     */
    public DSOBJ getDSOBJ(final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= this.DSOBJList.size()) {
            // The message gives the valid range; on an empty list it reads [0..-1], since size
            // minus one is -1.
            throw new IndexOutOfBoundsException("getDSOBJ: Index value '" + index + "' not in range [0.." + (this.DSOBJList.size() - 1) + "]");
        }
        
        // The cast is redundant with the generic list type; the bounds check above only replaces
        // ArrayList's own exception with one that names this method.
        return this.DSOBJList.get(index);
    }

    /**
     * Returns the value of field 'DSOBJ'.  The field
     * 'DSOBJ' has the following description: Contains the information
     * about each of the DS Objects used in the hierarchy of datadictionary
     *  objects like table and business views
     * 
     * 
     * @return DSOBJ
     */
    public DSOBJ[] getDSOBJ(
    ) {
        final DSOBJ[] array = new DSOBJ[0];
        // The zero-length array lets toArray allocate one of the exact size; the result is a fresh
        // array, so changing it leaves the list unchanged.
        return this.DSOBJList.toArray(array);
    }

    /**
     * Returns a reference to 'DSOBJList'. No type checking is
     * performed on any modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List<DSOBJ> getDSOBJAsReference(
    ) {
        // Hands out the backing list itself, so changes the caller makes, including adding null or
        // clearing, show up directly in this object.
        return this.DSOBJList;
    }

    /**
     * Method getDSOBJCount
     * 
    * @return int
     */
    public int getDSOBJCount(
    ) {
        return this.DSOBJList.size();
    }

    /**
     * Returns the value of field 'ERPARAM'.
     * 
     * @param index
     * @return ERPARAM
     * @throws java.lang.IndexOutOfBoundsException if the index
     */
    public ERPARAM getERPARAM(final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= this.ERPARAMList.size()) {
            throw new IndexOutOfBoundsException("getERPARAM: Index value '" + index + "' not in range [0.." + (this.ERPARAMList.size() - 1) + "]");
        }
        
        return this.ERPARAMList.get(index);
    }

    /**
     * Returns the value of field 'ERPARAM'.  The field 'ERPARAM'
     * has the following description:  Contains the information about each
     *  of the required ERPARAMs for the panel needed for vanilla Metadata
     *  import
     * 
     * 
     * @return ERPARAM
     */
    public ERPARAM[] getERPARAM(
    ) {
        final ERPARAM[] array = new ERPARAM[0];
        return this.ERPARAMList.toArray(array);
    }

    /**
     * Returns a reference to 'ERPARAMList'. No type checking is
     * performed on any modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List<ERPARAM> getERPARAMAsReference(
    ) {
        return this.ERPARAMList;
    }

    /**
     * Method getERPARAMCount
     * 
    * @return int
     */
    public int getERPARAMCount(
    ) {
        return this.ERPARAMList.size();
    }

    /**
     * Returns the value of field 'GBRParam'.
     * 
     * @param index
     * @return GBRParam
     * @throws java.lang.IndexOutOfBoundsException if the index
     */
    public GBRParam getGBRParam(final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= this.GBRParamList.size()) {
            throw new IndexOutOfBoundsException("getGBRParam: Index value '" + index + "' not in range [0.." + (this.GBRParamList.size() - 1) + "]");
        }
        
        return this.GBRParamList.get(index);
    }

    /**
     * Returns the value of field 'GBRParam'.  The field
     * 'GBRParam' has the following description: Contains the information
     * about each of the GBR parameters used in the hierarchy of business
     *  views
     * 
     * 
     * @return GBRParam
     */
    public GBRParam[] getGBRParam(
    ) {
        final GBRParam[] array = new GBRParam[0];
        return this.GBRParamList.toArray(array);
    }

    /**
     * Returns a reference to 'GBRParamList'. No type checking is
     * performed on any modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List<GBRParam> getGBRParamAsReference(
    ) {
        return this.GBRParamList;
    }

    /**
     * Method getGBRParamCount
     * 
    * @return int
     */
    public int getGBRParamCount(
    ) {
        return this.GBRParamList.size();
    }

    /**
     * Method isValid
     * 
    * @return boolean
     */
    public boolean isValid(
    ) {
        try {
            // Any ValidationException becomes false and its details are dropped; call validate
            // directly to see why an instance fails.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateDSOBJ
    * 
    * @return Iterator<DSOBJ>
    */
    public java.util.Iterator<? extends DSOBJ> iterateDSOBJ(
    ) {
        // Iterator over the live list; its remove call also removes from this object.
        return this.DSOBJList.iterator();
    }

    /**
     * Method iterateERPARAM
    * 
    * @return Iterator<ERPARAM>
    */
    public java.util.Iterator<? extends ERPARAM> iterateERPARAM(
    ) {
        return this.ERPARAMList.iterator();
    }

    /**
     * Method iterateGBRParam
    * 
    * @return Iterator<GBRParam>
    */
    public java.util.Iterator<? extends GBRParam> iterateGBRParam(
    ) {
        return this.GBRParamList.iterator();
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
        // Castor's static marshal works out the mapping from this object's class and may validate
        // it first, hence the declared ValidationException.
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
     * Method removeAllDSOBJ
     * 
     */
    public void removeAllDSOBJ(
    ) {
        this.DSOBJList.clear();
    }

    /**
     * Method removeAllERPARAM
     * 
     */
    public void removeAllERPARAM(
    ) {
        this.ERPARAMList.clear();
    }

    /**
     * Method removeAllGBRParam
     * 
     */
    public void removeAllGBRParam(
    ) {
        this.GBRParamList.clear();
    }

    /**
     * Method removeDSOBJ
     * 
     * @param vDSOBJ
     * @return boolean
     */
    public boolean removeDSOBJ(final DSOBJ vDSOBJ) {
        // Removes only the first entry equal under equals and reports whether one was found; any
        // duplicates after it stay in place.
        boolean removed = DSOBJList.remove(vDSOBJ);
        return removed;
    }

    /**
     * Method removeDSOBJAt
     * 
     * @param index
     * @return DSOBJ
     */
    public DSOBJ removeDSOBJAt(final int index) {
        // Unlike the indexed getters and setters there is no bounds check of its own, so a bad
        // index gets ArrayList's plain exception message.
        Object obj = this.DSOBJList.remove(index);
        return (DSOBJ) obj;
    }

    /**
     * Method removeERPARAM
     * 
     * @param vERPARAM
     * @return boolean
     */
    public boolean removeERPARAM(final ERPARAM vERPARAM) {
        boolean removed = ERPARAMList.remove(vERPARAM);
        return removed;
    }

    /**
     * Method removeERPARAMAt
     * 
     * @param index
     * @return ERPARAM
     */
    public ERPARAM removeERPARAMAt(final int index) {
        Object obj = this.ERPARAMList.remove(index);
        return (ERPARAM) obj;
    }

    /**
     * Method removeGBRParam
     * 
     * @param vGBRParam
     * @return boolean
     */
    public boolean removeGBRParam(final GBRParam vGBRParam) {
        boolean removed = GBRParamList.remove(vGBRParam);
        return removed;
    }

    /**
     * Method removeGBRParamAt
     * 
     * @param index
     * @return GBRParam
     */
    public GBRParam removeGBRParamAt(final int index) {
        Object obj = this.GBRParamList.remove(index);
        return (GBRParam) obj;
    }

    /**
     * Sets the value of field 'DSOBJ'.
     * 
     * @param index
     * @param vDSOBJ the value of field 'vDSOBJ'.
     * @throws java.lang.IndexOutOfBoundsException if the index
     */
    public void setDSOBJ(final int index, final DSOBJ vDSOBJ)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= this.DSOBJList.size()) {
            throw new IndexOutOfBoundsException("setDSOBJ: Index value '" + index + "' not in range [0.." + (this.DSOBJList.size() - 1) + "]");
        }
        
        this.DSOBJList.set(index, vDSOBJ);
    }

    /**
     * 
     * 
     * @param vDSOBJArray
     */
    public void setDSOBJ(final DSOBJ[] vDSOBJArray) {
        //-- copy array
        DSOBJList.clear();
        
        for (int i = 0; i < vDSOBJArray.length; i++) {
                // Clearing before copying means a null array throws only after the old entries are
                // gone; null elements inside the array are copied as they are.
                this.DSOBJList.add(vDSOBJArray[i]);
        }
    }

    /**
     * Sets the value of 'DSOBJList' by copying the given List.
     * 
     * @param vDSOBJList the List to copy.
     */
    public void setDSOBJ(final java.util.List<DSOBJ> vDSOBJList) {
        // copy list
        this.DSOBJList.clear();
        
        // Copies the elements into the existing list, so later changes to the argument do not show
        // up here; a null argument throws after the clear has already emptied the list.
        this.DSOBJList.addAll(vDSOBJList);
    }

    /**
     * Sets the value of 'DSOBJList' by setting it to the given
     * List. No type checking is performed.
     * 
     * @param DSOBJList the List to set.
     */
    public void setDSOBJAsReference(final java.util.List<DSOBJ> DSOBJList) {
        // Replaces the backing list with the caller's own list, so the two are shared from now on;
        // passing null makes every later list operation throw NullPointerException.
        this.DSOBJList = DSOBJList;
    }

    /**
     * Sets the value of field 'ERPARAM'.
     * 
     * @param index
     * @param vERPARAM the value of field 'vERPARAM'.
     * @throws java.lang.IndexOutOfBoundsException if the index
     */
    public void setERPARAM(final int index, final ERPARAM vERPARAM)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= this.ERPARAMList.size()) {
            throw new IndexOutOfBoundsException("setERPARAM: Index value '" + index + "' not in range [0.." + (this.ERPARAMList.size() - 1) + "]");
        }
        
        this.ERPARAMList.set(index, vERPARAM);
    }

    /**
     * 
     * 
     * @param vERPARAMArray
     */
    public void setERPARAM(final ERPARAM[] vERPARAMArray) {
        //-- copy array
        ERPARAMList.clear();
        
        for (int i = 0; i < vERPARAMArray.length; i++) {
                this.ERPARAMList.add(vERPARAMArray[i]);
        }
    }

    /**
     * Sets the value of 'ERPARAMList' by copying the given List.
     * 
     * @param vERPARAMList the List to copy.
     */
    public void setERPARAM(final java.util.List<ERPARAM> vERPARAMList) {
        // copy list
        this.ERPARAMList.clear();
        
        this.ERPARAMList.addAll(vERPARAMList);
    }

    /**
     * Sets the value of 'ERPARAMList' by setting it to the given
     * List. No type checking is performed.
     * 
     * @param ERPARAMList the List to set.
     */
    public void setERPARAMAsReference(final java.util.List<ERPARAM> ERPARAMList) {
        // Shares the caller's list instead of copying it; a null argument breaks every later
        // ERPARAM operation.
        this.ERPARAMList = ERPARAMList;
    }

    /**
     * Sets the value of field 'GBRParam'.
     * 
     * @param index
     * @param vGBRParam the value of field 'vGBRParam'.
     * @throws java.lang.IndexOutOfBoundsException if the index
     */
    public void setGBRParam(final int index, final GBRParam vGBRParam)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= this.GBRParamList.size()) {
            throw new IndexOutOfBoundsException("setGBRParam: Index value '" + index + "' not in range [0.." + (this.GBRParamList.size() - 1) + "]");
        }
        
        this.GBRParamList.set(index, vGBRParam);
    }

    /**
     * 
     * 
     * @param vGBRParamArray
     */
    public void setGBRParam(final GBRParam[] vGBRParamArray) {
        //-- copy array
        GBRParamList.clear();
        
        for (int i = 0; i < vGBRParamArray.length; i++) {
                this.GBRParamList.add(vGBRParamArray[i]);
        }
    }

    /**
     * Sets the value of 'GBRParamList' by copying the given List.
     * 
     * @param vGBRParamList the List to copy.
     */
    public void setGBRParam(final java.util.List<GBRParam> vGBRParamList) {
        // copy list
        this.GBRParamList.clear();
        
        this.GBRParamList.addAll(vGBRParamList);
    }

    /**
     * Sets the value of 'GBRParamList' by setting it to the given
     * List. No type checking is performed.
     * 
     * @param GBRParamList the List to set.
     */
    public void setGBRParamAsReference(final java.util.List<GBRParam> GBRParamList) {
        // Shares the caller's list instead of copying it; a null argument breaks every later
        // GBRParam operation.
        this.GBRParamList = GBRParamList;
    }

    /**
     * Method unmarshal
     * 
     * @param reader
     * @return StructObjectCollection
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.StructObjectCollection unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Static factory: Castor builds a new instance from the XML, so nothing is read into an
        // existing object.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.StructObjectCollection) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.StructObjectCollection.class, reader);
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
        // A new Validator is created on each call; it checks this object against the Castor
        // descriptor for the class, assuming one is generated.
        validator.validate(this);
    }

}
