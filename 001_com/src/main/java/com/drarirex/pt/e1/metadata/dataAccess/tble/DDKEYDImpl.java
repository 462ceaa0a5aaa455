/*
 * Holds one DDKEYD record as a plain bean: a table name, an index identifier, a column sequence, a
 * column alias and an OrderBy value. XML goes through DDKEYDDatabaseService in both directions,
 * read through FACTORY and written by marshal, and the factory also supplies a DDKEYDBuilderImpl.
 * Values arrive either through the five-argument constructor, which trims both strings, or one at
 * a time through setters that take NID and UnsignedInt wrappers. Instances order by column
 * sequence, and toString joins all five fields with underscores.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;

import java.io.Reader;
import java.io.Writer;

/**
 * Basic Java bean implementation of the DDKEYD metadata object. 
 */
public class DDKEYDImpl
       implements IDDKEYD,
                  IMetaDataObject,
                  IMarshaler {

    // the factory
    public static final ICastorSpecTypeFactory FACTORY = new ICastorSpecTypeFactory() {
        // Each call makes a new database service and lets it build the object from the XML reader.
        public IMetaDataObject createMetadataObject(Reader xmlReader)
                throws SerializationException {
           return new DDKEYDDatabaseService().unmarshalFromJdbXML(xmlReader);
        }
        public Builder createMetadataBuilder() {
           return new DDKEYDBuilderImpl();
        }
    };
    
    /**
     * Writes this object as XML through a fresh DDKEYDDatabaseService.
     */
    public void marshal(Writer writer) throws SerializationException {
        new DDKEYDDatabaseService().marshalToJdbXML(writer, this);
    }
    
    /*
     * instance variables
     */
    private String mObjectName;
    private long mIndexIdentifier;
    private int mColumnSequence;
    private String mColumnAlias;
    private OrderBy mOrderBy;
    
    /**
     * Default constructor 
     */
    public DDKEYDImpl() {
    }

    /**
     * Overloaded constructor.
     * 
     * @param objectName cannot be null
     * @param indexIdentifier
     * @param columnSequence
     * @param columnAlias cannot be null
     * @param orderBy
     */
    public DDKEYDImpl(final String objectName, final long indexIdentifier, final int columnSequence, final String columnAlias, final OrderBy orderBy) {
        // Both strings are trimmed, so a null table name or column alias throws
        // NullPointerException here.
        mObjectName = objectName.trim();
        mIndexIdentifier = indexIdentifier;
        mColumnSequence = columnSequence;
        mColumnAlias = columnAlias.trim();
        // The OrderBy value is stored as passed, including null.
        mOrderBy = orderBy;
    }
    
    // methods from interface IDDKEYD
    public String getTableName() {
        return mObjectName;
    }

    public long getIndexIdentifier() {
        return mIndexIdentifier;
    }

    public int getColumnSequence() {
        return mColumnSequence;
    }

    public String getColumnAlias() {
        return mColumnAlias;
    }
    
    public OrderBy getOrderBy() {
        return mOrderBy;
    }
    
    public void setTableName(NID tableName) {
        // Stores the string form of the NID, so a null NID throws NullPointerException.
        mObjectName = tableName.toString();
    }

    public void setIndexIdentifier(UnsignedInt indexIdentifier) {
        // A null identifier becomes 0. Otherwise the long value of the UnsignedInt is kept in the
        // long field.
        mIndexIdentifier = (indexIdentifier != null)? indexIdentifier.toLong(): 0L;
    }

    public void setColumnSequence(int columnSequence) {
        mColumnSequence = columnSequence;
    }

    public void setColumnAlias(NID columnAlias) {
        // Stores the string form of the NID untrimmed, and a null NID throws NullPointerException.
        mColumnAlias = columnAlias.toString();
    }
    
    public void setOrderBy(OrderBy orderBy) {
        mOrderBy = orderBy;
    }

    // Method from interface IMetaDataObject
    public JdeSpecType getSpecType() {
        return JdeSpecType.DDKEYD;
    }
    
    public String getID() {
        return TypeUtils.getObjectID(this);
    }

    // Method from java.util.Comparable
    public int compareTo(Object other) {
        // Orders by column sequence, and other must implement IDDKEYD or the cast fails. For
        // sequences 4 and 2 the result is 4 - 2 = 2, so the higher sequence sorts after.
        long  sq = ((IDDKEYD)other).getColumnSequence();
        return (int)(getColumnSequence() - sq);
    }

    // Method from java.lang.Object
    public String toString() {
        // For table T, index 7, sequence 2 and alias A this gives T_7_2_A_ followed by the text of
        // the OrderBy value, or null when none is set. The capacity of 50 is only a starting size.
        StringBuffer result = new StringBuffer(50);
        result.append(mObjectName);
        result.append("_");
        result.append(mIndexIdentifier);
        result.append("_");
        result.append(mColumnSequence);
        result.append("_");
        result.append(mColumnAlias);
        result.append("_");
        result.append(mOrderBy);
        return result.toString();
    }

}//class DDKEYDImpl
