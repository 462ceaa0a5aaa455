/*
 * Models one criterion: a subject and a predicate operand, a numeric comparison code, next-AND and
 * next-OR offsets and a protected flag. A node is built from its fields directly or from a DOM
 * element laid out as writeXML writes it; readGenericObject turns each operand element into a
 * CGenericDSObject subclass through CGenericDSObject.readXMLCDANode. convertToNetPacket flattens
 * the node into newline-separated text, and convertToMetaDataCriterialNode maps it onto a metadata
 * ICriteriaNode via a builder. oldPredicate and isSecured are transient and are written neither to
 * XML nor to the packet, so they exist only in memory.
 */
package com.brivoza.base.spec;

import com.drarirex.pt.e1.base.metadata.ICriteriaNode;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.ICriteriaNodeBuilder;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

import java.io.Serializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CCriterionNode implements Serializable {

    /** 
     * Data Members 
     */

    public static final int CRE_EQUAL = 0;
    public static final int CRE_NOT_EQUAL = 1;
    public static final int CRE_LESS_THAN = 2;
    public static final int CRE_GREATER_THAN = 3;
    public static final int CRE_LESS_THAN_OR_EQUAL = 4;
    public static final int CRE_GREATER_THAN_OR_EQUAL = 5;
    public static final int CRE_VALUE_IN_LIST = 6;
    public static final int CRE_NOT_VALUE_IN_LIST = 7;
    public static final int CRE_WITHIN_A_RANGE = 8;
    public static final int CRE_NOT_WITHIN_A_RANGE = 9;
    public static final int CRE_EQUAL_OR_EMPTY = 10;
    
    private CGenericDSObject subject = null;
    private CGenericDSObject predicate = null;
    /**
     * Transient and never written by writeXML or convertToNetPacket, so it is lost on
     * serialization or round-tripping.
     */
    private transient CGenericDSObject oldPredicate = null;
    private int compType;
    /**
     * convertToMetaDataCriterialNode reads only this offset: exactly 1 means OR and any other
     * value means AND.
     */
    private int nextOrOffset;
    private int nextAndOffset;
    private boolean isProtected = false;
    /**
     * Transient, so a deserialized node always reads false here.
     */
    private transient boolean isSecured = false;

    /**
     * Note the argument order: the AND offset comes before the OR offset, the reverse of the field
     * declarations.
     */
    public CCriterionNode(CGenericDSObject subj, CGenericDSObject pred, int ctp, int nandofst, int norofst, boolean protectedFlag) {
        subject = subj;
        predicate = pred;
        compType = ctp;
        nextAndOffset = nandofst;
        nextOrOffset = norofst;
        isProtected = protectedFlag;
    }

    public CCriterionNode() {
    }

    /**
     * Scans the element's children by case-insensitive name and reads each child's first child as
     * text. Offset and comparison values go through new Integer, so non-numeric text throws
     * NumberFormatException. Children with no first child and unknown names are skipped. A null
     * node leaves every field at its default, including null subject and predicate.
     */
    public CCriterionNode(Node nodeRef) {
        NodeList nlst = null;
        if (nodeRef != null)
            nlst = nodeRef.getChildNodes();
        if (nlst != null) {
            for (int i = 0; i < nlst.getLength(); i++) {
                Node childNode = nlst.item(i);
                String nValue = "";
                if (childNode != null) {
                    String nName = childNode.getNodeName();
                    childNode.getNodeValue();
                    Node tn = childNode.getFirstChild();
                    if (tn != null) {
                        String nodeValue = tn.getNodeValue();
                        if ("nextandoffsetid".equalsIgnoreCase(nName)) nextAndOffset = new Integer(nodeValue).intValue();
                        if ("nextoroffsetid".equalsIgnoreCase(nName)) nextOrOffset = new Integer(nodeValue).intValue();
                        if ("comptypeid".equalsIgnoreCase(nName)) compType = new Integer(nodeValue).intValue();
                        // The second argument selects the target: 1 fills subject and 0 fills
                        // predicate.
                        if ("subjectgenericobject".equalsIgnoreCase(nName)) {
                            readGenericObject(childNode, 1);
                        }
                        if ("predicategenericobject".equalsIgnoreCase(nName)) {
                            readGenericObject(childNode, 0);
                        }
                    }
                }
            }
        }
    }

    public String convertToNetPacket() {
        StringBuffer metaDataBuffer = new StringBuffer(1024);
        // Output order is AND offset, OR offset and comparison code, each on its own line, then
        // the subject and predicate packets. Example: AND 2, OR 0, code 0 begin 2\n0\n0\n. A null
        // subject or predicate throws NullPointerException.
        metaDataBuffer.append(nextAndOffset + "\n");
        metaDataBuffer.append(nextOrOffset + "\n");
        metaDataBuffer.append(compType + "\n");
        metaDataBuffer.append(subject.convertToNetPacket());
        metaDataBuffer.append(predicate.convertToNetPacket());

        return metaDataBuffer.toString();
    }

    @SuppressWarnings("deprecation")
	public ICriteriaNode convertToMetaDataCriterialNode(ICriteriaNodeBuilder criterionNodeBuilder) throws Exception {

        ICriteriaNode criterialNode = criterionNodeBuilder.buildCriteriaNode();
        criterialNode.setCompType(com.drarirex.pt.e1.base.metadata.ICriteriaNode.CRECOMPREL.getEnumFromNum((short) compType));
        // The data type comes from the subject's idEVDT alone; the predicate's idEVDT is not
        // consulted.
        criterialNode.setDataType(JdeEVDT.getEnumFromNum(subject.getIdEVDT()));

        // Example: an OR offset of 1 gives OR; an OR offset of 0 or 2 gives AND, whatever the AND
        // offset holds.
        if (1 == nextOrOffset) {
            criterialNode.setNextOpearator(ICriteriaNode.LOGICAL_OP.OR);
        } else {
            criterialNode.setNextOpearator(ICriteriaNode.LOGICAL_OP.AND);
        }
        criterialNode.setProtectedFlag(isProtected);
        // Each operand gets a fresh DSO builder from the node builder, with the predicate
        // converted first and then the subject. Both are handed to criterionNodeBuilder rather
        // than set on the returned node.
        DSOBuilder tempDSOBuilder = criterionNodeBuilder.createPredicateDSOBuilder();
        DataStructObject dso = predicate.convertToMetadataDataStructObject(tempDSOBuilder);
        criterionNodeBuilder.setPredicate(dso);

        tempDSOBuilder = criterionNodeBuilder.createPredicateDSOBuilder();
        criterionNodeBuilder.setSubject(subject.convertToMetadataDataStructObject(tempDSOBuilder));

        return criterialNode;
    }

    /**
     * Element names written here are the ones the Node constructor and readGenericObject look for,
     * so the two sides must change together. A null subject or predicate throws
     * NullPointerException.
     */
    public void writeXML(Document dn, Element containerElement) {
        Element criterionNode = dn.createElement("criterionnode");
        containerElement.appendChild(criterionNode);

        Element nextandoffsetid = dn.createElement("nextandoffsetid");
        nextandoffsetid.appendChild(dn.createTextNode(Integer.toString(nextAndOffset)));
        criterionNode.appendChild(nextandoffsetid);

        Element nextoroffsetid = dn.createElement("nextoroffsetid");
        nextoroffsetid.appendChild(dn.createTextNode(Integer.toString(nextOrOffset)));
        criterionNode.appendChild(nextoroffsetid);

        Element comptypeid = dn.createElement("comptypeid");
        comptypeid.appendChild(dn.createTextNode(Integer.toString(compType)));
        criterionNode.appendChild(comptypeid);

        Element subjectgenericobject = dn.createElement("subjectgenericobject");
        criterionNode.appendChild(subjectgenericobject);

        // idEVDT and type are written before the operand's own content because readGenericObject
        // walks the children in document order and needs the type code before it meets the object
        // element.
        Element idevdt = dn.createElement("idEVDT");
        idevdt.appendChild(dn.createTextNode(Integer.toString(subject.getIdEVDT())));
        subjectgenericobject.appendChild(idevdt);

        Element type = dn.createElement("type");
        type.appendChild(dn.createTextNode(Integer.toString(subject.getType())));
        subjectgenericobject.appendChild(type);

        // Delegates the operand's own content to writeXMLCDANode inside the subjectgenericobject
        // element.
        subject.writeXMLCDANode(dn, subjectgenericobject);

        Element predicategenericobject = dn.createElement("predicategenericobject");
        criterionNode.appendChild(predicategenericobject);

        Element idevdt2 = dn.createElement("idEVDT");
        idevdt2.appendChild(dn.createTextNode(Integer.toString(predicate.getIdEVDT())));
        predicategenericobject.appendChild(idevdt2);

        Element type2 = dn.createElement("type");
        type2.appendChild(dn.createTextNode(Integer.toString(predicate.getType())));
        predicategenericobject.appendChild(type2);

        predicate.writeXMLCDANode(dn, predicategenericobject);
    }

    /**
     * Walks the operand element's children, collecting idEVDT and type as they pass and building
     * the operand when one of the six object element names appears. A type code that
     * readXMLCDANode does not handle returns null, and the following setIdEVDT then throws
     * NullPointerException.
     */
    private void readGenericObject(Node childNode, int isSubject) {
        NodeList nlst = null;
        if (childNode != null)
            nlst = childNode.getChildNodes();
        if (nlst != null) {
            int idevdt = 0;
            int iType = 0;
            for (int i = 0; i < nlst.getLength(); i++) {
                Node gchildNode = nlst.item(i);
                String nValue = "";
                if (gchildNode != null) {
                    String nName = gchildNode.getNodeName();
                    gchildNode.getNodeValue();
                    Node tn = gchildNode.getFirstChild();
                    if (tn != null) {
                        String nodeValue = tn.getNodeValue();
                        if ("idEVDT".equalsIgnoreCase(nName)) idevdt = new Integer(nodeValue).intValue();
                        if ("type".equalsIgnoreCase(nName)) iType = new Integer(nodeValue).intValue();
                        // Only an object element that has a first child is read, since the check
                        // on tn comes first.
                        if ("bcobj".equalsIgnoreCase(nName) || "literalobj".equalsIgnoreCase(nName) || "dsmemberobj".equalsIgnoreCase(nName) || "reportvarobj".equalsIgnoreCase(nName) || "specialvarobj".equalsIgnoreCase(nName) || "systemvalobj".equalsIgnoreCase(nName)) {
                            if (isSubject == 1) {
                                subject = CGenericDSObject.readXMLCDANode(gchildNode, iType);
                                // readXMLCDANode sets only the type, so the EVDT id read from the
                                // sibling element is applied here.
                                subject.setIdEVDT(idevdt);
                            } else {
                                predicate = CGenericDSObject.readXMLCDANode(gchildNode, iType);
                                predicate.setIdEVDT(idevdt);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * @return Returns the subject.
     */
    public CGenericDSObject getSubject() {
        return subject;
    }

    /**
     * @return Returns the predicate.
     */
    public CGenericDSObject getPredicate() {
        return predicate;
    }

    /**
     * @param predicate The predicate to set.
     */
    public void setPredicate(CGenericDSObject predicate) {
        this.predicate = predicate;
    }

    /**
     * @return Returns the oldPredicate.
     */
    public CGenericDSObject getOldPredicate() {
        return oldPredicate;
    }

    /**
     * @param oldPredicate The oldPredicate to set.
     */
    public void setOldPredicate(CGenericDSObject oldPredicate) {
        this.oldPredicate = oldPredicate;
    }

    /**
     * @return Returns the compType.
     */
    public int getCompType() {
        return compType;
    }

    /**
     * @param compType The compType to set.
     */
    public void setCompType(int compType) {
        this.compType = compType;
    }

    /**
     * @return Returns the nextOrOffset.
     */
    public int getNextOrOffset() {
        return nextOrOffset;
    }

    /**
     * @param nextOrOffset The nextOrOffset to set.
     */
    public void setNextOrOffset(int nextOrOffset) {
        this.nextOrOffset = nextOrOffset;
    }

    /**
     * @return Returns the nextAndOffset.
     */
    public int getNextAndOffset() {
        return nextAndOffset;
    }

    /**
     * @param nextAndOffset The nextAndOffset to set.
     */
    public void setNextAndOffset(int nextAndOffset) {
        this.nextAndOffset = nextAndOffset;
    }

    /**
     * @return Returns the isProtected.
     */
    public boolean getIsProtected() {
        return isProtected;
    }

    /**
     * @param isProtected The isProtected to set.
     */
    public void setIsProtected(boolean isProtected) {
        this.isProtected = isProtected;
    }

    /**
     * @return Returns the isSecured.
     */
    public boolean getIsSecured() {
        return isSecured;
    }

    /**
     * @param isSecured The isSecured to set.
     */
    public void setIsSecured(boolean isSecured) {
        this.isSecured = isSecured;
    }

    /**
     * @see Object#toString()
     */
    public String toString() {
        // Prints the comparison code, then the OR offset, then the AND offset: a different order
        // from convertToNetPacket. Example: code 0, OR 1, AND 2, not protected gives 0 | 1 | 2 |
        // false | SUBJ: … | PRED: …; a null operand prints as null.
        StringBuffer sBuf = new StringBuffer(100);
        sBuf.append(compType);
        sBuf.append(" | ");
        sBuf.append(nextOrOffset);
        sBuf.append(" | ");
        sBuf.append(nextAndOffset);
        sBuf.append(" | ");
        sBuf.append(isProtected);
        sBuf.append(" | SUBJ: ");
        sBuf.append(subject);
        sBuf.append(" | PRED: ");
        sBuf.append(predicate);
        return sBuf.toString();
    }

}
