package com.drarirex.pt.e1.metadata.castorAccess.dstemplate;

import com.drarirex.pt.e1.base.metadata.dstemplate.IDSComment;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSComment;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * IDSComment over a Castor DSComment.
 */
public class DSCommentCbImpl implements IDSComment, ICastorWrapper {

  private final DSComment theDSComment;

  public DSCommentCbImpl() {
    this(new DSComment());
  }

  public DSCommentCbImpl(DSComment castorObject) {
    if (null == castorObject) {
      throw new IllegalArgumentException("The Castor DSComment cannot be null");
    }
    theDSComment = castorObject;
  }

  public UnsignedInt getCommentTextID() {
    return new UnsignedInt(theDSComment.getCommentTextID());
  }

  /**
   * Zero is the default, so it is left out of the document.
   */
  public void setCommentTextID(UnsignedInt value) {
    // Zero is stored and then removed, so a comment with a zero id carries no such attribute. A
    // null value throws NullPointerException before anything is set.
    theDSComment.setCommentTextID(value.toLong());
    if (0 == value.toLong()) {
      theDSComment.deleteCommentTextID();
    }
  }

  public short getDisplaySequence() {
    return theDSComment.getDisplaySequence();
  }

  /**
   * Zero is the default, so it is left out of the document.
   */
  public void setDisplaySequence(short value) {
    theDSComment.setDisplaySequence(value);
    // As with the text id, a zero sequence leaves no attribute in the document.
    if (0 == value) {
      theDSComment.deleteDisplaySequence();
    }
  }

  public short getPageNumber() {
    return theDSComment.getPageNumber();
  }

  /**
   * Zero is the default, so it is left out of the document.
   */
  public void setPageNumber(short value) {
    theDSComment.setPageNumber(value);
    // As with the text id, a zero page number leaves no attribute in the document.
    if (0 == value) {
      theDSComment.deletePageNumber();
    }
  }

  public Object getCastorObject() {
    return theDSComment;
  }

  public String toString() {
    return ReflectionBasedToStringHelper.toString("IDSComment", this);
  }
}
