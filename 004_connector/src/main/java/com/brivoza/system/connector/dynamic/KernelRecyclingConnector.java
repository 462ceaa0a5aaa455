/*
 * Every ten minutes, on a daemon timer thread, compares each pending kernel recycle record with
 * the clock and frees matching remote environments held by connector user sessions. An environment
 * matches a record when its host, port and kernel PID all equal the record's. After the
 * forced-exit time, every matching environment is freed and the record is dropped. After only the
 * recycling start time, environments are freed only for sessions with no manual commit, no cached
 * default transaction and no ongoing transaction, and the record stays while matches remain.
 */
package com.brivoza.system.connector.dynamic;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.kernel.KernelRecycleInfo;
import com.brivoza.system.kernel.KernelRecycleManager;
import com.brivoza.system.kernel.RemoteEnv;
import com.brivoza.system.lib.cache.CacheManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class KernelRecyclingConnector {

	/**
	 * Messages are logged under the recycle manager's class name rather than this class's name.
	 */
	private static E1Logger sE1Logger = JdeLog.getE1Logger(KernelRecycleManager.class.getName());
	
	Timer timer;
	//Wake up every 10 minute
	private final long timerInterval =  10 * 60 * 1000; 
	
	public KernelRecyclingConnector() {
		// A daemon timer thread does not keep the JVM running.
		timer = new Timer(true);
		timer.scheduleAtFixedRate(new CheckRecyclingTask(), timerInterval, timerInterval);
	}

	class CheckRecyclingTask extends TimerTask {
		
		public void run() {
			
			sE1Logger.debug(13, "Kernel Recycling - check for affected user sessions now.", null, null, null);
			
			// With no recycle records there is nothing to match.
			if (KernelRecycleManager.getKernelRecycleInfos().size() == 0) {
				return;
			}
			
			boolean recyclingAffect = false;
			
			// The loop walks a snapshot, so removing records at the end of each pass does not
			// change the list being iterated.
			ArrayList recInfoList = new ArrayList(KernelRecycleManager.getKernelRecycleInfos());
			
			long curTime = System.currentTimeMillis();
			
			CacheManager.getInstance().getCacheGroup("UserManager"); // user manager group
			for (int i = recInfoList.size() - 1; i >= 0; i--) {
				recyclingAffect = false;
				KernelRecycleInfo recyclingInfo = (KernelRecycleInfo)recInfoList.get(i);
				String serverHost = recyclingInfo.getHost();
				int rePorts = recyclingInfo.getPort();
				long kernelPID = recyclingInfo.getPID();
				long timeLeft = recyclingInfo.getRecyclingStartTime() - curTime;
				
				// When the forced-exit interval is 0 this stays 1, so the forced branch is never
				// taken; a forced-exit time 5,000 ms before curTime gives -5000, and that branch
				// wins over the pending one.
				long timeLeftToForceExit = 1; // positive means no forced exit pending
				if (recyclingInfo.getForcedExitInterval() != 0) {
					timeLeftToForceExit = recyclingInfo.getForcedExitTime() - curTime;
				}
				
				// If past the forced exit time
				if (timeLeftToForceExit <= 0) {
					recyclingAffect = true;
					Iterator iter = Connector.getInstance().getUserSessions().values().iterator();
					while (iter.hasNext()) {
						UserSession us = (UserSession)iter.next();
						RemoteEnv reArray[] = us.getUserEnv().getRemoteEnvs();
						//free all remote envs
						for (int k = reArray.length - 1; k >= 0; k--) {
							RemoteEnv env = reArray[k];
							// An environment is affected only when host, port and kernel PID all
							// match this record.
							if (serverHost.equals(env.getHost()) && rePorts == env.getPort() && kernelPID == env.getMsg().getKernelPID()) {
								try {
									StringBuffer temp = new StringBuffer(255);
									temp.append("Free Remote Env (Kernel Recycling Forced Exit): Env: ");
									temp.append(env.getUserEnv().getEnvironmentName());
									temp.append(" - User: ");
									temp.append(env.getUserName());
									temp.append(" - ");
									temp.append(recyclingInfo.toHAPPString());  //add HAPP string to the info
									temp.append("SessionID: ");
									temp.append(us.getSessionID());
									sE1Logger.warn(13, temp.toString(), null, null, null);
									env.free();
								}
								catch (Exception e) {									
									// The failure is logged and the loop moves on; the record is
									// still removed afterwards, so later runs do not retry this
									// environment.
									sE1Logger.severe(13, "Unable to free the remote env. The remote env will not be terminated.", null, null, e);                               
								}     													
							}							
						}
					}
				} else if (timeLeft <= 0) {
					recyclingAffect = true;
					//try to free the remote envs of sessions that are not manual-commit
					Iterator iter = Connector.getInstance().getUserSessions().values().iterator();
					while (iter.hasNext()) {
						UserSession us = (UserSession)iter.next();
						RemoteEnv reArray[] = us.getUserEnv().getRemoteEnvs();
						for (int k = reArray.length - 1; k >= 0; k--) {
							RemoteEnv env = reArray[k];
							if (serverHost.equals(env.getHost()) && rePorts == env.getPort() && kernelPID == env.getMsg().getKernelPID()) {
								//Only free those remote env that doesn't have any on-going transaction
								if (!us.isManualCommit() && !us.getDefaultRemoteTranContext().hasCache() && !env.hasOnGoingTransactions()) {
									try {
										StringBuffer temp = new StringBuffer(255);
										temp.append("Free Remote Env (Kernel Recycling Pending): Env: ");
										temp.append(env.getUserEnv().getEnvironmentName());
										temp.append(" - User: ");
										temp.append(env.getUserName());
										temp.append(" - ");
										temp.append(recyclingInfo.toHAPPString());  //add HAPP string to the info
										temp.append("SessionID: ");
										temp.append(us.getSessionID());
										sE1Logger.warn(13, temp.toString(), null, null, null);
										env.free();
									}
									catch (Exception e) {
										sE1Logger.severe(13, "Unable to free the manual-commit remote env.", null, null, e);
									}																		
								}
								// keep this recyclingInfo while affected remote envs are still found
								recyclingAffect = false;
							}
						}
					}
				}
				
				// remove this recyclingInfo
				if (recyclingAffect) {
					// Records are removed after the forced exit, or once a pending check finds no
					// matching environment.
					KernelRecycleManager.removeKernelRecycleInfo(recyclingInfo);
				}
			}
		
		}

	}

}
