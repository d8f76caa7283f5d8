package com.ixlera.sdk;

import com.ixlera.sdk.content.model.ScreenViewResponse;
import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;

import java.util.List;

public interface ContentApi {

    io.reactivex.rxjava3.core.Observable<ScreenView> getScreenView(String screenViewCode);

    /**
     * Takes a key, whereas getProductRecommendations takes a product id; both send a
     * RecommendationRequestBody.
     */
    io.reactivex.rxjava3.core.Observable<RecommendationResponse> getRecommendations(String key, RecommendationRequestBody body);

    /**
     * limit and offset are Strings here, not ints.
     */
    io.reactivex.rxjava3.core.Observable<List<Object>> getDocuments(String queryRef, String limit, String offset);

    /**
     * Content comes back untyped as Object.
     */
    io.reactivex.rxjava3.core.Observable<Object> getContent(String contentSlug);

    io.reactivex.rxjava3.core.Observable<RecommendationResponse> getProductRecommendations(String productId, RecommendationRequestBody body);

    io.reactivex.rxjava3.core.Observable<ScreenViewResponse> getScreenViews();

    io.reactivex.rxjava3.core.Observable<Document> getDocument(String identifier);
}
