/*
 * Gathers call object events into statistics for each host, handled on one background thread.
 * Callers pass events to update, which puts them on eventQueue. The thread started by the
 * singleton's constructor takes each event off the queue and applies it to the CallObjectHostStats
 * stored in hosts under the event's "host:port" key. getHosts and toString read that same table. A
 * SHUTDOWN notification interrupts the thread so that it ends.
 */
package com.brivoza.system.kernel;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.JdeEvent;
import com.brivoza.system.lib.JdeEventListener;
import com.brivoza.system.lib.NotificationManager;
import com.brivoza.system.lib.Queue;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class CallObjectStatsManager
{
  private static final E1Logger sE1Logger =
      JdeLog.getE1Logger(CallObjectStatsManager.class.getName());

  /**
   * The instance is created when the class initialises, so the processing thread starts the first
   * time the class is used.
   */
  static CallObjectStatsManager manager = new CallObjectStatsManager();
  Hashtable hosts = new Hashtable();
  Queue eventQueue = new Queue();

  public static CallObjectStatsManager getManager() {
    return manager;
  }

  private CallObjectStatsManager() {
    new ProcessStatsJob();
  }

  private void processEvents() throws InterruptedException {
    CallObjectEvent e;
    CallObjectHostStats hs;

    while(true) {
      e = null;
      e = (CallObjectEvent)eventQueue.get();
      // For example, host "srv" and port 6017 give the key "srv:6017". getHosts returns keys in
      // this form.
      hs = getHostStats(e.host + ":" + e.port);
      hs.update(e);
    }
  }

  public Vector getHosts() {
    Vector v = new Vector();
    Enumeration e = hosts.keys();
    while (e.hasMoreElements()) {
      v.addElement(e.nextElement());
    }
    return v;
  }

  /**
   * A missing key creates and stores new stats, so a plain lookup also registers the host.
   */
  public CallObjectHostStats getHostStats(String hostKey) {
    CallObjectHostStats hs = (CallObjectHostStats)hosts.get(hostKey);
    if(hs == null) {
      hs = new CallObjectHostStats(hostKey);
      hosts.put(hostKey, hs);
    }
    return hs;
  }

  void update(CallObjectEvent e) {
    try {
      // If the put is interrupted, the event is dropped and the caller is not told.
      eventQueue.put(e);
    }
    catch (InterruptedException ie) {
    }
  }

  @Override
  public String toString()
  {
    StringBuffer s = new StringBuffer();
    Enumeration hnames = hosts.keys();

    while (hnames.hasMoreElements()) {
      CallObjectHostStats hs = null;

      hs = getHostStats((String)hnames.nextElement());
      s.append(hs.toString());
      s.append('\n');
    }

    return s.toString();
  }

  class ProcessStatsJob implements Runnable, JdeEventListener {
    Thread thread;
    boolean shutdownJob;

    ProcessStatsJob() {
      NotificationManager.add("SHUTDOWN", this);
      thread = new Thread(this);
      thread.setName(thread.getName() + "-CallObjectStatsProcessor");
      thread.setPriority(Thread.MIN_PRIORITY);
      thread.setDaemon(true);
      thread.start();
    }

    @Override
    public void run() {
      try {
        processEvents();
      }
      catch (InterruptedException ie) {
        // The thread ends in both branches, because processEvents is not called again.
        if (shutdownJob == true) {
          sE1Logger.severe(3, "CallObjectStatsProcessor: SHUTDOWN notify... terminating", null, null, ie);
          return;
        }
        sE1Logger.severe(3, "trying processEvents", null, null, ie);
      }
    }

    public void notifyEvent(JdeEvent event) {
      // The flag is set before the interrupt so that run sees it when it catches the
      // InterruptedException.
      shutdownJob = true;
      thread.interrupt();
    }
  }
}
