/*
 * Holds one header record that Castor maps to and from XML. It keeps six ordered lists of child
 * objects, five string fields and an integer sequence ID paired with a flag saying whether it was
 * set. Each list has the same accessor set: add, range-checked indexed get and set, whole-list
 * copy in or out, live-reference get and set, enumerate or iterate, and remove by object, by index
 * or all. unmarshal builds an instance from a Reader, marshal writes one out, and validate and
 * isValid run Castor's Validator over the object. The reference accessors share list objects with
 * callers, so changes made on either side show on both.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

public class TCHeader implements java.io.Serializable {
   /**
    * Every list field here is created empty in the constructor and keeps insertion order; only its
    * setXAsReference method ever replaces it.
    */
   private java.util.List<TCTable> TCTableList;

   private java.util.List<TCColumn> TCColumnList;

   private java.util.List<TCFormat> TCFormatList;

   private java.util.List<TCInputTable> TCInputTableList;

   private java.util.List<TCOutputTable> TCOutputTableList;

   private java.util.List<TCProperty> TCPropertyList;

   /**
    * Defaults to 0, and 0 alone cannot tell "set to 0" from "never set"; the flag that follows
    * records which one applies.
    */
   private int nextSequenceID;

   // whether nextSequenceID has been explicitly set
   private boolean _hasnextSequenceID;

   /**
    * All five strings start null and are stored exactly as given, with no check or trimming.
    */
   private String POTemplate;

   private String title;

   private String DSName;

   private String fromEnv;

   private String toEnv;

   /**
    * Creates every list up front so that add, count and iterate calls work on a new object without
    * null checks; the strings stay null and the sequence ID stays 0 and unset.
    */
   public TCHeader() {
      super();
      this.TCTableList = new java.util.ArrayList<TCTable>();
      this.TCColumnList = new java.util.ArrayList<TCColumn>();
      this.TCFormatList = new java.util.ArrayList<TCFormat>();
      this.TCInputTableList = new java.util.ArrayList<TCInputTable>();
      this.TCOutputTableList = new java.util.ArrayList<TCOutputTable>();
      this.TCPropertyList = new java.util.ArrayList<TCProperty>();
   }

   /**
    * Appends to the end of the column list; a null element is stored as is in the default
    * ArrayList.
    */
   public void addTCColumn(TCColumn vTCColumn) throws java.lang.IndexOutOfBoundsException {
      this.TCColumnList.add(vTCColumn);
   }

   /**
    * Inserts at index and shifts later elements right; index may run from 0 to the current count,
    * so with 3 columns index 3 appends and index 4 makes the list throw IndexOutOfBoundsException.
    */
   public void addTCColumn(int index, TCColumn vTCColumn) throws java.lang.IndexOutOfBoundsException {
      this.TCColumnList.add(index, vTCColumn);
   }

   /**
    * Appends to the end of the format list.
    */
   public void addTCFormat(TCFormat vTCFormat) throws java.lang.IndexOutOfBoundsException {
      this.TCFormatList.add(vTCFormat);
   }

   /**
    * Same insertion rule as the indexed addTCColumn: index may equal the count but not exceed it.
    */
   public void addTCFormat(int index, TCFormat vTCFormat) throws java.lang.IndexOutOfBoundsException {
      this.TCFormatList.add(index, vTCFormat);
   }

   /**
    * Appends to the end of the input-table list.
    */
   public void addTCInputTable(TCInputTable vTCInputTable) throws java.lang.IndexOutOfBoundsException {
      this.TCInputTableList.add(vTCInputTable);
   }

   public void addTCInputTable(int index, TCInputTable vTCInputTable) throws java.lang.IndexOutOfBoundsException {
      this.TCInputTableList.add(index, vTCInputTable);
   }

   /**
    * Appends to the end of the output-table list.
    */
   public void addTCOutputTable(TCOutputTable vTCOutputTable) throws java.lang.IndexOutOfBoundsException {
      this.TCOutputTableList.add(vTCOutputTable);
   }

   public void addTCOutputTable(int index, TCOutputTable vTCOutputTable) throws java.lang.IndexOutOfBoundsException {
      this.TCOutputTableList.add(index, vTCOutputTable);
   }

   /**
    * Appends to the end of the property list.
    */
   public void addTCProperty(TCProperty vTCProperty) throws java.lang.IndexOutOfBoundsException {
      this.TCPropertyList.add(vTCProperty);
   }

   public void addTCProperty(int index, TCProperty vTCProperty) throws java.lang.IndexOutOfBoundsException {
      this.TCPropertyList.add(index, vTCProperty);
   }

   /**
    * Appends to the end of the table list.
    */
   public void addTCTable(TCTable vTCTable) throws java.lang.IndexOutOfBoundsException {
      this.TCTableList.add(vTCTable);
   }

   public void addTCTable(int index, TCTable vTCTable) throws java.lang.IndexOutOfBoundsException {
      this.TCTableList.add(index, vTCTable);
   }

   /**
    * Clears only the presence flag and keeps the stored number, so getNextSequenceID still returns
    * the old value after this call; check hasNextSequenceID before trusting the getter.
    */
   public void deleteNextSequenceID() {
      this._hasnextSequenceID = false;
   }

   /**
    * Wraps the live list with Collections.enumeration, so it reflects the list's current state;
    * with the default ArrayList, changing the list while enumerating makes the next step throw
    * ConcurrentModificationException.
    */
   public java.util.Enumeration<? extends TCColumn> enumerateTCColumn() {
      return java.util.Collections.enumeration(this.TCColumnList);
   }

   public java.util.Enumeration<? extends TCFormat> enumerateTCFormat() {
      return java.util.Collections.enumeration(this.TCFormatList);
   }

   public java.util.Enumeration<? extends TCInputTable> enumerateTCInputTable() {
      return java.util.Collections.enumeration(this.TCInputTableList);
   }

   public java.util.Enumeration<? extends TCOutputTable> enumerateTCOutputTable() {
      return java.util.Collections.enumeration(this.TCOutputTableList);
   }

   public java.util.Enumeration<? extends TCProperty> enumerateTCProperty() {
      return java.util.Collections.enumeration(this.TCPropertyList);
   }

   public java.util.Enumeration<? extends TCTable> enumerateTCTable() {
      return java.util.Collections.enumeration(this.TCTableList);
   }

   public java.lang.String getDSName() {
      return this.DSName;
   }

   public java.lang.String getFromEnv() {
      return this.fromEnv;
   }

   /**
    * Returns 0 if nothing was ever set, and the last set value even after deleteNextSequenceID.
    */
   public int getNextSequenceID() {
      return this.nextSequenceID;
   }

   public java.lang.String getPOTemplate() {
      return this.POTemplate;
   }

   /**
    * Checks the range itself so the message names the method and the valid range. For example,
    * index 5 with 2 columns fails with range [0..1], and on an empty list the range reads [0..-1].
    */
   public TCColumn getTCColumn(int index) throws java.lang.IndexOutOfBoundsException {
      if (index >= 0 && index < this.TCColumnList.size()) {
         return TCColumnList.get(index);
      }
      throw new java.lang.IndexOutOfBoundsException("getTCColumn: Index value '" + index + "' not in range [0.."
            + (this.TCColumnList.size() - 1) + "]");
   }

   /**
    * Returns a new array, so changing the array does not change the header, though its elements
    * are the same objects the list holds. The zero-length argument only fixes the array type;
    * toArray allocates one of the right size.
    */
   public TCColumn[] getTCColumn() {
      TCColumn[] array = new TCColumn[0];
      return this.TCColumnList.toArray(array);
   }

   /**
    * Hands out the internal list itself, not a copy: adds or removes made through it change this
    * header directly and skip the range checks of the indexed methods.
    */
   public java.util.List<TCColumn> getTCColumnAsReference() {
      return this.TCColumnList;
   }

   public int getTCColumnCount() {
      return this.TCColumnList.size();
   }

   /**
    * Same range-checked lookup as getTCColumn, over the format list.
    */
   public TCFormat getTCFormat(int index) throws java.lang.IndexOutOfBoundsException {
      if (index >= 0 && index < this.TCFormatList.size()) {
         return TCFormatList.get(index);
      }
      throw new java.lang.IndexOutOfBoundsException("getTCFormat: Index value '" + index + "' not in range [0.."
            + (this.TCFormatList.size() - 1) + "]");
   }

   public TCFormat[] getTCFormat() {
      TCFormat[] array = new TCFormat[0];
      return this.TCFormatList.toArray(array);
   }

   public java.util.List<TCFormat> getTCFormatAsReference() {
      return this.TCFormatList;
   }

   public int getTCFormatCount() {
      return this.TCFormatList.size();
   }

   /**
    * Same range-checked lookup, over the input-table list.
    */
   public TCInputTable getTCInputTable(int index) throws java.lang.IndexOutOfBoundsException {
      if (index >= 0 && index < this.TCInputTableList.size()) {
         return TCInputTableList.get(index);
      }
      throw new java.lang.IndexOutOfBoundsException("getTCInputTable: Index value '" + index + "' not in range [0.."
            + (this.TCInputTableList.size() - 1) + "]");
   }

   public TCInputTable[] getTCInputTable() {
      TCInputTable[] array = new TCInputTable[0];
      return this.TCInputTableList.toArray(array);
   }

   public java.util.List<TCInputTable> getTCInputTableAsReference() {
      return this.TCInputTableList;
   }

   public int getTCInputTableCount() {
      return this.TCInputTableList.size();
   }

   /**
    * Same range-checked lookup, over the output-table list.
    */
   public TCOutputTable getTCOutputTable(int index) throws java.lang.IndexOutOfBoundsException {
      if (index >= 0 && index < this.TCOutputTableList.size()) {
         return TCOutputTableList.get(index);
      }
      throw new java.lang.IndexOutOfBoundsException("getTCOutputTable: Index value '" + index
            + "' not in range [0.." + (this.TCOutputTableList.size() - 1) + "]");
   }

   public TCOutputTable[] getTCOutputTable() {
      TCOutputTable[] array = new TCOutputTable[0];
      return this.TCOutputTableList.toArray(array);
   }

   public java.util.List<TCOutputTable> getTCOutputTableAsReference() {
      return this.TCOutputTableList;
   }

   public int getTCOutputTableCount() {
      return this.TCOutputTableList.size();
   }

   /**
    * Same range-checked lookup, over the property list.
    */
   public TCProperty getTCProperty(int index) throws java.lang.IndexOutOfBoundsException {
      if (index >= 0 && index < this.TCPropertyList.size()) {
         return TCPropertyList.get(index);
      }
      throw new java.lang.IndexOutOfBoundsException("getTCProperty: Index value '" + index + "' not in range [0.."
            + (this.TCPropertyList.size() - 1) + "]");
   }

   public TCProperty[] getTCProperty() {
      TCProperty[] array = new TCProperty[0];
      return this.TCPropertyList.toArray(array);
   }

   public java.util.List<TCProperty> getTCPropertyAsReference() {
      return this.TCPropertyList;
   }

   public int getTCPropertyCount() {
      return this.TCPropertyList.size();
   }

   /**
    * Same range-checked lookup, over the table list.
    */
   public TCTable getTCTable(int index) throws java.lang.IndexOutOfBoundsException {
      if (index >= 0 && index < this.TCTableList.size()) {
         return TCTableList.get(index);
      }
      throw new java.lang.IndexOutOfBoundsException("getTCTable: Index value '" + index + "' not in range [0.."
            + (this.TCTableList.size() - 1) + "]");
   }

   public TCTable[] getTCTable() {
      TCTable[] array = new TCTable[0];
      return this.TCTableList.toArray(array);
   }

   public java.util.List<TCTable> getTCTableAsReference() {
      return this.TCTableList;
   }

   public int getTCTableCount() {
      return this.TCTableList.size();
   }

   public java.lang.String getTitle() {
      return this.title;
   }

   public java.lang.String getToEnv() {
      return this.toEnv;
   }

   /**
    * True only between a setNextSequenceID call and the next deleteNextSequenceID call; a new
    * header returns false.
    */
   public boolean hasNextSequenceID() {
      return this._hasnextSequenceID;
   }

   /**
    * Turns validate's ValidationException into false; any other runtime exception raised while
    * validating is not caught and reaches the caller.
    */
   public boolean isValid() {
      try {
         validate();
      }catch (org.exolab.castor.xml.ValidationException vex){
         return false;
      }

      return true;
   }

   /**
    * Iterator over the live list; with the default ArrayList its remove deletes the element from
    * this header.
    */
   public java.util.Iterator<? extends TCColumn> iterateTCColumn() {
      return this.TCColumnList.iterator();
   }

   public java.util.Iterator<? extends TCFormat> iterateTCFormat() {
      return this.TCFormatList.iterator();
   }

   public java.util.Iterator<? extends TCInputTable> iterateTCInputTable() {
      return this.TCInputTableList.iterator();
   }

   public java.util.Iterator<? extends TCOutputTable> iterateTCOutputTable() {
      return this.TCOutputTableList.iterator();
   }

   public java.util.Iterator<? extends TCProperty> iterateTCProperty() {
      return this.TCPropertyList.iterator();
   }

   public java.util.Iterator<? extends TCTable> iterateTCTable() {
      return this.TCTableList.iterator();
   }

   /**
    * Writes this object as XML to out through Castor's static Marshaller; this method neither
    * flushes nor closes out.
    */
   public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException{
      org.exolab.castor.xml.Marshaller.marshal(this, out);
   }

   /**
    * Same as the Writer form, but emits SAX events to handler instead of text.
    */
   public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException,
   org.exolab.castor.xml.MarshalException,
   org.exolab.castor.xml.ValidationException{
      org.exolab.castor.xml.Marshaller.marshal(this, handler);
   }

   /**
    * Empties the list in place, so a list obtained earlier from getTCColumnAsReference is emptied
    * too.
    */
   public void removeAllTCColumn() {
      this.TCColumnList.clear();
   }

   public void removeAllTCFormat() {
      this.TCFormatList.clear();
   }

   public void removeAllTCInputTable() {
      this.TCInputTableList.clear();
   }

   public void removeAllTCOutputTable() {
      this.TCOutputTableList.clear();
   }

   public void removeAllTCProperty() {
      this.TCPropertyList.clear();
   }

   public void removeAllTCTable() {
      this.TCTableList.clear();
   }

   /**
    * Removes only the first element equal to vTCColumn under the list's equals test and reports
    * whether one was found; later equal elements stay.
    */
   public boolean removeTCColumn(TCColumn vTCColumn) {
      boolean removed = TCColumnList.remove(vTCColumn);
      return removed;
   }

   /**
    * Has no range check of its own, unlike getTCColumn, so a bad index raises the list's own
    * IndexOutOfBoundsException. Later elements shift left, so a forward loop that removes by index
    * skips the element after each removal.
    */
   public TCColumn removeTCColumnAt(int index) {
      TCColumn obj = this.TCColumnList.remove(index);
      return obj;
   }

   public boolean removeTCFormat(TCFormat vTCFormat) {
      boolean removed = TCFormatList.remove(vTCFormat);
      return removed;
   }

   public TCFormat removeTCFormatAt(int index) {
      TCFormat obj = this.TCFormatList.remove(index);
      return obj;
   }

   public boolean removeTCInputTable(TCInputTable vTCInputTable) {
      boolean removed = TCInputTableList.remove(vTCInputTable);
      return removed;
   }

   public TCInputTable removeTCInputTableAt(int index) {
      TCInputTable obj = this.TCInputTableList.remove(index);
      return obj;
   }

   public boolean removeTCOutputTable(TCOutputTable vTCOutputTable) {
      boolean removed = TCOutputTableList.remove(vTCOutputTable);
      return removed;
   }

   public TCOutputTable removeTCOutputTableAt(int index) {
      TCOutputTable obj = this.TCOutputTableList.remove(index);
      return obj;
   }

   public boolean removeTCProperty(TCProperty vTCProperty) {
      boolean removed = TCPropertyList.remove(vTCProperty);
      return removed;
   }

   public TCProperty removeTCPropertyAt(int index) {
      TCProperty obj = this.TCPropertyList.remove(index);
      return obj;
   }

   public boolean removeTCTable(TCTable vTCTable) {
      boolean removed = TCTableList.remove(vTCTable);
      return removed;
   }

   public TCTable removeTCTableAt(int index) {
      TCTable obj = this.TCTableList.remove(index);
      return obj;
   }

   public void setDSName(java.lang.String DSName) {
      this.DSName = DSName;
   }

   public void setFromEnv(java.lang.String fromEnv) {
      this.fromEnv = fromEnv;
   }

   /**
    * Also raises the flag, so even setNextSequenceID(0) counts as present.
    */
   public void setNextSequenceID(int nextSequenceID) {
      this.nextSequenceID = nextSequenceID;
      this._hasnextSequenceID = true;
   }

   public void setPOTemplate(java.lang.String POTemplate) {
      this.POTemplate = POTemplate;
   }

   /**
    * Replaces an existing slot only and cannot grow the list, so index must be below the count.
    * With 2 columns, index 2 throws with range [0..1].
    */
   public void setTCColumn(int index, TCColumn vTCColumn) throws java.lang.IndexOutOfBoundsException {
      if (index >= 0 && index < this.TCColumnList.size()) {
         TCColumnList.set(index, vTCColumn);
         return;
      }
      throw new java.lang.IndexOutOfBoundsException("setTCColumn: Index value '" + index + "' not in range [0.."
            + (this.TCColumnList.size() - 1) + "]");
   }

   /**
    * Clears, then copies the array element by element, so the header keeps no tie to the array. A
    * null array throws NullPointerException after the clear, leaving the list empty.
    */
   public void setTCColumn(TCColumn[] vTCColumnArray) {
      TCColumnList.clear();
      for (int i = 0; i < vTCColumnArray.length; i++) {
         TCColumnList.add(vTCColumnArray[i]);
      }
   }

   /**
    * Copies the given list's elements into the existing list. Passing the list from
    * getTCColumnAsReference leaves it empty, because clear runs first and addAll then has nothing
    * to copy.
    */
   public void setTCColumn(java.util.List<TCColumn> vTCColumnList) {
      TCColumnList.clear();
      TCColumnList.addAll(vTCColumnList);
   }

   /**
    * Stores the caller's list itself, so later changes by either side show in both. A null
    * argument is stored, and every later column call that uses the list then throws
    * NullPointerException.
    */
   public void setTCColumnAsReference(java.util.List<TCColumn> vTCColumnList) {
      this.TCColumnList = vTCColumnList;
   }

   /**
    * Replaces one format in place; the index must be below the current count.
    */
   public void setTCFormat(int index, TCFormat vTCFormat) throws java.lang.IndexOutOfBoundsException {
      if (index >= 0 && index < this.TCFormatList.size()) {
         TCFormatList.set(index, vTCFormat);
         return;
      }
      throw new java.lang.IndexOutOfBoundsException("setTCFormat: Index value '" + index + "' not in range [0.."
            + (this.TCFormatList.size() - 1) + "]");
   }

   public void setTCFormat(TCFormat[] vTCFormatArray) {
      TCFormatList.clear();
      for (int i = 0; i < vTCFormatArray.length; i++) {
         TCFormatList.add(vTCFormatArray[i]);
      }
   }

   /**
    * Copies into the existing list; the same self-reference rule as setTCColumn(List) applies.
    */
   public void setTCFormat(java.util.List<TCFormat> vTCFormatList) {
      TCFormatList.clear();
      TCFormatList.addAll(vTCFormatList);
   }

   /**
    * Shares the caller's format list, as setTCColumnAsReference does for columns.
    */
   public void setTCFormatAsReference(java.util.List<TCFormat> vTCFormatList) {
      this.TCFormatList = vTCFormatList;
   }

   public void setTCInputTable(int index, TCInputTable vTCInputTable) throws java.lang.IndexOutOfBoundsException {
      if (index >= 0 && index < this.TCInputTableList.size()) {
         TCInputTableList.set(index, vTCInputTable);
         return;
      }
      throw new java.lang.IndexOutOfBoundsException("setTCInputTable: Index value '" + index
            + "' not in range [0.." + (this.TCInputTableList.size() - 1) + "]");
   }

   public void setTCInputTable(TCInputTable[] vTCInputTableArray) {
      TCInputTableList.clear();
      for (int i = 0; i < vTCInputTableArray.length; i++) {
         TCInputTableList.add(vTCInputTableArray[i]);
      }
   }

   public void setTCInputTable(java.util.List<TCInputTable> vTCInputTableList) {
      TCInputTableList.clear();
      TCInputTableList.addAll(vTCInputTableList);
   }

   public void setTCInputTableAsReference(java.util.List<TCInputTable> vTCInputTableList) {
      this.TCInputTableList = vTCInputTableList;
   }

   /**
    * Replaces one output table in place; it never appends.
    */
   public void setTCOutputTable(int index, TCOutputTable vTCOutputTable) throws java.lang.IndexOutOfBoundsException {
      if (index >= 0 && index < this.TCOutputTableList.size()) {
         TCOutputTableList.set(index, vTCOutputTable);
         return;
      }
      throw new java.lang.IndexOutOfBoundsException("setTCOutputTable: Index value '" + index
            + "' not in range [0.." + (this.TCOutputTableList.size() - 1) + "]");
   }

   public void setTCOutputTable(TCOutputTable[] vTCOutputTableArray) {
      TCOutputTableList.clear();
      for (int i = 0; i < vTCOutputTableArray.length; i++) {
         TCOutputTableList.add(vTCOutputTableArray[i]);
      }
   }

   /**
    * Clear-then-copy, so passing this header's own output-table list empties it.
    */
   public void setTCOutputTable(java.util.List<TCOutputTable> vTCOutputTableList) {
      TCOutputTableList.clear();
      TCOutputTableList.addAll(vTCOutputTableList);
   }

   public void setTCOutputTableAsReference(java.util.List<TCOutputTable> vTCOutputTableList) {
      this.TCOutputTableList = vTCOutputTableList;
   }

   public void setTCProperty(int index, TCProperty vTCProperty) throws java.lang.IndexOutOfBoundsException {
      if (index >= 0 && index < this.TCPropertyList.size()) {
         TCPropertyList.set(index, vTCProperty);
         return;
      }
      throw new java.lang.IndexOutOfBoundsException("setTCProperty: Index value '" + index + "' not in range [0.."
            + (this.TCPropertyList.size() - 1) + "]");
   }

   public void setTCProperty(TCProperty[] vTCPropertyArray) {
      TCPropertyList.clear();
      for (int i = 0; i < vTCPropertyArray.length; i++) {
         TCPropertyList.add(vTCPropertyArray[i]);
      }
   }

   public void setTCProperty(java.util.List<TCProperty> vTCPropertyList) {
      TCPropertyList.clear();
      TCPropertyList.addAll(vTCPropertyList);
   }

   /**
    * Shares the caller's property list; neither side is copied.
    */
   public void setTCPropertyAsReference(java.util.List<TCProperty> vTCPropertyList) {
      this.TCPropertyList = vTCPropertyList;
   }

   public void setTCTable(int index, TCTable vTCTable) throws java.lang.IndexOutOfBoundsException {
      if (index >= 0 && index < this.TCTableList.size()) {
         TCTableList.set(index, vTCTable);
         return;
      }
      throw new java.lang.IndexOutOfBoundsException("setTCTable: Index value '" + index + "' not in range [0.."
            + (this.TCTableList.size() - 1) + "]");
   }

   /**
    * Clears first, so a null array leaves the table list empty before NullPointerException is
    * thrown.
    */
   public void setTCTable(TCTable[] vTCTableArray) {
      TCTableList.clear();
      for (int i = 0; i < vTCTableArray.length; i++) {
         TCTableList.add(vTCTableArray[i]);
      }
   }

   public void setTCTable(java.util.List<TCTable> vTCTableList) {
      TCTableList.clear();
      TCTableList.addAll(vTCTableList);
   }

   /**
    * Shares the caller's table list; later table calls use that list directly.
    */
   public void setTCTableAsReference(java.util.List<TCTable> vTCTableList) {
      this.TCTableList = vTCTableList;
   }

   public void setTitle(java.lang.String title) {
      this.title = title;
   }

   public void setToEnv(java.lang.String toEnv) {
      this.toEnv = toEnv;
   }

   /**
    * Parses XML from reader with Castor's Unmarshaller, which is given the class to build, and
    * casts the Object it returns to TCHeader.
    */
   public static com.drarirex.pt.e1.metadata.castorAccess.generated.TCHeader unmarshal(java.io.Reader reader)
   throws org.exolab.castor.xml.MarshalException,
   org.exolab.castor.xml.ValidationException{
      return (com.drarirex.pt.e1.metadata.castorAccess.generated.TCHeader) org.exolab.castor.xml.Unmarshaller
            .unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.TCHeader.class, reader);
   }

   /**
    * Builds a fresh Validator on each call and lets its ValidationException propagate; which
    * checks run is decided by Castor for this class, not by code in this file.
    */
   public void validate() throws org.exolab.castor.xml.ValidationException {
      org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
      validator.validate(this);
   }

}
