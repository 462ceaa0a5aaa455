package com.brivoza.runtime.generator.webjiti;

import com.brivoza.base.spec.SpecGenerator;
import com.brivoza.database.services.spec.IWebJITIFactory;
import com.brivoza.system.security.Session;

/**
 * Makes the WebJITI spec generators that generate specs on demand for the serialized spec map,
 * which loads this class by name when the Generator is on the class path.
 */
public class WebJITIFactoryImpl implements IWebJITIFactory
{
    /**
     * There is one shared instance, and the private constructor stops any other from being made.
     */
    private static final WebJITIFactoryImpl INSTANCE = new WebJITIFactoryImpl();

    private WebJITIFactoryImpl()
    {
    }

    /** @return the factory. */
    public static WebJITIFactoryImpl getWebJITIFactoryImpl()
    {
        return INSTANCE;
    }

    /**
     * @return a spec generator that generates with the login of the given session.
     * @throws IllegalStateException if the generator cannot connect with that login.
     */
    public SpecGenerator getWebJITIInstance(Session session)
    {
        // Each call builds a new WebJITI. Its checked failure is rethrown as an
        // IllegalStateException that keeps the same message and cause.
        try
        {
            return new WebJITI(session);
        }
        catch (WebJITIException e)
        {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
