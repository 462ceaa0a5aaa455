package com.drarirex.pt.e1.base.metadata.dstemplate;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A comment of a data structure template: the text it shows and where it is placed.
 */
public interface IDSComment
{
    /**
     * The comment's text is referred to by this ID; display sequence and page number give its
     * place.
     */
    public UnsignedInt getCommentTextID();
    public void setCommentTextID(UnsignedInt commentTextID);

    public short getDisplaySequence();
    public void setDisplaySequence(short displaySequence);

    public short getPageNumber();
    public void setPageNumber(short pageNumber);
}
