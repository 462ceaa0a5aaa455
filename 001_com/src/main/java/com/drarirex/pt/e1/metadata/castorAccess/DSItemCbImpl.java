package com.drarirex.pt.e1.metadata.castorAccess;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DsObjFrom;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DsObjTo;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CopyWord;

/**
 * Wraps a Castor DSItem, which links a "from" and a "to" data structure
 * object.
 */
public class DSItemCbImpl implements IDSItem, ICastorWrapper
{

    /**
     * E1Logger
     */
    private static final E1Logger sE1Logger = JdeLog
            .getE1Logger(DSItemCbImpl.class.getName());

    private DSItem thisCastorObj;

    private DataStructObject dsoFrom;

    private DataStructObject dsoTo;

    /**
     * constructor that allocated the Castor object it wraps
     */
    public DSItemCbImpl()
    {
        this(new DSItem());
    }

    /**
     * constructor that inits cast object and the wrapped DataStructObject(s)
     * 
     * @param cObj
     */
    public DSItemCbImpl(DSItem cObj)
    {
        // A missing from or to part is created with an empty DSOBJ so both wrappers below always
        // have something to wrap and the setters never hit a null parent.
        this.thisCastorObj = cObj;

        //allocate and connect the DSOBJ(s)
        if (null == this.thisCastorObj.getDsObjFrom())
        {
            DsObjFrom dof = new DsObjFrom();
            dof.setDSOBJ(new DSOBJ());
            this.thisCastorObj.setDsObjFrom(dof);
        }

        if (null == this.thisCastorObj.getDsObjTo())
        {
            DsObjTo dot = new DsObjTo();
            dot.setDSOBJ(new DSOBJ());
            this.thisCastorObj.setDsObjTo(dot);
        }
        this.dsoTo = DataStructObjectCbFactory
                .wrapDataStructObjectCBImpl(this.thisCastorObj.getDsObjTo()
                        .getDSOBJ());
        this.dsoFrom = DataStructObjectCbFactory
                .wrapDataStructObjectCBImpl(this.thisCastorObj.getDsObjFrom()
                        .getDSOBJ());
    }

    /**
     * Get the Copy Word
     * 
     * @return Enum
     */
    public COPYWORD getCopyWord()
    {
        // Assumes a copy word is set; null there fails on toString().
        return COPYWORD
                .getEnumFromLabel(this.thisCastorObj.getCopyWord().toString());
    }

    /**
     * Method getDataItem.
     * 
     * @return DataItem
     */
    public DataItem getDataItem()
    {
        return new DataItem(this.thisCastorObj.getDataItem());
    }

    /**
     * Get the dictionary id
     * 
     * @return NID
     */
    public NID getDictionaryId()
    {
        return NID.createNIDNoThrow(this.thisCastorObj.getDictionaryId());
    }

    /**
     * Get the display sequence
     * 
     * @return short
     */
    public short getDisplaySequence()
    {
        return this.thisCastorObj.getDisplaySeq();
    }

    /**
     * Get the DataStructObject this derives from
     * 
     * @return DataStructObject
     */
    public DataStructObject getDsObjFrom()
    {
        return this.dsoFrom;
    }

    public void setDsObjFrom(DataStructObject frmObj)
    {
        if (frmObj == null)
            throw new IllegalArgumentException("frmObj cannot be null");
        // The new object must implement ICastorWrapper over a DSOBJ; the cached wrapper is
        // replaced only after the Castor child.
        this.thisCastorObj.getDsObjFrom().setDSOBJ(
                (DSOBJ) ((ICastorWrapper) frmObj).getCastorObject());

        this.dsoFrom = frmObj;
    }

    /**
     * Get the DataStructObject this derives to
     * 
     * @return DataStructObject
     */
    public DataStructObject getDsObjTo()
    {
        return this.dsoTo;
    }

    /**
     * Set DataStructObject this derives to
     * 
     * @param toObj
     */
    public void setDsObjTo(DataStructObject toObj)
    {
        if (toObj == null)
            throw new IllegalArgumentException("toObj cannot be null");
        this.thisCastorObj.getDsObjTo().setDSOBJ(
                (DSOBJ) ((ICastorWrapper) toObj).getCastorObject());
        this.dsoTo = toObj;
    }

    /**
     * Get the DsPromptId
     * 
     * @return UnsignedInt
     */
    public UnsignedInt getDsPromptId()
    {
        return new UnsignedInt(this.thisCastorObj.getDsPromptId());
    }

    /**
     * Get the Item Id
     * 
     * @return UnsignedInt
     */
    public UnsignedInt getItemId()
    {
        return new UnsignedInt(this.thisCastorObj.getItemId());
    }

    /**
     * Get the Page
     * 
     * @return short
     */
    public short getPage()
    {
        return this.thisCastorObj.getPage();
    }

    /**
     * Sets CopyWord
     * 
     * @param copyWord
     */
    public void setCopyWord(COPYWORD copyWord)
    {
        // Null is taken as COPYWORD.EMPTY, so the copy word is always written.
        if (copyWord == null)
        {
            if (sE1Logger.isDebug())
            {
                sE1Logger
                        .debug(
                                25,
                                "setCopyWord() passed null.  Setting copyword to EMPTY.",
                                null, null, null);
            }
            copyWord = COPYWORD.EMPTY;
        }

        this.thisCastorObj.setCopyWord(CopyWord.fromValue(copyWord.toString()));
    }

    /**
     * Method setDataItem.
     * 
     * @param dataItem
     */
    public void setDataItem(DataItem dataItem)
    {
        if (null != dataItem && dataItem.toString().length() > 0)
        {
            this.thisCastorObj.setDataItem(dataItem.toString());
        }
        else
        {
            this.thisCastorObj.setDataItem(null);
        }
    }

    /**
     * Sets the dictionaryId
     * 
     * @param dictionaryId
     */
    public void setDictionaryId(NID dictionaryId)
    {
        if (null != dictionaryId)
        {
            this.thisCastorObj.setDictionaryId(dictionaryId.toString());
        }
        else
        {
            this.thisCastorObj.setDictionaryId(null);
        }
    }

    /**
     * Sets the Display Sequence
     * 
     * @param dispSeq
     */
    public void setDisplaySequence(short dispSeq)
    {
        //set an optional short.
        this.thisCastorObj.setDisplaySeq(dispSeq);
        // The value is set first and then deleted when zero, so zero means absent in the output.
        if (dispSeq == 0)
        {
            this.thisCastorObj.deleteDisplaySeq();
        }
    }

    /**
     * Sets DataStucture prompt Id
     * 
     * @param dsPromptId
     */
    public void setDsPromptId(UnsignedInt dsPromptId)
    {
        //setting an optional long.
        this.thisCastorObj.setDsPromptId(dsPromptId.toLong());
        // Zero means no prompt id and removes the optional field; a null argument throws.
        if (dsPromptId.toLong() == 0L)
        {
            this.thisCastorObj.deleteDsPromptId();
        }
    }

    /**
     * Sets Item Id
     * 
     * @param itemId
     */
    public void setItemId(UnsignedInt itemId)
    {
        //setting a required long.
        this.thisCastorObj.setItemId(itemId.toLong());
    }

    /**
     * Sets the page
     * 
     * @param page
     */
    public void setPage(short page)
    {
        //setting an optional value.
        this.thisCastorObj.setPage(page);
        // A page of 0 is treated as unset and dropped.
        if (page == 0)
        {
            this.thisCastorObj.deletePage();
        }
    }

    /**
     * Method getCastorObject returns the Castor object wrapped by this class.
     * 
     * @return Object
     */
    public Object getCastorObject()
    {
        return this.thisCastorObj;
    }
}
