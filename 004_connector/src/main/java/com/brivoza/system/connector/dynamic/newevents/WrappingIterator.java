/*
 * Cycles endlessly over a list: hasNext always reports true, and next starts a fresh iterator over
 * the same list whenever the current one is used up.
 */
package com.brivoza.system.connector.dynamic.newevents;

import java.util.Iterator;
import java.util.List;

public class WrappingIterator implements Iterator{
  private  List mList=null;
  private  Iterator mIter=null;

  public WrappingIterator(List lst) {
    mList=lst;
    mIter=mList.iterator();
  }
  
  public boolean hasNext(){
    return true;
  }
  
  public Object next(){
    if(mIter.hasNext()){
      return mIter.next();
    }
    // wrap around to the start of the list
    mIter=mList.iterator();
    // On an empty list the fresh iterator is also empty, so this throws NoSuchElementException.
    return mIter.next();
  }
  
  public void remove(){
    mIter.remove();
  }
}
