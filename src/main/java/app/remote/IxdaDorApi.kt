/*
 * Declares the main REST surface as a Retrofit interface, where each method maps to one HTTP call.
 * Retrofit's proxy resolves relative paths against its base URL, fills the path segments and query
 * parameters, and wraps the reply in an RxJava Single, Observable or Completable, or in a raw
 * Call. A nullable query or header argument is left out of the request when it is null, and a list
 * argument repeats its parameter once per element. Each call is independent and is only sent when
 * the returned value is subscribed to or executed.
 */
package app.remote

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import okhttp3.ResponseBody
import pl.draribex.mobile.data.source.ixdador.IxdaDorContentType
import pl.draribex.mobile.data.source.ixdador.service.pojo.ApiInfoPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.AvailableItemPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.ItemPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.MenuItemPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.ProfileAvatarPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.ProfilePojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.PromotionPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.RecordedItemsWrapperPojoResponse
import pl.draribex.mobile.data.source.ixdador.service.pojo.adult.AdultPinPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.agreement.AgreementRegistrationPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.bookmark.BookmarkRequestBody
import pl.draribex.mobile.data.source.ixdador.service.pojo.bookmark.BookmarksPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.category.SubCategoryPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.document.DefaultProfileLanguagePojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.document.DocumentPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.document.GeoIpFailedDialogDocumentPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.document.LanguagesPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.login.LoginWithCodeRequestBody
import pl.draribex.mobile.data.source.ixdador.service.pojo.login.OneTimeCodePojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.login.OneTimeCodeRequestBody
import pl.draribex.mobile.data.source.ixdador.service.pojo.login.SubscriberDetailPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.pagination.PaginationPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.payment.PaymentItemPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.payment.SubscriptionItemPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.playback.PlayerConfigPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.playlist.ProductPlayListPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import retrofit2.Call
import retrofit2.Response
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface IxdaDorApi {

    /**
     * The type argument is URL-encoded into one path segment, so a slash inside it is sent as %2F
     * rather than adding a segment. The static Cache-Control header asks caches to revalidate
     * instead of serving a stored menu.
     */
    @GET("documents/{type}/content")
    @Headers("Cache-Control: no-cache, max-age=0")
    fun getMenuItems(@Path("type") type: String): Single<List<MenuItemPojo>>

    @GET("documents/error-msg-geoip-failed/content")
    fun getGeoIpFailedDialogDocument(): Single<GeoIpFailedDialogDocumentPojo>


    /**
     * Hits the same endpoint as getRawApiInfo, but the body is parsed into ApiInfoPojo and the
     * no-cache header is absent, so a configured HTTP cache may answer it.
     */
    @GET("info")
    fun getApiInfo(): Single<ApiInfoPojo>

    /**
     * Returns an unparsed Call, so the caller must run execute() or enqueue() and then read and
     * close the ResponseBody itself.
     */
    @GET("info")
    @Headers("Cache-Control: no-cache, max-age=0")
    fun getRawApiInfo(): Call<ResponseBody>

    /**
     * The leading slash resolves this path from the host root and discards any path on the base
     * URL. The Observable emits one document and then completes.
     */
    @GET("/api/documents/{alias}")
    fun getDocument(@Path("alias") alias: String): Observable<DocumentPojo>

    /**
     * This path is also rooted by its leading slash, unlike the relative product paths elsewhere
     * in this interface.
     */
    @GET("/api/products/bundles")
    fun getBundles(): Single<List<IxdaDorItemPojo>>

    /**
     * The id and mediaType fill path segments and videoType is always sent. videoSessionId and the
     * two headers are left out entirely when passed as null.
     */
    @GET("products/{id}/{mediaType}/playlist")
    fun getPlaylist(
        @Path("id") id: Int,
        @Path("mediaType") type: String,
        @Query("videoType") videoType: String,
        @Query("videoSessionId") videoSessionId: String?,
        @Header("API-AdvertisingId") advertisingId: String?,
        @Header("API-GdprConsentString") gdprConsentString: String?
    ): Single<ProductPlayListPojo>

    @PUT
    fun putByUrl(@Url url: String): Completable

    /**
     * Because the body is wrapped in Response, a non-2xx status arrives as a normal emission that
     * carries the status and error body. Only transport or parsing failures reach onError.
     */
    @POST("subscribers/login")
    fun loginWithOneTimeCode(
        @Body body: OneTimeCodeRequestBody
    ): Observable<Response<SubscriberDetailPojo>>

    /**
     * The request is posted with an empty body, and the static header asks to keep the connection
     * open.
     */
    @POST("subscribers/devices/codes")
    @Headers("Connection: keep-alive")
    fun createDeviceCodes(): Single<OneTimeCodePojo>

    /**
     * providerId is sent as the code query parameter next to the serialized body. As with the
     * one-time-code login, HTTP error statuses come back inside Response instead of as errors.
     */
    @POST("subscribers/sso/tvp/login")
    fun loginWithSso(@Query("code") providerId: String, @Body body: LoginWithCodeRequestBody):
            Single<Response<SubscriberDetailPojo>>

    /**
     * The body is read as an untyped map, so the concrete value types come from how the converter
     * maps numbers, objects and arrays.
     */
    @GET("diagnostic")
    fun getDiagnostics(): Single<Map<String, Any>>

    @GET("subscribers/detail")
    fun getSubscriberDetail(): Single<SubscriberDetailPojo>

    /**
     * Rooted at the host by its leading slash, like the other /api/ paths.
     */
    @GET("/api/subscribers/promotions")
    fun getPromotions(): Single<PromotionPojo>

    /**
     * Response<Void> discards any body, so callers decide from the status code alone. A non-2xx
     * status is emitted rather than raised.
     */
    @GET("subscribers/products/available/changed")
    fun getAvailableItemsChanged(): Single<Response<Void>>

    @GET("subscribers/products/available/list")
    fun getAvailableItems(): Single<List<AvailableItemPojo>>

    @POST("subscribers/logout")
    fun logout(): Completable

    @PUT("subscribers/httpsession")
    fun refreshHttpSession(): Single<SubscriberDetailPojo.HttpSessionPojo>

    /**
     * itemListHash and isKids are omitted when null, while type is always sent.
     */
    @GET("subscribers/bookmarks")
    fun getBookmarks(
        @Query("type") type: String,
        @Query("hash") itemListHash: String?,
        @Query("kids") isKids: Boolean?
    ): Single<BookmarksPojo>

    @POST("subscribers/bookmarks")
    fun addBookmark(@Body body: BookmarkRequestBody, @Query("type") type: String): Completable

    /**
     * Sends a single itemId under the bracketed itemId[] key. type, profileId and token are all
     * required and always written.
     */
    @DELETE("subscribers/bookmarks")
    fun deleteBookmark(
        @Query("itemId[]") itemId: Int,
        @Query("type") type: String,
        @Query("profileId") profileId: Int,
        @Query("token") token: String
    )
            : Completable

    @DELETE
    fun deleteByUrl(@Url url: String): Completable

    @GET("subscribers/profiles/avatars")
    fun getProfileAvatars(): Observable<List<ProfileAvatarPojo>>

    /**
     * The profile id goes in the path while the whole ProfilePojo is serialized as the body. The
     * reply is parsed back into a ProfilePojo.
     */
    @PUT("subscribers/profiles/{profileId}")
    fun updateProfile(
        @Path("profileId") profileId: Int,
        @Body profile: ProfilePojo
    ): Single<ProfilePojo>

    /**
     * The argument is a wrapper object serialized as the request body, not a bare value.
     */
    @PUT("subscribers/profiles/languages/default")
    fun updateDefaultProfileLanguage(@Body languageId: DefaultProfileLanguagePojo): Completable

    @GET("subscribers/profiles/languages")
    fun getProfileLanguages(): Single<LanguagesPojo>

    @POST("subscribers/profiles")
    fun createProfile(@Body profile: ProfilePojo): Single<ProfilePojo>

    @DELETE("subscribers/profiles/{profileId}")
    fun deleteProfile(@Path("profileId") profileId: Int): Completable

    @GET("products/vods/{id}/sections")
    fun getVodSections(@Path("id") sectionId: Int): Single<List<IxdaDorItemPojo>>

    @GET("products/vods/{id}/recommendations")
    fun getVodRecommendations(@Path("id") vodId: Int, @Query("maxResults") max: Int): Single<List<IxdaDorItemPojo>>

    @GET("products/vods/serials/{id}/seasons")
    fun getSeasons(@Path("id") seasonId: Int): Single<List<IxdaDorItemPojo>>

    @GET("products/vods/serials/{serialId}/seasons/{seasonId}/episodes")
    fun getSeasonEpisodes(
        @Path("serialId") serialId: Int,
        @Path("seasonId") seasonId: Int
    ): Single<List<IxdaDorItemPojo>>

    /**
     * A null rating drops maxRating from the query.
     */
    @GET("products/vods/serials/{id}")
    fun getSerial(@Path("id") serialId: Int, @Query("maxRating") rating: Int?): Single<IxdaDorItemPojo>

    @GET("products/vods/{id}/serials/recommendations")
    fun getSerialRecommendations(@Path("id") serialId: Int, @Query("maxResults") max: Int): Single<List<IxdaDorItemPojo>>

    /**
     * Only firstResult and maxResults are required; every other filter defaults to null and is
     * then omitted. List filters repeat their key. For example, firstResult 0, maxResults 20 and
     * vodFilters ["a","b"] send firstResult=0&maxResults=20&vodFilter[]=a&vodFilter[]=b.
     */
    @GET("products/vods")
    fun getAllVodsPagination(
        @Query("firstResult") firstResult: Int,
        @Query("maxResults") maxResults: Int,
        @Query("categoryId[]") categoryId: Int? = null,
        @Query("sort") sort: String? = null,
        @Query("order") order: String? = null,
        @Query("vodFilter[]") vodFilters: List<String>? = null,
        @Query("ratingFilter") ratingFilter: String? = null,
        @Query("productId[]") productIds: List<Long>? = null,
        @Query("itemType[]") contentTypes: List<String>? = null
    ): Single<PaginationPojo<IxdaDorItemPojo>>

    /**
     * Uses the same endpoint as getAllVodsPagination but with required arguments. categoryId
     * cannot be null, but an empty list adds no categoryId[] parameter, and maxRating is dropped
     * when null.
     */
    @GET("products/vods")
    fun getVods(
        @Query("mainCategoryId[]") mainCategoryId: Int,
        @Query("categoryId[]") categoryId: List<Int>,
        @Query("firstResult") firstResult: Int,
        @Query("maxResults") maxResults: Int,
        @Query("sort") sort: String,
        @Query("order") order: String,
        @Query("maxRating") rating: Int?
    ): Single<PaginationPojo<IxdaDorItemPojo>>

    /**
     * getVodById and getVodDetails issue an identical request and parse the same IxdaDorItemPojo
     * shape.
     */
    @GET("products/vods/{id}")
    fun getVodById(@Path("id") vodId: Int, @Query("maxRating") rating: Int?): Single<IxdaDorItemPojo>

    @GET("products/vods/{id}")
    fun getVodDetails(@Path("id") itemId: Int, @Query("maxRating") rating: Int?): Single<IxdaDorItemPojo>

    /**
     * vodType becomes a path segment through the string converter, which by default uses
     * toString(). When callers omit them, Kotlin defaults send firstResult=0, maxResults=100 and
     * episodes=false. Non-null booleans are always written, and a null maxRating is never written.
     */
    @GET("products/vods/search/{vodType}")
    fun getSearchVods(
        @Path("vodType") vodType: IxdaDorContentType,
        @Query("keyword") query: String,
        @Query("firstResult") firstItem: Int = 0,
        @Query("maxResults") maxItems: Int = 100,
        @Query("maxRating") maxRating: Int? = null,
        @Query("episodes") hasEpisodes: Boolean = false
    ): Single<PaginationPojo<IxdaDorItemPojo>>

    /**
     * mainCategoryId and maxRating are nullable here and are dropped when null, whereas getVods
     * requires mainCategoryId.
     */
    @GET("products/lives")
    fun getLiveChannels(
        @Query("maxRating") maxRating: Int?,
        @Query("mainCategoryId[]") mainCategoryId: Int?,
        @Query("categoryId[]") categoryId: List<Int>,
        @Query("firstResult") firstResult: Int,
        @Query("maxResults") maxResults: Int
    ): Single<PaginationPojo<IxdaDorItemPojo>>

    /**
     * With no paging arguments, the Kotlin defaults request the first 100 matches with
     * explain=false. The keyword is URL-encoded as a query value.
     */
    @GET("products/lives/search")
    fun getSearchLiveChannels(
        @Query("keyword") query: String,
        @Query("firstResult") firstItem: Int = 0,
        @Query("maxResults") maxItems: Int = 100,
        @Query("explain") explain: Boolean = false,
        @Query("maxRating") maxRating: Int? = null
    ): Single<PaginationPojo<IxdaDorItemPojo>>

    @GET("products/lives/{id}")
    fun getLiveChannel(@Path("id") liveChannelId: Int, @Query("maxRating") rating: Int?): Single<IxdaDorItemPojo>

    @GET("products/lives/{id}/recommendations")
    fun getLiveRecommendations(@Path("id") liveChannelId: Int, @Query("maxResults") max: Int): Single<List<IxdaDorItemPojo>>

    /**
     * since and till are passed through as plain text, so the caller sets their format. An empty
     * liveIds list sends no liveId[] parameter.
     */
    @GET("products/lives/programmes")
    fun getLiveProgrammes(
        @Query("maxRating") maxRating: Int?,
        @Query("liveId[]") liveIds: List<Int>,
        @Query("since") since: String,
        @Query("till") till: String
    ): Single<List<IxdaDorItemPojo>>

    @GET("products/lives/programmes/{id}")
    fun getLiveProgramme(
        @Path("id") liveProgrammeId: Int,
        @Query("maxRating") rating: Int?
    ): Single<IxdaDorItemPojo>

    /**
     * Reads the generic items resource and parses it into ItemPojo rather than IxdaDorItemPojo.
     */
    @GET("items/{id}")
    fun getItem(@Path("id") itemId: Int): Single<ItemPojo>

    /**
     * Uses the same defaults as the live-channel search, plus catchup=false, which is always sent.
     */
    @GET("products/lives/programmes/search")
    fun getSearchLiveProgrammes(
        @Query("keyword") query: String,
        @Query("firstResult") firstItem: Int = 0,
        @Query("maxResults") maxItems: Int = 100,
        @Query("explain") explain: Boolean = false,
        @Query("maxRating") maxRating: Int? = null,
        @Query("catchup") catchup: Boolean = false
    ): Single<PaginationPojo<IxdaDorItemPojo>>

    @GET("products/lives/recordings/directories")
    fun getRecordingDirectories(): Observable<RecordedItemsWrapperPojoResponse>

    /**
     * Posted with an empty body; only the programme id in the path identifies what to record.
     */
    @POST("products/lives/recordings/programmes/{programmeId}/directories")
    fun scheduleRecording(@Path("programmeId") programmeId: Int): Completable

    @POST("subscribers/notifications/items/{itemId}/subscribe")
    fun subscribeToItemNotifications(@Path("itemId") itemId: Int): Completable

    /**
     * The main category is sent as plain mainCategoryId, without the [] suffix used by the product
     * queries. type and maxRating are omitted when null.
     */
    @GET("items/categories")
    fun getSubCategories(
        @Query("mainCategoryId") mainCategory: Int,
        @Query("type") type: String?,
        @Query("maxRating") maxRating: Int?
    ): Single<List<SubCategoryPojo>>

    /**
     * getSection and getSectionByName fill the same path position, one with a numeric id and one
     * with a name. They parse different body shapes: a single item versus a list.
     */
    @GET("products/sections/{sectionId}")
    fun getSection(@Path("sectionId") sectionId: Int, @Query("maxRating") rating: Int?): Single<IxdaDorItemPojo>

    @GET("products/sections/{sectionName}")
    fun getSectionByName(@Path("sectionName") sectionName: String, @Query("maxRating") rating: Int?): Single<List<IxdaDorItemPojo>>

    @GET("products/sections/searchengine")
    fun getSearchEngineSections(@Query("elementsLimit") limit: Int, @Query("maxRating") rating: Int?): Single<List<IxdaDorItemPojo>>

    /**
     * contextId defaults to null and is then left out of the query.
     */
    @GET("products/sections/{sectionId}/recommendations")
    fun getSectionRecommendations(@Path("sectionId") sectionId: Int, @Query("contextId") contextId: Int? = null): Single<IxdaDorItemPojo>

    @GET("products/{productId}/{mediaType}/player/configuration")
    fun getPlayerConfiguration(
        @Path("productId") productId: Int,
        @Path("mediaType") mediaType: String,
        @Query("videoType") videoType: String
    ): Single<PlayerConfigPojo>

    /**
     * setAdultPin posts to subscribers/adult/pin while updateAdultPin puts to subscribers/pin, and
     * both send the same AdultPinPojo body.
     */
    @POST("subscribers/adult/pin")
    fun setAdultPin(@Body body: AdultPinPojo): Completable

    @PUT("subscribers/pin")
    fun updateAdultPin(@Body body: AdultPinPojo): Completable

    @GET("subscribers/agreements")
    fun getAgreements(): Single<List<AgreementRegistrationPojo>>

    /**
     * The path is rooted by its leading slash, and bundleId is a Long, unlike the Int ids
     * elsewhere. maxRating defaults to null and is then omitted.
     */
    @GET("/api/products/bundles/{bundleId}")
    fun getBundleDetails(@Path("bundleId") bundleId: Long, @Query("maxRating") rating: Int? = null): Single<IxdaDorItemPojo>

    /**
     * getPayments and getSubscriptions page with the same required pair; for example, 0 and 20
     * send firstResult=0&maxResults=20.
     */
    @GET("subscribers/payments")
    fun getPayments(
        @Query("firstResult") firstItem: Int, @Query("maxResults") maxItems: Int
    ): Single<PaginationPojo<PaymentItemPojo>>

    @GET("subscribers/subscriptions")
    fun getSubscriptions(
        @Query("firstResult") firstItem: Int, @Query("maxResults") maxItems: Int
    ): Single<PaginationPojo<SubscriptionItemPojo>>
}
