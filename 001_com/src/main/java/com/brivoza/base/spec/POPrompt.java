package com.brivoza.base.spec;

import java.io.Serializable;
import java.util.Vector;

/**
 * The prompt of processing options: its tab pages in page number order.
 */
public class POPrompt implements Serializable
{
   private static final long serialVersionUID = 1L;

   private Vector tabPages = new Vector();

   public POPrompt()
   {
   }

   public Vector getTabPages()
   {
      return tabPages;
   }

   /**
    * Adds the page before the first page with a higher page number.
    */
   public void addTabPageInOrder(POTabPage page)
   {
      // Inserts before the first strictly higher number, so equal numbers keep their arrival
      // order. Adding pages 2, 1 and 2 gives 1, 2, 2, with the first 2 ahead of the second.
      for (int i = 0; i < tabPages.size(); i++)
      {
         if (((POTabPage)tabPages.elementAt(i)).getPageNumber() > page.getPageNumber())
         {
            tabPages.insertElementAt(page, i);
            return;
         }
      }
      tabPages.addElement(page);
   }

   /**
    * The page with the page number, or null.
    */
   public POTabPage getTabPage(short pageNumber)
   {
      // When numbers repeat, returns the earliest-added page of that number.
      for (int i = 0; i < tabPages.size(); i++)
      {
         POTabPage page = (POTabPage)tabPages.elementAt(i);
         if (page.getPageNumber() == pageNumber)
         {
            return page;
         }
      }
      return null;
   }

   public String toString()
   {
      return "POPrompt" + tabPages;
   }
}
