package oracle.e1.bssvfoundation.services;

import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBConjunctionOp;

import java.util.ArrayList;
import java.util.List;

/**
 * class BSSVDBGroupWhereField<br>
 * The class enables user to prepare where clause including parentheses from the BSSVDBWhereField object.
 * This class works with BSSVDBWhereClauseBuilder class.
 */
public class BSSVDBGroupWhereField
{

	/**
	 * Created on the first add, so a group with nothing added returns null.
	 */
	private ArrayList whereClauseFields = null;

	/**
	* Adds the whereField to create complete where clause.
	*
	* @param whereField The where field object.
	* @return void
	*/

	public void addWhereClause(BSSVDBWhereField whereField)
	{
		if (whereField == null)
			throw new IllegalArgumentException("Must specifiy a valid WhereField.");

		if (whereClauseFields == null)
			whereClauseFields = new ArrayList();

		whereClauseFields.add(whereField);
		return;
	}

	public JDBCompositeSelection getCompositeSelection()
	{

		
		if (whereClauseFields == null)
		{
			return null;
		}

		int whereClauseSize = whereClauseFields.size();
		if (whereClauseSize==0)
		{
			return null;
		}

		if (whereClauseSize == 1)
		{
			BSSVDBWhereField whereField = (BSSVDBWhereField) this.whereClauseFields.get(0);
			return new JDBCompositeSelection(whereField.getFieldComparison());
		}

		// Prepare the final Composite Selection
		JDBCompositeSelection finalSelection = null;

		// Since grouping parenthesis are present, we use this to helo us create the entire 
		// composite selection group properly.
		List levelSelection = new ArrayList();
		List levelOperators = new ArrayList();

		JDBCompositeSelection finalComposite = null;
		int level = 0;

		// The first Selection
		BSSVDBWhereField whereField = (BSSVDBWhereField) this.whereClauseFields.get(0);
		JDBCompositeSelection currentSelection = new JDBCompositeSelection(whereField.getFieldComparison());

		// Opening counts are positive and closing counts negative, so the running sum is the
		// current nesting depth and is 0 when balanced.
		level = level + whereField.getOpenLevel() + whereField.getCloseLevel();

		// Loop through the selection. Get the conjunction operator for the next element.
		// The selection for the current object can be composed with the conjunction operator
		// of the next element along with the next selection.
		for (int i = 1; i < whereClauseSize; i++)
		{

			BSSVDBWhereField currentField = (BSSVDBWhereField) this.whereClauseFields.get(i);

			int temp = currentField.getOpenLevel() + currentField.getCloseLevel();
			level = level + temp;

			// If operator attached keep processing.
			if (temp == 0)
			{
				// With no parenthesis change, the field is joined to the running selection by its
				// own conjunction.
				currentSelection = new JDBCompositeSelection(currentSelection, currentField.getConjunctionOperator(), currentField.getFieldComparison());
			}

			// If close parenthesis present then  get the operator for that parenthesis and form the entire
			// composite selection at that point.
			if (temp < 0)
			{
				currentSelection = new JDBCompositeSelection(currentSelection, currentField.getConjunctionOperator(), currentField.getFieldComparison());

				// Check the parenthesis level and handle them accordingly
				if (temp != 0)
				{
					// Close parenthesis handling
					if (!levelSelection.isEmpty())
					{
						JDBCompositeSelection tempSelection = null;
						for (int j = levelSelection.size() - 1; (temp != 0 && j >= 0); j--, temp++)
						{
							tempSelection = (JDBCompositeSelection) levelSelection.remove(j);
							// Each pop wraps the current group inside the outer selection that was
							// saved when its parenthesis opened; a null entry marks a further level
							// opened by the same field.
							JDBConjunctionOp tempOperator = (JDBConjunctionOp) levelOperators.remove(levelOperators.size() - 1);
							if (tempSelection != null)
								currentSelection = new JDBCompositeSelection(tempSelection, tempOperator, currentSelection);
						}
					}
				}

				// Check if composition of the Selection done properly.

				JDBConjunctionOp getConj;
				JDBCompositeSelection composites = null;

				// Back at depth 0, any saved selections are folded left to right with their saved
				// operators.
				if (levelSelection.size() > 0 && level == 0)
				{
					for (int k = 0; k < levelSelection.size(); k++)
					{
						if (k == 0)
						{
							composites = (JDBCompositeSelection) levelSelection.get(k);
						}
						else
						{
							JDBCompositeSelection compositeSelection2 = (JDBCompositeSelection) levelSelection.get(k);
							getConj = (JDBConjunctionOp) levelOperators.remove(0);
							composites = new JDBCompositeSelection(composites, getConj, compositeSelection2);
							compositeSelection2 = null;
						}
					}
				}

				if (composites != null)
				{
					levelSelection.clear();
					getConj = (JDBConjunctionOp) levelOperators.remove(0);
					currentSelection = new JDBCompositeSelection(composites, getConj, currentSelection);
					composites = null;
					getConj = null;
				}
			}

			// An opening parenthesis saves the selection so far with this field's conjunction and
			// starts a new group from this field alone.
			if (temp > 0)
			{
				levelSelection.add(currentSelection);
				levelOperators.add(currentField.getConjunctionOperator());
				for (int n = 1; n < temp; n++)
				{
					levelSelection.add(null);
					levelOperators.add(null);
				}
				currentSelection = new JDBCompositeSelection(currentField.getFieldComparison());
			}
		}

		if (currentSelection != null)
		{
			levelSelection.add(currentSelection);
		}

		// FinalComposite selection formation
		if (!levelSelection.isEmpty())
		{
			if (levelSelection.size() == 1)
			{
				currentSelection = (JDBCompositeSelection) levelSelection.get(0);
				levelSelection.clear();
			}

			JDBCompositeSelection tempComposite;
			JDBConjunctionOp tempConjunction;

			if (levelSelection.size() == 2)
			{
				currentSelection = null;

				JDBCompositeSelection tempSelection1 = (JDBCompositeSelection) levelSelection.get(0);
				JDBCompositeSelection tempSelection2 = (JDBCompositeSelection) levelSelection.get(1);

				tempConjunction = (JDBConjunctionOp) levelOperators.remove(0);
				// The operator removed just above is unused; the join uses the last saved operator
				// instead.
				currentSelection = new JDBCompositeSelection(tempSelection1, ((JDBConjunctionOp) levelOperators.remove(levelOperators.size() - 1)), tempSelection2);
			}
			else
			{
				for (int m = 0; m < levelSelection.size(); m++)
				{
					if (m == 0)
					{
						currentSelection = (JDBCompositeSelection) levelSelection.get(m);
					}
					else
					{

						tempComposite = (JDBCompositeSelection) levelSelection.get(m);
						tempConjunction = (JDBConjunctionOp) levelOperators.remove(0);
						currentSelection = new JDBCompositeSelection(currentSelection, tempConjunction, tempComposite);
					}
				}
			}
		}

		return currentSelection;
	}

}
