/*
 * Holds an ordered list of Bob_Join entries, with typed add, get, set and remove by position or by
 * value, and reads or writes that object as XML through Castor. All methods share one backing
 * list, created empty by the constructor and replaceable by reference. Bounds are checked
 * explicitly for get and set but left to the list for insert and remove by index. validate uses a
 * fresh Castor Validator, and isValid turns its exception into false.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.util.ArrayList;
import java.util.List;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class Bob_JoinCollection.
 */
@SuppressWarnings("serial")
public class Bob_JoinCollection implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field bob_JoinList
     */
    private java.util.List<Bob_Join> bob_JoinList;


      //----------------/
     //- Constructors -/
    //----------------/

    public Bob_JoinCollection() {
        super();
        // An ArrayList keeps insertion order, so entries are returned and marshalled in the order
        // added.
        this.bob_JoinList = new ArrayList<Bob_Join>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addBob_Join
     * 
     * @param vBob_Join
     */
    public void addBob_Join(final Bob_Join vBob_Join)
        throws IndexOutOfBoundsException
    {
        this.bob_JoinList.add(vBob_Join);
    }

    /**
     * Method addBob_Join
     * 
     * @param index
     * @param vBob_Join
     */
    public void addBob_Join(final int index, final Bob_Join vBob_Join)
        throws IndexOutOfBoundsException
    {
        // Existing entries from index onward shift one place right; index must lie in 0 through
        // size, or the list throws IndexOutOfBoundsException.
        this.bob_JoinList.add(index, vBob_Join);
    }

    /**
     * Method enumerateBob_Join
     */
    public java.util.Enumeration<? extends Bob_Join> enumerateBob_Join()
    {
        return java.util.Collections.enumeration(this.bob_JoinList);
    }

    /**
     * Method getBob_Join
     * 
     * @param index
     */
    public Bob_Join getBob_Join(final int index)
        throws IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= this.bob_JoinList.size()) {
            // For 2 entries and index 5 the message reads range [0..1].
            throw new IndexOutOfBoundsException("getBob_Join: Index value '" + index + "' not in range [0.." + (this.bob_JoinList.size() - 1) + "]");
        }

        return bob_JoinList.get(index);
    }

    /**
     * Method getBob_Join
     */
    public Bob_Join[] getBob_Join()
    {
        Bob_Join[] array = new Bob_Join[0];
        // The returned array is a snapshot: later adds or removals do not change it, although the
        // Bob_Join objects are shared.
        return this.bob_JoinList.toArray(array);
    }

    /**
     * Method getBob_JoinAsReference
     */
    public List<Bob_Join> getBob_JoinAsReference()
    {
        // Callers editing this list change the collection directly, with no bounds check or copy.
        return this.bob_JoinList;
    }

    /**
     * Method getBob_JoinCount
     */
    public int getBob_JoinCount()
    {
        return this.bob_JoinList.size();
    }

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            // Any ValidationException from validate is mapped to false here.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateBob_Join
     */
    public java.util.Iterator<? extends Bob_Join> iterateBob_Join()
    {
        // The iterator walks the live list; changing the list by other means during iteration
        // breaks the walk.
        return this.bob_JoinList.iterator();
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
     * Method removeAllBob_Join
     */
    public void removeAllBob_Join()
    {
        this.bob_JoinList.clear();
    }

    /**
     * Method removeBob_Join
     * 
     * @param vBob_Join
     */
    public boolean removeBob_Join(final Bob_Join vBob_Join)
    {
        // Matches by equals and removes only the first matching entry; duplicates after it stay.
        boolean removed = bob_JoinList.remove(vBob_Join);
        return removed;
    }

    /**
     * Method removeBob_JoinAt
     * 
     * @param index
     */
    public Bob_Join removeBob_JoinAt(final int index)
    {
        // With 3 entries, index 1 returns the middle entry and the last one moves to index 1.
        Object obj = this.bob_JoinList.remove(index);
        return (Bob_Join) obj;
    }

    /**
     * Method setBob_Join
     * 
     * @param index
     * @param vBob_Join
     */
    public void setBob_Join(final int index, final Bob_Join vBob_Join)
        throws IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= this.bob_JoinList.size()) {
            // Index must be 0 through size minus 1; size itself is rejected, unlike in
            // addBob_Join.
            throw new IndexOutOfBoundsException("setBob_Join: Index value '" + index + "' not in range [0.." + (this.bob_JoinList.size() - 1) + "]");
        }

        this.bob_JoinList.set(index, vBob_Join);
    }

    /**
     * Method setBob_Join
     * 
     * @param vBob_JoinArray
     */
    public void setBob_Join(final Bob_Join[] vBob_JoinArray)
    {
        //-- copy array
        bob_JoinList.clear();

        // Each element is copied in order, so later changes to the array do not change this list.
        for (int i = 0; i < vBob_JoinArray.length; i++) {
                this.bob_JoinList.add(vBob_JoinArray[i]);
        }
    }

    /**
     * Method setBob_Join
     * 
     * @param vBob_JoinList
     */
    public void setBob_Join(final List<Bob_Join> vBob_JoinList)
    {
        // copy list
        this.bob_JoinList.clear();

        // A null list throws NullPointerException after clear, leaving the collection empty.
        this.bob_JoinList.addAll(vBob_JoinList);
    }

    /**
     * Sets the value of 'bob_JoinList' by setting it to the given
     * list, without copying it.
     * 
     * @param bob_JoinList the list to use.
     */
    public void setBob_JoinAsReference(final java.util.List<Bob_Join> bob_JoinList)
    {
        // No copy is made: later changes by either side show up in both.
        this.bob_JoinList = bob_JoinList;
    }

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_JoinCollection unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The Unmarshaller builds a new instance from the XML read from reader, cast to this
        // class.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_JoinCollection) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_JoinCollection.class, reader);
    }

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        // Throws ValidationException when the object fails Castor's checks; nothing is changed
        // here.
        validator.validate(this);
    }

}
