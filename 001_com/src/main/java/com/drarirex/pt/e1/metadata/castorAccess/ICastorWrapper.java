package com.drarirex.pt.e1.metadata.castorAccess;

/**
 * A spec object implemented over a Castor generated object; gives access to that object so that
 * containing wrappers can link it into their own Castor tree.
 */
public interface ICastorWrapper
{
	/**
	 * In the wrappers here this is the wrapped field itself, so containing trees share it.
	 */
	public Object getCastorObject();
}
