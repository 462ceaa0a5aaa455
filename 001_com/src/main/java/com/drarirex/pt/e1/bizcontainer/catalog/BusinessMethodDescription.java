package com.drarirex.pt.e1.bizcontainer.catalog;

/**
 * A business method of the catalog and, when it is a business function, the description of its
 * class.
 */
public class BusinessMethodDescription {
    private BsfnDescription mBsfnDescription;

    BusinessMethodDescription(BsfnDescription bsfnDescription) {
        mBsfnDescription = bsfnDescription;
    }

    public boolean isBusinessFunction() {
        // It is a business function exactly when a BsfnDescription was given.
        return mBsfnDescription != null;
    }

    public BsfnDescription getBsfnDescription() {
        return mBsfnDescription;
    }
}
