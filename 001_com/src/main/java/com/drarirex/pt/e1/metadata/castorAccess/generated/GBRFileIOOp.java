package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data holder for one file I/O record. It has an operation type, two optional long values with
 * presence markers, a DSOBJFileIO object and an ordered list of GBRParam entries.
 */
public class GBRFileIOOp extends GBRRecordBase implements Serializable
{
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRFileIOOpOperationType _operation;

    /**
     * A primitive with no null state. _hasindexId records whether it was set.
     */
    private long _indexId;

    private boolean _hasindexId;

    /**
     * Same scheme as indexId. _hasflagWord separates an explicit 0 from a value never given.
     */
    private long _flagWord;

    private boolean _hasflagWord;

    private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFileIO _DSOBJFileIO;

    /**
     * Starts empty rather than null. setGBRParamAsReference may replace it with a caller-owned
     * list.
     */
    private java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam> _GBRParamList = new ArrayList<GBRParam>();


    //----------------/
    //- Constructors -/
    //----------------/

    public GBRFileIOOp() {
        super();
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp()


    //-----------/
    //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vGBRParam
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addGBRParam(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam vGBRParam)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. No null or duplicate check is made.
        _GBRParamList.add(vGBRParam);
    } //-- void addGBRParam(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam) 

    /**
     * 
     * 
     * @param index
     * @param vGBRParam
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addGBRParam(int index, com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam vGBRParam)
    throws java.lang.IndexOutOfBoundsException {
        // Index may range from 0 to size inclusive. Later entries move up by one, and anything out
        // of range fails in the list.
        _GBRParamList.add(index, vGBRParam);
    } //-- void addGBRParam(int, com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam) 

    public void deleteFlagWord()
    {
        // Only the marker is cleared. getFlagWord still returns the old value.
        this._hasflagWord= false;
    } //-- void deleteFlagWord() 

    public void deleteIndexId()
    {
        // Only the marker is cleared. getIndexId still returns the old value, so test hasIndexId
        // first.
        this._hasindexId= false;
    } //-- void deleteIndexId() 

    /**
     * Method enumerateGBRParam
     */
    public java.util.Enumeration<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam> enumerateGBRParam()
    {
        // The enumeration is backed by the live list and is not a snapshot.
        return java.util.Collections.enumeration(_GBRParamList);
    } //-- java.util.Enumeration<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam> enumerateGBRParam() 

    /**
     * Returns the value of field 'DSOBJFileIO'.
     * 
     * @return DSOBJFileIO
     * @return the value of field 'DSOBJFileIO'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFileIO getDSOBJFileIO()
    {
        return this._DSOBJFileIO;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFileIO getDSOBJFileIO() 

    /**
     * Returns the value of field 'flagWord'.
     * 
     * @return long
     * @return the value of field 'flagWord'.
     */
    public long getFlagWord()
    {
        // Returns 0 when never set; hasFlagWord tells the two cases apart.
        return this._flagWord;
    } //-- long getFlagWord() 

    /**
     * 
     * 
     * @param index
     * @return GBRParam
     * @throws java.lang.IndexOutOfBoundsException
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam getGBRParam(int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= this._GBRParamList.size()) {
            // When the list is empty the message shows [0..-1]. Any index then fails.
            throw new IndexOutOfBoundsException("getGBRParam: Index value '" + index + "' not in range [0.." + (this._GBRParamList.size() - 1) + "]");
        }

        return _GBRParamList.get(index);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam getGBRParam(int) 

    /**
     * Method getGBRParam Note: This method returns a COPY of the
     * underlying array. Please remember this when using thismethod
     * in combination with any of the set<Fieldname>() methods.
     * 
     * @return GBRParam[]
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam[] getGBRParam()
    {
        com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam[] array = new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam[0];
        // A zero-length array is given for the type, so a new array of size equal to the count is
        // returned. The array is a copy; its elements are shared.
        return this._GBRParamList.toArray(array);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam[] getGBRParam() 

    /**
     * Method getGBRParamAsReference Note: This method returns
     * direct access (not a COPY) to the underlying list. Please
     * remember this when using this method in combination with any
     * of the set<Fieldname>() methods.
     * 
     * @return List
     */
    public java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam> getGBRParamAsReference()
    {
        // Changes made through this list reach this object directly, without the index checks.
        return this._GBRParamList;
    } //-- java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam> getGBRParamAsReference() 

    /**
     * Method getGBRParamCount
     * 
     * @return int
     */
    public int getGBRParamCount()
    {
        return this._GBRParamList.size();
    } //-- int getGBRParamCount() 

    /**
     * Returns the value of field 'indexId'.
     * 
     * @return long
     * @return the value of field 'indexId'.
     */
    public long getIndexId()
    {
        // Returns 0 when never set; hasIndexId tells the two cases apart.
        return this._indexId;
    } //-- long getIndexId() 

    /**
     * Returns the value of field 'operation'.
     * 
     * @return GBRFileIOOpOperationType
     * @return the value of field 'operation'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRFileIOOpOperationType getOperation()
    {
        // Can be null until setOperation is called.
        return this._operation;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRFileIOOpOperationType getOperation() 

    /**
     * Method hasFlagWord
     * 
     * @return boolean
     */
    public boolean hasFlagWord()
    {
        return this._hasflagWord;
    } //-- boolean hasFlagWord() 

    /**
     * Method hasIndexId
     * 
     * @return boolean
     */
    public boolean hasIndexId()
    {
        return this._hasindexId;
    } //-- boolean hasIndexId() 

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
            // Any validation failure becomes false, and its details are dropped.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method iterateGBRParam
     */
    public java.util.Iterator<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam> iterateGBRParam()
    {
        // Iterating while changing the list other than through the iterator fails.
        return this._GBRParamList.iterator();
    } //-- java.util.Iterator<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam> iterateGBRParam() 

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

    public void removeAllGBRParam()
    {
        // The same list object is emptied. This affects a list shared through
        // setGBRParamAsReference too.
        this._GBRParamList.clear();
    } //-- void removeAllGBRParam() 

    /**
     * Method removeGBRParam
     * 
     * @param vGBRParam
     * @return boolean
     */
    public boolean removeGBRParam(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam vGBRParam)
    {
        // Removes only the first entry that is equal to the argument.
        boolean removed = _GBRParamList.remove(vGBRParam);
        return removed;
    } //-- boolean removeGBRParam(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam) 

    /**
     * Method removeGBRParamAt
     * 
     * @param index
     * @return GBRParam
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam removeGBRParamAt(int index)
    {
        // There is no bounds check of its own here. Valid indexes are 0 to size-1.
        java.lang.Object obj = this._GBRParamList.remove(index);
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam) obj;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam removeGBRParamAt(int) 

    /**
     * Sets the value of field 'DSOBJFileIO'.
     * 
     * @param DSOBJFileIO the value of field 'DSOBJFileIO'.
     */
    public void setDSOBJFileIO(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFileIO DSOBJFileIO)
    {
        this._DSOBJFileIO = DSOBJFileIO;
    } //-- void setDSOBJFileIO(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFileIO) 

    /**
     * Sets the value of field 'flagWord'.
     * 
     * @param flagWord the value of field 'flagWord'.
     */
    public void setFlagWord(long flagWord)
    {
        this._flagWord = flagWord;
        // Setting this makes hasFlagWord true even for 0.
        this._hasflagWord = true;
    } //-- void setFlagWord(long) 

    /**
     * 
     * 
     * @param index
     * @param vGBRParam
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setGBRParam(int index, com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam vGBRParam)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= this._GBRParamList.size()) {
            // Only an index that already exists can be replaced, so this never grows the list.
            throw new IndexOutOfBoundsException("setGBRParam: Index value '" + index + "' not in range [0.." + (this._GBRParamList.size() - 1) + "]");
        }

        this._GBRParamList.set(index, vGBRParam);
    } //-- void setGBRParam(int, com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam) 

    /**
     * 
     * 
     * @param GBRParamArray
     */
    public void setGBRParam(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam[] GBRParamArray)
    {
        //-- copy array
        _GBRParamList.clear();

        // A null array throws here, after the clear has already emptied the list.
        for (int i = 0; i < GBRParamArray.length; i++) {
            this._GBRParamList.add(GBRParamArray[i]);
        }
    } //-- void setGBRParam(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam[]) 

    /**
     * Sets the value of 'GBRParam' by copying the given List.
     * 
     * @param vGBRParamList the List to copy.
     */
    public void setGBRParam(java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam> vGBRParamList)
    {
        // copy list
        this._GBRParamList.clear();

        // Copies the elements. A null argument throws after the clear, leaving the list empty.
        this._GBRParamList.addAll(vGBRParamList);
    } //-- void setGBRParam(java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam>) 

    /**
     * Sets the value of 'GBRParam' by setting it to the given
     * List. No type checking is performed.
     * 
     * @param vGBRParamList the List to set.
     */
    public void setGBRParamAsReference(java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam> vGBRParamList)
    {
        // Stores the caller's list itself, so both sides see each other's changes. Null breaks
        // every later list call.
        this._GBRParamList = vGBRParamList;
    } //-- void setGBRParamAsReference(java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam>) 

    /**
     * Sets the value of field 'indexId'.
     * 
     * @param indexId the value of field 'indexId'.
     */
    public void setIndexId(long indexId)
    {
        this._indexId = indexId;
        // Setting this makes hasIndexId true even for 0.
        this._hasindexId = true;
    } //-- void setIndexId(long) 

    /**
     * Sets the value of field 'operation'.
     * 
     * @param operation the value of field 'operation'.
     */
    public void setOperation(com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRFileIOOpOperationType operation)
    {
        this._operation = operation;
    } //-- void setOperation(com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRFileIOOpOperationType) 

    /**
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The result is a new object built from the reader.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp unmarshal(java.io.Reader) 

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
