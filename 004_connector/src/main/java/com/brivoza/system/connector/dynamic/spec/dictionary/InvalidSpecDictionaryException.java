package com.brivoza.system.connector.dynamic.spec.dictionary;

import com.brivoza.system.connector.dynamic.spec.InvalidSpecException;

/**
 * InvalidSpecDictionaryException is used when a spec dictionary is "invalid" in some way.
 */
public class InvalidSpecDictionaryException
	extends InvalidSpecException
{
	/**
	 * Adds no state; only the type differs from InvalidSpecException.
	 */
	public InvalidSpecDictionaryException(String message)
	{
		super(message);
	}
}
