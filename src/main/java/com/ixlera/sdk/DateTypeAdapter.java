/*
 * Converts dates to and from UTC text in one fixed form for Gson; JSON null maps to a null Date
 * both ways.
 */
package com.ixlera.sdk;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates of the SDK's API as UTC "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" strings; null stays null.
 */
public class DateTypeAdapter extends TypeAdapter<Date> {

    /**
     * A new formatter is made per call because SimpleDateFormat keeps mutable state, so one
     * instance must not be shared across threads.
     */
    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // The trailing 'Z' is a literal, so the zone is always UTC. Text ending in seconds and
        // then Z, with no milliseconds, fails to parse.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(format().format(value));
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        try {
            return format().parse(text);
        } catch (ParseException e) {
            // The parse failure becomes an IOException, the checked exception read declares, and
            // the message keeps the bad text.
            throw new IOException("Unparseable date: " + text, e);
        }
    }
}
