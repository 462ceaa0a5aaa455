/*
 * Keeps an ordered list of Bob_Column items in one private list that every method reads or
 * changes, and converts the object to and from XML through Castor. The constructor creates an
 * empty ArrayList, and setBob_ColumnAsReference can later swap in a caller's list, after which
 * both hold the same contents. Index reads and replacements check bounds themselves, while inserts
 * and index removals leave that to the list. isValid wraps validate, and marshal and unmarshal
 * pass the object through the Castor Marshaller and Unmarshaller.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.util.ArrayList;
import java.util.List;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class Bob_ColumnCollection.
 */
@SuppressWarnings("serial")
public class Bob_ColumnCollection implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field bob_ColumnList
     */
    private java.util.List<Bob_Column> bob_ColumnList;


      //----------------/
     //- Constructors -/
    //----------------/

    public Bob_ColumnCollection() {
        super();
        // Starts empty, so the count is 0 and getBob_Column() returns a zero-length array until
        // something is added.
        this.bob_ColumnList = new ArrayList<Bob_Column>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addBob_Column
     * 
     * @param vBob_Column
     */
    public void addBob_Column(final Bob_Column vBob_Column)
        throws IndexOutOfBoundsException
    {
        this.bob_ColumnList.add(vBob_Column);
    }

    /**
     * Method addBob_Column
     * 
     * @param index
     * @param vBob_Column
     */
    public void addBob_Column(final int index, final Bob_Column vBob_Column)
        throws IndexOutOfBoundsException
    {
        // The list accepts index 0 through size, where size appends: with 3 items, index 3 appends
        // and index 4 throws IndexOutOfBoundsException.
        this.bob_ColumnList.add(index, vBob_Column);
    }

    /**
     * Method enumerateBob_Column
     */
    public java.util.Enumeration<? extends Bob_Column> enumerateBob_Column()
    {
        return java.util.Collections.enumeration(this.bob_ColumnList);
    }

    /**
     * Method getBob_Column
     * 
     * @param index
     */
    public Bob_Column getBob_Column(final int index)
        throws IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= this.bob_ColumnList.size()) {
            // On an empty list the message shows range [0..-1], since size minus one is -1.
            throw new IndexOutOfBoundsException("getBob_Column: Index value '" + index + "' not in range [0.." + (this.bob_ColumnList.size() - 1) + "]");
        }

        return bob_ColumnList.get(index);
    }

    /**
     * Method getBob_Column
     */
    public Bob_Column[] getBob_Column()
    {
        Bob_Column[] array = new Bob_Column[0];
        // The zero-length array only fixes the element type; the list allocates a new array of
        // exact size, so changing that array does not change the collection.
        return this.bob_ColumnList.toArray(array);
    }

    /**
     * Method getBob_ColumnAsReference
     */
    public List<Bob_Column> getBob_ColumnAsReference()
    {
        // Returns the live list, not a copy, so changes made through it show up here and in later
        // marshalling.
        return this.bob_ColumnList;
    }

    /**
     * Method getBob_ColumnCount
     */
    public int getBob_ColumnCount()
    {
        return this.bob_ColumnList.size();
    }

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException becomes false; any other exception still reaches the
            // caller.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateBob_Column
     */
    public java.util.Iterator<? extends Bob_Column> iterateBob_Column()
    {
        return this.bob_ColumnList.iterator();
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
     * Method removeAllBob_Column
     */
    public void removeAllBob_Column()
    {
        this.bob_ColumnList.clear();
    }

    /**
     * Method removeBob_Column
     * 
     * @param vBob_Column
     */
    public boolean removeBob_Column(final Bob_Column vBob_Column)
    {
        // Removes only the first element equal to the argument and returns false when none
        // matches.
        boolean removed = bob_ColumnList.remove(vBob_Column);
        return removed;
    }

    /**
     * Method removeBob_ColumnAt
     * 
     * @param index
     */
    public Bob_Column removeBob_ColumnAt(final int index)
    {
        // No bounds check here; an index outside 0 to size minus 1 makes the list itself throw
        // IndexOutOfBoundsException.
        Object obj = this.bob_ColumnList.remove(index);
        return (Bob_Column) obj;
    }

    /**
     * Method setBob_Column
     * 
     * @param index
     * @param vBob_Column
     */
    public void setBob_Column(final int index, final Bob_Column vBob_Column)
        throws IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= this.bob_ColumnList.size()) {
            throw new IndexOutOfBoundsException("setBob_Column: Index value '" + index + "' not in range [0.." + (this.bob_ColumnList.size() - 1) + "]");
        }

        // Unlike insertion, index equal to size is rejected here, because set only replaces an
        // existing slot.
        this.bob_ColumnList.set(index, vBob_Column);
    }

    /**
     * Method setBob_Column
     * 
     * @param vBob_ColumnArray
     */
    public void setBob_Column(final Bob_Column[] vBob_ColumnArray)
    {
        //-- copy array
        bob_ColumnList.clear();

        // A null array throws NullPointerException here, after the old contents are already
        // cleared.
        for (int i = 0; i < vBob_ColumnArray.length; i++) {
                this.bob_ColumnList.add(vBob_ColumnArray[i]);
        }
    }

    /**
     * Method setBob_Column
     * 
     * @param vBob_ColumnList
     */
    public void setBob_Column(final List<Bob_Column> vBob_ColumnList)
    {
        // copy list
        this.bob_ColumnList.clear();

        // clear runs before addAll, so passing the list from getBob_ColumnAsReference leaves the
        // collection empty.
        this.bob_ColumnList.addAll(vBob_ColumnList);
    }

    /**
     * Sets the value of 'bob_ColumnList' by setting it to the given
     * list, without copying it.
     * 
     * @param bob_ColumnList the list to use.
     */
    public void setBob_ColumnAsReference(final java.util.List<Bob_Column> bob_ColumnList)
    {
        // The given list becomes the one every other method works on, so it must not be null.
        this.bob_ColumnList = bob_ColumnList;
    }

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_ColumnCollection unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor reads the XML from reader and builds the object, which is cast to this class.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_ColumnCollection) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_ColumnCollection.class, reader);
    }

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made on each call; it throws ValidationException when the object
        // fails its checks.
        Validator validator = new Validator();
        validator.validate(this);
    }

}
