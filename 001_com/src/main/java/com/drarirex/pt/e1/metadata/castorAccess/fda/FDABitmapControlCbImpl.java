package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapControl;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;

/**
 * Implementation class for a bitmap control; its control type is fixed.
 */
public class FDABitmapControlCbImpl extends FDAControlCbImpl
{
    /**
     * Shared factory that always returns a builder of this control type.
     */
    public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory()
    {
        // Every record gets the same kind of builder. The builders hold no state.
        public FDARecordBuilder createMetadataBuilder(IFDARecord record)
        {
            return new FDABitmapControlBuilderCbImpl();
        }
    };

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDABitmapControlCbImpl.class.getName());

    public FDABitmapControlCbImpl()
    {
        // The type is fixed, so the attribute need not be written.
        this(new FDABitmapControl());
        // Only new controls drop the attribute. Controls read from a Reader or wrapped keep
        // whatever type they carry, while getControlType still reports BITMAP.
        getFDABitmapControl().setControlType(null);
    }

    public FDABitmapControlCbImpl(Reader rdr) throws SerializationException
    {
        unmarshal(rdr);
    }

    public FDABitmapControlCbImpl(FDABitmapControl control)
    {
        super(control);
        // This is guarded so that nothing is logged unless debug is on.
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "new FDABitmapControlCbImpl(FDABitmapControl)", null, null, null);
        }
    }

    private FDABitmapControl getFDABitmapControl()
    {
        // The cast holds for objects from the first and third constructors, which both pass an
        // FDABitmapControl.
        return (FDABitmapControl)getCastorObject();
    }

    protected Class getClassToUnmarshall()
    {
        return FDABitmapControl.class;
    }

    public FDAControlTypes getControlType()
    {
        // This reports BITMAP whatever the Castor attribute holds.
        return FDAControlTypes.BITMAP;
    }

    /**
     * The control type is fixed; another type is only reported in the debug log.
     */
    public void setControlType(FDAControlTypes newType)
    {
        // Nothing is ever written. A null newType is only logged, never thrown on.
        if ((newType != getControlType()) && sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "Control type not changed to " + newType + ".  This object has the fixed control type: "
                            + getControlType(), null, null, null);
        }
    }

    /**
     * @return the text id of the bitmap file name.
     */
    public long getBitmapFileName()
    {
        // The value is a text id, not the file name itself.
        return getFDABitmapControl().getBitmapFileName();
    }

    public void setBitmapFileName(long value)
    {
        getFDABitmapControl().setBitmapFileName(value);
    }

    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IFDAControl", this);
    }
}
