/*
 * Adds no fields of its own to DBRefType and redeclares the Castor entry points so they work on a
 * Dbref; unmarshal returns a Dbref read from XML.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

public class Dbref extends com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType implements java.io.Serializable {
    public Dbref() {
        super();
    }

    /**
     * Converts a ValidationException from validate into false; other exceptions propagate.
     */
    @Override
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    @Override
    public void marshal(java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    @Override
    public void marshal(org.xml.sax.ContentHandler handler)
            throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Unmarshaller is asked for Dbref.class, so the cast to Dbref matches the requested type.
     */
    public static Dbref unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (Dbref) org.exolab.castor.xml.Unmarshaller.unmarshal(Dbref.class, reader);
    }

    @Override
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
