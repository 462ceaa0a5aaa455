/*
 * Looks up a business view's spec by name and converts it into a BusViewInfo. That object holds a
 * de-duplicated list of table names, the column references, and a JoinInfo made of the join items,
 * the join kind and the primary table. initialize must run first, because it fetches the BUSVIEW
 * spec access that buildBSVW queries. Unlike a missing business function, a view missing from the
 * specs raises BSVW_NOT_FOUND, and spec access failures become SPEC_ACCESS_ERROR.
 */
package com.brivoza.runtime.generator.engine.MD;

import com.brivoza.base.spec.BusViewInfo;
import com.brivoza.base.spec.DBRef;
import com.brivoza.base.spec.JoinInfo;
import com.brivoza.base.spec.JoinItem;
import com.brivoza.runtime.generator.GeneratorSpecAccess;
import com.brivoza.runtime.generator.JavaGenErrorCode;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.engine.BSVWGenEngine;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVW;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

import java.util.Iterator;
import java.util.Vector;

/**
 * Builds the BusViewInfo of a business view from its spec (BUSVIEW).
 */
public class BSVWGenEngineMD extends BSVWGenEngine
{
    private JDESpecAccess mViewAccess = null;

    public void initialize(GeneratorSpecAccess specs) throws JavaGenException
    {
        try
        {
            mViewAccess = specs.getJavaSpecAccess(JdeSpecType.BUSVIEW);
        }
        catch (JDESpecException e)
        {
            throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, e, "business view specs");
        }
    }

    protected BusViewInfo buildBSVW(String viewName) throws JavaGenException
    {
        IBSVW view;
        try
        {
            SpecNameKey key = SpecNameKey.create(JdeSpecType.BUSVIEW);
            key.setName(viewName);
            JDESpecData data = mViewAccess.selectSingle(key);
            if (null == data)
            {
                // This is thrown inside the try, but only JDESpecException is caught, so the
                // not-found error reaches the caller unchanged.
                throw new JavaGenException(JavaGenErrorCode.BSVW_NOT_FOUND, viewName);
            }
            view = (IBSVW) data.getMetaDataObject();
        }
        catch (JDESpecException e)
        {
            throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, e, "BUSVIEW " + viewName);
        }

        // A table entry is either an IDBREF, whose table name is used, or another object whose
        // toString gives the name. Names are trimmed and kept in first-seen order without repeats,
        // so A, B, A gives [A, B].
        Vector tables = new Vector();
        for (Iterator it = view.getTables().iterator(); it.hasNext();)
        {
            Object table = it.next();
            String name = (table instanceof IDBREF) ? ((IDBREF) table).getSzTable().toString() : table.toString();
            if (!tables.contains(name.trim()))
            {
                tables.add(name.trim());
            }
        }
        // Unlike tables, columns are not de-duplicated, so each IDBREF becomes one DBRef with its
        // instance id and its trimmed data item and table.
        Vector columns = new Vector();
        for (Iterator it = view.getColumns().iterator(); it.hasNext();)
        {
            IDBREF column = (IDBREF) it.next();
            columns.add(new DBRef(column.getIdInstance(), column.getSzDict().toString().trim(),
                                  column.getSzTable().toString().trim()));
        }
        // Each join is stored foreign side first and primary side second, and its operator and
        // join type are narrowed from short codes to bytes.
        Vector joinItems = new Vector();
        for (Iterator it = view.getJoins().iterator(); it.hasNext();)
        {
            IBSVWJoin join = (IBSVWJoin) it.next();
            DBRef foreign = new DBRef(join.getIdFInstance(), join.getSzFDict().toString().trim(), join.getSzFTable().toString().trim());
            DBRef primary = new DBRef(join.getIdPInstance(), join.getSzPDict().toString().trim(), join.getSzPTable().toString().trim());
            joinItems.add(new JoinItem(foreign, primary, (byte) join.getChOperator().toShort(), (byte) join.getChType().toShort()));
        }
        // The view's own table wins when it is set. Otherwise the first de-duplicated table is
        // used, or "" when the view lists no tables.
        String primaryTable = null == view.getSzTable() ? (tables.isEmpty() ? "" : (String) tables.elementAt(0))
                                                        : view.getSzTable().toString().trim();
        JoinInfo joins = new JoinInfo(joinKind(view.getNType()), joinItems, primaryTable);
        // The name is trimmed here, while the spec was looked up with the name exactly as it was
        // passed in.
        return new BusViewInfo(viewName.trim(), tables, columns, joins);
    }

    /**
     * Any type not matched below, including null, falls through to a plain JOIN.
     */
    private static byte joinKind(IBSVW.Types type)
    {
        if (IBSVW.Types.IsDistinctJoin == type) return JoinInfo.DISTINCT_JOIN;
        if (IBSVW.Types.IsUnion == type) return JoinInfo.UNION;
        if (IBSVW.Types.IsDistinctUnion == type) return JoinInfo.DISTINCT_UNION;
        if (IBSVW.Types.IsUnionAll == type) return JoinInfo.UNION_ALL;
        if (IBSVW.Types.IsDistinctUnionAll == type) return JoinInfo.DISTINCT_UNION_ALL;
        return JoinInfo.JOIN;
    }
}
