/*
 * Drives the phone login's country code picker. Tapping the code label starts CountryCodeActivity,
 * which the test builds from that intent. It waits for the list to fill, lays it out and taps the
 * Malaysia row. The phone page must then show +60. Asking for a code for 123456789 must record one
 * on the server under 60123456789, the code's digits followed by the number.
 */
package com.jaldavia.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.user.R;
import com.jaldavia.user.login.country_code.CountryCodeActivity;
import com.jaldavia.user.login.phone.PhoneLoginFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The phone login's country code: picked from the server's list, shown on the page and used for the code. */
@RunWith(RobolectricTestRunner.class)
public class CountryCodeTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void picksACountryCodeForThePhoneNumber() throws Exception {
        LoginActivity login = LoginScreen.open();
        AppRun.tap(login.findViewById(R.id.user_new_login_ll_phone));
        View page = LoginScreen.page(login, PhoneLoginFragment.TAG);
        LoginScreen.tap(page, R.id.user_new_login_tv_country_code);
        // Robolectric only records the started intent; its target class is checked before the
        // activity is built from it.
        Intent pick = shadowOf(login).getNextStartedActivity();
        assertEquals(CountryCodeActivity.class.getName(), pick.getComponent().getClassName());

        Activity countries = Robolectric.buildActivity(CountryCodeActivity.class, pick).setup().get();
        RecyclerView list = countries.findViewById(R.id.rv_base_list);
        // Waits for the adapter to hold items, then lays the list out so its child rows can be
        // searched.
        AppRun.await(() -> list.getAdapter().getItemCount() > 0);
        LoginScreen.layOut(list);
        View malaysia = null;
        // Scans only the rows laid out as children; if none has texts exactly [Malaysia][+60],
        // malaysia stays null when tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).equals("[Malaysia][+60]")) {
                malaysia = list.getChildAt(i);
            }
        }
        AppRun.tap(malaysia);

        assertEquals("+60", AppRun.await(() -> ((TextView) page.findViewById(R.id.user_new_login_tv_country_code)).getText().toString()));
        ((TextView) page.findViewById(R.id.user_new_login_et_phone)).setText("123456789");
        LoginScreen.tap(page, R.id.user_new_login_tv_get_verify_code);
        // The server keys sent codes by the full number: 60 plus 123456789 gives 60123456789.
        assertNotNull(AppRun.await(() -> AppRun.server().smsCodes.get("60123456789")));
    }
}
