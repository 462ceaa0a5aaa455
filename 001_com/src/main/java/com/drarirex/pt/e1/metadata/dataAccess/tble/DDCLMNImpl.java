/*
 * Holds one DDCLMN record as a plain bean: a table name, a column alias, a column name and a
 * sequence number. XML goes through DDCLMNDatabaseService in both directions, read through FACTORY
 * and written by marshal, and the factory also supplies a DDCLMNBuilderImpl. Values arrive either
 * trimmed through the four-argument constructor or one at a time through the setters, which take
 * NID, String or short values. Instances order by sequence number, and toString joins all four
 * fields with underscores.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.tble.IDDCLMN;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;

import java.io.Reader;
import java.io.Writer;

/**
 * Basic Java bean implementation of the DDCLMN metadata object. 
 */
public class DDCLMNImpl
       implements IDDCLMN,
                  IMetaDataObject,
                  IMarshaler {

    // the factory
    public static final ICastorSpecTypeFactory FACTORY = new ICastorSpecTypeFactory() {
        // Each call makes a new database service and lets it build the object from the XML reader.
        public IMetaDataObject createMetadataObject(Reader xmlReader)
                throws SerializationException {
           return new DDCLMNDatabaseService().unmarshalFromJdbXML(xmlReader);
        }
        public Builder createMetadataBuilder() {
           return new DDCLMNBuilderImpl();
        }
    };
    
    /**
     * Writes this object as XML through a fresh DDCLMNDatabaseService.
     */
    public void marshal(Writer writer) throws SerializationException {
        new DDCLMNDatabaseService().marshalToJdbXML(writer, this);
    }
    
    /*
     * instance variables
     */
    private String mObjectName;
    private String mDdObjectName;
    private String mColumnName;
    private int mSequenceNumber;
    
    /**
     * Default constructor 
     */
    public DDCLMNImpl() {
    }

    /**
     * Overloaded constructor
     * 
     * @param objectName cannot be null 
     * @param ddObjectName cannot be null
     * @param columnName cannot be null
     * @param sequenceNumber
     */
    public DDCLMNImpl(final String objectName, final String ddObjectName, final String columnName, final int sequenceNumber) {
        // Each string is trimmed, so a null argument throws NullPointerException here.
        mObjectName = objectName.trim();
        mDdObjectName = ddObjectName.trim();
        mColumnName = columnName.trim();
        mSequenceNumber = sequenceNumber;
    }
    
    // methods from interface IDDCLMN
    public String getTableName() {
        return mObjectName;
    }

    public String getColumnAlias() {
        return mDdObjectName;
    }

    public String getColumnName() {
        return mColumnName;
    }

    public int getSequenceNumber() {
        return mSequenceNumber;
    }
    
    public void setTableName(NID tableName) {
        // Stores the string form of the NID, so a null NID throws NullPointerException.
        mObjectName = tableName.toString();
    }

    public void setColumnAlias(NID columnAlias) {
        mDdObjectName = columnAlias.toString();
    }

    public void setColumnName(final String columnName) {
        // Stored as given, without the trimming the constructor applies.
        mColumnName = columnName;
    }

    public void setSequenceNumber(final short sequenceNumber) {
        // The short widens to the int field with no loss of value.
        this.mSequenceNumber = sequenceNumber;
    }


    // Method from interface IMetaDataObject
    public JdeSpecType getSpecType() {
        return JdeSpecType.DDCLMN;
    }
    
    public String getID() {
        return TypeUtils.getObjectID(this);
    }

    // Method from java.util.Comparable
    public int compareTo(Object other) {
        // Orders by sequence number, and other must implement IDDCLMN or the cast fails. For
        // sequences 3 and 5 the result is 3 - 5 = -2, so the lower sequence sorts first.
        long  sq = ((IDDCLMN)other).getSequenceNumber();
        return (int)(getSequenceNumber() - sq);
    }

    // Method from java.lang.Object
    public String toString() {
        // For table T, alias A, column C and sequence 1 this gives T_A_C_1, and a null field
        // prints as null. The 40 is only a starting capacity, because StringBuffer grows for
        // longer text.
        StringBuffer result = new StringBuffer(40);
        result.append(mObjectName);
        result.append("_");
        result.append(mDdObjectName);
        result.append("_");
        result.append(mColumnName);
        result.append("_");
        result.append(mSequenceNumber);
        return result.toString();
    }
    
}//class DDCLMNImpl
