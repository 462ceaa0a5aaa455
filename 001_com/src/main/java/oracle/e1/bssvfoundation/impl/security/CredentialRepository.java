/*
 * Keeps one bootstrap credential, taken from the JDBj-BOOTSTRAP SESSION section of jdbj.ini, both
 * in that file and in a static cache. getCredential reads the four keys on first use, decrypts a
 * password ending in "=", and caches a Credential only when every field is non-blank.
 * storeCredential rebuilds the file as a list of trimmed lines through updateINIFileWithCred,
 * writes that list back with a blank line after the new section, and then replaces the cache. All
 * state is static and is reached through the single instance.
 */
package oracle.e1.bssvfoundation.impl.security;

import com.brivoza.base.util.IniFile;
import com.brivoza.base.util.IniFileLoader;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

import oracle.e1.bssvfoundation.impl.util.SBFLogger;

/**
 * Description:
 * Repository class to manage E1 credential storage in JDBj.INI file
 *
 */
public class CredentialRepository{
    
    private static final CredentialRepository sCredRepInstance = new CredentialRepository();
    private static final String sUSER_NAME = "user";
    private static final String sPASSWORD = "password";
    private static final String sROLE = "role";
    private static final String sENVIRONMENT = "environment";
    private static final String sCONFIG_FILE = "jdbj.ini";
    private static final String sCRED_SECTION = "JDBj-BOOTSTRAP SESSION";
    // cached Credential from INI File
    private static Credential iniCredential = null;
    private static String  user;
    private static String  pwd;
    private static String  env;
    private static String  role;
    /**
     * Starts at 5 and is replaced in the constructor by SECURITY/TokenReuseCount from
     * jdeinterop.ini when that load succeeds.
     */
    private static int reuseLimit = 5;
    
    private CredentialRepository() {
        // Any exception here is swallowed, so a missing file or key leaves reuseLimit at its
        // default.
        try{
            IniFileLoader.load(sCONFIG_FILE);
            reuseLimit = IniFileLoader.load("jdeinterop.ini").getIntValue("SECURITY", "TokenReuseCount");
        }
        catch (Exception e){

        }
    }
    
    /**
     * Fills the four static fields from the credential section; whatever getValue gives for an
     * absent key is judged later by IsValidCredData.
     */
    private void readFromFile() throws IOException 
    {
        IniFile credIni = IniFileLoader.load(sCONFIG_FILE);
        user = credIni.getValue(sCRED_SECTION,sUSER_NAME);
        pwd = credIni.getValue(sCRED_SECTION,sPASSWORD);
        env = credIni.getValue(sCRED_SECTION,sENVIRONMENT);
        role = credIni.getValue(sCRED_SECTION,sROLE);
        
    }
    
    /**
     * Exposing singleton instance of the repository class
     */
    public static CredentialRepository getInstance() {
        return(sCredRepInstance);
    }
    
    /**
     * Load credential from Credential Repository.
     * @return Credential object if read from INI file or null
     * @exception java.lang.Exception
     */
    public Credential getCredential() throws Exception 
    {
        if (iniCredential == null){
            readFromFile();
            // A trailing "=" is taken as the mark of an encrypted value, and the decrypted text
            // overwrites the static pwd.
            if (pwd != null && pwd.endsWith("="))
                pwd = Encryptor.decrypt(pwd);
            // If any field is blank the cache stays null, so the next call reads the file again.
            if ( IsValidCredData(user, pwd, role, env)) 
                iniCredential = new Credential(user,pwd,env,role);
        }
        return iniCredential;  	
    }
    
    /**
     * Stores credential into the Credential Repository.
     * @param pCred credential to store
     * @exception java.io.IOException
     */
    public void storeCredential(Credential pCred) throws IOException {
        ArrayList inArray = new ArrayList();
        int beginIdx = 0;
        PrintWriter pw = null;
        FileOutputStream fos = null;
        // inArray receives the whole file with the new section spliced in, and beginIdx becomes
        // the index of that section's role line, after which the loop below adds a blank line.
        beginIdx = updateINIFileWithCred(pCred,inArray);
               
        // open JDBj.INI file for writing
        String fileName = IniFileLoader.getAbsoluteFileName(sCONFIG_FILE);
        try{
        	// The absolute name is normalized as a URI; a URISyntaxException is only printed to
        	// stderr, leaving both the file and the cache unchanged.
        	URI uri = new URI(fileName);
        	fileName = uri.normalize().toString();
        	pw = new PrintWriter(fos = new FileOutputStream(fileName));

        	// re-assemble INI file lines
        	for ( int iIdx=0; iIdx < inArray.size(); iIdx++){
        		pw.println((String)inArray.get(iIdx));

        		// add new line after the last line of the section
        		if (iIdx == beginIdx)
        			pw.println();
        	}
        	// flush file buffer
        	pw.flush();

        	pw.close();

        	// Reached only after the file is written, since an IOException from opening the stream
        	// propagates first.
        	iniCredential = pCred;
        }catch( URISyntaxException e){
        	String message = "Failed to open configuration file: " + e.toString();
        	System.err.println( message);
        }
    }
    public void storeCredential(Credential pCred, String path) throws IOException {
        ArrayList inArray = new ArrayList();
        int beginIdx = 0;
        PrintWriter pw = null;
        FileOutputStream fos = null;
        beginIdx = updateINIFileWithCred(pCred,inArray);
        
        // open JDBj.INI file for writing
        String fileName = path + "jdbj.ini";
        // The path is joined directly to the file name, so it needs a trailing separator; the
        // lines themselves still come from the configured jdbj.ini.
        pw = new PrintWriter( fos = new FileOutputStream( fileName));
        
        // re-assemble INI file lines
        for ( int iIdx=0; iIdx < inArray.size(); iIdx++){
        	pw.println( (String)inArray.get( iIdx));
        	
        	// add new line after the last line of the section
        	if ( iIdx == beginIdx)
        		pw.println();
        }
        // flush file buffer
        pw.flush();
        
        pw.close();
        
        iniCredential = pCred;
    }
    
    /**
     * Reads the configured jdbj.ini into inArray, removes the old credential section and inserts a
     * new five-line one at its place, returning the index of the role line.
     */
    private int updateINIFileWithCred(Credential pCred, ArrayList inArray) throws IOException{
        
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        String lineInBuffer = null;
        boolean hasEndSection = false;
        boolean hasBeginSection = false;
        int beginIdx = 0;
        int endIdx = 0;
        
        int idxLineContent = 0;
        
        int currLineNumber = 0;
        
        //open read  stream to JDBJ.ini file
        if (pCred == null) 
            throw new NullPointerException("Credential is null. Pass valid crendential to store in repository");
        
        inputStream = IniFileLoader.getInputStream(sCONFIG_FILE, IniFileLoader.getAbsoluteFileName(sCONFIG_FILE));
        bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        
        while ( (lineInBuffer=bufferedReader.readLine())!=null ){
            lineInBuffer = lineInBuffer.trim();
            
            // look for existing section
            if ( hasEndSection == false){
                // The section runs from its header up to, not including, the next header; once
                // that end is found, later lines are only copied.
                if ( lineInBuffer.startsWith("[" + sCRED_SECTION)){
                    beginIdx = currLineNumber;
                    hasBeginSection = true;
                }
                else if( hasBeginSection == true && lineInBuffer.startsWith("[")){
                    hasEndSection = true;
                    endIdx  = currLineNumber;		// keep copy of the end section line
                }
            }
            inArray.add(lineInBuffer);
            
            // increase file line number
            currLineNumber++;
            
        }
        
        // When the section is last in the file it extends to the end of the list.
        if (hasBeginSection == true && hasEndSection == false)
            endIdx = currLineNumber;
        
        // close the file stream
        bufferedReader.close();
        bufferedReader = null;
        
        inputStream.close();
        inputStream = null;
        
        // remove existing user session section
        for ( int iIdx=beginIdx; iIdx < endIdx; iIdx++)
            inArray.remove( beginIdx);
        
        // add new section
        idxLineContent = beginIdx;
        // Example: header at index 3 and next header at 8 give five removals at index 3, the new
        // lines fill indexes 3 to 7, and 7 is returned. With no section both indexes stay 0,
        // nothing is removed and the section goes to the top.
        inArray.add( idxLineContent, "[" + sCRED_SECTION + "]");
        idxLineContent++;
        inArray.add( idxLineContent, sUSER_NAME + "=" + pCred.getUserName());
        idxLineContent++;
        // Only the password goes through Encryptor.encrypt; the other values are written as given.
        inArray.add( idxLineContent, sPASSWORD + "=" + Encryptor.encrypt(pCred.getPassword()));
        idxLineContent++;
        inArray.add( idxLineContent, sENVIRONMENT + "=" + pCred.getEnvironment());
        idxLineContent++;
        inArray.add( idxLineContent, sROLE + "=" + pCred.getRole());
        
        return idxLineContent;
    }    
    
    /**
     * Rejects a null or whitespace-only field in any of the four positions, logging one severe
     * message that does not say which field failed.
     */
    private boolean IsValidCredData(String pUser, String pPwd, String pRole, String pEnv) {
        if ( pUser == null || pUser.trim().length()==0 ||
             pPwd == null || pPwd.trim().length()==0 ||
             pRole == null || pRole.trim().length()==0 ||
             pEnv == null || pEnv.trim().length()==0){
      	    SBFLogger.getInstance().severe("CredentialRepository", "Invalid Credential data", null);
            return false;
        }
        else
          return true;
    }
    
}
