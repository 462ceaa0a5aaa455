/*
 * Keeps track of which message sequence numbers in a stream have been received, so that repeats
 * can be detected and an acknowledgement value produced. enterNewNumber records a number: it
 * raises maxWindow to reach it, stores any skipped numbers in exceptions, and moves minWindow past
 * every number with no gap below it. hasNumber then uses the two edges, the exceptions and the
 * message counter to decide whether a number counts as already received. setWindowStart and
 * enterNewNumber both call setExceptionWindow to drop gaps that are no longer strictly between the
 * edges.
 */
package com.brivoza.system.connector.dynamic.events;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

import java.io.Serializable;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

class ProtocolSequence implements Serializable, Cloneable {

   private static final E1Logger sE1Logger = JdeLog.getE1Logger("com.brivoza.system.connector");

   /**
    * Lower edge of the window; apart from (0,0), hasNumber treats every number at or below it as
    * already received.
    */
   private LargeInteger minWindow = null;  
   /**
    * Upper edge, raised by enterNewNumber whenever a larger number arrives; hasNumber treats
    * numbers above it as new unless they are too far ahead.
    */
   private LargeInteger maxWindow = null;
   /**
    * Gaps between the edges, keyed by their toString form with a LargeInteger clone as the value,
    * so lookups must use the same string key.
    */
   private Hashtable exceptions = null;
   /**
    * Stays true until the first enterNewNumber call; while it is true, hasNumber reports nothing
    * as received and getAcknowledgeValue returns (0,0).
    */
   private boolean isEmpty = true;
   
   private int numberMessagesProcessed = 0;
   /**
    * Reset to true by each enterNewNumber and set to false by hasNumber when a number lies too far
    * beyond maxWindow.
    */
   private boolean positiveAcknowledge = true;
   
   /**
    * Set by setCreationTime and by every enterNewNumber after the first; while it is null,
    * secondsSinceActive returns 0.
    */
   private java.util.Date activityTime = null;
   
   public static final int MAX_WINDOW_SIZE = 1000;
   
   private boolean sessionIsEstablished = false;
   
   public ProtocolSequence()
   {
       minWindow = new LargeInteger();
       maxWindow = new LargeInteger();
       exceptions = new Hashtable();
   }

   public void newMessageReceived()
   {
      numberMessagesProcessed++;
   }

   public int getNumMessageReceived()
   {
      return numberMessagesProcessed;
   }

   public void resetNumReceived()
   {
      numberMessagesProcessed = 0;
   }

   public boolean isSessionEstablished()
   {
      return sessionIsEstablished;
   }
   
   /**
    * Starts a fresh window and exception table but leaves isEmpty unchanged, so after an earlier
    * enterNewNumber the next one takes the window path rather than the first-number path.
    */
   public void establishSession()
   {
       sessionIsEstablished = true;
       minWindow = new LargeInteger();
       maxWindow = new LargeInteger();
       exceptions = new Hashtable();

   }
   
   public void setWindowStart(LargeInteger in)
   {

      // The argument is cloned so that later changes to the caller's object cannot move the
      // window; the exceptions are then pruned against the new lower edge.
      minWindow = (LargeInteger)in.clone();
      setExceptionWindow(minWindow, maxWindow);
   }

      /**
       * Removes every exception that is less than or equal to min or greater than or equal to max.
       * Matches are first gathered in a Vector and removed in a second pass, using the toString
       * key that enterNewNumber stores them under, so the table is not changed while it is being
       * enumerated.
       */
      public void setExceptionWindow(LargeInteger min, LargeInteger max)
      {
         //remove values that are not strictly between min and max
         Vector vTemp = new Vector();
         Enumeration elements = exceptions.elements();

         if (sE1Logger.isDebug())
         {
            sE1Logger.debug(13, "Removing min = " + min.toString(), null,null,null);
            sE1Logger.debug(13, "Removing max = " + max.toString(), null,null,null);
         }

         while (elements.hasMoreElements()) {
            LargeInteger value = (LargeInteger)elements.nextElement();

            if (sE1Logger.isDebug()) {
               sE1Logger.debug(13, "Exception is " + value.toString(), null,null,null);
               if (value.isLessThen(min))
                  sE1Logger.debug(13, "value < min", null,null,null);
            
               if (max.isLessThen(value))
                  sE1Logger.debug(13, "value > max", null,null,null);
               if (max.equals(value))
                  sE1Logger.debug(13, "value == max", null,null,null);
               if (min.equals(value))
                  sE1Logger.debug(13, "value == min", null,null,null);
            }
               
            if (    value.isLessThen(min) ||
                    value.equals(min)     ||
                    max.isLessThen(value) ||
                    value.equals(max)) {
               vTemp.add(value);
               if (sE1Logger.isDebug())
                  sE1Logger.debug(13, "Removing exception " + value.toString(), null,null,null);
            }
         }
   
         elements = vTemp.elements();
         while (elements.hasMoreElements()) {
            LargeInteger value = (LargeInteger)elements.nextElement();
            exceptions.remove(value.toString());
         }
   
   
      }

         public boolean isPositiveAcknowledge()
         {
            return positiveAcknowledge;

         }

         /**
          * Returns (0,0) before any number has been entered; otherwise it returns one increment
          * past minWindow, which is the first number not covered by the contiguous run.
          */
         public LargeInteger getAcknowledgeValue()
         {
            if (isEmpty)
               return new LargeInteger(0,0);
            LargeInteger li = (LargeInteger)minWindow.clone();
            li.increment();
            return li;

         }

      public void setCreationTime(java.util.Date in)
      {
         // Stores a copy, so later changes to the caller's Date do not alter the recorded time.
         activityTime = (Date) in.clone();
      }

         public long secondsSinceActive()
         {

            long seconds;

            if (activityTime == null)
               return 0;

            Date currentTime = new Date();
           long lCurr  = currentTime.getTime();
           long lPrev = activityTime.getTime();

         // Whole seconds elapsed since the recorded time; zero or a negative result, as when the
         // clock has moved back, is returned as 0.
         seconds = (lCurr - lPrev)/1000;

         if (seconds > 0)
            return seconds;
         else
            return 0;

         }


      /**
       * Builds the copy with the constructor and does not use the super.clone result. Only the
       * exceptions table, both edges and isEmpty are carried over; the counter, the acknowledge
       * flag, the activity time and the session flag keep their default values.
       */
      public Object clone()
      {
         try
         {
            super.clone();
         }
         catch (CloneNotSupportedException e)  { }

         ProtocolSequence ps = new ProtocolSequence();

         ps.exceptions =  (Hashtable)exceptions.clone();
         ps.minWindow = (LargeInteger)minWindow.clone();
         ps.maxWindow = (LargeInteger)maxWindow.clone();
         ps.isEmpty = isEmpty;

         return  ps;
      }

      

      public void enterNewNumber(LargeInteger x)
      {

         positiveAcknowledge = true;

         // The first number only sets maxWindow and returns, so minWindow keeps its constructor
         // value and the activity time is not set.
         if (isEmpty)
         {
            isEmpty = false;
            if (sE1Logger.isDebug())
               sE1Logger.debug(13, "enterNewNumber setting maxWindow", null,null,null);
            maxWindow = (LargeInteger)x.clone();
            return;
         }

         if(sE1Logger.isDebug())
         {
             sE1Logger.debug(13, "Enter new number called", null,null,null);
             sE1Logger.debug(13, "Entering high value " + x.getHighValue(), null,null,null);
             sE1Logger.debug(13, "Entering low value " + x.getLowValue(), null,null,null);
         }

         activityTime = new Date();

         if(sE1Logger.isDebug()){
             sE1Logger.debug(13, "Max high =  " + maxWindow.getHighValue(), null,null,null);
             sE1Logger.debug(13, "Max low =  " + maxWindow.getLowValue(), null,null,null);
             sE1Logger.debug(13, "Min high =  " + minWindow.getHighValue(), null,null,null);
             sE1Logger.debug(13, "Min low =  " + minWindow.getLowValue(), null,null,null);      
         }

         // When the window has closed to a single value and maxWindow.isNext(x) holds, both edges
         // jump straight to x and no exceptions are added.
         if(maxWindow.equals(minWindow) && maxWindow.isNext(x))
         {
             maxWindow = (LargeInteger)x.clone();
             minWindow = (LargeInteger)x.clone();
         }
         else
         {
            
             // Example, taking increment as adding one: with both edges at 5 and x at 8, maxWindow
             // moves to 6, the loop stores 6 and 7 as exceptions and stops at 8. The scan below
             // then stops at once because 6 is an exception, leaving minWindow at 5 and exceptions
             // {6, 7}.
             if (maxWindow.isLessThen(x))
            {
               if (sE1Logger.isDebug())
                    sE1Logger.debug(13, "Incrementing max window", null,null,null);
                 
               maxWindow.increment();
                 
               if (sE1Logger.isDebug())
                    sE1Logger.debug(13, "x > maxWindow", null,null,null);
                 
               while (maxWindow.isLessThen(x))
               {
                  if (sE1Logger.isDebug())
                       sE1Logger.debug(13, "Incrementing max window", null,null,null);
                  exceptions.put(maxWindow.toString(), maxWindow.clone());
                  maxWindow.increment();
               }

               if (maxWindow.isNext(x))
               {
                  maxWindow.increment();
               }
            }
            if (sE1Logger.isDebug())
                 sE1Logger.debug(13, "Entering (min, max) part", null,null,null);
              
            // x has now arrived, so it is removed from the gaps.
            if (exceptions.containsKey(x.toString()))
                exceptions.remove(x.toString());
            
            // A probe runs one step ahead of minWindow, and both advance while the probe is below
            // maxWindow and not an exception. Continuing the example, entering 6 removes it from
            // the exceptions, minWindow moves to 6, and the probe stops at 7, which is still
            // missing.
            LargeInteger mw = (LargeInteger)minWindow.clone();
              
            mw.increment();

            while (mw.isLessThen(maxWindow) && !exceptions.containsKey(mw.toString()))
            {
               if (sE1Logger.isDebug()) {
                  sE1Logger.debug(13, "Not in exception list" + mw.toString(), null,null,null);
                  sE1Logger.debug(13, "Incrementing minWindow", null,null,null);
               }
               mw.increment();
               minWindow.increment();
            }

           if (minWindow.isNext(maxWindow))
           {
              minWindow.increment();
           }
         }

         // Drops the gaps that minWindow has now passed.
         setExceptionWindow(minWindow, maxWindow);

         if (sE1Logger.isDebug()) {
               sE1Logger.debug(13, "Results at exit", null,null,null);
               sE1Logger.debug(13, "Max high =  " + maxWindow.getHighValue(), null,null,null);
               sE1Logger.debug(13, "Max low =  " + maxWindow.getLowValue(), null,null,null);
               sE1Logger.debug(13, "Min high =  " + minWindow.getHighValue(), null,null,null);
               sE1Logger.debug(13, "Min low =  " + minWindow.getLowValue(), null,null,null);      
         }

         Enumeration elements = exceptions.elements();
         if (sE1Logger.isDebug()) sE1Logger.debug(13, "============ DUPLICATE LIST =======", null,null,null);
         while (elements.hasMoreElements()) {
               LargeInteger value = (LargeInteger)elements.nextElement();
               if (sE1Logger.isDebug()) sE1Logger.debug(13, value.toString(), null,null,null);
         }
         if (sE1Logger.isDebug()) sE1Logger.debug(13, "========= END DUPLICATE LIST =======", null,null,null);
      }

      /**
       * Returns true when x counts as received. That is the case for (0,0) once any message has
       * been counted, for a value equal to either edge or below minWindow, and for a value between
       * the edges that is not a listed gap. A value above maxWindow is new unless
       * differenceBetweenGreaterThen reports it beyond MAX_WINDOW_SIZE from minWindow; in that
       * case it is reported as received and positiveAcknowledge is cleared.
       */
      public boolean hasNumber(LargeInteger x)
      {
         if (isEmpty)
             return false;
         
         if (sE1Logger.isDebug()) {
            sE1Logger.debug(13, "Entering hasNumber", null,null,null);
            sE1Logger.debug(13, "low =  " + x.getLowValue(), null,null,null);
            sE1Logger.debug(13, "high =  " + x.getHighValue(), null,null,null);

            sE1Logger.debug(13, "Max high =  " + maxWindow.getHighValue(), null,null,null);
            sE1Logger.debug(13, "Max low =  " + maxWindow.getLowValue(), null,null,null);
            sE1Logger.debug(13, "Min high =  " + minWindow.getHighValue(), null,null,null);
            sE1Logger.debug(13, "Min low =  " + minWindow.getLowValue(), null,null,null);      
         }

         if (x.equals(new LargeInteger(0,0)))
         {
            //We are checking for first message received twice
            if (sE1Logger.isDebug()) sE1Logger.debug(13, "Checking for message 0.0 received twice", null,null,null);
            
            if (getNumMessageReceived() > 0)
               return true;
            else
               return false;

         }
         
         if (sE1Logger.isDebug()) sE1Logger.debug(13, "Message is not duplicate of 0.0", null,null,null);
         
         
         if (x.equals(minWindow) || x.equals(maxWindow))
         {
             if (sE1Logger.isDebug()) sE1Logger.debug(13, "x == maxWindow  ||  x == minWindow", null,null,null);
             return true;
         }


         if (x.isLessThen(minWindow))
         {
               if (sE1Logger.isDebug()) sE1Logger.debug(13, "Result : x < minWindow", null,null,null);
               return true;
         }
         
         if (maxWindow.isLessThen(x))
         {
               if (sE1Logger.isDebug()) sE1Logger.debug(13, "Result : x > maxWindow", null,null,null);
               
               if (minWindow.differenceBetweenGreaterThen(x, MAX_WINDOW_SIZE))
               {
                  if (sE1Logger.isDebug()) sE1Logger.debug(13, "x to big", null,null,null);
                  positiveAcknowledge = false;
                  return true;
               }
               else
               {
                  return false;
               }
         }
         else
         {
               //Check Exception List
               return  (!exceptions.containsKey(x.toString()));
         }
      }






}
