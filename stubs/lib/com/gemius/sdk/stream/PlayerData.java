// A stand-in for the Gemius SDK's com.gemius.sdk.stream.PlayerData, which no registry serves here:
// the description of the player itself. It is only held, never sent.
package com.gemius.sdk.stream;

public class PlayerData {
    private String currentDomain;
    private Integer volume;
    private String resolution;

    public void setCurrentDomain(String currentDomain) {
        this.currentDomain = currentDomain;
    }

    public void setVolume(Integer volume) {
        this.volume = volume;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }
}
