package com.brivoza.jas;

import java.io.Serializable;

/**
 * The access a JAS session has: the access type (1 public, 3 signed on) and the access level. A
 * JMI method is only called when both are at least the ones it asks for.
 */
public class JMISecurity implements Serializable {
    /**
     * Both fields are public and mutable; a change applies to every holder of this instance.
     */
    public byte accessType;
    public byte accessLevel;

    public JMISecurity(byte accessType, byte accessLevel) {
        this.accessType = accessType;
        this.accessLevel = accessLevel;
    }
}
