package com.jaldavia.user.login.info;

/**
 * <p> 信息完善页 </p>
 */
public interface ILoginInfoView {

    /**
     * Receives the uploaded avatar URL; the implementation then submits the profile.
     */
    void onAvatarUploaded(String url);
}
