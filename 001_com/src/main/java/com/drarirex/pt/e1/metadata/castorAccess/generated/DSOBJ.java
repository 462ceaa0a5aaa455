package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class DSOBJ.
 * 
 */
public class DSOBJ implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _choiceValue
     */
    private java.lang.Object _choiceValue;

    /**
     * Field DSOBJBSTableColumn
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJBSTableColumn DSOBJBSTableColumn;

    /**
     * Field DSOBJCOMEventParam
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCOMEventParam DSOBJCOMEventParam;

    /**
     * Field DSOBJConstant
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJConstant DSOBJConstant;

    /**
     * Field DSOBJDDefault
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJDDefault DSOBJDDefault;

    /**
     * Field DSOBJERRef
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJERRef DSOBJERRef;

    /**
     * Field DSOBJExpression
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpression DSOBJExpression;

    /**
     * Field DSOBJFileIO
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFileIO DSOBJFileIO;

    /**
     * Field DSOBJFormControl
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFormControl DSOBJFormControl;

    /**
     * Field DSOBJFormat
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFormat DSOBJFormat;

    /**
     * Field DSOBJGridColumn
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJGridColumn DSOBJGridColumn;

    /**
     * Field DSOBJQBEGridColumn
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJQBEGridColumn DSOBJQBEGridColumn;

    /**
     * Field DSOBJGridBuffColumn
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJGridBuffColumn DSOBJGridBuffColumn;

    /**
     * Field DSOBJHyperItem
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJHyperItem DSOBJHyperItem;

    /**
     * Field DSOBJInputColumn
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJInputColumn DSOBJInputColumn;

    /**
     * Field DSOBJInteger
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJInteger DSOBJInteger;

    /**
     * Field DSOBJLiteral
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteral DSOBJLiteral;

    /**
     * Field DSOBJMember
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJMember DSOBJMember;

    /**
     * Field DSOBJNID
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJNID DSOBJNID;

    /**
     * Field DSOBJOutputColumn
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOutputColumn DSOBJOutputColumn;

    /**
     * Field DSOBJReportConstant
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportConstant DSOBJReportConstant;

    /**
     * Field DSOBJReportSection
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportSection DSOBJReportSection;

    /**
     * Field DSOBJReportVariable
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportVariable DSOBJReportVariable;

    /**
     * Field DSOBJPrevReportVariable
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJPrevReportVariable DSOBJPrevReportVariable;

    /**
     * Field DSOBJSpecialValue
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSpecialValue DSOBJSpecialValue;

    /**
     * Field DSOBJStruct
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJStruct DSOBJStruct;

    /**
     * Field DSOBJSystemValue
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSystemValue DSOBJSystemValue;

    /**
     * Field DSOBJSystemVariable
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSystemVariable DSOBJSystemVariable;

    /**
     * Field DSOBJTableColumn
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTableColumn DSOBJTableColumn;

    /**
     * Field DSOBJPrevBSTableColumn
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJPrevBSTableColumn DSOBJPrevBSTableColumn;

    /**
     * Field DSOBJTabPage
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabPage DSOBJTabPage;

    /**
     * Field DSOBJTabularCell
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabularCell DSOBJTabularCell;

    /**
     * Field DSOBJTabularRow
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabularRow DSOBJTabularRow;

    /**
     * Field DSOBJText
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJText DSOBJText;

    /**
     * Field DSOBJTextSub
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTextSub DSOBJTextSub;

    /**
     * Field DSOBJTextVariable
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTextVariable DSOBJTextVariable;

    /**
     * Field DSOBJUndefined
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJUndefined DSOBJUndefined;

    /**
     * Field DSOBJVariable
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJVariable DSOBJVariable;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSOBJ() {
        // Every member field and _choiceValue start as null, so getChoiceValue returns null until
        // one of the setters runs.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getChoiceValue.
     * 
     * @return the value of field 'ChoiceValue'.
     */
    public java.lang.Object getChoiceValue(
    ) {
        // Holds whatever object the most recent setter received, or null if that setter got null.
        // Callers must test its type with instanceof to learn which member it is.
        return this._choiceValue;
    }

    /**
     * Method getDSOBJBSTableColumn.
     * 
     * @return the value of field 'DSOBJBSTableColumn'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJBSTableColumn getDSOBJBSTableColumn(
    ) {
        // Reads this member's own field. A later setter for a different member does not clear it,
        // so a non-null result here does not mean this member is the current choice. Compare with
        // getChoiceValue for that.
        return this.DSOBJBSTableColumn;
    }

    /**
     * Method getDSOBJCOMEventParam.
     * 
     * @return the value of field 'DSOBJCOMEventParam'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCOMEventParam getDSOBJCOMEventParam(
    ) {
        // May still hold an object after another member became the choice. Only getChoiceValue
        // tells which member was set last.
        return this.DSOBJCOMEventParam;
    }

    /**
     * Method getDSOBJConstant.
     * 
     * @return the value of field 'DSOBJConstant'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJConstant getDSOBJConstant(
    ) {
        return this.DSOBJConstant;
    }

    /**
     * Method getDSOBJDDefault.
     * 
     * @return the value of field 'DSOBJDDefault'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJDDefault getDSOBJDDefault(
    ) {
        return this.DSOBJDDefault;
    }

    /**
     * Method getDSOBJERRef.
     * 
     * @return the value of field 'DSOBJERRef'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJERRef getDSOBJERRef(
    ) {
        return this.DSOBJERRef;
    }

    /**
     * Method getDSOBJExpression.
     * 
     * @return the value of field 'DSOBJExpression'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpression getDSOBJExpression(
    ) {
        return this.DSOBJExpression;
    }

    /**
     * Method getDSOBJFileIO.
     * 
     * @return the value of field 'DSOBJFileIO'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFileIO getDSOBJFileIO(
    ) {
        return this.DSOBJFileIO;
    }

    /**
     * Method getDSOBJFormControl.
     * 
     * @return the value of field 'DSOBJFormControl'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFormControl getDSOBJFormControl(
    ) {
        return this.DSOBJFormControl;
    }

    /**
     * Method getDSOBJFormat.
     * 
     * @return the value of field 'DSOBJFormat'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFormat getDSOBJFormat(
    ) {
        return this.DSOBJFormat;
    }

    /**
     * Method getDSOBJGridBuffColumn.
     * 
     * @return the value of field 'DSOBJGridBuffColumn'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJGridBuffColumn getDSOBJGridBuffColumn(
    ) {
        return this.DSOBJGridBuffColumn;
    }

    /**
     * Method getDSOBJGridColumn.
     * 
     * @return the value of field 'DSOBJGridColumn'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJGridColumn getDSOBJGridColumn(
    ) {
        return this.DSOBJGridColumn;
    }

    /**
     * Method getDSOBJHyperItem.
     * 
     * @return the value of field 'DSOBJHyperItem'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJHyperItem getDSOBJHyperItem(
    ) {
        return this.DSOBJHyperItem;
    }

    /**
     * Method getDSOBJInputColumn.
     * 
     * @return the value of field 'DSOBJInputColumn'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJInputColumn getDSOBJInputColumn(
    ) {
        return this.DSOBJInputColumn;
    }

    /**
     * Method getDSOBJInteger.
     * 
     * @return the value of field 'DSOBJInteger'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJInteger getDSOBJInteger(
    ) {
        return this.DSOBJInteger;
    }

    /**
     * Method getDSOBJLiteral.
     * 
     * @return the value of field 'DSOBJLiteral'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteral getDSOBJLiteral(
    ) {
        return this.DSOBJLiteral;
    }

    /**
     * Method getDSOBJMember.
     * 
     * @return the value of field 'DSOBJMember'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJMember getDSOBJMember(
    ) {
        return this.DSOBJMember;
    }

    /**
     * Method getDSOBJNID.
     * 
     * @return the value of field 'DSOBJNID'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJNID getDSOBJNID(
    ) {
        return this.DSOBJNID;
    }

    /**
     * Method getDSOBJOutputColumn.
     * 
     * @return the value of field 'DSOBJOutputColumn'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOutputColumn getDSOBJOutputColumn(
    ) {
        // Non-null only says setDSOBJOutputColumn ran at some point with a non-null object. It
        // says nothing about whether that member is still the choice.
        return this.DSOBJOutputColumn;
    }

    /**
     * Method getDSOBJPrevBSTableColumn.
     * 
     * @return the value of field 'DSOBJPrevBSTableColumn'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJPrevBSTableColumn getDSOBJPrevBSTableColumn(
    ) {
        return this.DSOBJPrevBSTableColumn;
    }

    /**
     * Method getDSOBJPrevReportVariable.
     * 
     * @return the value of field 'DSOBJPrevReportVariable'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJPrevReportVariable getDSOBJPrevReportVariable(
    ) {
        return this.DSOBJPrevReportVariable;
    }

    /**
     * Method getDSOBJQBEGridColumn.
     * 
     * @return the value of field 'DSOBJQBEGridColumn'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJQBEGridColumn getDSOBJQBEGridColumn(
    ) {
        return this.DSOBJQBEGridColumn;
    }

    /**
     * Method getDSOBJReportConstant.
     * 
     * @return the value of field 'DSOBJReportConstant'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportConstant getDSOBJReportConstant(
    ) {
        return this.DSOBJReportConstant;
    }

    /**
     * Method getDSOBJReportSection.
     * 
     * @return the value of field 'DSOBJReportSection'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportSection getDSOBJReportSection(
    ) {
        return this.DSOBJReportSection;
    }

    /**
     * Method getDSOBJReportVariable.
     * 
     * @return the value of field 'DSOBJReportVariable'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportVariable getDSOBJReportVariable(
    ) {
        return this.DSOBJReportVariable;
    }

    /**
     * Method getDSOBJSpecialValue.
     * 
     * @return the value of field 'DSOBJSpecialValue'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSpecialValue getDSOBJSpecialValue(
    ) {
        return this.DSOBJSpecialValue;
    }

    /**
     * Method getDSOBJStruct.
     * 
     * @return the value of field 'DSOBJStruct'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJStruct getDSOBJStruct(
    ) {
        return this.DSOBJStruct;
    }

    /**
     * Method getDSOBJSystemValue.
     * 
     * @return the value of field 'DSOBJSystemValue'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSystemValue getDSOBJSystemValue(
    ) {
        return this.DSOBJSystemValue;
    }

    /**
     * Method getDSOBJSystemVariable.
     * 
     * @return the value of field 'DSOBJSystemVariable'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSystemVariable getDSOBJSystemVariable(
    ) {
        return this.DSOBJSystemVariable;
    }

    /**
     * Method getDSOBJTabPage.
     * 
     * @return the value of field 'DSOBJTabPage'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabPage getDSOBJTabPage(
    ) {
        return this.DSOBJTabPage;
    }

    /**
     * Method getDSOBJTableColumn.
     * 
     * @return the value of field 'DSOBJTableColumn'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTableColumn getDSOBJTableColumn(
    ) {
        return this.DSOBJTableColumn;
    }

    /**
     * Method getDSOBJTabularCell.
     * 
     * @return the value of field 'DSOBJTabularCell'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabularCell getDSOBJTabularCell(
    ) {
        return this.DSOBJTabularCell;
    }

    /**
     * Method getDSOBJTabularRow.
     * 
     * @return the value of field 'DSOBJTabularRow'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabularRow getDSOBJTabularRow(
    ) {
        return this.DSOBJTabularRow;
    }

    /**
     * Method getDSOBJText.
     * 
     * @return the value of field 'DSOBJText'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJText getDSOBJText(
    ) {
        return this.DSOBJText;
    }

    /**
     * Method getDSOBJTextSub.
     * 
     * @return the value of field 'DSOBJTextSub'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTextSub getDSOBJTextSub(
    ) {
        return this.DSOBJTextSub;
    }

    /**
     * Method getDSOBJTextVariable.
     * 
     * @return the value of field 'DSOBJTextVariable'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTextVariable getDSOBJTextVariable(
    ) {
        return this.DSOBJTextVariable;
    }

    /**
     * Method getDSOBJUndefined.
     * 
     * @return the value of field 'DSOBJUndefined'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJUndefined getDSOBJUndefined(
    ) {
        return this.DSOBJUndefined;
    }

    /**
     * Method getDSOBJVariable.
     * 
     * @return the value of field 'DSOBJVariable'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJVariable getDSOBJVariable(
    ) {
        return this.DSOBJVariable;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException is turned into false. Any other exception thrown while
            // validating reaches the caller.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // The exception and its message are dropped here. Call validate directly to learn why
            // the object failed.
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // ValidationException is declared because Castor validates the object while it marshals.
        // An invalid object can therefore fail here instead of producing XML.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Same as the Writer form, but the XML goes out as SAX events to the handler, which is why
        // IOException is also declared.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'DSOBJBSTableColumn'.
     * 
     * @param DSOBJBSTableColumn the value of field
     * 'DSOBJBSTableColumn'.
     */
    public void setDSOBJBSTableColumn(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJBSTableColumn DSOBJBSTableColumn) {
        this.DSOBJBSTableColumn = DSOBJBSTableColumn;
        // Storing the same object in _choiceValue is what marks this member as the chosen one.
        // Fields set by earlier calls to other setters stay as they were, so several member fields
        // can be non-null at once while _choiceValue names only the last.
        this._choiceValue = DSOBJBSTableColumn;
    }

    /**
     * Sets the value of field 'DSOBJCOMEventParam'.
     * 
     * @param DSOBJCOMEventParam the value of field
     * 'DSOBJCOMEventParam'.
     */
    public void setDSOBJCOMEventParam(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCOMEventParam DSOBJCOMEventParam) {
        this.DSOBJCOMEventParam = DSOBJCOMEventParam;
        // Makes DSOBJCOMEventParam the current choice. Passing null leaves _choiceValue null even
        // if another member had been set before.
        this._choiceValue = DSOBJCOMEventParam;
    }

    /**
     * Sets the value of field 'DSOBJConstant'.
     * 
     * @param DSOBJConstant the value of field 'DSOBJConstant'.
     */
    public void setDSOBJConstant(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJConstant DSOBJConstant) {
        this.DSOBJConstant = DSOBJConstant;
        // Makes DSOBJConstant the current choice. Any member set earlier keeps its field value.
        this._choiceValue = DSOBJConstant;
    }

    /**
     * Sets the value of field 'DSOBJDDefault'.
     * 
     * @param DSOBJDDefault the value of field 'DSOBJDDefault'.
     */
    public void setDSOBJDDefault(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJDDefault DSOBJDDefault) {
        this.DSOBJDDefault = DSOBJDDefault;
        // Makes DSOBJDDefault the current choice. A null argument clears the choice as well as
        // this field.
        this._choiceValue = DSOBJDDefault;
    }

    /**
     * Sets the value of field 'DSOBJERRef'.
     * 
     * @param DSOBJERRef the value of field 'DSOBJERRef'.
     */
    public void setDSOBJERRef(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJERRef DSOBJERRef) {
        this.DSOBJERRef = DSOBJERRef;
        // Makes DSOBJERRef the current choice, replacing whatever _choiceValue held.
        this._choiceValue = DSOBJERRef;
    }

    /**
     * Sets the value of field 'DSOBJExpression'.
     * 
     * @param DSOBJExpression the value of field 'DSOBJExpression'
     */
    public void setDSOBJExpression(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpression DSOBJExpression) {
        this.DSOBJExpression = DSOBJExpression;
        // Makes DSOBJExpression the current choice. Other member fields are left untouched.
        this._choiceValue = DSOBJExpression;
    }

    /**
     * Sets the value of field 'DSOBJFileIO'.
     * 
     * @param DSOBJFileIO the value of field 'DSOBJFileIO'.
     */
    public void setDSOBJFileIO(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFileIO DSOBJFileIO) {
        this.DSOBJFileIO = DSOBJFileIO;
        // Makes DSOBJFileIO the current choice, replacing any earlier one.
        this._choiceValue = DSOBJFileIO;
    }

    /**
     * Sets the value of field 'DSOBJFormControl'.
     * 
     * @param DSOBJFormControl the value of field
     * 'DSOBJFormControl'.
     */
    public void setDSOBJFormControl(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFormControl DSOBJFormControl) {
        this.DSOBJFormControl = DSOBJFormControl;
        // Makes DSOBJFormControl the current choice. A null argument clears the choice.
        this._choiceValue = DSOBJFormControl;
    }

    /**
     * Sets the value of field 'DSOBJFormat'.
     * 
     * @param DSOBJFormat the value of field 'DSOBJFormat'.
     */
    public void setDSOBJFormat(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFormat DSOBJFormat) {
        this.DSOBJFormat = DSOBJFormat;
        // Makes DSOBJFormat the current choice, replacing any earlier one.
        this._choiceValue = DSOBJFormat;
    }

    /**
     * Sets the value of field 'DSOBJGridBuffColumn'.
     * 
     * @param DSOBJGridBuffColumn the value of field
     * 'DSOBJGridBuffColumn'.
     */
    public void setDSOBJGridBuffColumn(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJGridBuffColumn DSOBJGridBuffColumn) {
        this.DSOBJGridBuffColumn = DSOBJGridBuffColumn;
        // Makes DSOBJGridBuffColumn the current choice. DSOBJGridColumn, if set, is left as it
        // was.
        this._choiceValue = DSOBJGridBuffColumn;
    }

    /**
     * Sets the value of field 'DSOBJGridColumn'.
     * 
     * @param DSOBJGridColumn the value of field 'DSOBJGridColumn'.
     */
    public void setDSOBJGridColumn(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJGridColumn DSOBJGridColumn) {
        this.DSOBJGridColumn = DSOBJGridColumn;
        // Makes DSOBJGridColumn the current choice. DSOBJGridBuffColumn and DSOBJQBEGridColumn are
        // left as they were.
        this._choiceValue = DSOBJGridColumn;
    }

    /**
     * Sets the value of field 'DSOBJHyperItem'.
     * 
     * @param DSOBJHyperItem the value of field 'DSOBJHyperItem'.
     */
    public void setDSOBJHyperItem(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJHyperItem DSOBJHyperItem) {
        this.DSOBJHyperItem = DSOBJHyperItem;
        // Makes DSOBJHyperItem the current choice, replacing any earlier one.
        this._choiceValue = DSOBJHyperItem;
    }

    /**
     * Sets the value of field 'DSOBJInputColumn'.
     * 
     * @param DSOBJInputColumn the value of field 'DSOBJInputColumn'
     */
    public void setDSOBJInputColumn(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJInputColumn DSOBJInputColumn) {
        this.DSOBJInputColumn = DSOBJInputColumn;
        // Makes DSOBJInputColumn the current choice. DSOBJOutputColumn, if set, is left as it was.
        this._choiceValue = DSOBJInputColumn;
    }

    /**
     * Sets the value of field 'DSOBJInteger'.
     * 
     * @param DSOBJInteger the value of field 'DSOBJInteger'.
     */
    public void setDSOBJInteger(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJInteger DSOBJInteger) {
        this.DSOBJInteger = DSOBJInteger;
        // Makes DSOBJInteger the current choice, replacing any earlier one.
        this._choiceValue = DSOBJInteger;
    }

    /**
     * Sets the value of field 'DSOBJLiteral'.
     * 
     * @param DSOBJLiteral the value of field 'DSOBJLiteral'.
     */
    public void setDSOBJLiteral(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteral DSOBJLiteral) {
        this.DSOBJLiteral = DSOBJLiteral;
        // Makes DSOBJLiteral the current choice. A null argument clears the choice.
        this._choiceValue = DSOBJLiteral;
    }

    /**
     * Sets the value of field 'DSOBJMember'.
     * 
     * @param DSOBJMember the value of field 'DSOBJMember'.
     */
    public void setDSOBJMember(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJMember DSOBJMember) {
        this.DSOBJMember = DSOBJMember;
        // Makes DSOBJMember the current choice, replacing any earlier one.
        this._choiceValue = DSOBJMember;
    }

    /**
     * Sets the value of field 'DSOBJNID'.
     * 
     * @param DSOBJNID the value of field 'DSOBJNID'.
     */
    public void setDSOBJNID(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJNID DSOBJNID) {
        this.DSOBJNID = DSOBJNID;
        // Makes DSOBJNID the current choice, replacing any earlier one.
        this._choiceValue = DSOBJNID;
    }

    /**
     * Sets the value of field 'DSOBJOutputColumn'.
     * 
     * @param DSOBJOutputColumn the value of field
     * 'DSOBJOutputColumn'.
     */
    public void setDSOBJOutputColumn(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOutputColumn DSOBJOutputColumn) {
        this.DSOBJOutputColumn = DSOBJOutputColumn;
        // Makes DSOBJOutputColumn the current choice. DSOBJInputColumn, if set, is left as it was.
        this._choiceValue = DSOBJOutputColumn;
    }

    /**
     * Sets the value of field 'DSOBJPrevBSTableColumn'.
     * 
     * @param DSOBJPrevBSTableColumn the value of field
     * 'DSOBJPrevBSTableColumn'.
     */
    public void setDSOBJPrevBSTableColumn(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJPrevBSTableColumn DSOBJPrevBSTableColumn) {
        this.DSOBJPrevBSTableColumn = DSOBJPrevBSTableColumn;
        // Makes DSOBJPrevBSTableColumn the current choice. This is a separate member from
        // DSOBJBSTableColumn, and setting one does not touch the other.
        this._choiceValue = DSOBJPrevBSTableColumn;
    }

    /**
     * Sets the value of field 'DSOBJPrevReportVariable'.
     * 
     * @param DSOBJPrevReportVariable the value of field
     * 'DSOBJPrevReportVariable'.
     */
    public void setDSOBJPrevReportVariable(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJPrevReportVariable DSOBJPrevReportVariable) {
        this.DSOBJPrevReportVariable = DSOBJPrevReportVariable;
        // Makes DSOBJPrevReportVariable the current choice. DSOBJReportVariable is a separate
        // member and is not touched.
        this._choiceValue = DSOBJPrevReportVariable;
    }

    /**
     * Sets the value of field 'DSOBJQBEGridColumn'.
     * 
     * @param DSOBJQBEGridColumn the value of field
     * 'DSOBJQBEGridColumn'.
     */
    public void setDSOBJQBEGridColumn(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJQBEGridColumn DSOBJQBEGridColumn) {
        this.DSOBJQBEGridColumn = DSOBJQBEGridColumn;
        // Makes DSOBJQBEGridColumn the current choice. DSOBJGridColumn is a separate member and is
        // not touched.
        this._choiceValue = DSOBJQBEGridColumn;
    }

    /**
     * Sets the value of field 'DSOBJReportConstant'.
     * 
     * @param DSOBJReportConstant the value of field
     * 'DSOBJReportConstant'.
     */
    public void setDSOBJReportConstant(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportConstant DSOBJReportConstant) {
        this.DSOBJReportConstant = DSOBJReportConstant;
        // Makes DSOBJReportConstant the current choice. DSOBJConstant is a separate member and is
        // not touched.
        this._choiceValue = DSOBJReportConstant;
    }

    /**
     * Sets the value of field 'DSOBJReportSection'.
     * 
     * @param DSOBJReportSection the value of field
     * 'DSOBJReportSection'.
     */
    public void setDSOBJReportSection(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportSection DSOBJReportSection) {
        this.DSOBJReportSection = DSOBJReportSection;
        // Makes DSOBJReportSection the current choice, replacing any earlier one.
        this._choiceValue = DSOBJReportSection;
    }

    /**
     * Sets the value of field 'DSOBJReportVariable'.
     * 
     * @param DSOBJReportVariable the value of field
     * 'DSOBJReportVariable'.
     */
    public void setDSOBJReportVariable(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportVariable DSOBJReportVariable) {
        this.DSOBJReportVariable = DSOBJReportVariable;
        // Makes DSOBJReportVariable the current choice. DSOBJPrevReportVariable and DSOBJVariable
        // are left as they were.
        this._choiceValue = DSOBJReportVariable;
    }

    /**
     * Sets the value of field 'DSOBJSpecialValue'.
     * 
     * @param DSOBJSpecialValue the value of field
     * 'DSOBJSpecialValue'.
     */
    public void setDSOBJSpecialValue(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSpecialValue DSOBJSpecialValue) {
        this.DSOBJSpecialValue = DSOBJSpecialValue;
        // Makes DSOBJSpecialValue the current choice, replacing any earlier one.
        this._choiceValue = DSOBJSpecialValue;
    }

    /**
     * Sets the value of field 'DSOBJStruct'.
     * 
     * @param DSOBJStruct the value of field 'DSOBJStruct'.
     */
    public void setDSOBJStruct(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJStruct DSOBJStruct) {
        this.DSOBJStruct = DSOBJStruct;
        // Makes DSOBJStruct the current choice, replacing any earlier one.
        this._choiceValue = DSOBJStruct;
    }

    /**
     * Sets the value of field 'DSOBJSystemValue'.
     * 
     * @param DSOBJSystemValue the value of field
     * 'DSOBJSystemValue'.
     */
    public void setDSOBJSystemValue(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSystemValue DSOBJSystemValue) {
        this.DSOBJSystemValue = DSOBJSystemValue;
        // Makes DSOBJSystemValue the current choice. DSOBJSystemVariable is a separate member and
        // is not touched.
        this._choiceValue = DSOBJSystemValue;
    }

    /**
     * Sets the value of field 'DSOBJSystemVariable'.
     * 
     * @param DSOBJSystemVariable the value of field
     * 'DSOBJSystemVariable'.
     */
    public void setDSOBJSystemVariable(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSystemVariable DSOBJSystemVariable) {
        this.DSOBJSystemVariable = DSOBJSystemVariable;
        // Makes DSOBJSystemVariable the current choice. DSOBJSystemValue is a separate member and
        // is not touched.
        this._choiceValue = DSOBJSystemVariable;
    }

    /**
     * Sets the value of field 'DSOBJTabPage'.
     * 
     * @param DSOBJTabPage the value of field 'DSOBJTabPage'.
     */
    public void setDSOBJTabPage(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabPage DSOBJTabPage) {
        this.DSOBJTabPage = DSOBJTabPage;
        // Makes DSOBJTabPage the current choice, replacing any earlier one.
        this._choiceValue = DSOBJTabPage;
    }

    /**
     * Sets the value of field 'DSOBJTableColumn'.
     * 
     * @param DSOBJTableColumn the value of field 'DSOBJTableColumn'
     */
    public void setDSOBJTableColumn(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTableColumn DSOBJTableColumn) {
        this.DSOBJTableColumn = DSOBJTableColumn;
        // Makes DSOBJTableColumn the current choice. DSOBJBSTableColumn is a separate member and
        // is not touched.
        this._choiceValue = DSOBJTableColumn;
    }

    /**
     * Sets the value of field 'DSOBJTabularCell'.
     * 
     * @param DSOBJTabularCell the value of field
     * 'DSOBJTabularCell'.
     */
    public void setDSOBJTabularCell(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabularCell DSOBJTabularCell) {
        this.DSOBJTabularCell = DSOBJTabularCell;
        // Makes DSOBJTabularCell the current choice. DSOBJTabularRow is a separate member and is
        // not touched.
        this._choiceValue = DSOBJTabularCell;
    }

    /**
     * Sets the value of field 'DSOBJTabularRow'.
     * 
     * @param DSOBJTabularRow the value of field 'DSOBJTabularRow'.
     */
    public void setDSOBJTabularRow(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabularRow DSOBJTabularRow) {
        this.DSOBJTabularRow = DSOBJTabularRow;
        // Makes DSOBJTabularRow the current choice. DSOBJTabularCell is a separate member and is
        // not touched.
        this._choiceValue = DSOBJTabularRow;
    }

    /**
     * Sets the value of field 'DSOBJText'.
     * 
     * @param DSOBJText the value of field 'DSOBJText'.
     */
    public void setDSOBJText(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJText DSOBJText) {
        this.DSOBJText = DSOBJText;
        // Makes DSOBJText the current choice. DSOBJTextSub and DSOBJTextVariable are left as they
        // were.
        this._choiceValue = DSOBJText;
    }

    /**
     * Sets the value of field 'DSOBJTextSub'.
     * 
     * @param DSOBJTextSub the value of field 'DSOBJTextSub'.
     */
    public void setDSOBJTextSub(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTextSub DSOBJTextSub) {
        this.DSOBJTextSub = DSOBJTextSub;
        // Makes DSOBJTextSub the current choice, replacing any earlier one.
        this._choiceValue = DSOBJTextSub;
    }

    /**
     * Sets the value of field 'DSOBJTextVariable'.
     * 
     * @param DSOBJTextVariable the value of field
     * 'DSOBJTextVariable'.
     */
    public void setDSOBJTextVariable(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTextVariable DSOBJTextVariable) {
        this.DSOBJTextVariable = DSOBJTextVariable;
        // Makes DSOBJTextVariable the current choice. DSOBJVariable is a separate member and is
        // not touched.
        this._choiceValue = DSOBJTextVariable;
    }

    /**
     * Sets the value of field 'DSOBJUndefined'.
     * 
     * @param DSOBJUndefined the value of field 'DSOBJUndefined'.
     */
    public void setDSOBJUndefined(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJUndefined DSOBJUndefined) {
        this.DSOBJUndefined = DSOBJUndefined;
        // Makes DSOBJUndefined the current choice. This stores the given object like any other
        // member, and a null argument clears the choice.
        this._choiceValue = DSOBJUndefined;
    }

    /**
     * Sets the value of field 'DSOBJVariable'.
     * 
     * @param DSOBJVariable the value of field 'DSOBJVariable'.
     */
    public void setDSOBJVariable(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJVariable DSOBJVariable) {
        this.DSOBJVariable = DSOBJVariable;
        // Makes DSOBJVariable the current choice, replacing any earlier one.
        this._choiceValue = DSOBJVariable;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Unmarshaller returns Object. The cast relies on DSOBJ.class being passed as the target
        // type.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ.class, reader);
    }

    /**
     * Method validate.
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator is built on every call, so no state carries over between validations.
        // The checks follow Castor's descriptor for this class, not code in this class.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
