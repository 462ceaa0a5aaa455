package com.drarirex.pt.e1.metadata.castorAccess;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A collection of wrappers that keeps the list of their Castor objects in step: adding a wrapper
 * also adds its Castor object to the Castor list (unless that list already holds it), and removing
 * a wrapper removes its Castor object. The wrappers are held in the internal collection given to
 * the constructor, in the order they are added.
 */
public class AggregateCollection extends AbstractCollection
{
	private final Class wrapperType;

	private final Collection wrappers;

	private final List castorObjects;

	/**
	 * @param wrapperType   the type every element must have.
	 * @param wrappers      holds the wrappers; normally empty at first.
	 * @param castorObjects the Castor list the wrapped objects belong to.
	 */
	public AggregateCollection(Class wrapperType, Collection wrappers, List castorObjects)
	{
		if (null == wrapperType || null == wrappers || null == castorObjects)
		{
			throw new IllegalArgumentException("AggregateCollection arguments cannot be null");
		}
		this.wrapperType = wrapperType;
		this.wrappers = wrappers;
		this.castorObjects = castorObjects;
	}

	/**
	 * @throws IllegalArgumentException if the element is not of the wrapper type or does not wrap
	 *         a Castor object.
	 */
	public boolean add(Object wrapper)
	{
		if (!wrapperType.isInstance(wrapper))
		{
			throw new IllegalArgumentException(wrapper + " is not a " + wrapperType.getName());
		}
		// Checked separately because the wrapper type need not implement ICastorWrapper itself.
		if (!(wrapper instanceof ICastorWrapper))
		{
			throw new IllegalArgumentException(wrapper + " does not wrap a Castor object");
		}
		Object castorObject = ((ICastorWrapper) wrapper).getCastorObject();
		// Searched by identity, so a Castor object shared by several wrappers is added only once.
		if (indexOfCastorObject(castorObject) < 0)
		{
			castorObjects.add(castorObject);
		}
		// The Castor list is changed before the wrapper is stored; the result is whatever the
		// internal collection reports.
		return wrappers.add(wrapper);
	}

	public Iterator iterator()
	{
		final Iterator it = wrappers.iterator();
		return new Iterator()
		{
			private Object current;

			public boolean hasNext()
			{
				return it.hasNext();
			}

			public Object next()
			{
				current = it.next();
				return current;
			}

			public void remove()
			{
				it.remove();
				// Runs only after the internal iterator accepted the removal, so an illegal remove
				// changes neither list.
				removeCastorObject(current);
			}
		};
	}

	public int size()
	{
		return wrappers.size();
	}

	public void clear()
	{
		wrappers.clear();
		// Clears the whole Castor list, including objects put there without a wrapper.
		castorObjects.clear();
	}

	private void removeCastorObject(Object wrapper)
	{
		if (wrapper instanceof ICastorWrapper)
		{
			int index = indexOfCastorObject(((ICastorWrapper) wrapper).getCastorObject());
			if (index >= 0)
			{
				castorObjects.remove(index);
			}
		}
	}

	/**
	 * The Castor list is searched by identity, since generated classes do not define equals.
	 */
	private int indexOfCastorObject(Object castorObject)
	{
		for (int i = 0; i < castorObjects.size(); i++)
		{
			if (castorObjects.get(i) == castorObject)
			{
				return i;
			}
		}
		return -1;
	}
}
