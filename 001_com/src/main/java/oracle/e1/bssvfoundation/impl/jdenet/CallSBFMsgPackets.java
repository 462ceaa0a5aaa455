package oracle.e1.bssvfoundation.impl.jdenet;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.kernel.CallObjectErrorItem;
import com.brivoza.system.net.JdeDataPacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeNetOutputStream;
import com.brivoza.system.net.JdeNetUtil;
import com.brivoza.system.net.JdeUnicodePacket;
import com.brivoza.system.security.SecurityToken;

import oracle.e1.bssvfoundation.impl.exception.CallSBFMsgHandlerException;
import oracle.e1.bssvfoundation.util.E1Message;
import oracle.e1.bssvfoundation.util.E1MessageList;

/**
 * Processes incoming CallSBF network messages.
 * This is used by the CallSBFHandler
 */

public class CallSBFMsgPackets
{
	private static E1Logger sE1Logger = JdeLog.getE1Logger(CallSBFMsgPackets.class.getName());
	private String userName = null;
	private String environment = null;
	private String role = null;
	SecurityToken secToken = null;
	
	private String entServerHostName = null;
	private int entServerPort = 0;
	private int XAPIClientID = 0;
	private int XAPIClientPort = 0;
	private int XAPIMagicNumber = 0;
	private String XAPICallbackFunction = null;
	private String SBFName = null;
	
	private String SBFMethodName = null;  //The method to call.
	private boolean autoCommitTran = true; //True for autocommit. False for manual.
	private String valueObjectXML = null;
	private int returnCode = 0;
	E1MessageList errorList = null;
	private boolean responseNeeded = true;
	private JdeMsg callSBFMsg = null;
	
	public CallSBFMsgPackets()
	{
	}
	
	public CallSBFMsgPackets(JdeMsg msg) throws CallSBFMsgHandlerException
	{
		callSBFMsg = msg;
		extractRequestPackets();
	}
	
	private void extractRequestPackets() throws CallSBFMsgHandlerException
	{
		// Extract the packets
		if ( callSBFMsg.getNumPackets() != 14)
		{
			throw new CallSBFMsgHandlerException("Invalid packets in call service message", 108);
		}
		
		userName = ((JdeUnicodePacket) callSBFMsg.getPacket(0)).getString();
		if (userName == null)
		{
			throw new CallSBFMsgHandlerException("Invalid UserName in call service message", 109);
		}
		environment = ((JdeUnicodePacket) callSBFMsg.getPacket(1)).getString();
		if (environment == null)
		{
			throw new CallSBFMsgHandlerException("Invalid Environment in call service message", 110);
		}
		
		role = ((JdeUnicodePacket) callSBFMsg.getPacket(2)).getString();
		if (role == null)
		{
			throw new CallSBFMsgHandlerException("Invalid Role in call service message", 111);
		}

		byte[] tokencrypted = ((JdeDataPacket) callSBFMsg.getPacket(3)).getData();

		JdeNetUtil.encrypt(tokencrypted);
		try{ 
			String plainTextToken = new String(tokencrypted, "UTF-16LE");
			secToken = new SecurityToken(plainTextToken);
		}
		catch (Exception e) {
			throw new CallSBFMsgHandlerException("Invalid Token", 112, e);
		}

		entServerHostName = ((JdeUnicodePacket) callSBFMsg.getPacket(4)).getString();
		entServerPort = Integer.parseInt(((JdeUnicodePacket) callSBFMsg.getPacket(5)).getString());
		XAPIClientID = Integer.parseInt(((JdeUnicodePacket) callSBFMsg.getPacket(6)).getString());
		XAPIClientPort = Integer.parseInt(((JdeUnicodePacket) callSBFMsg.getPacket(7)).getString());
		XAPIMagicNumber = Integer.parseInt(((JdeUnicodePacket) callSBFMsg.getPacket(8)).getString());
		XAPICallbackFunction = ((JdeUnicodePacket) callSBFMsg.getPacket(9)).getString();
		SBFName = ((JdeUnicodePacket) callSBFMsg.getPacket(10)).getString();
		SBFMethodName = ((JdeUnicodePacket) callSBFMsg.getPacket(11)).getString();
		autoCommitTran = Boolean.valueOf(((JdeUnicodePacket) callSBFMsg.getPacket(12)).getString()).booleanValue();
		valueObjectXML = ((JdeUnicodePacket) callSBFMsg.getPacket(13)).getString();
	}

	public void createResponse(int kernelPID)
	{
		// First clear out the packets.
		callSBFMsg.clearPackets();

		callSBFMsg.setKernelPID(kernelPID);

		callSBFMsg.addUnicodeData(String.valueOf(returnCode));
		callSBFMsg.addUnicodeData(valueObjectXML);

		byte[] errorData;
		errorData = createErrorData();
		callSBFMsg.addData(errorData);
		if (errorList != null)
		{
			addErrorMsgPackets();
		}
	}

	private void addErrorMsgPackets()
	{
		try
		{
			E1Message messages[] = errorList.getE1Messages();
			JdeNetOutputStream errorResponso = null;
			for (int i = 0; i < messages.length; i++)
			{
				CallObjectErrorItem errorItem = messages[i].getCallObjError();

				errorResponso = new JdeNetOutputStream();
				errorResponso.setByteOrder(0);
				errorResponso.writeInt(errorItem.getErrorID());
				String builtString = errorItem.getDDItem() + '\u0000';
				errorResponso.write(builtString.getBytes("UTF-16LE"));
				callSBFMsg.addData(errorResponso.getBytes());
				errorResponso = new JdeNetOutputStream();
				errorResponso.setByteOrder(0);
				errorResponso.writeInt(errorItem.getLineNumber());
				builtString = errorItem.getFileName() + '\u0000';
				errorResponso.write(builtString.getBytes("UTF-16LE"));
				callSBFMsg.addData(errorResponso.getBytes());
				callSBFMsg.addUnicodeData(errorItem.getSubText());
			}
		}
		catch (Exception e)
		{
			sE1Logger.severe(39, "Error creating packets for error messages", null, e);
		}
	}

	private byte[] createErrorData()
	{
		try
		{
			JdeNetOutputStream errorResponso = new JdeNetOutputStream();
			errorResponso.setByteOrder(0);
			errorResponso.writeInt(returnCode);
			errorResponso.writeByte(0);  //System
			errorResponso.writeByte(0); //App
			return errorResponso.getBytes();
		}
		catch (Exception e) 
		{
			sE1Logger.severe(39, "Error creating error packet for BSSV execution. Will return 0 byte packet", null, e);
			return new byte[0];
		}
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}
	
	public String getUserName()
	{
		return userName;
	}
	
	public void setEnvironment(String environment)
	{
		this.environment = environment;
	}
	
	public String getEnvironment()
	{
		return environment;
	}
	
	public void setRole(String role)
	{
		this.role = role;
	}
	
	public String getRole()
	{
		return this.role;
	}
	
	public void setEntServerHostName(String entServerHostName)
	{
		this.entServerHostName = entServerHostName;
	}
	
	public String getEntServerHostName()
	{
		return entServerHostName;
	}
	
	public void setEntServerPort(int PortNumber)
	{
		this.entServerPort = PortNumber;
	}
	
	public int getEntServerPort()
	{
		return entServerPort;
	}
	
	public void setXAPIClientID(int ClientID)
	{
		this.XAPIClientID = ClientID;
	}
	
	public int getXAPIClientID()
	{
		return XAPIClientID;
	}
	
	public void setXAPIClientPort(int XAPIClientPort)
	{
		this.XAPIClientPort = XAPIClientPort;
	}
	
	public int getXAPIClientPort()
	{
		return this.XAPIClientPort;
	}
	
	public void setXAPIMagicNumber(int XAPIMagicNumber)
	{
		this.XAPIMagicNumber = XAPIMagicNumber;
	}
	
	public int getXAPIMagicNumber()
	{
		return XAPIMagicNumber;
	}
	
	public void setXAPICallbackFunction(String XAPICallbackFunction)
	{
		this.XAPICallbackFunction = XAPICallbackFunction;
	}
	
	public String getXAPICallbackFunction()
	{
		return XAPICallbackFunction;
	}
	
	public void setSBFName(String SBFName)
	{
		this.SBFName = SBFName;
	}
	
	public String getSBFName()
	{
		return this.SBFName;		
	}

	public void setSBFMethodName(String SBFMethodName)
	{
		this.SBFMethodName = SBFMethodName;		
	}

	public String getSBFMethodName()
	{
		return this.SBFMethodName;		
	}

	public void setAutoCommitTran(boolean autoCommitTran)
	{
		this.autoCommitTran = autoCommitTran;
	}
	
	public boolean isAutoCommitTran()
	{
		return this.autoCommitTran;		
	}

	public void setValueObjectXML(String valueObjectXML)
	{
		this.valueObjectXML = valueObjectXML;
	}
	
	public String getValueObjectXML()
	{
		return this.valueObjectXML;
	}
	
	public void setReturnCode(int returnCode)
	{
		this.returnCode = returnCode;
	}
	
	public int getReturnCode()
	{
		return this.returnCode;
	}
	
	public void setErrorList(E1MessageList errorList)
	{
		this.errorList = errorList;
	}
	
	public E1MessageList getErrorList()
	{
		return errorList;
	}
	
	public boolean isResponseNeeded()
	{
		return callSBFMsg.expectResponse();
	}
	
	public void setCallSBFMsg(JdeMsg callSBFMsg)
	{
		this.callSBFMsg = callSBFMsg;
	}

	public JdeMsg getCallSBFMsg()
	{
		return callSBFMsg;
	}	
	
	/**
	 * @return the secToken
	 */
	public SecurityToken getSecToken() {
		return secToken;
	}
}
