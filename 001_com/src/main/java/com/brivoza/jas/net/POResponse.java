package com.brivoza.jas.net;

/**
 * The answer about a persistent object, stamped with the type and id of its request.
 */
public class POResponse extends JASResponse {
    static final long serialVersionUID = 1L;

    int type;
    /**
     * Stays -1 and null until a class of this package sets them, because the constructor sets
     * neither.
     */
    int objType = -1;
    Object oid = null;

    public POResponse(int type, Object data) {
        this.type = type;
        setData(data);
    }

    public int getType() {
        return type;
    }

    public int getObjType() {
        return objType;
    }

    public Object getOid() {
        return oid;
    }
}
