/*
 * Adapts a generated ERPARAM to IERParam, translating the item ID, EVDT type and copy word between
 * domain types and generated ones. Defaults for the copy word and EVDT type are read once from a
 * fresh ERPARAM. Setters store null for the default and getters map null back to it, so the
 * default is never held explicitly. The DSOBJ inside the ERPARAM is mirrored by a cached
 * DataStructObject wrapper that the wrapping constructor and setFromObject keep in step.
 * getCastorObject exposes the ERPARAM itself.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParam;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CopyWord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Wrapper for the Castor Universal Builder Generated ERPARAM object
 */
public class ERParamCbImpl implements IERParam,ICastorWrapper {

  private static final E1Logger sE1Logger = JdeLog.getE1Logger(ERParamCbImpl.class.getName());
  
  private ERPARAM thisERParam;
  
  private static final COPYWORD default_copyword;
  private static final JdeEVDT default_idType;
  
  static {
  	ERPARAM erp = new ERPARAM();
  	// A fresh ERPARAM must return a non-null copy word and type here, or class initialisation
  	// fails with a NullPointerException.
  	default_copyword = COPYWORD.getEnumFromLabel(erp.getWCopyWord().toString());
  	default_idType = JdeEVDT.getEnumFromLabel(erp.getIdType().toString());
  }
  
  public ERParamCbImpl() {
    // No DSOBJ is attached yet, so getFromObject returns null until setFromObject is called.
    thisERParam = new ERPARAM(); 
  }
  
  public ERParamCbImpl(ERPARAM param) {
  	if(sE1Logger.isDebug()) {
  		sE1Logger.debug(25,"new ERParamCbImpl(ERPARAM)", null, null, null);
  	}
  	thisERParam = param;
  	
    // Only a present DSOBJ is wrapped; without one the cached wrapper stays null.
    if(null != thisERParam.getDSOBJ()) {
    	fromObject = DataStructObjectCbFactory.wrapDataStructObjectCBImpl(thisERParam.getDSOBJ());
    }
  }
  public void setItemID(UnsignedInt idItem) {
    // idItem must be non-null, since its long value is read directly.
    thisERParam.setIdItem(idItem.toLong());
  }
  public UnsignedInt getItemID() {
    return new UnsignedInt(thisERParam.getIdItem());
  }
  public void setEVDTTypeID(JdeEVDT idType) {
		// Null and the default both store null; for example, passing the default type leaves the
		// field empty, and getEVDTTypeID then returns the default.
		if (!default_idType.equals(idType) && idType != null) {
			EVDT castorType = EVDT.fromValue(idType.toString());
			this.thisERParam.setIdType(castorType);
		} else {
			this.thisERParam.setIdType(null);
		}
  }
  public JdeEVDT getEVDTTypeID() {
  	// An absent type reads as the default recorded at class load.
  	if(null == thisERParam.getIdType()) {
  		return default_idType;
  	}
    return JdeEVDT.getEnumFromLabel(thisERParam.getIdType().toString());
  }
  public COPYWORD getCopyWord() {
  	if(null == thisERParam.getWCopyWord()) {
  		// An absent copy word reads as the default, matching setCopyWord, which stores null for
  		// it.
  		return default_copyword;
  	}
  	return COPYWORD.getEnumFromLabel(thisERParam.getWCopyWord().toString());

  }
  public void setCopyWord(COPYWORD wCopy) {
  	if (default_copyword.equals(wCopy)) {
  		this.thisERParam.setWCopyWord(null);
  	} else {
			CopyWord castorType = CopyWord.fromValue(wCopy.toString());
			this.thisERParam.setWCopyWord(castorType);
  	}
  }

  DataStructObject fromObject;
  public DataStructObject getFromObject() {
  	return fromObject;
  }

  public void setFromObject(DataStructObject frmObj) {
  	if( null == frmObj) {
  		throw new IllegalArgumentException("frmObj cannot be null");
  	}
  	// The argument must be an ICastorWrapper whose generated object is a DSOBJ, or the cast throws
  	// ClassCastException. The DSOBJ is stored before the wrapper is cached, so a failed cast
  	// leaves both unchanged.
  	thisERParam.setDSOBJ((DSOBJ)((ICastorWrapper)frmObj).getCastorObject());
  	fromObject = frmObj;
  }
  public Object getCastorObject() {
    return thisERParam;
  }
  
  /* ************** diagnostic support ************* */
  
  public String toString() {
  	return ReflectionBasedToStringHelper.toString("IERParam",this);
  }
}
