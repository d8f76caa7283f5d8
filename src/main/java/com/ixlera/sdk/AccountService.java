/*
 * Implements AccountApi as a lazily created singleton that sends account, client, password, PIN,
 * push and event calls through the inherited api proxy for IxleraAccountApi. Every AccountApi
 * method except sendValue calls refresher.refresh() and hands .o an anonymous pf.d_2. That
 * function's apply builds the request payload from the captured arguments and invokes one api
 * method. The value given to apply is never read. The functions are typed over either
 * ApiCredentials or ClientSessionStore. Results come back as mf.j_2 of a raw ResponseBody or of a
 * parsed model.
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
import com.ixlera.sdk.core.net.service.BaseService;

import java.util.List;

import okhttp3.ResponseBody;

public class AccountService extends BaseService<IxleraAccountApi> implements AccountApi {

    /**
     * Holds the one shared instance, typed as the AccountApi interface. It stays null until the
     * first getInstance call.
     */
    private static AccountApi instance = null;

    /**
     * Private, so instances come only from getInstance. It passes the shared DefaultApiConfig and
     * IxleraAccountApi.class to BaseService, which supplies the api and refresher fields used by
     * every method below.
     */
    private AccountService() {
        super(DefaultApiConfig.getInstance(), null, IxleraAccountApi.class);
    }

    /**
     * Creates the service on the first call and returns that same object on every later call.
     */
    public static AccountApi getInstance() {
        if (instance == null) {
            instance = new AccountService();
        }
        return instance;
    }

    /**
     * Builds a RequestPhoneUpdate from clientId and phoneNumber. The payload is built and the api
     * method is invoked only when apply runs, not when requestPhoneUpdate itself returns.
     */
    @Override
    public mf.j_2<ResponseBody> requestPhoneUpdate(final String clientId, final String phoneNumber) {
        return refresher.refresh().o(new pf.d_2<ApiCredentials, mf.k_2<ResponseBody>>() {
            @Override
            public mf.k_2<ResponseBody> apply(ApiCredentials apiCredentials) {
                return api.requestPhoneUpdate(new RequestPhoneUpdate(clientId, phoneNumber));
            }
        });
    }

    /**
     * Same shape as requestPhoneUpdate, except that the function is typed over ClientSessionStore
     * instead of ApiCredentials. The argument is ignored either way.
     */
    @Override
    public mf.j_2<ResponseBody> confirmClient(final String clientId) {
        return refresher.refresh().o(new pf.d_2<ClientSessionStore, mf.k_2<ResponseBody>>() {
            @Override
            public mf.k_2<ResponseBody> apply(ClientSessionStore clientSessionStore) {
                return api.confirmClient(new ConfirmClient(clientId));
            }
        });
    }

    /**
     * The only method here that skips refresher.refresh(). It calls the api at once with a
     * ValuePayload wrapping value.
     */
    @Override
    public mf.j_2<ResponseBody> sendValue(final String value) {
        return api.sendValue(new ValuePayload(value));
    }

    /**
     * Sends no payload and returns a parsed GetAccountInformation model rather than a raw
     * ResponseBody.
     */
    @Override
    public mf.j_2<GetAccountInformation> getAccountInformation() {

        return refresher.refresh().o(new pf.d_2<ApiCredentials, mf.k_2<GetAccountInformation>>() {
            @Override
            public mf.k_2<GetAccountInformation> apply(ApiCredentials apiCredentials) {
                return api.getAccountInformation();
            }
        });
    }

    /**
     * All three arguments go into one DeleteAccountByFacebook payload.
     */
    @Override
    public mf.j_2<ResponseBody> deleteAccountByFacebook(final String clientId, final String userId, final String facebookToken) {
        return refresher.refresh().o(new pf.d_2<ApiCredentials, mf.k_2<ResponseBody>>() {
            @Override
            public mf.k_2<ResponseBody> apply(ApiCredentials apiCredentials) {
                return api.deleteAccountByFacebook(new DeleteAccountByFacebook(clientId, userId, facebookToken));
            }
        });
    }

    @Override
    public mf.j_2<ResponseBody> requestFacebookEmailChange(final String clientId, final String email, final String facebookToken) {
        return refresher.refresh().o(new pf.d_2<ApiCredentials, mf.k_2<ResponseBody>>() {
            @Override
            public mf.k_2<ResponseBody> apply(ApiCredentials apiCredentials) {
                return api.requestFacebookEmailChange(new RequestFacebookEmailChange(clientId, email, facebookToken));
            }
        });
    }

    /**
     * The provider name and access token are sent together with clientId in one
     * DeleteAccountByOAuth payload.
     */
    @Override
    public mf.j_2<ResponseBody> deleteAccountByOAuth(final String clientId, final String oauthProviderName, final String oauthAccessToken) {
        return refresher.refresh().o(new pf.d_2<ApiCredentials, mf.k_2<ResponseBody>>() {
            @Override
            public mf.k_2<ResponseBody> apply(ApiCredentials apiCredentials) {
                return api.deleteAccountByOAuth(new DeleteAccountByOAuth(clientId, oauthProviderName, oauthAccessToken));
            }
        });
    }

    /**
     * The payload receives oldPassword before newPassword, the reverse of this method's parameter
     * order. Reordering either side alone would swap which value goes where.
     */
    @Override
    public mf.j_2<ResponseBody> changePassword(final String clientId, final String newPassword, final String oldPassword) {
        return refresher.refresh().o(new pf.d_2<ApiCredentials, mf.k_2<ResponseBody>>() {
            @Override
            public mf.k_2<ResponseBody> apply(ApiCredentials apiCredentials) {
                return api.changePassword(new ChangePasswordPayload(clientId, oldPassword, newPassword));
            }
        });
    }

    /**
     * Forwards the caller's UpdateAccountInformation object unchanged instead of building a new
     * payload.
     */
    @Override
    public mf.j_2<ResponseBody> updateAccountInformation(final UpdateAccountInformation updateAccountInformation) {

        return refresher.refresh().o(new pf.d_2<ApiCredentials, mf.k_2<ResponseBody>>() {
            @Override
            public mf.k_2<ResponseBody> apply(ApiCredentials apiCredentials) {
                return api.updateAccountInformation(updateAccountInformation);
            }
        });
    }

    /**
     * agreement is a boxed Boolean passed through unchanged, so a null reaches the
     * ConfirmPhoneUpdate payload as null.
     */
    @Override
    public mf.j_2<ResponseBody> confirmPhoneUpdate(final String clientId, final String phoneNumber, final String codeRequestId, final Boolean agreement) {
        return refresher.refresh().o(new pf.d_2<ApiCredentials, mf.k_2<ResponseBody>>() {
            @Override
            public mf.k_2<ResponseBody> apply(ApiCredentials apiCredentials) {
                return api.confirmPhoneUpdate(new ConfirmPhoneUpdate(clientId, phoneNumber, codeRequestId, agreement));
            }
        });
    }

    /**
     * Builds a RequestEmailChange that carries originUrl alongside the token. changeEmail below is
     * a separate path that takes a body built by the caller.
     */
    @Override
    public mf.j_2<ResponseBody> requestEmailChange(final String clientId, final String email, final String token, final String originUrl) {
        return refresher.refresh().o(new pf.d_2<ApiCredentials, mf.k_2<ResponseBody>>() {
            @Override
            public mf.k_2<ResponseBody> apply(ApiCredentials apiCredentials) {
                return api.requestEmailChange(new RequestEmailChange(clientId, email, token, originUrl));
            }
        });

    }

    /**
     * The call goes to api.requestEmailChangeV2 with the caller's EmailChangeRequestBody, not to
     * the api method used by requestEmailChange.
     */
    @Override
    public mf.j_2<ResponseBody> changeEmail(final EmailChangeRequestBody body) {
        return refresher.refresh().o(new pf.d_2<ApiCredentials, mf.k_2<ResponseBody>>() {
            @Override
            public mf.k_2<ResponseBody> apply(ApiCredentials apiCredentials) {
                return api.requestEmailChangeV2(body);
            }
        });
    }

    /**
     * confirmed is a primitive boolean, so the ConfirmEmailChange payload always gets true or
     * false and never null.
     */
    @Override
    public mf.j_2<ResponseBody> confirmEmailChange(final String clientId, final boolean confirmed) {
        return refresher.refresh().o(new pf.d_2<ApiCredentials, mf.k_2<ResponseBody>>() {
            @Override
            public mf.k_2<ResponseBody> apply(ApiCredentials apiCredentials) {
                return api.confirmEmailChange(new ConfirmEmailChange(clientId, confirmed));
            }
        });
    }

    /**
     * Passes the caller's DeleteAccountRequestBody directly. Compare deleteClient, which sends
     * only a DeleteClientPayload built from clientId.
     */
    @Override
    public mf.j_2<ResponseBody> deleteAccount(final DeleteAccountRequestBody body) {
        return refresher.refresh().o(new pf.d_2<ApiCredentials, mf.k_2<ResponseBody>>() {
            @Override
            public mf.k_2<ResponseBody> apply(ApiCredentials apiCredentials) {
                return api.deleteAccount(body);
            }
        });
    }

    @Override
    public mf.j_2<ResponseBody> deleteClient(final String clientId) {
        return refresher.refresh().o(new pf.d_2<ApiCredentials, mf.k_2<ResponseBody>>() {
            @Override
            public mf.k_2<ResponseBody> apply(ApiCredentials apiCredentials) {
                return api.deleteClient(new DeleteClientPayload(clientId));
            }
        });
    }

    /**
     * restoreToken is sent in one ClientPinConfirmationPayload together with the PIN and agreement
     * code.
     */
    @Override
    public mf.j_2<ResponseBody> confirmClientPin(final String clientId, final String agreementCode, final String pin, final String restoreToken) {
        return refresher.refresh().o(new pf.d_2<ApiCredentials, mf.k_2<ResponseBody>>() {
            @Override
            public mf.k_2<ResponseBody> apply(ApiCredentials apiCredentials) {
                return api.confirmClientPin(new ClientPinConfirmationPayload(clientId, agreementCode, pin, restoreToken));
            }
        });
    }

    /**
     * Maps to api.requestClientPin, so the interface method and the api method have different
     * names.
     */
    @Override
    public mf.j_2<ResponseBody> requestPin(final String clientId, final String agreementCode, final String email) {
        return refresher.refresh().o(new pf.d_2<ApiCredentials, mf.k_2<ResponseBody>>() {
            @Override
            public mf.k_2<ResponseBody> apply(ApiCredentials apiCredentials) {
                return api.requestClientPin(new RequestPinBody(clientId, agreementCode, email));
            }
        });
    }

    /**
     * Like registerClient, activateClient and registerForPush, this function is typed over
     * ClientSessionStore, and the prebuilt body is passed through.
     */
    @Override
    public mf.j_2<ResponseBody> requestPasswordReset(final PasswordResetRequest body) {
        return refresher.refresh().o(new pf.d_2<ClientSessionStore, mf.k_2<ResponseBody>>() {
            @Override
            public mf.k_2<ResponseBody> apply(ClientSessionStore clientSessionStore) {
                return api.requestPasswordReset(body);
            }
        });
    }

    @Override
    public mf.j_2<ResponseBody> confirmPasswordReset(final PasswordResetConfirmation body) {
        return refresher.refresh().o(new pf.d_2<ClientSessionStore, mf.k_2<ResponseBody>>() {
            @Override
            public mf.k_2<ResponseBody> apply(ClientSessionStore clientSessionStore) {
                return api.confirmPasswordReset(body);
            }
        });
    }

    @Override
    public mf.j_2<ResponseBody> registerClient(final RegisterClient body) {
        return refresher.refresh().o(new pf.d_2<ClientSessionStore, mf.k_2<ResponseBody>>() {
            @Override
            public mf.k_2<ResponseBody> apply(ClientSessionStore clientSessionStore) {
                return api.registerClient(body);
            }
        });
    }

    @Override
    public mf.j_2<ResponseBody> activateClient(final ActivateClient body) {
        return refresher.refresh().o(new pf.d_2<ClientSessionStore, mf.k_2<ResponseBody>>() {
            @Override
            public mf.k_2<ResponseBody> apply(ClientSessionStore clientSessionStore) {
                return api.activateClient(body);
            }
        });
    }

    /**
     * Returns the parsed list of ClientEventData. ref, start, end and maxResults get no checks
     * here, so any range or limit rules come from the endpoint.
     */
    @Override
    public mf.j_2<List<ClientEventData>> getClientEvents(final String ref, final String start, final String end, final int maxResults) {
        return refresher.refresh().o(new pf.d_2<ApiCredentials, mf.k_2<List<ClientEventData>>>() {
            @Override
            public mf.k_2<List<ClientEventData>> apply(ApiCredentials apiCredentials) {
                return api.getEvents(ref, end, start, maxResults);
            }
        });
    }

    /**
     * clientId goes to api.registerForPush as its own argument, not as part of the
     * RegisterForPushRequest payload.
     */
    @Override
    public mf.j_2<ResponseBody> registerForPush(final String clientId, final RegisterForPushRequest payload) {
        return refresher.refresh().o(new pf.d_2<ClientSessionStore, mf.k_2<ResponseBody>>() {
            @Override
            public mf.k_2<ResponseBody> apply(ClientSessionStore clientSessionStore) {
                return api.registerForPush(clientId, payload);
            }
        });
    }
}
