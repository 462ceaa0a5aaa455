/*
 * Adds no fields to DBRefType. It gives the inherited reference fields a class of their own, so
 * that Castor marshals, unmarshals and validates them as RDATargetDBRef rather than as the parent
 * type.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

public class RDATargetDBRef extends com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType implements java.io.Serializable {

    /**
     * Leaves all state to the parent constructor.
     */
    public RDATargetDBRef() {
        super();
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
     * Names this class to Castor so the result is an RDATargetDBRef, then casts the returned
     * Object.
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDATargetDBRef unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDATargetDBRef) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDATargetDBRef.class, reader);
    }

    /**
     * Validates this object, including its inherited fields, with a new Castor Validator on each
     * call.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
