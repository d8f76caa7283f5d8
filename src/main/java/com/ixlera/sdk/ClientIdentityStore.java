/*
 * Holds the client's identity record in memory and writes it back through a StorageProvider after
 * each change. The single instance loads the record on first use. If none exists, it creates and
 * saves a fresh one with a generated identifier. Setters update clientStore and immediately save
 * clientStore.toClientData(). Identifiers passed to setCachedIdentifier or getIdentifier are
 * instead kept in two in-memory fields until persistCachedValues writes them. Readers delegate
 * straight to the current ClientRecord.
 */
package com.ixlera.sdk;

public final class ClientIdentityStore {
    private static volatile ClientIdentityStore instance = null;
    private final StorageProvider storageProvider;
    /**
     * createStorage replaces this with whatever saveRecord returns. volatile makes the new
     * reference visible to other threads.
     */
    private volatile ClientRecord clientStore;
    /**
     * Staged identifier and its encrypted form. Both become null when a call passes the stored
     * client id.
     */
    private String cachedId;
    private String cachedEncryptedId;


    private void persistIdentifier(String clientId) {
        clientStore.setIdentifier(clientId);
        storageProvider.saveRecord(clientStore.toClientData());
    }

    private void persistEncryptedIdentifier(String encryptedId) {
        clientStore.setEncryptedIdentifier(encryptedId);
        storageProvider.saveRecord(clientStore.toClientData());
    }

    /**
     * Despite the name, this tests whether the stored record has a client id, not whether cachedId
     * is set.
     */
    private boolean hasCachedId(){
        return getClientId() != null;
    }

    /**
     * When the stored client id equals clientId, both staged values are cleared. In every other
     * case both are staged exactly as given, for persistCachedValues to write later.
     */
    public void setCachedIdentifier(String clientId, String encryptedId){
        if (hasCachedId()){
            if (isCachedId(clientId)) {
                this.cachedId = null;
                this.cachedEncryptedId = null;
            } else {
                cachedId = clientId;
                cachedEncryptedId = encryptedId;
            }
        } else {
            cachedId = clientId;
            cachedEncryptedId = encryptedId;
        }
    }

    /**
     * Example with stored id "a": getIdentifier("a") clears the staged pair and returns
     * getSecret(). getIdentifier("b") stages "b" with hashIdentifier("b") and returns that hash.
     * With no stored id, "b" is staged without an encrypted value and getSecret() is returned.
     */
    public String getIdentifier(String clientId){
        if (hasCachedId()) {
            if (isCachedId(clientId)) {
                this.cachedId = null;
                this.cachedEncryptedId = null;
            } else {
                cachedId = clientId;
                cachedEncryptedId = IdentifierUtils.hashIdentifier(clientId);
            }
        } else {
            cachedId = clientId;
            cachedEncryptedId = null;
        }

        return cachedEncryptedId == null ? getSecret() : cachedEncryptedId;
    }


    public void setAccessKey(String accessKey){
        clientStore.setAccessKey(accessKey);
        storageProvider.saveRecord(clientStore.toClientData());
    }

    /**
     * Replaces the in-memory record with the one saveRecord returns for a new ClientData2 built
     * from clientId.
     */
    public void createStorage(String clientId) {
        ClientData2 clientData = new ClientData2(clientId);
        this.clientStore = storageProvider.saveRecord(clientData);
    }

    /**
     * Each non-null staged value is saved with its own saveRecord call, and the staged fields keep
     * their values afterwards.
     */
    public void persistCachedValues(){
        if (cachedId != null) {
            persistIdentifier(cachedId);
        }
        if (cachedEncryptedId != null) {
            persistEncryptedIdentifier(cachedEncryptedId);
        }
    }

    public void setToken(String accessToken) {
        clientStore.setToken(accessToken);
        storageProvider.saveRecord(clientStore.toClientData());
    }

    public String getClientId(){
        return clientStore.getClientId();
    }

    public String getSecret(){
        return clientStore.getSecret();
    }

    public boolean hasSession(){
        return clientStore.hasSession();
    }

    public boolean isAnonymous() {
        return clientStore.isAnonymous();
    }

    private boolean isCachedId(String clientId){
        // Compares against the stored client id. A null clientId argument yields false.
        return hasCachedId() && getClientId().equals(clientId);
    }

    public String getRefreshToken() {
        return clientStore.getRefreshToken();
    }

    public String getAccessToken() {
        return clientStore.getAccessToken();
    }

    /**
     * When the loaded record is null, createStorage builds and saves one with a generated
     * identifier.
     */
    private ClientIdentityStore(StorageProvider storageProvider) {
        this.storageProvider = storageProvider;
        ClientRecord record = storageProvider.loadRecord();

        if (record == null) {
            String id = IdentifierUtils.generateIdentifier();
            createStorage(id);
        } else {
            this.clientStore = record;
        }
    }

    /**
     * synchronized, so concurrent first calls create only one instance, backed by
     * SharedStorageProvider.
     */
    public static synchronized ClientIdentityStore getInstance() {
        if (instance == null) {
            instance = new ClientIdentityStore(new SharedStorageProvider());
        }

        return instance;
    }
}
