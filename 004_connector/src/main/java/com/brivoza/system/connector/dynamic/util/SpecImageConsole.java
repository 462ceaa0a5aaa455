/*
 * Command-line front end that parses slash-prefixed options and runs one of four spec image tasks
 * (generate, validate, synchronize or update) or prints help. processCmdLine builds the parser
 * with setUpCmdParser, dispatches on the first task option it finds, and turns exceptions into
 * messages on System.err and an exit code. Each task handler builds a SpecImageGenerator or
 * SpecImageValidator. Its spec source, and for the generator also its dictionary, come either from
 * one /ImageSource XML file or from a Connector login with the user, password, environment and
 * role options. Results and errors go to System.out and System.err unless /OutputFile or
 * /ErrorFile name files.
 */
package com.brivoza.system.connector.dynamic.util;

import com.brivoza.system.connector.dynamic.Connector;
import com.brivoza.system.connector.dynamic.SystemException;
import com.brivoza.system.connector.dynamic.spec.dictionary.AbstractSpecDictionary;
import com.brivoza.system.connector.dynamic.spec.dictionary.ImageSpecDictionary;
import com.brivoza.system.connector.dynamic.spec.dictionary.OneworldSpecDictionary;
import com.brivoza.system.connector.dynamic.spec.source.AbstractBSFNSpecSource;
import com.brivoza.system.connector.dynamic.spec.source.ImageBSFNSpecSource;
import com.brivoza.system.connector.dynamic.spec.source.OneworldBSFNSpecSource;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SpecImageConsole{

	/**
	 * Banner printed first by doShowHelp for every help topic.
	 */
	protected static final String copyRight="Sample Vendor OneWorld(tm) Spec Image Console\n"
		+ "Copyright (C) 2002 Sample Vendor Company All Rights Reserved.";
	/**
	 * Prefix placed before every option name, both when the parser is built and in the help and
	 * example text.
	 */
	protected static final String optDelimiter="/";
	protected static final String command=
	"java com.brivoza.system.connector.dynamic.util.SpecImageConsole";
	//Commom
	protected static final String userOpt="UserName";
	protected static final String pwdOpt="Password";
	protected static final String envOpt="Env";
	protected static final String roleOpt="Role";
	
	//Generate
	protected static final String genImageOpt="Generate";
	protected static final String imageStubOpt="ImageStub";
	protected static final String imageTypeOpt="ImageType";

	//Validate
	protected static final String validateImageOpt="Validate";

	//Synchronize
	protected static final String syncImageOpt="Synchronize";	

	//Update
	protected static final String ssiOpt="SSI";
	/**
	 * SDI and SSI name image files for validate, synchronize and update; generate picks the type
	 * of image through ImageType instead.
	 */
	protected static final String sdiOpt="SDI";
	protected static final String updateImageOpt="Update";
	
	/**
	 * Option names used only by doUpdate; setUpCmdParser registers each of them with a string
	 * value.
	 */
	protected static final String addContextOpt="AddContext";	
	protected static final String removeContextOpt="RemoveContext";	
	protected static final String addSpecOpt="AddSpec";	
	protected static final String removeSpecOpt="RemoveSpec";	

	//options
	protected static final String outputOpt="OutputFile";
	protected static final String errOpt="ErrorFile";
	protected static final String helpOpt="?";
	/**
	 * When present, this single file supplies both the spec source and the dictionary, and no
	 * login takes place.
	 */
	protected static final String imageSourceOpt="ImageSource";

	/**
	 * Holds five example command lines. Index 0 to 3 belong to the Generate, Validate, Synchronize
	 * and Update help topics in that order, and all five are printed for the full listing.
	 */
	protected static String[] examples=new String[5];
	static{
		examples[0]=command
		+"  "+optDelimiter+genImageOpt
		+" "+optDelimiter+imageStubOpt+" image_stub.xml"
		+" "+optDelimiter+imageTypeOpt+" SDI"
		+" "+optDelimiter+outputOpt+" image.xml"
		+" "+optDelimiter+errOpt+" err.log"
		+"\n- load the spec image stub from image_stub.xml and generate the SDI, " 
		+ "the generation result will output to image.xml, the generation error will output to err.log";

		examples[1]=command
		+" "+optDelimiter+validateImageOpt
		+" "+optDelimiter+sdiOpt+" sdi.xml"
		+" "+optDelimiter+ssiOpt+" ssi.xml"
		+" "+optDelimiter+outputOpt+" validateResult.log"
		+"\n- validate spec image using ssi.xml as SpecDictionary and sdi.xml as SpecSource, "
		+ "write the validation result to validateResult.log";

		examples[2]=command
		+" "+optDelimiter+syncImageOpt
		+" "+optDelimiter+ssiOpt+" ssi.xml "
		+"\n-  synchronzie the Spec Source Image ssi.xml";

		examples[3]=command
		+" "+optDelimiter+updateImageOpt
		+" "+optDelimiter+sdiOpt+" sdi.xml"
		+" "+optDelimiter+ssiOpt+" ssi.xml"
		+" "+optDelimiter+"addContext CFIN.B001001"
		+" "+optDelimiter+"removeContext CFIN.B001002"
		+" "+optDelimiter+"addSpec F4211BeginDoc"
		+" "+optDelimiter+"removeSpec F4311BeginDoc"
		+"\n- update the Spec Dictionary Image sdi.xml and Spec Content Image SSI.xml, add Context CFIN.B00100" 
		+", remove Context CFIN.B001002, add Spec F4211BeginDoc, remove Spec F4311BeginDoc";

		examples[4]=command
		+"  "+optDelimiter+helpOpt+" "+genImageOpt
		+"\n- view the command line option that related to generate";
	}
	
	/**
	 * The order of checks sets precedence: help, then Generate, Validate, Synchronize, Update.
	 * With several task options only the first matching one runs, so "/Validate /Update" only
	 * validates. Whichever handler returns normally is followed by exit status 0.
	 */
	public void processCmdLine(String args[]){
		
		CmdLineParser parser=setUpCmdParser();

		try{
			parser.parseOptions(args);

			if(parser.containsOption(helpOpt)){
				doShowHelp(parser);
			}else if(parser.containsOption(genImageOpt)){
				doGenerateSpecImage(parser);
			}else if(parser.containsOption(validateImageOpt)){
				doValidate(parser);
			}else if(parser.containsOption(syncImageOpt)){
				doSynchronize(parser);
			}else if(parser.containsOption(updateImageOpt)){
				doUpdate(parser);
			}else{
				// With no task option at all, this exception lands in the CmdLineException handler
				// below and is reported as a parse failure.
				throw new CmdLineException(
				"One of the following options [" 
				+ genImageOpt + "|" + validateImageOpt
				+ "|" + syncImageOpt + "|" + updateImageOpt
				+ "] must be presented in command line"
				);
			}
			System.exit(0);
		}catch(CmdLineException e){
			
			// A parse error tied to the help option still shows help instead of the failure
			// message. This branch and the failure branch both return without calling System.exit.
			if(e.getOptionName()==helpOpt){
				doShowHelp(parser);
			}else{
				System.err.println("Fail to parse the input command line: "+e.getMessage());
				System.err.println("type "+command+" /? for help");
			}
		}catch(SystemException e){
			// Task failures exit with status 1 after printing both the outer message and the root
			// exception's message.
			System.err.println("Process fail:"+e.getMessage());
			System.err.println("The root cause is:"+e.getRootException().getMessage());
			System.exit(1);
		}catch(IOException e){
			// Any IOException from a task, including failure to create an output file, is reported
			// here and exits with status 1.
			System.err.println("File not found:"+e.getMessage());
			System.exit(1);
		}
	}

	/**
	 * Registers every option the console understands. The same parser serves all tasks, so options
	 * from other tasks are accepted and simply ignored by the task that runs.
	 */
	protected CmdLineParser setUpCmdParser(){
		CmdLineParser parser=new CmdLineParser(optDelimiter,false);
		//Common
		parser.addOption(new CmdLineOption(userOpt,"Valid Oneworld user name.","String","username"));
		parser.addOption(new CmdLineOption(pwdOpt,"Valid Oneworld password.","String","password"));
		parser.addOption(new CmdLineOption(envOpt,"Valid Oneworld environment name.","String","environment"));
		parser.addOption(new CmdLineOption(roleOpt,"Valid Oneworld role name.","String","role"));

		//generate
		parser.addOption(new CmdLineOption(
			genImageOpt,
			"Generate the Spec Image"
		));
		// The third argument lists the allowed values SDI, SSI and ALL; doGenerateSpecImage turns
		// the chosen value into an ImageType.
		parser.addOption(new CmdLineOption(
			imageTypeOpt,
			"Spec image type to be generated:",
			"SDI,SSI,ALL",
			"[SDI"
			+ "(Spec Dictionary Image)"
			+ "|SSI"
			+ "(Spec Content Image)"
			+ "|ALL"
			+ "]"
		));
		parser.addOption(new CmdLineOption(
			imageStubOpt,
			"The XML filename that contains the spec image stub.",
			"String",
			"file"
		));
		parser.addOption(new CmdLineOption(
			outputOpt,
			"The output file of the spec image generation result.",
			"String",
			"file, default will be System.out"
		));
		parser.addOption(new CmdLineOption(
			errOpt,
			"Use the < file> to record all the errors during generation.",
			"String",
			"file, default will be System.err"
		));
		//validate
		parser.addOption(new CmdLineOption(
			validateImageOpt,
			"Validate the Spec Image"
		));
		parser.addOption(new CmdLineOption(
			ssiOpt,
			"Spec Source Image file:",
			"String",
			"file"
		));
		parser.addOption(new CmdLineOption(
			sdiOpt,
			"Spec Dictionary Image file:",
			"String",
			"file"
		));
		
		//synchronize
		parser.addOption(new CmdLineOption(
			syncImageOpt,
			"Sychronize the Spec Image"
		));

		//update
		parser.addOption(new CmdLineOption(
			updateImageOpt,
			"Update the Spec Image"
		));
		// The examples in the text mention both a bare BSFN class context and one with a method
		// suffix, matching the Update help text.
		parser.addOption(new CmdLineOption(
			addContextOpt,
			"Add a context, e.g. " + "CFIN.B300010:",
			"String",
			"a full context name "
		));
		parser.addOption(new CmdLineOption(
			removeContextOpt,
			"Remove a context , e.g. " + "CFIN.B300010:",
			"String",
			"a full context name"
		));
		parser.addOption(new CmdLineOption(
			addSpecOpt,
			"Add a BSFN method spec, e.g. " + "F4211BegicDoc:",
			"String",
			"a BSFN method name "
		));
		parser.addOption(new CmdLineOption(
			removeSpecOpt,
			"Remove a BSFN method spec , e.g. " + "F4211BeginDoc:",
			"String",
			"a BSFN method name"
		));
		//help
		parser.addOption(new CmdLineOption(
			helpOpt,
			"Display help infromation.",
			genImageOpt +","+validateImageOpt
			+","+syncImageOpt+","+updateImageOpt+",All",
			"topic",
			"all"
		));
		
		//image source
		parser.addOption(new CmdLineOption(
			imageSourceOpt,
			"The XML file that contains both SDI"
			+ " and SSI.",
			"String",
			"file"
		));
		
		return parser;
	}

	/**
	 * Picks a topic from the /? value and fills purpose, options, explanation and example for it.
	 * An unmatched topic prints the parser's usage and all examples instead.
	 */
	protected void doShowHelp(CmdLineParser parser){

		System.out.println(copyRight);
		String topic="ALL";
		try{
			// getOptionValue throws CmdLineException when /? carries no value, so the catch leaves
			// topic at "ALL".
			topic=parser.getOptionValue(helpOpt);
		}catch(CmdLineException e){
			// no topic given: show everything
		}
		String options="";
		String explanation="";
		String example="";
		String purpose="";
		// The Generate topic is compared with equals, so "/? generate" falls through to the full
		// listing, while the other three topics use equalsIgnoreCase and match in any case.
		if(topic.equals(genImageOpt)){
			purpose+="\nPurpose: (Re)Generate Spec Image"
				+"\nUsage: "
				+ command
				+ " "+ optDelimiter + genImageOpt
				+" [Other Options]";
				
			options=
			optDelimiter+userOpt+" <user> (required)\n"
			+optDelimiter+pwdOpt+"  <pwd> (required)\n"
			+optDelimiter+ envOpt +"  <environmet> (required)\n"
			+optDelimiter+roleOpt+"  <role> (required)\n"
			+optDelimiter+imageStubOpt+" <stub file> (required)\n"
			+optDelimiter+imageTypeOpt+" <image type [SSI"
			+ "|SDI"
			+ "|ALL"
			+ "]> (optional, default is ALL)\n" 
			+optDelimiter+errOpt+"  <error file> (optional, default is System.err)\n"
			+optDelimiter+outputOpt+"  <output file> (optional, default is System.out)";
		
			explanation=
			"Login Oneworld with <user>, <pwd>, <environment> and <role>\n"
			+"Load the Spec image stub from <stub file> \n"
			+"Generate the Spec Image with the image type <image type>\n"
			+"The Spec Image will be written to the <output file> "
			+" (or System.out if /"+outputOpt+" not present)\n"
			+"The error message will be written to the <error file>"
			+" (or System.err if /"+errOpt+" not present)";
		
			example=examples[0];
		}
		else if(topic.equalsIgnoreCase(validateImageOpt)){
			purpose+="\nPurpose: Validate Spec Image against Oneworld Enterprise Server"
			+"\nUsage: "+command+" "+optDelimiter+validateImageOpt+" [Other Options]";

			options="/"+userOpt+" <user> (required)\n"
			+"/"+pwdOpt+"  <pwd> (required)\n"
			+"/"+ envOpt +"  <environmet> (required)\n"
			+"/"+roleOpt+"  <role> (required)\n"
			+"/"+ssiOpt+"  <SSI file> (required)\n"
			+"/"+sdiOpt+"  <SDI file> (optional)\n"
			+"/"+outputOpt+"  (optional, default to System.out)\n";
		
			explanation=
			"Login Oneworld with <user>, <pwd>, <environment> and <role>\n"
			+"If option /"+sdiOpt+" present, then validate all the "
			+"BSFNSpec that bind to the <SDI file>,"
			+"Otherwise /"+sdiOpt+" validate all the "
			+"BSFNSpec in the <SSI file>\n"
			+"The Spec Image will be written to the <output file> "
			+" (or System.out if /"+outputOpt+" not present)";
		
			example=examples[1];
			
		}
		else if(topic.equalsIgnoreCase(syncImageOpt)){
			purpose+="\nPurpose: Synchronize Spec Image against OneWorld(c) Enterprise Server"
			+"\nUsage: "+command+" "+optDelimiter+syncImageOpt+" [Other Options]";

			options="/"+userOpt+" <user> (required)\n"
			+"/"+pwdOpt+"  <pwd> (required)\n"
			+"/"+ envOpt +"  <environmet> (required)\n"
			+"/"+roleOpt+"  <role> (required)\n"
			+"/"+ssiOpt+"  <SSI file> (required)\n"
			+"/"+sdiOpt+"  <SDI file> (optional)\n"
			+"/"+errOpt+"  <err file>(optional, default to System.err)";
		
			explanation=
			"Login Oneworld with <user>, <pwd>, <environment> and <role>\n"
			+"If option /"+sdiOpt+" present, then synchronize all the "
			+"BSFNSpec that bind to the <SDI file>,"
			+"Otherwise /"+sdiOpt+" synchronize all the "
			+"BSFNSpec in the <SSI file>\n"
			+"The new Spec Image will be written to the <SSI file>"
			+"The error message will be written to <err file>"
			+" (or System.err if /"+errOpt+" not present)";
		
			example=examples[2];
		}
		else if(topic.equalsIgnoreCase(updateImageOpt)){
			purpose+="\nPurpose: Update Spec Image"
			+"\nUsage: "+command+" "+optDelimiter+updateImageOpt+" [Other Options]";

			options=
			"/"+userOpt+" <user> (required)\n"
			+"/"+pwdOpt+"  <pwd> (required)\n"
			+"/"+ envOpt +"  <environmet> (required)\n"
			+"/"+roleOpt+"  <role> (required)\n"
			+"/"+ssiOpt +"  <SSI file> (required)\n"
			+"/"+sdiOpt+"  <SDI file> (optional)\n"
			+"/"+addSpecOpt+"  <BSFNSpec name>, e.g. F4211BeginDoc (optional)\n"
			+"/"+addContextOpt+"  <full Context name> e.g. CFIN.B3100010 or "
			+"CFIN.B3100010.F4211BeginDoc (optional)\n"
			+"/"+removeSpecOpt+"  <BSFNSpec name>, e.g. F4211BeginDoc (optional)\n"
			+"/"+removeContextOpt+"  <full Context name> e.g. CFIN.B3100010 or "
			+"CFIN.B3100010.F4211BeginDoc (optional)";
		
			explanation=
			"Login Oneworld with <user>, <pwd>, <environment> and <role>\n"
			+"load up the <SDI file> (If option /" + sdiOpt + " not present, then load <SSI file>)"
			+"add/remove the Context and BSFN Spec that is specified as "
			+"<full Context name> and <BSFNSpec name>";
		
			example=examples[3];

		}
		else{
			parser.printUsage(command);
			for(int i=0;i<examples.length;i++){
				System.out.println(examples[i]+"\n");
			}
			// Setting topic to "ALL" keeps the per-topic block below from printing the empty
			// strings after the full listing; a topic such as "foo" also ends here.
			topic="ALL";
		}

		if(!topic.equals("ALL")){
			System.out.println(purpose);
			System.out.println("\n[Options]");
			System.out.println(options);
			System.out.println("\n[Explanation]");
			System.out.println(explanation);
			System.out.println("\n[Example]");
			System.out.println(example);
		}
	}

	/**
	 * Output, error and stub streams are all opened before createSpecImageGenerator logs in. A
	 * missing stub file therefore fails with "File not found" and status 1 before any connection
	 * is made.
	 */
	protected void doGenerateSpecImage(
		CmdLineParser parser
	)throws IOException,SystemException{
		OutputStream output=getOutput(parser);
		OutputStream errorOut=getErrorOut(parser);
		FileInputStream stream=new FileInputStream(parser.getOptionValue(imageStubOpt));
		// With no /ImageType the whole image (ALL) is generated; a value such as "SDI" is mapped
		// by ImageType.getImageType.
		SpecImageGenerator.ImageType type=SpecImageGenerator.ImageType.ALL ;
		if(parser.containsOption(imageTypeOpt)){
			type=SpecImageGenerator.ImageType.getImageType(parser.getOptionValue(imageTypeOpt));
		}
		SpecImageGenerator generator=createSpecImageGenerator(parser);
		// The stub has to be loaded before generateImage, which writes the image described by the
		// stub to the output stream.
		generator.loadSpecImageStub(stream);
		generator.generateImage(output,type);
		generator.printGenerationErrors(errorOut);
		System.out.println("Spec Image generation finished");
		// Exits here with status 0, so processCmdLine's own exit after this handler is never
		// reached.
		System.exit(0);
	}

	/**
	 * Reloads an existing SSI image and regenerates only its SSI part. For example, "/Synchronize
	 * /SSI ssi.xml" writes the result back over ssi.xml, and adding "/OutputFile new.xml" writes
	 * it to new.xml instead.
	 */
	protected void doSynchronize(
		CmdLineParser parser
	)throws SystemException,IOException{
		SpecImageGenerator generator=createSpecImageGenerator(parser);
		String ssiPath=parser.getOptionValue(ssiOpt);
		String outputPath=ssiPath;
		if(parser.containsOption(outputOpt)){
			outputPath=parser.getOptionValue(outputOpt);
		}
		generator.loadSpecImage(ssiPath);
		generator.generateImage(outputPath,SpecImageGenerator.ImageType.SSI);
		// Errors collected during generation are printed only after the image has been written.
		generator.printGenerationErrors(getErrorOut(parser));
		System.out.println("Spec Image synchronize finished");
		System.exit(0);
	}	

	/**
	 * The SSI file is the spec source under test; the validator's own source comes from
	 * /ImageSource or a login. With /SDI, validation covers the specs bound to that dictionary,
	 * and without it every spec in the SSI file is checked.
	 */
	protected void doValidate(
		CmdLineParser parser
	)throws IOException,SystemException{
		SpecImageValidator validator=createSpecImageValidator(parser);
		ImageBSFNSpecSource source=new ImageBSFNSpecSource(parser.getOptionValue(ssiOpt));
		SpecImageValidator.ValidationResultSet result=null;
		if(parser.containsOption(sdiOpt)){
			final ImageSpecDictionary dictionary
			=new ImageSpecDictionary(parser.getOptionValue(sdiOpt));
			// The dictionary has to be bound to the SSI source before validate so that its entries
			// resolve to specs from that file.
			dictionary.bindSpecSource(source);
			result=validator.validate(dictionary);
		}else{
			result=validator.validate(source);
		}
		// Differences go to /OutputFile or System.out; processCmdLine then exits with status 0.
		result.printDifferences(getOutput(parser));
		System.out.println("Spec Image validate finished");	
	}

	/**
	 * Loads one image, applies the optional add and remove operations in a fixed order (add
	 * context, remove context, add spec, remove spec), then writes the images back to their files.
	 */
	protected void doUpdate(
		CmdLineParser parser
	)throws IOException,SystemException{
		SpecImageGenerator generator=createSpecImageGenerator(parser);
		String ssiPath=parser.getOptionValue(ssiOpt);
		String sdiPath=null;
		if(parser.containsOption(sdiOpt)){
			sdiPath=parser.getOptionValue(sdiOpt);
		}
		// When /SDI is given the SDI file is loaded instead of the SSI file, as the Update help
		// text describes.
		if(sdiPath!=null){
			generator.loadSpecImage(sdiPath);
		}else{
			generator.loadSpecImage(ssiPath);
		}
		if(parser.containsOption(addContextOpt)){
			// Adding a context is refused unless an SDI file was loaded; the exception reaches
			// processCmdLine's CmdLineException handler before anything is written.
			if(sdiPath==null){
				throw new CmdLineException(
				"/" + sdiOpt + " is required for adding context"
				);
			}
			generator.importContext(parser.getOptionValue(addContextOpt));
		}
		if(parser.containsOption(removeContextOpt)){
			generator.removeContext(parser.getOptionValue(removeContextOpt));
		}
		if(parser.containsOption(addSpecOpt)){
			generator.importBSFNSpec(parser.getOptionValue(addSpecOpt));
		}
		if(parser.containsOption(removeSpecOpt)){
			generator.removeBSFNSpec(parser.getOptionValue(removeSpecOpt));
		}
		// Both paths come from parser.getOptionValue and are compared by value.
		// They match only when /SDI was given with the same path as /SSI. Otherwise the SSI and
		// SDI images are written separately.
		if(ssiPath==sdiPath||(sdiPath!=null&&sdiPath.equals(ssiPath))){
			generator.generateImage(ssiPath,SpecImageGenerator.ImageType.ALL);
		}		
		else{
			// Paths differ, so each image part is written to its own file; without /SDI only the
			// SSI file is rewritten.
			generator.generateImage(ssiPath,SpecImageGenerator.ImageType.SSI);
			if(sdiPath!=null){
				generator.generateImage(sdiPath,SpecImageGenerator.ImageType.SDI);
			}
		}
		// Errors go to /ErrorFile or System.err; processCmdLine then exits with status 0.
		generator.printGenerationErrors(getErrorOut(parser));
		System.out.println("Spec Image update finished");			
	}
	
	/**
	 * Falls back to System.out. A named file is opened with FileOutputStream, which creates it or
	 * truncates it.
	 */
	private OutputStream getOutput(CmdLineParser parser) throws FileNotFoundException {
		OutputStream out=System.out;
		if(parser.containsOption(outputOpt)){
			out=new FileOutputStream(parser.getOptionValue(outputOpt));
		}		
		return out;
	}

	/**
	 * Falls back to System.err, opening the named /ErrorFile the same way as getOutput.
	 */
	private OutputStream getErrorOut(CmdLineParser parser) throws FileNotFoundException{
		OutputStream err=System.err;
		if(parser.containsOption(errOpt)){
			err=new FileOutputStream(parser.getOptionValue(errOpt));
		}	
		return err;
	}
	
	/**
	 * With /ImageSource, the source and the dictionary are both read from that one file. Otherwise
	 * a single login supplies one appID that both the server-backed source and the dictionary
	 * share.
	 */
	private SpecImageGenerator createSpecImageGenerator(CmdLineParser parser)
	throws SystemException{
		AbstractBSFNSpecSource source=null;
		AbstractSpecDictionary dictionary=null;
		if(parser.containsOption(imageSourceOpt)){
			source=new ImageBSFNSpecSource(
				parser.getOptionValue(imageSourceOpt)
			);
			dictionary=new ImageSpecDictionary(
				parser.getOptionValue(imageSourceOpt)
			);				
		}else{
			final String userName=parser.getOptionValue(userOpt);
			final String password=parser.getOptionValue(pwdOpt);
			final String environment=parser.getOptionValue(envOpt);
			final String role=parser.getOptionValue(roleOpt);
			final Connector con=Connector.getInstance();
			// The login happens only after all four values have been read, so a missing option
			// fails before Connector is contacted.
			final int appID=con.login(userName,password,environment,role);
			source=new OneworldBSFNSpecSource(appID);
			dictionary=new OneworldSpecDictionary(appID);
		}
		return new SpecImageGenerator(dictionary,source);
	}

	/**
	 * Builds only the spec source; doValidate supplies the image side (SSI source and optional SDI
	 * dictionary) to compare against it.
	 */
	private SpecImageValidator createSpecImageValidator(CmdLineParser parser)
	throws SystemException{
		AbstractBSFNSpecSource source=null;
		if(parser.containsOption(imageSourceOpt)){
			source=new ImageBSFNSpecSource(
				parser.getOptionValue(imageSourceOpt)
			);				
		}else{
			final String userName=parser.getOptionValue(userOpt);
			final String password=parser.getOptionValue(pwdOpt);
			final String environment=parser.getOptionValue(envOpt);
			final String role=parser.getOptionValue(roleOpt);
			final Connector con=Connector.getInstance();
			final int appID=con.login(userName,password,environment,role);
			source=new OneworldBSFNSpecSource(appID);
		}
		return new SpecImageValidator(source);
	}
	
	/**
	 * Entry point; processCmdLine decides the exit status, except after a parse error, where it
	 * returns without calling System.exit.
	 */
	public static void main(String[] args){
		SpecImageConsole console=new SpecImageConsole();
		console.processCmdLine(args);
	}
}
