package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data holder for an invoke record. It has an optional int of flags, a method name, a DSOBJ object
 * and an ordered list of JdeDispParam entries.
 */
public class GBRINVOKE extends GBRRecordBase implements Serializable
{
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private int _wFlags;

    private boolean _haswFlags;

    private java.lang.String _szMethodName;

    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ _DSOBJ;

    /**
     * Starts empty. Order is kept, and setJdeDispParamAsReference can replace the list.
     */
    private java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam> _jdeDispParamList = new ArrayList<JdeDispParam>();


    //----------------/
    //- Constructors -/
    //----------------/

    public GBRINVOKE() {
        super();
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE()


    //-----------/
    //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vJdeDispParam
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addJdeDispParam(com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam vJdeDispParam)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Null and duplicate entries are accepted.
        _jdeDispParamList.add(vJdeDispParam);
    } //-- void addJdeDispParam(com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam) 

    /**
     * 
     * 
     * @param index
     * @param vJdeDispParam
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addJdeDispParam(int index, com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam vJdeDispParam)
    throws java.lang.IndexOutOfBoundsException {
        // Index may range from 0 to size inclusive; later entries shift up by one.
        _jdeDispParamList.add(index, vJdeDispParam);
    } //-- void addJdeDispParam(int, com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam) 

    public void deleteWFlags()
    {
        // Only the marker is cleared. getWFlags still returns the old value.
        this._haswFlags= false;
    } //-- void deleteWFlags() 

    /**
     * Method enumerateJdeDispParam
     */
    public java.util.Enumeration<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam> enumerateJdeDispParam()
    {
        return java.util.Collections.enumeration(_jdeDispParamList);
    } //-- java.util.Enumeration<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam> enumerateJdeDispParam() 

    /**
     * Returns the value of field 'DSOBJ'.
     * 
     * @return DSOBJ
     * @return the value of field 'DSOBJ'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ getDSOBJ()
    {
        return this._DSOBJ;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ getDSOBJ() 

    /**
     * 
     * 
     * @param index
     * @return JdeDispParam
     * @throws java.lang.IndexOutOfBoundsException
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam getJdeDispParam(int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= this._jdeDispParamList.size()) {
            // When the list is empty the message reads [0..-1].
            throw new IndexOutOfBoundsException("getJdeDispParam: Index value '" + index + "' not in range [0.." + (this._jdeDispParamList.size() - 1) + "]");
        }

        return _jdeDispParamList.get(index);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam getJdeDispParam(int) 

    /**
     * Method getJdeDispParam Note: This method returns a COPY of
     * the underlying array. Please remember this when using
     * thismethod in combination with any of the set<Fieldname>()
     * methods.
     * 
     * @return JdeDispParam[]
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam[] getJdeDispParam()
    {
        com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam[] array = new com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam[0];
        // A new, correctly sized array is returned. Its elements are shared with the list.
        return this._jdeDispParamList.toArray(array);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam[] getJdeDispParam() 

    /**
     * Method getJdeDispParamAsReference Note: This method returns
     * direct access (not a COPY) to the underlying list. Please
     * remember this when using this method in combination with any
     * of the set<Fieldname>() methods.
     * 
     * @return List
     */
    public java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam> getJdeDispParamAsReference()
    {
        // Changes made through this list reach this object and skip the index checks.
        return this._jdeDispParamList;
    } //-- java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam> getJdeDispParamAsReference() 

    /**
     * Method getJdeDispParamCount
     * 
     * @return int
     */
    public int getJdeDispParamCount()
    {
        return this._jdeDispParamList.size();
    } //-- int getJdeDispParamCount() 

    /**
     * Returns the value of field 'szMethodName'.
     * 
     * @return String
     * @return the value of field 'szMethodName'.
     */
    public java.lang.String getSzMethodName()
    {
        return this._szMethodName;
    } //-- java.lang.String getSzMethodName() 

    /**
     * Returns the value of field 'wFlags'.
     * 
     * @return int
     * @return the value of field 'wFlags'.
     */
    public int getWFlags()
    {
        // Returns 0 when never set; check hasWFlags.
        return this._wFlags;
    } //-- int getWFlags() 

    /**
     * Method hasWFlags
     * 
     * @return boolean
     */
    public boolean hasWFlags()
    {
        return this._haswFlags;
    } //-- boolean hasWFlags() 

    /**
     * Method isValid
     * 
     * @return boolean
     */
    @Override
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            // Any validation failure becomes false, without a reason.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method iterateJdeDispParam
     */
    public java.util.Iterator<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam> iterateJdeDispParam()
    {
        // The iterator is backed by the live list.
        return this._jdeDispParamList.iterator();
    } //-- java.util.Iterator<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam> iterateJdeDispParam() 

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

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
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    public void removeAllJdeDispParam()
    {
        // Empties the list in place, which also empties a list shared through
        // setJdeDispParamAsReference.
        this._jdeDispParamList.clear();
    } //-- void removeAllJdeDispParam() 

    /**
     * Method removeJdeDispParam
     * 
     * @param vJdeDispParam
     * @return boolean
     */
    public boolean removeJdeDispParam(com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam vJdeDispParam)
    {
        // Removes only the first entry equal to the argument.
        boolean removed = _jdeDispParamList.remove(vJdeDispParam);
        return removed;
    } //-- boolean removeJdeDispParam(com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam) 

    /**
     * Method removeJdeDispParamAt
     * 
     * @param index
     * @return JdeDispParam
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam removeJdeDispParamAt(int index)
    {
        // There is no bounds check of its own here. Valid indexes are 0 to size-1.
        java.lang.Object obj = this._jdeDispParamList.remove(index);
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam) obj;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam removeJdeDispParamAt(int) 

    /**
     * Sets the value of field 'DSOBJ'.
     * 
     * @param DSOBJ the value of field 'DSOBJ'.
     */
    public void setDSOBJ(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ DSOBJ)
    {
        this._DSOBJ = DSOBJ;
    } //-- void setDSOBJ(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ) 

    /**
     * 
     * 
     * @param index
     * @param vJdeDispParam
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setJdeDispParam(int index, com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam vJdeDispParam)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= this._jdeDispParamList.size()) {
            // Only an existing index is accepted, so this cannot append.
            throw new IndexOutOfBoundsException("setJdeDispParam: Index value '" + index + "' not in range [0.." + (this._jdeDispParamList.size() - 1) + "]");
        }

        this._jdeDispParamList.set(index, vJdeDispParam);
    } //-- void setJdeDispParam(int, com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam) 

    /**
     * 
     * 
     * @param jdeDispParamArray
     */
    public void setJdeDispParam(com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam[] jdeDispParamArray)
    {
        //-- copy array
        _jdeDispParamList.clear();

        // A null array throws here, with the list already cleared.
        for (int i = 0; i < jdeDispParamArray.length; i++) {
            this._jdeDispParamList.add(jdeDispParamArray[i]);
        }
    } //-- void setJdeDispParam(com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam[]) 

    /**
     * Sets the value of 'jdeDispParam' by copying the given
     * List.
     * 
     * @param vjdeDispParamList the List to copy.
     */
    public void setJdeDispParam(java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam> vjdeDispParamList)
    {
        // copy list
        this._jdeDispParamList.clear();

        // Copies the elements. A null argument throws after the clear.
        this._jdeDispParamList.addAll(vjdeDispParamList);
    } //-- void setJdeDispParam(java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam>) 

    /**
     * Sets the value of 'jdeDispParam' by setting it to the given
     * List. No type checking is performed.
     * 
     * @param jdeDispParamList the List to set.
     */
    public void setJdeDispParamAsReference(java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam> jdeDispParamList)
    {
        // The list is shared, not copied, and null breaks every later list call.
        this._jdeDispParamList = jdeDispParamList;
    } //-- void setJdeDispParamAsReference(java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam>) 

    /**
     * Sets the value of field 'szMethodName'.
     * 
     * @param szMethodName the value of field 'szMethodName'.
     */
    public void setSzMethodName(java.lang.String szMethodName)
    {
        this._szMethodName = szMethodName;
    } //-- void setSzMethodName(java.lang.String) 

    /**
     * Sets the value of field 'wFlags'.
     * 
     * @param wFlags the value of field 'wFlags'.
     */
    public void setWFlags(int wFlags)
    {
        this._wFlags = wFlags;
        // Setting this makes hasWFlags true even for 0.
        this._haswFlags = true;
    } //-- void setWFlags(int) 

    /**
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The result is a new object built from the reader.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    @Override
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator runs on each call.
        validator.validate(this);
    } //-- void validate() 

}
