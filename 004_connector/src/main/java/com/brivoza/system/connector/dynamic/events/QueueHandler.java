/*
 * Accepts network messages on a port and hands each one to its own handler thread. The constructor
 * builds a JdeServerListener from the port and the two limits. run starts that listener and then
 * repeatedly takes the next message with getQueue, passing it with the shared EventSource to a new
 * MessageHandler. A JdeNetException from getQueue is logged and the loop goes on, while stop calls
 * stopListening on the same listener.
 */
package com.brivoza.system.connector.dynamic.events;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeNetException;
import com.brivoza.system.net.JdeServerListener;

class QueueHandler implements Runnable
{
   private static final E1Logger sE1Logger = JdeLog.getE1Logger("com.brivoza.system.connector");
   
   private JdeServerListener m_listener;
   private int               m_port;
   private int               m_maxConnection;
   private int               m_maxQueueEntry;
   private EventSource        m_EventSrc;

   public QueueHandler(int port, int maxConnection, int maxQueueEntry, EventSource evSrc)
      throws JdeNetException
   {
      m_port = port;
      m_maxConnection = maxConnection;
      m_maxQueueEntry = maxQueueEntry;

      m_listener    = new JdeServerListener(m_port,
                                            m_maxConnection,
                                            m_maxQueueEntry);

      m_EventSrc = evSrc;

   }

   public void run()
   {
      m_listener.startListening();
      while(true)
      {
         try
         {

            JdeMsg jdeMsg = m_listener.getQueue();
            dispatchMsg(jdeMsg);
         }
         catch (JdeNetException e)
         {
            sE1Logger.severe(13, "Queue handler exception: " + e, null,null,e);
         }
      }
   }

   public void stop()
   {

      m_listener.stopListening();

   }

   /**
    * Each message gets a fresh thread named "Connector Event Dispatcher", so handling one message
    * does not hold up taking the next one from the queue.
    */
   private void dispatchMsg(JdeMsg jdeMsg)
   {
      // handle each message on its own thread
      new Thread(
          new MessageHandler(jdeMsg, m_EventSrc),
          "Connector Event Dispatcher").start();
   }


}
