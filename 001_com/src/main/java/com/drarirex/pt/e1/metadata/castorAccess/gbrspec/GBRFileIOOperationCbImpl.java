/*
 * Wraps a generated GBRFileIOOp element held in a GBRRecord, exposing its operation, flag word,
 * index id, file-IO data structure and parameter list through IGBRFileIOOperation. The static
 * myFactory builds an empty instance, wraps an existing record, or returns the matching builder.
 * Both constructors first bind myGBRFileIOOp and then call initialize. initialize makes sure a
 * DSOBJFileIO exists, exposes it through DSOFileIOCbImpl, and fills an AggregateCollection with
 * one GBRParamCbImpl per existing parameter. The flag word and index id setters store the value,
 * then delete the field again when it equals the default read from a fresh GBRFileIOOp.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOFileIO;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRFileIOOperation;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOFileIOCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFileIO;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRFileIOOpOperationType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class GBRFileIOOperationCbImpl extends GBRRecordCbImpl implements
                                                                     IGBRFileIOOperation {
    
    /**
     * Entry point used to create, wrap or build file-IO records; the constructors it calls are not
     * public.
     */
    public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {
        public GBRRecordCbImpl createGBRRecordCbImpl() {
            return new GBRFileIOOperationCbImpl();
        }
        
        public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecord gbrRecord) {
            return new GBRFileIOOperationCbImpl(gbrRecord);
        }
        
        public GBRRecordBuilder createMetadataBuilder() {
            return new GBRFileIOBuilderCbImpl();
        }
    };
    
    
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRFileIOOperationCbImpl.class.getName());
    
    /**
     * Set once in the static block from a throwaway GBRFileIOOp, so the setters can compare
     * against the generated class's own defaults.
     */
    private static final long default_flagWord;
    private static final long default_indexId;
    
    private GBRFileIOOp myGBRFileIOOp;
    private DSOFileIO dsFileIO;
    /**
     * Parameter wrappers, built over the op's reference list of GBRParam elements.
     */
    private AggregateCollection aggregateGbrParams;
    
    
    static {
        GBRFileIOOp tmpGBRFileIOOperation = new GBRFileIOOp();
        default_indexId = tmpGBRFileIOOperation.getIndexId();
        default_flagWord = tmpGBRFileIOOperation.getFlagWord();
        tmpGBRFileIOOperation = null;
    }
    
    
    protected GBRFileIOOperationCbImpl() {
        super();
        // The element must be attached to the record and assigned before initialize, which reads
        // myGBRFileIOOp.
        myGBRFileIOOp = new GBRFileIOOp();
        getRecord().setGBRFileIOOp(myGBRFileIOOp);
        initialize();
    }
    
    
    private GBRFileIOOperationCbImpl(GBRRecord in) {
        super(in);
        myGBRFileIOOp = in.getGBRFileIOOp();
        initialize();
    }
    
    
    private void initialize() {
        // Guarantees a DSOBJFileIO so the file-IO wrapper is never built over null, whether the
        // record is new or was read without one.
        if (null == myGBRFileIOOp.getDSOBJFileIO()) {
            myGBRFileIOOp.setDSOBJFileIO(new DSOBJFileIO());
        }
        // The temporary DSOBJ only carries the file-IO element into the DSOFileIOCbImpl
        // constructor and is not attached to the record.
        DSOBJ tmpDsObj = new DSOBJ();
        tmpDsObj.setDSOBJFileIO(myGBRFileIOOp.getDSOBJFileIO());
        
        dsFileIO = new DSOFileIOCbImpl(tmpDsObj);
        aggregateGbrParams = new AggregateCollection(GBRParamCbImpl.class, new ArrayList(), myGBRFileIOOp.getGBRParamAsReference());
        
        //-
        //- populate the wrapper classes...
        //-
        for (Iterator iter = myGBRFileIOOp.getGBRParamAsReference().iterator(); iter.hasNext(); ) {
            // Each GBRParamCbImpl constructor also adds an empty DSItem to its parameter if it has
            // none.
            GBRParamCbImpl tmpGBRParam = new GBRParamCbImpl((GBRParam)iter.next());
            aggregateGbrParams.add(tmpGBRParam);
        }
    }
    
    
    public DSOFileIO getDsFileIO() {
        return dsFileIO;
    }
    
    
    public UnsignedInt getFlagWord() {
        // Converts the stored long into UnsignedInt on every call, so each call returns a new
        // object.
        UnsignedInt result = new UnsignedInt(myGBRFileIOOp.getFlagWord());
        return result;
    }
    
    
    public Collection getGBRParams() {
        return aggregateGbrParams;
    }
    
    
    public UnsignedInt getIndexId() {
        return new UnsignedInt(myGBRFileIOOp.getIndexId());
    }
    
    
    public Operations getOperation() {
        // Maps the generated operation enum to Operations by its string label, so the two sets of
        // labels must match.
        return Operations.getEnumFromLabel(myGBRFileIOOp.getOperation().toString());
    }
    
    
    public void setFlagWord(UnsignedInt flagWord) {
        // Example: passing a value equal to default_flagWord first stores it and then deletes it,
        // leaving the field unset rather than explicitly holding the default.
        myGBRFileIOOp.setFlagWord(flagWord.toLong());
        if (default_flagWord == flagWord.toLong()) {
            myGBRFileIOOp.deleteFlagWord();
        }
    }
    
    
    public void setIndexId(UnsignedInt index) {
        // Same store-then-delete rule as the flag word, compared against default_indexId.
        myGBRFileIOOp.setIndexId(index.toLong());
        if (default_indexId == index.toLong()) {
            myGBRFileIOOp.deleteIndexId();
        }
    }
    
    
    public void setOperation(Operations in) {
        // A null operation is rejected before conversion; a non-null one is converted by its label
        // through GBRFileIOOpOperationType.fromValue.
        if (null == in) {
            throw new IllegalArgumentException("Table IO must be set with a valid operation.");
        }
        myGBRFileIOOp.setOperation(GBRFileIOOpOperationType.fromValue(in.toString()));
    }
    
    
    public GBRRecordType getRecordType() {
        return GBRRecordType.FILEIO_OP;
    }
    
    
    protected GBRRecordBase getRecordBase() {
        return myGBRFileIOOp;
    }
    
}
