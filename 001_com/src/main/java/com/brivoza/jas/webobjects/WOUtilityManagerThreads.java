/*
 * Runs web object security processing for one user and object on a background daemon thread. The
 * constructor copies the caller's object identifiers into a new ObjectID and builds a thread name.
 * start creates the thread, and run passes the session, the copied ID, the security type and the
 * application flag to WOCacheDataUtilities.processWebObjSecurity. setRequestIsFromApplication must
 * be called before start for the flag to reach run.
 */
package com.brivoza.jas.webobjects;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.ObjectID;
import com.brivoza.jas.UserSession;

public class WOUtilityManagerThreads implements Runnable {

	/** System wide logging context. */
	private static E1Logger sE1Logger = JdeLog.getE1Logger(WOUtilityManagerThreads.class);
	private Throwable m_Exception = null;

	private ObjectID 	mObjID = null;
	
	private UserSession mUserSessn = null;
	
	private String 		mThrdName = null;	
	
	private int			mSecType  = -1;
	
	// Set when the request is linked from an application.
	private boolean		mIsFromAppRequest = false;
	
	public WOUtilityManagerThreads(UserSession userProfile, ObjectID objID, int securityType) {
		mUserSessn = userProfile;
		mSecType 	= securityType;
		
		// Copies each identifier into a fresh ObjectID, so the worker does not hold the caller's
		// instance.
		ObjectID newObjID = new ObjectID();
		
		newObjID.setAppID(objID.getApplicationID());
		newObjID.setFormID(objID.getFormID());
		newObjID.setProductCode(objID.getProductCode());
		newObjID.setReportingCode(objID.getReportingCode());
		newObjID.setSubFormID(objID.getSubFormIDArray());
		newObjID.setVersionID(objID.getVersion());
		newObjID.setWebObjectCategory(objID.getWebObjectCategory());
		newObjID.setWebObjectShortNameID(objID.getWebObjectShortNameID());		
		mObjID = newObjID;
		
		// For example, category "W" and user "USER1" give "W_USER1", and start prefixes this with
		// "Process-".
		StringBuffer sBuff = new StringBuffer(64);
		sBuff.append(newObjID.getWebObjectCategory());
		sBuff.append("_");
		sBuff.append(userProfile.getUserName());
		
		mThrdName = sBuff.toString();
		sBuff = null;
	}
	
	public void setRequestIsFromApplication(boolean fromApp) {
		mIsFromAppRequest = fromApp;
	}		
	
	Throwable getException() {
		return m_Exception;
	}
	
	Thread m_thread;

	public Thread getThread() {
		return m_thread;
	}
	
	public void start() {
		// Each call makes a new Thread and replaces m_thread. As a daemon the thread does not keep
		// the JVM alive, and it runs one step below normal priority.
		m_thread = new Thread(this);
		m_thread.setDaemon(true);
		
		m_thread.setName("Process-"+mThrdName); 
		
		m_thread.setPriority(Thread.NORM_PRIORITY - 1);
		m_thread.start();

	}
	
	public void run() {
		WOCacheDataUtilities.processWebObjSecurity(mUserSessn, mObjID, mSecType, mIsFromAppRequest);
	}	
}
