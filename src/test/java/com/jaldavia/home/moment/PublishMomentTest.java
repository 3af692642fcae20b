package com.jaldavia.home.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldavia.home.MainActivity;
import com.jaldavia.home.R;
import com.jaldavia.home.moment.publish.PublishMomentActivity;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.ui.BaseToolBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PublishMomentTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void publishesTextAndRefusesAnEmptyMoment() throws Exception {
        StandInServer.Account me = AppRun.login("noa");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 2)).setup().get();
        main.findViewById(R.id.fab_publish).performClick();
        Intent publish = shadowOf(main).getNextStartedActivity();
        PublishMomentActivity screen = Robolectric.buildActivity(PublishMomentActivity.class, publish).setup().get();
        TextView post = ((BaseToolBar) screen.findViewById(R.id.bt_tool_bar)).getTvRightTitle();
        EditText content = screen.findViewById(R.id.et_moment_content);

        content.setText("   ");
        assertFalse(post.isEnabled());

        content.setText("hello moments");
        assertTrue(post.isEnabled());
        post.performClick();
        AppRun.await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        List<?> mine = (List<?>) AppRun.server().call("/dynamic/circle/getDynamicByUid", me,
                "queryUid", String.valueOf(me.uid), "currPage", "1", "pageSize", "20");
        assertEquals("hello moments", ((com.alibaba.fastjson.JSONObject) mine.get(0)).getString("content"));
    }
}
