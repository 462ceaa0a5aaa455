/*
 * Turns each element of a list into a wrapper object and appends it to a collection the caller
 * supplies. The actual wrapping is done by a WrapperFactory callback. The two-argument overload
 * passes a null parent to the three-argument form, which does the work. The factory also gives a
 * type label, used only in the debug message.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Helpers for wrapping the elements of Castor lists in wrapper classes.
 */
public class AggrCollUtil
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(AggrCollUtil.class.getName());

    /**
     * Private, so the class cannot be created from outside and is used only through its static
     * methods.
     */
    private AggrCollUtil()
    {
        super();
    }

    /**
     * @param primitivesAAL list of primitives
     * @param wrappersAGC collection of wrappers
     * @throws SerializationException if instantiating a wrapper fails
     */
    public static void wrapCastorCollection(List<?> primitivesAAL, Collection wrappersAGC,
            WrapperFactory wf) throws SerializationException
    {
        wrapCastorCollection(null, primitivesAAL, wrappersAGC, wf);
    }
    
    public static void wrapCastorCollection(Object parent, List<?> primitivesAAL, Collection wrappersAGC,
                                            WrapperFactory wf) throws SerializationException
    {
        // A null or empty list adds nothing and never calls the factory. wrappersAGC is appended
        // to, never cleared, so anything it already holds stays.
        if (null != primitivesAAL && primitivesAAL.size() > 0)
        {
            if (sE1Logger.isDebug()) {
            	StringBuffer message = new StringBuffer(286);
            	message.append("populating ");
            	message.append(wf.getTypeForInfo());
            	message.append(" in wrapper classes");
            	sE1Logger.debug(25, message.toString(), null, null, null);
            }
            Iterator itor = primitivesAAL.iterator();

            while (itor.hasNext())
            {
                // Wrappers go in list order. If wrapObject throws, the loop stops and wrappers
                // already added remain in wrappersAGC.
                wrappersAGC.add(wf.wrapObject(parent, itor.next()));
            }
        }
    }
    public static interface WrapperFactory
    {
        /**
         * parent is passed through unchanged from wrapCastorCollection and may be null.
         */
        Object wrapObject(Object parent, Object o) throws SerializationException;
        String getTypeForInfo();
    }
}
