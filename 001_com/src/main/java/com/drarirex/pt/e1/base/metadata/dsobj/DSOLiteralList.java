package com.drarirex.pt.e1.base.metadata.dsobj;

/**
 * This is the interface for the data structure object LiteralList (DSOLiteralList).
 */
public interface DSOLiteralList extends DSOLiteral
{
}
