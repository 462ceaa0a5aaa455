package com.brivoza.system.connector;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * A <code>BusinessObjectLoader</code> is a Java <code>ClassLoader</code> that
 * loads a single E1 library.
 * Each instance of this class opens the supplied library jar file,
 * optionally loading its classes into a vector of <code>Class</code> objects,
 * and builds the compatibility list for the library.
 */

public class BusinessObjectLoader extends ClassLoader
{
    protected String mJarFileName = null;
    protected ZipFile mZipFile = null;

    protected Vector mClasses = null;
    protected CompatibilityList mCompatibilityList = null;

    public CompatibilityList getCompatibilityList()
    {
        return mCompatibilityList;
    }

    /**
     * Reloads the compatibility list from the library jar file.
     * @exception ZipException   thrown if the library file cannot be accessed.
     * @exception IOException   thrown if the library file cannot be read.
     * @exception ClassNotFoundException   thrown if the compatibility list
     * class is not found.
     */
    public synchronized void refreshCompatibilityList()
    throws ZipException, IOException, ClassNotFoundException
    {
        // If the jar contains a compatibility.ser file, the compatibility
        // list is replaced by the serialized object found there.
        // Otherwise the current list is kept.
        File mJarFile = new File(mJarFileName);
        // Reopens the jar by name because the constructor closed mZipFile; the file may have been
        // replaced on disk since then.
        ZipFile lZipFile = new ZipFile(mJarFile);

        // Look for a serialized compat list.
        ZipEntry lESer = lZipFile.getEntry("compatibility.ser");
        // Without the entry, the list built at construction, possibly from xml, stays in place.
        if (lESer != null)
        {
            InputStream lISer = lZipFile.getInputStream(lESer);
            ObjectInputStream lOISer = new ObjectInputStream(lISer);
            mCompatibilityList = (CompatibilityList) lOISer.readObject();
        }

        // Close the zip file.
        lZipFile.close();
    }

    /**
     * Initializes this library loader from the specified library jar file.
     * Populates the class vector and compatibility list.
     * @param pLibraryJarFilename path of the library jar file to be loaded.
     * @param pLoadClasses Whether or not to load the classes.
     * If false, just load the compatibility list.
     * @exception FileNotFoundException   library jar file cannot be found.
     * @exception ZipException   thrown if the library file cannot be accessed.
     * @exception IOException   thrown if the library file cannot be read.
     * @exception ClassNotFoundException   thrown if the compatibility list
     * class is not found.
     */
    public BusinessObjectLoader(String pLibraryJarFilename, boolean pLoadClasses)
        throws FileNotFoundException, ZipException, IOException,
            ClassNotFoundException
    {
        // Initialize collection for this library.
        mClasses = new Vector();

        mJarFileName = pLibraryJarFilename;
        File mJarFile = new File(mJarFileName);
        // Checked first so a missing file surfaces as FileNotFoundException rather than a
        // ZipException from ZipFile.
        if (! mJarFile.exists())
        {
            throw new FileNotFoundException();
        }

        // Iterate over zip file, loading class objects.
        mZipFile = new ZipFile(mJarFile);
        ZipEntry xmlEntry = null;
        Enumeration eEntries = mZipFile.entries();
        while (eEntries.hasMoreElements())
        {
            ZipEntry lE = (ZipEntry) eEntries.nextElement();
            if (lE.getName().endsWith(".class"))
            {
                if (pLoadClasses)
                {
                    String cName = lE.getName().replace('/','.');
                    // The trailing ".class" is dropped so "com/x/Y.class" becomes the binary name
                    // "com.x.Y"; resolve is true, so each class is linked as it is loaded.
                    Class lC = loadClass(cName.substring(0, cName.length() - ".class".length()), true);
                    mClasses.addElement(lC);
                }
            }
            else if (lE.getName().equals("compatibility.ser"))
            {
                InputStream lISer = mZipFile.getInputStream(lE);
                ObjectInputStream lOISer = new ObjectInputStream(lISer);
                // A compatibility.ser entry always wins over the xml fallback, whatever its
                // position in the jar.
                mCompatibilityList = (CompatibilityList) lOISer.readObject();
            }
            else if (lE.getName().endsWith(".xml"))
            {
                // With several xml entries, the last one met in entry order wins.
                xmlEntry = lE;
            }
        }

        // If no compatibility list was found, create one using the xml file.
        if (mCompatibilityList == null)
        {
            mCompatibilityList = new CompatibilityList();

            // mClasses is empty when pLoadClasses is false, so the xml path then yields an empty
            // list.
            if (xmlEntry != null)
            {
                // The environment name is the first quoted value on the
                // first line of the xml file.
                InputStream lIXML = mZipFile.getInputStream(xmlEntry);
                InputStreamReader lISR = new InputStreamReader(lIXML);
                BufferedReader lBReader = new BufferedReader(lISR);
                String lFirstLine = lBReader.readLine();
                // Takes the text between the first and the last double quote, e.g. <env
                // name="E1DV"> gives E1DV. A first line with no quote, or only one, makes
                // substring throw; an empty file gives a null line.
                String lEnvName = lFirstLine.substring(lFirstLine.indexOf("\"")+1, lFirstLine.lastIndexOf("\""));
                Enumeration eClasses = mClasses.elements();
                while (eClasses.hasMoreElements())
                {
                    Class lClass = (Class) eClasses.nextElement();
                    String lObjName = BusinessObjectName.classNameToObjectName(lClass.getName());
                    mCompatibilityList.setCompatible(lObjName, lEnvName);
                }
            }
        }

        // Close the zip file.
        mZipFile.close();
        // Once this is null, findClass returns null, so classes not loaded here can only come from
        // the system loader afterwards.
        mZipFile = null;
    }
    
    
	/**
	 * Transform zip entry to internal JVM representation of the class.
	 * Returns null if the entry is not a class file.
	 * 
	 * Note: synchronized
	 */
    protected synchronized Class loadClassFromZipEntry(ZipFile pZipFile, ZipEntry pZipEntry) throws IOException{
		Class loadedClass = null;
    	if (pZipEntry.getName().endsWith(".class")){
			InputStream is = pZipFile.getInputStream(pZipEntry);
			
			//Read the input stream into a byte array
			byte[] classData = new byte[ (int) pZipEntry.getSize()];
			int n, cntBytesRead = 0;
			while (cntBytesRead < classData.length) {
				n = is.read(classData, cntBytesRead, classData.length - cntBytesRead );
				// A stream that ends early leaves the tail as zeros, and defineClass then rejects
				// the bytes.
				if (n < 0) break;
				cntBytesRead += n;
			}
			
		    
			//Transform byte array to class object
	        loadedClass = defineClass(null, classData, 0, classData.length); 
    	}
		return loadedClass;
	}

	/**
	 * Redefine ClassLoader's method. 
	 * @see java.lang.ClassLoader for details.
	 * 
	 * Note: synchronized
	 * 
	 * @throws ClassNotFoundException
	 */
  	@Override
	protected synchronized Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
		// Order is: already loaded by this loader, then the system loader, then the jar, so the
		// system classpath shadows jar classes.
		Class loadedClass = findLoadedClass(name);
		if (loadedClass == null){
			try {
				loadedClass = findSystemClass(name);
			} catch (ClassNotFoundException e){
				//nop
			};
		};
		if (loadedClass == null)
			loadedClass = findClass(name);
		if (loadedClass == null)
			throw new ClassNotFoundException("couldn't load " + name);
		if (resolve)
			resolveClass(loadedClass);
		return loadedClass;
	}

	/**
	 * Redefine ClassLoader's method.
	 * Only application classes are looked up in the library jar file.
	 * 
	 * @see java.lang.ClassLoader for details.
	 * 
	 * Note: synchronized
	 * 
	 * @throws ClassNotFoundException
	 */
	@Override
	protected synchronized Class findClass(String name) throws ClassNotFoundException {
		// Only this package prefix is read from the jar; every other name that the system loader
		// cannot find fails.
		if (!name.startsWith("com.brivoza.application."))
			return null;
		
		if (mZipFile == null)
			return null;
		
		String entryName = name.replace('.','/') + ".class";
		
		ZipEntry entry = mZipFile.getEntry(entryName);
		if (entry == null)
			return null;
		
		try {
			return loadClassFromZipEntry(mZipFile, entry);
		} catch (IOException e){
			// The IOException is not chained, so only the jar name reaches the caller.
			throw new ClassNotFoundException("IOException reading " + mJarFileName);
		}
	}
}
