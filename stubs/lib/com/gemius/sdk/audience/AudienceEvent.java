// A stand-in for the Gemius SDK's com.gemius.sdk.audience.AudienceEvent, which no registry serves
// here: an audience event built for a context. It sends nothing anywhere.
package com.gemius.sdk.audience;

import android.content.Context;

public class AudienceEvent extends BaseEvent {
    private final Context context;

    public AudienceEvent(Context context) {
        this.context = context;
    }
}
