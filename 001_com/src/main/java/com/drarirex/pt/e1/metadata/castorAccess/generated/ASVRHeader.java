/*
 * Holds two strings for a header record and converts them to and from XML with Castor's marshaller
 * and unmarshaller. Neither field has a default or a presence flag, so both read null until set.
 * validate runs a new Castor Validator over the object, and isValid reports that outcome as a
 * boolean instead of an exception.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class ASVRHeader implements java.io.Serializable {

    // field
    private String processingOptionTemplateName;
    
    private String applicationName;

    // constructor
    public ASVRHeader() {
        super();
    }

    // method
    public String getApplicationName() {
        return this.applicationName;
    }
    
    public String getProcessingOptionTemplateName() {
        return this.processingOptionTemplateName;
    }
    
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }
	
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Declares ValidationException as well as MarshalException, so this call can fail during
        // checking as well as during output.
        Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }
    
    public void setProcessingOptionTemplateName(String processingOptionTemplateName) {
        this.processingOptionTemplateName = processingOptionTemplateName;
    }

    public static ASVRHeader unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Returns a new instance built from reader; no existing object is changed, since this
        // method is static.
        return (ASVRHeader) Unmarshaller.unmarshal(ASVRHeader.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
