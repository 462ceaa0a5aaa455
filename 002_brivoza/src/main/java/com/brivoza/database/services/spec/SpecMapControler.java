package com.brivoza.database.services.spec;

import com.brivoza.base.install.PackageInfo;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.spec.manifest.SOManifestFactory;
import com.brivoza.base.spec.manifest.SerializedAuditTrack;
import com.brivoza.base.spec.manifest.SerializedObjectManifest;
import com.brivoza.base.spec.manifest.SerializedUpdatePackage;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.packagelookup.EnterpriseServer;
import com.brivoza.database.services.packagelookup.PackageLookupMethod;
import com.brivoza.database.services.packagelookup.PackageLookupService;
import com.brivoza.database.services.packagelookup.PackageLookupServiceException;
import com.brivoza.database.services.packagelookup.ServerDeploymentStatus;
import com.brivoza.database.services.pathcode.PathcodeLookupService;
import com.brivoza.database.services.serviceobj.F989998;
import com.brivoza.database.services.serviceobj.F989999;
import com.brivoza.system.security.Session;
import com.drarirex.pt.e1.base.metadata.manifest.IObjectRef;
import com.drarirex.pt.e1.base.metadata.manifest.ISpecManifest;
import com.drarirex.pt.e1.base.metadata.manifest.PackageObjectType;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * This class is part of the implementation of the discovery use case.
 * </p>
 * It controls the transitions of the spec map service between spec map access.
 * The responsibilities of this class are to ensure the spec map is in a valid
 * state (up to date or at the right moment) to serve the requests for specs.
 * </p>
 * Because this class is internal to the spec map implementation, details are
 * shown publicly, for rendering in the logs.
 */
public class SpecMapControler {

	public static final String DISCOVERY = "DISCOVERY";

	private static E1Logger sE1Logger = JdeLog.getE1Logger(SpecMapControler.class.getName());

	/**
	 * Expiration delay for a synchronized state.
	 * After this delay, the current state is re-validated through discovery.
	 */
	private static final long SYNC_EXPIRATION_TIME = 60 * 1000;

	/**
	 * Expiration delay for a deployment.
	 * While a deployment is in progress, each call sleeps until this delay
	 * has passed, then the discovery process is restarted.
	 */
	private static final long DEPLOY_EXPIRATION_TIME = 5 * 1000;
	
	/**
	 * Minimum delay between two deployment log messages.
	 */
	private static final long LOG_FREQUENCY = 20 * 1000;

	private static SpecMapControler sSingleton;
	static {
		sSingleton = new SpecMapControler();
	}

	/** All attributes persist between synchronization steps. 
	 */
	private SpecMapControlerState mState;

	/** A synch cache to use for specs.
	 */
	private JDBServiceCache mCache;

	/**
	 * Singleton access.
	 * @return Singleton
	 */
	public static SpecMapControler getSingleton() {
		return sSingleton;
	}
	
	/** 
	 * Constructor.
	 */
	private SpecMapControler() {
		// State:
		mState = new SpecMapControlerState();
		
		// Private cache
		try {
			// If the cache lookup fails, the state becomes ERROR and mCache stays null.
			// evaluateState then throws UnsupportedOperationException for that status on every
			// access.
			mCache = JDBBootstrapCaches.getBootstrapSpecCache();
		}
		catch (JDBException ex) {
			sE1Logger.severe(23,
					 "Failed to find the spec cache. This is a fatal error, this server is not functional.", null, null, ex);
			mState.setStatus(SpecMapControlerStatus.ERROR);
			return;
		}
	}
	
	/**
	 * Ensure that a SpecMap access is allowed. 
	 * @param pSession
	 * @throws SpecMapTransientException
	 */
	public synchronized void allowSpecAccess(Session pSession) throws SpecMapTransientException {
		
		// Bypass
		SpecMapControlerStatus currentStatus = mState.getStatus();
		// UNSYNCHRONIZED is final. Once fromUndefined chooses it, no discovery or pathcode check
		// runs again for the life of the singleton.
		if (currentStatus == SpecMapControlerStatus.UNSYNCHRONIZED) {
			return;
		}

		// Make sure we are in a valid state
		evaluateState(pSession, null);
		
		// Ensure it again
		switch (mState.getStatus().toShort()) {
		// Only statuses 3, 5 and 6 let the request through. evaluateState stops on 1, 5 and 6, or
		// on 3 after a successful check, so a stop on 1 throws here.
		case 3:
		case 5:
		case 6:
			// OK
			break;
		default:
			// Report error
			StringBuffer buffer = new StringBuffer(200);
			buffer.append("SpecMapControler in state ");
			// This reports the status read before evaluateState ran, not the status that caused
			// the rejection.
			buffer.append(currentStatus);
			buffer.append(", blocking spec acess.");
			throw new SpecMapTransientException(buffer.toString());
		}
	}
	
	/**
	 * Public spec map state.
	 * It is read only. 
	 * @return The current public state of the SpecMap.
	 */
	public SpecMapInfo getState() {
		return mState;
	}

	/**
	 * Evaluate the current state and progress to the next state.
	 * @param session -
	 * @param jdbConnection - Application level JDB connection, may be null.
	 * @throws SpecMapTransientException - a transient failure occured.
	 */
	private void evaluateState(Session session, JDBDatabaseAccess jdbConnection) throws SpecMapTransientException {
		boolean done = false;
		do {
			SpecMapControlerStatus currentStatus = mState.getStatus();
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(23, "SpecMapControlerStatus is " + currentStatus.toString(), null, null, null);
			}
			// The loop keeps running transitions until one of them ends the evaluation. Cases 0, 2
			// and 4 always set a new status and loop again. Any state method that throws leaves
			// the status as it was set, so the next call resumes from there.
			switch (currentStatus.toShort()) {
				case 0:
					fromUndefined(session, jdbConnection);
					break;
				case 1:
					done = true;
					break;
				case 2:
					fromDiscovering(session, jdbConnection);
					break;
				case 4:
					fromDeployment();
					break;
				case 5:
					done = true;
					break;
				case 6:
					// PRE_DEPLOYMENT before its delay only re-checks the pathcode and ends. After
					// the delay it goes back to DISCOVERING and the loop continues.
					done = fromPreDeployment(session, jdbConnection);
					break;
				case 3:
					// SYNCHRONIZED ends after a pathcode check for up to SYNC_EXPIRATION_TIME,
					// 60000 ms, after the state timestamp. After that a full discovery runs on the
					// next access.
					done = fromSynchronized(session, jdbConnection);
					break;
				default:
					throw new UnsupportedOperationException(currentStatus.toString());
			}
		} while (! done);
	}

	/**
	 * From undefined state, move in discover or unsynchronized mode.
	 * @param pSession
	 * @param pJdbConnection
	 * @throws SpecMapTransientException
	 */
	private void fromUndefined(Session pSession, JDBDatabaseAccess pJdbConnection) throws SpecMapTransientException {
		boolean discoveryMode = false;
		try {
			 // Any failure here leaves the status undefined, so the next access tries again.
			 discoveryMode = PackageLookupMethod.useDiscovery(pSession, pJdbConnection);
		} catch (JDBException ex) {
			throw new SpecMapTransientException("Failed to determine the discovery method", ex);
		}
		if (discoveryMode) {
			mState.setStatus(SpecMapControlerStatus.DISCOVERING);
		}
		else {
			mState.setStatus(SpecMapControlerStatus.UNSYNCHRONIZED);
		}
	}
	
	/**
	 * Find the enterprise server, find the package info, read the manifest, read the serialized object manifest.
	 * </p>
	 * Using the combination, compare what we have currently, to what we found on disk.
	 * </p>
	 * Create and populate the internal services required to perform an update of what is serialized,
	 * then perform the update.
	 * 
	 * @param pSession - Current server session.
	 * @param pJDBConnection - JDB Connection, usually null.
	 * @throws SpecMapTransientException - When the state is undetermined and cannot be confirmed.
	 */
	private void fromDiscovering(Session pSession, JDBDatabaseAccess pJDBConnection) throws SpecMapTransientException {
		JDBDatabaseAccess specJDBConnection = null;
		try {
			
			// This connection is opened for each discovery pass and always closed in the finally
			// block below. A failure to close it is only logged.
			specJDBConnection = JDBSystem.getSpecConnection(pSession, null);
			fromDiscovering(pSession, pJDBConnection, specJDBConnection);
		} catch (JDBException ex) {
			throw new SpecMapTransientException("Failed to create internal services", ex);
		}
		finally {
			if (specJDBConnection != null) {
				try {
					specJDBConnection.close();
				} catch (JDBException ex2) {
					sE1Logger.severe(23, "Failed to close the spec connection, ignoring.", null, null, ex2);
				}
			}
		}
	}

	private void fromDiscovering(Session pSession, JDBDatabaseAccess pJDBConnection, JDBDatabaseAccess specJDBConnection) throws SpecMapTransientException {
		
		// Services
		PackageLookupService packageLookupService = null;
		SerializedObjectManifestAccess serializedObjectService = null;
		try {
			packageLookupService = new PackageLookupService(pSession, pJDBConnection);
			serializedObjectService = new SerializedObjectManifestAccess(specJDBConnection);
		} catch (JDBException ex) {
			throw new SpecMapTransientException("Failed to create internal services", ex);
		} catch (PackageLookupServiceException ex) {
			throw new SpecMapTransientException("Failed to create internal services", ex);
		}

		// Pathcode
		String pathcode = null;
		try {
			pathcode = PathcodeLookupService.getPathcode(pSession, pJDBConnection);
		} catch (JDBException ex) {
			throw new SpecMapTransientException("Failed to get pathcode.", ex);
		}

		// Enterprise Server
		EnterpriseServer enterPriseSvr = null;
		try {
			enterPriseSvr = packageLookupService.getEnterPriseSvrHostPort();
		} catch (PackageLookupServiceException ex) {
			String msg = "Failed to locate the enterprise server with OCM"; 
			sE1Logger.severe(23, msg, null, null, ex);
			throw new SpecMapTransientException(msg, ex);
		}

		// Log
		if (sE1Logger.isApp()) {
			StringBuffer buffer = new StringBuffer(80);
			buffer.append("Discovered the enterprise server at host <");
			buffer.append(enterPriseSvr.getHostname());
			buffer.append(">, port <");
			buffer.append(enterPriseSvr.getPort());
			buffer.append(">.");
			sE1Logger.app(23, buffer.toString(), null, null, null);
		}

		// Deployment System Metadata Package
		PackageInfo packageInfo = null;

		// Deployment mechanism
		ServerDeploymentStatus status = null;
		try {
			status = packageLookupService.getServerDeploymentStatus(enterPriseSvr);
		} catch (PackageLookupServiceException ex) {
			StringBuffer buffer = new StringBuffer(120);
			buffer.append("For server <");
			buffer.append(enterPriseSvr.getHostname());
			buffer.append(">, port <");
			buffer.append(enterPriseSvr.getPort());
			buffer.append(", failed to find the deployment status. Aborting the discovery process.");
			sE1Logger.severe(23, buffer.toString(), null, null, ex);
			throw new SpecMapTransientException(buffer.toString(), ex);
		}
		if (sE1Logger.isApp()) {
			StringBuffer mnbuffer = new StringBuffer("Deployment status on the enterprise server is <");
			mnbuffer.append(status);
			mnbuffer.append(">.");
			sE1Logger.app(23, mnbuffer.toString(), null, null, null);
		}
		
		// Depending on the state, perform the rest.
		switch (status.toShort()) {
		case 0:
			//  Fall through
		case 2:
			// Case 0 falls into case 2 and only adds a warning. Both continue into a full package
			// comparison as if the package were deployed.
			if (status.toShort() == 0) {
				StringBuffer buffer = new StringBuffer(100);
				buffer.append("Deployment status on the enterprise server is <");
				buffer.append(status);
				buffer.append(">. Assuming the package is functional.");
				sE1Logger.warn(23, buffer.toString(), null, null, null);
			}
			break;
		// During a deployment, nothing is read from the package. fromDeployment then sleeps before
		// rediscovery.
		case 1:
			mState.setStatus(SpecMapControlerStatus.DEPLOYMENT);
			return;
		case 3:
			mState.setStatus(SpecMapControlerStatus.PRE_DEPLOYMENT);
			// PRE_DEPLOYMENT is set before the early return, so later passes go through
			// fromPreDeployment. A full comparison happens here only when no manifest has been
			// loaded yet. Without that, fromPreDeployment would have no manifest to check the
			// pathcode against.
			if (null != mState.getSOManifest()) {
				// A manifest is already known, nothing more to do.
				return;
			}
			// First entrance in the discovery system, continue below.
			break;
		default:
			throw new IllegalArgumentException(status.toString());
		}

		// Package info
		try {
			packageInfo = packageLookupService.getPackageInfo(enterPriseSvr, pathcode);
		} catch (PackageLookupServiceException ex) {
			StringBuffer buffer = new StringBuffer(150);
			buffer.append("For server <");
			buffer.append(enterPriseSvr.getHostname());
			buffer.append(">, port <");
			buffer.append(enterPriseSvr.getPort());
			buffer.append(">, pathcode <");
			buffer.append(pathcode);
			buffer.append(">, failed to find the deployed package. Aborting the discovery process.");
			sE1Logger.severe(23, buffer.toString(), null, null, ex);
			throw new SpecMapTransientException(buffer.toString(), ex);
		}

		// Log
		if (sE1Logger.isApp()) {
			StringBuffer pkbuffer = new StringBuffer(100);
			pkbuffer.append("The XML package to use is <");
			pkbuffer.append(packageInfo.getPackageName());
			pkbuffer.append("> in data source <");
			pkbuffer.append(packageInfo.getDataSourceName());
			pkbuffer.append(">.");
			sE1Logger.app(23, pkbuffer.toString(), null, null, null);
		}

		// XML manifest
		ISpecManifest iSpecManifestTemp = null;
		try {
			iSpecManifestTemp = packageLookupService.getSpecManifest(packageInfo);
		} catch (PackageLookupServiceException ex) {
			StringBuffer buffer = new StringBuffer(200);
			buffer.append("For package <");
			buffer.append(packageInfo.getPackageName());
			buffer.append("> in data source <");
			buffer.append(packageInfo.getDataSourceName());
			buffer.append(">, failed to find the package manifest.");
			buffer.append(" Aborting the discovery process, this package is not functional.");
			sE1Logger.severe(23, buffer.toString(), null, null, ex);
			throw new SpecMapTransientException(buffer.toString(), ex);
		}

		if (iSpecManifestTemp == null) {
			StringBuffer buffer = new StringBuffer(200);
			buffer.append("The XML package <");
			buffer.append(packageInfo.getPackageName());
			buffer.append("> in data source <");
			buffer.append(packageInfo.getDataSourceName());
			buffer.append("> does not contain a package manifest. Aborting the discovery process.");
			sE1Logger.severe(23, buffer.toString(), null, null, null);
			throw new SpecMapTransientException(buffer.toString());
		}

		if (sE1Logger.isApp()) {
			StringBuffer pkmbuffer = new StringBuffer(100);
			pkmbuffer.append("Found a manifest in package <");
			pkmbuffer.append(packageInfo.getPackageName());
			pkmbuffer.append(">.");
			sE1Logger.app(23, pkmbuffer.toString(), null, null, null);
		}

		// Serialized object manifest
		SerializedObjectManifest serializedObjectManifest = null;
		try {
			serializedObjectManifest = serializedObjectService.read();
		} catch (JDBException ex) {
			// The manifest read may return null, which leads to adjustFromEmpty.
			throw new SpecMapTransientException("Failed to read a manifest in F98999.".toString(), ex);
		}

		// Logs
		if (sE1Logger.isApp()) {
			StringBuffer buffer = new StringBuffer(40);
			if (null != serializedObjectManifest) {
				buffer.append("Found a serialized object manifest.");
			} else {
				buffer.append("No serialized object manifest found.");
			}
			sE1Logger.app(23, buffer.toString(), null, null, null);
		}

		/*
		 * Ensure the serialized objects are in sync. 
		 * If not, start synchronizing with what we have.
		 */
		adjustSerializedObjects(pSession, specJDBConnection, 
				serializedObjectService, pathcode, 
				enterPriseSvr, packageInfo,
				iSpecManifestTemp, serializedObjectManifest);
	}
	
	/**
	 * Re-validate if we are currently synchronized.
	 * @param pSession
	 * @param pJDBConnection
	 * @throws SpecMapTransientException 
	 */
	private boolean fromSynchronized(Session pSession, JDBDatabaseAccess pJDBConnection) throws SpecMapTransientException {
		
		boolean done = false;

		// For example, a state timestamp of 1000 ms gives an expiry of 61000 ms. Any access after
		// that switches to DISCOVERING.
		long syncEpirationMillis = mState.getStateTimestamp().getTime() + SYNC_EXPIRATION_TIME;
		Date syncExpirationTime = new Date(syncEpirationMillis);
		Date currentTime = new Date(System.currentTimeMillis());
		if (syncExpirationTime.before(currentTime)) {
			
			// Give up and go back to discovery.
			if (sE1Logger.isDebug()) {
				StringBuffer buffer = new StringBuffer(286);
				buffer.append("Sync status expired at ");
				buffer.append(syncExpirationTime);
				buffer.append(", it's now ");
				buffer.append(currentTime);
				buffer.append(", discovering.");
				sE1Logger.debug(23, buffer.toString(), null, null, null);
			}
			mState.setStatus(SpecMapControlerStatus.DISCOVERING);			
		}
		else {
			// Simply re-verify the pathcode and let the system continue.
			String pathcode = null;
			try {
				
				pathcode = PathcodeLookupService.getPathcode(pSession, pJDBConnection);
			} 
			catch (JDBException ex) {
				throw new SpecMapTransientException("Failed to get pathcode.", ex);
			}
			checkPathcode(pathcode, mState.getSOManifest());
			done = true;
		}

		return done;
	}
	
	/**
	 * A deployment is about to start. Once the delay has expired, go back to discovery;
	 * before that, only re-verify the pathcode.
	 * @param pSession
	 * @param pJDBConnection
	 * @throws SpecMapTransientException 
	 */
	private boolean fromPreDeployment(Session pSession, JDBDatabaseAccess pJDBConnection) throws SpecMapTransientException {
		
		boolean done = false;

		long deployEpirationMillis = mState.getStateTimestamp().getTime() + DEPLOY_EXPIRATION_TIME;
		Date deployExpirationTime = new Date(deployEpirationMillis);
		Date currentTime = new Date(System.currentTimeMillis());
		// This uses the opposite test from fromDeployment. Here, discovery restarts only after the
		// delay has passed. Before that, the known manifest keeps serving requests.
		if (deployExpirationTime.before(currentTime)) {
			
			// Periodic log.
			long nextLogMillis = mState.getLastLogTimestamp().getTime() + SpecMapControler.LOG_FREQUENCY;
			if (new Date(nextLogMillis).before(currentTime)) {
				StringBuffer buffer = new StringBuffer(286);
				buffer.append("Discovery: A package deployment is about to start. It's now ");
				buffer.append(currentTime);
				buffer.append(", will check again at ");
				buffer.append(deployExpirationTime);
				buffer.append(".");
				sE1Logger.severe(23, buffer.toString(), null, null, null);
				mState.setLastLogTimestamp(currentTime);
			}
			
			// Go back to discovery.
			mState.setStatus(SpecMapControlerStatus.DISCOVERING);			
		}
		else {
			// Simply re-verify the pathcode and let the system continue.
			String pathcode = null;
			try {
				pathcode = PathcodeLookupService.getPathcode(pSession, pJDBConnection);
			} catch (JDBException ex) {
				throw new SpecMapTransientException("Failed to get pathcode.", ex);
			}
			checkPathcode(pathcode, mState.getSOManifest());
			done = true;
		}

		return done;
	}
	
	/**
	 * Doing a full deployment. Sleep until the deployment delay has expired,
	 * then go back to discovery.
	 */
	private void fromDeployment() {

		long deployEpirationMillis = mState.getStateTimestamp().getTime() + DEPLOY_EXPIRATION_TIME;
		Date deployExpirationTime = new Date(deployEpirationMillis);
		Date currentTime = new Date(System.currentTimeMillis());
		// The sleep happens only while the delay is still running. For example, with a timestamp
		// of 10000 ms and a current time of 12000 ms, the thread sleeps 3000 ms. Because this
		// method runs under the synchronized allowSpecAccess, it holds the controller lock while
		// sleeping.
		if (currentTime.before(deployExpirationTime)) {
			
			// Periodic log.
			long nextLogMillis = mState.getLastLogTimestamp().getTime() + SpecMapControler.LOG_FREQUENCY;
			if (new Date(nextLogMillis).before(currentTime)) {
				StringBuffer buffer = new StringBuffer(286);
				buffer.append("Discovery: A package deployment is in progress. It's now ");
				buffer.append(currentTime);
				buffer.append(", waiting until ");
				buffer.append(deployExpirationTime);
				buffer.append(".");
				sE1Logger.severe(23, buffer.toString(), null, null, null);
				mState.setLastLogTimestamp(currentTime);
			}

			// Sleep the expected time
			try {
				// This value is always positive here because currentTime is before the expiry.
				long timeToSleep = deployEpirationMillis - currentTime.getTime();
				Thread.sleep(timeToSleep);
			} catch (InterruptedException ex) {
				// Interrupted, continue below.
			}
		}
		
		// Restart the full cycle.
		mState.setStatus(SpecMapControlerStatus.DISCOVERING);			
	}

	/**
	 * Post a transient exception in case the active 
	 * pathcode is different than the pathcode used to serialize.
	 * </p>
	 * Serialized objects built for a different pathcode should never
	 * be used for a pathcode different than the one they were built for!
	 * @param pathcode Active pathcode
	 * @param serializedObjectManifest Manifest & serialized objects built for another pathcode.
	 * @throws SpecMapTransientException - An exception to determine transient failure. 
	 */
	private void checkPathcode(String pathcode, SerializedObjectManifest serializedObjectManifest) throws SpecMapTransientException {
		// Reject the request when the pathcodes differ
		String pathcodeUsedToSerializeSpecs = serializedObjectManifest.getPathCode();
		// The comparison is called on the stored pathcode, so a null active pathcode counts as a
		// mismatch. The manifest must not be null.
		if (! pathcodeUsedToSerializeSpecs.equals(pathcode)) {
			StringBuffer buffer = new StringBuffer(300);
			buffer.append("Requesting a spec in pathcode <");
			buffer.append(pathcode);
			buffer.append("> and using serialized objects build for pathcode <");
			buffer.append(pathcodeUsedToSerializeSpecs);
			buffer.append(">, last updated <");
			buffer.append(serializedObjectManifest.getUpdated().toString());
			buffer.append(">.");
			sE1Logger.severe(23, buffer.toString(), null, null, null);
			throw new SpecMapTransientException(buffer.toString());
		}
	}
	
	/**
	 * Ensure that the serialized objects match the current contents of the package on disk.
	 * </p>
	 * When objects have changed, they are cleared and the updated manifest is written
	 * in the manifest table; caches are cleaned accordingly.
	 * @param pSession
	 * @param specJDBConnection
	 * @param serializedObjectService Used to read and write the serial object manifest.
	 * @param pathcode Current pathcode.
	 * @param enterPriseSvr Enterprise server.
	 * @param packageInfo Deployment package.
	 * @param iSpecManifestTemp On file manifest, package has already been checked.
	 * @param previousSOManifest Current manifest and serialized objects, may be null.
	 * @throws SpecMapTransientException
	 */
	private void adjustSerializedObjects(Session pSession, JDBDatabaseAccess specJDBConnection, 
			 SerializedObjectManifestAccess serializedObjectService, String pathcode,
			 EnterpriseServer enterPriseSvr, PackageInfo packageInfo,
			 ISpecManifest iSpecManifestTemp, SerializedObjectManifest previousSOManifest)
	throws SpecMapTransientException {
		
		// Result:
		SerializedObjectManifest updatedserializedObjectManifest;

		// Support
		SOManifestFactory tempFactory = SOManifestFactory.getInstance();
		SerializedAuditTrack auditTrack = makeAuditTrack(pSession, enterPriseSvr);

		// With no stored manifest, everything is rebuilt from the package manifest. This also
		// covers the first run after the tables are emptied.
		if (previousSOManifest == null) {
			adjustFromEmpty(pSession, specJDBConnection, 
					enterPriseSvr, packageInfo,
					serializedObjectService, pathcode, 
					iSpecManifestTemp, auditTrack);
			return;
		}
		else {
			/* 
			 * Check the pathcode
			 * We cannot accept that we have serialized objects for a pathcode in which we are not.
			 */
			checkPathcode(pathcode, previousSOManifest);
			
			/*
			 * Synchronize with the package manifest. Changed objects have to be erased.
			 */
			List objectsToSynch = new ArrayList();
			// synchSOManifest fills objectsToSynch with the object references that changed. An
			// empty list means the stored manifest still matches the package.
			SerializedObjectManifest updatedmanifest = tempFactory.synchSOManifest(previousSOManifest, iSpecManifestTemp, auditTrack, objectsToSynch);
			if (objectsToSynch.size() > 0) {
	
				adjustFromExisting(pSession, specJDBConnection, 
						enterPriseSvr, packageInfo,
						serializedObjectService,  
						previousSOManifest, updatedmanifest, objectsToSynch);
				
				return;
			}
			
			// Update in sync to the last state
			updatedserializedObjectManifest = previousSOManifest;
		}
		
		/*
		 * Get the current package state that we had before this update.
		 */
		SerializedObjectManifest currentSOManifest = mState.getSOManifest();
		
		/*
		 * Compare the old and the new.
		 */	
		if (currentSOManifest != null) {
			/*
			 * Compare the two objects and see if anything has change or not.
			 */
			if (! updatedserializedObjectManifest.equals(currentSOManifest)) {
				
				sE1Logger.warn(23, "Discovery: A change in the serialized objects has been detected, adjusting.", null, null, null);
				
				logEnterpriseServer(enterPriseSvr);

				logPackage(packageInfo);

				logSerializedObjectManifest(currentSOManifest, "---------- Previous serialized objects ----------");
				logSerializedObjectManifest(updatedserializedObjectManifest, "---------- Current  serialized objects ----------");

				// Setting SO manifest
				mState.setSOManifest(updatedserializedObjectManifest);
				
				clearAllMemory();
				
				logSynchonized();
			}
		}
		else {
				sE1Logger.mandatory(23, "Discovery: Serialized objects have been found up to date.", null, null, null);
				
				logEnterpriseServer(enterPriseSvr);

				logPackage(packageInfo);

				logSerializedObjectManifest(updatedserializedObjectManifest, "---------- Current  serialized objects ----------");
				
				// Setting SO manifest
				mState.setSOManifest(updatedserializedObjectManifest);
				
				logSynchonized();
		}

		// Now synchronized, unless a deployment is about to start.
		if (mState.getStatus().toShort() != 6) {
			mState.setStatus(SpecMapControlerStatus.SYNCHRONIZED);
		}
	}
	
	/**
	 * Create a serialized object manifest from scratch.
	 * @param pSession
	 * @param specJDBConnection
	 * @param serializedObjectService
	 * @param pathcode
	 * @param iSpecManifestTemp
	 * @param auditTrack
	 * @throws SpecMapTransientException
	 */
	private void adjustFromEmpty(Session pSession, JDBDatabaseAccess specJDBConnection, 
			 EnterpriseServer enterPriseSvr, PackageInfo packageInfo,
			 SerializedObjectManifestAccess serializedObjectService, String pathcode,
			 ISpecManifest iSpecManifestTemp, SerializedAuditTrack auditTrack) throws SpecMapTransientException {
		
		try {
			SOManifestFactory tempFactory = SOManifestFactory.getInstance();
			SerializedObjectManifest createdManifest = tempFactory.createSOManifest(pathcode, iSpecManifestTemp, auditTrack);
			
			sE1Logger.warn(23, "Discovery: No previous state found, recovering.", null, null, null);
			
			sE1Logger.warn(23, "Clearing all the serialized objects.", null, null, null);
			// The tables are cleared before the new manifest is written. If the clear fails, no
			// manifest is stored, and the next discovery starts from empty again.
			clearAllSerializedObjects(specJDBConnection);
			clearAllMemory();
			
			logEnterpriseServer(enterPriseSvr);

			logPackage(packageInfo);
			
			logSerializedObjectManifest(createdManifest, "---------- Current  deployment ----------");

			// Setting SO manifest
			serializedObjectService.write(createdManifest);
			mState.setSOManifest(createdManifest);

			// Now synchronized, unless a deployment is about to start.
			if (mState.getStatus().toShort() != 6) {
				mState.setStatus(SpecMapControlerStatus.SYNCHRONIZED);
			}

			logSynchonized();
						
		} catch (JDBException ex) {
			throw new SpecMapTransientException("Create new SerializedObjectManifest", ex);
		}
	}

	/**
	 * Clear the changed serialized objects and save the updated manifest.
	 * @param pSession
	 * @param specJDBConnection
	 * @param serializedObjectService
	 * @param previousSOManifest
	 * @param updatedmanifest
	 * @param listObjectRefs List of ObjectRef to remove
	 * @throws SpecMapTransientException
	 */
	private void adjustFromExisting(Session pSession, JDBDatabaseAccess specJDBConnection, 
			 EnterpriseServer enterPriseSvr, PackageInfo packageInfo,
			 SerializedObjectManifestAccess serializedObjectService,  
			 SerializedObjectManifest previousSOManifest, SerializedObjectManifest updatedmanifest,
			 List listObjectRefs) throws SpecMapTransientException {
		
		try {
		
			// Special structures to support selective change.
			SerializedSpecMap serializedSpecMap = new SerializedSpecMap(pSession, specJDBConnection, mCache, null, DISCOVERY, false);
			
			sE1Logger.warn(23, "Discovery: A change of package deployment has been detected, adjusting.", null, null, null);
			
			logEnterpriseServer(enterPriseSvr);

			logPackage(packageInfo);

			logSerializedObjectManifest(previousSOManifest, "---------- Previous deployment ----------");
			logSerializedObjectManifest(updatedmanifest, "---------- Current  deployment ----------");
	
			// Clear the serialized object
			for (Iterator iter = listObjectRefs.iterator(); iter.hasNext();) {
				IObjectRef iObjectRef = (IObjectRef) iter.next();
				// The ALL_OBJECTS marker replaces per-object deletes with a full clear of both
				// tables. Other entries in the list are still processed.
				if (iObjectRef.equals(SOManifestFactory.ALL_OBJECTS)) {
					clearAllSerializedObjects(specJDBConnection);
				}
				else {
					clearOneSerializedObject(serializedSpecMap, iObjectRef);
				}
			}
			// This runs after all table deletes so the memory cache cannot be refilled from rows
			// that are about to be removed.
			clearAllMemory();
			
			// Updating the manifest
			serializedObjectService.write(updatedmanifest);
			
			// Setting SO manifest
			mState.setSOManifest(updatedmanifest);

			// Now synchronized, unless a deployment is about to start.
			if (mState.getStatus().toShort() != 6) {
				mState.setStatus(SpecMapControlerStatus.SYNCHRONIZED);
			}
			
			logSynchonized();

		} catch (JDBException ex) {
			throw new SpecMapTransientException("Update a SerializedObjectManifest", ex);
		}

	}
	
	/**
	 * Make an audit trail from scratch, using the discovered enterprise server info.
	 * @param pSession Active user session, for the user.
	 * @param enterPriseSvr Enterprise server, for the port.
	 * @return An audit trail.
	 */
	private SerializedAuditTrack makeAuditTrack(Session pSession, EnterpriseServer enterPriseSvr) {
		/*
		 * Make a transient instance of a SerializedAuditTrack.
		 */
		long currentMillis = System.currentTimeMillis();
		Date auditDate = new Date(currentMillis);
		
		int port = enterPriseSvr.getPort();
		String auditUser = pSession.getUser();
		
		// If the local host name cannot be resolved, the audit record uses this placeholder host
		// and is still created.
		String auditHost = "UNKNOWN";
		try {
			InetAddress inetAddress = InetAddress.getLocalHost();
			auditHost = inetAddress.getHostName();
		} catch (UnknownHostException ex) {
			sE1Logger.severe(23, "Could not determine local host name.", null, null, ex);
		}
		
		return new SerializedAuditTrack(auditDate, auditHost, port, auditUser);
	}

	/**
	 * Clear all serialized obects and their dependencies in database.
	 * @param jdbConnection
	 * @throws SpecMapTransientException
	 */
	private void clearAllSerializedObjects(JDBDatabaseAccess jdbConnection) throws SpecMapTransientException {
		try {
			sE1Logger.warn(23, "Clearing serialized objects in F989999.", null, null, null);
			// A null filter deletes every row of F989999. F989998 is then cleared. A failure on
			// the first table leaves the second one untouched.
			jdbConnection.delete(F989999.getInstance(), null);
		}
		catch (JDBException ex) {
			throw new SpecMapTransientException("Failed to clear F989999", ex);	
		}
		try {
			sE1Logger.warn(23, "Clearing serialized objects dependencies in F989998.", null, null, null);
			jdbConnection.delete(F989998.getInstance(), null);
		}
		catch (JDBException ex) {
			throw new SpecMapTransientException("Failed to clear F989998", ex);	
		}
	}
	
	/**
	 * Clear a single serialized object, depending on its object type.
	 * @param serializedSpecMap
	 * @param iObjectRef
	 * @throws SpecMapTransientException
	 */
	private void clearOneSerializedObject(SerializedSpecMap serializedSpecMap, IObjectRef iObjectRef) throws SpecMapTransientException {

		String objectName = iObjectRef.getObjectName();
		PackageObjectType objectType = iObjectRef.getObjectType();
		sE1Logger.warn(23, "Clearing serialized objects for " + iObjectRef.toString(), null, null, null);
		
		try {
			// Type 5 maps to two spec types, so both serialized forms are removed. Any unmapped
			// type throws an unchecked exception, which is not wrapped as transient.
			switch (objectType.toShort()) {
				case 1:
					serializedSpecMap.deleteSpec(new SpecReference(objectName, SpecType.APPLICATION));
					break;
				case 2:
					serializedSpecMap.deleteSpec(new SpecReference(objectName, SpecType.BSFN));
					break;
				case 3:
					serializedSpecMap.deleteSpec(new SpecReference(objectName, SpecType.VIEW));
					break;
				case 4:
					serializedSpecMap.deleteSpec(new SpecReference(objectName, SpecType.TABLE));
					break;
				case 5:
					serializedSpecMap.deleteSpec(new SpecReference(objectName, SpecType.BSFNUBE_DSTR));
					serializedSpecMap.deleteSpec(new SpecReference(objectName, SpecType.PO_DSTR));
					break;
				case 6:
					serializedSpecMap.deleteSpec(new SpecReference(objectName, SpecType.REPORT));
					break;
				case 7:
					serializedSpecMap.deleteSpec(new SpecReference(objectName, SpecType.NER));
					break;
				case 8:
					serializedSpecMap.deleteSpec(new SpecReference(objectName, SpecType.TER));
					break;
				default:
					throw new IllegalArgumentException(objectType.toString());
			}
		}
		catch (JDBException ex) {
			throw new SpecMapTransientException("Failed to delete serialized objects for " + iObjectRef.toString(), ex);
		}
	}

	/**
	 * Clear the whole memory cache for serialized objects.
	 */
	private void clearAllMemory() {
		sE1Logger.warn(23, "Clearing all the internal memory cache for serialized objects.", null, null, null);
		// This refreshes the shared bootstrap spec cache as a whole. No single entries are
		// removed.
		mCache.refresh();
	}

	/**
	 * Log the anchor, the manifest, its package and each package update.
	 */
	private void logSerializedObjectManifest(SerializedObjectManifest serializedObjectManifest, String anchor) {
		sE1Logger.mandatory(23, anchor, null, null, null);
		sE1Logger.mandatory(23, "Manifest: " + serializedObjectManifest.toString(), null, null, null);
		sE1Logger.mandatory(23, "Package: " + serializedObjectManifest.getPackage().toString(), null, null, null);
		SerializedUpdatePackage[] packageUpdates = serializedObjectManifest.getPackage().getUpdates();
		for (int idux = 0; idux < packageUpdates.length; idux++) {
			sE1Logger.mandatory(23, "Update: " + packageUpdates[idux].toString(), null, null, null);
		}
	}
	
	/**
	 * Log the host and port of the enterprise server.
	 * @param enterPriseSvr
	 */
	private void logEnterpriseServer(EnterpriseServer enterPriseSvr) {
		StringBuffer pkbuffer = new StringBuffer(286);
		pkbuffer.append("Discovered enterprise server on host ");
		pkbuffer.append(enterPriseSvr.getHostname());
		pkbuffer.append(", port ");
		pkbuffer.append(enterPriseSvr.getPort());
		pkbuffer.append(".");
		sE1Logger.mandatory(23, pkbuffer.toString(), null, null, null);
	}
	
	/**
	 * Log the package name and its data source.
	 * @param packageInfo
	 */
	private void logPackage(PackageInfo packageInfo) {
		StringBuffer pkbuffer = new StringBuffer(286);
		pkbuffer.append("Discovered package ");
		pkbuffer.append(packageInfo.getPackageName());
		pkbuffer.append(" in ");
		pkbuffer.append(packageInfo.getDataSourceName());
		pkbuffer.append(".");
		sE1Logger.mandatory(23, pkbuffer.toString(), null, null, null);
	}
	
	/**
	 * Log that the system is in sync with the deployed package.
	 */
	private void logSynchonized() {
		sE1Logger.mandatory(23, "Discovery: The system is now in sync with the deployed package.", null, null, null);
	}
}
