/*
 * Retrofit declaration of the account endpoints, with paths resolved against the configured base
 * URL. Each method maps to one HTTP request, and results come back wrapped in mf.j_2. For POST
 * methods, the argument is serialized by the Retrofit converter as the request body. Most methods
 * return a raw ResponseBody for the caller to parse or ignore; only getAccountInformation and
 * getEvents have typed results. Paths fall under either a "sauth" prefix or "v4", and some similar
 * actions reach different paths.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.model.ChangePasswordPayload;
import com.ixlera.sdk.client.model.ClientPinConfirmationPayload;
import com.ixlera.sdk.client.model.ConfirmEmailChange;
import com.ixlera.sdk.client.model.ConfirmPhoneUpdate;
import com.ixlera.sdk.client.model.DeleteAccountByFacebook;
import com.ixlera.sdk.client.model.DeleteAccountByOAuth;
import com.ixlera.sdk.client.model.DeleteAccountRequestBody;
import com.ixlera.sdk.client.model.EmailChangeRequestBody;
import com.ixlera.sdk.client.model.GetAccountInformation;
import com.ixlera.sdk.client.model.RequestEmailChange;
import com.ixlera.sdk.client.model.RequestFacebookEmailChange;
import com.ixlera.sdk.client.model.RequestPhoneUpdate;
import com.ixlera.sdk.client.model.RequestPinBody;
import com.ixlera.sdk.client.model.UpdateAccountInformation;
import com.ixlera.sdk.client.model.client.ActivateClient;
import com.ixlera.sdk.client.model.client.ConfirmClient;
import com.ixlera.sdk.client.model.client.DeleteClientPayload;
import com.ixlera.sdk.client.model.client.RegisterClient;
import com.ixlera.sdk.client.model.events.ClientEventData;
import com.ixlera.sdk.client.model.password.PasswordResetConfirmation;
import com.ixlera.sdk.client.model.password.PasswordResetRequest;
import com.ixlera.sdk.client.model.push.RegisterForPushRequest;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IxleraAccountApi {

  /**
   * Posts a LogoutRequest, whose only field is the action string, to the sauth v3 path.
   */
  @POST("sauth/v3/my-account/logout")
  mf.j_2<ResponseBody> logout(@Body LogoutRequest payload);

  @POST("v4/my-account/change-password")
  mf.j_2<ResponseBody> changePassword(
      @Body ChangePasswordPayload changePasswordPayload);

  /**
   * Shares the by-pin-code path with requestClientPin and ends in confirmation instead of request.
   */
  @POST("sauth/clients/activation/by-pin-code/confirmation")
  mf.j_2<ResponseBody> confirmClientPin(
      @Body ClientPinConfirmationPayload clientPinConfirmationPayload);

  @POST("v4/my-account/email-change/confirmation")
  mf.j_2<ResponseBody> confirmEmailChange(
      @Body ConfirmEmailChange payload);

  @POST("v4/my-account/phone-update/confirmation")
  mf.j_2<ResponseBody> confirmPhoneUpdate(
      @Body ConfirmPhoneUpdate confirmPhoneUpdate);

  @POST("v4/clients/facebook/deleted")
  mf.j_2<ResponseBody> deleteAccountByFacebook(
      @Body DeleteAccountByFacebook deleteAccountByFacebook);

  @POST("v4/clients/oauth/deleted")
  mf.j_2<ResponseBody> deleteAccountByOAuth(
      @Body DeleteAccountByOAuth deleteAccountByOAuth);

  /**
   * deleteAccount and deleteClient reach different paths, sauth v2 and v4, with different body
   * types.
   */
  @POST("sauth/v2/my-account/delete")
  mf.j_2<ResponseBody> deleteAccount(@Body DeleteAccountRequestBody deleteAccountRequestBody);

  /**
   * The sauth counterpart of requestEmailChange, with its own body type; requestEmailChange posts
   * to the v4 path.
   */
  @POST("sauth/v2/my-account/email-change/request")
  mf.j_2<ResponseBody> requestEmailChangeV2(
      @Body EmailChangeRequestBody emailChangeRequestBody);

  @POST("v4/my-account/email-change/request")
  mf.j_2<ResponseBody> requestEmailChange(
      @Body RequestEmailChange requestEmailChange);

  @POST("v4/clients/facebook/email-change/request")
  mf.j_2<ResponseBody> requestFacebookEmailChange(
      @Body RequestFacebookEmailChange requestFacebookEmailChange);

  @POST("v4/my-account/phone-update/request")
  mf.j_2<ResponseBody> requestPhoneUpdate(
      @Body RequestPhoneUpdate requestPhoneUpdate);

  @POST("sauth/clients/activation/by-pin-code/request")
  mf.j_2<ResponseBody> requestClientPin(@Body RequestPinBody payload);

  /**
   * Paired with confirmClient on the same v4 activation path, request versus confirmation.
   */
  @POST("v4/clients/activation/request")
  mf.j_2<ResponseBody> activateClient(@Body ActivateClient body);

  @POST("v4/clients/activation/confirmation")
  mf.j_2<ResponseBody> confirmClient(@Body ConfirmClient confirmClient);

  @POST("v4/my-account/delete")
  mf.j_2<ResponseBody> deleteClient(@Body DeleteClientPayload deleteClientPayload);

  @POST("v4/clients/registered")
  mf.j_2<ResponseBody> registerClient(@Body RegisterClient registerClient);

  @POST("v4/clients/password-reset/confirmation")
  mf.j_2<ResponseBody> confirmPasswordReset(@Body PasswordResetConfirmation passwordResetConfirmation);

  @POST("v4/clients/password-reset/request")
  mf.j_2<ResponseBody> requestPasswordReset(
      @Body PasswordResetRequest passwordResetRequest);

  /**
   * Retrofit fills {uuid} from the argument and URL-encodes it, because the Path is not marked
   * encoded.
   */
  @POST("v4/clients/by-uuid/{uuid}/linked-devices")
  mf.j_2<ResponseBody> registerForPush(@Path("uuid") String uuid,
      @Body RegisterForPushRequest registerForPushRequest);

  /**
   * GET with no parameters; the configured converter turns the reply into GetAccountInformation.
   */
  @GET("v4/my-account/personal-information")
  mf.j_2<GetAccountInformation> getAccountInformation();

  /**
   * Because encoded = true, the bracketed names and the values of action, timeFrom and timeTo go
   * into the URL as given, so callers must percent-encode those values themselves; limit is
   * encoded normally. A null string argument leaves its parameter out.
   */
  @GET("v4/events")
  mf.j_2<List<ClientEventData>> getEvents(
      @Query(value = "action", encoded = true) String action,
      @Query(value = "time[from]", encoded = true) String timeFrom,
      @Query(value = "time[to]", encoded = true) String timeTo,
      @Query("limit") int limit);

  /**
   * Same path as getAccountInformation: GET reads the personal information and POST writes it.
   */
  @POST("v4/my-account/personal-information")
  mf.j_2<ResponseBody> updateAccountInformation(
      @Body UpdateAccountInformation updateAccountInformation);

}
