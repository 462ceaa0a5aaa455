/*
 * Wraps a generated DSOBJ that carries a DSOBJStruct, a structure whose members are kept in one of
 * three castor lists chosen by struct type. Types 1 and 4 use nested DSOBJ entries, type 2 uses
 * GBRParam and type 3 uses ERPARAM. The constructor binds an AggregateCollection to the chosen
 * list and fills it with a wrapper for each existing entry; it also wraps the single sub item
 * DSOBJ as mDsobj. setStructType stores the default type as null and rebinds the collection
 * whenever the type changes.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOStruct;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.gbrspec.ERParamCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.gbrspec.GBRParamCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJStruct;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam;
import com.drarirex.pt.e1.metadata.castorAccess.generated.StructObjectCollection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.DSOBJStructStructTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * CB implementation of DSOStruct
 */
public class DSOStructCbImpl implements DSOStruct, ICastorWrapper {
    
    /**
     * Used only for the debug message emitted while the constructor fills the collection.
     */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(DSOStructCbImpl.class.getName());

    // Default struct type for new objects.
    private static final DSOStruct.StructType DEFAULT_STRUCT_TYPE = DSOStruct.StructType
	    .getEnumFromLabel(new DSOBJStruct().getStructType().toString());

    /**
     * The wrapped tree, shared with every wrapper placed in the collection.
     */
    private DSOBJ mCastorObject; // base object

    /**
     * Holds the wrapper objects for the current struct type; it is built from the wrapper class, a
     * new ArrayList and the live castor list, and getObjects returns it directly.
     */
    private AggregateCollection mAggregatedObjects; // array of
                                                    // aggregated objects

    private DataStructObject mDsobj;

    /**
     * Constructor used for create new DSOBJStruct.
     */
    public DSOStructCbImpl (DSOStruct.StructType structType) {
	// Creates the castor tree first, so new objects are bound and filled by the same constructor
	// path as loaded ones.
	this(createNewDSOBJStruct(structType));
    }

    /**
     * Constructor used for with existing DSOBJ DSOBJStruct.
     */
    @SuppressWarnings("unchecked")
    public DSOStructCbImpl(DSOBJ dsobj) {
	// A null struct type is accepted because getStructType falls back to the default, and the
	// collection choice below relies on getStructType.
	if (dsobj == null || dsobj.getDSOBJStruct() == null) {
	    throw new IllegalArgumentException("DSOBJ must contain DSOBJStruct.");
	}

	mCastorObject = dsobj;

	// create an empty StructObjectCollection if required
	if (mCastorObject.getDSOBJStruct().getStructObjectCollection() == null) {
	    // Creates the collection element if it is absent, so the list getters below never hit a
	    // missing collection.
	    mCastorObject.getDSOBJStruct().setStructObjectCollection(
		    new StructObjectCollection());
	}
	
	// create an empty collections according to struct type and wrapped objects
	List dsobjs;
        Class wrapper;
        // Read once and used by both switches; a missing stored type resolves to
        // DEFAULT_STRUCT_TYPE.
        DSOStruct.StructType pt = getStructType();
        // Chooses the castor list and the wrapper class by type code: 1 and 4 share the nested
        // DSOBJ list, 2 uses GBRParam and 3 uses ERPARAM. Any other code throws Error.
        switch (pt.toShort()) {
            case 1:
            case 4:
        	dsobjs = mCastorObject.getDSOBJStruct().getStructObjectCollection()
    		.getDSOBJAsReference();
        	wrapper = DataStructObject.class;
        	break;
            case 2:
        	dsobjs = mCastorObject.getDSOBJStruct().getStructObjectCollection()
    		.getGBRParamAsReference();
        	wrapper = GBRParamCbImpl.class;
        	break;
            case 3:
        	dsobjs = mCastorObject.getDSOBJStruct().getStructObjectCollection()
    		.getERPARAMAsReference();
        	wrapper = ERParamCbImpl.class;
        	break;
            default:
        	throw new Error("Unsupported struct type : " + pt.toString());
        }
        
	mAggregatedObjects = new AggregateCollection(wrapper, new ArrayList(), dsobjs);
	
	// create wrapper instance for each of the underlying castor classes
	if (sE1Logger.isDebug()) {
            sE1Logger.debug(
        	    25,
        	    "populating Struct objects collection in DSOStructCbImpl wrapper classes", null, 
        	    null, null);
        }
	// Walks the same list chosen above and adds one wrapper per castor entry through getObjects,
	// so the wrappers keep the castor list's order.
	switch (pt.toShort()) {
	    case 1:
	    case 4:
		Iterator iter = mCastorObject.getDSOBJStruct()
				.getStructObjectCollection().getDSOBJAsReference().iterator();
		while (iter.hasNext()) {
		    DSOBJ dsobj1 = (DSOBJ)iter.next();
		    // The factory chooses the wrapper class from the contents of each nested DSOBJ.
		    getObjects().add(DataStructObjectCbFactory.wrapDataStructObjectCBImpl(dsobj1));
		}
		break;
	    case 2:
		iter = mCastorObject.getDSOBJStruct()
			.getStructObjectCollection().getGBRParamAsReference().iterator();
		while (iter.hasNext()) {
		    GBRParam param = (GBRParam)iter.next();
		    getObjects().add(new GBRParamCbImpl(param));
		}
		break;
	    case 3:
		iter = mCastorObject.getDSOBJStruct()
			.getStructObjectCollection().getERPARAMAsReference().iterator();
		while (iter.hasNext()) {
		    ERPARAM param = (ERPARAM)iter.next();
		    getObjects().add(new ERParamCbImpl(param));
		}
		break;
	    default:
    		throw new Error("Unsupported struct type : " + pt.toString());
	}
	
	// initialize the sub recordset item
	dsobj = mCastorObject.getDSOBJStruct().getDSOBJ();
	if (dsobj != null) {
	    mDsobj = DataStructObjectCbFactory.wrapDataStructObjectCBImpl(dsobj);
	}
    }

     // Creates a new DSOBJ with DSOBJStruct for specified type.
    private static DSOBJ createNewDSOBJStruct(DSOStruct.StructType structType) {
	// Always sets the struct type explicitly, even for the default type, which setStructType would
	// instead store as null. A null structType throws on toString.
	DSOBJ dsobj = new DSOBJ();
	DSOBJStruct struct = new DSOBJStruct();

	dsobj.setDSOBJStruct(struct);
	struct.setStructType(DSOBJStructStructTypeType
		.fromValue(structType.toString()));

	return dsobj;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOStruct#getObjects()
     */
    @Override
    public Collection getObjects() {
	return mAggregatedObjects;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOStruct#getStructType()
     */
    @Override
    public DSOStruct.StructType getStructType() {
	// Falls back to the default when the attribute is absent, which is how setStructType stores
	// the default.
	DSOStruct.StructType sType = DEFAULT_STRUCT_TYPE;
	if (mCastorObject.getDSOBJStruct().getStructType() != null) {
	    sType = DSOStruct.StructType.getEnumFromLabel(mCastorObject.getDSOBJStruct()
		    .getStructType().toString());
	}
	return sType;
    }

    /**
     * Sets the struct type; the default type is stored as null.
     */
    public void setStructType(DSOStruct.StructType structType) {
	// Read before the write, so the change test below compares against the type the collection is
	// bound to.
	DSOStruct.StructType oldType = getStructType();
	// The default type is stored as null so the attribute is omitted; getStructType maps null back
	// to the default.
	if (DEFAULT_STRUCT_TYPE != structType) {
	    mCastorObject.getDSOBJStruct().setStructType(
		    DSOBJStructStructTypeType.fromValue(structType.toString()));
	} else {
	    mCastorObject.getDSOBJStruct().setStructType(null);
	}
	if (oldType != structType) {
	    // Bind the collection to the castor list and wrapper class of the new type.
	    mAggregatedObjects = new DSOStructCbImpl(mCastorObject).mAggregatedObjects;
	}
    }

    /*****************************************************************************************
     * DSOStruct interface methods
     *****************************************************************************************/
     /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOStruct#getDSObject()
     */
     @Override
     public DataStructObject getDSObject() {
        return mDsobj;
    }

    /**
     * Sets the sub recordset item and its castor object.
     */
    public void setDSObject(DataStructObject dsobject) {
	// The argument must implement ICastorWrapper and hold a DSOBJ, or the cast throws
	// ClassCastException; null throws NullPointerException at getCastorObject.
	mDsobj = dsobject;
	mCastorObject.getDSOBJStruct().setDSOBJ(
		(DSOBJ) ((ICastorWrapper) dsobject).getCastorObject());
    }
    
    /*****************************************************************************************
     * DataStructObject interface methods
     *****************************************************************************************/

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject#getDSOType()
     */
    @Override
    public DataStructObject.DataStructObjectRecordType getDSOType() {
	return DataStructObject.DataStructObjectRecordType.STRUCT;
    }

    /*****************************************************************************************
     * ICastorWrapper interface methods
     *****************************************************************************************/

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
     */
    @Override
    public Object getCastorObject() {
	// Returns the live DSOBJ that the collection's wrappers also refer to.
	return mCastorObject;
    }

    /*****************************************************************************************
     * Overridden Object methods
     * *****************************************************************************************/

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
	return ReflectionBasedToStringHelper.toString("DSOStruct", this);
    }

}
