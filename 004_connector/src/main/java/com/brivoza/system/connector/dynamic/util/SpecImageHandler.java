/*
 * Holds the element and attribute names of the spec image format and one current DOM document,
 * either created empty or parsed from a stub, and answers lookups against it. A single
 * DocumentBuilder is built on first use and reused. Every newSpecImage or parseSpecImage call
 * replaces the current document, so lookups such as getContextRoot or lookupBSFNMethodElement see
 * only the latest one and need one of those calls first. closeSpecImage closes only a Reader or
 * InputStream handed to the matching parse overloads.
 */
package com.brivoza.system.connector.dynamic.util;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class SpecImageHandler {

    public static final String DICTIONARY = "Dictionary";
    public static final String DESCRIPTION = "description";
    public static final String CONTENTS = "Contents";
    public static final String CONTENT_TYPE = "type";
    public static final String LAST_MODIFY = "lastModified";
    public static final String SPEC_IMAGE = "SpecImage";
    public static final String VERSION = "version";
    public static final String BINDING_KEY = "bindingKey";
    public static final String PARAMETERS = "Parameters";
    public static final String FORMAT_STRING = "formatString";
    public static final String DS_TEMPLATE = "DSTemplate";
    public static final String ITEM_ID = "itemID";
    public static final String LENGTH = "length";
    public static final String DATA_TYPE = "dataType";
    public static final String IO_TYPE = "IOType";
    public static final String REQUIRED_TYPE = "requiredType";
    public static final String BSFN_NAME = "BSFN";

    /**
     * Holds the document last created or parsed; every lookup method reads it.
     */
    private Document doc;
    private DocumentBuilder docBuilder;
    /**
     * Kept only so closeSpecImage can close them; the other parse overloads leave these fields
     * unchanged.
     */
    private Reader reader = null;
    private InputStream inputStream = null;

    public SpecImageHandler() {
    }

    //Document getter methods.

    public Document newSpecImage() throws SAXException, ParserConfigurationException {
        this.doc = getDocBuilder().newDocument();
        return this.doc;
    }

    public Document parseSpecImage(org.xml.sax.InputSource inputSource) throws SAXException,
            java.io.IOException, ParserConfigurationException {
        getDocBuilder();
        doc = getDocBuilder().parse(inputSource);
        return doc;
    }

    public Document parseSpecImage(String specImageFileName) throws SAXException,
            java.io.IOException, ParserConfigurationException {
        getDocBuilder();
        this.doc = getDocBuilder().parse(
                new org.xml.sax.InputSource(new java.io.FileReader(specImageFileName)));
        return this.doc;
    }

    public Document parseSpecImage(InputStream in) throws SAXException, java.io.IOException,
            ParserConfigurationException {
        this.inputStream = in;
        this.doc = getDocBuilder().parse(this.inputStream);
        return this.doc;
    }

    public Document parseSpecImage(Reader r) throws SAXException, java.io.IOException,
            ParserConfigurationException {
        this.reader = r;
        this.doc = getDocBuilder().parse(new InputSource(this.reader));
        return this.doc;
    }

    /**
     * Resolves a dotted path from the first Dictionary element and returns null when the document
     * has none.
     */
    public Element getContextElement(String contextName) {
        if (getContextRoot() == null) return null;
        else return getContextElement(getContextRoot(), contextName);
    }

    public Element lookupContextElement(Element parentElement, String contextName) {
        // Returns the first element with that tag at any depth below the parent, in document
        // order, or null.
        return (Element) parentElement.getElementsByTagName(contextName).item(0);
    }

    /**
     * For "A.B", A is the first descendant named A at any depth, and B is then resolved from A.
     * Only the final segment must be a direct child of its parent; otherwise null is returned.
     */
    public Element getContextElement(Element parentElement, String contextName) {
        String nextContextName = contextName;
        int lastIndex = contextName.indexOf(".");
        if (lastIndex != -1) nextContextName = contextName.substring(0, lastIndex);
        NodeList childList = parentElement.getElementsByTagName(nextContextName);
        Node resultElement = childList.item(0);
        if (lastIndex != -1) return getContextElement((Element) resultElement, contextName
                .substring(lastIndex + 1));
        else {
            //make sure this element is direct child of parent element
            childList = parentElement.getChildNodes();
            for (int i = 0; i < childList.getLength(); i++) {
                Node n = childList.item(i);
                if (resultElement == n) return (Element) resultElement;
            }
        }
        return null;
    }

    public Element getContextRoot() {
        // Returns the first match anywhere in the document, or null.
        NodeList list = this.doc.getElementsByTagName(DICTIONARY);
        return (Element) list.item(0);
    }

    public Element getContentRoot() {
        NodeList list = this.doc.getElementsByTagName(CONTENTS);
        return (Element) list.item(0);
    }

    public Element lookupBSFNMethodElement(String specName) {
        // Only the part after the last dot is used, so "x.y.Method" looks up "Method"; the current
        // document must contain a Contents element.
        int lastIndex = specName.lastIndexOf(".");
        if (lastIndex != -1) {
            specName = specName.substring(lastIndex + 1);
        }
        Element root = getContentRoot();
        NodeList childList = root.getElementsByTagName(specName);
        return (Element) childList.item(0);
    }

    public void closeSpecImage() throws IOException {
        if (this.reader != null) {
            this.reader.close();
        }
        if (this.inputStream != null) {
            this.inputStream.close();
        }
    }

    private DocumentBuilder getDocBuilder() throws ParserConfigurationException {
        // Built once, so every later parse reuses the same builder and its feature settings.
        if (this.docBuilder == null) {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // keep external entities out of parsed spec images
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            this.docBuilder = dbf.newDocumentBuilder();
        }
        return this.docBuilder;
    }

}
