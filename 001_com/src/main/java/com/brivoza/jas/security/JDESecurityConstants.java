/*
 * Holds shared security constants: integer codes for the kinds of web object that can be secured,
 * and the key and name strings used for data browser security records. The class only declares
 * public static final values and has no behavior.
 */
package com.brivoza.jas.security;

public class JDESecurityConstants {
//  Type of WebObject
  public static final int OWWEB_SEC_ALL          = -1;
  public static final int OWWEB_SEC_ACTION       =  1;
  public static final int OWWEB_SEC_COLUMN       =  2;
  public static final int OWWEB_SEC_APP          =  3;
  public static final int OWWEB_SEC_PO           =  5;
  public static final int OWWEB_SEC_EXIT         =  6;
  public static final int OWWEB_SEC_TAB          =  8;
  public static final int OWWEB_SEC_EXCLUSIVE_APP=  9;
  public static final int OWWEB_SEC_BUTTON       = 10;
  public static final int OWWEB_SEC_LINK         = 11;
  public static final int OWWEB_SEC_IMAGE        = 12;
  public static final int OWWEB_MO_ACTION        = 13;
  public static final int OWWEB_SEC_TEXTBLOCK    = 14;
  public static final int OWWEB_SEC_CHARTCONTROL = 15;
  public static final int OWWEB_SEC_HOMEPAGE     = 16;
  
  /**
   * Codes from 100 up form a separate group from the object-type codes above.
   */
  public static final int OWWEB_SEC_WOEDITOR = 100;
  public static final int OWWEB_SEC_WOVIEW   = 101;
  public static final int OWWEB_SEC_WOACCESS = 102;
  
  /**
   * Each key joins the word DATABROWSER with a pipe to one or more qualifiers.
   */
  public static final String DATABROWSE_KEYSEC   ="DATABROWSER|SECURITY";
  public static final String DATABROWSE_KEYDS    ="DATABROWSER|DATASOURCE";
  public static final String DATABROWSE_KEYUSER  ="DATABROWSER|USER";
  public static final String DATABROWSE_KEYROLE  ="DATABROWSER|ROLE";
  public static final String DATABROWSE_KEYPUBLIC="DATABROWSER|*PUBLIC";
  
  public static final String DATABROWSE_DSUSER  ="DATABROWSER|DS|USER";
  public static final String DATABROWSE_DSROLE  ="DATABROWSER|DS|ROLE";
  public static final String DATABROWSE_DSPUBLIC="DATABROWSER|DS|*PUBLIC";

  /**
   * A category name, then object-type markers that begin with an asterisk.
   */
  public static final String DATABROWSE_CAT_NAME="DATABROWSE";
  public static final String DATABROWSE_TABLE   ="*TABLE";
  public static final String DATABROWSE_BSVW    ="*VIEW";
  public static final String DATABROWSE_DS      ="*DATASOURC";

  /**
   * The USER, ROLE and *PUBLIC values match the last qualifier in the keys above.
   */
  public static final String DATABROWSE_USER_USER  ="USER";
  public static final String DATABROWSE_USER_ROLE  ="ROLE";
  public static final String DATABROWSE_USER_PUBLIC="*PUBLIC";
}
