/*
 * A caller takes a NodeBuilder from createNodeBuilder, calls buildCriteriaNode, sets the subject
 * and predicate of that node, and then appends it to the header with addNode. The constructor
 * accepts only a CriteriaHeaderCbImpl, so the nodes always go into the node list of a Castor form
 * header.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.ICriteriaNode;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.factory.ICriteriaNodeBuilder;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOBuilderCbImpl;

/**
 * Fills a criteria header in the Castor form with nodes.
 */
public class CriteriaHeaderBuilderCbImpl implements ICriteriaHeaderBuilder
{
	private final ICriteriaHeader header;

	public CriteriaHeaderBuilderCbImpl(ICriteriaHeader header)
	{
		// This also rejects null, since instanceof is false for null.
		if (!(header instanceof CriteriaHeaderCbImpl))
		{
			throw new IllegalArgumentException("The criteria header must be in its Castor form: " + header);
		}
		this.header = header;
	}

	public ICriteriaHeader getCriteriaHeader()
	{
		return header;
	}

	public ICriteriaNodeBuilder createNodeBuilder()
	{
		return new NodeBuilder();
	}

	public void addNode(ICriteriaNode node)
	{
		// Appends to the node list of the header itself, in the order addNode is called.
		header.getNodes().add(node);
	}

	/**
	 * Makes Castor form nodes; the subject and predicate go to the node made last.
	 */
	private static final class NodeBuilder implements ICriteriaNodeBuilder
	{
		/**
		 * Only the latest node is kept: calling buildCriteriaNode again sends later setSubject and
		 * setPredicate calls to the new node.
		 */
		private CriteriaNodeCbImpl node;

		public ICriteriaNode buildCriteriaNode()
		{
			node = new CriteriaNodeCbImpl();
			return node;
		}

		public DSOBuilder createPredicateDSOBuilder()
		{
			// Each call returns a separate builder for a predicate structure, independent of the
			// current node.
			return new DSOBuilderCbImpl();
		}

		public void setSubject(DataStructObject subject)
		{
			current().setSubject(subject);
		}

		public void setPredicate(DataStructObject predicate)
		{
			current().setPredicate(predicate);
		}

		private CriteriaNodeCbImpl current()
		{
			if (null == node)
			{
				throw new IllegalStateException("buildCriteriaNode must be called first");
			}
			return node;
		}
	}
}
