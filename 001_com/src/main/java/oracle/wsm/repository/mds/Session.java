package oracle.wsm.repository.mds;

import java.io.IOException;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;

import oracle.dms.context.ExecutionContext;
import oracle.mds.core.ConcurrentMOChangeException;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MOReference;
import oracle.mds.core.MetadataExistsException;
import oracle.mds.core.MetadataNotFoundException;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.ValidationException;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.exception.ReadOnlyStoreException;
import oracle.mds.exception.UnsupportedUpdateException;
import oracle.mds.mopart.MOPart;
import oracle.mds.naming.DocumentName;
import oracle.mds.naming.ReferenceException;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.query.Condition;
import oracle.mds.query.ConditionFactory;
import oracle.mds.query.ElementQuery;
import oracle.mds.query.ElementResult;
import oracle.mds.query.MOQuery;
import oracle.mds.query.MOResult;
import oracle.mds.query.QueryFactory;
import oracle.mds.versioning.Version;
import oracle.mds.versioning.VersionHelper;
import oracle.mds.versioning.VersionInfo;
import oracle.security.jps.service.audit.AuditContext;
import oracle.security.jps.service.audit.AuditEvent;
import oracle.wsm.audit.AuditException;
import oracle.wsm.audit.Auditor;
import oracle.wsm.common.logging.CallLogger;
import oracle.wsm.common.util.CommonUtil;
import oracle.wsm.policy.model.IVersionInfo;
import oracle.wsm.policy.parser.IPolicyReader;
import oracle.wsm.policy.parser.IPolicyWriter;
import oracle.wsm.policy.schema.repository.RepositoryInfo;
import oracle.wsm.policy.util.PolicySerializerDeSerializerFactory;
import oracle.wsm.repository.IDocument;
import oracle.wsm.repository.ISession;
import oracle.wsm.search.SearchConstants;
import oracle.wsm.search.SearchCriterion;
import oracle.wsm.search.SearchExpression;
import oracle.wsm.xml.XMLUtils;

import org.w3c.dom.Document;

/**
 * An MDS implementation of the session interface.
 * <p/>
 * This session encapsulates the usage of the MDS framework.
 * <p/>
 * The pattern is described as follows:
 * <ul>
 * <li>The retrieving code may specify an auditor, a creation user, and a locale for the session.</li>
 * <li>The code may choose to operate on documents with this session. The following methods are used:</li>
 * <ol>
 * <li>retrieveDocuments</li>
 * <li>createDocument</li>
 * </ol>
 * <li>The code will then commit the session, which flushes the pending updates to the repository, or abort
 * it, which cancels them.</li>
 * <li>Updates made through the session are tracked and audited when they are flushed.</li>
 * </ul>
 */
public class Session implements ISession {

  /**
   * A document implementation for MDS documents.
   * <p/>
   * Each document is independent of each other dowcument. See MDSSession JavaDoc for further details as to
   * transactional support.
   */
  private class MDSDocument implements IDocument {

    private SearchCriterion criterion;
    private MetadataObject metadataObject;
    VersionInfo versionInfo = null;

    /**
     * Constructs a new MDSDocument agent that is minimally populated with its name.
     * <p/>
     * The visibility for this constructor is set to private because the Session manages all of the
     * interactions with MDS.
     * <p/>
     * MDSDocument methods should assume that Session methods are re-entrant on its behalf. Thus, MDS
     * operations occur as needed for information.
     *
     * @param name the searchable name of the document
     * @param mo a metadata object that may be a mutable object (can be null)
     */
    private MDSDocument(SearchCriterion name, MetadataObject mo) {
      LOGGER.entering(MDSDOCUMENT_CLASSNAME, "MDSDocument", new Object[] { name, mo });

      try {
        criterion = name;
        // metadataObject may be a mutable object
        metadataObject = mo;
      } finally {
        LOGGER.exiting(MDSDOCUMENT_CLASSNAME, "MDSDocument", this);
      }
    }

    /**
     * {@inheritDoc}
     *
     * @throws IllegalStateException if the state does not permit deletions
     * @throws UnsupportedOperationException if the method is not supported
     */
    public void delete() throws IOException, URISyntaxException {
      LOGGER.entering(MDSDOCUMENT_CLASSNAME, "delete");

      try {
        assertState(criterion, "delete", true);

        deleteMetadataObject(criterion, null);
      } finally {
        LOGGER.exiting(MDSDOCUMENT_CLASSNAME, "delete");
      }
    }

    /**
     * {@inheritDoc}
     *
     * @param version the version to delete
     *
     * @throws IllegalStateException if the state does not permit deletions
     * @throws UnsupportedOperationException if the method is not supported
     */
    public void delete(long version) throws IOException, URISyntaxException {
      LOGGER.entering(MDSDOCUMENT_CLASSNAME, "delete(long)", Long.valueOf(version));

      try {
        assertState(criterion, "delete(long)", true);

        deleteMetadataObject(criterion, Long.valueOf(version));
      } finally {
        LOGGER.exiting(MDSDOCUMENT_CLASSNAME, "delete(long)");
      }
    }

    /**
     * {@inheritDoc}
     *
     * @return a non-null name
     */
    public SearchCriterion getCriterion() {
      return criterion;
    }

    /**
     * {@inheritDoc}
     *
     * @return the current version
     *
     * @throws IllegalStateException if the state does not permit retrievals
     */
    public Document getDocument() throws IOException, URISyntaxException {
      LOGGER.entering(MDSDOCUMENT_CLASSNAME, "getDocument");
      Document document = null;

      try {
        assertState(criterion, "getDocument", false);

        if (SearchConstants.REPOSITORY_INFO_CRITERION.equals(criterion)) {
          // Get the repository info, marshall the object, and provide it as the document
          // the document will still happen to be the last_update.xml
          getRepositoryInfo();
          document = marshallRepositoryInfo(null);
        } else {
          // The MO is retrieved at most once per document object, so later reads return the same
          // cached object and do not refresh it.
          populateMetadataObject(null);

          CALLLOGGER.start();
          document = metadataObject.getDocument();
          CALLLOGGER.finish(document, metadataObject, "getDocument");
          // A deep clone is returned so that callers cannot change the cached metadata object's
          // DOM.
          document = (Document) document.cloneNode(true);
        }
      } finally {
        LOGGER.exiting(MDSDOCUMENT_CLASSNAME, "getDocument", document);
      }

      return document;
    }

    /**
     * {@inheritDoc}
     *
     * @param version the unique version
     *
     * @return the document if the version exists; null otherwise
     *
     * @throws IllegalStateException if the state does not permit retrievals
     */
    public Document getDocument(long version) throws IOException, URISyntaxException {
      LOGGER.entering(MDSDOCUMENT_CLASSNAME, "getDocument(long)", Long.valueOf(version));

      Document document = null;

      try {
        assertState(criterion, "getDocument(long)", false);

        if (SearchConstants.REPOSITORY_INFO_CRITERION.equals(criterion)) {
          // Get the repository info, marshall the object, and provide it as the document
          // the document will still happen to be the last_update.xml
          getRepositoryInfo();
          document = marshallRepositoryInfo(null);
        } else {
          // Version numbers are matched by linear search; when none matches, the method returns
          // null instead of throwing.
          populateVersionInfo(null);

          Version matchingVersion = null;
          for (Version aVersion : versionInfo.listVersions()) {
            if (version == aVersion.getVersionNumber()) {
              matchingVersion = aVersion;
              break;
            }
          }
          if (null != matchingVersion) {
            MetadataObject specificMO = retrieveMetadataObjectVersion(metadataObject, matchingVersion);
            CALLLOGGER.start();
            document = specificMO.getDocument();
            CALLLOGGER.finish(document, specificMO, "getDocument");

            // Clone the document for consistency with retrieve Document
            document = (Document) document.cloneNode(true);
          }
        }
      } finally {
        LOGGER.exiting(MDSDOCUMENT_CLASSNAME, "getDocument(long)", document);
      }

      return document;
    }

    /**
     * {@inheritDoc}
     *
     * @return a non-null map of versions and their corresponding documents
     *
     * @throws IllegalStateException if the state does not permit retrievals
     */
    public Map<IVersionInfo, Document> getDocumentVersions() throws IOException, URISyntaxException {
      LOGGER.entering(MDSDOCUMENT_CLASSNAME, "getDocumentVersions");
      Map<IVersionInfo, Document> documentVersions = null;

      try {
        assertState(criterion, "getDocumentVersions", false);

        if (SearchConstants.REPOSITORY_INFO_CRITERION.equals(criterion)) {
          // Get the repository info, marshall the object, and provide it as the document
          // the document will still happen to be the last_update.xml
          getRepositoryInfo();
          documentVersions = new HashMap<IVersionInfo, Document>(1);
          documentVersions.put(new oracle.wsm.policy.model.impl.VersionInfo(1L,
                                                                            repositoryInfo.getTimestamp().longValue(),
                                                                            null, UNKNOWN_CREATOR),
                               marshallRepositoryInfo(null));
        } else {
          try {
            populateVersionInfo(null);

            CALLLOGGER.start();
            List<Version> versions = versionInfo.listVersions();
            CALLLOGGER.finish(versions, versionInfo, "listVersions");
            documentVersions = new HashMap<IVersionInfo, Document>(versions.size());
            for (Version aVersion : versions) {
              MetadataObject specificMO = retrieveMetadataObjectVersion(metadataObject, aVersion);

              CALLLOGGER.start();
              Document document = specificMO.getDocument();
              CALLLOGGER.finish(document, specificMO, "getDocument");
              // Clone the document for consistency with retrieve Document
              document = (Document) document.cloneNode(true);

              documentVersions.put(new oracle.wsm.policy.model.impl.VersionInfo(aVersion.getVersionNumber(),
                                                                                aVersion.getCreationTime(),
                                                                                aVersion.getComment(),
                                                                                aVersion.getCreator()),
                                   document);
            }
          } catch (IllegalStateException versioningNotSupportedException) {
            // Versioning is not supported - use a default version of 1
            // need to create a new instance of the document
            documentVersions = new HashMap<IVersionInfo, Document>(1);

            CALLLOGGER.start();
            Document document = metadataObject.getDocument();
            CALLLOGGER.finish(document, metadataObject, "getDocument");
            // Clone the document for consistency with retrieve Document
            document = (Document) document.cloneNode(true);

            // time stamp is based on MO
            documentVersions.put(new oracle.wsm.policy.model.impl.VersionInfo(1L,
                                                                              metadataObject.lastModified(),
                                                                              null, UNKNOWN_CREATOR),
                                 document);
          }
        }
      } finally {
        LOGGER.exiting(MDSDOCUMENT_CLASSNAME, "getDocumentVersions", documentVersions);
      }

      return documentVersions;
    }

    /**
     * {@inheritDoc}
     *
     * @return the timestamp
     *
     * @throws IllegalStateException if the state does not permit retrievals
     */
    public long getTimestamp() throws IOException, URISyntaxException {
      LOGGER.entering(MDSDOCUMENT_CLASSNAME, "getTimestamp");
      // Default to the current time if no timestamp is found
      long timestamp = new Date().getTime();

      try {
        assertState(criterion, "getTimestamp", false);

        if (SearchConstants.REPOSITORY_INFO_CRITERION.equals(criterion)) {
          getRepositoryInfo();
          // RepositoryInfo is populated with a timestamp
          timestamp = repositoryInfo.getTimestamp();
        } else {
          populateMetadataObject(null);

          // lastModified(true, true) is the same call getRepositoryInfo uses for the last_update
          // timestamp.
          timestamp = metadataObject.lastModified(true, true);
        }
      } finally {
        LOGGER.exiting(MDSDOCUMENT_CLASSNAME, "getTimestamp", Long.valueOf(timestamp));
      }

      return timestamp;
    }

    /**
     * {@inheritDoc}
     *
     * @return the current version info
     *
     * @throws IllegalStateException if the state does not permit retrievals
     */
    public IVersionInfo getVersionInfo() throws IOException, URISyntaxException {
      LOGGER.entering(MDSDOCUMENT_CLASSNAME, "getVersionInfo");
      IVersionInfo versionInformation = null;

      try {
        assertState(criterion, "getVersionInfo", false);

        if (SearchConstants.REPOSITORY_INFO_CRITERION.equals(criterion)) {
          getRepositoryInfo();
          // RepositoryInfo is populated with a timestamp
          versionInformation = new oracle.wsm.policy.model.impl.VersionInfo(1L,
                                                                            repositoryInfo.getTimestamp().longValue(),
                                                                            null, UNKNOWN_CREATOR);
        } else {
          populateVersionInfo(null);

          CALLLOGGER.start();
          Version version = versionInfo.getVersion();
          CALLLOGGER.finish(version, versionInfo, "getVersion");
          versionInformation = new oracle.wsm.policy.model.impl.VersionInfo(version.getVersionNumber(),
                                                                            version.getCreationTime(),
                                                                            version.getComment(),
                                                                            version.getCreator());
        }
      } finally {
        LOGGER.exiting(MDSDOCUMENT_CLASSNAME, "getVersionInfo", versionInformation);
      }

      return versionInformation;
    }

    /**
     * {@inheritDoc}
     *
     * @param version the unique version
     *
     * @return the non-null version info for a specific version or null if the version does not exist
     *
     * @throws IllegalStateException if the state does not permit retrievals
     */
    public IVersionInfo getVersionInfo(long version) throws IOException, URISyntaxException {
      LOGGER.entering(MDSDOCUMENT_CLASSNAME, "getVersionInfo(long)", Long.valueOf(version));
      IVersionInfo versionInformation = null;

      try {
        assertState(criterion, "getVersionInfo(long)", false);

        if (SearchConstants.REPOSITORY_INFO_CRITERION.equals(criterion)) {
          getRepositoryInfo();
          // RepositoryInfo is populated with a timestamp
          versionInformation = new oracle.wsm.policy.model.impl.VersionInfo(1L,
                                                                            repositoryInfo.getTimestamp().longValue(),
                                                                            null, UNKNOWN_CREATOR);
        } else {
          populateVersionInfo(null);

          CALLLOGGER.start();
          List<Version> versions = versionInfo.listVersions();
          CALLLOGGER.finish(versions, versionInfo, "listVersions");
          for (Version aVersion : versions) {
            if (version == aVersion.getVersionNumber()) {
              versionInformation = new oracle.wsm.policy.model.impl.VersionInfo(aVersion.getVersionNumber(),
                                                                                aVersion.getCreationTime(),
                                                                                aVersion.getComment(),
                                                                                aVersion.getCreator());
              break;
            }
          }
        }
      } finally {
        LOGGER.exiting(MDSDOCUMENT_CLASSNAME, "getVersionInfo(long)", versionInformation);
      }

      return versionInformation;
    }

    /**
     * {@inheritDoc}
     *
     * @return a non-null list
     *
     * @throws IllegalStateException if the state does not permit retrievals
     */
    public List<Long> getVersionList() throws IOException, URISyntaxException {
      LOGGER.entering(MDSDOCUMENT_CLASSNAME, "getVersionList");
      List<Long> versionList = null;

      try {
        assertState(criterion, "getVersionList", false);

        if (SearchConstants.REPOSITORY_INFO_CRITERION.equals(criterion)) {
          versionList = new ArrayList<Long>(1);
          versionList.add(Long.valueOf(1L));
        } else {
          populateVersionInfo(null);

          CALLLOGGER.start();
          List<Version> versions = versionInfo.listVersions();
          CALLLOGGER.finish(versions, versionInfo, "listVersions");
          versionList = new ArrayList<Long>(versions.size());
          for (Version aVersion : versions) {
            versionList.add(Long.valueOf(aVersion.getVersionNumber()));
          }
        }
      } finally {
        LOGGER.exiting(MDSDOCUMENT_CLASSNAME, "getVersionList", versionList);
      }

      return versionList;
    }

    /**
     * {@inheritDoc}
     *
     * @return true if the document exists, false otherwise
     *
     * @throws IllegalStateException if the state does not permit retrievals
     */
    public boolean isFound() {
      LOGGER.entering(MDSDOCUMENT_CLASSNAME, "isFound");

      assertState(criterion, "isFound", false);
      boolean isFound;

      // RepositoryInfo's existence is managed by the Session
      if (SearchConstants.REPOSITORY_INFO_CRITERION.equals(criterion)) {
        // repository info always exists
        isFound = true;
      } else {
        // Lookup errors are swallowed so that isFound reports false instead of throwing; a closed
        // session still throws from assertState above.
        try {
          populateMetadataObject(null);
        } catch (IOException ioException) {
          // handled as the best we can under the circumstances
        } catch (URISyntaxException uriExcetion) {
          // again, handle as the best we can under the circumstances
        }

        isFound = (null != metadataObject);
      }
      LOGGER.exiting(MDSDOCUMENT_CLASSNAME, "isFound", Boolean.valueOf(isFound));

      return isFound;
    }

    /**
     * {@inheritDoc}
     *
     * @return true if the document could be found or created, false otherwise; however true does not mean
     *         that the document is in a valid state (e.g., it could be invalid XML)
     */
    public boolean isValid() {
      // Valid means it was found, or its criterion string is a well-formed absolute MDS document
      // name that could be created.
      return ((null != metadataObject) || (DocumentName.isValidAbsoluteDocName(criterion.getString())));
    }

    private void populateMetadataObject(UpdateType type) throws IOException,
                                                                URISyntaxException {
      if (null == metadataObject) {
        metadataObject = retrieveMetadataObject(type, criterion);
      }
    }

    /**
     * Version info needs the session to support versioning and the root part (part 0) to carry
     * version information; otherwise it fails with UnsupportedOperationException. The result is
     * cached for the life of this document object.
     */
    private void populateVersionInfo(UpdateType type) throws IOException,
                                                             URISyntaxException {
      if (null == versionInfo) {
        // Check here to see if versioning is supported
        if (!isVersioningSupported) {
          throw new UnsupportedOperationException(handleFailure("WSM-04701",
                                                                type, criterion, null, null));
        }

        populateMetadataObject(type);
        CALLLOGGER.start();
        MOPart rootPart = metadataObject.getParts().get(0);
        CALLLOGGER.finish(rootPart, metadataObject, "getParts().get", Integer.valueOf(0));
        CALLLOGGER.start();
        versionInfo = VersionHelper.getVersionInfo(rootPart);
        CALLLOGGER.finish(versionInfo, VersionHelper.class, "getVersionInfo", rootPart);

        // Similar check to calling isVersioningSupported from MDS
        if (null == versionInfo) {
          throw new UnsupportedOperationException(handleFailure("WSM-04701",
                                                                type, criterion, null, null));
        }
      }
    }

    /**
     * {@inheritDoc}
     *
     * @param content the content (should not be null)
     *
     * @return true if the call led to an update on an existing document, false if creating a new document
     *
     * @throws IllegalStateException if the state does not permit updates
     */
    public boolean update(Document content) throws IOException,
                                                    URISyntaxException {
      // Creates the document if it cannot be found, otherwise replaces the root of its mutable
      // copy with a deep import of the root of content. The update is tracked as CREATE with
      // version 1 or as MODIFY with the current version. When the retrieval fails with an
      // IOException, the document is treated as missing and creation is tried.
      LOGGER.entering(MDSDOCUMENT_CLASSNAME, "update", content);
      Boolean updated = null;
      try {
        assertState(criterion, "update", true);

        // alter the metadata stored in MDS
        try {
          populateMetadataObject(UpdateType.MODIFY);
        } catch (IOException createNotUpdate) {
          // a missing document is created below
        }
        if (null == metadataObject) {
          metadataObject = createMetadataObject(criterion, content);
          trackUpdate(UpdateType.CREATE, criterion, Long.valueOf(1L));
          updated = Boolean.FALSE;
        } else {
          MetadataObject mutableMO = retrieveMutableObject(criterion, metadataObject);
          Document document = mutableMO.getDocument();
          // Removes only the first child node. If the stored document starts with a comment or
          // processing instruction before the root, that node is removed instead of the root.
          document.removeChild(document.getFirstChild());
          document.appendChild(document.importNode(content.getFirstChild(), true));
          trackUpdate(UpdateType.MODIFY, criterion,
                      (isVersioningSupported) ? Long.valueOf(getVersionInfo().getVersion()) : Long.valueOf(1L));
          updated = Boolean.TRUE;
        }
      } finally {
        LOGGER.exiting(MDSDOCUMENT_CLASSNAME, "update", updated);
      }

      return updated.booleanValue();
    }
  }

  /**
   * The general session state.
   */
  private static enum SessionState {
    /** The session (and its documents) is closed for further use. */
    CLOSED,
    /** The session (and its document) is ready for use. */
    READY
  }

  /** Updates made through this particular session. */
  public static class UpdateInfo {
    private final SearchCriterion criterion;
    private boolean isAudited = false;
    private final UpdateType updateType;
    private final Long version;

    /**
     * Constructor.
     *
     * @param updateType the type of update
     * @param criterion the affected document identifier
     * @param version the version affected (can be null if not applicable)
     */
    private UpdateInfo(UpdateType updateType, SearchCriterion criterion, Long version) {
      this.updateType = updateType;
      this.criterion = criterion;
      this.version = version;
    }

    /**
     * Obtains the document identifier.
     *
     * @return the document identifier
     */
    public SearchCriterion getCriterion() {
      return criterion;
    }

    /**
     * Obtains the update type.
     *
     * @return the update type
     */
    public UpdateType getUpdateType() {
      return updateType;
    }

    /**
     * Obtains the version number.
     *
     * @return the version number (can be null if not applicable)
     */
    public Long getVersion() {
      return version;
    }

    /**
     * Indicates that this update has been audited.
     *
     * @return true if this update has been audited, false otherwise
     */
    public boolean isAudited() {
      return isAudited;
    }

    private void setAudited() {
      isAudited = true;
    }
  }

  /**
   * The kinds of updates tracked for documents through a particular session.
   */
  public static enum UpdateType {
    /** Represents the creation of a document. */
    CREATE,
    /** Represents the deletion of a document. */
    DELETE,
    /** Represents the modification of a document. */
    MODIFY
  }

  private static final String CLASSNAME = Session.class.getName();
  private static final String LAST_UPDATE_DOCUMENT = "last_update";
  private static final String LAST_UPDATE_PATH = "/";
  private static final String LAST_UPDATE = LAST_UPDATE_PATH + LAST_UPDATE_DOCUMENT;
  private static final Logger LOGGER = Logger.getLogger(CLASSNAME);
  private static final String MDSDOCUMENT_CLASSNAME = MDSDocument.class.getName();
  private static final String UNKNOWN_CREATOR = "unknown";

  private Auditor auditor;
  private CallLogger CALLLOGGER =
    new CallLogger(CLASSNAME); 
  private String creator; // creation information
  private boolean isReadOnly;
  private boolean isSeedSession = false;
  private boolean isVersioningSupported;
  private Locale locale;
  private IPolicyReader reader =
    PolicySerializerDeSerializerFactory.getPolicyReader(1); // Default
                                                            // version of
                                                            // reader to
                                                            // use.
  private RepositoryInfo repositoryInfo = null; // updatable
                                                // information
                                                // about the
                                                // repository
  private MetadataObject repositoryInfoMO = null; // must be made
                                                  // mutable before
                                                  // writing
  private MDSSession session;
  private SessionState state;
  private Map<SearchCriterion, UpdateInfo> updates;
  private IPolicyWriter writer =
    PolicySerializerDeSerializerFactory.getPolicyWriter(2); // Default
                                                            // version of
                                                            // writer to
                                                            // use.

  /**
   * Constructor.
   *
   * @param session the MDSSession
   * @param supportsVersioning true if versioning is supported
   * @param auditor the auditor (can be null)
   * @param creator the creator of the document(s) (can be null; the session is then read-only)
   * @param locale the locale (can be null)
   */
  public Session(MDSSession session, boolean supportsVersioning, Auditor auditor,
                 String creator, Locale locale) {
    LOGGER.entering(CLASSNAME, "Session", new Object[] { session, auditor, creator, locale });

    // Initialize the state of the agent.
    state = SessionState.READY;
    updates = new HashMap<SearchCriterion, UpdateInfo>();

    // Capture the parameters
    // session can only be non-null
    this.session = session;
    isVersioningSupported = supportsVersioning;
    // auditor can be null
    this.auditor = auditor;
    // A blank or null creator makes the session read-only for its whole lifetime, and audit events
    // then record the initiator as "unknown".
    if (null == creator || creator.trim().isEmpty()) {
      // Creator must be always set
      this.creator = UNKNOWN_CREATOR;
      isReadOnly = true;
    } else {
      this.creator = creator;
      isReadOnly = false;
    }
    // locale can be null
    this.locale = locale;

    LOGGER.exiting(CLASSNAME, "Session", this);
  }

  /**
   * Aborting closes the session even when there is nothing to cancel; the MDS session itself is
   * not closed.
   */
  public void abort() {
    LOGGER.entering(CLASSNAME, "abort");

    // close
    state = SessionState.CLOSED;

    CALLLOGGER.start();
    boolean hasChanges = session.hasChanges();
    CALLLOGGER.finish(hasChanges, session, "hasChanges");
    if (hasChanges) {
      CALLLOGGER.start();
      session.cancelChanges();
      CALLLOGGER.finish(session, "cancelChanges");
    }

    LOGGER.exiting(CLASSNAME, "abort");
  }

  /**
   * Checks run in this order: closed session, read-only session on a write, then a write to the
   * repository-info document. The first two throw IllegalStateException; the last throws
   * UnsupportedOperationException. A null causeName only checks the first two.
   */
  private void assertState(SearchCriterion causeName, String methodName, boolean shouldWrite) {
    if (SessionState.CLOSED == state) {
      String errorMessageKey = "WSM-04641";
      String errorMessage = CommonUtil.getLocalizedMessage("mds", locale,
                                                           errorMessageKey, true, methodName,
                                                           causeName);
      LOGGER.log(Level.FINE, errorMessage);
      throw new IllegalStateException(errorMessage);
    } else if (shouldWrite && isReadOnly) {
      String errorMessageKey = "WSM-04642";
      String errorMessage = CommonUtil.getLocalizedMessage("mds", locale,
                                                           errorMessageKey, true, methodName,
                                                           causeName);
      LOGGER.log(Level.FINE, errorMessage);
      throw new IllegalStateException(errorMessage);
    } else if (shouldWrite && ((null != causeName) &&
                               SearchConstants.REPOSITORY_INFO_CRITERION.equals(causeName))) {
      String errorMessageKey = "WSM-04643";
      String errorMessage = CommonUtil.getLocalizedMessage("mds", locale,
                                                           errorMessageKey, true, methodName,
                                                           causeName);
      LOGGER.log(Level.FINE, errorMessage);
      throw new UnsupportedOperationException(errorMessage);
    }
  }

  /**
   * Only policies, assertion templates, policy sets and intents produce audit events; other
   * document types are only logged. Failures of the audit framework itself are logged and
   * swallowed so they never fail the update.
   */
  private void auditEvent(String errorCode, UpdateType updateType, 
                          SearchCriterion name, Long version) {
    // no auditor means no events
    if (auditor == null)
      return;

    // instrumentation
    Date start = new Date();

    // event fields
    boolean eventStatus = (errorCode == null);
    String category = null;
    String eventType = null;
    String messageKey = null;
    
    // A document type outside these four cases leaves eventType and messageKey null, so the
    // fall-through branch must return before they are used.
    if ("policies".equals(name.getDocumentType())) {
      category = "PolicyAuthoring";
      switch (updateType) {
      case CREATE:
        eventType = "CreatePolicy";
        messageKey = eventStatus ? "POLICY_CREATE_SUCCEEDED" : "POLICY_CREATE_FAILED";
        break;
      case DELETE:
        eventType = "DeletePolicy";
        messageKey = eventStatus ? "POLICY_DELETE_SUCCEEDED" : "POLICY_DELETE_FAILED";
        break;
      case MODIFY:
        eventType = "ModifyPolicy";
        messageKey = eventStatus ? "POLICY_UPDATE_SUCCEEDED" : "POLICY_UPDATE_FAILED";
        break;
      }
    } 
    else if ("assertiontemplates".equals(name.getDocumentType())) {
      category = "AssertionTemplateAuthoring";
      switch (updateType) {
      case CREATE:
        eventType = "CreateAssertionTemplate";
        messageKey = eventStatus ? "ASSERTIONTEMPLATE_CREATE_SUCCEEDED" : "ASSERTIONTEMPLATE_CREATE_FAILED";
        break;
      case DELETE:
        eventType = "DeleteAssertionTemplate";
        messageKey = eventStatus ? "ASSERTIONTEMPLATE_DELETE_SUCCEEDED" : "ASSERTIONTEMPLATE_DELETE_FAILED";
        break;
      case MODIFY:
        eventType = "ModifyAssertionTemplate";
        messageKey = eventStatus ? "ASSERTIONTEMPLATE_UPDATE_SUCCEEDED" : "ASSERTIONTEMPLATE_UPDATE_FAILED";
        break;
      }
    } 
    else if ("policysets".equals(name.getDocumentType())) {
      category = "PolicySetAuthoring";
      switch (updateType) {
      case CREATE:
        eventType = "CreatePolicySet";
        messageKey = eventStatus ? "POLICYSET_CREATE_SUCCEEDED" : "POLICYSET_CREATE_FAILED";
        break;
      case DELETE:
        eventType = "DeletePolicySet";
        messageKey = eventStatus ? "POLICYSET_DELETE_SUCCEEDED" : "POLICYSET_DELETE_FAILED";
        break;
      case MODIFY:
        eventType = "ModifyPolicySet";
        messageKey = eventStatus ? "POLICYSET_UPDATE_SUCCEEDED" : "POLICYSET_UPDATE_FAILED";
        break;
      }
    } 
    else if ("intents".equals(name.getDocumentType())) {
      category = "IntentAuthoring";
      switch (updateType) {
      case CREATE:
        eventType = "CreateIntent";
        messageKey = eventStatus ? "INTENT_CREATE_SUCCEEDED" : "INTENT_CREATE_FAILED";
        break;
      case DELETE:
        eventType = "DeleteIntent";
        messageKey = eventStatus ? "INTENT_DELETE_SUCCEEDED" : "INTENT_DELETE_FAILED";
        break;
      case MODIFY:
        eventType = "ModifyIntent";
        messageKey = eventStatus ? "INTENT_UPDATE_SUCCEEDED" : "INTENT_UPDATE_FAILED";
        break;
      }
    } else {
      LOGGER.log(Level.FINE, "Auditing not required for " +
        (eventStatus ? "SUCCESS" : "FAILURE") + " event for " + updateType +
        " of resource " + name + ((null != version) ? ":" + version : ""));
      return;
    }
    
    try {
      // time prep
      Date end = new Date();
      // if it is not enabled, do not try logging
      if (auditor.isEnabled(eventType, eventStatus, null, start, end)) {
        // instrumentation
        Date contextLog = new Date();

        // get the execution context
        ExecutionContext eCtx = ExecutionContext.get();
        String executionContextId = null;

        // if the context retrieval does not fail, get the id
        if (eCtx != null) {
          executionContextId = eCtx.getIDasString();
        }

        // create the context
        AuditContext aCtx = new AuditContext(executionContextId);

        // construct the event
        AuditEvent event = new AuditEvent(aCtx, eventType, category, eventStatus,
                                          CommonUtil.getLocalizedMessage("mds",
                                                                         null /* English root locale used */,
                                                                         messageKey, false, 
                                                                         name.getDocumentURI()));

        // set the information relating to this event
        // time is handled internally
        event.setInitiator(creator);

        // null on success
        event.setFailureCode(errorCode);

        event.setResource(name.getDocumentURI());

        if (null != version) {
          event.setAttributeLong("Version", version.longValue());
        }

        // log the event
        auditor.log(event, start, end, contextLog);
      }
    } catch (AuditException intendedToSwallow) {
      LOGGER.log(Level.FINE,
                 "Auditing failed for " + (eventStatus ? "SUCCESS" : "FAILURE")
                 + " event for " + updateType + " of resource " + name +
                 ((null != version) ? ":" + version : ""),
                 intendedToSwallow);
    }
  }

  /**
   * Flushes only when there are pending MDS changes or setSeedVersion was called. A seed session
   * writes the repository info before the single flush, so it is part of the same flush as the
   * seeded documents. A non-silent, non-seed commit then writes a new timestamp in a second flush
   * whose failures are ignored. The state is set to CLOSED in the finally block, so the session
   * cannot be reused even if the flush throws.
   */
  public void commit(boolean silent) throws IOException {
    LOGGER.entering(CLASSNAME, "close", Boolean.valueOf(silent));

    try {
      // possibly write and flush changes
      // - decide to write
      CALLLOGGER.start();
      boolean hasChanges = session.hasChanges();
      CALLLOGGER.finish(hasChanges, session, "hasChanges");
      
      if (isSeedSession || hasChanges) {
        // seeding must write the repository info as core part of close
        if (isSeedSession) {
          try {
            // A URISyntaxException is wrapped in an IOException here because commit only declares
            // IOException.
            writeRepositoryInfo();
          } catch (URISyntaxException urie) {
            // wrap it up so the method signature does not change
            throw new IOException(urie);
          }
        }
        flush();

        // - elect to write repository updates only if it would be worthwhile
        if (!silent && !isSeedSession) {
          // update the timestamp, and tolerate any update issues
          try {
            // This runs after the main flush, so a failure here cannot undo the document changes
            // that were already written.
            writeRepositoryInfo();
            flush();
          } catch (IOException ioe) {
            // do nothing, because it is munging the update date
          } catch (URISyntaxException urie) {
            // do nothing, because it is munging the update date
          }
        }
      }
    } finally {
      // make sure to exit the state
      state = SessionState.CLOSED;

      LOGGER.exiting(CLASSNAME, "close");
    }
  }

  public IDocument createDocument(SearchCriterion criterion, Document document)
                                  throws IOException, URISyntaxException {
    LOGGER.entering(CLASSNAME, "createDocument", new Object[] { criterion, document });
    IDocument idocument = null;

    try {
      // Only name criteria can create documents; any other type is refused, which also closes the
      // session through handleFailure.
      if (SearchCriterion.Type.NAME != criterion.getType()) {
        throw new IllegalArgumentException(handleFailure("WSM-04651",
                                                         UpdateType.CREATE, criterion, null, null));
      }

      assertState(criterion, "createDocument", true);
      MetadataObject mo = createMetadataObject(criterion, document);

      idocument = new MDSDocument(criterion, mo);
      // A new document always starts at version 1.
      trackUpdate(UpdateType.CREATE, criterion, Long.valueOf(1L));
    } finally {
      LOGGER.exiting(CLASSNAME, "close", idocument);
    }

    return idocument;
  }

  /**
   * Creates a metadata object and handles any MDS issues that arise.
   *
   * @param criterion the document name
   * @param document the document (can be null)
   *
   * @return the newly created metadata object
   *
   * @throws IOException if an IO-oriented error occurs
   * @throws URISyntaxException if a badly formed URISyntaxException occurs
   */
  private MetadataObject createMetadataObject(SearchCriterion criterion, Document document)
    throws IOException, URISyntaxException {
    try {
      MetadataObject metadataObject = null;
      try {
        CALLLOGGER.start();
        metadataObject = session.createMetadataObject(criterion.getString(), document);
      } finally {
        CALLLOGGER.finish(metadataObject, session, "createMetadataObject", criterion, document);
      }
      
      return metadataObject;
    } catch (ReadOnlyStoreException roStoreException) {
      // this exception indicates that the store is not writable, we persist this information
      // so that updates following it do not fail with permissions issues
      isReadOnly = true;
      throw new IOException(handleFailure("WSM-04653",
                                          UpdateType.CREATE, criterion, null, roStoreException));
    } catch (MetadataExistsException metadataExistsException) {
      throw new IOException(handleFailure("WSM-04652",
                    UpdateType.CREATE, criterion, null, metadataExistsException));
    } catch (ReferenceException refException) {
      throw new URISyntaxException(criterion.getString(),
                                   handleFailure("WSM-04654",
                                                 UpdateType.CREATE, criterion, null, refException));
    } catch (UnsupportedUpdateException unsupportedUpdateException) {
      throw new IOException(handleFailure("WSM-04657",
                    UpdateType.CREATE, criterion, null, unsupportedUpdateException));
    }
  }

  /**
   * Deletes a metadata object and handles any MDS issues that arise.
   *
   * @param criterion the document name
   * @param version the version number (can be null)
   *
   * @throws IOException if an IO-oriented error occurs
   * @throws URISyntaxException if a badly formed URISyntaxException occurs
   * @throws UnsupportedOperationException delete by version is not supported
   */
  private void deleteMetadataObject(SearchCriterion criterion, Long version)
                                    throws IOException, URISyntaxException {
    try {
      // Any non-null version is refused before MDS is called, and handleFailure has already closed
      // the session.
      if (null != version) {
        // deleting a specific version is not supported
        throw new UnsupportedOperationException(handleFailure("WSM-04664",
                                                              UpdateType.DELETE, criterion, version, null));
      } else {
        MOReference ref = null;
        try {
          CALLLOGGER.start();
          ref = session.getMOReference(criterion.getString());
        } finally {
          CALLLOGGER.finish(ref, session, "getMOReference", criterion.getString());
        }
        
        try {
          CALLLOGGER.start();
          session.deleteMetadataObject(ref);
        } finally {
          CALLLOGGER.finish(session, "deleteMetadataObject", ref);
        }
      }
      // A DELETE is tracked even when it follows this session's own CREATE, in which case
      // trackUpdate removes the entry and nothing is audited.
      trackUpdate(UpdateType.DELETE, criterion, null);
    } catch (ReferenceException refException) {
      throw new URISyntaxException(criterion.getString(),
                                   handleFailure("WSM-04662",
                                                 UpdateType.DELETE, criterion, version, refException));
    } catch (ReadOnlyStoreException roStoreException) {
      // this exception indicates that the store is not writable, we persist this information
      // so that updates following it do not fail with permissions issues
      isReadOnly = true;
      throw new IOException(handleFailure("WSM-04661",
                                          UpdateType.DELETE, criterion, version, roStoreException));
    } catch (UnsupportedUpdateException unsupportedUpdateException) {
      throw new IOException(handleFailure("WSM-04663",
                    UpdateType.DELETE, criterion, version, unsupportedUpdateException));
    }
  }

  /**
   * Flushes pending MDS changes and then audits every tracked update not yet audited. On a flush
   * failure the error code from the caught exception is passed to each audit event, so every
   * pending update is audited as failed. Entries stay in the map after auditing; the audited flag
   * is what stops them being audited twice across the two flushes in commit.
   */
  private void flush() throws IOException {
    // - flush
    String errorCode = null;
    try {
      try {
        CALLLOGGER.start();
        session.flushChanges();
      } finally {
        CALLLOGGER.finish(session, "flushChanges");
      }
    } catch (ValidationException valException) {
      errorCode = "WSM-04674";
      String errorMessage = CommonUtil.getLocalizedMessage("mds", locale,
                                                           errorCode, true,
                                                           valException.getMOName().getAbsoluteName(),
                                                           null, valException);
      LOGGER.log(Level.FINE, errorMessage, valException);
      throw new IOException(errorMessage);
    } catch (MDSIOException ioException) {
      errorCode = "WSM-04672";
      String errorMessage = CommonUtil.getLocalizedMessage("mds", locale,
                                                           errorCode, true,
                                                           ioException.getResourceName().getAbsoluteName(),
                                                           null, ioException);
      LOGGER.log(Level.FINE, errorMessage, ioException);
      throw new IOException(errorMessage);
    } catch (ConcurrentMOChangeException concException) {
      errorCode = "WSM-04671";
      String errorMessage = CommonUtil.getLocalizedMessage("mds", locale,
                                                           errorCode, true,
                             concException.getConflictingChange().getMOReference().getMOName().getAbsoluteName(),
                                                           null, concException);
      LOGGER.log(Level.FINE, errorMessage, concException);
      throw new IOException(errorMessage);
    } catch (MDSRuntimeException runtimeException) {
      // This assortment of general errors should capture unknown problems
      errorCode = "WSM-04673";
      String errorMessage = CommonUtil.getLocalizedMessage("mds", locale,
                                                           errorCode, true,
                                                           null, null, runtimeException);
      LOGGER.log(Level.FINE, errorMessage, runtimeException);
      throw new IOException(errorMessage);
    } finally {
      // Audit the updates regardless of whether an error occurred.
      // Auditing exceptions are handled internally; updates already audited are skipped.
      for (Map.Entry<SearchCriterion, UpdateInfo> entry : updates.entrySet()) {
        UpdateInfo uinfo = entry.getValue();
        if (uinfo.isAudited() == false) {
          auditEvent(errorCode, uinfo.updateType, uinfo.criterion, uinfo.version);
          uinfo.setAudited();
        }
      }
    }
  }

  /**
   * Loads the repository info lazily, only once per session; afterwards the cached object is
   * returned even if the session is closed. A missing or unparseable last_update document yields
   * an empty RepositoryInfo. The timestamp comes from the MO's lastModified when the MO was found,
   * and otherwise from the time of this call.
   */
  public RepositoryInfo getRepositoryInfo() {
    LOGGER.entering(CLASSNAME, "getRepositoryInfo");

    // lazy load the information
    if (null == repositoryInfo) {
      // The state check only happens on the first load; later calls skip it because the cached
      // value is returned.
      assertState(SearchConstants.REPOSITORY_INFO_CRITERION, "getRepositoryInfo", false);
      // first try to get the information from MDS

      // Default to the current time if no timestamp is found
      long timestamp = new Date().getTime();

      try {
        // a failed read is not treated as an update
        repositoryInfoMO = retrieveMetadataObject(null, SearchConstants.REPOSITORY_INFO_CRITERION);
      } catch (IOException ioException) {
        // handled as the best we can under the circumstances
      } catch (URISyntaxException uriExcetion) {
        // again, handle as the best we can under the circumstances
      }

      if (null != repositoryInfoMO) {
        timestamp = repositoryInfoMO.lastModified(true, true);
        try {
          CALLLOGGER.start();
          Document repoMetadata = repositoryInfoMO.getDocument();
          CALLLOGGER.finish(repoMetadata, repositoryInfoMO, "getDocument");
          // Clone the document for consistency with retrieve Document
          repoMetadata = (Document) repoMetadata.cloneNode(true);

          // Will not have the timestamp
          repositoryInfo = reader.parseRepositoryInfo(repoMetadata);
        } catch (JAXBException jaxbException) {
          // handled as the best we can under the circumstances
        }
      }

      // what we have in either the MO or repository info object, if anything is useable or not
      if (null == repositoryInfo) {
        // fail to load document or unmarshall document
        repositoryInfo = new RepositoryInfo();
      }

      // Set the timestamp
      repositoryInfo.setTimestamp(timestamp);
    }

    LOGGER.exiting(CLASSNAME, "getRepositoryInfo", repositoryInfo);
    return repositoryInfo;
  }

  public Map<SearchCriterion, UpdateInfo> getUpdateList() {
    return Collections.unmodifiableMap(updates);
  }

  /**
   * Handles any error that occurs, returning a localized and formatted error message to be used in any
   * handling.
   *
   * @param errorCode the MDS error code
   * @param updateType the type of activity for which an error has occurred (null if not an update)
   * @param name the document identifier
   * @param version the version
   * @param cause the cause
   *
   * @return the formated error message
   */
  private String handleFailure(String errorCode, UpdateType updateType, 
                               SearchCriterion name, Long version, 
                               Exception cause) throws IOException{
    // for failed update attempts:
    // - dump the session
    // - audit the error
    // the error is always logged

    if (null != updateType) {
      // - dump the session
      state = SessionState.CLOSED;

      CALLLOGGER.start();
      boolean hasChanges = session.hasChanges();
      CALLLOGGER.finish(hasChanges, session, "hasChanges");
      if (hasChanges) {
        CALLLOGGER.start();
        session.cancelChanges();
        CALLLOGGER.finish(session, "cancelChanges");
      }

      // NB: do NOT CLOSE the session, it could be a read-only constraint violation

      // - audit the error
      auditEvent(errorCode, updateType, name, version);
    }

    String errorMessage = CommonUtil.getLocalizedMessage("mds", locale,
                                                         errorCode, true,
                                                         SearchConstants.REPOSITORY_INFO_CRITERION.equals(name) ?
                                                         LAST_UPDATE : name.getString(),
                                                         version, cause);

    LOGGER.log(Level.FINE, errorMessage, cause);

    return errorMessage;
  }

  public boolean isReady() {
    return (SessionState.READY == state);
  }

  /**
   * Reports seeded only when the last_update metadata object was actually found, not when a
   * default RepositoryInfo was substituted.
   */
  public boolean isSeeded() {
    getRepositoryInfo();

    // master document must be found to indicate that repository seeding occurred
    return (null != repositoryInfoMO);
  }

  private Document marshallRepositoryInfo(UpdateType updateType) throws IOException {
    Document document = null;

    // first do the creation
    try {
      document = XMLUtils.getEmptyDocument(true);
    } catch (ParserConfigurationException xmlBuilderConfigurationException) {
      throw new IOException(handleFailure("WSM-04655",
                                          updateType, SearchConstants.REPOSITORY_INFO_CRITERION, null,
                                          xmlBuilderConfigurationException),
                            xmlBuilderConfigurationException);
    }

    // then marshall properly
    try {
      writer.write(repositoryInfo, document);
    } catch (JAXBException badObject) {
      throw new IOException(handleFailure("WSM-04656",
                                          updateType, SearchConstants.REPOSITORY_INFO_CRITERION, null,
                                          badObject),
                            badObject);
    }

    return document;
  }

  /**
   * {@inheritDoc}
   *
   * @param expression the search expression
   * @param sparse the sparse population flag
   *
   * @return the list of documents; a document whose retrieval failed is returned unpopulated
   *
   * @throws IOException if an IO-oriented error occurs
   */
  public List<IDocument> retrieveDocuments(SearchExpression expression, boolean sparse)
                                           throws IOException {
    LOGGER.entering(CLASSNAME, "retrieveDocuments", new Object[] { expression, sparse });
    // A criterion that is neither a name list nor a query result is never returned. The result
    // follows the order of the criteria list, and an OR query appends its matches after the named
    // criteria that were kept.
    List<IDocument> documents = new ArrayList<IDocument>(expression.size());

    try {
      // Must only be in the READY state for retrieveDocuments
      assertState((SearchCriterion)null, "retrieveDocuments", false);

      // Build a list of the names for the documents to be used throughout the method
      List<SearchCriterion> criteria = expression.getCriteria();

      // if expression is a name list, that's the full search; otherwise run an MDS query
      // and add the names it matches
      if (!expression.isNameList()) {
        // If the operation is OR, the non-name-based criteria are moved into a new expression for
        // the query and the named ones are kept. If it is not, the named criteria are dropped,
        // because the query over the whole expression covers them.
        if (SearchExpression.Operator.OR.equals(expression.getOperator())) {
          expression = new SearchExpression();
          for (Iterator<SearchCriterion> criteriaIterator = criteria.listIterator(); 
               criteriaIterator.hasNext();) {
            SearchCriterion criterion = criteriaIterator.next();
            if (!SearchCriterion.Type.NAME.equals(criterion.getType())) {
              criteriaIterator.remove();
              expression.add(criterion);
            }
          }
        } else {
          criteria.clear();
        }

        Condition condition = MDSConditionFactory.getCondition(expression);
        ElementQuery mdsQuery = QueryFactory.createElementQuery(session, condition);
        CALLLOGGER.start();
        Iterator<ElementResult> iterator = mdsQuery.execute();
        CALLLOGGER.finish(iterator, mdsQuery, "execute");
        while (iterator.hasNext()) {
          ElementResult result = iterator.next();

          // Drop any conversions that may fail
          try {
            // Query results whose names cannot be parsed back into a criterion are skipped instead
            // of failing the whole retrieval.
            SearchCriterion namedCriterion = SearchCriterion.fromString(result.getMOName().getAbsoluteName());
            criteria.add(namedCriterion);
          } catch (ParseException parseException) {
            // do nothing -> internal corruption
          }
        }
        // Close the query
        CALLLOGGER.start();
        mdsQuery.close();
        CALLLOGGER.finish(iterator, mdsQuery, "close");
      }

      for (SearchCriterion criterion : criteria) {
        // The repository-info document is never fetched here, because it is not reachable by a
        // normal MDS lookup. Its MDSDocument resolves it through getRepositoryInfo instead.
        if (sparse || SearchConstants.REPOSITORY_INFO_CRITERION.equals(criterion)) {
          // defer retrieval until sparseness is lifted
          documents.add(new MDSDocument(criterion, null /* querying cannot occur for repository info */));
        } else /* not sparse */ {
          // match order to input and provide an unpopulated document as a backfill on failure
          try {
            // When a retrieval fails, an unpopulated document takes its place, so the output still
            // has one entry per criterion. Note that a failed read with a null update type leaves
            // the session open.
            documents.add(new MDSDocument(criterion,
                                          retrieveMetadataObject(null, criterion)));
          } catch (IOException ioException) {
            documents.add(new MDSDocument(criterion, null));
          } catch (URISyntaxException uriExcetion) {
            documents.add(new MDSDocument(criterion, null));
          }
        }
      }
    } finally {
      LOGGER.exiting(CLASSNAME, "retrieveDocuments", documents);
    }

    return documents;
  }

  /**
   * Retrieves a metadata object and handles any MDS issues that arise.
   *
   * @param updateType the type of activity for which an error has occurred
   * @param criterion the document name
   *
   * @return the retrieved metadata object
   *
   * @throws IOException if an IO-oriented error occurs
   * @throws URISyntaxException if a badly formed URISyntaxException occurs
   */
  private MetadataObject retrieveMetadataObject(UpdateType updateType, SearchCriterion criterion)
                                                throws IOException, URISyntaxException {
    // Returns the cached object unless it is stale. On a not-found error, it queries for the name,
    // and only when the query matches does it clear the MDS cache and retry. A not-found result,
    // or a stale object, leads to a second getMetadataObject call. A not-found on that second call
    // is reported as WSM-04691 without being treated as an update.
    try {
      MetadataObject metadataObject = null;
      // The repository-info criterion is mapped to the fixed document path "/last_update"; every
      // other criterion uses its own string as the MDS name.
      String name = SearchConstants.REPOSITORY_INFO_CRITERION.equals(criterion) ?
                    LAST_UPDATE : criterion.getString();

      try {
        try {
          CALLLOGGER.start();
          metadataObject = session.getMetadataObject(name);
        } finally {
          CALLLOGGER.finish(metadataObject, session, "getMetadataObject", name);
        }

        if (!metadataObject.isStale()) {
          return metadataObject;
        }
      } catch (MetadataNotFoundException notFoundException) {
        // Check if it does not exist because one has not written metadata

        Condition condition =
          SearchConstants.REPOSITORY_INFO_CRITERION.equals(criterion) ?
          ConditionFactory.createNameCondition(LAST_UPDATE_PATH, LAST_UPDATE_DOCUMENT) :
          MDSConditionFactory.getCondition(criterion);
        MOQuery mdsQuery = QueryFactory.createMOQuery(session, condition);
        CALLLOGGER.start();
        Iterator<MOResult> iterator = mdsQuery.execute();
        CALLLOGGER.finish(iterator, mdsQuery, "execute");
        // A query match after a not-found lookup means the document exists outside this JVM's
        // cache, for example in the database or modified by another JVM.
        boolean isCached = iterator.hasNext();

        CALLLOGGER.start();
        mdsQuery.close();
        CALLLOGGER.finish(iterator, mdsQuery, "close");

        if (!isCached) {
          // the query found nothing ->
          // - no one has written metadata
          // - query pattern based on name does not match
          throw new IOException(handleFailure("WSM-04691",
                                              null /* not treated as an update */,
                                              criterion, null, notFoundException));
        }

        // Not found in MDS cache ->
        // might be in Database or newly modified in other JVM
        // clear the cache and then try again
        CALLLOGGER.start();
        // This clears the whole MDS instance cache, not just this entry, before the single retry
        // below.
        session.getMDSInstance().clearCache();
        CALLLOGGER.finish(session, "getMDSInstance().clearCache");
      }

      // stale or not found in the cache: retrieve again
      try {
        CALLLOGGER.start();
        metadataObject = session.getMetadataObject(name);
      } finally {
        CALLLOGGER.finish(metadataObject, session, "getMetadataObject", name);
      }

      return metadataObject;
    } catch (MetadataNotFoundException notFoundException) {
      throw new IOException(handleFailure("WSM-04691",
                                          null /* not treated as an update */,
                                          criterion, null, notFoundException));
    } catch (ReferenceException refException) {
      throw new URISyntaxException(criterion.getString(),
                                  handleFailure("WSM-04692",
                                                updateType, criterion, null, refException));
    }
  }

  /**
   * Retrieves a metadata object version and handles any MDS issues that arise.
   *
   * @param originalObject the original metadata object
   * @param specificVersion the specific version
   *
   * @return the metadata object with the specific version
   */
  private MetadataObject retrieveMetadataObjectVersion(MetadataObject originalObject,
                                                       Version specificVersion) {
    // the version override applies to the root part of the original object
    Map<MOPart, Version> versionOverrides = new HashMap<MOPart, Version>();
    // Only the root part (index 0) gets the version override, matching the part that
    // populateVersionInfo reads versions from.
    versionOverrides.put(originalObject.getParts().get(0), specificVersion);
    CALLLOGGER.start();
    MetadataObject specificMO =
      session.getVersionSupport().getMetadataObject(originalObject, versionOverrides);
    CALLLOGGER.finish(specificMO, session, "getVersionSupport().getMetadataObject", originalObject,
                      versionOverrides);

    return specificMO;
  }

  /**
   * Retrieves a mutable metadata object given its immutable analog and handles any MDS issues that arise.
   *
   * @param name the document name
   * @param mo the metadata object
   *
   * @return the retrieved mutable metadata object
   *
   * @throws IOException if an IO-oriented error occurs
   */
  private MetadataObject retrieveMutableObject(SearchCriterion name, MetadataObject mo)
                                               throws IOException {
    // An already-mutable object is returned as is, so repeated edits in one session work on the
    // same copy.
    if (mo.isMutable()) {
      return mo;
    }

    MetadataObject metadataObject = null;
    try {
      MOReference ref = mo.getReference();
      try {
        CALLLOGGER.start();
        metadataObject = session.getMutableMO(ref);
      } finally {
        CALLLOGGER.finish(metadataObject, session, "getMutableMO", ref);
      }
    } catch (MetadataNotFoundException notFoundException) {
      throw new IOException(handleFailure("WSM-04681",
                                          UpdateType.MODIFY, name, null, notFoundException));
    } catch (UnsupportedUpdateException unsupportedUpdateException) {
      throw new IOException(handleFailure("WSM-04682",
                                          UpdateType.MODIFY, name, null, unsupportedUpdateException));
    }
    return metadataObject;
  }

  @Override
  public void setSeedVersion(String version, String buildInfo) throws IOException {
    LOGGER.entering(CLASSNAME, "setSeedVersion", new Object[] { version, buildInfo });

    try {
      // must be READY and in a state to write
      assertState((SearchCriterion)null, "setSeedVersion", true);

      getRepositoryInfo();
      repositoryInfo.setRepositoryVersion(version);
      repositoryInfo.setBuildInfo(buildInfo);
      // Marks the session so that commit writes the repository info and flushes even when no other
      // changes are pending.
      isSeedSession = true;
    } finally {
      LOGGER.exiting(CLASSNAME, "setSeedVersion");
    }
  }

  /**
   * Merges a new update into the one already tracked for the same criterion, so the map keeps at
   * most one entry per document. Examples: CREATE then DELETE removes the entry entirely, so
   * nothing is audited. DELETE then CREATE keeps DELETE. DELETE then MODIFY becomes MODIFY. MODIFY
   * then CREATE stays MODIFY with the old version. CREATE then MODIFY stays CREATE with version 1.
   */
  private void trackUpdate(UpdateType updateType, SearchCriterion criterion, Long version) {
    // combine the new update with the one already recorded for the document, if any
    if (updates.containsKey(criterion)) {
      UpdateInfo current = updates.get(criterion);

      switch (current.updateType) {
      case CREATE:
        // only delete negates a create
        if (UpdateType.DELETE == updateType) {
          updates.remove(criterion);
        }
        break;
      case DELETE:
        // anything but a create after a delete is recorded as a modification
        if (UpdateType.CREATE != updateType) {
          // A fresh UpdateInfo is created, so the audited flag resets and the entry is audited
          // again on the next flush even if the earlier DELETE was already audited.
          updates.put(criterion, new UpdateInfo(UpdateType.MODIFY, criterion, version));
        }
        break;
      case MODIFY:
        // a delete invalidates any versioning information, so it trumps modify
        if (UpdateType.DELETE == updateType) {
         // The new DELETE entry replaces the MODIFY and carries the delete's version, which is
         // null from deleteMetadataObject.
         updates.put(criterion, new UpdateInfo(UpdateType.DELETE, criterion, version));
        }
        break;
      }
    } else {
      updates.put(criterion, new UpdateInfo(updateType, criterion, version));
    }
  }

  /**
   * Writes the repository info.
   *
   * @throws IOException if an IO-oriented error occurs
   * @throws URISyntaxException if a badly formed URISyntaxException occurs
   */
  private void writeRepositoryInfo() throws IOException, URISyntaxException {
    // synchronize the information to have a current timestamp
    getRepositoryInfo();
    // The current time overrides any timestamp read from MDS, so the written document always
    // carries the time of this write.
    repositoryInfo.setTimestamp(new Date().getTime());

    if (null == repositoryInfoMO) {
      // seed creation, so treat it as detailing one's creation
      repositoryInfo.setRepositoryCreationTimestamp(repositoryInfo.getTimestamp());
      if (null == repositoryInfo.getBuildInfo()) {
        repositoryInfo.setBuildInfo("J2EE_11.1.1.3.0_GENERIC_RELEASE");
      }

      // no MO exists to modify, so create it
      Document document = marshallRepositoryInfo(UpdateType.CREATE);
      try {
        MetadataObject metadataObject = null;
        try {
          CALLLOGGER.start();
          metadataObject = session.createMetadataObject(LAST_UPDATE, document);
        } finally {
          CALLLOGGER.finish(metadataObject, session, "createMetadataObject", LAST_UPDATE, document);
        }
      } catch (ReadOnlyStoreException roStoreException) {
        // this exception indicates that the store is not writable, we persist this information
        // so that updates following it do not fail with permissions issues
        isReadOnly = true;
        throw new IOException(handleFailure("WSM-04653",
                                            UpdateType.CREATE,
                                            SearchConstants.REPOSITORY_INFO_CRITERION,
                                            null, // versions are not relevant for tracking the general MD artifact
                                            roStoreException));
      } catch (MetadataExistsException metadataExistsException) {
      throw new IOException(handleFailure("WSM-04652",
                    UpdateType.CREATE,
                    SearchConstants.REPOSITORY_INFO_CRITERION,
                    null, // versions are not relevant for tracking the general MD artifact
                    metadataExistsException));
      } catch (ReferenceException refException) {
        throw new URISyntaxException(LAST_UPDATE,
                                     handleFailure("WSM-04654",
                                                   UpdateType.CREATE,
                                                   SearchConstants.REPOSITORY_INFO_CRITERION,
                                                   null, // versions are not relevant for tracking the general MD artifact
                                                   refException));
      } catch (UnsupportedUpdateException unsupportedUpdateException) {
        throw new IOException(handleFailure("WSM-04657",
                      UpdateType.CREATE, SearchConstants.REPOSITORY_INFO_CRITERION, 
                      null, unsupportedUpdateException));
      }
    } else {
      // The mutable copy replaces the cached MO so that later writes in this session reuse it
      // without another getMutableMO call.
      repositoryInfoMO =
        retrieveMutableObject(SearchConstants.REPOSITORY_INFO_CRITERION, repositoryInfoMO);

      // this information exists, so serialize written changes
      // - updates to the repository info file are not tracked
      CALLLOGGER.start();
      Document toReplace = repositoryInfoMO.getDocument();
      CALLLOGGER.finish(toReplace, repositoryInfoMO, "getDocument");
      try {
        // clear the tree
        toReplace.removeChild(toReplace.getFirstChild());
        // Marshall new metadata instance into the empty document
        writer.write(repositoryInfo, toReplace);
      } catch (JAXBException badObject) {
        throw new IOException(handleFailure("WSM-04656", UpdateType.MODIFY,
                                            SearchConstants.REPOSITORY_INFO_CRITERION, null,
                                            badObject),
                              badObject);
      }
    }
  }
}
