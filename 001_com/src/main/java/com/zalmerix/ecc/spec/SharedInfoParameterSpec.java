package com.zalmerix.ecc.spec;

/**
 * Data that both parties of a key agreement share, in one or more parts.
 */
public class SharedInfoParameterSpec
{
    private byte[][] sharedInfo;

    public SharedInfoParameterSpec (byte[][] sharedInfo)
    {
        // A deep copy, so later changes to the caller's arrays do not reach this spec. Null parts
        // stay null.
        this.sharedInfo = new byte[sharedInfo.length][];
        for (int i = 0; i < sharedInfo.length; i++)
            this.sharedInfo[i] = (sharedInfo[i] == null) ? null : sharedInfo[i].clone();
    }

    /**
     * @return a copy of part index, or null if it was not given.
     */
    public byte[] getSharedInfo (int index)
    {
        // An out-of-range index gives null, the same as a part that was not given, rather than an
        // exception.
        if (index < 0 || index >= sharedInfo.length || sharedInfo[index] == null)
            return null;
        return sharedInfo[index].clone();
    }
}  //SharedInfoParameterSpec
