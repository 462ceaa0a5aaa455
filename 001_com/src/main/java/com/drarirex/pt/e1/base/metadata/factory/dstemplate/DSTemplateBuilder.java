package com.drarirex.pt.e1.base.metadata.factory.dstemplate;

import com.drarirex.pt.e1.base.metadata.dstemplate.IDSComment;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSPageTitle;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateDetail;
import com.drarirex.pt.e1.base.metadata.factory.Builder;

/**
 * Makes a new data structure template in one back-end form: the header first, then each member,
 * page title and comment, which the builder adds to the template.
 */
public interface DSTemplateBuilder extends Builder
{
  /**
   * @param source the template being copied; back-ends that lay the template out in one block
   *        size it from the source.
   */
  public IDSTemplate buildHeader(IDSTemplate source);

  /**
   * Each member, page title or comment made here is already added to the template; fill it, do not
   * add it again.
   */
  public IDSTemplateDetail buildDSTemplateDetail();

  public IDSPageTitle buildDSPageTitle();

  public IDSComment buildDSComment();
}
