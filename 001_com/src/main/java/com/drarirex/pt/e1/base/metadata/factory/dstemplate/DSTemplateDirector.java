/*
 * Copies a data structure template into a new one made by a builder. The header comes first from
 * buildHeader, and its scalar fields are then copied. Each detail, page title and comment of the
 * source then gets a fresh object from the builder, and its fields are copied one by one. The
 * builder and metadata arguments are cast to DSTemplateBuilder and IDSTemplate, so arguments of
 * any other type end in a ClassCastException. The source is only read, and children are copied in
 * that fixed order.
 */
package com.drarirex.pt.e1.base.metadata.factory.dstemplate;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSComment;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSPageTitle;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateDetail;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.Director;

import java.util.Collection;
import java.util.Iterator;

public class DSTemplateDirector
  implements Director
{
  private static final E1Logger sE1Logger = JdeLog.getE1Logger(DSTemplateDirector.class.getName());

  public DSTemplateDirector()
  {
    // Guarding with isDebug skips the debug call and its argument setup when debug logging is off;
    // the same pattern wraps each trace message below.
    if (sE1Logger.isDebug())
      sE1Logger.debug(25, "Constructed DSTemplateDirector.", null, null, null);
  }

  /**
   * Children come from no-argument builder calls, so each new child holds only the values set
   * right after it is built; an empty source collection builds no children of that kind.
   */
  public void construct(Builder builder, IMetaDataObject metaData)
  {
    DSTemplateBuilder dstb = (DSTemplateBuilder)builder;
    IDSTemplate dst = (IDSTemplate)metaData;

    if (sE1Logger.isDebug()) {
      sE1Logger.debug(25, "About to construct DSTemplate object ", null, null, null);
    }

    // Whatever buildHeader puts in the header fields below, the setters that follow overwrite them
    // with the source values.
    IDSTemplate newDst = dstb.buildHeader(dst);

    newDst.setDsTemplateName(dst.getDsTemplateName());
    newDst.setNextItemID(dst.getNextItemID());
    newDst.setOwner(dst.getOwner());

    newDst.setShortTemplateName(dst.getShortTemplateName());
    newDst.setFullTemplateName(dst.getFullTemplateName());
    newDst.setSystemCode(dst.getSystemCode());
    newDst.setTemplateType(dst.getTemplateType());
    newDst.setLengthInVersData(dst.getLengthInVersData());

    if (sE1Logger.isDebug()) {
      sE1Logger.debug(25, "About to construct DSTemplateDetail.", null, null, null);
    }

    // The collections are raw, so each element is cast; an element of another type stops the copy
    // with a ClassCastException after the earlier children were already built.
    Collection dstDetails = dst.getDSTemplateDetails();
    Iterator it = dstDetails.iterator();
    while (it.hasNext()) {
      IDSTemplateDetail oldDetail = (IDSTemplateDetail)it.next();

      IDSTemplateDetail newDetail = dstb.buildDSTemplateDetail();

      // Eleven fields are copied per detail, including ItemID, so the copy keeps the source item
      // numbering alongside the NextItemID copied into the header.
      newDetail.setCopyWord(oldDetail.getCopyWord());
      newDetail.setDDAlias(oldDetail.getDDAlias());
      newDetail.setDisplaySequence(oldDetail.getDisplaySequence());
      newDetail.setDsPromptID(oldDetail.getDsPromptID());
      newDetail.setDsStyle(oldDetail.getDsStyle());
      newDetail.setFieldName(oldDetail.getFieldName());
      newDetail.setIOType(oldDetail.getIOType());
      newDetail.setItemID(oldDetail.getItemID());
      newDetail.setLengthInVersData(oldDetail.getLengthInVersData());
      newDetail.setPageNumber(oldDetail.getPageNumber());
      newDetail.setRequired(oldDetail.getRequired());
    }

    if (sE1Logger.isDebug()) {
      sE1Logger.debug(25, "About to construct DSPageTitle.", null, null, null);
    }

    Collection dstTitleDetails = dst.getDSPageTitles();
    // The same iterator variable is reused for each collection; a page title copies its page
    // number and both text IDs.
    it = dstTitleDetails.iterator();
    while (it.hasNext()) {
      IDSPageTitle oldTitle = (IDSPageTitle)it.next();

      IDSPageTitle newTitle = dstb.buildDSPageTitle();

      newTitle.setPageNumber(oldTitle.getPageNumber());
      newTitle.setPageTitleTextID(oldTitle.getPageTitleTextID());
      newTitle.setShortTitleTextID(oldTitle.getShortTitleTextID());
    }

    if (sE1Logger.isDebug()) {
      sE1Logger.debug(25, "About to construct DSComment.", null, null, null);
    }

    Collection dstComments = dst.getDSComments();
    it = dstComments.iterator();
    while (it.hasNext()) {
      IDSComment oldComment = (IDSComment)it.next();

      IDSComment newComment = dstb.buildDSComment();

      newComment.setCommentTextID(oldComment.getCommentTextID());
      newComment.setDisplaySequence(oldComment.getDisplaySequence());
      newComment.setPageNumber(oldComment.getPageNumber());
    }

    if (sE1Logger.isDebug())
      sE1Logger.debug(25, "Finished constructing DSTemplate object.", null, null, null);
  }
}
