/*
 * Presents a Castor CRE_HEADER through ICriteriaHeader by reading and writing each property
 * directly on the wrapped header. The constructor first builds an AggregateCollection from the
 * header's CRE_NODE list. It then wraps each existing CRE_NODE in a CriteriaNodeCbImpl and adds it
 * through getNodes. Setters store null on the header for null input, and for empty input where the
 * value is text. getLastChangeDate converts the stored ERPDate into a JDEDate.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.types.JDEDate;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_NODE;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERPDate;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps a Castor CRE_HEADER as an ICriteriaHeader.
 */
public class CriteriaHeaderCbImpl implements ICriteriaHeader, ICastorWrapper
{
    /**
     * E1Logger
     */
    private static final E1Logger sE1Logger = JdeLog
            .getE1Logger(CriteriaHeaderCbImpl.class.getName());

    /**
     * the CRE_HEADER object that this CriteriaHeaderCbImpl is wrapping
     */
    private CRE_HEADER thisCREHeader;

    /**
     * Holds the CriteriaNodeCbImpl wrappers for this header. It is assigned once in the
     * constructor and returned as-is by getNodes.
     */
    private AggregateCollection aggregateNodes;

    public CriteriaHeaderCbImpl()
    {
        // Starts from a new CRE_HEADER, so every field begins at what its no-arg constructor sets.
        this(new CRE_HEADER());
    }

    /**
     * @param thisCRE_HEADER the CRE_HEADER object to wrap
     */
    public CriteriaHeaderCbImpl(CRE_HEADER thisCRE_HEADER)
    {
        super();
        
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new CriteriaHeaderCbImpl(CRE_HEADER)", null, null, null);
        }
        
        this.thisCREHeader = thisCRE_HEADER;

        // Created here and handed only to AggregateCollection; this class keeps no other reference
        // to it.
        List orphanList = new ArrayList();
        
        // The field has not been assigned yet at this point in the constructor, so this branch
        // always runs.
        if (null == aggregateNodes)
        {
            aggregateNodes = new AggregateCollection(CriteriaNodeCbImpl.class, orphanList, 
                this.thisCREHeader.getCRE_NODEAsReference());
        }
        
        //re-create the wrapper classes
        List cre_nodeAAL = this.thisCREHeader.getCRE_NODEAsReference();
        
        // A null node list leaves the collection with no wrappers added.
        if (null != cre_nodeAAL) 
        {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25, "populating nodes in wrapper classes", null, null, null);
            }   

            Iterator itr = cre_nodeAAL.iterator();
            
            while(itr.hasNext())
            {
                CriteriaNodeCbImpl nc = new CriteriaNodeCbImpl((CRE_NODE)itr.next());
                // Adds through getNodes, which returns aggregateNodes. This loop must therefore
                // stay after aggregateNodes is assigned above.
                getNodes().add(nc);
            }
        }
    }

    /**
     * Get the View
     * 
     * @return NID
     */
    public NID getView()
    {
        return NID.createNIDNoThrow(this.thisCREHeader.getSzView());
    }

    /**
     * Set the View
     * 
     * @param theView
     */
    public void setView(NID theView)
    {
        if (null != theView)
        {
            // A null view clears szView instead of storing a string.
            this.thisCREHeader.setSzView(theView.toString());
        }
        else
        {
            this.thisCREHeader.setSzView(null);
        }
    }

    /**
     * Get the Description
     * 
     * @return CRE_Description
     */
    public CRE_Description getDescription()
    {
        return new CRE_Description(this.thisCREHeader.getSzDescription());
    }

    /**
     * Set the Description
     * 
     * @param theDescription
     */
    public void setDescription(CRE_Description theDescription)
    {
        // Both null and a description whose string is empty are stored as null. getDescription
        // then wraps that null.
        if (null != theDescription && theDescription.toString().length() > 0)
        {
            this.thisCREHeader.setSzDescription(theDescription.toString());
        }
        else
        {
            this.thisCREHeader.setSzDescription(null);
        }
    }

    /**
     * Get the collection of Node Definitions
     * 
     * @return Collection
     */
    public Collection getNodes()
    {
        return this.aggregateNodes;
    }

    /**
     * gets the last date the criteria was changed
     * 
     * @return JDEDate
     */
    public JDEDate getLastChangeDate()
    {
        // A header with no ERPDate yields null rather than a zero date.
        if (this.thisCREHeader.getERPDate() == null)
        {
            return null;
        }
        else
        {
            return new JDEDate((short) this.thisCREHeader.getERPDate().getYear(),
                    (short) this.thisCREHeader.getERPDate().getMonth(),
                    (short) this.thisCREHeader.getERPDate().getDay());
        }
    }

    /**
     * sets the last date the criteria was changed
     * 
     * @param lastJDEDate setLastChangeDate JDEDate
     */
    public void setLastChangeDate(JDEDate lastJDEDate)
    {
        // A date is kept only if day, month or year is positive. For example, null or 0/0/0
        // removes the ERPDate, and getLastChangeDate then returns null.
        if (lastJDEDate != null
                && (lastJDEDate.getDay() > 0 || lastJDEDate.getMonth() > 0 || lastJDEDate.getYear() > 0))
        {
            // Reuses an existing ERPDate and creates one only when it is absent. All three parts
            // are then overwritten.
            if (this.thisCREHeader.getERPDate() == null)
            {
                this.thisCREHeader.setERPDate(new ERPDate());
            }

            this.thisCREHeader.getERPDate().setYear(lastJDEDate.getYear());
            this.thisCREHeader.getERPDate().setMonth(lastJDEDate.getMonth());
            this.thisCREHeader.getERPDate().setDay(lastJDEDate.getDay());
        }
        else
        {
            this.thisCREHeader.setERPDate(null);
        }
    }

    /**
     * Get the last change time
     * 
     * @return LastChangeTime
     */
    public LastChangeTime getLastChangeTime()
    {
        return new LastChangeTime(this.thisCREHeader.getSzLastChangeTime());
    }

    /**
     * Set the last change time
     * 
     * @param theLastChangeTime
     */
    public void setLastChangeTime(LastChangeTime theLastChangeTime)
    {
        // Same rule as setDescription: null or an empty string is stored as null.
        if (null != theLastChangeTime && theLastChangeTime.toString().length() > 0)
        {
            this.thisCREHeader.setSzLastChangeTime(theLastChangeTime.toString());
        }
        else
        {
            this.thisCREHeader.setSzLastChangeTime(null);
        }
    }

    /**
     * Get the last change user
     * 
     * @return LastChangeUser
     */
    public LastChangeUser getLastChangeUser()
    {
        return new LastChangeUser(this.thisCREHeader.getSzLastChangeUser());
    }

    /**
     * Set the last change user
     * 
     * @param theLastChangeUser
     */
    public void setLastChangeUser(LastChangeUser theLastChangeUser)
    {
        // Null or an empty string is stored as null on the header.
        if (null != theLastChangeUser && theLastChangeUser.toString().length() > 0)
        {
            this.thisCREHeader.setSzLastChangeUser(theLastChangeUser.toString());
        }
        else
        {
            this.thisCREHeader.setSzLastChangeUser(null);
        }
    }
    
	/**
	 * Method getCastorObject returns the Castor object wrapped by this class.
	 * @return Object
	 */
	public Object getCastorObject()
	{
		// Returns the wrapped CRE_HEADER itself, the object every setter above writes to.
		return this.thisCREHeader;
	}
	
    /**
     * for debugging.
     */
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("ICriteriaHeader", this);
    }
}
