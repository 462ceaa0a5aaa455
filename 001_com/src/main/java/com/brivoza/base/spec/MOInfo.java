package com.brivoza.base.spec;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.Vector;

/**
 *	MOInfo is the main container class for all multimedia objects for a particular object
 *	such as NER, PDS, PC, ...
 *	It contains information on all the multimedia objects its main items are as follows:
 *		-	key and name	- obvious
 *		-	idNext			- idNext is used to keep id of next item to be addedd
 *		-	moObjects		- vector of all multimedia objects which for this object
 *		-	m_RedundantIDs	- ids queued for removal
 *	To work with this class a knoweledge of structure is required - You need explore how data is stored
 *	before using it just to make sure you understand the format.
 */
public class MOInfo implements Serializable
{
    /**
     * Changing this value makes previously serialized MOInfo instances unreadable by this class.
     */
    static final long serialVersionUID = 901834880201L;
    // MOType
    public static final int OBJ_RTFTEXT 		    = 0;    // Text
    public static final int OBJ_JDEIMAGE 		    = 1;	// Image
    public static final int OBJ_JDEOLE 			    = 2;    // Any other file type
    public static final int OBJ_MISCJDESHORTCUT     = 3;	// Shortcut
    public static final int OBJ_MISCIMAGEVENDOR     = 4;    // Misc

    public static final int OBJ_MISCHTML            = 5;    // HTML Uploads

    // Max String Length
    public static final int MAX_STRING_LENGTH       = 65535;

    public static final String QUEUETYPE_IMAGE_FILE = "01"; // Queue Type For Images (Picture File)
    public static final String QUEUETYPE_OLE        = "02"; // Queue For Storing Objects (OLE)
    public static final String QUEUETYPE_TEXT       = "03"; // Queue For Storing Text
    public static final String QUEUETYPE_HTMLUPLOAD = "05"; // Queue For HTML Uploads

    public static final String QUEUETYPE_NEXTGEN_HELP = "07";
    public static final String QUEUETYPE_ECLIPSE_HELP = "08";
    public static final String QUEUETYPE_PEOPLEBOOKS_HELP = "09";
    public static final String QUEUETYPE_ORACLE_HELP = "11";
    public static final String QUEUETYPE_UPK_HELP = "12";

    /**
     * Passing this as the sequence to getText(int) returns the first text item whatever its
     * sequence, so no stored item should use it as a real sequence.
     */
    public static final int FIRST_TEXT = -3;    // Fixed Sequence Number Needed For Text

    private String  name;       // Name of Data Item
    private String  key;        // Key

    private int     idNext = 0; // ID for Next MO Item to be Added

    /**
     * Starts with room for 3 entries and grows by 3 at a time. The add methods append to it
     * without a null check, although the lookup methods tolerate null.
     */
    private Vector  moObjects = new Vector(3, 3);    	// List of MO objects (text, images, or links)

    // Vector of Redundant ID's to to be removed at Close
    // - Can be Queued Folder ID or a Queue Item ID
    private Vector m_RedundantIDs=null;

    public enum QueueFileType
    {
        SELECT,
        UPLOAD,
        REPLACE
    }

//------------------------------------------------------------------------------------------
// Constructor
//------------------------------------------------------------------------------------------
    public MOInfo()
    {
    }
    public MOInfo (String name, String key)
    {
        setName(name);
        setKey(key);
    }

//--------------------------------------------------------------------------------------
// Set Key
//--------------------------------------------------------------------------------------
    public void setKey (String key)
    {
        this.key = key;
    }

//--------------------------------------------------------------------------------------
// Get Key
//--------------------------------------------------------------------------------------
    public String getKey ()
    {
        return(this.key);
    }

//--------------------------------------------------------------------------------------
// Set Name
//--------------------------------------------------------------------------------------
    public void setName (String name)
    {
        this.name = name;
    }

//--------------------------------------------------------------------------------------
// Get Name
//--------------------------------------------------------------------------------------
    public String getName ()
    {
        return(this.name );
    }

//-------------------------------------------------------------------------------------
// getNextAvailableID - increments to and returns the next available id
//-----------------------------------------------------------------------------------
    public int getNextAvailableID ()
    {
        // Pre-increment: starting from 0, the first call returns 1 and leaves idNext at 1, so
        // getNextID afterwards returns the last id handed out, not the next one.
        return(++idNext);
    }

//------------------------------------------------------
// Add a Redundant ID (if it exists, simply return)
//------------------------------------------------------
    public void addRedundantID(int id)
    {
        // Created lazily so an instance with no redundant ids keeps the field null.
        if (m_RedundantIDs == null)
            m_RedundantIDs = new Vector();

        // Linear scan keeps the list free of duplicates; adding an id that is already queued
        // leaves the list unchanged.
        for (int x = 0; x < m_RedundantIDs.size(); x++)
        {
            if (((Integer)(m_RedundantIDs.elementAt(x))).intValue() == id)
                return;
        }
        m_RedundantIDs.addElement(new Integer(id));
    }

//------------------------------------------------------
// Remove a Redundant ID
//------------------------------------------------------
    public boolean removeRedundantID(int id)
    {
        if (m_RedundantIDs == null)
            return(false);

        // Ids are unique (addRedundantID never adds a duplicate), so removing the first match
        // removes the only one.
        for (int x = 0; x < m_RedundantIDs.size(); x++)
        {
            if (((Integer)(m_RedundantIDs.elementAt(x))).intValue() == id)
            {
                m_RedundantIDs.removeElementAt(x);
                return(true);
            }
        }
        return(false);
    }

//------------------------------------------------------
// Return a List of Redundant ID's
//------------------------------------------------------
    public Vector getRedundantIDs()
    {
        // Returns the live vector, not a copy, or null if nothing was queued or it has been freed.
        return(m_RedundantIDs);
    }

//------------------------------------------------------
// Free Redundant ID Array
//------------------------------------------------------
    public void freeRedundantIDs()
    {
        // The vector is emptied before the reference is dropped, so a caller still holding the
        // vector from getRedundantIDs also sees it empty.
        if (m_RedundantIDs != null)
            m_RedundantIDs.removeAllElements();
        m_RedundantIDs = null;
    }

    /**
     *	FixPathURL fixes path URL's - basically taking the local type of seperator
     *	and making it forward slashes "/" and then removes any leading "/"'s
     */
    public static String fixPathURL (String url)
    {
        // Skip leading slashes
        int left = 0;
        // Backslashes become forward slashes before the scan, so a leading backslash is stripped
        // too. Example: "\\a\\b" becomes "a/b". A null url throws NullPointerException.
        String outUrl = url.replace('\\','/');
        for (; (left < outUrl.length())&&(outUrl.charAt(left) == '/'); left++);

        // An all-slash input gives an empty string.
        if (left > 0)
            outUrl = outUrl.substring(left);

        // return Back the fixed Url
        return (outUrl);
    }

    /**
     *	generateUniqueFileName is used to create a unique file name for storing
     *	data in moqueue. It is critical that file names not duplicate when reenter
     *	data. Even if using same multimedia object name <b>property</b>
     *	The extension is appended to the end of the generated name.
     */
    public static String generateUniqueFileName(String item, String extension)
    {
        // The name has the form item-host-random-millis followed by the extension. The extension
        // is appended as given, so any dot must be part of it.
        StringBuffer sb = new StringBuffer(50);
        sb.append(item);
        sb.append('-');

        try
        {
            // Attempt to Append LocalHostAddress for Uniqueness
            sb.append(InetAddress.getLocalHost().getHostAddress().replace('.','-'));
        }
        catch( Exception e) {
            // Attempt of Finding HostID Did Not Work
            sb.append("<unknown IPAddress>");
        }

        sb.append('-');

        // Append Random Value
        sb.append((new Double(Math.random())).toString().substring(2));

        sb.append('-');

        sb.append(System.currentTimeMillis());

        // Addon for Extension
        sb.append(extension);
        return(sb.toString());
    }


    /**
     * fixMOQueueName - Sets the MO Queue Root
     */
    public static String fixMOQueueName(boolean bSecond)
    {
        String s = "/moqueue/";
        if (bSecond)
        {
            // bSecond only picks between the two fixed root folder names; both have leading and
            // trailing slashes.
            s = "/moqueue2/";
        }
        return(s);
    }

//---------------------------------------------------------------------------------------
// Set Next ID
//	This is to be used when you load data
//---------------------------------------------------------------------------------------
    public void setNextID (int idNext)
    {
        // No range check; a value below the ids already in use lets getNextAvailableID hand out an
        // id again.
        this.idNext = idNext;
    }

//---------------------------------------------------------------------------------------
// Get Next ID
//---------------------------------------------------------------------------------------
    public int getNextID ()
    {
        return(this.idNext);
    }


//---------------------------------------------------------------------------------------
// Set MO Data is Updated if Data Item Found
//---------------------------------------------------------------------------------------
    public void setUpdated(int seq)
    {
        if (moObjects == null)
            return;

        // Does not stop at the first match, so every object with this sequence is marked updated.
        for (int idx=0; idx<moObjects.size(); idx++)
        {
            MOObjData obj = (MOObjData)(moObjects.elementAt(idx));
            if (obj.getSequence()==seq)
            {
                obj.setUpdated(true);
            }
        }
    }

//---------------------------------------------------------------------------------------
// Get MO Object (By Sequence)
//---------------------------------------------------------------------------------------
    public MOObjData getMOObject(int seq)
    {
        if (moObjects == null)
            return(null);

        MOObjData obj;
        // Returns the first object with the sequence, or null if none matches or the list is null.
        for (int idx=0; idx<moObjects.size(); idx++)
        {
            obj = (MOObjData)(moObjects.elementAt(idx));
            if (obj.getSequence()==seq)
                return(obj);
        }
        return(null);
    }

//---------------------------------------------------------------------------------------
// Get Text Only (Get First Text Item)
//---------------------------------------------------------------------------------------
    public String getText()
    {
        if (moObjects==null) return(null);
        MOObjData obj;
        // Text objects are those of type OBJ_RTFTEXT. Calls toString on the data, so a text item
        // with null data throws NullPointerException.
        for (int idx=0; idx<moObjects.size(); idx++)
        {
            obj = (MOObjData)(moObjects.elementAt(idx));
            if (obj.getMOType()==MOInfo.OBJ_RTFTEXT )
                return(obj.getData().toString());
        }

        return(null);
    }

//---------------------------------------------------------------------------------------
// Get Text (Get Specified Text Sequence)
// If sequence == FIRST_TEXT then the first text item is returned
//---------------------------------------------------------------------------------------
    public String getText(int seq)
    {
        if (moObjects==null) return(null);

        MOObjData obj;
        for (int idx=0; idx<moObjects.size(); idx++)
        {
            obj = (MOObjData)(moObjects.elementAt(idx));
            // With FIRST_TEXT the sequence test always passes, so the first text item in list
            // order is returned.
            if ( ((seq == FIRST_TEXT) || (obj.getSequence()==seq))  && obj.getMOType()==MOInfo.OBJ_RTFTEXT )
                return(obj.getData().toString());
        }
        return(null);
    }

//---------------------------------------------------------------------------------------
// Set Text Only
//---------------------------------------------------------------------------------------
    public boolean setText(String szData)
    {
        if (moObjects==null) return(false);

        MOObjData obj;
        for (int idx=0; idx<moObjects.size(); idx++)
        {
            obj = (MOObjData)(moObjects.elementAt(idx));
            // Only the first text item is changed; any later text items keep their data.
            if (obj.getMOType()==MOInfo.OBJ_RTFTEXT )
            {
                obj.setData(szData);
                return(true);
            }
        }
        return(false);
    }

    /**
     * Renames only the first text item in list order; returns false if there is none.
     */
    public boolean setFirstItemName(String szItemName) {
        if (moObjects == null) return (false);

        MOObjData obj;
        for (int idx = 0; idx < moObjects.size(); idx++) {
            obj = (MOObjData) (moObjects.elementAt(idx));
            if (obj.getMOType() == MOInfo.OBJ_RTFTEXT) {
                obj.setItemName(szItemName);
                return (true);
            }
        }
        return (false);
    }

//---------------------------------------------------------------------------------------
// Set Text for Specified Sequence
//---------------------------------------------------------------------------------------
    public boolean setText(String szData, int seq)
    {
        if (moObjects==null) return(false);

        MOObjData obj;
        for (int idx=0; idx<moObjects.size(); idx++)
        {
            obj = (MOObjData)(moObjects.elementAt(idx));
            // Both the sequence and the text type must match, so a non-text object with the same
            // sequence is never overwritten.
            if (obj.getSequence()==seq && obj.getMOType()==MOInfo.OBJ_RTFTEXT)
            {
                obj.setData(szData);
                return(true);
            }
        }
        return(false);
    }

//---------------------------------------------------------------------------------------
// Test if Text Exists
//---------------------------------------------------------------------------------------
    public boolean textExists(boolean bApplySpecialRules)
    {
        if (moObjects==null) return(false);
        MOObjData obj;
        for (int idx=0; idx<moObjects.size(); idx++)
        {
            obj = (MOObjData)(moObjects.elementAt(idx));

            if (obj.getMOType()==MOInfo.OBJ_RTFTEXT)
            {
                // With special rules, any text item counts even if its data is empty. Without them
                // the data must have a non-empty string form, and null data throws.
                if (bApplySpecialRules)
                {
                    return(true);
                }
                if (obj.getData().toString().length() > 0)
                    return(true);
            }
        }
        return(false);
    }
    public boolean textExists()
    {
        return(textExists(false));
    }



//---------------------------------------------------------------------------------------
// Test if Text Exists for Sequence
//---------------------------------------------------------------------------------------
    public boolean textExistsForSequence(int seq)
    {
        if (moObjects==null) return(false);

        MOObjData obj;
        for (int idx=0; idx<moObjects.size(); idx++)
        {
            obj = (MOObjData)(moObjects.elementAt(idx));
            // Only checks that such an item exists; an item with empty text still returns true.
            if (obj.getSequence()==seq && obj.getMOType()==MOInfo.OBJ_RTFTEXT)
            {
                return(true);
            }
        }
        return(false);
    }

//---------------------------------------------------------------------------------------
// Returns Vector containing all MO Objects
//---------------------------------------------------------------------------------------
    public Vector getAllMOObjects()
    {
        // Returns the live internal vector, so changes made through it change this MOInfo.
        return(moObjects);
    }

    //---------------------------------------------------------------------------------------
// Returns Vector containing all MO Objects of Specified TypeID
//---------------------------------------------------------------------------------------
    public Vector getMOObjects(int objTypeID)
    {
        // The returned vector is new, but its members are the stored objects themselves
        Vector v = new Vector();
        if (moObjects!=null)
        {
            for (int i=0; i<moObjects.size(); i++)
            {
                MOObjData moObj = (MOObjData)(moObjects.elementAt(i));
                if (moObj.getMOType()==objTypeID)
                {
                    v.add( moObj );
                }
            }
        }
        return(v);
    }

//---------------------------------------------------------------------------------------
// Returns Number of MO Objects
//---------------------------------------------------------------------------------------
    public int getNumObjects()
    {
        if (moObjects==null)
            return(0);
        return(moObjects.size());
    }

//---------------------------------------------------------------------------------------
// getObjectCount - returns count of MO objects of specific type (OBJ_*)
//---------------------------------------------------------------------------------------
    public int getObjectCount(int objType)
    {
        if (moObjects==null)
        {
            return(0);
        }
        int count = 0;

        for (int i=0; i<moObjects.size(); i++)
        {
            MOObjData moObj = (MOObjData)(moObjects.elementAt(i));
            if (moObj.getMOType()==objType)
                count++;
        }
        return(count);
    }
//---------------------------------------------------------------------------------------
// Check if MOInfo is Null
//---------------------------------------------------------------------------------------
    public boolean isNull()
    {
        // True when there are no objects or the list is null.
        return(getNumObjects() <= 0);
    }

//---------------------------------------------------------------------------------------
// Overriding to string method
//---------------------------------------------------------------------------------------
    public String toString()
    {
        return(name + "_" + key);
    }


//---------------------------------------------------------------------------------------
// Delete Specified MO Object
//---------------------------------------------------------------------------------------
    public boolean deleteMOObject (int seq)
    {
        if (moObjects==null) return(false);

        for (int i=0; i<moObjects.size(); i++)
        {
            MOObjData obj = (MOObjData)(moObjects.elementAt(i));
            if (obj.getSequence()==seq)
            {
                // Removes only the first object with this sequence and does not queue its id as
                // redundant.
                moObjects.removeElementAt(i);
                return(true);
            }
        }
        return(false);
    }

//---------------------------------------------------------------------------------------
// Add Image Object
//---------------------------------------------------------------------------------------
    public void addImage (String szImageName, String szImageFile, String szQueueName)
    {
        // The short-form constructor gives every added object sequence 0, so sequence lookups
        // cannot tell apart objects added this way until their sequences are set.
        MOObjData obj = new MOObjData(OBJ_JDEIMAGE, null, szImageFile, szQueueName, 0, szImageName);
        moObjects.addElement(obj) ;
        return;
    }

//---------------------------------------------------------------------------------------
// Add URL Object
//---------------------------------------------------------------------------------------
    public void addURL (String szImageName, String szImageFile, String szQueueName)
    {
        MOObjData obj = new MOObjData(OBJ_MISCHTML, null, szImageFile, szQueueName, 0, szImageName);
        moObjects.addElement(obj) ;
        return;
    }

//---------------------------------------------------------------------------------------
// Add Short Cut Object
//---------------------------------------------------------------------------------------
    public void addShortcut (String szShortcutCmd, String szStatementName, String szstats)
    {
        // For shortcuts the arguments fill other fields: the command goes into data, the statement
        // name into file, and szstats into queue, with no item name.
        MOObjData obj = new MOObjData(OBJ_MISCJDESHORTCUT, szShortcutCmd, szStatementName, szstats, 0, null);
        moObjects.addElement(obj) ;
        return;
    }

//---------------------------------------------------------------------------------------
// Add Text Item
//---------------------------------------------------------------------------------------
    public void addText (String szText, Object objText)
    {
        // szText is stored as the item name and objText as the data that getText returns.
        MOObjData obj = new MOObjData(OBJ_RTFTEXT, objText, null, null, 0, szText);
        moObjects.addElement(obj) ;
        return;
    }

//---------------------------------------------------------------------------------------
// Add External OLE Object
//---------------------------------------------------------------------------------------
    public void addOLE (String szOLEName, String szFileName, String szQueueName)
    {
        MOObjData obj = new MOObjData(OBJ_JDEOLE, null, szFileName, szQueueName, 0, szOLEName);
        moObjects.addElement(obj) ;
        return;
    }

//---------------------------------------------------------------------------------------
// Add Misc Object
//---------------------------------------------------------------------------------------
    public void addMisc (String szObjName, Object objText)
    {
        MOObjData obj = new MOObjData(OBJ_MISCIMAGEVENDOR, objText, null, null, 0, szObjName);
        moObjects.addElement(obj) ;
        return;
    }

//---------------------------------------------------------------------------------------
// Add MO Object
//---------------------------------------------------------------------------------------
    public MOObjData addMOObject (int seqNum, int moType, String szLogicalName, String szResourceName, String szQueueName, Object szData, String szLink)
    {
        // The only add method that sets the sequence and link explicitly; it returns the new
        // object so the caller can set more fields.
        MOObjData obj = new MOObjData(moType, seqNum, szLogicalName, szResourceName, szQueueName, szData, szLink);
        moObjects.addElement(obj);
        return(obj);
    }

//---------------------------------------------------------------------------------------
// setAllMOObjDataUpdated sets UpdateFlag
//---------------------------------------------------------------------------------------
    public void setAllMOObjDataUpdated(boolean updatedFlag)
    {
        // Validate Members
        if (moObjects == null)
            return;

        // Iterate All MO Objects
        for (int idx=0; idx<moObjects.size(); idx++)
        {
            MOObjData moObj = (MOObjData)(moObjects.get(idx));
            moObj.setUpdated(updatedFlag);
        }
    }

//---------------------------------------------------------------------------------------
// setDefaultImage sets a default image
//---------------------------------------------------------------------------------------
    public void setDefaultImage(int sequence)
    {
        // Validate Members
        if (moObjects != null)
        {
            // Clears the flag on every other object so at most one holds it, and none does if the
            // sequence is not present. The type is not checked, so a non-image can be the default.
            for (int idx=0; idx<moObjects.size(); idx++)
            {

                MOObjData moObj = (MOObjData)(moObjects.get(idx));
                if(moObj.getSequence() == sequence)
                {
                    moObj.setDefaultImage(true);
                }
                else
                {
                    moObj.setDefaultImage(false);
                }
            }
        }

    }

//---------------------------------------------------------------------------------------
// getDefaultImage finds a default image
//---------------------------------------------------------------------------------------
    public MOObjData getDefaultImage()
    {
        // Validate Members
        if (moObjects != null)
        {
            // Returns the first flagged object in list order, or null if none is flagged.
            for (int idx=0; idx<moObjects.size(); idx++)
            {

                MOObjData moObj = (MOObjData)(moObjects.get(idx));
                if(moObj.isDefaultImage())
                {
                    return moObj;
                }
            }
        }
        return null;
    }

}
