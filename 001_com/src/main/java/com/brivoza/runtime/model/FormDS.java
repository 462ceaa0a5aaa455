package com.brivoza.runtime.model;

import com.brivoza.runtime.interfac.IExpression;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The data structure of a form (the values passed to it when it opens): its items in order, the
 * operand each item fills, and the items shown.
 */
public class FormDS implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Both start empty rather than null. The setters keep the caller's own array and list without
     * copying them.
     */
    private Long[] mOrderedIds = new Long[0];
    private List mDispIdItems = new ArrayList();
    /** For each item id: the operand, data dictionary item and data item name. */
    private final Map mElements = new LinkedHashMap();

    public FormDS()
    {
    }

    public void addElement(Long idItem, IExpression expression, String dictItem, String dataItem)
    {
        // Each entry holds {operand, dictionary item, data item}, in that order. A repeated id
        // replaces its entry but keeps its position.
        mElements.put(idItem, new Object[] { expression, dictItem, dataItem });
    }

    public void setOrderedIds(Long[] ids) { mOrderedIds = ids; }
    public void setDispIdItems(List ids) { mDispIdItems = ids; }
}
