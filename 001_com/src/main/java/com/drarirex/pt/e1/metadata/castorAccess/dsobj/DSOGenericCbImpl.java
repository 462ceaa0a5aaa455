/*
 * Holds a DSOBJ whose kind has no typed wrapper and reports which kind it is, with no accessors
 * for the content. The kind is worked out once, in the constructor, by typeOf, which tests the
 * DSOBJ's parts in a fixed order and returns the first one present. getCastorObject hands back the
 * DSOBJ it was given, so the content stays as it was read. DataStructObjectCbFactory falls back to
 * this class after testing all of its typed wrappers.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJUndefined;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Wraps a DSOBJ of a kind that has no typed wrapper of its own (grid columns, report variables,
 * text substitutions ...): it keeps the Castor object, so the object is written back unchanged,
 * and reports its kind.
 */
public class DSOGenericCbImpl implements DataStructObject, ICastorWrapper {

   private final DSOBJ mCastorObject;

   /**
    * Fixed at construction; later changes to the DSOBJ's parts do not change the reported kind.
    */
   private final DataStructObject.DataStructObjectRecordType mType;

   /**
    * A new undefined object.
    */
   public DSOGenericCbImpl() {
      // The no-argument form builds a DSOBJ holding an empty undefined part, so typeOf would also
      // report UNDEFINED for it.
      mCastorObject = new DSOBJ();
      mCastorObject.setDSOBJUndefined(new DSOBJUndefined());
      mType = DataStructObject.DataStructObjectRecordType.UNDEFINED;
   }

   public DSOGenericCbImpl(DSOBJ dsobj) {
      if (null == dsobj) {
         throw new IllegalArgumentException("DSOBJ cannot be null");
      }
      mCastorObject = dsobj;
      // Throws IllegalArgumentException when the DSOBJ holds none of the listed parts; for
      // example, a DSOBJ holding only a constant or a NID part is refused, because typeOf does not
      // test those parts.
      mType = typeOf(dsobj);
   }

   /**
    * @return the kind of the object a DSOBJ holds, among the kinds this class wraps.
    * @throws IllegalArgumentException if the DSOBJ holds none of them.
    */
   static DataStructObject.DataStructObjectRecordType typeOf(DSOBJ dsobj) {
      // The tests run in this order and the first present part wins; a DSOBJ holding both a grid
      // column and a text part reports GRIDCOLUMN. The method is package-private, so only this
      // package can call it.
      if (null != dsobj.getDSOBJCOMEventParam()) {
         return DataStructObject.DataStructObjectRecordType.COMEVENTPARAM;
      }
      if (null != dsobj.getDSOBJDDefault()) {
         return DataStructObject.DataStructObjectRecordType.DDEFAULT;
      }
      if (null != dsobj.getDSOBJERRef()) {
         return DataStructObject.DataStructObjectRecordType.ERREF;
      }
      if (null != dsobj.getDSOBJFormControl()) {
         return DataStructObject.DataStructObjectRecordType.FORMCONTROL;
      }
      if (null != dsobj.getDSOBJFormat()) {
         return DataStructObject.DataStructObjectRecordType.FORMAT;
      }
      if (null != dsobj.getDSOBJGridColumn()) {
         return DataStructObject.DataStructObjectRecordType.GRIDCOLUMN;
      }
      // Some part names differ from their kind names: QBEGridColumn gives QBECOLUMN,
      // GridBuffColumn gives GRIDBUFCOLUMN, and further down Member gives DATASTRUCTMEMBER and
      // ReportConstant gives REPORTCONST.
      if (null != dsobj.getDSOBJQBEGridColumn()) {
         return DataStructObject.DataStructObjectRecordType.QBECOLUMN;
      }
      if (null != dsobj.getDSOBJGridBuffColumn()) {
         return DataStructObject.DataStructObjectRecordType.GRIDBUFCOLUMN;
      }
      if (null != dsobj.getDSOBJHyperItem()) {
         return DataStructObject.DataStructObjectRecordType.HYPERITEM;
      }
      if (null != dsobj.getDSOBJInputColumn()) {
         return DataStructObject.DataStructObjectRecordType.INPUTCOLUMN;
      }
      if (null != dsobj.getDSOBJInteger()) {
         return DataStructObject.DataStructObjectRecordType.INTEGER;
      }
      if (null != dsobj.getDSOBJMember()) {
         return DataStructObject.DataStructObjectRecordType.DATASTRUCTMEMBER;
      }
      if (null != dsobj.getDSOBJOutputColumn()) {
         return DataStructObject.DataStructObjectRecordType.OUTPUTCOLUMN;
      }
      if (null != dsobj.getDSOBJReportConstant()) {
         return DataStructObject.DataStructObjectRecordType.REPORTCONST;
      }
      if (null != dsobj.getDSOBJReportSection()) {
         return DataStructObject.DataStructObjectRecordType.REPORTSECTION;
      }
      if (null != dsobj.getDSOBJReportVariable()) {
         return DataStructObject.DataStructObjectRecordType.REPORTVAR;
      }
      // The previous report variable is a separate kind, PREVREPORTVAR, tested after the current
      // one.
      if (null != dsobj.getDSOBJPrevReportVariable()) {
         return DataStructObject.DataStructObjectRecordType.PREVREPORTVAR;
      }
      if (null != dsobj.getDSOBJTableColumn()) {
         return DataStructObject.DataStructObjectRecordType.TABLECOLUMN;
      }
      if (null != dsobj.getDSOBJTabPage()) {
         return DataStructObject.DataStructObjectRecordType.TABPAGE;
      }
      if (null != dsobj.getDSOBJTabularCell()) {
         return DataStructObject.DataStructObjectRecordType.TABULARCELL;
      }
      if (null != dsobj.getDSOBJTabularRow()) {
         return DataStructObject.DataStructObjectRecordType.TABULARROW;
      }
      if (null != dsobj.getDSOBJText()) {
         return DataStructObject.DataStructObjectRecordType.TEXT;
      }
      if (null != dsobj.getDSOBJTextSub()) {
         return DataStructObject.DataStructObjectRecordType.TEXTSUB;
      }
      if (null != dsobj.getDSOBJTextVariable()) {
         return DataStructObject.DataStructObjectRecordType.TEXTVARIABLE;
      }
      // Undefined is tested last, so a DSOBJ that also holds one of the parts above reports that
      // part's kind.
      if (null != dsobj.getDSOBJUndefined()) {
         return DataStructObject.DataStructObjectRecordType.UNDEFINED;
      }
      // Reached for an empty DSOBJ and for the kinds that have typed wrappers, whose parts are not
      // tested here.
      throw new IllegalArgumentException("DSOBJ holds no data structure object");
   }

   public DataStructObject.DataStructObjectRecordType getDSOType() {
      return mType;
   }

   public Object getCastorObject() {
      return mCastorObject;
   }

   public String toString() {
      return ReflectionBasedToStringHelper.toString("DataStructObject", this);
   }
}
