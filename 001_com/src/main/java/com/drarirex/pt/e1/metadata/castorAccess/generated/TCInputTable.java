/*
 * Holds one input-table entry for Castor XML binding. It keeps a single CRE_HEADER object, an
 * ordered list of ColumnSequence objects, and an integer reference paired with a flag saying
 * whether it was set. The list accessors behave like TCHeader's: range-checked indexed get and
 * set, clear-then-copy setters, live-reference get and set, and removal by object, by index or
 * all. marshal, unmarshal, validate and isValid connect the object to Castor's Marshaller,
 * Unmarshaller and Validator.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

public class TCInputTable implements java.io.Serializable {
   /**
    * Null until setCRE_HEADER is called; the constructor does not create one.
    */
   private CRE_HEADER CRE_HEADER;

   private java.util.List<ColumnSequence> columnSequenceList;

   /**
    * Defaults to 0 with its flag false, so 0 alone does not show the reference was set.
    */
   private int refInputTable;

   // whether refInputTable has been explicitly set
   private boolean _hasrefInputTable;

   /**
    * Creates the column-sequence list, so add, count and iterate calls work on a new object.
    */
   public TCInputTable() {
      super();
      this.columnSequenceList = new java.util.ArrayList<ColumnSequence>();
   }

   public void addColumnSequence(ColumnSequence vColumnSequence) throws java.lang.IndexOutOfBoundsException {
      this.columnSequenceList.add(vColumnSequence);
   }

   /**
    * Index may run from 0 to the current count; with 2 entries, index 2 appends and index 3
    * throws.
    */
   public void addColumnSequence(int index, ColumnSequence vColumnSequence)
         throws java.lang.IndexOutOfBoundsException {
      this.columnSequenceList.add(index, vColumnSequence);
   }

   /**
    * Clears only the flag; getRefInputTable keeps returning the last set number.
    */
   public void deleteRefInputTable() {
      this._hasrefInputTable = false;
   }

   public java.util.Enumeration<? extends ColumnSequence> enumerateColumnSequence() {
      return java.util.Collections.enumeration(this.columnSequenceList);
   }

   public CRE_HEADER getCRE_HEADER() {
      return this.CRE_HEADER;
   }

   /**
    * Range-checked; with an empty list the message shows the range as [0..-1].
    */
   public ColumnSequence getColumnSequence(int index) throws java.lang.IndexOutOfBoundsException {
      if (index >= 0 && index < this.columnSequenceList.size()) {
         return columnSequenceList.get(index);
      }
      throw new java.lang.IndexOutOfBoundsException("getColumnSequence: Index value '" + index
            + "' not in range [0.." + (this.columnSequenceList.size() - 1) + "]");
   }

   public ColumnSequence[] getColumnSequence() {
      ColumnSequence[] array = new ColumnSequence[0];
      return this.columnSequenceList.toArray(array);
   }

   /**
    * Returns the internal list itself, so changes made through it alter this object directly.
    */
   public java.util.List<ColumnSequence> getColumnSequenceAsReference() {
      return this.columnSequenceList;
   }

   public int getColumnSequenceCount() {
      return this.columnSequenceList.size();
   }

   public int getRefInputTable() {
      return this.refInputTable;
   }

   public boolean hasRefInputTable() {
      return this._hasrefInputTable;
   }

   public boolean isValid() {
      try {
         validate();
      }
      catch (org.exolab.castor.xml.ValidationException vex) {
         return false;
      }

      return true;
   }

   public java.util.Iterator<? extends ColumnSequence> iterateColumnSequence() {
      return this.columnSequenceList.iterator();
   }

   public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
         org.exolab.castor.xml.ValidationException {
      org.exolab.castor.xml.Marshaller.marshal(this, out);
   }

   public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException,
         org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
      org.exolab.castor.xml.Marshaller.marshal(this, handler);
   }

   public void removeAllColumnSequence() {
      this.columnSequenceList.clear();
   }

   public boolean removeColumnSequence(ColumnSequence vColumnSequence) {
      boolean removed = columnSequenceList.remove(vColumnSequence);
      return removed;
   }

   /**
    * Has no range check of its own; the list throws for a bad index, and later entries shift left.
    */
   public ColumnSequence removeColumnSequenceAt(int index) {
      ColumnSequence obj = this.columnSequenceList.remove(index);
      return obj;
   }

   public void setCRE_HEADER(CRE_HEADER CRE_HEADER) {
      this.CRE_HEADER = CRE_HEADER;
   }

   public void setColumnSequence(int index, ColumnSequence vColumnSequence) throws java.lang.IndexOutOfBoundsException {
      if (index >= 0 && index < this.columnSequenceList.size()) {
         columnSequenceList.set(index, vColumnSequence);
         return;
      }
      throw new java.lang.IndexOutOfBoundsException("setColumnSequence: Index value '" + index
            + "' not in range [0.." + (this.columnSequenceList.size() - 1) + "]");
   }

   public void setColumnSequence(ColumnSequence[] vColumnSequenceArray) {
      columnSequenceList.clear();
      for (int i = 0; i < vColumnSequenceArray.length; i++) {
         columnSequenceList.add(vColumnSequenceArray[i]);
      }
   }

   /**
    * Clear runs before addAll, so passing the list from getColumnSequenceAsReference leaves it
    * empty.
    */
   public void setColumnSequence(java.util.List<ColumnSequence> vColumnSequenceList) {
      columnSequenceList.clear();
      columnSequenceList.addAll(vColumnSequenceList);
   }

   /**
    * Stores the caller's list, or null, which makes later list calls throw NullPointerException.
    */
   public void setColumnSequenceAsReference(java.util.List<ColumnSequence> columnSequenceList) {
      this.columnSequenceList = columnSequenceList;
   }

   /**
    * Raises the flag even for 0, so hasRefInputTable then returns true.
    */
   public void setRefInputTable(int refInputTable) {
      this.refInputTable = refInputTable;
      this._hasrefInputTable = true;
   }

   public static com.drarirex.pt.e1.metadata.castorAccess.generated.TCInputTable unmarshal(java.io.Reader reader)
         throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
      return (com.drarirex.pt.e1.metadata.castorAccess.generated.TCInputTable) org.exolab.castor.xml.Unmarshaller
            .unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.TCInputTable.class, reader);
   }

   /**
    * Validator's ValidationException propagates here; isValid maps it to false.
    */
   public void validate() throws org.exolab.castor.xml.ValidationException {
      org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
      validator.validate(this);
   }

}
