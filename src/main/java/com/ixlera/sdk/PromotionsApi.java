package com.ixlera.sdk;

import com.ixlera.sdk.promotions.model.AssignVoucherResponse;
import com.ixlera.sdk.promotions.model.VoucherCodesResponse;
import com.ixlera.sdk.promotions.model.promotion.PromotionIdentifier;
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse;
import com.ixlera.sdk.promotions.model.promotion.SinglePromotionResponse;

import java.util.List;

import okhttp3.ResponseBody;

public interface PromotionsApi {

    io.reactivex.rxjava3.core.Observable<VoucherCodesResponse> getVoucherCodes();

    io.reactivex.rxjava3.core.Observable<SinglePromotionResponse> getPromotion(String promotionCode);

    /**
     * assignVoucher takes a voucher id; assignVoucherByCode takes a code instead.
     */
    io.reactivex.rxjava3.core.Observable<AssignVoucherResponse> assignVoucher(String promotionCode, String voucherId);

    io.reactivex.rxjava3.core.Observable<ResponseBody> unassignVoucher(String promotionCode, String voucherId);

    io.reactivex.rxjava3.core.Observable<ResponseBody> redeemVoucher(String promotionCode, String credentials);

    /**
     * Limits are ints and includeTotals is a primitive boolean; both filters are plain Strings.
     */
    io.reactivex.rxjava3.core.Observable<PromotionResponse> getPromotions(String vouchersFilter, String promotionsFilter, int vouchersLimit, int promotionsLimit, boolean includeTotals, List<String> promotionTemplateCodes);

    io.reactivex.rxjava3.core.Observable<SinglePromotionResponse> getPromotionByCode(String code);

    io.reactivex.rxjava3.core.Observable<AssignVoucherResponse> assignVoucherByCode(String promotionCode, String code);

    /**
     * Takes a list, so several promotions change in one call; removePromotions works the same way.
     */
    io.reactivex.rxjava3.core.Observable<ResponseBody> assignPromotions(List<PromotionIdentifier> promotionIdentifiers);

    io.reactivex.rxjava3.core.Observable<ResponseBody> removePromotions(List<PromotionIdentifier> promotionIdentifiers);
}
