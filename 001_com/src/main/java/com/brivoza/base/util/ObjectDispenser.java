package com.brivoza.base.util;

import java.util.ArrayList;
import java.util.List;

/**
 * A pool of reusable objects copied from a prototype. getObject hands out a pooled object (or a new
 * copy when the pool is empty); releaseObject gives it back for reuse.
 */
public class ObjectDispenser {
    private final Prototype prototype;
    private final List<Object> pool = new ArrayList<Object>();

    /** @param initialCount the number of copies made up front */
    public ObjectDispenser(Prototype prototype, int initialCount) {
        this.prototype = prototype;
        for (int i = 0; i < initialCount; i++) {
            pool.add(prototype.newCopy());
        }
    }

    public Object getObject() {
        synchronized (pool) {
            // The last object released is the first handed out. The lock covers only the list; a
            // new copy is made outside it.
            if (!pool.isEmpty()) {
                return pool.remove(pool.size() - 1);
            }
        }
        return prototype.newCopy();
    }

    /**
     * Nothing checks an object's origin or whether it is already pooled; releasing it twice hands
     * it to two callers. The pool has no limit.
     */
    public void releaseObject(Object o) {
        if (o != null) {
            synchronized (pool) {
                pool.add(o);
            }
        }
    }
}
