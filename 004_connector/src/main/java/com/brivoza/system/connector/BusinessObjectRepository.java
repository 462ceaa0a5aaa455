package com.brivoza.system.connector;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.JdeProperty;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A <code>BusinessObjectRepository</code> is an object with associated
 * <code>ClassLoaders</code>, one per library.
 */
public class BusinessObjectRepository
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(BusinessObjectRepository.class.getName());

    protected boolean mClassLoaderOn;
    protected File mRepositoryRoot;
    protected BusinessObjectName mNamer;
    private Hashtable mClassLoaders;
    
    /**
     * Reload a given E1 library.  Any existing class loader is discarded
     * and a new one is created using the supplied library name.
     * 
     * @param pLibrary library short name. Ex: b4101
     * @exception InvalidRepository thrown if the library cannot be loaded.
     */
    public synchronized void refreshLibrary(String pLibrary)
        throws InvalidRepository
    {
        // Remove old class loader and add library to be refreshed.
        if (mClassLoaders.containsKey(pLibrary.toLowerCase()))
        {
            BusinessObjectLoader loader = (BusinessObjectLoader) mClassLoaders.get(pLibrary.toLowerCase());
            
            // removeLibrary lowercases the key itself, so it is passed the raw name.
            removeLibrary(pLibrary);
        }

        // Runs even if removal did nothing; addLibrary skips names that are already present.
        addLibrary(pLibrary);
    }

    public synchronized void refreshCompatibilityList(String pLibrary)
        throws InvalidRepository, reject
    {
        BusinessObjectLoader loader =
            (BusinessObjectLoader) mClassLoaders.get(pLibrary.toLowerCase());
        if (loader != null)
        {
            try
            {
                loader.refreshCompatibilityList();
            }
            catch(Throwable ex)
            {
                sE1Logger.severe(13, "InvalidRepository for library: " + pLibrary,  null,null,ex);
                // Any failure, including a jar missing compatibility.ser's class, is wrapped so
                // callers see a single type.
                throw new InvalidRepository(ex);
            }
        }
        else
        {
            StringBuffer sb = new StringBuffer(286);

            sb.append("EXCEPTION: Error refreshing the compatibility list: ");
            sb.append("Library: ");
            sb.append(pLibrary);
            sb.append(" is not in the Compatibility list.");

            sE1Logger.severe(13, sb.toString(), null ,null,null);
            // An unknown library is unchecked and fatal here, not InvalidRepository.
            throw new FatalException("Library: " + pLibrary + " is not in the Compatibility list.");
        }
    }

    /**
     * Reload all libraries, discarding any existing class loaders.
     * @exception InvalidRepository thrown if a library cannot be loaded.
     */
    public synchronized void refreshAllLibraries()
        throws InvalidRepository
    {
        // Every loader is dropped before reloading, so a failure part way leaves only the
        // libraries added so far.
        mClassLoaders.clear();
        addAllLibraries();
    }

    /**
     * Attempts to locate an E1 library and load it.
     * @param pLibrary library short name. Ex: b4101
     * @exception InvalidRepository thrown if the library cannot be loaded.
     */
    public synchronized void addLibrary(String pLibrary)
        throws InvalidRepository
    {
        // Keys are always lowercased, so "B4101" and "b4101" share one loader.
        if (! mClassLoaders.containsKey(pLibrary.toLowerCase()))
        {
            // Create a jar name and be optimistic.
            String jarFileName = mRepositoryRoot.getAbsolutePath() +
                File.separator + mNamer.libraryNameToJarFileName(pLibrary);

            // Now, try to create the loader.
            // A successful load adds it to the library list.
            // Any failure is reported as an invalid repository.
            try
            {
                // The loader is stored only if its constructor completes; the classloader flag
                // decides whether jar classes are loaded eagerly.
                mClassLoaders.put(
                        pLibrary.toLowerCase(),
                        new BusinessObjectLoader(jarFileName, mClassLoaderOn));
            }
            catch (Throwable ex)
            {
                sE1Logger.severe(13, "InvalidRepository for library: " + pLibrary,  null,null,ex);
                throw new InvalidRepository(ex);
            }
        } // end of if library not in list
    }

    /**
     * Tries to find all libraries below the library root and load them.
     * Libraries already loaded are skipped.
     * @exception InvalidRepository thrown if a library cannot be loaded.
     */
    public synchronized void addAllLibraries()
        throws InvalidRepository
    {
        // Loop over all files and attempt to add a business object
        // library for each one.  Ignore non-libraries.
        String[] lLibraries = mRepositoryRoot.list();
        for (int ix = 0; ix < lLibraries.length; ix++)
        {
            if (lLibraries[ix].endsWith(".jar"))
            {
                String libraryName = mNamer.jarFileNameToLibraryName(lLibraries[ix]);
                // Jar names that the namer cannot map to a library are skipped rather than
                // failing.
                if (libraryName != null)
                    addLibrary(libraryName);
            }
        }
    }

    /**
     * Removes a specified library from the repository.
     * @param pLibrary library short name. Ex: b4101
     */
    public synchronized void removeLibrary(String pLibrary)
    {
        BusinessObjectLoader loader =
            (BusinessObjectLoader) mClassLoaders.get(pLibrary.toLowerCase());
        if (loader != null)
            mClassLoaders.remove(pLibrary.toLowerCase());
    }

    /**
     * Checks to see if an E1 environment is compatible with an E1 business
     * object.
     * @param pObjectName Business object name. Ex: b4101::F4101.
     * @param pEnvironmentName Environment name. Ex: e1dv7331.
     * @return Compatibility check flag.
     * @exception reject thrown if the object name is invalid
     */
    public boolean isCompatible(
        String pObjectName, String pEnvironmentName)
        throws reject
    {
        String lLibrary = mNamer.objectNameToLibraryName(pObjectName);
        if (lLibrary == null)
        {
            StringBuffer sb = new StringBuffer(286);

            sb.append("EXCEPTION: Error checking compatibility of object and environment: ");
            sb.append(pObjectName);
            sb.append(" is an invalid object name for environment: ");
            sb.append(pEnvironmentName);

            sE1Logger.severe(13, sb.toString(), null ,null,null);
            throw new FatalException(pObjectName + " is an invalid object name.");
        }
        // An object whose library is not loaded is not compatible.
        BusinessObjectLoader loader =
            (BusinessObjectLoader) mClassLoaders.get(lLibrary.toLowerCase());
        
        if ( null == loader )
        {
        	return (false);
        }
        
        // Assumes every loader has a list; the constructor always sets one.
        return loader.getCompatibilityList().isCompatible(pObjectName, pEnvironmentName);
    }

    /**
     * Returns as an enumeration the names of compatible environments.
     * @param pObjectName Business object name. Ex: b4101::F4101.
     * @return Enumeration of environment names as <code>String</code>s,
     * or null if the library is unknown.
     */
    public Enumeration getCompatibleEnvironments(String pObjectName)
    {
        String lLibrary = mNamer.objectNameToLibraryName(pObjectName);
        if (lLibrary == null)
            return null;
        BusinessObjectLoader loader =
            (BusinessObjectLoader) mClassLoaders.get(lLibrary.toLowerCase());
        if (loader != null)
            return loader.getCompatibilityList().getCompatibleEnvironments(pObjectName);
        else
            return null;
    }

    /**
     * Returns the <code>Class</code> object corresponding to the supplied
     * business object name.
     * @param pObjectName Business object name.
     * @return <code>Class</code> object for the corresponding business object.
     * @exception ClassNotFoundException thrown if the class cannot be located.
     */
    public Class getClass(String pObjectName)
        throws ClassNotFoundException
    {
        // No null check here, unlike isCompatible, so an invalid object name throws
        // NullPointerException.
        String lLibrary = mNamer.objectNameToLibraryName(pObjectName);

        // Try to find the class loader for the library and use it to create
        // the object.
        BusinessObjectLoader loader =
            (BusinessObjectLoader) mClassLoaders.get(lLibrary.toLowerCase());
        if (loader != null)
        {
            // Get the desired class through the loader.
            String className = mNamer.objectNameToClassName(pObjectName);
            
            // With the flag off, a loader exists only for its compatibility list and classes come
            // from the application classpath.
            if( this.mClassLoaderOn )
            {
                if (sE1Logger.isDebug())
                {
                    StringBuffer sb = new StringBuffer(286);
                    sb.append("Loading class ");
                    sb.append(className);
                    sb.append(" through connector's own ClassLoader");
                    sE1Logger.debug(13, sb.toString(), null, null, null);
                }
               // Going through this loader, a class outside the application prefix still comes
               // from the system loader.
               return loader.loadClass(className);
            }
            else
            {
                if (sE1Logger.isDebug())
                {
                    StringBuffer sb = new StringBuffer(286);
                    sb.append("Loading class ");
                    sb.append(className);
                    sb.append(" through default ClassLoader");
                    sE1Logger.debug(13, sb.toString(), null, null, null);
                }
                return Class.forName(className);
            }
        }
        else
        {
            StringBuffer sb = new StringBuffer(286);
            sb.append("Class Loader for ");
            sb.append(lLibrary);
            sb.append(" not found inside ");
            sb.append("getClass method of BusinessObjectRepository " +
                    "inside Java Connector.");

            sE1Logger.severe(13, sb.toString(), null, null, null);
            throw new ClassNotFoundException("Class Loader for " + lLibrary +
                    " not found.");
        }
    }

    /**
     * Examine the given environment name against the list of environments
     * with which the specified object is compatible.  If compatible, return
     * a new instance of the named object. Otherwise, throw an exception.
     * @param pEnvironmentName Environment name. Ex: e1dv7331.
     * @param pObjectName Business object name. Ex: b4101::F4101.
     * @return New instance of <code>Object</code> corresponding to the
     * supplied business object name.
     * @exception InstantiationException   instantiation fails.
     * @exception ClassNotFoundException   class cannot be loaded.
     * @exception IllegalAccessException   thrown if the class is not public.
     * @exception IncompatibleEnvironment   thrown if environment name and
     * business object name are inconsistent.
     */
    public Object newInstance(String pEnvironmentName, String pObjectName)
        throws java.lang.InstantiationException,
               java.lang.ClassNotFoundException,
               java.lang.IllegalAccessException,
               BusinessObjectRepository.IncompatibleEnvironment
    {
        String lLibrary = mNamer.objectNameToLibraryName(pObjectName);

        // Try to find the class loader for the library and use it to create
        // the object.
        BusinessObjectLoader loader =
            (BusinessObjectLoader) mClassLoaders.get(lLibrary.toLowerCase());
        if (loader == null)
        {

            StringBuffer sb = new StringBuffer(286);

            sb.append("Class Loader for ");
            sb.append(lLibrary);
            sb.append(" not found inside ");
            sb.append("newInstance method of BusinessObjectRepository class inside ");
            sb.append("Java Connector.");

            sE1Logger.severe(13, sb.toString(), null, null, null);
            throw new ClassNotFoundException("Class Loader for " + lLibrary +
                    " not found.");
        }

        CompatibilityList lCList = loader.getCompatibilityList();
        // Compatibility is checked before any class is loaded, so an incompatible object never
        // triggers loading.
        if (! lCList.isCompatible(pObjectName, pEnvironmentName))
        {
            StringBuffer sb = new StringBuffer(286);

            sb.append("Library: ");
            sb.append(lLibrary);
            sb.append(", object: ");
            sb.append(pObjectName);
            sb.append(", and environment: ");
            sb.append(pEnvironmentName);
            sb.append(" are not compatible.");

            sE1Logger.severe(13, sb.toString(), null, null, null);
            throw new BusinessObjectRepository.IncompatibleEnvironment();
        }

        // Get the desired class and create the instance.
        Class lC = getClass(pObjectName);

        // Needs a public no-argument constructor; newInstance also rethrows any checked exception
        // the constructor throws.
        return lC.newInstance();
    }

    /**
     * Constructor for <code>BusinessObjectRepository</code> using the
     * default group key.
     * @throws InvalidRepository if the repository cannot be loaded.
     */
    public BusinessObjectRepository()
        throws InvalidRepository
    {
    	this(Factory.DEFAULT_GROUP_KEY);
    }

    /**
     * Constructor for <code>BusinessObjectRepository</code>.
     * @throws InvalidRepository if the repository cannot be loaded.
     * @param groupKey group key used to resolve the business object namer.
     */
    public BusinessObjectRepository(GroupKey groupKey)
        throws InvalidRepository
    {
        try
        {
        	mNamer =(BusinessObjectName) Factory.resolve(groupKey, new ObjectKey(BusinessObjectName.class));
        }
        catch (Factory.FactoryException ex)
        {
        	sE1Logger.severe(13, "InvalidRepository for GroupKey: " + groupKey, null, null, ex);
        	throw new InvalidRepository(ex.getError());
        }

		// Create the <code>Hashtable</code> to hold the libraries.
		mClassLoaders = new Hashtable();
		
		// Only the exact value "1" turns the loader on; any other value, or no value, leaves it
		// off.
		String classLoaderState = JdeProperty.getProperty("INTEROP", "classloader", "0");
		if ( classLoaderState.equals("1") )
		{
			mClassLoaderOn = true;
		}
		else
		{
			mClassLoaderOn = false;
		}
		
		// Get the path to the E1 object repository.
		String repositoryPath = JdeProperty.getProperty("INTEROP",
			"repository", "repository");

		// Repository root is the directory specified in the properties.
		// A relative path is resolved against the working directory.
		mRepositoryRoot = new File(repositoryPath);
		// Fails early if the root is not a directory, before any library is looked at.
		if (mRepositoryRoot.isDirectory() == false)
		{
			// Get out now before we make a bad thing worse.
			System.out.println("invalid object repository: " + repositoryPath);
			sE1Logger.severe(13, "Invalid object repository: " + repositoryPath, null, null, null);
			throw new InvalidRepository();
		}

		// Add all libraries found under the repository, ignoring non-libraries.
		// If a library can't get loaded, initialization fails with the
		// original exception passed back.
		addAllLibraries();
	}

	
	
	/**
	 * Class <code>IncompatibleEnvironment</code> is thrown when a specified E1
	 * environment is incompatible with a specified business object.
	 */
	public static class IncompatibleEnvironment extends Exception {}

	/**
	 * Class <code>InvalidRepository</code> is thrown when an E1 object
	 * repository cannot be loaded.
	 */
	public static class InvalidRepository extends Exception
	{
		protected Throwable mError = null;

		public InvalidRepository() {}
		public InvalidRepository(Throwable filler)
		{
			mError = filler;
		}

		public Throwable getError()
		{
			return mError;
		}
	}
}
