/*
 * Parses a template from an XML string into DSTemplateCbImpl and has DSTemplateDirector copy it
 * through DSTemplateBuilderBbImpl into the ByteBuffer form. It then checks that form's names,
 * type, next item id, page titles and comment. The same director then copies the buffer form back
 * through DSTemplateBuilderCbImpl; the result is marshalled and parsed once more to show that both
 * copies keep the data. Only the builder and the source object change between the two directions.
 */
package com.drarirex.pt.e1.base.metadata.factory.dstemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarirex.pt.e1.base.metadata.dstemplate.IDSComment;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSPageTitle;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate;
import com.drarirex.pt.e1.metadata.castorAccess.dstemplate.DSTemplateBuilderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.dstemplate.DSTemplateCbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.dstemplate.DSTemplateBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.dstemplate.DSTemplateBuilderBbImpl;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferDispenser;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Iterator;
import org.junit.jupiter.api.Test;

/** A data structure template read from its spec XML and copied by the director into its ByteBuffer form and back. */
class DSTemplateDirectorTest {

    /**
     * Two page titles and one comment, so the size checks and the iterator steps below have
     * something to tell apart.
     */
    private static final String XML = "<DSTemplate xmlns='http://drarirex.com/e1/metadata/v1.0' DsTemplateName='D0100080'"
            + " TemplateType='BSFN' ShortTemplateName='ABDESC' FullTemplateName='Get Address Book Description'"
            + " SystemCode='01' NextItemID='3'>"
            + "<DSComments><DSComment PageNumber='1' DisplaySequence='2' CommentTextID='77'/></DSComments>"
            + "<DSPageTitles><DSPageTitle PageNumber='1' PageTitleTextID='5' ShortTitleTextID='6'/>"
            + "<DSPageTitle PageNumber='2' PageTitleTextID='7' ShortTitleTextID='8'/></DSPageTitles></DSTemplate>";

    @Test
    void templateCopiedIntoByteBufferAndBack() throws Exception {
        DSTemplateCbImpl castor = new DSTemplateCbImpl(new StringReader(XML));

        DSTemplateBuilderBbImpl toBuffer = new DSTemplateBuilderBbImpl(ByteBufferDispenser.getInstance());
        new DSTemplateDirector().construct(toBuffer, castor);
        // getMetadataObject is read only after construct has run, because it returns what the
        // builder collected.
        IDSTemplate buffer = (IDSTemplate) toBuffer.getMetadataObject();
        assertTrue(buffer instanceof DSTemplateBbImpl);
        assertEquals("D0100080", buffer.getDsTemplateName().toString());
        assertEquals("Get Address Book Description", buffer.getFullTemplateName().toString());
        assertEquals("ABDESC", buffer.getShortTemplateName().toString());
        // The type is compared with the parsed template's own value, so the test does not depend
        // on how 'BSFN' is represented.
        assertEquals(castor.getTemplateType(), buffer.getTemplateType());
        assertEquals(3, buffer.getNextItemID().toLong());
        assertEquals(2, buffer.getDSPageTitles().size());
        // This assumes the titles come back in XML order: skipping the first leaves the one with
        // page 2 and short title 8.
        Iterator titles = buffer.getDSPageTitles().iterator();
        titles.next();
        IDSPageTitle second = (IDSPageTitle) titles.next();
        assertEquals(2, second.getPageNumber());
        assertEquals(8L, second.getShortTitleTextID());
        IDSComment comment = (IDSComment) buffer.getDSComments().iterator().next();
        assertEquals(77L, comment.getCommentTextID().toLong());

        // This is the reverse direction: the buffer form is now the source and the Castor builder
        // is the target.
        DSTemplateBuilderCbImpl back = new DSTemplateBuilderCbImpl();
        new DSTemplateDirector().construct(back, buffer);
        DSTemplateCbImpl again = (DSTemplateCbImpl) back.getMetadataObject();
        // The director built a new object rather than handing back the first parsed one.
        assertNotSame(castor, again);
        // Marshalling and parsing again shows the rebuilt template writes XML that reads back with
        // its system code, both titles and the comment.
        StringWriter xml = new StringWriter();
        again.marshal(xml);
        DSTemplateCbImpl reread = new DSTemplateCbImpl(new StringReader(xml.toString()));
        assertEquals("01", reread.getSystemCode().toString());
        assertEquals(2, reread.getDSPageTitles().size());
        assertEquals(1, reread.getDSComments().size());
    }
}
