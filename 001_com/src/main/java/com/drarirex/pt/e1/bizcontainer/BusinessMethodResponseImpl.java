/*
 * Holds the single value a business method call returned; LocalBusinessLogicContainer stores its
 * BsfnResponse here.
 */
package com.drarirex.pt.e1.bizcontainer;

/**
 * What a business method returned.
 */
public class BusinessMethodResponseImpl {
    private Object mReturnValue;

    public BusinessMethodResponseImpl(Object returnValue) {
        mReturnValue = returnValue;
    }

    public Object getReturnValue() {
        return mReturnValue;
    }
}
