/*
 * Turns a portlet.xml file into a PortletApplicationDeployment. parse builds a DOM from the file,
 * walks the root's direct children and hands each portlet element to parsePortlet, which fills a
 * PortletDeployment from that element's child elements. Elements are matched by local name, so a
 * prefixed name such as p:portlet still matches. The helpers read the xml:lang attribute, trimmed
 * text, and the text of the first child with a given name. XML errors surface as
 * DeploymentParseException, and the opened stream is closed in the finally block.
 */
package com.drarirex.portlet.deployment;

import com.brivoza.base.util.XmlDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads a portlet.xml deployment descriptor into a portlet application deployment.
 */
public class PortletDeploymentParser {
    private static final String PORTLET = "portlet";
    private static final String XML_LANG = "xml:lang";
    private static final String DEFAULT_LANG = "en";

    public PortletDeploymentParser() {
    }

    public PortletApplicationDeployment parse(File aPortletXmlFile) throws DeploymentParseException, IOException {
        // The stream is opened before the try, so the finally block only ever closes a stream that
        // exists.
        InputStream in = new FileInputStream(aPortletXmlFile);
        try {
            Document doc = XmlDocument.createXmlDocument(new InputSource(in), false);
            PortletApplicationDeployment application = new PortletApplicationDeployment();
            Element root = doc.getDocumentElement();
            if (root == null) {
                throw new DeploymentParseException("No portlet-app element in " + aPortletXmlFile);
            }
            NodeList children = root.getChildNodes();
            // Only direct children named portlet are read, in document order; nested and other
            // elements are skipped.
            for (int i = 0; i < children.getLength(); i++) {
                Node node = children.item(i);
                if (node instanceof Element && PORTLET.equals(localName(node))) {
                    application.addPortlet(parsePortlet((Element) node));
                }
            }
            return application;
        } catch (SAXException e) {
            // A malformed descriptor becomes a DeploymentParseException wrapping the SAX error,
            // while an IOException passes through unchanged.
            throw new DeploymentParseException(e);
        } finally {
            in.close();
        }
    }

    private PortletDeployment parsePortlet(Element portletElement) throws DeploymentParseException {
        PortletDeployment portlet = new PortletDeployment();
        NodeList children = portletElement.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            if (!(node instanceof Element)) {
                continue;
            }
            Element element = (Element) node;
            String name = localName(element);
            // Repeated elements overwrite: a second portlet-name replaces the first, and a second
            // description in the same language replaces the first.
            if ("portlet-name".equals(name)) {
                portlet.setName(text(element));
            } else if ("portlet-class".equals(name)) {
                portlet.setClassName(text(element));
            } else if ("description".equals(name)) {
                portlet.addDescription(language(element), text(element));
            } else if ("display-name".equals(name)) {
                portlet.addDisplayName(language(element), text(element));
            } else if ("init-param".equals(name)) {
                // A missing name or value child gives null for that half of the pair.
                portlet.addInitParam(childText(element, "name"), childText(element, "value"));
            } else if ("portlet-info".equals(name)) {
                // Each field whose child is missing is left null.
                portlet.mTitle = childText(element, "title");
                portlet.mShortTitle = childText(element, "short-title");
                portlet.mKeyWords = childText(element, "keywords");
            }
        }
        // Checked after the loop, so portlet-name may appear anywhere among the children; a
        // missing or empty name rejects the whole file.
        if (portlet.getName() == null || portlet.getName().length() == 0) {
            throw new DeploymentParseException("A portlet has no portlet-name");
        }
        return portlet;
    }

    private static String localName(Node node) {
        String name = node.getNodeName();
        int colon = name.indexOf(':');
        // Only the part after the first colon is kept, so "p:portlet" gives "portlet".
        return (colon == -1) ? name : name.substring(colon + 1);
    }

    private static String language(Element element) {
        String lang = element.getAttribute(XML_LANG);
        // getAttribute gives an empty string when xml:lang is absent, so both cases fall back to
        // en.
        return (lang == null || lang.length() == 0) ? DEFAULT_LANG : lang;
    }

    private static String text(Node node) {
        return node.getTextContent() == null ? "" : node.getTextContent().trim();
    }

    private static String childText(Element parent, String childName) {
        NodeList children = parent.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            if (node instanceof Element && childName.equals(localName(node))) {
                return text(node);
            }
        }
        // null means there is no such child, unlike "" for a child with empty text.
        return null;
    }
}
