/*
 * Works out editor (action) security for one web object, described by category, application, form,
 * version, product code and reporting code, and stores the result on the shared OWWebSecurity
 * under the action type. The constructor normalises these inputs; for the data browser it also
 * fills the table/view type and default codes from a lookup. createSecurityEntries then runs
 * ACTION queries through createEditorEntries from most to least specific. Each result is filtered
 * against the stored inputs, deduplicated through mRolesSecuredObjectList and reduced to the entry
 * with the lowest security level. mFoundSecurity links successive calls: once any search succeeds,
 * later calls return nothing.
 */
package com.brivoza.jas.security.wosecurity;

import com.brivoza.base.owsecurity.OWWebSecurity;
import com.brivoza.base.owsecurity.WOEditorSecurityEntry;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.security.wosecurity.WOSecurityEntry;
import com.brivoza.jas.UserSession;
import com.brivoza.jas.net.JASResultSet;
import com.brivoza.jas.webobjects.WOCacheDataUtilities;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public class WOEditorSecurityBuilder extends WOSecurityBuilder
{
	private String mWOCat = null;
	private String mApplication = null;
	private String mForm = null;
	private String mVersion = null;
	private String mProdCode = null;
	private String mReportCode = null;
	/**
	 * Set by any successful search and never reset, so after the first role with a match every
	 * later call returns an empty list.
	 */
	private boolean mFoundSecurity = false;
	private boolean mIsDatabrowser = false;
	/**
	 * Holds the table/view type read from the lookup's FUNO column; only the values "TBLE" and
	 * "BSVW" are tested when filtering *TABLE and *VIEW rows.
	 */
	private String mTableViewType = null;

	public WOEditorSecurityBuilder(
		OWWebSecurity owSecurity,
		UserSession userSession,
		JDBServiceCache serviceCache,
		String woCat,
		String application,
		String form,
		String version,
		String prodCode,
		String reportCode) {

		super(owSecurity, userSession, serviceCache);

		// A blank or missing application stays null. The data-browser check must run here, before
		// the form block, because the form lookup depends on it.
		if (application != null && application.trim().length() > 0) {
			mApplication = application.trim();
			if (mApplication.equals("DATABROWSE")) {
				mIsDatabrowser = true;
			}
		}

		if (form != null && form.trim().length() > 0) {
			mForm = form.trim();
			if (mIsDatabrowser) {

				// In data-browser mode the form names a table or view. The first row of the lookup
				// supplies its type and the default product (SY) and reporting (SYR) codes; an
				// empty or missing result leaves all three null.
				JASResultSet fConstraints =
					WOCacheDataUtilities.getF9860TableView(userSession, mForm);
				if (fConstraints != null && fConstraints.getRows() > 0) {
					mTableViewType =
						((String)fConstraints.getValue(0, "FUNO")).trim();
					mProdCode = ((String)fConstraints.getValue(0, "SY")).trim();
					mReportCode =
						((String)fConstraints.getValue(0, "SYR")).trim();
				}
			}
		}

		if (version != null && version.trim().length() > 0) {
			mVersion = version.trim();
		}

		// Assigned after the lookup, so a non-blank prodCode argument overrides the code read for
		// the data browser; reportCode below works the same way.
		if (prodCode != null && prodCode.trim().length() > 0) {
			mProdCode = prodCode.trim();
		}

		// Unlike the other inputs, a blank woCat is kept as an empty string rather than null.
		if (woCat != null) {
			mWOCat = woCat.trim();
		}

		if (reportCode != null && reportCode.trim().length() > 0) {
			mReportCode = reportCode.trim();
		}

		super.setCollectiveSecurity(false);
	}

	protected void setOWGenSecurity(
		com.brivoza.base.owsecurity.OWGenSecurity owGenSecurity) {
		mOWWebSecurity.setSecurityControl(
			com.brivoza.base.owsecurity.OWWebSecurity.SECURITY_TYPE_WOACTION,
			owGenSecurity);
		mOWWebSecurity.setSecurityFlag(
			com.brivoza.base.owsecurity.OWWebSecurity.SECURITY_TYPE_WOACTION,
			hasSecurityEntry(owGenSecurity));
	}

	/**
	 * Appends every match for this role in a fixed order and returns them. The application-based
	 * steps run only when an application other than *ALL is set. The product and reporting-code
	 * steps run whenever those codes are set, even after earlier matches. The collective step runs
	 * only when nothing at all was found.
	 */
	protected List createSecurityEntries(String userRole)
		throws JDBException {
		List securityEntryList = new LinkedList();
		if (mFoundSecurity)
			return securityEntryList;

		List editorSecurityEntryList = null;
		int hasProdCode = 0;
		int hasReportCode = 0;

		// 1. Search by application, form and version
		//    -- if Databrowser, also by TABLE/VIEW
		//
		// 2. Search for the security entries in the following order:
		//    (a). Search by ProdCode
		//    (b). Search by ReportCode
		//    (c). Search by both ProdCode, ReportCode
		//
		// 3. Collective Security

		// check if NULL or blank application
		if (mApplication != null
			&& mApplication.trim().length() > 0
			&& (!(mApplication.equals("*ALL")))) {

			editorSecurityEntryList = null;

			// If version is NOT null, then search for (application, form, version)
			if (mVersion != null
				&& mVersion.trim().length() > 0
				&& (!(mVersion.equals("*ALL")))) {
				// This is the most specific search, tried only for a set version other than *ALL;
				// product and reporting codes are passed as "*ALL" here.
				editorSecurityEntryList =
					createEditorEntries(
						userRole,
						mWOCat,
						mApplication,
						mForm,
						mVersion,
						"*ALL",
						"*ALL");
			}

			// If null, then search by application, form, "*ALL"
			if ((editorSecurityEntryList == null
				|| editorSecurityEntryList.isEmpty())
				&& (mForm != null && mForm.trim().length() > 0)
				&& (!(mForm.equals("*ALL")))) {
				// Runs when the version search was skipped or found nothing, widening to any
				// version of the same form.
				editorSecurityEntryList =
					createEditorEntries(
						userRole,
						mWOCat,
						mApplication,
						mForm,
						"*ALL",
						"*ALL",
						"*ALL");
			}

			if (editorSecurityEntryList != null
				&& editorSecurityEntryList.size() > 0) {
				securityEntryList.addAll(editorSecurityEntryList);
				mFoundSecurity = true;
			}

			// If "Databrowse" then search here
			if (mApplication.equals("DATABROWSE")) {
				// Data-browser rows are also collected by *TABLE and *VIEW and added on top, even
				// when the form searches already matched. createEditorEntries keeps a *TABLE row
				// only when the view type is "TBLE", and a *VIEW row only when it is "BSVW".
				editorSecurityEntryList = null;
				editorSecurityEntryList =
					createEditorEntries(
						userRole,
						mWOCat,
						mApplication,
						"*TABLE",
						null,
						null,
						null);
				if (editorSecurityEntryList != null
					&& editorSecurityEntryList.size() > 0) {
					securityEntryList.addAll(editorSecurityEntryList);
					mFoundSecurity = true;
				}

				editorSecurityEntryList = null;
				editorSecurityEntryList =
					createEditorEntries(
						userRole,
						mWOCat,
						mApplication,
						"*VIEW",
						null,
						null,
						null);
				if (editorSecurityEntryList != null
					&& editorSecurityEntryList.size() > 0) {
					securityEntryList.addAll(editorSecurityEntryList);
					mFoundSecurity = true;
				}

			}

			// If none of above found, then search by application, "*ALL", "*ALL"

			if (!mFoundSecurity
				&& (editorSecurityEntryList == null
					|| editorSecurityEntryList.isEmpty())) {
				// The application-wide fallback runs only when nothing has matched yet and the
				// last search list is empty; for the data browser that list is the *VIEW result.
				editorSecurityEntryList =
					createEditorEntries(
						userRole,
						mWOCat,
						mApplication,
						"*ALL",
						"*ALL",
						"*ALL",
						"*ALL");
				if (editorSecurityEntryList != null
					&& editorSecurityEntryList.size() > 0) {
					securityEntryList.addAll(editorSecurityEntryList);
					mFoundSecurity = true;
				}

			}
		}

		// Search by ProdCode
		if (mProdCode != null
			&& mProdCode.trim().length() > 0
			&& (!(mProdCode.equals("*ALL")))) {
			editorSecurityEntryList = null;
			// Remembered so the combined product-and-reporting search below runs only when both
			// codes were searched on their own.
			hasProdCode = 1;
			editorSecurityEntryList =
				createEditorEntries(
					userRole,
					mWOCat,
					"*ALL",
					"*ALL",
					"*ALL",
					mProdCode,
					"*ALL");
			if (editorSecurityEntryList != null
				&& editorSecurityEntryList.size() > 0) {
				securityEntryList.addAll(editorSecurityEntryList);
				mFoundSecurity = true;
			}
		}

		// Search by ReportCode
		if (mReportCode != null
			&& mReportCode.trim().length() > 0
			&& (!(mReportCode.equals("*ALL")))) {
			editorSecurityEntryList = null;
			hasReportCode = 1;
			editorSecurityEntryList =
				createEditorEntries(
					userRole,
					mWOCat,
					"*ALL",
					"*ALL",
					"*ALL",
					"*ALL",
					mReportCode);
			if (editorSecurityEntryList != null
				&& editorSecurityEntryList.size() > 0) {
				securityEntryList.addAll(editorSecurityEntryList);
				mFoundSecurity = true;
			}
		}

		// Search by ProdCode, ReportCode
		if (hasReportCode == 1 && hasProdCode == 1) {
			editorSecurityEntryList = null;
			editorSecurityEntryList =
				createEditorEntries(
					userRole,
					mWOCat,
					"*ALL",
					"*ALL",
					"*ALL",
					mProdCode,
					mReportCode);
			if (editorSecurityEntryList != null
				&& editorSecurityEntryList.size() > 0) {
				securityEntryList.addAll(editorSecurityEntryList);
				mFoundSecurity = true;
			}
		}

		// 3. Collective Security
		//    Search for application = null, form = null

		if (!mFoundSecurity) {
			editorSecurityEntryList = null;
			// Collective step: a null application, form, version and codes are passed.
			// filterAllSelection then drops entries that name a different application, form,
			// version or code from the stored inputs.
			editorSecurityEntryList =
				createEditorEntries(userRole, mWOCat, null, null, null, null, null);
			filterAllSelection(editorSecurityEntryList);
			if (editorSecurityEntryList != null
				&& editorSecurityEntryList.size() > 0) {
				securityEntryList.addAll(editorSecurityEntryList);
				mFoundSecurity = true;
			}
		}

		return securityEntryList;
	}
	/**
	 * Fetches ACTION rows for the given criteria and turns the matching ones into
	 * WOEditorSecurityEntry objects, then keeps only the one with the lowest security level. It
	 * returns a one-element list, or null when no row survives.
	 */
	private List createEditorEntries(
		String userRole,
		String webObjectCategory,
		String application,
		String form,
		String version,
		String productCode,
		String reportingCode)
			throws JDBException {

		WOSecurityEntry[] results = null;

		results = mSecurityTable.getSecurityEntries(
			"ACTION",
			userRole,
			webObjectCategory,
			null,				// recipientCategory
			application,
			form,
			version,
			productCode,
			reportingCode);

		Vector entries = new Vector();
		WOEditorSecurityEntry eEntry = null;

		String tmpCategory;

		String tmpApplication = null;
		String catAppForm = "*ALL";
		String tmpForm = null;
		String tmpVersion = null;
		String tmpProdCode = null;
		String tmpReportingCode = null;

		for (int i = 0; i < results.length; i++) {
			tmpCategory = results[i].getWebObjectCategory().trim();
			tmpApplication = results[i].getObjectName();

			// check application
			if ((tmpApplication != null && tmpApplication.trim().length() >= 1)) {
				tmpApplication = tmpApplication.trim();
				if (tmpApplication.equals("*ALL")) {
				} else if (
					mApplication != null
						&& mApplication.length() > 0
						&& (!(mApplication.equals("*ALL")))
						&& (!mApplication.equals(tmpApplication))) {
					continue;
				}
			} else {
				tmpApplication = "*ALL";
			}

			// check form
			tmpForm = results[i].getFormName();
			if ((tmpForm != null && tmpForm.trim().length() >= 1)) {
				tmpForm = tmpForm.trim();
				if (tmpForm.equals("*ALL")) {
				} else if (mIsDatabrowser) {
					if ((!("BSVW".equals(mTableViewType))
						&& tmpForm.equals("*VIEW"))
						|| (!("TBLE".equals(mTableViewType))
							&& tmpForm.equals("*TABLE"))) {
						// table/view type does not match, skip
						continue;
					}
				} else if (
					mForm != null
						&& mForm.length() > 0
						&& !(mForm.equals("*ALL"))
						&& (!mForm.equals(tmpForm))) {
					continue;
				}

			} else {
				tmpForm = "*ALL";
			}

			// check version
			tmpVersion = results[i].getVersion();
			if ((tmpVersion != null && tmpVersion.trim().length() >= 1)) {
				tmpVersion = tmpVersion.trim();
				if (tmpVersion.equals("*ALL")) {
				} else if (
					mVersion != null
						&& mVersion.length() > 0
						&& !(mVersion.equals("*ALL"))
						&& (!mVersion.equals(tmpVersion))) {
					continue;
				}
			} else {
				tmpVersion = "*ALL";
			}

			// check prodcode
			tmpProdCode = results[i].getProductCode();
			if ((tmpProdCode != null && tmpProdCode.trim().length() >= 1)) {
				tmpProdCode = tmpProdCode.trim();
				if (tmpProdCode.equals("*ALL")) {
				} else if (
					mProdCode != null
						&& mProdCode.length() > 0
						&& !(mProdCode.equals("*ALL"))
						&& (!mProdCode.equals(tmpProdCode))) {
					continue;
				}
			} else {
				tmpProdCode = "*ALL";
			}

			// check reporting code
			tmpReportingCode = results[i].getReportingCode();
			if ((tmpReportingCode != null
				&& tmpReportingCode.trim().length() >= 1)) {
				tmpReportingCode = tmpReportingCode.trim();
				if (tmpReportingCode.equals("*ALL")) {
				} else if (
					mReportCode != null
						&& mReportCode.length() > 0
						&& !(mReportCode.equals("*ALL"))
						&& (!mReportCode.equals(tmpReportingCode))) {
					continue;
				}
			} else {
				tmpReportingCode = "*ALL";
			}

			// create security entry
			eEntry = new WOEditorSecurityEntry();
			eEntry.setWebObjectCategory(tmpCategory);
			eEntry.setApplicationName(tmpApplication);
			eEntry.setFormName(tmpForm);
			eEntry.setVersion(tmpVersion);
			eEntry.setProductCode(tmpProdCode);
			eEntry.setReportingCode(tmpReportingCode);
			eEntry.setUserRole(userRole);
			eEntry.setRoleSequence(mRoleSequence);
			// Capabilities come from security flags 2, 3 and 6 of the row.
			eEntry.setCanCreatePersonal(
				results[i].getSecurityFlag(2));
			eEntry.setMakeSharable(
				results[i].getSecurityFlag(3));
			eEntry.setCanReserve(
				results[i].getSecurityFlag(6));

			// The key built from the entry drives both the level lookup and the duplicate check
			// below.
			String rolesSecuredKey = eEntry.buildKeys();

			int editorSecurityLevel =
				super.getEditorSecurityLevel(rolesSecuredKey);
			WOSecureObjectsByRoles aUserSecure =
				new WOSecureObjectsByRoles(
					tmpCategory,
					tmpApplication,
					tmpForm,
					tmpVersion,
					tmpProdCode,
					tmpReportingCode,
					catAppForm,
					mRoleSequence);

			aUserSecure.setSecurityLevel(editorSecurityLevel);
			eEntry.setSecurityLevel(editorSecurityLevel);

			aUserSecure.setPublishRecord(false);
			aUserSecure.setKeyValue(rolesSecuredKey);

			// Rows that isObjectAlreadySecured reports as already present in
			// mRolesSecuredObjectList are dropped. Kept rows are recorded there under their key,
			// so later searches see them.
			if (!(aUserSecure.isObjectAlreadySecured(mRolesSecuredObjectList))) {
				mRolesSecuredObjectList.put(rolesSecuredKey, aUserSecure);
				entries.add(eEntry);
			}
		}

		java.util.ArrayList userEditorList = null;

		// Only allow one (lower in security level)
		WOEditorSecurityEntry entry = resolveSecurityLevel(entries);
		if (entry != null) {
			userEditorList = new java.util.ArrayList();
			userEditorList.add(entry);
		}

		if (entries != null) {
			entries.clear();
			entries = null;
		}

		return userEditorList;
	}
	/**
	 * Removes from the collective list every entry whose application, form, version, product or
	 * reporting code is neither "*ALL" nor equal to the stored input. Fields whose input is unset
	 * or "*ALL" are not tested, and a null list is left as is.
	 */
	private void filterAllSelection(List editorSecurityEntryList) {

		if (editorSecurityEntryList == null)
			return;

		List removeItemList = new ArrayList();
		WOEditorSecurityEntry wose = null;
		String appEntry = null;
		String formEntry = null;
		String versionEntry = null;
		String prodCodeEntry = null;
		String reportingCodeEntry = null;

		int m = 0;
		for (int i = 0; i < editorSecurityEntryList.size(); i++) {

			wose = (WOEditorSecurityEntry)editorSecurityEntryList.get(i);
			if (mApplication != null
				&& mApplication.trim().length() > 0
				&& (!(mApplication.equals("*ALL")))) {
				appEntry = wose.getApplicationName();
				if (!appEntry.equals("*ALL")
					&& !appEntry.equals(mApplication)) {
					removeItemList.add(new Integer(i));
					continue;
				}
			}
			if (mForm != null
				&& mForm.trim().length() > 0
				&& (!(mForm.equals("*ALL")))) {
				formEntry = wose.getFormName();
				if (!formEntry.equals("*ALL") && !formEntry.equals(mForm)) {
					removeItemList.add(new Integer(i));
					continue;
				}
			}
			if (mVersion != null
				&& mVersion.trim().length() > 0
				&& (!(mVersion.equals("*ALL")))) {
				versionEntry = wose.getVersion();
				if (!versionEntry.equals("*ALL")
					&& !versionEntry.equals(mVersion)) {
					removeItemList.add(new Integer(i));
					continue;
				}
			}
			if (mVersion != null
				&& mVersion.trim().length() > 0
				&& (!(mVersion.equals("*ALL")))) {
				prodCodeEntry = wose.getProductCode();
				if (!prodCodeEntry.equals("*ALL")
					&& !prodCodeEntry.equals(mProdCode)) {
					removeItemList.add(new Integer(i));
					continue;
				}
			}
			if (mProdCode != null
				&& mProdCode.trim().length() > 0
				&& (!(mProdCode.equals("*ALL")))) {
				prodCodeEntry = wose.getProductCode();
				if (!prodCodeEntry.equals("*ALL")
					&& !prodCodeEntry.equals(mProdCode)) {
					removeItemList.add(new Integer(i));
					continue;
				}
			}
			if (mReportCode != null
				&& mReportCode.trim().length() > 0
				&& (!(mReportCode.equals("*ALL")))) {
				reportingCodeEntry = wose.getReportingCode();
				if (!reportingCodeEntry.equals("*ALL")
					&& !reportingCodeEntry.equals(mReportCode)) {
					removeItemList.add(new Integer(i));
					continue;
				}
			}

		}

		// Indices are gathered first and removed afterwards, so the scan above never sees the list
		// change while it iterates.
		for (int j = 0; j < removeItemList.size(); j++) {
			editorSecurityEntryList.remove(
				((Integer)removeItemList.get(j)).intValue());
		}

		removeItemList.clear();
		removeItemList = null;

	}
	/**
	 * Picks the entry with the smallest security level. For example, levels 5, 2, 2 give the entry
	 * at index 1, since the strict comparison keeps the first of equal levels. An empty vector, or
	 * one whose levels are all 99999 or more, gives null.
	 */
	private WOEditorSecurityEntry resolveSecurityLevel(Vector entries) {
		WOEditorSecurityEntry entry = null;
		int minSecurityLevel = 99999;
		int searchIndex = -1;
		int tmpInt = -1;
		for (int i = 0; i < entries.size(); i++) {
			tmpInt =
				((WOEditorSecurityEntry)entries.get(i)).getSecurityLevel();
			if (tmpInt < minSecurityLevel) {
				searchIndex = i;
				minSecurityLevel = tmpInt;
			}
		}

		if (searchIndex > -1) {
			entry = (WOEditorSecurityEntry)entries.get(searchIndex);
		}

		return entry;
	}
}
