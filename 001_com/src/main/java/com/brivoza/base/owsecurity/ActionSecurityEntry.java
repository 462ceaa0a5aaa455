package com.brivoza.base.owsecurity;

/**
 * Whether an action (OK, CHANGE, COPY, DELETE, ADD, SCROLL) of an application may be used, at a security level.
 */
public class ActionSecurityEntry extends RunSecurityEntry<String> {
    static final long serialVersionUID = 1L;

    /**
     * The id is a String, set through setID; getRun tells whether it may be used.
     */
    public ActionSecurityEntry() {
    }
}
