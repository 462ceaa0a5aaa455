/*
 * Wraps one generated GBRParam and exposes its description, EVDT type and DSItem through
 * IGBRParam. getCastorObject hands back the underlying element. The constructor that takes an
 * existing element makes sure it has a DSItem and wraps that item. The no-arg constructor creates
 * a bare GBRParam with no DSItem wrapper, so getDsItem returns null until setDSItem is called.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.ParamDescription;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.castorAccess.DSItemCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;

public class GBRParamCbImpl implements IGBRParam,
                                             ICastorWrapper {
    
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRParamCbImpl.class.getName());
    
    private GBRParam thisCastorObj;
    private DSItemCbImpl dsItem;
    
    /**
     * Leaves dsItem null; the caller is expected to supply one through setDSItem.
     */
    public GBRParamCbImpl() {
        thisCastorObj = new GBRParam();
    }
    
    public GBRParamCbImpl(GBRParam in) {
        thisCastorObj = in;
        // Adds an empty DSItem when missing, so the wrapper below always has an element to wrap.
        if (null == in.getDSItem()) {
            in.setDSItem(new DSItem());
        }
        dsItem = new DSItemCbImpl(in.getDSItem());
    }
    
    public void setDSItem(DSItemCbImpl in) {
        // Updates the generated element and the cached wrapper together so they refer to the same
        // item; the wrapper's Castor object must be a DSItem.
        thisCastorObj.setDSItem((DSItem)in.getCastorObject());
        dsItem = in;
    }
    
    public ParamDescription getDescription() {
        return new ParamDescription(thisCastorObj.getParamDesc());
    }
    
    public IDSItem getDsItem() {
        return dsItem;
    }
    
    public JdeEVDT getEVDT() {
        // Converts the generated EVDT to JdeEVDT by matching its string label.
        return JdeEVDT.getEnumFromLabel(thisCastorObj.getIdEVDT().toString());
    }
    
    public void setDescription(ParamDescription in) {
        // A null or empty description clears the field instead of storing an empty string.
        if ((in != null) && (in.toString().length() > 0)) {
            thisCastorObj.setParamDesc(in.toString());
        } else {
            thisCastorObj.setParamDesc(null);
        }
    }
    
    public void setEVDT(JdeEVDT in) {
        // Null is replaced by UndefinedType before conversion, so fromValue always receives a
        // label.
        if (in == null) {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25, "setEVDT() passed null.  Setting EVDT to UNDEFINED.", null, null, null);
            }
            in = JdeEVDT.UndefinedType;
        }
        thisCastorObj.setIdEVDT(EVDT.fromValue(in.toString()));
    }
    
    public Object getCastorObject() {
        return thisCastorObj;
    }
    
}
