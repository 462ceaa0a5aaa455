package com.drarirex.pt.e1.base.metadata.dsobj;

/**
 * ExpressionHeader.
 */
public interface ExpressionHeader
{
}
