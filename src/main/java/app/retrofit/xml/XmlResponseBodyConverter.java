/*
 * Reads a response body as XML into an instance of the target class with the Serializer, honoring
 * the strict flag, and closes the body on every path.
 */
package app.retrofit.xml;

import java.io.IOException;

import org.simpleframework.xml.Serializer;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class XmlResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  public final Class<T> type;
  public final Serializer serializer;
  public final boolean strict;

  public XmlResponseBodyConverter(Class<T> type, Serializer serializer, boolean strict) {
    this.type = type;
    this.serializer = serializer;
    this.strict = strict;
  }

  @Override public T convert(ResponseBody value) throws IOException {
    try {
      T object = serializer.read(type, value.charStream(), strict);
      // A null result becomes an IllegalStateException naming the type, so callers never receive
      // null.
      if (object == null) {
        throw new IllegalStateException("Could not deserialize body as " + type);
      }
      return object;
    } catch (RuntimeException | IOException e) {
      throw e;
    } catch (Exception e) {
      // Checked exceptions from Serializer.read other than IOException are wrapped to fit the
      // convert signature.
      throw new RuntimeException(e);
    } finally {
      value.close();
    }
  }
}
