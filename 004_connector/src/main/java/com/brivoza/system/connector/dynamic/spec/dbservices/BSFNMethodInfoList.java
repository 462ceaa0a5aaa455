package com.brivoza.system.connector.dynamic.spec.dbservices;

import java.util.ArrayList;

/**
 * This class is to hold a subset of BSFNMethodInfo, while also storing the index
 * last accessed.
 */
public class BSFNMethodInfoList{

    /**
     * Starts at 0 and is never changed here; callers move it with setLastAccessedIndex and must
     * keep it within the list size.
     */
    private int mLastAccessedIndex;

    /**
     * A raw list whose elements are expected to be BSFNMethodInfo; it is held by reference, so
     * changes made by the caller are visible here.
     */
    private ArrayList mBSFNMethodInfos;

    /**
     * BSFNMethodInfoList constructor
     * 
     * @param bSFNMethodInfos
     *
     */
    public BSFNMethodInfoList(ArrayList bSFNMethodInfos) {
        this.mBSFNMethodInfos = bSFNMethodInfos;
        this.mLastAccessedIndex = 0;
    }
    
    /**
     * getBSFNMethodInfos
     * @return
     */
    public ArrayList getBSFNMethodInfos(){
    	return mBSFNMethodInfos;
    }
    
    /**
     * getLastAccessedIndex
     * @return
     */
    public int getLastAccessedIndex(){
    	return mLastAccessedIndex;
    }
    
    /**
     * setLastAccessedIndex
     * @param lastAccessedIndex
     */
    public void setLastAccessedIndex(int lastAccessedIndex){
    	mLastAccessedIndex = lastAccessedIndex;
    }
}
