package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class FDASubFormProxy.
 */
public class FDASubFormProxy extends com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControlBase
implements java.io.Serializable {


    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field subFormProxyName.
     */
    private java.lang.String subFormProxyName;

    /**
     * Field subFormProxyApp.
     */
    private java.lang.String subFormProxyApp;

    /**
     * Field controlType.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDASubFormProxyControlTypeType controlType = com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDASubFormProxyControlTypeType.fromValue("SUBFORMPROXYEMBEDDED");


      //----------------/
     //- Constructors -/
    //----------------/

    public FDASubFormProxy() {
        // super() runs the FDAControlBase constructor first. The controlType field initializer
        // runs after it returns, before the next line.
        super();
        // This assigns the SUBFORMPROXYEMBEDDED default again, now through the setter. Every new
        // proxy carries that type until setControlType or unmarshalling replaces it.
        setControlType(com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDASubFormProxyControlTypeType.fromValue("SUBFORMPROXYEMBEDDED"));
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'controlType'.
     * 
     * @return the value of field 'ControlType'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDASubFormProxyControlTypeType getControlType(
    ) {
        // Not null after construction unless setControlType(null) was called.
        return this.controlType;
    }

    /**
     * Returns the value of field 'subFormProxyApp'.
     * 
     * @return the value of field 'SubFormProxyApp'.
     */
    public java.lang.String getSubFormProxyApp(
    ) {
        return this.subFormProxyApp;
    }

    /**
     * Returns the value of field 'subFormProxyName'.
     * 
     * @return the value of field 'SubFormProxyName'.
     */
    public java.lang.String getSubFormProxyName(
    ) {
        return this.subFormProxyName;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    @Override
    public boolean isValid(
    ) {
        // Overrides the base version. Only ValidationException becomes false, and other exceptions
        // propagate.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    @Override
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // This proxy object itself is passed to the Marshaller, so marshalling works from its
        // runtime class, FDASubFormProxy. The writer is not closed here.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    @Override
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Emits SAX events for this proxy to the handler.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'controlType'.
     * 
     * @param ControlType the value of field 'controlType'.
     */
    public void setControlType(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDASubFormProxyControlTypeType ControlType) {
        // There is no null check. A null here replaces the embedded default.
        this.controlType = ControlType;
    }

    /**
     * Sets the value of field 'subFormProxyApp'.
     * 
     * @param SubFormProxyApp the value of field 'subFormProxyApp'.
     */
    public void setSubFormProxyApp(
            final java.lang.String SubFormProxyApp) {
        // Stored as given, and null leaves the application unset.
        this.subFormProxyApp = SubFormProxyApp;
    }

    /**
     * Sets the value of field 'subFormProxyName'.
     * 
     * @param SubFormProxyName the value of field 'subFormProxyName'
     */
    public void setSubFormProxyName(
            final java.lang.String SubFormProxyName) {
        // Stored as given, and null leaves the name unset.
        this.subFormProxyName = SubFormProxyName;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubFormProxy
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubFormProxy unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Static, so this hides rather than overrides any base method. Call it through
        // FDASubFormProxy to get this type back.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubFormProxy) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubFormProxy.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    @Override
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator checks this proxy on each call.
        validator.validate(this);
    }

}
