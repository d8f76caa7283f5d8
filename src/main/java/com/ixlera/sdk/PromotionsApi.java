package com.ixlera.sdk;

import com.ixlera.sdk.promotions.model.AssignVoucherResponse;
import com.ixlera.sdk.promotions.model.VoucherCodesResponse;
import com.ixlera.sdk.promotions.model.promotion.PromotionIdentifier;
import com.ixlera.sdk.promotions.model.promotion.PromotionResponse;
import com.ixlera.sdk.promotions.model.promotion.SinglePromotionResponse;

import java.util.List;

import okhttp3.f0_2;

/**
 * Promotion and voucher calls: listing voucher codes and promotions, fetching one promotion,
 * assigning, unassigning and redeeming vouchers, and assigning or removing promotions in bulk by
 * identifier.
 */
public interface PromotionsApi {

    mf.j_2<VoucherCodesResponse> getVoucherCodes();

    mf.j_2<SinglePromotionResponse> getPromotion(String promotionCode);

    /**
     * Takes a voucher id. assignVoucherByCode takes a code instead, and both return
     * AssignVoucherResponse.
     */
    mf.j_2<AssignVoucherResponse> assignVoucher(String promotionCode, String voucherId);

    mf.j_2<f0_2> unassignVoucher(String promotionCode, String voucherId);

    mf.j_2<f0_2> redeemVoucher(String promotionCode, String credentials);

    /**
     * Vouchers and promotions each get their own filter string and limit. A flag for totals and a
     * list of template codes are also passed.
     */
    mf.j_2<PromotionResponse> getPromotions(String vouchersFilter, String promotionsFilter, int vouchersLimit, int promotionsLimit, boolean includeTotals, List<String> promotionTemplateCodes);

    mf.j_2<SinglePromotionResponse> getPromotionByCode(String code);

    mf.j_2<AssignVoucherResponse> assignVoucherByCode(String promotionCode, String code);

    mf.j_2<f0_2> assignPromotions(List<PromotionIdentifier> promotionIdentifiers);

    mf.j_2<f0_2> removePromotions(List<PromotionIdentifier> promotionIdentifiers);
}
