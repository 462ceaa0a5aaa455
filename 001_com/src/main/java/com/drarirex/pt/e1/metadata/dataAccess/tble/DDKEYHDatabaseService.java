/*
 * Maps DDKEYH specs to and from F98712 rows. Table name and index identifier form the key, and
 * description plus the primary and unique flags are updated. Each flag is stored as the string "1"
 * or "0" and read back by comparing with "1".
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBTable;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYH;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.dataAccess.ColType;

/**
 * The index headers of the tables (DDKEYH specs) in F98712: table, index, description and the primary and unique flags.
 */
public class DDKEYHDatabaseService extends ColumnSpecDatabaseService
{
    private static final String COL_PREFIX = "TP";
    private static final JDBTable F98712_TABLE = new JDBTable("F98712");
    private static final ColType OBNM_FIELD = new ColType("OBNM", 2, COL_PREFIX, 0, 0);
    private static final ColType INID_FIELD = new ColType("INID", 9, COL_PREFIX, 0, 0);
    private static final ColType DL01_FIELD = new ColType("DL01", 2, COL_PREFIX, 0, 0);
    private static final ColType PRIM_FIELD = new ColType("PRIM", 1, COL_PREFIX, 0, 0);
    private static final ColType UKID_FIELD = new ColType("UKID", 1, COL_PREFIX, 0, 0);
    private static final ColType[] F98712_FIELDS = new ColType[] {OBNM_FIELD, INID_FIELD, DL01_FIELD, PRIM_FIELD, UKID_FIELD};

    public DDKEYHDatabaseService()
    {
        super(F98712_TABLE, F98712_FIELDS, JdeSpecType.DDKEYH);
    }

    void addPKeyFields(JDBFieldAssignment map, IMetaDataObject spec) throws JDBException
    {
        IDDKEYH row = (IDDKEYH) spec;
        map.addField(OBNM_FIELD.getName(), row.getTableName());
        // The long index identifier goes through createMathNumeric, matching the numeric index
        // column in the DDKEYD service.
        map.addField(INID_FIELD.getName(), createMathNumeric(row.getIndexIdentifier()));
    }

    void addUpdateFields(JDBFieldAssignment map, IMetaDataObject spec) throws JDBException
    {
        IDDKEYH row = (IDDKEYH) spec;
        map.addField(DL01_FIELD.getName(), row.getDescription());
        // true is stored as "1", false as "0".
        map.addField(PRIM_FIELD.getName(), row.isPrimary() ? "1" : "0");
        map.addField(UKID_FIELD.getName(), row.isUnique() ? "1" : "0");
    }

    IMetaDataObject newSpec(JDBFieldMap map) throws JDBException
    {
        // Only a value that trims to exactly "1" reads as true: " 1" gives true, while "0", blank,
        // null or "Y" give false.
        return new DDKEYHImpl(text(map, OBNM_FIELD), number(map, INID_FIELD), text(map, DL01_FIELD),
                              "1".equals(text(map, PRIM_FIELD)), "1".equals(text(map, UKID_FIELD)));
    }
}
