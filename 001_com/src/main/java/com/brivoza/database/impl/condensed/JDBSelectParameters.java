package com.brivoza.database.impl.condensed;

import com.brivoza.base.spec.SpecException;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.util.CachedArrayList;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBGroupBy;
import com.brivoza.database.base.JDBJoin;
import com.brivoza.database.base.JDBJoinSelection;
import com.brivoza.database.base.JDBJoinType;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBSort;
import com.brivoza.database.base.JDBSubquery;
import com.brivoza.database.impl.resultset.JDBFieldSet;
import com.brivoza.database.services.spec.JDBCompositeTableDDInfo;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Contains the parameter information for the concrete implementation
 * of the JDBSelectAction class.
 * 
 */
public class JDBSelectParameters implements JDBParameters {

	/* Constants */
	private static final JDBField[] EMPTY_FIELD_ARRAY = new JDBField[0];

	private static final String OPERATION_NAME = "SELECT";

	/**
	 * Indicates that aggregate parsing found no JDBFieldFunction objects.
	 */
	public static final int SELECTION_WITHOUT_JDBFIELDFUNCTION = 0;

	/**
	 * Indicates that aggregate parsing found that all JDBFields contain
	 * JDBFieldFunction objects.
	 */
	public static final int SELECTION_WITH_PURE_JDBFIELDFUNCTION = 1;

	/**
	 * Indicates that aggregate parsing found both JDBFields containing
	 * JDBFieldFunction objects and vice versa.
	 */
	public static final int SELECTION_WITH_MIXED_JDBFIELDFUNCTION = 2;

	/* Members */
	private int mAuditStatus = 1;

	/**
	 * Null until a constructor other than the no-argument one, or setDatabaseObjects, sets it;
	 * several getters index into it.
	 */
	private JDBDatabaseObject[]	mDatabaseObjects = null;

	private boolean	mDistinct = false;

	private boolean	mUnion = false;

	private boolean	mUnionAll = false;

	// Base Select objects
	private CachedArrayList mFields = new CachedArrayList(JDBField.class);

	/**
	 * True means select all columns; mFields is then ignored by getFields and by both add methods.
	 */
	private boolean	mFieldsAll = true;

	private boolean	mIsJoin = false;

	private JDBJoin mJoin = null;

	private JDBDatabaseObject[] mPrimaryDatabaseObjects = null;

	private JDBSelection mSelection = null;

	private JDBSelection mHavingSelection = null;

	private JDBJoinSelection[] mSimpleJoinSelection = null;

	private boolean	mIsComplexJoin = false;

	private JDBJoinType[] mJoinType = null;

	private JDBSort	mSort = null;

	private JDBSubquery[] mUnionSubqueries = null;

	private JDBGroupBy mGroupBy = null;

	private int	mPrimaryTableLocation;

	private boolean	mIsMultipleTables;

	/**
	 * Lazily filled by getCompositeTableSpecs and never cleared.
	 */
	private JDBCompositeTableDDInfo[] mCompositeTableSpecs;

	// SQLServer no-lock parameter
	private boolean mUseNoLock = false;

	private int mNumTopRows = 0;

	// External union columns for cross table select
	private ArrayList<String> aExtUnionCols = null;

	/**
	 * Constructs a new instance.
	 *
	 */
	public JDBSelectParameters(JDBDatabaseObject dbo) {
		JDBDatabaseObject[] dboArray = new JDBDatabaseObject[1];
		dboArray[0] = dbo;
		this.setDatabaseObjects(dboArray);
	}

	/**
	 * Constructs a new instance.
	 *
	 */
	public JDBSelectParameters(JDBDatabaseObject[] dbo) {
		this.setDatabaseObjects(dbo);
	}

	/**
	 * Constructs a new instance.
	 *
	 */
	public JDBSelectParameters(JDBJoin join) {
		mIsJoin = true;
		mJoin = join;
		// The database objects are the join's participants, so they stay in the order the join
		// reports.
		this.setDatabaseObjects(join.getParticipants());
	}

	/**
	 * Constructs a new instance.
	 *
	 */
	public JDBSelectParameters(JDBSubquery subquery) {
		// If the subquery has a join, the join's participants below replace the single database
		// object set here.
		if (subquery.getDatabaseObject() != null) {
			JDBDatabaseObject[] dbo = new JDBDatabaseObject[1];
			dbo[0] = subquery.getDatabaseObject();
			this.setDatabaseObjects(dbo);
		}
		if (subquery.getJoin() != null) {
			mIsJoin = true;
			mJoin = subquery.getJoin();
			this.setDatabaseObjects(mJoin.getParticipants());
		}
		this.setFields(subquery.getFields());
		this.setSelection(subquery.getSelection());
        this.setHavingSelection(subquery.getHavingSelection());
		this.setGroupBy(subquery.getGroupBy());
	}

	/**
	 * Constructs a new instance.
	 *
	 */
	public JDBSelectParameters(JDBSubquery[] subqueries) {
		mUnionSubqueries = subqueries;
		// One slot per subquery, in subquery order; a subquery without a database object leaves a
		// null slot.
		JDBDatabaseObject[] dbo = new JDBDatabaseObject[subqueries.length];
		for (int i = 0; i < dbo.length; ++i) {
			dbo[i] = subqueries[i].getDatabaseObject();
		}
		this.setDatabaseObjects(dbo);
	}

	/**
	 * Constructor
	 */
	public JDBSelectParameters() {
	}

	/**
	 * Adds fields to select parameter fields list. This method is used by
	 * add fields action to return only those fields that don't already exist
	 *
	 * @param	flds	fields to add to parameters
	 * @return			array of fields not already on select parameters
	 * @throws	JDBException	if the current field set cannot be built
	 */
	public JDBField[] addFields(JDBField[] flds) throws JDBException {
		// When every field is selected, no field can be new, so nothing is recorded and an empty
		// array is returned.
		if (mFieldsAll) {
			return EMPTY_FIELD_ARRAY;
		}
		CachedArrayList addedFields = new CachedArrayList(JDBField.class);
		// Snapshot of the fields as they stood on entry; fields added in this loop are not in it,
		// so a duplicate within flds itself is added twice.
		JDBFieldSet currentFields = new JDBFieldSet((JDBField[]) mFields.getCachedArray(), true);

		for (int i = 0; i < flds.length; i++) {
			if (!currentFields.contains(flds[i])) {
				mFields.add(flds[i]);
				addedFields.add(flds[i]);
			}
		}
		return (JDBField[]) addedFields.getCachedArray();
	}

	/**
	 * Add the fields in a JDBField array to a CachedArrayList.
	 *
	 * @param fields The JDBFields to add.
	 * @param fieldList The CachedArrayList to add fields to.
	 *
	 * @throws JDBException if the current field set cannot be built
	 */
	public void addFieldsToList(
		JDBField[] fields,
		CachedArrayList fieldList) throws JDBException {

		// Null input and the select-all state both leave mFields and fieldList untouched.
		if (mFieldsAll || (fields == null)) {
			return;
		}

		for (int i = 0; i < fields.length; i++) {
			// The set is rebuilt from mFields on every pass, so a field added earlier in this loop
			// is seen and a repeat within fields is added only once.
			JDBFieldSet currentFields = new JDBFieldSet((JDBField[]) mFields.getCachedArray(), true);

			if (!currentFields.contains(fields[i])) {
				mFields.add(fields[i]);
				fieldList.add(fields[i]);
			}
		}
	}

	/**
	 * Gets the database object.
	 *
	 * If there are multiple DatabaseObjects that compose the statement then
	 * the first database object is returned.
	 */
	public JDBDatabaseObject getDatabaseObject() {
		// Throws if no database objects were set, as with the no-argument constructor, or if the
		// array is empty.
		return mDatabaseObjects[0];
	}

	/**
	 * Gets the multiple database objects that compose the statement.
	 */
	public JDBDatabaseObject[] getDatabaseObjects() {
		return mDatabaseObjects;
	}

	/**
	 * Gets the type of operation for which the parameters will be used.
	 */
	public String getOperationName() {
		return OPERATION_NAME;
	}

	/**
	 * Gets the fields for the select statement.
	 */
	public JDBField[] getFields() {
		// Null means all fields are selected; an empty array means an explicit but empty field
		// list.
		if (mFieldsAll) {
			return null;
		} else {
			return (JDBField[]) mFields.getCachedArray();
		}
	}

	/**
	 * Gets the join question.
	 */
	public JDBJoin getJoin() {
		return mJoin;
	}

	/**
	 * Gets the order in which the tables are returned
	 */
	public int getPrimaryTableLocation() {
		return mPrimaryTableLocation;
	}

	/**
	 * Gets the selection questions for the select statement.
	 */
	public JDBSelection getSelection() {
		return mSelection;
	}

	/**
	 * Gets the selection to be applied to the HAVING clause.
	 */
	public JDBSelection getHavingSelection() {
		return mHavingSelection;
	}

	/**
	 * Gets the simple join selection.
	 */
	public JDBJoinSelection[] getSimpleJoinSelection() {
		return mSimpleJoinSelection;
	}

	/**
	 * Gets the complex join question.
	 */
	public boolean isComplexJoin() {
		return mIsComplexJoin;
	}

	/**
	 * Gets the join type.
	 */
	public JDBJoinType[] getJoinType() {
		return mJoinType;
	}

	/**
	 * Gets the sort for the select statement.
	 */
	public JDBSort getSort() {
		return mSort;
	}

	/**
	 * Gets the groupby for the select statement.
	 */
	public JDBGroupBy getGroupBy() {
		return mGroupBy;
	}

	/**
	 * Gets the subqueries if this is a table union.
	 */
	public JDBSubquery[] getUnionSubqueries() {
		return mUnionSubqueries;
	}

	/**
	 * Indicates whether the DISTINCT clause should be used in the select.
	 */
	public boolean isDistinct() {
		return mDistinct;
	}

	/**
	 * Indicates whether a table UNION is required.
	 */
	public boolean isUnion() {
		return mUnion;
	}

	/**
	 * Indicates whether a table UNION ALL is required.
	 */
	public boolean isUnionAll() {
		return mUnionAll;
	}

	/**
	 * Indicates whether this a join select.
	 */
	public boolean isJoin() {
		return mIsJoin;
	}

	/**
	 * Indicates whether or not multiple tables are involved in this select
	 */
	public boolean isMultipleTables() {
		return mIsMultipleTables;
	}

	/**
	 * Sets the use of multiple tables in this select
	 */
	public void setMultipleTables(boolean multipleTables) {
		mIsMultipleTables = multipleTables;
	}

	/**
	 * Sets the database objects that compose the statement
	 */
	public void setDatabaseObjects(JDBDatabaseObject[] dbo) {
		mDatabaseObjects = dbo;
	}

	/**
	 * Specifies whether to use the DISTINCT clause in the select.
	 */
	public void setDistinct(boolean distinct) {
		mDistinct = distinct;
	}

	/**
	 * Specifies whether a table UNION is required.
	 */
	public void setUnion(boolean union) {
		mUnion = union;
	}

	/**
	 * Specifies whether a table UNION ALL is required.
	 */
	public void setUnionAll(boolean unionAll) {
		mUnionAll = unionAll;
	}

	/**
	 * Sets the fields for the select statement.
	 */
	public void setFields(JDBField[] fields) {
		// A null array switches to select-all and drops any fields kept before; a non-null array,
		// even an empty one, turns select-all off.
		if (fields == null) {
			mFieldsAll = true;
			mFields.clear();
		} else {
			mFieldsAll = false;
			mFields.setCachedArray(fields);
		}
	}

	/**
	 * Sets the join question.
	 */
	public void setJoin(JDBJoin join) {
		mJoin = join;
		// The join flag follows the join, so setting null also clears it.
		mIsJoin = join != null;
	}

	/**
	 * Sets the order in which the tables are returned
	 */
	public void setPrimaryTableLocation(int primaryTableLocation) {
		mPrimaryTableLocation = primaryTableLocation;
	}

	/**
	 * Sets the selection questions for the select statement.
	 */
	public void setSelection(JDBSelection selection) {
		mSelection = selection;
	}
    
    /**
     * Sets the selection to be applied to the HAVING clause.
     */
    public void setHavingSelection(JDBSelection having) {
        mHavingSelection = having;
    }

	/**
	 * Sets the Simple Join Selection
	 */
	public void setSimpleJoinSelection(JDBJoinSelection[] selection) {
		mSimpleJoinSelection = selection;
	}

	/**
	 * Sets the complex join question.
	 */
	public void setIsComplexJoin(boolean isComplexJoin) {
		mIsComplexJoin = isComplexJoin;
	}

	/**
	 * Sets the join type for the join select statement.
	 */
	public void setJoinType(JDBJoinType[] type) {
		mJoinType = type;
	}

	/**
	 * Sets the sort for the select statement.
	 */
	public void setSort(JDBSort sort) {
		mSort = sort;
	}

	/**
	 * Sets the group by for the select statement.
	 */
	public void setGroupBy(JDBGroupBy groupby) {
		mGroupBy = groupby;
	}

	/**
	 * Sets the subqueries if this is a table union.
	 */
	public void setUnionSubqueries(JDBSubquery[] subqueries) {
		mUnionSubqueries = subqueries;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer(100);
		sb.append("<");
		// Throws if no database objects were set.
		for (int i = 0; i < mDatabaseObjects.length; i++) {
			sb.append(mDatabaseObjects[i]);
			sb.append(", ");
		}
		// Lists the kept fields only; in select-all mode none are shown.
		for (Iterator i = mFields.iterator(); i.hasNext();) {
			sb.append(i.next());
			sb.append(", ");
		}
		sb.append(mDistinct);
		sb.append(", ");
		sb.append(mSelection);
		sb.append(",");
		sb.append(mGroupBy);
		sb.append(", ");
		sb.append(mHavingSelection);
		sb.append(", ");
		sb.append(mSort);
		sb.append(">");
		return sb.toString();
	}

	/**
	 * Gets the state that the select should be audited.
	 * @return	the audit status
	 */
	public int getAuditStatus() {
		return mAuditStatus;
	}

	/**
	 * Sets the state that the select should be audited.
	 * @param	status	the audit status
	 */
	public void setAuditStatus(int status) {
		mAuditStatus = status;
	}
    
    /**
     * Determines if the select statement's main field set contains JDBFieldFunction
     * JDBFields.  Used in order to decide if JDBFieldFunction processing is needed prior
     * to output, and only searches the top level field set (i.e. a UNION selects the
     * 1st JDBSubquery's field set to determine this).
     * 
     * Distinguishes between a main field list that is pure JDBFieldFunction versus
     * one that is mixed JDBFieldFunction and non-JDBFieldFunction.
     * 
     * @return int  indicates if aggregate processing is required
     *
     * @throws JDBException
     */
    public int getJDBFieldFunctionStatusInSelectClause() throws JDBException {
       
        JDBField[] fields = this.getFields();

        // With select-all on the top level, a union falls back to its first subquery's fields;
        // subqueries must then hold at least one element.
        if (null == fields) {
          JDBSubquery[] subqueries = this.getUnionSubqueries();
          if (null != subqueries) {
            // A UNION search happens on the _first_ JDBSubquery
            fields = subqueries[0].getFields();
          }
        }

        int aggFieldsCount = 0;
        int normalFieldsCount = 0;
        if (null != fields) {

            for (int i = 0; i < fields.length; i++) {

              // A field counts as a function field when it carries a field function, whatever the
              // function is.
              if (null != fields[i].getFieldFunction()) {
                aggFieldsCount++;
              }
              else {
                normalFieldsCount++;
              }
            }
        }

        // Every path below sets the result, so -1 is never returned.
        int result = -1;

        // JDBFieldFunction logic
        if ((0 != aggFieldsCount) && (0 != normalFieldsCount)) {

          result = SELECTION_WITH_MIXED_JDBFIELDFUNCTION;
        }
        // Only JDBFieldFunction are being selected
        else if ((0 != aggFieldsCount) && (0 == normalFieldsCount)) {

          result = SELECTION_WITH_PURE_JDBFIELDFUNCTION;
        }
        // No JDBFieldFunction were found in the select list.
        else {
          result = SELECTION_WITHOUT_JDBFIELDFUNCTION;
        }

        return result;
    }

	/**
	 * Fetches the Composite Table Spec(s) for this select statement.
	 * @param specMap	the SpecMap in which to lookup the specs
	 */
	public JDBCompositeTableDDInfo[] getCompositeTableSpecs(SpecMap specMap)
			throws JDBException,
			       NullPointerException {
		if (specMap == null)
			throw new NullPointerException("specMap");

		// Cached after the first complete load, so a later change to the database objects does not
		// refresh the specs returned here.
		if (mCompositeTableSpecs != null)
			return mCompositeTableSpecs;

		// One spec per database object, in the same order, looked up by object name.
		int size = mDatabaseObjects.length;
		// Only cached once every spec has been loaded
		JDBCompositeTableDDInfo[] specs = new JDBCompositeTableDDInfo[size];
		for (int i = 0; i < size; i++) {
			try
			{

				specs[i] =
						(JDBCompositeTableDDInfo) specMap.getSpec(
						new SpecReference(
						mDatabaseObjects[i].getName(),
						SpecType.COMPOSITE_TABLE));
			}
			catch (SpecException e)
			{
				// A JDBException wrapped inside the SpecException is rethrown as is, so callers
				// see the database error rather than the wrapper.
				if (e.getCause() instanceof JDBException) {
					throw (JDBException) e.getCause();
				} else {
					throw new JDBException(e);
				}
			}
		}
		// Assigned only after the loop, so a failure part way leaves the cache null and the next
		// call retries every lookup.
		mCompositeTableSpecs = specs;

		return mCompositeTableSpecs;
	}

	public void setPrimaryDatabaseObjects(JDBDatabaseObject[] dbos) {
		mPrimaryDatabaseObjects = dbos;
	}

	public JDBDatabaseObject[] getPrimaryDatabaseObjects() {
		// Falls back to all database objects when no primary set was given, so the first primary
		// object defaults to the first database object.
		if (mPrimaryDatabaseObjects != null)
			return mPrimaryDatabaseObjects;
		else
			return mDatabaseObjects;
	}

	public JDBDatabaseObject getPrimaryDatabaseObject() {
		// Throws when the chosen array is empty.
		return getPrimaryDatabaseObjects()[0];
	}

	/**
	 * This method sets whether the select will use the WITH (NOLOCK) option
	 *  This only works for SQLServer
	 */
	public void setSQLNoLockOption(boolean noLock) {
		mUseNoLock = noLock;
	}

	/**
	 * This method returns whether the select will use the WITH (NOLOCK) option
	 *  Only used for SQLServer
	 */
	public boolean getSQLNoLockOption() {
		return mUseNoLock;
	}

	/**
	 * Sets the number of top rows to select.
	 */
	public void setNumTopRows(int numTopRows) {
		mNumTopRows = numTopRows;
	}

	public int getNumTopRows() {
		return mNumTopRows;
	}

	/**
	 * This method sets the list of EXTERNAL columns to use in the UNION
	 * STATEMENT ONLY
	 */
	public void setAExtUnionCols(ArrayList<String> extUnionCols) {
		aExtUnionCols = extUnionCols;
	}

	/**
	 * This method retrieves the array list of External columns.
	 * It returns null if they are not set.
	 * @return list of external union columns as string, otherwise null
	 */
	public ArrayList<String> getAExtUnionCols() {
		return aExtUnionCols;
	}
}
