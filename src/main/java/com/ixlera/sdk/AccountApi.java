/*
 * Account operations the SDK can request remotely: reading, updating and deleting the account,
 * registering and activating a client, resetting or changing the password, push registration,
 * agreements, attributes, alias, and email and phone confirmation. Every method returns an mf.j_2
 * parameterized by the expected response. getAccountInformation and getClientEvents return typed
 * models, and the rest use f0_2. From registerForPush onward, every method takes the client id as
 * its first argument. The earlier methods take a single request body or nothing.
 */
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

import okhttp3.f0_2;

public interface AccountApi {

    mf.j_2<GetAccountInformation> getAccountInformation();

    mf.j_2<f0_2> deleteAccount(DeleteAccountRequestBody requestBody);

    mf.j_2<f0_2> changeEmail(EmailChangeRequestBody requestBody);

    mf.j_2<f0_2> updateAccountInformation(UpdateAccountInformation updateInfo);

    mf.j_2<f0_2> activateClient(ActivateClient activateClient);

    mf.j_2<f0_2> registerClient(RegisterClient registerClient);

    mf.j_2<f0_2> confirmPasswordReset(PasswordResetConfirmation passwordResetConfirmation);

    mf.j_2<f0_2> requestPasswordReset(PasswordResetRequest passwordResetRequest);

    mf.j_2<f0_2> registerForPush(String clientId, RegisterForPushRequest registerForPushRequest);

    /**
     * labels is one String rather than a list, and limit is a primitive int, so every caller must
     * pass a value for it.
     */
    mf.j_2<List<ClientEventData>> getClientEvents(String clientId, String agreementIdentifier, String labels, int limit);

    /**
     * isIncluded is a boxed Boolean and so may be null, unlike the primitive boolean that
     * setNewsletterSubscription takes.
     */
    mf.j_2<f0_2> updateAgreement(String clientId, String key, String attributeKey, Boolean isIncluded);

    mf.j_2<f0_2> updateAttribute(String clientId, String key, String attributeKey, String attributeValue);

    mf.j_2<f0_2> setNewsletterSubscription(String clientId, boolean agreement);

    /**
     * The new password comes before the old one, and both are String, so swapping them at a call
     * site still compiles.
     */
    mf.j_2<f0_2> changePassword(String clientId, String newPassword, String oldPassword);

    mf.j_2<f0_2> linkSocialAccount(String clientId, String provider, String socialToken, String accessKey);

    mf.j_2<f0_2> resendActivation(String clientId, String key, String sessionId);

    mf.j_2<f0_2> setAlias(String clientId, String key);

    mf.j_2<f0_2> verifyPhone(String clientId, String phone, String secret);

    mf.j_2<f0_2> unregisterFromPush(String clientId);

    mf.j_2<f0_2> confirmEmailChange(String clientId, String secret, String token);

    mf.j_2<f0_2> resendEmailConfirmation(String clientId);

    mf.j_2<f0_2> confirmPhone(String clientId, String secret, String token);

    mf.j_2<f0_2> removeAttribute(String clientId);
}
