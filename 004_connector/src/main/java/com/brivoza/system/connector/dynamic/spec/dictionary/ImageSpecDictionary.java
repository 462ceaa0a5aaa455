package com.brivoza.system.connector.dynamic.spec.dictionary;

import com.brivoza.system.connector.dynamic.spec.SpecFailureException;
import com.brivoza.system.connector.dynamic.util.SpecImageHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.Hashtable;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An implementation of <code>Spec Dictionary</code> Interface
 * Provides read-only access for contents of an SDI file
 */
public class ImageSpecDictionary extends AbstractSpecDictionary
{
	private SpecImageHandler imageHandler;
	private Context initialContext;
	private String fileName;

	/**
	 * Constructs an instance from a <code>Reader</code>   
	 * @param reader Reader to an SDI file
	 */	
	public ImageSpecDictionary(Reader reader) throws SpecFailureException
	{
		imageHandler = new SpecImageHandler();
		
		initialContext = null;
		fileName = null;
		try
		{
			imageHandler.parseSpecImage(reader);
		}
		catch (Exception e)
		{
			throw new SpecFailureException("Fail to parse the SDI Source" + e.toString(), e);
		}
	}
	
	/**
	 * Constructs an instance from a <code>InputStream</code>   
	 * @param inputStream binary stream of a file
	 */	
	public ImageSpecDictionary(InputStream inputStream) throws SpecFailureException
	{
		imageHandler = new SpecImageHandler();
		initialContext = null;
		fileName = null;
				
		try
		{
			imageHandler.parseSpecImage(inputStream);
		}
		catch (Exception e)
		{
			throw new SpecFailureException("Fail to parse the SDI Source", e);
		}
	}

	/**
	 * Constructs an instance from the location of an SDI file   
	 * @param fileName location of an SDI file
	 */	
	public ImageSpecDictionary(String fileName) throws SpecFailureException
	{
		imageHandler = new SpecImageHandler();
		initialContext = null;
		this.fileName = null;
				
		try
		{
			imageHandler.parseSpecImage(fileName);
			// The name is kept only after parsing succeeds, so getName() never reports a file that
			// failed to parse.
			this.fileName = fileName;
		}
		catch (Exception e)
		{
			throw new SpecFailureException("Fail to parse the SDI Source: " + e.toString(), e);
		}
	}
	
	/**
	 * Returns a <code>String</code> representation of this <code>Namespace</code> . 
	 * @return The <code>String</code> if set, null otherwise.
	 */
	public String getName()
	{
		String result = "ImageSpecDictionary";
		if (this.fileName != null)
		{
			result += ":" + this.fileName;
		}
		
		return result;
	}
	
	/**
	 * Returns the initial <code>Context</code> for all contexts in this <code>Namespace</code>.
	 * @throws SpecFailureException if this operation fails.
	 */
	public Context getInitialContext() throws SpecFailureException
	{
		// The initial context is created lazily and without locking, so two threads may each build
		// one.
		if (initialContext == null)
		{
			initialContext = new ContextImpl(SpecDictionary.INIT_CONTEXT_NAMESPACE, "Initial context of " + getName(), null, this);
		}
		
		return initialContext;
	}
	
	/**
	 * Closes this <code>Namespace</code>.
	 * @throws SpecFailureException if this operation fails.
	 */
	public void close() throws SpecFailureException
	{
		try
		{
			imageHandler.closeSpecImage();
		}
		catch (IOException e)
		{
			throw new SpecFailureException("Fail to close SDI Source:" + e.toString(), e);
		} 
	}
	
	/**
	 * Returns the direct subcontexts of the given context. The Contexts correspond directly to configuration entries.
	 * @return <code>Map</code> containing the subcontexts keyed by their name.
	 * @throws SpecFailureException if this operation fails.
	 */
	protected Map getSubcontextsExternal(String contextNS) throws SpecFailureException
	{
		Element contextElement = null;
		
		// The initial context is the empty path. It maps to the root element, and every other path
		// is resolved through the handler.
		if (contextNS.equalsIgnoreCase(SpecDictionary.INIT_CONTEXT_NAMESPACE))
		{
			contextElement = imageHandler.getContextRoot(); 
		}
		else
		{
			contextElement = imageHandler.getContextElement(contextNS);
		}
			
		Map contexts = new Hashtable();
			
		if (contextElement != null)
		{
			NodeList children = contextElement.getChildNodes();
			
			for (int i = 0; i < children.getLength(); i++)
			{
				Node child = children.item(i);
				
				// Only element children become contexts; text and comment nodes are skipped. A
				// later sibling with the same tag name replaces an earlier one in the map.
				if (child instanceof Element)
				{
					Element childElement = (Element) child;
					Context c = createContext(childElement);
					contexts.put(c.getName(), c);
				}
			}
		}
		
		return contexts;
	}
		
	/**
	 * Looks for a <code>Context</code> within a given <code>Context</code>. 
	 * @param rootNS The full context path
	 * @param contextNS a <code>String</code> denoting the context path
	 * @return The <code>Context</code> if found, null otherwise.
	 * @throws SpecFailureException if this operation fails.
	 */
	protected Context getSubcontextExternal(String rootNS, String contextNS) throws SpecFailureException
	{
		Element contextElement = null;
		
		if (rootNS.equalsIgnoreCase(SpecDictionary.INIT_CONTEXT_NAMESPACE))
		{
			contextElement = imageHandler.getContextRoot(); 
		}
		else
		{
			contextElement = imageHandler.getContextElement(rootNS);
		}

		if (contextElement == null)
		{
			return null;
		}
		
		// contextNS is resolved relative to the element already found for rootNS.
		contextElement = imageHandler.getContextElement(contextElement, contextNS);

		if (contextElement == null)
		{
			return null;
		}
		
		return createContext(contextElement);
	}
		
	/**
	 * Looks for a <code>Context</code> in a <code>Namespace</code>. 
	 * @param lookupPath a <code>String</code> denoting the context path
	 * @return The <code>Context</code> if found, null otherwise.
	 * @throws SpecFailureException if this operation fails.
	 */
	protected Context lookupContextExternal(String lookupPath) throws SpecFailureException
	{
		Context result = null;
		Element contextRoot = imageHandler.getContextRoot(); 
		// getElementsByTagName searches the whole tree, so the first element with this tag name
		// anywhere under the root is used.
		NodeList contextList = contextRoot.getElementsByTagName(lookupPath);
		
		for (int i = 0; i < contextList.getLength(); i++)
		{
			Node current = contextList.item(i);
			
			if (current instanceof Element)
			{
				Element currentElement = (Element) current;
				result = createContext(currentElement); 
				setSupercontexts((ContextImpl) result, current);
				break;				
			}
		}
		
		return result;
	}
	
	private ContextImpl createContext(Element contextElement)
	{		
		String name = contextElement.getTagName();
		// getAttribute returns an empty string for an absent attribute, so after trimming, a
		// missing binding key shows up as length zero and is stored as null.
		String description = contextElement.getAttribute("description").trim();
		String bindingKey = contextElement.getAttribute("bindingKey").trim();
		
		if (bindingKey == null || bindingKey.length() == 0)
		{
			bindingKey = null;
		}
		
		return new ContextImpl(name, description, bindingKey, this);
	}
	
	/**
	 * Walks up the DOM one parent at a time, building a fresh ContextImpl for each ancestor, and
	 * stops at the root, which maps to the initial context.
	 */
	private void setSupercontexts(ContextImpl child, Node childNode) throws SpecFailureException
	{
		Node parent = childNode.getParentNode();
		
		if (parent.equals(imageHandler.getContextRoot()))
		{
			child.setSupercontext(getInitialContext());
		}
		else if (parent instanceof Element)
		{
			ContextImpl impl = createContext((Element) parent) ;
			child.setSupercontext(impl);
			setSupercontexts(impl, parent);
		}
	}
}
