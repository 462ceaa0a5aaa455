package com.brivoza.base.util.ftp;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpATTRS;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

/**
 * Secure FTP implementation using JSch
 */
public class SecureFTPConnection implements IFTPConnection
{

  private static E1Logger sE1Logger = JdeLog.getE1Logger(SecureFTPConnection.class.getName());

  /** Holds the current IP address. */
  InetAddress serverAddress = null;

  /** Holds the channel which is getting created for each connection. */
  ChannelSftp channelSftp = null;

  /** Holds the session which will be used for each connection. */
  Session session = null;

  /** Holds the channel which will be used for each connection. */
  Channel channel = null;

  /** Holds the JSch instance which will be used for each connection. */
  JSch jsch = null;

  /** Control stream reader. */
  BufferedReader controlReader;

  /** Control stream writer. */
  PrintWriter controlWriter;

  /** Holds the username. */
  String username = "";

  /** Holds the password. */
  String password = "";
  
  /** Holds the key file. */
  String prvkey = "";
  
  /** Holds the passphrase for the key file. */
  byte[] passphrase;

  /** Holds the server port number. */
  int serverPort = 22;

  /** Holds the known Hosts path. */
  String knwonHosts = "";

  /** Holds the connections timeout setting. */
  int connectionTimeout = 20000;

  /** Holds the connection state: true = connected, false = not connected . */
  boolean connected = false;

  /** Holds the current working directory. */
  String currentPath = "./";

  /**
   * Path separator character. This is determined dynamically at connection time
   */
  char separator = '/';

  /**
   * Constructor
   * 
   * @param serverAddress The InetAddress for this server.
   * @param serverPort The SFTP port number.
   * @param username The user name for this account.
   * @param password The password for this account.
   * @param knwonHosts the known Hosts path.
   * @param connectionTimeout the connections timeout setting.
   */
  public SecureFTPConnection(final InetAddress serverAddress, final int serverPort, final String username,
      final String password, final String knwonHosts, final int connectionTimeout)
  {
    this.serverAddress = serverAddress;
    this.serverPort = serverPort;
    this.username = username;
    this.password = password;
    this.knwonHosts = knwonHosts;
    this.connectionTimeout = connectionTimeout;
    connected = false;
  }

  /**
   * Constructor
   * 
   * @param serverAddress The InetAddress for this server.
   * @param serverPort The SFTP port number.
   * @param username The user name for this account.
   * @param prvkey The privatekey file for this account.
   * @param passphraseText The passphrase for reading this file.
   * @param knwonHosts the known Hosts path.
   * @param connectionTimeout the connections timeout setting.
   */
  public SecureFTPConnection(final InetAddress serverAddress, final int serverPort, final String username,
		  					final String prvkey, final String passphraseText, final String knwonHosts, final int connectionTimeout)
  {
	this.serverAddress = serverAddress;
	this.serverPort = serverPort;
	this.username = username;
	this.prvkey = prvkey;
	this.passphrase = passphraseText.getBytes(Charset.forName("UTF-8"));
	this.knwonHosts = knwonHosts;
	this.connectionTimeout = connectionTimeout;
	connected = false;
  }

  /**
   * Log in to a secure ftp account
   */
  public boolean login()
  {
    try
    {
      jsch = new JSch();
      if (knwonHosts.length() > 0)
        jsch.setKnownHosts(knwonHosts);

      session = jsch.getSession(username, serverAddress.getHostAddress(), serverPort);
      // An empty prvkey selects password authentication. Any other value loads that key with the
      // UTF-8 passphrase bytes captured in the constructor.
      if (prvkey.isEmpty())
    	session.setPassword(password);
      else
    	jsch.addIdentity(prvkey, passphrase);
      // An empty Properties object is applied, so JSch keeps its default settings, including its
      // default host key checking.
      Properties config = new Properties();
      session.setConfig(config);

      // A timeout of zero or less falls back to 20000 ms rather than letting JSch wait without
      // limit.
      if (connectionTimeout > 0)
        session.connect(connectionTimeout);
      else
        session.connect(20000);

      // Open Channel
      channel = session.openChannel("sftp");
      channel.connect();
      channelSftp = (ChannelSftp) channel;
      // currentPath is the remote working directory after the channel opens. The other methods
      // resolve relative paths against it.
      currentPath = channelSftp.pwd();
      // The separator is read from the first character of the remote working directory. That
      // directory must be non-empty, or login fails through the catch block.
      separator = currentPath.charAt(0);
  	sE1Logger.debug(22, "SFTP: Login()->session created successfully", null, null, null);      
    }
    catch(Exception e)
    {
    	sE1Logger.severe(22, "SFTP:login()->Unable to Make a Connection to SFTP server", null, null, e);
			    	
    	e.printStackTrace();
    	return false;
    }

    // connected becomes true only when every step above succeeds. Any exception returns false and
    // leaves it unchanged.
    connected = true;
    return true;
  }

  /**
   * Log out from the SFTP server
   */
  public void logout()
  {
    try
    {
      // Channel and session are touched only after a successful login, since they may be null
      // otherwise.
      if(connected)
      {
        channel.disconnect();
        session.disconnect();
        sE1Logger.debug(22, "SFTP: logout()->session terminated successfully", null, null, null);
      }
    }
    catch(Exception e)
    {
      sE1Logger.severe(22, "SFTP: logout()->Exception thrown while closing the connection to SFTP server", null, null, e);
      e.printStackTrace();
    }

    // The state is cleared even if disconnecting threw, so a later login starts fresh.
    connected = false;
  }

  /**
   * Check whether a connection is still opened
   * 
   * @return True - Connected, False - Not connected.
   */
  public boolean isConnected()
  {
    return connected;
  }

  /**
   * Replace all path separators with the path separator dynamically determined
   * from the current path
   * 
   * @param path The filename path which may contain the wrong path separator
   * characters.
   * @return String The filename path with the correct path separator characters
   */
  private String replacePathSeparator(String path)
  {
    // Every '/' and '\' is swapped for the server's separator. For "\dir\a.txt" with separator
    // '/', the result is "/dir/a.txt"; a relative "data\x" becomes "data/x". An empty path throws
    // StringIndexOutOfBoundsException.
    String newPath = path.replace('\\', separator).replace('/', separator);
    // An absolute-looking path is made relative to the login directory, so "/dir/a.txt" is sent as
    // "./dir/a.txt".
    if (newPath.charAt(0) == '/')
    {
      newPath = "." + newPath;
    }
    return newPath;
  }

  /**
   * Get a given file
   * 
   * @param filename The filename which will be retieved from the server.
   * @param retrieveStream Output on the local side where the file will be
   * stored.
   * @param option Remote file transfer option (ASCII or BINARY).
   * @throws Exception Thrown when message fails.
   */
  public void retrieveFile(String filename, OutputStream retrieveStream, int option) throws Exception
  {
    try
    {
  		sE1Logger.debug(22, "SFTP: retrieveFile()", null, null, null);      
    	
      filename = replacePathSeparator(filename);

      // Read file into bytes
      byte[] byte_Array = new byte[1024];
      InputStream in_stream = channelSftp.get(filename);
      int bytes_read;
      // A read of 0 or -1 ends the copy, which moves at most 1024 bytes per pass.
      while((bytes_read = in_stream.read(byte_Array)) > 0)
      {
        retrieveStream.write(byte_Array, 0, bytes_read);
      }
      retrieveStream.flush();
      // Both streams are closed only on success. On an exception the caller's stream stays open
      // and the exception is rethrown.
      in_stream.close();
      retrieveStream.close();
    }
    catch(Exception e)
    {
      e.printStackTrace();
      throw e;
    }
  }

  /**
   * Send a file to the server via FTP
   * 
   * @param filename The filename the file will be stored under.
   * @param uploadStream The stream the file will be read from.
   * @param option Remote file transfer option (ASCII or BINARY).
   * @throws Exception Thrown when message fails.
   */
  public void sendFile(String filename, InputStream uploadStream, int option) throws Exception
  {
    try
    {
    	sE1Logger.debug(22, "SFTP: sendFile()", null, null, null);
    	filename = replacePathSeparator(filename);
    	
    	channelSftp.put(uploadStream, filename);
    }
    catch (Exception e)
    {
        sE1Logger.severe(22, "SFTP: Exception during sendFile", null, null, e);
        e.printStackTrace();
        throw e;
    }

  }
  
  /**
   * Change directory
   * 
   * @param path Remote directory path.
   * @throws Exception Thrown when any exception is catched.
   */
  public void changeDirectory(String path) throws Exception
  {
    try
    {
        sE1Logger.debug(22, "SFTP: changeDirectory()", null, null, null);
        // The path is passed as given, without separator replacement, unlike the other operations.
        channelSftp.cd(path);    
        currentPath = channelSftp.pwd();
    }
    catch (Exception e)
    {
        sE1Logger.severe(22, "SFTP: Exception during changeDirectory", null, null, e);
        e.printStackTrace();
      throw e;
    }
  }

  /**
   * Create a given directory.
   * 
   * @param path Remote directory path.
   * @throws Exception Thrown when any exception is catched.
   */
  public void createDirectory(String path) throws Exception
  {
    try
    {
        sE1Logger.debug(22, "SFTP: createDirectory()", null, null, null);
        path = replacePathSeparator(path);
        channelSftp.mkdir(path);
    }
    catch (Exception e)
    {
        sE1Logger.severe(22, "SFTP: Exception during createDirectory", null, null, e);
        e.printStackTrace();
      throw e;
    }
  }

  /**
   * Remove a given directory.
   * 
   * @param path Remote directory path.
   * @throws Exception Thrown when any exception is catched.
   */
  public void removeDirectory(String path) throws Exception
  {
    try
    {
        sE1Logger.debug(22, "SFTP: removeDirectory()", null, null, null);
        path = replacePathSeparator(path);
        channelSftp.rmdir(path);
    }
    catch (Exception e)
    {
        sE1Logger.severe(22, "SFTP: Exception during removeDirectory()", null, null, e);
        e.printStackTrace();
        throw e;
    }

  }

  /**
   * Delete a given file.
   * 
   * @param filename File path on server side (directory path included).
   * @throws Exception Thrown when any exception is catched.
   */
  public void deleteFile(String filename) throws Exception
  {
    try
    {
        sE1Logger.debug(22, "SFTP: deleteFile()", null, null, null);
      filename = replacePathSeparator(filename);
      channelSftp.rm(filename);
    }
    catch (Exception e)
    {
        sE1Logger.severe(22, "SFTP: Exception during deleteFile", null, null, e);
        e.printStackTrace();
        throw e;
    }
  }

  /**
   * Rename a given file.
   * 
   * @param oldfilename File path on server side (directory path included).
   * @param newfilename New file path on server side (new directory path
   * included).
   * @throws Exception Thrown when any exception is catched.
   */
  public void renameFile(String oldfilename, String newfilename) throws Exception
  {
    try
    {
        sE1Logger.debug(22, "SFTP: renameFile()", null, null, null);
        oldfilename = replacePathSeparator(oldfilename);
        newfilename = replacePathSeparator(newfilename);
        channelSftp.rename(oldfilename, newfilename);
    }
    catch (Exception e)
    {
        sE1Logger.severe(22, "SFTP: Exception during renameFile", null, null, e);
        e.printStackTrace();
        throw e;
    }
  }

  /**
   * Get info about a given file.
   * 
   * @param filename File path on the server side (directory path included).
   * @return A file description; the entry stays null for directories and links.
   * @throws Exception Thrown when any exception is catched.
   */
  public FTPFile[] getRemoteFile(String filename) throws Exception
  {
    FTPFile[] list = new FTPFile[1];
    FTPFile remFile;
    String file;
    long fileSize = 0;
    // 1 = regular file
    int type = 1;
    try
    {
        sE1Logger.debug(22, "SFTP: getRemoteFile()", null, null, null);
        filename = replacePathSeparator(filename);
        SftpATTRS attributesFile = channelSftp.lstat(filename);
      if(attributesFile != null)
      {
        // The name is cut at the last '/', whatever the detected separator is. A path with no '/'
        // is kept whole.
        file = filename.substring(filename.lastIndexOf('/') + 1);

        fileSize = attributesFile.getSize();
        // Directories and links leave list[0] null, so callers receive a one-element array holding
        // null.
        if(!attributesFile.isDir() && !attributesFile.isLink())
        {
          // The access time text has English day and month names, so it is parsed in the US
          // locale. A failed parse is rethrown as an exception.
          SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd kk:mm:ss z yyyy", Locale.US);
          Date d = sdf.parse(attributesFile.getAtimeString());

          remFile = new FTPFile(file, filename, separator, type, d, fileSize);
          list[0] = remFile;
        }

      }
    }
    catch (Exception e)
    {
        sE1Logger.severe(22, "SFTP: Exception during getRemoteFile", null, null, e);
        e.printStackTrace();
        throw e;
    }
    return list;
  }

  /**
   * Get a list of the regular files in a directory on the server.
   * 
   * @param dirpath Path of the directory to get the list of.
   * @return A list of regular files from the server.
   * @throws IOException Thrown when the transfer fail seriously.
   * @throws FTPException Thrown when the transfer fails.
   * @throws Exception
   */
  public FTPFile[] getDirList(String dirpath) throws IOException, FTPException, Exception
  {
    FTPFile[] ftpList;
    FTPFile remFile;
    Vector list = new Vector();

    String  file;
    // Entry types: 1 = file, 2 = directory, 4 = link, -1 = other
    int type = 1;
    long fileSize = 0;
    try
    {
        sE1Logger.debug(22, "SFTP: getDirList()", null, null, null);
      dirpath = replacePathSeparator(dirpath);
      Vector vector = channelSftp.ls(dirpath);
      Iterator it = vector.iterator();
      while(it.hasNext())
      {
        Object obj = it.next();
        if(obj instanceof ChannelSftp.LsEntry)
        {
          ChannelSftp.LsEntry entry = (ChannelSftp.LsEntry) obj;
          SftpATTRS attributesFile = entry.getAttrs();
          file = entry.getFilename();

          // Every entry is classified and its date parsed, even though only regular files (type 1)
          // are kept. A single unparsable date therefore aborts the whole listing.
          fileSize = attributesFile.getSize();
          if(attributesFile.isDir())
          {
            type = 2;
          }
          else if(attributesFile.isLink())
          {
            type = 4;
          }
          else if(attributesFile.isReg())
          {
            type = 1;
          }
          else
          {
            type = -1;
          }

          SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd kk:mm:ss z yyyy", Locale.US);
          Date d = sdf.parse(attributesFile.getAtimeString());

          if (type == 1)
          {
          // Each entry records the directory path after separator replacement, not a path to the
          // file itself.
          remFile = new FTPFile(file, dirpath, separator, type, d, fileSize);
          list.addElement(remFile);
        }
      }
      }
    }
    catch (Exception e)
    {
        sE1Logger.severe(22, "SFTP: Exception during getDirList", null, null, e);
        e.printStackTrace();
                throw e;
    }
    ftpList = new FTPFile[list.size()];
    for(int i = 0; i < list.size(); i++)
    {
      ftpList[i] = (FTPFile) list.elementAt(i);
    }
    return ftpList;

  }
}
