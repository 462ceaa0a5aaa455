/*
 * Keeps a caller-owned Hashtable that maps each product id to the ArrayList of its web-only
 * version names, taken from F983051 rows whose VCC2 is "1". populateWebVersionTable fills it once,
 * and isVersionWebOnly reads it. addWebOnlyVersion walks a report's cached web-only versions and
 * either turns each one into a regular version or adds it to the report. That conversion is done
 * by convertToRegularVersion, which clears the VCC2 flag, deletes the F98305V row and edits the
 * same cached list. Two further lookups read a job queue and a processing-option template name,
 * and on failure return defaults instead of throwing.
 */
package com.brivoza.runtime.generator.engine;

import com.brivoza.base.AppObjKey;
import com.brivoza.base.util.Statics;
import com.brivoza.jas.net.BadResponseDataException;
import com.brivoza.jas.net.DBResponse;
import com.brivoza.jas.net.JASResultSet;
import com.brivoza.jas.net.JASServiceException;
import com.brivoza.jas.net.NetManager;
import com.brivoza.jas.net.STemplate;
import com.brivoza.jas.net.NetConstants;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.ReportObject;
import com.brivoza.runtime.generator.model.GeneratorModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

public final class ReportGenHelper {

	private ReportGenHelper() {
	}
	/**
	 * Logged by the read methods whenever a table read fails.
	 */
	private static final String NO_VERSIONS = "Failed to select versions from F983051 table";
	private static final String EQ_STR = "=";
	
    /**
     * The table is filled only while it is empty, so later calls reuse the cache; after a fully
     * failed read it stays empty and the next call tries again.
     */
    public static void populateWebVersionTable(GeneratorModel model, Hashtable webVersionTable) {
    	
		String szProductId;
		// Collects the versions of the product currently being grouped; a new list starts at each
		// change of product id.
		ArrayList al = new ArrayList();
        
		if (webVersionTable.isEmpty()) 
		{
	        try
	        {	    		
		
				STemplate xtpl = new STemplate("F983051", NetConstants.SELECT);
			    xtpl.addSelectColumn("PID");
			    xtpl.addSelectColumn("VERS");
			    xtpl.addWhereColumn("VCC2", "1", EQ_STR);
			    // Sorting by PID is what makes the grouping below work, because all rows of one
			    // product arrive next to each other.
			    xtpl.addOrderbyColumn("PID", 128);
			    xtpl.addOrderbyColumn("VERS", 128);
			    
			    NetManager nm =  model.getNetManager();
				if (null != nm) {				
					// A null NetManager skips the read and leaves the table empty.
					Object oResult = nm.callTableIO("F983051", NetConstants.TABLESELECTALL, -1L, 99999,
							xtpl, NetManager.SYNC, null);
					
					JASResultSet rs = null;
		            if (oResult instanceof DBResponse) 
		            {
		            	rs = ((DBResponse)oResult).getJASResultSet();
		            }
					if (null != rs && rs.getRows() > 0)
					{
						int iCount = rs.getRows();
						
						int iCounter = 0;
						
						// Seeded from row 0 so that the first row falls into the else branch and
						// joins the first group instead of flushing an empty one.
						String szCurProductId = rs.getValue(iCounter, "PID").toString().trim();
						
						while (iCounter < iCount)
					    {
							String szNewVersion;
							szProductId = rs.getValue(iCounter, "PID").toString().trim();							
							szNewVersion = rs.getValue(iCounter, "VERS").toString().trim();
													
							// The compare ignores case, so neighbouring ids that differ only in
							// case share a group, keyed by the spelling that came first. For rows
							// (R1,A), (R1,B), (R2,C) the result is R1→[A,B], and then R2→[C] is
							// stored after the loop.
							if ( !szCurProductId.equalsIgnoreCase(szProductId) )
							{
								webVersionTable.put( szCurProductId, al );
								
								al = new ArrayList();
								al.add(szNewVersion);
								szCurProductId = szProductId;		
							}
							else
							{
								al.add(szNewVersion);
							}
							iCounter++;
					    }
						// The last group is never flushed inside the loop, so it is stored here.
						if (! al.isEmpty() )
						{
							webVersionTable.put( szCurProductId, al );																	
						}
					}
				}
	        }
	        catch (JASServiceException e)
	        {
	            Logger.writeErrorLog("JASServiceException in populateWebVersionTable ");
	            Logger.writeErrorLog(NO_VERSIONS);
	            Logger.writeErrorLog(e);
	        }
	        catch (BadResponseDataException e)
	        {
	            Logger.writeErrorLog("BadResponseDataException in populateWebVersionTable ");
	            Logger.writeErrorLog(NO_VERSIONS);
	            Logger.writeErrorLog(e);
	        }
	        catch (Exception e)
	        {
	            Logger.writeErrorLog("Unhandled exception in populateWebVersionTable ");
	            Logger.writeErrorLog(NO_VERSIONS);
	            Logger.writeErrorLog(e);
	        }
	        
		}
	}
    
    /**
     * The match uses ArrayList.contains, so it is exact and case sensitive, and an empty table or
     * an unknown object gives false.
     */
    public static boolean isVersionWebOnly(String szObName, String szVersionName, Hashtable webVersionTable) 
	{
		boolean isWebVersion = false;
		
		ArrayList al = null;
		
		if (!webVersionTable.isEmpty()) 
		{
			al = (ArrayList)webVersionTable.get(szObName);
			
			if (al != null)
			{
				if ( al .contains(szVersionName) )
				{
					isWebVersion = true;
				}
			}
		}
		return isWebVersion;
	}
		
	/**
	 * A version counts as dirty when F98305V has any row for this object and version with DRTFLG
	 * "1". Any exception is logged and gives false, including the one raised when the model has no
	 * NetManager.
	 */
	public static boolean isVersionDirty(GeneratorModel model, String szObName, String szVersionName) 
	{
		boolean isDirty = false;
	    
	    STemplate xtpl = new STemplate("F98305V", NetConstants.FETCHSINGLE);	    
	    xtpl.addWhereColumn("OBNM", szObName, EQ_STR);
	    xtpl.addWhereColumn("VERS", szVersionName, EQ_STR);
	    xtpl.addWhereColumn("DRTFLG", "1", EQ_STR);
	    
	    NetManager nm =  model.getNetManager();
		JASResultSet rs = null;
		try {
			Object oResult = nm.callTableIO("F98305V", NetConstants.TABLEFETCHSINGLE, -1L, 99999,
					xtpl, NetManager.SYNC, null);
	        if (oResult instanceof DBResponse) 
	        {
	        	rs = ((DBResponse)oResult).getJASResultSet();	        	
	        }
		    if (null != rs && rs.getRows() > 0)
		    {
		    	isDirty = true;
		    }
		} catch(Exception ex) {
			Logger.writeErrorLog(NO_VERSIONS);
			Logger.writeErrorLog(ex.getMessage());
		}
		return isDirty;
	}
	
	/**
	 * Converts only when three checks pass in this order: web-only in the cache, dirty in F98305V,
	 * and present according to the report engine's versionExists. Any failed check returns false
	 * with no changes made.
	 */
	public static boolean convertToRegularVersion(Generator gen, 
												  GeneratorModel model, 
												  String szObName, 
												  String szVersionName, 
												  Hashtable webVersionTable) 
		throws JavaGenException
	{
		if (! ReportGenHelper.isVersionWebOnly(szObName, szVersionName, webVersionTable)) 
		{
			return false;
		}
		
		if (! ReportGenHelper.isVersionDirty(model, szObName, szVersionName))
		{
			return false;
		}
		
		if (! gen.getGenEngine().getReportGenEngine().versionExists(gen, szObName, szVersionName) ) 
		{
			Logger.writeErrorLog("Cannot find in Tam for Version " + szVersionName + " report name " + szObName + " in TAM.");
			
			return false;
		}
		
		NetManager nm =  model.getNetManager();
		
		// Update F983051.VCC2 -> "", where F983051.PID = AOName and F983051.VERS = szVersionName
		
		STemplate xtpl983051 = new STemplate("F983051", NetConstants.UPDATE);
		xtpl983051.addWhereColumn("PID", szObName, EQ_STR);
		xtpl983051.addWhereColumn("VERS", szVersionName, EQ_STR);
		xtpl983051.addUpdateColumn("VCC2","");
		
		// An update failure is only logged, so the method still goes on to the delete and returns
		// true.
		try {
			nm.callTableIO("F983051", NetConstants.UPDATETABLE, -1L,  1,
					xtpl983051, null, -1, null);
		} catch(JASServiceException jex) {
			Logger.writeErrorLog("Error updating table F983051 during convertion of webonly version-" + szVersionName + " for report-" + szObName );
			Logger.writeErrorLog(jex.getMessage());
		}
		
		// Delete from F98305V where OBNM = AOName and VERS = szVersionName
		
		try {
			STemplate xtplF98305V = new STemplate("F98305V", NetConstants.DELETE);
			xtplF98305V.addWhereColumn("OBNM", szObName, EQ_STR);
			xtplF98305V.addWhereColumn("VERS", szVersionName, EQ_STR);
			nm.callTableIO("F98305V", NetConstants.DELETETABLE, 0L,
					xtplF98305V, null, -1, null);
		} catch(JASServiceException jex) {
			Logger.writeErrorLog("Failed to delete version-" + szVersionName + " for report-" + szObName + " from F98305V table");
			Logger.writeErrorLog(jex.getMessage());
		}
		
		// Keeps the cache in step with the database, so isVersionWebOnly no longer reports this
		// version.
		ReportGenHelper.removeWebVersionfromHashTable(szObName, szVersionName, webVersionTable);				
		
		return true;
				
	}
		
	
	/**
	 * Edits the cached list in place, so every holder of that list sees the change.
	 */
	private static void removeWebVersionfromHashTable(String szObName, String szVersionName, Hashtable webVersionTable) {
		
		ArrayList al = (ArrayList)webVersionTable.get(szObName);
		for (int i = 0; i < al.size(); i++) {
            if (szVersionName.equals((String)al.get(i))) {
				al.remove(i);
			}
		}
	}
	
	public static void addWebOnlyVersion(Generator gen, 
										 GeneratorModel model, 
										 String szObName, 
										 String[] versionArray, 
										 ReportObject ro, 
										 Hashtable webVersionTable) 
		throws JavaGenException 
	{
		ArrayList al = null;
		Object[] webVersion = null;
		al = (ArrayList)webVersionTable.get(szObName);
		if (al !=null) {
		    // Takes a snapshot array because convertToRegularVersion removes names from this same
		    // list while the loop runs; walking the array keeps the indexes steady.
		    webVersion = al.toArray();
		}
		List versionList = Arrays.asList(versionArray);
		
		if ( versionList != null && webVersion !=null && !webVersionTable.isEmpty() ) 
		{
			for ( int iCounter = 0; iCounter < webVersion.length; iCounter++ ) 
			{				
				String versionName = (String)webVersion[iCounter];
				
				// Web-only versions that the caller asked for are converted. The others are added
				// to the report only when they are not dirty.
				if ( versionList.contains(versionName) ) 
				{
					boolean converted = ReportGenHelper.convertToRegularVersion(gen, model, szObName, versionName, webVersionTable);
						
					if ( converted ) 
					{
						Logger.writeStatusLog("Converted " + szObName + " " + versionName ); 
					}
				}
				else 
				{			
					if (!ReportGenHelper.isVersionDirty(model, szObName, versionName)) 
					{
						ro.addVersionName(versionName);
					}
				}			
			}
		}
	}
	
	/**
	 * Returns WVFUS1, untrimmed, from the F98305V row whose OMWRCTYP is "3". If there is no row,
	 * no DBResponse or a service or response error, it returns "".
	 */
	public static String getJobQueuefromF98305V(AppObjKey key, NetManager nm) {
	    String initJobQueue="";
	    STemplate stpl = new STemplate("F98305V", NetConstants.FETCHSINGLE);
	    stpl.addWhereColumn("OBNM",key.getAppID(),EQ_STR);
	    stpl.addWhereColumn("VERS",key.getVersion(),EQ_STR);
	    stpl.addWhereColumn("OMWRCTYP","3",EQ_STR);
	    try {
	        Object oResponse=nm.callTableIO("F98305V", NetConstants.TABLEFETCHSINGLE, 0L,
	                                            stpl,null,-1,null);
	        if (oResponse instanceof DBResponse){
	            JASResultSet result=((DBResponse)oResponse).getJASResultSet();
	            if (result.getRows()>0){
	                initJobQueue=result.getValue(0,"WVFUS1").toString();
	            }
	        }
	    }catch (JASServiceException jsce) {
	        Logger.writeStatusLog("Error in ReportGenHelper.getJobQueuefromF98305V() for " + key.getOID());
	        Logger.writeErrorLog(jsce.getMessage(),jsce);
	    }catch (BadResponseDataException brde) {
	        Logger.writeStatusLog("Error in ReportGenHelper.getJobQueuefromF98305V() for " + key.getOID());
	        Logger.writeErrorLog(brde.getMessage(),brde);
	    }
	    return initJobQueue;
	}
		
	/**
	 * Looks up the DSTNM column of the F983051 row for the application id and strips trailing
	 * blanks from it. A service error, a non-DBResponse result, an empty result or a bad response
	 * all give null.
	 */
	public static String getPOTemplateName(NetManager nm, AppObjKey appKey) {
		String templateName = null;
		STemplate stpl = new STemplate("F983051", NetConstants.FETCHSINGLE);
		stpl.addWhereColumn("PID", appKey.getAppID(), EQ_STR);
		stpl.addSelectColumn("DSTNM");

		Object oTMResponse = null;
		 try {
			 oTMResponse = nm.callTableIO(
					"F983051",
					NetConstants.TABLEFETCHSINGLE,
					0L,
					stpl,
					null,
					NetManager.SYNC,
					null
					);
		} catch (JASServiceException jsce) {
			Logger.writeStatusLog("Error in ReportGenHelper.getPOTemplateName() for " + appKey.getAppID());
			Logger.writeErrorLog(jsce);
			return templateName;
		}
		if (oTMResponse instanceof DBResponse) 
		{				  
			try {
				JASResultSet rs = ((DBResponse)oTMResponse).getJASResultSet();
				if (rs.getRows() >= 1) 
				{
					templateName = Statics.stripTrailingBlanks(rs.getValue(0, "DSTNM").toString());
				}
			} catch (BadResponseDataException brde) {
				Logger.writeErrorLog(brde);
				templateName = null;
			}
			
		} 
		else 
		{
			Logger.writeErrorLog("Did Not Get A Valid DBResponse Fetching F983051. Result=" + oTMResponse);
		}
		
		return templateName;
	}
}
