// Stand-in for kotlinx.android.synthetic (Kotlin Android Extensions, not served): the views of layout user_layout_gonghui_edit_announce that its callers use.
package kotlinx.android.synthetic.main.user_layout_gonghui_edit_announce

import android.app.Activity
import android.widget.EditText
import com.jaldavia.ui.BaseToolBar
import com.jaldavia.user.R

val Activity.content: EditText get() = findViewById<EditText>(R.id.content)!!
val Activity.toolbar: BaseToolBar get() = findViewById<BaseToolBar>(R.id.toolbar)!!
