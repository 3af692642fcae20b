// Stand-in for kotlinx.android.synthetic (Kotlin Android Extensions, not served): the views of layout layout_gonghui_new_user_list that its callers use.
package kotlinx.android.synthetic.main.layout_gonghui_new_user_list

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jaldavia.ui.BaseToolBar
import com.jaldavia.user.R

val Activity.gonghui_new_user_list: RecyclerView get() = findViewById<RecyclerView>(R.id.gonghui_new_user_list)!!
val Activity.toolbar: BaseToolBar get() = findViewById<BaseToolBar>(R.id.toolbar)!!
val Activity.tv_empty: View get() = findViewById<View>(R.id.tv_empty)!!
