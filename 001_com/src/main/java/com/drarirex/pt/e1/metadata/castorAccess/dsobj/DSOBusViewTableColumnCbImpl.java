/*
 * Wraps a DSOBJ that holds either the current or the previous business view table column part.
 * Both parts share the DSOBJBSTableColumnType shape, so one field reads and writes whichever part
 * is present. The constructor fixes the kind once, from the part that is set, makes sure a Dbref
 * exists, and wraps that Dbref in a DbrefCbImpl over the same Castor element, so edits made
 * through getDbref change the column.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOBusViewTableColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJBSTableColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJBSTableColumnType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJPrevBSTableColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Wraps a DSOBJ holding a business view table column, current (BUSVIEWTABLECOLUMN) or previous
 * (PREVBSTABLECOLUMN).
 */
public class DSOBusViewTableColumnCbImpl implements DSOBusViewTableColumn, ICastorWrapper {

   private final DSOBJ mCastorObject;

   /**
    * Points at whichever of the two column parts the DSOBJ holds; every column accessor goes
    * through it.
    */
   private final DSOBJBSTableColumnType mColumn;

   private final DataStructObject.DataStructObjectRecordType mType;

   /**
    * Made once in the constructor and shared by every getDbref call, so all callers edit the same
    * Dbref element.
    */
   private final DbrefCbImpl mDbref;

   /**
    * A new column of the given type, BUSVIEWTABLECOLUMN or PREVBSTABLECOLUMN.
    */
   public DSOBusViewTableColumnCbImpl(DataStructObject.DataStructObjectRecordType type) {
      this(createDSOBJ(type));
   }

   public DSOBusViewTableColumnCbImpl(DSOBJ dsobj) {
      if (dsobj == null) {
         throw new IllegalArgumentException("DSOBJ must contain a business view table column");
      }
      // The current column is tested first, so a DSOBJ holding both parts is treated as
      // BUSVIEWTABLECOLUMN.
      if (dsobj.getDSOBJBSTableColumn() != null) {
         mColumn = dsobj.getDSOBJBSTableColumn();
         mType = DataStructObject.DataStructObjectRecordType.BUSVIEWTABLECOLUMN;
      } else if (dsobj.getDSOBJPrevBSTableColumn() != null) {
         mColumn = dsobj.getDSOBJPrevBSTableColumn();
         mType = DataStructObject.DataStructObjectRecordType.PREVBSTABLECOLUMN;
      } else {
         throw new IllegalArgumentException("DSOBJ must contain a business view table column");
      }
      mCastorObject = dsobj;
      // A missing Dbref is created and attached to the column here, so getDbref never wraps null
      // and the new element becomes part of the column's Castor tree.
      if (null == mColumn.getDbref()) {
         mColumn.setDbref(new Dbref());
      }
      mDbref = new DbrefCbImpl(mColumn.getDbref());
   }

   private static DSOBJ createDSOBJ(DataStructObject.DataStructObjectRecordType type) {
      DSOBJ dsobj = new DSOBJ();
      // Any other type, null included, makes a current column.
      if (DataStructObject.DataStructObjectRecordType.PREVBSTABLECOLUMN == type) {
         dsobj.setDSOBJPrevBSTableColumn(new DSOBJPrevBSTableColumn());
      } else {
         dsobj.setDSOBJBSTableColumn(new DSOBJBSTableColumn());
      }
      return dsobj;
   }

   public IDBREF getDbref() {
      return mDbref;
   }

   public NID getView() {
      return NID.createNIDNoThrow(mColumn.getSzView());
   }

   public void setView(NID viewName) {
      mColumn.setSzView(null == viewName ? null : viewName.toString());
   }

   public DataStructObject.DataStructObjectRecordType getDSOType() {
      return mType;
   }

   public Object getCastorObject() {
      // Returns the whole DSOBJ, not just the column part, so a containing wrapper links in the
      // outer element.
      return mCastorObject;
   }

   public String toString() {
      return ReflectionBasedToStringHelper.toString("DSOBusViewTableColumn", this);
   }
}
