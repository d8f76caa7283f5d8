/*
 * Stores and queries in-app campaign data for the current client: campaign definitions, their
 * event triggers, the chosen variant per campaign and a record of each display, each kept in its
 * own database. Write and cleanup methods hand their work to the disk IO executor and return at
 * once, while lookup and check methods return their results directly to the caller. Definitions
 * and triggers are saved with an expiry six hours ahead and variants six months ahead, and
 * clearExpiredDefinitionsAndVariantsFromCache removes rows past that point. Display rows written
 * by saveInAppDisplayed are what the lifetime and on-time capping checks count, and schedule
 * checks compare server-adjusted time against a definition's general range and day windows. Every
 * row is scoped by the client UUID read at the moment of each call.
 */
package com.ixlera.sdk.injector.inapp.persistence;

import com.ixlera.sdk.Logger;
import com.ixlera.sdk.ServerTimeProvider;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;
import com.ixlera.sdk.injector.inapp.net.model.capping.Capping;
import com.ixlera.sdk.injector.inapp.net.model.capping.CappingType;
import com.ixlera.sdk.injector.inapp.net.model.eventTrigger.EventTrigger;
import com.ixlera.sdk.injector.inapp.net.model.scheduleTime.Day;
import com.ixlera.sdk.injector.inapp.net.model.scheduleTime.DayRange;
import com.ixlera.sdk.injector.inapp.net.model.scheduleTime.ScheduleTime;
import com.ixlera.sdk.injector.inapp.persistence.storage.LibraryExecutors;
import com.ixlera.sdk.injector.inapp.persistence.storage.definitions.InAppDefinitionDatabase;
import com.ixlera.sdk.injector.inapp.persistence.storage.definitions.InAppStorageDefinition;
import com.ixlera.sdk.injector.inapp.persistence.storage.display.InAppDisplay;
import com.ixlera.sdk.injector.inapp.persistence.storage.display.InAppDisplayDatabase;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTriggerDatabase;
import com.ixlera.sdk.injector.inapp.persistence.storage.variant.VariantContainer;
import com.ixlera.sdk.injector.inapp.persistence.storage.variant.VariantDatabase;

import ii.DateTime;
import ii.DateTimeZone;
import ii.LocalTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mf.CompletableObserver;

import nf.Disposable;

import org.joda.time.format.DateTimeFormat;

import vf.a_2;

public class InAppStorageManager implements IInAppStorageManager {

    /**
     * The four databases and the time provider are obtained once in the constructor, so Ixlera's
     * application context must be available before the first getInstance call.
     */
    private final VariantDatabase variantDatabase;
    private final InAppDefinitionDatabase inAppDefinitionDatabase;
    private final InAppTriggerDatabase inAppTriggerDatabase;
    private final InAppDisplayDatabase inAppDisplayDatabase;
    private final ServerTimeProvider serverTimeProvider;

    private static IInAppStorageManager instance;

    private InAppStorageManager() {
        variantDatabase = VariantDatabase.getInstance(Ixlera.getApplicationContext());
        inAppDefinitionDatabase = InAppDefinitionDatabase.getInstance(Ixlera.getApplicationContext());
        inAppTriggerDatabase = InAppTriggerDatabase.getInstance(Ixlera.getApplicationContext());
        inAppDisplayDatabase = InAppDisplayDatabase.getInstance(Ixlera.getApplicationContext());
        serverTimeProvider = ServerTimeProvider.getInstance();
    }

    /**
     * Creates the manager lazily on first call and afterwards returns the same instance.
     */
    public static IInAppStorageManager getInstance() {
        if (instance == null) {
            instance = new InAppStorageManager();
        }
        return instance;
    }

    @Override
    public void clearDefinitionsFromUnavailableCampaigns(final List<InAppDefinition> definitions) {
        LibraryExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                String clientUuid = Client.getUuid();
                List<InAppStorageDefinition> definitionsDb = inAppDefinitionDatabase.inAppDefinitionDao().getAllDefinitionsForClient(clientUuid).b();
                for (InAppStorageDefinition definition : definitionsDb) {
                    InAppDefinition inAppDefinition = definition.getInAppDefinition();
                    if (!definitions.contains(inAppDefinition)) {
                        inAppDefinitionDatabase.inAppDefinitionDao().deleteInAppDefinition(definition).e();
                    }
                }
            }
        });
    }

    @Override
    public void clearExpiredDefinitionsAndVariantsFromCache() {

        LibraryExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                variantDatabase.variantDao()
                        .clearExpiredVariants(getCurrentDate().getTime())
                        .g(a_2.a())
                        .e();

                inAppDefinitionDatabase.inAppDefinitionDao()
                        .clearExpiredDefinitions(getCurrentDate().getTime())
                        .e();

                inAppTriggerDatabase.triggerDao()
                        .clearExpiredTriggers(getCurrentDate().getTime())
                        .e();
            }
        });
    }

    @Override
    public void deleteDefinitionAndTriggers(final String campaignHash) {
        LibraryExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                String clientUUID = Client.getUuid();
                inAppDefinitionDatabase.inAppDefinitionDao().deleteDefinitionByCampaignHash(campaignHash, clientUUID)
                        .g(a_2.a())
                        .a(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });

                inAppTriggerDatabase.triggerDao().deleteInAppTriggerByCampaignHash(campaignHash, clientUUID)
                        .g(a_2.a())
                        .a(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });
            }
        });
    }

    @Override
    public List<InAppDefinition> filterCappingForLifetime(List<InAppDefinition> definitions) {
        List<InAppDefinition> filtered = new ArrayList<>(definitions);
        for (InAppDefinition definition : definitions) {
            List<Capping> cappings = definition.getConditions().getCapping();
            for (Capping capping : cappings) {
                if (capping.getType().equals(CappingType.LIFETIME.name())) {
                    Integer limit = capping.getDefinition().getManyTimes();
                    String campaignHash = definition.getCampaignHash();
                    Integer displayed = getLifetimeDisplayCount(campaignHash);
                    Logger.debug("Filter capping for lifetime display count: " + displayed + " limit: " + limit + " for campaign hash: " + campaignHash);
                    if (displayed != null && displayed >= limit) {
                        // remove(Object) drops the first element equal to this definition, found
                        // by equals.
                        filtered.remove(definition);
                    }
                }
            }
        }
        return filtered;
    }

    @Override
    public String getChosenVariantIdForCampaign(String campaignHash) {
        String clientUuid = Client.getUuid();
        List<VariantContainer> variants = variantDatabase.variantDao().searchForVariant(clientUuid, campaignHash)
                .e(a_2.a())
                .b();
        if (variants.size() == 1) {
            return variants.get(0).getVariantId();
        } else {
            return null;
        }
    }

    @Override
    public List<InAppDefinition> getDefinitionsByCampaignHash(List<String> campaignHashes) {
        String clientUUID = Client.getUuid();
        List<InAppStorageDefinition> storage = inAppDefinitionDatabase.inAppDefinitionDao().searchForInAppDefinitionsByCampaignHashList(campaignHashes, clientUUID)
                .e(a_2.a())
                .b();

        List<InAppDefinition> definitions = new ArrayList<>();
        for (InAppStorageDefinition storageDefinition : storage) {
            InAppDefinition inAppDefinition = storageDefinition.getInAppDefinition();
            definitions.add(inAppDefinition);
        }

        return definitions;
    }

    @Override
    public Boolean isCappingPassed(InAppDefinition inAppDefinition) {

        List<Capping> cappingList = inAppDefinition.getConditions().getCapping();
        String clientUuid = Client.getUuid();

        if (!cappingList.isEmpty()) {
            // Holds the result of the last lifetime or on-time capping check; false if none was checked
            boolean passed = false;
            for (Capping capping : cappingList) {

                if (capping.getType().equals(CappingType.LIFETIME.name())) {
                    Integer displayLimit = capping.getDefinition().getManyTimes();
                    Integer displayCount = inAppDisplayDatabase.displayDao()
                            .getDisplayLifetimeCountForCampaign(clientUuid, inAppDefinition.getCampaignHash())
                            .e(a_2.a())
                            .b();

                    Logger.debug("isCappingPassed: displayLimit: " + Integer
                            .toString(displayLimit));
                    Logger.debug("isCappingPassed: displayCount: " + Integer
                            .toString(displayCount));

                    // Fails once the count has reached the limit, so a limit of 0 always fails.
                    if (displayLimit <= displayCount) return false;
                    passed = true;
                }

                if (capping.getType().equals(CappingType.ON_TIME.name())) {
                    // The on-time result replaces any earlier true from a lifetime capping, so a
                    // list passes only if its last checked capping passed.
                    passed = isOnTimeCappingPassed(inAppDefinition, capping);
                    if (!passed) return false;
                }

            }
            return passed;
        }
        return true;
    }

    @Override
    public Boolean isTimeConditionsPassed(InAppDefinition inAppDefinition) {

        Date currentDate = getServerDate();
        if (currentDate == null) return false;

        if (isWithinGeneralRange(inAppDefinition.getConditions().getScheduleTime(), currentDate)) {
            DateTime dateTime = new DateTime(currentDate);
            // The day identifier from the DateTime is mapped through Day.getByDayIdentifier and
            // compared by enum name with each day range's day string.
            int day = dateTime.G().a();

            final List<DayRange> dayRanges = inAppDefinition.getConditions().getScheduleTime().getDayRange();
            if (dayRanges == null) {
                return true;
            }
            if (!dayRanges.isEmpty()) {
                for (DayRange dayRange : dayRanges) {
                    String dayWindowName = dayRange.getDay();
                    if (dayWindowName.equals(Day.getByDayIdentifier(day).name()) && isInDayWindow(dayRange, dateTime)) {
                        return true;
                    }
                }
            } else {
                Logger.debug("isTimeConditionsPassed: daywindow times are empty");
                return true;
            }
        }

        return false;
    }

    @Override
    public void saveInAppDefinitionAndTriggers(final InAppDefinition inAppDefinition) {

        LibraryExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                final String campaignHash = inAppDefinition.getCampaignHash();
                final String clientUUID = Client.getUuid();
                final Date dateInSixHours = getDateInSixHours();

                InAppStorageDefinition inAppStorageDefinition =
                        new InAppStorageDefinition(campaignHash,
                                clientUUID,
                                dateInSixHours,
                                inAppDefinition);

                inAppDefinitionDatabase.inAppDefinitionDao()
                        .saveInAppDefinition(inAppStorageDefinition)
                        .a(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onComplete() {
                                Logger.debug("Completed saving definition to DefinitionsDB");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.error("Error while saving definition to DefinitionsDB: " + e.toString());
                            }
                        });

                final List<EventTrigger> eventTriggers = inAppDefinition.getConditions().getEventTriggers();
                // A definition with several triggers for the same action name produces one
                // InAppTrigger per entry.
                for (EventTrigger eventTrigger : eventTriggers) {
                    InAppTrigger inAppTrigger = new InAppTrigger(campaignHash,
                            clientUUID,
                            eventTrigger.getAction().getName(),
                            dateInSixHours);

                    inAppTriggerDatabase.triggerDao()
                            .saveInAppTrigger(inAppTrigger)
                            .a(new CompletableObserver() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onComplete() {
                                    Logger.debug("Completed saving triggers to TriggersDB");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Logger.error("Error while saving triggers to TriggersDB: " + e.toString());
                                }
                            });
                }
            }
        });
    }

    @Override
    public void saveInAppDefinitionsAndTriggers(List<InAppDefinition> inAppDefinitions) {

        final List<InAppStorageDefinition> storageDefinitions = new ArrayList<>();
        final List<InAppTrigger> inAppTriggers = new ArrayList<>();

        for (InAppDefinition inAppDefinition : inAppDefinitions) {
            final String campaignHash = inAppDefinition.getCampaignHash();
            // The client UUID is read per definition at build time, not when the rows are written
            // later.
            final String clientUUID = Client.getUuid();
            final Date dateInSixHours = getDateInSixHours();

            storageDefinitions.add(new InAppStorageDefinition(campaignHash,
                    clientUUID,
                    dateInSixHours,
                    inAppDefinition));

            final List<EventTrigger> eventTriggers = inAppDefinition.getConditions().getEventTriggers();
            for (EventTrigger eventTrigger : eventTriggers) {
                InAppTrigger trigger = new InAppTrigger(campaignHash,
                        clientUUID,
                        eventTrigger.getAction().getName(),
                        dateInSixHours);
                inAppTriggers.add(trigger);
            }
        }

        LibraryExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                inAppDefinitionDatabase.inAppDefinitionDao()
                        .saveInAppDefinitions(storageDefinitions)
                        .e();

                inAppTriggerDatabase.triggerDao().saveInAppTriggers(inAppTriggers)
                        .e();
            }
        });
    }

    @Override
    public void saveInAppDisplayed(final String campaignHash) {
        LibraryExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                String clientUuid = Client.getUuid();
                InAppDisplay inAppDisplay = new InAppDisplay(campaignHash, clientUuid, getCurrentDate());
                inAppDisplayDatabase.displayDao().insertDisplayedInApp(inAppDisplay)
                        .g(a_2.a())
                        .a(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onComplete() {
                                Logger.debug("Saving display to displayDB completed");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.error("Saving display to displayDB error: " + e.toString());
                            }
                        });
            }
        });
    }

    @Override
    public void saveVariant(final String campaignHash, final String variantId) {
        Logger.debug("Save variant with campaignHash: " + campaignHash + " and variantId: " + variantId);
        LibraryExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                final String clientUuid = Client.getUuid();
                VariantContainer container = new VariantContainer(campaignHash,
                        clientUuid,
                        variantId,
                        getDateInSixMonths());
                variantDatabase.variantDao().saveVariant(container)
                        .e();
            }
        });
    }

    @Override
    public List<InAppTrigger> searchForTrigger(final String campaignHash) {
        String clientUuid = Client.getUuid();
        return inAppTriggerDatabase.triggerDao().searchForTrigger(clientUuid, campaignHash)
                .e(a_2.a())
                .b();
    }

    /**
     * Device time, not server-adjusted time; stored display rows and expiry cutoffs use this
     * clock.
     */
    private Date getCurrentDate() {
        return Calendar.getInstance().getTime();
    }

    private Date getDateInSixHours() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.HOUR adds elapsed hours, so the result is six hours after the current instant
        // regardless of time of day.
        calendar.add(Calendar.HOUR, 6);
        return calendar.getTime();
    }

    private Date getDateInSixMonths() {
        Calendar calendar = Calendar.getInstance();
        // Calendar month arithmetic clamps the day to the target month's length, so the 31st of a
        // month can become the 30th or earlier.
        calendar.add(Calendar.MONTH, 6);
        return calendar.getTime();
    }

    // Synchronizes with the server first when not yet synced
    private Date getServerDate() {
        boolean isSynced = serverTimeProvider.isSynced();
        if (isSynced) {
            // Both branches convert the current device time; the sync state only decides whether
            // to call synchronize first.
            return serverTimeProvider.toServerTime(getCurrentDate());
        } else {
            serverTimeProvider.synchronize();
            return serverTimeProvider.toServerTime(getCurrentDate());
        }
    }

    // Compares the time of day in UTC against the window's start and stop times
    private Boolean isInDayWindow(DayRange dayRange, DateTime dateTime) {
        // Start and stop are parsed with pattern HH:mm, so a day range string in any other form
        // fails to parse.
        String timeStart = dayRange.getTimeStart();
        String timeStop = dayRange.getTimeStop();

        ji.c_2 startTime = LocalTime.k(timeStart, DateTimeFormat.forPattern("HH:mm"));
        ji.c_2 stopTime = LocalTime.k(timeStop, DateTimeFormat.forPattern("HH:mm"));
        LocalTime currentTime = dateTime.M(DateTimeZone.c).J();

        Logger.debug("isCampaignMatchingDayWindowTime startDate: " + startTime + " stopDate: " + stopTime + " currentDate: " + currentTime);

        return (startTime.f(currentTime) && stopTime.d(currentTime));
    }

    /**
     * Boundaries differ by case. With only a start the range is inclusive of it, with only a stop
     * it is exclusive of it, and with both set both ends are exclusive. Example: a current time
     * equal to the start passes when stop is null but fails when stop is also set. Without either
     * bound every time passes.
     */
    private Boolean isWithinGeneralRange(ScheduleTime scheduleTime, Date currentDate) {
        Date startDate = scheduleTime.getGeneralRange().getStart();
        Date stopDate = scheduleTime.getGeneralRange().getStop();

        if (startDate == null && stopDate == null) {
            return true;
        } else if (startDate == null) {
            if (currentDate.before(stopDate)) {
                return true;
            } else {
                return false;
            }
        } else if (stopDate == null) {
            if (currentDate.before(startDate)) {
                return false;
            } else {
                return true;
            }
        } else {
            return (currentDate.after(startDate)) && (currentDate.before(stopDate));
        }
    }

    /**
     * Counts all recorded displays of the campaign for the current client, with no time window.
     */
    private Integer getLifetimeDisplayCount(String campaignHash) {
        String clientUuid = Client.getUuid();
        return inAppDisplayDatabase.displayDao().getDisplayLifetimeCountForCampaign(clientUuid, campaignHash)
                .e(a_2.a())
                .b();
    }

    // Passes while fewer displays than allowed happened within the last timeMinutes
    private Boolean isOnTimeCappingPassed(InAppDefinition inAppDefinition, Capping capping) {

        Date currentDate = getServerDate();
        // Without a server time the on-time capping fails.
        if (currentDate == null) return false;

        // Both values come from the same capping definition: timeMinutes sets the window length
        // and manyTimes the allowed displays within it.
        Integer timeWindowMinutes = capping.getDefinition().getTimeMinutes();
        Integer displayLimit = capping.getDefinition().getManyTimes();
        // The window reaches timeMinutes back from device time, the clock displays are stored
        // with. Example: timeMinutes 60 at 15:00 counts displays since 14:00.
        ji.d_2 currentDateMinusTimeWindow = new DateTime(getCurrentDate()).H(timeWindowMinutes);

        String clientUuid = Client.getUuid();
        String campaignHash = inAppDefinition.getCampaignHash();

        Integer displayCount = inAppDisplayDatabase.displayDao().getDisplayCountForCampaign(clientUuid, campaignHash, currentDateMinusTimeWindow.w())
                .e(a_2.a())
                .b();

        // The strict comparison passes only below the limit. Example: limit 1 passes with 0
        // displays in the window and fails with 1.
        return displayLimit > displayCount;
    }
}
