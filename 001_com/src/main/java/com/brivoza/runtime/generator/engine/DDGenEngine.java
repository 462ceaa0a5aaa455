package com.brivoza.runtime.generator.engine;

import com.brivoza.base.spec.BSFNBLCSpec;
import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.util.Constants;
import com.brivoza.base.util.Statics;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.serviceobj.F9200;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.model.GeneratorModel;
import com.drarirex.pt.e1.base.metadata.dictionary.IDDDict;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

// Base engine for data dictionary generation. Concrete subclasses supply
// how data dictionary items are fetched from the database and built into
// DDInfo objects. Errors are reported through Logger.

public abstract class DDGenEngine  extends     BaseGenEngine
                                   implements  Runnable {

    /********************************************************************************
    *                               Member Variables
    ********************************************************************************/   
    private Hashtable mInfos = new Hashtable (100003);
    /**
     * mBsfnDSNames caches BSFN name to data structure name, so each BSFN spec is fetched and saved
     * at most once per engine instance.
     */
    private Hashtable mBsfnDSNames = new Hashtable (3001);
    /**
     * Ensures the next-number BSFN and its structure are queued only once per engine instance.
     */
    private boolean mHaveDoneNextNumberBF = false;
    
    // Builds the DDInfo for the given data dictionary item and language.
    protected abstract DDInfo buildDDInfo(Generator             gen,
                                          GeneratorModel        model,
                                          String                objectName,   
                                          String                language)
                                throws JavaGenException;        
                                
    /**
    Fetch a data dictionary item's dictionary record.

    @param access      A <code>JDBDatabaseAccess</code> object giving access to
                       the database containing the item's dictionary record
    @param item        The name of the data dictionary item
    @return            The data dictionary's dictionary record, or <code>null
                       </code> if one couldn't be found
    @exception JavaGenException
                       Thrown when unable to get the dictionary record, with
                       information about the error.
    */
    protected abstract IDDDict fetchDDDict(JDBDatabaseAccess access,
                                           String item)
    throws JavaGenException;

    /**
    Fetch a data dictionary item's dictionary record and the descriptive text
    associated with the item.

    @param access      A <code>JDBDatabaseAccess</code> object giving access to
                       the database containing the item's dictionary record
    @param item        The name of the data dictionary item
    @return            The data dictionary's dictionary record, or <code>null
                       </code> if one couldn't be found
    @exception JavaGenException
                       Thrown when unable to get the dictionary record, with
                       information about the error.
    */
    protected abstract IDDDict fetchDDDictWithControlText(JDBDatabaseAccess access,
                                                          String item)
    throws JavaGenException;
    /********************************************************************************
    *                               Abstract API
    ********************************************************************************/                              
    public void buildGenSet(Generator gen, GeneratorModel model)
    {
        // buildGenSet does nothing once the thread is stopped. The DD set is then left as it is.
        if(isThreadTerminated()) {
            return;
        }
       
        String action = model.getCurrentAction();
        // For generate all, fill the dictionary list if all dictionaries
        // are chosen; for a single item, use the name from the GUI.
        if (action.equals("All Objects") == true) {
            // Bit 0x40 of the generate-all option selects data dictionaries. The same value, 64,
            // is used as the GenerateAllHelper progress channel below.
            if ((model.getGenAllOption() & 0x40) > 0) {
                Generator.setMessage("Fetching all data dictionary names ...");
                this.fillDictList(gen, model);
                Generator.clearStatusBar();        
            }
        } else if (action.equals("Data Dictionary") == true) {
            // Single-item mode replaces any previous set with just the alias typed in the GUI. A
            // blank alias leaves the set empty.
            model.getDDSet().clear();
            String strDictFromGUI = model.getDdAlias();
            if (strDictFromGUI == null || strDictFromGUI.trim().length() <= 0) {
                String message = "Please enter a valid Data Dictionary name";
                String caption = "No Data Dictionary Name Entered";
                gen.showMessage(message, caption, 0);
                return;               
            }
            model.addItemIntoDDSet(strDictFromGUI);
        }
    }        

    public void generate(Generator gen, GeneratorModel model) {
        long startTime = System.currentTimeMillis();

    	Vector languages = model.getLanguages();
        // Names are sorted so that getStartDD() indexes a stable order. A resumed run skips the
        // first start names.
        Object[] obj = model.getDDSet().keySet().toArray();
        Arrays.sort(obj);

        String message = "Generating " + obj.length + " Data Dictionary Items";
        int start = model.getStartDD(); 
	    int pCount = 0; 
        boolean checkDupe=true;
        
        // If this is an invidual object, then GSB does not need
        // to be setup (it is in pure gen mode)
        if(model.getCurrentAction().equals("All Objects") == false) {
            if (model.getCurrentAction().equals("Data Dictionary") == true) {
                // In single-item mode obj[0] is read without a length check, so an empty DD set
                // throws here.
                message = "Generating Data Dictionary: " + obj[0];
            }
            Logger.writeStatusLog(message);              
            Generator.setMessage(message);          
            Generator.setMaxProgress(obj.length);
        }
        // for generate all and bulk core gen
        else if((model.getGenAllOption() & 0x40) > 0 || model.getIsBulkCoreGen()) {
            // Compute the max progress and let the GenAllHelper know about
            // it
            Logger.writeStatusLog(message);
            GenerateAllHelper.setMessage(obj.length + " DDs", 
                64, (byte) 1);
            this.setDDGen(true);
            this.setMaxDDCount(obj.length);
            // The progress count starts at the resume index. It is not multiplied by the language
            // count, while the maximum is.
            pCount = start;
            Vector languages1 = model.getLanguages(); 
            if (languages1.size() > 0) {
                // The maximum progress counts one step per item per language. For example, 200
                // items and 3 languages give 600.
                this.setMaxDDCount(this.getMaxDDCount() * languages1.size());
                Logger.writeStatusLog("Generating " + getMaxDDCount() + " Data Dictionary Items for all chosen languages");
            }
            GenerateAllHelper.setMinMaxProgress(pCount,this.getMaxDDCount(),64);
            this.getGSB().setisDDPending(true);
            // if this is not a resume, we need to delete all the existing DD
            // specs
            // set a flag which is used later to determine if should check for
            // existing DD
            // or if already known not to exist
            if (model.getIsResume() != true && model.getIsBulkCoreGen() != true) {
                try {
                    this.deleteSpecsOfType(SpecType.DICT, model, true);
                    checkDupe=false;
                } catch (Exception exc) {
                    checkDupe=true;
                    Logger.writeErrorLog(
                        "Deleting all DDs failed !\n " + exc.getMessage());
                }
            }
        }

        try {

            // The termination check runs per item, not per language, so all languages of the
            // current item finish before the loop stops.
            for (int i = start; i < obj.length; i++) {
                if(isThreadTerminated()) {
                    break;
                }

                String s = (String) obj[i];

                for (int j = 0; j < languages.size(); j++) {


                    pCount = genDD(s,
                           (String)languages.elementAt(j),
                           gen,
                           model,
                           pCount,
                           i,
                           checkDupe);
                }

            }

            if (!isThreadTerminated()) {
                // The end marker is saved only when the run was not stopped. A stopped run leaves
                // no marker.
                saveObject(model, "AAA END OF DDS", "dummy", 4, true);         
                message = "Data Dictionary generation finished";
                Logger.writeStatusLog(message);
            }
            else {
                message = "Data Dictionary generation stopped";
                Logger.writeStatusLog(message); 
            }
               
            if (model.getCurrentAction().equals("All Objects")) {
                GenerateAllHelper.clearProgressBarGEN(64);
                if(!isThreadTerminated()) {
                    GenerateAllHelper.setMessage("Finished Gen", 64, 
                                                 (byte) 3);
                }
            }
            else {
                Generator.clearStatusBar();
                if(!isThreadTerminated()) {
                    Generator.setMessage(message);
                }
            }
            Generator.clearStatusBar();
        } 
        catch (Exception e) {
            Generator.setError("Exception in data dictionary item generation");
            Logger.writeErrorLog(e);
        }
        finally {
            // The DD set is always cleared, even after an exception. Another run must rebuild it
            // through buildGenSet.
            model.getDDSet().clear();
        }
        
		long endTime = System.currentTimeMillis();
		// Integer division truncates, so 1999 ms is logged as 1 second.
		long diff = (endTime - startTime) / 1000;
		Logger.writeStatusLog("Dictionary generation time = " + diff + " seconds.");
	}
    
    /*
     * Generates one data dictionary item for one language and returns the
     * progress bar index, incremented by one when generating all objects.
     */ 
    private int  genDD( String   dictName,     
                        String   language,
                        Generator gen,
                        GeneratorModel model,
                        int pCount,
                        int i,
                        boolean checkDupe) {
        
        // The count is advanced only in generate-all mode and only after createDDInfo succeeds. A
        // failed item does not advance the bar.
        int cnt = pCount;
        
	StringBuffer ddlang = new StringBuffer();
	ddlang.append(dictName);
	ddlang.append("_");
	ddlang.append(GenEngineUtil.getLogLangStr(language));
        String workingMessage = "Attempting to generate: " + ddlang;

        Logger.writeStatusLog(workingMessage);
        try {
            DDInfo ddInfo = this.createDDInfo(gen, model, dictName, language);

            if(model.getCurrentAction().equals("All Objects")) {
                GenerateAllHelper.setProgressGen(cnt++, 64);
            }
            else{
                Generator.setProgress(i);
            }
            this.saveObject(model, dictName, ddInfo,4, language, checkDupe);
            workingMessage = "Generated: " + ddlang;
            Logger.writeStatusLog(workingMessage);        
        }
        
        catch (JavaGenException exc)  {
            // Failures shrink the expected total by one, so progress can still reach its maximum.
            setMaxDDCount( getMaxDDCount()-1);
            Logger.writeErrorLog(dictName + " has following error:", exc);
        } 
        catch (Exception exc) {
            setMaxDDCount( getMaxDDCount()-1);
            Logger.writeErrorLog(dictName + " has following unhandled exception:", exc);
        } 
          
        return cnt;         
    }
                        
    /********************************************************************************
    *                               Concrete API
    ********************************************************************************/    

    /**
Fetch the spec for the named BSFN, if needed, add its data structure
to the given <code>GeneratorModel</code> object's list of structures, and
return the name of the BSFN data structure.

@param gen       A Generator object that is the entry point into the Generator application.
@param model     The Model class representing the model being generated
@param bsfnName  The name of the BSFN 
@exception JavaGenException    Thrown if any error is encountered while building the BSFN spec.
*/
    public String createBSFNDSName(Generator gen,
                                   GeneratorModel model,
                                   String bsfnName)
      throws JavaGenException
    {
      String bsfnDSName = null; 
      // A null or blank name returns null without touching the cache. Names are trimmed first, so
      // " X" and "X" share one entry.
      if ((Statics.isNullOrBlank(bsfnName) == false))
         {
           bsfnName = bsfnName.trim();
           bsfnDSName = (String)mBsfnDSNames.get(bsfnName);
           if (null == bsfnDSName)
             {
               BSFNGenEngine bsfnEngine = gen.getBSFNGenEngine();
               BSFNBLCSpec spec = bsfnEngine.getOneBF(bsfnName);
               // The structure is queued and the BSFN spec is saved before caching. If getOneBF
               // throws, nothing is cached and the next call retries.
               model.addItemIntoDataStructureSet(spec.dsName);
               bsfnEngine.saveObject(model, bsfnName, spec,
                 17, true);
               bsfnDSName = spec.dsName;
               mBsfnDSNames.put(bsfnName, bsfnDSName);
             }
         }
      return bsfnDSName;
    }

	protected String cleanDefaultValue(String defValue, int datatype, 
	                                   String itemname) 
	{
	    String retValue = defValue;
	    // Only datatype 9 is checked. A non-empty value whose last char is not a digit, sign,
	    // exponent letter, dot or whitespace loses that one character, for example "12.5x" becomes
	    // "12.5". Only one trailing character is removed per call.
	    if ((datatype == Constants.EVDT_MATH_NUMERIC) && 
	        (retValue != null) &&
	        (retValue.length() > 0))
	    {
		    String endChars = "0123456789+-DdEe. \t";
	        char lastChar = retValue.charAt(retValue.length() - 1);
	        if (endChars.indexOf(lastChar) == -1) 
	        {
	            // In this case, we have a numeric item, which has a default
	            // value which does not end in a numeric value.  This is a 
	            // platform error, so fix it.
	            int pos = retValue.length() - 1;
	            Logger.writeErrorLog("!!!!!!!!!!!! DDItem Format Error !!!!!!!!!!!!!!!!");
	            Logger.writeErrorLog("ddItem- " + itemname +
	                                 ": Wrong default value string -  ->" + 
	                                 retValue + "<-");
	            Logger.writeErrorLog("Please goto Windows Client and fix ddItem: " + 
	                                 itemname);
	            
	            String newValue = retValue.substring(0, pos);
	            retValue = newValue; 
	        }
	    }
	                
	    return retValue;
	}
	
  /*
   * Adds edit fields EditRuleBFName, EditRuleBFDSTR, and EditRuleBFItems to info. 
   * Generates a BSFN invocation to the BSFN with name bsfnName.
   */
  public void setEditRuleInfo(DDInfo info, Generator gen, GeneratorModel model, String bsfnName) 
      throws JavaGenException {
      if ((Statics.isNullOrBlank(bsfnName) == false)) {
          info.setEditRuleBFName(bsfnName);
          // The structure name comes from createBSFNDSName, which also ensures the BSFN spec is
          // saved. The items are then read from that structure.
          String name = this.createBSFNDSName(gen, model, bsfnName);
          info.setEditRuleBFDSTR(name);
          info.setEditRuleBFItems(gen.getDSGenEngine().getItemsInDS(gen, name));
      }    
  }

  /*
   * Adds display fields DispRuleBFName, DispRuleBFDSTR, and DispRuleBFItems to info. 
   * Generates a BSFN invocation to the BSFN with name bsfnName.
   */
  public void setDisplayRuleInfo(DDInfo info, Generator gen, GeneratorModel model, String bsfnName) 
      throws JavaGenException {
      if ((Statics.isNullOrBlank(bsfnName) == false)) {
          info.setDispRuleBFName(bsfnName);
          String name = this.createBSFNDSName(gen, model, bsfnName);
          info.setDispRuleBFDSTR(name);
          info.setDispRuleBFItems(gen.getDSGenEngine().getItemsInDS(gen, name));
      }    
  }

  /*
   * Initializes the bsfn X0010GetNextNumber, if it needs to be initialized
   */
  protected void setNextNumberSystemInfo(Generator gen, 
                                         GeneratorModel model, 
                                         String nextNumSys) 
      throws JavaGenException {
      // Later calls do nothing after the first non-blank nextNumSys, whatever system it names.
      if ((!mHaveDoneNextNumberBF) && (Statics.isNullOrBlank(nextNumSys) == false)) {
          String bf = "X0010GetNextNumber";
          this.createBSFNDSName(gen, model, bf);
          bf = "D0000065";
          model.addItemIntoDataStructureSet(bf);
          mHaveDoneNextNumberBF = true;
      }    
  }
  
  public DDInfo createDDInfo(Generator gen,
                             GeneratorModel model,
                             String objectName,
                             String language) 
        throws JavaGenException {
      // A serialized DICT spec takes precedence over the in-memory cache. Only newly built infos
      // are added to mInfos.
      DDInfo ddInfo = getCachedDD(objectName, language);
      if (null == ddInfo) {
          ddInfo = buildDDInfo(gen, model, objectName, language);
          String key = getDDInfoCacheKey(objectName, language);
          mInfos.put(key, ddInfo);
      }
      return ddInfo;
  }
  
  /**
   * Gets a cache key consisting of the given DD item and language.
   */
  private String getDDInfoCacheKey(String item, String language) {
      // Both parts are trimmed, so "ABC " with "E " gives "ABC_E". A null item or language throws
      // a NullPointerException.
      String key = item.trim() + "_" + language.trim();
      return key;
  }

  /**
   * Gets the DDInfo associated with "objectName" and "language", either from
   * the serialized objects or from the cache filled by createDDInfo.
   * Returns null if neither has it.
   */
  private DDInfo getCachedDD(String objectName, String language) {
      DDInfo ddInfo = null;      
      // The serialized lookup is keyed by item name only, not language. So a stored DDInfo for an
      // item is returned for every language.
      Object obj = getSerializedObject(objectName, SpecType.DICT);
      if ((null != obj) && (obj instanceof DDInfo)) {
          ddInfo = (DDInfo)obj;
      }    
      if (null == ddInfo) {
            String ddlang = getDDInfoCacheKey(objectName, language);
            ddInfo = (DDInfo)mInfos.get(ddlang);
      }
      return ddInfo;
  }

  /**
   * Fetch a data dictionary item's dictionary record.
   *
   * @param gen            The GUI object.
   * @param item        The name of the data dictionary item
   * @return               The DDDict object containing the item's dictionary
   *                       information.
   * @exception JavaGenException
   *                       Thrown when unable to fetch the dictionary
   *                       information
   */
  public IDDDict getDDDict(Generator gen, String item)
       throws JavaGenException {
       return fetchDDDict(gen.getEnv().getDBConnection(), item);
  }

  /**
   * Fetch a data dictionary item's dictionary record.
   *
   * @param access         A <code>JDBDatabaseAccess</code> object giving access
   *                       to the database containing the item's dictionary 
   *                       record
   * @param item           The name of the data dictionary item
   * @return               The DDDict object containing the item's dictionary
   *                       information.
   * @exception JavaGenException
   *                       Thrown when unable to fetch the dictionary
   *                       information
   */
  public IDDDict getDDDict(JDBDatabaseAccess access, String item)
         throws JavaGenException {
      return fetchDDDict(access, item);
  }

  /**
   * Fetch a data dictionary item's dictionary record and description.
   *
   * @param gen            The GUI object.
   * @param item        The name of the data dictionary item
   * @return               The DDDict object containing the item's dictionary
   *                       information.
   * @exception JavaGenException
   *                       Thrown when unable to fetch the dictionary
   *                       information
   */
  public IDDDict getDDDictWithControlText(Generator gen, 
                                           String item)
         throws JavaGenException {
      return fetchDDDictWithControlText(gen.getEnv().getDBConnection(), item);
  }

  /**
   * Fetch a data dictionary item's dictionary record and description.
   *
   * @param access         A <code>JDBDatabaseAccess</code> object giving access
   *                       to the database containing the item's dictionary 
   *                       record
   * @param item           The name of the data dictionary item
   * @return               The DDDict object containing the item's dictionary
   *                       information.
   * @exception JavaGenException
   *                       Thrown when unable to fetch the dictionary
   *                       information
   */
  public IDDDict getDDDictWithControlText(JDBDatabaseAccess access, 
                                           String item)
         throws JavaGenException {
      return fetchDDDictWithControlText(access, item);
  }

    private void fillDictList(Generator gen, GeneratorModel model) {
        JDBTable f9200_tbl = new JDBTable("F9200");
    
        JDBField[] fields =
        {
            F9200.DATA_ITEM_FIELD
        };

        JDBSortField order =
        new JDBSortField(F9200.DATA_ITEM_FIELD, JDBSortDirection.ASCENDING);

        // The selection keeps only rows whose glossary field is C, D, E, H, K, S or Y, combined as
        // a left-nested OR chain.
        JDBFieldComparison selection1 =
        new JDBFieldComparison(F9200.GLOSSARY_FIELD, JDBComparisonOp.EQ, "C");

        JDBFieldComparison selection2 =
        new JDBFieldComparison(F9200.GLOSSARY_FIELD, JDBComparisonOp.EQ, "D");

        JDBFieldComparison selection3 =
        new JDBFieldComparison(F9200.GLOSSARY_FIELD, JDBComparisonOp.EQ, "E");

        JDBFieldComparison selection4 =
        new JDBFieldComparison(F9200.GLOSSARY_FIELD, JDBComparisonOp.EQ, "H");

        JDBFieldComparison selection5 =
        new JDBFieldComparison(F9200.GLOSSARY_FIELD, JDBComparisonOp.EQ, "K");

        JDBFieldComparison selection6 =
        new JDBFieldComparison(F9200.GLOSSARY_FIELD, JDBComparisonOp.EQ, "S");

        JDBFieldComparison selection7 =
        new JDBFieldComparison(F9200.GLOSSARY_FIELD, JDBComparisonOp.EQ, "Y");

        JDBCompositeSelection cs1 = new JDBCompositeSelection(selection1,
                                                            JDBConjunctionOp.OR,
                                                            selection2);

        JDBCompositeSelection cs2 = new JDBCompositeSelection(cs1,
                                                            JDBConjunctionOp.OR,
                                                            selection3);

        JDBCompositeSelection cs3 = new JDBCompositeSelection(cs2,
                                                            JDBConjunctionOp.OR,
                                                            selection4);

        JDBCompositeSelection cs4 = new JDBCompositeSelection(cs3,
                                                            JDBConjunctionOp.OR,
                                                            selection5);

        JDBCompositeSelection cs5 = new JDBCompositeSelection(cs4,
                                                            JDBConjunctionOp.OR,
                                                            selection6);

        JDBCompositeSelection cs6 = new JDBCompositeSelection(cs5,
                                                            JDBConjunctionOp.OR,
                                                            selection7);

        JDBDatabaseAccess dmgr = gen.getEnv().getDBConnection();
        boolean terminated = false;
        JDBResultSet resultSet = null;

        try
        {        
            resultSet = dmgr.select(f9200_tbl, fields, cs6, order);

            // The argument -1 fetches all remaining rows in one call, so every selected name is
            // held in memory at once.
            JDBFieldMap[] maps = resultSet.fetchNext( -1);

            Logger.writeStatusLog(maps.length + " data dictionary items have been selected from F9200");
            Generator.setMaxProgress(maps.length);

            for (int i = 0; (terminated == false) && (i < maps.length); i++)
            {
                if(isThreadTerminated()) {    
                    // When stopped part way through, the partial list is discarded instead of
                    // being left for generate().
                    model.getDDSet().clear();
                    terminated = true;                
                }
                else {
                    model.addItemIntoDDSet(maps[i].getString(
                    F9200.DATA_ITEM_FIELD).trim());
                    Generator.setProgress(i);   
                }
            }
        }
        catch (JDBException exc)
        {
            Logger.writeErrorLog("Retrieving all data dictionary item names failed");
        }
        finally
        {
            // The result set is closed even when fetching fails. A close error is logged and not
            // rethrown.
            if (null != resultSet)
            {
                try
                {
                  resultSet.close();
                }
                catch (JDBException e)
                {
                 Logger.writeErrorLog(
                                      "DDGenEngine.fillDictList() - Error closing JDBj result set.  Error : " + 
                                      e.getMessage());
                }
                
            }
        }
    }
    
	// Nothing to do when run as a thread
	public void run() {
	}
	
}
