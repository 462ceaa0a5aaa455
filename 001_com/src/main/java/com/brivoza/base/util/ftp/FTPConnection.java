/*
 * Implements an FTP client over a socket control channel. Commands go out through sendCommand as
 * CRLF-terminated lines, and each response is read back by getReply into an FTPReply holding its
 * three-digit code. login must run first: it opens the control socket, authenticates, and records
 * the server's working directory, whose first character becomes the separator used to rewrite
 * paths. retrieveFile, sendFile and getDirList each call initDataConnection to open a fresh
 * passive or active data channel. They then loop on reply codes and let FTPDataHandler copy the
 * bytes once the server reports the data connection. getDirList parses three listing layouts into
 * FTPFile entries.
 */
package com.brivoza.base.util.ftp;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

public class FTPConnection implements IFTPConnection
{
  private static E1Logger sE1Logger = JdeLog.getE1Logger(FTPConnection.class.getName());
  String username;
  String password;
  InetAddress serverAddress;
  int serverPort;
  Socket control;
  FTPDataHandler dataHandler;
  boolean connected;
  BufferedReader controlReader;
  PrintWriter controlWriter;
  /**
   * Holds FTP_CONNECT_PASSIVE or FTP_CONNECT_ACTIVE; initDataConnection sets up no data channel
   * for any other value.
   */
  int dataConnectionType;
  String currentPath;
  /**
   * Taken from the first character of the PWD path during login, so "/home/u" gives '/'. A PWD
   * reply other than 257 yields "/" and therefore '/'.
   */
  char separator;
  /**
   * Server reply codes that the methods below compare against FTPReply.code.
   */
  static final int FTP_DATA_CONN_ALREADY_OPEN = 125;
  static final int FTP_OPENING_FILE = 150;
  static final int FTP_COMMAND_OK = 200;
  static final int FTP_SERVICE_READY = 220;
  static final int FTP_FILE_TRANSFER_SUCCESS = 226;
  static final int FTP_PASV_RESPONSE = 227;
  static final int FTP_LOGIN_SUCCESS = 230;
  static final int FTP_FILE_ACTION_SUCCESS = 250;
  static final int FTP_PATHNAME_CREATED = 257;
  static final int FTP_USERNAME_OK = 331;
  static final int FTP_AWAIT_NEXT_INPUT = 350;
  static final int FTP_LOGIN_FAILED = 530;
  /**
   * Values for the constructor's data connection type; the FTP_MODE constants are the transfer
   * modes that retrieveFile accepts.
   */
  public static final int FTP_CONNECT_PASSIVE = 0;
  public static final int FTP_CONNECT_ACTIVE = 1;
  public static final int FTP_MODE_BINARY = 0;
  public static final int FTP_MODE_ASCII = 1;

  /**
   * Only stores the settings; nothing touches the network until login.
   */
  public FTPConnection(InetAddress _serverAddress, int _serverPort, String _username, String _password, int _dataConnectionType) {
    serverAddress = _serverAddress;
    serverPort = _serverPort;
    username = _username;
    password = _password;
    connected = false;
    dataConnectionType = _dataConnectionType;
  }

  /**
   * Reply codes drive the handshake: 220 sends USER, 331 sends PASS, and the loop ends on 230. A
   * typical trace is 220, USER, 331, PASS, 230. Any other code is logged and returns false, and an
   * IOException also returns false, so connected stays false on every failure path.
   */
  public boolean login() {
    try {
      control = new Socket(serverAddress, serverPort);
      controlReader = new BufferedReader(new InputStreamReader(control.getInputStream()));
      controlWriter = new PrintWriter(control.getOutputStream());
      FTPReply reply = getReply();
      while (reply.code != FTP_LOGIN_SUCCESS) {
        switch (reply.code) {
        case FTP_SERVICE_READY:
          sendCommand("USER " + username);
          break;
        case FTP_USERNAME_OK:
          sendPasswdCommand("PASS " + password);
          break;
        default:
          sE1Logger.severe(22, "FTP Connect error: " + reply.text, null, null, null);

          return false;
        }
        reply = getReply();
      }

      // The SYST reply is checked for "OS/400"; if present, SITE NAMEFMT 1 is sent and its reply
      // is read and discarded without checking the code.
      sendCommand("SYST");
      reply = getReply();
      if (reply.text.indexOf("OS/400") != -1) {
        sendCommand("SITE NAMEFMT 1");
        reply = getReply();
      }
      // currentPath and separator must be set here before any method calls replacePathSeparator.
      currentPath = getCurrentDirectory();
      separator = currentPath.charAt(0);
    } catch (IOException ex) {
      return false;
    }
    connected = true;
    return true;
  }

  /**
   * QUIT is sent and its reply read before the socket closes. Exceptions are printed and
   * swallowed, and connected becomes false either way.
   */
  public void logout() {
    try {
      sendCommand("QUIT");
      getReply();
      control.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    connected = false;
  }

  public boolean isConnected() {
    return connected;
  }

  public void retrieveFile(String remotePath, OutputStream fileStream, int _type) throws IOException, FTPException
  {
    // The data channel is prepared before TYPE, so the PORT/PASV reply is consumed first and the
    // next reply read belongs to TYPE.
    initDataConnection();
    if (_type == FTP_MODE_ASCII)
      sendCommand("TYPE A");
    else {
      // Modes other than ASCII or binary throw only after the data channel has been set up.
      if (_type != FTP_MODE_BINARY)
      {
        throw new FTPException("Unsupported transfer mode: " + _type);
      }
      sendCommand("TYPE I");
    }
    FTPReply reply = getReply();

    String absFTPpath = replacePathSeparator(remotePath);
    while ((reply.code != FTP_FILE_TRANSFER_SUCCESS) && (reply.code != FTP_FILE_ACTION_SUCCESS)) {
      switch (reply.code) {
      case FTP_COMMAND_OK:
        sendCommand("RETR " + absFTPpath);
        break;
      case FTP_DATA_CONN_ALREADY_OPEN:
      case FTP_OPENING_FILE:
        try {
          // A broken data stream is logged and rethrown, so a partial download is not reported as
          // complete.
          dataHandler.handleDataDownload(fileStream);
        } catch (IOException ex) {
          sE1Logger.severe(22, "FTPConnection: Unexpected closing of FTP Data Connection", null, null, ex);
          throw ex;
        }
        break;
      default:
        sE1Logger.severe(22, "FTPConnection: Unexpected reply " + reply.text, null, null, null);

        throw new FTPException(reply.text, reply.code);
      }

      reply = getReply();
    }
  }

  /**
   * Uses the same reply loop as retrieveFile, with STOR and an upload from fileStream. The
   * transfer type sent is TYPE I, and remotePath goes out as given, without separator rewriting.
   */
  public void sendFile(String remotePath, InputStream fileStream, int _type) throws IOException, FTPException
  {
    initDataConnection();
    sendCommand("TYPE I");
    FTPReply reply = getReply();

    while ((reply.code != FTP_FILE_TRANSFER_SUCCESS) && (reply.code != FTP_FILE_ACTION_SUCCESS)) {
      switch (reply.code) {
      case FTP_COMMAND_OK:
        sendCommand("STOR " + remotePath);
        break;
      case FTP_DATA_CONN_ALREADY_OPEN:
      case FTP_OPENING_FILE:
        // An IOException during upload is logged here and the loop carries on to read the server's
        // next reply.
        try {
          dataHandler.handleDataUpload(fileStream);
        } catch (IOException ex) {
          sE1Logger.severe(22, "FTPConnection: Unexpecting closing of FTP Data Connection", null, null, ex);
        }
        break;
      default:
        sE1Logger.severe(22, "FTPConnection: Unexpected reply " + reply.text, null, null, null);

        throw new FTPException(reply.text, reply.code);
      }

      reply = getReply();
    }
  }

  /**
   * Succeeds only on 250, then asks the server for PWD so currentPath holds the server-resolved
   * path; for example, CWD .. from "/a/b" stores "/a".
   */
  public void changeDirectory(String path) throws IOException, FTPException {
    sendCommand("CWD " + path);
    FTPReply reply = getReply();
    if (reply.code != FTP_FILE_ACTION_SUCCESS)
      throw new FTPException(reply.text, reply.code);
    currentPath = getCurrentDirectory();
  }

  /**
   * MKD succeeds only with reply 257.
   */
  public void createDirectory(String path) throws IOException, FTPException {
    sendCommand("MKD " + path);
    FTPReply reply = getReply();
    if (reply.code != FTP_PATHNAME_CREATED)
      throw new FTPException(reply.text, reply.code);
  }

  public void removeDirectory(String path) throws IOException, FTPException {
    sendCommand("RMD " + path);
    FTPReply reply = getReply();
    if (reply.code != FTP_FILE_ACTION_SUCCESS)
      throw new FTPException(reply.text, reply.code);
  }

  public void deleteFile(String path) throws IOException, FTPException {
    sendCommand("DELE " + path);
    FTPReply reply = getReply();
    if (reply.code != FTP_FILE_ACTION_SUCCESS)
      throw new FTPException(reply.text, reply.code);
  }

  /**
   * Renaming takes two steps: RNFR must be answered with 350 before RNTO is sent, and RNTO must
   * then return 250.
   */
  public void renameFile(String oldPath, String newPath) throws IOException, FTPException {
    sendCommand("RNFR " + oldPath);
    FTPReply reply = getReply();
    if (reply.code != FTP_AWAIT_NEXT_INPUT)
      throw new FTPException(reply.text, reply.code);
    sendCommand("RNTO " + newPath);
    reply = getReply();
    if (reply.code != FTP_FILE_ACTION_SUCCESS)
      throw new FTPException(reply.text, reply.code);
  }

  /**
   * Returns the cached path from login or the last changeDirectory without querying the server.
   */
  public String getCurrentDir()
  {
    return currentPath;
  }

  /**
   * Returns the same file entries as a directory listing of path.
   */
  public FTPFile[] getRemoteFile(String path) throws Exception {
    return getDirList(path);
  }

  public FTPFile[] getDirList() throws IOException, FTPException {
    return getDirList(currentPath);
  }

  /**
   * Buffers the LIST output in memory through the usual reply loop (TYPE A, then LIST on 200),
   * then parses it. Only entries classified as plain files (type 1) are returned; directories and
   * links are parsed and dropped. An empty listing gives an empty array.
   */
  public FTPFile[] getDirList(String path) throws IOException, FTPException
  {
    Vector dirList = new Vector();

    ByteArrayOutputStream dirListOutput = new ByteArrayOutputStream();

    initDataConnection();
    String absFTPPath = replacePathSeparator(path);
    sendCommand("TYPE A");
    FTPReply reply = getReply();
    while ((reply.code != FTP_FILE_TRANSFER_SUCCESS) && (reply.code != FTP_FILE_ACTION_SUCCESS)) {
      switch (reply.code) {
      case FTP_COMMAND_OK:
        sendCommand("LIST " + absFTPPath);
        break;
      case FTP_DATA_CONN_ALREADY_OPEN:
      case FTP_OPENING_FILE:
        try {
          dataHandler.handleDataDownload(dirListOutput);
        } catch (IOException ex) {
          sE1Logger.severe(22, "FTPConnection: Unexpected closing of FTP Data Connection", null, null, ex);
        }
        break;
      default:
        sE1Logger.severe(22, "FTPConnection: Unexpected reply " + reply.text, null, null, null);

        throw new FTPException(reply.text, reply.code);
      }

      reply = getReply();
    }
    // The buffered bytes are decoded with the platform default charset.
    BufferedReader listReader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(dirListOutput.toByteArray())));

    String listReplyLine = listReader.readLine();

    if (listReplyLine != null) {
      // Declared outside the per-line loops, so a line whose size fails to parse keeps the
      // previous line's size.
      int type = 1;
      long size = 0L;

      SimpleDateFormat dateformatter = new SimpleDateFormat("", Locale.US);
      StringTokenizer st;
      int tokenCount;
      // The listing format is chosen from the first character of the first line
      if (Character.isDigit(listReplyLine.charAt(0))) {
        // Lines start with a date: "date time <DIR>|size name"
        dateformatter.applyPattern("M-d-yy h:m a");
        while (listReplyLine != null) {
          String lineOrder = listReplyLine;
          st = new StringTokenizer(listReplyLine);
          if (st.countTokens() < 4) {
            throw new FTPException("Unsupported Directory List Format");
          }
          String date = st.nextToken();
          String token = date;

          // lineRest keeps the text after each consumed token so a filename with spaces survives.
          // "01-15-24 10:30AM 1234 my file.txt" leaves " my file.txt" after the size, which trims
          // to "my file.txt".
          String lineRest = lineOrder.substring(lineOrder.indexOf(date) + date.length(), lineOrder.length());
          String time = st.nextToken();
          token = token + " " + time;
          lineRest = lineRest.substring(lineRest.indexOf(time) + time.length(), lineRest.length());
          String sizeOrDir = st.nextToken();
          // <DIR> marks a directory with size 0; any other third token is read as the byte size.
          if (sizeOrDir.equals("<DIR>")) {
            type = 2;
            size = 0L;
          } else {
            type = 1;
            try {
              size = Long.valueOf(sizeOrDir).longValue();
            } catch (NumberFormatException ex) {
              ex.printStackTrace();
            }
          }
          String filename = lineRest.substring(lineRest.indexOf(sizeOrDir) + sizeOrDir.length(), lineRest.length()).trim();
          Date mTime = null;
          try
          {
            // The AM/PM suffix is split off to match the pattern: "01-15-24 10:30AM" becomes
            // "01-15-24 10:30 AM". A parse failure leaves mTime null.
            mTime = dateformatter.parse(token.substring(0, token.length() - 2) + " " + token.substring(token.length() - 2));
          }
          catch (ParseException ex) {
            ex.printStackTrace();
          }

          if (type == 1) {
            FTPFile listedFile = new FTPFile(filename, absFTPPath, separator, type, mTime, size);

            dirList.addElement(listedFile);
          }
          listReplyLine = listReader.readLine();
        }
      } else if (Character.isUpperCase(listReplyLine.charAt(0))) {
        // Lines starting with an uppercase letter use a day.month.year date with a 24-hour time.
        dateformatter.applyPattern("d.M.yy H:m:s");
        String timeStr = null;
        while (listReplyLine != null) {
          st = new StringTokenizer(listReplyLine);
          tokenCount = st.countTokens();
          // With six or more tokens, the first is skipped, the second is the size, and the third
          // and fourth form the timestamp. A three-token line sets no size or time, so the
          // previous line's values carry over.
          if (tokenCount >= 6) {
            st.nextToken();
            String sizeOrDir = st.nextToken();
            try
            {
              size = Long.valueOf(sizeOrDir).longValue();
            } catch (NumberFormatException ex) {
              ex.printStackTrace();
            }

            String date = st.nextToken();
            timeStr = date + " " + st.nextToken();
          } else if (st.countTokens() == 3) {
            st.nextToken();
          } else {
            throw new FTPException("Unsupported Directory List Format");
          }

          st.nextToken();
          String filename;
          // With more than six tokens, switching the delimiter to "?" takes the rest of the line
          // as one name, keeping embedded spaces.
          if (tokenCount > 6)
            filename = st.nextToken("?").trim();
          else
            filename = st.nextToken();
          String filePath;
          // A trailing "/" marks a directory. Otherwise the first character and everything up to
          // the first "/" are dropped: "/lib/f.dat" becomes "lib/f.dat" and then "f.dat".
          if (filename.endsWith("/")) {
            type = 2;
            filePath = filename.substring(0, filename.length() - 1);
          } else {
            filePath = filename.substring(1);
            filePath = filePath.substring(filePath.indexOf("/") + 1);
            type = 1;
          }

          Date mTime = null;
          try
          {
            mTime = dateformatter.parse(timeStr);
          }
          catch (ParseException ex) {
            ex.printStackTrace();
          }

          if (type == 1) {
            FTPFile listedFile = new FTPFile(filePath, absFTPPath, separator, type, mTime, size);

            dirList.addElement(listedFile);
          }
          listReplyLine = listReader.readLine();
        }
      } else {
        // Unix-style "ls -l" listing
        dateformatter.applyPattern("MMM d H:m yyyy");
        // Supplies the current year (field 1, Calendar.YEAR) for entries that show a time instead
        // of a year.
        Calendar cal = Calendar.getInstance();
        while (listReplyLine != null) {
          String lineOrder = listReplyLine;
          st = new StringTokenizer(listReplyLine);

          String typeAccess = st.nextToken();
          // The "total N" header line of ls output is skipped.
          if (typeAccess.equals("total")) {
            listReplyLine = listReader.readLine();
          }
          else {
            // At least eight tokens must follow the permission field.
            if (st.countTokens() < 8) {
              throw new FTPException("Unsupported Directory List Format");
            }

            // The first permission character gives the type: 'd' 2, 'l' 4, '-' 1. Any other
            // character gives -1, and that line is skipped.
            if (typeAccess.charAt(0) == 'd') {
              type = 2;
            } else if (typeAccess.charAt(0) == 'l') {
              type = 4;
            } else if (typeAccess.charAt(0) == '-') {
              type = 1;
            } else {
              type = -1;
            }

            if (type != -1) {
              // Three tokens are skipped before the size, and lineRest is advanced past each one
              // so the name can later be cut from the raw line.
              String token = st.nextToken();
              String lineRest = lineOrder.substring(lineOrder.indexOf(token) + token.length(), lineOrder.length());
              token = st.nextToken();
              lineRest = lineRest.substring(lineRest.indexOf(token) + token.length(), lineRest.length());
              token = st.nextToken();
              lineRest = lineRest.substring(lineRest.indexOf(token) + token.length(), lineRest.length());

              String sizeOrDir = st.nextToken();
              try
              {
                size = Long.valueOf(sizeOrDir).longValue();
              } catch (NumberFormatException ex) {
                ex.printStackTrace();
              }

              lineRest = lineRest.substring(lineRest.indexOf(sizeOrDir) + sizeOrDir.length(), lineRest.length());
              String date = st.nextToken();
              token = date;
              lineRest = lineRest.substring(lineRest.indexOf(date) + date.length(), lineRest.length());
              date = st.nextToken();
              token = token + " " + date;
              lineRest = lineRest.substring(lineRest.indexOf(date) + date.length(), lineRest.length());

              // Either a time (current year) or a year (time unknown)
              String timeOrYear = st.nextToken();
              if (timeOrYear.indexOf(":") != -1) {
                // "Jan 5 14:02" gets the current year appended, while a bare year Y becomes "Jan 5
                // 00:00 Y", so both fit the "MMM d H:m yyyy" pattern.
                token = token + " " + timeOrYear + " " + cal.get(1);
              }
              else {
                token = token + " 00:00 " + timeOrYear;
              }

              lineRest = lineRest.substring(lineRest.indexOf(timeOrYear) + timeOrYear.length(), lineRest.length());

              // For links the " -> target" part is removed, so "lnk -> target" yields "lnk".
              if (type == 4) {
                int arrow = lineRest.indexOf("->");
                if (arrow != -1) {
                  lineRest = lineRest.substring(0, arrow);
                }
              }
              String filePath = lineRest.trim();
              Date mTime = null;
              try
              {
                mTime = dateformatter.parse(token);
              }
              catch (ParseException ex) {
                ex.printStackTrace();
              }
              if (type == 1) {
                FTPFile listedFile = new FTPFile(filePath, absFTPPath, separator, type, mTime, size);

                dirList.addElement(listedFile);
              }

              listReplyLine = listReader.readLine();
            } else { listReplyLine = listReader.readLine(); }
          }
        }
      }
    }

    // Copies the collected entries in listing order into the returned array.
    FTPFile[] foundFiles = new FTPFile[dirList.size()];
    for (int i = 0; i < dirList.size(); i++)
    {
      foundFiles[i] = ((FTPFile)dirList.elementAt(i));
    }
    return foundFiles;
  }

  private String replacePathSeparator(String path)
  {
    // Every '/' and '\' is replaced by the server separator, so a relative "data\x" becomes
    // "data/x".
    return path.replace('\\', separator).replace('/', separator);
  }

  /**
   * Expects 257 and returns the text between the first and last double quote, so `257 "/home/u" is
   * current` gives /home/u. Any other code returns "/".
   */
  private String getCurrentDirectory() throws IOException {
    sendCommand("PWD");
    FTPReply reply = getReply();
    if (reply.code != FTP_PATHNAME_CREATED) {
      return "/";
    }
    return extractDataFromResponse(reply.text, "\"", "\"");
  }

  /**
   * Returns the text strictly between the first startChar and the last endChar, or null if either
   * is absent. A PASV reply "... (h1,h2,h3,h4,p1,p2)" yields "h1,h2,h3,h4,p1,p2".
   */
  private String extractDataFromResponse(String res, String startChar, String endChar)
  {
    int start = res.indexOf(startChar);
    int end = res.lastIndexOf(endChar);
    if ((start == -1) || (end == -1)) {
      return null;
    }
    String ip = res.substring(start + 1, end);
    return ip;
  }

  /**
   * PrintWriter does not throw on write errors, so checkError after the flush is the only failure
   * signal. On failure the connection is marked down, the socket is closed and an IOException is
   * thrown.
   */
  private void sendCommand(String cmd) throws IOException {
    controlWriter.print(cmd + "\r\n");
    controlWriter.flush();
    if (controlWriter.checkError()) {
      connected = false;
      control.close();
      throw new IOException("FTP Control Channel Unexpectedly Disconnected");
    }
    if (sE1Logger.isDebug())
      sE1Logger.debug(22, cmd, null, null, null);
  }

  // Same as sendCommand, but never logs the command
  private void sendPasswdCommand(String cmd) throws IOException
  {
    controlWriter.print(cmd + "\r\n");
    controlWriter.flush();
    if (controlWriter.checkError()) {
      connected = false;
      control.close();
      throw new IOException("FTP Control Channel Unexpectedly Disconnected");
    }
  }

  /**
   * A null line means the server closed the control channel, which is handled like a send failure.
   * The code is the first three characters and type is the first digit. A line shorter than three
   * characters or with a non-numeric code throws an unchecked exception.
   */
  private FTPReply getReply() throws IOException {
    String input = controlReader.readLine();
    if (input == null) {
      connected = false;
      control.close();
      throw new IOException("FTP Control Channel Unexpectedly Disconnected");
    }
    String code = input.substring(0, 3);
    int numcode = Integer.parseInt(code);
    int type = Integer.parseInt(input.substring(0, 1));
    String fullMessage = input;
    // A '-' after the code starts a multi-line reply. Following lines are appended without
    // separators until one starts with the code and a space, so "230-Hi" then "230 OK" gives code
    // 230 and text "230-Hi230 OK".
    if ((fullMessage.length() >= 4) && (fullMessage.charAt(3) == '-')) {
      boolean end = false;
      while (!end) {
        input = controlReader.readLine();
        fullMessage = fullMessage + input;
        if (input.startsWith(code + " ")) {
          end = true;
        }
      }
    }
    return new FTPReply(fullMessage, numcode, type);
  }

  /**
   * Each call replaces dataHandler with a new channel. Active mode listens locally and announces
   * the address in PORT, which must be answered with 200. Passive mode sends PASV, requires 227,
   * and connects to the control server's address on the announced port.
   */
  private void initDataConnection() throws IOException, FTPException
  {
    FTPDataConnection dataConn;
    if (dataConnectionType == FTP_CONNECT_ACTIVE) {
      dataConn = new ActiveFTPDataConnection();
      // The local address of the control socket has its dots turned into commas, and the port is
      // sent as high and low bytes: port 5001 gives ",19,137" (5001/256 = 19, 5001%256 = 137).
      sendCommand("PORT " + control.getLocalAddress().getHostAddress().replace('.', ',') + "," + dataConn.getLocalPort() / 256 + "," + dataConn.getLocalPort() % 256);

      FTPReply reply = getReply();
      if (reply.code != FTP_COMMAND_OK)
        throw new FTPException(reply.text, reply.code);
      dataHandler = new FTPDataHandler(dataConn);
    } else if (dataConnectionType == FTP_CONNECT_PASSIVE) {
      sendCommand("PASV");
      FTPReply reply = getReply();

      if (reply.code != FTP_PASV_RESPONSE) {
        throw new FTPException(reply.text, reply.code);
      }

      String res = extractDataFromResponse(reply.text, "(", ")");

      if (res == null) {
        throw new FTPException("Unsupported PASV response format");
      }

      // The last two comma-separated values are the high and low bytes of the port
      int comma = res.lastIndexOf(",");
      // The port is rebuilt from its two bytes, so "...,19,137" gives 19*256+137 = 5001; the host
      // numbers in the reply are not used.
      int port2 = Integer.parseInt(res.substring(comma + 1, res.length()));
      res = res.substring(0, comma);
      comma = res.lastIndexOf(",");
      int port1 = Integer.parseInt(res.substring(comma + 1, res.length()));
      dataConn = new PassiveFTPDataConnection(this.serverAddress, port1 * 256 + port2);
      dataHandler = new FTPDataHandler(dataConn);
    }
  }

  /**
   * Connects in the constructor, which is why connect() does nothing.
   */
  class PassiveFTPDataConnection extends FTPConnection.FTPDataConnection
  {
    Socket data;
    InetAddress serverAddress;
    int port;

    public PassiveFTPDataConnection(InetAddress _serverAddress, int _port) throws IOException
    {
      super();
      serverAddress = _serverAddress;
      port = _port;
      data = new Socket(serverAddress, port);
    }

    public int getLocalPort()
    {
      return data.getLocalPort();
    }

    public Socket getDataSocket() {
      return data;
    }

    public void connect() throws IOException {
    }

    public void close() throws IOException {
      if (data != null)
        data.close();
    }
  }

  /**
   * ServerSocket(0) takes any free local port. connect() blocks in accept until the server opens
   * the data connection after RETR, STOR or LIST, and close() shuts both sockets.
   */
  class ActiveFTPDataConnection extends FTPConnection.FTPDataConnection
  {
    ServerSocket server;
    Socket data;

    public ActiveFTPDataConnection()
      throws IOException
    {
      super();
      server = new ServerSocket(0);
    }

    public int getLocalPort() {
      return server.getLocalPort();
    }

    public Socket getDataSocket() {
      return data;
    }

    public void connect() throws IOException {
      data = server.accept();
    }

    public void close() throws IOException {
      server.close();
      if (data != null)
        data.close();
    }
  }

  /**
   * text is the full reply including the code prefix; each reply is logged at debug level when
   * built.
   */
  class FTPReply
  {
    String text;
    int code;
    int type;

    public FTPReply(String _text, int _code, int _type)
    {
      text = _text;
      code = _code;
      type = _type;
      if (FTPConnection.sE1Logger.isDebug())
        FTPConnection.sE1Logger.debug(22, _text, null, null, null);
    }
  }

  class FTPDataHandler
  {
    FTPConnection.FTPDataConnection data;

    public FTPDataHandler(FTPConnection.FTPDataConnection _data) {
      data = _data;
    }

    /**
     * Connects the data channel and copies until end of stream, then closes the socket and the
     * caller's stream, so fileStream cannot be reused. Closing the ByteArrayOutputStream that
     * getDirList passes does not stop toByteArray from working.
     */
    public void handleDataDownload(OutputStream fileStream) throws IOException
    {
      data.connect();

      InputStream din = data.getDataSocket().getInputStream();

      copyStream(din, fileStream);

      din.close();
      data.close();

      fileStream.close();
    }

    public void handleDataUpload(InputStream fileStream) throws IOException
    {
      data.connect();
      OutputStream dout = data.getDataSocket().getOutputStream();
      copyStream(fileStream, dout);
      dout.close();
      data.close();
      fileStream.close();
    }

    /**
     * Copies in 1024-byte chunks until read returns -1 and flushes at the end; neither stream is
     * closed here.
     */
    public void copyStream(InputStream fileStream, OutputStream outputStream) throws IOException {
      byte[] buffer = new byte[1024];
      int size = fileStream.read(buffer);
      while (size != -1) {
        outputStream.write(buffer, 0, size);
        size = fileStream.read(buffer);
      }
      outputStream.flush();
    }
  }

  /**
   * connect must run before getDataSocket gives a usable socket; getLocalPort supplies the port
   * announced by PORT.
   */
  abstract class FTPDataConnection
  {
    public FTPDataConnection()
    {
    }

    public abstract void connect()
      throws IOException;

    public abstract Socket getDataSocket();

    public abstract void close()
      throws IOException;

    public abstract int getLocalPort();
  }
}
