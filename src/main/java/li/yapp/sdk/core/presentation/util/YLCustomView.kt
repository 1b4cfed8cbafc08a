/*
 * Applies the app's customization settings, read as strings through BaseApplication.getConfig, to
 * views of activities, fragments, tabs and list cells: background colors and image, list borders
 * and dividers, tab states, cell margins, text colors and the toolbar tint. Each method looks up
 * its keys anew on every call, and a null or empty value leaves that part of the view as it was.
 * The one exception is the cell title, which falls back to black. Color values go through
 * Color.parseColor, which throws IllegalArgumentException on a string it cannot read, so a
 * malformed setting fails the call that uses it.
 */
package li.yapp.sdk.core.presentation.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.DisplayMetrics
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import li.yapp.sdk.R as AppResources
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings.DeprecatedKey
import li.yapp.sdk.support.YLGlideSupport

/**
 * Holds no state of its own, so each method changes only the views it is given or finds, and
 * calling it again re-reads the current settings.
 */
@Instrumented
object YLCustomView {

    /**
     * カスタマイズ情報をViewに適用する
     */
    fun customActivityView(activity: Activity) {
        // A hard cast, so an application that is not a BaseApplication throws here, unlike the
        // methods that return early.
        val application: BaseApplication = activity.application as BaseApplication

        //アプリカスタマイズ設定を反映する
        var color: String?
        var targetView: View?
        var imageAddress: String?

        // 背景色適用
        if (application.getConfig(DeprecatedKey.COLOR_KEY_TABLEVIEW_BACKGROUND).also { color = it } != null && color != "") {
            // color was assigned by the also inside the condition, so here it is known to be
            // neither null nor empty.
            val backgroundColor = Color.parseColor(color)
            // If the layout has no custom_background_view, findViewById gives null and the color
            // is simply not set.
            targetView = activity.findViewById(AppResources.id.custom_background_view)
            targetView?.setBackgroundColor(backgroundColor)
        }
        // 背景画像適用
        val imgView = activity.findViewById<View>(AppResources.id.custom_background_image_view) as ImageView?
        if (imgView != null) {
            // With an image setting the view is shown and loaded; without one it is set to GONE,
            // so an image view kept from earlier shows nothing.
            if (application.getConfig(DeprecatedKey.IMAGE_KEY_BACKGROUND).also { imageAddress = it } != null && imageAddress != "") {
                targetView = imgView
                targetView.visibility = View.VISIBLE
                // The !! holds because the condition above has just checked imageAddress for null.
                YLGlideSupport.with(activity)
                    .load(imageAddress!!, targetView)
            } else {
                targetView = imgView
                targetView.visibility = View.GONE
            }
        }

        // ツールバーカラー適用
        applyToolbarTint(activity.findViewById<LinearLayout>(AppResources.id.toolbar), application)

    }

    /**
     * カスタマイズ情報をViewに適用する
     */
    @SuppressLint("NewApi")
    fun customCollectionView(activity: Activity, views: List<View>) {
        val application = activity.application
        // A non-BaseApplication application leaves the views untouched instead of throwing.
        if (application !is BaseApplication) {
            return
        }

        val borderString = application.getConfig(DeprecatedKey.COLOR_KEY_LIST_BORDER)
        if (borderString != null && borderString != "") {
            // Builds a rectangle outline with a 3-pixel stroke. The same drawable instance is then
            // given to every view in the list.
            val border = ShapeDrawable(RectShape())
            border.paint.color = Color.parseColor(borderString)
            border.paint.style = Paint.Style.STROKE
            border.paint.strokeWidth = 3f

            // 境界線の色を適用
            for (view in views) {
                view.background = border
            }
        }
    }

    /**
     * カスタマイズ情報をViewに適用する
     */
    @SuppressLint("NewApi")
    fun customContentTab(activity: Activity, tabButton: Button) {
        // A StateListDrawable uses the first added state that matches. With both keys set, a
        // selected button shows the border color and an unselected one the background. With only
        // the background key set, a selected button (which is also enabled) shows the background
        // too. With neither key set, the drawable is empty.
        val border = StateListDrawable()
        val app = activity.application

        if (app !is BaseApplication) {
            return
        }

        val stringColor: String? = app.getConfig(DeprecatedKey.COLOR_KEY_LIST_BORDER)
        if (stringColor != null && stringColor != "") {
            border.addState(intArrayOf(android.R.attr.state_selected), ColorDrawable(Color.parseColor(stringColor)))
        }

        val background = app.getConfig(DeprecatedKey.COLOR_KEY_LIST_BACKGROUND)
        if (background != null && background != "") {
            border.addState(intArrayOf(android.R.attr.state_enabled), ColorDrawable(Color.parseColor(background)))
        }

        // Assigned even when no state was added, which replaces any earlier background with an
        // empty drawable.
        tabButton.background = border

        val titleString = app.getConfig(DeprecatedKey.COLOR_KEY_LIST_BODY)
        if (titleString != null && titleString != "") {
            tabButton.setTextColor(Color.parseColor(titleString))
        }

    }

    /**
     * カスタマイズ情報をViewに適用する
     */
    fun customFragmentView(fragment: Fragment, view: View) {
        // A fragment not attached to an activity has a null activity, and then nothing is applied.
        val application = fragment.activity?.application
        if (application != null && application is BaseApplication) {
            val listView = view.findViewById<View>(AppResources.id.list)

            // リスト境界線色適用
            val borderColor = application.getConfig(DeprecatedKey.COLOR_KEY_LIST_BORDER)
            if (borderColor != null && borderColor != "") {

                // Only ListView and RecyclerView get a divider; a list view of any other type, or
                // none at all, is skipped.
                if (listView is ListView) {
                    val color = ColorDrawable(Color.parseColor(borderColor))
                    listView.setDivider(color)
                    listView.setDividerHeight(1)
                } else if (listView is RecyclerView) {
                    // DividerItemDecoration takes the divider's thickness from the drawable's
                    // intrinsic height, so an intrinsicHeight of 1 gives a 1-pixel line.
                    val colorDrawable = ShapeDrawable(RectShape()).apply {
                        intrinsicHeight = 1
                        paint.color = Color.parseColor(borderColor)
                    }
                    val divider = DividerItemDecoration(application, DividerItemDecoration.VERTICAL)
                    divider.setDrawable(colorDrawable)
                    // Each call adds another decoration, so applying this twice to the same
                    // RecyclerView draws two dividers.
                    listView.addItemDecoration(divider)
                }
            }
            // ツールバーカラー適用
            val toolbar = view.findViewById<View>(AppResources.id.toolbar)
            applyToolbarTint(toolbar, application)
        }

    }

    /**
     * カスタマイズ情報をViewに適用する
     */
    fun customImageWithColorOverlay(context: Context, imageView: ImageView, iconId: Int, color: Int) {
        // Decodes as if the resource were at the 160 dpi baseline and scales it to the screen
        // density. On a 480 dpi screen, for example, a 24-pixel icon becomes 72 pixels, whatever
        // drawable folder it came from.
        val options = BitmapFactory.Options()
        val displayMetrics = context.resources.displayMetrics
        val density = displayMetrics.densityDpi
        options.inDensity = DisplayMetrics.DENSITY_DEFAULT
        options.inTargetDensity = density
        options.inScaled = true
        val bitmap = BitmapFactoryInstrumentation.decodeResource(context.resources, iconId, options)

        // SRC_ATOP paints the color only where the bitmap has pixels, so the icon's shape and
        // transparency stay and only its color changes.
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        imageView.setImageBitmap(bitmap)

    }

    /**
     * カスタマイズ情報をViewに適用する
     */
    fun customItemInfoView(activity: Activity, view: View) {
        val application = activity.application as BaseApplication
        val color: String? = application.getConfig(DeprecatedKey.COLOR_KEY_TABLEVIEW_BACKGROUND)
        //背景色を変更する
        if (color != null && color != "") {
            view.setBackgroundColor(Color.parseColor(color))
        }

    }

    /**
     * カスタマイズ情報をViewに適用する
     *
     * @param activity (Activity)
     * @param cell     (View)
     */
    fun customListViewCell(activity: Activity, cell: View, isAlpha: Boolean = true) {

        val application: BaseApplication = activity.application as BaseApplication

        //背景色設定
        val config: String? = application.getConfig(DeprecatedKey.COLOR_KEY_LIST_BACKGROUND)
        if (config !== null && config != "") {
            // With isAlpha false the setting must be in "#AARRGGBB" form. substring(3) drops the
            // "#" and the alpha pair, so "#80FF0000" becomes "#FF0000", which is opaque red.
            val color = if (isAlpha) {
                config
            } else {
                String.format("#%s", config.substring(3))
            }

            // The cell_container child gets the color when the cell has one; otherwise the cell
            // itself does.
            val container: View? = cell.findViewById<View>(AppResources.id.cell_container)
            if (container == null) {
                cell.setBackgroundColor(Color.parseColor(color))
            } else {
                container.setBackgroundColor(Color.parseColor(color))
            }
        }
        //マージン設定
        val dimen: String? = application.getConfig(DeprecatedKey.DIMEN_KEY_LIST_CELL_MARGIN)
        // The setting is a plain integer of pixels: "12" makes the margin view 12 pixels high. A
        // non-integer string makes toInt throw NumberFormatException.
        if(dimen !== null && dimen != ""){
            val margin: View? = cell.findViewById<View>(AppResources.id.cell_margin_view)
            if(margin != null){
                // The cast needs the margin view to sit in a LinearLayout.
                val layoutParams = margin.layoutParams as LinearLayout.LayoutParams
                layoutParams.height = dimen.toInt()
                margin.layoutParams = layoutParams
            }
        }
    }

    /**
     * カスタマイズ情報をViewに適用する
     *
     * @param activity          (Activity)
     * @param textViewCellTitle (TextView)
     */
    fun customListViewCellText(activity: Activity, textViewCellTitle: TextView) {
        val application: BaseApplication = activity.application as BaseApplication

        // Unlike the other text setters, the title always gets a color, which is black when the
        // key is null or empty.
        var color = "#000000"
        //文字色設定
        application.getConfig(DeprecatedKey.COLOR_KEY_LIST_TITLE)?.takeIf { it != "" }?.let {
            color = it
        }
        textViewCellTitle.setTextColor(Color.parseColor(color))
    }

    /**
     * カスタマイズ情報をViewに適用する
     *
     * @param activity           (Activity)
     * @param textViewCellDetail (TextView)
     */
    fun customListViewCellDetailText(activity: Activity, textViewCellDetail: TextView) {
        val application: BaseApplication = activity.application as BaseApplication

        //詳細文字色設定
        val color = application.getConfig(DeprecatedKey.COLOR_KEY_LIST_BODY)
        if(color != null && color != ""){
            textViewCellDetail.setTextColor(Color.parseColor(color))
        }
    }

    /**
     * カスタマイズ情報をViewに適用する
     */
    fun customListViewCellAccessoryText(activity: Activity, textViewCellAccessory: TextView) {
        val application = activity.application
        if (application !is BaseApplication) {
            return
        }

        val accessoryString = application.getConfig(DeprecatedKey.COLOR_KEY_LIST_ACCESSORY)
        if (accessoryString != null && accessoryString != "") {
            textViewCellAccessory.setTextColor(Color.parseColor(accessoryString))
        }
    }

    /**
     * ツールバーの背景色を適用
     */
    @JvmStatic
    fun applyToolbarTint(toolbar: View?, application: BaseApplication) {
        // Reads the tint again on each call, so the toolbar follows the current setting.
        val toolBarTintString = application.getConfig(DeprecatedKey.COLOR_KEY_TOOL_BAR_TINT_COLOR)

        if (toolBarTintString != null && toolBarTintString != "") {
            // アルファ値が0の場合は255にする
            val argb = Color.parseColor(toolBarTintString)
            // アルファ値が0
            val isTransparent = Color.alpha(argb) == 0
            // An alpha of zero is raised to full opacity so the toolbar never vanishes. For
            // example, "#00336699" becomes 0xFF336699, while "#336699" already parses with alpha
            // 255 and stays as it is.
            val toolBarTintColor = if (isTransparent) {
                // アルファ値を255（不透明）にする
                Color.argb(255, Color.red(argb), Color.green(argb), Color.blue(argb))
            } else {
                argb
            }

            // A null toolbar is skipped, but the color string is still parsed first.
            toolbar?.setBackgroundColor(toolBarTintColor)
        }
    }
}
