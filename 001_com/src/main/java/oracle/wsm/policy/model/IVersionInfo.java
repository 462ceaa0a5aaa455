package oracle.wsm.policy.model;

import java.io.Serializable;

/** A stored version of a document: its number, when and by whom it was written, and a comment. */
public interface IVersionInfo extends Serializable {
  /**
   * Tells this stored version apart from the others of the same document.
   */
  long getVersion();

  /** Creation time in milliseconds since the epoch. */
  long getDate();

  String getComments();

  String getCreator();
}
