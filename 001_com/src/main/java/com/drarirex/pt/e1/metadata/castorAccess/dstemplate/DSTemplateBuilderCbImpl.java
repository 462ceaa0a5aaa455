/*
 * Assembles a data structure template in its Castor form. buildHeader must run first: it creates a
 * fresh DSTemplateCbImpl, and its source argument is not read. Each later build call creates a new
 * detail, page title or comment, appends it to the matching list of that template, and returns it
 * for the caller to fill in. Calling buildHeader again replaces the template, so parts built
 * earlier stay with the old one.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dstemplate;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSComment;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSPageTitle;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateDetail;
import com.drarirex.pt.e1.base.metadata.factory.dstemplate.DSTemplateBuilder;

/**
 * Builds a data structure template in the Castor form; each member, page title and comment is
 * added to the template as it is built.
 */
public class DSTemplateBuilderCbImpl implements DSTemplateBuilder {

  private DSTemplateCbImpl template;

  public IDSTemplate buildHeader(IDSTemplate source) {
    template = new DSTemplateCbImpl();
    return template;
  }

  public IDSTemplateDetail buildDSTemplateDetail() {
    IDSTemplateDetail detail = new DSTemplateDetailCbImpl();
    // header() throws IllegalStateException if buildHeader has not run yet.
    header().getDSTemplateDetails().add(detail);
    return detail;
  }

  public IDSPageTitle buildDSPageTitle() {
    IDSPageTitle title = new DSPageTitleCbImpl();
    header().getDSPageTitles().add(title);
    return title;
  }

  public IDSComment buildDSComment() {
    IDSComment comment = new DSCommentCbImpl();
    header().getDSComments().add(comment);
    return comment;
  }

  public IMetaDataObject getMetadataObject() {
    // This returns null before buildHeader is called.
    return template;
  }

  private DSTemplateCbImpl header() {
    if (null == template) {
      throw new IllegalStateException("buildHeader must be called first");
    }
    return template;
  }
}
