/*
 * Holds one role as a serializable, cloneable value. Its fields start as empty strings and false
 * until the full constructor or the setters fill them.
 */
package com.brivoza.services.login;

import java.io.Serializable;

/**
 * A role a user may sign on with: its name, description and whether it is included in the user's
 * "all my roles".
 */
public class RoleEntry implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    private String roleName = "";
    private String roleDesc = "";
    private boolean included = false;

    public RoleEntry() {
    }

    public RoleEntry(String roleName, String roleDesc, boolean included) {
        this.roleName = roleName;
        this.roleDesc = roleDesc;
        this.included = included;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }

    public boolean getInclude() {
        return included;
    }

    public void setIncluded(boolean included) {
        this.included = included;
    }

    /**
     * Object.clone makes a field-by-field copy. Because the class implements Cloneable, the catch
     * is not reached in practice; if it were, the failure would surface as an InternalError.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    /**
     * Only the role name is shown, so two entries with the same name but different descriptions
     * print alike.
     */
    public String toString() {
        return roleName;
    }
}
