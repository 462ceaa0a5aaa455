/*
 * Holds a list of words to avoid and three tables of replacement pairs for message wording, next
 * to checkMessage, which returns null for any message whatever causeOrAction is.
 */
package oracle.annotation.logging.processor;

public class MessageStylist {
  /**
   * A plain list of single words, not pairs.
   */
  private static String[] DO_NOT_USE = {
    "please",
    "simply",
    "obvious",
    "self-evident",
  };

  /**
   * Laid out as pairs: each even index holds a term and the next odd index holds its replacement,
   * here a lower-case word and its capitalized form.
   */
  private static String[] CASE_SENSITIVE_REPLACEMENT = {
    "api", "API",
    "ddl", "DDL",
    "dml", "DML",
    "id", "ID",
    "lob", "LOB",
    "oracle", "Oracle",
  };

  /**
   * Same pair layout; each contraction appears twice, once with a single and once with a doubled
   * apostrophe, and for "it's" the second element is advice text rather than a replacement word.
   */
  private static String[] CASE_INSENSITIVE_REPLACEMENT = {
    "archivelog", "archive log",
    "async", "asyncronous",
    "blocksize", "block size",
    "can't", "cannot", 
    "can''t", "cannot", 
    "controlfile", "control file",
    "data file", "datafile",
    "db", "database",
    "dblink", "database link",
    "don't", "do not", 
    "don''t", "do not", 
    "doesn't", "does not", 
    "doesn''t", "does not", 
    "couldn't", "could not", 
    "couldn''t", "could not", 
    "wouldn't", "would not", 
    "wouldn''t", "would not", 
    "won't", "would not", 
    "won''t", "would not", 
    "shouldn't", "should not", 
    "shouldn''t", "should not", 
    "filename", "file name", 
    "hostname", "host name",
    "io", "I/O",
    "info", "information",
    "init.ora", "INIT.ORA file",
    "it's", "==> If this is a possessive, use \"its\". If this is a contraction, use \"it is\"", 
    "it''s", "==> If this is a possessive, use \"its\", if this is a contraction, use \"it is\"", 
    "logfile", "log file",
    "max", "maximum",
    "off-line", "offline",
    "on-line", "online",
    "os", "operating system",
    "param", "parameter",
    "pathname", "path name", 
    "preceeding", "preceding",
    "recreate", "re-create",
    "reenter", "re-enter",
    "reexecute", "re-execute",
    "re-try", "retry",
  };
  
  /**
   * Same pair layout; longer phrases come before the shorter ones they contain, such as "user
   * attempted to" before "attempted to" and "customer support" before "support".
   */
  private static String[] MULTI_WORD_CASE_INSENSITIVE_REPLACEMENT = {
    // multi-word case-insensitive
    "user attempted to", "an attempt was made to", 
    "you attempted to", "an attempt was made to", 
    "attempted to", "an attempt was made to", 
    "user attempting to", "an attempt was made to", 
    "attempting to", "an attempt was made to", 
    "user tried to", "an attempt was made to", 
    "you tried to", "an attempt was made to", 
    "tried to", "an attempt was made to", 
    "user trying to", "an attempt was made to", 
    "trying to", "an attempt was made to", 
    "can not", "cannot", 
    "init.ora parameter", "initialization parameter",
    "oracle customer support", "Oracle Support Services",
    "worldwide customer support", "Oracle Support Services",
    "customer support representative", "Oracle Support Services",
    "customer support", "Oracle Support Services",
    "support", "Oracle Support Services",
  };

  // No style check is performed; always returns null.
  public static String checkMessage(String message, boolean causeOrAction) {
    return null;
  }
}
