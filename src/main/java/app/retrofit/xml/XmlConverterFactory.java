/*
 * Supplies Retrofit with converters that turn request objects into XML bodies and XML response
 * bodies back into objects, both through one shared Simple XML Serializer. Only plain Class types
 * are handled. For any other Type, such as a parameterized List, each method returns null, which
 * tells Retrofit to try the next registered factory.
 */
package app.retrofit.xml;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.simpleframework.xml.Serializer;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@linkplain Converter.Factory converter} which uses XML.
 */
@Deprecated
public final class XmlConverterFactory extends Converter.Factory {

  /**
   * Create an instance.
   *
   */
  public static XmlConverterFactory create(Serializer serializer) {
    if (serializer == null) throw new NullPointerException("serializer == null");
    // Instances built here always read in non-strict mode; the public constructor is the only way
    // to get strict set to true.
    return new XmlConverterFactory(serializer, false);
  }

  public final Serializer serializer;
  public final boolean strict;

  public XmlConverterFactory(Serializer serializer, boolean strict) {
    this.serializer = serializer;
    this.strict = strict;
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations, Retrofit retrofit) {
    if (!(type instanceof Class<?>)) {
      return null;
    }
    return new XmlRequestBodyConverter<>(serializer);
  }

  @Override public Converter<ResponseBody, ?> responseBodyConverter(Type type,
      Annotation[] annotations, Retrofit retrofit) {
    if (!(type instanceof Class<?>)) {
      return null;
    }
    return new XmlResponseBodyConverter<>((Class<?>) type, serializer, strict);
  }

}
