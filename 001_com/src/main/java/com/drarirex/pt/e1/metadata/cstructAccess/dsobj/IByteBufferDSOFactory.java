package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;

import java.nio.ByteBuffer;

/**
 * Wraps (and creates) the DSOBJs of one record type in the header buffer of a DSOBJ, and tells
 * how much body buffer a DSOBJ of that type needs for its variable-length data.
 */
public interface IByteBufferDSOFactory
{
    /**
     * Wraps the DSOBJ structure at the buffer's position.
     * @throws BaseImplementationNotSupported when the factory cannot work from the header alone;
     *         DataStructObjectBbFactory then uses the factory's own interface
     *         (IBbLiteralDSOFactory or IBbBodyDataDSOFactory).
     */
    public DataStructObject wrapDataStructObjectBbImpl(ByteBuffer headerData)
        throws SerializationException, BaseImplementationNotSupported;

    /**
     * @return the bytes of body buffer that a DSOBJ like the template needs when its header is
     *         at the given address.
     */
    public int calcNeededBodyBufferSizeForDSOBJ(DataStructObject template, int addrOfDSOBJ);

    /**
     * Thrown by a factory that cannot wrap or create from the header buffer alone.
     */
    public static class BaseImplementationNotSupported extends Exception
    {
        private static final long serialVersionUID = 1L;

        /**
         * Carries no detail of its own. It only signals a change of route, so the catching code
         * switches to the factory's own interface without looking at the message.
         */
        public BaseImplementationNotSupported()
        {
            super("The DSOBJ is wrapped and created through the factory's own interface");
        }
    }
}
