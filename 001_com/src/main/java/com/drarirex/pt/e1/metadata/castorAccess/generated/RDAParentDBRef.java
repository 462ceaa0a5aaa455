/*
 * Binds a parent-reference element to XML with Castor and keeps all its data in the inherited
 * DBRefType fields, adding none of its own. validate runs Castor's Validator on this object,
 * isValid turns that check into a boolean, and marshal writes the object to a Writer or a SAX
 * ContentHandler. The static unmarshal builds a new instance from a Reader.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * object that defines a control parent
 * 
 * 
 */
@SuppressWarnings("serial")
public class RDAParentDBRef extends com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType implements java.io.Serializable {


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    @Override
    public boolean isValid()
    {
        try {
            // isValid goes through validate, so both methods apply the same checks.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Only ValidationException becomes false; any other exception still reaches the
            // caller.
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
        // The Writer is supplied by the caller, and this method neither flushes nor closes it.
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
     * @return RDAParentDBRef
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDAParentDBRef unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast is needed because Unmarshaller.unmarshal returns Object, even though it is
        // given this class.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAParentDBRef) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAParentDBRef.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.RDAParentDBRef unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    @Override
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A fresh Validator is built on each call, so no validator state is kept between calls.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
