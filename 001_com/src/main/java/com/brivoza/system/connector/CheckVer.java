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
import java.lang.reflect.Method;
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
 * This program is used to determine if a given business function jar file is
 * compatible with a given xml file. This checks major things like missing dsd;s
 * from the jar file and DS shape changes. Other differences will be ignored.
 * 
 */
public class CheckVer
{

	/**
	 * For debugging. Output is status of compatibility
	 * 
	 * @param String[]
	 *            args args[0] = jar file name args[1] = xml file name
	 */
	public static void main(String args[])
	{
		// Takes exactly two arguments, the jar path and the XML path; any other count exits with
		// status 1.
		if(args.length != 2)
		{
			System.err.println("Usage: cmd jarfile xmlfile");
			System.exit(1);
		}
		boolean compatible = isCompatible(args[0], args[1]);
		System.out.print(args[0] + " and " + args[1] + " are ");
		if(compatible)
		{
			System.out.println("compatible");
		}
		else
		{
			System.out.println("not compatible");
		}
		// Exits with 0 whether or not the files are compatible, so the answer is only in the
		// printed text.
		System.exit(0);
	}

	/**
	 * Returns true/false depending on compatibility of the jar file and xml
	 * file.
	 * 
	 * @param jarFileName
	 *            the full path of the jar file.
	 * @param xmlFileName
	 *            the full path of the xml file.
	 * @return true if the files are compatible, false otherwise.
	 */
	public static boolean isCompatible(String jarFileName, String xmlFileName)
	{
		// I am relying on a func called objectNameToClassName() existing in
		// BusinessObjectName.
		Document d = null;
		boolean compatible = true;
		BusinessObjectLoader loader = null; // to load classes from jar file
		BusinessObjectName boname = null;

		CompatibilityList cl = null;
		try
		{
			// The loader also supplies the CompatibilityList that is marked below and written back
			// into the jar.
			loader = new BusinessObjectLoader(jarFileName, true);
			cl = loader.getCompatibilityList();
		}
		catch(FileNotFoundException e)
		{
			System.out.println("file '" + jarFileName + "' not found.");
			System.exit(1);
		}
		catch(ZipException e)
		{
			System.out.println("jar file error in " + jarFileName + ": " + e.toString());
			System.exit(1);
		}
		catch(IOException e)
		{
			System.out.println("IO Exception in " + jarFileName + ": " + e.toString());
			System.exit(1);
		}
		catch(java.lang.ClassNotFoundException e)
		{
			System.out.println("Class not found: " + e.toString());
			System.exit(1);
		}

		// create appropriate boname
		if(jarFileName.endsWith("Interop.jar"))
		{
			boname = new JavaBusinessObjectName();
		}
		else
		{
			try
			{
				// need to use reflection since we don't know if
				// orbwrapper.jar is in path
				Class classRef = Class.forName("com.brivoza.system.corba.ORBWrapper");
				// The ORB must be initialised through the static init(String[], Properties), here
				// with no arguments and null properties, before CORBABusinessObjectName is
				// created.
				Method method = classRef.getMethod("init", new Class[]
				{
					(new String[0]).getClass(), Properties.class
				});
				method.invoke(null, new Object[]
				{
					new String[0], null
				});

				classRef = Class.forName("com.brivoza.system.corba.CORBABusinessObjectName");
				boname = (BusinessObjectName)classRef.newInstance();
			}
			catch(ClassNotFoundException e)
			{
				System.out.println(e);
				System.out.println("Check classpath setting.");
				System.exit(1);
			}
			catch(IllegalAccessException e)
			{
				e.printStackTrace();
				System.exit(1);
			}
			catch(NoSuchMethodException e)
			{
				e.printStackTrace();
				System.exit(1);
			}
			catch(InstantiationException e)
			{
				e.printStackTrace();
				System.exit(1);
			}
			catch(InvocationTargetException e)
			{
				// A failure inside init is reported with the message about the daemon process.
				e.getTargetException().printStackTrace();
				System.out.println("Make sure daemon process is running.");
				System.exit(1);
			}
		}

		// Must run before objectNameToClassName, because the name mapping depends on the library
		// derived from the jar name.
		boname.jarFileNameToLibraryName(jarFileName);
		// set up xml document and parser
		File file = new File(xmlFileName);
		InputSource ins = null;
		try
		{
			FileInputStream fis = new FileInputStream(file);// throws exception
															// if file not
															// found
			ins = new InputSource(fis);
		}
		catch(IOException ex)
		{
			System.out.println("IO Exception reading XML file: " + ex.toString());
			System.exit(1);
		}
		try
		{
			d = XmlDocument.createXmlDocument(ins, false);
		}
		catch(IOException e)
		{
			System.out.println("IO Exception reading XML file: " + e.toString());
			System.exit(1);
		}
		catch(SAXParseException ex)
		{
			System.out.println("Parsing error: ");
			ex.printStackTrace();
			System.exit(1);
		}
		catch(SAXException ex)
		{
			System.out.println("Parsing error: ");
			Exception x = ex.getException();
			if(x == null)
				x = ex;
			x.printStackTrace();
			System.exit(1);
		}

		// root element
		Element rootElement = d.getDocumentElement();
		if(rootElement == null)
		{
			System.out.println("No root element in XML document!");
			System.exit(1);
		}
		// Merges adjacent text nodes so that the child walk below sees a stable node list.
		rootElement.normalize();
		// The environment attribute keys every compatible or incompatible entry recorded in cl.
		String environment = rootElement.getAttribute("environment");
		if(environment == null || environment.equals(""))
		{
			System.out.println("XML document missing environment tag!");
			System.exit(1);
		}

		// read all interfaces listed in xml file
		NodeList interfaces = rootElement.getChildNodes();
		// Only "Interface" children count; whitespace and other nodes are skipped.
		for(int i = 0; i < interfaces.getLength(); ++i)
		{
			Node anInterface = interfaces.item(i);
			if(anInterface.getNodeName().equals("Interface"))
			{
				NamedNodeMap interfaceAttributes = anInterface.getAttributes();// get
																				// list
																				// of
																				// interface
																				// attributes
				if(interfaceAttributes == null)
				{
					System.out.println("XML document missing attributes for interface!");
					System.exit(1);
				}
				Node interfaceNameAttribute = interfaceAttributes.getNamedItem("name");
				if(interfaceNameAttribute == null)
				{
					System.out.println("XML document missing name attribute for interface!");
					System.exit(1);
				}
				String interfaceName = interfaceNameAttribute.getNodeValue();
				if(interfaceName == null || interfaceName.equals(""))
				{
					System.out.println("XML document has invalid name attribute for interface!");
					System.exit(1);
				}
				// get object name for this interface
				String dsType = interfaceName.substring(0, interfaceName.indexOf("."));

				String tempStr = interfaceName.substring(interfaceName.indexOf(".") + 1);
				String objectName = dsType + "::" + tempStr;

				String className = boname.objectNameToClassName(objectName);

				// use business object loader to create instance
				// 2 steps; one is to obtain class, the other is to use
				// newInstance to
				// instantiate an object.

				Class dsClass = null;
				Object dsInstance = null;
				try
				{
					dsClass = loader.loadClass(className);
					dsInstance = dsClass.newInstance();
				}
				catch(ClassNotFoundException e)
				{
					// A missing or uninstantiable class makes the result false, but nothing is
					// recorded in cl for that object.
					System.out.println("Incompatiblility: " + objectName + " not found in .jar file");
					compatible = false;
					// this interface not found, try next.
					continue;
				}
				catch(InstantiationException ex)
				{
					System.out.println("Incompatibility: " + objectName + " could not instantiate from .jar file");
					compatible = false;
					// this interface didn't work, try next
					continue;
				}
				catch(IllegalAccessException ex)
				{
					System.out.println("Incompatibility: " + objectName + " could not instantiate from .jar file");
					compatible = false;
					// this interface didn't work, try next
					continue;
				}

				// An object is recorded as compatible only if none of its methods fails a check
				// below.
				boolean allMethodsOK = true;
				// now have a valid class to work with.
				// read all the methods in the interface
				NodeList methods = anInterface.getChildNodes();
				for(int j = 0; j < methods.getLength(); j++)
				{
					Node method = methods.item(j);
					if(method.getNodeName().equals("Method"))
					{
						Node nameNode = method.getAttributes().getNamedItem("name");
						if(nameNode == null)
						{
							System.out.println("XML document missing name attribute for method!");
							System.exit(1);
						}
						String methodName = nameNode.getNodeValue();
						if(methodName == null || methodName.equals(""))
						{
							System.out.println("XML document has invalid name attribute for method!");
						}
						DSInterface dsi = null;
						try
						{
							// Each XML method "M" must map to a no-argument CreateMParameterSet()
							// in the class, which returns the data structure whose shape is
							// compared.
							dsi = (DSInterface)dsClass.getMethod("Create" + methodName + "ParameterSet", new Class[0])
									.invoke(dsInstance, new Object[0]);
						}
						catch(NoSuchMethodException ex)
						{
							System.out.println("Incompatibility: " + methodName + " not found in .jar file interface");
							compatible = false;
							allMethodsOK = false;
							// A missing method marks the object incompatible and skips its
							// parameters, because there is no data structure to compare.
							cl.setIncompatible(objectName, environment);
							continue;
						}
						catch(SecurityException ex)
						{
							System.out.println("Incompatibility: " + methodName + " not found in .jar file interface");
							compatible = false;
							allMethodsOK = false;
							cl.setIncompatible(objectName, environment);
							continue;
						}
						catch(InvocationTargetException ex)
						{
							System.out.println("checkver error: possibly corrupt .jar file");
							ex.getTargetException().printStackTrace();
							System.exit(1);
						}
						catch(IllegalAccessException ex)
						{
							System.out.println("checkver error: possibly corrupt .jar file");
							ex.printStackTrace();
							System.exit(1);
						}

						// now read all params in this method
						NodeList allParams = method.getChildNodes();
						for(int k = 0; k < allParams.getLength(); k++)
						{
							Node param = allParams.item(k);
							if(param.getNodeName().equals("Param"))
							{
								// it's a param. OK, compare
								NamedNodeMap nnnm = param.getAttributes();
								nameNode = nnnm.getNamedItem("name");
								if(nameNode == null)
								{
									System.out.println("XML document missing name attribute for Param!");
									System.exit(1);
								}
								String name = nameNode.getNodeValue();
								if(name == null || name.equals(""))
								{
									System.out.println("XML document has invalid name attribute for Param!");
								}

								nameNode = nnnm.getNamedItem("type");
								if(nameNode == null)
								{
									System.out.println("XML document missing type attribute for Param!");
									System.exit(1);
								}
								String type = nameNode.getNodeValue();
								if(type == null || type.equals(""))
								{
									System.out.println("XML document has invalid type attribute for Param!");
									System.exit(1);
								}
								// The data structure class name must end with the XML Param name,
								// or with that name plus "Impl".
								if(!dsi.getClass().getName().endsWith(name)
										&& !dsi.getClass().getName().endsWith(name + "Impl"))
								{
									System.out.println("Incompatibility: " + methodName + " expects " + name
											+ " in xml, but is " + dsi.getClass().getName() + " in .jar");
									cl.setIncompatible(objectName, environment);
									compatible = false;
									allMethodsOK = false;
								}
								// The format string must equal the XML type exactly, because a
								// difference means the structure's layout changed.
								if(!type.equals(dsi.getFormatString()))
								// compare PP and UF since it affects ds shape
								{
									System.out.println("Incompatiblity: " + methodName + " expects " + type
											+ " in xml, but is " + dsi.getFormatString() + " in .jar");
									cl.setIncompatible(objectName, environment);
									compatible = false;
									allMethodsOK = false;
								}
							}
						}
					}
				}
				if(allMethodsOK)
					cl.setCompatible(objectName, environment);
			}
		}
		try
		{
			rewriteZipFile(jarFileName, cl);
		}
		catch(IOException ee)
		{
			System.out.println("Error rewriting JAR file: " + jarFileName
					+ ". Please make sure that this file is not in the CLASSPATH and not used by another process. ");
			System.exit(1);
		}
		return compatible;
	}

	/**
	 * Create a new zip file with the new compatibility file in it.
	 * 
	 * @param String
	 *            zipFileName the full path of the zip (jar) file.
	 * @param CompatibilityList
	 *            cl the compatibillity list to write out
	 */
	public static void rewriteZipFile(String zipFileName, CompatibilityList cl) throws IOException
	{
		InputStream in = null;
		ZipFile zipFile = new ZipFile(zipFileName);
		File newZip = new File(new File(zipFileName).getAbsoluteFile().getParentFile(), "jarfile.tmp");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(newZip));
		Enumeration e = zipFile.entries();
		while(e.hasMoreElements())
		{
			ZipEntry ent = (ZipEntry)e.nextElement();
			if(!ent.getName().equals("compatibility.ser"))
			{
				// copy file over
				in = zipFile.getInputStream(ent);
				// A new ZipEntry is created from the name alone, so the stored sizes and CRC are
				// recomputed rather than copied from the source entry.
				out.putNextEntry(new ZipEntry(ent.getName()));
				copy(in, out);
				in.close();
			}
		}
		out.putNextEntry(new ZipEntry("compatibility.ser"));
		// Closing out also finishes the serialized entry, so oos needs no separate close.
		ObjectOutputStream oos = new ObjectOutputStream(out);
		oos.writeObject(cl);
		out.close();
		// The ZipFile must be closed before delete; an open handle or another process using the
		// jar makes delete fail.
		zipFile.close();
		// Deleting first means that if the rename then fails, only the temporary file holds the
		// data.
		if(!new File(zipFileName).delete())
		{
			throw new IOException("Cannot delete jar file " + zipFileName);
		}
		if(!newZip.renameTo(new File(zipFileName)))
		{
			throw new IOException("Cannot rename jar file from " + newZip.getName() + " to " + zipFileName);
		}
	}

	/**
	 * Streams through a 1 KB buffer until read returns -1; the caller keeps ownership of both
	 * streams.
	 */
	static void copy(InputStream in, OutputStream out) throws IOException
	{
		byte[] b = new byte[1024];
		for(;;)
		{
			int count = in.read(b);
			if(count < 0)
				break;
			out.write(b, 0, count);
		}
	}
}
