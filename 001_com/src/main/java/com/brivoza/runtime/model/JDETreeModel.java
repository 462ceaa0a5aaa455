package com.brivoza.runtime.model;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;

/**
 * The model of a tree control (or of the tree of a parent/child grid): its root, its kind, its
 * title and whether several nodes can be selected.
 */
public class JDETreeModel extends JDEControlModel
{
    private static final long serialVersionUID = 1L;

    private final JDETreeNodeModel mRoot;
    private final byte mType;
    private final Long mIDObject;
    private String mTitle;
    /**
     * Only one node can be selected until setMultiSelect(true) is called.
     */
    private boolean mMultiSelect = false;

    public JDETreeModel(JDETreeNodeModel root, byte type, ControlSpec spec, String title)
    {
        mRoot = root;
        mType = type;
        // Only the id of the spec is kept, and the spec must not be null.
        mIDObject = Long.valueOf(spec.idObject);
        mTitle = title;
    }

    public void setTitle(String title) { mTitle = title; }
    public void setMultiSelect(boolean multiSelect) { mMultiSelect = multiSelect; }
}
