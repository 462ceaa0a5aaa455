package com.brivoza.runtime.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A node of a tree: its text, the data it stands for, whether it is expanded, and its children.
 */
public class JDETreeNodeModel implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String mText;
    private final Object mData;
    private boolean mExpanded;
    /**
     * Every node starts without children.
     */
    private final List mChildren = new ArrayList();

    private JDETreeNodeModel(String text, Object data, boolean expanded)
    {
        mText = text;
        mData = data;
        mExpanded = expanded;
    }

    /** @return a new node. */
    public static JDETreeNodeModel createNewNodeModel(String text, Object data, boolean expanded)
    {
        // This factory is the only way to build a node, because the constructor is private.
        return new JDETreeNodeModel(text, data, expanded);
    }
}
