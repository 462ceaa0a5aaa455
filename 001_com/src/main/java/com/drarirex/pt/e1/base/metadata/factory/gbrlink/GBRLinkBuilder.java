package com.drarirex.pt.e1.base.metadata.factory.gbrlink;

import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink;

/**
 * Makes a new event rule link spec in one back-end form.
 */
public interface GBRLinkBuilder extends Builder
{
  /**
   * Makes the link spec that getMetadataObject then returns.
   */
  public IGBRLink buildGBRLink();
}
