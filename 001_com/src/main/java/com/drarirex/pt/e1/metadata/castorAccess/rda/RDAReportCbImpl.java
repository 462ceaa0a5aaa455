/*
 * Wraps a generated report record behind IRDAReport, converting its plain long, int and String
 * fields to and from the unsigned and NID types. The constructor adds a font child and a
 * print-info child when the record lacks them, then wraps each one. setLogFont and setPrintInfo
 * replace the record's child and the matching wrapper together. Many optional fields follow one
 * rule: the setter deletes the field when given zero or the default, and the getter returns that
 * same value when the field is absent. Such values therefore round-trip without being stored.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.rda.IRDAPrintInfo;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDAReport;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.JdeLogFontCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAReport;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class RDAReportCbImpl implements IRDAReport, ICastorWrapper {

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDAReportCbImpl.class.getName());

    /**
     * Read once from a freshly built record in the static block. getPointSize returns
     * default_pointSize when the field is absent, and setPointSize and setScaleFactor delete their
     * field when handed these values.
     */
    private static final UnsignedShort default_pointSize;
    private static final int default_scaleFactor;

    /**
     * The wrapped record, kept by reference. Every getter and setter reads or writes it directly,
     * so changes show in the object getCastorObject returns.
     */
    private RDAReport thisRDAReport;
    /**
     * Wrappers over the record's font and print-info children. They are set in the constructor and
     * replaced only by setLogFont and setPrintInfo.
     */
    private IJdeLogFont logFont;
    private IRDAPrintInfo printInfo;

    static {
        // Taking the defaults from a new generated record keeps them equal to whatever the
        // generated class starts with, instead of repeating numbers here.
        RDAReport temp = new RDAReport();
        default_pointSize = new UnsignedShort(temp.getPointSize());
        default_scaleFactor = new Long(temp.getScaleFactor()).intValue();
    }

    public RDAReportCbImpl()
    {
        // Starts from an empty generated record, which the other constructor then fills with font
        // and print-info children.
        this(new RDAReport());
    }

    public RDAReportCbImpl(RDAReport thisRDAReport_)
    {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new RDAReportCbImpl(RDAReport)", null, null, null);
        }

        // The passed record is not copied, and the two checks below change it in place when a
        // child is missing.
        thisRDAReport = thisRDAReport_;

        if(null == thisRDAReport.getJdeLogFont()) {
            thisRDAReport.setJdeLogFont(new JdeLogFont());
        }

        if(null == thisRDAReport.getRDAPrintInfo()) {
            thisRDAReport.setRDAPrintInfo(new RDAPrintInfo());
        }

        // Built after the null checks, so each wrapper has a non-null child to wrap.
        logFont = new JdeLogFontCbImpl(thisRDAReport.getJdeLogFont());
        printInfo = new RDAPrintInfoCbImpl(thisRDAReport.getRDAPrintInfo());
    }


    // IRDAReport Interface implementation

    @Override
    public UnsignedInt getReportPropertyFlags()
    {
        return new UnsignedInt(thisRDAReport.getPropertyFlags());
    }

    @Override
    public void setReportPropertyFlags(UnsignedInt flags)
    {
        // Unlike the optional fields further down, the flags are written as given, even when zero.
        thisRDAReport.setPropertyFlags(flags.toLong());
    }

    @Override
    public int getReportFlags()
    {
        // Narrowing the stored long keeps only its low 32 bits, so a stored 4294967295 reads back
        // as -1.
        return new Long(thisRDAReport.getReportFlags()).intValue();
    }

    @Override
    public void setReportFlags(int flags)
    {
        thisRDAReport.setReportFlags(flags);
    }

    @Override
    public NID getPOTemplateName()
    {
        return NID.createNIDNoThrow(thisRDAReport.getPOTemplate());
    }

    @Override
    public void setPOTemplateName(NID templateName)
    {
        // A null name clears the field instead of storing a string; setReportDSName does the same.
        if(null != templateName) {
            thisRDAReport.setPOTemplate(templateName.toString());
        } else {
            thisRDAReport.setPOTemplate(null);
        }
    }

    @Override
    public NID getReportDSName()
    {
        return NID.createNIDNoThrow(thisRDAReport.getDSName());
    }

    @Override
    public void setReportDSName(NID dsName)
    {
        if(null != dsName) {
            thisRDAReport.setDSName(dsName.toString());
        } else {
            thisRDAReport.setDSName(null);
        }
    }

    @Override
    public UnsignedInt getSourceDataTextID()
    {
        // An absent field reads as zero, the same value on which the setter deletes it.
        if (thisRDAReport.hasSourceTextID())
            return new UnsignedInt(thisRDAReport.getSourceTextID());
        return UnsignedInt.ZERO_VALUE;
    }

    @Override
    public void setSourceDataTextID(UnsignedInt textId)
    {
        // The value is written first and then deleted when it is zero, so zero leaves the field
        // absent and any other value replaces the old one.
        thisRDAReport.setSourceTextID(textId.toLong());
        if (0 == textId.toLong()) {
            thisRDAReport.deleteSourceTextID();
        }
    }

    @Override
    public UnsignedInt getTargetDataTextID()
    {
        if (thisRDAReport.hasTargetTextID())
            return new UnsignedInt(thisRDAReport.getTargetTextID());
        return UnsignedInt.ZERO_VALUE;
    }

    @Override
    public void setTargetDataTextID(UnsignedInt textId)
    {
        thisRDAReport.setTargetTextID(textId.toLong());
        if (0 == textId.toLong()) {
            thisRDAReport.deleteTargetTextID();
        }
    }

    @Override
    public UnsignedByte getDataSourceStyleFlags()
    {
        return new UnsignedByte(thisRDAReport.getSourceStyleFlags());
    }

    @Override
    public void setDataSourceStyleFlags(UnsignedByte dsStyleFlags)
    {
        // The unsigned byte is stored in the record's short field.
        thisRDAReport.setSourceStyleFlags(dsStyleFlags.toShort());
    }

    @Override
    public int getLimitRowsValue()
    {
        return new Long(thisRDAReport.getLimitRowsValue()).intValue();
    }

    @Override
    public void setLimitRowsValue(int limitRowsValue)
    {
        thisRDAReport.setLimitRowsValue(limitRowsValue);
    }

    @Override
    public IJdeLogFont getLogFont()
    {
        return this.logFont;
    }

    public void setLogFont(JdeLogFontCbImpl fontObject)
    {
        // Rejecting null keeps getLogFont from returning null once the constructor has run.
        if(fontObject == null) {
            throw new IllegalArgumentException("JdeLogFont Object cannot be null");
        }
        // The record's child and the wrapper field are replaced together so they keep referring to
        // the same font.
        this.thisRDAReport.setJdeLogFont((JdeLogFont)fontObject.getCastorObject());
        this.logFont = fontObject;
    }

    @Override
    public UnsignedShort getPointSize()
    {
        if(thisRDAReport.hasPointSize()) {
            return new UnsignedShort(thisRDAReport.getPointSize());
        }
        // With the generated default called D, an absent size reads as D, which is also the value
        // setPointSize deletes on.
        return default_pointSize;
    }

    @Override
    public void setPointSize(UnsignedShort size)
    {
        thisRDAReport.setPointSize(size.toInt());
        // Compared with equals, not ==, because the sizes are objects; setting D writes it and
        // then removes it again.
        if (default_pointSize.equals(size)) {
            thisRDAReport.deletePointSize();
        }
    }

    @Override
    public UnsignedInt getRGBColorRef()
    {
        if(thisRDAReport.hasRGBColorRef()) {
            return new UnsignedInt(thisRDAReport.getRGBColorRef());
        }
        return UnsignedInt.ZERO_VALUE;
    }

    @Override
    public void setRGBColorRef(UnsignedInt colorRef)
    {
        thisRDAReport.setRGBColorRef(colorRef.toLong());
        if (0 == colorRef.toLong()) {
            thisRDAReport.deleteRGBColorRef();
        }
    }

    @Override
    public int getScaleFactor()
    {
        // There is no presence check here, unlike getPointSize; setScaleFactor deletes the field
        // when it matches default_scaleFactor.
        return new Long(thisRDAReport.getScaleFactor()).intValue();
    }

    @Override
    public void setScaleFactor(int value)
    {
        thisRDAReport.setScaleFactor(value);
        if (default_scaleFactor == value) {
            thisRDAReport.deleteScaleFactor();
        }
    }

    @Override
    public UnsignedInt getNextTextID()
    {
        return new UnsignedInt(thisRDAReport.getNextTextID());
    }

    @Override
    public void setNextTextID(UnsignedInt nextTextID)
    {
        thisRDAReport.setNextTextID(nextTextID.toLong());
    }

    @Override
    public int getSubsystemWaitTime()
    {
        return new Long(thisRDAReport.getSubSysWaitTime()).intValue();
    }

    @Override
    public void setSubsystemWaitTime(int subsystemWaitTime)
    {
        thisRDAReport.setSubSysWaitTime(subsystemWaitTime);
    }

    @Override
    public UnsignedInt getCoverPageFlags()
    {
        if(thisRDAReport.hasCoverPageFlags()) {
            return new UnsignedInt(thisRDAReport.getCoverPageFlags());
        }
        return UnsignedInt.ZERO_VALUE;
    }

    @Override
    public void setCoverPageFlags(UnsignedInt flags)
    {
        thisRDAReport.setCoverPageFlags(flags.toLong());
        if (0 == flags.toLong()) {
            thisRDAReport.deleteCoverPageFlags();
        }
    }

    @Override
    public RDAPaperType getPaperType()
    {
        if(null == thisRDAReport.getPaperType()) {
            return null;
        }
        else {
            return new RDAPaperType(thisRDAReport.getPaperType());
        }
    }

    @Override
    public void setPaperType(RDAPaperType type)
    {
        // A blank name, such as three spaces, counts as null and clears the field, so getPaperType
        // then returns null rather than a blank type.
        if (null == type || type.toString().trim().length() == 0) {
            thisRDAReport.setPaperType(null);
        }
        else {
            thisRDAReport.setPaperType(type.toString());
        }
    }

    @Override
    public IRDAPrintInfo getPrintInfo()
    {
        return this.printInfo;
    }

    public void setPrintInfo(RDAPrintInfoCbImpl printInfo_)
    {
        if(printInfo_ == null) {
            throw new IllegalArgumentException("RDAPrintInfo Object cannot be null");
        }
        // As in setLogFont, the record's child and the wrapper are replaced together.
        this.thisRDAReport.setRDAPrintInfo((RDAPrintInfo)printInfo_.getCastorObject());
        this.printInfo = printInfo_;
    }

    // ICastorWrapper Interface
    @Override
    public Object getCastorObject()
    {
        return thisRDAReport;
    }

    @Override
    public IRDARecord.RDARecordType getRecordType()
    {
        return IRDARecord.RDARecordType.RDAREPORT;
    }

    @Override
    public IRDARecordKey getKeyInfo()
    {
    	// by default, a RDA report is the top of the report tree, no parent etc.
        return new IRDARecordKey() 
        { 
            @Override
            public UnsignedInt getKeyElement1()
            {
                return UnsignedInt.ZERO_VALUE;
            }
            @Override
            public UnsignedInt getKeyElement2()
            {
                return UnsignedInt.ZERO_VALUE;
            }
            @Override
            public UnsignedShort getKeyElement3()
            {
                return UnsignedShort.ZERO_VALUE;
            }
            @Override
            public UnsignedInt getKeyElement4()
            {
                return UnsignedInt.ZERO_VALUE; 
            }
        };
    }
	
    @Override
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IRDAReport",this);
    }
}
