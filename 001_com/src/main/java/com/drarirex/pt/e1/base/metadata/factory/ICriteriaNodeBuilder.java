package com.drarirex.pt.e1.base.metadata.factory;

import com.drarirex.pt.e1.base.metadata.ICriteriaNode;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;

/**
 * Makes the nodes of a criteria: buildCriteriaNode starts a new node, and the subject and
 * predicate set afterwards go to that node.
 */
public interface ICriteriaNodeBuilder
{
   /**
    * Each call makes a new current node; later setSubject and setPredicate calls no longer reach
    * earlier nodes.
    */
   public ICriteriaNode buildCriteriaNode();

   /**
    * @return a builder for the data structure objects of a node's subject or predicate.
    */
   public DSOBuilder createPredicateDSOBuilder();

   public void setSubject(DataStructObject subject);

   public void setPredicate(DataStructObject predicate);
}
