package com.drarirex.pt.e1.metadata.castorAccess.dstemplate;

import com.drarirex.pt.e1.base.metadata.dstemplate.IDSPageTitle;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSPageTitle;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * IDSPageTitle over a Castor DSPageTitle.
 */
public class DSPageTitleCbImpl implements IDSPageTitle, ICastorWrapper {

  private final DSPageTitle theDSPageTitle;

  public DSPageTitleCbImpl() {
    this(new DSPageTitle());
  }

  public DSPageTitleCbImpl(DSPageTitle castorObject) {
    if (null == castorObject) {
      throw new IllegalArgumentException("The Castor DSPageTitle cannot be null");
    }
    theDSPageTitle = castorObject;
  }

  public short getPageNumber() {
    return theDSPageTitle.getPageNumber();
  }

  /**
   * Zero is the default, so it is left out of the document.
   */
  public void setPageNumber(short value) {
    // Zero is stored and then removed, so a title on page zero carries no page attribute.
    theDSPageTitle.setPageNumber(value);
    if (0 == value) {
      theDSPageTitle.deletePageNumber();
    }
  }

  public long getPageTitleTextID() {
    return theDSPageTitle.getPageTitleTextID();
  }

  /**
   * Zero is the default, so it is left out of the document.
   */
  public void setPageTitleTextID(long value) {
    // As with the page number, a zero text id leaves no attribute, and any other value, negative
    // included, is written as given.
    theDSPageTitle.setPageTitleTextID(value);
    if (0 == value) {
      theDSPageTitle.deletePageTitleTextID();
    }
  }

  public long getShortTitleTextID() {
    return theDSPageTitle.getShortTitleTextID();
  }

  /**
   * Zero is the default, so it is left out of the document.
   */
  public void setShortTitleTextID(long value) {
    // As with the page number, a zero short title id leaves no attribute in the document.
    theDSPageTitle.setShortTitleTextID(value);
    if (0 == value) {
      theDSPageTitle.deleteShortTitleTextID();
    }
  }

  public Object getCastorObject() {
    return theDSPageTitle;
  }

  public String toString() {
    return ReflectionBasedToStringHelper.toString("IDSPageTitle", this);
  }
}
