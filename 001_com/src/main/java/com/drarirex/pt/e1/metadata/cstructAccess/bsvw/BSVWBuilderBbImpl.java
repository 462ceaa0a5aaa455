/*
 * Lays out a business view in the shared buffer and then fills it slot by slot. buildHeader must
 * run first: it sizes the whole view from the source's counts of tables, keys, columns, joins and
 * global table data structures, and opens one iterator over each of the first four kinds. Each
 * build call then returns the next slot of its kind, independently of the other kinds, for the
 * caller to fill.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.bsvw;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVW;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumn;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWTable;
import com.drarirex.pt.e1.base.metadata.factory.bsvw.BSVWBuilder;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.util.Iterator;

/**
 * Builds a business view as a C structure. The whole structure is laid out when the header is
 * built, sized by the source view's counts; each later build call hands out the next slot.
 */
public class BSVWBuilderBbImpl implements BSVWBuilder {

    private final ByteBufferAccess dataAccess;

    private BSVWBbImpl view;

    /**
     * The four iterators are the builder's state between calls. They stay null until buildHeader
     * runs, and a second buildHeader replaces them along with the view.
     */
    private Iterator tables;

    private Iterator columns;

    private Iterator keys;

    private Iterator joins;

    public BSVWBuilderBbImpl(ByteBufferAccess dataAccess) {
        this.dataAccess = dataAccess;
    }

    public IBSVW buildHeader(IBSVW source) {
        view = new BSVWBbImpl(dataAccess, source.getTables().size(), source.getKeys().size(), source.getColumns().size(),
                              source.getJoins().size(), source.getGTDataStructures().length);
        tables = view.getTables().iterator();
        columns = view.getColumns().iterator();
        keys = view.getKeys().iterator();
        joins = view.getJoins().iterator();
        return view;
    }

    public IBSVWTable buildTable() {
        return (IBSVWTable) next(tables, "tables");
    }

    public IBSVWColumn buildColumn() {
        return (IBSVWColumn) next(columns, "columns");
    }

    public IDBREF buildKey() {
        return (IDBREF) next(keys, "keys");
    }

    public IBSVWJoin buildJoin() {
        return (IBSVWJoin) next(joins, "joins");
    }

    public IMetaDataObject getMetadataObject() {
        return view;
    }

    private Object next(Iterator slots, String what) {
        // This is checked before the iterator, which is still null without a header, so calling
        // out of order gives IllegalStateException rather than NullPointerException.
        if (null == view) {
            throw new IllegalStateException("buildHeader must be called first");
        }
        if (!slots.hasNext()) {
            throw new IllegalStateException("The business view has no room for more " + what);
        }
        return slots.next();
    }
}
