package com.brivoza.base.util;

import com.brivoza.system.security.SecurityToken;

import java.io.Serializable;

/**
 * The sign-on of a user to an environment and role: by user and password, or by security token.
 */
public class UserLoginInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Exactly one sign-on form is held: a user and password with a null token, or a token with
     * null user and password.
     */
    private final String user;
    private final String password;
    private final SecurityToken token;
    private final String environment;
    private final String role;

    /**
     * @throws IllegalArgumentException when the user or environment is missing
     */
    public UserLoginInfo(String user, String password, String environment, String role) {
        if (user == null || user.trim().length() == 0) {
            throw new IllegalArgumentException("A user name is required");
        }
        // The user is trimmed; the password is kept exactly as given, null included.
        this.user = user.trim();
        this.password = password;
        this.token = null;
        this.environment = checkEnvironment(environment);
        // The role is not checked and may be null or empty.
        this.role = role;
    }

    /**
     * @throws IllegalArgumentException when the token or environment is missing
     */
    public UserLoginInfo(SecurityToken token, String environment, String role) {
        // A token with empty text is refused, as is a null token.
        if (token == null || token.getToken().length() == 0) {
            throw new IllegalArgumentException("A security token is required");
        }
        this.user = null;
        this.password = null;
        this.token = token;
        this.environment = checkEnvironment(environment);
        this.role = role;
    }

    private static String checkEnvironment(String environment) {
        if (environment == null || environment.trim().length() == 0) {
            throw new IllegalArgumentException("An environment is required");
        }
        // Surrounding spaces are dropped from the stored environment.
        return environment.trim();
    }

    /** Whether the sign-on is by security token rather than user and password. */
    public boolean usingToken() {
        return token != null;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    public SecurityToken getToken() {
        return token;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getRole() {
        return role;
    }

    public String toString() {
        // Neither the password nor the token text is printed; a token sign-on shows "token" in
        // place of the user.
        return (usingToken() ? "token" : user) + "@" + environment + (role == null ? "" : "/" + role);
    }
}
