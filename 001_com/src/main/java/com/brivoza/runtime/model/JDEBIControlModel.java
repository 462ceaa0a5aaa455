package com.brivoza.runtime.model;

/**
 * The model of a business intelligence control: the object it shows.
 */
public class JDEBIControlModel extends JDEControlModel
{
    private static final long serialVersionUID = 1L;

    private final String mObjectName;

    /**
     * The object name is fixed when the model is built.
     */
    public JDEBIControlModel(String objectName)
    {
        mObjectName = objectName;
    }
}
