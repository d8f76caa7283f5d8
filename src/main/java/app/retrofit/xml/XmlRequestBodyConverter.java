/*
 * Writes a value as XML through the Serializer into an in-memory okio Buffer, then wraps those
 * bytes as a request body typed application/xml in UTF-8.
 */
package app.retrofit.xml;

import java.io.IOException;
import java.io.OutputStreamWriter;

import okio.Buffer;

import org.simpleframework.xml.Serializer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public final class XmlRequestBodyConverter<T> implements Converter<T, RequestBody> {
  public static final MediaType MEDIA_TYPE = MediaType.get("application/xml; charset=UTF-8");

  public final Serializer serializer;

  public XmlRequestBodyConverter(Serializer serializer) {
    this.serializer = serializer;
  }

  @Override
  public RequestBody convert(T value) throws IOException {
    Buffer buffer = new Buffer();
    try {
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), "UTF-8");
        serializer.write(value, writer);
        // Flushing pushes the characters still held by the writer into the buffer; without it the
        // body could come out empty or cut short.
        writer.flush();
    }
    catch (RuntimeException | IOException e) {
      // IO and runtime errors pass through unchanged, while other checked exceptions from
      // Serializer.write are wrapped, since convert declares only IOException.
      throw e;
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
    return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
  }
}
