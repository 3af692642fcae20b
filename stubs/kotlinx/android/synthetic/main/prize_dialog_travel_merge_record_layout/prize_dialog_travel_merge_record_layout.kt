// Stand-in for kotlinx.android.synthetic (Kotlin Android Extensions, not served): the views of layout prize_dialog_travel_merge_record_layout that its callers use.
package kotlinx.android.synthetic.main.prize_dialog_travel_merge_record_layout

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jaldavia.prize.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val Dialog.backBtn: View get() = findViewById<View>(R.id.backBtn)!!
val Dialog.rvRecordRefreshLayout: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.rvRecordRefreshLayout)!!
val Dialog.rvRecord: RecyclerView get() = findViewById<RecyclerView>(R.id.rvRecord)!!
