/*
 * Runs a business function in the calling thread. The qualified name is split at its first dot
 * into module and method and looked up in the BusinessMethodCatalog singleton, and each call
 * creates a new instance of the described class. When the request has a user session, that session
 * supplies the database access, user name and preferences for the BsfnRequest. The same data
 * structure object goes to both the BsfnRequest and the BsfnResponse.
 */
package com.drarirex.pt.e1.bizcontainer;

import com.brivoza.system.bsfn.IUserSession;
import com.drarirex.e1.appsdk.bizmethod.BusinessMethodException;
import com.drarirex.e1.appsdk.bsfn.BsfnRequest;
import com.drarirex.e1.appsdk.bsfn.BsfnResponse;
import com.drarirex.e1.appsdk.bsfn.BusinessFunction;
import com.drarirex.e1.appsdk.bsfn.DataStructure;
import com.drarirex.pt.e1.bizcontainer.catalog.BusinessMethodCatalog;
import com.drarirex.pt.e1.bizcontainer.catalog.BusinessMethodDescription;
import com.drarirex.pt.e1.bizcontainer.client.BusinessLogicContainerClient;

/**
 * Runs business functions in this process: the catalog names the class of the business function,
 * which gets the caller's data structure (parameter "bsfnData"), the user session's database
 * connection, user name and preferences.
 */
public class LocalBusinessLogicContainer implements BusinessLogicContainerClient {
    public BusinessMethodRequestImpl newRequest(IUserSession userSession, String qualifiedName) {
        return new BusinessMethodRequestImpl(userSession, qualifiedName);
    }

    public BusinessMethodResponseImpl callBusinessMethod(BusinessMethodRequestImpl request)
            throws BusinessLogicContainerException {
        String qualifiedName = request.getQualifiedName();
        // Only the first dot splits: "MOD.calc.x" gives module "MOD" and method "calc.x", and a
        // name without a dot never reaches the catalog.
        int dot = qualifiedName.indexOf('.');
        BusinessMethodDescription description = (dot == -1) ? null : BusinessMethodCatalog.getInstance()
                .getBusinessMethodDescription(qualifiedName.substring(0, dot), qualifiedName.substring(dot + 1));
        // A name missing from the catalog and an entry whose type was not BSFN both end here with
        // the same exception.
        if (description == null || !description.isBusinessFunction()) {
            throw new BusinessLogicContainerException("No business function " + qualifiedName + " in the catalog");
        }
        // A new instance per call, so no state in the function object carries over between calls;
        // a class that cannot be loaded fails here as BusinessLogicContainerException.
        BusinessFunction function = description.getBsfnDescription().newBusinessFunction();
        IUserSession userSession = request.getUserSession();
        // The caller must set "bsfnData" to a DataStructure; another type fails this cast with an
        // unwrapped ClassCastException, and an unset parameter passes null on.
        DataStructure dataStructure = (DataStructure) request.getParameter("bsfnData");
        BsfnRequest bsfnRequest;
        if (userSession != null) {
            bsfnRequest = new BsfnRequest(dataStructure, userSession.getUserDBAccess(), userSession.getUserName(),
                    new UserPreferenceImpl(userSession));
        } else {
            // Without a session the function gets null for database access, user name and
            // preferences.
            bsfnRequest = new BsfnRequest(dataStructure, null, null, null);
        }
        BsfnResponse bsfnResponse = new BsfnResponse(dataStructure);
        // Checked business-method failures and runtime exceptions from the function are both
        // wrapped with the qualified name; Errors pass through unchanged.
        try {
            function.executeBsfn(bsfnRequest, bsfnResponse);
        } catch (BusinessMethodException e) {
            throw new BusinessLogicContainerException("Business function " + qualifiedName + " failed", e);
        } catch (RuntimeException e) {
            throw new BusinessLogicContainerException("Business function " + qualifiedName + " failed", e);
        }
        // getReturnValue on the result yields the BsfnResponse itself, not a plain value.
        return new BusinessMethodResponseImpl(bsfnResponse);
    }
}
