/*
 * Drives label wearing end to end under Robolectric. It logs in and opens MainActivity on page 4,
 * then taps the first child of my page's label layout. It builds WearLableActivity from the intent
 * MainActivity recorded, taps every offered label whose text contains "Gamer", and confirms with
 * the toolbar's right icon. It then waits for the label page to finish and for my page's label
 * layout to show the chosen text.
 */
package com.jaldavia.user.main.data.label;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.jaldavia.app.R;
import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.ui.BaseToolBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Wearing a label: the "+" among my page's labels opens the label page; the chosen label then shows on my page. */
@RunWith(RobolectricTestRunner.class)
public class WearLabelTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void aChosenLabelIsWornAndShownOnMyPage() throws Exception {
        AppRun.login("alice");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 4)).setup().get();
        ViewGroup myLabels = AppRun.await(() -> main.findViewById(R.id.tag_flow_layout));
        // The wait for exactly one child assumes alice wears no label yet, so the only child is
        // the "+" tapped next.
        AppRun.await(() -> myLabels.getChildCount() == 1);
        AppRun.tap(myLabels.getChildAt(0)); // the "+"
        WearLableActivity page = Robolectric.buildActivity(WearLableActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ViewGroup all = page.findViewById(R.id.tf_all_label);
        // Three labels are offered, and the loop taps each one containing "Gamer", so several
        // matching labels would all be toggled.
        assertTrue(AppRun.await(() -> all.getChildCount() == 3));
        for (int i = 0; i < all.getChildCount(); i++) {
            if (AppRun.texts(all.getChildAt(i)).contains("Gamer")) {
                AppRun.tap(all.getChildAt(i));
            }
        }
        AppRun.tap(page.<BaseToolBar>findViewById(R.id.title).getIvRight());

        assertTrue(AppRun.await(page::isFinishing));
        assertTrue(AppRun.await(() -> AppRun.texts(myLabels).contains("Gamer")));
    }
}
