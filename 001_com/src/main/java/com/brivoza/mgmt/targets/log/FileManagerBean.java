/*
 * Gives a management agent read-only access to the file system: it lists the plain files or
 * subdirectories of a directory, reports a file's size and modification time, reads a file's text,
 * and posts that text to a URL. Each public method first requires the directory argument to be
 * non-null, absolute, existing, a directory and accepted by canView, and throws SCFException code
 * 108 when it is not. File-level operations then check the child file with canView, plus
 * canViewContent when content is involved, and throw code 109 on failure. getCanViewFileContent
 * runs the same checks but turns any failure into false. send wraps the file in the inner
 * FileRequestEntity, which streams the file line by line when the HTTP client writes the request
 * body.
 */
package com.brivoza.mgmt.targets.log;

import com.brivoza.mgmt.SCFException;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.apache.http.entity.FileEntity;
import org.apache.http.message.BasicHeader;

/**
 * Subclasses supply the authorization policy through canView and canViewContent; the class holds
 * no instance state, so each result depends only on the arguments, the file system and those two
 * hooks.
 */
public abstract class FileManagerBean
{
  /**
   * Every validation failure is logged at WARNING on this shared logger just before the matching
   * SCFException is thrown, so callers see the reason both in the log and in the exception
   * message.
   */
  public static final Logger logger = Logger.getLogger(FileManagerBean.class.getName());
  
  public FileManagerBean()
  {
  }

  /**
   * Returns bare entry names, not full paths, of the readable non-directory entries; the order is
   * whatever File.listFiles produces, and an empty directory yields an empty array.
   */
  public String[] listFiles(String directory) throws SCFException
  {
    // A null argument is treated as a caller error and raises NullPointerException rather than the
    // SCFException used for invalid paths.
    if (directory == null)
      throw new NullPointerException("Invalid null directory specified to listFiles");
    
    File file = new File(directory);
    
    // Relative paths are rejected so the outcome never depends on the process working directory.
    if (!file.isAbsolute())
    {
      String error = "Invalid directory '" + directory + "' passed to listFiles;  the specified location is not absolute.";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }
    
    if (!file.exists())
    {
      String error = "Invalid directory '" + directory + "' passed to listFiles;  the specified location does not exist.";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }

    if (!file.isDirectory())
    {
      String error = "Invalid directory '" + directory + "' passed to listFiles;  the specified location is not a directory";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }
    
    // The authorization hook runs last, only once the path is known to be an existing directory,
    // so canView is never asked about a missing path here.
    if (!canView(file))
    {
      String error = "Invalid directory '" + directory + "' passed to listFiles;  the specified directory is not authorized for retrieval";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }
    
    List<String> files = new ArrayList<String>();
    
    // Each entry is rebuilt as a child File so it can be tested; directories are dropped and files
    // the process cannot read are dropped, while canView is applied only to the parent directory,
    // unlike listDirectories.
    File out[] = file.listFiles(new FilenameFilter()
                                  {
                                    @Override
                                    public boolean accept(File dir, String name)
                                    {
                                      File test = new File(dir, name);
                                      return test.isDirectory() ? false : test.canRead();
                                    }
                                  });
    for (int i = 0; i < out.length; i++)
    {
      files.add(out[i].getName());
    }
    
    // Sizing the target array to the list size lets toArray fill it in place instead of allocating
    // a second array.
    return files.toArray(new String[files.size()]);
  }
  

  /**
   * Runs the same checks and filter as listFiles but packs three tab-separated fields per entry,
   * so a 2048-byte file named app.log yields "app.log", a tab, "2048", a tab, then its
   * modification time in epoch milliseconds.
   */
  public String[] listFilesWithDetail(String directory) throws SCFException
  {
    if (directory == null)
      throw new NullPointerException("Invalid null directory specified to listFiles");
    
    File file = new File(directory);
    
    if (!file.isAbsolute())
    {
      String error = "Invalid directory '" + directory + "' passed to listFiles;  the specified location is not absolute.";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }
    
    if (!file.exists())
    {
      String error = "Invalid directory '" + directory + "' passed to listFiles;  the specified location does not exist.";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }

    if (!file.isDirectory())
    {
      String error = "Invalid directory '" + directory + "' passed to listFiles;  the specified location is not a directory";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }
    
    if (!canView(file))
    {
      String error = "Invalid directory '" + directory + "' passed to listFiles;  the specified directory is not authorized for retrieval";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }
    
    List<String> files = new ArrayList<String>();
    
    File out[] = file.listFiles(new FilenameFilter()
                                  {
                                    @Override
                                    public boolean accept(File dir, String name)
                                    {
                                      File test = new File(dir, name);
                                      return test.isDirectory() ? false : test.canRead();
                                    }
                                  });
    for (int i = 0; i < out.length; i++)
    {
      // length is in bytes and lastModified in milliseconds since the epoch, both as reported by
      // java.io.File at the moment of listing.
      files.add(out[i].getName() + "\t" + out[i].length() + "\t" + out[i].lastModified());
    }
    
    return files.toArray(new String[files.size()]);
  }
  

  /**
   * Returns the names of subdirectories that also pass canView, so unauthorized subdirectories are
   * silently left out rather than causing an error.
   */
  public String[] listDirectories(String directory) throws SCFException
  {
    if (directory == null)
      throw new NullPointerException("Invalid null directory specified to listDirectories");
    
    File file = new File(directory);
    
    if (!file.isAbsolute())
    {
      String error = "Invalid directory '" + directory + "' passed to listDirectories;  the specified location is not absolute.";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }
    
    if (!file.exists())
    {
      String error = "Invalid directory '" + directory + "' passed to listDirectories;  the specified location does not exist.";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }

    if (!file.isDirectory())
    {
      String error = "Invalid directory '" + directory + "' passed to listDirectories;  the specified location is not a directory";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }
    
    if (!canView(file))
    {
      String error = "Invalid directory '" + directory + "' passed to listDirectories;  the specified directory is not authorized for retrieval";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }
    
    List<String> files = new ArrayList<String>();
    
    File out[] = file.listFiles(new FilenameFilter()
                                  {
                                    @Override
                                    public boolean accept(File dir, String name)
                                    {
                                      File test = new File(dir, name);
                                      // The explicit "." and ".." checks keep the current and
                                      // parent entries out even if the platform listing returns
                                      // them; canView is called once per subdirectory, so its cost
                                      // grows with the number of entries.
                                      return test.isDirectory() && !".".equals(name) && !"..".equals(name) && canView(test);
                                    }
                                  });
    for (int i = 0; i < out.length; i++)
    {
      files.add(out[i].getName());
    }
    
    return files.toArray(new String[files.size()]);
  }
  
  /**
   * Validates the directory, then checks only canView on the named file, not canViewContent, and
   * returns File.length, which the File API reports as 0 for a file that does not exist.
   */
  public long getFileSize(String directory, String file) throws SCFException
  {
    if (directory == null)
      throw new NullPointerException("Invalid null directory specified to getFileSize");
    
    if (file == null)
      throw new NullPointerException("Invalid null directory specified to getFileSize");
    
    File location = new File(directory);
    
    if (!location.isAbsolute())
    {
      String error = "Invalid directory '" + directory + "' passed to getFileSize;  the specified location is not absolute.";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }
    
    if (!location.exists())
    {
      String error = "Invalid directory '" + directory + "' passed to getFileSize;  the specified location does not exist.";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }

    if (!location.isDirectory())
    {
      String error = "Invalid directory '" + directory + "' passed to getFileSize;  the specified location is not a directory";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }
    
    if (!canView(location))
    {
      String error = "Invalid directory '" + directory + "' passed to getFileSize;  the specified directory is not authorized for retrieval";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }
    
    // The file name is resolved against the already validated directory, so the child check sees
    // the combined path.
    File out = new File(location, file);
    if (!canView(out))
    {
      String error = "Invalid file '" + out.getAbsolutePath() + "' passed to getFileSize;  the specified directory is not authorized for retrieval";
      logger.log(Level.WARNING, error);
      // Code 109 separates a rejection of the file itself from the directory-level rejections that
      // use 108.
      throw new SCFException(109, error);
    }
    
    return out.length();
  }
  
  /**
   * Follows the same checks as getFileSize but returns File.lastModified in epoch milliseconds,
   * which the File API reports as 0 when the file is missing or the time cannot be read.
   */
  public long getLastModified(String directory, String file) throws SCFException
  {
    if (directory == null)
      throw new NullPointerException("Invalid null directory specified to getFileSize");
    
    if (file == null)
      throw new NullPointerException("Invalid null directory specified to getFileSize");
    
    File location = new File(directory);
    
    if (!location.isAbsolute())
    {
      String error = "Invalid directory '" + directory + "' passed to getFileSize;  the specified location is not absolute.";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }
    
    if (!location.exists())
    {
      String error = "Invalid directory '" + directory + "' passed to getFileSize;  the specified location does not exist.";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }

    if (!location.isDirectory())
    {
      String error = "Invalid directory '" + directory + "' passed to getFileSize;  the specified location is not a directory";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }
    
    if (!canView(location))
    {
      String error = "Invalid directory '" + directory + "' passed to getFileSize;  the specified directory is not authorized for retrieval";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }
    
    File out = new File(location, file);
    if (!canView(out))
    {
      String error = "Invalid file '" + out.getAbsolutePath() + "' passed to getFileSize;  the specified directory is not authorized for retrieval";
      logger.log(Level.WARNING, error);
      throw new SCFException(109, error);
    }
    
    return out.lastModified();
  }

  /**
   * Does the directory specified by the first parameter meet the requirements for getting the file
   * 
   * @see getFileContent
   * @param directory - the directory where the file is located
   * @param file - the name of the file to be read
   * @return can the contents of the file be viewed
   */
  public boolean getCanViewFileContent(String directory, String file)
  {
    // Everything is inside one catch of Throwable, so the NullPointerExceptions for null
    // arguments, each SCFException and any runtime failure from the hooks all become false;
    // directory failures are still logged at WARNING before being swallowed.
    try
    {
      if (directory == null)
        throw new NullPointerException("Invalid null directory specified to send");
      
      if (file == null)
        throw new NullPointerException("Invalid null directory specified to send");
      
      File location = new File(directory);
      
      if (!location.isAbsolute())
      {
        String error = "Invalid directory '" + directory + "' passed to send;  the specified location is not absolute.";
        logger.log(Level.WARNING, error);
        throw new SCFException(108, error);
      }
      
      if (!location.exists())
      {
        String error = "Invalid directory '" + directory + "' passed to send;  the specified location does not exist.";
        logger.log(Level.WARNING, error);
        throw new SCFException(108, error);
      }

      if (!location.isDirectory())
      {
        String error = "Invalid directory '" + directory + "' passed to send;  the specified location is not a directory";
        logger.log(Level.WARNING, error);
        throw new SCFException(108, error);
      }
      
      if (!canView(location))
      {
        String error = "Invalid directory '" + directory + "' passed to send;  the specified directory is not authorized for retrieval";
        logger.log(Level.WARNING, error);
        throw new SCFException(108, error);
      }
      
      File out = new File(location, file);
      // Requires the same pair of permissions that getFileContent and send enforce, so a true
      // result predicts that those checks will pass.
      return canView(out) && canViewContent(out);
    }
    catch (Throwable t)
    {
      return false;
    }
  }


  /**
   * Reads the content of a file. Without a specified character set, defaults to IBM1047 on OS/400
   * and to ISO-8859-15 elsewhere.
   * 
   * @param directory - the directory where the file is located
   * @param file - the name of the file to be read
   * @param charset - the character set to use to read the file, or null/blank for the default
   * @return the content of the file
   * @throws SCFException if the directory or file is invalid or cannot be read
   */
  public String getFileContent(String directory, String file, String charset) throws SCFException
  {
    if (directory == null)
      throw new NullPointerException("Invalid null directory specified to send");
    
    if (file == null)
      throw new NullPointerException("Invalid null directory specified to send");
    
    // Logged at FINE so routine reads stay out of normal logs while remaining traceable.
    logger.log(Level.FINE, "Attempting to read the contents of {0} in directory {1}", new Object[] {file, directory});
    
    File location = new File(directory);
    
    if (!location.isAbsolute())
    {
      String error = "Invalid directory '" + directory + "' passed to send;  the specified location is not absolute.";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }
    
    if (!location.exists())
    {
      String error = "Invalid directory '" + directory + "' passed to send;  the specified location does not exist.";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }

    if (!location.isDirectory())
    {
      String error = "Invalid directory '" + directory + "' passed to send;  the specified location is not a directory";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }
    
    if (!canView(location))
    {
      String error = "Invalid directory '" + directory + "' passed to send;  the specified directory is not authorized for retrieval";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }
    
    File out = new File(location, file);
    // Reading or sending content needs both permissions, while size and date need only canView.
    if (!canView(out) || !canViewContent(out))
    {
      String error = "Invalid file '" + out.getAbsolutePath() + "' passed to send;  the specified directory is not authorized for retrieval";
      logger.log(Level.WARNING, error);
      throw new SCFException(109, error);
    }

    String enc = null;
    // Worked cases: charset "UTF-8" is used as given, without trimming; a null or blank charset on
    // platform "os400" gives IBM1047; a null or blank charset on any other platform gives
    // ISO-8859-15.
    if ((charset != null && !"".equals(charset.trim())) || !"os400".equals(E1Agent.getAgent().getPlatform()))
    {
      if (charset != null && !"".equals(charset.trim()))
      {
        enc = charset;
      }
      else
      {
        enc = "ISO-8859-15";
      }
    }
    else
    {
      enc = "IBM1047";
    }
    
    logger.log(Level.FINE, "Reading the contents of {0} using character set {1}", new Object[] {out.getAbsolutePath(), enc});
    
    Reader reader = null;
    try
    {
      // Capacity is the file length in bytes; with a single-byte charset such as the defaults each
      // byte decodes to one char, so a 1000-byte file fills exactly 1000 chars, while multi-byte
      // text decodes to fewer chars and the loop stops at end of stream instead.
      CharBuffer buffer = CharBuffer.allocate((int) out.length());

      reader = new InputStreamReader(new FileInputStream(out), enc);
      // Reader.read(CharBuffer) appends at the buffer position and returns -1 at end of stream, so
      // the empty-bodied loop keeps reading until the buffer is full or the input is exhausted.
      while (buffer.hasRemaining() && reader.read(buffer) != -1)
        ;
      // toString covers position to limit, and the limit is the number of chars read.
      buffer.flip();

      logger.log(Level.FINE, "Successfully read the contents of {0} using character set {2}", new Object[] {out.getAbsolutePath(), enc});
      
      return buffer.toString();
    }
    catch (Throwable t)
    {
      // Any failure while reading, including an unknown charset name, is reported as code 110 with
      // the original throwable attached as the cause.
      String error = "Unable to retrieve the content of the file '" + out.getAbsolutePath() + "' passed to send.";
      logger.log(Level.WARNING, error);
      throw new SCFException(110, error, t);
    }
    finally
    {
      // Closing happens in finally so the stream is released on both the return path and the
      // exception path; a close failure is only logged, so it never replaces the returned content
      // or the code 110 exception.
      if (reader != null)
      {
        try
        {
          reader.close();
        }
        catch (Throwable t)
        {
          logger.log(Level.WARNING, "Unable to close the reader opened to read the contents of the file '" + out.getAbsolutePath() + "'.", t);
        }
      }
    }
  }
  

  /**
   * Posts the content of a file to a URL.
   * 
   * @param directory - the directory where the file is located
   * @param file - the name of the file to be posted
   * @param url - the url to post the contents of the file to
   * @param charset - the character set to use to read the file, or null to default to ISO-8859-15
   * @return the status code returned by the server to which the file was posted, or 404 if the
   * URL is missing or the post failed
   * @throws SCFException if the directory or file is invalid
   */
  public int send(String directory, String file, String url, String charset) throws SCFException
  {
    if (directory == null)
      throw new NullPointerException("Invalid null directory specified to send");
    
    if (file == null)
      throw new NullPointerException("Invalid null directory specified to send");
    
    File location = new File(directory);
    
    if (!location.isAbsolute())
    {
      String error = "Invalid directory '" + directory + "' passed to send;  the specified location is not absolute.";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }
    
    if (!location.exists())
    {
      String error = "Invalid directory '" + directory + "' passed to send;  the specified location does not exist.";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }

    if (!location.isDirectory())
    {
      String error = "Invalid directory '" + directory + "' passed to send;  the specified location is not a directory";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }
    
    if (!canView(location))
    {
      String error = "Invalid directory '" + directory + "' passed to send;  the specified directory is not authorized for retrieval";
      logger.log(Level.WARNING, error);
      throw new SCFException(108, error);
    }
    
    File out = new File(location, file);
    // Content leaves the machine here, so both hooks must accept the file, matching
    // getFileContent.
    if (!canView(out) || !canViewContent(out))
    {
      String error = "Invalid file '" + out.getAbsolutePath() + "' passed to send;  the specified directory is not authorized for retrieval";
      logger.log(Level.WARNING, error);
      throw new SCFException(109, error);
    }
    
    // The URL is checked only after the directory and file checks, so a bad path still throws
    // SCFException even when the URL is also missing, while a missing URL alone returns 404
    // instead of throwing.
    if (url == null || url.length() == 0)
    {
      logger.warning("Unable to download component:  invalid URL specified");
      return HttpStatus.SC_NOT_FOUND;
    }
    
    try
    {
      // Whatever status the server returns, success or error, is passed back unchanged; only an
      // IOException from the post is mapped to 404 below, and other exceptions propagate to the
      // caller.
      return E1AgentUtils.sslSafeHttpPost(url, new FileRequestEntity(out, charset)).getStatusLine().getStatusCode();
    }
    catch (IOException ioe)
    {
      logger.log(Level.WARNING, "Unable to open specified component " + url, ioe);
      return HttpStatus.SC_NOT_FOUND;
    }
  }
  
  /**
   * Can the SCF agent view a specified directory or file.
   * 
   * @param fileSystemName - a file system path name
   * @return boolean - can the location be viewed
   */
  protected abstract boolean canView(File fileSystemName);
  
  /**
   * Can the SCF agent read the content of a specified file.
   * 
   * @param fileSystemName - a file system path name
   * @return boolean - can the content of the file be retrieved
   */
  protected abstract boolean canViewContent(File fileSystemName);
    
  /**
   * The request body reads the file again each time it is written; being an inner class, it is
   * tied to a FileManagerBean instance.
   */
  class FileRequestEntity extends FileEntity
  {
    private File file = null;
    private String charset = null;
    
    public FileRequestEntity(File file, String charset)
    {
      super(file);
      this.file = file;
      // A null charset becomes ISO-8859-15 even on os400, unlike getFileContent, and a blank
      // string is kept as given.
      this.charset = charset == null ? "ISO-8859-15" : charset;
    }

    @Override
    public boolean isRepeatable()
    {
      // Reporting the entity as repeatable is consistent with writeTo opening a fresh stream on
      // every call, so the client may write the body more than once.
      return true;
    }

    @Override
    public Header getContentType()
    {
      // The content type is fixed and does not follow the charset chosen for reading the file.
      return new BasicHeader("Content-Type", "text/plain; charset=UTF-8");
    }

    @Override
    public void writeTo(OutputStream out) throws IOException
    {
      try
      {
        // Text is decoded with the chosen charset and written back through an OutputStreamWriter,
        // which encodes with the JVM's default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charset));
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out));
        
        try
        {
          // readLine strips "\n", "\r" or "\r\n", and newLine writes the platform line separator
          // after every line including the last, so "a\r\nb" goes out as "a", separator, "b",
          // separator.
          String line = reader.readLine();
          while (line != null)
          {
            writer.write(line);
            writer.newLine();
            line = reader.readLine();
          }
        }
        finally
        {
          // The writer is flushed so its buffered text reaches the stream, but it is not closed,
          // leaving the caller's output stream open for the HTTP client to finish the request.
          reader.close();
          writer.flush();
        }
      }
      catch (Throwable t)
      {
        // IOExceptions pass through unchanged; any other throwable, errors included, is wrapped so
        // the method keeps its declared IOException contract.
        throw t instanceof IOException ? (IOException) t : new IOException(t);
      }
    }

    @Override
    public long getContentLength()
    {
      // Line-ending and charset conversion make the written size differ from the file size, so -1
      // reports the length as unknown to the HTTP client.
      return -1;
    }

    @Override
    public InputStream getContent() throws IOException
    {
      // Returns the raw file bytes, without the line and charset conversion that writeTo applies.
      return new FileInputStream(file);
    }
  }
}
