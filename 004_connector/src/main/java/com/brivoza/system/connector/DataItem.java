/*
 * Mutable holder for one parameter's name, description, required flag and input/output direction,
 * with getters and setters and no validation. The short constants give the codes, and 0 means
 * unspecified. Fields are package-private, so classes in the same package can read or set them
 * directly.
 */
package com.brivoza.system.connector;

/**
 * Holds metadata about a single parameter of a ParameterSet:
 * <ul>
 * <li>name of the parameter
 * <li>whether it is required
 * <li>input/output type
 * <li>description
 * </ul>
 */
public class DataItem
{
    public final static short IOTYPE_DEFAULT = 0;
    public final static short IOTYPE_IN = 1;
    public final static short IOTYPE_OUT = 2;
    public final static short IOTYPE_INOUT = 3;

    public final static short REQUIRED_DEFAULT = 0;
    public final static short REQUIRED_NO = 1;
    public final static short REQUIRED_YES = 2;

    /**
     * The no-argument constructor leaves empty strings and the 0 default codes.
     */
    String m_name = "";
    short m_required = REQUIRED_DEFAULT;
    short m_IOType = IOTYPE_DEFAULT;
    String m_description = "";
    
    public DataItem()
    {
    }
    
    /**
     * Any short is accepted for required and ioType; nothing checks them against the constants.
     */
    public DataItem(String name, String description, short required, short ioType)
    {
      this.m_name = name;
      this.m_description = description;
      this.m_required = required;
      this.m_IOType = ioType;
    }

    /**
     * The description defaults to an empty string, not null.
     */
    public DataItem(String name, short required, short ioType)
    {
      this(name,"",required,ioType);
    }

//  methods  
    public String getDescription()
    {
      return m_description;
    }
    public void setDescription(String description)
    {
      this.m_description = description;
    }
    public String getName()
    {
      return m_name;  
    }
    public void setName(String name)
    {
      this.m_name = name;
    }
    public short getRequired()
    {
      return m_required;  
    }
    public void setRequired(short required)
    {
      this.m_required = required;
    }
    public short getIOType()
    {
      return m_IOType;  
    }
    public void setIOType(short ioType)
    {
      this.m_IOType = ioType;
    }

}
