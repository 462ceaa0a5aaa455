package com.brivoza.system.connector.dynamic.spec.dictionary;

import com.brivoza.system.connector.dynamic.spec.SpecFailureException;

/**
 * The Context Interface
 * The context provides the access to the hierarchy of a spec dictionary. The Contexts can be nesting.
 */
public interface Context{
	/**
	 * Method getName
	 * Get the Name of the context
	 * @return name the name of the context
	 */
	public String getName();
    
	/**
	 * Method getNameInNamespace
	 * Get the Absolute name of the context, which includes its context path. For example, JDEC.BSFN.A
	 * @return contextName the absolute name of the context
	 */
	public String getNameInNamespace();
	
	/**
	 * Method getDescription
	 * Get the Meaningful description of the context
	 * @return description the description of the context
	 */
	public String getDescription();

	/**
	 * Method hasBoundSpec
	 * @return true if this context has a bound spec, otherwise is false.
	 */
	public boolean hasBoundSpec();	
	
	/**
	 * Method getBoundSpec
	 * @return the object of the bound spec.
	 * @throws SpecFailureException
	 */
	public Object getBoundSpec() throws SpecFailureException;
	
    /**
     * getBoundKey
     * @return the key of the bound spec.
     */
	public Object getBoundKey();
    
	/**
	 * Method hasSubcontext(String name)
	 * return true if this context has a subcontext identified by name 'name', otherwise is false
	 * @param name
	 * @return
	 * @throws SpecFailureException
	 */
	public boolean hasSubcontext(String name) throws SpecFailureException;
	
	/**
	 * The method getSubcontext
	 * @param name
	 * @return The subcontext identified by the name.
	 * @throws SpecFailureException
	 */
	public Context getSubcontext(String name) throws SpecFailureException;
	
	/**
	 * Method hasSubcontexts()
	 * @return true if this context has one or more subcontexts, otherwise is false
	 * @throws SpecFailureException
	 */
	public boolean hasSubcontexts() throws SpecFailureException;
	
	/**
	 * Method getSubcontexts
	 * @return all the children contexts of this context.
	 */	
	public Context[] getSubcontexts() throws SpecFailureException;
	
}
