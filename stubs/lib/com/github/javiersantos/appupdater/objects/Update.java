// Part of the stand-in for AppUpdater (com.github.javiersantos:AppUpdater, JitPack only): the
// answer of an update check, with the library's getters.
package com.github.javiersantos.appupdater.objects;

import java.net.URL;

/**
 * Holds an update check's answer: the constructors and setters fill the version, version code,
 * release notes and download URL, and the getters return them unchanged.
 */
public class Update {
    private String latestVersion;
    private Integer latestVersionCode;
    private String releaseNotes;
    private URL urlToDownload;

    public Update() {
    }

    public Update(String latestVersion, URL urlToDownload) {
        this.latestVersion = latestVersion;
        this.urlToDownload = urlToDownload;
    }

    public Update(String latestVersion, Integer latestVersionCode) {
        this.latestVersion = latestVersion;
        this.latestVersionCode = latestVersionCode;
    }

    public Update(String latestVersion, String releaseNotes, URL urlToDownload) {
        this(latestVersion, urlToDownload);
        this.releaseNotes = releaseNotes;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public Integer getLatestVersionCode() {
        return latestVersionCode;
    }

    public void setLatestVersionCode(Integer latestVersionCode) {
        this.latestVersionCode = latestVersionCode;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }

    public void setReleaseNotes(String releaseNotes) {
        this.releaseNotes = releaseNotes;
    }

    public URL getUrlToDownload() {
        return urlToDownload;
    }

    public void setUrlToDownload(URL urlToDownload) {
        this.urlToDownload = urlToDownload;
    }
}
