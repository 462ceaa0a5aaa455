package com.drarirex.e1.datastructures.internal.base;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructure;
import com.drarirex.e1.datastructures.D98ORCH;
import com.drarirex.e1.datastructures.D98ORCHFactory;
import com.drarirex.e1.datastructures.D98ORCHMetadata;

/**
 * A fixed-slot structure. It has seven scalar fields in slots 0–6, twenty input name/value pairs
 * in 7–46, twenty output pairs in 47–86 and the output string in 87. No setter here checks length,
 * so any size limit rests on the superclass and its metadata.
 */
public class D98ORCHImpl extends CanonicalDataStructure implements D98ORCH {
    public D98ORCHImpl()
    {
    	// The metadata and factory singletons must describe the same slot layout that the
    	// accessors below index by number. A mismatch would make the String casts fail at read
    	// time.
    	super(D98ORCHMetadata.getInstance(), D98ORCHFactory.getInstance());
    }
    
    
    /**
     *  D98ORCH.szName_FUNCNM Property (Get)
	 *
	 * @return value
     */
    public String getSzName_FUNCNM()    
    {
        // Slot 0. Every getter here casts to String, so a slot holding another type would throw
        // ClassCastException on read rather than on write.
        return (String) getPropertyValue(0);
    }

    /**
     *  D98ORCH.szName_FUNCNM Property (Set)
	 *
	 * @param value
     */
    public void setSzName_FUNCNM(String value)    
    {
        // Unlike the other two structures in this package, this class has no length guard. Null
        // and strings of any length go straight to the superclass.
        setPropertyValue(0, value);
    }    

    /**
     *  D98ORCH.szType_WOTYP Property (Get)
	 *
	 * @return value
     */
    public String getSzType_WOTYP()    
    {
        return (String) getPropertyValue(1);
    }

    /**
     *  D98ORCH.szType_WOTYP Property (Set)
	 *
	 * @param value
     */
    public void setSzType_WOTYP(String value)    
    {
        setPropertyValue(1, value);
    }    

    /**
     *  D98ORCH.szInputType_ACTYP Property (Get)
	 *
	 * @return value
     */
    public String getSzInputType_ACTYP()    
    {
        return (String) getPropertyValue(2);
    }

    /**
     *  D98ORCH.szInputType_ACTYP Property (Set)
	 *
	 * @param value
     */
    public void setSzInputType_ACTYP(String value)    
    {
        setPropertyValue(2, value);
    }    

    /**
     *  D98ORCH.szOutputType_ACTYP Property (Get)
	 *
	 * @return value
     */
    public String getSzOutputType_ACTYP()    
    {
        return (String) getPropertyValue(3);
    }

    /**
     *  D98ORCH.szOutputType_ACTYP Property (Set)
	 *
	 * @param value
     */
    public void setSzOutputType_ACTYP(String value)    
    {
        setPropertyValue(3, value);
    }    

    /**
     *  D98ORCH.cWaitForResponse_ER066 Property (Get)
	 *
	 * @return value
     */
    public String getCWaitForResponse_ER066()    
    {
        // Slot 4 is typed as String even though it holds a single flag. Callers compare text, not
        // a char.
        return (String) getPropertyValue(4);
    }

    /**
     *  D98ORCH.cWaitForResponse_ER066 Property (Set)
	 *
	 * @param value
     */
    public void setCWaitForResponse_ER066(String value)    
    {
        setPropertyValue(4, value);
    }    

    /**
     *  D98ORCH.cError_EV01 Property (Get)
	 *
	 * @return value
     */
    public String getCError_EV01()    
    {
        // Slot 5, a one-character flag field with no length check here.
        return (String) getPropertyValue(5);
    }

    /**
     *  D98ORCH.cError_EV01 Property (Set)
	 *
	 * @param value
     */
    public void setCError_EV01(String value)    
    {
        setPropertyValue(5, value);
    }    

    /**
     *  D98ORCH.szInputString_REPTEXT Property (Get)
	 *
	 * @return value
     */
    public String getSzInputString_REPTEXT()    
    {
        // Slot 6 is the input string, the last of the scalar fields. The input pairs begin at slot
        // 7.
        return (String) getPropertyValue(6);
    }

    /**
     *  D98ORCH.szInputString_REPTEXT Property (Set)
	 *
	 * @param value
     */
    public void setSzInputString_REPTEXT(String value)    
    {
        setPropertyValue(6, value);
    }    

    /**
     *  D98ORCH.szName1_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzName1_ENTRNM()    
    {
        // Input name n sits at slot 5 + 2n. For example, n = 1 gives 7, n = 10 gives 25 and n = 20
        // gives 45.
        return (String) getPropertyValue(7);
    }

    /**
     *  D98ORCH.szName1_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzName1_ENTRNM(String value)    
    {
        setPropertyValue(7, value);
    }    

    /**
     *  D98ORCH.szValue1_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzValue1_TSTRING()    
    {
        // Input value n sits at slot 6 + 2n, always one above its name. For example, n = 1 gives 8
        // and n = 20 gives 46.
        return (String) getPropertyValue(8);
    }

    /**
     *  D98ORCH.szValue1_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzValue1_TSTRING(String value)    
    {
        setPropertyValue(8, value);
    }    

    /**
     *  D98ORCH.szName2_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzName2_ENTRNM()    
    {
        // Pair 2 uses slots 9 and 10. Each pair must keep its name and value adjacent, or the
        // layout formula breaks.
        return (String) getPropertyValue(9);
    }

    /**
     *  D98ORCH.szName2_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzName2_ENTRNM(String value)    
    {
        setPropertyValue(9, value);
    }    

    /**
     *  D98ORCH.szValue2_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzValue2_TSTRING()    
    {
        return (String) getPropertyValue(10);
    }

    /**
     *  D98ORCH.szValue2_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzValue2_TSTRING(String value)    
    {
        setPropertyValue(10, value);
    }    

    /**
     *  D98ORCH.szName3_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzName3_ENTRNM()    
    {
        return (String) getPropertyValue(11);
    }

    /**
     *  D98ORCH.szName3_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzName3_ENTRNM(String value)    
    {
        setPropertyValue(11, value);
    }    

    /**
     *  D98ORCH.szValue3_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzValue3_TSTRING()    
    {
        return (String) getPropertyValue(12);
    }

    /**
     *  D98ORCH.szValue3_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzValue3_TSTRING(String value)    
    {
        setPropertyValue(12, value);
    }    

    /**
     *  D98ORCH.szName4_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzName4_ENTRNM()    
    {
        return (String) getPropertyValue(13);
    }

    /**
     *  D98ORCH.szName4_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzName4_ENTRNM(String value)    
    {
        setPropertyValue(13, value);
    }    

    /**
     *  D98ORCH.szValue4_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzValue4_TSTRING()    
    {
        return (String) getPropertyValue(14);
    }

    /**
     *  D98ORCH.szValue4_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzValue4_TSTRING(String value)    
    {
        setPropertyValue(14, value);
    }    

    /**
     *  D98ORCH.szName5_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzName5_ENTRNM()    
    {
        return (String) getPropertyValue(15);
    }

    /**
     *  D98ORCH.szName5_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzName5_ENTRNM(String value)    
    {
        setPropertyValue(15, value);
    }    

    /**
     *  D98ORCH.szValue5_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzValue5_TSTRING()    
    {
        return (String) getPropertyValue(16);
    }

    /**
     *  D98ORCH.szValue5_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzValue5_TSTRING(String value)    
    {
        setPropertyValue(16, value);
    }    

    /**
     *  D98ORCH.szName6_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzName6_ENTRNM()    
    {
        return (String) getPropertyValue(17);
    }

    /**
     *  D98ORCH.szName6_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzName6_ENTRNM(String value)    
    {
        setPropertyValue(17, value);
    }    

    /**
     *  D98ORCH.szValue6_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzValue6_TSTRING()    
    {
        return (String) getPropertyValue(18);
    }

    /**
     *  D98ORCH.szValue6_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzValue6_TSTRING(String value)    
    {
        setPropertyValue(18, value);
    }    

    /**
     *  D98ORCH.szName7_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzName7_ENTRNM()    
    {
        return (String) getPropertyValue(19);
    }

    /**
     *  D98ORCH.szName7_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzName7_ENTRNM(String value)    
    {
        setPropertyValue(19, value);
    }    

    /**
     *  D98ORCH.szValue7_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzValue7_TSTRING()    
    {
        return (String) getPropertyValue(20);
    }

    /**
     *  D98ORCH.szValue7_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzValue7_TSTRING(String value)    
    {
        setPropertyValue(20, value);
    }    

    /**
     *  D98ORCH.szName8_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzName8_ENTRNM()    
    {
        return (String) getPropertyValue(21);
    }

    /**
     *  D98ORCH.szName8_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzName8_ENTRNM(String value)    
    {
        setPropertyValue(21, value);
    }    

    /**
     *  D98ORCH.szValue8_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzValue8_TSTRING()    
    {
        return (String) getPropertyValue(22);
    }

    /**
     *  D98ORCH.szValue8_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzValue8_TSTRING(String value)    
    {
        setPropertyValue(22, value);
    }    

    /**
     *  D98ORCH.szName9_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzName9_ENTRNM()    
    {
        return (String) getPropertyValue(23);
    }

    /**
     *  D98ORCH.szName9_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzName9_ENTRNM(String value)    
    {
        setPropertyValue(23, value);
    }    

    /**
     *  D98ORCH.szValue9_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzValue9_TSTRING()    
    {
        return (String) getPropertyValue(24);
    }

    /**
     *  D98ORCH.szValue9_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzValue9_TSTRING(String value)    
    {
        setPropertyValue(24, value);
    }    

    /**
     *  D98ORCH.szName10_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzName10_ENTRNM()    
    {
        return (String) getPropertyValue(25);
    }

    /**
     *  D98ORCH.szName10_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzName10_ENTRNM(String value)    
    {
        setPropertyValue(25, value);
    }    

    /**
     *  D98ORCH.szValue10_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzValue10_TSTRING()    
    {
        return (String) getPropertyValue(26);
    }

    /**
     *  D98ORCH.szValue10_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzValue10_TSTRING(String value)    
    {
        setPropertyValue(26, value);
    }    

    /**
     *  D98ORCH.szName11_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzName11_ENTRNM()    
    {
        return (String) getPropertyValue(27);
    }

    /**
     *  D98ORCH.szName11_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzName11_ENTRNM(String value)    
    {
        setPropertyValue(27, value);
    }    

    /**
     *  D98ORCH.szValue11_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzValue11_TSTRING()    
    {
        return (String) getPropertyValue(28);
    }

    /**
     *  D98ORCH.szValue11_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzValue11_TSTRING(String value)    
    {
        setPropertyValue(28, value);
    }    

    /**
     *  D98ORCH.szName12_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzName12_ENTRNM()    
    {
        return (String) getPropertyValue(29);
    }

    /**
     *  D98ORCH.szName12_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzName12_ENTRNM(String value)    
    {
        setPropertyValue(29, value);
    }    

    /**
     *  D98ORCH.szValue12_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzValue12_TSTRING()    
    {
        return (String) getPropertyValue(30);
    }

    /**
     *  D98ORCH.szValue12_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzValue12_TSTRING(String value)    
    {
        setPropertyValue(30, value);
    }    

    /**
     *  D98ORCH.szName13_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzName13_ENTRNM()    
    {
        return (String) getPropertyValue(31);
    }

    /**
     *  D98ORCH.szName13_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzName13_ENTRNM(String value)    
    {
        setPropertyValue(31, value);
    }    

    /**
     *  D98ORCH.szValue13_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzValue13_TSTRING()    
    {
        return (String) getPropertyValue(32);
    }

    /**
     *  D98ORCH.szValue13_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzValue13_TSTRING(String value)    
    {
        setPropertyValue(32, value);
    }    

    /**
     *  D98ORCH.szName14_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzName14_ENTRNM()    
    {
        return (String) getPropertyValue(33);
    }

    /**
     *  D98ORCH.szName14_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzName14_ENTRNM(String value)    
    {
        setPropertyValue(33, value);
    }    

    /**
     *  D98ORCH.szValue14_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzValue14_TSTRING()    
    {
        return (String) getPropertyValue(34);
    }

    /**
     *  D98ORCH.szValue14_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzValue14_TSTRING(String value)    
    {
        setPropertyValue(34, value);
    }    

    /**
     *  D98ORCH.szName15_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzName15_ENTRNM()    
    {
        return (String) getPropertyValue(35);
    }

    /**
     *  D98ORCH.szName15_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzName15_ENTRNM(String value)    
    {
        setPropertyValue(35, value);
    }    

    /**
     *  D98ORCH.szValue15_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzValue15_TSTRING()    
    {
        return (String) getPropertyValue(36);
    }

    /**
     *  D98ORCH.szValue15_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzValue15_TSTRING(String value)    
    {
        setPropertyValue(36, value);
    }    

    /**
     *  D98ORCH.szName16_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzName16_ENTRNM()    
    {
        return (String) getPropertyValue(37);
    }

    /**
     *  D98ORCH.szName16_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzName16_ENTRNM(String value)    
    {
        setPropertyValue(37, value);
    }    

    /**
     *  D98ORCH.szValue16_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzValue16_TSTRING()    
    {
        return (String) getPropertyValue(38);
    }

    /**
     *  D98ORCH.szValue16_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzValue16_TSTRING(String value)    
    {
        setPropertyValue(38, value);
    }    

    /**
     *  D98ORCH.szName17_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzName17_ENTRNM()    
    {
        return (String) getPropertyValue(39);
    }

    /**
     *  D98ORCH.szName17_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzName17_ENTRNM(String value)    
    {
        setPropertyValue(39, value);
    }    

    /**
     *  D98ORCH.szValue17_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzValue17_TSTRING()    
    {
        return (String) getPropertyValue(40);
    }

    /**
     *  D98ORCH.szValue17_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzValue17_TSTRING(String value)    
    {
        setPropertyValue(40, value);
    }    

    /**
     *  D98ORCH.szName18_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzName18_ENTRNM()    
    {
        return (String) getPropertyValue(41);
    }

    /**
     *  D98ORCH.szName18_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzName18_ENTRNM(String value)    
    {
        setPropertyValue(41, value);
    }    

    /**
     *  D98ORCH.szValue18_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzValue18_TSTRING()    
    {
        return (String) getPropertyValue(42);
    }

    /**
     *  D98ORCH.szValue18_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzValue18_TSTRING(String value)    
    {
        setPropertyValue(42, value);
    }    

    /**
     *  D98ORCH.szName19_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzName19_ENTRNM()    
    {
        return (String) getPropertyValue(43);
    }

    /**
     *  D98ORCH.szName19_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzName19_ENTRNM(String value)    
    {
        setPropertyValue(43, value);
    }    

    /**
     *  D98ORCH.szValue19_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzValue19_TSTRING()    
    {
        return (String) getPropertyValue(44);
    }

    /**
     *  D98ORCH.szValue19_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzValue19_TSTRING(String value)    
    {
        setPropertyValue(44, value);
    }    

    /**
     *  D98ORCH.szName20_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzName20_ENTRNM()    
    {
        // Input name 20 at slot 45 is the last input name. Output names continue at 47, not 46,
        // because 46 is input value 20.
        return (String) getPropertyValue(45);
    }

    /**
     *  D98ORCH.szName20_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzName20_ENTRNM(String value)    
    {
        setPropertyValue(45, value);
    }    

    /**
     *  D98ORCH.szValue20_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzValue20_TSTRING()    
    {
        // Slot 46 is the final input value. It is the boundary between input and output pairs.
        return (String) getPropertyValue(46);
    }

    /**
     *  D98ORCH.szValue20_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzValue20_TSTRING(String value)    
    {
        // Writing slot 46 affects only input value 20. Output value 1 is at 48.
        setPropertyValue(46, value);
    }    

    /**
     *  D98ORCH.szOutputString_REPTEXT Property (Get)
	 *
	 * @return value
     */
    public String getSzOutputString_REPTEXT()    
    {
        // The output string lives at slot 87, after every output name/value pair, even though it
        // is declared here ahead of them. Slot numbers, not the order of members in this file,
        // decide which value is read, so moving this getter changes nothing. Changing the 87 would
        // alias another field.
        return (String) getPropertyValue(87);
    }

    /**
     *  D98ORCH.szOutputString_REPTEXT Property (Set)
	 *
	 * @param value
     */
    public void setSzOutputString_REPTEXT(String value)    
    {
        // Writes slot 87, the last slot used by this class. Any new field added after the output
        // pairs must take a number above 87 and must not reuse it.
        setPropertyValue(87, value);
    }    

    /**
     *  D98ORCH.szOutName1_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzOutName1_ENTRNM()    
    {
        // Output pairs start at slot 47, right after the last input value at 46. Output name n
        // sits at slot 45 + 2n; for example, n = 1 gives 47 and n = 20 gives 85.
        return (String) getPropertyValue(47);
    }

    /**
     *  D98ORCH.szOutName1_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzOutName1_ENTRNM(String value)    
    {
        setPropertyValue(47, value);
    }    

    /**
     *  D98ORCH.szOutValue1_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzOutValue1_TSTRING()    
    {
        // Output value n sits at slot 46 + 2n, always one above its name. For example, n = 1 gives
        // 48 and n = 20 gives 86.
        return (String) getPropertyValue(48);
    }

    /**
     *  D98ORCH.szOutValue1_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzOutValue1_TSTRING(String value)    
    {
        setPropertyValue(48, value);
    }    

    /**
     *  D98ORCH.szOutName2_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzOutName2_ENTRNM()    
    {
        return (String) getPropertyValue(49);
    }

    /**
     *  D98ORCH.szOutName2_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzOutName2_ENTRNM(String value)    
    {
        setPropertyValue(49, value);
    }    

    /**
     *  D98ORCH.szOutValue2_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzOutValue2_TSTRING()    
    {
        return (String) getPropertyValue(50);
    }

    /**
     *  D98ORCH.szOutValue2_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzOutValue2_TSTRING(String value)    
    {
        setPropertyValue(50, value);
    }    

    /**
     *  D98ORCH.szOutName3_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzOutName3_ENTRNM()    
    {
        return (String) getPropertyValue(51);
    }

    /**
     *  D98ORCH.szOutName3_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzOutName3_ENTRNM(String value)    
    {
        setPropertyValue(51, value);
    }    

    /**
     *  D98ORCH.szOutValue3_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzOutValue3_TSTRING()    
    {
        return (String) getPropertyValue(52);
    }

    /**
     *  D98ORCH.szOutValue3_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzOutValue3_TSTRING(String value)    
    {
        setPropertyValue(52, value);
    }    

    /**
     *  D98ORCH.szOutName4_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzOutName4_ENTRNM()    
    {
        return (String) getPropertyValue(53);
    }

    /**
     *  D98ORCH.szOutName4_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzOutName4_ENTRNM(String value)    
    {
        setPropertyValue(53, value);
    }    

    /**
     *  D98ORCH.szOutValue4_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzOutValue4_TSTRING()    
    {
        return (String) getPropertyValue(54);
    }

    /**
     *  D98ORCH.szOutValue4_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzOutValue4_TSTRING(String value)    
    {
        setPropertyValue(54, value);
    }    

    /**
     *  D98ORCH.szOutName5_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzOutName5_ENTRNM()    
    {
        return (String) getPropertyValue(55);
    }

    /**
     *  D98ORCH.szOutName5_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzOutName5_ENTRNM(String value)    
    {
        setPropertyValue(55, value);
    }    

    /**
     *  D98ORCH.szOutValue5_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzOutValue5_TSTRING()    
    {
        return (String) getPropertyValue(56);
    }

    /**
     *  D98ORCH.szOutValue5_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzOutValue5_TSTRING(String value)    
    {
        setPropertyValue(56, value);
    }    

    /**
     *  D98ORCH.szOutName6_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzOutName6_ENTRNM()    
    {
        return (String) getPropertyValue(57);
    }

    /**
     *  D98ORCH.szOutName6_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzOutName6_ENTRNM(String value)    
    {
        setPropertyValue(57, value);
    }    

    /**
     *  D98ORCH.szOutValue6_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzOutValue6_TSTRING()    
    {
        return (String) getPropertyValue(58);
    }

    /**
     *  D98ORCH.szOutValue6_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzOutValue6_TSTRING(String value)    
    {
        setPropertyValue(58, value);
    }    

    /**
     *  D98ORCH.szOutName7_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzOutName7_ENTRNM()    
    {
        return (String) getPropertyValue(59);
    }

    /**
     *  D98ORCH.szOutName7_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzOutName7_ENTRNM(String value)    
    {
        setPropertyValue(59, value);
    }    

    /**
     *  D98ORCH.szOutValue7_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzOutValue7_TSTRING()    
    {
        return (String) getPropertyValue(60);
    }

    /**
     *  D98ORCH.szOutValue7_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzOutValue7_TSTRING(String value)    
    {
        setPropertyValue(60, value);
    }    

    /**
     *  D98ORCH.szOutName8_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzOutName8_ENTRNM()    
    {
        return (String) getPropertyValue(61);
    }

    /**
     *  D98ORCH.szOutName8_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzOutName8_ENTRNM(String value)    
    {
        setPropertyValue(61, value);
    }    

    /**
     *  D98ORCH.szOutValue8_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzOutValue8_TSTRING()    
    {
        return (String) getPropertyValue(62);
    }

    /**
     *  D98ORCH.szOutValue8_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzOutValue8_TSTRING(String value)    
    {
        setPropertyValue(62, value);
    }    

    /**
     *  D98ORCH.szOutName9_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzOutName9_ENTRNM()    
    {
        return (String) getPropertyValue(63);
    }

    /**
     *  D98ORCH.szOutName9_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzOutName9_ENTRNM(String value)    
    {
        setPropertyValue(63, value);
    }    

    /**
     *  D98ORCH.szOutValue9_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzOutValue9_TSTRING()    
    {
        return (String) getPropertyValue(64);
    }

    /**
     *  D98ORCH.szOutValue9_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzOutValue9_TSTRING(String value)    
    {
        setPropertyValue(64, value);
    }    

    /**
     *  D98ORCH.szOutName10_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzOutName10_ENTRNM()    
    {
        return (String) getPropertyValue(65);
    }

    /**
     *  D98ORCH.szOutName10_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzOutName10_ENTRNM(String value)    
    {
        setPropertyValue(65, value);
    }    

    /**
     *  D98ORCH.szOutValue10_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzOutValue10_TSTRING()    
    {
        return (String) getPropertyValue(66);
    }

    /**
     *  D98ORCH.szOutValue10_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzOutValue10_TSTRING(String value)    
    {
        setPropertyValue(66, value);
    }    

    /**
     *  D98ORCH.szOutName11_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzOutName11_ENTRNM()    
    {
        return (String) getPropertyValue(67);
    }

    /**
     *  D98ORCH.szOutName11_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzOutName11_ENTRNM(String value)    
    {
        setPropertyValue(67, value);
    }    

    /**
     *  D98ORCH.szOutValue11_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzOutValue11_TSTRING()    
    {
        return (String) getPropertyValue(68);
    }

    /**
     *  D98ORCH.szOutValue11_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzOutValue11_TSTRING(String value)    
    {
        setPropertyValue(68, value);
    }    

    /**
     *  D98ORCH.szOutName12_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzOutName12_ENTRNM()    
    {
        return (String) getPropertyValue(69);
    }

    /**
     *  D98ORCH.szOutName12_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzOutName12_ENTRNM(String value)    
    {
        setPropertyValue(69, value);
    }    

    /**
     *  D98ORCH.szOutValue12_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzOutValue12_TSTRING()    
    {
        return (String) getPropertyValue(70);
    }

    /**
     *  D98ORCH.szOutValue12_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzOutValue12_TSTRING(String value)    
    {
        setPropertyValue(70, value);
    }    

    /**
     *  D98ORCH.szOutName13_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzOutName13_ENTRNM()    
    {
        return (String) getPropertyValue(71);
    }

    /**
     *  D98ORCH.szOutName13_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzOutName13_ENTRNM(String value)    
    {
        setPropertyValue(71, value);
    }    

    /**
     *  D98ORCH.szOutValue13_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzOutValue13_TSTRING()    
    {
        return (String) getPropertyValue(72);
    }

    /**
     *  D98ORCH.szOutValue13_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzOutValue13_TSTRING(String value)    
    {
        setPropertyValue(72, value);
    }    

    /**
     *  D98ORCH.szOutName14_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzOutName14_ENTRNM()    
    {
        return (String) getPropertyValue(73);
    }

    /**
     *  D98ORCH.szOutName14_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzOutName14_ENTRNM(String value)    
    {
        setPropertyValue(73, value);
    }    

    /**
     *  D98ORCH.szOutValue14_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzOutValue14_TSTRING()    
    {
        return (String) getPropertyValue(74);
    }

    /**
     *  D98ORCH.szOutValue14_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzOutValue14_TSTRING(String value)    
    {
        setPropertyValue(74, value);
    }    

    /**
     *  D98ORCH.szOutName15_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzOutName15_ENTRNM()    
    {
        return (String) getPropertyValue(75);
    }

    /**
     *  D98ORCH.szOutName15_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzOutName15_ENTRNM(String value)    
    {
        setPropertyValue(75, value);
    }    

    /**
     *  D98ORCH.szOutValue15_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzOutValue15_TSTRING()    
    {
        return (String) getPropertyValue(76);
    }

    /**
     *  D98ORCH.szOutValue15_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzOutValue15_TSTRING(String value)    
    {
        setPropertyValue(76, value);
    }    

    /**
     *  D98ORCH.szOutName16_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzOutName16_ENTRNM()    
    {
        return (String) getPropertyValue(77);
    }

    /**
     *  D98ORCH.szOutName16_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzOutName16_ENTRNM(String value)    
    {
        setPropertyValue(77, value);
    }    

    /**
     *  D98ORCH.szOutValue16_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzOutValue16_TSTRING()    
    {
        return (String) getPropertyValue(78);
    }

    /**
     *  D98ORCH.szOutValue16_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzOutValue16_TSTRING(String value)    
    {
        setPropertyValue(78, value);
    }    

    /**
     *  D98ORCH.szOutName17_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzOutName17_ENTRNM()    
    {
        return (String) getPropertyValue(79);
    }

    /**
     *  D98ORCH.szOutName17_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzOutName17_ENTRNM(String value)    
    {
        setPropertyValue(79, value);
    }    

    /**
     *  D98ORCH.szOutValue17_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzOutValue17_TSTRING()    
    {
        return (String) getPropertyValue(80);
    }

    /**
     *  D98ORCH.szOutValue17_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzOutValue17_TSTRING(String value)    
    {
        setPropertyValue(80, value);
    }    

    /**
     *  D98ORCH.szOutName18_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzOutName18_ENTRNM()    
    {
        return (String) getPropertyValue(81);
    }

    /**
     *  D98ORCH.szOutName18_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzOutName18_ENTRNM(String value)    
    {
        setPropertyValue(81, value);
    }    

    /**
     *  D98ORCH.szOutValue18_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzOutValue18_TSTRING()    
    {
        return (String) getPropertyValue(82);
    }

    /**
     *  D98ORCH.szOutValue18_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzOutValue18_TSTRING(String value)    
    {
        setPropertyValue(82, value);
    }    

    /**
     *  D98ORCH.szOutName19_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzOutName19_ENTRNM()    
    {
        return (String) getPropertyValue(83);
    }

    /**
     *  D98ORCH.szOutName19_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzOutName19_ENTRNM(String value)    
    {
        setPropertyValue(83, value);
    }    

    /**
     *  D98ORCH.szOutValue19_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzOutValue19_TSTRING()    
    {
        return (String) getPropertyValue(84);
    }

    /**
     *  D98ORCH.szOutValue19_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzOutValue19_TSTRING(String value)    
    {
        setPropertyValue(84, value);
    }    

    /**
     *  D98ORCH.szOutName20_ENTRNM Property (Get)
	 *
	 * @return value
     */
    public String getSzOutName20_ENTRNM()    
    {
        return (String) getPropertyValue(85);
    }

    /**
     *  D98ORCH.szOutName20_ENTRNM Property (Set)
	 *
	 * @param value
     */
    public void setSzOutName20_ENTRNM(String value)    
    {
        setPropertyValue(85, value);
    }    

    /**
     *  D98ORCH.szOutValue20_TSTRING Property (Get)
	 *
	 * @return value
     */
    public String getSzOutValue20_TSTRING()    
    {
        // Output value 20 at slot 86 is the last pair slot. Only the output string at 87 lies
        // above it.
        return (String) getPropertyValue(86);
    }

    /**
     *  D98ORCH.szOutValue20_TSTRING Property (Set)
	 *
	 * @param value
     */
    public void setSzOutValue20_TSTRING(String value)    
    {
        // Slot 86. The next free slot is 87, which the output string already uses.
        setPropertyValue(86, value);
    }    
}
