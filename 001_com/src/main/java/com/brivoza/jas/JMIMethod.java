package com.brivoza.jas;

import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * A server component method that may be called through the JAS servlet proxy, with the access it
 * needs. The access type tells which session the first argument is replaced by (0 the JAS session,
 * 3 the user session) and how far the caller must be signed on.
 */
public class JMIMethod {
    private String name;
    private byte accessType;
    private byte accessLevel;
    /**
     * Null until registerMethods binds this method.
     */
    private Method method;

    public JMIMethod(String name, byte accessType, byte accessLevel) {
        this.name = name;
        this.accessType = accessType;
        this.accessLevel = accessLevel;
    }

    /**
     * Binds each JMI method to the public method of the same name among the given methods and
     * stores it in the table under its name. A JMI method with no such public method is not stored.
     */
    public static void registerMethods(Hashtable table, Method[] methods, JMIMethod[] jmiMethods) {
        for (int i = 0; i < jmiMethods.length; i++) {
            JMIMethod jmiMethod = jmiMethods[i];
            // The first method with a matching name wins. Parameter types are not compared, so any
            // later overloads are ignored.
            for (int j = 0; j < methods.length; j++) {
                if (methods[j].getName().equals(jmiMethod.name)) {
                    // Binding changes the JMIMethod itself, so registering the same instance again
                    // rebinds it.
                    jmiMethod.method = methods[j];
                    // The table is keyed by name, so a later JMI method with the same name
                    // replaces the earlier entry.
                    table.put(jmiMethod.name, jmiMethod);
                    break;
                }
            }
        }
    }

    public String getName() {
        return name;
    }

    public byte getAccessType() {
        return accessType;
    }

    public byte getAccessLevel() {
        return accessLevel;
    }

    public Method getMethod() {
        return method;
    }
}
