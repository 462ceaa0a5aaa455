/*
 * Copies a GBR link: the builder makes a new IGBRLink, and the eight properties of the source link
 * are set on it one by one, in the order IGBRLink declares them.
 */
package com.drarirex.pt.e1.base.metadata.factory.gbrlink;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.Director;
import com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink;

public class GBRLinkDirector
  implements Director
{
  private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRLinkDirector.class.getName());

  public GBRLinkDirector()
  {
    if (sE1Logger.isDebug())
      sE1Logger.debug(25, "Constructed GBRLinkDirector.", null, null, null);
  }

  public void construct(Builder aBuilder, IMetaDataObject aMetaDataObject)
  {
    // The builder is called before the source is cast, so a source that is not an IGBRLink fails
    // with a ClassCastException after the new link already exists.
    IGBRLink gbrl = ((GBRLinkBuilder)aBuilder).buildGBRLink();
    IGBRLink aGbrl = (IGBRLink)aMetaDataObject;

    gbrl.setProductType(aGbrl.getProductType());
    gbrl.setApplicationID(aGbrl.getApplicationID());
    gbrl.setVersionID(aGbrl.getVersionID());
    gbrl.setFormOrSectionID(aGbrl.getFormOrSectionID());
    gbrl.setObjectID(aGbrl.getObjectID());
    gbrl.setEventID(aGbrl.getEventID());
    gbrl.setCellID(aGbrl.getCellID());
    gbrl.setEventSpecKey(aGbrl.getEventSpecKey());
  }
}
