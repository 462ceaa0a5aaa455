/*
 * Reads spec XML through the wrapper classes for a data structure template, a business function
 * and a data structure object struct, changes values through the wrapper interfaces, and reads the
 * marshalled XML again to check that the changes survive. Each round trip builds XML text, wraps
 * it, asserts the parsed values, edits, marshals to a string and wraps that string anew. The
 * struct test reads no XML. It rewraps the generated object behind one wrapper to show that the
 * wrapper and the generated object share state.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarirex.pt.e1.base.metadata.bsfn.IBSFN;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOStruct.StructType;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateDetail;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateDetail.FieldName;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.bsfn.BSFNCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.dstemplate.DSTemplateCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.dstemplate.DSTemplateDetailCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOStructCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.gbrspec.ERParamCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Iterator;
import org.junit.jupiter.api.Test;

/** Spec XML of the first-commit generated classes read through their wrappers, written back and read again. */
class SpecDescriptorRoundTripTest {

    /**
     * Default namespace put on each test document's root element; the nested elements inherit it,
     * so only the root declares it.
     */
    private static final String NS = "http://drarirex.com/e1/metadata/v1.0";

    /**
     * Collects the wrapper's XML in a string so that a test can pass it straight to a new wrapper
     * through a StringReader.
     */
    private static String marshal(IMarshaler spec) throws Exception {
        StringWriter w = new StringWriter();
        spec.marshal(w);
        return w.toString();
    }

    @Test
    void templateDetailsReadChangedAndWrittenBack() throws Exception {
        // Two details; the second has no Required or LengthInVersData attributes. NextItemID is 3,
        // matching the ItemID that the test gives to the detail it adds below.
        String xml = "<DSTemplate xmlns='" + NS + "' DsTemplateName='D0100080' TemplateType='BSFN' NextItemID='3'>"
                + "<DSTemplateDetails>"
                + "<DSTemplateDetail ItemID='1' DisplaySequence='1' DDAlias='AN8' Required='true' IOType='IN'"
                + " FieldName='mnAddressNumber' LengthInVersData='8'/>"
                + "<DSTemplateDetail ItemID='2' DisplaySequence='2' DDAlias='ALPH' IOType='OUT' FieldName='szNameAlpha'/>"
                + "</DSTemplateDetails></DSTemplate>";
        DSTemplateCbImpl template = new DSTemplateCbImpl(new StringReader(xml));
        assertEquals(2, template.getDSTemplateDetails().size());
        // The details come back in document order, so the first is the AN8 detail and the second
        // the szNameAlpha one.
        Iterator details = template.getDSTemplateDetails().iterator();
        IDSTemplateDetail first = (IDSTemplateDetail) details.next();
        assertEquals("AN8", first.getDDAlias().toString());
        assertTrue(first.getRequired());
        assertEquals("IN", first.getIOType().toString());
        // LengthInVersData='8' is read as an unsigned value and compared through toLong.
        assertEquals(8L, first.getLengthInVersData().toLong());
        assertEquals("szNameAlpha", ((IDSTemplateDetail) details.next()).getFieldName().toString());

        // Two kinds of edit must both reach the marshalled XML: a change on a detail parsed from
        // XML, and a new detail added to the live collection. The reparse below checks both.
        first.setRequired(false);
        DSTemplateDetailCbImpl added = new DSTemplateDetailCbImpl();
        added.setItemID(new UnsignedInt(3));
        added.setDDAlias(new NID("EV01"));
        added.setFieldName(new FieldName("cFlag"));
        // Adding to the collection returned by getDSTemplateDetails puts the detail into the
        // template itself, as the count of 3 after the round trip shows.
        template.getDSTemplateDetails().add(added);

        DSTemplateCbImpl back = new DSTemplateCbImpl(new StringReader(marshal(template)));
        assertEquals(3, back.getDSTemplateDetails().size());
        details = back.getDSTemplateDetails().iterator();
        first = (IDSTemplateDetail) details.next();
        // Required, now false, survives, and attributes the test did not touch, such as FieldName,
        // are still there.
        assertFalse(first.getRequired());
        assertEquals("mnAddressNumber", first.getFieldName().toString());
        assertEquals("OUT", ((IDSTemplateDetail) details.next()).getIOType().toString());
        IDSTemplateDetail third = (IDSTemplateDetail) details.next();
        assertEquals(3L, third.getItemID().toLong());
        assertEquals("EV01", third.getDDAlias().toString());
    }

    @Test
    void businessFunctionReadAndWrittenBack() throws Exception {
        String xml = "<BSFN xmlns='" + NS + "' szFcnName='GetAddressBookDescription' szSourceFileName='B0100080'"
                + " cSibflocn='1' szFcnBriefDesc='Get Address Book Description' systemCode='01'"
                + " szDsTmplName='D0100080' wOrdinal='4'/>";
        BSFNCbImpl bsfn = new BSFNCbImpl(new StringReader(xml));
        assertEquals("GetAddressBookDescription", bsfn.getFunctionName().toString());
        assertEquals("D0100080", bsfn.getDsTemplateName().toString());

        // getEnumFromNum(3) picks the location whose number is 3, replacing the cSibflocn='1' read
        // from the XML; toShort on the reparsed value gives 3 back.
        bsfn.setBSFNLocation(IBSFN.Types.getEnumFromNum((short) 3));
        BSFNCbImpl back = new BSFNCbImpl(new StringReader(marshal(bsfn)));
        // The wrapper names differ from the attribute names: szSourceFileName is read by
        // getLibraryName, as szFcnName is read by getFunctionName above.
        assertEquals("B0100080", back.getLibraryName().toString());
        assertEquals("01", back.getSystemCode().toString());
        assertEquals(4, back.getWOrdinal().toInt());
        assertEquals(3, back.getBSFNLocation().toShort());
    }

    /** A struct set to the default type (stored as no type) is wrapped again and given a type of other members. */
    @Test
    void structOfTheDefaultTypeWrappedAgainAndRetyped() throws Exception {
        // The type is switched to TXTSUBST before the generated DSOBJ is taken out, so the rewrap
        // below can only learn the type from the generated object.
        DSOStructCbImpl struct = new DSOStructCbImpl(StructType.DSMAPPING);
        struct.setStructType(StructType.TXTSUBST);
        DSOBJ dsobj = (DSOBJ) struct.getCastorObject();

        DSOStructCbImpl again = new DSOStructCbImpl(dsobj);
        assertEquals(StructType.TXTSUBST, again.getStructType());
        // After retyping, an ERParam added through the wrapper's object list lands in the
        // generated object's ERPARAM collection, which then counts exactly one.
        again.setStructType(StructType.GTCHARACTERIZATION);
        again.getObjects().add(new ERParamCbImpl());
        assertEquals(1, dsobj.getDSOBJStruct().getStructObjectCollection().getERPARAMCount());
    }
}
