// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.query;

import oracle.mds.core.MOReference;
import oracle.mds.naming.DocumentName;

/** The root element of a matching document. */
public class ElementResult {
  private final DocumentName name;

  ElementResult(DocumentName name) {
    this.name = name;
  }

  public DocumentName getMOName() {
    return name;
  }

  public ElementReference getMDSReference() {
    return new ElementReference(new MOReference(name));
  }

  /** Refers to the element through the metadata object that holds it. */
  public static class ElementReference {
    private final MOReference moReference;

    ElementReference(MOReference moReference) {
      this.moReference = moReference;
    }

    public MOReference getMOReference() {
      return moReference;
    }
  }
}
