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
 * This class is used to acquire UDC values and descriptions.  These
 * may be looked up by either the system code / user defined code
 * pair and value.
 */

public class UDCLookup
	implements IUDCLookup
	
{

	// ----------------------------------------------------------------------
    // Class Initializers
    // ----------------------------------------------------------------------
	
	/** The logger for this class */
    private static E1Logger sE1Logger =
        JdeLog.getE1Logger("com.brivoza.database.services.udc.UDCLookup");
    
       
    // -----------------------------------------------------------------------
    // Member Variables
    // -----------------------------------------------------------------------
    
    private JDBDatabaseAccess      mDatabaseAccess;

    private JDBServiceCache        mServiceCache;

    private UDCLookupService       mLookupService;

    private UDCTypeLookupService   mTypeLookupService;

    private ObjectLookupService    mObjectLookupService;

    private String mLanguage;

    private BusinessUnitSecurity   mBuSecurity;

    private TableGroupLookupService mTableGroupLookupService;
    
    private SetIDDetailValidationLookupService mSetIDDetailValidationLookupService;

    private UDCValueLookupService mUdcValueLookupService;

    private SetIDDetailValueLookupService mSetIDDetailValueLookupService;

				

	// -----------------------------------------------------------------------
	// Constants
	// -----------------------------------------------------------------------

	// The length of the key for UDC values
	private static final int TOTAL_LENGTH = 10;
	
    private static final String UDC_TABLE_GROUP_TYPE = "UDC";
		
	// -----------------------------------------------------------------------
	// Object Dispenser
	// -----------------------------------------------------------------------
    
    static ObjectDispenser sUdcKeyDispenser = new ObjectDispenser(new UDCKey(), 5);

    static ObjectDispenser sUdcKeySortDispenser = new ObjectDispenser(new UDCKeySort(), 5);


	// -----------------------------------------------------------------------
	// Construction
	// -----------------------------------------------------------------------
	
	/**
	 * Construct an instance of a UDC class - full version
	 * 
	 * @param pJDBDatabaseAccess the database access to use
	 * @param pObjectLookupService service access to object tables
	 * @param pServiceCache a service cache instance for commonly used
	 *                     information
	 * @param pLanguage the language to use in UDC lookups
	 * @param pBusinessUnit specified Business Unit used for Bu Security validation
	 * @param pObjectName The object name
	 * @param pSecurityToken The security token for BU Security.
	 * @param pEnvironment the environment
	 * @param pRole the role
	 * @throws JDBException Database exceptions if table metadata can't be read.
	 */
	public UDCLookup( JDBDatabaseAccess pJDBDatabaseAccess,
					  ObjectLookupService pObjectLookupService,
					  JDBServiceCache pServiceCache,
					  String pLanguage,
					  String pBusinessUnit,
					  String pObjectName,
					  SecurityToken pSecurityToken,
					  String pEnvironment,
					  String pRole )
		throws JDBException
	{
		// Kept for the lookups in another language, which build their table per call
		this.mDatabaseAccess = pJDBDatabaseAccess;
		this.mObjectLookupService = pObjectLookupService;
		this.mServiceCache = pServiceCache;

		this.mLanguage = pLanguage;
		
		// We always use the non-language dependent type lookup service 
		this.mTypeLookupService = new UDCTypeTable( pJDBDatabaseAccess,
													pServiceCache,
													pObjectLookupService );
				
		// A null or empty language selects the language-independent tables; any other value
		// selects the by-language tables, and the later casts to UDCByLanguageTableValue depend on
		// this choice.
		if ( pLanguage != null && pLanguage.length() != 0 )
		{
			this.mLookupService = new UDCByLanguageTable( pJDBDatabaseAccess,
														  pServiceCache,
														  pObjectLookupService,
														  pLanguage );
			this.mUdcValueLookupService = new UDCByLanguageTableValue(pJDBDatabaseAccess,pServiceCache,
																		pObjectLookupService,pLanguage);
		}
		else
		{
			this.mLookupService = new UDCTable( pJDBDatabaseAccess,
												pServiceCache,
												pObjectLookupService );
			this.mUdcValueLookupService = new UDCTableValue(pJDBDatabaseAccess,pServiceCache,
															pObjectLookupService);
		}
		// This is included for support of BU Security
		this.mTableGroupLookupService = new TableGroupLookupService(pJDBDatabaseAccess,pServiceCache);
		
		this.mBuSecurity = new BusinessUnitSecurity( pJDBDatabaseAccess,
													 pObjectLookupService,
													 pServiceCache,
													 pSecurityToken,
													 pBusinessUnit,
													 pObjectName,
													 pEnvironment,
													 pRole);

		this.mSetIDDetailValidationLookupService = new SetIDDetailValidationLookupService(pJDBDatabaseAccess, pServiceCache);
		// This service is built without the service cache, unlike the validation lookup on the
		// previous line.
		this.mSetIDDetailValueLookupService = new SetIDDetailValueLookupService(pJDBDatabaseAccess,null);
		
	}
	
	// -----------------------------------------------------------------------
	// Construction without language
	// -----------------------------------------------------------------------
	
	/**
	 * Construct an instance of a UDC class - no language
	 * 
	 * @param pJDBDatabaseAccess the database access to use
	 * @param pObjectLookupService service access to object tables
	 * @param pServiceCache a service cache instance for commonly used
	 *                     information
	 * @param pBusinessUnit specified Business Unit used for Bu Security validation
	 * @param pObjectName The object name
	 * @param pSecurityToken The security token for BU Security.
	 * @param pEnvironment the environment
	 * @param pRole the role
	 * @throws JDBException Database exceptions if table metadata can't be read.
	 */
	public UDCLookup( JDBDatabaseAccess pJDBDatabaseAccess,
					  ObjectLookupService pObjectLookupService,
					  JDBServiceCache pServiceCache,
					  String pBusinessUnit,
					  String pObjectName,
					  SecurityToken pSecurityToken,
					  String pEnvironment,
					  String pRole)
		throws JDBException
	{
		this( pJDBDatabaseAccess,
			  pObjectLookupService,
			  pServiceCache,
			  null,
			  pBusinessUnit,
			  pObjectName,
			  pSecurityToken,
			  pEnvironment,
			  pRole);
		
	}
	
	/**
	 * Construct an instance of a UDC class - No language and specific to an object
	 * 
	 * @param pJDBDatabaseAccess the database access to use
	 * @param pObjectLookupService service access to object tables
	 * @param pServiceCache a service cache instance for commonly used information
	 * @param pSecurityToken The security token for BU Security.
	 * @param pEnvironment the environment
	 * @param pRole the role
	 * @throws JDBException Database exceptions if table metadata can't be read.
	 */
	public UDCLookup( JDBDatabaseAccess pJDBDatabaseAccess,
					  ObjectLookupService pObjectLookupService,
					  JDBServiceCache pServiceCache,
					  SecurityToken pSecurityToken,
					  String pEnvironment,
					  String pRole)
		throws JDBException
	{
		this(pJDBDatabaseAccess, pObjectLookupService, pServiceCache, null, null, null, pSecurityToken, pEnvironment, pRole);
	}

	/**
	 * Construct an instance of a UDC class - Language and specific to an object
	 * 
	 * @param pJDBDatabaseAccess the database access to use
	 * @param pObjectLookupService service access to object tables
	 * @param pServiceCache a service cache instance for commonly used
	 *                     information
	 * @param pLanguage the language to use in UDC lookups
	 * @param pSecurityToken The security token for BU Security.
	 * @param pEnvironment the environment
	 * @param pRole the role
	 * @throws JDBException Database exceptions if table metadata can't be read.
	 */
	public UDCLookup( JDBDatabaseAccess pJDBDatabaseAccess,
					  ObjectLookupService pObjectLookupService,
					  JDBServiceCache pServiceCache,
					  String pLanguage, 
					  SecurityToken pSecurityToken,
					  String pEnvironment,
					  String pRole)
		throws JDBException
	{
		this(pJDBDatabaseAccess, pObjectLookupService, pServiceCache, pLanguage, null, null, pSecurityToken, pEnvironment, pRole);
	}

	/**
	 * Construct an instance of a UDC class - No language and specific to an object
	 * @param pJDBDatabaseAccess
	 * @param pObjectLookupService
	 * @param pServiceCache
	 * @param pBusinessUnit
	 * @param pObjectName
	 * @param pEnvironment
	 * @param pRole
	 * @throws JDBException
	 */
	public UDCLookup( JDBDatabaseAccess pJDBDatabaseAccess,
					  ObjectLookupService pObjectLookupService,
					  JDBServiceCache pServiceCache,
					  String pBusinessUnit,
					  String pObjectName,
                      String pEnvironment,
					  String pRole)
		throws JDBException
	{
		this(pJDBDatabaseAccess, pObjectLookupService, pServiceCache, null, pBusinessUnit, pObjectName, null, pEnvironment, pRole);
                 
	}


	// -----------------------------------------------------------------------
	// IUDCLookup implementation
	// -----------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */

	public IUDCTypeInformation getUDCTypeInformation( String pSystemCode,
													  String pUserDefinedCode )
		throws JDBException, NullPointerException
	{
		if ( pSystemCode == null )
		{
			throw new NullPointerException("systemCode");
		}

		if ( pUserDefinedCode == null )
		{
			throw new NullPointerException("userCode");
		}
		
		return this.mTypeLookupService.getUDCTypeInformation( pSystemCode, pUserDefinedCode );
	}

	/**
	 * Get UDC information for a particular UDC entry
	 * This version deterimes the language from the language preference and 
	 * will do a separate call if their preference is other than the defualt
	 * language passed to the constructor.  They must pass back the language returned
	 * by UDCTypeInformation as this is the correct language as some UDCs always return
	 * in a specific language.
	 * For example, a UDC type information returned the language as DEFAULT, this is 
	 * an indication that the UDC has always been returned in English and this should
	 * be passed as a parameter to this call.
	 * Of course, if language is disabled or not used for this package, the language
	 * will be ignored.
	 * @param pSystemCode System code (user defined code type)
	 * @param pUserDefinedCode User defined code (UDC subtype)
	 * @param pLanguagePreference The language of the returned information
	 * @param pValue User defined code value
	 * @return IUDCInformation describing the UDC if found, otherwise null.
	 * @throws JDBException Database exceptions retrieving UDC information from tables.
	 * @throws NullPointerException if parameters are null.
	 */
	public IUDCInformation getUDCInformation( String pSystemCode,
											  String pUserDefinedCode, 
											  String pLanguagePreference, 
											  String pValue )
		throws JDBException, NullPointerException
	{
		if ( pSystemCode == null )
		{
			throw new NullPointerException("systemCode");
		}

		if ( pUserDefinedCode == null )
		{
			throw new NullPointerException("userCode");
		}
		
		if ( pLanguagePreference == null )
		{
			throw new NullPointerException("languagePreference");
		}

		if ( pValue == null )
		{
			throw new NullPointerException("value");
		}

		UDCLookupService lookupService = null;
		
		// A preference equal to the constructor language reuses the existing service; any other
		// value, including an empty one, builds a new by-language lookup for this call only.
		if ( !pLanguagePreference.equals(this.mLanguage) )
		{
			lookupService = new UDCByLanguageTable (this.mDatabaseAccess,
													this.mServiceCache,
													this.mObjectLookupService,
													pLanguagePreference);												
		}
		else
		{
			lookupService = this.mLookupService;
		}
	
		return lookupService.getUDCInformation( pSystemCode, pUserDefinedCode, pValue );
	}

	public static String formatUDCString( String pValue,
										  int pLength )

	{
		// The padding is TOTAL_LENGTH minus the type length, not enough spaces to fill the key.
		// For example, value "AB" with length 3 gets 7 leading spaces, giving a 9-character
		// string. A length of 10 or more returns the value unchanged, and a negative length pads
		// with more than 10 spaces.
		int lengthCount = TOTAL_LENGTH - pLength;

		// Nothing to pad when the type length fills the whole key
		if ( (lengthCount) <= 0 )
		{
			return pValue;
		}

		char [] charArray = new char[lengthCount];

		int len = charArray.length;

		for ( int i = 0; i < len; i ++ )
		{
			charArray[i] = ' ';
		}

		String hold = new String( charArray );

		String newValue = hold.concat( pValue );
	
		return newValue;
	}


	// -----------------------------------------------------------------------
	// IUDCLookup implementation
	// -----------------------------------------------------------------------

	/**
	 * Get UDC information for a particular UDC entry
	 * @param pSystemCode System code (user defined code type)
	 * @param pUserDefinedCode User defined code (UDC subtype)
	 * @param pValue User defined code value
	 * @return IUDCInformation describing the UDC if found, otherwise null.
	 * @throws JDBException Database exceptions retrieving UDC information from tables.
	 * @throws NullPointerException if parameters are null.
	 */

	public IUDCInformation getUDCInformation( String pSystemCode,
											  String pUserDefinedCode,
											  String pValue )
		throws JDBException, NullPointerException
	{
		if ( pSystemCode == null )
		{
			throw new NullPointerException("systemCode");
		}

		if ( pUserDefinedCode == null )
		{
			throw new NullPointerException("userCode");
		}
		
		if ( pValue == null )
		{
			throw new NullPointerException("value");
		}
	
		IUDCInformation udcInfo = null;
		
		// A business unit security violation and any other failure, including a JDBException
		// rethrown from the inner catch, both end in the outer catch, so callers only ever see a
		// null result here, never an exception from the lookup.
		try
		{
			try
			{		
				udcInfo = getUDCByBUSecurity(pSystemCode, pUserDefinedCode, pValue);
			}
			catch (JDBException jdbexc) 
			{ 
				if (jdbexc.getErrorCode() != JDBErrorCode.BUSINESS_UNIT_SECURITY_VIOLATION)
				{
					throw jdbexc;
				}
			}
		}
		catch (Throwable tex)
		{
			// Any failure during the validation leaves the result empty
		}
		
		return udcInfo;
	}
	
	/**
	 * Get UDC information for a particular UDC entry, padded to the UDC type length,
	 * validating the BU Security.
	 * @param pSystemCode System code (user defined code type)
	 * @param pUserDefinedCode User defined code (UDC subtype)
	 * @param pValue User defined code value
	 * @return UDCInformation describing the UDC if found, otherwise null.
	 * @throws JDBException Database exceptions retrieving UDC information from tables.
	 */
	public UDCInformation getOverallUDCInformation( String pSystemCode,
											  String pUserDefinedCode,
											  String pValue)
	  throws JDBException
	{
		return getOverallUDCInformation(pSystemCode, pUserDefinedCode, pValue, false);
	}

	/**
	 * Overloaded method that validates the BU Security on the getOverall. 
	 * @param pSystemCode
	 * @param pUserDefinedCode
	 * @param pValue
	 * @param pSkipBUSecurity
	 */
	public UDCInformation getOverallUDCInformation( String pSystemCode,
											  String pUserDefinedCode,
											  String pValue,
											  boolean pSkipBUSecurity)
	  throws JDBException, NullPointerException
	{
		
		if ( pSystemCode == null )
		{
			throw new NullPointerException("systemCode");
		}

			if ( pUserDefinedCode == null )
		{
			throw new NullPointerException("userCode");
		}
		
		if ( pValue == null )
		{
			throw new NullPointerException("value");
		}
	
		UDCInformation udcInfo = null;
		
		// When no type information is found the length stays 0, so only an empty value passes the
		// check below and is then padded with 10 spaces.
		IUDCTypeInformation typeInfo =  this.mTypeLookupService.getUDCTypeInformation(pSystemCode, pUserDefinedCode);
		int typeInfoLength = 0;
		if (typeInfo != null)
		{
			typeInfoLength = typeInfo.getLength();
		}
		// Values longer than the type length are never looked up and return null.
		if(pValue.length() <= typeInfoLength)
		{
			// As in the three-argument lookup, every failure, including a security violation,
			// leaves the result null instead of propagating.
			try
			{
				try
				{
				
					udcInfo = getUDCByBUSecurity(pSystemCode, pUserDefinedCode, formatUDCString(pValue, typeInfoLength), pSkipBUSecurity);
				}
				catch (JDBException jdbexc) 
				{ 
					if (jdbexc.getErrorCode() != JDBErrorCode.BUSINESS_UNIT_SECURITY_VIOLATION)
					{
						throw jdbexc;
					}
				}
			}
			catch (Throwable tex)
			{
				// Any failure during the validation leaves the result empty
			}
		}
		
		return udcInfo;	
	}//end of Overloaded method

	/**
	 * Get UDC information for all values of particular UDC type - and list of descriptions.
	 * @param pSystemCode System code (user defined code type)
	 * @param pUserCode User defined code (UDC subtype)
	 * @param pSort Sort a copy of the returned list.
	 * @return IUDCInformation array of UDCs if found, otherwise null.
	 * @throws JDBException Database exceptions retrieving UDC information from tables.
	 * @throws NullPointerException if parameters are null.
	 */
	public UDCInformation[] getUDCInformation ( String pSystemCode,
												String pUserCode,
												boolean pSort )
		throws JDBException, NullPointerException
	{

		if ( pSystemCode == null )
		{
			throw new NullPointerException("systemCode");
		}

		if ( pUserCode == null )
		{
			throw new NullPointerException("userCode");
		}

		BUSecurityInfo	mBuSecurityInfo = null;
		UDCInformation[] mInformationArray = null;
		
		// A non-null result means business unit security applies, so only values reachable through
		// the allowed set IDs are returned.
		mBuSecurityInfo = getBUSecurityInfo( pSystemCode, pUserCode );

		if (mBuSecurityInfo == null)
		{
			mInformationArray = this.mUdcValueLookupService.getUDCInformation(pSystemCode, pUserCode);
		}
		else
		{
			mInformationArray = processBUSecurityInformation(mBuSecurityInfo, pSystemCode, pUserCode);
		}

		if (mInformationArray != null && pSort )
		{
			// Sorting a clone leaves the array returned by the lookup service in its original
			// order.
			mInformationArray = mInformationArray.clone();
			Arrays.sort(mInformationArray);
		}
		
	   return mInformationArray;
	}

	/**
	 * Get UDC information for all values of particular UDC type - and list of descriptions by language.
	 * @param pSystemCode System code (user defined code type)
	 * @param pUserCode User defined code (UDC subtype)
	 * @param pSort Sort the returned list by String order.
	 * @return IUDCInformation array of UDCs if found, otherwise null.
	 * @throws JDBException Database exceptions retrieving UDC information from tables.
	 * @throws NullPointerException if parameters are null.
	 */
	public UDCInformation [] getUDCInformationByLanguage (String pSystemCode,
														  String pUserCode,
														  boolean pSort,
														  Locale pUdcLocale)
		throws JDBException, NullPointerException
	{
		if ( pSystemCode == null )
		{
			throw new NullPointerException("systemCode");
		}

		if ( pUserCode == null )
		{
			throw new NullPointerException("userCode");
		}
		
		// If the language is blank, then no language table is
		// present and therefore this should not be called.
		if ( this.mLanguage == null || this.mLanguage.length() == 0 )
		{
			return null;
		}
		
		UDCInformation [] mInformationArray = null;
	
		BUSecurityInfo	mBuSecurityInfo = null;
			
		mBuSecurityInfo = getBUSecurityInfo( pSystemCode, pUserCode );



		if (mBuSecurityInfo == null)
		{
			UDCByLanguageTableValue udc = (UDCByLanguageTableValue)this.mUdcValueLookupService;
			
			// The sorted list is cached under the key "A"; a cache miss falls through to the
			// unsorted cache, and that list is sorted and stored for the next call.
			if (pSort)
			{			    
			    mInformationArray = udc.getUDCSortInformationCache(pSystemCode, pUserCode, "A");
			}

			if (mInformationArray == null)
			{
			    mInformationArray = udc.getUDCInformationCache(pSystemCode, pUserCode);
			    
				// Arrays of 0 or 1 entries need no sorting and are not put into the sorted cache.
				if (pSort && mInformationArray != null && mInformationArray.length > 1)
				{
					mInformationArray = sortUDCDescription(mInformationArray, pUdcLocale);
				    udc.setUDCSortedInformationToCache(pSystemCode, pUserCode, "A", mInformationArray);

				}
			}
		}
		else
		{
			// Results filtered by business unit security are sorted but never cached, since they
			// depend on the caller's set IDs.
			mInformationArray = processBUSecurityInformation(mBuSecurityInfo, pSystemCode, pUserCode);

			if (pSort && mInformationArray != null && mInformationArray.length > 1)
			{
				mInformationArray = sortUDCDescription(mInformationArray, pUdcLocale);
			}
		}

	   return mInformationArray;
	}

	/**
	 * Get UDC information for all values of particular UDC type - and list of descriptions.
	 * @param pSystemCode System code (user defined code type)
	 * @param pUserCode User defined code (UDC subtype)
	 * @return IUDCInformation array of UDCs if found, otherwise null.
	 * @throws JDBException Database exceptions retrieving UDC information from tables.
	 * @throws NullPointerException if parameters are null.
	 */
	public UDCInformation [] getUDCInformationNoBUSecurity (String pSystemCode,
																 String pUserCode)
	throws JDBException, NullPointerException
	{

		if ( pSystemCode == null )
		{
			throw new NullPointerException("systemCode");
		}

		if ( pUserCode == null )
		{
			throw new NullPointerException("userCode");
		}

		UDCInformation [] mInformationArray = null;
	
		mInformationArray = this.mUdcValueLookupService.getUDCInformation(pSystemCode, pUserCode);

	   return mInformationArray;
	}
	
	/**
	 * Process BU Security information for  business unit security.  
	 * @param pBuSecurityInfo The business unit security information
	 * @param pSystemCode System code (user defined code type)
	 * @param pUserCode User defined code (UDC subtype)
	 * @return IUDCInformation array of UDCs if found, otherwise null.
	 * @throws JDBException Database exceptions retrieving UDC information from tables.
	 */
	public UDCInformation [] processBUSecurityInformation (BUSecurityInfo pBuSecurityInfo, 
																 String pSystemCode,
																 String pUserCode)
	throws JDBException
	{
		ArrayList mList = new ArrayList();
		UDCInformation [] mInformationArray = null;
		// Values are collected per set ID in order, so a value allowed by two set IDs appears
		// twice in the result.
		String [] mArrayOfSetID = pBuSecurityInfo.getSetID();
		for (int i=0; i < mArrayOfSetID.length; i++)
		{
			String[] mKeyValues = this.mSetIDDetailValueLookupService.getTableGroupKeyValue(mArrayOfSetID[i],
																				 pBuSecurityInfo.getTableGroup(),
																				 pBuSecurityInfo.getTableGroupType(),
																				 pSystemCode,
																				 pUserCode);
			if (mKeyValues != null)
			{
				for (int j = 0; j < mKeyValues.length; j++)
				{
					UDCInformation mInfo = this.mLookupService.getUDCInformation(pSystemCode, pUserCode, mKeyValues[j]);
					if( mInfo != null)
					{
						mList.add(mInfo);			
					}
				}
			}			
		}
		if( ! mList.isEmpty() )
		{
			// An empty collection returns null rather than an empty array.
			mInformationArray = (UDCInformation[]) mList.toArray(new UDCInformation[0]);
		}
		return mInformationArray;		
	}
	
	/**
	 * Process UDC information correctly for the given language.
	 * @param pSystemCode System code (user defined code type)
	 * @param pUserCode User defined code (UDC subtype)
	 * @param pInformationArray IUDCInformation array
	 * @param pSort Sort the returned list by String order.
	 * @param pUdcLocale the locale used for sorting
	 * @return IUDCInformation array of UDCs if found, otherwise null.
	 * @throws JDBException Database exceptions retrieving UDC information from tables.
	 */
	public UDCInformation [] processUDCLanguage (String pSystemCode,
													 String pUserCode,
													 UDCInformation[] pInformationArray,
													 boolean pSort,
                                                     Locale pUdcLocale)
	throws JDBException
	{
		if ( pSystemCode == null )
		{
			throw new NullPointerException("systemCode");
		}

		if ( pUserCode == null )
		{
			throw new NullPointerException("userCode");
		}
		
		if ( pInformationArray == null )
		{
			throw new NullPointerException("udcInfoDftLang");
		}
	
		// If the language is blank, then no language table is
		// present and therefore this should not be called.
		if ( this.mLanguage == null || this.mLanguage.length() == 0 )
		{
			return null;
		}
		
		UDCInformation [] mInformationArray = null;
		
		BUSecurityInfo	mBuSecurityInfo = null;
	
		mBuSecurityInfo = getBUSecurityInfo( pSystemCode, pUserCode );


		
		// With business unit security the input array is ignored and the list is rebuilt from the
		// allowed set IDs.
		if (mBuSecurityInfo != null)
		{
			mInformationArray = processBUSecurityInformation(mBuSecurityInfo, pSystemCode, pUserCode);

			if (pSort && mInformationArray != null && mInformationArray.length > 1)
			{
				mInformationArray = sortUDCDescription(mInformationArray, pUdcLocale);
			}
		}
		else
		{

			ArrayList mList = new ArrayList();
	
			for (int i=0; i<pInformationArray.length; i++)
			{

				// Copy the information, only current language description will change
				// First set all the values exept the description
				UDCInformation mInfo = new UDCInformation (pInformationArray[i].getDescription(),
														   this.mLanguage,
														   pInformationArray[i].getValue(),
														   pInformationArray[i].getSpecialHandlingCode(),
														   pInformationArray[i].getUDCOwnershipFlag(),
														   pInformationArray[i].isHardcoded());
                String mValue = null;
							
				// Now call Lookup service to get description	
				if( mInfo != null)
				{
					 mValue = mInfo.getValue();
					if( mValue != null)
					{
						UDCInformation mNewInfo = this.mLookupService.getUDCInformation( pSystemCode, pUserCode, mValue);
						if( mNewInfo != null)
						{
							String mDescription = mNewInfo.getDescription();
							if( mDescription != null)
							{
								mInfo.setDescription(mDescription);
							}
						}
					}	
					mList.add(mInfo);			
				}
			}
		
			if( ! mList.isEmpty() )
			{
				mInformationArray = (UDCInformation[]) mList.toArray(new UDCInformation[0]);
				if( mInformationArray != null && mInformationArray.length > 0 )
				{
				    UDCByLanguageTableValue udc = (UDCByLanguageTableValue)this.mUdcValueLookupService;
				    // Only the path without business unit security writes to the cache, so cached
				    // lists are never filtered by one user's set IDs.
				    udc.setUDCInformationToCache(pSystemCode, pUserCode, mInformationArray);
					if (pSort && mInformationArray != null && mInformationArray.length > 1)
					{
						mInformationArray = sortUDCDescription(mInformationArray, pUdcLocale);
					    udc.setUDCSortedInformationToCache(pSystemCode, pUserCode, "A", mInformationArray);
					}
				}
			}
		}
	
		return mInformationArray;		
	}

	/**
	 * Sort a given array of UDCs by description value.
	 * @param pUDCArray the array of UDCInformation to sort.
     * @param pLocale  the locale Object
	 * @return sorted UDCinformation array.
	 */
	private UDCInformation[] sortUDCDescription( UDCInformation[] pUDCArray, Locale pLocale )
	{
		//prevent null pointer exception
		if (pUDCArray == null)
		{
			return pUDCArray;
		}
       

		// A one-element array is returned as it is; the copy made here is discarded. An empty
		// array would fail on index 0, but every caller checks for more than one entry first.
		if (pUDCArray.length <= 1 )
		{
		    UDCInformation mNewInfoSort = new UDCInformation (pUDCArray[0].getDescription(),
		                                                      pUDCArray[0].getLanguageCode(),
		                                                      pUDCArray[0].getValue(),
		                                                      pUDCArray[0].getSpecialHandlingCode(),
		                                                      pUDCArray[0].getUDCOwnershipFlag(),
		                                                      pUDCArray[0].isHardcoded());
		    
		    return pUDCArray;
		}

		ArrayList mList = new ArrayList();

		UDCInformation mNewInfoSort = null;
		
		for (int i=0; i<pUDCArray.length; i++)
		{

			// Copy the information, only current language description will change
			mNewInfoSort = new UDCInformation (pUDCArray[i].getDescription(),
				                                pUDCArray[i].getLanguageCode(),
				                                pUDCArray[i].getValue(),
				                                pUDCArray[i].getSpecialHandlingCode(),
				                                pUDCArray[i].getUDCOwnershipFlag(),
				                                pUDCArray[i].isHardcoded());
			mList.add(mNewInfoSort);			
		}
			
		if( mList.isEmpty() )
		{
			sE1Logger.app (7,
					"UDC Sort by Language Description fail to create a copy of the langauge list",
					null,
					null,
					null);
			
			return pUDCArray;

		}
		else
		{	
			//-- retrieve the Array
			UDCInformation[] udcLanguages = (UDCInformation[]) mList.toArray(new UDCInformation[0]);
			Collator collate = null;
			
			// Without a locale fall back to the natural sort order
			if ( pLocale == null )
			{
				Arrays.sort(udcLanguages);
				StringBuffer logger = new StringBuffer(286);
				logger.append("UDC Sort by Language Description fail due locale is null");
				logger.append("-- Defaulting to Unicode Sort Order");
				sE1Logger.app (7,
						logger.toString(),
						null,
						null,
						null);
				return udcLanguages;
			} 
			else 
			{
				collate = Collator.getInstance(pLocale);
					
				if (collate == null) 
				{
						Arrays.sort(udcLanguages);
						StringBuffer logger = new StringBuffer(286);
						logger.append("UDC Sort by Language Description fail due to unsupported languge [");
						logger.append(pLocale.getDisplayLanguage());
						logger.append("] for java.text.Collator -- Defaulting to Unicode Sort Order");
						sE1Logger.app (7,
						logger.toString(),
						null,
						null,
						null);							
				     return udcLanguages;
				}
			} //end if locale


			//--sort with locale sensative information 
			if (udcLanguages.length > 0) 
			{
				UDCInformation info = null;
				String	greater = null;
				String  less	= null;
				
				// A selection sort: after the inner loop, position i holds the entry with the
				// lowest description by the collator. "greater" follows the current smallest, so
				// for descriptions C, A, B at i=0, C swaps with A, A is not greater than B, and
				// the result starts with A.
				for (int i=0; i < udcLanguages.length; i++) 
				{
					greater = udcLanguages[i].getDescription();
					   
					for (int j=i+1; j < udcLanguages.length; j++) 
					{
						less = udcLanguages[j].getDescription();
						   
						   if (collate.compare(greater,less) > 0) 
						   {
						       info = udcLanguages[j];
						       udcLanguages[j] = udcLanguages[i];
						       udcLanguages[i] = info;
						       greater = less;
						   }
					}
				}
			}
			
			return udcLanguages;
		}
	}

	/**
	 * Set the descriptions of the given UDC information to the lookup language.
	 * @param pSystemCode System code (user defined code type)
	 * @param pUserCode User defined code (UDC subtype)
	 * @param pInformationArray the UDC information to update
	 * @param pSort Sort the returned list by String order.
	 * @return the updated UDC information array.
	 * @throws JDBException Database exceptions retrieving UDC information from tables.
	 */
	public UDCInformation [] setDescriptionByLanguage (String pSystemCode,
                                                       String pUserCode,
                                                       UDCInformation [] pInformationArray,
                                                       boolean pSort)
    throws JDBException
	{

		// The descriptions are updated in place on the caller's objects; a null array throws
		// NullPointerException.
		for (int i=0; i<pInformationArray.length; i++)
		{
			String mValue = null;
						
			// Now call Lookup service to get description
			mValue = pInformationArray[i].getValue();
			if( mValue != null)
			{
				UDCInformation mInfo = this.mLookupService.getUDCInformation( pSystemCode, pUserCode, mValue);
				if( mInfo != null)
				{
					String mDescription = mInfo.getDescription();
					if( mDescription != null)
					{
						pInformationArray[i].setDescription(mDescription);
					}
				}
			}	
							
		}
		if(pSort)
		{
			// This sort uses the natural ordering of UDCInformation, not a locale collator.
			Arrays.sort(pInformationArray);
		}
		
		return  pInformationArray;		
	}

	/**
	* Determine if the entered records exists and resides in a business unit,
	* which the user is allowed to access.
	* @param	pSystemCode      		The record's system code definition.
	* @param	pUserDefinedCode      	The record's user defined code definition.
	* @param	pValue 					The record's user defined code value. 
	* @return	IUDCInformation			The populated record (UDC information) 
	* @throws 	JDBException			If a general error occurs.
    */

	private  UDCInformation getUDCByBUSecurity ( String pSystemCode,
													  String pUserDefinedCode, 
													  String pValue)
		throws JDBException
	{
		
		return getUDCByBUSecurity (pSystemCode, pUserDefinedCode, pValue, false);
		
	}
	
	/**
     * Overloaded for getOverallUCDInformation - determine if the entered records exists and resides in a business unit,
     * which the user is allowed to access, with validation to skip BU Security 
     * @param	pSystemCode      		The record's system code definition.
     * @param	pUserDefinedCode      	The record's user defined code definition.
     * @param	pValue 					The record's user defined code value.
     * @param   pSkipBUSecurity         A flag to indicate the BU Security.
     * @return	IUDCInformation			The populated record (UDC information) 
     * @throws 	JDBException			If a general error occurs.
     */

	private  UDCInformation getUDCByBUSecurity ( String pSystemCode,
													  String pUserDefinedCode, 
													  String pValue,
													  boolean pSkipBUSecurity)
		throws JDBException
	{
		
		UDCInformation udcInfo =  this.mLookupService.getUDCInformation(pSystemCode, pUserDefinedCode, pValue);

		// A value that does not exist returns null before any security check.
		if (udcInfo == null)
		{
			return udcInfo;
		}

		// Business unit security has been implemented for this UDC, must validate
		BUSecurityInfo buSecInfo = getBUSecurityInfo( pSystemCode, pUserDefinedCode);
		// No BU security is specified, then data is ok
		if (buSecInfo == null)
		{
			return udcInfo;
		}

		boolean isWrongBU = true;
		
		// Skipping security still requires the value to exist, but bypasses the set ID check.
		if(pSkipBUSecurity)
		{
			isWrongBU = false;
			return udcInfo;
		}
		else
		{
			String[] mArrayOfSetID = buSecInfo.getSetID();
			// One set ID that allows the value is enough; if none allows it, a security violation
			// is thrown, which the public callers turn into a null result.
			for (int i=0; i < mArrayOfSetID.length; i++)
			{
				
				String mAllowedSetID = this.mSetIDDetailValidationLookupService.
						getTableGroupKeyValue(mArrayOfSetID[i],
								buSecInfo.getTableGroup(),
								buSecInfo.getTableGroupType(),
								pSystemCode,
								pUserDefinedCode,
								pValue);
				if (mAllowedSetID != null)
				{
					isWrongBU = false;
					break;
				}
			}
			if (isWrongBU == false)
			{
				return udcInfo;
			}
			else
			{
				throw new JDBException(JDBErrorCode.BUSINESS_UNIT_SECURITY_VIOLATION);
			}			
		}
	}
	
   	/**
	* Returns the cached BusinessUnitSecurityInformation.
	* @return The BU security information
    */
	public BUSecurityInfo getBUSecurityInfo( String pSystemCode,
												  String pUserDefinedCode )
	throws JDBException
	{

		// Security applies only when the object is deployed and the UDC has a table group of type
		// "UDC"; in every other case null means no restriction.
		if ( this.mBuSecurity.isObjectDeployed() )
		{
			String tableGroupKey = StringUtils.rtrim(this.mTableGroupLookupService.getTableGroup( pSystemCode,
																							 pUserDefinedCode,
  																							 UDC_TABLE_GROUP_TYPE));
			if (tableGroupKey != null)
			{
				return this.mBuSecurity.getBUSecurityInfo( pSystemCode,
														   pUserDefinedCode,
														   tableGroupKey,
														   UDC_TABLE_GROUP_TYPE);
			}
		}
		
		return null;

	}
	
}
