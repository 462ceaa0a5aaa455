/*
 * Declares document operations that each take a search expression string: deleting documents or
 * one version, promoting a version, retrieving names, contents or version sets, and typed writes
 * governed by WriteMode.
 */
package oracle.wsm.policymanager;

import java.io.IOException;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBException;

/**
 * Manages repository documents as XML text, selected by search expressions (see
 * oracle.wsm.search.SearchExpression).
 */
public interface IDocumentManager {

  /** How writeDocuments treats existing documents: overwrite them, only overwrite, or only create. */
  enum WriteMode { WRITE_ALWAYS, WRITE_EXISTING, WRITE_NEW }

  void deleteDocuments(String expression) throws IOException, ParseException, URISyntaxException;

  void deleteDocumentVersion(String expression, long version) throws IOException, ParseException, URISyntaxException;

  void promoteDocumentToTip(String expression, long version) throws IOException, ParseException, URISyntaxException;

  Set<String> retrieveDocumentNames(String expression) throws IOException, ParseException;

  /**
   * Both retrievals take an extra string flags map and return string-keyed maps: single strings
   * here, and string sets for versions.
   */
  Map<String, String> retrieveDocuments(String expression, Map<String, String> flags)
    throws IOException, ParseException, URISyntaxException;

  Map<String, Set<String>> retrieveDocumentVersions(String expression, Map<String, String> flags)
    throws IOException, ParseException, URISyntaxException;

  /**
   * Only the write declares JAXBException, alongside the IO and URI failures.
   */
  void writeDocuments(String type, List<String> documents, WriteMode mode)
    throws IOException, JAXBException, URISyntaxException;
}
