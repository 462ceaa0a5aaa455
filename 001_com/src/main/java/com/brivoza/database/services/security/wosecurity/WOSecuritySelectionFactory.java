/*
 * Turns a WOSecurityKey into a composite selection of equality tests on F00950W columns, one per
 * key field. The security type and user or role tests are always added, even when those values are
 * null; the other seven are added only when non-blank. A short name ID of *ALL, in any case, adds
 * no test at all.
 */
package com.brivoza.database.services.security.wosecurity;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;
import com.brivoza.database.services.serviceobj.F00950W;

public class WOSecuritySelectionFactory
	implements JDBServiceSelectionFactory
{
	static final JDBServiceSelectionFactory INSTANCE = new WOSecuritySelectionFactory();

	private WOSecuritySelectionFactory()
	{
	}

	public JDBSelection newSelection(JDBServiceKey parm)
	{
		// Any other key type fails here with a ClassCastException.
		WOSecurityKey key = (WOSecurityKey)parm;

		JDBCompositeSelection selection = new JDBCompositeSelection();

		String type = key.getSecurityType();
		selection.addSelection(new JDBFieldComparison(F00950W.WOSETY_FIELD, JDBComparisonOp.EQ, type));

		String user = key.getSecurityUserRole();
		selection.addSelection(new JDBFieldComparison(F00950W.WOUSER_FIELD, JDBComparisonOp.EQ, user));
	
		String woC = key.getSecurityWOCategory();
		// Values are tested after trimming, so whitespace-only text such as "  " adds no test,
		// while the untrimmed value is what gets compared.
		if(woC != null && woC.trim().length() > 0)
		{
			selection.addSelection(new JDBFieldComparison(F00950W.WOCAT_FIELD, JDBComparisonOp.EQ, woC));
		}

		String objName = key.getSecurityObjectName();
		if(objName != null && objName.trim().length() > 0)
			selection.addSelection(new JDBFieldComparison(F00950W.OBNM_FIELD, JDBComparisonOp.EQ, objName));

		String frmName = key.getSecurityFormName();
		if(frmName != null && frmName.trim().length() > 0)
			selection.addSelection(new JDBFieldComparison(F00950W.FMNM_FIELD, JDBComparisonOp.EQ, frmName));

		String version = key.getSecurityVersion();
		if(version != null && version.trim().length() > 0)
			selection.addSelection(new JDBFieldComparison(F00950W.VER_FIELD, JDBComparisonOp.EQ, version));

		String prodCod = key.getSecurityProductCode();
		if(prodCod != null && prodCod.trim().length() > 0)
			selection.addSelection(new JDBFieldComparison(F00950W.SY_FIELD, JDBComparisonOp.EQ, prodCod));

		String repCod = key.getSecurityReportingCode();
		if(repCod != null && repCod.trim().length() > 0)
			selection.addSelection(new JDBFieldComparison(F00950W.SYR_FIELD, JDBComparisonOp.EQ, repCod));

			String wono = key.getSecurityWOShortNameID();
			if(wono != null && wono.trim().length() > 0)
			{
				// The trimmed copy is used only for the *ALL check; the test below compares the
				// untrimmed value, so " X " is matched as " X ".
				String fgl = wono.trim();
				// "*ALL" matches every short name, so no filter is added
				if(!fgl.equalsIgnoreCase("*ALL"))
					selection.addSelection(new JDBFieldComparison(F00950W.WOBNM_FIELD, JDBComparisonOp.EQ, wono));
			}
	
		return selection;
	}
}
