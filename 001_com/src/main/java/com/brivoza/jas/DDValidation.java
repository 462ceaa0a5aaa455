package com.brivoza.jas;

import com.brivoza.base.spec.DDInfo;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.udc.UDCInformation;
import com.brivoza.database.services.udc.UDCLookup;

import java.util.Vector;

/**
 * Validates a value against its data dictionary item and finds its associate text: a value of an
 * item edited by a user defined code (edit rule UDC, parameters system code and record type) must be
 * one of the codes, and its description is the associate text. Loaded by the servlet proxy as a
 * server component; it offers no JMI methods of its own.
 */
public class DDValidation implements ServerComponent {

    /** The edit rule of the items whose values are user defined codes. */
    static final String UDC_EDIT_RULE = "UDC";

    /**
     * Nothing to set up, so the component always starts.
     */
    public boolean serverInit(BaseServletProxy servletProxy) {
        return true;
    }

    /**
     * Null for every name, since the component offers no JMI methods.
     */
    public JMIMethod getJMIMethod(String methodName) {
        return null;
    }

    public void notifyShutdown() {
    }

    /**
     * Validates the value of the item; the associate text of a valid value is appended to the
     * buffer, and the error of an invalid one added to the messages.
     *
     * @return whether the value is valid
     * @throws JASException JAS_MSG350 when the item is unknown or its codes cannot be read
     */
    public static boolean validate(DDInfo ddInfo, String value, StringBuffer associateText, Vector messages,
                                   UserSession session) throws JASException {
        // An unknown item raises an error; it does not pass as valid.
        if (ddInfo == null) {
            throw new JASException("JAS_MSG350", 1);
        }
        String editRule = ddInfo.getAS400EditRule();
        // Items with any other edit rule, or none, are valid as they are, with no lookup and no
        // associate text. The rule is trimmed first, so a padded "UDC " still matches.
        if (editRule == null || !UDC_EDIT_RULE.equals(editRule.trim())) {
            return true;
        }
        try {
            UDCLookup lookup = new UDCLookup(session.getLogicalConnection(), session.getObjectLookupService(),
                    JDBBootstrapCaches.getBootstrapServiceCache(), session.getUserName(), session.getUserPassword(),
                    session.getToken(), session.getUserEnvironment(), session.getUserRole());
            // A null parameter is looked up as empty, and so is a null value; both parameters are
            // trimmed.
            UDCInformation info = lookup.getOverallUDCInformation(trim(ddInfo.getAS400EditParm1()),
                    trim(ddInfo.getAS400EditParm2()), value == null ? "" : value, true);
            // When no code matches, error 0002 is added with the item's alias and the value is
            // invalid.
            if (info == null) {
                messages.addElement(JASOneWorldError.getErrorItem("0002", ddInfo.getAlias(), session.getResourceBundle()));
                return false;
            }
            // A null description appends nothing, but the value still counts as valid.
            associateText.append(info.getDescription() == null ? "" : info.getDescription().trim());
            return true;
        } catch (JDBException e) {
            // A read failure gives the same JAS_MSG350 as an unknown item; the cause is not kept.
            throw new JASException("JAS_MSG350", 1);
        }
    }

    private static String trim(String text) {
        return text == null ? "" : text.trim();
    }
}
