/*
 * Gives read and write access to the report-level record. It holds property and report flags, the
 * NIDs from getPOTemplateName and getReportDSName, source and target text ids, and a row limit. It
 * also holds font, point size, color, scale, next text id, wait time, cover page flags, paper type
 * and print settings. RDAPaperType holds the paper name as a FixedLengthString.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.types.FixedLengthString;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * The report record: the report's template names, font, paper and print settings.
 */
public interface IRDAReport extends IRDARecord
{
   public UnsignedInt getReportPropertyFlags();
   public void setReportPropertyFlags(UnsignedInt flags);
   /**
    * Two flag sets sit side by side: the property flags above as UnsignedInt, and these report
    * flags as a plain signed int.
    */
   public int getReportFlags();
   public void setReportFlags(int flags);
   public NID getPOTemplateName();
   public void setPOTemplateName(NID templateName);
   public NID getReportDSName();
   public void setReportDSName(NID dsName);
   public UnsignedInt getSourceDataTextID();
   public void setSourceDataTextID(UnsignedInt textId);
   public UnsignedInt getTargetDataTextID();
   public void setTargetDataTextID(UnsignedInt textId);
   public UnsignedByte getDataSourceStyleFlags();
   public void setDataSourceStyleFlags(UnsignedByte dsStyleFlags);
   public int getLimitRowsValue();
   public void setLimitRowsValue(int limitRowsValue);
   public IJdeLogFont getLogFont();
   public UnsignedShort getPointSize();
   public void setPointSize(UnsignedShort size);
   public UnsignedInt getRGBColorRef();
   public void setRGBColorRef(UnsignedInt colorRef);
   public int getScaleFactor();
   public void setScaleFactor(int value);
   public UnsignedInt getNextTextID();
   public void setNextTextID(UnsignedInt nextTextID);
   public int getSubsystemWaitTime();
   public void setSubsystemWaitTime(int subsystemWaitTime);
   public UnsignedInt getCoverPageFlags();
   public void setCoverPageFlags(UnsignedInt flags);
   public RDAPaperType getPaperType();
   public void setPaperType(RDAPaperType type);
   /**
    * Print settings come back as one IRDAPrintInfo; the report has no setter for them.
    */
   public IRDAPrintInfo getPrintInfo();

   /**
    * The paper type of a report as its name, for example "LETTER".
    */
   public static final class RDAPaperType extends FixedLengthString
   {
      private static final long serialVersionUID = 1L;

      /**
       * Passed to FixedLengthString together with the text. What happens to longer text is decided
       * there.
       */
      public static final int MAX_LENGTH = 64;

      public RDAPaperType(String value)
      {
         super(MAX_LENGTH, value);
      }
   }
}
