/*
 * Wraps a Castor DSOBJ whose FileIO child records an I/O type and a name, and exposes them through
 * the DSOFileIO interface. Type values convert between the DSOFileIO enum and the Castor enum
 * through their string forms. The name is held as a string and turned into an NID when read.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOFileIO;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFileIO;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.DSOBJFileIONTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOFileIOCbImpl implements DSOFileIO, ICastorWrapper {

   private DSOBJ mCastorObject;

   public DSOFileIOCbImpl() {
      mCastorObject = new DSOBJ();
      mCastorObject.setDSOBJFileIO(new DSOBJFileIO());
   }

   public DSOFileIOCbImpl(DSOBJ castorDSOFileIO) {
      if ((castorDSOFileIO == null) || (castorDSOFileIO.getDSOBJFileIO() == null)) {
         // The accessors use the FileIO child without a null check, so the child must be present.
         throw new IllegalArgumentException("DSOBJ must contain DSOBJFileIO");
      }
      mCastorObject = castorDSOFileIO;
   }

   public DSOFileIO.FileIOType getType() {
      return DSOFileIO.FileIOType.getEnumFromLabel(mCastorObject.getDSOBJFileIO().getNType().toString());
   }

   public void setType(DSOFileIO.FileIOType type) {
      mCastorObject.getDSOBJFileIO().setNType(DSOBJFileIONTypeType.fromValue(type.toString()));
   }

   public NID getName() {
      // Null and empty names both read back as null rather than as an NID.
      if ((mCastorObject.getDSOBJFileIO().getName() == null) || (mCastorObject.getDSOBJFileIO().getName().length() == 0)) {
         return null;
      } else {
         return NID.createNIDNoThrow(mCastorObject.getDSOBJFileIO().getName());
      }
   }

   public void setName(NID name) {
      // Null is not accepted here because toString is called on it.
      mCastorObject.getDSOBJFileIO().setName(name.toString());
   }

   public DataStructObject.DataStructObjectRecordType getDSOType() {
      return DataStructObject.DataStructObjectRecordType.FILEIO;
   }

   public Object getCastorObject() {
      return mCastorObject;
   }

   public String toString() {
      return ReflectionBasedToStringHelper.toString("DSOFileIO", this);
   }
}
