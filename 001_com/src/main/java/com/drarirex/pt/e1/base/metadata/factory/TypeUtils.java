package com.drarirex.pt.e1.base.metadata.factory;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.bsfn.IBSFN;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVW;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKeyFactory;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate;
import com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink;
import com.drarirex.pt.e1.base.metadata.tble.ITable;

/**
 * Helpers shared by the spec object implementations of every back-end.
 */
public final class TypeUtils
{
   private TypeUtils()
   {
   }

   /**
    * The ID of a spec object: its spec type followed by the fields of its key, for example
    * "BUSFUNC:GetAddressBookDescription". Objects of the same key have the same ID in every
    * back-end form. For spec types with a repository key (JDESpecKeyFactory) the fields are
    * those of the key string.
    */
   public static String getObjectID(IMetaDataObject aMDO)
   {
      StringBuffer id = new StringBuffer(64);
      id.append(aMDO.getSpecType());
      id.append(':');
      JDESpecKey key = null;
      try
      {
         // If making or filling the repository key fails, the ID falls back to the per-interface
         // fields below.
         key = JDESpecKeyFactory.create(aMDO.getSpecType(), 1);
         key.setFromSpec(aMDO);
      }
      catch (JDESpecException e)
      {
         key = null;
      }
      if (null != key)
      {
         id.append(key.getKeyString());
      }
      else if (aMDO instanceof IBSFN)
      {
         id.append(((IBSFN) aMDO).getFunctionName());
      }
      else if (aMDO instanceof IBSVW)
      {
         id.append(((IBSVW) aMDO).getSzView());
      }
      else if (aMDO instanceof IDSTemplate)
      {
         id.append(((IDSTemplate) aMDO).getDsTemplateName());
      }
      else if (aMDO instanceof ITable)
      {
         id.append(((ITable) aMDO).getTableName());
      }
      else if (aMDO instanceof IGBRLink)
      {
         IGBRLink link = (IGBRLink) aMDO;
         // Six fields joined by commas, giving
         // type:application,formOrSection,version,object,event,cell.
         id.append(link.getApplicationID()).append(',').append(link.getFormOrSectionID());
         id.append(',').append(link.getVersionID()).append(',').append(link.getObjectID());
         id.append(',').append(link.getEventID()).append(',').append(link.getCellID());
      }
      else
      {
         // Depends on object identity, so unlike the key-based IDs it differs between two copies
         // of the same spec and between runs.
         id.append(Integer.toHexString(System.identityHashCode(aMDO)));
      }
      return id.toString();
   }
}
