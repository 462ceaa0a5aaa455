package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCHeader;

import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Wraps a generated TCHeader, the table conversion spec (TCSPEC): its columns, its formats (which
 * reference the columns by index), its tables (which reference the formats by index) and its
 * properties. The column and format wrapper lists keep the order of the castor lists, so the
 * castor reference indexes resolve into them.
 */
public class TCHeaderCbImpl implements IMetaDataObject, IMarshaler, ICastorWrapper {

    private TCHeader castorTCHeader;
    /**
     * The same list objects back aggregateColumns and aggregateFormats, and formats keep the
     * column list to resolve their references.
     */
    private final ArrayList columns = new ArrayList();
    private final ArrayList formats = new ArrayList();
    private AggregateCollection aggregateColumns;
    private AggregateCollection aggregateFormats;
    private AggregateCollection aggregateTables;
    private AggregateCollection aggregateProperties;

    public TCHeaderCbImpl() {
        castorTCHeader = new TCHeader();
        initialize();
    }

    public TCHeaderCbImpl(TCHeader tcHeader) throws SerializationException {
        castorTCHeader = tcHeader;
        // initialize must come first, because wrap fills the collections it creates.
        initialize();
        wrap();
    }

    /**
     * Reads the header from its spec XML.
     */
    public TCHeaderCbImpl(Reader reader) throws SerializationException {
        castorTCHeader = (TCHeader) MarshallingUtility.unmarshalObject(reader, TCHeader.class);
        initialize();
        wrap();
    }

    private void initialize() {
        // The wrapper list passed here is the one getColumns returns, so columns added through the
        // aggregate are seen by the formats.
        aggregateColumns = new AggregateCollection(TCColumnCbImpl.class, columns, castorTCHeader.getTCColumnAsReference());
        aggregateFormats = new AggregateCollection(TCFormatCbImpl.class, formats, castorTCHeader.getTCFormatAsReference());
        aggregateTables = new AggregateCollection(TCTableCbImpl.class, new ArrayList(), castorTCHeader.getTCTableAsReference());
        aggregateProperties = new AggregateCollection(TCPropertyCbImpl.class, new ArrayList(),
                                                      castorTCHeader.getTCPropertyAsReference());
    }

    /** Columns first, then the formats that reference them, then the tables that reference those. */
    private void wrap() throws SerializationException {
        // Order matters. Formats resolve column indexes through getColumns while being wrapped, so
        // columns must already be there; tables reference the formats.
        AggrCollUtil.wrapCastorCollection(this, castorTCHeader.getTCColumnAsReference(), aggregateColumns,
                                          TCColumnCbImpl.wrapperFactory);
        AggrCollUtil.wrapCastorCollection(this, castorTCHeader.getTCFormatAsReference(), aggregateFormats,
                                          TCFormatCbImpl.wrapperFactory);
        AggrCollUtil.wrapCastorCollection(this, castorTCHeader.getTCTableAsReference(), aggregateTables,
                                          TCTableCbImpl.wrapperFactory);
        AggrCollUtil.wrapCastorCollection(this, castorTCHeader.getTCPropertyAsReference(), aggregateProperties,
                                          TCPropertyCbImpl.wrapperFactory);
    }

    /**
     * @return the column wrappers, in the order of the castor column list.
     */
    public List getColumns() {
        // The live list, not a copy. Reordering it changes what the formats' index references
        // resolve to.
        return columns;
    }

    /**
     * @return the format wrappers, in the order of the castor format list.
     */
    public List getTableFormats() {
        return formats;
    }

    public Collection getTables() {
        return aggregateTables;
    }

    public Collection getProperties() {
        return aggregateProperties;
    }

    public JdeSpecType getSpecType() {
        return JdeSpecType.TCSPEC;
    }

    public String getID() {
        return TypeUtils.getObjectID(this);
    }

    public void marshal(Writer writer) throws SerializationException {
        // Wrappers edit the castor objects directly, so marshalling the header writes all changes
        // made through them.
        MarshallingUtility.marshalObject(castorTCHeader, MarshallingUtility.getMarshaller(writer));
    }

    public Object getCastorObject() {
        return castorTCHeader;
    }

    public String toString() {
        return "TCHeader[" + castorTCHeader.getTitle() + "]";
    }
}
