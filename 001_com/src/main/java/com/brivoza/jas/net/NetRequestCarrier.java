package com.brivoza.jas.net;

import java.io.Serializable;

/**
 * One call of a server component method: the component's class name, the method name and the
 * arguments. The first argument is replaced on the server by the caller's session.
 */
public class NetRequestCarrier implements Serializable {
    static final long serialVersionUID = 1L;

    public String className;
    public String methodName;
    /**
     * Public and serialized as they are. The server overwrites the first element, so whatever the
     * client puts there is not used.
     */
    public Object[] args;

    public NetRequestCarrier(String className, String methodName, Object[] args) {
        this.className = className;
        this.methodName = methodName;
        this.args = args;
    }
}
