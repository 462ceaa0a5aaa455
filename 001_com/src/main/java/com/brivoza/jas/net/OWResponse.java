package com.brivoza.jas.net;

import com.brivoza.base.PropertyItem;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * The answer of JDEOWDirect: the data of a business function, a cache fetch or a media object
 * request.
 */
public class OWResponse extends JASResponse {
    static final long serialVersionUID = 1L;

    private Vector cfResponse = null;
    private int[] nodeDataTypeArr = null;
    private List actions = null;
    private PropertyItem[] propertyItems = null;
    /**
     * Stays 0 until setBSFNReturnCode is called.
     */
    private int bsfnReturnCode = 0;
    private String ddAssociateText = null;

    public OWResponse() {
    }

    /**
     * Each of these setters also sets the response's data, so the last one called decides what
     * getData returns.
     */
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
        // The vector is held both here and as the data, so getCFResponse and getData return the
        // same vector until the data is set again.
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

    /**
     * The user interface actions that the business function asked for.
     */
    public void setActions(List actions) {
        this.actions = actions;
    }

    public List getActions() {
        return actions;
    }

    public void setPropertyItems(PropertyItem[] propertyItems) {
        this.propertyItems = propertyItems;
    }

    public PropertyItem[] getPropertyItems() {
        return propertyItems;
    }

    public void setBSFNReturnCode(int bsfnReturnCode) {
        this.bsfnReturnCode = bsfnReturnCode;
    }

    public int getBSFNReturnCode() {
        return bsfnReturnCode;
    }

    /**
     * The description of a data dictionary value.
     */
    public void setDDAssociateText(String ddAssociateText) {
        this.ddAssociateText = ddAssociateText;
        // The text also becomes the data. A later data setter replaces it there, but this field
        // keeps it.
        setData(ddAssociateText);
    }

    public String getDDAssociateText() {
        return ddAssociateText;
    }

    /**
     * The answer of a report (XML Publisher) request.
     */
    public void setXmlpResponse(Hashtable data) {
        // This keeps no field of its own: the data is the only place the answer is held.
        setData(data);
    }
}
