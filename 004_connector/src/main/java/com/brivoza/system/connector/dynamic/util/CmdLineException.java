/*
 * Unchecked exception holding a message and, optionally, the offending option's name; the
 * one-argument constructor leaves that name null.
 */
package com.brivoza.system.connector.dynamic.util;

public class CmdLineException extends RuntimeException {
	private String optionName = null;
	public CmdLineException(String msg, String optionName){
		super(msg);
		this.optionName = optionName;
		
	}
	public CmdLineException(String msg){
		this(msg, null);
	}
	
	public String getOptionName() {
		return optionName;
	}

}
