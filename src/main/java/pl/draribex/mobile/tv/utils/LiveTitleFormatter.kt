package pl.draribex.mobile.tv.utils

import app.model.programme.Programme

/**
 * Title of the live details panel: "LIVE: News" for the live title "LIVE" and the title "News".
 * Without a live title it is just the programme title.
 */
fun formatLiveTitle(programme: Programme): String =
    if (programme.ottLiveTitle.isEmpty()) programme.title else "${programme.ottLiveTitle}: ${programme.title}"
