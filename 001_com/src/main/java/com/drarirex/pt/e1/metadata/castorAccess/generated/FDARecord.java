package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class FDARecord.
 */
public class FDARecord implements java.io.Serializable {


    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Internal choice value storage
     */
    private java.lang.Object _choiceValue;

    /**
     * Field FDAApplication.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.FDAApplication FDAApplication;

    /**
     * Field FDAForm.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.FDAForm FDAForm;

    /**
     * Field FDAControl.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControl FDAControl;

    /**
     * Field FDABitmapControl.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapControl FDABitmapControl;

    /**
     * Field FDAEditControl.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.FDAEditControl FDAEditControl;

    /**
     * Field FDARadioButtonControl.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.FDARadioButtonControl FDARadioButtonControl;

    /**
     * Field FDACheckBoxControl.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.FDACheckBoxControl FDACheckBoxControl;

    /**
     * Field FDAGridControl.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.FDAGridControl FDAGridControl;

    /**
     * Field FDAHyperButtonControl.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperButtonControl FDAHyperButtonControl;

    /**
     * Field FDASubFormProxy.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubFormProxy FDASubFormProxy;

    /**
     * Field FDASubForm.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubForm FDASubForm;

    /**
     * Field FDAHyperItem.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperItem FDAHyperItem;

    /**
     * Field FDABitmapStrip.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapStrip FDABitmapStrip;

    /**
     * Field FDAColumn.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.FDAColumn FDAColumn;

    /**
     * Field FDAPCKey.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.FDAPCKey FDAPCKey;

    /**
     * Field FDATabPage.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPage FDATabPage;

    /**
     * Field FDATabPageChild.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPageChild FDATabPageChild;

    /**
     * Field FDATextSegment.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.FDATextSegment FDATextSegment;

    /**
     * Field FDADSTemplateExtension.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.FDADSTemplateExtension FDADSTemplateExtension;

    /**
     * Field FDAComObject.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.FDAComObject FDAComObject;

    /**
     * Field FDABIControl.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.FDABIControl FDABIControl;

    /**
     * Field applicationName: the application the record belongs to.
     */
    private java.lang.String applicationName;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDARecord() {
        // All choice members start null, so getChoiceValue returns null until one of the setters
        // has run.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'choiceValue'. The field
     * 'choiceValue' has the following description: Internal choice
     * value storage
     * 
     * @return the value of field 'ChoiceValue'.
     */
    public java.lang.Object getChoiceValue(
    ) {
        // Holds the same reference that the most recent setFDA* call stored in its own field; it
        // is not a copy. Callers must use instanceof to tell which member it is.
        return this._choiceValue;
    }

    /**
     * Returns the value of field 'applicationName'.
     * 
     * @return the value of field 'ApplicationName'.
     */
    public java.lang.String getApplicationName(
    ) {
        return this.applicationName;
    }

    /**
     * Returns the value of field 'FDAApplication'.
     * 
     * @return the value of field 'FDAApplication'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.FDAApplication getFDAApplication(
    ) {
        // Each getter reads only its own field and ignores _choiceValue. A member set earlier can
        // still be read here after a later setter has moved the choice value to another member.
        return this.FDAApplication;
    }

    /**
     * Returns the value of field 'FDABIControl'.
     * 
     * @return the value of field 'FDABIControl'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.FDABIControl getFDABIControl(
    ) {
        return this.FDABIControl;
    }

    /**
     * Returns the value of field 'FDABitmapControl'.
     * 
     * @return the value of field 'FDABitmapControl'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapControl getFDABitmapControl(
    ) {
        return this.FDABitmapControl;
    }

    /**
     * Returns the value of field 'FDABitmapStrip'.
     * 
     * @return the value of field 'FDABitmapStrip'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapStrip getFDABitmapStrip(
    ) {
        return this.FDABitmapStrip;
    }

    /**
     * Returns the value of field 'FDACheckBoxControl'.
     * 
     * @return the value of field 'FDACheckBoxControl'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.FDACheckBoxControl getFDACheckBoxControl(
    ) {
        return this.FDACheckBoxControl;
    }

    /**
     * Returns the value of field 'FDAColumn'.
     * 
     * @return the value of field 'FDAColumn'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.FDAColumn getFDAColumn(
    ) {
        return this.FDAColumn;
    }

    /**
     * Returns the value of field 'FDAComObject'.
     * 
     * @return the value of field 'FDAComObject'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.FDAComObject getFDAComObject(
    ) {
        return this.FDAComObject;
    }

    /**
     * Returns the value of field 'FDAControl'.
     * 
     * @return the value of field 'FDAControl'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControl getFDAControl(
    ) {
        return this.FDAControl;
    }

    /**
     * Returns the value of field 'FDADSTemplateExtension'.
     * 
     * @return the value of field 'FDADSTemplateExtension'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.FDADSTemplateExtension getFDADSTemplateExtension(
    ) {
        return this.FDADSTemplateExtension;
    }

    /**
     * Returns the value of field 'FDAEditControl'.
     * 
     * @return the value of field 'FDAEditControl'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.FDAEditControl getFDAEditControl(
    ) {
        return this.FDAEditControl;
    }

    /**
     * Returns the value of field 'FDAForm'.
     * 
     * @return the value of field 'FDAForm'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.FDAForm getFDAForm(
    ) {
        return this.FDAForm;
    }

    /**
     * Returns the value of field 'FDAGridControl'.
     * 
     * @return the value of field 'FDAGridControl'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.FDAGridControl getFDAGridControl(
    ) {
        return this.FDAGridControl;
    }

    /**
     * Returns the value of field 'FDAHyperButtonControl'.
     * 
     * @return the value of field 'FDAHyperButtonControl'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperButtonControl getFDAHyperButtonControl(
    ) {
        return this.FDAHyperButtonControl;
    }

    /**
     * Returns the value of field 'FDAHyperItem'.
     * 
     * @return the value of field 'FDAHyperItem'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperItem getFDAHyperItem(
    ) {
        return this.FDAHyperItem;
    }

    /**
     * Returns the value of field 'FDAPCKey'.
     * 
     * @return the value of field 'FDAPCKey'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.FDAPCKey getFDAPCKey(
    ) {
        return this.FDAPCKey;
    }

    /**
     * Returns the value of field 'FDARadioButtonControl'.
     * 
     * @return the value of field 'FDARadioButtonControl'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.FDARadioButtonControl getFDARadioButtonControl(
    ) {
        return this.FDARadioButtonControl;
    }

    /**
     * Returns the value of field 'FDASubForm'.
     * 
     * @return the value of field 'FDASubForm'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubForm getFDASubForm(
    ) {
        return this.FDASubForm;
    }

    /**
     * Returns the value of field 'FDASubFormProxy'.
     * 
     * @return the value of field 'FDASubFormProxy'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubFormProxy getFDASubFormProxy(
    ) {
        return this.FDASubFormProxy;
    }

    /**
     * Returns the value of field 'FDATabPage'.
     * 
     * @return the value of field 'FDATabPage'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPage getFDATabPage(
    ) {
        return this.FDATabPage;
    }

    /**
     * Returns the value of field 'FDATabPageChild'.
     * 
     * @return the value of field 'FDATabPageChild'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPageChild getFDATabPageChild(
    ) {
        return this.FDATabPageChild;
    }

    /**
     * Returns the value of field 'FDATextSegment'.
     * 
     * @return the value of field 'FDATextSegment'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.FDATextSegment getFDATextSegment(
    ) {
        return this.FDATextSegment;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Only ValidationException is turned into false. Any other exception thrown during
        // validation reaches the caller.
        try {
            // Each call builds a new Validator, so the result reflects the object's current fields
            // and nothing is cached between calls.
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
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The writer is passed straight through, and this method neither flushes nor closes it.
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
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // This emits SAX events to the handler instead of writing text. Both marshal overloads
        // marshal this same object.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'applicationName'.
     * 
     * @param applicationName the value of field 'applicationName'.
     */
    public void setApplicationName(
            final java.lang.String applicationName) {
        this.applicationName = applicationName;
    }

    /**
     * Sets the value of field 'FDAApplication'.
     * 
     * @param FDAApplication the value of field 'FDAApplication'.
     */
    public void setFDAApplication(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.FDAApplication FDAApplication) {
        // Every setter in this class follows the same pattern: it stores its argument in its own
        // field, then makes that argument the choice value.
        this.FDAApplication = FDAApplication;
        // The last setter called decides the choice value. A null argument also sets the choice
        // value to null.
        this._choiceValue = FDAApplication;
    }

    /**
     * Sets the value of field 'FDABIControl'.
     * 
     * @param FDABIControl the value of field 'FDABIControl'.
     */
    public void setFDABIControl(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.FDABIControl FDABIControl) {
        this.FDABIControl = FDABIControl;
        // The same pairing as setFDAApplication applies: this member becomes the choice value,
        // including when it is null.
        this._choiceValue = FDABIControl;
    }

    /**
     * Sets the value of field 'FDABitmapControl'.
     * 
     * @param FDABitmapControl the value of field 'FDABitmapControl'
     */
    public void setFDABitmapControl(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapControl FDABitmapControl) {
        this.FDABitmapControl = FDABitmapControl;
        this._choiceValue = FDABitmapControl;
    }

    /**
     * Sets the value of field 'FDABitmapStrip'.
     * 
     * @param FDABitmapStrip the value of field 'FDABitmapStrip'.
     */
    public void setFDABitmapStrip(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapStrip FDABitmapStrip) {
        this.FDABitmapStrip = FDABitmapStrip;
        this._choiceValue = FDABitmapStrip;
    }

    /**
     * Sets the value of field 'FDACheckBoxControl'.
     * 
     * @param FDACheckBoxControl the value of field
     * 'FDACheckBoxControl'.
     */
    public void setFDACheckBoxControl(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.FDACheckBoxControl FDACheckBoxControl) {
        this.FDACheckBoxControl = FDACheckBoxControl;
        this._choiceValue = FDACheckBoxControl;
    }

    /**
     * Sets the value of field 'FDAColumn'.
     * 
     * @param FDAColumn the value of field 'FDAColumn'.
     */
    public void setFDAColumn(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.FDAColumn FDAColumn) {
        this.FDAColumn = FDAColumn;
        this._choiceValue = FDAColumn;
    }

    /**
     * Sets the value of field 'FDAComObject'.
     * 
     * @param FDAComObject the value of field 'FDAComObject'.
     */
    public void setFDAComObject(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.FDAComObject FDAComObject) {
        this.FDAComObject = FDAComObject;
        this._choiceValue = FDAComObject;
    }

    /**
     * Sets the value of field 'FDAControl'.
     * 
     * @param FDAControl the value of field 'FDAControl'.
     */
    public void setFDAControl(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControl FDAControl) {
        this.FDAControl = FDAControl;
        this._choiceValue = FDAControl;
    }

    /**
     * Sets the value of field 'FDADSTemplateExtension'.
     * 
     * @param FDADSTemplateExtension the value of field
     * 'FDADSTemplateExtension'.
     */
    public void setFDADSTemplateExtension(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.FDADSTemplateExtension FDADSTemplateExtension) {
        this.FDADSTemplateExtension = FDADSTemplateExtension;
        this._choiceValue = FDADSTemplateExtension;
    }

    /**
     * Sets the value of field 'FDAEditControl'.
     * 
     * @param FDAEditControl the value of field 'FDAEditControl'.
     */
    public void setFDAEditControl(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.FDAEditControl FDAEditControl) {
        this.FDAEditControl = FDAEditControl;
        this._choiceValue = FDAEditControl;
    }

    /**
     * Sets the value of field 'FDAForm'.
     * 
     * @param FDAForm the value of field 'FDAForm'.
     */
    public void setFDAForm(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.FDAForm FDAForm) {
        this.FDAForm = FDAForm;
        // The form member becomes the choice value. A later call to any other setter replaces it.
        this._choiceValue = FDAForm;
    }

    /**
     * Sets the value of field 'FDAGridControl'.
     * 
     * @param FDAGridControl the value of field 'FDAGridControl'.
     */
    public void setFDAGridControl(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.FDAGridControl FDAGridControl) {
        this.FDAGridControl = FDAGridControl;
        this._choiceValue = FDAGridControl;
    }

    /**
     * Sets the value of field 'FDAHyperButtonControl'.
     * 
     * @param FDAHyperButtonControl the value of field
     * 'FDAHyperButtonControl'.
     */
    public void setFDAHyperButtonControl(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperButtonControl FDAHyperButtonControl) {
        this.FDAHyperButtonControl = FDAHyperButtonControl;
        this._choiceValue = FDAHyperButtonControl;
    }

    /**
     * Sets the value of field 'FDAHyperItem'.
     * 
     * @param FDAHyperItem the value of field 'FDAHyperItem'.
     */
    public void setFDAHyperItem(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperItem FDAHyperItem) {
        this.FDAHyperItem = FDAHyperItem;
        this._choiceValue = FDAHyperItem;
    }

    /**
     * Sets the value of field 'FDAPCKey'.
     * 
     * @param FDAPCKey the value of field 'FDAPCKey'.
     */
    public void setFDAPCKey(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.FDAPCKey FDAPCKey) {
        this.FDAPCKey = FDAPCKey;
        this._choiceValue = FDAPCKey;
    }

    /**
     * Sets the value of field 'FDARadioButtonControl'.
     * 
     * @param FDARadioButtonControl the value of field
     * 'FDARadioButtonControl'.
     */
    public void setFDARadioButtonControl(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.FDARadioButtonControl FDARadioButtonControl) {
        this.FDARadioButtonControl = FDARadioButtonControl;
        this._choiceValue = FDARadioButtonControl;
    }

    /**
     * Sets the value of field 'FDASubForm'.
     * 
     * @param FDASubForm the value of field 'FDASubForm'.
     */
    public void setFDASubForm(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubForm FDASubForm) {
        this.FDASubForm = FDASubForm;
        // The sub-form member becomes the choice value. A later call to any other setter replaces
        // it.
        this._choiceValue = FDASubForm;
    }

    /**
     * Sets the value of field 'FDASubFormProxy'.
     * 
     * @param FDASubFormProxy the value of field 'FDASubFormProxy'.
     */
    public void setFDASubFormProxy(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubFormProxy FDASubFormProxy) {
        this.FDASubFormProxy = FDASubFormProxy;
        // The proxy becomes the choice value. FDASubForm and FDASubFormProxy are separate fields,
        // and setting one does not touch the other.
        this._choiceValue = FDASubFormProxy;
    }

    /**
     * Sets the value of field 'FDATabPage'.
     * 
     * @param FDATabPage the value of field 'FDATabPage'.
     */
    public void setFDATabPage(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPage FDATabPage) {
        this.FDATabPage = FDATabPage;
        this._choiceValue = FDATabPage;
    }

    /**
     * Sets the value of field 'FDATabPageChild'.
     * 
     * @param FDATabPageChild the value of field 'FDATabPageChild'.
     */
    public void setFDATabPageChild(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPageChild FDATabPageChild) {
        this.FDATabPageChild = FDATabPageChild;
        this._choiceValue = FDATabPageChild;
    }

    /**
     * Sets the value of field 'FDATextSegment'.
     * 
     * @param FDATextSegment the value of field 'FDATextSegment'.
     */
    public void setFDATextSegment(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.FDATextSegment FDATextSegment) {
        this.FDATextSegment = FDATextSegment;
        this._choiceValue = FDATextSegment;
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
     * com.drarirex.pt.e1.metadata.castorAccess.generated.FDARecord
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDARecord unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // FDARecord.class is given as the target type, and the cast restates it for callers. The
        // reader is neither closed nor otherwise touched here.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDARecord) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDARecord.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is created on every call, so no validator state is shared between calls
        // or between threads.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Reports the first violation found as a ValidationException. isValid relies on this
        // exception to return false.
        validator.validate(this);
    }

}
