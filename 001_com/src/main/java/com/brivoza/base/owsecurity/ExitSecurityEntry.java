package com.brivoza.base.owsecurity;

/**
 * Whether a form or row exit of an application may be run, at a security level.
 */
public class ExitSecurityEntry extends RunSecurityEntry<Long> {
    static final long serialVersionUID = 1L;

    /**
     * Exits are identified by a Long id, where applications and actions use a String.
     */
    public ExitSecurityEntry() {
    }
}
