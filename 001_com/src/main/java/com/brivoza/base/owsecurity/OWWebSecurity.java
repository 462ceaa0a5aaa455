/*
 * Keeps security objects and on/off flags for one holder, keyed by the SECURITY_TYPE_* strings.
 * Two private Hashtables back the typed accessors: securityTable maps a type to its OWGenSecurity,
 * and securityFlags maps a type to "1" or "0". The typed getters and setters are thin wrappers
 * over those tables. The constructors fill securityTable through setOWWebSecurity, skipping null
 * arguments. A separate Vector of BSVW tables is held as given. Objects and flags are independent:
 * storing an object never sets its flag, and a type with no flag reads as false.
 */
package com.brivoza.base.owsecurity;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds the OWGenSecurity objects for the different security types
 **/

public class OWWebSecurity implements Serializable
{
    // Media Object pr OW security
    public static String SECURITY_TYPE_MEDIAOBJ = "MEDIAOBJ";

    /**
     * These strings are the keys of both tables, so a value written under one key is only found
     * again under the same key; setSecurityControl and hasSecurityControlFlag also accept any
     * other string.
     */
    public static String SECURITY_TYPE_APPLICATION = "APPLICATION";

    public static String SECURITY_TYPE_ACTION = "ACTION";

    public static String SECURITY_TYPE_COLUMNS = "COLUMNS";

    public static String SECURITY_TYPE_PROCESSINGOPT = "PROCESSINGOPT";

    public static String SECURITY_TYPE_HYPEREXIT = "HYPEREXIT";

    public static String SECURITY_TYPE_TABPAGE = "TABPAGE";

    public static String SECURITY_TYPE_EXCLUSIVEAPP = "EXCLUSIVEAPP";

    /**
     * No constructor fills this key; only setActiveEra and getActiveEraSecurity use it.
     */
    public static String SECURITY_TYPE_ACTIVE_ERA = "ACTIVE_ERA";

    // portal security
    public static String SECURITY_TYPE_PORTAL = "PORTAL";

    /**
     * The BUTTON, LINK, IMAGE, TEXTBLOCK and CHARTCONTROL objects are stored only by the ten- and
     * twelve-argument constructors or by their own setters.
     */
    public static String SECURITY_TYPE_BUTTON = "BUTTON";

    public static String SECURITY_TYPE_LINK = "LINK";

    public static String SECURITY_TYPE_IMAGE = "IMAGE";

    public static String SECURITY_TYPE_TEXTBLOCK = "TEXTBLOCK";

    public static String SECURITY_TYPE_CHARTCONTROL = "CHARTCONTROL";

    /**
     * No constructor fills this key; it is written only by setHomePageSecurity or
     * setSecurityControl.
     */
    public static String SECURITY_TYPE_E1PAGE = "E1PAGE";

    /**
     * Same string as SECURITY_TYPE_ACTION, so both constants address one entry in each table, and
     * a write under either replaces the other.
     */
    public static String SECURITY_TYPE_WOACTION = "ACTION";

    /**
     * VIEW, ACCESS and CONTENT are not referenced by any method here; they take effect only when
     * passed to setSecurityControl, getSecurityControl, setSecurityFlag or hasSecurityControlFlag.
     */
    public static String SECURITY_TYPE_WOVIEW = "VIEW";

    public static String SECURITY_TYPE_WOACCESS = "ACCESS";

    public static String SECURITY_TYPE_WOCONTENT = "CONTENT";


    /**
     * Hashtable rejects null keys and values, so each put-based setter throws NullPointerException
     * for a null type or object; setOWWebSecurity avoids this by skipping nulls.
     */
    private Hashtable securityTable = new Hashtable();

    /**
     * Values are only ever "1" or "0", because setSecurityFlag is the sole writer of this private
     * table.
     */
    private Hashtable securityFlags = new Hashtable();

    /**
     * Stays null until setBSVWTables runs; the Vector is stored and returned by reference, with no
     * copy.
     */
    private Vector mBsvwTables = null;


    /**
     * Contructor - creates an empty security holder
     **/
    public OWWebSecurity()
    {
    }


    /**
     * Contructor - stores the given security objects by type
     **/
    public OWWebSecurity( OWGenSecurity action, OWGenSecurity columns, OWGenSecurity tabPage, OWGenSecurity hyperExit, OWGenSecurity po, OWGenSecurity exclusiveapp, OWGenSecurity application )
    {
        // The five trailing nulls leave the button, link, image, text-block and chart-control
        // entries absent.
        setOWWebSecurity( action, columns, tabPage, hyperExit, po, exclusiveapp, application, null, null, null, null, null );
    }


    /**
     * Contructor - stores the given security objects by type
     **/
    public OWWebSecurity( OWGenSecurity action, OWGenSecurity columns, OWGenSecurity tabPage, OWGenSecurity hyperExit, OWGenSecurity po, OWGenSecurity exclusiveapp, OWGenSecurity application, OWGenSecurity button, OWGenSecurity link, OWGenSecurity image )
    {
        // The last two nulls leave the text-block and chart-control entries absent.
        setOWWebSecurity( action, columns, tabPage, hyperExit, po, exclusiveapp, application, button, link, image, null, null );
    }


    /**
     * Contructor - stores the given security objects by type
     **/
    public OWWebSecurity( OWGenSecurity action, OWGenSecurity columns, OWGenSecurity tabPage, OWGenSecurity hyperExit, OWGenSecurity po, OWGenSecurity exclusiveapp, OWGenSecurity application, OWGenSecurity button, OWGenSecurity link, OWGenSecurity image, OWGenSecurity textBlock, OWGenSecurity chartControl )
    {
        // Passes all twelve types through; any null argument simply leaves that type out of the
        // table.
        setOWWebSecurity( action, columns, tabPage, hyperExit, po, exclusiveapp, application, button, link, image, textBlock, chartControl );
    }


    /**
     * Stores each non-null argument under its type and skips nulls, because Hashtable forbids null
     * values. It is called only from constructors on an empty table, so the order of the puts does
     * not matter. Example: the seven-argument constructor with only action non-null ends with one
     * key, "ACTION".
     */
    private void setOWWebSecurity( OWGenSecurity action, OWGenSecurity columns, OWGenSecurity tabPage, OWGenSecurity hyperExit, OWGenSecurity po, OWGenSecurity exclusiveapp, OWGenSecurity application, OWGenSecurity button, OWGenSecurity link, OWGenSecurity image, OWGenSecurity textBlock, OWGenSecurity chartControl )
    {
        if ( application != null )
        {
            securityTable.put( SECURITY_TYPE_APPLICATION, application );
        }
        if ( action != null )
        {
            securityTable.put( SECURITY_TYPE_ACTION, action );
        }
        if ( columns != null )
        {
            securityTable.put( SECURITY_TYPE_COLUMNS, columns );
        }
        if ( po != null )
        {
            securityTable.put( SECURITY_TYPE_PROCESSINGOPT, po );
        }
        if ( hyperExit != null )
        {
            securityTable.put( SECURITY_TYPE_HYPEREXIT, hyperExit );
        }
        if ( tabPage != null )
        {
            securityTable.put( SECURITY_TYPE_TABPAGE, tabPage );
        }
        if ( exclusiveapp != null )
        {
            securityTable.put( SECURITY_TYPE_EXCLUSIVEAPP, exclusiveapp );
        }
        if ( button != null )
        {
            securityTable.put( SECURITY_TYPE_BUTTON, button );
        }
        if ( link != null )
        {
            securityTable.put( SECURITY_TYPE_LINK, link );
        }
        if ( image != null )
        {
            securityTable.put( SECURITY_TYPE_IMAGE, image );
        }
        if ( textBlock != null )
        {
            securityTable.put( SECURITY_TYPE_TEXTBLOCK, textBlock );
        }
        if ( chartControl != null )
        {
            securityTable.put( SECURITY_TYPE_CHARTCONTROL, chartControl );
        }
    }


    /**
     * Generic writer for any type string, including those without a typed setter; an existing
     * entry for that type is replaced.
     */
    public void setSecurityControl( String securityType, OWGenSecurity security )
    {
        securityTable.put( securityType, security );
    }


    /**
     * Returns null when nothing is stored for the type.
     */
    public OWGenSecurity getSecurityControl( String securityType )
    {
        return ( OWGenSecurity ) securityTable.get( securityType );
    }


    /**
     * Reads the stored "1"/"0" marker for the type. An empty table and an unset type both give
     * false; the first check only short-cuts the empty case. Example: after
     * setSecurityFlag("LINK", true), this returns true for "LINK" and false for "IMAGE".
     */
    public boolean hasSecurityControlFlag( String securityType )
    {
        if ( securityFlags.isEmpty() )
        {
            return false;
        }

        String flag = ( String ) securityFlags.get( securityType );
        if ( flag == null )
        {
            return false;
        }

        // The value always has exactly one character here, since setSecurityFlag writes only "1"
        // or "0"; trim and charAt(0) read that character.
        if ( flag.trim().charAt( 0 ) == '1' )
        {
            return true;
        }

        return false;
    }


    /**
     * Stores the boolean as "1" or "0"; a later call for the same type overwrites the earlier
     * value.
     */
    public void setSecurityFlag( String flagType, boolean value )
    {
        String flagTypeIn = "0";
        if ( value )
        {
            flagTypeIn = "1";
        }
        securityFlags.put( flagType, flagTypeIn );
    }


    /**
     * Each no-argument has...Security() reader below pairs with a boolean writer for the same key;
     * these pairs touch only securityFlags, never the stored objects.
     */
    public boolean hasMediaObjectSecurity()
    {
        return hasSecurityControlFlag( SECURITY_TYPE_MEDIAOBJ );
    }


    /**
     * This boolean overload writes the MEDIAOBJ flag; the no-argument form above reads it.
     */
    public void hasMediaObjectSecurity( boolean value )
    {
        setSecurityFlag( SECURITY_TYPE_MEDIAOBJ, value );
    }


    public boolean hasActionSecurity()
    {
        return hasSecurityControlFlag( SECURITY_TYPE_ACTION );
    }


    /**
     * Shares the "ACTION" flag with anything written under SECURITY_TYPE_WOACTION.
     */
    public void hasActionSecurity( boolean value )
    {
        setSecurityFlag( SECURITY_TYPE_ACTION, value );
    }


    public boolean hasColumnSecurity()
    {
        return hasSecurityControlFlag( SECURITY_TYPE_COLUMNS );
    }


    public void hasColumnSecurity( boolean value )
    {
        setSecurityFlag( SECURITY_TYPE_COLUMNS, value );
    }


    public boolean hasTabSecurity()
    {
        return hasSecurityControlFlag( SECURITY_TYPE_TABPAGE );
    }


    public void hasTabSecurity( boolean value )
    {
        setSecurityFlag( SECURITY_TYPE_TABPAGE, value );
    }


    public boolean hasExitSecurity()
    {
        return hasSecurityControlFlag( SECURITY_TYPE_HYPEREXIT );
    }


    public void hasExitSecurity( boolean value )
    {
        setSecurityFlag( SECURITY_TYPE_HYPEREXIT, value );
    }


    public boolean hasPOSecurity()
    {
        return hasSecurityControlFlag( SECURITY_TYPE_PROCESSINGOPT );
    }


    public void hasPOSecurity( boolean value )
    {
        setSecurityFlag( SECURITY_TYPE_PROCESSINGOPT, value );
    }


    public boolean hasExclusiveSecurity()
    {
        return hasSecurityControlFlag( SECURITY_TYPE_EXCLUSIVEAPP );
    }


    public void hasExclusiveSecurity( boolean value )
    {
        setSecurityFlag( SECURITY_TYPE_EXCLUSIVEAPP, value );
    }


    public boolean hasApplicationSecurity()
    {
        return hasSecurityControlFlag( SECURITY_TYPE_APPLICATION );
    }


    public void hasApplicationSecurity( boolean value )
    {
        setSecurityFlag( SECURITY_TYPE_APPLICATION, value );
    }


    /**
     * Button, link and image flags use the same overloaded pairs as the types above, with the
     * writer declared before the reader.
     */
    public void hasButtonSecurity( boolean value )
    {
        setSecurityFlag( SECURITY_TYPE_BUTTON, value );
    }


    public boolean hasButtonSecurity()
    {
        return hasSecurityControlFlag( SECURITY_TYPE_BUTTON );
    }


    public void hasLinkSecurity( boolean value )
    {
        setSecurityFlag( SECURITY_TYPE_LINK, value );
    }


    public boolean hasLinkSecurity()
    {
        return hasSecurityControlFlag( SECURITY_TYPE_LINK );
    }


    public void hasImageSecurity( boolean value )
    {
        setSecurityFlag( SECURITY_TYPE_IMAGE, value );
    }


    public boolean hasImageSecurity()
    {
        return hasSecurityControlFlag( SECURITY_TYPE_IMAGE );
    }

    /**
     * The text-block and chart-control writers behave like the overloads above, storing "1" or "0"
     * under their key.
     */
    public void setHasTextBlockSecurity( boolean value )
    {
        setSecurityFlag( SECURITY_TYPE_TEXTBLOCK, value );
    }

    public boolean hasTextBlockSecurity()
    {
        return hasSecurityControlFlag( SECURITY_TYPE_TEXTBLOCK );
    }

    public void setHasChartControlSecurity( boolean value )
    {
        setSecurityFlag( SECURITY_TYPE_CHARTCONTROL, value );
    }

    public boolean hasChartControlSecurity()
    {
        return hasSecurityControlFlag( SECURITY_TYPE_CHARTCONTROL );
    }

    /**
     * Set Action Security
     **/
    public void setActionSecurity( OWGenSecurity action )
    {
        // A null argument throws NullPointerException from the Hashtable rather than clearing the
        // entry, as with every put-based setter here.
        securityTable.put( SECURITY_TYPE_ACTION, action );
    }


    /**
     * Get Media Object Security
     **/
    public OWGenSecurity getMediaObjectSecurity()
    {
        // MEDIAOBJ has both an object accessor and a flag accessor; the two live in separate
        // tables and do not affect each other.
        return ( OWGenSecurity ) securityTable.get( SECURITY_TYPE_MEDIAOBJ );
    }


    /**
     * Set Media Object Security
     **/
    public void setMediaObjectSecurity( OWGenSecurity mo )
    {
        securityTable.put( SECURITY_TYPE_MEDIAOBJ, mo );
    }


    /**
     * Get Action Entries
     **/
    public OWGenSecurity getActionSecurity()
    {
        // Returns whatever was last stored under "ACTION", whether it came through this class's
        // setter, a constructor, setSecurityControl or the WOACTION key.
        return ( OWGenSecurity ) securityTable.get( SECURITY_TYPE_ACTION );
    }


    /**
     * Set Application Security
     **/
    public void setApplicationSecurity( OWGenSecurity app )
    {
        securityTable.put( SECURITY_TYPE_APPLICATION, app );
    }


    /**
     * Get Application Entries
     **/
    public OWGenSecurity getApplicationSecurity()
    {
        return ( OWGenSecurity ) securityTable.get( SECURITY_TYPE_APPLICATION );
    }


    /**
     * Set Column Security
     **/
    public void setColumnSecurity( OWGenSecurity columns )
    {
        securityTable.put( SECURITY_TYPE_COLUMNS, columns );
    }


    /**
     * Get Column Entries
     **/
    public OWGenSecurity getColumnSecurity()
    {
        return ( OWGenSecurity ) securityTable.get( SECURITY_TYPE_COLUMNS );
    }


    /**
     * Set Exclusive Security
     **/
    public void setExclusiveSecurity( OWGenSecurity excApp )
    {
        securityTable.put( SECURITY_TYPE_EXCLUSIVEAPP, excApp );
    }


    /**
     * Get Exclusive Security
     **/
    public OWGenSecurity getExclusiveSecurity()
    {
        return ( OWGenSecurity ) securityTable.get( SECURITY_TYPE_EXCLUSIVEAPP );
    }


    /**
     * Set Exit Security
     **/
    public void setExitSecurity( OWGenSecurity exit )
    {
        securityTable.put( SECURITY_TYPE_HYPEREXIT, exit );
    }


    /**
     * Get Exit Entries
     **/
    public OWGenSecurity getExitSecurity()
    {
        return ( OWGenSecurity ) securityTable.get( SECURITY_TYPE_HYPEREXIT );
    }


    /**
     * Set PO Security
     **/
    public void setPOSecurity( OWGenSecurity poSec )
    {
        securityTable.put( SECURITY_TYPE_PROCESSINGOPT, poSec );
    }


    /**
     * Get PO Entries
     **/
    public OWGenSecurity getPOSecurity()
    {
        return ( OWGenSecurity ) securityTable.get( SECURITY_TYPE_PROCESSINGOPT );
    }


    /**
     * Set Tab Security
     **/
    public void setTabSecurity( OWGenSecurity tab )
    {
        securityTable.put( SECURITY_TYPE_TABPAGE, tab );
    }


    /**
     * Get Tab Security
     **/
    public OWGenSecurity getTabSecurity()
    {
        return ( OWGenSecurity ) securityTable.get( SECURITY_TYPE_TABPAGE );
    }


    /**
     * Set Active Era Security
     **/
    public void setActiveEra( OWGenSecurity activeEra )
    {
        // The only typed writer for the ACTIVE_ERA key; no constructor or flag method uses it.
        securityTable.put( SECURITY_TYPE_ACTIVE_ERA, activeEra );
    }


    /**
     * Get Active Era Security
     **/
    public OWGenSecurity getActiveEraSecurity()
    {
        return ( OWGenSecurity ) securityTable.get( SECURITY_TYPE_ACTIVE_ERA );
    }


    /**
    * Set Portal Security
    **/
    public void setPortal( OWGenSecurity portalsecurity )
    {
        // The only typed writer for the PORTAL key; no typed flag accessor exists for this type.
        securityTable.put( SECURITY_TYPE_PORTAL, portalsecurity );
    }


    /**
     * Get Portal Security
     **/
    public OWGenSecurity getPortalSecurity()
    {
        return ( OWGenSecurity ) securityTable.get( SECURITY_TYPE_PORTAL );
    }


    /**
     * Replaces any earlier Vector; null is accepted here because this is a plain field, not a
     * Hashtable.
     */
    public void setBSVWTables( Vector bsvwTables )
    {
        mBsvwTables = bsvwTables;
    }


    /**
     * Returns the stored Vector itself or null, so changes a caller makes to it are seen by this
     * holder.
     */
    public Vector getBSVWTables()
    {
        return mBsvwTables;
    }


    public void setButtonSecurity( OWGenSecurity btnSecurity )
    {
        securityTable.put( SECURITY_TYPE_BUTTON, btnSecurity );
    }


    public OWGenSecurity getButtonSecurity()
    {
        return ( OWGenSecurity ) securityTable.get( SECURITY_TYPE_BUTTON );
    }


    public void setLinkSecurity( OWGenSecurity linkSecurity )
    {
        securityTable.put( SECURITY_TYPE_LINK, linkSecurity );
    }


    public OWGenSecurity getLinkSecurity()
    {
        return ( OWGenSecurity ) securityTable.get( SECURITY_TYPE_LINK );
    }


    public void setImageSecurity( OWGenSecurity imageSecurity )
    {
        securityTable.put( SECURITY_TYPE_IMAGE, imageSecurity );
    }


    public OWGenSecurity getImageSecurity()
    {
        return ( OWGenSecurity ) securityTable.get( SECURITY_TYPE_IMAGE );
    }

    public void setTextBlockSecurity( OWGenSecurity textBlockSecurity )
    {
        securityTable.put( SECURITY_TYPE_TEXTBLOCK, textBlockSecurity );
    }

    public OWGenSecurity getTextBlockSecurity()
    {
        return ( OWGenSecurity ) securityTable.get( SECURITY_TYPE_TEXTBLOCK );
    }

    public void setChartControlSecurity( OWGenSecurity chartControlSecurity )
    {
        securityTable.put( SECURITY_TYPE_CHARTCONTROL, chartControlSecurity );
    }

    public OWGenSecurity getChartControlSecurity()
    {
        return ( OWGenSecurity ) securityTable.get( SECURITY_TYPE_CHARTCONTROL );
    }

    /**
     * No constructor sets this entry, so it stays absent until this method or setSecurityControl
     * stores one.
     */
    public void setHomePageSecurity( OWGenSecurity homePageSecurity )
    {
        securityTable.put( SECURITY_TYPE_E1PAGE, homePageSecurity );
    }


    /**
     * Reads SECURITY_TYPE_E1PAGE ("E1PAGE"), the key that setHomePageSecurity writes.
     */
    public OWGenSecurity getHomePageSecurity()
    {
        return ( OWGenSecurity ) securityTable.get( SECURITY_TYPE_E1PAGE );
    }
}
