package com.ixlera.sdk;

import com.ixlera.sdk.content.model.ScreenViewResponse;
import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;

import java.util.List;

/**
 * Content calls: screen views by code or all at once, recommendations by key or by product,
 * document lists, single documents, and content by slug.
 */
public interface ContentApi {

    mf.j_2<ScreenView> getScreenView(String screenViewCode);

    mf.j_2<RecommendationResponse> getRecommendations(String key, RecommendationRequestBody body);

    /**
     * limit and offset are passed as Strings, and the items come back as untyped Objects.
     */
    mf.j_2<List<Object>> getDocuments(String queryRef, String limit, String offset);

    mf.j_2<Object> getContent(String contentSlug);

    mf.j_2<RecommendationResponse> getProductRecommendations(String productId, RecommendationRequestBody body);

    mf.j_2<ScreenViewResponse> getScreenViews();

    mf.j_2<Document> getDocument(String identifier);
}
