/*
 * Maps DDKEYD specs to and from F98713 rows. Table name, index identifier and column sequence form
 * the three-column key, and column alias and sort order are updated. The sort order is stored as
 * its enum label, with null for no order. newSpec maps a null or blank sort column back to null,
 * so a spec without an order round-trips unchanged.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBTable;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.dataAccess.ColType;

/**
 * The index columns of the tables (DDKEYD specs) in F98713: table, index, column sequence, data item and sort order.
 */
public class DDKEYDDatabaseService extends ColumnSpecDatabaseService
{
    private static final String COL_PREFIX = "TC";
    private static final JDBTable F98713_TABLE = new JDBTable("F98713");
    private static final ColType OBNM_FIELD = new ColType("OBNM", 2, COL_PREFIX, 0, 0);
    private static final ColType INID_FIELD = new ColType("INID", 9, COL_PREFIX, 0, 0);
    private static final ColType SEQN_FIELD = new ColType("SEQN", 9, COL_PREFIX, 0, 0);
    private static final ColType OBND_FIELD = new ColType("OBND", 2, COL_PREFIX, 0, 0);
    private static final ColType SRTO_FIELD = new ColType("SRTO", 1, COL_PREFIX, 0, 0);
    /**
     * The array order (key columns first) sets the order of the base class's per-column arrays.
     */
    private static final ColType[] F98713_FIELDS = new ColType[] {OBNM_FIELD, INID_FIELD, SEQN_FIELD, OBND_FIELD, SRTO_FIELD};

    public DDKEYDDatabaseService()
    {
        super(F98713_TABLE, F98713_FIELDS, JdeSpecType.DDKEYD);
    }

    void addPKeyFields(JDBFieldAssignment map, IMetaDataObject spec) throws JDBException
    {
        IDDKEYD row = (IDDKEYD) spec;
        map.addField(OBNM_FIELD.getName(), row.getTableName());
        // Both numeric key parts go through createMathNumeric, like the sequence in the other
        // services.
        map.addField(INID_FIELD.getName(), createMathNumeric(row.getIndexIdentifier()));
        map.addField(SEQN_FIELD.getName(), createMathNumeric(row.getColumnSequence()));
    }

    void addUpdateFields(JDBFieldAssignment map, IMetaDataObject spec) throws JDBException
    {
        IDDKEYD row = (IDDKEYD) spec;
        map.addField(OBND_FIELD.getName(), row.getColumnAlias());
        // The null check keeps a spec without a sort order from throwing NullPointerException on
        // getLabel.
        map.addField(SRTO_FIELD.getName(), (null == row.getOrderBy()) ? null : row.getOrderBy().getLabel());
    }

    IMetaDataObject newSpec(JDBFieldMap map) throws JDBException
    {
        // text turns a null column into "", so a null or all-blank SRTO gives an empty string and
        // then a null order.
        String order = text(map, SRTO_FIELD);
        // The index identifier stays a long while the column sequence is cut to int.
        return new DDKEYDImpl(text(map, OBNM_FIELD), number(map, INID_FIELD), (int) number(map, SEQN_FIELD),
                              text(map, OBND_FIELD),
                              (order.length() == 0) ? null : IDDKEYD.OrderBy.getEnumFromLabel(order));
    }
}
