// Stand-in for NetEase NIM SDK internals: a user as the stand-in server describes it.
package com.netease.nimlib.session;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Map;

class NimUserInfoImpl implements NimUserInfo {
    private final String account;
    private final String name;
    private final String avatar;
    private final GenderEnum gender;

    NimUserInfoImpl(String account, String name, String avatar, int gender) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
        this.gender = GenderEnum.genderOfValue(gender);
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getSignature() {
        // These accessors and the ones below always give null in this stub, while the SDK's user
        // info returns the signature, email, birthday, mobile and extension the server sent.
        return null;
    }

    @Override
    public GenderEnum getGenderEnum() {
        return gender;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getBirthday() {
        return null;
    }

    @Override
    public String getMobile() {
        return null;
    }

    @Override
    public String getExtension() {
        return null;
    }

    @Override
    public Map<String, Object> getExtensionMap() {
        return null;
    }
}
