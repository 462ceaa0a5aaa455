/*
 * Assembles a UserPreference for one user from the framework's lookup services, using the session
 * and database access behind the caller's default connection. loadUserPreference gets the session,
 * an ObjectLookupService found for that session and the JDBDatabaseAccess, then runs five loaders
 * in a fixed order, each filling part of the same preference object. The order matters, because
 * loadDSTRule reads the DST rule key that loadUserDisplayPreference stores. Every lookup shares
 * the bootstrap cache fetched once by the singleton's constructor. Failures inside the loading
 * steps surface as UserPreferenceUtilException.
 */
package oracle.e1.bssvfoundation.impl.util;

import com.brivoza.base.DSTRule;
import com.brivoza.base.resource.UserPreference;
import com.brivoza.base.util.Statics;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.company.CompanyLookup;
import com.brivoza.database.services.company.ICompanyInformation;
import com.brivoza.database.services.udc.UDCInformation;
import com.brivoza.database.services.udc.UDCLookup;
import com.brivoza.jas.JASProperty;
import com.brivoza.jas.services.dstrule.DSTRuleLookup;
import com.brivoza.jas.services.userpref.UserDisplayPrefInfo;
import com.brivoza.jas.services.userpref.UserDisplayPrefTagFileInfo;
import com.brivoza.jas.services.userpref.UserInfo;
import com.brivoza.jas.services.userpref.UserPrefLookup;
import com.brivoza.services.ServiceException;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.system.security.Session;

import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.exception.UserPreferenceUtilException;
import oracle.e1.bssvfoundation.impl.base.Context;
import oracle.e1.bssvfoundation.impl.connection.SBFConnection;

public class UserPreferenceUtil
{

  private static UserPreferenceUtil instance = new UserPreferenceUtil();
  /**
   * Stays null if fetching the bootstrap cache threw a RuntimeException; the lookups then receive
   * null as their cache argument.
   */
  private JDBServiceCache bootStrapCache = null;

  /**
   * Both system values are read once, when the class loads, with "MDE" and "/" given as the
   * defaults.
   */
  private static final String SYSTEM_DATE_FORMAT = JASProperty.getProperty(
      "OWWEB", "SystemDateFormat", "MDE");

  private static final String SYSTEM_DATE_SEPARATOR = JASProperty.getProperty(
      "OWWEB", "SystemDateSeparator", "/");

  private UserPreferenceUtil()
  {
    try
    {
      bootStrapCache = JDBBootstrapCaches.getBootstrapServiceCache();
    }
    catch (RuntimeException je)
    {
      // bootStrapCache stays null
    }
  }

  public static UserPreferenceUtil getInstance()
  {
    return instance;
  }

  public UserPreference loadUserPreference(IContext context, String userId)
      throws UserPreferenceUtilException
  {
    UserPreference preference = new UserPreference();
    // The context must be a Context instance. This cast sits outside the try, so a different
    // IContext fails with ClassCastException rather than UserPreferenceUtilException.
    SBFConnection con = ((Context)context).getDefaultConnection();
    try
    {
      // get the session of the DB connection
      Session session =  con.getDBConnection((oracle.e1.bssvfoundation.impl.base.Context)context).getSessionID();

      Properties lproperties = new Properties();
      lproperties.put("session", session);

      // The lookup service is chosen from properties that hold only the session, taken from the
      // same DB connection that supplies dbAccess below.
      ObjectLookupService dli = ObjectLookupServiceLoader.findService(lproperties);
      JDBDatabaseAccess dbAccess = con.getDBConnection((oracle.e1.bssvfoundation.impl.base.Context)context).getJDBjConnection();

      // set the user data
      loadUser(userId, preference, dli, dbAccess);
      // get user display preference data
      loadUserDisplayPreference(userId, session, preference, dli, dbAccess);

      // get user display tag file
      loadUserDisplayPreferenceTagFile(userId, preference, dli, dbAccess);

      // get currency environment
      loadCurrencyEnvironment(preference, dli, dbAccess);

      // Must run after loadUserDisplayPreference, because it reads the DST rule key stored there;
      // moved earlier, it would see the key unset.
      loadDSTRule(preference, dli, dbAccess);

      return preference;
    }
    catch (ServiceException se)
    {
      // ServiceException gets its own message. Any other failure, including one from
      // ResourceBundle.getBundle, is wrapped by the general handler with the same context.
      throw new UserPreferenceUtilException(context, "Error loading UserPreference. Exception loading service lookup.", se);
    }
    catch (Exception e)
    {
      throw new UserPreferenceUtilException(context, "Error loading UserPreference", e);
    }
  }

  private void loadUser(String user, UserPreference preference, ObjectLookupService dli,
      JDBDatabaseAccess dbAccess) throws Exception
  {
    // get user information
    UserInfo user_info = (new UserPrefLookup(dbAccess, dli, bootStrapCache))
        .getUserInfo(user);
    // When no user record is found, nothing is set, not even the user ID, and no error is raised.
    if (user_info != null)
    {
      preference.setMenuIden(user_info.getMenuID());
      preference.setOutQue(user_info.getOutQueue());
      preference.setBatchQue(user_info.getBatchQueue());
      preference.setJobPriority(user_info.getJobPriority());
      preference.setOutputPriority(user_info.getOutputPriority());
      preference.setLoggingLevel(user_info.getLoggingLevel());
      preference.setLoggingSeverity(user_info.getLoggingSeverity());
      preference.setLoggingMessage(user_info.getLoggingMsg());
      preference.setPrintFileLib(user_info.getPrintFileLib());
      preference.setAuthMask(user_info.getAuthMask());
      preference.setJobMask(user_info.getJobMask());
      preference.setKnowlMask(user_info.getKnowlMask());
      preference.setDeptMask(user_info.getDeptMask());
      preference.setAddrNum(user_info.getAddrNum());
      preference.setUserType(user_info.getUserType());
      preference.setProgId(user_info.getProgID());
      preference.setMenuTravel(user_info.getMenuTravel());
      preference.setComEntry(user_info.getComEntry());
      preference.setCurLib(user_info.getCurLib());
      preference.setIniProgram(user_info.getIniProgram());
      preference.setLevelDisplay(user_info.getLevelDisplay());
      preference.setFastPath(user_info.getFastPath());
      preference.setUser(user);
    }
  }

  private void loadUserDisplayPreference(String user, Session session, UserPreference preference, ObjectLookupService dli, JDBDatabaseAccess dbAccess) throws Exception
  {
    // These defaults apply when no display preference record exists: a single-space country, an
    // empty language, a locale whose language and country are both empty, the system date format,
    // and the system separator. A "*" separator becomes a space, and any other value is trimmed.
    String country = " ";
    String language = "";
    String lang1 = "";
    String lang2 = "";
    boolean rtlLayout = false;
    String datefmt = SYSTEM_DATE_FORMAT.trim();
    String separator = SYSTEM_DATE_SEPARATOR.equals("*") ? " " : SYSTEM_DATE_SEPARATOR.trim();
    Locale locale = new Locale(lang1, lang2);
    String dstRuleKey = "";

    UserDisplayPrefInfo user_dis_pref_info = (new UserPrefLookup(dbAccess, dli, bootStrapCache)).getUserDisplayPrefInfo(user);
    if (user_dis_pref_info != null)
    {
        language = user_dis_pref_info.getLanguage();
        String lan = getLanguageCode(session, language, dli, dbAccess);
        
        // The language code may carry a region after an underscore. "fr_CA" gives lang1 "fr" and
        // lang2 "CA", while "de" gives lang1 "de" and an empty lang2; an empty code yields a
        // locale with both parts empty.
        int index_underscore = lan.indexOf('_');
        if (index_underscore != -1)
        {
          lang2 = lan.substring(index_underscore + 1);
          lang1 = lan.substring(0, index_underscore);
        }
        else
        {
          lang1 = lan;
        }
        
        locale = new Locale(lang1, lang2);
        country = user_dis_pref_info.getCountry();
        
        // The record's separator replaces the system one whenever it is non-empty and is not
        // trimmed, so a single space is kept. The date format, by contrast, must have non-blank
        // content, but it is stored untrimmed.
        if (user_dis_pref_info.getDateSeparator() != null && user_dis_pref_info.getDateSeparator().length() != 0)
        {
          separator = user_dis_pref_info.getDateSeparator();
        }
        if (user_dis_pref_info.getDateFormat() != null && user_dis_pref_info.getDateFormat().trim().length() != 0)
        {
          datefmt = user_dis_pref_info.getDateFormat();
        }       
        rtlLayout = user_dis_pref_info.getRtlLayout();
        dstRuleKey = user_dis_pref_info.getDstRule();
        // set values via setXXX() of the UserPreference object
        preference.setCompany(user_dis_pref_info.getCompany());
        // The decimal format is requested with the locale built just above, so the language split
        // must happen first.
        preference.setDecimalFormat(user_dis_pref_info.getDecimalFormat(locale));
        preference.setVersionPrefix(user_dis_pref_info.getVersionPrefix()); 
        preference.setUserTimeZone(user_dis_pref_info.getUserTimeZone());
        preference.setTimeFormat(user_dis_pref_info.getTimeFormat());
    }

    // Set these values regardless of assigned value or default value assigned above
    preference.setCountryPreference(country);
    preference.setLanguagePreference(language);
    preference.setRtlLayout(rtlLayout);
    preference.setDateSeparator(separator);
    preference.setDateFormat(datefmt);
    preference.setLocale(locale);
    preference.setDstRuleKey(dstRuleKey);

    // whether or not the previous lookups succeeded, load up the message resource bundle
    ResourceBundle bundle = ResourceBundle.getBundle("com.brivoza.jas.res.OWResource", locale);
    preference.setMessageResourceBundle(bundle);

  }

  private String getLanguageCode(Session session, String language, ObjectLookupService dli, JDBDatabaseAccess dbAccess) throws Exception
  {
    String lang_code = null;

    UDCLookup syui_udc_lookup = new UDCLookup(
        dbAccess,
        dli,
        bootStrapCache, 
        session.getUser(), 
        session.getCredentials(),
        session.getToken(), 
        session.getEnvironment(),
        session.getRole());

    // map the raw language code through UDC 01/LP
    UDCInformation infoLP = syui_udc_lookup.getOverallUDCInformation("01", "LP", language, true);
    // A missing UDC entry and a null language code both end as an empty string, so this method
    // never returns null, only a trimmed code.
    if (infoLP != null)
    {
      lang_code = infoLP.getLanguageCode();
    }

    if (lang_code == null)
    {
      lang_code = "";
    }

    return lang_code.trim();
  }

  private void loadUserDisplayPreferenceTagFile(String user, UserPreference preference, ObjectLookupService dli, JDBDatabaseAccess dbAccess) throws Exception
  {
    UserPrefLookup userPrefLookup = new UserPrefLookup(dbAccess, dli, bootStrapCache);
    UserDisplayPrefTagFileInfo user_depf_tag_file_info = userPrefLookup.getUserDisplayPrefTagFileInfo(user);
    
    if (user_depf_tag_file_info != null)
    {
      preference.setIconDisplay(user_depf_tag_file_info.getIconDisplay());
      preference.setMultiLing(user_depf_tag_file_info.getMachinekey());
      preference.setConfiguration(user_depf_tag_file_info.getConfiguration());
      preference.setMachinekey(user_depf_tag_file_info.getMachinekey());
    }
  }

  private void loadCurrencyEnvironment(UserPreference preference, ObjectLookupService dli, JDBDatabaseAccess dbAccess) throws Exception
  {
    CompanyLookup compLookup = new CompanyLookup(dbAccess, bootStrapCache, dli);
    ICompanyInformation compInfo = compLookup.getCompanyInformation();
    // Both currency values come from one company information object, fetched without any user or
    // company argument.
    preference.setCurrencyinfo(compInfo.isCurrencyEnvironment());
    preference.setCurrencyEnvironment(compInfo.getCurrencyEnvironmentValue());
  }

  private void loadDSTRule(UserPreference preference, ObjectLookupService dli, JDBDatabaseAccess dbAccess) throws Exception
  {
    DSTRule dstRule = null;
    // A null or blank key, such as the empty string loadUserDisplayPreference stores when no
    // display record exists, yields a default DSTRule instead of a lookup.
    if (!Statics.isNullOrBlank(preference.getDstRuleKey()))
    {
      // look up the DST rule for the user's key
      DSTRuleLookup lookup = new DSTRuleLookup(dbAccess, dli, bootStrapCache);
      dstRule = lookup.getDSTRule(preference.getDstRuleKey());
    }
    else
    {
      dstRule = new DSTRule();
    }
    preference.setDstRule(dstRule);
  }
}
