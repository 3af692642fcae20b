// Stand-in for NIM UIKit SessionCustomization (source module not in this tree): the per-session options this app sets.
package com.netease.nim.uikit.session;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.pelridor.xchat_framework.common.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;

public class SessionCustomization implements Serializable {
    public ArrayList<BaseAction> actions;
    public boolean withSticker;

    /** The base customization has no sticker format; an app that sends stickers overrides this. */
    public MsgAttachment createStickerAttachment(String category, String item) {
        return null;
    }
}
