// A stand-in for the Gemius SDK's com.gemius.sdk.stream.EventProgramData, which no registry serves
// here: the data attached to a program event. It is only held, never sent.
package com.gemius.sdk.stream;

public class EventProgramData extends EventData {
    private Boolean autoPlay;

    public void setAutoPlay(Boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
