/*
 * Holds one output-table entry for Castor XML binding: an integer table reference and a
 * clear-table switch, each paired with a flag recording whether it was set. The setters store the
 * value and raise the flag, the delete methods lower the flag only, and marshal, unmarshal and
 * validate delegate to Castor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

public class TCOutputTable implements java.io.Serializable {
   private int refOutputTable;

   private boolean _hasrefOutputTable;

   /**
    * Starts false with its flag unset; getClearTable and isClearTable both return this field.
    */
   private boolean clearTable = false;

   private boolean _hasclearTable;

   public TCOutputTable() {
      super();
   }

   /**
    * Leaves clearTable's value unchanged; only hasClearTable turns false.
    */
   public void deleteClearTable() {
      this._hasclearTable = false;
   }

   public void deleteRefOutputTable() {
      this._hasrefOutputTable = false;
   }

   public boolean getClearTable() {
      return this.clearTable;
   }

   public int getRefOutputTable() {
      return this.refOutputTable;
   }

   public boolean hasClearTable() {
      return this._hasclearTable;
   }

   public boolean hasRefOutputTable() {
      return this._hasrefOutputTable;
   }

   public boolean isClearTable() {
      return this.clearTable;
   }

   /**
    * Returns false only for ValidationException; other exceptions pass through.
    */
   public boolean isValid() {
      try {
         validate();
      }
      catch (org.exolab.castor.xml.ValidationException vex) {
         return false;
      }

      return true;
   }

   public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
         org.exolab.castor.xml.ValidationException {
      org.exolab.castor.xml.Marshaller.marshal(this, out);
   }

   public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException,
         org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
      org.exolab.castor.xml.Marshaller.marshal(this, handler);
   }

   /**
    * Even setClearTable(false) raises the flag, so an explicit false differs from never set.
    */
   public void setClearTable(boolean clearTable) {
      this.clearTable = clearTable;
      this._hasclearTable = true;
   }

   /**
    * Raises the flag, so a reference of 0 still counts as present.
    */
   public void setRefOutputTable(int refOutputTable) {
      this.refOutputTable = refOutputTable;
      this._hasrefOutputTable = true;
   }

   public static com.drarirex.pt.e1.metadata.castorAccess.generated.TCOutputTable unmarshal(java.io.Reader reader)
         throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
      return (com.drarirex.pt.e1.metadata.castorAccess.generated.TCOutputTable) org.exolab.castor.xml.Unmarshaller
            .unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.TCOutputTable.class, reader);
   }

   public void validate() throws org.exolab.castor.xml.ValidationException {
      org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
      validator.validate(this);
   }

}
