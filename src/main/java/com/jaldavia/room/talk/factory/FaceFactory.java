/*
 * Renders a room chat row for a face message. The top shows the sender's avatar and nick with
 * badges; below it, each face result in the attachment gets a row of result images built in code
 * inside a container. Each bind empties the container and rebuilds it, since holders are reused
 * across messages. The sender uid is stored as a tag on the face layout, and its click listener
 * reads it back to send an admin-user click event.
 */
package com.jaldavia.room.talk.factory;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.room.R;
import com.jaldavia.room.RoomAction;
import com.jaldavia.room.talk.manager.TalkFactoryInit;
import com.jaldavia.ui.recyclerview.AbsBaseViewHolder;
import com.jaldavia.ui.EmojiTextView;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.util.DensityUtil;
import com.pelridor.xchat_core.im.custom.bean.FaceAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_core.room.face.FaceInfo;
import com.pelridor.xchat_core.room.face.FaceReceiveInfo;
import com.pelridor.xchat_core.room.face.IFaceCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.List;

public class FaceFactory implements AbsBaseViewHolder.ViewHolderFactory {
    @Override
    @NonNull
    public FaceViewHolder createViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.room_talk_face_item, parent, false);
        return new FaceViewHolder(itemView);
    }

    public static class FaceViewHolder extends AbsBaseViewHolder<RoomMessage> {
        private final LinearLayout container;
        private final ImageView avatarView;
        private final LinearLayout faceLayout;
        private final EmojiTextView nickView;

        private void bindFaces(RoomMessage message) {
            Context context = container.getContext();
            FaceAttachment faceAttachment = (FaceAttachment) message.getAttachment();

            // Removes the rows of the message this holder showed before; without this, result
            // images would pile up across reuses.
            container.removeAllViews();

            // This is the sender uid that the face layout's click listener reads back.
            faceLayout.setTag(faceAttachment.getUid());

            List<FaceReceiveInfo> faceReceiveInfos = faceAttachment.getFaceReceiveInfos();
            for (int i = 0; i < faceReceiveInfos.size(); i++) {
                FaceReceiveInfo faceReceiveInfo = faceReceiveInfos.get(i);

                FaceInfo faceInfo = CoreManager.getCore(IFaceCore.class).findFaceInfoById(faceReceiveInfo.getFaceId());

                // An entry is drawn only when it has at least one result index and the face core
                // knows its face id; other entries are skipped.
                if (faceReceiveInfo.getResultIndexes() != null && faceReceiveInfo.getResultIndexes().size() > 0 && faceInfo != null) {
                    LinearLayout parent = new LinearLayout(context);
                    parent.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    p.gravity = Gravity.CENTER_VERTICAL;
                    container.addView(parent);
                    parent.setLayoutParams(p);

                    Context context1 = itemView.getContext();
                    // Avatar and nick are set inside the loop, once per drawn entry, so the nick
                    // shown is that of the last drawn entry.
                    ImageLoadUtils.loadAvatar(context1, faceAttachment.getAvatar(), avatarView, true);

                    String name = faceReceiveInfo.getNick();

                    int padding = DensityUtil.dip2px(context, 5);
                    SpannableStringBuilder spannableStringBuilder =
                            new SpannableStringBuilder(name);

                    // A space separates the nick from the badge spans appended after it.
                    spannableStringBuilder.append(" ");

                    // At most two badges are shown after the nick
                    int medalCount = 0;

                    if (faceAttachment.isIs_new_user()) {
                        TalkFactoryInit.appendNewUserIcon(spannableStringBuilder,
                                faceAttachment.isIs_new_user(),
                                faceAttachment.getMx_url(),
                                nickView);
                        ++medalCount;
                    }

                    // The new-user icon and the label medal are added without checking the count,
                    // while the level and charm icons only fill any remaining room. New user plus
                    // label gives two badges and no level icons; new user only with experience
                    // level 5 adds the level icon and then skips charm.
                    if (!TextUtils.isEmpty(faceAttachment.getLabelUrl())) {
                        ++medalCount;
                        TalkFactoryInit.appendMedalIcon(spannableStringBuilder, faceAttachment.getLabelUrl(), nickView);
                    }

                    if (faceAttachment.getExperLevel() > 0 && medalCount < 2) {
                        ++medalCount;
                        TalkFactoryInit.appendLvLevelIcon(spannableStringBuilder, faceAttachment.getExperLevel());
                    }

                    if (faceAttachment.getCharmLevel() > 0 && medalCount < 2) {
                        // Charm does not raise the count, since it is the last badge considered.
                        TalkFactoryInit.appendMlLevelIcon(spannableStringBuilder, faceAttachment.getCharmLevel());
                    }

                    nickView.setText(spannableStringBuilder);

                    List<Integer> resultIndexes = faceReceiveInfo.getResultIndexes();
                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams2.gravity = Gravity.CENTER_VERTICAL;
                    // Result images sit 2dp below the top of the row.
                    layoutParams2.setMargins(0, DensityUtil.dip2px(context, 2), 0, 0);

                    linearLayout.setLayoutParams(layoutParams2);

                    // One image is created per result index, each loaded from the face's path for
                    // that index, so three indexes give three images side by side.
                    for (Integer index : resultIndexes) {
                        ImageView imageView = new ImageView(context);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        LinearLayout.LayoutParams layoutParams =
                                new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 30), DensityUtil.dip2px(context, 30));

                        layoutParams.gravity = Gravity.CENTER_VERTICAL;

                        // Face 17 with several results is drawn smaller; face 23 is aligned to the start
                        if (faceInfo.getId() == 17 && resultIndexes.size() > 1) {
                            layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 22), DensityUtil.dip2px(context,
                                    22));
                            // With padding of 5dp, the smaller 22dp image has 5dp above, below and
                            // to its right, which spaces several results apart.
                            layoutParams.setMargins(0, padding, padding, padding);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } else if (faceInfo.getId() == 23) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_START);
                            layoutParams.setMargins(0, padding, 0, padding);
                        }

                        imageView.setLayoutParams(layoutParams);
                        ImageLoadUtils.loadImage(context, faceInfo.getFacePath(index), imageView);
                        linearLayout.addView(imageView);
                    }
                    // The result strip goes into the per-entry row that is already attached to the
                    // container.
                    parent.addView(linearLayout);
                }
            }
        }

        @Override
        public void bind(RoomMessage msg) {
            super.bind(msg);

            bindFaces(msg);
        }

        /**
         * The constructor is private, so holders are created through FaceFactory.createViewHolder.
         */
        private FaceViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.talk_ll_face_container);

            avatarView = itemView.findViewById(R.id.room_talk_iv_avatar);

            faceLayout = itemView.findViewById(R.id.room_talk_rl_face);
            nickView = itemView.findViewById(R.id.room_talk_tv_nick);

            faceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unboxes the uid tag stored by bindFaces; the admin click event is sent only
                    // for a positive uid.
                    long uid = (long) v.getTag();

                    if (uid > 0) {
                        CoreUtils.send(new RoomAction.OnAdminUserClicked(uid));
                    }
                }
            });
        }
    }
}
