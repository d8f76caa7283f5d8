/*
 * Screen identifiers; each Destination subtype passes exactly one of these to its base
 * constructor.
 */
package app.model

/**
 * Entries are lowercase except aboutVersion, and name returns each exactly as written.
 */
enum class Screen {
    home,
    bookmark,
    favourite,
    watched,
    recorded,
    epgchannellist,
    epg,
    settings,
    login,
    logout,
    detail,
    bundles,
    general,
    search,
    mylist,
    mymovies,
    changepin,
    notification,
    apps,
    myaccount,
    watch,
    forcedkidmode,
    unknown,
    otherlink,
    catalog,
    section,
    activepromotion,
    profiles,
    mydata,
    purchased,
    subscriptions,
    diagnostic,
    rules,
    conditions,
    help,
    faq,
    dvb,
    aboutVersion,
    offline,
    languages,
    documentary,
    abo

}
