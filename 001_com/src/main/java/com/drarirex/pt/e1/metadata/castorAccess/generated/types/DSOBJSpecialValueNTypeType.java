package com.drarirex.pt.e1.metadata.castorAccess.generated.types;

/**
 * Class DSOBJSpecialValueNTypeType.
 */
@SuppressWarnings("all")
public enum DSOBJSpecialValueNTypeType {


      //------------------/
     //- Enum Contstants -/
    //------------------/

    /**
     * Constant VALUE_0
     */
    VALUE_0("0"),
    /**
     * Constant VALUE_1
     */
    VALUE_1("1"),
    /**
     * Constant VALUE_2
     */
    VALUE_2("2"),
    /**
     * Constant VALUE_3
     */
    VALUE_3("3"),
    /**
     * Constant VALUE_4
     */
    VALUE_4("4"),
    /**
     * Constant VALUE_5
     */
    VALUE_5("5"),
    /**
     * Constant VALUE_6
     */
    VALUE_6("6"),
    /**
     * Constant VALUE_7
     */
    VALUE_7("7"),
    /**
     * Constant VALUE_8
     */
    VALUE_8("8"),
    /**
     * Constant VALUE_9
     */
    VALUE_9("9"),
    /**
     * Constant VALUE_10
     */
    VALUE_10("10"),
    /**
     * Constant VALUE_11
     */
    VALUE_11("11"),
    /**
     * Constant VALUE_12
     */
    VALUE_12("12"),
    /**
     * Constant VALUE_13
     */
    VALUE_13("13"),
    /**
     * Constant VALUE_14
     */
    VALUE_14("14"),
    /**
     * Constant VALUE_10000
     */
    VALUE_10000("10000"),
    /**
     * Constant VALUE_10001
     */
    VALUE_10001("10001"),
    /**
     * Constant VALUE_10002
     */
    VALUE_10002("10002"),
    /**
     * Constant VALUE_10003
     */
    VALUE_10003("10003"),
    /**
     * Constant VALUE_10004
     */
    VALUE_10004("10004"),
    /**
     * Constant VALUE_10005
     */
    VALUE_10005("10005"),
    /**
     * Constant VALUE_10006
     */
    VALUE_10006("10006"),
    /**
     * Constant VALUE_10007
     */
    VALUE_10007("10007"),
    /**
     * Constant VALUE_10008
     */
    VALUE_10008("10008"),
    /**
     * Constant VALUE_10009
     */
    VALUE_10009("10009"),
    /**
     * Constant VALUE_10010
     */
    VALUE_10010("10010"),
    /**
     * Constant VALUE_10011
     */
    VALUE_10011("10011"),
    /**
     * Constant VALUE_10012
     */
    VALUE_10012("10012"),
    /**
     * Constant VALUE_10013
     */
    VALUE_10013("10013"),
    /**
     * Constant VALUE_10014
     */
    VALUE_10014("10014"),
    /**
     * Constant VALUE_10015
     */
    VALUE_10015("10015"),
    /**
     * Constant VALUE_10016
     */
    VALUE_10016("10016"),
    /**
     * Constant VALUE_10017
     */
    VALUE_10017("10017"),
    /**
     * Constant VALUE_10018
     */
    VALUE_10018("10018"),
    /**
     * Constant VALUE_10019
     */
    VALUE_10019("10019"),
    /**
     * Constant VALUE_10020
     */
    VALUE_10020("10020"),
    /**
     * Constant VALUE_10021
     */
    VALUE_10021("10021"),
    /**
     * Constant VALUE_10022
     */
    VALUE_10022("10022"),
    /**
     * Constant VALUE_10023
     */
    VALUE_10023("10023"),
    /**
     * Constant VALUE_10024
     */
    VALUE_10024("10024"),
    /**
     * Constant VALUE_10025
     */
    VALUE_10025("10025"),
    /**
     * Constant VALUE_10026
     */
    VALUE_10026("10026"),
    /**
     * Constant VALUE_10027
     */
    VALUE_10027("10027"),
    /**
     * Constant VALUE_10028
     */
    VALUE_10028("10028"),
    /**
     * Constant VALUE_10029
     */
    VALUE_10029("10029"),
    /**
     * Constant VALUE_10030
     */
    VALUE_10030("10030"),
    /**
     * Constant VALUE_10031
     */
    VALUE_10031("10031"),
    /**
     * Constant VALUE_10032
     */
    VALUE_10032("10032"),
    /**
     * Constant VALUE_10033
     */
    VALUE_10033("10033"),
    /**
     * Constant VALUE_10034
     */
    VALUE_10034("10034"),
    /**
     * Constant VALUE_10035
     */
    VALUE_10035("10035"),
    /**
     * Constant VALUE_10036
     */
    VALUE_10036("10036"),
    /**
     * Constant VALUE_10037
     */
    VALUE_10037("10037"),
    /**
     * Constant VALUE_10038
     */
    VALUE_10038("10038"),
    /**
     * Constant VALUE_10039
     */
    VALUE_10039("10039"),
    /**
     * Constant VALUE_10040
     */
    VALUE_10040("10040"),
    /**
     * Constant VALUE_10041
     */
    VALUE_10041("10041"),
    /**
     * Constant VALUE_10042
     */
    VALUE_10042("10042"),
    /**
     * Constant VALUE_10043
     */
    VALUE_10043("10043"),
    /**
     * Constant VALUE_10044
     */
    VALUE_10044("10044"),
    /**
     * Constant VALUE_10045
     */
    VALUE_10045("10045"),
    /**
     * Constant VALUE_10046
     */
    VALUE_10046("10046"),
    /**
     * Constant VALUE_10047
     */
    VALUE_10047("10047"),
    /**
     * Constant VALUE_10048
     */
    VALUE_10048("10048"),
    /**
     * Constant VALUE_10049
     */
    VALUE_10049("10049"),
    /**
     * Constant VALUE_10050
     */
    VALUE_10050("10050"),
    /**
     * Constant VALUE_10051
     */
    VALUE_10051("10051"),
    /**
     * Constant VALUE_10052
     */
    VALUE_10052("10052"),
    /**
     * Constant VALUE_10053
     */
    VALUE_10053("10053"),
    /**
     * Constant VALUE_10054
     */
    VALUE_10054("10054"),
    /**
     * Constant VALUE_10055
     */
    VALUE_10055("10055"),
    /**
     * Constant VALUE_10056
     */
    VALUE_10056("10056"),
    /**
     * Constant VALUE_10057
     */
    VALUE_10057("10057"),
    /**
     * Constant VALUE_10058
     */
    VALUE_10058("10058"),
    /**
     * Constant VALUE_10059
     */
    VALUE_10059("10059"),
    /**
     * Constant VALUE_10060
     */
    VALUE_10060("10060"),
    /**
     * Constant VALUE_10061
     */
    VALUE_10061("10061"),
    /**
     * Constant VALUE_10062
     */
    VALUE_10062("10062"),
    /**
     * Constant VALUE_10063
     */
    VALUE_10063("10063"),
    /**
     * Constant VALUE_10064
     */
    VALUE_10064("10064"),
    /**
     * Constant VALUE_10065
     */
    VALUE_10065("10065"),
    /**
     * Constant VALUE_10066
     */
    VALUE_10066("10066"),
    /**
     * Constant VALUE_10067
     */
    VALUE_10067("10067"),
    /**
     * Constant VALUE_10068
     */
    VALUE_10068("10068"),
    /**
     * Constant VALUE_10069
     */
    VALUE_10069("10069"),
    /**
     * Constant VALUE_10070
     */
    VALUE_10070("10070"),
    /**
     * Constant VALUE_10071
     */
    VALUE_10071("10071"),
    /**
     * Constant VALUE_10072
     */
    VALUE_10072("10072"),
    /**
     * Constant VALUE_10073
     */
    VALUE_10073("10073"),
    /**
     * Constant VALUE_10074
     */
    VALUE_10074("10074"),
    /**
     * Constant VALUE_10075
     */
    VALUE_10075("10075"),
    /**
     * Constant VALUE_10076
     */
    VALUE_10076("10076"),
    /**
     * Constant VALUE_10077
     */
    VALUE_10077("10077"),
    /**
     * Constant VALUE_10078
     */
    VALUE_10078("10078"),
    /**
     * Constant VALUE_10079
     */
    VALUE_10079("10079"),
    /**
     * Constant VALUE_10080
     */
    VALUE_10080("10080"),
    /**
     * Constant VALUE_10081
     */
    VALUE_10081("10081"),
    /**
     * Constant VALUE_10082
     */
    VALUE_10082("10082"),
    /**
     * Constant VALUE_10083
     */
    VALUE_10083("10083"),
    /**
     * Constant VALUE_10084
     */
    VALUE_10084("10084"),
    /**
     * Constant VALUE_10085
     */
    VALUE_10085("10085"),
    /**
     * Constant VALUE_10086
     */
    VALUE_10086("10086"),
    /**
     * Constant VALUE_10087
     */
    VALUE_10087("10087"),
    /**
     * Constant VALUE_10088
     */
    VALUE_10088("10088"),
    /**
     * Constant VALUE_10089
     */
    VALUE_10089("10089"),
    /**
     * Constant VALUE_10090
     */
    VALUE_10090("10090"),
    /**
     * Constant VALUE_10091
     */
    VALUE_10091("10091"),
    /**
     * Constant VALUE_10092
     */
    VALUE_10092("10092"),
    /**
     * Constant VALUE_10093
     */
    VALUE_10093("10093"),
    /**
     * Constant VALUE_10094
     */
    VALUE_10094("10094"),
    /**
     * Constant VALUE_10095
     */
    VALUE_10095("10095"),
    /**
     * Constant VALUE_10096
     */
    VALUE_10096("10096"),
    /**
     * Constant VALUE_10097
     */
    VALUE_10097("10097"),
    /**
     * Constant VALUE_10098
     */
    VALUE_10098("10098"),
    /**
     * Constant VALUE_10099
     */
    VALUE_10099("10099"),
    /**
     * Constant VALUE_10100
     */
    VALUE_10100("10100"),
    /**
     * Constant VALUE_10101
     */
    VALUE_10101("10101"),
    /**
     * Constant VALUE_10102
     */
    VALUE_10102("10102"),
    /**
     * Constant VALUE_10103
     */
    VALUE_10103("10103"),
    /**
     * Constant VALUE_10104
     */
    VALUE_10104("10104"),
    /**
     * Constant VALUE_10105
     */
    VALUE_10105("10105"),
    /**
     * Constant VALUE_10106
     */
    VALUE_10106("10106"),
    /**
     * Constant VALUE_10107
     */
    VALUE_10107("10107"),
    /**
     * Constant VALUE_10108
     */
    VALUE_10108("10108"),
    /**
     * Constant VALUE_10109
     */
    VALUE_10109("10109"),
    /**
     * Constant VALUE_10110
     */
    VALUE_10110("10110"),
    /**
     * Constant VALUE_10111
     */
    VALUE_10111("10111"),
    /**
     * Constant VALUE_10112
     */
    VALUE_10112("10112"),
    /**
     * Constant VALUE_10113
     */
    VALUE_10113("10113"),
    /**
     * Constant VALUE_10114
     */
    VALUE_10114("10114"),
    /**
     * Constant VALUE_10115
     */
    VALUE_10115("10115"),
    /**
     * Constant VALUE_10116
     */
    VALUE_10116("10116"),
    /**
     * Constant VALUE_10117
     */
    VALUE_10117("10117"),
    /**
     * Constant VALUE_10118
     */
    VALUE_10118("10118"),
    /**
     * Constant VALUE_10119
     */
    VALUE_10119("10119"),
    /**
     * Constant VALUE_10120
     */
    VALUE_10120("10120"),
    /**
     * Constant VALUE_10121
     */
    VALUE_10121("10121"),
    /**
     * Constant VALUE_10122
     */
    VALUE_10122("10122"),
    /**
     * Constant VALUE_10123
     */
    VALUE_10123("10123"),
    /**
     * Constant VALUE_10124
     */
    VALUE_10124("10124"),
    /**
     * Two ranges are accepted: "0" to "14" (15 constants) and "10000" to "10124" (125 constants),
     * 140 in all. Values 15 through 9999 and anything above 10124 have no constant. Each name
     * carries its value: VALUE_10042 holds "10042".
     */
    ;
    /**
     * Field value.
     */
    private final String value;

    /**
     * Field enumConstants.
     */
    private static final java.util.Map<String, DSOBJSpecialValueNTypeType> enumConstants = new java.util.HashMap<String, DSOBJSpecialValueNTypeType>();


      //----------------/
     //- Constructors -/
    //----------------/

    DSOBJSpecialValueNTypeType(
            final String value) {
        // The constructor only stores the value; it must not touch enumConstants, which is still
        // null while constants are being built.
        this.value = value;
    }

      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method fromValue.
     * 
     * @param value
     * @return the constant for this value
     */
    public static DSOBJSpecialValueNTypeType fromValue(
            final String value) {
        // The lookup is textual, not numeric: "10000" is found, but "010000", "+5", "5.0" and " 5"
        // are not, though they read as the same numbers.
        final DSOBJSpecialValueNTypeType c = enumConstants.get(value);
        // A miss, including null, falls through to IllegalArgumentException; no default constant
        // is returned.
        if (c != null) {
            return c;
        }
        // The exception message is the rejected text, such as "15", the first number after the low
        // range.
        throw new IllegalArgumentException(value);
    }

    /**
     * Method value.
     * 
     * @return the value of this constant
     */
    public String value(
    ) {
        // The value stays a String; parsed as a number it falls in 0 to 14 or 10000 to 10124, both
        // well within int.
        return this.value;
    }

    /**
     * Method setValue.
     * 
     * @param _value
     */
    public void setValue(
            final java.lang.String _value) {
        // empty
    }


    /**
     * Method toString.
     * 
     * @return a string representation of this object
     */
    @Override
	public String toString(
    ) {
        // Returns the numeric text, so VALUE_7 prints as "7", not "VALUE_7", and fromValue
        // reverses it.
        return this.value;
    }

    static {
        // The map is filled once here, after every constant exists, and nothing in this class
        // modifies it afterwards.
        for (final DSOBJSpecialValueNTypeType c: DSOBJSpecialValueNTypeType.values()) {
            // Keys are the value strings, so a new constant is found by fromValue with no other
            // change; a repeated value would overwrite the earlier entry, and fromValue would
            // return the later constant.
            enumConstants.put(c.value, c);
        }
    }

}
