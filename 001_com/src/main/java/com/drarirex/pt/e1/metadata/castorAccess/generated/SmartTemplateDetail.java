package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class SmartTemplateDetail.
 * 
 */
public class SmartTemplateDetail implements java.io.Serializable
{

    // --------------------------------/
    // - Class/Member Variables ------/
    // --------------------------------/
    private java.lang.String literal;

    /**
     * sequenceNumber reads as 1 before any set, yet hasSequenceNumber is false until
     * setSequenceNumber runs.
     */
    private long sequenceNumber = 1L;

    /**
     * keeps track of state for field: sequenceNumber
     */
    private boolean _hassequenceNumber;

    private java.lang.String tableName;

    /**
     * systemValue reads as 0 by default, with its presence flag false; only setSystemValue marks
     * it present.
     */
    private long systemValue = 0L;

    /**
     * keeps track of state for field: systemValue
     */
    private boolean _hassystemValue;

    private java.lang.String dataDictionaryAlias;

    private java.lang.String dataStructureDDAliasOrComment;

    /**
     * Defaults to false. The matching presence flag is what separates an explicit false from an
     * unset value.
     */
    private boolean requiredParameterFieldFlag = false;

    /**
     * keeps track of state for field: requiredParameterFieldFlag
     */
    private boolean _hasrequiredParameterFieldFlag;

    private java.lang.String namedMappingDDAlias;

    /**
     * Like requiredParameterFieldFlag, this defaults to false and is only marked present by its
     * setter.
     */
    private boolean returnValueFlag = false;

    /**
     * keeps track of state for field: returnValueFlag
     */
    private boolean _hasreturnValueFlag;

    /**
     * smartTemplateType defaults to the "SMRT_TABLE" value rather than null; the constructor
     * applies it again.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.SmartTemplateDetailSmartTemplateTypeType smartTemplateType = com.drarirex.pt.e1.metadata.castorAccess.generated.types.SmartTemplateDetailSmartTemplateTypeType.fromValue("SMRT_TABLE");

    /**
     * All String fields stay null, and every presence flag starts false, until their setters run.
     */
    public SmartTemplateDetail()
    {
        super();
        setSmartTemplateType(com.drarirex.pt.e1.metadata.castorAccess.generated.types.SmartTemplateDetailSmartTemplateTypeType.fromValue("SMRT_TABLE"));
    } // -- com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail()

    /**
     * Method deleteRequiredParameterFieldFlag.
     */
    public void deleteRequiredParameterFieldFlag()
    {
        // Only the presence flag is cleared. Both getters for this flag still return the stored
        // boolean.
        this._hasrequiredParameterFieldFlag = false;
    } // -- void deleteRequiredParameterFieldFlag()

    /**
     * Method deleteReturnValueFlag.
     */
    public void deleteReturnValueFlag()
    {
        // Clears presence only; getReturnValueFlag and isReturnValueFlag keep the previous value.
        this._hasreturnValueFlag = false;
    } // -- void deleteReturnValueFlag()

    /**
     * Method deleteSequenceNumber.
     */
    public void deleteSequenceNumber()
    {
        // After this, hasSequenceNumber is false, but getSequenceNumber still returns the last
        // value or the default 1.
        this._hassequenceNumber = false;
    } // -- void deleteSequenceNumber()

    /**
     * Method deleteSystemValue.
     */
    public void deleteSystemValue()
    {
        // After this, hasSystemValue is false, but getSystemValue still returns the last value or
        // the default 0.
        this._hassystemValue = false;
    } // -- void deleteSystemValue()

    /**
     * Returns the value of field 'dataDictionaryAlias'.
     * 
     * @return the value of field 'dataDictionaryAlias'.
     */
    public java.lang.String getDataDictionaryAlias()
    {
        return this.dataDictionaryAlias;
    } // -- java.lang.String getDataDictionaryAlias()

    /**
     * Returns the value of field 'dataStructureDDAliasOrComment'.
     * 
     * @return the value of field 'dataStructureDDAliasOrComment'.
     */
    public java.lang.String getDataStructureDDAliasOrComment()
    {
        return this.dataStructureDDAliasOrComment;
    } // -- java.lang.String getDataStructureDDAliasOrComment()

    /**
     * Returns the value of field 'literal'.
     * 
     * @return the value of field 'literal'.
     */
    public java.lang.String getLiteral()
    {
        return this.literal;
    } // -- java.lang.String getLiteral()

    /**
     * Returns the value of field 'namedMappingDDAlias'.
     * 
     * @return the value of field 'namedMappingDDAlias'.
     */
    public java.lang.String getNamedMappingDDAlias()
    {
        return this.namedMappingDDAlias;
    } // -- java.lang.String getNamedMappingDDAlias()

    /**
     * Returns the value of field 'requiredParameterFieldFlag'.
     * 
     * @return the value of field 'requiredParameterFieldFlag'.
     */
    public boolean getRequiredParameterFieldFlag()
    {
        // This getter and isRequiredParameterFieldFlag read the same field.
        return this.requiredParameterFieldFlag;
    } // -- boolean getRequiredParameterFieldFlag()

    /**
     * Returns the value of field 'returnValueFlag'.
     * 
     * @return the value of field 'returnValueFlag'.
     */
    public boolean getReturnValueFlag()
    {
        // This getter and isReturnValueFlag read the same field.
        return this.returnValueFlag;
    } // -- boolean getReturnValueFlag()

    /**
     * Returns the value of field 'sequenceNumber'.
     * 
     * @return the value of field 'sequenceNumber'.
     */
    public long getSequenceNumber()
    {
        return this.sequenceNumber;
    } // -- long getSequenceNumber()

    /**
     * Returns the value of field 'smartTemplateType'.
     * 
     * @return the value of field 'smartTemplateType'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.SmartTemplateDetailSmartTemplateTypeType getSmartTemplateType()
    {
        return this.smartTemplateType;
    } // -- com.drarirex.pt.e1.metadata.castorAccess.generated.types.SmartTemplateDetailSmartTemplateTypeType getSmartTemplateType()

    /**
     * Returns the value of field 'systemValue'.
     * 
     * @return the value of field 'systemValue'.
     */
    public long getSystemValue()
    {
        return this.systemValue;
    } // -- long getSystemValue()

    /**
     * Returns the value of field 'tableName'.
     * 
     * @return the value of field 'tableName'.
     */
    public java.lang.String getTableName()
    {
        return this.tableName;
    } // -- java.lang.String getTableName()

    /**
     * Method hasRequiredParameterFieldFlag.
     * 
     * @return true if at least one RequiredParameterFieldFlag has
     *         been added
     */
    public boolean hasRequiredParameterFieldFlag()
    {
        return this._hasrequiredParameterFieldFlag;
    } // -- boolean hasRequiredParameterFieldFlag()

    /**
     * Method hasReturnValueFlag.
     * 
     * @return true if at least one ReturnValueFlag has been added
     */
    public boolean hasReturnValueFlag()
    {
        return this._hasreturnValueFlag;
    } // -- boolean hasReturnValueFlag()

    /**
     * Method hasSequenceNumber.
     * 
     * @return true if at least one SequenceNumber has been added
     */
    public boolean hasSequenceNumber()
    {
        return this._hassequenceNumber;
    } // -- boolean hasSequenceNumber()

    /**
     * Method hasSystemValue.
     * 
     * @return true if at least one SystemValue has been added
     */
    public boolean hasSystemValue()
    {
        return this._hassystemValue;
    } // -- boolean hasSystemValue()

    /**
     * Returns the value of field 'requiredParameterFieldFlag'.
     * 
     * @return the value of field 'requiredParameterFieldFlag'.
     */
    public boolean isRequiredParameterFieldFlag()
    {
        return this.requiredParameterFieldFlag;
    } // -- boolean isRequiredParameterFieldFlag()

    /**
     * Returns the value of field 'returnValueFlag'.
     * 
     * @return the value of field 'returnValueFlag'.
     */
    public boolean isReturnValueFlag()
    {
        return this.returnValueFlag;
    } // -- boolean isReturnValueFlag()

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        // Only ValidationException maps to false; other exceptions propagate.
        try
        {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex)
        {
            return false;
        }
        return true;
    } // -- boolean isValid()

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } // -- void marshal(java.io.Writer)

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } // -- void marshal(org.xml.sax.ContentHandler)

    /**
     * Sets the value of field 'dataDictionaryAlias'.
     * 
     * @param dataDictionaryAlias the value of field
     * 'dataDictionaryAlias'.
     */
    public void setDataDictionaryAlias(final java.lang.String dataDictionaryAlias)
    {
        this.dataDictionaryAlias = dataDictionaryAlias;
    } // -- void setDataDictionaryAlias(java.lang.String)

    /**
     * Sets the value of field 'dataStructureDDAliasOrComment'.
     * 
     * @param dataStructureDDAliasOrComment the value of field
     * 'dataStructureDDAliasOrComment'.
     */
    public void setDataStructureDDAliasOrComment(final java.lang.String dataStructureDDAliasOrComment)
    {
        this.dataStructureDDAliasOrComment = dataStructureDDAliasOrComment;
    } // -- void setDataStructureDDAliasOrComment(java.lang.String)

    /**
     * Sets the value of field 'literal'.
     * 
     * @param literal the value of field 'literal'.
     */
    public void setLiteral(final java.lang.String literal)
    {
        this.literal = literal;
    } // -- void setLiteral(java.lang.String)

    /**
     * Sets the value of field 'namedMappingDDAlias'.
     * 
     * @param namedMappingDDAlias the value of field
     * 'namedMappingDDAlias'.
     */
    public void setNamedMappingDDAlias(final java.lang.String namedMappingDDAlias)
    {
        this.namedMappingDDAlias = namedMappingDDAlias;
    } // -- void setNamedMappingDDAlias(java.lang.String)

    /**
     * Sets the value of field 'requiredParameterFieldFlag'.
     * 
     * @param requiredParameterFieldFlag the value of field
     * 'requiredParameterFieldFlag'.
     */
    public void setRequiredParameterFieldFlag(final boolean requiredParameterFieldFlag)
    {
        // The flag is set even when the value is false, so an explicit false counts as present.
        this.requiredParameterFieldFlag = requiredParameterFieldFlag;
        this._hasrequiredParameterFieldFlag = true;
    } // -- void setRequiredParameterFieldFlag(boolean)

    /**
     * Sets the value of field 'returnValueFlag'.
     * 
     * @param returnValueFlag the value of field 'returnValueFlag'.
     */
    public void setReturnValueFlag(final boolean returnValueFlag)
    {
        // Sets presence as well as the value, so hasReturnValueFlag turns true even for false.
        this.returnValueFlag = returnValueFlag;
        this._hasreturnValueFlag = true;
    } // -- void setReturnValueFlag(boolean)

    /**
     * Sets the value of field 'sequenceNumber'.
     * 
     * @param sequenceNumber the value of field 'sequenceNumber'.
     */
    public void setSequenceNumber(final long sequenceNumber)
    {
        // Setting 1 explicitly still flips hasSequenceNumber to true, although the value matches
        // the default.
        this.sequenceNumber = sequenceNumber;
        this._hassequenceNumber = true;
    } // -- void setSequenceNumber(long)

    /**
     * Sets the value of field 'smartTemplateType'.
     * 
     * @param smartTemplateType the value of field
     * 'smartTemplateType'.
     */
    public void setSmartTemplateType(final com.drarirex.pt.e1.metadata.castorAccess.generated.types.SmartTemplateDetailSmartTemplateTypeType smartTemplateType)
    {
        // There is no presence flag for this field; null is stored as given and replaces the
        // "SMRT_TABLE" default.
        this.smartTemplateType = smartTemplateType;
    } // -- void setSmartTemplateType(com.drarirex.pt.e1.metadata.castorAccess.generated.types.SmartTemplateDetailSmartTemplateTypeType)

    /**
     * Sets the value of field 'systemValue'.
     * 
     * @param systemValue the value of field 'systemValue'.
     */
    public void setSystemValue(final long systemValue)
    {
        // An explicit 0 equals the default but marks systemValue as present.
        this.systemValue = systemValue;
        this._hassystemValue = true;
    } // -- void setSystemValue(long)

    /**
     * Sets the value of field 'tableName'.
     * 
     * @param tableName the value of field 'tableName'.
     */
    public void setTableName(final java.lang.String tableName)
    {
        this.tableName = tableName;
    } // -- void setTableName(java.lang.String)

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException
    {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail.class,
                reader);
    } // -- com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail unmarshal(java.io.Reader)

    /**
     * Method validate.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException
    {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } // -- void validate()

} // -----END: com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail
