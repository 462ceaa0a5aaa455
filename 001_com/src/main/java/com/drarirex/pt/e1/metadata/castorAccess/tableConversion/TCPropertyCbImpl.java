package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;
import com.drarirex.pt.e1.base.metadata.tble.ITable;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER;
import com.drarirex.pt.e1.metadata.castorAccess.generated.IntegerValue;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Table;
import com.drarirex.pt.e1.metadata.castorAccess.tble.TableCbImpl;

/**
 * Wraps a generated TCProperty. A property holds one value of one kind (an integer, a string, a
 * criteria header or a table); setting a value of one kind drops the value of any other kind.
 */
public class TCPropertyCbImpl implements ITCProperty, ICastorWrapper {

    /**
     * Used by parent wrappers to wrap each castor TCProperty while loading; the parent argument
     * is ignored here.
     */
    static AggrCollUtil.WrapperFactory wrapperFactory = new AggrCollUtil.WrapperFactory() {
        public Object wrapObject(Object castorParent, Object castorObject) throws SerializationException {
            return new TCPropertyCbImpl((TCProperty) castorObject);
        }

        public String getTypeForInfo() {
            return "TC Property";
        }
    };

    private final TCProperty castorTCProperty;

    /** Wrapper of the criteria header value, made when the value is first asked for. */
    private CriteriaHeaderCbImpl criteriaHeader = null;

    /** Wrapper of the table value, made when the value is first asked for. */
    private TableCbImpl table = null;

    public TCPropertyCbImpl() {
        castorTCProperty = new TCProperty();
    }

    public TCPropertyCbImpl(TCProperty tcProperty) {
        castorTCProperty = tcProperty;
    }

    public PropertyName getName() {
        return (null == castorTCProperty.getName()) ? null : new PropertyName(castorTCProperty.getName());
    }

    public void setName(PropertyName name) {
        if (null == name) {
            throw new IllegalArgumentException("name cannot be null.");
        }
        castorTCProperty.setName(name.toString());
    }

    /**
     * @return the kind of the value the property holds, eTCPropUndefined when it holds none.
     */
    public TCPropertyType getType() {
        // The castor choice value is whichever single kind is currently set.
        Object value = castorTCProperty.getChoiceValue();
        if (value instanceof IntegerValue) {
            return TCPropertyType.eTCPropInt;
        }
        if (value instanceof String) {
            return TCPropertyType.eTCPropString;
        }
        if (value instanceof CRE_HEADER) {
            return TCPropertyType.eTCPropCritObj;
        }
        if (value instanceof Table) {
            return TCPropertyType.eTCPropTableCache;
        }
        return TCPropertyType.eTCPropUndefined;
    }

    public String getStringPropertyValue() {
        // Gives null when the property holds a value of another kind.
        return (TCPropertyType.eTCPropString == getType()) ? castorTCProperty.getStringValue() : null;
    }

    public void setPropertyValue(String value) {
        clearValue();
        castorTCProperty.setStringValue(value);
    }

    /**
     * @return the integer value, 0 when the property holds no integer.
     */
    public int getIntPropertyValue() {
        // A stored 0 looks the same as no integer, so check getType to tell them apart.
        return (TCPropertyType.eTCPropInt == getType()) ? castorTCProperty.getIntegerValue().getContent() : 0;
    }

    public void setPropertyValue(int value) {
        clearValue();
        IntegerValue integerValue = new IntegerValue();
        integerValue.setContent(value);
        castorTCProperty.setIntegerValue(integerValue);
    }

    public ICriteriaHeader getCriteriaHeaderPropertyValue() {
        if (TCPropertyType.eTCPropCritObj != getType()) {
            return null;
        }
        // The wrapper is remade when the castor header was replaced since it was made, so it never
        // wraps a stale object.
        if (null == criteriaHeader || criteriaHeader.getCastorObject() != castorTCProperty.getCRE_HEADER()) {
            criteriaHeader = new CriteriaHeaderCbImpl(castorTCProperty.getCRE_HEADER());
        }
        return criteriaHeader;
    }

    public void createCriteriaHeaderAsPropertyValue() {
        clearValue();
        // The property now holds an empty criteria header, which is wrapped on the first get.
        castorTCProperty.setCRE_HEADER(new CRE_HEADER());
    }

    public ITable getTablePropertyValue() {
        if (TCPropertyType.eTCPropTableCache != getType()) {
            return null;
        }
        if (null == table || table.getCastorObject() != castorTCProperty.getTable()) {
            // The getter declares no checked exception, so a table that cannot be wrapped surfaces
            // as IllegalStateException.
            try {
                table = new TableCbImpl(castorTCProperty.getTable());
            } catch (SerializationException e) {
                throw new IllegalStateException("The table of property " + castorTCProperty.getName()
                        + " cannot be read", e);
            }
        }
        return table;
    }

    public void createTableAsPropertyValue() {
        clearValue();
        castorTCProperty.setTable(new Table());
    }

    /** Drops the value of every kind, so that the one set next is the only one. */
    private void clearValue() {
        // All four kinds are cleared so only the next value set remains. The cached wrappers are
        // dropped so the next get wraps the new value.
        castorTCProperty.setIntegerValue(null);
        castorTCProperty.setCRE_HEADER(null);
        castorTCProperty.setTable(null);
        castorTCProperty.setStringValue(null);
        criteriaHeader = null;
        table = null;
    }

    public Object getCastorObject() {
        return castorTCProperty;
    }

    public String toString() {
        return "ITCProperty[" + castorTCProperty.getName() + "=" + castorTCProperty.getChoiceValue() + "]";
    }
}
