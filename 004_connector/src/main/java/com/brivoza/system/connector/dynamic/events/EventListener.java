package com.brivoza.system.connector.dynamic.events;

/**
 * This is the primary interface you should implement to receive
 * OneWorld adapter events. 
 */
public interface EventListener {
   /**
    * The event type this listener receives.
    */
   public String        getEventType();
   public void          setEventType(String eventType);
   public boolean       isPaused();
   public void          setPause(boolean pauseState);
   /**
    * Called for each delivered event.
    */
   public void          onOneWorldEvent(EventObject e);
}
