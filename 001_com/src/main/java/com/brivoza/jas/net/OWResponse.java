package com.brivoza.jas.net;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The answer of JDEOWDirect: the data of a business function, a cache fetch or a media object
 * request.
 */
public class OWResponse extends JASResponse {
    static final long serialVersionUID = 1L;

    private Vector cfResponse = null;
    private int[] nodeDataTypeArr = null;

    public OWResponse() {
    }

    public OWResponse setBSFNResponse(Hashtable data) {
        setData(data);
        return this;
    }

    public OWResponse setMOResponse(Object data) {
        setData(data);
        return this;
    }

    public void setCFResponse(Vector cfResponse) {
        this.cfResponse = cfResponse;
        setData(cfResponse);
    }

    public Vector getCFResponse() {
        return cfResponse;
    }

    public void setNodeDataTypeArr(int[] nodeDataTypeArr) {
        this.nodeDataTypeArr = nodeDataTypeArr;
    }

    public int[] getNodeDataTypeArr() {
        return nodeDataTypeArr;
    }
}
