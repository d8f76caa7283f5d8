/*
 * Holds a program row's container, time and title views plus its EpgProgramItem, and leaves
 * setEpgItem to a subclass. getEpgItem reads the stored item back.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.epg3.EpgProgramItem;

public abstract class EpgItemBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final TextView epgTime;

  public final TextView epgTitle;

  /**
   * Written by the subclass's setEpgItem; it is null until then.
   */
  public EpgProgramItem mEpgItem;

  public EpgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView epgTime, TextView epgTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.epgTime = epgTime;
    this.epgTitle = epgTitle;
  }

  public abstract void setEpgItem(EpgProgramItem epgItem);

  public EpgProgramItem getEpgItem() {
    return mEpgItem;
  }
}
