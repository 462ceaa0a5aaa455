/*
 * Accumulates per-name call timings and error counts and, once registered with an MBean server,
 * emits a JMX notification for each failed call. update records every call: the first non-timeout
 * call's time is kept apart in firstTime, and later ones feed cumTime, maxTime and minTime. The
 * getters combine these fields for reporting. preRegister captures the ObjectName that
 * notifications carry, which error counting also depends on.
 */
package com.brivoza.system.kernel;

import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;
import javax.management.ObjectName;

public class CallObjectStats extends NotificationBroadcasterSupport implements MBeanRegistration {
    String bsfnName;

    /**
     * -1 means no value yet; the getters report it as 0.
     */
    long maxTime;
    long minTime;
    int calls;
    long cumTime;
    long firstTime;
    int sysErrors;
    int appErrors;
    int timeoutErrors;

    private ObjectName objectName = null;

    CallObjectStats(String bsfnName) {
        this.bsfnName = bsfnName;
        reset();
    }

    public void reset() {
        maxTime = -1;
        minTime = -1;
        firstTime = -1;
        calls = 0;
        cumTime = 0;
        sysErrors = 0;
        appErrors = 0;
        timeoutErrors = 0;
    }

    /**
     * Error 0 is success, 1 to 9 an application error, 1000 a timeout, and any other value a
     * system error. Timeouts add no timing, so times 100, 20 and 40 with no errors give firstTime
     * 100, cumTime 60, minTime 20 and maxTime 40.
     */
    synchronized void update(long dif, int error) {
        calls++;
        if (error != 1000) {
            if (firstTime < 0) {
                // A negative first time is stored as 0 so firstTime leaves its -1 sentinel and the
                // next call goes to the else branch.
                if (dif < 0)
                    firstTime = 0;
                else
                    firstTime = dif;
            } else {
                cumTime += dif;
                if (dif > maxTime) {
                    maxTime = dif;
                }
                if (minTime == -1 || dif < minTime) {
                    minTime = dif;
                }
            }
        }
        if (error == 0)
            return;
        Notification n = null;

        // Error counters rise only after preRegister has set objectName; before that, a failed
        // call changes only calls and the timings.
        if (objectName != null) {
            if (error > 0 && error < 10) {
                appErrors++;
                n = new Notification("jas.callobject.apperror", objectName, System.currentTimeMillis(), this.toString());
                n.setUserData(Integer.toString(appErrors));
            } else if (error == 1000) {
                timeoutErrors++;
                n = new Notification("jas.callobject.timeouterror", objectName, System.currentTimeMillis(), this.toString());
                n.setUserData(Integer.toString(timeoutErrors));
            } else {
                sysErrors++;
                n = new Notification("jas.callobject.syserror", objectName, System.currentTimeMillis(), this.toString());
                n.setUserData(Integer.toString(sysErrors));
            }
            sendNotification(n);
        }
    }

    public String getName() {
        return bsfnName;
    }

    public long getFirstTime() {
        return firstTime > 0 ? firstTime : 0;
    }

    public long getMaxTime() {
        // With one timed call, maxTime and minTime are still -1, so the first call's time is
        // reported instead.
        if (calls - timeoutErrors == 1) {
            return firstTime;
        }
        return maxTime > 0 ? maxTime : 0;
    }

    public long getMinTime() {
        if (calls - timeoutErrors == 1) {
            return firstTime;
        }
        return minTime > 0 ? minTime : 0;
    }

    public long getAvgTime() {
        // x counts the timed calls after the first, matching what cumTime holds: for the example
        // above, 60 / 2 = 30.
        long x = calls - timeoutErrors - 1;
        if (x == 0) {
            return firstTime;
        } else if (x < 0) {
            return 0;
        }
        return cumTime / (x);
    }

    public int getCalls() {
        return this.calls;
    }

    public long getCumTime() {
        return this.cumTime;
    }

    public int getSysErrors() {
        return this.sysErrors;
    }

    public int getAppErrors() {
        return this.appErrors;
    }

    public int getTimeoutErrors() {
        return this.timeoutErrors;
    }

    public synchronized String toString() {
        StringBuffer sb = new StringBuffer(100);
        sb.append(bsfnName);
        sb.append(" First:");
        sb.append(firstTime);
        sb.append(" Max:");
        sb.append(maxTime);
        sb.append(" Min:");
        sb.append(minTime);
        sb.append(" Avg:");
        // This average divides cumTime by every non-timeout call, first included, and the fields
        // above are printed raw, with -1 when unset.
        if (calls - timeoutErrors != 0) {
            sb.append(cumTime / (calls - timeoutErrors));
        } else {
            sb.append("0");
        }
        sb.append(" Calls:");
        sb.append(calls);
        sb.append(" SysErr:");
        sb.append(sysErrors);
        sb.append(" AppErr:");
        sb.append(appErrors);
        sb.append(" Timeout:");
        sb.append(timeoutErrors);
        return sb.toString();
    }


    /**
     * The returned name is the one used for registration and as the source of every notification.
     */
    public ObjectName preRegister(MBeanServer mBeanServer, ObjectName objectName) {
        this.objectName = objectName;
        return objectName;
    }

    public void postRegister(Boolean aBoolean) {
    }

    public void preDeregister() {
    }

    public void postDeregister() {
    }
}
