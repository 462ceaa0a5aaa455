/*
 * Bundles everything one signature record needs into a single value. The constructor sets every
 * field once and the getters hand the same references back. Nothing here checks or combines the
 * values; the caller must supply them complete and consistent.
 */
package com.brivoza.base.audit;

import com.brivoza.base.datatypes.tagMathNumeric;

import java.io.Serializable;

/**
 * A signature given for an audited change, as it is written to the signature table: its contexts,
 * approvers, the transaction GUID, texts and comments, status, the user and workstation.
 */
public class F98Signature implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The context of the change being signed, and the context of the top form; the two may be the
     * same or differ.
     */
    private final Context context;
    private final Context topFormContext;
    /**
     * The same array the caller passed is kept and returned, with no copy, so the caller and this
     * object share its elements.
     */
    private final Approver[] approvers;
    private final String guid;
    private final String text;
    private final String comment;
    private final String comment2;
    private final tagMathNumeric signatureStatus;
    private final tagMathNumeric passThrough;
    private final String user;
    private final String workstationName;

    /**
     * Null arguments are stored unchanged and come back from the getters as null.
     */
    public F98Signature(Context context, Context topFormContext, Approver[] approvers, String guid, String text,
                        String comment, String comment2, tagMathNumeric signatureStatus, tagMathNumeric passThrough,
                        String user, String workstationName) {
        this.context = context;
        this.topFormContext = topFormContext;
        this.approvers = approvers;
        this.guid = guid;
        this.text = text;
        this.comment = comment;
        this.comment2 = comment2;
        this.signatureStatus = signatureStatus;
        this.passThrough = passThrough;
        this.user = user;
        this.workstationName = workstationName;
    }

    public Context getContext() { return context; }
    public Context getTopFormContext() { return topFormContext; }
    public Approver[] getApprovers() { return approvers; }
    public String getGUID() { return guid; }
    public String getText() { return text; }
    public String getComment() { return comment; }
    public String getComment2() { return comment2; }
    public tagMathNumeric getSignatureStatus() { return signatureStatus; }
    public tagMathNumeric getPassThrough() { return passThrough; }
    public String getUser() { return user; }
    public String getWorkstationName() { return workstationName; }
}
