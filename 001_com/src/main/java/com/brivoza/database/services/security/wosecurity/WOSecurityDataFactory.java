/*
 * Converts one row of the F00950W Web Object security table into a WOSecurityEntry subclass, with
 * INSTANCE as the shared factory object. getFields lists the columns the feeding query must fetch,
 * and getType reports WOSecurityEntry as the result type. newObject parses the WOSETY column into
 * a WOSecurityType and switches on its numeric security value: 1 builds an editor entry, 2 a
 * publish entry, and 3 or 4 an access entry. Other values are logged and thrown as JDBException,
 * while a null type is logged at debug level and yields null.
 */
package com.brivoza.database.services.security.wosecurity;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.services.base.JDBServiceDataFactory;
import com.brivoza.database.services.serviceobj.F00950W;

public class WOSecurityDataFactory implements JDBServiceDataFactory {
    //
    // CLASS MEMBERS
    //

    /** E1Logger instance. */
    private static E1Logger sE1Logger =
        JdeLog.getE1Logger(WOSecurityDataFactory.class.getName());

    /** singleton instance. */
    static final JDBServiceDataFactory INSTANCE = new WOSecurityDataFactory();

    //
    // METHODS
    //

    /*
     * (non-Javadoc)
     * 
     * @see com.brivoza.database.services.base.JDBServiceDataFactory#getFields()
     */
    public JDBField[] getFields() {
        return F00950W.FIELDS;

    } // getFields

    /*
     * (non-Javadoc)
     * 
     * @see com.brivoza.database.services.base.JDBServiceDataFactory#getType()
     */
    public Class getType() {
        return WOSecurityEntry.class;

    } // getType

    /*
     * (non-Javadoc)
     * 
     * @see com.brivoza.database.services.base.JDBServiceDataFactory#newObject(com.brivoza.database.base.JDBFieldMap)
     */
    public Object newObject(JDBFieldMap fm) throws JDBException {
        WOSecurityEntry entry = null;
        WOSecurityType secType =
        WOSecurityType.newType((fm.getString(F00950W.WOSETY_FIELD)));

        if (null != secType) {
            // typeChar holds the integer from getSecurityValue, not a character, so the cases
            // below compare numbers.
            int typeChar = secType.getSecurityValue();

            switch (typeChar) {
                case 1: //Security Editor
                    String woCatE = fm.getString(F00950W.WOCAT_FIELD);
                    String obnmE =  fm.getString(F00950W.OBNM_FIELD);
                    String fmnmE =  fm.getString(F00950W.FMNM_FIELD);
                    String verE = fm.getString(F00950W.VER_FIELD);
                    String syE =  fm.getString(F00950W.SY_FIELD);
                    String syrE =  fm.getString(F00950W.SYR_FIELD);
                    String wosecE =  fm.getString(F00950W.WOSECLVL_FIELD);
                    String woUpdPU =  fm.getString(F00950W.WOUPDTPU_FIELD);
                    String woAddPR =  fm.getString(F00950W.WOADDPR_FIELD);
                    String woAddPU =  fm.getString(F00950W.WOADDPU_FIELD);
                    // The ten editor columns are passed by position, so their order here must
                    // match the constructor's parameter order.
                    entry = new WOSecurityEntryEditor(woCatE,obnmE,fmnmE,verE,
                            syE,syrE,wosecE,woUpdPU,woAddPR,woAddPU);
                    break;
                case 2: //Publish Security
                    String woCatP = fm.getString(F00950W.WOCAT_FIELD);
                    String woshortnameID =  fm.getString(F00950W.WOOBNMS_FIELD);
                    String wonameID =  fm.getString(F00950W.WOBNM_FIELD);
                    String obnmP =  fm.getString(F00950W.OBNM_FIELD);
                    String fmnmP =  fm.getString(F00950W.FMNM_FIELD);
                    String verP = fm.getString(F00950W.VER_FIELD);
                    String syP =  fm.getString(F00950W.SY_FIELD);
                    String syrP =  fm.getString(F00950W.SYR_FIELD);
                    // The WOVIEW column acts as the publish level. In WOSecurityEntryPublish, "1"
                    // turns publishing on; any other value combined with a short name (WOOBNMS) of
                    // "*BASE" also makes base access unavailable. For example, WOVIEW "0" with
                    // short name "*BASE" gives isBaseAccessAvailable false.
                    String wopublish =  fm.getString(F00950W.WOVIEW_FIELD);
                    entry = new WOSecurityEntryPublish(woCatP,woshortnameID,wonameID,obnmP,fmnmP,
                            verP,syP,syrP,wopublish);
                    break;
                case 3: //Access Object
                case 4: //Access Object
                    // Values 3 and 4 both produce an access entry, built from only the category
                    // and access columns.
                    entry =new WOSecurityEntryAccess(fm.getString(F00950W.WOCAT_FIELD),
                                                fm.getString(F00950W.WOACCESS_FIELD));
                    break;
                default:
                    // Unhandled numeric values are logged at severe level and then thrown as
                    // JDBException, naming the type string and the user.
                    sE1Logger.severe(23,
                            "Received unhandled security type ("
                             + secType.getTypeString() + "), " + "user ("
                             + fm.getString(F00950W.WOUSER_FIELD) + ")",
                            null, null, null);
                    throw new JDBException(
        JDBErrorCode.SECURITY_ENTRY_VALUE_NOT_VALID,
                            "Received unhandled security type ("
                             + secType.getTypeString() + "), " + "user ("
                             + fm.getString(F00950W.WOUSER_FIELD) + ")");
            }
       }else {
        // A null WOSecurityType is only logged, so newObject returns null for such rows without
        // throwing.
        sE1Logger.debug(23,
            "Received unhandled security "
            + "type (NULL), " + "user (" + fm.getString(F00950W.WOUSER_FIELD)
            + ")", null, null, null);
        }
    return entry;
    }
}
