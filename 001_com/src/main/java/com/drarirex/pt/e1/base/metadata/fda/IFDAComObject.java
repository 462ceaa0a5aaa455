/*
 * Declares the get/set pairs for one COM object record of a form: its automation sequence number,
 * an ActiveX control object ID, its kind, the COM class ID and IIDCP as JdeGuidString values, the
 * type library major and minor numbers, a flags word, and raw byte arrays for its properties and
 * license key. ComObjectType gives the two kinds with their spec XML labels.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.brivoza.base.util.EnumBase;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.JdeGuidString;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * A COM object (ActiveX control or automation server) of a form.
 */
public interface IFDAComObject extends IFDARecord
{
   public UnsignedShort getAutomationObjectSequenceNumber();
   public void setAutomationObjectSequenceNumber(UnsignedShort seqNumber);
   public UnsignedInt getActiveXControlObjectId();
   public void setActiveXControlObjectId(UnsignedInt aoId);
   public ComObjectType getComObjectType();
   public void setComObjectType(ComObjectType val);
   public JdeGuidString getCOMClassId();
   public void setCOMClassId(JdeGuidString classId);
   public JdeGuidString getIIDCP();
   public void setIIDCP(JdeGuidString val);
   public short getMajorLibVersionNumber();
   public void setMajorLibVersionNumber(short val);
   public short getMinorLibVersionNumber();
   public void setMinorLibVersionNumber(short val);
   public UnsignedInt getFlags();
   public void setFlags(UnsignedInt val);
   /**
    * Both byte arrays are opaque here; nothing in this interface says whether a getter hands back
    * the stored array or a copy, so change one by calling its setter.
    */
   public byte[] getPropertiesByteArray();
   public void setPropertiesByteArray(byte[] val);
   public byte[] getLicenseKeyByteArray();
   public void setLicenseKeyByteArray(byte[] val);

   /**
    * The kind of COM object; the labels are the texts of the spec XML.
    */
   public static final class ComObjectType extends EnumBase
   {
      private static final long serialVersionUID = 1L;

      /**
       * Each label is the constant's own name, so getEnumFromLabel("COM_AUTOMATION_SERVER") gives
       * that constant.
       */
      public static final ComObjectType COM_ACTIVEX_CONTROL = new ComObjectType("COM_ACTIVEX_CONTROL");
      public static final ComObjectType COM_AUTOMATION_SERVER = new ComObjectType("COM_AUTOMATION_SERVER");

      private ComObjectType(String label)
      {
         super(label, ComObjectType.class);
      }

      public static ComObjectType getEnumFromNum(short num)
      {
         return (ComObjectType) EnumBase.getEnumFromNum(ComObjectType.class, num);
      }

      public static ComObjectType getEnumFromLabel(String label)
      {
         return (ComObjectType) EnumBase.getEnumFromLabel(ComObjectType.class, label);
      }
   }
}
