package oracle.e1.bssvfoundation.impl.http;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Hashtable;

import oracle.e1.bssvfoundation.exception.BSSVConnectionRuntimeException;
import oracle.e1.bssvfoundation.impl.base.Context;
import oracle.e1.bssvfoundation.impl.security.E1Principal;
import oracle.e1.bssvfoundation.impl.util.BSSVCorrelationDataManager;
import oracle.e1.bssvfoundation.impl.util.SBFLogger;

/**
 * Calls the published business service method named in the HTTP(S) callback request parameters,
 * passing a context built from the request and a VO filled with the posted string.
 * 
 *
 */

public class HTTPCallbackHandler {
    
     private static int        PBSSV_PARAMETER_COUNT  = 3;
    
    private static String REQUEST_ID = "callPBSSV";
    
    /**
     * Private constructor
     */
    private HTTPCallbackHandler() {

    }

    /**
     * This method creates a context for the BSSV to be executed
     * @param autoCommit     AutoCmomit or ManualCommit property
     * @param principal      Security principal for the BSSV to be executed
     * @param serviceName    BSSV service name
     * @param methodName     BSSV service method name
     * @return               Context
     */
    private static Context createContext(boolean autoCommit, E1Principal principal, String serviceName, String methodName) {
        return new Context(autoCommit, principal, serviceName, methodName);
    }

    /**
     * This method makes the call to PBSSV coming via HTTP(S) request
     * @param httpRequestParameters    All HTTP(S) request paramaters which represent Correlation Data
     * @param voString                 VO string argument
     * @param e1Principal              Security principal for the BSSV to be executed
     */
    public static void callPBSSV(Hashtable httpRequestParameters, String voString, E1Principal e1Principal) {
    	String REQUEST_ID = HTTPCallbackHandler.REQUEST_ID;
    	String serviceName = (String) httpRequestParameters.get("bssv");
    	
    	String methodName = (String) httpRequestParameters.get("bssvMethod");
        
        boolean autoCommit        = false;
        String callbackBsfn      = (String) httpRequestParameters.get("xBSFN");
        int clientId              =  Integer.parseInt((String) httpRequestParameters.get("xCID"));
        int clientPort            =  Integer.parseInt((String) httpRequestParameters.get("xCPort"));
        
        int magicNumber =  Integer.parseInt((String) httpRequestParameters.get("xMagicNo"));        

        SBFLogger.debug(REQUEST_ID, "Listener Servlet calling Published service method with following INPUT parameters: ", null, null, null);
        SBFLogger.debug(REQUEST_ID, ">>>BSSV Class Name: " + serviceName, null, null, null);
        SBFLogger.debug(REQUEST_ID, ">>>BSSV Method Name: " + methodName, null, null, null);
        SBFLogger.debug(REQUEST_ID, ">>>BSSV Transaction Type: " + (autoCommit ? "AutoCommit" : "ManualCommit"), null, null, null);
        SBFLogger.debug(REQUEST_ID, ">>>BSSV VO String Argument: " + voString, null, null, null);
        try {
            // loaded without running its static code, which waits for the authorization in createContext
            Class bssvClass = Class.forName(serviceName, false, HTTPCallbackHandler.class.getClassLoader());
            Method[] allMethods = bssvClass.getMethods();

            Method method = null;
            Class[] paramTypes =  null;
            
            //find the requested method of the BSSV class
            for (int i = 0; i < allMethods.length; i++) {
                if (allMethods[i].getName().equals(methodName) && allMethods[i].getParameterTypes().length == PBSSV_PARAMETER_COUNT) {
                    method = allMethods[i];
                    paramTypes = method.getParameterTypes();
                    break;
                }
            }
            if (method == null) {
                SBFLogger.getInstance().severe(REQUEST_ID, "Requested BSSV Method" + serviceName + "." + methodName + " is not found.", null); //$NON-NLS-1$
                return;
            }

            // check signature of the found method
            if (paramTypes == null || paramTypes.length != PBSSV_PARAMETER_COUNT || Modifier.isPublic(method.getModifiers()) == false) {
                SBFLogger.getInstance().severe(REQUEST_ID, "Requested BSSV Method" + serviceName + "." + methodName + " has an invalid signature.", null); //$NON-NLS-1$
                return;
            }

            // create context
            Context context = createContext(autoCommit, e1Principal, serviceName, methodName);
            REQUEST_ID = context.getRequestID();

            //Set the xAPI callback related information to the correlation  data
            BSSVCorrelationDataManager correlDataMgr = (BSSVCorrelationDataManager) (context.getBSSVCorrelationDataManager());
            correlDataMgr.setXAPIClientID(clientId);
            correlDataMgr.setXAPIClientPort(clientPort);
            correlDataMgr.setXAPIMagicNumber(magicNumber);
            correlDataMgr.setXAPICallbackBSFN(callbackBsfn);

            // create VO	
            Class voClass = paramTypes[2];
            SBFLogger.getInstance().severe(REQUEST_ID, "VO Class is:"+voClass.getName(),null,null,null);
            Object vo = voClass.newInstance();

            // find the VO setter method
            // The setter method is assumed to take a single String as input.
            Method[] voMethods = voClass.getMethods();
            Method voMethod = null;
            for (int i = 0; i < voMethods.length; i++) {
                voMethod = voMethods[i];
                if (!(voMethod.getName().startsWith("set") && voMethod.getParameterTypes().length == 1 && voMethod.getParameterTypes()[0].getName().indexOf("String") >= 0)) {
                    voMethod = null;
                } else {
                    break;
                }
            }

            if (voMethod == null) {
                SBFLogger.getInstance().severe(REQUEST_ID, "VO for the BBSV to be called does not match the methodology. No setter method with String parameter found", null, null, null);
                return;
            } else {
                voMethod.invoke(vo, voString);
            }


            Object BSSVClassObject = bssvClass.newInstance();

            // call PBSSV method.
            Object[] parameterValues = new Object[3];
            parameterValues[0] = context;
            parameterValues[1] = null;
            parameterValues[2] = vo;
            method.invoke(BSSVClassObject, parameterValues);
            
            SBFLogger.getInstance().debug(REQUEST_ID, "Listener Service successfully called the requested published BSSV method.", null, null, null);

        } catch (ClassNotFoundException cnfe) {
            SBFLogger.getInstance().severe(REQUEST_ID, "Requested BSSV " + serviceName + " is not found: ", cnfe);
            
        } catch (IllegalAccessException iae) {
            SBFLogger.getInstance().severe(REQUEST_ID, "Requested BSSV Method " + serviceName + "." + methodName + " cannot be invoked: ", iae);      
            
        } catch (InvocationTargetException ite) {
            SBFLogger.getInstance().severe(REQUEST_ID, "Requested BSSV Method " + serviceName + "." + methodName + " cannot be invoked: ", ite);

        } catch (BSSVConnectionRuntimeException conne) {
            SBFLogger.getInstance().severe(REQUEST_ID, "Connection Exception:", conne);
            
        } catch (Exception e) {
            SBFLogger.getInstance().severe(REQUEST_ID, "Exception occured during BSSV call:", e);
            
        }

    }       	

}
