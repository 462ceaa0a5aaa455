/*
 * Sets content feature access on linked web-object models and stores the control on the shared
 * OWWebSecurity under the content type. For each session model that offers the web-object feature
 * and is not yet marked done, createSecurityEntries runs a CONTENT query for every linked child,
 * keyed by the child and parent categories. It copies each row's feature access onto the child
 * model. mWoFeatureTable carries the done marks across calls for successive roles until a *PUBLIC
 * pass clears it.
 */
package com.brivoza.jas.security.wosecurity;

import com.brivoza.base.owsecurity.OWWebSecurity;
import com.brivoza.base.owsecurity.WOAccessSecurityEntry;
import com.brivoza.database.base.JDBException;
import com.brivoza.jas.UserSession;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

public class WOContentSecurityBuilder extends WOSecurityBuilder
{
	/**
	 * Holds the keys of parent models already given rows; each value equals its key, so the
	 * contains() check on values finds them.
	 */
	private java.util.Hashtable mWoFeatureTable;

	public WOContentSecurityBuilder(OWWebSecurity owWebSecurity, UserSession userSession, final com.brivoza.database.services.base.JDBServiceCache serviceCache) {
		super(owWebSecurity, userSession, serviceCache);
		mWoFeatureTable = new java.util.Hashtable();
	}
	protected void setOWGenSecurity(com.brivoza.base.owsecurity.OWGenSecurity owGenSecurity) {
		mOWWebSecurity.setSecurityControl(com.brivoza.base.owsecurity.OWWebSecurity.SECURITY_TYPE_WOCONTENT, owGenSecurity);
		mOWWebSecurity.setSecurityFlag(com.brivoza.base.owsecurity.OWWebSecurity.SECURITY_TYPE_WOCONTENT, hasSecurityEntry(owGenSecurity));
	}
	
	protected List createSecurityEntries(String userRole)
		throws JDBException {
		List securityEntryList = new LinkedList();
		List accessSecurityEntryList = null;

		Hashtable udoSecuredTableCopy =
			mUserSession.getWebObjectSecurityUDCTable();
		Enumeration udcEnum = udoSecuredTableCopy.elements();
		while (udcEnum.hasMoreElements()) {
			WebObjectUDCSecurityModel udcModel =
				(WebObjectUDCSecurityModel)udcEnum.nextElement();
			String UDOCategory = udcModel.getUDOCategory();
			String productCode = udcModel.getUDCProductCode();
			String udcType = udcModel.getUDCType();
			String udoKey =
				WebObjectUDCSecurityModel.buildKey(productCode, udcType, UDOCategory);
			if (!udcModel.isWebObjectFeatureAvailable()
				|| mWoFeatureTable.contains(udoKey))
				continue;

			Hashtable contentLinkTable =
				udcModel.getContentLinkTable();
			// Each child in the content link table is queried separately, so a parent with three
			// children costs three CONTENT queries per call.
			if (contentLinkTable != null && contentLinkTable.size() > 0) {
				Enumeration enum2 = contentLinkTable.elements();
				while (enum2.hasMoreElements()) {
					WebObjectUDCSecurityModel udcModel2 =
						(WebObjectUDCSecurityModel)enum2.nextElement();

					accessSecurityEntryList =
						createEditorEntries(userRole, udcModel2.getUDOCategory(), udcModel.getUDOCategory());

					if (accessSecurityEntryList != null
						&& accessSecurityEntryList.size() > 0) {
						// A parent is marked done only when some child returned rows, so a parent
						// whose children had none is queried again for the next role.
						mWoFeatureTable.put(udoKey, udoKey);
						for (int k = 0;
							k < accessSecurityEntryList.size();
							k++) {
							WOAccessSecurityEntry woase =
								(WOAccessSecurityEntry)accessSecurityEntryList.get(k);
							udcModel2.setFeatureAccess(woase.isFeatureAccessible());
						}
					}
				}
			}
		}

		// Clearing after *PUBLIC means the next call re-evaluates every model from scratch.
		if (userRole.equals("*PUBLIC"))
			mWoFeatureTable.clear();

		// Nothing is ever added to this list; the method's effect is the feature-access flags left
		// on the child models.
		return securityEntryList;
	}
	/**
	 * Builds one WOAccessSecurityEntry per CONTENT row for the role, child category and parent
	 * category, with feature access from security flag 7. It returns null when no row matches.
	 */
	private List createEditorEntries(
		String userRole,
		String webObjectCategory,
		String parentWebObjectCategory)
			throws JDBException {

		java.util.ArrayList entries = null;
		com.brivoza.database.services.security.wosecurity.WOSecurityEntry[] results = null;

		results = mSecurityTable.getSecurityEntries(
			"CONTENT",
			userRole,
			webObjectCategory,			// webObjectCategory
			null,						// recipientCategory
			parentWebObjectCategory,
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
