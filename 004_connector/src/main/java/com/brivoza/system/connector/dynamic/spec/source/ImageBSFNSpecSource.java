package com.brivoza.system.connector.dynamic.spec.source;

import com.brivoza.base.util.cache.CacheMap;
import com.brivoza.system.connector.dynamic.spec.SpecFailureException;
import com.brivoza.system.connector.dynamic.util.SpecImageHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <code>ImageBSFNSpecSource</code> is a BSFN spec source backed by a spec
 * image. The class takes a reader, an input stream or an XML file name,
 * and uses the SpecImageHandler to read in the SpecImage. Created
 * BSFNMethods are kept in a cache.
 */

public class ImageBSFNSpecSource extends AbstractBSFNSpecSource {

	private SpecImageHandler imageHandler = new SpecImageHandler();

	/**
	 * Stays null unless built from a file name, and only then does getName include it.
	 */
	private String fileName = null;

	private CacheMap bsfnMethodCache = new CacheMap();

	/**
	 * Creates a new ImageBSFNSpecSource using the specified reader.
	 * 
	 * @param reader
	 *            - the XML reader to read in serialized
	 *            <code>ImageBSFNSpecSource</code>s
	 * @throws SpecFailureException
	 *             if the source cannot be opened
	 */
	public ImageBSFNSpecSource(Reader reader) throws SpecFailureException {

		try {
			this.imageHandler.parseSpecImage(reader);
		}
		catch (Exception e) {
			throw new SpecFailureException("Fail to parse the SSI Source "
					+ e.toString(), e);
		}

	}

	/**
	 * Constructs an ImageBSFNSpecSource using the provided
	 * InputStream. This InputStream should be in the XML file format.
	 * 
	 * @param inputStream
	 *            - input stream to read in serialized
	 *            <code>ImageBSFNSpecSource</code>s
	 * @throws SpecFailureException
	 *             if the source cannot be opened
	 */
	public ImageBSFNSpecSource(InputStream inputStream)
			throws SpecFailureException {

		try {
			this.imageHandler.parseSpecImage(inputStream);
		}
		catch (Exception e) {
			throw new SpecFailureException("Fail to parseOptions the SSI Source "
					+ e.toString(), e);
		}

	}

	/**
	 * Constructs an ImageBSFNSpecSource using the provided File name. This
	 * File name should be an XML file that represents a spec repository. The
	 * file name can be include full path
	 * 
	 * @param fileName
	 *            - String file name
	 * @throws SpecFailureException
	 *             if the source cannot be opened
	 */
	public ImageBSFNSpecSource(String fileName) throws SpecFailureException {

		try {
			this.fileName = fileName;
			this.imageHandler.parseSpecImage(this.fileName);
		}
		catch (Exception e) {
			throw new SpecFailureException(
					"Fail to parse XML in the SSI Source:" + e.getMessage(), e);
		}

	}

	/**
	 * Returns the name of this source.
	 */
	public String getName() {
		String sourceName = "ImageBSFNSpecSource";
		if (fileName != null) {
			sourceName += ": " + fileName;
		}
		return sourceName;
	}

	/**
	 * Closes this source.
	 */
	public void close() throws SpecFailureException {
		try {
			this.imageHandler.closeSpecImage();
		}
		catch (IOException e) {
			throw new SpecFailureException("Fail to close SSI Source:"
					+ e.toString(), e);
		}

	}

	/**
	 * Parses straight from the image without reading or filling the cache.
	 */
	public BSFNMethod getBSFNMethodExternal(String name)
			throws SpecFailureException {
		
		Element bsfnElement = imageHandler.lookupBSFNMethodElement(name);
		if (bsfnElement == null) {
			// The source name is appended without a separator, for example "...not found in
			// SpecSourceImageBSFNSpecSource".
			throw new BSFNSpecNotFoundException("BSFNMethod " + name
					+ " not found in SpecSource" + getName());
		}
		
		return createBSFNMethod(bsfnElement);
	}

	/**
	 * Returns all of the BSFNMethodSpecs from this spec source
	 * 
	 * @exception SpecFailureException
	 *                if the spec source cannot be read successfully
	 */
	public BSFNMethod[] getBSFNMethods() throws SpecFailureException {

		List bsfnList = new LinkedList();

		// Each element child of the content root is one method, keyed by its tag name; text nodes
		// are skipped.
		NodeList nodes = this.imageHandler.getContentRoot()
				.getChildNodes();

		for (int i = 0; i < nodes.getLength(); i++) {
			Node childNode = nodes.item(i);
			if (childNode instanceof Element) {
				String bsfnImageName = ((Element) childNode).getNodeName();
				// Cached entries are reused, so repeated calls return the same instances until
				// refresh.
				if (this.bsfnMethodCache.containsKey(bsfnImageName)) {
					bsfnList.add(this.bsfnMethodCache.get(bsfnImageName));
				}
				else {
					BSFNMethod bsfnMethod = createBSFNMethod((Element) childNode);
					bsfnList.add(bsfnMethod);
					this.bsfnMethodCache.put(bsfnImageName, bsfnMethod);
				}
			}
		}

		// Cached entries put in through updateBSFNCache must be BSFNMethodImpl or toArray throws.
		return (BSFNMethod[]) bsfnList
				.toArray(new BSFNMethodImpl[0]);
	}

	protected void updateBSFNCache(BSFNMethod bsfnMethod)
			throws SpecFailureException {

		// Keyed by the method name, which matches the tag-name keys only because createBSFNMethod
		// uses the tag name as the name.
		String bsfnImageName = bsfnMethod.getName();

		this.bsfnMethodCache.put(bsfnImageName, bsfnMethod);
	}

	protected BSFNMethod getBSFNFromCache(String bsfnImageName)
			throws SpecFailureException {
		return (BSFNMethod) this.bsfnMethodCache.get(bsfnImageName);
	}

	/**
	 * Only empties the cache; the parsed image is kept, so the next reads rebuild from the same
	 * document.
	 */
	public void refresh() throws SpecFailureException {
		this.bsfnMethodCache.clear();
	}

	private BSFNMethod createBSFNMethod(Element bsfnMethodElement)
			throws SpecFailureException {

		String methoImageName = bsfnMethodElement.getTagName();

		String bsfnFunName = bsfnMethodElement.getAttribute("BSFN");
		String description = bsfnMethodElement.getAttribute("description");

		// getElementsByTagName searches all descendants, so the first Parameters element at any
		// depth is used.
		Element parameterElementNode = (Element) bsfnMethodElement
				.getElementsByTagName("Parameters").item(0);

		if (parameterElementNode == null) {
			throw new SpecFailureException(
					"Invalid SSI Source: tag <+Parameters> not found");
		}

		String dsTemplateName = parameterElementNode
				.getAttribute("DSTemplate");

		String formatStr = parameterElementNode.getAttribute("formatString");

		// The parameter name is the child element's tag name, and a duplicate name replaces the
		// earlier entry.
		NodeList parmNodes = parameterElementNode.getChildNodes();
		Map bsfnParms = new Hashtable();
		for (int i = 0; i < parmNodes.getLength(); i++) {
			if (parmNodes.item(i) instanceof Element) {
				Element parmNode = (Element) parmNodes.item(i);
				String parmName = parmNode.getTagName();

				// A missing attribute reads as the empty string, so parseInt throws
				// NumberFormatException, which is not wrapped as SpecFailureException.
				int itemID = Integer.parseInt(parmNode.getAttribute("itemID"));
				int parmLen = Integer.parseInt(parmNode.getAttribute("length"));
				String parmDataType = parmNode.getAttribute("dataType");

				int ioType = Integer
						.parseInt(parmNode.getAttribute("IOType"));

				int requiredType = Integer.parseInt(parmNode
						.getAttribute("requiredType"));

				BSFNParameter bsfnParam = new BSFNParameterImpl(itemID,
						parmName, parmDataType, parmLen, ioType, requiredType);

				bsfnParms.put(parmName, bsfnParam);
			}
		}

		// The method is built writable and without data items, so getParameterName on it throws.
		BSFNMethodImpl bsfnMethod = new BSFNMethodImpl(methoImageName,
				bsfnFunName, dsTemplateName, formatStr, bsfnParms, false,
				description);

		return bsfnMethod;
	}
}
