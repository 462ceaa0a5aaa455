/*
 * Abstract base for the operands of a criterion, holding an EVDT id, a display string and a
 * numeric type code. Subclasses supply the packet and metadata conversions. The base writes the
 * three shared fields as XML elements, and readBaseMembers reads them back one name/value pair at
 * a time. readXMLCDANode picks the subclass to build from the type code. The Jackson annotations
 * add an @type property so JSON input can be turned back into the matching subclass.
 */
package com.brivoza.base.spec;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;

import java.io.Serializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base class of the data structure objects used in criteria.
 */
@JsonTypeInfo(use=JsonTypeInfo.Id.NAME, include=JsonTypeInfo.As.PROPERTY, property="@type")
    @JsonSubTypes({
        // Only the classes listed here can be resolved from the @type property during JSON
        // reading.
        @JsonSubTypes.Type(CBCObject.class),
        @JsonSubTypes.Type(CLiteralObject.class),
        @JsonSubTypes.Type(CDSMemberObject.class),
        @JsonSubTypes.Type(CReportVarObject.class),
        @JsonSubTypes.Type(CSpecialValueObject.class),
        @JsonSubTypes.Type(CSystemValueObject.class)
    })
public abstract class CGenericDSObject implements Serializable, Cloneable {

    /** 
     * Data Members 
     */

    public static final int DSOBJTYPE_BSTABLECOLUMN = 5;
    // readXMLCDANode maps these codes to subclasses. DSOBJTYPE_INPCOL has no case there, so it
    // yields null.
    public static final int DSOBJTYPE_DSMEMBER = 6;
    public static final int DSOBJTYPE_PROCOPT = 9;
    public static final int DSOBJTYPE_LITERAL = 12;
    public static final int DSOBJTYPE_REPORTVAR = 16;
    public static final int DSOBJTYPE_SYSTEMVAL = 21;
    public static final int DSOBJTYPE_REPORTINTCONN = 26;
    public static final int DSOBJTYPE_INPCOL = 34;
    public static final int DSOBJTYPE_SPCLVAL = 37;

    private int idEVDT;
    private String displayString;
    private int type;

    /**
     * @return this object converted to a communication string
     */
    public abstract String convertToNetPacket();

    public abstract DataStructObject convertToMetadataDataStructObject(DSOBuilder dsoBuilder) throws Exception;

    // Writes idEVDTSuper, displaystringSuper and nTypeSuper, the names readBaseMembers matches. A
    // null display string becomes an empty text node rather than a missing element.
    public void writeXMLCDANode(Document dn, Element containerElement) {
        Element idevdt = dn.createElement("idEVDTSuper");
        idevdt.appendChild(dn.createTextNode("" + idEVDT)); //id
        containerElement.appendChild(idevdt);

        Element dispstr = dn.createElement("displaystringSuper");
        if (this.displayString != null) {
            dispstr.appendChild(dn.createTextNode(this.displayString));
        } else {
            dispstr.appendChild(dn.createTextNode(""));
        }
        containerElement.appendChild(dispstr);

        // Here type still refers to the field, because the local Element named type is declared
        // only on the next line and shadows the field from then on.
        String valToDisplayForType = "" + type;
        Element type = dn.createElement("nTypeSuper");
        type.appendChild(dn.createTextNode(valToDisplayForType));
        containerElement.appendChild(type);
    }

    // Matches names case-insensitively and ignores any other name. Non-numeric text for the two
    // integer members throws NumberFormatException.
    public void readBaseMembers(String nName, String nValue) {
        if ("idEVDTSuper".equalsIgnoreCase(nName)) idEVDT = Integer.parseInt(nValue);
        if ("displaystringSuper".equalsIgnoreCase(nName)) displayString = nValue;
        if ("nTypeSuper".equalsIgnoreCase(nName)) type = Integer.parseInt(nValue);
    }

    // Codes 6, 9 and 26 all build a CDSMemberObject. setType then keeps the original code, so a
    // procedure-option operand still reports 9. Any unlisted code returns null without calling a
    // constructor.
    public static CGenericDSObject readXMLCDANode(Node nodeRef, int type) {
        CGenericDSObject object = null;
        switch (type) {
            case DSOBJTYPE_BSTABLECOLUMN:
                object = new CBCObject(nodeRef);
                break;
            case DSOBJTYPE_LITERAL:
                object = new CLiteralObject(nodeRef);
                break;
            case DSOBJTYPE_DSMEMBER:
            case DSOBJTYPE_PROCOPT:
            case DSOBJTYPE_REPORTINTCONN:
                object = new CDSMemberObject(nodeRef);
                break;
            case DSOBJTYPE_REPORTVAR:
                object = new CReportVarObject(nodeRef);
                break;
            case DSOBJTYPE_SPCLVAL:
                object = new CSpecialValueObject(nodeRef);
                break;
            case DSOBJTYPE_SYSTEMVAL:
                object = new CSystemValueObject(nodeRef);
                break;
            default:
                return null;
        }
        // Runs after the subclass constructor, so the code passed in overrides any type the
        // constructor may have read from the node.
        object.setType(type);
        return object;
    }

    /**
     * @return Returns the idEVDT.
     */
    public int getIdEVDT() {
        return idEVDT;
    }

    /**
     * Sets the idEVDT.
     * 
     * @param idEVDT The idEVDT to set.
     */
    public void setIdEVDT(int idEVDT) {
        this.idEVDT = idEVDT;
    }

    /**
     * @return Returns the displayString.
     */
    public String getDisplayString() {
        return displayString;
    }

    /**
     * @return Returns the type.
     */
    public int getType() {
        return type;
    }

    /**
     * @param type The type to set.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * @param displayString The displayString to set.
     */
    public void setDisplayString(String displayString) {
        this.displayString = displayString;
    }

    // A shallow field copy through Object.clone. The class implements Cloneable, so
    // CloneNotSupportedException cannot arise and the null return is not reached.
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    /**
     * @see Object#toString()
     */
    public String toString() {
        // Prints display string, EVDT id and type in that order; a null display string prints as
        // null.
        StringBuffer sBuf = new StringBuffer(50);
        sBuf.append(displayString);
        sBuf.append(" | ");
        sBuf.append(idEVDT);
        sBuf.append(" | ");
        sBuf.append(type);
        return sBuf.toString();
    }

}
