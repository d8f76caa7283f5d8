/*
 * Declares schema-service endpoints as interface methods whose annotations carry relative paths.
 * Brace segments such as {slug} are named in the matching parameter annotations. Results come back
 * as mf.j_2 of screen views, documents, raw Object data or recommendations.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.content.model.ScreenViewResponse;
import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;

import java.util.List;

public interface SchemaApi {

    @cs.f_2("schema-service/v2/screenViews/generate")
    mf.j_2<ScreenViewResponse> getScreenViewResponse();

    @cs.f_2("schema-service/v2/documents/{slug}/generate")
    mf.j_2<Document> getDocument(@cs.s_2("slug") String slug);

    @cs.f_2("schema-service/v3/screen-views/{feedSlug}/generate")
    mf.j_2<ScreenView> getScreenView(@cs.s_2("feedSlug") String slug);

    /**
     * version uses a different parameter annotation from type and type_value and has no segment in
     * the path.
     */
    @cs.f_2("schema-service/document/{type}/{type_value}")
    mf.j_2<List<Object>> getDocumentsByType(@cs.s_2("type") String type,
                                            @cs.s_2("type_value") String typeValue,
                                            @cs.t_2("version") String version);

    /**
     * Get Document by slug
     */

    @cs.f_2("schema-service/document/slug/{slug_name}")
    mf.j_2<Object> getDocumentBySlug(@cs.s_2("slug_name") String slugName);

    /**
     * Shares its path with getDocumentBySlug, but uses cs.o_2 and also takes a
     * RecommendationRequestBody.
     */
    @cs.o_2("schema-service/document/slug/{slug_name}")
    mf.j_2<RecommendationResponse> generateRecommendation(
            @cs.s_2("slug_name") String slugName,
            @cs.a_2 RecommendationRequestBody requestBody);

    /**
     * Shares its path with getDocument and likewise adds a request body under cs.o_2.
     */
    @cs.o_2("schema-service/v2/documents/{slug}/generate")
    mf.j_2<RecommendationResponse> generateDocumentRecommendation(
            @cs.s_2("slug") String slug, @cs.a_2 RecommendationRequestBody requestBody);
}
