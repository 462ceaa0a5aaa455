package com.drarirex.pt.e1.bizcontainer.client.internal.mapping;

import java.util.ArrayList;
import java.util.List;

/**
 * A business logic container by name ("LOCAL" runs in this process) and the business method names
 * (module.method, or module.* for a whole module) that it serves.
 */
public class ContainerContext {
    private String name;
    /**
     * Holds String patterns.
     */
    private List businessMethods = new ArrayList();

    public ContainerContext() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List getBusinessMethods() {
        // Returns the live list, so changes by the caller change what this container serves.
        return businessMethods;
    }

    public void setBusinessMethods(List businessMethods) {
        this.businessMethods = businessMethods;
    }

    /**
     * Whether this container serves the business method of the qualified name.
     */
    public boolean serves(String qualifiedName) {
        for (int i = 0; i < businessMethods.size(); i++) {
            String pattern = (String) businessMethods.get(i);
            // The prefix keeps the dot: "F0101.*" matches "F0101.Get" but not "F01011.Get".
            // Matching is case-sensitive, unlike the catalog.
            if (pattern.equals(qualifiedName)
                    || (pattern.endsWith(".*") && qualifiedName.startsWith(pattern.substring(0, pattern.length() - 1)))) {
                return true;
            }
        }
        return false;
    }
}
