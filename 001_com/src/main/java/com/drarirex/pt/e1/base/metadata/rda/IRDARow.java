/*
 * Gives read and write access to one row record of a tabular report section, identified by its
 * section and row ids. It carries the row's layout, underline and display settings, and two text
 * ids. It also holds a total type, the pair of object ids from getObjectIDFromRow and
 * getObjectIDThruRow, and a log font that can only be read.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.rda.types.JDERDAType;
import com.drarirex.pt.e1.base.metadata.rda.types.RDATotalType;
import com.drarirex.pt.e1.base.metadata.types.JDEJustify;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * A row of a tabular section.
 */
public interface IRDARow extends IRDARecord
{
   public UnsignedInt getSectionID();
   public void setSectionID(UnsignedInt sectionID);
   public UnsignedInt getRowID();
   public void setRowID(UnsignedInt rowID);
   public JDERDAType getType();
   public void setType(JDERDAType type);
   public UnsignedInt getRowPropertyFlags();
   public void setRowPropertyFlags(UnsignedInt propertyFlags);
   /**
    * Left and top are UnsignedInt here, while width and height are UnsignedShort. IRDAObject keeps
    * its coordinates as UnsignedShort.
    */
   public UnsignedInt getLeftCoordinate();
   public void setLeftCoordinate(UnsignedInt leftCoordinate);
   public UnsignedInt getTopCoordinate();
   public void setTopCoordinate(UnsignedInt topCoordinate);
   public UnsignedShort getRowWidth();
   public void setRowWidth(UnsignedShort width);
   public UnsignedShort getRowHeight();
   public void setRowHeight(UnsignedShort height);
   public UnsignedShort getUlineThickness();
   public void setUlineThickness(UnsignedShort ulineThickness);
   public UnsignedShort getUlineMargin();
   public void setUlineMargin(UnsignedShort ulineMargin);
   public UnsignedShort getDispLength();
   public void setDispLength(UnsignedShort length);
   public UnsignedShort getDispDecimals();
   public void setDispDecimals(UnsignedShort decimals);
   public char getEditCode();
   public void setEditCode(char editCode);
   public int getScaleFactor();
   public void setScaleFactor(int scaleFactor);
   /**
    * The two text ids, getTextID and getRowTextID, each have a separate setter, as IRDACell does
    * with its cell text id.
    */
   public UnsignedInt getTextID();
   public void setTextID(UnsignedInt textID);
   public UnsignedInt getRowTextID();
   public void setRowTextID(UnsignedInt rowTextID);
   public UnsignedInt getObjectID();
   public void setObjectID(UnsignedInt objectID);
   /**
    * The row has no setter, create or remove call for its log font.
    */
   public IJdeLogFont getLogFont();
   public UnsignedShort getPointSize();
   public void setPointSize(UnsignedShort pointSize);
   public UnsignedInt getRGBColorRef();
   public void setRGBColorRef(UnsignedInt colorRef);
   public JDEJustify getJustify();
   public void setJustify(JDEJustify justify);
   public UnsignedByte getDisplayStyle();
   public void setDisplayStyle(UnsignedByte displayStyle);
   public RDATotalType getTotalType();
   public void setTotalType(RDATotalType totalType);
   /**
    * The from and thru object ids are separate values with separate setters, and nothing in this
    * interface ties one to the other.
    */
   public UnsignedInt getObjectIDFromRow();
   public void setObjectIDFromRow(UnsignedInt objectIDFromRow);
   public UnsignedInt getObjectIDThruRow();
   public void setObjectIDThruRow(UnsignedInt objectIDThruRow);
}
