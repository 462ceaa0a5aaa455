/*
 * Wraps a DSOBJ that holds the NID part, exposes the name as a NID, and always reports the NID
 * kind.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSONID;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJNID;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Wraps a DSOBJ whose NID part must be present.
 */
public class DSONIDCbImpl implements DSONID, ICastorWrapper {

   private DSOBJ mCastorObject;

   public DSONIDCbImpl() {
      mCastorObject = new DSOBJ();
      mCastorObject.setDSOBJNID(new DSOBJNID());
   }

   public DSONIDCbImpl(DSOBJ dsobj) {
      // The NID part is checked only here; the accessors then read it without a null check, so
      // removing it from the DSOBJ later makes getName and setName throw NullPointerException.
      if ((dsobj == null) || (dsobj.getDSOBJNID() == null)) {
         throw new IllegalArgumentException("DSOBJ must contain DSOBJNID");
      }
      mCastorObject = dsobj;
   }

   public NID getName() {
      return NID.createNIDNoThrow(mCastorObject.getDSOBJNID().getName());
   }

   public void setName(NID name) {
      // A null NID stores null, which clears the name.
      mCastorObject.getDSOBJNID().setName(null == name ? null : name.toString());
   }

   public DataStructObject.DataStructObjectRecordType getDSOType() {
      // A constant rather than a value derived from the DSOBJ, since both constructors yield a
      // DSOBJ with a NID part.
      return DataStructObject.DataStructObjectRecordType.NID;
   }

   public Object getCastorObject() {
      return mCastorObject;
   }

   public String toString() {
      return ReflectionBasedToStringHelper.toString("DSONID", this);
   }
}
