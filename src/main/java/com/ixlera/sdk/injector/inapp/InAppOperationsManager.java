/*
 * Decides which in-app campaigns to show for tracked events and when. Campaign definitions are
 * fetched from the web service when the cron time limit allows. They are then narrowed by lifetime
 * capping, A/B variant choice and server segment checks, and cached in storage. Until a load
 * finishes, or while the app is hidden, incoming events go to a buffer that is replayed later. A
 * matching event looks up stored triggers, filters candidate definitions by trigger expressions,
 * time conditions and capping, and sorts them by priority; each is then shown directly, recorded
 * as a control group, or rendered by the API first. The definitionsReady, checkInProgress and
 * appVisible flags tie the UI callbacks, network callbacks and event handling together.
 */
package com.ixlera.sdk.injector.inapp;

import android.annotation.SuppressLint;

import com.ixlera.sdk.VisibilityCheckTask;
import com.ixlera.sdk.IxleraLogger;
import com.ixlera.sdk.RxDisposer;
import com.ixlera.sdk.DebugLogger;
import com.ixlera.sdk.UiStateListener;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.inapp.cron.InAppCron;
import com.ixlera.sdk.injector.inapp.expressions.ExpressionLogicHelper;
import com.ixlera.sdk.injector.inapp.net.model.AbxAndSegmentDetails;
import com.ixlera.sdk.injector.inapp.net.model.CampaignDetails;
import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegment;
import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.DefinitionSegments;
import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinja;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinjaBundle;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinjaContext;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinjaOrCheckSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.content.InAppContentType;
import com.ixlera.sdk.injector.inapp.net.model.eventTrigger.EventTrigger;
import com.ixlera.sdk.injector.inapp.net.model.eventTrigger.Expression;
import com.ixlera.sdk.injector.inapp.net.model.options.Options;
import com.ixlera.sdk.injector.inapp.net.model.variant.Variant;
import com.ixlera.sdk.injector.inapp.net.model.variant.VariantType;
import com.ixlera.sdk.injector.inapp.net.service.IInAppWebService;
import com.ixlera.sdk.injector.inapp.net.service.InAppWebService;
import com.ixlera.sdk.injector.inapp.persistence.IInAppStorageManager;
import com.ixlera.sdk.injector.inapp.persistence.InAppStorageManager;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger;
import com.ixlera.sdk.injector.inapp.ui.IInAppRenderingManager;
import com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager;
import com.ixlera.sdk.injector.inapp.workmanager.IInAppEventBufferListener;
import com.ixlera.sdk.injector.inapp.workmanager.InAppEventBufferHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import lf.b_2;

import mf.j_2;
import mf.k_2;

import nf.c_2;

import pf.d_2;

import vf.a_2;

/**
 * Used as a single shared instance obtained through getInstance; the constructor wires UI
 * visibility and event-buffer callbacks that drive loading and replay.
 */
public class InAppOperationsManager implements IInAppOperationsManager {
    /**
     * Created lazily on the first getInstance call and reused afterward.
     */
    private static IInAppOperationsManager instance;

    private final IInAppWebService webService;
    private final IInAppStorageManager storageManager;
    private final IInAppRenderingManager renderingManager;
    /**
     * Starts false and is only ever set to true, after a load succeeds, fails, or is skipped
     * because the time limit has not passed; until then every event is buffered.
     */
    private Boolean definitionsReady;
    /**
     * Prevents overlapping loads: set when a check starts and cleared when loading completes,
     * fails, or is skipped by the time limit.
     */
    private Boolean checkInProgress;
    /**
     * Updated by the UI state listener; buffered events are only replayed and campaigns only
     * matched while this is true.
     */
    private boolean appVisible;

    /**
     * Kept so the next definitions request can dispose the previous subscription before replacing
     * it.
     */
    private c_2 definitionsSubscription;
    /**
     * Kept so a new segment/ABx check request can dispose the previous one before replacing it.
     */
    private c_2 checkSubscription;

    /**
     * Holds the time limit between definition downloads; prepareTimeLimit restarts it after each
     * finished or failed load.
     */
    private final InAppCron cron;
    /**
     * Stores events that arrive before definitions are ready or while the app is hidden, and
     * replays them through triggerCachedEvents.
     */
    private final InAppEventBufferHelper eventBufferHelper;
    /**
     * Never null: it starts as OnInAppListener.NULL, registerInAppListener ignores null, and
     * removal resets it to NULL, so context requests need no null check.
     */
    private OnInAppListener listener;

    /**
     * Private constructor. Creating new instance of {@link IInAppOperationsManager} interface.
     */

    private InAppOperationsManager(){
        webService = InAppWebService.getInstance();
        storageManager = InAppStorageManager.getInstance();
        renderingManager = InAppRenderingManager.getInstance();
        listener = OnInAppListener.NULL;
        definitionsReady = false;
        checkInProgress = false;
        appVisible = false;

        // Coming to the foreground starts a non-forced check, so definitions are reloaded only if
        // the time limit has passed; otherwise buffered events are replayed.
        renderingManager.registerUiStateListener(new UiStateListener() {
            @Override
            public void onUiShown() {
                InAppOperationsManager.this.appVisible = true;
                InAppOperationsManager.this.checkAvailableInApps(false);
            }

            @Override
            public void onUiHidden() {
                InAppOperationsManager.this.appVisible = false;
            }
        });

        cron = new InAppCron();
        eventBufferHelper = new InAppEventBufferHelper();
        // After an event has been written to the buffer, it is replayed at once if loading
        // finished and the app became visible in the meantime, so it is not left waiting for the
        // next load.
        eventBufferHelper.setSavingEventCallback(new IInAppEventBufferListener() {
            @Override
            public void onEventAddedWorkFinished() {
                if(definitionsReady && appVisible) {
                    eventBufferHelper.triggerCachedEvents();
                }
            }
        });

        // Replaces the false set above with the visibility reported by VisibilityCheckTask,
        // waiting for its result; any exception there yields false.
        this.appVisible = isInitiallyVisible();
    }

    /**
     * Checks the {@link InAppOperationsManager#instance} for initialization.
     * Neccessary to get instance of {@link IInAppOperationsManager}.
     *
     * @return initialized instance of {@link InAppOperationsManager}.
     */
    public static IInAppOperationsManager getInstance() {
        // A second call returns the same object; the constructor, with its listener registration
        // and visibility query, runs only on the first call.
        if (instance == null)
            instance = new InAppOperationsManager();
        return instance;
    }

    /**
     * Downloads all defined currently active campaigns from API, saves data to storage and/or renders received in-app message.
     *
     * @param forceRefresh - boolean determines if function will force to call server to reload definitions.
     */
    @Override
    public void checkAvailableInApps(Boolean forceRefresh) {
        // When the SDK is disabled nothing happens, and checkInProgress stays as it was.
        if(!Ixlera.settings.sdk.isSDKEnabled()){
            return;
        }
        // A call made while a load is running is ignored, including its forceRefresh value; the
        // running load finishes normally.
        if(!checkInProgress) {
            checkInProgress = true;
            checkInappDefinitions(forceRefresh);
        }
    }

    /**
     * Function to check if next API call is possible according to time limits.
     *
     * @param forceRefresh - boolean determines if function will force to call server to reload definitions.
     */
    public void checkInappDefinitions(Boolean forceRefresh) {
        // Both branches first remove expired definitions and variants from the cache; a forced
        // refresh then downloads regardless of the cron time limit.
        if (forceRefresh) {
            storageManager.clearExpiredDefinitionsAndVariantsFromCache();
            retrieveInappDefinitions();
        } else {
            storageManager.clearExpiredDefinitionsAndVariantsFromCache();

            if (cron.isTimeLimitPassed()) {
                retrieveInappDefinitions();
            } else {
                // The time limit has not passed, so cached definitions are used as they are:
                // buffered events are replayed if visible, and the load counts as finished without
                // restarting the timer.
                if(appVisible) {
                    eventBufferHelper.triggerCachedEvents();
                }
                definitionsReady = true;
                checkInProgress = false;
            }
        }
    }

    /**
     * Navigates to {@link InAppOperationsManager#showMatchingCampaign}
     * when definitions are ready and the app is visible,
     * otherwise : save event to bufor.
     *
     * @param event - objects which hold all event informations to parse.
     */
    @Override
    public void checkMatchingCampaigns(Event event) {
        try {
            IxleraLogger.debug("CheckMatchingCampaigns: for event: " + event.getAction());
            // Matching needs both loaded definitions and a visible app; otherwise the event is
            // kept and later replayed by triggerCachedEvents.
            if (definitionsReady && appVisible) {
                showMatchingCampaign(event);
            } else {
                eventBufferHelper.saveEventForInAppBuffer(event);
            }
        } catch (Exception e) {
            // Any failure during matching is only logged, so the caller that reported the event is
            // not affected.
            IxleraLogger.error("Error CheckMatchingCampaigns: " + e.getMessage());
        }
    }

    @Override
    public Boolean isCampaignShown() {
        return renderingManager.isCampaignCurrentlyShown();
    }

    @Override
    public void registerInAppListener(final OnInAppListener inAppListener) {
        // A null listener is ignored, keeping the previously registered one for both this class
        // and the rendering manager.
        if(inAppListener != null){
            listener = inAppListener;
            renderingManager.setInAppListener(inAppListener);
        }
    }

    @Override
    public void removeInAppListener() {
        // Both the rendering manager's listener and the listener field are reset here, so the
        // removed listener is no longer asked for context.
        listener = OnInAppListener.NULL;
        renderingManager.setInAppListener(OnInAppListener.NULL);
    }

    /**
     * Creates subscription with given endpoint in {@link InAppOperationsManager#webService} with further declarations to manage definitions received from this endpoint
     */
    public void retrieveInappDefinitions() {
        // The previous definitions subscription is passed to RxDisposer.dispose before a new
        // request replaces it.
        RxDisposer.dispose(definitionsSubscription);
        definitionsSubscription = webService.getDefinitions()
                .E(a_2.a())
                .w(b_2.e())
                .B(new pf.c_2<DefinitionSegments>() {
                    @Override
                    public void accept(final DefinitionSegments definitionSegments) {
                        // handleDefinitionSegments either completes loading at once or leaves
                        // completion to the segment/ABx check callbacks.
                        handleDefinitionSegments(definitionSegments);
                    }
                }, new pf.c_2<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        IxleraLogger.error("Error while processing definitions: " + throwable.getMessage());
                        // On a download error, loading still counts as finished so events are
                        // matched against whatever is cached, and the timer restarts so the next
                        // attempt waits for the limit.
                        definitionsReady = true;
                        checkInProgress = false;
                        cron.prepareTimeLimit();
                    }
                });
    }

    @Override
    public void setCampaignIsShown(Boolean set) {
        renderingManager.setIsCampaignCurrentlyShown(set);
    }

    /**
     * Function to set trigger and show In-App message from API.
     *
     * @param event - objects which hold all event informations to parse.
     */
    public void showMatchingCampaign(final Event event) {
        IxleraLogger.debug("Checking if event matches triggers. Event: " + event.getAction());
        // Triggers are searched by the event's action name; with no trigger the event is dropped
        // without further work.
        final List<InAppTrigger> inAppTriggers = storageManager.searchForTrigger(event.getAction());
        if (inAppTriggers.size() > 0) {
            // One hash per trigger, so a campaign with several matching triggers appears more than
            // once in the list given to storage.
            List<String> campaignHashes = extractCampaignHashes(inAppTriggers);
            List<InAppDefinition> definitions = storageManager.getDefinitionsByCampaignHash(campaignHashes);
            IxleraLogger.debug("InApps matching trigger: " + String.valueOf(definitions.size()));

            // Only definitions whose trigger expressions all hold for this event reach priority
            // sorting, time, capping and rendering.
            final List<InAppDefinition> matchingDefinitions = filterByExpressions(event, definitions);
            IxleraLogger.debug("InApps matching trigger after expressions check: " + String.valueOf(matchingDefinitions.size()));

            processMatchingDefinitions(matchingDefinitions, event);
        }
    }


    @Override
    public void showTestInApp(final String campaignHash, final String variantId) {
        // The third argument true marks this as a test campaign, carried into the render request
        // below.
        CampaignDetails campaign = new CampaignDetails(campaignHash, variantId, true);

        // The app listener supplies template context for the test message, given empty additional
        // parameters and the test flag; a null answer becomes an empty map.
        HashMap<String, Object> context = listener.onContextFromAppRequired(new InAppMessageData(campaignHash, variantId, new HashMap<String, Object>(), true));
        if(context == null) {
            context = new HashMap<>();
        }
        RenderJinjaContext renderJinjaContext = new RenderJinjaContext(context);
        RenderJinjaOrCheckSegmentPayload renderJinjaOrCheckSegmentPayload = new RenderJinjaOrCheckSegmentPayload(renderJinjaContext, campaign);
        try {
            // The first argument is true here, whereas regular rendering through
            // renderJinjaForDefinition passes null; the rendered result is obtained directly in
            // this method rather than through callbacks.
            final RenderJinja data = webService.renderJinjaOrForceCheckSegment(true, renderJinjaOrCheckSegmentPayload)
                    .E(a_2.a())
                    .b();
            // The test message uses the variant and campaign hash from the API response, not from
            // local definitions, and goes through showTestingInApp instead of the regular show
            // path.
            renderingManager.showTestingInApp(data.getData().getVariant(), data.getData().getCampaignHash());
        } catch (Exception e) {
            // Errors from the request or from reading the response are logged, and no in-app is
            // shown.
            DebugLogger.log(this, "Failed to render jinja or check force segment: " + e.getMessage());
            IxleraLogger.error("Rendering Jinja or Force check segment failed due to connection error");
        }
    }

    /**
     * Returns definitions which have an event trigger whose expressions are all fulfilled by the event.
     *
     * @param event - objects which hold all event information to parse.
     * @param definitions - argument {@link InAppStorageManager#getDefinitionsByCampaignHash}
     */
    private List<InAppDefinition> filterByExpressions(Event event, List<InAppDefinition> definitions) {
        // Example: a definition with triggers T1 (expressions A, B) and T2 (expression C); if B
        // fails, T1 is rejected; if C holds, the definition is added once.
        List<InAppDefinition> filtered = new ArrayList<>();
        for (InAppDefinition definition : definitions) {
            for (EventTrigger eventTrigger : definition.getConditions().getEventTriggers()) {
                // A trigger with no expressions keeps this flag true, so it matches every event
                // that reached it.
                boolean isAllExpressionFull = true;
                for (Expression expression : eventTrigger.getExpressions()) {
                    String name = expression.getAttribute().getParam();
                    String logic = expression.getConstraint().getLogic();
                    String type = expression.getConstraint().getType();
                    IxleraLogger.debug("Expression attribute name: " + name + " logic: " + logic + " type" + type);
                    // Each expression overwrites the flag, and the loop stops at the first
                    // unfulfilled one, so true here means every expression of this trigger passed.
                    isAllExpressionFull = ExpressionLogicHelper.isConditionFullfiled(event, name, logic, type, expression.getConstraint().getValue());
                    IxleraLogger.debug("Expression fullfilled: " + isAllExpressionFull);
                    if (!isAllExpressionFull) {
                        break;
                    }
                }
                if (isAllExpressionFull) {
                    filtered.add(definition);
                    // One fully matching trigger is enough; breaking keeps the definition from
                    // being added twice.
                    break;
                }
            }
        }
        return filtered;
    }

    /**
     * @param inAppTriggers - argument {@link InAppStorageManager#searchForTrigger}
     */
    private List<String> extractCampaignHashes(List<InAppTrigger> inAppTriggers) {
        // Order and duplicates follow the trigger list.
        List<String> result = new ArrayList<>();
        for (InAppTrigger i : inAppTriggers) {
            result.add(i.getCampaignHash());
        }
        return result;
    }

    private boolean isCampaignNotShown(InAppDefinition i) {
        return !renderingManager.isCampaignCurrentlyShown();
    }

    /**
     * @param matchingDefinitions - argument {@link InAppStorageManager#getDefinitionsByCampaignHash}
     */
    private List<InAppDefinition> sortByPriority(List<InAppDefinition> matchingDefinitions) {
        // Sorts the caller's list in place in ascending order of priority, so a priority of 1
        // comes before 3, and returns that same list.
        Collections.sort(matchingDefinitions, new Comparator<InAppDefinition>() {
            @Override
            public int compare(InAppDefinition o1, InAppDefinition o2) {
                return o1.getOptions().getPriority().compareTo(o2.getOptions().getPriority());
            }
        });
        return matchingDefinitions;
    }

    /**
     * Renders the first matching definition: force-checked segments and dynamic variants are rendered
     * by the API, control groups are tracked, other variants are shown directly.
     */
    @SuppressLint("CheckResult")
    private void processMatchingDefinitions(List<InAppDefinition> matchingDefinitions, final Event event) {
        if (!matchingDefinitions.isEmpty()) {
            // The sorted definitions go through three checks in order: no campaign currently
            // shown, storage time conditions, and capping, where a failed capping check may also
            // send a capping event. Each remaining definition is then turned into a bundle by the
            // first function.
            j_2.s(sortByPriority(matchingDefinitions))
                    .n(definition -> isCampaignNotShown(definition))
                    .n(storageManager::isTimeConditionsPassed)
                    .n(definition -> checkCapping(definition))
                    .f(new d_2<InAppDefinition, k_2<RenderJinjaBundle>>() {
                        // Sends an inApp.renderFail event tagged with the definition's first
                        // variant, logging only the exception class name locally.
                        private k_2<RenderJinja> onRenderFailed(InAppDefinition definition, Throwable throwable) {
                            DebugLogger.log(this, "Failed to render jinja: " + throwable.getClass().getSimpleName());
                            trackRenderFailure(definition.getCampaignHash(),
                                    definition.getContents().getVariants().get(0).getId(), throwable.getMessage());
                            return j_2.k();
                        }

                        @Override
                        public k_2<RenderJinjaBundle> apply(final InAppDefinition inAppDefinition) {
                            // Force-segment campaigns are always sent to the API, which checks the
                            // segment and, when rendering is requested, renders the variant.
                            if (inAppDefinition.getAudience().getForceSegment()) {
                                Variant variant = inAppDefinition.getContents().getVariants().get(0);
                                Boolean shouldRender = true;
                                // For a control group the API is told not to render; the response
                                // is later recorded as a control-group display instead of being
                                // shown.
                                if (variant.getType().equals(VariantType.CONTROL_GROUP.name())) {
                                    shouldRender = false;
                                }
                                InAppMessageData data = new InAppMessageData(inAppDefinition.getCampaignHash(), variant.getId(),
                                        inAppDefinition.getOptions().getAdditionalParameters(), false);
                                // The listener's context may be null; renderJinjaForDefinition
                                // replaces null with an empty map.
                                HashMap<String, Object> listenerParams = listener.onContextFromAppRequired(data);
                                // A final copy of shouldRender for use inside the anonymous
                                // mapping function below.
                                final Boolean renderFlag = shouldRender;
                                return renderJinjaForDefinition(inAppDefinition, listenerParams, event, shouldRender)
                                        .y(throwable -> onForceCheckSegmentFailed(inAppDefinition, throwable))
                                        .E(a_2.a())
                                        .w(a_2.a())
                                        .v(new d_2<RenderJinja, RenderJinjaBundle>() {
                                            @Override
                                            public RenderJinjaBundle apply(RenderJinja renderJinja) {
                                                RenderJinjaBundle renderJinjaBundle = new RenderJinjaBundle(renderJinja, renderFlag, inAppDefinition);
                                                // Marks the bundle so the second stage knows to show
                                                // or record the API response.
                                                renderJinjaBundle.setForceCheckSegment(true);
                                                return renderJinjaBundle;
                                            }
                                        });
                            }
                            // From here on the definition needs no forced segment check, and its
                            // first variant decides the path.
                            Variant variant = inAppDefinition.getContents().getVariants().get(0);
                            // A control group is recorded locally, with no request and no display,
                            // and the bundle is marked finished.
                            if (variant.getType().equals(VariantType.CONTROL_GROUP.name())) {
                                saveControlGroupDisplay(inAppDefinition.getCampaignHash(), variant.getId());
                                RenderJinjaBundle renderJinjaBundle = new RenderJinjaBundle();
                                renderJinjaBundle.setSearchFinished(true);
                                return j_2.u(renderJinjaBundle);
                            }
                            // Dynamic variants have their content rendered by the API with app
                            // context and the triggering event before showing.
                            if (variant.getIsDynamic()) {
                                InAppMessageData data = new InAppMessageData(inAppDefinition.getCampaignHash(), variant.getId(),
                                        inAppDefinition.getOptions().getAdditionalParameters(), false);
                                HashMap<String, Object> listenerParams = listener.onContextFromAppRequired(data);
                                return renderJinjaForDefinition(inAppDefinition, listenerParams, event, true)
                                        .y(throwable -> onRenderFailed(inAppDefinition, throwable))
                                        .E(a_2.a())
                                        .w(a_2.a())
                                        .v(new d_2<RenderJinja, RenderJinjaBundle>() {
                                            @Override
                                            public RenderJinjaBundle apply(RenderJinja renderJinja) {
                                                RenderJinjaBundle renderJinjaBundle = new RenderJinjaBundle(renderJinja, true, inAppDefinition);
                                                // Marks the bundle so the second stage shows the
                                                // rendered variant.
                                                renderJinjaBundle.setDynamic(true);
                                                return renderJinjaBundle;
                                            }
                                        });
                            }
                            // Static variants are shown immediately from cached content, and the
                            // bundle is marked finished.
                            Variant staticVariant = inAppDefinition.getContents().getVariants().get(0);
                            showInApp(staticVariant, inAppDefinition.getCampaignHash(), inAppDefinition.getOptions());
                            RenderJinjaBundle renderJinjaBundle = new RenderJinjaBundle();
                            renderJinjaBundle.setSearchFinished(true);
                            return j_2.u(renderJinjaBundle).E(a_2.a());
                        }

                        private k_2<RenderJinja> onForceCheckSegmentFailed(InAppDefinition definition, Throwable throwable) {
                            DebugLogger.log(this, "Failed to force check segment: " + throwable.getClass().getSimpleName());
                            trackRenderFailure(definition.getCampaignHash(),
                                    definition.getContents().getVariants().get(0).getId(), throwable.getMessage());
                            return j_2.k();
                        }
                    })
                    .f(new d_2<RenderJinjaBundle, k_2<RenderJinjaBundle>>() {
                        @Override
                        public k_2<RenderJinjaBundle> apply(RenderJinjaBundle renderJinjaBundle) {
                            // Shows or records the result of the API paths; bundles from the local
                            // paths arrive already finished and pass through unchanged.
                            RenderJinja renderJinja = renderJinjaBundle.getRenderJinja();
                            // Needs a non-null response and data; if either is missing, the bundle
                            // stays unfinished.
                            if (renderJinjaBundle.getForceCheckSegment() && renderJinja != null && renderJinja.getData() != null) {
                                if (renderJinjaBundle.getShouldRender()) {
                                    showInApp(renderJinja.getData().getVariant(), renderJinja.getData().getCampaignHash(),
                                            renderJinjaBundle.getInAppDefinition().getOptions());
                                    renderJinjaBundle.setSearchFinished(true);
                                } else {
                                    // Control group under a forced segment: the display is saved
                                    // and tracked using the campaign and variant returned by the
                                    // API.
                                    saveControlGroupDisplay(renderJinja.getData().getCampaignHash(),
                                            renderJinja.getData().getVariant().getId());
                                    renderJinjaBundle.setSearchFinished(true);
                                }
                            }
                            if (renderJinjaBundle.getDynamic() && renderJinja != null && renderJinja.getData() != null) {
                                showInApp(renderJinja.getData().getVariant(), renderJinja.getData().getCampaignHash(),
                                        renderJinjaBundle.getInAppDefinition().getOptions());
                                renderJinjaBundle.setSearchFinished(true);
                            }
                            // The finished flag set above is what isSearchNotFinished reads in the
                            // next step of the chain.
                            return j_2.u(renderJinjaBundle);
                        }
                    })
                    .F(renderJinjaBundle -> isSearchNotFinished(renderJinjaBundle))
                    .E(a_2.a())
                    .w(a_2.a())
                    .B(new pf.c_2<RenderJinjaBundle>() {
                        @Override
                        public void accept(RenderJinjaBundle renderJinjaBundle) {}
                    }, new pf.c_2<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // Errors anywhere in the search are logged with their stack trace and
                            // not passed on.
                            DebugLogger.log(this, "Error while searching for inapp: " + throwable.getMessage());
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Returns true while the search for an in-app in the given bundle is not finished.
     */
    private static boolean isSearchNotFinished(RenderJinjaBundle r) {
        // Negation of the bundle's search-finished flag, used as the condition in the search
        // chain.
        return !r.isSearchFinished();
    }

    /**
     * Builds the render payload for the definition's first variant and requests rendering or force segment check.
     * @param inAppDefinition - one element from all matching definitions
     */
    private j_2<RenderJinja> renderJinjaForDefinition(InAppDefinition inAppDefinition, HashMap<String, Object> listenerParams, Event event, Boolean shouldRender) {

        // The request always names the first variant, which after handleDefinitionSegments is the
        // chosen or only stored variant, and passes shouldRender along.
        CampaignDetails campaign = new CampaignDetails(inAppDefinition.getCampaignHash(),
                inAppDefinition.getContents().getVariants().get(0).getId(), shouldRender);

        // The render context combines app-supplied parameters, an empty map when the listener gave
        // null, with the triggering event.
        RenderJinjaContext renderJinjaContext = new RenderJinjaContext(listenerParams == null ? new HashMap<String, Object>() : listenerParams, event);
        RenderJinjaOrCheckSegmentPayload renderJinjaOrCheckSegmentPayload = new RenderJinjaOrCheckSegmentPayload(renderJinjaContext, campaign);
        // The first argument is null here, while showTestInApp passes true.
        return webService.renderJinjaOrForceCheckSegment(null, renderJinjaOrCheckSegmentPayload);
    }

    /**
     * Every regular display goes through here with false as the last argument; test messages use
     * showTestingInApp instead.
     */
    private void showInApp(Variant variant, String campaignHash, Options options) {
        renderingManager.show(variant, campaignHash, options, false);
    }

    private void saveControlGroupDisplay(String campaignHash, String variantId) {
        // The control-group assignment is saved as a display, then reported with the profile uuid,
        // campaign hash and variant id.
        storageManager.saveInAppDisplayed(campaignHash);
        Tracker.send(new CustomEvent("inApp.controlGroup",
                "Profile was assigned to control group in-app communication",
                new TrackerParams.Builder().add("uuid", Client.getUuid()).add("id", campaignHash).add("variantId", variantId).build()));
    }

    private void trackRenderFailure(String campaignHash, String variantId, String message) {
        // The error parameter always carries the "Connection Issue: " prefix followed by the
        // exception message.
        Tracker.send(new CustomEvent("inApp.renderFail",
                "In-app message render failed",
                new TrackerParams.Builder().add("uuid", Client.getUuid()).add("error", "Connection Issue: " + message).add("id", campaignHash).add("variantId", variantId).build()));
    }

    private void completeDefinitionLoading() {
        // Buffered events are replayed on every completed load while the app is visible. Each
        // load also clears the in-progress flag and restarts the time limit.
        if(appVisible) {
            eventBufferHelper.triggerCachedEvents();
        }
        definitionsReady = true;
        checkInProgress = false;
        cron.prepareTimeLimit();
    }

    private void handleDefinitionSegments(DefinitionSegments definitionSegments) {
        // Cached definitions of campaigns missing from this response are cleared before anything
        // is saved.
        storageManager.clearDefinitionsFromUnavailableCampaigns(definitionSegments.getData());

        // Only definitions that pass the lifetime capping filter go through the per-type handling
        // and the later segment/ABx check.
        List<InAppDefinition> filtaringCappingDef = storageManager.filterCappingForLifetime(definitionSegments.getData());
        IxleraLogger.debug("Definitions after filtering for capping lifetime: " + filtaringCappingDef.size());
        List<String> letCheckSegment = new ArrayList<>();
        List<String> letDownloadContent = new ArrayList<>();

        for (InAppDefinition definition : filtaringCappingDef) {
            String contentType = definition.getContents().getType();
            String campaignHash = definition.getCampaignHash();
            Boolean isSegment = definition.getAudience().getIsSegment();
            Boolean forceSegment = definition.getAudience().getForceSegment();

            // ABx campaigns use a variant assigned by the server; until one is stored and present
            // in the definition, the hash is sent to the server for a variant.
            if (contentType.equals(InAppContentType.ABx.name())) {
                String chosenVariant = storageManager.getChosenVariantIdForCampaign(campaignHash);
                if (chosenVariant != null) {
                    // The stored variant id is looked up among this definition's current variants.
                    List<Variant> variants = filterVariantsById(definition.getContents().getVariants(), chosenVariant);
                    if (variants.size() == 0) {
                        // The stored variant no longer exists in the definition, so the server is
                        // asked for a new one.
                        letDownloadContent.add(campaignHash);
                    }
                    if (variants.size() == 1) {
                        definition.getContents().setVariants(variants);
                        // Saved now only if no segment check is pending; segment campaigns are
                        // saved by applyAbxSegmentResults if the user turns out to be in the
                        // segment.
                        if (!isSegment || forceSegment) {
                            storageManager.saveInAppDefinitionAndTriggers(definition);
                        }
                    }
                } else {
                    letDownloadContent.add(campaignHash);
                }
                // Segment campaigns without a forced check are always queued for the server check,
                // whatever the variant state.
                if (isSegment && !forceSegment) {
                    letCheckSegment.add(campaignHash);
                }
            }
            // AB campaigns pick the variant on the device: a stored choice is reused if still
            // present, otherwise a new weighted pick is made and stored.
            if (contentType.equals(InAppContentType.AB.name())) {
                IxleraLogger.debug("InApp section AB started");
                String chosenVariant = storageManager.getChosenVariantIdForCampaign(campaignHash);
                if (chosenVariant != null) {
                    List<Variant> variants = filterVariantsById(definition.getContents().getVariants(), chosenVariant);

                    if (variants.size() == 0) {
                        // The stored choice is gone from the definition, so a new random variant
                        // replaces it and is stored.
                        List<Variant> randomVariant = selectAndSaveVariant(definition);
                        definition.getContents().setVariants(randomVariant);
                    }

                    if (variants.size() == 1) {
                        definition.getContents().setVariants(variants);
                    }
                } else {
                    List<Variant> randomVariant = selectAndSaveVariant(definition);
                    definition.getContents().setVariants(randomVariant);
                }

                // Campaigns needing a segment check are saved later, only if the server confirms
                // the segment; all others are saved now with their single variant.
                if (isSegment && !forceSegment) {
                    letCheckSegment.add(campaignHash);
                } else {
                    storageManager.saveInAppDefinitionAndTriggers(definition);
                }
            }
            if (contentType.equals(InAppContentType.ONE.name())) {
                IxleraLogger.debug("InApp section ONE started : " + campaignHash);
                // Single-content campaigns are queued for a segment check when they have a segment
                // without a forced check, and saved otherwise.
                if (isSegment && !forceSegment) {
                    letCheckSegment.add(campaignHash);
                } else {
                    IxleraLogger.debug("Saving campaign to cache: " + definition.getCampaignHash());
                    storageManager.saveInAppDefinitionAndTriggers(definition);
                }
            }
        }

        // With nothing to ask the server, loading completes here; requestAbxAndSegmentCheck then
        // sends nothing because both lists are empty.
        if (letDownloadContent.isEmpty() && letCheckSegment.isEmpty()) {
            completeDefinitionLoading();
        }
        requestAbxAndSegmentCheck(filtaringCappingDef, letDownloadContent, letCheckSegment);
    }

    private void requestAbxAndSegmentCheck(final List<InAppDefinition> definitions, List<String> letDownloadContent, final List<String> letCheckSegment) {
        // At least one list is non-empty, so completion of this load comes from the callbacks
        // below.
        if (!letDownloadContent.isEmpty() || !letCheckSegment.isEmpty()) {
            CheckAbxAndSegmentPayload checkAbxAndSegment = new CheckAbxAndSegmentPayload(letCheckSegment, letDownloadContent);
            RxDisposer.dispose(checkSubscription);
            checkSubscription = webService.checkAbxAndSegments(checkAbxAndSegment)
                    .E(a_2.a())
                    .w(b_2.e())
                    .v(new d_2<CheckAbxAndSegment, CheckAbxAndSegment>() {
                        @Override
                        public CheckAbxAndSegment apply(CheckAbxAndSegment s) {
                            return s;
                        }
                    })
                    .B(new pf.c_2<CheckAbxAndSegment>() {
                        @Override
                        public void accept(CheckAbxAndSegment segmentAndAbx) {
                            // Campaigns outside the segment are deleted before the returned
                            // segment and variant results are applied and saved.
                            deleteCampaignsOutsideSegment(segmentAndAbx, letCheckSegment);

                            applyAbxSegmentResults(segmentAndAbx, definitions);
                            completeDefinitionLoading();
                        }
                    }, new pf.c_2<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            IxleraLogger.error(throwable.getMessage());
                            // On a failed check no segment is confirmed, so every campaign queued
                            // for a segment check is deleted before loading completes.
                            deleteCampaignsOutsideSegment(null, letCheckSegment);
                            completeDefinitionLoading();
                        }
                    });
        }
    }

    private void deleteCampaignsOutsideSegment(CheckAbxAndSegment checkAbxAndSegment, List<String> segmentCampaigns) {
        List<AbxAndSegmentDetails> abxAndSegmentDetails = new ArrayList<>();
        // A missing response or data leaves the list empty, which means no campaign counts as
        // being in a segment.
        if (checkAbxAndSegment != null && checkAbxAndSegment.getData() != null) {
            abxAndSegmentDetails = checkAbxAndSegment.getData().getCampaigns();
        }

        List<String> containSegmentHashes = new ArrayList<>();
        for (AbxAndSegmentDetails i : abxAndSegmentDetails) {
            if (i.getIsSegment()) {
                containSegmentHashes.add(i.getCampaignHash());
            }
        }

        // Example: queued hashes [h1, h2] with the server confirming only h1 gives deletion of h2;
        // with a null response both are deleted.
        for (String segmentHash : segmentCampaigns) {
            if (!containSegmentHashes.contains(segmentHash)) {
                IxleraLogger.debug("Delete campaign because user is not in a segment: " + segmentHash);
                storageManager.deleteDefinitionAndTriggers(segmentHash);
            }
        }
    }

    private void applyAbxSegmentResults(CheckAbxAndSegment checkAbxAndSegment, List<InAppDefinition> cachedDefinitions) {
        List<AbxAndSegmentDetails> abxAndSegmentDetails = checkAbxAndSegment.getData().getCampaigns();
        List<InAppDefinition> abxSegmentDefinitions = new ArrayList<>();
        for (AbxAndSegmentDetails i : abxAndSegmentDetails) {
            InAppDefinition definition;
            // Only campaigns the server places in a segment are saved here; others are skipped.
            if (i.getIsSegment() == false) {
                continue;
            }
            // Looked up among the definitions that passed lifetime capping; a hash not among them
            // is skipped.
            definition = findDefinitionByHash(i.getCampaignHash(), cachedDefinitions);

            if (definition == null) {
                continue;
            }

            if (i.getIsSegment() != null) {
                definition.getAudience().setIsSegment(i.getIsSegment());
            }

            // A server-assigned variant narrows the definition to that variant and is stored as
            // the campaign's chosen variant for later loads.
            if (i.getVariantId() != null) {
                List<Variant> variants = filterVariantsById(definition.getContents().getVariants(), i.getVariantId());
                storageManager.saveVariant(definition.getCampaignHash(), i.getVariantId());
                definition.getContents().setVariants(variants);
            }
            abxSegmentDefinitions.add(definition);
        }
        // All confirmed campaigns are saved with their triggers in one storage call.
        storageManager.saveInAppDefinitionsAndTriggers(abxSegmentDefinitions);
    }

    private InAppDefinition findDefinitionByHash(String campaignHash, List<InAppDefinition> cachedDefinitions) {
        // Returns null when no hash matches; when several do, the loop keeps the last one.
        InAppDefinition returnValue = null;
        for (InAppDefinition i : cachedDefinitions) {
            if (i.getCampaignHash().equals(campaignHash)) {
                returnValue = i;
            }
        }
        return returnValue;
    }

    /**
     *  Choose variants.
     * @param id - only variants with this id are returned.
     */
    private List<Variant> filterVariantsById(List<Variant> variants, String id) {
        // Returns a new list, empty when no variant has this id; id must be non-null because
        // equals is called on it.
        List<Variant> filteredVariants = new ArrayList<>();
        for (Variant v : variants) {
            if (id.equals(v.getId())) {
                filteredVariants.add(v);
            }
        }
        return filteredVariants;
    }

    /**
     * The pick is stored as the campaign's chosen variant, so later loads reuse it instead of
     * drawing again.
     */
    private List<Variant> selectAndSaveVariant(InAppDefinition definition) {
        Variant randomVariant = selectRandomVariant(definition.getContents().getVariants());
        storageManager.saveVariant(definition.getCampaignHash(), randomVariant.getId());
        return Collections.singletonList(randomVariant);
    }

    /**
     * Picks a variant at random, weighted by its percent.
     *
     * @param variants - variants to choose from.
     */
    private Variant selectRandomVariant(List<Variant> variants) {
        // The seed is uniform in 1..100 and each variant owns a range of that width. Example:
        // percents 30 and 70 give ranges 1–30 and 31–100, so a seed of 45 selects the second
        // variant.
        Random r = new Random();
        int seed = r.nextInt(100) + 1;
        int cumulative = 0;
        Variant returnValue = null;
        for (Variant v : variants) {
            cumulative += v.getPercent();
            // cumulative minus the current percent is the lower bound of this variant's range; the
            // seed must be above it and at most the new cumulative total.
            if (cumulative - v.getPercent() < seed && seed <= cumulative) {
                returnValue = v;
                break;
            }
        }
        // With assertions enabled, this fails when no range contains the seed, for example when
        // the percents add up to less than the seed.
        assert returnValue != null;
        return returnValue;
    }

    /**
     * Checks capping for the definition and tracks a capping event when it is blocked and sending is enabled.
     *
     * @param definition one element from all matching definitions, argument: {@link InAppDefinition}.
     */
    private Boolean checkCapping(InAppDefinition definition) {
        // Storage decides whether the campaign's display capping still allows showing it.
        Boolean isPassed = storageManager.isCappingPassed(definition);
        IxleraLogger.debug("isCappingPassed: " + isPassed);
        // A capping event is sent only when the check fails and the inAppMessaging setting
        // shouldSendInAppCappingEvent is on; the result is returned either way.
        if (!isPassed && Ixlera.settings.inAppMessaging.shouldSendInAppCappingEvent) {
            trackCappingBlock(definition.getContents().getVariants().get(0), definition.getCampaignHash(), definition.getOptions().getAdditionalParameters());
        }
        return isPassed;
    }

    /**
     * The event carries the campaign hash, first variant id and uuid, plus every entry of the
     * campaign's additional parameters.
     */
    private void trackCappingBlock(Variant variant, String campaignHash, HashMap<String, Object> customParameters) {
        Tracker.send(new CustomEvent("inApp.capping",
                "In-app message render was blocked by capping",
                new TrackerParams.Builder()
                        .add("id", campaignHash)
                        .add("variantId", variant.getId())
                        .add("uuid", Client.getUuid())
                        .addAll(customParameters)
                        .build()));
    }

    private boolean isInitiallyVisible() {
        try {
            // Waits for VisibilityCheckTask's result using the application context; any exception
            // is printed and treated as not visible.
            return new VisibilityCheckTask().execute(Ixlera.getApplicationContext()).get();
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }
}
