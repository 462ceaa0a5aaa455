/*
 * Stores a system value by its numeric id and carries it through XML, the net packet and
 * conversion to a metadata system value, using the shared helpers of CDSObjectNodes.
 */
package com.brivoza.base.spec;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOSystemValue;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A system value used in a criterion (such as today's date), by its id.
 */
public class CSystemValueObject extends CGenericDSObject implements CDSObjectNodes.MemberReader
{
   private static final long serialVersionUID = 1L;

   private int mValueID;

   public CSystemValueObject()
   {
   }

   public CSystemValueObject(int valueID)
   {
      mValueID = valueID;
      // Setting the system value type here makes the packet's first line and the record type
      // chosen in conversion name this kind. The no-argument and node constructors leave the type
      // to the superclass.
      setType(DSOBJTYPE_SYSTEMVAL);
   }

   public CSystemValueObject(Node node)
   {
      CDSObjectNodes.read(node, this, this);
   }

   public void readMember(String name, String value)
   {
      if ("valueID".equalsIgnoreCase(name)) mValueID = CDSObjectNodes.toInt(value);
   }

   public int getValueID()
   {
      return mValueID;
   }

   public void writeXMLCDANode(Document document, Element container)
   {
      super.writeXMLCDANode(document, container);
      CDSObjectNodes.write(document, container, "valueID", String.valueOf(mValueID));
   }

   public String convertToNetPacket()
   {
      StringBuffer buffer = CDSObjectNodes.packet(this);
      buffer.append(mValueID).append('\n');
      return buffer.toString();
   }

   public DataStructObject convertToMetadataDataStructObject(DSOBuilder dsoBuilder) throws Exception
   {
      DataStructObject dso = CDSObjectNodes.build(dsoBuilder, this);
      // The id is wrapped as an UnsignedInt only when the builder returns a system value; for any
      // other object the id is not copied.
      if (dso instanceof DSOSystemValue)
      {
         ((DSOSystemValue)dso).setValueID(new UnsignedInt(mValueID));
      }
      return dso;
   }
}
