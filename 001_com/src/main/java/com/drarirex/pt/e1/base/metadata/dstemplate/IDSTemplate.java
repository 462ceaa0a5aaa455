package com.drarirex.pt.e1.base.metadata.dstemplate;

import com.brivoza.base.util.EnumBase;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.FixedLengthString;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

import java.util.Collection;

/**
 * IDSTemplate.java
 * 
 * <p>Represents a DS Template</p>
 * 
 */
public interface IDSTemplate extends IMetaDataObject
{
    ////////////////////////////////////////////////////////////////////////////
    //
    // Inner Class Declarations:
    //
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Provides an enumeration for the Template Type.
     * 
     */
    @SuppressWarnings("serial")
    public static final class TemplateType extends EnumBase
    {
        /**
         * The constructor is private, so the constants below are the only TemplateType values;
         * each label and number must stay unique because the lookups below resolve by either one.
         */
        private TemplateType(String pLabel, short pNum)
        {
            // Registers this value with EnumBase under the TemplateType class, which is what lets
            // getEnumFromLabel and getEnumFromNum find it later.
            super(pLabel, TemplateType.class, pNum);
        }

        /**
         * Factory method that returns the Enum Type based on a string label.
         * 
         * @param pLabel The String Label.
         * @return the Enumerated Type, null if an invalid label.
         */
        public static final TemplateType getEnumFromLabel(String pLabel)
        {
            // The cast holds because only TemplateType instances are registered under
            // TemplateType.class; an unknown label yields null rather than UNKNOWN.
            return (TemplateType) EnumBase.getEnumFromLabel(TemplateType.class, pLabel);
        }

        /**
         * Factory method that returns the Enum Type based on a short number.
         * 
         * @param pNum The Enumerated Type.
         * @return the Enumerated Type, null if an invalid number.
         */
        public static final TemplateType getEnumFromNum(short pNum)
        {
            // An unregistered number such as 8 returns null, not UNKNOWN, so callers must check
            // for null themselves.
            return (TemplateType) EnumBase.getEnumFromNum(TemplateType.class, pNum);
        }

        /**
         * The numbers run 0 to 7 with no gaps; a new type needs a fresh number, since reusing one
         * would make getEnumFromNum ambiguous.
         */
        public static final TemplateType UNKNOWN = new TemplateType("UNKNOWN", (short) 0);
        public static final TemplateType FORM = new TemplateType("FORM", (short) 1);
        public static final TemplateType PO = new TemplateType("PO", (short) 2);
        public static final TemplateType BSFN = new TemplateType("BSFN", (short) 3);
        public static final TemplateType REPORT = new TemplateType("REPORT", (short) 4);
        public static final TemplateType MEDIA_OBJECT = new TemplateType("MEDIA_OBJECT", (short) 5);
        public static final TemplateType RDA = new TemplateType("RDA", (short) 6);
        public static final TemplateType SUBFORM = new TemplateType("SUBFORM", (short) 7);
    }
    
    /**
     * String type that represents the Short Template Name. 
     */
    public final class ShortTemplateName extends FixedLengthString
    {
        /**
         * Convenience constant for obtaining the max length of name.
         */
        public static final int MAX_LENGTH = 14;

        /**
         * Constructs a ShortTemplateName Object.
         * 
         * @param aName the name, cannot be null and must be MAX_LENGTH or less
         *          characters otherwise an IllegalArgumentException is thrown.
         */
        public ShortTemplateName(String aName) throws IllegalArgumentException
        {
            // Length is enforced by FixedLengthString, so a 15-character name is rejected rather
            // than cut down to 14.
            super(MAX_LENGTH, aName);
        }
    }
    /**
     * String type that represents the Full Template Name. 
     */
    public final class FullTemplateName extends FixedLengthString
    {
        /**
         * Convenience constant for obtaining the max length of name.
         */
        public static final int MAX_LENGTH = 60;

        /**
         * Constructs a FullTemplateName Object.
         * 
         * @param aName the name, cannot be null and must be MAX_LENGTH or less
         *          characters otherwise an IllegalArgumentException is thrown.
         */
        public FullTemplateName(String aName) throws IllegalArgumentException
        {
            // Same rule as the short name, with a limit of 60 characters.
            super(MAX_LENGTH, aName);
        }
    }
    /**
     * String type that represents the System Code.
     */
    public final class SystemCode extends FixedLengthString
    {
        /**
         * Convenience constant for obtaining the max length of system code.
         */
        public static final int MAX_LENGTH = 4;

        /**
         * Constructs a SystemCode Object.
         * 
         * @param aSystemCode the system code, cannot be null and must be
         *          MAX_LENGTH or less characters otherwise an
         *          IllegalArgumentException is thrown.
         */
        public SystemCode(String aSystemCode) throws IllegalArgumentException
        {
            // A system code longer than 4 characters is rejected, as documented above.
            super(MAX_LENGTH, aSystemCode);
        }
    }
    
    ////////////////////////////////////////////////////////////////////////////
    //
    // Getter/Setter Method Declarations:
    //   1. Specific getter/setter properties.
    //   2. Collection based getter properties.
    //
    ////////////////////////////////////////////////////////////////////////////

    
    /**
     * Get the DS Template Name for this DS Template Object.
     *
     * @return NID
     */
    public NID getDsTemplateName();
    
    /**
     * Set the DS Template Name for this DS Template Object.
     *
     * @param DsTemplateName NID
     */
    public void setDsTemplateName(NID DsTemplateName);
    
    /**
     * Get the Template Type for this DS Template Object.
     *
     * @return TemplateType
     */
    public TemplateType getTemplateType();
    
    /**
     * Set the Template Type for this DS Template Object.
     *
     * @param Type TemplateType
     */
    public void setTemplateType(TemplateType Type);
    
     /**
     * Get the Short Template Name for this DS Template Object.
     *
     * @return ShortTemplateName 
     */
    public ShortTemplateName getShortTemplateName();
    
    /**
     * Set the Short Template Name for this DS Template Object.
     *
     * @param ShortTemplateName ShortTemplateName
     */
    public void setShortTemplateName(ShortTemplateName ShortTemplateName);
    
    /**
     * Get the Full Template Name for this DS Template Object.
     *
     * @return FullTemplateName
     */
    public FullTemplateName getFullTemplateName();
    
    /**
     * Set the Full Template Name for this DS Template Object.
     *
     * @param FullTemplateName FullTemplateName 
     */
    public void setFullTemplateName(FullTemplateName FullTemplateName);
    
    /**
     * Get the System Code for this DS Template Object.
     *
     * @return SystemCode
     */
    public SystemCode getSystemCode();
    
    /**
     * Set the System Code for this DS Template Object.
     *
     * @param SystemCode SystemCode
     */
    public void setSystemCode(SystemCode SystemCode);
    
    /**
     * Get the Owner for this DS Template Object.
     *
     * @return NID
     */
    public NID getOwner();
    
    /**
     * Set the Owner for this DS Template Object.
     *
     * @param Owner NID
     */
    public void setOwner(NID Owner);
    
    /**
     * Get the Next Item ID for this DS Template Object
     * 
     * @return UnsignedInt
     */
    public UnsignedInt getNextItemID();
    
    /**
     * Set the Next Item ID for this DS Template Object
     * 
     * @param NextItemID UnsignedInt
     */
    public void setNextItemID(UnsignedInt NextItemID);
    
    /**
     * Get the Length in Version Data.
     * 
     * @return UnsignedInt
     */
    public UnsignedInt getLengthInVersData();
    
    /**
     * Set the Length in Version Data.
     * 
     * @param LengthInVersData UnsignedInt 
     */
    public void setLengthInVersData(UnsignedInt LengthInVersData);
    
    /**
     * Returns a Collection of the DS Template details.
     *
     * @return Collection of details.
     */
    public Collection getDSTemplateDetails();

    /**
     * Returns a Collection of the DS Template comments.
     *
     * @return Collection of comments.
     */
    public Collection getDSComments();

    /**
     * Returns a Collection of the DS Template page titles.
     *
     * @return Collection of page titles.
     */
    public Collection getDSPageTitles();
    
}
