/*
 * Loads classes and resources from its own URLs before its parent, except names matching an
 * exclusion pattern, which go parent-first. The pattern is built once from fixed database-driver
 * and XML package prefixes plus semicolon-separated prefixes from a system property. Constructing
 * the loader also replaces the thread's context loader.
 */
package com.drarirex.pt.e1.base.jdejvm;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.regex.Pattern;

public class JdeJvmClassLoader extends URLClassLoader {
    
    public static final String EXCLUDE_SYSTEM_PROPERTY = "JDEJVM_excludeFromClassLoad";
    // A Pattern for the classes left to the parent loader.
    private Pattern mExcludedClasses;
    // A Pattern for the resources left to the parent loader.
    private Pattern mExcludedResources;

    public JdeJvmClassLoader(URL[] urls) {
        // The parent is the thread's context loader when one is set, otherwise the system loader;
        // it is read here before the next line replaces it.
        super( urls, ((Thread.currentThread().getContextClassLoader() != null)? Thread.currentThread().getContextClassLoader() : getSystemClassLoader()) );
        // Installs the loader that loaded this class, not this new instance.
        Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
        StringBuffer excludedClasses = new StringBuffer(128);
        excludedClasses.append("^((oracle\\.jdbc)|(com\\.ibm\\.as400)|(com\\.microsoft\\.jdbc)|(com\\.ibm\\.db2\\.jdbc)|(oracle\\.sql)|(com\\.microsoft\\.sqlserver)|(oracle\\.xml\\.util)");
        String userDefinedExclusions = System.getProperty(EXCLUDE_SYSTEM_PROPERTY);
        if(userDefinedExclusions!=null && userDefinedExclusions.trim().length()>0) {
            String[] exclusions = userDefinedExclusions.split(";");
            for(int i=0; i<exclusions.length; i++) {
                // Trimmed entries are written back into the array; empty ones, as from a trailing
                // semicolon, are skipped.
                String exclusion = exclusions[i]= exclusions[i].trim();
                if(exclusion.length()>0) {
                    // Escape the dots so they match literally.
                    exclusion = exclusion.replaceAll("\\.", "\\\\.");
                    excludedClasses.append("|(").append(exclusion).append(")");
                }
            }
        }
        excludedClasses.append(")");
        // Example: property "com.foo;" yields ^((oracle\.jdbc)|...|(com\.foo)), applied
        // case-insensitively as a prefix test through lookingAt.
        mExcludedClasses = Pattern.compile(excludedClasses.toString(), Pattern.CASE_INSENSITIVE);
        // For resources, each escaped dot becomes an escaped backslash.
        mExcludedResources = Pattern.compile(  excludedClasses.toString().replaceAll("\\Q\\.\\E", "\\\\\\\\").toString(), Pattern.CASE_INSENSITIVE);
    }
    
    /**
     * Non-excluded names are searched in this loader's URLs first, then the parent, which throws
     * ClassNotFoundException if neither finds the class.
     */
    protected synchronized Class loadClass(String name , boolean resolve) throws ClassNotFoundException {
        if(mExcludedClasses.matcher(name).lookingAt()) {
            return super.loadClass(name, resolve);
        }
        Class c = findLoadedClass(name);
        if (c == null) {
            try {
                c = findClass(name);
            } catch (ClassNotFoundException e) {
                // Back to the parent.
                c = getParent().loadClass(name);
            }
        }
        if (resolve) {
            resolveClass(c);
        }
        return c;
    }

    /**
     * Same child-first order: a resource in these URLs wins over the parent's copy.
     */
    public URL getResource(String name) {
        if (mExcludedResources.matcher(name).lookingAt()) {
            return super.getResource(name);
        }

        URL url = findResource(name);
        if(url==null) {
            url = super.getResource(name);
        }
        return url;
    }
    
    
    /**
     * Fills only a missing context loader, leaving any existing one in place.
     */
    public static void setClassLoaderOnCurrentThread() {
        if (Thread.currentThread().getContextClassLoader() == null) {
            Thread.currentThread().setContextClassLoader(JdeJvmClassLoader.class.getClassLoader());
            assert Thread.currentThread().getContextClassLoader() != null;
        }
    }
    
}
