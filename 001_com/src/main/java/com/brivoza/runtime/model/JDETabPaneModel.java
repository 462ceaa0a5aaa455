package com.brivoza.runtime.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The model of a tab control: its pages, in order.
 */
public class JDETabPaneModel extends JDEControlModel
{
    private static final long serialVersionUID = 1L;

    private final List mPages;

    public JDETabPaneModel(List pages)
    {
        // The list is copied, so later changes to the caller's list leave the pages as they were,
        // in the same order.
        mPages = new ArrayList(pages);
    }

    public int getNoOfPages() { return mPages.size(); }

    /**
     * The index must lie from 0 to getNoOfPages() - 1; otherwise the list throws
     * IndexOutOfBoundsException.
     */
    public JDETabPageModel getPageByIndex(int index) { return (JDETabPageModel) mPages.get(index); }
}
