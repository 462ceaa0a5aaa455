/*
 * Describes ASVRHeader's two string attributes to the AttributesDescriptor base. Each is given a
 * getter lambda and a setter lambda that cast the object to ASVRHeader.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.ASVRHeader;

import org.exolab.castor.xml.NodeType;

/**
 * Class ASVRHeaderDescriptor: the application and processing option template attributes.
 */
public class ASVRHeaderDescriptor extends AttributesDescriptor {

    public ASVRHeaderDescriptor() {
        super(ASVRHeader.class, "ASVRHeader");
        addField(String.class, "ApplicationName", NodeType.Attribute, o -> ((ASVRHeader) o).getApplicationName(),
                 (o, v) -> ((ASVRHeader) o).setApplicationName((String) v));
        // The getter and setter take and return the plain String unchanged, so a null name passes
        // through as null.
        addField(String.class, "ProcessingOptionTemplateName", NodeType.Attribute,
                 o -> ((ASVRHeader) o).getProcessingOptionTemplateName(),
                 (o, v) -> ((ASVRHeader) o).setProcessingOptionTemplateName((String) v));
    }
}
