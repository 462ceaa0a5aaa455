/*
 * Holds a report selection (report name, version, section id and a list of CCriterionNode
 * criteria) and converts it between an XML DOM form, a newline-separated text packet and an RDA
 * metadata spec. The Node constructor passes each child element to readDataMembersfromXMLDoc,
 * which fills the scalar fields and hands a criterionnodes element to readCriterionNodes; writeXML
 * produces the matching elements. Each output method treats a null criteria list as zero criteria.
 */
package com.brivoza.base.spec;

import com.brivoza.base.AppObjKey;
import com.brivoza.base.util.Statics;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.factory.ICriteriaNodeBuilder;
import com.drarirex.pt.e1.base.metadata.factory.MetadataFactory;
import com.drarirex.pt.e1.base.metadata.factory.rda.IRDACriterionBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDASpecBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDA;
import com.drarirex.pt.e1.base.metadata.rda.IRDACriterion;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

import java.io.Serializable;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CSelectionSpec implements Serializable
{
	private String report;
	private String version;
	private int sectionID;
	/**
	 * Stays null after the no-argument and three-argument constructors; only the Node constructor
	 * and setCritNodes give it a vector.
	 */
	private Vector<CCriterionNode> critNodes = null;


	public CSelectionSpec()
	{

	}



	public CSelectionSpec(
		String report,
		String version,
		int sectionID)
	{
		this.report = report;
		this.version = version;
		this.sectionID = sectionID;
	}

	//Reads the data members from the child nodes of an XML node
	public CSelectionSpec(Node node)
	{
		// Created before the children are read because readCriterionNodes appends to it without a
		// null check.
		critNodes = new Vector<CCriterionNode>();
		NodeList nl = node.getChildNodes();
		String XMLNode = "";

		if (nl != null)
		{
			for (int i = 0; i < nl.getLength(); i++)
			{
				Node nd = nl.item(i);
				XMLNode = "";
				if (nd != null)
				{
					readDataMembersfromXMLDoc(nd);
				}
			}
		}
	}


	/**
	 * Writes report, version, sectionID and the criterion count on their own lines, then appends
	 * each criterion's own packet text as is. For report R1, version V1, section 3 and no criteria
	 * the result is "R1\nV1\n3\n0\n"; a null report or version is written as the text null by
	 * string concatenation.
	 */
	public String convertToNetPacket()
	{
		int numberOfCriterionNodes = 0;

		StringBuffer strb = new StringBuffer(1024);

		strb.append(report + "\n");
		strb.append(version + "\n");
		strb.append(sectionID + "\n");

		numberOfCriterionNodes = (critNodes == null) ? 0 : critNodes.size();
		strb.append(numberOfCriterionNodes + "\n");
		for (int i = 0; i < numberOfCriterionNodes; i++)
		{
			CCriterionNode criterionNode = critNodes.elementAt(i);
			strb.append(criterionNode.convertToNetPacket());
		}

		return strb.toString();
	}

	/**
	 * Builds one IRDA spec with the report and version names, plus a selection record whose
	 * section id is sectionID and whose criteria header holds one node per CCriterionNode,
	 * converted in list order through a single node builder. Any exception during node conversion
	 * is rethrown as a SerializationException with the VALIDATION_EXCEPTION code; with a null list
	 * the header gets no nodes.
	 */
	public IMetaDataObject convertToMetadataObject()
		throws SerializationException
	{
		RDASpecBuilder specBuilder = (RDASpecBuilder)MetadataFactory.createToCastorFactory().createBuilder(JdeSpecType.RDASPEC);

		IRDA rdaSpec = specBuilder.buildRDASpec(null);
		rdaSpec.setReportName(new NID(report));
		rdaSpec.setVersionName(new NID(version));

		RDARecordBuilder rdaSelectionBuilder = specBuilder.getRDARecordBuilderDirectorFactory().createRDARecordBuilder(IRDARecord.RDARecordType.RDASELECT);
		IRDACriterion rdaCriterion = (IRDACriterion)rdaSelectionBuilder.buildRDARecord();
		rdaCriterion.setSectionID(new UnsignedInt(sectionID));


		ICriteriaHeaderBuilder criteriaBuilder = ((IRDACriterionBuilder)rdaSelectionBuilder).createHeaderBuilder();
		ICriteriaNodeBuilder criteriaNodeBuilder = criteriaBuilder.createNodeBuilder();


		if (null != critNodes)
		{
			try
			{
				for (int i = 0; i < critNodes.size(); i++)
					criteriaBuilder.addNode(critNodes.elementAt(i).convertToMetaDataCriterialNode(criteriaNodeBuilder));
			}
			catch (Exception crse)
			{
				throw new SerializationException(SerializationException.ErrorCode.VALIDATION_EXCEPTION, crse.fillInStackTrace());
			}
		}

		// The selection record is handed to the builder only after all criteria nodes have been
		// added to its header.
		specBuilder.setRDARecord(rdaCriterion);

		return rdaSpec;
	}

	/**
	 * Appends owversion (a fixed literal), reportname, versionname and sectionid under eleRDASpec
	 * in that order, then a criterionnodes element only when there is at least one criterion; that
	 * element holds a numberofnodes count followed by each node's XML.
	 */
	public void writeXML(Document doc, Element eleRDASpec)
	{
		//Write owversion
		Element ownode = doc.createElement("owversion");
		String owversion = "Xe_SP16";
		ownode.appendChild(doc.createTextNode(owversion));
		eleRDASpec.appendChild(ownode);

		Element rptname = doc.createElement("reportname");
		rptname.appendChild(doc.createTextNode(report));
		eleRDASpec.appendChild(rptname);

		Element version = doc.createElement("versionname");
		version.appendChild(doc.createTextNode(this.version));
		eleRDASpec.appendChild(version);

		Element secID = doc.createElement("sectionid");
		secID.appendChild(doc.createTextNode(Integer.toString(sectionID)));
		eleRDASpec.appendChild(secID);

		if (critNodes != null)
		{
			int iNumOfCriNodes = critNodes.size();
			if (iNumOfCriNodes > 0)
			{
				Element cnlist = doc.createElement("criterionnodes");
				Element eleNumOfNodes = doc.createElement("numberofnodes");
				eleNumOfNodes.appendChild(doc.createTextNode(Integer.toString(iNumOfCriNodes)));
				cnlist.appendChild(eleNumOfNodes);

				for (int i = 0; i < iNumOfCriNodes; i++)
				{
					CCriterionNode crinode = critNodes.elementAt(i);
					crinode.writeXML(doc, cnlist);
				}

				eleRDASpec.appendChild(cnlist);
			}
		}
	}

	/**
	 * Turns each criterionnode child that has content into a CCriterionNode and appends it in
	 * document order; other children, such as the numberofnodes count written by writeXML, are
	 * ignored, so the list size comes from the elements found. Requires critNodes to be non-null.
	 */
	private void readCriterionNodes(Node node)
	{
		NodeList nl = null;
		if (node != null)
			nl = node.getChildNodes();

		String XMLNode = "";

		if (nl != null)
		{
			for (int i = 0; i < nl.getLength(); i++)
			{
				Node nd = nl.item(i);
				XMLNode = "";
				if (nd != null)
				{
					String nodeName = nd.getNodeName();
					String nodeValue = nd.getNodeValue();

					Node childNode = nd.getFirstChild();
					if (childNode != null)
					{
						nodeValue = childNode.getNodeValue();

						if ("criterionnode".equalsIgnoreCase(nodeName))
						{
							CCriterionNode theCriterionNode = new CCriterionNode(nd);
							critNodes.addElement(theCriterionNode);
						}
					}
				}
			}
		}
	}

	/**
	 * Only an element with a first child is read, and its value is that child's node value, so an
	 * empty element leaves the field unchanged. Non-numeric sectionid text makes new Integer throw
	 * NumberFormatException, which ends the Node constructor.
	 */
	private void readDataMembersfromXMLDoc(Node node)
	{
		String nodeName = node.getNodeName();
		String nodeValue = node.getNodeValue();

		Node childNode = node.getFirstChild();
		if (childNode != null)
		{
			nodeValue = childNode.getNodeValue();

			if ("reportname".equalsIgnoreCase(nodeName))
				this.report = nodeValue;

			if ("versionname".equalsIgnoreCase(nodeName))
				this.version = nodeValue;

			if ("sectionid".equalsIgnoreCase(nodeName))
				sectionID = (new Integer(nodeValue)).intValue();

			// The container element itself is passed, not its first child.
			if ("criterionnodes".equalsIgnoreCase(nodeName))
				readCriterionNodes(node);
		}
	}


   /**
	* getReport
	* 
	* @return the report
	*/
   public String getReport()
   {
	   return report;
   }


   /**
	* getVersion
	* 
	* @return the version
	*/
   public String getVersion()
   {
	   return version;
   }


   /**
	* getSectionID
	* 
	* @return the sectionID
	*/
   public int getSectionID()
   {
	   return sectionID;
   }


   /**
	* setSectionID
	* 
	* @param sectionID the sectionID to set
	*/
   public void setSectionID(int sectionID)
   {
	   this.sectionID = sectionID;
   }


   /**
	* getCritNodes
	* 
	* @return the critNodes
	*/
   public Vector<CCriterionNode> getCritNodes()
   {
	   return critNodes;
   }


   /**
	* setCritNodes
	* 
	* @param critNodes the critNodes to set
	*/
   public void setCritNodes(Vector<CCriterionNode> critNodes)
   {
	   this.critNodes = critNodes;
   }


   /**
	* setID
	* 
	* @param key
	*/
   public void setID(AppObjKey key)
   {
	   // Only report and version change; sectionID and the criteria are kept.
	   report = key.getAppID();
	   version = key.getVersion();
   }


   /**
	* toString
	* 
	* @return String
	*/
   public String toString()
   {
	   StringBuffer sb = new StringBuffer(40);

	   sb.append(report);
	   sb.append(" | ");
	   sb.append(version);
	   sb.append(" | ");
	   sb.append(sectionID);
	   sb.append(" | ");
	   // Shows the count as 0 for a null or empty list; otherwise the count is followed by the
	   // items on further lines.
	   if (null == critNodes || critNodes.size() < 1)
	   {
		   sb.append("0");
	   }
	   else
	   {
		   sb.append(critNodes.size());
		   sb.append(Statics.gotoNewLine);
		   sb.append(Statics.toLineSplitString(critNodes));
	   }
	   return sb.toString();
   }
}
