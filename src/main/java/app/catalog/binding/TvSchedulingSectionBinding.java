/*
 * Holds the scheduling section's container and EpgView together with the EpgPage it shows.
 * setScheduleItem is left to a subclass, and getScheduleItem returns the stored page.
 */
package app.catalog.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.epg3.EpgPage;
import pl.galverex.androidtv.catalog.epg.view.EpgView;

public abstract class TvSchedulingSectionBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final EpgView schedulingView;

  /**
   * Written by setScheduleItem; getScheduleItem returns null before that.
   */
  public EpgPage mScheduleItem;

  public TvSchedulingSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, EpgView schedulingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.schedulingView = schedulingView;
  }

  public abstract void setScheduleItem(EpgPage scheduleItem);

  public EpgPage getScheduleItem() {
    return mScheduleItem;
  }
}
