package com.drarirex.pt.e1.base.metadata.dstemplate;

/**
 * The title of one page of a data structure template: its long and short title texts.
 */
public interface IDSPageTitle
{
    public short getPageNumber();
    public void setPageNumber(short pageNumber);

    /**
     * Unlike IDSComment, the text IDs here are plain longs, not UnsignedInt.
     */
    public long getPageTitleTextID();
    public void setPageTitleTextID(long pageTitleTextID);

    public long getShortTitleTextID();
    public void setShortTitleTextID(long shortTitleTextID);
}
