/*
 * Checks the plain FTP and SFTP connection classes against real servers run in this process,
 * Apache FtpServer and Apache SSHD, both bound to loopback and rooted under a JUnit temporary
 * directory. Each server test starts its server, drives the shared roundTrip helper through
 * upload, listing, download and delete, then checks edge cases and stops the server in a finally
 * block. The FTP cases are a 550 reply, a relative name, a failing local stream and a wrong
 * password. The SFTP cases are a relative name, a wrong password and a host whose key is not in
 * known_hosts. The locale test reruns both server tests under a Japanese default locale.
 */
package com.brivoza.base.util.ftp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.List;
import java.util.Locale;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.common.keyprovider.KeyPairProvider;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Uploads, lists, downloads and deletes a file the way JDEOWDirect does (paths starting with '/'),
 * through a plain FTP server and an SFTP server on this machine.
 */
class FTPConnectionTest {
    static final InetAddress HOST = InetAddress.getLoopbackAddress();
    /**
     * CRLF line endings in US-ASCII, so the listed length is exactly 16 bytes, 8 for each line.
     */
    static final byte[] DATA = "line 1\r\nline 2\r\n".getBytes(StandardCharsets.US_ASCII);

    /**
     * JUnit supplies a fresh directory for each test instance. It is the FTP user's home and holds
     * the SFTP root and the known_hosts file.
     */
    @TempDir
    Path root;

    /** Runs the caller's round trip and returns what was downloaded. */
    static byte[] roundTrip(IFTPConnection ftp) throws Exception {
        // Login must succeed before any transfer; the finally block logs out and checks the
        // connection is dropped even when a step fails.
        assertTrue(ftp.login());
        try {
            // The paths start with '/', so they resolve against the server root, which is the FTP
            // home or the SFTP virtual root.
            ftp.createDirectory("/queue");
            ftp.sendFile("/queue/job.txt", new ByteArrayInputStream(DATA), 0);
            FTPFile[] list = ftp.getDirList("/queue");
            assertEquals(1, list.length);
            assertEquals("job.txt", list[0].getName());
            assertEquals(DATA.length, list[0].getLength());
            // A date must have been parsed from the listing, which the locale test depends on.
            assertTrue(list[0].getDate() != null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ftp.retrieveFile("/queue/job.txt", out, 0);
            ftp.deleteFile("/queue/job.txt");
            // After the delete the directory must list as empty; the caller compares the returned
            // bytes with DATA.
            assertEquals(0, ftp.getDirList("/queue").length);
            return out.toByteArray();
        } finally {
            ftp.logout();
            assertFalse(ftp.isConnected());
        }
    }

    @Test
    void plainFtpInActiveAndPassiveMode() throws Exception {
        int port;
        // A free port is found by binding port 0 and closing the socket, and its number is then
        // given to the FTP listener.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress(HOST.getHostAddress());
        listener.setPort(port);
        factory.addListener("default", listener.createListener());
        UserManager users = new PropertiesUserManagerFactory().createUserManager();
        BaseUser user = new BaseUser();
        user.setName("erp");
        user.setPassword("secret");
        user.setHomeDirectory(root.toString());
        // WritePermission lets the user create directories, upload and delete under the home
        // directory.
        user.setAuthorities(List.of(new WritePermission()));
        users.save(user);
        factory.setUserManager(users);
        FtpServer server = factory.createServer();
        server.start();
        try {
            // The same round trip runs over both active and passive data connections.
            for (int mode : new int[] {FTPConnection.FTP_CONNECT_ACTIVE, FTPConnection.FTP_CONNECT_PASSIVE}) {
                assertEquals(new String(DATA, StandardCharsets.US_ASCII),
                    new String(roundTrip(new FTPConnection(HOST, port, "erp", "secret", mode)), StandardCharsets.US_ASCII));
                // Removes the now empty queue directory, so the second mode's createDirectory
                // starts from the same state as the first.
                Files.delete(root.resolve("queue"));
            }
            FTPConnection ftp = new FTPConnection(HOST, port, "erp", "secret", FTPConnection.FTP_CONNECT_PASSIVE);
            assertTrue(ftp.login());
            FTPException missing = assertThrows(FTPException.class,
                () -> ftp.retrieveFile("/none.txt", new ByteArrayOutputStream(), 0));
            // 550 is the FTP reply for a file that is unavailable, and FTPException must carry it.
            assertEquals(550, missing.getReplyCode());
            // a name relative to the login directory
            Files.write(root.resolve("data.txt"), DATA);
            ByteArrayOutputStream relative = new ByteArrayOutputStream();
            ftp.retrieveFile("data.txt", relative, 0);
            assertEquals(DATA.length, relative.size());
            // a download that cannot be written locally (disk full) fails rather than looking complete
            Files.write(root.resolve("full.txt"), DATA);
            // A stream that throws on every byte written.
            OutputStream full = new OutputStream() {
                public void write(int b) throws IOException {
                    throw new IOException("disk full");
                }
            };
            assertThrows(IOException.class, () -> ftp.retrieveFile("/full.txt", full, 0));
            ftp.logout();
            // A wrong password makes login return false rather than throw.
            assertFalse(new FTPConnection(HOST, port, "erp", "wrong", FTPConnection.FTP_CONNECT_PASSIVE).login());
        } finally {
            server.stop();
        }
    }

    /** The listed dates are English whatever the default locale; roundTrip checks that each file gets one. */
    @Test
    void nonEnglishDefaultLocale() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.JAPAN);
        try {
            // Calls both tests directly on this instance, so the rerun shares the same temporary
            // directory.
            plainFtpInActiveAndPassiveMode();
            secureFtpWithPasswordAndKnownHost();
        } finally {
            // The saved default locale is restored even if a test fails, so later tests see the
            // usual one.
            Locale.setDefault(locale);
        }
    }

    @Test
    void secureFtpWithPasswordAndKnownHost() throws Exception {
        // A new EC P-256 host key pair is generated on each run.
        KeyPairGenerator gen = KeyPairGenerator.getInstance("EC");
        gen.initialize(256);
        KeyPair hostKey = gen.generateKeyPair();
        SshServer sshd = SshServer.setUpDefaultServer();
        sshd.setHost(HOST.getHostAddress());
        // Port 0 lets SSHD pick a free port, which is read back after start.
        sshd.setPort(0);
        sshd.setKeyPairProvider(KeyPairProvider.wrap(hostKey));
        // Password authentication accepts only this one user and password pair.
        sshd.setPasswordAuthenticator((u, p, session) -> "erp".equals(u) && "secret".equals(p));
        sshd.setSubsystemFactories(List.of(new SftpSubsystemFactory()));
        Path files = Files.createDirectory(root.resolve("files"));
        // The SFTP root is the files directory, so "/queue" lands at files/queue.
        sshd.setFileSystemFactory(new VirtualFileSystemFactory(files));
        sshd.start();
        try {
            int port = sshd.getPort();
            // A known_hosts line in OpenSSH format. A port other than 22 is written as [host]:port
            // before the public key.
            Path knownHosts = Files.writeString(root.resolve("known_hosts"),
                "[" + HOST.getHostAddress() + "]:" + port + " " + PublicKeyEntry.toString(hostKey.getPublic()) + "\n");
            byte[] got = roundTrip(new SecureFTPConnection(HOST, port, "erp", "secret", knownHosts.toString(), 5000));
            assertEquals(new String(DATA, StandardCharsets.US_ASCII), new String(got, StandardCharsets.US_ASCII));
            // a name relative to the login directory
            SecureFTPConnection sftp = new SecureFTPConnection(HOST, port, "erp", "secret", knownHosts.toString(), 5000);
            assertTrue(sftp.login());
            sftp.sendFile("data.txt", new ByteArrayInputStream(DATA), 0);
            sftp.logout();
            // The relative name was resolved against the SFTP root, the files directory.
            assertTrue(Files.exists(files.resolve("data.txt")));
            assertFalse(new SecureFTPConnection(HOST, port, "erp", "wrong", knownHosts.toString(), 5000).login());
            // a host whose key is not in known_hosts is refused
            assertFalse(new SecureFTPConnection(HOST, port, "erp", "secret", "", 5000).login());
        } finally {
            sshd.stop();
        }
    }
}
