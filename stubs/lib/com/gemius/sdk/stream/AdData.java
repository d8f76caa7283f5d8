// A stand-in for the Gemius SDK's com.gemius.sdk.stream.AdData, which no registry serves here: the
// description of an ad in a stream. It is only held, never sent.
package com.gemius.sdk.stream;

public class AdData extends ContentData {
}
