/*
 * Gives typed read and write access to one table-column spec record held in the ByteBuffer taken
 * from the MDObjBbImpl base. Construction runs setupStructureAttributes, which creates one
 * SpecField wrapper per structure member over that buffer, and every getter and setter afterwards
 * goes through those wrappers. The ITableColumn methods cover the SQL name, the alias and the
 * special and security flags. getDDict hands out an inner DDDictImpl whose methods reach the same
 * wrappers for data dictionary attributes, so both views share one set of members. Table name and
 * sequence number operations have no member in the record and throw UnsupportedOperationException.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tble;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.dictionary.IDDictSetter;
import com.drarirex.pt.e1.base.metadata.tble.IDDCLMN;
import com.drarirex.pt.e1.base.metadata.tble.ITableColumn;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.SystemCode;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldChar;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString10;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString30;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString32;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString4;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString40;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString6;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class GlbltblColumnBbImpl extends MDObjBbImpl implements ITableColumn {

    /**
     * Shared logger used by getUnknownFieldSize and the style-flag accessors; their messages name
     * the failing method and, where present, the mDict alias.
     */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GlbltblColumnBbImpl.class.getName());

    private SpecFieldUInt mDontUseAnyMore1;
    private SpecFieldString30 mSQLName;
    private SpecFieldString4 mSystemCode;
    private SpecFieldUInt mEverestType;
    private SpecFieldUInt mLength;
    private SpecFieldUShort mDecimals;
    private SpecFieldUShort mDispDecimals;
    private SpecFieldString40 mDfltValue;
    private SpecFieldString6 mAS400EditRule;
    private SpecFieldString40 mAS400EditParm1;
    private SpecFieldString40 mAS400EditParm2;
    private SpecFieldString6 mAS400DispRule;
    private SpecFieldString40 mAS400DispParm;
    private SpecFieldUInt mIdEditBhvr;
    private SpecFieldUInt mDontUseAnyMore2;
    private SpecFieldUInt mIdDispBhvr;
    private SpecFieldUShort mNextNumberIndex;
    private SpecFieldString4 mNextNumberSystem;
    /**
     * Flag member touched only through bit calls: value 1 backs the upper-case flag and value 2
     * the allows-blank flag in DDDictImpl.
     */
    private SpecFieldUInt mIdStyle;
    /**
     * Backs both the column alias (getColumnAlias, setColumnAlias) and the dictionary name
     * (DDDictImpl.setDictName, getDictName), so a write through either path is seen by the other.
     */
    private SpecFieldNID mDict;
    private SpecFieldChar mCanHaveSecurity;
    private SpecFieldInt mCurrency;
    private SpecFieldChar mSpecial;
    private SpecFieldChar mType;
    private SpecFieldString10 mAS400Class;
    private SpecFieldString40 mLongName;
    private SpecFieldNID mSearchFormName;
    private SpecFieldString32 mEditRuleBFName;
    private SpecFieldString32 mDispRuleBFName;
    private SpecFieldChar mGlossaryGroup;
    private SpecFieldChar mErrorLevel;
    private SpecFieldUInt mParent;
    private SpecFieldUShort mControlType;
    private SpecFieldChar mReserved1;
    private SpecFieldChar mReserved2;
    private SpecFieldChar mReserved3;
    private SpecFieldUInt mBehavior;
    private SpecFieldUInt mDontUseAnyMore3;
    private SpecFieldNID mDsTmplName;
    /**
     * Created once per column; getDDict returns this same instance every time, and its setters
     * write this object's wrappers.
     */
    private DDDictImpl mDictImpl = new DDDictImpl();
    
    /**
     * Answers any field-size query by logging the AssertionError as severe and then throwing it,
     * so no size value is ever returned.
     */
    public static int getUnknownFieldSize(Field field) {
        
        AssertionError error = new AssertionError("GlbltblColumnBbImpl.getUnknownFieldSize() called for field " + field.getName() + ", not implemented.");
        sE1Logger.severe(25, null, null, null, error);
        throw error;
    }
    
    /**
     * Returns null for every field, giving no size or alignment data.
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(Field field) {
        
        return null;
    }
            
    /**
     * Passes null on to setupStructureAttributes, so the unused and reserved members keep whatever
     * the buffer already holds.
     */
    public GlbltblColumnBbImpl(ByteBuffer specBuffer) {
        
        super(specBuffer);
        setupStructureAttributes();
    }
    
    /**
     * The base object goes only to setupStructureAttributes, where its one effect is that, being
     * non-null, it causes the unused, parent and reserved members to be zeroed.
     */
    public GlbltblColumnBbImpl(ByteBuffer specBuffer, ITableColumn baseObj) {

        super(specBuffer);
        setupStructureAttributes(baseObj);
        
    }

    /**
     * Reflective read of one of this instance's fields; an IllegalAccessException from Field.get
     * passes straight to the caller.
     */
    protected Object getFieldValue(Field field) throws IllegalAccessException {
        
        return field.get(this);
    }
    
    protected void setupStructureAttributes() {
        
        setupStructureAttributes(null);
    }
    /**
     * Every wrapper field is null until this method assigns it, so it must run before any
     * accessor; the constructors call it right after super.
     */
    protected void setupStructureAttributes(ITableColumn baseObj) {
        
        // Map each structure member onto the spec buffer, in declaration order.
        ByteBuffer specBuffer = super.getSpecData();
        // The sequence below must follow the record's member order, the same order as the field
        // declarations, because every wrapper is built from the same buffer object with no offset
        // argument.
        mDontUseAnyMore1 = new SpecFieldUInt(specBuffer);
        mSQLName = new SpecFieldString30(specBuffer);
        mSystemCode = new SpecFieldString4(specBuffer);
        mEverestType = new SpecFieldUInt(specBuffer);
        mLength = new SpecFieldUInt(specBuffer);
        mDecimals = new SpecFieldUShort(specBuffer);
        mDispDecimals = new SpecFieldUShort(specBuffer);
        mDfltValue = new SpecFieldString40(specBuffer);
        mAS400EditRule = new SpecFieldString6(specBuffer);
        mAS400EditParm1 = new SpecFieldString40(specBuffer);
        mAS400EditParm2 = new SpecFieldString40(specBuffer);
        mAS400DispRule = new SpecFieldString6(specBuffer);
        mAS400DispParm = new SpecFieldString40(specBuffer);
        mIdEditBhvr = new SpecFieldUInt(specBuffer);
        mDontUseAnyMore2 = new SpecFieldUInt(specBuffer);
        mIdDispBhvr = new SpecFieldUInt(specBuffer);
        mNextNumberIndex = new SpecFieldUShort(specBuffer);
        mNextNumberSystem = new SpecFieldString4(specBuffer);
        mIdStyle = new SpecFieldUInt(specBuffer);
        mDict = new SpecFieldNID(specBuffer);
        mCanHaveSecurity = new SpecFieldChar(specBuffer);
        mCurrency = new SpecFieldInt(specBuffer);
        mSpecial = new SpecFieldChar(specBuffer);
        mType = new SpecFieldChar(specBuffer);
        mAS400Class = new SpecFieldString10(specBuffer);
        mLongName = new SpecFieldString40(specBuffer);
        mSearchFormName = new SpecFieldNID(specBuffer);
        mEditRuleBFName = new SpecFieldString32(specBuffer);
        mDispRuleBFName = new SpecFieldString32(specBuffer);
        mGlossaryGroup = new SpecFieldChar(specBuffer);
        mErrorLevel = new SpecFieldChar(specBuffer);
        mParent = new SpecFieldUInt(specBuffer);
        mControlType = new SpecFieldUShort(specBuffer);
        mReserved1 = new SpecFieldChar(specBuffer);
        mReserved2 = new SpecFieldChar(specBuffer);
        mReserved3 = new SpecFieldChar(specBuffer);
        mBehavior = new SpecFieldUInt(specBuffer);
        mDontUseAnyMore3 = new SpecFieldUInt(specBuffer);
        mDsTmplName = new SpecFieldNID(specBuffer);
        
        // mParent is cleared together with the unused and reserved members, although its name does
        // not mark it as unused.
        if (baseObj != null) {
        	// Clear out the unused and reserved members.
            mDontUseAnyMore1.setValue(0L);
            mDontUseAnyMore2.setValue(0L);
            mParent.setValue(0L);
            mReserved1.setChar((char) 0);
            mReserved2.setChar((char) 0);
            mReserved3.setChar((char) 0);
            mDontUseAnyMore3.setValue(0L);
        }
    }
   
    /**
     * Calculates the amount of bytes required to store a table column object.
     * 
     * @param baseItem the column object; not used by the calculation.
     * @param pad padding passed on to the size calculation.
     * @return the number of bytes that are required to store the table column object.
     */
    public static int calcNeededBufferSize(ITableColumn baseItem, int pad) {

    	// baseItem is not passed on, so the result depends only on this class and pad and is the
    	// same for any column given the same pad.
    	return getNeededBufferSize(GlbltblColumnBbImpl.class, pad);
    }
    
    public void setColumnName(ITableColumn.SQLColumnName nameObj) {
        
        // A null name object is rejected; the String overload of setColumnName has no such check.
        if (nameObj == null) {
            
            throw new IllegalArgumentException("sqlColName cannot be null.");
        }
        
        mSQLName.setString(nameObj.toString());
        
    }
    
    public boolean isSpecial() {
        
        boolean retValue = false;
        // Any nonzero character counts as special, while setSpecial writes only 1 or 0; a stored
        // 'Y' therefore also reads as true.
        if (mSpecial.getChar() != 0) {
            
            retValue = true;
        }
        return retValue;
    }
    
    public void setSpecial(boolean isSpecial) {
        
        int temp = 0;
        if (isSpecial) {
            temp = 1;
        }
        mSpecial.setChar((char)temp);
    }
    
    public boolean hasSecurity() {
        
        boolean retValue = false;
        // Only an exact 'Y' counts; 'N', a zero character or anything else reads as false, unlike
        // the nonzero test in isSpecial.
        if (mCanHaveSecurity.getChar() == 'Y') {
            
            retValue = true;
        }
        return retValue;
    }

    public void setSecurity(boolean isSecured) {
        
        // Writes 'Y' or 'N', never zero, matching the test in hasSecurity.
        int temp = 'N';
        if (isSecured) {
            temp = 'Y';
        }
        mCanHaveSecurity.setChar((char)temp);
    }
    
    /**
     * Changes made through the returned view land in this column's members; for example
     * setDictName also changes what getColumnAlias returns.
     */
    public IDDictSetter getDDict() {
        
        return mDictImpl;
    }
    
    /**
     * Table name and sequence number have no member in this record, so their accessors throw
     * rather than return a default.
     */
    public String getTableName() {
        throw new UnsupportedOperationException("Not supported in this implementation.");
    }


    public String getColumnAlias() {
        
        return mDict.toString();
    }


    public String getColumnName() {
        
        return mSQLName.toString();
    }


    public int getSequenceNumber() {
        throw new UnsupportedOperationException("Not supported in this implementation.");
    }


    public void setTableName(NID tableName) {
        throw new UnsupportedOperationException("Not supported in this implementation.");
    }


    /**
     * No null check here, unlike DDDictImpl.setDictName, which writes the same member.
     */
    public void setColumnAlias(NID alias) {
        
        mDict.setNID(alias);
    }


    public void setColumnName(String columnName) {
        
        mSQLName.setString(columnName);
    }


    public void setSequenceNumber(short sequenceNumber) {
        throw new UnsupportedOperationException("Not supported in this implementation.");
    }

    public int compareTo(Object o) {
        
        // Orders by ascending sequence number: the argument is cast first, so a non-IDDCLMN
        // argument throws ClassCastException, and the long difference is narrowed to int, e.g. 3
        // against 5 gives -2.
        long l = ((IDDCLMN) o).getSequenceNumber();
        return (int) (getSequenceNumber() - l);
    }
    
    /**
     * Non-static inner class, so each instance is tied to one column and reads and writes that
     * column's wrappers; most string setters pass null on to setString, while setDictName and
     * setLongname reject null with IllegalArgumentException.
     */
    private class DDDictImpl implements IDDictSetter {
    	
		public void setDictName(NID dictName) {
			
    		if (dictName == null) {
    			throw new IllegalArgumentException("dict cannot be null");
    		}
    		mDict.setNID(dictName);
		}

		public void setLongname(IDDictSetter.DDLongName longName) {
			
			if (longName == null) {
				throw new IllegalArgumentException("Long name cannot be null.");
			}
			mLongName.setString(longName.toString());
		}

		public void setSystemCode(SystemCode systemCode) {
			
			if (systemCode != null) {
				mSystemCode.setString(systemCode.toString());
			} else {
				mSystemCode.setString(null);
			}
		}

		/**
		 * evdt.toInt() is called with no null check, so a null argument throws
		 * NullPointerException; the UnsignedShort setters below behave the same way.
		 */
		public void setJdeEVDT(JdeEVDT evdt) {

			mEverestType.setValue(evdt.toInt());
		}

		public void setLength(int length) {
			
			mLength.setValue(length);
		}

		public void setDecimals(UnsignedShort decimals) {
			
			mDecimals.setValue(decimals.toInt());
		}

		public void setDispDecimals(UnsignedShort dispDecimals) {
			
			mDispDecimals.setValue(dispDecimals.toInt());
		}

		public void setSearchFormName(NID searchFormName) {
			
			mSearchFormName.setNID(searchFormName);
		}

		public void setNextNumberIndex(UnsignedShort nextNumberIndex) {
			
			mNextNumberIndex.setValue(nextNumberIndex.toInt());
		}

		public void setNextNumberSystem(SystemCode nextNumberSystem) {
			
			if (nextNumberSystem != null) {
				mNextNumberSystem.setString(nextNumberSystem.toString());
			} else {
				mNextNumberSystem.setString(null);
			}
		}

		/**
		 * Sets value 1 in mIdStyle, or removes it only when isBitValueSet reports it present; any
		 * exception is logged as severe and swallowed, so the caller gets no sign that the flag
		 * was left unchanged.
		 */
		public void setUpperCase(boolean upperCase) {
			
			try {
	            if (upperCase) {
	                mIdStyle.setBitValue(1L);
	            } else if (mIdStyle.isBitValueSet(1)) {
	                mIdStyle.removeBitValue(1L);
	            }
	        } catch (Exception ex) {
	            StringBuffer sb = new StringBuffer(150);
	            sb.append("GlbltblColumnBbImpl.setUpperCase: Exception has Occurred - DDItem=")
	                    .append(mDict.toString())
	                    .append(".  ");
	            sE1Logger.severe(25, sb.toString(), null, null, ex);
	        }
		}

		/**
		 * Same pattern as setUpperCase, applied to value 2 of mIdStyle.
		 */
		public void setAllowsBlank(boolean allowsBlank) {
			
            try {
                if (allowsBlank) {
                    mIdStyle.setBitValue(2L);
                } else if (mIdStyle.isBitValueSet(2)) {
                    mIdStyle.removeBitValue(2L);
                }
            } catch (Exception ex) {
                StringBuffer sb = new StringBuffer(150);
                sb.append("GlbltblColumnBbImpl.setAllowsBlank: Exception has Occurred - DDItem=")
                        .append(mDict.toString())
                        .append(".  ");
                sE1Logger.severe(25, sb.toString(), null, null, ex);
            }
		}

		public void setDefaultValue(IDdOverrides.DefaultValue defaultValue) {
			
			if (defaultValue != null) {
				mDfltValue.setString(defaultValue.toString());
			} else {
				mDfltValue.setString(null);
			}
		}

		public void setEditRule(IDdOverrides.EditRule editRule) {
			
			if (editRule != null) {
				mAS400EditRule.setString(editRule.toString());
			} else {
				mAS400EditRule.setString(null);
			}
		}

		public void setEditParm1(IDdOverrides.EditParm editParm) {
			
			if (editParm != null) {
				mAS400EditParm1.setString(editParm.toString());
			} else {
				mAS400EditParm1.setString(null);
			}
		}

		public void setEditParm2(IDdOverrides.EditParm editParm) {
			
			if (editParm != null) {
				mAS400EditParm2.setString(editParm.toString());
			} else {
				mAS400EditParm2.setString(null);
			}
		}

		public void setEditRuleBFName(FunctionName functionName) {
			
			if (functionName != null) {
				mEditRuleBFName.setString(functionName.toString());
			} else {
				mEditRuleBFName.setString(null);
			}
		}

		public void setDisplayRule(IDdOverrides.DispRule dispRule) {
			
			if (dispRule != null) {
				mAS400DispRule.setString(dispRule.toString());
			} else {
				mAS400DispRule.setString(null);
			}
		}

		public void setDisplayParm(IDdOverrides.DispParm dispParm) {
			
			if (dispParm != null) {
				mAS400DispParm.setString(dispParm.toString());
			} else {
				mAS400DispParm.setString(null);
			}
		}

		public void setDisplayRuleBFName(FunctionName functionName) {
			
			if (functionName != null) {
				mDispRuleBFName.setString(functionName.toString());
			} else {
				mDispRuleBFName.setString(null);
			}
		}

		/**
		 * Goes through the outer setSecurity, so the member ends up holding 'Y' or 'N'.
		 */
		public void setCanHaveSecurity(boolean canHaveSecurity) {
			
			setSecurity(canHaveSecurity);
		}

		public void setType(char type) {
			
			mType.setChar(type);
		}

		public void setClass400(NID class400) {
			
			if (class400 != null) {
				mAS400Class.setString(class400.toString());
			} else {
				mAS400Class.setString(null);
			}
		}

		public void setGlossaryClass(char glossaryClass) {
			
			mGlossaryGroup.setChar(glossaryClass);
		}

		public void setErrorLevel(char errorLevel) {
			
			mErrorLevel.setChar(errorLevel);
		}

		public void setControlType(short controlType) {
			
			mControlType.setValue(controlType);
		}

		/**
		 * Stores 1 or 0; isCurrency counts only values above zero, so a stored -1 reads as false.
		 */
		public void setCurrency(boolean currency) {
			
			if (currency) {
				mCurrency.setValue(1);
			} else {
				mCurrency.setValue(0);
			}
		}

		public NID getDictName() {
			
			return mDict.getNID();
		}

		public String getLongname() {
			
			return mLongName.toString();
		}

		public String getSystemCode() {
			
			return mSystemCode.toString();
		}

		/**
		 * Returns the raw stored number; getJdeEVDT maps the same value through
		 * JdeEVDT.getEnumFromNum.
		 */
		public int getEVDT() {
			
			return (int) mEverestType.getValue();
		}

		public JdeEVDT getJdeEVDT() {
			
			return JdeEVDT.getEnumFromNum((int) mEverestType.getValue());
		}

		public int getLength() {
			
			return (int) mLength.getValue();
		}

		public int getDecimals() {
			
			return mDecimals.getValue();
		}

		public int getDispDecimals() {
			
			return mDispDecimals.getValue();
		}

		public NID getSearchFormName() {
			
			return mSearchFormName.getNID();
		}

		public int getNextNumberIndex() {
			
			return mNextNumberIndex.getValue();
		}

		public String getNextNumberSystem() {
			
			return mNextNumberSystem.toString();
		}

		/**
		 * When the bit test throws, the error is logged and false is returned, so a failure looks
		 * the same as a cleared flag.
		 */
		public boolean isUpperCase() {
			
			boolean retValue = false;
            try {
            	retValue = mIdStyle.isBitValueSet(1);
            } catch (Exception ex) {
                StringBuffer sb = new StringBuffer(150);
                sb.append("GlbltblColumnBbImpl.isUpperCase: Exception has Occurred - DDItem=")
                        .append(mDict.toString())
                        .append(".  ");
                sE1Logger.severe(25, sb.toString(), null, null, ex);
            }
			return retValue;
		}

		/**
		 * Same as isUpperCase, but tests value 2 of mIdStyle.
		 */
		public boolean allowsBlank() {
			
			boolean retValue = false;
            try {
            	retValue = mIdStyle.isBitValueSet(2);
            } catch (Exception ex) {
                StringBuffer sb = new StringBuffer(150);
                sb.append("GlbltblColumnBbImpl.allowsBlank: Exception has Occurred - DDItem=")
                        .append(mDict.toString())
                        .append(".  ");
                sE1Logger.severe(25, sb.toString(), null, null, ex);
            }
			return retValue;
		}

		public String getDefaultValue() {
			
			return mDfltValue.toString();
		}

		public String getEditRule() {
			
			return mAS400EditRule.toString();
		}

		public String getEditParm1() {
			
			return mAS400EditParm1.toString();
		}

		public String getEditParm2() {
			
			return mAS400EditParm2.toString();
		}

		public String getEditRuleBFName() {
			
			return mEditRuleBFName.toString();
		}

		/**
		 * For example "ABCDEFGH" becomes "ABCDEF", and text of six or fewer characters is returned
		 * as is; getEditRule returns its text without this cut.
		 */
		public String getDisplayRule() {
			
			String retValue = mAS400DispRule.toString();
	        // Truncate to at most six characters.
	        if (retValue.length() > 6) {
	            retValue = retValue.substring(0, 6);
	        }
			return retValue;
		}

		public String getDisplayParm() {
			
			return mAS400DispParm.toString();
		}

		public String getDisplayRuleBFName() {
			
			return mDispRuleBFName.toString();
		}

		public boolean canHaveSecurity() {
			
			return hasSecurity();
		}

		public char getType() {
			
			return mType.getChar();
		}

		/**
		 * Rebuilds an NID from the stored text with createNIDNoThrow; setClass400 stores the NID's
		 * toString, so the value round-trips through text.
		 */
		public NID getClass400() {
			
			return NID.createNIDNoThrow(mAS400Class.toString());
		}

		public char getGlossaryClass() {
			
			return mGlossaryGroup.getChar();
		}

		public char getErrorLevel() {
			
			return mErrorLevel.getChar();
		}

		/**
		 * Narrows the stored value back to short, matching the short that setControlType accepts.
		 */
		public short getControlType() {
			
			return (short) mControlType.getValue();
		}

		/**
		 * Descriptions and control text have no member in this record, so these methods throw
		 * UnsupportedOperationException on every call.
		 */
		public String getDescription(String language) {
			
			throw new UnsupportedOperationException("Descriptions is not supported by this implementation.");
		}

		public boolean isCurrency() {
			
			boolean retValue = false;
			if (mCurrency.getValue() > 0) {
				retValue = true;
			}
			return retValue;
		}

		public String getControlText(String text1, String text2, int index) {
			
			throw new UnsupportedOperationException("Control text is not supported by this implementation.");
		}

		public String getControlText(String text1, String text2, int index, boolean flag) {
			
			throw new UnsupportedOperationException("Control text is not supported by this implementation.");
		}
    	
    }
}
