/*
 * Drives a TV main menu list with two row kinds, a profile row and regular menu rows, chosen by
 * the runtime class of each item. It tracks which row last had focus and which row is selected;
 * the selected row is drawn as activated. Each row holder wires its click, focus and key listeners
 * back to adapter callbacks. A click first reports the item to the outside listener and then moves
 * the selection, which rebinds the old and new rows. `focusDeeplink` does the same in code for the
 * row whose destination matches. The D-pad keys keep focus inside the menu, except RIGHT, which
 * hands off through `onUserNavigatedOut`.
 */
package pl.draribex.mobile.tv.ui.gui.core.menu

import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.MainMenuItemBinding
import app.databinding.ProfileMainMenuItemBinding
import app.model.Destination
import res.ColorRes
import res.DimenRes
import res.ResId
import coil.ImageLoader
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.ViewSizeResolver
import coil.target.Target
import logging.Logger
import pl.draribex.mobile.tv.utils.binding.loadBadgeImage
import java.lang.ref.WeakReference

/**
 * One `imageLoader` and one `imageRequestBuilder` are passed to every row holder this adapter
 * creates. Each menu row bind sets its own data, size, target and listener on that same builder
 * before building.
 */
class MenuAdapter(
  private val imageLoader: ImageLoader,
  private val imageRequestBuilder: ImageRequest.Builder,
  private val menuItemClickListener: (NavigationItem) -> Unit,
  private val onUserNavigatedOut: () -> Unit,
): ListAdapter<NavigationItem, RecyclerView.ViewHolder>(MenuItemDiffCallback()) {
  /**
   * Updated by a row's focus listener and by `focusDeeplink`. Changing it triggers no rebind.
   * Starts at 0.
   */
  var focusedPosition: Int = 0
    private set
  /**
   * Starts at 0, so the first row is shown activated before anything is selected.
   */
  var selectedPosition: Int = 0
    private set

  /**
   * Any `NavigationItem` that is neither profile nor menu model throws here, before a holder is
   * created.
   */
  override fun getItemViewType(position: Int): Int {
    return when (getItem(position)) {
      is ProfileMenuItemUiModel -> PROFILE_VIEW_TYPE
      is MenuItemUiModel -> MENU_VIEW_TYPE
      else -> throw IllegalArgumentException("Unsupported class for the menu ${getItem(position)}")
    }
  }

  private fun bindMenuItem(holder: MenuItemViewHolder, model: MenuItemUiModel, position: Int) {
    // Activation is set on every bind because holders are recycled. Without this, a reused view
    // would keep the activated look of the row it showed before.
    holder.binding.container.isActivated = (position == selectedPosition)
    holder.bind(model)
  }

  private fun bindProfileItem(holder: ProfileItemViewHolder, model: ProfileMenuItemUiModel, position: Int) {
    holder.binding.itemLayout.isActivated = (position == selectedPosition)
    holder.bind(model)
  }

  /**
   * Needs no else branch, because `onCreateViewHolder` only ever yields these two view types.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder.itemViewType) {
      PROFILE_VIEW_TYPE -> bindProfileItem(holder as ProfileItemViewHolder, getItem(position) as ProfileMenuItemUiModel, position)
      MENU_VIEW_TYPE -> bindMenuItem(holder as MenuItemViewHolder, getItem(position) as MenuItemUiModel, position)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    when (viewType) {
      PROFILE_VIEW_TYPE -> createProfileViewHolder(parent)
      MENU_VIEW_TYPE -> createMenuItemViewHolder(parent)
      else -> throw IllegalArgumentException("Cannot create view holder for the menu item by $viewType")
    }

  private fun createMenuItemViewHolder(group: ViewGroup): MenuItemViewHolder {
    // The click lambda looks the item up by the position the holder reports at click time. It does
    // not capture the item, so list updates are respected.
    return MenuItemViewHolder.create(
      parent = group,
      imageLoader = imageLoader,
      imageRequestBuilder = imageRequestBuilder,
      onItemClicked = { menuItemClickListener(getItem(it)) },
      onItemFocused = ::onFocusChangedToItemPosition,
      onItemSelected = ::onItemSelected,
      onMenuFocusedOut = onUserNavigatedOut,
      adapter = WeakReference(this@MenuAdapter)
    )
  }

  private fun createProfileViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
    return ProfileItemViewHolder.create(
      parent = group,
      imageLoader = imageLoader,
      imageRequestBuilder = imageRequestBuilder,
      onItemClicked = { menuItemClickListener(getItem(it)) },
      onItemFocused = ::onFocusChangedToItemPosition,
      onItemSelected = ::onItemSelected,
      onMenuFocusedOut = onUserNavigatedOut,
      adapter = WeakReference(this@MenuAdapter)
    )
  }

  private fun onFocusChangedToItemPosition(position: Int) {
    focusedPosition = position
  }

  /**
   * Items whose `handler.selectItem` is false leave the selection unchanged, though their click
   * still reached the listener. For example, with row 0 selected, selecting 3 rebinds rows 0 and
   * 3, so 0 loses and 3 gains activation. Selecting the current row rebinds it twice.
   */
  private fun onItemSelected(position: Int) {
    val canBeSelected = getItem(position).handler.selectItem
    if (canBeSelected) {
      val previousPosition = selectedPosition
      selectedPosition = position
      notifyItemChanged(previousPosition)
      notifyItemChanged(selectedPosition)
    }
  }

  /**
   * Scans the rows in order and takes the first whose `contentModel` equals `deeplink`; with no
   * match nothing happens. It sets `focusedPosition` but requests no view focus itself. It
   * optionally fires the click and then applies the selection rule of `onItemSelected`.
   */
  fun focusDeeplink(deeplink: Destination, invokeClick: Boolean) {
    // With an empty list the range is `0..-1`, which is empty, so the result is null.
    val indexTarget = (0..itemCount - 1).firstOrNull { getItem(it).contentModel == deeplink }
    if (indexTarget != null) {
      focusedPosition = indexTarget
      if (invokeClick) {
        menuItemClickListener(getItem(indexTarget))
      }
      onItemSelected(indexTarget)
    }
  }

  abstract class MenuViewHolder<BINDING : ViewBinding, MODEL : NavigationItem>(
    val binding: BINDING,
    val imageLoader: ImageLoader,
    val imageRequestBuilder: ImageRequest.Builder,
    onItemClicked: (Int) -> Unit,
    onItemFocused: (Int) -> Unit,
    onItemSelected: (Int) -> Unit,
    onMenuFocusedOut: () -> Unit,
    private val adapterRef: WeakReference<MenuAdapter>
  ) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are attached once per holder at creation. Each reads `adapterPosition` when it
     * fires, so a recycled holder reports its current row.
     */
    init {
      binding.root.run {
        setOnClickListener {
          // `NO_POSITION` means the holder is not bound to a row, for example while it is being
          // removed. Such clicks are dropped. The outside click runs before the selection update.
          if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
          onItemClicked(adapterPosition)
          onItemSelected(adapterPosition)
        }
        setOnFocusChangeListener { _, hasFocus ->
          if (hasFocus) {
            onItemFocused(adapterPosition)
          }
        }
        // Returning true consumes the key. UP is consumed only on the first row and DOWN only on
        // the last, so focus cannot leave the menu vertically. LEFT is always consumed. Any other
        // key is left to the default focus search.
        setOnKeyListener { row, keyCode, _ ->
          when (keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
              onMenuFocusedOut()
              true
            }

            KeyEvent.KEYCODE_DPAD_UP -> isFirstItemView(row)
            KeyEvent.KEYCODE_DPAD_LEFT -> true
            KeyEvent.KEYCODE_DPAD_DOWN -> isLastItemView(row)
            else -> false
          }
        }
      }
    }

    /**
     * Position comes from the `MenuView` found by `ResId.menu` in the view's root. If that view is
     * not found, the result is -1, so the row counts as neither first nor last.
     */
    fun getPositionOf(view: View): Int =
      view.rootView.findViewById<MenuView>(ResId.menu)?.getPosition(view) ?: -1

    fun isLastItemView(view: View): Boolean =
      isLastItem(view)

    fun isFirstItemView(view: View): Boolean =
      isFirstItem(view)

    fun isFirstItem(view: View) = getPositionOf(view) == 0

    /**
     * If the adapter has been garbage collected, the count is taken as 0, giving a last index of
     * -1.
     */
    fun isLastItem(view: View): Boolean = getPositionOf(view) == (adapterRef.get()?.itemCount
      ?: 0) - 1
  }
  
  class MenuItemViewHolder(
    binding: MainMenuItemBinding,
    imageLoader: ImageLoader,
    imageRequestBuilder: ImageRequest.Builder,
    onItemClicked: (Int) -> Unit,
    onItemFocused: (Int) -> Unit,
    onItemSelected: (Int) -> Unit,
    onMenuFocusedOut: () -> Unit,
    adapterRef: WeakReference<MenuAdapter>
  ) : MenuViewHolder<MainMenuItemBinding, MenuItemUiModel>(
    binding = binding,
    imageLoader = imageLoader,
    imageRequestBuilder = imageRequestBuilder,
    onItemClicked = onItemClicked,
    onItemFocused = onItemFocused,
    onItemSelected = onItemSelected,
    onMenuFocusedOut = onMenuFocusedOut,
    adapterRef = adapterRef
  ) {

    fun bind(model: MenuItemUiModel) {
      binding.menuItem = model
      // The two catalog labels get the same live tint and padding. Every other row resets to the
      // default tint and zero padding, which is needed because holders are reused across rows.
      if ((model.contentModel as? Destination.Catalog)?.label == "live") {
        binding.icon.imageTintList =
          binding.root.context.getColorStateList(ColorRes.main_menu_live_item_icon_color_selector)
        val padding =
          binding.root.context.resources.getDimensionPixelSize(DimenRes.menu_live_icon_padding)
        binding.icon.setPadding(padding, padding, padding, padding)
      } else if ((model.contentModel as? Destination.Catalog)?.label == "na-zywo") {
        binding.icon.imageTintList =
          binding.root.context.getColorStateList(ColorRes.main_menu_live_item_icon_color_selector)
        val padding =
          binding.root.context.resources.getDimensionPixelSize(DimenRes.menu_live_icon_padding)
        binding.icon.setPadding(padding, padding, padding, padding)
      } else {
        binding.icon.imageTintList =
          binding.root.context.getColorStateList(ColorRes.main_menu_item_icon_color_selector)
        binding.icon.setPadding(0,0,0,0)
      }

      // Loads the icon in two steps. The shared loader fetches the image sized to the icon view.
      // Its target then enqueues the resulting drawable through the context's image loader onto
      // the view.
      val coilRequest =
        imageRequestBuilder.data(model.iconUrl).size(ViewSizeResolver(binding.icon)).target(object : Target {
          override fun onSuccess(result: Drawable) {
            val view = binding.icon
            view.context.imageLoader.enqueue(
              ImageRequest.Builder(view.context).data(result)
                .target(view)
                .build()
            )
          }
        }).listener(object : ImageRequest.Listener {
          // On success the icon uses a software layer; on error the failure is logged and the
          // layer type reset. This matters for a recycled view that may hold the other setting.
          override fun onSuccess(request: ImageRequest, result: SuccessResult) {
            binding.icon.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
          }

          override fun onError(request: ImageRequest, result: ErrorResult) {
            Logger.error(result.throwable)
            binding.icon.setLayerType(View.LAYER_TYPE_NONE, null)
          }
        }).build()
      imageLoader.enqueue(coilRequest)
    }

    companion object Factory {
      fun create(
        parent: ViewGroup,
        imageLoader: ImageLoader,
        imageRequestBuilder: ImageRequest.Builder,
        onItemClicked: (Int) -> Unit,
        onItemFocused: (Int) -> Unit,
        onItemSelected: (Int) -> Unit,
        onMenuFocusedOut: () -> Unit,
        adapter: WeakReference<MenuAdapter>
      ): MenuItemViewHolder {
        // Inflated with attachToRoot false, since RecyclerView attaches row views itself.
        val binding = MainMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuItemViewHolder(binding, imageLoader, imageRequestBuilder, onItemClicked, onItemFocused, onItemSelected, onMenuFocusedOut, adapter)
      }
    }
  }

  class ProfileItemViewHolder(
    binding: ProfileMainMenuItemBinding,
    imageLoader: ImageLoader,
    imageRequestBuilder: ImageRequest.Builder,
    onItemClicked: (Int) -> Unit,
    onItemFocused: (Int) -> Unit,
    onItemSelected: (Int) -> Unit,
    onMenuFocusedOut: () -> Unit,
    adapterRef: WeakReference<MenuAdapter>
  ) : MenuViewHolder<ProfileMainMenuItemBinding, ProfileMenuItemUiModel>(
    binding = binding,
    imageLoader = imageLoader,
    imageRequestBuilder = imageRequestBuilder,
    onItemClicked = onItemClicked,
    onItemFocused = onItemFocused,
    onItemSelected = onItemSelected,
    onMenuFocusedOut = onMenuFocusedOut,
    adapterRef = adapterRef
  ) {

    /**
     * The avatar image comes from `loadBadgeImage`, built from title, icon URL and avatar color.
     * The same title is shown as the name text.
     */
    fun bind(model: ProfileMenuItemUiModel) {
      binding.menuItem = model
      loadBadgeImage(
        binding.avatar.imageView,
        model.title,
        model.iconUrl,
        model.avatarColor
      )
      binding.nameText.text = model.title
    }

    companion object Factory {
      fun create(
        parent: ViewGroup,
        imageLoader: ImageLoader,
        imageRequestBuilder: ImageRequest.Builder,
        onItemClicked: (Int) -> Unit,
        onItemFocused: (Int) -> Unit,
        onItemSelected: (Int) -> Unit,
        onMenuFocusedOut: () -> Unit,
        adapter: WeakReference<MenuAdapter>
      ): ProfileItemViewHolder {
        val binding = ProfileMainMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileItemViewHolder(
          binding,
          imageLoader,
          imageRequestBuilder,
          onItemClicked,
          onItemFocused,
          onItemSelected,
          onMenuFocusedOut,
          adapter
        )
      }
    }
  }

  companion object {
    /**
     * Plain vals rather than consts. Each value must differ from the other, since view types key
     * the holder pools.
     */
    val PROFILE_VIEW_TYPE = 1
    val MENU_VIEW_TYPE = 2
  }
}
