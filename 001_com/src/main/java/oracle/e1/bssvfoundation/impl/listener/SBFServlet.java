package oracle.e1.bssvfoundation.impl.listener;

import com.brivoza.base.util.IniFile;
import com.brivoza.base.util.IniFileLoader;
import com.brivoza.jas.BaseServlet;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.lib.JdeUtil;

import java.io.InputStreamReader;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import oracle.e1.bssvfoundation.impl.jdenet.JdeListenerController;
import oracle.e1.bssvfoundation.impl.security.Encryptor;

/**
 * This servlet starts up and shuts down the JDE-Net listener.
 */
public class SBFServlet extends BaseServlet{
	/**
	 *	init
	 *	Starts the JDENet Listener and loads HTTP Proxy settings
	 *	@param config servlet config object
	 *  @throws javax.servlet.ServletException
	 */
  public void init(ServletConfig config)throws ServletException{
  	// The listener is started before any system properties are set, so it never sees the proxy
  	// settings applied below.
  	JdeListenerController controller = JdeListenerController.getInstance();
  	controller.startListening();
  	
  	// default the JAX-RPC service factory implementation if none is set
  	if ( System.getProperty("javax.xml.rpc.ServiceFactory") == null ){
  		// Only a default; a value already supplied on the command line or by the container is
  		// kept.
  		System.setProperty("javax.xml.rpc.ServiceFactory", "oracle.j2ee.ws.client.ServiceFactoryImpl");
  	}
  	
  	// set HTTP Proxy Settings
  	setHttpProxySettingsFromIni();
  	
		// set user info from Ini
  	setUserInfoFromIni();
  	
  	// initialize JMX Agent
  	E1Agent.getAgent();
  }
  	
  /**
   *	destroy
   *	Stops the JDENet Listener when SBFServlet is destroyed
   */
  public void destroy(){
  	JdeListenerController controller = JdeListenerController.getInstance();
  	controller.stopListening();
  }
  
  /**
   * Checks if proxy user and password are set. If not, then get from ini file and
   * set them
   */
  private void setUserInfoFromIni(){
    //Get proxy user and password
    String proxyUser = System.getProperty("http.proxyUser");

    // An http.proxyUser already present, whether from the JVM or from the HTTPPROXY block run just
    // before, wins over jde.ini.
    if (proxyUser == null){
      IniFile iniFile = null;

      try{
        // Without a jde.ini location nothing is read and the proxy user stays unset.
        if (JdeUtil.JDE_INI_FILE_LOCATION != null){
          InputStreamReader in = null;
          in = new InputStreamReader(IniFileLoader.getInputStream("jde.ini", JdeUtil.JDE_INI_FILE_LOCATION));
          iniFile = new IniFile(in);

          if (iniFile != null){
            String user, password;
            user = iniFile.getValue("LOCALWEB", "httpProxyUser");
            // The stored password is decrypted before use; any failure here or in reading the file
            // is swallowed, leaving both properties unset.
            password = Encryptor.decrypt(iniFile.getValue("LOCALWEB", "httpProxyPassword"));
            // System.setProperty throws on a null value, so a missing httpProxyUser key ends the
            // block through the catch below.
            System.setProperty("http.proxyUser", user);
            System.setProperty("http.proxyPassword", password);
          }
        }
      }
      catch (Throwable e){
      }
    }
  }

  	/**
   * Checks for set proxy host and set the proxy info from ini
   */
  private void setHttpProxySettingsFromIni(){
  	//Get proxy host
  	String proxyHost = JdeProperty.getProperty("HTTPPROXY", "proxyHost", "");
  	// An empty default means an absent key counts the same as a blank one and skips that protocol.
  	String httpsProxyHost = JdeProperty.getProperty("HTTPPROXY", "httpsProxyHost", "");
  	
  	// HTTP and HTTPS are configured independently; either, both or neither may be set.
  	if (proxyHost!= null && !"".equals(proxyHost)){
    	// set proxy host, port, user, and password
  		System.setProperty("http.proxyHost", proxyHost);
  		// Port defaults to "0" and user, password and non-proxy hosts to empty strings, so every
  		// property is written once the host is present.
  		System.setProperty("http.proxyPort", JdeProperty.getProperty("HTTPPROXY", "proxyPort", "0"));
  		System.setProperty("http.proxyUser", JdeProperty.getProperty("HTTPPROXY", "proxyUser", ""));
  		System.setProperty("http.proxyPassword", JdeProperty.getProperty("HTTPPROXY", "proxyPassword", ""));
  		System.setProperty("http.nonProxyHosts", JdeProperty.getProperty("HTTPPROXY", "nonProxyHosts", ""));
  	}
  		
  	if (httpsProxyHost != null && !"".equals(httpsProxyHost)){
  		//HTTPS
  		System.setProperty("https.proxyHost", httpsProxyHost);
  		System.setProperty("https.proxyPort", JdeProperty.getProperty("HTTPPROXY", "httpsProxyPort", "0"));
  		System.setProperty("https.proxyUser", JdeProperty.getProperty("HTTPPROXY", "httpsProxyUser", ""));
  		System.setProperty("https.proxyPassword", JdeProperty.getProperty("HTTPPROXY", "httpsProxyPassword", ""));
  		System.setProperty("https.nonProxyHosts", JdeProperty.getProperty("HTTPPROXY", "httpsNonProxyHosts", ""));
  	}
  	
  	
  }
}
