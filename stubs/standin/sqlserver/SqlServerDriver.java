/*
 * Stand-in for a Microsoft SQL Server database host (a host: not rebuilt here), for the JDBC URLs
 * the management agent's SQL Server target opens (jdbc:sqlserver://host[:port][;databaseName=db]).
 * The connection goes to the H2 database server (TCP) that answers at that host and port instead,
 * database "master" unless the URL names one. Registered through META-INF/services/java.sql.Driver.
 */
package standin.sqlserver;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class SqlServerDriver implements Driver {
    private static final String PREFIX = "jdbc:sqlserver://";

    static {
        try {
            DriverManager.registerDriver(new SqlServerDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String[] parts = url.substring(PREFIX.length()).split(";");
        String database = "master";
        // Only databaseName is read from the URL. Other URL properties, such as user or password,
        // are dropped, while Microsoft's driver applies them.
        for (int i = 1; i < parts.length; i++) {
            if (parts[i].toLowerCase().startsWith("databasename=")) {
                database = parts[i].substring("databasename=".length());
            }
        }
        String hostPort = parts[0].indexOf(':') == -1 ? parts[0] + ":1433" : parts[0];
        return new org.h2.Driver().connect("jdbc:h2:tcp://" + hostPort + "/" + database, info);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
