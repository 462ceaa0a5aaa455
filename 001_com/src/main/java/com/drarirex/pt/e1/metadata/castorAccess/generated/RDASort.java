/*
 * Holds one sort entry in memory and converts it to and from XML through Castor. The entry has
 * section and object numbers, a parent object number, property flags, a sort order and a nested
 * database reference. The numeric values use a primitive plus a has flag that the setter raises
 * and the delete method lowers. The sort order and database reference have no flag and are absent
 * when null.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

public class RDASort implements java.io.Serializable {

    /**
     * Paired with _hassectionID because a primitive 0 cannot be told apart from an unset value.
     */
    private long sectionID;

    private boolean _hassectionID;

    private long objectID;

    private boolean _hasobjectID;

    /**
     * Has no presence flag and stays null until setSortOrder is called.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType sortOrder;

    private long parentObjectID;

    private boolean _hasparentObjectID;

    private long propertyFlags;

    private boolean _haspropertyFlags;

    /**
     * Nested reference element with no flag; null when absent.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref dbref;

    /**
     * Leaves every flag false, both object fields null and every number 0.
     */
    public RDASort() {
        super();
    }

    /**
     * Only lowers the flag; objectID keeps its value and getObjectID still returns it.
     */
    public void deleteObjectID() {
        this._hasobjectID = false;
    }

    public void deleteParentObjectID() {
        this._hasparentObjectID = false;
    }

    public void deletePropertyFlags() {
        this._haspropertyFlags = false;
    }

    public void deleteSectionID() {
        this._hassectionID = false;
    }

    /**
     * Returns the held reference itself, so changes made through it show up in this sort entry.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref getDbref() {
        return this.dbref;
    }

    public long getObjectID() {
        return this.objectID;
    }

    public long getParentObjectID() {
        return this.parentObjectID;
    }

    /**
     * Returns 0 on a new object; hasPropertyFlags tells that apart from an explicit 0.
     */
    public long getPropertyFlags() {
        return this.propertyFlags;
    }

    public long getSectionID() {
        return this.sectionID;
    }

    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType getSortOrder() {
        return this.sortOrder;
    }

    public boolean hasObjectID() {
        return this._hasobjectID;
    }

    public boolean hasParentObjectID() {
        return this._hasparentObjectID;
    }

    public boolean hasPropertyFlags() {
        return this._haspropertyFlags;
    }

    public boolean hasSectionID() {
        return this._hassectionID;
    }

    /**
     * Returns false only when validate throws ValidationException; other exceptions still
     * propagate.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Keeps the passed reference as is, and passing null removes the reference.
     */
    public void setDbref(com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref dbref) {
        this.dbref = dbref;
    }

    public void setObjectID(long objectID) {
        this.objectID = objectID;
        this._hasobjectID = true;
    }

    public void setParentObjectID(long parentObjectID) {
        this.parentObjectID = parentObjectID;
        this._hasparentObjectID = true;
    }

    public void setPropertyFlags(long propertyFlags) {
        this.propertyFlags = propertyFlags;
        this._haspropertyFlags = true;
    }

    public void setSectionID(long sectionID) {
        this.sectionID = sectionID;
        this._hassectionID = true;
    }

    public void setSortOrder(com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Reads XML from the Reader into a new RDASort and casts Castor's Object result to this class.
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDASort unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDASort) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDASort.class, reader);
    }

    /**
     * Checks this object with a new Castor Validator on each call, throwing ValidationException
     * when a rule is broken.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
