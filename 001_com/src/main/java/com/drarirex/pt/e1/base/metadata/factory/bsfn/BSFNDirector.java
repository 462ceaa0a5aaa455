/*
 * Fills a new business function, obtained from a BSFNBuilder, with the attributes of an existing
 * one passed in as a generic metadata object. The single construct call does all of the work, and
 * the object it creates is never returned.
 */
package com.drarirex.pt.e1.base.metadata.factory.bsfn;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.bsfn.IBSFN;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.Director;

/**
 * Builds a new business function through a BSFNBuilder and copies the
 * attributes of an existing business function into it.
 * 
 */
public class BSFNDirector implements Director
{
    /** Handle to the logging facility.*/
    private static final E1Logger sE1LOGGER = JdeLog.getE1Logger(BSFNDirector.class.getName());
    
    /** Constructor */
    public BSFNDirector()
    {
        if (sE1LOGGER.isDebug()) { sE1LOGGER.debug(25, "Construted BSFNDirector.", null, null, null); }
    }
    
    public void construct(Builder aBuilder, IMetaDataObject aMDO)
    {
        // The builder must be a BSFNBuilder, or this cast throws ClassCastException; the same
        // applies to the metadata object, which must be an IBSFN.
        IBSFN newBSFN = ((BSFNBuilder)aBuilder).buildBSFN();
        
        IBSFN oldBSFN = (IBSFN) aMDO;
        
        // Each value read from the old function is handed unchanged to the matching setter on the
        // new one, one attribute per line.
        newBSFN.setFunctionName(oldBSFN.getFunctionName());
        newBSFN.setLibraryName(oldBSFN.getLibraryName());
        newBSFN.setModuleName(oldBSFN.getModuleName());
        newBSFN.setFcnBriefDesc(oldBSFN.getFcnBriefDesc());
        newBSFN.setSystemCode(oldBSFN.getSystemCode());
        newBSFN.setCatObject(oldBSFN.getCatObject());
        newBSFN.setCatEvent(oldBSFN.getCatEvent());
        newBSFN.setWOrdinal(oldBSFN.getWOrdinal());
        newBSFN.setDsTemplateName(oldBSFN.getDsTemplateName());
        newBSFN.setBSFNLocation(oldBSFN.getBSFNLocation());
    }
}
