/*
 * Wraps a Castor ArgumentCollectionItem as a CalcArgument whose payload is either a data structure
 * object or an operation header. The constructor makes sure a DSOBJCalcArgument child exists and
 * builds a wrapper for whichever payload it finds. setDSOBJ and setOperation each clear the other
 * choice in both the wrapper fields and the Castor child, so the two stay in step. The data type
 * falls back to a default taken from a fresh DSOBJCalcArgument, and that default is stored as
 * absent.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.CalcArgument;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.OperationHeader;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ArgumentCollectionItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCalcArgument;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOperationHeader;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;

public class CalcArgumentCbImpl implements CalcArgument, ICastorWrapper {

   /**
    * Default type of a fresh DSOBJCalcArgument, read once when the class loads; the getter returns
    * it when no type is stored, and the setter stores it as null.
    */
   private static final JdeEVDT default_evdt = JdeEVDT.getEnumFromLabel(new DSOBJCalcArgument().getIdEVDT().toString());

   private ArgumentCollectionItem castorObject;
   private DSOBJCalcArgument calcCastorObject;
   private DataStructObject dsobj;
   private OperationHeaderCbImpl operation;

   public CalcArgumentCbImpl() {
      this(new ArgumentCollectionItem());
   }

   public CalcArgumentCbImpl(ArgumentCollectionItem castorObject) {
      this.castorObject = castorObject;
      if (castorObject.getDSOBJCalcArgument() == null) castorObject.setDSOBJCalcArgument(new DSOBJCalcArgument());
      calcCastorObject = castorObject.getDSOBJCalcArgument();
      // When both children are present the DSOBJ wins and the operation field stays null.
      if (calcCastorObject.getDSOBJ() != null) {
         dsobj = DataStructObjectCbFactory.wrapDataStructObjectCBImpl(calcCastorObject.getDSOBJ());
      } else if (calcCastorObject.getDSOBJOperationHeader() != null) {
         operation = new OperationHeaderCbImpl(calcCastorObject.getDSOBJOperationHeader());
      }
   }

   public void setDSOBJ(DataStructObject dsobj) {
      if (dsobj == null) {
         throw new IllegalArgumentException("dso cannot be null.");
      }
      this.dsobj = dsobj;
      // The argument must be a Castor-backed wrapper whose object is a DSOBJ, or the casts throw
      // ClassCastException.
      calcCastorObject.setDSOBJ((DSOBJ) ((ICastorWrapper) dsobj).getCastorObject());
      operation = null;
      calcCastorObject.setDSOBJOperationHeader(null);
   }

   public DataStructObject getDSOBJ() {
      return dsobj;
   }

   public void setOperation(OperationHeaderCbImpl operation) {
      if (operation == null) {
         throw new IllegalArgumentException("op cannot be null.");
      }
      this.operation = operation;
      calcCastorObject.setDSOBJOperationHeader((DSOBJOperationHeader) operation.getCastorObject());
      dsobj = null;
      calcCastorObject.setDSOBJ(null);
   }

   public OperationHeader getOperation() {
      return operation;
   }

   public JdeEVDT getSerializedEverestDataTypeID() {
      JdeEVDT returnEnum = default_evdt;
      if (calcCastorObject.getIdEVDT() != null) {
         returnEnum = JdeEVDT.getEnumFromLabel(calcCastorObject.getIdEVDT().toString());
      }
      return returnEnum;
   }

   /**
    * Writing the default clears the field, and getSerializedEverestDataTypeID still returns it; a
    * null argument fails on toString.
    */
   public void setSerializedEverestDataTypeID(JdeEVDT evdt) {
      if (evdt != default_evdt) {
         calcCastorObject.setIdEVDT(EVDT.fromValue(evdt.toString()));
      } else {
         calcCastorObject.setIdEVDT(null);
      }
   }

   /**
    * Returns the outer item, not the DSOBJCalcArgument child, so callers get the whole argument.
    */
   public Object getCastorObject() {
      return castorObject;
   }

}
