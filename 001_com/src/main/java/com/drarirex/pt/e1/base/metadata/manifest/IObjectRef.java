package com.drarirex.pt.e1.base.metadata.manifest;

/**
 * An object an update package holds: its name and kind.
 */
public interface IObjectRef
{
   /**
    * Name and type are set separately, so a ref can have one without the other.
    */
   public String getObjectName();
   public void setObjectName(String objectName);

   public PackageObjectType getObjectType();
   public void setObjectType(PackageObjectType objectType);
}
