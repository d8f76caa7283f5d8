package com.ixlera.sdk;

import com.ixlera.sdk.content.model.ScreenViewResponse;
import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each "{...}" name in a path matches the string given to a Path parameter. Renaming only one
 * side breaks that pairing.
 */
public interface SchemaApi {

    @GET("schema-service/v2/screenViews/generate")
    io.reactivex.rxjava3.core.Observable<ScreenViewResponse> getScreenViewResponse();

    @GET("schema-service/v2/documents/{slug}/generate")
    io.reactivex.rxjava3.core.Observable<Document> getDocument(@Path("slug") String slug);

    @GET("schema-service/v3/screen-views/{feedSlug}/generate")
    io.reactivex.rxjava3.core.Observable<ScreenView> getScreenView(@Path("feedSlug") String slug);

    /**
     * version is not part of the path and goes through Query. The result is an untyped
     * List<Object>.
     */
    @GET("schema-service/document/{type}/{type_value}")
    io.reactivex.rxjava3.core.Observable<List<Object>> getDocumentsByType(@Path("type") String type,
                                            @Path("type_value") String typeValue,
                                            @Query("version") String version);

    /**
     * Get Document by slug
     */

    @GET("schema-service/document/slug/{slug_name}")
    io.reactivex.rxjava3.core.Observable<Object> getDocumentBySlug(@Path("slug_name") String slugName);

    /**
     * Same path as getDocumentBySlug, but under POST, with a request body and a
     * RecommendationResponse result.
     */
    @POST("schema-service/document/slug/{slug_name}")
    io.reactivex.rxjava3.core.Observable<RecommendationResponse> generateRecommendation(
            @Path("slug_name") String slugName,
            @Body RecommendationRequestBody requestBody);

    /**
     * Shares its path with getDocument, but this one carries a RecommendationRequestBody.
     */
    @POST("schema-service/v2/documents/{slug}/generate")
    io.reactivex.rxjava3.core.Observable<RecommendationResponse> generateDocumentRecommendation(
            @Path("slug") String slug, @Body RecommendationRequestBody requestBody);
}
