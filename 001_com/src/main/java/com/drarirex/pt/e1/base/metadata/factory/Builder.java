package com.drarirex.pt.e1.base.metadata.factory;

/**
 * A builder makes a new spec object in one back-end form (Castor XML, C structure ...); a
 * Director fills it from an object of any form. Each spec type has its own builder interface
 * extending this one.
 */
public interface Builder
{
}
