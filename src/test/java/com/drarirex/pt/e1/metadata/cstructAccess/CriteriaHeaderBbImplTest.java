/*
 * Lays criteria parsed from XML out in a ByteBuffer in C structure form and reads them back
 * through a second wrapper over the same bytes. calcNeededBufferSize sizes the buffer. The
 * constructor given criteria writes into it, and the constructor given only a buffer reads from
 * it. The reading side must return the right DSOBJ kinds with their values, and it keeps each
 * string within the length that was written.
 */
package com.drarirex.pt.e1.metadata.cstructAccess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarirex.pt.e1.base.metadata.ICriteriaNode;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOBusViewTableColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOConstant;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import org.junit.jupiter.api.Test;

/** Criteria with DSOBJs of several kinds laid out in a C structure buffer and read back from it. */
class CriteriaHeaderBbImplTest {

    /**
     * Two nodes: a variable compared with a string literal, and a business view column compared
     * with a constant, so four DSOBJ kinds cross the buffer.
     */
    private static final String XML = "<CRE_HEADER xmlns='http://drarirex.com/e1/metadata/v1.0' szView='V0101'>"
            + "<CRE_NODE eCompType='EQ' idEVDT='String'><zSubject><DSOBJVariable idVariable='3' szDict='AN8' dataType='String'/></zSubject>"
            + "<zPredicate><DSOBJLiteral><DSOBJLiteralItem idEVDT='String' literalString='HELLO'/></DSOBJLiteral></zPredicate></CRE_NODE>"
            + "<CRE_NODE eCompType='GR' idEVDT='Long'><zSubject><DSOBJBSTableColumn szView='V0101'><dbref szDict='AN8' szTable='F0101'/>"
            + "</DSOBJBSTableColumn></zSubject><zPredicate><DSOBJConstant idConstant='12' idVariable='101' idEVDT='Long'/></zPredicate>"
            + "</CRE_NODE></CRE_HEADER>";

    @Test
    void dataStructObjectsSurviveTheBuffer() throws Exception {
        CriteriaHeaderCbImpl criteria = new CriteriaHeaderCbImpl(CRE_HEADER.unmarshal(new StringReader(XML)));
        // The buffer is sized exactly by calcNeededBufferSize and uses the platform's native byte
        // order, which the reader below must be given too.
        ByteBuffer buffer = ByteBuffer.allocate(CriteriaHeaderBbImpl.calcNeededBufferSize(criteria, 0)).order(ByteOrder.nativeOrder());
        new CriteriaHeaderBbImpl(buffer, criteria);

        // duplicate shares the bytes but resets the byte order to big-endian, so the order is set
        // again. Position 0 starts the read at the beginning of what the writer laid out.
        ByteBuffer read = buffer.duplicate().order(buffer.order());
        read.position(0);
        Iterator nodes = new CriteriaHeaderBbImpl(read).getNodes().iterator();
        ICriteriaNode first = (ICriteriaNode) nodes.next();
        assertEquals("AN8", ((DSOVariable) first.getSubject()).getDictionaryItemID().toString());
        assertEquals(3L, ((DSOVariable) first.getSubject()).getVariableID().toLong());
        DSOLiteralItem literal = (DSOLiteralItem) first.getPredicate();
        assertEquals("HELLO", literal.getStringLiteral());
        // The literal's string is held in the buffer at the length written, so a longer value is
        // refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> literal.setStringLiteral("LONGER THAN HELLO"));

        ICriteriaNode second = (ICriteriaNode) nodes.next();
        DSOBusViewTableColumn column = (DSOBusViewTableColumn) second.getSubject();
        assertEquals("V0101", column.getView().toString());
        assertEquals("F0101", column.getDbref().getSzTable().toString());
        assertEquals(12L, ((DSOConstant) second.getPredicate()).getConstantID().toLong());
    }
}
