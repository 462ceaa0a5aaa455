package oracle.e1.bssvfoundation.services;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBFieldComparison;

/**
 * One element of a where clause for BSSVDBWhereClauseBuilder: a comparison joined to what comes
 * before it by a conjunction, or a grouping marker. Grouping is counted in levels: an open level of
 * n opens n parentheses, a close level of -n closes n; a marker holds only levels (or only a
 * conjunction) and no comparison.
 */
public class BSSVDBWhereField
{
	private JDBFieldComparison mFieldComparison = null;

	private JDBConjunctionOp mConjunctionOp = null;

	private int mOpenLevel = 0;

	private int mCloseLevel = 0;

	/**
	 * A comparison; the conjunction is ignored on the first field of a clause.
	 */
	public BSSVDBWhereField(JDBConjunctionOp conjunctionOp, BSSVDBField field, JDBComparisonOp comparisonOp,
			Object value)
	{
		// The conjunction and the value may be null. Only the field and the operator are required.
		if (field == null || comparisonOp == null)
		{
			throw new IllegalArgumentException("Must specify a field and a comparison operator.");
		}
		mConjunctionOp = conjunctionOp;
		mFieldComparison = new JDBFieldComparison(field.getJDBField(), comparisonOp, value);
	}

	/**
	 * A grouping marker: openLevel parentheses opened (0 or more), closeLevel closed (0 or less).
	 */
	public BSSVDBWhereField(int openLevel, int closeLevel)
	{
		// The signs of the levels are not checked. isParanPresent is true for any nonzero level.
		mOpenLevel = openLevel;
		mCloseLevel = closeLevel;
	}

	/**
	 * A conjunction marker that joins the group opened after it to what comes before.
	 */
	public BSSVDBWhereField(JDBConjunctionOp conjunctionOp)
	{
		// The levels stay 0 and there is no comparison, so isParanPresent is false for this
		// marker.
		mConjunctionOp = conjunctionOp;
	}

	public JDBFieldComparison getFieldComparison()
	{
		return mFieldComparison;
	}

	public JDBConjunctionOp getConjunctionOperator()
	{
		return mConjunctionOp;
	}

	/**
	 * This returns the same field as getConjunctionOperator; the two getters and the setter all
	 * share mConjunctionOp.
	 */
	public JDBConjunctionOp getWhereConjunctionOp()
	{
		return mConjunctionOp;
	}

	public void setWhereConjunctionOp(JDBConjunctionOp conjunctionOp)
	{
		mConjunctionOp = conjunctionOp;
	}

	public int getOpenLevel()
	{
		return mOpenLevel;
	}

	public void setOpenLevel(int openLevel)
	{
		mOpenLevel = openLevel;
	}

	public int getCloseLevel()
	{
		return mCloseLevel;
	}

	public void setCloseLevel(int closeLevel)
	{
		mCloseLevel = closeLevel;
	}

	/**
	 * @return true when this element opens or closes a parenthesis
	 */
	public boolean isParanPresent()
	{
		// For example, (2, 0) opens two parentheses and (0, -1) closes one. A comparison has
		// levels 0 until they are set.
		return mOpenLevel != 0 || mCloseLevel != 0;
	}
}
