/*
 * Maps an XML element to a subclass of DBRefType that adds no fields of its own, so its data is
 * whatever DBRefType holds; RDAJoin keeps one in its RDAChildDBRef field. Objects move to and from
 * XML through Castor. marshal writes to a Writer or a SAX handler, the static unmarshal builds an
 * instance from a Reader, and validate or isValid check the object with Castor's Validator.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class RDAChildDBRef.
 * 
 */
public class RDAChildDBRef extends com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public RDAChildDBRef() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid
     * 
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    @Override
    public boolean isValid()
    {
        try {
            // validate reports failure by throwing ValidationException. Catching it here turns
            // that into false, so a caller that needs the reason should call validate directly.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param out
     */
    @Override
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param handler
     */
    @Override
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return the unmarshaled
     * com.drarirex.pt.e1.metadata.castorAccess.generated.RDAChildDBRef
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDAChildDBRef unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Passing this class tells Castor which type to build, which is what makes the cast hold.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAChildDBRef) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAChildDBRef.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.RDAChildDBRef unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    @Override
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A fresh Validator on each call keeps validation state from carrying over between calls.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
