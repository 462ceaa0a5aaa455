/*
 * Builds a data structure template through a fixed order of calls. buildHeader lays out a template
 * sized by the source's member, comment and page title counts, and the other build methods then
 * hand out those ready-made slots one at a time from iterators over the new template. A slot call
 * before buildHeader, or beyond the count given, throws IllegalStateException.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dstemplate;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSComment;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSPageTitle;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateDetail;
import com.drarirex.pt.e1.base.metadata.factory.dstemplate.DSTemplateBuilder;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.util.Iterator;

/**
 * Builds a data structure template as a C structure. The whole structure is laid out when the
 * header is built, sized by the source template's counts; each later build call hands out the
 * next member, page title or comment slot.
 */
public class DSTemplateBuilderBbImpl implements DSTemplateBuilder {

    private final ByteBufferAccess dataAccess;

    /**
     * Null until buildHeader runs, and getMetadataObject returns it as is, so it returns null
     * before then.
     */
    private DSTemplateBbImpl template;

    private Iterator details;

    private Iterator pageTitles;

    private Iterator comments;

    public DSTemplateBuilderBbImpl(ByteBufferAccess dataAccess) {
        this.dataAccess = dataAccess;
    }

    public IDSTemplate buildHeader(IDSTemplate source) {
        // Each count is cast to short, so a list of more than 32767 entries wraps to a negative
        // count; the constructor takes details, then comments, then page titles.
        template = new DSTemplateBbImpl(dataAccess, (short) source.getDSTemplateDetails().size(),
                                        (short) source.getDSComments().size(), (short) source.getDSPageTitles().size());
        // The iterators walk the new template's own slots, so calling buildHeader again starts a
        // fresh template and replaces them.
        details = template.getDSTemplateDetails().iterator();
        comments = template.getDSComments().iterator();
        pageTitles = template.getDSPageTitles().iterator();
        return template;
    }

    public IDSTemplateDetail buildDSTemplateDetail() {
        return (IDSTemplateDetail) next(details, "members");
    }

    public IDSPageTitle buildDSPageTitle() {
        return (IDSPageTitle) next(pageTitles, "page titles");
    }

    public IDSComment buildDSComment() {
        return (IDSComment) next(comments, "comments");
    }

    public IMetaDataObject getMetadataObject() {
        return template;
    }

    private Object next(Iterator slots, String what) {
        // Checked first so that a call before buildHeader, while the iterators are still null,
        // gets this message rather than a NullPointerException. For example, a source with 2
        // comments lets buildDSComment succeed twice and throw on the third call.
        if (null == template) {
            throw new IllegalStateException("buildHeader must be called first");
        }
        if (!slots.hasNext()) {
            throw new IllegalStateException("The template has no room for more " + what);
        }
        return slots.next();
    }
}
