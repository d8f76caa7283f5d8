package app.remote

import cs.a_2
import cs.b_2
import cs.f_2
import cs.i_2
import cs.k_2
import cs.o_2
import cs.p_2
import cs.s_2
import cs.t_2
import cs.y_2
import okhttp3.ResponseBody
import pl.draribex.mobile.data.source.ixdador.IxdaDorRepository2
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
import ze.m_2

interface IxdaDorApi {

    /**
     * The Cache-Control header asks HTTP caches to revalidate rather than serve a stored menu;
     * type fills the {type} segment.
     */
    @f_2("documents/{type}/content")
    @k_2("Cache-Control: no-cache, max-age=0")
    fun getMenuItems(@s_2("type") type: String): ze.s_2<List<MenuItemPojo>>

    @f_2("documents/error-msg-geoip-failed/content")
    fun getGeoIpFailedDialogDocument(): ze.s_2<GeoIpFailedDialogDocumentPojo>


    @f_2("info")
    fun getApiInfo(): ze.s_2<ApiInfoPojo>

    /**
     * Same path as getApiInfo but with no-cache and an unparsed body; the OkHttp ResponseBody must
     * be closed by whoever reads it.
     */
    @f_2("info")
    @k_2("Cache-Control: no-cache, max-age=0")
    fun getRawApiInfo(): Call<ResponseBody>

    /**
     * The leading slash resolves this path from the host root, not under the base URL's path like
     * the relative paths around it.
     */
    @f_2("/api/documents/{alias}")
    fun getDocument(@s_2("alias") alias: String): m_2<DocumentPojo>

    /**
     * Leading slash: resolved from the host root.
     */
    @f_2("/api/products/bundles")
    fun getBundles(): ze.s_2<List<IxdaDorItemPojo>>

    /**
     * id and type fill the path segments; the last two values travel under the API- header names
     * shown.
     */
    @f_2("products/{id}/{mediaType}/playlist")
    fun getPlaylist(
        @s_2("id") id: Int,
        @s_2("mediaType") type: String,
        @t_2("videoType") videoType: String,
        @t_2("videoSessionId") videoSessionId: String,
        @i_2("API-AdvertisingId") advertisingId: String,
        @i_2("API-GdprConsentString") gdprConsentString: String
    ): ze.s_2<ProductPlayListPojo>

    /**
     * The annotation gives no path, so the target rests entirely on url.
     */
    @p_2
    fun putByUrl(@y_2 url: String): ze.b_2

    @o_2("subscribers/login")
    fun loginWithOneTimeCode(
        @a_2 body: OneTimeCodeRequestBody
    ): m_2<Response<SubscriberDetailPojo>>

    /**
     * Sends an explicit keep-alive header with this request only.
     */
    @o_2("subscribers/devices/codes")
    @k_2("Connection: keep-alive")
    fun createDeviceCodes(): ze.s_2<OneTimeCodePojo>

    /**
     * The value held in providerId is sent under the key code.
     */
    @o_2("subscribers/sso/tvp/login")
    fun loginWithSso(@t_2("code") providerId: String, @a_2 body: LoginWithCodeRequestBody):
            ze.s_2<Response<SubscriberDetailPojo>>

    @f_2("diagnostic")
    fun getDiagnostics(): ze.s_2<Map<String, Any>>

    @f_2("subscribers/detail")
    fun getSubscriberDetail(): ze.s_2<SubscriberDetailPojo>

    /**
     * Leading slash: resolved from the host root.
     */
    @f_2("/api/subscribers/promotions")
    fun getPromotions(): ze.s_2<PromotionPojo>

    /**
     * Response<Void> skips body conversion; only the status and headers are available.
     */
    @f_2("subscribers/products/available/changed")
    fun getAvailableItemsChanged(): ze.s_2<Response<Void>>

    @f_2("subscribers/products/available/list")
    fun getAvailableItems(): ze.s_2<List<AvailableItemPojo>>

    @o_2("subscribers/logout")
    fun logout(): ze.b_2

    @p_2("subscribers/httpsession")
    fun refreshHttpSession(): ze.s_2<SubscriberDetailPojo.HttpSessionPojo>

    /**
     * isKids is nullable, unlike the other two values.
     */
    @f_2("subscribers/bookmarks")
    fun getBookmarks(
        @t_2("type") type: String,
        @t_2("hash") itemListHash: String,
        @t_2("kids") isKids: Boolean?
    ): ze.s_2<BookmarksPojo>

    @o_2("subscribers/bookmarks")
    fun addBookmark(@a_2 body: BookmarkRequestBody, @t_2("type") type: String): ze.b_2

    /**
     * A single itemId is sent under the bracketed itemId[] key; all four values are required.
     */
    @b_2("subscribers/bookmarks")
    fun deleteBookmark(
        @t_2("itemId[]") itemId: Int,
        @t_2("type") type: String,
        @t_2("profileId") profileId: Int,
        @t_2("token") token: String
    )
            : ze.b_2

    /**
     * As with putByUrl, the whole target comes from url.
     */
    @b_2
    fun deleteByUrl(@y_2 url: String): ze.b_2

    @f_2("subscribers/profiles/avatars")
    fun getProfileAvatars(): m_2<List<ProfileAvatarPojo>>

    @p_2("subscribers/profiles/{profileId}")
    fun updateProfile(
        @s_2("profileId") profileId: Int,
        @a_2 profile: ProfilePojo
    ): ze.s_2<ProfilePojo>

    @p_2("subscribers/profiles/languages/default")
    fun updateDefaultProfileLanguage(@a_2 languageId: DefaultProfileLanguagePojo): ze.b_2

    @f_2("subscribers/profiles/languages")
    fun getProfileLanguages(): ze.s_2<LanguagesPojo>

    @o_2("subscribers/profiles")
    fun createProfile(@a_2 profile: ProfilePojo): ze.s_2<ProfilePojo>

    @b_2("subscribers/profiles/{profileId}")
    fun deleteProfile(@s_2("profileId") profileId: Int): ze.b_2

    /**
     * The value named sectionId fills the {id} segment of the VOD path.
     */
    @f_2("products/vods/{id}/sections")
    fun getVodSections(@s_2("id") sectionId: Int): ze.s_2<List<IxdaDorItemPojo>>

    @f_2("products/vods/{id}/recommendations")
    fun getVodRecommendations(@s_2("id") vodId: Int, @t_2("maxResults") max: Int): ze.s_2<List<IxdaDorItemPojo>>

    /**
     * The value named seasonId fills the serial {id} segment.
     */
    @f_2("products/vods/serials/{id}/seasons")
    fun getSeasons(@s_2("id") seasonId: Int): ze.s_2<List<IxdaDorItemPojo>>

    @f_2("products/vods/serials/{serialId}/seasons/{seasonId}/episodes")
    fun getSeasonEpisodes(
        @s_2("serialId") serialId: Int,
        @s_2("seasonId") seasonId: Int
    ): ze.s_2<List<IxdaDorItemPojo>>

    @f_2("products/vods/serials/{id}")
    fun getSerial(@s_2("id") serialId: Int, @t_2("maxRating") rating: Int?): ze.s_2<IxdaDorItemPojo>

    @f_2("products/vods/{id}/serials/recommendations")
    fun getSerialRecommendations(@s_2("id") serialId: Int, @t_2("maxResults") max: Int): ze.s_2<List<IxdaDorItemPojo>>

    /**
     * Every filter defaults to null; the bracketed keys are kept exactly as written.
     */
    @f_2("products/vods")
    fun getAllVodsPagination(
        @t_2("firstResult") firstResult: Int,
        @t_2("maxResults") maxResults: Int,
        @t_2("categoryId[]") categoryId: Int? = null,
        @t_2("sort") sort: String? = null,
        @t_2("order") order: String? = null,
        @t_2("vodFilter[]") vodFilters: List<String>? = null,
        @t_2("ratingFilter") ratingFilter: String? = null,
        @t_2("productId[]") productIds: List<Long>? = null,
        @t_2("itemType[]") contentTypes: List<String>? = null
    ): ze.s_2<PaginationPojo<IxdaDorItemPojo>>

    /**
     * categoryId may hold several values under one categoryId[] key; mainCategoryId is a single
     * value under a bracketed key.
     */
    @f_2("products/vods")
    fun getVods(
        @t_2("mainCategoryId[]") mainCategoryId: Int,
        @t_2("categoryId[]") categoryId: List<Int>,
        @t_2("firstResult") firstResult: Int,
        @t_2("maxResults") maxResults: Int,
        @t_2("sort") sort: String,
        @t_2("order") order: String,
        @t_2("maxRating") rating: Int?
    ): ze.s_2<PaginationPojo<IxdaDorItemPojo>>

    /**
     * Builds the same request as getVodDetails.
     */
    @f_2("products/vods/{id}")
    fun getVodById(@s_2("id") vodId: Int, @t_2("maxRating") rating: Int?): ze.s_2<IxdaDorItemPojo>

    /**
     * Builds the same request as getVodById.
     */
    @f_2("products/vods/{id}")
    fun getVodDetails(@s_2("id") itemId: Int, @t_2("maxRating") rating: Int?): ze.s_2<IxdaDorItemPojo>

    /**
     * The enum value is turned into text for the path; paging defaults to the first 100 results,
     * without episodes.
     */
    @f_2("products/vods/search/{vodType}")
    fun getSearchVods(
        @s_2("vodType") vodType: IxdaDorRepository2.IxdaDorContentType,
        @t_2("keyword") query: String,
        @t_2("firstResult") firstItem: Int = 0,
        @t_2("maxResults") maxItems: Int = 100,
        @t_2("maxRating") maxRating: Int? = null,
        @t_2("episodes") hasEpisodes: Boolean = false
    ): ze.s_2<PaginationPojo<IxdaDorItemPojo>>

    /**
     * maxRating and mainCategoryId are nullable; the category list is required, though it may be
     * empty.
     */
    @f_2("products/lives")
    fun getLiveChannels(
        @t_2("maxRating") maxRating: Int?,
        @t_2("mainCategoryId[]") mainCategoryId: Int?,
        @t_2("categoryId[]") categoryId: List<Int>,
        @t_2("firstResult") firstResult: Int,
        @t_2("maxResults") maxResults: Int
    ): ze.s_2<PaginationPojo<IxdaDorItemPojo>>

    /**
     * Defaults ask for the first 100 matches, without explain and with no rating limit.
     */
    @f_2("products/lives/search")
    fun getSearchLiveChannels(
        @t_2("keyword") query: String,
        @t_2("firstResult") firstItem: Int = 0,
        @t_2("maxResults") maxItems: Int = 100,
        @t_2("explain") explain: Boolean = false,
        @t_2("maxRating") maxRating: Int? = null
    ): ze.s_2<PaginationPojo<IxdaDorItemPojo>>

    @f_2("products/lives/{id}")
    fun getLiveChannel(@s_2("id") liveChannelId: Int, @t_2("maxRating") rating: Int?): ze.s_2<IxdaDorItemPojo>

    @f_2("products/lives/{id}/recommendations")
    fun getLiveRecommendations(@s_2("id") liveChannelId: Int, @t_2("maxResults") max: Int): ze.s_2<List<IxdaDorItemPojo>>

    /**
     * since and till are passed as plain strings, so the caller fixes their format.
     */
    @f_2("products/lives/programmes")
    fun getLiveProgrammes(
        @t_2("maxRating") maxRating: Int?,
        @t_2("liveId[]") liveIds: List<Int>,
        @t_2("since") since: String,
        @t_2("till") till: String
    ): ze.s_2<List<IxdaDorItemPojo>>

    @f_2("products/lives/programmes/{id}")
    fun getLiveProgramme(
        @s_2("id") liveProgrammeId: Int,
        @t_2("maxRating") rating: Int?
    ): ze.s_2<IxdaDorItemPojo>

    @f_2("items/{id}")
    fun getItem(@s_2("id") itemId: Int): ze.s_2<ItemPojo>

    /**
     * Same defaults as getSearchLiveChannels, plus catchup off.
     */
    @f_2("products/lives/programmes/search")
    fun getSearchLiveProgrammes(
        @t_2("keyword") query: String,
        @t_2("firstResult") firstItem: Int = 0,
        @t_2("maxResults") maxItems: Int = 100,
        @t_2("explain") explain: Boolean = false,
        @t_2("maxRating") maxRating: Int? = null,
        @t_2("catchup") catchup: Boolean = false
    ): ze.s_2<PaginationPojo<IxdaDorItemPojo>>

    @f_2("products/lives/recordings/directories")
    fun getRecordingDirectories(): m_2<RecordedItemsWrapperPojoResponse>

    @o_2("products/lives/recordings/programmes/{programmeId}/directories")
    fun scheduleRecording(@s_2("programmeId") programmeId: Int): ze.b_2

    @o_2("subscribers/notifications/items/{itemId}/subscribe")
    fun subscribeToItemNotifications(@s_2("itemId") itemId: Int): ze.b_2

    @f_2("items/categories")
    fun getSubCategories(
        @t_2("mainCategoryId") mainCategory: Int,
        @t_2("type") type: String,
        @t_2("maxRating") maxRating: Int?
    ): ze.s_2<List<SubCategoryPojo>>

    /**
     * Shares the path template with getSectionByName; only the value passed decides the URL, yet
     * the two expect different response shapes.
     */
    @f_2("products/sections/{sectionId}")
    fun getSection(@s_2("sectionId") sectionId: Int, @t_2("maxRating") rating: Int?): ze.s_2<IxdaDorItemPojo>

    @f_2("products/sections/{sectionName}")
    fun getSectionByName(@s_2("sectionName") sectionName: String, @t_2("maxRating") rating: Int?): ze.s_2<List<IxdaDorItemPojo>>

    /**
     * elementsLimit is required; rating may be null.
     */
    @f_2("products/sections/searchengine")
    fun getSearchEngineSections(@t_2("elementsLimit") limit: Int, @t_2("maxRating") rating: Int?): ze.s_2<List<IxdaDorItemPojo>>

    /**
     * contextId defaults to null.
     */
    @f_2("products/sections/{sectionId}/recommendations")
    fun getSectionRecommendations(@s_2("sectionId") sectionId: Int, @t_2("contextId") contextId: Int? = null): ze.s_2<IxdaDorItemPojo>

    @f_2("products/{productId}/{mediaType}/player/configuration")
    fun getPlayerConfiguration(
        @s_2("productId") productId: Int,
        @s_2("mediaType") mediaType: String,
        @t_2("videoType") videoType: String
    ): ze.s_2<PlayerConfigPojo>

    /**
     * Setting uses the adult/pin path; updating the pin uses subscribers/pin.
     */
    @o_2("subscribers/adult/pin")
    fun setAdultPin(@a_2 body: AdultPinPojo): ze.b_2

    @p_2("subscribers/pin")
    fun updateAdultPin(@a_2 body: AdultPinPojo): ze.b_2

    @f_2("subscribers/agreements")
    fun getAgreements(): ze.s_2<List<AgreementRegistrationPojo>>

    /**
     * Leading slash: resolved from the host root; this id is a Long, unlike the Int ids elsewhere.
     */
    @f_2("/api/products/bundles/{bundleId}")
    fun getBundleDetails(@s_2("bundleId") bundleId: Long, @t_2("maxRating") rating: Int? = null): ze.s_2<IxdaDorItemPojo>

    /**
     * The paged payment list needs both firstResult and maxResults.
     */
    @f_2("subscribers/payments")
    fun getPayments(
        @t_2("firstResult") firstItem: Int, @t_2("maxResults") maxItems: Int
    ): ze.s_2<PaginationPojo<PaymentItemPojo>>

    /**
     * Paged like getPayments, with the same two required values.
     */
    @f_2("subscribers/subscriptions")
    fun getSubscriptions(
        @t_2("firstResult") firstItem: Int, @t_2("maxResults") maxItems: Int
    ): ze.s_2<PaginationPojo<SubscriptionItemPojo>>
}
