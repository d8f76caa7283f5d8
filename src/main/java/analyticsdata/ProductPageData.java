package analyticsdata;

import analytics.EventParameters;

/**
 * What the details screen reports about the product it shows: the event parameters of the details
 * and add-to-favourites events. The view model fills them in as it learns the values (see
 * analyticsmapper.fillPageData) and hands them to the analytics controller; an unset value is
 * null.
 */
public class ProductPageData extends EventParameters {
    private String tag;
    private String displayTitle;

    public ProductPageData(Integer id, String title, String type, String category) {
        setId(id);
        setName(title);
        setTypology(type);
        setMainCategory(category);
    }

    public void setLoggedIn(Boolean loggedIn) { setIsLogged(loggedIn); }

    /** The subscriber's packet names, sent as the user's payments. */
    public void setPacketNames(String packetNames) { setUserPayments(packetNames); }

    public void setSeasonNumber(Integer seasonNumber) { setSeason(String.valueOf(seasonNumber)); }

    public void setEpisodeNumber(Integer episodeNumber) { setEpisode(String.valueOf(episodeNumber)); }

    public void setLive(Boolean live) { setIsLive(live); }

    public void setPurchaseStatus(Boolean purchased) { setPaid(purchased); }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }

    public String getDisplayTitle() { return displayTitle; }
    public void setDisplayTitle(String displayTitle) { this.displayTitle = displayTitle; }
}
