/*
 * Derives web-object access flags for the *PUBLIC role and stores the resulting control on the
 * shared OWWebSecurity. createSecurityEntries walks the session's web-object UDC table and runs
 * one ACCESS query per model whose type is not "UO". It copies each row's feature access onto that
 * model, and onto the "H95"/"UO" model of the same category when the table holds one. The models
 * are session objects, so the flags set here outlast the call; the returned list holds one inner
 * list per category that had rows.
 */
package com.brivoza.jas.security.wosecurity;

import com.brivoza.base.owsecurity.WOAccessSecurityEntry;
import com.brivoza.database.base.JDBException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

public class WOAccessSecurityBuilder extends WOSecurityBuilder
{

	public WOAccessSecurityBuilder(
		com.brivoza.base.owsecurity.OWWebSecurity security,
		com.brivoza.jas.UserSession userSession,
		com.brivoza.database.services.base.JDBServiceCache serviceCache) {
		super(security, userSession, serviceCache);
	}
	/**
	 * Registers the control under the WO-access type and sets that type's flag from whether the
	 * control holds any entry, as hasSecurityEntry reports.
	 */
	protected void setOWGenSecurity(com.brivoza.base.owsecurity.OWGenSecurity owGenSecurity) {
		mOWWebSecurity.setSecurityControl(com.brivoza.base.owsecurity.OWWebSecurity.SECURITY_TYPE_WOACCESS, owGenSecurity);
		mOWWebSecurity.setSecurityFlag(com.brivoza.base.owsecurity.OWWebSecurity.SECURITY_TYPE_WOACCESS, hasSecurityEntry(owGenSecurity));
	}
	protected List createSecurityEntries(String userRole)
		throws JDBException {

		List securityEntryList = new LinkedList();
		// Any role other than *PUBLIC gets an empty list, so these flags are only ever derived
		// from public rows.
		if (!userRole.equals("*PUBLIC"))
			return securityEntryList;

		List accessSecurityEntryList = null;
		Hashtable udoSecuredTable = mUserSession.getWebObjectSecurityUDCTable();
		Enumeration udcEnum = udoSecuredTable.elements();
		while (udcEnum.hasMoreElements()) {
			WebObjectUDCSecurityModel udcModel = (WebObjectUDCSecurityModel)udcEnum.nextElement();
			String UDOCategory = udcModel.getUDOCategory();
			String productCode = udcModel.getUDCProductCode();
			String udcType = udcModel.getUDCType();
			if (udcType.equals("UO"))
				continue;

			if ( (accessSecurityEntryList =
				createEditorEntries("*PUBLIC", UDOCategory))
				!= null
				&& accessSecurityEntryList.size() > 0) {
				// When several rows match, each overwrites the flag in turn, so both models keep
				// the last row's value.
				for (int i = 0; i < accessSecurityEntryList.size(); i++) {
					WOAccessSecurityEntry ace =
						(WOAccessSecurityEntry)accessSecurityEntryList.get(i);
					udcModel.setFeatureAccess(ace.isFeatureAccessible());

					String UDCkeys =
						WebObjectUDCSecurityModel.buildKey("H95", "UO", UDOCategory);
					if (udoSecuredTable.containsKey(UDCkeys)) {
						WebObjectUDCSecurityModel udoModel =
							(WebObjectUDCSecurityModel)udoSecuredTable.get(UDCkeys);
						udoModel.setFeatureAccess(ace.isFeatureAccessible());
					}
				}

				// The whole per-category list is added as a single element, giving a list of lists
				// rather than flat entries.
				securityEntryList.add(accessSecurityEntryList);
			}
		}
		return securityEntryList;
	}
	/**
	 * Wraps each ACCESS row for the role and category in a WOAccessSecurityEntry, taking feature
	 * access from security flag 7 and the builder's role sequence. It returns null, not an empty
	 * list, when no row matches, which is why the caller tests for null.
	 */
	private List createEditorEntries(String userRole, String webObjectCategory)
		throws JDBException {

		java.util.ArrayList entries = null;
		com.brivoza.database.services.security.wosecurity.WOSecurityEntry[] results =
			mSecurityTable.getSecurityEntries(
				"ACCESS",
				userRole,
				webObjectCategory,			// webObjectCategory
				null,						// recipientCategory
				null,
				null,
				null,
				null,
				null);

		for (int i = 0; i < results.length; i++) {
			WOAccessSecurityEntry aEntry = new WOAccessSecurityEntry();
			aEntry.setWebObjectCategory(results[i].getWebObjectCategory().trim());
			aEntry.setUserRole(userRole);
			aEntry.setRoleSequence(mRoleSequence);
			aEntry.setFeatureAccess(
				results[i].getSecurityFlag(7));
			if (entries == null) {
				entries = new java.util.ArrayList();
			}
			entries.add(aEntry);
		}
		return entries;
	}

}
