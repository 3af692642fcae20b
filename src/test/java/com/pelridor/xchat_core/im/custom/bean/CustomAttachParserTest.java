/*
 * Checks that CustomAttachParser.parse turns JSON with first, second and data fields into
 * attachments. The first value picks the attachment class: 3 for gift, 6 for the open-room notice,
 * 10 for notice, 13 for lottery and 20 for share-fans. The data fields come back through that
 * class's getters. An unknown first value gives a plain CustomAttachment that still keeps first
 * and second. A NimGiftAttachment written with toJson(true) parses back with its second type and
 * gift data.
 */
package com.pelridor.xchat_core.im.custom.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelridor.xchat_core.gift.GiftReceiveInfo;
import com.pelridor.xchat_core.im.custom.bean.nim.LotteryAttachment;
import com.pelridor.xchat_core.im.custom.bean.nim.NimGiftAttachment;

import org.junit.Test;

/** The private chat's custom attachments: each first type gives its attachment, data read back as it was sent. */
public class CustomAttachParserTest {

    private final CustomAttachParser parser = new CustomAttachParser();

    @Test
    public void eachFirstTypeGivesItsAttachmentWithItsData() {
        // uid is sent as the string "7" here; only the gift name and count are checked.
        NimGiftAttachment gift = (NimGiftAttachment) parser.parse("{\"first\":3,\"second\":31,\"data\":{\"uid\":\"7\",\"giftName\":\"rose\",\"giftNum\":2}}");
        assertEquals("rose", gift.getGiftRecieveInfo().getGiftName());
        assertEquals(2, gift.getGiftRecieveInfo().getGiftNum());
        assertEquals(5, ((OpenRoomNotiAttachment) parser.parse("{\"first\":6,\"second\":61,\"data\":{\"uid\":5}}")).getUid());
        assertEquals("news", ((NoticeAttachment) parser.parse("{\"first\":10,\"second\":101,\"data\":{\"title\":\"news\"}}")).getTitle());
        // The lottery data is empty, so only the class picked for first 13 is checked.
        assertTrue(parser.parse("{\"first\":13,\"second\":131,\"data\":{}}") instanceof LotteryAttachment);
        assertEquals("room=9", ((ShareFansAttachment) parser.parse("{\"first\":20,\"second\":201,\"data\":{\"params\":\"room=9\"}}")).getParams());
    }

    @Test
    public void anUnknownTypeKeepsItsTypesAndASentAttachmentReadsBack() {
        CustomAttachment unknown = (CustomAttachment) parser.parse("{\"first\":99,\"second\":4}");
        // assertSame on the class rules out any subclass, so an unknown first value falls back to
        // the base type.
        assertSame(CustomAttachment.class, unknown.getClass());
        assertEquals(99, unknown.getFirst());
        assertEquals(4, unknown.getSecond());

        NimGiftAttachment sent = new NimGiftAttachment(3, 31);
        GiftReceiveInfo info = new GiftReceiveInfo();
        info.setGiftName("rose");
        info.setGiftNum(3);
        sent.setGiftRecieveInfo(info);
        // Round trip: the JSON made by toJson(true) must parse back to a gift with second 31,
        // "rose" and a count of 3.
        NimGiftAttachment read = (NimGiftAttachment) parser.parse(sent.toJson(true));
        assertEquals(31, read.getSecond());
        assertEquals("rose", read.getGiftRecieveInfo().getGiftName());
        assertEquals(3, read.getGiftRecieveInfo().getGiftNum());
    }
}
