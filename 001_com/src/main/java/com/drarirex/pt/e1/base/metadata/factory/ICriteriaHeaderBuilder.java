package com.drarirex.pt.e1.base.metadata.factory;

import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.ICriteriaNode;

/**
 * Fills the header of a criteria with its nodes.
 */
public interface ICriteriaHeaderBuilder
{
   /**
    * The header that addNode appends to.
    */
   public ICriteriaHeader getCriteriaHeader();

   /**
    * Nodes passed to addNode are made with this node builder.
    */
   public ICriteriaNodeBuilder createNodeBuilder();

   /**
    * Appends a node made by this builder's node builder to the header.
    */
   public void addNode(ICriteriaNode node);
}
