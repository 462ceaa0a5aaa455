/*
 * Holds a report's sort settings (report name, version, section id and a list of COrderByCols
 * columns) and converts them to a newline text packet, a UTF-8 XML byte stream and an array of RDA
 * sort metadata specs. XML enters through the stream constructor, which parses into m_xDoc and
 * then walks the root's children with parseXML and readDataMembersfromXMLDoc. toXML rebuilds
 * m_xDoc from the fields with createNewXMLDoc and serializes it. The static update method copies
 * sort settings from one spec onto the matching columns of another.
 */
package com.brivoza.base.spec;

import com.brivoza.base.util.Statics;
import com.brivoza.base.util.XmlDocument;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.MetadataFactory;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDASpecBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDA;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDASort;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.util.Vector;

import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class CSequenceSpec implements Serializable
{
	// XML document
	private transient Document m_xDoc = null;


	/*
	 * Instance data members
	 */
	private Vector<COrderByCols> orderByCols;
	private int sectionID;
	private String version;
	private String report;


	public CSequenceSpec()
	{

	}


	/*
	 * Init the instance data members
	 */
	public CSequenceSpec(String report, String version, int sectionID, Vector orderByCols) {
		this.report = report;
		this.version = version;
		this.sectionID = sectionID;
		// The caller's vector is kept by reference, so later changes the caller makes to it are
		// seen here.
		this.orderByCols = orderByCols;
	}

	public String convertToNetPacket()
	{
		int numberOfCriterionNodes = 0;

		StringBuffer strb = new StringBuffer(1024);

		strb.append(report + "\n");
		strb.append(version + "\n");
		strb.append(sectionID + "\n");

		numberOfCriterionNodes = (orderByCols == null) ? 0 : orderByCols.size();
		strb.append(numberOfCriterionNodes + "\n");
		for (int i = 0; i < numberOfCriterionNodes; i++)
		{
			COrderByCols oby = orderByCols.elementAt(i);
			strb.append(oby.convertToNetPacket());
		}

		return strb.toString();
	}

	/**
	 * If parsing throws IOException or SAXException the constructor returns early, leaving m_xDoc
	 * and orderByCols null and the scalar fields at their defaults, because parseXML never runs.
	 */
	public CSequenceSpec(ByteArrayInputStream xmlDoc)
	{
		InputSource input = null;

		if (xmlDoc != null)
		{
			input = new InputSource(xmlDoc);
			input.setEncoding("UTF-8");
		}

		try
		{
			m_xDoc = XmlDocument.createXmlDocument(input, false);
		}
		catch (IOException ex)
		{
			return;
		}
		catch (SAXException sx)
		{
			return;
		}

		parseXML();
	}

	private void parseXML()
	{
		NodeList nl;
		Node child;

		// A document without a root element leaves orderByCols null.
		Element n = m_xDoc.getDocumentElement();
		if (n == null)
		{
			// no root data sequence<datasequence> present in xml
			return;
		}

		// Initialize data
		orderByCols = new Vector<COrderByCols> ();

		// orderByCols was created just above, before the children are read, because
		// readOrderByCols appends to it without a null check.
		nl = n.getChildNodes();
		if (nl != null)
		{
			for (int i = 0; i < nl.getLength(); i++)
			{
				child = nl.item(i);
				if (child != null)
				{
					readDataMembersfromXMLDoc(child);
				}
			}
		}

	}

	/**
	 * The first element name matched in the chain decides which field is set, and the value is the
	 * element's first child's node value. Elements with no child are skipped. Non-numeric
	 * sectionid text throws NumberFormatException, which the stream constructor does not catch.
	 */
	private void readDataMembersfromXMLDoc(Node node)
	{
		String nodeName = node.getNodeName();
		String nodeValue = node.getNodeValue();

		Node childNode = node.getFirstChild();
		if (childNode != null)
		{
			nodeValue = childNode.getNodeValue();

			if ("sectionid".equalsIgnoreCase(nodeName))
			{
				sectionID = (new Integer(nodeValue)).intValue();
			}
			else
				if ("reportname".equalsIgnoreCase(nodeName))
				{
					report = nodeValue;
				}
				else
					if ("versionname".equalsIgnoreCase(nodeName))
					{
						version = nodeValue;
					}
					else
						if ("orderbycols".equalsIgnoreCase(nodeName))
						{
							readOrderByCols(node);
						}
		}
	}

	/**
	 * Children without a first child are skipped; each orderbycol element becomes a COrderByCols
	 * built from that element and appended in document order.
	 */
	private void readOrderByCols(Node node)
	{
		NodeList nl = null;
		if (node != null)
			nl = node.getChildNodes();

		if (nl != null)
		{
			int iNumOfOrderByCols = 0;
			for (int i = 0; i < nl.getLength(); i++)
			{
				Node nd = nl.item(i);
				if (nd == null)
					continue;

				String nodeName = nd.getNodeName();
				String nodeValue = nd.getNodeValue();

				Node childNode = nd.getFirstChild();
				if (childNode != null)
				{
					nodeValue = childNode.getNodeValue();
				}
				else
				{
					continue;
				}

				if ("numoforderbycols".equalsIgnoreCase(nodeName))
				{
					iNumOfOrderByCols = Integer.parseInt(nodeValue);
				}
				else
					if ("orderbycol".equalsIgnoreCase(nodeName))
					{
						COrderByCols someOrderByCols = new COrderByCols(nd);
						orderByCols.addElement(someOrderByCols);
					}
			}
		}
	}

	/**
	 * A null orderByCols is treated as no columns. The orderbycols element is written only
	 * when there is at least one column.
	 */
	private void createNewXMLDoc()
	{
		// Each call replaces m_xDoc, so a document parsed by the stream constructor is discarded.
		m_xDoc = XmlDocument.createXmlDocument();
		m_xDoc.appendChild(m_xDoc.createElement("datasequence"));

		Element docNode = m_xDoc.getDocumentElement();

		//Write owversion
		Element ownode = m_xDoc.createElement("owversion");
		ownode.appendChild(m_xDoc.createTextNode("Xe_SP16"));
		docNode.appendChild(ownode);

		Element reportnode = m_xDoc.createElement("reportname");
		reportnode.appendChild(m_xDoc.createTextNode(this.report));
		docNode.appendChild(reportnode);

		Element versionnode = m_xDoc.createElement("versionname");
		versionnode.appendChild(m_xDoc.createTextNode(this.version));
		docNode.appendChild(versionnode);

		Element sectnid = m_xDoc.createElement("sectionid");
		String sectID = (new Integer(this.sectionID)).toString();
		sectnid.appendChild(m_xDoc.createTextNode(sectID));
		docNode.appendChild(sectnid);

		if (orderByCols != null && orderByCols.size() > 0)
		{
			Element ordbycol = m_xDoc.createElement("orderbycols");
			String sNumOfOrderbyCols = (new Integer(orderByCols.size())).toString();

			Element numberOfOrdbyRows = m_xDoc.createElement("numoforderbycols");
			numberOfOrdbyRows.appendChild(m_xDoc.createTextNode(sNumOfOrderbyCols));
			ordbycol.appendChild(numberOfOrdbyRows);

			for (int i = 0; i < orderByCols.size(); i++)
			{
				Element ordbycolRow = m_xDoc.createElement("orderbycol");
				// The row element is attached before the column writes into it, and rows follow
				// the numoforderbycols count in list order.
				ordbycol.appendChild(ordbycolRow);
				COrderByCols row = orderByCols.elementAt(i);
				row.writeXMLCDANode(m_xDoc, ordbycolRow);
			}
			docNode.appendChild(ordbycol);
		}
		return;
	}

	/**
	 * Builds a fresh document from the current fields on every call, so field changes made after
	 * parsing are reflected. IOException and TransformerException are printed to standard error
	 * and the stream is still returned with whatever had been written.
	 */
	public ByteArrayOutputStream toXML()
	{
		Object PDO = null;
		ByteArrayOutputStream byteArrayOutStr = new ByteArrayOutputStream();

		// create a new document
		createNewXMLDoc();

		if (m_xDoc != null)
		{
			try
			{
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(byteArrayOutStr, "UTF-8"));
				XmlDocument.write(m_xDoc, writer);
			}
			catch (IOException e) {
				System.err.println(e);
			} catch (TransformerException e) {
				System.err.println(e);
			}
		}

		return byteArrayOutStr;
	}

	/*

	    Copies the sequencing settings (sequence, ascending, level break and
	    page break) of every column in theParsedSpec onto the column of oby
	    with the same column text and dictionary item.

	    oby - sequence object that receives the settings
	    theParsedSpec - sequence object holding the settings to copy

	*/

	public static void update(CSequenceSpec oby, CSequenceSpec theParsedSpec)
	{
		COrderByCols ppo;
		// Both specs must have non-null column lists. Column text is compared with equals and
		// dictionary items with ==; the inner break stops at the first matching column, and target
		// columns with no match keep their settings. Example: a parsed column with text Amount,
		// the same dictionary item and sequence 2 sets the matching target column's sequence to 2.
		for (int i = 0; i < theParsedSpec.getOrderByCols().size(); i++)
		{
			ppo = theParsedSpec.getOrderByCols().elementAt(i);
			for (int j = 0; j < oby.getOrderByCols().size(); j++)
			{
				COrderByCols sqc_o = oby.getOrderByCols().elementAt(j);
				if (ppo.getColText().equals(sqc_o.getColText()))
				{
					if (ppo.getDictItem() == sqc_o.getDictItem())
					{
						sqc_o.setSeq(ppo.getSeq());
						sqc_o.setAscend(ppo.getAscend());
						sqc_o.setLevelBreak(ppo.getLevelBreak());
						sqc_o.setPageBreak(ppo.getPageBreak());
						break;
					}
				}
			}

		}
	}

	/**
	 * Returns the orderByCols.
	 * @return Vector
	 */
	public Vector<COrderByCols> getOrderByCols()
	{
		return orderByCols;
	}

	/**
	 * Sets the orderByCols.
	 * @param orderByCols The orderByCols to set
	 */
	public void setOrderByCols(Vector<COrderByCols> orderByCols)
	{
		this.orderByCols = orderByCols;
	}

	/**
	 * Returns the sectionID.
	 * @return int
	 */
	public int getSectionID()
	{
		return sectionID;
	}

	/**
	 * Sets the sectionID.
	 * @param sectionID The sectionID to set
	 */
	public void setSectionID(int sectionID)
	{
		this.sectionID = sectionID;
	}

	/**
	 * Returns the version.
	 * @return String
	 */
	public String getVersion()
	{
		return version;
	}

	/**
	 * Returns the report.
	 * @return String
	 */
	public String getReport()
	{
		return report;
	}

	/**
	 * Sets the version.
	 * @param version The version to set
	 */
	public void setVersion(String version)
	{
		this.version = version;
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
	   // columns on further lines.
	   if (null == orderByCols || orderByCols.size() < 1)
	   {
		   sb.append("0");
	   }
	   else
	   {
		   sb.append(orderByCols.size());
		   sb.append(Statics.gotoNewLine);
		   sb.append(Statics.toLineSplitString(orderByCols));
	   }
	   return sb.toString();
   }


   /**
	* convertToMetadataObject
	* 
	* @return IMetaDataObject []
	* @exception com.drarirex.pt.e1.base.metadata.exception.SerializationException
	*			 Thrown when a column cannot be converted
	*/
   public IMetaDataObject[] convertToMetadataObject() throws SerializationException
   {
	   // Element 0 of the result is always the dummy record from addDummyRecord, followed by one
	   // spec per column with a sequence above 0, in list order. Example: columns with sequences
	   // 0, 1 and 3 yield three specs: the dummy with object id 1 and sort records with ids 2 and
	   // 4.
	   RDASpecBuilder specBuilder = (RDASpecBuilder)MetadataFactory.createToCastorFactory().createBuilder(JdeSpecType.RDASPEC);
	   Vector v = new Vector();

	   addDummyRecord(specBuilder, v);

	   if (null != orderByCols)
	   {
		   for (int i = 0; i < orderByCols.size(); i++)
		   {
			   COrderByCols ddItem = orderByCols.elementAt(i);

			   // Columns with sequence 0 or below are left out of the result.
			   if (ddItem.getSeq() > 0)
			   {
				   IRDA rdaSpec = specBuilder.buildRDASpec(null);
				   rdaSpec.setReportName(new NID(report));
				   rdaSpec.setVersionName(new NID(version));

				   RDARecordBuilder rdaSortBuilder = specBuilder.getRDARecordBuilderDirectorFactory().createRDARecordBuilder(IRDARecord.RDARecordType.RDASORT);
				   IRDASort rdaSort = (IRDASort)rdaSortBuilder.buildRDARecord();

				   try
				   {
					   ddItem.populateMetaDataRDASort(rdaSort, sectionID);

					   // Set after populateMetaDataRDASort, so this is the object id the record
					   // carries; adding 1 keeps every column id at 2 or more, above the dummy's
					   // 1.
					   rdaSort.setObjectID(new UnsignedInt(ddItem.getSeq() + 1));
				   }
				   catch (Exception crse)
				   {
					   // Any failure while filling the record is rethrown as a
					   // SerializationException with the VALIDATION_EXCEPTION code.
					   throw new SerializationException(SerializationException.ErrorCode.VALIDATION_EXCEPTION, crse.fillInStackTrace());
				   }

				   // As in addDummyRecord, the sort record goes to the shared builder before the
				   // spec is added to the result.
				   specBuilder.setRDARecord(rdaSort);
				   v.add(rdaSpec);
			   }
		   }
	   }

	   // The result is never empty, since the dummy record is always added first.
	   return (IMetaDataObject[]) v.toArray(new IMetaDataObject[0]);
   }


   /**
	* addDummyRecord
	* 
	* @param specBuilder
	* @param rdaSpecChildren
	*/
   private void addDummyRecord(RDASpecBuilder specBuilder, Vector rdaSpecChildren)
   {
	   //DUMMY RECORD
	   IRDA rdaSpec = specBuilder.buildRDASpec(null);
	   rdaSpec.setReportName(new NID(report));
	   rdaSpec.setVersionName(new NID(version));

	   RDARecordBuilder rdaSortBuilder = specBuilder.getRDARecordBuilderDirectorFactory().createRDARecordBuilder(IRDARecord.RDARecordType.RDASORT);
	   IRDASort rdaSort = (IRDASort)rdaSortBuilder.buildRDARecord();
	   // The dummy carries only the section id and object id 1, with no column data, and is added
	   // even when there are no columns.
	   rdaSort.setSectionID(new UnsignedInt(sectionID));
	   rdaSort.setObjectID(new UnsignedInt(1L));
	   specBuilder.setRDARecord(rdaSort);
	   //DUMMY RECORD
	   rdaSpecChildren.add(rdaSpec);
   }

}
