package com.brivoza.jas.homepage;

import com.brivoza.base.datatypes.JDECalendar;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.JDECalendarUtil;
import com.brivoza.base.util.StringUtils;
import com.brivoza.jas.JASProperty;
import com.brivoza.jas.ServletProxy;
import com.brivoza.jas.UserSession;
import com.brivoza.jas.net.DBResponse;
import com.brivoza.jas.net.JASResultSet;
import com.brivoza.jas.net.JASServiceException;
import com.brivoza.jas.net.NetManager;
import com.brivoza.jas.net.STemplate;
import com.brivoza.jas.net.ServerRequestListener;
import com.brivoza.jas.net.NetConstants;
import com.brivoza.jas.webobjects.WOCacheData;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * This class provides all the functions used for E1PAGE including contents management and URL construction.
 */

public class HomePageUtilities
{
    private static E1Logger sE1Logger = JdeLog.getE1Logger(HomePageUtilities.class);
    
    /** The E1PAGE Object Type */
    public static final String          OBJTYPE_HOME                = "E1PAGE";

    /** The top-level directory under webcontent where all E1Page content files are installed */
    private static final String         PATH_HOME                   = "e1pages";

    /**
     * A single space marks the default language. Code that builds keys and paths trims it, so the
     * default language adds no language part to them.
     */
    private static final String         DEFAULT_LANG                = " ";

    /** The file extension used when detecting E1Pages. */
    public static final String          EXTENSION_OF_HTTP_REQUEST   = "e1page";

    /** The file extension used when saving E1Page files on the server File Systems. */
    private static final String         EXTENSION_OF_FILE_ON_DISK   = "html";

    /** The name of the file (including extension) within the E1Page zip file which contains the URL to be embedded*/
    private static final String         E1PAGE_URL_FILENAME         = "home." + EXTENSION_OF_HTTP_REQUEST;

    /** Directory separator used in a URL. */
    private static final String         URL_DIR_SEPARATOR           = "/";

    /** Separator used in the E1Page cache key. */
    private static final String         E1PAGE_CACHE_KEY_SEPARATOR  = "_";

    /** Constant which determines the size of the buffers used when unpacking zip files */
    private static final int            UNPACK_ZIP_BUFFER_SIZE      = 8192;

    /** Constants which define the maximum number of times we should make an effort to unzip the contents of a zip file
     * before we decide that the file is corrupt; and the minimum/maximum length of time we should sleep between each attempt. */
    private static final int            MAX_UNZIP_ATTEMPTS                   = 3;
    private static final int            MIN_TIME_WAIT_BETWEEN_UNZIP_ATTEMPTS = 3000;
    private static final int            MAX_TIME_WAIT_BETWEEN_UNZIP_ATTEMPTS = 6000;
    
    /** The real path of the top-level web content directory of the servlet. */
    private static String               mWebContentDir              = null;

    /** The singleton instance of HomePageUtilities. */
    private static HomePageUtilities    sInstance                   = null;

    /**
     * The hashtable of HomePageCacheData objects keyed by objectname_productcode_language.
     * Once an E1PAGE object has been in the cache, it stays there until the jas
     * server is restarted. The cache is ussed to avoid executing a JDBR
     * callTableIO when it is not actually needed.
     */
    private static Hashtable            mHomeTable                  = new Hashtable();

    /**
     * The hashtable of HomePageCacheData objects keyed by userName.
     * This is only used for the test E1Page methods.
     */
    private static Hashtable            mUserTest                   = null;

    /**
     *
     * The cache check timer interval for expiring a cached E1 Page entity.
     * In millisecondes.
     */
    private static final long           MILLISEC_CHECK_URL          = 5 * 60 * 1000;
    private static long                 mCheckInterval              = MILLISEC_CHECK_URL;

    /**
     * Create the new HomePageUtilities class and read the cache check interval.
     */

    public HomePageUtilities()
    {

        // The check interval is in milliseconds, with 300000 (5 minutes) as the default. A blank
        // value or a negative one gives 0, which turns off re-checking in checkE1PageCacheData. A
        // non-numeric value throws NumberFormatException from the Long constructor.
        String sCheckInterval = JASProperty.getProperty("CACHE", "E1PageCheckInterval", "300000");// 5 min by default in millisecondes
        if (sCheckInterval == null || sCheckInterval.trim().length()<=0)
        {
            mCheckInterval = 0;
        }
        else
        {
            // Every new instance rewrites the static mCheckInterval, so the value last read
            // applies to all uses.
            mCheckInterval= new Long(sCheckInterval);
        }

        if (mCheckInterval < 0)
            mCheckInterval = 0;
    }

    /**
     * Answers the singleton instance, creating it on first use.
     * @return  the HomePageUtilities instance.
     */
    public static synchronized HomePageUtilities getInstance()
    {
        if (null == sInstance)
        {
            sInstance = new HomePageUtilities();
        }
        return sInstance;
    }

    /**
     * Set up test E1Page information for a particular user.
     * This data is kept in mUserTest which is is only searched
     * when getTestE1Page method is called.
     */
    public void setUserTestE1Page(String userName, String woNameID, String objectOID,
            String longDescription, String tabName, String productCode,
            boolean isUsingExternalURL, String homePageURL, String objectType,
            boolean isEditMode)
    {
        // Convert the file name to the required request path.
        homePageURL = convertFileOnDiskToRequestPath( homePageURL);
        
        // The table is created lazily without a lock. Two threads calling this at the same time
        // could each create one, and one of the tables would be lost.
        if (mUserTest == null)
        {
            mUserTest = new Hashtable();
        }

        // The key is the trimmed user name, so names that differ only by surrounding spaces share
        // one test entry.
        String key = userName.trim();

        if (mUserTest.containsKey(key))
        {
            mUserTest.remove(key);
        }

        HomePageCacheData cData = new HomePageCacheData();

        //save data in hashtable
        cData.setTestE1PageInfo(woNameID, objectOID, longDescription, tabName,
                productCode, isUsingExternalURL, homePageURL, objectType,
                isEditMode);

        mUserTest.put(key, cData);
    }

    // remove test data from form
    public void cleanTestData(UserSession usess)
    {

        if(mUserTest==null) return;
        
        String key = usess.getUserName().trim();

        if (mUserTest.containsKey(key))
        {
            HomePageCacheData cData =
                (HomePageCacheData)mUserTest.get(key);

            NetManager nMgr = usess.getNetManager();
           
            // The three deletes each filter on the "*TEMP" user, so only temporary rows for this
            // object are removed. Each delete logs its own failure and the other deletes still
            // run.
            removeE1PFromF9861W(nMgr, cData.getObjectOID(), usess.getPathCode());

            removeE1PFromF952400(nMgr, cData.getObjectOID());

            removeE1PFromF9860WD(nMgr, cData.getWONameID());
            
            mUserTest.remove(key);
            cData = null;
        }
    }

    /**
     * Helper method to remove a test object with the given pathcode and a wouser of '*TEMP' from the F9861W table.
     */
    private void removeE1PFromF9861W(NetManager nMgr, String woOID, String pathCode)
    {
        STemplate sTemplate = new STemplate("F9861W", NetConstants.DELETE);

        sTemplate.addWhereColumn("OID", woOID, "=");
        sTemplate.addWhereColumn("PATHCD", pathCode, "=");
        sTemplate.addWhereColumn("WOUSER", "*TEMP", "=");
        
        try
        {
            nMgr.callTableIO("F9861W", NetConstants.DELETETABLE, -1L, 1, sTemplate, NetManager.SYNC, null);
        }
        catch (Exception ex)
        {
            sE1Logger.severe(7, "Failed to delete test object from F9861W table with exeption " + ex.getMessage(), null, null, ex);
        }
    }

    /**
     * Helper method to remove a test object from the HTML object table.
     */
    private void removeE1PFromF952400(NetManager nMgr, String woOID)
    {
        STemplate sTemplate = new STemplate("F952400", NetConstants.DELETE);

        sTemplate.addWhereColumn("OID", woOID, "=");
        sTemplate.addWhereColumn("RSVUSER", "*TEMP", "=");

        try
        {
            nMgr.callTableIO("F952400", NetConstants.DELETETABLE, -1L, 1, sTemplate, NetManager.SYNC, null);
        }
        catch (Exception ex)
        {
            sE1Logger.severe(7, "Failed to delete test object from F952400 table with exeption " + ex.getMessage(), null, null, ex);
        }
    }

    /**
     * Helper method to remove a test object from the HTML language table.
     */
    private void removeE1PFromF9860WD(NetManager nMgr, String woNameID)
    {
        STemplate sTemplate = new STemplate("F9860WD", NetConstants.DELETE);

        sTemplate.addWhereColumn("WOBNM", woNameID, "=");
        sTemplate.addWhereColumn("WOUSER", "*TEMP", "=");

        try
        {
            nMgr.callTableIO("F9860WD", NetConstants.DELETETABLE, -1L, 1, sTemplate, NetManager.SYNC, null);
        }
        catch (Exception ex)
        {
            sE1Logger.severe(7, "Failed to delete test object from F9860WD table with exeption " + ex.getMessage(), null, null, ex);
        }
    }


    /**
     * Returns the test E1Page of the given user, or null if there is none, in the form:
     * ArrayList1[0] (String): object name
     * ArrayList1[1] (String): TabName
     * ArrayList1[2] (String): Description
     * ArrayList1[3] (String): 1 = is external URL, 0 = not external URL
     * ArrayList1[4] (String): HomePage URL
     * ArrayList1[5] (Integer): 1 = edit mode, 0 = not edit mode
     * ArrayList1[6] (String): object OID
     */
    public ArrayList getTestE1Page(String userName)
    {
        ArrayList result = null;
        String key = userName.trim();

        if (mUserTest != null && !mUserTest.isEmpty())
        {
            if (mUserTest.containsKey(key))
            {
                HomePageCacheData cData =
                    (HomePageCacheData)mUserTest.get(key);

                String woNameID = cData.getWONameID();
                String objectOID = cData.getObjectOID();
                String longDescription = cData.getLongDescription();
                String tabName = cData.getTabName();
                String homePageURL = cData.getHomePageURL();
                boolean isExternalURL = cData.isExternalURLLink();
                boolean editMode = cData.isEditMode();

                // The list gets 7 elements; the initial capacity of 5 only sizes the first
                // allocation.
                result = new ArrayList(5);

                result.add(woNameID);
                result.add(tabName);
                result.add(longDescription);

                // return 1 when external URL is a full URL
                if (isExternalURL)
                {
                    result.add("1");
                }
                // return 0 otherwise
                else
                {
                    result.add("0");
                }

                result.add(homePageURL);
                result.add((editMode ? new Integer(1):new Integer(0)));
                result.add(objectOID);
            }
        }
        return result;
    }

    /**
     * Answers a Hashtable of HomePageCacheData objects keyed by E1PAGE id that correspond to the given homePage ids.
     * @param  homePageIds  A list of E1PAGE ids
     */
    public Hashtable getHomePageTable(ArrayList homePageIds)
    {
        Hashtable retTable = new Hashtable();
        
        for (int i = 0; i < homePageIds.size(); i++)
        {
            String id = (String) homePageIds.get(i);
            String[] idArr = id.split("\\|");
            id = idArr[0];

            HomePageCacheData cData = getE1PageCacheData(id);
            if (null != cData)
            {
                retTable.put(id,  cData);
            }
        }

        return retTable;
    }

    /**
     * Answers the HomePageCacheData associated with the given key.
     * @param  id  the id to use for finding the HomePageCacheData object.
     */
    private HomePageCacheData getE1PageCacheData(String id)
    {
         HomePageCacheData cData = null;
         
         if (mHomeTable.containsKey(id))
         {
             cData = (HomePageCacheData) mHomeTable.get(id);
             // If an entry is invalid and has a language, the lookup retries with the
             // default-language key. That retry can return null when no default entry is cached.
             if (!cData.isValidStatus())
             {
                 // try again for the default language
                 String language = cData.getLanguageCode();
                 if (language != null && language.trim().length() > 0)
                 {
                     String key = HomePageUtilities.buildCacheKey(
                              cData.getWONameID(), cData.getObjectType(),
                               cData.getProductCode(), DEFAULT_LANG);

                     cData = (HomePageCacheData) mHomeTable.get(key);
                 }
             }
         }
         else
         {
             //  try and strip off the lang preference if it had appended to it.
             // strip off what is after the last '_'
             int index = id.lastIndexOf("_");
             if (index > -1 && id.length() > index + 1)
             {
                 // strip off after the _
                 String stripID = id.substring(0, index + 1);
                 if (mHomeTable.containsKey(stripID))
                 {
                     cData = (HomePageCacheData) mHomeTable.get(stripID);
                 }
             }
         }

         return cData;
    }

    /**
     * Answers the HomePage's URL for the given key.
     * @param  key  The key used for finding the URL in the cached objects.
     * @return The HomePages's URL that corresponds to the given key.
     */
    public String getHomePageURL(Object key)
    {
        return getHomePageURL(null, key);
    }

    /**
     * Answers the HomePage's URL for the given key and connection.
     * @param  key  The key used for finding the URL in the cached objects.
     * @param  nMgr The netManager.
     * @return The HomePages's URL that corresponds to the given key.
     */
    public String getHomePageURL(NetManager nMgr, Object key)
    {
        String lang = null;
        String id = (String)key;
        // Callers' keys have the form id|sequence|active|role. Only the part before the first "|"
        // is used for the cache lookup.
        String[] entry = id.split("\\|");
        id = entry[0];
        String langPrefKey = id;

        if (nMgr != null)
        {
            lang =  nMgr.getUserSession().getUserPreference().getLanguagePreference();
            if (lang != null && lang.trim().length() > 0)
            {
                // Translated language check.
                // Identify the language preference is the current cache data.
            	// This check is skipped if the key is already complete.
                int mIndx = id.lastIndexOf("_" + lang.trim());
                // lang is appended with no separator, because keys built from the object id
                // already end in "_" (for example "ABC_55_" plus "F" gives "ABC_55_F"). The check
                // is skipped when "_F" already appears in the id.
                if (mIndx < 0)
                    langPrefKey = id + lang.trim(); // not found
            }
        }

        String homePageURL = null;

        HomePageCacheData cData = getE1PageCacheData(langPrefKey);

        if (cData == null)
        {
            StringBuffer warningString = new StringBuffer(286);
            warningString.append("NULL URL String for E1PAGE: fail to find record in E1Page Cache");
            warningString.append(" with the following values (");
            warningString.append((String) key);
            warningString.append(")");
            sE1Logger.warn(7, warningString.toString(), null, null, null);
        }
        else
        {
            if (cData.isValidStatus())
            {
               homePageURL = cData.getHomePageURL();
               if (homePageURL == null)
               {
                   StringBuffer warningString = new StringBuffer(286);
                   warningString.append("NULL URL String for E1PAGE for object name(");
                   warningString.append(cData.getWONameID());
                   warningString.append(") Tab Name (");
                   warningString.append(cData.getTabName());
                   warningString.append(") language (");
                   warningString.append(cData.getLanguageCode());
                   warningString.append(") Product Code (");
                   warningString.append(cData.getProductCode());
                   warningString.append(")");
                   sE1Logger.warn(7, warningString.toString(), null, null, null);
               }
            }
            else
            {
                StringBuffer warningString = new StringBuffer(286);
                warningString.append("NULL URL String for E1PAGE for object name(");
                warningString.append(cData.getWONameID());
                warningString.append(") Tab Name (");
                warningString.append(cData.getTabName());
                warningString.append(") language (");
                warningString.append(cData.getLanguageCode());
                warningString.append(") Product Code (");
                warningString.append(cData.getProductCode());
                warningString.append(")  - E1Page is inactive.");
                sE1Logger.warn(7, warningString.toString(), null, null, null);
            }
        }

        return homePageURL;
    }

    /**
     * Answers the trimmed long description of the valid E1Page for the given key, else null.
     */
    public String getHomePageTabDesc(Object homePageKey)
    {
        String id = (String)homePageKey;
        String[] entry = id.split("\\|");
        id = entry[0];

        String longDescription = null;

        HomePageCacheData cData = getE1PageCacheData(id);
        if (cData != null)
        {
            if (cData.isValidStatus())
            {
                longDescription = cData.getLongDescription().trim();
            }
        }

        return longDescription;
    }

    /**
     * Answers the trimmed tab name of the valid E1Page for the given key, else null.
     */
    public String getHomePageTabName(Object homePageKey)
    {
        String id = (String)homePageKey;
        String[] entry = id.split("\\|");
        id = entry[0];

        String tabName = null;

        HomePageCacheData cData = getE1PageCacheData(id);
        if (cData != null)
        {
            if (cData.isValidStatus())
            {
                tabName = cData.getTabName().trim();
            }
        }

        return tabName;
    }

    /**
     * Answers true if the given key has an associated valid E1Page that is
     * an external URL launching an embedded E1 form.
     */
    public boolean isEmbeddedE1Form(Object key)
    {
    	boolean result = false;

        String  id = (String) key;
        String[] entry = id.split("\\|");
        id = entry[0];

		HomePageCacheData cData = getE1PageCacheData(id);

		if (cData != null)
		{
            if (cData.isValidStatus())
            {
                String url = cData.getHomePageURL();

				if (isExternalURL(key) && isE1FormURL(url))
				{
					result = true;
				}
			}
        }
		return result;
    }

    /**
		Answers true if the given URL is for a specific E1Form (embedded HTML).
		@param URL The URL.
		@return True if the form is embedded, else false.
	 */
    public boolean isE1FormURL (String url)
    {
    	boolean result = false;
    	if (url != null)
    	{
    		result = url.indexOf("/jde/EmbeddedE1FormPageLaunch") >= 0;
		}
		return result;
	}

    /*
     * Answers the E1PAGE id part of the given key.
     */
    public String getHomePageUID(Object id)
    {
       String[] entry = ((String) id).split("\\|");
       return entry[0];
    }

    /*
     * Answers true if the E1Page for the given key is cached and valid.
     */
    public boolean isHomePageValid(Object id)
    {
        String[] entry = ((String) id).split("\\|");
        String uid = entry[0];
        boolean returnVal = false;

        HomePageCacheData cData = getE1PageCacheData(uid);
        if (cData != null)
        {
            if (cData.isValidStatus())
            {
                returnVal = cData.isValidStatus();
            }
        }


        return returnVal;
    }

    /**
     * Answers true if the valid E1Page for the given key, in the user's
     * preferred language, is marked as available.
     * @param  key The key used to find the option.
     * @return True if the option is marked as available.
     */
    public boolean isAvailable(NetManager nMgr, Object key)
    {
        String id = (String)key;
        String[] entry = id.split("\\|");
        id = entry[0];
        String myId = id;
        boolean result = false;

        if (nMgr != null)
        {
            String lang =  nMgr.getUserSession().getUserPreference().getLanguagePreference();
            if (lang != null && lang.trim().length() > 0)
            {
                // Translated language check.  
            	// Identify the language preference is the current cache data.
            	// This check is skipped if the key is already complete.
            	int mIndx = myId.lastIndexOf("_" + lang.trim());
            	if (mIndx < 0) // not there
            		myId = myId + lang.trim();
            }

            HomePageCacheData cData = getE1PageCacheData(myId);
            if (cData != null)
            {
                if (cData.isValidStatus())
                {
                    result = cData.isAvailable();
                }
            }
        }
        return result;
    }

    /*
     * Answers true if the valid E1Page for the given key is marked as available.
     */
    public boolean isAvailable(Object key)
    {
        String id = (String)key;
        String[] entry = id.split("\\|");
        id = entry[0];
        boolean result = false;

        HomePageCacheData cData = getE1PageCacheData(id);
        if (cData != null)
        {
            if (cData.isValidStatus())
            {
                result = cData.isAvailable();
            }
        }

        return result;
    }

    /**
     * Answers true if the valid E1Page for the given key is an external URL link.
     */
    public boolean isExternalURL(Object key)
    {
        String id = (String)key;
        String[] entry = id.split("\\|");
        id = entry[0];

        boolean result = false;

        HomePageCacheData cData = getE1PageCacheData(id);
        if (cData != null)
        {
            if (cData.isValidStatus())
            {
                result = cData.isExternalURLLink();
            }
        }

        return result;
    }

    /**
     * Answers true if the third part of the given key is set and does not start with '0'.
     */
    public boolean isActiveHomePage(Object key)
    {
        String id = (String)key;
        String[] entry = id.split("\\|");
        if (entry.length < 3)
            return false;
        
        // The third key field marks the page active unless it is empty or starts with '0'.
        if (entry[2] != null && entry[2].trim().length() > 0 && entry[2].charAt(0) != '0')
        {
            return true;
        }

        return false;
    }

    /**
     * This answers -1 when the key has no second field. A non-numeric second field throws
     * NumberFormatException.
     */
    public int getTabPageSequence(Object key)
    {
        String id = (String)key;
        String[] entry = id.split("\\|");
        if (entry.length < 2)
            return -1;
            
        return  Integer.valueOf(entry[1]).intValue();
    }

    public String getUserRole(Object key)
    {
        String id = (String)key;
        String[] entry = id.split("\\|");
        if (entry.length < 4)
            return null;
            
        return  entry[3];
    }

    /**
     * Answers the HomePageData for the given parameters.
     * @param objectName The object's name.
     * @param objectType The object's type.
     * @param productCode The object's product code.
     * @param languageCode The object's language code.
     * @return The HomePageData data that corresponds to the given parameters.
     */
    private HomePageCacheData getHomePageFromCache(String objectName,
        String objectType, String productCode, String languageCode)
    {
        HomePageCacheData cData = null;
        String key = null;

        key = HomePageUtilities.buildCacheKey(objectName, objectType, productCode, languageCode);

        if (mHomeTable.containsKey(key))
        {
            cData = (HomePageCacheData) mHomeTable.get(key);
        }

        return cData;
    }
    
    /**
     * Answers true if the blob is non-null and not blank.
     * @return valid true or false
     */
    public boolean isBlobValid(byte[] blob)
    {
        boolean valid = true;
        if(blob!=null)
        {
            // The blob is decoded with the platform charset only to test whether it is all
            // whitespace. A blob of spaces counts as invalid.
            String str = new String(blob);
            if(str.trim().length()<1)
                valid = false;
        }
        else
        {
            valid = false;
        }
        return valid;
    }

   //This method checks the HTML file is correct or not and updates the HomePageCacheData Hashtable
    public void getLangObject(NetManager nMgr, Object id)
    {
        String se = (String) id;
        String[] entry = se.split("\\|");
        String homePageOID = entry[0];

        String myId = homePageOID;
        String language = "";
        
        if (nMgr != null)
            language = nMgr.getUserSession().getUserPreference().getLanguagePreference();
            
        if (language != null && language.trim().length() > 0)
        {
        	// Translated language check.  
        	// Identify the language preference is the current cache data.
        	// This check is skipped if the key is already complete.
        	int mIndx = myId.lastIndexOf("_" + language.trim());
        	if (mIndx < 0) // not there
        		myId = myId + language.trim();
        }

        if (mHomeTable.containsKey(myId))
        {
            HomePageCacheData cacheData = null;

            //get cached data by key improves performance
            cacheData = (HomePageCacheData) mHomeTable.get(myId);
            if (cacheData!=null && !cacheData.isRecordDeleted())
            {

            }
            else if (language != null && language.trim().length() > 0)
            {
            	//revert to the cache data without preference if
            	//either failed to get the data or it has been deleted
                if (mHomeTable.containsKey(homePageOID))
                {
                    cacheData = (HomePageCacheData)mHomeTable.get(homePageOID);
                    if (cacheData!=null && !cacheData.isRecordDeleted())
                    {
                    }
                    else
                    {
                    	return;
                    }
                }
                else
                {
                    return;
                }

            }
            else
            {
            	// if the language is empty
                return;
            }

            String objectName = cacheData.getWONameID();

            // Verify the data of HTML body
            getHomePageRec(nMgr, cacheData.getObjectType(),
                objectName, cacheData.getProductCode());
        }
    }

    //This method checks the HTML file is correct or not for the given E1PAGE id
    public void checkE1PageUpdate(NetManager nMgr, Object id)
    {
        String se = (String)id;
        String[] entry = se.split("\\|");
        String homePageOID = entry[0];

        if (mHomeTable.containsKey(homePageOID))
        {
            HomePageCacheData cacheData = null;

            //get cached data by key improves performance
            cacheData = (HomePageCacheData) mHomeTable.get(homePageOID);
            if (cacheData!=null && !cacheData.isRecordDeleted())
            {
            	
            }
            else
            {
            	return;
            }


            String objectName = cacheData.getWONameID();

            //Verify the data of HTML object
            getHomePageRec(nMgr, cacheData.getObjectType(),
                objectName, cacheData.getProductCode());
        }
    }

    /**This method returns the HomePage table.
     * @return Hashtable the E1PAGE cache itself, not a copy
     */
    public Hashtable getHomePageTable()
    {
        // Callers get the live cache, so their changes affect all users.
        return mHomeTable;
    }

    /**
     * Checks or loads the E1Page cache entry for the given web object and answers its cache key.
     */
    public String getHomePageRec(NetManager nMgr, WOCacheData data)
    {
        String objectName = data.getWOShortNameID();
        String objectType = data.getWOCategory();
        String productCode = data.getProductCode();
        return getHomePageRec(nMgr, objectType, objectName, productCode);
    }

    /**
     * Checks or loads the E1Page cache entries for the given object (default language and
     * the user's preferred language) and answers the cache key to use, or null if none.
     */
    public String getHomePageRec(NetManager nMgr, String objectType, String objectName, String productCode)
    {
        // The web content directory is resolved once from the first request's servlet. Backslashes
        // are changed to "/" so the path can be joined with "/" later.
        if (mWebContentDir == null)
        {
            ServletProxy servlet = (ServletProxy)nMgr.getNetConnection().getJASServiceDispatcher();
            mWebContentDir = servlet.getServletContext().getRealPath(""); // get top level servlet dir

            // Flip the web content path to Net speak.
            mWebContentDir = mWebContentDir.replace( '\\', '/');
        }

        String languagePreference = null;

        if (nMgr.getUserSession().getUserPreference() != null)
        {
            languagePreference = nMgr.getUserSession().getUserPreference().getLanguagePreference();
        }

        if (languagePreference != null)
        {
            languagePreference = languagePreference.trim();
        }
        
        HomePageCacheData cacheData=null;

        // cacheData is always null here, so the default entry is always looked up in the cache.
        if (cacheData == null)
        {
            cacheData = getHomePageFromCache(objectName, objectType, productCode, DEFAULT_LANG);
        }
        String defaultOID = null;
        if (cacheData != null)
        {
            // found - check if it has been updated
            defaultOID = checkE1PageCacheData(nMgr,
                   cacheData.getWONameID(), cacheData.getObjectType(),
                      cacheData.getProductCode(), cacheData);
        }
        else
        {
            // not cached yet - fetch it and add it to the cache
           defaultOID = this.addE1PageCacheData( nMgr, objectName, objectType, DEFAULT_LANG);
        }

        String langOID = null;

        if (languagePreference == null || languagePreference.length() < 1)
        {
            // Get default version only
        }
        else
        {
            HomePageCacheData langCacheData = null;

            if (langCacheData == null)
            {
                langCacheData = getHomePageFromCache(objectName, objectType, productCode, languagePreference);
            }

            if (langCacheData != null)
            {
            	// language data already present
            	// check if it has been updated
               langOID = checkE1PageCacheData(nMgr,
                   langCacheData.getWONameID(), langCacheData.getObjectType(),
                       langCacheData.getProductCode(), langCacheData);
            }
        
            else
            {
                // not cached yet - fetch the language data and add it to the cache
                langOID = this.addE1PageCacheData( nMgr, objectName, objectType, languagePreference);

            }

            // if there is no language version, take the default version
            if (langOID == null)
            {
                langOID = defaultOID;
            }
         
            // When a language preference is set, the language key is returned, falling back to the
            // default key if there is no language entry.
            return langOID;
        }

        sE1Logger.debug(7, "In getHomePageRec, woNameID:" + objectName + ", langPref is empty", null, null);
        return defaultOID;

    }

    /**
     * Re-reads the given cached E1Page from the database once the check interval has
     * elapsed (or the manifest file is missing), and updates the cache entry or marks
     * it deleted.
     * @return String the cache key, or null if the record no longer exists
     */
    private String checkE1PageCacheData(NetManager nMgr,
        String objectName, String objectType, String productCode,
        HomePageCacheData cacheData)
    {
        String key = null;
        String language = cacheData.getLanguageCode();
        boolean update = false;
        boolean remove = true;
        JDECalendar updateTime = cacheData.getCacheTime();
        JDECalendar currentTime = new JDECalendar();
        currentTime.setCurrentTime();
        // The cache age is compared in the same unit as mCheckInterval, which is milliseconds.
        long interval = JDECalendarUtil.timeBetween(currentTime, updateTime);
        String homePath = buildHomePath(cacheData.getObjectType(),
                                cacheData.getWONameID(),
                                cacheData.getProductCode(),
                                language);
        File mfFile = new File(homePath+"/"+"manifest"+'.'+EXTENSION_OF_HTTP_REQUEST);

        // A missing manifest forces the age to Long.MAX_VALUE, so the record is re-read whenever
        // checking is enabled. When mCheckInterval is 0, no re-read happens at all.
        if (!mfFile.exists())
            interval = Long.MAX_VALUE;

        JASResultSet result = null;

        if (mCheckInterval > 0 && interval > mCheckInterval) 
        {
            JASResultSet language_resultSet = null;

            // The database is always read for the default language first; the language row is
            // fetched only when the default row exists.
            result = fetchSingle(nMgr, objectName, objectType, DEFAULT_LANG);

            if (result!= null && result.getRows() > 0)
            {
                update = true;
                remove = false;

                if (language != null && language.trim().length()>0)
                {
                    language_resultSet = fetchLanguageRecord(nMgr, objectName, language);
                }
            }

            if (update)
            {
                key = updateE1PageCacheData(result, language_resultSet, cacheData, mfFile);
                if( sE1Logger.isDebug() )
                {
                	StringBuffer logMsg = new StringBuffer(286);
                    logMsg.append("HomePageUtilities.checkE1PageCacheData:  cache record is being updated: ");
                    logMsg.append(key);
                    sE1Logger.debug(7, logMsg.toString(), null, null, null);
                }
            }

            // remove stays true when the default row is missing or has an empty blob. The entry is
            // then only marked deleted, not taken out of mHomeTable, and null is returned as the
            // key.
            if (remove)
            {
                // This locks a freshly built key string, the same as in updateE1PageCacheData, so
                // it serializes only with code that holds that very instance.
                synchronized(buildCacheKey(cacheData.getWONameID(),cacheData.getObjectType(),cacheData.getProductCode(),cacheData.getLanguageCode()))
                {
                    cacheData.setRecordDeleted(true);
                }
                StringBuffer warningString = new StringBuffer(286);
                warningString.append("Remove/Mark E1PAGE for deletion for object name(");
                warningString.append(objectName);
                if (language != null && language.trim().length()>=1)
                {
                    warningString.append(") language (");
                    warningString.append(language);
                    warningString.append(")  System Code (");
                }
                else
                {
                    warningString.append(") language (DEFAULT)  System Code (");
                }

                warningString.append(productCode);
                warningString.append(")");
                sE1Logger.warn(7, warningString.toString(), null, null, null);
            }

        }
        else
        {
            // no need to check again
            key = buildCacheKey(cacheData.getWONameID(), cacheData.getObjectType(),cacheData.getProductCode(),cacheData.getLanguageCode());
        }

        return key;
    }


    private String updateE1PageCacheData(JASResultSet defaultResult,
        JASResultSet languageResultSet, HomePageCacheData cacheData, File mfFile)
    {

        boolean isContentChanged = false;
        JASResultSet result = defaultResult;

        String language = cacheData.getLanguageCode();
        String cacheKey = buildCacheKey(cacheData.getWONameID(),
                    cacheData.getObjectType(), cacheData.getProductCode(), cacheData.getLanguageCode());

        // The change check uses the default row's PMLSTUT time, unless a language row exists, in
        // which case that row's WOUTIME is used.
        JDECalendar updateTime = (JDECalendar) defaultResult.getValue(0, "PMLSTUT");

        if (languageResultSet != null && languageResultSet.getRows() > 0)
        {
            // assume at most one entry per E1PAGE
            updateTime = (JDECalendar) languageResultSet.getValue(0, "WOUTIME");
            result = languageResultSet;
        }

        // The lock is the cache key string built on this call, so it excludes another thread only
        // if both hold the same String instance; two separately built keys with equal text do not
        // exclude each other.
        synchronized (cacheKey)
        {
            cacheData.setRecordDeleted(false); // restore the entry
            cacheData.setCacheTime();

            //check if content changed, or manifest.e1page does not exist
            if (!mfFile.exists() || cacheData.hasHomePageBeenUpdated(updateTime))
            {
                // either mfFile does not exist, restore it or content has updated
                isContentChanged = true;
                cacheData.setHomePageData(defaultResult);

                if (languageResultSet != null && languageResultSet.getRows() > 0)
                {
                    cacheData.setE1PageLanguageData(languageResultSet);
                    cacheData.setLanguageCode(language);
                }

                if (cacheData.isExternalURLLink() == false)
                {
                    cacheData.setHomePageURL(buildURLPath(cacheData.getObjectType(), cacheData.getWONameID(), cacheData.getProductCode(), cacheData.getLanguageCode()));
                }
            }
        }

        if (isContentChanged)
        {
            if (cacheData.isExternalURLLink() == false)
            {
                // Only uploaded E1Pages have content to unpack,
                // not external URL type E1Pages
                String homeOID = (String) defaultResult.getValue(0, "OID");
                String objectName = (String) defaultResult.getValue(0, "WOBNM");
                String objectType = (String) defaultResult.getValue(0, "WOCAT");
                String productCode = (String) defaultResult.getValue(0, "SY");
                // The blob is taken from the language row when one exists, otherwise from the
                // default row. The other fields always come from the default row.
                byte[] blob = (byte[]) result.getValue(0, "OMRBLOB");
                String lang = language;
                String extention = (String) defaultResult.getValue(0, "MMFEXT");
                // The manifest time is the time used for the change check: the language row's
                // WOUTIME when a language blob is unpacked, otherwise the default row's PMLSTUT.
                String tempDt = "";
                JDECalendar tempLastUpdatedTime = updateTime;
                if (tempLastUpdatedTime != null)
                {
                	tempDt = tempLastUpdatedTime.toString();
                }
                
                // This unpack runs synchronously on the caller's thread, unlike the first load in
                // addE1PageCacheData.
                buildHomePageURLContent(homeOID, objectType, objectName, productCode, lang, extention, blob, tempDt);
            }
        }

        return cacheKey;

    }

    /**This method adds  information to cache from getHomePageRec.
    */
    //This method first checks the E1PAGE object and adds the object to hashtable and "information from language" also.
    // A separate thread is started to unpack the content.
    private String addE1PageCacheData(NetManager nMgr, String objectName, String objectType, String languagePreference)
    {
        String retOID = null;
        boolean isDefault = false;
        boolean isLanguage = false;
    	
        // The default-language row must exist before any language version is cached. If it is
        // missing, nothing is cached and null is returned.
        JASResultSet defaultResult = fetchSingle(nMgr, objectName, objectType, DEFAULT_LANG);
        if (defaultResult != null && defaultResult.getRows() > 0)
        {
            isDefault = true;

            JASResultSet language_resultSet = null;

            if (languagePreference.trim().length()>0)
            {
                language_resultSet = fetchLanguageRecord(nMgr, objectName, languagePreference);
                if (language_resultSet != null && language_resultSet.getRows() > 0)
                {
                    isLanguage= true;
                }
            }

            // If the language row is missing, only the default entry is cached, under the key that
            // ends in "_", even when a preference was asked for.
            if (!isLanguage)
            {
                // only default version
                if (isDefault)
                {
                    // start a thread to unpack the home page content
                    HomePageCacheData cData = new HomePageCacheData(defaultResult);

                    retOID = buildCacheKey(cData.getWONameID(), cData.getObjectType(), cData.getProductCode(), DEFAULT_LANG);
                    if (!cData.isExternalURLLink())
                    {
                        cData.setHomePageURL(buildURLPath(cData.getObjectType(), cData.getWONameID(), cData.getProductCode(), DEFAULT_LANG));
                        mHomeTable.put(retOID, cData);
                        // The entry is put in the cache before the unpack thread starts, so
                        // readers may get the URL before the files exist on disk.
                        new ManagedHomePageThreads(defaultResult).start();
                    }
                    else
                    {
                        // expect it to be a fully formed external URL
                        mHomeTable.put(retOID, cData);
                    }
                }
            }

            if (isDefault && isLanguage)
            {
                // version of both default and specific language, build URL for object
                HomePageCacheData cData = new HomePageCacheData(defaultResult);
                cData.setE1PageLanguageData(language_resultSet);
                cData.setLanguageCode(languagePreference);
                retOID = buildCacheKey(cData.getWONameID(), cData.getObjectType(), cData.getProductCode(), cData.getLanguageCode());

                if (!cData.isExternalURLLink())
                {
                    cData.setHomePageURL(buildURLPath(cData.getObjectType(), cData.getWONameID(),cData.getProductCode(), cData.getLanguageCode()));
                    mHomeTable.put(retOID, cData);
                    //start a thread to unpack the language content

                    byte[] blob = (byte[]) language_resultSet.getValue(0, "OMRBLOB");
                    // The language blob is unpacked under the language directory. Everything else,
                    // including the manifest time, comes from the default row.
                    new ManagedHomePageThreads(defaultResult, languagePreference, blob).start();
                }
                else
                {
                    // expect it to be a fully formed external URL
                    mHomeTable.put(retOID, cData);
                }
            }
        }

        return retOID;
    }



    /** 
     * This method fetches the public language record of the given E1PAGE from F9860WD.
     * @param woNameID the object name
     * @param languageCode the language code
     * @return JASResultSet result, or null if there is no valid record
     */
    public JASResultSet fetchLanguageRecord(NetManager nMgr, String woNameID, String languageCode)
    {

        ServerRequestListener context = null;

        STemplate myTemplate= new STemplate("F9860WD", NetConstants.FETCHSINGLE);

        DBResponse response;
        try
        {
            myTemplate.addWhereColumn("WOBNM", woNameID, "=");

            myTemplate.addWhereColumn("LNGP", languageCode, "=");

            myTemplate.addWhereColumn("WOUSER", "*PUBLIC", "=");

            // The call returns a DBResponse that is cast here. A null response is handled
            // separately below.
            response = (DBResponse) nMgr.callTableIO("F9860WD", NetConstants.TABLEFETCHSINGLE, 0L,
                myTemplate, null, NetManager.SYNC, context);
        }
        catch (JASServiceException se)
        {
        	StringBuffer warningString = new StringBuffer(286);
        	warningString.append("Failed to Fetch E1PAGE language record from F9860WD -- object Name (");
            warningString.append(woNameID);
            warningString.append(") language (");
            warningString.append(languageCode);
            warningString.append(")  System Code (");
            warningString.append(") :  JASServiceException -- ");
            sE1Logger.warn(7, warningString.toString(), null, null, se);
        	return null;
        }

        if (response == null)
        {
            sE1Logger.debug(7, "In fetchLanguageRecord failed to get result, objName:" + woNameID + ", langPref:" + languageCode, null, null);
            return null;
        }

        try
        {
            // A true result from hasError means failure, despite the variable name; the method
            // then returns null.
            boolean success = response.hasError();
            if (success)
            {
                return null;
            }

            JASResultSet result = response.getJASResultSet();

            //If blob is in the result, validate it. Return null when it is empty!
            if(result!=null && result.getRows()>0)
            {
                String objName1 = (String)result.getValue(0,"WOOBNMS");
                String objName2 = (String)result.getValue(0,"WOOBNML");
                if(!isBlobValid((byte[]) result.getValue(0,"OMRBLOB")))
                {
                    StringBuffer warningString = new StringBuffer(286);
                    warningString.append("Invalid BLOB Data");
                    sE1Logger.warn(7, warningString.toString(), null, null, null);
                    result = null;
                }
            }

            return result;
        }
        catch(Exception e)
        {
            StringBuffer warningString = new StringBuffer(286);
            warningString.append("Failed to Fetch E1PAGE from F9860WD -- object name(");
            warningString.append(woNameID);
            warningString.append(") language (");
            warningString.append(languageCode);
            warningString.append(") :  Exception -- ");
            sE1Logger.warn(7, warningString.toString(), null, null, e);
            return null;
        }

    }

    private JASResultSet fetchSingle(NetManager nMgr, String objectName, String objectType, String language)
    {

        ServerRequestListener context = null;

        STemplate myTemplate= new STemplate("F952400", NetConstants.FETCHSINGLE);

        DBResponse response;
        try
        {

            // Only rows with client type "0" are fetched.
            myTemplate.addWhereColumn("UGCLNTYP", "0", "=");

            myTemplate.addWhereColumn("WOBNM", objectName, "=");

            myTemplate.addWhereColumn("WOCAT", objectType, "=");

            // DEFAULT_LANG is always used as the filter here. The language parameter appears only
            // in log messages.
            myTemplate.addWhereColumn("LNGP", DEFAULT_LANG, "=");
            
            response = (DBResponse) nMgr.callTableIO("F952400", NetConstants.TABLEFETCHSINGLE, 0L,
                myTemplate, null, NetManager.SYNC, context);
        }
        catch (JASServiceException se)
        {
            StringBuffer warningString = new StringBuffer(286);
            warningString.append("Failed to Fetch E1PAGE from F952400 -- object ID (");
            warningString.append(objectName);
            warningString.append(") language (");
            warningString.append(language);
            warningString.append(")  System Code (");
            warningString.append(") :  JASServiceException -- ");
            sE1Logger.warn(7, warningString.toString(), null, null, se);
            return null;
        }

        if (response == null)
        {
            return null;
        }

        try
        {
            boolean success = response.hasError();


            if (success)
            {
                return null;
            }
            JASResultSet result = response.getJASResultSet();

            //If blob is in the result, validate it. Return null when it is empty!
            if(result!=null && result.getRows()>0)
            {
                if(!isBlobValid((byte[]) result.getValue(0,"OMRBLOB")))
                {
                    StringBuffer warningString = new StringBuffer(286);
                    warningString.append("E1PAGE has been deleted object name(");
                    warningString.append(objectName);
                    warningString.append(") language (");
                    warningString.append(language);
                    warningString.append(")");
                    sE1Logger.warn(7, warningString.toString(), null, null, null);
                    result = null;
                }
            }

            return result;
        }
        catch(Exception e)
        {
            StringBuffer warningString = new StringBuffer(286);
            warningString.append("Failed to Fetch E1PAGE from F952400 -- object name(");
            warningString.append(objectName);
            warningString.append(") language (");
            warningString.append(language);
            warningString.append(") :  Exception -- ");
            sE1Logger.warn(7, warningString.toString(), null, null, e);
            return null;
        }

    }

    /**
     * Answers the key used to cache a HomePageData object.
     * @param objectName The key of the object.
     * @param objectType The type of the object.
     * @param productCode The product code of the object.
     * @param languageCode The language code of the object.
     * @return The key used to cache a HomePageData object corresponding tothe given parameters.
     */
    public static String buildCacheKey(String objectName, String objectType,
        String productCode, String languageCode)
    {
        // If productCode is null or blank, "99" is used in the key. Example: ("ABC", "E1PAGE", "",
        // " ") gives "ABC_99_". A blank language leaves the trailing separator, so
        // default-language keys always end in "_".
        String key;
        // objectName, objectType and languageCode must not be null, or length() throws here.
        // productCode is checked for null separately.
        int capacity = objectName.length() + objectType.length() +
            languageCode.length() + 5;
        StringBuffer keyBuf = new StringBuffer(capacity);
        keyBuf.append(objectName.trim());
        keyBuf.append(E1PAGE_CACHE_KEY_SEPARATOR);

        if (productCode != null && productCode.trim().length() > 0)
        {
            keyBuf.append(productCode.trim());
        }
        else
        {
            keyBuf.append("99");
        }
        keyBuf.append(E1PAGE_CACHE_KEY_SEPARATOR);

        if (languageCode != null && languageCode.trim().length() > 0)
        {
            keyBuf.append(languageCode.trim());
        }
        key = keyBuf.toString();
        return key;
    }


	/** Unpacks a zip file and writes the manifest file on success.
	 * @param  zfn The name of the zip file.
	 */
    public static boolean unpackContents(String url, String zfn, File mfFile, String timeOfManifest)
    {
        boolean success = true;
        InputStream is = null;
        ZipInputStream zis = null;
        File zf = new File(url+zfn);
        // Entry, we control access to the zip file to ensure its single access.
        synchronized (zf)
        {
        	try
            {
        		setInitialE1PageUnpackDirPermissions(url);
        		// remove write permissions from zip file
                zf.setWritable(false, false);
                byte[] buf = new byte [1024];
                FileOutputStream fos = null;
                is = new FileInputStream(zf);
                zis = new ZipInputStream(new BufferedInputStream(is));
                int count = 0;
                ZipEntry entry = null;
                File otf = null;
                String fn = null;
                String unpackDir = new File(url).getCanonicalPath() + File.separator;
                // Each entry is written under url+name, so url must end with a separator;
                // buildHomePath always appends one.
                while ((entry = zis.getNextEntry()) != null)
                {
                    fn = entry.getName();
                    otf = new File(url+fn);
                    // skip entries that would be written outside the unpack directory
                    if (!otf.getCanonicalPath().startsWith(unpackDir))
                    {
                        zis.closeEntry();
                        continue;
                    }
                    // otf is also a new File per entry, so the lock does not exclude writers in
                    // other threads.
                    synchronized (otf)
                    {
	                    if (entry.isDirectory())
	                    {
	                        otf.mkdirs();
	                        setE1PagePermissions(otf);
	                    }
	                    else
	                    {
	                    	// Permissions are set before the FileOutputStream creates the file, so
	                    	// for a new file setE1PagePermissions finds nothing to change, because
	                    	// it acts only on files that exist.
	                    	setE1PagePermissions(otf);
	                        // Main loop.
	                        fos = new FileOutputStream(otf);
	                        // The inner loop reads until -1, which ZipInputStream returns at the
	                        // end of the current entry, not at the end of the archive.
	                        while ((count = zis.read(buf)) != -1)
	                        {
	                            fos.write(buf, 0, count);
	                        }
	                        fos.flush();
	                        fos.close();
	                    }
                    }

                    zis.closeEntry();
                }
            }
            catch(IOException e)
            {
                StringBuffer logMsg = new StringBuffer(572);
                logMsg.append("HomePageUtilities.unpackContents():  ");
                logMsg.append("Unpacking zip file fail for file:");
                logMsg.append(zfn);
                sE1Logger.severe(7, logMsg.toString(), null, null, e);
                success = false;
            }
            finally
            {
                if (zis != null)
                {
                    try
                    {
                    	zis.close();
                    }
                    catch (IOException e)
                    {
                    }
                }
                if (is != null)
                {
                    try
                    {
                    	is.close();
                    }
                    catch (IOException e)
                    {
                    }
                }
                
                // put write permission on zip file.
                zf.setWritable(true, true);
            }
        }
        // The manifest is written only after every entry has unpacked without an IOException. Its
        // presence and content later tell buildHomePageURLContent and checkE1PageCacheData that
        // the unpacked files are current.
        if (success)
        {
            synchronized (mfFile)
            {
                FileOutputStream fos = null;
                try
                {
                    // Opening the stream already creates or truncates the file, so the exists
                    // check below is always true and createNewFile does not run.
                    fos = new FileOutputStream(mfFile);
                    if (!mfFile.exists())
                    {
                        // Create the manifest file.
                        mfFile.createNewFile();
                    }
                    // getBytes uses the platform default charset, while buildHomePageURLContent
                    // reads the file back one byte at a time as chars. The comparison therefore
                    // matches only for single-byte characters, such as JDECalendar text.
                    fos.write(timeOfManifest.getBytes());
                    fos.flush();
                }
                catch (IOException e)
                {
                    sE1Logger.severe(7, "catched exception msg:" + e.getMessage(), null, null, e);
                }
                finally
                {
                    try
                    {
                        if (fos != null)
                        fos.close();
                    }
                    catch (IOException e)
                    {
                        sE1Logger.severe(7, "catched exception msg:" + e.getMessage(), null, null, e);
                    }

                }
            }
        }
        return success;
    }
    
    /**
     * Sets up permissions on the file/dir object.
     */
    public static void setE1PagePermissions(File file)
    {
    	if (file != null)
    	{
    		if (sE1Logger.isDebug())
    		{
    			sE1Logger.debug(7, "Setting e1page permissions for file/directory: \'" + file.getAbsolutePath() + "\'", null, null);
    		}
    
            if (file.exists())
            {
                // readable by everyone; directories also need to be executable
            	file.setReadable(true, false);
            	if (file.isDirectory())
            	{
            		file.setExecutable(true, false);
            	}
            }
    	}
    }
    
    /**
     * Sets up permissions on the unpack directory and its parent directory.
     */
    private static void setInitialE1PageUnpackDirPermissions(String url)
    {
    	File unpackDir = new File(url);
    	if (unpackDir.exists())
    	{
    		setE1PagePermissions(unpackDir);        
    		setE1PagePermissions(unpackDir.getParentFile());
    	}
    }

    /**
    * Answers the object specific HTTP Resource path where
    * jas keeps the E1PAGE objects.
    * @return String the path for the E1PAGE directory.
    */
    private String  objTypePath(String objectType)
    {
        String retVal = "";
        // Any type other than E1PAGE gives an empty segment, so the path becomes "//name...".
        if (objectType.equalsIgnoreCase(OBJTYPE_HOME))
            retVal = PATH_HOME;
        return retVal;
    }

    /**
    * Answers the request URL path of the E1Page's home file.
    * @return String the built path.
    */
    private String buildURLPath(String objectType, String objectName, String pathCode, String language)
    {
        // Example: ("E1PAGE", "ABC", "55", "F") gives "/e1pages/ABC_55_F/home.e1page".
        int capacity = 286;
        StringBuffer buf = new StringBuffer(capacity);
        buf.append(URL_DIR_SEPARATOR);
        buf.append(objTypePath(objectType.trim()));
        buf.append(URL_DIR_SEPARATOR);
        buf.append(objectName.trim());
        if (pathCode != null && pathCode.trim().length() > 0)
        {
            buf.append(E1PAGE_CACHE_KEY_SEPARATOR);
            buf.append(pathCode.trim());
        }
        if (language != null && language.trim().length() > 0)
        {
            buf.append(E1PAGE_CACHE_KEY_SEPARATOR);
            buf.append(language.trim());
        }
        buf.append(URL_DIR_SEPARATOR);
        buf.append(E1PAGE_URL_FILENAME);
        return buf.toString();
    }


    /*
     * Answers the directory on disk where the E1Page content is unpacked.
     */
    private String buildHomePath(String objectType, String objectName, String pathCode, String language)
    {
        // Example: webcontent dir "/w" with ("E1PAGE", "ABC", "55", " ") gives
        // "/w/e1pages/ABC_55/" on a "/" system.
        StringBuffer buf = new StringBuffer(572);
        buf.append(mWebContentDir);
        buf.append(File.separatorChar);
        buf.append(objTypePath(objectType.trim()));	// objType == E1PAGE
        buf.append(File.separatorChar);
        buf.append(objectName.trim());
        if (pathCode != null && pathCode.trim().length() > 0)
        {
            buf.append(E1PAGE_CACHE_KEY_SEPARATOR);
            buf.append(pathCode.trim());
        }
        if (language != null && language.trim().length() > 0)
        {
            buf.append(E1PAGE_CACHE_KEY_SEPARATOR);
            buf.append(language.trim());
        }
        // always end path with separator character
        buf.append(File.separatorChar);
        return buf.toString();
    }

	/**
	 * This method is used to save the blob as a zip file in the given directory.
	 */
	 public boolean buildZipFileFromBlob(String homePath,
	        String filename,
	        byte[] blob)
    {
        FileOutputStream fos = null;
        ByteArrayInputStream bais = null;
        InputStream bis = null;

        String fn = homePath+File.separator+filename;

        try
        {
            fos = new FileOutputStream(fn);

            // The output file has already been created at this point, so a null blob leaves an
            // empty file and still counts as success.
            if (blob == null)
            {
            	return true;
            }

            try
            {
                bais = new ByteArrayInputStream(blob);

                bis = new BufferedInputStream(bais);
                // A buffer of 4606 bytes is used here, not UNPACK_ZIP_BUFFER_SIZE.
                byte[] buf = new byte[4606];
                int count=0;
                while ( (count=bis.read(buf)) != -1)
                {
                    fos.write(buf, 0, count);
                }
                return true;
            }
            catch (Exception e)
            {
            	
            	StringBuffer logMsg = new StringBuffer(286);
            	logMsg.append("buildZipFileFromBlob():");
            	logMsg.append("An error occurred trying to write to the ");
            	logMsg.append("OutputStream.");
                sE1Logger.severe(7, logMsg.toString(), null, null, e);
                return false;
            }
        }
        catch (Exception e)
        {
            StringBuffer logMsg = new StringBuffer(286);
        	logMsg.append("buildZipFileFromBlob():");
        	logMsg.append("An error occurred trying to an output file.. ");
        	logMsg.append(fn);
            sE1Logger.severe(7, logMsg.toString(), null, null, e);
            return false;
        }
        finally
        {
            try
            {
                if (fos != null)
                {
                    fos.flush();
                }
            }
            catch (Exception e)
            {
            }
            try
            {
                if (bais != null)
                {
                    bais.close();
                }
            }
            catch (Exception e)
            {
            }
            try
            {
                if (bis != null)
                {
                    bis.close();
                }
            }
            catch (Exception e)
            {
            }
            try
            {
                if (fos != null)
                {
                    fos.close();
                }
            }
            catch (Exception e)
            {
            }
        }
    }

    /**
     * Writes the E1Page blob as a zip file into the home path and unpacks it,
     * unless the manifest file shows that the unpacked content is already current.
     * @param  manifestTime the last update time of the object, stored in the manifest file
     * @return boolean true if the content is in place, else false.
     */
    public boolean buildHomePageURLContent(String objectOID, String objectType, String objectName, String productCode, String language, String extension, byte[] blob, String manifestTime)

    {
        if(sE1Logger.isDebug())
    	{
            StringBuffer logMsg = new StringBuffer(286);
            logMsg.append("HOMEPAGE: buildHomePageURLContent: ");
            logMsg.append("Object Name (");
            logMsg.append(objectName);
            logMsg.append(")  ObjectType (");
            logMsg.append(objectType);
            logMsg.append(")  Language (");
            logMsg.append(language);
            logMsg.append(")");
        	sE1Logger.debug(7, logMsg.toString(), null, null, null);
    	}
        String cacheKey = buildCacheKey(objectName, objectType, productCode, language);

        String homePath = buildHomePath(objectType, objectName, productCode, language);

        String fnext = null;
        
        // true unless the manifest shows the unpacked content is current
        boolean isContentOutOfDate = true;
    	// The manifest holds the PMLSTUT time string of the last unpack. If it equals
    	// manifestTime, the zip write and the unpack are both skipped.
    	File myfile = new File(homePath+"/"+"manifest"+'.'+EXTENSION_OF_HTTP_REQUEST);
    	File dir_myFile = null;
		if(!myfile.exists())
		{
			dir_myFile = new File(homePath);
			// homePath is built fresh on each call, so this block serializes only callers that
			// share that exact String object; mkdirs on an existing directory simply returns
			// false.
			synchronized (homePath) 
			{
				if(!dir_myFile.exists())
				{
					dir_myFile.mkdirs();// create directory(can also create nested directories)
				}
			}
		}
		else
		{
			StringBuffer strbuf = new StringBuffer(30);
			FileInputStream mfFIS = null;
			int counter=0;
			try
			{
				mfFIS = new FileInputStream(myfile);
				while ((counter=mfFIS.read()) != -1)
				{
					strbuf.append((char)counter);
				}
				//Compare time of manifest.e1page and time of object in DB 
				if(manifestTime.equals(strbuf.toString()))
				{
					isContentOutOfDate = false;
				}
			}
			catch(IOException io)
			{
				sE1Logger.severe(7, "catched exception msg:" + io.getMessage(), null, null, io);
			}
			finally
			{
				try
				{
					if(mfFIS !=null)
					{
						mfFIS.close();
					}
				}
				catch (IOException e)
				{
					sE1Logger.severe(7, "catched exception msg:" + e.getMessage(), null, null, e);
				}
				
			}
		}

        boolean success = true;
        // The lock is the canonical instance of objectOID, so callers that pass equal strings
        // are serialized against each other.
        synchronized (objectOID.intern())
        {
            try
            {
                if (language != null && language.trim().length() > 0)
                {
                    fnext = objectName.trim() + E1PAGE_CACHE_KEY_SEPARATOR + language.trim() + '.'
					+ extension;	// e.g. JDS.zip
                }
                else
                {
                    fnext = objectName.trim() + '.' + extension;
                }
	            // When the content is current, complete is true, so the retry loop never runs and
	            // unpackSuccess starts out true.
	            boolean complete = !isContentOutOfDate;
	            boolean unzipSuccess = complete;
	            int ppCount = 0;
	            
	            // The loop retries only the write of the blob to the zip file; unpacking is done
	            // once, afterwards. With MAX_UNZIP_ATTEMPTS = 3, up to 3 writes are tried, with a
	            // sleep after the first and second failures.
	            while (!unzipSuccess)
	            {
	            	// retry saving the zip file a few times before giving up
	            	ppCount++;
	            	// don't attempt to unzip contents unless neccessary
	            	if (!complete)
	            	{
	                	// save ZIP to the local server file
	                	unzipSuccess = unzipSuccess || buildZipFileFromBlob(homePath, fnext, blob);	                	
	            	}
	            	
	            	// capture failures
	            	if (!unzipSuccess)
	            	{
	            		if (ppCount < MAX_UNZIP_ATTEMPTS)
	            		{	            			
	                		sE1Logger.severe(7,
								"HomePageUtilities::buildHomePageURLContent - attempt #" + ppCount +
								" to unzip e1page [" + fnext + "] has failed, sleeping and retrying.",
								null, null, null);
	            			
	            			try
	            			{
	            				// sleep on thread a bit
	            				int sleepTime =  MIN_TIME_WAIT_BETWEEN_UNZIP_ATTEMPTS + (int) (MIN_TIME_WAIT_BETWEEN_UNZIP_ATTEMPTS * Math.random());
	            				Thread.sleep(sleepTime);
	            			}
	            			catch (InterruptedException e)
	            			{
	            				// intetionally do nothing (expected)
	            			}
	            		}
	            		else
	            		{        
	                		sE1Logger.severe(7,
								"HomePageUtilities::buildHomePageURLContent - attempt #" + ppCount +
								" to unzip e1page [" + fnext + "] has failed.  This was our final attempt; giving up.",
								null, null, null);	            		
	            			break;
	            		}
	            	}
	            }

                if (!unzipSuccess)
                {
                    sE1Logger.severe(7, "HomePageUtilities::buildHomePageURLContent - unzipping has failed for " + fnext,
                            null, null, null);
                    // Flag 2 is set on the cached entry when the content cannot be written; flag 0
                    // is set below after a successful unpack.
                    if (mHomeTable.containsKey(cacheKey))
                    {
                        ((HomePageCacheData)mHomeTable.get(cacheKey)).setURLAvailableFlag(2);
                    }
                    return false;
                }

                boolean unpackSuccess = complete;
                
                if (!complete)
                {
                    unpackSuccess =  unpackContents(homePath, fnext, myfile, manifestTime);
                }
                success = unpackSuccess;
                if (unpackSuccess)
                {
                    if (mHomeTable.containsKey(cacheKey))
                    {
                        ((HomePageCacheData)mHomeTable.get(cacheKey)).setURLAvailableFlag(0);
                    }
                }
                File fileresult = null;
                // homePath already ends with a separator, so this is the zip file written above;
                // it is removed whether or not the unpack succeeded.
                fileresult = new File(homePath+fnext);
                if (fileresult != null && fileresult.exists())
                {
                    fileresult.delete();
                    fileresult = null;
                }
            }

            catch (Exception e)
            {
                if (mHomeTable.containsKey(cacheKey))
                {
                    ((HomePageCacheData)mHomeTable.get(cacheKey)).setURLAvailableFlag(2);

                }
                success = false;
            }
        }
        if(sE1Logger.isDebug())
    	{
            StringBuffer logMsg = new StringBuffer(286);
            logMsg.append("HOMEPAGE: buildHomePageURLContent: ");
            logMsg.append("Completed");
            logMsg.append(" in path (");
            logMsg.append(homePath);
            logMsg.append(")  Filename: (");
            logMsg.append(fnext);
            logMsg.append(")");
        	sE1Logger.debug(7, logMsg.toString(), null, null, null);
    	}
        return success;
    }

    /**
     * Converts an E1Page request path to the path of the file on disk.
     * @param requestPath e.g. "/jde/e1pages/JDEWEB/home.e1page".
     * @return String e.g. "/jde/e1pages/JDEWEB/home.html"
     */
    public static String convertRequestPathToFileOnDisk( String requestPath)
    {
		return StringUtils.replaceTail( requestPath, EXTENSION_OF_HTTP_REQUEST, EXTENSION_OF_FILE_ON_DISK);
    }
    
    /**
     * Converts the path of an E1Page file on disk to its request path.
     * @param filePath e.g. webapps/APPL/JASDesigner/e1pages/JDEWEB/1_LN/home.html
     * @return String e.g. webapps/APPL/JASDesigner/e1pages/JDEWEB/1_LN/home.e1page
     */
    private static String convertFileOnDiskToRequestPath( String filePath)
    {
		return StringUtils.replaceTail( filePath, EXTENSION_OF_FILE_ON_DISK, EXTENSION_OF_HTTP_REQUEST);
    }

    // adds a test E1PAGE entry to the cache and answers its cache key
    public String testUGCSecurities(String objectOID, 
                        String wobnm, 
                        String longDesc, 
                        String pageType, 
                        String homeurl)
    {
        HomePageCacheData cData = new HomePageCacheData();
        cData.setTestHomePageInfo( objectOID, 
                                    wobnm, 
                                    longDesc, 
                                    pageType, 
                                    homeurl);
        String objectName = wobnm;
        String objectType = "E1PAGE";
        // Test entries always use product code 55 and the default language, giving keys such as
        // "name_55_".
        String productCode = "55";
        String lang = " ";
        String key = buildCacheKey(objectName, objectType, productCode, lang);
        mHomeTable.put(key, cData);	    

        return key;
    }


    // Class ManagedHomePageThreads
    class ManagedHomePageThreads implements Runnable
    {
        /** A Throwable which can be used to record exceptions thrown by the Thread's execution.*/
        private Throwable m_Exception = null;
        private String mObjOID = null;
        private String mObjName = null;
        private String mObjType = null;
        private String mLangCode = null;
        private String mProdCode = null;
        private String mThrdName = null;
        private byte[] mBlobData = null;
        private String mExt = null;
        private boolean mDelayStart = false;
        private String mDateTime = null;
        Thread m_thread;

        public Thread getThread()
        {
            return m_thread;
        }

        public void setDelayStart(boolean iDelay)
        {
           mDelayStart = iDelay;
        }

        public void start()
        {
            m_thread = new Thread(this);
            // Daemon threads do not keep the JVM alive, so an unpack in progress can be cut short
            // at shutdown.
            m_thread.setDaemon(true);
            m_thread.setName("Process-"+mThrdName);
            m_thread.setPriority(Thread.NORM_PRIORITY - 1);
            m_thread.start();
        }

        ManagedHomePageThreads(JASResultSet iResultSet)
        {
            super();
            mObjOID = (String)iResultSet.getValue(0, "OID");
            mObjName = (String)iResultSet.getValue(0,"WOBNM");
            mObjType = (String)iResultSet.getValue(0,"WOCAT");
            mLangCode = (String)iResultSet.getValue(0,"LNGP");
            mProdCode = (String)iResultSet.getValue(0,"SY");
            mBlobData = (byte[]) iResultSet.getValue(0,"OMRBLOB");
            mExt = (String)iResultSet.getValue(0,"MMFEXT");
            JDECalendar tempLastUpdatedTime = (JDECalendar) iResultSet.getValue(0, "PMLSTUT");
            if (tempLastUpdatedTime != null)
            {
            	mDateTime = tempLastUpdatedTime.toString();
            }
            StringBuffer thrdStrBuf = new StringBuffer(64);
            thrdStrBuf.append(mObjName);
            thrdStrBuf.append("_");
            thrdStrBuf.append(mLangCode);
            mThrdName = thrdStrBuf.toString();
        }

        ManagedHomePageThreads(JASResultSet iResultSet,
            String iLang, byte[] iBlob)
        {
            this(iResultSet);
            mLangCode = iLang;
            mBlobData = iBlob;
        }

        public void setLanguage(String iLang)
        {
            mLangCode = iLang;
        }

        public void setBlob(byte[] iBlob)
        {
            mBlobData = iBlob;
        }

        /**
         * Answers an Throwable which is used to store an exception.
         */
        Throwable getException()
        {
            return m_Exception;
        }

        /**
         * This method invokes the work that the Thread is to do.
         */
        @Override
        public void run()
        {   
            try
            {
                if (mDelayStart) Thread.sleep(100);
            } catch(InterruptedException ie) {}
            
            try
            {
                // An empty or null blob skips unpacking entirely, and the cache flag is left as it
                // was.
                if( mBlobData != null && mBlobData.length > 0 )
                {
                    buildHomePageURLContent( mObjOID, mObjType, mObjName, mProdCode, mLangCode, mExt, mBlobData, mDateTime);
                }
            }
            catch(Exception ex)
            {
                // Catch and log the exception so that we don't lose it for debugging later.
            	sE1Logger.severe(7, "ManagedHomePageThreads() had caught an exception :",null,null,ex);
            }
        }
    }
}
