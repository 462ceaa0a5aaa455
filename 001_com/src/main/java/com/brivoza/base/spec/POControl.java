/*
 * Holds the data for one runtime control: a numeric type, a short control id, a page number, a
 * title, an object id, a DDInfo, a glossary override and a member name. The eight-argument
 * constructor sets all of these. Afterwards only the title and the glossary override can change,
 * because they are the only fields with setters. memberName can be read but not set again, and
 * toString leaves it out.
 */
package com.brivoza.base.spec;

import java.io.Serializable;

/**
 * This class is a base class for all the DD objects related to a runtime control.
 */
public class POControl implements Serializable {
    private int type ;
    private String title ;
    private Long idObject ;
    private DDInfo ddInfo ;
    /**
     * Stored as a short. POTabPage.addControlInOrder sorts its child controls by this value.
     */
    private short idControl ;
    private int pageNumber ;
    private String szPOGlossaryOverride;

    // externalName for a controlType.
    private String memberName; 
    /**
     * Leaves every field at its default: 0 for type, idControl and pageNumber, and null for the
     * object fields.
     */
    public POControl()
    {
    }

    public POControl(int type, short idControl, int pageNumber,
                     String title, Long idObject, DDInfo ddInfo, String szPOGlossaryOverride, String memberName)
    {
        this.type = type;
        this.idControl = idControl;
        this.pageNumber = pageNumber;
        this.title = title ;
        this.idObject = idObject ;
        this.ddInfo = ddInfo ;
        this.szPOGlossaryOverride = szPOGlossaryOverride;
        this.memberName = memberName;
    }

    public int getType()
    {
        return type ;
    }

    public void setTitle(String title)
    {
        this.title = title ;
    }

    public String getTitle()
    {
        return title ;
    }

    public Long getIdObject()
    {
        return idObject ;
    }

    public DDInfo getDDInfo()
    {
        return ddInfo ;
    }

    public short getIdControl()
    {
        return idControl ;
    }

    public int getPageNumber()
    {
        return pageNumber ;
    }

    public void setPOGlossaryOverride(String szPOGlossaryOverride)
    {
        this.szPOGlossaryOverride = szPOGlossaryOverride;
    }

    public String getPOGlossaryOverride()
    {
        return szPOGlossaryOverride;
    }
    
    public String getMemberName() {
    	return memberName;
    }

    @Override
    public String toString()
    {
        // The capacity of 100 is only a starting size, and the buffer grows as needed. A null
        // title, idObject, ddInfo or override is appended as the text "null". The fields are
        // joined with " | ", for example "3 | 12 | 1 | null | Name | ... | null".
        StringBuffer sb = new StringBuffer(100) ;
        sb.append(type).append(" | ") ;
        sb.append(idControl).append(" | ") ;
        sb.append(pageNumber).append(" | ") ;
        sb.append(idObject).append(" | ") ;
        sb.append(title).append(" | ") ;
        sb.append(ddInfo).append(" | ") ;
        sb.append(szPOGlossaryOverride);
        return sb.toString() ;
    }
    
}
