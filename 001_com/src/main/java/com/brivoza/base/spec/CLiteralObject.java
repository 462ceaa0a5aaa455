/*
 * Holds a literal as a type number and a list of value strings. It converts the literal to XML, to
 * a net packet and to a metadata literal item. When read from a node, CDSObjectNodes.read hands
 * every child element here.
 */
package com.brivoza.base.spec;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A literal of a data selection or sequencing spec: one value (type 1), a list of values (type 2)
 * or a range of two values (type 3), each value as its display text.
 */
public class CLiteralObject extends CGenericDSObject implements CDSObjectNodes.MemberReader
{
   private static final long serialVersionUID = 1L;

   private int mLiteralType;
   private Vector mValues;

   public CLiteralObject()
   {
      mValues = new Vector();
   }

   public CLiteralObject(Node node)
   {
      // The list must exist before reading, because each value element read is appended to it.
      mValues = new Vector();
      CDSObjectNodes.read(node, this, this);
   }

   public void readMember(String name, String value)
   {
      if ("literalType".equalsIgnoreCase(name)) mLiteralType = CDSObjectNodes.toInt(value);
      // Value elements are appended in document order, so repeats build up the list instead of
      // overwriting one another.
      if ("value".equalsIgnoreCase(name)) mValues.addElement(value);
   }

   public int getLiteralType()
   {
      return mLiteralType;
   }

   public void setLiteralType(int literalType)
   {
      mLiteralType = literalType;
   }

   public Vector getValues()
   {
      return mValues;
   }

   public void setValues(Vector values)
   {
      mValues = values;
   }

   public void writeXMLCDANode(Document document, Element container)
   {
      super.writeXMLCDANode(document, container);
      CDSObjectNodes.write(document, container, "literalType", String.valueOf(mLiteralType));
      for (int i = 0; i < mValues.size(); i++)
      {
         CDSObjectNodes.write(document, container, "value", mValues.elementAt(i));
      }
   }

   public String convertToNetPacket()
   {
      StringBuffer buffer = CDSObjectNodes.packet(this);
      buffer.append(mLiteralType).append('\n').append(mValues.size()).append('\n');
      for (int i = 0; i < mValues.size(); i++)
      {
         buffer.append(mValues.elementAt(i)).append('\n');
      }
      return buffer.toString();
   }

   public DataStructObject convertToMetadataDataStructObject(DSOBuilder dsoBuilder) throws Exception
   {
      DataStructObject dso = CDSObjectNodes.build(dsoBuilder, this);
      // Only the first value is copied to the literal item. An empty list leaves the item's
      // literal unset, and the later values of a list or range are not carried over.
      if (dso instanceof DSOLiteralItem && mValues.size() > 0)
      {
         ((DSOLiteralItem)dso).setStringLiteral(String.valueOf(mValues.elementAt(0)));
      }
      return dso;
   }
}
