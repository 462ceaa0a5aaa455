/*
 * Holds one report's printer settings as a mutable record. A record is filled from defaults, from
 * a constructor that builds a share path and range-checks orientation and paper source, or by
 * parsing an XML byte stream. flatten writes every field in a fixed-width binary layout, in the
 * token order getFormatString describes. toXML writes a subset of the fields as UTF-8 XML, and the
 * stream constructor reads that same subset back. The transient m_xDoc is shared between parsing
 * and XML building and is replaced on each toXML call; inflate and the item accessors leave the
 * object unchanged.
 */
package com.brivoza.system.kernel;

import com.brivoza.base.util.XmlDocument;
import com.brivoza.system.lib.JdeInputStream;
import com.brivoza.system.lib.JdeOutputStream;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Serializable;

import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Implements DSInterface so that flatten and getFormatString together describe one binary record,
 * and Serializable for Java serialization of every field except m_xDoc.
 */
public class PrtInfo implements DSInterface, Serializable {

  // data members

  int	ulVarLen;		    // length of the V variable length portion of this structure

  /**
   * flatten writes this at width 256; the nine-argument constructor may store a share path built
   * from the printer and share names here.
   */
  String	szPrinter;		    // default printer

  String 	szPaperType;		    // 31 char printer paper type
  /**
   * flatten writes this pad twice, so it fills two bytes after szPaperType; cPad1, cPad2 and cPad3
   * are written the same way.
   */
  byte		cPad;		    // 1 char, pad
  String szPDLProgram;		    // 11 char, PDL program

  String szPad;		    // 5 char, pad

  int	zPrinterFlags;		    // printer flags

  /**
   * Set only by the nine-argument constructor or by XML; it has no getter but is written by
   * flatten and toXML.
   */
  int	ulPageSize;		    // full or half (DMPAPER)

  int ulPageWidth; 	    // WORD - custom width in hundreds of an inch
  						    // must be willing to adjust for LPI too
  int ulPageHeight; 	    // WORD - custom height in hundreds of an inch
  int ulCPI;			// WORD
  int ulLPI;			// WORD
  int ulCPP;			// WORD
  int ulLPP;			// WORD

  /**
   * Defaults to 1; no code here checks the range, so 0 or a negative count passes through
   * unchanged.
   */
  int ulNumberOfCopies;     // WORD

  /**
   * Defaults to 1; the nine-argument constructor turns any value of 0 or below into 1.
   */
  int	ulPaperSource;		    // input bin count - really just which one

  /**
   * Defaults to 2; the nine-argument constructor keeps only 1 or 2.
   */
  int	ulOrientation;		    // paper orientation      WORD
  int	ulPrintQuality;		    // printer quality   WORD
  int ulDuplex;			// WORD

  int	ulNumPages;		    // number of pages this report

  /**
   * flatten gives this a width of 8, the narrowest string slot in the record.
   */
  String	szDelimitedExtension;	    // Extension for delimited data
  String	szPhysical;		    // physical printer name

  String	szModel;		    // Printer model (like HP 2000CL)          size 31
  byte		cPad1;
  String	szLocation;		    // Network location of printer             size 31
  byte		cPad2;
  String szPrinterPaperType;	    // 31 char printer paper type
  byte		cPad3;
  String szOSAInterfaceName;	    // office suite interface name
  String szUnused;



  public static final String JDE_SPECIAL_FORM = "*JDE*CUSTOM";
  /**
   * Mask of the low eight bits, 0x000000FF = 255.
   */
  public static final int PF_CUSTOM_PGSZ = 0x000000FF;

  public static final int    DMPAPER_USER = 0x00000100 ;

  /**
   * Transient, so it is dropped by serialization; it holds the parsed input or the most recently
   * built output document.
   */
  private transient Document m_xDoc = null;


  	public String getPrinterName() {

			return szPrinter;
	}


  	public int getNumberOfCopies() {

			return ulNumberOfCopies;
	}

	public int getOrientation() {

		return ulOrientation ;
	}

	public int getPaperSource()  {

		return ulPaperSource ;
	}

	public int getPageWidth(){

		return ulPageWidth ;
	}

	public int getPageHeight(){

		return ulPageHeight ;
	}

	public int getPrinterFlags() {

		return zPrinterFlags ;
	}

	/**
	 * Returns szPrinterPaperType, the field that setPrinterPaperType stores and the XML uses, and
	 * not the szPaperType stored by setPaperType.
	 */
	public String getPaperType()  {

		return (szPrinterPaperType) ;
	}

	public String getOSAInterfaceName() {

		return szOSAInterfaceName ;
	}


  public void setPrinterName( String szPrinter ) {

		this.szPrinter = szPrinter;
	}


  public void setModelName( String szModel ) {
		this.szModel = szModel;
	}


  public void setNumberOfCopies( int ulNumberOfCopies ) {

		this.ulNumberOfCopies = ulNumberOfCopies;
	}

	public void setOrientation( int ulOrientation ) {
		this.ulOrientation = ulOrientation;
	}

	public void setPaperSource( int ulPaperSource ) {
		this.ulPaperSource = ulPaperSource;
	}

	public void setPrinterFlags( int zPrinterFlags) {
		this.zPrinterFlags = zPrinterFlags;
	}

	public void setPageWidth( int ulPageWidth ) {
		this.ulPageWidth = ulPageWidth ;
	}

	public void setPageHeight( int ulPageHeight ) {
		this.ulPageHeight = ulPageHeight ;
	}

	public void setPhysical( String szPhysical ) {
		this.szPhysical = szPhysical ;
	}

	public void setLocation( String szLocation ) {
		this.szLocation = szLocation ;
	}

	public void setOSAInterfaceName( String szOSAInterfaceName ){
		this.szOSAInterfaceName = szOSAInterfaceName ;
	}

	public void setPaperType( String szPaperType ){
		this.szPaperType = szPaperType ;
	}

	public void setPrinterPaperType( String szPrinterPaperType ){
		this.szPrinterPaperType = szPrinterPaperType ;
	}

	public void setProgramName( String szPDLProgram ){
		this.szPDLProgram = szPDLProgram ;
	}

	// The default constructor
  public PrtInfo( ) {

      // Every string starts as "", so flatten, toXML and toString never meet null unless a setter
      // passes one.
      szPrinter = "";
      szPaperType = "";
      cPad = 0 ;
      szPDLProgram = "";
      szPad = "";
      ulNumberOfCopies = 1 ;
      szDelimitedExtension = "";
      szPhysical = "";
      szModel = "";
      cPad1 = 0 ;
      szLocation = "" ;
      cPad2 = 0;
      szPrinterPaperType = "" ;
      cPad3 = 0 ;
      szOSAInterfaceName = "";
      szUnused = "";

      ulOrientation = 2 ;
      ulPaperSource = 1 ;  // DMBIN_UPPER

  }

  /**
   * Builds settings from explicit values, with the printer name optionally combined with a share
   * name.
   */
  public PrtInfo( String szPrinter, int zPrinterFlags, int ulPageSize,
			int ulPageWidth, int ulPageHeight,int	ulNumberOfCopies,int ulOrientation,
			int ulPaperSource, String shareName )
  {
      // Runs the defaults first, so string fields that are not parameters (model, location and
      // others) are "" and not null.
      this();
	  // For example, printer "PRT1" and share "Q1" give \\PRT1\Q1, while "PRT1" with a null or
	  // empty share gives PRT1. A null or empty printer gives "" whatever the share is.
	  if (   (szPrinter != null) && (szPrinter.length()>0)
		  && (shareName != null) && (shareName.length()>0) )
		this.szPrinter = "\\\\" + szPrinter + "\\" + shareName;
	  else
		  if ( (szPrinter != null) && (szPrinter.length()>0) )
		    this.szPrinter = szPrinter;
		  else this.szPrinter = "";

      // These values are stored unchecked; only orientation and paper source below are validated.
      this.zPrinterFlags = zPrinterFlags ;
      this.ulPageSize = ulPageSize ;
      this.ulPageWidth = ulPageWidth ;
      this.ulPageHeight = ulPageHeight ;
      this.ulNumberOfCopies = ulNumberOfCopies ;

      // Validate orientation and paper source
      if  ( (ulOrientation == 1) || (ulOrientation == 2) )
          this.ulOrientation = ulOrientation ;
      else
          this.ulOrientation = 2 ;

      // Equivalent to ulPaperSource <= 0: for example -5 becomes 1, and 4 stays 4.
      if  ( (ulPaperSource == 0) || (ulPaperSource < 0) )
          this.ulPaperSource = 1 ;
      else
          this.ulPaperSource = ulPaperSource ;


  }
  
  /**
   * Parses XML of the shape toXML writes; any field missing from the XML keeps its default from
   * this().
   */
  public PrtInfo(ByteArrayInputStream xmlPrtInfoObj) {
    this();
    
    InputSource is = null;
    if (null != xmlPrtInfoObj) {
      is = new InputSource(xmlPrtInfoObj);
      // Decodes the bytes as UTF-8, the same encoding toXML writes.
      is.setEncoding("UTF-8");
    }
    
    // create a DS object based on the InputStream
    try {
      // On an IO or parse failure the constructor returns early, so m_xDoc stays null and the
      // object keeps only the defaults.
      m_xDoc = XmlDocument.createXmlDocument(is, false);
    }
    catch (IOException e) {
      return;
    }
    catch (SAXException e) {
      return;
    }
    
    // parse the document 
    parseXML(); 
    
  }
  //--------------------------------------------------------------------------
  // DSInterface Implementation
  //--------------------------------------------------------------------------
  @Override
  public void flatten( JdeOutputStream theStream ) throws IOException	{
  
    // The write order and widths here must stay in step with getFormatString; reordering either
    // one alone puts the fields of every later record at the wrong place.
    theStream.writeInt(ulVarLen);
    // Strings go through writeUnicodeStringPad at the widths getFormatString lists: 256 here, then
    // 31, 11 and 5.
    theStream.writeUnicodeStringPad( szPrinter, 256 ) ;
    theStream.writeUnicodeStringPad( szPaperType, 31 ) ;
    theStream.writeByte(cPad) ;
    theStream.writeByte(cPad) ;
    theStream.writeUnicodeStringPad( szPDLProgram, 11 ) ;
    theStream.writeUnicodeStringPad( szPad, 5 ) ;
    // Fourteen ints follow in a row, from zPrinterFlags to ulNumPages, matching the fourteen l
    // tokens after c5 in the format string.
    theStream.writeInt(zPrinterFlags);
    theStream.writeInt(ulPageSize);
    theStream.writeInt(ulPageWidth);
    theStream.writeInt(ulPageHeight);
    theStream.writeInt(ulCPI);
    theStream.writeInt(ulLPI);
    theStream.writeInt(ulCPP);
    theStream.writeInt(ulLPP);
    theStream.writeInt(ulNumberOfCopies);
    theStream.writeInt(ulPaperSource);
    theStream.writeInt(ulOrientation);
    theStream.writeInt(ulPrintQuality);
    theStream.writeInt(ulDuplex);
    theStream.writeInt(ulNumPages); 

    // The second string block uses widths 8, 256, 31, 31, 31, 11 and 29, with a two-byte pad after
    // each 31-wide string.
    theStream.writeUnicodeStringPad( szDelimitedExtension, 8 ) ;
    theStream.writeUnicodeStringPad( szPhysical, 256 ) ;
    theStream.writeUnicodeStringPad( szModel, 31 ) ;
    theStream.writeByte(cPad1) ;
    theStream.writeByte(cPad1) ;

    theStream.writeUnicodeStringPad( szLocation, 31 ) ;
    theStream.writeByte(cPad2) ;
    theStream.writeByte(cPad2) ;

    theStream.writeUnicodeStringPad( szPrinterPaperType, 31 ) ;
    theStream.writeByte(cPad3) ;
    theStream.writeByte(cPad3) ;
 
    theStream.writeUnicodeStringPad( szOSAInterfaceName, 11 ) ;
    theStream.writeUnicodeStringPad( szUnused, 29 ) ;

  }

  @Override
  public String getFormatString() {
     // Read in order as l, c256, c31, c, c11, c5, fourteen l, c8, c256, c31, c, c31, c, c31, c,
     // c11, c29, which follows the write order in flatten.
     return "lc256c31cc11c5llllllllllllllc8c256c31cc31cc31cc11c29" ;
  }

  @Override
  public void inflate( JdeInputStream theStream ) throws IOException {
     // Do nothing
     
  }
  
  
  
  //
  // Private methods for parsing XML object
  // The m_xDoc is created in the stream constructor.
  // Each child of the root element is read
  // by a call to readDataMembersfromXMLDoc.
  //
  private void parseXML(){
    // Walks only the direct children of the root. Text nodes such as whitespace between elements
    // have no first child, so readDataMembersfromXMLDoc skips them.
    Element root = null;

    root = m_xDoc.getDocumentElement();
    if(root == null) {
    	return;
    }

    NodeList children = root.getChildNodes();
    Node aNode = null;
    String nodeValue = "";
    if(children != null) {
      for(int i = 0; i < children.getLength(); ++i) {
        aNode = children.item(i);
        nodeValue = "";
        if (aNode != null) {
	       readDataMembersfromXMLDoc(aNode);
        } 
      }
    }
  }
  
  /**
   * @param node - read the contents of the node
   */
  private void readDataMembersfromXMLDoc(Node node) {
    
    // Matches element names ignoring case, so <SZPRINTER> sets szPrinter. Names it does not know,
    // such as owversion, reportname and versionname, are ignored.
    String nodeName = node.getNodeName();
    String   nodeValue = node.getNodeValue();
    Node subNodeVal = node.getFirstChild();
    
    // An empty element such as <szPrinter/> has no child, so the field keeps its current value
    // instead of becoming "".
    if (subNodeVal != null) 
    {
      // Only the first child's value is used, so text split by a comment or CDATA section is cut
      // at the first piece.
      nodeValue = subNodeVal.getNodeValue();      
      //
      // Get all of the string values
      //
      if      ("szPrinter".equalsIgnoreCase(nodeName)){
         szPrinter = nodeValue;
      }
      else if ("szPaperType".equalsIgnoreCase(nodeName)){
        szPaperType = nodeValue;
      } 
      else if ("szPDLProgram".equalsIgnoreCase(nodeName)){
        szPDLProgram = nodeValue;
      } 
      else if ("szPhysical".equalsIgnoreCase(nodeName)){
        szPhysical = nodeValue;
      } 
      else if ("szLocation".equalsIgnoreCase(nodeName)){
        szLocation = nodeValue;
      } 
      else if ("szPrinterPaperType".equalsIgnoreCase(nodeName)){
        szPrinterPaperType = nodeValue;
      }
      else if ("szOSAInterfaceName".equalsIgnoreCase(nodeName)){
        szOSAInterfaceName = nodeValue;
      } 
      //
      // Get all of the int values
      //
      else if ("zPrinterFlags".equalsIgnoreCase(nodeName)){
        // new Integer throws NumberFormatException on text that is not an integer, for example "
        // 12" with a space; nothing here catches it, so it leaves the constructor.
        zPrinterFlags = new Integer(nodeValue).intValue();
      }
      else if ("ulPageSize".equalsIgnoreCase(nodeName)){
        ulPageSize = new Integer(nodeValue).intValue();
      }
      else if ("ulNumberOfCopies".equalsIgnoreCase(nodeName)){
        ulNumberOfCopies = new Integer(nodeValue).intValue();
      }
      else if ("ulPaperSource".equalsIgnoreCase(nodeName)){
        // Unlike the nine-argument constructor, the value read from XML here is not range-checked,
        // so 0 is kept as 0.
        ulPaperSource = new Integer(nodeValue).intValue();
      }
      else if ("ulOrientation".equalsIgnoreCase(nodeName)){
      ulOrientation = new Integer(nodeValue).intValue();
      }
    } // subNodeVal != null
  }
    
    
  /**
   * Replaces m_xDoc with a new document whose root element is prtinfo. It writes the seven string
   * fields and five int fields that readDataMembersfromXMLDoc reads, so these round-trip and the
   * rest do not.
   */
  private void createNewXMLDoc(String reportName, String versionName) {
    m_xDoc = XmlDocument.createXmlDocument();

    m_xDoc.appendChild(m_xDoc.createElement("prtinfo"));

    Element root = m_xDoc.getDocumentElement();

    //Add the OneWorld version to the start of every XML packet
    //We need to construct the following node:
    //<owversion>Xe_SP18</owversion>
    Element owVersionElement = m_xDoc.createElement("owversion");
    // The version text is a constant, not taken from any field or argument.
    owVersionElement.appendChild(m_xDoc.createTextNode("Xe_SP18"));
    root.appendChild(owVersionElement);
    
    //<reportname>ID</reportname>
    Element reportNameElement = m_xDoc.createElement("reportname");
    reportNameElement.appendChild(m_xDoc.createTextNode(reportName));
    root.appendChild(reportNameElement);
    
    //<versionname>ID</versionname>
    Element versionNameElement = m_xDoc.createElement("versionname");
    versionNameElement.appendChild(m_xDoc.createTextNode(versionName));
    root.appendChild(versionNameElement);
    
    //Check Objects - make sure all are initialized
    if (szPrinter == null) {
    	szPrinter = "";
    }
    Element szPrinterElement = m_xDoc.createElement("szPrinter");
    szPrinterElement.appendChild(m_xDoc.createTextNode(szPrinter));
    root.appendChild(szPrinterElement);
    
    if (szPaperType == null) {
    	szPaperType = "";
    }
    Element szPaperTypeElement = m_xDoc.createElement("szPaperType");
    szPaperTypeElement.appendChild(m_xDoc.createTextNode(szPaperType));
    root.appendChild(szPaperTypeElement);
    
    Element szPDLProgramElement = m_xDoc.createElement("szPDLProgram");
    if (szPDLProgram == null) {
    	szPDLProgram = "";
    }
    szPDLProgramElement.appendChild(m_xDoc.createTextNode(szPDLProgram));
    root.appendChild(szPDLProgramElement);
    
    if (szPhysical == null) {
    	szPhysical = "";
    }
    Element szPhysicalElement = m_xDoc.createElement("szPhysical");
    szPhysicalElement.appendChild(m_xDoc.createTextNode(szPhysical));
    root.appendChild(szPhysicalElement);
    
    if (szLocation == null) {
    	szLocation = "";
    }
    Element szLocationElement = m_xDoc.createElement("szLocation");
    szLocationElement .appendChild(m_xDoc.createTextNode(szLocation));
    root.appendChild(szLocationElement);
    
    if (szPrinterPaperType == null) {
    	szPrinterPaperType = "";
    }
    Element szPrinterPaperTypeElement = m_xDoc.createElement("szPrinterPaperType");
    szPrinterPaperTypeElement.appendChild(m_xDoc.createTextNode(szPrinterPaperType));
    root.appendChild(szPrinterPaperTypeElement);
    
   if (szOSAInterfaceName == null) {
    	szOSAInterfaceName = "";
    }
    Element szOSAInterfaceNameElement = m_xDoc.createElement("szOSAInterfaceName");
    szOSAInterfaceNameElement.appendChild(m_xDoc.createTextNode(szOSAInterfaceName));
    root.appendChild(szOSAInterfaceNameElement);

    Element zPrinterFlagsElement = m_xDoc.createElement("zPrinterFlags");
    // Ints are written in decimal, for example orientation 2 becomes the text "2", which new
    // Integer parses back on input.
    String zPrinterFlagsValue = "" + zPrinterFlags;
    zPrinterFlagsElement.appendChild(m_xDoc.createTextNode(zPrinterFlagsValue));
    root.appendChild(zPrinterFlagsElement);
    
    Element ulPageSizeElement = m_xDoc.createElement("ulPageSize");
    String ulPageSizeValue = "" + ulPageSize;
    ulPageSizeElement.appendChild(m_xDoc.createTextNode(ulPageSizeValue));
    root.appendChild(ulPageSizeElement);
    
    Element ulNumerOfCopiesElement = m_xDoc.createElement("ulNumberOfCopies");
    String ulNumberOfCopiesValue = Integer.toString(ulNumberOfCopies);
    ulNumerOfCopiesElement.appendChild(m_xDoc.createTextNode(ulNumberOfCopiesValue));
    root.appendChild(ulNumerOfCopiesElement);
    
    Element ulPaperSourceElement = m_xDoc.createElement("ulPaperSource");
    String ulPaperSourceValue = "" + ulPaperSource;
    ulPaperSourceElement.appendChild(m_xDoc.createTextNode(ulPaperSourceValue));
    root.appendChild(ulPaperSourceElement);
    
    Element ulOrientationElement = m_xDoc.createElement("ulOrientation");
    String ulOrientationValue = "" + ulOrientation; 
    ulOrientationElement.appendChild(m_xDoc.createTextNode(ulOrientationValue));
    root.appendChild(ulOrientationElement);
    
  }
  
  /**
   * Returns a new stream on every call, never null.
   */
  public ByteArrayOutputStream toXML(String reportName, String versionName) {
    ByteArrayOutputStream xmlBaos = null;
    xmlBaos = new ByteArrayOutputStream();
    
    // Rebuilds the document from the current fields, so later setter calls need another toXML call
    // to appear in the output.
    createNewXMLDoc(reportName, versionName);
    
    if (m_xDoc != null) {
      try {
        BufferedWriter out = new BufferedWriter(
            new OutputStreamWriter(xmlBaos, "UTF-8"));
        // If writing fails, the error is printed to standard error and the stream is still
        // returned, possibly empty or holding only part of the document.
        XmlDocument.write(m_xDoc, out);
      } catch (IOException e) {
        System.err.println(e);
      } catch (TransformerException e) {
        System.err.println(e);
      }
    }
    return xmlBaos;
  }

   /**
   * Returns the fields separated by " | ".
   */
  @Override
  public String toString()
  {
    // Joins 23 fields in a fixed order; ulVarLen, the pad fields and szUnused are left out. For a
    // default object the text starts " |  |  | 0", and a null string prints as null.
    StringBuffer sbTemp = new StringBuffer(200);

    sbTemp.append(szPrinter);
    sbTemp.append(" | ");
    sbTemp.append(szPaperType);
    sbTemp.append(" | ");
    sbTemp.append(szPDLProgram);
    sbTemp.append(" | ");
    sbTemp.append(zPrinterFlags);
    sbTemp.append(" | ");
    sbTemp.append(ulPageSize);
    sbTemp.append(" | ");
    sbTemp.append(ulPageWidth);
    sbTemp.append(" | ");
    sbTemp.append(ulPageHeight);
    sbTemp.append(" | ");
    sbTemp.append(ulCPI);
    sbTemp.append(" | ");
    sbTemp.append(ulLPI);
    sbTemp.append(" | ");
    sbTemp.append(ulCPP);
    sbTemp.append(" | ");
    sbTemp.append(ulLPP);
    sbTemp.append(" | ");
    sbTemp.append(ulNumberOfCopies);
    sbTemp.append(" | ");
    sbTemp.append(ulPaperSource);
    sbTemp.append(" | ");
    sbTemp.append(ulOrientation);
    sbTemp.append(" | ");
    sbTemp.append(ulPrintQuality);
    sbTemp.append(" | ");
    sbTemp.append(ulDuplex);
    sbTemp.append(" | ");
    sbTemp.append(ulNumPages);
    sbTemp.append(" | ");
    sbTemp.append(szDelimitedExtension);
    sbTemp.append(" | ");
    sbTemp.append(szPhysical);
    sbTemp.append(" | ");
    sbTemp.append(szModel);
    sbTemp.append(" | ");
    sbTemp.append(szLocation);
    sbTemp.append(" | ");
    sbTemp.append(szPrinterPaperType);
    sbTemp.append(" | ");
    sbTemp.append(szOSAInterfaceName);

    return (sbTemp.toString());

  }

/**
 * Does nothing; this record is read only through named fields, not by index.
 */
@Override
public void setItem(int index, Object item) {

}

@Override
public Object getItem(int index) {

// Always null, for every index.
return null;

}

@Override
public void setItemWithID(int id, Object item) {

}

@Override
public Object getItemWithID(int id) {

// Always null, for every id.
return null;

}

/**
 * @return the ulDuplex
 */
public int getDuplex() {
    // Duplex is written by flatten and toString but is not part of the XML.
    return ulDuplex;
}

/**
 * @param ulDuplex the ulDuplex to set
 */
public void setDuplex(int ulDuplex) {
    // Stored without a range check.
    this.ulDuplex = ulDuplex;
}

}
