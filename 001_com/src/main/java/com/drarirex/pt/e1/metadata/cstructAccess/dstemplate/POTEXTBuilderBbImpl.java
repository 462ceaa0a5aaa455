package com.drarirex.pt.e1.metadata.cstructAccess.dstemplate;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.dataAccess.dataStructures.POTEXTImpl;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

/**
 * Builds a POTEXT spec in a ByteBuffer. Since the buffer is sized by the text of the spec, the
 * values are first set on this builder (an IPOTEXT) and laid out in the buffer when the spec is
 * asked for.
 */
public class POTEXTBuilderBbImpl extends POTEXTImpl implements Builder
{
    private final ByteBufferAccess mAccess;

    private POTEXTBbImpl mSpec = null;

    public POTEXTBuilderBbImpl(ByteBufferAccess access)
    {
        mAccess = access;
    }

    public IMetaDataObject getMetadataObject()
    {
        // The spec is laid out on the first call only. Values set on this builder after that never
        // reach the buffer.
        if (null == mSpec)
        {
            POTEXTBbImpl spec = new POTEXTBbImpl(mAccess, this);
            // A null template name leaves the spec's template name unset rather than writing an
            // empty NID.
            if (null != getTemplateName())
            {
                spec.setTemplateName(new NID(getTemplateName()));
            }
            spec.setTextType(getTextType());
            spec.setItemNumber(getItemNumber());
            spec.setSequenceNumber(getSequenceNumber());
            // A null language stays null, while null strings below are written as empty strings.
            spec.setLanguagePreference((null == getLanguagePreference()) ? null : new Language(getLanguagePreference()));
            spec.setCreatedByUserString((null == getCreatedByUserString()) ? "" : getCreatedByUserString());
            spec.setUpdatedDateTime(getUpdatedDate(), getUpdatedTime());
            spec.setPageTextString((null == getPageTextString()) ? "" : getPageTextString());
            spec.setGlossaryOverride(NID.createNIDNoThrow(getGlossaryOverride()));
            spec.setTopicNumber(new UnsignedInt(getTopicNumber()));
            spec.setTopicHelpFileName(NID.createNIDNoThrow(getTopicHelpFileName()));
            spec.setPOTextString((null == getPOTextString()) ? "" : getPOTextString());
            mSpec = spec;
        }
        return mSpec;
    }
}
