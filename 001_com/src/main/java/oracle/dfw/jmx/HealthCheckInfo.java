/*
 * Carries a health check's name, description and its mandatory and optional argument descriptions
 * across JMX as open data, and rebuilds the object on the receiving side. An instance is filled
 * either from a HealthCheck, which flattens each argument descriptor into a small
 * name/type/description map, or directly from four values. toCompositeData turns each argument map
 * into a TabularData of key/value rows and each argument list into a TabularData array, and from
 * reverses this. The open types live in static fields built lazily by toCompositeType, and
 * convertArguments relies on that method having run first.
 */
package oracle.dfw.jmx;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.openmbean.ArrayType;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.OpenDataException;
import javax.management.openmbean.OpenType;
import javax.management.openmbean.SimpleType;
import javax.management.openmbean.TabularData;
import javax.management.openmbean.TabularDataSupport;
import javax.management.openmbean.TabularType;

import oracle.dfw.common.ArgumentDescriptor;
import oracle.dfw.common.ArgumentDescriptorMap;
import oracle.dfw.health.HealthCheck;

/**
 * Class to package details from HealthCheck class so that it can be put into
 * CompositeData for transmission via MBean.
 */

public class HealthCheckInfo 
{
    
    //-------------------------------------------------------------------------
    // CONSTRUCTORS
    //-------------------------------------------------------------------------  
    /** 
     * Constructor 
     * @param healthCheck HealthCheck
     */
    public HealthCheckInfo(HealthCheck healthCheck)
    {
        m_healthCheckName       = healthCheck.getFullHealthCheckName();
        m_description           = healthCheck.getHealthCheckDescription();
        // Each list stays null unless the health check reports at least one argument, so an absent
        // list and an empty one both reach the getters and the composite data as null.
        m_mandatoryArgs         = null;
        m_optionalArgs          = null;
        

        if (healthCheck.getMandatoryArguments() != null && healthCheck.getMandatoryArguments().size() > 0)
        {
            m_mandatoryArgs = new ArrayList<Map<String, String>>();
            // Example: one mandatory argument named timeout yields a list holding one map with the
            // three ARG_* keys.
            updateArgumentList(healthCheck.getMandatoryArguments(), m_mandatoryArgs);
        }
        
        
        if (healthCheck.getOptionalArguments() != null && healthCheck.getOptionalArguments().size() > 0)
        {
            m_optionalArgs = new ArrayList<Map<String, String>>();
            updateArgumentList(healthCheck.getOptionalArguments(), m_optionalArgs);
        }            
    }

    
    /** 
     * Constructor 
     *
     * @param healthCheckName String 
     * @param healthCheckDescription String 
     * @param mandatoryArguments List<Map<String, String>> 
     * @param optionalArguments List<Map<String, String>>
     */    
    public HealthCheckInfo(String healthCheckName, 
                           String healthCheckDescription,
                           List<Map<String, String>> mandatoryArguments,
                           List<Map<String, String>> optionalArguments)
    {
        m_healthCheckName   = healthCheckName;
        m_description       = healthCheckDescription;
        // The lists are stored as given, without copying. Null means no arguments, as in the
        // HealthCheck constructor, and it is what from passes when the composite data holds no
        // array.
        m_mandatoryArgs     = mandatoryArguments;
        m_optionalArgs      = optionalArguments;
    }


    
    //-------------------------------------------------------------------------
    // METHODS
    //-------------------------------------------------------------------------     
    
    /**
     * Get the name of the health check.
     * 
     * @return String health check name
     */
    public String getName()
    {
        return m_healthCheckName;
    }
    
    /**
     * Get the description of the health check.
     * 
     * @return String health check description
     */
    public String getDescription()
    {
        return m_description;
    }        
    
    /**
     * Get the mandatory arguments of the health check.
     * 
     * @return List health check mandatory arguments
     */
    public List<Map<String, String>> getMandatoryArguments()
    {
        return m_mandatoryArgs;
    }
    
    /**
     * Get the optional arguments of the health check.
     * 
     * @return List health check optional arguments
     */
    public List<Map<String, String>> getOptionalArguments()
    {
        return m_optionalArgs;
    }        
    
   
    /**
     * Appends one map per key of srcHealthCheckArgs, in the order enumerateKeys yields them. Each
     * map is a LinkedHashMap, so convertArguments meets its entries in the order ARG_NAME,
     * ARG_TYPE, ARG_DESCRIPTION. The type is stored in its toString form, so the receiving side
     * sees only text, and a descriptor whose type is null fails here with NullPointerException.
     */
    private void updateArgumentList(ArgumentDescriptorMap srcHealthCheckArgs,
                                    List<Map<String, String>> destHealthCheckArgs)
    {
        Enumeration<String> keys = srcHealthCheckArgs.enumerateKeys();        
        while (keys.hasMoreElements())                
        {
            String              keyName = keys.nextElement();
            ArgumentDescriptor  ad    = srcHealthCheckArgs.get(keyName);

            LinkedHashMap<String, String> argMap = new LinkedHashMap<String, String>();
                
            argMap.put(ARG_NAME, keyName);
            argMap.put(ARG_TYPE, ad.getType().toString());
            argMap.put(ARG_DESCRIPTION, ad.getDescription());
            
            destHealthCheckArgs.add(argMap);
        }        
    }
    
    
    //-------------------------------------------------------------------------
    // CompositeType
    //-------------------------------------------------------------------------    
    
    /**
     * To get the composite type for the health check
     * 
     * @return CompositeType for the public attributes of the health check
     * 
     * @throws OpenDataException
     */
    public static CompositeType toCompositeType() throws OpenDataException 
    {
        //Lazy init
        if (s_compositeType == null) 
        {
            // This name labels both the row type and the table type built from it, so each
            // argument is described as a string-to-string map.
            String typeName = "java.util.Map<java.lang.String,java.lang.String>";
            
            // Each row has two String items, key and value, and holds one entry of an argument
            // map.
            s_argRowsType = new CompositeType(typeName, typeName, s_argItems, s_argItems, new OpenType[]{ SimpleType.STRING, SimpleType.STRING });
            // Rows are indexed by the key item alone, so a table holds at most one row per key. A
            // Map's entries already have distinct keys, so TabularDataSupport.put never sees a
            // duplicate index from convertArguments.
            s_argMapType  = new TabularType(typeName, typeName, s_argRowsType, new String[]{ s_argItems[0] });
            
            // A one-dimensional array of these tables stands for a whole argument list, one table
            // per argument.
            OpenType argumentType = new ArrayType(1, s_argMapType);

            // The order of the types must match s_itemNames by position: two Strings, then the
            // mandatory argument array and the optional argument array.
            s_compositeType = new CompositeType("oracle.dfw.jmx.HealthCheckInfo", 
                                                "oracle.dfw.jmx.HealthCheckInfo",
                                                s_itemNames, 
                                                s_itemNames, 
                                                new OpenType[]{ SimpleType.STRING, SimpleType.STRING, argumentType, argumentType });
        }
        return s_compositeType;
    }

    
    /**
     * Get the composite data for this object 
     * 
     * @param ct CompositeType to test against, null if not
     * @return CompositeData for this object 
     * @throws OpenDataException if it cannot represent this object in an open data.
     */
    public CompositeData toCompositeData(CompositeType ct) throws OpenDataException
    {
        // A null ct skips the check. Any other type must equal the one built here, with the same
        // type name and item names and types, or an IllegalArgumentException without a message is
        // thrown.
        if (null != ct && !toCompositeType().equals(ct))
        {
            throw new IllegalArgumentException();
        }
        
        // toCompositeType() is evaluated before the two convertArguments calls in this argument
        // list, so s_argRowsType and s_argMapType are set by the time the tables are built. A null
        // argument list becomes a null array item.
        CompositeData data = new CompositeDataSupport(toCompositeType(), 
                                                      s_itemNames, 
                                                      new Object[]{ m_healthCheckName, 
                                                                    m_description, 
                                                                    convertArguments(m_mandatoryArgs),
                                                                    convertArguments(m_optionalArgs) });
        
        return data;
    }
    
    
    /**
     * Example: a list of two maps with three entries each gives an array of length 2, and each
     * table holds three rows such as (key=ARG_NAME, value=timeout). A null or empty list gives
     * null, not an empty array.
     */
    private static TabularData[] convertArguments(List<Map<String, String>> args) throws OpenDataException 
    {
        TabularData[] tda = null;

        // i tracks the array slot for the current map, because the enhanced for loop has no index.
        int i = 0;
        if (args != null && args.size() > 0) 
        {
            tda = new TabularData[args.size()];
            
            for (Map<String, String> argDefinition : args) 
            {
                // A capacity of 3 with a load factor of 1.0 fits the three entries that
                // updateArgumentList puts in each map. Larger maps still work, because the table
                // grows.
                TabularDataSupport tds = new TabularDataSupport(s_argMapType, 3, 1.0f);
                tda[i] = tds;
                
                Set<Map.Entry<String, String>> set = argDefinition.entrySet();
                
                for (Map.Entry<String, String> entry : set)
                {                                       
                    tds.put(new CompositeDataSupport(s_argRowsType, s_argItems, new Object[]{ entry.getKey(), entry.getValue() }));
                }
                
                i++;
            }
        }
        
        return tda;
    }        
    
    /**
     * Build a HealthCheckInfo instance from this CompositeData representation.
     * 
     * @param cd CompositeData to convert
     * @return HealthCheckInfo instance of this CompositeData
     */
    public static HealthCheckInfo from(CompositeData cd)
    {
        // Null in, null out.
        if (cd == null)
        {
            return null;
        }
        
        // Items are read by name, using the s_itemNames indexes. The casts assume cd was built by
        // toCompositeData, and an item name missing from cd's type makes CompositeData.get throw
        // InvalidKeyException.
        return new HealthCheckInfo((String)cd.get(s_itemNames[0]), 
                                   (String)cd.get(s_itemNames[1]), 
                                   convertTabularArguments((TabularData[])cd.get(s_itemNames[2])),
                                   convertTabularArguments((TabularData[])cd.get(s_itemNames[3])));        
    }        
    
    /**
     * Reverses convertArguments, turning the rows of each table into one HashMap from key to
     * value. A HashMap does not keep the entry order that updateArgumentList set. A null or
     * zero-length array gives a null list, so an empty argument list becomes null after a round
     * trip.
     */
    private static List<Map<String, String>> convertTabularArguments(TabularData[] tda)
    {
        List<Map<String, String>> arguments = null;
        
        if (tda != null && tda.length > 0) 
        {
            int rowCount = tda.length;
            
            arguments = new ArrayList<Map<String, String>>(rowCount);
            
            for (int i = 0; i < rowCount; ++i) 
            {
                
                Map<String, String> argDetails = new HashMap<String, String>(3);
                
                TabularData td = tda[i];
                
                // values() yields the rows as CompositeData, and each row adds one entry under its
                // key item.
                for (Object cdo : td.values())
                {
                    CompositeData cd = (CompositeData)cdo;                                      
                    argDetails.put((String)cd.get(s_argItems[0]), (String)cd.get(s_argItems[1]));
                }

                arguments.add(argDetails);
            }
        }

        return arguments;
    }
    
    
    //-------------------------------------------------------------------------
    // DATA MEMBERS
    //-------------------------------------------------------------------------   
    private String m_healthCheckName;
    private String m_description;
    private List<Map<String, String>> m_mandatoryArgs;
    private List<Map<String, String>> m_optionalArgs; 
    
    /**
     * These are the keys of each map that updateArgumentList builds. After conversion they appear
     * as the key items of the table rows.
     */
    public static final String ARG_NAME         = "ARG_NAME";
    public static final String ARG_TYPE         = "ARG_TYPE";
    public static final String ARG_DESCRIPTION  = "ARG_DESCRIPTION";
    
    
    
    /**
     * These are the item names of each table row. The first, key, is also the table's index.
     */
    private static String[] s_argItems  = new String[]{ "key", "value" };
    /**
     * Built together with s_argRowsType and s_argMapType by toCompositeType. Only this field is
     * tested there, so all three stay null until that method first runs.
     */
    private static CompositeType s_compositeType;
    private static CompositeType s_argRowsType;
    private static TabularType s_argMapType;
    /**
     * The order matters: from reads indexes 0 to 3, and toCompositeData matches them by position
     * to its values array and to the item types in toCompositeType.
     */
    private static String[] s_itemNames = new String[]{ "name", "description", "mandatoryArguments", "optionalArguments" };
    

}
