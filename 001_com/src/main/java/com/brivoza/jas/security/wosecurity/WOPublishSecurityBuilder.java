package com.brivoza.jas.security.wosecurity;

import com.brivoza.base.owsecurity.OWGenSecurity;
import com.brivoza.base.owsecurity.OWWebSecurity;
import com.brivoza.base.owsecurity.WOPublishSecurityEntry;
import com.brivoza.base.util.Statics;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.security.wosecurity.WOSecurityEntry;
import com.brivoza.database.services.security.wosecurity.WOSecurityEntryPublish;
import com.brivoza.jas.UserSession;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The WOPublishSecurityBuilder is the client class that needs to build the JAS security.
 * It uses the security file for publishing and with the security code generated
 * the JAS object for this user will be created.
 *
 */
public class WOPublishSecurityBuilder extends WOSecurityBuilder
{
	// filter search private variables
	private String mWOCat        = null;
	private String mWOShortNameID= null;
	private String mApplication  = null;
	private String mForm         = null;
	private String mVersion      = null;
	private String mProdCode     = null;
	private String mReportCode   = null;

	/**
	 * Constructor.
	 *
	 * @param owWebSecurity
	 * @param userSession
	 * @param serviceCache
	 * @param woCat
	 * @param application
	 * @param form
	 * @param version
	 * @param prodCode
	 * @param reportCode
	 * @param woShortNameID
	 */
	public WOPublishSecurityBuilder (OWWebSecurity owWebSecurity, UserSession userSession, JDBServiceCache serviceCache, String woCat, String application,
            										String form, String version, String prodCode, String reportCode, String woShortNameID)
	{
		super(owWebSecurity, userSession, serviceCache);

		// A blank or missing short name ID becomes *ALL, so the short name filter in
		// filterAllSelection is skipped and every entry passes that check.
		if ((woShortNameID != null) && (woShortNameID.trim().length() > 0))
		{	mWOShortNameID= woShortNameID.trim(); }
		else{mWOShortNameID= "*ALL"; }

		// Application, form, version, product and reporting code filters stay null when blank, and
		// filterAllSelection then skips them.
		if ((application != null) && (application.trim().length() > 0))
		{	mApplication= application.trim(); }

		if ((form != null) && (form.trim().length() > 0))
		{	mForm= form.trim(); }

		if ((version != null) && (version.trim().length() > 0))
		{	mVersion= version.trim(); }

		if ((prodCode != null)&&(prodCode.trim().length()>0))
		{	mProdCode= prodCode.trim(); }

		if ((reportCode != null)&&(reportCode.trim().length()>0))
		{ mReportCode= reportCode.trim(); }

		// The category is kept untrimmed and unchecked; createPublishEntries calls equals on it,
		// so a null category fails there.
		mWOCat= woCat;

		// Publish security is always built collectively, so with role hierarchy on,
		// buildOWWebSecurity keeps going through all roles instead of stopping at the first role
		// with entries.
		super.setCollectiveSecurity(true);
	}

	/**
	 * Build a list of security entries for the role passed.
	 * This list will be successively added thru multiple calls of this method
	 * and set into the WebObjSecurity object
	 *
	 * @param userRole
	 * @exception JDBException
	 */
	protected List createSecurityEntries(final String userRole) throws JDBException
	{
		final List entries = new LinkedList();

		List searchEntries= null;

		// Only the role and category reach the table query; the other filters are applied
		// afterwards in memory by filterAllSelection.
		searchEntries= this.createPublishEntries(userRole, mWOCat, null, null, null, null, null, null);
		// The list is filtered in place, so searchEntries may be empty after this call even if the
		// query returned rows.
		filterAllSelection(searchEntries);
		if ((searchEntries != null)&&(searchEntries.size() > 0))
			entries.addAll(searchEntries);

		return entries;
	}

	/**
	 * Builds the publish security entries from the VIEW security records
	 * of the given role and web object category.
	 * @return
	 */
	private List createPublishEntries(final String userRole, final String woCat, final String application,
																		final String formName, final String version, final String prodCode, final String reportCode,
                                                                        final String woShortNameID)
     throws JDBException
	{
		boolean complexKey= false;
		// For COMPOSITE and E1PAGE, a record whose product code, reporting code and short name ID
		// are all *ALL is skipped, because it names no single object.
		if( woCat.equals("COMPOSITE") || woCat.equals("E1PAGE") )
		{	complexKey= true;}

		final WOSecurityEntry[] securityEntries= super.mSecurityTable.getSecurityEntries("VIEW", userRole, woCat, application, formName, version, prodCode, reportCode, woShortNameID);
		String group= null;
		String objectName= null;
		String formName2= null;
		String version2= null;
		String reportingCode2= null;
		String prodCode2= null;
		String woShortName= null;
		String woShortNameID2= null;

		final List entries= new ArrayList(securityEntries.length);

		for (int recordCounter= 0; recordCounter<securityEntries.length; recordCounter++)
		{
			WOPublishSecurityEntry entry= new WOPublishSecurityEntry();

			group= securityEntries[recordCounter].getWebObjectCategory();

			objectName= securityEntries[recordCounter].getObjectName();

			woShortNameID2= securityEntries[recordCounter].getWebObjectShortNameID();

			prodCode2= securityEntries[recordCounter].getProductCode();

			reportingCode2= securityEntries[recordCounter].getReportingCode();

			if (complexKey)
			{
				//filter out only when all product code, reporting code, and WO short name id are *ALL selected

				if ( (prodCode2 != null) && (reportingCode2 != null) && (woShortNameID2 != null) )
				{
					// The skip needs all three values non-null; a null in any of them keeps the
					// record.
					if ( (prodCode2.equals("*ALL")) && (reportingCode2.equals("*ALL")) && (woShortNameID2.equals("*ALL")) )
					{	continue; }
				}
			}
			formName2= securityEntries[recordCounter].getFormName();

			version2= securityEntries[recordCounter].getVersion();

			entry.setApplicationName(objectName);
			entry.setFormName(formName2);
			entry.setVersion(version2);
			entry.setProductCode(prodCode2);
			entry.setReportingCode(reportingCode2);
			entry.setWOShortNameID(woShortNameID2);

			woShortName= securityEntries[recordCounter].getWebObjectShortName();

			entry.setWOShortName(woShortName);

			entry.setUserRole(userRole);

			entry.setRoleSequence(super.mRoleSequence);

			// Flag index 4 of the security record is taken as the publishable flag.
			entry.setPublishable(securityEntries[recordCounter].getSecurityFlag(4));
			entry.setWebObjectCategory(group);

			//set base access information which is used for publish only
			final WOSecurityEntryPublish woSecurityEntryPublish = (WOSecurityEntryPublish)(securityEntries[recordCounter]);
			entry.setCanAccessBase(woSecurityEntryPublish.isBaseAccessAvailable());

			// we now have created a entry we can imediately get the "key" for the entry
			final String keyValue= entry.buildKeys(); // build keys

			// we can workout the security level
			final int securityLevel= this.getPublishSecurityLevel(keyValue);

			// The level is worked out from the pipe-separated key, so the setters above must run
			// before buildKeys for it to reflect this record.
			entry.setSecurityLevel(securityLevel);

			// build a secure object class for processing the security level
			// this so we can decide which security level we have for each record entry
			final WOSecureObjectsByRoles secureedObjectByRole= new WOSecureObjectsByRoles(group, objectName, formName2, version2, prodCode2, reportingCode2, woShortNameID2, super.mRoleSequence);
			secureedObjectByRole.setSecurityLevel(securityLevel);
			secureedObjectByRole.setPublishRecord(entry.isObjectPublished());
			secureedObjectByRole.setKeyValue(keyValue);

			// the logic to filter out the security object has been secured or not for adding into WebObjSecureObject.
			// create one WebObj security entry at a time and check in past
			// roles object list if this WebObj is already been secured

			boolean already= false;
			// This check may also remove weaker entries of earlier roles from the shared table as
			// a side effect.
			already= secureedObjectByRole.isObjectAlreadySecured(super.mRolesSecuredObjectList);

			// put object into a hashtable for checking was previous roles
			// specified security for the same object.
			if (!already)
			{
				// Entries are stored by key, so a later record with the same key replaces this one
				// in the table.
				super.mRolesSecuredObjectList.put(keyValue, secureedObjectByRole);

				entries.add(entry);
			}
		}
		return entries;
	}

	/**
	 * Keeps only the entries that match the filter values given to the constructor;
	 * entry values of *ALL match any filter value.
	 * @param entries
	 */
	private void filterAllSelection(final List entries)
	{
		// Null or empty input is left as is.
		if( (entries==null) || (entries.size()<1) ){ return; }

		final List obsoleteList= new ArrayList();
		final List newList= new ArrayList();
		String appName= null;
		String formName= null;
		String verDate= null;
		String prodCode= null;
		String reportingCode= null;
		String woShortNameID= null;

		for (int i= 0; i<entries.size(); i++)
		{
			WOPublishSecurityEntry entry= null;
			entry= (WOPublishSecurityEntry)entries.get(i);

			if(!Statics.isNullOrBlank(mApplication) && !mApplication.equals("*ALL"))
			{
				appName= entry.getApplicationID();

				// Entry values must be non-null here; a null application ID throws
				// NullPointerException.
				if(!appName.equals("*ALL") && !appName.equals(mApplication))
				{	obsoleteList.add(new Integer(i));
					continue;
				}
			}

			if(!Statics.isNullOrBlank(mForm) && !mForm.equals("*ALL"))
			{
				formName= entry.getFormName();

				// For DATABROWSE a form filter is final: the entry is kept if the form matches or
				// is *TABLE or *VIEW, and no other filter is checked. An entry form of *ALL does
				// not match in this branch.
				if(mWOCat.equals("DATABROWSE"))
				{
					if( formName.equals(mForm) || formName.equals("*TABLE") || formName.equals("*VIEW") )
					{	newList.add(entries.get(i));
						continue;
					}
					else{
						obsoleteList.add(new Integer(i));
						continue;
					}

				}
				else{
					if( !formName.equals("*ALL") && !formName.equals(mForm))
					{	obsoleteList.add(new Integer(i));
						continue;
					}
				}

			}

			// A version match also checks the product code against mProdCode; when mProdCode is
			// null the product code is not checked here.
			if(!Statics.isNullOrBlank(mVersion) && !mVersion.equals("*ALL"))
			{
				verDate= entry.getVersion();

				if(!verDate.equals("*ALL") && !verDate.equals(mVersion))
				{	obsoleteList.add(new Integer(i)); continue; }
				else {
					prodCode= entry.getProductCode();

					if(!Statics.isNullOrBlank(mProdCode) && !prodCode.equals("*ALL") && !prodCode.equals(mProdCode))
					{	obsoleteList.add(new Integer(i));
						continue;
					}
				}
			}

			if(!Statics.isNullOrBlank(mProdCode) && !mProdCode.equals("*ALL"))
			{
				prodCode= entry.getProductCode();

				if(!prodCode.equals("*ALL") && !prodCode.equals(mProdCode))
				{ obsoleteList.add(new Integer(i));
					continue;
				}
			}

			if(!Statics.isNullOrBlank(mReportCode) && !mReportCode.equals("*ALL"))
			{
				reportingCode= entry.getReportingCode();

				if(!reportingCode.equals("*ALL") && !reportingCode.equals(mReportCode))
				{	obsoleteList.add(new Integer(i));
					continue;
				}
			}

			if(!Statics.isNullOrBlank(mWOShortNameID) && !mWOShortNameID.equals("*ALL"))
			{
				woShortNameID= entry.getWOShortNameID();

				// Only this last check adds to newList, so an entry reaches it only after passing
				// every filter above.
				if(!woShortNameID.equals("*ALL") && !woShortNameID.equals(mWOShortNameID))
				{	obsoleteList.add(new Integer(i)); }
				else{	newList.add(entries.get(i));}
			}
			else{	newList.add(entries.get(i)); }
		}

		// Both branches clear the list; when newList is empty it stays empty. obsoleteList is
		// filled but never read.
		if(newList.size()>0)
		{
			entries.clear();
			for(int i=0; i<newList.size(); i++)
			{ entries.add(newList.get(i)); }
		}
		else{
			entries.clear();
		}
	}

	protected void setOWGenSecurity(final OWGenSecurity gensec)
	{
		final OWWebSecurity owWebSec= super.getOWWebSecurity();

		owWebSec.setSecurityControl(OWWebSecurity.SECURITY_TYPE_WOVIEW, gensec);
		// The flag is true when the user, group and public arrays together hold at least one
		// entry.
		owWebSec.setSecurityFlag(OWWebSecurity.SECURITY_TYPE_WOVIEW, hasSecurityEntry(gensec));
	}
}
