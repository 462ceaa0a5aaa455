package com.brivoza.base.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Finds the name of an int constant by its value: the first public static int field of the
 * object's class whose name starts with one of the prefixes and whose value is the code.
 */
public class JdeVariableResolver {
    /**
     * Only the class is kept, not the instance passed in.
     */
    private final String[] prefixes;
    private final Class type;

    public JdeVariableResolver(String prefix1, String prefix2, Object instance) {
        this.prefixes = new String[] {prefix1, prefix2};
        this.type = instance.getClass();
    }

    /** The constant's name, or null when no constant has the value. */
    public String resolve(int code) {
        // getFields gives public fields, inherited ones too, in no fixed order; when two constants
        // match, either name may come back.
        for (Field f : type.getFields()) {
            int m = f.getModifiers();
            if (!Modifier.isStatic(m) || f.getType() != int.class) {
                continue;
            }
            boolean prefixed = false;
            for (String p : prefixes) {
                // A null prefix matches nothing.
                if (p != null && f.getName().startsWith(p)) {
                    prefixed = true;
                }
            }
            if (!prefixed) {
                continue;
            }
            try {
                // getInt(null) reads the static value, so no instance is needed.
                if (f.getInt(null) == code) {
                    return f.getName();
                }
            } catch (IllegalAccessException e) {
                // not readable; skip
            }
        }
        return null;
    }
}
