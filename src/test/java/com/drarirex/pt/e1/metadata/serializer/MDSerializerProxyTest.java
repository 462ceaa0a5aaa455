/*
 * Turns a template spec from XML into C structure bytes and back through NativeSpecClient,
 * checking that its attributes survive. MDSerializerProxy is then called directly to check its
 * error codes.
 */
package com.drarirex.pt.e1.metadata.serializer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;
import standin.metadata.NativeSpecClient;

/** The native side's conversions of a spec between its XML and its C structure. */
class MDSerializerProxyTest {

    private static final String NS = "http://drarirex.com/e1/metadata/v1.0";

    @Test
    void specXmlBecomesCStructAndBack() {
        byte[] cStruct = NativeSpecClient.getCStructFromXML(JdeSpecType.DSTMPL, "<DSTemplate xmlns='" + NS
                + "' DsTemplateName='D0100080' TemplateType='BSFN' ShortTemplateName='ABDESC'"
                + " FullTemplateName='Get Address Book Description' SystemCode='01' NextItemID='3'/>");
        String xml = NativeSpecClient.getXMLFromCStruct(JdeSpecType.DSTMPL, cStruct);
        assertTrue(xml.contains("DsTemplateName=\"D0100080\""), xml);
        assertTrue(xml.contains("FullTemplateName=\"Get Address Book Description\""), xml);

        // The proxy call takes only the spec type, so the invalid XML, a DSTemplate without
        // attributes, is first put into the ByteBufferDispenser buffer; converting it gives
        // ERROR_EXCEPTION. Spec type 999 is unknown and gives ERROR_INVALID_SPECTYPE.
        byte[] invalid = ("<DSTemplate xmlns='" + NS + "'/>").getBytes(StandardCharsets.UTF_8);
        ByteBufferDispenser.getInstance().getByteBuffer(invalid.length).put(invalid);
        assertEquals(MDSerializerProxy.ERROR_EXCEPTION, MDSerializerProxy.getCStructFromXML(JdeSpecType.DSTMPL.toShort()));
        assertEquals(MDSerializerProxy.ERROR_INVALID_SPECTYPE, MDSerializerProxy.getXMLFromCStruct(999));
    }
}
