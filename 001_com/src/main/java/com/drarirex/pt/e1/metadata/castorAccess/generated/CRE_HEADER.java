package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.util.ArrayList;
import java.util.List;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class CRE_HEADER.
 */
@SuppressWarnings("serial")
public class CRE_HEADER implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field CRE_NODEList
     */
    private java.util.List<CRE_NODE> CRE_NODEList;

    /**
     * Field ERPDate
     */
    private ERPDate ERPDate;

    /**
     * Field szDescription
     */
    private java.lang.String szDescription;

    /**
     * Field szView
     */
    private java.lang.String szView;

    /**
     * Field szLastChangeTime
     */
    private java.lang.String szLastChangeTime;

    /**
     * Field szLastChangeUser
     */
    private java.lang.String szLastChangeUser;


      //----------------/
     //- Constructors -/
    //----------------/

    public CRE_HEADER() {
        super();
        // The node list starts empty and not null; the other fields start null.
        this.CRE_NODEList = new ArrayList<CRE_NODE>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addCRE_NODE
     * 
     * @param vCRE_NODE
     */
    public void addCRE_NODE(final CRE_NODE vCRE_NODE)
        throws IndexOutOfBoundsException
    {
        this.CRE_NODEList.add(vCRE_NODE);
    }

    /**
     * Method addCRE_NODE
     * 
     * @param index
     * @param vCRE_NODE
     */
    public void addCRE_NODE(final int index, final CRE_NODE vCRE_NODE)
        throws IndexOutOfBoundsException
    {
        this.CRE_NODEList.add(index, vCRE_NODE);
    }

    /**
     * Method enumerateCRE_NODE
     */
    public java.util.Enumeration<? extends CRE_NODE> enumerateCRE_NODE()
    {
        return java.util.Collections.enumeration(this.CRE_NODEList);
    }

    /**
     * Method getCRE_NODE
     * 
     * @param index
     */
    public CRE_NODE getCRE_NODE(final int index)
        throws IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= this.CRE_NODEList.size()) {
            // On an empty list the message reads "[0..-1]", since the upper bound is size minus
            // one.
            throw new IndexOutOfBoundsException("getCRE_NODE: Index value '" + index + "' not in range [0.." + (this.CRE_NODEList.size() - 1) + "]");
        }

        return CRE_NODEList.get(index);
    }

    /**
     * Method getCRE_NODE
     */
    public CRE_NODE[] getCRE_NODE()
    {
        CRE_NODE[] array = new CRE_NODE[0];
        // Returns a new array; the CRE_NODE objects are shared with the list.
        return this.CRE_NODEList.toArray(array);
    }

    /**
     * Method getCRE_NODEAsReference
     */
    public List<CRE_NODE> getCRE_NODEAsReference()
    {
        // Returns the live list; changes made through it affect this header directly.
        return this.CRE_NODEList;
    }

    /**
     * Method getCRE_NODECount
     */
    public int getCRE_NODECount()
    {
        return this.CRE_NODEList.size();
    }

    /**
     * Returns the value of field 'ERPDate'.
     * 
     * @return the value of field 'ERPDate'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.ERPDate getERPDate()
    {
        // May return null when no date was set; there is no presence flag for object fields.
        return this.ERPDate;
    }

    /**
     * Returns the value of field 'szDescription'.
     * 
     * @return the value of field 'szDescription'.
     */
    public java.lang.String getSzDescription()
    {
        return this.szDescription;
    }

    /**
     * Returns the value of field 'szLastChangeTime'.
     * 
     * @return the value of field 'szLastChangeTime'.
     */
    public java.lang.String getSzLastChangeTime()
    {
        return this.szLastChangeTime;
    }

    /**
     * Returns the value of field 'szLastChangeUser'.
     * 
     * @return the value of field 'szLastChangeUser'.
     */
    public java.lang.String getSzLastChangeUser()
    {
        return this.szLastChangeUser;
    }

    /**
     * Returns the value of field 'szView'.
     * 
     * @return the value of field 'szView'.
     */
    public java.lang.String getSzView()
    {
        return this.szView;
    }

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Any validation failure is turned into false; the exception is dropped.
            return false;
        }
        return true;
    }

    /**
     * Method iterateCRE_NODE
     */
    public java.util.Iterator<? extends CRE_NODE> iterateCRE_NODE()
    {
        return this.CRE_NODEList.iterator();
    }

    public void marshal(final java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    }

    public void marshal(final org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    }

    /**
     * Method removeAllCRE_NODE
     */
    public void removeAllCRE_NODE()
    {
        this.CRE_NODEList.clear();
    }

    /**
     * Method removeCRE_NODE
     * 
     * @param vCRE_NODE
     */
    public boolean removeCRE_NODE(final CRE_NODE vCRE_NODE)
    {
        // Removes only the first element equal to the argument and reports whether one was found.
        boolean removed = CRE_NODEList.remove(vCRE_NODE);
        return removed;
    }

    /**
     * Method removeCRE_NODEAt
     * 
     * @param index
     */
    public CRE_NODE removeCRE_NODEAt(final int index)
    {
        // No bounds check here; a bad index gets the list's own exception.
        Object obj = this.CRE_NODEList.remove(index);
        return (CRE_NODE) obj;
    }

    /**
     * Method setCRE_NODE
     * 
     * @param index
     * @param vCRE_NODE
     */
    public void setCRE_NODE(final int index, final CRE_NODE vCRE_NODE)
        throws IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= this.CRE_NODEList.size()) {
            throw new IndexOutOfBoundsException("setCRE_NODE: Index value '" + index + "' not in range [0.." + (this.CRE_NODEList.size() - 1) + "]");
        }

        this.CRE_NODEList.set(index, vCRE_NODE);
    }

    /**
     * Method setCRE_NODE
     * 
     * @param vCRE_NODEArray
     */
    public void setCRE_NODE(final CRE_NODE[] vCRE_NODEArray)
    {
        //-- copy array
        CRE_NODEList.clear();

        // The list is cleared first, so a null array leaves it empty and then throws
        // NullPointerException.
        for (int i = 0; i < vCRE_NODEArray.length; i++) {
                this.CRE_NODEList.add(vCRE_NODEArray[i]);
        }
    }

    /**
     * Method setCRE_NODE
     * 
     * @param vCRE_NODEList
     */
    public void setCRE_NODE(final List<CRE_NODE> vCRE_NODEList)
    {
        // copy list
        this.CRE_NODEList.clear();

        // Cleared before copying; passing this header's own live list would empty it before
        // copying.
        this.CRE_NODEList.addAll(vCRE_NODEList);
    }

    /**
     * Sets the value of 'CRE_NODEList' by setting it to the given
     * list, without copying it.
     * 
     * @param CRE_NODEList the list to use.
     */
    public void setCRE_NODEAsReference(final java.util.List<CRE_NODE> CRE_NODEList)
    {
        // Stores the caller's list without copying; null makes most node methods throw.
        this.CRE_NODEList = CRE_NODEList;
    }

    /**
     * Sets the value of field 'ERPDate'.
     * 
     * @param ERPDate the value of field 'ERPDate'.
     */
    public void setERPDate(final com.drarirex.pt.e1.metadata.castorAccess.generated.ERPDate ERPDate)
    {
        // Stores the reference; later changes to the same ERPDate object show up here.
        this.ERPDate = ERPDate;
    }

    /**
     * Sets the value of field 'szDescription'.
     * 
     * @param szDescription the value of field 'szDescription'.
     */
    public void setSzDescription(final java.lang.String szDescription)
    {
        this.szDescription = szDescription;
    }

    /**
     * Sets the value of field 'szLastChangeTime'.
     * 
     * @param szLastChangeTime the value of field 'szLastChangeTime'
     */
    public void setSzLastChangeTime(final java.lang.String szLastChangeTime)
    {
        this.szLastChangeTime = szLastChangeTime;
    }

    /**
     * Sets the value of field 'szLastChangeUser'.
     * 
     * @param szLastChangeUser the value of field 'szLastChangeUser'
     */
    public void setSzLastChangeUser(final java.lang.String szLastChangeUser)
    {
        this.szLastChangeUser = szLastChangeUser;
    }

    /**
     * Sets the value of field 'szView'.
     * 
     * @param szView the value of field 'szView'.
     */
    public void setSzView(final java.lang.String szView)
    {
        this.szView = szView;
    }

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER.class, reader);
    }

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        validator.validate(this);
    }

}
