/*
 * encode writes each cookie field, in a fixed order, through Java object serialization and turns
 * every byte into two lowercase hex digits. decode parses the hex back into bytes and reads the
 * same fields in the same order. A field added, removed or moved in one method must change in the
 * other too, or decoding reads values into the wrong setters.
 */
package pl.draribex.mobile.data.source.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpCookie;

/**
 * Turns an HttpCookie (not Serializable itself) into a hex string for the preferences of
 * PersistentCookieStore and back. Returns null when the cookie cannot be encoded or decoded.
 */
public class SerializableHttpCookie {

    public String encode(HttpCookie cookie) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // writeObject takes null strings, so a cookie with no comment, domain, path or port list
        // still encodes.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(cookie.getName());
            out.writeObject(cookie.getValue());
            out.writeObject(cookie.getComment());
            out.writeObject(cookie.getCommentURL());
            out.writeObject(cookie.getDomain());
            out.writeLong(cookie.getMaxAge());
            out.writeObject(cookie.getPath());
            out.writeObject(cookie.getPortlist());
            out.writeInt(cookie.getVersion());
            out.writeBoolean(cookie.getSecure());
            out.writeBoolean(cookie.getDiscard());
            out.writeBoolean(cookie.isHttpOnly());
        } catch (IOException e) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes.toByteArray()) {
            // Masking with 0xff turns the signed byte into 0 to 255: byte -1 becomes "ff" rather
            // than a sign-extended value, so each byte always takes exactly two characters.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    public HttpCookie decode(String encoded) {
        // Two characters per byte; with an odd length, the integer division drops the last
        // character.
        byte[] data = new byte[encoded.length() / 2];
        for (int i = 0; i < data.length; i++) {
            // The cast to byte wraps pairs above 7f: "ff" parses to 255 and becomes -1, undoing
            // the masking in encode.
            data[i] = (byte) Integer.parseInt(encoded.substring(i * 2, i * 2 + 2), 16);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            // Java evaluates arguments left to right, so the name is read before the value, as
            // encode wrote them.
            HttpCookie cookie = new HttpCookie((String) in.readObject(), (String) in.readObject());
            cookie.setComment((String) in.readObject());
            cookie.setCommentURL((String) in.readObject());
            cookie.setDomain((String) in.readObject());
            cookie.setMaxAge(in.readLong());
            cookie.setPath((String) in.readObject());
            cookie.setPortlist((String) in.readObject());
            cookie.setVersion(in.readInt());
            cookie.setSecure(in.readBoolean());
            cookie.setDiscard(in.readBoolean());
            cookie.setHttpOnly(in.readBoolean());
            return cookie;
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
