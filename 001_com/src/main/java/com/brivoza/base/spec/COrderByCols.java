package com.brivoza.base.spec;

import com.drarirex.pt.e1.base.metadata.rda.IRDASort;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

import java.io.Serializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * One column of the sequencing (order by) of a report section: its text and data item, its
 * place in the sort (0 when it does not sort), the direction and whether a change of its value
 * breaks the level or the page.
 */
public class COrderByCols implements Serializable
{
   private static final long serialVersionUID = 1L;

   /** Sort property flag of a level break. */
   static final int LEVEL_BREAK = 1;

   /** Sort property flag of a page break. */
   static final int PAGE_BREAK = 2;

   private String mColText = "";
   private int mDictItem;
   /**
    * A value of 0 means the column does not sort. Otherwise it is the column's place in the sort.
    */
   private int mSeq;
   /**
    * Ascending is the default, and it stays when the XML has no ascend element.
    */
   private boolean mAscend = true;
   private boolean mLevelBreak;
   private boolean mPageBreak;

   public COrderByCols()
   {
   }

   /**
    * A null node throws here, unlike the data structure objects. Only the six member elements are
    * read.
    */
   public COrderByCols(Node node)
   {
      NodeList children = node.getChildNodes();
      for (int i = 0; i < children.getLength(); i++)
      {
         Node child = children.item(i);
         if (child.getNodeType() != Node.ELEMENT_NODE)
         {
            continue;
         }
         String name = child.getNodeName();
         String value = child.getTextContent() == null ? "" : child.getTextContent();
         if ("colText".equalsIgnoreCase(name)) mColText = value;
         if ("dictItem".equalsIgnoreCase(name)) mDictItem = CDSObjectNodes.toInt(value);
         if ("seq".equalsIgnoreCase(name)) mSeq = CDSObjectNodes.toInt(value);
         // Boolean.valueOf gives true only for "true" in any case. Any other text, blank included,
         // gives false, even for ascend.
         if ("ascend".equalsIgnoreCase(name)) mAscend = Boolean.valueOf(value.trim()).booleanValue();
         if ("levelBreak".equalsIgnoreCase(name)) mLevelBreak = Boolean.valueOf(value.trim()).booleanValue();
         if ("pageBreak".equalsIgnoreCase(name)) mPageBreak = Boolean.valueOf(value.trim()).booleanValue();
      }
   }

   public String getColText()
   {
      return mColText;
   }

   public int getDictItem()
   {
      return mDictItem;
   }

   public int getSeq()
   {
      return mSeq;
   }

   public void setSeq(int seq)
   {
      mSeq = seq;
   }

   public boolean getAscend()
   {
      return mAscend;
   }

   public void setAscend(boolean ascend)
   {
      mAscend = ascend;
   }

   public boolean getLevelBreak()
   {
      return mLevelBreak;
   }

   public void setLevelBreak(boolean levelBreak)
   {
      mLevelBreak = levelBreak;
   }

   public boolean getPageBreak()
   {
      return mPageBreak;
   }

   public void setPageBreak(boolean pageBreak)
   {
      mPageBreak = pageBreak;
   }

   public void writeXMLCDANode(Document document, Element container)
   {
      CDSObjectNodes.write(document, container, "colText", mColText);
      CDSObjectNodes.write(document, container, "dictItem", String.valueOf(mDictItem));
      CDSObjectNodes.write(document, container, "seq", String.valueOf(mSeq));
      CDSObjectNodes.write(document, container, "ascend", String.valueOf(mAscend));
      CDSObjectNodes.write(document, container, "levelBreak", String.valueOf(mLevelBreak));
      CDSObjectNodes.write(document, container, "pageBreak", String.valueOf(mPageBreak));
   }

   /**
    * Lines: column text, data item, sequence, then A or D, and the level and page break as 1 or 0.
    */
   public String convertToNetPacket()
   {
      StringBuffer buffer = new StringBuffer(64);
      buffer.append(mColText).append('\n');
      buffer.append(mDictItem).append('\n');
      buffer.append(mSeq).append('\n');
      // Direction is written as A or D and the breaks as 1 or 0, unlike the XML, which writes true
      // or false.
      buffer.append(mAscend ? 'A' : 'D').append('\n');
      buffer.append(mLevelBreak ? 1 : 0).append('\n');
      buffer.append(mPageBreak ? 1 : 0).append('\n');
      return buffer.toString();
   }

   /**
    * Fills the sort record of the report's section: the direction and the break flags.
    */
   public void populateMetaDataRDASort(IRDASort sort, int sectionID) throws Exception
   {
      // The sort record gets only the section, direction and flags. The sequence and data item are
      // not set here.
      sort.setSectionID(new UnsignedInt(sectionID));
      sort.setSortOrder(mAscend ? IRDASort.RDASortOrder.ASCENDING : IRDASort.RDASortOrder.DESCENDING);
      // The flags combine bitwise. A column that breaks both level and page gives 1 | 2 = 3, and
      // one with neither gives 0.
      int flags = (mLevelBreak ? LEVEL_BREAK : 0) | (mPageBreak ? PAGE_BREAK : 0);
      sort.setSortPropertyFlags(new UnsignedInt(flags));
   }

   public String toString()
   {
      return mColText + " | " + mDictItem + " | " + mSeq + " | " + (mAscend ? "A" : "D");
   }
}
