/*
 * Adapts a generated SmartTemplateDetail object to the ISmartTemplateDetail interface: every
 * getter reads from, and every setter writes into, the one wrapped instance, which getCastorObject
 * hands back. A static block reads the default values of a freshly built SmartTemplateDetail once.
 * The setters for sequence number, required-parameter flag, return-value flag and system value
 * compare against those defaults. When a value equals its default, they call the matching delete
 * method instead of storing it. The text and reference setters clear their field by passing null
 * when given null; the literal and data item setters also clear on an empty string.
 */
package com.drarirex.pt.e1.metadata.castorAccess.smarttemplate;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.smarttemplate.ISmartTemplateDetail;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.SmartTemplateDetailSmartTemplateTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class SmartTemplateDetailCbImpl implements ISmartTemplateDetail, ICastorWrapper {

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(SmartTemplateDetailCbImpl.class.getName());

    /**
     * Defaults captured once in the static block below; the setters compare against them so that a
     * default-valued field is stored as absent rather than written explicitly.
     */
    private static final UnsignedInt defaultSequenceNumber;
    private static final boolean defaultRequiredParameterFieldFlag;
    private static final boolean defaultReturnValue;
    private static final ISmartTemplateDetail.SmartFieldsParamType defaultSmartTemplateType;
    private static final UnsignedInt defaultSystemValue;
    
    /**
     * The single backing object for every accessor; getCastorObject returns this same instance, so
     * edits made here are visible to whoever serializes it.
     */
    private SmartTemplateDetail theSmartTemplateDetail = null;

    static {
        // A throwaway instance used only so its untouched fields report the generated class's
        // default values.
        final SmartTemplateDetail rSmartTemplateDetail = new SmartTemplateDetail();

        defaultSequenceNumber = new UnsignedInt(rSmartTemplateDetail.getSequenceNumber());
        defaultRequiredParameterFieldFlag = rSmartTemplateDetail.getRequiredParameterFieldFlag();
        defaultReturnValue = rSmartTemplateDetail.getReturnValueFlag();
        // The default type is carried across by label, taking the generated enum's string form and
        // looking it up in SmartFieldsParamType.
        defaultSmartTemplateType =
                ISmartTemplateDetail.SmartFieldsParamType.getEnumFromLabel(rSmartTemplateDetail.getSmartTemplateType()
                        .toString());
        defaultSystemValue = new UnsignedInt(rSmartTemplateDetail.getSystemValue());
    }

    /**
     * Creates a default smart template detail object.
     */
    public SmartTemplateDetailCbImpl() {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new SmartTemplateDetailCbImpl", null, null, null);
        }
        this.theSmartTemplateDetail = new SmartTemplateDetail();

    }

    /**
     * Keeps the caller's generated object without copying it, so later setter calls change that
     * instance in place.
     */
    public SmartTemplateDetailCbImpl(SmartTemplateDetail theSmartTemplateDetail) {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new SmartTemplateDetailCbImpl", null, null, null);
        }
        this.theSmartTemplateDetail = theSmartTemplateDetail;
    }

    public void setSequenceNumber(UnsignedInt uSequenceNumber) {
        if (null != uSequenceNumber) {
            // Equal to the captured default means the field is deleted rather than set, so writing
            // the default and never writing at all leave the object in the same state.
            if (!defaultSequenceNumber.equals(uSequenceNumber)) {
                theSmartTemplateDetail.setSequenceNumber(uSequenceNumber.toLong());
            } else {
                theSmartTemplateDetail.deleteSequenceNumber();
            }
        } else {
            throw new IllegalArgumentException(
                    "null is invalid for uSequenceNumber - we treat this attribute as primitive type");
        }
    }

    public UnsignedInt getSequenceNumber() {
        return new UnsignedInt(theSmartTemplateDetail.getSequenceNumber());
    }

    public void setRequiredParameterFieldFlag(boolean bRequiredParameterFieldFlag) {

        // Same default-or-delete rule as the sequence number, applied to a primitive boolean, so
        // no null check is needed.
        if (bRequiredParameterFieldFlag != defaultRequiredParameterFieldFlag) {
            theSmartTemplateDetail.setRequiredParameterFieldFlag(bRequiredParameterFieldFlag);
        } else {
            theSmartTemplateDetail.deleteRequiredParameterFieldFlag();
        }
    }

    public boolean getRequiredParameterFieldFlag() {
        return theSmartTemplateDetail.getRequiredParameterFieldFlag();

    }

    public void setDataDictionaryAlias(NID szDDAlias) {
        if (null != szDDAlias) {
            theSmartTemplateDetail.setDataDictionaryAlias(szDDAlias.toString());
        } else {
            throw new IllegalArgumentException("szDDAlias should not be null");
        }
    }

    public NID getDataDictionaryAlias() {
        // The stored alias goes through NID.createNIDNoThrow from its string form on every call,
        // so each call returns a new NID.
        return NID.createNIDNoThrow(theSmartTemplateDetail.getDataDictionaryAlias().toString());
    }

    public void setReturnValueFlag(boolean bReturnValueFlag) {

        if (bReturnValueFlag != defaultReturnValue) {
            theSmartTemplateDetail.setReturnValueFlag(bReturnValueFlag);
        } else {
            theSmartTemplateDetail.deleteReturnValueFlag();
        }
    }

    public boolean getReturnValueFlag() {
        return theSmartTemplateDetail.getReturnValueFlag();
    }

    public void setSmartTemplateType(SmartFieldsParamType nSmartTemplateType) {

        // Both null and the default type clear the stored type by setting null; only a non-default
        // value is converted by its string label into the generated enum.
        if ((nSmartTemplateType != defaultSmartTemplateType) && (nSmartTemplateType != null)) {
            theSmartTemplateDetail.setSmartTemplateType(SmartTemplateDetailSmartTemplateTypeType
                    .fromValue(nSmartTemplateType.toString()));
        } else {
            theSmartTemplateDetail.setSmartTemplateType(null);
        }
    }

    public SmartFieldsParamType getSmartTemplateType() {

        return SmartFieldsParamType.getEnumFromLabel(theSmartTemplateDetail.getSmartTemplateType().toString());
    }

    public void setLiteral(Literal szLiteral) {
        // An empty literal is treated the same as null and clears the field, so an empty string is
        // never stored.
        if ((null != szLiteral) && (szLiteral.toString().length() > 0)) {
            theSmartTemplateDetail.setLiteral(szLiteral.toString());
        } else {
            theSmartTemplateDetail.setLiteral(null);
        }
    }

    public Literal getLiteral() {
        // Unlike the NID getters, this returns null when no literal is stored instead of wrapping
        // the missing value.
        if (theSmartTemplateDetail.getLiteral() != null) {
            return new Literal(theSmartTemplateDetail.getLiteral().toString());
        } else {
            return null;
        }
    }

    public void setTableName(NID szTableName) {
        if (null != szTableName) {
            theSmartTemplateDetail.setTableName(szTableName.toString());
        } else {
            theSmartTemplateDetail.setTableName(null);
        }
    }

    public NID getTableName() {
        return NID.createNIDNoThrow(theSmartTemplateDetail.getTableName());
    }

    public void setNamedMappingDDAlias(NID szNamedMappingDDAlias) {
        if (null != szNamedMappingDDAlias) {
            theSmartTemplateDetail.setNamedMappingDDAlias(szNamedMappingDDAlias.toString());
        } else {
            theSmartTemplateDetail.setNamedMappingDDAlias(null);
        }
    }

    public NID getNamedMappingDDAlias() {
        return NID.createNIDNoThrow(theSmartTemplateDetail.getNamedMappingDDAlias());
    }

    public void setDataStructureDDAliasOrComment(DataItem szDataStructureDDAliasOrComment) {
        // As with the literal, an empty data item clears the stored field instead of writing an
        // empty string.
        if ((null != szDataStructureDDAliasOrComment) && (szDataStructureDDAliasOrComment.toString().length() > 0)) {
            theSmartTemplateDetail.setDataStructureDDAliasOrComment(szDataStructureDDAliasOrComment.toString());
        } else {
            theSmartTemplateDetail.setDataStructureDDAliasOrComment(null);
        }
    }

    public DataItem getDataStructureDDAliasOrComment() {
        return new DataItem(theSmartTemplateDetail.getDataStructureDDAliasOrComment());
    }

    public void setSystemValue(UnsignedInt uSystemValue) {
        if (null != uSystemValue) {
            // Same default-or-delete rule as setSequenceNumber: a value equal to the captured
            // default removes the system value.
            if (!defaultSystemValue.equals(uSystemValue)) {
                theSmartTemplateDetail.setSystemValue(uSystemValue.toLong());
            } else {
                theSmartTemplateDetail.deleteSystemValue();
            }
        } else {
            throw new IllegalArgumentException(
                    "null is invalid for uSystemValue - we treat this attribute as primitive type");
        }
    }

    public UnsignedInt getSystemValue() {
        return new UnsignedInt(theSmartTemplateDetail.getSystemValue());
    }

    /**
     * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
     */
    public Object getCastorObject() {
        // Returns the live wrapped object, not a copy, so callers that change it change this
        // wrapper's state too.
        return theSmartTemplateDetail;
    }

    public String toString() {
        // Builds the text by reflection over this wrapper's accessors, labelled with the interface
        // name.
        return ReflectionBasedToStringHelper.toString("ISmartTemplateDetail", this);

    }
}
