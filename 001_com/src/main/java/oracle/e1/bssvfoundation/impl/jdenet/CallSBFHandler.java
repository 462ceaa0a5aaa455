/*
 * Runs one named public method of a BSSV class by reflection for a request held in a
 * CallSBFMsgPackets, and reports the outcome as an integer code. callSBF(packets, principal) loads
 * the class, binds the method and checks its shape, then builds a Context carrying the caller's
 * callback details. It unmarshals the XML payload into the method's last parameter type, invokes
 * the method, and commits and cleans up the context before writing the possibly changed value
 * object back into the packets as XML. Any exit before the context is completed makes the finally
 * block roll back and clean up instead. The file-based overload reads the XML from disk, fills a
 * packet holder itself, delegates to the first overload and writes the outputs beside the input
 * file.
 */
package oracle.e1.bssvfoundation.impl.jdenet;

import com.brivoza.system.net.JdeNetUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import oracle.e1.bssvfoundation.exception.BSSVConnectionException;
import oracle.e1.bssvfoundation.exception.BSSVConnectionRuntimeException;
import oracle.e1.bssvfoundation.exception.XMLMarshalException;
import oracle.e1.bssvfoundation.exception.XMLUnMarshalException;
import oracle.e1.bssvfoundation.impl.base.Context;
import oracle.e1.bssvfoundation.impl.security.E1Principal;
import oracle.e1.bssvfoundation.impl.security.PrincipalCache;
import oracle.e1.bssvfoundation.impl.util.BSSVCorrelationDataManager;
import oracle.e1.bssvfoundation.impl.util.SBFConstants;
import oracle.e1.bssvfoundation.impl.util.SBFLogger;
import oracle.e1.bssvfoundation.util.E1MessageList;
import oracle.e1.bssvfoundation.util.XMLMarshalUtility;

public class CallSBFHandler {
	/**
	 * Published methods must take exactly three parameters, and the last one's type is the class
	 * the XML payload is unmarshalled into.
	 */
	private static int SBF_PARAMETER_COUNT = 3;

	/**
	 * Compared with the fully qualified name of the method's declared return type, so a method
	 * declared to return a subclass of E1MessageList is rejected with 103.
	 */
	private static String SBF_RETURN_TYPE = "oracle.e1.bssvfoundation.util.E1MessageList";

	private static String REQUEST_ID = "callSBF";
	
	/*
	 * Constructor is private to keep CallSBF a utility/static class.
	 */
	private CallSBFHandler() {
	}

	/**
	 * Invoke the method on the BSSV class.
	 * 
	 * @param callSBFMsgPackets
	 *            CallSBFMsgPackets
	 * @param principal
	 *            E1Principal
	 * @return Integer which is the code to set in the response packets.
	 */
	public static int callSBF(CallSBFMsgPackets callSBFMsgPackets, E1Principal principal) {
		String requestID = REQUEST_ID; // Used until we have context.

		String SBFName = callSBFMsgPackets.getSBFName();
		String SBFMethodName = callSBFMsgPackets.getSBFMethodName();
		boolean autoCommitTran = callSBFMsgPackets.isAutoCommitTran();
		String valueObjectXML = callSBFMsgPackets.getValueObjectXML();
		SBFLogger.debug(requestID, "call service method called with following INPUT parameters: ", null, null, null);
		SBFLogger.debug(requestID, ">>>BSSV Class Name: " + SBFName, null, null, null);
		SBFLogger.debug(requestID, ">>>BSSV Method Name: " + SBFMethodName, null, null, null);
		SBFLogger.debug(requestID, ">>>BSSV Transaction Type: " + (autoCommitTran ? "AutoCommit" : "ManualCommit"), null, null, null);
		SBFLogger.debug(requestID, ">>>BSSV XML Payload: " + valueObjectXML, null, null, null);
		Context context = null;
		boolean contextCompleted = false;
		try {
			// An unknown class name raises ClassNotFoundException, which the catch below turns
			// into 101.
			Class<?> boundSBFClazz = Class.forName(SBFName);
			Method[] methods = boundSBFClazz.getMethods();
			Method boundMethod = null;
			Class[] paramTypes = null;
			// getMethods lists only public methods, inherited ones included; the first one whose
			// name matches is bound whatever its parameters, and any later overload is never
			// examined.
			for (int i = 0; i < methods.length; i++) {
				if (methods[i].getName().equals(SBFMethodName)) {
					boundMethod = methods[i];
					paramTypes = boundMethod.getParameterTypes();
					break; //There should only be one method of this name.
				}
			}
			if (boundMethod == null) {
				SBFLogger.getInstance().severe(requestID, "Requested BSSV Method"+SBFName+"."+SBFMethodName+" is not found.", null);
				return 102;
			}
			// Check Parameter Types
			if (paramTypes == null || paramTypes.length != SBF_PARAMETER_COUNT) {
				SBFLogger.getInstance().severe(requestID, "Requested BSSV Method"+SBFName+"."+SBFMethodName+" has an invalid signature.", null);
				return 103;
			}
			
			//Check return type
			if (!boundMethod.getReturnType().getName().equals(SBF_RETURN_TYPE)) {
				SBFLogger.getInstance().severe(requestID, "Requested BSSV Method"+SBFName+"."+SBFMethodName+" has an invalid signature.", null);
				return 103;
			}
			
			// The context is created only after every signature check passes, so the early returns
			// above leave nothing for the finally block to release.
			context = createContext(autoCommitTran, principal);
			BSSVCorrelationDataManager correlationDataManager = 
				(BSSVCorrelationDataManager)context.getBSSVCorrelationDataManager();

			correlationDataManager.setXAPIClientID(callSBFMsgPackets.getXAPIClientID());
			correlationDataManager.setXAPIClientPort(callSBFMsgPackets.getXAPIClientPort());
			correlationDataManager.setXAPIMagicNumber(callSBFMsgPackets.getXAPIMagicNumber());
			correlationDataManager.setXAPICallbackBSFN(callSBFMsgPackets.getXAPICallbackFunction());
			// From here on, log entries carry the context's request ID instead of the fixed
			// REQUEST_ID value.
			requestID = context.getRequestID() ; //Now we have it.

			// Uses the last declared parameter type: for a method taking (Context, X, SomeVO), the
			// XML becomes a SomeVO. A parse failure raises XMLUnMarshalException and returns 105.
			Object valueObject = XMLMarshalUtility.unmarshalStringToVO(valueObjectXML, paramTypes[SBF_PARAMETER_COUNT-1]);
			// The null target means the bound method must be static, and its second argument is
			// always null. Exceptions thrown inside the method arrive wrapped in
			// InvocationTargetException and give 102.
			E1MessageList result = (E1MessageList)boundMethod.invoke(null, new Object[]{context, null, valueObject});
			
			// The message list is stored before the context is completed, so it stays in the
			// packets even if completion then throws and 107 is returned.
			callSBFMsgPackets.setErrorList(result);
			// contextCompleted is set only after completeContext returns, so the finally block
			// abandons the context whenever completion throws.
			completeContext(context);
			contextCompleted = true;
		
			// Marshalling runs after the commit, so a failure here returns 106 although the
			// database work is already committed.
			valueObjectXML = XMLMarshalUtility.marshalVOToString(valueObject);
			callSBFMsgPackets.setValueObjectXML(valueObjectXML);
			context.getBSSVLogger().debug(context, "call service executed for "+SBFMethodName);
			SBFLogger.debug(requestID, "call service method execution completed. OUTPUT is: ", null, null, null);
			SBFLogger.debug(requestID, ">>>call service ErrorList: " + result.getMessagesAsString(), null, null, null);
			SBFLogger.debug(requestID, ">>>call service XML Payload: " + valueObjectXML, null, null, null);
			return 100;
		}
		catch ( ClassNotFoundException cnfe ) {
			SBFLogger.getInstance().severe(requestID, "Requested BSSV "+SBFName + " is not found: ", cnfe);
			return 101;
		}
		catch (IllegalAccessException iae) {
			SBFLogger.getInstance().severe(requestID, "Requested BSSV Method " +SBFName + "."+SBFMethodName+" cannot be invoked: ", iae);
			return 102;
		}	
		catch (InvocationTargetException ite) {
			SBFLogger.getInstance().severe(requestID, "Requested BSSV Method " +SBFName + "."+SBFMethodName+" cannot be invoked: ", ite);
			return 102;
		}	
		catch (BSSVConnectionRuntimeException bcre) {
			SBFLogger.getInstance().severe(requestID, "Connection Exception", bcre);
			return 107;			
		}	
		catch (XMLUnMarshalException xuae){
			SBFLogger.getInstance().severe(requestID, " For Requested BSSV Method " +SBFName + "."+SBFMethodName+" "+ xuae.getMessage(), xuae);
			return 105;			
		}
		catch (XMLMarshalException xme){
			SBFLogger.getInstance().severe(requestID, " For Requested BSSV Method " +SBFName + "."+SBFMethodName+" "+ xme.getMessage(), xme);
			return 106;			
		}		
		finally {
			// Runs on every exit, including exceptions not caught above; those still propagate
			// after the rollback and cleanup.
			if (context != null && !contextCompleted) {
				abandonContext(context);
			}
		}
	}
	/**
	 * Wrapper for the BSSV call where the Value Object is read as XML from a file.
	 * The output Value Object and the messages are written next to the input file.
	 * 
	 * @param SBFName String
	 * @param SBFMethodName String
	 * @param inputFile String 
	 * @param autoCommitTran boolean
	 * @return the return code of the BSSV call
	 */	
	public static int callSBF(String SBFName, String SBFMethodName, String inputFile, boolean autoCommitTran) {
		// First get the xml bssv in as a string
		String inputXML = new String();
		try {
			BufferedReader in = new BufferedReader(new FileReader(inputFile));
			String line;
			// readLine strips line terminators, so the lines are joined with nothing between them.
			while ((line = in.readLine()) != null) {
				inputXML = inputXML + line;
			}
			in.close();
		}
		catch (IOException ioex) {
			System.out.println("Error reading input files.\n" + ioex.getMessage());
			return 105;
		}
		CallSBFMsgPackets callSBFMsgPackets = new CallSBFMsgPackets();
		callSBFMsgPackets.setSBFName(SBFName);
		callSBFMsgPackets.setSBFMethodName(SBFMethodName);
		callSBFMsgPackets.setAutoCommitTran(autoCommitTran);
		callSBFMsgPackets.setValueObjectXML(inputXML);
		// Placeholder callback values.
		callSBFMsgPackets.setXAPIClientID(JdeNetUtil.getLocalIP());
		callSBFMsgPackets.setXAPIClientPort(6007);
		callSBFMsgPackets.setXAPIMagicNumber(12345);
		callSBFMsgPackets.setXAPICallbackFunction("NotThereYetBSFN");
		
		// The principal comes from PrincipalCache.getIniPrincipal, so no security token is read
		// from the input file.
		E1Principal tpPrincipal = PrincipalCache.getIniPrincipal();

		if (tpPrincipal == null)
		{
			System.out.println("Authentication Failure for BSSV request. Could not get Principal.");
			return 113;
		}		
		
		// Invoke the callSBF function
		int result = callSBF(callSBFMsgPackets, tpPrincipal);
		// Write the result to xml and an errorlist packet to a text file.
		try {
			// Treats the last four characters as the extension, e.g. orders.xml gives
			// orders_out.xml and orders_messages.txt.
			int dotPos = inputFile.length() - 4;
			String baseFileName = inputFile.substring(0, dotPos);
			String outputValueObjectFile = baseFileName + "_out.xml";
			BufferedWriter out = new BufferedWriter(new FileWriter(outputValueObjectFile, false));
			out.write(callSBFMsgPackets.getValueObjectXML());
			out.close();
			String outputErrorMsgFile = baseFileName + "_messages.txt";
			out = new BufferedWriter(new FileWriter(outputErrorMsgFile, false));
			// The messages file starts with the text SBFConstants gives for the result code,
			// followed by the BSSV messages if the call got far enough to store them.
			String outputContents = SBFConstants.getErrorText(result) + "\n\n\n";
			if (callSBFMsgPackets.getErrorList() != null) {
				outputContents = outputContents + callSBFMsgPackets.getErrorList().getMessagesAsString();
			}
			out.write(outputContents);
			out.close();
		}
		catch (IOException e) {
			// A write failure is only printed, and the call's own result code is still returned.
			System.out.println("Error creating output file." + e.getMessage());
		}

		return result;
	}

	
	private static Context createContext(boolean autoCommitTran, E1Principal principal) {
		Context context = new Context(autoCommitTran, principal);		
		return context;
	}	
	
	/**
	 * Called only from callSBF's finally. It rolls back uncommitted manual-commit work, and the
	 * inner finally runs cleanup even when the rollback throws.
	 */
	private static void abandonContext(Context context){
		try {
			try {
				if (! context.getDefaultConnection().getAutoCommit()){
					context.getDefaultConnection().rollback();
				}
			}
			finally {
				context.cleanupContext();
			}
		}
		// Runs in callSBF's finally: a failed cleanup is logged, so it does not replace the return code.
		catch (Exception bcex){
			context.getBSSVLogger().severe(context,bcex.getMessage(), bcex);
		}
	}
	
	/**
	 * An explicit transaction left open fails before the default connection is touched. callSBF
	 * maps the thrown exception to 107 and then abandons the context.
	 */
	private static void completeContext(Context context){
		if (!context.allTransactionsComplete()) {
			throw new BSSVConnectionRuntimeException(context, "An explicit transaction has not been committed or rolled back. All transactions must be complete prior to calling finishPublishedMethod. All active transaction boundaries will be rolled back.");
		}
		
		try {
			// With auto-commit there is nothing to finish; in manual mode a cancelled connection
			// is rolled back, and otherwise the work is committed.
			if (! context.getDefaultConnection().getAutoCommit()){
				if (context.getDefaultConnection().getConnectionCancelStatus()){
					context.getBSSVLogger().debug(context, "conpleteContext rolling back all operations for default connection.");
					context.getDefaultConnection().rollback();
				}
				else {
					context.getBSSVLogger().debug(context, "completeContext commiting all operations for default connection.");
					context.getDefaultConnection().commit();
				}
			}
		}
		catch (BSSVConnectionException bcex){
			context.getBSSVLogger().severe(context,bcex.getMessage(), bcex);
			// The checked failure is logged with its cause, then rethrown unchecked with only a
			// summary message for callSBF's 107 path.
			throw new BSSVConnectionRuntimeException(context,"Failure to commit or rollback default transaction. Check log for further details.");
		}		
		
		try {
			// Cleanup is reached only after a successful commit or rollback; if either fails,
			// abandonContext in callSBF's finally does the cleanup.
			context.cleanupContext();
		}
		catch (BSSVConnectionException bcex){
			context.getBSSVLogger().severe(context,bcex.getMessage(), bcex);
			throw new BSSVConnectionRuntimeException(context,"Failure to cleanup context. Check log for further details.");
		}		
	}
}
