// Stand-in for kotlinx.android.synthetic (Kotlin Android Extensions, not served): the views of layout layout_gonghui_mine that its callers use.
package kotlinx.android.synthetic.main.layout_gonghui_mine

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.jaldavia.mobile_gm.ui.widget.magicindicator.MagicIndicator
import com.jaldavia.ui.BaseToolBar
import com.jaldavia.user.R

/**
 * Unlike the synthetic accessors, which cache each view and give null when the fragment has no
 * view, these look the view up on every read and throw instead.
 */
val Fragment.top_indicator: MagicIndicator get() = requireView().findViewById<MagicIndicator>(R.id.top_indicator)!!
val Fragment.vp_pager: ViewPager2 get() = requireView().findViewById<ViewPager2>(R.id.vp_pager)!!
val Fragment.toolbar: BaseToolBar get() = requireView().findViewById<BaseToolBar>(R.id.toolbar)!!
val Fragment.modify: View get() = requireView().findViewById<View>(R.id.modify)!!
val Fragment.see_all: View get() = requireView().findViewById<View>(R.id.see_all)!!
val Fragment.user_count: TextView get() = requireView().findViewById<TextView>(R.id.user_count)!!

val Activity.toolbar: BaseToolBar get() = findViewById<BaseToolBar>(R.id.toolbar)!!
val Activity.modify: View get() = findViewById<View>(R.id.modify)!!
val Activity.user_count: TextView get() = findViewById<TextView>(R.id.user_count)!!
val Activity.iv: ImageView get() = findViewById<ImageView>(R.id.iv)!!
val Activity.name: TextView get() = findViewById<TextView>(R.id.name)!!
val Activity.gh_id: TextView get() = findViewById<TextView>(R.id.gh_id)!!
val Activity.gonghui_announce: TextView get() = findViewById<TextView>(R.id.gonghui_announce)!!
val Activity.view_new_msg: View get() = findViewById<View>(R.id.view_new_msg)!!
