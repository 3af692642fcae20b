// Stand-in for kotlinx.android.synthetic (Kotlin Android Extensions, not served): the views of layout layout_gonghui_search that its callers use.
package kotlinx.android.synthetic.main.layout_gonghui_search

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jaldavia.ui.BaseToolBar
import com.jaldavia.user.R

/**
 * Each read is uncached and throws where the synthetics would give null for a fragment with no
 * view.
 */
val Fragment.cancel: View get() = requireView().findViewById<View>(R.id.cancel)!!
val Fragment.gonghui_list: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.gonghui_list)!!
val Fragment.ll_loading_layout: View get() = requireView().findViewById<View>(R.id.ll_loading_layout)!!
val Fragment.search: EditText get() = requireView().findViewById<EditText>(R.id.search)!!
val Fragment.toolbar: BaseToolBar get() = requireView().findViewById<BaseToolBar>(R.id.toolbar)!!
val Fragment.tv_empty: View get() = requireView().findViewById<View>(R.id.tv_empty)!!
