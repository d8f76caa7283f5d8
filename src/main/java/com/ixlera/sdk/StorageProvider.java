package com.ixlera.sdk;

/**
 * Loads and saves the client record. saveRecord returns a ClientRecord for the data just saved.
 */
public interface StorageProvider {
    ClientRecord loadRecord();
    ClientRecord saveRecord(ClientData2 clientData);
}
