package com.drarirex.pt.e1.bizcontainer.catalog;

import com.drarirex.e1.appsdk.bsfn.BusinessFunction;
import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;
import com.drarirex.pt.e1.bizcontainer.BusinessLogicContainerException;

/**
 * The Java class of a business function, and the factory of its data structure.
 */
public class BsfnDescription {
    private String mClassName;

    BsfnDescription(String className) {
        mClassName = className;
    }

    public BusinessFunction newBusinessFunction() throws BusinessLogicContainerException {
        try {
            // Every call loads and constructs anew through the declared no-argument constructor.
            return (BusinessFunction) Class.forName(mClassName).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new BusinessLogicContainerException("Business function class " + mClassName + " could not be loaded", e);
        } catch (LinkageError e) {
            throw new BusinessLogicContainerException("Business function class " + mClassName + " could not be loaded", e);
        }
    }

    /**
     * The factory of the business function's data structure, or null when its class cannot be
     * loaded.
     */
    public DataObjectFactory getDataStructFactory() {
        try {
            // A whole instance is built only to ask for its factory.
            return newBusinessFunction().getDataStructureFactory();
        } catch (BusinessLogicContainerException e) {
            return null;
        }
    }
}
