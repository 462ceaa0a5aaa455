/*
 * Wraps an ordered, growable list of DSTemplateDetail entries for Castor XML binding, with indexed
 * and bulk accessors around that single list field. The get and set by index check bounds
 * themselves and throw IndexOutOfBoundsException naming the valid range, while add at index and
 * removeAt rely on the list's own checks. The AsReference pair shares the list object with the
 * caller instead of copying it, so changes on either side are seen by the other.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

public class DSTemplateDetails implements java.io.Serializable {
    /**
     * Starts as an empty ArrayList, so a fresh instance has a count of 0 and marshals with no
     * entries.
     */
    private java.util.List<DSTemplateDetail> DSTemplateDetailList = new java.util.ArrayList<DSTemplateDetail>();

    public void addDSTemplateDetail(DSTemplateDetail vDSTemplateDetail)
            throws java.lang.IndexOutOfBoundsException {
        this.DSTemplateDetailList.add(vDSTemplateDetail);
    }

    public void addDSTemplateDetail(int index, DSTemplateDetail vDSTemplateDetail)
            throws java.lang.IndexOutOfBoundsException {
        this.DSTemplateDetailList.add(index, vDSTemplateDetail);
    }

    /**
     * Built over the live list, so it reflects the current entries rather than a snapshot.
     */
    public java.util.Enumeration<? extends DSTemplateDetail> enumerateDSTemplateDetail() {
        return java.util.Collections.enumeration(this.DSTemplateDetailList);
    }

    public DSTemplateDetail getDSTemplateDetail(int index)
            throws java.lang.IndexOutOfBoundsException {
        // Example: with 3 entries, index 3 or -1 throws with the range [0..2] in the message; an
        // empty list gives [0..-1].
        if ((index < 0) || (index >= this.DSTemplateDetailList.size())) {
            throw new IndexOutOfBoundsException("getDSTemplateDetail: Index value '" + index + "' not in range [0.." + (this.DSTemplateDetailList.size() - 1) + "]");
        }

        return DSTemplateDetailList.get(index);
    }

    /**
     * toArray with a zero-length array returns a new array sized to the list, so editing the array
     * leaves the list unchanged; an empty list yields an empty array, not null.
     */
    public DSTemplateDetail[] getDSTemplateDetail() {
        DSTemplateDetail[] array = new DSTemplateDetail[0];
        return this.DSTemplateDetailList.toArray(array);
    }

    public java.util.List<DSTemplateDetail> getDSTemplateDetailAsReference() {
        return this.DSTemplateDetailList;
    }

    public int getDSTemplateDetailCount() {
        return this.DSTemplateDetailList.size();
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public java.util.Iterator<? extends DSTemplateDetail> iterateDSTemplateDetail() {
        return this.DSTemplateDetailList.iterator();
    }

    public void marshal(java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler)
            throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public void removeAllDSTemplateDetail() {
        this.DSTemplateDetailList.clear();
    }

    /**
     * Removes the first entry equal to the argument and returns whether one was found.
     */
    public boolean removeDSTemplateDetail(DSTemplateDetail vDSTemplateDetail) {
        return this.DSTemplateDetailList.remove(vDSTemplateDetail);
    }

    public DSTemplateDetail removeDSTemplateDetailAt(int index) {
        Object obj = this.DSTemplateDetailList.remove(index);
        return (DSTemplateDetail) obj;
    }

    public void setDSTemplateDetail(int index, DSTemplateDetail vDSTemplateDetail)
            throws java.lang.IndexOutOfBoundsException {
        if ((index < 0) || (index >= this.DSTemplateDetailList.size())) {
            throw new IndexOutOfBoundsException("setDSTemplateDetail: Index value '" + index + "' not in range [0.." + (this.DSTemplateDetailList.size() - 1) + "]");
        }
        this.DSTemplateDetailList.set(index, vDSTemplateDetail);
    }

    /**
     * Clears first and then copies element by element, so a null array throws after the list is
     * already emptied; null elements are copied as they are.
     */
    public void setDSTemplateDetail(DSTemplateDetail[] DSTemplateDetailArray) {
        //-- copy array
        DSTemplateDetailList.clear();

        for (int i = 0; i < DSTemplateDetailArray.length; i++) {
            this.DSTemplateDetailList.add(DSTemplateDetailArray[i]);
        }
    }

    /**
     * Because clear runs before addAll, passing the list from getDSTemplateDetailAsReference
     * empties it and leaves nothing to add.
     */
    public void setDSTemplateDetail(java.util.List<DSTemplateDetail> vDSTemplateDetailList) {
        // copy list
        this.DSTemplateDetailList.clear();

        this.DSTemplateDetailList.addAll(vDSTemplateDetailList);
    }

    /**
     * Stores the given list itself, so later edits by the caller change this object's entries.
     */
    public void setDSTemplateDetailAsReference(java.util.List<DSTemplateDetail> vDSTemplateDetailList) {
        this.DSTemplateDetailList = vDSTemplateDetailList;
    }

    public static DSTemplateDetails unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (DSTemplateDetails) org.exolab.castor.xml.Unmarshaller.unmarshal(DSTemplateDetails.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
