/*
 * Static helpers that create XML parsers, transformers and XPath evaluators, and that read or
 * write DOM documents. Each DocumentBuilderFactory, SAXParserFactory and XMLReader made here is
 * first hardened: entity expansion, XInclude and external entity and DTD loading are switched off,
 * and secure processing is switched on. Any feature the parser rejects is collected, and the
 * messages are logged at most once per kind of parser through the static flags. The parsing
 * overloads add validation and namespace options on top of the hardened factory. The write
 * overloads serialize through a Transformer while a system property is temporarily overridden. The
 * XPath helpers run "//"-prefixed queries.
 */
package com.brivoza.base.util;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.mgmt.agent.E1AgentUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import javax.xml.xpath.XPathFactoryConfigurationException;

import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * A utility class for classes using xml.
 */
public class XmlDocument {
	
	/**
	 * Feature identifiers passed to setFeature. ACCESS_DISALLOW_DOCTYPE_DECL is set to false
	 * below, so DOCTYPE declarations remain accepted while external DTD and entity loading stay
	 * off.
	 */
	public static final String ACCESS_EXTERNAL_DTD  = "http://apache.org/xml/features/nonvalidating/load-external-dtd" ;
    public static final String ACCESS_EXTERNAL_PARAM_ENTITY = "http://xml.org/sax/features/external-parameter-entities" ;
    public static final String ACCESS_EXTERNAl_GEN_ENTITY = "http://xml.org/sax/features/external-general-entities" ;
    public static final String ACCESS_DISALLOW_DOCTYPE_DECL = "http://apache.org/xml/features/disallow-doctype-decl" ;
    public static final String PROP_ACCESS_EXTERNAL_DTD = "http://javax.xml.XMLConstants/property/accessExternalDTD" ;
    public static final String PROP_ACCESS_EXTERNAL_STYLESHEET = "http://javax.xml.XMLConstants/property/accessExternalStylesheet" ;
	public static final String PROP_FEATURE_SECURE_PROCESSING = "http://javax.xml.XMLConstants/feature/secure-processing";

	/**
	 * Two key/value pairs of system-property settings. Each write method puts one pair in place
	 * only for the duration of a single transform.
	 */
	private static final String TRANSFORMER_CLASS = "javax.xml.transform.TransformerFactory";
	private static final String TRANSFORMER_PACKAGE = "oracle.xml.jaxp.JXSAXTransformerFactory";
	private static final String REPORT_CLASS = "oracle.xml.reportdocevents";
	private static final String BUILDER_PACKAGE = "org.apache.fop.fo.FOTreeBuilder";
	
	/**
	 * Implementation class name passed to XPathFactory.newInstance, together with the document's
	 * class loader, by getNodeByXPath and getStringValueByXPath.
	 */
	private static final String JXPATH_FACTORY = "oracle.xml.xpath.JXPathFactory";
	private static E1Logger sE1Logger = JdeLog.getE1Logger(XmlDocument.class.getName());
	/**
	 * Each flag is set after its factory method first logs unsupported features and is never
	 * reset. Later calls that hit failures, even different ones, log nothing.
	 */
	private static boolean documentBuilderSecErrorLogged = false;
	private static boolean saxParserSecErrorLogged = false;
	private static boolean xmlReaderSecErrorLogged = false;
	
    /**
     * Returns a new empty Document from a non-validating hardened builder. A failure to create the
     * builder is printed to standard error rather than thrown.
     */
    public static Document createXmlDocument()  {
    
        Document doc = null;
        DocumentBuilderFactory factory =  createSecureDocumentBuilderFactory();

        factory.setValidating(false);

        DocumentBuilder builder = null;
        try {
            builder = factory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            System.err.println(e);
        } catch (Exception ex) {
        	System.err.println(ex);
        }
        builder.setErrorHandler(new DefaultHandler());
        doc = builder.newDocument();
        return doc;
    }

    /**
     * The stream is wrapped without a system id, so relative references inside the document have
     * no base to resolve against.
     */
    public static Document createXmlDocument(java.io.InputStream in,
                                             boolean validating)
            throws org.xml.sax.SAXException, java.io.IOException {
        return createXmlDocument(new InputSource(in), validating);
    }

    public static Document createXmlDocument(java.io.InputStream in, boolean validating, boolean namespaceAware)
    throws org.xml.sax.SAXException, java.io.IOException {
	return createXmlDocument(new InputSource(in), validating, namespaceAware);
	}
    
    /**
     * Namespace awareness stays at the factory default of false. Use the three-argument overload
     * to turn it on.
     */
    public static Document createXmlDocument(org.xml.sax.InputSource input,
                                             boolean validating)
            throws org.xml.sax.SAXException, java.io.IOException {
        boolean isValidating = validating;
        Document doc = null;

        DocumentBuilderFactory factory =  createSecureDocumentBuilderFactory();
        factory.setValidating(isValidating);

        DocumentBuilder builder = null;
        try {
            builder = factory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            System.err.println(e);
        }
        // DefaultHandler ignores warnings and recoverable errors and rethrows only fatal ones. So
        // with validating=true an invalid but well-formed document still parses, and only
        // well-formedness errors reach the caller as SAXException.
        builder.setErrorHandler(new DefaultHandler());
        doc = builder.parse(input);
        return doc;
    }
    
    /**
     * Same as the two-flag overload but also sets namespace awareness, which the element and
     * attribute local names and namespace URIs depend on.
     */
    public static Document createXmlDocument(org.xml.sax.InputSource input,
            boolean validating, boolean isNamespaceAware)
    throws org.xml.sax.SAXException, java.io.IOException {
		boolean isValidating = validating;
		Document doc = null;
		
		DocumentBuilderFactory factory =  createSecureDocumentBuilderFactory();
		factory.setValidating(isValidating);
		factory.setNamespaceAware(isNamespaceAware);
		
		DocumentBuilder builder = null;
		try {
		builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
		System.err.println(e);
		}
		builder.setErrorHandler(new DefaultHandler());
		doc = builder.parse(input);
		return doc;
	}
    
    /**
     * Parses the document at a URI string with a hardened builder that has no error handler set.
     * Unlike createXmlDocument, a builder configuration failure is thrown as
     * ParserConfigurationException rather than printed.
     */
    public final static Document createDocument(final String sUri)
        throws ParserConfigurationException, SAXException, java.io.IOException
    {
        DocumentBuilder oDoc = XmlDocument.createDocumentBuilder() ;
        return oDoc.parse(sUri) ;
    }
    
    public final static Document createDocument(final String sUri, boolean isNamespaceAware)
    throws ParserConfigurationException, SAXException, java.io.IOException
	{
	DocumentBuilder oDoc = XmlDocument.createDocumentBuilder(isNamespaceAware) ;
	return oDoc.parse(sUri) ;
	}
	    
    /**
     * A new factory is built on every call, so callers can change validation or namespace settings
     * without affecting one another. Each feature is set in its own try so that one unsupported
     * feature does not stop the rest. Catching Throwable also covers implementations that lack a
     * method altogether.
     */
    public static final DocumentBuilderFactory createSecureDocumentBuilderFactory() {
			DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
			StringBuilder sb ;
			sb= new StringBuilder();
			try {
				factory.setExpandEntityReferences(false);
			} catch (Throwable e) {
				sb.append("Could not Set feature 'ExpandEntityReferences' to false for XML Parser. Verify support for the feature in Application Server/JDK Version. "+e.getMessage()+"\n");
			}
			try {
				factory.setXIncludeAware(false);
			} catch (Throwable e) {
				sb.append("Could not Set feature 'XIncludeAware' to false for XML Parser. Verify support for the feature in Application Server/JDK Version. "+e.getMessage()+"\n");
			}
			try {
				factory.setFeature(ACCESS_EXTERNAl_GEN_ENTITY, false);
			} catch (Throwable e) {
				sb.append("Could not Set feature "+ACCESS_EXTERNAl_GEN_ENTITY+" to false for XML Parser. Verify support for the feature in Application Server/JDK Version. "+e.getMessage()+"\n");
			}
			try {
				factory.setFeature(ACCESS_EXTERNAL_PARAM_ENTITY, false);
			} catch (Throwable e) {
				sb.append("Could not set feature "+ACCESS_EXTERNAL_PARAM_ENTITY+" to false for XML Parser. Verify support for the feature in Application Server/JDK Version. "+e.getMessage() +"\n");
			}
			try {
				factory.setFeature(ACCESS_EXTERNAL_DTD, false);
			} catch (Throwable e) {
				sb.append("Could not set feature "+ACCESS_EXTERNAL_DTD+" to false for XML Parser. Verify support for the feature in Application Server/JDK Version. "+e.getMessage());
			}
			try {
				factory.setFeature(ACCESS_DISALLOW_DOCTYPE_DECL, false);
			} catch (Throwable e) {
				sb.append("Could not set feature "+ACCESS_DISALLOW_DOCTYPE_DECL+" to false for XML parser. Verify support for the feature in Application Server/JDK Version. "+e.getMessage());
			}
			try {
				factory.setFeature(PROP_FEATURE_SECURE_PROCESSING, true);
			} catch (Throwable e) {
				sb.append("Could not set feature "+PROP_FEATURE_SECURE_PROCESSING+" to true for XML parser. Verify support for the feature in Application Server/JDK Version. "+e.getMessage());
			}

			// Only the first call whose settings fail logs them, and it logs all of its messages
			// in one warning.
			if(!documentBuilderSecErrorLogged && sb.length() > 0 ) {
				sE1Logger.warn(8, sb.toString(), null, null);	
				documentBuilderSecErrorLogged = true;
			}
			return factory;
	}
    
    public static final DocumentBuilder createDocumentBuilder()
    throws ParserConfigurationException {
    	DocumentBuilderFactory factory = createSecureDocumentBuilderFactory();
    	return factory.newDocumentBuilder();
	}
    
    public static final DocumentBuilder createDocumentBuilder(boolean isNamespaceAware)
    throws ParserConfigurationException {

    	DocumentBuilderFactory factory = createSecureDocumentBuilderFactory();
    	factory.setNamespaceAware(isNamespaceAware);
    	return factory.newDocumentBuilder();
    }    

	public static NodeList getNodesByTagName(String szTagname, Document doc) {
		NodeList nodes = null;
		String expression = "//*[local-name()='" + szTagname + "']";
		XPath xPath = XmlDocument.createXPathEvaluator();
		if (xPath != null) {
			try {
				nodes = (NodeList) xPath.evaluate(expression, doc, XPathConstants.NODESET) ;
			} catch (Throwable t) {
				sE1Logger.severe(8,
											"Exception while evaluating xpath expression " + expression,
											"", null, t);
			}
		}
		return nodes;
	}	

    /**
     * Applies the same hardening pattern as the DocumentBuilder factory, minus entity-reference
     * expansion, which SAXParserFactory does not offer. It returns a new factory each call and
     * logs failures once per run of the class.
     */
    public static final SAXParserFactory createSecureSAXParserFactory() {
    	SAXParserFactory spf = SAXParserFactory.newInstance();
    	StringBuilder sb;
		sb =new StringBuilder();
		try {
			spf.setXIncludeAware(false);
		} catch (Throwable e) {
			
			sb.append("Could not Set feature 'XIncludeAware' to false for XML Parser. Verify support for the feature in Application Server/JDK Version. "+e.getMessage()+"\n");
		}
		try {
			spf.setFeature(ACCESS_EXTERNAl_GEN_ENTITY, false);
		} catch (Throwable e) {
			sb.append("Could not set feature "+ACCESS_EXTERNAl_GEN_ENTITY+" to false for XML Parser. Verify support for the feature in Application Server/JDK Version. "+e.getMessage() +"\n");
		}
		try {
			spf.setFeature(ACCESS_EXTERNAL_PARAM_ENTITY, false);
		} catch (Throwable e) {
			sb.append("Could not set feature "+ACCESS_EXTERNAL_PARAM_ENTITY+" to false for XML Parser. Verify support for the feature in Application Server/JDK Version. "+e.getMessage() +"\n");
		}
		try {
			spf.setFeature(ACCESS_EXTERNAL_DTD, false);
		} catch (Throwable e) { 
			sb.append("Could not set security feature "+ACCESS_EXTERNAL_DTD+" to false for XML Parser. Verify support for the feature in Application Server/JDK Version. "+e.getMessage());
		}
		try {
			spf.setFeature(ACCESS_DISALLOW_DOCTYPE_DECL, false);
		} catch (Throwable e) {
			sb.append("Could not set feature "+ACCESS_DISALLOW_DOCTYPE_DECL+" to false for XML parser. Verify support for the feature in Application Server/JDK Version. "+e.getMessage());
		}
		try {
			spf.setFeature(PROP_FEATURE_SECURE_PROCESSING, true);
		} catch (Throwable e) {
			sb.append("Could not set feature "+PROP_FEATURE_SECURE_PROCESSING+" to true for XML parser. Verify support for the feature in Application Server/JDK Version. "+e.getMessage());
		}

		if(!saxParserSecErrorLogged && sb.length() > 0 ) {
			sE1Logger.warn(8, sb.toString(), null, null);	
			saxParserSecErrorLogged = true;
		}
		return spf;
	}
    
    /**
     * Every parser comes from a freshly hardened factory, so no settings are shared between the
     * parsers returned.
     */
    public static final SAXParser createSaxParser()
    throws ParserConfigurationException, SAXException {

    	SAXParserFactory spf = createSecureSAXParserFactory();
		return spf.newSAXParser();
	}
    /**
     * Both createTransformer overloads get their factory from
     * E1AgentUtils.createSecureTransformerFactory.
     */
    public static final TransformerFactory createSecureTransformerFactory() {
    	return E1AgentUtils.createSecureTransformerFactory();
	}
    /**
     * A transformer made without a stylesheet is an identity transform: it copies the source to
     * the result, changing only the output properties.
     */
    public static final Transformer createTransformer()
    throws TransformerConfigurationException {
		
    	TransformerFactory tFactory = createSecureTransformerFactory();
		
    	Transformer transformer = tFactory.newTransformer();
		return transformer;
	}

    /**
     * Compiles the given stylesheet. A stylesheet that cannot be compiled raises
     * TransformerConfigurationException.
     */
    public static final Transformer createTransformer(Source source)
    throws TransformerConfigurationException {
		TransformerFactory tFactory = createSecureTransformerFactory();
		
		Transformer transformer = tFactory.newTransformer(source);
		return transformer;
	}
	
    /**
     * XMLReaderFactory chooses the reader class from the org.xml.sax.driver property or the
     * platform default. Unlike the factory methods, no XInclude or DOCTYPE feature is set here.
     */
    public static final XMLReader createXMLReader()
    throws SAXException {

    	XMLReader xmlReader = XMLReaderFactory.createXMLReader();
		StringBuilder errMsg ;
		errMsg= new StringBuilder();
		try {
				xmlReader.setFeature(ACCESS_EXTERNAl_GEN_ENTITY, false);    
		} catch (Throwable e) {
			    errMsg.append("Could not set feature "+ACCESS_EXTERNAl_GEN_ENTITY+" to false for XML parser. Verify support for the feature in Application Server/JDK Version. "+e.getMessage()+"\n");
		}
		try {
			xmlReader.setFeature(ACCESS_EXTERNAL_PARAM_ENTITY, false);		
		} catch (Throwable e) {
			    errMsg.append("Could not set feature "+ACCESS_EXTERNAL_PARAM_ENTITY+" to false for XML parser. Verify support for the feature in Application Server/JDK Version. "+e.getMessage()+"\n");
		}
		
		try {
			xmlReader.setFeature(ACCESS_EXTERNAL_DTD, false);
		} catch (Throwable e) {
			    errMsg.append("Could not set feature "+ACCESS_EXTERNAL_DTD+" to false for XML parser. Verify support for the feature in Application Server/JDK Version. "+e.getMessage());
		}
		try {
			xmlReader.setFeature(PROP_FEATURE_SECURE_PROCESSING, true);
		} catch (Throwable e) {
			    errMsg.append("Could not set feature "+PROP_FEATURE_SECURE_PROCESSING+" to true for XML parser. Verify support for the feature in Application Server/JDK Version. "+e.getMessage());
		}		
		// Like the other flags, this keeps the warning to a single log entry per run of the class.
		if(!xmlReaderSecErrorLogged && errMsg.length() > 0) {
			sE1Logger.warn(8, errMsg.toString(), null, null);
			xmlReaderSecErrorLogged = true;
		}
        return xmlReader;
	}
    
	/**
	 * Returns null instead of throwing when the default XPathFactory cannot be created.
	 * getNodesByTagName checks for that null.
	 */
	public static XPath createXPathEvaluator() {
    	XPath xpathEvaluator = null;
    	try {
    		XPathFactory xf = XPathFactory.newInstance() ;
    		xpathEvaluator = xf.newXPath();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return xpathEvaluator;
	}

    /**
     * Saves the current REPORT_CLASS property, sets it to BUILDER_PACKAGE, and restores it in
     * finally, so the override is removed even when the transform throws. A null oXslSrc gives an
     * identity copy. The output is indented and keeps the XML declaration.
     */
    public static void write(Source oSource, Result oResult, Source oXslSrc) throws TransformerException {

        String sTransformerFactory = System.getProperty(REPORT_CLASS);
        System.setProperty(REPORT_CLASS, BUILDER_PACKAGE);
        try {
        Transformer transformer = null;
        if (oXslSrc == null) {
            transformer = XmlDocument.createTransformer();
        } else {
            transformer = XmlDocument.createTransformer(oXslSrc);
        }
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
        transformer.transform(oSource,oResult);
        } finally {
        // A saved value that was empty is treated like an absent one: the property is removed
        // rather than set back to "".
        if (sTransformerFactory != null && !"".equals(sTransformerFactory)) {
            System.setProperty(REPORT_CLASS, sTransformerFactory);
        }
        else {
            Properties props = System.getProperties();
            props.remove(REPORT_CLASS);
        }
        }
    }

    public static void write(Source oSource, Result oResult) throws TransformerException {
        write(oSource, oResult, null);
    }

    /**
     * Uses the same save, override and restore pattern, applied to TRANSFORMER_CLASS. Only the
     * root element is deep-imported into a new XMLDocument and transformed, so comments or
     * processing instructions outside the root element are not written.
     */
    public static void write(Document oDoc, StreamResult oDest) throws TransformerException {
        String sTransformerFactory = System.getProperty(TRANSFORMER_CLASS);
        System.setProperty(TRANSFORMER_CLASS, TRANSFORMER_PACKAGE);
        try {
        XMLDocument newDoc = new XMLDocument();
        Node oEl = newDoc.importNode(oDoc
                .getDocumentElement(), true);
        Transformer transformer = XmlDocument.createTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
        transformer.transform(new DOMSource(oEl), oDest);
        } finally {
        if (sTransformerFactory != null && !"".equals(sTransformerFactory)) {
            System.setProperty(TRANSFORMER_CLASS, sTransformerFactory);
        }
        else {
            Properties props = System.getProperties();
            props.remove(TRANSFORMER_CLASS);
        }
        }
    }

	/**
	 * The stream is only wrapped. The caller keeps ownership and must flush and close it.
	 */
	public static void write(Document oDoc, OutputStream outStream)
			throws TransformerException {
		write(oDoc, new StreamResult(outStream));
	}

	/**
	 * The writer is only wrapped. The caller keeps ownership and must flush and close it.
	 */
	public static void write(Document doc, Writer out)
			throws TransformerException {
		write(doc, new StreamResult(out));
	}

	/**
	 * Prefixes the argument with "//", so it acts as a relative path searched at any depth. For
	 * example, "a/b" returns the first b child of any a element, in document order. The
	 * XPathFactory is created by class name through the document's own class loader. The result is
	 * null when nothing matches or when an XPath error was logged.
	 */
	public static Node getNodeByXPath(Document oDoc, String sTagname) {
    	Node resultNode = null;
    	String expression = "//" + sTagname;
    	org.w3c.dom.Element root = oDoc.getDocumentElement();
    	try {
    		ClassLoader classLoader = oDoc.getClass().getClassLoader();
    		XPathFactory xf = XPathFactory.newInstance(XPathConstants.DOM_OBJECT_MODEL, JXPATH_FACTORY, classLoader);
    		XPath xPath = xf.newXPath();
    		XPathExpression xPathExpression =  xPath.compile(expression);
    		Object resultObj = xPathExpression.evaluate(oDoc, XPathConstants.NODE);
    		resultNode =(Node) resultObj;
    	} catch (XPathFactoryConfigurationException xe) {
    		sE1Logger.severe(8,
    										"Exception while evaluating xpath expression " 
    								+ sTagname, "", null, xe);
    	} catch (XPathExpressionException ex) {
    		sE1Logger.severe(8,
    										"Exception while evaluating xpath expression " 
    										+ sTagname,"", null, ex);
    	}
    return resultNode;
    }

	/**
	 * Evaluates to the string value of the first match, meaning the text of that node and its
	 * descendants. An empty match gives "", and any result that Statics.isNullOrBlank accepts is
	 * also replaced by "". The method returns null only after logging an XPath factory or
	 * expression error.
	 */
	public static String getStringValueByXPath(Document oDoc, String szTagname) {
    	String szValue = null;
    	String expression = "//" + szTagname;
    	org.w3c.dom.Element root = oDoc.getDocumentElement();
    	try {
			ClassLoader classLoader = oDoc.getClass().getClassLoader();
    		XPathFactory xf = XPathFactory.newInstance(XPathConstants.DOM_OBJECT_MODEL, JXPATH_FACTORY, classLoader);
    		XPath xPath = xf.newXPath();
    		XPathExpression xPathExpression =  xPath.compile(expression);
     		Object resultObj = xPathExpression.evaluate(oDoc, XPathConstants.STRING);

            if(Statics.isNullOrBlank(resultObj)){
                resultObj = "";
            }
     		szValue = resultObj.toString();

    	} catch (XPathFactoryConfigurationException xe) {
    		sE1Logger.severe(8,
    										"Exception while evaluating xpath expression " 
    								+ szTagname, "", null, xe);
    	} catch (XPathExpressionException ex) {
    		sE1Logger.severe(8,
    										"Exception while evaluating xpath expression " 
    										+ szTagname,"", null, ex);
    	}
    return szValue;
    }
}
