/*
 * Describes one business function method's specification: its identifying names, module, version
 * and description, its parameters looked up by name or index, and a format string.
 * AbstractBSFNSpecSource returns these from a cache or an external source, and createExecutable
 * turns one into an ExecutableMethod.
 */
package com.brivoza.system.connector.dynamic.spec.source;

import com.brivoza.system.connector.dynamic.callmethod.ExecutableMethod;

/**
 * Public interface represents a BSFN Method.
 */
public interface BSFNMethod
{
	public String getName();

	public String getDSTemplateName();
    
	public String getModuleName();
	
	public String getVersion();
		
	public String getDescription();
	
	public boolean hasParameter( String name );
	
	public BSFNParameter getParameter( String name );
	
	public BSFNParameter[] getParameters();
	
	public String getFormatString();
	
	public ExecutableMethod createExecutable();
	
	public boolean equals(Object o);
	
	public int hashCode();
	
	public void setEqualTo(BSFNMethod other);
	
	public void setVersion(String spec);

	public String getParameterName(int index);	
}
