package com.drarirex.pt.e1.bizcontainer;

import com.brivoza.system.bsfn.IUserSession;

import java.util.HashMap;
import java.util.Map;

/**
 * A call of a business method, named module.method, for a user session, with its parameters by
 * name.
 */
public class BusinessMethodRequestImpl {
    private IUserSession mUserSession;
    private String mQualifiedName;
    /**
     * Missing names and names set to null both read back as null.
     */
    private Map mParameters = new HashMap();

    public BusinessMethodRequestImpl(IUserSession userSession, String qualifiedName) {
        mUserSession = userSession;
        mQualifiedName = qualifiedName;
    }

    public IUserSession getUserSession() {
        return mUserSession;
    }

    public String getQualifiedName() {
        return mQualifiedName;
    }

    public void setParameter(String name, Object value) {
        // Setting the same name again replaces the earlier value.
        mParameters.put(name, value);
    }

    public Object getParameter(String name) {
        return mParameters.get(name);
    }
}
