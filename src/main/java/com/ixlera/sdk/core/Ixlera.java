package com.ixlera.sdk.core;

import android.app.Application;
import android.content.Context;

import com.ixlera.sdk.CrashReportHandler;
import com.ixlera.sdk.FailureCallback;
import com.ixlera.sdk.SdkInitializer;
import com.ixlera.sdk.IxleraLogger;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.content.Content;
import com.ixlera.sdk.core.listeners.OnLocationUpdateListener;
import com.ixlera.sdk.core.listeners.OnRegisterForPushListener;
import com.ixlera.sdk.core.listeners.IxleraListener;
import com.ixlera.sdk.core.settings.Settings;
import com.ixlera.sdk.core.types.enums.HostApplicationType;
import com.ixlera.sdk.core.types.enums.MessagingServiceType;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.injector.Injector;
import com.ixlera.sdk.promotions.Promotions;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Static entry point. All configuration lives in static fields of Builder, so the values are
 * process-wide and every Builder.with call overwrites the application, key and ID these getters
 * return.
 */
@SuppressWarnings("unused")
public class Ixlera {

    /**
     * Settings instance stored for other components to consume.
     */
    public static Settings settings = Settings.getInstance();

    /**
     * Builder to initialize instance of {@link Ixlera}, requires Application, the Ixlera Client API Key and the Application ID.
     */
    public static class Builder {

        /**
         * The {@link Application} used for Services and other methods requiring Application Context.
         */
        static Application application;

        /**
         * The Ixlera Client API Key.
         */
        static String clientApiKey;

        /**
         * The Ixlera Application ID.
         */
        static String appId;

        /**
         * The Ixlera Base URL.
         */
        static String baseUrl;

        /**
         * Salt used by Ixlera Services.
         */
        static String salt;
        /**
         * Stays null unless mesaggingServiceType is called; getMessagingService returns it as is.
         */
        static MessagingServiceType messagingServiceType;

        /**
         * Flag used for debugging Ixlera and showing Logs.
         */
        static boolean ixleraDebugMode;

        /**
         * The Host Application Type.
         */
        private static HostApplicationType hostApplicationType = HostApplicationType.UNKNOWN;

        /**
         * SDK Plugin version number
         */
        private static String hostApplicationSDKPluginVersion = null;

        /**
         * If CrashReportHandler will be initialized (set default).
         */
        static boolean crashHandlingEnabled = false;

        /**
         * If RxJavaPlugins will be initialized.
         */
        static boolean rxJavaErrorHandlingEnabled = true;

        /**
         * Listener class instances, can be set using API build methods.
         */
        private OnRegisterForPushListener pushRegistrationListener = OnRegisterForPushListener.NULL;
        private OnLocationUpdateListener locationUpdateListener = OnLocationUpdateListener.NULL;

        private IxleraListener initializationListener = IxleraListener.NULL;

        /**
         * Notification channel ID & name parameters
         */
        private String notificationDefaultChannelName;
        private String notificationDefaultChannelId;
        private String notificationHighPriorityChannelName;
        private String notificationHighPriorityChannelId;

        /**
         * Private constructor of builder, requires 3 arguments of given types. throws {@link NullPointerException} otherwise.
         *
         * @param application  The {@link Application} instance.
         * @param clientApiKey The Ixlera Client API Key.
         * @param appId        The Ixlera Application ID.
         */
        private Builder(Application application, String clientApiKey, String appId) {
            // All three checks run before any static field is written, so a rejected call leaves
            // the earlier application, key and ID in place.
            if (application == null) {
                throw new NullPointerException("Application may not be null.");
            }
            if (clientApiKey == null) {
                throw new NullPointerException("Client Api Key may not be null.");
            }
            if (appId == null) {
                throw new NullPointerException("Application ID may not be null.");
            }

            // These fields are static: creating a Builder replaces them at once, even if build()
            // is never called.
            Builder.application = application;
            Builder.clientApiKey = clientApiKey;
            Builder.appId = appId;

            // Channel defaults come from the app ID. For appId "demo", the default channel name is
            // "demo".
            this.notificationDefaultChannelName = appId;
            this.notificationDefaultChannelId = "ixlera_default_channel_id";
            // Concatenated without a separator: appId "demo" gives "demoHigh Priority".
            this.notificationHighPriorityChannelName = appId + "High Priority";
            this.notificationHighPriorityChannelId = "ixlera_high_channel_id";
        }

        public static String getNotificationDefaultChannelName(Builder builder) {
            return builder.notificationDefaultChannelName;
        }

        public static String getNotificationDefaultChannelId(Builder builder) {
            return builder.notificationDefaultChannelId;
        }

        public static String getNotificationHighPriorityChannelName(Builder builder) {
            return builder.notificationHighPriorityChannelName;
        }

        public static String getNotificationHighPriorityChannelId(Builder builder) {
            return builder.notificationHighPriorityChannelId;
        }

        public static OnRegisterForPushListener getPushRegistrationListener(Builder builder) {
            return builder.pushRegistrationListener;
        }

        public static OnLocationUpdateListener getLocationUpdateListener(Builder builder) {
            return builder.locationUpdateListener;
        }

        public static IxleraListener getInitializationListener(Builder builder) {
            return builder.initializationListener;
        }

        public static HostApplicationType getHostApplicationType() {
            return Builder.hostApplicationType;
        }

        public static String getHostApplicationSDKPluginVersion() {
            return hostApplicationSDKPluginVersion;
        }

        /**
         * Method used to construct a Builder for the {@link Ixlera}.
         *
         * @param application  The {@link Application} instance.
         * @param clientApiKey The Ixlera Client API Key.
         * @param appId        The Ixlera Application ID.
         * @return The Builder object.
         */
        public static Builder with(Application application, String clientApiKey, String appId) {
            return new Builder(application, clientApiKey, appId);
        }

        /**
         * Set Base URL for your Ixlera platform.
         *
         * @param baseUrl The Base URL address to your Ixlera platform.
         * @return The Builder object.
         */
        public Builder baseUrl(String baseUrl) {
            // Static, so the value persists across builders; getBaseUrl returns null until this is
            // called.
            Builder.baseUrl = baseUrl;
            return this;
        }

        /**
         * Initialize the {@link Ixlera} instance with the configuration parameters passed to the Builder.
         */
        public void build() {
            Ixlera.build(this);
        }

        /**
         * Defines whether Crash Reporting should be enabled or disabled.
         * All the uncaught exceptions will be handled by the SDK if enabled.
         * <p>Default is false.</p>
         *
         * @param crashHandlingEnabled True for enabled, false for disabled.
         * @return The Builder object.
         */
        public Builder crashHandlingEnabled(boolean crashHandlingEnabled) {
            Builder.crashHandlingEnabled = crashHandlingEnabled;
            return this;
        }

        /**
         * Defines the Host Application SDK Plugin Version.
         *
         * @param hostApplicationSDKPluginVersion The Host Application SDK Plugin Version
         * @return The Builder object.
         */
        public Builder hostApplicationSDKPluginVersion(String hostApplicationSDKPluginVersion) {
            Builder.hostApplicationSDKPluginVersion = hostApplicationSDKPluginVersion;
            return this;
        }

        /**
         * Defines the Host Application Type.
         *
         * @param hostApplicationType The Host Application Type.
         * @return The Builder object.
         */
        public Builder hostApplicationType(HostApplicationType hostApplicationType) {
            Builder.hostApplicationType = hostApplicationType;
            return this;
        }

        /**
         * Defines the Initialization Listener for the Ixlera SDK.
         *
         * @param initializationListener The Initialization Listener for the Ixlera SDK.
         * @return The Builder object.
         */
        public Builder initializationListener(IxleraListener initializationListener) {
            // A null listener becomes the NULL instance, so initialize can call the listener
            // without a null check.
            this.initializationListener = initializationListener == null ? IxleraListener.NULL : initializationListener;
            return this;
        }

        /**
         * Defines the Location Update Listener for the Ixlera SDK.
         *
         * @param locationUpdateListener Listener for the location updates.
         * @return The Builder object.
         */
        public Builder locationUpdateRequired(OnLocationUpdateListener locationUpdateListener) {
            // Same null substitution as the initialization listener.
            this.locationUpdateListener = locationUpdateListener == null ? OnLocationUpdateListener.NULL : locationUpdateListener;
            return this;
        }

        public Builder mesaggingServiceType(MessagingServiceType messagingServiceType) {
            Builder.messagingServiceType = messagingServiceType;
            return this;
        }

        /**
         * Sets the Notification Channel name for Default priority notifications.
         * The Application ID is used by default.
         *
         * @param name Name of the notification channel visible to the customer
         * @return The Builder object.
         */
        public Builder notificationDefaultChannelName(String name) {
            // Unlike the listener setters, null is not replaced here; the value goes to
            // Injector.init unchanged.
            this.notificationDefaultChannelName = name;
            return this;
        }

        /**
         * Sets the Notification Channel ID for Default priority notifications.
         * "ixlera_default_channel_id" is used by default.
         *
         * @param id ID of the notification channel
         * @return The Builder object.
         */
        public Builder notificationDefaultChannelId(String id) {
            this.notificationDefaultChannelId = id;
            return this;
        }

        /**
         * Sets the Notification Channel name for High priority notifications.
         * The Application ID followed by "High Priority" is used by default.
         *
         * @param name Name of the notification channel visible to the customer
         * @return The Builder object.
         */
        public Builder notificationHighPriorityChannelName(String name) {
            this.notificationHighPriorityChannelName = name;
            return this;
        }

        /**
         * Sets the Notification Channel ID for High priority notifications.
         * "ixlera_high_channel_id" is used by default.
         *
         * @param id ID of the notification channel
         * @return The Builder object.
         */
        public Builder notificationHighPriorityChannelId(String id) {
            this.notificationHighPriorityChannelId = id;
            return this;
        }

        /**
         * Defines the Push Registration Listener for the Ixlera SDK.
         *
         * @param pushRegistrationListener Listener for the result of the Push Registration action.
         * @return The Builder object.
         */
        public Builder pushRegistrationRequired(OnRegisterForPushListener pushRegistrationListener) {
            // Same null substitution as the initialization listener.
            this.pushRegistrationListener = pushRegistrationListener == null ? OnRegisterForPushListener.NULL : pushRegistrationListener;
            return this;
        }

        /**
         * Defines whether an RxJava error handler should be installed, which prints
         * undeliverable errors in the console and rethrows the others.
         * <p>Default is true.</p>
         *
         * @param rxJavaErrorHandlingEnabled True for enabled, false for disabled.
         * @return The Builder object.
         */
        public Builder rxJavaErrorHandlingEnabled(boolean rxJavaErrorHandlingEnabled) {
            Builder.rxJavaErrorHandlingEnabled = rxJavaErrorHandlingEnabled;
            return this;
        }

        public Builder setRequestValidationSalt(String salt) {
            Builder.salt = salt;
            return this;
        }

        /**
         * Defines whether Ixlera Debug Mode should be enabled or disabled.
         * <p>Default is false.</p>
         *
         * @param ixleraDebugMode True for enabled, false for disabled.
         * @return The Builder object.
         */
        public Builder ixleraDebugMode(boolean ixleraDebugMode) {
            Builder.ixleraDebugMode = ixleraDebugMode;
            return this;
        }
    }

    /**
     * Becomes true only after an initialize that ends without a reported failure; a failed build
     * leaves it false, so build may be called again.
     */
    private static boolean initialized;
    private static boolean initializationFailed;
    /**
     * Once true, every later initialize reports onInitializationFailed until the flag is set back
     * to false.
     */
    public static void setInitializationFailed(boolean initializationFailed) {
        Ixlera.initializationFailed = initializationFailed;
    }

    /**
     * Calls {@link #initialize(Builder)} with the provided {@link Builder}.
     * @param builder The Builder instance containing initialization parameters.
     */
    public static void build(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns current App ID
     *
     * @return Ixlera Application ID
     */
    @SuppressWarnings("WeakerAccess")
    public static String getAppId() {
        return Builder.appId;
    }

    /**
     * Returns current application context
     *
     * @return The Application Context stored as the singleton
     */
    @SuppressWarnings("WeakerAccess")
    public static Context getApplicationContext() {
        // Requires Builder.with to have run first; until then application is null and this throws
        // NullPointerException.
        return Builder.application.getApplicationContext();
    }

    /**
     * Returns current Base URL
     *
     * @return Ixlera Base URL
     */
    @SuppressWarnings("WeakerAccess")
    public static String getBaseUrl() {
        return Builder.baseUrl;
    }

    /**
     * Returns current Client API Key
     *
     * @return Ixlera Client API Key
     */
    @SuppressWarnings("WeakerAccess")
    public static String getClientApiKey() {
        return Builder.clientApiKey;
    }

    public static MessagingServiceType getMessagingService() {
        return Builder.messagingServiceType;
    }

    /**
     * Returns current request validation salt.
     *
     * @return Ixlera request validation salt.
     */
    @SuppressWarnings("WeakerAccess")
    public static String getSalt() {
        return Builder.salt;
    }

    /**
     * Returns current Ixlera Debug Mode switch.
     *
     * @return True for enabled, false for disabled.
     */
    @SuppressWarnings("WeakerAccess")
    public static boolean getIxleraDebugMode() {
        return Builder.ixleraDebugMode;
    }

    /**
     * Initialize the SDK with the provided builder. Sets up different helper classes of the SDK.
     *
     * @param builder the Builder instance configured
     */
    private static void initialize(Builder builder) {

        // ExceptionInInitializerError is an Error, so a caller's catch (Exception) does not stop
        // it.
        if (initialized) {
            throw new ExceptionInInitializerError("Ixlera can be built only once!");
        }

        // The failure callback only sets a flag. The components below are initialized either way,
        // and the flag is checked once, at the end.
        SdkInitializer.getInstance().start(Builder.getHostApplicationType(), new FailureCallback() {
            @Override
            public void onFailure() {
                setInitializationFailed(true);
            }
        });

        Client.init(Builder.getPushRegistrationListener(builder));
        Tracker.init(Builder.appId, Builder.getHostApplicationType(), Builder.getHostApplicationSDKPluginVersion(), Builder.application);
        Injector.init(settings.injector.automatic, Builder.getLocationUpdateListener(builder),
                Builder.getNotificationDefaultChannelId(builder), Builder.getNotificationDefaultChannelName(builder),
                Builder.getNotificationHighPriorityChannelId(builder), Builder.getNotificationHighPriorityChannelName(builder));
        Promotions.init();
        Content.init();

        // Debug logging is switched on only after the components above have been initialized.
        IxleraLogger.setEnabled(Builder.ixleraDebugMode);

        // Throwables of type UndeliverableException or OnErrorNotImplementedException are printed. Any other throwable is wrapped in an
        // Exception and thrown from accept.
        if (Builder.rxJavaErrorHandlingEnabled) {
            RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (throwable instanceof UndeliverableException) {
                        throwable.printStackTrace();
                    } else if (throwable instanceof OnErrorNotImplementedException) {
                        throwable.printStackTrace();
                    } else {
                        throw new Exception(throwable);
                    }
                }
            });
        }

        // Replaces whatever default handler is installed, unless it is already a
        // CrashReportHandler. That keeps a single handler when initialize runs again after a
        // failed build.
        if (Builder.crashHandlingEnabled) {
            if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReportHandler)) {
                Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler());
            }
        }

        // recordAccess and onInitializationCompleted run only on success, and initialized is set
        // last.
        if (!initializationFailed) {
            SdkInitializer.getInstance().recordAccess();
            Builder.getInitializationListener(builder).onInitializationCompleted();
            initialized = true;
        } else {
            Builder.getInitializationListener(builder).onInitializationFailed();
        }
    }
}
