// A stand-in for the Gemius SDK's com.gemius.sdk.stream.Player, which no registry serves here: a
// stream-measurement player that is told about programs, ads and playback events. It accepts every
// call and sends nothing anywhere.
package com.gemius.sdk.stream;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Player {
    public enum EventType {
        PLAY, PAUSE, STOP, CLOSE, BUFFER, BREAK, SEEK, COMPLETE, SKIP, NEXT, PREV, CHANGE_VOL,
        CHANGE_QUAL, CHANGE_RES
    }

    private final String playerId;
    private final String hitCollectorHost;
    private final String scriptIdentifier;
    private final PlayerData playerData;
    private Context context;
    private final Map<String, ProgramData> programs = new HashMap<>();
    private final Map<String, AdData> ads = new HashMap<>();

    public Player(String playerId, String hitCollectorHost, String scriptIdentifier, PlayerData playerData) {
        this.playerId = playerId;
        this.hitCollectorHost = hitCollectorHost;
        this.scriptIdentifier = scriptIdentifier;
        this.playerData = playerData;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** Registers (or replaces) the description of a program. */
    public void newProgram(String programId, ProgramData data) {
        programs.put(programId, data);
    }

    /** Registers (or replaces) the description of an ad. */
    public void newAd(String adId, AdData data) {
        ads.put(adId, data);
    }

    /** Accepts a program event; the stand-in has no collector to send it to. */
    public void programEvent(String programId, Integer offset, EventType type, EventProgramData data) {
    }

    /** Accepts an ad event; the stand-in has no collector to send it to. */
    public void adEvent(String programId, String adId, Integer offset, EventType type, EventAdData data) {
    }
}
