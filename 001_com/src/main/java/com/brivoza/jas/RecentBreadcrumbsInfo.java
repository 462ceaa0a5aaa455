/*
 * Keeps a user's recent breadcrumb trails in two places: an in-memory list of nodes, most recent
 * first, and an XML document stored as bytes in one database row. The row is chosen by user name,
 * the fixed type "BC" and the language preference. addBreadcrumb updates the in-memory list, and
 * that list decides how the stored document changes: a new trail is put at the front, the oldest
 * trail is dropped, or a matching trail is moved to the front. Each XML rewrite parses the stored
 * bytes, edits the DOM and writes it back to bytes.
 */
package com.brivoza.jas;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBTable;
import com.brivoza.system.lib.JdeProperty;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/*
 * <?xml version="1.0" encoding="UTF-8"?>
 * <breadcrumbs>
 * <breadcrumb>
 * <node>xxx</node>
 * <node>yyy</node>
 * ...
 * </breadcrumb>
 * <breadcrumb>...</breadcrumb>
 * ...
 * </breadcrumbs>
 *
 */

public class RecentBreadcrumbsInfo
{
  private static E1Logger sE1Logger =
      JdeLog.getE1Logger( RecentBreadcrumbsInfo.class );

  /**
   * Upper bound for the configured limit as well as the fallback; the string form is the default
   * handed to the property lookup so both agree.
   */
  private static final int MAXIMUM_NUMBER_OF_RECENT_BREADCRUMBS_DEFAULT = 10;
  private static final String MAXIMUM_NUMBER_OF_RECENT_BREADCRUMBS_DEFAULT_STR = "10";
  private static final int MINIMUM_NUMBER_OF_RECENT_BREADCRUMBS = 1; // greater
                                                                     // equal to
                                                                     // 1
  private int maximumNumberOfRecentBreadcrumbs =
      MAXIMUM_NUMBER_OF_RECENT_BREADCRUMBS_DEFAULT; // 10 as default
  private UserSession userSession;
  /**
   * Node strings, most recent first; addBreadcrumb only adds a node after checking it is absent or
   * after removing its old copy, so it adds no duplicates.
   */
  private LinkedList bcnodeList = new LinkedList();
  public boolean bcLoaded = false;
  /**
   * Marker passed to clearBreadcrumbHistory, kept so callers can read back where history was last
   * cleared.
   */
  String clearedBreadcrumbDemarcation = null;

  /**
   * BINDTA in this table holds the serialized XML; each query here selects the row by USER, UOTY
   * and LNGP.
   */
  private static final JDBTable BREADCRUMBS_TABLE =
      new JDBTable( "F98950" );

  public RecentBreadcrumbsInfo( UserSession userSession )
  {
    this.userSession = userSession;
    try
    {
      // Reads the OWWEB property and falls back to "10" when it is absent. For example, "25" is
      // clamped to 10 and "0" is raised to 1.
      String MAX_RECENT_BREADCRUMBS =
          JdeProperty.getProperty( "OWWEB",
              "maxRecentBreadcrumbs",
              MAXIMUM_NUMBER_OF_RECENT_BREADCRUMBS_DEFAULT_STR );
      // A non-numeric value throws here before the assignment, so the field keeps its default of
      // 10 and only the exception is logged.
      this.maximumNumberOfRecentBreadcrumbs =
          Integer.parseInt( MAX_RECENT_BREADCRUMBS );
      if ( maximumNumberOfRecentBreadcrumbs < MINIMUM_NUMBER_OF_RECENT_BREADCRUMBS )
      {
        maximumNumberOfRecentBreadcrumbs =
            MINIMUM_NUMBER_OF_RECENT_BREADCRUMBS;
      }
      else if ( maximumNumberOfRecentBreadcrumbs > MAXIMUM_NUMBER_OF_RECENT_BREADCRUMBS_DEFAULT )
      {
        maximumNumberOfRecentBreadcrumbs =
            MAXIMUM_NUMBER_OF_RECENT_BREADCRUMBS_DEFAULT;
      }
    }
    catch ( Exception e )
    {
      sE1Logger.severe( 7, "RecentBreadcrumbsInfo: Execption ",
          null, null, e );
    }

    if ( sE1Logger.isDebug() )
    {
      sE1Logger.debug( 7,
          "RecentBreadcrumbsInfo: maximumNumberOfRecentBreadcrums = "
              + maximumNumberOfRecentBreadcrumbs, null, null, null );
    }
  }

  /**
   * Returns the raw BINDTA bytes of the first matching row. It returns null when the user has no
   * row or when the query fails.
   */
  public byte[] getBreadcrumbsDatafromDB()
  {
    byte[] bcStream = null;
    JDBResultSet resultSet = null;

    try
    {

      JDBDatabaseAccess da = userSession.getDatabaseAccess();
      JDBFieldComparison table[] = new JDBFieldComparison[3];
      table[0] =
          new JDBFieldComparison( "USER", JDBComparisonOp.EQ,
              userSession.getUserName() );
      table[1] =
          new JDBFieldComparison( "UOTY", JDBComparisonOp.EQ,
              "BC" );
      table[2] =
          new JDBFieldComparison( "LNGP", JDBComparisonOp.EQ,
              userSession.getUserPreference().getLanguagePreference() );

      JDBCompositeSelection composite = new JDBCompositeSelection( table );
      resultSet = da.select( BREADCRUMBS_TABLE, composite, null );
      JDBFieldMap resultMap = resultSet.fetchNext();
      if ( resultMap != null )
      {
        bcStream = (byte[]) resultMap.getValue( "BINDTA" );

      }
      // Closing here and nulling the reference lets the finally block close the result set only
      // when an exception skipped this step.
      resultSet.close();
      resultSet = null;
    }

    catch ( Exception exc )
    {
      sE1Logger.severe( 7, "Failed to get breadcrumbs from db",
          null, null, null );
    }
    finally
    {
      if ( resultSet != null )
      {
        try
        {
          resultSet.close();
        }
        catch ( Exception e )
        {
          sE1Logger
              .severe(
                  7,
                  "getBreadcrumbsDatafromDB: Failed to close resultSet",
                  null, null, e );
        }
      }

    }

    return bcStream;
  }

  /**
   * Overwrites BINDTA on the matching row with the caller's bytes. It only updates and never
   * inserts, so it changes nothing for a user without a row.
   */
  public void updateBreadcrumbsDataIntoDB( byte[] ss )
  {

    try
    {

      JDBDatabaseAccess da = userSession.getDatabaseAccess();
      JDBFieldComparison table[] = new JDBFieldComparison[3];
      table[0] =
          new JDBFieldComparison( "USER", JDBComparisonOp.EQ,
              userSession.getUserName() );
      table[1] =
          new JDBFieldComparison( "UOTY", JDBComparisonOp.EQ,
              "BC" );
      table[2] =
          new JDBFieldComparison( "LNGP", JDBComparisonOp.EQ,
              userSession.getUserPreference().getLanguagePreference() );

      JDBCompositeSelection composite = new JDBCompositeSelection( table );
      JDBFieldAssignment fieldAssignment = new JDBFieldAssignment();
      fieldAssignment.addField( "BINDTA", ss );
      da.update( BREADCRUMBS_TABLE, composite, fieldAssignment );

    }
    catch ( Exception exc )
    {
      sE1Logger
          .severe( 7,
              "Exception occurred when updating breadcrumb ", null, null,
              exc );
    }

  }

  /**
   * node is the entry tracked in memory and bcs is the full trail written to the XML. Which
   * database path runs depends on memory, not on the stored document.
   */
  public void addBreadcrumb( String node, List<String> bcs )
  {
    // When the node is already known it moves to the front. Case 2 then removes the stored trail
    // equal to bcs and re-adds it at the front.
    if ( bcnodeList.contains( node ) )
    {
      bcnodeList.remove( node );
      bcnodeList.addFirst( node );

      deleteNodefromdb( bcs, 2 );

    }

    else if ( node == null || node.trim().equals( "" ) )
    {
      return;
    }
    else
    {

      if ( !bcnodeList.contains( node ) )
      {

        // At the limit, memory drops its oldest node and case 1 drops the root's last child. For
        // example, with a limit of 10 and 10 nodes, the 11th removes the tenth and becomes the
        // first.
        if ( bcnodeList.size() == maximumNumberOfRecentBreadcrumbs )
        {
          bcnodeList.removeLast();
          bcnodeList.addFirst( node );
          deleteNodefromdb( bcs, 1 );
        }
        else
        {
          bcnodeList.addFirst( node );
          insertNodeintodb( bcs );

        }

      }

    }
  }

  /**
   * Prepends bcs as a new trail when the user's row exists. Otherwise it creates the row with a
   * document that holds only bcs.
   */
  public void insertNodeintodb( List<String> bcs )
  {
    JDBResultSet resultSet = null;

    try
    {

      JDBDatabaseAccess da = userSession.getDatabaseAccess();
      JDBFieldComparison table[] = new JDBFieldComparison[3];
      table[0] =
          new JDBFieldComparison( "USER", JDBComparisonOp.EQ,
              userSession.getUserName() );
      table[1] =
          new JDBFieldComparison( "UOTY", JDBComparisonOp.EQ,
              "BC" );
      table[2] =
          new JDBFieldComparison( "LNGP", JDBComparisonOp.EQ,
              userSession.getUserPreference().getLanguagePreference() );

      JDBCompositeSelection composite = new JDBCompositeSelection( table );
      resultSet = da.select( BREADCRUMBS_TABLE, composite, null );
      JDBFieldMap resultMap = resultSet.fetchNext();
      if ( resultMap != null )
      {
        byte[] ss = (byte[]) resultMap.getValue( "BINDTA" );
        // The result set is closed before the update or insert, and nulled so finally does not
        // close it again.
        resultSet.close();
        resultSet = null;
        JDBFieldAssignment fieldAssignment = new JDBFieldAssignment();
        fieldAssignment
            .addField( "BINDTA", modifyXMLDocByteStream( bcs, ss, 0 ) );
        da.update( BREADCRUMBS_TABLE, composite, fieldAssignment );

      }
      else
      {
        resultSet.close();
        resultSet = null;
        JDBFieldAssignment fieldAssignment = new JDBFieldAssignment();
        fieldAssignment.addField( "USER", userSession.getUserName() );
        fieldAssignment.addField( "UOTY", "BC" );
        fieldAssignment.addField( "BINDTA", getNewXMLDocByteStream( bcs ) );
        fieldAssignment.addField( "LNGP", userSession.getUserPreference()
            .getLanguagePreference() );
        da.insert( BREADCRUMBS_TABLE, fieldAssignment );

      }
    }
    catch ( Exception exc )
    {
      sE1Logger.severe( 7,
          "Exception occurred when inserting breadcrumb ", null, null, exc );
    }
    finally
    {

      if ( resultSet != null )
      {
        try
        {
          resultSet.close();
        }
        catch ( Exception e )
        {
          sE1Logger.severe( 7,
              "insertNodeintodb: Failed to close resultSet", null, null, e );
        }
      }

    }

  }

  /**
   * x picks the edit that modifyXMLDocByteStream makes before prepending bcs: 1 drops the last
   * child of the root and 2 removes the stored trail equal to bcs. With no row nothing is written.
   */
  public void deleteNodefromdb( List<String> bcs, int x )
  {
    JDBResultSet resultSet = null;
    try
    {

      JDBDatabaseAccess da = userSession.getDatabaseAccess();
      JDBFieldComparison table[] = new JDBFieldComparison[3];
      table[0] =
          new JDBFieldComparison( "USER", JDBComparisonOp.EQ,
              userSession.getUserName() );
      table[1] =
          new JDBFieldComparison( "UOTY", JDBComparisonOp.EQ,
              "BC" );
      table[2] =
          new JDBFieldComparison( "LNGP", JDBComparisonOp.EQ,
              userSession.getUserPreference().getLanguagePreference() );
      JDBCompositeSelection composite = new JDBCompositeSelection( table );
      resultSet = da.select( BREADCRUMBS_TABLE, composite, null );
      JDBFieldMap resultMap = resultSet.fetchNext();
      if ( resultMap != null )
      {
        byte[] ss = (byte[]) resultMap.getValue( "BINDTA" );
        resultSet.close();
        resultSet = null;
        JDBFieldAssignment fieldAssignment = new JDBFieldAssignment();
        fieldAssignment.addField( "BINDTA", modifyXMLDocByteStream( bcs, ss, x ) );
        da.update( BREADCRUMBS_TABLE, composite, fieldAssignment );

      }
      else
      {
        resultSet.close();
        resultSet = null;
      }

    }

    catch ( Exception exc )
    {
      sE1Logger.severe( 7,
          "Exception occurred when deleting breadcrumb ", null, null, exc );
    }

    finally
    {

      if ( resultSet != null )
      {
        try
        {
          resultSet.close();
        }
        catch ( Exception e )
        {
          sE1Logger.severe( 7,
              "deleteNodefromdb: Failed to close resultSet", null, null, e );
        }
      }

    }
  }

  /**
   * Builds a breadcrumbs root with a single breadcrumb holding one node element per entry of bcs,
   * in list order. It serializes the result with a default Transformer and returns null if any
   * step throws.
   */
  private byte[] getNewXMLDocByteStream( List<String> bcs )
  {

    byte[] ss = null;
    try
    {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      DocumentBuilder db = dbf.newDocumentBuilder();
      Document doc = db.newDocument();
      Element breadcrumbsEl = doc.createElement( "breadcrumbs" );
      doc.appendChild( breadcrumbsEl );
      Element breadcrumEl = doc.createElement( "breadcrumb" );
      breadcrumbsEl.appendChild( breadcrumEl );
      for ( Iterator i = bcs.iterator(); i.hasNext(); )
      {
        String sNode = (String) i.next();
        Element nodeEl = doc.createElement( "node" );
        breadcrumEl.appendChild( nodeEl );
        Text sNodeTxt = doc.createTextNode( sNode );
        nodeEl.appendChild( sNodeTxt );
      }
      breadcrumbsEl.appendChild( breadcrumEl );
      // write the content into a byte array

      DOMSource domSource = new DOMSource( doc );
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      StreamResult result = new StreamResult( bos );
      Transformer transformer =
          TransformerFactory.newInstance().newTransformer();
      transformer.transform( domSource, result );
      ss = bos.toByteArray();

    }
    catch ( Exception exc )
    {
      sE1Logger.severe( 7,
          "Exception occurred in creating xml doc byte stream ", null, null,
          exc );
    }

    return ss;

  }

  /**
   * Parses the stored bytes, builds a new breadcrumb from bcs and applies the edit picked by x.
   * Cases 0 and any unknown value add without removing. The new trail is then inserted as the
   * root's first child and the document is serialized again; it returns null if parsing or writing
   * throws.
   */
  private byte[] modifyXMLDocByteStream( List<String> bcs, byte[] bs, int x )
  {

    byte[] cs = null;
    try
    {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      // stored breadcrumb documents never carry a DOCTYPE; refuse one to block external entities
      dbf.setFeature( "http://apache.org/xml/features/disallow-doctype-decl", true );
      DocumentBuilder db = dbf.newDocumentBuilder();
      Document doc = db.parse( new ByteArrayInputStream( bs ) );
      Element breadcrumbEl = doc.getDocumentElement();
      Element newBC = doc.createElement( "breadcrumb" );
      for ( Iterator i = bcs.iterator(); i.hasNext(); )
      {
        String sNode = (String) i.next();
        Element nodeEl = doc.createElement( "node" );
        newBC.appendChild( nodeEl );
        Text sNodeTxt = doc.createTextNode( sNode );
        nodeEl.appendChild( sNodeTxt );
      }

      // The removal runs before the insert, so case 2 cannot match and delete the trail that was
      // just built from the same bcs.
      switch ( x )
      {
      case 0:

        break;
      case 1:

        breadcrumbEl.removeChild( breadcrumbEl.getLastChild() );

        break;
      case 2:

        removeNode( doc, bcs );

        break;
      default:
        break;
      }
      // When the root has no children, getFirstChild returns null and insertBefore appends, so the
      // first trail still lands correctly.
      breadcrumbEl.insertBefore( newBC, breadcrumbEl.getFirstChild() );
      DOMSource domSource = new DOMSource( doc );
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      StreamResult result = new StreamResult( bos );
      Transformer transformer =
          TransformerFactory.newInstance().newTransformer();
      transformer.transform( domSource, result );
      cs = bos.toByteArray();

    }
    catch ( Exception exc )
    {
      sE1Logger.severe( 7,
          "Exception occurred to modify xml doc byte stream ", null, null,
          exc );
    }

    return cs;

  }

  /**
   * Finds the first breadcrumb whose node texts equal bcs in the same order and length, then
   * detaches it from the root. For example, with bcs [A,B] and stored trails [A,B,C] then [A,B],
   * the first is skipped on size and the second is removed.
   */
  public void removeNode( Document doc, List<String> bcs )
  {
    Element root = doc.getDocumentElement();
    // getElementsByTagName returns a live list in document order; removing an element shifts later
    // indices, which is one reason the loop stops after the first removal.
    NodeList nodeList = doc.getElementsByTagName( "breadcrumb" );

    for ( int i = 0; i < nodeList.getLength(); i++ )
    {
      Node bcNode = nodeList.item( i );
      NodeList bcChild = bcNode.getChildNodes();
      List bcFromXML = new ArrayList();
      for ( int j = 0; j < bcChild.getLength(); j++ )
      {
        // Reads each child's first child value, which relies on every child being a node element
        // that holds text, as the writers above produce.
        String nodeVal = bcChild.item( j ).getFirstChild().getNodeValue();
        bcFromXML.add( nodeVal );
      }
      if ( bcFromXML.size() == bcs.size() )
      {
        boolean changeNode = true;
        for ( int m = 0; m < bcs.size(); m++ )
        {
          if ( !bcs.get( m ).equals( bcFromXML.get( m ) ) )
          {
            changeNode = false;
            break;
          }

        }
        if ( changeNode == true )
        {
          root.removeChild( bcNode );
          break;
        }

      }

    }

  }

  public int getMaxNumberOfRecentBreadcrumbs()
  {
    return maximumNumberOfRecentBreadcrumbs;
  }

  /**
   * Returns the internal list itself, so changes made by the caller alter this session's state
   * directly.
   */
  public LinkedList getBreadcrumbsList()
  {
    return this.bcnodeList;
  }

  /**
   * Empties memory first and then deletes the stored row, so the next addBreadcrumb finds no row
   * and inserts a fresh document. The demarcation is recorded even when the delete fails, since
   * that failure is only logged.
   */
  public void clearBreadcrumbHistory( String clearedBC )
  {
    bcnodeList.clear();
    clearBreadcrumbHistoryfromDb();
    setClearedBreadcrumbDemarcation( clearedBC );

  }

  /**
   * Deletes every row matching the user, type and language selection.
   */
  public void clearBreadcrumbHistoryfromDb()
  {

    try
    {

      JDBDatabaseAccess da = userSession.getDatabaseAccess();
      JDBFieldComparison table[] = new JDBFieldComparison[3];
      table[0] =
          new JDBFieldComparison( "USER", JDBComparisonOp.EQ,
              userSession.getUserName() );
      table[1] =
          new JDBFieldComparison( "UOTY", JDBComparisonOp.EQ,
              "BC" );
      table[2] =
          new JDBFieldComparison( "LNGP", JDBComparisonOp.EQ,
              userSession.getUserPreference().getLanguagePreference() );

      JDBCompositeSelection composite = new JDBCompositeSelection( table );
      da.delete( BREADCRUMBS_TABLE, composite );

    }
    catch ( Exception exc )
    {
      sE1Logger.severe( 7, "Failed to clear breadcrumbs from db",
          null, null, null );
    }

  }

  public void setClearedBreadcrumbDemarcation( String clearedBC )
  {

    this.clearedBreadcrumbDemarcation = clearedBC;

  }

  public String getClearedBreadcrumbDemarcation()
  {
    return clearedBreadcrumbDemarcation;
  }
}
