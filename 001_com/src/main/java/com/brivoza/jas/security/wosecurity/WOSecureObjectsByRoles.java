package com.brivoza.jas.security.wosecurity;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class implements a blueprint for creating security record for a
 * single entry of Webobj_Security file. It will store a key value concatenated from
 * the web obj short name ID, product code, and Reporting code
 * also, the security level, the roles.
 *
 */
public class WOSecureObjectsByRoles {
    
    // web object category and key fields
    private String mWOCat      = null;
    private String mWOShortNameID      = null;
    private String mObjectName = null;
    private String mForm       = null;
    private String mVersion    = null;
    private String mProdCode   = null;
    private String mReportCode = null;
    
    // role sequence for role hierarchy
    private int mRoleSequence  = -1;
    
    // security level of web object
    private int mSecurityLevel = 0;
    
    // key value construct to easily search for security object being compared
    private String mKeyValue   = null;
    
    // flag type to check if this obj is created because of publish record wo
    private boolean mIsPublishRecord= false;
    
    /**
     * Constructor.
     * @param woCat
     * @param objectName
     * @param formName
     * @param version
     * @param prodCode
     * @param reportCode
     * @param roleSeq
     */
    public WOSecureObjectsByRoles (final String woCat, final String objectName, final String formName, final String version, final String prodCode, final String reportCode, final String woShortNameID, final int roleSeq)
    {
        mRoleSequence= roleSeq;
        mWOCat       = woCat.trim();
        if(woShortNameID != null){
            mWOShortNameID= woShortNameID.trim();
        }
        if(objectName != null){
            mObjectName =objectName.trim();
        }
        if(formName   != null){
            mForm       =formName.trim();
        }
    	if(version    != null){
            mVersion    =version.trim();
        }
    	if(prodCode   != null){
            mProdCode   =prodCode.trim();
        }
    	if(reportCode != null){
            mReportCode =reportCode.trim();
        }
    }
    
    public void setSecurityLevel(final int securityLevel){
        mSecurityLevel= securityLevel;
    }
    
    public String getWOShortNameID(){
        return mWOShortNameID;
    }
    public String getObjectName(){
        return mObjectName;
    }
    public String getFormName(){
        return mForm;
    }
    public String getVersion(){
        return mVersion;
    }
    public String getProdCode(){
        return mProdCode;
    }
    public String getWebObjectCategory(){
        return mWOCat;
    }
    public int getRoleSequence(){
        return mRoleSequence;
    }
    public int getSecurityLevel(){
        return mSecurityLevel;
    }
    
    /**
     * Special method to store a boolean variable about the object securityLevel is
     * being store
     * @param ind
     */
    public boolean isPublishRecord(){
        return mIsPublishRecord;
    }
    public void setPublishRecord(boolean ind){
        mIsPublishRecord= ind;
    }
    
    /**
     * Add key to Webobj object to represent a unique key value
     * @param key
     */
    public void setKeyValue(String key){
        mKeyValue= key;
    }
    
    /**
     * Retrive the key value which represent an unique key for a Webobj instance.
     * @return keyValue
     */
    public String getKeyValue(){
        return mKeyValue;
    }
    
    /**
     * examine the hashtable where we store all the object that been secured.
     * This data structure is checked to improve performance so that
     * security object with the same key field will not be inserted into
     * the security collection.
     * @param webObjListSecureByRoles
     */
    public boolean isObjectAlreadySecured(final Hashtable webObjListSecureByRoles)
    {
        
        boolean alreadySet= false;
        int j= 0;
        boolean removeObject= false;
        
        if(webObjListSecureByRoles.isEmpty()){ return alreadySet; }
        
        final Enumeration securedObjs= webObjListSecureByRoles.elements();
        // Keys are pipe-separated in the order category, application, form, version, SY, SYR,
        // short name ID (indexes 0 to 6).
        final String[] keys= mKeyValue.split("\\|", -1);
        // Sized to the table so every stored object could be marked for removal.
        final String[] objsToRemove= new String[webObjListSecureByRoles.size()];
        
        while(securedObjs.hasMoreElements())
        {
            WOSecureObjectsByRoles webObj= (WOSecureObjectsByRoles)securedObjs.nextElement();
            int obsSecLevel= webObj.getSecurityLevel();
            alreadySet= false; // reset flag
            
            // At the same level only an exact key match counts as already secured.
            if(obsSecLevel==mSecurityLevel)
            {
                // CASE1: the security level equals to obj being compared

                if(mKeyValue.equals(webObj.getKeyValue()))
                {	alreadySet= true;
                    break;
                }
                continue;
            }
            
            final int roleSequence= webObj.getRoleSequence();
            
            // A stored category-wide or all-objects entry from another role blocks this more
            // specific one.
            if( (obsSecLevel>mSecurityLevel) &&
                ( (obsSecLevel==WOSecurityBuilder.SEC_CAT_LEVEL_ALL) ||
                  (obsSecLevel==WOSecurityBuilder.SEC_WO_LEVEL_ALL) ) &&
                (roleSequence!=this.mRoleSequence) )
            {
                // CASE2: the security level is higher than the obj being compared
                // and has *ALL selection for the entire app wo
                // cat or category and the roles is not the same of object compared.
                alreadySet= true;
                break;
            }
            /* CASE3: the secured object has a lower or equal security level
             than the object being compared
             */
            else if(obsSecLevel<=mSecurityLevel)
            {
                
                // CASE3A: means if security level is stated in compare obj but not
                // the objNeedToDelete then see if we have roles sequence such hight enought
                // that can be overwrite. If found we wont be able to add web object
                // but must delete one.
                if(isSecuredObjectFound(webObj, keys, mSecurityLevel))
                {
                    // roles sequenceis higthen in level than web obj.
                    if(roleSequence<mRoleSequence)
                    {
                        removeObject= true;
                        // Removal only happens if no later element sets the flag again, since
                        // alreadySet is reset for each element.
                        alreadySet= false; // allow us to add this one
                        objsToRemove[j++]= webObj.getKeyValue();
                    }
                }
                continue;
            }
            /* CASE4: when obsSecLevel>mSecurityLevel then compare secobj level to symbolic
             *  Keys example objNeedToDelete is securityLevel 10 and compare obj is 8.
             * not the same level because 8 is low in makeup 10 but we check the symbolic keys in comparison obj incase obsSecLevel
             * has a symbolic key definition and found the object.
             * when found compare roles list if one with high roles are in
             * the list.
             */
            else if(isSecuredObjectFound(webObj, keys, obsSecLevel))
            {
                if(roleSequence>this.mRoleSequence)
                {	alreadySet= true;
                    break;
                }
                continue;
            }
        }
        
        // found obj in collection that must be deleted when
        // having higher sec level and roles is more forward in hierarchy
        if(removeObject && !alreadySet)
        {
            // Removal waits until the loop ends, because the Hashtable enumeration is still being
            // read during the loop.
            for(int i=0; i<objsToRemove.length; i++)
            {
                String id= objsToRemove[i];
                if(id != null){
                    webObjListSecureByRoles.remove(id);
                }
            }
        }
        
        return alreadySet;
    }
    
    /**
     * Reconstruct the object param key value that been stored into
     * this webobj object. Then compare them with the compare
     * objects required concat key values
     * @param securedObj
     * @param paramKey
     * @param compareSecLevel
     */
    private boolean isSecuredObjectFound(final WOSecureObjectsByRoles securedObj, final String[] paramKey, final int compareSecLevel){
        
        boolean objectFound= false;
        int k= -1;
        String[] keys= null;
        keys= securedObj.getKeyValue().split("\\|", -1);
        
        // Levels with no case here (1, 3, 4, 5, 7, 15, 16) never match. Both keys must have at
        // least as many fields as the largest index used.
        switch(compareSecLevel)
        {
            /* Secured object full key field ID,
             [WO CAT]-[APP]-[FORM]-[VER]-[SY]-[SYR]-[WoShortNameID]
             compareSecLevel= WOSecurityBuilder.SEC_CAT_LEVEL_APP_TO_VER:
             */
            
            case WOSecurityBuilder.SEC_CAT_LEVEL_APP_TO_VER:
                if(keys[k=WOSecurityBuilder.INDEX_VER].equals(paramKey[k]) &&
                    keys[k=WOSecurityBuilder.INDEX_FORM].equals(paramKey[k]) &&
                    keys[k=WOSecurityBuilder.INDEX_APP].equals(paramKey[k]))
                {	objectFound= true;}
                break;
                
            case WOSecurityBuilder.SEC_CAT_LEVEL_APP_FORM:
                if(keys[k=WOSecurityBuilder.INDEX_FORM].equals(paramKey[k]) &&
                    keys[k=WOSecurityBuilder.INDEX_APP].equals(paramKey[k]))
                {	objectFound= true;}
                break;
                
            /* Secured object full key field ID,
             [WO CAT]-[APP]-[FORM]-[VER]-[SY]-[SYR]-[WoShortNameID]
             compareSecLevel= WOSecurityBuilder.SEC_CAT_LEVEL_APP_SYR_SY:
             */
            case WOSecurityBuilder.SEC_CAT_LEVEL_APP_SYR_SY:
                if(keys[k=WOSecurityBuilder.INDEX_APP].equals(paramKey[k]) &&
                    keys[k=WOSecurityBuilder.INDEX_SYR].equals(paramKey[k]) &&
                    keys[k=WOSecurityBuilder.INDEX_SY].equals(paramKey[k]))
                {	objectFound= true; }
                break;
                
            /* Secured object full key field ID,
             [WO CAT]-[APP]-[FORM]-[VER]-[SY]-[SYR]-[WoShortNameID]
             compareSecLevel= WOSecurityBuilder.SEC_CAT_LEVEL_APP_SYR:
             */
            case WOSecurityBuilder.SEC_CAT_LEVEL_APP_SYR:
                if(keys[k=WOSecurityBuilder.INDEX_APP].equals(paramKey[k]) &&
                    keys[k=WOSecurityBuilder.INDEX_SYR].equals(paramKey[k]))
                {		objectFound= true; }
                break;
                
            /* Secured object full key field ID,
             [WO CAT]-[APP]-[FORM]-[VER]-[SY]-[SYR]-[WoShortNameID]
             compareSecLevel= WOSecurityBuilder.SEC_CAT_LEVEL_APP_SY:
             */
            case WOSecurityBuilder.SEC_CAT_LEVEL_APP_SY:
                // secLevel 11
                if(keys[k=WOSecurityBuilder.INDEX_APP].equals(paramKey[k]) &&
                    keys[k=WOSecurityBuilder.INDEX_SY].equals(paramKey[k]))
                { objectFound= true; }
                break;
                
                /* Secured object full key field ID,
                 [WO CAT]-[APP]-[FORM]-[VER]-[SY]-[SYR]-[WoShortNameID]
                 compareSecLevel= WOSecurityBuilder.SEC_CAT_LEVEL_APP:
                 */
            case WOSecurityBuilder.SEC_CAT_LEVEL_APP:
                // secLevel 8
                if(keys[k=WOSecurityBuilder.INDEX_APP].equals(paramKey[k]))
                {	objectFound= true; }
                break;
                
                /* Secured object full key field ID,
                 [WO CAT]-[APP]-[FORM]-[VER]-[SY]-[SYR]-[WoShortNameID]
                 compareSecLevel= WOSecurityBuilder.SEC_CAT_LEVEL_SYR_SY:
                 */
            case WOSecurityBuilder.SEC_CAT_LEVEL_SYR_SY:
                // secLevel 12
                if(keys[k=WOSecurityBuilder.INDEX_SYR].equals(paramKey[k]) &&
                    keys[k=WOSecurityBuilder.INDEX_SY].equals(paramKey[k]))
                { objectFound= true; }
                break;
                
                /* Secured object full key field ID,
                 [WO CAT]-[APP]-[FORM]-[VER]-[SY]-[SYR]-[WoShortNameID]
                 compareSecLevel= WOSecurityBuilder.SEC_CAT_LEVEL_SYR:
                 */
            case WOSecurityBuilder.SEC_CAT_LEVEL_SYR:
                // secLevel 13
                if(keys[k=WOSecurityBuilder.INDEX_SYR].equals(paramKey[k]))
                {	objectFound= true; }
                break;
                
                /* Secured object full key field ID,
                 [WO CAT]-[APP]-[FORM]-[VER]-[SY]-[SYR]-[WoShortNameID]
                 compareSecLevel= WOSecurityBuilder.SEC_CAT_LEVEL_SY:
                 */
            case WOSecurityBuilder.SEC_CAT_LEVEL_SY:
                // secLevel 14
                if(keys[k=WOSecurityBuilder.INDEX_SY].equals(paramKey[k]))
                {	objectFound= true; }
                break;
        }
        
        return objectFound;
    }
}
