package com.drarirex.pt.e1.base.metadata.rda;

/**
 * The print settings of a report: page size, orientation and source, printer, queue, font,
 * character set and code page.
 */
public interface IRDAPrintInfo
{
   /**
    * Height and width are longs, while orientation, size and source are ints. Their codes are not
    * interpreted here.
    */
   public long getPageHeight();
   public void setPageHeight(long pageHeight);

   public long getPageWidth();
   public void setPageWidth(long pageWidth);

   public int getPageOrientation();
   public void setPageOrientation(int pageOrientation);

   public int getPageSize();
   public void setPageSize(int pageSize);

   public int getPageSource();
   public void setPageSource(int pageSource);

   /**
    * The printer type is a long code and is not checked here.
    */
   public long getPrinterType();
   public void setPrinterType(long printerType);

   public String getQueueName();
   public void setQueueName(String queueName);

   /**
    * Font, character set and code page are plain strings, and this interface does not validate
    * them.
    */
   public String getFont();
   public void setFont(String font);

   public String getCharacterSet();
   public void setCharacterSet(String characterSet);

   public String getCodePage();
   public void setCodePage(String codePage);
}
