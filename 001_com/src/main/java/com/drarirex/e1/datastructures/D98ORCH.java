package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.DataStructure;
import com.drarirex.e1.appsdk.dataobject.DataObject;

/**
 * This is an interface containing properties for the data structure: D98ORCH.
 *
 */
public interface D98ORCH extends DataObject, DataStructure {
   /**
    * Retrieves property value from property 1: szName_FUNCNM.
    * @return the property value.
    */
   String getSzName_FUNCNM();

   /**
    * Assigns a value to property 1: szName_FUNCNM.
    * @param value the property value.
    */
   void setSzName_FUNCNM(final String value);
   
   /**
    * Retrieves property value from property 2: szType_WOTYP.
    * @return the property value.
    */
   String getSzType_WOTYP();

   /**
    * Assigns a value to property 2: szType_WOTYP.
    * @param value the property value.
    */
   void setSzType_WOTYP(final String value);
   
   /**
    * Retrieves property value from property 3: szInputType_ACTYP.
    * @return the property value.
    */
   String getSzInputType_ACTYP();

   /**
    * Assigns a value to property 3: szInputType_ACTYP.
    * @param value the property value.
    */
   void setSzInputType_ACTYP(final String value);
   
   /**
    * Retrieves property value from property 4: szOutputType_ACTYP.
    * @return the property value.
    */
   String getSzOutputType_ACTYP();

   /**
    * Assigns a value to property 4: szOutputType_ACTYP.
    * @param value the property value.
    */
   void setSzOutputType_ACTYP(final String value);
   
   /**
    * Retrieves property value from property 5: cWaitForResponse_ER066.
    * @return the property value.
    */
   String getCWaitForResponse_ER066();

   /**
    * Assigns a value to property 5: cWaitForResponse_ER066.
    * @param value the property value.
    */
   void setCWaitForResponse_ER066(final String value);
   
   /**
    * Retrieves property value from property 6: cError_EV01.
    * @return the property value.
    */
   String getCError_EV01();

   /**
    * Assigns a value to property 6: cError_EV01.
    * @param value the property value.
    */
   void setCError_EV01(final String value);
   
   /**
    * Retrieves property value from property 7: szInputString_REPTEXT.
    * @return the property value.
    */
   String getSzInputString_REPTEXT();

   /**
    * Assigns a value to property 7: szInputString_REPTEXT.
    * @param value the property value.
    */
   void setSzInputString_REPTEXT(final String value);
   
   /**
    * Retrieves property value from property 8: szName1_ENTRNM.
    * @return the property value.
    */
   String getSzName1_ENTRNM();

   /**
    * Assigns a value to property 8: szName1_ENTRNM.
    * @param value the property value.
    */
   void setSzName1_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 9: szValue1_TSTRING.
    * @return the property value.
    */
   String getSzValue1_TSTRING();

   /**
    * Assigns a value to property 9: szValue1_TSTRING.
    * @param value the property value.
    */
   void setSzValue1_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 10: szName2_ENTRNM.
    * @return the property value.
    */
   String getSzName2_ENTRNM();

   /**
    * Assigns a value to property 10: szName2_ENTRNM.
    * @param value the property value.
    */
   void setSzName2_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 11: szValue2_TSTRING.
    * @return the property value.
    */
   String getSzValue2_TSTRING();

   /**
    * Assigns a value to property 11: szValue2_TSTRING.
    * @param value the property value.
    */
   void setSzValue2_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 12: szName3_ENTRNM.
    * @return the property value.
    */
   String getSzName3_ENTRNM();

   /**
    * Assigns a value to property 12: szName3_ENTRNM.
    * @param value the property value.
    */
   void setSzName3_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 13: szValue3_TSTRING.
    * @return the property value.
    */
   String getSzValue3_TSTRING();

   /**
    * Assigns a value to property 13: szValue3_TSTRING.
    * @param value the property value.
    */
   void setSzValue3_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 14: szName4_ENTRNM.
    * @return the property value.
    */
   String getSzName4_ENTRNM();

   /**
    * Assigns a value to property 14: szName4_ENTRNM.
    * @param value the property value.
    */
   void setSzName4_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 15: szValue4_TSTRING.
    * @return the property value.
    */
   String getSzValue4_TSTRING();

   /**
    * Assigns a value to property 15: szValue4_TSTRING.
    * @param value the property value.
    */
   void setSzValue4_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 16: szName5_ENTRNM.
    * @return the property value.
    */
   String getSzName5_ENTRNM();

   /**
    * Assigns a value to property 16: szName5_ENTRNM.
    * @param value the property value.
    */
   void setSzName5_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 17: szValue5_TSTRING.
    * @return the property value.
    */
   String getSzValue5_TSTRING();

   /**
    * Assigns a value to property 17: szValue5_TSTRING.
    * @param value the property value.
    */
   void setSzValue5_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 18: szName6_ENTRNM.
    * @return the property value.
    */
   String getSzName6_ENTRNM();

   /**
    * Assigns a value to property 18: szName6_ENTRNM.
    * @param value the property value.
    */
   void setSzName6_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 19: szValue6_TSTRING.
    * @return the property value.
    */
   String getSzValue6_TSTRING();

   /**
    * Assigns a value to property 19: szValue6_TSTRING.
    * @param value the property value.
    */
   void setSzValue6_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 20: szName7_ENTRNM.
    * @return the property value.
    */
   String getSzName7_ENTRNM();

   /**
    * Assigns a value to property 20: szName7_ENTRNM.
    * @param value the property value.
    */
   void setSzName7_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 21: szValue7_TSTRING.
    * @return the property value.
    */
   String getSzValue7_TSTRING();

   /**
    * Assigns a value to property 21: szValue7_TSTRING.
    * @param value the property value.
    */
   void setSzValue7_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 22: szName8_ENTRNM.
    * @return the property value.
    */
   String getSzName8_ENTRNM();

   /**
    * Assigns a value to property 22: szName8_ENTRNM.
    * @param value the property value.
    */
   void setSzName8_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 23: szValue8_TSTRING.
    * @return the property value.
    */
   String getSzValue8_TSTRING();

   /**
    * Assigns a value to property 23: szValue8_TSTRING.
    * @param value the property value.
    */
   void setSzValue8_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 24: szName9_ENTRNM.
    * @return the property value.
    */
   String getSzName9_ENTRNM();

   /**
    * Assigns a value to property 24: szName9_ENTRNM.
    * @param value the property value.
    */
   void setSzName9_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 25: szValue9_TSTRING.
    * @return the property value.
    */
   String getSzValue9_TSTRING();

   /**
    * Assigns a value to property 25: szValue9_TSTRING.
    * @param value the property value.
    */
   void setSzValue9_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 26: szName10_ENTRNM.
    * @return the property value.
    */
   String getSzName10_ENTRNM();

   /**
    * Assigns a value to property 26: szName10_ENTRNM.
    * @param value the property value.
    */
   void setSzName10_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 27: szValue10_TSTRING.
    * @return the property value.
    */
   String getSzValue10_TSTRING();

   /**
    * Assigns a value to property 27: szValue10_TSTRING.
    * @param value the property value.
    */
   void setSzValue10_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 28: szName11_ENTRNM.
    * @return the property value.
    */
   String getSzName11_ENTRNM();

   /**
    * Assigns a value to property 28: szName11_ENTRNM.
    * @param value the property value.
    */
   void setSzName11_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 29: szValue11_TSTRING.
    * @return the property value.
    */
   String getSzValue11_TSTRING();

   /**
    * Assigns a value to property 29: szValue11_TSTRING.
    * @param value the property value.
    */
   void setSzValue11_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 30: szName12_ENTRNM.
    * @return the property value.
    */
   String getSzName12_ENTRNM();

   /**
    * Assigns a value to property 30: szName12_ENTRNM.
    * @param value the property value.
    */
   void setSzName12_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 31: szValue12_TSTRING.
    * @return the property value.
    */
   String getSzValue12_TSTRING();

   /**
    * Assigns a value to property 31: szValue12_TSTRING.
    * @param value the property value.
    */
   void setSzValue12_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 32: szName13_ENTRNM.
    * @return the property value.
    */
   String getSzName13_ENTRNM();

   /**
    * Assigns a value to property 32: szName13_ENTRNM.
    * @param value the property value.
    */
   void setSzName13_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 33: szValue13_TSTRING.
    * @return the property value.
    */
   String getSzValue13_TSTRING();

   /**
    * Assigns a value to property 33: szValue13_TSTRING.
    * @param value the property value.
    */
   void setSzValue13_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 34: szName14_ENTRNM.
    * @return the property value.
    */
   String getSzName14_ENTRNM();

   /**
    * Assigns a value to property 34: szName14_ENTRNM.
    * @param value the property value.
    */
   void setSzName14_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 35: szValue14_TSTRING.
    * @return the property value.
    */
   String getSzValue14_TSTRING();

   /**
    * Assigns a value to property 35: szValue14_TSTRING.
    * @param value the property value.
    */
   void setSzValue14_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 36: szName15_ENTRNM.
    * @return the property value.
    */
   String getSzName15_ENTRNM();

   /**
    * Assigns a value to property 36: szName15_ENTRNM.
    * @param value the property value.
    */
   void setSzName15_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 37: szValue15_TSTRING.
    * @return the property value.
    */
   String getSzValue15_TSTRING();

   /**
    * Assigns a value to property 37: szValue15_TSTRING.
    * @param value the property value.
    */
   void setSzValue15_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 38: szName16_ENTRNM.
    * @return the property value.
    */
   String getSzName16_ENTRNM();

   /**
    * Assigns a value to property 38: szName16_ENTRNM.
    * @param value the property value.
    */
   void setSzName16_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 39: szValue16_TSTRING.
    * @return the property value.
    */
   String getSzValue16_TSTRING();

   /**
    * Assigns a value to property 39: szValue16_TSTRING.
    * @param value the property value.
    */
   void setSzValue16_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 40: szName17_ENTRNM.
    * @return the property value.
    */
   String getSzName17_ENTRNM();

   /**
    * Assigns a value to property 40: szName17_ENTRNM.
    * @param value the property value.
    */
   void setSzName17_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 41: szValue17_TSTRING.
    * @return the property value.
    */
   String getSzValue17_TSTRING();

   /**
    * Assigns a value to property 41: szValue17_TSTRING.
    * @param value the property value.
    */
   void setSzValue17_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 42: szName18_ENTRNM.
    * @return the property value.
    */
   String getSzName18_ENTRNM();

   /**
    * Assigns a value to property 42: szName18_ENTRNM.
    * @param value the property value.
    */
   void setSzName18_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 43: szValue18_TSTRING.
    * @return the property value.
    */
   String getSzValue18_TSTRING();

   /**
    * Assigns a value to property 43: szValue18_TSTRING.
    * @param value the property value.
    */
   void setSzValue18_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 44: szName19_ENTRNM.
    * @return the property value.
    */
   String getSzName19_ENTRNM();

   /**
    * Assigns a value to property 44: szName19_ENTRNM.
    * @param value the property value.
    */
   void setSzName19_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 45: szValue19_TSTRING.
    * @return the property value.
    */
   String getSzValue19_TSTRING();

   /**
    * Assigns a value to property 45: szValue19_TSTRING.
    * @param value the property value.
    */
   void setSzValue19_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 46: szName20_ENTRNM.
    * @return the property value.
    */
   String getSzName20_ENTRNM();

   /**
    * Assigns a value to property 46: szName20_ENTRNM.
    * @param value the property value.
    */
   void setSzName20_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 47: szValue20_TSTRING.
    * @return the property value.
    */
   String getSzValue20_TSTRING();

   /**
    * Assigns a value to property 47: szValue20_TSTRING.
    * @param value the property value.
    */
   void setSzValue20_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 48: szOutputString_REPTEXT.
    * @return the property value.
    */
   String getSzOutputString_REPTEXT();

   /**
    * Assigns a value to property 48: szOutputString_REPTEXT.
    * @param value the property value.
    */
   void setSzOutputString_REPTEXT(final String value);
   
   /**
    * Retrieves property value from property 49: szOutName1_ENTRNM.
    * @return the property value.
    */
   String getSzOutName1_ENTRNM();

   /**
    * Assigns a value to property 49: szOutName1_ENTRNM.
    * @param value the property value.
    */
   void setSzOutName1_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 50: szOutValue1_TSTRING.
    * @return the property value.
    */
   String getSzOutValue1_TSTRING();

   /**
    * Assigns a value to property 50: szOutValue1_TSTRING.
    * @param value the property value.
    */
   void setSzOutValue1_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 51: szOutName2_ENTRNM.
    * @return the property value.
    */
   String getSzOutName2_ENTRNM();

   /**
    * Assigns a value to property 51: szOutName2_ENTRNM.
    * @param value the property value.
    */
   void setSzOutName2_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 52: szOutValue2_TSTRING.
    * @return the property value.
    */
   String getSzOutValue2_TSTRING();

   /**
    * Assigns a value to property 52: szOutValue2_TSTRING.
    * @param value the property value.
    */
   void setSzOutValue2_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 53: szOutName3_ENTRNM.
    * @return the property value.
    */
   String getSzOutName3_ENTRNM();

   /**
    * Assigns a value to property 53: szOutName3_ENTRNM.
    * @param value the property value.
    */
   void setSzOutName3_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 54: szOutValue3_TSTRING.
    * @return the property value.
    */
   String getSzOutValue3_TSTRING();

   /**
    * Assigns a value to property 54: szOutValue3_TSTRING.
    * @param value the property value.
    */
   void setSzOutValue3_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 55: szOutName4_ENTRNM.
    * @return the property value.
    */
   String getSzOutName4_ENTRNM();

   /**
    * Assigns a value to property 55: szOutName4_ENTRNM.
    * @param value the property value.
    */
   void setSzOutName4_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 56: szOutValue4_TSTRING.
    * @return the property value.
    */
   String getSzOutValue4_TSTRING();

   /**
    * Assigns a value to property 56: szOutValue4_TSTRING.
    * @param value the property value.
    */
   void setSzOutValue4_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 57: szOutName5_ENTRNM.
    * @return the property value.
    */
   String getSzOutName5_ENTRNM();

   /**
    * Assigns a value to property 57: szOutName5_ENTRNM.
    * @param value the property value.
    */
   void setSzOutName5_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 58: szOutValue5_TSTRING.
    * @return the property value.
    */
   String getSzOutValue5_TSTRING();

   /**
    * Assigns a value to property 58: szOutValue5_TSTRING.
    * @param value the property value.
    */
   void setSzOutValue5_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 59: szOutName6_ENTRNM.
    * @return the property value.
    */
   String getSzOutName6_ENTRNM();

   /**
    * Assigns a value to property 59: szOutName6_ENTRNM.
    * @param value the property value.
    */
   void setSzOutName6_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 60: szOutValue6_TSTRING.
    * @return the property value.
    */
   String getSzOutValue6_TSTRING();

   /**
    * Assigns a value to property 60: szOutValue6_TSTRING.
    * @param value the property value.
    */
   void setSzOutValue6_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 61: szOutName7_ENTRNM.
    * @return the property value.
    */
   String getSzOutName7_ENTRNM();

   /**
    * Assigns a value to property 61: szOutName7_ENTRNM.
    * @param value the property value.
    */
   void setSzOutName7_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 62: szOutValue7_TSTRING.
    * @return the property value.
    */
   String getSzOutValue7_TSTRING();

   /**
    * Assigns a value to property 62: szOutValue7_TSTRING.
    * @param value the property value.
    */
   void setSzOutValue7_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 63: szOutName8_ENTRNM.
    * @return the property value.
    */
   String getSzOutName8_ENTRNM();

   /**
    * Assigns a value to property 63: szOutName8_ENTRNM.
    * @param value the property value.
    */
   void setSzOutName8_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 64: szOutValue8_TSTRING.
    * @return the property value.
    */
   String getSzOutValue8_TSTRING();

   /**
    * Assigns a value to property 64: szOutValue8_TSTRING.
    * @param value the property value.
    */
   void setSzOutValue8_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 65: szOutName9_ENTRNM.
    * @return the property value.
    */
   String getSzOutName9_ENTRNM();

   /**
    * Assigns a value to property 65: szOutName9_ENTRNM.
    * @param value the property value.
    */
   void setSzOutName9_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 66: szOutValue9_TSTRING.
    * @return the property value.
    */
   String getSzOutValue9_TSTRING();

   /**
    * Assigns a value to property 66: szOutValue9_TSTRING.
    * @param value the property value.
    */
   void setSzOutValue9_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 67: szOutName10_ENTRNM.
    * @return the property value.
    */
   String getSzOutName10_ENTRNM();

   /**
    * Assigns a value to property 67: szOutName10_ENTRNM.
    * @param value the property value.
    */
   void setSzOutName10_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 68: szOutValue10_TSTRING.
    * @return the property value.
    */
   String getSzOutValue10_TSTRING();

   /**
    * Assigns a value to property 68: szOutValue10_TSTRING.
    * @param value the property value.
    */
   void setSzOutValue10_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 69: szOutName11_ENTRNM.
    * @return the property value.
    */
   String getSzOutName11_ENTRNM();

   /**
    * Assigns a value to property 69: szOutName11_ENTRNM.
    * @param value the property value.
    */
   void setSzOutName11_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 70: szOutValue11_TSTRING.
    * @return the property value.
    */
   String getSzOutValue11_TSTRING();

   /**
    * Assigns a value to property 70: szOutValue11_TSTRING.
    * @param value the property value.
    */
   void setSzOutValue11_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 71: szOutName12_ENTRNM.
    * @return the property value.
    */
   String getSzOutName12_ENTRNM();

   /**
    * Assigns a value to property 71: szOutName12_ENTRNM.
    * @param value the property value.
    */
   void setSzOutName12_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 72: szOutValue12_TSTRING.
    * @return the property value.
    */
   String getSzOutValue12_TSTRING();

   /**
    * Assigns a value to property 72: szOutValue12_TSTRING.
    * @param value the property value.
    */
   void setSzOutValue12_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 73: szOutName13_ENTRNM.
    * @return the property value.
    */
   String getSzOutName13_ENTRNM();

   /**
    * Assigns a value to property 73: szOutName13_ENTRNM.
    * @param value the property value.
    */
   void setSzOutName13_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 74: szOutValue13_TSTRING.
    * @return the property value.
    */
   String getSzOutValue13_TSTRING();

   /**
    * Assigns a value to property 74: szOutValue13_TSTRING.
    * @param value the property value.
    */
   void setSzOutValue13_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 75: szOutName14_ENTRNM.
    * @return the property value.
    */
   String getSzOutName14_ENTRNM();

   /**
    * Assigns a value to property 75: szOutName14_ENTRNM.
    * @param value the property value.
    */
   void setSzOutName14_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 76: szOutValue14_TSTRING.
    * @return the property value.
    */
   String getSzOutValue14_TSTRING();

   /**
    * Assigns a value to property 76: szOutValue14_TSTRING.
    * @param value the property value.
    */
   void setSzOutValue14_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 77: szOutName15_ENTRNM.
    * @return the property value.
    */
   String getSzOutName15_ENTRNM();

   /**
    * Assigns a value to property 77: szOutName15_ENTRNM.
    * @param value the property value.
    */
   void setSzOutName15_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 78: szOutValue15_TSTRING.
    * @return the property value.
    */
   String getSzOutValue15_TSTRING();

   /**
    * Assigns a value to property 78: szOutValue15_TSTRING.
    * @param value the property value.
    */
   void setSzOutValue15_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 79: szOutName16_ENTRNM.
    * @return the property value.
    */
   String getSzOutName16_ENTRNM();

   /**
    * Assigns a value to property 79: szOutName16_ENTRNM.
    * @param value the property value.
    */
   void setSzOutName16_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 80: szOutValue16_TSTRING.
    * @return the property value.
    */
   String getSzOutValue16_TSTRING();

   /**
    * Assigns a value to property 80: szOutValue16_TSTRING.
    * @param value the property value.
    */
   void setSzOutValue16_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 81: szOutName17_ENTRNM.
    * @return the property value.
    */
   String getSzOutName17_ENTRNM();

   /**
    * Assigns a value to property 81: szOutName17_ENTRNM.
    * @param value the property value.
    */
   void setSzOutName17_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 82: szOutValue17_TSTRING.
    * @return the property value.
    */
   String getSzOutValue17_TSTRING();

   /**
    * Assigns a value to property 82: szOutValue17_TSTRING.
    * @param value the property value.
    */
   void setSzOutValue17_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 83: szOutName18_ENTRNM.
    * @return the property value.
    */
   String getSzOutName18_ENTRNM();

   /**
    * Assigns a value to property 83: szOutName18_ENTRNM.
    * @param value the property value.
    */
   void setSzOutName18_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 84: szOutValue18_TSTRING.
    * @return the property value.
    */
   String getSzOutValue18_TSTRING();

   /**
    * Assigns a value to property 84: szOutValue18_TSTRING.
    * @param value the property value.
    */
   void setSzOutValue18_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 85: szOutName19_ENTRNM.
    * @return the property value.
    */
   String getSzOutName19_ENTRNM();

   /**
    * Assigns a value to property 85: szOutName19_ENTRNM.
    * @param value the property value.
    */
   void setSzOutName19_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 86: szOutValue19_TSTRING.
    * @return the property value.
    */
   String getSzOutValue19_TSTRING();

   /**
    * Assigns a value to property 86: szOutValue19_TSTRING.
    * @param value the property value.
    */
   void setSzOutValue19_TSTRING(final String value);
   
   /**
    * Retrieves property value from property 87: szOutName20_ENTRNM.
    * @return the property value.
    */
   String getSzOutName20_ENTRNM();

   /**
    * Assigns a value to property 87: szOutName20_ENTRNM.
    * @param value the property value.
    */
   void setSzOutName20_ENTRNM(final String value);
   
   /**
    * Retrieves property value from property 88: szOutValue20_TSTRING.
    * @return the property value.
    */
   String getSzOutValue20_TSTRING();

   /**
    * Assigns a value to property 88: szOutValue20_TSTRING.
    * @param value the property value.
    */
   void setSzOutValue20_TSTRING(final String value);
}
