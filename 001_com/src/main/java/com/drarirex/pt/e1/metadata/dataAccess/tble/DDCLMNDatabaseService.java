/*
 * Maps DDCLMN specs to and from F98711 rows. Table name and column alias form the key, and column
 * name and sequence are the updated columns. newSpec reads all four back through the base class's
 * text and number helpers.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBTable;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.tble.IDDCLMN;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.dataAccess.ColType;

/**
 * The columns of the tables (DDCLMN specs) in F98711: table, data item, column name and sequence.
 */
public class DDCLMNDatabaseService extends ColumnSpecDatabaseService
{
    /**
     * All four columns share this prefix.
     */
    private static final String COL_PREFIX = "TD";
    private static final JDBTable F98711_TABLE = new JDBTable("F98711");
    private static final ColType OBNM_FIELD = new ColType("OBNM", 2, COL_PREFIX, 0, 0);
    private static final ColType OBND_FIELD = new ColType("OBND", 2, COL_PREFIX, 0, 0);
    private static final ColType SQLCLN_FIELD = new ColType("SQLCLN", 2, COL_PREFIX, 0, 0);
    private static final ColType SEQN_FIELD = new ColType("SEQN", 9, COL_PREFIX, 0, 0);
    /**
     * This order fixes the order of getFields and the other per-column arrays of the base class.
     */
    private static final ColType[] F98711_FIELDS = new ColType[] {OBNM_FIELD, OBND_FIELD, SQLCLN_FIELD, SEQN_FIELD};

    public DDCLMNDatabaseService()
    {
        super(F98711_TABLE, F98711_FIELDS, JdeSpecType.DDCLMN);
    }

    void addPKeyFields(JDBFieldAssignment map, IMetaDataObject spec) throws JDBException
    {
        // The cast fails with ClassCastException for a spec that is not an IDDCLMN;
        // newPKeyFieldMap does not catch it.
        IDDCLMN row = (IDDCLMN) spec;
        map.addField(OBNM_FIELD.getName(), row.getTableName());
        map.addField(OBND_FIELD.getName(), row.getColumnAlias());
    }

    void addUpdateFields(JDBFieldAssignment map, IMetaDataObject spec) throws JDBException
    {
        IDDCLMN row = (IDDCLMN) spec;
        map.addField(SQLCLN_FIELD.getName(), row.getColumnName());
        // The int sequence is passed through createMathNumeric before it is stored.
        map.addField(SEQN_FIELD.getName(), createMathNumeric(row.getSequenceNumber()));
    }

    IMetaDataObject newSpec(JDBFieldMap map) throws JDBException
    {
        // number returns a long; the int cast keeps only the low 32 bits of values outside the int
        // range.
        return new DDCLMNImpl(text(map, OBNM_FIELD), text(map, OBND_FIELD), text(map, SQLCLN_FIELD),
                              (int) number(map, SEQN_FIELD));
    }
}
