/*
 * Stores a special value as its number and carries it through XML, the net packet and conversion
 * to a metadata special value. In the conversion, the special value's type enum is looked up from
 * that number.
 */
package com.brivoza.base.spec;

import com.brivoza.base.util.EnumBase;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOSpecialValue;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A special value used in a criterion (blank, zero, one, none, current ...), by its number.
 */
public class CSpecialValueObject extends CGenericDSObject implements CDSObjectNodes.MemberReader
{
   private static final long serialVersionUID = 1L;

   private int mValueType;

   public CSpecialValueObject()
   {
   }

   public CSpecialValueObject(Node node)
   {
      CDSObjectNodes.read(node, this, this);
   }

   public void readMember(String name, String value)
   {
      // A missing valueType element leaves the number at 0, and text that is not a number also
      // gives 0.
      if ("valueType".equalsIgnoreCase(name)) mValueType = CDSObjectNodes.toInt(value);
   }

   public int getValueType()
   {
      return mValueType;
   }

   public void writeXMLCDANode(Document document, Element container)
   {
      super.writeXMLCDANode(document, container);
      CDSObjectNodes.write(document, container, "valueType", String.valueOf(mValueType));
   }

   public String convertToNetPacket()
   {
      StringBuffer buffer = CDSObjectNodes.packet(this);
      buffer.append(mValueType).append('\n');
      return buffer.toString();
   }

   public DataStructObject convertToMetadataDataStructObject(DSOBuilder dsoBuilder) throws Exception
   {
      DataStructObject dso = CDSObjectNodes.build(dsoBuilder, this);
      // The number is narrowed to a short before the enum lookup, so only values in the short
      // range keep their meaning; 65537, for example, becomes 1.
      if (dso instanceof DSOSpecialValue)
      {
         ((DSOSpecialValue)dso).setType((DSOSpecialValue.SpecialValueType)EnumBase.getEnumFromNum(
            DSOSpecialValue.SpecialValueType.class, (short)mValueType));
      }
      return dso;
   }
}
