/*
 * Runs a named event rule module inline, passing values through a data structure hash instead of a
 * call object. prepareDSHash evaluates the input expressions for each template item. execute looks
 * the module up through ERManager, sets Error_Status to 0 and runs the module's event rules inside
 * a fresh NERModel built on that hash. processData then copies values from the model into the
 * output expressions. Errors the module raised go to the calling state together with the parameter
 * expression bound to each error's object ID.
 */
package com.brivoza.system.er;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.DSTemplate2;
import com.brivoza.base.util.Constants;
import com.brivoza.base.util.Statics;
import com.brivoza.system.er.base.ERException;
import com.brivoza.system.er.base.ExpressionException;
import com.brivoza.system.er.base.StopProcessingException;
import com.brivoza.system.er.base.Util;
import com.brivoza.system.er.interfaces.IERModule;
import com.brivoza.system.er.interfaces.IERStateBase;
import com.brivoza.system.er.interfaces.IExpression;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class NERStatement extends ERStatement implements Serializable {
	
    private static E1Logger sE1Logger = JdeLog.getE1Logger(NERStatement.class.getName());
	
	private String function;
	private DSTemplate2 dsTempl;
	
	private HashMap inparams;
	private HashMap outparams;
	private String event;
	
	private boolean includeInParent = false;
	
	// NER module, loaded on first execution
	private IERModule erModule = null;
	
	public NERStatement(int lineno, String function, DSTemplate2 templ, 
			HashMap inparams, HashMap outparams, String event) {
		this.erLineNumber = lineno;
		this.function = function;
		this.inparams = inparams;
		this.outparams = outparams;
		this.dsTempl = templ;
		this.event = event;
	}
	
	public void setIncludeInParent(boolean iip) 
	{
		this.includeInParent = iip;
	}

	public int execute(IERStateBase base, Object obj, int control, int row) 
	throws ERException, StopProcessingException {
		
		if(sE1Logger.isApp()) {
			StringBuffer tmp = new StringBuffer(286);
			tmp.append("Executing NER ");
			tmp.append(this.function);
			tmp.append(" inline:");
			sE1Logger.app(5, tmp.toString(), null, null, null);
			// ner80    
			// %a : Inputs - idItem:Value
			sE1Logger.app(5, "   NER Inputs - idItem:Value", null, null, null);
		}
		
		HashMap dsHash = this.prepareDSHash(base, row);
		
		// The module is kept in the field so later executions skip the lookup. A null result is
		// looked up again on the next execution, after this one throws.
		if(this.erModule == null) {
			this.erModule = ERManager.getInstance().getNERModule(this.function, base.getSpecMap() );	
		}
		
		if(this.erModule != null) {
			// Each execution gets its own model over a freshly built hash, so no data structure
			// values carry over between runs.
			NERModel nerM = new NERModel(dsHash, base);
			base.setSVValue(com.brivoza.base.util.Constants.Error_Status, new Integer(0));
			this.erModule.executeEventRules(nerM, com.brivoza.base.util.Constants.NER_CONTROL_ID, 0, row);
			this.processData(base, row, nerM);
		} else {
			throw new ERException(this.erLineNumber, base.getExceptionText("JH_MISSINGNER")+ this.function, "JH_MISSINGNER");
		}

		return row;
		
	}
	
	/**
	 * Unlike the business function variant, null values are stored too, so every template item
	 * gets a key. Each input entry is cast to IExpression without a type check.
	 */
	private HashMap prepareDSHash(IERStateBase base, int row) throws ERException {
		HashMap ret = new HashMap();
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
        
		for(int i = 0; i < this.dsTempl.size; i++) {
			Object oValue = null;
			// make a lookup key
			Key = Long.valueOf(this.dsTempl.dsItem[i].idItem+"");
			if(this.inparams.containsKey(Key)) {
				r = this.inparams.get(Key);

				ie = (IExpression)r;
				
				try {
					oValue = ie.getValue(base, row);
					
					// if the data type is a string
					// need to trim the data to the same length as the
					// definition in the data structure
					if(oValue instanceof Vector) {
						oValue = ((Vector)oValue).firstElement();
					}
					if(oValue instanceof String) {
						dType = ie.getDataType();
						if(dType == Constants.EVDT_STRING) {
							int lng = this.dsTempl.dsItem[i].length;
							// Same trimming rule: with a template length of 5, "ABCDEFG" becomes
							// "ABCD".
							if(oValue.toString().length() > (lng-1)) {
								oValue = oValue.toString().substring(0,((lng-1)));
							}
						}
					}
				} catch(ExpressionException ee) {
					// With showExceptions off, the stack trace is printed and the item is stored
					// with a null value.
					if(base.showExceptions()) {
						throw new ERException(this.erLineNumber, ee);
					}
					ee.printStackTrace();
				}
			} else {
				dType = this.dsTempl.dsItem[i].dataType;
				// Unmapped character or string items default to a single space; other types stay
				// null.
				if((dType == Constants.EVDT_SZCHAR)|| (dType == Constants.EVDT_CHAR) || (dType == Constants.EVDT_STRING)) {
					oValue = " ";
				}
			}
			ret.put(Key, oValue);
			
			if(sE1Logger.isApp()) {
				StringBuffer tmp = new StringBuffer(286);
				tmp.append("             ");
				tmp.append(Key);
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
	
	private void processData(IERStateBase base, int row, NERModel nerM)
	throws ERException {
		
		if(sE1Logger.isApp()) {
			//  ner80    
			//  %a : Outputs - idItem:Value
			sE1Logger.app(5, "   NER Outputs - idItem:Value", null, null, null);
		}
		
		Object key;
		IExpression expr;
		Object oValue;
		
		// Iterates the output map rather than the template, so every output key is looked up in
		// the model. A null value leaves the target unchanged but is still logged.
		Iterator it = this.outparams.keySet().iterator();
		while(it.hasNext()) {
			key = it.next();
			expr = (IExpression)this.outparams.get(key);
			oValue = nerM.getDSValue(key);
			try {
				if(oValue != null) {
					expr.setValue(base, row, oValue);
				}
				if(sE1Logger.isApp()) {
					StringBuffer tmp = new StringBuffer(286);
					tmp.append("             ");
					tmp.append(key);
					tmp.append(":\"");
					tmp.append(oValue);
					tmp.append("\"");
					sE1Logger.app(5, tmp.toString(), null, null, null);
					
				}				
			} catch(ExpressionException ee) {
				if(base.showExceptions()) {
					throw new ERException(this.erLineNumber, ee);
				}
			}
		} // while outparams has more data
		
		// Each error is matched to the expression bound to its object ID, checking output
		// parameters first and then input parameters. If neither has it, handleError receives
		// null.
		ArrayList l = nerM.getNERErrors();
		NERError nerE = null;
		for(int i = 0; i < l.size(); i++) {
			nerE = (NERError)l.get(i);
			Object obj = this.outparams.get(nerE.getObjectID()) ;
			if(obj == null) {
				obj = this.inparams.get(nerE.getObjectID());
			}
			base.handleError(obj, nerE.getErrorItem(), nerE.getErrorString(), nerE.getObjectID());
		}

	} // processData
	
	public String toString() {
		return this.print(0);
	}
	
	/**
	 * Indents with one tab per level. The name, include flag and template name are joined with " |
	 * ", followed by the IN and OUT listings.
	 */
	public String print(int level) {
		
		String pad = Util.createPad('	', level);
	    
		StringBuffer sf = new StringBuffer(pad);

		sf.append("NER: ");
		sf.append(this.function);

		sf.append(" | "); 
		sf.append(this.includeInParent);
		
		sf.append(" | "); 
		sf.append(this.dsTempl.tmplName);

		sf.append(Statics.printParams(this.inparams, "IN", pad));
		sf.append(Statics.printParams(this.outparams, "OUT", pad));

		return sf.toString();
	}
	
}
