// Stand-in for kotlinx.android.synthetic (Kotlin Android Extensions, not served): the views of layout music_activity_local that its callers use.
package kotlinx.android.synthetic.main.music_activity_local

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jaldavia.music.R
import com.jaldavia.ui.BaseToolBar

val Activity.musicAddToolBar: BaseToolBar get() = findViewById<BaseToolBar>(R.id.musicAddToolBar)!!
val Activity.musicLlScan: View get() = findViewById<View>(R.id.musicLlScan)!!
val Activity.musicRvAddRecycler: RecyclerView get() = findViewById<RecyclerView>(R.id.musicRvAddRecycler)!!
val Activity.musicTvScan: View get() = findViewById<View>(R.id.musicTvScan)!!
