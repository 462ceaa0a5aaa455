/*
 * Rewrites database operations that target a business view into operations on the view's
 * underlying tables, then hands them to the superclass delegate. Other targets go through
 * unchanged, except an insert whose source query reads a view. Each of count, select, delete,
 * update and insert looks up the view's BusViewInfo in the SpecMap and stores it in mMetaData
 * before any rewrite. A select becomes a join, a join list or per-table union subqueries. Delete,
 * update and insert copy join values across tables, split the condition and the assignments per
 * table, and usually make one delegate call per table, summing the returned counts. The join-copy
 * helpers read mMetaData, so it must be loaded before they run.
 */
package com.brivoza.database.impl.businessview;

import com.brivoza.base.spec.BusViewInfo;
import com.brivoza.base.spec.DBRef;
import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.JoinInfo;
import com.brivoza.base.spec.JoinItem;
import com.brivoza.base.spec.SpecException;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.base.util.CachedArrayList;
import com.brivoza.base.util.HashMultiMap;
import com.brivoza.database.base.JDBBusinessView;
import com.brivoza.database.base.JDBBusinessViewSource;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeGroupBy;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBExistsSubquery;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldFunction;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.database.base.JDBFieldSubquery;
import com.brivoza.database.base.JDBGroupBy;
import com.brivoza.database.base.JDBGroupByField;
import com.brivoza.database.base.JDBJoin;
import com.brivoza.database.base.JDBJoinSelection;
import com.brivoza.database.base.JDBJoinType;
import com.brivoza.database.base.JDBKeySelection;
import com.brivoza.database.base.JDBRangeSelection;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBSetSelection;
import com.brivoza.database.base.JDBSetSubquery;
import com.brivoza.database.base.JDBSort;
import com.brivoza.database.base.JDBSubquery;
import com.brivoza.database.base.JDBSubquerySelection;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.base.JDBTextSearch;
import com.brivoza.database.impl.condensed.JDBCondensedAccess;
import com.brivoza.database.impl.condensed.JDBCondensedAccessDelegate;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBDeleteParameters;
import com.brivoza.database.impl.condensed.JDBInsertParameters;
import com.brivoza.database.impl.condensed.JDBSelectParameters;
import com.brivoza.database.impl.condensed.JDBUpdateParameters;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Intercepts the five data operations. Each checks whether its target is a JDBBusinessView and,
 * when no view is involved, calls the superclass method with the parameters untouched.
 */
public class JDBBusinessViewAccess extends JDBCondensedAccessDelegate implements JDBCondensedAccess {
    
    /**
     * Source of the VIEW, TABLE and DICT specs looked up by name; set once in the constructor.
     */
    private SpecMap       mSpecMap;
    /**
     * View spec of the business-view operation in progress, overwritten at the start of each one.
     * loadJoinWhereColumns and loadJoinUpdateColumns read it rather than taking it as an argument,
     * so it must be loaded before they are called. During an insert whose source query reads a
     * view, it ends up holding the source view's spec.
     */
    private BusViewInfo   mMetaData       = null;
    
    /**
     * Passes the handle and the delegate to the superclass, whose methods receive the rewritten
     * parameters.
     */
    public JDBBusinessViewAccess(JDBCondensedAccessHandle delegateHandle, JDBCondensedAccess delegate, SpecMap inSpecMap)
        throws JDBException {
        super(delegateHandle, delegate);
        mSpecMap = inSpecMap;
    }

    /**
     * Counts rows of a business view by rewriting the select parameters onto the view's tables.
     * Only the first database object decides whether a rewrite happens.
     */
    public long count(JDBSelectParameters inParameters) throws JDBException {
        JDBDatabaseObject[] vTableList = inParameters.getDatabaseObjects();
        
        // A spec lookup failure is wrapped in a JDBException, so callers see one exception type.
        if (vTableList[0] instanceof JDBBusinessView) {
            try {
                mMetaData = (BusViewInfo)mSpecMap.getSpec(new SpecReference(vTableList[0].getName(),SpecType.VIEW));
            } catch (SpecException e) {
                throw new JDBException(e);
            }
        }
        else
            return super.count(inParameters);
        
        // transformSelectParameter changes inParameters in place and returns it, except for union
        // views, where it returns a new parameter object built from per-table subqueries.
        JDBSelectParameters altInModelParameters = transformSelectParameter(inParameters, mMetaData);
        return super.count(altInModelParameters);
    }
    
     /**
      * Same lookup and rewrite as count, returning the delegate's result set for the rewritten
      * query.
      */
     public JDBResultSet select(JDBSelectParameters inParameters) throws JDBException {
        JDBDatabaseObject[] vTableList = inParameters.getDatabaseObjects();
        
        if (vTableList[0] instanceof JDBBusinessView) {
            try {
                mMetaData = (BusViewInfo)mSpecMap.getSpec(new SpecReference(vTableList[0].getName(),SpecType.VIEW));
            } catch (SpecException e) {
                throw new JDBException(e);
            }
        }
        else
            return super.select(inParameters);
            
        JDBSelectParameters altInModelParameters = transformSelectParameter(inParameters, mMetaData);
        return super.select(altInModelParameters);
    }

    /**
     * Deletes from a business view by running one delete per underlying table, each carrying only
     * the part of the condition that names that table. Returns the sum of the row counts the
     * deletes report.
     */
    public long delete(JDBDeleteParameters parms)
        throws JDBException
    {
        JDBDatabaseObject vTableObj = parms.getDatabaseObject();
        JDBSelection      vSelection = null;
        
        if (parms.getDatabaseObject() instanceof JDBBusinessView)
        {
            SpecReference vSpecRef = new SpecReference(vTableObj.getName(), SpecType.VIEW);
                
            try {
                mMetaData = (BusViewInfo)mSpecMap.getSpec(vSpecRef);
            } catch (SpecException e) {
                throw new JDBException(e);
            }
            
            vSelection = parms.getSelection();
            
            // Join values are copied across first. For join A.x = B.y and condition B.y = 5, the
            // condition gains A.x = 5, so the split for table A still has a condition of its own.
            vSelection = loadJoinWhereColumns(vSpecRef, vSelection);
            String[] tableNames = tableName(vTableObj, mMetaData);
            long sum = 0;
            // The instance number handed out here is compared with each field's getInstance(), so
            // a condition part is used only where both the table name and the instance match.
            TableInstanceAccount instanceAccount = new TableInstanceAccount();
            for (int i = 0; i < tableNames.length; i++)
            {
                int instance = instanceAccount.getInstanceCount(tableNames[i]);
                JDBSelection altSelection = separateJDBSelection(vSelection, tableNames[i], instance);
                if (altSelection == null)
                {
                    // empty selection is not allowed
                    TableInfo vTable = null;
                    try {
                        vTable  = (TableInfo)mSpecMap.getSpec(
                                           new SpecReference(tableNames[i], SpecType.TABLE));
                        // When no part of the condition names this table, a condition is built
                        // from the table's primary keys instead. Each key is compared for equality
                        // with its dictionary default value, and the comparisons are joined by
                        // AND, so keys k1 and k2 give k1 = default(k1) AND k2 = default(k2). A
                        // table with no primary keys keeps a null selection.
                        Vector vPrimaryKeys = vTable.getPrimaryKeys();
                        for (int j = 0; j < vPrimaryKeys.size(); j++)
                        {
                            DDInfo vDict = (DDInfo)mSpecMap.getSpec(
                                               new SpecReference((String)vPrimaryKeys.elementAt(j),
                                                                 SpecType.DICT));
                            JDBField vField2 = new JDBField(new JDBTable(vTable.getTableSQLName()),
                                                            (String)vPrimaryKeys.elementAt(j));
                            // The first key starts the selection, and each later key is ANDed onto
                            // the growing composite.
                            if (j == 0)
                               altSelection = new JDBFieldComparison(vField2, 
                                                                     JDBComparisonOp.EQ, 
                                                                     vDict.getDfltValue());
                            else
                               altSelection = new JDBCompositeSelection(altSelection,
            	                                                        JDBConjunctionOp.AND,
            	                                                        new JDBFieldComparison(vField2, 
                                                                                               JDBComparisonOp.EQ,
                                                                                               vDict.getDfltValue()));
                        }
                    } catch (SpecException e) {
                        throw new JDBException(e);
                    }
                }
                // The same parms object is reused for every table. Target, selection and composite
                // table specs are reset before each delegate call, and after the loop parms still
                // holds the last table's values.
                JDBTable vTable2 = new JDBTable(tableNames[i]);
                parms.setDatabaseObject(vTable2);
                parms.setSelection(altSelection);
                parms.clearCompositeTableSpecs();
                sum = sum + super.delete(parms);
            } // end for
            return sum;
        } else
            return super.delete(parms);
    }

    /**
     * Updates a business view as one update per underlying table and sums the row counts. Before
     * the split, a value assigned to a join's right-hand field is copied to its left-hand field,
     * so both sides of the join stay equal.
     */
    public long update(JDBUpdateParameters parms)
        throws JDBException
    {
        JDBDatabaseObject vTableObj = parms.getDatabaseObject();
        JDBSelection  vSelection = null;
        if (parms.getDatabaseObject() instanceof JDBBusinessView)
        {
            
            SpecReference vSpecRef = new SpecReference(vTableObj.getName(), SpecType.VIEW);
            try {
                mMetaData = (BusViewInfo)mSpecMap.getSpec(vSpecRef);
            } catch (SpecException e) {
                throw new JDBException(e);
            }
            
            vSelection = parms.getSelection();
            JDBFieldMap vFieldMap = loadJoinUpdateColumns(vSpecRef, parms.getFieldAssignment());
            vSelection = loadJoinWhereColumns(vSpecRef, vSelection);
            String[] tableNames = tableName(vTableObj, mMetaData);
            long sum = 0;
            TableInstanceAccount instanceAccount = new TableInstanceAccount();
            for (int i = 0; i < tableNames.length; i++)
            {
                int instance = instanceAccount.getInstanceCount(tableNames[i]);
                // Unlike delete, no key-based fallback is built here. When no condition part names
                // this table, the split selection is null and is passed on as is. The split field
                // map may likewise hold no assignments for this table.
                JDBSelection altInModelSelection = separateJDBSelection(vSelection, tableNames[i], instance);
                JDBFieldMap altInModelFieldMap = separateJDBFieldMap(vFieldMap, tableNames[i], instance);
                JDBTable vTable = new JDBTable(tableNames[i]);
                parms.setDatabaseObject(vTable);
                parms.setSelection(altInModelSelection);
                parms.setFieldAssignment(altInModelFieldMap);
                parms.clearCompositeTableSpecs();
                sum = sum + super.update(parms);
            } // end for
            return sum;
        } else
            return super.update(parms);
    }

    /**
     * Inserts through business views. An insert from a query is refused when that query groups or
     * uses a field function. A table target only needs its view subquery rewritten. A view target
     * gets one insert per underlying table with split assignments or, when filled from a query, a
     * single insert into its one table.
     */
    public long insert(JDBInsertParameters parms)
        throws JDBException
    {
        JDBDatabaseObject vTableObj = parms.getDatabaseObject(); //single DO only for bsvw
        SpecReference     vSpecRef = null;
        JDBSelectParameters altQueryParameters = null;
        JDBDatabaseObject[] DOs = null;
        // Checks on the source query run first, for view and table targets alike.
        if (parms.getSubquery() != null)
        {
            altQueryParameters = parms.getSubquery();
            if( altQueryParameters.getGroupBy() != null )
            {
                throw new JDBException(JDBErrorCode.INSERT_FROM_SELECT_GROUPBY_NOTSUPPORT);
            }
            DOs = altQueryParameters.getDatabaseObjects();
            JDBField[] fields = altQueryParameters.getFields();
            if( fields != null )
            {
                // Any selected field that carries a field function rejects the insert.
                for(int i=0; i<fields.length; i++)
                {
                    JDBFieldFunction fieldFunction = fields[i].getFieldFunction();
                    if(fieldFunction != null)
                    {
                        throw new JDBException(JDBErrorCode.INSERT_FROM_SELECT_AGGREGATE_NOTSUPPORT);
                    }
                }
            }
        }
        // Table target: the delegate gets parms unchanged unless the source query's first object
        // is a business view.
        if (!(vTableObj instanceof JDBBusinessView))
        {
            // if base view is tb, then query view should be Not null
            if (altQueryParameters == null)
                return super.insert(parms);
            if ( !(DOs[0] instanceof JDBBusinessView) )
                return super.insert(parms);
            
            if (DOs[0] instanceof JDBBusinessView)
            {
                try {
                    mMetaData = (BusViewInfo)mSpecMap.getSpec(new SpecReference(DOs[0].getName(), SpecType.VIEW));
                }
                catch (SpecException e)
                {
                    throw new JDBException(e);
                }
                // The rewritten source query replaces the original subquery. mMetaData now holds
                // the source view's spec.
                JDBSelectParameters altInModelParameters = transformSelectParameter(altQueryParameters, mMetaData);
                parms.setSubquery(altInModelParameters);
                return super.insert(parms);
            }
        }
        //
        //vTableObj is JDBBusinessView below
        //
        try {
            // From here on, the target is a business view.
            vSpecRef = new SpecReference(vTableObj.getName(), SpecType.VIEW);
            mMetaData = (BusViewInfo)mSpecMap.getSpec(vSpecRef);
        } catch (SpecException e) {
            throw new JDBException(e);
        }

        long nRows = 0;
        JDBFieldMap[] vFieldMaps = null;
            
        // Join columns are propagated in each field map of the array before the per-table split.
        vFieldMaps = loadJoinUpdateColumns(vSpecRef, parms.getFieldAssignment());
            
        String[] tableNames = tableName(vTableObj, mMetaData);
        // A query can fill only one table, so a multi-table view target with a source query is
        // refused.
        if (altQueryParameters != null && tableNames.length > 1)
            throw new JDBException(JDBErrorCode.BSVW_SPEC_INSERTFROMSELECT_ERROR);

        TableInstanceAccount instanceAccount = new TableInstanceAccount();
        int instance = 0;
        JDBFieldMap[] altFieldMaps = null;
        
        // One insert per table, each given only the assignments whose field names that table and
        // instance.
        if (altQueryParameters == null)
        {
            for (int i = 0; i < tableNames.length; i++)
            {
                instance = instanceAccount.getInstanceCount(tableNames[i]);
                altFieldMaps = new JDBFieldMap[vFieldMaps.length];
                // A single field map goes through the one-map overload, and several maps through
                // the array overload, which splits each map in turn. Either way the result array
                // matches vFieldMaps element for element.
                if (vFieldMaps.length == 1)
                    altFieldMaps[0] = separateJDBFieldMap(vFieldMaps[0], tableNames[i], instance);
                else
                    altFieldMaps = separateJDBFieldMap(vFieldMaps, tableNames[i], instance);
                JDBTable vTable2 = new JDBTable(tableNames[i]);
                parms.setDatabaseObject(vTable2);
                parms.setFieldAssignment(altFieldMaps);
                parms.clearCompositeTableSpecs();
                nRows = nRows + super.insert(parms);
            }
        } else {
            // The one table of the target view receives the query's rows. The assignments are left
            // as they came.
            JDBTable vTable = new JDBTable(tableNames[0]);
            parms.setDatabaseObject(vTable);
            // Same source-view rewrite as for a table target.
            if (DOs[0] instanceof JDBBusinessView)
            {
                try {
                    mMetaData = (BusViewInfo)mSpecMap.getSpec(new SpecReference(DOs[0].getName(), SpecType.VIEW));
                }
                catch (SpecException e)
                {
                    throw new JDBException(e);
                }
                JDBSelectParameters altInModelParameters = transformSelectParameter(altQueryParameters, mMetaData);
                parms.setSubquery(altInModelParameters);
            }

            nRows = nRows + super.insert(parms);
        }
        return nRows;
    }

    /**
     * Returns the view's table names in spec order. transformUnion treats index 0 as the primary
     * table.
     */
    private String[] tableName(JDBDatabaseObject vTableObj, BusViewInfo aBusViewInfo) throws JDBException
    {
        Vector vector; 
        
        vector      = aBusViewInfo.getTables();
        String[] rv = new String[vector.size()];
        vector.copyInto(rv);
                
        return rv;
    }

    /**
     * Extracts the part of a condition tree that applies to one table name and instance.
     * Qualifying leaves are kept as the same objects and others are removed. A composite with no
     * kept child yields null. Key selections and unknown selection types raise exceptions.
     */
    private JDBSelection separateJDBSelection(JDBSelection selection, String tableName, int instance)
        throws JDBException
    {
        if (selection instanceof JDBCompositeSelection)
        {
            JDBSelection tmp = null;
            JDBCompositeSelection result = null;
            Iterator selections = ((JDBCompositeSelection) selection).selections();
            Iterator operators = ((JDBCompositeSelection) selection).operators();
            boolean first = true;
            boolean firstChild = true;
            while (selections.hasNext())
            {
                tmp = separateJDBSelection((JDBSelection)(selections.next()), tableName, instance);
                // Operators sit between children, so the first child takes none and every later
                // child consumes one even when it is dropped, which keeps each operator tied to
                // the child it precedes. For A AND B OR C with only B and C kept, the result is B
                // OR C. The first kept child always starts the new composite, and its operator is
                // discarded.
                JDBConjunctionOp op = firstChild ? null : (JDBConjunctionOp)(operators.next());
                firstChild = false;
                if (tmp != null)
                {
                    if (first)
                    {
                        first = false;
                        result = new JDBCompositeSelection(tmp);
                    } else
                        result.addSelection(op, tmp);
                }
            }
            // The parenthesis flag is copied from the source composite, so the rebuilt group keeps
            // the source's setting.
            if (result != null)
                result.setmAlwaysAllowParen(
                    ( (JDBCompositeSelection)selection)
                    .getmAlwaysAllowParen());
            return result;
        } else if (selection instanceof JDBKeySelection)
        {
            throw new JDBException(JDBErrorCode.BSVW_NO_KEY_SELECTION);
        } else if (selection instanceof JDBFieldComparison
                || selection instanceof JDBSetSelection 
                || selection instanceof JDBRangeSelection 
                || selection instanceof JDBSubquerySelection)
        {
            // Subquery leaves are checked by isJDBSelectionQualifier, which keeps EXISTS
            // subqueries for every table.
            if (isJDBSelectionQualifier(selection, tableName, instance))
                return selection;
            else
                return null;
        } else
            throw new JDBException(
                    JDBErrorCode.INVALID_JDBSELECTION_IMPLEMENTATION,
                    selection.getClass());
    }

    /**
     * Array form: splits each field map on its own and returns a new array of the same length.
     */
    private JDBFieldMap[] separateJDBFieldMap(
            JDBFieldMap[] fieldMaps,
            String tableName,
            int instance)
        throws JDBException
    {
        JDBFieldMap[] rv = new JDBFieldMap[fieldMaps.length];
        for (int i = 0; i < fieldMaps.length; i++)
        {
            rv[i] = separateJDBFieldMap(fieldMaps[i], tableName, instance);
        }
        return rv;
    }

    /**
     * Builds a new JDBFieldAssignment holding only the field/value pairs whose field's table name
     * and instance match. With no match it is empty, not null.
     */
    private JDBFieldMap separateJDBFieldMap(JDBFieldMap fieldMap, String tableName, int instance)
        throws JDBException
    {
        JDBFieldAssignment rv = new JDBFieldAssignment();
        JDBFieldMetaData fieldMetaData = fieldMap.getFieldMetaData();
        for (int i = 0; i < fieldMetaData.getFieldCount(); i++)
        {
            Object value = fieldMap.getValue(i);
            JDBField field = fieldMetaData.getField(i);
            
            String aTableName = field.getDatabaseObject().getName();
            int    aInstance  = field.getInstance();
            if (aTableName.equals(tableName) && aInstance == instance)
               rv.addField(field, value);
        }
        return rv;
    }

    /**
     * Picks the select-list fields for one table and instance, keeping their order.
     */
    private JDBField[] separateJDBField(JDBField[] fields, String tableName, int instance)
        throws JDBException
    {
        CachedArrayList result = new CachedArrayList(JDBField.class);

        for (int j = 0; j < fields.length; j++)
        {
            JDBField field = fields[j];
            // A bare COUNT, with no table and no field, belongs to no table, so it is rebuilt on
            // this table. Each union branch thus gets its own count field.
            if (field.getDatabaseObject() == null
                    && field.getField() == null
                    && field.getFieldFunction() == JDBFieldFunction.COUNT)
            {
                result.add(new JDBField((new JDBTable(tableName)), null, field.getFieldFunction(), field.isFunctionAllowed())); 
            } else
            {
                String aTableName = field.getDatabaseObject().getName();
                int    aInstance  = field.getInstance();
                if (aTableName.equals(tableName) && aInstance == instance)
                {
                        result.add(field);
                }
            }
        }
        JDBField[] rv = (JDBField[])result.getCachedArray();
        return rv;
    }

    /**
     * Rewrites select parameters whose first object is a business view onto the view's tables; any
     * other parameters are returned as they came. Joined views stay in aParameters, with join
     * data, flags and the primary-table position set. Union views go to transformUnion and return
     * before the field, subquery and text-search steps below.
     */
    private JDBSelectParameters transformSelectParameter(JDBSelectParameters aParameters, BusViewInfo aBusViewInfo)
            throws JDBException 
    {
        JDBDatabaseObject[] vTableObjs = aParameters.getDatabaseObjects();
        if (vTableObjs[0] instanceof JDBBusinessView)
        {
            String[] tableNames = tableName(vTableObjs[0], aBusViewInfo);

            JDBTable[] vTables = new JDBTable[tableNames.length];
            for (int i = 0; i < tableNames.length; i++)
            {
                vTables[i] = new JDBTable(tableNames[i]);
            }

            // The view object is replaced by one JDBTable per spec table, in spec order.
            aParameters.setDatabaseObjects(vTables);

            JoinInfo joinInfo = aBusViewInfo.getJoins();
            // Join and union handling applies only to views of two or more tables that have join
            // info. A one-table view only takes its distinct setting from the join kind.
            if (joinInfo != null && tableNames.length > 1)
            {
                // Union kinds are tested in this order: distinct union, union, union all, distinct
                // union all. Each sets the matching flags before transformUnion builds the
                // branches.
                if (joinInfo.isDistinctUnionKind())
                {
                    aParameters.setUnion(true);
                    aParameters.setDistinct(true);
                    return transformUnion(aParameters, joinInfo, tableNames);
                } else if (joinInfo.isUnionKind())
                {
                    aParameters.setUnion(true);
                    return transformUnion(aParameters, joinInfo, tableNames);
                } else if (joinInfo.isUnionAllKind())
                {
                    aParameters.setUnionAll(true);
                    return transformUnion(aParameters, joinInfo, tableNames);
                } else if (joinInfo.isDistinctUnionAllKind())
                {
                    aParameters.setUnionAll(true);
                    aParameters.setDistinct(true);
                    return transformUnion(aParameters, joinInfo, tableNames);
                } else
                {
                    // Distinct stays on if the caller asked for it, and is turned on for a
                    // distinct join.
                    aParameters.setDistinct(joinInfo.isDistinctUnionKind()
                            || joinInfo.isDistinctJoinKind()
                            || aParameters.isDistinct());
                    if (joinInfo.isDistinctJoinKind() || joinInfo.isJoinKind())
                    {
                        CachedArrayList retJoinType = new CachedArrayList(JDBJoinType.class);
                        CachedArrayList retSimpleJoinSelection = new CachedArrayList(JDBJoinSelection.class);
                        getJDBJoin(joinInfo, retJoinType, retSimpleJoinSelection);
                        JDBJoinSelection[] vJoinSelection = (JDBJoinSelection[])retSimpleJoinSelection.getCachedArray();
                        JDBJoinType[] vJoinType = (JDBJoinType[])retJoinType.getCachedArray();
                        // Three outcomes. With no outer join, the flat list of join conditions is
                        // enough. With an outer join over 4 to 15 tables, the conditions and their
                        // types are passed on as a complex join. Otherwise, which leaves 2 or 3
                        // tables, newJoin builds a join tree. For more than 15 tables with an
                        // outer join, areAllJoinsSimpleJoins has already thrown.
                        if (areAllJoinsSimpleJoins(vJoinType, tableNames.length))
                            aParameters.setSimpleJoinSelection(vJoinSelection);
                        else if (tableNames.length > 3 && tableNames.length <= 15)
                        {
                            aParameters.setIsComplexJoin(true);
                            aParameters.setSimpleJoinSelection(vJoinSelection);
                            aParameters.setJoinType(vJoinType);
                        }
                        else
                            aParameters.setJoin(newJoin(vJoinSelection, vJoinType));
                    }
                    // Records the index of the spec's primary table among the table names. If none
                    // matches, no location is set.
                    for (int i = 0; i < tableNames.length; i++)
                    {
                        if (tableNames[i].equals(joinInfo.getPrimaryTable()))
                        {
                            aParameters.setPrimaryTableLocation(i);
                            break;
                        }
                    }
                }
            } else if (joinInfo != null && tableNames.length == 1)
            {
                aParameters.setDistinct(joinInfo.isDistinctJoinKind());
            }
            // Without an explicit select list, every column of the view is selected, in spec
            // order, each turned into a table field by getField.
            if (aParameters.getFields() == null)
            {
                Vector idrefs;
                idrefs = aBusViewInfo.getColumns();
                JDBField[] vFields = new JDBField[idrefs.size()];
                
                for (int i = 0; i < idrefs.size(); i++)
                  vFields[i] = getField((DBRef)idrefs.elementAt(i));
                
                aParameters.setFields(vFields);
            }
            // Subqueries in WHERE and HAVING may name business views themselves.
            // handleJDBSubquerySelection rewrites them by calling back into this method, so nested
            // subqueries are handled at every depth.
            JDBSelection modelSelection = aParameters.getSelection();
            if (modelSelection != null)
            {
                aParameters.setSelection(
                        handleJDBSubquerySelection(modelSelection));
            }
            JDBSelection modelHavingSelection = aParameters.getHavingSelection();
            if (modelHavingSelection != null)
            {
                aParameters.setHavingSelection(
                        handleJDBSubquerySelection(modelHavingSelection));
            }
            
            // For a text-search view, the original view object is kept as the primary database
            // object next to its expanded tables.
            if (((JDBBusinessView)vTableObjs[0]).getSource() == JDBBusinessViewSource.TEXT_SEARCH)
            {
            	aParameters.setPrimaryDatabaseObjects(vTableObjs);
            }
        }
        return aParameters;
    }

    /**
     * Decides, by its field, whether a condition leaf belongs to a table and instance. EXISTS has
     * no field and belongs to every table. An unknown subquery type is an internal error.
     */
    private boolean isJDBSelectionQualifier(JDBSelection aSelection, String tableName, int instance) throws JDBException
    {
        if (aSelection instanceof JDBFieldComparison)
        {
            JDBField field = ((JDBFieldComparison) aSelection).getField();
            return isJDBFieldQualifer(field, tableName, instance);
        } else if (aSelection instanceof JDBSetSelection)
        {
            JDBField field = ((JDBSetSelection) aSelection).getField();
            return isJDBFieldQualifer(field, tableName, instance);
        } else if (aSelection instanceof JDBRangeSelection)
        {
            JDBField field = ((JDBRangeSelection) aSelection).getField();
            return isJDBFieldQualifer(field, tableName, instance);
        } else if (aSelection instanceof JDBExistsSubquery)
        {
            return true;
        } else if (aSelection instanceof JDBFieldSubquery)
        {
            JDBField field = ((JDBFieldSubquery) aSelection).getField();
            return isJDBFieldQualifer(field, tableName, instance);
        } else if (aSelection instanceof JDBSetSubquery)
        {
            JDBField field = ((JDBSetSubquery) aSelection).getField();
            return isJDBFieldQualifer(field, tableName, instance);
        } else
        {
            throw new JDBException(JDBErrorCode.INTERNAL_ERROR);
        }
    }

    /**
     * True only when both the table name and the instance of the field match. For a field on table
     * t with instance 1, the pair (t, 0) gives false.
     */
    private boolean isJDBFieldQualifer(JDBField aField, String tableName, int instance) {
        int    aInstance  = 0;
        String aTableName = aField.getDatabaseObject().getName();
        aInstance = aField.getInstance();
        return (aTableName.equals(tableName) && aInstance == instance) ? true : false;
    }

    /**
     * Turns each join item of the spec into a JDBJoinSelection and a join type. The field from
     * getFDBRef goes on the left, the field from getPDBRef on the right, and the operator between
     * them. Both values are appended at the same index of the two lists, so callers read them as
     * parallel arrays.
     */
    private void getJDBJoin(JoinInfo aJoinInfo, CachedArrayList joinType, CachedArrayList simpleJoinSelection) throws JDBException
{
    Vector vector = aJoinInfo.getJoinItems();
    for (int i = 0; i < vector.size(); i++)
    {
        Object obj = vector.elementAt(i);
        JoinItem joinItem;
        if (obj instanceof com.brivoza.base.spec.JoinItem)
            joinItem = (JoinItem)obj;
        else
            throw new JDBException(JDBErrorCode.INTERNAL_ERROR, "JoinInfo contains non-JoinItem objects");
        //get field first
        JDBComparisonOp operator;
        JDBJoinType type;

        DBRef aLDBRef = joinItem.getFDBRef();
        DBRef aRDBRef = joinItem.getPDBRef();
        
        JDBField vLField = getField(aLDBRef);
        JDBField vRField = getField(aRDBRef);
        
        // Type codes 0 to 4 select a join kind. Any other code is treated as a simple join.
        switch (joinItem.getType())
        {
            case 0: type = JDBJoinType.SIMPLE_JOIN; break;
            case 1: type = JDBJoinType.LEFT_OUTER_JOIN; break;
            case 2: type = JDBJoinType.RIGHT_OUTER_JOIN; break;
            case 3: type = JDBJoinType.FULL_JOIN; break;
            case 4: type = JDBJoinType.STANDARD_LEFT_OUTER_JOIN; break;
            default: type = JDBJoinType.SIMPLE_JOIN; break;
        }
        // Operator codes 0 to 5 select a comparison. Any other code falls back to equality.
        switch (joinItem.getOperator())
        {
            case 0: operator = JDBComparisonOp.EQ; break;
            case 1: operator = JDBComparisonOp.LT; break;
            case 2: operator = JDBComparisonOp.GT; break;
            case 3: operator = JDBComparisonOp.LE; break;
            case 4: operator = JDBComparisonOp.GE; break;
            case 5: operator = JDBComparisonOp.NE; break;
            default: operator = JDBComparisonOp.EQ; break;
        }

        simpleJoinSelection.add(new JDBJoinSelection(vLField, operator, vRField));
        joinType.add(type);
    }

}

/**
 * Builds a field from a spec reference, accepting either spec objects or plain names. A TableInfo
 * gives its SQL table name and a DDInfo its alias, while a String is used as it stands. The
 * instance comes from getIdInstance, narrowed to int.
 */
private JDBField getField(DBRef aDBRef)
    throws JDBException {

    String   aTableName = null;
    String   aDictName = null;
    int      aInstance   = -1;
    
    if(aDBRef.getTable() instanceof TableInfo)
      aTableName = ((TableInfo)aDBRef.getTable()).getTableSQLName();
    else
      aTableName = (String)aDBRef.getTable();
   
    if(aDBRef.getDict() instanceof DDInfo)
       aDictName  = ((DDInfo)aDBRef.getDict()).getAlias();
    else
       aDictName  = (String)aDBRef.getDict();
    
    aInstance     = (int)aDBRef.getIdInstance();
       
    return new JDBField(new JDBTable(aTableName), aDictName, aInstance);
}

/**
 * This method is for update/delete only
 * 
 * There are 2 rules
 * 
 *        1. if left from column = right to column, then JDBSelectionEquation(left from column, value-of-to-column) is AND'ed
 *        
 *        2. if right from column = left to column, then JDBSelectionEquation(right from column, value-of-to-column) is AND'ed
 */
private JDBSelection loadJoinWhereColumns(SpecReference aSpaceRef, JDBSelection aSelection)
throws JDBException {

    // Propagates literal join values through the WHERE condition, once in each direction per join.
    // Join A.x = B.y and condition B.y = 5 AND C.z = 1 give B.y = 5 AND C.z = 1 AND A.x = 5. If
    // the condition had held A.x > 2 instead, that comparison would become A.x > 5.
    JoinInfo joins = mMetaData.getJoins();
    
    // rv accumulates the rewrites of earlier joins, while realRv stays the caller's selection.
    JDBSelection  rv = aSelection, realRv = aSelection;
    
    if (joins != null) {
        CachedArrayList   retJoinType = new CachedArrayList(JDBJoinType.class);
        CachedArrayList   retSimpleJoinSelection = new CachedArrayList(JDBJoinSelection.class);
        
        getJDBJoin(joins,retJoinType, retSimpleJoinSelection );
        
        JDBJoinSelection[] allJoins = (JDBJoinSelection[])retSimpleJoinSelection.getCachedArray();
        
        for (int i = 0; i < allJoins.length; i++) {
            JDBJoinSelection joinSelObj = allJoins[i];
            
            //check if left from column is in where
            JDBField  leftFromField = joinSelObj.getField();
            JDBField  rightToField  = joinSelObj.getRHSField();
            // Holder for results that checkFromToInJDBSelection fills. Slot 0 turns true when a
            // comparison on the to-field is found. Slot 1 turns true when the from-field is
            // compared anywhere. Slot 2 holds the found comparison's right-hand value. With
            // several comparisons on the to-field, the last one visited supplies the value.
            Vector    vInterestedObjects = new Vector();
            
            vInterestedObjects.add(Boolean.FALSE);
            vInterestedObjects.add(Boolean.FALSE);
            vInterestedObjects.add(null);
            
            // Here the to-field search walks rv, but the from-field search runs over realRv, the
            // selection as passed in. A from-field comparison appended for an earlier join is
            // therefore not seen in this step.
            JDBSelection rvLevel1 = checkFromToInJDBSelection(realRv,rv,leftFromField,rightToField,vInterestedObjects);
            Boolean      vExists          = (Boolean)vInterestedObjects.get(0);
            Boolean      vIsInputFromTable= (Boolean)vInterestedObjects.get(1);
            Object       vInputFromValue  = vInterestedObjects.get(2);
                
            vExists           = vExists.booleanValue()?true:false;
            vIsInputFromTable = vIsInputFromTable.booleanValue()?true:false;
            
            // Nothing changes when the to-field is not compared anywhere.
            if( vExists )
            {
                // The from-field already has a comparison, so only its right-hand value is
                // replaced and its operator is kept.
                if (vIsInputFromTable) {
                    rvLevel1 = correctFromColumnValue(rvLevel1, leftFromField, vInputFromValue);
                } else {
                    // The appended comparison is built with rhsIsLiteral true because the value
                    // comes from the right-hand side of an existing comparison. A bare single
                    // comparison at the top level is first wrapped in a composite.
                    JDBFieldComparison addItem = new JDBFieldComparison(leftFromField, JDBComparisonOp.EQ, vInputFromValue, true);
                    if (!(rvLevel1 instanceof JDBCompositeSelection))
                        rvLevel1 = new JDBCompositeSelection(rvLevel1);
                    ((JDBCompositeSelection)rvLevel1).addSelection(JDBConjunctionOp.AND, addItem);
                }
            }
              
            rv = rvLevel1;
            
            //check if right from column is in where
            Vector vInterestedObjects2 = new Vector();
            
            vInterestedObjects2.add(Boolean.FALSE);
            vInterestedObjects2.add(Boolean.FALSE);
            vInterestedObjects2.add(null);
            
            // Reverse direction: a value on the left join field is copied to the right one. Both
            // searches now walk rv, which includes the first pass's additions.
            JDBSelection rvLevel2 = checkFromToInJDBSelection(rv,rv,rightToField,leftFromField,vInterestedObjects2);
            
            Boolean vExists2          = (Boolean)vInterestedObjects2.get(0);
            Boolean vIsInputFromTable2= (Boolean)vInterestedObjects2.get(1);
            Object  vInputFromValue2  = vInterestedObjects2.get(2);
                
            vExists2           = vExists2.booleanValue()?true:false;
            vIsInputFromTable2 = vIsInputFromTable2.booleanValue()?true:false;
            
            if(vExists2) {
                if (vIsInputFromTable2) {
                    rvLevel2 = correctFromColumnValue(rvLevel2, rightToField, vInputFromValue2);
                } else {
                    JDBFieldComparison addItem2 = new JDBFieldComparison(rightToField, JDBComparisonOp.EQ, vInputFromValue2, true);
                    if (!(rvLevel2 instanceof JDBCompositeSelection))
                        rvLevel2 = new JDBCompositeSelection(rvLevel2);
                    ((JDBCompositeSelection)rvLevel2).addSelection(JDBConjunctionOp.AND, addItem2);
                }
            }
              
            rv = rvLevel2;
        }
    }
          
    // With no joins in the view, the caller's selection object is returned unchanged.
    return rv;
}

/**
 * Returns a copy of the composite structure with the same leaf objects. Along the way it records
 * in vInterestedObjects each comparison whose field equals toField, and for each hit scans the
 * whole tree selection for a comparison on fromField. The hit's operator is not checked, so B.y >
 * 5 supplies the value 5 just like B.y = 5. Set, range and subquery leaves are passed over, and
 * key selections throw.
 */
private JDBSelection checkFromToInJDBSelection(JDBSelection selection, JDBSelection selObjLevel,
                                                JDBField fromField, JDBField toField,
                                                Vector vInterestedObjects) throws JDBException
{
  if (selObjLevel instanceof JDBCompositeSelection)
  {
     JDBSelection tmp = null;
     JDBCompositeSelection result = null;
     Iterator selections = ((JDBCompositeSelection) selObjLevel).selections();
     Iterator operators = ((JDBCompositeSelection) selObjLevel).operators();
     boolean first = true;
     while (selections.hasNext())
     {
         // Unlike separateJDBSelection, no child is dropped, so each later child takes the next
         // operator directly.
         tmp = checkFromToInJDBSelection(selection,(JDBSelection)(selections.next()),fromField,toField,vInterestedObjects);
         
         if (first)
         {
              first = false;
              result = new JDBCompositeSelection(tmp);
         } else {
              result.addSelection((JDBConjunctionOp)(operators.next()), tmp);
          }                            
      }
      
      if (result != null)
          result.setmAlwaysAllowParen( ( (JDBCompositeSelection)selObjLevel).getmAlwaysAllowParen());
        return result;
  } else if (selObjLevel instanceof JDBKeySelection)
    {
        throw new JDBException(JDBErrorCode.BSVW_NO_KEY_SELECTION);
    } else if (selObjLevel instanceof JDBFieldComparison) {
        JDBField field    = ((JDBFieldComparison) selObjLevel).getField();
        Object   value    = ((JDBFieldComparison) selObjLevel).getRHSElement();//should be literal value because from and to are JDBField
        if( field.equals(toField) )
        {  
           vInterestedObjects.set(0,Boolean.TRUE);
           vInterestedObjects.set(2,value);
           checkFromInJDBSelection(selection,fromField,vInterestedObjects);
        }
        return selObjLevel;
    } else if (selObjLevel instanceof JDBSetSelection
            || selObjLevel instanceof JDBRangeSelection 
            || selObjLevel instanceof JDBSubquerySelection)
    {  
        return selObjLevel;
    } else
        throw new JDBException(JDBErrorCode.INTERNAL_ERROR);
}

/**
 * Sets slot 1 of vInterestedObjects when any comparison leaf compares fromField, whatever its
 * operator.
 */
private JDBSelection checkFromInJDBSelection(JDBSelection selObjLevel, JDBField fromField, Vector vInterestedObjects)
	throws JDBException
{
  if (selObjLevel instanceof JDBCompositeSelection)
  {
      JDBSelection tmp = null;
      JDBCompositeSelection result = null;
      Iterator selections = ((JDBCompositeSelection) selObjLevel).selections();
      Iterator operators = ((JDBCompositeSelection) selObjLevel).operators();
      boolean first = true;
      while (selections.hasNext())
      {
                tmp = checkFromInJDBSelection((JDBSelection)(selections.next()),fromField,vInterestedObjects);
                if (first)
                {
                    first = false;
                    result = new JDBCompositeSelection(tmp);
                } else
                    result.addSelection((JDBConjunctionOp)(operators.next()), tmp);
      }
            
      if (result != null)
          result.setmAlwaysAllowParen( ( (JDBCompositeSelection)selObjLevel).getmAlwaysAllowParen());
        return result;

   } else if (selObjLevel instanceof JDBKeySelection)
   {
        throw new JDBException(JDBErrorCode.BSVW_NO_KEY_SELECTION);
   } else if (selObjLevel instanceof JDBFieldComparison) {   
        JDBField field    = ((JDBFieldComparison) selObjLevel).getField();
            
        if( field.equals(fromField) )
           vInterestedObjects.set(1,Boolean.TRUE);  
        
        return selObjLevel;
    } else if (selObjLevel instanceof JDBSetSelection
            || selObjLevel instanceof JDBRangeSelection 
            || selObjLevel instanceof JDBSubquerySelection)
    {  
        return selObjLevel;
    } else
        throw new JDBException(JDBErrorCode.INTERNAL_ERROR);
}

/**
 * Returns a rebuilt tree in which every comparison on fromField keeps its operator and literal
 * flag but takes fromValue as its right-hand side. Other leaves are the original objects.
 */
private JDBSelection correctFromColumnValue(JDBSelection aSelection, JDBField fromField, Object fromValue) throws JDBException
{
  if (aSelection instanceof JDBCompositeSelection)
  {
      JDBSelection tmp = null;
      JDBCompositeSelection result = null;
      Iterator selections = ((JDBCompositeSelection) aSelection).selections();
      Iterator operators = ((JDBCompositeSelection) aSelection).operators();
      boolean first = true;
      while (selections.hasNext())
      {
            tmp = correctFromColumnValue((JDBSelection)(selections.next()),fromField,fromValue);
            
            if (first)
            {
                first = false;
                result = new JDBCompositeSelection(tmp);
            } else
                result.addSelection((JDBConjunctionOp)(operators.next()), tmp);
      }
        
      if (result != null)
          result.setmAlwaysAllowParen( ( (JDBCompositeSelection)aSelection).getmAlwaysAllowParen());
        
      return result;
  } else if (aSelection instanceof JDBKeySelection)
    {
        throw new JDBException(JDBErrorCode.BSVW_NO_KEY_SELECTION);
    } else if (aSelection instanceof JDBFieldComparison) {
        JDBField field = ((JDBFieldComparison) aSelection).getField();
        
        if( fromField.equals(field) )
        {
           JDBComparisonOp operator = ((JDBFieldComparison) aSelection).getOperator();
           boolean rhsIsLiteral = ((JDBFieldComparison) aSelection).rhsIsLiteral();
           return new JDBFieldComparison(field, operator, fromValue, rhsIsLiteral);
        }
        
        return aSelection;
   } else if (aSelection instanceof JDBSetSelection
           || aSelection instanceof JDBRangeSelection 
           || aSelection instanceof JDBSubquerySelection)
    {  
        return aSelection;
    } else
        throw new JDBException(JDBErrorCode.INTERNAL_ERROR);
}

/**
 * Array form: null stays null; otherwise each field map is extended on its own.
 */
private JDBFieldMap[] loadJoinUpdateColumns(SpecReference aSpaceRef, JDBFieldMap[] aFieldMaps)
throws JDBException
{
        
    JDBFieldMap[] rv;
    
    if(aFieldMaps != null)
    {
    	rv = new JDBFieldMap[aFieldMaps.length];
        
    	for(int i = 0; i< aFieldMaps.length; i++)
    	   rv[i] = loadJoinUpdateColumns(aSpaceRef, aFieldMaps[i]);
    }
    else
    {
        rv = null;
    }

    return rv;
}

/**
 * Applies every join condition of the view in order, copying a value assigned to the join's
 * right-hand field onto its left-hand field. Join A.x = B.y with SET B.y = 7 gains A.x = 7. Each
 * join works on the result of the previous one, so a copied value can feed a later join.
 */
private JDBFieldMap loadJoinUpdateColumns(SpecReference aSpaceRef, JDBFieldMap aFieldMap)
    throws JDBException
{
    JoinInfo joins = mMetaData.getJoins();
        
    JDBFieldMap  rv = aFieldMap;
        
    if (joins != null) {
        CachedArrayList   retJoinType = new CachedArrayList(JDBJoinType.class);
        CachedArrayList   retSimpleJoinSelection = new CachedArrayList(JDBJoinSelection.class);
        
        getJDBJoin(joins,retJoinType, retSimpleJoinSelection );
        
        JDBJoinSelection[] allJoins = (JDBJoinSelection[])retSimpleJoinSelection.getCachedArray();
        
        for (int i = 0; i < allJoins.length; i++) {
           JDBJoinSelection joinSelObj = allJoins[i];
           
           //check if right from column is already in update
           JDBField  toField   = joinSelObj.getField();
           JDBField  fromField = joinSelObj.getRHSField();  
           //update from column if necessary
           rv = appendSetColumnFromPrimaryTable(rv,toField,fromField); 
                //fromField --> toField
        }
    }
        
    return rv;
}


/**
 * Returns a new JDBFieldAssignment for JDBFieldAssignment input, and any other JDBFieldMap as it
 * came. Only the first assignment to fromField counts. Its value overwrites every existing
 * assignment to toField or, if there is none, is appended at the end. With no assignment to
 * fromField, the result is a plain copy.
 */
private JDBFieldMap appendSetColumnFromPrimaryTable(JDBFieldMap aFieldMap, 
                                                    JDBField toField, JDBField fromField) throws JDBException
{
        JDBFieldMap rv;
                        
        if(aFieldMap instanceof JDBFieldAssignment) {
            boolean exists = false;
         
            JDBFieldMetaData fieldMetaData = aFieldMap.getFieldMetaData();
            
            JDBFieldAssignment newFieldAssignment = new JDBFieldAssignment();
            
            for (int i = 0; i < fieldMetaData.getFieldCount(); i++) {
                Object  value = aFieldMap.getValue(i);
                JDBField field = fieldMetaData.getField(i);
                
                // On a match, the whole assignment list is rebuilt in its own order with toField
                // patched, replacing what was copied so far, and the outer loop ends.
                if( fromField.equals(field) )
                {
                    newFieldAssignment = new JDBFieldAssignment();
                    for (int k = 0; k < fieldMetaData.getFieldCount(); k++) {
                        JDBField currentField = fieldMetaData.getField(k);
                        Object  currentValue  = aFieldMap.getValue(k);
                        
                        if( toField.equals(currentField) )
                        {
                            currentValue = value;
                            exists = true;
                        }  
                    
                        newFieldAssignment.addField(currentField,currentValue);
                    }
                    
                    if(!exists)
                       newFieldAssignment.addField(toField, value);  
                    break;
                }
                else {
                    newFieldAssignment.addField(field, value);
                }
            }
            
            rv = newFieldAssignment;
        } else {
            rv = aFieldMap;
        }
        
        return rv;
}

/**
 * Rebuilds a WHERE or HAVING tree, rewriting each subquery leaf whose subquery reads a business
 * view onto base tables. Comparisons, sets, ranges and text searches pass through unchanged, and
 * key selections are refused.
 */
private JDBSelection handleJDBSubquerySelection(JDBSelection parmsSelection) throws JDBException {

    if (parmsSelection instanceof JDBCompositeSelection)
    {
        JDBSelection tmp = null;
            JDBCompositeSelection result = null;
            Iterator selections = ((JDBCompositeSelection)parmsSelection).selections();
            Iterator operators = ((JDBCompositeSelection)parmsSelection).operators();
            boolean first = true;
            while (selections.hasNext())
            {
                tmp = handleJDBSubquerySelection((JDBSelection)(selections.next()));
                
                if (first)
                {
                    first = false;
                    result = new JDBCompositeSelection(tmp);
                } else
                    result.addSelection((JDBConjunctionOp)(operators.next()), tmp);
            }
            
            if (result != null)
                 result.setmAlwaysAllowParen( ( (JDBCompositeSelection)parmsSelection).getmAlwaysAllowParen());
            
            return result;
        
        } else if (parmsSelection instanceof JDBKeySelection)
        {
            throw new JDBException(JDBErrorCode.BSVW_NO_KEY_SELECTION);
        } else if (parmsSelection instanceof JDBFieldComparison
                || parmsSelection instanceof JDBSetSelection
                || parmsSelection instanceof JDBRangeSelection
                || parmsSelection instanceof JDBTextSearch )
        {
            return parmsSelection;
        } else if (parmsSelection instanceof JDBSubquerySelection)
        {
            // A subquery leaf without a subquery falls through to the exception at the end.
            JDBSubquery origSubquery = ( (JDBSubquerySelection)parmsSelection).getSubquery();
            if( origSubquery != null )
            {
                //transform origSubquery to handle UNION view
                JDBSelectParameters origSubqueryParms = new JDBSelectParameters( origSubquery );
                JDBDatabaseObject[] vTableObjs2       = origSubqueryParms.getDatabaseObjects();
                
                BusViewInfo aBusViewInfo = null;
                
                // For a subquery that does not read a view, aBusViewInfo stays null.
                // transformSelectParameter then returns the parameters without using it.
                if( vTableObjs2[0] instanceof JDBBusinessView )
                {
                    try {
                        aBusViewInfo = (BusViewInfo)mSpecMap.getSpec(new SpecReference(vTableObjs2[0].getName(), SpecType.VIEW));
                    } catch (SpecException e2) {
                        throw new JDBException(e2);
                    }
                }
                
                // The subquery goes through the full select rewrite, so subqueries nested inside
                // it are handled too.
                JDBSelectParameters transParms = transformSelectParameter(origSubqueryParms, aBusViewInfo);
                
                // A union view yields one subquery per table, and a subquery holds one table or a
                // join, not a union: it is refused rather than turned into a join of its tables.
                if( transParms.isUnion() || transParms.isUnionAll() )
                {
                    throw new JDBException(JDBErrorCode.OPERATION_NOT_SUPPORTED, "subquery on union business view " + vTableObjs2[0].getName());
                }
                // A single table after the rewrite becomes a plain subquery on that table. Several
                // tables become a subquery over a join tree.
                if( transParms.getDatabaseObjects().length == 1 )
                {
                    origSubquery = 
                       new JDBSubquery(transParms.getDatabaseObject(),
                               transParms.getFields(),
                               transParms.getSelection());
                }
                else
                {          
                    //get view 
                    JDBDatabaseObject origTo       = origSubquery.getDatabaseObject();
                    SpecReference origSpace = new SpecReference(origTo.getName(),SpecType.VIEW);
                        
                    BusViewInfo origMetaData;
                          
                    try {
                        origMetaData = (BusViewInfo)mSpecMap.getSpec(origSpace);
                    } catch (SpecException e) {
                        throw new JDBException(e);
                    }
                        
                    JoinInfo origJoins = origMetaData.getJoins();
                            
                    CachedArrayList   retJoinType = new CachedArrayList(JDBJoinType.class);
                    CachedArrayList   retSimpleJoinSelection = new CachedArrayList(JDBJoinSelection.class);
                        
                    getJDBJoin(origJoins,retJoinType, retSimpleJoinSelection );
                        
                    JDBJoinSelection [] origJoinSelection = (JDBJoinSelection[])retSimpleJoinSelection.getCachedArray();
                    JDBJoinType [] origJoinType = (JDBJoinType[])retJoinType.getCachedArray();
                             
                    // Only the rewritten fields and selection are carried into the new subquery.
                    // Other settings of the rewritten parameters, such as distinct, are not passed
                    // on.
                    origSubquery = new JDBSubquery(newJoin(origJoinSelection,origJoinType),
                                                   transParms.getFields(),
                                                   transParms.getSelection()); 
                }
                
                JDBSelection rv2 = null;
                
                // The leaf is rebuilt as its own kind around the new subquery, keeping field,
                // operator, test and negation. A subquery leaf of any other class gives null.
                if ( parmsSelection instanceof JDBFieldSubquery )
                {
                    JDBFieldSubquery tmp1 = (JDBFieldSubquery)parmsSelection;
                    rv2 = new JDBFieldSubquery(tmp1.getField(), tmp1.getOperator(),tmp1.getTest(),origSubquery); 
                }
                
                if (parmsSelection instanceof JDBSetSubquery)
                {
                    JDBSetSubquery tmp1 = (JDBSetSubquery)parmsSelection;
                    rv2 = new JDBSetSubquery(tmp1.getField(), origSubquery,tmp1.isNegated());
                }
                
                if (parmsSelection instanceof JDBExistsSubquery)
                {
                    JDBExistsSubquery tmp1 = (JDBExistsSubquery)parmsSelection;
                    rv2 = new JDBExistsSubquery(origSubquery,tmp1.isNegated());
                }
                return rv2;
            }
        }
        
        // Reached for unknown selection classes and for subquery leaves with a null subquery.
        throw new JDBException(JDBErrorCode.INVALID_JDBSELECTION_IMPLEMENTATION, parmsSelection.getClass());
    }

    /**
     * True when no join type is an outer join. An outer join over more than 15 tables is refused
     * here; 16 tables with one left outer join throw OUTER_JOIN_LIMIT_ON_TABLES_EXCEEDED.
     */
    private boolean areAllJoinsSimpleJoins(JDBJoinType[] aJoinTypes, int numberTables)
      throws JDBException
    {
        boolean rv = true;
        for (int i = 0; i < aJoinTypes.length; i++)
        {
            if (aJoinTypes[i].isOuterJoin())
            {
                rv = false;
                break;
            }
        }
        if (!rv && numberTables > 15)
            throw new JDBException(
                JDBErrorCode.OUTER_JOIN_LIMIT_ON_TABLES_EXCEEDED,
                new Integer(numberTables));
        else
            return rv;
    }
    
    /**
     * Builds a join tree of at most two levels from parallel arrays of conditions and types; the
     * arrays are changed in place. The table pair (t1, t2) of the first condition forms the first
     * group, and every other condition forms the second group. The tables (t3, t4) of the second
     * group's first member decide the nesting.
     */
    private JDBJoin newJoin(JDBJoinSelection[] simpleJoins, JDBJoinType[] joinTypes)
        throws JDBException
    {
        //
        // Converts a collection of join conditions into a join tree.
        //
        // Step 1 - sort these joins into groups of joins between the same pairs
        //           of tables
        //
        
        CachedArrayList firstSimpleJoins = new CachedArrayList(JDBJoinSelection.class);
        CachedArrayList otherSimpleJoins = new CachedArrayList(JDBJoinSelection.class);
        int n = simpleJoins.length;
        // Right outer joins are replaced by invert() on the condition and getInverseType() on the
        // type before grouping.
        for (int i = 0; i < n; i++)
            if (joinTypes[i] == JDBJoinType.RIGHT_OUTER_JOIN)
            {
                simpleJoins[i] = simpleJoins[i].invert();
                joinTypes[i] = joinTypes[i].getInverseType();
            }

        // The first condition fixes t1, t2 and firstKind, so simpleJoins must hold at least one
        // condition.
        firstSimpleJoins.add(simpleJoins[0]);
        JDBTable t1 = (JDBTable)simpleJoins[0].getField().getDatabaseObject();
        JDBTable t2 = (JDBTable)simpleJoins[0].getRHSField().getDatabaseObject();
        JDBJoinType firstKind = joinTypes[0];
        JDBJoinType secondKind = JDBJoinType.SIMPLE_JOIN;
        
        // Grouping needs the exact pair in the same order, so a condition from t2 to t1 goes to
        // the second group. secondKind ends as the type of the last condition in the second group.
        for (int i = 1; i < n; i++)
        {
            if (t1.equals(simpleJoins[i].getField().getDatabaseObject())
                && t2.equals(simpleJoins[i].getRHSField().getDatabaseObject()))
                firstSimpleJoins.add(simpleJoins[i]);
            else
            {
                otherSimpleJoins.add(simpleJoins[i]);
                secondKind = joinTypes[i];
            }
        }
        //
        // Step 2 - If possible, rearrange the joins so the table that connects
        //          the two groups of conditions is in the middle.  If we can't
        //          do that, an exception is thrown.
        //
        if (!otherSimpleJoins.isEmpty())
        {
        	JDBJoinSelection[] vJoinSels;
            JDBTable t3, t4;
            boolean invertFirst = false;
            boolean invertSecond = false;
            boolean swapGroups = false;
            
            JDBJoinSelection first = (JDBJoinSelection)(otherSimpleJoins.get(0));
            t3 = (JDBTable)first.getField().getDatabaseObject();
            t4 = (JDBTable)first.getRHSField().getDatabaseObject();
            
            // Both groups start from t1, as in A-B with A-C. If the second is a left outer join,
            // the first group is inverted unless it is also left outer, giving (B join A) join C.
            // Otherwise the groups are swapped and the new first group inverted, giving (C join A)
            // join B. Either way A sits in the middle.
            if (t1.equals(t3))
            {
                if (secondKind.isLeftOuterJoin())
                {
                    if (!firstKind.isLeftOuterJoin())
                    {
                        invertFirst = true;
                    }
                } else
                {
                    invertSecond = true;
                    swapGroups = true;
                }
            } else if (t1.equals(t4))
            {
                // The second group ends at t1, as in A-B with C-A. Swapping gives (C join A) join
                // B.
                swapGroups = true;
            } else if (!t3.equals(t2))
            {
                // The second group neither starts at t1 or t2 nor ends at t1, as in A-B with C-B.
                // A simple or full second join is inverted, giving (A join B) join C. For any
                // other kind the first join must not be left outer, or the criteria are ambiguous;
                // otherwise the swap gives (C join B) join A.
                if (secondKind != JDBJoinType.SIMPLE_JOIN
                    && secondKind != JDBJoinType.FULL_JOIN)
                {
                    if (firstKind.isLeftOuterJoin())
                        throw new JDBException(JDBErrorCode.OUTER_JOIN_CRITERIA_IS_AMBIGUOUS);
                    invertFirst = true;
                    swapGroups = true;
                } else
                {
                    invertSecond = true;
                }
            }

        	vJoinSels = (JDBJoinSelection[])firstSimpleJoins.getCachedArray();
        	
        	JDBJoinSelection[] vJoinSels1 = (JDBJoinSelection[])otherSimpleJoins.getCachedArray();
        	JDBJoin rv;
        	
        	// Swapping exchanges every group attribute together: conditions, tables, kinds and
        	// invert flags.
        	if (swapGroups)
        	{
            	JDBJoinSelection[] tempJoinSel = vJoinSels;
            	vJoinSels = vJoinSels1;
            	vJoinSels1 = tempJoinSel;
            	
            	JDBTable temp = t1;
            	t1 = t3;
            	t3 = temp;
            	temp = t2;
            	t2 = t4;
            	t4 = temp;
            	
            	JDBJoinType tempType = firstKind;
            	firstKind = secondKind;
            	secondKind = tempType;            	
            	
            	boolean tempBool = invertFirst;
            	invertFirst = invertSecond;
            	invertSecond = tempBool;
        	}
        	
            // With the first group inverted, t2 leads and t1 links to the second group's t4.
            if (invertFirst)
        	{
                for (int i = 0; i < vJoinSels.length; i++)
                    vJoinSels[i] = vJoinSels[i].invert();

        	   rv = new JDBJoin(t2, t1, firstKind, vJoinSels);
        	   rv = new JDBJoin(rv, t4, secondKind, vJoinSels1);        		
        	}
            else if (invertSecond)
            {
            	for (int i = 0; i < vJoinSels1.length; i++)
            	{
            		vJoinSels1[i] = vJoinSels1[i].invert();
            	}

                // With the second group inverted, its start table t3 is the table added last.
                rv = new JDBJoin(t1, t2, firstKind, vJoinSels); 
                rv = new JDBJoin(rv, t3, secondKind, vJoinSels1);
            } else
            {
                // No inversion: the groups chain as t1, then t2, then t4, which covers A-B with
                // B-C.
                rv = new JDBJoin(t1, t2, firstKind, vJoinSels);
                rv = new JDBJoin(rv, t4, secondKind, vJoinSels1);
            }
            return rv; 

        } else
        {
            //simple join-selection[s] between just two tables
            return new JDBJoin(t1, t2, firstKind, simpleJoins);
        }
    }

    /**
     * Turns a union view into one subquery per table. Fields, WHERE, HAVING and GROUP BY are
     * written against the primary table (index 0) and mapped to each other table through the
     * view's join items, which pair a field on one table with its counterpart on another. The
     * result is a new parameter object carrying the subqueries, the original sort, and the
     * distinct and union flags.
     */
    private JDBSelectParameters transformUnion(JDBSelectParameters aParameter, JoinInfo joinInfo, String[] tablenames)
    	throws JDBException
    {
    	JDBSubquery[] vSubQuerys = null;
    	JDBField[] unionField = null;
    	JDBSelection vSelection = null;
    	JDBSelection vHaving = null;
    	JDBSort vSort = aParameter.getSort();
    	int vArrayLen = tablenames.length;
    	JDBSelection[] unionSelections = new JDBSelection[vArrayLen];
    	JDBSelection[] unionHavings = null;
    	// Multimap from each join item's getFDBRef field to every getPDBRef field paired with it.
    	// It translates primary-table fields to the other tables.
    	HashMultiMap unionColumnMap = new HashMultiMap();
    	JDBGroupBy[] unionGroupBys = null;
    	
    	unionField = aParameter.getFields();
    	
    	vSelection = aParameter.getSelection();
    	vHaving = aParameter.getHavingSelection();
    	
    	JDBGroupBy aGroupBy = aParameter.getGroupBy();
    	
    	if (aGroupBy != null)
    	{
    		unionGroupBys = new JDBGroupBy[vArrayLen];
    	}
    	
    	JDBTable vPrimaryTable = new JDBTable(tablenames[0]);
    	String vPrimaryTableName = tablenames[0];
    	Vector vJoinItems = joinInfo.getJoinItems();
    	
    	// Extra union columns of the primary table are joined to the same column of every other table
    	if (aParameter.getAExtUnionCols()!=null && (aParameter.getAExtUnionCols().size() >0)) {
            JoinItem vItem;
        	// Each extra union column entry is split on underscores, and part 1 must name the
        	// primary table; other entries are skipped. Part 0 and the integer in part 2 build one
        	// DBRef for the primary table and one for each other table, linked by a join item with
        	// type and operator codes 0, which getJDBJoin maps to a simple equality join. For
        	// entry c_t0_1 with tables t0, t1 and t2, items pair (1, c, t0) with (1, c, t1) and
        	// with (1, c, t2) unless already present.
        	for (String extUnionCol : aParameter.getAExtUnionCols()) {
        		String[] cols = extUnionCol.split("_");
        		if (!cols[1].equals(vPrimaryTableName)) continue;
        		
        		for( String tab : tablenames) {
        			if (tab.equals(vPrimaryTableName)) continue;
        			DBRef fdbref = new DBRef(Integer.valueOf(cols[2]).intValue(), cols[0], vPrimaryTableName);
        			DBRef pdbref = new DBRef(Integer.valueOf(cols[2]).intValue(), cols[0], tab);
        			vItem = new JoinItem(fdbref, pdbref,(byte)0,(byte)0);
        			if (!vJoinItems.contains(vItem)) {
        				vJoinItems.addElement(vItem);
        			}
        	    }
        	}
        }	
    	// The map is keyed by field equality, so a field built the same way by getField finds its
    	// counterparts.
    	for(int i = 0; i < joinInfo.getJoinItems().size(); i++)
    	{
    		JoinItem vItem = (JoinItem)joinInfo.getJoinItems().elementAt(i);
    		JDBField fromField = getField(vItem.getFDBRef());
    		JDBField toField = getField(vItem.getPDBRef());
    		unionColumnMap.put((Object)fromField, (Object)toField);
    	}
    	
    	
    	//get union fields
    	if (unionField == null)
    	{
            // With no select list, every distinct field named in the join items becomes a union
            // field.
            unionField = getUnionFieldFromSpec(aParameter, joinInfo,tablenames);
    	} else
    	{
            // With a select list, only primary-table fields and bare COUNTs are kept, and their
            // counterparts on the other tables are appended.
            unionField = compareUnionSpecWithInput(unionField, unionColumnMap, vPrimaryTable);
    	}
    	if (vSelection !=null)
    	{
            // The condition is cut down to the primary table at instance 0 and then mapped field
            // by field onto each other table. Parts that cannot be mapped are dropped from that
            // branch.
            unionSelections[0] =  separateJDBSelection(vSelection, vPrimaryTableName, 0);
            for (int i = 1; i < vArrayLen; i++)
            {
            	unionSelections[i] = createUnionSelections(unionSelections[0], unionColumnMap, tablenames[i]);
            }
    	}
    	if (vHaving!=null)
    	{
    		unionHavings = new JDBSelection[vArrayLen];
    		// HAVING and GROUP BY are split and mapped the same way as the condition.
    		unionHavings[0] = separateJDBSelection(vHaving, vPrimaryTableName, 0);
    		for (int i = 1; i < vArrayLen; i++)
    		{
    			unionHavings[i] = createUnionSelections(unionHavings[0], unionColumnMap, tablenames[i]);
    		}
    	}
    	if (aGroupBy !=null)
    	{
    		unionGroupBys[0] = separateJDBGroupBy(aGroupBy, vPrimaryTableName, 0);
    		for (int i=1; i<vArrayLen; i++)
    		{
    			unionGroupBys[i] = createUnionGroupBys(unionGroupBys[0], unionColumnMap, tablenames[i]);
    		}
    	}
    	
    	vSubQuerys = new JDBSubquery[vArrayLen];
    	TableInstanceAccount instanceAccount = new TableInstanceAccount();
    	for(int i = 0; i < vArrayLen; i++)
    	{
    		// Fields are split by table and instance. Selection, having and group-by come from the
    		// arrays built above, by the same index.
    		int instance = instanceAccount.getInstanceCount(tablenames[i]);
    		JDBSelection aSubSelection = null;
    		JDBSelection aSubHaving = null;
    		JDBGroupBy aSubGroupBy = null;
    		JDBField[] aSubField = separateJDBField(unionField, tablenames[i], instance);
                
                if(vSelection != null)
    	        aSubSelection = unionSelections[i];
    	    if(vHaving != null)
    	        aSubHaving = unionHavings[i];
    	    if(aGroupBy != null)
    	        aSubGroupBy = unionGroupBys[i];
    		    
    	    // Each branch reads one table with its own fields, condition, grouping and having.
    	    vSubQuerys[i] = new JDBSubquery(new JDBTable(tablenames[i]),aSubField,aSubSelection,aSubGroupBy,aSubHaving);    		
    	
    	}
        // The original sort is set only on the new parameters, not on the branches.
        JDBSelectParameters  selParam = new JDBSelectParameters(vSubQuerys);
           
        selParam.setSort(vSort);
         if( aParameter.isDistinct() )
         {
            selParam.setDistinct(true);
         }
         
         if( aParameter.isUnion() )
         {
            selParam.setUnion(true);
         }
         else if( aParameter.isUnionAll() )
         {
            selParam.setUnionAll(true);
         }
         
    	return selParam;
    }

    /**
     * Collects the fields of every join item, getFDBRef side before getPDBRef side, without
     * duplicates and in first-seen order. Items t0.a to t1.a and t0.b to t1.b give t0.a, t1.a,
     * t0.b, t1.b.
     */
    private JDBField[] getUnionFieldFromSpec(JDBSelectParameters aParameters, JoinInfo aJoinInfo, String[] tableNames)
	throws JDBException
	{

            JDBField[] result = null;
	    CachedArrayList vFields = new CachedArrayList(JDBField.class);
	    JoinItem vItem;
	    int total = aJoinInfo.getJoinItems().size();
            JDBField vFromField = null;
            JDBField vToField = null;
	    for (int i =0; i< total ; i++)
	    {
	    	vItem = (JoinItem)aJoinInfo.getJoinItems().elementAt(i);
            vFromField = getField(vItem.getFDBRef());
            vToField   = getField(vItem.getPDBRef());
            // add non-duplicated columns into vFields
            if (isNotIn(vFromField, vFields))
                vFields.add(vFromField);
            if (isNotIn(vToField, vFields))
                vFields.add(vToField);
	    }
    
	    result = (JDBField[])vFields.getCachedArray();
	    
	    return result;
	}
	
	/**
	 * Keeps the input's primary-table fields and bare COUNTs, dropping fields on other tables,
	 * then appends the mapped counterparts of each kept field in the same order. Input t0.a, t0.b
	 * with map t0.a to t1.a and t0.b to t1.b gives t0.a, t0.b, t1.a, t1.b. separateJDBField later
	 * hands each branch its columns in matching order.
	 */
	private JDBField[] compareUnionSpecWithInput(JDBField[] inputFields, HashMultiMap unionMap, JDBTable primaryTable)
	throws JDBException
	{
		JDBField[] result = null;
		CachedArrayList retrunFields = new CachedArrayList(JDBField.class);
		JDBField vField = null;
		for (int i = 0; i < inputFields.length; i++)
		{
			if(inputFields[i].getFieldFunction() == JDBFieldFunction.COUNT && inputFields[i].getDatabaseObject() == null && inputFields[i].getField() == null)
			{
				retrunFields.add(inputFields[i]);
			}
			else if (inputFields[i].getDatabaseObject().equals(primaryTable))
			{
				retrunFields.add(inputFields[i]);
			}
		} 
		
		// The size is taken before anything is appended, so appended counterparts are not mapped
		// again.
		int vFieldSize = retrunFields.size();
	    for (int i =0; i < vFieldSize; i++)
	    {
	    	vField = (JDBField)retrunFields.get(i);
	    	JDBFieldFunction jdbffunc = vField.getFieldFunction();
	    	boolean avalibale = vField.isFunctionAllowed();
	    	// A plain field is looked up as is. A field with a function is looked up through a
	    	// copy without the function, because the map holds plain fields. Each counterpart is
	    	// then rebuilt with the same function and allowance flag. A bare COUNT has no table
	    	// and gets no counterparts here.
	    	if( jdbffunc == null ){
	    	List aUnionMapList = unionMap.get(vField);
	    	if (aUnionMapList!= null )
	    	{
	    		Iterator iterator = aUnionMapList.iterator();
	    		while (iterator.hasNext())
	    		{
	    			retrunFields.add(iterator.next());
	    		}
	    	}
	    	}
	    	else
	    	{
	    		if( vField.getDatabaseObject()!= null )
	    	{
	    		JDBField tempField = new JDBField(vField.getDatabaseObject(), vField.getField(),vField.getInstance());
	    		List aUnionMapList = unionMap.get(tempField);
				if (aUnionMapList!= null )
				{
					Iterator iterator = aUnionMapList.iterator();
					while (iterator.hasNext())
					{
						tempField = (JDBField)iterator.next();
						retrunFields.add(new JDBField(tempField.getDatabaseObject(),tempField.getField(),tempField.getInstance(),jdbffunc,avalibale));
					}
				}				
			}
	    	}
	    }
	    result = (JDBField[])retrunFields.getCachedArray();
	    
		return result;
	}
	
	
    private boolean isNotIn(JDBField aField, CachedArrayList aList)
		throws JDBException
	{
		boolean rv = true;
		if (aList.contains(aField))
		   rv = false;
		
		return rv;
	}
	
	/**
	 * Maps a primary-table condition onto aTableName. Each leaf's field is replaced by its first
	 * counterpart on that table from the union map, keeping operator, values, literal flag and
	 * negation. Leaves with no counterpart, and EXISTS subqueries, yield null and drop out.
	 * Operators are handled as in separateJDBSelection.
	 */
	private JDBSelection createUnionSelections(JDBSelection aInputSelections, HashMultiMap aUnionMap, String aTableName)
		throws JDBException
	{
		if (aInputSelections instanceof JDBCompositeSelection)
		{
			JDBSelection tmp = null;
			JDBCompositeSelection result = null;
			Iterator selections = ((JDBCompositeSelection)aInputSelections).selections();
			Iterator operators = ((JDBCompositeSelection)aInputSelections).operators();
			boolean firstChild = true;
			boolean first = true;
			while (selections.hasNext())
			{
				tmp = createUnionSelections((JDBSelection)(selections.next()), aUnionMap, aTableName);
				JDBConjunctionOp op = firstChild ? null : (JDBConjunctionOp)(operators.next());
				firstChild = false;
				
				if ( tmp != null)
				{
					if (first)
					{
						first = false;
						result = new JDBCompositeSelection(tmp);
					} 
					else
						result.addSelection(op, tmp);
				}
			}
			
			if (result != null)
				 result.setmAlwaysAllowParen( ( (JDBCompositeSelection)aInputSelections).getmAlwaysAllowParen());
			return result;
		} 
		else if (aInputSelections instanceof JDBKeySelection)
		{
			throw new JDBException(JDBErrorCode.BSVW_NO_KEY_SELECTION);
		} 
		else if (aInputSelections instanceof JDBFieldComparison)
		{
			JDBFieldComparison tmp = (JDBFieldComparison) aInputSelections;
			JDBField aFField = tmp.getField();
			JDBField aTField = null;
			JDBSelection rv = null;
            List aUnionMapList = aUnionMap.get(aFField);
            if (aUnionMapList!=null)
            {
            	Iterator tsFieldIterator = aUnionMapList.iterator();
            	while (tsFieldIterator.hasNext())
            	{
            		aTField = (JDBField)(tsFieldIterator.next());
            		// Counterparts are matched by table name only, and the first one found wins.
            		if (aTField.getDatabaseObject().getName().equals(aTableName))
            		{
            			rv = new JDBFieldComparison(aTField, tmp.getOperator(), tmp.getRHSElement(), tmp.rhsIsLiteral());
            			return rv;
            		}
            	}
            }
            return rv;
		} 
		else if (aInputSelections instanceof JDBSetSelection)
		{
			JDBSetSelection tmp = (JDBSetSelection) aInputSelections;
			JDBField aFField = tmp.getField();
			JDBField aTField = null;
			JDBSelection rv = null;
            List aUnionMapList = aUnionMap.get(aFField);
            if (aUnionMapList!=null)
            {
            	Iterator tsFieldIterator = aUnionMapList.iterator();
            	while (tsFieldIterator.hasNext())
            	{
            		aTField = (JDBField)(tsFieldIterator.next());
            		if (aTField.getDatabaseObject().getName().equals(aTableName))
            		{
            			rv = new JDBSetSelection(aTField, tmp.getValues(), tmp.isNegated());
            			return rv;
            		}
            	}
            }
            return rv;
			
		} 
		else if (aInputSelections instanceof JDBRangeSelection)
		{
		   JDBRangeSelection tmp = (JDBRangeSelection) aInputSelections;
		   JDBField aFField = tmp.getField();
		   JDBField aTField = null;
		   JDBSelection rv = null; 
		   List aUnionMapList = aUnionMap.get(aFField);
		   if (aUnionMapList!=null)
		   {
			   Iterator tsFieldIterator = aUnionMapList.iterator();
			   while (tsFieldIterator.hasNext())
			   {
				   aTField = (JDBField)(tsFieldIterator.next());
				   if (aTField.getDatabaseObject().getName().equals(aTableName))
				   {
					   rv = new JDBRangeSelection(aTField, tmp.getMinValue(), tmp.getMaxValue(), tmp.isNegated());
					   return rv;
				   }
			   }
		   }
		   return rv;
		} 
		else if (aInputSelections instanceof JDBExistsSubquery)
		{
			// exists subqueries are left out of the other union branches
			return null;
		} 
		else if (aInputSelections instanceof JDBFieldSubquery)
		{
			
			// The subquery itself is reused unchanged in the mapped leaf.
			JDBFieldSubquery tmp = (JDBFieldSubquery)aInputSelections;
			JDBField aFField = tmp.getField();
			JDBField aTField = null;
			JDBSelection rv = null;
			List aUnionMapList = aUnionMap.get(aFField);
			if (aUnionMapList != null)
			{
				Iterator tsFieldIterator = aUnionMapList.iterator();
				while (tsFieldIterator.hasNext())
				{
					aTField = (JDBField) tsFieldIterator.next();
					if (aTField.getDatabaseObject().getName().equals(aTableName))
					{
						rv = new JDBFieldSubquery(aTField, tmp.getOperator(), tmp.getTest(), tmp.getSubquery());
						return rv;
					}
				}
			}
			return rv;
		}
		else if (aInputSelections instanceof JDBSetSubquery)
		{
			JDBSetSubquery tmp = (JDBSetSubquery)aInputSelections;
			JDBField aFField = tmp.getField();
			JDBField aTField = null;
			JDBSelection rv = null;
			List aUnionMapList = aUnionMap.get(aFField);
			if (aUnionMapList != null)
			{
				Iterator tsFieldIterator = aUnionMapList.iterator();
				while (tsFieldIterator.hasNext())
				{
					aTField = (JDBField) tsFieldIterator.next();
					if (aTField.getDatabaseObject().getName().equals(aTableName))
					{
						rv = new JDBSetSubquery(aTField, tmp.getSubquery(), tmp.isNegated());
						return rv;
					}
				}
			}
			return rv;
		}
		else
			throw new JDBException(JDBErrorCode.INTERNAL_ERROR);
	}
	
	/**
	 * Keeps the group-by fields of one table name and instance, in order. Returns null when none
	 * qualify, both for a lone field and for a composite with no kept member.
	 */
	private JDBGroupBy separateJDBGroupBy(JDBGroupBy aInputGroupBy, String aTableName, int aInstance)
	throws JDBException
	{
		if (aInputGroupBy instanceof JDBCompositeGroupBy)
		{
			Iterator groupbys = ((JDBCompositeGroupBy)aInputGroupBy).groupBys();
			JDBCompositeGroupBy result = null;
			JDBGroupBy tmp = null;
			int vCounter = 0;
			while (groupbys.hasNext())
			{
				tmp = separateJDBGroupBy((JDBGroupBy)(groupbys.next()), aTableName, aInstance);
				if (tmp != null)
				{
					if (vCounter ==0)
						result = new JDBCompositeGroupBy(tmp);
					else
						result.addGroupBy(tmp);
					vCounter++;
				}
			}
			return result;
		} 
		else if (aInputGroupBy instanceof JDBGroupByField)
		{
			JDBField aField= ((JDBGroupByField) aInputGroupBy).getField();
			if (isJDBFieldQualifer(aField, aTableName, aInstance))
				return aInputGroupBy;
			else
				return null;
		} 
		else
			throw new JDBException(JDBErrorCode.INVALID_JDBGROUPBY_IMPLEMENTATION);
	}
	
	/**
	 * Maps each group-by field to its first counterpart on aTableName. Fields without one are left
	 * out, and null is returned when nothing maps.
	 */
	private JDBGroupBy createUnionGroupBys(JDBGroupBy aInputGroupBy, HashMultiMap aUnionMap, String aTableName)
		throws JDBException
	{
		if (aInputGroupBy instanceof JDBCompositeGroupBy)
		{
			JDBCompositeGroupBy result = null;
			Iterator groupbys = ((JDBCompositeGroupBy)aInputGroupBy).groupBys();
			JDBGroupBy tmp = null;
			int vCounter = 0;
			while (groupbys.hasNext())
			{
				tmp = createUnionGroupBys((JDBGroupBy)(groupbys.next()), aUnionMap, aTableName);
				if (tmp != null)
				{
					if (vCounter == 0)
						result = new JDBCompositeGroupBy(tmp);
					else
						result.addGroupBy(tmp);
					vCounter++;
				}
			}
			return result;
		}
		else if (aInputGroupBy instanceof JDBGroupByField)
		{
			JDBField vField = ((JDBGroupByField)aInputGroupBy).getField();
			JDBGroupBy rv = null;
			JDBField vTField = null;
			List aUnionMapList = aUnionMap.get(vField);
			if (aUnionMapList != null)
			{
				Iterator tsFieldIterator = aUnionMapList.iterator();
				while (tsFieldIterator.hasNext())
				{
					vTField = (JDBField) tsFieldIterator.next();
					if (vTField.getDatabaseObject().getName().equals(aTableName))
					{
						rv = new JDBGroupByField(vTField);
						return rv;
					}
				}
			}
			return rv;
		}
		else 
		{
			throw new JDBException(JDBErrorCode.INVALID_JDBGROUPBY_IMPLEMENTATION);
		}
	}
}
