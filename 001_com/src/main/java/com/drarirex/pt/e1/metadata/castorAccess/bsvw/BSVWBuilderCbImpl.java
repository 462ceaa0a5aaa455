/*
 * Assembles a business view: buildHeader makes the view, and each later build call makes an empty
 * part wrapper and appends it to that view's matching list before returning it for the caller to
 * fill in. buildHeader must come first; getMetadataObject returns null until it has been called.
 */
package com.drarirex.pt.e1.metadata.castorAccess.bsvw;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVW;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumn;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWTable;
import com.drarirex.pt.e1.base.metadata.factory.bsvw.BSVWBuilder;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;

/**
 * Builds a business view in the Castor form; each table, column, key and join is added to the view
 * as it is built.
 */
public class BSVWBuilderCbImpl implements BSVWBuilder {

    private BSVWCbImpl view;

    /**
     * The source argument is not read; each call starts a new, empty view and replaces any earlier
     * one, so parts built afterwards go into the new view.
     */
    public IBSVW buildHeader(IBSVW source) {
        view = new BSVWCbImpl();
        return view;
    }

    public IBSVWTable buildTable() {
        IBSVWTable table = new BSVWTableCbImpl();
        // The part is added before the caller sets its fields, so each list keeps the order of the
        // build calls.
        header().getTables().add(table);
        return table;
    }

    public IBSVWColumn buildColumn() {
        IBSVWColumn column = new BSVWColumnCbImpl();
        header().getColumns().add(column);
        return column;
    }

    public IDBREF buildKey() {
        IDBREF key = new DbrefCbImpl();
        header().getKeys().add(key);
        return key;
    }

    public IBSVWJoin buildJoin() {
        IBSVWJoin join = new BSVWJoinCbImpl();
        header().getJoins().add(join);
        return join;
    }

    public IMetaDataObject getMetadataObject() {
        return view;
    }

    /**
     * Every part builder goes through this guard, so none can run before buildHeader.
     */
    private BSVWCbImpl header() {
        if (null == view) {
            throw new IllegalStateException("buildHeader must be called first");
        }
        return view;
    }
}
