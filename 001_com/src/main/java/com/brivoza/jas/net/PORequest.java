package com.brivoza.jas.net;

import java.io.Serializable;

/**
 * A request about a persistent object; its type and id are copied onto the POResponse that
 * answers it.
 */
public class PORequest implements Serializable {
    static final long serialVersionUID = 1L;

    /**
     * Package-private, so only classes of this package read them.
     */
    int objType;
    Object oid;

    public PORequest(int objType, Object oid) {
        this.objType = objType;
        this.oid = oid;
    }
}
