package com.brivoza.database.impl.signon;

/**
 * Marks the JDBj sessions that can be signed on with an extended security token (see
 * JDBSignon.extendedSignon).
 */
interface JDBExtendedTokenSession
{
}
