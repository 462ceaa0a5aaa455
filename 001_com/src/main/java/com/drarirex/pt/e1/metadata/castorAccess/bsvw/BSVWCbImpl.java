/*
 * Wraps a Castor-generated BSVW object and exposes its fields through IBSVW, alongside four
 * AggregateCollections for joins, columns, tables and dbrefs. Each collection is created lazily
 * over the list from the matching getXxxAsReference call. Building from a Reader unmarshals XML
 * into a BSVW and feeds each unmarshalled element, wrapped, through the lazy getters. marshal
 * first detaches every created collection that is empty, then writes the BSVW as an XML document.
 * getOLInfo consults a static synchronized map shared by every instance and keyed by view name.
 */
package com.drarirex.pt.e1.metadata.castorAccess.bsvw;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVW;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWOLInfo;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.DbAccessFactory;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.BSVW;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Column;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_ColumnCollection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Join;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_JoinCollection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Table;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_TableCollection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DbrefCollection;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.exolab.castor.xml.Marshaller;

/**
 * Castor-backed wrapper for a business view (BSVW).
 */
@SuppressWarnings("deprecation")
public class BSVWCbImpl implements IBSVW,
        ICastorWrapper, IMarshaler {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    /**
	 * Factory for creating instances of this class
	 */
    public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory() {
        // Returns a wrapper filled from the XML in the reader; any SerializationException from
        // unmarshalling propagates to the caller.
        public IMetaDataObject createMetadataObject(Reader reader)
                throws SerializationException {
            return new BSVWCbImpl(reader);
        }

        // Each call returns a new builder instance.
        public Builder createMetadataBuilder() {
            return (new BSVWBuilderCbImpl());
        }
    };

    /**
     * Per-view cache for getOLInfo, shared by all instances and keyed by the view name string; it
     * may hold null values, which getOLInfo treats as cached results.
     */
    private static Map olInfoMap = Collections.synchronizedMap(new HashMap());
    
    /**
     * The Class logger
     */
    private static final E1Logger sE1Logger = JdeLog
            .getE1Logger(BSVWCbImpl.class.getName());

    /**
     * Castor default for idStyle, read from a freshly built BSVW; setIdStyle compares against it
     * to decide whether to clear the field.
     */
    private static final int default_idStyle;

    /**
     * Castor default for nType, captured the same way and used by setNType.
     */
    private static final short default_Type;

    static {
        // A throwaway BSVW is created only to read the defaults its constructor leaves in place.
        BSVW dummy = new BSVW();
        default_idStyle = dummy.getIdStyle();
        default_Type = dummy.getNType();
    }

    /**
	 * The wrapped Castor view object
	 */
    private BSVW theView;

    /**
     * Null until getJoins first runs; marshal sets it back to null when it is empty, so the next
     * getJoins builds a fresh one.
     */
    private AggregateCollection aggregateJoins;

    /**
     * Same lazy lifecycle as aggregateJoins, for columns via getColumns.
     */
    private AggregateCollection aggregateColumns;

    /**
     * Same lazy lifecycle, for tables via getTables.
     */
    private AggregateCollection aggregateTables;

    /**
     * Same lazy lifecycle, for dbrefs, which getKeys returns.
     */
    private AggregateCollection aggregateDbrefs;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public BSVWCbImpl() {

        // The isDebug check avoids the debug call when debug logging is off.
        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "new BSVWCbImpl", null, null, null);
        // Starts empty; the four collections stay null until their getters are called.
        this.theView = new BSVW();

    }

    /**
     * Replaces the empty default: theView is assigned inside unmarshal.
     */
    public BSVWCbImpl(Reader rd) throws SerializationException {

        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "new BSVWCbImpl( Reader )", null, null, null);
        // Throws SerializationException if the XML cannot be read into a BSVW.
        unmarshal(rd);

    }

    /**
	 * Method marshal
	 * 
	 * Writes this object, in XML form, to the provided Writer.
	 * 
	 */
    public void marshal(Writer out) throws SerializationException {

        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "begin marshal", null, null, null);

        // -- set collections to null if they are empty, prior to marshalling
        if ((null != aggregateColumns) && (0 == aggregateColumns.size())) {
            // Only collections already created are checked; one never requested keeps whatever
            // theView held.
            if (sE1Logger.isDebug())
                sE1Logger.debug(25,
                        "columns collection is empty, deleting for marshal",
                        null, null, null);

            // Nulling the Castor collection leaves the element out of the output. Resetting the
            // aggregate field keeps a later getColumns from returning a collection no longer
            // attached to theView.
            theView.setBob_ColumnCollection(null);
            aggregateColumns = null;
        }
        // Same detach-when-empty step for joins.
        if ((null != aggregateJoins) && (0 == aggregateJoins.size())) {
            if (sE1Logger.isDebug())
                sE1Logger.debug(25,
                        "joins collection is empty, deleting for marshal",
                        null, null, null);

            theView.setBob_JoinCollection(null);
            aggregateJoins = null;
        }
        // Same step for dbrefs.
        if ((null != aggregateDbrefs) && (0 == aggregateDbrefs.size())) {
            if (sE1Logger.isDebug())
                sE1Logger.debug(25,
                        "Dbrefs collection is empty, deleting for marshal",
                        null, null, null);
            theView.setDbrefCollection(null);
            aggregateDbrefs = null;
        }
        // Same step for tables.
        if ((null != aggregateTables) && (0 == aggregateTables.size())) {
            if (sE1Logger.isDebug())
                sE1Logger.debug(25,
                        "tables collection is empty, deleting for marshal",
                        null, null, null);

            theView.setBob_TableCollection(null);
            aggregateTables = null;
        }

        // The marshaller writes to the given Writer.
        Marshaller marshaller = MarshallingUtility.getMarshaller(out);
        // Marshalling as a document makes Castor emit the XML declaration, not just a fragment.
        marshaller.setMarshalAsDocument(true);
        // Binds the "et" prefix to the metadata types namespace, so matching elements are written
        // with that prefix.
        marshaller.setNamespaceMapping("et",
                "http://drarirex.com/e1/metadata/v1.0/erptypes");
        MarshallingUtility.marshalObject(theView, marshaller);

        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "end marshal", null, null, null);
    } // --marshal

    /**
	 * Method unmarshal
	 * 
	 * Reads the view from XML and populates the wrapper collections.
	 * 
	 * @param aReader
	 */
    private void unmarshal(Reader aReader) throws SerializationException {

        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "begin unmarshal", null, null, null);

        // Replaces theView wholesale; any wrapper state from before is not merged.
        this.theView = (BSVW) MarshallingUtility.unmarshalObject(aReader,
                BSVW.class);

        // -- populate Joins collection in the correct wrapper
        if (null != this.theView.getBob_JoinCollection()) {
            if (sE1Logger.isDebug())
                sE1Logger.debug(25, "populating Joins in wrapper classes",
                        null, null, null);
            // The iterator comes from the unmarshalled collection before the first getJoins call
            // swaps theView's join collection for a fresh one. Iteration still walks every
            // unmarshalled join, and each is re-added through the new aggregate.
            Iterator myIter = this.theView.getBob_JoinCollection()
                    .getBob_JoinAsReference().iterator();
            while (myIter.hasNext()) {
                BSVWJoinCbImpl tmp = new BSVWJoinCbImpl(
                        (Bob_Join) myIter.next());
                // The first call creates aggregateJoins; later calls reuse it.
                getJoins().add(tmp);
            }
        }
        if (null != this.theView.getBob_ColumnCollection()) {
            if (sE1Logger.isDebug())
                sE1Logger.debug(25, "populating Columns in wrapper classes",
                        null, null, null);

            // Same pattern as joins: iterate the unmarshalled columns and re-add each through
            // getColumns.
            Iterator myIter = this.theView.getBob_ColumnCollection()
                    .getBob_ColumnAsReference().iterator();

            while (myIter.hasNext()) {
                BSVWColumnCbImpl tmp = new BSVWColumnCbImpl(
                        (Bob_Column) myIter.next());
                // Each Bob_Column is wrapped in a BSVWColumnCbImpl before being added.
                getColumns().add(tmp);
            }
        }
        if (null != this.theView.getBob_TableCollection()) {
            if (sE1Logger.isDebug())
                sE1Logger.debug(25, "populating Tables in wrapper classes",
                        null, null, null);
            // Same pattern for tables, through getTables.
            Iterator myIter = this.theView.getBob_TableCollection()
                    .getBob_TableAsReference().iterator();
            while (myIter.hasNext()) {
                BSVWTableCbImpl tmp = new BSVWTableCbImpl(
                        (Bob_Table) myIter.next());
                getTables().add(tmp);
            }
        }
        if (null != this.theView.getDbrefCollection()) {
            if (sE1Logger.isDebug())
                sE1Logger.debug(25, "populating Dbrefs in wrapper classes",
                        null, null, null);

            // Dbrefs go through getKeys, so the key collection holds DbrefCbImpl wrappers.
            Iterator myIter = this.theView.getDbrefCollection()
                    .getDbrefAsReference().iterator();
            while (myIter.hasNext()) {
                // A DbrefCbImpl wraps each Castor Dbref.
                DbrefCbImpl tmp = new DbrefCbImpl((Dbref) myIter.next());
                getKeys().add(tmp);
            }
        }

        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "end unmarshal", null, null, null);
    } // --unmarshal

    public String toString() {
        // Builds the text by reflection over this object, labelled "IBSVW".
        return ReflectionBasedToStringHelper.toString("IBSVW", this);
    }

    /**
     * Returns the wrapped BSVW itself, so changes made through it are seen by this wrapper and by
     * marshal.
     */
    public Object getCastorObject() {
        return theView;
    }

    /**
	 * Method getSzView
	 * 
	 * @return NID
	 */
    public NID getSzView() {
        // Builds the NID with the no-throw factory from the stored view name string.
        return NID.createNIDNoThrow(this.theView.getSzView());
    }

    /**
	 * Method setSzView
	 * 
	 * @param szView
	 */
    public void setSzView(final NID szView) {
        // Stores the NID's string form; a null szView throws NullPointerException.
        this.theView.setSzView(szView.toString());
    } //-- void setSzView(NID)

    /**
	 * Method getIdStyle
	 * 
	 * @return int
	 */
    public int getIdStyle() {
        // Returns the Castor value, which is the captured default once deleteIdStyle has run.
        return this.theView.getIdStyle();
    } //-- int getIdStyle()

    /**
	 * Method getIdStyleBitSet
	 * 
	 * @return BitSet
	 */
    public BitSet getIdStyleBitSet() {
        return (new BitSet(32));

    } //-- BitSet getIdStyleBitSet()

    /**
	 * Method setIdStyle
	 * 
	 * @param idStyle
	 */
    public void setIdStyle(int idStyle) {
        // A value equal to the captured default clears the field instead of storing it, so it is
        // omitted when marshalled. If the default is D, setIdStyle(D) calls deleteIdStyle, and any
        // other value is set.
        if (default_idStyle != idStyle)
            this.theView.setIdStyle(idStyle);
        else
            this.theView.deleteIdStyle();
    } //-- void setIdStyle(int)

    /**
	 * Method setIdStyle
	 * 
	 * @param idStyle
	 */
    public void setIdStyle(BitSet idStyle) {

    } //-- void setIdStyle(BitSet)

    /**
	 * Method getNType
	 * 
	 * @return Types
	 */
    public Types getNType() {
        // Maps the stored short onto the Types enum through getEnumFromNum.
        return Types.getEnumFromNum(this.theView.getNType());
    } //-- Types getNType()

    /**
	 * Method setNType
	 * 
	 * @param enumeratedType
	 */
    public void setNType(Types enumeratedType) {
        // Compares the enum's short form with the captured default, clearing the field on a match;
        // a null argument throws NullPointerException.
        if (default_Type != enumeratedType.toShort())
            this.theView.setNType(enumeratedType.toShort());
        else
            this.theView.deleteNType();
    } //-- void setNType(Types)

    /**
	 * Method getSzTable
	 * 
	 * @return NID
	 */
    public NID getSzTable() {
        // A missing table name yields null, never an NID.
        if (null != this.theView.getSzTable())
            return NID.createNIDNoThrow(this.theView.getSzTable());
        else
            return null;
    } //-- NID getSzTable()

    public String getSzDescription() {
        return this.theView.getSzDescription();
    }

    public String getSzSystemCode() {
        return this.theView.getSzSystemCode();
    }

    public String getSzBusinessViewUse() {
        return this.theView.getSzBusinessViewUse();
    }

    /**
	 * Method setSzTable
	 * 
	 * @param sztable
	 */
    public void setSzTable(final NID sztable) {
        // A null NID clears the table name rather than throwing.
        if (null != sztable)
            this.theView.setSzTable(sztable.toString());
        else
            this.theView.setSzTable(null);
    } //-- void setSzTable(NID)

    public void setSzDescription(String szDescription) {
        // Null or empty input is stored as a single space, so getSzDescription then returns " ",
        // not null or "".
        if ((null != szDescription) && (szDescription.length() > 0))
            this.theView.setSzDescription(szDescription);
        else
            this.theView.setSzDescription(" ");
    }

    /**
     * Same null-or-empty-to-space rule for the system code, passed in a parameter named sztable.
     */
    public void setSzSystemCode(String sztable) {
        if ((null != sztable) && (sztable.length() > 0))
            this.theView.setSzSystemCode(sztable);
        else
            this.theView.setSzSystemCode(" ");
    }

    /**
     * Same rule for the business view use.
     */
    public void setSzBusinessViewUse(String sztable) {
        if ((null != sztable) && (sztable.length() > 0))
            this.theView.setSzBusinessViewUse(sztable);
        else
            this.theView.setSzBusinessViewUse(" ");
    }

    /**
	 * Method getTables
	 * 
	 * @return Collection
	 */
    public Collection getTables() {
        // Lazy creation on first call; the Castor collection and its aggregate are made together.
        if (null == this.aggregateTables) {
            // -- create the Castor collection
            Bob_TableCollection bSVWCollection = new Bob_TableCollection();
            // Attaches the new Castor collection to theView, replacing any collection theView held
            // before.
            this.theView.setBob_TableCollection(bSVWCollection);
            // -- create the AggregateCollection wrapping it
            this.aggregateTables = new AggregateCollection(
                    BSVWTableCbImpl.class, new ArrayList(),
                    bSVWCollection.getBob_TableAsReference());
        }

        if (sE1Logger.isDebug()) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("returning");
            sb.append(aggregateTables.size());
            sb.append("Tables in getTables collection");
            sE1Logger.debug(25, sb.toString(), null, null, null);
        }
        return this.aggregateTables;
    } //-- Collection getTables()

    /**
	 * Method getColumns
	 * 
	 * @return Collection
	 */
    public Collection getColumns() {
        // Same lazy pattern as getTables, for columns.
        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "entering getColumns", null, null, null);

        if (null == this.aggregateColumns) {
            // -- create the Castor collection
            Bob_ColumnCollection bSVWCollection = new Bob_ColumnCollection();
            // Replaces any column collection already on theView.
            this.theView.setBob_ColumnCollection(bSVWCollection);
            // -- create the AggregateCollection wrapping it
            this.aggregateColumns = new AggregateCollection(
                    BSVWColumnCbImpl.class, new ArrayList(),
                    bSVWCollection.getBob_ColumnAsReference());
        }

        if (sE1Logger.isDebug()) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("returning");
            sb.append(aggregateColumns.size());
            sb.append("Columns in getColumns collection");
            sE1Logger.debug(25, sb.toString(), null, null, null);
        }
        return this.aggregateColumns;
    } //-- Collection getColumns()

    /**
	 * Method getJoins
	 * 
	 * @return Collection
	 */
    public Collection getJoins() {

        // Same lazy pattern, for joins.
        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "entering getJoins", null, null, null);
        if (null == this.aggregateJoins) {
            // -- create the Castor collection
            Bob_JoinCollection bSVWCollection = new Bob_JoinCollection();
            // Replaces any join collection already on theView.
            this.theView.setBob_JoinCollection(bSVWCollection);
            // -- create the AggregateCollection wrapping it
            this.aggregateJoins = new AggregateCollection(BSVWJoinCbImpl.class,
                    new ArrayList(),
                    bSVWCollection.getBob_JoinAsReference());
        }

        if (sE1Logger.isDebug()) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("returning");
            sb.append(aggregateJoins.size());
            sb.append("Joins in getJoins collection");
            sE1Logger.debug(25, sb.toString(), null, null, null);
        }
        return this.aggregateJoins;

    } //-- Collection getJoins()

    /**
	 * Method getKeys
	 * 
	 * @return Collection
	 */
    public Collection getKeys() {
        // Same lazy pattern for dbrefs, returned as the keys collection.
        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "entering getKeys", null, null, null);

        if (null == this.aggregateDbrefs) {
            // -- create the Castor collection
            DbrefCollection bSVWCollection = new DbrefCollection();
            // Replaces any dbref collection already on theView.
            this.theView.setDbrefCollection(bSVWCollection);
            // -- create the AggregateCollection wrapping it
            this.aggregateDbrefs = new AggregateCollection(DbrefCbImpl.class,
                    new ArrayList(),
                    bSVWCollection.getDbrefAsReference());
        }

        if (sE1Logger.isDebug()) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("returning");
            sb.append(aggregateDbrefs.size());
            sb.append("Dbrefs in getKeys collection");
            sE1Logger.debug(25, sb.toString(), null, null, null);
        }
        return this.aggregateDbrefs;
    }

    public String[] getGTDataStructures() {
        // Returns whatever array the Castor object gives for GT.
        return theView.getGT();
    }

    /**
	 * Method addGTDataStructure
	 * 
	 * @param dataStructure
	 */
    public void addGTDataStructure(NID dataStructure) {
        // Each structure is stored by its NID string; null is rejected with
        // IllegalArgumentException.
        if (null != dataStructure) {
            theView.addGT(dataStructure.toString());
        } else {
            throw new IllegalArgumentException("getDataStructure is null");
        }
    }

    /**
	 * Method removeGTDataStructure
	 * 
	 * @param dataStructure
	 */
    public void removeGTDataStructure(NID dataStructure) {
        if (null != dataStructure) {
            // Removes by the NID's string form; null is rejected the same way as in
            // addGTDataStructure.
            theView.removeGT(dataStructure.toString());
        } else {
            throw new IllegalArgumentException("getDataStructure is null");
        }
    }

    public JdeSpecType getSpecType() {
        // Every instance reports the business view spec type.
        return JdeSpecType.BUSVIEW;
    }

    public String getID() {
        // The ID is computed by TypeUtils from this object.
        return TypeUtils.getObjectID(this);
    }
    
    /**
     * On a cache hit the info and dataSource arguments are not used. A second call with a
     * different data source returns the result cached by the first call for the same view name.
     */
    public IBSVWOLInfo getOLInfo(UserLoginInfo info, String dataSource) {
        if(olInfoMap.containsKey(this.getSzView().toString())) {
            return (IBSVWOLInfo) olInfoMap.get(this.getSzView().toString());
        }
        
        // Queries through DbAccessFactory only when the view name is not yet a key in the cache.
        IBSVWOLInfo olInfo = DbAccessFactory.createBSVWOLInfo(this.getSzView().toString(), info, dataSource);
        // -- incomplete info is cached as null
        if(olInfo!=null && (olInfo.getSzBusinessViewUse()==null || olInfo.getSzDescription()==null || olInfo.getSzSystemCode()==null)) {
        	// Info missing any one of business view use, description or system code is discarded
        	// as null.
        	olInfo = null;
        }
        
        // Null is cached as well, so later calls for this view return null from the map without
        // querying again.
        olInfoMap.put(this.getSzView().toString(), olInfo);
                
        return olInfo;
    }
}
