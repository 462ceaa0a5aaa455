/*
 * Describes one input column of a table conversion and writes it to XML elements and to a net
 * packet. Both list its members in the order sequence, actual sequence, column, table. It offers
 * no constructor from an XML node, so its values come only from the four-argument constructor.
 */
package com.brivoza.base.spec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An input column of a table conversion: its sequence among the columns offered, its sequence in
 * the rows returned, the column and the table.
 */
public class CICObject extends CGenericDSObject
{
   private static final long serialVersionUID = 1L;

   private int mSequence;
   private int mActualSequence;
   private String mColumn;
   private String mTable;

   public CICObject()
   {
   }

   public CICObject(int sequence, int actualSequence, String column, String table)
   {
      mSequence = sequence;
      mActualSequence = actualSequence;
      mColumn = column;
      mTable = table;
   }

   public int getSequence()
   {
      return mSequence;
   }

   public int getActualSequence()
   {
      return mActualSequence;
   }

   public String getColumn()
   {
      return mColumn;
   }

   public String getTable()
   {
      return mTable;
   }

   public void writeXMLCDANode(Document document, Element container)
   {
      super.writeXMLCDANode(document, container);
      CDSObjectNodes.write(document, container, "sequence", String.valueOf(mSequence));
      CDSObjectNodes.write(document, container, "actualSequence", String.valueOf(mActualSequence));
      CDSObjectNodes.write(document, container, "column", mColumn);
      CDSObjectNodes.write(document, container, "table", mTable);
   }

   public String convertToNetPacket()
   {
      StringBuffer buffer = CDSObjectNodes.packet(this);
      // Numbers are written as decimal text, one per line. A null column or table appears as the
      // text null in the packet, while the XML writes it as an empty element.
      buffer.append(mSequence).append('\n').append(mActualSequence).append('\n');
      buffer.append(mColumn).append('\n').append(mTable).append('\n');
      return buffer.toString();
   }

   public DataStructObject convertToMetadataDataStructObject(DSOBuilder dsoBuilder) throws Exception
   {
      // Only the empty object for the record type is built; none of the four members is copied
      // onto it.
      return CDSObjectNodes.build(dsoBuilder, this);
   }
}
