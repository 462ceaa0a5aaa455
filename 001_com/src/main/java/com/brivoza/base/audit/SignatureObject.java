package com.brivoza.base.audit;

import com.brivoza.base.datatypes.tagMathNumeric;

import java.io.Serializable;

/**
 * Whether and how a change must be signed: the number of signatures, whether the signer signs on
 * and needs a supervisor, whether the user's own signature is excluded, the reason codes, the text
 * shown, the roles that may approve, the real user and the signature version.
 */
public class SignatureObject implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * How many signatures must be given.
     */
    private final int numberOfSignature;
    private final boolean signon;
    /**
     * Whether a supervisor must approve.
     */
    private final boolean supervisor;
    /**
     * Whether the user's own signature is left out of those counted.
     */
    private final boolean excludeSignature;
    private final tagMathNumeric reasonCode1;
    private final tagMathNumeric reasonCode2;
    private final String message;
    private final String[] patternApproval;
    private final String realUser;
    private final tagMathNumeric versionOfSignature;

    public SignatureObject(int numberOfSignature, boolean signon, boolean supervisor, boolean excludeSignature,
                           tagMathNumeric reasonCode1, tagMathNumeric reasonCode2, String message,
                           String[] patternApproval, String realUser, tagMathNumeric versionOfSignature) {
        this.numberOfSignature = numberOfSignature;
        this.signon = signon;
        this.supervisor = supervisor;
        this.excludeSignature = excludeSignature;
        this.reasonCode1 = reasonCode1;
        this.reasonCode2 = reasonCode2;
        this.message = message;
        // The array is kept as passed; changes through the caller's reference or the getter show
        // here.
        this.patternApproval = patternApproval;
        this.realUser = realUser;
        this.versionOfSignature = versionOfSignature;
    }

    public int getNumberOfSignature() { return numberOfSignature; }
    public boolean isSignon() { return signon; }
    public boolean isSupervisor() { return supervisor; }
    public boolean isExcludeSignature() { return excludeSignature; }
    public tagMathNumeric getReasonCode1() { return reasonCode1; }
    public tagMathNumeric getReasonCode2() { return reasonCode2; }
    public String getMessage() { return message; }
    /**
     * The roles that may approve, as held here, not a copy.
     */
    public String[] getPatternApproval() { return patternApproval; }
    public String getRealUser() { return realUser; }
    public tagMathNumeric getVersionOfSignature() { return versionOfSignature; }
}
