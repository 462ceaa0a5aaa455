/*
 * Reads, adds and removes media object rows in the F00165 table for a request context, and moves
 * file content through JDEOWDirect calls. One shared instance is built when the class loads. Its
 * constructor reads the MEDIAOBJECT section of jdeinterop.ini into static settings and passes them
 * to JDEOWDirect.bssvInit before any call is served. insert saves FILE or IMAGE content under a
 * generated name in the upload queue path taken from F98MOQUE, then writes the row through
 * insertInternal. select and delete both start from selectInternal, which turns matching rows into
 * MOInfo objects; select can copy file content back, and delete removes each row and, for FILE or
 * IMAGE rows, its file. Every database step uses the default connection of the request context,
 * which must be a Context.
 */
package oracle.e1.bssvfoundation.impl.services;

import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.util.IniFile;
import com.brivoza.base.util.IniFileLoader;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBCompositeSort;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.serviceobj.F00165;
import com.brivoza.jas.JDEOWDirect;
import com.brivoza.system.lib.JdeProperty;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;

import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.base.MOInfo;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.MOServiceException;
import oracle.e1.bssvfoundation.impl.base.Context;
import oracle.e1.bssvfoundation.services.IMOService;

/**
 * This class represents a service for working with media objects
 *
 */
public class MOService implements IMOService {
    /**
     * Comma-separated list of endings that insert refuses. It is replaced by the INI value in the
     * constructor and is matched case-insensitively by isInvalidMOExtensions.
     */
    private String invalidMOExtensions = ".exe, .bat, .jsp";

    /**
     * Candidate columns for a queue's folder path; getQueuePathField picks one of them for each
     * F98MOQUE result.
     */
    private static final JDBField QUPAT = new JDBField("QUPAT");
    private static final JDBField QUPATH = new JDBField("QUPATH");
    private static final JDBField QUOFF = new JDBField("QUOFF");
    
    /**
     * F00165 holds one row per media object; F98MOQUE holds the queues, their types and their
     * folder paths.
     */
    private static final JDBTable F00165_TABLE = new JDBTable("F00165");
    private static final JDBTable F98MOQUE_TABLE = new JDBTable("F98MOQUE");
    
// Media Object INI Setting depending on which media object file will be stored
    private static boolean storeMedObjFilesInDB = true;
    private static boolean useMOWinNTShare = true;
    /**
     * The port default depends on the secure FTP flag: initializeINISetting uses 22 when secure
     * FTP is on and 21 otherwise.
     */
    private static int ftpPort = 21;
    private static String ftpUsr = "anonymous";
    private static String ftpPwd = "anonymous";
    private static final int ftpMode = 1;
    /**
     * Kept as 0 or 1 rather than a boolean because it is passed to bssvInit as an int.
     */
    private static int useSecureFtp = 0;
    private static int sftpTimeout = 20000; //20 secs

    /**
     * Declared after the static settings on purpose: static initializers run in source order, so
     * these defaults are set first and the constructor then overwrites them with the INI values.
     * If this line came earlier, the later initializers would reset what the constructor had read.
     */
    private static final MOService SINGLETON = new MOService();
    
    
/**
 * Constructor for the MOService object
 */
    private MOService() {

        // Runs once, during class initialization, so the INI values and the bssvInit call happen
        // before getInstance can return.
        initializeINISetting();
    
    }

/**
 * Gets the singleton instance of MOService
 *
 * @see #getInstance
 * @return MOService
 */
    public static MOService getInstance() {
        return SINGLETON;
    }

/**
 * Inserts one or more media object records 
 *
 */
    @Override
    public MOInfo insert(IContext requestContext, IConnection connection, MOInfo mo) throws Exception {
        // Only FILE and IMAGE content is written to storage here. URL and TEXT objects go straight
        // to insertInternal, which stores TEXT content in the row itself.
        requestContext.getBSSVLogger().debug(requestContext, "BSSV MO Insert called");
        
        // Check if Type of MO is "File"
        if ("FILE".equals(mo.getSzMoType()) || "IMAGE".equals(mo.getSzMoType())) {
            // This value is never reassigned; the path actually used comes from getHTMLUploadPath
            // below.
            String ftpQueuePath = "";
            // Get the HTML upload queue path
            String ftpQueueName = getHTMLUploadPath(requestContext,"05");
            // When no item name is given, the name is taken from the attached DataHandler, so
            // szData must then be a DataHandler or this cast fails.
            String szFileName = mo.getSzItemName()!=null ? mo.getSzItemName() : ((DataHandler)mo.getSzData()).getName();
            // Writing the name back means the stored GTITNM column carries the attachment's name.
            if (mo.getSzItemName() == null) mo.setSzItemName(szFileName);
            // If FileName doesn't contain an extension throw Error
            if (szFileName != null && szFileName.contains(".")){
                // Takes the text from the last dot onward, so "report.v2.pdf" gives ".pdf".
                String szFileExt = szFileName.substring(szFileName.lastIndexOf('.'));
                // The check runs on the whole file name, so the name only has to end with a listed
                // ending; "run.bat" is rejected and "batch.txt" is not.
                if (isInvalidMOExtensions(szFileName)) {
                    throw new MOServiceException(requestContext,
                      "Inserting file with extension " + szFileExt + "is not allowed");
                }

                // Generate Unique File Name for the Physical Directory Location
                String filePorwd = MOInfo.generateUniqueFileName("FILE", szFileExt);
                // Build the file name in the Physical Directory

                if (ftpQueueName.endsWith("\\")) {
                  // The queue path and the generated name are joined with exactly one backslash.
                  // The stored szFileName is the full path that the save call receives and that
                  // insertInternal writes to GTFILENM.
                  File filePhycl = new File (ftpQueueName + filePorwd);
                  mo.setSzFileName(ftpQueueName + filePorwd);
                } else {
                  File filePhycl = new File (ftpQueueName + "\\" + filePorwd);
                  mo.setSzFileName(ftpQueueName + "\\" + filePorwd);
                }
                // Prepare the data stream
                InputStream is =  null;
                InputStream dataHandlerIS = null;
                byte[] b = null;
                // Stays 0 unless the content is read as a byte array, so the byte count is only
                // filled in when files are stored in the database.
                int nByteSize = 0;
                DataHandler dataHandler = null;
                try {
                  // With StoreMedObjFilesInDB on, the whole content is read into memory through
                  // getSzDataAsByteArray. Otherwise the DataHandler is streamed and szData must be
                  // a DataHandler.
                  if (storeMedObjFilesInDB)                   
                  {
                    b = mo.getSzDataAsByteArray();
                    nByteSize = b.length;
                    is = new ByteArrayInputStream(b);
                  }
                  else
                  {
                    dataHandler = (DataHandler)mo.getSzData();
                    // The content object decides how the stream is made: an InputStream is used
                    // directly, a byte array is wrapped, and anything else falls back to
                    // getInputStream.
                    Object dataHandlerContent = dataHandler.getContent();
                    if (dataHandlerContent instanceof InputStream)
                    {
                       //If input stream, then use as is
                       is = (InputStream)dataHandlerContent;
                    }
                    else if (dataHandlerContent instanceof byte[])
                    {
                       // Create a byte array stream from the content
                       is = new ByteArrayInputStream( (byte[])dataHandlerContent );
                    }
                    else
                    {
                       //If not input stream, use datahandler.getInputStream
                       dataHandlerIS = dataHandler.getInputStream();
                       is = dataHandlerIS;
                    }
                  }

                  // Save the media file to the DB
                  JDEOWDirect.bssvMediaObjectSaveFile(getJDBDatabaseAccess(requestContext), mo.getSzFileName(), is, nByteSize);

                } catch (Exception e) {
                  // Any failure while building the stream or saving is rethrown as
                  // MOServiceException with the cause's message, so the F00165 row is never
                  // written for content that failed to save.
                  e.printStackTrace();
                  throw new MOServiceException(requestContext,
                      "Exception occured while storing file to DB Location." + e.getMessage());
                }

                requestContext.getBSSVLogger().debug(requestContext, "File Insert Completed" + mo.getSzFileName());
            } else {
                // A name without a dot, or no name at all, is rejected before anything is stored.
                throw new MOServiceException(requestContext,
                "FileName doesn't contain Extension: " + szFileName + " Please provide Filename with Extension. Eg: sample.gif");
            }
        }
        // Set the FileName as szItemName for URL Insert when no FileName is given
        if ("URL".equals(mo.getSzMoType()) && mo.getSzFileName()==null) {
                // A URL object with no file name gets its item name as the file name, so GTFILENM
                // is filled for URL rows.
                mo.setSzFileName(mo.getSzItemName());
        }
        // call the internal insert

        return insertInternal(requestContext, mo);
    }

/**
 * Inserts a media object record into F00165
 *
 */
    private MOInfo insertInternal(IContext requestContext, MOInfo infoObj) throws MOServiceException {
        // Builds one F00165 row from the MOInfo and inserts it. It also writes the sequence
        // number, user, date and time back into the same MOInfo, which is then returned. Any
        // failure, including a database error, is logged and rethrown as MOServiceException.
        requestContext.getBSSVLogger().debug(requestContext, "Inside API - insertInternal");

        String mediaObjectName = infoObj.getSzMoName();
        String mediaObjectKey = infoObj.getSzMoKey();

        try 
        {
            JDBDatabaseAccess connection = getJDBDatabaseAccess(requestContext);

            // A caller-supplied sequence number of 1 or more is used as given; nothing checks
            // whether it is already taken.
            int moSeqNo = infoObj.getMoSeqNo();

            // Determine the next sequence number if none was given
            if (moSeqNo < 1) 
            {
                // nextSeqNumber returns the highest MOSEQN for this name and key, or 0 if there is
                // none. With rows 1, 2 and 5 the new row gets 6; with no rows it gets 1.
                moSeqNo = nextSeqNumber(requestContext, infoObj, connection);
                moSeqNo++;
            }

            // Set before the row is built so the TEXT default name below and the returned MOInfo
            // use the same number.
            infoObj.setMoSeqNo(moSeqNo);

            // Create an SQL statement capable of storing the data
            JDBFieldAssignment assignment = new JDBFieldAssignment();
            // Only TEXT objects carry content in the TXFT column; other types keep theirs in files
            // or in the URL item name.
            if ("TEXT".equals(infoObj.getSzMoType())) {
                // Determine the Media Object Text Item Name
                if (infoObj.getSzItemName() == null || "".equals(infoObj.getSzItemName().trim())) {
                    // A blank or missing name becomes "Text" plus the sequence number, for example
                    // "Text6".
                    infoObj.setSzItemName("Text" + moSeqNo); // Set a text name to it
                }
                // Set the Text Field value
                byte[] moIS = null;
                // A String is converted as is. A DataHandler is first written to a byte stream and
                // turned back into text with the platform's default charset.
                if (infoObj.getSzData() != null && infoObj.getSzData() instanceof String) {
                    moIS = writeToBinary(infoObj.getSzData().toString());
                }else if (infoObj.getSzData() != null && infoObj.getSzData() instanceof DataHandler){
                    requestContext.getBSSVLogger().debug(requestContext, "Media Object Text using Datahandler");
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    ((DataHandler)infoObj.getSzData()).writeTo(out);
                    moIS = writeToBinary(out.toString());
                }
                // writeToBinary returns null for empty text, so no TXFT field is set and no
                // content is stored.
                if (moIS != null) {
                    assignment.addField("TXFT", moIS);
                }
            }
            // An explicit update user wins; otherwise the principal of the Context is used and
            // copied back into the MOInfo.
            if (infoObj.getMUpdateUserID() != null) {
                assignment.addField("USER", infoObj.getMUpdateUserID());
            } else {
                assignment.addField("USER", ((Context) requestContext).getPrincipal().getName());
                infoObj.setMUpdateUserID(((Context) requestContext).getPrincipal().getName());
            }
            // The same instant supplies the UPMJ date and the TDAY time below, so the two columns
            // agree.
            SqlDate currDate = new SqlDate(new Date());
            Calendar cal = currDate.getCalendar();

            assignment.addField("UPMJ", currDate); // Update Julian Date (Year and Day)
            infoObj.setMUpdateDate(currDate.toString());
            
            // The hours, minutes and seconds come from the current time and are combined by
            // MOInfo.generateTimeStamp.
            int timeStamp = infoObj.generateTimeStamp(cal.getTime().getHours(),cal.getTime().getMinutes(),cal.getTime().getSeconds());
            assignment.addField("TDAY", timeStamp);  // Time based on 24 Hours
            infoObj.setMUpdateTimeStamp(timeStamp);

            String itemName = infoObj.getSzItemName();
            // URLs are stored URL-encoded in UTF-8; selectInternal decodes them again when a row
            // is read back as a URL.
            if ("URL".equals(infoObj.getSzMoType())) itemName = URLEncoder.encode(itemName, "UTF-8");
            // The F00165 column specs supply the maximum length used to cut the item name.
            Object[] infoArray = F00165.getSpecs();
            // Index 8 of the F00165 specs is taken as the GTITNM column length. The URL is encoded
            // before this cut, so a partial "%xx" escape left at the end is dropped.
            if (itemName.length()> ((JDBDataDictionarySpec)infoArray[8]).getLength())
               itemName = itemName.substring(0, ((JDBDataDictionarySpec)infoArray[8]).getLength());
            // Only a '%' with fewer than two characters after it is cut. Example: with a
            // 9-character limit, "http%3A%2F%2Fx" becomes "http%3A%2"; the last '%' is at index 7,
            // which is greater than 9 - 3 = 6, so the name becomes "http%3A". An untruncated
            // encoded URL never ends this way, because each escape is three characters.
            int lastPct = itemName.lastIndexOf('%');
            if ("URL".equals(infoObj.getSzMoType()) && lastPct >= 0 && lastPct > itemName.length() - 3)
               itemName = itemName.substring(0, lastPct);
            // The queue name is stored as given; the upload path used by insert is not written to
            // QUNAM here.
            assignment.addField("GTITNM", itemName);
            assignment.addField("QUNAM", infoObj.getSzQName());
            assignment.addField("GTFILENM", infoObj.getSzFileName());
            assignment.addField("OBNM", mediaObjectName);
            assignment.addField("TXKY", mediaObjectKey);
            assignment.addField("LNGP", ""); // Language preference not validated at this moment
            assignment.addField("MOSEQN", moSeqNo);
            // typeMap maps the type name to a numeric code stored as a string. An unknown type
            // yields null, new Integer then throws NumberFormatException, and the insert fails
            // through the general catch below.
            assignment.addField("GTMOTYPE", new Integer((String) infoObj.typeMap.get(infoObj.getSzMoType())));
            // Insert the Media Object Data Info into the F00165
            connection.insert(F00165_TABLE, assignment);
        } catch (JDBException e) {
            // Database errors and all other errors build the same message with the request ID,
            // name and key, log it as severe and rethrow it as MOServiceException.
            StringBuilder errorStr = new StringBuilder(286); 
            errorStr.append("JDBException occured in the insertInternal():");
            errorStr.append(" | An Error occured while Inserting a Record into Media Object table F00165 for");
            errorStr.append(" Request ID : ");
            errorStr.append(requestContext.getRequestID());
            errorStr.append("Mo Name:");errorStr.append(infoObj.getSzMoName());
            errorStr.append("Mo Key:");errorStr.append(infoObj.getSzMoKey());
            requestContext.getBSSVLogger().severe(requestContext, errorStr.toString(), null, null, e);
            throw new MOServiceException(requestContext, errorStr.toString());
        }catch (Exception e) {
            StringBuilder errorStr = new StringBuilder(286); 
            errorStr.append("Exception occured in the insertInternal():");
            errorStr.append(" | An Error occured while Inserting a Record into Media Object table F00165 for");
            errorStr.append(" Request ID : ");
            errorStr.append(requestContext.getRequestID());
            errorStr.append("Mo Name:");errorStr.append(infoObj.getSzMoName());
            errorStr.append("Mo Key:");errorStr.append(infoObj.getSzMoKey());
            requestContext.getBSSVLogger().severe(requestContext, errorStr.toString(), null, null, e);
            throw new MOServiceException(requestContext, errorStr.toString());
        }

        // The returned object is the caller's MOInfo, now holding the assigned sequence number and
        // update details.
        return infoObj;
    }

/**
 * Deletes the media object records matching the given media object
 *
 * @return number of records deleted
 */
    @Override
    public long delete(IContext requestContext, IConnection connection, MOInfo mo) throws Exception {
        // The MOInfo works as a filter: name and key are required, and sequence number, item name
        // and type narrow the match as in selectInternal.
        requestContext.getBSSVLogger().debug(requestContext, "Inside API - MOService.delete()");

        // Rows are found first and then removed one at a time. If one deletion fails, the
        // exception stops the loop and the rows already removed stay removed.
        ArrayList<MOInfo> mediaObjects = selectInternal(requestContext,mo);
        Iterator<MOInfo> iMediaObjects = mediaObjects.iterator();
        
        while(iMediaObjects.hasNext()){
        		MOInfo curMoInfo = iMediaObjects.next();
        		 deleteInternal(requestContext, curMoInfo);
        }
        // The count is the number of rows matched, which equals the number deleted only when every
        // deleteInternal call returned normally.
        return mediaObjects.size();
    }
            
/**
 * Delete a media object record from F00165 based on Media Object Name, Key and Sequence Number
 *
 */
    private void deleteInternal(IContext requestContext, MOInfo mo) throws MOServiceException {
        // Removes exactly one row, the one matching name, key and sequence number, and for FILE or
        // IMAGE rows also asks JDEOWDirect to delete the stored file.
        requestContext.getBSSVLogger().debug(requestContext, "Inside API - deleteSingle");

        // A sequence number below 1 would not identify a single row, so it is refused before any
        // database work.
        if (mo.getMoSeqNo() < 1) throw new MOServiceException(requestContext,  "Invalid Sequence Number:" + mo.getMoSeqNo());

        try {
            JDBDatabaseAccess connection = getJDBDatabaseAccess(requestContext);

            JDBFieldComparison comp1 = new JDBFieldComparison("OBNM", JDBComparisonOp.EQ, mo.getSzMoName());

            JDBFieldComparison comp2 = new JDBFieldComparison("TXKY", JDBComparisonOp.EQ, mo.getSzMoKey());

            JDBCompositeSelection selection = new JDBCompositeSelection(comp1, JDBConjunctionOp.AND, comp2);

            JDBFieldComparison comp = new JDBFieldComparison("MOSEQN", JDBComparisonOp.EQ, mo.getMoSeqNo());
          
            // The selection nests as ((OBNM = name AND TXKY = key) AND MOSEQN = n).
            JDBCompositeSelection selection1 = new JDBCompositeSelection(selection, JDBConjunctionOp.AND, comp);

            // Delete the MO Record From F00165
            connection.delete(F00165_TABLE, selection1);

            // The row is deleted before the file. If the file deletion throws, the row is already
            // gone and the error is rethrown as MOServiceException.
            if ("FILE".equals(mo.getSzMoType()) || "IMAGE".equals(mo.getSzMoType())) {
                // Delete the Physical File Also
                if (JDEOWDirect.bssvMediaObjectDeleteFile(connection, mo.getSzQName(), mo.getSzFileName()) != null) {
                    requestContext.getBSSVLogger().debug(requestContext, 
                       "FILE is Deleted - Name: " + mo.getSzFileName() + " -------- " + mo.getSzItemName());
                    System.out.println("FILE is Deleted - Name: " + mo.getSzFileName() + " -------- " + mo.getSzItemName());
                }
            }

        } catch (JDBException e) {
            // Both catch branches build the same message, starting with the cause's message, log
            // it and rethrow it as MOServiceException.
            StringBuilder errorStr = new StringBuilder(286); 
            errorStr.append("JDBException occured in the deleteAll():");
            errorStr.append(e.getMessage());
            errorStr.append("An Error occured while Deleteing a MORecord from the Media Object table F00165 for");
            errorStr.append(" Request ID : ");
            errorStr.append(requestContext.getRequestID());
            errorStr.append("Mo Name:");errorStr.append(mo.getSzMoName());
            errorStr.append("Mo Key:");errorStr.append(mo.getSzMoKey());
            requestContext.getBSSVLogger().severe(requestContext, errorStr.toString(), null, null, e);
            throw new MOServiceException(requestContext, errorStr.toString());
        }catch (Exception e) {
            StringBuilder errorStr = new StringBuilder(286); 
            errorStr.append("Exception occured in the deleteAll():");
            errorStr.append(e.getMessage());
            errorStr.append("An Error occured while Deleteing a MORecord from the Media Object table F00165 for");
            errorStr.append(" Request ID : ");
            errorStr.append(requestContext.getRequestID());
            errorStr.append("Mo Name:");errorStr.append(mo.getSzMoName());
            errorStr.append("Mo Key:");errorStr.append(mo.getSzMoKey());
            requestContext.getBSSVLogger().severe(requestContext, errorStr.toString(), null, null, e);
            throw new MOServiceException(requestContext, errorStr.toString());
        }
    }

/**
 * Fetches the information for the specific media object record
 *
 */
    @Override
    public ArrayList<MOInfo> select(IContext requestContext, IConnection connection, MOInfo mo) throws Exception {
        // Returns the rows selectInternal matches. When download is requested, each FILE or IMAGE
        // result also gets its file content attached as a DataHandler.
        requestContext.getBSSVLogger().debug(requestContext, "Inside API - MOService.fetchAll()");
        
        ArrayList<MOInfo> mediaObjects = selectInternal(requestContext, mo);
        // The download flag is read from the request object before the loop reuses the same
        // variable for each result.
        if (mo.isDownloadMediaObject()) {
            Iterator<MOInfo> iMediaObjects = mediaObjects.iterator();
        	while(iMediaObjects.hasNext()){
        		mo = iMediaObjects.next();
        		if ("FILE".equals(mo.getSzMoType()) || "IMAGE".equals(mo.getSzMoType())) {
        			// With no queue name, the stored file name is used as the copy path as it is.
        			String filePath = mo.getSzFileName();
        			// Get the Local Queue Path
        			if (mo.getSzQName() !=null && !"".equals(mo.getSzQName())) {
        				// getQueuePath returns the trimmed folder of the named queue, or an empty
        				// string if the queue is not found.
        				String queueDir = getQueuePath(requestContext, mo.getSzQName());
        				filePath = queueDir;
        				// A stored file name that contains a ".." segment, or that resolves
        				// outside the queue folder, stops the whole select with an error before
        				// any file is read.
        				if (!isInQueueFolder(queueDir, mo.getSzFileName())) {
        					throw new MOServiceException(requestContext,
        					    "Invalid file name for Queue " + mo.getSzQName() + ": " + mo.getSzFileName());
        				}
        				// Queue folder and file name are joined with one backslash, the same way
        				// insert builds its path.
        				if (filePath.endsWith("\\")) {
                    		filePath = filePath + mo.getSzFileName();        				
                		}
                		else {
                    		filePath = filePath + "\\" + mo.getSzFileName();        				
                		}
        			}

                    // Copy the media file into a byte array
                    ByteArrayOutputStream fos = new ByteArrayOutputStream();
        	        // The queue name, stored file name and joined path all go to the copy call,
        	        // which writes the bytes into the in-memory stream.
        	        JDEOWDirect.bssvMediaObjectCopyFile(getJDBDatabaseAccess(requestContext), mo.getSzQName(), mo.getSzFileName(), fos, filePath);
        	        // All content is returned as application/octet-stream, whatever the original
        	        // file type.
        	        DataHandler mediaFileDH = new DataHandler(fos.toByteArray(), "application/octet-stream");
        	        mo.setSzData(mediaFileDH);
                    fos.close();
        		}
        	}
        }
        // The list holds the same MOInfo objects that were updated in the loop.
        return mediaObjects;
    }
    
/**
 * Fetches the media object records from F00165 matching the given media object
 */
    private ArrayList<MOInfo> selectInternal(IContext requestContext, MOInfo mo) throws MOServiceException {
        // Builds the WHERE clause from the request, reads every matching F00165 row and turns it
        // into an MOInfo. Any failure is logged and rethrown as MOServiceException, and an empty
        // list means nothing matched.
        ArrayList<MOInfo> mediadata = new ArrayList<MOInfo>();
        
        // The requested type is turned into its numeric code so the database can filter on
        // GTMOTYPE; an unknown or missing type adds no type filter.
        String type = (String) mo.typeMap.get(mo.getSzMoType());
        String mediaObjItemName = mo.getSzItemName();
        try {
            JDBDatabaseAccess connection = getJDBDatabaseAccess(requestContext);
            requestContext.getBSSVLogger().debug(requestContext, "Inside API - selectInternal");

            //Create the fetch Strategies and Selection Clause required to retrieve the MO Data
            JDBFieldComparison comp1 = new JDBFieldComparison("OBNM", JDBComparisonOp.EQ, mo.getSzMoName());
            JDBFieldComparison comp2 = new JDBFieldComparison("TXKY", JDBComparisonOp.EQ, mo.getSzMoKey());
            JDBCompositeSelection selection = new JDBCompositeSelection(comp1, JDBConjunctionOp.AND, comp2);

            // Name and key are always matched. Sequence number, item name and type are added only
            // when given, so a bare name and key returns every object attached to them.
            if (mo.getMoSeqNo() > 0) {
                JDBFieldComparison comp3 = new JDBFieldComparison("MOSEQN", JDBComparisonOp.EQ, mo.getMoSeqNo());
                selection = new JDBCompositeSelection(selection, JDBConjunctionOp.AND, comp3);
            }

            // The item name is compared as given, so a URL's item name must be passed in its
            // encoded form to match.
            if (mediaObjItemName != null && !"".equals(mediaObjItemName.trim())) {
                JDBFieldComparison comp5 = new JDBFieldComparison("GTITNM", JDBComparisonOp.EQ, mediaObjItemName);
                selection = new JDBCompositeSelection(selection, JDBConjunctionOp.AND, comp5);
            }
            
            if (type != null && !"".equals(type.trim())) {
                JDBFieldComparison comp4 = new JDBFieldComparison("GTMOTYPE", JDBComparisonOp.EQ, type);
                selection = new JDBCompositeSelection(selection, JDBConjunctionOp.AND, comp4);
            }
            // Results come ordered by type code and then sequence number.
            JDBCompositeSort sort = new JDBCompositeSort(new JDBSortField("GTMOTYPE", JDBSortDirection.ASCENDING));
            sort.addSort(new JDBSortField("MOSEQN", JDBSortDirection.ASCENDING));
            JDBResultSet resultSet = connection.select(F00165_TABLE, selection, sort);

            // fetchNext returns null after the last row, which ends the loop.
            JDBFieldMap resultMap = resultSet.fetchNext();

            while (resultMap != null) {
                //Populate the Media Object Information
                String mediaObjectName = resultMap.getString("OBNM");
                String mediaObjectKey = resultMap.getString("TXKY");
                // MOSEQN and GTMOTYPE must parse as integers; a non-numeric value ends the whole
                // select through the outer catch.
                int mediaObjectSeqNo = Integer.parseInt(resultMap.getString("MOSEQN"));
                int gtMediaType = Integer.parseInt(resultMap.getString("GTMOTYPE"));
                // Valid MO Types are: TEXT, URL, FILE, IMAGE
                // Valid F00165 MO Flags: - 0 => Text
                //                        - 1 => IMAGE
                //                        - 5 => FILE / URL
                // Filter the Search Result Based On MO Type, if specified
                if (gtMediaType ==0 || gtMediaType ==5 || gtMediaType ==1 ){
        	        // Column values are trimmed because the stored values may carry trailing
        	        // padding.
        	        String itemName = resultMap.getString("GTITNM");
        	        if (itemName != null) itemName = itemName.trim();
        	        String qName = resultMap.getString("QUNAM");
        	        if (qName != null) qName = qName.trim();
        	        String fileName = resultMap.getString("GTFILENM");
                    // An item name without an extension borrows the stored file's extension, so
                    // item "Invoice" with file "a.pdf" is returned as "Invoice.pdf".
                    if (fileName != null) {
                        fileName = fileName.trim();
                        if (itemName != null && !itemName.contains(".") && !"".equals(fileName) && fileName.contains(".")) {
                            itemName = itemName + fileName.substring( fileName.lastIndexOf(".") );
                        }
                    }
         		// TXFT holds TEXT content as UTF-16LE bytes, the same encoding writeToBinary uses,
         		// and it is returned as a text/xml DataHandler.
         		byte[] data = (byte[])resultMap.getValue("TXFT");
         		DataHandler val = null;
         		if (data !=null) {
         			String dataStr = new String(data, "UTF-16LE");
         			val = new DataHandler(dataStr, "text/xml");
         		}
        	        String updatedUserID = resultMap.getString("USER");
        	        int updatedTimeStamp = 0;
        	        // A TDAY value that does not parse is logged and the time is left at 0 instead
        	        // of failing the row.
        	        try {
        	        		updatedTimeStamp = Integer.parseInt(resultMap.getString("TDAY"));
        	        }catch (Exception e){
        	        		requestContext.getBSSVLogger().severe(requestContext, "Error Parsing TDAY value for MO updated time ="+updatedTimeStamp, null, null, e);
        	        }
        	        SqlDate updatedDate = (SqlDate)resultMap.getValue("UPMJ");

        	        // The type name comes from the code and the stored paths. Code 0 is TEXT and 1
        	        // is IMAGE. Code 5 is FILE when the file name starts with two backslashes, URL
        	        // when it does not and there is no queue name, and otherwise FILE. URL item
        	        // names are decoded back from their stored encoding.
        	        String moType="";
        	        if (gtMediaType==0) {
        	        		moType = "TEXT";
        	        } else if (gtMediaType==5 && fileName.startsWith("\\\\")) {
        	        		moType = "FILE";
        	        } else if (gtMediaType==5 && !fileName.startsWith("\\\\") && (qName ==null || "".equals(qName))) {
        	        		moType = "URL";
        	        		itemName = URLDecoder.decode(itemName, "UTF-8");
        	        }else if (gtMediaType==5 && !fileName.startsWith("\\\\")) {
        	        		moType = "FILE";
        	        } else if (gtMediaType==1) {
        	        		moType = "IMAGE";
        	        }
        	        // Code 5 covers both FILE and URL, so the database filter alone cannot
        	        // separate them. When a type was requested, rows whose derived type differs
        	        // are skipped here.
        	        if (mo.getSzMoType() !=null && !"".equals(mo.getSzMoType().trim()) && 
        	        		!mo.getSzMoType().equalsIgnoreCase(moType)) {
            	        // The next row has to be fetched before continue, or the loop would handle
            	        // the same row again forever.
            	        resultMap = resultSet.fetchNext();
        	        		continue;
        	        }
                // The queue name and the stored file name are kept in the result so that select
                // can locate the file and deleteInternal can remove it.
                MOInfo returnMo = new MOInfo(mediaObjectName, mediaObjectKey, mediaObjectSeqNo, moType, itemName, fileName, qName,val);
                returnMo.setMUpdateUserID(updatedUserID);
        	    returnMo.setMUpdateDate(updatedDate.toString());
        	    returnMo.setMUpdateTimeStamp(updatedTimeStamp);
                mediadata.add(returnMo);

                }
                
                // Get Next Result
                resultMap = resultSet.fetchNext();
            }
            
            // Close the Result Set
            resultSet.close();

        } catch (Exception e) {
            // The trace is printed, and the severe log entry below also gets the exception.
            e.printStackTrace();
            StringBuilder errorStr = new StringBuilder(286); 
            errorStr.append("Exception occured in the selectInternal():");
            errorStr.append("An Error occured while trying to Fetch the Media Objet Record from the F00165 table for");
            errorStr.append(" | Request ID : ");
            errorStr.append(requestContext.getRequestID());
            errorStr.append("Mo Name:");errorStr.append(mo.getSzMoName());
            errorStr.append("Mo Key:");errorStr.append(mo.getSzMoKey());
            requestContext.getBSSVLogger().severe(requestContext, errorStr.toString(), null, null, e);
            throw new MOServiceException(requestContext, errorStr.toString());
        }
        return mediadata;
    }

    /**
     * Runs once from the constructor. It loads the MEDIAOBJECT settings with defaults for missing
     * keys and then passes them all to JDEOWDirect.bssvInit. If loading the INI file throws an
     * IOException, bssvInit is skipped and the static defaults stay in place.
     */
    private void initializeINISetting() {
        //Read the interop INI for Upload/Download Location Flag- Store Data file in DB or Local Location
        try  {
            // Open the INI File
            
            IniFile iniFle = IniFileLoader.load("jdeinterop.ini");
            // Each getter falls back to its default when the key is missing, and these defaults
            // match the field initializers.
            storeMedObjFilesInDB = iniFle.getBooleanValue("MEDIAOBJECT","StoreMedObjFilesInDB", true);
            useMOWinNTShare = iniFle.getBooleanValue("MEDIAOBJECT","UseMOWinNTShare", true);
            invalidMOExtensions = iniFle.getValue("MEDIAOBJECT","InvalidMOExtensions", ".exe, .bat, .jsp");
            ftpUsr = iniFle.getValue("MEDIAOBJECT","FtpUsr", "anonymous");
            ftpPwd = iniFle.getValue("MEDIAOBJECT","FtpPwd", "anonymous");
            // Secure FTP must be read before the port, because it decides the default port.
            boolean bUseSecureFtp = iniFle.getBooleanValue("MEDIAOBJECT", "UseSecureFTP", false);
            if (bUseSecureFtp)
                useSecureFtp = 1;
            sftpTimeout = iniFle.getIntValue("MEDIAOBJECT", "SecureFtpTimeout", 20000);
            // With secure FTP on and no FtpPort key the port is 22; with it off the port is 21.
            if (useSecureFtp == 1)
                ftpPort = iniFle.getIntValue("MEDIAOBJECT", "FtpPort", 22);
            else
                ftpPort = iniFle.getIntValue("MEDIAOBJECT", "FtpPort", 21);
            
            //pass the settings down to the middle tier
            JDEOWDirect.bssvInit(storeMedObjFilesInDB, useMOWinNTShare, ftpUsr, ftpPwd, sftpTimeout,  useSecureFtp, ftpPort, ftpMode);
        } catch (IOException e) {
            // Only IOException is caught here, so any other failure ends class initialization.
            e.printStackTrace();
        }
    }


    /** Returns a JDBField object for querying file system folder location for the Send Media Queue.
     *  It uses QUPAT if the passed in JDBFieldMetaData contains it; otherwise QUOFF for
     *  mobile/standalone clients and QUPATH for all others.
     * 
     * @param metaData contains the field/data dictionary info for the result set
     * @return JDBField either of QUPAT, QUPATH or QUOFF
     * @throws JDBException if something happens reading the result set metadata.
     */
    private JDBField getQueuePathField(JDBFieldMetaData metaData) throws JDBException {
		// QUPAT wins whenever the result set has that column. Otherwise the ClientType property
		// decides between QUOFF and QUPATH, and an unset property counts as "default", which
		// selects QUPATH.
		JDBField field = null;
		
		if (metaData.findField(QUPAT) >= 0) {
			field = QUPAT;
		}
		else { // did not find a QUPAT, so return a default
			// The install property is read on every call, not stored in a field.
			String clientType = JdeProperty.getProperty(
					"INSTALL", "ClientType",
					"default");
			
			// if the client is mobile or standalone use QUOFF, otherwise QUPATH
			if ("mobile".equalsIgnoreCase(clientType)
					|| "standalone".equalsIgnoreCase(clientType)) {
				field = QUOFF;
			}
			else {
				field = QUPATH;
			}
		}
		return field;
	}
	/**
	 * Turns text into UTF-16LE bytes, two per character, so "Hi" becomes 4 bytes. Null or empty
	 * text gives null, which leaves the TXFT column unset.
	 */
	private byte[] writeToBinary(String moXmlData) throws Exception {

        byte[] data = null;
        if (moXmlData == null || moXmlData.length() == 0) return data;

        try {
            // UTF-16LE is a charset every Java runtime must support, so the catch below is not
            // expected to run.
            data = moXmlData.getBytes("UTF-16LE");
        } catch (UnsupportedEncodingException e) {
          //we are fairly confident that UTF-16LE will not result in an exception
          throw new UnsupportedEncodingException(e.toString());
        } 
        return data;
    }

    /**
     * Scans every F00165 row for the name and key and returns the largest MOSEQN, or 0 when there
     * are none. The caller adds 1. Rows of all types count, so the numbers are shared across TEXT,
     * URL, FILE and IMAGE objects.
     */
    private int nextSeqNumber(IContext requestContext, MOInfo mo, JDBDatabaseAccess connection) throws MOServiceException {

        int moSeqNo = 0;
        try {
            requestContext.getBSSVLogger().debug(requestContext, "Inside API - nextSeqNumber");

            //Create the fetch Strategies and Selection Clause required to retrieve the MO Data
            JDBFieldComparison comp1 = new JDBFieldComparison("OBNM", JDBComparisonOp.EQ, mo.getSzMoName());
            JDBFieldComparison comp2 = new JDBFieldComparison("TXKY", JDBComparisonOp.EQ, mo.getSzMoKey());
            JDBCompositeSelection selection = new JDBCompositeSelection(comp1, JDBConjunctionOp.AND, comp2);
            JDBCompositeSort sort = new JDBCompositeSort(new JDBSortField("GTMOTYPE", JDBSortDirection.ASCENDING));
            sort.addSort(new JDBSortField("MOSEQN", JDBSortDirection.ASCENDING));
            JDBResultSet resultSet = connection.select(F00165_TABLE, selection, sort);

            JDBFieldMap resultMap = resultSet.fetchNext();

            // The maximum is kept across all rows because the sort puts type before sequence
            // number, so the last row read is not always the highest number.
            while (resultMap != null) {
                // Determine Highest Sequence Number
                moSeqNo = Math.max(Integer.parseInt(resultMap.getString("MOSEQN")), moSeqNo);
                
                resultMap = resultSet.fetchNext();
            }
            // Close the Result Set
            resultSet.close();

        } catch (Exception e) {
            StringBuilder errorStr = new StringBuilder(286); 
            errorStr.append("Exception occured in the nextSeqNumber():");
            errorStr.append("An Error occured while trying to Fetch the Media Objet Record from the F00165 table for");
            errorStr.append(" | Request ID : ");
            errorStr.append(requestContext.getRequestID());
            errorStr.append("Mo Name:");errorStr.append(mo.getSzMoName());
            errorStr.append("Mo Key:");errorStr.append(mo.getSzMoKey());
            requestContext.getBSSVLogger().severe(requestContext, errorStr.toString(), null, null, e);
            throw new MOServiceException(requestContext, errorStr.toString());
        }
        return moSeqNo;
    }


    /**
     * Guards downloads against file names that point outside the queue folder. A null file name
     * passes. Any ".." segment, split on backslash or slash, fails. With no queue path the name
     * passes, and otherwise the canonical target must be the folder or lie under it.
     */
    private boolean isInQueueFolder(String queuePath, String fileName) throws IOException {
        if (fileName == null) return true;
        // The ".." check runs before the canonical paths are built, so names like "..\\x.txt" are
        // refused even when they would resolve inside the folder.
        for (String part : fileName.split("[\\\\/]")) {
            if ("..".equals(part.trim())) return false;
        }
        if (queuePath == null || "".equals(queuePath)) return true;
        // Canonical paths remove "." segments and resolve the path on the file system before
        // comparing, which can throw IOException.
        File base = new File(queuePath).getCanonicalFile();
        String sep = queuePath.endsWith("\\") ? "" : "\\";
        // Only a backslash is added between folder and name, matching how select joins them.
        File target = new File(queuePath + sep + fileName).getCanonicalFile();
        String basePath = base.getPath();
        String targetPath = target.getPath();
        // The base gets a trailing separator before the prefix test, so folder "C:\\q" does not
        // accept "C:\\qx\\a.txt".
        return targetPath.equals(basePath)
            || targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
    }

    /**
     * Wraps a file path in a FileDataSource-backed DataHandler; the file is not opened here.
     */
    private DataHandler fileToDataHandler(String fileName) {
        File file = new File(fileName);
        FileDataSource fileds = new FileDataSource(file);
        DataHandler dh = new DataHandler(fileds);
        return dh;
    }

    /** Returns true if the sent files queue directory is accessible
     * 
     * @return true for non mobile/standalone clients, otherwise whether the path exists
     */
    private boolean validateQueuePath(String queuePath) {
        
        // Only mobile and standalone clients check that the folder exists; every other client type
        // is accepted without looking at the file system.
        String clientType = JdeProperty.getProperty("INSTALL", "ClientType", "default");
        if ("mobile".equalsIgnoreCase(clientType) || "standalone".equalsIgnoreCase(clientType)) {
            // if mobile or standalone, attempt to create a file handle to the location to avoid File Access exceptions downstream.
            File path = new File(queuePath);
            return path.exists();
        }		
		return true;
	}

    /**
     * The request context must be a Context, or the casts throw ClassCastException. Every database
     * step in this class gets its connection here.
     */
    private JDBDatabaseAccess getJDBDatabaseAccess(IContext requestContext) 
    throws Exception {
            return ((Context) requestContext).getDefaultConnection().getDBConnection((Context) requestContext).getJDBjConnection();
    }
    
    /**
     * Reads the F98MOQUE queues of type "05", ordered by QUNAM, and uses only the first one. It
     * returns that queue's trimmed folder path when its type matches queueType and the path passes
     * validateQueuePath, and otherwise an empty string. Any exception is rethrown as
     * MOServiceException.
     */
    private String getHTMLUploadPath(IContext requestContext,String queueType) 
    throws Exception
    {
        try
        {
            String queuePath = "";
        	JDBDatabaseAccess dbconn = getJDBDatabaseAccess(requestContext);
            JDBSortField field = new JDBSortField("QUNAM", JDBSortDirection.ASCENDING);
            // The query filters on "05" as a fixed value; the queueType argument is only compared
            // afterwards.
            JDBFieldComparison comp1 = new JDBFieldComparison("QUTYP", JDBComparisonOp.EQ, "05");
            JDBResultSet queueRS = dbconn.select(F98MOQUE_TABLE,comp1,field);
            String queueName;
            String typeSel;
            // The result set is closed in finally, so it is released even when reading the first
            // row fails.
            try {
                // Get the appropriate Queue Path Info
                JDBField queuePathField = getQueuePathField(queueRS.getFieldMetaData());
                // Only one row is fetched. If there is none, the null map makes the next line
                // throw, and that error is reported as MOServiceException by the catch below.
                JDBFieldMap map = queueRS.fetchNext();
                queueName = map.getString("QUNAM");
                queuePath = map.getString(queuePathField);
                typeSel = map.getString("QUTYP");
            } finally {
                queueRS.close();
            }
            // A queue of the wrong type, a missing path, or an inaccessible folder on a mobile or
            // standalone client all lead to the empty-string result.
            if ((typeSel != null) && (typeSel.trim().equals(queueType)) && validateQueuePath(queuePath)) {
                if (queueName != null && queuePath != null) {
                    requestContext.getBSSVLogger().debug(requestContext, 
                                                         "Queue Selected, QueueName: " + queueName.trim() + "QueuePath: " + queuePath.trim());
                    return queuePath.trim();
                }
            }
            return "";
        } catch (JDBException e) {
            // Both catch branches produce the same message with the cause's message added.
            throw new MOServiceException(requestContext, "Unable to get the HTMLUPLOAD Path " +
                                                         e.getMessage());
        } catch (Exception e) {
            throw new MOServiceException(requestContext, "Unable to get the HTMLUPLOAD Path " +
                                                         e.getMessage());
        } 
    }
        /**
         * Returns true when the given text, trimmed and upper-cased, ends with any comma-separated
         * entry of invalidMOExtensions. Example: "Setup.EXE " becomes "SETUP.EXE", which ends with
         * ".EXE". Null input returns false.
         */
        public boolean isInvalidMOExtensions(String moInvalidExtension) {
        if (moInvalidExtension != null) {
        	moInvalidExtension = moInvalidExtension.trim().toUpperCase();
            // The tokenizer starts with whitespace as the delimiter, but every nextToken(",") call
            // switches it to commas, so ".exe, .bat, .jsp" yields ".exe", " .bat" and " .jsp"
            // before trimming.
            StringTokenizer token = new StringTokenizer(invalidMOExtensions);
            while (token.hasMoreTokens()) {

                // The match is on the end of the text, so passing a whole file name works as well
                // as passing only the extension.
                if (moInvalidExtension.endsWith(token.nextToken(",").trim().toUpperCase()))
                    return true;
            }
        }
        // An empty list of invalid endings allows every name.
        return false;
    }

    /**
     * Looks up one queue by name and returns its trimmed folder path, using the column chosen by
     * getQueuePathField. A null or empty name, or no matching row, gives an empty string, and any
     * failure is rethrown as MOServiceException.
     */
    private String getQueuePath(IContext requestContext, String queueName) throws Exception {
        JDBDatabaseAccess dbconn = getJDBDatabaseAccess(requestContext);
        JDBFieldComparison comp1 = null;
        JDBFieldMap map = null;
        String queuePath = "";
        try
        {
            if (queueName !=null && !"".equals(queueName)) {
                comp1 = new JDBFieldComparison("QUNAM", JDBComparisonOp.EQ, queueName);
                // selectSingleRow is given no sort, so if several queues share a name, any of them
                // may be returned.
                map = dbconn.selectSingleRow(F98MOQUE_TABLE,comp1,null);
                if (map !=null) {
                    // Get the appropriate Queue Path field
                    JDBField queuePathField = getQueuePathField(map.getFieldMetaData());
                    // The path column is chosen from this row's own metadata, so the same rules as
                    // the upload path lookup apply.
                    queuePath = map.getString(queuePathField).trim();
                } 
            }
            
            // An empty result makes select use the queue folder as "", and isInQueueFolder then
            // accepts any name without the ".." segments.
            return queuePath;
            
        } catch (JDBException e) {
            throw new MOServiceException(requestContext, "Unable to get the Queue Path for Queue=" +
                                                         queueName + " - Error: " +e.getMessage());

        } catch (Exception e) {
            throw new MOServiceException(requestContext, "Unable to get the Queue Path for Queue=" +
                                                         queueName + " - Error: " +e.getMessage());
        }
    }
}
