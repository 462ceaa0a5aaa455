package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperButtonControl;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;

/**
 * Implementation class for a hyper button control; its control type is fixed.
 */
public class FDAHyperButtonControlCbImpl extends FDAControlCbImpl
{
    /**
     * Shared factory that always returns a builder of this control type.
     */
    public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory()
    {
        // Every record gets the same kind of builder. The builders hold no state.
        public FDARecordBuilder createMetadataBuilder(IFDARecord record)
        {
            return new FDAHyperButtonControlBuilderCbImpl();
        }
    };

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDAHyperButtonControlCbImpl.class.getName());

    public FDAHyperButtonControlCbImpl()
    {
        // The type is fixed, so the attribute need not be written.
        this(new FDAHyperButtonControl());
        // Only new controls drop the attribute. Controls read from a Reader or wrapped keep
        // whatever type they carry, while getControlType still reports HYPERBUTTON.
        getFDAHyperButtonControl().setControlType(null);
    }

    public FDAHyperButtonControlCbImpl(Reader rdr) throws SerializationException
    {
        unmarshal(rdr);
    }

    public FDAHyperButtonControlCbImpl(FDAHyperButtonControl control)
    {
        super(control);
        // This is guarded so that nothing is logged unless debug is on.
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "new FDAHyperButtonControlCbImpl(FDAHyperButtonControl)", null, null, null);
        }
    }

    private FDAHyperButtonControl getFDAHyperButtonControl()
    {
        // The cast holds for objects from the first and third constructors, which both pass an
        // FDAHyperButtonControl.
        return (FDAHyperButtonControl)getCastorObject();
    }

    protected Class getClassToUnmarshall()
    {
        return FDAHyperButtonControl.class;
    }

    public FDAControlTypes getControlType()
    {
        // This reports HYPERBUTTON whatever the Castor attribute holds.
        return FDAControlTypes.HYPERBUTTON;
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
     * @return the event the button runs next.
     */
    public int getNextEvent()
    {
        return getFDAHyperButtonControl().getNextEvent();
    }

    public void setNextEvent(int value)
    {
        getFDAHyperButtonControl().setNextEvent(value);
    }

    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IFDAControl", this);
    }
}
