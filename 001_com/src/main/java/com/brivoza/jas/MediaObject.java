package com.brivoza.jas;

import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.MOInfo;
import com.brivoza.base.spec.MOObjData;
import com.brivoza.base.util.Statics;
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
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.serviceobj.F00165;
import com.brivoza.jas.exception.JASMOException;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.services.objectlookup.ObjectType;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.security.Session;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

// Media object related operations 
class MediaObject {
    
    static private E1Logger sE1Logger = JdeLog.getE1Logger(MediaObject.class);

    private static final String DB_ERROR_CODE = "JAS_MSG346";

    // Media Object meta data tables and fields
    private static final JDBTable F00165_TABLE = new JDBTable("F00165");
    private static final JDBTable F98MOQUE_TABLE = new JDBTable("F98MOQUE");
    private static final JDBTable F00166_TABLE = new JDBTable("F00166");
    private static final JDBField QUPAT = new JDBField( "QUPAT" );   // Queue Path
    private static final JDBField QUPATH = new JDBField( "QUPATH" );   // Queue Path
    private static final JDBField QUOFF = new JDBField( "QUOFF" );   // Queue Offline Path
    
        
    // Select Meta Data
    private  static final JDBField QUNAM_SELECT_FIELD[] = {
        new JDBField("QUNAM")   // Queue Name
    };
    private static final JDBField GTFILENM_SELECT_FIELD[] = { 
        new JDBField("GTFILENM") };    

    /**
     * Sets the link of each MO object to its file, prefixed with the queue path
     * when the object is stored in a queue.
     * @param theUserSession the user session
     * @param moInfo the media object information
     */
    static void setQueuePath(UserSession theUserSession, MOInfo moInfo) throws JASMOException {
        JDBDatabaseAccess         theDatabase     = theUserSession.getDatabaseAccess();
        String queueName = null;
        String fileName = null;
        try {
            Vector obj = moInfo.getAllMOObjects();
            JDBField qupatField = null;
            for(int i=0; i<obj.size(); i++) {
                MOObjData moObjData = (MOObjData)obj.get(i);
                queueName = moObjData.getQueue();
                fileName = moObjData.getFile();
                int moType = moObjData.getMOType();
                String qFile=fileName;    
                if(queueName !=null && !"".equals(queueName)) {   
                    if(moType == 1 || moType ==2 || moType == 5) {                    
                        JDBFieldComparison theComparison = new JDBFieldComparison (
                               "QUNAM", JDBComparisonOp.EQ, queueName );                           
                    
                        JDBFieldMap qNameResults = theDatabase.selectSingleRow(F98MOQUE_TABLE, theComparison, null);
                        if(qNameResults != null) {
                            if(qupatField==null) { 
                                qupatField = getQueuePathField( qNameResults.getFieldMetaData()); 
                            }
                                
                            String qpath = qNameResults.getString(qupatField).trim();
                                
                            if(qpath!=null && !"".equals(qpath))
                                qFile = qpath + "\\" + fileName;
                        }                            
                    }
                }
                moObjData.setLink(qFile);
           }
        }           
        catch (com.brivoza.database.base.JDBException dbe) {
        StringBuffer errorMsg = new StringBuffer(286);
        errorMsg.append("JDBException occured in the MediaObject.setQueuePath():");
        errorMsg.append(dbe.getMessage());
        errorMsg.append(" | An Error occured while setting the complete media object queue path for");
        errorMsg.append(", User Name : ");
        errorMsg.append(theUserSession.getUserName());
        errorMsg.append(", Environment : ");
        errorMsg.append(theUserSession.getUserEnvironment());
        errorMsg.append(", Role : ");
        errorMsg.append(theUserSession.getUserRole());
        errorMsg.append(", MO Queue Name :");
        errorMsg.append(queueName);
        errorMsg.append(", file Name :");
        errorMsg.append(fileName);

        sE1Logger.severe(7, errorMsg.toString(),null , null, dbe);
        throw new JASMOException(MediaObject.DB_ERROR_CODE,  1);
        }
    	
    }
    /**
     * Method to write out the MO Object to the F00165 table of the given
     * data source.
     * @param theUserSession the user session
     * @param moInfo the information to be inserted.
     * @param theDataSource the data source to connect to
     */
    static void insert(UserSession theUserSession,
                       MOInfo moInfo,
                       DatabaseDataSource theDataSource) throws JASMOException {
        
        // Connect to the table
        JDBDatabaseAccess theDatabase =
            theUserSession.getDatabaseAccess(theDataSource.getName() );
  
        if (theDatabase == null) {
            // Debug log error
            StringBuffer errorMsg = new StringBuffer(286);
            errorMsg.append("JDBj connect failed in MediaObject.insert() :");
            errorMsg.append( " | An Error occured While trying to insert MoInfo into F00165 Table for");
            errorMsg.append(", User Name : ");
            errorMsg.append(theUserSession.getUserName());
            errorMsg.append(", Environment : ");
            errorMsg.append(theUserSession.getUserEnvironment());
            errorMsg.append(", Role : ");
            errorMsg.append(theUserSession.getUserRole());
            
            sE1Logger.severe(7, errorMsg.toString(), null, null, null);
            
          
            throw new JASMOException(MediaObject.DB_ERROR_CODE,  1);
        }
        
        insertInternal(theUserSession,  moInfo,  theDatabase);
     
        
    }
    
    /**
	 * Simplified insert method
	 * @param theUserSession
	 * @param moInfo
	 * @throws JASMOException
	 */
	static void insert(UserSession theUserSession,
			MOInfo moInfo)
	throws JASMOException {

		insertInternal(theUserSession,  moInfo,  theUserSession.getDatabaseAccess() );
	     

	}
    
	private static void insertInternal(UserSession theUserSession,
                       MOInfo moInfo,
                       JDBDatabaseAccess theDatabase) throws JASMOException {

        String obName = moInfo.getName();
        String txKey  = moInfo.getKey();
        boolean saveBlankTextMO = JASProperty.getProperty("OWWEB", "SaveBlankTextMO", false); 
        try {
            Vector moObjData = moInfo.getAllMOObjects();

            for(int i=0; i<moObjData.size(); i++) {

                // Fetch Each MO Object and write it to a binary stream
                MOObjData moObj = (MOObjData) moObjData.get(i);
                
                //Do not insert MO text data into the database if the value contains no text. 
                byte[] binaryStream = null;
                if(!saveBlankTextMO && moObj.getMOType() == 0 && moObj.getData() != null && moObj.getData().toString().length() == 0) {
                    continue;
                }
                if(moObj.getData() != null) {
                    binaryStream = writeToBinary(moObj.getData().toString());
                }                

                // Get seq id based on type
                int seqId = moObj.getSequence();
                if(seqId == 0) {
                    seqId = moInfo.getNextAvailableID();
                }

                // Create insert values for default insert values
                JDBFieldAssignment insertValues = new JDBFieldAssignment();

                Integer seq = new Integer(seqId);
                
                String[] primaryKey = {obName,txKey,seq.toString() };
                if (binaryStream != null)
                {
                    ByteArrayInputStream theInputStream = null;
                    theInputStream  =  new ByteArrayInputStream(binaryStream);
                    insertValues.addField( "TXFT", binaryStream);
                }
                if(moObj.getUpdateUserID()     == null ||
                    moObj.getUpdateDate()       == null ||
                    moObj.getUpdateTimeStamp() == 0     ) {
                    
                    // The audit information passed in is incomplete
                    StringBuffer errorMsg = new StringBuffer(286);
                    errorMsg.append("Incomplete Media Object Auditing Data from WebRuntime - UserID=");
                    errorMsg.append(moObj.getUpdateUserID()).append("; UpdateDate=");
                    errorMsg.append(moObj.getUpdateDate()).append("; Timestamp=").append(moObj.getUpdateTimeStamp());
                    errorMsg.append(" - The audit time and date value in table F00165 will be invalid.");
                    sE1Logger.warn(7, errorMsg.toString(),null, null, null);
                }
                // Use the passed in user, otherwise the user we're logged in with
                if (moObj.getUpdateUserID() != null)
                insertValues.addField( "USER", moObj.getUpdateUserID());
                else
                insertValues.addField( "USER", theUserSession.getUserName());

                insertValues.addField( "UPMJ", moObj.getUpdateDate());
                insertValues.addField( "TDAY", new Integer(moObj.getUpdateTimeStamp()));
                // Target is a char field of limited length, so truncate
                
                String itemName = moObj.getItemName();
                Object[] fspec = F00165.getSpecs();
                if (itemName.length() > ((JDBDataDictionarySpec)fspec[8]).getLength()){
                    itemName = itemName.substring(0, ((JDBDataDictionarySpec)fspec[8]).getLength());
                }
                
                insertValues.addField("GTITNM",
                    itemName);

                // Now let's set the rest of the values
                insertValues.addField("QUNAM",
                    moObj.getQueue());
                insertValues.addField("GTFILENM",
                    moObj.getFile());
                insertValues.addField("OBNM",
                    obName);
                insertValues.addField("TXKY",
                    txKey);
                insertValues.addField("LNGP","");
                insertValues.addField("MOSEQN",
                    new Integer(seqId) );
				insertValues.addField("GTMOTYPE",
					    new Integer(moObj.getMOType()) );
				if(moObj.isDefaultImage()) {
					insertValues.addField("GTFUTS1", "DEFAULT");
				}
				else {
					insertValues.addField("GTFUTS1", "");
				}                
                // Do the insert
                theDatabase.insert(F00165_TABLE,insertValues);
				
            }

        }
        catch(JDBException theWarning) {
            StringBuffer errorMsg = new StringBuffer(286);
            errorMsg.append("JDBException occured in the MediaObject.insertInternal():");
            errorMsg.append(" | An Error occured while Inserting a Record into Media Object table F00165 for");
            errorMsg.append(" User Name : ");
            errorMsg.append(theUserSession.getUserName());
            errorMsg.append(", Environment : ");
            errorMsg.append(theUserSession.getUserEnvironment());
            errorMsg.append(", Role : ");
            errorMsg.append(theUserSession.getUserRole());

            sE1Logger.severe(7, errorMsg.toString(),null , null, theWarning);
           
            throw new JASMOException(MediaObject.DB_ERROR_CODE,  1);
        }
    }
    /**
     * Update the media object information in the database.
     * @param theUserSession the user identifier
     * @param moInfo the media object information
     */
    static void update(UserSession theUserSession,
                       MOInfo moInfo) throws JASMOException {
    	updateInternal(theUserSession,  moInfo, null);
       
        
    }
    
    static void update(UserSession theUserSession,
                       MOInfo moInfo,
                       DatabaseDataSource theDataSource) throws JASMOException {
    	updateInternal(theUserSession,  moInfo, theDataSource);

		
    }
    
    /**
     * Replaces all records of the media object in one transaction.
     */
    private static void updateInternal(UserSession theUserSession,
                       MOInfo moInfo,
                       DatabaseDataSource theDataSource) throws JASMOException {
		Session theSession		= null;
		JDBDatabaseAccess theDatabase = null;
		ObjectLookupService theLookupService = null;
		String obName = null;
		String txKey  = null;

		try {

			theSession = theUserSession.getJDBSession();


			//
			// Create a new lookup service without unit overrides.
			// The caller passes the override in the DatabaseDataSource.
			Properties theProperties = new Properties();
			theProperties.put("session", theSession);

			// The session id is used as the name of the override.
			theProperties.put("override", String.valueOf(theUserSession.getSessionID()));

			theLookupService = ObjectLookupServiceLoader.findService(theProperties);
			//
			// If a DatabaseDataSource was passed in, add it to the overrides.
			//
			if ((theDataSource != null) ) {
				theLookupService.addOverrideDatabaseDataSource("F00165", ObjectType.TABLE, theDataSource);

			}
			//
			// Connect to the table
			theDatabase = JDBSystem.connect(theSession, theLookupService);
			theDatabase.setProperty(JDBPropertyName.AUTO_COMMIT, false);

			theDatabase.getTransaction().begin();

			obName = moInfo.getName();
			txKey  = moInfo.getKey();

			String[] fields = {"TXFT","USER","UPMJ","TDAY","GTITNM","QUNAM","GTFILENM","OBNM","TXKY","LNGP","MOSEQN","GTMOTYPE","GTFUTS1"};

			JDBFieldComparison obNameComparison = new JDBFieldComparison ("OBNM", JDBComparisonOp.EQ, obName  );
			JDBFieldComparison txKeyComparison = new JDBFieldComparison ("TXKY", JDBComparisonOp.EQ, txKey  );
			JDBCompositeSelection obNamePlusTxKey = new JDBCompositeSelection(obNameComparison, JDBConjunctionOp.AND, txKeyComparison);
			theDatabase.setProperty(JDBPropertyName.RESULT_SET_UPDATABLE, true);
			JDBResultSet rs = theDatabase.select(F00165_TABLE, fields, obNamePlusTxKey, null);

			// Delete all MOs having the same MO name and TX Key
			deleteInternal(theUserSession, obName, txKey, -1, theDatabase);

			// Insert the new MO
			insertInternal(theUserSession, moInfo, theDatabase);

			rs.close();
			theDatabase.getTransaction().commit();
			
		} catch (Exception ex) {
			

			StringBuffer errorMsg = new StringBuffer(286);
			errorMsg.append("Exception occured in the MediaObject.updateInternal():");
			errorMsg.append("An Error occured while Updating  all records in MOInfo Object to the Media Object table F00165 for");
			errorMsg.append(" | User Name : ");
			errorMsg.append(theUserSession.getUserName());
			errorMsg.append(", Environment : ");
			errorMsg.append(theUserSession.getUserEnvironment());
			errorMsg.append(", Role : ");
			errorMsg.append(theUserSession.getUserRole());

			errorMsg.append(", MO Name :");
			errorMsg.append(obName);
			errorMsg.append(", Mo Key :");
			errorMsg.append(txKey);

			sE1Logger.severe(7, errorMsg.toString(),null , null, ex);

			try{
				if (theDatabase != null)
					theDatabase.getTransaction().rollback();
			}catch(JDBException tx){
				sE1Logger.severe(7,"Transaction Rollback failed in MediaObject.updateInternal(): "+ tx.getMessage(), null, null, ex);
			}
			throw new JASMOException(MediaObject.DB_ERROR_CODE,  1);
		} finally{
			try{
				if (theDatabase != null) {
					theDatabase.setProperty(JDBPropertyName.AUTO_COMMIT, true);
					theDatabase.setProperty(JDBPropertyName.RESULT_SET_UPDATABLE, false);
					theDatabase.close();
				}
				if ((theDataSource != null) && (theLookupService != null)) {
					theLookupService.removeOverrideDatabaseDataSource("F00165", ObjectType.TABLE);
				}
			}catch(JDBException ex){
				sE1Logger.severe( 7, "JDBException occured in the MediaObject.updateInternal():"+ ex.getMessage(),null , null, ex);
                throw new JASMOException(MediaObject.DB_ERROR_CODE,  1);
			}
		}
    }
    
    
    /**
     * Delete a media object from the database.
     * @param obName      the object name
     * @param txKey       the key
     */
    static void delete(UserSession theUserSession,
                         String obName,
                         String txKey) throws JASMOException {
    	
    	delete(theUserSession, obName, txKey, -1);
 

    }
    
    
    /**
     * Delete a media object from the database.
     * @param obName      the object name
     * @param txKey       the key
     * @param seqNum      the sequence number
     */
    static void delete(UserSession theUserSession,
                            String obName,
                            String txKey,
                            int seqNum) throws JASMOException {
    	deleteInternal(theUserSession,   obName,   txKey,   seqNum, theUserSession.getDatabaseAccess() ) ;

    }
    private static void deleteInternal(UserSession theUserSession,
            String obName,
            String txKey,
            int seqNum,
            JDBDatabaseAccess theDatabase) throws JASMOException {
   
    try {
        
        // Create selection members for keys
        JDBFieldComparison theCriteria = new JDBFieldComparison (
            "OBNM", JDBComparisonOp.EQ, obName );
        JDBFieldComparison theCriteria2 = new JDBFieldComparison (
            "TXKY", JDBComparisonOp.EQ, txKey );

        JDBCompositeSelection theSelected = 
            new JDBCompositeSelection(theCriteria, JDBConjunctionOp.AND, theCriteria2);

        if(seqNum > 0) {
            JDBFieldComparison theSeqCriteria = new JDBFieldComparison (
                "MOSEQN", JDBComparisonOp.EQ, seqNum );
            theSelected =
                new JDBCompositeSelection(theSelected, JDBConjunctionOp.AND, theSeqCriteria);
        }
        // Delete the Records
        theDatabase.delete(F00165_TABLE, theSelected);

        //
        // The caller is responsible for
        // disconnecting from the database.
        //
            
    }
    catch(JDBException theWarning) {
        StringBuffer errorMsg = new StringBuffer(286);
        errorMsg.append("JDBException occured in the MediaObject.deleteInternal():");
        errorMsg.append(theWarning.getMessage());
        errorMsg.append("An Error occured while Deleteing a MORecord from the Media Object table F00165 for");
        errorMsg.append(" | User Name : ");
        errorMsg.append(theUserSession.getUserName());
        errorMsg.append(", Environment : ");
        errorMsg.append(theUserSession.getUserEnvironment());
        errorMsg.append(", Role : ");
        errorMsg.append(theUserSession.getUserRole());            
        sE1Logger.severe(7, errorMsg.toString(),null , null, theWarning);
        throw new JASMOException(MediaObject.DB_ERROR_CODE,  1);	
    }
    }
    /**
     * Fetch a media object.
     * @param obName      the object name
     * @param txKey       the key
     */
    static MOInfo fetch(UserSession theUserSession,
                          String obName,
                          String txKey) throws JASMOException {
    	return fetchInternal( theUserSession,   obName,
                                txKey,   theUserSession.getDatabaseAccess());
    }
    static MOInfo fetch(UserSession theUserSession,
                        String obName,
                        String txKey,
                        DatabaseDataSource theDataSource) throws JASMOException {
    	
    	JDBDatabaseAccess theDatabase = null;

    	// Connect to the table
    	theDatabase = theUserSession.getDatabaseAccess(theDataSource.getName() );  
        
        if (theDatabase == null) {        
            // Debug log error
            StringBuffer errorMsg = new StringBuffer(286);
            errorMsg.append("JDBj connection failed in the MediaObject.fetch(): ");
            errorMsg.append( " An Error occured while fetching the MO Record from the F00165 Table for");
            errorMsg.append(" | User Name : ");
            errorMsg.append(theUserSession.getUserName());
            errorMsg.append(", Environment : ");
            errorMsg.append(theUserSession.getUserEnvironment());
            errorMsg.append(", Role : ");
            errorMsg.append(theUserSession.getUserRole());
            sE1Logger.severe(7, errorMsg.toString(),null , null, null);
            throw new JASMOException(MediaObject.DB_ERROR_CODE,  1);	            
        }
    	return fetchInternal( theUserSession,   obName,
                txKey, theDatabase);
    }	
    
    
    private static MOInfo fetchInternal(UserSession theUserSession,
                          String obName,
                          String txKey,
                          JDBDatabaseAccess theDatabase ) throws JASMOException {

        // Setup return value
        MOInfo moInfo = null;
        // Normal return type
        try { 

            // Create selection members for keys
            JDBFieldComparison theCriteria = new JDBFieldComparison (
                "OBNM", JDBComparisonOp.EQ, obName );
            JDBFieldComparison theCriteria2 = new JDBFieldComparison (
                "TXKY", JDBComparisonOp.EQ, txKey );

            JDBCompositeSelection theSelected = 
                new JDBCompositeSelection(theCriteria, 
                               JDBConjunctionOp.AND, theCriteria2);

            
            // Sort by name, key, type and sequence
            JDBCompositeSort theSort = new JDBCompositeSort(
            		new JDBSortField("OBNM", JDBSortDirection.ASCENDING));
            theSort.addSort(new JDBSortField("TXKY", JDBSortDirection.ASCENDING));
            theSort.addSort(new JDBSortField("GTMOTYPE", JDBSortDirection.ASCENDING));
            theSort.addSort(new JDBSortField("MOSEQN", JDBSortDirection.ASCENDING));

            // Make the request to the database
            JDBResultSet rs = theDatabase.select(F00165_TABLE, theSelected, theSort );
            // Get the next object in the set
            JDBFieldMap map = rs.fetchNext();

            moInfo = new MOInfo(obName, txKey);
            // While we have records continue
            while(map != null) {
                int seq = Integer.parseInt(map.getString("MOSEQN"));
                int moType   = Integer.parseInt(map.getString("GTMOTYPE"));
                String itemName = map.getString("GTITNM");

                if (itemName != null) {
                    itemName = itemName.trim();
                }
                String queue = map.getString("QUNAM");
                if (queue != null) {
                    queue = queue.trim();
                }
                String file = map.getString("GTFILENM"); 
                if (file != null) {
                    file = file.trim();
                }
                byte[] binaryData = (byte[])map.getValue("TXFT");
                String txData = "";
                if ( binaryData != null) {
                   txData = new String(binaryData, "UTF-16LE");
                }
                txData = Statics.replace(txData, "\u0000","");

                // Data/Audit user info
                String updateUserID = map.getString("USER");
                int updateTimeStamp = 0;
				try
                {
                	updateTimeStamp = Integer.parseInt(map.getString("TDAY"));
                }
                catch (Exception e)
                {
                	sE1Logger.severe(7, "Error Parsing TDAY value for MO updated time ="+updateTimeStamp,null, null, e);
                }
                SqlDate updateDate = (SqlDate) map.getValue("UPMJ");
                String def_img = (String)map.getValue("GTFUTS1");
                boolean isDefault = "DEFAULT".equals(def_img.trim())?true:false;
                // Add to the MOInfo object
                moInfo.setNextID(Math.max(seq, moInfo.getNextID()));
                MOObjData moInfoDetail = moInfo.addMOObject(seq, moType, itemName, file, queue, txData, "");
                // Store the audit info
                moInfoDetail.setUpdateUserID(updateUserID);
                moInfoDetail.setUpdateDate(updateDate);
                moInfoDetail.setUpdateTimeStamp(updateTimeStamp);
                moInfoDetail.setDefaultImage(isDefault);
                // Read the next object - if any
                map = rs.fetchNext();
            }


            rs.close();
            //
            // The caller is responsible for
            // disconnecting from the database.
            //

        }
        catch (Exception theWarning) {
            StringBuffer errorMsg = new StringBuffer(286);
            errorMsg.append("Exception occured in the MediaObject.fetchInternal():");
            errorMsg.append("An Error occured while trying to Fetch the Media Objet Record from the F00165 table for");
            errorMsg.append(" | User Name : ");
            errorMsg.append(theUserSession.getUserName());
            errorMsg.append(", Environment : ");
            errorMsg.append(theUserSession.getUserEnvironment());
            errorMsg.append(", Role : ");
            errorMsg.append(theUserSession.getUserRole());
            errorMsg.append("Mo Name:");
            errorMsg.append(obName);
            errorMsg.append("Mo Key:");
            errorMsg.append(txKey);
            sE1Logger.severe(7, errorMsg.toString(),null , null, theWarning);

            throw new JASMOException(MediaObject.DB_ERROR_CODE,  1);
        }

        // Return the MOInfo
        return moInfo;
    }   

   static boolean   exist(UserSession theUserSession,
                            String obName,
                            String txKey,
                            DatabaseDataSource theDataSource) throws JASMOException {
        boolean[] rBools = exist(theUserSession, obName, new String[] { txKey }, theDataSource);
        return rBools == null ? false : rBools[0];
    }
    
   static boolean[]  exist(UserSession theUserSession,
                            String obName,
                            String []txKey,
                            DatabaseDataSource theDataSource) throws JASMOException {
  	
    	JDBDatabaseAccess theDatabase = null;

      	// Connect to the table
     	 	theDatabase = theUserSession.getDatabaseAccess(theDataSource.getName());
       
          if (theDatabase == null) {

              // Debug log error
        	  StringBuffer errorMsg = new StringBuffer(286);	  
              errorMsg.append("JDBj connect failed in the MediaObject.exist():");
              errorMsg.append(" An Error occured while Checking whether Media Object exist or not for");
              errorMsg.append("| User Name : ");
              errorMsg.append(theUserSession.getUserName());
              errorMsg.append(", Environment : ");
              errorMsg.append(theUserSession.getUserEnvironment());
              errorMsg.append(", Role : ");
              errorMsg.append(theUserSession.getUserRole());
              
              
              errorMsg.append(" Mo Name :");
             errorMsg.append(obName);
             errorMsg.append("Mo Key :");
             errorMsg.append(txKey);
             sE1Logger.severe(7, errorMsg.toString(),null , null, null);
             throw new JASMOException(MediaObject.DB_ERROR_CODE,  1);	 
            }
    	
        	return existInternal(theUserSession, obName, 
                      txKey, theDatabase);
    }
    
    /**
     * Determine if a media object exists.
     * @param theUserSession the user identifier
     * @param obName      the object name
     * @param txKey       the key
     * @return true if it exists, else false
     */
    static boolean  exist(UserSession theUserSession,
                            String obName,
                            String txKey) throws JASMOException { 
    	boolean[] rBools = exist(theUserSession, obName, new String[] { txKey });
        return rBools == null ? false : rBools[0];
        }
    
    /**
     * Determine if a media object exists.
     * @param theUserSession the user identifier
     * @param obName      the object name
     * @param txKey[]   the key list 
     * @return return boolean[] based on the txKey[] array list size.
     */
    static boolean[]  exist(UserSession theUserSession,
                            String obName,
                            String []txKey) throws JASMOException {       

    	return existInternal(theUserSession, obName, 
                txKey, theUserSession.getDatabaseAccess());
    }
    
    
    private static boolean[] existInternal(UserSession theUserSession,
                            String obName,
                            String []txKey,
                            JDBDatabaseAccess theDatabase) throws JASMOException {
    	
       // Implement multiple txeys
        boolean[] existArray = new boolean[txKey.length];
       
        try
        {
            // Do for multiple transaction keys
             for(int i=0; i<txKey.length; i++) {
                 // Create selection members for keys
                 JDBFieldComparison theCriteria = new JDBFieldComparison (
                     "OBNM", JDBComparisonOp.EQ, obName );
                 JDBFieldComparison theCriteria2 = new JDBFieldComparison (
                     "TXKY", JDBComparisonOp.EQ, txKey[i] );
     
                 JDBCompositeSelection theSelected = 
                     new JDBCompositeSelection(theCriteria, JDBConjunctionOp.AND, theCriteria2);
     
                 JDBResultSet theResult = theDatabase.select(F00165_TABLE, theSelected, null);
     
                 // Grab the first returned object - test for no records
                 if(theResult.fetchNext()!=null)
                     existArray[i] = true;
                 // Close up
                 theResult.close();            
             }
        }
           catch( JDBException dbe ){
               StringBuffer errorMsg = new StringBuffer(286);
               	  errorMsg.append("JDBException occured in the MediaObject.existInternal()");
               	  errorMsg.append(" An Error occured while Checking a given list of media object exist or not for ");
               	  errorMsg.append(" User Name : ");
               	  errorMsg.append(theUserSession.getUserName());
               	  errorMsg.append(", Environment : ");
               	  errorMsg.append(theUserSession.getUserEnvironment());
               	  errorMsg.append(", Role : ");
               	  errorMsg.append(theUserSession.getUserRole());
                  
                  
               	  errorMsg.append("Mo Name :");
               	  errorMsg.append(obName);
               	  errorMsg.append("Mo key :");
               	  errorMsg.append(txKey);

               	  sE1Logger.severe(7, errorMsg.toString(),null , null, dbe);
               	  throw new JASMOException(MediaObject.DB_ERROR_CODE,  1);	 
               }	   
        // Return list positions that were found to exist
        return existArray;
    } 
   static boolean hasMultipleReferences(UserSession session, String queueName, String fileName, String txknKey, DatabaseDataSource theDBSource)
   {
       boolean rv = false;
       JDBDatabaseAccess db = null;
        if (theDBSource != null)
     	   db = session.getDatabaseAccess(theDBSource.getName());
        else
     	   db = session.getDatabaseAccess();
       try {
           long count = 0;
           queueName = queueName == null || queueName.isEmpty() ? " " : queueName;
           // Create selection members for keys
           JDBFieldComparison theCriteria = new JDBFieldComparison (
               "GTFILENM", JDBComparisonOp.EQ, fileName );
          
           JDBFieldComparison theCriteria3 = new JDBFieldComparison (
               "QUNAM", JDBComparisonOp.EQ, queueName );
           JDBCompositeSelection combine1 = new JDBCompositeSelection(
               theCriteria, JDBConjunctionOp.AND, theCriteria3);

           count = db.count(F00165_TABLE,combine1);
           rv =  count > 1;
       }
       catch( JDBException j )
       {
           StringBuffer errorMsg = new StringBuffer(286);	  
           errorMsg.append("JDBException occured in the MediaObject.hasMultipleReferences():");
           errorMsg.append(j.getMessage());
           errorMsg.append(" | An Error occured while fetching from F00165 table");
           sE1Logger.warn(7, errorMsg.toString(),null , null, j);
       }
       
       return rv;
       
   }
   /**
    * <p>Retrieves a list of the files referenced by media objects.</p>
    * 
    * <p>Without a queue name, the image and type 5 media objects that have no queue are searched.</p>
    * 
    * @param db The database connection with permssions on the media object table F00165.
    * @param queueName The media object queue to search.
    * 
    * @return The distinct set of file references matching the parameters.
    */
      
    static HashMap<String,Integer> getFileReferences(JDBDatabaseAccess db, String queueName) {
        HashMap<String,Integer> fileNames = new HashMap<String, Integer>(1000);
        try{
            JDBResultSet rs=null;
            if (queueName==null || queueName.trim().isEmpty()) {
            	int imageType=1;
            	int otherType=5;
            	String blankQueue=" ";
    			JDBFieldComparison imageComparison = new JDBFieldComparison ("GTMOTYPE", JDBComparisonOp.EQ, imageType );
    			JDBFieldComparison otherComparison = new JDBFieldComparison ("GTMOTYPE", JDBComparisonOp.EQ, otherType );
    			JDBCompositeSelection typeSelection=new JDBCompositeSelection(imageComparison, JDBConjunctionOp.OR, otherComparison);
    			JDBFieldComparison queueComparison = new JDBFieldComparison ("QUNAM", JDBComparisonOp.EQ, blankQueue );
    			JDBCompositeSelection typeAndQueueSelection=new JDBCompositeSelection(typeSelection, JDBConjunctionOp.AND, queueComparison);
            	rs = db.select(F00165_TABLE, GTFILENM_SELECT_FIELD, typeAndQueueSelection, null);
            }
            else{
            	rs = db.select(F00165_TABLE, GTFILENM_SELECT_FIELD, new JDBFieldComparison ("QUNAM", JDBComparisonOp.EQ, queueName ), null);
            }
            JDBFieldMap map = rs.fetchNext();
            while (map != null) {
                String ref = map.getString(0);
                if(ref != null) {
                    ref = ref.trim();
                }
                if (ref.length()>0) fileNames.put(ref, null);
                map = rs.fetchNext(); 
            }  
            rs.close();   
        }
        catch(com.brivoza.database.base.JDBException dbe) {
            StringBuffer errorMsg = new StringBuffer(286);	  
            errorMsg.append("JDBException occured in the MediaObject.getFileReferences():");
            errorMsg.append(dbe.getMessage());
            errorMsg.append(" | An Error occured while fetching from F00165 table");
            sE1Logger.warn(7, errorMsg.toString(),null , null, dbe);
        }     
          
        return fileNames;
    }
    
  /**
   *	Check for the record existence based on queue name in f98moque table
   */
   
  static boolean isSharedQueue(UserSession theUserSession, String queueName)
    {
      boolean isXF = false;
      queueName = queueName == null ? "" : queueName.trim();
      if (queueName.length()>0) 
      {
          try {
              // Connect to the table
              JDBDatabaseAccess db = theUserSession.getDatabaseAccess();
              JDBFieldComparison theCriteria = new JDBFieldComparison (
                  "QUTYP", JDBComparisonOp.EQ, "01" );
              JDBFieldComparison theCriteria3 = new JDBFieldComparison (
                  "QUNAM", JDBComparisonOp.EQ, queueName );
              JDBCompositeSelection combine1 = new JDBCompositeSelection(
                  theCriteria, JDBConjunctionOp.AND, theCriteria3);    
              JDBFieldMap m = db.selectSingleRow(F98MOQUE_TABLE, QUNAM_SELECT_FIELD, combine1, null);           
              isXF = m != null; 
          }
          catch( JDBException j )
          {
              StringBuffer errorMsg = new StringBuffer(286);	  
              errorMsg.append("JDBException occured in the JDEOWDirect.isSharedQueue():");
              errorMsg.append(j.getMessage());
              errorMsg.append(" | An Error occured while fetching from F98MOQUE table");
              sE1Logger.warn(7, errorMsg.toString(),null , null, j);
          }   
          catch( Exception j ){
              StringBuffer errorMsg = new StringBuffer(286);	  
              errorMsg.append("Exception occured in the JDEOWDirect.isSharedQueue():");
              errorMsg.append(j.getMessage());
              sE1Logger.warn(7, errorMsg.toString(),null , null, j);
          }
      }
      return isXF;

    }
  /**
   * Delete a media object keyword categories from the database.
   * @param name      the object name
   * @param key       the key
   */
  static void deleteMediaObjectCategories(UserSession theUserSession, String name, String key)throws JASMOException{
      // Connect to the table
      JDBDatabaseAccess database = theUserSession.getDatabaseAccess();
      try{
          // Create selection members for keys
          JDBFieldComparison theCriteria = new JDBFieldComparison (
              "OBNM", JDBComparisonOp.EQ, name );
          JDBFieldComparison theCriteria2 = new JDBFieldComparison (
              "TXKY", JDBComparisonOp.EQ, key );

          JDBCompositeSelection theSelected = 
              new JDBCompositeSelection(theCriteria, JDBConjunctionOp.AND, theCriteria2);        

          // Delete the Records
          database.delete(F00166_TABLE, theSelected);
      }catch(Exception ex){
          StringBuffer errorMsg = new StringBuffer(286);
          errorMsg.append("Exception occured in the MediaObejct.deleteMediaObjectCategories():");
          errorMsg.append( "An Error occured while trying to Delete All F00166 records for a corresponding F00165 record for");
          errorMsg.append(" User Name : ");
          errorMsg.append(theUserSession.getUserName());
          errorMsg.append(", Environment : ");
          errorMsg.append(theUserSession.getUserEnvironment());
          errorMsg.append(", Role : ");
          errorMsg.append(theUserSession.getUserRole());
         
          
          errorMsg.append("Mo Name :");
          errorMsg.append(name);
          errorMsg.append("Mo key :");
          errorMsg.append(key);
          sE1Logger.severe(7,  errorMsg.toString(),null , null, ex);
          throw new JASMOException(MediaObject.DB_ERROR_CODE,  1);	 
      }
    
  }

    /**
     * Get QUPATH (new) or QUPAT (old) field.
     * @param fieldMetaData
     * @return JDBField
     */
  static JDBField getQueuePathField( JDBFieldMetaData fieldMetaData ) throws JDBException {

      JDBField qupatField; 
      
      if ( fieldMetaData.findField(QUPAT) >= 0 )
          qupatField = QUPAT;
      else
      {
          String clientType = JdeProperty.getProperty("INSTALL", "ClientType", "default"); 
          if ( "mobile".equalsIgnoreCase(clientType) || "standalone".equalsIgnoreCase(clientType) )
              qupatField = QUOFF;
          else
              qupatField = QUPATH;
      }
      
      return qupatField;
  }

  /**
   * Determine if QUPAT (old Queue Path field) is being used.
   * @param test (QUPAT )
   * @return boolean
   */
  static boolean isLegacyQueuePathField( JDBField test )
  {
      return test.equals(QUPAT);
  }
  
  // public helper routines 
  
    static String getText(String binary) {

        return getText(writeToBinary(binary), true, null);
    }

    static String getText(String binary, boolean isRaw) {
    	
	    return getText(writeToBinary(binary), isRaw, null);
	}

    static String getText(String binary, boolean isRaw, String textMimeType) {
    	
    	return getText(writeToBinary(binary), isRaw, textMimeType);
    }
    
    static void printMediaObject(MOInfo mObjInfo){
    	
	int i =0;
	Vector v_Objs = mObjInfo.getAllMOObjects();
	if (sE1Logger.isDebug())
		sE1Logger.debug(7, mObjInfo.toString(),null , null, null);
	for (i=0; i<v_Objs.size(); i++){
		if (sE1Logger.isDebug())
			sE1Logger.debug(7, ((MOObjData)v_Objs.elementAt(i)).toString(),null , null, null);
	}
	if (i==0){
		if (sE1Logger.isDebug())
			sE1Logger.debug(7, "No Records found in MOInfo", null, null, null);
	}
}
    static boolean validateQueuePath( String queuePath)
    {
        String clientType = JdeProperty.getProperty("INSTALL", "ClientType", "default"); 
        if ( "mobile".equalsIgnoreCase(clientType) || "standalone".equalsIgnoreCase(clientType) )
            return new File(queuePath).exists();
        else
            return true;
    }
    
	private static byte[] writeToBinary(String obData) {
	    byte[] binaryData = null;
	    if(obData != null && obData.length() != 0) {
	        try {
	        binaryData = obData.getBytes("UTF-16LE");
	        } catch (UnsupportedEncodingException e) {
	            sE1Logger.severe(7, "UnsupportedEncodingException occured in the MediaObject.writeToBinary():"+ e.getMessage(),null , null, e);
	        }
	        
	    }
	    return binaryData;
	}
    
	private static String getText(byte[] binaryData, boolean isRaw, String textMimeType) {
	    String txData = null;
	    if(binaryData != null) {
	        if(RTF.isRTF(binaryData) && isRaw)
                txData = RTF.toPlainText(binaryData, 0, binaryData.length, textMimeType);
	        else 
	            try {
	                txData = new String(binaryData, "UTF-16LE");
	        } catch (UnsupportedEncodingException e) {
	            sE1Logger.severe(7, "UnsupportedEncodingException occured in the MediaObject.getText():"+ e.getMessage(),null , null, e);
	        }
	    int nullLoc = txData.indexOf(0x0);
	    // don't return the buffer data beyond the null terminator
	    if(nullLoc >= 0)
	        txData = txData.substring(0, nullLoc);
    	}
    	return txData;
	}
	public static String htmlToPlainText(String html) {
           String htmlResult = null;
           htmlResult = HTMLToPlainText.convert(html);
           return htmlResult;
    	
    }
}
