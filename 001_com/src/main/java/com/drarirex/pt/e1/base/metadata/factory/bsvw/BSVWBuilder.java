package com.drarirex.pt.e1.base.metadata.factory.bsvw;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVW;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumn;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWTable;
import com.drarirex.pt.e1.base.metadata.factory.Builder;

/**
 * Makes a new business view in one back-end form: the header first, then each table, column, key
 * and join, which the builder adds to the view.
 */
public interface BSVWBuilder extends Builder
{
    /**
     * @param source the view being copied; back-ends that lay the view out in one block size it
     *        from the source.
     */
    public IBSVW buildHeader(IBSVW source);

    /**
     * Parts made by these methods are already added to the view; callers fill them but must not
     * add them again.
     */
    public IBSVWTable buildTable();

    public IBSVWColumn buildColumn();

    /**
     * A key is a DBREF, so it can be filled with DirectorUtilities.copyDBREFs.
     */
    public IDBREF buildKey();

    public IBSVWJoin buildJoin();
}
