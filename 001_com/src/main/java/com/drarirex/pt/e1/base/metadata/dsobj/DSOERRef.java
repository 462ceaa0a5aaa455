package com.drarirex.pt.e1.base.metadata.dsobj;

/**
 * This is the interface for the data structure object ERRef (DSOERRef).
 */
public interface DSOERRef extends DataStructObject
{
   /**
    * @return the event rule record the reference points to, for example a form interconnect.
    */
   Object getData();
}
