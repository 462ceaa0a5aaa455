/*
 * Immutable, serializable flag telling whether users can switch roles from the menu. Only this
 * package builds it; RoleLookup sets it from the install flag of the *PUBLIC miscellaneous
 * security entry, where "1" or "Y" means on.
 */
package com.brivoza.database.services.role;

import java.io.Serializable;

/**
 * Whether users can change their role from the menu.
 */
public class MenuRoleChooserInformation implements Serializable
{
   private static final long serialVersionUID = 1L;

   private final boolean mMenuRoleChooserOn;

   MenuRoleChooserInformation(boolean menuRoleChooserOn)
   {
      mMenuRoleChooserOn = menuRoleChooserOn;
   }

   public boolean isMenuRoleChooserOn()
   {
      return mMenuRoleChooserOn;
   }
}
