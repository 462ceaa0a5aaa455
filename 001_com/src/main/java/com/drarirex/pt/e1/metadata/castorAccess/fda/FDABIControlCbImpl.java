package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDABIControl;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;

/**
 * Implementation class for a BI (business intelligence) control; its control type is fixed.
 */
public class FDABIControlCbImpl extends FDAControlCbImpl
{
    /**
     * Shared factory that always returns a builder of this control type.
     */
    public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory()
    {
        // Every record gets the same kind of builder. The builders hold no state.
        public FDARecordBuilder createMetadataBuilder(IFDARecord record)
        {
            return new FDABIControlBuilderCbImpl();
        }
    };

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDABIControlCbImpl.class.getName());

    public FDABIControlCbImpl()
    {
        // The type is fixed, so the attribute need not be written.
        this(new FDABIControl());
        // Only new controls drop the attribute. Controls read from a Reader or wrapped keep
        // whatever type they carry, while getControlType still reports BI.
        getFDABIControl().setControlType(null);
    }

    public FDABIControlCbImpl(Reader rdr) throws SerializationException
    {
        unmarshal(rdr);
    }

    public FDABIControlCbImpl(FDABIControl control)
    {
        super(control);
        // This is guarded so that nothing is logged unless debug is on.
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "new FDABIControlCbImpl(FDABIControl)", null, null, null);
        }
    }

    private FDABIControl getFDABIControl()
    {
        // The cast holds for objects from the first and third constructors, which both pass an
        // FDABIControl.
        return (FDABIControl)getCastorObject();
    }

    protected Class getClassToUnmarshall()
    {
        return FDABIControl.class;
    }

    public FDAControlTypes getControlType()
    {
        // This reports BI whatever the Castor attribute holds.
        return FDAControlTypes.BI;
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
     * @return the text id of the displayed title.
     */
    public long getDispTitleText()
    {
        // The value is a text id, not the text itself.
        return getFDABIControl().getDispTitleText();
    }

    public void setDispTitleText(long value)
    {
        getFDABIControl().setDispTitleText(value);
    }

    /**
     * @return the text id of the report path.
     */
    public long getPathText()
    {
        return getFDABIControl().getPathText();
    }

    public void setPathText(long value)
    {
        getFDABIControl().setPathText(value);
    }

    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IFDAControl", this);
    }
}
