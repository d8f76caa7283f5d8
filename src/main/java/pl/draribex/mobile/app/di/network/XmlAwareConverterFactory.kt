package pl.draribex.mobile.app.di.network

import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.simpleframework.xml.convert.AnnotationStrategy
import org.simpleframework.xml.core.Persister
import pl.draribex.mobile.data.source.ixdador.service.annotations.Xml
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Chooses the converter by annotation. Request bodies and string conversions always go to Moshi.
 */
class XmlAwareConverterFactory(private val moshiConverterFactory: MoshiConverterFactory) : Converter.Factory() {


    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        return moshiConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    /**
     * Responses of methods annotated with [Xml] are read as XML, all others are handed to Moshi.
     */
    override fun responseBodyConverter(
        type: Type?,
        annotations: Array<Annotation>,
        retrofit: Retrofit?
    ): Converter<ResponseBody, *>? {
        // Any Xml annotation selects the XML converter. The return inside forEach exits the whole
        // function, not just the lambda.
        annotations.forEach {
            if (it is Xml) {
                return SimpleXmlConverterFactory.create(Persister(AnnotationStrategy()))
                    .responseBodyConverter(type, annotations, retrofit)
            }
        }
        // Also reached when annotations is empty.
        return moshiConverterFactory.responseBodyConverter(type, annotations, retrofit)
    }


    /**
     * Returns a [String] converter for `type`, or null if it cannot be handled by this
     * factory. This is used as a convenience for converting a type to a string for a string field
     * on Retrofit built-in annotation.
     *
     * @param annotations annotations on the declaration, in case they are needed for matching.
     */
    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        // Calling through the function reference behaves the same as a direct call.
        return (moshiConverterFactory::stringConverter)(type, annotations, retrofit)
    }
}
