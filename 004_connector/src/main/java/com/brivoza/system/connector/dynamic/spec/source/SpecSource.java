/*
 * Declares a shared contract for spec sources: a name, lookup and membership test by key, and
 * close and refresh, each of which may throw SpecFailureException.
 */
package com.brivoza.system.connector.dynamic.spec.source;

import com.brivoza.system.connector.dynamic.spec.SpecFailureException;

/**
 * Common access to server specifications.
 */
public interface SpecSource
{
   public String getName();

   public boolean contains(Object key) throws SpecFailureException;

   public Object getSpec(Object key) throws SpecFailureException;

   public void close() throws SpecFailureException;

   public void refresh() throws SpecFailureException;
}
