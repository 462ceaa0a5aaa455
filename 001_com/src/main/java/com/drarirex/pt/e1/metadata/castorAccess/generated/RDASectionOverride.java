/*
 * Holds one section override in memory and converts it to and from XML through Castor. The
 * override has a section number, an event number, a row reference and a column reference, where
 * each reference is a report string, a version string and a section number. The numeric values use
 * a primitive plus a has flag that the setter raises and the delete method lowers. The strings
 * have no flag and are absent when null.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

public class RDASectionOverride implements java.io.Serializable {

    /**
     * Paired with _hassectionID because a primitive 0 cannot be told apart from an unset value.
     */
    private long sectionID;

    private boolean _hassectionID;

    private int eventID;

    private boolean _haseventID;

    /**
     * rowReport and rowVersion have no flags, and nothing here ties them to rowSectionID. A row
     * reference can therefore be only partly filled.
     */
    private java.lang.String rowReport;

    private java.lang.String rowVersion;

    private long rowSectionID;

    private boolean _hasrowSectionID;

    /**
     * The column reference follows the same pattern as the row reference: two nullable strings
     * plus a flagged number.
     */
    private java.lang.String colReport;

    private java.lang.String colVersion;

    private long colSectionID;

    private boolean _hascolSectionID;

    /**
     * Leaves every flag false and every string null.
     */
    public RDASectionOverride() {
        super();
    }

    /**
     * Only lowers the flag; colSectionID keeps its value and the getter still returns it.
     */
    public void deleteColSectionID() {
        this._hascolSectionID = false;
    }

    public void deleteEventID() {
        this._haseventID = false;
    }

    public void deleteRowSectionID() {
        this._hasrowSectionID = false;
    }

    public void deleteSectionID() {
        this._hassectionID = false;
    }

    public java.lang.String getColReport() {
        return this.colReport;
    }

    public long getColSectionID() {
        return this.colSectionID;
    }

    public java.lang.String getColVersion() {
        return this.colVersion;
    }

    /**
     * Returns 0 until setEventID is called, so use hasEventID to tell 0 from unset.
     */
    public int getEventID() {
        return this.eventID;
    }

    public java.lang.String getRowReport() {
        return this.rowReport;
    }

    public long getRowSectionID() {
        return this.rowSectionID;
    }

    public java.lang.String getRowVersion() {
        return this.rowVersion;
    }

    public long getSectionID() {
        return this.sectionID;
    }

    public boolean hasColSectionID() {
        return this._hascolSectionID;
    }

    public boolean hasEventID() {
        return this._haseventID;
    }

    public boolean hasRowSectionID() {
        return this._hasrowSectionID;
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

    public void setColReport(java.lang.String colReport) {
        this.colReport = colReport;
    }

    public void setColSectionID(long colSectionID) {
        this.colSectionID = colSectionID;
        this._hascolSectionID = true;
    }

    public void setColVersion(java.lang.String colVersion) {
        this.colVersion = colVersion;
    }

    public void setEventID(int eventID) {
        this.eventID = eventID;
        this._haseventID = true;
    }

    public void setRowReport(java.lang.String rowReport) {
        this.rowReport = rowReport;
    }

    public void setRowSectionID(long rowSectionID) {
        this.rowSectionID = rowSectionID;
        this._hasrowSectionID = true;
    }

    public void setRowVersion(java.lang.String rowVersion) {
        this.rowVersion = rowVersion;
    }

    public void setSectionID(long sectionID) {
        this.sectionID = sectionID;
        this._hassectionID = true;
    }

    /**
     * Reads XML from the Reader into a new RDASectionOverride and casts Castor's Object result to
     * this class.
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDASectionOverride unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDASectionOverride) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDASectionOverride.class, reader);
    }

    /**
     * Checks this object with a new Castor Validator on each call.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
