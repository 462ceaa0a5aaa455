/*
 * Declares the FTP client operations: session login and logout with a connection flag, file upload
 * and download with a transfer mode, remote directory and file management, and directory listings
 * returned as FTPFile arrays.
 */
package com.brivoza.base.util.ftp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract interface IFTPConnection
{
  /**
   * In FTPConnection, a failed connection or authentication returns false instead of throwing.
   */
  public abstract boolean login();

  public abstract void logout();

  public abstract boolean isConnected();

  /**
   * In FTPConnection, type takes FTP_MODE_BINARY or FTP_MODE_ASCII, and fileStream is closed after
   * the transfer.
   */
  public abstract void retrieveFile(String remotePath, OutputStream fileStream, int type)
    throws IOException, FTPException, Exception;

  public abstract void sendFile(String remotePath, InputStream fileStream, int type)
    throws IOException, FTPException, Exception;

  public abstract void changeDirectory(String path)
    throws IOException, FTPException, Exception;

  public abstract void createDirectory(String path)
    throws IOException, FTPException, Exception;

  public abstract void removeDirectory(String path)
    throws IOException, FTPException, Exception;

  public abstract void deleteFile(String path)
    throws IOException, FTPException, Exception;

  public abstract void renameFile(String oldPath, String newPath)
    throws IOException, FTPException, Exception;

  public abstract FTPFile[] getDirList(String path)
    throws IOException, FTPException, Exception;

  public abstract FTPFile[] getRemoteFile(String path)
    throws Exception;
}
