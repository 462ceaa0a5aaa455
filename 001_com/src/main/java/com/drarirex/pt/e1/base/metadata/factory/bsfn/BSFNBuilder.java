package com.drarirex.pt.e1.base.metadata.factory.bsfn;

import com.drarirex.pt.e1.base.metadata.bsfn.IBSFN;
import com.drarirex.pt.e1.base.metadata.factory.Builder;

/**
 * Makes a new business function spec in one back-end form.
 */
public interface BSFNBuilder extends Builder
{
    /**
     * Makes the function spec that getMetadataObject then returns.
     */
    public IBSFN buildBSFN();
}
