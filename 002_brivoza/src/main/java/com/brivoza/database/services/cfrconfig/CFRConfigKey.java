package com.brivoza.database.services.cfrconfig;

import com.brivoza.base.util.Prototype;
import com.brivoza.database.services.base.JDBBaseServiceKey;

/**
 * The key of a CFR Configuration service instance. The key of an
 * instance is the collation of the field values which uniquely identify
 * an instance.  
 * <p>
 */
class CFRConfigKey extends JDBBaseServiceKey implements Prototype
{
	// ---------------------------- Member Fields ----------------------------- 
	
	/**
	 * The configuration code of a CFR Config key.
	 */
	private String			mConfigcd;
	
	/**
	 * The path code of a CFR Config key.
	 */
	private String			mPathcode;
	
	/**
	 * The environment name of a CFR Config key.
	 */
	private String			mEnvironment;
	
	/**
	 * The object name of a CFR config key.
	 */
	private String			mObjectName;
	
	/**
	 * The form, version or path code of a CFR Config key.
	 */
	private String			mFormOrVersionOrPathcd;
	
	/**
	 * The event of a CFR Config key.
	 */
	private String			mEvent;
	
	/**
	 * The data source of a CFR Config key.
	 */	
	private String			mDataSource;
	
   /**
	 * The same flag of a CFR Config key.
	 * This will track the sameEnv which determines whether the operation is happening in same env or not
	 * . 
	 */	
	private boolean			mSameEnv;

	/**
	 * The cached hash code for this object.
	 */
	private int				mHashCode	= -1;
	
	// ------------------------------ Constructors ---------------------------
	
	CFRConfigKey()
	{
	}
	
	/**
	 * Creates a CFRConfig key for a config code and path code.
	 * <p>
	 * @param configcd The config code of a CFRConfig key.
	 * @param pathcd The path code of a CFRConfig key.
	 */
	CFRConfigKey(String configcd,String pathcd)
	{
		mConfigcd = configcd;
		mPathcode = pathcd;
		// Every constructor except the six-argument one defaults mSameEnv to true.
		mSameEnv = true ;
	}
		
	CFRConfigKey(String cfgcd,String Environment,String processname,String updateflag,String event)
	{
		mConfigcd = cfgcd;
		mEnvironment = Environment;
		mObjectName = processname;
		mFormOrVersionOrPathcd = updateflag;
		mEvent = event;
		mSameEnv = true ;	
	}
	
	
	CFRConfigKey(String cfgCd,String Environment,String processname,String pathcd)
	{
		mConfigcd = cfgCd;
		mEnvironment = Environment;
		mObjectName = processname;
		mPathcode = pathcd;
		mSameEnv = true ;
	}

	CFRConfigKey(String cfgCd,String Environment,String processname,String pathcd, String datasource,boolean sameenv)
	{
		mConfigcd = cfgCd;
		mEnvironment = Environment;
		mObjectName = processname;
		mPathcode = pathcd;
		mDataSource = datasource;
		mSameEnv = sameenv;
	}
	// ----------------------------- Public Methods -----------------------------
	
    @Override
    public boolean equals(Object obj)
    {
    	if (obj == this)
    	{
    		return true;
    	}
    	
    	if (!(obj instanceof CFRConfigKey))
		{
			return false;
		}
    	
		CFRConfigKey		key = (CFRConfigKey) obj;

    	
		// The hash check comes before the field compare; equal keys always share a hash, so no
		// true match is lost.
		if (key.hashCode() != this.hashCode())
		{
			return false;
		}
		
		return nullSensitiveCompare(mConfigcd,key.mConfigcd) &&
			   nullSensitiveCompare(mPathcode,key.mPathcode) &&
		       nullSensitiveCompare(mEnvironment,key.mEnvironment) && 
		       nullSensitiveCompare(mObjectName,key.mObjectName)&&
		       nullSensitiveCompare(mFormOrVersionOrPathcd,key.mFormOrVersionOrPathcd) &&
		       nullSensitiveCompare(mEvent,key.mEvent) && 
		       nullSensitiveCompare(mDataSource,key.mDataSource) && mSameEnv == key.mSameEnv;
    }
	
    @Override
    public int hashCode()
    {
        if (mHashCode == -1)
        {
            mHashCode = calculateHashCode();
        }
	
        return mHashCode;
    }

    /**
     * Creates a CFR Config key instance value-identical to this one.
     *
     * @return The key instance value-identical to this one.
     *
     * @see Prototype#newCopy()
     */
    public Object newCopy()
    {
    	CFRConfigKey	key = new CFRConfigKey(mConfigcd,mEnvironment,mObjectName,mPathcode,mDataSource,mSameEnv);
    	// The form/version and event have no constructor parameter, so they are set afterwards;
    	// that also clears the cached hash, which is recomputed on demand.
    	key.setFormOrVersion(mFormOrVersionOrPathcd);
    	key.setEvent(mEvent);

    	return key;
    }
    
    public String getConfigcd(){
    	return mConfigcd;    	
    }
    public String getPathcode(){
    	return mPathcode;    	
    }
    
    public String getEnvironment()
    {
    	return mEnvironment;
    }
        
    public String getObjectName()
    {
    	return mObjectName;
    }
    
    public String getFormOrVersion()
    {
    	return mFormOrVersionOrPathcd;
    }
    
    public String getEvent()
    {
    	return mEvent;
    }
    
    public String getDataSource()
    {
    	return mDataSource;
    }
    
    public boolean getSameEnv()
    {
    	return mSameEnv;
    }
            
    public void setConfigcd(String cfgcd)
    { 
    	mConfigcd = cfgcd;
        mHashCode = -1;
    }
    public void setPathcode(String pathcd)
    { 
    	mPathcode = pathcd;
        mHashCode = -1;
    }

    public void setEnvironment(String env)
    { 
    	mEnvironment = env;
        mHashCode = -1;
    }
    
    public void setObjectName(String pname)
    {
    	mObjectName = pname;
        mHashCode = -1;
    }
        
    public void setFormOrVersion(String updateFlag)
    {
    	mFormOrVersionOrPathcd = updateFlag;
        mHashCode = -1;
    }
    
    public void setEvent(String event)
    {
    	mEvent = event;
        mHashCode = -1;
    }
    
    public void setDataSource(String datasource)
    {
    	mDataSource = datasource;
        mHashCode = -1;
    }
    
    public void setSameEnv(boolean sameenv)
    {
    	mSameEnv = sameenv;
        mHashCode = -1;
    }
    // ----------------------------- Private Methods -----------------------------
	private int calculateHashCode()
	{
		// Null fields are skipped, so a null field and a field whose string hash is 0 do not
		// always give different hashes; equals still tells them apart.
		int 	hashCode = 17;
		
		if(mConfigcd != null)
		{
			hashCode = (37 * hashCode) + mConfigcd.hashCode();
		}

		if(mPathcode != null)
		{
			hashCode = (37 * hashCode) + mPathcode.hashCode();
		}

		if(mEnvironment != null)
		{
			hashCode = (37 * hashCode) + mEnvironment.hashCode();
		}
		
		if(mObjectName != null)
		{
			hashCode = (37 * hashCode) + mObjectName.hashCode();
		}
		
		if(mFormOrVersionOrPathcd != null)
		{
			hashCode = (37 * hashCode) + mFormOrVersionOrPathcd.hashCode();
		}

		if(mEvent != null)
		{
			hashCode = (37 * hashCode) + mEvent.hashCode();
		}
		
		if(mDataSource != null)
		{
			hashCode = (37 * hashCode) + mDataSource.hashCode();
		}

		return hashCode;
	}
	/**
	 * Treats two nulls as equal and null versus non-null as unequal; otherwise it defers to
	 * equals.
	 */
	private static boolean nullSensitiveCompare(Object o1, Object o2)
	{
		if (o1 == null)
		{
			return (o2 == null);
		}
		else
		{
			if (o2 == null)
			{
				return false;
			}
			else
			{
				return (o1.equals(o2));
			}
		}
	}
}
