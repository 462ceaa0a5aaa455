package com.drarirex.pt.e1.base.metadata.dsobj;

/**
 * This is the interface for the data structure object NID (DSONID).
 */
public interface DSONID extends DataStructObject
{
}
