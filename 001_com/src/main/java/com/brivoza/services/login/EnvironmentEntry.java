/*
 * Holds one environment's name, description, path code and an ordered list of role entries, and
 * can copy itself either whole or limited to one role name. Both copy methods let Object.clone
 * copy the string fields, then give the copy its own new Vector of cloned RoleEntry objects, so
 * editing roles in the copy leaves the original's list untouched. If the base clone call fails,
 * they log a warning and return null.
 */
package com.brivoza.services.login;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

import java.io.Serializable;
import java.util.Vector;

/**
 *  This class contains all the information for a specific AOW application running in a specified environment
 */
public class EnvironmentEntry implements Serializable, Cloneable
{
    static private E1Logger sE1Logger = JdeLog.getE1Logger(EnvironmentEntry.class.getName());  
    /**
     * Each element must be a RoleEntry, because both copy methods cast every element to RoleEntry
     * and would throw ClassCastException otherwise.
     */
    protected Vector roleList = null; //list of roles in the environment
    protected String environName = null;
    protected String environDesc = null;
    protected String environPathCode = null;
    
    /**
     * Fields start as empty strings rather than null, and the role list starts empty with room for
     * ten entries.
     */
    public EnvironmentEntry()
    {
	environName = "";
	environDesc = "";
	environPathCode = "";
	roleList = new Vector(10);
    }
    public EnvironmentEntry(String jdEnviron, String desc, String pathCode)
    {
	environName = jdEnviron;
	environDesc = desc;
	environPathCode = pathCode;
	roleList = new Vector(10);
    }
    public void addRole(RoleEntry roleEntry)
    {
	roleList.add(roleEntry);
    }
    /**
     * Inserts at position i and shifts later roles back; i must be between 0 and the current size,
     * or Vector throws ArrayIndexOutOfBoundsException.
     */
    public void addRole(int i, RoleEntry roleEntry)
    {
	roleList.add(i, roleEntry);
    }
    
    public void setEnvironmentName(String environName)
    {
	this.environName = environName;
    }
    public void setPathCode(String environPathCode)
    {
	this.environPathCode = environPathCode;
    }
    public void setDescription(String environDesc)
    {
	this.environDesc = environDesc;
    }
    /**
     * Returns the internal Vector itself, so changes a caller makes to it change this entry's
     * roles.
     */
    public Vector getRoles()
    {
	return roleList;
    }
    public String getEnvironmentName()
    {
	return environName;
    }
    public String getPathCode()
    {
	return environPathCode;
    }
    public String getDescription()
    {
	return environDesc;
    }
    
    public Object clone()
    {
        Object environmentEntryClone = null;
        Vector roleListClone =  null;
        try
        {
        	environmentEntryClone = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            sE1Logger.warn(5, "EnvironmentEntry.clone(): clone() failed", null, null,e);
            return null;
        }
        
        // deep copy: each role is cloned as well
        if(roleList != null) 
	{
		roleListClone = new Vector(roleList.size());
        	for (int i = 0; i < roleList.size(); i++) 
	        {
				roleListClone.add(((RoleEntry)roleList.get(i)).clone());
        	    
	        }
        }

        ((EnvironmentEntry)environmentEntryClone).roleList = roleListClone;

	return environmentEntryClone;
    }
    
    /**
     * Names are compared ignoring case: roleName "admin" keeps roles named "ADMIN" and "Admin" and
     * drops the rest. A role whose name is null never matches a non-null roleName, since
     * equalsIgnoreCase(null) is false.
     */
    public Object restrictedClone(String roleName)
    {
        Object environmentEntryClone = null;
        Vector roleListClone =  null;

        try
        {
            environmentEntryClone = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            sE1Logger.warn(5, "EnvironmentEntry.restrictedClone(): clone() failed", null, null,e);
            return null;
        }
        
        // only roles matching roleName are copied; a null roleName copies all
        if(roleList != null) 
	{
		roleListClone = new Vector(roleList.size());
        	for (int i = 0; i < roleList.size(); i++) 
	        {
        		if (null == roleName || (null != roleName && roleName.equalsIgnoreCase(((RoleEntry)roleList.get(i)).getRoleName())))
				roleListClone.add(((RoleEntry)roleList.get(i)).clone());
	        }
        }

        ((EnvironmentEntry)environmentEntryClone).roleList = roleListClone;

	return environmentEntryClone;
    }
}
