package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Choice of the target of a RDAMap: a JDEDB target or a flat
 * file target.
 * 
 */
@SuppressWarnings("serial")
public class RDAMapChoice implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * field for JDEDB Target
     */
    private RDATargetDBRef RDATargetDBRef;

    /**
     * Flat file target
     */
    private TargetFlatFile targetFlatFile;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDAMapChoice() {
        // Both target references start null; neither target is chosen until a setter runs.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'RDATargetDBRef'. The field
     * 'RDATargetDBRef' has the following description: field for
     * JDEDB Target
     * 
     * @return RDATargetDBRef
     * @return   the value of field 'RDATargetDBRef'.
     */
    public RDATargetDBRef getRDATargetDBRef()
    {
        // Null unless a JDEDB target was set through setRDATargetDBRef.
        return this.RDATargetDBRef;
    } //-- RDATargetDBRef getRDATargetDBRef() 

    /**
     * Returns the value of field 'targetFlatFile'. The field
     * 'targetFlatFile' has the following description: Flat file
     * target
     * 
     * @return TargetFlatFile
     * @return   the value of field 'targetFlatFile'.
     */
    public TargetFlatFile getTargetFlatFile()
    {
        return this.targetFlatFile;
    } //-- TargetFlatFile getTargetFlatFile() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        // Any ValidationException, including one raised by the choice rules, gives false with no
        // detail.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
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
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'RDATargetDBRef'. The field
     * 'RDATargetDBRef' has the following description: field for
     * JDEDB Target
     * 
     * @param RDATargetDBRef
     * @param RDATargetDBRef the value of field 'RDATargetDBRef'.
     */
    public void setRDATargetDBRef(RDATargetDBRef RDATargetDBRef)
    {
        // Setting this does not clear targetFlatFile; setting both targets at once is left for
        // validate() to catch.
        this.RDATargetDBRef = RDATargetDBRef;
    } //-- void setRDATargetDBRef(RDATargetDBRef) 

    /**
     * Sets the value of field 'targetFlatFile'. The field
     * 'targetFlatFile' has the following description: Flat file
     * target
     * 
     * @param targetFlatFile
     * @param targetFlatFile the value of field 'targetFlatFile'.
     */
    public void setTargetFlatFile(TargetFlatFile targetFlatFile)
    {
        // Setting this does not clear RDATargetDBRef; the two setters are independent.
        this.targetFlatFile = targetFlatFile;
    } //-- void setTargetFlatFile(TargetFlatFile) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return RDAMapChoice
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapChoice unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The reader's content must describe this choice element; otherwise Castor throws.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapChoice) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapChoice.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapChoice unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        // Checks the XML rules for this choice, including how many targets are set.
        validator.validate(this);
    } //-- void validate() 

}
