/*
 * Turns the database parts of a request template into query objects, all inside the constructor.
 * The constructor builds the field list, the where and having composite selections, the sort, the
 * group-by, the update assignments and the target table or business view, and the getters then
 * hand these out. The static helpers convert single condition arrays, nested condition arrays and
 * column references. Each where row is parsed into a conjunction or a selection, and each column
 * reference into a field.
 */
package com.brivoza.jas;

import com.brivoza.base.spec.BusViewInfo;
import com.brivoza.base.spec.DBRef;
import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.SpecException;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.database.base.JDBBusinessView;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBCompositeSort;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBGroupBy;
import com.brivoza.database.base.JDBRangeSelection;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBSetSelection;
import com.brivoza.database.base.JDBSort;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.base.JDBSortIndex;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.base.JDBTextSearch;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.spec.SerializedSpecMap;
import com.brivoza.jas.net.NetConstants;
import com.brivoza.jas.net.STemplate;
import com.brivoza.system.security.UserOCMContextSession;

import java.util.HashMap;
import java.util.Vector;

/**
 * This class takes the database related data in <code>STemplate</code> and converts
 * it to the corresponding JDB::DatabaseBase classes.
 */
class JDBDatabaseInput {
	// JDBField[] array is used for Select and Insert
	private JDBField[] mFields;
	// Selection used for Where clause of Select and Update and Delete
	private JDBCompositeSelection mSelection;
	// Selection used for grouped rows
	private JDBCompositeSelection mHavingSelection;
	/**
	 * Starts as a composite sort of the order-by fields, with the index sort appended last; stays
	 * null if neither is given.
	 */
	private JDBSort mSort;
	private JDBGroupBy mGroupBy;
	// Fields and values for the Update. Not used in the SELECT
	private JDBFieldAssignment mFieldAssignment;
	/**
	 * A table for request type 4 or a business view for type 2; any other type makes the
	 * constructor throw, so a built instance always has one.
	 */
	private JDBDatabaseObject mDatabaseObject;
	/**
	 * Holds -1 only until the constructor copies the template's operation code into it.
	 */
	private int mOperation = -1;

	private static final String LIKE = "LIKE";
	private static final String EQ = "=";
	private static final String LT = "<";
	private static final String LE = "<=";
	private static final String GT = ">";
	private static final String GE = ">=";
	private static final String NE = "<>";
    private static final String MATCHES_ALL = "matches all";
    private static final String MATCHES_ANY = "matches any";
    private static final String CONTAINS = "contains";

	private static final String OR = "OR";
	private static final String ASC = "ASC";
	private static final String DESC = "DESC";

	/**
	 * Maps operator text to a comparison op. Lookup is case-sensitive on these exact strings, and
	 * the map is only filled in the static block below.
	 */
	private static HashMap sMap = new HashMap();

	static {
		sMap.put(LIKE, JDBComparisonOp.LIKE);
		sMap.put(EQ, JDBComparisonOp.EQ);
		sMap.put(LT, JDBComparisonOp.LT);
		sMap.put(LE, JDBComparisonOp.LE);
		sMap.put(GT, JDBComparisonOp.GT);
		sMap.put(GE, JDBComparisonOp.GE);
		sMap.put(NE, JDBComparisonOp.NE);
        sMap.put(MATCHES_ALL, JDBComparisonOp.MATCHES_ALL);
        sMap.put(MATCHES_ANY, JDBComparisonOp.MATCHES_ANY);
        sMap.put(CONTAINS, JDBComparisonOp.CONTAINS);
	}

	/**
	 * Order matters here: the text search is added after the where rows, and the index sort after
	 * the order-by fields, so both come last in their composites. For request type 2 with the
	 * primary index set, the session is used to load the view spec.
	 */
	JDBDatabaseInput(STemplate temp, int reqType, UserSession userSession) throws JDBException {
		Vector selVec = temp.getSelectColumns();
		Vector whereVec = temp.getWhereColumns();
		Vector havingVec = temp.getHavingColumns();
		Vector orderbyVec = temp.getOrderbyColumns();
		Vector updateVec = temp.getUpdateColumns();
		JDBField[] aggrFields =  temp.getAggregateColumns();
		JDBTextSearch textSearchSelection = temp.getTextSearch();
		int orderIndex = temp.getOrderIndex();
		boolean bUsePrimaryIndex = temp.usePrimaryIndex();
		mOperation = temp.getOperation();

		// The array holds the selected columns followed by the aggregates; for example, 3 selected
		// columns and 2 aggregates give 5 entries, with the aggregates at indexes 3 and 4. A
		// non-null but empty select list with no aggregates yields an empty array.
		if (selVec != null  || (aggrFields != null && aggrFields.length > 0))	{
			int nFields = 0;
			int fieldIndex = 0;

			if (selVec != null)
				nFields = selVec.size();

			if (aggrFields != null)
				nFields += aggrFields.length;

			mFields =  new JDBField[nFields];

			if (selVec != null)	{
				for (int i = 0; i < selVec.size(); i++)	{
					mFields[fieldIndex++] = vectorToFields(selVec.elementAt(i));
				}
			}

			if (aggrFields != null) {
				for (int i = 0; i < aggrFields.length; i++)
					mFields[fieldIndex++] = aggrFields[i];
			}
		}
		
		if (whereVec != null) {
			mSelection = new JDBCompositeSelection();

			for (int i = 0; i < whereVec.size(); i++) {
				Object obj = whereVec.elementAt(i);

				// The two-dimensional test must come first, because an Object[][] is also an
				// Object[]. Entries of any other type are skipped.
				if (obj instanceof Object[][]) {
					mSelection.addSelection(convertWhere2DArrayToSelection((Object[][])obj));
				}
				else if (obj instanceof Object[]) {
					mSelection.addSelection((JDBSelection)convertWhereToSelection((Object[])obj));
				}
			}
		}

		if (havingVec != null)	{
			mHavingSelection = new JDBCompositeSelection();

			for (int i = 0; i < havingVec.size(); i++)	{
				Object obj = havingVec.elementAt(i);
				if (obj instanceof Object[][])	{
					mHavingSelection.addSelection(convertWhere2DArrayToSelection((Object[][])obj));
				}
				else if (obj instanceof Object[])	{
					mHavingSelection.addSelection((JDBSelection)convertWhereToSelection((Object[])obj));
				}
			}
		}

		// The text search joins the where selection, which is created here when the template gave
		// no where rows.
		if (textSearchSelection != null) {
			if (mSelection == null)
				mSelection = new JDBCompositeSelection();

			mSelection.addSelection(textSearchSelection);
		}

		if (orderbyVec != null)	{
			mSort = new JDBCompositeSort();
			for (int i = 0; i < orderbyVec.size(); i++) {
				// Each entry is read as {field, direction}. Only the exact string "DESC" gives
				// descending, so "desc" or any other value sorts ascending.
				Object[] orderbyObj = (Object[])orderbyVec.elementAt(i);
				JDBField field = vectorToFields(orderbyObj[0]);
				JDBSortDirection sortDirection = JDBSortDirection.ASCENDING;

				if (orderbyObj[1].equals(DESC)) {
					sortDirection = JDBSortDirection.DESCENDING;
				}

				JDBSortField sortField = new JDBSortField(field, sortDirection);
				((JDBCompositeSort)mSort).addSort(sortField);
			}
		}

		mGroupBy = temp.getGroupBy();

		// This overrides the template's order index: a table always uses index 0, and a view uses
		// the primary index from its spec.
		if (bUsePrimaryIndex) {
			// request type 4: table, 2: business view
			if (reqType == 4) {
				// zero is primary index
				orderIndex = 0;
			}
			else if (reqType == 2) {
				SerializedSpecMap specMap = new SerializedSpecMap(new UserOCMContextSession(userSession), userSession.getSpecConnection(), JDBBootstrapCaches.getBootstrapSpecCache(), userSession.getUserName(), null);
				BusViewInfo busVwInfo = null;
				
				try	{
					// The template's oid names the view whose spec is read; a spec failure is
					// rethrown as a JDBException.
					busVwInfo = (BusViewInfo)specMap.getSpec(new SpecReference((String)temp.getOid(), SpecType.VIEW));
				}
				catch (SpecException specException)	{
					throw new JDBException(specException);
				}

				orderIndex = busVwInfo.getPrimaryIndex();
			}
		}

		// Here -1 means no index sort. Otherwise the index is added after any order-by fields.
		if (orderIndex != -1) {
			if (mSort == null) {
				mSort = new JDBCompositeSort();
			}
			((JDBCompositeSort)mSort).addSort(new JDBSortIndex(orderIndex));
		}

		if (updateVec != null) {
			mFieldAssignment = new JDBFieldAssignment();
			for (int i = 0; i < updateVec.size(); i++)	{
				// Each entry is {field, value}, and the value is handed on unconverted.
				Object[] assignObj = (Object[])updateVec.elementAt(i);
				mFieldAssignment.addField(vectorToFields(assignObj[0]), assignObj[1]);
			}
		}

		// Here the request type is checked only after all other parts are built, so an invalid
		// type still throws, just at the end.
		if (reqType == 4) {
			mDatabaseObject = new JDBTable((String)temp.getOid());
		}
		else if (reqType == 2) {
			mDatabaseObject = new JDBBusinessView((String)temp.getOid(), temp.getBusinessViewSource());
		}
		else {
			throw new JDBException(JDBErrorCode.INVALID_REQUEST_TYPE, new Integer(reqType));
		}
	}


	JDBDatabaseObject getDatabaseObject() {
		return mDatabaseObject;
	}


	JDBField[] getJDBFields() {
		return mFields;
	}

	JDBSelection getJDBSelection() {
		return mSelection;
	}

	JDBSelection getJDBHavingSelection()	{
		return mHavingSelection;
	}

	JDBSort getJDBSort()	{
		return mSort;
	}

	JDBGroupBy getJDBGroupBy()	{
		return mGroupBy;
	}

	JDBFieldMap getJDBFieldAssignment() {
		return mFieldAssignment;
	}

	/**
	 * Compares the operation code copied from the template with the network constants; these three
	 * checks are mutually exclusive.
	 */
	boolean isInsert() {
		return ( mOperation == NetConstants.INSERT);
	}

	boolean isUpdate() {
		return ( mOperation == NetConstants.UPDATE);
	}

	boolean isDelete() {
		return ( mOperation == NetConstants.DELETE);
	}

	/**
	 * converts a Where condition from the template to JDBBase conditions
	 */
	private static Object convertWhereToSelection(Object[] whereObj) throws JDBException {
		// The array length selects the form. Length 1 is a conjunction: "OR" in any case gives OR,
		// and any other text gives AND. Length 3 is {field, value, operator}; for example, {"AMT",
		// 100, ">="} becomes AMT >= 100. Length 4 is a set test with the values array at index 2
		// and the include flag at 3. Length 5 is a range with low and high at 2 and 3 and the flag
		// at 4. In the set and range forms, element 1 is not read.
		int whereObjLength = whereObj.length;
		Object retObj = null;

		if (whereObjLength == 1) {
			String val = (String)whereObj[0];
            if (val.equalsIgnoreCase(OR))
				retObj = JDBConjunctionOp.OR;
			else
				retObj = JDBConjunctionOp.AND;
		}
		else {
			if (whereObjLength == 3) {
				JDBComparisonOp compOp = getJDBComparisonOp((String)whereObj[2]);
				JDBField field = vectorToFields(whereObj[0]);
				retObj = new JDBFieldComparison(field, compOp, whereObj[1]);
			}
			else {
				if (whereObjLength== 4) {
					if (!(whereObj[3] instanceof Boolean))
						throw new JDBException(JDBErrorCode.STEMPLATE_INPUT_TYPE_INVALID, "Boolean is expected in the last parameter");

					boolean isInclude = ((Boolean)whereObj[3]).booleanValue();

					// The values must arrive as an Object[]; any other type at index 2 throws.
					if (whereObj[2] instanceof Object[]) {
						JDBField field = vectorToFields(whereObj[0]);
						retObj = new JDBSetSelection(field, (Object[])whereObj[2], isInclude);
					}
					else {
						throw new JDBException(JDBErrorCode.STEMPLATE_INPUT_TYPE_INVALID, "Array of values is expected for the IN operator");
					}
				}
				else {
					if (whereObjLength == 5) {
						if (!(whereObj[4] instanceof Boolean))
							throw new JDBException(JDBErrorCode.STEMPLATE_INPUT_TYPE_INVALID, "Boolean is expected in the last parameter");

						boolean isInclude = ((Boolean)whereObj[4]).booleanValue();
						JDBField field = vectorToFields(whereObj[0]);
						retObj = new JDBRangeSelection(field, whereObj[2], whereObj[3], isInclude);
					}
					else {
						// Lengths 0, 2 and 6 or more throw, carrying the length.
						throw new JDBException(JDBErrorCode.STEMPLATE_WHERE_ARRAY_INVALID_SIZE, new Integer(whereObjLength));
					}
				}
			}
		}

		return retObj;
	}


	private static JDBSelection convertWhere2DArrayToSelection(Object[][] whereObj) throws JDBException {
		JDBCompositeSelection compSelect = new JDBCompositeSelection();
		JDBSelection retObj = null;
		JDBSelection jsel = null;
		JDBConjunctionOp conj = null;

		// The composite selection is built as a binary expression: the first
		// element is added directly, a later selection is joined with the
		// conjunction found in the array. Nested arrays are converted recursively.
		for (int i = 0; i < whereObj.length; i++) {
			if (whereObj[i] instanceof Object[][]) {
				if ( i == 0) {
					compSelect.addSelection(convertWhere2DArrayToSelection((Object[][])whereObj[i]));
				}
				else {
					jsel = convertWhere2DArrayToSelection((Object[][])whereObj[i]);
				}
			}
			else if (whereObj[i] instanceof Object[]) { //1D Object Array i.e reg expression
				// Example rows {A},{"AND"},{B},{"OR"},{C}: A is added at index 0 and AND becomes
				// the conjunction. B is held, then OR flushes it as AND B and becomes the
				// conjunction. C is held and joined after the loop as OR C.
				Object jsSel = convertWhereToSelection(whereObj[i]);

				if (jsSel instanceof JDBSelection) {
					if (i == 0) {
						compSelect.addSelection((JDBSelection)jsSel);
					}
					else {
						jsel = (JDBSelection)jsSel;
					}
				}
				else if (jsSel instanceof JDBConjunctionOp)	{
					// A conjunction with no held selection only replaces the current one, so of
					// two conjunctions in a row the later wins.
					if (jsel != null) {
						compSelect.addSelection(conj, jsel);
						jsel = null;
					}
					conj = (JDBConjunctionOp)jsSel;
				}
			}
		}

		// After the loop, the last pending selection is joined with the last conjunction; earlier
		// ones were joined as each following conjunction appeared. If no conjunction or second
		// selection appears, both arguments are null.
		compSelect.addSelection(conj, jsel);
		retObj = compSelect;

		return retObj;
	}

	/**
	 * Gets the symbolic constant for a JDBComparisonOp
	 */
	private static JDBComparisonOp getJDBComparisonOp(String altStr) throws JDBException {
		// Text not in the map, including a different case such as "like", throws with that text.
		JDBComparisonOp retComp = null;
		retComp = (JDBComparisonOp)sMap.get(altStr);

		if (retComp != null)
			return retComp;
		else
			throw new JDBException(JDBErrorCode.STEMPLATE_WHERE_INVALID_COMPARISON, altStr);
	}

	/**
	 * Converts a vector into a JDBField
	 */
	private static JDBField vectorToFields(Object obj) throws JDBException {
		// Accepts four input kinds: a DBRef, a plain field name string, a DDInfo (its alias is
		// used) or a JDBField (copied). Any other type throws with its class.
		JDBField field;

		if (obj instanceof DBRef) {
			DBRef ref = (DBRef)obj;
			Object tableId = ref.getTable();
			Object columnId = ref.getDict();

			// The table id may be a name or a TableInfo, whose SQL name is used; the column id may
			// be a name or a DDInfo, whose alias is used.
			if (!(tableId instanceof String)) {
				if (tableId instanceof TableInfo)
					tableId = ((TableInfo)tableId).getTableSQLName();
				else
					throw new JDBException(JDBErrorCode.STEMPLATE_INPUT_TYPE_INVALID, tableId.getClass());
			}

			if (!(columnId instanceof String)) {
				if (columnId instanceof DDInfo)
					columnId = ((DDInfo)columnId).getAlias();
				else
					throw new JDBException(JDBErrorCode.STEMPLATE_INPUT_TYPE_INVALID, columnId.getClass());
			}

			JDBTable table = new JDBTable((String)tableId);
			// The long instance id is narrowed to int, so values beyond the int range wrap; for
			// example, 4294967301 becomes 5.
			int instance = new Long(ref.getIdInstance()).intValue();
			field = new JDBField(table, (String)columnId, instance);
		}
		else if (obj instanceof String) {
			field = new JDBField((String)obj);
		}
		else if (obj instanceof DDInfo) {
			field = new JDBField(((DDInfo)obj).getAlias());
		}
		else if (obj instanceof JDBField) {
			// copy the field, keeping its function
			JDBField jdbField = (JDBField)obj;
			JDBDatabaseObject dbObject = jdbField.getDatabaseObject();

			// The copy keeps the field's function and whether functions are allowed. Only a field
			// bound to a database object also keeps that object and its instance.
			if (dbObject != null)
				field = new JDBField(dbObject, jdbField.getField(), jdbField.getInstance(), jdbField.getFieldFunction(), jdbField.isFunctionAllowed());
			else
				field = new JDBField(jdbField.getField(), jdbField.getFieldFunction(), jdbField.isFunctionAllowed());
		}
		else {
			throw new JDBException(JDBErrorCode.STEMPLATE_INPUT_TYPE_INVALID, obj.getClass());
		}

		return field;
	}
}
