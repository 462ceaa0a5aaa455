package com.brivoza.runtime.base;

/**
 * Small helpers of the web client runtime.
 */
public final class Util
{
    /** Separates the ids of nested components in a fully qualified id. */
    private static final String ID_SEPARATOR = "_";

    private Util()
    {
    }

    /** @return true when any of the bits of the mask is set in the value. */
    public static boolean BitTest(int value, int mask)
    {
        return 0 != (value & mask);
    }

    /** @return true when any of the bits of the mask is set in the value. */
    public static boolean BitTest(int value, long mask)
    {
        // The int is sign-extended to long: for a negative value every mask bit above bit 31 tests
        // as set, for a non-negative value never.
        return 0 != (value & mask);
    }

    /** @return true when any of the bits of the mask is set in the value. */
    public static boolean BitTest(short value, int mask)
    {
        // The short is sign-extended to int, so for a negative value mask bits 16 to 31 test as
        // set.
        return 0 != (value & mask);
    }

    /** @return the value with the bits of the mask set. */
    public static int BitSet(int value, int mask)
    {
        return value | mask;
    }

    /**
     * @return the id of a component within the component of the given fully qualified id: "0_12"
     *         and "7" give "0_12_7"; a blank parent gives the id itself.
     */
    public static String constructFullyQualifiedID(String parentID, String id)
    {
        if (null == parentID || parentID.length() == 0)
        {
            return id;
        }
        // A null id is appended as the text null, giving "0_12_null".
        return parentID + ID_SEPARATOR + id;
    }
}
