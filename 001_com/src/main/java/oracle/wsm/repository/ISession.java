package oracle.wsm.repository;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;

import org.w3c.dom.Document;

import oracle.wsm.policy.schema.repository.RepositoryInfo;
import oracle.wsm.search.SearchCriterion;
import oracle.wsm.search.SearchExpression;

/**
 * A unit of work on the repository: documents retrieved, created, changed and deleted through it
 * are written on commit or dropped on abort. A session without a creator is read-only.
 */
public interface ISession {
  /**
   * The documents the expression names or matches; sparse documents are only looked up when they
   * are first used.
   */
  List<IDocument> retrieveDocuments(SearchExpression expression, boolean sparse) throws IOException;

  /**
   * The new document is written only on commit; abort drops it.
   */
  IDocument createDocument(SearchCriterion criterion, Document document) throws IOException, URISyntaxException;

  /** Writes the changes; unless silent, also the time of the change in the repository information. */
  void commit(boolean silent) throws IOException;

  /**
   * Drops the changes not yet committed.
   */
  void abort();

  boolean isReady();

  boolean isSeeded();

  RepositoryInfo getRepositoryInfo();

  /** Marks the session as the one seeding the repository with documents of that version and build. */
  void setSeedVersion(String version, String buildInfo) throws IOException;
}
