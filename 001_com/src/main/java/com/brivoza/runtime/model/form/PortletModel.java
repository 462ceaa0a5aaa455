package com.brivoza.runtime.model.form;

import com.brivoza.runtime.base.FormInfo;
import com.brivoza.runtime.generator.jniinclude.FormSpec;

/**
 * A portlet: a small form that opens another form inside it, with Close and Edit buttons.
 */
public class PortletModel extends FormModel
{
    private static final long serialVersionUID = 1L;

    /** The ids of the components the generator adds to every portlet. */
    public static final Long PORTLET_CLOSE_ID = Long.valueOf(-1001L);
    public static final Long PORTLET_EDIT_ID = Long.valueOf(-1002L);
    /**
     * Keep the three ids distinct; they are Long objects, so compare them with equals, not ==.
     */
    public static final Long PORTLET_SUBFORM_ID = Long.valueOf(-1003L);

    public PortletModel(FormSpec spec, FormInfo formInfo)
    {
        super(spec, formInfo);
    }
}
