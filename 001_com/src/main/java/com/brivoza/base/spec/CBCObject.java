/*
 * Holds a business view column reference and moves it between three forms. The first is XML, read
 * through CDSObjectNodes.read and written after the superclass's part. The second is a
 * newline-separated net packet that starts with the type and data type lines. The third is a
 * metadata object built from the record type. The XML uses the member names view, dict, table and
 * instance, matched without regard to case. The names and instance are copied onto the metadata
 * object only when the builder returns a DSOBusViewTableColumn.
 */
package com.brivoza.base.spec;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOBusViewTableColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A column of a business view used in a criterion: the view, the data item, the table and the
 * instance of the table in the view.
 */
public class CBCObject extends CGenericDSObject implements CDSObjectNodes.MemberReader
{
   private static final long serialVersionUID = 1L;

   private String mView;
   private String mDict;
   private String mTable;
   private int mInstance;

   public CBCObject()
   {
   }

   /**
    * Leaves the instance at 0; call setInstance when the table appears more than once in the view.
    */
   public CBCObject(String view, String dict, String table)
   {
      mView = view;
      mDict = dict;
      mTable = table;
   }

   public CBCObject(Node node)
   {
      CDSObjectNodes.read(node, this, this);
   }

   public void readMember(String name, String value)
   {
      // Each name is tested on its own, so a repeated element overwrites the earlier value. An
      // instance that is blank or not a number reads as 0.
      if ("view".equalsIgnoreCase(name)) mView = value;
      if ("dict".equalsIgnoreCase(name)) mDict = value;
      if ("table".equalsIgnoreCase(name)) mTable = value;
      if ("instance".equalsIgnoreCase(name)) mInstance = CDSObjectNodes.toInt(value);
   }

   public String getView()
   {
      return mView;
   }

   public String getDict()
   {
      return mDict;
   }

   public String getTable()
   {
      return mTable;
   }

   public int getInstance()
   {
      return mInstance;
   }

   public void setInstance(int instance)
   {
      mInstance = instance;
   }

   public void writeXMLCDANode(Document document, Element container)
   {
      super.writeXMLCDANode(document, container);
      CDSObjectNodes.write(document, container, "view", mView);
      CDSObjectNodes.write(document, container, "dict", mDict);
      CDSObjectNodes.write(document, container, "table", mTable);
      CDSObjectNodes.write(document, container, "instance", String.valueOf(mInstance));
   }

   public String convertToNetPacket()
   {
      StringBuffer buffer = CDSObjectNodes.packet(this);
      // The packet order is view, table, dict, which differs from the XML order of view, dict,
      // table, so a reader of the packet must follow this order.
      buffer.append(mView).append('\n').append(mTable).append('\n').append(mDict).append('\n');
      buffer.append(mInstance).append('\n');
      return buffer.toString();
   }

   public DataStructObject convertToMetadataDataStructObject(DSOBuilder dsoBuilder) throws Exception
   {
      DataStructObject dso = CDSObjectNodes.build(dsoBuilder, this);
      if (dso instanceof DSOBusViewTableColumn)
      {
         DSOBusViewTableColumn column = (DSOBusViewTableColumn)dso;
         // Each name is trimmed before it becomes an NID, so all three must be set when the built
         // object is a table column.
         column.setView(new NID(mView.trim()));
         column.getDbref().setSzTable(new NID(mTable.trim()));
         column.getDbref().setSzDict(new NID(mDict.trim()));
         column.getDbref().setIdInstance(new UnsignedInt(mInstance));
      }
      return dso;
   }
}
