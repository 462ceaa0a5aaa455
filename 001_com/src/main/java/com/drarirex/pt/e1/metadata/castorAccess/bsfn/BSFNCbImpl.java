/*
 * Wraps a generated BSFN object, either created empty or read from XML through a Reader, and
 * exposes its fields through typed getters and setters that convert between wrapper types and the
 * raw strings and numbers it stores. Optional text setters store null for null or empty input. The
 * location setter stores null when the value equals a fresh BSFN's default, and the getter reads
 * that default back. Online info is not held in the BSFN; it is fetched per module, function, user
 * and environment through DbAccessFactory and cached in a static synchronized map that all
 * instances share.
 */
package com.drarirex.pt.e1.metadata.castorAccess.bsfn;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.bsfn.IBSFN;
import com.drarirex.pt.e1.base.metadata.bsfn.IBSFNOLInfo;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.SourceFileName;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbAccessFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.BSFN;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.BSFNCSibflocnType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class BSFNCbImpl implements IBSFN, ICastorWrapper, IMarshaler
{
	/**
	 * Lets generic code build an instance from a Reader, or get a BSFNBuilderCbImpl, without
	 * naming this class.
	 */
	public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory()
	{
		public IMetaDataObject createMetadataObject(Reader source)
				throws SerializationException
		{
			return new BSFNCbImpl(source);
		}
		
		public Builder createMetadataBuilder()
		{
			return new BSFNBuilderCbImpl();			
		}
	};
	
	//The OLInfo for BSFN isn't actually stored with the BSFN... so we got a trick for ya.
	//Not only is it not stored with the BSFN, but it's extremely dependant upon the user login
	//Cache it in a collection so we can re-use it.
	private static Map olInfoMap = Collections.synchronizedMap( new HashMap());
	
    private final static E1Logger sE1Logger     = JdeLog.getE1Logger( BSFNCbImpl.class.getName());
    
    private BSFN thisBSFN;
    
    /**
     * Static, yet reassigned by every constructor from a fresh BSFN, so it holds whatever location
     * value a new BSFN starts with; both location accessors read it, and any constructor sets it
     * before they can run.
     */
    private static BSFNCSibflocnType default_CSiblocn;
    
    public BSFNCbImpl()
    {
    	default_CSiblocn = new BSFN().getCSibflocn();
    	this.thisBSFN = new BSFN();
    }

    public BSFNCbImpl(Reader reader) throws SerializationException
    {
    	default_CSiblocn = new BSFN().getCSibflocn();
        if( sE1Logger.isDebug())
        {
        	sE1Logger.debug( 25, "BSFNCbImpl(Reader) called", null, null, null);
        }
        // Replaces thisBSFN with the parsed object; a SerializationException from parsing leaves
        // the constructor without completing.
        unmarshal( reader);
    }
    
	/*
	 * (non-Javadoc)
	 * @see com.drarirex.pt.e1.metadata.castorAccess.IMarshaler#marshal(java.io.Writer)
	 */
	public void marshal(Writer writer) throws SerializationException
    {
        if( sE1Logger.isDebug())
        {
        	sE1Logger.debug( 25, "BSFN Entering marshal", null, null, null);
        }

        // Writes the wrapped BSFN as it stands, so fields the setters cleared to null are written
        // in whatever form the marshaller gives null.
        MarshallingUtility.marshalObject(  thisBSFN, MarshallingUtility.getMarshaller( writer));

        if( sE1Logger.isDebug())
        {
        	sE1Logger.debug( 25, "BSFN Exiting marshal", null, null, null);
        }
    }

    private void unmarshal(Reader reader) throws SerializationException
    {
        if( sE1Logger.isDebug())
        {
        	sE1Logger.debug( 25, "BSFN Entering unmarshal", null, null, null);
        }
        
    	// The cast relies on unmarshalObject returning an instance of the class it is given.
    	this.thisBSFN = (BSFN)MarshallingUtility.unmarshalObject( reader, BSFN.class);

        if( sE1Logger.isDebug())
        {
        	sE1Logger.debug( 25, "BSFN Existing unmarshal", null, null, null);
        }
    }

	/*
	 * Begin IBSFN
	 */
    public FunctionName getFunctionName()
    {
        // The stored name is trimmed of padding, so it must be non-null here.
        return new FunctionName( thisBSFN.getSzFcnName().trim());
    }

    public void setFunctionName(FunctionName locFunctionName)
    {
        // Stored untrimmed; only the getter trims.
        thisBSFN.setSzFcnName( locFunctionName.toString());
    }

    public SourceFileName getLibraryName()
    {
        return new SourceFileName( thisBSFN.getSzSourceFileName());
    }

    public void setLibraryName(SourceFileName locSourceFileName)
    {
        thisBSFN.setSzSourceFileName( locSourceFileName.toString());
    }

    public NID getModuleName()
    {
        // The module name lives in the author field and is trimmed before the NID is made.
        return NID.createNIDNoThrow( thisBSFN.getSzAuthor().trim());
    }

    public void setModuleName(NID moduleName)
    {
        thisBSFN.setSzAuthor( moduleName.toString());
    }

    public FcnBriefDesc getFcnBriefDesc()
    {
        if( thisBSFN.getSzFcnBriefDesc() != null)
        {
            return new FcnBriefDesc( thisBSFN.getSzFcnBriefDesc());
        }
        else
        {
            return null;
        }
    }

    public void setFcnBriefDesc(FcnBriefDesc fcnBriefDesc)
    {
        // Null and empty descriptions are both stored as null, so the getter returns null for
        // either.
        if( fcnBriefDesc == null || fcnBriefDesc.toString().length() <= 0)
        {
            thisBSFN.setSzFcnBriefDesc( null);
        }
        else
        {
            thisBSFN.setSzFcnBriefDesc( fcnBriefDesc.toString());
        }
    }

    public SystemCode getSystemCode()
    {
        String strSystemCode = thisBSFN.getSystemCode();
        if( strSystemCode != null)
        {
            return new SystemCode( strSystemCode);
        }
        else
        {
            // Unlike the category and description getters, a missing system code comes back as an
            // empty SystemCode rather than null.
            return new SystemCode( "");
        }
    }

    public void setSystemCode(SystemCode systemCode)
    {
        String strSystemCode = null;
        
        // Same rule as the other optional fields: null or empty input stores null.
        if( systemCode != null && systemCode.toString().length() > 0)
        {
            strSystemCode = systemCode.toString();
        }

        thisBSFN.setSystemCode( strSystemCode);
    }

    public Category getCatObject()
    {
        if( thisBSFN.getCatObject() != null)
        {   
            return new Category( thisBSFN.getCatObject());
        }
        else
        {
            return null;
        }
    }

    public void setCatObject(Category catObject)
    {
        if( catObject == null || catObject.toString().length() <= 0)
        {
            thisBSFN.setCatObject( null);
        }
        else
        {
            thisBSFN.setCatObject( catObject.toString());
        }
    }

    public Category getCatEvent()
    {
        if( thisBSFN.getCatEvent() != null)
        {   
            return new Category( thisBSFN.getCatEvent());
        }
        else
        {
            return null;
        }
    }

    public void setCatEvent(Category catEvent)
    {
        if( catEvent == null || catEvent.toString().length() <= 0)
        {
            thisBSFN.setCatEvent( null);
        }
        else
        {
            thisBSFN.setCatEvent( catEvent.toString());
        }
    }

    public NID getDsTemplateName()
    {
        // Trims stored padding before building the NID, so the stored template name must be
        // non-null.
        return NID.createNIDNoThrow( thisBSFN.getSzDsTmplName().trim());
    }

    public void setDsTemplateName(NID dsTemplateName)
    {
    	thisBSFN.setSzDsTmplName( dsTemplateName.toString());
    }

    public Types getBSFNLocation()
    {
    	BSFNCSibflocnType type = thisBSFN.getCSibflocn();
    	// A null location means the default was chosen, because the setter stores null for it.
    	if( null == type)
    	{
    		type = default_CSiblocn;
    	}
    	
    	// The location type's string is a decimal number, for example "2", which is parsed to a
    	// short and mapped to the matching Types constant.
    	return IBSFN.Types.getEnumFromNum( Short.parseShort( type.toString()));
    }

    public void setBSFNLocation(Types bsfnLocation)
    {
        // Builds the stored value from the decimal string of the short, for example 2 becomes "2".
        BSFNCSibflocnType type = BSFNCSibflocnType.fromValue( bsfnLocation.toShort() + "");
        // Compared by identity, so it matches only when fromValue returns the same instance as the
        // default; on a match null is stored, keeping the default implicit.
        if( default_CSiblocn == type)
        {
        	type = null;
        }
    	thisBSFN.setCSibflocn( type);
    }

    public UnsignedShort getWOrdinal()
    {
        return new UnsignedShort( thisBSFN.getWOrdinal());
    }

    public void setWOrdinal(UnsignedShort wordNal)
    {
    	// The unsigned value is stored as a plain int.
    	thisBSFN.setWOrdinal( wordNal.toInt());    	
    }

    /**
     * The cache key is the module name, function name, user login and environment, so each
     * combination keeps its own result.
     */
    public IBSFNOLInfo getOLInfo(UserLoginInfo userLoginInfo, String enviroment)
    {
    	//Not only is the field not stored with the BSFN... it's actually stored based
    	//upon which user /environment we requested it for, SO WE NEED TO KNOW AND THEN SAVE IT
    	//so it doesn't explode everything
    	
    	Object cacheKey = Arrays.asList( new Object[] { getModuleName().toString(), getFunctionName().toString(),
    			userLoginInfo, enviroment });
    	// containsKey is checked instead of testing get for null because null results are cached
    	// too, and a cached null must still count as a hit.
    	if ( olInfoMap.containsKey( cacheKey))
    	{
    		return (IBSFNOLInfo)olInfoMap.get( cacheKey);
    	}
    	
    	// On a miss, the lookup uses the same module name, function name, login and environment
    	// that make up the key.
    	IBSFNOLInfo returnInfo = DbAccessFactory.createBSFNOLInfo( getModuleName().toString(), getFunctionName().toString(),
    			userLoginInfo, enviroment);

    	// A result missing any of these four fields is treated as no result at all.
    	if( returnInfo != null)
    	{
    		//we got it. See if we actually got the right info...
    		//The easiest place to screw it up....
    		if( returnInfo.getCategoryEvent() == null
    				|| returnInfo.getCategoryObject() == null 
    				|| returnInfo.getFunctionBriefDesc() == null 
    				|| returnInfo.getSystemCode() == null)
    		{
    			//got nowt.
    			returnInfo = null;
    		}
    	}
    	
    	//we dropped it in the map... even if null!  (so we can catch those nulls in the future.)
    	olInfoMap.put( cacheKey, returnInfo);
    	
    	// Returns null when the lookup failed or was incomplete; that null stays cached, so later
    	// calls with the same key skip the lookup.
    	return returnInfo;
    }

    public JdeSpecType getSpecType()
    {
        // Constant for every instance, whatever the wrapped data holds.
        return JdeSpecType.BUSFUNC;
    }
    
    public String getID()
    {
        // Delegates to TypeUtils, which derives the ID from this object.
        return TypeUtils.getObjectID( this);
    }

    /*
	 * End IBSFN
	 */

    
	/*
	 * (non-Javadoc)
	 * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
	 */
	public Object getCastorObject()
	{
		// Returns the wrapped instance itself, not a copy, so changes made through it show in this
		// wrapper.
		return thisBSFN;
	}
	
	/**
     * Returns a string representation of this interface.
     * @return a string representation of this interface.
     */ 
    public String toString()
    {
        // Labels the reflective dump "IBSFN".
        return ReflectionBasedToStringHelper.toString( "IBSFN", this);
    }
}
