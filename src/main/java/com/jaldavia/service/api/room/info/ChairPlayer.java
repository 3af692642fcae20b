/*
 * Holds one seat of a room's seat list as a plain serializable bean. Each ChairPlayer pairs an int
 * seat key with a RoomQueue. The RoomQueue holds the seated IMChatRoomMember and a MicInfo with
 * three int states. ChairsInfo keeps a list of these and reads key, member and mic info through
 * the getters.
 */
package com.jaldavia.service.api.room.info;

import com.pelridor.xchat_core.bean.IMChatRoomMember;

import java.io.Serializable;

/**
 * The seat key, not the list index, is what ChairsInfo matches against when it looks up a seat;
 * toString prints key and value but leaves out isSelect.
 */
public class ChairPlayer implements Serializable {

    /**
     * Named value but exposed through getRoomQueue/setRoomQueue; ChairsInfo dereferences it
     * without a null check, so it has to be set before the bean goes into ChairsInfo.
     */
    private RoomQueue value;
    private int key;
    private boolean isSelect;

    public int getKey() {
        return key;
    }

    public RoomQueue getRoomQueue() {
        return value;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setRoomQueue(RoomQueue roomQueue) {
        this.value = roomQueue;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        return "ChairPlayer{" +
                "key=" + key +
                ", value=" + value +
                '}';
    }

    /**
     * Groups the occupant of a seat with that seat's mic settings.
     */
    public static class RoomQueue implements Serializable {

        /**
         * mic_info : {"position":0,"posState":0,"micState":0}
         */

        private MicInfo mic_info;
        /**
         * May be null; every lookup in ChairsInfo skips seats whose member is null before reading
         * the account.
         */
        private IMChatRoomMember member;

        public IMChatRoomMember getMember() {
            return member;
        }

        public MicInfo getMicInfo() {
            return mic_info;
        }

        public void setMember(IMChatRoomMember member) {
            this.member = member;
        }

        public void setMicInfo(MicInfo micInfo) {
            this.mic_info = micInfo;
        }

        @Override
        public String toString() {
            return "RoomQueue{" +
                    "mic_info=" + mic_info +
                    ", member=" + member +
                    '}';
        }

        /**
         * Three int codes with no meaning given here; they default to 0 until set.
         */
        public static class MicInfo implements Serializable {
            /**
             * position : 0
             * posState : 0
             * micState : 0
             */

            private int position;
            private int posState;
            private int micState;

            public int getMicState() {
                return micState;
            }

            public int getPosState() {
                return posState;
            }

            public int getPosition() {
                return position;
            }

            public void setMicState(int micState) {
                this.micState = micState;
            }

            public void setPosState(int posState) {
                this.posState = posState;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            @Override
            public String toString() {
                return "MicInfo{" +
                        "position=" + position +
                        ", posState=" + posState +
                        ", micState=" + micState +
                        '}';
            }
        }

    }

}
