/*
 * Literal operand holding one value, which can be read or written as a string, an int, an
 * UnsignedInt id or a struct object, together with its data type. Every value accessor declares
 * the checked IllegalCallException, so each caller must catch it or pass it on.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * This is the interface for the data structure object Literal Item (DSOLiteralItem).
 */
public interface DSOLiteralItem extends DSOLiteral
{
   public String getStringLiteral() throws IllegalCallException;
   public void setStringLiteral(String value) throws IllegalCallException;
   public int getIntLiteral() throws IllegalCallException;
   public void setIntLiteral(int value) throws IllegalCallException;
   public UnsignedInt getIDLiteral() throws IllegalCallException;
   public void setIDLiteral(UnsignedInt value) throws IllegalCallException;
   public Object getStructLiteral() throws IllegalCallException;
   public void setStructLiteral(Object value) throws IllegalCallException;
   /**
    * The data type accessors are not declared to throw, unlike the value accessors above.
    */
   public JdeEVDT getDataType();
   public void setDataType(JdeEVDT dataType);
   public DataStructObject.DataStructObjectRecordType getDSOType();
}
