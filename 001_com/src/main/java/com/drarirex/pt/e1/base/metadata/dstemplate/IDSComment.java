package com.drarirex.pt.e1.base.metadata.dstemplate;

/**
 * A comment of a data structure template: the text it shows and where it is placed.
 */
public interface IDSComment
{
    public long getCommentTextID();
    public void setCommentTextID(long commentTextID);

    public short getDisplaySequence();
    public void setDisplaySequence(short displaySequence);

    public short getPageNumber();
    public void setPageNumber(short pageNumber);
}
