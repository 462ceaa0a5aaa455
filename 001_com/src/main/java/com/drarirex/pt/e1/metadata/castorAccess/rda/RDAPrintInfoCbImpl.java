/*
 * Presents a Castor RDAPrintInfo as an IRDAPrintInfo. Each getter and setter passes straight
 * through to the wrapped object with no conversion or checks. Printer type, queue name, font,
 * character set and code page map to the Castor fields that carry an RDA prefix.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.drarirex.pt.e1.base.metadata.rda.IRDAPrintInfo;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * IRDAPrintInfo over a Castor RDAPrintInfo.
 */
public class RDAPrintInfoCbImpl implements IRDAPrintInfo, ICastorWrapper {

    /**
     * The single wrapped object; every setter writes into it, and getCastorObject returns the same
     * instance, so the changes show up in whatever owns that object.
     */
    private final RDAPrintInfo thisPrintInfo;

    public RDAPrintInfoCbImpl() {
        // The no-argument form wraps an empty RDAPrintInfo, whose values are whatever that type
        // defaults to.
        this(new RDAPrintInfo());
    }

    public RDAPrintInfoCbImpl(RDAPrintInfo printInfo) {
        // Null is rejected so that the pass-through methods never need a check.
        if (null == printInfo) {
            throw new IllegalArgumentException("The Castor RDAPrintInfo cannot be null");
        }
        thisPrintInfo = printInfo;
    }

    public long getPageHeight() {
        return thisPrintInfo.getPageHeight();
    }

    public void setPageHeight(long pageHeight) {
        thisPrintInfo.setPageHeight(pageHeight);
    }

    public long getPageWidth() {
        return thisPrintInfo.getPageWidth();
    }

    public void setPageWidth(long pageWidth) {
        thisPrintInfo.setPageWidth(pageWidth);
    }

    public int getPageOrientation() {
        return thisPrintInfo.getPageOrientation();
    }

    public void setPageOrientation(int pageOrientation) {
        thisPrintInfo.setPageOrientation(pageOrientation);
    }

    public int getPageSize() {
        return thisPrintInfo.getPageSize();
    }

    public void setPageSize(int pageSize) {
        thisPrintInfo.setPageSize(pageSize);
    }

    public int getPageSource() {
        return thisPrintInfo.getPageSource();
    }

    public void setPageSource(int pageSource) {
        thisPrintInfo.setPageSource(pageSource);
    }

    public long getPrinterType() {
        // The interface's printer type is stored in the Castor RDAPrinterType field; the string
        // fields below follow the same RDA-prefixed naming.
        return thisPrintInfo.getRDAPrinterType();
    }

    public void setPrinterType(long printerType) {
        thisPrintInfo.setRDAPrinterType(printerType);
    }

    public String getQueueName() {
        return thisPrintInfo.getRDAQueueName();
    }

    public void setQueueName(String queueName) {
        thisPrintInfo.setRDAQueueName(queueName);
    }

    public String getFont() {
        return thisPrintInfo.getRDAFont();
    }

    public void setFont(String font) {
        thisPrintInfo.setRDAFont(font);
    }

    public String getCharacterSet() {
        return thisPrintInfo.getRDACharacterSet();
    }

    public void setCharacterSet(String characterSet) {
        thisPrintInfo.setRDACharacterSet(characterSet);
    }

    public String getCodePage() {
        return thisPrintInfo.getRDACodePage();
    }

    public void setCodePage(String codePage) {
        thisPrintInfo.setRDACodePage(codePage);
    }

    public Object getCastorObject() {
        return thisPrintInfo;
    }

    public String toString() {
        return ReflectionBasedToStringHelper.toString("IRDAPrintInfo", this);
    }
}
