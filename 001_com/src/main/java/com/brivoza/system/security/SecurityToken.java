package com.brivoza.system.security;

import java.io.Serializable;

/**
 * The token the security server hands out for a signed-on user; it stands for the user's
 * credentials in later requests.
 */
public class SecurityToken implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String token;

    public SecurityToken(String token) {
        // A null token is kept as an empty one, so equals, hashCode and toString never meet null.
        this.token = token == null ? "" : token;
    }

    public String getToken() {
        return token;
    }

    public boolean equals(Object o) {
        return (o instanceof SecurityToken) && ((SecurityToken) o).token.equals(token);
    }

    public int hashCode() {
        return token.hashCode();
    }

    public String toString() {
        return token;
    }
}
