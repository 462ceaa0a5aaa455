/*
 * Describes one table conversion format: a name of up to 30 characters, a sequence, a criteria
 * header, one based data column and its buffer columns.
 */
package com.drarirex.pt.e1.base.metadata.tableConversion;

import com.drarirex.pt.e1.base.metadata.types.FixedLengthString;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import java.util.Collection;

/**
 * A format of a table conversion table: its name, sequence, criteria and columns.
 */
public interface ITCFormat
{
   public FormatName getName();
   public void setName(FormatName name);
   public int getSequence();
   public void setSequence(int seq);
   /**
    * The criteria header is made by createCriteriaHeader and dropped by removeCriteriaHeader
    * rather than passed in; getCriteriaHeader reads the current one.
    */
   public void createCriteriaHeader();
   public void removeCriteriaHeader();
   public ICriteriaHeader getCriteriaHeader();
   public ITCColumn getBasedDataColumn();
   public void setBasedDataColumn(ITCColumn dataColumn);
   public ITCColumn[] getBufferColumns();
   /**
    * Buffer columns are added and removed one reference at a time and read back together as an
    * array.
    */
   public void addBufferColumnRef(ITCColumn tcColumn);
   public void removeBufferColumnRef(ITCColumn tcColumn);
   public Collection getProperties();

   /**
    * The name of a format, up to 30 characters.
    */
   public static final class FormatName extends FixedLengthString
   {
      private static final long serialVersionUID = 1L;

      public static final int MAX_LENGTH = 30;

      public FormatName(String value)
      {
         super(MAX_LENGTH, value);
      }
   }
}
