/*
 * Adapts a Castor ERLogFont element to the EventRuleLogFont interface. Point size and colour are
 * read and written directly on that element. The constructor makes sure a nested JdeLogFont child
 * exists, adding an empty one if it is missing. It then wraps that child once in the
 * JdeLogFontCbImpl that getLogFont returns, so edits through either object reach the same element
 * tree.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.dsobj.EventRuleLogFont;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.JdeLogFontCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERLogFont;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * EventRuleLogFont over a Castor ERLogFont; the font element is created when it is missing.
 */
public class EventRuleLogFontCbImpl implements EventRuleLogFont {

    private final ERLogFont mCastorLogFont;

    private final JdeLogFontCbImpl mLogFont;

    public EventRuleLogFontCbImpl() {
        this(new ERLogFont());
    }

    public EventRuleLogFontCbImpl(ERLogFont castorLogFont) {
        if (null == castorLogFont) {
            throw new IllegalArgumentException("The Castor ERLogFont cannot be null");
        }
        mCastorLogFont = castorLogFont;
        // Without this step the nested wrapper would be built around null. A wrapped element that
        // had no font child gains an empty one here.
        if (null == mCastorLogFont.getJdeLogFont()) {
            mCastorLogFont.setJdeLogFont(new JdeLogFont());
        }
        // Built once, so every getLogFont call returns this same wrapper.
        mLogFont = new JdeLogFontCbImpl(mCastorLogFont.getJdeLogFont());
    }

    public IJdeLogFont getLogFont() {
        return mLogFont;
    }

    public int getPointSize() {
        return mCastorLogFont.getPointSize();
    }

    public void setPointSize(int pointSize) {
        // The int is stored unchanged, with no range check.
        mCastorLogFont.setPointSize(pointSize);
    }

    public UnsignedInt getColorRef() {
        return new UnsignedInt(mCastorLogFont.getColorRef());
    }

    public void setColorRef(UnsignedInt colorRef) {
        // The colour is stored as the long from toLong. A null colorRef argument throws a
        // NullPointerException here.
        mCastorLogFont.setColorRef(colorRef.toLong());
    }

    /**
     * @return the Castor ERLogFont this object wraps.
     */
    public ERLogFont getCastorLogFont() {
        return mCastorLogFont;
    }

    public String toString() {
        return ReflectionBasedToStringHelper.toString("EventRuleLogFont", this);
    }
}
