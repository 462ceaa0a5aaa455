package com.brivoza.runtime.vtcomponent;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;
import com.brivoza.runtime.model.JDETabPageModel;
import com.brivoza.runtime.model.JDETabPaneModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A tab control: its pages and the controls of each page.
 */
public class VTTabPane extends VTComponent
{
    private static final long serialVersionUID = 1L;

    private JDETabPaneModel mTabModel = null;
    /** The controls of each page, by page id. */
    private final Map mPageControls = new HashMap();

    public VTTabPane(ControlSpec spec)
    {
        super(spec);
    }

    /**
     * Null until setModel is called, although the base model starts non-null.
     */
    public JDETabPaneModel getModel() { return mTabModel; }

    public void setModel(JDETabPaneModel model)
    {
        mTabModel = model;
        // Also stored in the base field, keeping both in step.
        setModelValue(model);
    }

    /** Gives each page the visibility of the tab control. */
    public void initPageProperties()
    {
        if (null != mTabModel)
        {
            for (int i = 0; i < mTabModel.getNoOfPages(); i++)
            {
                JDETabPageModel page = mTabModel.getPageByIndex(i);
                // Only ever hides: a page hidden before stays hidden, and every page is hidden
                // when the tab control is.
                page.setVisible(page.isVisible() && isVisible());
            }
        }
    }

    /** Adds a control to the page of the given id. */
    public void addSubControl(VTComponent control, Long pageID)
    {
        ArrayList controls = (ArrayList) mPageControls.get(pageID);
        // A page's list is made with its first control; a page with no controls has no entry.
        if (null == controls)
        {
            controls = new ArrayList();
            mPageControls.put(pageID, controls);
        }
        controls.add(control);
    }
}
