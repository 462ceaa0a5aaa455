/*
 * Describes the four XML attributes of ASVRDetail to the AttributesDescriptor base. Each addField
 * call gives a value type, an attribute name, a node kind, a getter lambda and a setter lambda
 * that casts the object back to ASVRDetail.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.ASVRDetail;

import org.exolab.castor.xml.NodeType;

/**
 * Class ASVRDetailDescriptor: the application, form, form interconnect template and entry point
 * attributes.
 */
public class ASVRDetailDescriptor extends AttributesDescriptor {

    public ASVRDetailDescriptor() {
        super(ASVRDetail.class, "ASVRDetail");
        addField(String.class, "ApplicationName", NodeType.Attribute, o -> ((ASVRDetail) o).getApplicationName(),
                 (o, v) -> ((ASVRDetail) o).setApplicationName((String) v));
        addField(String.class, "FormName", NodeType.Attribute, o -> ((ASVRDetail) o).getFormName(),
                 (o, v) -> ((ASVRDetail) o).setFormName((String) v));
        addField(String.class, "FormInterconnectTemplateName", NodeType.Attribute,
                 o -> ((ASVRDetail) o).getFormInterconnectTemplateName(),
                 (o, v) -> ((ASVRDetail) o).setFormInterconnectTemplateName((String) v));
        // IsEntryPoint is a primitive boolean with a presence flag. The getter returns null when
        // hasIsEntryPoint is false, so an unset flag reads as no value rather than false.
        addField(Boolean.TYPE, "IsEntryPoint", NodeType.Attribute,
                 o -> ((ASVRDetail) o).hasIsEntryPoint() ? Boolean.valueOf(((ASVRDetail) o).getIsEntryPoint()) : null,
                 (o, v) -> {
                     // A null value clears the flag through deleteIsEntryPoint, mirroring the
                     // getter. Any other value is unboxed from Boolean.
                     if (null == v) {
                         ((ASVRDetail) o).deleteIsEntryPoint();
                     } else {
                         ((ASVRDetail) o).setIsEntryPoint(((Boolean) v).booleanValue());
                     }
                 });
    }
}
