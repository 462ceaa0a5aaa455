package com.brivoza.database.services.udc;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.ObjectDispenser;
import com.brivoza.base.util.StringUtils;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.security.businessunit.BUSecurityInfo;
import com.brivoza.database.services.security.businessunit.BusinessUnitSecurity;
import com.brivoza.database.services.setid.SetIDDetailValidationLookupService;
import com.brivoza.database.services.setid.SetIDDetailValueLookupService;
import com.brivoza.database.services.setid.TableGroupLookupService;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.system.security.SecurityToken;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * This class handles the lookup of information from the User Defined Code
 * database table.
 *
 */
public class UDCLookup implements IUDCLookup
{
	/** The application version of <code>E1Logger</code>. */
	private static E1Logger sE1Logger = JdeLog.getE1Logger(
										"com.brivoza.database.services.udc.UDCLookup");
	
	/** The total length. */
	private static final int TOTAL_LENGTH = 10;

	/** The UDC table type. */
    private static final String UDC_TABLE_GROUP_TYPE = "UDC";
	
	/** An object dispenser for key objects. */
	static ObjectDispenser sUdcKeyDispenser = new ObjectDispenser(new UDCKey(), 5);

	/** An object dispenser for key sort objects. */
	static ObjectDispenser sUdcKeySortDispenser = new ObjectDispenser(new UDCKeySort(), 5);
	
	/** A look-up service to get type information from the UDC office. */
	private UDCTypeLookupService mTypeLookupService;

	/** A look-up service to get information from the UDC office. */
	private UDCLookupService mLookupService;

    /** A look-up service to get information from the UDC office. */
    private UDCValueLookupService mUdcValueLookupService;
    
	/** The database access. */
	private JDBDatabaseAccess mDatabaseAccess;

	/** The object look-up service. */
	private ObjectLookupService mObjectLookupService;

	/** The service cache. */
	private JDBServiceCache mServiceCache;
	
	/** The language for filtering descriptions. */
	private String mLanguage;

	
	/** The table group look up service class. */
	private TableGroupLookupService mTableGroupLookupService;
	
	/** The business unit security class. */
	private BusinessUnitSecurity mBuSecurity;
	
	/** The setif detail validation look up service. */
	private SetIDDetailValidationLookupService mSetIDDetailValidationLookupService;
	
	/** The setid value look up service. */
	private SetIDDetailValueLookupService mSetIDDetailValueLookupService;
	
	/**
	 * Constructs a UDC look-up service with the specified database access,
	 * database cache, and filter information.
	 *
	 * @param databaseAccess the database access object.
	 * @param objectLookupService the object look-up service.
	 * @param serviceCache the service cache interface.
	 * @param language the language to process descriptions.
	 * @param dtaDict passed on to the business unit security.
	 * @param dtaDez passed on to the business unit security.
	 * @param securityToken to use in SETID logic.
	 * @param security5aim passed on to the business unit security.
	 * @param security7aim passed on to the business unit security.
	 * 
	 * @exception JDBException if there is a problem or failure in the constructor.
	 */
	public UDCLookup(JDBDatabaseAccess databaseAccess, ObjectLookupService objectLookupService,
					 JDBServiceCache serviceCache, String language, String dtaDict, 
					 String dtaDez, SecurityToken securityToken,
					 String security5aim, String security7aim) throws JDBException
	{
        // Database access, object lookup and cache are kept in fields, from which the
        // languagePreference variant of getUDCInformation builds a table.
        mDatabaseAccess = databaseAccess;
        mObjectLookupService = objectLookupService;
        mServiceCache = serviceCache;
        
        mLanguage = language;
        
        mTypeLookupService = new UDCTypeTable(databaseAccess, serviceCache, objectLookupService);

        // A non-empty language selects the by-language tables; the language-only methods below
        // cast mUdcValueLookupService to UDCByLanguageTableValue, which holds only when this
        // branch ran.
        if (language != null && language.length() != 0)
        {
            mLookupService = new UDCByLanguageTable(databaseAccess, serviceCache, 
                                                    objectLookupService, language);
                                                    
            mUdcValueLookupService = new UDCByLanguageTableValue(databaseAccess, serviceCache, 
                                                                 objectLookupService, language);                                        
        }
        else
        {
            mLookupService = new UDCTable(databaseAccess, serviceCache, objectLookupService);
            
            mUdcValueLookupService = new UDCTableValue(databaseAccess, serviceCache, 
                                                 objectLookupService);
        }
        
        mTableGroupLookupService = new TableGroupLookupService(databaseAccess,serviceCache);

        mBuSecurity = new BusinessUnitSecurity(
            databaseAccess, 
            objectLookupService, 
            serviceCache,
            securityToken,
            dtaDict, dtaDez, security5aim, security7aim);
        
        mSetIDDetailValidationLookupService = new SetIDDetailValidationLookupService(
        	databaseAccess, serviceCache);
        
        // The value lookup service is built without the service cache, unlike the validation
        // lookup above.
        mSetIDDetailValueLookupService = new SetIDDetailValueLookupService(
            	databaseAccess, null);
	}
	
	/**
	 * Constructs a UDC look-up service with the specified database access,
	 * database cache, and filter information.
	 * 
	 * @param databaseAccess the database access object.
	 * @param objectLookupService the object look-up service.
	 * @param serviceCache the service cache interface.
	 * @param dtaDict passed on to the business unit security.
	 * @param dtaDez passed on to the business unit security.
	 * @param securityToken to use in SETID logic.
	 * @param security5aim passed on to the business unit security.
	 * @param security7aim passed on to the business unit security.
	 * 
	 * @exception JDBException if there is a problem or failure in the constructor.
	 */
	public UDCLookup(JDBDatabaseAccess databaseAccess, ObjectLookupService objectLookupService,
					 JDBServiceCache serviceCache, String dtaDict, 
					 String dtaDez, SecurityToken securityToken,
					 String security5aim, String security7aim) throws JDBException
	{
		this(databaseAccess, objectLookupService, serviceCache, 
			 null, dtaDict, dtaDez, securityToken, security5aim, security7aim);
	}
	
	/**
	 * Constructs a UDC look-up service with the specified database access,
	 * database cache, and filter information.
	 * 
	 * @param databaseAccess the database access object.
	 * @param objectLookupService the object look up service.
	 * @param serviceCache the service cache interface.
	 * @param securityToken to use in SETID logic.
	 * @param security5aim passed on to the business unit security.
	 * @param security7aim passed on to the business unit security.
	 * 
	 * @exception JDBException if there is a problem or failure in the constructor.
	 */
	public UDCLookup(JDBDatabaseAccess databaseAccess, ObjectLookupService objectLookupService,
					 JDBServiceCache serviceCache, SecurityToken securityToken,
					 String security5aim, String security7aim)
                     throws JDBException
	{
		this(databaseAccess, objectLookupService, serviceCache, 
			 null, null, securityToken, security5aim, security7aim);
	}

	/**
	 * Constructs a UDC look-up service with the specified database access,
	 * database cache, and filter information.
	 * 
	 * @param databaseAccess the database access object.
	 * @param serviceCache the service cache interface.
	 * @param language the language to process descriptions.
	 * @param objectLookupService the object look-up service.
	 * @param securityToken to use in SETID logic.
	 * @param security5aim passed on to the business unit security.
	 * @param security7aim passed on to the business unit security.
	 * 
	 * @exception JDBException if there is a problem or failure in the constructor.
	 */
	public UDCLookup(JDBDatabaseAccess databaseAccess, ObjectLookupService objectLookupService,
					 JDBServiceCache serviceCache, String language,
					 SecurityToken securityToken,
					 String security5aim, String security7aim) throws JDBException
	{
		this(databaseAccess, objectLookupService, serviceCache, 
			 language, null, null, securityToken, security5aim, security7aim);
	}
	
	/**
	 * Constructs a UDC look-up service with the specified database access,
	 * database cache, and filter information.
	 * 
	 * @param databaseAccess the database access object.
	 * @param objectLookupService the object look up service.
	 * @param serviceCache the service cache interface.
	 * @param dtaDict passed on to the business unit security.
	 * @param dtaDez passed on to the business unit security.
	 * @param security5aim passed on to the business unit security.
	 * @param security7aim passed on to the business unit security.
	 * 
	 * @exception JDBException if there is a problem or failure in the constructor.
	 */
	public UDCLookup(JDBDatabaseAccess databaseAccess, ObjectLookupService objectLookupService,
					 JDBServiceCache serviceCache, String dtaDict, 
					 String dtaDez, String security5aim, String security7aim)
                     throws JDBException
	{
		this(databaseAccess, objectLookupService, serviceCache, 
			 null, dtaDict, dtaDez, null, security5aim, security7aim);
	}

	/**
	 * Gets the look-up information for the specified type.
	 * 
	 * @param systemCode the system code.
	 * @param userCode the user code.
	 * 
	 * @return The UDC type information.
	 * 
	 * @exception JDBException if there is a problem retrieving the information.
	 */
	public IUDCTypeInformation getUDCTypeInformation(String systemCode, String userCode)
		throws JDBException, NullPointerException
	{
		if (systemCode == null)
			throw new NullPointerException("systemCode");
		if (userCode == null)
			throw new NullPointerException("userCode");

		return mTypeLookupService.getUDCTypeInformation(systemCode, userCode);
	}

	/**
	 * Retrieves information about the User Defined Code performing
	 * business unit security.
	 * 
	 * @param systemCode the system code of the UDC.
	 * @param userCode the user code of the UDC.
	 * @param value the value of the UDC.
	 * 
	 * @return An object containing all the information about the UDC.
	 * 
	 * @exception JDBException if there is a problem retrieving the information.
	 */
	public UDCInformation getOverallUDCInformation(String systemCode, String userCode, 
												   String value) throws JDBException
	{
		return this.getOverallUDCInformation(systemCode, userCode, value, false);
	}

	/**
	 * Retrieves information about the User Defined Code.
	 * 
	 * @param systemCode the system code of the UDC.
	 * @param userCode the user code of the UDC.
	 * @param value the value of the UDC.
	 * @param bypassSecurity - controls normal business unit security behavior.
     *                         If TRUE, business unit security is not performed.
	 * 
	 * @return An object containing all the information about the UDC.
	 * 
	 * @exception JDBException if there is a problem retrieving the information.
	 */
	public UDCInformation getOverallUDCInformation(String systemCode, String userCode, 
												   String value, boolean bypassSecurity)
        throws JDBException, NullPointerException
	{
		if (systemCode == null)
			throw new NullPointerException("systemCode");
		if (userCode == null)
			throw new NullPointerException("userCode");
		if (value == null)
			throw new NullPointerException("value");

		// Check for valid UDC length
		IUDCTypeInformation theUDCTypeInfo = mTypeLookupService.getUDCTypeInformation(
                                                                          systemCode,
                                                                          userCode);
	
		// With no type information the length is 0, so any non-empty value is rejected by the next
		// check and an empty value is looked up padded to the full width.
		int udcLength = (theUDCTypeInfo != null) ? theUDCTypeInfo.getLength() : 0;
		// A value longer than the type's defined length can never match, so no lookup is made.
		if (value.length() > udcLength)
			return null;

		try
		{
			// A business unit security violation is swallowed here and ends as null; any other
			// JDBException is rethrown only to be caught below, so every failure also yields null.
			try
			{
				// Values are right-justified to the total width before the lookup; for example
				// length 3 and value "AB" become 8 spaces followed by "AB".
				return getUDCByBUSecurity(systemCode, userCode, 
					                          formatUDCString(value, udcLength), bypassSecurity);
			}
			catch (JDBException e)
			{
				/* Don't throw security violation error message here */
				if (e.getErrorCode() != JDBErrorCode.BUSINESS_UNIT_SECURITY_VIOLATION) 
					throw e;
			}
		}
		catch (Throwable t)
		{
			/* Any failure results in no information */
		}
		
		return null;
	}

	/**
	 * Retrieves information about the User Defined Code performing BU security.
	 * 
	 * @param systemCode the system code of the UDC.
	 * @param userCode the user code of the UDC.
     * @param value - the value from the UDC table.
	 * 
	 * @return An object containing all the information about the UDC.
	 * 
	 * @exception JDBException if there is a problem retrieving the information.
	 */
	public IUDCInformation getUDCInformation(String systemCode, String userCode, 
											 String value) throws JDBException, NullPointerException
	{
		if (systemCode == null)
			throw new NullPointerException("systemCode");
		if (userCode == null)
			throw new NullPointerException("userCode");
		if (value == null)
			throw new NullPointerException("value");
		
		try
		{
			try
			{
				// Unlike getOverallUDCInformation, the value is passed as given, without length
				// check or padding.
				UDCInformation udcInfo = getUDCByBUSecurity(systemCode, userCode, value);
				return udcInfo;
			}
			catch (JDBException e)
			{
			    /* Don't throw security violation error message here */
				if (e.getErrorCode() != JDBErrorCode.BUSINESS_UNIT_SECURITY_VIOLATION) 
					throw e;
			}
		}
		catch (Throwable t)
		{
            /* Any failure results in no information */
		}
		
		return null;
	}
	
    /**
     * Retrieves information about the User Defined Code.
     * 
     * @param systemCode the system code of the UDC.
     * @param userCode the user code of the UDC.
     * @param languagePreference the language preference of the UDC.
     * @param value the value of the UDC.
     * 
     * @return An object containing all the information about the UDC.
     * 
     * @exception JDBException if there is a problem retrieving the information.
     */
    public IUDCInformation getUDCInformation(String systemCode, String userCode, 
                                             String languagePreference, String value)
                                             throws JDBException, NullPointerException
    {
        if (systemCode == null)
            throw new NullPointerException("systemCode");
        if (userCode == null)
            throw new NullPointerException("userCode");
        if (languagePreference == null)
            throw new NullPointerException("languagePreference");
        if (value == null)
            throw new NullPointerException("value");
        
        UDCLookupService udcLookupService = null;
        // A different language needs its own table built per call.
        if (!languagePreference.equals(mLanguage))
        {
            udcLookupService = new UDCByLanguageTable(mDatabaseAccess, mServiceCache, 
                                                      mObjectLookupService, languagePreference);
        }
        else
        {
            udcLookupService = mLookupService;
        }
        
        IUDCInformation udcInfo = udcLookupService.getUDCInformation(systemCode, userCode, value);
        return udcInfo;
    }
    
	/**
	 * Formats a string to the total length, with leading spaces if necessary.
	 * 
	 * @param incomingString the string to format.
	 * @param length the length of the string from the database.
	 * 
	 * @return The formatted string.
	 */
	public static String formatUDCString(String incomingString, int length)
	{
		// TOTAL_LENGTH is 10; a type length of 10 or more returns the string unchanged.
		int padLength = TOTAL_LENGTH - length;

		if (padLength <= 0)
			return incomingString;
		
		char[] paddedChars  = new char[padLength];
		for (int i = 0; i < padLength; i++) 
			paddedChars[i] = ' ';
	
		return new String(paddedChars).concat(incomingString);
	}

    /**
     * Returns all the UDCInformation objects for the UDCLookupService's language
     * associated with the system code and user code.
     *
     * @param systemCode the system code of the UDC.
     * @param userCode the user code of the UDC.
     * @param useHandlingFlag Flag indicating whether or not to sort
     *        the result.
     * @return returns a UDCInformation array
     * @throws JDBException
     * @throws NullPointerException
     */
    public UDCInformation[] getUDCInformation(String systemCode, String userCode, 
                                              boolean useHandlingFlag) throws JDBException, NullPointerException
    {
        if (systemCode == null)
            throw new NullPointerException("systemCode");
        if (userCode == null)
            throw new NullPointerException("userCode");

        UDCInformation[] theUDCInfo = null;

        // A non-null security info means business unit security applies, and only the permitted
        // records are returned.
        BUSecurityInfo buSecInfo = getBUSecurityInfo(systemCode, userCode);

        if (buSecInfo == null)
        {
            theUDCInfo = mUdcValueLookupService.getUDCInformation(systemCode, userCode);
        }
        else
        {
            theUDCInfo = processBUSecurityInformation(buSecInfo,systemCode,userCode);
        }

        if (theUDCInfo != null && useHandlingFlag)
        {
            // The array is cloned before sorting so the instance held by the lookup service is not
            // reordered in place.
            theUDCInfo = (UDCInformation[]) theUDCInfo.clone();
            Arrays.sort(theUDCInfo);
        }
        
        return theUDCInfo;
    }

    /** 
     * Returns all the UDCInformation objects for the UDCLookupService.
     * 
     * @param systemCode
     * @param userCode
     * @param handlingFlag
     * @param locale
     * @return returns a UDCInformation array
     * @throws JDBException
     * @throws NullPointerException
     */
    public UDCInformation[] getUDCInformationByLanguage(String systemCode, String userCode,
                                                        boolean handlingFlag, Locale locale) 
                                           throws JDBException, NullPointerException
    {
        if (systemCode == null)
            throw new NullPointerException("systemCode");
        if (userCode == null)
            throw new NullPointerException("userCode");
        
        // Without a language the by-language services were never created, so null is returned
        // before the cast below.
        if (mLanguage == null || mLanguage.length() == 0)
            return null;
        
        BUSecurityInfo buSecInfo = getBUSecurityInfo(systemCode, userCode);

        UDCInformation[] theUDCInfo = null;
        if (buSecInfo == null)
        {
            UDCByLanguageTableValue udcValueLookupService = 
                (UDCByLanguageTableValue) mUdcValueLookupService;

            if (handlingFlag)
            {
                // A cached sorted list under the "A" key is tried first; on a miss the unsorted
                // list is fetched, sorted by the locale and stored back.
                theUDCInfo = udcValueLookupService.getUDCSortInformationCache(
                                                           systemCode, userCode, "A");
            }

            if (theUDCInfo == null)
            {
                theUDCInfo = udcValueLookupService.getUDCInformationCache(systemCode, userCode);
                
                if (handlingFlag && theUDCInfo != null && theUDCInfo.length > 1)
                {
                    theUDCInfo = sortUDCDescription(theUDCInfo, locale);
                    
                    udcValueLookupService.setUDCSortedInformationToCache(
                                                  systemCode, userCode, "A", theUDCInfo);
                }
            }
        }
        else
        {
            // Secured results are sorted on every call and never cached, since they depend on the
            // caller's permissions.
            theUDCInfo = processBUSecurityInformation(buSecInfo, systemCode, userCode);
            if (handlingFlag && theUDCInfo != null && theUDCInfo.length > 1)
            {
                theUDCInfo = sortUDCDescription(theUDCInfo, locale);
            }
        }
        return theUDCInfo;
    }  

    /**
     * Returns all the UDCInformation objects for the UDCLookupService
     * without Business Unit Security.
     *
     * @param systemCode the system code of the UDC.
     * @param userCode   the user code of the UDC.
     * @return returns a UDCInformation array
     * @throws JDBException
     * @throws NullPointerException
     */
    public UDCInformation[] getUDCInformationNoBUSecurity(String systemCode, String userCode) 
    throws JDBException, NullPointerException
    {
        if (systemCode == null)
            throw new NullPointerException("systemCode");
        if (userCode == null)
            throw new NullPointerException("userCode");

        UDCInformation[] theUDCInfo = null;

        // Get all records without BU security.
        theUDCInfo = mUdcValueLookupService.getUDCInformation(systemCode, userCode);

        return theUDCInfo;
    }

    /**
     * Collects the UDC records permitted by the business unit security.
     * 
     * @param seInfo the object containing the BU Security info items.
     * @param systemCode the system code of the UDC.
     * @param userCode the user code of the UDC.
     * @return returns an array of UDCInformation objects, or null if none were found
     * @throws JDBException
     */
    public UDCInformation[] processBUSecurityInformation(BUSecurityInfo seInfo,String systemCode, String userCode)
    throws JDBException
    {
        ArrayList theUDCList = new ArrayList(); 
        UDCInformation[] theUdcInfo = null;
        String[] setID = seInfo.getSetID();
        
        // Each set ID may contribute values; one value permitted by several set IDs is added more
        // than once.
        for (int i = 0; i < setID.length; i++)
        {
            String[] tableGroupValues = mSetIDDetailValueLookupService.getTableGroupKeyValue(setID[i],
                                                                    seInfo.getTableGroup(),
                                                                    seInfo.getTableGroupType(),
                                                                    systemCode,userCode);
            
            if (tableGroupValues != null)
            {
                for (int q=0; q<tableGroupValues.length; q++)
                {
                    UDCInformation udcInfo = mLookupService.getUDCInformation(systemCode, userCode, tableGroupValues[q]);
                    if (udcInfo != null)
                    {
                        theUDCList.add(udcInfo);
                    }
                }
            }
        }
        
        // An empty result is reported as null rather than as an empty array.
        if (! theUDCList.isEmpty())
            theUdcInfo = (UDCInformation[]) theUDCList.toArray(new UDCInformation[0]);
        
        return theUdcInfo;
    }

    /* Builds copies of the passed default language records in this lookup's
     * language, takes the description from the language UDC table where one
     * exists, and caches the result. With business unit security on, the
     * permitted records are returned instead.
     */
    public UDCInformation[] processUDCLanguage(String systemCode, String userCode, 
                                               UDCInformation[] udcInfoDftLang, boolean handlingFlag, Locale locale) 
    throws JDBException
    {
        if (systemCode == null)
            throw new NullPointerException("systemCode");
        if (userCode == null)
            throw new NullPointerException("userCode");
        if (udcInfoDftLang == null)
            throw new NullPointerException("udcInfoDftLang");
        
        // Without a language the cast to UDCByLanguageTableValue below would fail, so null is
        // returned first.
        if (mLanguage == null || mLanguage.length() == 0)
            return null;
        
        UDCInformation[] theUDCInfo = null;
		BUSecurityInfo buSecInfo = getBUSecurityInfo(systemCode, userCode);
        
		if (buSecInfo != null)
		{
			//With BU Security turned on, get work with Business Unit Security logic.
			theUDCInfo = this.processBUSecurityInformation(buSecInfo,systemCode,userCode);
			if (handlingFlag && theUDCInfo != null && theUDCInfo.length > 1)
            {
				theUDCInfo = sortUDCDescription(theUDCInfo, locale);
            }
			return theUDCInfo;
		}
		
        ArrayList theUDCList = new ArrayList(); 
        for (int i=0; i<udcInfoDftLang.length; i++)
        {
            // A new record is built in this lookup's language so that the passed default-language
            // records stay unchanged.
            UDCInformation udcInfoNew = new UDCInformation(
                                            udcInfoDftLang[i].getDescription(),
                                            mLanguage, 
                                            udcInfoDftLang[i].getValue(), 
                                            udcInfoDftLang[i].getSpecialHandlingCode(), 
                                            udcInfoDftLang[i].getUDCOwnershipFlag(),
                                            udcInfoDftLang[i].isHardcoded());
            
           	String str = null;
            if (udcInfoNew == null) continue; 
           	
            str = udcInfoNew.getValue();
           	if (str != null)
           	{
           		UDCInformation udcInfoUDC = null;
          		// The description falls back to the default language text when the language table
          		// has no row or a null description.
          		udcInfoUDC = mLookupService.getUDCInformation(systemCode, userCode, str);
           		if (udcInfoUDC != null)
           		{
            		str = udcInfoUDC.getDescription();
           			if (str != null)
           			{
           				udcInfoNew.setDescription(str);
           			}
           		}
            }
           	theUDCList.add(udcInfoNew);
        }

		if (! theUDCList.isEmpty())
			theUDCInfo = (UDCInformation[]) theUDCList.toArray(new UDCInformation[0]);

		if (theUDCInfo != null && theUDCInfo.length > 0) 
		{
			UDCByLanguageTableValue udcValueLookupService = 
			                            (UDCByLanguageTableValue) mUdcValueLookupService;

			// The unsorted list is cached before sorting so the plain and the sorted cache entries
			// each hold their own order.
			udcValueLookupService.setUDCInformationToCache(systemCode, userCode, theUDCInfo);
			if (handlingFlag && theUDCInfo != null && theUDCInfo.length > 1)
            {
				theUDCInfo = sortUDCDescription(theUDCInfo, locale);

				udcValueLookupService.setUDCSortedInformationToCache(systemCode, 
					                                                 userCode, "A", theUDCInfo);
            }
		}
        
        return theUDCInfo;
    }  
    
    /**
     * Performs a sort on the non-English language UDC Description based on the passed in local
     * 
     * @param udcInfo the records to sort.
     * @param locale the locale whose collation is used for the sort.
     * @return a sorted copy of the records, or the passed records if no copy was made
     */
    private UDCInformation[] sortUDCDescription(UDCInformation[] udcInfo, Locale locale) 
    {
        if (udcInfo == null)
            return udcInfo;
            
        // Here the length is at most 1; an empty array reaches udcInfo[0] and throws
        // ArrayIndexOutOfBoundsException. The copy built for a single record is not returned.
        if (udcInfo.length <= 1)
        {
            UDCInformation udcInfoNew = new UDCInformation(
                                                udcInfo[0].getDescription(),
                                                udcInfo[0].getLanguageCode(), 
                                                udcInfo[0].getValue(), 
                                                udcInfo[0].getSpecialHandlingCode(), 
                                                udcInfo[0].getUDCOwnershipFlag(),
                                                udcInfo[0].isHardcoded());
            return udcInfo;
        }
        
       	ArrayList udcList = new ArrayList();
       	UDCInformation udcInfoNew = null;
        
       	for (int i=0; i<udcInfo.length; i++)
       	{
            // Records are copied so that sorting never reorders or shares the caller's array
            // elements.
            udcInfoNew = new UDCInformation(
                             udcInfo[i].getDescription(),
                             udcInfo[i].getLanguageCode(), 
                             udcInfo[i].getValue(), 
                             udcInfo[i].getSpecialHandlingCode(), 
                             udcInfo[i].getUDCOwnershipFlag(),
                             udcInfo[i].isHardcoded());
           	udcList.add(udcInfoNew);
       	}
			
       	if (!udcList.isEmpty())
       	{
			UDCInformation[] udcResult = (UDCInformation[]) udcList.toArray(new UDCInformation[0]);

           	if (locale == null)
           	{
              	// Without a locale the natural ordering of UDCInformation is used and the fallback
              	// is logged.
              	Arrays.sort(udcResult);
               	StringBuffer sb = new StringBuffer(286);
               	sb.append("UDC Sort by Language Description fail due locale is null");
               	sb.append("-- Defaulting to Unicode Sort Order");
               	sE1Logger.app(7, sb.toString(), null, null, null);
           	}
           	else
           	{
               	Collator sortUDC = Collator.getInstance(locale);
               	if (sortUDC == null)
               	{
                  	Arrays.sort(udcResult);
                  	StringBuffer sb = new StringBuffer(286);
                  	sb.append("UDC Sort by Language Description fail due to unsupported languge [");
                  	sb.append(locale.getDisplayLanguage());
                  	sb.append("] for java.text.Collator -- Defaulting to Unicode Sort Order");
                  	sE1Logger.app(7, sb.toString(), null, null, null);
               	}
				else
				{
					// Sort the UDC Description by the Locale Language
					String chgDiffFirst = null;
					String chgDiffNext = null;
					UDCInformation wUDCInfo = null;
					// A selection-style exchange sort that is O(n squared); after each swap the
					// running minimum becomes the new element so later comparisons test against
					// it. It is not stable for equal descriptions.
					for (int ii = 0; ii < udcResult.length; ++ii)
					{
					   	chgDiffFirst = udcResult[ii].getDescription();
						for (int k = ii+1; k < udcResult.length; ++k)
						{
							chgDiffNext = udcResult[k].getDescription();
							// Collator comparison follows the locale's rules rather than raw
							// Unicode order; a null description would fail here.
							if (sortUDC.compare(chgDiffFirst,chgDiffNext) > 0)
							{
								wUDCInfo = udcResult[k];
								udcResult[k] = udcResult[ii];
								udcResult[ii] = wUDCInfo;
								chgDiffFirst = chgDiffNext;
							}
						}
					}
				}
			}
            return udcResult;
       	}
		else
		{
		   	StringBuffer sb = new StringBuffer(286);
		   	sb.append("UDC Sort by Language Description fail to create a copy of the langauge list");
		   	sE1Logger.app(7, sb.toString(), null, null, null);
           return udcInfo;
		}
    }
    
    /**
     * Sets the description for each UDCInformation Object passed in based on the
     * UDCInformation from the UDC table.
     * 
     * @param systemCode
     * @param userCode
     * @param udcInfoDftLang
     * @param handlingFlag
     * @return the passed records with their descriptions updated
     * @throws JDBException
     */
    public UDCInformation[] setDescriptionByLanguage(String systemCode, String userCode, 
                                                     UDCInformation[] udcInfoDftLang, boolean handlingFlag) 
                                                     throws JDBException
    {
        // Set the language descriptions
        for (int i=0; i<udcInfoDftLang.length; i++)
        {
           	String str = null;
           	
            // Set the description
            str = udcInfoDftLang[i].getValue();
           	if (str != null)
           	{
           		UDCInformation udcInfoUDC = null;
          		udcInfoUDC = mLookupService.getUDCInformation(systemCode, userCode, str);
           		if (udcInfoUDC != null)
           		{
            		str = udcInfoUDC.getDescription();
           			if (str != null)
           			{
           				// Unlike processUDCLanguage, this updates the caller's records in place
           				// and returns the same array.
           				udcInfoDftLang[i].setDescription(str);
           			}
           		}
            }
        }
    
        // This sort uses natural ordering, not the locale collator.
        if (handlingFlag)
            Arrays.sort(udcInfoDftLang);

        return udcInfoDftLang;
    }

	
	/**
	 * Gets UDC information checking Business Unit Security.
	 * 
	 * @param systemCode the system code of the UDC.
	 * @param userCode the user code of the UDC.
     * @param value - the value from the UDC table.
     * 
	 * @return returns a UDCInformation object
	 * @throws JDBException
	 */
	private UDCInformation getUDCByBUSecurity(String systemCode, String userCode, 
			                                  String value) throws JDBException
	{
		return this.getUDCByBUSecurity(systemCode, userCode, value, false);
	}

    /**
     * Gets UDC information checking Business Unit Security.
     * 
     * @param systemCode the system code of the UDC.
     * @param userCode   the user code of the UDC.
     * @param value      the value from the UDC table.
     * @param bypassSecurity - controls normal business unit security behavior.
     *                         If TRUE, business unit security is not performed.
     *
     * @return returns a UDCInformation object
     * @throws JDBException
     */
    private UDCInformation getUDCByBUSecurity(String systemCode, String userCode, 
                                              String value, boolean bypassSecurity) throws JDBException
    {
        // The record must exist before security is checked, so a missing value returns null rather
        // than a security violation.
        UDCInformation udcInfo = mLookupService.getUDCInformation(systemCode, userCode, value);
		
        //No matching UDC record.
        if (udcInfo == null)
            return udcInfo;
        
        BUSecurityInfo seInfo = getBUSecurityInfo(systemCode,userCode);

        //BU Security is off.
		if (seInfo == null)
            return udcInfo;

		// Bypass is checked only after the security info is fetched, so that lookup still runs
		// when security is bypassed.
		if (bypassSecurity)
		{
			// BY PASS BU Security
			return udcInfo;
		}
		
			
		//If BU security is on, get work with Business Unit Security.
		boolean found=false;
		String[] setID = seInfo.getSetID();

        for (int i = 0; i < setID.length; i++)
        {
            String[] tableGroupValues = mSetIDDetailValidationLookupService.getTableGroupKeyValue(setID[i],
                                                                    seInfo.getTableGroup(),
                                                                    seInfo.getTableGroupType(),
                                                                    systemCode,userCode,value);

            if (tableGroupValues != null)
            {
                // Access is granted as soon as any one set ID permits the value.
                found = true;
                break;
            }
        }
				

        if (found)
            return udcInfo;
		
		
		// Callers in this class catch this specific error code and turn it into a null result.
		throw new JDBException(JDBErrorCode.BUSINESS_UNIT_SECURITY_VIOLATION);
	}
	
	
	/**
	 * Gets BU Security table and information.
	 * 
	 * @param systemCode the system code of the UDC.
	 * @param userCode the user code of the UDC.
	 * @return returns a BUSecurityInfo object, or null if BU security does not apply
	 * @throws JDBException
	 */
	public BUSecurityInfo getBUSecurityInfo(String systemCode, String userCode) 
		                                                       throws JDBException
	{
		// Security applies only when the business unit security object is deployed and a UDC table
		// group is defined for the code pair; otherwise null means no security.
		if (mBuSecurity.isObjectDeployed())
        {
			// Table group names are right-trimmed before use.
			String theTableGroup = 
				StringUtils.rtrim(mTableGroupLookupService.getTableGroup(systemCode,
                                                                         userCode, 
                                                                         UDC_TABLE_GROUP_TYPE));

		
            if (theTableGroup != null)
			{
			    BUSecurityInfo	seInfo = mBuSecurity.getBUSecurityInfo(systemCode,
                                                                           userCode, 
                                                                           theTableGroup, 
                                                                           UDC_TABLE_GROUP_TYPE);
			    return seInfo;
            }
		}
	
		return null;
	}
}
