/*
 * Rendering callbacks for the square talk screen: the top entry, talk items, the lobby chat,
 * opening the send dialog with its price, and showing a cooldown as a number of seconds.
 */
package com.jaldavia.home.square.talk;

import com.jaldavia.service.api.home.bean.HomeTalkInfo;
import com.jaldavia.service.api.home.bean.LobbyChatInfo;

public interface IHomeTalkView {

    void showSquareTop(LobbyChatInfo.SquareTopBean squareTop);

    void showHomeTalk(HomeTalkInfo homeTalkInfo);

    void showLobbyChat(LobbyChatInfo lobbyChatInfo);

    void showSendDialog(int topPrice);

    void showSendCooldown(int seconds);
}
