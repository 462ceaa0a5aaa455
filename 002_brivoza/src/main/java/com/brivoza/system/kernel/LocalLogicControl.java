package com.brivoza.system.kernel;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Stores the meta-data which determines if a business function should be
 * run on the application tier or executed with the Enterprise Server.
 *
 */
public final class LocalLogicControl {

    /**
     * Enable Logging through E1Logger.
     */
    private static E1Logger sE1Logger = JdeLog.getE1Logger(LocalLogicControl.class);

    /** This is the name of the file which defines the local logic catalog. */
    private static final String CONTROL_FILE = "LocalLogicCatalog.xml";
    
    /** The single instance of LocalLogicControl. */
    private static final LocalLogicControl INSTANCE = new LocalLogicControl();
    
    /** A map which stores information about each module, including which functions within the module should be
     *  run locally. */
    private static Map sModules = new HashMap();
    
    /** Identifies whether or not local logic processing is enabled. */
    private boolean mEnabled = true;

    /**
     * Load the contents of the metadata file. Note that the file is only
     * loaded once, when this class is initialized.
     */
    static {
        // Runs once when the class loads; if loading fails the map stays empty and runLocal always
        // returns false.
        loadControlFile();
    }

    /**
     * Suppressed default constructor, ensuring non-instantiability.
     */
    private LocalLogicControl() {}

    /**
     * Gets an instance of LocalLogicControl.
     * 
     * @return the single LocalLogicControl instance
     */
    public static LocalLogicControl getInstance() {
        // All callers share this one instance, so setEnabled affects every caller.
        return INSTANCE;
    }

    /**
     * Identifies if a function should be run as application tier logic or with the enterprise
     * server.
     *
     * @param module the name of the module (e.g. NER, B0900008, B8440001, etc)
     * @param name the name of the function (e.g. Interactive, B0000112, etc)
     *
     * @return true if the function should be run locally; false if it should run on the enterprise server
     */
    public boolean runLocal(String module, String name) {
        
        boolean local = false;
        
        // When disabled, every function runs on the Enterprise Server whatever the catalog says.
        if (!mEnabled) {
            return false;
        }
        
        // Module keys are stored upper-cased and trimmed but this lookup does neither, so the
        // caller must pass the module in that form; function names are only trimmed at load time.
        Set functions = (Set) sModules.get(module);
        if (functions != null) {
            local = functions.contains(name);
        }
        
        return local;
    }

    /**
     * Change the state of the LocalLogicControl class, enabling or disabling it.
     * 
     * @param enabled enable or disable LocalLogicControl
     */
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    private static void loadControlFile() {
    
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(23, "Attempting to load the local logic control file '" + 
                CONTROL_FILE + "' from the classpath.", null, null, null);
        }
        
        StringBuffer buffer = null;
        SAXParser parser = null;
        
        // These are JVM-wide system properties, so they change which SAX factory every later
        // newInstance call in the process returns, not only this one.
        System.setProperty("javax.xml.parsers.SAXParserFactory", "org.apache.xerces.jaxp.SAXParserFactoryImpl");
        System.setProperty("http://apache.org/xml/properties/securitymanager", "org.apache.xerces.util.SecurityManager");
        
        // A missing file is only a warning: local logic stays off for every function.
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(CONTROL_FILE);
        if (in == null) {
            buffer = new StringBuffer(286);
            buffer.append("LocalLogicControl.loadControlFile(): ");
            buffer.append("local logic control file not found in classpath: ");
            buffer.append(CONTROL_FILE);
            
            StringBuffer detail = new StringBuffer(286);
            detail.append("Validate that the local logic control file '");
            detail.append(CONTROL_FILE);
            detail.append("', which is used to determine which logic (NER, BSFN, etc) run locally, ");
            detail.append("properly exists within the classpath, ");
            detail.append("typically in WEB-INF/classes");
            sE1Logger.warn(23, buffer.toString(), detail.toString(), null, null);
            return;
        }
        
        try {
            
            try {
                SAXParserFactory factory = SAXParserFactory.newInstance();
                // External general entities and DOCTYPE declarations are turned off, so the
                // catalog cannot pull in other files or entity definitions.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                parser = factory.newSAXParser();
            } catch (ParserConfigurationException e) {
                buffer = new StringBuffer(286);
                buffer.append("LocalLogicControl.loadControlFile(): ");
                buffer.append("failed to create SAX parser: ");
                buffer.append(e.getMessage());
                sE1Logger.severe(23, buffer.toString(), null, null, e);
                return;
            } catch (SAXException e) {
                buffer = new StringBuffer(286);
                buffer.append("LocalLogicControl.loadControlFile(): ");
                buffer.append("failed to create SAX parser: ");
                buffer.append(e.getMessage());
                sE1Logger.severe(23, buffer.toString(), null, null, e);
                return;
            } catch (FactoryConfigurationError e) {
                buffer = new StringBuffer(286);
                buffer.append("LocalLogicControl.loadControlFile(): ");
                buffer.append("failed to create SAX parser: ");
                buffer.append(e.getMessage());
                sE1Logger.severe(23, buffer.toString(), null, null, e);
                return;
            }
            
            ParseHandler handler = new ParseHandler();
            
            //
            // parse the file
            //
            try {
                // On a parse error, entries read before the error stay in the map and are still
                // used.
                parser.parse(in, handler);
            } catch (SAXException e) {
                buffer = new StringBuffer(286);
                buffer.append("LocalLogicControl.loadControlFile(): ");
                buffer.append("failed to parse local logic control file: ");
                buffer.append(e.getMessage());
                sE1Logger.severe(23, buffer.toString(), null, null, e);
                return;
            } catch (IOException e) {
                buffer = new StringBuffer(286);
                buffer.append("LocalLogicControl.loadControlFile(): ");
                buffer.append("failed to parse local logic control file: ");
                buffer.append(e.getMessage());
                sE1Logger.severe(23, buffer.toString(), null, null, e);
                return;
            }
            
        } finally {
            try {
                // Runs after every return above, so the stream is closed on each failure path as
                // well.
                in.close();
            } catch (IOException e) {
                buffer = new StringBuffer(286);
                buffer.append("LocalLogicControl.loadControlFile(): ");
                buffer.append("failed to parse local logic control file: ");
                buffer.append(e.getMessage());
                sE1Logger.warn(23, buffer.toString(), null, null, e);
            }
        }
        
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(23, "Successfully loaded the logical logic control file '" + 
                CONTROL_FILE + "'", null, null, null);
        }
    }

    /**
     * Used by SAX when parsing the XML which defines which business functions should run locally.
     */
    private static class ParseHandler extends DefaultHandler {
        /**
         * @see org.xml.sax.helpers.DefaultHandler#startElement(String, String, String, Attributes)
         */
        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            // The element name is matched without regard to case, and elements with other names
            // are ignored.
            if (qName.equalsIgnoreCase("business-logic")) {
                
                String module = attributes.getValue("module");
                String function = attributes.getValue("function");
                String local = attributes.getValue("run-local");
                
                // An entry missing any of the three attributes is skipped with a warning and does
                // not stop the parse.
                if (module == null || function == null || local == null) {
                    StringBuffer buffer = new StringBuffer(286);
                    buffer.append("LocalLogicControl: ");
                    buffer.append("ParseHandler.startElement(): ");
                    buffer.append("incomplete local logic description in control file, ");
                    buffer.append("name=");
                    buffer.append(function);
                    sE1Logger.warn(23, buffer.toString(), null, null, null);
                } else {
                    
                    module = module.toUpperCase().trim();
                    function = function.trim();
                    // Only the text "true", in any case, counts as true; any other value leaves
                    // the function on the Enterprise Server.
                    boolean runLocal = Boolean.valueOf(local).booleanValue();
                    
                    // Entries marked false add nothing, so they cannot undo an earlier true entry
                    // for the same function.
                    if (runLocal) {
                        Set cur = (Set) sModules.get(module);
                        if (cur == null) {
                            cur = new HashSet();
                            sModules.put(module, cur);
                        }
                        cur.add(function);
                    }
                }
            }
        }
    }
}
