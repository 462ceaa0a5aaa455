/*
 * Adapts a Castor Bob_Join element to IBSVWJoin. It holds two parallel sets of fields, one
 * prefixed F and one prefixed P, each with an instance id, a table alias and a dictionary alias.
 * The operator and the type are kept in the element as numbers and are turned into Operators and
 * Types values on read.
 */
package com.drarirex.pt.e1.metadata.castorAccess.bsvw;

import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Join;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * IBSVWJoin over a Castor Bob_Join; the operator and type are held by their numbers.
 */
public class BSVWJoinCbImpl implements IBSVWJoin, ICastorWrapper {

    private final Bob_Join theJoin;

    public BSVWJoinCbImpl() {
        this(new Bob_Join());
    }

    public BSVWJoinCbImpl(Bob_Join join) {
        if (null == join) {
            throw new IllegalArgumentException("The Castor Bob_Join cannot be null");
        }
        theJoin = join;
    }

    public long getIdFInstance() {
        return theJoin.getIdFInstance();
    }

    public void setIdFInstance(UnsignedInt idFInstance) {
        // A null argument fails at toLong; a zero id is stored as given.
        theJoin.setIdFInstance(idFInstance.toLong());
    }

    public long getIdPInstance() {
        return theJoin.getIdPInstance();
    }

    public void setIdPInstance(UnsignedInt idPInstance) {
        theJoin.setIdPInstance(idPInstance.toLong());
    }

    public Operators getChOperator() {
        // getEnumFromNum maps the stored number back to an Operators value; the result for a
        // number with no match depends on that method.
        return Operators.getEnumFromNum(theJoin.getChOperator());
    }

    public void setChOperator(Operators chOperator) {
        // The enum's number from toShort is written, not its name; a null operator fails with a
        // NullPointerException.
        theJoin.setChOperator(chOperator.toShort());
    }

    public Types getChType() {
        return Types.getEnumFromNum(theJoin.getChType());
    }

    public void setChType(Types chType) {
        theJoin.setChType(chType.toShort());
    }

    public NID getSzFTable() {
        // All four NID getters pass the raw stored text, null included, to createNIDNoThrow.
        return NID.createNIDNoThrow(theJoin.getSzFTable());
    }

    public void setSzFTable(NID fTable) {
        // A null NID clears the field; the other three NID setters follow the same rule.
        theJoin.setSzFTable(null == fTable ? null : fTable.toString());
    }

    public NID getSzFDict() {
        return NID.createNIDNoThrow(theJoin.getSzFDict());
    }

    public void setSzFDict(NID fDict) {
        theJoin.setSzFDict(null == fDict ? null : fDict.toString());
    }

    public NID getSzPTable() {
        return NID.createNIDNoThrow(theJoin.getSzPTable());
    }

    public void setSzPTable(NID pTable) {
        theJoin.setSzPTable(null == pTable ? null : pTable.toString());
    }

    public NID getSzPDict() {
        return NID.createNIDNoThrow(theJoin.getSzPDict());
    }

    public void setSzPDict(NID pDict) {
        theJoin.setSzPDict(null == pDict ? null : pDict.toString());
    }

    public Object getCastorObject() {
        return theJoin;
    }

    public String toString() {
        return ReflectionBasedToStringHelper.toString("IBSVWJoin", this);
    }
}
