/*
 * Wraps a generated row record behind IRDARow, converting its long, int and String fields to and
 * from the unsigned types. Its generated enums and the interface enums are converted through their
 * string labels. The constructor adds a font child when the row lacks one and wraps it, and
 * setLogFont replaces the child and the wrapper together. Many optional fields follow one rule:
 * the setter deletes the field when given zero or the default, and the getter returns that same
 * value when the field is absent. getKeyInfo keys a row by its section and row IDs, read from the
 * record on each call.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDARow;
import com.drarirex.pt.e1.base.metadata.rda.types.JDERDAType;
import com.drarirex.pt.e1.base.metadata.rda.types.RDATotalType;
import com.drarirex.pt.e1.base.metadata.types.JDEJustify;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.JdeLogFontCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDARow;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.TotalType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class RDARowCbImpl implements IRDARow, ICastorWrapper {

	    private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDARowCbImpl.class.getName());

	    /**
	     * Read once from a fresh generated row in the static block. They supply getter results
	     * when a field is absent and tell setters when to clear a field.
	     */
	    private static final char default_editCode;
	    private static final UnsignedShort default_pointSize;
	    private static final int default_scaleFactor;
	    /**
	     * Kept as the label string, so getJustify can map it to JDEJustify the same way it maps a
	     * stored value.
	     */
	    private static final String default_justify;
	    
	    /**
	     * The wrapped record, kept by reference; getters and setters act on it directly.
	     */
	    private RDARow thisRDARow;
	    private IJdeLogFont logFont;

	    static {
	        RDARow temp = new RDARow();
	        // Only the first character of the generated default edit code is kept, matching the
	        // single char the interface exposes.
	        default_editCode = temp.getEditCode().charAt(0);
	        default_pointSize = new UnsignedShort(temp.getPointSize());
	        default_scaleFactor = new Long(temp.getScaleFactor()).intValue();
	        default_justify = temp.getJustify().toString();
	    }

	    public RDARowCbImpl()
	    {
	        // Starts from an empty generated row, which the other constructor gives a font child.
	        this(new RDARow());
	    }

	    public RDARowCbImpl(RDARow thisRDARow_)
	    {
	        if (sE1Logger.isDebug()) {
	            sE1Logger.debug(25, "new RDARowCbImpl(RDARow)", null, null, null);
	        }
	        // The passed row is not copied; it gains a font child below when it has none, so
	        // logFont always has a child to wrap.
	        thisRDARow = thisRDARow_;

	        if(null == thisRDARow.getJdeLogFont()) {
	            thisRDARow.setJdeLogFont(new JdeLogFont());
	        }

	        logFont = new JdeLogFontCbImpl(thisRDARow.getJdeLogFont());
	    }

	    // IRDARow Interface implementation
	   
	    @Override
	    public UnsignedInt getSectionID()
	    {
	        return new UnsignedInt(thisRDARow.getSectionID());
	    }

	    @Override
	    public void setSectionID(UnsignedInt sectionID)
	    {
	        // Section and row IDs are written as given, even when zero; getKeyInfo reads them as
	        // the row's key.
	        thisRDARow.setSectionID(sectionID.toLong()); 
	    }

	    @Override
	    public UnsignedInt getRowID()
	    {
	        return new UnsignedInt(thisRDARow.getRowID());
	    }

	    @Override
	    public void setRowID(UnsignedInt rowID)
	    {
	        thisRDARow.setRowID(rowID.toLong()); 
	    }

	    @Override
	    public JDERDAType getType()
	    { 
	        // The generated enum and the interface enum are matched by label text; setType
	        // converts the other way the same way.
	        return JDERDAType.getEnumFromLabel(thisRDARow.getType().toString());
	    }

	    @Override
	    public void setType(JDERDAType type)
	    {
	        thisRDARow.setType(RDAType.fromValue(type.toString()));
	    }

	    @Override
	    public UnsignedInt getRowPropertyFlags()
	    {
	        if(thisRDARow.hasPropertyFlags())
	           return new UnsignedInt(thisRDARow.getPropertyFlags());
	        return UnsignedInt.ZERO_VALUE;
	    }

	    @Override
	    public void setRowPropertyFlags(UnsignedInt propertyFlags)
	    {
	    	// Writing and then deleting on zero leaves the field absent, and getRowPropertyFlags
	    	// reads that as zero.
	    	thisRDARow.setPropertyFlags(propertyFlags.toLong());
	    	if ( 0 == propertyFlags.toLong()) 
	           thisRDARow.deletePropertyFlags();
	    }

	    @Override
	    public UnsignedInt getLeftCoordinate()
	    {
	        return new UnsignedInt(thisRDARow.getLeftCoordinate());
	    }

	    @Override
	    public void setLeftCoordinate(UnsignedInt leftCoordinate)
	    {
	        // Coordinates, width and height are written as given, with no presence rule.
	        thisRDARow.setLeftCoordinate(leftCoordinate.toLong()); 
	    }

	    @Override
	    public UnsignedInt getTopCoordinate()
	    {
	        return new UnsignedInt(thisRDARow.getTopCoordinate());
	    }

	    @Override
	    public void setTopCoordinate(UnsignedInt topCoordinate)
	    {
	        thisRDARow.setTopCoordinate(topCoordinate.toLong()); 
	    }

	    @Override
	    public UnsignedShort getRowWidth()
	    {
	        return new UnsignedShort(thisRDARow.getWidth());
	    }

	    @Override
	    public void setRowWidth(UnsignedShort width)
	    {
	        thisRDARow.setWidth(width.toInt());
	    }

	    @Override
	    public UnsignedShort getRowHeight()
	    {
	        return new UnsignedShort(thisRDARow.getHeight());
	    }

	    @Override
	    public void setRowHeight(UnsignedShort height)
	    {
	        thisRDARow.setHeight(height.toInt());
	    }

	    @Override
	    public UnsignedShort getUlineThickness()
	    {
	        // Underline thickness and margin and display length and decimals all read as zero when
	        // absent, and their setters delete the field on zero.
	        if(thisRDARow.hasULineThickness()) {
	            return new UnsignedShort(thisRDARow.getULineThickness());
	        }
	        return UnsignedShort.ZERO_VALUE;
	    }

	    @Override
	    public void setUlineThickness(UnsignedShort ulineThickness)
	    {
	        thisRDARow.setULineThickness(ulineThickness.toInt());
	        if ( 0 == ulineThickness.toInt()) {
                thisRDARow.deleteULineThickness();
            }
	    }

	    @Override
	    public UnsignedShort getUlineMargin()
	    {
	        if(thisRDARow.hasULineMargin()) {
	            return new UnsignedShort(thisRDARow.getULineMargin());
	        }
	        return UnsignedShort.ZERO_VALUE;
	    }

	    @Override
	    public void setUlineMargin(UnsignedShort ulineMargin)
	    {
	        thisRDARow.setULineMargin(ulineMargin.toInt());
	        if ( 0 == ulineMargin.toInt()) {
                thisRDARow.deleteULineMargin();
            }
	    }

	    @Override
	    public UnsignedShort getDispLength()
	    {
	        if(thisRDARow.hasDispLength()) {
	            return new UnsignedShort(thisRDARow.getDispLength());
	        }
	        return UnsignedShort.ZERO_VALUE;
	    }

	    @Override
	    public void setDispLength(UnsignedShort length)
	    {
	        thisRDARow.setDispLength(length.toInt());
	        if ( 0 == length.toInt()) {
                thisRDARow.deleteDispLength();
            }
	    }

	    @Override
	    public UnsignedShort getDispDecimals()
	    {
	        if(thisRDARow.hasDispDecimals()) {
	            return new UnsignedShort(thisRDARow.getDispDecimals());
	        }
	        return UnsignedShort.ZERO_VALUE;
	    }

	    @Override
	    public void setDispDecimals(UnsignedShort decimals)
	    {
	        thisRDARow.setDispDecimals(decimals.toInt());
	        if ( 0 == decimals.toInt()) {
                thisRDARow.deleteDispDecimals();
            }
	    }

	    @Override
	    public char getEditCode()
	    {
	    	// A missing edit code reads as the default character.
	    	if(null == thisRDARow.getEditCode()) {
	           return default_editCode;
	    	}
	    	return thisRDARow.getEditCode().charAt(0);
	    }

	    @Override
	    public void setEditCode(char editCode)
	    {
	    	// Both the default character and the NUL character are stored as null, so either one
	    	// reads back from getEditCode as the default. Any other character is stored as a
	    	// one-character string, for example 'A' becomes "A".
	    	if( (default_editCode != editCode) && ('\000' != editCode) ) {
	    		thisRDARow.setEditCode(editCode+"");
	    	} else {
	    		thisRDARow.setEditCode(null);	
	    	}
	    }

	    @Override
	    public int getScaleFactor()
	    {
	    	// There is no presence check here; narrowing keeps only the low 32 bits of the stored
	    	// long.
	    	return new Long(thisRDARow.getScaleFactor()).intValue();
	    }

	    @Override
	    public void setScaleFactor(int scaleFactor)
	    {
	        thisRDARow.setScaleFactor(scaleFactor);
	        // The value matching the generated default is removed right after it is written.
	        if (default_scaleFactor == scaleFactor) {
                thisRDARow.deleteScaleFactor();
            }
	    }

	    @Override
	    public UnsignedInt getTextID()
	    {
	    	if(thisRDARow.hasTextID()) {
		    	return new UnsignedInt(thisRDARow.getTextID());
	    	}
	    	return UnsignedInt.ZERO_VALUE;
	    }

	    @Override
	    public void setTextID(UnsignedInt textID)
	    {
	    	// This ID and the row text ID below are separate fields; each one is deleted on zero
	    	// on its own.
	    	thisRDARow.setTextID(textID.toLong()); 
	    	if ( 0 == textID.toLong()) {
                thisRDARow.deleteTextID();
            }
	    }

	    @Override
	    public UnsignedInt getRowTextID()
	    {
	    	if(thisRDARow.hasRowTextID()) {
	    		return new UnsignedInt(thisRDARow.getRowTextID());
	    	}
	    	return UnsignedInt.ZERO_VALUE;
	    }

	    @Override
	    public void setRowTextID(UnsignedInt rowTextID)
	    {
	        thisRDARow.setRowTextID(rowTextID.toLong()); 
	        if ( 0 == rowTextID.toLong()) {
                thisRDARow.deleteRowTextID();
            }
	    }

	    @Override
	    public UnsignedInt getObjectID()
	    {
	        return new UnsignedInt(thisRDARow.getObjectID());
	    }

	    @Override
	    public void setObjectID(UnsignedInt objectID)
	    {
	        // The object ID has no presence rule and is written even when zero.
	        thisRDARow.setObjectID(objectID.toLong());
	    }

	    @Override
	    public IJdeLogFont getLogFont()
	    {
	        return this.logFont;
	    }

	    @Override
	    public UnsignedShort getPointSize()
	    {
	        if(thisRDARow.hasPointSize()) {
	            return new UnsignedShort(thisRDARow.getPointSize());
	        }
	        // With the generated default called D, an absent size reads as D, and setPointSize(D)
	        // writes D and then deletes it.
	        return default_pointSize;
	    }

	    @Override
	    public void setPointSize(UnsignedShort pointSize)
	    {
	    	thisRDARow.setPointSize(pointSize.toInt());
	    	if (default_pointSize.equals(pointSize)) {
                thisRDARow.deletePointSize();
            }
	    }

	    @Override
	    public UnsignedInt getRGBColorRef()
	    {
	        if(thisRDARow.hasRGBColorRef()) {
	            return new UnsignedInt(thisRDARow.getRGBColorRef());
	        }
	        return UnsignedInt.ZERO_VALUE;
	    }

	    @Override
	    public void setRGBColorRef(UnsignedInt colorRef)
	    {
	        thisRDARow.setRGBColorRef(colorRef.toLong());
	        if ( 0 == colorRef.toLong()) {
                thisRDARow.deleteRGBColorRef();
            }
	    }

	    @Override
	    public JDEJustify getJustify()
	    {
	    	// A cleared justification reads as the default label from the static block rather than
	    	// as a missing value.
	    	if(null == thisRDARow.getJustify()) {
	    		return JDEJustify.getEnumFromLabel(default_justify);
	    	}
	        return JDEJustify.getEnumFromLabel(thisRDARow.getJustify().toString());
	    }

	    @Override
	    public void setJustify(JDEJustify justify)
	    {
	        // A null justify clears the field, and getJustify then falls back to the default.
	        if (null == justify)
	           thisRDARow.setJustify(null);
	        else
	           thisRDARow.setJustify(Justify.fromValue(justify.toString()));
	    }

	    @Override
	    public UnsignedByte getDisplayStyle()
	    {
	        return new UnsignedByte(thisRDARow.getDispStyle());
	    }

	    @Override
	    public void setDisplayStyle(UnsignedByte displayStyle)
	    {
	    	// The unsigned byte is stored in the record's short field, with no presence rule.
	    	thisRDARow.setDispStyle(displayStyle.toShort());
	    }

	    @Override
	    public RDATotalType getTotalType()
	    {
	        // Unlike justification, a missing total type has no default and reads as null.
	        if(null == thisRDARow.getTotalType()) {
                return null;
            }
	        else {
	            return RDATotalType.getEnumFromLabel(thisRDARow.getTotalType().toString());
	        }
	    }

	    @Override
	    public void setTotalType(RDATotalType totalType)
	    {
	    	if (null == totalType)
	    	   thisRDARow.setTotalType(null);
	    	else
	           thisRDARow.setTotalType(TotalType.fromValue(totalType.toString()));
	    }

	    @Override
	    public UnsignedInt getObjectIDFromRow()
	    {
	        // The from-row and thru-row object IDs both read as zero when absent and are deleted
	        // on zero.
	        if(thisRDARow.hasObjectIDFromRow()) {
	            return new UnsignedInt(thisRDARow.getObjectIDFromRow());
	        }
	        return UnsignedInt.ZERO_VALUE;
	    }

	    @Override
	    public void setObjectIDFromRow(UnsignedInt objectIDFromRow)
	    {
	    	thisRDARow.setObjectIDFromRow(objectIDFromRow.toLong());
	    	if ( 0 == objectIDFromRow.toLong()) {
                thisRDARow.deleteObjectIDFromRow();
            }
	    }

	    @Override
	    public UnsignedInt getObjectIDThruRow()
	    {
	        if(thisRDARow.hasObjectIDThruRow()) {
	            return new UnsignedInt(thisRDARow.getObjectIDThruRow());
	        }
	        return UnsignedInt.ZERO_VALUE;
	    }

	    @Override
	    public void setObjectIDThruRow(UnsignedInt objectIDThruRow)
	    {
	    	thisRDARow.setObjectIDThruRow(objectIDThruRow.toLong());
	    	if ( 0 == objectIDThruRow.toLong()) {
                thisRDARow.deleteObjectIDThruRow();
            }
	    }

	    public void setLogFont(JdeLogFontCbImpl fontObject)
	    {
	        // Rejecting null keeps getLogFont from returning null after construction.
	        if(fontObject == null) {
	            throw new IllegalArgumentException("JdeLogFont Row cannot be null");
	        }
	        // The record's child and the wrapper field are replaced together so they keep
	        // referring to the same font.
	        this.thisRDARow.setJdeLogFont((JdeLogFont)fontObject.getCastorObject());
	        this.logFont = fontObject;
	    }

	    @Override
	    public IRDARecord.RDARecordType getRecordType()
	    {
	        return IRDARecord.RDARecordType.RDAROW;
	    }

	    @Override
	    public IRDARecordKey getKeyInfo()
	    {
	        return new IRDARecordKey() { // a row is keyed by its SectionID and RowID
	            @Override
	            public UnsignedInt getKeyElement1()
	            {
	                // Calls the row's getters each time it is used, so the key reflects later
	                // changes to the section or row ID instead of values captured when the key was
	                // created.
	                return RDARowCbImpl.this.getSectionID();
	            }
	            @Override
	            public UnsignedInt getKeyElement2()
	            {
	                return RDARowCbImpl.this.getRowID();
	            }
	            @Override
	            public UnsignedShort getKeyElement3()
	            {
	                // The third and fourth elements are fixed zeros for a row.
	                return UnsignedShort.ZERO_VALUE;
	            }
	            @Override
	            public UnsignedInt getKeyElement4()
	            {
	                return UnsignedInt.ZERO_VALUE; 
	            }
	        };	 
	    }

	    // ICastorWrapper Interface

	    @Override
	    public Object getCastorObject()
	    {
	        return thisRDARow;
	    }

	    @Override
	    public String toString()
	    {
	        return ReflectionBasedToStringHelper.toString("IRDARow",this);
	    }

}
