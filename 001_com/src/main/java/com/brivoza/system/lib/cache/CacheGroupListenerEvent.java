package com.brivoza.system.lib.cache;

import java.util.EventObject;

/**
 * An entry dropped from a cache group: its key (ID), a reason code and the object.
 */
public class CacheGroupListenerEvent extends EventObject {
    private static final long serialVersionUID = 1L;
    /**
     * Transient: the key and object are not serialized, and both read back as null.
     */
    private final transient Object id;
    private final int type;
    private final transient Object object;

    public CacheGroupListenerEvent(CacheGroup source, Object id, int type, Object object) {
        super(source);
        this.id = id;
        this.type = type;
        this.object = object;
    }

    public Object getID() {
        return id;
    }
}
