/*
 * Holds a carousel item card's views and its card model for a subclass to fill from an inflated
 * layout. The constructor hands its first three arguments to ViewDataBinding and keeps each view
 * in a final field. The subclass supplies setCardModel, and getCardModel returns whatever
 * mCardModel holds.
 */
package app.catalog.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.catalog.CatalogItemUiModel;
import pl.galverex.androidtv.catalog.ui.BadgeView;
import pl.galverex.androidtv.catalog.ui.CarouselProgressBar;
import pl.galverex.androidtv.catalog.ui.ShimmerImageView;

public abstract class CarouselItemCardBinding extends ViewDataBinding {
  public final BadgeView badgeTextView;

  public final ShimmerImageView image;

  public final MaterialCardView cardView;

  public final ConstraintLayout imageContainer;

  public final ConstraintLayout textContainer;

  public final CarouselProgressBar sectionMainProgressBar;

  public final ConstraintLayout metaContainer;

  public final AppCompatTextView title;

  /**
   * Written by the subclass's setCardModel. Until then it holds null, and getCardModel returns
   * null.
   */
  public CatalogItemUiModel mCardModel;

  public CarouselItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeView badgeTextView, ShimmerImageView image, MaterialCardView cardView,
      ConstraintLayout imageContainer, ConstraintLayout textContainer, CarouselProgressBar sectionMainProgressBar,
      ConstraintLayout metaContainer, AppCompatTextView title) {
    // _localFieldCount fixes how many observable slots ViewDataBinding keeps for
    // updateRegistration calls.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeTextView = badgeTextView;
    this.image = image;
    this.cardView = cardView;
    this.imageContainer = imageContainer;
    this.textContainer = textContainer;
    this.sectionMainProgressBar = sectionMainProgressBar;
    this.metaContainer = metaContainer;
    this.title = title;
  }

  public abstract void setCardModel(CatalogItemUiModel cardModel);

  public CatalogItemUiModel getCardModel() {
    return mCardModel;
  }
}
