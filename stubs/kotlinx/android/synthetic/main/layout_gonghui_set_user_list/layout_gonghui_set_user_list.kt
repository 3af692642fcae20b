// Stand-in for kotlinx.android.synthetic (Kotlin Android Extensions, not served): the views of layout layout_gonghui_set_user_list that its callers use.
package kotlinx.android.synthetic.main.layout_gonghui_set_user_list

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.jaldavia.ui.BaseToolBar
import com.jaldavia.user.R

val Activity.rel_bottom: View get() = findViewById<View>(R.id.rel_bottom)!!
val Activity.toolbar: BaseToolBar get() = findViewById<BaseToolBar>(R.id.toolbar)!!
val Activity.tv_del: TextView get() = findViewById<TextView>(R.id.tv_del)!!
val Activity.tv_manage: TextView get() = findViewById<TextView>(R.id.tv_manage)!!
val Activity.tv_sel: TextView get() = findViewById<TextView>(R.id.tv_sel)!!
