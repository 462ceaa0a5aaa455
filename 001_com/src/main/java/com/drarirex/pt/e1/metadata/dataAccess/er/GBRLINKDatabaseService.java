/*
 * Describes the F98740 table to the shared SpecDatabaseService logic: which table to use, which
 * columns to read, which column holds the blob and which spec type its rows belong to. It also
 * shows how the identity of a GBRLINK object maps onto key columns. The column list is built once
 * in a static initializer and shared by every instance. newPKeyFieldMap reads seven key values
 * from the object and turns them into a field assignment, and it wraps any database-layer failure
 * in a spec exception.
 */
package com.drarirex.pt.e1.metadata.dataAccess.er;

import com.brivoza.base.util.CachedArrayList;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBTable;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink;
import com.drarirex.pt.e1.base.metadata.types.EventSpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.dataAccess.OMWFields;
import com.drarirex.pt.e1.metadata.dataAccess.SpecDatabaseService;

/**
 * The GBRLINKDatabaseService class supplies TABLE-SPECIFIC information
 * for F98740 to the base service class,
 * com.drarirex.pt.e1.metadata.dataAccess.SpecDatabaseService.
 */

public class GBRLINKDatabaseService 
      extends SpecDatabaseService {
    /**
     * One table handle shared by all instances and returned by getDatabaseObject.
     */
    private static final JDBTable F98740_TABLE = new JDBTable("F98740");
    private static final String ERBLOB_FIELD = "ERBLOB";
    /**
     * Filled once in the static block below, and getFields hands back this same array on every
     * call.
     */
    private static final String [] F98740_FIELDS;
    
    static {
        // The OMW field aliases followed by the blob field.
        CachedArrayList fieldList = new CachedArrayList(OMWFields.ALIASES, String.class);
        // Appending after the aliases puts the blob column last in the list.
        fieldList.add(ERBLOB_FIELD);
        F98740_FIELDS = (String[]) fieldList.getCachedArray();
    }
    
    /**
     * Builds the lookup key for one GBRLINK row: PRDTYP, OBNM, VERS, FMNM, CTRLID, WEVENT and EVSK
     * take the product type, application, version, form or section, control, event and event spec
     * key values. The spec must be an IGBRLink, otherwise the cast throws ClassCastException.
     */
    public JDBFieldAssignment newPKeyFieldMap(IMetaDataObject spec) 
            throws JDESpecException {
        IGBRLink link = (IGBRLink) spec;
        // read the key values from the actual object
        Short productType = new Short(link.getProductType().toShort());
        NID applicationID = link.getApplicationID();
        NID versionID = link.getVersionID();
        NID formOrSectionID = link.getFormOrSectionID();
        UnsignedInt objectID = link.getObjectID();
        UnsignedInt eventID = link.getEventID();
        EventSpecKey eventSpecKey = link.getEventSpecKey();
        try {
            // The first field starts the assignment and the rest are added to it. A JDBException
            // from any of these calls is rethrown as SPEC_DATA_CREATE_FAILURE, with the original
            // as cause.
            JDBFieldAssignment fieldMap = new JDBFieldAssignment("PRDTYP", productType);
            fieldMap.addField("OBNM",              applicationID);
            fieldMap.addField("VERS",          versionID);            
            fieldMap.addField("FMNM",             formOrSectionID);
            fieldMap.addField("CTRLID",           objectID);
            fieldMap.addField("WEVENT",           eventID);
            fieldMap.addField("EVSK",           eventSpecKey);
            
            return fieldMap;
        }
        catch (JDBException e) {
            throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
        }
    }
    
    /*
     * Methods overriding the base class.
     */
    public String[] getFields() {
        // Returns the shared static array, not a copy, so changing its elements changes it for
        // every caller.
        return F98740_FIELDS;
    }
    
    public JDBDatabaseObject getDatabaseObject() {
        return F98740_TABLE;
    }
    
    public String getBlobFieldName() {
        return ERBLOB_FIELD;
    }
    
    public JdeSpecType getSpecType() {
        return JdeSpecType.GBRLINK;
    }
}
