/*
 * Builds the seven-field key of an event rule link. Field order is product type, application,
 * version, form or section, object, event and event spec key, and setFromSpec copies all seven
 * from an IGBRLink.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.er;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink;
import com.drarirex.pt.e1.base.metadata.types.EventSpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * The key of an event rule link: product type, application, version, form or section, object,
 * event and event spec key. Setting only the first fields selects every link of a form.
 */
public class GBRLINKPrimarySpecKey extends JDESpecKey
{
   /**
    * The index order is the inherited field order. For example, getLeadingKey(4) keeps product
    * type, application, version and form or section, which selects every link of that form.
    */
   public GBRLINKPrimarySpecKey()
   {
      super(JdeSpecType.GBRLINK, 7);
   }

   public void setProductType(IGBRLink.ProductType productType)
   {
      // The product type is stored as its number; null leaves the field unset.
      setField(0, null == productType ? null : Short.toString(productType.toShort()));
   }

   public void setApplicationName(NID applicationName)
   {
      setField(1, applicationName);
   }

   public void setVersionName(NID versionName)
   {
      setField(2, versionName);
   }

   public void setFormOrSectionName(NID formOrSectionName)
   {
      setField(3, formOrSectionName);
   }

   public void setObjectID(UnsignedInt objectID)
   {
      // Object and event IDs are stored as their trimmed toString text; null leaves the field
      // unset.
      setField(4, objectID);
   }

   public void setEventID(UnsignedInt eventID)
   {
      setField(5, eventID);
   }

   public void setEventSpecKey(EventSpecKey eventSpecKey)
   {
      setField(6, eventSpecKey);
   }

   public void setFromSpec(IMetaDataObject spec)
   {
      // A spec that is not an IGBRLink throws IllegalArgumentException here, before any field is
      // set.
      checkType(spec, IGBRLink.class);
      IGBRLink link = (IGBRLink) spec;
      setProductType(link.getProductType());
      // The link's ID getters feed the name setters, filling fields 1 to 3.
      setApplicationName(link.getApplicationID());
      setVersionName(link.getVersionID());
      setFormOrSectionName(link.getFormOrSectionID());
      setObjectID(link.getObjectID());
      setEventID(link.getEventID());
      setEventSpecKey(link.getEventSpecKey());
   }
}
