/*
 * Serves read-only selects by turning JDB field lists, selections and sorts into XML list requests
 * sent to a server, then wrapping the reply as a JDB result set. select builds one RuntimeOptions
 * from mapFieldsToColumnSelection, mapSelectionToDataSelection and mapSortToDataSequencing. It
 * sends a GetTemplate request to learn the table's columns, then a FetchRecords request for the
 * row formats. Criteria and sorts on special text search fields are not sent; the mapping methods
 * divert them into a composite selection and a sort-field list, which select applies locally by
 * wrapping the result set in a row filter and a sorter. Credentials and the server address come
 * from the XMLListSessionArgs built in the constructor; connection, data source, index and token
 * operations return null, do nothing or throw.
 */
package com.brivoza.database.impl.xmllist;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBCompositeSort;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldSelection;
import com.brivoza.database.base.JDBIndexMap;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBRangeSelection;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBSetSelection;
import com.brivoza.database.base.JDBSort;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.base.JDBTextSearch;
import com.brivoza.database.base.JDBTextSearchInputType;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.database.impl.condensed.JDBReadOnlyAccess;
import com.brivoza.database.impl.condensed.JDBSelectParameters;
import com.brivoza.database.impl.config.JDBConnectionProperty;
import com.brivoza.database.impl.resultset.JDBFilteredByRowResultSet;
import com.brivoza.database.impl.resultset.JDBSortedResultSet;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.system.security.SecurityToken;
import com.brivoza.system.security.Session;
import com.brivoza.system.xml.XMLRequest;
import com.brivoza.system.xml.beans.Action;
import com.brivoza.system.xml.beans.Clause;
import com.brivoza.system.xml.beans.Column;
import com.brivoza.system.xml.beans.ColumnSelection;
import com.brivoza.system.xml.beans.Data;
import com.brivoza.system.xml.beans.DataSelection;
import com.brivoza.system.xml.beans.DataSequencing;
import com.brivoza.system.xml.beans.JdeRequest;
import com.brivoza.system.xml.beans.JdeResponse;
import com.brivoza.system.xml.beans.Operand;
import com.brivoza.system.xml.beans.Operator;
import com.brivoza.system.xml.beans.Range;
import com.brivoza.system.xml.beans.RuntimeOptions;
import com.brivoza.system.xml.beans.ValueHolder;
import com.brivoza.system.xml.beans.XMLBeansException;

import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Physical connection via XML List.
 */
public class XMLListPhysicalConnection
    extends JDBReadOnlyAccess
    implements JDBPhysicalAccess
{
    /**
     * Shared logger; each debug message in select is built only after isDebug() confirms debug
     * output is on, so the string work is skipped otherwise.
     */
    private static E1Logger sE1Logger =
        JdeLog.getE1Logger(XMLListPhysicalConnection.class);

    /**
     * Characters that get a backslash put before them when copied into a KEYWORDS text or a string
     * literal comparison value, so ( becomes \( and a single backslash becomes two.
     */
    private static final String INVALID_CHARS = "!'`@()=<>[]{}\\";
    /**
     * Space and comma separate keywords; they are copied unescaped but not counted when deciding
     * whether a KEYWORDS input holds any real content.
     */
    private static final String DELIMITER_KEYWORDS_CHARS = " ,";

    /**
     * Supplies user, password, token, environment, server host and port for both requests of
     * select, and is also handed to each XMLListResultSet.
     */
    private XMLListSessionArgs mSessionArgs;
    /**
     * Read once at construction; its int value becomes the maxRows of every FetchRecords request.
     */
    private JDBConnectionProperty mMaximumXMLListResults;


    /**
     * Create an XMLListPhysicalConnection.
     */
    public XMLListPhysicalConnection(JDBCondensedAccessHandle schema,
                                     ObjectLookupService objLookupService,
                                     Session            session)
        throws JDBException
    {
        super(schema);
        // The session arguments and the maximum-results property are set only here, so they stay
        // fixed for the life of the connection.
        mSessionArgs = new XMLListSessionArgs(objLookupService, session);
        mMaximumXMLListResults = schema.getConnectionProperty(
                                     JDBPropertyName.MAXIMUM_XML_LIST_RESULTS);
    }


    /**
     * @see JDBPhysicalAccess#close()
     */
    public void close()
    {
    }


    /**
     * @see JDBPhysicalAccess#count(JDBSelectParameters)
     */
    public long count(JDBSelectParameters params)
        throws JDBException
    {
        // Counts by running the full select, fetching with -1 and taking the length of the
        // returned row array, so the local text-search-field filter applies and the FetchRecords
        // request carries the same maxRows limit.
        JDBResultSet rs = select(params);
        try
        {
            return rs.fetchNext(-1).length;
        }
        finally
        {
            // Closing in finally releases the result set even when fetchNext throws.
            rs.close();
        }
    }


    /**
     * @see JDBPhysicalAccess#doesTableExist(JDBDatabaseObject)
     */
    public boolean doesTableExist(JDBDatabaseObject table)
        throws JDBException
    {
        // Table existence cannot be checked through XML list, so every call throws
        // OPERATION_NOT_SUPPORTED.
        throw new JDBException(JDBErrorCode.OPERATION_NOT_SUPPORTED,
                               "doesTableExist in conjunction with XML List");
    }


    /**
     * @see JDBCondensedAccess#getConnection() 
     */
    public Connection getConnection()
    {
        // No JDBC connection backs this access; callers must handle a null return.
        return null;
    }


    /**
     * @see JDBCondensedAccess#getDataSource() 
     */
    public DatabaseDataSource getDataSource()
    {
        // No data source is stored, and setDataSource ignores its argument, so this returns null
        // even after a set.
        return null;
    }


    /**
     * @see JDBCondensedAccess#setDataSource(DatabaseDataSource)
     */
    public void setDataSource(DatabaseDataSource dataSource)
    {
        /* do nothing */
    }


    /**
     * @see JDBPhysicalAccess#getIndexInfo(JDBDatabaseObject)
     */
    public JDBIndexMap getIndexInfo(JDBDatabaseObject object)
        throws JDBException
    {
        // Index metadata is not available through XML list; both overloads throw, whatever the
        // unique flag.
        throw new JDBException(JDBErrorCode.OPERATION_NOT_SUPPORTED,
                               "indexInfo in conjunction with XML List");
    }


    /**
     * @see JDBPhysicalAccess#getIndexInfo(JDBDatabaseObject, boolean)
     */
    public JDBIndexMap getIndexInfo(JDBDatabaseObject object,
                                    boolean           unique)
        throws JDBException
    {
        // Same refusal as the one-argument overload.
        throw new JDBException(JDBErrorCode.OPERATION_NOT_SUPPORTED,
                               "indexInfo in conjunction with XML List");
    }


    /**
     * @see JDBPhysicalAccess#select(JDBSelectParameters)
     */
    public JDBResultSet select(JDBSelectParameters params)
        throws JDBException
    {
        try
        {
            // Only the first primary database object is queried and any further ones are ignored;
            // an empty array throws ArrayIndexOutOfBoundsException, which the catch clauses below
            // do not wrap.
            JDBDatabaseObject dbObj = params.getPrimaryDatabaseObjects()[0];
            JDBField[]        proj  = params.getFields();
            JDBSelection      sel   = params.getSelection();
            JDBSort           sort  = params.getSort();

            // Logs the raw select inputs before any mapping, which helps when a later mapping step
            // throws.
            if (sE1Logger.isDebug())
            {
                StringBuffer buff = new StringBuffer(286);
                buff.append(" Select: Database object = ");
                buff.append(dbObj);
                buff.append("\n Select: Fields = ");
                buff.append(proj);
                buff.append("\n Select: Selection = ");
                buff.append(sel);
                buff.append("\n Select: Sort = ");
                buff.append(sort);
                buff.append(".");
                sE1Logger.debug(23, buff.toString(), null, null, null);
            }

            // Special text search fields are left out of the requested columns; a null field array
            // leaves the column list unset, which the template step below reads as every column.
            ColumnSelection colSel = mapFieldsToColumnSelection(proj);
            // Filled by mapSelectionToDataSelection with criteria on special text search fields;
            // it is applied after the fetch by JDBFilteredByRowResultSet.
            JDBCompositeSelection selRows = new JDBCompositeSelection();
            DataSelection dataSel = mapSelectionToDataSelection(sel, selRows);
            // Filled with sort fields on special text search fields; if any arrive, the result set
            // is sorted locally at the end of select.
            List sortFields = new LinkedList();
            DataSequencing seq = mapSortToDataSequencing(sort, sortFields);
            // The same options object is attached to both the GetTemplate and FetchRecords
            // actions, so both requests carry identical column, selection and sequencing settings.
            RuntimeOptions options = new RuntimeOptions();
            options.setColumnSelection(colSel);
            options.setDataSelection(dataSel);
            options.setDataSequencing(seq);

            // A null data selection means no clause reached the server side: the selection was
            // null, or each criterion was diverted to the local filter or dropped (DC field, blank
            // keywords). This throws before any request is sent.
            if (dataSel == null)
            {
                throw new JDBException(JDBErrorCode.TEXT_SEARCH_NO_SELECTION);
            }

            //
            // handle RowSet
            //

            Action getTemplateAction = new Action();
            // First round trip: a GetTemplate request with list type JDB returns the table's
            // column template, which becomes the result set's field metadata.
            getTemplateAction.setType("GetTemplate");
            getTemplateAction.setTableName(new ValueHolder(
                                               dbObj.getName()));
            getTemplateAction.setTableType(new ValueHolder(
                                               XMLListUtils.mapDatabaseObjectToTableType(dbObj)));
            getTemplateAction.setRuntimeOptions(options);
            getTemplateAction.setListType(new ValueHolder("JDB"));

            JdeRequest getTemplateReq = new JdeRequest();
            getTemplateReq.setType("list");
            getTemplateReq.setUser(mSessionArgs.getUser());
            getTemplateReq.setPwd(mSessionArgs.getPassword());
            // The session's security token object is unwrapped to its token value for the request.
            getTemplateReq.setToken(mSessionArgs.getToken().getToken());
            getTemplateReq.setEnvironment(mSessionArgs.getEnvironment());
            getTemplateReq.setAction(getTemplateAction);

            if (sE1Logger.isDebug())
            {
                sE1Logger.debug(23, "Select: Executing get template request.", null, null, null);
            }

            XMLRequest            xmlReq  = new XMLRequest(mSessionArgs.getServerHost(),
                                                           mSessionArgs.getServerPort(),
                                                           getTemplateReq);
            // executeAsBean sends the request to the session's host and port and returns the
            // parsed reply; IOException and XMLBeansException from it are wrapped as XMLLIST_ERROR
            // below.
            JdeResponse           jdeResp = xmlReq.executeAsBean();

            if (sE1Logger.isDebug())
            {
                sE1Logger.debug(23, "Select: Received get template response.", null, null, null);
            }

            Action                respAction = jdeResp.getAction();
            Collection            selectedColumns = colSel.getColumns();
            Collection            templateColumns = respAction.getColumns();
            Collection            xmlListCols;
            
            // With no column list, every template column is kept; otherwise template columns are
            // kept in template order when contains finds them in the requested list, so requested
            // columns missing from the template drop out, and an empty requested list keeps none.
            if (colSel.getColumns() == null)
            {
                xmlListCols = templateColumns;
            }
            else
            {
                xmlListCols = new LinkedList();
                for (Iterator it = templateColumns.iterator(); it.hasNext(); )
                {
                    Column col = (Column) it.next();
                    if (selectedColumns.contains(col))
                    {
                        xmlListCols.add(col);
                    }
                }
            }
            
            // The list type drives both the metadata and the FetchRecords request; the second
            // constructor argument is true only when it equals TEXTSEARCH.
            String tblType = XMLListUtils.mapDatabaseObjectToListType(dbObj);
            XMLListFieldMetaData fieldMetaData = new XMLListFieldMetaData(xmlListCols, "TEXTSEARCH".equals(tblType));


            //
            // handle ResultSet
            //

            Action fetchRecordsAction = new Action();
            // Second round trip: FetchRecords reuses the table name, table type and options, but
            // sends the list type from mapDatabaseObjectToListType instead of JDB, plus a row
            // limit from the maximum-results property.
            fetchRecordsAction.setType("FetchRecords");
            fetchRecordsAction.setTableName(new ValueHolder(
                                                dbObj.getName()));
            fetchRecordsAction.setTableType(new ValueHolder(
                                                XMLListUtils.mapDatabaseObjectToTableType(dbObj)));
            fetchRecordsAction.setMaxRows(new ValueHolder(
                                              mMaximumXMLListResults.getInt()));
            fetchRecordsAction.setRuntimeOptions(options);
            fetchRecordsAction.setListType(new ValueHolder(tblType));

            JdeRequest fetchRecordsReq = new JdeRequest();
            fetchRecordsReq.setType("list");
            fetchRecordsReq.setUser(mSessionArgs.getUser());
            fetchRecordsReq.setPwd(mSessionArgs.getPassword());
            fetchRecordsReq.setToken(mSessionArgs.getToken().getToken());
            fetchRecordsReq.setEnvironment(mSessionArgs.getEnvironment());
            fetchRecordsReq.setAction(fetchRecordsAction);

            if (sE1Logger.isDebug())
            {
                sE1Logger.debug(23, "Select: Executing fetch records request.", null, null, null);
            }

            xmlReq  = new XMLRequest(mSessionArgs.getServerHost(),
                                     mSessionArgs.getServerPort(),
                                     fetchRecordsReq);
            jdeResp = xmlReq.executeAsBean();

            if (sE1Logger.isDebug())
            {
                sE1Logger.debug(23, "Select: Received fetch records response.", null, null, null);
            }

            respAction = jdeResp.getAction();
            Collection formats = respAction.getFormats();
            // A reply without formats is treated as zero rows, so XMLListResultSet never receives
            // null.
            if (formats == null)
            {
                formats = Collections.EMPTY_LIST;
            }

            // Wrapping order matters: rows are first filtered by the diverted text search field
            // criteria and then sorted, so the sorter sees only rows that pass the filter; selRows
            // is passed even when it holds no selections.
            JDBResultSet rs = new XMLListResultSet(mSessionArgs,
                                                   fieldMetaData,
                                                   formats);
            rs = new JDBFilteredByRowResultSet(rs, selRows);
            // Local sorting is added only when some sort field was on a special text search field;
            // the other sort fields were already sent to the server in the DataSequencing.
            if (sortFields.size() > 0)
            {
                JDBSortField[] sortFieldsArray =
                    new JDBSortField[sortFields.size()];
                sortFields.toArray(sortFieldsArray);
                rs = new JDBSortedResultSet(rs, sortFieldsArray);
            }
            return rs;
        }
        catch(IOException ioex)
        {
            // Transport and XML bean failures surface as XMLLIST_ERROR, keeping the original
            // exception as the cause.
            throw new JDBException(JDBErrorCode.XMLLIST_ERROR, ioex, ioex.getMessage());
        }
        catch(XMLBeansException xex)
        {
            throw new JDBException(JDBErrorCode.XMLLIST_ERROR, xex, xex.getMessage());
        }
    }


    /**
     * @see com.brivoza.database.impl.condensed.JDBCondensedAccess#getToken()
     */
    public SecurityToken getToken()
        throws JDBException
    {
        // This access exposes no security token through this method, so every call throws
        // NO_TOKEN_AVAILABLE.
        throw new JDBException(JDBErrorCode.NO_TOKEN_AVAILABLE);
    }


    private static ColumnSelection mapFieldsToColumnSelection(JDBField[] fields)
    {
        // Maps each projected field to a column, skipping special text search fields. A null array
        // returns a ColumnSelection with no column list set, while an array holding only special
        // fields sets an empty list.
        ColumnSelection selCols = new ColumnSelection();
        if (fields != null)
        {
            ArrayList cols = new ArrayList();
            for (int i = 0; i < fields.length; i ++)
            {
                if (!(XMLListUtils.isSpecialTextSearchField(fields[i])))
                {
                    Column col = XMLListUtils.mapFieldToColumn(fields[i]);
                    cols.add(col);
                }
            }
            selCols.setColumns(cols);
        }
        return selCols;
    }


    private static DataSelection mapSelectionToDataSelection(JDBSelection selection,
                                                             JDBCompositeSelection filter)
        throws JDBException
    {
        // mapSelectionToClauses appends clauses for ordinary fields in selection order; the text
        // search clause it returns is appended last.
        List allClauses = new LinkedList();
        Clause firstClause = mapSelectionToClauses(null, selection, allClauses,
                                                   filter);
        if (firstClause != null)
        {
            allClauses.add(firstClause);
        }

        // No clause at all yields null, which select turns into TEXT_SEARCH_NO_SELECTION.
        if (allClauses.size() == 0)
        {
            return null;
        }
        else
        {
            // Without a text search clause, an empty KEYWORDS clause is
            // added to the other criteria.
            if (firstClause == null)
            {
                // Example: a selection of one field comparison gives two clauses, the WHERE
                // comparison followed by a KEYWORDS clause with an empty literal and case
                // sensitivity and similar words both N.
                Operand op = new Operand();
                op.setLiteral(new ValueHolder(""));
                Clause clause = new Clause();
                clause.setType("KEYWORDS");
                clause.setCaseSensitive("N");
                clause.setIncSimilar("N");
                clause.setOperand(op);
                allClauses.add(clause);
            }
            
            DataSelection ds = new DataSelection();
            ds.setClauses(allClauses);
            return ds;
        }
    }


    /**
     * Builds up an intermediate data structure for the JDB selection parameter.
     * Field clauses are added to allClauses; selections on special text search
     * fields are added to the filter. Returns the first KEYWORDS clause of a
     * text search, otherwise null.
     */
    private static Clause mapSelectionToClauses(JDBConjunctionOp conj,
                                                JDBSelection     selection,
                                                List             allClauses,
                                                JDBCompositeSelection filter)
        throws JDBException
    {
        // Holds the first non-null KEYWORDS clause found in this subtree; later text search
        // clauses returned by the recursion are not kept.
        Clause firstClause = null;

        if (selection != null)
        {
            if (selection instanceof JDBCompositeSelection)
            {
                JDBCompositeSelection compositeSel = (JDBCompositeSelection) selection;

                // Conjunctions sit between selections, so the first element takes the parent's
                // conjunction and each later element takes the next operator. Example: with conj
                // null, (A AND B) OR C maps A to WHERE, B to AND and C to OR; nesting is
                // flattened, with no grouping in the clauses.
                Iterator iter1 = compositeSel.operators(); // Iterator of JDBConjunctionOps

                boolean isFirst = true;

                for (Iterator iter2 = compositeSel.selections(); iter2.hasNext(); )
                {
                    JDBSelection compositeSelElement = (JDBSelection) iter2.next();

                    JDBConjunctionOp next = null;

                    Clause firstClause2; 
                    if (isFirst)
                    {
                        firstClause2 = mapSelectionToClauses(conj, compositeSelElement, allClauses, filter);
                        isFirst = false;
                    }
                    else
                    {
                        next = (JDBConjunctionOp) iter1.next();
                        firstClause2 = mapSelectionToClauses(next, compositeSelElement, allClauses, filter);
                    }

                    // Don't bother overwriting the first clause if it's != null

                    if (firstClause == null) 
                    {
                        firstClause = firstClause2;
                    }
                }
            }
            else 
            {
                // A clause is built for every leaf, but only KEYWORDS clauses with content and
                // criteria on ordinary non-DC fields are kept; the others are discarded.
                Clause  clause = new Clause();

                //
                // Set the clause's enclosuring tag.
                //

                if (conj == null)
                {
                    // A null conjunction marks a leading leaf of the whole selection, which opens
                    // the clause list with WHERE.
                    clause.setType("WHERE");
                }
                else if (conj == JDBConjunctionOp.AND)
                {
                    clause.setType("AND");
                }
                else if (conj == JDBConjunctionOp.OR)
                {
                    clause.setType("OR");
                }

                //
                // Set the clause's comparison operator and operand (if any).
                //

                if (selection instanceof JDBTextSearch)
                {
                    JDBTextSearch textSearch = (JDBTextSearch) selection;

                    // The input is trimmed here and again after escaping; a null input text throws
                    // NullPointerException.
                    String  input            = textSearch.getInputText().trim();
                    JDBTextSearchInputType inputType =
                        textSearch.getInputType();
                    boolean caseSensitive    = textSearch.isCaseSensitive();
                    boolean incSimilarWords  = textSearch.includesSimilarWords();

                    if (inputType == JDBTextSearchInputType.KEYWORDS)
                    {
                        // escape invalid characters for "KEYWORDS" search type and
                        // determine the number of actual non-delimeter character (
                        // valid or invalid character none-the-less) in the entry.
                        //
                        int len = input.length();
                        int  nonDelimCharLen = 0;
                        char ch;

                        StringBuffer sBuff = new StringBuffer(len);
                        // Example: input a(b, c is copied as a\(b, c with nonDelimCharLen 1 + 2 +
                        // 1 + 1 = 5, since the comma and space are copied but not counted.
                        for (int i = 0; i < len; i ++)
                        {
                            ch = input.charAt(i);
                            if (INVALID_CHARS.indexOf(ch) < 0)
                            {
                                sBuff.append(ch);
                                if (DELIMITER_KEYWORDS_CHARS.indexOf(ch) < 0)
                                {
                                    nonDelimCharLen ++;
                                }
                            }
                            else
                            {
                                // escape with an '\'
                                sBuff.append('\\');
                                sBuff.append(ch);
                                nonDelimCharLen += 2;
                            }
                        }

                        input = sBuff.toString().trim();
                        // Input of only spaces and commas counts zero and builds no clause, so the
                        // leaf contributes nothing and firstClause stays null.
                        if (nonDelimCharLen > 0)
                        {
                            Operand operand = new Operand();
                            operand.setLiteral(new ValueHolder(input));
                            // The KEYWORDS type replaces the WHERE, AND or OR set above, so the
                            // conjunction of a text search leaf is not sent.
                            clause.setType("KEYWORDS");
                            if (caseSensitive)
                            {
                                clause.setCaseSensitive("Y");
                            }
                            else
                            {
                                clause.setCaseSensitive("N");
                            }
                            if (incSimilarWords)
                            {
                                clause.setIncSimilar("Y");
                            }
                            else
                            {
                                clause.setIncSimilar("N");
                            }
                            clause.setOperand(operand);
                            // Not added to allClauses here; mapSelectionToDataSelection appends
                            // the returned clause itself.
                            firstClause = clause;
                        }
                    }
                    else
                    {
                        // Only KEYWORDS input is supported; any other input type fails the whole
                        // select.
                        throw new JDBException(JDBErrorCode.INVALID_JDBSELECTION_IMPLEMENTATION,
                                               selection.getClass().getName() +
                                               " (with JDBTextSearchInputType other than KEYWORDS)");
                    }
                }
                else if (selection instanceof JDBFieldSelection)
                {
                    JDBFieldSelection fieldSel = (JDBFieldSelection) selection;
                    JDBField          field    = fieldSel.getField();

                    // The whole selection is passed to the filter, whether it is a comparison,
                    // range or set, since no clause is built for these fields.
                    if (XMLListUtils.isSpecialTextSearchField(field))
                    {
                        // Ignore the criteria and add it to the filter
                        // at the RowSet level.

                        filter.addSelection(selection);
                    }
                    else if ("DC".equals(field.getField())) 
                    {
                        // Selections on the DC field are ignored.
                    }
                    else
                    {
                        // The column is set before the selection kind is checked; an unknown field
                        // selection subtype still throws below, discarding the clause.
                        clause.setColumn(XMLListUtils.mapFieldToColumn(field));

                        if (selection instanceof JDBFieldComparison)
                        {
                            JDBFieldComparison fieldComp = (JDBFieldComparison) selection;

                            JDBComparisonOp op  = fieldComp.getOperator();
                            // The right-hand side is a literal value, or, when rhsIsLiteral is
                            // false, another field, which must be a JDBField because it is cast
                            // below.
                            Object         rhs = fieldComp.getRHSElement();

                            boolean isLiteralRhs = fieldComp.rhsIsLiteral();

                            Operator operator =
                                XMLListUtils.mapComparisonOpToOperator(op);

                            Operand operand = new Operand();

                            if (isLiteralRhs)
                            {
                                // String literals get the same backslash escaping as keywords and
                                // are then trimmed, so  O'Brien  becomes O\'Brien; non-string
                                // literals go straight to mapObjectToLiteral.
                                if (rhs instanceof String)
                                {
                                    String startRhs = rhs.toString();

                                    int len = startRhs.length();
                                    StringBuffer sBuff = new StringBuffer(len);
                                    char ch;

                                    for (int i = 0; i < len; i ++)
                                    {
                                        ch = startRhs.charAt(i);
                                        if (INVALID_CHARS.indexOf(ch) < 0)
                                        {
                                            sBuff.append(ch);
                                        }
                                        else
                                        {
                                            // escape with an '\'
                                            sBuff.append('\\');
                                            sBuff.append(ch);
                                        }
                                    }

                                    rhs = sBuff.toString().trim();
                                }

                                operand.setLiteral(new ValueHolder(XMLListUtils.mapObjectToLiteral(rhs)));
                            }
                            else
                            {
                                // Field-to-field comparison: the operand names the other column
                                // instead of a literal.
                                operand.setColumn(XMLListUtils.mapFieldToColumn((JDBField) rhs));
                            }

                            clause.setOperator(operator);
                            clause.setOperand(operand);
                            allClauses.add(clause);
                        }
                        else if (selection instanceof JDBRangeSelection)
                        {
                            JDBRangeSelection rangeSel = (JDBRangeSelection) selection;

                            // Both bounds become literals of one Range; negation picks NB instead
                            // of BW.
                            Object min     = rangeSel.getMinValue();
                            Object max     = rangeSel.getMaxValue();
                            Operator operator;
                            if (rangeSel.isNegated())
                            {
                                operator = new Operator("NB");
                            }
                            else
                            {
                                operator = new Operator("BW");
                            }

                            Range range = new Range();
                            range.setLiteralFrom(new ValueHolder(XMLListUtils.mapObjectToLiteral(min)));
                            range.setLiteralTo(new ValueHolder(XMLListUtils.mapObjectToLiteral(max)));

                            Operand operand = new Operand();
                            operand.setRange(range);

                            clause.setOperator(operator);
                            clause.setOperand(operand);
                            allClauses.add(clause);
                        }
                        else if (selection instanceof JDBSetSelection)
                        {
                            JDBSetSelection setSel = (JDBSetSelection) selection;

                            // Each value becomes a literal in order, so the list matches the set
                            // in size and order; negation picks NI instead of IN, and an empty set
                            // sends an empty literal list.
                            Object[] values = setSel.getValues();

                            Operator operator;
                            if (setSel.isNegated())
                            {
                                operator = new Operator("NI");
                            }
                            else
                            {
                                operator = new Operator("IN");
                            }

                            java.util.List literals = new ArrayList(values.length);
                            for (int i = 0; i < values.length; i ++)
                            {
                                literals.add(XMLListUtils.mapObjectToLiteral(values[i]));
                            }
                            // Fully qualified because java.util.List is imported under the same
                            // simple name.
                            com.brivoza.system.xml.beans.List list =
                                new com.brivoza.system.xml.beans.List();
                            list.setLiterals(literals);

                            Operand operand = new Operand();
                            operand.setList(list);

                            clause.setOperator(operator);
                            clause.setOperand(operand);
                            allClauses.add(clause);
                        }
                        else 
                        {
                            // Field selections other than comparison, range or set are rejected,
                            // naming the runtime class in the error.
                            throw new JDBException(JDBErrorCode.INVALID_JDBSELECTION_IMPLEMENTATION,
                                                   selection.getClass().getName());
                        }
                    }
                }
                else 
                {
                    // Leaves that are neither text searches nor field selections are rejected the
                    // same way.
                    throw new JDBException(JDBErrorCode.INVALID_JDBSELECTION_IMPLEMENTATION,
                                           selection.getClass().getName());
                }
            }
        }

        return firstClause;
    }


    private static DataSequencing mapSortToDataSequencing(JDBSort sort,
                                                          List sortFields)
        throws JDBException
    {
        // Server sort entries collect in allSorts; null is returned when none do, for example when
        // sort is null or each sort field is on a special text search field, so no sequencing goes
        // to the server.
        List allSorts = new LinkedList();
        mapSortToDatas(sort, allSorts, sortFields);

        if (allSorts.size() == 0)
        {
            return null;
        }
        else
        {
            DataSequencing seq = new DataSequencing();
            seq.setDatas(allSorts);
            return seq;
        }
    }


    private static void mapSortToDatas(JDBSort sort, List allSorts,
                                       List sortFields)
        throws JDBException
    {
        // Recurses depth-first through composite sorts, so the order of Data entries and of local
        // sort fields follows the order of the sort tree.
        if (sort != null)
        {
            if (sort instanceof JDBSortField)
            {
                JDBSortField sortField = (JDBSortField) sort;
                
                JDBField         field   = sortField.getField();
                JDBSortDirection sortDir = sortField.getDirection();
                
                // Special text search fields are not sorted by the server; the JDBSortField itself
                // is kept so select can sort with JDBSortedResultSet.
                if (XMLListUtils.isSpecialTextSearchField(field))
                {
                    sortFields.add(sortField);
                }
                else
                {
                    // Each server sort entry is a Data holding a single column.
                    Column column = XMLListUtils.mapFieldToColumn(field);
                    java.util.List columns = new ArrayList();
                    columns.add(column);
                    
                    Data data = new Data();
                    data.setColumns(columns);
                    
                    // Any direction other than ASCENDING, including null, is sent as DESCENDING.
                    if (sortDir == JDBSortDirection.ASCENDING)
                    {
                        data.setSort("ASCENDING");
                    }
                    else
                    {
                        data.setSort("DESCENDING");
                    }
                    
                    allSorts.add(data);
                }
            }
            else if (sort instanceof JDBCompositeSort)
            {
                JDBCompositeSort compositeSort = (JDBCompositeSort) sort;
                
                for (Iterator iter = compositeSort.sorts(); iter.hasNext(); )
                {
                    JDBSort nextSort = (JDBSort) iter.next();
                    mapSortToDatas(nextSort, allSorts, sortFields);
                }
            }
            else 
            {
                // Sort types other than single fields and composites fail the select with
                // INVALID_JDBSORT_IMPLEMENTATION.
                throw new JDBException(JDBErrorCode.INVALID_JDBSORT_IMPLEMENTATION,
                                       sort.getClass().getName());
            }
        }
    }
}
