package com.brivoza.database.services.pathcode;

/**
 * This class contains information about a single piece of data needed
 * to describe a pathcode. The data includes
 * <ul>
 * <li> pathcode name, ex. PD900
 * <li> description, ex. Production
 * <li> Release ID, ex. 7.3
 * <li> URL format, ex. 0
 *   <ul>
 *   <li> 0 - standard HTML format 
 *   <li> 1 - XML format  
 *   </ul>
 * </ul><br>
 *<p>                
 * The <code>PathcodeMasterEntry</code> object is immutable.
 *
 */
public class PathcodeMasterEntry {
    // MEMBERS
    //

    private String mPathcode;
    private String mDescription;
    private String mRelease;
    private String mFormat;
    private String mMachineKey;

    //
    // CONSTRUCTORS
    //

    /**
     * Creates an object containing information about a single pathcode entry.
     * <br>
     * @param pathcode the pathcode
     * @param description the descriptive name of the pathcode
     * @param release the release id completing this pathcode
     * @param format the format of the URL used for this pathcode
     * @param machineKey the machineKey for this pathcode
     */
    PathcodeMasterEntry( String pathcode, String description, String release,
			 String format, String machineKey ) {

        super();

        mPathcode = pathcode;
        mDescription = description;
        mRelease = release;
	mFormat = format;
	mMachineKey = machineKey;

    }   // PathcodeMasterEntry


    /**
     * Returns machineKey.
     *
     * @return String
     */
    public String getMachineKey() {
        return mMachineKey;

    }   // getMachineKey

    /**
     * Returns pathcode.
     *
     * @return String
     */
    public String getPathcode() {
        return mPathcode;

    }   // getPathcode

    /**
     * Returns description.
     *
     * @return String
     */
    public String getDescription() {
        return mDescription;

    }   // getDescription

    /**
     * Returns release.
     *
     * @return String
     */
    public String getRelease() {
        return mRelease;

    }   // getRelease

    /**
     * Returns whether the URL format of this pathcode is XML, i.e. the
     * lowest bit of the numeric format is set.
     *
     * @return true if the format is XML, false otherwise or if the format
     *         is not a number
     */
    public boolean isXML() {
        boolean result = false;
	int format = 0;
	try {
	    format = Integer.parseInt(mFormat);
	    // Only the lowest bit decides XML, so "1" and "3" are XML while "0" and "2" are not; a
	    // format such as "" or "X" fails to parse and counts as not XML.
	    if ( (format & 01) == 01 ) {
		result = true;
	    }
	}
	catch (NumberFormatException ne) { }
        return result;

    }   // isXML

    /**
     * Tests two <code>PathcodeMasterEntry</code> objects for equality.
     * Returns <code>true</code> if the objects encapsulate the same pathcode
     * information.
     * 
     * @param o Object to be compared
     * @return true if this object equals the passed in object
     */
    public boolean equals(Object o) {

        //a quick check to see if we are examining the same object
        if (o == this) {
            return true;
        }

        //the objects must be of the same type
        if (! (o instanceof PathcodeMasterEntry) ) {
            return false;
        }

        PathcodeMasterEntry pm = (PathcodeMasterEntry) o;

        // Format is compared through isXML(), so "0" and "2" are equal here, and machine key is
        // ignored. A null pathcode, description or release would throw here; the factory never
        // passes null.
        return (  mPathcode.equals(    pm.getPathcode())
               && mDescription.equals( pm.getDescription() )
               && mRelease.equals(     pm.getRelease()     )
               && ( isXML() == pm.isXML() )
        );

   }   // equals

    /**
     * Always override hashCode when overriding equals.
     * @return generated hash code
     */    
    public int hashCode() {

    	// Hashing only the pathcode stays consistent with equals, since equal entries always share
    	// a pathcode; entries that differ only in other fields share a bucket.
    	int hashCode = 17;
        if (mPathcode != null) {
            hashCode = 37 * hashCode + mPathcode.hashCode();
        }
        return hashCode;

    }   // hashCode


}   // PathcodeMasterEntry
