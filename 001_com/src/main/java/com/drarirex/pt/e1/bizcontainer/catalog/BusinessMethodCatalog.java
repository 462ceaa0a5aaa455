/*
 * Loads the catalog once, lazily, on the first getInstance call, and answers lookups from a map
 * keyed by upper-cased module plus method name. getInstance is synchronized and stores the
 * instance only after load finishes. A failed load therefore throws IllegalStateException and
 * leaves no instance, so a later call tries again. A missing resource gives an empty catalog in
 * which every lookup returns null.
 */
package com.drarirex.pt.e1.bizcontainer.catalog;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The business methods this process can run, read from LocalLogicCatalog.xml on the class path:
 * one business-method element each, with its module, name, class and type (BSFN for a business
 * function). Modules are matched without regard to case.
 */
public class BusinessMethodCatalog {
    private static final String CATALOG_XML = "LocalLogicCatalog.xml";
    private static BusinessMethodCatalog sInstance = null;

    private Map mDescriptions = new HashMap();

    private BusinessMethodCatalog() {
    }

    public static synchronized BusinessMethodCatalog getInstance() {
        if (sInstance == null) {
            BusinessMethodCatalog catalog = new BusinessMethodCatalog();
            catalog.load();
            sInstance = catalog;
        }
        return sInstance;
    }

    /**
     * Null module or name returns null instead of failing inside key().
     */
    public BusinessMethodDescription getBusinessMethodDescription(String module, String name) {
        if (module == null || name == null) {
            return null;
        }
        return (BusinessMethodDescription) mDescriptions.get(key(module, name));
    }

    /**
     * The module is trimmed and upper-cased but the name is only trimmed: key(" sales ", "getPrice
     * ") is "SALES.getPrice", while a name of "getprice" would not match.
     */
    private static String key(String module, String name) {
        return module.trim().toUpperCase() + "." + name.trim();
    }

    private void load() {
        // The resource is looked up through this class's class loader, so the XML must be on that
        // loader's path.
        InputStream in = BusinessMethodCatalog.class.getClassLoader().getResourceAsStream(CATALOG_XML);
        if (in == null) {
            return;
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // Asks the parser to reject any document with a DOCTYPE declaration; a parser that
                // lacks the feature throws ParserConfigurationException, which is ignored so
                // loading goes on.
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (javax.xml.parsers.ParserConfigurationException e) {
                // the parser found first on the class path (e.g. xmlparserv2) does not know the feature
            }
            Document doc = factory.newDocumentBuilder().parse(in);
            // getElementsByTagName finds the elements at any depth, in document order.
            NodeList methods = doc.getElementsByTagName("business-method");
            for (int i = 0; i < methods.getLength(); i++) {
                Element method = (Element) methods.item(i);
                String module = method.getAttribute("module");
                String name = method.getAttribute("name");
                String className = method.getAttribute("class");
                // Entries of any type other than BSFN (case ignored) are still stored, without a
                // class description, so the container reports them as not a business function.
                BsfnDescription bsfn = "BSFN".equalsIgnoreCase(method.getAttribute("type")) ? new BsfnDescription(className) : null;
                // A later element with the same key replaces an earlier one.
                mDescriptions.put(key(module, name), new BusinessMethodDescription(bsfn));
            }
        } catch (Exception e) {
            // Any parse or read failure becomes IllegalStateException, which getInstance lets
            // through to its caller.
            throw new IllegalStateException("The business method catalog " + CATALOG_XML + " could not be read", e);
        } finally {
            // The stream is closed whether or not parsing succeeded; a failure to close is
            // ignored.
            try {
                in.close();
            } catch (IOException e) {
            }
        }
    }
}
