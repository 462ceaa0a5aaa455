package com.brivoza.system.connector.dynamic.spec.dictionary;

/**
 * InvalidBindingException is used to indicate that a <code>Context</code> has an invalid <code>Binding</code>
 */
public class InvalidBindingException
	extends InvalidSpecDictionaryException
{
	/**
	 * The message is passed up unchanged.
	 */
	public InvalidBindingException(String message)
	{
		super(message);
	}
}
