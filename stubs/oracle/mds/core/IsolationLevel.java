// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.core;

/** What a session sees of the store: only committed documents. */
public enum IsolationLevel {
  READ_COMMITTED
}
