// Stand-in for kotlinx.android.synthetic (Kotlin Android Extensions, not served): the views of layout room_charm_record that its callers use.
package kotlinx.android.synthetic.main.room_charm_record

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import com.jaldavia.room.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val Dialog.rvRecordRefreshLayout: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.rvRecordRefreshLayout)!!
val Dialog.rvRecord: RecyclerView get() = findViewById<RecyclerView>(R.id.rvRecord)!!
