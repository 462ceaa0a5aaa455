/*
 * makeConnection first picks a dispatcher: a ServletProxyWrapper for direct database generation,
 * or a JASNetURLDispatcher on an http or https URL built from the web server name. It then logs in
 * through NetConnection.createNetConnection. On success it wraps the connection in a NetManager,
 * stores that manager on the model, and calls matchJASGenCode, which sends a serialized
 * WebCodeLevel to the server for comparison. Failures are reported through Generator messages,
 * dialogs and the error log, and the method returns false. buildGenSet and generate are empty, so
 * this engine's work lies in makeConnection.
 */
package com.brivoza.runtime.generator.engine;

import com.brivoza.base.util.Statics;
import com.brivoza.jas.ServletProxyWrapper;
import com.brivoza.jas.net.JASNetURLDispatcher;
import com.brivoza.jas.net.JASServiceDispatcher;
import com.brivoza.jas.net.JASServiceException;
import com.brivoza.jas.net.LoginResponse;
import com.brivoza.jas.net.NetConnection;
import com.brivoza.jas.net.NetManager;
import com.brivoza.jas.net.NetManagerForRemoteJavaClient;
import com.brivoza.runtime.base.WebCodeLevel;
import com.brivoza.runtime.generator.GenConstants;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.model.GeneratorModel;
import com.brivoza.services.login.EnvironmentEntry;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

/**
 * Engine for making a connection to the database or to JAS
 */
public class ConnectionEngine extends BaseGenEngine
{
    private boolean   mWaitForUser = false;
    /**
     * Passed as the second constructor argument to whichever NetManager kind makeConnection
     * creates.
     */
    private static final int NETMANAGERTHREADS = 5;

    public void buildGenSet(Generator gen, GeneratorModel model) 
    {
    }

    public void generate(Generator gen, GeneratorModel model) 
    {    
    }

    /********************************************************************************
    *                               Make Connection
    ********************************************************************************/    
    public boolean makeConnection(GeneratorModel model)
    {
        JASServiceDispatcher dispatcher = null;
        Object result = null;
        boolean connectionStatus = false;
        // Becomes true once a NetConnection or an environment-list response has been reported; if
        // it stays false, the generic failure dialog at the end is shown.
        boolean handled = false;
        // Starts generic and is replaced by the chosen branch, so later failure dialogs carry a
        // title that matches direct or remote mode.
        String caption = "Unknown error in makeConnection";
        // The try covers only dispatcher creation, so an exception from a dispatcher constructor
        // is shown, logged and ends the call with false.
        try {      
            //Direct Connection
            if (model.isDirectGen())
            {
                Logger.writeStatusLog("Trying to connect directly to the database");
                dispatcher = new ServletProxyWrapper();
                caption = "Error Connecting to Database";           
            } else {
                // RemoteConnection
                //Creating The URL
                caption = "Error Connecting to JAS";
                Logger.writeStatusLog("Trying to connect to " + model.getWebServerName());
                URL jarURL = null;             
                String webSvrName = model.getWebServerName();
                // A null or whitespace-only name such as "   " trims to length 0, so the user is
                // told and no connection is attempted.
                if(webSvrName == null || webSvrName.trim().length() == 0)
                {
                    String message = "Please enter a valid web server name and try again";
                    Object[] options = { "OK" };
                    Generator.setMessage(message);
                    Generator.showDialog(message,
                                            caption,
                                            0,
                                            options);
                    return (false);
                }                       
                
                try {
                    if (model.isHTTPS()) {                    
                        Logger.writeStatusLog("\nUsing HTTPS protocol");
                        jarURL = new URL("https://" + webSvrName);
                    } else {
                        Logger.writeStatusLog("\nUsing HTTP protocol");
                        jarURL = new URL("http://" + webSvrName);
                    }
                } catch (MalformedURLException mue) {
                    String message = "Malformed address";
                    Generator.setMessage(message);
                    Generator.showDialog(message,
                                            caption,
                                            0,
                                            GenConstants.OK_OPTIONS);
                    Logger.writeErrorLog(mue.getMessage());
                    return (false);
                }  
                          
                dispatcher = new JASNetURLDispatcher(jarURL);
            }
        } catch (Exception e) {
            String message = "Unable to login, Please check JAS logs";
            Generator.setMessage(message);
            Logger.writeErrorLog(e.getMessage());
            Generator.showDialog(message,
                                    caption,
                                    0,
                                    GenConstants.OK_OPTIONS);
            return(connectionStatus);
         }

        // Creating The NetConnection
        Generator.setMessage("Connecting ...");
        LoginResponse loginInformation = null;
        try {
            // The result is typed as Object because it is either a NetConnection on success or a
            // LoginResponse; both are checked below. An exception here only sets the status
            // message and logs, with no dialog.
            result = NetConnection.createNetConnection(dispatcher, 
                                                        model.getUserName(),
                                                        model.getPassword(),
                                                        model.getEnvironment(),
                                                        model.getRole());    
        } catch (Exception e) {
            Generator.setMessage(e.getMessage());
            Logger.writeErrorLog(e.getMessage() + ": Unable to login, Please check JAS logs");
            return (connectionStatus);
        }
        
        //Common check for both direct and remote connection
        if (result instanceof NetConnection) {                                 
            Logger.writeStatusLog("\nJAS Connection established");  
            NetManager netManager = null;    
            //Creating The NetManager and setting in model                        
            if (model.isDirectGen())
                netManager = new NetManager((NetConnection) result, NETMANAGERTHREADS, 1000, 100);
            else
                netManager = new NetManagerForRemoteJavaClient((NetConnection) result, NETMANAGERTHREADS, 1000, 100);
                
            // Must be set before matchJASGenCode, which reads the manager back through
            // model.getNetManager().
            model.setNetManager(netManager);            

            // Code to check the handshake
            mWaitForUser = false;
            String strMessage = null;    
            String cptn  = null;    
            Logger.writeStatusLog("\nMatching JAS-Gen Code");
            //Checking JAS- Gen Level
            if (matchJASGenCode(model)) {   
                Logger.writeStatusLog("Connection established successfully with " + model.getWebServerName());
                Generator.setMessage("Connected Successfully");   
                connectionStatus = true;                   
            } else {
                //Level mismatch between JAS and Gen
                cptn = "Code Mismatch";  
                strMessage = "Generator and JAS code are out of synch.\nPlease note the out of "
                    + "synch class in stderr log\nPlease exit the Generator and synch JAS and Generator class files";                
                Generator.setError(cptn);                    
                Generator.showDialog(strMessage,
                                        cptn,
                                        0,
                                        GenConstants.OK_OPTIONS);  
                Logger.writeErrorLog("\nGenerator and JAS code are out of synch\n");                          
            }
          
            // The outcome has already been reported
            handled = true;
        }   else if (result instanceof LoginResponse) {
            // The user has more than one environment so we need to lookup 
            // which one to use.  At this point we just notify the user to 
            // enter in a valid environment.
            loginInformation = (LoginResponse) result;
            // A LoginResponse that carries no environment list leaves handled false and falls
            // through to the generic failure dialog.
            if (loginInformation.isEnvList()) {
                Vector envList = loginInformation.getEnvList();
                String envListString = "Please choose a valid Environment:";
                EnvironmentEntry entry = null;
                // Each name goes on its own line after the prompt, e.g. entries A and B give
                // "Please choose a valid Environment:\nA\nB".
                for(int index = 0; index < envList.size(); index++) {
                    entry = (EnvironmentEntry) envList.elementAt(index);
                    envListString = envListString + "\n" + entry.getEnvironmentName();
                }
                    
                Logger.writeErrorLog(envListString);
                Generator.setError("Invalid Environment");
                Generator.showDialog(envListString,
                                        caption,
                                        0,
                                        GenConstants.OK_OPTIONS);
                                     
                // The outcome has already been reported
                handled = true;
            }     
        }           
        
        // Reached when the result is null, of some other type, or a LoginResponse without an
        // environment list.
        if(handled == false)
        {
            String msg = "Unable to login, Please check JAS logs";
            Generator.setMessage(msg);
            Generator.showDialog(msg,
                                    caption,
                                    0,
                                    GenConstants.OK_OPTIONS);
            Logger.writeErrorLog("\nUnable to connect to JAS\n");
        }

        // True only when a NetConnection was created and the code-level check passed.
        return (connectionStatus);
    }  
    
    private boolean matchJASGenCode(GeneratorModel model)
    {
        boolean ret = false;
        // A fresh WebCodeLevel describes this side's code level and is serialized for the server
        // to compare.
        WebCodeLevel serverLevelClass = new WebCodeLevel();
        
        try 
        {
            // Serialize the code level object and let the server compare it
            byte[] serializedCLevel = Statics.obj2binary(
                serverLevelClass, false);
                    
            // The server performs the comparison and returns the verdict as a boolean.
            boolean matchWeb = model.getNetManager().checkJavaObjectVersion(
                serializedCLevel);
            
            if(matchWeb == true){
                // The level object is stored on the model only after a successful match.
                model.setWebLevelObj(serverLevelClass);
                ret = true; 
            }
            
        } catch (JASServiceException jase) {
            // JASServiceException is logged through its wrapped exception and any other exception
            // is logged whole; in both cases the method returns false.
            Logger.writeErrorLog(jase.getException());
        } catch (Exception e) {
            Logger.writeErrorLog(e);
        }
        return ret;
    }    
}
