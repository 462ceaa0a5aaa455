package com.drarirex.pt.e1.metadata.castorAccess;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import org.castor.mapping.BindingType;
import org.exolab.castor.xml.ClassDescriptorResolverFactory;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.XMLClassDescriptorResolver;

/**
 * A marshalling utility 
 *
 */
public class MarshallingUtility
{
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(MarshallingUtility.class.getName());

    /**
     * caching XMLClassDescriptorResolver
     */
    private static final ThreadLocal descriptorCache = new ThreadLocal();
    
    private static final boolean enableDebug = (System.getProperty("jde.metadata.marshalDebug", "false").equals("true")) ? true : false;

    private static boolean useContextClassLoader;

    public static final String LOADED_EXISTING_JVM = "JDEJVM_loadedExistingJVM";
    public static final String LOADED_EXISTING_JVM_VALUE = "TRUE";

    static
    {
    	// When the JVM was loaded as an existing one, unmarshalling swaps in this class's loader
    	// so Castor can find the generated classes.
    	useContextClassLoader = false;
        String isFromExistingJVM = System.getProperty(LOADED_EXISTING_JVM);
        if(null != isFromExistingJVM && isFromExistingJVM.equals(LOADED_EXISTING_JVM_VALUE)) {
    		sE1Logger.debug(25, "Loading context class loader", null, null, null);
        	useContextClassLoader = true;
        }
    }
    
    private static XMLClassDescriptorResolver getResolver()
    {
        XMLClassDescriptorResolver xmlClassDescriptorResolver = null;
        //check cache
        if(null != descriptorCache.get() && descriptorCache.get() instanceof XMLClassDescriptorResolver) {
            xmlClassDescriptorResolver = (XMLClassDescriptorResolver)descriptorCache.get();
        }
        if(null == xmlClassDescriptorResolver) {
            //create a new ClassDescriptorResolver
            xmlClassDescriptorResolver = (XMLClassDescriptorResolver)ClassDescriptorResolverFactory.createClassDescriptorResolver(BindingType.XML);
            //put it in cache
            descriptorCache.set(xmlClassDescriptorResolver);
        }
        //return the ClassDescriptorResolver to use
        return xmlClassDescriptorResolver;
    }
    /**
     * unmarshal an object and verify
     * @param reader is a character stream representation of the
	 *        object to be restored.
	 * @param expectedType is the class representation of the object that is
	 *        to be expected.
	 * @return Object is the deserialized object.
	 */
	public static Object unmarshalObject(Reader reader, Class expectedType) throws SerializationException
	{
		if (null == reader)
		{
			sE1Logger.severe(25, "Input reader for unmarshal is null", null, null, null);
			throw new IllegalArgumentException("Input reader must not be null");
		}
		
		// Create an unmarshaller to do this
		Unmarshaller um = new Unmarshaller(expectedType);
		// The following sets validation to happen
		um.setValidation(true);
		um.setResolver(getResolver());
		// Whitespace in text content is kept as read rather than trimmed.
		um.setWhitespacePreserve(true);
		
		Object result = null;
		
		ClassLoader orig_cl = null;
		if (useContextClassLoader) {
			orig_cl = Thread.currentThread().getContextClassLoader();
		}
		
		try
		{
			// Unmarshal the object
			if (useContextClassLoader) {
				// Switched only inside the try so the finally always restores the caller's loader,
				// even when unmarshalling throws.
				Thread.currentThread().setContextClassLoader(MarshallingUtility.class.getClassLoader());
			}
			result = um.unmarshal(reader);
		}
		catch (MarshalException castorException)
		{		
			throw new SerializationException(SerializationException.ErrorCode.MARSHAL_EXCEPTION, castorException);
	        
		}
		catch (ValidationException castorException)
		{
			throw new SerializationException(SerializationException.ErrorCode.VALIDATION_EXCEPTION, castorException);
		}
		finally {
			if (useContextClassLoader) {
				Thread.currentThread().setContextClassLoader(orig_cl);
			}
		}
		
		return result;
	}
	

	/**
	 * get a marshaller
	 * @param writer is a character stream representation of the
	 *        object to be marshalled.
	 * @return marshaller
	 */
	public static Marshaller getMarshaller(Writer writer) throws SerializationException
	{
		Marshaller result = null;
		
		if ( null == writer )
		{
			sE1Logger.severe(25, "Input writer for marshal is null", null, null, null);
			throw new IllegalArgumentException("Output writer must not be null");
		}		
				
		try
		{
			result = new Marshaller(writer);
		}
		catch (IOException castorException)
		{		
			throw new SerializationException(SerializationException.ErrorCode.IO_EXCEPTION, castorException);		
		}		
		
		return result;
	}	
	
	/**
	 * marshal the passed in Object
	 * @param theObject is the object to marshal.
	 * @param marshaller Marshaller
	 */
	public static void marshalObject(Object theObject, Marshaller marshaller) throws SerializationException
	{
		try
		{
			// ensure Marshalling as UTF-8
			marshaller.setEncoding("UTF-8");
			marshaller.marshal(theObject);
		}
		catch (MarshalException castorException)
        {
            throw new SerializationException(
                    SerializationException.ErrorCode.MARSHAL_EXCEPTION,
                    castorException);            
        }
        catch (ValidationException castorException)
        {
            throw new SerializationException(
                    SerializationException.ErrorCode.VALIDATION_EXCEPTION,
                    castorException);
        }	
	}	
}
