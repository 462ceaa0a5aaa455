/*
 * Maps message codes and audit event keys to English texts for repository access and document
 * changes, served through getContents. The {0} and {1} placeholders take arguments in the order
 * the formatting code passes them. WSM-04510 expects the version first and the document second,
 * while WSM-04664 expects the document first and the version second. The audit keys follow
 * KIND_ACTION_OUTCOME, such as POLICY_UPDATE_FAILED. Four kinds, three actions and two outcomes
 * give 24 keys.
 */
package oracle.wsm.resources.mds;

import oracle.wsm.common.logging.WsmMessageBundle;

/**
 * Messages of the repository access (WSM-045xx to WSM-047xx) and the texts of the audit events for
 * policy, assertion template, policy set and intent changes. {0} is the document name unless noted.
 */
public class MDSMessageBundle extends WsmMessageBundle {

  @Override
  protected Object[][] getContents() {
    // Returns the shared static array itself, so changing an entry through the result changes it
    // for every later lookup.
    return contents;
  }

  /**
   * Codes group by range. WSM-045xx covers general repository failures, 0464x a closed, read-only
   * or protected session target, 0465x creation, 0466x deletion, 0467x writing changes, 0468x
   * changing a document, 0469x lookup, and 04701 versions. Codes in the gaps, such as 04508 and
   * 04512, have no row here. Several codes share one text, such as WSM-04503 and WSM-04691, or
   * WSM-04654, WSM-04662 and WSM-04692. For those, only the code shows which path reported the
   * failure.
   */
  static final Object[][] contents = new Object[][] {
    { "WSM-04501", "Failed to write to the repository; the changes were not committed." },
    { "WSM-04502", "A document name is required." },
    { "WSM-04503", "Document {0} does not exist in the repository." },
    { "WSM-04504", "Document {0} cannot be updated." },
    { "WSM-04505", "Document {0} already exists in the repository." },
    { "WSM-04506", "The name {0} is not a valid document reference." },
    { "WSM-04507", "Failed to delete document {0}." },
    { "WSM-04509", "Failed to initialize the metadata repository." },
    { "WSM-04510", "Version {0} of document {1} does not exist." },
    { "WSM-04511", "Failed to delete the documents." },
    { "WSM-04513", "Failed to commit the changes to the repository." },
    { "WSM-04514", "Failed to delete version {0} of document {1}." },
    { "WSM-04516", "A version number must be greater than zero." },
    { "WSM-04517", "A document was changed concurrently; the changes were not committed." },
    { "WSM-04518", "The name {0} is not a valid document name." },
    { "WSM-04519", "The repository is read-only; document {0} cannot be written." },
    { "WSM-04521", "The document to delete was not found in the repository." },
    { "WSM-04641", "{0} cannot be called for {1}: the session is closed." },
    { "WSM-04642", "{0} cannot be called for {1}: the session is read-only." },
    { "WSM-04643", "{0} cannot be called for {1}: the repository information cannot be written directly." },
    { "WSM-04651", "Only documents identified by name can be created; {0} is not a name." },
    { "WSM-04652", "Document {0} already exists." },
    { "WSM-04653", "The repository is read-only; document {0} cannot be created." },
    { "WSM-04654", "The document name {0} is not valid." },
    { "WSM-04655", "A document for the repository information cannot be created." },
    { "WSM-04656", "The repository information cannot be written." },
    { "WSM-04657", "Document {0} cannot be created." },
    { "WSM-04661", "The repository is read-only; document {0} cannot be deleted." },
    { "WSM-04662", "The document name {0} is not valid." },
    { "WSM-04663", "Document {0} cannot be deleted." },
    { "WSM-04664", "Deleting version {1} of document {0} is not supported." },
    { "WSM-04671", "Document {0} was changed concurrently; the changes were not written." },
    { "WSM-04672", "Failed to write document {0}." },
    { "WSM-04673", "Failed to write the changes to the repository." },
    { "WSM-04674", "Document {0} is not valid; the changes were not written." },
    { "WSM-04681", "Document {0} no longer exists and cannot be changed." },
    { "WSM-04682", "Document {0} cannot be changed." },
    { "WSM-04691", "Document {0} does not exist in the repository." },
    { "WSM-04692", "The document name {0} is not valid." },
    { "WSM-04701", "The repository does not keep document versions; the versions of {0} are not available." },
    { "POLICY_CREATE_SUCCEEDED", "Policy {0} was created." },
    { "POLICY_CREATE_FAILED", "Policy {0} could not be created." },
    { "POLICY_UPDATE_SUCCEEDED", "Policy {0} was updated." },
    { "POLICY_UPDATE_FAILED", "Policy {0} could not be updated." },
    { "POLICY_DELETE_SUCCEEDED", "Policy {0} was deleted." },
    { "POLICY_DELETE_FAILED", "Policy {0} could not be deleted." },
    { "ASSERTIONTEMPLATE_CREATE_SUCCEEDED", "Assertion template {0} was created." },
    { "ASSERTIONTEMPLATE_CREATE_FAILED", "Assertion template {0} could not be created." },
    { "ASSERTIONTEMPLATE_UPDATE_SUCCEEDED", "Assertion template {0} was updated." },
    { "ASSERTIONTEMPLATE_UPDATE_FAILED", "Assertion template {0} could not be updated." },
    { "ASSERTIONTEMPLATE_DELETE_SUCCEEDED", "Assertion template {0} was deleted." },
    { "ASSERTIONTEMPLATE_DELETE_FAILED", "Assertion template {0} could not be deleted." },
    { "POLICYSET_CREATE_SUCCEEDED", "Policy set {0} was created." },
    { "POLICYSET_CREATE_FAILED", "Policy set {0} could not be created." },
    { "POLICYSET_UPDATE_SUCCEEDED", "Policy set {0} was updated." },
    { "POLICYSET_UPDATE_FAILED", "Policy set {0} could not be updated." },
    { "POLICYSET_DELETE_SUCCEEDED", "Policy set {0} was deleted." },
    { "POLICYSET_DELETE_FAILED", "Policy set {0} could not be deleted." },
    { "INTENT_CREATE_SUCCEEDED", "Intent {0} was created." },
    { "INTENT_CREATE_FAILED", "Intent {0} could not be created." },
    { "INTENT_UPDATE_SUCCEEDED", "Intent {0} was updated." },
    { "INTENT_UPDATE_FAILED", "Intent {0} could not be updated." },
    { "INTENT_DELETE_SUCCEEDED", "Intent {0} was deleted." },
    { "INTENT_DELETE_FAILED", "Intent {0} could not be deleted." }
  };
}
