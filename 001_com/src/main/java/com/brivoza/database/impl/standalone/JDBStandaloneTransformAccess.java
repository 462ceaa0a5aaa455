/*
 * Translates logical query descriptions into physical form before passing them to a wrapped
 * JDBPhysicalAccess, and wraps select results so that rows are read back in logical form. Each
 * public operation clears the union flag, builds a translated copy of its parameters through an
 * overloaded logicalToPhysical, and hands that copy to the superclass. Select translation walks
 * selections, sorts, group-bys, joins and subqueries recursively. It renames columns through
 * JDBStandaloneTransformColumnName and converts literal values through the data formatter. Union
 * selects are split into one translated branch per table, and the outer sort is rewritten to
 * column positions. The one field written after construction is the union flag, which decides
 * whether literal conversion looks up a data source for each table.
 */
package com.brivoza.database.impl.standalone;

import com.brivoza.base.util.CachedArrayList;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeGroupBy;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBCompositeSort;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBExistsSubquery;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldSubquery;
import com.brivoza.database.base.JDBGroupBy;
import com.brivoza.database.base.JDBGroupByField;
import com.brivoza.database.base.JDBJoin;
import com.brivoza.database.base.JDBJoinSelection;
import com.brivoza.database.base.JDBKeySelection;
import com.brivoza.database.base.JDBParameterMarker;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBRangeSelection;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBSetSelection;
import com.brivoza.database.base.JDBSetSubquery;
import com.brivoza.database.base.JDBSort;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.base.JDBSortIndex;
import com.brivoza.database.base.JDBSubquery;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.impl.as400.AS400FormattingSupport;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBDeleteParameters;
import com.brivoza.database.impl.condensed.JDBInsertParameters;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.database.impl.condensed.JDBPhysicalAccessDelegate;
import com.brivoza.database.impl.condensed.JDBSelectParameters;
import com.brivoza.database.impl.condensed.JDBUpdateParameters;
import com.brivoza.database.impl.config.JDBConnectionProperty;
import com.brivoza.database.impl.formatter.DataFormatter;
import com.brivoza.database.impl.formatter.JDBFormattingDatabaseSupport;
import com.brivoza.database.impl.formatter.SQLObject;
import com.brivoza.database.impl.oracle.OracleFormattingSupport;
import com.brivoza.database.impl.sqlserver.SQLServerFormattingSupport;
import com.brivoza.database.impl.udb.UDBFormattingSupport;
import com.brivoza.services.objectlookup.DataSourceNotFoundException;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.DatabaseType;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectType;
import com.brivoza.system.security.DatabaseSignon;

import java.util.Iterator;

/**
 * This class implements the JDBPhysicalAccess interface.
 *
 * It is a delegator which translates logical table and column names and values
 * to their physical forms before delegating the request to the wrapped
 * JDBPhysicalAccess.
 */
public class JDBStandaloneTransformAccess extends JDBPhysicalAccessDelegate
                                             implements JDBPhysicalAccess {

    //References the DataFormatter associated with the datasoure.
    private DataFormatter mDataFormatter;

    //Reference to the configuration property RESULT_SET_UPDATABLE
    private JDBConnectionProperty mResultSetUpdatable;
    
    //Reference to the DatabaseDataSource of interest
    private DatabaseDataSource mDataSource; 
    
    //Private identifier which is a reference to a JDBFormattingDatabaseSupport object
    private JDBFormattingDatabaseSupport mDatabaseSupport;

    //Flag to indicates whether JDBC ResultSet-s to be created as updatable for selects.
    private boolean mIsResultSetUpdatable;
    
    //to resolve physical database name given logical object name
    private ObjectLookupService mObjectLookupService;
    
    //Reference to the configuration property FORCE_SINGLE_DATA_SOURCE
    private JDBConnectionProperty mForceSingleDataSource;
    
    /**
     * This is the same signon instance that the constructor hands to the data formatter.
     */
    private DatabaseSignon mDatabaseSignon;
    
    /**
     * Only transformUnions sets this, and each public operation clears it first. While it is true,
     * literal conversion in transformSelectionColumns looks up a data source for each table, even
     * in single-table selections. Nested translations made during a union leave it set.
     */
    private boolean mIsSelectUnion; //true while a union select is being transformed

    /**
      * Creates a new JDBStandaloneTransformAccess context
      *
      * @param handle A JDBCondensedAccessHandle which supplies the connection properties.
      * @param access the JDBPhysicalAccess which is delegated the translated calls.
      * @param dataSource the DatabaseDataSource describing the physical database.
      * @param databaseSignon the DatabaseSignon used by the data formatter.
      * @param objectLookupService the service used to resolve the data source of a table; may be null.
      */
    public JDBStandaloneTransformAccess(JDBCondensedAccessHandle handle, 
                                         JDBPhysicalAccess access,
                                         DatabaseDataSource dataSource,
                                         DatabaseSignon databaseSignon,
                                         ObjectLookupService objectLookupService) throws JDBException {
        super(handle, access); 
        // The formatter is built from the constructor arguments. It is shared by every field map,
        // selection and result set wrapper built later, so it must exist before any translation
        // runs.
        mDataFormatter = new SQLObjectDataFormatter(dataSource, databaseSignon);
        mResultSetUpdatable = handle.getConnectionProperty(JDBPropertyName.RESULT_SET_UPDATABLE);

        // mDataSource must be assigned before the next call, because that call reads its database
        // type. An unsupported type makes the constructor throw INVALID_DATASOURCE_TYPE.
        mDataSource = dataSource;  
        mDatabaseSupport = getDatabaseSpecificSupport();
        mResultSetUpdatable = handle.getConnectionProperty (JDBPropertyName.RESULT_SET_UPDATABLE);

        // The boolean is read once here, and the stored copy decides the updatable-result-set
        // checks for every later select.
        mIsResultSetUpdatable = mResultSetUpdatable.getBoolean();
        // A null lookup service is accepted; resolveDataSource then falls back to mDataSource.
        mObjectLookupService = objectLookupService;
        mForceSingleDataSource = handle.getConnectionProperty (JDBPropertyName.FORCE_SINGLE_DATA_SOURCE);
        mDatabaseSignon = databaseSignon;
    }

    /**
     * Counts the number of records that match the specified criteria.
     *
     * @param   query A structure which encapsulates the logical information pertinent to the count operation.
     * @return  A long indicating the number of records found
     * @exception JDBException
     */
    @Override
    public long count(JDBSelectParameters query) throws JDBException {
        // The flag is cleared first so that one left set by an earlier union select cannot make
        // this count look up per-table data sources. Translation is the same as for select, but
        // the result is a plain number.
        mIsSelectUnion = false;
        return super.count(logicalToPhysical(query));
    }

    /**
     * Deletes the specified record(s) from the database.
     *
     * @param query A structure/object which encapsulates the table and the selection
     * of the records to be deleted.
     * @return A long indicating the number of records deleted
     * @exception JDBException
     */
    @Override
    public long delete(JDBDeleteParameters query) throws JDBException {
        // The union flag is cleared, then the target table's selection is translated. Delete
        // parameters have no fields, sort or joins to rename.
        mIsSelectUnion = false;
        return super.delete(logicalToPhysical(query));
    }

    /**
     * Inserts records into a database table.
     *
     * @param   query An instance of JDBInsertParameters which contains the table, the fields,
     * the field assignments and an optional subquery.
     * @return  A long representing the number of records inserted.
     * @exception JDBException
     */
    @Override
    public long insert ( JDBInsertParameters query ) throws JDBException {
        // The flag is cleared as in the other entry points, so only a union started inside this
        // call can set it.
        mIsSelectUnion = false;
        return super.insert(logicalToPhysical(query));
    }

    /**
     * Returns the result of a query as a JDBResultSet.
     * The columns that make up the result set may be of different tables belonging to one database.
     *
     * @param   query A structure/object which contains the information specifying the type of data, including tables and columns, that are
     *  returned along with their specifications.
     * @return  A JDBResultSet
     * @exception JDBException
     */
    @Override
    public JDBResultSet select  (JDBSelectParameters query) throws JDBException {
        // The physical result set is wrapped with the same formatter and data source, so values
        // are converted back to logical form as rows are read.
        mIsSelectUnion = false;
        return new JDBSimplePhysicalToLogicalResultSet(super.select(logicalToPhysical(query)),
                                                       mDataFormatter, mDataSource);
    }

    /**
     * Updates the specified record from the database.
     *
     * @param query A structure/object which encapsulates the table, the field assignment
     * and the selection of the records to be updated.
     * @return A long indicating the number of records updated
     * @exception JDBException
     */
    @Override
    public long update  (JDBUpdateParameters query) throws JDBException {
        // The flag is cleared, then both the assignment and the selection are translated before
        // the superclass runs the update.
        mIsSelectUnion = false;
        return super.update(logicalToPhysical(query));
    }

    /*
     * Translate a logical form JDBDeleteParameters call into one that uses the physical equivalents
     */
    private JDBDeleteParameters logicalToPhysical(JDBDeleteParameters source)
        throws JDBException {
        // copy all the non-database and non-selection parts straight over
        JDBDeleteParameters target = new JDBDeleteParameters(source.getDatabaseObject());
        // The selection is resolved against a one-element table list holding the delete target.
        // Column renaming and blank-padding lookups therefore use that table's name.
        String[] myTables = new String[1];
        myTables[0] = source.getDatabaseObject().getName();
        target.setSelection(transformSelectionColumns(source.getSelection(), myTables));
        return target;
    }

    private JDBInsertParameters logicalToPhysical(JDBInsertParameters source)
        throws JDBException {
        // copy all the non-database and non-field assignment parts straight over
        JDBInsertParameters target = new JDBInsertParameters(source.getDatabaseObject());
        
        // A null assignment array is left unset on the target rather than replaced by an empty
        // one.
        JDBFieldMap[] sourceAssignment = source.getFieldAssignment();
        if (sourceAssignment != null) {

            // Each assignment is wrapped in a logical-to-physical field map. The null last
            // argument means no table names are passed for these values, unlike key selections.
            JDBSimpleLogicalToPhysicalFieldMap[] targetAssignment = new JDBSimpleLogicalToPhysicalFieldMap[sourceAssignment.length];
            for (int i = 0; i < sourceAssignment.length; i++)
                targetAssignment[i] =
                        new JDBSimpleLogicalToPhysicalFieldMap(sourceAssignment[i], mDataSource, mDataFormatter, null);
            target.setFieldAssignment(targetAssignment);
        }
        
        // Field names are copied as given; only the assignments and the subquery are translated.
        target.setFields(source.getFields());
        
        // An insert that takes its rows from a query carries a subquery, which is translated
        // through the matching logicalToPhysical overload.
        if (source.getSubquery() != null)
            target.setSubquery(logicalToPhysical(source.getSubquery()));
            
        return target;
    }

    /*
     * Translate a logical form JDBSelectParameters call into one that uses the physical equivalents
     */
    private JDBSelectParameters logicalToPhysical(JDBSelectParameters source)
        throws JDBException {

        // With updatable result sets, aggregates and group-by are rejected before any translation
        // work starts. A status of 0 means there is no aggregate in the select list.
        if (mIsResultSetUpdatable) {
            // 0: no aggregate function in the select clause
            if (source.getJDBFieldFunctionStatusInSelectClause() != 0) {
                throw new JDBException(JDBErrorCode.AGGREGATE_FUNCTION_NOT_APPLY_UPDATABLE_RESULTSET);
            }
            if (source.getGroupBy() != null ) {
                throw new JDBException(JDBErrorCode.GROUPBY_NOT_APPLY_UPDATABLE_RESULTSET);
            }
        }

        // copy all the non-database and non-selection parts straight over
        JDBSelectParameters target = new JDBSelectParameters(source.getDatabaseObjects());
        // On the union path this target is replaced below, and transformUnions copies the distinct
        // flag itself.
        target.setDistinct(source.isDistinct());

        // A non-null union subquery array selects the union path. Otherwise tables, selections,
        // sorts, group-by, fields and joins are translated into this target in place.
        if (source.getUnionSubqueries() == null) {  //not union select
            transformTablesAndJoins(source, target);
        }
        else { // union select
            target = transformUnions(source);
        }
        
        
        return target;
    }

    private JDBUpdateParameters logicalToPhysical(JDBUpdateParameters source)
        throws JDBException {
        // copy all the non-database and non-selection parts straight over
        JDBUpdateParameters target = new JDBUpdateParameters(source.getDatabaseObject());

        // The update's single assignment map is wrapped the same way as insert assignments, with
        // no table names passed.
        target.setFieldAssignment(new JDBSimpleLogicalToPhysicalFieldMap(source.getFieldAssignment(), mDataSource,
                        mDataFormatter, null));
        String[] myTables = new String[1];
        myTables[0] = source.getDatabaseObject().getName();
        target.setSelection(transformSelectionColumns(source.getSelection(), myTables));
        return target;
    }

    private void transformTablesAndJoins(JDBSelectParameters source, JDBSelectParameters target)
            throws JDBException {

        // These table names go to createColName with every field translated below, so all columns
        // are resolved against the query's own table list.
        JDBDatabaseObject[] sourceTables = source.getDatabaseObjects();
        String[] myTables = new String[sourceTables.length];
        for (int i = 0; i < sourceTables.length ; ++i) {
            myTables[i] = sourceTables[i].getName();
        }

        // grab all sorts of useful stuff
        JDBField[] sourceFields = source.getFields();
        JDBSelection sourceSelection = source.getSelection();
        JDBSelection havingSelection = source.getHavingSelection();
        JDBSort sourceSort = source.getSort();
        JDBJoin sourceJoin = source.getJoin();
        JDBJoinSelection[] joinSelections = source.getSimpleJoinSelection();

        JDBGroupBy sourceGroupBy = source.getGroupBy();

        boolean isGroupByHavingClause = false;

        // WHERE and HAVING selections are translated against the same table list. A null selection
        // leaves the target's value unset.
        if(sourceSelection != null) {
            JDBSelection targetSelection = transformSelectionColumns(sourceSelection, myTables);
            target.setSelection(targetSelection);
        }

        if(havingSelection != null) {
            JDBSelection targetHavingSelection = transformSelectionColumns(havingSelection, myTables);
            target.setHavingSelection(targetHavingSelection);
        }

        // This list collects each translated group-by field in order of appearance, so the checks
        // below can compare them with the select list.
        CachedArrayList groupByFields = new CachedArrayList(JDBField.class);

        if(sourceGroupBy != null) {
            JDBGroupBy targetGroupBy = transformGroupBy(sourceGroupBy, myTables, groupByFields);
            target.setGroupBy(targetGroupBy);
            isGroupByHavingClause = true;
        }

        // The sort field list exists only when there is a group-by. transformSort adds to it only
        // in that case, and it is read only inside the group-by branch below, so it is not
        // dereferenced while null.
        CachedArrayList sortFields = null;
        if(isGroupByHavingClause) {
            sortFields = new CachedArrayList(JDBField.class);;
        }

        // The sort is translated before the select fields so that sortFields is filled by the time
        // the group-by checks run.
        if(sourceSort != null) {
            JDBSort targetSort = transformSort(sourceSort, myTables, isGroupByHavingClause, sortFields);
            target.setSort(targetSort);
        }

        if (sourceFields != null) {
            // Status 1 means the select list holds only aggregates, and an order-by is then
            // rejected. Status 2 means aggregates are mixed with plain columns, which requires a
            // group-by.
            if (source.getJDBFieldFunctionStatusInSelectClause () == 1) {
                // Pure Aggregate, no sort clause
                if (sourceSort != null )
                    throw new JDBException(JDBErrorCode.AGGREGATE_FUNCTION_ORDERBY,
                                               "Pure Aggregate Selection can not have OrderBy clause");
            }
            else if (source.getJDBFieldFunctionStatusInSelectClause () == 2 &&
                     sourceGroupBy == null) {
                // Mix among aggregate and non-aggregate, but no groupby clause
                throw new JDBException(JDBErrorCode.AGGREGATE_FUNCTION_MIX_WITHOUT_GROUPBY,
                                               "Aggregate and column list Selection must have group by clause");
            }

            String[] myFieldList = new String[sourceFields.length];
            for (int i = 0; i < sourceFields.length; ++i) {
                myFieldList[i] = sourceFields[i].getField();
            }
            // Each select field is translated through createColName against the table list and
            // keeps its position, so targetFields lines up index by index with the source fields.
            JDBField[] targetFields = new JDBField[myFieldList.length];
            for (int i = 0; i < myFieldList.length; ++i) {
                targetFields[i] = JDBStandaloneTransformColumnName.createColName(myTables, sourceFields[i]);
            }

            // For At least one function exists at select column list,
            // all non-aggregate select column list must appear in groupby clause
            if(sourceGroupBy != null) {
                // Both checks below compare only fields without a field function, using JDBField
                // equality on the translated fields.
                JDBField errField = null;
                if (sourceSort != null ) {
                    // For At least one function exists at select column list,
                    // all sorted column list that are not aggregate must appear in non-aggregate select column list
                    JDBField[] orderByFields = (JDBField[])sortFields.getCachedArray();
                    // This returns the first plain order-by field that is absent from the plain
                    // select fields. Example: selecting A and SUM(B), grouped by A and ordered by
                    // C, fails on C.
                    errField =  isAllDestinationInSourceColumn(targetFields, orderByFields);
                    if ( errField != null )
                    throw new JDBException(JDBErrorCode.AGGREGATE_FUNCTION_ORDERBY,
                                               "For Selection with groupby, " + errField.getField() +
                                               " is in OrderBy clause but not in non-aggregate select clause");
                }
                // The cast to JDBField[] matches the element class the list was created with.
                JDBField[] groupByFieldArray = (JDBField[])groupByFields.getCachedArray();
                // For At least one function exists at select column list,
                // appear fields in groupby clause must appear in non-aggregate select clause
                errField = isAllDestinationInSourceColumn(groupByFieldArray, targetFields);
                // The call above returns the first plain select field not found among the plain
                // group-by fields, so every non-aggregate selected column must be grouped.
                // Example: selecting A, B and SUM(C) grouped by A throws for B.
                if (errField != null)
                    throw new JDBException(JDBErrorCode.AGGREGATE_FUNCTION_COLUMNLIST_GROUPBY,
                                               "For Selection, "  + errField.getField() +
                                               "is at select column list but not in groupby clause");
            }

            target.setFields(targetFields);
        }
        else { // *
            // A null field list stands for all columns, so null is passed through untranslated.
            target.setFields(sourceFields);
        }

        // join: null means no join
        if (sourceJoin != null) {
            // The join tree is rebuilt recursively, renaming both its tables and its join columns.
            JDBJoin targetJoin = transformJDBJoin(sourceJoin, myTables);
            target.setJoin(targetJoin);
        }

        // Simple join selections are kept apart from the join tree, and only their columns are
        // renamed.
        if (joinSelections != null) {
            JDBJoinSelection[] targetJoinSelection = transformJoinSelection(joinSelections, myTables);
            target.setSimpleJoinSelection(targetJoinSelection);
        }
    }

    private JDBSelectParameters transformUnions(JDBSelectParameters source) throws JDBException {
        // The flag is set before any branch is translated. Every selection converted inside the
        // branches, including those in the recursive logicalToPhysical calls, therefore looks up
        // data sources per table. It stays set until the next public operation.
        mIsSelectUnion = true;
        JDBSelectParameters target = null;
        JDBSubquery[] unionSubqueries = source.getUnionSubqueries();
        JDBSubquery[] unionTableQuery = new JDBSubquery[unionSubqueries.length];
        JDBSort sort = source.getSort();
        JDBSelectParameters tableUnionQuery = null;
        for (int i=0; i < unionSubqueries.length; i++) {
            JDBField[] fields = unionSubqueries[i].getFields();
            // Adjacent branches that both list fields must list the same number of them. A branch
            // with a null field list is not compared.
            if (i > 0 && fields != null && unionSubqueries[i-1].getFields() != null &&
               fields.length != unionSubqueries[i-1].getFields().length)
                  throw new JDBException(JDBErrorCode.INEQUAL_SELECT_COLS_FROM_UNION_TABLES);
            // Each branch becomes its own select over the branch subquery, and the outer
            // conditions are added to it below.
            tableUnionQuery  = new JDBSelectParameters(unionSubqueries[i]);
            JDBSelection selection = null;
            if(source.getSelection() != null) {
                // Only the parts of the outer WHERE that name this branch's table are kept, and
                // they are ANDed onto any selection the branch already has. Example: an outer A.X
                // = 1 AND B.Y = 2 adds only A.X = 1 to the branch over table A.
                selection = getSelectionForTable(source.getSelection(), unionSubqueries[i].getDatabaseObject());
                if (selection != null) {
                    if (tableUnionQuery.getSelection() != null)
                        tableUnionQuery.setSelection(new JDBCompositeSelection(tableUnionQuery.getSelection(),
                                          JDBConjunctionOp.AND, selection));
                    else
                        tableUnionQuery.setSelection(selection);
                }
            }

            JDBSelection havingSelection = null;
            if(source.getHavingSelection() != null) {
                // The outer HAVING is filtered and combined in the same way as the WHERE clause.
                havingSelection = getSelectionForTable(source.getHavingSelection(), unionSubqueries[i].getDatabaseObject());
                if (havingSelection != null) {
                    if (tableUnionQuery.getHavingSelection() != null)
                        tableUnionQuery.setHavingSelection(new JDBCompositeSelection(tableUnionQuery.getHavingSelection(),
                                          JDBConjunctionOp.AND, havingSelection));
                    else
                        tableUnionQuery.setHavingSelection(havingSelection);
                }
            }

            JDBSort targetSort = null;
            // The branch goes through the ordinary select path, including the updatable-result-set
            // checks. It is then repacked as a subquery carrying its fields, selection, group-by
            // and having. The outer sort is not applied to individual branches.
            tableUnionQuery = logicalToPhysical(tableUnionQuery);
            unionTableQuery[i] = new JDBSubquery(tableUnionQuery.getDatabaseObject(),
                                                tableUnionQuery.getFields(),
                                                tableUnionQuery.getSelection(),
                                                tableUnionQuery.getGroupBy(),
                                                tableUnionQuery.getHavingSelection());

        }
        // The union select is built from the translated branches only; outer conditions reach it
        // only through the per-branch filtering above.
        target = new JDBSelectParameters(unionTableQuery);

        // The outer sort is rewritten to column positions only when the first branch lists fields;
        // otherwise the union gets no sort.
        if (sort != null && unionSubqueries[0].getFields() != null) {
            int branches = 0;
            for (int i=0; i < unionSubqueries.length; i++)
                if (unionSubqueries[i].getFields() != null)
                    branches++;
            // This concatenates the logical fields of every branch that has them. The array size
            // is the branch count times the first branch's field count, which relies on those
            // branches listing equally many fields.
            JDBField[] fieldsForSort = new JDBField[branches *
                                                   unionSubqueries[0].getFields().length];
            int index = 0;
            for (int i=0; i < unionSubqueries.length; i++) {
                JDBField[] fields = unionSubqueries[i].getFields();
                if (fields == null)
                    continue;
                for (int j=0; j < fields.length; j++)
                    fieldsForSort[index++] = fields[j];
            }
            // Untranslated logical fields are matched here, so the sort must name fields as they
            // are written in the branches.
            target.setSort(transformUnionSort (sort, fieldsForSort, branches));
        }

        // The outer distinct, union and union-all flags are moved onto the new target, because it
        // replaced the one built by the caller.
        target.setDistinct (source.isDistinct());
        target.setUnion (source.isUnion());
        target.setUnionAll (source.isUnionAll());

        return target;
    }

    /**
     * Rebuilds a selection tree with physical column names and physically formatted literal
     * values. It recurses through composite selections and translates subqueries through
     * logicalToPhysical. A null selection yields null, and an unknown selection type throws
     * INVALID_JDBSELECTION_IMPLEMENTATION.
     */
    private JDBSelection transformSelectionColumns(JDBSelection sourceSelection, String[] tables) throws JDBException {

        if(sourceSelection == null) return null;
        if(sourceSelection instanceof JDBKeySelection) {
            // { index name, fieldMaps}
            // field, values
            JDBKeySelection keySelection = (JDBKeySelection)sourceSelection;
            // Key values get the table list only when the database support asks for blank-padded
            // strings and the data source is Unicode; otherwise null is passed.
            return new JDBKeySelection(keySelection.getIndex(),
                new JDBSimpleLogicalToPhysicalFieldMap(keySelection.getValues(),
                                                       mDataSource, mDataFormatter,
                                                       (mDatabaseSupport.isCandidateForBlankPaddedString() && mDataSource.isUnicode()?tables:null)));
        }
        else if(sourceSelection instanceof JDBFieldComparison) {
            JDBFieldComparison fieldComparison = (JDBFieldComparison)sourceSelection;

            JDBField sourceLHSField = fieldComparison.getField();
            JDBField targetLHSField = JDBStandaloneTransformColumnName.createColName(tables, sourceLHSField);

            Object targetRHSElement = fieldComparison.getRHSElement();

            JDBComparisonOp comparisonOp = fieldComparison.getOperator();

            // A non-literal right side that is a field is renamed like the left side. Any other
            // non-literal object is passed through unchanged.
            if (!fieldComparison.rhsIsLiteral()) {

                if (targetRHSElement instanceof JDBField) {
                    targetRHSElement = JDBStandaloneTransformColumnName.createColName(tables, (JDBField) targetRHSElement);
                }
            }
            else {

                // Table and field names are handed to the formatter only for blank-padded Unicode
                // data sources, and never for LIKE. A LIKE pattern is therefore converted without
                // column details.
                boolean doModify = (mDatabaseSupport.isCandidateForBlankPaddedString() &&
                                    mDataSource.isUnicode() && comparisonOp != JDBComparisonOp.LIKE);

                String tablename = null;
                if (doModify) {
                    // With one table, that table's name is used; with several, the left field's
                    // own table name is used.
                    tablename = tables.length == 1 ? tables[0] : sourceLHSField.getDatabaseObject().getName();                       
                }
                String fieldname = doModify ? sourceLHSField.getField() : null;
                
                DatabaseDataSource ds = null;
                // A specific data source is looked up only for unions or multi-table selections.
                // Otherwise null is passed and the formatter gets no per-table data source.
                if (doModify && (mIsSelectUnion || tables.length > 1))
                    ds = resolveDataSource(new JDBTable(tablename));
                
                // The original right side is converted, not the renamed one, after
                // JDBParameterMarker.toValue has been applied to it.
                targetRHSElement = mDataFormatter.convertFromLogicalToPhysicalFormat
                        (JDBParameterMarker.toValue(fieldComparison.getRHSElement()), tablename, fieldname, ds);
            }
            // The literal flag is kept, so the rebuilt comparison treats its right side the way
            // the source did.
            return new JDBFieldComparison(targetLHSField, comparisonOp, targetRHSElement, fieldComparison.rhsIsLiteral());
        }
        else if(sourceSelection instanceof JDBCompositeSelection) {
            Iterator selectionIterator = ((JDBCompositeSelection)sourceSelection).selections();
            Iterator sourcOperatorIterator = ((JDBCompositeSelection)sourceSelection).operators();
            // The first translated child starts the composite. Each later child takes the next
            // source operator, so operators stay paired with the children they joined. An empty
            // composite yields null.
            boolean firstelement = true;
            JDBCompositeSelection compositeSelection = null;
            while(selectionIterator.hasNext()) {
                JDBSelection selection = (JDBSelection)selectionIterator.next();
                JDBSelection targetSelection = transformSelectionColumns(selection, tables);
                if(firstelement) {
                    compositeSelection = new JDBCompositeSelection(targetSelection);
                    firstelement = false;
                }
                else {
                    compositeSelection.addSelection((JDBConjunctionOp)sourcOperatorIterator.next(),targetSelection);
                }
            }
            if(compositeSelection != null) // some or all selection to be removed
            {
                // The parenthesis flag is copied so that the translated composite groups its
                // children the same way.
                compositeSelection.setmAlwaysAllowParen(((JDBCompositeSelection)sourceSelection).getmAlwaysAllowParen());
            }
            return compositeSelection;
        }
        else if(sourceSelection instanceof JDBSetSelection) {
            JDBSetSelection jdbSetSelection = (JDBSetSelection)sourceSelection;

            JDBField lhsField = jdbSetSelection.getField();
            JDBField targetLHSField = JDBStandaloneTransformColumnName.createColName(tables, lhsField);

            Object[] sourceRHSElements = jdbSetSelection.getValues();
            Object[] targetRHSElements = new Object[sourceRHSElements.length];

            // Set values follow the same blank-padding rule as comparisons, but without the LIKE
            // exception.
            boolean doModify = (mDatabaseSupport.isCandidateForBlankPaddedString() &&
                                mDataSource.isUnicode());

                String tablename = null;
                if (doModify) {
                    tablename = tables.length == 1 ? tables[0] : lhsField.getDatabaseObject().getName();                       
                }
                String fieldname = doModify ? lhsField.getField() : null;


                DatabaseDataSource ds = null;
                if (doModify && (mIsSelectUnion || tables.length > 1))
                    ds = resolveDataSource(new JDBTable(tablename));
                
            // Each value is converted separately with the same table, field and data source, and
            // the order of the set is kept.
            for(int i=0; i<targetRHSElements.length; i++) {
                targetRHSElements[i] = mDataFormatter.convertFromLogicalToPhysicalFormat
                        (JDBParameterMarker.toValue(sourceRHSElements[i]), tablename, fieldname, ds);
            }

            return new JDBSetSelection(targetLHSField, targetRHSElements, jdbSetSelection.isNegated());
        }
        else if(sourceSelection instanceof JDBRangeSelection) {
            JDBRangeSelection rangeSelection = (JDBRangeSelection)sourceSelection;

            JDBField lhsField = rangeSelection.getField();
            JDBField targetLHSField = JDBStandaloneTransformColumnName.createColName(tables, lhsField);

            Object sourceLowRHSElement = rangeSelection.getMinValue();
            Object targetLowRHSElement = null;

            Object sourceHighRHSElement = rangeSelection.getMaxValue();
            Object targetHighRHSElement = null;

            boolean doModify = (mDatabaseSupport.isCandidateForBlankPaddedString() &&
                                mDataSource.isUnicode());

            String tablename = null;
            if (doModify) {
                tablename = tables.length == 1 ? tables[0] : lhsField.getDatabaseObject().getName();                       
            }
            String fieldname = doModify ? lhsField.getField() : null;

            DatabaseDataSource ds = null;
            if (doModify && (mIsSelectUnion || tables.length > 1))
                ds = resolveDataSource(new JDBTable(tablename));

            // Both bounds are converted. A null converted bound skips the equal-bounds check
            // below.
            targetLowRHSElement = mDataFormatter.convertFromLogicalToPhysicalFormat
                    (JDBParameterMarker.toValue(sourceLowRHSElement), tablename, fieldname, ds);
            targetHighRHSElement = mDataFormatter.convertFromLogicalToPhysicalFormat
                    (JDBParameterMarker.toValue(sourceHighRHSElement), tablename, fieldname, ds);

            /* A Range selection with equal bounds is converted to = (or <> when negated) */
            if ( targetLowRHSElement != null && targetHighRHSElement != null) {
                // The converted bounds are read as SQLObject values to compare them. Example: a
                // range from 5 to 5 becomes an EQ comparison with the low bound, or NE when the
                // range is negated. A null low value keeps the range as it is.
                Object lowValue = ((SQLObject)targetLowRHSElement).getValue();
                Object highValue = ((SQLObject)targetHighRHSElement).getValue();
                if (lowValue != null && lowValue.equals(highValue)) {

                    if ( rangeSelection.isNegated() )
                       return new JDBFieldComparison(targetLHSField, JDBComparisonOp.NE, targetLowRHSElement);
                    else
                       return new JDBFieldComparison(targetLHSField, JDBComparisonOp.EQ, targetLowRHSElement);
                }
                else
                    return new JDBRangeSelection(targetLHSField, targetLowRHSElement, targetHighRHSElement, rangeSelection.isNegated());
            }
            else
                return new JDBRangeSelection(targetLHSField, targetLowRHSElement, targetHighRHSElement, rangeSelection.isNegated());
        }
        else if (sourceSelection instanceof JDBExistsSubquery) {

            JDBExistsSubquery existsSubquery = (JDBExistsSubquery)sourceSelection;

            JDBSubquery subquery = existsSubquery.getSubquery();

            // The subquery is translated as a full select, so its fields, selection and join are
            // renamed. Only its join or table, its fields and its selection are carried into the
            // rebuilt subquery.
            JDBSelectParameters unionTableQuery = new JDBSelectParameters(subquery);

            unionTableQuery = logicalToPhysical(unionTableQuery);

            JDBJoin join = unionTableQuery.getJoin();

            JDBSubquery target = null;

            // When the translated query has a join, that join replaces the single database object
            // as the subquery's source.
            if (join == null) { //not to change the from clause
                target = new JDBSubquery(unionTableQuery.getDatabaseObject(),
                                        unionTableQuery.getFields(),
                                        unionTableQuery.getSelection());
            }
            else {
                target = new JDBSubquery(join, unionTableQuery.getFields(), unionTableQuery.getSelection());
            }

            return new JDBExistsSubquery(target, existsSubquery.isNegated());

        }
        else if (sourceSelection instanceof JDBFieldSubquery) {

            JDBFieldSubquery fieldSubquery = (JDBFieldSubquery)sourceSelection;
            JDBSubquery subquery = fieldSubquery.getSubquery();
            // The tested field is renamed against the outer query's tables, while the subquery's
            // columns are renamed against its own tables.
            JDBField field = JDBStandaloneTransformColumnName.createColName(tables, fieldSubquery.getField());

            JDBSelectParameters unionTableQuery = new JDBSelectParameters(subquery);

            unionTableQuery = logicalToPhysical(unionTableQuery);

            JDBJoin join = unionTableQuery.getJoin();

            JDBSubquery target = null;

            if (join == null) { //not to change the from clause
                target = new JDBSubquery(unionTableQuery.getDatabaseObject(),
                                        unionTableQuery.getFields(),
                                        unionTableQuery.getSelection());
            }
            else {
                target = new JDBSubquery(join, unionTableQuery.getFields(), unionTableQuery.getSelection());
            }

            // The operator and test are copied unchanged; only the field and the subquery are
            // translated.
            return new JDBFieldSubquery(field, fieldSubquery.getOperator(), fieldSubquery.getTest(), target);
        }
        else if (sourceSelection instanceof JDBSetSubquery) {
            JDBSetSubquery setSubquery = (JDBSetSubquery)sourceSelection;
            JDBSubquery subquery = setSubquery.getSubquery();
            // As with field subqueries, the outer field is resolved against the outer tables and
            // the subquery is translated on its own. Negation is kept.
            JDBField field = JDBStandaloneTransformColumnName.createColName(tables, setSubquery.getField());

            JDBSelectParameters unionTableQuery = new JDBSelectParameters(subquery);

            unionTableQuery = logicalToPhysical(unionTableQuery);

            JDBJoin join = unionTableQuery.getJoin();

            JDBSubquery target = null;

            if (join == null) { //not to change the from clause
                target = new JDBSubquery(unionTableQuery.getDatabaseObject(),
                                        unionTableQuery.getFields(),
                                        unionTableQuery.getSelection());
            }
            else {
                target = new JDBSubquery(join, unionTableQuery.getFields(), unionTableQuery.getSelection());
            }

            return new JDBSetSubquery(field, target, setSubquery.isNegated());
        }
        else {
            throw new JDBException(JDBErrorCode.INVALID_JDBSELECTION_IMPLEMENTATION,
                                                sourceSelection.getClass());
        }
    }

    /**
     * Rebuilds a sort tree with physical column names. When isGroupHaving is true, each translated
     * sort field is also appended to sortFields for the group-by checks. An unknown sort type
     * throws INVALID_JDBSORT_IMPLEMENTATION.
     */
    private JDBSort transformSort(JDBSort sort, String[] tables, boolean isGroupHaving, CachedArrayList sortFields) throws JDBException {
        if(sort instanceof JDBSortField) {
            JDBSortField sortField = (JDBSortField)sort;
            JDBField field = JDBStandaloneTransformColumnName.createColName(tables, sortField.getField());
            if(isGroupHaving)
                sortFields.add(field);
            return new JDBSortField(field, sortField.getDirection());
        }
        else if(sort instanceof JDBSortIndex) {
            // A sort by position needs no renaming and is returned as it is.
            return (JDBSortIndex)sort;
        }
        else if(sort instanceof JDBCompositeSort) {
            Iterator sortIterator = ((JDBCompositeSort)sort).sorts();
            boolean firstelement = true;
            JDBCompositeSort compositeSort = null;
            while(sortIterator.hasNext()) {
                JDBSort orderBy = transformSort((JDBSort)sortIterator.next(), tables, isGroupHaving,sortFields);
                if(firstelement) {
                    compositeSort = new JDBCompositeSort(orderBy);
                    firstelement = false;
                }
                else {
                    // Duplicates are detected after translation, so a repeated sort entry appears
                    // only once in the composite. Its field has still been added to sortFields by
                    // the recursive call.
                    if (!compositeSort.contains(orderBy))
                        compositeSort.addSort(orderBy);
                }
            }
            return compositeSort;
        }
        else {
            throw new JDBException(JDBErrorCode.INVALID_JDBSORT_IMPLEMENTATION, sort.getClass());
        }
    }

    /**
     * Rebuilds a group-by tree with physical column names and appends each translated field to
     * groupByFields in depth-first order. Unlike sorts, repeated entries are kept. An unknown type
     * throws INVALID_JDBGROUPBY_IMPLEMENTATION.
     */
    private JDBGroupBy transformGroupBy(JDBGroupBy groupBy, String[] tables, CachedArrayList groupByFields) throws JDBException {
        if(groupBy instanceof JDBGroupByField) {
            JDBGroupByField groupByField = (JDBGroupByField)groupBy;
            JDBField field = JDBStandaloneTransformColumnName.createColName(tables, groupByField.getField());
            groupByFields.add(field);
            return new JDBGroupByField(field);

        }
        else if(groupBy instanceof JDBCompositeGroupBy) {
            Iterator groupIterator = ((JDBCompositeGroupBy)groupBy).groupBys();
            boolean firstelement = true;
            JDBCompositeGroupBy compositeGroupBy = null;
            while(groupIterator.hasNext()) {
                JDBGroupBy orderBy = transformGroupBy((JDBGroupBy)groupIterator.next(), tables,groupByFields);
                if(firstelement) {
                    compositeGroupBy = new JDBCompositeGroupBy(orderBy);
                    firstelement = false;
                }
                else {
                    compositeGroupBy.addGroupBy(orderBy);
                }
            }
            return compositeGroupBy;
        }
        else {
            throw new JDBException(JDBErrorCode.INVALID_JDBGROUPBY_IMPLEMENTATION, groupBy.getClass());
        }
    }



    /**
     * Rebuilds a join tree. A nested left join is translated recursively and only the right table
     * is renamed at this level, while a join of two tables renames both. A join with neither a
     * left join nor a left table yields null.
     */
    private JDBJoin transformJDBJoin (JDBJoin sourceJoin, String[] myTables)
            throws JDBException {

        JDBTable targetLHSTable;
        JDBTable sourceLHSTable = sourceJoin.getTable();

        JDBJoin targetLHSJoin;
        JDBJoin sourceLHSJoin = sourceJoin.getJoin();

        JDBJoinSelection[] targetJoinSelection;
        JDBJoinSelection[] sourceJoinSelection = sourceJoin.getJoinSelections();

        JDBTable targetRHSTable;
        JDBTable sourceRHSTable;

        JDBJoin target = null;

        if (sourceLHSJoin != null) {

            // nested join on the left hand side: transform it recursively
            targetLHSJoin = transformJDBJoin(sourceLHSJoin, myTables);

            sourceRHSTable = sourceJoin.getRHSTable();

            // The join selections are translated before the table is renamed, because the new
            // table name takes its alias from the translated first selection.
            targetJoinSelection = transformJoinSelection(sourceJoinSelection, myTables);

            targetRHSTable = transfromJDBJoinTable(sourceJoinSelection, targetJoinSelection, sourceRHSTable);

            target = new JDBJoin(targetLHSJoin, targetRHSTable, sourceJoin.getJoinType(), targetJoinSelection);

        }
        else if (sourceLHSTable != null) {

            targetJoinSelection = transformJoinSelection(sourceJoinSelection, myTables);

            targetLHSTable = transfromJDBJoinTable(sourceJoinSelection, targetJoinSelection, sourceLHSTable);

            targetRHSTable = transfromJDBJoinTable(sourceJoinSelection, targetJoinSelection, sourceJoin.getRHSTable());

            target = new JDBJoin(targetLHSTable, targetRHSTable, sourceJoin.getJoinType(), targetJoinSelection);
        }

        return target;

    }

    //Transform the logical columns of each join selection into their physical equivalents
    private JDBJoinSelection[] transformJoinSelection(JDBJoinSelection[] sourceJoinSelection, String[] myTables) throws JDBException {

        // Both sides of each join condition are renamed against the query's full table list, and
        // the operator is kept. An empty array gives an empty result.
        JDBJoinSelection[] targetJoinSelection = new JDBJoinSelection[sourceJoinSelection.length];

        for (int i = 0; i < sourceJoinSelection.length; ++i) {
            JDBField sourceLHS = sourceJoinSelection[i].getField();
            JDBField sourceRHS = sourceJoinSelection[i].getRHSField();
            JDBField targetLHS = JDBStandaloneTransformColumnName.createColName(myTables, sourceLHS);
            JDBField targetRHS = JDBStandaloneTransformColumnName.createColName(myTables, sourceRHS);
            targetJoinSelection[i] = new JDBJoinSelection(targetLHS, sourceJoinSelection[i].getOperator(), targetRHS);
        }

        return targetJoinSelection;
    }

    //Builds a table named "<table> <alias>", the alias taken from the transformed
    //first join selection field that belongs to the table
    private JDBTable transfromJDBJoinTable(JDBJoinSelection[] sourceJoins, JDBJoinSelection[] joins, JDBTable table) throws JDBException{

        // Only the first join selection is consulted. Example: for table ORDERS, where the
        // translated first join field's table is named X, the result is a table named "ORDERS X".
        // If the table matches neither side, the name is the table name followed by a space.
        if (sourceJoins.length > 0) {

            JDBField sourceLHS = sourceJoins[0].getField();
            JDBField sourceRHS = sourceJoins[0].getRHSField();

            StringBuffer buffer = new StringBuffer();

            buffer.append(table.getName());
            buffer.append(" ");

            // Matching uses JDBTable equality against the source field's table, while the appended
            // name comes from the translated field in the same position.
            if (table.equals(sourceLHS.getDatabaseObject())) {
                buffer.append(joins[0].getField().getDatabaseObject().getName());
            }
            else if (table.equals(sourceRHS.getDatabaseObject())) {
                buffer.append(joins[0].getRHSField().getDatabaseObject().getName());
            }

            return new JDBTable(buffer.toString());

        }
        else {
            //table is not in the join
        	throw new JDBException(JDBErrorCode.JOIN_TABLE_NOT_IN_JOIN_SELECTION, table, sourceJoins);
        }

    }

    /**
     * Chooses the formatting support instance for the data source's database type, with both
     * Oracle variants sharing one instance. Any other type throws INVALID_DATASOURCE_TYPE,
     * reporting the type and the data source name.
     */
    private JDBFormattingDatabaseSupport getDatabaseSpecificSupport() throws JDBException {
        JDBFormattingDatabaseSupport support = null;
        final DatabaseType type = mDataSource.getDatabaseType();
        if (type.isOracle() || type.isE1Oracle()) {
            support = OracleFormattingSupport.getInstance();
        }
        else if (type.isSQLServer()) {
            support = SQLServerFormattingSupport.getInstance();
        }
        else if (type.isAS400()) {
            support = AS400FormattingSupport.getInstance();
        }
        else if (type.isUDB()) {
                support = UDBFormattingSupport.getInstance();
        }
        else // This is an invalid data source
        {
            throw new JDBException(JDBErrorCode.INVALID_DATASOURCE_TYPE, type, mDataSource.getName());
        }
        return support;
    }

 /*
  Returns the first destination field without a field function that is not
  equal to any source field without a field function, or null if there is none.
 */
   private JDBField isAllDestinationInSourceColumn(JDBField[] sourceSelections, JDBField[] destinationSelections)
   {
       // Fields with a field function are skipped on both sides, so aggregates never cause a
       // failure. Example: destination [A, SUM(B), C] checked against source [A] returns C.
       for (int destIndex = 0; destIndex < destinationSelections.length; ++destIndex)
       {
           if ( destinationSelections[destIndex].getFieldFunction() != null )
               continue; // Not group by or order by column, skip check
           boolean found = false;
           for ( int sourceIndex = 0; sourceIndex < sourceSelections.length; ++sourceIndex)
           {
              if ( sourceSelections[sourceIndex].getFieldFunction() != null )
                 continue; // Not group by or order by column, skip check
              if ( destinationSelections[destIndex].equals(sourceSelections[sourceIndex]))
              {
                  found = true;
                  break;
              }
           }
           if ( !found )
               return destinationSelections[destIndex];
       }
       return null;
   }


    /*
    * Returns the part of the selection that refers to the given table,
    * or null if no part of it does.
    */
   private JDBSelection getSelectionForTable(JDBSelection selection, JDBDatabaseObject targetTable) throws JDBException {

       // Tables are matched by identity, so a condition on a different JDBDatabaseObject instance
       // for the same table is not kept.
       if(selection == null) return null;
       if(selection instanceof JDBFieldComparison) {
           JDBFieldComparison fieldComparison = (JDBFieldComparison)selection;
           return (targetTable == fieldComparison.getField().getDatabaseObject()) ? fieldComparison : null;
       }
       else if(selection instanceof JDBCompositeSelection) {
           Iterator selectionIterator = ((JDBCompositeSelection)selection).selections();
           Iterator sourcOperatorIterator = ((JDBCompositeSelection)selection).operators();
           boolean firstelement = true;
           JDBCompositeSelection compositeSelection = null;
           boolean firstchild = true;
           while (selectionIterator.hasNext()) {
               // The operator is read before the child is filtered, which keeps the iterator in
               // step even when a child is dropped. A kept child reuses the operator that came
               // before it in the source.
               JDBConjunctionOp op = firstchild ? null : (JDBConjunctionOp)sourcOperatorIterator.next();
               firstchild = false;
               JDBSelection selectionWithSingleTable =
                       getSelectionForTable((JDBSelection)selectionIterator.next(), targetTable);
               // Example: A.X = 1 OR B.Y = 2 AND A.Z = 3, filtered for A, gives A.X = 1 AND A.Z =
               // 3, using the operator that came before A.Z.
               if (selectionWithSingleTable != null) {
                   if (firstelement) {
                       compositeSelection = new JDBCompositeSelection(selectionWithSingleTable);
                       firstelement = false;
                   }
                   else
                       compositeSelection.addSelection(op,selectionWithSingleTable);
               }
           }
           if(compositeSelection != null) // some or all selection to be removed
           {
               compositeSelection.setmAlwaysAllowParen(((JDBCompositeSelection)selection).getmAlwaysAllowParen());
           }
           return compositeSelection;
       }
       else if(selection instanceof JDBSetSelection) {
           return (targetTable == ((JDBSetSelection)selection).getField().getDatabaseObject()) ? selection : null;
       }
       else if(selection instanceof JDBRangeSelection) {
           return (targetTable == ((JDBRangeSelection)selection).getField().getDatabaseObject()) ? selection : null;
       }
       else {
           // Subquery selections are not split across branches; they reach this branch and throw
           // INVALID_JDBSELECTION_IMPLEMENTATION.
           throw new JDBException(JDBErrorCode.INVALID_JDBSELECTION_IMPLEMENTATION, selection.getClass());
       }

   }

    /**
     * Turns each sort field into a 1-based column position within a union branch. The first
     * matching field in the concatenated list wins, and an unmatched field throws
     * ORDERBY_COL_NOT_IN_UNION_SELECT.
     */
    private JDBSort transformUnionSort(JDBSort sort, JDBField[] fields, int jointable) throws JDBException {

        if(sort instanceof JDBSortField) {
            JDBSortField sortField = (JDBSortField)sort;
            JDBField field = sortField.getField();
            int numperjointable = fields.length/jointable;
            for (int i=0; i < fields.length; i++) {
                if(fields[i].equals(field)) {
                    StringBuffer buffer = new StringBuffer();
                    if (i < numperjointable)
                        buffer.append(i+1);
                    else {
                        // Example: two branches of three fields give six entries. A match at index
                        // 4 starts mod at 5 and subtracts 3 once, giving position 2, the same as
                        // index 1 in the first branch.
                        int mod = i+1;
                        while (mod > numperjointable)
                            mod = mod - numperjointable;
                        buffer.append(mod);
                    }
                    // The position is carried as the name of a new JDBField, and the sort
                    // direction is kept.
                    return new JDBSortField(new JDBField(buffer.toString()), sortField.getDirection());
                }
            }
            throw new JDBException(JDBErrorCode.ORDERBY_COL_NOT_IN_UNION_SELECT, field);
        }
        else if(sort instanceof JDBCompositeSort) {
            Iterator sortIterator = ((JDBCompositeSort)sort).sorts();
            boolean firstelement = true;
            JDBCompositeSort compositeSort = null;
            while(sortIterator.hasNext()) {
                JDBSort orderBy = transformUnionSort((JDBSort)sortIterator.next(), fields, jointable);
                if (orderBy != null) {
                    if(firstelement) {
                        compositeSort = new JDBCompositeSort(orderBy);
                        firstelement = false;
                    }
                    else {
                        // Sort indexes are not accepted here and reach the final else. A repeated
                        // position is dropped, so sorting on the same column of two branches
                        // yields one entry.
                        if (!compositeSort.contains(orderBy))
                            compositeSort.addSort(orderBy);
                        else
                            continue; // duplicate
                    }
                }
            }
            return compositeSort;
        }
        else {
            throw new JDBException(JDBErrorCode.INVALID_JDBSORT_IMPLEMENTATION, sort.getClass());
        }
    }

    /**
     * Finds the data source that holds the given table. Without a lookup service, mDataSource is
     * returned.
     */
    private DatabaseDataSource resolveDataSource (JDBDatabaseObject databaseObject) throws JDBException {
        
        String tablename = databaseObject.getName();

        try {
            if (mObjectLookupService == null)
                return mDataSource;
            
            // When " T" occurs after the first character, only the text before it is looked up.
            // Example: "ORDERS T1" looks up "ORDERS".
            final int index = tablename.indexOf(" T");
            if (index > 0) {
                return mObjectLookupService.getDatabaseDataSource(tablename.substring(0, index), ObjectType.TABLE);
            }
            else {
                return mObjectLookupService.getDatabaseDataSource(tablename, ObjectType.TABLE);
            }
        }
        catch (DataSourceNotFoundException e) {

            // A missing data source is rethrown as DATA_SOURCE_NOT_FOUND, carrying the cause and
            // its message.
            throw new JDBException(JDBErrorCode.DATA_SOURCE_NOT_FOUND, e, e.getMessage());
        }
        
    }
   
}
