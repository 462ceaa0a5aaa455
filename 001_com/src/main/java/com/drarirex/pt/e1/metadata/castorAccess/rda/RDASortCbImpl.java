/*
 * Wraps a generated RDASort data object behind the IRDASort interface, converting its long fields
 * to UnsignedInt and mapping sort orders between enum types by label. A DbrefCbImpl wrapper is
 * cached whenever the sort holds a Dbref; createParentDbRef, removeParentDbRef and setDBRef change
 * the wrapped object and this cache together. Parent object ID and property flags read as zero
 * when unset and are unset again when zero is written. The record key is the section ID plus the
 * object ID.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDASort;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASort;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class RDASortCbImpl implements IRDASort, ICastorWrapper {
    // LOGGER
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDASortCbImpl.class.getName());
  
    /**
     * The wrapped object, held as given so every setter's effect shows in it.
     */
    private RDASort thisRDASort;
    /**
     * Null while the sort has no Dbref; it stays in step with the wrapped object only through the
     * methods of this class.
     */
    private IDBREF dbref;
    
    /**
     * Creates a new object for wrapping RDASort objects.
     */
    public RDASortCbImpl() {
        // Starts from an empty sort with no Dbref, so the parent reference is null until one is
        // created or set.
        thisRDASort = new RDASort();
    }
    
    /**
     * Creates a new object for wrapping RDASort objects.
     * @param aRDASort
     */
    public RDASortCbImpl(RDASort aRDASort) {
      if(sE1Logger.isDebug()) {
        sE1Logger.debug(25, "new RDASortCbImpl(RDASort)", null, null, null);
      }
      // Stored as passed; a null argument throws NullPointerException at the getDbref call below.
      thisRDASort = aRDASort;
      
      // A wrapper is made only when a Dbref exists; otherwise getParentDBRef returns null.
      if(null != aRDASort.getDbref()) {
        dbref = new DbrefCbImpl(aRDASort.getDbref());
      }
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDASort#getSectionID()
     */
    public UnsignedInt getSectionID() {
        return new UnsignedInt(thisRDASort.getSectionID());
    }
    
    /**
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDASort#setSectionID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    public void setSectionID(UnsignedInt aId) {
        thisRDASort.setSectionID(aId.toLong());
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDASort#getObjectID()
     */
    public UnsignedInt getObjectID() {
        return new UnsignedInt(thisRDASort.getObjectID());
    }
    
    /**
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDASort#setObjectID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    public void setObjectID(UnsignedInt aId) {
        thisRDASort.setObjectID(aId.toLong());
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDASort#getSortOrder()
     */
    public RDASortOrder getSortOrder() {
      // An unset sort order is reported as null rather than a default; otherwise the generated
      // value is mapped by its label.
      if(null == thisRDASort.getSortOrder()) {
        return null;
      } else {
        return RDASortOrder.getEnumFromLabel(thisRDASort.getSortOrder().toString());
      }
    }
    
    /**
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDASort#setSortOrder(com.drarirex.pt.e1.base.metadata.rda.IRDASort.RDASortOrder)
     */
    public void setSortOrder(RDASortOrder aOrder) {
      // Null clears the sort order; any other value is converted by its toString label.
      if(null == aOrder) {
        thisRDASort.setSortOrder(null);
      } else {
        thisRDASort.setSortOrder(SortOrderType.fromValue(aOrder.toString()));
      }
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDASort#getParentDBRef()
     */
    public IDBREF getParentDBRef() {
      return this.dbref;
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDASort#createParentDbRef()
     */
    public void createParentDbRef() {
      // Does nothing if a reference exists, so an existing parent reference is never replaced
      // here.
      if(null == dbref) {
        if(sE1Logger.isDebug()) sE1Logger.debug(25, "Creating IDBREF object.", null, null, null);
        this.thisRDASort.setDbref(new Dbref());
        // The wrapper is built around the Dbref read back from the sort, so both refer to the
        // object now attached.
        this.dbref = new DbrefCbImpl(this.thisRDASort.getDbref());
      }
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDASort#removeParentDbRef()
     */
    public void removeParentDbRef() {
      // Does nothing when no reference is cached; otherwise the sort's Dbref and the cache are
      // cleared together.
      if(null != dbref) {
        if(sE1Logger.isDebug()) sE1Logger.debug(25, "Removing IDBREF object.", null, null, null);
        thisRDASort.setDbref(null);
        this.dbref = null;
      }
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDASort#getParentObjectID()
     */
    public UnsignedInt getParentObjectID() {
        if(thisRDASort.hasParentObjectID()) {
            return new UnsignedInt(thisRDASort.getParentObjectID());
           
        } else {
            return UnsignedInt.ZERO_VALUE;
        }
    }
    
    /**
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDASort#setParentObjectID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    public void setParentObjectID(UnsignedInt parentId) {
        // The ID is stored, then unset when it is zero, so getParentObjectID returns ZERO_VALUE
        // for both.
        this.thisRDASort.setParentObjectID(parentId.toLong());
        
        // reset flag if 0 is set
        if(0 == parentId.toLong()) {
          thisRDASort.deleteParentObjectID();
        }
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDASort#getSortPropertyFlags()
     */
    public UnsignedInt getSortPropertyFlags() {
      // Unset flags read as zero, matching the setter below.
      if(this.thisRDASort.hasPropertyFlags()) {
        return new UnsignedInt(thisRDASort.getPropertyFlags());
      } else {
        return UnsignedInt.ZERO_VALUE;
      }
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDASort#setSortPropertyFlags(UnsignedInt)
     */
    public void setSortPropertyFlags(UnsignedInt flags) {
      // Store then unset on zero, so writing 0 leaves hasPropertyFlags false.
      thisRDASort.setPropertyFlags(flags.toLong());
      
      // reset field to UNSET if 0 value passed
      if(0 == flags.toLong()) {
        thisRDASort.deletePropertyFlags();
      }
    }

    /**
     * @param dbref
     */
    public void setDBRef(DbrefCbImpl dbref) {
      // A null argument is rejected before anything changes.
      if(null == dbref) {
        throw new IllegalArgumentException("DBREF Sort cannot be null");
      }
      // The sort's Dbref and the cached wrapper are replaced together; the cast requires
      // getCastorObject to return a Dbref.
      this.thisRDASort.setDbref((Dbref)dbref.getCastorObject());
      this.dbref = dbref;
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getRecordType()
     */
    public IRDARecord.RDARecordType getRecordType() {
      return IRDARecord.RDARecordType.RDASORT;
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getKeyInfo()
     */
    public IRDARecordKey getKeyInfo() {
      // Key elements 1 and 2 read the section and object IDs on each call; for section 3 and
      // object 7 the key is 3, 7, 0, 0.
      return new IRDARecordKey() {
        public UnsignedInt getKeyElement1() {
          return RDASortCbImpl.this.getSectionID();
        }
      
        public UnsignedInt getKeyElement2() {
          return RDASortCbImpl.this.getObjectID();
        }
      
        public UnsignedShort getKeyElement3() {
          return UnsignedShort.ZERO_VALUE;
        }

        public UnsignedInt getKeyElement4() {
          return UnsignedInt.ZERO_VALUE;
        }
      };
    }

    /**
     * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
     */
    public Object getCastorObject() {
      // Returns the wrapped sort itself.
      return this.thisRDASort;
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
      // The text is built by the reflection helper under the label IRDASort.
      return ReflectionBasedToStringHelper.toString("IRDASort", this);
    }
}
