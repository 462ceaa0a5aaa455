package com.drarirex.pt.e1.metadata.castorAccess.manifest;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.manifest.IObjectRef;
import com.drarirex.pt.e1.base.metadata.manifest.PackageObjectType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ObjectRef;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.ObjectType;
import com.drarirex.pt.e1.metadata.common.manifest.ManifestUtils;

//---------------------------------------------------------------------------

/*
 * The ObjectRefCbImpl implements a package reference for a package's manifest.  package references
 * are a 1: 1 mapping between package and an object within the package
 * <p>
 */
public class ObjectRefCbImpl implements IObjectRef {

   //## DATA MEMBERS
   //----------------------------------------------------------------------------
   private static final E1Logger sE1Logger = JdeLog.getE1Logger(ObjectRefCbImpl.class.getName());

   //---------------------------------------------------------------------------
   /* Castor class that implements ObjectRefCbImpl.  This class is a simple 
    * bean wrapper around the Castor-implemented class object.
    */
   private ObjectRef mObjectRefImpl;

   //## CONSTRUCTORS
   //----------------------------------------------------------------------------

   //---------------------------------------------------------------------------
   public ObjectRefCbImpl() {

      // The debug message is built only when debug logging is on, so the default constructor costs
      // nothing extra otherwise.
      if (sE1Logger.isDebug())
        sE1Logger.debug(25, "new ObjectRefCbImpl()", null, null, null);

      // A fresh Castor object is created so every getter and setter has a target; without it the
      // first call would throw a NullPointerException.
      mObjectRefImpl = new ObjectRef();
   }

    //---------------------------------------------------------------------------
   /*
    * Constructor accepting the Castor object used to scan an impl of this type.
    *
    * @param   The Castor version of an ObjectRefCbImpl
    */
   public ObjectRefCbImpl(ObjectRef objectRefImpl) {

      if (sE1Logger.isDebug())
        sE1Logger.debug(25, "new ObjectRefCbImpl(ObjectRef)", null, null, null);

      // set the Castor impl member
      this.mObjectRefImpl = objectRefImpl;
   }


   //## PUBLIC METHODS
   //----------------------------------------------------------------------------

   //---------------------------------------------------------------------------
   /*
    * Return the Castor object wrapped by this ObjectRefCbImpl
    */
   public ObjectRef getTypedCastorObject() {
      // This returns the wrapped object itself, so changes made through it show up in this wrapper
      // and in any package that holds it.
      return this.mObjectRefImpl;
   }

   //## IObjectRef IMPLEMENTATION
   //----------------------------------------------------------------------------

   //---------------------------------------------------------------------------
   /*
    * @return  The object name for which this reference refers
    */
   public String getObjectName() {
      // The name is read straight from the Castor object on each call, so nothing is cached here.
      return mObjectRefImpl.getName();
   }

   //---------------------------------------------------------------------------
   /*
    * @param   The object name for which this reference refers
    */
   public void setObjectName(String ObjectName) {
      mObjectRefImpl.setName(ObjectName);
   }


   //---------------------------------------------------------------------------
   /*
    * @return  The object type for this reference
    */
   public PackageObjectType getObjectType() {
      // This throws a NullPointerException when no type has been set, because toString is called
      // on the missing Castor type.
      return PackageObjectType.getEnumFromLabel(mObjectRefImpl.getType().toString());
   }

   //---------------------------------------------------------------------------
   /*
    * @param   The object type for this reference
    */
   public void setObjectType(PackageObjectType objectType) {
      String label = objectType.toString();
      // The label from PackageObjectType must match a value known to ObjectType.fromValue, so the
      // two enums have to keep the same labels.
      mObjectRefImpl.setType(ObjectType.fromValue(label));
   }

   //---------------------------------------------------------------------------
   public boolean equals(Object obj) {
      // Equality is left to ManifestUtils; equals and hashCode must keep going through the same
      // helper so equal objects get equal hash codes.
      return ManifestUtils.isEqual(this, obj);
   }

   //---------------------------------------------------------------------------
   public int hashCode() {
      return ManifestUtils.getHashCode(this);
   }

   //---------------------------------------------------------------------------
   /*
    * Return the introspected content of this object as a string.
    * @return The introspected content of this object as a string
    */
   public String toString() {
      return ManifestUtils.toString(this);
   }
}

//---------------------------------------------------------------------------
// End Of File
//---------------------------------------------------------------------------
