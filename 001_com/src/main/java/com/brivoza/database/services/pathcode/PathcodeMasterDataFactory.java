package com.brivoza.database.services.pathcode;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.services.base.JDBServiceDataFactory;
import com.brivoza.database.services.serviceobj.F00942;

/**
 * Factory class used to create PathcodeMaster objects.
 */
class PathcodeMasterDataFactory implements JDBServiceDataFactory
{
    /** singleton instance. */
    static final PathcodeMasterDataFactory INSTANCE =
        new PathcodeMasterDataFactory();

    //
    // CONSTRUCTORS
    //

    /**
     * Private constructor - singleton.
     */
    private PathcodeMasterDataFactory()
    {
        super();

    }   // PathcodeMasterDataFactory

    //
    // METHODS
    //

    /**
     * Quick accessor to determine what fields to fetch when getting objects
     * created by this type of factory.
     *
     * @return array of fields needed to create objects
     */
    public JDBField[] getFields()
    {
        // The field list and the reads in newObject must stay in step; a column read below but
        // missing from F00942.FIELDS would not be fetched.
        return F00942.FIELDS;      

    }   // getFields

    /**
     * Returns the type of object being created by this factory.
     *
     * @return class the type of object created by this factory.
     */
    public Class getType()
    {
        return PathcodeMasterEntry.class;

    }   // getType

    /**
     * Creates a pathcode master entry from the field map.
     *
     * @param fm field map with pathcode information
     * @return a pathcode master entry
     * @throws JDBException if an error occurs.
     */
    public Object newObject(JDBFieldMap fm) throws JDBException
    {
	String pathcode;
	String description;
	String release;
	String format;
	String machineKey;

	//Extract values from JDBFieldMap, initialise, then instantiate
        pathcode = fm.getString(F00942.PATHCODE_FIELD);
        description = fm.getString(F00942.DESCRIPTION01_FIELD);
        release = fm.getString(F00942.RELEASE_FIELD);
	format = fm.getString(F00942.SYSCODE_FIELD);
	machineKey = fm.getString(F00942.MACHINEKEY_FIELD);

	// Null columns become empty strings and the rest are trimmed, so a PathcodeMasterEntry never
	// holds null and its equals() can call equals on each field without a null check.
	pathcode = (null == pathcode) ? "" : pathcode.trim();
	description = (null == description) ? "" : description.trim();
	release = (null == release) ? "" : release.trim();
	format = (null == format) ? "" : format.trim();
	machineKey = (null == machineKey) ? "" : machineKey.trim();

        // The machine key is carried but is not part of equality; two rows that differ only in
        // machine key produce equal entries.
        return new PathcodeMasterEntry(pathcode,description,release,format,machineKey);

    }   // newObject

}   // PathcodeMasterDataFactory
