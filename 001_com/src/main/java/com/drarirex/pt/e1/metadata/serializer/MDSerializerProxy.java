package com.drarirex.pt.e1.metadata.serializer;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Platforms;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.exception.SerializerNotFoundException;
import com.drarirex.pt.e1.base.metadata.factory.Serializer;
import com.drarirex.pt.e1.base.metadata.factory.SerializerFactory;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.common.utilities.GZIPInflaterInputStream;
import com.drarirex.pt.e1.metadata.fileAccess.FileRepository;
import com.drarirex.pt.e1.metadata.fileAccess.ReadRepository;
import com.drarirex.pt.e1.metadata.fileAccess.RepositorySelection;
import com.drarirex.pt.e1.metadata.fileAccess.WriteRepository;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

/**
 * Static primitive methods to be called by native clients.
 */
public class MDSerializerProxy {

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(MDSerializerProxy.class.getName());
    private static final String CHAR_ENCODING = "UTF-8";

    /**
     * Error code of no zip entry found.
     */
    public static final int ERROR_NOZIPENTRYFOUND = -7;

    /**
     * Error code of illegal argument.
     */
    public static final int ERROR_ILLIGALARGUMENT = -6;

    /**
     * Error code of IOException.
     */
    public static final int ERROR_IOEXCEPTION = -5;

    /**
     * Error code of serializer not found.
     */
    public static final int ERROR_SERIALIZER_NOT_FOUND = -4;

    /**
     * Error code of invalid spec type.
     */
    public static final int ERROR_INVALID_SPECTYPE = -3;

    /**
     * Error code of RuntimeException.
     */
    public static final int ERROR_RUNTIMEEXCEPTION = -2;

    /**
     * Error code of Exception.
     */
    public static final int ERROR_EXCEPTION = -1;

    /**
     * Normal ended code.
     */
    public static final int NO_ERROR = 1;

    /**
     * Defining the 32bit/64bit ESU platform mode.
     * 
     * @param aFlag 1 enables the 32bit ESU platform, 2 enables use of 64bit in 32bit ESU,
     *          any other value removes the 32bit ESU platform mode.
     * @return '0'
     */
    @SuppressWarnings("PMD.AvoidReassigningParameters")
    public static int set32BitESUProcessing(final int aFlag) {
        // The argument is copied into a local so the parameter itself is never reassigned.
        int flag = aFlag;
        if (flag == 1) {
            Platforms.set32BitESUPlatform();
        } else if (flag == 2) {
            Platforms.setUse64In32BitESU();
        } else {
            Platforms.remove32BitESUPlatform();
        }
        // Always returns 0, whatever the flag.
        return 0;
    }    
    
    /**
     * Provides the functionality for native clients to get a corresponding XML if they pass the
     * C struct and the type of spec.
     * A buffer is dispensed and registered to current thread to store the XML string in bytes.
     * The XML is not compressed.
     * 
     * 1.  The C struct serializer is retrieved.
     * 2.  The buffer that contains the C struct representation of the business object is used to
     *     create an instance of a business object.
     * 3.  The instance is then serialized into XML.
     * 4.  The XML is converted to bytes using UTF-8 character encoding and put in the ByteBuffer.
     * 
     * @param aSpecNum The integer value of specification type.
     * @return The length of the XML bytes in the buffer, or a negative error code.
     */
    public static int getXMLFromCStruct(final int aSpecNum) {
        // Uncompressed variant: the result holds plain UTF-8 XML.
        return getXMLFromCStruct(aSpecNum, false);
    }
    
    /**
     * Provides the functionality for native clients to get a compressed XML if they pass the
     * C struct and the type of spec.
     * A buffer is dispensed and registered to current thread to store the XML string in bytes.
     * The XML is compressed.
     * 
     * 1.  The C struct serializer is retrieved.
     * 2.  The buffer that contains the C struct representation of the business object is used to
     *     create an instance of a business object.
     * 3.  The instance is then serialized into XML.
     * 4.  The XML is converted to bytes using UTF-8 character encoding, compressed and put in the ByteBuffer.
     * 
     * @param aSpecNum The integer value of specification type.
     * @return The length of the compressed XML bytes in the buffer, or a negative error code.
     */
    public static int getCompressedXMLFromCStruct(final int aSpecNum) {
        // Compressed variant: the result is raw deflate data, with no zlib header.
        return getXMLFromCStruct(aSpecNum, true);
    }

    /**
     * Provides the functionality for native clients to get a corresponding XML if they pass the
     * C struct and the type of spec.
     * A buffer is dispensed and registered to current thread to store the XML string in bytes.
     * If the flag is true, the XML is compressed.
     * 
     * 1.  The C struct serializer is retrieved.
     * 2.  The buffer that contains the C struct representation of the business object is used to
     *     create an instance of a business object.
     * 3.  The instance is then serialized into XML.
     * 4.  The XML is converted to bytes using UTF-8 character encoding and put in the ByteBuffer.
     *     If serialization fails, the exception message is written to the buffer as chars instead.
     * 
     * @param aSpecNum The integer value of specification type.
     * @param aFlag If true, the XML result is compressed. 
     * @return The length of the XML bytes in the buffer, or a negative error code.
     */
    private static int getXMLFromCStruct(final int aSpecNum, final boolean aFlag) {
        int retValue = NO_ERROR;
        Throwable exception = null;
        
        ByteBuffer converterBB = null; 
        StringBuffer logMsg;
        // Invalid SpecType
        JdeSpecType specType = null; 
        try {
            // The int is narrowed to a short before lookup, so values outside the short range wrap
            // around before the check.
            specType = JdeSpecType.getEnumFromNum((short) aSpecNum);
        } catch (IllegalArgumentException iae) {
            logMsg = new StringBuffer(286);
            logMsg.append("Invalid Spec Type, return error code ");
            logMsg.append(ERROR_INVALID_SPECTYPE);
            logMsg.append(". Exiting getXMLFromCStruct().");
            sE1Logger.severe(25, logMsg.toString(), null, null, iae);
            return ERROR_INVALID_SPECTYPE;
        }       

        if (sE1Logger.isDebug()) {
            logMsg = new StringBuffer(286);
            logMsg.append("Entering getXMLFromCStruct(). Spec Type:");
            logMsg.append(specType);
            logMsg.append(", Spec IntValue:");
            logMsg.append(aSpecNum);
            sE1Logger.debug(25, logMsg.toString(), null, null, null);
        }               
        
        //Get serializer
        ByteBufferSerializer serializer;
        try {
            // The C struct serializer is cast to ByteBufferSerializer because its buffer access is
            // needed; a factory returning another type gives a ClassCastException, not a return
            // code.
            serializer = (ByteBufferSerializer) SerializerFactory.getCStructSerializer();                  
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25, "Serializer is:" + serializer.getClass().getName(), null, null, null);
            }
        } catch (SerializerNotFoundException snfe) {
            logMsg = new StringBuffer(286);
            logMsg.append("Serializer not found, return error code ");
            logMsg.append(ERROR_SERIALIZER_NOT_FOUND);
            // This message names getCompressedXMLFromCStruct even on the uncompressed path.
            logMsg.append(". Exiting getCompressedXMLFromCStruct().");
            sE1Logger.severe(25, logMsg.toString(), null, null, snfe);
            return ERROR_SERIALIZER_NOT_FOUND;
        }               

        //Buffer
        ByteBufferAccess buffAccess = serializer.getBuffAccess();                     
        try {    
            //Create Instance of IMetaDataObject
            IMetaDataObject instance = serializer.getByteBufferFactory().createMetaDataObj(
                                           buffAccess.getByteBuffer(), specType);  
            if (sE1Logger.isApp()) {
                logMsg = new StringBuffer(286);
                logMsg.append("MDSerializerProxy.getXMLFromCStruct() - Spec Object created : ");
                logMsg.append(instance);
                sE1Logger.app(25, logMsg.toString(), null, null, null);
            }

            try {
                // The bytes are complete only because the writer is closed inside the helper,
                // which flushes the encoder and, when compressing, finishes the deflate stream.
                byte[] bytes = getBytesFromXMLDocument(serializer, instance, aFlag);
                // The buffer is requested at exactly the byte count, so the put below fills it
                // from position 0 to its limit.
                converterBB = buffAccess.getByteBuffer(bytes.length);                                   
                                   
                //Put to converter ByteBuffer.
                converterBB.put(bytes);
            } catch (UnsupportedEncodingException e) {
                // Encoding failure counts as a general exception (-1), even though the log text
                // says RuntimeException.
                retValue = ERROR_EXCEPTION;                
                sE1Logger.severe(25, "getXMLFromCStruct Error, RuntimeException.", null, null, e);
                exception = e;
            } catch (RuntimeException re) {
                retValue = ERROR_RUNTIMEEXCEPTION;                
                sE1Logger.severe(25, "getXMLFromCStruct Error, RuntimeException.", null, null, re);
                exception = re;
            } catch (Throwable ex) {
                retValue = ERROR_EXCEPTION;                
                sE1Logger.severe(25, "getXMLFromCStruct Error, Exception.", null, null, ex);
                exception = ex;
            }
            //Prepare returned buffer.
            if (NO_ERROR == retValue) {
                //Resize the underlying buffer to the number of bytes written.  
                buffAccess.getByteBuffer(converterBB.position());
                //Return the resulting length 
                retValue = buffAccess.getByteBuffer().limit();
            } else {
                // Reached only after a caught exception, so exception is set here; a null message
                // would throw here and be caught by the outer handlers below.
                String exceptionMsg = exception.getMessage();
                // The message is written as UTF-16 chars in the buffer's byte order, so the buffer
                // needs two bytes per char plus two for the terminating '\0'. For example, a
                // 10-char message needs (10 + 1) * 2 = 22 bytes.
                ByteBuffer bb = buffAccess.getByteBuffer((exceptionMsg.length() + 1) * 2); //twice bytes for one Char.
                
                bb.position(0); 
                int len = exceptionMsg.length();
                for (int i = 0; i < len; i++) { //Put chars to buffer directly, 
                    //another way is to convert to bytes, but doesn't want to create new ByteBuffer for that purpose. 
                    bb.putChar(exceptionMsg.charAt(i));                    
                }
                bb.putChar('\0');
            }               
        } catch (RuntimeException re) {
            retValue = ERROR_RUNTIMEEXCEPTION;                
            sE1Logger.severe(25, "getXMLFromCStruct Error, RuntimeException.", null, null, re);
        } catch (Throwable ex) {
            retValue = ERROR_EXCEPTION;                
            sE1Logger.severe(25, "getXMLFromCStruct Error, Exception.", null, null, ex);
        }
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Exiting getXMLFromCStruct(). Return code is " + retValue, null, null, null);
        }

        return retValue;
    }      
    
    /**
     * From object to bytes which will send to client
     * 
     * @param  aSerializer A serializer.
     * @param  aMetaDataObject A business object.
     * @param  aFlag If true, the XML result is compressed.
     * @return An byte array that contains XML representation of the business object.
     */
    private static byte[] getBytesFromXMLDocument(final ByteBufferSerializer aSerializer, 
                                               final IMetaDataObject aMetaDataObject,
                                               final boolean aFlag)
                                    throws  UnsupportedEncodingException, 
                                            SerializationException {
        OutputStreamWriter buffWriter = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        boolean valid = false;
        byte[] ba = null;
        try {
            if (aFlag) {
                // The second argument true makes the output raw deflate data with no zlib header
                // or checksum; the reading side must inflate with a matching nowrap Inflater.
                Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
                byteArrayOutputStream = new ByteArrayOutputStream();
                DeflaterOutputStream dos = new DeflaterOutputStream(byteArrayOutputStream, deflater);
                buffWriter = new OutputStreamWriter(dos, CHAR_ENCODING);
            } else {
                byteArrayOutputStream = new ByteArrayOutputStream();
                buffWriter = new OutputStreamWriter(byteArrayOutputStream, CHAR_ENCODING);
            }

            aSerializer.getXMLFromInstance(buffWriter, aMetaDataObject);
            valid = true;
        } finally {
            try {
                if (null != buffWriter) {
                    // Closing, not just flushing, is required: it finishes the deflater so the
                    // trailing compressed block reaches the byte array before toByteArray below.
                    buffWriter.close();
                }
            } catch (IOException e) {
                sE1Logger.severe(25, "Error flushing XML writer.", null, null, e);
            }
        }        

        // If serialization threw, the exception propagates from the try and this line is not
        // reached.
        return byteArrayOutputStream.toByteArray();
    }
    
    /**
     * Provides the functionality for native clients to get a corresponding C struct if they pass the
     * compressed XML string and the type of spec.
     * The method assumes that the XML is in the buffer created in
     * the static method getBuffer in this class. 
     * 
     * @param aSpecNum The integer value of specification type.
     * @return The size of the ByteBuffer holding the C struct, or a negative error code.
     */
    public static int getCStructFromCompressedXML(final int aSpecNum) {                                                               
        return getCStructFromXML(aSpecNum, true);
    }
    
    /**
     * Provides the functionality for native clients to get a corresponding C struct if they pass the
     * XML string and the type of spec.
     * The method assumes that the original XML is in the buffer created in
     * the static method getBuffer in this class. 
     * 
     * @param aSpecNum The integer value of specification type.
     * @return The size of the ByteBuffer holding the C struct, or a negative error code.
     */    
    public static int getCStructFromXML(final int aSpecNum) {
        return getCStructFromXML(aSpecNum, false);
    }
    
    /**
     * Provides the functionality for native clients to get a corresponding C struct if they pass the
     * XML string and the type of spec. If the flag is true, the XML is treated
     * as compressed.
     * The method assumes that the original XML is in the buffer created in
     * the static method getBuffer in this class.
     * 
     * @param aSpecNum The integer value of specification type.
     * @param aFlag If true, The XML is compressed.
     * @return The size of the ByteBuffer holding the C struct, or a negative error code.
     */    
    private static int getCStructFromXML(final int aSpecNum, final boolean aFlag) {
        ByteBufferDispenser bbDispenser = ByteBufferDispenser.getInstance();                       
        // Reads the XML from the buffer bound to the current thread, so the native side must have
        // filled it through getBuffer on this same thread.
        Reader reader = getReaderFromXMLByteBuffer(bbDispenser.getByteBuffer(), aFlag);
        // The serializer writes the C struct into the same thread buffer, so the XML input is
        // overwritten and the returned size is that buffer's new limit.
        int retValue = getInternalCStructFromXML(reader, aSpecNum);
        try {
            // The reader is closed here whatever the result, because nothing else holds it.
            reader.close();
        } catch (Exception e) {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25, "Error closing reader in getCStructFromXML", null, null, e);
            }
        }
        reader = null;
        return retValue;
    }   
 
    
    /**
     * Get a reader from a byte buffer.
     * @param aByteBuffer A ByteBuffer.
     * @param aFlag If true, the input byte buffer is compressed.
     * @return  reader from byte buffer.
     */
    private static Reader getReaderFromXMLByteBuffer(final ByteBuffer aByteBuffer, final boolean aFlag) {
        InputStreamReader isReader = null;
        //Reset position
        aByteBuffer.position(0);
        byte[] xmlBytes = new byte[aByteBuffer.limit()];
        aByteBuffer.get(xmlBytes);
        
        //Get reader
        try {
            if (aFlag) {
                ByteArrayInputStream bais = null;
                // Inflater(true) expects raw deflate data with no header, matching the
                // Deflater(..., true) used when compressing.
                Inflater inflater = new Inflater(true);
                bais = new ByteArrayInputStream(xmlBytes);
                GZIPInflaterInputStream iis = new GZIPInflaterInputStream(bais, inflater);
                isReader = new InputStreamReader(iis, CHAR_ENCODING);
            } else {
                ByteArrayInputStream bais = new ByteArrayInputStream(xmlBytes);
                isReader = new InputStreamReader(bais, CHAR_ENCODING); 
            }
        } catch (UnsupportedEncodingException e) {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25, "Error creating reader-", null, null, e);
            }
        }
        // Returns null if the encoding is unsupported; the caller then closes a null reader, and
        // that failure is only logged at debug level.
        return isReader;
    }

    /**
     * Reads the XML from the given reader and converts it into a C struct
     * held in the ByteBuffer associated with the current thread.
     * 
     * @param aReader The reader that contains the XML
     * that represents the data in the business object.
     * @param aSpecNum The integer value of specification type.
     * @return The size of the ByteBuffer holding the C struct, or a negative error code.
     */
    private static int getInternalCStructFromXML(final Reader aReader, 
                                                      final int aSpecNum) {
        Serializer serializer = null;
        IMetaDataObject spec = null;
        StringBuffer logMsg;        
        
        // Invalid SpecType
        JdeSpecType specType = null; 
        try {
            specType = JdeSpecType.getEnumFromNum((short) aSpecNum);
        } catch (IllegalArgumentException iae) {
            logMsg = new StringBuffer(286);
            logMsg.append("Invalid Spec Type, return error code ");
            logMsg.append(ERROR_INVALID_SPECTYPE);
            logMsg.append(". Exiting getInternalCStructFromXML().");
            sE1Logger.severe(25, logMsg.toString(), null, null, iae);
            return ERROR_INVALID_SPECTYPE;
        }        
        
        if (sE1Logger.isDebug()) {
            logMsg = new StringBuffer(286);
            logMsg.append("Entering getInternalCStructFromXML(). Spec Type:");
            logMsg.append(specType);
            logMsg.append(", Spec IntValue:");
            logMsg.append(aSpecNum);
            sE1Logger.debug(25, logMsg.toString(), null, null, null);
        }
        
        //Get serializer
        try {
            // This path needs only the generic Serializer, so no cast is done.
            serializer = SerializerFactory.getCStructSerializer();
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25, "Serializer is:" + serializer.getClass().getName(), null, null, null);
            }
        } catch (SerializerNotFoundException snfe) {
            logMsg = new StringBuffer(286);
            logMsg.append("Serializer not found, return error code ");
            logMsg.append(ERROR_SERIALIZER_NOT_FOUND);
            logMsg.append(". Exiting getInternalCStructFromXML().");
            sE1Logger.severe(25, logMsg.toString(), null, null, snfe);
            return ERROR_SERIALIZER_NOT_FOUND;
        }         
        int retValue = NO_ERROR;
        try {              
                        
            spec = serializer.getInstanceFromXML(aReader, specType);
            //Get ByteBuffer's length
            int bbLength = 0;
            ByteBufferDispenser bbDispenser = ByteBufferDispenser.getInstance();
            // After deserialization the thread's buffer holds the C struct, and its limit is the
            // struct size returned to the caller.
            bbLength = bbDispenser.getByteBuffer().limit();
            if (sE1Logger.isApp()) {
                logMsg = new StringBuffer(286);
                logMsg.append("MDSerializerProxy.getCStructFromXML() - Spec Object created : ");
                logMsg.append(spec);
                logMsg.append(".  ByteBuffer size = ");
                logMsg.append(bbLength);
                sE1Logger.app(25, logMsg.toString(), null, null, null);
            }                                                   
            // A success here returns the buffer size, a positive number, rather than NO_ERROR.
            retValue = bbLength;
        } catch (RuntimeException re) {
            retValue = ERROR_RUNTIMEEXCEPTION;                
            sE1Logger.severe(25, "getInternalCStructFromXML Error, RuntimeException.", null, null, re);
        } catch (Throwable ex) {
            retValue = ERROR_EXCEPTION;                
            sE1Logger.severe(25, "getInternalCStructFromXML Error, Exception.", null, null, ex);
        }
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Exiting getInternalCStructFromXML(). Return code is " + retValue, null, null, null);
        }
        serializer = null;
        spec = null;
        return retValue;
    }
    
    /**
     * The getBuffer() method is used for client native code to get
     * a ByteBuffer and write XML string into that buffer.
     * The size of the meta data doc can vary quite a bit and the client until
     * runtime will not know the size of the meta data document.
     * 
     * @param  aSize A buffer with the specified size
     * @return  ByteBuffer allocated.
     * 
     * @see ByteBufferDispenser#getByteBuffer(int)
     */
    public static ByteBuffer getBuffer(final int aSize) {
        ByteBufferDispenser bbDispenser = null;
        ByteBuffer bb = null;                       
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Entering getBuffer. Need buffer size " + aSize, null, null, null);
        }                
        
        bbDispenser = ByteBufferDispenser.getInstance();                       
        bb = bbDispenser.getByteBuffer(aSize);
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Exiting getBuffer. Buffer is " + bb, null, null, null);
        }
        return bb;
    } 
    
    /**
     * Returns a ByteBuffer associated with current thread.
     * 
     * @return  ByteBuffer associated with current thread.
     * 
     * @see ByteBufferDispenser#getByteBuffer()
     */
    public static ByteBuffer getBuffer() {
        ByteBufferDispenser bbDispenser = null;
        ByteBuffer bb = null;                       
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Entering getBuffer. Get ByteBuffer associated with current thread.", null, null,
                    null);
        }                
        
        bbDispenser = ByteBufferDispenser.getInstance();                       
        bb = bbDispenser.getByteBuffer();
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Exiting getBuffer. Buffer is " + bb, null, null, null);
        }
        return bb;
    } 
   
    /**
     * Returns a ReadRepository.
     * 
     * @param  aRepositoryName The name of repository.
     * @return  ReadRepository, or null if it could not be opened.
     * 
     * @see ReadRepository
     */
    public static ReadRepository openReadRepository(final String aRepositoryName) {
        String exitMessage = "Exiting openReadRepository.";
        ReadRepository rv = null;
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Entering openReadRepository(). Repository name: " + aRepositoryName, null, null,
                    null);
        }

        try {
            // A failure to open is logged only at debug level and gives a null return, so callers
            // must check for null.
            rv = new ReadRepository(aRepositoryName);
        } catch (Exception e) {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25, exitMessage, null, null, e);
            }
        }
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, exitMessage, null, null, null);
        }
        return rv;
    }

    /**
     * Close a given ReadRepository.
     * 
     * @param  aReadRepository A ReadRepository.
     * 
     * @see ReadRepository
     */    
    public static void closeReadRepository(final ReadRepository aReadRepository) {
        closeRepository(aReadRepository);
    }

    /**
     * Close a given repository.
     * 
     * @param  aReadRepository A FileRepository.
     * 
     * @see ReadRepository
     * @see WriteRepository
     */
    private static void closeRepository(final FileRepository aReadRepository) {
        if (sE1Logger.isDebug()) {
            // A null repository throws here when debug logging is on, and at close otherwise.
            sE1Logger.debug(25, "Entering closeReadRepository() for " + aReadRepository.getClass(), null, null, null);
        }        
        
        try {
            aReadRepository.close();
        } catch (Exception e) {
            sE1Logger.severe(25, "closeReadRepository() failed", null, null, e);
        }
        
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Exiting closeReadRepository()", null, null, null);
        }
    }

    /**
     * Release a repository select
     * 
     * @param  aRepositorySelection A RepositorySelection.
     * 
     * @see RepositorySelection
     */
    public static void releaseRepositorySelect(final RepositorySelection aRepositorySelection) {
        if (sE1Logger.isDebug()) {
            // A null selection throws NullPointerException here when debug logging is on, and at
            // release otherwise.
            sE1Logger.debug(25, "Entering releaseRepositorySelect() for " 
                                + aRepositorySelection.getSpecType().toString(), null, null, null);
        }        
        
        try {
            aRepositorySelection.release();
        } catch (Exception e) {
            sE1Logger.severe(25, 
                             "releaseRepositorySelect() failed for " + aRepositorySelection.getSpecType().toString(),
                             null, null, e);
        }
        
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Exiting releaseRepositorySelect()", null, null, null);
        }    
    }

    /**
     * Open a WriteRepository 
     * 
     * @param  aRepositoryName The name of repository.
     * @return  WriteRepository, or null if it could not be opened.
     * 
     * @see WriteRepository
     */
    public static WriteRepository openWriteRepository(final String aRepositoryName) {
        WriteRepository rv = null;
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Entering openWriteRepository(). Repository name: " + aRepositoryName, null, null,
                    null);
        }
        try {
            // Unlike the read side, failure is logged as severe; a null return still signals
            // failure.
            rv = new WriteRepository(aRepositoryName);
        } catch (Exception e) {
            sE1Logger.severe(25, "openWriteRepository() failed", null, null, e);
        }
        
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Exiting openWriteRepository()", null, null, null);
        }      
        
        return rv;
    }

    /**
     * Close a WriteRepository.
     * 
     * @param  aWriteRepository A Writerepository.
     * 
     * @see WriteRepository
     */
    public static void closeWriteRepository(final WriteRepository aWriteRepository) {
        
        closeRepository(aWriteRepository);
    }

    /**
     * Put a Business object into a repository.
     * The object is read from the buffer associated with this thread
     * by the static method getBuffer() in this class, and inserted
     * into the repository using the C struct serializer.
     * 
     * @param aWriteRepository A WriteRepository.
     * @param aSpecType The integer value of specification type.
     * 
     * @return The return code if the c struct was written successfully. 
     *          1 - succeed.
     *          negative - error code.
     * 
     * @see WriteRepository
     */
    public static int putCStructIntoRepository(final WriteRepository aWriteRepository, 
                                               final int aSpecType) {
        int retValue = NO_ERROR;
        
        // A number with no matching spec type is not caught here; if getEnumFromNum throws, that
        // exception reaches the native caller instead of an error code.
        JdeSpecType spec = JdeSpecType.getEnumFromNum((short) aSpecType);
        if (sE1Logger.isDebug()) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("Entering putCStructIntoRepository(). Spec Type:");
            sb.append(spec);
            sb.append(", Spec IntValue:");
            sb.append(aSpecType);
            sE1Logger.debug(25, sb.toString(), null, null, null); 
        }
        
        // If aWriteRepository or aSpecType is null.., should not write into the repository.
        if (null == aWriteRepository) {
            // The repository is checked only after the spec lookup, so a bad spec number can fail
            // first.
            sE1Logger.severe(25, "Null ZipOutputStream. ", null, null, null);
            return ERROR_ILLIGALARGUMENT;
        }
        
        // This check only helps when the spec type lookup returns null rather than throwing.
        if (null == spec) {
            StringBuffer errorMsg = new StringBuffer(286);
            errorMsg.append("Invalid Spec Type, return error code ");
            errorMsg.append(ERROR_INVALID_SPECTYPE);
            errorMsg.append(".");
            sE1Logger.severe(25, errorMsg.toString(), null, null, null);
            return ERROR_INVALID_SPECTYPE;
        }

        //Get serializer
        ByteBufferSerializer serializer = null;
        try {
            serializer = (ByteBufferSerializer) SerializerFactory.getCStructSerializer();
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25, "Serializer is:" + serializer.getClass().getName(), null, null, null);
            }
            
        } catch (SerializerNotFoundException snfe) {
            StringBuffer errorMsg = new StringBuffer(286);
            errorMsg.append("Serializer not found, return error code ");
            errorMsg.append(ERROR_SERIALIZER_NOT_FOUND);
            errorMsg.append(".");
            sE1Logger.severe(25, errorMsg.toString(), null, null, snfe);
            return ERROR_SERIALIZER_NOT_FOUND;
        }         
 
        try {
            //Buffer
            ByteBufferAccess buffAccess = serializer.getBuffAccess();
            //Create Instance of IMetaDataObject
            IMetaDataObject instance = serializer.getByteBufferFactory().createMetaDataObj(
                                           buffAccess.getByteBuffer(), spec);  
            // The object is built from the struct currently in the thread buffer, so the native
            // side must fill that buffer before calling.
            aWriteRepository.insert(instance, serializer);
        } catch (IOException ioe) {
            retValue = ERROR_IOEXCEPTION;
            sE1Logger.severe(25, "IOException caught try to add a zip entry. ", null, null, ioe);
        } catch (RuntimeException e) {
            retValue = ERROR_RUNTIMEEXCEPTION;
            sE1Logger.severe(25, "RuntimeException caught. ", null, null, e);
        } catch (Throwable t) {
            retValue = ERROR_EXCEPTION;
            sE1Logger.severe(25, "Exception caught.", null, null, t);
        }
        
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Exiting putCStructIntoRepository() Return code is " + retValue, null, null, null);
        }        
        return retValue;
    }

    /**
     * Get the next c struct from a repository selection.
     * If an entry is available, the xml doc in it is converted into a c struct held
     * in the buffer associated with current thread.
     * 
     * @param aRepositorySelection A RepositorySelection.
     * @param aSpecType The type of business object.
     * 
     * @return  The size of the ByteBuffer holding the C struct, or an error code.
     *      <ul>
     *      <li> ERROR_EXCEPTION                    -1    -   Exception occurs.
     *      <li> ERROR_NOZIPENTRYFOUND              -7    -   No entry is found.
     *      <li> ERROR_ILLIGALARGUMENT              -6    -   NullPointerException caught.
     *      <li> ERROR_IOEXCEPTION                  -5    -   IOException caught
     *      <li> ERROR_SERIALIZER_NOT_FOUND         -4    -   No serializer available.
     *      <li> ERROR_INVALID_SPECTYPE             -3    -   Invalid Spec Type.
     *      <li> ERROR_RUNTIMEEXCEPTION             -2    -   RuntimeException occurs.
     *      </ul>
     * 
     * @see RepositorySelection
     */
    private static int getCStructFromRepository(final RepositorySelection aRepositorySelection, 
                                                final JdeSpecType aSpecType) {

        int retValue = NO_ERROR;
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Entering getCStructFromRepository(). Spec Type:" + aSpecType, null, null, null);
        }

        try {
            Reader reader = aRepositorySelection.nextAsReader();
            if (null != reader) {
                retValue = getInternalCStructFromXML(reader, aSpecType.toInt());
                // The reader is closed only on success; if conversion throws, it is left to the
                // catch handlers without being closed.
                reader.close();
            } else {
                // Returns -7 when the selection reported a next entry but then produced no reader.
                retValue = ERROR_NOZIPENTRYFOUND;
            }
            reader = null;
        } catch (IOException ioe) {
            retValue = ERROR_IOEXCEPTION;
            sE1Logger.severe(25, "IOException caught try to read and convert xml doc to c-struct. ", null, null, ioe);
        } catch (NullPointerException npe) {
            retValue = ERROR_ILLIGALARGUMENT;
            sE1Logger.severe(25, "NullPointerException caught try to read and convert xml doc to c-struct. ", null,
                    null, npe);
        } catch (RuntimeException re) {
            retValue = ERROR_RUNTIMEEXCEPTION;                
            sE1Logger.severe(25, "getCStructFromRepository Error, RuntimeException.", null, null, re);
        } catch (Throwable ex) {
            retValue = ERROR_EXCEPTION;                
            sE1Logger.severe(25, "getCStructFromRepository Error, Exception.", null, null, ex);
        }
        
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Exiting getCStructFromRepository()", null, null, null);
        }                        
        return retValue;
    }

    

    /**
     * Fetch next c struct from a repository. A RepositorySelection, which is an iteration, has to be
     * provided. If the underlying iteration indicates that there is a next element, the next element in the iteration
     * will be retrieved and converted into a c struct. The dispensed buffer is associated with the current thread.
     * 
     * @param aRepositorySelection A RepositorySelection.
     * 
     * @return The size of the ByteBuffer holding the C struct, or an error code.
     *      <ul>
     *      <li> ERROR_EXCEPTION                    -1    -   Exception occurs.
     *      <li> ERROR_NOZIPENTRYFOUND              -7    -   No more entry to fetch.
     *      <li> ERROR_ILLIGALARGUMENT              -6    -   The argument is null.
     *      <li> ERROR_IOEXCEPTION                  -5    -   IOException caught.
     *      <li> ERROR_SERIALIZER_NOT_FOUND         -4    -   No serializer available.
     *      <li> ERROR_INVALID_SPECTYPE             -3    -   Invalid Spec Type.
     *      <li> ERROR_RUNTIMEEXCEPTION             -2    -   RuntimeException occurs.
     *      </ul>                              
     * 
     * @see RepositorySelection
     */
    public static int fetchCStructFromRepository(final RepositorySelection aRepositorySelection) {
        int retValue = ERROR_EXCEPTION;
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Entering fetchCStructFromRepository().", null, null, null);
        }
      
        if (null == aRepositorySelection) {
            sE1Logger.severe(25, "readRep must not be null", null, null, null);
           // Checked before getSpecType, which would otherwise throw on null.
           return ERROR_ILLIGALARGUMENT;
        }
        
        JdeSpecType spec = aRepositorySelection.getSpecType();
        
        // hasNext is checked first so an exhausted selection returns -7 without reading.
        if (aRepositorySelection.hasNext()) {
            retValue = getCStructFromRepository(aRepositorySelection, spec);
        } else {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25, "No more record to fetch. No record fetched.", null, null, null);
            }
            retValue = ERROR_NOZIPENTRYFOUND;
        }
        
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Leaving fetchCStructFromRepository(). ", null, null, null);
        } 
        spec = null;
        return retValue;
    }
    
    /**
     * Fetch a c struct with the aKey and aSpecType from a repository. 
     * The dispensed buffer from dispenser is associated with current thread.
     * 
     * @param aReadRepository A ReadRepository.
     * @param aKey The key of the entry to fetch.
     * @param aSpecType The type of business object.
     * 
     * @return The size of the ByteBuffer holding the C struct, or an error code.
     *      <ul>
     *      <li> ERROR_EXCEPTION                    -1    -   Exception occurs.
     *      <li> ERROR_NOZIPENTRYFOUND              -7    -   The given key is not found.
     *      <li> ERROR_ILLIGALARGUMENT              -6    -   Any argument is null, or the selection failed.
     *      <li> ERROR_IOEXCEPTION                  -5    -   IOException caught
     *      <li> ERROR_SERIALIZER_NOT_FOUND         -4    -   No serializer available.
     *      <li> ERROR_INVALID_SPECTYPE             -3    -   Invalid Spec Type.
     *      <li> ERROR_RUNTIMEEXCEPTION             -2    -   RuntimeException occurs.
     *      </ul>
     * 
     * @see ReadRepository
     */
    public static int fetchSingleCStructFromRepository(final ReadRepository aReadRepository,
                                                       final String aKey,
                                                       final int aSpecType) {
        JdeSpecType spec = JdeSpecType.getEnumFromNum((short) aSpecType);
        int retValue = ERROR_EXCEPTION;
        if (sE1Logger.isDebug()) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("Entering fetchKeyCStructFromRepository(). Spec Type:");
            sb.append(spec);
            sb.append(", Spec IntValue:");
            sb.append(aSpecType);
            sE1Logger.debug(25, sb.toString(), null, null, null); 
        }
        
        if (null == aReadRepository) {
             sE1Logger.severe(25, "readRep must not be null", null, null, null);
            return ERROR_ILLIGALARGUMENT;
        }
        
        if (null == aKey) {
            sE1Logger.severe(25, "aKey must not be null", null, null, null);
            return ERROR_ILLIGALARGUMENT;
        }

        // A selection that fails returns null, and that is reported as -6 rather than a separate
        // error code.
        RepositorySelection aRepositorySelection = selectKeyFromRepository(aReadRepository, aKey, aSpecType);
        
        if (null == aRepositorySelection) {
            retValue = ERROR_ILLIGALARGUMENT;
        } else if (aRepositorySelection.hasNext()) {
            retValue = getCStructFromRepository(aRepositorySelection, spec);
        } else {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25, "The given key was not found. No record fetched.", null, null, null);
            }
            retValue = ERROR_NOZIPENTRYFOUND;
        }
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Leaving fetchKeyCStructFromRepository(). ", null, null, null);
        } 
        spec = null;
        return retValue;
    }
    
    

   /**
    * Select all C-Structs of a specified type from a read repository.
    * 
    * @param aReadRepository A ReadRepository
    * @param aSpecType      The type of C-Struct to return.
    * 
    * @return  A Iterable Collection of C-Structs, or null on error.
    * 
    * @see ReadRepository
    * @see RepositorySelection
    */
    public static RepositorySelection selectAllFromRepository(final ReadRepository aReadRepository,
                                                              final int aSpecType) {
        JdeSpecType spec = JdeSpecType.getEnumFromNum((short) aSpecType);

        try {
            // A null repository throws NullPointerException here, which is caught and gives a null
            // return.
            return aReadRepository.selectAll(spec);
        } catch (RuntimeException rte) {
            sE1Logger.severe(25, "RuntimeException selecting all from a read repository with Spec Type :"
                                 + spec, null, null, rte);
        } catch (Exception e) {
            sE1Logger.severe(25, "Exception selecting all from a read repository with Spec Type :"
                                 + spec, null, null, e);
        }
        
        return null;
    }
    
   /**
    * Select all C-Structs of a specified type and with a key from a read repository.
    * 
    * @param aReadRepository A ReadRepository
    * @param aKey      The key string pointing to the beginning of a block of data.
    * @param aSpecType      The type of C-Struct to return.
    * 
    * @return  A Iterable Collection of C-Structs, or null on error.
    * 
    * @see ReadRepository
    * @see RepositorySelection
    */
    public static RepositorySelection selectKeyFromRepository(final ReadRepository aReadRepository,
                                                              final String aKey,
                                                              final int aSpecType) {
        JdeSpecType spec = JdeSpecType.getEnumFromNum((short) aSpecType);

        try {
            // Errors are logged and turned into a null return; fetchSingleCStructFromRepository
            // reports that null as -6.
            return aReadRepository.select(aKey, spec);
        } catch (RuntimeException rte) {
            StringBuffer errMsg = new StringBuffer(286);
            
            errMsg.append("RuntimeException selecting from a read repository with key : ");
            errMsg.append(aKey);
            errMsg.append(" and Spec Type :");
            errMsg.append(spec);
                        
            sE1Logger.severe(25, errMsg.toString(), null, null, rte);
        } catch (Exception e) {
            StringBuffer errMsg = new StringBuffer(286);
            
            errMsg.append("Exception selecting from a read repository with key : ");
            errMsg.append(aKey);
            errMsg.append(" and Spec Type :");
            errMsg.append(spec);
                        
            sE1Logger.severe(25, errMsg.toString(), null, null, e);
        }

        spec = null;
        return null;
    }
   
    /**
     * Returns the number of zip entries with filter and with required type of spec.
     * 
     * @param aReadRepository A read c struct repository.
     * @param aFilter Zip entry name filter.
     * @param aSpecType The int value of aSpecType.
     * @return The number of zip entries with filter and with required type of spec.
     */    
    public static int getSpecCount(final ReadRepository aReadRepository, 
                                   final String aFilter,
                                   final int aSpecType) {
        
        return getSpecCountInternal(aReadRepository, aFilter, aSpecType);
    }
    
    /**
     * Returns the number of zip entries with filter and with required type of spec.
     * 
     * @param aWriteRepository A write c struct repository.
     * @param aFilter Zip entry name filter.
     * @param aSpecType The int value of aSpecType.
     * @return The number of zip entries with filter and with required type of spec.
     */
    public static int getSpecCount(final WriteRepository aWriteRepository, 
                                   final String aFilter, 
                                   final int aSpecType) {
        
        return getSpecCountInternal(aWriteRepository, aFilter, aSpecType);
    }
    
    /**
     * Internal method. Returns the number of zip entries with filter and with required type of spec.
     * 
     * @param aFileRepository A c struct repository (readable or writable).
     * @param aFilter Zip entry name filter.
     * @param aSpecType The int value of aSpecType.
     * @return The number of zip entries with filter and with required type of spec, or a negative error code.
     */    
    private static int getSpecCountInternal(final FileRepository aFileRepository,
                                            final String aFilter, 
                                            final int aSpecType) {

        // ret stays 0 while the arguments are valid; any negative code set below skips the
        // repository call.
        int ret = 0;
        JdeSpecType spec = JdeSpecType.getEnumFromNum((short) aSpecType);
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Entering getSpecCount(FileRepository) for class, " 
                                + (null == aFileRepository ? null : aFileRepository.getClass()), null, null, null);
        }
        
        if (null == aFileRepository) {
            sE1Logger.severe(25, "fileRep must be non-null.", null, null, null);
            ret = ERROR_ILLIGALARGUMENT;
        }
        
        // UNDEFINED is rejected the same as a missing spec type, and both give -6.
        if ((JdeSpecType.UNDEFINED == spec) || (null == spec)) {
            StringBuffer sb = new StringBuffer(286);
            sb.append("Invalid spec type [");
            sb.append(aSpecType);
            sb.append("]");
            sE1Logger.severe(25, sb.toString(), null, null, null);
            ret = ERROR_ILLIGALARGUMENT;
        }        
        
        try {
            if (0 == ret) {
                // The filter is passed as is, so null handling belongs to the repository.
                ret = aFileRepository.getCount(aFilter, spec);
            }
        } catch (RuntimeException rte) {
            sE1Logger.severe(25, "RuntimeException getting spec count from a repository. ", null, null, rte);
            ret = ERROR_RUNTIMEEXCEPTION;
        } catch (Exception e) {
            sE1Logger.severe(25, "Exception getting spec count from a repository. ", null, null, e);
            ret = ERROR_EXCEPTION;
        }
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Exiting getSpecCount(FileRepository)", null, null, null);
        }
        
        spec = null;
        return ret;
    }
    
    /**
     *  Cleanup references. 
     */
    public static void cleanup() {
        ByteBufferDispenser bbDispenser = ByteBufferDispenser.getInstance();   
        // Drops the buffer held for the calling thread; native clients call this when done so the
        // buffer can be released.
        bbDispenser.clearByteBufferRef();
    }
}
