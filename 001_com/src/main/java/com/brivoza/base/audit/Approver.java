/*
 * Holds the data of one signer. The constructor sets all six fields once, with no checks, so nulls
 * are kept as given. The getters only read them back, so an approver cannot change after it is
 * built.
 */
package com.brivoza.base.audit;

import com.brivoza.base.datatypes.tagMathNumeric;

import java.io.Serializable;

/**
 * A user who signs an audited change: sign-on name and password, role, address book number, full
 * name and the reason code given.
 */
public class Approver implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String loginName;
    private final String password;
    private final String role;
    private final tagMathNumeric addressBookNumber;
    private final String fullName;
    private final tagMathNumeric reasonCode;

    public Approver(String loginName, String password, String role, tagMathNumeric addressBookNumber,
                    String fullName, tagMathNumeric reasonCode) {
        this.loginName = loginName;
        this.password = password;
        this.role = role;
        this.addressBookNumber = addressBookNumber;
        this.fullName = fullName;
        this.reasonCode = reasonCode;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getPassword() {
        return password;
    }

    public String getRole() {
        return role;
    }

    public tagMathNumeric getAddressBookNumber() {
        return addressBookNumber;
    }

    public String getFullName() {
        return fullName;
    }

    public tagMathNumeric getReasonCode() {
        return reasonCode;
    }

    /**
     * Gives the login name, plus "/" and the role when the role is not null; for example, JDOE
     * with role MGR gives "JDOE/MGR". The password and the numbers are left out.
     */
    public String toString() {
        return loginName + (role == null ? "" : "/" + role);
    }
}
