/*
 * Holds a form name, parent and child view names, two object ids, a sequence number, and
 * ParentDbRef and ChildDbRef objects. The three primitive properties carry presence flags: setters
 * raise them, delete methods lower them, and getters return the value either way. The string and
 * reference properties have no flags and use null for absent. Instances go to and from XML through
 * Castor's Marshaller and Unmarshaller and are checked with validate or isValid.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class FDAPCKey
implements Serializable {


      private java.lang.String formName;
      private long parentChildObjectId;
      private boolean _hasparentChildObjectId;
      /**
       * Defaults to 1, but _hassequenceNumber stays false until setSequenceNumber runs. A fresh
       * key therefore returns 1 from getSequenceNumber while hasSequenceNumber reports false.
       */
      private long sequenceNumber = 1;
      private boolean _hassequenceNumber;
      private java.lang.String parentView;
      private java.lang.String childView;
      private long objectId;
      private boolean _hasobjectId;
      /**
       * Reference fields have no flags; the getter returns the same object the setter stored, so
       * changes made through it show in this key.
       */
      private com.drarirex.pt.e1.metadata.castorAccess.generated.ParentDbRef parentDbRef;
      private com.drarirex.pt.e1.metadata.castorAccess.generated.ChildDbRef childDbRef;


        public FDAPCKey() {
            super();
        }



        public void deleteObjectId() {
            this._hasobjectId= false;
        }


        public void deleteParentChildObjectId() {
            this._hasparentChildObjectId= false;
        }


        /**
         * Lowers only the flag; the value, 1 unless it was set, stays readable through
         * getSequenceNumber.
         */
        public void deleteSequenceNumber() {
            this._hassequenceNumber= false;
        }
        public com.drarirex.pt.e1.metadata.castorAccess.generated.ChildDbRef getChildDbRef() {
            return this.childDbRef;
        }
        public java.lang.String getChildView() {
            return this.childView;
        }
        public java.lang.String getFormName() {
            return this.formName;
        }
        public long getObjectId() {
            return this.objectId;
        }
        public long getParentChildObjectId() {
            return this.parentChildObjectId;
        }
        public com.drarirex.pt.e1.metadata.castorAccess.generated.ParentDbRef getParentDbRef() {
            return this.parentDbRef;
        }
        public java.lang.String getParentView() {
            return this.parentView;
        }
        public long getSequenceNumber() {
            return this.sequenceNumber;
        }
        public boolean hasObjectId() {
            return this._hasobjectId;
        }
        public boolean hasParentChildObjectId() {
            return this._hasparentChildObjectId;
        }
        public boolean hasSequenceNumber() {
            return this._hassequenceNumber;
        }
        /**
         * A ValidationException becomes false; other exceptions propagate.
         */
        public boolean isValid(
        ) {
            try {
                validate();
            } catch (org.exolab.castor.xml.ValidationException vex) {
                return false;
            }
            return true;
        }
        public void marshal(
                final java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
            Marshaller.marshal(this, out);
        }
        public void marshal(
                final org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
            Marshaller.marshal(this, handler);
        }

        /**
         * Stores the reference as given, including null; no flag records its presence.
         */
        public void setChildDbRef(
                final com.drarirex.pt.e1.metadata.castorAccess.generated.ChildDbRef childDbRef){
            this.childDbRef = childDbRef;
        }
        public void setChildView(
                final java.lang.String childView){
            this.childView = childView;
        }
        public void setFormName(
                final java.lang.String formName){
            this.formName = formName;
        }
        public void setObjectId(
                final long objectId){
            this.objectId = objectId;
            this._hasobjectId= true;
        }
        public void setParentChildObjectId(
                final long parentChildObjectId){
            this.parentChildObjectId = parentChildObjectId;
            this._hasparentChildObjectId= true;
        }
        public void setParentDbRef(
                final com.drarirex.pt.e1.metadata.castorAccess.generated.ParentDbRef parentDbRef){
            this.parentDbRef = parentDbRef;
        }
        public void setParentView(
                final java.lang.String parentView){
            this.parentView = parentView;
        }
        /**
         * Accepts any long, including 0 or negatives, and raises the flag regardless of the value.
         */
        public void setSequenceNumber(
                final long sequenceNumber){
            this.sequenceNumber = sequenceNumber;
            this._hassequenceNumber= true;
        }
        /**
         * Returns a new key read from XML, or throws MarshalException or ValidationException when
         * the input cannot be bound.
         */
        public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDAPCKey unmarshal(
                final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
            return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDAPCKey)
                Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAPCKey.class,
                        reader);
        }
        /**
         * Runs a new Castor Validator on this key and throws ValidationException when a check
         * fails.
         */
        public void validate()
        throws org.exolab.castor.xml.ValidationException {
            org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
            validator.validate(this);
        }

}
