/*
 * Adapts a Castor DSOBJExpressionHeader to the ExpressionHeader interface. Name and text pass
 * straight through to the element. The constructor adds an empty DSOBJOperationHeader child if
 * there is none, then wraps it once in an OperationHeaderCbImpl that getOperation returns.
 * getCastorObject exposes the underlying element so it can be placed into a larger Castor tree.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.ExpressionHeader;
import com.drarirex.pt.e1.base.metadata.dsobj.OperationHeader;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpressionHeader;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOperationHeader;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * ExpressionHeader over a Castor DSOBJExpressionHeader; the operation is created when missing.
 */
public class ExpressionHeaderCbImpl implements ExpressionHeader, ICastorWrapper {

   private final DSOBJExpressionHeader mCastorObject;

   private final OperationHeaderCbImpl mOperation;

   public ExpressionHeaderCbImpl() {
      this(new DSOBJExpressionHeader());
   }

   public ExpressionHeaderCbImpl(DSOBJExpressionHeader castorObject) {
      if (null == castorObject) {
         throw new IllegalArgumentException("DSOBJExpressionHeader can not be null");
      }
      mCastorObject = castorObject;
      // Ensures the operation wrapper never holds null. A wrapped element with no operation gains
      // an empty one at this point.
      if (null == mCastorObject.getDSOBJOperationHeader()) {
         mCastorObject.setDSOBJOperationHeader(new DSOBJOperationHeader());
      }
      // This single wrapper is shared by every getOperation call.
      mOperation = new OperationHeaderCbImpl(mCastorObject.getDSOBJOperationHeader());
   }

   public String getName() {
      return mCastorObject.getName();
   }

   public void setName(String name) {
      mCastorObject.setName(name);
   }

   public String getText() {
      return mCastorObject.getText();
   }

   public void setText(String text) {
      mCastorObject.setText(text);
   }

   public OperationHeader getOperation() {
      return mOperation;
   }

   /**
    * This is the same element this wrapper reads and writes, so changes made through either one
    * are seen by the other.
    */
   public Object getCastorObject() {
      return mCastorObject;
   }

   public String toString() {
      return ReflectionBasedToStringHelper.toString("ExpressionHeader", this);
   }
}
