/*
 * Converts between value objects and XML strings with Castor. marshalVOToString writes an object
 * into an in-memory string. unmarshalStringToVO reads a string back into an instance of a given
 * class, using a SAX parser from XmlDocument. Both are stateless static calls and turn every
 * failure, including any Throwable, into their own checked exception that carries the cause.
 */
package oracle.e1.bssvfoundation.util;

import com.brivoza.base.util.XmlDocument;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.sax.SAXSource;

import oracle.e1.bssvfoundation.exception.XMLMarshalException;
import oracle.e1.bssvfoundation.exception.XMLUnMarshalException;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XMLMarshalUtility
{
    public XMLMarshalUtility()
    {
        super();
    }

    /**
     * Castor's Marshaller derives the XML from the object and writes it to the StringWriter, whose
     * buffer becomes the result. Every failure is wrapped with the same message, which is built
     * from obj.getClass() and so names the object's class.
     */
    public static String marshalVOToString(Object obj) throws XMLMarshalException
    {
        try{
            StringWriter sw = new StringWriter();
            Marshaller marshaller = new Marshaller(sw);
            marshaller.marshal(obj);
            return sw.getBuffer().toString();
        }
        catch(IOException e){
            throw new XMLMarshalException("Exception occurred while marshalling from value object: "+
            		obj.getClass().getName() +" to XML\n", e);
        }
        catch (ValidationException e){
            throw new XMLMarshalException("Exception occurred while marshalling from value object: "+
            		obj.getClass().getName() +" to XML\n", e);
        }
        catch (MarshalException e){
            throw new XMLMarshalException("Exception occurred while marshalling from value object: "+
            		obj.getClass().getName() +" to XML\n", e);
        }
        catch (Throwable e){
            throw new XMLMarshalException("Exception occurred while marshalling from value object: "+
            		obj.getClass().getName() +" to XML\n", e);
        }
    }
    
    /**
     * Mapping the specified xml to the corresponding value object for specified class
     * @param xml - xml string
     * @param clazz - class to which xml needs to be mapped
     * @return the unmarshalled value object
     * @throws XMLUnMarshalException
     */
    public static Object unmarshalStringToVO(String xml, Class<?> clazz) throws XMLUnMarshalException{
    	try{
	    	// The string is wrapped in a SAXSource around the XMLReader of the parser made by
	    	// XmlDocument, so Castor reads the input with that parser rather than choosing its
	    	// own.
	    	InputSource input = new InputSource(new StringReader(xml));
	    	javax.xml.parsers.SAXParser doc = XmlDocument.createSaxParser();
	    	SAXSource source = new SAXSource(doc.getXMLReader(),input);
	    	Unmarshaller unmarshaller = new Unmarshaller(clazz);
        	return unmarshaller.unmarshal(source);
    	} catch (ValidationException e){
			throw new XMLUnMarshalException("Exception occurred  while unmarshalling to value object: "+
					clazz.getName() +" from XML payload: \n"+ xml+"\n", e);
		} catch (MarshalException e){
			throw new XMLUnMarshalException("Exception occurred  while unmarshalling to value object: "+
					clazz.getName() +" from XML payload: \n"+ xml+"\n", e);
		} catch (ParserConfigurationException e){
			throw new XMLUnMarshalException("Exception occurred  while unmarshalling to value object: "+
					clazz.getName() +" from XML payload: \n"+ xml+"\n", e);
		} catch (SAXException e){
			throw new XMLUnMarshalException("Exception occurred  while unmarshalling to value object: "+
					clazz.getName() +" from XML payload: \n"+ xml+"\n", e);
		} catch (Throwable e){
			throw new XMLUnMarshalException("Exception occurred  while unmarshalling to value object: "+
					clazz.getName() +" from XML payload: \n"+ xml+"\n", e);
		}
    }
}
