package com.brivoza.system.connector;

/**
 * Abstract class describing methods used to normalize object and environment names.
 */

public abstract class BusinessObjectName
{
    public static String normalizeObjectName(String pObjectName)
    {
        // Get the library and lowercase it.
        // If, for some reason, there is no library,
        // simply copy the object name
        int index = pObjectName.indexOf("::");
        if (index != -1)
        {
            String library = pObjectName.substring(0,index).toLowerCase();
            return (library + pObjectName.substring(index));
        }

        return pObjectName;
    }

    public static String normalizeEnvironmentName(String pEnvName)
    {
        // Environment names are uppercase.
        return pEnvName.toUpperCase();
    }

    public abstract String objectNameToClassName(String pObjectName);

    public static String classNameToObjectName(String pClassName)
    {
        String lClass = pClassName.substring(pClassName.lastIndexOf(".")+1);
        String lPackage = pClassName.substring(0,pClassName.lastIndexOf("."));
        String lLibrary = lPackage.substring(lPackage.lastIndexOf(".")+1);
        return (lLibrary.toLowerCase() + "::" + lClass);
    }

    public abstract String objectNameToLibraryName(String pObjectName);

    public abstract String jarFileNameToLibraryName(String pJarFileName);
    public abstract String libraryNameToJarFileName(String pLibraryName);
}
