/*
 * Maps between DSOBJ Castor elements and their DataStructObject wrappers in two directions.
 * wrapDataStructObjectCBImpl tests an existing DSOBJ's parts in a fixed order and builds the
 * wrapper for the first one present, handing anything unmatched to DSOGenericCbImpl.
 * createDataStructObjectCBImpl compares a record type against a fixed list and builds a new, empty
 * wrapper. The two lists differ: a struct can be wrapped but not created here, and of the generic
 * kinds only UNDEFINED can be created.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;

/**
 * Makes the Castor form of data structure objects: picks the wrapper of an existing DSOBJ from the
 * part it holds, or makes a new object of a given kind.
 */
public final class DataStructObjectCbFactory {

   /**
    * Private, so the class, which has only static methods, cannot be instantiated.
    */
   private DataStructObjectCbFactory() {
   }

   /**
    * @return the wrapper of dsobj, or null for a null dsobj.
    */
   public static DataStructObject wrapDataStructObjectCBImpl(final DSOBJ dsobj) {
      if (null == dsobj) {
         return null;
      }
      // When a DSOBJ holds several parts, the first match in this chain picks the wrapper.
      if (null != dsobj.getDSOBJConstant()) {
         return new DSOConstantCbImpl(dsobj);
      }
      if (null != dsobj.getDSOBJExpression()) {
         return new DSOExpressionCbImpl(dsobj);
      }
      if (null != dsobj.getDSOBJFileIO()) {
         return new DSOFileIOCbImpl(dsobj);
      }
      if (null != dsobj.getDSOBJLiteral()) {
         return new DSOLiteralItemCbImpl(dsobj);
      }
      if (null != dsobj.getDSOBJSpecialValue()) {
         return new DSOSpecialValueCbImpl(dsobj);
      }
      // A struct is wrapped here from an existing DSOBJ, but createDataStructObjectCBImpl has no
      // branch that makes one.
      if (null != dsobj.getDSOBJStruct()) {
         return new DSOStructCbImpl(dsobj);
      }
      if (null != dsobj.getDSOBJSystemValue()) {
         return new DSOSystemValueCbImpl(dsobj);
      }
      if (null != dsobj.getDSOBJSystemVariable()) {
         return new DSOSystemVariableCbImpl(dsobj);
      }
      if (null != dsobj.getDSOBJVariable()) {
         return new DSOVariableCbImpl(dsobj);
      }
      if (null != dsobj.getDSOBJNID()) {
         return new DSONIDCbImpl(dsobj);
      }
      // Either column part gets the same wrapper, which works out for itself whether the column is
      // current or previous.
      if (null != dsobj.getDSOBJBSTableColumn() || null != dsobj.getDSOBJPrevBSTableColumn()) {
         return new DSOBusViewTableColumnCbImpl(dsobj);
      }
      // Everything else goes to the generic wrapper, whose constructor throws
      // IllegalArgumentException when the DSOBJ holds none of the kinds it knows, such as an empty
      // DSOBJ.
      return new DSOGenericCbImpl(dsobj);
   }

   /**
    * @return a new, empty object of the given kind.
    * @throws IllegalArgumentException for a kind that cannot be made here (a struct needs its
    *         struct type; see DSOStructCbImpl).
    */
   public static DataStructObject createDataStructObjectCBImpl(final DataStructObject.DataStructObjectRecordType type) {
      // Types are compared by identity; a null type matches no branch and reaches the exception at
      // the end.
      if (DataStructObject.DataStructObjectRecordType.CONSTANT == type) {
         return new DSOConstantCbImpl();
      }
      if (DataStructObject.DataStructObjectRecordType.EXPRESSION == type) {
         return new DSOExpressionCbImpl();
      }
      if (DataStructObject.DataStructObjectRecordType.FILEIO == type) {
         return new DSOFileIOCbImpl();
      }
      if (DataStructObject.DataStructObjectRecordType.LITERAL == type) {
         return new DSOLiteralItemCbImpl();
      }
      if (DataStructObject.DataStructObjectRecordType.SPCLVAL == type) {
         return new DSOSpecialValueCbImpl();
      }
      if (DataStructObject.DataStructObjectRecordType.SYSTEMVALUE == type) {
         return new DSOSystemValueCbImpl();
      }
      if (DataStructObject.DataStructObjectRecordType.SYSTEMVARIABLE == type) {
         return new DSOSystemVariableCbImpl();
      }
      if (DataStructObject.DataStructObjectRecordType.VARIABLE == type) {
         return new DSOVariableCbImpl();
      }
      if (DataStructObject.DataStructObjectRecordType.NID == type) {
         return new DSONIDCbImpl();
      }
      // Both column kinds share one wrapper, which is passed the type so that it creates the
      // matching part.
      if (DataStructObject.DataStructObjectRecordType.BUSVIEWTABLECOLUMN == type
          || DataStructObject.DataStructObjectRecordType.PREVBSTABLECOLUMN == type) {
         return new DSOBusViewTableColumnCbImpl(type);
      }
      // UNDEFINED is the only generic kind that can be created; GRIDCOLUMN or TEXT, for example,
      // fall through to the exception.
      if (DataStructObject.DataStructObjectRecordType.UNDEFINED == type) {
         return new DSOGenericCbImpl();
      }
      // Reached for a struct, for every generic kind except UNDEFINED, and for null, which string
      // concatenation shows as "null" in the message.
      throw new IllegalArgumentException("Cannot create a data structure object of type " + type);
   }
}
