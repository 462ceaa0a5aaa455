package com.drarirex.portlet.deployment;

import com.brivoza.base.util.XmlDocument;
import com.brivoza.runtime.generator.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * 
 * The PlutoDeploymentMerge is used to add the Pluto wrapper into an existing
 * web.xml file. This is done so older war files can be rebuilt to use the new
 * Pluto wrapper.
 * 
 * 
 */
public final class PlutoDeploymentMerge {

    private static final String ENTERPRISE_PORTLET_WRAPPER_CLASSNAME = "org.apache.pluto.core.PortletServlet";
    private static final String SERVLET = "servlet";
    private static final String SERVLET_NAME = "servlet-name";
    private static final String DESCRIPTION = "description";
    private static final String SERVLET_CLASS = "servlet-class";
    private static final String INIT_PARAM = "init-param";
    private static final String PARAM_NAME = "param-name";
    private static final String PARAM_VALUE = "param-value";
    private static final String SERVLET_MAPPING = "servlet-mapping";
    private static final String URL_PATTERN = "url-pattern";
    private static final String WAR_NAME = "e1portlet";

    private PlutoDeploymentMerge() {
    }

    /**
     * Command line entry point of the merge tool.
     * 
     * @param args
     *            A file pointing to a war file
     */
    public static void main(String args[]) {
        if (args == null || args.length == 0) {
            System.out.println("USAGE: PlutoDeploymentMerge warFilePathName"
                    + "\n\n Where the warFilePathName is a fully qualified name" + " of a portlet war file");
            System.exit(-1);
        }

        try {
            // Any failure is only logged, so the process still exits normally.
            merge(new File(args[0]));
        } catch (Exception e) {
            Logger.writeErrorLog(e);
        }
    }

    /**
     * Used to merge the information from a portlet.xml deployment descriptor
     * into a web.xml deployment descriptor. The descriptors are extracted into
     * the portlet application work directory.
     * 
     * @param aWarFile
     *            the war file whose contents will be merged.
     * @throws DeploymentParseException
     *             when there is a problem parsing the deployment information
     * @throws IOException
     *             when there is a problem updating the original deployment
     *             descriptor file
     */
    public static void merge(File aWarFile) throws DeploymentParseException, IOException {

        // Both descriptors are extracted into the same work directory under distinct names so they
        // do not overwrite each other.
        File tWorkDirectory = new File(PortletApplicationDeployment.getWorkDirectory());
        File parseWorkDirectory = tWorkDirectory;
        File mergeWorkDirectory = tWorkDirectory;

        File portletXmlFile = extractFileFromJar(aWarFile, "WEB-INF/portlet.xml", parseWorkDirectory,
                "portlet.xml.pluto.merge");

        File webXmlFile = extractFileFromJar(aWarFile, "WEB-INF/web.xml", mergeWorkDirectory,
                "web.xml.pluto.merge");

        File mergedWebXmlFile = new File(mergeWorkDirectory, "mergedWeb.xml");

        merge(portletXmlFile, webXmlFile, mergedWebXmlFile);

        // The merged file replaces WEB-INF/web.xml inside the original war.
        new UpdateJarDeployment(aWarFile.getCanonicalPath(), mergedWebXmlFile.getCanonicalPath()).update(
                "WEB-INF/web.xml", "WEB-INF/");

    }

    /**
     * Used to merge the information from a portlet.xml deployment descriptor
     * file into a web.xml deployment descriptor file.
     * 
     * @param aPortletXmlFile
     *            the portlet.xml deployment descriptor file
     * @param aWebXmlFile
     *            the existing web.xml deployment descriptor file, which will
     *            have the portlet information removed.
     * @param anOutputWebXmlFile
     *            the merged web.xml deployment descriptor file containing the
     *            original stuff minus the portlet stuff and the newly created
     *            portlet wrapper entries.
     * 
     * @throws DeploymentParseException
     *             when there is a problem parsing the deployment information
     * @throws IOException
     *             when there is a problem updating the original deployment
     *             descriptor file
     */
    public static void merge(File aPortletXmlFile, File aWebXmlFile, File anOutputWebXmlFile)
            throws DeploymentParseException, IOException {

        PortletApplicationDeployment application = new PortletDeploymentParser().parse(aPortletXmlFile);

        BufferedReader in = new BufferedReader(new FileReader(aWebXmlFile));

        InputSource is = new InputSource(in);
        try {
            Document doc = XmlDocument.createXmlDocument(is, false);

            // ** Find the portlet servlet entries in the document and remove
            // them from the document

            Element root = doc.getDocumentElement();
            if (root != null) {
                Hashtable servletMap = new Hashtable();
                NodeList nodes = root.getChildNodes();
                if (nodes != null) {
                    // Removing a child shrinks this live list, so the index is stepped back after
                    // each removal to visit the node that moved into its place.
                    for (int index = 0; index < nodes.getLength(); index++) {
                        Node node = nodes.item(index);
                        if (node != null) {
                            String nodeName = node.getNodeName();
                            if (nodeName.equals(SERVLET)) {
                                // is the servlet class the portlet wrapper class
                                // name?
                                if (isServletNodePortletWrapper(node)) {
                                    // Keyed by trimmed servlet-name so later servlet-mapping
                                    // entries for the same wrapper can be matched and dropped; a
                                    // mapping that precedes its servlet is kept.
                                    servletMap.put(getSingleXMLChildValue(node, SERVLET_NAME), node);
                                    root.removeChild(node);
                                    index--;
                                }
                            } else if (nodeName.equals(SERVLET_MAPPING)) {
                                // is the servlet a portlet wrapper servlet?
                                if (servletMap.containsKey(getSingleXMLChildValue(node, SERVLET_NAME))) {
                                    root.removeChild(node);
                                    index--;
                                }
                            }
                        }
                    }
                }
            }
            // ** Get all of the servlet nodes and store the last one

            Node lastServlet = null;

            // Searches all descendants, not only direct children, and runs after the removals so
            // the old wrapper servlets are not found; throws NullPointerException if the document
            // has no root.
            NodeList servlets = root.getElementsByTagName(SERVLET);
            int lastServletNodeIndex = servlets.getLength();
            if (lastServletNodeIndex > 0) {
                lastServlet = servlets.item(lastServletNodeIndex - 1);
            }

            // ** Get all of the servlet-mapping nodes and store the last one

            NodeList mapping = root.getElementsByTagName(SERVLET_MAPPING);
            int lastMappingNodeIndex = mapping.getLength();
            Node lastMappingServlet = null;
            if (lastMappingNodeIndex > 0) {
                lastMappingServlet = mapping.item(lastMappingNodeIndex - 1);
            }

            // The iteration order of the portlets decides the order of the new servlet and mapping
            // entries.
            Vector portlets = application.getPortlets();

            Vector servletMappingNodes = new Vector();

            Node tServletNode = null;
            for (int i = 0; i < portlets.size(); i++) {
                PortletDeployment portlet = (PortletDeployment) portlets.elementAt(i);

                tServletNode = createServletNode(doc, portlet);
                servletMappingNodes.add(createServletMappingNode(doc, portlet));

                // With no existing servlet the first new servlet is appended and becomes the
                // anchor, so later ones land before it, in reverse order.
                if (lastServlet == null) {
                    root.appendChild(tServletNode);
                    lastServlet = tServletNode;
                } else {
                    // New servlets go before the last existing servlet, keeping servlet entries
                    // grouped ahead of the mappings.
                    root.insertBefore(tServletNode, lastServlet);
                }
            }

            tServletNode = null;
            // Mappings are placed only after all servlets, since in web.xml every servlet element
            // precedes the servlet-mapping elements.
            for (int i = 0; i < servletMappingNodes.size(); i++) {
                tServletNode = (Node) servletMappingNodes.elementAt(i);
                if (lastMappingServlet == null) {
                    root.appendChild(tServletNode);
                    lastMappingServlet = tServletNode;
                } else {
                    root.insertBefore(tServletNode, lastMappingServlet);
                }
            }

            // The FileWriter is not closed here; output relies on XmlDocument.write to flush it.
            XmlDocument.write(doc, new FileWriter(anOutputWebXmlFile));
        } catch (SAXException e) {
            throw new DeploymentParseException(e);
        }

        catch (TransformerException e) {
            throw new DeploymentParseException(e);
        }

    }

    private static Node createServletNode(Document aDocument, PortletDeployment aPortlet) {
        Element servletNode = aDocument.createElement(SERVLET);
        Node servletName = aDocument.createElement(SERVLET_NAME);
        servletName.appendChild(aDocument.createTextNode(aPortlet.getName()));
        servletNode.appendChild(servletName);
        Node description = aDocument.createElement(DESCRIPTION);
        description.appendChild(aDocument.createTextNode("Automated generated Portlet Wrapper"));
        servletNode.appendChild(description);
        Node servletClass = aDocument.createElement(SERVLET_CLASS);
        servletClass.appendChild(aDocument.createTextNode(ENTERPRISE_PORTLET_WRAPPER_CLASSNAME));
        servletNode.appendChild(servletClass);
        Node initParam1 = aDocument.createElement(INIT_PARAM);
        Node param1Name = aDocument.createElement(PARAM_NAME);
        param1Name.appendChild(aDocument.createTextNode("portlet-class"));
        initParam1.appendChild(param1Name);
        Node param1Value = aDocument.createElement(PARAM_VALUE);
        // ** Add the actual portlet class name to this entry
        param1Value.appendChild(aDocument.createTextNode(aPortlet.getClassName()));
        // add this node to the init-param node
        initParam1.appendChild(param1Value);
        // add the complete init-param node to the servlet node
        servletNode.appendChild(initParam1);

        Node initParam2 = aDocument.createElement(INIT_PARAM);
        Node param2Name = aDocument.createElement(PARAM_NAME);
        param2Name.appendChild(aDocument.createTextNode("portlet-guid"));
        initParam2.appendChild(param2Name);
        Node param2Value = aDocument.createElement(PARAM_VALUE);
        // ** Add the actual portlet guid to this entry
        param2Value.appendChild(aDocument.createTextNode(WAR_NAME + "." + aPortlet.getName()));
        // add this node to the init-param node
        initParam2.appendChild(param2Value);
        // add the complete init-param node to the servlet node
        servletNode.appendChild(initParam2);

        return servletNode;
    }

    private static Node createServletMappingNode(Document aDocument, PortletDeployment aPortlet) {
        Element root = aDocument.createElement(SERVLET_MAPPING);
        Node servletName = aDocument.createElement(SERVLET_NAME);
        servletName.appendChild(aDocument.createTextNode(aPortlet.getName()));
        root.appendChild(servletName);
        Node urlPattern = aDocument.createElement(URL_PATTERN);
        urlPattern.appendChild(aDocument.createTextNode("/" + aPortlet.getName() + "/*"));
        root.appendChild(urlPattern);
        return root;
    }

    private static boolean isServletNodePortletWrapper(Node aServletNode) {
        NodeList sourceClass = ((Element) aServletNode).getElementsByTagName(SERVLET_CLASS);
        if (sourceClass != null) {
            Node sourceNode = sourceClass.item(0);
            if (sourceNode != null) {
                // Assumes the first servlet-class has a text child; an empty element throws
                // NullPointerException.
                String className = sourceNode.getFirstChild().getNodeValue();
                if (className.equals(ENTERPRISE_PORTLET_WRAPPER_CLASSNAME)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String getSingleXMLChildValue(Node aNode, String aChildNodeName) {
        try {
            NodeList dNodeList = ((Element) aNode).getElementsByTagName(aChildNodeName);
            if (dNodeList == null) {
                return "";
            }
            Node tTextNode = dNodeList.item(0);
            if (tTextNode == null) {
                return "";
            }
            // Any failure, including an empty element, yields "" so callers can compare without
            // null checks.
            return tTextNode.getFirstChild().getNodeValue().trim();
        } catch (Throwable t) {
            return "";
        }

    }

    /**
     * Extracts a file from a jar/zip file.
     * 
     * @param jarFile
     *            is the fully qualified path of the jar/zip file that will be
     *            used to extract contents from
     * @param fileName
     *            the name of the file contained within the jarFile that will be
     *            extracted
     * @param outputDirectory
     *            is the output directory where the extracted file will be
     *            placed.
     * @param optionalFileName
     *            (optional) if this is passed in, then the extracted file will
     *            have this as its file name.
     * @throws IOException
     *             an I/O problem occurred during execution of this method
     * @return the File of the extracted file name
     */
    public static File extractFileFromJar(File jarFile, String fileName, File outputDirectory, String optionalFileName) throws IOException {

        String outFileName = optionalFileName;
        // Without an explicit name the entry path itself is used, which may include directories
        // such as "WEB-INF/".
        if (null == optionalFileName) {
            outFileName = fileName;
        }

        JarFile zip;
        zip = new JarFile(jarFile);

        ZipEntry zipEntry = zip.getEntry(fileName);

        File outFile = new File(outputDirectory, outFileName);

        // If the entry is absent, getEntry returns null and opening the stream fails.
        InputStream in = new BufferedInputStream(zip.getInputStream(zipEntry));

        OutputStream out = new BufferedOutputStream(new FileOutputStream(outFile));

        byte[] buff = new byte[2048];

        int bytesRead;
        // read returns -1 at end of stream; zero would also end the loop.
        while (0 < (bytesRead = in.read(buff))) {
            out.write(buff, 0, bytesRead);
        }

        out.flush();
        // Streams are closed only on success; an exception leaves the jar and output file open.
        out.close();
        zip.close();

        return outFile;
    }
}
