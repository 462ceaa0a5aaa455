package com.brivoza.runtime.generator.engine.MD;

import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.POControl;
import com.brivoza.base.spec.POPrompt;
import com.brivoza.base.spec.POStruct;
import com.brivoza.base.spec.POTabPage;
import com.brivoza.base.util.Statics;
import com.brivoza.runtime.base.ObjectUtil;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.GeneratorSpecAccess;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.engine.DDGenEngine;
import com.brivoza.runtime.generator.engine.GenEngineUtil;
import com.brivoza.runtime.generator.engine.PODSGenEngine;
import com.brivoza.runtime.generator.model.GeneratorModel;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKeyFactory;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecResultSet;
import com.drarirex.pt.e1.base.metadata.dataAccess.dataStructures.POTEXTPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT;
import com.drarirex.pt.e1.base.metadata.dataStructures.POTextType;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSComment;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSPageTitle;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateDetail;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Engine class used to extract POTEXT records for
 * a particular DSTMPL from metadata and assemble
 * the contents into POPrompt (DataStructure)
 * objects.
 */
public class PODSGenEngineMD extends PODSGenEngine
{
  /**
   * Set only by initialize(); fetchPOText(NID) selects through it, so initialize must run before
   * any prompt is built.
   */
  private JDESpecAccess    mPotextSpecAccess = null;
  /**
   * One key object is reused for every POTEXT select, and only its template name is changed per
   * PO.
   */
  private POTEXTPrimarySpecKey  mKeyPO       = null;
  
  // Temp variables used to store state
  // between calls to the methods of this class.
  private IDSTemplate      mDstmpl           = null;   
  /**
   * Base prompt for the template held in mDstmpl. It is reset whenever a different template is
   * fetched, so it is never paired with another template.
   */
  private POPrompt         mBasePrompt       = null;
  /**
   * Name whose POTEXT records are in mRecords. The starting value only makes the first fetchPOText
   * call load records, unless the requested name equals it.
   */
  private NID              mCurrentPO        = new NID ( "AAAAAAAAAA" );
  /**
   * POTEXT records for mCurrentPO, keyed by buildPOKey. Cleared and refilled whenever the PO name
   * changes.
   */
  private HashMap          mRecords          = new HashMap();

  /**
   * If key creation fails, the error is only logged and mKeyPO stays null.
   */
  public PODSGenEngineMD()
  {
    try {
      // Create an empty spec key used for fetching potext item.
      mKeyPO = (POTEXTPrimarySpecKey) JDESpecKeyFactory.create ( JdeSpecType.POTEXT, 1 );
    }
    catch ( JDESpecException e ) {
      Logger.writeErrorLog ( e.getMessage () );
      Logger.writeErrorLog ( "Failed to create DSTMPLPrimarySpecKey!" );
    }
  }

  /**
   * Template method used to construct a DataStructure
   * object for the specified items.
   * 
   * @param  generator  Generator instance reference.
   * @param  dsName     Name of the data structure to be built
   * 
   * @return DataStructure object, or null if no template can be found
   * 
   * @throws JavaGenException exception generating PODS.
   */
  protected POStruct buildPODS ( Generator generator, String dsName ) throws JavaGenException
  {
    POStruct  ds    = null;
    
    // This may replace mDstmpl and clear mBasePrompt when dsName differs from the held template.
    fetchTemplate ( generator, dsName );
    // The template may not exist.
    if ( null != mDstmpl ) {
      Long[]               itemIds  = null;
      Collection           details;
      
      // Build the Long array of item Ids from the
      // template detail objects.
      details = mDstmpl.getDSTemplateDetails ();
      // The id array has one slot per template detail, in the collection's iteration order, so
      // item ids keep the detail order. An empty detail list gives a zero-length array, not null.
      itemIds = new Long[ details.size () ];
      int ii = 0;
      for ( Iterator it = details.iterator (); it.hasNext (); ++ii ) {
        // build array of item ids of fields for DS
        IDSTemplateDetail d  = (IDSTemplateDetail)it.next ();
        itemIds[ii] = new Long ( d.getItemID ().toLong () );
      }
      // Build the POStruct object.  
      ds = new POStruct ();
      ds.setDataStructureName ( dsName );
      ds.setIdItems           ( itemIds );
    }
    return ds;
  }

  /**
   * Fetch DSTMPL object of the
   * specified name, unless it is already held.
   * 
   * @param generator reference to the Generator instance.
   * @param dsName    name of the Data Structure
   */
  private void fetchTemplate ( Generator generator, String dsName )
  throws JavaGenException
  {
    // The template is re-fetched only when none is held or the name changes. Repeated calls for
    // one name, such as one PO in several languages, reuse both the template and the base prompt.
    if ( null == mDstmpl || !dsName.equals ( mDstmpl.getDsTemplateName ().toString () ) ) {
      // The base prompt belongs to the old template, so it is dropped before the new one is
      // loaded.
      mBasePrompt = null;
      mDstmpl = generator.getGenEngine ().getDSGenEngine ().fetchDSTmpl ( new NID ( dsName ) );
    }
  }
  
  /**
   * Method used to build a POPrompt
   * object for the specified PO and
   * language.
   * 
   * @param  generator  Generator instance reference.
   * @param  model      GeneratorModel instance.
   * @param  poName     Name of the properties object to be built.
   * @param  language   Language code for which the prompts are to be built.
   *
   * @return POPrompt object.
   * 
   * @throws JavaGenException exception generating PO record.
   */
  protected POPrompt buildPOPrompt ( Generator generator, 
                                     GeneratorModel  model,
                                     String poName, String language ) 
    throws JavaGenException
  {
    POPrompt    poPrompt = null;
    
    // Fetch the Base prompt object for the PO.  
    // This populates the pages, comments, and controls.
    fetchBasePrompt ( generator, model, poName );
    // If no PO exists for this name, then terminate
    if ( null != mBasePrompt ) {
      POControl    control;
      NID          id;
      IPOTEXT      potext;
      String       poText;
      POTabPage    tabPage;
      Vector       controls;
      Vector       tabPages;

      // All POTEXT lookups for this PO use this NID, so the record cache is loaded once per PO
      // name.
      id       = new NID ( poName );
      
      // Clone the base prompt object, since we are going
      // to replace the text values with language specific text.
      try {
        // Work on a deep copy so the language text set below never lands in mBasePrompt, which is
        // reused for the next language.
        poPrompt = (POPrompt)ObjectUtil.deepCopy ( mBasePrompt );
        
        tabPages = poPrompt.getTabPages ();
        for ( int jj = 0; jj < tabPages.size (); ++jj ) {
          tabPage = (POTabPage) tabPages.elementAt ( jj );
          // Fetch the title of the tab  pages.
          potext = fetchPOText ( id, POTextType.TAB, tabPage.getPageNumber (), 0, language );
          if ( null != potext ) {
            poText = potext.getPOTextString ();
            // Trim of the ampersand character and replace escape
            // character with the correct character.
            poText = Statics.stripAllTrailingBlanks ( poText );
            // Trailing blanks are stripped before the '&' escape handling, so the escape pass sees
            // the trimmed text.
            poText = Statics.TrimEscapeChar ( poText, '&' );
            tabPage.setTitle ( poText );
          }
          // Grab the controls for the tab and fetch
          // language specific text strings.
          controls = tabPage.getControls ();
          for ( int ii = 0; ii < controls.size (); ++ii ) {
            control = (POControl)controls.elementAt ( ii );
            switch ( control.getType () ) {
              // field controls (plain and UDC list)
              case 4 :
              // Type 4 is a plain field and type 10 is a UDC field, as set in addControls. Both
              // take a title and a glossary override from ITEM text.
              case 10 :
                potext = fetchPOText ( id, POTextType.ITEM, jj, ii, language );
                if ( null != potext ) {
                  poText = potext.getPOTextString ();
                  // Trim of the ampersand character and replace escape
                  // character with the correct character.
                  poText = Statics.stripAllTrailingBlanks ( poText );
                  poText = Statics.TrimEscapeChar ( poText, '&' );
                  control.setTitle ( poText );
                  if ( null != potext.getGlossaryOverride () ) {
                    poText = potext.getGlossaryOverride ();
                  }
                  else {
                    // A missing override becomes an empty string, so every field with ITEM text
                    // gets a non-null override.
                    poText = "";
                  }
                  control.setPOGlossaryOverride ( poText );
                }
                break;
                
              // comment controls
              case 5 :
                // Comment text only gets its trailing blanks stripped and no '&' handling, unlike
                // tab and field titles.
                potext = fetchPOText ( id, POTextType.COMMENT, jj, ii, language );
                if ( null != potext ) {
                  poText = potext.getPOTextString ();
                  poText = Statics.stripAllTrailingBlanks ( poText );
                  control.setTitle ( poText );
                }
                break;
            }
          }
        }                  
      } catch ( JDESpecException e ) {
        Logger.writeErrorLog ( e.getMessage () );
        Logger.writeErrorLog ( "Failed to build poPrompt for " + poName + " in " + language + "!" );
        // Any spec failure discards the whole prompt for this language rather than returning one
        // that is only partly translated.
        poPrompt = null;
      }
    }    
    return poPrompt;
  }

  /**
   * Method used to build the base POPrompt
   * object for the specified PO.  It is important to note that
   * this POPrompt instance is not a fully constructed instance.
   * It will not have language specific string values for 
   * its tabs, and comments.  It is meant to be used as
   * a base-prompt when supporting several languages for a particular
   * DSTMPL object.
   * 
   * @param  generator  Generator instance reference.
   * @param  model      GeneratorModel instance.
   * @param  poName     Name of the properties object to be built.
   * 
   * @throws JavaGenException exception generating PO record.
   */
  private void fetchBasePrompt ( Generator generator, 
                                     GeneratorModel  model,
                                     String poName )
  throws JavaGenException
  {
    // Locate the template for this particular poName.
    fetchTemplate ( generator, poName );
    // The base prompt is built once per template. It stays null when no template exists or the
    // template has no pages, and buildPOPrompt then returns null.
    if ( null == mBasePrompt && null != mDstmpl ) {
      Collection   pageTitles = mDstmpl.getDSPageTitles ();
      
      if ( 0 == pageTitles.size () ) {
        Logger.writeErrorLog ( "No pages for PO - " + poName );
      }
      else {
        mBasePrompt = new POPrompt ();
        // Pages must be added before comments and controls, which look up their page with
        // getTabPage(pageNo).
        addPromptPages ( pageTitles );
        addComments ();
        addControls ( generator, model );
      }
    }
  }

  /**
   * Add prompt pages to poPrompt object.
   * 
   * @param pageTitles Collection of IDSPageTitle objects.
   */
  private void addPromptPages ( Collection pageTitles )
  {
    POTabPage   page;

    for ( Iterator it = pageTitles.iterator (); it.hasNext ();  ) {
      IDSPageTitle pt = (IDSPageTitle)it.next ();
      // 17 is the tab page control type
      page = new POTabPage ( 17, ( short ) 0, pt.getPageNumber (), null, GenEngineUtil.LONG_ZERO, null );
      mBasePrompt.addTabPageInOrder ( page );
    }
  }
  
  /**
   * Method used to add comments information found on the DSTMPL
   * to the supplied prompt object.
   */
  private void addComments ()
  {
    POControl  comment;

    for ( Iterator it2 = mDstmpl.getDSComments ().iterator (); it2.hasNext (); ) {
      IDSComment  c         = (IDSComment)it2.next ();
      long        itemId    = c.getCommentTextID ().toLong ();
      short       pageNo = c.getPageNumber ();
      
      // Comment controls use type 5, which buildPOPrompt maps to COMMENT text. The comment text id
      // is kept as the control's item id.
      comment = new POControl ( 5, c.getDisplaySequence(), pageNo, null, new Long ( itemId ), null, null, null );
      // The comment's page number has to match a page added in addPromptPages, because the control
      // is attached through that lookup.
      mBasePrompt.getTabPage (pageNo).addControlInOrder ( comment );
    }
  }
  
  /**
   * Method used to add the field controls
   * to the POPrompt object.  Prompt text is not included.
   * 
   * @param generator  Reference to the generator instance.
   * @param model      Reference to the GeneratorModel instance.
   * 
   * @throws JavaGenException fields cannot be associated
   * with this Data Structure.
   */
  private void addControls ( Generator generator, GeneratorModel model )
  throws JavaGenException
  {
    IDSTemplateDetail d;
    DDInfo            ddInfo;
    POControl         control;
    int               controlType;

    DDGenEngine ddGenEngine = generator.getGenEngine ().getDDGenEngine ();
    
    for ( Iterator it2 = mDstmpl.getDSTemplateDetails ().iterator (); it2.hasNext (); ) {
      // DS Details are named by Data Dictionary Name
      // not System Code / DD name.
      d      = (IDSTemplateDetail)it2.next ();
      // The field is looked up by its data dictionary alias, using a blank code in the last
      // argument.
      ddInfo = new DDInfo ( ddGenEngine.createDDInfo ( generator,
                                                       model,
                                                       d.getDDAlias ().toString (), 
                                                       "  " ) );
      // The dictionary description is cleared because the field's title comes from POTEXT instead.
      ddInfo.setDesc ( null );
      
      // Set the control type to display Option lines as
      // listbox.
      controlType = 4;
      // Fields whose AS400 edit rule is "UDC" get type 10 and every other field gets type 4. Both
      // types are handled the same way in buildPOPrompt.
      if ( ddInfo.getAS400EditRule ().equals ( "UDC" ) ) {
        controlType = 10;
      }
      // Add the control to its associated page.
      long   itemId  = d.getItemID ().toLong ();
      short  pageNo  = d.getPageNumber ();
      
      // Create the POControl object for the field.
      control = new POControl ( controlType, d.getDisplaySequence (), pageNo, null, new Long ( itemId ), ddInfo, null, d.getFieldName ().toString () );
      // The control is attached to the page whose number is taken from the template detail.
      mBasePrompt.getTabPage (pageNo).addControlInOrder ( control );
    }
  }

  /** 
   * Fetch a POTEXT record from the cache based
   * on the provided key information.
   * 
   * @param id    NID denoting the name of the parent.
   * @param type  the type of the potext object to find
   * @param page  page number of object
   * @param ctrl  control number
   * @param lang  language preference to be checked for
   * 
   * @return POTEXT object.
   * 
   * @throws JDESpecException error trying to access potext.
   */
  private IPOTEXT fetchPOText ( NID id, POTextType type, int page, int ctrl, String lang )
  throws JDESpecException
  {
    IPOTEXT    text;
    String     key;
    
    // Fetch the record from the cache, if it has not
    // already been fetched.
    fetchPOText ( id );
    // Try to locate the record that matches the
    // key provided by the caller.  In the absence
    // of any records, attempt to locate an item
    // in the default language.
    key = buildPOKey ( type, page, ctrl, lang );
    // Look up the requested language first, then fall back to the blank language code. For
    // example, type T, index 2, control 3 and language "E" use key "T_2_3_E", and the fallback key
    // is "T_2_3_" followed by the trimmed blank code. Null is returned when neither key exists.
    text = (IPOTEXT)mRecords.get ( key );
    if ( null == text ) {
      key  = buildPOKey ( type, page, ctrl, "  " );
      text = (IPOTEXT)mRecords.get ( key );
    }
    return text;
  }

  /**
   * Method used to fetch a set of 
   * POTEXT records for the supplied
   * name.
   * 
   * @param name  name of the PO records to be fetched.
   */
  private void fetchPOText ( NID name )
  throws JDESpecException
  {
    IPOTEXT                potext;
    String                 key;
    JDESpecResultSet       rs;

    // Make sure this is a new name.
    if ( !name.equals ( mCurrentPO ) ) {
      // The old PO's records are dropped before loading, so mRecords only ever holds one PO's
      // text.
      mRecords.clear ();
      mCurrentPO = name;
      mKeyPO.setTemplateName ( mCurrentPO );
      
      // The select uses the shared key, whose template name was just set. The result set is closed
      // only after the loop finishes.
      rs = mPotextSpecAccess.select ( mKeyPO, 1 );
      while ( rs.hasNext () ) {
        potext = (IPOTEXT)rs.fetchNext ().getMetaDataObject ();
        key = buildPOKey ( potext );
        // Records that produce the same key overwrite each other, and the last one fetched wins.
        mRecords.put ( key, potext );
      }
      rs.close ();
    }
  }
  
  /**
   * Construct a String based key for the
   * potext object.
   * 
   * @param potext potext object.
   * 
   * @return key string.
   */
  private String buildPOKey ( IPOTEXT potext )
  {
    // This key must be built the same way as the lookup key in fetchPOText: item number stands in
    // the page slot and sequence number in the control slot.
    return buildPOKey ( potext.getTextType (), 
                        potext.getItemNumber (), 
                        potext.getSequenceNumber (), 
                        potext.getLanguagePreference () );
  }
  
  /**
   * Construct a String based key for the
   * potext object.
   * 
   * @param type   Text type portion of key.
   * @param page   Item number portion of key.
   * @param ctrl   Sequence number portion of key.
   * @param lang   Language portion of key.
   * 
   * @return key string.
   */
  private String buildPOKey ( POTextType type, int page, int ctrl, String lang )
  {
    StringBuffer buf = new StringBuffer ( 30 );
    
    // Null parts are left out but the separators stay, so the key always has three underscores.
    if ( null != type ) { buf.append ( type.toString () ); }
    buf.append ( "_" );
    buf.append ( page );
    buf.append ( "_" );
    buf.append ( ctrl );
    buf.append ( "_" );
    // The language is trimmed so a blank-padded code and a trimmed one give the same key.
    if ( null != lang ) { buf.append ( lang.trim () ); }
    return buf.toString ();
  }
  /************************************************************
   * Interface Implementations 
   ***********************************************************/

  /**
   * Method used to intialize the generator
   * engine.
   */
  public void initialize ( GeneratorSpecAccess specAccess )
  {
    try {
      // On failure the error is logged and mPotextSpecAccess stays null.
      mPotextSpecAccess  = specAccess.getJavaSpecAccess ( JdeSpecType.POTEXT );
    }
    catch ( JDESpecException e ) {
      Logger.writeErrorLog ( e );
      Logger.writeErrorLog ( "Failed to access metadata for processing options!" );
    }
  }
}
