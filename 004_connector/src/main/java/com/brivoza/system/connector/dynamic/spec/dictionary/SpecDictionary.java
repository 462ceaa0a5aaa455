package com.brivoza.system.connector.dynamic.spec.dictionary;

import com.brivoza.system.connector.dynamic.spec.SpecFailureException;
import com.brivoza.system.connector.dynamic.spec.source.SpecSource;

/**
 * <code>Spec Dictionary</code> corresponds to a <code>Spec Source</code> and organizes 
 * its specifications in a hierarchy of <code>Contexts</code>.
 */
public interface SpecDictionary
{
	/**
	 * the delimiter in a path to a <code>Specification</code>
	 */
	public static final String PATH_DELIMITER = ".";

	/**
	 * the path for the initial <code>Context</code>
	 */
	public static final String INIT_CONTEXT_NAMESPACE = "";

	/**
	 * Returns a <code>String</code> representation of this <code>Namespace</code> . 
	 * @return The <code>String</code> if set, null otherwise.
	 */
	public String getName();

	/**
	 * Associates this <code>Namespace</code> with the <code>SpecSource</code>. 
	 */
	public void bindSpecSource(SpecSource source);

	/**
	 * Returns the <code>SpecSource</code> associated with this <code>Namespace</code>.
	 * @return The <code>SpecSource</code> if set, null otherwise.
	 */
	public SpecSource getSpecSource();

	/**
	 * Returns the initial <code>Context</code> for all <code>Contexts</code> in this <code>Spec Dictionary</code>.
	 * @throws SpecFailureException if this operation fails.
	 */
	public Context getInitialContext() throws SpecFailureException;

	/**
	 * Looks up a <code>Context</code> within a <code>Namespace</code>. 
	 * @param contextDescriptor a dot delimited <code>String</code> describing the <code>Context</code>
	 * @return The <code>Context</code> if found, null otherwise.
	 * @throws SpecFailureException if this operation fails.
	 */
	public Context getContext(String contextDescriptor)
		throws SpecFailureException;

	/**
	 * Looks up a <code>Context</code> within another <code>Context</code>.
	 * @param startContext <code>Context</code> that marks the starting point for the lookup
	 * @param interjacentContextDescriptor a dot delimited <code>String</code> denoting the interjacent <code>Context</code>
	 * @throws SpecFailureException if this operation fails.
	 */
	public Context getContext(
		Context startContext,
		String interjacentContextDescriptor)
		throws SpecFailureException;

	/**
	 * Looks for a <code>Context</code> in a <code>Namespace</code>. 
	 * @param lookupPath a <code>String</code> denoting the context path
	 * @return The <code>Context</code> if found, null otherwise.
	 * @throws SpecFailureException if this operation fails.
	 */
	public Context lookupContext(String lookupPath)
		throws SpecFailureException;

	/**
	 * Gets the <code>Specification</code> with the corresponding reference name. 
	 * @return the <code>Specification</code> for the execution unit
	 * @throws SpecFailureException if this operation fails.
	 */
	public Object getSpec(String contextDescriptor)
		throws SpecFailureException;

	/**
	 * Returns the <code>Specifications</code> for the given context descriptor.  
	 * @return the array of <code>Specifications</code>
	 * @throws SpecFailureException if this operation fails.
	 */
	public Object[] getSpecs(String contextDescriptor)
		throws SpecFailureException;

	/**
	 * Closes this <code>Namespace</code>.
	 * @throws SpecFailureException if this operation fails.
	 */
	public void close() throws SpecFailureException;

	/**
	 * Refreshes all cache contents in this <code>Namespace</code>.
	 * @throws SpecFailureException if this operation fails.
	 */
	public void refresh() throws SpecFailureException;

	/**
	 * Runs garbage collection maintenance on all cache contents in this <code>Namespace</code>.
	 */
	public void notifyCleanup();
}
