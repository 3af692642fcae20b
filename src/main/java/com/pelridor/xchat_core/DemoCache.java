/*
 * Persists several login and gift objects in one private SharedPreferences file. Each save
 * serializes its object with Java serialization and stores it as Base64 text under its own key.
 * Each read reverses that and returns null when the key is absent, the data can't be deserialized,
 * or the stored object has the wrong type. Saving null removes the key.
 */
package com.pelridor.xchat_core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.jaldavia.service.api.user.login.UserAccount;
import com.pelridor.xchat_core.auth.AccountInfo;
import com.pelridor.xchat_core.auth.TicketInfo;
import com.pelridor.xchat_core.gift.GiftListInfo;
import com.pelridor.xchat_framework.util.config.BasicConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 登录账号、票据、礼物列表等的本地缓存（序列化后存在 SharedPreferences 里）
 */
public class DemoCache {

    private static final String PREFS_NAME = "demo_cache";
    private static final String KEY_CURRENT_ACCOUNT_INFO = "current_account_info";
    private static final String KEY_TICKET_INFO = "ticket_info";
    private static final String KEY_GIFT_LIST = "gift_list";
    private static final String KEY_USER_ACCOUNT = "user_account";

    public static void saveCurrentAccountInfo(AccountInfo accountInfo) {
        save(KEY_CURRENT_ACCOUNT_INFO, accountInfo);
    }

    public static AccountInfo readCurrentAccountInfo() {
        Object object = read(KEY_CURRENT_ACCOUNT_INFO);
        return object instanceof AccountInfo ? (AccountInfo) object : null;
    }

    public static void saveTicketInfo(TicketInfo ticketInfo) {
        save(KEY_TICKET_INFO, ticketInfo);
    }

    public static TicketInfo readTicketInfo() {
        Object object = read(KEY_TICKET_INFO);
        return object instanceof TicketInfo ? (TicketInfo) object : null;
    }

    public static void saveGiftList(GiftListInfo giftListInfo) {
        save(KEY_GIFT_LIST, giftListInfo);
    }

    public static GiftListInfo readGiftList() {
        Object object = read(KEY_GIFT_LIST);
        return object instanceof GiftListInfo ? (GiftListInfo) object : null;
    }

    public static void saveUserAccount(UserAccount userAccount) {
        save(KEY_USER_ACCOUNT, userAccount);
    }

    /**
     * Unlike the other readers, this returns the deserialized object without a type check, so
     * callers must cast it.
     */
    public static Object readUserAccount() {
        return read(KEY_USER_ACCOUNT);
    }

    /**
     * Looked up on each call; Android returns the same SharedPreferences instance per name within
     * the process.
     */
    private static SharedPreferences prefs() {
        return BasicConfig.INSTANCE.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void save(String key, Serializable value) {
        if (value == null) {
            prefs().edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            // apply writes to disk asynchronously, though reads in this process see the value at
            // once. A serialization failure, such as a field that isn't Serializable, is printed
            // and leaves the earlier value in place.
            prefs().edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Object read(String key) {
        String value = prefs().getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            // Decodes with the same Base64 flag that save used. Stored data whose class no longer
            // matches the loaded one fails here and reads as null.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
