/*
 * Maps one member of a data structure template onto a ByteBuffer as eleven C fields, from the item
 * ID through the length in versioned data, and converts between their stored forms and the types
 * of IDSTemplateDetail. Unsigned IDs travel as UnsignedInt, the copy word and I/O type as enums
 * decoded from their stored numbers, the required flag as an int and the field name as a string.
 * Setters write through the field objects, so no separate copy needs keeping in step.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dstemplate;

import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateDetail;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString32;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * A member of a data structure template as a C structure.
 */
public class DSTemplateDetailBbImpl extends MDObjBbImpl implements IDSTemplateDetail {

    // The declaration order is the layout of the C structure.
    private SpecFieldUInt idItem;
    private SpecFieldShort nPageNumber;
    private SpecFieldShort nDisplaySeq;
    private SpecFieldUShort wCopyWord;
    private SpecFieldUInt idDsPrompt;
    private SpecFieldNID szDict;
    private SpecFieldInt bRequired;
    private SpecFieldShort nIOType;
    private SpecFieldString32 szFieldName;
    private SpecFieldUInt idDsStyle;
    private SpecFieldUInt ulLengthInVersData;

    public DSTemplateDetailBbImpl(ByteBuffer data) {
        super(data);
        // The fields are made from getSpecData(), so this runs only after the base constructor has
        // taken the buffer.
        setupStructureAttributes();
    }

    protected void setupStructureAttributes() {
        ByteBuffer data = getSpecData();
        // Each field object is made from the one buffer in turn; a field added anywhere but its
        // place in the C structure shifts every later field.
        idItem = new SpecFieldUInt(data);
        nPageNumber = new SpecFieldShort(data);
        nDisplaySeq = new SpecFieldShort(data);
        wCopyWord = new SpecFieldUShort(data);
        idDsPrompt = new SpecFieldUInt(data);
        szDict = new SpecFieldNID(data);
        bRequired = new SpecFieldInt(data);
        nIOType = new SpecFieldShort(data);
        szFieldName = new SpecFieldString32(data);
        idDsStyle = new SpecFieldUInt(data);
        ulLengthInVersData = new SpecFieldUInt(data);
    }

    /**
     * The reflective get runs in this class's own code, so Java's access check lets it reach the
     * private fields.
     */
    protected Object getFieldValue(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    public UnsignedInt getItemID() {
        return new UnsignedInt(idItem.getValue());
    }

    public void setItemID(UnsignedInt id) {
        idItem.setValue(id.toLong());
    }

    public short getPageNumber() {
        return nPageNumber.getValue();
    }

    public void setPageNumber(short pageNumber) {
        nPageNumber.setValue(pageNumber);
    }

    public short getDisplaySequence() {
        return nDisplaySeq.getValue();
    }

    public void setDisplaySequence(short displaySequence) {
        nDisplaySeq.setValue(displaySequence);
    }

    public COPYWORD getCopyWord() {
        // The stored value is cast to short for the enum lookup; setCopyWord writes
        // copyWord.toInt(), so the two must agree on the numbering.
        return COPYWORD.getEnumFromNum((short) wCopyWord.getValue());
    }

    public void setCopyWord(COPYWORD copyWord) {
        wCopyWord.setValue(copyWord.toInt());
    }

    public UnsignedInt getDsPromptID() {
        return new UnsignedInt(idDsPrompt.getValue());
    }

    public void setDsPromptID(UnsignedInt val) {
        idDsPrompt.setValue(val.toLong());
    }

    public NID getDDAlias() {
        return szDict.getNID();
    }

    public void setDDAlias(NID ddAlias) {
        szDict.setNID(ddAlias);
    }

    public boolean getRequired() {
        // Any nonzero int reads as true, for example 2 or -1, while setRequired writes only 1 or
        // 0, so a read and write back turns such a value into 1.
        return 0 != bRequired.getValue();
    }

    public void setRequired(boolean required) {
        bRequired.setValue(required ? 1 : 0);
    }

    public IOType getIOType() {
        // Decoded by IOType.getEnumFromNum from the stored short; setIOType writes
        // ioType.toShort().
        return IOType.getEnumFromNum(nIOType.getValue());
    }

    public void setIOType(IOType ioType) {
        nIOType.setValue(ioType.toShort());
    }

    public FieldName getFieldName() {
        // A new FieldName is built from the string field's text on each call.
        return new FieldName(szFieldName.toString());
    }

    public void setFieldName(FieldName fn) {
        // A null FieldName reaches setString as null, not as an empty string.
        szFieldName.setString(null == fn ? null : fn.toString());
    }

    public UnsignedInt getDsStyle() {
        return new UnsignedInt(idDsStyle.getValue());
    }

    public void setDsStyle(UnsignedInt ui) {
        idDsStyle.setValue(ui.toLong());
    }

    public UnsignedInt getLengthInVersData() {
        return new UnsignedInt(ulLengthInVersData.getValue());
    }

    public void setLengthInVersData(UnsignedInt len) {
        ulLengthInVersData.setValue(len.toLong());
    }
}
