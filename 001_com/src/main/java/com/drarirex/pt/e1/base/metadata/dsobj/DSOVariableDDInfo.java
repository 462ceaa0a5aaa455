package com.drarirex.pt.e1.base.metadata.dsobj;

/**
 * DSOVariableDDInfo.
 */
public interface DSOVariableDDInfo
{
}
