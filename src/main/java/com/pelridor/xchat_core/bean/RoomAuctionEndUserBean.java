/*
 * Models an auction-end message as a three-level Parcelable tree. The outer object holds a room
 * id, a long timestamp and a DataBean, and DataBean holds a status, an SVGA URL string and two
 * nested beans, AuctionUserBean and UserBean. Flattening runs top-down: each writeToParcel writes
 * its own primitives and hands nested beans to writeParcelable, which recurses into their
 * writeToParcel. Each Parcel constructor reads back in the same order and rebuilds nested beans
 * through their CREATOR. Every class also has a public no-argument constructor and setters, so an
 * instance can be filled field by field as well as rebuilt from a Parcel.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomAuctionEndUserBean implements Parcelable {

    /**
     * May be null, either because it was never set or because a null was written; writeParcelable
     * and readParcelable carry a null through as null, so callers of getData must allow for it.
     */
    private DataBean data;
    private int roomId;
    /**
     * A long, written last with writeLong and read last with readLong; changing its type means
     * changing both sides together.
     */
    private long timestamps;

    public DataBean getData() {
        return data;
    }

    public int getRoomId() {
        return roomId;
    }

    public long getTimestamps() {
        return timestamps;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setTimestamps(long timestamps) {
        this.timestamps = timestamps;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are passed down so nested beans write under the same context. writeParcelable
        // stores the bean's class name before its fields, which is what readParcelable uses to
        // find the matching CREATOR.
        dest.writeParcelable(this.data, flags);
        dest.writeInt(this.roomId);
        dest.writeLong(this.timestamps);
    }

    /**
     * Leaves data null and roomId and timestamps at 0 until the setters are called.
     */
    public RoomAuctionEndUserBean() {
    }

    protected RoomAuctionEndUserBean(Parcel in) {
        // The class loader resolves the class name stored by writeParcelable; reads follow the
        // write order: data, roomId, timestamps.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
        this.roomId = in.readInt();
        this.timestamps = in.readLong();
    }

    /**
     * Entry point the framework uses to rebuild the outer message and to size arrays of it.
     */
    public static final Creator<RoomAuctionEndUserBean> CREATOR = new Creator<RoomAuctionEndUserBean>() {
        @Override
        public RoomAuctionEndUserBean createFromParcel(Parcel source) {
            return new RoomAuctionEndUserBean(source);
        }

        @Override
        public RoomAuctionEndUserBean[] newArray(int size) {
            return new RoomAuctionEndUserBean[size];
        }
    };

    /**
     * Payload of the message. Its Parcel layout is auctionUser, status, successSvgaUrl, user, so
     * two nested beans sit around one int and one string.
     */
    public static class DataBean implements Parcelable {
        private AuctionUserBean auctionUser;
        /**
         * Plain int with no range check; nothing in this class interprets its value.
         */
        private int status;
        private String successSvgaUrl;
        private UserBean user;

        public AuctionUserBean getAuctionUser() {
            return auctionUser;
        }

        public int getStatus() {
            return status;
        }

        public String getSuccessSvgaUrl() {
            return successSvgaUrl;
        }

        public UserBean getUser() {
            return user;
        }

        public void setAuctionUser(AuctionUserBean auctionUser) {
            this.auctionUser = auctionUser;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSuccessSvgaUrl(String successSvgaUrl) {
            this.successSvgaUrl = successSvgaUrl;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Nested beans are printed through their own toString, so the output nests; a null bean
         * prints as the word null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "auctionUser=" + auctionUser +
                    ", status=" + status +
                    ", successSvgaUrl='" + successSvgaUrl + '\'' +
                    ", user=" + user +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Nested beans go through writeParcelable so either can be null; the constructor must
            // read status and the URL between them in exactly this position.
            dest.writeParcelable(this.auctionUser, flags);
            dest.writeInt(this.status);
            dest.writeString(this.successSvgaUrl);
            dest.writeParcelable(this.user, flags);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // Each nested bean is resolved with its own class's loader, and either may come back
            // null.
            this.auctionUser = in.readParcelable(AuctionUserBean.class.getClassLoader());
            this.status = in.readInt();
            this.successSvgaUrl = in.readString();
            this.user = in.readParcelable(UserBean.class.getClassLoader());
        }

        /**
         * Used both by the framework and by RoomAuctionEndUserBean's readParcelable call to
         * rebuild this payload.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Auction user record with eleven fields, written and read in alphabetical field order;
         * queueTime is its only long.
         */
        public static class AuctionUserBean implements Parcelable {
            private String avatar;
            private int charmLevel;
            private int duration;
            private int erbanNo;
            private int experLevel;
            private int gender;
            private String item;
            private String nick;
            /**
             * Present here but absent from RoomAuctionBeginUserBean, the other auction user bean
             * in this package.
             */
            private int priorityCardNum;
            private long queueTime;
            private int uid;

            public String getAvatar() {
                return avatar;
            }

            public int getCharmLevel() {
                return charmLevel;
            }

            public int getDuration() {
                return duration;
            }

            public int getErbanNo() {
                return erbanNo;
            }

            public int getExperLevel() {
                return experLevel;
            }

            public int getGender() {
                return gender;
            }

            public String getItem() {
                return item;
            }

            public String getNick() {
                return nick;
            }

            public int getPriorityCardNum() {
                return priorityCardNum;
            }

            public long getQueueTime() {
                return queueTime;
            }

            public int getUid() {
                return uid;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCharmLevel(int charmLevel) {
                this.charmLevel = charmLevel;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setErbanNo(int erbanNo) {
                this.erbanNo = erbanNo;
            }

            public void setExperLevel(int experLevel) {
                this.experLevel = experLevel;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setItem(String item) {
                this.item = item;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public void setPriorityCardNum(int priorityCardNum) {
                this.priorityCardNum = priorityCardNum;
            }

            public void setQueueTime(long queueTime) {
                this.queueTime = queueTime;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            @Override
            public String toString() {
                return "AuctionUserBean{" +
                        "avatar='" + avatar + '\'' +
                        ", charmLevel=" + charmLevel +
                        ", duration=" + duration +
                        ", erbanNo=" + erbanNo +
                        ", experLevel=" + experLevel +
                        ", gender=" + gender +
                        ", item='" + item + '\'' +
                        ", nick='" + nick + '\'' +
                        ", priorityCardNum=" + priorityCardNum +
                        ", queueTime=" + queueTime +
                        ", uid=" + uid +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Fixed wire order: avatar, charmLevel, duration, erbanNo, experLevel, gender,
                // item, nick, priorityCardNum, queueTime, uid. A field added or moved here must be
                // added or moved at the same spot in the Parcel constructor.
                dest.writeString(this.avatar);
                dest.writeInt(this.charmLevel);
                dest.writeInt(this.duration);
                dest.writeInt(this.erbanNo);
                dest.writeInt(this.experLevel);
                dest.writeInt(this.gender);
                dest.writeString(this.item);
                dest.writeString(this.nick);
                dest.writeInt(this.priorityCardNum);
                // The only eight-byte write in this bean; readLong must meet it at the same
                // position.
                dest.writeLong(this.queueTime);
                dest.writeInt(this.uid);
            }

            /**
             * Starts with null strings and zero numbers until the setters fill it.
             */
            public AuctionUserBean() {
            }

            /**
             * Any mismatch in count or type with writeToParcel misaligns later reads; for example,
             * reading queueTime with readInt would consume only part of the long and leave uid
             * reading the wrong bytes.
             */
            protected AuctionUserBean(Parcel in) {
                this.avatar = in.readString();
                this.charmLevel = in.readInt();
                this.duration = in.readInt();
                this.erbanNo = in.readInt();
                this.experLevel = in.readInt();
                this.gender = in.readInt();
                this.item = in.readString();
                this.nick = in.readString();
                this.priorityCardNum = in.readInt();
                this.queueTime = in.readLong();
                this.uid = in.readInt();
            }

            /**
             * Lets DataBean's readParcelable rebuild this bean from the class name written before
             * it.
             */
            public static final Creator<AuctionUserBean> CREATOR = new Creator<AuctionUserBean>() {
                @Override
                public AuctionUserBean createFromParcel(Parcel source) {
                    return new AuctionUserBean(source);
                }

                @Override
                public AuctionUserBean[] newArray(int size) {
                    return new AuctionUserBean[size];
                }
            };
        }

        /**
         * Second user record in the payload, with six fields; beyond what AuctionUserBean carries
         * it has an amount, and it lacks the levels, item, duration and queue fields.
         */
        public static class UserBean implements Parcelable {
            /**
             * Plain int with no range check, so any value, negative included, round-trips
             * unchanged.
             */
            private int amount;
            private String avatar;
            private int erbanNo;
            private int gender;
            private String nick;
            private int uid;

            public int getAmount() {
                return amount;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getErbanNo() {
                return erbanNo;
            }

            public int getGender() {
                return gender;
            }

            public String getNick() {
                return nick;
            }

            public int getUid() {
                return uid;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setErbanNo(int erbanNo) {
                this.erbanNo = erbanNo;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            @Override
            public String toString() {
                return "UserBean{" +
                        "amount=" + amount +
                        ", avatar='" + avatar + '\'' +
                        ", erbanNo=" + erbanNo +
                        ", gender=" + gender +
                        ", nick='" + nick + '\'' +
                        ", uid=" + uid +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Order amount, avatar, erbanNo, gender, nick, uid is what the Parcel constructor
                // below reads; both sides must change together.
                dest.writeInt(this.amount);
                dest.writeString(this.avatar);
                dest.writeInt(this.erbanNo);
                dest.writeInt(this.gender);
                dest.writeString(this.nick);
                dest.writeInt(this.uid);
            }

            /**
             * Starts with null strings and zero numbers until the setters fill it.
             */
            public UserBean() {
            }

            protected UserBean(Parcel in) {
                this.amount = in.readInt();
                this.avatar = in.readString();
                this.erbanNo = in.readInt();
                this.gender = in.readInt();
                this.nick = in.readString();
                this.uid = in.readInt();
            }

            /**
             * Lets DataBean's readParcelable rebuild this bean from the class name written before
             * it.
             */
            public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
                @Override
                public UserBean createFromParcel(Parcel source) {
                    return new UserBean(source);
                }

                @Override
                public UserBean[] newArray(int size) {
                    return new UserBean[size];
                }
            };
        }
    }
}
