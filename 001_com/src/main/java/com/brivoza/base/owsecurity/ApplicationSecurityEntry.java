package com.brivoza.base.owsecurity;

/**
 * Whether an application may be run, at a security level (user, role, public and object levels).
 */
public class ApplicationSecurityEntry extends RunSecurityEntry<String> {
    static final long serialVersionUID = 1L;

    /**
     * The application id is a String; getRun tells whether it may be run.
     */
    public ApplicationSecurityEntry() {
    }
}
