/*
 * Builds the database selection used to fetch security rows for a WOSecurityKey. Type and user are
 * always matched exactly. Each other field adds an equality test only when it holds non-blank
 * text, so absent fields widen the query instead of matching empty columns.
 */
package com.brivoza.database.services.security.wosecurity;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;
import com.brivoza.database.services.serviceobj.F00950W;

public class WOSecuritySelectionFactory implements JDBServiceSelectionFactory {

	static final JDBServiceSelectionFactory INSTANCE = new WOSecuritySelectionFactory();

	private WOSecuritySelectionFactory() {
	}

	public JDBSelection newSelection(JDBServiceKey key) {
		// The cast expects only WOSecurityKey instances; any other key type throws
		// ClassCastException here.
		WOSecurityKey secKey = (WOSecurityKey)key;
	
		JDBCompositeSelection sel = new JDBCompositeSelection();
		String secType = secKey.getSecurityType();
		// This comparison and the user comparison below are added unconditionally, even when the
		// value is null.
		sel.addSelection(new JDBFieldComparison(F00950W.WOSETY_FIELD, JDBComparisonOp.EQ, secType));
		String user = secKey.getSecurityUserRole();
		sel.addSelection(new JDBFieldComparison(F00950W.WOUSER_FIELD, JDBComparisonOp.EQ, user));
		String category = secKey.getSecurityWOCategory();
		// The blank check trims the value, but the comparison receives the untrimmed original.
		if(category != null && category.trim().length() > 0) {
			sel.addSelection(new JDBFieldComparison(F00950W.WOCAT_FIELD, JDBComparisonOp.EQ, category));
		}

		String objectName = secKey.getSecurityObjectName();
        
		if(objectName != null && objectName.trim().length() > 0) {
			sel.addSelection(new JDBFieldComparison(F00950W.OBNM_FIELD, JDBComparisonOp.EQ, objectName));
                }
             
                String formName = secKey.getSecurityFormName();
              if(formName != null && formName.trim().length() > 0) {
			sel.addSelection(new JDBFieldComparison(F00950W.FMNM_FIELD, JDBComparisonOp.EQ, formName));
                }

		String secVersion  = secKey.getSecurityVersion();
		if(secVersion != null && secVersion.trim().length()> 0)	{
			sel.addSelection(new JDBFieldComparison(F00950W.VER_FIELD, JDBComparisonOp.EQ, secVersion));
		}
 
		String product = secKey.getSecurityProductCode();
		if(product != null && product.trim().length() > 0) {
			sel.addSelection(new JDBFieldComparison(F00950W.SY_FIELD, JDBComparisonOp.EQ, product));
		}

		String reporting = secKey.getSecurityReportingCode();
		if(reporting != null && reporting.trim().length() > 0) {
			sel.addSelection(new JDBFieldComparison(F00950W.SYR_FIELD, JDBComparisonOp.EQ, reporting));
		}	

		String shortNameID = secKey.getSecurityWOShortNameID();
		// The value *ALL, in any case and with surrounding spaces, adds no test, so rows of every
		// short name are selected just as with a blank value. For example, " *all " adds nothing,
		// while ABC adds an equality test for ABC.
		if(shortNameID != null && shortNameID.trim().length() > 0 && !shortNameID.trim().equalsIgnoreCase("*ALL")) {
			sel.addSelection(new JDBFieldComparison(F00950W.WOBNM_FIELD, JDBComparisonOp.EQ, shortNameID));
		}

		return sel;

	}
}
