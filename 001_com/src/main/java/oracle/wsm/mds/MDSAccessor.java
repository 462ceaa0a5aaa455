/*
 * Reads, writes, versions, deletes and searches XML documents in an MDS metadata repository, and
 * keeps one shared /last_update document whose attributes record when the repository last changed.
 * Every operation first resolves the MDS instance through getMDSInstance, either from an
 * initializer built from MDSConfig or from the current ADF context. It then opens a fresh
 * READ_COMMITTED session or persistence transaction just for that operation. Creates and updates
 * are staged in a session and flushed by commit, deletes run in a PTransaction, and either path
 * can rewrite the last_update timestamp afterwards. Changes to policies and assertion templates
 * are then reported to the auditor. The read methods go through getLatestMOCopy, which clears the
 * instance cache when a copy is stale or missing, and return deep-cloned documents wrapped in
 * MDSArtifact.
 */
package oracle.wsm.mds;

import java.io.File;
import java.lang.reflect.Array;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.ParserConfigurationException;

import oracle.adf.share.ADFContext;
import oracle.dms.context.ExecutionContext;
import oracle.mds.config.NamespaceConfig;
import oracle.mds.config.PConfig;
import oracle.mds.core.ConcurrentMOChangeException;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MOReference;
import oracle.mds.core.MetadataExistsException;
import oracle.mds.core.MetadataNotFoundException;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.SessionOptions;
import oracle.mds.core.ValidationException;
import oracle.mds.exception.InvalidNamespaceException;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.exception.ReadOnlyStoreException;
import oracle.mds.exception.UnsupportedUpdateException;
import oracle.mds.mopart.MOPart;
import oracle.mds.naming.DocumentName;
import oracle.mds.naming.InvalidReferenceException;
import oracle.mds.naming.InvalidReferenceTypeException;
import oracle.mds.naming.Namespace;
import oracle.mds.naming.ReferenceException;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.PContext;
import oracle.mds.persistence.PDocument;
import oracle.mds.persistence.PManager;
import oracle.mds.persistence.PTransaction;
import oracle.mds.persistence.stores.file.FileMetadataStore;
import oracle.mds.query.Condition;
import oracle.mds.query.DocumentQuery;
import oracle.mds.query.DocumentResult;
import oracle.mds.query.ElementQuery;
import oracle.mds.query.ElementResult;
import oracle.mds.query.MOQuery;
import oracle.mds.query.MOResult;
import oracle.mds.query.QueryFactory;
import oracle.mds.query.QueryItem;
import oracle.mds.versioning.Version;
import oracle.mds.versioning.VersionHelper;
import oracle.mds.versioning.VersionInfo;
import oracle.mds.versioning.persistence.PTransactionVersionSupport;
import oracle.security.jps.service.audit.AuditContext;
import oracle.security.jps.service.audit.AuditEvent;
import oracle.wsm.audit.Auditor;
import oracle.wsm.common.util.CommonUtil;
import oracle.wsm.mds.logging.MDSMessageLogger;
import oracle.wsm.policy.model.IVersionInfo;
import oracle.wsm.policymanager.upgrade.schema.PolicyRepositoryUpdates;
import oracle.wsm.policymanager.util.PolicyMgrUtil;
import oracle.wsm.xml.XMLUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 *  This class is used to perform operations on resources stored in MDS repository.
 *
 */
public class MDSAccessor {

    /**
     * Kind of change passed to auditEvent. For policies and assertion templates, each value
     * selects the Create, Modify or Delete event name and its success and failure message keys.
     */
    public enum UpdateType {
        ADD,
        UPDATE,
        DELETE
    }

    /*
     * MDS home directory
     */
    private String mdsHome = null;

    private static final String CLASSNAME = MDSAccessor.class.getName();
    private static final Logger LOGGER = Logger.getLogger(CLASSNAME);

    /*
     * MDS store configurations
     */
    private String persistenceType;
    /**
     * Store connection settings copied from MDSConfig by extractConfigs. They are filled only in
     * programmatic mode, and mdsInit reads them once to build the initializer.
     */
    private String userName;
    private String password;
    private String jdbcURL;
    private String partition;

    /**
     * MDS Initialization class
     */
    private MDSInitializer mdsInitializer = null;

    /**
     * Type of initialization: programmatic/declarative
     */
    private String mdsInitType = "declarative";

    /**
     * User name who is creating the store or updating the GMDS seed data
     */
    private String creator = null;

    /**
     * Version of the repository
     */
    private String repositoryVersion = null;

    /**
     * Auditor instance, which can be used to send audit messages
     */
    private Auditor auditor = null;

    /**
     * When true, the next timestamp update also resets the repository
     * creation timestamp and build info.
     */
    private boolean setRepositoryCreationInfo = false;

    /**
     * Possible values for policy resource types
     */
    public static final String ASSERTION_TEMPLATE_TYPE = "assertionTemplate";
    /**
     * Values returned by getItemType from the leading path segment of a document name. auditEvent
     * audits only POLICY_TYPE and ASSERTION_TEMPLATE_TYPE and just logs the others.
     */
    public static final String ATTACHMENT_TYPE = "attachment";
    public static final String CONFIG_TYPE = "config";
    public static final String POLICY_TYPE = "policy";
    public static final String UNKNOWN_TYPE = "UNKNOWN";

    /**
     * Name of the single repository-wide document that updateStoreTimestamp rebuilds. Its root
     * element carries the timestamp, creation timestamp, build info and repository version
     * attributes that getXMLAttribute reads back.
     */
    public static final String LAST_UPDATE_DOC = "/last_update";
    private static final String LAST_UPDATE_ELEMENT = "last-update";
    private static final String LAST_UPDATE_ELEMENTNS = "http://xmlns.oracle.com/wsm/policy/repository";
    private static final String TIMESTAMP_ATTRIBUTE = "timestamp";
    private static final String REPOSITORY_CREATION_ATTRIBUTE = "repositoryCreationTimestamp";
    private static final String BUILD_INFO_ATTRIBUTE = "buildInfo";
    public static final String REPOSITORY_VERSION_ATTRIBUTE = "repositoryVersion";

    /**
     * Worst-case granularity of the last-modified timestamp of the
     * underlying filesystem; used as the pause before retrying a
     * timestamp update on a store without transaction support.
     */
    private static final long MAXIMUM_FILE_SYSTEM_GRANULARITY = 2000; // 2000 ms

    /**
     * Location relative to domain.home used by setDefaultWsmRepositoryPath. On a system whose
     * separator is '/', it reads oracle/store/gmds.
     */
    private static final String WSM_REPOSITORY_LOCATION = "oracle" +
                                                          File.separatorChar +
                                                          "store" +
                                                          File.separatorChar +
                                                          "gmds";
    /**
     * DOMAIN_HOME is the system property read for the domain directory.
     * ACCESSOR_PATH_PROPERTY_NAME is the property that setDefaultWsmRepositoryPath fills in when
     * it is absent.
     */
    private static final String DOMAIN_HOME = "domain.home";
    private static final String ACCESSOR_PATH_PROPERTY_NAME =
            "wsm.repository.path";

    /**
     * Constructor.
     * @param isReadOnly - true for a read-only operation, false otherwise
     * @param config - configuration information needed to create an MDS store.
     * @throws MDSAccessException - if an error occurs while creating the MDSAccessor
     * object
     */
    public MDSAccessor(boolean isReadOnly,
                       MDSConfig config) throws MDSAccessException {
        // A null config selects declarative mode, where the MDS instance is taken from the ADF
        // context on each call. Only a declarative, writable accessor gets an auditor. Read-only
        // and programmatic accessors therefore never emit audit events, because auditEvent returns
        // early on a null auditor.
        try {
            if (config == null) {
                mdsInitType = "declarative";
                if (!isReadOnly) {
                    auditor =
                            Auditor.createAuditor(Auditor.ContextType.PM_EJB,
                                                  null);
                    // A null auditor is logged as severe but does not stop construction; auditing
                    // is then skipped for this accessor.
                    if (auditor == null) {
                        MDSMessageLogger.severeNullAuditor("auditEvent");
                    }
                }
            } else {
                // Programmatic mode copies the settings and builds the store initializer right
                // away, so later calls to getMDSInstance can ask that initializer.
                mdsInitType = "prog";
                extractConfigs(config);
            }
        } catch (Exception e) {
            // Any failure reaches the caller as an unchecked RuntimeException wrapping the cause,
            // not as the declared checked exception. This includes the WSM-04509
            // MDSAccessException from extractConfigs.
            throw new RuntimeException(e);
        }
    }

    /**
     * Find whether the MDS store used by the system supports transactions
     *
     * @return true if it is non-file store or if the property is set to override this value,
     *         false if its MDS file store
     */
    public boolean areTransactionsSupported() {
        try {
            // When the system property oracle.wsm.mds.areTransactionsSupported is present, it
            // decides the answer: parseBoolean turns "true" in any case into true and every other
            // value into false. The property is read in a privileged block, and a
            // SecurityException only logs before falling through to inspecting the store.
            String forceTransactionSupport =
                AccessController.doPrivileged(new PrivilegedAction<String>() {
                    public String run() {
                        return System.getProperty("oracle.wsm.mds.areTransactionsSupported");
                    }
                });
            if (null != forceTransactionSupport) {
                return Boolean.parseBoolean(forceTransactionSupport);
            }
        } catch (SecurityException e) {
            LOGGER.fine(e.toString());
        }

        // If no MDS instance can be obtained, the store cannot be inspected and the method reports
        // no transaction support. That makes commit and commitPtrans use the pause-and-retry path
        // for a timestamp write that collided.
        MDSInstance mdsInstance = null;
        try {
            mdsInstance = getMDSInstance();
        } catch (MDSAccessException e1) {
            LOGGER.fine(e1.getMessage());
            return false;
        }
        PConfig pConfig =
            mdsInstance.getMDSConfig().getPConfig();
        List<NamespaceConfig> nsConfigs = pConfig.getNamespaceConfig();
        Namespace policyNS = null;

        //
        // Check to see what mds store /policies is going into
        //

        try {
            // Only the store mapped to the /policies namespace is examined; how other namespaces
            // are configured does not affect the result.
            policyNS = Namespace.create("/policies");
        } catch (InvalidNamespaceException e) {
            //
            // should never happen
            //
            return false;
        }

        // The first namespace configuration whose namespace includes /policies decides the answer:
        // a FileMetadataStore gives false and any other store type gives true. If no configuration
        // covers /policies, the method falls through and returns true.
        for (NamespaceConfig nsConfig : nsConfigs) {
            if (nsConfig.getNamespace().includes(policyNS)) {
                MetadataStore mdsStore = nsConfig.getMetadataStore();
                if (mdsStore instanceof FileMetadataStore)
                    return false;
                 else
                     return true;
            }
        }
        return true;
    }

    /**
     * Creates and publishes an audit event for an add, update or delete of a
     * policy or assertion template. Other resource types are not audited.
     *
     * @param fault - the failure, or null if the operation succeeded
     * @param updateType - the kind of operation
     * @param resource - qualified name of the resource
     * @param version - version of the resource, may be null
     * @param toVersion - end of a version range, may be null
     */
    private void auditEvent(MDSAccessException fault,
                            UpdateType updateType,
                            String resource,
                            Long version,
                            Long toVersion) {

        // Accessors created without an auditor, meaning read-only or programmatic ones, skip
        // auditing entirely, including the fine-level log below.
        if (auditor == null) {
            return;
        }

        // Three dates are passed to the auditor. startDate is taken before classification,
        // prepDate before the enablement check, and checkDate after the check passes.
        Date startDate = new Date();
        boolean eventStatus = fault == null;
        // Classification is by name prefix only. For example, "/policies/a/b" is a policy, while
        // "/config/x" is config and is only logged below with its version range.
        String itemType = getItemType(resource);

        String eventCategory = null;
        String eventType = null;
        String successMessage = null;
        String failureMessage = null;

        if ("policy".equals(itemType)){
            eventCategory = "PolicyAuthoring";
            switch (updateType) {
            case ADD:
                eventType = "CreatePolicy";
                successMessage = "POLICY_CREATE_SUCCEEDED";
                failureMessage = "POLICY_CREATE_FAILED";
                break;
            case DELETE:
                eventType = "DeletePolicy";
                successMessage = "POLICY_DELETE_SUCCEEDED";
                failureMessage = "POLICY_DELETE_FAILED";
                break;
            case UPDATE:
                eventType = "ModifyPolicy";
                successMessage = "POLICY_UPDATE_SUCCEEDED";
                failureMessage = "POLICY_UPDATE_FAILED";
                break;
            default:
                break;
            }
        } else if ("assertionTemplate".equals(itemType)) {
            eventCategory = "AssertionTemplateAuthoring";
            switch (updateType) {
            case ADD:
                eventType = "CreateAssertionTemplate";
                successMessage = "ASSERTIONTEMPLATE_CREATE_SUCCEEDED";
                failureMessage = "ASSERTIONTEMPLATE_CREATE_FAILED";
                break;
            case DELETE:
                eventType = "DeleteAssertionTemplate";
                successMessage = "ASSERTIONTEMPLATE_DELETE_SUCCEEDED";
                failureMessage = "ASSERTIONTEMPLATE_DELETE_FAILED";
                break;
            case UPDATE:
                eventType = "ModifyAssertionTemplate";
                successMessage = "ASSERTIONTEMPLATE_UPDATE_SUCCEEDED";
                failureMessage = "ASSERTIONTEMPLATE_UPDATE_FAILED";
                break;
            default:
                break;
            }
        } else {
            //No audit for other event types
            LOGGER.fine("Not auditing " +
                        (eventStatus ? "SUCCESS" : "FAILURE")
                        + " event for " + updateType
                        + " operation on " + resource + (null != version? ":" + version : "")
                        +  (null != toVersion? ":" + toVersion : "")  + " of type " + itemType);
            return;
        }
        // The auditor decides from the event type and status whether this event is recorded;
        // nothing further is built when it is disabled.
        try {
            Date prepDate = new Date();
            if (auditor.isEnabled(eventType, eventStatus, null, startDate, prepDate)) {
                Date checkDate = new Date();
                if ("assertionTemplate".equals(itemType)) {
                    // The store prefix and the slash after it are cut off so the audit shows the
                    // relative name. For example, "/policies/a/b" becomes "a/b", because substring
                    // starts at the prefix length 9 plus 1.
                    if (resource.startsWith("/assertiontemplates")) {
                        resource = resource.substring("/assertiontemplates".length() + 1);
                    } else if (resource.startsWith("/policyAttachments")) {
                        resource = resource.substring("/policyAttachments".length() + 1);
                    }
                } else if ("policy".equals(itemType)) {
                    resource = resource.substring("/policies".length() + 1);
                }
                // The DMS execution context id, when one is bound to the current thread, links the
                // audit record to that request; otherwise the AuditContext is created with a null
                // id.
                ExecutionContext eCtx = ExecutionContext.get();
                String ecid = null;
                if (eCtx != null){
                    ecid = eCtx.getIDasString();
                }
                AuditContext aCtx = new AuditContext(ecid);
                AuditEvent event = new AuditEvent(aCtx,
                                                  eventType,
                                                  eventCategory,
                                                  eventStatus,
                                                  CommonUtil.getLocalizedMessage("mds",
                                                                                 Locale.getDefault(),
                                                                                 (null == fault ? successMessage : failureMessage),
                                                                                 new Object[] { resource }));
                // The initiator is the user set with setCreator, or "unknown" when none was set. A
                // failed operation carries the error code of its MDSAccessException, and a
                // successful one carries a null code.
                event.setInitiator((null == creator)? "unknown" : creator);
                event.setFailureCode((null == fault) ? null : fault.getErrorCode());
                event.setResource(resource);

                if (null != version) {
                    event.setAttributeLong("Version", version);
                }
                // ToVersion is recorded only for a real range. For example, deleteVersions called
                // with from 3 and to -1 turns the range into 3..3, so only Version=3 is logged.
                if (null != toVersion  && null != version && !toVersion.equals(version)) {
                    event.setAttributeLong("ToVersion", toVersion);
                }

                // Any exception thrown while building or logging the event is swallowed, so an
                // audit problem does not change the outcome of the store operation that was
                // audited.
                auditor.log(event, startDate, prepDate, checkDate);
            }
        } catch (Exception e) {
            // audit failures are ignored
        }
    }

    /**
     * Flush the changes of the MDSSession.
     * @param session - MDS session instance
     * @param updateTimestamp - true if valid last_update should be saved to generic bucket
     * @throws MDSAccessException
     */
    private void commit(MDSSession session,
                        boolean updateTimestamp) throws MDSAccessException {
        // The time is captured before the flush, so the recorded last_update time comes before the
        // flush of the changes it covers.
        Date date = new Date();
        try {
            // Flush failures are translated into MDSAccessException: validation and I/O failures
            // become WSM-04513, and a concurrent change becomes WSM-04517. Callers such as
            // updateDocument then cancel the session changes.
            session.flushChanges();
        } catch (ValidationException ve) {
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.logp(Level.FINE, CLASSNAME, "commit()",
                            "unable to commit changes done due to validation failure",
                            ve);
            }
            String msgID = "WSM-04513";

            MDSAccessException mdsEx = getMDSException(msgID, ve);
            throw mdsEx;
        } catch (MDSIOException mdsIO) {
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.logp(Level.FINE, CLASSNAME, "commit()",
                            "unable to commit changes done due to I/O failure",
                            mdsIO);
            }

            String msgID = "WSM-04513";

            MDSAccessException mdsEx = getMDSException(msgID, mdsIO);
            throw mdsEx;
        } catch (ConcurrentMOChangeException ce) {
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.logp(Level.FINE, CLASSNAME, "commit()",
                            "unable to commit changes done due to concurrent update",
                            ce);
            }

            String msgID = "WSM-04517";

            MDSAccessException mdsEx = getMDSException(msgID, ce);
            throw mdsEx;
        }
        // The timestamp is written through the same session after its changes are flushed. A false
        // result means only that a concurrent change to last_update was detected.
        if (updateTimestamp) {
            /*
             * Attempt to update the timestamp.
             */
            if (! updateStoreTimestamp(session, date)) {
                // Without transaction support, for example on a file store, a colliding timestamp
                // write is retried once. The retry waits MAXIMUM_FILE_SYSTEM_GRANULARITY, then
                // uses a new session and a new time, and its result is ignored. With transactions,
                // the failed timestamp update is not retried.
                if (areTransactionsSupported() == false) {
                    /*
                     * Store doesn't support transactions
                     * Wait a while then retry once
                     */
                    try {
                        LOGGER.finer("Pausing before retrying timestamp update");
                        Thread.sleep(MAXIMUM_FILE_SYSTEM_GRANULARITY);
                    } catch (InterruptedException e) {
                        // well, we tried, blow by it.
                        LOGGER.fine("Unable to pause between timestamp updates " +
                                    e.toString());
                    }
                    LOGGER.finer("Retrying timestamp update");
                    updateStoreTimestamp(null, new Date());
                }
            }
        }
    }

    /**
     * Commits a persistence transaction, writing the last_update timestamp first when asked. The
     * timestamp goes through a separate new session that updateStoreTimestamp flushes itself, so
     * it is stored before ptrans.commit runs.
     */
    private void commitPtrans(PTransaction ptrans,
                        boolean updateTimestamp) throws MDSAccessException {
        Date date = new Date();
        try {
            if (updateTimestamp) {
                /*
                 * Attempt to update the timestamp.
                 */
                if (! updateStoreTimestamp(null, date)) {
                    if (areTransactionsSupported() == false) {
                        /*
                         * Store doesn't support transactions
                         * Wait a while then retry once
                         */
                        try {
                            LOGGER.finer("Pausing before retrying timestamp update");
                            Thread.sleep(MAXIMUM_FILE_SYSTEM_GRANULARITY);
                        } catch (InterruptedException e) {
                            // well, we tried, blow by it.
                            LOGGER.fine("Unable to pause between timestamp updates " +
                                        e.toString());
                        }
                        // The retry takes a new time, so the rewritten timestamp is later than the
                        // one whose write collided.
                        date = new Date();
                        LOGGER.finer("Retrying timestamp update");
                        updateStoreTimestamp(null, date);
                    }
                }
            }
            ptrans.commit();
        } catch (MDSIOException mdsIO) {
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.logp(Level.FINE, CLASSNAME, "commitPtrans()",
                            "Failure to update datastore timestamp",
                            mdsIO);
            }

            // Only an MDSIOException from this block is translated here, into WSM-04501.
            // updateStoreTimestamp reports the failures it catches through its return value
            // instead of throwing them.
            String msgID = "WSM-04501";

            MDSAccessException mdsEx = getMDSException(msgID, mdsIO);
            throw mdsEx;
        }
    }

    /**
     * Stages a new document in the session under the artifact's name; nothing reaches the store
     * until commit flushes the session. An existing name maps to WSM-04505, an unsupported update
     * to WSM-04504 and an invalid reference to WSM-04506, each with the name as the message
     * argument.
     */
    private MetadataObject createMetadataObject(MDSSession session,
                                                MDSArtifact mdsArtifact) throws MDSAccessException {
        MetadataObject mo = null;
        try {
            mo = session.createMetadataObject(mdsArtifact.getName(),
                                              mdsArtifact.getDocument());
        } catch (MetadataExistsException mee) {
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.logp(Level.FINE, CLASSNAME, "createMetadataObject()",
                            "document " + mdsArtifact.getName() +
                            " already exists", mee);
            }
            String msgID = "WSM-04505";
            MDSAccessException mdsEx = getMDSException(msgID,
                                                       new Object[]{mdsArtifact.getName()},
                                                       mee);
            throw mdsEx;
        } catch (UnsupportedUpdateException uue) {
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.logp(Level.FINE, CLASSNAME, "createMetadataObject()",
                            "unable to create document due to unsupported update",
                            uue);
            }
            String msgID = "WSM-04504";
            MDSAccessException mdsEx = getMDSException(msgID,
                                                       new Object[]{mdsArtifact.getName()},
                                                       uue);
            throw mdsEx;
        } catch (ReferenceException re) {
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.logp(Level.FINE, CLASSNAME, "createMetadataObject()",
                            "unable to create document due to invalid reference",
                            re);
            }
            String msgID = "WSM-04506";
            MDSAccessException mdsEx = getMDSException(msgID,
                                                       new Object[]{mdsArtifact.getName()},
                                                       re);
            throw mdsEx;
        }
        // A version comment is attached only when the artifact carries version info, and only its
        // comments are copied.
        if (null != mdsArtifact.getVersionInfo()) {
            session.getVersionSupport().setVersionComment(mo,
                                                          mdsArtifact.getVersionInfo().getComments());
        }
        return mo;
    }

    /**
     * Each call creates a new session with READ_COMMITTED isolation and the current creator as the
     * session user. Changes staged in it stay there until flushChanges or cancelChanges.
     */
    private MDSSession createSession(MDSInstance instance) {
        return instance.createSession(new SessionOptions(IsolationLevel.READ_COMMITTED,
                                                         null, null, null,
                                                         getCreator()),
                                                             null);
    }

    /**
     * Deletes every referenced document inside one persistence transaction, then commits it,
     * optionally updating the timestamp, and audits each name. An unmasked failure rolls back the
     * whole transaction, so the deletes already queued in this batch are discarded too.
     */
    private void deleteByMORefs(List<MOReference> moRefList,
                                boolean updateTimestamp,
                                boolean ignoreNotExistError) throws MDSAccessException {
        LOGGER.entering(CLASSNAME, "deleteByMORefs");
        PTransaction ptrans = getPtrans();
        List<String> deletedMOs = new ArrayList<String>(moRefList.size());
        String moName = null;
        for (MOReference moref : moRefList) {
            moName = moref.getName();
            // each document is deleted only once
            if (! deletedMOs.contains(moName)) {
                // The name is recorded before the delete is attempted, so a repeated reference to
                // the same document is skipped later in the loop.
                deletedMOs.add(moName);
                try {
                    deleteMetadataObject(ptrans, moName);
                } catch (MDSAccessException mae) {
                    if (ignoreNotExistError &&
                        (mae.getErrorCode().equals("WSM-04503"))) {
                        // if ignoreNotExistError is true, then mask the error and go on
                        continue;
                    } else {
                        // The transaction is rolled back first. Only the name that failed is
                        // audited as a failed delete, and the cause is rewrapped as WSM-04511.
                        rollbackPtrans(ptrans);
                        if (LOGGER.isLoggable(Level.FINE)) {
                            LOGGER.logp(Level.FINE, CLASSNAME,
                                        "deleteByMORefs()",
                                        "Failure to delete resource " + moName +
                                        " from the data store.",
                                        mae);
                        }

                        String msgID = "WSM-04511";
                        MDSAccessException mdsEx =
                            getMDSException(msgID, mae);
                        auditEvent(mdsEx,
                                   UpdateType.DELETE,
                                   moName,
                                   (Long) null,
                                   (Long) null);
                        throw mdsEx;
                    }
                }
            }
        }
        try {
            // If the commit fails, the transaction is rolled back and every name recorded in
            // deletedMOs is audited as a failed delete under one WSM-04511 exception.
            commitPtrans(ptrans, updateTimestamp);
        } catch (Exception e) {
            rollbackPtrans(ptrans);
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.logp(Level.FINE, CLASSNAME, "deleteByMORefs()",
                            "Failure to delete resource " + moName +
                            " from the data store, because an exception was raised during the commit",
                            e);
            }

            String msgID = "WSM-04511";
            MDSAccessException mdsEx = getMDSException(msgID, e);
            for (String deletedMOName: deletedMOs) {
                LOGGER.fine("Failure to delete resource " + deletedMOName);
                auditEvent(mdsEx,
                           UpdateType.DELETE,
                           deletedMOName,
                           (Long) null,
                           (Long) null);
            }
            throw mdsEx;
        }
        // Success audits are sent only after the commit has gone through, one for each distinct
        // name.
        for (String deletedMOName: deletedMOs) {
            LOGGER.fine("Deleted resource " + deletedMOName + " from datastore");
            auditEvent(null,
                       UpdateType.DELETE,
                       deletedMOName,
                       (Long) null,
                       (Long) null);
        }
        LOGGER.exiting(CLASSNAME, "deleteByMORefs");

    }


    /**
     * Queues the removal of one document in the caller's transaction; the caller commits or rolls
     * it back. A null transaction or a blank name is rejected with WSM-04507 before the store is
     * touched.
     */
    private void deleteMetadataObject(PTransaction ptrans, String name) throws MDSAccessException {
        if ((null == ptrans) ||
            (null == name) ||
            ((0 >= name.trim().length()))) {
            LOGGER.fine("Delete resource failed");
            LOGGER.fine("Either a valid MDS transaction or valid resource name were not supplied");
                throw new MDSAccessException("WSM-04507");
        } else {

            /*
             * getLatestMOCopy() will throw MetadataNotFoundException if
             * the resource doesn't exist.  No need to duplicate something
             * that the store itself knows about.
             */
            try {
                // The copy returned here is discarded; the call only checks that the document
                // exists, and a not-found result becomes WSM-04507 with the name.
                getLatestMOCopy(name);
            } catch (MetadataNotFoundException mnfe) {
                MDSAccessException mdsEx =
                    getMDSException("WSM-04507", new Object[]{name}, mnfe);
                throw mdsEx;
            }

            // The document handle is looked up through a separate persistence context, not the
            // caller's transaction, and is then handed to that transaction for deletion. Lookup
            // failures of every kind caught here become WSM-04507.
            PManager pmgr = getMDSInstance().getPersistenceManager();
            PContext pctx = pmgr.createPContext();
            PDocument pdoc = null;
            try {
                pdoc = pmgr.getDocument(pctx, DocumentName.create(name));
            } catch (MDSRuntimeException e) {
                if (LOGGER.isLoggable(Level.FINE)) {
                    LOGGER.logp(Level.FINE, CLASSNAME, "deleteMetadataObject()",
                                "Unable to create connection with the data store.",
                                e);
                }

                String msgID = "WSM-04507";

                MDSAccessException mdsEx =
                    getMDSException(msgID, new Object[] { name }, e);
                throw mdsEx;
            } catch (InvalidReferenceException e) {
                if (LOGGER.isLoggable(Level.FINE)) {
                    LOGGER.logp(Level.FINE, CLASSNAME, "deleteMetadataObject()",
                                "Inavlid document reference " + name, e);
                }

                String msgID = "WSM-04507";

                MDSAccessException mdsEx =
                    getMDSException(msgID, new Object[] { name }, e);
                throw mdsEx;
            } catch (InvalidReferenceTypeException e) {
                if (LOGGER.isLoggable(Level.FINE)) {
                    LOGGER.logp(Level.FINE, CLASSNAME, "deleteMetadataObject()",
                                "Inavlid document reference type" + name, e);
                }

                String msgID = "WSM-04507";

                MDSAccessException mdsEx =
                    getMDSException(msgID, new Object[] { name }, e);
                throw mdsEx;
            }

            // If the session found the document but the persistence manager returns no handle for
            // it, the case is reported with its own code, WSM-04521.
            if (null == pdoc) {
                LOGGER.fine("Failure to find document " + name + " in the data store.");
                throw new MDSAccessException("WSM-04521");
            }
            // With versioning support the whole version history of the document is removed;
            // otherwise the plain deleteDocument call is used. A failure in either branch becomes
            // WSM-04507 with the name.
            PTransactionVersionSupport ptransVersionSupport = ptrans.getVersionSupport();
            if (null == ptransVersionSupport) {
                try {
                    ptrans.deleteDocument(pdoc, true);
                } catch (Exception e) {
                    if (LOGGER.isLoggable(Level.FINE)) {
                        LOGGER.logp(Level.FINE, CLASSNAME,
                                    "deleteMetadataObject()",
                                    "Failure to delete document " + name +
                                    " from the data store.", e);
                    }

                    String msgID = "WSM-04507";

                    MDSAccessException mdsEx =
                        getMDSException(msgID, new Object[] { name }, e);
                    throw mdsEx;
                }
            } else {
                try {
                    ptransVersionSupport.deleteAllVersions(pdoc);
                } catch (Exception e) {
                    if (LOGGER.isLoggable(Level.FINE)) {
                        LOGGER.logp(Level.FINE, CLASSNAME,
                                    "deleteMetadataObject()",
                                    "Failure to delete all versions of document " + name +
                                    " from the data store.", e);
                    }

                    String msgID = "WSM-04507";

                    MDSAccessException mdsEx =
                        getMDSException(msgID, new Object[] { name }, e);
                    throw mdsEx;
                }
            }
        }
    }

    /**
     * Method to delete passed resource in MDS repo
     * @param name - name of the resource
     * @throws MDSAccessException
     */
    public void deleteResource(String name, boolean updateTimestamp) throws MDSAccessException {
        // A null or blank name fails with WSM-04502 before any transaction is opened.
        LOGGER.entering(CLASSNAME, "deleteResource");
        if ((null == name) ||
            ((0 >= name.trim().length()))) {
            throw new MDSAccessException("WSM-04502");
        } else {
            PTransaction ptrans = getPtrans();
            // Names are made absolute, for example "policies/a" becomes "/policies/a". This is the
            // form that auditEvent's prefix checks expect.
            if (!name.startsWith("/")) {
                name = "/" + name;
            }
            // The delete, the commit and the success audit run in that order. A failure in either
            // of the first two rolls back the transaction and is audited as a failed delete under
            // the normalized name. If the rollback itself fails, its WSM-04501 exception is thrown
            // instead.
            try {
                deleteMetadataObject(ptrans, name);
                commitPtrans(ptrans, updateTimestamp);
                auditEvent(null, UpdateType.DELETE,
                           name, (Long) null, (Long) null);
            } catch (MDSAccessException mdsEx) {
                if (LOGGER.isLoggable(Level.FINE)) {
                    LOGGER.logp(Level.FINE, CLASSNAME, "deleteResource()",
                                "Failure occurred while deleting document " +
                                name + " from the data store.", mdsEx);
                }
                rollbackPtrans(ptrans);
                auditEvent(mdsEx, UpdateType.DELETE,
                           name, (Long) null, (Long) null);
                throw mdsEx;
            }
            LOGGER.exiting(CLASSNAME, "deleteResource");
        }
    }

    /**
     * This method is used to delete all documents that start with the supplied portion of the name
     * @param prefixFilter - prefix filter for the resource names
     * @throws MDSAccessException
     */
    public void deleteResources(String prefixFilter, boolean updateTimestamp) throws MDSAccessException {
        LOGGER.entering(CLASSNAME, "deleteResources");
        // Every document matching the prefix condition is collected first and then removed in one
        // transaction. Not-found errors are not masked here.
        Condition condition =
            MDSQueryUtil.buildNameCondition(prefixFilter, null, null);
        List<MOReference> moRefList = executeMDSElementQuery(condition);
        deleteByMORefs(moRefList, updateTimestamp, false);
        LOGGER.exiting(CLASSNAME, "deleteResources");
    }

    /**
     * Delete a list of resources
     *
     * @param resourceNameList - list of resources to delete
     * @param updateTimestamp
     * @param ignoreNotExistError
     * @throws MDSAccessException
     */
    public void deleteResourcesList(List<String> resourceNameList,
                                    boolean updateTimestamp,
                                    boolean ignoreNotExistError) throws MDSAccessException {
        LOGGER.entering(CLASSNAME, "deleteResourcesList");
        // A null or empty list does nothing. Null and empty names are skipped. A name whose
        // reference lookup fails is skipped only when ignoreNotExistError is set and the error is
        // WSM-04503, the code getMORefForName throws.
        if (null != resourceNameList && resourceNameList.size() > 0) {
            MOReference moref = null;
            //
            // convert the list to MoReferences
            //
            List<MOReference> moRefList =
                new ArrayList<MOReference>(resourceNameList.size());
            for (String resourceName : resourceNameList) {
                if (null != resourceName && resourceName.length() > 0) {
                    try {
                        moref = getMORefForName(resourceName);
                    } catch (MDSAccessException mae) {
                        if (ignoreNotExistError &&
                            (mae.getErrorCode().equals("WSM-04503"))) {
                            // if ignoreNotExistError is true, then mask the error and go on
                            continue;
                        } else {
                            throw mae;
                        }
                    }
                    moRefList.add(moref);
                }
            }
            // The batch itself is deleted with masking off, so a name that resolved to a reference
            // but fails at delete time rolls back the whole batch.
            deleteByMORefs(moRefList, updateTimestamp, false);
            LOGGER.exiting(CLASSNAME, "deleteResourcesList");
        }
    }

    /**
     * Deletes the range of versions from the MO version set.
     * Version range passed to this API will be used for lookup.
     * If toVersion is -1, deletion is performed for the fromVersion only.
     */
    public void deleteVersions(String qualifiedName, long fromVersion, long toVersion, boolean updateTimestamp) throws MDSAccessException {
        LOGGER.entering(CLASSNAME, "deleteVersions");
        PContext  pctx;
        PDocument pdoc;
        PManager pmgr = getMDSInstance().getPersistenceManager();
        pctx = pmgr.createPContext();
        pdoc = null;
        // One persistence context serves both the document lookup and the transaction that deletes
        // the version range.
        PTransaction ptrans = pmgr.createTransaction(pctx);


        try {
            pdoc = pmgr.getDocument(pctx, DocumentName.create(qualifiedName));
            PTransactionVersionSupport ptransVersionSupport = ptrans.getVersionSupport();
            // -1 means only the fromVersion is deleted
            if (-1 == toVersion) {
               toVersion = fromVersion;
            }
            ptransVersionSupport.deleteVersions(pdoc, fromVersion, toVersion);
            ptrans.commit();
            // The audit carries both bounds of the range; auditEvent adds ToVersion only when it
            // differs from fromVersion.
            auditEvent(null, UpdateType.DELETE,
                qualifiedName, fromVersion, toVersion);
        } catch (InvalidReferenceException e) {
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.logp(Level.FINE, CLASSNAME, "deleteVersions()",
                            "Failure to delete version " + fromVersion +
                            " of document " + qualifiedName +
                            " from the data store because " +
                            " document name is not a legal string.", e);
            }

            // Each of the three failure kinds maps to WSM-04514, with the from-version and the
            // name as arguments, and is audited as a failed delete before it is thrown.
            String msgID = "WSM-04514";

            MDSAccessException mdsEx =
                getMDSException(msgID, new Object[] { fromVersion, qualifiedName }, e);
            auditEvent(mdsEx, UpdateType.DELETE,
                qualifiedName, fromVersion, toVersion);
            throw mdsEx;
        } catch (InvalidReferenceTypeException ire) {
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.logp(Level.FINE, CLASSNAME, "deleteVersions()",
                            "Failure to delete version " + fromVersion +
                            " of document " + qualifiedName +
                            " from the data store because " +
                            " document is not valid reference type.", ire);
            }

            String msgID = "WSM-04514";

            MDSAccessException mdsEx =
                getMDSException(msgID, new Object[] { fromVersion, qualifiedName }, ire);
            auditEvent(mdsEx, UpdateType.DELETE,
                qualifiedName, fromVersion, toVersion);
            throw mdsEx;
        } catch (MDSIOException mdsIO) {
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.logp(Level.FINE, CLASSNAME, "deleteVersions()",
                            "Failure to delete version " + fromVersion +
                            " of document " + qualifiedName +
                            " from the data store because " +
                            " exception occured when trying to reading or writing.", mdsIO);
            }

            String msgID = "WSM-04514";

            MDSAccessException mdsEx =
                getMDSException(msgID, new Object[] { fromVersion, qualifiedName }, mdsIO);
            auditEvent(mdsEx, UpdateType.DELETE,
                qualifiedName, fromVersion, toVersion);
            throw mdsEx;
        } finally {
            LOGGER.exiting(CLASSNAME, "deleteVersions");
        }

    }

    /**
     * Runs an element query for the condition in a new session and returns only the references of
     * the matching documents. The results are ordered on the name element of the policy namespace,
     * and callers such as deleteResources act on them by name.
     */
    private List<MOReference> executeMDSElementQuery(Condition condition) throws MDSAccessException {
        LOGGER.entering(CLASSNAME, "executeMDSElementQuery");
        // A linked list is filled in result order and returned once the query has been read to the
        // end, so deletion starts only after the query has finished.
        List<MOReference> moRefList = new LinkedList<MOReference>();
        MDSSession mdsSession = getMDSSession();
        ElementQuery query =
            QueryFactory.createElementQuery(mdsSession, condition);
        QueryItem queryItem =
            new QueryItem("http://schemas.oracle.com/ws/2006/01/policy", "name");
        query.addOrdering(queryItem, true);

        // Execute the query and iterate over the results.

        Iterator<ElementResult> moIter = query.execute();
        while (moIter.hasNext()) {
            ElementResult elemResult = moIter.next();
            MOReference moRef = elemResult.getMDSReference().getMOReference();
            moRefList.add(moRef);
        }
        query.close();
        LOGGER.exiting(CLASSNAME, "executeMDSElementQuery");
        return moRefList;
    }

    /**
     * Copies the store settings from the config and builds the initializer. Any failure is logged
     * as severe and rethrown as WSM-04509.
     */
    private void extractConfigs(MDSConfig config) throws MDSAccessException {
        persistenceType = config.getPersistenceType();
        mdsHome = config.getMdsHome();
        userName = config.getUserName();
        password = config.getPassword();
        jdbcURL = config.getJdbcURL();
        partition = config.getPartition();
        try {
            LOGGER.fine("persistenceType: " + persistenceType);
            LOGGER.fine("mdsHome: " + mdsHome);
            mdsInit();
        } catch (Exception e) {
            MDSMessageLogger.severeLogException(e);
            MDSAccessException mdsEx = getMDSException("WSM-04509", e);
            throw mdsEx;
        }
    }

    /**
     * @return - returns all the documents stored in MDS.
     * @throws MDSAccessException
     */
    public List<MDSArtifact> getAllDocuments() throws MDSAccessException {
        LOGGER.entering(CLASSNAME, "getAllDocuments");
        try {
            MDSSession mdsSession = getMDSSession();
            // The name condition is built with path "/" and no prefix or id. Each hit is then
            // reread through getLatestMOCopy, which refreshes a stale cached copy, and documents
            // that vanish between the query and the read are skipped.
            DocumentQuery query =
                QueryFactory.createDocumentQuery(mdsSession, MDSQueryUtil.buildNameCondition(null, "/", null));

            Iterator<DocumentResult> moIter = query.execute();
            DocumentResult docResult = null;
            MetadataObject mo = null;
            MDSArtifact mdsArtifact = null;
            List<MDSArtifact> returnList = new ArrayList<MDSArtifact>();

            while (moIter.hasNext()) {
                docResult = moIter.next();

                try {
                    mo = getLatestMOCopy(docResult.getMOName().getAbsoluteName());
                } catch (MetadataNotFoundException mnfe) {
                    continue;
                }
                // The document is deep-cloned, so callers can change the returned artifact without
                // touching the copy held by the MDS session.
                Document cloneDoc =
                    (Document)mo.getDocument().cloneNode(true);
                mdsArtifact =
                        new MDSArtifact(mo.getName(), cloneDoc, getVersionInfo(mo));
                returnList.add(mdsArtifact);
            }
            query.close();
            return returnList;
        } finally {
            LOGGER.exiting(CLASSNAME, "getAllDocuments");
        }
    }

    /**
     * Fetch the user who is creating the store
     *
     * @return user name for the store operations
     */
    public String getCreator() {
        return creator;
    }

    /**
     * Fetch the resource in the MDSArtifact format.
     * @param name - name of the resource
     * @return MDSArtifact representing the resource
     * @throws MDSAccessException
     */
    public MDSArtifact getDocument(String name) throws MDSAccessException {
        LOGGER.entering(CLASSNAME, "getDocument");
        MDSArtifact returnArtifact = null;
        // Unlike getDocumentVersion, a null or blank name returns null here instead of throwing. A
        // missing document fails with WSM-04503 carrying the name.
        if ((null == name) ||
            ((0 >= name.trim().length()))) {
            return returnArtifact;
        } else {
            MetadataObject mo = null;
            try {
                mo = getLatestMOCopy(name);
            } catch (MetadataNotFoundException mnfe) {
                if (LOGGER.isLoggable(Level.FINE)) {
                    LOGGER.fine("resource " + name +
                                " does not exist in the data store");
                }
                String msgID = "WSM-04503";
                MDSAccessException mdsEx =
                    getMDSException(msgID, new Object[] { name }, mnfe);
                throw mdsEx;
            }
            Document cloneDoc = (Document)mo.getDocument().cloneNode(true);
            returnArtifact =
                    new MDSArtifact(mo.getName(), cloneDoc, getVersionInfo(mo));
            LOGGER.exiting(CLASSNAME, "getDocument");
            return returnArtifact;
        }

    }

    /**
     * @param version - Version number of the desired version
     * @param name - Name of the resource to get the version
     * @return MDSArtifact object for the given document version
     * @throws MDSAccessException
     */
    public MDSArtifact getDocumentVersion(String name,
                                          long version) throws MDSAccessException {
        LOGGER.entering(CLASSNAME, "getMOVersion");
        // A name is required (WSM-04502), and version numbers must be positive, so zero or a
        // negative number fails with WSM-04516 before the store is accessed.
        if ((null == name) ||
            ((0 >= name.trim().length()))) {
            throw new MDSAccessException("WSM-04502");
        } else {
            if (0 >= version) {
                throw new MDSAccessException("WSM-04516");
            }
            MDSSession mdsSession = getMDSSession();
            // The version history lives on the document's base part, part 0. A document without
            // history fails with WSM-04510, the same code used for an unknown version number.
            MetadataObject metadataObj = getMetadataObjectAsMO(name);
            if (null == metadataObj) {
                throw new MDSAccessException("WSM-04510",
                                             new Object[] { version, name });
            }
            MOPart baseMetadata = metadataObj.getParts().get(0);
            VersionInfo vInfo = VersionHelper.getVersionInfo(baseMetadata);
            if (vInfo == null) {
                throw new MDSAccessException("WSM-04510",
                                             new Object[] { version, name });
            }
            List<Version> versions = vInfo.listVersions();
            Map<MOPart, Version> overrides = null;
            MetadataObject versionMO = null;
            IVersionInfo verInfo = null;
            MDSArtifact mdsArtifact = null;
            // The version list is scanned for an exact number match. The override map swaps the
            // base part to that version, so the session returns the historical content. For
            // example, asking for 2 when only versions 1 and 3 exist ends in WSM-04510.
            for (Version ver : versions) {
                if (version == ver.getVersionNumber()) {
                    overrides = new HashMap<MOPart, Version>();
                    overrides.put(baseMetadata, ver);
                    versionMO =
                            mdsSession.getVersionSupport().getMetadataObject(metadataObj,
                                                                             overrides);
                    verInfo =
                            new oracle.wsm.policy.model.impl.VersionInfo(ver.getVersionNumber(),
                                                                         ver.getCreationTime(),
                                                                         ver.getComment(),
                                                                         ver.getCreator());
                    Document cloneDoc =
                        (Document)versionMO.getDocument().cloneNode(true);
                    mdsArtifact = new MDSArtifact(name, cloneDoc, verInfo);
                    LOGGER.exiting(CLASSNAME, "getMOVersion");
                    return mdsArtifact;
                }
            }
            throw new MDSAccessException("WSM-04510",
                                         new Object[] { version, name });
        }
    }

    /**
     * Get all the versions of the document from MDS.
     * @param docName - qualified name of the document
     * @return list of document versions as MDSArtifact objects
     * @throws MDSAccessException
     */
    public List<MDSArtifact> getDocumentVersions(String docName) throws MDSAccessException {
        List<MDSArtifact> artifacts = new ArrayList<MDSArtifact>();
        MDSSession mdsSession = getMDSSession();
        //Add "/" at the begining if not exist
        if (!docName.startsWith("/")) {
            docName = "/" + docName;
        }
        MetadataObject templateMO = getMetadataObjectAsMO(docName);
        if (null == templateMO) {
            return artifacts;
        }
        MOPart baseMetadata = templateMO.getParts().get(0);
        VersionInfo mdsVerInfo = VersionHelper.getVersionInfo(baseMetadata);
        // A document without version info, or with a null version list, yields an empty list
        // rather than an error.
        if (null == mdsVerInfo) {
            return artifacts;
        }
        List<Version> versions = mdsVerInfo.listVersions();
        if (null == versions) {
            return artifacts;
        }
        // One override map is reused for the whole loop. Each put replaces the entry for the base
        // part, so every iteration asks for exactly one version, and the results follow the order
        // of listVersions.
        Map<MOPart, Version> overrides = new HashMap<MOPart, Version>();
        MetadataObject versionMO = null;
        IVersionInfo versionInfo = null;
        MDSArtifact mdsArtifact = null;
        for (Version version: versions) {
            overrides.put(baseMetadata, version);
            versionMO =
                    mdsSession.getVersionSupport().getMetadataObject(templateMO,
                                                                     overrides);
            versionInfo =
                    new oracle.wsm.policy.model.impl.VersionInfo(version.getVersionNumber(),
                                                                 version.getCreationTime(),
                                                                 version.getComment(),
                                                                 version.getCreator());
            Document cloneDoc =
                (Document)versionMO.getDocument().cloneNode(true);
            mdsArtifact = new MDSArtifact(docName, cloneDoc, versionInfo);
            artifacts.add(mdsArtifact);
        }
        return artifacts;
    }

    /**
     * This function will return the type object such as policy/assertionTemplate etc.
     * of the resource being passed
     *
     * @param qualifiedName - name of the resource which will be used to determine the resource type
     * @return the type of the resource
     */
    private String getItemType(String qualifiedName) {
        // Matching is by raw prefix with no trailing slash, so "/policies/a" and "/policiesX/a"
        // both count as policies. The first prefix that matches wins, and any other name is
        // UNKNOWN.
        if (qualifiedName.startsWith("/policies"))
            return POLICY_TYPE;
        else if (qualifiedName.startsWith("/assertiontemplates"))
            return ASSERTION_TEMPLATE_TYPE;
        else if (qualifiedName.startsWith("/policyAttachments"))
            return ATTACHMENT_TYPE;
        else if (qualifiedName.startsWith("/config"))
            return CONFIG_TYPE;
        return UNKNOWN_TYPE;
    }

    private String getLatestBuildInfo() {
        // Fixed build label written into last_update whenever build info is set or filled in; it
        // does not depend on any runtime state.
        String buildInfo = "J2EE_11.1.1.3.0_GENERIC_RELEASE";
        return buildInfo;
    }

    /**
     * Returns the current copy of a document, clearing the instance cache when needed. Each call
     * uses a new session, so the returned copy belongs to a session the caller never sees. Write
     * paths therefore obtain their own mutable copy by reference.
     */
    private MetadataObject getLatestMOCopy(String moName) throws MDSAccessException,
                                                                 MetadataNotFoundException {
        MDSSession mdsSession = getMDSSession();
        MetadataObject moToReturn = null;
        try {
            try {
                moToReturn = mdsSession.getMetadataObject(moName);
                // A stale copy clears the instance cache and falls through to the second read
                // below.
                if (!moToReturn.isStale()) {
                    return moToReturn;
                }
                // A stale copy leads to clearing the instance cache, so the second read below
                // loads the document from the store.
                mdsSession.getMDSInstance().clearCache();
            } catch (MetadataNotFoundException mnf) {
                // A not-found result may come from an outdated cache, so the store is queried
                // directly by path and id. Names that cannot be split into path and id fail at
                // once with WSM-04503.
                Condition moNameCondition = getMONameSearchCondition(moName);
                if (null == moNameCondition) {
                    throw getMDSException("WSM-04503",
                                          new Object[] { moName }, mnf);
                }
                MOQuery moQuery =
                    QueryFactory.createMOQuery(mdsSession, moNameCondition);
                Iterator<MOResult> moIter = moQuery.execute();
                if (!moIter.hasNext()) { //MO not found
                    // When the query also finds nothing, the original MetadataNotFoundException
                    // reaches the caller unchanged, and each caller maps it to its own error code.
                    throw mnf;
                }
                // the document exists in the store, so the cached copy is out of date
                mdsSession.getMDSInstance().clearCache();
            }
            moToReturn = mdsSession.getMetadataObject(moName);
            return moToReturn;
        } catch (ReferenceException e) {
            // An invalid reference from either read becomes WSM-04518 with the name.
            MDSAccessException mdsEx =
                getMDSException("WSM-04518", new Object[] { moName }, e);
            throw mdsEx;
        }
    }

    private MDSAccessException getMDSException(String msgID, Exception e) {
        return getMDSException(msgID, null, e);
    }

    /**
     * Picks the constructor by argument count: a null or empty array uses the form without message
     * arguments, so callers may pass null freely.
     */
    private MDSAccessException getMDSException(String msgID, Object[] args,
                                               Exception e) {
        if (null != args && 0 < Array.getLength(args)) {
            return new MDSAccessException(msgID, args, e);
        } else {
            return new MDSAccessException(msgID, e);
        }
    }

    private MDSInitializer getMDSInitializer() {
        return mdsInitializer;
    }

    /**
     * Resolves the MDS instance on every call. Programmatic mode asks the initializer built by
     * mdsInit, declarative mode asks the ADF context of the current thread, and any other mode
     * returns null. Failures are logged as severe and become WSM-04509.
     */
    private MDSInstance getMDSInstance() throws MDSAccessException {
        // Runs first on every lookup, so the wsm.repository.path property is set, where possible,
        // before the instance is obtained.
        setDefaultWsmRepositoryPath();

        try {
            if (mdsInitType.equals("prog")) {
                // MDS Init. is done programmatically
                MDSInitializer mds = getMDSInitializer();
                return mds.getMDSInstance();
            } else if (mdsInitType.equals("declarative")) {
                // MDS Init. is done declaratively

                // ADF container case
                ADFContext adfContext = ADFContext.getCurrent();
                return (MDSInstance) adfContext.getMDSInstanceAsObject();
            }
        } catch (Exception ex) {
            MDSMessageLogger.severeLogException(ex);
            MDSAccessException mdsEx = getMDSException("WSM-04509", ex);
            throw mdsEx;
        }

        return null;
    }

    private MDSSession getMDSSession() throws MDSAccessException {
        return createSession(getMDSInstance());
    }

    /**
     * Wraps getLatestMOCopy and turns its not-found exception into WSM-04503 with the name, so
     * callers only have to handle MDSAccessException.
     */
    private MetadataObject getMetadataObjectAsMO(String name) throws MDSAccessException {
        LOGGER.entering(CLASSNAME, "getMetadataObjectAsMO");
        MetadataObject mo = null;
        try {
            mo = getLatestMOCopy(name);
        } catch (MetadataNotFoundException mnf) {
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.logp(Level.FINE, CLASSNAME, "getMetadataObjectAsMO()",
                            "Failure to retrieve resource " + name +
                            " from the data store.", mnf);
            }

            String msgID = "WSM-04503";

            MDSAccessException mdsEx =
                getMDSException(msgID, new Object[] { name }, mnf);
            throw mdsEx;
        }
        LOGGER.exiting(CLASSNAME, "getMetadataObjectAsMO");
        return mo;
    }

    private Condition getMONameSearchCondition(String moName) {
        Condition moNameCondition = null;
        if ((null == moName) ||
            (0 >= moName.trim().length()) ||
            (!moName.startsWith("/")) ||
            (moName.endsWith("/"))) {
            return moNameCondition;
        } else {
            String path = null;
            String id = null;
            // Splits an absolute name at its last slash. "/policies/a" gives path "/policies" and
            // id "a", while "/a" has its slash at index 0 and gives path "/" and id "a". Relative
            // names, names ending in '/' and blank names were already turned away with null above.
            int lastSlashIndex = moName.lastIndexOf('/');
            if (0 == lastSlashIndex) {
                path = "/";
                id = moName.substring(1);
            } else {
                path = moName.substring(0, lastSlashIndex);
                id = moName.substring(lastSlashIndex + 1);
            }
            moNameCondition = MDSQueryUtil.buildNameCondition(null, path, id);
            return moNameCondition;
        }
    }

    /**
     * Get reference object for the passed document name
     *
     * @param qualifiedName - document name
     * @return reference to the document
     * @throws MDSAccessException
     */
    private MOReference getMORefForName(String qualifiedName) throws MDSAccessException {
        // Resolves a name to a reference in a fresh session. An invalid name is logged as severe
        // and reported as WSM-04503 with the name.
        LOGGER.entering(CLASSNAME, "getMORefForName");
        MDSSession mdsSession = getMDSSession();
        MOReference moref = null;
        try {
            moref = mdsSession.getMOReference(qualifiedName);
        } catch (ReferenceException e) {
            MDSMessageLogger.severeLogException(e);
            MDSAccessException mdsEx =
                getMDSException("WSM-04503", new Object[] { qualifiedName },
                                e);
            throw mdsEx;
        }
        LOGGER.exiting(CLASSNAME, "getMORefForName");
        return moref;
    }

    /**
     * Creates a new persistence context and transaction on each call; callers end the transaction
     * with commitPtrans or rollbackPtrans.
     */
    private PTransaction getPtrans() throws MDSAccessException {
        PManager pmgr = getMDSInstance().getPersistenceManager();
        PContext    pctx = pmgr.createPContext();
        PTransaction ptrans = pmgr.createTransaction(pctx);
        return ptrans;
    }

    /**
     * @return - returns the repository creation time
     */
    public Date getRepositoryCreationTimestamp() {
        // The attribute holds epoch milliseconds as written by updateStoreTimestamp, so "5000"
        // becomes the Date five seconds after the epoch. A missing last_update document or
        // attribute yields null.
        String timeStamp =
            getXMLAttribute(REPOSITORY_CREATION_ATTRIBUTE, null);
        if (timeStamp == null) {
            return null;
        } else {
            return new Date(Long.parseLong(timeStamp));
        }
    }

    /**
     * @return - returns the build info stored with the repository
     */
    public String getRepositorySeedLabel() {
        // Returns the build label stored in last_update, or null when the document or the
        // attribute is missing.
        return getXMLAttribute(BUILD_INFO_ATTRIBUTE, null);
    }

    /**
     *  This function will return the version of the repository
     *
     * @return the repository version
     */
    public String getRepositoryVersion() {
        return repositoryVersion;
    }

    /**
     * Quick check if any of the documents have updates
     *
     * @return the time of the last update, null if no value can be found
     */
    public Date getStoreLastUpdatedDate() {
        Date timeStamp = null;
        try {
            // Uses the store's modification time of the last_update document, not its timestamp
            // attribute. A zero or negative value, or any failed lookup, gives null.
            MetadataObject lastUpdateMO =
                getMetadataObjectAsMO(LAST_UPDATE_DOC);
            long lastUpdateTS = lastUpdateMO.lastModified(true, true);
            if (0 < lastUpdateTS) {
                timeStamp = new Date(lastUpdateTS);
            }
        } catch (MDSAccessException mnfe) {
            // just return null, it was a best effort to find the timestamp
        }
        return timeStamp;
    }

    /**
     * Converts the current version of a document's base part into the policy model's version info.
     * A null object, a part without version info, or a missing current version each yield null.
     */
    private IVersionInfo getVersionInfo(MetadataObject mo) throws MDSAccessException {
        LOGGER.entering(CLASSNAME, "getVersionInfo");
        IVersionInfo verInfo = null;
        if (null == mo) {
            return verInfo;
        }
        MOPart baseMetadata = mo.getParts().get(0);
        Version currentVersion = null;
        VersionInfo mdsVerInfo = VersionHelper.getVersionInfo(baseMetadata);
        if (null != mdsVerInfo) {
            currentVersion = mdsVerInfo.getVersion();
        } else {
            LOGGER.fine("Versioning support not available");
        }
        if (null == currentVersion) {
            return verInfo;
        } else {
            verInfo =
                    new oracle.wsm.policy.model.impl.VersionInfo(currentVersion.getVersionNumber(),
                                                                 currentVersion.getCreationTime(),
                                                                 currentVersion.getComment(),
                                                                 currentVersion.getCreator());
        }
        LOGGER.exiting(CLASSNAME, "getVersionInfo");
        return verInfo;
    }

    /**
     * With a null object, the last_update document is loaded, and null is returned if that fails.
     * The attribute is read from the document's first child, which is the root element that
     * updateStoreTimestamp builds.
     */
    private String getXMLAttribute(String attribute, MetadataObject mo) {
        if (mo == null) {
            try {
                mo = getMetadataObjectAsMO(LAST_UPDATE_DOC);
            } catch (MDSAccessException mnfe) {
                //just return null, it was a best effort to find the time stamp
                return null;
            }
        }
        Document doc = mo.getDocument();
        Node n = doc.getFirstChild().getAttributes().getNamedItem(attribute);
        if (null != n) {
            return n.getNodeValue();
        }
        return null;
    }

    /**
     * Builds the store initializer for programmatic mode. "file" uses a single module directory at
     * mdsHome, "db" uses the JDBC settings, and both use the configured partition. Any other
     * persistence type leaves the initializer null.
     */
    private void mdsInit() {
        if ("declarative".equals(mdsInitType)) {
            // MDS Init. is done declaratively
            return;
        }

        MDSInitializer store = null;

        if (persistenceType.equals("file")) {
            List<File> moduleDirs = new ArrayList<File>();
            moduleDirs.add(new File(mdsHome));
            store = new MDSFileStoreInitializer(moduleDirs, partition);
        } else if (persistenceType.equals("db")) {
            store =
                    new MDSDBStoreInitializer(userName, password, jdbcURL, partition);
        }

        setMDSInitializer(store);
    }

    /**
     * Discards the changes staged in the session; it is called after a failed create, update or
     * flush.
     */
    private void rollback(MDSSession session) {
        session.cancelChanges();
    }

    /**
     * An I/O failure during rollback becomes WSM-04501 and is thrown in place of the error that
     * caused the rollback.
     */
    private void rollbackPtrans(PTransaction ptrans) throws MDSAccessException {
        try {
            ptrans.rollback();
        } catch (MDSIOException mdsIO) {
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.logp(Level.FINE, CLASSNAME, "rollbackPtrans()",
                            "Failure occurred while reading or writing document at datastore.",
                            mdsIO);
            }

            String msgID = "WSM-04501";

            MDSAccessException mdsEx = getMDSException(msgID, mdsIO);
            throw mdsEx;
        }
    }

    /**
     * Execute the passed ElementQuery using MDS.
     *
     * @param searchCondition - query condition
     * @return list of results
     * @throws MDSAccessException
     */
    public List<MDSArtifact> searchDocuments(Condition searchCondition) throws MDSAccessException {
        LOGGER.entering(CLASSNAME, "executeMDSElementQuery");

        // Runs the caller's condition as an element query in a new session. Each result is reread
        // through getLatestMOCopy and returned as a deep-cloned artifact, and results whose
        // document has vanished are skipped.
        MDSSession mdsSession = getMDSSession();
        ElementResult elemResult = null;
        ElementQuery query =
            QueryFactory.createElementQuery(mdsSession, searchCondition);

        Iterator<ElementResult> moIter = query.execute();
        MetadataObject mo = null;
        MDSArtifact mdsArtifact = null;
        List<MDSArtifact> returnList = new ArrayList<MDSArtifact>();

        while (moIter.hasNext()) {
            elemResult = moIter.next();

            try {
                mo = getLatestMOCopy(elemResult.getMOName().getAbsoluteName());
            } catch (MetadataNotFoundException mnfe) {
                continue;
            }

            Document cloneDoc = (Document)mo.getDocument().cloneNode(true);
            mdsArtifact = new MDSArtifact(mo.getName(), cloneDoc, getVersionInfo(mo));
            returnList.add(mdsArtifact);
        }
        query.close();
        LOGGER.exiting(CLASSNAME, "executeMDSElementQuery");
        return returnList;
    }

    /**
     * Does the same conversion as searchDocuments, but runs the condition as a document query, so
     * each result is a whole document rather than a matching element.
     */
    public List<MDSArtifact> searchDocumentsbyDoc(Condition searchCondition) throws MDSAccessException {
        LOGGER.entering(CLASSNAME, "executeMDSDocumentQuery");

        MDSSession mdsSession = getMDSSession();
        DocumentResult docResult = null;
        DocumentQuery docQuery =
            QueryFactory.createDocumentQuery(mdsSession, searchCondition);

        Iterator<DocumentResult> moIter = docQuery.execute();
        MetadataObject mo = null;
        MDSArtifact mdsArtifact = null;
        List<MDSArtifact> returnList = new ArrayList<MDSArtifact>();

        while (moIter.hasNext()) {
            docResult = moIter.next();
            try {
                mo = getLatestMOCopy(docResult.getMOName().getAbsoluteName());
            } catch (MetadataNotFoundException mnfe) {
                continue;
            }
            Document cloneDoc = (Document)mo.getDocument().cloneNode(true);
            mdsArtifact = new MDSArtifact(mo.getName(), cloneDoc, getVersionInfo(mo));
            returnList.add(mdsArtifact);
        }
        docQuery.close();
        LOGGER.exiting(CLASSNAME, "executeMDSElementQuery");
        return returnList;
    }

    /**
     * Set user name for the store operations
     * @param creator user name for the store operations
     */
    public void setCreator(String creator) {
        this.creator = creator;
    }

    /**
     * This method sets the default value of the wsm.repository.path
     * property, derived from domain.home, in case the property is not
     * already set.
     */
    private void setDefaultWsmRepositoryPath() {
        try {
            // An existing wsm.repository.path is never overwritten. The default is set only when
            // domain.home is non-blank and its directory is writable.
            if (null == System.getProperty(ACCESSOR_PATH_PROPERTY_NAME)) {
                String domainHome =
                    System.getProperty(DOMAIN_HOME);
                if ((null != domainHome) && (domainHome.trim().length() >
                                             0)) {
                    File domainHomeFile = new File(domainHome);
                    if (domainHomeFile.canWrite()) {
                        // For example, with domain.home "/d" and separator '/', the path is
                        // "/d/oracle/store/gmds". Missing directories are created, and the
                        // property is set whatever mkdirs returns.
                        String owsmRepositoryPath =
                            new String(domainHome + File.separatorChar +
                                       WSM_REPOSITORY_LOCATION);
                        File owsmRepositoryPathFile =
                            new File(owsmRepositoryPath);
                        if (false == owsmRepositoryPathFile.exists()) {
                            owsmRepositoryPathFile.mkdirs();
                        }
                        System.setProperty(ACCESSOR_PATH_PROPERTY_NAME,
                                           owsmRepositoryPath);
                        LOGGER.log(Level.FINER,
                                   "Setting the default value for WSM Repository Path --> " +
                                   System.getProperty(ACCESSOR_PATH_PROPERTY_NAME));
                    } else {
                        LOGGER.log(Level.FINE,
                                   "domain.home is not writable,Failed to set the default value for WSM Repository Path");
                    }
                } else {
                    LOGGER.log(Level.FINE,
                               "domain.home property is not set, Failed to set the default value for WSM Repository Path");
                }
            }
        } catch (SecurityException securityException) {
            // Security and other failures are only logged at FINE, and getMDSInstance goes on
            // without the default path.
            LOGGER.log(Level.FINE,
                       "Failed to set the default value for WSM Repository Path",
                       securityException);
        } catch (Exception exception) {
            LOGGER.log(Level.FINE,
                       "Failed to set the default value for WSM Repository Path",
                       exception);
        }
    }

    private void setMDSInitializer(MDSInitializer init) {
        mdsInitializer = init;
    }

    /**
     * Set the version of the repository
     * @param repositoryVersion version of the repository
     */
    public void setRepositoryVersion(String repositoryVersion) {
        this.repositoryVersion = repositoryVersion;
    }

    /**
     * Clears the one-shot flag after a successful timestamp write, so later writes keep the stored
     * creation info.
     */
    private void unsetRepositoryCreationInfo() {
        setRepositoryCreationInfo = false;
    }

    /**
     * This method is used to create/update the passed resource as a document in the MDS repo.
     * @param mdsArtifact - document to save in repo.
     * @param isUpdate - need to specify wheather to update(true) or create(false) the document.
     * @param updateTimestamp - true if the store timestamp should be updated
     * @return MDSArtifact object for the document updated/created.
     * @throws MDSAccessException
     */
    public MDSArtifact updateDocument(MDSArtifact mdsArtifact,
                                      boolean isUpdate,
                                      boolean updateTimestamp) throws MDSAccessException {
        // Each call works in its own session. The change is staged, commit flushes it along with
        // the optional timestamp update, and the document is then read back through
        // getLatestMOCopy's separate session to build the result.
        MDSSession mdsSession = getMDSSession();
        MDSArtifact returnArtifact = null;
        try {
            MetadataObject mo = null;
            if (isUpdate) {
                updateMetadataObject(mdsSession, mdsArtifact);
            } else {
                createMetadataObject(mdsSession, mdsArtifact);
            }
            commit(mdsSession, updateTimestamp);
            // The reread reflects the flushed change and supplies the version that is sent with
            // the audit.
            mo = getMetadataObjectAsMO(mdsArtifact.getName());
            IVersionInfo versionInfo = null;
            // A failure to read version info is logged and tolerated; the artifact and the audit
            // then carry no version.
            try {
                versionInfo = getVersionInfo(mo);
            } catch (MDSAccessException mae) {
                if (LOGGER.isLoggable(Level.FINE)) {
                    LOGGER.logp(Level.FINE, CLASSNAME, "updateDocument()",
                                "version information is not available for " +
                                mdsArtifact.getName(), mae);
                }
            }
            // The returned artifact holds the reread document itself, not a clone as the read
            // methods return.
            returnArtifact =
                    new MDSArtifact(mo.getName(), mo.getDocument(), versionInfo);
            auditEvent(null,
                       isUpdate ? UpdateType.UPDATE : UpdateType.ADD,
                       mdsArtifact.getName(),
                       (null != versionInfo) ? (Long) versionInfo.getVersion() : (Long)null,
                       (Long)null);
            return returnArtifact;
        } catch (MDSAccessException mae) {
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.logp(Level.FINE, CLASSNAME, "updateDocument()",
                            "unable to update the resource " +
                            mdsArtifact.getName(), mae);
            }
            // A failure in staging, commit or reread cancels the session changes and is audited as
            // a failed add or update before being rethrown.
            rollback(mdsSession);
            auditEvent(mae,
                       isUpdate ? UpdateType.UPDATE : UpdateType.ADD,
                       mdsArtifact.getName(),
                       (Long) null, (Long) null);
            throw mae;
        }
    }

    /**
     * This method is used to create/update the passed List of resource as documents in the MDS repo.
     * The documents are expected as the Document object.
     * @param pmArtifacts - List of documents to save in repo.
     * @param isUpdate - need to specify wheather to update(true) or create(false) the document.
     * @param updateTimestamp - true if the store timestamp should be updated
     * @return List of MDSArtifact objects for the List of documents updated/created.
     * @throws MDSAccessException
     */
    public List<MDSArtifact> updateDocuments(List<MDSArtifact> pmArtifacts,
                                             boolean isUpdate, boolean updateTimestamp) throws MDSAccessException {
        List<MDSArtifact> updatedArtifacts = new ArrayList<MDSArtifact>();
        // A null or empty list returns an empty list without opening a session.
        if ((null == pmArtifacts) ||
            (0 >= pmArtifacts.size())) {
            return updatedArtifacts;
        } else {
            String docName = null;
            MetadataObject mo = null;
            IVersionInfo versionInfo = null;
            MDSArtifact returnArtifact = null;
            // All artifacts are staged in one session and flushed by a single commit, so they are
            // written to the store together.
            MDSSession mdsSession = getMDSSession();
            try {
                for (MDSArtifact artifact: pmArtifacts) {
                    docName = artifact.getName();
                    mo =
                            isUpdate ? updateMetadataObject(mdsSession, artifact) : createMetadataObject(mdsSession,
                                                                                                        artifact);
                    // Version info is read from the staged object before the flush and is reused
                    // for the success audits below.
                    versionInfo = getVersionInfo(mo);
                    returnArtifact =
                            new MDSArtifact(mo.getName(), mo.getDocument(), versionInfo);
                    updatedArtifacts.add(returnArtifact);
                }
            } catch (MDSAccessException mae) {
                // A staging failure cancels every staged change and audits only the document that
                // failed; the documents staged before it are neither stored nor audited.
                rollback(mdsSession);
                auditEvent(mae,
                           isUpdate ? UpdateType.UPDATE : UpdateType.ADD,
                           docName,
                           (Long) null, (Long) null);
                throw mae;
            }

            try {
                commit(mdsSession, updateTimestamp);
            } catch (MDSAccessException mae) {
                // A commit failure is audited once for each staged artifact, and then the session
                // changes are cancelled.
                for (MDSArtifact mdsArtifact: updatedArtifacts) {
                    auditEvent(mae,
                               isUpdate ? UpdateType.UPDATE : UpdateType.ADD,
                               mdsArtifact.getName(),
                               (Long) null, (Long) null);
                }
                rollback(mdsSession);
                throw mae;
            }
            //Add audit messages here - just before exit
            for (MDSArtifact mdsArtifact: updatedArtifacts) {
                // Success audits use the version info captured while staging, not a fresh read
                // after the commit.
                versionInfo = mdsArtifact.getVersionInfo();
                auditEvent(null,
                           isUpdate ? UpdateType.UPDATE : UpdateType.ADD,
                           mdsArtifact.getName(),
                           (null != versionInfo) ? (Long) versionInfo.getVersion() : (Long)null,
                           (Long)null);
            }
            return updatedArtifacts;
        }

    }

    /**
     * Finds the latest copy through getMetadataObjectAsMO and gets a mutable copy of it in the
     * caller's session. A missing document becomes WSM-04503, and an unsupported update becomes
     * WSM-04504 with the name.
     */
    private MetadataObject updateMetadataObject(MDSSession session,
                                                MDSArtifact mdsArtifact) throws MDSAccessException {
        MetadataObject mutableMO = null;
        MetadataObject mo = null;
        try {
            mo = getMetadataObjectAsMO(mdsArtifact.getName());
            mutableMO = session.getMutableMO(mo.getReference());
            if (null != mdsArtifact.getVersionInfo()) {
                session.getVersionSupport().setVersionComment(mutableMO,
                                                              mdsArtifact.getVersionInfo().getComments());
            }
        } catch (MetadataNotFoundException mnfe) {
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.logp(Level.FINE, CLASSNAME, "updateMetadataObject()",
                            "metadata for " + mdsArtifact.getName() +
                            " is not available", mnfe);
            }

            MDSAccessException mdsEx = getMDSException("WSM-04503", mnfe);
            throw mdsEx;
        } catch(UnsupportedUpdateException uue) {
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.logp(Level.FINE, CLASSNAME, "updateMetadataObject()",
                            "an error occured while uptading " +
                            mdsArtifact.getName(), uue);
            }
            MDSAccessException mdsEx =
                getMDSException("WSM-04504", new Object[] { mdsArtifact.getName() }, uue);
            throw mdsEx;
        }
        // The root is replaced rather than merged: the old first child is removed and the
        // artifact's first child is deep-imported into the session's document. If the object is
        // not mutable, its content is left unchanged and it is still returned.
        if (mutableMO.isMutable()) {
            Document document = mutableMO.getDocument();
            document.removeChild(document.getFirstChild());
            document.appendChild(document.importNode(mdsArtifact.getDocument().getFirstChild(),
                                                     true));
        }
        return mutableMO;
    }

    /**
     * Update the store that repository creation information has changed
     */
    public void updateRepositoryCreationInfo() {
        // Only sets the flag. The creation timestamp and build label are reset by the next
        // successful updateStoreTimestamp, such as the next commit with updateTimestamp set to
        // true.
        setRepositoryCreationInfo = true;
    }

    /**
     * Method used to update the global last update timestamp DB generic store.
     *
     * @param session - if null session will be created, otherwise the passed will be used
     * @param date - the timestamp to store
     * @return false only if the update failed due to a concurrent change, true otherwise
     */
    private boolean updateStoreTimestamp(MDSSession session, Date date) {
        try {
            // With a null session a fresh one is created. commit passes its own session on the
            // first attempt, and the retries and commitPtrans pass null.
            if (null == session) {
                session = getMDSSession();
            }
            MetadataObject mo = null;

            try {
                // The existing document is read first so its creation timestamp and build info can
                // be copied into the rebuilt document.
                mo = getMetadataObjectAsMO(LAST_UPDATE_DOC);
            } catch (MDSAccessException mae) {
                // A non-existent timestamp is ok, it is possible to call
                // updateRepositoryCreationInfo() on a new store so this
                // case is already expected
            }

            String currentCreationTimestamp = null;
            String currentBuildInfo = null;

            if (null != mo) {
                currentCreationTimestamp =
                        getXMLAttribute(REPOSITORY_CREATION_ATTRIBUTE, mo);
                currentBuildInfo = getXMLAttribute(BUILD_INFO_ATTRIBUTE, mo);
            }
            // The last_update document is rebuilt from scratch every time, as a last-update root
            // in the repository namespace. Its timestamp is the date in milliseconds, so a time of
            // 5000 gives timestamp="5000".
            Document doc = XMLUtils.getEmptyDocument(true);
            Element lastUpdateElement =
                doc.createElementNS(LAST_UPDATE_ELEMENTNS,
                                    LAST_UPDATE_ELEMENT);
            doc.appendChild(lastUpdateElement);
            lastUpdateElement.setAttribute(TIMESTAMP_ATTRIBUTE,
                                           Long.toString(date.getTime()));

            // When the flag is set, the creation timestamp becomes this date and the build info
            // becomes the fixed label. Otherwise the stored values are kept, and these defaults
            // are used only when a value is absent, as on a new store.
            if (setRepositoryCreationInfo) {
                lastUpdateElement.setAttribute(REPOSITORY_CREATION_ATTRIBUTE,
                                               Long.toString(date.getTime()));
                String newBuildInfo = getLatestBuildInfo();
                lastUpdateElement.setAttribute(BUILD_INFO_ATTRIBUTE,
                                               newBuildInfo);
            } else {
                currentCreationTimestamp =
                        (currentCreationTimestamp != null ? currentCreationTimestamp :
                         Long.toString(date.getTime()));
                lastUpdateElement.setAttribute(REPOSITORY_CREATION_ATTRIBUTE,
                                               currentCreationTimestamp);
                currentBuildInfo =
                        (currentBuildInfo != null ? currentBuildInfo : getLatestBuildInfo());
                lastUpdateElement.setAttribute(BUILD_INFO_ATTRIBUTE,
                                               currentBuildInfo);
            }
            // A failure to load the updates document is logged and ignored; the repository version
            // then comes only from the field.
            PolicyRepositoryUpdates repoUpdates = null;
            try {
                repoUpdates = PolicyMgrUtil.loadUpdatesDoc();
            } catch (Exception e) {
                MDSMessageLogger.severeLogException(e);
                LOGGER.fine("Failed to load the updates.xml document seed policy Jar");
            }

            // A version set on the field takes precedence. Otherwise the current version from the
            // updates document is used and also stored in the field for later calls, and with
            // neither the attribute is left out.
            if ((null == repositoryVersion) &&
                (null != repoUpdates && null != repoUpdates.getCurrentVersion())) {
                repositoryVersion = repoUpdates.getCurrentVersion();
            }

            if (null != repositoryVersion) {
                lastUpdateElement.setAttribute(REPOSITORY_VERSION_ATTRIBUTE,
                                               repositoryVersion);
            }

            // The write is flushed at once. The creation-info flag is cleared only after the flush
            // succeeds, so a failed write keeps the request for the next attempt.
            writeMetadataObject(session, LAST_UPDATE_DOC, doc, null);
            session.flushChanges();
            unsetRepositoryCreationInfo();
            LOGGER.fine("Store timestamp set to " + date.toString());
            return true;
        } catch (ParserConfigurationException pce) {
            // Every caught failure except a concurrent change is logged and reported as true, so
            // callers do not retry. Only ConcurrentMOChangeException returns false, which lets
            // commit and commitPtrans retry on stores without transactions.
            MDSMessageLogger.severeLogException(pce);
            LOGGER.fine("Timestamp not set to " + date.toString());
            return true;
        } catch (MDSAccessException mae) {
            MDSMessageLogger.warningLogException(mae);
            LOGGER.fine("Timestamp not set to " + date.toString());
            return true;
        } catch (ValidationException ev) {
            MDSMessageLogger.severeLogException(ev);
            LOGGER.fine("Timestamp not set to " + date.toString());
            return true;
        } catch (MDSIOException me) {
            MDSMessageLogger.severeLogException(me);
            LOGGER.fine("Timestamp not set to " + date.toString());
            return true;
        } catch (ConcurrentMOChangeException ce) {
            MDSMessageLogger.severeLogException(ce);
            LOGGER.fine("Timestamp not set to " + date.toString());
            return false;
        }
    }

    /**
     * Creates or replaces a document in the given session without flushing it. The name is
     * resolved first, with invalid names giving WSM-04518, then a mutable copy is requested. A
     * not-found result means the document is created from doc below.
     */
    private MetadataObject writeMetadataObject(MDSSession session, String name,
                                               Document doc,
                                               String versionComment) throws MDSAccessException {

        MetadataObject mo = null;
        MOReference moRef = null;
        try {
            moRef = session.getMOReference(name);
        } catch (ReferenceException re) {
            MDSMessageLogger.severeLogException(re);
            MDSAccessException mdsEx =
                getMDSException("WSM-04518", new Object[] { name }, re);
            throw mdsEx;
        }

        try {
            mo = session.getMutableMO(moRef);
        } catch (MetadataNotFoundException mnf) {
            // Document does not exist, it is created below
        } catch(UnsupportedUpdateException uue) {
            MDSMessageLogger.severeLogException(uue);
            MDSAccessException mdsEx =
                getMDSException("WSM-04504", new Object[] { name }, uue);
            throw mdsEx;
        }

        // Creation failures are mapped by kind: a read-only store gives WSM-04519, an existing
        // document WSM-04505, a bad reference WSM-04518 and an unsupported update WSM-04504.
        if (null == mo) {
            try {
                mo = session.createMetadataObject(name, doc);
            } catch (ReadOnlyStoreException roe) {
                MDSMessageLogger.severeLogException(roe);
                MDSAccessException mdsEx =
                    getMDSException("WSM-04519", new Object[] { name }, roe);
                throw mdsEx;
            } catch (MetadataExistsException mee) {
                MDSMessageLogger.severeLogException(mee);
                MDSAccessException mdsEx =
                    getMDSException("WSM-04505", new Object[] { name }, mee);
                throw mdsEx;
            } catch (ReferenceException re) {
                MDSMessageLogger.severeLogException(re);
                MDSAccessException mdsEx =
                    getMDSException("WSM-04518", new Object[] { name }, re);
                throw mdsEx;
            } catch(UnsupportedUpdateException uue) {
                MDSMessageLogger.severeLogException(uue);
                MDSAccessException mdsEx =
                    getMDSException("WSM-04504", new Object[] { name }, uue);
                throw mdsEx;
            }
        } else {
            // An existing document keeps its identity, and only its root is swapped for a deep
            // import of doc's root, the same replacement updateMetadataObject performs.
            Document moDoc = mo.getDocument();
            moDoc.removeChild(moDoc.getFirstChild());
            moDoc.appendChild(moDoc.importNode(doc.getFirstChild(), true));
        }

        // Null or blank comments are ignored; updateStoreTimestamp passes null, so last_update
        // never gets a version comment.
        if (null != versionComment &&
          0 < versionComment.trim().length()) {
            session.getVersionSupport().setVersionComment(mo, versionComment);
        }
        return mo;
    }
}
