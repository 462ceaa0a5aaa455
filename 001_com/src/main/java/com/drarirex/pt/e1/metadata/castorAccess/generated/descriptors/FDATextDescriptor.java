/*
 * Maps FDAText to the element "FDAText" through the AttributesDescriptor base. It registers a
 * text-content field and four attributes, each with one lambda that reads the value and one that
 * writes it.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAText;

import org.exolab.castor.xml.NodeType;

/**
 * Class FDATextDescriptor: the text, and the application, text id, text type and language
 * attributes.
 */
public class FDATextDescriptor extends AttributesDescriptor {

    public FDATextDescriptor() {
        super(FDAText.class, "FDAText");
        addField(String.class, "PCDATA", NodeType.Text, o -> ((FDAText) o).getContent(),
                 (o, v) -> ((FDAText) o).setContent((String) v));
        addField(String.class, "ApplicationName", NodeType.Attribute, o -> ((FDAText) o).getApplicationName(),
                 (o, v) -> ((FDAText) o).setApplicationName((String) v));
        // TextId is an optional primitive long. When hasTextId is false, the reader returns null
        // so no value is produced. On input, null clears the field through deleteTextId, and any
        // other value is unboxed and stored.
        addField(Long.TYPE, "TextId", NodeType.Attribute,
                 o -> ((FDAText) o).hasTextId() ? Long.valueOf(((FDAText) o).getTextId()) : null,
                 (o, v) -> {
                     if (null == v) {
                         ((FDAText) o).deleteTextId();
                     } else {
                         ((FDAText) o).setTextId(((Long) v).longValue());
                     }
                 });
        addField(String.class, "TextType", NodeType.Attribute, o -> ((FDAText) o).getTextType(),
                 (o, v) -> ((FDAText) o).setTextType((String) v));
        addField(String.class, "Language", NodeType.Attribute, o -> ((FDAText) o).getLanguage(),
                 (o, v) -> ((FDAText) o).setLanguage((String) v));
    }
}
