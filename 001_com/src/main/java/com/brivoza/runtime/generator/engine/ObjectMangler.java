/*
 * Turns one data structure object from the specs into one web-client expression. createExpr
 * chooses the expression kind by the object's class: literal, structure (recursing into its
 * members), form variable, or a data reference built from its kind, id and data type. The data
 * type is resolved in a fixed order. An override from the data cache comes first, then the type
 * carried by the object itself, then the cache's type table looked up by id. The two overloads
 * without a data structure object build literal expressions directly.
 */
package com.brivoza.runtime.generator.engine;

import com.brivoza.runtime.er.erobjects.DataERObject;
import com.brivoza.runtime.er.erobjects.GVERObject;
import com.brivoza.runtime.er.erobjects.LIERObject;
import com.brivoza.runtime.er.erobjects.StructERObject;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.interfac.IExpression;
import com.brivoza.runtime.model.form.FormModel;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOBusViewTableColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOConstant;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOGridColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOStruct;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOSystemValue;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.NID;

import java.util.Iterator;
import java.util.Vector;

/**
 * Turns the data structure objects of the specs (the operands of event rules and of data mappings)
 * into the operands (ER objects) of the web client's event rules.
 */
public final class ObjectMangler
{
    /**
     * Only static methods are used, so no instance is made.
     */
    private ObjectMangler()
    {
    }

    /**
     * @return the operand of the data structure object, or null for none.  Literals and structures
     *         become literal and structure operands; variables become form variables; any other
     *         object becomes a reference to the data of the form (a control, grid column, business
     *         view column, processing option, system value or constant) by its kind and id.
     */
    public static IExpression createExpr(Generator generator, FormModel formModel, DataCache dataCache, DataStructObject dso)
    {
        // Both null and undefined objects produce no expression, so callers must handle a null
        // result.
        if (null == dso || DataStructObject.DataStructObjectRecordType.UNDEFINED == dso.getDSOType())
        {
            return null;
        }
        DataStructObject.DataStructObjectRecordType kind = dso.getDSOType();
        // When set, the cache's override wins over every type the object carries; without a cache
        // or an override, dataType starts at 0, which means still unknown.
        JdeEVDT override = (null == dataCache) ? null : dataCache.getDataTypeOverride();
        int dataType = (null == override) ? 0 : override.toInt();

        if (dso instanceof DSOLiteralItem)
        {
            DSOLiteralItem literal = (DSOLiteralItem) dso;
            LIERObject expr = new LIERObject(GenEngineUtil.LONG_ZERO);
            int literalType = (null == literal.getDataType()) ? dataType : literal.getDataType().toInt();
            // For example, with no override and a literal typed 9, the expression gets type 9;
            // with override 2, it gets 2 whatever the literal says.
            expr.setDataType(0 == dataType ? literalType : dataType);
            expr.setValue(null, 0, ERGenHelper.createSingleLiteralAssignmentObject(
                ERGenHelper.getAssignmentLiteral(literal), expr.getDataType()));
            return expr;
        }
        if (dso instanceof DSOStruct)
        {
            // Members that are not data structure objects are skipped; a member that yields no
            // expression is kept as an empty literal, so the positions of the rest do not shift.
            Vector members = new Vector();
            for (Iterator it = ((DSOStruct) dso).getObjects().iterator(); it.hasNext();)
            {
                Object member = it.next();
                if (member instanceof DataStructObject)
                {
                    IExpression expr = createExpr(generator, formModel, dataCache, (DataStructObject) member);
                    members.add(null == expr ? createExpr() : expr);
                }
            }
            StructERObject struct = new StructERObject(null);
            struct.setValue(null, 0, members.toArray(new IExpression[members.size()]));
            return struct;
        }
        // A variable's expression uses the override type or 0; unlike system values and constants,
        // it takes no type from the spec object.
        if (dso instanceof DSOVariable)
        {
            DSOVariable variable = (DSOVariable) dso;
            NID dict = variable.getDictionaryItemID();
            return new GVERObject(Long.valueOf(variable.getVariableID().toLong()),
                                  null == dict ? null : dict.toString().trim(), dataType);
        }
        // The id stays null for kinds with no branch below, and for a business view column without
        // a database reference; such objects still become a data reference.
        Long id = null;
        if (dso instanceof DSOSystemValue)
        {
            DSOSystemValue value = (DSOSystemValue) dso;
            id = Long.valueOf(value.getValueID().toLong());
            // The spec's own type is used only when no override was given.
            if (0 == dataType && null != value.getEverestDataTypeID())
            {
                dataType = value.getEverestDataTypeID().toInt();
            }
        }
        else if (dso instanceof DSOConstant)
        {
            DSOConstant constant = (DSOConstant) dso;
            id = Long.valueOf(constant.getConstantID().toLong());
            if (0 == dataType && null != constant.getEverestDataTypeID())
            {
                dataType = constant.getEverestDataTypeID().toInt();
            }
        }
        else if (dso instanceof DSOGridColumn)
        {
            id = Long.valueOf(((DSOGridColumn) dso).getGridColumnID().toLong());
        }
        else if (dso instanceof DSOBusViewTableColumn)
        {
            IDBREF dbref = ((DSOBusViewTableColumn) dso).getDbref();
            if (null != dbref)
            {
                id = Long.valueOf(dbref.getIdInstance());
            }
        }
        // As a last resort, the type comes from the cache's table by id, and only when the entry
        // there is an Integer; otherwise it stays 0.
        if (0 == dataType && null != id && null != dataCache && dataCache.getEVDTs().get(id) instanceof Integer)
        {
            dataType = ((Integer) dataCache.getEVDTs().get(id)).intValue();
        }
        // The object's record kind, as an int, tells the expression which form data the id belongs
        // to.
        return new DataERObject(kind.toInt(), id, dataType);
    }

    /** @return an empty operand: a literal with no value. */
    public static IExpression createExpr()
    {
        // Unlike the other literals, this one has a null id and no data type set, only a null
        // value.
        LIERObject expr = new LIERObject(null);
        expr.setValue(null, 0, null);
        return expr;
    }

    /** @return a literal operand holding the name, or an empty one for no name. */
    public static IExpression createExpr(NID name)
    {
        // The literal is typed as a NID and holds the trimmed name, or null when no name is given.
        LIERObject expr = new LIERObject(GenEngineUtil.LONG_ZERO);
        expr.setDataType(JdeEVDT.NIDType.toInt());
        expr.setValue(null, 0, null == name ? null : name.toString().trim());
        return expr;
    }
}
