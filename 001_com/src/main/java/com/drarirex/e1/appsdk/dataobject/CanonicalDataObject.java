package com.drarirex.e1.appsdk.dataobject;

/**
 * The generic form of a data object: its property values held in an array, one slot per
 * property, read and written by index.
 */
public abstract class CanonicalDataObject implements DataObject
{
    private static final long serialVersionUID = 1L;

    private final Object[] propertyValues;

    private final DataObjectFactory factory;

    /**
     * @param initialValues the starting value of each property; copied, so the array is not
     *        shared.
     */
    protected CanonicalDataObject(Object[] initialValues, DataObjectFactory factory)
    {
        // Copied so later writes to the caller's array do not reach this object. A null array
        // throws NullPointerException here.
        this.propertyValues = initialValues.clone();
        this.factory = factory;
    }

    public DataObjectFactory getFactory()
    {
        return factory;
    }

    public int getPropertyCount()
    {
        return propertyValues.length;
    }

    /**
     * @throws IndexOutOfBoundsException if there is no property at index.
     */
    public Object getPropertyValue(int index)
    {
        return propertyValues[index];
    }

    /**
     * @throws IndexOutOfBoundsException if there is no property at index.
     */
    public void setPropertyValue(int index, Object value)
    {
        // Nothing checks the type or length of the value here, so typed subclass setters must do
        // it before calling this.
        propertyValues[index] = value;
    }
}
