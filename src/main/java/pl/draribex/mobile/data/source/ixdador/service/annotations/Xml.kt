package pl.draribex.mobile.data.source.ixdador.service.annotations

/**
 * Marks a Retrofit method whose response body is XML; the converter factories read it with
 * the Simple XML converter instead of Moshi.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Xml
