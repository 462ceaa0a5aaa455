/*
 * Carries a data structure member reference, an item id within a named data structure, and
 * converts it to XML, to a net packet and to a metadata object with the shared helpers in
 * CDSObjectNodes.
 */
package com.brivoza.base.spec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A member of a data structure used in a criterion (also a processing option or a report
 * interconnect value): the item id and the data structure.
 */
public class CDSMemberObject extends CGenericDSObject implements CDSObjectNodes.MemberReader
{
   private static final long serialVersionUID = 1L;

   private int mIdItem;
   private String mDataStructure;

   public CDSMemberObject()
   {
   }

   public CDSMemberObject(int idItem, String dataStructure)
   {
      mIdItem = idItem;
      mDataStructure = dataStructure;
      // Setting the member type here makes the packet's first line and the record type chosen in
      // conversion name the member kind.
      setType(DSOBJTYPE_DSMEMBER);
   }

   public CDSMemberObject(Node node)
   {
      CDSObjectNodes.read(node, this, this);
   }

   public void readMember(String name, String value)
   {
      if ("idItem".equalsIgnoreCase(name)) mIdItem = CDSObjectNodes.toInt(value);
      if ("dataStructure".equalsIgnoreCase(name)) mDataStructure = value;
   }

   public int getIdItem()
   {
      return mIdItem;
   }

   public String getDataStructure()
   {
      return mDataStructure;
   }

   public void writeXMLCDANode(Document document, Element container)
   {
      super.writeXMLCDANode(document, container);
      CDSObjectNodes.write(document, container, "idItem", String.valueOf(mIdItem));
      CDSObjectNodes.write(document, container, "dataStructure", mDataStructure);
   }

   public String convertToNetPacket()
   {
      StringBuffer buffer = CDSObjectNodes.packet(this);
      // The data structure comes before the item id in the packet, the reverse of the XML order.
      buffer.append(mDataStructure).append('\n').append(mIdItem).append('\n');
      return buffer.toString();
   }

   public DataStructObject convertToMetadataDataStructObject(DSOBuilder dsoBuilder) throws Exception
   {
      // Only the empty object of the record type is built; the item id and data structure are not
      // copied onto it.
      return CDSObjectNodes.build(dsoBuilder, this);
   }
}
