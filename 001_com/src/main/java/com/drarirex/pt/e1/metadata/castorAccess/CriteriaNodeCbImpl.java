/*
 * Presents a Castor CRE_NODE through ICriteriaNode. A static block reads the logic operator,
 * comparison type and protected flag of a new CRE_NODE once, as defaults. getNextOperator and
 * getCompType fall back to these when the field is unset. The matching setters clear or delete the
 * field when given the default, so only values that differ from the default are stored on the
 * node. Subject and predicate are kept as DataStructObject wrappers, and their setters update both
 * the wrapper field and the DSOBJ inside the node's ZSubject or ZPredicate.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaNode;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_NODE;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ZPredicate;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ZSubject;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CRE_NODEECompTypeType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CRE_NODELogicOpType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Wraps a Castor CRE_NODE as an ICriteriaNode.
 */
public class CriteriaNodeCbImpl implements ICriteriaNode, ICastorWrapper
{

    /**
     * E1Logger
     */
    private static final E1Logger sE1Logger = JdeLog
            .getE1Logger(CriteriaNodeCbImpl.class.getName());

    /**
     * Defaults captured once in the static block. The setters compare against them to decide
     * whether to clear a field.
     */
    private static final LOGICAL_OP default_nextOperator;

    private static final CRECOMPREL default_compType;

    private static final boolean default_protectedFlag;

    private CRE_NODE thisCRENode;

    private DataStructObject predicate;

    private DataStructObject subject;

    /**
	 * Reads the default values from an empty CRE_NODE.
     */
    static
    {
        // Relies on a new CRE_NODE returning a non-null logic op and comparison type; a null there
        // would throw during class initialization.
        CRE_NODE cre = new CRE_NODE();

        default_nextOperator = LOGICAL_OP
                .getEnumFromLabel(cre.getLogicOp().toString());
        default_compType = CRECOMPREL.getEnumFromLabel(cre.getECompType()
                .toString());
        default_protectedFlag = cre.getBProtected();
    }

    /**
     * default instantiate unvalidated
     */
    public CriteriaNodeCbImpl()
    {
        super();
        // Attaches empty ZSubject and ZPredicate so setSubject and setPredicate can store into
        // them later.
        this.thisCRENode = new CRE_NODE();
        ZSubject subjectAs = new ZSubject();
        // This local variable shadows the predicate field, so both the predicate and subject
        // fields stay null after this constructor.
        ZPredicate predicate = new ZPredicate();
        this.thisCRENode.setZSubject(subjectAs);
        this.thisCRENode.setZPredicate(predicate);
    }

    /**
     * @param thisCRE_NODE thisCRENode to set
     */
    public CriteriaNodeCbImpl(CRE_NODE thisCRE_NODE)
    {
        super();
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "new CriteriaNodeCbImpl(CRE_NODE)",
                    null, null, null);
        }
        this.thisCRENode = thisCRE_NODE;
        // Wraps the DSOBJ already held by the node. The passed CRE_NODE must have both ZPredicate
        // and ZSubject set, because they are dereferenced directly.
        this.predicate = DataStructObjectCbFactory
                .wrapDataStructObjectCBImpl(this.thisCRENode.getZPredicate()
                        .getDSOBJ());
        this.subject = DataStructObjectCbFactory
                .wrapDataStructObjectCBImpl(this.thisCRENode.getZSubject()
                        .getDSOBJ());
    }

    /**
     * Gets the Next Operator
     * 
     * @return Enum
     */
    public LOGICAL_OP getNextOperator()
    {
        // An unset logic op reads as the default from the static block.
        if (null == this.thisCRENode.getLogicOp()) return default_nextOperator;

        return LOGICAL_OP.getEnumFromLabel(this.thisCRENode.getLogicOp()
                .toString());
    }

    /**
     * Sets the Next Operator
     * 
     * @param operator
     */
    public void setNextOpearator(LOGICAL_OP operator)
    {
        // Null or the default operator clears LogicOp, which getNextOperator then reports as the
        // default. Any other operator is stored by its string label.
        if (null != operator && operator != default_nextOperator)
        {
            CRE_NODELogicOpType castor = CRE_NODELogicOpType.fromValue(operator
                    .toString()
                    + "");
            this.thisCRENode.setLogicOp(castor);
        }
        else
        {
            this.thisCRENode.setLogicOp(null);
        }
    }

    /**
     * Gets the subject
     * 
     * @return DataStructObject
     */
    public DataStructObject getSubject()
    {
        return this.subject;
    }

    /**
     * Sets the subject
     * 
     * @param aSubject
     */
    public void setSubject(DataStructObject aSubject)
    {
        if (aSubject == null) throw new IllegalArgumentException(
                "aSubject cannot be null");

        // aSubject must be an ICastorWrapper whose Castor object is a DSOBJ, or the casts throw
        // ClassCastException. The wrapper field is updated next, keeping it in step with the node.
        this.thisCRENode.getZSubject().setDSOBJ(
                (DSOBJ) ((ICastorWrapper) aSubject).getCastorObject());
        this.subject = aSubject;
    }

    /**
     * Gets the comparison type
     * 
     * @return Enum
     */
    public CRECOMPREL getCompType()
    {
        // An unset comparison type reads as the default.
        if (null == this.thisCRENode.getECompType()) return default_compType;

        return CRECOMPREL.getEnumFromLabel(this.thisCRENode.getECompType()
                .toString());
    }

    /**
     * Sets the comparison type
     * 
     * @param compType
     */
    public void setCompType(CRECOMPREL compType)
    {
        // A null compType that differs from the default reaches compType.toString() below and
        // throws NullPointerException.
        if (compType == default_compType)
        {
            this.thisCRENode.setECompType(null);
        }
        else
        {
            CRE_NODEECompTypeType castor = CRE_NODEECompTypeType
                    .fromValue(compType.toString() + "");
            this.thisCRENode.setECompType(castor);
        }
    }

    /**
     * Gets the dtatype
     * 
     * @return JdeEVDT
     */
    public JdeEVDT getDataType()
    {
        // getIdEVDT() is dereferenced without a null check, so an unset data type throws here.
        return JdeEVDT.getEnumFromLabel(this.thisCRENode.getIdEVDT().toString());
    }

    /**
     * Sets the datatype
     * 
     * @param dataType
     */
    public void setDataType(JdeEVDT dataType)
    {
        // dataType must be non-null; its string label selects the Castor EVDT value.
        this.thisCRENode.setIdEVDT(EVDT.fromValue(dataType.toString()));
    }

    /**
     * Gets the predicate
     * 
     * @return DataStructObject
     */
    public DataStructObject getPredicate()
    {
        return this.predicate;
    }

    /**
     * Sets the predicate
     * 
     * @param aPredicate
     */
    public void setPredicate(DataStructObject aPredicate)
    {
        if (aPredicate == null) throw new IllegalArgumentException(
                "aPredicate cannot be null");

        // Same rules as setSubject: the argument's Castor object must be a DSOBJ, and the node's
        // ZPredicate must already exist.
        this.thisCRENode.getZPredicate().setDSOBJ(
                (DSOBJ) ((ICastorWrapper) aPredicate).getCastorObject());
        this.predicate = aPredicate;
    }

    /**
     * Gets the protected flag
     * 
     * @return boolean
     */
    public boolean isProtected()
    {
        // Reads the node directly, with no fallback to default_protectedFlag.
        return this.thisCRENode.getBProtected();
    }

    /**
     * Sets the protected flag
     * 
     * @param protectedFlag
     */
    public void setProtectedFlag(boolean protectedFlag)
    {
        // For example, if a new CRE_NODE reports false, then false deletes the optional field and
        // true stores true.
        if (protectedFlag != default_protectedFlag)
        {
            this.thisCRENode.setBProtected(protectedFlag);
        }
        else
        {
            //deleting the unused optional field
            this.thisCRENode.deleteBProtected();
        }
    }
    
	/**
	 * Method getCastorObject returns the Castor object wrapped by this class.
	 * @return Object
	 */
	public Object getCastorObject()
	{
		// Returns the wrapped CRE_NODE itself, the object every setter writes to.
		return this.thisCRENode;
	}
	
    /**
     * for debugging.
     */
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("ICriteriaNode", this);
    }
}
