/*
 * Builds or wraps a CallObjectErrorItem that carries one message's error level, short alpha
 * description and longer glossary text. The full constructor first makes sure the user
 * environment's first remote environment has remote users, running LeftJustifyUDCValue through the
 * context's BSFN service when it does not. It then looks the code up through GlossaryText and
 * records the calling file and line. convertToString joins the glossary text of several messages,
 * one per line.
 */
package oracle.e1.bssvfoundation.util;

import com.brivoza.base.util.Statics;
import com.brivoza.system.kernel.CallObjectErrorItem;
import com.brivoza.system.kernel.GlossaryText;
import com.brivoza.system.kernel.RemoteEnv;
import com.brivoza.system.kernel.UserEnv;

import java.io.Serializable;

import oracle.e1.bssvfoundation.base.BSFNParameters;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.impl.base.Context;

public class E1Message implements Serializable {
	
	/**
	 * Compared with the item's error level by getMessageType and by the E1MessageList filters;
	 * ERROR_MSG_TYPE (1) is also forced when a code has no text.
	 */
	public static int INFO_MSG_TYPE = 3;

	public static int WARNING_MSG_TYPE = 2;

	public static int ERROR_MSG_TYPE = 1;

	/**
	 * Appended after each message by convertToString.
	 */
	public static String sLineSeparator = System.getProperty("line.separator");

	private CallObjectErrorItem mCallObjError;
	
	/**
	 * When not null, convertToString writes it followed by ":" before the glossary text.
	 */
	private String mMessagePrefix = null;
	
	public E1Message(IContext context, String systemErrorCode, String productCode) {

		/* the remote environments are refilled by calling a LJ if empty. */
		Context cntxt = (Context) context;

		UserEnv userEnv = cntxt.getDefaultConnection().getBSFNConnection(cntxt).getUserSession().getUserEnv();
		RemoteEnv[] remoteEnvs = userEnv.getRemoteEnvs();

		/*
		 * Get the remoteEnv entry from the list and look for RemoteUsers to see
		 * if LJ udc has to be called
		 */
		RemoteEnv remoteEnv = null;
		// A missing entry or an empty remote-user list triggers the call; any failure is logged
		// and rethrown as a RuntimeException.
		if ((remoteEnvs.length == 0) || (remoteEnvs[0].getRemoteUsers().size() == 0)) {
			// call BSFN service to get remoteEnv variable filled.
			try {

				BSFNParameters params = new BSFNParameters();
				context.getBSFNService().execute(context, null, "LeftJustifyUDCValue", params);

			} catch (Exception e) {
				context.getBSSVLogger().severe(context, "Enterprise Server could not be called for error creation ", e);
				throw new RuntimeException(e);
			}
			// Re-read after the call, which is expected to have refilled the environments.
			remoteEnvs = userEnv.getRemoteEnvs();
		}

		// Only the first entry is used, so at least one must exist at this point.
		remoteEnv = remoteEnvs[0];

		if (productCode == null) {
			// A null product code becomes a single space before the lookup.
			productCode = " ";

		}
		try {
			String errMsg = null;
			String allErrMsg = GlossaryText.getAlphaDescription(systemErrorCode, productCode, remoteEnv, userEnv);
			// The first four characters hold the level and the rest is the text, so "   2Qty
			// invalid" gives level 2 and text "Qty invalid"; a non-numeric prefix throws and is
			// wrapped below.
			int alphaErrorLevel = Integer.valueOf(allErrMsg.substring(0, 4).trim()).intValue();
			errMsg = allErrMsg.substring(4, allErrMsg.length());
			
			String alphaDescription;
			String glossaryDescription;
			
			// Empty text means the code is unknown, so a synthesized error-level description
			// stands in for both texts.
			if (errMsg.equals("")) {
				alphaErrorLevel = 1;
				alphaDescription = new String("Error: Error Code " + systemErrorCode + " does not exist");
				glossaryDescription= alphaDescription;
				context.getBSSVLogger().debug(context, alphaDescription);
			} else {

				String allGlossMsg = GlossaryText.getGlossaryText(systemErrorCode, productCode, remoteEnv, userEnv);

				alphaDescription = Statics.replace(errMsg, "\r", "");
				glossaryDescription = Statics.replace(allGlossMsg, "\r", "");

			}
			// Frame 0 is this constructor and frame 1 is its caller, whose line and file are
			// stored in the item.
			StackTraceElement[] elements = (new Throwable()).getStackTrace();
			int loc = (elements[1]).getLineNumber();
			String fileName = (elements[1]).getFileName();

			this.mCallObjError = new CallObjectErrorItem(0, systemErrorCode, loc, fileName, productCode);

			mCallObjError.setAlphaDescription(alphaDescription);
			mCallObjError.setErrorLevel(alphaErrorLevel);
			mCallObjError.setGlossaryText(glossaryDescription);

		} catch (Exception e) {
			context.getBSSVLogger().severe(context, "Enterprise Server could not be called for error creation ", e);
			throw new RuntimeException(e);
		}

	}
	
  public E1Message() {
    mMessagePrefix = null;
    mCallObjError = null;
    
  }  

	public E1Message(CallObjectErrorItem msg) {
	  this.mMessagePrefix = null;
		this.mCallObjError = msg;
	}

	public void setMessagePrefix(String prfx) {
		mMessagePrefix = prfx;
	}

	public String getMessagePrefix() {
		return mMessagePrefix;
	}

	/**
	 * Returns the glossary text, not the alpha description.
	 */
	public String getMessage() {
		return this.mCallObjError.getGlossaryText();
	}
	
	public void setMessage(String message) {
		
	}

	public CallObjectErrorItem getCallObjError() {
		return mCallObjError;
	}

	public void changeMessageType(int type) {
		this.mCallObjError.setErrorLevel(type);
	}

	public int getMessageType() {
		return this.mCallObjError.getErrorLevel();
	}
	
	/**
	 * A null array gives ""; a message with prefix "A" and text "x" followed by one with text "y"
	 * gives "A:x", newline, "y", newline.
	 */
	public static String convertToString(E1Message[] msgs) {
		
		StringBuffer result = new StringBuffer();
		if (msgs != null) {
			for (int i = 0; i < msgs.length; i++) {
				if(msgs[i].getMessagePrefix() != null){
	          result.append(msgs[i].getMessagePrefix());
	          result.append(":");
				}
				 
				result.append(msgs[i].getCallObjError().getGlossaryText());				
				result.append(sLineSeparator);
			}			
		}		
		return result.toString();
	}
}
