package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class FDADSTemplateExtension.
 */
@SuppressWarnings("serial")
public class FDADSTemplateExtension implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private String formName;

    /**
     * Primitive id paired with _hascontrolId. An unset id reads as 0.
     */
    private long controlId;

    /**
     * keeps track of state for field: controlId
     */
    private boolean _hascontrolId;

    /**
     * This field indicates the event which will trigger condition
     *  
     */
    private int eventId = 272;

    /**
     * keeps track of state for field: eventId
     */
    private boolean _haseventId;

    /**
     * If the ControlId is 0 indicating a Form's DSItem , this field
     * has to be specified
     *  
     */
    private long childSubformProxyId;

    /**
     * keeps track of state for field: childSubformProxyId
     */
    private boolean _haschildSubformProxyId;

    /**
     * Starts empty and non-null, so the count, iterate and array accessors work before any item is
     * added.
     */
    private java.util.List<DSItem> DSItemList = new ArrayList<DSItem>();


      //----------------/
     //- Constructors -/
    //----------------/

    public FDADSTemplateExtension() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vDSItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addDSItem(
            final DSItem vDSItem)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Duplicates and null are passed straight to the list.
        DSItemList.add(vDSItem);
    }

    /**
     * 
     * 
     * @param index
     * @param vDSItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addDSItem(
            final int index,
            final DSItem vDSItem)
    throws java.lang.IndexOutOfBoundsException {
        // The index may be anything from 0 to size. Inserting at size appends, and later items
        // shift up by one.
        DSItemList.add(index, vDSItem);
    }

    public void deleteChildSubformProxyId(
    ) {
        // Only the presence flag is cleared. The last value stays readable.
        this._haschildSubformProxyId= false;
    }

    public void deleteControlId(
    ) {
        this._hascontrolId= false;
    }

    public void deleteEventId(
    ) {
        this._haseventId= false;
    }

    /**
     * Method enumerateDSItem.
     * 
     * @return an Enumeration over all com.drarirex.pt.e1.metadata.castorAccess.generated.DSItem
     * elements
     */
    public java.util.Enumeration<? extends DSItem> enumerateDSItem(
    ) {
        // The enumeration is backed by the live list, not a snapshot.
        return java.util.Collections.enumeration(DSItemList);
    }

    /**
     * Returns the value of field 'childSubformProxyId'. The field
     * 'childSubformProxyId' has the following description:
     * If the ControlId is 0 indicating a Form's DSItem , this
     * field    has to be specified
     * 
     * @return the value of field 'childSubformProxyId'.
     */
    public long getChildSubformProxyId(
    ) {
        return this.childSubformProxyId;
    }

    /**
     * Returns the value of field 'controlId'.
     * 
     * @return the value of field 'controlId'.
     */
    public long getControlId(
    ) {
        return this.controlId;
    }

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the DSItem at the given index
     */
    public DSItem getDSItem(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= DSItemList.size()) {
            // Example: with 3 items, index 3 gives "not in range [0..2]". With an empty list the
            // range reads [0..-1].
            throw new IndexOutOfBoundsException("getDSItem: Index value '" + index + "' not in range [0.." + (DSItemList.size() - 1) + "]");
        }
        
        return DSItemList.get(index);
    }

    /**
     * Method getDSItem.Returns the contents of the collection in
     * an Array.
     * 
     * @return this collection as an Array
     */
    public DSItem[] getDSItem(
    ) {
        DSItem[] array = new DSItem[0];
        // Always returns a new array sized to the current list. Changing the array does not change
        // the list.
        return DSItemList.toArray(array);
    }

    /**
     * Method getDSItemAsReference.Returns a reference to
     * 'DSItemList'. No type checking is performed on any
     * modifications to the List.
     * 
     * @return a reference to the List DSItemList
     */
    public java.util.List<DSItem> getDSItemAsReference(
    ) {
        // Returns the internal list itself. Adds and removes through it change this object
        // directly.
        return DSItemList;
    }

    /**
     * Method getDSItemCount.
     * 
     * @return the size of this collection
     */
    public int getDSItemCount(
    ) {
        return DSItemList.size();
    }

    /**
     * Returns the value of field 'eventId'. The field 'eventId'
     * has the following description: This field indicates the
     * event which will trigger condition
     *  
     * 
     * @return the value of field 'eventId'.
     */
    public int getEventId(
    ) {
        // Returns 272 before any set, even though hasEventId is still false.
        return this.eventId;
    }

    /**
     * Returns the value of field 'formName'.
     * 
     * @return the value of field 'formName'.
     */
    public String getFormName(
    ) {
        return this.formName;
    }

    /**
     * Method hasChildSubformProxyId.
     * 
     * @return true if at least one ChildSubformProxyId has been
     * added
     */
    public boolean hasChildSubformProxyId(
    ) {
        return this._haschildSubformProxyId;
    }

    /**
     * Method hasControlId.
     * 
     * @return true if at least one ControlId has been added
     */
    public boolean hasControlId(
    ) {
        return this._hascontrolId;
    }

    /**
     * Method hasEventId.
     * 
     * @return true if at least one EventId has been added
     */
    public boolean hasEventId(
    ) {
        return this._haseventId;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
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
     * Method iterateDSItem.
     * 
     * @return an Iterator over all com.drarirex.pt.e1.metadata.castorAccess.generated.DSItem
     * elements
     */
    public java.util.Iterator<? extends DSItem> iterateDSItem(
    ) {
        // The iterator walks the live list. Changing the list during iteration, other than through
        // the iterator, is not supported.
        return DSItemList.iterator();
    }

    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    public void removeAllDSItem(
    ) {
        // Empties the list in place, so any reference taken with getDSItemAsReference sees it
        // empty too.
        DSItemList.clear();
    }

    /**
     * Method removeDSItem.
     * 
     * @param vDSItem
     * @return true if the object was removed from the collection.
     */
    public boolean removeDSItem(
            final DSItem vDSItem) {
        // Removes only the first element equal to vDSItem. It returns false when no element
        // matches.
        boolean removed = DSItemList.remove(vDSItem);
        return removed;
    }

    /**
     * Method removeDSItemAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public DSItem removeDSItemAt(
            final int index) {
        // No bounds check here. An out-of-range index fails with the list's own
        // IndexOutOfBoundsException.
        java.lang.Object obj = DSItemList.remove(index);
        return (DSItem) obj;
    }

    /**
     * Sets the value of field 'childSubformProxyId'. The field
     * 'childSubformProxyId' has the following description:
     * If the ControlId is 0 indicating a Form's DSItem , this
     * field    has to be specified
     * 
     * @param childSubformProxyId the value of field
     * 'childSubformProxyId'.
     */
    public void setChildSubformProxyId(
            final long childSubformProxyId) {
        this.childSubformProxyId = childSubformProxyId;
        this._haschildSubformProxyId = true;
    }

    /**
     * Sets the value of field 'controlId'.
     * 
     * @param controlId the value of field 'controlId'.
     */
    public void setControlId(
            final long controlId) {
        this.controlId = controlId;
        this._hascontrolId = true;
    }

    /**
     * 
     * 
     * @param index
     * @param vDSItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setDSItem(
            final int index,
            final DSItem vDSItem)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= DSItemList.size()) {
            // Example: with 2 items, index 2 is rejected as "not in range [0..1]". set only
            // replaces, it never grows the list.
            throw new IndexOutOfBoundsException("setDSItem: Index value '" + index + "' not in range [0.." + (DSItemList.size() - 1) + "]");
        }
        
        DSItemList.set(index, vDSItem);
    }

    public void setDSItem(
            final DSItem[] vDSItemArray) {
        //-- copy array
        DSItemList.clear();
        
        // The list is cleared before the array is read. A null array therefore leaves the list
        // empty and then throws.
        for (int i = 0; i < vDSItemArray.length; i++) {
                DSItemList.add(vDSItemArray[i]);
        }
    }

    /**
     * Sets the value of 'DSItemList' by copying the given List.
     * 
     * @param vDSItemList the List to copy.
     */
    public void setDSItem(
            final java.util.List<DSItem> vDSItemList) {
        // copy list
        DSItemList.clear();
        
        // Clears before copying. If vDSItemList is this object's own list, as returned by
        // getDSItemAsReference, it ends up empty.
        DSItemList.addAll(vDSItemList);
    }

    /**
     * Sets the value of 'DSItemList' by setting it to the given
     * List. No type checking is performed.
     * 
     * @param DSItemVector the List to set.
     */
    public void setDSItemAsReference(
            final java.util.List<DSItem> DSItemVector) {
        // Stores the caller's list without copying, so later changes by the caller show up here.
        // Passing null breaks every list accessor.
        DSItemList = DSItemVector;
    }

    /**
     * Sets the value of field 'eventId'. The field 'eventId' has
     * the following description: This field indicates the event
     * which will trigger condition
     *  
     * 
     * @param eventId the value of field 'eventId'.
     */
    public void setEventId(
            final int eventId) {
        this.eventId = eventId;
        this._haseventId = true;
    }

    /**
     * Sets the value of field 'formName'.
     * 
     * @param formName the value of field 'formName'.
     */
    public void setFormName(
            final String formName) {
        this.formName = formName;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.FDADSTemplateExtension
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDADSTemplateExtension unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDADSTemplateExtension) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDADSTemplateExtension.class, reader);
    }

    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made per call, so no state is kept between validations.
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
