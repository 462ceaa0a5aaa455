/*
 * Builds and maintains a per-role menu index in F90012 from the task tables, with one status row
 * per role and task name in F90013 holding DIRTY, UPDATE, READY or FAILED. addRoles builds the
 * index for roles that have no whole-role status row or a FAILED one, and copies rows into a
 * requested language. buildMenuIndex first purges the detail rows that status rows mark DIRTY,
 * then rebuilds those roles or folders. Both do their index work inside one static lock, and an
 * ALL/ALL status row, which requests a full purge, stops both of their loops. Building starts at
 * each task view's root and recurses through folders in verifyFilterAndAdd to insert base-language
 * rows; language rows are then copied from those base rows. isIndexAvailable, getActionableTasks
 * and getTaskItem only read the finished index.
 */
package com.brivoza.jas;

import com.brivoza.base.ErrorItem;
import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.DBRef;
import com.brivoza.base.util.Statics;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeGroupBy;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBGroupByField;
import com.brivoza.database.base.JDBJoin;
import com.brivoza.database.base.JDBJoinSelection;
import com.brivoza.database.base.JDBJoinType;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBTable;
import com.brivoza.jas.net.DBResponse;
import com.brivoza.jas.net.JASResponse;
import com.brivoza.jas.net.JASResultSet;
import com.brivoza.jas.net.NetManager;
import com.brivoza.jas.net.STemplate;
import com.brivoza.jas.net.NetConstants;

import java.math.BigDecimal;
import java.net.InetAddress;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;

public class MenuIndex
{
  private static E1Logger sE1Logger = JdeLog.getE1Logger(MenuIndex.class);
  /**
   * Table names. F90013 holds the status rows keyed by USER and TASKNM, and F90012 holds the index
   * rows; the rest are only read: F9000 for tasks, F9001 for parent/child links, F9006 through the
   * V9001F view, and F9002 for task names by language.
   */
  private static final String F9000 = "F9000";

  private static final String F9002 = "F9002";
  private static final String F9001 = "F9001";
  private static final String F9006 = "F9006";
  private static final String F90012 = "F90012";
  private static final String F90013 = "F90013";
  /**
   * Business view whose columns come from F9001, F9006 and F9000; verifyFilterAndAdd selects child
   * tasks from it through the table-qualified DBREF_*_T references below.
   */
  private static final String BSVW_TASK = "V9001F";
  private static final String BSVW_LANG = "V90012A";
  private static final JDBTable TABLE_F90013 = new JDBTable("F90013");

  /**
   * Column names. COL_ROLE (USER) is the role key in both F90012 and F90013, and COL_TASKNAME
   * holds a task name rather than an id, so index rows point to their parent by name (PNTASKNM).
   */
  private static final String COL_TASKTYPE = "TASKTYPE";
  private static final String COL_TASKID = "TASKID";
  private static final String COL_CHILDTASK = "CHILDTSK";
  private static final String COL_PARENTTASK = "PARNTTSK";
  private static final String COL_TASKVIEW = "RLTYPE";
  private static final String COL_ROLENAME = "VARNAME";
  private static final String COL_STATUS = "VARACTIVE";
  private static final String COL_TASKNAME = "TASKNM";
  private static final String COL_TASKLONGNAME = "LNGTASK";
  private static final String COL_OVERRIDENAME = "OVNAME";
  private static final String COL_SECUREDTV = "FUFTASK3";
  private static final String COL_OBNM = "OBNM";
  private static final String COL_VER =  "VER";
  private static final String COL_FMNM =  "FMNM";
  private static final String COL_OVRNAME =  "FUFTASK8";
  private static final String COL_SEQUENCE = "PRSSEQ";
  private static final String COL_ROLE = "USER";
  private static final String COL_PARENTTASKNAME = "PNTASKNM";
  private static final String COL_TVSECURED = "TVS";
  private static final String COL_LANG = "LNGP";
  private static final String COL_DESCRIPTION = "TSKDSCR";
  private static final String COL_INDEXSTATUS = "TISTATUS";
  private static final String COL_USER = "MUSE";
  private static final String COL_JOBN = "JOBN";
  private static final String COL_PID = "PID";
  private static final String COL_UPMJ = "UPMJ";
  private static final String COL_UPMT = "UPMT";

  /**
   * Table-qualified columns for the V9001F select, so that columns of the same name from F9001,
   * F9006 and F9000 can be told apart in both where and select clauses.
   */
  private static final DBRef DBREF_PARENTID_T = new DBRef(COL_PARENTTASK,F9001);
  private static final DBRef DBREF_CHILDID_T= new DBRef(COL_CHILDTASK,F9001);
  private static final DBRef DBREF_TASKVIEW_T = new DBRef(COL_TASKVIEW,F9001);
  private static final DBRef DBREF_SEQUENCE_T = new DBRef(COL_SEQUENCE,F9001);

  private static final DBRef DBREF_ROLENAME_T = new DBRef(COL_ROLENAME,F9006);
  private static final DBRef DBREF_STATUS_T = new DBRef(COL_STATUS,F9006);
  private static final DBRef DBREF_OVERRIDENAME_T = new DBRef(COL_OVERRIDENAME,F9006);

  private static final DBRef DBREF_TASKNAME_T = new DBRef(COL_TASKNAME,F9000);
  private static final DBRef DBREF_OBNM_T  = new DBRef(COL_OBNM,F9000);
  private static final DBRef DBREF_FMNM_T  = new DBRef(COL_FMNM,F9000);
  private static final DBRef DBREF_VER_T  = new DBRef(COL_VER,F9000);
  private static final DBRef DBREF_OVRNAME_T  = new DBRef(COL_OVRNAME,F9000);
  private static final DBRef DBREF_TASKTYPE_T  = new DBRef(COL_TASKTYPE, F9000);
  private static final DBRef DBREF_TASKLONGNAME_T  = new DBRef(COL_TASKLONGNAME, F9000);

  private static final DBRef DBREF_ROLE = new DBRef(COL_ROLE, F90012);
  private static final DBRef DBREF_LANG12 = new DBRef(COL_LANG,F90012);
  private static final DBRef DBREF_LANG02 = new DBRef(COL_LANG,F9002);
  private static final DBRef DBREF_PARENTTASKNAME = new DBRef(COL_PARENTTASKNAME,F90012);
  private static final DBRef DBREF_TASKVIEW = new DBRef(COL_TASKVIEW,F90012);
  private static final DBRef DBREF_TASKNAME = new DBRef(COL_TASKNAME,F90012);
  private static final DBRef DBREF_TVSECURED = new DBRef(COL_TVSECURED,F90012);
  private static final DBRef DBREF_DESCRIPTION= new DBRef(COL_DESCRIPTION,F90012);
  private static final DBRef DBREF_OBNM  = new DBRef(COL_OBNM,F90012);
  private static final DBRef DBREF_FMNM  = new DBRef(COL_FMNM,F90012);
  private static final DBRef DBREF_VER  = new DBRef(COL_VER,F90012);
  private static final DBRef DBREF_OVRNAME  = new DBRef(COL_OVRNAME,F90012);
  private static final DBRef DBREF_TASKTYPE  = new DBRef(COL_TASKTYPE, F90012);
  private static final DBRef DBREF_BASE  = new DBRef(COL_TASKLONGNAME, F90012);
  private static final DBRef DBREF_SEQUENCE  = new DBRef(COL_SEQUENCE,F90012);
  private static final DBRef DBREF_TRANSLATED = new DBRef(COL_TASKLONGNAME,F9002);
  private static final DBRef DBREF_TASKID = new DBRef(COL_TASKID,F9000);

  private static final String TASKVIEW = "00";
  private static final String APP = "01";
  private static final String UBE = "02";
  private static final String ADF = "30";
  private static final String OVR = "23";
  private static final String URL = "08";
  private static final String FOLDER = "07";
  /**
   * SECUREDTV is matched against the start of a task view's FUFTASK3 value; GETSECUREDTV and
   * GETUNSECUREDTV are what a true or false secured flag is written as, and matched against, in
   * the TVS column.
   */
  private static final String SECUREDTV = "N";
  private static final String GETSECUREDTV = "Y";
  private static final String GETUNSECUREDTV = "N";
  /**
   * Task view id that getActionableTasks tries first when defaultTV is set, and that getTaskItem
   * uses when no view is given.
   */
  private static final String TV91 = "91";
  /**
   * Task view ids that retrieveTaskViews passes to its where-in on TASKID.
   */
  private static final String INVALIDTV1 = "29";
  private static final String INVALIDTV2 = "98";
  private static final String INVALIDTV3 = "99";
  /**
   * Status values of F90013 rows. INCOMPLETE is stored as the text FAILED, so a row written as
   * INCOMPLETE reads back as FAILED, and addRoles compares against that text.
   */
  private static final String DIRTY = "DIRTY";
  private static final String UPDATE = "UPDATE";
  private static final String READY = "READY";
  private static final String INCOMPLETE = "FAILED";
  /** The 5-second polls a wait for other builders takes before it gives up: one minute. */
  private static final int MAX_WAIT_POLLS = 12;
  private static final String MOGT = "GT9000B";
  private static final String BAR = "|";
  /**
   * DELETEALL paired with a single SPACE forms a column >= ' ' condition, which the delete
   * templates put on USER or RLTYPE where no real filter is wanted.
   */
  private static final String EQUAL = "=";
  private static final String NOTEQUAL = "<>";
  private static final String DELETEALL = ">=";
  private static final String ACTIVE = "Y";
  /**
   * ALL as a task name stands for a role's whole index; ALL as both role and task name is the row
   * that requests a full purge.
   */
  private static final String ALL = "ALL";
  private static final String EMPTY = "";
  private static final String SPACE = " ";
  /**
   * Written to PID by buildMenuIndex; addRoles passes null, which leaves PID out of its inserts
   * and updates.
   */
  private static final String ADMIN = "P90013";
  /**
   * JOBN fallback when the host name cannot be read.
   */
  private static final String UNKNOWN = "UNKNOWN"; 

  /**
   * validTaskTypes limits which children are copied into the index; getActionableTasks returns
   * only the APP, UBE, ADF and OVR rows among them.
   */
  private static Object[] validTaskTypes = {APP, UBE, ADF, OVR, URL, FOLDER, TASKVIEW};
  private static Object[] actionableTasks = {APP, UBE, ADF, OVR};
  private static Object[] invalidTVs  = {INVALIDTV1,INVALIDTV2,INVALIDTV3};
  /**
   * Lock object held by buildMenuIndex and addRoles for all their index work, so among threads
   * sharing this class only one build or purge runs at a time; purgeItemDetailTable and the shared
   * list below depend on it.
   */
  private static Object mLangForRole = new Object();
  /**
   * Entries of the form role|folder|language. purgeItemDetailTable fills them for every folder it
   * purges, and buildMenuIndex reads them to rebuild that folder's translated rows. Only touched
   * while mLangForRole is held.
   */
  private static ArrayList<String> mPurgedLangForFolder = new ArrayList<String>();
  /**
   * Cached result of e1ObjectExists; null until the first check.
   */
  private static Boolean e1ObjCheck = null;
 
  /**
   * Runs a purge pass and, only if that pass reports deleted role or folder rows, rebuilds each
   * dirty role or folder. Each status row is moved to UPDATE before its work and to READY or
   * FAILED after it, with PID set to ADMIN.
   */
  public static void buildMenuIndex(NetManager netManager, String muse, String jobn)
  {
    if (sE1Logger.isDebug())
      sE1Logger.debug(7, "MenuIndex.buildMenuIndex() starts.", null, null, null);

    // A blank job name falls back to this host's name, or to UNKNOWN if the lookup throws.
    if (Statics.isNullOrBlank(jobn))
    {
      try
      {
        InetAddress ia=InetAddress.getLocalHost();
        jobn = ia.getHostName();
      }
      catch (Exception e)
      {
        jobn = UNKNOWN;
        if (sE1Logger.isDebug())
          sE1Logger.debug(7, "MenuIndex.buildMenuIndex(), can not retrieve machineKey", null, null, null);
      }
    }
    // JOBN is cut to 10 characters; for example, a 14-character host name keeps only its first 10.
    if (jobn.length()>10)
      jobn = jobn.substring(0,10);

    // Task views are read outside the lock, once per call, and the list is reused for every
    // whole-role rebuild below.
    ArrayList<String> taskViews = retrieveTaskViews(netManager);

    synchronized (mLangForRole)
    {
      // Rebuilding runs only when the purge removed role or folder rows. A full purge returns
      // false, so nothing is rebuilt in the pass that performed it.
      if (purgeItemDetailTable(netManager, muse, jobn, ADMIN))
      {
        // Each entry is role|task name, where the task name is ALL for a whole role or a folder's
        // name otherwise.
        ArrayList<String> dirtylist = getDirtyFoldersForRoles(netManager);
        int index = 0;
        boolean error = false;
        String role = null;
        String dirtyFolder = null;
        String taskname = null;
        for (int l = 0; l < dirtylist.size(); l++)
        {
          dirtyFolder = dirtylist.get(l);
          // The entry is split at the first bar, so R1|FOLDERX gives role R1 and task FOLDERX.
          index = dirtyFolder.indexOf(BAR);
          role = dirtyFolder.substring(0, index);
          taskname = dirtyFolder.substring(index + 1);
          // stop when an ALL/ALL status row exists
          if (getIndexStatus(netManager, ALL, ALL) != null)
            break;
         
          // The ALL/ALL check above also ends the loop when the lookup fails, because
          // getIndexStatus then returns EMPTY rather than null. A whole-role entry is rebuilt
          // here, while a folder entry goes to the branch below.
          if (taskname.equalsIgnoreCase(ALL))
          {
            // Any status other than DIRTY, including UPDATE set by another builder, skips the
            // role.
            if (!DIRTY.equals(getIndexStatus(netManager, role, taskname)))
              continue;
            error = false;
            // The processing role is set for the duration of the build and cleared afterwards,
            // whether the build succeeded or not.
            netManager.setProcessingMenuIndexRole(role);
            // Moving the row to UPDATE before the build makes hasUpdatingRecords count it, so a
            // pending full purge waits for it.
            updateIndexStatus(netManager, role, taskname, UPDATE, true,  muse, jobn, ADMIN);
            try
            {
              buildIndexForRole(netManager, role, taskViews,  muse, jobn, ADMIN);
            }
            catch (Exception ex)
            {
              // A failed build leaves the role FAILED, which is the state addRoles rebuilds from.
              updateIndexStatus(netManager, role, taskname, INCOMPLETE, true,  muse, jobn, ADMIN);
              error = true;
              if (sE1Logger.isDebug())
                sE1Logger.debug(7, "Exception in MenuIndex.buildIndexForRole() for system admin app.", null, null, null);
            }
            if (!error)
              updateIndexStatus(netManager, role, taskname , READY, true,  muse, jobn, ADMIN);
            netManager.setProcessingMenuIndexRole(null);
          }
          else if (READY.equals(getIndexStatus(netManager, role, ALL)))
          {
            // A single folder is rebuilt only while its role's whole index is READY. The role row
            // goes to UPDATE with only its status changed (all identity arguments null) for the
            // duration, then back to READY; if the folder rebuild fails, both rows go to FAILED.
            error = false;

            netManager.setProcessingMenuIndexRole(role);

            updateIndexStatus(netManager, role, ALL , UPDATE, true, null, null, null);
            updateIndexStatus(netManager, role, taskname, UPDATE, true,  muse, jobn, ADMIN);
            // process individual folder
            try
            {
              // Each returned row pairs the id of a task named taskname (column 0) with a task
              // view (column 1) in which that task has children; the folder's children are
              // re-added under each pair.
              JDBFieldMap[] folders  = selectTVAndParentTaskID(netManager, taskname);

              if (folders != null)
              {
                // secured is passed as false; verifyFilterAndAdd replaces it only when the parent
                // task is itself a task view.
                boolean secured = false;
                String parentTaskID = null;
                JDBFieldMap map = null;
                // process the detail table for each task view and parent task
                if (sE1Logger.isDebug())
                  sE1Logger.debug(7, "in buildMenuIndex, start processing rs, total records ="+folders.length, null, null);
                for (int k = 0; k < folders.length; k++)
                {
                  map = folders[k];
                  parentTaskID = map.getString(0).trim();
                  verifyFilterAndAdd(netManager, role, map.getString(1).trim(),  parentTaskID, secured,  muse, jobn, ADMIN);
                }
               
                if (sE1Logger.isDebug())
                  sE1Logger.debug(7, "in buildMenuIndex, done", null, null);
                // Language copies are made only after the base-language rows above exist, because
                // processFolder copies from those rows.
                String langp = null;
                String roleTaskName = null;
                String langEntry = null;
                int idx1=0;
                // process language records
                for (int k = 0; k < mPurgedLangForFolder.size(); k++)
                {
                  // Entries were recorded as role|folder|language, so the last bar splits off the
                  // language. For example, R1|FOLDERX|F gives language F and the prefix
                  // R1|FOLDERX, which must equal this role and folder.
                  langEntry = mPurgedLangForFolder.get(k);
                  idx1 = langEntry.lastIndexOf(BAR);
                  langp = langEntry.substring(idx1+1);
                  roleTaskName = langEntry.substring(0, idx1);
                  if (roleTaskName.equals(role+BAR+taskname))
                    processFolder(netManager, role, taskname, false, langp,   muse, jobn, ADMIN);
                }
                map = null;
                folders = null;
              }
             
            }
            catch (Exception ex)
            {
              updateIndexStatus(netManager, role, taskname, INCOMPLETE, true, muse, jobn, ADMIN);
              updateIndexStatus(netManager, role, ALL , INCOMPLETE, true, null, null, null);
              error = true;
  
              if (sE1Logger.isDebug())
                sE1Logger.debug(7, "Exception processing individual folder in MenuIndex", null, null, null);

            }
  
            if (!error)
            {
              updateIndexStatus(netManager, role, taskname, READY, true,   muse, jobn, ADMIN);
              updateIndexStatus(netManager, role, ALL, READY, true,  null, null, null);
            }
            netManager.setProcessingMenuIndexRole(null);
          }
        }
        role = null;
        dirtylist = null;
      }
    }
    if (sE1Logger.isDebug())
      sE1Logger.debug(7, "MenuIndex.buildMenuIndex() ends.", null, null, null);
  }

  // Returns the index status of a role/task name row, null when no row is found and an empty string on failure.
  private static String getIndexStatus(NetManager nm, String role, String taskname)
  {
    String result = null;
    // Fetch-single on the role and task name pair, which is expected to match at most one row.
    STemplate template = new STemplate(F90013, NetConstants.FETCHSINGLE);
    template.addWhereColumn(COL_ROLE, role, EQUAL);  
    template.addWhereColumn(COL_TASKNAME, taskname, EQUAL);
    template.addSelectColumn(COL_INDEXSTATUS);
    try
    {
      Object obj = nm.callTableIO(F90013, NetConstants.TABLEFETCHSINGLE, -1L, 1, template, NetManager.SYNC, null);
      // Every failure path returns EMPTY rather than null. Callers that test for != null therefore
      // treat a failed lookup like an existing row, and callers comparing with READY or DIRTY
      // treat it as neither.
      if (obj == null)
      {
        sE1Logger.app(7, "MenuIndex.getIndexStatus() DB fetch returns null object, abort menu indexing.",null,null,null);
        return EMPTY;
      }
      if (obj instanceof DBResponse)
      {
        DBResponse res = (DBResponse)obj;
        if (res.hasError())
        {
          sE1Logger.app(7, "MenuIndex.getIndexStatus() DB fetch result has error, abort menu indexing.",null,null,null);
          return EMPTY;
        }
        JASResultSet rs = res.getJASResultSet(); 
        if (rs != null)
        {
          // A result set with more than one row leaves result null, the same as no row at all.
          if (rs.getRows() == 1)
            result = ((String)rs.getValue(0, COL_INDEXSTATUS)).trim();
          rs = null;
        }
      }
      else if (obj instanceof JASResponse)
      {
        Object data = ((JASResponse)obj).getData();
        // A JASResponse is accepted only for the ALL role; for any other role it yields EMPTY.
        if (data == null || !JASResultSet.class.isInstance(data) || !role.equals(ALL))
        {
          sE1Logger.app(7, "MenuIndex.getIndexStatus() - FetchSingle Response is not returning a JASResultSet, abort menu indexing", null, null, null);
          return EMPTY;
        }

        JASResultSet rs = (JASResultSet)data; 
        if (rs != null)
        {
          if (rs.getRows() == 1)
            result = ((String)rs.getValue(0, COL_INDEXSTATUS)).trim();
          rs = null;
        }
      }
      else
      {
        sE1Logger.app(7, "MenuIndex.getIndexStatus() unknown object returned by JAS, abort menu indexing.",null,null,null);
        return EMPTY;
      }
      template = null;
      obj = null;
    }
    catch (Exception e)
    {
      sE1Logger.app(7, "MenuIndex.getIndexStatus() exception " + e.getMessage(),null,null,null);
      return EMPTY;
    }
    finally
    {
      template = null;
    }   
    
    return result;
  } 

  
/*
 *  The status could be  DIRTY, UPDATE, INCOMPLETE, READY
 */
  public static void updateIndexStatus(NetManager nm, String role, String taskname, String status, boolean updatable, 
                                       String muse, String jobn, String pid)
  {
    // With updatable set, locks the role/task row through a select-for-update and writes the new
    // status only if a row comes back; an absent row is not inserted. Without updatable, a new row
    // is inserted. Failures are only logged, so callers cannot tell whether the status actually
    // changed.
    if (sE1Logger.isApp())
      sE1Logger.app(7, "MenuIndex.updateIndexStatus() for " + role + BAR + taskname + ", the value is " + status + ".", null, null, null);
   
    STemplate template = null;
    Object obj = null;
    SqlDate date = null;
    String time = null;

    try
    {
      // UPMJ gets today's date and UPMT a six-digit HHmmss string; for example, 14:30:05 is
      // written as 143005.
      date = new SqlDate(new Date(System.currentTimeMillis()));
      time = new SimpleDateFormat("HHmmss").format(new java.util.Date());
      if (updatable) 
      {
        // Which columns are selected depends on the identity arguments. When all three are null,
        // only the status is used; when pid is null, USER, JOBN, UPMJ and UPMT are added; when pid
        // is set, PID is added as well. The update lists below mirror these select lists.
        template = new STemplate(F90013, NetConstants.SFU);  
        template.addWhereColumn(COL_ROLE, role, EQUAL);
        template.addWhereColumn(COL_TASKNAME, taskname, EQUAL);
        if (muse == null && jobn == null && pid == null)
        {
          template.addSelectColumn(COL_INDEXSTATUS);
        }
        else if (pid == null)
        {
          template.addSelectColumn(COL_INDEXSTATUS);
          template.addSelectColumn(COL_USER);
          template.addSelectColumn(COL_JOBN);
          template.addSelectColumn(COL_UPMJ);
          template.addSelectColumn(COL_UPMT);
        }
        else
        {
          template.addSelectColumn(COL_INDEXSTATUS);
          template.addSelectColumn(COL_USER);
          template.addSelectColumn(COL_JOBN);
          template.addSelectColumn(COL_PID);
          template.addSelectColumn(COL_UPMJ);
          template.addSelectColumn(COL_UPMT);
        }
        // A fetch size of 1 is enough here, because the row count only decides whether the update
        // is issued.
        obj = nm.callTableIO(F90013, NetConstants.TABLESELECT, -1L, 1, template, NetManager.SYNC, null);

        // A null or unexpected response is logged, and no update is made.
        if (obj == null || (!( obj instanceof DBResponse)  && !(obj instanceof JASResponse))) 
        {
          sE1Logger.app(7, "MenuIndex.updateIndexStatus() unknown object returned by JAS for table select.",null,null,null);
        }
        else if (obj instanceof DBResponse)
        {

          DBResponse response = (DBResponse) obj;
          if (!response.hasError())
          {
            JASResultSet rs = response.getJASResultSet();
            // The update reuses the select-for-update template, so it applies to the same role and
            // task name where clause.
            if (rs != null && rs.getRows() > 0)
            {
              if (muse == null && jobn == null && pid == null)
              {
                template.addUpdateColumn(COL_INDEXSTATUS, status);
              }
              else if (pid == null)
              {
                template.addUpdateColumn(COL_INDEXSTATUS, status);
                template.addUpdateColumn(COL_USER, muse);
                template.addUpdateColumn(COL_JOBN, jobn);
                template.addUpdateColumn(COL_UPMJ, date);
                template.addUpdateColumn(COL_UPMT, time);
              }
              else
              {
                template.addUpdateColumn(COL_INDEXSTATUS, status); 
                template.addUpdateColumn(COL_USER, muse);
                template.addUpdateColumn(COL_JOBN, jobn);
                template.addUpdateColumn(COL_PID, pid);
                template.addUpdateColumn(COL_UPMJ, date);
                template.addUpdateColumn(COL_UPMT, time);
              }
              nm.callTableIO(F90013, NetConstants.UPDATETABLE, -1L, 1, template, NetManager.SYNC, null);

              rs = null;
              // The commit-at-closing flag is set after the update and before CLOSETABLE runs in
              // the finally block.
              template.setCommitAtClosing(true);
            }
          }
          response =  null;
        }
        else if (obj instanceof JASResponse)
        {
          sE1Logger.app(7, "MenuIndex.updateIndexStatus(), table select returns an object of " + obj.getClass().getCanonicalName()+"."  , null, null, null);

          JASResponse jasResponse = (JASResponse) obj;
          // An error response is only logged, item by item; no update follows.
          if ( jasResponse.hasError())
          {
            ErrorItem[] errors = ((JASResponse) obj).getErrors();
            ErrorItem error = null;
            for (int k = 0; k < errors.length; k++)
            {
              error = errors[k];
              sE1Logger.app(7, "MenuIndex.updateIndexStatus(), error item " + k + " is " + error.getSZError() + ".", null, null, null);
              sE1Logger.app(7, "MenuIndex.updateIndexStatus(), error " + k + " is " + error.getAlphaDescription() + ".", null, null, null);
            }
            error = null;
            errors = null;
          }
          else if (jasResponse.getData() != null && JASResultSet.class.isInstance(jasResponse.getData()))
          {
            sE1Logger.app(7, "MenuIndex.updateIndexStatus(), JASResultSet is in the return object, try update the record."  , null, null, null);

            JASResultSet rs = (JASResultSet)jasResponse.getData();
            
            if (rs.getRows() > 0)
            {
              if (muse == null && jobn == null && pid == null)
              {
                template.addUpdateColumn(COL_INDEXSTATUS, status);
              }
              else if (pid == null)
              {
                template.addUpdateColumn(COL_INDEXSTATUS, status);
                template.addUpdateColumn(COL_USER, muse);
                template.addUpdateColumn(COL_JOBN, jobn);
                template.addUpdateColumn(COL_UPMJ, date);
                template.addUpdateColumn(COL_UPMT, time);
              }
              else
              {
                template.addUpdateColumn(COL_INDEXSTATUS, status); 
                template.addUpdateColumn(COL_USER, muse);
                template.addUpdateColumn(COL_JOBN, jobn);
                template.addUpdateColumn(COL_PID, pid);
                template.addUpdateColumn(COL_UPMJ, date);
                template.addUpdateColumn(COL_UPMT, time);
              }
             
              nm.callTableIO(F90013, NetConstants.UPDATETABLE, -1L, 1, template, NetManager.SYNC, null);

              rs = null;
              template.setCommitAtClosing(true);
            }
          }
          
          jasResponse = null;
        }
        
        obj = null;
      }
      else // row is not existing
      {
        // The insert path writes role, task name, status, USER, JOBN and the timestamp, but not
        // PID.
        template = new STemplate(F90013, NetConstants.INSERT);
        template.addUpdateColumn(COL_ROLE, role);
        template.addUpdateColumn(COL_TASKNAME, taskname);
        template.addUpdateColumn(COL_INDEXSTATUS, status);
         
        template.addUpdateColumn(COL_USER, muse);
        template.addUpdateColumn(COL_JOBN, jobn);

        template.addUpdateColumn(COL_UPMJ, date);
        template.addUpdateColumn(COL_UPMT, time);

        nm.callTableIO(F90013, NetConstants.INSERTTABLE, -1L, 1, template, NetManager.SYNC, null);

      }
    }
    catch (Exception e)
    {
      sE1Logger.app(7, "MenuIndex.updateIndexStatus() exception " + e.getMessage(),null,null,null);
    }
    finally
    {
      // The table is closed only on the updatable path, where the select-for-update opened it; the
      // close also runs after a failed select or update.
      if (updatable && template != null) {
        try
        {
          nm.callTableIO(F90013, NetConstants.CLOSETABLE, -1L, 1, template, NetManager.SYNC, null);
        }
        catch (Exception e)
        {
          sE1Logger.app(7, "MenuIndex.updateIndexStatus() exception occured when closing table.",null,null,null);
          }
      }
       template = null;
       date = null;
       time = null;

       obj = null;
    }
  }

  // Deletes every row of the status table.
  private static void purgeStatusTable(NetManager nm)
  {
    if (sE1Logger.isApp()) 
      sE1Logger.app(7, "MenuIndex.purgeStatusTable(), F90013 is purged.", null, null, null);

    // The database access is switched to updatable result sets for the delete and switched back in
    // finally; a failure to switch back is ignored.
    JDBDatabaseAccess da = nm.getUserSession().getDatabaseAccess();
    STemplate template = new STemplate(F90013, NetConstants.DELETE);
    // USER >= ' ' is the condition this delete uses to reach every row.
    template.addWhereColumn(COL_ROLE, SPACE, DELETEALL);
    try
    {
    da.setProperty(JDBPropertyName.RESULT_SET_UPDATABLE, true);
    nm.callTableIO(F90013, NetConstants.DELETETABLE, -1L, 1, template, NetManager.SYNC, null);
    }
    catch (Exception e)
    {
      sE1Logger.app(5, "MenuIndex.purgeStatusTable() exception occurred.", null, e);
    }  
    finally
    {
      try
      {
        da.setProperty(JDBPropertyName.RESULT_SET_UPDATABLE, false);
      }
      catch (Exception ex)
      { 
      }  
    }
  }

  /**
   * Counts the role's F90012 rows in the language and returns false only when the count comes back
   * as BigDecimal ZERO or Integer 0. A null response, a failure or any other count value returns
   * true, which makes addRoles skip building that language.
   */
  private static boolean langProcessedForRole(NetManager nm, String role, String lang)
  {
    JDBField countAll = JDBField.COUNT_ALL_FIELD; 
    STemplate template = null;
    Object obj = null;
    JASResultSet rs = null;
    boolean returnVal = true;
    try
    {
      template = new STemplate(F90012, NetConstants.COUNT);
      template.addWhereColumn(COL_ROLE, role, EQUAL);
      template.addWhereColumn(COL_LANG, lang, EQUAL);
      template.addAggregateColumn(countAll);

      obj = nm.callTableIO(F90012, NetConstants.TABLEFETCHSINGLE, -1L, 1,  template, NetManager.SYNC, null);
      if (obj == null)
        return returnVal;
      // A response that is not a DBResponse fails this cast; the exception is logged and the
      // default true is kept.
      rs = ((DBResponse)obj).getJASResultSet();
      if (rs != null && rs.getRows() == 1)
      { 
        Object recCount = rs.getValue(0, 0);
        if ((recCount instanceof BigDecimal && recCount.equals(BigDecimal.ZERO)) ||
          (recCount instanceof Integer && ((Integer) recCount).intValue() == 0))
          returnVal = false;
      }

    }
    catch (Exception e)
    {
      sE1Logger.app(5, "MenuIndex.langProcessedForRole() exception occurred.", null, e);
    }
    finally
    {
      template = null;
      obj = null;
      rs = null;
    }
    return returnVal;
  }

  /**
   * Collects the roles whose whole-role row (task name ALL) is DIRTY, which can include the role
   * ALL itself, at 200 rows per fetch. A null response gives an empty list, and a failure gives
   * the roles read so far.
   */
  private static ArrayList<String> getDirtyRoles(NetManager nm)
  {
    ArrayList<String> roles = new ArrayList();
    STemplate template = new STemplate(F90013, NetConstants.SELECT);
    boolean hasMorePages = false;
    long pageID = 0L;
    int fetchSize = 200;

    template.addWhereColumn(COL_INDEXSTATUS, DIRTY, EQUAL);
    template.addWhereColumn(COL_TASKNAME, ALL, EQUAL);
    template.addSelectColumn(COL_ROLE);
    try
    {
      DBResponse response = (DBResponse) nm.callTableIO(F90013, NetConstants.TABLESELECT, -1L, fetchSize, template, NetManager.SYNC, null);
      if(response == null)
        return roles;
      if (!response.hasError())
      {
        JASResultSet rs = response.getJASResultSet();
        if (rs != null)
        {
          int rows = rs.getRows();
          pageID = rs.getNextPageID();
          hasMorePages = (rows > 0);
          while (hasMorePages)
          {
            // The flag is reset from the page id before the rows are read. For example, a first
            // page of 200 rows with next page id 7 fetches page 7; if that page has 50 rows and
            // next page id 0, those 50 are read on the following turn and the loop ends, for 250
            // roles in all.
            hasMorePages = pageID > 0L;
            if (rows > 0)
            {
              for (int i = 0; i < rows; i++)
              {
                String strRole = ((String)rs.getValue(i, COL_ROLE)).trim();
                roles.add(strRole);
                strRole = null;
              }
            }
            if (hasMorePages)
            {
              hasMorePages = false;
              response = (DBResponse)nm.callTableIO(F90013, NetConstants.TABLEFETCHNEXT, pageID, fetchSize, template, NetManager.SYNC, null);
              if(response != null)
              {
                rs = response.getJASResultSet();
                rows = rs.getRows();
                hasMorePages = (rows > 0);
                pageID = rs.getNextPageID();
              }
            }
          }
          rs = null;
        }
      }
      response = null;
    }
    catch (Exception e)
    {
      sE1Logger.app(5, "MenuIndex.getDirtyRoles() exception occurred.", null, e);
    }
    finally
    {
      template = null;
    }
    return roles;
  }
  
  
  
  /**
   * Returns role|task entries for DIRTY folder rows, excluding both the ALL role and the ALL task
   * name. Unlike getDirtyFoldersForRoles, it returns null when the first response has an error or
   * anything throws, and its caller treats null as no folders.
   */
  private static ArrayList<String> getDirtyFoldersForDelete(NetManager nm)
  {
    ArrayList<String> roles = new ArrayList();
    STemplate template = new STemplate(F90013, NetConstants.SELECT);
    boolean hasMorePages = false;
    long pageID = 0L;
    int fetchSize = 200;
    // DIRTY folders of individual roles
    template.addWhereColumn(COL_INDEXSTATUS, DIRTY, EQUAL);
    template.addWhereColumn(COL_ROLE, ALL , NOTEQUAL);
    template.addWhereColumn(COL_TASKNAME, ALL, NOTEQUAL);
    
    template.addSelectColumn(COL_ROLE);
    template.addSelectColumn(COL_TASKNAME);

    try
    {
      DBResponse response = (DBResponse) nm.callTableIO(F90013, NetConstants.TABLESELECT, -1L, fetchSize, template, NetManager.SYNC, null);
      if(response == null)
        return roles;
      if (!response.hasError())
      {
        JASResultSet rs = response.getJASResultSet();
        if (rs != null)
        {
          int rows = rs.getRows();
          pageID = rs.getNextPageID();
          hasMorePages = (rows > 0);
          while (hasMorePages)
          {
            hasMorePages = pageID > 0L;
            if (rows > 0)
            {
              for (int i = 0; i < rows; i++)
              {
                String strRole = ((String)rs.getValue(i, COL_ROLE)).trim();
                String taskName = ((String)rs.getValue(i, COL_TASKNAME)).trim();
                roles.add(strRole + BAR + taskName);
                strRole = null;
                taskName = null;
              }
            }
            if (hasMorePages)
            {
              hasMorePages = false;
              response = (DBResponse)nm.callTableIO(F90013, NetConstants.TABLEFETCHNEXT, pageID, fetchSize, template, NetManager.SYNC, null);
              if(response != null)
              {
                rs = response.getJASResultSet();
                rows = rs.getRows();
                hasMorePages = (rows > 0);
                pageID = rs.getNextPageID();
              }
            }
          }
          rs = null;
        }
      }
      else
      {
        return null;
      }
      template = null;
      response = null;
    }
    catch (Exception e)
    {
     sE1Logger.app(5, "MenuIndex.getDirtyFoldersForDelete() exception occurred.", null, e);
     return null;
    }
    finally
    {
      template = null;
    }
    return roles;
  }
  
  /**
   * Returns role|task entries for every DIRTY row whose role is not ALL, so whole-role rows (task
   * ALL) come back together with folder rows, and buildMenuIndex tells them apart by task name. A
   * failure returns the entries read so far.
   */
  private static ArrayList<String> getDirtyFoldersForRoles(NetManager nm)
  {
    ArrayList<String> roles = new ArrayList();
    STemplate template = new STemplate(F90013, NetConstants.SELECT);
    boolean hasMorePages = false;
    long pageID = 0L;
    int fetchSize = 200;

    template.addWhereColumn(COL_INDEXSTATUS, DIRTY, EQUAL);
    template.addWhereColumn(COL_ROLE, ALL, NOTEQUAL);
    template.addSelectColumn(COL_ROLE);
    template.addSelectColumn(COL_TASKNAME);
    try
    {
      DBResponse response = (DBResponse) nm.callTableIO(F90013, NetConstants.TABLESELECT, -1L, fetchSize, template, NetManager.SYNC, null);
      if(response == null)
        return roles;
      if (!response.hasError())
      {
        JASResultSet rs = response.getJASResultSet();
        if (rs != null)
        {
          int rows = rs.getRows();
          pageID = rs.getNextPageID();
          hasMorePages = (rows > 0);
          while (hasMorePages)
          {
            hasMorePages = pageID > 0L;
            if (rows > 0)
            {
              for (int i = 0; i < rows; i++)
              {
                String strRole = ((String)rs.getValue(i, COL_ROLE)).trim();
                String taskName = ((String)rs.getValue(i, COL_TASKNAME)).trim();
                roles.add(strRole + BAR + taskName);
                strRole = null;
                taskName = null;
              }
            }
            if (hasMorePages)
            {
              hasMorePages = false;
              response = (DBResponse)nm.callTableIO(F90013, NetConstants.TABLEFETCHNEXT, pageID, fetchSize, template, NetManager.SYNC, null);
              if(response != null)
              {
                rs = response.getJASResultSet();
                rows = rs.getRows();
                hasMorePages = (rows > 0);
                pageID = rs.getNextPageID();
              }
            }
          }
          rs = null;
        }
      }
      template = null;
      response = null;
    }
    catch (Exception e)
    {
      sE1Logger.app(5, "MenuIndex.getDirtyFoldersForDelete() exception occurred.", null, e);
      return roles;
    }
    finally
    {
      template = null;
    }
    return roles;
  }
  
  // Note: this method should be synchronized
  private static boolean purgeItemDetailTable(NetManager netManager, String muse, String jobn, String pid)
  {
    // Removes the index rows that status rows mark DIRTY and reports whether any role or folder
    // rows were removed. Dirty whole-role rows take priority: folders are examined only when no
    // whole-role row is DIRTY. A full purge returns false even when it succeeds, and any failed
    // delete also returns false.
    if (sE1Logger.isApp()) 
      sE1Logger.app(7, "MenuIndex.purgeItemDetailTable().", null, null, null);

    boolean deleteFlag = false;
    // retrieve DIRTY records from F90013 
    // get roles need to be deleted
    ArrayList<String> roles = getDirtyRoles(netManager);
    if (roles != null && roles.size() > 0)
    {
      STemplate template = null;
      // An ALL role means purge everything: wait until no status row is UPDATE, then drop all of
      // F90012 and F90013; a row still in UPDATE after the wait leaves the purge to a later pass.
      if (roles.contains(ALL))
      {
        try
        {
          boolean updating = hasUpdatingRecords(netManager);
          int polls = 0;
          while (updating)
          {
            // Polls every 5 seconds up to MAX_WAIT_POLLS times, so a row left in UPDATE (e.g. by a
            // crashed build) does not hold the lock forever.
            if (++polls > MAX_WAIT_POLLS)
              return false;
            Thread.currentThread().sleep(5000);
            updating = hasUpdatingRecords(netManager);
          }
        }
        catch (Exception e1)
        {
          return false;
        }

        // Rechecked after the wait: if the ALL/ALL row is already gone, nothing is deleted and
        // false is returned.
        if (getIndexStatus(netManager, ALL, ALL) == null)
          return false;

        // RLTYPE >= ' ' with no role filter reaches every F90012 row; F90013 is cleared only after
        // this delete succeeds.
        template  = new STemplate(F90012, NetConstants.DELETE);
        template.addWhereColumn(COL_TASKVIEW, SPACE, DELETEALL);
        try
        {
          netManager.callTableIO(F90012, NetConstants.DELETETABLE, -1L, 1, template, NetManager.SYNC, null); 
        }
        catch (Exception e)
        {
          sE1Logger.app(5, "MenuIndex.purgeItemDetailTable() for ALL roles exception occurred.", null, e);
          return false;
        }
        // Clearing F90013 also removes the ALL/ALL row, whose presence is what stops the build
        // loops.
        purgeStatusTable(netManager);
        return deleteFlag;
      }
      else
      {
        for (int i = 0; i < roles.size(); i++)
        {
          // Each dirty role loses all of its detail rows, in every language and task view. Its
          // status row stays DIRTY, so buildMenuIndex's loop picks it up for a rebuild.
          template  = new STemplate(F90012, NetConstants.DELETE);
          deleteFlag = true;
          template.addWhereColumn(COL_ROLE, roles.get(i), EQUAL);
          template.addWhereColumn(COL_TASKVIEW, SPACE, DELETEALL);
          try
          {
          netManager.callTableIO(F90012, NetConstants.DELETETABLE, -1L, 1, template, NetManager.SYNC, null); 
          }
          catch (Exception e)
          {
            sE1Logger.app(5, "MenuIndex.purgeItemDetailTable() for specified roles exception occurred.", null, e);
            return false;
          }
        }
      }
      template = null;
      roles = null;
    }
    else
    {
      // The language list is cleared only in this folder branch, just before it is refilled for
      // this pass's folders.
      ArrayList<String> folders  = getDirtyFoldersForDelete(netManager);
      mPurgedLangForFolder.clear();
      if (folders != null && folders.size() > 0)
      {
        STemplate template = null;
        String role = null;
        String folder = null;
        String temp = null;
        int index = -1;
        for (int  i = 0; i < folders.size(); i++)
        {
          temp = folders.get(i);
          index = temp.indexOf(BAR);
          role = temp.substring(0, index);
          // Folders of a role whose whole index is not READY are left DIRTY and untouched.
          if (!READY.equals(getIndexStatus(netManager, role, ALL)))
            continue;
          folder = temp.substring(index+1);
          deleteFlag = true;
          try
          {
              // record the languages present for the role so the folder can be rebuilt for them
              template = new STemplate(F90012, NetConstants.SELECT);
              template.addWhereColumn(COL_ROLE, role, EQUAL);
              template.addWhereColumn(COL_LANG, EMPTY, NOTEQUAL);
              template.addSelectColumn(COL_LANG);
              // Grouping by LNGP yields one row per non-empty language of the role, so each
              // language is recorded once per folder, for example R1|FOLDERX|F.
              template.setGroupBy(new JDBGroupByField(COL_LANG));
              
              DBResponse response = (DBResponse)netManager.callTableIO(F90012, NetConstants.TABLESELECT, -1L, 200, template, NetManager.SYNC, null);
              if (response != null)
              {
                JASResultSet rs =  response.getJASResultSet();
                if (rs != null)
                {
                  for (int k = 0; k < rs.getRows(); k++)
                  {
                    mPurgedLangForFolder.add(temp + BAR + ((String)rs.getValue(k, COL_LANG)).trim());
                  }
                }
              }
          
              // Deletes, depth first, the rows of every language under this folder. The folder's
              // own row stays, and buildMenuIndex later re-adds its children.
              processFolder(netManager, role, folder, true, null,  muse, jobn, pid);
          
          }
          catch (Exception e)
          {
            sE1Logger.app(5, "MenuIndex.purgeItemDetailTable() for task folder exception occurred.", null, e);
            return false;
          }
        }
      }
    }
    return deleteFlag;
  }

/**
 * Counts the F90013 rows in UPDATE and returns false only for a zero count. A null or error
 * response returns true, so the caller keeps waiting; exceptions go to the caller, which then
 * abandons the full purge.
 */
private static boolean hasUpdatingRecords(NetManager nm) throws Exception
{
  boolean recordsUpdating = true;
  STemplate template = new STemplate(F90013, NetConstants.COUNT);
  JDBField countAll = JDBField.COUNT_ALL_FIELD;
  Object obj = null;
  JASResultSet rs = null;
  template.addWhereColumn(COL_INDEXSTATUS, UPDATE, EQUAL);
  template.addAggregateColumn(countAll);
    try
    {
      obj = nm.callTableIO(F90013, NetConstants.TABLEFETCHSINGLE, -1L, 1, template, NetManager.SYNC, null);
      if (obj == null) return recordsUpdating;
      DBResponse res = (DBResponse)obj;
      if (res.hasError()) return recordsUpdating;
        rs = res.getJASResultSet();
        if (rs != null && rs.getRows() == 1) {
          Object recCount = rs.getValue(0, 0);
          if ((recCount instanceof BigDecimal && recCount.equals(BigDecimal.ZERO)) ||
            (recCount instanceof Integer && ((Integer) recCount).intValue() == 0))
            recordsUpdating = false;
        } 
    } 
    catch (Exception e) {
      throw e;
    } 
  return recordsUpdating;
}

  /**
   * Lists the ids of type-00 tasks (task views), filtered by a where-in on TASKID built from
   * invalidTVs, 200 rows per page. A failure returns the ids read so far, possibly none, and an
   * empty list makes buildIndexForRole add nothing.
   */
  private static ArrayList<String> retrieveTaskViews(NetManager nm)
  {
    ArrayList<String> taskViews = new ArrayList();
    STemplate template = new STemplate(F9000, NetConstants.SELECT);
    template.addWhereColumn(COL_TASKTYPE, TASKVIEW, EQUAL);
    template.addWhereColumn(STemplate.createWhereIn(COL_TASKID, invalidTVs, true));
    template.addSelectColumn(COL_TASKID);
 
    try
    {
      DBResponse response = (DBResponse) nm.callTableIO(F9000, NetConstants.TABLESELECT, -1L, 200, template, NetManager.SYNC, null);
      if(response == null)
        return taskViews;
      if (!response.hasError())
      {
        JASResultSet rs = response.getJASResultSet();
        if (rs != null)
        {
          int rows = rs.getRows();
          long pageID = rs.getNextPageID();
          boolean hasMorePages = rows > 0;
          while (hasMorePages)
          {
            // Here the page id is consulted only after a page with rows, so a first page with rows
            // and page id 0 is read and then ends the loop.
            if (rows > 0)
            {
              hasMorePages = pageID > 0L;
              for (int i = 0; i < rows; i++)
                taskViews.add(((String)rs.getValue(i, COL_TASKID)).trim());
            }
            if (hasMorePages) {
              hasMorePages = false;
              response = (DBResponse)nm.callTableIO(F9000, NetConstants.TABLEFETCHNEXT, pageID, 200, template, NetManager.SYNC, null);
              if(response != null)
              {
                rs = response.getJASResultSet();
                rows = rs.getRows();
                hasMorePages = rows > 0;
                pageID = rs.getNextPageID();
              }
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      sE1Logger.app(5, "MenuIndex.retrieveTaskViews() exception occurred.", null, e);
    }
    finally
    {
      template = null;
    }
    return taskViews;
  }

  /**
   * Starts a walk at each task view, passing the view id both as the view and as the parent task
   * id, so the view's root task supplies the first level of children. An exception from any view
   * stops the loop and reaches the caller, and both callers then mark the role FAILED.
   */
  private static void buildIndexForRole(NetManager netManager, String role, ArrayList<String> taskViews, String muse, String jobn, String pid)
    throws Exception
  {
    if (sE1Logger.isDebug())
      sE1Logger.debug(7, "MenuIndex.buildIndexForRole() starts.", null, null, null);

    String taskView = null;
    boolean securedTV = false;
    for (int i = 0; i < taskViews.size(); i++)
    {
      taskView = taskViews.get(i);
      verifyFilterAndAdd(netManager, role, taskView, taskView, securedTV, muse, jobn, pid);
    }
    if (sE1Logger.isDebug())
      sE1Logger.debug(7, "MenuIndex.buildIndexForRole() ends.", null, null, null);
    taskView = null;
    }

  /**
   * Inserts one base-language F90012 row for each child of parentTaskID in taskView that the role
   * may see, then walks every newly inserted folder the same way. Rows are keyed by name: the
   * parent's TASKNM becomes the parent column. Any exception is logged and rethrown, which
   * abandons the rest of the walk.
   */
  private static void verifyFilterAndAdd(NetManager netManager, String role, String taskView, String parentTaskID, boolean securedTV, 
                                         String muse, String jobn, String pid)
    throws Exception
  {
    Object obj;
    JASResultSet rs;
    DBResponse response;
    STemplate template;
    Object status;
    String name;
    String parent;
    String type;
    String seq;
    Integer ptaskView;
    String ovrName = null;

    Boolean ptaskViewSecured;
    ArrayList<HashMap> childNodes = new ArrayList();
    HashMap<String,Object> map = null;

    // retrieve the parent task and check whether its task view is secured
    template = new STemplate(F9000, NetConstants.FETCHSINGLE);
    template.addWhereColumn(COL_TASKID,parentTaskID,EQUAL);
    template.addSelectColumn(COL_TASKNAME);
    template.addSelectColumn(COL_TASKTYPE);
    template.addSelectColumn(COL_SECUREDTV);
    
    obj = null;
    status = null;
    name = null;
    parent = null;
    type = null;
    seq = null;
    ptaskView = null;
    ptaskViewSecured = null;
    map = null;
    try {
      response = (DBResponse)netManager.callTableIO(F9000, NetConstants.TABLEFETCHSINGLE, -1L, 1, 
                                                    template, NetManager.SYNC, null);
      // If the parent task is not found, or its name is null, nothing is added and there are no
      // folders to walk.
      if ((response != null) && (!response.hasError())) {
        rs = response.getJASResultSet();
        if (rs.getRows() > 0)
        {
          if (rs.getValue(0,COL_TASKNAME) != null)
          {
            parent = ((String) rs.getValue(0, COL_TASKNAME)).trim(); 
            
            type = ((String) rs.getValue(0, COL_TASKTYPE)).trim();
            // The secured flag is recomputed only when the parent is a task view, becoming true
            // when its FUFTASK3 value starts with N. Below a view, the flag handed down with the
            // folder is kept.
            if (type.equals(TASKVIEW)) 
              securedTV = ((String) rs.getValue(0, COL_SECUREDTV)).startsWith(SECUREDTV);
           
            rs = null;

            // Children come from V9001F, filtered by parent id, task view and validTaskTypes. Each
            // row also carries the role name, active flag and override name used by the filter
            // below.
            template = new STemplate(BSVW_TASK, NetConstants.SELECT);

            template.addWhereColumn(DBREF_PARENTID_T, parentTaskID, EQUAL);
            template.addWhereColumn(DBREF_TASKVIEW_T, taskView, EQUAL);
            template.addWhereColumn(STemplate.createWhereIn(DBREF_TASKTYPE_T, validTaskTypes, false));
              
            template.addSelectColumn(DBREF_CHILDID_T); 
            template.addSelectColumn(DBREF_STATUS_T);
            template.addSelectColumn(DBREF_OVERRIDENAME_T);
            template.addSelectColumn(DBREF_TASKNAME_T);
            template.addSelectColumn(DBREF_OBNM_T);
            template.addSelectColumn(DBREF_FMNM_T);
            template.addSelectColumn(DBREF_VER_T);
            template.addSelectColumn(DBREF_OVRNAME_T);
            template.addSelectColumn(DBREF_TASKTYPE_T);
            template.addSelectColumn(DBREF_TASKLONGNAME_T);
            template.addSelectColumn(DBREF_SEQUENCE_T);
            template.addSelectColumn(DBREF_ROLENAME_T);
            response = null;
            
            // netManager.fetch and netManager.nextpage page through the children 200 rows at a
            // time.
            obj = netManager.fetch(template, 200, NetManager.SYNC, null);
            response = (DBResponse)obj;
            
            rs = response.getJASResultSet();
            
            int rows = rs.getRows();
            long pageID = rs.getNextPageID();
            boolean hasMorePages = rows > 0;
  
            while (hasMorePages) 
            {
              hasMorePages = pageID > 0L;
              if (rows > 0) 
              {
                boolean valid;
                for (int i = 0; i < rows; i++) 
                {
                  status = rs.getValue(i,DBREF_STATUS_T);
                  String str = ((String) rs.getValue(i,DBREF_ROLENAME_T)).trim();
                  // A row is kept when its status is blank, when its role name is another role, or
                  // when it names this role and its status is Y. For example, a row for this role
                  // with status N is dropped, while the same row naming role R2 is kept.
                  valid = (Statics.isNullOrBlank(status)) || (!role.equals(str));
                  if (valid || ((String)status).trim().equals(ACTIVE))
                  {
  
                    // Only a row that names this role supplies an override name, which then
                    // replaces the long name in the inserted row.
                    if (!valid)
                      ovrName = ((String)rs.getValue(i,DBREF_OVERRIDENAME_T)).trim();
                    
                    String childTask = ((String) rs.getValue(i,DBREF_CHILDID_T)).trim() ;
                    name = ((String) rs.getValue(i,DBREF_TASKNAME_T)).trim(); 
                    String longName = ((String) rs.getValue(i,DBREF_TASKLONGNAME_T)).trim(); 
                    
                    String objName = ((String) rs.getValue(i,DBREF_OBNM_T)).trim();  
                    String ver = ((String) rs.getValue(i,DBREF_VER_T)).trim();   
                    String fmName = ((String) rs.getValue(i,DBREF_FMNM_T)).trim();
                      
                    type = ((String) rs.getValue(i, DBREF_TASKTYPE_T)).trim();
                    
                    String ovrTask = ((String) rs.getValue(i, DBREF_OVRNAME_T)).trim();
                    
                    // PRSSEQ comes back as a tagMathNumeric and is stored as an int sequence.
                    tagMathNumeric temp = ((tagMathNumeric)rs.getValue(i,DBREF_SEQUENCE_T));
                    int sequence = temp.getIntValue();
                    temp = null;                
                    boolean isFolder = type.equals(FOLDER);
                    
                    // A row already present for the same role, view, parent, secured flag and name
                    // is not inserted again. Because only newly inserted folders are queued, a
                    // folder reached a second time is not walked again.
                    if (!recordExistsInDetaiTable(netManager, role, taskView, parent, securedTV, name))
                    {             
                    insertIntoDetailTable(netManager, role, taskView, parent, securedTV, name, EMPTY, 
                                          Statics.isNullOrBlank(ovrName) ? longName : ovrName, objName, fmName, ver, ovrTask, type, sequence,  muse,  jobn,  pid, childTask);
                      // remember the folder so its children are processed afterwards
                      if (isFolder)
                        childNodes.add(getFoldTask(taskView, childTask, securedTV));
                    }

                    status = null;
                    childTask = null; name = null; longName = null; objName = null;
                    ver = null; fmName = null; type = null; ovrName = null; ovrTask = null;
                  }
                }
              }
              // ovrName is cleared after each page as well as after each kept row, so an override
              // name is never carried over to a later row.
              ovrName = null;
              
              if (!hasMorePages) 
                break;
              
              response = (DBResponse)netManager.nextpage(pageID, 200, NetManager.SYNC, null, false);
              rs = response.getJASResultSet();
              rows = rs.getRows();
              pageID = rs.getNextPageID();
              hasMorePages = rows > 0;
            }
          }
        }
      }
      
      // process the child folders collected above
      if (!childNodes.isEmpty())
      {
        ListIterator iter = childNodes.listIterator(); 

        while(iter.hasNext())
        {
          map = (HashMap) iter.next();
          // Each queued folder becomes the parent of a recursive call, so the recursion depth
          // follows the folder nesting; the view and secured flag stored with it are reused.
          taskView = (String) map.get(COL_TASKVIEW);
          parentTaskID = (String) map.get(COL_CHILDTASK);
  
          securedTV = ((Boolean)map.get(COL_TVSECURED)).booleanValue();  
          map = null;

          iter.remove();
          verifyFilterAndAdd(netManager, role, taskView, parentTaskID, securedTV, muse, jobn, pid);
        }
      } 
    }
    catch (Exception e) 
    {
      if (sE1Logger.isDebug())
        sE1Logger.debug(7,"Exception in MenuIndex.verifyFilterAndAdd() " + e.getMessage(), null, null, null);
      
      throw e;
    }
    finally
    {
      obj = null;
      rs = null; 
      template = null;
      status = null;
      name = null; 
      parent = null;
      type = null;
      seq = null;

      ptaskView = null;
      ptaskViewSecured = null;

      map = null;
      childNodes = null;

    }
  }

  /**
   * Packs a folder for a later walk; the column-name constants serve here only as map keys, and
   * verifyFilterAndAdd reads the same keys back.
   */
  private static HashMap getFoldTask(String taskView, String childTask, boolean securedTV)
  {
    HashMap<String,Object> map = new HashMap<String,Object>();
    map.put(COL_TASKVIEW, taskView);
    map.put(COL_CHILDTASK, childTask);
    map.put(COL_TVSECURED, new Boolean(securedTV));
    return map;
  }

  /**
   * Joins F9000 to F9001 on task id equal to parent task, for tasks named taskname, and returns
   * (TASKID, RLTYPE) pairs grouped so that each pair appears once. Column 0 is the task id, and
   * column 1 is a task view in which that task has children. Returns null on failure.
   */
  private static JDBFieldMap[] selectTVAndParentTaskID(NetManager nm, String taskname)
  {
    JDBFieldMap[] rows  = null;
    JDBDatabaseAccess dba = nm.getUserSession().getDatabaseAccess();
    JDBField[] selectFields = new JDBField[2];
    selectFields[0] = new JDBField(new JDBTable(F9000), COL_TASKID);
    selectFields[1] = new JDBField(new JDBTable(F9001), COL_TASKVIEW);
    JDBJoinSelection singleJoinSel = new JDBJoinSelection(new JDBField(new JDBTable(F9000), COL_TASKID), JDBComparisonOp.EQ, new JDBField(new JDBTable(F9001), COL_PARENTTASK));
    JDBJoin multiJoin = new JDBJoin(new JDBTable(F9000), new JDBTable(F9001), JDBJoinType.SIMPLE_JOIN, singleJoinSel);

    JDBFieldComparison whereSel = new JDBFieldComparison(new JDBField(new JDBTable(F9000), COL_TASKNAME), JDBComparisonOp.EQ, taskname);
    JDBGroupByField group2 = new JDBGroupByField(new JDBField(new JDBTable(F9001), COL_TASKVIEW));
    JDBGroupByField group1 = new JDBGroupByField(new JDBField(new JDBTable(F9000), COL_TASKID));
    JDBCompositeGroupBy groupby1 = new JDBCompositeGroupBy(group2);
    groupby1.addGroupBy(group1);

    JDBResultSet jdbResultSet = null;
    try {
      jdbResultSet = dba.selectJoin(multiJoin, selectFields, whereSel, null, groupby1);
      // A single fetchNext call supplies the returned rows; the result set is closed in finally
      // whether or not the fetch succeeded.
      rows = jdbResultSet.fetchNext(-1);
    }
    catch (Exception e) {
      sE1Logger.app(5,"MenuIndex.selectTVAndParentTaskID() exception occurred.",null, e);
    } finally {
      if (jdbResultSet != null)
        try {
          jdbResultSet.close();
        }
        catch (JDBException ex) {
          sE1Logger.debug(7,"Error occured when closing result set in MenuIndex.selectTVAndParentTaskID().", null, ex);
        }
    }
    return rows;
  }

  /**
   * Returns false only when the fetch succeeds with zero matching rows. A null or error response,
   * or any exception, keeps the default true, so on failure the caller inserts nothing.
   */
  private static boolean recordExistsInDetaiTable(NetManager nm, String role, String taskView, String parentTask, boolean TVSecured, String taskname)
  {
    boolean exists = true;
    try{  
        STemplate template = new STemplate(F90012, NetConstants.FETCHSINGLE);
        template.addWhereColumn(COL_ROLE, role, EQUAL);
        template.addWhereColumn(COL_TASKVIEW, taskView, EQUAL);
        template.addWhereColumn(COL_PARENTTASKNAME, parentTask, EQUAL);
        // The secured flag is matched as Y or N in TVS, the same way insertIntoDetailTable writes
        // it.
        template.addWhereColumn(COL_TVSECURED, TVSecured ? GETSECUREDTV : GETUNSECUREDTV, EQUAL);        
        template.addWhereColumn(COL_TASKNAME, taskname, EQUAL);
            
        try
        {
          Object obj = nm.callTableIO(F90012, NetConstants.TABLEFETCHSINGLE, -1L, 1, template, NetManager.SYNC, null);
          if (obj == null)
            return exists;
          DBResponse res = (DBResponse)obj;
          if (!res.hasError())
          {
           JASResultSet rs = res.getJASResultSet();
           if (rs != null && rs.getRows() == 0)
             exists = false;
           rs = null;
          }
          template = null;
          obj = null;
        }
        catch (Exception e)
        {
          if (sE1Logger.isDebug())
            sE1Logger.debug(7, "Exception in MenuIndex.recordExistsInDetailTable().", null, null, e);
        }
        finally
        {
          template = null;
        }  
    }
    catch (Exception ex){
        if (sE1Logger.isDebug())
          sE1Logger.debug(7, "Exception in MenuIndex.recordExistsInDetailTable().", null, null, ex);
    }
      return exists;
  }

  /**
   * Writes one index row. Blank object, form, version and override names are stored as EMPTY, the
   * description is cut to 200 characters, and PID is written only when given. Exceptions are
   * logged and rethrown, so verifyFilterAndAdd stops its walk.
   */
  private static void insertIntoDetailTable(NetManager nm, String role, String taskView, String parentTask, boolean TVSecured, 
                                         String taskname,  String lang, String longname, 
                                         String objname, String formname, String ver, String ovrname, String type, int presequence, String muse, String jobn, String pid,
                                         String childTaskID)
    throws Exception
  {
    STemplate template;
    String glossary = null;
    Object obj2;
    java.util.Date date;
    SqlDate sqldate;
    SimpleDateFormat simpleDateFormat;
    String time;
    try
    {
      template = null;
      obj2 = null;
      date = null;
      sqldate = null;
      simpleDateFormat = null;
      time = null;

      glossary = fetchTaskGlossary(nm, childTaskID);
      // A description longer than 200 characters keeps only its first 200.
      if (!Statics.isNullOrBlank(glossary) && glossary.length() > 200)
        glossary = glossary.substring(0, 200);

      template = new STemplate(F90012, NetConstants.INSERT);
      template.addUpdateColumn(COL_ROLE, role);
      template.addUpdateColumn(COL_TASKVIEW, taskView);
      template.addUpdateColumn(COL_PARENTTASKNAME, parentTask);
      template.addUpdateColumn(COL_TVSECURED, TVSecured ?  GETSECUREDTV : GETUNSECUREDTV);        

      template.addUpdateColumn(COL_TASKNAME, taskname);
      template.addUpdateColumn(COL_LANG, lang);
      template.addUpdateColumn(COL_TASKLONGNAME, longname);
      template.addUpdateColumn(COL_DESCRIPTION, glossary);
      template.addUpdateColumn(COL_OBNM, Statics.isNullOrBlank(objname) ? EMPTY : objname);
      template.addUpdateColumn(COL_FMNM, Statics.isNullOrBlank(formname) ? EMPTY : formname);
      template.addUpdateColumn(COL_VER, Statics.isNullOrBlank(ver) ? EMPTY : ver);
      template.addUpdateColumn(COL_OVRNAME, Statics.isNullOrBlank(ovrname) ? EMPTY : ovrname);
      template.addUpdateColumn(COL_TASKTYPE, type);
      template.addUpdateColumn(COL_SEQUENCE, presequence);
      date = new java.util.Date();
      sqldate = new SqlDate(new Date(System.currentTimeMillis()));
      simpleDateFormat = new SimpleDateFormat("HHmmss");
      time = simpleDateFormat.format(date);
      template.addUpdateColumn(COL_USER, muse);
      template.addUpdateColumn(COL_JOBN, jobn);
      if (pid != null)
        template.addUpdateColumn(COL_PID, pid);
      template.addUpdateColumn(COL_UPMJ, sqldate);
      template.addUpdateColumn(COL_UPMT, time); 
      
      nm.callTableIO(F90012, NetConstants.INSERTTABLE, -1L, 1, template, NetManager.SYNC, null);
    }
    catch (Exception e) {
      if (sE1Logger.isDebug()) 
        sE1Logger.debug(7, "Exception in MenuIndex.insertIntoDetailTable() " + e.getMessage(), null, null, e);
      throw e;
    }
    finally {
      template = null;
      obj2 = null;
      date = null;
      sqldate = null;
      simpleDateFormat = null;
      time = null;
    }
  }

  // Glossary lookup is disabled; no task description is returned.
  private static String fetchTaskGlossary(NetManager nm, String taskID)
  {
     String description = null;
     return description;
    }

  /**
   * Copies the role's base-language rows (empty LNGP), or only those under one parent name when
   * parent is set, into new rows tagged with lang. For each row, the task id is looked up by name
   * in F9000 and the translated long name in F9002; the base long name is kept when no translation
   * is found. fetchTaskGlossary returns no text, so the base description is copied.
   */
  private static void insertLangRecordForRole(NetManager nm, String role, String parent, String lang, String muse, String jobn, String pid)
    throws Exception
  {
    if (sE1Logger.isDebug())
      sE1Logger.debug(7, "MenuIndex.insertLangRecordForRole() for " + role + BAR + parent + BAR + lang + ".", null, null, null);

    STemplate template = new STemplate(F90012, NetConstants.SELECT);
    template.addWhereColumn(COL_ROLE, role, EQUAL);
    template.addWhereColumn(COL_LANG, EMPTY, EQUAL);
    if (parent != null)
      template.addWhereColumn(COL_PARENTTASKNAME,parent, EQUAL);
    template.addSelectColumn(COL_TASKVIEW);
    template.addSelectColumn(COL_PARENTTASKNAME);
    template.addSelectColumn(COL_TASKNAME);
    template.addSelectColumn(COL_TVSECURED);
    template.addSelectColumn(COL_TASKLONGNAME);
    template.addSelectColumn(COL_DESCRIPTION);
    template.addSelectColumn(COL_OBNM);
    template.addSelectColumn(COL_FMNM);
    template.addSelectColumn(COL_VER);
    template.addSelectColumn(COL_OVRNAME);
    template.addSelectColumn(COL_TASKTYPE);
    template.addSelectColumn(COL_SEQUENCE);
    DBResponse response = (DBResponse)nm.callTableIO(F90012, NetConstants.TABLESELECT, -1L, 200, template, NetManager.SYNC, null);
    // A null or error first response copies nothing and raises no exception.
    if((response == null) || (response.hasError())) return;

      JASResultSet rs1 = response.getJASResultSet();
      if (rs1 != null)
      {
        int rows = rs1.getRows();
        long pageID = rs1.getNextPageID();
        boolean hasMorePages = rows > 0;
        while (hasMorePages)
        {
          hasMorePages = pageID > 0L;
          if (rows > 0) {
            String taskname = null;
            String longname = null;
            String childtask = null;
            String parentTask = null;
            String taskview = null; 
            String securedTV = null;
            String ovrname = null;  
            String objname = null;
            String fmname =  null; 
            String ver = null;
            String tasktype = null; 
            String glossary = null; 
            String translatedName = null;
            String taskGlossary = null;
            int seq = 0;

            // One date is taken per page, while UPMT is formatted separately for each row.
            SqlDate sqldate = new SqlDate(new Date(System.currentTimeMillis()));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HHmmss");

            tagMathNumeric temp = null;
           
            for (int i = 0; i < rows; i++) {
              taskname = ((String) rs1.getValue(i,COL_TASKNAME)).trim() ;
              taskview = ((String)rs1.getValue(i, COL_TASKVIEW)).trim(); 
              parentTask = ((String)rs1.getValue(i,COL_PARENTTASKNAME)).trim(); 
              securedTV = ((String)rs1.getValue(i,COL_TVSECURED)).trim(); 
              longname =  ((String)rs1.getValue(i,COL_TASKLONGNAME)).trim();     
              glossary =  ((String)rs1.getValue(i,COL_DESCRIPTION)).trim();  
              fmname =  ((String)rs1.getValue(i,COL_FMNM)).trim();  
              objname =  ((String)rs1.getValue(i,COL_OBNM)).trim();  
              ver =  ((String)rs1.getValue(i,COL_VER)).trim();  
              ovrname = ((String) rs1.getValue(i, COL_OVRNAME)).trim();
              tasktype = ((String) rs1.getValue(i, COL_TASKTYPE)).trim();
              temp = ((tagMathNumeric)rs1.getValue(i,COL_SEQUENCE));
              seq = temp.getIntValue();
              temp = null; 
              translatedName = EMPTY;
              taskGlossary = EMPTY;
  
              // The task id is taken only when exactly one F9000 row has this name; otherwise the
              // row is copied untranslated.
              STemplate template2 = new STemplate(F9000, NetConstants.FETCHSINGLE);

              template2.addWhereColumn(COL_TASKNAME, taskname, EQUAL);
              template2.addSelectColumn(COL_TASKID);
              DBResponse resp2 = (DBResponse)nm.callTableIO(F9000, NetConstants.TABLEFETCHSINGLE, -1L, template2, NetManager.SYNC, null);

              if (resp2 != null && !resp2.hasError())
              {
                JASResultSet rs2 = resp2.getJASResultSet();
                if (rs2 != null && rs2.getRows() == 1)
                {
                  childtask = ((String) rs2.getValue(0, COL_TASKID)).trim();
                  taskGlossary = fetchTaskGlossary(nm, childtask);
  
                  // translated task name
                  STemplate template3 = new STemplate("F9002", NetConstants.FETCHSINGLE);
  
                  template3.addWhereColumn(COL_TASKID, childtask, EQUAL);  
                  template3.addWhereColumn(COL_LANG, lang, EQUAL);
                  template3.addSelectColumn(COL_TASKLONGNAME);
                  DBResponse resp3 = (DBResponse)nm.callTableIO("F9002", NetConstants.TABLEFETCHSINGLE, -1L, template3, NetManager.SYNC, null);
 
                  if (resp3 != null && !resp3.hasError())
                  {
                    JASResultSet rs3 = resp3.getJASResultSet();
                    if (rs3 != null && rs3.getRows() ==1) {
                      translatedName = ((String) rs3.getValue(0, COL_TASKLONGNAME)).trim();
                    }
                    resp3 = null;
                  }
                  template3 = null;
                }
              }
              template2 = null;
              resp2 = null;
                
              STemplate insertTemplate = new STemplate(F90012, NetConstants.INSERT);
              insertTemplate.addUpdateColumn(COL_ROLE, role);
              insertTemplate.addUpdateColumn(COL_LANG, lang);
              insertTemplate.addUpdateColumn(COL_TASKVIEW, taskview);
              insertTemplate.addUpdateColumn(COL_PARENTTASKNAME, parentTask);

              insertTemplate.addUpdateColumn(COL_TASKNAME, taskname);
              insertTemplate.addUpdateColumn(COL_TVSECURED, securedTV);
              insertTemplate.addUpdateColumn(COL_TASKLONGNAME, Statics.isNullOrBlank(translatedName) ? longname : translatedName);
              insertTemplate.addUpdateColumn(COL_DESCRIPTION, Statics.isNullOrBlank(taskGlossary) ? glossary : taskGlossary);
              insertTemplate.addUpdateColumn(COL_FMNM, fmname);
              insertTemplate.addUpdateColumn(COL_OBNM, objname);
              insertTemplate.addUpdateColumn(COL_VER, ver);
              insertTemplate.addUpdateColumn(COL_OVRNAME, ovrname);
              insertTemplate.addUpdateColumn(COL_TASKTYPE, tasktype);
              insertTemplate.addUpdateColumn(COL_SEQUENCE, seq);
              insertTemplate.addUpdateColumn(COL_USER, muse);
              insertTemplate.addUpdateColumn(COL_JOBN, jobn);
              if (pid != null)
                insertTemplate.addUpdateColumn(COL_PID, pid);
              insertTemplate.addUpdateColumn(COL_UPMJ, sqldate);
              insertTemplate.addUpdateColumn(COL_UPMT, simpleDateFormat.format(new java.util.Date()));

              nm.callTableIO(F90012, NetConstants.INSERTTABLE, -1L, 1, insertTemplate, NetManager.SYNC, null);
            }
          }
          if (!hasMorePages) break;
          // Further pages reuse the select template with TABLEFETCHNEXT; the rows inserted above
          // carry lang, not EMPTY, so they fall outside the select's filter.
          response = (DBResponse)nm.callTableIO(F90012, NetConstants.TABLEFETCHNEXT, pageID, 200, template, NetManager.SYNC, null);
          rs1 = response.getJASResultSet();
          rows = rs1.getRows();
          hasMorePages = rows > 0;
          pageID = rs1.getNextPageID();
        }
        response = null;
      }
    }

  // Processes the subfolders of a folder first, then deletes the folder's rows or inserts its language records.
  private static void  processFolder(NetManager nm, String role, String parent, boolean delete, String lang, String muse, String jobn, String pid)
    throws Exception
  {
    // Subfolders are found only through base-language rows (empty LNGP) and are each handled,
    // depth first, before this folder. In delete mode the child names are therefore read before
    // the delete removes them: for a folder A holding folder B holding task T, T's row (parent B)
    // is deleted first, then B's row (parent A).
    if ( sE1Logger.isDebug())
      sE1Logger.debug(7, "MenuIndex.processFolder(), " + (delete ? "delete" : "insert") + role + BAR + parent + BAR + lang + BAR + ". ", null, null, null);

      STemplate template = new STemplate(F90012, NetConstants.SELECT);
      template.addWhereColumn(COL_ROLE, role, EQUAL);
      template.addWhereColumn(COL_PARENTTASKNAME,parent, EQUAL);
      template.addWhereColumn(COL_LANG, EMPTY, EQUAL);
      template.addSelectColumn(COL_TASKTYPE);
      template.addSelectColumn(COL_TASKNAME); 

      DBResponse response = null;
      try
      {
        response = (DBResponse)nm.callTableIO(F90012, NetConstants.TABLESELECT, -1L, 200, template, NetManager.SYNC, null);
        if (response != null)
        {
          // An error response ends the call with nothing deleted or inserted; a null response
          // skips the subfolders but still runs the delete or insert.
          if (response.hasError())
            return;

          JASResultSet rs = response.getJASResultSet();
          if (rs != null)
          {
            int rows = rs.getRows();
            boolean hasMorePages = rows > 0;
            long pageID = rs.getNextPageID();
            while (hasMorePages)
            {
              hasMorePages = pageID > 0L;
              if (rows > 0)
              {
                for (int i = 0; i < rows; i++)
                {
                  String type = ((String)rs.getValue(i, COL_TASKTYPE)).trim();
                  if (type.equals(FOLDER))
                  {
                    String temp = ((String)rs.getValue(i, COL_TASKNAME)).trim();
                      // To deal with folders beneath the folder to be processed
                    processFolder(nm, role, temp, delete, lang,  muse, jobn, pid); 
                  }
                }
              }
              if (hasMorePages)
              {
                hasMorePages = false;
                response = (DBResponse)nm.callTableIO(F90012, NetConstants.TABLEFETCHNEXT, pageID, 200, template, NetManager.SYNC, null);
                if(response != null)
                {
                  rs = response.getJASResultSet();
                  rows = rs.getRows();
                  hasMorePages = rows > 0;
                  pageID = rs.getNextPageID();
                }
              }
            }
          }
        }
        // delete record
        if (delete)
        {
          // delete the folder's rows from F90012
          template = new STemplate(F90012, NetConstants.DELETE);
          // The delete has no language filter, so the rows of every language under this parent are
          // removed.
          template.addWhereColumn(COL_ROLE, role, EQUAL);
          template.addWhereColumn(COL_PARENTTASKNAME, parent, EQUAL);
          template.addWhereColumn(COL_TASKVIEW, SPACE, DELETEALL);
          nm.callTableIO(F90012, NetConstants.DELETETABLE, -1L, 1, template, NetManager.SYNC, null);
        }
        else  // insert into table
          insertLangRecordForRole(nm, role, parent,  lang,  muse, jobn, pid);
        response = null;
        
        return;
        
      }
      catch (Exception e)
      {
        if ( sE1Logger.isDebug())
          sE1Logger.debug(7, "Exception in MenuIndex.processFolder() " + e.getMessage(), null, null, e);
          throw e;
      }
      finally
      {
        template = null;
        response = null;
      }
  }

  /**
   * Builds the index for each given role that has no whole-role status row or a FAILED one. Then,
   * when lang is given and the role has no rows in that language, it copies the base rows into it.
   * A pending full purge is finished first, and an ALL/ALL row appearing later stops the loop.
   */
  public static void addRoles(NetManager nm, ArrayList<String> roles, String lang, String muse, String jobn)
  {
    if (sE1Logger.isDebug())
      sE1Logger.debug(7, "MenuIndex.addRoles() starts.", null, null, null);
    
    boolean error = false;

    // Nothing is built unless the W90013A check passes.
    if (!e1ObjectExists(nm))
    {
      if (sE1Logger.isDebug())
        sE1Logger.debug(7, "MenuIndex.addRoles() finishes.", null, null, null);
      return;
    }
    if (Statics.isNullOrBlank(jobn))
    {
      try
      {
        InetAddress ia=InetAddress.getLocalHost();
        jobn = ia.getHostName();
      }
      catch (Exception e)
      {
        jobn = UNKNOWN;
        if (sE1Logger.isDebug())
          sE1Logger.debug(7, "MenuIndex.buildMenuIndex(), can not retrieve machineKey", null, null, e);
      }  
    }  
    if (jobn.length()>10)
      jobn = jobn.substring(0,10);


    synchronized (mLangForRole)
    {
      
      // An ALL/ALL row means a full purge is pending or was cut short. After a 10-second pause, if
      // the row is still there, the purge is run here with null identity arguments.
      if (getIndexStatus(nm, ALL, ALL) != null)
      {
        try
        {
          Thread.currentThread().sleep(10000);
        }
        catch (Exception e)
        {
        }
        if (getIndexStatus(nm, ALL, ALL) != null)
        {
          if (sE1Logger.isDebug())
            sE1Logger.debug(7, "MenuIndex.addRoles(), finish previous failed purge all.", null, null, null);
          purgeItemDetailTable(nm, null, null, null);
        }
      }

      ArrayList<String> taskViews  = null;
      STemplate template = null;
      String role = null;
      
      taskViews = retrieveTaskViews(nm);

      for (int i = 0; i < roles.size(); i++)
      {
        role = roles.get(i);

        if (getIndexStatus(nm, ALL, ALL) != null)
          break;
        
        // A failed lookup returns EMPTY, which is neither null nor FAILED, so that role is
        // skipped.
        if (getIndexStatus(nm, role, ALL) == null || getIndexStatus(nm, role, ALL).equals(INCOMPLETE))
        {
          error = false;          
          nm.setProcessingMenuIndexRole(role);

          if (getIndexStatus(nm, role, ALL) != null) // row is found, purge the role's detail rows before rebuilding
          {
            template = new STemplate(F90012, NetConstants.DELETE);
            template.addWhereColumn(COL_ROLE, role, EQUAL);
            template.addWhereColumn(COL_TASKVIEW, SPACE, DELETEALL);
            try
            {
            nm.callTableIO(F90012, NetConstants.DELETETABLE, -1L, 1, template, NetManager.SYNC, null); 
            }
            catch (Exception e)
            {
              // A failed delete ends the whole call; the remaining roles are not processed.
              return;
            }  
            // An existing row is set to UPDATE in place, while for a new role updatable false
            // inserts its row already in UPDATE.
            updateIndexStatus(nm, role, ALL , UPDATE, true, muse, jobn, null);
          }
          else 
            updateIndexStatus(nm, role, ALL , UPDATE, false, muse, jobn, null);
  
          try
          {
            buildIndexForRole(nm, role, taskViews,  muse, jobn, null);
          }
          catch (Exception e)
          {
            error = true;
            updateIndexStatus(nm, role, ALL , INCOMPLETE, true, muse, jobn, null);
            sE1Logger.severe(7, "Exception in MenuIndex.buildIndexForRole() for logged in user, index build for " + role + " failed.", null, null, e);
          }

          if (!error)
            updateIndexStatus(nm, role, ALL , READY, true, muse, jobn,   null);
          
          nm.setProcessingMenuIndexRole(null);
        }
        
        if (getIndexStatus(nm, ALL, ALL) != null)
          break;
        
        // build language records when the role has none for this language yet
        if (lang == null  || Statics.isNullOrBlank(lang) || langProcessedForRole(nm, role, lang))
          continue;
        
        try
        {
          // The language copy needs the role to be READY. If it is still not READY after
          // MAX_WAIT_POLLS polls of 5 seconds, or the sleep is interrupted, the whole call returns
          // and the remaining roles are left unprocessed.
          boolean ready = READY.equals(getIndexStatus(nm, role, ALL));
          int polls = 0;
          // Waits every 5 seconds, up to MAX_WAIT_POLLS times, until another builder marks the
          // role READY.
          while (!ready)
          {
            if (++polls > MAX_WAIT_POLLS)
              return;
            Thread.currentThread().sleep(5000);
            ready = READY.equals(getIndexStatus(nm, role, ALL));
          }
        }
        catch (Exception ex)
        {
          return;
        }
        
        error = false;
        nm.setProcessingMenuIndexRole(role);
        // Only the status changes around the copy (identity arguments null), and with parent null
        // every base row of the role is copied.
        updateIndexStatus(nm, role, ALL , UPDATE, true, null, null, null);
        try
        {
          insertLangRecordForRole(nm, role, null,  lang, muse, jobn, null);
        }
        catch (Exception e)
        {
            error = true;
            updateIndexStatus(nm, role, ALL , INCOMPLETE, true, null, null, null);
            
            if (sE1Logger.isDebug())
              sE1Logger.debug(7, "Exception in MenuIndex.insertLangRecordForRole() for logged in user.", null, null, e);
        }

        if (!error)
          updateIndexStatus(nm, role, ALL , READY, true, null, null, null);
        
        nm.setProcessingMenuIndexRole(null);
      }
      template = null;
      role = null;
      taskViews = null;
      }
    if (sE1Logger.isDebug())
      sE1Logger.debug(7, "MenuIndex.addRoles() finishes.", null, null, null);
  }

  /**
   * True only when every role has a READY row for the folder, or for ALL when folder is null. An
   * empty role list gives true, and a missing row or failed lookup gives false.
   */
  public static  boolean isIndexAvailable(NetManager nm, ArrayList<String> roles, String folder)
  {
    boolean available = true;
    String role = null;
    String taskname = null;

    folder = folder == null ? ALL : folder;
    for (int i = 0; i < roles.size(); i++)
    {
      role = roles.get(i);
      taskname = folder;
      String result = getIndexStatus(nm, role, taskname);
      if (!READY.equals(result))
      {
        available = false;
        break;
      }
    }
    role = null;
    taskname = null;
    return available;
  }

  /**
   * With defaultTV set, tries task view 91 first and, when that finds nothing, repeats the query
   * with no task view filter. Otherwise reads the index rows of any of the roles under parentTask
   * in lang whose type is in actionableTasks, ordered by PRSSEQ, 200 per page. A failure returns
   * the items gathered so far.
   */
  public static ArrayList<TaskItem> getActionableTasks(NetManager nm, ArrayList<String> roles, String taskView, String parentTask, 
                                                       String lang, boolean secured, boolean  defaultTV)
  {
    String task = null;
    String longTask = null;
    String description = null;
    String obName = null;
    String formName = null;
    String ver = null;
    String ovrName =null;
    String type = null;
    ArrayList<TaskItem> tasks = new ArrayList();

    if (defaultTV)
    {
      ArrayList<TaskItem> items = getActionableTasks(nm, roles, TV91, parentTask,  lang, secured, false);
      if (items != null && items.size() > 0)
        return items;
      else
        return getActionableTasks(nm, roles, null, parentTask, lang, secured, false);
    }
    else
    {
      STemplate template = new STemplate(F90012, NetConstants.SELECT);

      try
      {
        template.addWhereColumn(STemplate.createWhereIn(COL_ROLE, roles.toArray(new String[roles.size()]), false));
        if (taskView != null)
          template.addWhereColumn(COL_TASKVIEW, taskView, EQUAL);
      
        template.addWhereColumn(COL_PARENTTASKNAME, parentTask, EQUAL); 
        template.addWhereColumn(COL_LANG, lang, EQUAL);
        // With secured set, only rows whose TVS is N are read; without it, rows with either value
        // are.
        if (secured)
          template.addWhereColumn(COL_TVSECURED, GETUNSECUREDTV, EQUAL);
        template.addWhereColumn(STemplate.createWhereIn(COL_TASKTYPE, actionableTasks, false));
        template.addSelectColumn(COL_TASKNAME);
        template.addSelectColumn(COL_TASKLONGNAME);
        template.addSelectColumn(COL_DESCRIPTION);
        template.addSelectColumn(COL_OBNM);
        template.addSelectColumn(COL_FMNM);
        template.addSelectColumn(COL_VER);
        template.addSelectColumn(COL_OVRNAME);    
        template.addSelectColumn(COL_TASKTYPE);
        template.addOrderbyColumn(COL_SEQUENCE, 128); 

        DBResponse dbResponse = (DBResponse)nm.callTableIO(F90012, NetConstants.TABLESELECT, -1L, 200, template, NetManager.SYNC, null);
        if (dbResponse != null && !dbResponse.hasError())
        {
          JASResultSet rs = dbResponse.getJASResultSet();
          if (rs != null)
          {
            int rows = rs.getRows();
            boolean hasMorePages = rows > 0;
            long pageID = rs.getNextPageID();
            
            while (hasMorePages)
            {
              hasMorePages = pageID > 0L;
              if (rows > 0)
              {
                for (int i = 0; i < rows; i++)
                {
                  task = ((String)rs.getValue(i, COL_TASKNAME)).trim();
                  longTask = ((String)rs.getValue(i, COL_TASKLONGNAME)).trim();
                  description = ((String)rs.getValue(i, COL_DESCRIPTION)).trim();
                  obName = ((String)rs.getValue(i, COL_OBNM)).trim();
                  formName =  ((String)rs.getValue(i, COL_FMNM)).trim();
                  ver=  ((String)rs.getValue(i, COL_VER)).trim();
                  
                  ovrName =  ((String)rs.getValue(i, COL_OVRNAME)).trim();  
                  type =  ((String)rs.getValue(i, COL_TASKTYPE)).trim();
                  TaskItem item = new TaskItem(task, longTask, description, obName, formName, ver, ovrName, type);
                 
                  // An item for which tasks.contains is already true is not added again, so the
                  // first occurrence keeps its position in sequence order.
                  if (!tasks.contains(item))
                    tasks.add(item);
                  
                  item = null;
                }
              }
              if (hasMorePages)
              {
                hasMorePages = false;
                dbResponse = (DBResponse)nm.callTableIO(F90012, NetConstants.TABLEFETCHNEXT, pageID, 200, template, NetManager.SYNC, null);
                if (dbResponse != null)
                {
                  rs = dbResponse.getJASResultSet();
                  pageID = rs.getNextPageID();
                  rows = rs.getRows();
                  hasMorePages = rows > 0 ? true : false;
                }
              }
            }
            return tasks;
          }
          return tasks;
        }
        return tasks;
      }
      catch (Exception e)
      {
        sE1Logger.app(5, "MenuIndex.getActionableTasks() exception occurred.", null, e);
        return tasks;
      }
      finally
      {        
        template = null;

        task = null;
        longTask =null;
        description = null;
        obName = null;
        formName = null;
        ver = null;
        ovrName = null;
        type = null;
      }
   }
 }

  // get the task description, etc for a specified task
  public static TaskItem getTaskItem(NetManager nm, ArrayList<String> roles, String taskView, String parentTask, String taskname, boolean secured)
  {
    TaskItem result = null;
    String longTask = null;
    String description = null;
    String obName = null;
    String formName = null;
    String ver = null;
    String ovr = null;
    String type = null;
    try {
      
      // A null view falls back to 91. Roles are tried in list order, and the first role with
      // exactly one matching row supplies the item; no parent filter is applied. The result is
      // null when no role matches or a failure occurs.
      taskView = taskView == null ? TV91 : taskView;
      // Each pass builds a new template, so every role is queried with its own conditions only.
      for (int i = 0; i < roles.size(); i++)
      {
        STemplate template = new STemplate(F90012, NetConstants.FETCHSINGLE);
        template.addWhereColumn(COL_ROLE, roles.get(i), EQUAL);
        template.addWhereColumn(COL_TASKVIEW, taskView, EQUAL);
        template.addWhereColumn(COL_TASKNAME, taskname, EQUAL); 
        template.addWhereColumn(COL_TVSECURED, secured ? GETSECUREDTV : GETUNSECUREDTV, EQUAL); 
        template.addSelectColumn(COL_TASKLONGNAME);
        template.addSelectColumn(COL_DESCRIPTION);
        template.addSelectColumn(COL_OBNM);
        template.addSelectColumn(COL_FMNM);
        template.addSelectColumn(COL_VER);
        template.addSelectColumn(COL_OVRNAME);
        template.addSelectColumn(COL_TASKTYPE);
        DBResponse dbResponse = (DBResponse)nm.callTableIO(F90012, NetConstants.TABLEFETCHSINGLE, -1L, 1, template, NetManager.SYNC, null);
           
        if ((dbResponse == null) ||(dbResponse.hasError()))
            continue;
        
        JASResultSet rs = dbResponse.getJASResultSet();
        if (rs == null || rs.getRows() != 1)
            continue;
        
        longTask = ((String)rs.getValue(0, COL_TASKLONGNAME)).trim();
        description = ((String)rs.getValue(0, COL_DESCRIPTION)).trim();
        obName = ((String)rs.getValue(0, COL_OBNM)).trim();
        formName = ((String)rs.getValue(0, COL_FMNM)).trim();     
        ver = ((String)rs.getValue(0, COL_VER)).trim();   
        ovr = ((String)rs.getValue(0, COL_OVRNAME)).trim();     
        type = ((String)rs.getValue(0, COL_TASKTYPE)).trim();             
        result = new TaskItem(taskname, longTask, description, obName, formName, ver, ovr, type);

        dbResponse = null;
        rs = null;
        break;
      }
    }
    catch (Exception e) 
    {
      sE1Logger.app(5, "MenuIndex.getTaskItem() exception occurred.", null, e);
    }
    finally 
    {
      longTask = null;
      description = null;
      obName = null;
      formName = null;
      ver = null;
      type = null;
    }
    return result;
  }
  
  // Checks once whether form W90013A is registered in F9865; menu indexing runs only when it is.
  public static boolean e1ObjectExists(NetManager nm)
  {
    if(e1ObjCheck == null)
    {
        boolean flag = false;
        STemplate template = new STemplate("F9865", NetConstants.FETCHSINGLE); 
        template.addSelectColumn("FMNM");
        template.addWhereColumn("FMNM", "W90013A", "=");
        Object obj = null;
        try{
            obj = nm.callTableIO("F9865", NetConstants.TABLEFETCHSINGLE, -1L, 1, template, NetManager.SYNC, null);
            if(obj != null){
                JASResultSet jasrs = ((DBResponse)obj).getJASResultSet();
                if(jasrs != null)
                    if(jasrs.getRows()>0)
                        flag = true;
            }
        }
        catch(Exception e)
        {          
            sE1Logger.severe(7, "MenuIndex.e1ObjectExists() exception, menu indexing is disabled.", null, null, e);          
        }
        // The result is cached even when it is false after a failed query, so later calls never
        // query again.
        e1ObjCheck = new Boolean(flag);
    }


    return e1ObjCheck.booleanValue();
  }
}
