package com.ixlera.sdk;

import com.ixlera.sdk.client.model.DeleteAccountRequestBody;
import com.ixlera.sdk.client.model.EmailChangeRequestBody;
import com.ixlera.sdk.client.model.GetAccountInformation;
import com.ixlera.sdk.client.model.UpdateAccountInformation;
import com.ixlera.sdk.client.model.client.ActivateClient;
import com.ixlera.sdk.client.model.client.RegisterClient;
import com.ixlera.sdk.client.model.events.ClientEventData;
import com.ixlera.sdk.client.model.password.PasswordResetConfirmation;
import com.ixlera.sdk.client.model.password.PasswordResetRequest;
import com.ixlera.sdk.client.model.push.RegisterForPushRequest;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Account calls per client; calls that have no typed model return io.reactivex.rxjava3.core.Observable of ResponseBody.
 */
public interface AccountApi {

    io.reactivex.rxjava3.core.Observable<GetAccountInformation> getAccountInformation();

    io.reactivex.rxjava3.core.Observable<ResponseBody> deleteAccount(DeleteAccountRequestBody requestBody);

    io.reactivex.rxjava3.core.Observable<ResponseBody> changeEmail(EmailChangeRequestBody requestBody);

    io.reactivex.rxjava3.core.Observable<ResponseBody> updateAccountInformation(UpdateAccountInformation updateInfo);

    io.reactivex.rxjava3.core.Observable<ResponseBody> activateClient(ActivateClient activateClient);

    io.reactivex.rxjava3.core.Observable<ResponseBody> registerClient(RegisterClient registerClient);

    io.reactivex.rxjava3.core.Observable<ResponseBody> confirmPasswordReset(PasswordResetConfirmation passwordResetConfirmation);

    io.reactivex.rxjava3.core.Observable<ResponseBody> requestPasswordReset(PasswordResetRequest passwordResetRequest);

    /**
     * Paired with unregisterFromPush, which needs only the client id.
     */
    io.reactivex.rxjava3.core.Observable<ResponseBody> registerForPush(String clientId, RegisterForPushRequest registerForPushRequest);

    io.reactivex.rxjava3.core.Observable<List<ClientEventData>> getClientEvents(String clientId, String agreementIdentifier, String labels, int limit);

    /**
     * isIncluded is a boxed Boolean, so it can be null.
     */
    io.reactivex.rxjava3.core.Observable<ResponseBody> updateAgreement(String clientId, String key, String attributeKey, Boolean isIncluded);

    io.reactivex.rxjava3.core.Observable<ResponseBody> updateAttribute(String clientId, String key, String attributeKey, String attributeValue);

    /**
     * agreement is a primitive boolean, unlike isIncluded in updateAgreement.
     */
    io.reactivex.rxjava3.core.Observable<ResponseBody> setNewsletterSubscription(String clientId, boolean agreement);

    /**
     * newPassword comes before oldPassword; call sites must keep this order.
     */
    io.reactivex.rxjava3.core.Observable<ResponseBody> changePassword(String clientId, String newPassword, String oldPassword);

    io.reactivex.rxjava3.core.Observable<ResponseBody> linkSocialAccount(String clientId, String provider, String socialToken, String accessKey);

    io.reactivex.rxjava3.core.Observable<ResponseBody> resendActivation(String clientId, String key, String sessionId);

    io.reactivex.rxjava3.core.Observable<ResponseBody> setAlias(String clientId, String key);

    io.reactivex.rxjava3.core.Observable<ResponseBody> verifyPhone(String clientId, String phone, String secret);

    io.reactivex.rxjava3.core.Observable<ResponseBody> unregisterFromPush(String clientId);

    /**
     * confirmEmailChange and confirmPhone both take secret before token.
     */
    io.reactivex.rxjava3.core.Observable<ResponseBody> confirmEmailChange(String clientId, String secret, String token);

    io.reactivex.rxjava3.core.Observable<ResponseBody> resendEmailConfirmation(String clientId);

    io.reactivex.rxjava3.core.Observable<ResponseBody> confirmPhone(String clientId, String secret, String token);

    io.reactivex.rxjava3.core.Observable<ResponseBody> removeAttribute(String clientId);
}
