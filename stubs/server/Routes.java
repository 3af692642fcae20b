// Stand-in server's API: the calls the app makes, each answered from the server's in-memory accounts and data.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Properties;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

final class Routes {

    private Routes() {
    }

    static void install(StandInServer s) {
        // the app's start
        s.route("/client/init", call -> {
            // the splash picture the operators publish, if any: the app keeps it and shows it at its next start
            JSONObject init = new JSONObject();
            JSONArray splash = HomeRoutes.published(s, "splash");
            if (!splash.isEmpty()) {
                init.put("splashVo", splash.get(0));
            }
            return init;
        });
        s.route("/banned/checkBanned", call -> {
            StandInServer.Account a = s.accounts.get(call.longParam("uid"));
            return a != null && a.banned;
        });
        // accounts
        s.route("/auth/login", call -> {
            String password = decryptPassword(call.param("password"));
            String username = call.param("username");
            for (StandInServer.Account a : s.accounts.values()) {
                boolean named = a.username.equals(username) || String.valueOf(a.uid).equals(username);
                if (named && (a.password.equals(password) || password.equals(a.fakeToken))) {
                    return account(a);
                }
            }
            throw new StandInServer.Failure(1001, "wrong account or password");
        });
        s.route("/auth/refreshToken", call -> {
            StandInServer.Account a = s.caller(call);
            a.token = UUID.randomUUID().toString();
            return account(a);
        });
        s.route("/auth/logout", call -> {
            s.caller(call).token = UUID.randomUUID().toString();
            return null;
        });
        s.route("/user/v3/get", call -> {
            s.caller(call);
            StandInServer.Account a = s.accounts.get(call.longParam("queryUid"));
            if (a == null) {
                throw new StandInServer.Failure(404, "no such user");
            }
            return a.user;
        });
        // each job's routes, in a file of their own
        FileRoutes.install(s);
        SettingRoutes.install(s);
        LoginRoutes.install(s);
        MomentRoutes.install(s);
        MsgRoutes.install(s);
        WalletRoutes.install(s);
        HomeRoutes.install(s);
        RoomRoutes.install(s);
        GiftRoutes.install(s);
        UserRoutes.install(s);
        PrizeRoutes.install(s);
        PkRoutes.install(s);
        TaskRoutes.install(s);
        GuildRoutes.install(s);
        RoomRankRoutes.install(s);
        SquareRoutes.install(s);
        CallBoxRoutes.install(s);
        WorkshopRoutes.install(s);
    }

    /** The app sends passwords DES-encrypted with the key it shares with the server (galrano's ek). */
    private static String passwordKey;

    /** The ek key of the shared keys file, read once. */
    private static synchronized String passwordKey() throws IOException {
        if (passwordKey == null) {
            Properties keys = new Properties();
            try (FileInputStream in = new FileInputStream(System.getProperty("galrano.keys.file"))) {
                keys.load(in);
            }
            passwordKey = keys.getProperty("ek");
        }
        return passwordKey;
    }

    static String decryptPassword(String encrypted) {
        if (encrypted == null || encrypted.isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(passwordKey().getBytes(StandardCharsets.UTF_8))));
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (IOException | java.security.GeneralSecurityException | IllegalArgumentException e) {
            throw new StandInServer.Failure(1001, "bad password");
        }
    }

    static JSONObject account(StandInServer.Account a) {
        JSONObject o = new JSONObject();
        o.put("uid", a.uid);
        o.put("erBanNo", a.uid);
        o.put("nick", a.user.getString("nick"));
        o.put("token", a.token);
        o.put("tokenHead", "Bearer");
        o.put("netEaseToken", a.netEaseToken);
        o.put("hasMobile", true);
        return o;
    }
}
