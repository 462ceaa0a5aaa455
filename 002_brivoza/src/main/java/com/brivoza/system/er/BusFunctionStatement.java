/*
 * Runs one business function call from event rules. execute hands off to executeInline, which
 * builds a keyed data hash from the input parameter expressions, wraps it with the data structure
 * template in BSFNData, and calls the function through a CallObject. After the call, output items
 * are written back into their mapped expressions and Error_Status takes the returned error code.
 * Any errors are then passed to an NERModel or TERModel state. The function's source file and
 * author come from its BLC spec, which is cached in the user session's map when the session has
 * one. A function named GetErrorCount first copies the state's error and warning counts into
 * output parameters 1 and 2.
 */
package com.brivoza.system.er;

import com.brivoza.base.ErrorItem;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.BSFNBLCSpec;
import com.brivoza.base.spec.BSFNBLCSpecForJavaTrigger;
import com.brivoza.base.spec.DSTemplate2;
import com.brivoza.base.spec.SpecException;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.util.Constants;
import com.brivoza.base.util.IntegerPool;
import com.brivoza.base.util.LongPool;
import com.brivoza.base.util.Statics;
import com.brivoza.system.bsfn.IUserSession;
import com.brivoza.system.er.base.ERException;
import com.brivoza.system.er.base.ExpressionException;
import com.brivoza.system.er.erobjects.ERObject;
import com.brivoza.system.er.interfaces.IERStateBase;
import com.brivoza.system.er.interfaces.IExpression;
import com.brivoza.system.kernel.BSFNData;
import com.brivoza.system.kernel.CallObject;
import com.brivoza.system.kernel.CallObjectErrorItem;
import com.brivoza.system.kernel.CallObjectErrorList;
import com.brivoza.system.kernel.CallObjectException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class BusFunctionStatement extends ERStatement implements Serializable {
	
	private static E1Logger sE1Logger = JdeLog.getE1Logger(BusFunctionStatement.class.getName());

	/**
	 * Business function name, used as the spec lookup key, as the CallObject function name and as
	 * the cache key in the session spec map.
	 */
	private String function;
	private String dsName;
	
	private DSTemplate2 dsTempl;
	
	/**
	 * Both maps are keyed by the Long data item ID from the template, and their values are
	 * expected to be IExpression. If outparams is null, no outputs are mapped back and no counts
	 * are written.
	 */
	private HashMap inparams;
	private HashMap outparams;
	private String event;
	/**
	 * Read only by print; execute calls executeInline whatever its value.
	 */
	private boolean runAsync = false;
	
	/**
	 * Returned by isIncludedInTransaction and shown by print.
	 */
	private boolean includeInParent = false;
	
	

	public BusFunctionStatement(int lineno, String function, String dsName, DSTemplate2 templ, 
			HashMap inparams, HashMap outparams, String event) {
		this.erLineNumber = lineno;
		this.function = function;
		this.dsName = dsName;
		this.inparams = inparams;
		this.outparams = outparams;
		this.dsTempl = templ;
		this.event = event;
	}

	public void setAsyncFlag(boolean async) 
	{ 
		this.runAsync = async;
	}
		
	public void setIncludeInParent(boolean iip) 
	{
		this.includeInParent = iip;
	}
	

	@Override
    public int execute(IERStateBase stateBase, Object obj, int control, int row) throws ERException 
    {	
		// For GetErrorCount, the counts are written and Error_Status is reset to 0 before the
		// call. executeInline still runs for every function, this one included, and processData
		// then sets Error_Status again.
		if("GetErrorCount".equals(this.function))
		{
			
			this.setErrorCount(stateBase, row);
			stateBase.setSVValue(Constants.Error_Status, IntegerPool.getInteger(0));			
		}
		
		this.executeInline(stateBase, row, control);
        
        // Always returns the row it was given.
        return row;
    };
	
	private void executeInline(IERStateBase stateBase, int row, int control) throws ERException 
	{
		
		if(sE1Logger.isApp())
		{
			//  ner79
			//  %1 : Executing %2 inline : Line = %3
			//
			StringBuffer tmp = new StringBuffer(286);
			tmp.append("Executing ");
			tmp.append(this.function);
			tmp.append(" inline : Line = ");
			tmp.append(this.erLineNumber);
			sE1Logger.app(5, tmp.toString(), null, null, null);
			
			//  ner80    
			//  %a : Inputs - idItem:Value
			//
			sE1Logger.app(5, "    Inputs - idItem:Value", null, null, null);
		}
		
		// The input hash is built before the spec lookup, so input evaluation errors surface
		// before a missing spec does.
		Hashtable dsHash = this.prepareDSHash(stateBase, row);
		
        try {
			
			BSFNData bsfnData = new BSFNData(this.dsTempl, dsHash);
			
			// fall back to default date format and separator when the user has none
			String dateFormat = stateBase.getUserPreference().getDateFormat();
			String dateSeparator = stateBase.getUserPreference().getDateSeparator();
			
			if (dateFormat.equals("")) { dateFormat = "MDE"; }
			if (dateSeparator.equals("")) { dateSeparator = "/"; }
			
			bsfnData.setDatePreference(dateSeparator, dateFormat);
				
			ErrorItem eiA[] = null;
		
			// source file and author of the business function are passed to the call object
			BSFNBLCSpecForJavaTrigger bsfnBlcSpecForJavaTrigger;
			// A missing BLC spec becomes an ERException carrying this statement's ER line number,
			// so the failure is reported against the event rule line.
			try {
				bsfnBlcSpecForJavaTrigger = getBlcSpec(stateBase, this.function);
			} catch(SpecException e) {
				throw new ERException(this.erLineNumber, "failed to find BLC spec: " + this.function);
			}
			
			// The call runs with the state's user environment and both its manual and auto
			// transaction contexts.
			CallObject bsfn = new CallObject( stateBase.getUserEnv(),stateBase.getManualTrxnContext(),
					this.function, 
					bsfnBlcSpecForJavaTrigger.sourceFile,
					bsfnBlcSpecForJavaTrigger.author,
					bsfnData
					,stateBase.getAutoTrxnContext());
					
			bsfn.setRunScopeID(stateBase.getScopeID());
			bsfn.setSpecMap(stateBase.getSpecMap());
			bsfn.setCodePage(stateBase.getUserPreference().getLanguagePreference());
			
			bsfn.setBSFNtype("2");
			
			// Function errors come back in this list rather than being thrown; only a
			// CallObjectException leaves through the catch below.
			CallObjectErrorList err = bsfn.execute();
            
            if(err.hasError()) 
    		{
            	// eiA stays null when the list reports no error, and processData then forwards
            	// nothing.
            	eiA = this.processErrors(err);
    		}
            
            // processData runs even when errors occurred, so any outputs the function did fill are
            // still mapped back.
            this.processData(stateBase, row, bsfnData, eiA, err.getBSFNErrorCode());


        } catch(CallObjectException ex) {
			// Error_Status 2 is set only when the call object itself fails; otherwise processData
			// sets the function's own error code.
			stateBase.setSVValue(Constants.Error_Status, IntegerPool.getInteger(2));
        	String tmp = new String();
            String alphaDes = com.brivoza.system.er.base.Util
    		.getBundleString(
    				stateBase.getUserPreference().getMessageResourceBundle(),
    				"JH_CALLOBJFAIL_PROBLEM",
    				"There was a problem with the server while running the business function");
            tmp = alphaDes + " " + this.function + " - " + ex.getMessage() + ".\\n";
      	    throw new ERException(this.erLineNumber, tmp, "JH_CALLOBJFAIL_PROBLEM");        	
        }
	}
	
	/**
	 * Converts each call object error into an ErrorItem. Level, ID, data item, subtext, file name
	 * and line number are kept, and carriage returns are stripped from the description and
	 * glossary text. Returns null for a null or empty list, never an empty array.
	 */
	private ErrorItem[] processErrors(CallObjectErrorList err)
	{
        ErrorItem[] eiA = null;
    	if(err != null && err.length() > 0) {
        	List l = new ArrayList(err.length());
        	int len = err.length();
        	for(int i = 0; i < len; i++) {
    			CallObjectErrorItem coei = err.getItem(i);
    			ErrorItem ei = new ErrorItem(coei.getErrorLevel(), coei.getErrorID(), coei.getDDItem(), coei.getSubText(),
    				Statics.replace(coei.getAlphaDescription(), "\r", ""), Statics.replace(coei.getGlossaryText(), "\r", ""));
    			ei.setFileName(coei.getFileName());
        		ei.setLineNumber(coei.getLineNumber());
    			l.add(ei);
        	}
        	eiA = (ErrorItem[])l.toArray(new ErrorItem[l.size()]);
    	}

    	return eiA;        
	}
	
	
	private void processData(IERStateBase stateBase, int row, BSFNData bsfnData,
			ErrorItem[] eiA, int errorCode) throws ERException
	{
		this.mapBSFNResult(stateBase, row, bsfnData);	
		// Error_Status is set after outputs are mapped and takes the function's own error code,
		// replacing the 0 set for GetErrorCount.
		stateBase.setSVValue(Constants.Error_Status, IntegerPool.getInteger(errorCode));
		if(eiA != null) {
			// Errors reach only NER and TER states. For any other state type they are not
			// forwarded here, though Error_Status still carries the code.
			if(stateBase instanceof com.brivoza.system.er.NERModel || stateBase instanceof TERModel) {
				for(int index = 0; index < eiA.length; index++) {
					ErrorItem ei = eiA[index];
					if(stateBase instanceof com.brivoza.system.er.NERModel) {
						((com.brivoza.system.er.NERModel)stateBase).setNERError(ei);
					} else {
						((TERModel)stateBase).setTERError(ei);
					}
				}
			}
		}
		
	}
	
	/**
	 * Walks the template in item order rather than the output map, so only output keys matching a
	 * template item ID are written. An entry that is not an expression, or whose returned value is
	 * null, leaves its target untouched.
	 */
	private void mapBSFNResult(IERStateBase stateBase, int row, BSFNData bsfnData) throws ERException
	{
			if(sE1Logger.isApp())
			{
				//  ner80    
				//  %a : Outputs - idItem:Value
				//
				sE1Logger.app(5, "   Outputs - idItem:Value", null, null, null);
			}
			Object Result = null;
			StringBuffer tmp = null;
			
			if(bsfnData != null && this.outparams != null)
			{
				Long key ;
				
				// loop the template, get data for later mapping to result objects
				for(int i=0;i < this.dsTempl.size;i++)
				{
					key = LongPool.getLong(this.dsTempl.dsItem[i].idItem);
					if(this.outparams.containsKey(key))
					{
						Result = this.outparams.get(key);
						if(!(Result instanceof IExpression))
						{
							continue;
						}
						Object oValue = bsfnData.getItemWithID(this.dsTempl.dsItem[i].idItem);
						if(oValue == null) { continue; }
						try {
							((IExpression)Result).setValue(stateBase, row, oValue);
						} catch(ExpressionException e) {
							// With showExceptions off, a failed assignment is skipped without
							// notice and the loop moves on to the next item.
							if(stateBase.showExceptions()) {
								throw new ERException(this.erLineNumber, e);
							}
						}
						if(sE1Logger.isApp())
						{
							tmp = new StringBuffer(286);
							tmp.append("             ");
							tmp.append(key);
							tmp.append(":\"");
							tmp.append(oValue);
							tmp.append("\"");
							
							sE1Logger.app(5, tmp.toString(), null, null, null);
						}
						
					} // if key exist
				} // for each item in template
					
			
				} // if something from BFSN
	}
	
	public String toString() 
	{
		return this.print(0);
	}
	
	/**
	 * Indents with one tab per level. The function name, async flag, include flag and data
	 * structure name are joined with " | ", followed by the IN and OUT parameter listings.
	 */
	public String print(int level) 
	{
		String pad = com.brivoza.system.er.base.Util.createPad('	', level);
	    
		StringBuffer sf = new StringBuffer(120);
	    		
		sf.append(pad);
		sf.append("BSFN: ");
		sf.append(this.function);

		sf.append(" | "); 
		sf.append(this.runAsync);

		sf.append(" | "); 

		sf.append(this.includeInParent);
		
		sf.append(" | "); 
		
		sf.append(this.dsName);
		
		sf.append(Statics.printParams(this.inparams, "IN", pad));

		sf.append(Statics.printParams(this.outparams, "OUT", pad));
		

		return sf.toString();
	}
	
	/**
	 * Builds the Hashtable handed to BSFNData, with at most one entry per template item, keyed by
	 * the item's Long ID. Values come from the matching input expression, and a Vector result
	 * contributes only its first element.
	 */
	private Hashtable prepareDSHash(IERStateBase base, int row) throws ERException
	{
		Hashtable ret = new Hashtable();
		Object oValue = null;
		IExpression ie = null;
		Object r = null;
		Long Key = null;
		int dType = 0;

		// templates whose values are masked in the log
		String password[] = {"D98OWPWD",
							  "D9801000",
							  "D98OWPU",
							  "D91300W",
							  "D95820D",
							  "D95820E",
							  "D95820F",
							  "D91300C"};
		Arrays.sort(password);	// sorted for the binary search below

		for(int i = 0; i < this.dsTempl.size; i++)
		{
			oValue = null;
			// make a lookup key
			Key = LongPool.getLong(this.dsTempl.dsItem[i].idItem);
			if(this.inparams.containsKey(Key))
			{
				r = this.inparams.get(Key);

				if(r instanceof IExpression)
				{
					ie = (IExpression)r;
					
					try
					{
						oValue = ie.getValue(base, row);
						
						// if the data type is a string
						// need to trim the data to the same length as the 
						// definition in the data structure
						if(oValue instanceof Vector)
						{
							oValue = ((Vector)oValue).firstElement();
						}
						if(oValue instanceof String)
						{
							dType = ie.getDataType();
							// String results of string-typed expressions are cut to the template
							// length minus one. With a template length of 11, a 14-character value
							// keeps its first 10 characters.
							if(dType == Constants.EVDT_STRING)
							{
								int lng = this.dsTempl.dsItem[i].length;
								
								// if the length of the string is greater than the allocated data structure...
								if(oValue.toString().length() > (lng-1))
								{
									// ....trim to the same size
									oValue = oValue.toString().substring(0,((lng-1)));
								}
							}
						}

					} catch(ExpressionException ee) {
						// With showExceptions off, the error is logged and the item keeps a null
						// value, so it is left out of the hash.
						if(base.showExceptions()) {
							throw new ERException(this.erLineNumber, ee);
						}
						ee.printStackTrace();
						sE1Logger.severe(5, "BusFunctionStatement.prepareDSHash caught an exception at ERLine:"+this.erLineNumber, null, null, ee);
					
					}
 
				} else {
					// A parameter that is not an expression contributes no value; it is only
					// printed to standard output.
					System.out.println("\n\n\n++++++++++++++++++++++++++++++++++++++++");
					if(r != null)
						System.out.println("item = " + r + ", class = " + r.getClass());
					else
						System.out.println("item is null");													
				} // if the type is an expression
				

			} // if there is a matching parameter
			else
			{
				// Items with no matching input get a single space if they are character or string
				// typed; items of other types get no entry.
				dType = this.dsTempl.dsItem[i].dataType;
				
				if((dType == Constants.EVDT_SZCHAR)|| (dType == Constants.EVDT_CHAR) || (dType == Constants.EVDT_STRING))
				{
					oValue = " ";
				}
			}
			
			// Hashtable does not accept null values
			if (oValue != null)
			{
				ret.put(Key, oValue);
			}
			
			if(sE1Logger.isApp())
			{
				StringBuffer tmp = new StringBuffer(286);
				tmp.append("             ");
				tmp.append(Key);
				
				// Masking depends on the template name, not on the item, so every value of a
				// listed template is hidden.
				if (Arrays.binarySearch(password, this.dsTempl.tmplName.toUpperCase()) >= 0){
					tmp.append(":************");
				}
				else{
					tmp.append(":\"");
					tmp.append(oValue);
					tmp.append("\"");
				}

				sE1Logger.app(5, tmp.toString(), null, null, null);
			}
		}
		
		return ret;
	}

	/**
	 * Only ERObject targets receive the counts: key 1 gets the error count and key 2 the warning
	 * count. If the first assignment fails, the warning count is not assigned either.
	 */
	private void setErrorCount(IERStateBase base, int row) throws ERException
	{
		if(this.outparams != null)
		{
			Object oResult = this.outparams.get(Long.valueOf("1"));
			Object oResult2 = this.outparams.get(Long.valueOf("2"));
			try
			{
				if(oResult != null)
				{
					if(oResult instanceof ERObject)
					{
						Integer x = IntegerPool.getInteger(base.getErrorCount());
						((ERObject)oResult).setValue(base, row, x);
					}
				}
				if(oResult2 != null)
				{
					if(oResult2 instanceof ERObject)
					{
						Integer x = IntegerPool.getInteger(base.getWarningCount());
						((ERObject)oResult2).setValue(base, row, x);
					}
				}
			}
			catch(ExpressionException ee)
			{
				if(base.showExceptions())
				{
					throw new ERException(this.erLineNumber, ee);
				}
			}
		}
	}

	@Override
	public boolean isIncludedInTransaction()
	{
		return this.includeInParent;
	}
	
	/**
	 * Looks the spec up in the session map by function name and stores a newly fetched one on a
	 * miss, so later calls for the same function reuse it. Without a session map, every call
	 * fetches from the state's spec map.
	 */
	private BSFNBLCSpecForJavaTrigger getBlcSpec(IERStateBase base_, String function_) throws SpecException 
	{
		BSFNBLCSpecForJavaTrigger v =  null;
		
		// specs are cached per user session when the session provides a map
		IUserSession userSession = base_.getUserEnv().getSessionHandle(); 
		if (userSession.getBSFNBLCSpecMap() == null) {
			
			return getBSFNBlcSpecForJavaTrigger(base_, function_);
		} 
		
		else {
			if(userSession.getBSFNBLCSpecMap().containsKey(function_)) {
				v =  (BSFNBLCSpecForJavaTrigger)userSession.getBSFNBLCSpecMap().get(function_);
			} else {
				BSFNBLCSpecForJavaTrigger spec = getBSFNBlcSpecForJavaTrigger(base_, function_);
				userSession.getBSFNBLCSpecMap().put(function_, spec);
				v =  spec;
			}
		
		}
		
		return v;
	}
	
	/**
	 * Fetches the BLC spec by function name and keeps only its source file and author for the call
	 * object.
	 */
	private BSFNBLCSpecForJavaTrigger getBSFNBlcSpecForJavaTrigger(IERStateBase base_, String function_) throws SpecException
	{
		BSFNBLCSpec emptySpec = null;
		SpecReference spr = new SpecReference(function_, SpecType.BLC);
		emptySpec = (BSFNBLCSpec)base_.getSpecMap().getSpec(spr);
		return new BSFNBLCSpecForJavaTrigger(emptySpec.sourceFile, emptySpec.author);
	}
	
}
