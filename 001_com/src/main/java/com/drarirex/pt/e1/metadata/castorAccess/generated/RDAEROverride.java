package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class RDAEROverride.
 * 
 */
public class RDAEROverride implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field sectionID
     */
    private long sectionID;

    /**
     * keeps track of state for field: sectionID
     */
    private boolean _hassectionID;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDAEROverride() {
        // Holds only a section ID and its has-flag.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteSectionID
     * 
     * 
     * 
     */
    public void deleteSectionID()
    {
        // sectionID keeps its value; only the presence flag is cleared.
        this._hassectionID= false;
    } //-- void deleteSectionID() 

    /**
     * Returns the value of field 'sectionID'.
     * 
     * @return the value of field 'sectionID'.
     */
    public long getSectionID()
    {
        return this.sectionID;
    } //-- long getSectionID() 

    /**
     * Method hasSectionID
     * 
     * 
     * 
     * @return true if at least one SectionID has been added
     */
    public boolean hasSectionID()
    {
        return this._hassectionID;
    } //-- boolean hasSectionID() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException is mapped to false.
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
     * Sets the value of field 'sectionID'.
     * 
     * @param sectionID the value of field 'sectionID'.
     */
    public void setSectionID(long sectionID)
    {
        this.sectionID = sectionID;
        // Marks sectionID present even when the value is 0.
        this._hassectionID = true;
    } //-- void setSectionID(long) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return the unmarshaled
     * com.drarirex.pt.e1.metadata.castorAccess.generated.RDAEROverride
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDAEROverride unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast holds because RDAEROverride.class is the class passed to Castor.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAEROverride) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAEROverride.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.RDAEROverride unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
