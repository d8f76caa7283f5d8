/*
 * Stores each value in its own field with plain getters and setters, without validation, so a
 * tracker reads exactly what was last set. Several setters write fields under another name:
 * setBookmarkPosition writes position, setPlaybackLength writes adLength, setAdErrorType writes
 * warnType, and setErrorName writes errorType. setErrorCode(String) and setErrorMessage each write
 * two fields. A field reachable by two setters holds whichever call came last.
 */
package analytics;

import app.analytics2.PlaybackEvent;

/**
 * The parameters of one playback or content event. The player fills them in as it learns them
 * (see MetadataFiller) and each tracker reads the ones it sends; an unset value is null.
 */
public class EventParameters {
    /**
     * Boxed, so a tracker can tell an unset id (null) from 0.
     */
    private Integer id;
    private String programName;
    private String seriesName;
    private String seasonName;
    private String episode;
    private String channelName;
    private String transmissionChannel;
    private String transmissionStartTime;
    private String typology;
    private String distributionMode;
    private String distributor;
    private String contractor;
    private String szarpId;
    private String websiteId;
    /**
     * paid and aboActive are Boolean, so each has three states: true, false and null for unknown.
     */
    private Boolean paid;
    private Boolean aboActive;
    /**
     * The only flag declared as a primitive. It cannot be null and reads false until set.
     */
    private boolean autoPlay;
    private Integer duration;
    /**
     * Written by both setPosition and setBookmarkPosition. getPosition returns whichever was
     * called last.
     */
    private Integer position;
    private Integer progress;
    private String resolution;
    /**
     * Separate from eventType below. Each has its own setter, so setting one leaves the other
     * null.
     */
    private PlaybackEvent playbackEvent;
    private String adId;
    private String adName;
    private Integer adDuration;
    /**
     * Also written by setErrorCode(String), which sets warnCode to the same value.
     */
    private String adErrorCode;
    /**
     * Also written by setErrorMessage, which sets warnMessage to the same value.
     */
    private String adErrorDesc;
    private String pathSegment;
    private String fullPath;
    private String subtitles;
    private String cast;
    private String markers;
    private String genres;
    private String ageRating;
    private String name;
    private Integer length;
    private String mainCategory;
    private String subCategory;
    private String ageCategory;
    private Boolean isLive;
    private String channel;
    private String quality;
    private String sound;
    /**
     * isPayable and payable are independent fields with their own accessors. Setting one does not
     * change the other.
     */
    private Boolean isPayable;
    private Boolean payable;
    private Boolean isAbo;
    private Boolean isLogged;
    private String userPayments;
    /**
     * Written by setErrorType and by setErrorName. The later call wins.
     */
    private String errorType;
    private String season;
    private String director;
    private String scenario;
    private String premiereYear;
    private String country;
    private Integer watchingTime;
    private Integer watchingTimeDelta;
    /**
     * Written by setWarnCode and by setErrorCode(String).
     */
    private String warnCode;
    /**
     * Written by setWarnType and by setAdErrorType.
     */
    private String warnType;
    /**
     * Written by setWarnMessage and by setErrorMessage.
     */
    private String warnMessage;
    private String adBlockType;
    private Integer adBlockStart;
    private String adConfigId;
    private Integer adBlockLengthEstimate;
    private Integer adBlockAdNumber;
    private String adType;
    private Integer adPosition;
    /**
     * Written by setAdLength and by setPlaybackLength.
     */
    private Integer adLength;
    private Integer adWatchingTime;
    /**
     * A numeric code, separate from the String adErrorCode. Only setErrorCode(int) sets it.
     */
    private Integer errorCode;
    private PlaybackEvent eventType;
    private Integer playbackTime;
    private Integer bookmarkStart;

    /**
     * Getters return the stored value as is, with no defaults. Code that unboxes an unset Integer,
     * such as int d = getDuration(), throws NullPointerException.
     */
    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getProgramName() { return programName; }
    public void setProgramName(String programName) { this.programName = programName; }
    public String getSeriesName() { return seriesName; }
    public void setSeriesName(String seriesName) { this.seriesName = seriesName; }
    public String getSeasonName() { return seasonName; }
    public void setSeasonName(String seasonName) { this.seasonName = seasonName; }
    public String getEpisode() { return episode; }
    public void setEpisode(String episode) { this.episode = episode; }
    public String getChannelName() { return channelName; }
    public void setChannelName(String channelName) { this.channelName = channelName; }
    public String getTransmissionChannel() { return transmissionChannel; }
    public void setTransmissionChannel(String transmissionChannel) { this.transmissionChannel = transmissionChannel; }
    public String getTransmissionStartTime() { return transmissionStartTime; }
    public void setTransmissionStartTime(String transmissionStartTime) { this.transmissionStartTime = transmissionStartTime; }
    public String getTypology() { return typology; }
    public void setTypology(String typology) { this.typology = typology; }
    public String getDistributionMode() { return distributionMode; }
    public void setDistributionMode(String distributionMode) { this.distributionMode = distributionMode; }
    public String getDistributor() { return distributor; }
    public void setDistributor(String distributor) { this.distributor = distributor; }
    public String getContractor() { return contractor; }
    public void setContractor(String contractor) { this.contractor = contractor; }
    public String getSzarpId() { return szarpId; }
    public void setSzarpId(String szarpId) { this.szarpId = szarpId; }
    public String getWebsiteId() { return websiteId; }
    public void setWebsiteId(String websiteId) { this.websiteId = websiteId; }
    public Boolean getPaid() { return paid; }
    public void setPaid(Boolean paid) { this.paid = paid; }
    public Boolean getAboActive() { return aboActive; }
    public void setAboActive(Boolean aboActive) { this.aboActive = aboActive; }
    /**
     * Returns false when setAutoPlay was never called.
     */
    public boolean isAutoPlay() { return autoPlay; }
    public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }
    public Integer getDuration() { return duration; }
    public void setDuration(Integer duration) { this.duration = duration; }
    public Integer getPosition() { return position; }
    public void setPosition(Integer position) { this.position = position; }
    public Integer getProgress() { return progress; }
    public void setProgress(Integer progress) { this.progress = progress; }
    public String getResolution() { return resolution; }
    public void setResolution(String resolution) { this.resolution = resolution; }
    public PlaybackEvent getPlaybackEvent() { return playbackEvent; }
    public void setPlaybackEvent(PlaybackEvent playbackEvent) { this.playbackEvent = playbackEvent; }
    public String getAdId() { return adId; }
    public void setAdId(String adId) { this.adId = adId; }
    public String getAdName() { return adName; }
    public void setAdName(String adName) { this.adName = adName; }
    public Integer getAdDuration() { return adDuration; }
    public void setAdDuration(Integer adDuration) { this.adDuration = adDuration; }
    public String getAdErrorCode() { return adErrorCode; }
    public void setAdErrorCode(String adErrorCode) { this.adErrorCode = adErrorCode; }
    public String getAdErrorDesc() { return adErrorDesc; }
    public void setAdErrorDesc(String adErrorDesc) { this.adErrorDesc = adErrorDesc; }
    /**
     * The only way to set pathSegment. It changes neither fullPath nor any other field.
     */
    public void setPathSegment(String pathSegment) { this.pathSegment = pathSegment; }
    public String getFullPath() { return fullPath; }
    public void setFullPath(String fullPath) { this.fullPath = fullPath; }
    public void setSubtitles(String subtitles) { this.subtitles = subtitles; }
    public void setCast(String cast) { this.cast = cast; }
    public void setMarkers(String markers) { this.markers = markers; }
    public void setGenres(String genres) { this.genres = genres; }
    public void setAgeRating(String ageRating) { this.ageRating = ageRating; }
    public String getSubtitles() { return subtitles; }
    public String getCast() { return cast; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Integer getLength() { return length; }
    public void setLength(Integer length) { this.length = length; }
    public String getMainCategory() { return mainCategory; }
    public void setMainCategory(String mainCategory) { this.mainCategory = mainCategory; }
    public String getSubCategory() { return subCategory; }
    public void setSubCategory(String subCategory) { this.subCategory = subCategory; }
    public String getAgeCategory() { return ageCategory; }
    public void setAgeCategory(String ageCategory) { this.ageCategory = ageCategory; }
    public Boolean getIsLive() { return isLive; }
    public void setIsLive(Boolean isLive) { this.isLive = isLive; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getQuality() { return quality; }
    public void setQuality(String quality) { this.quality = quality; }
    public String getSound() { return sound; }
    public void setSound(String sound) { this.sound = sound; }
    public Boolean getIsPayable() { return isPayable; }
    public void setIsPayable(Boolean isPayable) { this.isPayable = isPayable; }
    public Boolean getPayable() { return payable; }
    public void setPayable(Boolean payable) { this.payable = payable; }
    public Boolean getIsAbo() { return isAbo; }
    public void setIsAbo(Boolean isAbo) { this.isAbo = isAbo; }
    public Boolean getIsLogged() { return isLogged; }
    public void setIsLogged(Boolean isLogged) { this.isLogged = isLogged; }
    public String getUserPayments() { return userPayments; }
    public void setUserPayments(String userPayments) { this.userPayments = userPayments; }
    public String getErrorType() { return errorType; }
    public void setErrorType(String errorType) { this.errorType = errorType; }
    public String getSeason() { return season; }
    public void setSeason(String season) { this.season = season; }
    public String getDirector() { return director; }
    public void setDirector(String director) { this.director = director; }
    public String getScenario() { return scenario; }
    public void setScenario(String scenario) { this.scenario = scenario; }
    public String getPremiereYear() { return premiereYear; }
    public void setPremiereYear(String premiereYear) { this.premiereYear = premiereYear; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public Integer getWatchingTime() { return watchingTime; }
    public void setWatchingTime(Integer watchingTime) { this.watchingTime = watchingTime; }
    public Integer getWatchingTimeDelta() { return watchingTimeDelta; }
    public void setWatchingTimeDelta(Integer watchingTimeDelta) { this.watchingTimeDelta = watchingTimeDelta; }
    public String getWarnCode() { return warnCode; }
    public void setWarnCode(String warnCode) { this.warnCode = warnCode; }
    public String getWarnType() { return warnType; }
    public void setWarnType(String warnType) { this.warnType = warnType; }
    public String getWarnMessage() { return warnMessage; }
    public void setWarnMessage(String warnMessage) { this.warnMessage = warnMessage; }
    public String getAdBlockType() { return adBlockType; }
    public void setAdBlockType(String adBlockType) { this.adBlockType = adBlockType; }
    public Integer getAdBlockStart() { return adBlockStart; }
    public void setAdBlockStart(Integer adBlockStart) { this.adBlockStart = adBlockStart; }
    public String getAdConfigId() { return adConfigId; }
    public void setAdConfigId(String adConfigId) { this.adConfigId = adConfigId; }
    public Integer getAdBlockLengthEstimate() { return adBlockLengthEstimate; }
    public void setAdBlockLengthEstimate(Integer adBlockLengthEstimate) { this.adBlockLengthEstimate = adBlockLengthEstimate; }
    public Integer getAdBlockAdNumber() { return adBlockAdNumber; }
    public void setAdBlockAdNumber(Integer adBlockAdNumber) { this.adBlockAdNumber = adBlockAdNumber; }
    public String getAdType() { return adType; }
    public void setAdType(String adType) { this.adType = adType; }
    public Integer getAdPosition() { return adPosition; }
    public void setAdPosition(Integer adPosition) { this.adPosition = adPosition; }
    public Integer getAdLength() { return adLength; }
    public void setAdLength(Integer adLength) { this.adLength = adLength; }
    public Integer getAdWatchingTime() { return adWatchingTime; }
    public void setAdWatchingTime(Integer adWatchingTime) { this.adWatchingTime = adWatchingTime; }
    /** The content position an ad break or ad starts at; the trackers read it as the position. */
    public void setBookmarkPosition(Integer bookmarkPosition) { this.position = bookmarkPosition; }
    /** The length of a played ad, sent as the ad length. */
    public void setPlaybackLength(Integer playbackLength) { this.adLength = playbackLength; }
    /** An ad error code, read as the ad error code and, on an ad error event, as the warn code. */
    public void setErrorCode(String errorCode) { this.adErrorCode = errorCode; this.warnCode = errorCode; }
    /** An ad error message, read as the ad error description and, on an ad error event, as the warn message. */
    public void setErrorMessage(String errorMessage) { this.adErrorDesc = errorMessage; this.warnMessage = errorMessage; }
    /**
     * Sets warnType, the same field setWarnType writes.
     */
    public void setAdErrorType(String adErrorType) { this.warnType = adErrorType; }
    /** The player error's name, sent as the error type. */
    public void setErrorName(String errorName) { this.errorType = errorName; }
    /**
     * An overload of setErrorCode(String). A String argument goes to the other overload and sets
     * adErrorCode and warnCode, while an int sets this field only. A null Integer passed here
     * throws NullPointerException when unboxed.
     */
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public PlaybackEvent getEventType() { return eventType; }
    /**
     * Writes only eventType. playbackEvent keeps its own value.
     */
    public void setEventType(PlaybackEvent eventType) { this.eventType = eventType; }
    public Integer getPlaybackTime() { return playbackTime; }
    /**
     * Boxed, so an unset playback time stays null rather than 0.
     */
    public void setPlaybackTime(Integer playbackTime) { this.playbackTime = playbackTime; }
    public Integer getBookmarkStart() { return bookmarkStart; }
}
