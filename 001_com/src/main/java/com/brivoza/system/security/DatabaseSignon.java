package com.brivoza.system.security;

/**
 * The database user and password a connection is opened with. A signon made from a security
 * token carries no database credentials of its own: the data source's settings supply them.
 */
public class DatabaseSignon {
    private final String user;
    private final String password;
    private final SecurityToken token;

    public DatabaseSignon(String user, String password) {
        this.user = user;
        this.password = password;
        this.token = null;
    }

    public DatabaseSignon(SecurityToken token) {
        // Empty credentials; two token signons differ only by their token.
        this.user = "";
        this.password = "";
        this.token = token;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    public boolean equals(Object o) {
        if (!(o instanceof DatabaseSignon)) {
            return false;
        }
        DatabaseSignon d = (DatabaseSignon) o;
        return eq(user, d.user) && eq(password, d.password) && eq(token, d.token);
    }

    public int hashCode() {
        // The password is left out. Equal signons agree on user and token, so their hashes still
        // match.
        return (user == null ? 0 : user.hashCode()) * 31 + (token == null ? 0 : token.hashCode());
    }

    /** The user only: the password is never shown. */
    public String toString() {
        // A token signon shows neither user nor token.
        return token != null ? "DatabaseSignon[token]" : "DatabaseSignon[" + user + "]";
    }

    private static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
