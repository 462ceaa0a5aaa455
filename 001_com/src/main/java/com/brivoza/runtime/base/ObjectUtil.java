package com.brivoza.runtime.base;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Object helpers of the web client runtime.
 */
public final class ObjectUtil
{
    private ObjectUtil()
    {
    }

    /**
     * @return a copy of the object and of everything it refers to, made by serializing it.
     * @throws IllegalArgumentException if the object cannot be serialized.
     */
    public static Object deepCopy(Object object)
    {
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // Everything reachable from the object must be Serializable, or writeObject fails and
            // an IllegalArgumentException follows.
            out.writeObject(object);
            // Closing flushes the object stream, so the byte array is complete before it is read
            // back.
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            // A null object copies to null.
            return in.readObject();
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException("Cannot copy " + object + ": " + e.getMessage(), e);
        }
        catch (ClassNotFoundException e)
        {
            throw new IllegalArgumentException("Cannot copy " + object + ": " + e.getMessage(), e);
        }
    }
}
