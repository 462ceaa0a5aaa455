package oracle.wsm.repository;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

import oracle.wsm.policy.model.IVersionInfo;
import oracle.wsm.search.SearchCriterion;

/** A repository document as a session sees it, found or not. */
public interface IDocument {
  SearchCriterion getCriterion();

  /**
   * False when the name matches no document; update can still create it.
   */
  boolean isFound();

  /** True when the document was found or its name is one a document can have. */
  boolean isValid();

  Document getDocument() throws IOException, URISyntaxException;

  /** The content of that version, or null when there is no such version. */
  Document getDocument(long version) throws IOException, URISyntaxException;

  Map<IVersionInfo, Document> getDocumentVersions() throws IOException, URISyntaxException;

  long getTimestamp() throws IOException, URISyntaxException;

  IVersionInfo getVersionInfo() throws IOException, URISyntaxException;

  IVersionInfo getVersionInfo(long version) throws IOException, URISyntaxException;

  /**
   * The versions kept for the document; other numbers give null from getDocument(long).
   */
  List<Long> getVersionList() throws IOException, URISyntaxException;

  /** Writes the content: creates the document, or replaces its content. True when it existed. */
  boolean update(Document content) throws IOException, URISyntaxException;

  void delete() throws IOException, URISyntaxException;

  /**
   * Removes one stored version; delete() removes the whole document.
   */
  void delete(long version) throws IOException, URISyntaxException;
}
