/*
 * Upgrades or resets the stored policy repository on request over JMX. Both operations load the
 * updates document, read the stored version from the /last_update tracking document, use findDiff
 * to collect the document entries whose update versions fall in a range, and then write seed
 * artifacts taken from the seed jar through a freshly created MDSAccessor. Each operation returns
 * a map from document name to an update type string describing what it did. Reset deletes
 * documents before writing, so every seed artifact is rewritten afterwards.
 */
package oracle.wsm.policymanager.upgrade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.jar.JarFile;

import javax.management.NotCompliantMBeanException;
import javax.management.StandardMBean;

import org.w3c.dom.Document;

import oracle.wsm.mds.MDSAccessException;
import oracle.wsm.mds.MDSAccessor;
import oracle.wsm.mds.MDSArtifact;
import oracle.wsm.mds.MDSQueryUtil;
import oracle.wsm.policymanager.PolicyManagerException;
import oracle.wsm.policymanager.logging.PMMessageLogger;
import oracle.wsm.policymanager.upgrade.schema.DocEntry;
import oracle.wsm.policymanager.upgrade.schema.PolicyRepositoryUpdates;
import oracle.wsm.policymanager.upgrade.schema.Update;
import oracle.wsm.policymanager.upgrade.schema.UpdateTypeST;
import oracle.wsm.policymanager.util.PolicyMgrUtil;

public class PolicyStoreMXBeanImpl extends StandardMBean
  implements PolicyStoreMXBean
{
  /**
   * Constant names are compared as strings with DocEntry document types in getMDSQualifiedName, so
   * they must match those values exactly.
   */
  public static enum DOC_TYPE
  {
    policy, assertiontemplate;
    
    private DOC_TYPE(){}
  }
  
  public PolicyStoreMXBeanImpl()
    throws NotCompliantMBeanException
  {
    // Registers PolicyStoreMXBean as the management interface; the protected constructor lets
    // subclasses pass the interface themselves.
    super(PolicyStoreMXBean.class);
  }
  
  protected PolicyStoreMXBeanImpl(Class<PolicyStoreMXBean> mbeanInterface)
    throws NotCompliantMBeanException
  {
    super(mbeanInterface);
  }
  
  public void init() {}
  
  public Map<String, String> resetWSMPolicyRepository(boolean deletePartition)
    throws Exception
  {
    // Keys are document names and values UpdateTypeST strings; entries from the delete phase are
    // later switched to UPDATE when a seed artifact has the same name.
    Map<String, String> docsUpdated = new HashMap();
    
    MDSAccessor mdsAccessor = getMDSAccessor();
    String searchResultName = null;
    List<String> mdsDeleteList = new ArrayList();
    PolicyRepositoryUpdates repoUpdates = PolicyMgrUtil.loadUpdatesDoc();
    // The accessor is given the current version from the updates document before any delete or
    // write call below.
    mdsAccessor.setRepositoryVersion(repoUpdates.getCurrentVersion());
    if (deletePartition)
    {
      List<MDSArtifact> searchResults = mdsAccessor.getAllDocuments();
      for (MDSArtifact result : searchResults)
      {
        searchResultName = result.getName();
        // Names containing /last_update are skipped so the version tracking document survives a
        // full wipe; the key check keeps a name from entering the delete list twice.
        if ((!docsUpdated.containsKey(searchResultName)) && (!searchResultName.contains("/last_update")))
        {
          docsUpdated.put(searchResultName, UpdateTypeST.DELETE.toString());
          mdsDeleteList.add(searchResultName);
        }
      }
    }
    else
    {
      String repositoryVersion = getRepoVersion();
      // DOM getAttribute yields an empty string when repositoryVersion is absent, so a blank value
      // falls back to the base list version.
      if ((null == repositoryVersion) || (0 >= repositoryVersion.trim().length())) {
        repositoryVersion = repoUpdates.getBaseList().getVersion();
      }
      String docName = null;
      List<DocEntry> baseList = repoUpdates.getBaseList().getDocEntry();
      for (DocEntry doc : baseList)
      {
        docName = getMDSQualifiedName(doc);
        docsUpdated.put(docName, UpdateTypeST.DELETE.toString());
        mdsDeleteList.add(docName);
      }
      // Replays the updates already applied, from the base version up to the stored one, in
      // version order: a document created later is added for deletion, one deleted later is
      // dropped again, and UPDATE entries change nothing here.
      List<DocEntry> updates = findDiff(repoUpdates, repoUpdates.getBaseList().getVersion(), repositoryVersion);
      for (DocEntry updateEntry : updates)
      {
        docName = getMDSQualifiedName(updateEntry);
        if (updateEntry.getUpdateType().equals(UpdateTypeST.CREATE))
        {
          docsUpdated.put(docName, UpdateTypeST.DELETE.toString());
          mdsDeleteList.add(docName);
        }
        else if (updateEntry.getUpdateType().equals(UpdateTypeST.DELETE))
        {
          docsUpdated.remove(docName);
          mdsDeleteList.remove(docName);
        }
      }
    }
    JarFile seedJar = PolicyMgrUtil.loadSeedPolicyJar();
    Map<String, MDSArtifact> seedDocMap = PolicyMgrUtil.loadArtifactsFromJar(seedJar);
    
    // Deletion runs before the writes so that documents present in the seed jar are recreated from
    // it afterwards.
    mdsAccessor.deleteResourcesList(mdsDeleteList, true, true);
    for (MDSArtifact artifactToAdd : seedDocMap.values()) {
      if (docsUpdated.containsKey(artifactToAdd.getName())) {
        docsUpdated.put(artifactToAdd.getName(), UpdateTypeST.UPDATE.toString());
      } else {
        docsUpdated.put(artifactToAdd.getName(), UpdateTypeST.CREATE.toString());
      }
    }
    if (deletePartition) {
      // Creation info is refreshed only when the whole partition was wiped.
      mdsAccessor.updateRepositoryCreationInfo();
    }
    // All seed artifacts are written, not only those deleted above.
    mdsAccessor.updateDocuments(new ArrayList(seedDocMap.values()), false, true);
    
    return docsUpdated;
  }
  
  public Map<String, String> upgradeWSMPolicyRepository()
    throws Exception
  {
    PolicyRepositoryUpdates repoUpdates = PolicyMgrUtil.loadUpdatesDoc();
    List<DocEntry> addList = new ArrayList();
    String repositoryVersion = getRepoVersion();
    if ((null == repositoryVersion) || (0 >= repositoryVersion.trim().length())) {
      repositoryVersion = repoUpdates.getBaseList().getVersion();
    }
    // Collects entries newer than the stored version up to and including the current one.
    List<DocEntry> updates = findDiff(repoUpdates, repositoryVersion, repoUpdates.getCurrentVersion());
    Map<String, String> updatesMade = new HashMap(updates.size());
    String docName = null;
    for (DocEntry updateEntry : updates)
    {
      docName = getMDSQualifiedName(updateEntry);
      // Only CREATE entries are queued for writing; every type is recorded in the result, and a
      // later entry for the same name replaces an earlier one, so a document created in 1.1 and
      // updated in 1.2 reports UPDATE.
      if (updateEntry.getUpdateType().equals(UpdateTypeST.CREATE))
      {
        addList.add(updateEntry);
        updatesMade.put(docName, UpdateTypeST.CREATE.toString());
      }
      else if (updateEntry.getUpdateType().equals(UpdateTypeST.DELETE))
      {
        updatesMade.put(docName, UpdateTypeST.DELETE.toString());
      }
      else if (updateEntry.getUpdateType().equals(UpdateTypeST.UPDATE))
      {
        updatesMade.put(docName, UpdateTypeST.UPDATE.toString());
      }
    }
    JarFile seedJar = PolicyMgrUtil.loadSeedPolicyJar();
    Map<String, MDSArtifact> seedDocMap = PolicyMgrUtil.loadArtifactsFromJar(seedJar);
    List<MDSArtifact> artifacts = new ArrayList(addList.size());
    MDSArtifact artifactToAdd = null;
    for (DocEntry entry2Add : addList)
    {
      // Seed artifacts are looked up by the entry's name; an entry without one is not written but
      // still reports CREATE in the returned map.
      artifactToAdd = seedDocMap.get(entry2Add.getName());
      if (null != artifactToAdd) {
        artifacts.add(artifactToAdd);
      }
    }
    MDSAccessor mdsAccessor = getMDSAccessor();
    mdsAccessor.setRepositoryVersion(repoUpdates.getCurrentVersion());
    mdsAccessor.updateDocuments(artifacts, false, true);
    
    return updatesMade;
  }
  
  private List<DocEntry> findDiff(PolicyRepositoryUpdates repoUpdates, String repositoryVersion, String currentVersion)
    throws Exception
  {
    List<DocEntry> updatesSinceRepVersion = new ArrayList();
    // Null or blank arguments are logged and raised as a plain Exception carrying the localized
    // WSM-02074 message.
    if ((null == repoUpdates) || (null == repositoryVersion) || (null == currentVersion) || (0 >= repositoryVersion.trim().length()) || (0 >= currentVersion.trim().length()))
    {
      PMMessageLogger.severeMessage("WSM-02074");
      throw new Exception(new PolicyManagerException("WSM-02074").getLocalizedMessage());
    }
    // Sorting a copy leaves the order of the list held by repoUpdates untouched.
    List<Update> updates = new ArrayList(repoUpdates.getUpdate());
    if ((null != updates) && (0 < updates.size()))
    {
      VersionComparator comparator = new VersionComparator();
      Collections.sort(updates, comparator);
      // The range is half-open: with a stored version "1.1" and a current version "1.3", updates
      // 1.2 and 1.3 are collected and 1.1 is not.
      for (Update update : updates) {
        // The range uses VersionComparator, so it is numeric: "1.10" sorts above "1.9". The sort
        // only orders the entries that are collected.
        if ((0 < comparator.compareVersions(update.getVersion(), repositoryVersion)) && (0 >= comparator.compareVersions(update.getVersion(), currentVersion)))
        {
          List<DocEntry> docUpdates = update.getDocEntry();
          if (null != docUpdates) {
            for (DocEntry entry : docUpdates) {
              updatesSinceRepVersion.add(entry);
            }
          }
        }
      }
    }
    return updatesSinceRepVersion;
  }
  
  /**
   * Each call builds a new accessor; an MDSAccessException is logged and rethrown as a plain
   * Exception carrying only its message.
   */
  private MDSAccessor getMDSAccessor()
    throws Exception
  {
    MDSAccessor mdsAccessor = null;
    try
    {
      mdsAccessor = new MDSAccessor(false, null);
    }
    catch (MDSAccessException e)
    {
      PMMessageLogger.severeException("WSM-02073", e);
      throw new Exception(e.getMessage());
    }
    return mdsAccessor;
  }
  
  /**
   * Policies and assertion templates get their folder prefix before the normalized name; entries
   * of any other document type keep their name unchanged.
   */
  private String getMDSQualifiedName(DocEntry updateEntry)
  {
    if (updateEntry.getDocumentType().equals(DOC_TYPE.policy.toString())) {
      return "/policies" + MDSQueryUtil.normalizePathString(updateEntry.getName());
    }
    if (updateEntry.getDocumentType().equals(DOC_TYPE.assertiontemplate.toString())) {
      return "/assertiontemplates" + MDSQueryUtil.normalizePathString(updateEntry.getName());
    }
    return updateEntry.getName();
  }
  
  /**
   * Reads the repositoryVersion attribute from the root element of /last_update and throws when
   * that document or its content is missing.
   */
  private String getRepoVersion()
    throws Exception
  {
    MDSAccessor mdsAccessor = getMDSAccessor();
    MDSArtifact repositoryTracker = mdsAccessor.getDocument("/last_update");
    if ((null != repositoryTracker) && (null != repositoryTracker.getDocument()))
    {
      Document lastUpdate = repositoryTracker.getDocument();
      String repositoryVersion = lastUpdate.getDocumentElement().getAttribute("repositoryVersion");
      return repositoryVersion;
    }
    throw new Exception("Failed to get the Repository tracking document /last_update");
  }
  
  /**
   * Orders updates by version; a null update sorts after a non-null one.
   */
  private class VersionComparator
    implements Comparator<Update>
  {
    private static final String VER_PART_SEPARATOR = ".";
    
    private VersionComparator() {}
    
    public int compare(Update u1, Update u2)
    {
      if ((null == u1) && (null != u2)) {
        return 1;
      }
      if ((null != u1) && (null == u2)) {
        return -1;
      }
      return compareVersions(u1.getVersion(), u2.getVersion());
    }
    
    /**
     * Compares dot-separated parts as integers left to right, so "1.10" is above "1.9"; when all
     * shared parts are equal the longer string wins, so "1.2.0" is above "1.2". A non-numeric part
     * makes Integer.valueOf throw NumberFormatException.
     */
    private int compareVersions(String v1, String v2)
    {
      StringTokenizer st1 = new StringTokenizer(v1, ".");
      StringTokenizer st2 = new StringTokenizer(v2, ".");
      
      int val1 = 0;
      int val2 = 0;
      String part1 = null;
      String part2 = null;
      
      while ((st1.hasMoreElements()) && (st2.hasMoreElements()))
      {
        part1 = st1.nextToken();
        part2 = st2.nextToken();
        if ((null != part1) && (0 < part1.trim().length())) {
          val1 = Integer.valueOf(part1.trim()).intValue();
        } else {
          val1 = 0;
        }
        if ((null != part2) && (0 < part2.trim().length())) {
          val2 = Integer.valueOf(part2.trim()).intValue();
        } else {
          val2 = 0;
        }
        if (val1 > val2) {
          return 1;
        }
        if (val1 < val2) {
          return -1;
        }
      }
      if (st1.hasMoreElements()) {
        return 1;
      }
      if (st2.hasMoreElements()) {
        return -1;
      }
      return 0;
    }
  }
}
