/*
 * Sets fixed, localised texts on a login-by-code screen: one button and three text views get
 * strings from the app's resources. No variables are bound, so the only dirty bit is 0x1, which
 * invalidateAll sets. executeBindings clears the flags under the lock and, if that bit was set,
 * writes all four strings. The guidelines, the site URL text, the code label and the progress bar
 * are exposed as fields but never bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import app.res.ResourceIds;
import app.res.StringIds;

public class LoginCodeBinding extends ProductDetailBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Maps untagged views by id to slots 5 to 10; the tagged views take slots 0 to 4.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  public long dirtyFlags = -1;
  public final ConstraintLayout rootLayout;

  static {
    viewIds.put(ResourceIds.topMargin, 5);
    viewIds.put(ResourceIds.startMargin, 6);
    viewIds.put(ResourceIds.endMargin, 7);
    viewIds.put(ResourceIds.siteUrl, 8);
    viewIds.put(ResourceIds.labelCode, 9);
    viewIds.put(ResourceIds.codeProgress, 10);
  }

  public LoginCodeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
  }

  public LoginCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass constructor's order, not slot order. For example, the
    // progress bar is slot 10 yet the first view argument, and the button is slot 4.
    super(bindingComponent, root, 0, (ProgressBar) bindings[10], (Guideline) bindings[7], (MaterialButton) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[8], (Guideline) bindings[6], (Guideline) bindings[5]);
    this.button.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.infoText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 0x1, the only bit this class uses, so the texts are set on the
    // first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Because the flags are cleared inside the lock, an invalidateAll made during this pass sets
      // 0x1 again and schedules another pass.
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        // Each string is read from the target view's own Resources.
        pl.draribex.mobile.tv.utils.binding.TextBindingsKt.setMaterialButtonI18nText(this.button, this.button.getResources().getString(StringIds.i18n_common_generate_new_code));
        pl.draribex.mobile.tv.utils.binding.TextBindingsKt.setAppCompatI18nText(this.titleText, this.titleText.getResources().getString(StringIds.i18n_common_login_sign_in));
        pl.draribex.mobile.tv.utils.binding.TextBindingsKt.setAppCompatI18nText(this.infoText, this.infoText.getResources().getString(StringIds.i18n_common_login_go_to_website));
        pl.draribex.mobile.tv.utils.binding.TextBindingsKt.setAppCompatI18nText(this.subtitleText, this.subtitleText.getResources().getString(StringIds.i18n_common_login_enter_code));
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        boolean variableSet = false;
        return variableSet;
    }
}
