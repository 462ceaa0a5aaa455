package com.brivoza.runtime.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The model of a text block: its text segments, in order.
 */
public class JDETextBlockModel extends JDEControlModel
{
    private static final long serialVersionUID = 1L;

    private final List mSegments;

    public JDETextBlockModel(List segments)
    {
        // The list is copied, so the caller's list may change later without touching the block.
        mSegments = new ArrayList(segments);
    }
}
