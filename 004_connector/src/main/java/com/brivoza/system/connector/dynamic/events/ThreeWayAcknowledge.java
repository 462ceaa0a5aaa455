package com.brivoza.system.connector.dynamic.events;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class stores all the silent three way event MUIDs receive from event server 
 * on this event client instance. The actual MUIDs are stored locked in a hashmap 
 * and removed from the map when the acknowledge packet for the event is received.
 * 
 *
 */


public class ThreeWayAcknowledge {
  /**
   * Keyed by MUID, so a MUID is held at most once.
   */
  private HashMap m_hashMap = new HashMap();

  /**
   * This puts an entry in the HashMap
   *
   * @param id
   */
  public synchronized void addID(String id) {
    ThreeWayAcknowledgeEntry entry = new ThreeWayAcknowledgeEntry(id);
    // A repeated MUID replaces the earlier entry rather than adding a second one.
    m_hashMap.put(id, entry);
  }

  /**
   * This removes an entry in the HashMap
   *
   * @param id
   */  
  public synchronized void removeID(String id) {
    // Removing an unknown MUID has no effect.
    m_hashMap.remove(id);
  }

  /**
   * This returns a Vector that was built off the HashMap values
   * 
   * @return Vector
   */
  public synchronized Vector buildProcessedList() {
    Vector processedList = new Vector();
    for (Iterator iter = m_hashMap.values().iterator(); iter.hasNext();) {
      processedList.add(iter.next());
    }
    // Clearing inside the same lock means a MUID added concurrently lands either in this list or
    // in the next one, never in neither.
    m_hashMap.clear();
    return processedList;
  }
  
}
