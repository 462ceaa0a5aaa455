package com.brivoza.jas.net;

import com.brivoza.base.spec.PObject;

/**
 * Tells a listener the result of a JAS request: the request's type, the response and whether the
 * request ran asynchronously.
 */
public class ServerRequestEvent {
    private int type;
    private Object data;
    /**
     * False unless setAsync is called.
     */
    private boolean async = false;
    private PObject pObject = null;

    public ServerRequestEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public ServerRequestEvent(Object data) {
        // Without a type the event's type is -1.
        this(-1, data);
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    /**
     * Unlike the type, the data can be replaced after the event is built.
     */
    public void setData(Object data) {
        this.data = data;
    }

    public boolean isAsync() {
        return async;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }

    public PObject getPObject() {
        return pObject;
    }

    public void setPObject(PObject pObject) {
        this.pObject = pObject;
    }
}
