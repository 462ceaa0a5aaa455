/*
 * Holds a report variable reference, its numeric id and dictionary item, and carries it through
 * XML, the net packet and the metadata conversion with the shared helpers of CDSObjectNodes. The
 * packet and the XML both list the id before the dictionary item.
 */
package com.brivoza.base.spec;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A report variable used in a criterion: its id and data item.
 */
public class CReportVarObject extends CGenericDSObject implements CDSObjectNodes.MemberReader
{
   private static final long serialVersionUID = 1L;

   private int mVariableID;
   private String mDict;

   public CReportVarObject()
   {
   }

   public CReportVarObject(Node node)
   {
      CDSObjectNodes.read(node, this, this);
   }

   public void readMember(String name, String value)
   {
      // A variable id that is blank or not a number reads as 0; a dict element with no text reads
      // as the empty string.
      if ("variableID".equalsIgnoreCase(name)) mVariableID = CDSObjectNodes.toInt(value);
      if ("dict".equalsIgnoreCase(name)) mDict = value;
   }

   public int getVariableID()
   {
      return mVariableID;
   }

   public String getDict()
   {
      return mDict;
   }

   public void writeXMLCDANode(Document document, Element container)
   {
      super.writeXMLCDANode(document, container);
      CDSObjectNodes.write(document, container, "variableID", String.valueOf(mVariableID));
      CDSObjectNodes.write(document, container, "dict", mDict);
   }

   public String convertToNetPacket()
   {
      StringBuffer buffer = CDSObjectNodes.packet(this);
      buffer.append(mVariableID).append('\n').append(mDict).append('\n');
      return buffer.toString();
   }

   public DataStructObject convertToMetadataDataStructObject(DSOBuilder dsoBuilder) throws Exception
   {
      DataStructObject dso = CDSObjectNodes.build(dsoBuilder, this);
      if (dso instanceof DSOVariable)
      {
         ((DSOVariable)dso).setVariableID(new UnsignedInt(mVariableID));
         // The id is always set on a variable, but the dictionary item only when its text is not
         // blank. A missing or whitespace dict leaves that field of the metadata object as the
         // builder made it.
         if (mDict != null && mDict.trim().length() > 0)
         {
            ((DSOVariable)dso).setDictionaryItemID(new NID(mDict.trim()));
         }
      }
      return dso;
   }
}
