package com.brivoza.system.connector.dynamic.callmethod;

import com.brivoza.base.behaviorcom.BehaviorCom;
import com.brivoza.system.connector.dynamic.OneworldTransaction;
import com.brivoza.system.connector.dynamic.ServerFailureException;
import com.brivoza.system.connector.dynamic.spec.source.BSFNMethod;
import com.brivoza.system.kernel.CallObjectErrorList;

import java.util.Map;

/**
 * <p/> ExecutableMethod conceptually followed the Command/Adapter pattern
 * for execution implementation. A ExecutableMethod implemented by
 * ExecutableMethodImpl in dynamic connetor, encapsulates specific BSFN.</p>
 * <p/> ExecutableMethod needs to know an active UserSession for BSFN
 * execution.</p>
 * <p/> Typically, input values are set for ExecutableMethod by using
 * setValue(). Including IN and INOUT values. Output values are retrieved
 * using getValue().</p>
 */
public interface ExecutableMethod {

    /**
     * set value for the a parameter.
     *
     * @param parameterName -
     *            The parameter name
     * @param value -
     *            The value
     */
    public void setValue(String parameterName, Object value);

    /**
     * Bulk set value, the name of key is parameterName, the value can be any
     * Object type
     *
     * @param values -
     *            The map that keeps name/value pairs
     */
    public void setValues(Map values);

    /**
     * Reset all values that have been set to null
     *
     */
    public void resetValues();

    /**
     * Get value of output parameter
     *
     * @param parameterName -
     *            The parameter name
     * @return The output parameter value.
     */
    public Object getValue(String parameterName);

    /**
     * Get parameter values in name/value pairs
     *
     * @return parameters values in name/value pairs
     */
    public Map getValues();

    /**
     * Get parameter string values in name/value pairs
     * If a parameter value is not string,  it will be converted to string.
     * If the value is not set, it will be null.
     *
     * @return  parameter string values in name/value pairs
     */
    public Map getValueStrings();

    /**
     * Get output parameter (text type)
     *
     * @param parameterName -
     *            The parameter name
     * @return The text output parameter
     */
    public String getValueString(String parameterName);

    /**
     * Execute a BSFN through a user session
     *
     * @param jdeSessionId -
     *            The cookie Id linked to this user session
     * @return A list of warning messages. Note: The execution errors that the
     *         BSFN returned are obtained by calling getErrorList() on the
     *         thrown BSFNExecutionException
     * @exception com.brivoza.system.connector.dynamic.ServerFailureException
     */
    public BSFNExecutionWarning execute(int jdeSessionId)
            throws ServerFailureException;

    /**
     * Execute a BSFN through a user session. Same as execute(), except that this
     * method returns the CallObjectErrorList returned by the BSFN. This includes
     * a warning list, an error list, and a return code.
     *
     * @param jdeSessionId -
     *            The cookie Id linked to this user session
     * @return The CallObjectErrorList object returned by the BSFN call
     * @exception com.brivoza.system.connector.dynamic.ServerFailureException
     */
    public CallObjectErrorList executeBSFN(int jdeSessionId)
            throws ServerFailureException;

    /**
     * Execute a BSFN through a oneworld transaction
     *
     * @param owTransaction -
     *            A OneworldTransaction object
     * @return A list of warning messages. Note: The execution errors that the
     *         BSFN returned are obtained by calling getErrorList() on the
     *         thrown BSFNExecutionException
     * @exception com.brivoza.system.connector.dynamic.ServerFailureException
     */
    public BSFNExecutionWarning execute(OneworldTransaction owTransaction)
            throws ServerFailureException;

    /**
     * Execute a BSFN through a oneworld transaction. Same as 
     * execute(OneworldTransaction), except that this method returns the 
     * CallObjectErrorList returned by the BSFN. This includes a warning list,
     * an error list, and a return code.
     *
     * @param owTransaction -
     *            A OneworldTransaction object
     * @return The CallObjectErrorList object returned by the BSFN call
     * @exception com.brivoza.system.connector.dynamic.ServerFailureException
     */
    public CallObjectErrorList executeBSFN(OneworldTransaction owTransaction)
            throws ServerFailureException;

    /**
     * Set Behavior COM. User usually does not need to use this function unless
     * some special application ID is required.
     *
     * @param behaviorCOM -
     *            A BehaviorCOM that keeps behavior related metadata
     */
    public void setBehaviorCom(BehaviorCom behaviorCOM);

    /**
     * Get the BehaviorCom object.
     * @return The behaviorCom object
     *
     */
    public BehaviorCom getBehaviorCom();

    /**
     * Get BSFNMethod for this executable object,
     * so if you need to get more BSFN information, this is the way.
     * But user should not modify any information on the BSFNMethod.
     *
     * @return BSFNMethod
     */
    public BSFNMethod getBSFNMethod();

    /**
     * Sets desired code page for this object. Language will be set
     * according to parameter's value
     * @param codePage Code page associated with a locale.
     */
    public void setCodePage(String codePage);
    
    
    /**
     * Set the application ID for executable method.
     *
     * @param appID -
     *            application ID.
     */

    public void setApplicationID(String appID);

    /**
     * Get the application ID which is currently used for executable method.
     *
     *
     * @return The application ID used for the call.
     *
     */
    public String getApplicationID();
    
    /**
     * Get the GUID for current execution.
     * @return The GUID for the call.
     */
    public String getGUID();
	
	/**
     * Set the GUID to be used for current execution.
     * @param guid The GUID for this execution. The GUID can be generated by connector or by client.
     */
    public void setGUID(String guid);
    
    /**
     * Set the workstation name to be used for current execution.
     * @param workstationName -
     *            The unique workstation name of the computer.
     */
    public void setWorkstationName(String workstationName);

    /**
     * Get the workstationName to be used for current execution.
     * @return The unique workstation name of the computer.
     */
    public String getWorkstationName();
    
    /**
     * Set the IP Address to be used for current execution.
     * @param IPAddress -
     *            The IP Address of the computer.
     */
    public void setIPAddress(String IPAddress);

    /**
     * Get the IP Address to be used for current execution.
     * @return ipAddress -
     *            The IP Address of the computer.
     */
    public String getIPAddress();
}
