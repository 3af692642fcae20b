// Stand-in server's login and account API: SMS codes, phone login and registration, account lists per phone,
// password reset, phone binding, Google/Facebook sign-in, the country codes and the profile page's update.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class LoginRoutes {

    private LoginRoutes() {
    }

    /** The calling codes the server offers, with their countries' names. */
    private static final String[][] COUNTRIES = {
            {"China", "86"}, {"Hong Kong", "852"}, {"Taiwan", "886"}, {"Malaysia", "60"}, {"Singapore", "65"},
            {"Saudi Arabia", "966"}, {"United Arab Emirates", "971"}, {"United States", "1"}};

    static void install(StandInServer s) {
        SecureRandom random = new SecureRandom();
        // accounts made by a Google or Facebook sign-in, per signed-in identity, and those of them with no phone yet
        Map<String, Long> signedIn = new ConcurrentHashMap<>();
        Set<Long> withoutPhone = ConcurrentHashMap.newKeySet();
        // accounts whose phone code was checked for a password reset
        Set<Long> mayReset = ConcurrentHashMap.newKeySet();

        s.route("/sms/obtainSmsVerifyCode", call -> sendCode(s, random, call.param("mobile")));
        s.route("/sms/obtainSmsCode", call -> sendCode(s, random, call.param("mobile")));
        s.route("/auth/phoneLogin", call -> {
            String phone = call.param("phone");
            checkCode(s, phone, call.param("smsCode"));
            JSONArray accounts = accountsOf(s, phone);
            if (accounts.isEmpty()) {
                StandInServer.Account a = s.register(phone, UUID.randomUUID().toString(), "");
                a.user.put("phone", phone);
                return answer(a, withoutPhone);
            }
            if (accounts.size() == 1) {
                return answer(s.accounts.get(accounts.getJSONObject(0).getLongValue("uid")), withoutPhone);
            }
            for (Object o : accounts) {
                StandInServer.Account a = s.accounts.get(((JSONObject) o).getLongValue("uid"));
                a.fakeToken = UUID.randomUUID().toString();
                ((JSONObject) o).put("fakeToken", a.fakeToken);
            }
            return accounts;
        });
        s.route("/account/modifyPasswordAccount", call -> {
            String phone = call.param("mobile");
            checkCode(s, phone, call.param("smsCode"));
            JSONArray accounts = accountsOf(s, phone);
            if (accounts.isEmpty()) {
                throw new StandInServer.Failure(1004, "no account with this phone");
            }
            accounts.forEach(o -> mayReset.add(((JSONObject) o).getLongValue("uid")));
            return accounts;
        });
        s.route("/account/forgetPassword", call -> {
            StandInServer.Account a = s.accounts.get(call.longParam("uid"));
            if (a == null || !mayReset.contains(a.uid)) {
                throw new StandInServer.Failure(1005, "check the phone code first");
            }
            String password = Routes.decryptPassword(call.param("password"));
            if (password.isEmpty() || !password.equals(Routes.decryptPassword(call.param("confirmPassword")))) {
                throw new StandInServer.Failure(1006, "the passwords differ");
            }
            mayReset.remove(a.uid);
            a.password = password;
            return null;
        });
        s.route("/account/bindPhone", call -> {
            StandInServer.Account a = s.caller(call);
            checkCode(s, call.param("mobile"), call.param("smsCode"));
            a.user.put("phone", call.param("mobile"));
            withoutPhone.remove(a.uid);
            return null;
        });
        s.route("/auth/signInWithGoogle", call -> signIn(s, "google:" + call.param("idToken"), signedIn, withoutPhone));
        s.route("/auth/signInWithFacebook", call -> signIn(s, "facebook:" + call.param("bookToken"), signedIn, withoutPhone));
        s.route("/auth/phoneCode", call -> {
            JSONArray list = new JSONArray();
            for (String[] country : COUNTRIES) {
                JSONObject o = new JSONObject();
                o.put("name", country[0]);
                o.put("code", country[1]);
                list.add(o);
            }
            return list;
        });
        s.route("/client/report", call -> null);
    }

    private static Object sendCode(StandInServer s, SecureRandom random, String mobile) {
        if (mobile == null || mobile.isEmpty()) {
            throw new StandInServer.Failure(1001, "no phone number");
        }
        s.smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        return null;
    }

    private static void checkCode(StandInServer s, String mobile, String code) {
        if (code == null || !code.equals(s.smsCodes.get(mobile))) {
            throw new StandInServer.Failure(1002, "wrong verification code");
        }
        s.smsCodes.remove(mobile);
    }

    /** The accounts on this phone, as the account lists show them (no tokens). */
    private static JSONArray accountsOf(StandInServer s, String phone) {
        JSONArray list = new JSONArray();
        for (StandInServer.Account a : s.accounts.values()) {
            if (phone.equals(a.user.getString("phone"))) {
                JSONObject o = new JSONObject();
                o.put("uid", a.uid);
                o.put("erBanNo", a.uid);
                o.put("nick", a.user.getString("nick"));
                o.put("avatar", a.user.getString("avatar"));
                list.add(o);
            }
        }
        return list;
    }

    private static Object signIn(StandInServer s, String identity, Map<String, Long> signedIn, Set<Long> withoutPhone) {
        Long uid = signedIn.get(identity);
        if (uid == null) {
            StandInServer.Account a = s.register(identity, UUID.randomUUID().toString(), "");
            signedIn.put(identity, a.uid);
            withoutPhone.add(a.uid);
            uid = a.uid;
        }
        return answer(s.accounts.get(uid), withoutPhone);
    }

    /** A login's answer: the account, whether it has a phone, and whether its profile is still to be filled. */
    private static JSONObject answer(StandInServer.Account a, Set<Long> withoutPhone) {
        JSONObject o = Routes.account(a);
        o.put("hasMobile", !withoutPhone.contains(a.uid));
        o.put("hasNews", a.user.getString("nick").isEmpty());
        return o;
    }
}
