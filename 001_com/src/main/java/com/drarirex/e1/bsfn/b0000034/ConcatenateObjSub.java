package com.drarirex.e1.bsfn.b0000034;

import com.drarirex.e1.appsdk.bizmethod.BusinessMethodException;
import com.drarirex.e1.appsdk.bsfn.BsfnRequest;
import com.drarirex.e1.appsdk.bsfn.BsfnResponse;
import com.drarirex.e1.appsdk.bsfn.BsfnReturnCode;
import com.drarirex.e1.appsdk.bsfn.BusinessFunction;
import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;
import com.drarirex.e1.datastructures.D0000034;
import com.drarirex.e1.datastructures.D0000034Factory;

/**
 *
 * Build a field consisting of the Object Account, padded with spaces
 * to 6 characters, followed by the Subsidiary Account.
 * <p>
 * An example of how to call this Business Function follows:
 * </p>
 * <pre>
 * {@code
 * // Populate a data structure
 * D0000034 myStru = (D0000034)myRequest.getDataStructure();
 * myStru.setSzObject("6540");
 * myStru.setSzSubsidiary("92");
 *
 * // Call the custom Business Function named ConcatenateObjSub
 * BSFNResponse myResponse = objContext.invokeBusinessFunction("ConcatenateObjSub", myRequest);
 *
 * // Retrieve the return data
 * myStru = (D0000034)myResponse.getDataStructure();
 * String result = myStru.getSzObjectSubsidiary();
 * System.out.println("Return Value == " + result);
 *
 *
 * Possible output:
 * Return Value == 6540  92
 * }
 * </pre>
 *
 */
public class ConcatenateObjSub extends BusinessFunction
{

    /**
     * Executes the BSFN.
     *
     * @param request The request passed to the BSFN.
     * @param response The BSFN response returned.
     * @see com.drarirex.e1.appsdk.bsfn.BsfnResponse
     * @exception com.drarirex.e1.appsdk.bizmethod.BusinessMethodException
     * when ever a BusinessMethod exception occurs.
     */
    @Override
    public void executeBsfn(BsfnRequest request, BsfnResponse response)
            throws BusinessMethodException
    {

        // The cast relies on the request having been built from D0000034Factory.
        D0000034 dataStructure = (D0000034)request.getDataStructure();

        if (dataStructure == null)
        {
            response.reportError(null, "4363", this);
            response.setReturnCode(BsfnReturnCode.ERROR);
            return;
        }

        // A null object account is not handled and would throw on length() below.
        String sz_Object = dataStructure.getSzObject();
        StringBuffer sz_Spaces = new StringBuffer(6);

        // Objects of six or more characters get no padding and are not truncated, so for example
        // "1234567" followed by "92" gives "123456792".
        if (sz_Object.length() < 6)
        {
            // For "6540" this gives 2 spaces, so the result is "6540  92" and the subsidiary
            // always starts at position 7 when the object is shorter than 7.
            int numberOfSpaces = 6 - sz_Object.length();

            for (int i = 0; i < numberOfSpaces; i++)
            {
                sz_Spaces.append(" ");
            }
        }

        // The capacity of 15 is only an initial size; longer inputs still append correctly.
        StringBuffer sz_ObjectSubsidiary = new StringBuffer(15);

        sz_ObjectSubsidiary.append(sz_Object);
        sz_ObjectSubsidiary.append(sz_Spaces);
        sz_ObjectSubsidiary.append(dataStructure.getSzSubsidiary());

        dataStructure.setSzObjectSubsidiary(
            sz_ObjectSubsidiary.toString());
    }

    @Override
    public DataObjectFactory getDataStructureFactory()
    {
        return D0000034Factory.getInstance();
    }
}
