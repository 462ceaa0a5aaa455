/*
 * Works on the generated classes directly. Each test reads spec XML with a class's static
 * unmarshal or with MarshallingUtility, checks values, including optional attributes and defaults,
 * changes fields, writes with Castor's Marshaller and reads the result again. The last test covers
 * three ways invalid documents fail. A direct unmarshal throws MarshalException wrapping the
 * ValidationException, and MarshallingUtility throws SerializationException. An object made
 * invalid after reading reports it through isValid and validate.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CRE_NODELogicOpType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRCRITTypeType;
import java.io.StringReader;
import java.io.StringWriter;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.junit.jupiter.api.Test;

/** Spec XML read into the generated classes, changed, written back and read again. */
class SpecXmlRoundTripTest {

    private static final String NS = "http://drarirex.com/e1/metadata/v1.0";

    /**
     * Static Castor marshal of any generated object into a string, so that each test can parse its
     * own output again.
     */
    private static String marshal(Object o) throws Exception {
        StringWriter w = new StringWriter();
        org.exolab.castor.xml.Marshaller.marshal(o, w);
        return w.toString();
    }

    @Test
    void calculationReadChangedAndWrittenBack() throws Exception {
        // SectionID, ObjectID and EventID are set but SequenceID and the calc type are not; there
        // is one expression whose header holds an operation.
        String xml = "<RDACalc xmlns='" + NS + "' SectionID='5' ObjectID='6' EventID='12'>"
                + "<DSOBJExpression idEVDT='Long'><DSOBJExpressionHeader text='A + B' name='total'>"
                + "<DSOBJOperationHeader szOperationType='+' idReturnDataType='Long'/>"
                + "</DSOBJExpressionHeader></DSOBJExpression></RDACalc>";
        RDACalc calc = RDACalc.unmarshal(new StringReader(xml));
        assertEquals(5L, calc.getSectionID());
        assertEquals(12, calc.getEventID());
        // An absent numeric attribute shows as hasSequenceID false, not as a value, while the
        // absent calc type, an object, reads as null.
        assertFalse(calc.hasSequenceID());
        assertNull(calc.getCalcType());
        assertEquals(EVDT.LONG, calc.getDSOBJExpression().getIdEVDT());
        assertEquals("+", calc.getDSOBJExpression().getDSOBJExpressionHeader().getDSOBJOperationHeader().getSzOperationType());

        // 4294967295 is 2^32 - 1, the largest unsigned 32-bit value; SectionID is held as a long
        // and must come back unchanged.
        calc.setSectionID(4294967295L);
        calc.setSequenceID(3);
        calc.getDSOBJExpression().getDSOBJExpressionHeader().setText("A - B");
        // deleteEventID clears the value, so the marshalled XML leaves EventID out and hasEventID
        // is false after the reparse.
        calc.deleteEventID();

        // Reading back through MarshallingUtility.unmarshalObject with the target class covers the
        // second way of reading; its result needs a cast to RDACalc.
        RDACalc back = (RDACalc) MarshallingUtility.unmarshalObject(new StringReader(marshal(calc)), RDACalc.class);
        assertEquals(4294967295L, back.getSectionID());
        assertEquals(3L, back.getSequenceID());
        assertFalse(back.hasEventID());
        assertEquals("A - B", back.getDSOBJExpression().getDSOBJExpressionHeader().getText());
        assertEquals("total", back.getDSOBJExpression().getDSOBJExpressionHeader().getName());
    }

    @Test
    void criteriaNodeCarriesDataStructObjectsAndDefaults() throws Exception {
        // No logicOp attribute is given, yet getLogicOp returns AND. The variable carries no
        // dataType attribute, yet getDataType reports STRING.
        String xml = "<CRE_NODE xmlns='" + NS + "' eCompType='GR' idEVDT='String'>"
                + "<zSubject><DSOBJVariable idVariable='3' szDict='AN8'/></zSubject>"
                + "<zPredicate><DSOBJConstant idConstant='12' idVariable='101'/></zPredicate></CRE_NODE>";
        CRE_NODE node = CRE_NODE.unmarshal(new StringReader(xml));
        assertEquals(CRE_NODELogicOpType.AND, node.getLogicOp());
        assertEquals("AN8", node.getZSubject().getDSOBJ().getDSOBJVariable().getSzDict());
        assertEquals(EVDT.STRING, node.getZSubject().getDSOBJ().getDSOBJVariable().getDataType());
        assertEquals(12L, node.getZPredicate().getDSOBJ().getDSOBJConstant().getIdConstant());

        node.setLogicOp(CRE_NODELogicOpType.OR);
        // A literal DSOBJ is built from the bottom up, item then literal then DSOBJ, and replaces
        // the predicate's whole DSOBJ, so the constant from the source XML must be gone after the
        // round trip.
        DSOBJ literal = new DSOBJ();
        DSOBJLiteral lit = new DSOBJLiteral();
        DSOBJLiteralItem item = new DSOBJLiteralItem();
        item.setIdEVDT(EVDT.STRING);
        item.setLiteralString("ABC");
        lit.setDSOBJLiteralItem(item);
        literal.setDSOBJLiteral(lit);
        node.getZPredicate().setDSOBJ(literal);

        CRE_NODE back = CRE_NODE.unmarshal(new StringReader(marshal(node)));
        assertEquals(CRE_NODELogicOpType.OR, back.getLogicOp());
        assertEquals("ABC", back.getZPredicate().getDSOBJ().getDSOBJLiteral().getDSOBJLiteralItem().getLiteralString());
        assertNull(back.getZPredicate().getDSOBJ().getDSOBJConstant());
        // The subject was not touched and keeps idVariable 3.
        assertEquals(3L, back.getZSubject().getDSOBJ().getDSOBJVariable().getIdVariable());
    }

    @Test
    void criteriaRecordKeepsItsTypeAndBaseAttribute() throws Exception {
        // The criteria record's own attributes (disabled, type, description), plus a header with
        // one node comparing a business view column, through its dbref, with a special value.
        String xml = "<GBRCRIT xmlns='" + NS + "' disabled='true' lpszCritDesc='If A' type='WHILE'>"
                + "<CRE_HEADER szView='V0101'><CRE_NODE eCompType='EQ'><zSubject><DSOBJBSTableColumn szView='V0101'>"
                + "<dbref szDict='AN8' szTable='F0101'/></DSOBJBSTableColumn></zSubject>"
                + "<zPredicate><DSOBJSpecialValue nType='3'/></zPredicate></CRE_NODE></CRE_HEADER></GBRCRIT>";
        GBRCRIT crit = GBRCRIT.unmarshal(new StringReader(xml));
        assertEquals(GBRCRITTypeType.WHILE, crit.getType());
        assertTrue(crit.isDisabled());
        // getCRE_NODE(0) indexes the header's node list; the XML has exactly one node, as the
        // count check at the end confirms.
        assertEquals("AN8", crit.getCRE_HEADER().getCRE_NODE(0).getZSubject().getDSOBJ().getDSOBJBSTableColumn().getDbref().getSzDict());

        // A top-level enum and an attribute deep inside the nested dbref are both changed, so that
        // edits at either depth must be marshalled.
        crit.setType(GBRCRITTypeType.ELSE_IF);
        crit.getCRE_HEADER().getCRE_NODE(0).getZSubject().getDSOBJ().getDSOBJBSTableColumn().getDbref().setSzTable("F4211");
        GBRCRIT back = GBRCRIT.unmarshal(new StringReader(marshal(crit)));
        assertEquals(GBRCRITTypeType.ELSE_IF, back.getType());
        assertEquals("If A", back.getLpszCritDesc());
        assertTrue(back.isDisabled());
        assertEquals("V0101", back.getCRE_HEADER().getSzView());
        assertEquals("F4211", back.getCRE_HEADER().getCRE_NODE(0).getZSubject().getDSOBJ().getDSOBJBSTableColumn().getDbref().getSzTable());
        assertEquals(1, back.getCRE_HEADER().getCRE_NODECount());
    }

    @Test
    void invalidDocumentsGiveTheValidationError() throws Exception {
        // Month 13 is out of range for ERPDate, which lives in the sub-namespace NS + "/erptypes".
        // The direct unmarshal throws MarshalException whose cause is the ValidationException and
        // whose message names the month.
        MarshalException bad = assertThrows(MarshalException.class, () -> ERPDate.unmarshal(new StringReader(
                "<ERPDate xmlns='" + NS + "/erptypes' Year='2020' Month='13' Day='1'/>")));
        assertTrue(bad.getCause() instanceof ValidationException, String.valueOf(bad.getCause()));
        assertTrue(bad.getMessage().contains("month"), bad.getMessage());

        // An RDACalc without its DSOBJExpression child; read through MarshallingUtility, the
        // failure surfaces as SerializationException whose cause names the missing element.
        SerializationException missing = assertThrows(SerializationException.class, () -> MarshallingUtility.unmarshalObject(
                new StringReader("<RDACalc xmlns='" + NS + "' SectionID='5' ObjectID='6'/>"), RDACalc.class));
        assertTrue(String.valueOf(missing.getCause()).contains("DSOBJExpression"), String.valueOf(missing.getCause()));

        // Valid with one DSComment; once all comments are removed isValid returns false and
        // validate throws ValidationException, so at least one DSComment is required.
        DSComments comments = DSComments.unmarshal(new StringReader("<DSComments xmlns='" + NS + "'>"
                + "<DSComment PageNumber='1' DisplaySequence='2' CommentTextID='77'/></DSComments>"));
        assertTrue(comments.isValid());
        comments.removeAllDSComment();
        assertFalse(comments.isValid());
        assertThrows(ValidationException.class, comments::validate);
    }
}
