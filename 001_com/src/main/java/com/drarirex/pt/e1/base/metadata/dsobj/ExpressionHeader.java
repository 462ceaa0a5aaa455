package com.drarirex.pt.e1.base.metadata.dsobj;

/**
 * The body of an expression: its name, its text as the user wrote it and the operation tree it
 * compiles to.
 */
public interface ExpressionHeader
{
   String getName();
   void setName(String name);

   String getText();
   void setText(String text);

   /**
    * Only a getter is declared for the operation tree.
    */
   OperationHeader getOperation();
}
