/*
 * Keeps an ordered list of Dbref entries for Castor XML binding, with indexed, bulk and
 * by-reference access to that one list. Indexed get and set check bounds themselves, while add at
 * index and removeDbrefAt leave the check to the list. The AsReference methods share the list
 * object with callers rather than copying it.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

public class DbrefCollection implements java.io.Serializable {
    /**
     * An empty ArrayList at construction, so getDbrefCount is 0 and getDbref() returns a
     * zero-length array until entries are added.
     */
    private java.util.List<Dbref> dbrefList = new java.util.ArrayList<Dbref>();

    public void addDbref(Dbref vDbref)
            throws java.lang.IndexOutOfBoundsException {
        this.dbrefList.add(vDbref);
    }

    public void addDbref(int index, Dbref vDbref)
            throws java.lang.IndexOutOfBoundsException {
        this.dbrefList.add(index, vDbref);
    }

    public java.util.Enumeration<? extends Dbref> enumerateDbref() {
        return java.util.Collections.enumeration(this.dbrefList);
    }

    public Dbref getDbref(int index)
            throws java.lang.IndexOutOfBoundsException {
        // With 2 entries, index 2 throws with "not in range [0..1]" in the message; for an empty
        // list the message shows [0..-1].
        if ((index < 0) || (index >= this.dbrefList.size())) {
            throw new IndexOutOfBoundsException("getDbref: Index value '" + index + "' not in range [0.." + (this.dbrefList.size() - 1) + "]");
        }

        return dbrefList.get(index);
    }

    public Dbref[] getDbref() {
        Dbref[] array = new Dbref[0];
        return this.dbrefList.toArray(array);
    }

    /**
     * Returns the live list, so adding or removing through it changes this collection directly.
     */
    public java.util.List<Dbref> getDbrefAsReference() {
        return this.dbrefList;
    }

    public int getDbrefCount() {
        return this.dbrefList.size();
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public java.util.Iterator<? extends Dbref> iterateDbref() {
        return this.dbrefList.iterator();
    }

    public void marshal(java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler)
            throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public void removeAllDbref() {
        this.dbrefList.clear();
    }

    public boolean removeDbref(Dbref vDbref) {
        return this.dbrefList.remove(vDbref);
    }

    /**
     * Delegates to the list's remove(int), which throws IndexOutOfBoundsException for an
     * out-of-range index and otherwise returns the removed entry.
     */
    public Dbref removeDbrefAt(int index) {
        Object obj = this.dbrefList.remove(index);
        return (Dbref) obj;
    }

    public void setDbref(int index, Dbref vDbref)
            throws java.lang.IndexOutOfBoundsException {
        if ((index < 0) || (index >= this.dbrefList.size())) {
            throw new IndexOutOfBoundsException("setDbref: Index value '" + index + "' not in range [0.." + (this.dbrefList.size() - 1) + "]");
        }
        this.dbrefList.set(index, vDbref);
    }

    /**
     * The list is emptied before the copy, so a null array leaves the collection empty when
     * reading its length throws a NullPointerException.
     */
    public void setDbref(Dbref[] DbrefArray) {
        //-- copy array
        dbrefList.clear();

        for (int i = 0; i < DbrefArray.length; i++) {
            this.dbrefList.add(DbrefArray[i]);
        }
    }

    /**
     * Passing the list returned by getDbrefAsReference empties it, since clear runs before addAll
     * reads from that same list.
     */
    public void setDbref(java.util.List<Dbref> vDbrefList) {
        // copy list
        this.dbrefList.clear();

        this.dbrefList.addAll(vDbrefList);
    }

    /**
     * Replaces the held list with the caller's, so later edits on either side are shared.
     */
    public void setDbrefAsReference(java.util.List<Dbref> vDbrefList) {
        this.dbrefList = vDbrefList;
    }

    public static DbrefCollection unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (DbrefCollection) org.exolab.castor.xml.Unmarshaller.unmarshal(DbrefCollection.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
