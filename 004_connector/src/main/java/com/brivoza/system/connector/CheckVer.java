/*
 * Checks a business-function wrapper jar against its XML description and writes the result back
 * into the jar. main checks the argument count, calls isCompatible and prints the verdict.
 * isCompatible loads the jar through BusinessObjectLoader to get its compatibility list and picks
 * a naming scheme from the jar's file name. It then walks the Interface, Method and Param elements
 * of the XML, instantiating each interface class and comparing the parameter set from its
 * CreateXParameterSet method with the XML. Each interface is marked compatible or incompatible for
 * the root element's environment, and rewriteZipFile replaces the jar's compatibility.ser entry;
 * most setup and XML errors end the process with System.exit(1).
 */
package com.brivoza.system.connector;

import com.brivoza.base.util.XmlDocument;
import com.brivoza.system.kernel.DSInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Static utility class, can be invoked from the command line once the Java
 * Connector is installed.
 */
public class CheckVer
{
    //----------------------------------------------------------------------
    // Static methods
    //----------------------------------------------------------------------

    /**
     * Main routine.  Takes two arguments: a business function wrapper
     * .jar file and an XML description of that wrapper.
     *
     * <p>.jar file is rewritten to add a serialized compatibility
     * list object.
     *
     * @param argv argument vector.
     */
    public static void main( String[] argv )
    {
        // Exactly two arguments are required; any other count prints the usage line and exits with
        // status 1 before the jar is touched.
        if( argv.length != 2 )
        {
            System.err.println( "Usage: cmd jarfile xmlfile" );
            System.exit( 1 );
        }

        // isCompatible rewrites the jar before it returns, so argv[0] is changed on disk even when
        // the result is false.
        boolean result = CheckVer.isCompatible( argv[ 0 ], argv[ 1 ] );

        System.out.print( argv[ 0 ] + " and " + argv[ 1 ] + " are " );

        if( result )
            System.out.println( "compatible" );
        else
            System.out.println( "not compatible" );

        // The exit status is 0 for both verdicts; only the printed word tells them apart.
        System.exit( 0 );
    }
    // end main()
    //----------------------------------------------------------------------

    public static boolean isCompatible( String classJar, String xmlFile )
    {
        // Returns false if any interface class cannot be loaded or instantiated, or if any method
        // or parameter mismatches; fatal problems exit the process instead of returning.
        Document doc = null;
        // result starts true and is only ever cleared, so an XML file with no Interface children
        // yields true.
        boolean result = true;
        BusinessObjectLoader classloader = null;
        BusinessObjectName boname = null;
        CompatibilityList clist = null;

        try
        {
            // The loader supplies the compatibility list that the setCompatible and
            // setIncompatible calls below update and that rewriteZipFile writes back into this
            // same jar.
            classloader = new BusinessObjectLoader( classJar, true );

            clist = classloader.getCompatibilityList();
        }
        catch( java.io.FileNotFoundException fnfe )
        {
            // FileNotFoundException and ZipException are subclasses of IOException, so their
            // handlers must come before the IOException handler to be reachable.
            System.out.println( "file '" + classJar + "' not found." );
            System.exit( 1 );
        }
        catch( java.util.zip.ZipException ze )
        {
            System.out.println( "jar file error in " + classJar + ": " + ze.toString() );
            System.exit( 1 );
        }
        catch( java.io.IOException ioe )
        {
            System.out.println( "IO Exception in " + classJar + ": " + ioe.toString() );
            System.exit( 1 );
        }
        catch( java.lang.ClassNotFoundException cnfe )
        {
            System.out.println( "Class not found: " + cnfe.toString() );
            System.exit( 1 );
        }

        // Determine whether classes to load have packages
        if( classJar.endsWith( "Interop.jar" ) )
        {
           // Jars whose name ends in "Interop.jar" use JavaBusinessObjectName; all others use the
           // CORBA naming class. That class is loaded by reflection, so the corba classes are
           // needed on the classpath only on this branch.
           boname = new JavaBusinessObjectName();
        }
        else
        {
           // ORBWrapper.init is invoked as a static method with an empty argument array and null
           // Properties before the naming object is created.
           try
           {
              // Reflectively initialize ORBWrapper
              Class.forName("com.brivoza.system.corba.ORBWrapper")
                   .getMethod("init",new Class[] {String[].class,java.util.Properties.class})
                   .invoke(null,new Object[] {new String[0],null});

              // newInstance needs an accessible no-argument constructor; failures arrive as
              // InstantiationException or IllegalAccessException below.
              boname = (BusinessObjectName)Class.forName("com.brivoza.system.corba.CORBABusinessObjectName").newInstance();
           }
           catch( java.lang.ClassNotFoundException cnfe )
           {
              System.out.println(cnfe);
              System.out.println("Check classpath setting.");
              System.exit(1);
           }
           catch( java.lang.IllegalAccessException iae )
           {
              iae.printStackTrace();
              System.exit(1);
           }
           catch( java.lang.NoSuchMethodException nsme )
           {
              nsme.printStackTrace();
              System.exit(1);
           }
           catch( java.lang.InstantiationException ie )
           {
              ie.printStackTrace();
              System.exit(1);
           }
           catch( java.lang.reflect.InvocationTargetException ite )
           {
              // getTargetException unwraps the exception thrown inside ORBWrapper.init, the only
              // call here made through Method.invoke.
              ite.getTargetException().printStackTrace();
              System.out.println("Make sure daemon process is running.");
              System.exit(1);
           }
        }

        // The return value is discarded; whatever this call records in boname is in place before
        // objectNameToClassName runs in the loop below.
        boname.jarFileNameToLibraryName( classJar );

        File file = new File( xmlFile );
        InputSource is = null;
        try
        {
            // A missing XML file raises FileNotFoundException, which the IOException handler
            // reports.
            FileInputStream fis = new FileInputStream( file );
            is = new InputSource( fis );
        }
        catch( java.io.IOException ioe )
        {
            System.out.println( "IO Exception reading XML file: " + ioe.toString() );
            System.exit( 1 );
        }

        try
        {
            // Parse the XML description file.
            doc = XmlDocument.createXmlDocument( is, false );
        }
        catch( java.io.IOException ioe )
        {
            System.out.println( "IO Exception reading XML file: " + ioe.toString() );
            System.exit( 1 );
        }
        catch( org.xml.sax.SAXParseException pe )
        {
            // SAXParseException extends SAXException, so it must be caught first; for other SAX
            // errors the wrapped exception, if any, is printed instead of the wrapper.
            System.out.println( "Parsing error: " );
            pe.printStackTrace();
            System.exit( 1 );
        }
        catch( org.xml.sax.SAXException sae )
        {
            System.out.println( "Parsing error: " );
            Exception e = sae.getException();
            if( e == null )
              e = sae;
            e.printStackTrace();
            System.exit( 1 );
        }

        Element rootElement = doc.getDocumentElement();

        if( rootElement == null )
        {
            System.out.println( "No root element in XML document!" );
            System.exit( 1 );
        }

        // normalize merges adjacent text nodes, so the child lists walked below are not split into
        // extra text fragments.
        rootElement.normalize();

        // getAttribute returns an empty string for a missing attribute, hence the empty check;
        // this one environment name applies to every interface in the file.
        String environmentName = rootElement.getAttribute( "environment" );
        if( environmentName == null ||
            environmentName.equals("") )
        {
            System.out.println( "XML document missing environment tag!" );
            System.exit( 1 );
        }

        // Only direct children named "Interface" are examined; text nodes and other elements fail
        // the name test and are skipped.
        NodeList nodeList = rootElement.getChildNodes();
        for( int i = 0; i < nodeList.getLength(); i++ )
        {
            Node hopefullyInterfaceElement = nodeList.item( i );

            if( hopefullyInterfaceElement.getNodeName().equals( "Interface" ) )
            {
                NamedNodeMap attributes = hopefullyInterfaceElement.getAttributes();

                if( attributes == null )
                {
                    System.out.println( "XML document missing attributes for interface!" );
                    System.exit( 1 );
                }

                Node name = attributes.getNamedItem( "name" );
                if( name == null )
                {
                    System.out.println( "XML document missing name attribute for interface!" );
                    System.exit( 1 );
                }

                String interfaceName = name.getNodeValue();
                if( interfaceName == null ||
                    interfaceName.equals("") )
                {
                    System.out.println( "XML document has invalid name attribute for interface!" );
                    System.exit( 1 );
                }

                // Replaces only the first dot with "::": "LIB.Func" becomes "LIB::Func" and
                // "A.B.C" becomes "A::B.C". A name with no dot makes indexOf return -1, and
                // substring(0, -1) throws StringIndexOutOfBoundsException.
                interfaceName = interfaceName.substring( 0, interfaceName.indexOf( "." ) ) +
                               "::" +
                               interfaceName.substring( interfaceName.indexOf( "." ) + 1 );

                // boname turns the "LIB::Func" form into the Java class name that the jar's loader
                // is asked for.
                String actualClassName = boname.objectNameToClassName( interfaceName );

                Class boClass = null;
                Object boClassInstance = null;
                try
                {
                    // A class that cannot be loaded or instantiated only clears result and skips
                    // to the next interface. Neither setIncompatible nor setCompatible runs, so
                    // any existing list entry for it is left unchanged.
                    boClass = classloader.loadClass( actualClassName );
                    boClassInstance = boClass.newInstance();
                }
                catch( ClassNotFoundException e )
                {
                    System.out.println( "Incompatiblility: " + interfaceName + " not found in .jar file" );
                    result = false;
                    continue;
                }
                catch( InstantiationException e )
                {
                    System.out.println( "Incompatibility: " + interfaceName + " could not instantiate from .jar file" );
                    result = false;
                    continue;
                }
                catch( IllegalAccessException e )
                {
                    System.out.println( "Incompatibility: " + interfaceName + " could not instantiate from .jar file" );
                    result = false;
                    continue;
                }

                NodeList nlmethods = hopefullyInterfaceElement.getChildNodes();

                // Collects mismatches across all methods and params of this interface;
                // setCompatible runs only if none were found.
                boolean interfaceOK = true;

                for( int j = 0; j < nlmethods.getLength(); j++ )
                {
                    Node hopefullyMethodElement = nlmethods.item( j );

                    if( hopefullyMethodElement.getNodeName().equals( "Method" ) )
                    {
                        NamedNodeMap methodAttributes = hopefullyMethodElement.getAttributes();

                        Node namedItem = methodAttributes.getNamedItem( "name" );
                        if( namedItem == null )
                        {
                            System.out.println( "XML document missing name attribute for method!" );
                            System.exit( 1 );
                        }

                        String methodName = namedItem.getNodeValue();
                        if( methodName == null ||
                            methodName.equals("") )
                        {
                            System.out.println( "XML document has invalid name attribute for method!" );
                        }

                        DSInterface ps = null;
                        try
                        {
                            // For a Method named "Foo" this calls the no-argument
                            // CreateFooParameterSet on the instance and casts the result to
                            // DSInterface. Every Param under this Method is checked against that
                            // one parameter set.
                            ps = (DSInterface)boClass.getMethod( "Create" + methodName + "ParameterSet", new Class[] {} ).invoke( boClassInstance, new Object[] {} );
                        }
                        catch( java.lang.NoSuchMethodException nsme )
                        {
                            // A missing factory method marks the interface incompatible for this
                            // environment and moves on to the next Method, unlike class-level
                            // failures, which only clear result.
                            System.out.println( "Incompatibility: " + methodName + " not found in .jar file interface" );
                            result = false;
                            interfaceOK = false;
                            clist.setIncompatible( interfaceName, environmentName );
                            continue;
                        }  
                        catch( SecurityException se )
                        {
                            System.out.println( "Incompatibility: " + methodName + " not found in .jar file interface" );
                            result = false;
                            interfaceOK = false;
                            clist.setIncompatible( interfaceName, environmentName );
                            continue;
                        }  
                        catch( InvocationTargetException ite )
                        {
                            // An exception thrown by the factory method itself, or an access
                            // failure, stops the whole run rather than counting as an
                            // incompatibility.
                            System.out.println( "checkver error: possibly corrupt .jar file" );
                            ite.getTargetException().printStackTrace();
                            System.exit(1);
                        }
                        catch( IllegalAccessException iae )
                        {
                            System.out.println( "checkver error: possibly corrupt .jar file" );
                            iae.printStackTrace();
                            System.exit(1);
                        }

                        NodeList nlParams = hopefullyMethodElement.getChildNodes();

                        for( int k = 0; k < nlParams.getLength(); k++ )
                        {
                            Node hopefullyParamElement = nlParams.item( k );

                            // Only direct children named "Param" are checked; name and type are
                            // both required, and a missing one ends the run.
                            if( hopefullyParamElement.getNodeName().equals( "Param" ) )
                            {
                                NamedNodeMap paramAttributes = hopefullyParamElement.getAttributes();

                                namedItem = paramAttributes.getNamedItem( "name" );
                                if( namedItem == null )
                                {
                                    System.out.println( "XML document missing name attribute for Param!" );
                                    System.exit( 1 );
                                }
                                String paramName = namedItem.getNodeValue();
                                if( paramName == null ||
                                    paramName.equals("") )
                                {
                                    System.out.println( "XML document has invalid name attribute for Param!" );
                                }

                                namedItem = paramAttributes.getNamedItem( "type" );
                                if( namedItem == null )
                                {
                                    System.out.println( "XML document missing type attribute for Param!" );
                                    System.exit( 1 );
                                }
                                String paramType = namedItem.getNodeValue();
                                if( paramType == null ||
                                    paramType.equals("") )
                                {
                                    System.out.println( "XML document has invalid type attribute for Param!" );
                                    System.exit( 1 );
                                }

                                // A name matches if the class name ends with it, with or without
                                // "Impl": for Param "FooParams", both "x.y.FooParams" and
                                // "x.y.FooParamsImpl" match.
                                if( !ps.getClass().getName().endsWith( paramName ) &&
                                     !ps.getClass().getName().endsWith( paramName + "Impl" ) )
                                {
                                    System.out.println( "Incompatibility: " + methodName + " expects " + paramName +
                                                         " in xml, but is " + ps.getClass().getName() + " in .jar" );
                                    // Repeated setIncompatible calls for one interface are
                                    // harmless; removing an environment that is already absent
                                    // does nothing.
                                    clist.setIncompatible( interfaceName, environmentName );
                                    result = false;
                                    interfaceOK = false;
                                }

                                // The type must equal the parameter set's format string exactly,
                                // including case.
                                if( !paramType.equals( ps.getFormatString() ) )
                                {
                                    System.out.println( "Incompatiblity: " + methodName + " expects " + paramType +
                                                         " in xml, but is " + ps.getFormatString() + " in .jar" );
                                    clist.setIncompatible( interfaceName, environmentName );
                                    result = false;
                                    interfaceOK = false;
                                }
                            }
                        }
                    }
                }

                // Runs only after every method has been checked. setCompatible ignores an
                // environment already listed, so rerunning the tool adds no duplicates.
                if( interfaceOK )
                    clist.setCompatible( interfaceName, environmentName );
            }
        }

        try
        {
            // The jar is rewritten whether or not result is true, so incompatibilities are
            // recorded as well.
            rewriteZipFile( classJar, clist );
        }
        catch( java.io.IOException ioe )
        {
            System.out.println( "Error rewriting JAR file: " + classJar + ". Please make sure that this file is not in the CLASSPATH and not used by another process. " );
            System.exit(1);
        }

        return ( result );
    }
    //----------------------------------------------------------------------

    /**
     * Copy zip file, replacing or adding compatibility list file in the
     * process.
     *
     * @param archive jar file to rewrite.
     * @param clist the compatibility list to write into the new archive.
     */
    public static void rewriteZipFile( String archive, CompatibilityList clist )
        throws java.io.IOException
    {
        // Open the .jar file.
        ZipFile zipfile = new ZipFile( archive );

        // Open a temporary file to write jar file contents to.
        File file = new File( new File( archive ).getAbsoluteFile().getParentFile(), "jarfile.tmp" );
        // Written to "jarfile.tmp" beside the jar file, so the rename below stays on its file
        // system. Concurrent runs on the same folder would clash on this file.
        ZipOutputStream zos = new ZipOutputStream( new FileOutputStream( file ) );

        // Enumerate all of the contents in the .jar file and copy them
        // over, excluding the old compatibility list.
        Enumeration entries = zipfile.entries();
        // Entries are recreated from their names alone, so attributes such as modification time
        // are not carried over into the new archive.
        while( entries.hasMoreElements() )
        {
            // Get the next entry.
            ZipEntry e = (ZipEntry)entries.nextElement();
            // Dropping the old entry keeps the later putNextEntry for compatibility.ser from
            // failing with ZipOutputStream's duplicate-entry ZipException.
            if( !e.getName().equals( "compatibility.ser" ) )
            {
                // Copy all entries for all files except the compatibility list.
                InputStream entry = zipfile.getInputStream( e );
                zos.putNextEntry( new ZipEntry( e.getName() ) );
                // Streams the entry's bytes into the entry just opened; the next putNextEntry or
                // close ends that entry.
                CheckVer.copy( entry, zos );
                entry.close();
            }
        }

        // Write the compatibility list.
        zos.putNextEntry( new ZipEntry( "compatibility.ser" ) );
        // The serialized list becomes the body of the compatibility.ser entry opened just above.
        ObjectOutputStream oos = new ObjectOutputStream( zos );
        oos.writeObject( clist );

        // Both archives must be closed before the delete and rename below, which act on the files
        // they hold open.
        zos.close();
        zipfile.close();

        // Delete the original jar file, then move the temporary file in its place.
        if( !( new File( archive ) ).delete()  )
            throw new IOException( "Cannot delete jar file " + archive );

        // If the delete succeeded but the rename fails, the archive exists only as jarfile.tmp
        // next to where the jar was.
        if( !file.renameTo( new File( archive ) ) )
            throw new IOException( "Cannot rename jar file from " + file.getName() + " to " + archive );
    }
    //----------------------------------------------------------------------

    static void copy( InputStream is, OutputStream os )
        throws java.io.IOException
    {
        // Copies in 1024-byte chunks until read returns -1; neither stream is closed here, so the
        // caller keeps ownership of both.
        byte[] buf = new byte[ 1024 ];
        int len;
        while ( ( len = is.read( buf ) ) >= 0 )
            os.write( buf, 0, len );
    }
    //----------------------------------------------------------------------

}
// end CheckVer class
//----------------------------------------------------------------------
