/*
 * Adds a selection flag to the criterion fields it inherits from RDACriterion and converts the
 * result to and from XML through Castor. The flag is a primitive with a has flag, so an explicit
 * value can be told from the default.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

public class RDASelect extends com.drarirex.pt.e1.metadata.castorAccess.generated.RDACriterion implements java.io.Serializable {

    /**
     * Defaults to true while _hasselectionFlag is false, so a new object reads true but reports
     * the value as unset.
     */
    private boolean selectionFlag = true;

    private boolean _hasselectionFlag;

    public RDASelect() {
        super();
    }

    public void deleteSelectionFlag() {
        this._hasselectionFlag = false;
    }

    /**
     * Returns the same field as isSelectionFlag; the two differ only in name.
     */
    public boolean getSelectionFlag() {
        return this.selectionFlag;
    }

    public boolean hasSelectionFlag() {
        return this._hasselectionFlag;
    }

    public boolean isSelectionFlag() {
        return this.selectionFlag;
    }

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
     * Raises the has flag even when true, the default value, is passed.
     */
    public void setSelectionFlag(boolean selectionFlag) {
        this.selectionFlag = selectionFlag;
        this._hasselectionFlag = true;
    }

    /**
     * Reads XML into a new RDASelect, casting Castor's Object result.
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDASelect unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDASelect) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDASelect.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
