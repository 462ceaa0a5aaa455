/*
 * Holds the access flags for one user-defined code (UDC) entry, identified by product code, type
 * and value, and provides static loaders that fill a caller-supplied Hashtable from table F0005
 * rows under product code H95. setUserObjectSecurityUDC pages through the RT=UF rows. For a row
 * whose SPHD starts with 1, Y or y, it first calls getUDOUDC, which stores a matching RT=UO model
 * with action and view flags and a link code. It then looks that model up again to decide whether
 * getUDOContentUDC should gather linked RT=UC rows. Instance permission getters report false until
 * setFeatureAccess(true) is called, and setWebObjectActionSecurityFeature later fills the
 * personal, publish and reserve flags from editor security. All table keys come from buildKey.
 */
package com.brivoza.jas.security.wosecurity;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.owsecurity.OWGenSecurity;
import com.brivoza.base.owsecurity.OWWebSecurity;
import com.brivoza.base.owsecurity.WOEditorSecurityEntry;
import com.brivoza.base.util.ObjectID;
import com.brivoza.jas.net.DBResponse;
import com.brivoza.jas.net.JASResultSet;
import com.brivoza.jas.net.NetManager;
import com.brivoza.jas.net.STemplate;
import com.brivoza.jas.net.NetConstants;
import com.brivoza.jas.security.JDESecurityConstants;
import com.brivoza.jas.security.SecurityBroker;

import java.util.Hashtable;

public class WebObjectUDCSecurityModel 
{
  // Let's log a message using E1Logger
  private static E1Logger sE1Logger = JdeLog.getE1Logger(WebObjectUDCSecurityModel.class.getName());
  
  /**
   * KY value used for the placeholder entries stored under UF, UO and UC when loading finds no UF
   * rows or fails before anything was stored.
   */
  public static String UO_UDC_ALLDISBLE = "INVALID";
  
  private static String TABLE_F0005 = "F0005";

  /**
   * These three codes come only from the constructors; the SY, RT and KY values passed to buildKey
   * rebuild the key an instance is stored under.
   */
  private String mSY = null;   //  UDC product code
  private String mRT = null;   //  UDC type
  private String mKY = null;   //  UDC value
  
  /**
   * Set to H95 and UO by setUserObjectSecurityUDC when the UF row's SPHD flag led getUDOUDC to
   * find a UO row for the same KY.
   */
  private String mUDO_SY = null;
  private String mUDO_RT = null;
  
  /**
   * Trimmed DL02 of the UO row. Its first character selects which UC rows getUDOContentUDC links
   * to this feature.
   */
  private String mLinkCode = null;
  /**
   * Only the five-argument constructor sets the action and view flags; the other constructors
   * leave both false.
   */
  private boolean mActionIsAvailable = false;
  private boolean mViewAvailable = false;
  /**
   * Gate for every permission getter below; it stays false until setFeatureAccess(true), so a
   * fresh model denies everything.
   */
  private boolean mIsFeatureAccessible = false;
  /**
   * Both load flags are derived once from the KY value in processConstructor and never change
   * afterward.
   */
  private boolean mViewObjLoadAtLogin = false;
  private boolean mViewObjLoadForAIS = false;
  private boolean mIsUDOObject = false;
  /**
   * Written only by setActionSecurity, which resets all three to false before reading security
   * entries.
   */
  private boolean mCanCreatePersonal = false;
  private boolean mCanReserve = false;
  private boolean mCanPublish = false;
  /**
   * Maps each matching UC row's trimmed KY to its model; it stays null when getUDOContentUDC
   * matched nothing.
   */
  private Hashtable mContentLinkTable = null;
  
  /**
   * Leaves every code null and skips processConstructor, so both load flags stay false.
   */
  public WebObjectUDCSecurityModel()
  {
  }
  
  public WebObjectUDCSecurityModel(String udc1, String udc2, String udc3, boolean isAction, boolean isView)
  {
    mSY = udc1;
    mRT = udc2;
    mKY = udc3;
    mActionIsAvailable = isAction;
    mViewAvailable = isView;
    // processConstructor calls mKY.equals, so a null udc3 throws a NullPointerException here.
    processConstructor(mKY);
  }
  /**
   * WebObjectUDCSecurityModel.  Constructor for a UDC Model.  
   * This is basically U-DO relate Model for
   * 1.  Feature UDC Securities.
   * 2.  Content UDC linked to a feature securities..
   * 
   * @param udc1
   * @param udc2
   * @param udc3
   */
  public WebObjectUDCSecurityModel(String udc1, String udc2, String udc3)
  {
    mSY = udc1;
    mRT = udc2;
    mKY = udc3;
    processConstructor(mKY);
  }
  
  /**
   * Reads mKY rather than its parameter. A value in either of the first two groups, for example
   * "ORCH", sets the login flag. QUERY or FORMEXTNS sets the AIS flag, and any other value sets
   * neither. Matching is exact and case-sensitive.
   */
  private void processConstructor(String udc3)
  {
    // These features are loaded at Login.
    if ( mKY.equals("E1PAGE")
      || mKY.equals("WATCHLIST") 
      || mKY.equals("COMPOSITE")
      || mKY.equals("SEARCH")
      || mKY.equals("RECORDER") )
    {
      mViewObjLoadAtLogin = true;
    }
    else if ( mKY.equals("ORCH") 
      || mKY.equals("RULE") 
      || mKY.equals("SREQ") 
      || mKY.equals("WLST") 
      || mKY.equals("XREF") 
      || mKY.equals("NTF") 
      || mKY.equals("SCHEDULE") ) 
    {
      mViewObjLoadAtLogin = true;
    }
    else if ( mKY.equals("QUERY") 
      || mKY.equals("FORMEXTNS")  ) 
    {
      mViewObjLoadForAIS = true;
    }
      
    
  }
  
  /**
   * The three action getters return false while feature access is off; otherwise they return
   * whatever setActionSecurity last derived.
   */
  public boolean canCreatePersonal()
  {
    if ( !mIsFeatureAccessible )
    {
      return mIsFeatureAccessible;
    }
    return mCanCreatePersonal;
  }
  
  public boolean canPublish()
  {
    if ( !mIsFeatureAccessible )
    {
      return mIsFeatureAccessible;
    }
    return mCanPublish;
  }
  
  public boolean canReserve()
  {
    if ( !mIsFeatureAccessible )
    {
      return mIsFeatureAccessible;
    }
    return mCanReserve;
  }
  
  public String getUDO_SYValue()
  {
    return mUDO_SY;
  }
  
  public String getUDO_RTValue()
  {
    return mUDO_RT;
  }
  
  
  public void setUDOUDCCodes(String sy, String rt)
  {
    mUDO_SY = sy;
    mUDO_RT = rt;
  }
  
  public void setLinkCode(String linkCode)
  {
    mLinkCode = linkCode;
  }
  
  public String getLinkCode()
  {
    return mLinkCode;
  }  
  
  public void setContentLinkTable(Hashtable ht)
  {
    mContentLinkTable = ht;
  }
  
  public Hashtable getContentLinkTable()
  {
    return mContentLinkTable;
  }
  
  public boolean isWebObjectFeatureAvailable()
  {
    return mIsFeatureAccessible;
  }

  public boolean isObjectLoadedAtLogin()
  {
    return mViewObjLoadAtLogin;
  }
  
  /**
   * Feature access must be on, and at least one of the view or action flags from the five-argument
   * constructor must be true. For example, access on with action true and view false yields true.
   */
  public boolean isWebObjectAvailable()
  {
    if ( !mIsFeatureAccessible )
    {
      return mIsFeatureAccessible;
    }
    if ( !mViewAvailable && !mActionIsAvailable)
    {
      return false;
    }
    return true;
  }

  public boolean isActionAvailable()
  {
    if ( !mIsFeatureAccessible )
    {
      return mIsFeatureAccessible;
    }
    return mActionIsAvailable;
  }

  public boolean isViewAvailable()
  {
    if ( !mIsFeatureAccessible )
    {
      return mIsFeatureAccessible;
    }
    return mViewAvailable;
  }

  public boolean isUDOObject()
  {
    return mIsUDOObject;
  }
  
  public void setFeatureAccess(boolean flag )
  {
    mIsFeatureAccessible = flag;
  }

  public void setUDOObject(boolean flag )
  {
    mIsUDOObject = flag;
  }

  /**
   * Both category getters return the same UDC value, mKY.
   */
  public String getUDOCategory()
  {
    return mKY;
  }
  
  public String getUDOSubCategory()
  {
    return mKY;
  }
  
  public String getUDCProductCode()
  {
    return mSY;
  }
  
  public String getUDCType()
  {
    return mRT;
  }
  
  public String getUDCValue()
  {
    return mKY;
  }
  
  /**
   * Joins the three codes with "|", substituting a blank for a missing type and omitting a missing
   * value. Examples: ("H95","UF","ORCH") gives "H95|UF|ORCH", a null rt gives "H95| |ORCH", and a
   * blank ky gives "H95|UF|". A null sy is appended as the text "null".
   */
  public static String buildKey(String sy, String rt, String ky  )
  {
    StringBuffer sb = new StringBuffer(48);
    sb.append( sy + "|");
    if ( rt != null && rt.trim().length() > 0 )
    {
      sb.append(rt + "|");
    }
    else
    {
      sb.append(" |");
    }
    if ( ky != null && ky.trim().length() > 0 )
    {
      sb.append(ky);
    }
    return sb.toString();
  }
  

  /**
   * Loads the whole feature table at most once. A non-empty table returns immediately, so callers
   * must pass an empty Hashtable to trigger a load.
   */
  public static void setUserObjectSecurityUDC(NetManager manager, Hashtable UDCUserObjectFeatures)  
  {
    String currUDC_project = "H95";
    String currUDC_type = "UF";
    

    if ( !UDCUserObjectFeatures.isEmpty() )
    {
      return;
    }
  
    JASResultSet jrs = null;
    String udc_ky = "";
    try 
    {

      DBResponse response = null;

      /*
       * Initialize a table input object
       */
      STemplate st = new STemplate(TABLE_F0005, NetConstants.SELECT);
  
      /*
       * Add a column entry to the column list
       */
      st.addWhereColumn("SY", currUDC_project,  	"=");
      st.addWhereColumn("RT", currUDC_type,  	"=");
  
      response = (DBResponse)manager.callTableIO(TABLE_F0005, NetConstants.TABLESELECT, -1L, 100, st, NetManager.SYNC, null);
      jrs = response.getJASResultSet();
          
      int rows = jrs.getRows();
      
      // With no UF rows, three INVALID placeholders for UF, UO and UC are stored, so the table is
      // non-empty and later calls skip reloading.
      if ( ! (rows >= 1) )
      {
        WebObjectUDCSecurityModel currUserSecurityModel = new WebObjectUDCSecurityModel(currUDC_project, currUDC_type, WebObjectUDCSecurityModel.UO_UDC_ALLDISBLE);
        UDCUserObjectFeatures.put(buildKey(currUDC_project, currUDC_type, WebObjectUDCSecurityModel.UO_UDC_ALLDISBLE), currUserSecurityModel);
        currUserSecurityModel = new WebObjectUDCSecurityModel(currUDC_project, "UO", WebObjectUDCSecurityModel.UO_UDC_ALLDISBLE);
        UDCUserObjectFeatures.put(buildKey(currUDC_project, "UO", WebObjectUDCSecurityModel.UO_UDC_ALLDISBLE), currUserSecurityModel);
        currUserSecurityModel = new WebObjectUDCSecurityModel(currUDC_project, "UC", WebObjectUDCSecurityModel.UO_UDC_ALLDISBLE);
        UDCUserObjectFeatures.put(buildKey(currUDC_project, "UC", WebObjectUDCSecurityModel.UO_UDC_ALLDISBLE), currUserSecurityModel);
        return;
      }
      
          
      // The paging loop ends when a page has no rows, when the next page id is -1, or when a
      // fetch-next response reports an error, which leaves jrs null.
      while (jrs != null && jrs.getRows() > 0 )
      {
        rows = jrs.getRows();
        long mNextPageID = jrs.getNextPageID();
  
        for (int i=0; i<rows; i++) 
        {
          udc_ky = ((String) (jrs.getValue(i,"KY"))).trim();
          String sphd = ((String) (jrs.getValue(i,"SPHD"))).trim();
          String dl02 = ((String) (jrs.getValue(i,"DL02"))).trim();
          boolean isUDOObject = false;
          // A leading 1, Y or y in SPHD marks the feature as backed by a UO row. getUDOUDC stores
          // that UO model in the same table before the lookup further down reads it back.
          if ( sphd != null && sphd.length() > 0 && (sphd.charAt(0) == '1' || sphd.charAt(0) == 'Y' || sphd.charAt(0) == 'y' ))
          {
            isUDOObject = WebObjectUDCSecurityModel.getUDOUDC(manager, UDCUserObjectFeatures, udc_ky );
            
          }

          // DL02 must split on "|" into exactly two pieces for content linking. For example,
          // "CAT|SEC" gives subCat "CAT" and security "SEC", while "CAT" or "A|B|C" skips the UC
          // lookup.
          String [] secPieces = dl02.split("\\|");
          String subCat = null;
          String security = null;
          Hashtable photoTable = null;
          if ( secPieces.length == 2 ) 
          {
            subCat = secPieces[0].trim();
            security = secPieces[1].trim();
            // This finds a UO model only if getUDOUDC stored one for this KY, in this or an
            // earlier call, and only a non-empty link code triggers the UC search.
            WebObjectUDCSecurityModel currUserSecurityModel = (WebObjectUDCSecurityModel) UDCUserObjectFeatures.get(WebObjectUDCSecurityModel.buildKey("H95", "UO", udc_ky));
            if (currUserSecurityModel != null && currUserSecurityModel.getLinkCode() != null
              && currUserSecurityModel.getLinkCode().length() > 0)
            {
              photoTable = WebObjectUDCSecurityModel.getUDOContentUDC(manager, subCat, security, udc_ky, currUserSecurityModel.getLinkCode() );
            }
          }
          
          // A UF model is stored for every row whether or not the UO or UC lookups succeeded. A
          // duplicate KY replaces the earlier entry.
          WebObjectUDCSecurityModel currUserSecurityModel = new WebObjectUDCSecurityModel(currUDC_project, currUDC_type, udc_ky );
          if ( photoTable != null )
          {
            currUserSecurityModel.setContentLinkTable(photoTable);
          }
          if ( isUDOObject )
          {
            currUserSecurityModel.setUDOUDCCodes("H95","UO");
          }  
          UDCUserObjectFeatures.put(WebObjectUDCSecurityModel.buildKey(currUDC_project, currUDC_type, udc_ky), currUserSecurityModel);
          
        }
        // Clearing jrs before fetching makes a missing next page or an error response end the
        // loop.
        jrs = null;
        if (mNextPageID != -1)
        {
          response = (DBResponse)manager.callTableIO(TABLE_F0005, NetConstants.TABLEFETCHNEXT, mNextPageID, 100, st, NetManager.SYNC, null);
          
          if (!response.hasError()) 
          {
            jrs = response.getJASResultSet();
          }
        }
      }
    
    }
    catch (Exception e) {
	    	
	    StringBuffer sb = new StringBuffer(572);
	    sb.append("UserObjectUDC.setUserObjectUDC: failed to get a complete U-DO UDC due to exception on UDC=" + currUDC_project + "|" + currUDC_type);
	    if ( udc_ky != null && udc_ky.length() > 0 )
	    {
	    	sb.append("|" + udc_ky);
	    }
	    sb.append(".  ");
	    sE1Logger.severe(7, sb.toString(), null, null, e);
	    // Entries stored before the exception are kept as a partial table. Placeholders are added
	    // only when nothing at all was stored.
	    if ( UDCUserObjectFeatures.isEmpty() ) {
	        WebObjectUDCSecurityModel currUserSecurityModel = new WebObjectUDCSecurityModel(currUDC_project, currUDC_type, WebObjectUDCSecurityModel.UO_UDC_ALLDISBLE);
	        UDCUserObjectFeatures.put(buildKey(currUDC_project, currUDC_type, WebObjectUDCSecurityModel.UO_UDC_ALLDISBLE), currUserSecurityModel);
	        currUserSecurityModel = new WebObjectUDCSecurityModel(currUDC_project, "UO", WebObjectUDCSecurityModel.UO_UDC_ALLDISBLE);
	        UDCUserObjectFeatures.put(buildKey(currUDC_project, "UO", WebObjectUDCSecurityModel.UO_UDC_ALLDISBLE), currUserSecurityModel);
	        currUserSecurityModel = new WebObjectUDCSecurityModel(currUDC_project, "UC", WebObjectUDCSecurityModel.UO_UDC_ALLDISBLE);
	        UDCUserObjectFeatures.put(buildKey(currUDC_project, "UC", WebObjectUDCSecurityModel.UO_UDC_ALLDISBLE), currUserSecurityModel);
	      }
    }
    
  }

  /**
   * Fetches the single H95|UO row for the given KY and stores its model. It returns true once a
   * row is found, even if a later step throws, and returns false when no row exists or the fetch
   * itself fails.
   */
  private static boolean getUDOUDC(NetManager manager, Hashtable UDCUserObjectFeatures, String udc_ky )
  {
      
      
      // Get one UDC Record that is for U-DO security.
      boolean isUDOObj = false;
      JASResultSet jrs = null; // result set from call
      try {

        /*
         * Initialize a table input object
         */
        String UO_KY = udc_ky.trim();
        STemplate st = new STemplate(TABLE_F0005, NetConstants.FETCHSINGLE);

        /*
         * Add a column entry to the column list
         */
        st.addWhereColumn("SY", "H95",  	"=");
        st.addWhereColumn("RT", "UO",  	"=");
        st.addWhereColumn("KY", UO_KY,  	"=");

        DBResponse response = (DBResponse)manager.callTableIO(TABLE_F0005, NetConstants.TABLEFETCHSINGLE, -1L, 100, st, NetManager.SYNC, null);


        jrs = response.getJASResultSet();


        int rows = jrs.getRows();

        if ( ! (rows >= 1) )
        {
          return isUDOObj;
        }

		boolean actionSecurity = false;
		boolean viewSecurity = false;

		isUDOObj = true;

        String aRow = ((String)jrs.getValue(0,"SPHD")).trim();

        // An empty SPHD still stores a UO model, but with action and view both false and no link
        // code.
        if ( aRow.length() < 1 )
        {
        	WebObjectUDCSecurityModel currUserSecurityModel = new WebObjectUDCSecurityModel("H95", "UO", UO_KY, actionSecurity, viewSecurity);
            currUserSecurityModel.setUDOObject(true);
            UDCUserObjectFeatures.put(WebObjectUDCSecurityModel.buildKey("H95", "UO", UO_KY), currUserSecurityModel);
        	return isUDOObj;
        }
        // The first SPHD character grants action and the second grants view. For example, "1N"
        // gives action true and view false, and "Y" alone gives action only.
        if ( aRow.charAt(0) == '1' || aRow.charAt(0) == 'Y' || aRow.charAt(0) == 'y' )
        {
        	actionSecurity = true;
        }
        if ( aRow.length() > 1 && (aRow.charAt(1) == '1' || aRow.charAt(1) == 'Y' || aRow.charAt(1) == 'y') )
        {
        	viewSecurity = true;
        }

        // DL02 is stored trimmed as the link code that setUserObjectSecurityUDC checks before
        // collecting content.
        String linkCode = (String)jrs.getValue(0,"DL02");

        WebObjectUDCSecurityModel currUserSecurityModel = new WebObjectUDCSecurityModel("H95", "UO", UO_KY, actionSecurity, viewSecurity);
        currUserSecurityModel.setUDOObject(true);
        currUserSecurityModel.setLinkCode(linkCode.trim());
        UDCUserObjectFeatures.put(WebObjectUDCSecurityModel.buildKey("H95", "UO", UO_KY), currUserSecurityModel);


      }

      catch (Exception e) {

        StringBuffer sb = new StringBuffer(572);
        sb.append("UserObjectUDC.getUserObjectSubCatUDC: failed to get a complete U-DO Sub-Category UDC due to exception on UDC=H95|UO");
        if ( udc_ky != null && udc_ky.length() > 0 )
        {
        	sb.append("|" + udc_ky);
        }
        sb.append(".  ");
        sE1Logger.severe(7, sb.toString(), null, null, e);
      }
      return isUDOObj;
	  
  }
  
  /**
   * Selects every H95|UC row regardless of the arguments. The first two arguments only label the
   * stored models and the error log, and currProduct appears only in the log. It returns null when
   * no row matches.
   */
  private static Hashtable getUDOContentUDC(NetManager manager, String currUDC_project, String currUDC_type, String currProduct, String currLinkTo )
  {

	  
	    JASResultSet jrs = null;
	    String udc_ky = null;
	    String udc_sy = currUDC_project;
	    String udc_rt = currUDC_type;
	    Hashtable photoTable = null;
	    try {

		      DBResponse response = null;

		      /*
		       * Initialize a table input object
		       */
		      STemplate st = new STemplate(TABLE_F0005, NetConstants.SELECT);
	  
		      /*
		       * Add a column entry to the column list
		       */
		      st.addWhereColumn("SY", "H95",  	"=");
		      st.addWhereColumn("RT", "UC",  	"=");
	      
		      response = (DBResponse)manager.callTableIO(TABLE_F0005, NetConstants.TABLESELECT, -1L, 100, st, NetManager.SYNC, null);
		      jrs = response.getJASResultSet();
		          
		      int rows = jrs.getRows();

		      if ( ! (rows >= 1) )
		      {
		        return null;
		      }
		      
		      char linkChar = ' ';
		      // Just get the first 
		      linkChar =  currLinkTo.charAt(0);
		      while (jrs != null && jrs.getRows() > 0 )
		      {
		        rows = jrs.getRows();
		        long mNextPageID = jrs.getNextPageID();
		      
		        for (int i=0; i<rows; i++) 
		        {
		          String dl02 = ((String) (jrs.getValue(i,"DL02"))).trim();
		          // The match is a containment test anywhere in DL02. For link code "AB", a UC row
		          // with DL02 "XA" matches on 'A', while "BX" does not.
		          if ( dl02 != null && dl02.length() > 0 && dl02.indexOf(linkChar) > -1)
		          {
		        	  udc_ky = ((String) (jrs.getValue(i,"KY"))).trim();
			          WebObjectUDCSecurityModel currUserSecurityModel = new WebObjectUDCSecurityModel(udc_sy, udc_rt, udc_ky );
			          if ( photoTable == null )
			          {
			        	  photoTable = new Hashtable();
			          }
			          // Models are keyed by trimmed KY alone, so a repeated KY keeps the last row
			          // read.
			          photoTable.put(udc_ky, currUserSecurityModel);
		          }
		          
		        }
		        jrs = null;
		        if (mNextPageID != -1)
		        {
		          response = (DBResponse)manager.callTableIO(TABLE_F0005, NetConstants.TABLEFETCHNEXT, mNextPageID, 100, st, NetManager.SYNC, null);
		          
		          if (!response.hasError()) 
		          {
		            jrs = response.getJASResultSet();
		          }
		        }
		      }
	    	}
	    	catch (Exception e) {
		    	
			    StringBuffer sb = new StringBuffer(572);
			    sb.append("UserObjectUDC.getUDOContentUDC: failed to get a complete Content for Feature type (");
			    sb.append(currProduct);
			    sb.append(") due to exception on UDC=" + udc_sy + "|" + udc_rt);
			    if ( udc_ky != null && udc_ky.length() > 0 )
			    {
			    	sb.append("|" + udc_ky);
			    }
			    sb.append(".  ");
			    sE1Logger.severe(7, sb.toString(), null, null, e);

		    }
	    	
	    return photoTable;  	
  	
  }
    

  /**
   * Resets the three action flags, then uses the first non-empty entry set in the order user,
   * group, public. With no entries, all three stay false.
   */
  private void setActionSecurity(OWWebSecurity owWebSecurity)
  {
	  mCanCreatePersonal = false;
	  mCanReserve = false;
	  mCanPublish = false;
	  if ( owWebSecurity == null )
	  {
	    return;
	  }
	  OWGenSecurity acSecurity = owWebSecurity.getSecurityControl(OWWebSecurity.SECURITY_TYPE_WOACTION);
      Object [] woactionSecurityEntry = acSecurity.getUserSecurityEntry();
      if ( woactionSecurityEntry == null || woactionSecurityEntry.length < 1 )
      {
        woactionSecurityEntry = acSecurity.getGroupSecurityEntry();
      }
      if ( woactionSecurityEntry == null || woactionSecurityEntry.length < 1 )
      {
        woactionSecurityEntry = acSecurity.getPublicSecurityEntry();
      }
      if ( woactionSecurityEntry == null || woactionSecurityEntry.length < 1 )
      {
          return;
      }

      // The entry with the lowest security level wins
      int currLevel = 9999;
      for (int i=0; i < woactionSecurityEntry.length; i++) 
      {
        WOEditorSecurityEntry wOESecurity = (WOEditorSecurityEntry) woactionSecurityEntry[i];
        // A strict less-than keeps the first of equal levels. For levels 5, 2, 2 the second entry
        // supplies the flags. A level of 9999 or above is never chosen.
        if ( wOESecurity.getSecurityLevel() < currLevel )
        {
          currLevel = wOESecurity.getSecurityLevel();
          mCanCreatePersonal = wOESecurity.canCreatePersional();
          mCanPublish = wOESecurity.canMakeSharable();
          mCanReserve = wOESecurity.canReserve();
        }
      }

	  
  }

  
  /**
   * Does nothing unless setFeatureAccess(true) ran first. It queries editor security for the
   * category named by mKY. Exceptions are logged and not rethrown, so the flags keep whatever
   * value they held when the failure occurred.
   */
  public void setWebObjectActionSecurityFeature(NetManager manager)
  {
    if ( !isWebObjectFeatureAvailable() )
    {
      return;
    }
    try
    {
      SecurityBroker sb = new SecurityBroker();
      ObjectID objID = new ObjectID();
      objID.setWebObjectCategory(mKY);
      setActionSecurity (sb.getOWWebSecurity(manager.getUserSession(), objID, JDESecurityConstants.OWWEB_SEC_WOEDITOR));
    }
    catch (Exception se)
    {
      StringBuffer sb = new StringBuffer(286);
      sb.append("ActionSecurityException occured in the JDESignon.buildUserSession(): "); 
      sb.append(mKY);
      sb.append("Action Security Exception: ");
      sb.append(se.getMessage());
      sE1Logger.severe(7, sb.toString(), null, null, se);
    }
      
  }
  
  /**
   * Returns true only when the H95|UO|DATABROWSE row exists and its second SPHD character is 1, Y
   * or y. For example, "N1" gives true and "1" gives false. A missing row or an exception is
   * logged at debug level and gives false.
   */
  public static boolean isDatabrowserUDCSetup(NetManager manager)  
  {
	    // Get one UDC Record that is for U-DO security.
	    boolean databrowserExists = false;
	    JASResultSet jrs = null; // result set from call
	    String featureToCheck = "DATABROWSE";
	    try {

	      DBResponse response = null;

	      /*
	       * Initialize a table input object
	       */
	      STemplate st = new STemplate(TABLE_F0005, NetConstants.FETCHSINGLE);

	      /*
	       * Add a column entry to the column list
	       */
	      st.addWhereColumn("SY", "H95",  	"=");
	      st.addWhereColumn("RT", "UO",  	"=");
	      st.addWhereColumn("KY", featureToCheck,  	"=");

	      response = (DBResponse)manager.callTableIO(TABLE_F0005, NetConstants.TABLEFETCHSINGLE, -1L, 100, st, NetManager.SYNC, null);

	      jrs = response.getJASResultSet();
	      int rows = jrs.getRows();

	      if ( rows > 0 )
	      {
	            String aRow = ((String)jrs.getValue(0,"SPHD")).trim();
		        if ( aRow != null && aRow.length() > 1 && ( aRow.charAt(1) == '1' || aRow.charAt(1) == 'Y' || aRow.charAt(1) == 'y' ))
		        {
		        	databrowserExists = true;
		        }
	      }
	      else
	      {
		        StringBuffer sb = new StringBuffer(286);
		        sb.append("UserObjectUDC.isDatabrowserUDCSet: Databrowser for UDO Security has not been setup UDC=H95|UO|" + featureToCheck);
		        sE1Logger.debug(7, sb.toString(), null, null, null);
	      }
	    }
	    catch (Exception e) {

	        StringBuffer sb = new StringBuffer(572);
	        sb.append("UserObjectUDC.isDatabrowserUDCSet: Exception Databrowser for UDO Security has not been setup UDC=H95|UO|" + featureToCheck);
	        sE1Logger.debug(7, sb.toString(), null, null, e);
	    }
	    return databrowserExists;

  }
  
  /**
   * True only for a QUERY or FORMEXTNS value, as set by processConstructor.
   */
  public boolean shouldLoadForAIS()
  {
	  return mViewObjLoadForAIS;
  }
}
