package com.brivoza.mgmt.targets.log;

import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.apache.http.Header;
import org.apache.http.StatusLine;
import org.apache.http.entity.FileEntity;
import org.apache.http.message.BasicHeader;

/**
 * Represents the log files (JASdebug, enterpriseOne, etc.) associated with a
 * server instance. Although the files can be any file there is a special parser
 * for BMD data
 * 
 */
public class ServerLogFile implements MBeanRegistration {

	private Charset charset = null;
	private static final Pattern linePattern = Pattern.compile(".*\r?\n");
	private static final Logger logger = Logger.getLogger(ServerLogFile.class
			.getName());
	private MBeanServer mBeanServer = null;
	ObjectName objectName = null;
	private File logFile = null;
	private String instanceName = null;
	private String targetType = null;
	/**
	 * lastLogCount, lastTimeStamp and lastFileSize together form the line-count cache used by
	 * getLineCount.
	 */
	private long lastLogCount = 0l;
	private long lastTimeStamp = 0l;
	private long lastFileSize = 0l;
	/**
	 * Static and shared by every discovery call; discoverLogsExtended overwrites it from the agent
	 * property.
	 */
	private static int logFileLimit = 500;
	public static int defaultLogFileLimit = 500; // max log files to setup

	/**
	 * Constructor used by auto-discovery functionality
	 * 
	 * @param instanceName
	 *            The name of the instance containing the log file.
	 * @param targetType
	 *            The type of the instance (enterpriseOne, weblogic, tomcat,
	 *            etc.)
	 * @param filename
	 *            The file to manage.
	 */
	public ServerLogFile(String instanceName, String targetType, String filename)
			throws FileNotFoundException {
		logger.log(Level.FINE,
				"Creating a server log file object for instance {0}:{1} using filename {2}",
				new Object[] { instanceName, targetType, filename });
		this.instanceName = instanceName;
		this.targetType = targetType;
		logFile = new File(filename);

		// Switch the encoding if the file is a jde log file and we're using the os/400
		if ("os400".equals(E1Agent.getAgent().getPlatform())
				&& "entserver".equals(targetType)
				&& logFile.getName().toLowerCase().indexOf("jde") != -1) {
			// setCharset swallows an unknown charset name, leaving charset unchanged. Here that
			// means it stays null.
			setCharset("IBM1047");
		} else {
			setCharset("ISO-8859-15");
		}

		// The existence check runs after the charset is set, so a missing file still costs the
		// platform lookup. A directory is rejected the same as a missing file.
		if (!logFile.exists() || logFile.isDirectory()) {
			throw new FileNotFoundException("The specified log file '"
					+ filename + "' does not exist.");
		}
	}

	/**
	 * Creates a log file object that is not bound to an instance.
	 * 
	 * @param filename
	 *            The file to manage.
	 */
	public ServerLogFile(String filename) throws FileNotFoundException {
		logger.log(Level.FINE,
				"Creating a server log file object for filename {0}", filename);
		logFile = new File(filename);

		// Switch the encoding if the file is a jde log file and we're using the os/400
		if ("os400".equals(E1Agent.getAgent().getPlatform())
				&& logFile.getName().toLowerCase().indexOf("jde") != -1) {
			setCharset("IBM1047");
		} else {
			setCharset("ISO-8859-15");
		}

		if (!logFile.exists() || logFile.isDirectory()) {
			throw new FileNotFoundException("The specified log file '"
					+ filename + "' does not exist.");
		}
	}

	/**
	 * Attribute: Used to get the absolute path to the log file.
	 * 
	 * @return The absolute path to the log file.
	 */
	public String getFilename() {
		return logFile.getAbsolutePath();
	}

	/**
	 * Attribute: Used to get the length of the file in bytes
	 * 
	 * @return Returns the length of the file in bytes.
	 */
	public long getSize() {
		return logFile.length();
	}

	/**
	 * Attribute: Used to get the last modified date as a long value.
	 * 
	 * @return Returns a long containing the last modified date of the log file.
	 */
	public long getLastModified() {
		return logFile.lastModified();
	}

	/**
	 * Operation: Used to send the log file to a remote location. Returns the
	 * HTTP return code.
	 * 
	 * @param url
	 *            The location to send the file.
	 * 
	 * @return Returns the same value as <code>void sendError(int,String)</code>
	 *         (i.e. the HTTP return code).
	 */
	public int send(String url) throws IOException {
		// Null or empty URLs and any IOException during the post are reported as 404 rather than
		// thrown, so callers must check the returned code.
		if (url != null && url.length() != 0) {
			try {
				StatusLine response = E1AgentUtils
						.sslSafeHttpPost(url, new FileRequestEntity(logFile))
						.getStatusLine();
				return response.getStatusCode();
			} catch (IOException ioe) {
				logger
						.log(Level.WARNING, "Unable to open specified component "
								+ url, ioe);
				return HttpURLConnection.HTTP_NOT_FOUND;
			}
		} else {
			logger.warning("Unable to download component:  invalid URL specified");
			return HttpURLConnection.HTTP_NOT_FOUND;
		}
	}

	/**
	 * Operation: Used to send the log file to a remote location. Returns the
	 * HTTP return code. Will also, if requested, parse this file and send the
	 * parsed file instead.
	 * 
	 * @param url
	 *            The location to send the file.
	 * @param parseType
	 *            The parse operation to perform against the log before sending.
	 *            Current legal values are bmdall, bmdnozero, jade2.
	 * 
	 * 
	 * @return Returns the same value as <code>void sendError(int,String)</code>
	 *         (i.e. the HTTP return code).
	 */
	public int send(String url, String parseType) throws IOException {
		if (url != null && url.length() != 0) {
			try {
				// The parse type is checked only when the entity is written. An unknown value
				// still posts and returns the server's status.
				StatusLine response = E1AgentUtils.sslSafeHttpPost(url,
						new FileRequestParseEntity(logFile, parseType))
						.getStatusLine();
				return response.getStatusCode();
			} catch (IOException ioe) {
				logger
						.log(Level.WARNING, "Unable to open specified component "
								+ url, ioe);
				return HttpURLConnection.HTTP_NOT_FOUND;
			}
		} else {
			logger.warning("Unable to download component:  invalid URL specified");
			return HttpURLConnection.HTTP_NOT_FOUND;
		}
	}

	/**
	 * Operation: Used to send the log file to a remote location. Returns the
	 * HTTP return code. Will also, if requested, parse this file and send the
	 * parsed file instead.
	 * 
	 * @param url
	 *            The location to send the file.
	 * @param regex
	 *            The regular expression to use for grep.
	 * @param returnMatches
	 *            A boolean flag indicating if we want to only return the lines
	 *            that match the regular expression (like grep) or if we want to
	 *            return all lines that don't (like grep -v).
	 * @param startLine
	 *            The line in the file to start at.
	 * @param stopLine
	 *            The last line to return.
	 * 
	 * @return Returns the same value as <code>void sendError(int,String)</code>
	 *         (i.e. the HTTP return code).
	 */
	public int send(String url, String regex, boolean returnMatches,
			long startLine, long stopLine) throws IOException {
		if (url != null && url.length() != 0) {
			try {
				StatusLine response = E1AgentUtils.sslSafeHttpPost(
						url,
						new FileRequestGrepEntity(logFile, regex,
								returnMatches, startLine, stopLine))
						.getStatusLine();
				return response.getStatusCode();
			} catch (IOException ioe) {
				logger
						.log(Level.WARNING, "Unable to open specified component "
								+ url, ioe);
				return HttpURLConnection.HTTP_NOT_FOUND;
			}
		} else {
			logger.warning("Unable to download component:  invalid URL specified");
			return HttpURLConnection.HTTP_NOT_FOUND;
		}
	}

	/**
	 * Attribute: Used to obtain the ObjectName for this MBean.
	 * 
	 * @return Returns the ObjectName for this MBean.
	 */
	public ObjectName getObjectName() {
		return objectName;
	}

	/**
	 * Operation: Used to delete the log file.
	 * 
	 * @return Returns true if it was successful in deleting the log file.
	 */
	public boolean delete() throws IOException {
		// Verify that we have a handle to the file.
		if (logFile == null) {
			throw new IllegalStateException(
					"The delete method may not be invoked on a null FILE object.");
		}

		// Log the delete request.
		logger.log(Level.INFO, "Deleting the log file '"
				+ logFile.getAbsolutePath() + "'.");

		// Delete the log file.
		if (!logFile.delete() && logFile.exists()) {
			throw new IOException("Unable to delete the log file '"
					+ logFile.getAbsolutePath() + "'.  "
					+ "The file may be in use by another process or application.");
		} else {
			logger.log(Level.FINE, "Successfully deleted the log file '"
					+ logFile.getAbsolutePath() + "'.");
		}

		// Remove the server log file from the MBean server.
		Server.getServer().unregisterComponent(objectName);

		// Finished deleting the log file.
		return true;
	}

	/**
	 * Operation: Used to truncate the log file.
	 */
	public void truncate() throws IOException {
		// Log the truncate request.
		logger.log(Level.INFO, "Truncating the log file '"
				+ logFile.getAbsolutePath() + "'.");

		// Verify that we have a handle to the file.
		if (!logFile.exists()) {
			logger.log(Level.FINE, "Unable to truncate the log file '"
					+ logFile.getAbsolutePath() + "', it does not exist.");
			return;
		}

		// Truncate the file.
		FileOutputStream outputStream = null;
		FileChannel fileChannel = null;
		try {
			// Truncate the file.
			outputStream = new FileOutputStream(logFile);
			fileChannel = outputStream.getChannel();
			fileChannel.truncate(0);

			// Log the successful truncate operation.
			logger.log(Level.FINE, "Successfully truncated the log file '"
					+ logFile.getAbsolutePath() + "'.");

			// Close the resources
			fileChannel.close();
			outputStream.close();
		} catch (IOException ioe) {
			logger.log(Level.WARNING, "Unable to truncate the log file '"
					+ logFile.getAbsolutePath() + "'.", ioe);
			// The IOException is rethrown unchecked, so callers declared only for IOException
			// still see a RuntimeException.
			throw new RuntimeException("Unable to truncate the log file '"
					+ logFile.getAbsolutePath() + "'.", ioe);
		}
	}

	/**
	 * MBeanRegistration: Used to assign the ownership of the MBean to the new
	 * controlling MBean Server.
	 * 
	 * @param mBeanServer
	 *            The MBean Server that controls the MBean.
	 * @param objectName
	 *            The object name assigned to the MBean by the MBean Server or
	 *            Client.
	 * @return Returns the resolved ObjectName to use for the MBean.
	 */
	public ObjectName preRegister(MBeanServer mBeanServer, ObjectName objectName)
			throws Exception {
		// Remember the mBeanServer that controls this instance.
		this.mBeanServer = mBeanServer;

		// Figure out the attributes in the object name.
		Hashtable attributes = null;

		// Grab the attributes out of the objectName object.
		if (objectName != null) {
			attributes = objectName.getKeyPropertyList();
		} else {
			attributes = new Hashtable();
		}

		// Embed the instanceName/targetType if it wasn't specified.
		if (instanceName != null) {
			// Keys the caller already put in the ObjectName win over this object's instanceName
			// and targetType.
			if (attributes.get("instanceName") == null) {
				attributes.put("instanceName", instanceName);
			}
			if (attributes.get("targetType") == null) {
				attributes.put("targetType", targetType);
			}
		}

		// Embed the "logFile" metric/metric type values.
		attributes.put("metricName", "logFile");
		attributes.put("metricType", "runtime");
		// The path is quoted because ':', ',', '=' and similar characters are reserved in
		// ObjectName values.
		attributes.put("filename", ObjectName.quote(logFile.getAbsolutePath()));

		// Determine the domain to use for this MBean.
		String domain = "jde";
		if (objectName != null) {
			domain = objectName.getDomain();
		}

		// Build the final ObjectName.
		this.objectName = ObjectName.getInstance(domain, attributes);

		// Return the final ObjectName to the caller.
		return this.objectName;
	}

	/**
	 * MBeanRegistration: Used to let the MBean do any initialization immediately
	 * after it is registered.
	 * 
	 * @param isSuccessful
	 *            A boolean containing "true" if the MBean's registration was
	 *            successful, false otherwise.
	 */
	public void postRegister(Boolean isSuccessful) {
		// Do nothing.
	}

	/**
	 * MBeanRegistration: Used to let the MBean know that it is immediately
	 * about to be de-registered from the MBean server.
	 */
	public void preDeregister() {
		// Do nothing.
	}

	/**
	 * MBeanRegistration: Used to let the MBean do any cleanup immediately after
	 * it is de-registered.
	 */
	public void postDeregister() {
		// Clean up the resources used by this MBean.
		objectName = null;
		// After deregistration logFile is null. getShortFileName checks for that; most other
		// members use logFile directly.
		logFile = null;
		instanceName = null;
		targetType = null;
	}

	/**
	 * Used by the autoDiscover process to find remote files to register.
	 * 
	 * @param instanceName
	 *            The name of the instance containing the log file(s).
	 * @param basePath
	 *            The root path to auto-discover files.
	 * @param recursive
	 *            Passed on to the search; sub-folders are always searched.
	 * 
	 * @return The number of files discovered.
	 */
	public static int discoverLogs(String instanceName, String targetType,
			String additionalName, String basePath, FilenameFilter filter,
			boolean recursive) {
		return discoverLogsExtended(instanceName, targetType, additionalName,
				null, new String[] { basePath }, filter, recursive);
	}

	/**
	 * Used by the autoDiscover process to find remote files to register.
	 * 
	 * @param instanceName
	 *            The name of the instance containing the log file(s).
	 * @param basePath
	 *            The root path to auto-discover files.
	 * @param recursive
	 *            Passed on to the search; sub-folders are always searched.
	 * 
	 * @return The number of files discovered.
	 */
	public static int discoverLogs(String instanceName, String targetType,
			String basePath, FilenameFilter filter, boolean recursive) {
		// "NULL" is a literal string used as the additionalName key value, not a null reference.
		return discoverLogsExtended(instanceName, targetType, "NULL", null,
				new String[] { basePath }, filter, recursive);
	}

	/**
	 * Used by the autoDiscover process to find remote files to register.
	 * 
	 * @param instanceName
	 *            The name of the instance containing the log file(s).
	 * @param targetType
	 *            The type of target this log file(s) belongs to
	 * @param instanceFolders
	 *            Specifies the name/value pairs that can be used by the low
	 *            level method to query extra tags in a MBean that specify, for
	 *            example, a subComponent like an Oracle18c configuration folder
	 * @param basePath
	 *            The root path to auto-discover files.
	 * @param recursive
	 *            Passed on to the search; sub-folders are always searched.
	 * 
	 * @return The number of files discovered.
	 */
	public static int discoverLogs(String instanceName, String targetType,
			Hashtable instanceFolders, String basePath, FilenameFilter filter,
			boolean recursive) {
		return discoverLogsExtended(instanceName, targetType, "NULL",
				instanceFolders, new String[] { basePath }, filter, recursive);
	}

	/**
	 * Used by the autoDiscover process to find remote files to register.
	 * 
	 * @param instanceName
	 *            The name of the instance containing the log file(s).
	 * @param targetType
	 *            The type of target this log file(s) belongs to
	 * @param subComponent
	 *            Specifies the name/value pairs that can be used by the low
	 *            level method to query extra tags in a MBean that specify, for
	 *            example, a subComponent like an Oracle18c configuration folder
	 * @param basePaths
	 *            The root paths to auto-discover files.
	 * @param recursive
	 *            Passed on to the search; sub-folders are always searched.
	 * 
	 * @return The number of files discovered.
	 */
	public static int discoverLogs(String instanceName, String targetType,
			Hashtable subComponent, String[] basePaths,
			FilenameFilter filter, boolean recursive) {
		return discoverLogsExtended(instanceName, targetType, "NULL",
				subComponent, basePaths, filter, recursive);
	}

	/**
	 * Used by the autoDiscover process to find remote files to register.
	 * 
	 * @param instanceName
	 *            The name of the instance containing the log file(s).
	 * @param targetType
	 *            The type of target this log file(s) belongs to
	 * @param subComponent
	 *            Specifies the name/value pairs that can be used by the low
	 *            level method to query extra tags in a MBean that specify, for
	 *            example, a subComponent like an Oracle18c configuration folder
	 * @param basePaths
	 *            The root paths to auto-discover files.
	 * @param recursive
	 *            Passed on to the search; sub-folders are always searched.
	 * 
	 * @return The number of files discovered.
	 */
	public static int discoverLogsExtended(String instanceName,
			String targetType, String additionalName, Hashtable subComponent,
			String[] basePaths, FilenameFilter filter, boolean recursive) {
		// pull in max log files if set in agent properties
		try {
			// A missing or non-numeric property throws and is ignored. logFileLimit is static, so
			// the limit from an earlier call stays in force. Values below 1 fall back to
			// defaultLogFileLimit.
			logFileLimit = Integer.valueOf(E1Agent.getAgent().getAgentProperty(
					"max.log.files")).intValue();
			if (logFileLimit < 1) {
				logFileLimit = defaultLogFileLimit;
			}
			logger.finest("Setting log file limit to " + logFileLimit);
		} catch (Exception e) {
		} // if not set then keep defaults

		HashMap existingFiles = new HashMap();

		// Discover all Files within the specified folder.
		HashMap files = findAllLogs(instanceName, basePaths, filter, recursive);

		// Store the current number of files.
		int numberDiscovered = files.size();

		// Register the found files with the server's MBean server.
		registerLogs(files, instanceName, targetType, additionalName,
				subComponent);

		// Return the number of files that were found.
		return numberDiscovered;
	}

	/**
	 * Helper method used to find all of the logs for a particular file.
	 * 
	 * @param instanceName
	 *            The name of the instance containing the log file(s).
	 * @param basePaths
	 *            The roots to use during the search.
	 * @param recursive
	 *            Passed on to nested searches; sub-folders are always
	 *            searched.
	 * 
	 * @return A map containing all the files found, with the full name being
	 *         the key and last modified being the value.
	 */
	private static HashMap findAllLogs(String instanceName, String[] basePaths,
			FilenameFilter filter, boolean recursive) {
		// Create a list of files found during discovery.
		HashMap files = new HashMap();

		for (int i = 0; i < basePaths.length; i++) {
			File[] children = null;
			File folder = null;

			// See if we were given a file or a folder.
			folder = new File(basePaths[i]);
			// A base path that is a readable file, not a folder, is added as a single log.
			if (!folder.isDirectory() && folder.canRead()) {
				// Keys are absolute paths, so a file reached through two base paths is counted
				// once. The last value put wins.
				files.put(folder.getAbsolutePath(), new Long(folder
						.lastModified()));
			}

			// Grab a list of all entries in the folder.
			if (folder.isDirectory() && folder.canRead()) {
				if (filter != null) {
					children = folder.listFiles(filter);
				} else {
					children = folder.listFiles();
				}
			}

			// If we were able to list the folder contents, see if we can add
			// them.
			if (children != null) {
				for (int c = 0; c < children.length; c++) {
					// If we found a folder, we recursively
					// grab the contents of that folder.
					if (children[c].isDirectory()) {
						// Sub-folders are searched whatever the recursive flag says. The filter is
						// applied to folder listings too, so a filter that rejects directory names
						// stops the descent at that level.
						HashMap tempResults = findAllLogs(instanceName,
								new String[] { children[c].getAbsolutePath() },
								filter, recursive);
						files.putAll(tempResults);
					} else {
						files.put(children[c].getAbsolutePath(), new Long(
								children[c].lastModified()));
					}
				}
			}
		}

		// Return the list of discovered items.
		logger.finest("Found " + files.size() + " logs for instance '"
				+ instanceName + "'.");
		return files;
	}

	/**
	 * Helper method used to process any logs received when performing a
	 * discovery.
	 * 
	 * @param files
	 *            A map containing the full file names and last modified dates
	 *            of all logs discovered.
	 * @param instanceName
	 *            The instance name to use when registering the file(s).
	 */
	private static void registerLogs(HashMap files, String instanceName,
			String targetType, String additionalName, Hashtable subComponent) {
		// Store the names of all registered MBeans in a HashSet for testing.
		HashSet existingFiles = new HashSet();

		// Find all already registered MBeans.
		try {
			MBeanServer mbeanServer = Server.getServer().getMBeanServer();
			// The trailing ",*" added below makes this a pattern, so MBeans carrying extra keys
			// still match. Every subComponent pair narrows the match.
			String query = "jde:metricName=logFile,instanceName=" + instanceName
					+ ",additionalName=" + additionalName;
			if (subComponent != null)
				for (Object key : subComponent.keySet()) {
					query = query + "," + key.toString() + "="
							+ subComponent.get(key).toString();
				}
			// Any failure here, including a malformed query value, is swallowed. existingFiles
			// then stays empty, so every found file is treated as new and nothing is pruned.
			Set existingMBeans = mbeanServer.queryNames(ObjectName
					.getInstance(query + ",*"), null);

			// Add all existing MBean filenames to the HashSet.
			for (java.util.Iterator i = existingMBeans.iterator(); i.hasNext();) {
				ObjectName o = (ObjectName) i.next();
				existingFiles.add(mbeanServer.getAttribute(o, "filename"));
			}
		} catch (Throwable t) {
			// Do nothing.
		}

		// Sort them by most recent to create the MBeans, all others
		// are automatically pruned.
		TreeSet sortedFiles = new TreeSet(new Comparator() {
			public int compare(Object o1, Object o2) {
				// Sorts newest first by last-modified value. Equal timestamps fall back to the
				// path in descending order. The tie-break is needed because a TreeSet drops any
				// element whose compare result is 0, so two files with the same timestamp would
				// otherwise collapse into one.
				int result = ((Comparable) ((java.util.Map.Entry) o2)
						.getValue()).compareTo(((java.util.Map.Entry) o1)
						.getValue());
				if (result != 0)
					return result;
				return ((Comparable) ((java.util.Map.Entry) o2).getKey())
						.compareTo(((java.util.Map.Entry) o1).getKey());
			}
		});

		// now sort so most recent are on top
		sortedFiles.addAll(files.entrySet());

		// add mbeans and keep up with mbean count
		int i = 0;
		for (java.util.Iterator it = sortedFiles.iterator(); it.hasNext();) {
			java.util.Map.Entry entry = (java.util.Map.Entry) it.next();
			String key = (String) entry.getKey();

			// The counter includes files that are already registered, so the limit caps the total
			// kept, not only new registrations. Anything past the limit is never registered.
			if (++i <= logFileLimit) {
				try {
					// See if we need to skip this mBean or not.
					if (!existingFiles.contains(key)) {

						// Create a Hash Table to embed the instance name/target
						// type/additional name
						Hashtable attributes = new Hashtable();
						attributes.put("instanceName", instanceName);
						attributes.put("targetType", targetType);
						attributes.put("additionalName", additionalName);

						// Embed any additional name/value pairs
						if (subComponent != null)
							attributes.putAll(subComponent);

						// Publish the result.
						Server.getServer().registerRuntimeMetric(
								new ServerLogFile(instanceName, targetType,
										key), attributes, "logFile");
					}
				} catch (Exception e) {
					logger
							.log(Level.WARNING,
									"Unable to create log file management object for '"
											+ key + "'", e);
				}
			} else { // drop files beyond the limit so their MBeans get pruned
				// Removing the key from files, not from sortedFiles, lets the prune loop below
				// unregister an existing MBean for a file that is now past the limit. Iteration is
				// unaffected because sortedFiles is a separate TreeSet.
				files.remove(key);
			}
		}

		// Prune all files which were not found in this auto-discovery.
		for (java.util.Iterator it = existingFiles.iterator(); it.hasNext();) {

			// If the discovered files does not
			// contain the existing file, we must delete it.
			String item = (String) it.next();
			// existingFiles holds the "filename" attribute of every MBean found by the query. Any
			// of them with no entry in files, whether gone from disk or dropped by the limit, is
			// unregistered.
			if (!files.containsKey(item)) {
				try {
					// Create a Hash Table to embed the instance name
					Hashtable attributes = new Hashtable();
					if (instanceName != null) {
						if (attributes.get("instanceName") == null) {
							attributes.put("instanceName", instanceName);
						}
						if (attributes.get("targetType") == null) {
							attributes.put("targetType", targetType);
						}
						if (attributes.get("additionalName") == null) {
							attributes.put("additionalName", additionalName);
						}
					}

					// Embed the "logFile" metric/metric type values.
					attributes.put("metricName", "logFile");
					attributes.put("metricType", "runtime");
					
					// Embed any sub component values
					if (subComponent != null)
						attributes.putAll(subComponent);

					// The quoting must match preRegister so that the rebuilt name equals the
					// registered one.
					attributes.put("filename", ObjectName.quote(item));

					// Build the name of the MBean representing the stale file.
					ObjectName objectName = ObjectName.getInstance("jde",
							attributes);

					// Unregister the MBean.
					Server.getServer().getMBeanServer().unregisterMBean(
							objectName);
				} catch (Throwable t) {
					// Do nothing.
				}
			}
		}
	}

	/**
	 * Attribute: Sets the instance name that contains this resource.
	 * 
	 * @param instanceName
	 *            The instanceName that contains this resource.
	 */
	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	/**
	 * Attribute: Returns the instance name that manages this resource.
	 * 
	 * @return The instanceName that contains this resource.
	 */
	public String getInstanceName() {
		return instanceName;
	}

	/**
	 * Attribute: Sets the target type containing the instance name that
	 * contains this resource.
	 * 
	 * @param targetType
	 *            The targetType of the instanceName that contains this resource.
	 */
	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	/**
	 * Attribute: Returns the target type that of the instance that contains
	 * this resource.
	 * 
	 * @return The targetType assigned to the instance containing this resource.
	 */
	public String getTargetType() {
		return targetType;
	}

	/**
	 * Helper method used to sum the contents of a byte buffer.
	 * 
	 * @param buf
	 *            The buffer to sum
	 * 
	 * @return The unsigned sum.
	 */
	private static int sum(ByteBuffer buf) {
		int sum = 0;
		while (buf.hasRemaining()) {
			// Rotates the running 16-bit sum right by one bit, then adds the unsigned byte value.
			// Because + binds tighter than &, the 0xffff mask applies to the whole sum. Example:
			// sum 0 plus byte 0x41 gives 65. The next byte 0x42 finds 65 odd, so it becomes 32 +
			// 0x8000 + 66 = 32866.
			sum = ((sum & 1) != 0 ? (sum >> 1) + 0x8000 : sum >> 1)
					+ (buf.get() & 0xff) & 0xffff;
		}
		return sum;
	}

	/**
	 * Operation: Used to obtain a simple checksum for the file.
	 * 
	 * @return A simple checksum of the file.
	 */
	public int getChecksum() throws Exception {
		FileChannel fileChannel = null;
		try {
			// Read the file contents.
			FileInputStream inputStream = new FileInputStream(logFile);
			fileChannel = inputStream.getChannel();
			// The size is cast to int and the whole file is mapped at once.
			int size = (int) fileChannel.size();

			// Use a Memory Mapped file for efficiency.
			MappedByteBuffer buffer = fileChannel.map(
					FileChannel.MapMode.READ_ONLY, 0, size);

			// Generate the checksum for the buffer.
			int checksum = sum(buffer);

			// Close the streams and resources
			fileChannel.close();

			// Return the checksum
			return checksum;
		} catch (Throwable t) {
			// Generate an error message to log and return to the caller.
			String errorMsg = "Unable to determine the number of lines in the log file '"
					+ logFile.getAbsolutePath() + "'.";

			// Log the error message.
			logger.log(Level.WARNING, errorMsg, t);

			// Throw the new exception to the caller.
			throw new Exception(errorMsg, t);
		} finally {
			if (fileChannel != null) {
				try {
					fileChannel.close();
				} catch (Throwable t) {
					// Do nothing.
				}
			}
		}
	}

	/**
	 * Operation: Used to obtain the active bmd level.
	 * 
	 * @return The current BMD level, and -1 if none is found.
	 */
	public int getBmdLevel() throws Exception {
		int result = -1;
		String line = null;
		int count = 0;

		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					new FileInputStream(logFile), charset));
			try {
				// Loop over the file.
				line = reader.readLine();
				while (line != null) {

					// determine if we are in bmd mode
					if (line.indexOf("BMD") != -1) {
						int startIndex;
						String templine;

						// The newer "BMD ON ... level n" form is tried first. The digit sits 7
						// characters after the index of " level ". Example: "BMD ON level 2" gives
						// 2. Only one digit is read.
						if (line.indexOf("BMD ON") != -1) { // newer bmd format
							startIndex = line.indexOf(" level ");
							if (startIndex != -1) {
								templine = line.substring(startIndex + 7);
								try {
									result = Integer.parseInt(templine
											.substring(0, 1));
								} catch (Throwable t) {
									result = -1; // to parse correctly on next
												  // part
								}
								if (result < 1 && result > 3) {
									result = -1;
								}
							}
						} else if (line.indexOf("BMD OFF") != -1) {
							result = 0;
						}

						// Fallback to the older "BMD level n" form, whose digit sits 10 characters
						// after the match.
						if (result == -1) { // older bmd format
							startIndex = line.indexOf("BMD level ");
							if (startIndex != -1) {
								templine = line.substring(startIndex + 10);

								try {
									result = Integer.parseInt(templine
											.substring(0, 1));
								} catch (Throwable t) {
									result = -1; // to parse correctly on next
												 // part
								}
								if (result < 1 && result > 3) {
									result = -1;
								}
							}
						}

						// using "BMD" as a prefix to find lines wont work for
						// BMD1 - check for invalid result

						if (result == -1) {
							// make a best guess using 1st cp data line
							if (line.indexOf("BMD1 cpu") != -1)
								result = 1;
							else if (line.indexOf("BMD2 cpu") != -1)
								result = 2;
							else if (line.indexOf("BMD3 cpu") != -1)
								result = 3;
						}

						// The first line that yields a level (0 for "BMD OFF") ends the scan.
						if (result != -1) {
							break;
						}
					}

					// don't read the entire file - just search 1st 1000 lines
					// to improve performance
					// when looking for large record logs
					if (++count >= 1000) {
						break;
					}

					line = reader.readLine();
				}

				// no bmd found - must be zero
				if (result == -1 && count < 1000) {
					result = 0;
				}

			} finally {
				reader.close();
			}

		} catch (Throwable e) {
			// No need to rethrow exception just log it
			logger.log(Level.WARNING, "Error in ServerLogFile.getBmdlevel() file "+ logFile.getName()+": " +e.getMessage());
		}

		return result;
	}

	/**
	 * Operation: Used to obtain a line count for the file.
	 * 
	 * @return The number of lines in the specified file.
	 */
	public long getLineCount() throws Exception {
		// Create a new matcher for the pattern
		Matcher matcher = null;
		BufferedReader reader = null;

		// check the last modified time of the log file
		// if the file has not changed then return the
		// previous line count without having to open
		// and read the file
		if (logFile.lastModified() == lastTimeStamp
				&& logFile.length() == lastFileSize) {
			return lastLogCount;
		}

		// Determine the line count.
		long count = 0;

		// See if this is an OS400 specific jde log file and use the legacy
		// method if it is
		if (getCharset().indexOf("1047") != -1
				|| logFile.getName().toLowerCase().indexOf("jdedebug") != -1) {
			try {
				reader = new BufferedReader(new InputStreamReader(
						new FileInputStream(logFile), charset));
				try {
					// Loop over the file.
					while (reader.readLine() != null) {
						// Increment the count
						count++;
					}
				} finally {
					// Close the stream
					reader.close();
				}
			} catch (Throwable t) {
				// Generate an error message to log and return to the caller.
				String errorMsg = "Unable to determine the number of lines in the log file '"
						+ logFile.getAbsolutePath() + "'.";

				// Log the error message.
				logger.log(Level.WARNING, errorMsg, t);

				// Throw the new exception to the caller.
				throw new Exception(errorMsg, t);
			}

		} else {

			FileChannel fileChannel = null;
			FileInputStream fis = null;

			try {
				// Read the file contents.
				fis = new FileInputStream(logFile);
				fileChannel = fis.getChannel();
				int size = (int) fileChannel.size();

				// Use a Memory Mapped file for efficiency.
				MappedByteBuffer buffer = fileChannel.map(
						FileChannel.MapMode.READ_ONLY, 0, size);

				// Create a new char buffer
				CharsetDecoder decoder = charset.newDecoder();

				// Decode the buffer.
				CharBuffer cb = decoder.decode(buffer);

				// count the number of lines
				matcher = linePattern.matcher(cb);

				// Loop over the file
				while (matcher.find()) {
					// Increment the count
					count++;
				}

				// Close the streams and resources
				fileChannel.close();

			} catch (Throwable t) {
				// Generate an error message to log and return to the caller.
				String errorMsg = "Unable to determine the number of lines in the log file '"
						+ logFile.getAbsolutePath() + "'.";

				// Log the error message.
				logger.log(Level.WARNING, errorMsg, t);

				// Throw the new exception to the caller.
				throw new Exception(errorMsg, t);
			} finally {
				if (fileChannel != null) {
					try {
						fileChannel.close();
					} catch (Throwable t) {
						// Do nothing.
					}
				}
				if (fis != null) {
					try {
						fis.close();
					} catch (Throwable t) {
						// Do nothing.
					}
				}
			}
		}

		// save line count so we don't have to read the file again if it hasn't
		// changed
		lastLogCount = count;
		// The timestamp and length are read again after counting. If the file grew meanwhile, the
		// cache describes the newer file while holding the older count.
		lastTimeStamp = logFile.lastModified();
		lastFileSize = logFile.length();

		// Return the final value to the user.
		return count;
	}

	/**
	 * Operation: Used to obtain the short file name.
	 * 
	 * @return The name of the file that this MBean represents without any path
	 *         info.
	 */
	public String getShortFileName() {
		return logFile != null ? logFile.getName() : null;
	}

	/**
	 * Attribute: Used to change the character set for the file. This does not
	 * alter the actual contents of the file but rather only how we read the
	 * file when performing operations against the file.
	 * 
	 * @param charsetName
	 *            The character set name to use when reading the file.
	 */
	public void setCharset(String charsetName) {
		logger.log(Level.FINEST,
				"Setting the character set for the log file to '" + charsetName
						+ "'");
		try {
			// On failure the previous charset stays in effect and the error is logged only at
			// FINE.
			charset = Charset.forName(charsetName);
			if (objectName != null) {
				logger.log(Level.FINE, "Character set for '"
						+ logFile.getAbsolutePath() + "' changed to '"
						+ charsetName + "'.");
			}
		} catch (Throwable e) {
			logger.log(Level.FINE,
					"Unable to change the character set for '"
							+ logFile.getAbsolutePath() + "' to '"
							+ charsetName + "'.", e);
		}
	}

	/**
	 * Attribute: Used to obtain the character set used when reading the file.
	 * 
	 * @return The display name of the character set.
	 */
	public String getCharset() {
		// The display name is what callers test for "1047" to choose the EBCDIC path.
		return charset.displayName();
	}

	/**
	 * Operation: Used to obtain a list of character sets available for use.
	 * 
	 * @return The array of different character sets available.
	 */
	public String[] getAvailableCharsets() {
		return Charset.availableCharsets().keySet().toArray(
				new String[0]);
	}

	/**
	 * Entity that sends the BMD or JADE data parsed out of the log file as
	 * CSV, reading the file with the log file's character set.
	 */
	public class FileRequestParseEntity extends FileEntity {
		private File file = null;

		private String parseType = null;

		/**
		 * Creates a new FileRequestParseEntity.
		 * 
		 * @param file
		 *            The File object to use for retrieving the entity contents.
		 * @param parseType
		 *            The parse operation to perform (bmdall, bmdnozero, jade2).
		 */
		public FileRequestParseEntity(File file, String parseType) {
			super(file);
			this.file = file;

			this.parseType = parseType;
		}

		/**
		 * Tells that this entity is <code>repeatable</code>.
		 * 
		 * @return A <code>boolean</code> indicating that we may repeatedly call
		 *         <code>writeTo</code> for this object.
		 */
		public boolean isRepeatable() {
			return true;
		}

		/**
		 * Returns the Content-Type header to use for sending the request.
		 * 
		 * @returns The value to use for the Content-Type HTTP header.
		 */
		public Header getContentType() {
			return new BasicHeader("Content-Type", "application/csv");
		}

		/**
		 * Writes the request entity to an output stream.
		 * 
		 * @param out
		 *            The stream to which the request entity will be written.
		 */
		public void writeTo(OutputStream out) throws IOException {

			// check parse type first
			if (!"bmdall".equals(parseType) && !"bmdnozero".equals(parseType)
					&& !"jade2".equals(parseType)) {

				// The name is replaced only so the warning prints; an unknown type still falls
				// through and writes nothing but a flush.
				if (parseType == null) {
					parseType = "null";
				}

				logger
						.log(Level.WARNING, "Invalid parse type [" + parseType
								+ "] must be one of bmdall, bmdnozero, jade2");
			}

			final BufferedReader reader;
			try {
				reader = new BufferedReader(new InputStreamReader(
						new FileInputStream(file), charset));
				// OutputStreamWriter without a charset encodes with the platform default.
				BufferedWriter writer = new BufferedWriter(
						new OutputStreamWriter(out));

				try {
					if ("bmdall".equals(parseType)
							|| "bmdnozero".equals(parseType)) {
						doBmdParse(reader, writer);
					} else if ("jade2".equals(parseType)) {
						doJadeParse(reader, writer);
					}

				} finally {
					reader.close();
					writer.flush();
				}
			} catch (Throwable t) {
				// Parse errors are logged but not rethrown, so the request may carry a partial
				// body.
				logger.log(Level.WARNING, "Error parsing file "+ file.getName()+ " parse type "+ parseType +": "+ t.getMessage());
			}
		}

		private void doBmdParse(BufferedReader reader, BufferedWriter writer)
				throws IOException {
			int bmdLevel = -1;
			String line = null;
			String bmdHeader = "No BMD header description found in log file";
			String outLine = "";

			// read the beginning part of the file up to the first bmd level
			// column header
			// to get the bmd level and general description of the data

			line = reader.readLine();
			while (line != null) {
				if (line.indexOf("BMD") != -1) {
					// The level digit sits 10 characters after "BMD level ". bmdHeader keeps the
					// text after the first three characters of the remainder, with commas turned
					// into semicolons so the CSV column count is not disturbed.
					int startIndex = line.indexOf("BMD level ");
					if (startIndex != -1) {
						String templine = line.substring(startIndex + 10);
						try {
							bmdLevel = Integer.parseInt(templine.substring(0,
									1));
						} catch (Throwable t) {
							// keep the current level
						}
						if (bmdLevel < 1 && bmdLevel > 3) {
							bmdLevel = -1;
						} else {
							// replace any comma's with colon to make csv file
							// look better
							bmdHeader = templine.substring(3).replace(',', ';');
							// Consumes the line after the control record, which holds column
							// titles, so it is not treated as data.
							line = reader.readLine(); // read next line for the
													  // column header titles
						}
					}
					if (bmdLevel == -1) {
						// using "BMD" as a prefix to find lines wont work for
						// BMD1 - check it out here
						if (line.indexOf("BMD1 cpu") != -1)
							bmdLevel = 1;
						else if (line.indexOf("BMD2 cpu") != -1)
							bmdLevel = 2;
						else if (line.indexOf("BMD3 cpu") != -1)
							bmdLevel = 3;

					}

					// Stops at the first detected level. Data lines are then read from the current
					// line onward, so a "BMDn cpu" line that set the level is also written as
					// data.
					if (bmdLevel != -1) {
						// write the column header for the detected level
						String columnHeader;
						switch (bmdLevel) {
						case 1:
							columnHeader = "seqnum,month/date time_of_day,cpu,mem, \"BMD Level "
									+ bmdLevel + ": " + bmdHeader + "\"";
							break;
						case 2:
						case 3:
							columnHeader = "seqnum,month/date time_of_day,cpu,mem,delta_mem,BSFN_lev,BSFN_Name, \"BMD Level "
									+ bmdLevel + ": " + bmdHeader + "\"";
							break;
						default:
							columnHeader = "";
							break;
						}
						writer.write(columnHeader);
						writer.newLine();
						break;
					}
				}
				line = reader.readLine();
			}
			int parseFlag = 1;
			if ("bmdnozero".equals(parseType)) {
				parseFlag = 0;
			}
			// remove all bmd control records of the form
			// mm/dd hh:mm:ss BMD level 1 markedDescription
			// keep lines of form
			// BMD1 cpu 0.104 mem 1483
			int totalDataRows = 0;
			// Only lines for the detected level are kept. If no level was found, line is null here
			// and the "not found" message is written.
			final String startPatternString = "BMD" + String.valueOf(bmdLevel)
					+ " cpu";
			while (line != null) {
				// lines containing " eq " are zero records and are skipped
				// when not parsing zero
				if (line.indexOf(startPatternString) != -1
						&& (parseFlag != 0 || line.indexOf(" eq ") == -1)) {

					// The sequence number counts only rows written, not lines read.
					++totalDataRows;

					final String timePattern = "[ \t]+";

					// The limit of 4 splits off the first three whitespace fields. They are
					// written as "f0/f1 f2"; fewer than four fields gives "error".
					String[] dtList = line.split(timePattern, 4);

					if (dtList.length == 4) {
						outLine = dtList[0] + "/" + dtList[1] + " " + dtList[2];
					} else {
						outLine = "error";
					}

					// 8 is the length of "BMDn cpu". Example: "BMD1 cpu 0.104 mem 1483" leaves "
					// 0.104 mem 1483", which splits into ["", "0.104", "mem", "1483"], so cpu is
					// index 1 and mem index 3.
					String figuresString = line.substring(line
							.indexOf(startPatternString) + 8);

					switch (bmdLevel) {
					case 1:
						// BMD1 cpu 0.104 mem 1483
						dtList = figuresString.split(" +", 0);

						if (dtList.length == 4) {
							outLine = String.valueOf(totalDataRows) + ","
									+ outLine + "," + dtList[1] + ","
									+ dtList[3];
						} else {
							outLine = String.valueOf(totalDataRows) + ","
									+ outLine + ",error,error";
						}
						break;
					case 2:
					case 3:
						// BMD2 cpu 0.032 mem 198 delta 0 BSFN ACCBRWS push to
						// handle 354
						// BMD3 cpu 0.032 mem 198 delta 0 BSFN ACCBRWS push to
						// handle 354
						dtList = figuresString.split(" +", 0);

						// Exactly eight tokens are required; otherwise the row keeps its sequence
						// number and the five value columns are written as "error".
						if (dtList.length == 8) {
							outLine = String.valueOf(totalDataRows)
									+ ","
									+ outLine
									+ ","
									+ dtList[1]
									+ ","
									+ dtList[3]
									+ ","
									+ dtList[5]
									+ ","
									+
									// remove leading "lev " from data stream
									dtList[6].substring(4) + "," + dtList[7];


						} else {
							outLine = String.valueOf(totalDataRows)
									+ ","
									+ outLine
									+ ",error,error,error,error,error";
						}
						break;
					default:
						outLine = "";
						break;
					}

					writer.write(outLine);
					writer.newLine();
				}

				line = reader.readLine();
			} // read remaining stream

			if (totalDataRows == 0) {
				writer
						.write("BMD data not found - either BMD logging was not turned on - or the BMD trigger conditions were not reached");
				writer.newLine();
			}
		}

		private void doJadeParse(BufferedReader reader, BufferedWriter writer)
				throws IOException {
			String line = null;
			String bmdHeaderSummary = "seqnum,month/date time_of_day,setNumber,.,BSFNpntrs,.,BSFNbytes,.,Allpntrs,.,Allbytes,SummaryOfSet";
			String bmdHeaderSets = "seqnum,month/date time_of_day,setNumber,indexInSet,pointer,memSize,bsfnName,fileNameLineNumber";
			boolean headerSummary = false;
			int totalDataRows = 0;

			// parse out all of the values off each row marked by JADE2 in the
			// log file
			final String startPatternString = "JADE2,";
			final int startPatternLength = startPatternString.length();

			// read data
			line = reader.readLine();
			while (line != null) {
				int startIndex = line.indexOf(startPatternString);
				if (startIndex != -1) {
					// found JADE2, values in line to parse
					++totalDataRows;

					final String timePattern = "[ \t]+";

					String[] dtList = line.split(timePattern, 4);

					String outLine;
					if (dtList.length == 4) {
						outLine = dtList[0] + "/" + dtList[1] + " " + dtList[2];
					} else {
						outLine = "error";
					}

					// line contains "JADE2, values after JADE2, append
					// sequence number in front
					String figuresString = line.substring(startIndex
							+ startPatternLength);
					outLine = String.valueOf(totalDataRows) + ","
							+ outLine + "," + figuresString;

					// A "JADE SUM" row is preceded by the summary header. The first non-summary
					// row after a summary gets the per-set header once. Example: SUM, row, row,
					// SUM, row gives headers before rows 1, 2 and 5.
					int summaryPattern = figuresString.indexOf("JADE SUM");
					
					if (summaryPattern != -1) {
						// write header info
						writer.write(bmdHeaderSummary);
						writer.newLine();
						headerSummary = true;
					} else if (headerSummary) {
						writer.write(bmdHeaderSets);
						writer.newLine();
						headerSummary = false;
					}

					writer.write(outLine);
					writer.newLine();
				}

				line = reader.readLine();
			} // read remaining stream

			if (totalDataRows == 0) {
				writer
						.write("JADE data not found - either JADE tracking was not turned on - or the JADE data was never dumped to the log file");
				writer.newLine();
			}

		}

		/**
		 * Returns -1 as the length since the file length can change in between
		 * reading the file length and reading the file contents.
		 */
		public long getContentLength() {
			// -1 tells HttpClient the length is unknown, so the body is streamed rather than sized
			// up front.
			return -1;
		}

		/**
		 * getContent returns the raw file bytes, unlike writeTo, which re-encodes or parses them.
		 */
		public InputStream getContent() throws IOException {
			return new FileInputStream(file);
		}

	}

	/**
	 * Entity that sends a range of lines of the log file, optionally filtered
	 * by a regular expression.
	 */
	public class FileRequestGrepEntity extends FileEntity {
		private File file = null;
		Pattern pattern = null;
		long startLine = 0l;
		long stopLine = Long.MAX_VALUE;
		boolean returnMatches = true;

		/**
		 * Creates a new FileRequestGrepEntity.
		 * 
		 * @param file
		 *            The File object to use for retrieving the entity contents.
		 */
		public FileRequestGrepEntity(File file, String regex,
				boolean returnMatches, long startLine, long stopLine) {
			super(file);
			this.file = file;

			this.returnMatches = returnMatches;
			this.startLine = startLine;
			this.stopLine = stopLine;

			if (regex != null && regex.length() > 0) {
				this.pattern = Pattern.compile(regex);
			}
		}

		/**
		 * Tells that this entity is <code>repeatable</code>.
		 * 
		 * @return A <code>boolean</code> indicating that we may repeatedly call
		 *         <code>writeTo</code> for this object.
		 */
		public boolean isRepeatable() {
			return true;
		}

		/**
		 * Returns the Content-Type header to use for sending the request.
		 * 
		 * @returns The value to use for the Content-Type HTTP header.
		 */
		public Header getContentType() {
			// Return the content type to use for the file. These
			// file should always be some type of text file so we use the
			// standard character set
			// to return the results.
			return new BasicHeader("Content-Type", "text/plain; charset=UTF-8");
		}

		/**
		 * Writes the request entity to an output stream.
		 * 
		 * @param out
		 *            The stream to which the request entity will be written.
		 */
		public void writeTo(OutputStream out) throws IOException {
			// Create a new matcher for the pattern
			Matcher matcher = null;

			// Read the file contents.
			long count = 0;
			FileChannel fileChannel = null;

			// see if encoding to EBCDIC, if so, just read the file line by line
			if (getCharset().indexOf("1047") != -1) {
				try {
					// Loop over the file.
					String line = null;

					final BufferedReader reader = new BufferedReader(
							new InputStreamReader(new FileInputStream(file),
									charset));
					final BufferedWriter writer = new BufferedWriter(
							new OutputStreamWriter(out));

					line = reader.readLine();
					while (line != null) {
						++count;

						// Lines are numbered from 1, and startLine and stopLine are both
						// inclusive; a startLine of 0 or 1 starts at the first line.
						if (count < startLine) {
							// read aheads
							line = reader.readLine();
							continue;
						} else if (count > stopLine) {
							break;
						}
						if (pattern == null
								|| returnMatches == pattern.matcher(line).find()) {
							writer.write(line);
							writer.newLine();
						}
						line = reader.readLine();
					}
					// Flush the writer
					writer.flush();
					reader.close();
				} catch (Throwable t) {
					// Generate an error message to log and return to the caller.
					String errorMsg = "Unable to determine the send the requested log file '"
							+ logFile + "'.";

					// Log the error message.
					logger.log(Level.WARNING, errorMsg, t);
				}
			} else {
				try {
					FileInputStream fis = new FileInputStream(logFile);
					fileChannel = fis.getChannel();
					int size = (int) fileChannel.size();

					// Use a Memory Mapped file for efficiency.
					final ByteBuffer buffer = fileChannel.map(
							FileChannel.MapMode.READ_ONLY, 0, size);

					// Create a new char buffer
					final CharBuffer cb = charset.newDecoder().decode(buffer);

					// Create the pattern to use for filtering out lines from
					// the file
					matcher = linePattern.matcher(cb);
					Matcher matcherGrep = null;

					// Loop over the file
					while (matcher.find()) {
						// Increment the count
						++count;

						// See if we need to skip this line
						if (count < startLine) {
							continue;
						} else if (count > stopLine) {
							break;
						}

						// matcher.group() includes the line terminator, so lines are written with
						// their original endings.
						final CharSequence remainingLine = matcher.group();

						// Check if the line contains the regular expression
						// successfully
						if (this.pattern != null) {
							// One grep matcher is created and reset for each line, to avoid
							// allocating a matcher per line.
							if (matcherGrep == null) {
								matcherGrep = pattern.matcher(remainingLine);
							} else {
								matcherGrep.reset(remainingLine);
							}

							// If its a match and we want matches, process it
							if (returnMatches == matcherGrep.find()) {
								// getBytes uses the platform default encoding, which may differ
								// from the UTF-8 named in the Content-Type header.
								out.write(remainingLine.toString().getBytes());
							}
						} else {
							// Always write the line in this case
							out.write(remainingLine.toString().getBytes());
						}

						// break if at eof
						if (matcher.end() == cb.limit()) {
							break;
						}
					}

					// Close the streams and resources
					fileChannel.close();
					fileChannel = null;
				} catch (Throwable t) {
					// Generate an error message to log and return to the caller.
					String errorMsg = "Unable to determine the send the requested log file '"
							+ logFile + "'.";

					// Log the error message.
					logger.log(Level.WARNING, errorMsg, t);
				} finally {
					if (fileChannel != null) {
						try {
							fileChannel.close();
						} catch (Throwable t) {
							// Do nothing.
						}
					}
				}
			}
		}

		/**
		 * Returns -1 as the length since the file length can change in between
		 * reading the file length and reading the file contents.
		 */
		public long getContentLength() {
			return -1;
		}

		public InputStream getContent() throws IOException {
			return new FileInputStream(file);
		}

	}

	/**
	 * Entity that sends the log file line by line, reading it with the log
	 * file's character set.
	 */
	public class FileRequestEntity extends FileEntity {
		private File file = null;

		/**
		 * Creates a new FileRequestEntity.
		 * 
		 * @param file
		 *            The File object to use for retrieving the entity contents.
		 */
		public FileRequestEntity(File file) {
			super(file);
			this.file = file;
		}

		/**
		 * Tells that this entity is <code>repeatable</code>.
		 * 
		 * @return A <code>boolean</code> indicating that we may repeatedly call
		 *         <code>writeTo</code> for this object.
		 */
		public boolean isRepeatable() {
			return true;
		}

		/**
		 * Returns the Content-Type header to use for sending the request.
		 * 
		 * @returns The value to use for the Content-Type HTTP header.
		 */
		public Header getContentType() {
			// Return the content type to use for the file. These
			// file should always be some type of text file so we use the
			// standard character set
			// to return the results.
			return new BasicHeader("Content-Type", "text/plain; charset=UTF-8");
		}

		/**
		 * Writes the request entity to an output stream.
		 * 
		 * @param out
		 *            The stream to which the request entity will be written.
		 */
		public void writeTo(OutputStream out) throws IOException {
			try {
				final BufferedReader reader = new BufferedReader(
						new InputStreamReader(new FileInputStream(file),
								charset));
				BufferedWriter writer = new BufferedWriter(
						new OutputStreamWriter(out));

				try {
					String line = reader.readLine();
					while (line != null) {
						// readLine drops the original terminators and newLine writes the platform
						// separator, so line endings are normalised.
						writer.write(line);
						writer.newLine();

						line = reader.readLine();
					}
				} finally {
					reader.close();
					writer.flush();
				}
			} catch (Throwable t) {
				// Do nothing.
			}
		}

		/**
		 * Returns -1 as the length since the file length can change in between
		 * reading the file length and reading the file contents.
		 */
		public long getContentLength() {
			return -1;
		}

		public InputStream getContent() throws IOException {
			return new FileInputStream(file);
		}

	}

}
