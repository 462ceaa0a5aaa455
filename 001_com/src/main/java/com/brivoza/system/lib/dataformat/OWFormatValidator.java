/*
 * Converts a field value between the text a user sees and a typed internal value, driven by a data
 * dictionary entry (DDInfo) and the user's decimal, date, time and time zone preferences. A caller
 * loads state with init or initUTC, then calls an entry point such as jdeDataSaveString,
 * formatAndValidateInternalValue, jdeCopyDataToControl or loadAssociateDescription. These share
 * the mutable fields displayValue, internalValue, errors and associateDescription, chaining
 * constructInternalValue (display to internal), formatInternalValue (internal to display),
 * applyDefaults, applyNextNumber and applyEditRules. Format rules, edit rules, UDC lookups, next
 * numbers and error items go through the EditRuleHandler. Static helpers convert dates and UTime
 * values to and from a compact universal form and compute edit code masks and display lengths.
 * Per-thread instances come from a thread-local slot with a busy flag, so
 * getResetedThreadLocalInstance must be paired with releaseThreadLocalInstance.
 */
package com.brivoza.system.lib.dataformat;

import com.brivoza.base.DSTRule;
import com.brivoza.base.ErrorItem;
import com.brivoza.base.datatypes.JDECalendar;
import com.brivoza.base.datatypes.JDECalendarException;
import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.resource.UserPreference;
import com.brivoza.base.spec.CLiteralObject;
import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.util.Constants;
import com.brivoza.base.util.JDECalendarUtil;
import com.brivoza.base.util.Statics;
import com.brivoza.database.services.pathcode.AppsReleaseInfo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.SimpleTimeZone;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * OneWorld format validator. Formats and validates display and internal
 * values based on data dictionary information and user preferences.
 */
public class OWFormatValidator {
    /**
     * Shared by all instances; each failure this class logs goes through it, mostly at level 5
     * with the caught exception attached.
     */
    private static E1Logger sE1Logger =  JdeLog.getE1Logger(OWFormatValidator.class.getName());

	/** designate UDC validation should be cached or not */
    private static boolean sCacheUDC = true;

	/** designate EditRule validation should be cached or not */
    private static boolean sCacheEditProc = true;

	/** designate FormatRule validation should be cached or not */
    private static boolean sCacheFormatProc = true;

    /**
     * Text form of the value as typed or shown; it is rewritten in place by defaults, next
     * numbers, upper-casing and each formatting pass, so its content depends on which step ran
     * last.
     */
    private String displayValue = null;

    /**
     * Typed value whose class follows ddInfo.getType(): String, Integer, Long, tagMathNumeric,
     * SqlDate, JDECalendar, Character or Boolean. Null stands for a QBE wildcard, a blank date or
     * a value that failed to parse.
     */
    private Object internalValue = null;

    /**
     * Only used for UTime values: when set and not in wildcard mode, validateUTimeDataType parses
     * it instead of displayValue, and formatDate rewrites it without the display option.
     */
    private String displayValueUTC = null;

    /**
     * Null means no error. setError and appendErrors grow it by copying into a longer array, and
     * most entry points report success as errors == null, so it must be cleared at the start of
     * each pass.
     */
    private ErrorItem[] errors = null;

    /**
     * Filled from a format rule's second output, an edit rule's description output or a UDC
     * lookup; loadAssociateDescription sets it to "" before any of these run.
     */
    private String associateDescription = null;

    /**
     * Nearly every method returns early or falls back to plain text when this is null;
     * convertDateFromUniversalFormat deliberately runs with it null.
     */
    private DDInfo ddInfo = null;

    /**
     * Source of the decimal separator, date format and separator, time format, time zone index and
     * DST rules.
     */
    private UserPreference userPreference = null;

    /**
     * Gateway for format rules, edit rules, UDC text, next numbers and building error items; init
     * and initUTC report false when it is null.
     */
    private EditRuleHandler editRuleHandler = null;

    /**
     * Passed unchanged to every handler call that runs a business function.
     */
    private boolean exAppSecurity = false;

    /**
     * Two-digit year window: years above 1900 + cutoff and up to 2000 + cutoff keep the user's
     * short date format; other years are shown with four digits.
     */
    private int centuryCutOff = 10;

    /**
     * Collects the '<', '>' and '=' characters found while parsing a QBE entry; each numeric, date
     * or UTime parse in wildcard mode resets it to "" first.
     */
    private String QBEOperationString = null;

    /**
     * When true, formatMathNumericWithMask shows all decimals the value carries instead of the
     * dictionary's decimal count.
     */
    private boolean keepAllDecimals = false;

    private boolean shouldChangeDisplayValue = false;
    
    /**
     * When true, blank string, char and byte values are not replaced with a single blank.
     */
    private boolean isPassword = false;
    
	/** display option used when formatting date and UTime values */
    private int dispOptionUT = 0;

	/** bsfn scope id passed in from the environment */
    private int bsfnScopeId = 0;

	/** designate to use a passed in UserPreference instead of stored within
	    EditRuleHandler */
	private boolean usePassedInUserPref = false;

    // Thread local variables
    private static ThreadLocal mThreadLocalInstance = new ThreadLocal() {
        // Called once per thread on the first get, so each thread owns its own validator until
        // another is put into the slot.
        protected Object initialValue() {
            return new OWFormatValidator();
        }
    };

    /**
     * Busy flag for the thread's validator; false until getResetedThreadLocalInstance hands it out
     * and again after releaseThreadLocalInstance.
     */
    private static ThreadLocal mThreadLocalBeeningUsed = new ThreadLocal() {
        protected Object initialValue() {
            return Boolean.FALSE;
        }
    };

    // Static datas
    static final int days_per_month[] = {
            31,  // Jan
            28,  // Feb
            31,  // Mar
            30,  // Apr
            31,  // May
            30,  // Jun
            31,  // Jul
            31,  // Aug
            30,  // Sep
            31,  // Oct
            30,  // Nov
            31   // Dec               
    };

	/** MathNumeric type constraint */
    public static final byte MAXLEN_MATH_NUMERIC = 32;

    /**
     * Get the singleton instance of OWFormatValidator allocated for the calling
     * thread. The instance will be initiated automatically and is thread safe.
     * It is recommended to that each thread use the same singleton instance
     * instead of keep reallocate its own instance. After the singleton is used,
     * releaseThreadLocalInstance() must be called by the user to release the singleton.
     */
    public static OWFormatValidator getResetedThreadLocalInstance() {
        // The flag is read before anything is changed, so a validator still held by an outer
        // caller on this thread is never reset underneath it.
        OWFormatValidator validator = (OWFormatValidator) mThreadLocalInstance
                .get();
        Object o = mThreadLocalBeeningUsed.get();

        // in reused, reset it
        if (Boolean.FALSE.equals(o)) {
            // The previous user released it, so reset clears its fields back to the defaults
            // before reuse.
            validator.reset();
        } else {
            // have been used, get a new validator
            validator = new OWFormatValidator();
            // The outer caller keeps its old instance while the slot now holds this new one, so
            // the two callers work on separate state; the log entry records the unpaired call.
            mThreadLocalInstance.set(validator);

            sE1Logger
                    .app(
                            5,
                            "getAndResetThreadLocalInstance: called again before releaseThreadLocalInstance is called.",
                            "Check web tools logic, make sure releaseThreadLocalInstance is called after getAndResetThreadLocalInstance every time to improve ThreadLocal instance reuse.",
                            null, null);
        }

        // mark in use
        mThreadLocalBeeningUsed.set(Boolean.TRUE);
        // The flag is already true here, so a nested call before release takes the replacement
        // branch.
        return validator;
    }

    /**
     * release the ThreadLocal object allocated for current thread, so that it
     * is ready to be reused.
     */
    public static void releaseThreadLocalInstance() {
        // mark in reusable mode
        mThreadLocalBeeningUsed.set(Boolean.FALSE);
    }

    /**
     * reset the Validator
     */
    public void reset() {
        // Restores each per-call field to the value a fresh instance has, including centuryCutOff
        // back to 10.
        displayValue = null;
        internalValue = null;
        displayValueUTC = null;
        errors = null;
        associateDescription = null;
        ddInfo = null;
        userPreference = null;
        editRuleHandler = null;
        exAppSecurity = false;
        centuryCutOff = 10;
        QBEOperationString = null;
        keepAllDecimals = false;
        shouldChangeDisplayValue = false;
        isPassword = false;
        dispOptionUT = 0;
		bsfnScopeId = 0;
    }

    /**
     * Initialize the tools by setting properties and clear variable fields.
     */
    public boolean init(String displayValue, Object internalValue, DDInfo ddInfo,
            UserPreference userPreference, EditRuleHandler editRuleHandler, int centuryCutOff,
            boolean exAppSecurity, int bsfnScopeId) {
        // Clears errors, description and QBE operators so results from an earlier pass don't leak
        // in; displayValueUTC is left as it was, unlike initUTC which sets it.
        this.displayValue = displayValue;
        this.internalValue = internalValue;
        this.userPreference = userPreference;

        this.ddInfo = ddInfo;

        this.editRuleHandler = editRuleHandler;

        this.centuryCutOff = centuryCutOff;
        errors = null;
        associateDescription = null;
        QBEOperationString = null;
        this.exAppSecurity = exAppSecurity;
        this.keepAllDecimals = false;
		this.isPassword = false;
		this.bsfnScopeId = bsfnScopeId;

        // All fields are stored even when the handler is null; the false result only signals that
        // the handler-backed steps have no handler.
        if (editRuleHandler == null)
            return false;

        return true;
    }

    /**
     * Initialize the tools for UTime data type by setting properties and clear
     * variable fields.
     */
    public boolean initUTC(String displayValue, Object internalValue, DDInfo ddInfo,
            UserPreference userPreference, EditRuleHandler editRuleHandler, int centuryCutOff,
            boolean exAppSecurity, int bsfnScopeId, String displayValueUTC) {
        // Same as init, and additionally sets displayValueUTC so that validateUTimeDataType parses
        // it in non-wildcard mode instead of displayValue.
        this.displayValue = displayValue;
        this.internalValue = internalValue;
        this.displayValueUTC = displayValueUTC;

        this.userPreference = userPreference;

        this.ddInfo = ddInfo;

        this.editRuleHandler = editRuleHandler;

        this.centuryCutOff = centuryCutOff;
        errors = null;
        associateDescription = null;
        QBEOperationString = null;
        this.exAppSecurity = exAppSecurity;
        this.keepAllDecimals = false;
		this.isPassword = false;
		this.bsfnScopeId = bsfnScopeId;

        // As with init, fields are assigned before the null check, so the instance is usable for
        // steps that don't need the handler.
        if (editRuleHandler == null)
            return false;

        return true;
    }

    /**
     * Return internal value of current control.
     */
    public Object getInternalValue() {
        return internalValue;
    }

    /**
     * Return display value of current control.
     */
    public String getDisplayValue() {
        return displayValue;
    }

    /**
     * Return UTC display value of current control.
     */
    public String getDisplayValueUTC() {
        return displayValueUTC;
    }    
    
    /**
     * Return the error objects during the most recent call to update the
     * internal or display value, or attempt a validation edit rule
     */
    public ErrorItem[] getErrors() {
        return errors;
    }

    /**
     * Return the ddInfo
     */
    public DDInfo getDDInfo() {
        return ddInfo;
    }

    /**
     * Return the Associated Description
     */
    public String getAssociateDescription() {
        return associateDescription;
    }

    /**
     * Return the QBE Operation.
     */
    public String getQBEOperationString() {
        return QBEOperationString;
    }

    /**
     * Clear the errors
     */
    public void clearErrors() {
        this.errors = null;
    }

    /**
     * apply required entry check against display value.
     * 
     * @param required
     *            point out item is required or not
     */
    public boolean requiredEntryCheck(boolean required) {
        // a value is entered
        if (displayValue.trim().length() != 0) {
            return true;
        }

        // for blank display value, check default value if any
        String dfltValue = "";
        boolean shouldSkipMandatoryCheck = false;

        // With no dictionary entry there is no rule to enforce, so the check passes.
        if (ddInfo == null) {
            return true;
        }

        dfltValue = ddInfo.getDfltValue();

        // Style bit 2 marks the item whose mandatory check is skipped; the same bit is read as
        // "required" in validateUDC.
        shouldSkipMandatoryCheck = (0 < (ddInfo.getStyle() & 2));

        // a single blank passes when the mandatory check is skipped
        if (" ".equals(Statics.stripTrailingBlanks(displayValue))
                && shouldSkipMandatoryCheck) {
            return true;
        }

        // default value present, value entered or not required: pass
        if ((dfltValue != null && dfltValue.length() != 0)
                || (displayValue.length() != 0 && displayValue.trim().length() != 0)
                || !required) {
            return true;
        }

        // required and blank: fail
        return false;
    } 

    /**
     * this function handles different operations of jdeDataSaveString with
     * string parameters
     */
    public boolean jdeDataSaveString(boolean qbe, String posOperator, boolean includeWildcards,
            boolean handleNextNumber) {
        // Stays true for a lone "*" in wildcard mode, since that case skips both parsing and the
        // error check.
        boolean returnResultA = true;

        // fill blank display value with the default value if there is one
        boolean defaultsApplied = applyDefaults(includeWildcards);

        // apply next number if needed
        if (handleNextNumber) {
            // applyNextNumber only fills a blank display value, so it cannot overwrite a default
            // applied just above.
            applyNextNumber(includeWildcards);
        }

        // A lone "*" in wildcard mode means "any value", so the internal value is cleared instead
        // of parsed.
        if ((includeWildcards && "*".equals(displayValue))) {
            internalValue = null;
        } else {
            // qbe is passed as constructInternalValue's wildcard flag while includeWildcards
            // becomes formatInternalValue's QBE flag. Formatting runs only when a blank integer
            // type got a zero default or a math numeric default was applied, so the display then
            // shows the defaulted value.
            if (constructInternalValue(qbe, posOperator, true)
                    || (defaultsApplied && ddInfo.getType() == Constants.EVDT_MATH_NUMERIC)) {
                formatInternalValue(includeWildcards, posOperator, qbe);
            }

            // Errors can come from parsing, from formatting rules or from the next-number call
            // made above.
            returnResultA = (errors == null);
        }

        return returnResultA;

    }
    
    /**
     * apply default rule on display val
     */
    public boolean applyDefaults(boolean includeWildcards) {
        // Returns true only when the default replaced the display value; clearing the internal
        // value for a wildcard entry does not count.
        String dfltValue = null;
        boolean defaultsApplied = false;

        if (ddInfo != null) {
            dfltValue = ddInfo.getDfltValue();
        }

        // The default is used only when nothing was entered and the dictionary default is
        // non-empty.
        if (Statics.isNullOrBlank(displayValue) && dfltValue != null && !"".equals(dfltValue)) {
            if (ddInfo.getType() == Constants.EVDT_MATH_NUMERIC) {
                // Math numeric defaults hold digits only, so the decimal point is inserted using
                // the user's decimal character; for example "500" with 2 decimals becomes "5.00".
                dfltValue = insertDecimalInString(dfltValue, ddInfo, userPreference.getDecimalFormat());
            }

            displayValue = dfltValue;
            defaultsApplied = true;
        } else if (includeWildcards && displayValue != null && displayValue.length() > 0
                && displayValue.charAt(0) == '*') {
            // In wildcard mode a leading '*' means "any value", so the internal value is dropped
            // and the display value is kept as typed.
            internalValue = null;
        }

        return defaultsApplied;
    }

    /**
     * construct internal value from the display value
     * 
     * @param includeWildcards
     *            true for query by example; a blank display value then gives
     *            a null internal value
     * @param posOperator
     *            the QBE operator, or null
     * @param includeTrailingSpace
     *            whether string values are normalized (trailing blanks
     *            stripped, right aligned if the display rule asks for it)
     * @return true if a default value of zero was applied
     */
    public boolean constructInternalValue(boolean includeWildcards, String posOperator,
            boolean includeTrailingSpace) {
        // Stays false for every type except the integer and long types, where a blank entry
        // becomes zero and the caller is told to format that default.
        boolean shouldApplyDefaults = false;

        if (ddInfo == null) {
            return shouldApplyDefaults;
        }

        int type = ddInfo.getType();
        boolean constrainToUpperCase = false;

        // In QBE a blank field puts no condition on the column, so no internal value is built.
        if (includeWildcards && Statics.isNullOrBlank(displayValue)) {
            internalValue = null;
            return shouldApplyDefaults;
        }

        // Style bit 1 forces upper case; it is applied before parsing so string internal values
        // are stored upper-cased too.
        constrainToUpperCase = (ddInfo.getStyle() & 1) > 0;

        if (constrainToUpperCase && displayValue != null) {
            displayValue = displayValue.toUpperCase();
        }

        // construct internal value
        switch (type) {
        case Constants.EVDT_STRING:
        case Constants.EVDT_VARSTRING: {
            String newDispVal = null;
            if (displayValue == null) {
                newDispVal = null;
            } else {
                // Outside QBE and for non-password fields a blank string becomes a single blank,
                // so the internal value is never empty.
                if ((null == posOperator && !isPassword)
                        &&  Statics.isNullOrBlank(displayValue)) {
                    displayValue = " ";
                }
                newDispVal =  displayValue ;
            }

            // Only normalized when the caller asks and the operator is not contains, starts with
            // or ends with, which need the raw text.
            if (includeTrailingSpace && needFormatString(posOperator)) {
                newDispVal = Statics.stripTrailingBlanks(displayValue);
                // Stripping may empty a value of blanks, so the single-blank rule is applied again
                // after it.
                if((newDispVal == null || newDispVal.length() == 0) && (null == posOperator && !isPassword)){
                        newDispVal = " ";
                    }  
                
				// A "*RAB" display rule right-aligns: the value is left-padded with blanks to the
				// dictionary length, for example "AB" with length 6 becomes four blanks plus "AB".
				// A '%' wildcard value is left as is.
				if ((ddInfo.getAS400DisplayRule().startsWith("*RAB")) && (newDispVal != null)
						&& (newDispVal.trim().length() != 0)) {
						if (newDispVal.indexOf("%") == -1) {// no wildcard in the argument
							String tmpVal = newDispVal.toString();
							StringBuffer newValBuffer = new StringBuffer(tmpVal);
							// A value already as long as the dictionary length gives zero or a
							// negative count, so nothing is padded.
							int len = ddInfo.getLength() - tmpVal.length();
							for (int i = 0; i < len; i++) {
								newValBuffer.insert(0, ' ');
							}
							newDispVal = newValBuffer.toString();
						}
					}
			}

            internalValue = newDispVal;
            break;
        }
        case Constants.EVDT_SHORT:
        case Constants.EVDT_USHORT:
        case Constants.EVDT_INT: {
            if (!Statics.isNullOrBlank(displayValue)) {
                try {
                    // A non-numeric or out-of-range entry throws here and is turned into a null
                    // internal value plus an error.
                    internalValue = new Integer(displayValue);
                } catch (Exception e) {
                    sE1Logger.severe(5,
                            "OWFormatValidator:constructInternalValue throws exception",
                            null, null, e);

                    internalValue = null;
                    // The error key chosen depends on the applications release reported by
                    // AppsReleaseInfo.
                    if (AppsReleaseInfo.isPreE90AppsRelease()) { 
                        setError("019U", null);
                    } else {
                        setError("981A", null);
                    }
                }
            } else {
                // A blank integer becomes zero and the flag tells the caller to format that zero
                // back into the display.
                internalValue = new Integer(0);
                shouldApplyDefaults = true;
            }
            break;
        }
        case Constants.EVDT_LONG:
        case Constants.EVDT_ULONG:
        case Constants.EVDT_ID: {
            if (!Statics.isNullOrBlank(displayValue)) {
                try {
                    // Same handling as the integer case, with Long holding the value; blanks again
                    // become zero and raise the flag.
                    internalValue = new Long(displayValue);
                } catch (Exception e) {
                    sE1Logger.severe(5,
                            "OWFormatValidator:constructInternalValue throws exception",
                            null, null, e);

                    internalValue = null;
                    if (AppsReleaseInfo.isPreE90AppsRelease()) { 
                        setError("019U", null);
                    } else {
                        setError("981A", null);
                    }
                }
            } else {
                internalValue = new Long(0);
                shouldApplyDefaults = true;
            }
            break;
        }
        case Constants.EVDT_MATH_NUMERIC: {
            // 4 for '.' and 8 for ',' as decimal separator
            int decimalSeparator = 4;
            String pref = null;
			
			// usePassedInUserPref chooses between the preference given to init and the one held by
			// the handler; only this branch reads the flag.
			if (usePassedInUserPref) {
				pref = userPreference.getDecimalFormat();
			} else {
				pref = editRuleHandler.getUserPreference().getDecimalFormat();
			}

            if (pref != null && pref.equals(",")) {
                decimalSeparator = 8;
            }

            // Returns null both for a blank entry and for an invalid one; only the invalid case
            // adds an error.
            internalValue = validateMathNumericDataType(includeWildcards, decimalSeparator);

            break;
        }
        case Constants.EVDT_JDEDATE: {
                // Operators and errors are handled inside the date parser, which returns null for
                // blank input.
                internalValue = validateDateDataType(includeWildcards);
                break;
            }
 
        case Constants.EVDT_JDEUTIME: {
            // The UTime parser may read displayValueUTC instead of displayValue; see
            // validateUTimeDataType.
            internalValue = validateUTimeDataType(includeWildcards);
            break;
        }

        case Constants.EVDT_CHAR: {
            // Outside QBE a blank char becomes ' '; in QBE or for a password a blank becomes '\0',
            // which getUnformattedString shows as empty.
            if (posOperator == null && !isPassword && (displayValue == null || displayValue.length() == 0)) {
                internalValue = new Character(' ');
            } else if (displayValue != null && displayValue.length() > 0) {
                internalValue = new Character(displayValue.charAt(0));
            } else {
                internalValue = new Character('\0');
            }
            break;
        }
        case Constants.EVDT_BYTE: {
            // Byte values are kept as String; a blank becomes a single blank outside QBE and
            // password fields.
            if (posOperator == null && !isPassword && (displayValue == null || displayValue.length() == 0)) {
                internalValue = " ";
            } else {
                internalValue = displayValue;
            }
            break;
        }
        case Constants.EVDT_BOOL: {
            Integer intVal = null;

            try {
                // A null or non-numeric entry throws inside this try, is logged and ends up as
                // FALSE below.
                intVal = new Integer(displayValue);
            } catch (Exception e) {
                sE1Logger.severe(5,
                        "OWFormatValidator:constructInternalValue throws exception", null,
                        null, e);

                intVal = null;
            }

            // Only the number 1 maps to TRUE; every other value, including 0, blank and unparsable
            // input, maps to FALSE.
            if (intVal != null && intVal.intValue() == 1) {
                internalValue = Boolean.TRUE;
            } else {
                internalValue = Boolean.FALSE;
            }
            break;
        }
 
        default: {
            // For an unknown type the internal value is left as it was and only a log entry is
            // written.
            sE1Logger.severe(5,
                    "OWFormatValidator.constructInternalValue failed: unknown data type",
                    null, null, null);
        }
        }

        return shouldApplyDefaults;
    }

    /**
     * Format the internal value, apply defaults and next numbers and
     * rebuild the internal value from the display value.
     * 
     * @param internalFlag
     *           TRUE if formatting is for QBE
     */
    public boolean formatAndValidateInternalValue(boolean internalFlag,
            boolean runRTValidation, String posOperator) {
        // Runs the full pass with both defaults and next numbers enabled.
        return formatAndValidateInternalValue(internalFlag, runRTValidation, true, true,
                posOperator);
    }

    /**
     * Includes parameters to skip the applyDefaults and applyNextNumber.
     * 
     * @param internalFlag
     *           TRUE if formatting is for QBE
     */
    public boolean formatAndValidateInternalValue(boolean internalFlag,
            boolean runRTValidation, boolean shouldApplyDefaults,
            boolean shouldApplyNextNumber, String posOperator) {
        // Cleared so the result reflects only errors raised during this pass.
        errors = null;

        // The current internal value is rendered first so that defaults, next numbers and edit
        // rules all work on the display text.
        formatInternalValue(internalFlag, posOperator, false);

        boolean dfltsApplied = false;
        // Defaults only replace a blank display value, so a formatted value is never overwritten.
        if (shouldApplyDefaults) {
            dfltsApplied = applyDefaults(internalFlag);
        }

        if (shouldApplyNextNumber) {
            applyNextNumber(internalFlag);
        }

        // Upper-casing again here covers text that came from a default or a next number after
        // formatting.
        boolean forceUpper = (ddInfo != null && (ddInfo.getStyle() & 1) > 0);
        if (forceUpper && displayValue != null) {
            displayValue = displayValue.toUpperCase();
        }

        // Edit rules check displayValue and may add errors or set the associated description.
        if (runRTValidation) {
            applyEditRules();
        }

        // A blank display skips rebuilding, leaving the internal value from the start of the pass.
        if (!Statics.isNullOrBlank(displayValue)) {
            if (displayValue.equals("*") && internalFlag == true) {
                internalValue = null;
            } else if (constructInternalValue(false, posOperator, false)
                    || (dfltsApplied && ddInfo.getType() == Constants.EVDT_MATH_NUMERIC)) {
                formatInternalValue(internalFlag, posOperator, false);
            }
        }

        return (errors == null);
    }

    /**
     * Save the display value, then format and validate the internal value.
     */
    public boolean formatAndValidateDisplayValue(boolean internalFlag,
            String posOperator, boolean includeWildcards) {
        // Parses the display into the internal value first; internalFlag becomes the parser's
        // wildcard flag there.
        jdeDataSaveString(internalFlag, posOperator, includeWildcards, true);

        boolean shouldApplyEditCodes = true;

        // A QBE entry that carries an operator is not checked against edit rules.
        if (posOperator != null && includeWildcards) {
            shouldApplyEditCodes = false;
        }

        // includeWildcards becomes the QBE flag of the formatting pass, so an empty result turns
        // into "*".
        return formatAndValidateInternalValue(includeWildcards, shouldApplyEditCodes,
                posOperator);
    }
    
    /**
     * Construct and format the value of a QBE column.
     */
    public boolean formatAndValidateQBEColumn() {
        // Cleared so the result reflects only this column's parse and format.
        errors = null;
        // construct INTERNAL value
        constructInternalValue(true, null, true);

        // A blank or invalid entry yields a null internal value; the display is cleared and the
        // method reports failure even when no error was recorded.
        if (internalValue == null) {
            displayValue = "";
            return false;
        } else {
            // isSearchable is true, so a string with '%' or '*' is not sent to a format rule.
            formatInternalValue(false, null, true);

            // For string columns the formatted text, such as a right-aligned value, becomes the
            // internal value used in the query.
            if (ddInfo.getType() == Constants.EVDT_STRING
                    || ddInfo.getType() == Constants.EVDT_VARSTRING)
                if (!Statics.isNullOrBlank(displayValue)) {
                    internalValue = displayValue;
                }
        }
        return errors == null;
    }

    /**
     * Format the current INTERNAL value as a String using the DDInfo and
     * UserPreference information provided via the init(...) method.
     * 
     * @param internalFlag
     *            TRUE if formatting is for QBE
     * @param posOperator
     *            building as a comparison operator such as 'between'
     * @param isSearchable
     *            boolean isSearchable
     */
    public void formatInternalValue(boolean internalFlag, String posOperator, boolean isSearchable) {
        // Same as the full version with the format cache disabled.
        formatInternalValue(internalFlag, posOperator, isSearchable, false, null);
    }

    /**
     * Format the current INTERNAL value as a String using the DDInfo and
     * UserPreference information provided via the init(...) method.
     * 
     * @param internalFlag
     *            TRUE if formatting is for QBE
     * @param posOperator
     *            building as a comparison operator such as 'between'
     * @param isSearchable
     *            boolean isSearchable
     * @param useCache
     *            whether the format rule cache is used
     * @param formatCache
     *            a map to store cache for format rule
     */
    public void formatInternalValue(boolean internalFlag, String posOperator, boolean isSearchable,
            boolean useCache, HashMap<String, String> formatCache)  {
        // Nothing to format: QBE shows "*" for "any value", otherwise the display becomes empty.
        if (ddInfo == null || internalValue == null) {
            if (internalFlag == true) {
                displayValue = "*";
                internalValue = null;
            } else {
                displayValue = "";
            }
            return;
        }

        if (internalFlag == true) {
            // In QBE an empty string, "*" or the char '*' all mean "any value" and short-cut
            // formatting.
            if (internalValue instanceof String) {
                if (((String) internalValue).length() == 0 ||
                    "*".equals((String) internalValue))
                {
                    displayValue = "*";
                    internalValue = null;
                    return;
                }
            }
            else if (internalValue instanceof Character)
            {
                if (internalValue.equals(new Character('*'))) {
                    displayValue = "*";
                    internalValue = null;
                    return;
                }
            }
            
        }

        // Operators contains, starts with and ends with skip every rule and show the raw text.
        if (needFormatString(posOperator)) {
            // With neither a format rule function nor a display rule the value gets the type's
            // default rendering.
            if ( Statics.isNullOrBlank(ddInfo.getDispRuleBFName()) 
                    && Statics.isNullOrBlank(ddInfo.getAS400DisplayRule())) {
                getUnformattedString(internalFlag);
            } else if (  !Statics.isNullOrBlank(ddInfo.getDispRuleBFName()) ) {
                // Call format rule on external business function,
                // skipped for searchable string values with wildcards
                boolean formatMethod = true;

                // Searchable string values with a '%' or '*' wildcard are left untouched rather
                // than passed to the format rule function.
                if (isSearchable && ddInfo.getType() == Constants.EVDT_STRING
                        && internalValue instanceof String
                        && internalValue.toString().length() > 0
                        && (internalValue.toString().indexOf("%") != -1 || internalValue
                                .toString().indexOf("*") != -1)) {
                    formatMethod = false;
                }

                if (formatMethod) {
                    // The useCache argument arrives in callDDFormatProc as its isSearchable
                    // parameter, which gates the cache lookup and store.
                    callDDFormatProc(useCache, formatCache);
                }
            } else {// format the internal value by the AS/400 display rule
                String formatType = ddInfo.getAS400DisplayRule();
                // The first character of the display rule chooses the formatting branch below.
                char formatTypeChar = formatType.charAt(0);
                

                // Date and UTime types always use date formatting, whatever their display rule
                // says.
                if (ddInfo.getType() == Constants.EVDT_JDEDATE
                    || ddInfo.getType() == Constants.EVDT_JDEUTIME) {
                    formatTypeChar = 'D';
                }

                switch (formatTypeChar) {
                case '*':
                    if (formatType.startsWith("*RAB"))
                    {
                        String tmpVal = null;
                        // Math numerics are padded from their raw string form rather than their
                        // toString text.
                        if(internalValue instanceof tagMathNumeric)
                            tmpVal = ((tagMathNumeric)internalValue).toRawString();
                        else
                            tmpVal = internalValue.toString();
						// right align values without wildcard
						if(tmpVal.length() > 0 && tmpVal.indexOf("%") == -1) {
							// Example: length 8 and value "1234" gives four leading blanks; a
							// value already at or over the length is not padded.
							int len = ddInfo.getLength() - tmpVal.length();
							for (int i = 0; i < len; i++) {
								tmpVal = " " + tmpVal;
							}
						}
                        displayValue = tmpVal;
                    }
                    else 
                    if (formatType.startsWith("*RAZ")) {
                        String tmpVal = null;
                        if(internalValue instanceof tagMathNumeric)
                            tmpVal = ((tagMathNumeric)internalValue).toRawString();
                        else
                            tmpVal = internalValue.toString();
                        int len = ddInfo.getLength() - tmpVal.length();
                        for (int i = 0; i < len; i++) {
                            tmpVal = "0" + tmpVal;
                        }
                        displayValue = tmpVal;
                    } else
                        displayValue = internalValue.toString();
                    break;
                case 'C':
                    // 'C' and 'M' rules apply the edit code mask only to math numerics; 'M' also
                    // formats dates, other types show toString.
                    if (ddInfo.getType() == Constants.EVDT_MATH_NUMERIC) {
                        formatMathNumericWithMask(internalFlag);
                    } else
                        displayValue = internalValue.toString();
                    break;
                case 'D':
                    formatDate(dispOptionUT);
                    break;
                case 'M':
                    if (ddInfo.getType() == Constants.EVDT_MATH_NUMERIC) {
                        formatMathNumericWithMask(internalFlag);
                    }
                    else if (ddInfo.getType() == Constants.EVDT_JDEDATE) {
                        formatDate(dispOptionUT);
                    } else
                        displayValue = internalValue.toString();
                    break;
                default:
                    displayValue = internalValue.toString();
                }
            }
        } else // do not format values for contains, starts with and ends with
        {
            displayValue = internalValue.toString();
        }
        // Style bit 1 upper-cases whatever text the formatting produced.
        if (((ddInfo.getStyle() & 1) > 0)
            && displayValue != null) {
            displayValue = displayValue.toUpperCase();
        }

        // An empty formatted QBE value is treated as the wildcard, so the display shows "*" and
        // the internal value is dropped.
        if (internalFlag && displayValue != null) {
            if (displayValue.length() == 0) {
                displayValue = "*";
                internalValue = null;
            }
        }
    }

    /**
     * Return string conversion of internal value in displayValue
     */
    public void getUnformattedString(boolean includeWildcards)  {
        // Used when no display rule or format function exists, yet numerics still get the mask and
        // dates the user's date format.
        if (ddInfo == null) {
            displayValue = "";
            return;
        }
        switch (ddInfo.getType()) {
        case Constants.EVDT_MATH_NUMERIC:
            formatMathNumericWithMask(includeWildcards);
            break;
        case Constants.EVDT_JDEDATE:
        case Constants.EVDT_JDEUTIME:
            formatDate(dispOptionUT);
            break;
        default: {
            if (internalValue == null) {
                displayValue = "";
            } else if (internalValue instanceof Character && ((Character) internalValue).charValue() == '\0') {
                displayValue = "";
            } else {
                displayValue = internalValue.toString();
            }
        }
        }
    }
    
    /**
     * Get a formatted value using the current control's DDInfo formatting
     * routine.
     */
    private void callDDFormatProc(boolean isSearchable, HashMap<String, String> formatCache)
    {
        // Logged and returned with the display value unchanged.
        if (ddInfo == null) {
            sE1Logger.severe(5,
                    "OWFormatValidator.callDDFormatProc failed: ddInfo is null", null,
                    null, null);
            return;
        }

        Object value = null;
        // Item numbers of the format function's data structure: element 3 is the input, 1 the
        // display output and 2 the description output.
        int[] formatItems = ddInfo.getDispRuleBFItems();
        Hashtable formatIn = new Hashtable();
        Hashtable formatOut = null;
        Object fmtRuleValue = internalValue;
        String cacheKey = null;

        // check cache first
        if (isSearchable && OWFormatValidator.sCacheFormatProc) {
            cacheKey = ddInfo.getDispRuleBFName() + "_" + fmtRuleValue;
            value = formatCache.get(cacheKey);

            if (value != null) {
                // Entries are stored as display + "_|_" + description. Split drops trailing empty
                // parts, so "ABC_|_" gives ["ABC"] and an empty description; an entry that is only
                // "_|_" gives no parts, leaving the display value as it was.
                String[] values = ((String)value).split("_\\|_");
                if(values.length > 0) {
                    displayValue = values[0];
                    if(values.length == 1) {
                        associateDescription = "";
                    } else
                        associateDescription = values[1];
                } else
                    associateDescription = "";
                return;
            }
        }

        // Keys are Long item numbers, matching what the handler expects; the scope id travels
        // under the "RTJAS_SCOPEID" key.
        formatIn.put(new Long(formatItems[3]), fmtRuleValue);
        formatIn.put("RTJAS_SCOPEID",new Integer(bsfnScopeId));
        
		// Without a handler the format rule is not run and the display value keeps its previous
		// text.
		if(editRuleHandler != null) {
			try {
				EditRuleResult res = editRuleHandler.callFormatRule(ddInfo.getDispRuleBFName(), 
					ddInfo.getDispRuleBFDSTR(), formatIn, exAppSecurity);
				ErrorItem[] errItems = res.getErrorItems();

				// Any error items take precedence and the function's output is ignored.
				if (errItems != null && errItems.length > 0) {
					appendErrors(errItems);
				} else if (res.getOutput() != null) {
					formatOut = res.getOutput();

					String display = "";
					String assocDesc = "";
					// Missing outputs give empty strings, so the display can become empty when the
					// function returns no display item.
					if (formatOut.get(new Long(formatItems[1])) != null)
						display = formatOut.get(new Long(formatItems[1])).toString();
					if (formatOut.get(new Long(formatItems[2])) != null)
						assocDesc = formatOut.get(new Long(formatItems[2])).toString();

					displayValue = display;
					associateDescription = assocDesc;

					// Only successful results are cached, so failed calls are retried next time.
					if (isSearchable && OWFormatValidator.sCacheFormatProc) {
						formatCache.put(cacheKey, displayValue + "_|_" + associateDescription);
					}
				}
			} catch (EditRuleException ex) {
                // Errors carried by the exception are added to the error list, so the failure is
                // visible through getErrors.
                sE1Logger.severe(5,
                        "OWFormatValidator.callDDFormatProc receives JASServiceException: BFName="
                                + ddInfo.getDispRuleBFName(), null, null, ex);

				appendErrors(ex.getErrorItems());
			}        
		}
    }

    /**
	 * format MathNumeric based on its internal value and masks
	 */
    public void formatMathNumericWithMask(boolean internalFlag)
    {
        // precision flag for the math numeric conversion: 4 for '.' and 8 for ','
        int internalPrecision = 4;
        // Defaults are '.' for decimals and ',' for thousands until the user preference says
        // otherwise.
        String decimalSeparatorString = ".";
        int decimalSeparator = '.';
        int thousandsSeparator = ',';
        boolean showCurrencyDefined = false;

        // A null value shows "*" in QBE and empty text otherwise.
        if (internalValue == null) {
            if (internalFlag == true) {
                displayValue = "*";
            } else {
                displayValue = "";
            }
            return;
        } else {
            Object valueToFormat = internalValue;
            // First decide the decimal separator - '.' or ','
            if (userPreference != null) {
                decimalSeparatorString = userPreference.getDecimalFormat();
                showCurrencyDefined = userPreference.getCurrencyinfo();
            }

            // A ',' preference swaps the two separators and sets flag 8 for parsing.
            if (decimalSeparatorString != null && decimalSeparatorString.equals(",")) {
                decimalSeparator = ',';
                thousandsSeparator = '.';
                internalPrecision = 8;
            }

            // Next get an instance of math numeric for formatting
            // if the internalValue is of type MathNumeric, use it for formatting
            // else get a new instance of MathNumeric and initialize it with
            // internalValue
            BigDecimal bigDecimalValue = null;
            try {
                // An existing tagMathNumeric is formatted directly, and any rounding or clamping
                // below changes that same object.
                if (valueToFormat instanceof tagMathNumeric) {
                    bigDecimalValue = ((tagMathNumeric) valueToFormat)
                            .asBigDecimal();
                } else {
                    // A '.' in a string value is changed to the user's decimal character so it
                    // parses under the chosen flag; "12.5" becomes "12,5" for a ',' user.
                    if (valueToFormat instanceof String) // convert '.' to the decimal separator
                    {
                        String valueStr = (String) valueToFormat;
                        if (valueStr.indexOf('.') != -1) {
                            valueStr = valueStr.replace('.',(char) decimalSeparator);
                            valueToFormat = (Object) valueStr;
                        }
                    }
                    valueToFormat = new tagMathNumeric(valueToFormat, 1 | internalPrecision);
                    bigDecimalValue = ((tagMathNumeric) valueToFormat).asBigDecimal();
                }
            } catch (NumberFormatException ex) {
                // if could not construct mathNumeric from internalValue set the
                // displayValue to string conversion of internal value and
                // return
                displayValue = valueToFormat.toString();
                return;
            }

            // get the display precision from the decimal places set in dd info
            int ddInfoDecimals = ddInfo.getDecimals();
            int dispPrecision = 0;
            if (ddInfoDecimals > 0) {
                dispPrecision = ddInfoDecimals;
            } else {
                dispPrecision = ddInfo.getDispDecimals();
            }

            // keep as many decimals as are available if requested
            if (keepAllDecimals == true) {
                // With keepAllDecimals a value carrying 4 decimals is shown with 4 even when the
                // dictionary says 2.
                int scale = bigDecimalValue.scale();
                if (scale > 0) {
                    dispPrecision = scale;
                }
            }

            // use the currency decimals if a currency is defined
            if (showCurrencyDefined) {
                String currencyCode = ((tagMathNumeric) valueToFormat) .getCurrencyCode();
                int currencyMathDecimals = ((tagMathNumeric) valueToFormat) .getCurrencyDecimals();
                // A non-blank currency code with zero or more currency decimals overrides the
                // precision chosen so far.
                if ((currencyCode != null) && !(currencyCode.trim().equals("")) && (currencyMathDecimals >= 0)) {
                    dispPrecision = currencyMathDecimals;                  
                }
            }
            // Rescaling rounds half up, so 2.345 shown with 2 decimals becomes 2.35; the rounded
            // value is stored back as the internal value so it matches the display.
            if(bigDecimalValue.scale() != dispPrecision) {
                bigDecimalValue = bigDecimalValue.setScale(dispPrecision,BigDecimal.ROUND_HALF_UP);
                ((tagMathNumeric)valueToFormat).setBigDecimalValue(bigDecimalValue);     
                internalValue = valueToFormat;
            }

            int compareForMaxValue = -1;

            // The dictionary length counts digits only; one extra position is reserved for the
            // decimal point when there are decimals.
            int dataPrecision = ddInfo.getLength();
            int desiredPrecision = 0;

            if (dispPrecision > 0)
            {
                desiredPrecision = dataPrecision + 1; // add one for decimal
                                                      // point
            } else {
                desiredPrecision = dataPrecision;
            }

            // Set the output layout - for what the string should look like
            StringBuffer formatPattern = new StringBuffer(desiredPrecision);
            // Builds the largest value that fits: length 7 with 2 decimals puts '.' at index 5,
            // giving "99999.99".
            for (int i = 0; i < desiredPrecision; i++) {
                if ((dispPrecision > 0)
                        && (i == (desiredPrecision - dispPrecision - 1))) {
                    formatPattern.append('.');
                } else {
                    formatPattern.append('9');
                }
            }

            // get maximum value which can be formatted to the pattern
            BigDecimal maxValue = new BigDecimal(new String(formatPattern));
            
            // limit bigDecimalValue to the maximum value
            compareForMaxValue = (bigDecimalValue.abs()).compareTo(maxValue);
            // Out-of-range values are clamped with their sign kept, so 123456 with that pattern
            // shows as 99999.99 and -123456 as -99999.99.
            if (compareForMaxValue == 1) {
                if (bigDecimalValue.signum() == -1) {
                    bigDecimalValue = maxValue.negate();
                } else {
                    bigDecimalValue = maxValue;
                }
                ((tagMathNumeric)valueToFormat).setBigDecimalValue(bigDecimalValue);                    
            }

            String string2Format = tagMathNumeric.bigDecimalToString(bigDecimalValue);

            // The sign decides which leading zero form is trimmed below.
            int valSig = bigDecimalValue.signum();

            // remove the leading zero of values between -1 and 1
            switch (valSig) {
            case -1:
                // Between -1 and 0 the zero after the sign is removed: "-0.50" becomes "-.50".
                if ((bigDecimalValue.compareTo(new BigDecimal(-1))) == 1) {
                    string2Format = string2Format.charAt(0) + string2Format.substring(2);
                }
                break;
            case 1: 
                // Between 0 and 1 the leading zero is removed: "0.50" becomes ".50".
                if ((bigDecimalValue.compareTo(new BigDecimal(1))) == -1) {
                    string2Format = string2Format.substring(1);
                }
                break;
            case 0:
                // Zero with decimals loses its leading zero, "0.00" becoming ".00"; zero without
                // decimals stays "0".
                if (dispPrecision > 0) {
                    string2Format = string2Format.substring(1);
                }
                break;
            default:
                break;
            }

            // Now, use the masking information to generate the format
            // string.
            int editCodeMask = getEditCodeMask(ddInfo.getAS400DisplayParm());

            // The position is taken after zero trimming and before any separator is inserted, and
            // it is the base for grouping below.
            int decimalPos = string2Format.indexOf('.');
            if (decimalPos != -1) {
                // 0x80: show decimal point
                if ((0x80 & editCodeMask) > 0) {
                    // With a ',' preference the point is swapped at the same position, so
                    // decimalPos stays valid.
                    if (decimalSeparator == ',') {
                        string2Format = string2Format.replace('.',(char) decimalSeparator);
                    }
                } else {
                    // Without the decimal point bit the fraction is cut off, leaving only the
                    // integer digits.
                    string2Format = string2Format.substring(0,decimalPos);
                }
            }

            // 0x40: thousands separator
            if ((0x40 & editCodeMask) > 0) {
                int numRepeats = 0;
                int firstCommaAfter = 0;
                int signOffset = 0;

                if (bigDecimalValue.signum() == -1) {
                    signOffset = 1;
                }

                if (decimalPos < 0) {
                    // Digits are counted after skipping a leading '-'. Example "-1234567": 7
                    // digits give 2 separators and a first group of 1, so separators go at
                    // positions 2 and 6, giving "-1,234,567".
                    numRepeats = (string2Format.length() - signOffset) / 3;
                    firstCommaAfter = ((string2Format.length() - signOffset) % 3);
                } else {
                    numRepeats = (decimalPos - signOffset) / 3;
                    firstCommaAfter = (decimalPos - signOffset) % 3;
                }

                // When the digit count is a multiple of 3 the first group is a full 3 and one
                // fewer separator is needed: "123456" becomes "123,456".
                if (firstCommaAfter == 0) {
                    firstCommaAfter = 3;
                    numRepeats--;
                }

                if (numRepeats > 0) {
                    StringBuffer formatStr = new StringBuffer(string2Format);
                    for (int i = 0; i < numRepeats; i++) {
                        // Each earlier insertion shifts later positions by one, hence the stride
                        // of 4 (three digits plus one separator).
                        formatStr.insert(firstCommaAfter + signOffset + ((4 * (i))),
                                (char) thousandsSeparator);
                    }
                    string2Format = formatStr.toString();
                }
            }

            // 0x100: blank if zero
            if ((bigDecimalValue.signum() == 0)
                    && ((0x100 & editCodeMask) > 0)) {
                displayValue = "";
                return;
            }

            // Now handle the sign of negative values
            if (bigDecimalValue.signum() == -1 && (1 & editCodeMask) == 0) {
                // Without bit 4 the leading '-' is dropped so bits 0x10, 0x20 and 8 can show the
                // sign another way; with the mask for "J" a negative value ends up as "1,234.50-".
                if ((4 & editCodeMask) == 0) {
                    // drop the leading '-'
                    string2Format = string2Format.substring(1);
                }
                if ((0x10 & editCodeMask) > 0) {
                    string2Format = string2Format + "-";
                }
                if ((0x20 & editCodeMask) > 0) {
                    string2Format = "(" + string2Format + ")";
                }
                if ((8 & editCodeMask) > 0) {
                    string2Format = string2Format + " Cr";
                }
            } else if(bigDecimalValue.signum() == -1 && 
                                        (1 & editCodeMask) > 0) {
                // no sign shown
                string2Format = string2Format.substring(1);
            }

            // 0x200: percent sign
            if ((0x200 & editCodeMask) > 0) {
                string2Format = string2Format + "%";
            }

            displayValue = string2Format;
        }
    }

    /**
     * format date type based on its internal value
     */
    public void formatDate(int dispOption)
    {
        // The class of the internal value picks the branch: SqlDate, JDECalendar or plain text.
        Object correctInternalValue = internalValue;

        int centuryYear = 0;

        if (correctInternalValue instanceof SqlDate) {
            try {
                // years outside the century cut-off window need a 4 digit year format
                boolean userSetFormat = true;
                // The four-digit year check applies only to the DMY, MDY and YMD formats.
                if (userPreference.getDateFormat().equals("DMY")
                        || userPreference.getDateFormat().equals("MDY")
                        || userPreference.getDateFormat().equals("YMD")) {
                    String correctInternalValueStringY = correctInternalValue.toString();
                    StringTokenizer tokens = new StringTokenizer(correctInternalValueStringY, "-", false);
                    // The year is taken as the first '-'-separated token of the date's text form.
                    centuryYear = Integer.parseInt(tokens.nextToken());
                    // With a cutoff of 10, years 1911 to 2010 keep the user's format; 1910 and
                    // earlier or 2011 and later are shown with four digits.
                    if ((centuryYear <= (1900 + centuryCutOff))
                            || (centuryYear > (2000 + centuryCutOff))) {
                        userSetFormat = false;
                    }
                }

                displayValue = formatDate((SqlDate) correctInternalValue, userPreference,
                        userSetFormat);
            } catch (Exception ex) {
                // Any failure falls back to the date's text form so the field still shows
                // something.
                sE1Logger.severe(5,
                        "OWFormatValidator.formatDate throws Exception", null, null, ex);
                if (correctInternalValue != null) {
                    displayValue = correctInternalValue.toString();
                } else {
                    displayValue = "";
                }
            }
        }
        else if (correctInternalValue instanceof JDECalendar)
        {
            String javaFormat = userPreference.getSimpleDateFormatString();

            if (userPreference.getDateFormat().equals("DMY")
                    || userPreference.getDateFormat().equals("MDY")
                    || userPreference.getDateFormat().equals("YMD")) {
                boolean userSetFormat = true;
                String correctInternalValueStringY = correctInternalValue.toString();
                // The year is read from the first four characters of the third '/'-separated token
                // of the calendar's text form.
                StringTokenizer tokens = new StringTokenizer(correctInternalValueStringY, "/", false);
                String dayCore = "";
                tokens.nextToken();     // month
                tokens.nextToken();     // day
                dayCore = tokens.nextToken();

                dayCore = dayCore.substring(0,4);

                centuryYear = Integer.parseInt(dayCore);
                // years outside the century cut-off window need a 4 digit year format
                if ((centuryYear <= (1900 + centuryCutOff))
                        || (centuryYear > (2000 + centuryCutOff))) {
                    userSetFormat = false;
                }

                // Years outside the window get an explicit pattern with "yyyy" built from the
                // user's separator and field order.
                if(!userSetFormat)
                {
                    String separator = userPreference.getDateSeparator();
                    String dateFormatPref = userPreference.getDateFormat();
                    if(dateFormatPref.equals("DMY"))
                    {
                        javaFormat = "dd" + separator + "MM" + separator + "yyyy";
                    }
                    else if(dateFormatPref.equals("MDY"))
                    {
                        javaFormat = "MM" + separator + "dd" + separator + "yyyy";
                    }
                    else if(dateFormatPref.equals("YMD"))
                    {
                        javaFormat = "yyyy" + separator + "MM" + separator + "dd";
                    }
                }
            }
            JDECalendar calDate = (JDECalendar) correctInternalValue;

            int timeFormat = userPreference.getTimeFormat();
            int timezoneIndex = userPreference.getUserTimeZone();     
            String timezoneString = null; 
            // The time zone index is looked up only when it falls between 0 and 51; otherwise no
            // zone code is passed.
            if ((timezoneIndex >= 0) && (timezoneIndex < 52))
            {
                timezoneString = UserPreference.timeZoneCode[timezoneIndex];
            }
                        
            try
            {
                // The offset is taken from the calendar itself, and the DST rule is chosen for the
                // calendar's own date.
                int timeZoneOffset = calDate.getDisplayOffset();

                SqlDate date = calDate.convertToSqlDate();                
                // The UTC text is formatted without the display option, while displayValue below
                // uses it, so the two can differ.
                displayValueUTC = JDECalendarUtil.format(calDate,timeZoneOffset,javaFormat,
                        timeFormat, timezoneString, userPreference.getDstRuleForDate(date));

                displayValue = JDECalendarUtil.format(calDate,timeZoneOffset,javaFormat,
                        timeFormat,dispOption, timezoneString, userPreference.getDstRuleForDate(date));
            } catch (Exception ex) {
                sE1Logger.severe(5,
                        "OWFormatValidator.formatDate throws Exception", null, null, ex);
                if (correctInternalValue != null) {
                    displayValue = correctInternalValue.toString();
                } else {
                    displayValue = "";
                }
            }
        }
        else {            
            // Any other internal value is shown as its text form, null as empty.
            if (correctInternalValue != null) {
                displayValue = correctInternalValue.toString();
            } else {
                displayValue = "";
            }
        }
    }

    /**
     * Formats a SqlDate with the user's pattern; when useUserFormat is false the pattern is
     * rebuilt with a four-digit year in the same field order.
     */
    public static String formatDate(SqlDate cDate, UserPreference userPreference,
            boolean useUserFormat) {
        SimpleDateFormat dateFormat = null;
        String separator = "";
        String format = "";

        String formattedDate = "";

        // A null date gives empty text rather than an exception.
        if (cDate == null) {
            return "";
        }

        if (userPreference != null) {
            dateFormat = userPreference.getSimpleDateFormat();

            // 4 digit year conditions
            if (dateFormat != null && !useUserFormat) {
                separator = userPreference.getDateSeparator();
                // Change the java date format to comply with MMDDYYYY or
                // DDMMYYYY - user preference setting
                format = userPreference.getDateFormat();
                if (format.equals("DMY")) {
                    dateFormat = new SimpleDateFormat("dd" + separator + "MM"
                            + separator + "yyyy");
                } else if (format.equals("MDY")) {
                    dateFormat = new SimpleDateFormat("MM" + separator + "dd"
                            + separator + "yyyy");
                } else if (format.equals("YMD")) {
                    dateFormat = new SimpleDateFormat("yyyy" + separator + "MM"
                            + separator + "dd");
                }
            }
        }

        // With no usable pattern the date falls back to its own text form, as it also does when
        // formatting throws.
        if (dateFormat == null) {
            formattedDate = cDate.toString();
        } else {
            try {
                formattedDate = dateFormat.format(cDate);
            } catch (Exception ex) {
                sE1Logger.severe(5,
                        "OWFormatValidator.formatDate throws Exception", null, null, ex);
                formattedDate = cDate.toString();
            }
        }

        return formattedDate;
    }
    
    
    /**
     * Formats a UTime value with the user's pattern, time format and zone, without the four-digit
     * year handling or display option used by formatDate.
     */
    public static String formatUTime(JDECalendar calendar, UserPreference userPreference) {
        String formattedDate = null;

        String javaFormat = userPreference.getSimpleDateFormatString();
        
        int timeFormat = userPreference.getTimeFormat();
        int timezoneIndex = userPreference.getUserTimeZone();            
        String timezoneString = null; 
        // Same 0 to 51 bounds check on the time zone index as in formatDate.
        if ((timezoneIndex >= 0) && (timezoneIndex < 52))
        {
            timezoneString = UserPreference.timeZoneCode[timezoneIndex];
        }
        try
        {
            int timeZoneOffset = calendar.getDisplayOffset();
            SqlDate date = calendar.convertToSqlDate();
            formattedDate = JDECalendarUtil.format(calendar,
                    timeZoneOffset,
                    javaFormat,
                    timeFormat,
                    timezoneString, userPreference.getDstRuleForDate(date));
            
        } catch (Exception ex) {
            sE1Logger.severe(5,
                    "OWFormatValidator.formatUTime throws exception", null, null, ex);                    
            // On any failure the calendar's own text form is returned.
            formattedDate = calendar.toString();
        }

        return formattedDate;
    }    

    /**
     * validate MathNumeric data type of current control's displayValue
     * 
     * @param includeWildcards
     *           true for query by example; '*' and the operators '<', '>'
     *           and '=' are then accepted, the operators are stored in
     *           QBEOperationString
     * @param decimalSeparator
     *           4 for '.' or 8 for ',' as decimal separator
     * @return the MathNumeric value, or null if the value is blank or invalid
     */
    private Object validateMathNumericDataType(boolean includeWildcards, int decimalSeparator)
    {
        char decimalSymbol = '.';
        char thousandsSymbol = ',';

        // Flag 8 swaps the decimal and thousands symbols for a ',' user.
        if ((decimalSeparator & 8) != 0) {
            decimalSymbol = ',';
            thousandsSymbol = '.';
        }

        // A blank entry gives a null value without an error.
        if (displayValue == null || displayValue.trim().length() == 0) {
            return null;
        }

        // Each position starts at -1, meaning "not seen"; the checks after the loop rely on that.
        short decimalPos = -1;
        short signPos = -1;
        short negativeCPos = -1;
        short negativeRPos = -1;
        short openBracketPos = -1;
        short closeBracketPos = -1;
        short firstTextPos = -1;
        short lastTextPos = -1;
        short firstSpacePos = -1;
        boolean digit_seen = false;
        boolean isNegative = false;
        int num_digits = 0;
        StringBuffer numberBuf = new StringBuffer("");
        // Cleared by any character or structure the rules reject; when false the entry is reported
        // as invalid.
        boolean allowDataModification = true;

        QBEOperationString = "";

        for (short k = 0; k < displayValue.length(); k++) {
            char chr = displayValue.charAt(k);

            if (chr >= '0' && chr <= '9') {
                // Digits are counted only after the first non-zero digit or the decimal symbol, so
                // leading zeros never count toward the limit.
                if (digit_seen == true) {
                    num_digits++;

                    // Past 32 significant digits, an entry without a decimal point is rejected;
                    // one with a decimal point just stops here, dropping the remaining characters.
                    if (num_digits > MAXLEN_MATH_NUMERIC) {
                        if (decimalPos < 0) {
                            allowDataModification = false;
                        }
                        break;
                    }
                }

                // A digit after an inner blank is rejected, so "12 34" is invalid while leading
                // and trailing blanks are allowed.
                if (firstSpacePos > 0) {
                    allowDataModification = false;
                    break;
                }

                if (firstTextPos == -1) {
                    firstTextPos = k;
                }

                if (chr != '0') {
                    digit_seen = true;
                }

                numberBuf.append(chr);
                lastTextPos = k;
            } else if (chr == ' ') {
                // Blanks before the first digit are not recorded, so leading blanks never trigger
                // the inner-blank rule.
                if (firstTextPos >= 0 && firstSpacePos == -1) {
                    firstSpacePos = k;
                }
            } else if (chr == decimalSymbol && decimalPos == -1) {
                digit_seen = true;
                numberBuf.append(chr);
                decimalPos = k;
            } else if (chr == '+' && signPos == -1 && !isNegative) {
                signPos = k;
            } else if (chr == '-' && signPos == -1 && !isNegative) {
                isNegative = true;
                signPos = k;
            } else if (chr == '(' && openBracketPos == -1) {
                openBracketPos = k;
            } else if (chr == ')' && closeBracketPos == -1 && openBracketPos >= 0
                    && signPos == -1 && !isNegative) {
                closeBracketPos = k;
                isNegative = true;
            } else if (chr == '%') {
                // percent sign is ignored
            } else if ((chr == 'C' || chr == 'c') && negativeCPos == -1) {
                negativeCPos = k;
            } else if ((chr == 'R' || chr == 'r') && negativeCPos >= 0
                    && k == negativeCPos + 1 && signPos == -1 && !isNegative) {
                // "CR" marks a negative value
                negativeRPos = negativeCPos;
                isNegative = true;
            } else if (chr == thousandsSymbol) {
                // thousands separator is ignored
            } else if ("><=".indexOf(chr) >= 0 && includeWildcards == true) {
                QBEOperationString += chr;
            } else if (chr != '*' || includeWildcards == false) {
                allowDataModification = false;
            }
        } // for

        // 'c' or 'C' must be followed by 'r'/'R', brackets must be closed and
        // signs must not be within the digits
        if ((negativeCPos >= 0 && negativeRPos == -1)
                || (openBracketPos >= 0 && closeBracketPos == -1)
                || (signPos > firstTextPos && signPos < lastTextPos)
                || (openBracketPos > firstTextPos && openBracketPos < lastTextPos)
                || (closeBracketPos > firstTextPos && closeBracketPos < lastTextPos)
                || (negativeRPos > firstTextPos && negativeRPos < lastTextPos)) {
            allowDataModification = false;
        }

        if (allowDataModification == false) {
            setError("019T", null);
            return null;
        }

        // The sign goes in front of the collected digits, so "5-" and "(5)" both become "-5".
        if (isNegative) {
            numberBuf.insert(0, '-');
        }

		try {
			// Flag 1 is combined with the separator flag 4 or 8 chosen by the caller.
			tagMathNumeric newObj = new tagMathNumeric(numberBuf.toString(), 1 | decimalSeparator);
			// A new value keeps the currency code and decimals of the previous internal value, so
			// currency precision survives re-entry.
			if ((internalValue instanceof tagMathNumeric)
					&& (((tagMathNumeric) internalValue).getCurrencyCode() != null)) {
				newObj.setCurrencyCode(((tagMathNumeric) internalValue)
								.getCurrencyCode());
				newObj.setCurrencyDecimals(((tagMathNumeric) internalValue)
								.getCurrencyDecimals());
			}
			return newObj;
		} catch (NumberFormatException expn) {
			return null;
		}
    }

    /**
     * validate Date data type of current control's displayValue
     * 
     * @param includeWildcards
     *           true for query by example; the operators '<', '>' and '='
     *           are then removed and stored in QBEOperationString
     */
    private SqlDate validateDateDataType(boolean includeWildcards) {
        String displayValueNoOper = "";
        SqlDate dt = null;
        // In QBE the operators are moved to QBEOperationString and the rest is parsed as the date;
        // displayValue must not be null on this path.
        if (includeWildcards) {
            // remove '<', '=' and '>' & store them into QBEOperationString
            QBEOperationString = "";
            for (int ii = 0; ii < displayValue.length(); ii++) {
                char ch = displayValue.charAt(ii);
                if ("><=".indexOf(ch) >= 0) {
                    QBEOperationString += ch;
                } else {
                    displayValueNoOper += ch;
                }
            }
        } else {
            displayValueNoOper = displayValue;
        }

        // An empty entry or "0" gives a null date without an error.
        if (displayValueNoOper == null || displayValueNoOper.length() == 0
                || displayValueNoOper.equals("0")) {
            return null;
        } else if (displayValueNoOper.trim().length() == 0) {
            displayValue = "";
            return null;
        }
        
        // main part of date validation
        SqlDate tmpDate = string2Date(displayValueNoOper, userPreference, centuryCutOff);

        if (tmpDate == null) {
                setError("019U", null);
                return null;
        } else {
            dt = tmpDate;
        }

        return dt;
    }
    
    
    private JDECalendar validateUTimeDataType(boolean includeWildcards) {
        String displayValueNoOper = "";
        // In QBE the operators are split off as for dates; otherwise a set displayValueUTC is
        // parsed in preference to displayValue.
        if (includeWildcards) {
            // remove '<', '=' and '>' & store them into QBEOperationString
            QBEOperationString = "";
            for (int ii = 0; ii < displayValue.length(); ii++) {
                char ch = displayValue.charAt(ii);
                if ("><=".indexOf(ch) >= 0) {
                    QBEOperationString += ch;
                } else {
                    displayValueNoOper += ch;
                }
            }
        } else if (this.displayValueUTC != null) {
            displayValueNoOper = this.displayValueUTC;
        } else {
            displayValueNoOper = displayValue;
        }

        // Blank or "0" clears the display and gives a null calendar without an error.
        if (displayValueNoOper == null || displayValueNoOper.trim().length() == 0
                || displayValueNoOper.equals("0")) {
            displayValue = "";
            return null;
        } 
        
        // main part of date validation
        JDECalendar tmpDate;
		// A JDECalendarException or IllegalArgumentException from parsing is turned into an error
		// and a null value.
		try {
			tmpDate = string2JDECalendar(displayValueNoOper,
			        userPreference, centuryCutOff);
		} catch (JDECalendarException | IllegalArgumentException e) {
			this.setError("019U", null);
			tmpDate = null;
		}

        return tmpDate;
    }    

    /**
     * callEditRules
     */
    public void applyEditRules()
    {
        String as400EditRule = null;
        String editRuleBFName = null;

        if (ddInfo == null)
            return;

        as400EditRule = ddInfo.getAS400EditRule();
        editRuleBFName = ddInfo.getEditRuleBFName();
        // nothing to do if there is no edit rule
        if ((Statics.isNullOrBlank(as400EditRule) && Statics.isNullOrBlank(editRuleBFName))
                || (ddInfo.getStyle()& 4) != 0
                 ) {
            return;
        }

        // UDC rules and edit rule functions go through callDDEditProc without caches; the other
        // AS/400 rules are checked locally.
        if ((as400EditRule != null && as400EditRule.startsWith("UDC"))
                || !Statics.isNullOrBlank(editRuleBFName)) {
            callDDEditProc(false,null,null);
        } else {
            // Local rules run unless style bit 2 is set and the display value is blank.
            if (!(0 < (ddInfo.getStyle() & 2))
                    || !Statics.isNullOrBlank(displayValue)) {
                applyAS400EditRules();
            }
        }
    }

    /**
     * Insert decimal point into the input string based on user pref and dd info
     * 
     * @param digitsOnly
     *           String containing no decimal point
     * @param ddInfo
     *           Determines what decimal places are expected in digitsOnly
     * @param decimalFormat
     *           decimal character to insert, '.' if null
     */
    public static String insertDecimalInString(String digitsOnly, DDInfo ddInfo,
            String decimalFormat) {
        // Positive dictionary decimals win over the display decimals.
        int numDecimalPlaces = -1;
        String decChar = decimalFormat; // current decimal character
        int length = -1;

        if (decimalFormat == null) {
            decChar = ".";
        }

        numDecimalPlaces = ddInfo.getDispDecimals();
        if (ddInfo.getDecimals() > 0) {
            numDecimalPlaces = ddInfo.getDecimals();
        }

        // We do not insert decimal point if current digitsOnly has one in it.
        if (digitsOnly.indexOf(".") != -1) {
            return digitsOnly;
        }

        length = digitsOnly.length();

        // Add in the correct decimal places
        if (numDecimalPlaces != 0 && length >= numDecimalPlaces) {
            String newBitDigitsOnly = digitsOnly.substring(0, length
                    - numDecimalPlaces)
                    + decChar
                    + digitsOnly.substring(length - numDecimalPlaces);
            return newBitDigitsOnly;
        } else
            return digitsOnly;

    }

    private void applyAS400EditRules()
    {
        String as400EditCode = null;
        String parm1 = null;
        String parm2 = null;

        if (ddInfo == null)
            return;

        // The same guards as applyEditRules are repeated because testDetermineMethodCall can call
        // this directly.
        if ((Statics.isNullOrBlank(ddInfo.getAS400EditRule()) && Statics.isNullOrBlank(ddInfo
                .getEditRuleBFName())) || (0 < (ddInfo.getStyle() & 4))) {
            return;
        }

        as400EditCode = ddInfo.getAS400EditRule();

        if (Statics.isNullOrBlank(as400EditCode)) {
            return;
        }

        parm1 = ddInfo.getAS400EditParm1();
        parm2 = ddInfo.getAS400EditParm2();

        String value1 = parm1;
        String value2 = parm2;
        String toCompare = displayValue;
        
        // Math numeric parameters hold digits only, so the decimal point is inserted as for
        // defaults; "100" with 2 decimals becomes "1.00".
        if (ddInfo.getType() == Constants.EVDT_MATH_NUMERIC)
        {
            // Need to insert decimal place in string
            if (parm1 != null) {
                value1 = insertDecimalInString(parm1, ddInfo, userPreference.getDecimalFormat());
            }
            if (parm2 != null) {
                value2 = insertDecimalInString(parm2, ddInfo, userPreference.getDecimalFormat());
            }
        }

        // RANGE accepts both bounds inclusively and flags anything below the first or above the
        // second.
        if (as400EditCode.equals("RANGE")) {
            if (compare(toCompare, value1) < 0 || compare(toCompare, value2) > 0) {
                setError("019T", null);
            }
        } else if (as400EditCode.equals("NRANGE")) {
            // NRANGE is the opposite, rejecting values within the inclusive range.
            if (compare(toCompare, value1) >= 0 && compare(toCompare, value2) <= 0) 
            {
                setError("019T", null);
            }
        } else if (as400EditCode.equals("VALUE")) {
            if (displayValue.length() == 0) {
                setError("019T", null);
            } else {

                // VALUE accepts a value whose first character is Y, N, 1 or 0 in either case; an
                // empty value fails.
                char firstChar = displayValue.charAt(0);

                if (firstChar != 'Y' && firstChar != 'y' && firstChar != 'N'
                        && firstChar != 'n' && firstChar != '1' && firstChar != '0')
                {
                    setError("019T", null);
                }
            }
        } else if (as400EditCode.equals("EQ")) {
            if (compare(toCompare, value1) != 0)
            {
                setError("019T", null);
            }
        } else if (as400EditCode.equals("NE")) {
            // NE compares trimmed text, so surrounding blanks don't make two values differ.
            if (compare(displayValue.trim(), value1.trim()) == 0)
            {
                setError("019T", null);

            }
        } else if (as400EditCode.equals("LT")) {
            // LT, GT, LE and GE each compare against the first parameter only; every failing rule
            // adds the same error key and unknown rule codes pass.
            if (compare(toCompare, value1) >= 0)
            {
                setError("019T", null);
            }
        } else if (as400EditCode.equals("GT")) {
            if (compare(toCompare, value1) <= 0)
            {
                setError("019T", null);
            }
        } else if (as400EditCode.equals("LE")) {
            if (compare(toCompare, value1) > 0) {
                setError("019T", null);
            }
        } else if (as400EditCode.equals("GE")) {
            if (compare(toCompare, value1) < 0) {
                setError("019T", null);
            }
        }
    }

    /**
     * call the UDC validation or the edit rule BSFN of the current control
     * to load the associated description
     */
    private void callDDEditProc(boolean isSearchable,
            HashMap<String, String> udcCache, HashMap<String, String> editCache) {
        String as400EditRule = null;
        String editRuleBFName = null;
        String cacheKey = null;
        int[] editItems = null;
        Hashtable editIn = null;

        as400EditRule = ddInfo.getAS400EditRule();
        editRuleBFName = ddInfo.getEditRuleBFName();
        // Repeats the guard of applyEditRules so callers other than applyEditRules skip items
        // without rules too.
        if ((Statics.isNullOrBlank(as400EditRule) && Statics.isNullOrBlank(editRuleBFName))
                || (0 < (ddInfo.getStyle() & 4))) {
            return;
        }

        // A UDC rule is checked first, so a dictionary entry with both a UDC rule and a function
        // uses the UDC.
        if ((as400EditRule != null && as400EditRule.startsWith("UDC"))) {
            validateUDC(isSearchable, udcCache);
        } else if (!Statics.isNullOrBlank(editRuleBFName)) {
            // check cache first
            if (isSearchable && OWFormatValidator.sCacheEditProc) {
                // The key includes both the display and the internal value, so the same text with
                // a different typed value is cached separately.
                cacheKey = ddInfo.getEditRuleBFName() + "_" + displayValue
                        + "_" + internalValue;
                associateDescription = editCache.get(cacheKey);

                if (associateDescription != null) {
                    return;
                }
            }

            editIn = new Hashtable();
            editItems = ddInfo.getEditRuleBFItems();

            // Item numbers of the edit function's data structure: element 1 takes the display, 3
            // the internal value, and 2 holds the description output.
            if (displayValue != null) {
                editIn.put(new Long(editItems[1]), displayValue);
            }
            if (internalValue != null) {
                editIn.put(new Long(editItems[3]), internalValue);
            }

            editIn.put("RTJAS_SCOPEID",new Integer(bsfnScopeId));
            EditRuleResult res = null;
            // Without a handler no function is called and the description keeps its previous
            // value.
            if (editRuleHandler != null) {
                try {
                    res = editRuleHandler.callEditRule(ddInfo.getEditRuleBFName(), 
                        ddInfo.getEditRuleBFDSTR(), editIn, exAppSecurity);
                    ErrorItem[] errItems = res.getErrorItems();
                
                    // Errors returned by the function win and the output is ignored.
                    if (errItems != null && errItems.length > 0) {
                        appendErrors(errItems);
                    } else if (res.getOutput() != null) {
                        Hashtable editOut = res.getOutput();
                        Object obj = null;
                        obj = editOut.get(new Long(editItems[2]));
                    
                        if (obj != null) {
                            // With a null internal value the description is forced to empty even
                            // when the function returned one.
                            if (internalValue != null) {
                                associateDescription = Statics.stripTrailingBlanks(obj.toString());
                            } else { // Overriding the associated description when internal value = null
                                associateDescription = "";
                            }

                            // Only descriptions actually returned by the function are cached.
                            if (isSearchable && OWFormatValidator.sCacheEditProc) {
                                editCache.put(cacheKey, associateDescription);
                            }
                        }
                    }
                } catch (EditRuleException ex) {
                        sE1Logger.severe(5,
                                "OWFormatValidator.callDDFormatProc receives JASServiceException: BFName="
                                        + ddInfo.getDispRuleBFName(), null, null, ex);

                    // Errors from the exception are added to the list so callers see the failure
                    // through getErrors.
                    appendErrors(ex.getErrorItems());
                }
           }
        }
    }

    /**
     * Validate a UDC for the current display value
     * 
     * @param isSearchable
     *           whether the UDC cache is used
     * @param gCache
     *           cache for UDC descriptions
     */
    private void validateUDC(boolean isSearchable, HashMap<String, String> gCache)
    {
        boolean required = false;
        String value = "";
        String cacheKey = null;
        String description = "";
        Hashtable udcIn = null;

        value = displayValue;
        // Style bit 2 is read as "required"; a required item with a blank value skips the lookup.
        required = (0 < (ddInfo.getStyle() & 2));

        if (Statics.isNullOrBlank(value) && required) {
            return;
        }

        String as400EditParm1 = ddInfo.getAS400EditParm1();
        String as400EditParm2 = ddInfo.getAS400EditParm2();

        // Numeric codes are padded with leading zeros to the dictionary length, so "7" with length
        // 3 becomes "007".
        if (ddInfo.getType()== Constants.EVDT_MATH_NUMERIC) {
            // pad numeric values with leading zeros
            int lz = ddInfo.getLength() - value.length();
            if (lz > 0) {
                StringBuffer strBuff = new StringBuffer();
                for (int j = 0; j < lz; j++)
                    strBuff.append(0);
                value = strBuff.append(value).toString();
            }

        }
        
        // Without both UDC parameters there is no code table to look in.
        if (as400EditParm1.trim().equals("") && as400EditParm2.trim().equals("")) {
            return;
        }

        // check cache first
        if (isSearchable && OWFormatValidator.sCacheUDC) {
            // The key combines both UDC parameters with the padded value.
            cacheKey = as400EditParm1 + "_" + as400EditParm2 + "_" + value;
            associateDescription = gCache.get(cacheKey);

            if (associateDescription != null) {
                return;
            }
        }

		// The lookup keys "SY", "RT" and "KY" carry the two parameters and the code value.
		udcIn = new Hashtable();
		udcIn.put("SY", as400EditParm1);
		udcIn.put("RT", as400EditParm2);
		udcIn.put("KY", value);
		try {
			description = editRuleHandler.getUDCText(udcIn);

			// A missing code adds an error with a message naming the value and both parameters;
			// the description is set to null.
			if (description == null) {
				setError("018A",
						value + " not found in User Defined Code " + as400EditParm1 + " " + as400EditParm2);
			} else {
				description = Statics.stripTrailingBlanks(description);
			}

			associateDescription = description;

			// A null description stored in the cache is read back as null, which the check above
			// treats as a miss.
			if (isSearchable && OWFormatValidator.sCacheUDC) {
				gCache.put(cacheKey, associateDescription);
			}
		} catch (EditRuleException ex) {
			// Exceptions are logged and their error items added to the list.
			sE1Logger.severe(5,
					"OWFormatValidator.callDDFormatProc receives JASServiceException: BFName="
							+ ddInfo.getDispRuleBFName(), null, null, ex);

			appendErrors(ex.getErrorItems());
		}

    }

    /**
     * Returns -1, 0 or 1 depending on whether the first value is less than,
     * equal to or greater than the second, compared by the data type of the
     * current control
     */
    private int compare(String value1, String value2) 
    {
        // Stays 0 for unknown types and for values that fail to parse, so such values compare as
        // equal.
        int rslt = 0;
        int currencyEditCode = 4;

        // get decimal format
        if (userPreference != null) {
            String decimalFormat = userPreference.getDecimalFormat();
            if (decimalFormat != null && decimalFormat.equals(",")) {
                currencyEditCode = 8;
            }
        }

        int type = ddInfo.getType();
        switch (type) {
        case Constants.EVDT_CHAR:
        case Constants.EVDT_BYTE:
            {
                // Empty or null values sort first; otherwise only the first characters are
                // compared.
                if (value1 == null || value1.equals(""))
                    if (value2 == null || value2.equals("")) {
                        rslt = 0;
                    } else {
                        rslt = -1;
                    }
                else if (value2 == null || value2.equals("")) {
                    rslt = 1;
                } else {
                    if (value1.charAt(0) == value2.charAt(0)) {
                        rslt = 0;
                    } else if (value1.charAt(0) > value2.charAt(0)) {
                        rslt = 1;
                    } else if (value1.charAt(0) < value2.charAt(0)) {
                        rslt = -1;
                    }
                }
            }
            break;
        case Constants.EVDT_STRING:
            // Strings use case-sensitive ordering, clamped to -1, 0 or 1.
            rslt = value1.compareTo(value2);
            if (rslt > 0) {
                rslt = 1;
            } else if (rslt < 0) {
                rslt = -1;
            }
            break;
        case Constants.EVDT_SHORT:
        case Constants.EVDT_USHORT:
        case Constants.EVDT_LONG:
        case Constants.EVDT_ULONG:
        case Constants.EVDT_ID:
        case Constants.EVDT_ID2:
        case Constants.EVDT_BOOL:
        case Constants.EVDT_INT: {
            try {
                // Integer types are compared as Long; a parse failure prints a stack trace and
                // leaves the result at 0.
                Long oneVal = new Long(value1);
                Long twoVal = new Long(value2);
                rslt = oneVal.compareTo(twoVal);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
            break;
        case Constants.EVDT_MATH_NUMERIC: {
            tagMathNumeric oneVal = null;
            tagMathNumeric twoVal = null;
            int decimalSeparator = userPreference.getDecimalSeparator();

            // a blank first value compares as zero
            if ((value1 != null) && (value1.trim().length() != 0)) {
                // A blank first value compares as zero, built with flag 5; the second value must
                // parse, using the user's decimal separator.
                oneVal = new tagMathNumeric(value1, 1 | decimalSeparator);
            } else {
                oneVal = new tagMathNumeric("0", 5);
            }

            twoVal = new tagMathNumeric(value2, 1 | decimalSeparator);
            rslt = oneVal.compareTo(twoVal);
            break;
        }
        case Constants.EVDT_JDEDATE:
        {
            try 
            {
                // Dates are parsed with the user's format; a failure prints a stack trace and
                // leaves the result at 0.
                SqlDate oneVal = string2Date(value1, userPreference, centuryCutOff);
                SqlDate twoVal = string2Date(value2, userPreference, centuryCutOff);
                if (oneVal.equals(twoVal)) {
                    rslt = 0;
                }else if(oneVal.after(twoVal)){
                        rslt = 1;
                }else if(oneVal.before(twoVal)){
                    rslt = -1;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            break;           
        }
        case Constants.EVDT_JDEUTIME:
        {
            try 
            {
                // UTime values are parsed into calendars and compared by position in time;
                // failures leave the result at 0.
                JDECalendar oneVal = string2JDECalendar(value1,userPreference, centuryCutOff);
                JDECalendar twoVal = string2JDECalendar(value2,userPreference, centuryCutOff);
                if (oneVal.equals(twoVal)) {
                    rslt = 0;
                }else if(oneVal.after(twoVal)){
                        rslt = 1;
                }else if(oneVal.before(twoVal)){
                    rslt = -1;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            break;
        }         
        default:
                // Unknown types print a message and compare as equal.
                System.out.println("OWFormatValidator.compare(): unknow data type ---> " + type);
        }
        return rslt;
    }

    /**
     * Return the length a control displays on screen could be for a given DDInfo
     * objects
     */
    public static int CalculateDisplayLength(DDInfo ddInfo, boolean accountForPadding) 
    {
        // Stays 0 for any type not listed below.
        int maxLength = 0;

        if (ddInfo == null)
            return 0;

        switch (ddInfo.getType()) {
        case Constants.EVDT_LONG:
        case Constants.EVDT_ULONG:
        case Constants.EVDT_ID:
            maxLength = 10;
            break;
        case Constants.EVDT_SHORT:
        case Constants.EVDT_USHORT:
        case Constants.EVDT_INT:
            maxLength = 5;
            break;

        case Constants.EVDT_STRING:
        case Constants.EVDT_VARSTRING: {
            maxLength = ddInfo.getLength();
        }
            break;
        case Constants.EVDT_CHAR:
        case Constants.EVDT_BYTE: {
            maxLength = 1;
        }
            break;
        case Constants.EVDT_BOOL: {
            maxLength = 5;
        }
            break;
        case Constants.EVDT_JDEDATE: {
            maxLength = 10;
        }
            break;
        case Constants.EVDT_JDEUTIME: {
            maxLength = 45;
        }
            break;            
        case Constants.EVDT_MATH_NUMERIC: {
            // The larger of the two decimal counts is used so the widest formatted value is
            // covered.
            int numDecimalPlaces = Math.max(ddInfo.getDecimals(), ddInfo.getDispDecimals());

            // A "CODE" display rule uses the mask of its display parameter; other rules are sized
            // with the mask for "J".
            if ("CODE".equals(ddInfo.getAS400DisplayRule())) {
                maxLength = GetMaxFormattedLenWithMask(ddInfo.getLength(), numDecimalPlaces,
                        OWFormatValidator.getEditCodeMask(ddInfo.getAS400DisplayParm()));
            } else {
                maxLength = GetMaxFormattedLenWithMask(ddInfo.getLength(), numDecimalPlaces,
                        OWFormatValidator.getEditCodeMask("J"));
            }
        }
            break;
        }

        // Padding adds 3 extra positions; for example a math numeric of length 7 with 2 decimals
        // under the mask for "J" is 10 wide, or 13 with padding.
        if (accountForPadding) {
            maxLength = maxLength + 3;
        }
        return maxLength;
    }

    /**
     * Get the max length of a number of length (excluding decimal point) with
     * numDecimalPlaces, having the mask specified by userCodeMask bit stream.
     * 
     * @param numLengthExcDecPt
     *            Length of number (excluding decimal point)
     * @param numDecimalPlaces
     *            Length after decimal point -can be zero
     * @param userEditCodeMask
     *            User defined format mask for the control
     * @return Max length of number with mask applied
     */
    private static int GetMaxFormattedLenWithMask(int numLengthExcDecPt,
            int numDecimalPlaces, int userEditCodeMask) {
        // Starts from the digit count and adds room for the sign, percent sign, decimal point and
        // separators.
        int maxForThisMask = numLengthExcDecPt;

		// A shown sign takes 2 extra positions unless the mask uses a trailing '-' or leading '-',
		// which take 1.
		if ((userEditCodeMask & 1) == 0) // sign is shown
		{
			if ((userEditCodeMask & 0x10) <= 0 && (userEditCodeMask & 4) <= 0) {
				maxForThisMask += 2;
			} else {
				maxForThisMask++;
			}
		}

        if ((userEditCodeMask & 0x200) > 0)
            maxForThisMask++;

        if (numDecimalPlaces > 0
                && (userEditCodeMask & 0x80) > 0)
            maxForThisMask++;

        // Thousands separators only count when more than 3 integer digits exist; 5 integer digits
        // give one separator, 6 give one as well because a full first group needs one fewer.
        if ((userEditCodeMask & 0x40) > 0
                && numLengthExcDecPt != numDecimalPlaces
                && numLengthExcDecPt - numDecimalPlaces > 3)
        {
            int numRepeats = (numLengthExcDecPt - numDecimalPlaces) / 3;
            int firstCommaAfter = (numLengthExcDecPt - numDecimalPlaces) % 3;
            maxForThisMask += numRepeats;
            if ((numRepeats > 0) && (firstCommaAfter == 0)) {
                maxForThisMask -= 1;
            }
        }

        return maxForThisMask;

    }

    /**
     * Applies the next number functionality on a control
     * 
     * @param includeWildcards
     *           Whether in QBE mode
     */
    public boolean applyNextNumber(boolean includeWildcards) {
        // Reports true whenever a next-number system applies to a blank value, even if no number
        // came back.
        Object newDispVal = null;
        boolean needsNextNumber = false;

        if (ddInfo == null) {
            return needsNextNumber;
        }

        // A QBE wildcard is never replaced by a next number.
        if ((displayValue != null && displayValue.equals("*")) && includeWildcards) {
            return needsNextNumber;
        }

        // Only a blank display value with a configured next-number system gets a number, so an
        // entered value is kept.
        if (!Statics.isNullOrBlank(ddInfo.getNextNumberSystem()) && Statics.isNullOrBlank(displayValue)) {
            newDispVal = getNextNumber(ddInfo.getNextNumberSystem(), 
                                    ddInfo.getNextNumberIndex());
            if (newDispVal != null)
                displayValue = newDispVal.toString();

            needsNextNumber = true;
        }

        return needsNextNumber;
    }

    /**
     * Call the next number BSFN to retrieve the next available number in
     * that series for the supplied next number system and column number
     */
    private Object getNextNumber(String system, int column) {
        Object value = null;

        if (!Statics.isNullOrBlank(system)) {
            value = null;

            // Element 1 carries the next-number system and element 2 the index; the number comes
            // back in element 8.
            Hashtable nnt = new Hashtable();
            EditRuleResult res = null;
            Hashtable editOut = null;

            nnt.put(new Long(1), system);
            nnt.put(new Long(2), new Integer(column));
            nnt.put("RTJAS_SCOPEID",new Integer(bsfnScopeId));

            // Without a handler null is returned and the display value stays blank.
            if (editRuleHandler != null) {
                try {
                    res = editRuleHandler.getNextNumber("X0010GetNextNumber", 
                        "D0000065", nnt, exAppSecurity);
                    editOut = res.getOutput();                    
                    // A missing output gives null, leaving the display value unchanged.
                    if(editOut == null)
                        return null;

                    value = editOut.get(new Long(8));
                } catch (EditRuleException ex) {
                    sE1Logger.severe(5,
                            "OWFormatValidator.getNextNumber receives JASServiceException",
                            null, null, ex);
                
                    // Errors carried by the exception are added so the failure shows up in
                    // getErrors.
                    appendErrors(ex.getErrorItems());                
                }
            }
        }

        return value;
    }

    /**
     * Builds one error item through the handler, using the dictionary description when a
     * dictionary entry exists.
     */
    private void setError(String errorKey, String errorDetails) {
        ErrorItem errorItem = null;
        ErrorItem[] newErrs = null;
        String desc = null;

        if (ddInfo != null) {
            desc = ddInfo.getDesc();
        }
        try {
            errorItem = editRuleHandler.getErrorItem(errorKey, desc, errorDetails);

            // The array grows by one each time, keeping errors in the order they were raised.
            if (errors == null) {
                errors = new ErrorItem[1];
                errors[0] = errorItem;
            } else {
                newErrs = new ErrorItem[errors.length + 1];
                System.arraycopy(errors, 0, newErrs, 0, errors.length);
                newErrs[errors.length] = errorItem;
                errors = newErrs;
            }
        } catch(EditRuleException expn) {
            // When the handler cannot build the item the failure is only logged and no error is
            // recorded.
            sE1Logger.severe(5,
                    "OWFormatValidator.getNextNumber receives JASServiceException", null,
                    null, expn);
        }
    }

    /**
     * Appends the given items after the existing ones, keeping their order; null or empty input
     * changes nothing.
     */
    private void appendErrors(ErrorItem[] newErrors) {
        if (newErrors == null || newErrors.length <= 0) {
            return;
        }
        int index = 0;
        int index2 = 0;
        ErrorItem[] updatedErrors = null;

        if (errors == null) {
            updatedErrors = new ErrorItem[newErrors.length];
        } else {
            updatedErrors = new ErrorItem[errors.length + newErrors.length];
            while (index < errors.length) {
                updatedErrors[index] = errors[index];
                index++;
            }
        }
        while (index2 < newErrors.length) {
            updatedErrors[index + index2] = newErrors[index2];
            index2++;
        }

        errors = updatedErrors;
    }

    /**
     * Parses the string to convert into a SqlDate
     * 
     * @param dateString
     *           String representing a date
     * @param uprf
     *           User preference containing the date separator and dateformat
     *           preference to user
     * @return a SqlDate representing the input string
     */
    public static SqlDate string2Date(String dateString, UserPreference uprf, int centuryCutOff) {
        // Missing preferences fall back to "/" as separator and "MDY" as format.
        String dateSeparator = null;
        String dateFormat = null;
        if (uprf != null) {
            dateSeparator = uprf.getDateSeparator();
            dateFormat = uprf.getDateFormat();
        }
        if (dateSeparator == null || dateSeparator.length() == 0) {
            dateSeparator = "/"; // set in default date separator
        }
        if (dateFormat == null || dateFormat.length() == 0) {
            dateFormat = "MDY"; // set in default date format
        }

        return Statics.string2Date(dateString, dateSeparator, dateFormat, centuryCutOff);
    }

    /**
     * Parses the string to convert into a JDECalendar
     */
    public static JDECalendar string2JDECalendar(String dateString, UserPreference uprf, int centuryCutOff) throws JDECalendarException {
        // Same defaults as string2Date, and the time zone code is taken only for an index between
        // 0 and 51.
        String dateSeparator = null;
        String dateFormat = null;
        String timezoneCode = null;
        
        if (uprf != null) {
            dateSeparator = uprf.getDateSeparator();
            dateFormat = uprf.getDateFormat();
            
            int tzIndex = uprf.getUserTimeZone();          
            if ((tzIndex >= 0) && (tzIndex < 52))
            {
                timezoneCode = UserPreference.timeZoneCode[tzIndex];
            }            
        }
        if (dateSeparator == null || dateSeparator.length() == 0) {
            dateSeparator = "/"; // set in default date separator
        }
        if (dateFormat == null || dateFormat.length() == 0) {
            dateFormat = "MDY"; // set in default date format
        }
        DSTRule dstRule = null;
        if (dateString != null && dateString.length() > 0)
        {
            String newString = dateString;
            // Values not starting with 'U' and longer than 10 characters hold a time part, so only
            // the text before the first blank is parsed to pick the DST rule for that date.
            if ((dateString.charAt(0) != 'U') && (dateString.length() > 10)) { // use the date part only
                newString = dateString.substring(0, dateString.indexOf(" "));
            }
            dstRule = uprf.getDstRuleForDate(Statics.string2Date(newString, dateSeparator, dateFormat, centuryCutOff));
        }
        else
        {
            // An empty or null string gets the user's general DST rule instead of a date-specific
            // one.
            dstRule = uprf.getDstRule();
        }
        return JDECalendarUtil.parseJDECalendar(dateString, dateSeparator, dateFormat, centuryCutOff,timezoneCode, dstRule);
    }

    /**
     * Return the bit mask for an AS/400 edit code as used by
     * formatMathNumericWithMask: 1 no sign, 4 leading '-', 8 " Cr",
     * 0x10 trailing '-', 0x20 parentheses, 0x40 thousands separator,
     * 0x80 decimal point, 0x100 blank if zero, 0x200 percent sign.
     */
    public static int getEditCodeMask(String displayParms) { 
        // Builds the mask from the first character only; the rest of the parameter is ignored.
        int mask = 0;

        if ((displayParms == null) || (displayParms.length() == 0)) {
            // No parameter gives 132, which is 128 for the decimal point plus 4 for a leading '-'.
            return 132;
        }

        char firstChar = displayParms.charAt(0);

        if ( firstChar == 'Z')
        {
            // 'Z' gives 257, which is 256 for blank-if-zero plus 1 for no sign, and returns
            // without adding the decimal point bit.
            mask = mask + 257;
            return mask;
        } else if ("1234".indexOf(firstChar) >= 0) {
            // Each group picks one sign style; for example 'J' gives 16, then 64 for thousands and
            // 128 for the decimal point, 208 in all.
            mask++;
        } else if ("ABCD".indexOf(firstChar) >= 0) {
            mask = mask + 8;
        } else if ("JKLM".indexOf(firstChar) >= 0) {
            mask = mask + 16;
        } else if ("NOPQ%*".indexOf(firstChar) >= 0) {
            mask = mask + 4;
        } else if ("RSTU".indexOf(firstChar) >= 0) {
            mask = mask + 32;
        } else {
            // Characters outside all groups get the leading '-' style, so "X" gives 132 like an
            // empty parameter.
            mask = mask + 4; // default
        }

        // thousands separator
        if ("12ABJKNROS*".indexOf(firstChar) >= 0) {
            mask = mask + 64;
        }
        // blank if zero
        if ("24BDKMOSQU".indexOf(firstChar) >= 0) {
            mask = mask + 256;
        }
        // percent sign
        if ("%".indexOf(firstChar) >= 0) {
            mask = mask + 512;
        }
        if ("*".indexOf(firstChar) >= 0) {
            mask = mask + 1024;
        }

        // decimal point
        mask += 128;

        return mask;
    }

    /**
     * validate the display value according to its DDInfo and
     * userPreference
     * <p>
     * if the display item has blank display value, we will pass the validation
     * if there is a associated edit rule, the validation will finished by this
     * edit rule function
     */
    public boolean validatePOTextFields() {
        // Without a dictionary entry the field fails validation.
        if (ddInfo == null) {
            return false;
        }
        // Blank values and a lone "*" pass without any parsing.
        if (!Statics.isNullOrBlank(displayValue) && !displayValue.equals("*")) {
            // clear previous error
            errors = null;

            // construct internal value
            constructInternalValue(false, null, true);

            if (errors != null)
                return false;

            // Formats the parsed value and runs edit rules, which may add errors.
            formatAndValidateInternalValueForPOAndLiteral(true);

            if (errors != null)
                return false;
        }
        return true;
    }
    
    /**
     * load associated description for current control, default is not search
     * mode
     * 
     * @param includeWildcards
     *           whether in search mode
     * @param operator
     *           the qbe operator
     */
    public void loadAssociateDescription(boolean includeWildcards, String operator)
    {
        // Same as the full version with every cache turned off.
        loadAssociateDescription(includeWildcards,operator,false,null,null,null);
    }
    /**
     * load associated description for current control
     * 
     * @param includeWildcards
     *           whether in search mode
     * @param operator
     *           the qbe operator
     * @param isSearchable
     *           whether the caches are used
     * @param udcCache
     *           a map to store cache for UDC
     * @param editCache
     *           a map to store cache for edit rule
     * @param formatCache
     *           a map to store cache for format rule
     */
    public void loadAssociateDescription(boolean includeWildcards, String operator, 
                                            boolean isSearchable, 
                                            HashMap udcCache, 
                                            HashMap editCache, 
                                            HashMap formatCache)
    {
        // Cleared first so a blank or wildcard entry never shows a stale description.
        associateDescription = "";
        if ((displayValue == null || displayValue.length() == 0)
                || (displayValue.equals("*") && includeWildcards)) 
            associateDescription="";
        else {
            if (ddInfo == null) {
                return;
            }

            // calculate internal value
            formatInternalValue(includeWildcards, operator,false,isSearchable,formatCache);

            String as400EditRule = null;
            String editRuleBFName = null;

            as400EditRule = ddInfo.getAS400EditRule();
            editRuleBFName = ddInfo.getEditRuleBFName();

            // all gone if no edit rule.
            if ((Statics.isNullOrBlank(as400EditRule) && Statics
                    .isNullOrBlank(editRuleBFName))) {

                return;
            }

            if ((as400EditRule != null && as400EditRule.startsWith("UDC"))
                    || !Statics.isNullOrBlank(editRuleBFName)) {
                // An edit rule or UDC lookup replaces any description set by the format step.
                callDDEditProc(isSearchable, udcCache, editCache);
            }
        }
    }

    /**
     * used by unit testing to invoke private methods
     */
    public Object testDetermineMethodCall(String methodName,Object[] objs) {
        // Dispatches by name to the private helpers using the current fields; arguments are read
        // by position from objs.
        Object returnObj = null;

        // Only callers whose method name starts with "runtime.test.unit" are served; anyone else
        // gets null and a printed message.
        if (!(Statics.getCallingMethod().startsWith("runtime.test.unit"))) {
            System.out.println("OWFormatValidator.testDetermineMethodCall not called from correct method, called from: " + Statics.getCallingMethod().toString());
            return null;
        }
  
        else if (methodName.equals("insertDecimalInString")) {
            returnObj = insertDecimalInString(((String) objs[0]),ddInfo,userPreference.getDecimalFormat());
        } else if (methodName.equals("validateUDC")) {
            validateUDC(false,null);
        } else if (methodName.equals("callDDEditProc")) {
            callDDEditProc(false,null,null);
        } else if (methodName.equals("compare")) {
            returnObj = new Integer(compare(((String) objs[0]),((String) objs[1])));
        } else if (methodName.equals("applyAS400EditRules")) {
            applyAS400EditRules();
        } else if (methodName.equals("setError")) {
            setError(((String) objs[0]),((String) objs[1]));
        } else if (methodName.equals("appendErrors")) {
            appendErrors(((ErrorItem[]) objs[0]));
        } else if (methodName.equals("getEditCodeMask")) {
            returnObj = new Integer(getEditCodeMask(((String) objs[0])));
        } else if (methodName.equals("formatMathNumericWithMask")) {
            boolean forQBE = false;
            if (objs[0].equals(new Integer(1))) {
                forQBE = true;
            }
            formatMathNumericWithMask(forQBE);
        } else if (methodName.equals("formatDate")) {
            formatDate(dispOptionUT);
        } else if (methodName.equals("callDDFormatProc")) {
            callDDFormatProc(false,null);
        } else if (methodName.equals("GetMaxFormattedLenWithMask")) {
            Integer numLengthExcDecPt = (Integer) objs[0];
            Integer numDecimalPlaces = (Integer) objs[1];
            Integer userEditCodeMask = (Integer) objs[2];
            returnObj = new Integer(GetMaxFormattedLenWithMask(numLengthExcDecPt.intValue(),numDecimalPlaces.intValue(),userEditCodeMask.intValue()));
        } else if (methodName.equals("CalculateDisplayLength")) {
            boolean adjustLength = false;
            if (objs[0].equals(new Integer(1))) {
                adjustLength = true;
            }
            returnObj = new Integer(CalculateDisplayLength(ddInfo,adjustLength));
        }

        return returnObj;
    }
    
    /**
     * translate date literal values to universal format
     */
	public static void formatDateLiteral(CLiteralObject ddLiteral,
			UserPreference userPreference, int centuryCutOff) {
		// A null literal is left alone; otherwise its values are converted in place or replaced.
		if (ddLiteral == null)
			return;

		Vector values = ddLiteral.getValues();
		switch (ddLiteral.getLiteralType()) {
		// Type 1 converts the first value and keeps only that one.
		case 1:
			if (values.size() == 0) {
				return;
			}
			String dispStr = (String) values.elementAt(0);
			dispStr = convertDateToUniversalFormat(dispStr,
					userPreference, centuryCutOff);
			values.removeAllElements();
			values.addElement(dispStr);
			break;
		case 2:
			// Type 2 converts every value into a new Vector that replaces the literal's values.
			Vector newVector = new Vector(values.size());
			for (int i = 0; i < values.size(); ++i) {
				dispStr = (String) values.elementAt(i);
				dispStr = convertDateToUniversalFormat(dispStr,
						userPreference, centuryCutOff);
				newVector.addElement(dispStr);
			}
			ddLiteral.setValues(newVector);
			break;
		case 3:
			// Type 3 needs at least two values; both are converted and any others are dropped.
			if (values.size() < 2) {
				return;
			}
			String dispStr1 = (String) values.elementAt(0);
			String dispStr2 = (String) values.elementAt(1);
			dispStr1 = convertDateToUniversalFormat(dispStr1,
					userPreference, centuryCutOff);
			dispStr2 = convertDateToUniversalFormat(dispStr2,
					userPreference, centuryCutOff);
			values.removeAllElements();
			values.addElement(dispStr1);
			values.addElement(dispStr2);
			break;
		default:
			break;
		}
	}

    public static String convertDateToUniversalFormat(String dispValue,UserPreference userPreference,int century) {
        SqlDate sqlDate = null;
        // Null or single-character input gives empty text.
        if (dispValue == null || (dispValue.length() <= 1)) {
            return "";
        }
        // Nine characters starting with 'U' are already universal and are returned as is.
        if (dispValue.charAt(0) == 'U' && dispValue.length() == 9) {
            return dispValue;
        }
        // Input that does not parse as a date gives empty text.
        sqlDate = string2Date(dispValue, userPreference, century);
        if (sqlDate == null) {
            return "";
        }

        // The result is 'U' plus the year plus a two-digit month and a two-digit day, nine
        // characters for a four-digit year.
        dispValue = "U" + sqlDate.getOfYear();
        int curVal;
        if ((curVal = sqlDate.getOfMonth()) < 10) {
            dispValue = dispValue + '0';
        }
        dispValue = dispValue + curVal;
        if ((curVal = sqlDate.getOfDay()) < 10) {
            dispValue = dispValue + '0';
        }
        dispValue = dispValue + curVal;
        
        return dispValue;
    }

    
    public static void formatUTimeLiteral(CLiteralObject ddLiteral,
			UserPreference userPreference, int centuryCutOff) {
		// Same dispatch as formatDateLiteral, using the UTime conversion for each value.
		if (ddLiteral == null)
			return;

		Vector values = ddLiteral.getValues();

		switch (ddLiteral.getLiteralType()) {
		case 1:
			// Type 1 converts and keeps only the first value.
			if (values.size() == 0) {
				return;
			}
			String dispStr = (String) values.elementAt(0);
			dispStr = convertUTimeToUniversalFormat(dispStr,
					userPreference, centuryCutOff);
			values.removeAllElements();
			values.addElement(dispStr);
			break;
		case 2:
			// Type 2 converts each value into a new Vector set on the literal.
			Vector newVector = new Vector(values.size());
			for (int i = 0; i < values.size(); ++i) {
				dispStr = (String) values.elementAt(i);
				dispStr = convertUTimeToUniversalFormat(dispStr,
						userPreference, centuryCutOff);
				newVector.addElement(dispStr);
			}
			ddLiteral.setValues(newVector);
			break;
		case 3:
			// Type 3 needs at least two values and keeps only the first two after conversion.
			if (values.size() < 2) {
				return;
			}
			String dispStr1 = (String) values.elementAt(0);
			String dispStr2 = (String) values.elementAt(1);

			dispStr1 = convertUTimeToUniversalFormat(dispStr1,
					userPreference, centuryCutOff);
			dispStr2 = convertUTimeToUniversalFormat(dispStr2,
					userPreference, centuryCutOff);
			values.removeAllElements();
			values.addElement(dispStr1);
			values.addElement(dispStr2);
			break;
		default:
			break;
		}
	}

    public static String convertUTimeToUniversalFormat(String dispValue,UserPreference userPreference,int century) {
        StringBuffer dispValBuf = new StringBuffer(200);
        JDECalendar jdeCal = null;

        // A single-character value is returned unchanged; an empty one would fail on the checks
        // below.
        if (dispValue.length() == 1) {
            return dispValue;
        }

        // "UTC" followed by 14 digits is already in universal form and is returned unchanged.
        if (dispValue.startsWith("UTC") && dispValue.length() == 17) {
            return dispValue;
        }

        try {
            jdeCal = string2JDECalendar(dispValue, userPreference, century);
        } catch (JDECalendarException jdeEx) {
            sE1Logger.severe(5,
                    "OWFormatValidator.convertUTimeToUniversalFormat caught JDECalendarException", null,
                    null, jdeEx);            
            // A parse failure gives a single blank, not empty text as the date conversion does.
            return " ";
        }

        if (jdeCal != null) {
            dispValBuf.append("UTC");
            // Builds "UTC" plus year, month, day, hour, minute and second, each after the year
            // zero-padded to two digits; MONTH is zero-based, hence the +1.
            dispValBuf.append(jdeCal.get(Calendar.YEAR));

            int curVal;
            if ((curVal = jdeCal.get(Calendar.MONTH) + 1) < 10) {
                dispValBuf.append("0");
            }
            dispValBuf.append(curVal);

            if ((curVal = jdeCal.get(Calendar.DAY_OF_MONTH)) < 10) {
                dispValBuf.append("0");
            }
            dispValBuf.append(curVal);

            if ((curVal = jdeCal.get(Calendar.HOUR_OF_DAY)) < 10) {
                dispValBuf.append("0");
            }
            dispValBuf.append(curVal);

            if ((curVal = jdeCal.get(Calendar.MINUTE)) < 10) {
                dispValBuf.append("0");
            }
            dispValBuf.append(curVal);

            if ((curVal = jdeCal.get(Calendar.SECOND)) < 10) {
                dispValBuf.append("0");
            }
            dispValBuf.append(curVal);
        }
        return dispValBuf.toString();
    }

    
    public static String convertDateFromUniversalFormat(String dispValue, UserPreference userPreference, int centuryCutOff) {
		// Only nine-character values starting with 'U' are converted; anything else is returned
		// unchanged.
		if (dispValue != null && dispValue.length() == 9 && dispValue.charAt(0) == 'U') {
			int year = Integer.parseInt(dispValue.substring(1, 5));
			int month = Integer.parseInt(dispValue.substring(5, 7));
			int day = Integer.parseInt(dispValue.substring(7));
			Calendar tmpCal = GregorianCalendar.getInstance();
			// Bounds come from calendar-wide limits, so any day from 1 to 31 passes for any month.
			if (month - 1 < tmpCal.getMinimum(Calendar.MONTH) || month - 1 > tmpCal.getMaximum(Calendar.MONTH)
					|| day < tmpCal.getMinimum(Calendar.DAY_OF_MONTH)
					|| day > tmpCal.getMaximum(Calendar.DAY_OF_MONTH)
					|| year < GregorianCalendar.getInstance().getMinimum(Calendar.YEAR)
					|| year > GregorianCalendar.getInstance().getMaximum(Calendar.YEAR)) {
				return "";
			}
			SqlDate sqlDate = new SqlDate(year, month, day);
			// A temporary validator with no dictionary or handler is used; init returns false here
			// but only formatDate is needed.
			OWFormatValidator validator = new OWFormatValidator();
			validator.init("", sqlDate, null, userPreference, null, centuryCutOff, false, 0);
			validator.formatDate(0);
			return validator.getDisplayValue();
		} else {
			return dispValue;
		}
	}

    public static String convertUTimeFromUniversalFormat(String dispValue, UserPreference userPreference, int centuryCutOff) {

    	JDECalendar jdeCal = null;
    	try {
    		// A parse failure returns the input unchanged.
    		jdeCal = string2JDECalendar(dispValue, userPreference, centuryCutOff);
    	}
    	catch (JDECalendarException jdeEx) {
    		sE1Logger.severe(5,"OWFormatValidator.convertUTimeFromUniversalFormat caught exception e", null, null, jdeEx);
    		return dispValue;
    	}
    	if (jdeCal != null) {
    		try {
    			// An out-of-range time zone index throws inside this try and also returns the
    			// input.
    			int userTimeZoneIndex = userPreference.getUserTimeZone();
    			String userTimeZone = UserPreference.timeZoneCode[userTimeZoneIndex];
    			DSTRule dstRule = userPreference.getDstRuleForDate(jdeCal.convertToSqlDate());
    			// The zone's raw offset in milliseconds is turned into minutes for the formatter.
    			return JDECalendarUtil.format(jdeCal,JDECalendarUtil.getTimeZone(userTimeZone,dstRule).getRawOffset()/1000/60,userPreference.getSimpleDateFormatString(),userPreference.getTimeFormat(), userTimeZone, dstRule);
    		}
    		catch (Exception e) {
    			sE1Logger.severe(5, "OWFormatValidator.convertUTimeFromUniversalFormat caught exception e", null, null,e);
    			return dispValue;
    		}
    	}
    	return dispValue;

    }

    /**
     * during QBE, keep as many decimal places as available true: as many as are
     * available (default: false)
     */

    public void setKeepAllDecimals(boolean flag) {
        // Read only by formatMathNumericWithMask; init resets it to false.
        keepAllDecimals = flag;
    }

    public void setIsPassword(boolean isPw) {
        // init resets this to false, so it must be set again after each init.
        isPassword = isPw;
    }

    /*
     * display option used when formatting date and UTime values
     */
    public void setDispOptionUT(int val) {
        // Used by every date and UTime formatting call made through formatInternalValue and
        // getUnformattedString.
        dispOptionUT = val;
    }

    /*
     * display option used when formatting date and UTime values
     */
    public int getDispOptionUT() {
        return dispOptionUT;
    }

    /**
     * validates the data type of a grid column value
     */
    public boolean gridColumnDataTypeValidation(boolean qbe) {
        // A QBE blank leaves the internal value null, so this reports false for it; formatting
        // only runs after a zero default.
        if (constructInternalValue(qbe, null, true))
            formatInternalValue(false, null, qbe);

        return internalValue != null;
    }

    /**
     * copy a value into the internal value, converting it according to this
     * control's dd info
     */
    public void copyInternalValue(Object internalUntypedValue) {
        StringBuffer sb = null;

        // Without a dictionary entry the value is taken as given.
        if (ddInfo == null) {
            this.internalValue = internalUntypedValue;
            return;
        }

        switch (ddInfo.getType()) {
        case Constants.EVDT_CHAR:
        case Constants.EVDT_SHORT:
        case Constants.EVDT_USHORT:
        case Constants.EVDT_LONG:
        case Constants.EVDT_ULONG:
        case Constants.EVDT_ID:
        case Constants.EVDT_BYTE:
        case Constants.EVDT_BOOL:
        case Constants.EVDT_INT:
            // Scalar types are stored without conversion, so callers must pass the right wrapper
            // class.
            this.internalValue = internalUntypedValue;
            break;
        case Constants.EVDT_STRING:
        case Constants.EVDT_VARSTRING:
            if (internalUntypedValue == null)
                this.internalValue = internalUntypedValue;
            else {
                // Strings longer than the dictionary length are cut, so "ABCDEF" with length 4
                // becomes "ABCD" before trailing blanks are stripped.
                if (internalUntypedValue.toString().length() > ddInfo.getLength())
                    internalUntypedValue = internalUntypedValue.toString()
                            .substring(0, ddInfo.getLength());
                this.internalValue = Statics.stripTrailingBlanks(internalUntypedValue
                        .toString());
            }
            break;
        case Constants.EVDT_MATH_NUMERIC:
            // A blank or null value gives a null math numeric.
            if ((internalUntypedValue == null)
                    || (internalUntypedValue.toString().trim().length() == 0))
                this.internalValue = null;
            else {
                try {
                    // Parsed with flag 1 only, so no decimal separator flag is added.
                    this.internalValue = new tagMathNumeric(internalUntypedValue, 1);
                } catch (Exception ex) {
                    sb = new StringBuffer(286);
                    sb
                            .append("OWFormatValidator.copyInternalValue: Invalid math numeric data format for control - ");
                    sb.append(ddInfo.getLongName() + " [" + ddInfo.getAlias() + "] ");
                    sb.append(" with value [" + internalUntypedValue.toString()
                            + "]");
                    // The exception is attached only when debug logging is on.
                    if (sE1Logger.isDebug()) {
                        sE1Logger.debug(5, sb.toString(), null, null, ex);
                    } else {
                        sE1Logger.severe(5, sb.toString(), null, null, null);
                    }
                    this.internalValue = null;
                }
            }
            break;
        case Constants.EVDT_JDEDATE:
            // Only SqlDate values are accepted; anything else becomes null.
            if (internalUntypedValue != null
                    && (internalUntypedValue instanceof SqlDate)) {
                try {
                    // A clone is stored so later changes to the caller's date don't affect this
                    // value.
                    this.internalValue = ((SqlDate) internalUntypedValue).clone();
                } catch (Exception ex) {
                    sb = new StringBuffer(286);
                    sb
                            .append("OWFormatValidator.copyInternalValue: SqlDate.clone throws exception for control - ");
                    sb.append(ddInfo.getLongName() + " [" + ddInfo.getAlias() + "] ");
                    if (sE1Logger.isDebug()) {
                        sE1Logger.debug(5, sb.toString(), null, null, ex);
                    } else {
                        sE1Logger.severe(5, sb.toString(), null, null, null);
                    }
                    this.internalValue = null;
                }
            } else
                this.internalValue = null;
            break;
        case Constants.EVDT_JDEUTIME:
            // JDECalendar
            if (internalUntypedValue != null) {
                try {
					// A calendar is cloned, a blank value becomes null and any other value is
					// parsed as text with the user's preferences.
					if (internalUntypedValue instanceof JDECalendar)
						this.internalValue = ((JDECalendar) internalUntypedValue)
                            .clone();
					else if (Statics.isNullOrBlank(internalUntypedValue))
						this.internalValue = null;
					else
						this.internalValue = string2JDECalendar(internalUntypedValue.toString(),
								userPreference, centuryCutOff).clone();
				} catch (Exception ex) {
                    sb = new StringBuffer(286);
                    sb
                            .append("OWFormatValidator.copyInternalValue: string2JDECalendar throws exception for control - ");
                    sb.append(ddInfo.getLongName() + " [" + ddInfo.getAlias() + "] ");
                    if (sE1Logger.isDebug()) {
                        sE1Logger.debug(5, sb.toString(), null, null, ex);
                    } else {
                        sE1Logger.severe(5, sb.toString(), null, null, null);
                    }
                    this.internalValue = null;
                }
            } else
                this.internalValue = null;
            break;
            
        default:
            // For an unknown type the internal value is left as it was.
            sE1Logger.severe(5,
                    "OWFormatValidator.copyInternalValue failed: unknown data type", null,
                    null, null);
        }
    }

    /**
     * validate a literal item control
     */
    public ErrorItem[] validateLiteralItemCtrl() {
        if (ddInfo == null) {
            // A missing dictionary entry still produces an error item and returns the error list.
            setError("019U",null);
            return errors;
        }
        // A blank literal has nothing to validate and returns null.
        if (Statics.isNullOrBlank(displayValue)) {
            return null;
        }
        ddInfo.getType();
        errors = null;

        // constructInternal value
        constructInternalValue(false, null, true);
        // Formatting without edit rules runs only when parsing raised no error.
        if (errors == null) {
            // formatAndValid
            formatAndValidateInternalValueForPOAndLiteral(false);
        } else {
            // Parsing errors are logged with the dictionary name and returned to the caller.
            StringBuffer sb = new StringBuffer(286);
            sb.append("The value entered in select literal value for the ");
            sb.append(ddInfo.getLongName());
            sb.append(" is not valid");
            sE1Logger.severe(5,
                    sb.toString(), null, null, null);
        }
        return errors;
    }

    /**
     * format the internal value, apply next numbers and rebuild the internal
     * value from the display value for character and string types
     */
    public void jdeCopyDataToControl(String operator, boolean includeWildcards)  {        
        // True when a next number was fetched, which triggers a rebuild of the internal value.
        boolean nextNumber = false;

        // The internal value is rendered first so the next-number step can see whether the display
        // is blank.
        formatInternalValue(includeWildcards, operator, false);

        // do apply next number
        nextNumber = applyNextNumber(includeWildcards);

        if (nextNumber == true) {

            // A fetched number only exists as display text, so the internal value is rebuilt from
            // it.
            constructInternalValue(false, operator, true);
        }

        // Upper-casing follows style bit 1, as in the other entry points.
        boolean forceUpper = (ddInfo != null && ((ddInfo.getStyle() & 1) > 0));
        if (forceUpper && displayValue != null) {
            displayValue = displayValue.toUpperCase();
        }

        if (displayValue != null) {
            // A lone "*" in QBE clears the internal value.
            if (displayValue.equals("*") && includeWildcards == true) {
                internalValue = null;
            } else {
                if (ddInfo != null) {
                    int type = ddInfo.getType();
                    // Char, byte and string types take their internal value from the final
                    // display, so upper-casing and next numbers reach it; other types keep theirs.
                    if (type == Constants.EVDT_CHAR) {
                        if (displayValue.length() > 0) {
                            internalValue = new Character(displayValue.charAt(0));
                        } else {
                            internalValue = new Character('\0');
                        }
                    } else if (type == Constants.EVDT_BYTE || type == Constants.EVDT_STRING || type == Constants.EVDT_VARSTRING) {
                        internalValue = displayValue;
                    }

                }
            }
        }
    }

    /**
     * Formats the value outside QBE mode and runs edit rules only on request, without defaults,
     * next numbers or a rebuild of the internal value.
     */
    private boolean formatAndValidateInternalValueForPOAndLiteral(boolean runRTValidation) {
        errors = null;

        formatInternalValue(false, null,false);

        boolean forceUpper = (ddInfo != null && ((ddInfo.getStyle() & 1) > 0));
        if (forceUpper && displayValue != null) {
            displayValue = displayValue.toUpperCase();
        }

        if (runRTValidation) {
            applyEditRules();
        }

        return (errors == null);
    }
    
	/**
	 * True for a null operator and any operator other than contains, starts with and ends with;
	 * those three keep values unformatted.
	 */
	public static final boolean needFormatString(String operator) {
		if (null == operator
				|| (!"contains".equals(operator)
						&& !"starts with".equals(operator) && !"ends with"
						.equals(operator)))
			return true;

		return false;
	}

    public static String formatTime(UserPreference userPreference, long timeInMillis) {        
        int timeFormat = userPreference.getTimeFormat();
        String timeFormatter = null;
        SimpleDateFormat formatter = null;
        // A time format of 12 uses a 12-hour clock with AM/PM; any other value uses 24 hours.
        if (timeFormat == 12) {
            timeFormatter = " hh:mm:ss a ";
        } else {
            timeFormatter = " HH:mm:ss ";
        }

        formatter = new SimpleDateFormat(timeFormatter);
        // The GMT zone shows the milliseconds as a time of day with no zone shift; the pattern has
        // a blank at each end.
        formatter.setTimeZone(new SimpleTimeZone(0, "GMT"));

        return formatter.format(new Date(timeInMillis));
    }

    public static String formatLeadingMask(String displayValue, DDInfo ddInfo) {
        String newDispVal = displayValue;
        if (!Statics.isNullOrBlank(displayValue) 
                && (ddInfo.getAS400DisplayParm() != null) 
                && (ddInfo.getType() == Constants.EVDT_STRING)){
            // The display parameter is parsed as the count of trailing characters left visible; a
            // non-numeric parameter throws.
            int maskLength = Integer.parseInt(ddInfo.getAS400DisplayParm());
            int length = displayValue.length() - maskLength;
            StringBuffer mask = new StringBuffer(displayValue.length());
            // Example: parameter "4" and "123456789" give "*****6789"; a value no longer than the
            // count stays unmasked.
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    mask.append("*");
                }
                mask.append(displayValue.substring(length, displayValue.length()));
                newDispVal = mask.toString();
            }
        }

        return newDispVal;
    }

	public void setUsePassedInUserPref(boolean flag) {
		// When true, the math numeric branch of constructInternalValue reads the decimal format
		// from the preference passed to init.
		usePassedInUserPref = flag; 
	}

    /*
     * static methods to enable caching or not
     */
    public static void setCacheFormatProc(boolean b)
    {
        // A static switch, so it changes format caching for every instance in every thread; read
        // by callDDFormatProc.
        sCacheFormatProc = b;
    }
    public static void setCacheEditProc(boolean b)
    {
        // Static switch read by callDDEditProc for the edit rule cache.
        sCacheEditProc = b;
    }
    public static void setCacheUDC(boolean b)
    {
        // Static switch read by validateUDC for the UDC cache.
        sCacheUDC = b;
    }
}
