/*
 * Wraps JAXP to make empty DOM documents, parse XML from a URL, stream or string, and serialize a
 * node back to text. Every parse goes through a namespace-aware builder. Each call makes its own
 * factory, builder or transformer, so nothing is shared between calls.
 */
package oracle.wsm.xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/** DOM helpers: empty documents, parsing from a URL, stream or string, and writing a node as text. */
public class XMLUtils {

  private static DocumentBuilder newBuilder(boolean namespaceAware) throws ParserConfigurationException {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(namespaceAware);
    return dbf.newDocumentBuilder();
  }

  public static Document getEmptyDocument(boolean namespaceAware) throws ParserConfigurationException {
    return newBuilder(namespaceAware).newDocument();
  }

  public static Document parseXMLDocument(URL url) throws ParserConfigurationException, SAXException, IOException {
    InputStream in = url.openStream();
    try {
      return parseXMLDocument(in);
    } finally {
      in.close();
    }
  }

  /** Parses namespace-aware; the stream is not closed. */
  public static Document parseXMLDocument(InputStream in) throws ParserConfigurationException, SAXException, IOException {
    return newBuilder(true).parse(in);
  }

  public static Document parseXMLString(String xml) throws ParserConfigurationException, SAXException, IOException {
    // The string is turned into UTF-8 bytes and parsed through the stream overload, so this parse
    // is namespace-aware as well.
    return parseXMLDocument(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
  }

  /** The node as XML text without an XML declaration. */
  public static String toXMLString(Node node) throws TransformerException {
    // The transformer has no stylesheet, so it copies the node unchanged into the writer.
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
    StringWriter sw = new StringWriter();
    t.transform(new DOMSource(node), new StreamResult(sw));
    return sw.toString();
  }
}
