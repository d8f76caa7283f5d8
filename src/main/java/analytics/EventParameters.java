package analytics;

import app.analytics2.PlaybackEvent;

/**
 * The parameters of one playback or content event. The player fills them in as it learns them
 * (see MetadataFiller) and each tracker reads the ones it sends; an unset value is null.
 */
public class EventParameters {
    private Object id;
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
    private Boolean paid;
    private Boolean aboActive;
    private boolean autoPlay;
    private Integer duration;
    private Integer position;
    private Integer progress;
    private String resolution;
    private PlaybackEvent playbackEvent;
    private String adId;
    private String adName;
    private Integer adDuration;
    private String adErrorCode;
    private String adErrorDesc;
    private String pathSegment;
    private String fullPath;
    private String subtitles;
    private String cast;
    private String markers;
    private String genres;
    private String ageRating;

    public Object getId() { return id; }
    public void setId(Object id) { this.id = id; }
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
    public void setPathSegment(String pathSegment) { this.pathSegment = pathSegment; }
    public String getFullPath() { return fullPath; }
    public void setFullPath(String fullPath) { this.fullPath = fullPath; }
    public void setSubtitles(String subtitles) { this.subtitles = subtitles; }
    public void setCast(String cast) { this.cast = cast; }
    public void setMarkers(String markers) { this.markers = markers; }
    public void setGenres(String genres) { this.genres = genres; }
    public void setAgeRating(String ageRating) { this.ageRating = ageRating; }
}
