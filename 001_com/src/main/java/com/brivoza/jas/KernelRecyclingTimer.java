/*
 * Reads the interval from the OWWEB section, then starts a timer that, on each tick, compares the
 * kernels being recycled with the remote environments of every cached user session. A session
 * matches when host, port and kernel PID agree and that kernel's recycling start time has passed.
 * A marked session is skipped on later ticks.
 */
package com.brivoza.jas;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.kernel.KernelRecycleInfo;
import com.brivoza.system.kernel.KernelRecycleManager;
import com.brivoza.system.kernel.RemoteEnv;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.lib.cache.CacheGroup;
import com.brivoza.system.lib.cache.CacheManager;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Periodically marks the user sessions that use an enterprise server kernel whose recycling has
 * started: their recycle is pending, with the time of the kernel's forced exit, so that the user
 * is told to close the open applications.
 */
public class KernelRecyclingTimer {
    private static E1Logger sE1Logger = JdeLog.getE1Logger(KernelRecyclingTimer.class.getName());

    /**
     * The text default goes to the property lookup. The numeric default is used only when the
     * configured text is not a number.
     */
    private static final String KERNEL_RECYCLING_TIME_INTERVAL_DEFAULT_STR = "60000";
    private static final long KERNEL_RECYCLING_TIME_INTERVAL_DEFAULT = 60000;
    /**
     * A configured 1000 is raised to 5000. A malformed value falls back to 60000, not to this
     * minimum.
     */
    private static final long KERNEL_RECYCLING_TIME_INTERVAL_MIN = 5000;

    /**
     * Every value in this group is cast to UserSession when the task scans it.
     */
    private CacheGroup userManager = CacheManager.getInstance().getCacheGroup(ServerConstants.cleanSession);
    private Timer timer;
    private long timerInterval;

    public KernelRecyclingTimer() {
        try {
            timerInterval = Long.parseLong(JdeProperty.getProperty("OWWEB", "kernelRecyclingTimeInterval",
                    KERNEL_RECYCLING_TIME_INTERVAL_DEFAULT_STR));
            if (timerInterval < KERNEL_RECYCLING_TIME_INTERVAL_MIN) {
                timerInterval = KERNEL_RECYCLING_TIME_INTERVAL_MIN;
            }
        } catch (NumberFormatException nfe) {
            timerInterval = KERNEL_RECYCLING_TIME_INTERVAL_DEFAULT;
        }
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(7, "KernelRecyclingTimer: timerInterval = " + timerInterval, null, null, null);
        }
        // A daemon thread, so the timer does not keep the JVM running.
        timer = new Timer(true);
        // The first run comes one interval after construction, then one every interval.
        timer.scheduleAtFixedRate(new KernelRecyclingTask(), timerInterval, timerInterval);
    }

    class KernelRecyclingTask extends TimerTask {
        public void run() {
            ArrayList infos = KernelRecycleManager.getKernelRecycleInfos();
            // With no kernel being recycled, the task does not scan the sessions.
            if (infos.isEmpty()) {
                return;
            }
            // One timestamp per tick, so every recycle info is judged against the same instant.
            long now = System.currentTimeMillis();
            Enumeration enumeration = userManager.keys();
            while (enumeration.hasMoreElements()) {
                // A session removed after keys() was taken comes back null here and is skipped.
                UserSession userSession = (UserSession) userManager.getNoUpdate(enumeration.nextElement());
                // A session that is already pending keeps the forced exit time it was first given.
                if (userSession == null || userSession.isRecylePending() || userSession.getUserEnv() == null) {
                    continue;
                }
                RemoteEnv[] envs = userSession.getUserEnv().getRemoteEnvs();
                if (envs == null) {
                    continue;
                }
                for (int i = 0; i < infos.size(); i++) {
                    KernelRecycleInfo info = (KernelRecycleInfo) infos.get(i);
                    // A kernel whose recycling has not started yet is tried again on a later tick.
                    if (now < info.getRecyclingStartTime()) {
                        continue;
                    }
                    for (int j = 0; j < envs.length; j++) {
                        // A null environment is skipped. Host, port and PID must all match a
                        // single environment.
                        if (envs[j] != null && info.getHost().equals(envs[j].getHost()) && info.getPort() == envs[j].getPort()
                                && info.getPID() == envs[j].getKernelPID()) {
                            // If several infos match within the same tick, the last match sets the
                            // time.
                            userSession.setRecylePending(true);
                            // A forced exit interval of 0 or less means there is no forced exit,
                            // and it is recorded as -1.
                            userSession.setTimeWhenForcedExit(info.getForcedExitInterval() > 0 ? info.getForcedExitTime() : -1);
                            if (sE1Logger.isDebug()) {
                                sE1Logger.debug(7, "KernelRecyclingTimer: session " + userSession.getSessionID()
                                        + " uses the recycling kernel " + info.toHAPPString(), null, null, null);
                            }
                        }
                    }
                }
            }
        }
    }
}
