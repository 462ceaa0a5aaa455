/*
 * Runs a Java business function for a call-object request. It looks up the module and function in
 * a business method catalog, copies the request's items into a fresh canonical data structure, and
 * calls the method through the business logic container client. Values are converted on the way
 * in: currency numbers, characters, SQL dates, and dates that the structure reads as text. After
 * the call, the returned values are copied back into the same request items by index and converted
 * back. The response is an error list and a UI action list. One shared instance uses the static
 * catalog and client, and existence checks can be cached in a per-session map.
 */
package com.brivoza.system.bsfn;

import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.system.kernel.Action;
import com.brivoza.system.kernel.CallObjectActionList;
import com.brivoza.system.kernel.CallObjectErrorItem;
import com.brivoza.system.kernel.CallObjectErrorList;
import com.brivoza.system.kernel.CallObjectException;
import com.brivoza.system.kernel.CallObjectRequest;
import com.brivoza.system.kernel.CallObjectResponse;
import com.brivoza.system.kernel.DSInterface;
import com.brivoza.system.kernel.ICallObjectService;
import com.brivoza.system.lib.BSSVMathNumericLoader;
import com.drarirex.e1.appsdk.bsfn.BsfnErrorItem;
import com.drarirex.e1.appsdk.bsfn.BsfnResponse;
import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructure;
import com.drarirex.e1.appsdk.bsfn.DataStructureMetadata;
import com.drarirex.e1.appsdk.bsfn.UIAction;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

public class JavaBsfnService implements ICallObjectService {

    private static E1Logger sE1Logger = JdeLog.getE1Logger(JavaBsfnService.class);

    private static JavaBsfnService sInstance = new JavaBsfnService();

    private static com.drarirex.pt.e1.bizcontainer.client.BusinessLogicContainerClient sContainerClient =
            com.drarirex.pt.e1.bizcontainer.client.BusinessLogicContainerClientFactory.getInstance();
    
    /**
     * Assigned only in the static block, so execute and doesObjectExist depend on that block
     * having reached the catalog lookup.
     */
    private static com.drarirex.pt.e1.bizcontainer.catalog.BusinessMethodCatalog sCatalog;
    
    /**
     * Used in place of a null currency code when an SDK MathNumeric is built from a request value.
     */
    private static final String NO_CURRENCY_CODE = "";

    static {
        // Any Throwable is printed and swallowed, so the class still loads. A failure before the
        // catalog line leaves sCatalog null.
        try {
            sInstance = new JavaBsfnService();
            sContainerClient = com.drarirex.pt.e1.bizcontainer.client.BusinessLogicContainerClientFactory.getInstance();
            sCatalog = com.drarirex.pt.e1.bizcontainer.catalog.BusinessMethodCatalog.getInstance();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Private, so callers get the shared instance through getInstance.
     */
    private JavaBsfnService() {

    }

    public static JavaBsfnService getInstance() {
        return sInstance;
    }

    /**
     * Throws CallObjectException when the function is not in the catalog, is not a BSFN, fails in
     * the container, or when a BSSV MathNumeric cannot be built for a returned number. Otherwise
     * it updates the request's items in place and returns errors and actions.
     */
    public CallObjectResponse execute(CallObjectRequest request) throws CallObjectException {

        if (sE1Logger.isDebug()) {
            StringBuffer debugMsg = new StringBuffer(11 * 26);
            debugMsg.append("calling local Java BSFN: ");
            debugMsg.append(request.getModuleName());
            debugMsg.append(".");
            debugMsg.append(request.getFunctionName());
            sE1Logger.debug(23, debugMsg.toString(), null, null, null);
        }

        // The catalog is keyed by the module and function names exactly as the request gives them.
        com.drarirex.pt.e1.bizcontainer.catalog.BusinessMethodDescription businessMethodDescription = 
        								sCatalog.getBusinessMethodDescription(request.getModuleName(), request.getFunctionName());

        if (businessMethodDescription == null) {
            StringBuffer errorMsg = new StringBuffer(11 * 26);
            errorMsg.append("JavaBsfnService.execute(): ");
            errorMsg.append("Java BSFN does not exist: ");
            errorMsg.append(request.getModuleName());
            errorMsg.append(".");
            errorMsg.append(request.getFunctionName());
            sE1Logger.severe(23, errorMsg.toString(), null, null, null);
            throw new CallObjectException(errorMsg.toString());
        }

        if (!businessMethodDescription.isBusinessFunction()) {
            StringBuffer errorMsg = new StringBuffer(11 * 26);
            errorMsg.append("JavaBsfnService.execute(): ");
            errorMsg.append("business method is not a BSFN: ");
            errorMsg.append(request.getModuleName());
            errorMsg.append(".");
            errorMsg.append(request.getFunctionName());
            sE1Logger.severe(23, errorMsg.toString(), null, null, null);
            throw new CallObjectException(errorMsg.toString());
        }

        // A new data object is created for every call, so no values carry over between calls.
        CanonicalDataStructure bsfnData = (CanonicalDataStructure) (Object) businessMethodDescription.getBsfnDescription().getDataStructFactory().createDataObject();

        DataStructureMetadata dsMetaData = bsfnData.getMetadata();

        // The property names fix the item count and order. Request item i is always paired with
        // property i, both here and in the return loop, so both sides must list items in the same
        // order.
        String[] propertyNames = dsMetaData.getPropertyNames();
        DSInterface dsInterface = request.getData();
        SimpleDateFormat dateFormat = request.getUserEnv().getSessionHandle().getUserPreference().getSimpleDateFormat();

        // copy from DSInterface to CanonicalDataStructure
        for (int i = 0; i < propertyNames.length; i++) {

            Object o = dsInterface.getItem(i);

            // An empty-string item whose property default is a MathNumeric is replaced by a
            // tagMathNumeric holding that default. It is also stored back into the request, and
            // the branch below converts it to a MathNumeric. An empty string with any other
            // default is passed on as the empty string.
            if ("".equals(o)) {
            
	            Object defaultValue = dsMetaData.getDefaultPropertyValue(propertyNames[i]);
	            if (defaultValue instanceof MathNumeric) {
	            	MathNumeric mn = (MathNumeric) defaultValue;
	            	tagMathNumeric tmn = new tagMathNumeric();
	            	tmn.setBigDecimalValue(mn.bigDecimalValue());
	            	tmn.setCurrencyCode(mn.getCurrencyCode());
	            	tmn.setCurrencyDecimals(mn.getCurrencyDecimals());
	            	o = tmn;
	            	dsInterface.setItem(i, o);
	            }
            
            }
            
            // A null item takes the property's default value from the metadata.
            if (o == null) {
            	o = dsMetaData.getDefaultPropertyValue(propertyNames[i]);
            } else if (o instanceof tagMathNumeric) {
                tagMathNumeric mn = (tagMathNumeric) o;
                
                String cc = mn.getCurrencyCode();
                if (cc == null) {cc = NO_CURRENCY_CODE;}
                
                // The numeric value, the currency code and the currency decimals are all carried
                // over into the SDK type.
                o = new MathNumeric(mn.asBigDecimal(), cc, mn.getCurrencyDecimals());
            } else if (o instanceof com.brivoza.system.lib.MathNumeric) {
                com.brivoza.system.lib.MathNumeric mn = (com.brivoza.system.lib.MathNumeric) o;
                
                String cc = mn.getCurrencyCode();
                if (cc == null) {cc = NO_CURRENCY_CODE;}
                
                int ccd = mn.getCurrencyDecimals();

                o = new MathNumeric(mn.asBigDecimal(), cc, ccd);
            } else if (o instanceof Character) {
                // A Character becomes a one-character String.
                o = o.toString();
            } else if (o instanceof SqlDate) {
                SqlDate sd = (SqlDate) o;
                // The SqlDate becomes a java.util.Date with the same millisecond time.
                o = new Date(sd.getTime());
            }
            // A data structure that reads a date as text gets it in the user's date format.
            if (o instanceof Date && readsDateAsText(bsfnData, propertyNames[i])) {
                o = dateFormat.format((Date) o);
            }

            // Set by index, matching request item i.
            bsfnData.setPropertyValue(i, o);
        }

        // For example, module "ModA" and function "doIt" give "ModA.doIt".
        String qualifiedName = buildQualifiedName(request.getModuleName(), request.getFunctionName());

        com.drarirex.pt.e1.bizcontainer.BusinessMethodRequestImpl bsfnRequest = sContainerClient.newRequest(request.getUserEnv().getSessionHandle(), qualifiedName);

        // The whole input structure goes to the container as the single parameter named
        // "bsfnData".
        bsfnRequest.setParameter("bsfnData", bsfnData);

        com.drarirex.pt.e1.bizcontainer.BusinessMethodResponseImpl bsfnResponse = null;
        
        // Stores the request's session handle for the current thread before the container call.
        ThreadLocalUserSession.setUserSession(request.getUserEnv().getSessionHandle());
        try {
            bsfnResponse = sContainerClient.callBusinessMethod(bsfnRequest);
        } catch (com.drarirex.pt.e1.bizcontainer.BusinessLogicContainerException e) {
            final StringBuffer errorMsg = new StringBuffer(11 * 26);
            errorMsg.append("JavaBsfnService.execute(): ");
            errorMsg.append("error while executing Java BSFN: ");
            errorMsg.append(e.getMessage());
            sE1Logger.severe(23, errorMsg.toString(), null, null, e);
            throw new CallObjectException(errorMsg.toString());
        }

        // The method's return value is read as a BsfnResponse. Its data structure holds the output
        // values, and it also supplies the return code, errors and UI actions.
        BsfnResponse response = (BsfnResponse) bsfnResponse.getReturnValue();

        CanonicalDataStructure returnDataStructure = (CanonicalDataStructure) (Object) response.getDataStructure();

        for (int i = 0; i < propertyNames.length; i++) {

            Object o = returnDataStructure.getPropertyValue(i);
            // Such a date comes back as a date; text that is no date leaves the caller's item as it is.
            if (o instanceof String && readsDateAsText(returnDataStructure, propertyNames[i])) {
                try {
                    o = dateFormat.parse((String) o);
                } catch (ParseException e) {
                    o = null;
                }
            }

            // A null value, including a date string that failed to parse, is skipped, so the
            // request item keeps its input value.
            if (o != null) {
                if (o instanceof MathNumeric) {
                    // How a returned number is converted back depends on the type of the caller's
                    // original item at the same index.
                    Object value = dsInterface.getItem(i);
                    MathNumeric mn = (MathNumeric) o;

                    // BSSV callers pass their own MathNumeric type
                    if (value instanceof com.brivoza.system.lib.MathNumeric) {
                        try {
                            o = BSSVMathNumericLoader.createBSSVMathNumeric(mn.bigDecimalValue(), mn.getCurrencyCode(), mn.getCurrencyDecimals());
                        } catch (Exception e) {
                            throw new CallObjectException(e, "Error returning MathNumeric object in Java BSFN called from BSSV");
                        }
                    } else {
                        // The caller's tagMathNumeric is updated in place, so references to it see
                        // the result. A new one is created only when the item was null.
                        tagMathNumeric tmn = (tagMathNumeric) value;
                        if (tmn == null) {
                            tmn = new tagMathNumeric();
                        }
                        tmn.setBigDecimalValue(mn.bigDecimalValue());
                        tmn.setCurrencyCode(mn.getCurrencyCode());
                        tmn.setCurrencyDecimals(mn.getCurrencyDecimals());
                        o = tmn;
                    }
                } else if (o instanceof Date) {
                    Date date = (Date) o;

                    // Returned dates, including parsed date strings, go back to the request as
                    // SqlDate.
                    o = new SqlDate(date);
                }
                // Values of any other type are stored as returned.
                dsInterface.setItem(i, o);
            }
        }

        CallObjectErrorList errorList = buildErrorList(response, returnDataStructure);

        CallObjectActionList actionList = buildActionList(response);
        
        CallObjectResponse cor = new CallObjectResponse(errorList, actionList);

        return cor;

    }

    /**
     * Returns true only when the catalog has a description for the pair and that description is a
     * business function. An unknown pair gives false.
     */
    public boolean doesObjectExist(String moduleName, String bsfnName, SpecMap specs) {

        boolean isBSFN = false;
        final com.drarirex.pt.e1.bizcontainer.catalog.BusinessMethodDescription bmDesc = sCatalog.getBusinessMethodDescription(moduleName, bsfnName);
        if (bmDesc != null) {
            isBSFN = bmDesc.isBusinessFunction();
        }

        return isBSFN;
    }

    public boolean doesObjectExist(String moduleName, String bsfnName, SpecMap specs, IUserSession session) {
        // Without a session map, every call goes straight to the catalog.
        if (session.getBSFNSpecExistMap() == null) {
            return doesObjectExist(moduleName, bsfnName, specs);
        }

        // The key uppercases only the module name. "modA" with "fn" gives "MODA.fn", so module
        // names that differ only in case share an entry, while function names are case-sensitive.
        StringBuffer uniqueKeyBuffer = new StringBuffer(moduleName.toUpperCase());
        uniqueKeyBuffer.append(".").append(bsfnName);
        String uniqueKey = uniqueKeyBuffer.toString();

        Boolean doesObjectExist;
        // Both true and false results are cached, so an absent function is not looked up again in
        // the same session.
        if (session.getBSFNSpecExistMap().containsKey(uniqueKey)) {
            doesObjectExist = (Boolean) session.getBSFNSpecExistMap().get(uniqueKey);
            return doesObjectExist.booleanValue();
        }

        doesObjectExist = doesObjectExist(moduleName, bsfnName, specs) ? Boolean.TRUE : Boolean.FALSE;

        session.getBSFNSpecExistMap().put(uniqueKey, doesObjectExist);

        return doesObjectExist.booleanValue();
    }

    /** True when the data structure's getter of the property takes a date format: it reads the date as text in that format. */
    private static boolean readsDateAsText(Object dataStructure, String property) {
        try {
            // The getter name is "get" plus the property with its first letter uppercased; for
            // "startDate" that is getStartDate(SimpleDateFormat). getMethod only finds public
            // methods, inherited ones included.
            dataStructure.getClass().getMethod("get" + Character.toUpperCase(property.charAt(0)) + property.substring(1), SimpleDateFormat.class);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private String buildQualifiedName(String modulename, String methodName) {

        StringBuffer qualifiedName = new StringBuffer(modulename);
        qualifiedName.append(".").append(methodName);
        return qualifiedName.toString();
    }

    private CallObjectErrorList buildErrorList(BsfnResponse response, CanonicalDataStructure returnDataStructure) {

        CallObjectErrorList errorList = new CallObjectErrorList();

        // The response's return code, as an int, becomes the list's BSFN error code.
        errorList.setBSFNErrorCode(response.getReturnCode().getIntValue());

        Collection errors = response.getErrors();

        // With no errors, the list carries only the return code.
        if (errors.size() > 0) {

            Iterator it = errors.iterator();

            while (it.hasNext()) {

                BsfnErrorItem error = (BsfnErrorItem) it.next();

                // An error without a property name is reported against item 0. Otherwise the item
                // ID comes from the returned structure's metadata for that name.
                int itemID = 0;

                String propertyName = error.getPropertyName();

                if (propertyName != null) {
                    itemID = returnDataStructure.getDataStructureMetadata().getItemID(propertyName);
                }

                // The error code and source file come from the SDK error item. The other arguments
                // are always 0 and the empty string.
                CallObjectErrorItem errorItem = new CallObjectErrorItem(itemID, error.getErrorCode(), 0, error.getSourceFile(), "");
                errorList.addError(errorItem);
            }
        }
        return errorList;
    }

    private CallObjectActionList buildActionList(BsfnResponse response) {

        CallObjectActionList actionList = new CallObjectActionList();

        Collection actions = response.getUIActions();

        if (actions.size() > 0) {

            Iterator it = actions.iterator();

            while (it.hasNext()) {

                UIAction action = (UIAction) it.next();
                
                // Each UI action is copied as its type's int value, control ID and parameters, and
                // added in the response's iteration order.
                Action internalAction = new Action(action.getActionType().getIntValue(), action.getControlId(), action.getParameters());
                
                actionList.addItem(internalAction);
            }
        }
        return actionList;
    }

}
