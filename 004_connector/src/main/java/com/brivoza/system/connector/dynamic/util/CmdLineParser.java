package com.brivoza.system.connector.dynamic.util;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * This utility class is used to parse the command line arguments,
 * In order to parse the command line options, user has to specify the
 * possible options for the specific command, so it is the best practice
 * for the user to encapsulate the program with an script or bat file 
 * 
 * The command line option usually looks like:
 * <command> [-<option1> <option1Arg> [-<option2> <option2Arg> ....] 
 * 
 * If one of the above options is needs to be an enum, the below is an example.
 * 
 * <command> [-<option1> <arg1|arg2|arg3|..> [-<option2> <arg1|arg2|arg3|..> ....] 
 *
 */

public class CmdLineParser {

	private static final E1Logger	sE1Logger	= JdeLog.getE1Logger("com.brivoza.system.connector");

	private Map						opts		= new TreeMap();
	private Map						selectedOpts= new HashMap();
	private String					optDelimiter= "--";
	private boolean                 caseSensitive=true;
	private int                     maxOptLength=0;
	private static BufferedReader   stdinReader;
	
	public CmdLineParser() {		
	}

	public CmdLineParser(String optDelim) {
		this(optDelim, true);
	}

	public CmdLineParser(String optDelim, boolean caseSensitive) {
		this.optDelimiter = optDelim;
		this.caseSensitive = caseSensitive;
	}

	/**
	 * 
	 * Register an option to this utility
	 */
	public void addOption(CmdLineOption opt) {
		String optName = opt.getOptName();
		if (opts.containsKey(optName)) {
			throw new CmdLineException("Option  " + optName + " has already been used");
		}
		// Width of the usage column: the name, its description and 10 characters of padding, e.g.
		// "port" with "number" gives 20.
		int optLength=10 + optName.length();
		
		if(opt.getArgDescription() != null)
			optLength = optLength + opt.getArgDescription().length();
		if (optLength > this.maxOptLength)
			this.maxOptLength = optLength ;
		// With case-insensitive parsing, keys are stored upper-cased so lookups in getOption
		// match.
		if (!this.caseSensitive) {
			optName = optName.toUpperCase() ;
		}
		opts.put(optName, opt);
		
		

	}

	public void parseOptions(String[] args) {
		String option = null;
		// Every token must be an option; an option needing an argument consumes the following
		// token as well.
		for( int index =0; index < args.length; index ++) {
			option = args[index];
			if(!this.caseSensitive) {
				option = option.toUpperCase();
			}
			CmdLineOption opt = getOption(option);
			try {
				
				// A missing argument after the last option surfaces as an index error and is
				// rethrown as CmdLineException.
				if(opt.isArgRequired() && opt.isValidArgValue(args[index+1])) {
					
					// Stored under the registered name, not the upper-cased key, so containsOption
					// and getOptionValue must use that name.
					selectedOpts.put(opt.getOptName(), args[++index]);
				}
				else {					
					selectedOpts.put(opt.getOptName(), null);
				}
								
			} catch(ArrayIndexOutOfBoundsException e) {
				throw new CmdLineException("Argument is expected follow by the option " + opt.getOptName(), opt.getOptName());
			}			
		}		
	}
	
	/**
	 * This method is to print out the inline help
	 */
	public void printUsage(String commandName) {
		System.out.println("Usage: " + commandName + " [options]");
		System.out.println("options:");
		Iterator it = this.opts.values().iterator();
		while(it.hasNext()){
			CmdLineOption opt= (CmdLineOption)it.next(); 
			String displayPrefix = this.optDelimiter + opt.getOptName() + " ";
			int lineLength = displayPrefix.length();
			System.out.print(displayPrefix);
			if(opt.isArgRequired()){
				String argDisplay= " <" + opt.getArgDescription() + ">";
				lineLength += argDisplay.length();
				System.out.print(argDisplay);
			}
			
			// Pads every line to the widest registered option so descriptions line up; no padding
			// when the line is already wider.
			for(int i=0; i<(this.maxOptLength-lineLength); i++) {
				System.out.print(" ");
			}
			System.out.print(opt.getOptDescription());
			if(opt.isOptionEnumType()) {
				System.out.print(" The valid values are [" + opt.getArgType() + "]");
			}			
			System.out.println();
		}
	}

	/**
	 * 
	 * This is the helper method to get CmdLineOption object based on the option name
	 */
	private CmdLineOption getOption(String name){
		// The message prefixes the delimiter again, so the reported token shows it twice.
		if(!name.startsWith(optDelimiter)) {
			throw new CmdLineException("Encounter a non-Option argument '" + optDelimiter +
					name + "' while option is expected");						
		}
		
		// The delimiter is stripped before the lookup, since keys are stored without it.
		String optionName = name.substring(optDelimiter.length());
		if (!this.caseSensitive) {
			optionName = optionName.toUpperCase() ;
		}
		
		if(!this.opts.containsKey(optionName)) {
			throw new CmdLineException("Unknown option:" + name);
		}
		return (CmdLineOption)this.opts.get(optionName);
		
	}
	
	public boolean containsOption(String name) {
		
		return this.selectedOpts.containsKey(name);
	}
	
	/**
	 * Get the option value, if userInputRequired == true, user can input the option value
	 * if the option contains no value.
	 */
	public String getOptionValue(String name, boolean userInputRequired) {
	
		if (!containsOption(name)) {
			// Throws for a name that was never registered, even if user input was allowed.
			CmdLineOption opt = getOption(this.optDelimiter + name) ;
			String defValue = opt.getDefaultValue();
			if (defValue != null) {
				this.selectedOpts.put(name, defValue);
			}else if (!userInputRequired){
				throw new CmdLineException("option " + this.optDelimiter + name + " is required, but not presented in the command line", name);				
			} else {
				String input = "";
				// Keeps prompting until a non-empty line is read; a read failure is logged and the
				// prompt repeats.
				while (input.length()==0) {
					System.out.print("Please input " + name + ":");
					if (stdinReader == null) {
						stdinReader = new BufferedReader(new InputStreamReader(System.in));
					}
					BufferedReader reader = stdinReader;
					try {
						input = reader.readLine();
						if (input == null) {
							throw new CmdLineException("option " + this.optDelimiter + name + " is required, but no input is available", name);
						}
					} catch(IOException e) {
						String msg = "Fail to read command from System.in" + e.getMessage();
						sE1Logger.severe(13, msg, null, null, e); 
						System.err.println(msg);
					}
				}
				this.selectedOpts.put(name, input);
			}
		} //if (!containsOption(name))
		return (String)selectedOpts.get(name);
	}
	
	/**
	 * Get the option value, user is required to input the option value if the option contains no value
	 */
	public String getOptionValue(String name) {
		
		return getOptionValue(name, true);
		
	}
	
}
