/*
 * Holds one DDKEYH record as a plain bean: a table name, an index identifier, a description and
 * primary and unique flags. XML goes through DDKEYHDatabaseService in both directions, read
 * through FACTORY and written by marshal, and the factory also supplies a DDKEYHBuilderImpl.
 * Values arrive either through the five-argument constructor, which trims both strings, or one at
 * a time through setters that take NID, UnsignedInt and IndexDescription wrappers. Instances order
 * by index identifier, and toString joins all five fields with underscores.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYH;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;

import java.io.Reader;
import java.io.Writer;

/**
 * Basic Java bean implementation of the DDKEYH metadata object. 
 */
public class DDKEYHImpl
       implements IDDKEYH,
                  IMetaDataObject,
                  IMarshaler {

    // the factory
    public static final ICastorSpecTypeFactory FACTORY = new ICastorSpecTypeFactory() {
        // Each call makes a new database service and lets it build the object from the XML reader.
        public IMetaDataObject createMetadataObject(Reader xmlReader)
                throws SerializationException {
           return new DDKEYHDatabaseService().unmarshalFromJdbXML(xmlReader);
        }
        public Builder createMetadataBuilder() {
           return new DDKEYHBuilderImpl();
        }
    };
    
    /**
     * Writes this object as XML through a fresh DDKEYHDatabaseService.
     */
    public void marshal(Writer writer) throws SerializationException {
        new DDKEYHDatabaseService().marshalToJdbXML(writer, this);
    }
    
    /*
     * instance variables
     */
    private String mObjectName;
    private long mIndexIdentifier;
    private String mDescription;
    /**
     * Both flags default to false until the constructor or a setter assigns them.
     */
    private boolean mIsPrimary;
    private boolean mIsUnique;

    /**
     * Default constructor 
     */
    public DDKEYHImpl() {
    }
    
    /**
     * Overloaded constructor.
     * 
     * @param objectName cannot be null
     * @param indexIdentifier
     * @param description cannot be null
     * @param isPrimary
     * @param isUnique
     */
    public DDKEYHImpl(final String objectName, final long indexIdentifier, final String description, final boolean isPrimary, final boolean isUnique) {
        // Both strings are trimmed, so a null table name or description throws
        // NullPointerException here.
        mObjectName = objectName.trim();
        mIndexIdentifier = indexIdentifier;
        mDescription = description.trim();
        mIsPrimary = isPrimary;
        mIsUnique = isUnique;
    }

    // methods from interface IDDKEYH
    public String getTableName() {
        return mObjectName;
    }

    public long getIndexIdentifier() {
        return mIndexIdentifier;
    }

    public String getDescription() {
        return mDescription;
    }
    
    public boolean isPrimary() {
        return mIsPrimary;
    }
    
    public boolean isUnique() {
        return mIsUnique;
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

    public void setDescription(IndexDescription description) {
        // A null description leaves the field null, and toString then prints null for it. A
        // non-null value is stored untrimmed.
        mDescription = (description != null)? description.toString(): null;
    }
    
    public void setPrimary(boolean isPrimary) {
        mIsPrimary = isPrimary;
    }
    
    public void setUnique(boolean isUnique) {
        mIsUnique = isUnique;
    }

    // Method from interface IMetaDataObject
    public JdeSpecType getSpecType() {
        return JdeSpecType.DDKEYH;
    }
    
    public String getID() {
        return TypeUtils.getObjectID(this);
    }

    // Method from java.util.Comparable
    public int compareTo(Object other) {
        // Orders by index identifier, and other must be a DDKEYHImpl itself, not just any IDDKEYH,
        // or the cast throws ClassCastException. For identifiers 10 and 7 the result is 3, so the
        // lower identifier sorts first.
        long  ii = ((DDKEYHImpl)other).getIndexIdentifier();
        return (int)(getIndexIdentifier() - ii);
    }
    
    // Method from java.lang.Object
    public String toString() {
        // For table T, index 1, description D, primary true and unique false this gives
        // T_1_D_true_false. The capacity of 50 is only a starting size.
        StringBuffer result = new StringBuffer(50);
        result.append(mObjectName);
        result.append("_");
        result.append(mIndexIdentifier);
        result.append("_");
        result.append(mDescription);
        result.append("_");
        result.append(mIsPrimary);
        result.append("_");
        result.append(mIsUnique);
        return result.toString();
    }

}//class DDKEYHImpl
