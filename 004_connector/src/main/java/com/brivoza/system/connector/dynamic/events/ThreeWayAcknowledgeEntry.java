package com.brivoza.system.connector.dynamic.events;

/**
 * The ThreeWayAcknowledgeEntry class is used for storing the MUIDs of processed silent three way events. 
 * The class has a constant value for the type.
 * 
 *
 */

public class ThreeWayAcknowledgeEntry {
  
  /**
   * m_id - the processed event ID
   */
  private String m_id;
  
  /**
   * TYPE_JDE_ACKNOWLEDGE_ENTRY - the value to identify acknowledge entry
   */  
  public static final int TYPE_JDE_ACKNOWLEDGE_ENTRY = 8975;
  
  /**
   * This ctor sets the m_id field
   *
   * @param id
   */
  public ThreeWayAcknowledgeEntry(String id) {
    m_id = id;
  }

  /**
   * This method returns the id from the current ThreeWayAcknowledgeEntry instance.  
   * 
   * @return String
   */  
  public String getID() {
    return m_id;
  }

  /**
   * This method returns the type TYPE_JDE_ACKNOWLEDGE_ENTRY of the current ThreeWayAcknowledgeEntry instance.  
   * 
   * @return int
   */
  public int getType() {
    // Every instance returns the same constant, whatever its id.
    return TYPE_JDE_ACKNOWLEDGE_ENTRY;
  }
}
