package analyticsdata;

/**
 * What the details screen reports about the product it shows. The view model fills it in as it
 * learns the values (see analyticsmapper.fillPageData) and hands it to the analytics controller;
 * an unset value is null.
 */
public class ProductPageData {
    private final Integer id;
    private final String title;
    private final String type;
    private final String category;
    private String genres;
    private Integer duration;
    private String ageRating;
    private Boolean aboActive;
    private Boolean loggedIn;
    private String packetNames;
    private Integer seasonNumber;
    private Integer episodeNumber;
    private String tag;
    private String channelName;
    private Boolean live;
    private String displayTitle;
    private Boolean purchaseStatus;

    public ProductPageData(Integer id, String title, String type, String category) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.category = category;
    }

    public Integer getId() { return id; }

    public String getTitle() { return title; }

    public String getType() { return type; }

    public String getCategory() { return category; }

    public String getGenres() { return genres; }
    public void setGenres(String genres) { this.genres = genres; }

    public Integer getDuration() { return duration; }
    public void setDuration(Integer duration) { this.duration = duration; }

    public String getAgeRating() { return ageRating; }
    public void setAgeRating(String ageRating) { this.ageRating = ageRating; }

    public Boolean getAboActive() { return aboActive; }
    public void setAboActive(Boolean aboActive) { this.aboActive = aboActive; }

    public Boolean getLoggedIn() { return loggedIn; }
    public void setLoggedIn(Boolean loggedIn) { this.loggedIn = loggedIn; }

    public String getPacketNames() { return packetNames; }
    public void setPacketNames(String packetNames) { this.packetNames = packetNames; }

    public Integer getSeasonNumber() { return seasonNumber; }
    public void setSeasonNumber(Integer seasonNumber) { this.seasonNumber = seasonNumber; }

    public Integer getEpisodeNumber() { return episodeNumber; }
    public void setEpisodeNumber(Integer episodeNumber) { this.episodeNumber = episodeNumber; }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }

    public String getChannelName() { return channelName; }
    public void setChannelName(String channelName) { this.channelName = channelName; }

    public Boolean getLive() { return live; }
    public void setLive(Boolean live) { this.live = live; }

    public String getDisplayTitle() { return displayTitle; }
    public void setDisplayTitle(String displayTitle) { this.displayTitle = displayTitle; }

    public Boolean getPurchaseStatus() { return purchaseStatus; }
    public void setPurchaseStatus(Boolean purchaseStatus) { this.purchaseStatus = purchaseStatus; }
}
