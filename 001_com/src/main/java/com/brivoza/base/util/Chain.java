package com.brivoza.base.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The layers of a chain of delegating objects, outermost first, as traced from its first link.
 */
public class Chain {
    private final List<Object> links = new ArrayList<Object>();

    /** Traces the chain that starts at the link. */
    public static Chain trace(ChainLink start) {
        Chain chain = new Chain();
        // A null start gives an empty chain rather than an error.
        if (start != null) {
            start.trace(chain);
        }
        return chain;
    }

    public void add(Object link) {
        links.add(link);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Chain[");
        for (int i = 0; i < links.size(); i++) {
            if (i > 0) {
                sb.append(" -> ");
            }
            Object o = links.get(i);
            // Only fully qualified class names are shown, e.g. "Chain[a.A -> b.B]"; the links' own
            // toString is not called.
            sb.append(o == null ? "null" : o.getClass().getName());
        }
        return sb.append(']').toString();
    }
}
