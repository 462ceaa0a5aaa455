package com.drarirex.pt.e1.base.metadata.dsobj;

/**
 * EventRuleLogFont.
 */
public interface EventRuleLogFont
{
}
