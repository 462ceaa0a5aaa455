package com.drarirex.pt.e1.metadata.castorAccess.manifest;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.manifest.IUpdatePackage;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ObjectRef;
import com.drarirex.pt.e1.metadata.castorAccess.generated.UpdatePackage;
import com.drarirex.pt.e1.metadata.common.manifest.ManifestUtils;

import java.util.Collection;
import java.util.Date;
import java.util.Vector;

//---------------------------------------------------------------------------

/*
 * The UpdatePackageCbImpl object holds an update package of objects.  update 
 * packages are a 1:N mapping between update package and E1 objects.
 * <p>
 */
public class UpdatePackageCbImpl implements IUpdatePackage {

   //## DATA MEMBERS
   //----------------------------------------------------------------------------
   private static final E1Logger sE1Logger = JdeLog.getE1Logger(UpdatePackageCbImpl.class.getName());

   //---------------------------------------------------------------------------
   /* Castor class that implements UpdatePackageCbImpl.  This class is a simple 
    * bean wrapper around the Castor-implemented class object.
    */
   private UpdatePackage mUpdatePackageImpl;

   //## CONSTRUCTORS
   //----------------------------------------------------------------------------

   //---------------------------------------------------------------------------
   public UpdatePackageCbImpl() {

      if (sE1Logger.isDebug())
        sE1Logger.debug(25, "new UpdatePackageCbImpl()", null, null, null);

      mUpdatePackageImpl = new UpdatePackage();
   }

    //---------------------------------------------------------------------------
   /*
    * Constructor accepting the Castor object used to scan an impl of this type.
    *
    * @param   The Castor version of an UpdatePackageCbImpl
    */
   public UpdatePackageCbImpl(UpdatePackage updatePackageImpl) {

      // The object passed in is kept as is, with no null check; a null argument fails later, on
      // first use.
      if (sE1Logger.isDebug())
        sE1Logger.debug(25, "new UpdatePackageCbImpl(impl)", null, null, null);

      // set the Castor impl member
      this.mUpdatePackageImpl = updatePackageImpl;
   }


   //## PUBLIC METHODS
   //----------------------------------------------------------------------------

   //---------------------------------------------------------------------------
   /*
    * Return the Castor object wrapped by this UpdatePackageCbImpl
    */
   public UpdatePackage getTypedCastorObject() {
      // This returns the live Castor object, so anything written to it changes this package as
      // well.
      return this.mUpdatePackageImpl;
   }

   //## IUpdatePackage IMPLEMENTATION
   //----------------------------------------------------------------------------

   //---------------------------------------------------------------------------
   /*
    * @param   The object reference to add
    */
   public void addObjectRef(ObjectRefCbImpl objectRef) {
      // Only the Castor object inside the reference is stored, so the wrapper passed in is not
      // kept and later calls to getObjectRefs build new wrappers.
      mUpdatePackageImpl.addObjectRef(objectRef.getTypedCastorObject());
   }

   //---------------------------------------------------------------------------
   /*
    * @return  The package name
    */
   public String getPackageName() {
      return mUpdatePackageImpl.getName();
   }

   //---------------------------------------------------------------------------
   /*
    * @param   The package name
    */
   public void setPackageName(String packageName) {
      mUpdatePackageImpl.setName(packageName);
   }


   //---------------------------------------------------------------------------
   /*
    * @return  The building time stamp
    */
   public Date getBuiltDate() {
      return mUpdatePackageImpl.getBuilt();
   }

   //---------------------------------------------------------------------------
   /*
    * @param   The building time stamp
    */
   public void setBuildDate(Date buildDate) {
      mUpdatePackageImpl.setBuilt(buildDate);
   }


   //---------------------------------------------------------------------------
   /*
    * @return  The installation time stamp
    */
   public Date getDeployedDate() {
      return mUpdatePackageImpl.getDeployed();
   }

   //---------------------------------------------------------------------------
   /*
    * @param   The installation time stamp
    */
   public void setDeployedDate(Date deployDate) {
      mUpdatePackageImpl.setDeployed(deployDate);
   }

   //---------------------------------------------------------------------------
   /*
    * Return a collection of ObjectRefCbImpl objects which are part of the update package.
    *
    * @return The collection of included objects
    */
   public Collection getObjectRefs() {

      // A new Vector is built on each call, so adding to or removing from it leaves the package
      // unchanged.
      Vector objectRefs = new Vector(); // of ObjectRefCbImpl

      // populate the wrapper collection from the actual Castor objects
      for (ObjectRef objRef : mUpdatePackageImpl.getObjectRefAsReference()) {
         // Each wrapper shares its ObjectRef with the package, so setters called on the returned
         // entries do change the package's contents.
         objectRefs.add(new ObjectRefCbImpl(objRef));
      }
      return objectRefs;
   }

   //---------------------------------------------------------------------------
   public boolean equals(Object obj) {
      // Equality goes through ManifestUtils, the same helper that hashCode uses, so the two agree.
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
