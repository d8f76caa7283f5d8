/*
 * Retrofit converter factory that always uses Moshi for request bodies and string parameters but
 * chooses per endpoint for responses. Retrofit hands responseBodyConverter the service method's
 * annotations, so a method marked with Xml is read by Simple XML and every other one by the
 * wrapped Moshi factory. A null result from either delegate lets Retrofit try the next registered
 * factory.
 */
package pl.galverex.android.i18n

import org.simpleframework.xml.convert.AnnotationStrategy
import org.simpleframework.xml.core.Persister
import pl.draribex.mobile.data.source.ixdador.service.annotations.Xml
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Delegates to Moshi; responses carrying an Xml annotation are read by an XML converter instead.
 */
class CompositeConverterFactory(private val moshiConverterFactory: MoshiConverterFactory) :
    retrofit2.Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): retrofit2.Converter<*, RequestBody>? =
        moshiConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    override fun responseBodyConverter(
        type: Type?,
        annotations: Array<out Annotation>,
        retrofit: Retrofit?
    ): retrofit2.Converter<ResponseBody, *>? {
        return if (annotations.any { it is Xml }) {
            // A new Simple XML factory is built on each lookup, and AnnotationStrategy lets model
            // classes choose their own converters through Simple XML's Convert annotation.
            val xmlFactory = SimpleXmlConverterFactory.create(
                Persister(AnnotationStrategy())
            )
            xmlFactory.responseBodyConverter(type, annotations, retrofit)
        } else {
            moshiConverterFactory.responseBodyConverter(type, annotations, retrofit)
        }
    }

    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): retrofit2.Converter<*, String>? =
        moshiConverterFactory.stringConverter(type, annotations, retrofit)
}
