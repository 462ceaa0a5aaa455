/*
 * Adapts a Castor ERDDOverrides element to the EventRuleDDOverrides interface. Reads and writes go
 * straight to that element, so whatever later marshals it sees every change. The constructor makes
 * sure the element has a nested DdOverrides child, adding an empty one if it is absent. It then
 * wraps that child once in a DdOverridesCbImpl, which getDDOverrides returns. Flags move between
 * UnsignedInt and the element's long value.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.dsobj.EventRuleDDOverrides;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.DdOverridesCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERDDOverrides;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * EventRuleDDOverrides over a Castor ERDDOverrides; the overrides element is created when it is
 * missing.
 */
public class EventRuleDdOverridesCbImpl implements EventRuleDDOverrides {

    private final ERDDOverrides mCastorDdOverrides;

    private final DdOverridesCbImpl mDdOverrides;

    public EventRuleDdOverridesCbImpl() {
        this(new ERDDOverrides());
    }

    public EventRuleDdOverridesCbImpl(ERDDOverrides castorDdOverrides) {
        if (null == castorDdOverrides) {
            throw new IllegalArgumentException("The Castor ERDDOverrides cannot be null");
        }
        mCastorDdOverrides = castorDdOverrides;
        // Without this step the nested wrapper would be built around null. Because of it, a
        // wrapped element may gain a child it did not have when it was read.
        if (null == mCastorDdOverrides.getDdOverrides()) {
            mCastorDdOverrides.setDdOverrides(new DdOverrides());
        }
        // The wrapper is built once, so getDDOverrides returns the same object on every call, and
        // it works on the same child element that mCastorDdOverrides holds.
        mDdOverrides = new DdOverridesCbImpl(mCastorDdOverrides.getDdOverrides());
    }

    public IDdOverrides getDDOverrides() {
        return mDdOverrides;
    }

    public UnsignedInt getFlags() {
        return new UnsignedInt(mCastorDdOverrides.getFlags());
    }

    public void setFlags(UnsignedInt flags) {
        // A null flags argument fails here with a NullPointerException.
        mCastorDdOverrides.setFlags(flags.toLong());
    }

    /**
     * @return the Castor ERDDOverrides this object wraps.
     */
    public ERDDOverrides getCastorDdOverrides() {
        return mCastorDdOverrides;
    }

    public String toString() {
        return ReflectionBasedToStringHelper.toString("EventRuleDDOverrides", this);
    }
}
