package com.drarirex.pt.e1.base.metadata.manifest;

import java.util.Collection;
import java.util.Date;

/**
 * An update package deployed on a path code: its name, build and deploy dates and the objects it
 * holds (IObjectRef).
 */
public interface IUpdatePackage
{
   public String getPackageName();
   public void setPackageName(String packageName);

   /**
    * The getter says Built and the setter says Build. Both read and write the same build date.
    */
   public Date getBuiltDate();
   public void setBuildDate(Date buildDate);

   public Date getDeployedDate();
   public void setDeployedDate(Date deployDate);

   /**
    * This is a raw Collection with no setter. The compiler does not check element types, so
    * callers cast each element.
    */
   public Collection getObjectRefs();
}
