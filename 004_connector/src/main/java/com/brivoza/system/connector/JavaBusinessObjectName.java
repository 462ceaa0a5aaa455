package com.brivoza.system.connector;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

/**
 * Converts business object names to Java interop class, library and JAR file names.
 */

public class JavaBusinessObjectName extends BusinessObjectName
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(JavaBusinessObjectName.class.getName());

    /**
     * Converts a business object's object name to a class name by prepending the interop package
     * and lowercasing the part of the business object name before the "::".
     *
     * @param pObjectName  The object name to convert to class name format.
     *
     */

    public String objectNameToClassName(String pObjectName)
    {
        String lClassName = null;
        StringBuffer lBuffer;
        
        // For "Sales::Order" this yields "com.brivoza.application.interop.sales.Order"; only the
        // package part is lowercased.
        if (pObjectName.indexOf("::") != -1)
        {
	        lClassName = "com.brivoza.application.interop.";
	        // Splits at the first "::", so "A::B::C" gives class part "B::C".
	        lClassName += pObjectName.substring(0, pObjectName.indexOf("::")).toLowerCase() +
	            "." + pObjectName.substring(pObjectName.indexOf("::")+2);            
        }
        else
        {
            lBuffer = new StringBuffer(286);
            lBuffer.append("Cannot convert ");
            lBuffer.append(pObjectName);
            lBuffer.append(" into a class, because it does not have a proper name.  ");
            lBuffer.append("Proper format is <package_name>::<class_name>.");
            // The error goes both to standard output and to the log, and the method then returns
            // null.
            System.out.println(lBuffer.toString());
            sE1Logger.severe(13, lBuffer.toString(), null, null, null);
        }
        return lClassName;
    }

    /**
     * Converts a business object's object name to a library name by simply taking everything before
     * the "::" and lowercasing it.
     *
     * @param pObjectName  The object name to convert to library name format.
     *
     */

    public String objectNameToLibraryName(String pObjectName)
    {
        String lLibraryName = null;
        StringBuffer lBuffer;
        
        if (pObjectName.indexOf("::") != -1)
        {
	        // For "Sales::Order" this returns "sales"; the part after "::" is dropped.
	        lLibraryName = pObjectName.substring(0, pObjectName.indexOf("::")).toLowerCase();
        }
        else
        {
            lBuffer = new StringBuffer(286);
            lBuffer.append("Cannot convert ");
            lBuffer.append(pObjectName);
            lBuffer.append(" into a library, because it does not have a proper name.  ");
            lBuffer.append("Proper format is <library_name>::<other_name>.");
            System.out.println(lBuffer.toString());
            sE1Logger.severe(13, lBuffer.toString(), null, null, null);
        }

        // Null signals a name without "::"; callers must check before using the library name.
        return lLibraryName;
    }

    /**
     * Converts a JAR filename to a library name.
     *
     * @param pJarFileName  The JAR filename to convert to library name format.
     *
     */
    public String jarFileNameToLibraryName(String pJarFileName)
    {
        String lLibraryName;

        // lastIndexOf finds the suffix anywhere, so "xInterop.jar.bak" passes and still yields
        // "x".
        if (pJarFileName.lastIndexOf("Interop.jar") != -1)
        {
            // For "salesInterop.jar" this returns "sales", with case kept as given.
            lLibraryName = pJarFileName.substring(0, pJarFileName.lastIndexOf("Interop.jar"));
        }
        else
        {
            System.out.println(pJarFileName + " does not have a proper name.  JAR filename must end in 'Interop.jar'.");
            sE1Logger.severe(13, pJarFileName + " does not have a proper name.  JAR filename must end in 'Interop.jar'.", null, null, null);
            lLibraryName = null;
        }
        return lLibraryName;
    }

    public String libraryNameToJarFileName(String pLibraryName)
    {
        // Reverses jarFileNameToLibraryName only when the library name is the exact prefix, so
        // "sales" gives "salesInterop.jar".
        return pLibraryName + "Interop.jar";
    }

}
