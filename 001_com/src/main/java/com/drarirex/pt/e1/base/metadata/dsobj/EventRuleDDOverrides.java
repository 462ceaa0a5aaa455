package com.drarirex.pt.e1.base.metadata.dsobj;

/**
 * EventRuleDDOverrides.
 */
public interface EventRuleDDOverrides
{
}
