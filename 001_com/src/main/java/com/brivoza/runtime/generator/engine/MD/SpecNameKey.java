package com.brivoza.runtime.generator.engine.MD;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.tble.IDDCLMN;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYH;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

/**
 * The key of the specs that are selected by their object name alone: tables (GLBLTBL), the rows of
 * a table's columns and indexes (DDCLMN, DDKEYH, DDKEYD, by table name), business views
 * (BUSVIEW), business functions (BUSFUNC) and data structure templates (DSTMPL).  A repository
 * makes a key of the same class for each spec it compares, so each type has a class of its own
 * with a public no-argument constructor.
 */
public abstract class SpecNameKey extends JDESpecKey
{
    public static final class Table extends SpecNameKey
    {
        public Table() { super(JdeSpecType.GLBLTBL); }
    }

    public static final class TableColumns extends SpecNameKey
    {
        public TableColumns() { super(JdeSpecType.DDCLMN); }
    }

    public static final class TableIndexes extends SpecNameKey
    {
        public TableIndexes() { super(JdeSpecType.DDKEYH); }
    }

    public static final class TableIndexColumns extends SpecNameKey
    {
        public TableIndexColumns() { super(JdeSpecType.DDKEYD); }
    }

    public static final class BusinessView extends SpecNameKey
    {
        public BusinessView() { super(JdeSpecType.BUSVIEW); }
    }

    public static final class BusinessFunction extends SpecNameKey
    {
        public BusinessFunction() { super(JdeSpecType.BUSFUNC); }
    }

    public static final class DataStructure extends SpecNameKey
    {
        public DataStructure() { super(JdeSpecType.DSTMPL); }
    }

    /**
     * A name key has exactly one field, the name.
     */
    SpecNameKey(JdeSpecType specType)
    {
        super(specType, 1);
    }

    /** @return a new key of the given type with no name set. */
    static SpecNameKey create(JdeSpecType specType)
    {
        if (JdeSpecType.GLBLTBL == specType) { return new Table(); }
        if (JdeSpecType.DDCLMN == specType) { return new TableColumns(); }
        if (JdeSpecType.DDKEYH == specType) { return new TableIndexes(); }
        if (JdeSpecType.DDKEYD == specType) { return new TableIndexColumns(); }
        if (JdeSpecType.BUSVIEW == specType) { return new BusinessView(); }
        if (JdeSpecType.BUSFUNC == specType) { return new BusinessFunction(); }
        if (JdeSpecType.DSTMPL == specType) { return new DataStructure(); }
        throw new IllegalArgumentException("No name key for spec type " + specType);
    }

    /**
     * The name is trimmed. A null name stays null.
     */
    void setName(String name)
    {
        setField(0, null == name ? null : name.trim());
    }

    /**
     * A spec of another type is rejected rather than giving a key that could falsely match.
     */
    public void setFromSpec(IMetaDataObject spec)
    {
        if (spec.getSpecType() != getSpecType())
        {
            throw new IllegalArgumentException(spec + " is not a " + getSpecType() + " spec");
        }
        setName(nameOf(spec));
    }

    /** The rows of a table's columns and indexes are named by their table; the others by their ID. */
    private static String nameOf(IMetaDataObject spec)
    {
        if (spec instanceof IDDCLMN)
        {
            return ((IDDCLMN) spec).getTableName();
        }
        if (spec instanceof IDDKEYH)
        {
            return ((IDDKEYH) spec).getTableName();
        }
        if (spec instanceof IDDKEYD)
        {
            return ((IDDKEYD) spec).getTableName();
        }
        String id = spec.getID();
        return id.substring(id.indexOf(':') + 1);
    }
}
