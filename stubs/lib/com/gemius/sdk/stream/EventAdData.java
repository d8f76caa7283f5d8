// A stand-in for the Gemius SDK's com.gemius.sdk.stream.EventAdData, which no registry serves here:
// the data attached to an ad event. It is only held, never sent.
package com.gemius.sdk.stream;

public class EventAdData extends EventData {
}
