package com.brivoza.base.spec;

import com.brivoza.base.util.EnumBase;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject.DataStructObjectRecordType;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * What the data structure objects of a criterion (CGenericDSObject and its kinds) share when they
 * are read from and written to their XML (one element per member, the member's value as its
 * text) and to the net packet (one member a line).
 */
final class CDSObjectNodes
{
   /** Reads the members of one kind of object. */
   interface MemberReader
   {
      void readMember(String name, String value);
   }

   private CDSObjectNodes()
   {
   }

   /**
    * Hands each child element of the node, with its text, to the base members and then to the
    * kind's members.
    */
   static void read(Node node, CGenericDSObject object, MemberReader reader)
   {
      if (node == null)
      {
         return;
      }
      NodeList children = node.getChildNodes();
      for (int i = 0; i < children.getLength(); i++)
      {
         Node child = children.item(i);
         if (child.getNodeType() != Node.ELEMENT_NODE)
         {
            continue;
         }
         String name = child.getNodeName();
         String value = child.getTextContent();
         // Missing text counts as empty, so readers never get null.
         value = value == null ? "" : value;
         // Every element goes to both the base and the kind's reader. A name matched by both sets
         // both members.
         object.readBaseMembers(name, value);
         reader.readMember(name, value);
      }
   }

   static void write(Document document, Element container, String name, Object value)
   {
      Element element = document.createElement(name);
      // A null value is written as an empty element, which reads back as "", not null.
      element.appendChild(document.createTextNode(value == null ? "" : value.toString()));
      container.appendChild(element);
   }

   static int toInt(String value)
   {
      try
      {
         // Surrounding whitespace is allowed. Blank or non-numeric text gives 0 instead of an
         // exception.
         return Integer.parseInt(value.trim());
      }
      catch (NumberFormatException e)
      {
         return 0;
      }
   }

   /**
    * The first lines of the net packet of every object: its type and data type.
    */
   static StringBuffer packet(CGenericDSObject object)
   {
      StringBuffer buffer = new StringBuffer(64);
      buffer.append(object.getType()).append('\n');
      buffer.append(object.getIdEVDT()).append('\n');
      return buffer;
   }

   /**
    * The metadata object of the object's kind (its type is the record type number).
    */
   static DataStructObject build(com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder builder,
                                 CGenericDSObject object)
   {
      // The int type is cut to short to look up the record type. EnumBase.getEnumFromNum decides
      // what an unknown number gives.
      DataStructObjectRecordType type =
         (DataStructObjectRecordType)EnumBase.getEnumFromNum(DataStructObjectRecordType.class, (short)object.getType());
      return builder.buildDSO(type);
   }
}
