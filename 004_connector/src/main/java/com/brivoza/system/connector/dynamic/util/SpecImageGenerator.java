/*
 * Builds an XML spec image by copying context trees from a SpecDictionary and BSFN method specs
 * from a SpecSource into one DOM document, then writes out the dictionary section, the content
 * section or both. The constructor creates the document and its detached Dictionary and Contents
 * elements. importContext, importBSFNSpec and the loadSpecImage/loadSpecImageStub family add to
 * them, and the remove methods take entries out. A stub is parsed by a separate handler and only
 * names what to import; the details are filled in from the dictionary and the source. Lookup
 * failures go into a shared error list rather than being thrown, so callers read
 * getGenerationErrors after a run.
 */
package com.brivoza.system.connector.dynamic.util;

import com.brivoza.system.connector.dynamic.spec.SpecFailureException;
import com.brivoza.system.connector.dynamic.spec.dictionary.Context;
import com.brivoza.system.connector.dynamic.spec.dictionary.ContextNotFoundException;
import com.brivoza.system.connector.dynamic.spec.dictionary.SpecDictionary;
import com.brivoza.system.connector.dynamic.spec.source.BSFNMethod;
import com.brivoza.system.connector.dynamic.spec.source.BSFNParameter;
import com.brivoza.system.connector.dynamic.spec.source.BSFNSpecNotFoundException;
import com.brivoza.system.connector.dynamic.spec.source.SpecSource;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class SpecImageGenerator {

    /**
     * Spec image type: dictionary (SDI), content (SSI) or both
     */
    public static class ImageType {
        private String value;
        public static final ImageType SDI = new ImageType("Dictionary");
        public static final ImageType SSI = new ImageType("Content");
        public static final ImageType ALL = new ImageType("All");

        private ImageType(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        /**
         * Matches case-insensitively on the prefix only, so "sdi-image" gives SDI and "ssiFile"
         * gives SSI, while any other text falls back to ALL; a null argument throws
         * NullPointerException.
         */
        public static final ImageType getImageType(String imageType) {
            if (imageType.toUpperCase().startsWith("SDI")) return SDI;
            if (imageType.toUpperCase().startsWith("SSI")) return SSI;
            return ALL;
        }
    }

    private SpecDictionary specDictionary = null;
    private SpecSource specSource = null;
    /**
     * Supplies the output document that every element of this generator is created from.
     */
    private SpecImageHandler imageHandler = new SpecImageHandler();
    /**
     * Parses stubs separately, so a loaded stub never becomes part of the output document; each
     * load replaces the handler's previously parsed stub.
     */
    private SpecImageHandler stubHandler = new SpecImageHandler();
    private Document doc = null;
    /**
     * Dictionary and Contents stay detached from the SpecImage root between serializations;
     * serializeToXML attaches only the sections it writes and detaches them again.
     */
    private Element specImageElement = null;
    private Element dictionaryElement = null;
    private Element contentRootElement = null;
    /**
     * Collects messages for lookups that failed during import, load or removal; it is emptied only
     * by clearGenerationErrors.
     */
    private List generationErrors = new Vector();

    /**
     * construct a generator with a spec dictionary and a spec source, this spec soure must
     * define content for the underline spec source
     * @param specDictionary
     * @param specSource the spec source which contains the specs
     */
    public SpecImageGenerator(SpecDictionary specDictionary, SpecSource specSource)
            throws SpecFailureException {
        this.specDictionary = specDictionary;
        this.specSource = specSource;
        // A null source or dictionary only produces a warning, so the generator can still build
        // the other section; importBSFNSpec turns a null source into an error entry.
        if (specSource == null)
            System.err.println("Warning!!! Spec Source is null, unable to generate SSI");
        if (specDictionary == null)
            System.err.println("Warning!!! Spec Dictionary is null, unable to generate SDI");
        try {
            // All later elements come from this one document, which is required for them to be
            // appended to each other.
            this.doc = this.imageHandler.newSpecImage();
            specImageElement = doc.createElement(SpecImageHandler.SPEC_IMAGE);
            doc.appendChild(specImageElement);
            dictionaryElement = doc.createElement(SpecImageHandler.DICTIONARY);
            contentRootElement = doc.createElement(SpecImageHandler.CONTENTS);
        } catch (Exception e) {
            // Any failure while creating the DOM, including a parser configuration error, is
            // wrapped into the spec failure.
            throw new SpecFailureException("Unable to create the spec image " + e.toString(), e);
        }

    }

    public SpecImageGenerator(SpecDictionary specDictionary) throws SpecFailureException {
        // The source is taken from the dictionary, so the dictionary must not be null here.
        this(specDictionary, specDictionary.getSpecSource());
    }

    /**
     * Load a stub image from a reader. These stub image only contains a skeleton structure
     * to define the request images. The stub image contains less BSFN information than the
     * full content image
     * @param r
     * @throws SpecFailureException
     */
    public void loadSpecImageStub(java.io.Reader r) throws SpecFailureException {
        InputSource inSource = new InputSource(r);
        loadSpecImageStub(inSource);
    }

    /**
     * Load a stub image from input stream. These stub image only contains a skeleton structure
     * to define the request images. The stub image contains less BSFN information than the
     * full content image
     * @param in
     * @throws SpecFailureException
     */
    public void loadSpecImageStub(InputStream in) throws SpecFailureException {
        InputSource inSource = new InputSource(in);
        loadSpecImageStub(inSource);
    }

    /**
     * Load a spec image stub which specified in a file
     * @param fileName
     * @throws SpecFailureException
     */
    public void loadSpecImageStub(String fileName) throws SpecFailureException {
        try {
            Reader r = new FileReader(fileName);
            loadSpecImageStub(r);
        } catch (FileNotFoundException e) {
            throw new SpecFailureException("Fail to load the spec image stub file " + e.getMessage(),
                    e);
        }
    }

    /**
     * Load the image from a SAX InputSource reader
     * @param inSource
     */
    public void loadSpecImageStub(InputSource inSource) throws SpecFailureException {
        // A parse failure is the one load error that is thrown rather than collected.
        try {
            this.stubHandler.parseSpecImage(inSource);
        } catch (Exception e) {
            throw new SpecFailureException("Fail to parseOptions spec image stub: " + e.toString(), e);
        }
        // A Dictionary element takes precedence: when a stub has both sections only the Dictionary
        // is followed and Contents is ignored. Each root is the first matching element anywhere in
        // the stub, not necessarily a direct child of its root.
        Element contextRoot = this.stubHandler.getContextRoot();
        Element contentRoot = this.stubHandler.getContentRoot();
        if (contextRoot != null) populateSpecDictionaryStub(contextRoot);
        else if (contentRoot != null) populateSpecContentStub(contentRoot);
        else
            throw new SpecFailureException(
                    "Invalid SpecImage Stub: either <Dictionary> or Contents> is required");
    }

    /**
     * Load a spec image from a reader; same as loadSpecImageStub.
     * @param r
     * @throws SpecFailureException
     */
    public void loadSpecImage(Reader r) throws SpecFailureException {
        loadSpecImageStub(r);
    }

    /**
     * Load a spec image from an input stream; same as loadSpecImageStub.
     * @param in
     * @throws SpecFailureException
     */
    public void loadSpecImage(InputStream in) throws SpecFailureException {
        loadSpecImageStub(in);
    }

    /**
     * Load a spec image stub which specified in a file, This method support both ssi file
     * and SDI file
     * @param fileName
     * @throws SpecFailureException
     */
    public void loadSpecImage(String fileName) throws SpecFailureException {
        // Both SDI and SSI files take the same stub path; which section gets applied depends on
        // the parsed content, not on the file name.
        loadSpecImageStub(fileName);
    }

    /**
     * Load the image from a SAX InputSource reader
     * @param inSource
     */
    public void loadSpecImage(InputSource inSource) throws SpecFailureException {
        loadSpecImageStub(inSource);
    }

    /**
     * Import a context and all of its subcontext into the spec image. Only those nessary bound BSFNMethods will be included
     * @param contextName
     * @throws SpecFailureException
     */
    public void importContext(String contextName) throws SpecFailureException {
        Context context = null;
        try {
            // A name without a dot is searched for by simple name and then replaced by its full
            // namespace name, so that lookupContextElement can walk the path from the initial
            // context; a dotted name is used as that path directly.
            if (contextName.indexOf(".") == -1) {
                context = this.specDictionary.lookupContext(contextName);
                contextName = context.getNameInNamespace();
            } else context = this.specDictionary.getContext(contextName);
            // Any element under Dictionary with the context's simple name, at any depth, counts as
            // already imported and skips the whole step. Otherwise lookupContextElement creates
            // the missing ancestor elements and returns the target's element.
            // populateContextElements then fills it with every descendant context and imports the
            // bound specs of the target and its descendants. Ancestors get elements, but their
            // bound specs are not imported.
            if (this.dictionaryElement.getElementsByTagName(context.getName()).getLength() == 0)
                populateContextElements(lookupContextElement(this.dictionaryElement,
                        this.specDictionary.getInitialContext(), contextName), context);
        } catch (ContextNotFoundException e) {
            // A missing context, even one missing partway along the path, is recorded, and any
            // ancestor elements already created stay in the image.
            this.generationErrors.add("context " + contextName + " not found from "
                    + this.specDictionary.getName());
        }
    }

    /**
     * Remove a context and all of its child contexts and bound BSFN method from the spec image un-condictionaly
     * @param contextName
     * @throws SpecFailureException
     */
    public void removeContext(String contextName) throws SpecFailureException {
        Element contextElement = null;
        // A dotted name is followed as a path from Dictionary, and its last segment must be a
        // direct child; a simple name matches the first element with that tag at any depth.
        if (contextName.indexOf(".") != -1)
            contextElement = this.imageHandler.getContextElement(this.dictionaryElement, contextName);
        else
            contextElement = this.imageHandler.lookupContextElement(this.dictionaryElement,
                    contextName);
        if (contextElement == null)
            this.generationErrors.add("Remove Context fail: cannot find the context " + contextName
                    + " in spec specDictionary image");
        else {
            // The element is detached first; its subtree is then walked, and each bound spec in it
            // is dropped from Contents, even one still bound by a context that remains in the
            // image.
            contextElement.getParentNode().removeChild(contextElement);
            removeBoundSpec(contextElement);
        }
    }

    private void removeBoundSpec(Node node) throws SpecFailureException {
        if (node instanceof Element) {
            Element element = (Element) node;
            // DOM returns an empty string for an absent attribute, so the length check is what
            // skips unbound elements.
            String boundKey = element.getAttribute(SpecImageHandler.BINDING_KEY);
            if (boundKey != null && boundKey.length() != 0) removeBSFNSpec(boundKey);
            // Every child node is visited, but only elements are examined, so text and comments
            // end the recursion.
            NodeList childList = node.getChildNodes();
            for (int i = 0; i < childList.getLength(); i++) {
                removeBoundSpec(childList.item(i));
            }
        }
    }

    /**
     * Import a spec from spec source into this image, unless it is already there. Only spec under "Contents" element
     * will be add into the image
     * @param specName
     * @throws SpecFailureException
     */
    public void importBSFNSpec(String specName) throws SpecFailureException {
        if (this.specSource == null) {
            this.generationErrors.add("SpecSource is null, unable to generate " + specName);
            return;
        }
        // Duplicate imports are skipped; the check matches the name against any element below
        // Contents, not only method elements.
        if (this.contentRootElement.getElementsByTagName(specName).getLength() == 0) {
            try {
                BSFNMethod method = (BSFNMethod) this.specSource.getSpec(specName);
                Element methodElement = createBSFNMethodElement(method);
                // Methods are appended at the end, so Contents lists them in import order.
                this.contentRootElement.appendChild(methodElement);
            } catch (BSFNSpecNotFoundException e) {
                // An unknown spec is recorded and the import carries on.
                this.generationErrors.add("BSFNMethod " + specName + " not find in the SpecSource");
            }
        }
    }

    /**
     * Remove a spec from the image
     * @param specName 
     * @throws SpecFailureException
     */
    public void removeBSFNSpec(String specName) throws SpecFailureException {
        // Only the first element with that tag below Contents is removed; importBSFNSpec's name
        // check keeps a second method with the same name from being added.
        Element methodElement = (Element) this.contentRootElement.getElementsByTagName(specName)
                .item(0);
        if (methodElement == null)
            this.generationErrors.add("Remove BSFNSpec fail:" + specName
                    + " is not found from Spec Source Image");
        else this.contentRootElement.removeChild(methodElement);
    }

    /**
     * Generate the image to a writer
     * @param w
     * @throws IOException
     */
    public void generateImage(Writer w, ImageType type) throws IOException {
        // The OutputFormat given here is replaced inside serializeToXML by an indenting format
        // built for the document.
        XMLSerializer ser = new XMLSerializer(w, new OutputFormat());
        serializeToXML(ser, type);
    }

    /**
     * Generate the image to a outputstream
     * @param out
     * @throws IOException
     */
    public void generateImage(OutputStream out, ImageType type) throws IOException {
        XMLSerializer ser = new XMLSerializer(out, new OutputFormat());
        serializeToXML(ser, type);
    }

    /**
     * Generate the image to a file
     * @param fileName
     * @throws IOException
     */
    public void generateImage(String fileName, ImageType type) throws IOException {
        // The FileWriter is closed here once the image has been written.
        Writer w = new FileWriter(fileName);
        try {
            generateImage(w, type);
        } finally {
            w.close();
        }
    }

    public List getGenerationErrors() {
        // The read-only view is backed by the live list, so it shows errors added or cleared after
        // it is returned.
        return Collections.unmodifiableList(this.generationErrors);
    }

    public void printGenerationErrors(OutputStream out) {
        Iterator it = getGenerationErrors().iterator();
        // Writes one error per line using toString; neither the PrintStream nor the given stream
        // is closed here.
        PrintStream ps = new PrintStream(out);
        while (it.hasNext())
            ps.println(it.next().toString());
    }

    public void printGenerationErrors(Writer w) {
        Iterator it = getGenerationErrors().iterator();
        PrintWriter pw = new PrintWriter(w);
        while (it.hasNext())
            pw.println(it.next().toString());
    }

    public SpecDictionary getSpecDictionary() {
        return this.specDictionary;
    }

    public SpecSource getSpecSource() {
        return this.specSource;
    }

    /**
     * Also empties any view returned earlier by getGenerationErrors.
     */
    public void clearGenerationErrors() {
        this.generationErrors.clear();
    }

    //------ Private Methods
    private Element createContextElement(Context context) {
        // The context's simple name becomes the tag name. bindingKey is written only for contexts
        // with a bound spec, and removeBoundSpec relies on that attribute.
        Element e = this.doc.createElement(context.getName());
        e.setAttribute(SpecImageHandler.DESCRIPTION, context.getDescription());
        if (context.hasBoundSpec())
            e.setAttribute(SpecImageHandler.BINDING_KEY, (String) context.getBoundKey());
        return e;
    }

    private Element createBSFNMethodElement(BSFNMethod method) {
        // Produces a method element with BSFN and description attributes and one Parameters child
        // carrying formatString and DSTemplate; Parameters holds one element per parameter, in
        // array order.
        Element methodElement = this.doc.createElement(method.getName());
        methodElement.setAttribute(SpecImageHandler.BSFN_NAME, method.getModuleName());
        methodElement.setAttribute(SpecImageHandler.DESCRIPTION, method.getDescription());
        Element parameterRootElement = this.doc.createElement(SpecImageHandler.PARAMETERS);
        parameterRootElement.setAttribute(SpecImageHandler.FORMAT_STRING, method.getFormatString());
        parameterRootElement.setAttribute(SpecImageHandler.DS_TEMPLATE, method.getDSTemplateName());
        methodElement.appendChild(parameterRootElement);
        BSFNParameter[] parameters = method.getParameters();
        for (int j = 0; j < parameters.length; j++) {
            BSFNParameter para = parameters[j];
            Element parameterElement = this.doc.createElement(para.getName());
            // Numbers become decimal strings, so an item ID of 12 is stored as "12"; the type
            // values are stored through toString.
            parameterElement.setAttribute(SpecImageHandler.ITEM_ID, new Integer(para.getItemID())
                    .toString());
            parameterElement.setAttribute(SpecImageHandler.DATA_TYPE, para.getDataType().toString());
            parameterElement.setAttribute(SpecImageHandler.LENGTH, new Integer(para.getLength())
                    .toString());
            parameterElement.setAttribute(SpecImageHandler.IO_TYPE, para.getIOType().toString());
            parameterElement.setAttribute(SpecImageHandler.REQUIRED_TYPE, para.getRequiredType()
                    .toString());
            parameterRootElement.appendChild(parameterElement);
        }
        return methodElement;
    }

    private void populateSpecContentStub(Element contentRootElement) throws SpecFailureException {
        NodeList methodNodeList = contentRootElement.getChildNodes();
        // Only element children name methods, so whitespace text and comments between them are
        // skipped; each named method is fetched from the source by importBSFNSpec.
        for (int i = 0; i < methodNodeList.getLength(); i++) {
            Node m = methodNodeList.item(i);
            if (m instanceof Element) importBSFNSpec(m.getNodeName());
        }
    }

    private void populateSpecDictionaryStub(Element contextRoot) throws SpecFailureException {
        // The stub walk starts at the initial context, which the detached Dictionary element
        // stands for.
        populateSpecDictionaryStub(contextRoot, this.dictionaryElement,
                this.specDictionary.getInitialContext());
    }

    private void populateSpecDictionaryStub(Element contextElement, Element parentElement,
            Context parentContext) throws SpecFailureException {
        // A stub element with children acts as a path filter, so only the subcontexts it names are
        // added. An element with no child nodes is a leaf and pulls in its whole context subtree;
        // an empty <Dictionary/> therefore imports the entire dictionary. Whitespace text counts
        // as a child, so an element holding only whitespace adds nothing below it.
        if (contextElement.hasChildNodes()) {
            NodeList childList = contextElement.getChildNodes();
            for (int k = 0; k < childList.getLength(); k++) {
                Node n = childList.item(k);
                if (n instanceof Element) {
                    Element e = (Element) n;
                    Context c = null;
                    try {
                        // An unknown name is recorded, its stub subtree is skipped and its
                        // siblings are still processed.
                        c = parentContext.getSubcontext(e.getNodeName());
                    } catch (ContextNotFoundException e1) {
                        this.generationErrors.add("Subcontext " + e.getNodeName() + " of context "
                                + parentContext.getNameInNamespace()
                                + " is not found from the SpecDictionary");
                        continue;
                    }
                    // New elements are appended without checking for existing ones. A context on
                    // the stub path has its bound spec imported only when that context is itself a
                    // stub leaf.
                    Element newParent = createContextElement(c);
                    parentElement.appendChild(newParent);
                    populateSpecDictionaryStub(e, newParent, c);
                }
            }
        } else populateContextElements(parentElement, parentContext);
    }

    private void populateContextElements(Element parentElement, Context parentContext)
            throws SpecFailureException {
        // Depth-first copy. The context's own bound spec is imported first, using its binding key
        // as the spec name. Then each subcontext gets an element, appended in the order
        // getSubcontexts returns, and is populated in turn.
        Context subContexts[] = parentContext.getSubcontexts();
        if (parentContext.hasBoundSpec()) importBSFNSpec((String) parentContext.getBoundKey());
        for (int i = 0; i < subContexts.length; i++) {
            Context c = subContexts[i];
            Element e = createContextElement(c);
            parentElement.appendChild(e);
            populateContextElements(e, c);
        }
    }

    private Element lookupContextElement(Element parentElement, Context parentContext,
            String requiredContextName) throws SpecFailureException {
        // Splits at the first dot: "A.B.C" resolves A under parentContext, then recurses with
        // "B.C" under A's element, then with "C".
        String nextContextName = requiredContextName;
        int lastIndex = requiredContextName.indexOf(".");
        if (lastIndex != -1) nextContextName = requiredContextName.substring(0, lastIndex);
        Element e = null;
        // An unknown segment throws ContextNotFoundException before any element is created for it.
        Context c = parentContext.getSubcontext(nextContextName);
        // An existing direct-child element is reused, so repeated imports share ancestors; only
        // missing ones are created.
        e = this.imageHandler.getContextElement(parentElement, nextContextName);
        if (e == null) {
            e = createContextElement(c);
            parentElement.appendChild(e);
        }
        if (lastIndex != -1) return lookupContextElement(e, c, requiredContextName
                .substring(lastIndex + 1));
        return e;
    }

    private void serializeToXML(XMLSerializer serializer, ImageType type) throws IOException {
        // Only the requested sections are attached to the root. SSI and ALL also stamp Contents
        // with the current time and the content type each time they are written.
        if (type.equals(ImageType.SDI)) this.specImageElement.appendChild(dictionaryElement);
        else if (type.equals(ImageType.SSI)) {
            this.specImageElement.appendChild(contentRootElement);
            contentRootElement.setAttribute(SpecImageHandler.LAST_MODIFY, new Date().toString());
            contentRootElement.setAttribute(SpecImageHandler.CONTENT_TYPE, "BSFNMethod");
        } else {
            this.specImageElement.appendChild(dictionaryElement);
            this.specImageElement.appendChild(contentRootElement);
            contentRootElement.setAttribute(SpecImageHandler.LAST_MODIFY, new Date().toString());
            contentRootElement.setAttribute(SpecImageHandler.CONTENT_TYPE, "BSFNMethod");
        }
        // Replaces the format passed to the serializer's constructor and turns on indenting.
        OutputFormat format = new OutputFormat(doc);
        format.setIndenting(true);
        serializer.setOutputFormat(format);
        serializer.asDOMSerializer();
        serializer.serialize(this.doc.getDocumentElement());
        // Both sections are detached again afterwards, so a later call with a different type
        // writes only its own sections, and imports or removals can go on between calls.
        if (this.specImageElement.getElementsByTagName(this.dictionaryElement.getTagName())
                .getLength() != 0) this.specImageElement.removeChild(this.dictionaryElement);
        if (this.specImageElement.getElementsByTagName(this.contentRootElement.getTagName())
                .getLength() != 0) this.specImageElement.removeChild(this.contentRootElement);
    }
}
