package com.brivoza.mgmt.components;

import com.brivoza.mgmt.agent.E1AgentUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

/**
 * The software components known to the agent and the downloads that fetch their files.
 */
public class ComponentCollection {
    private static final Logger logger = Logger.getLogger(ComponentCollection.class.getName());

    /**
     * Downloads the file at the URL into the directory, under the last part of the URL's path.
     *
     * @return the file written
     * @throws Exception when the URL names no file, the server does not answer 2xx, or writing fails
     */
    public static File downloadFile(String url, String directory) throws Exception {
        // The name is the text after the last '/' of the URL's path, e.g. "/drivers/x.jar" gives
        // "x.jar". getPath() is null for opaque URIs, and a path ending in '/' gives an empty
        // name. Both are rejected before anything is created or fetched.
        String path = new URI(url).getPath();
        String name = path == null ? null : path.substring(path.lastIndexOf('/') + 1);
        if (name == null || name.length() == 0) {
            throw new IOException("The URL '" + url + "' does not name a file to download.");
        }
        File dir = new File(directory);
        // mkdirs() returns false when the directory already exists, so the exists() test must come
        // first.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Unable to create the directory '" + directory + "'.");
        }
        File target = new File(dir, name);
        logger.log(Level.FINE, "Downloading {0} to {1}", new Object[] {url, target.getAbsolutePath()});
        HttpResponse response = E1AgentUtils.sslSafeHttpGet(url);
        int status = response.getStatusLine().getStatusCode();
        HttpEntity entity = response.getEntity();
        // A 2xx answer with no body counts as a failure too, so the file is only created once
        // there is content to copy.
        if (status < 200 || status >= 300 || entity == null) {
            throw new IOException("Unable to download '" + url + "': the server answered " + status + ".");
        }
        InputStream in = entity.getContent();
        // The streams are nested so the response stream is closed even when the target file cannot
        // be opened.
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                E1AgentUtils.copy(in, out);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return target;
    }
}
