/*
 * Gives read and write access to one cell record of a tabular report section, placed by its
 * section, row and column ids. The cell carries its own display settings, such as length,
 * decimals, edit code, underline, point size, color, justification and style, plus two text ids
 * and a column object id. Its log font can only be read.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.rda.types.JDERDAType;
import com.drarirex.pt.e1.base.metadata.types.JDEJustify;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * A cell of a tabular section.
 */
public interface IRDACell extends IRDARecord
{
   public UnsignedInt getSectionID();
   public void setSectionID(UnsignedInt elemID);
   public UnsignedInt getRowID();
   public void setRowID(UnsignedInt rowID);
   public UnsignedInt getColumnID();
   public void setColumnID(UnsignedInt colID);
   public UnsignedInt getTextID();
   public void setTextID(UnsignedInt textID);
   public UnsignedInt getCellTextID();
   public void setCellTextID(UnsignedInt cellTextID);
   public UnsignedInt getColObjectID();
   public void setColObjectID(UnsignedInt colObjectID);
   public JDERDAType getType();
   public void setType(JDERDAType type);
   public UnsignedInt getPropertyFlags();
   public void setPropertyFlags(UnsignedInt propertyFlags);
   public UnsignedShort getUlineThickness();
   public void setUlineThickness(UnsignedShort uline);
   public UnsignedShort getUlineMargin();
   public void setUlineMargin(UnsignedShort uline);
   public UnsignedShort getDispLength();
   public void setDispLength(UnsignedShort length);
   public UnsignedShort getDispDecimals();
   public void setDispDecimals(UnsignedShort decimals);
   /**
    * A plain char, not one of the unsigned wrapper types the other display values use.
    */
   public char getEditCode();
   public void setEditCode(char editCode);
   public UnsignedShort getPointSize();
   public void setPointSize(UnsignedShort pointSize);
   public UnsignedInt getRGBColorRef();
   public void setRGBColorRef(UnsignedInt cRef);
   public JDEJustify getJustify();
   public void setJustify(JDEJustify justify);
   public UnsignedByte getDisplayStyle();
   public void setDisplayStyle(UnsignedByte style);
   /**
    * The cell has no setter, create or remove call for its font, unlike IRDAObject, which has
    * createLogFont and removeLogFont.
    */
   public IJdeLogFont getLogFont();
}
