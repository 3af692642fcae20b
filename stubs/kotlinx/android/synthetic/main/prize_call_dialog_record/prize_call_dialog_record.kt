// Stand-in for kotlinx.android.synthetic (Kotlin Android Extensions, not served): the views of layout prize_call_dialog_record that its callers use.
package kotlinx.android.synthetic.main.prize_call_dialog_record

import android.app.Dialog
import android.view.View
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaldavia.prize.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * A view missing from the dialog throws NullPointerException here at once through !!, whereas the
 * synthetic properties give null.
 */
val Dialog.prizeIvRecordClose: View get() = findViewById<View>(R.id.prizeIvRecordClose)!!
val Dialog.prizeRecordRefresh: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.prizeRecordRefresh)!!
val Dialog.prizeRgRecordBtn: RadioGroup get() = findViewById<RadioGroup>(R.id.prizeRgRecordBtn)!!
val Dialog.prizeRgRecordCall: View get() = findViewById<View>(R.id.prizeRgRecordCall)!!
val Dialog.prizeRgRecordSupport: View get() = findViewById<View>(R.id.prizeRgRecordSupport)!!
val Dialog.prizeRgRecordLucky: View get() = findViewById<View>(R.id.prizeRgRecordLucky)!!
val Dialog.prizeLlRecordNoData: View get() = findViewById<View>(R.id.prizeLlRecordNoData)!!
val Dialog.prizeRvRecordRecycler: RecyclerView get() = findViewById<RecyclerView>(R.id.prizeRvRecordRecycler)!!
