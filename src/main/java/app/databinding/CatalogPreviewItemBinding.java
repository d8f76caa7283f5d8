/*
 * Gives typed access to the sixteen required child views of a preview item whose root is a
 * ConstraintLayout: text, image, badge, video-container, channel, live-time and rating views plus
 * the guidelines that place them. bind is the entry point. It looks up each view by id under the
 * given root in a fixed order, and it either builds the binding with all of them or throws on the
 * first one it cannot find. No field changes after construction, and getRoot hands back the root
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.res.ResourceIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import pl.draribex.mobile.tv.ui.ChannelTitleView;
import pl.draribex.mobile.tv.ui.live.LiveTimeView;
import pl.draribex.mobile.tv.ui.rating.RatingAndAdvisorListView;
import pl.galverex.androidtv.catalog.ui.BadgeView;

public final class CatalogPreviewItemBinding implements ViewBinding {
    /**
     * This Guideline and the five others below only anchor constraints and draw nothing, but
     * holding a reference allows calls such as setGuidelinePercent on them.
     */
    public final Guideline bottomDescriptionGuideline;
    public final BadgeView catalogPreviewBadge;
    public final LinearLayoutCompat catalogPreviewMetadataContainer;
    public final Guideline catalogPreviewHorizontalGuideline;
    public final AppCompatTextView catalogPreviewMetaData;
    public final AppCompatTextView catalogPreviewMovieLead;
    public final AppCompatTextView catalogPreviewMovieTitle;
    public final AppCompatImageView catalogPreviewMovieTitleImage;
    public final Guideline catalogPreviewVerticalCenterGuideline;
    public final Guideline catalogPreviewVerticalEndGuideline;
    public final Guideline catalogPreviewVerticalStartGuideline;
    public final FrameLayout catalogPreviewVideoContainer;
    public final Guideline channelImagePreviewHorizontalGuideline;
    public final ChannelTitleView channelTitle;
    public final LiveTimeView liveTime;
    public final RatingAndAdvisorListView ratingAndAdvisorListView;
    /**
     * The view passed to bind, cast to ConstraintLayout, and the value that getRoot returns.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Takes the root first, then the sixteen children in field order. The center, end and start
     * guidelines sit side by side, as do the metadata, lead and title text views, so swapping two
     * of them still compiles and only shows up as a misplaced view.
     */
    public CatalogPreviewItemBinding(ConstraintLayout rootLayout, Guideline bottomDescriptionGuideline, BadgeView catalogPreviewBadge, LinearLayoutCompat catalogPreviewMetadataContainer, Guideline catalogPreviewHorizontalGuideline, AppCompatTextView catalogPreviewMetaData, AppCompatTextView catalogPreviewMovieLead, AppCompatTextView catalogPreviewMovieTitle, AppCompatImageView catalogPreviewMovieTitleImage, Guideline catalogPreviewVerticalCenterGuideline, Guideline catalogPreviewVerticalEndGuideline, Guideline catalogPreviewVerticalStartGuideline, FrameLayout catalogPreviewVideoContainer, Guideline channelImagePreviewHorizontalGuideline, ChannelTitleView channelTitle, LiveTimeView liveTime, RatingAndAdvisorListView ratingAndAdvisorListView) {
        // Stores the arguments as given, and bind is what guarantees that none of them is null.
        this.rootLayout = rootLayout;
        this.bottomDescriptionGuideline = bottomDescriptionGuideline;
        this.catalogPreviewBadge = catalogPreviewBadge;
        this.catalogPreviewMetadataContainer = catalogPreviewMetadataContainer;
        this.catalogPreviewHorizontalGuideline = catalogPreviewHorizontalGuideline;
        this.catalogPreviewMetaData = catalogPreviewMetaData;
        this.catalogPreviewMovieLead = catalogPreviewMovieLead;
        this.catalogPreviewMovieTitle = catalogPreviewMovieTitle;
        this.catalogPreviewMovieTitleImage = catalogPreviewMovieTitleImage;
        this.catalogPreviewVerticalCenterGuideline = catalogPreviewVerticalCenterGuideline;
        this.catalogPreviewVerticalEndGuideline = catalogPreviewVerticalEndGuideline;
        this.catalogPreviewVerticalStartGuideline = catalogPreviewVerticalStartGuideline;
        this.catalogPreviewVideoContainer = catalogPreviewVideoContainer;
        this.channelImagePreviewHorizontalGuideline = channelImagePreviewHorizontalGuideline;
        this.channelTitle = channelTitle;
        this.liveTime = liveTime;
        this.ratingAndAdvisorListView = ratingAndAdvisorListView;
    }

    /**
     * Each lookup is nested inside the success branch of the one before it, so checking stops at
     * the first absent view. On success every reference is non-null. On failure missingId holds
     * that view's id and the method throws instead of returning. The root is cast to
     * ConstraintLayout only after all sixteen are found, so a root of another type fails with
     * ClassCastException and not with a missing-view message.
     */
    public static CatalogPreviewItemBinding bind(View view) {
        // ViewBindings.findChildViewById searches the root's descendants and never matches the
        // root itself.
        View root = view;
        // id of the first required view that could not be found
        int missingId;
        // This is the first check: if this guideline is missing, no other view is looked up and
        // the error names this id.
        int bottomGuidelineId = ResourceIds.bottomDescriptionGuideline;
        Guideline bottomDescriptionGuideline = (Guideline) ViewBindings.findChildViewById(root, bottomGuidelineId);
        if (bottomDescriptionGuideline != null) {
            int badgeId = ResourceIds.catalogPreviewViewBadge;
            BadgeView badgeView = (BadgeView) ViewBindings.findChildViewById(root, badgeId);
            if (badgeView != null) {
                int metadataContainerId = ResourceIds.catalogPreviewViewBadgeMetadataContainer;
                LinearLayoutCompat metadataContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(root, metadataContainerId);
                if (metadataContainer != null) {
                    int horizontalGuidelineId = ResourceIds.catalogPreviewViewHorizontalGuideline;
                    Guideline horizontalGuideline = (Guideline) ViewBindings.findChildViewById(root, horizontalGuidelineId);
                    if (horizontalGuideline != null) {
                        int metaDataId = ResourceIds.catalogPreviewViewMetaData;
                        AppCompatTextView metaDataView = (AppCompatTextView) ViewBindings.findChildViewById(root, metaDataId);
                        if (metaDataView != null) {
                            int movieLeadId = ResourceIds.catalogPreviewViewMovieLead;
                            AppCompatTextView movieLeadView = (AppCompatTextView) ViewBindings.findChildViewById(root, movieLeadId);
                            if (movieLeadView != null) {
                                int movieTitleId = ResourceIds.catalogPreviewViewMovieTitle;
                                AppCompatTextView movieTitleView = (AppCompatTextView) ViewBindings.findChildViewById(root, movieTitleId);
                                if (movieTitleView != null) {
                                    int movieTitleImageId = ResourceIds.catalogPreviewViewMovieTitleImage;
                                    AppCompatImageView movieTitleImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, movieTitleImageId);
                                    if (movieTitleImageView != null) {
                                        // The three vertical guidelines are checked in the order
                                        // center, end, start, which is also their order among the
                                        // constructor arguments.
                                        int centerGuidelineId = ResourceIds.catalogPreviewViewVerticalCenterGuideline;
                                        Guideline centerGuideline = (Guideline) ViewBindings.findChildViewById(root, centerGuidelineId);
                                        if (centerGuideline != null) {
                                            int endGuidelineId = ResourceIds.catalogPreviewViewVerticalEndGuideline;
                                            Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(root, endGuidelineId);
                                            if (endGuideline != null) {
                                                int startGuidelineId = ResourceIds.catalogPreviewViewVerticalStartGuideline;
                                                Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(root, startGuidelineId);
                                                if (startGuideline != null) {
                                                    // The video container is a plain FrameLayout, and
                                                    // this binding only finds it and puts nothing into
                                                    // it.
                                                    int videoContainerId = ResourceIds.catalogPreviewViewVideoContainer;
                                                    FrameLayout videoContainer = (FrameLayout) ViewBindings.findChildViewById(root, videoContainerId);
                                                    if (videoContainer != null) {
                                                        int channelGuidelineId = ResourceIds.channelImagePreviewViewHorizontalGuideline;
                                                        Guideline channelGuideline = (Guideline) ViewBindings.findChildViewById(root, channelGuidelineId);
                                                        if (channelGuideline != null) {
                                                            int channelTitleId = ResourceIds.channelTitle;
                                                            ChannelTitleView channelTitleView = (ChannelTitleView) ViewBindings.findChildViewById(root, channelTitleId);
                                                            if (channelTitleView != null) {
                                                                int liveTimeId = ResourceIds.live_time;
                                                                LiveTimeView liveTimeView = (LiveTimeView) ViewBindings.findChildViewById(root, liveTimeId);
                                                                if (liveTimeView != null) {
                                                                    int ratingListId = ResourceIds.ratingAndAdvisorListView;
                                                                    RatingAndAdvisorListView ratingAndAdvisorListView = (RatingAndAdvisorListView) ViewBindings.findChildViewById(root, ratingListId);
                                                                    // This is the last check, so reaching the
                                                                    // constructor call means all sixteen lookups
                                                                    // returned non-null.
                                                                    if (ratingAndAdvisorListView != null) {
                                                                        return new CatalogPreviewItemBinding((ConstraintLayout) root, bottomDescriptionGuideline, badgeView, metadataContainer, horizontalGuideline, metaDataView, movieLeadView, movieTitleView, movieTitleImageView, centerGuideline, endGuideline, startGuideline, videoContainer, channelGuideline, channelTitleView, liveTimeView, ratingAndAdvisorListView);
                                                                    }
                                                                    // Reached only when the rating view is the one
                                                                    // missing, because the success case returned above.
                                                                    // Each else branch below records its own level's id
                                                                    // in the same way.
                                                                    missingId = ratingListId;
                                                                } else {
                                                                    missingId = liveTimeId;
                                                                }
                                                            } else {
                                                                missingId = channelTitleId;
                                                            }
                                                        } else {
                                                            missingId = channelGuidelineId;
                                                        }
                                                    } else {
                                                        missingId = videoContainerId;
                                                    }
                                                } else {
                                                    missingId = startGuidelineId;
                                                }
                                            } else {
                                                missingId = endGuidelineId;
                                            }
                                        } else {
                                            missingId = centerGuidelineId;
                                        }
                                    } else {
                                        missingId = movieTitleImageId;
                                    }
                                } else {
                                    missingId = movieTitleId;
                                }
                            } else {
                                missingId = movieLeadId;
                            }
                        } else {
                            missingId = metaDataId;
                        }
                    } else {
                        missingId = horizontalGuidelineId;
                    }
                } else {
                    missingId = metadataContainerId;
                }
            } else {
                missingId = badgeId;
            }
        } else {
            // This is the outermost else: the first lookup failed, so no later view was examined,
            // even if some of them are missing too.
            missingId = bottomGuidelineId;
        }
        // Reached only by falling out of a failed branch, so missingId is always assigned here,
        // which Java's definite-assignment check also enforces. getResourceName turns the id into
        // its package:type/entry form. For example, a missing badge gives the message prefix
        // followed by the badge id's full resource name. An id the view's resources do not know
        // would raise Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Returns the layout stored at construction, typed as ConstraintLayout rather than View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
