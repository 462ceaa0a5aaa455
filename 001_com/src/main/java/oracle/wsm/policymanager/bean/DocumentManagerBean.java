/*
 * Deletes, promotes, writes and reads policy documents held in a repository, each public method
 * selecting documents through a search expression or through the criterion of a parsed input
 * document. Every public method opens its own session with createSession, passing true in the
 * methods that delete, promote or write and false in the read-only ones, then gets IDocument
 * handles from that session and acts on each. The three mutating loops commit at the end, and the
 * one-document-per-name write loop does too, with commit(false) once any touched document has type
 * "policies" or "policysets" and commit(true) otherwise. The read methods can change each DOM
 * first, according to string flags: they can expand attachTo, strip the root's children, or add
 * subject-count and version attributes. They then marshal it to a string through ManagedDocument.
 * Repository failures are logged through PMMessageLogger and rethrown unchanged, and every public
 * method records entering and exiting trace entries.
 */
package oracle.wsm.policymanager.bean;

import java.io.IOException;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.xml.bind.JAXBException;

import oracle.wsm.policy.model.IPolicyAttachment;
import oracle.wsm.policy.model.IVersionInfo;
import oracle.wsm.policy.model.PolicyModelException;
import oracle.wsm.policy.parser.IPolicyReader;
import oracle.wsm.policy.parser.PolicyParseFailedException;
import oracle.wsm.policy.util.PolicySerializerDeSerializerFactory;
import oracle.wsm.policy.util.PolicyUtil;
import oracle.wsm.policymanager.IDocumentManager;
import oracle.wsm.policymanager.bean.util.ManagedDocument;
import oracle.wsm.policymanager.logging.PMMessageLogger;
import oracle.wsm.repository.IDocument;
import oracle.wsm.repository.IRepository;
import oracle.wsm.repository.ISession;
import oracle.wsm.search.SearchCriterion;
import oracle.wsm.search.SearchExpression;
import oracle.wsm.search.SearchFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A bean implementation for managing web services management policy documents.
 */
public class DocumentManagerBean extends AbstractBean implements IDocumentManager {

  /**
   * Used as the source class name on every entering and exiting trace record, so all trace output
   * from this bean is grouped under one class.
   */
  private final static String DMB_CLASSNAME   = DocumentManagerBean.class.getName();
  private final static Logger LOGGER          = Logger.getLogger(DMB_CLASSNAME);

  /**
   * Creates a new instance of Document manager.
   */
  public DocumentManagerBean() {
    super();
  }
  
  /**
   * Creates a new instance of Document manager with input {@link IRepository}
   */
  public DocumentManagerBean(IRepository repository) {
    super(repository);
  }

  /**
   * Deletes all the documents that match the specified expression.
   *
   * @param expression search expression. Cannot be null.
   *
   * @throws IOException io error in deleting document(s) in repository
   * @throws ParseException illegal search expression
   * @throws URISyntaxException illegal document name for repository
   */
  public void deleteDocuments(String expression) throws IOException,
                                                        ParseException,
                                                        URISyntaxException {
    // The exiting call sits in the finally block, so each entering record is paired with an
    // exiting record whether the method returns or throws.
    LOGGER.entering(DMB_CLASSNAME, "deleteDocuments", new Object[]{expression});
    try {
      SearchExpression searchExpression = SearchExpression.fromString(expression);
      // A write session, as in the other mutating methods; the deletions below count only once
      // commit is reached at the end.
      ISession session = createSession(true);
      List<IDocument> documentList = null;
      try {
        documentList = session.retrieveDocuments(searchExpression,true);
      } catch (IOException ioe) {
        // The I/O failure is logged as an invalid document name for the expression and rethrown as
        // is; an IllegalStateException from the session is logged separately and also rethrown.
        PMMessageLogger.severeInvalidDocumentNameForRepository(expression,ioe);
        throw (ioe);
      } catch (IllegalStateException ise) {
        PMMessageLogger.severeInvalidSessionStateError(ise);
        throw (ise);
      }
      // Only ever set to true, never back to false, so one policies or policysets document
      // anywhere in the list decides the commit flag: deleting an assertion template and then a
      // policy sets it on the second document and it stays set.
      boolean updateTimestamp = false;
      String documentType = null;
      for (IDocument document : documentList) {
        documentType = document.getCriterion().getDocumentType();
        if (updateTimestamp || documentType.equals("policies") ||
                               documentType.equals("policysets")) {
          updateTimestamp = true;
        }
        try {
          // A failing delete logs and rethrows at once, so the loop stops and commit is never
          // reached for the documents already deleted in this session.
          document.delete();
        } catch (IOException ioe) {
          PMMessageLogger.severeDocumentDeleteIOError(ioe);
          throw (ioe);
        } catch (URISyntaxException urie) {
          PMMessageLogger.severeInvalidCriterionForDocumentError(document.getCriterion(),urie);
          throw (urie);
        }
      }
      // The commit argument is the negated flag: true when only other document types were deleted,
      // and false when at least one policy or policy set was. An expression matching nothing still
      // commits with true.
      session.commit(!updateTimestamp);
    } finally {
      LOGGER.exiting(DMB_CLASSNAME, "deleteDocuments");
    }
  }

  /**
   * Deletes a specific document version. The expression must identify a unique document.
   *
   * @param expression expression search expression. Cannot be null.
   * @param version the version to be deleted.
   *
   * @throws IOException
   * @throws ParseException
   * @throws IllegalStateException if versioning is not enabled.
   * @throws IllegalArgumentException if a unique document is not identified by the expression.
   * @throws URISyntaxException illegal document name for repository
   */
  public void deleteDocumentVersion(String expression, long version) throws IOException,
                                                                            ParseException,
                                                                            IllegalStateException,
                                                                            IllegalArgumentException,
                                                                            URISyntaxException {
    LOGGER.entering(DMB_CLASSNAME, "deleteDocumentVersion", new Object[]{expression, version});
    try {
      // Versioning is checked before the expression is parsed, so a malformed expression on a
      // repository without versioning reports IllegalStateException rather than ParseException.
      if (!isVersioningSupported()) {
        throw new IllegalStateException(PMMessageLogger.severeVersioningNotSupportedError());
      }
      SearchExpression searchExpression = SearchExpression.fromString(expression);
      // Only a name list holding exactly one entry passes. A name list of two names, or a size-one
      // expression that is not a name list, throws IllegalArgumentException before any session is
      // opened.
      if (!searchExpression.isNameList() || 1 != searchExpression.size()) {
        throw new IllegalArgumentException(
                PMMessageLogger.severeSearchExpDoNotIdentifyUniqueDocument(expression));
      }
      ISession session = createSession(true);
      List<IDocument> documentList = null;
      try {
        documentList = session.retrieveDocuments(searchExpression,true);
      } catch (IOException ioe) {
        PMMessageLogger.severeInvalidDocumentNameForRepository(expression,ioe);
        throw (ioe);
      } catch (IllegalStateException ise) {
        PMMessageLogger.severeInvalidSessionStateError(ise);
        throw (ise);
      }
      boolean updateTimestamp = false;
      String documentType = null;
      for (IDocument document : documentList) {
        documentType = document.getCriterion().getDocumentType();
        if (updateTimestamp || documentType.equals("policies") ||
                               documentType.equals("policysets")) {
          updateTimestamp = true;
        }
        try {
          // Removes just the given version of the single matched document; an
          // IllegalStateException here is logged as a request for an unavailable version before it
          // is rethrown.
          document.delete(version);
        } catch (IOException ioe) {
          PMMessageLogger.severeDocumentDeleteIOError(ioe);
          throw (ioe);
        } catch (URISyntaxException urie) {
          PMMessageLogger.severeInvalidCriterionForDocumentError(document.getCriterion(),urie);
          throw (urie);
        } catch (IllegalStateException ise) {
          PMMessageLogger.severeDocumentDeleteForUnavailableVersionError(document.getCriterion(),
                                                                         version,
                                                                         ise);
          throw (ise);
        }
      }
      // Same rule as in deleteDocuments: false when the deleted version belongs to a policy or
      // policy set, true otherwise.
      session.commit(!updateTimestamp);
    } finally {
      LOGGER.exiting(DMB_CLASSNAME, "deleteDocumentVersion");
    }
  }

  /**
   * Promotes the specified document version to tip (active version). This operation is only
   * allowed if versioning is supported and the expression identifies a unique document.
   *
   * @param expression expression search expression. Cannot be null.
   * @param version the version to be promoted to tip.
   *
   * @throws IOException
   * @throws ParseException
   * @throws IllegalStateException if versioning is not enabled.
   * @throws IllegalArgumentException if a unique document is not identified by the expression
   * @throws URISyntaxException illegal document name for repository
   */
  public void promoteDocumentToTip(String expression, long version) throws IOException,
                                                                           ParseException,
                                                                           IllegalStateException,
                                                                           IllegalArgumentException,
                                                                           URISyntaxException {
    LOGGER.entering(DMB_CLASSNAME, "promoteDocumentToTip", new Object[]{expression, version});
    try {
      if (!isVersioningSupported()) {
        throw new IllegalStateException(PMMessageLogger.severeVersioningNotSupportedError());
      }
      SearchExpression searchExpression = SearchExpression.fromString(expression);
      if (!searchExpression.isNameList() || 1 != searchExpression.size()) {
        throw new IllegalArgumentException(
                PMMessageLogger.severeSearchExpDoNotIdentifyUniqueDocument(expression));
      }
      ISession session = createSession(true);
      List<IDocument> documentList = null;
      try {
        // Retrieved with false as the second argument, unlike the deletions, which pass true.
        documentList = session.retrieveDocuments(searchExpression,false);
      } catch (IOException ioe) {
        PMMessageLogger.severeInvalidDocumentNameForRepository(expression,ioe);
        throw (ioe);
      } catch (IllegalStateException ise) {
        PMMessageLogger.severeInvalidSessionStateError(ise);
        throw (ise);
      }
      boolean updateTimestamp = false;
      String documentType = null;
      Document documentObject = null;
      for (IDocument document : documentList) {
        documentType = document.getCriterion().getDocumentType();
        if (updateTimestamp || documentType.equals("policies") ||
                               documentType.equals("policysets")) {
          updateTimestamp = true;
        }
        try {
          // Promotion reads the stored content of the requested version and writes that DOM back
          // through update, so the current document receives a copy of the older version's content
          // rather than a pointer to it.
          documentObject = document.getDocument(version);
          document.update(documentObject);
        } catch (IOException ioe) {
          PMMessageLogger.severeDocumentPromotionIOFailure(ioe);
          throw (ioe);
        } catch (URISyntaxException urie) {
          PMMessageLogger.severeInvalidCriterionForDocumentError(document.getCriterion(),urie);
          throw (urie);
        }
      }
      // Commits with the same policy and policy-set rule as the deletions.
      session.commit(!updateTimestamp);
    } finally {
      LOGGER.exiting(DMB_CLASSNAME, "promoteDocumentToTip");
    }
  }

  /**
  * Retrieves the names of existing documents that resolve from the provided expression.
  *
  * @param expression - document search expression
  * @throws IOException io error in retrieving document(s) from repository
  * @throws ParseException illegal search expression
  * @throws IllegalStateException illegal session state
  * @return Set of the names of all existing documents
  */
  public Set<String> retrieveDocumentNames(String expression) throws IOException,
                                                                     ParseException,
                                                                     IllegalStateException {
    LOGGER.entering(DMB_CLASSNAME, "retrieveDocumentNames", new Object[]{expression});
    // Created before the try block so the exiting trace in finally can log the names gathered so
    // far, even when the method throws.
    Set<String> documents = new HashSet<String>();
    try {
      SearchExpression searchExpression = SearchExpression.fromString(expression);
      ISession session = createSession(false);
      List<IDocument> documentList = null;
      try {
        documentList = session.retrieveDocuments(searchExpression,true);
      } catch (IOException ioe) {
        PMMessageLogger.severeInvalidDocumentNameForRepository(expression,ioe);
        throw (ioe);
      } catch (IllegalStateException ise) {
        PMMessageLogger.severeInvalidSessionStateError(ise);
        throw (ise);
      }
      for (IDocument document : documentList) {
        // Names that match nothing in the repository are dropped here, whereas retrieveDocuments
        // maps such names to null.
        if (document.isFound()) {
          documents.add(document.getCriterion().getString());
        }
      }
    } finally {
      LOGGER.exiting(DMB_CLASSNAME, "retrieveDocumentNames", new Object[]{documents});
    }
    return documents;
  }

  /**
   * Retrieves a map of the documents, keyed by name, referenced by any given search expression.
   * If any referenced document does not exist, the value mapped to its name is set to null.
   * @param expression - document search expression
   * @param flags - map of flag values to further control the retrieval
   * @throws IOException io error in retrieving document(s) from repository
   * @throws ParseException illegal search expression
   * @throws NumberFormatException illegal number format in specified flags: timeFlag and versionFlag
   * @throws URISyntaxException illegal document name for repository
   * @return Map of document names and documents in String format
   */
  public Map<String, String> retrieveDocuments(String expression,
                                               Map<String, String> flags) throws IOException,
                                                                                 ParseException,
                                                                                 NumberFormatException,
                                                                                 URISyntaxException {
    LOGGER.entering(DMB_CLASSNAME, "retrieveDocuments", new Object[]{expression, flags});
    // Flags left unset keep these defaults. Boolean.parseBoolean returns false for null, so a
    // missing key or a null flags map turns that option off.
    Map<String, String> documentMap = new HashMap<String, String>();
    boolean expandAttachToFlag     = false;
    boolean lightWeightFlag        = false;
    String timeFlag                = null;
    boolean subjectCountFlag       = false;
    String versionFlag             = null;
    boolean versionInfoFlag        = false;
    boolean expandReferences       = false;
    try {
      SearchExpression searchExpression = SearchExpression.fromString(expression);
      if (null != flags) {
        expandAttachToFlag = Boolean.parseBoolean(flags.get("expand-attachTo"));
        lightWeightFlag = Boolean.parseBoolean(flags.get("light-weight"));
        timeFlag = flags.get("since");
        subjectCountFlag = Boolean.parseBoolean(flags.get("subject-count"));
        versionFlag = flags.get("version");
        versionInfoFlag = Boolean.parseBoolean(flags.get("version-info"));
        expandReferences = Boolean.parseBoolean(flags.get("expand-references"));
      }
      long timeFlagValue = 0;
      long versionFlagValue = 0;
      // since and version are parsed before any session is opened, so a non-numeric value such as
      // "abc" fails fast; the NumberFormatException is logged and rethrown by the catch at the
      // end.
      if (null != timeFlag) {
        timeFlagValue = Long.parseLong(timeFlag);
      }
      if (null != versionFlag) {
        versionFlagValue = Long.parseLong(versionFlag);
      }

      ISession session = createSession(false);
      List<IDocument> documentList = null;
      try {
        documentList = session.retrieveDocuments(searchExpression,false);
      } catch (IOException ioe) {
        PMMessageLogger.severeInvalidDocumentNameForRepository(expression,ioe);
        throw (ioe);
      } catch (IllegalStateException ise) {
        PMMessageLogger.severeInvalidSessionStateError(ise);
        throw (ise);
      }

      // When set, the list grows by a second search that unions the original expression with the
      // documents referenced by the first results. The map below is keyed by name, so a document
      // returned by both searches ends as one entry, and the later one wins.
      if (expandReferences) {              
          try {
              // also retrieve the documents referenced by the retrieved documents
              SearchExpression newPols = 
                  SearchFactory.complement(searchExpression,
                                           SearchFactory.getRefrencedDocuments(documentList), //get the documents referenced by the retrieved documents
                                           SearchExpression.Operator.OR);  //operator OR means union of searchExpression and search expression of referenced documents
               List<IDocument> expandedPolicies = session.retrieveDocuments(newPols, false);
               documentList.addAll(expandedPolicies);              
          } catch (IOException ioe) {
            // A failed reference search is only warned about, and the method carries on with the
            // documents from the first search.
            PMMessageLogger.warningDocRetrievalIOError(ioe);
          }                  
        }
      
      Document documentObject = null;
      String documentString = null;
      for (IDocument document : documentList) {
        // Reset on each pass so that a document skipped by a continue never inherits the previous
        // document's DOM.
        documentObject = null;
        // A name that matched no stored document is reported with a null value rather than left
        // out.
        if (!document.isFound()) {
          documentMap.put(document.getCriterion().getString(),null);
          continue;
        }
        // A document whose timestamp is not later than since is left out of the map entirely. With
        // since=1000, a timestamp of 1000 is skipped and 1001 is returned.
        if (null != timeFlag) {
          Long documentTime = document.getTimestamp();
          if (timeFlagValue >= documentTime) {
            continue;
          }
        }
        if (null != versionFlag) {
          // Version 1 can be read even without versioning support; any other version on such a
          // repository maps the name to null. For example, version=3 without versioning gives
          // null, and version=1 calls getDocument(1).
          if (isVersioningSupported() || 1 == versionFlagValue) {
            documentObject = document.getDocument(versionFlagValue);
          } else {
            documentMap.put(document.getCriterion().getString(),null);
            continue;
          }
        } else {
          documentObject = document.getDocument();
        }
        // The decorations are applied in a fixed order. Light-weight stripping removes only child
        // nodes, so the root attributes set by the attachTo, subject-count and version-info steps
        // all survive it.
        if (expandAttachToFlag) {
         this.updateDocumentObjectAfterAttachToFlag(documentObject);
        }
        if (lightWeightFlag) {
          this.updateDocumentObjectAfterLightWeightFlag(documentObject);
        }
        if (subjectCountFlag) {
          // Passing -1 makes the subject count be looked up afresh for every document, since each
          // document here is returned at a single version.
          this.updateDocumentObjectAfterSubjectCountFlag(documentObject, document ,session,-1);
        }
        if (versionInfoFlag) {
          this.updateDocumentObjectAfterVersionInfoFlag(documentObject,document.getVersionInfo());
        }
        // The decorated DOM is serialized only now, so every change above is part of the stored
        // string.
        documentString = ManagedDocument.marshall(documentObject);
        documentMap.put(document.getCriterion().getString(),documentString);
      }
    } catch (NumberFormatException nfe) {
      PMMessageLogger.severeDocumentRetrievalFlagsParsingFailure(nfe);
      throw (nfe);
    } catch (URISyntaxException urie) {
      PMMessageLogger.severeInvalidCriterionForDocumentRetrievalError(urie);
      throw (urie);
    } finally {
      LOGGER.exiting(DMB_CLASSNAME, "retrieveDocuments");
    }
    return documentMap;
  }

  /**
   * Retrieves a map of Set of string representation of  the documents, keyed by name, referenced by any given search expression.
   * If any referenced document does not exist, the value mapped to its name is set to null.
   * @param expression - document search expression
   * @param flags - map of flag values to further control the retrieval
   * @throws IOException io error in retrieving document(s) from repository
   * @throws ParseException illegal search expression
   * @throws NumberFormatException illegal number format in specified flag: timeFlag
   * @throws URISyntaxException illegal document name for repository
   * @return map of document names and list of document versions in String format
   */
  public Map<String, Set<String>> retrieveDocumentVersions(String expression,
                                                           Map<String, String> flags)
                                                           throws IOException,
                                                                  ParseException,
                                                                  NumberFormatException,
                                                                  URISyntaxException {
    LOGGER.entering(DMB_CLASSNAME, "retrieveDocumentVersions", new Object[]{expression, flags});
    Map<String, Set<String>> documentVersions = new HashMap<String, Set<String>>();
    boolean expandAttachToFlag     = false;
    boolean lightWeightFlag        = false;
    String timeFlag                = null;
    boolean subjectCountFlag       = false;
    // Fixed to true and never taken from flags, so every returned version carries versionCreator,
    // versionNumber and versionTime attributes.
    boolean versionInfoFlag        = true;
    try {
      // This IllegalStateException is thrown before the expression is parsed and is not among the
      // caught types, so it propagates with only the exiting trace.
      if (!isVersioningSupported()) {
        throw new IllegalStateException(PMMessageLogger.severeVersioningNotSupportedError());
      }
      SearchExpression searchExpression = SearchExpression.fromString(expression);
      if (null != flags) {
        expandAttachToFlag = Boolean.parseBoolean(flags.get("expand-attachTo"));
        lightWeightFlag = Boolean.parseBoolean(flags.get("light-weight"));
        timeFlag = flags.get("since");
        subjectCountFlag = Boolean.parseBoolean(flags.get("subject-count"));
      }
      long timeFlagValue = 0;
      if (null != timeFlag) {
        timeFlagValue = Long.parseLong(timeFlag);
      }

      ISession session = createSession(false);
      List<IDocument> documentList = null;
      try {
        documentList = session.retrieveDocuments(searchExpression,false);
      } catch (IOException ioe) {
        PMMessageLogger.severeInvalidDocumentNameForRepository(expression,ioe);
        throw (ioe);
      } catch (IllegalStateException ise) {
        PMMessageLogger.severeInvalidSessionStateError(ise);
        throw (ise);
      }

      Document documentObject = null;
      String documentString = null;
      Map<IVersionInfo,Document> documentVersionMap = null;
      Set<IVersionInfo> versionKeySet = null;
      Set<String> versionDocumentSet = null;
      // Caches the subject count across the versions of one document. It is reset to -1 per
      // document, so the first version that survives the since filter triggers the repository
      // query, and the remaining versions reuse its result: three versions of a policy cost one
      // attachment search.
      int subjectCountValue = -1;
      for (IDocument document : documentList) {
        versionDocumentSet = new HashSet<String>();
        subjectCountValue = -1;
        if (!document.isFound()) {
          // A name that matched no stored document maps to null, not to an empty set.
          documentVersions.put(document.getCriterion().getString(),null);
          continue;
        }
        // Each version's metadata keys the DOM of that version; keySet iteration order decides
        // which version computes the cached subject count.
        documentVersionMap = document.getDocumentVersions();
        versionKeySet = documentVersionMap.keySet();
        for (IVersionInfo documentVersionInfo : versionKeySet) {
          // Here since is compared with each version's date, not with the document timestamp. A
          // document whose versions all predate it still gets an entry, holding an empty set.
          if (null != timeFlag) {
            Long documentTime = documentVersionInfo.getDate();
            if (timeFlagValue >= documentTime) {
              continue;
            }
          }

          documentObject = documentVersionMap.get(documentVersionInfo);
          if (expandAttachToFlag) {
            this.updateDocumentObjectAfterAttachToFlag(documentObject);
          }
          if (lightWeightFlag) {
            this.updateDocumentObjectAfterLightWeightFlag(documentObject);
          }
          if (subjectCountFlag) {
            subjectCountValue = this.updateDocumentObjectAfterSubjectCountFlag(documentObject, document ,
                                                                  session,subjectCountValue);
          }
          if (versionInfoFlag) {
            this.updateDocumentObjectAfterVersionInfoFlag(documentObject,documentVersionInfo);
          }
          documentString = ManagedDocument.marshall(documentObject);
          // A HashSet keeps no version order, so callers have to read the versionNumber attribute
          // to tell the versions apart.
          versionDocumentSet.add(documentString);
        }
        documentVersions.put(document.getCriterion().getString(),versionDocumentSet);
      }
    } catch (NumberFormatException nfe) {
      PMMessageLogger.severeDocumentRetrievalFlagsParsingFailure(nfe);
      throw (nfe);
    } catch (URISyntaxException urie) {
      PMMessageLogger.severeInvalidCriterionForDocumentRetrievalError(urie);
      throw (urie);
    } finally {
      LOGGER.exiting(DMB_CLASSNAME, "retrieveDocumentVersions", new Object[]{documentVersions});
    }
    return documentVersions;
  }

  /**
   * Writes the provided documents to the repository according to the given write mode.
   * @param type - a type of documents to write.
   * @param documents - a list of documents in String format.
   * @param mode - a write mode to be used by {@link DocumentManagerBean}
   * @throws IOException io error in writing document(s) to repository
   * @throws JAXBException unable to process input document
   * @throws URISyntaxException illegal document name for repository
   */
  public void writeDocuments(String type, List<String> documents, WriteMode mode)
                             throws IOException,
                                    JAXBException,
                                    URISyntaxException {
  LOGGER.entering(DMB_CLASSNAME, "writeDocuments", new Object[]{type, documents, mode});
    try {
      ISession session = createSession(true);
      boolean updateTimestamp = false;
      for (String document : documents) {
        // Parses the input string as a document of the given type; its criterion supplies both the
        // type checked below and the name used to locate the stored document.
        ManagedDocument managedDocument = new ManagedDocument(type,document);
        String documentType = managedDocument.getCriterion().getDocumentType();
        // Same sticky rule as in the deletes. The flag is set before this document is validated,
        // but a failure further on throws before commit in any case.
        if (updateTimestamp || documentType.equals("policies") ||
                               documentType.equals("policysets")) {
          updateTimestamp = true;
        }
        // A single-criterion expression for this one document, so the session returns the stored
        // handle for that name whether or not it already exists.
        SearchExpression searchExpression = new SearchExpression();
        searchExpression.add(managedDocument.getCriterion());
        List<IDocument> documentList = null;
        try {
          documentList = session.retrieveDocuments(searchExpression,true);
        } catch (IOException ioe) {
          PMMessageLogger.severeInvalidDocumentNameForRepository(searchExpression.getString(),ioe);
          throw (ioe);
        } catch (IllegalStateException ise) {
          PMMessageLogger.severeInvalidSessionStateError(ise);
          throw (ise);
        }
        IDocument newDocument = null;
        // The first handle stands for the target; its isFound result tells whether a stored copy
        // already exists.
        if (!documentList.isEmpty()) {
          newDocument = documentList.get(0);
        }
        // WRITE_ALWAYS validates and writes whether or not the document exists; in every mode,
        // validation against the repository comes before the update.
        if (WriteMode.WRITE_ALWAYS == mode) {
          managedDocument.validate(true, Locale.getDefault(), this.getRepository());
          newDocument.update(managedDocument.getDocument());
        }
        // WRITE_EXISTING checks existence before validating, so a missing document reports the
        // existence error even when its content is also invalid.
        if (WriteMode.WRITE_EXISTING == mode) {
          if (!newDocument.isFound()) {
            // Throwing here ends the loop before commit, so documents earlier in the list are not
            // committed by this call.
            throw new IOException(
                    PMMessageLogger.severeWriteExistingFailureForNonExistingDocument(managedDocument.getCriterion()));
          }
          managedDocument.validate(true, Locale.getDefault(), this.getRepository());
          newDocument.update(managedDocument.getDocument());
        }
        // WRITE_NEW is the reverse: it writes only when no stored copy exists and refuses to
        // overwrite one.
        if (WriteMode.WRITE_NEW == mode) {
          if (!newDocument.isFound()) {
            managedDocument.validate(true, Locale.getDefault(), this.getRepository());
            newDocument.update(managedDocument.getDocument());
          } else {
            throw new IOException(
                    PMMessageLogger.severeWriteNewFailureForExistingDocument(managedDocument.getCriterion()));
          }
        }
      }
      // One commit covers the whole list: false if any written document was a policy or policy
      // set, true otherwise.
      session.commit(!updateTimestamp);
    } catch (URISyntaxException urie) {
      PMMessageLogger.severeWriteFailureForInvalidDocumentURIError(urie);
      throw (urie);
    } finally {
      LOGGER.exiting(DMB_CLASSNAME, "writeDocuments");
    }
  }

  /**
   * Replaces the value of the attachTo attribute of the root element with all of its
   * attachTo combinations, separated by commas.
   * @param documentObject
   */
  private void updateDocumentObjectAfterAttachToFlag(Document documentObject) {
    Element rootElement = documentObject.getDocumentElement();
    Set<String> attachtoStrs = null;
    // Only a root attachTo attribute in the policy namespace is expanded; a document without one
    // is returned unchanged.
    if (rootElement.hasAttributeNS("http://schemas.oracle.com/ws/2006/01/policy","attachTo")) {
      Attr attachToAttribute = rootElement.getAttributeNodeNS("http://schemas.oracle.com/ws/2006/01/policy",
                                                              "attachTo");
      String attachToAttributeValue = attachToAttribute.getValue();
      try {
        // The combinations come from PolicyUtil, and a null or empty result leaves the attribute
        // as it was.
        attachtoStrs = PolicyUtil.getAttachToCombinations(attachToAttributeValue);
        if (null != attachtoStrs && !attachtoStrs.isEmpty()) {
          StringBuffer expandedAttachTo = new StringBuffer();
          Iterator<String> iterator = attachtoStrs.iterator();
          // The separator is appended only when another element follows, so there is no trailing
          // comma. A set of {A, B} gives "A, B", in the set's iteration order, and a single
          // combination gives just that string.
          boolean flag = iterator.hasNext();
          while(flag) {
            expandedAttachTo.append(iterator.next());
            flag = iterator.hasNext();
            if (flag) {
              expandedAttachTo.append(", ");
            }
          }
          // The value is changed on the attribute node already attached to the root; setting the
          // same node again leaves it as the root's attachTo attribute.
          attachToAttribute.setValue(expandedAttachTo.toString());
          rootElement.setAttributeNodeNS(attachToAttribute);
        }
      } catch (PolicyModelException pme) {
        PMMessageLogger.apiSevereGetAttachToCombinationsFailed(attachToAttributeValue,pme);
      }
    }
  }
  
  /**
   * Removes every child node of the root, whether element, text or comment, by repeatedly
   * detaching the first child until none remain. The root element and its attributes stay, which
   * gives the light-weight form.
   */
  private void updateDocumentObjectAfterLightWeightFlag(Document documentObject) {
    Element rootElement = documentObject.getDocumentElement();
    while (rootElement.hasChildNodes()) {
      Node child = rootElement.getFirstChild();
      rootElement.removeChild(child);
    }
  }

  /**
   * Adds the subject count attribute to a policy document. The count is computed from the
   * policy attachments referencing the policy unless a previously computed count is passed.
   */
  private int updateDocumentObjectAfterSubjectCountFlag(Document documentObject,
                                                IDocument document,
                                                ISession session,int argSubjectCount) throws IOException,
                                                                               IllegalStateException,
                                                                               URISyntaxException {
    int subjectCount = 0;
    // Only documents of type "policies" receive the attribute. For any other type the method
    // returns 0 untouched, and callers caching the value pass that 0 back, which again yields 0.
    if ("policies".equals(document.getCriterion().getDocumentType())) {
      // -1 is the marker for a count not yet computed; any other value is used as is and saves the
      // repository query.
      if (-1 == argSubjectCount) {
        SearchExpression policyAttachmentSearchExpression = new SearchExpression();
        // Searches policyAttachments documents using this policy's document URI as the criterion.
        SearchCriterion policyAttachmentSearchCriterion =
          new SearchCriterion("policyAttachments",
                              document.getCriterion().getDocumentURI());
        policyAttachmentSearchExpression.add(policyAttachmentSearchCriterion);
        List<IDocument> attachmentDocuments = null;
        try {
          attachmentDocuments =
              session.retrieveDocuments(policyAttachmentSearchExpression,false);
        } catch (IOException ioe) {
          PMMessageLogger.severeInvalidDocumentNameForRepository(policyAttachmentSearchExpression.getString(),ioe);
          throw (ioe);
        } catch (IllegalStateException ise) {
          PMMessageLogger.severeInvalidSessionStateError(ise);
          throw (ise);
        }
        IPolicyAttachment policyAttachment = null;
        IPolicyReader policyAttachmentParser =
          PolicySerializerDeSerializerFactory.getPolicyReader(1);
        for (IDocument attachmentDocument : attachmentDocuments) {
          // Attachments that are not found are skipped, and one that fails to parse is logged and
          // skipped, so the count covers only parseable attachments. Two attachments with 3 and 2
          // subjects give 5.
          if (attachmentDocument.isFound()) {
            Document doc = attachmentDocument.getDocument();
            try {
              policyAttachment =
                policyAttachmentParser.parsePolicyAttachment(doc.getDocumentElement());
              subjectCount += policyAttachment.getPolicySubjectsObj().size();
            } catch (PolicyParseFailedException ppfe) {
              PMMessageLogger.apiSevereParsePolicyAttachmentFailed(ppfe);
            }
          }
        }
      } else {
        subjectCount = argSubjectCount;
      }
      // The attribute is created with the orawsp prefix in the policy namespace;
      // setAttributeNodeNS replaces any subjectCount attribute already on the root under that
      // namespace and name.
      Element rootElement = documentObject.getDocumentElement();
      Attr subjectCountAttr = documentObject.createAttributeNS("http://schemas.oracle.com/ws/2006/01/policy",
                                                            "subjectCount");
      subjectCountAttr.setValue(String.valueOf(subjectCount));
      subjectCountAttr.setPrefix("orawsp");
      rootElement.setAttributeNodeNS(subjectCountAttr);
    }
    // Returned so that retrieveDocumentVersions can pass it back as argSubjectCount for the next
    // version of the same document.
    return subjectCount;
  }

  /**
   * Stamps the root with versionCreator, versionNumber and versionTime attributes in the policy
   * namespace under the orawsp prefix, each replacing any earlier attribute with the same
   * namespace and name. The version number and date are written as decimal strings through
   * String.valueOf, so version 4 becomes "4".
   */
  private void updateDocumentObjectAfterVersionInfoFlag(Document documentObject,
                                                       IVersionInfo versionInfo) {
    Element rootElement = documentObject.getDocumentElement();
    String versionCreator = "";
    String versionNumber = "";
    String versionTime = "";
    versionCreator = versionInfo.getCreator();
    versionNumber = String.valueOf(versionInfo.getVersion());
    versionTime = String.valueOf(versionInfo.getDate());
    Attr versionCreatorAttr = documentObject.createAttributeNS(
                                    "http://schemas.oracle.com/ws/2006/01/policy",
                                    "versionCreator");
    versionCreatorAttr.setValue(versionCreator);
    versionCreatorAttr.setPrefix("orawsp");
    Attr versionNumberAttr = documentObject.createAttributeNS(
                                     "http://schemas.oracle.com/ws/2006/01/policy",
                                     "versionNumber");
    versionNumberAttr.setValue(versionNumber);
    versionNumberAttr.setPrefix("orawsp");
    Attr versionTimeAttr = documentObject.createAttributeNS(
                                   "http://schemas.oracle.com/ws/2006/01/policy",
                                   "versionTime");
    versionTimeAttr.setValue(versionTime);
    versionTimeAttr.setPrefix("orawsp");
    rootElement.setAttributeNodeNS(versionCreatorAttr);
    rootElement.setAttributeNodeNS(versionNumberAttr);
    rootElement.setAttributeNodeNS(versionTimeAttr);
  }
}
