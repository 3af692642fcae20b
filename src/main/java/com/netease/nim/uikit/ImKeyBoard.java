/*
 * Provides the chat input bar: a text field, a send button and tabs that swap a bottom panel
 * between a voice recorder, an emoji and sticker picker, and a photo grid. Text, stickers, audio
 * and photos are all sent to the session held by the Container. Text goes through a local
 * sensitive-word regex and then a server check, and only a reply with code 200 hands it to
 * container.proxy.sendMessage. Voice recording is a four-state machine driven by taps on the SVGA
 * view, recorder and player callbacks, and a Chronometer whose ticks count seconds in mValue.
 * setContainer must be called before any text is typed, since the watcher and send paths read
 * container without null checks.
 */
package com.netease.nim.uikit;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.model.BGAPhotoFolderModel;
import cn.bingoogolapple.photopicker.util.BGAAsyncTask;
import cn.bingoogolapple.photopicker.util.BGALoadPhotoTask;

import com.alibaba.fastjson.JSONObject;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.login.UserAccount;
import com.netease.nim.uikit.ait.AitTextChangeListener;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.actions.ImageAction;
import com.netease.nim.uikit.session.emoji.EmoticonPickerView;
import com.netease.nim.uikit.session.emoji.IEmoticonSelectedListener;
import com.netease.nim.uikit.session.emoji.MoonUtil;
import com.netease.nim.uikit.session.module.list.AlbumAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.Json;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.audio.AudioPlayAndRecordManager;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.user.VersionsCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.common.BaseAction;
import com.pelridor.xchat_framework.common.Container;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.coremanager.IAppInfoCore;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.pelridor.xchat_framework.util.ListUtils;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.util.util.ChatUtil;
import com.pelridor.xchat_framework.util.util.ImeUtil;
import com.pelridor.xchat_framework.util.util.TempCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.AutoHeightLayout;
import sj.keyboard.widget.FuncLayout;

/**
 * Extends AutoHeightLayout, so soft-keyboard open, close and height events arrive here through
 * OnSoftPop, OnSoftClose and onSoftKeyboardHeightChanged. The other interfaces make this view the
 * single listener for tab clicks, emoji and @-mention edits, album loading and selection, audio
 * playback and chronometer ticks.
 */
public class ImKeyBoard extends AutoHeightLayout implements FuncLayout.OnFuncChangeListener, IEmoticonSelectedListener, AitTextChangeListener, View.OnClickListener,
        AlbumAdapter.CallbackListener, BGAAsyncTask.Callback<ArrayList<BGAPhotoFolderModel>>, OnPlayListener, Chronometer.OnChronometerTickListener {

    //底部面板的布局
    public static final int FUNC_TYPE_VOICE = 1;
    public static final int FUNC_TYPE_EMOTICON = 2;
    public static final int FUNC_TYPE_ALBUM = 3;

    // 语言录制状态
    private final static int STATE_RECORD_NORMAL = 0;
    /**
     * Values of audioState. record() moves NORMAL to RECORDING to SUCCESS and then alternates
     * between SUCCESS and TESTING. recordRestart, recorder failure and recorder cancel return the
     * state to NORMAL.
     */
    private final static int STATE_RECORD_RECORDING = 1;
    private final static int STATE_RECORD_SUCCESS = 2;
    private final static int STATE_RECORD_TESTING = 3;


    // view
    public static int APPS_HEIGHT = 758;
    private View view;
    private TextView buttonSendMessage;
    private EditText messageEditText;
    private TextView tvPicCount;
    private RadioGroup radioGroup;
    private RadioButton rbVoice;
    private RadioButton rbAlbum;
    private RadioButton rbCamera;
    private RadioButton rbEmoji;
    private RadioButton rbGift;

    // data
    private Container container;
    private SessionCustomization customization;
    protected LayoutInflater mInflater;
    private TextWatcher aitTextWatcher;

    /**
     * Index 0 serves as the camera action and must be an ImageAction for sendPicture; index 1
     * serves as the gift action.
     */
    private List<BaseAction> actions;
    private AlbumAdapter albumAdapter;
    private File audioFile;

    protected EmoticonPickerView emoticonPickerView; // 贴图表情控件

    private RecyclerView recyclerViewAlbum;
    private ProgressBar loadingProgressBar;
    private FrameLayout flAlbumBottom;
    private TextView tvSendPicture;
    private AudioPlayAndRecordManager mAudioManager;
    /**
     * Paths last reported by the album adapter through showChooseUI. clearAlbumChooseState resets
     * it to null.
     */
    private List<String> selectedPictureList;
    private BGALoadPhotoTask mLoadPhotoTask;
    private long audioLength;
    private AudioRecorder mRecorder;
    private AudioPlayer mAudioPlayer;

    // state
    protected boolean mDispatchKeyEventPreImeLock = false;

    private int audioState = STATE_RECORD_NORMAL;
    //控制面板
    private FuncLayout lyKvml;
    /**
     * Seconds counted by onChronometerTick. -2 means the chronometer has just started and the next
     * tick seeds the count from the base; negative values skip the display update.
     */
    private long mValue = -1;     //当前录制语言的时长
    /**
     * Length of the finished recording, captured once from mValue in showSuccess and shown as the
     * total during playback. It stays -1 until captured.
     */
    private long mOriginValue = -1;     //初始录制语言的时长
    /**
     * True while a panel opened from a tab is showing. It lets a repeated tap on the selected tab
     * skip re-toggling, and reset clears it.
     */
    private boolean mIsShow = false;
    /*************
     * 录制俞音部分的控件
     *********************/

    private SVGAImageView mSvgaRecord;
    private TextView mTvRecordHint;
    private Chronometer mTvRecordTimeCurrent;
    private TextView mTvRecordState;
    private TextView mTvRecordTimeTotal;
    private Group mGpRecordRestart;
    private Group mGpRecordSubmit;
    private Group mGpRecordTimeTotal;
    private RelativeLayout rlTryListenerLayout;
    ImageView mIvRecordRestart;
    ImageView mIvRecordSubmit;
    /**
     * Set before the asynchronous SVGA decode starts, so repeated playSVGA calls during decoding
     * do nothing.
     */
    private boolean mIsPlaySvga;
    private RelativeLayout rlRecordLayout;
    private TextView tvSelectedPicture;

    /**
     * Receiver id sent to the moderation endpoint as receiveUid. It is set through setUserId and
     * is separate from container.sessionId.
     */
    private String mSessionId = "";

    /**
     * Seconds of the current recording, copied from the chronometer by syncTime. record() refuses
     * to finish a recording while this is below 5.
     */
    private long mTime;

    /**
     * Inflates the bar layout into this view and wires it. The init steps run only when the
     * inflater service is available.
     */
    public ImKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (mInflater != null) {
            view = mInflater.inflate(R.layout.nim_message_activity_text_layout, this);
            initView();
            initTextEdit();
            initFuncView();
        }
    }

    /**
     * Looks up the bar's controls and routes all five tabs and the send button into onClick. The
     * send button goes through an IClickListener wrapper that forwards to onClick. lyKvml reports
     * panel changes back to onFuncChange.
     */
    protected void initView() {
        buttonSendMessage = view.findViewById(R.id.buttonSendMessage);
        messageEditText = view.findViewById(R.id.editTextMessage);
        tvPicCount = view.findViewById(R.id.tv_pic_count);
        radioGroup = view.findViewById(R.id.rg);
        rbVoice = view.findViewById(R.id.rb_voice);
        rbAlbum = view.findViewById(R.id.rb_album);
        rbCamera = view.findViewById(R.id.rb_camera);
        rbEmoji = view.findViewById(R.id.rb_emoji);
        rbGift = view.findViewById(R.id.rb_gift);
        lyKvml = view.findViewById(R.id.ly_kvml);

        buttonSendMessage.setOnClickListener(new IClickListener() {
            @Override
            protected void onIClick(View v) {
                ImKeyBoard.this.onClick(v);
            }
        });
        rbVoice.setOnClickListener(this);
        rbAlbum.setOnClickListener(this);
        rbCamera.setOnClickListener(this);
        rbEmoji.setOnClickListener(this);
        rbGift.setOnClickListener(this);
        lyKvml.setOnFuncChangeListener(this);
    }

    /**
     * Multi-line plain text. Giving the field focus re-enables local audio and unchecks every tab
     * in the radio group, so typing and a tab never appear selected together.
     */
    private void initTextEdit() {
        messageEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        messageEditText.addTextChangedListener(messageEditTextWatcher);
        messageEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setEnableLocalAudio(true);
                    radioGroup.clearCheck();
                }
            }
        });
    }

    /**
     * onTextChanged saves the changed range so afterTextChanged can convert emoticon codes only
     * inside it. Each callback is also forwarded to the @-mention watcher when one is set.
     */
    private final TextWatcher messageEditTextWatcher = new TextWatcher() {
        private int start;

        private int count;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (aitTextWatcher != null) {
                aitTextWatcher.beforeTextChanged(s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.start = start;
            this.count = count;

            if (aitTextWatcher != null) {
                aitTextWatcher.onTextChanged(s, start, before, count);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // 表情匹配
            MoonUtil.replaceEmoticons(container.context, editable, start, count);

            // Removes characters just before the cursor until StringUtil.counterChars reports at
            // most 5000 or the cursor reaches 0. The watcher is detached meanwhile so these
            // deletions do not re-enter afterTextChanged. For example, if each deletion lowers the
            // count by one, a count of 5003 with the cursor at the end deletes three characters.
            int cursorPos = messageEditText.getSelectionEnd();
            messageEditText.removeTextChangedListener(this);
            while (StringUtil.counterChars(editable.toString()) > 5000 && cursorPos > 0) {
                editable.delete(cursorPos - 1, cursorPos);
                cursorPos--;
            }
            messageEditText.setSelection(cursorPos);
            messageEditText.addTextChangedListener(this);

            if (aitTextWatcher != null) {
                aitTextWatcher.afterTextChanged(editable);
            }
            // Runs after every edit; the throttling happens inside sendTypingCommand.
            sendTypingCommand();
        }
    };

    /**
     * Time in ms of the last typing notification. Starting at 0 lets the first edit always send
     * one.
     */
    private long typingTime = 0;

    // 正在输入状态
    private void sendTypingCommand() {
        if (container.sessionId.equals(NimUIKit.getAccount())) {
            return;
        }
        if (container.sessionType == SessionTypeEnum.Team || container.sessionType == SessionTypeEnum.ChatRoom) {
            return;
        }
        // Sends at most once per 5000 ms. For example, an edit 3000 ms after the last send is
        // ignored, while one 6000 ms after it sends and resets typingTime.
        if (!(System.currentTimeMillis() - typingTime > 5000L)) {
            return;
        }
        typingTime = System.currentTimeMillis();
        CustomNotification command = new CustomNotification();
        command.setSessionId(container.sessionId);
        command.setSessionType(container.sessionType);
        // 不推送，不计数
        CustomNotificationConfig config = new CustomNotificationConfig();
        config.enablePush = false;
        config.enableUnreadCount = false;
        command.setConfig(config);
        JSONObject json = new JSONObject();
        json.put("id", "1");
        command.setContent(json.toString());
        NIMClient.getService(MsgService.class).sendCustomNotification(command);
    }

    /**
     * Builds the three panels. Each one is inflated and registered in lyKvml under its FUNC_TYPE
     * key.
     */
    protected void initFuncView() {
        initEmoticonFuncView();
        initAlbumFunView();
        initNewView();
    }

    /**
     * 初始化表情布局
     */
    private void initEmoticonFuncView() {
        // Inflated without a parent because addFuncView places it. show(this) makes this view
        // receive emoji and sticker selections.
        View emoticonLayout = mInflater.inflate(R.layout.layout_emoji, null);
        lyKvml.addFuncView(FUNC_TYPE_EMOTICON, emoticonLayout);
        emoticonPickerView = emoticonLayout.findViewById(R.id.emoticon_picker_view);
        emoticonPickerView.setWithSticker(true);
        emoticonPickerView.show(this);
    }

    /**
     * A four-column photo grid whose adapter starts with no data and is filled by onPostExecute
     * once a photo task finishes. The footer button sends the current selection.
     */
    private void initAlbumFunView() {
        View albumLayout = mInflater.inflate(R.layout.layout_album, null);
        lyKvml.addFuncView(FUNC_TYPE_ALBUM, albumLayout);
        loadingProgressBar = albumLayout.findViewById(R.id.loading_progress);
        recyclerViewAlbum = albumLayout.findViewById(R.id.recycler_view_album);
        flAlbumBottom = albumLayout.findViewById(R.id.fl_album_bottom);
        tvSendPicture = albumLayout.findViewById(R.id.tv_send_picture);
        tvSendPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPicture();
            }
        });
        tvSelectedPicture = albumLayout.findViewById(R.id.tv_selected_picture);
        recyclerViewAlbum.setLayoutManager(new GridLayoutManager(mContext, 4));
        albumAdapter = new AlbumAdapter(recyclerViewAlbum, R.layout.item_ablum, null);
        albumAdapter.setCallbackListener(this);
        recyclerViewAlbum.setAdapter(albumAdapter);
    }

    /**
     * The record controls are looked up from this view rather than from newLayout. This relies on
     * addFuncView having already attached newLayout under it. The player is created once with this
     * view as its OnPlayListener, so onPrepared, onCompletion, onInterrupt and onError drive the
     * playback UI.
     */
    private void initNewView() {
        View newLayout = mInflater.inflate(R.layout.layout_voice, null);
        lyKvml.addFuncView(FUNC_TYPE_VOICE, newLayout);

        mSvgaRecord = findViewById(R.id.svga_record);
        mTvRecordHint = findViewById(R.id.tv_record_hint);
        mTvRecordTimeCurrent = findViewById(R.id.tv_record_time_current);
        mTvRecordState = findViewById(R.id.tv_record_state);
        mTvRecordTimeTotal = findViewById(R.id.tv_record_time_total);
        mGpRecordRestart = findViewById(R.id.gp_record_restart);
        mGpRecordSubmit = findViewById(R.id.gp_record_submit);
        mGpRecordTimeTotal = findViewById(R.id.gp_record_time_total);
        mIvRecordRestart = findViewById(R.id.iv_record_restart);
        mIvRecordSubmit = findViewById(R.id.iv_record_submit);

        mSvgaRecord.setOnClickListener(v -> record());

        mIvRecordRestart.setOnClickListener(v -> recordRestart());

        mIvRecordSubmit.setOnClickListener(v -> recordSubmit());


        //实例化Manager 管理工具
        mAudioManager = AudioPlayAndRecordManager.getInstance();
        mAudioPlayer = mAudioManager.getAudioPlayer(BasicConfig.INSTANCE.getAppContext(), null, this);

    }

    /**
     * When the soft keyboard opens, the panel area is made visible to reserve its space.
     * Integer.MIN_VALUE means no panel key, and onFuncChange has an empty body here.
     */
    @Override
    public void OnSoftPop(int height) {
        super.OnSoftPop(height);

        lyKvml.setVisibility(true);
        onFuncChange(Integer.MIN_VALUE);
    }

    /**
     * If lyKvml was only reserving room for the keyboard, closing the keyboard collapses
     * everything through reset. Otherwise the current panel key is passed on.
     */
    @Override
    public void OnSoftClose() {
        super.OnSoftClose();
        if (lyKvml.isOnlyShowSoftKeyboard()) {
            reset();
        } else {
            onFuncChange(lyKvml.getCurrentFuncKey());
        }
    }

    @Override
    public void onSoftKeyboardHeightChanged(int height) {
        lyKvml.updateHeight(height);
    }

    /**
     * Empties the adapter's data and hides the count badge and album footer through
     * showChooseUI(null). onClick calls this on every click, so switching tabs drops any picked
     * photos.
     */
    private void clearAlbumChooseState() {
        if (albumAdapter != null) {
            albumAdapter.clearListData();
            albumAdapter.notifyDataSetChanged();
        }
        showChooseUI(null);
    }

    // 主动收起功能区
    public void reset() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());
        lyKvml.hideAllFuncView();
        mIsShow = false;
    }


    //设置键盘高度
    public static void setKeyboardHeight(int keyboardHeight) {
        APPS_HEIGHT = keyboardHeight;
    }

    /**
     * *************************************** UI ***************************************
     */

    protected void toggleFuncView(int index) {
        lyKvml.toggleFuncView(index, isSoftKeyboardPop(), messageEditText);
    }

    /**
     * Expects lyKvml to sit in a LinearLayout, because of the cast. Calling super.OnSoftPop lets
     * AutoHeightLayout lay out as though a keyboard of this height had opened, without running
     * this class's override.
     */
    protected void setFuncViewHeight(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lyKvml.getLayoutParams();
        params.height = height;
        lyKvml.setLayoutParams(params);

        // 软件盘或者功能面板的高度再做调整
        super.OnSoftPop(height);
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener l) {
        lyKvml.addOnKeyBoardListener(l);
    }

    public void setActions(List<BaseAction> actions) {
        this.actions = actions;
    }

    /**
     * 接收tab的点击和事件显示，以及发送消息。
     */
    @Override
    public void onClick(View v) {
        clearAlbumChooseState();
        if (v.getId() == R.id.rb_voice) {
            if (!rbVoice.isSelected() | !mIsShow) {
                setEnableLocalAudio(false);
                messageEditText.clearFocus();
                toggleFuncView(FUNC_TYPE_VOICE);
                setFuncViewHeight(APPS_HEIGHT);
                if (getContext() instanceof Activity) {
                    ImeUtil.hideIme((Activity) getContext(), messageEditText);
                }
                mIsShow = true;
            }
            rbVoice.setSelected(true);
            rbEmoji.setSelected(false);
            rbAlbum.setSelected(false);
        } else if (v.getId() == R.id.rb_emoji) {
            if (!rbEmoji.isSelected() | !mIsShow) {
                setEnableLocalAudio(true);
                messageEditText.clearFocus();
                toggleFuncView(FUNC_TYPE_EMOTICON);
                setFuncViewHeight(APPS_HEIGHT);
                if (getContext() instanceof Activity) {
                    ImeUtil.hideIme((Activity) getContext(), messageEditText);
                }
                mIsShow = true;
            }
            rbVoice.setSelected(false);
            rbEmoji.setSelected(true);
            rbAlbum.setSelected(false);
        } else if (v.getId() == R.id.rb_album) {
            // A new photo task runs on every album tap, even when the panel is already open. Its
            // result arrives in onPostExecute or onTaskCancelled.
            BGALoadPhotoTask loadPhotoTask = new BGALoadPhotoTask(this, mContext, false);
            loadPhotoTask.perform();
            mLoadPhotoTask = loadPhotoTask;
            if (!rbAlbum.isSelected() | !mIsShow) {
                setEnableLocalAudio(true);
                messageEditText.clearFocus();
                // The spinner replaces the grid until the photo task reports back.
                isShowAlbumLoading(true);
                toggleFuncView(FUNC_TYPE_ALBUM);
                setFuncViewHeight(APPS_HEIGHT);
                if (getContext() instanceof Activity) {
                    ImeUtil.hideIme((Activity) getContext(), messageEditText);
                }
                mIsShow = true;
            }
            rbVoice.setSelected(false);
            rbEmoji.setSelected(false);
            rbAlbum.setSelected(true);
        } else if (v.getId() == R.id.rb_camera) {
            v.setSelected(true);
            setEnableLocalAudio(true);
            messageEditText.clearFocus();
            reset();
            setFuncViewHeight(APPS_HEIGHT);
            // Camera and gift close the panels and run action 0 or action 1. The gift branch needs
            // at least two actions.
            if (!ListUtils.isEmpty(actions)) {
                actions.get(0).onClick();
            }
        } else if (v.getId() == R.id.rb_gift) {
            v.setSelected(true);
            setEnableLocalAudio(true);
            messageEditText.clearFocus();
            reset();
            setFuncViewHeight(APPS_HEIGHT);
            if (!ListUtils.isEmpty(actions)) {
                actions.get(1).onClick();
            }
        } else if (v.getId() == R.id.buttonSendMessage) {//发送
            onTextMessageSendButtonPressed();
        }
    }

    protected IMMessage createTextMessage(String text) {
        return MessageBuilder.createTextMessage(container.sessionId, container.sessionType, text);
    }

    /**
     * Empty text is refused with a toast. When the user's experience level is at or above the
     * configured sensitive-word level and a regex is set, text that fully matches the regex is
     * refused. Every other case goes on to the server check. For example, with the level set to 3,
     * a level-5 user's text is matched against the regex, while a level-2 user's text skips it.
     */
    private void onTextMessageSendButtonPressed() {

        // Rapid repeated presses are dropped according to ChatUtil.isFastClick.
        if (ChatUtil.isFastClick()) {
            return;
        }
        String text = messageEditText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            BellToast.show("发送失败，消息内容不能为空哦~");
        } else {
            int sensitiveWordLevel = CoreManager.getCore(VersionsCore.class).getSensitiveWordLevel();
            UserInfo userInfo = CoreManager.getCore(IUserService.class).getProfile().getUserInfo();
            if (userInfo != null && userInfo.getExperLevel() >= sensitiveWordLevel) {
                String wordRegex = CoreManager.getCore(IAppInfoCore.class).getSensitiveWord();
                if (!TextUtils.isEmpty(wordRegex) && !TextUtils.isEmpty(text)) {
                    if (text.matches(wordRegex)) {
                        BellToast.show("发送失败，小萌妹提醒您文明用语~");
                    } else {
                        sendMessageContent(text);
                    }
                } else {
                    sendMessageContent(text);
                }
            } else {
                sendMessageContent(text);
            }
        }
    }

    /**
     * Posts the text, the sender's auth values and receiveUid to a server check endpoint. The
     * Authorization header is the token head and the token joined by a space. Only a reply with
     * code 200 leads to sendTextContent. Otherwise the server's message, or a generic failure
     * toast on error or a null reply, is shown and the text stays in the field.
     */
    private void sendMessageContent(String text) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("content", text);
        params.put("receiveUid", mSessionId + "");

        Map<String, String> headers = CommonParamUtil.getHeaderParams(getContext());
        UserAccount userAccount = CoreManager.getCore(IUserService.class).getProfile().getUserAccount();
        headers.put("Authorization", userAccount.getTokenHead() + " " + userAccount.getToken());

        RetrofitManager.getInstance().postRequest(UriProvider.getShuMeiMonitor(), headers, params, new RetrofitManager.MyCallBack<Json>() {
            @Override
            public void onError(Exception e) {
                L.errorWithThrowable("ImKeyBoard", "onError Exception: ", e);
                BellToast.show("消息发送失败!");
            }

            @Override
            public void onResponse(Json response) {
                if (response != null) {
                    int resultCode = response.getInt("code");
                    if (resultCode == 200) {
                        sendTextContent(text);
                    } else {
                        BellToast.show(response.getString("message"));
                    }
                } else {
                    BellToast.show("消息发送失败!");
                }
            }
        });
    }

    /**
     * The field is cleared only when the proxy accepts the message, so rejected text can be
     * retried.
     */
    private void sendTextContent(String text) {
        L.error("onTextMessageSendButtonPressed ", " text " + text);
        IMMessage message = createTextMessage(text);
        if (container.proxy.sendMessage(message)) {
            restoreText(true);
        }
    }

    /**
     * Inserts text coming from the @-mention logic at start. When the field is visible, the soft
     * keyboard is scheduled to show SHOW_LAYOUT_DELAY ms later through showTextRunnable.
     */
    @Override
    public void onTextAdd(String content, int start, int length) {
        if (messageEditText.getVisibility() != View.VISIBLE) {
            switchToTextLayout(true);
        } else {
            // 延迟呼出输入法
            uiHandler.postDelayed(showTextRunnable, SHOW_LAYOUT_DELAY);
        }
        messageEditText.getEditableText().insert(start, content);
    }

    @Override
    public void onTextDelete(int start, int length) {
        if (messageEditText.getVisibility() != View.VISIBLE) {
            switchToTextLayout(true);
        } else {
            // 延迟呼出输入法
            uiHandler.postDelayed(showTextRunnable, SHOW_LAYOUT_DELAY);
        }
        messageEditText.getEditableText().replace(start, start + length - 1, "");
    }

    /**
     * "/DEL" sends a backspace key-down to the field, so deletion follows the EditText's own
     * handling. Any other key replaces the current selection, with a negative start clamped to 0.
     */
    @Override
    public void onEmojiSelected(String key) {
        Editable mEditable = messageEditText.getText();
        if (key.equals("/DEL")) {
            messageEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = messageEditText.getSelectionStart();
            int end = messageEditText.getSelectionEnd();
            start = (start < 0 ? 0 : start);
            end = (start < 0 ? 0 : end);
            mEditable.replace(start, end, key);
        }
    }

    // 发送自定义贴图消息
    @Override
    public void onStickerSelected(String category, String item) {
        if (customization != null) {
            MsgAttachment attachment = customization.createStickerAttachment(category, item);
            IMMessage message = MessageBuilder.createCustomMessage(container.sessionId, container.sessionType, "贴图消息", attachment);
            container.proxy.sendMessage(message);
        }
    }

    /**
     * *************************************** 消息收发 ***************************************
     */

    private static final int SHOW_LAYOUT_DELAY = 200;


    private void switchToTextLayout(boolean needShowInput) {
    }


    private void restoreText(boolean clear) {
        if (clear) {
            messageEditText.setText("");
        }
    }

    /**
     * A no-argument Handler, so it posts to the looper of the thread that builds this view.
     */
    private final Handler uiHandler = new Handler();
    private final Runnable showTextRunnable = new Runnable() {
        @Override
        public void run() {
            showInputMethod(messageEditText);
        }
    };

    /**
     * Starts true, so the move-cursor-to-end step in showInputMethod runs only after this has been
     * set to false.
     */
    private boolean isKeyboardShowed = true;


    /**
     * Requesting focus triggers the focus listener, which unchecks the tabs. Then the keyboard is
     * shown and the proxy is told the input panel expanded.
     */
    private void showInputMethod(EditText editTextMessage) {
        editTextMessage.requestFocus();
        if (!isKeyboardShowed) {
            int pos = editTextMessage.getText().length();
            editTextMessage.setSelection(pos);
            isKeyboardShowed = true;
        }
        InputMethodManager imm = (InputMethodManager) container.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editTextMessage, 0);
        container.proxy.onInputPanelExpand();
    }

    /**
     * Tests microphone access by starting a 22050 Hz mono 16-bit AudioRecord. Reading STOPPED
     * after startRecording, or any exception, counts as no permission.
     */
    public boolean isVoicePermission() {
        try {
            int bufferSize = AudioRecord.getMinBufferSize(22050,
                    AudioFormat.CHANNEL_CONFIGURATION_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            AudioRecord mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                    22050,
                    AudioFormat.CHANNEL_CONFIGURATION_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            mAudioRecord.startRecording();
            if (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
                return false;
            }
            mAudioRecord.release();
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * The spinner and the grid are never visible together.
     */
    private void isShowAlbumLoading(boolean isShow) {
        if (isShow) {
            loadingProgressBar.setVisibility(VISIBLE);
            recyclerViewAlbum.setVisibility(GONE);
        } else {
            loadingProgressBar.setVisibility(GONE);
            recyclerViewAlbum.setVisibility(VISIBLE);
        }
    }

    // 静音控制
    private void setEnableLocalAudio(boolean enableLocalAudio) {
        TempCallback.ITempCallback tempCallback = TempCallback.getCallback();
        if (tempCallback != null) {
            tempCallback.onSwitch(enableLocalAudio);
        }

    }


    /***********************************语音部分*********************************/


    public boolean checkOrRequestPermission() {
        if (!isVoicePermission()) {
            requestPermission();
            return false;
        } else {
            return true;
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(ContextUnWrap.unwrap(getContext()), new String[]{Manifest.permission.RECORD_AUDIO}, 1);
    }

    public boolean isRecording() {
        if (mRecorder != null && mRecorder.isRecording()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Ignored during playback, so chronometer ticks from playback do not overwrite the recording
     * length that record() checks.
     */
    public void syncTime(long time) {
        if (audioState == STATE_RECORD_TESTING) {
            return;
        }
        mTime = time;
    }


    public void onStartTicker() {
        startChronometer();
    }

    /**
     * Stops the recorder and the recording animation; onPause passes true.
     */
    public void onEndAudioRecord(boolean isDestroy) {
        container.context.getWindow().setFlags(~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        stopRecord(isDestroy);
        stopSVGA();
    }

    public void onPause() {
        onEndAudioRecord(true);
    }


    /**
     * record() passes true when a recording is too short and false when it finishes normally; the
     * chronometer passes false at 60 s.
     */
    public void stopRecord(boolean isDestroy) {
        mAudioManager.stopRecord(isDestroy);
    }

    /***********************************空路音频录制部分*********************************/

    public void record() {
        if (audioState == STATE_RECORD_NORMAL) {
            startVoice();
        } else if (audioState == STATE_RECORD_RECORDING) {
            if (mTime < 5) {
                Toast.makeText(getContext(), "最短5S，最长60S", Toast.LENGTH_LONG).show();
                audioState = STATE_RECORD_NORMAL;
                mAudioManager.stopRecord(true);
                return;
            }
            audioState = STATE_RECORD_SUCCESS;
            mAudioManager.stopRecord(false);
        } else if (audioState == STATE_RECORD_SUCCESS) {
            // A tap after recording starts playback of the file. A tap during playback only
            // switches the state back, and showByState then stops the playback.
            audioState = STATE_RECORD_TESTING;
            testListen();
            showByState(audioState);
        } else if (audioState == STATE_RECORD_TESTING) {
            audioState = STATE_RECORD_SUCCESS;
            showByState(audioState);
        }
    }

    /**
     * Toggles playback: it plays audioFile when nothing is playing and the file exists, and stops
     * playback otherwise.
     */
    private void testListen() {
        if (!mAudioManager.isPlaying()) {
            if (audioFile != null && audioFile.exists()) {
                mAudioPlayer.setDataSource(audioFile.getPath());
                mAudioManager.play();
            }
        } else {
            mAudioManager.stopPlay();
        }
    }

    /**
     * Returns the UI to NORMAL, which also stops playback, and destroys the current recorder so
     * the next tap obtains a new one.
     */
    public void recordRestart() {
        //重新开始录制
        audioState = STATE_RECORD_NORMAL;
        showByState(audioState);
        if (mRecorder != null) {
            mRecorder.destroyAudioRecorder();
            mRecorder = null;
        }
    }

    /**
     * Stops any playback before sending, and refuses to send when no recording has succeeded.
     */
    public void recordSubmit() {
        stopAudioPlay();
        if (audioFile == null) {
            Toast.makeText(getContext(), "录制音频数据错误!", Toast.LENGTH_LONG).show();
            return;
        }
        sendVoiceMessagenNew();
    }

    private void stopAudioPlay() {
        if (mAudioManager != null) {
            if (mAudioManager.isPlaying()) {
                mAudioManager.stopPlay();
            }
        }
    }

    /**
     * Gets the duration in ms by preparing a MediaPlayer on the file, and refuses a non-positive
     * length. Any exception, such as an unreadable file, is only printed and nothing is sent.
     */
    private void sendVoiceMessagenNew() {
        try {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(audioFile.getPath());
            player.prepare();
            audioLength = player.getDuration();
            if (audioFile == null || audioLength <= 0) {
                BellToast.show("请先录制语音!");
            } else {
                IMMessage voiceMessage = MessageBuilder.createAudioMessage(container.sessionId,
                        container.sessionType, audioFile, audioLength);
                container.proxy.sendMessage(voiceMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the state and UI first, then starts the chronometer, then obtains a recorder bound to
     * onRecordCallback and starts recording.
     */
    public void startVoice() {
        if (audioState == STATE_RECORD_RECORDING) {
            Toast.makeText(getContext(), "正在录音...", Toast.LENGTH_LONG).show();
        } else if (audioState == STATE_RECORD_NORMAL) {
            audioState = STATE_RECORD_RECORDING;
            showByState(audioState);
            onStartTicker();
            mRecorder = mAudioManager.getAudioRecorder(BasicConfig.INSTANCE.getAppContext(), onRecordCallback);
            mAudioManager.startRecord();
        }
    }

    /**
     * Recorder events feed the state machine. Success stores the file; failure and cancel return
     * to NORMAL.
     */
    private final IAudioRecordCallback onRecordCallback = new IAudioRecordCallback() {
        @Override
        public void onRecordReady() {
            Log.e("ImKeyBoard.class", "onRecordReady");
        }

        @Override
        public void onRecordStart(File audioFile, RecordType recordType) {
            Log.e("ImKeyBoard.class", "onRecordStart : " + audioFile.getPath() + "type: " + recordType.name());
        }

        @Override
        public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
            // This file is what testListen plays and recordSubmit sends.
            ImKeyBoard.this.audioFile = audioFile;
            audioState = STATE_RECORD_SUCCESS;
            showByState(audioState);
        }

        @Override
        public void onRecordFail() {
            //录音失败
            if (checkOrRequestPermission()) {
                Toast.makeText(getContext(), "录制失败,录音时间过短", Toast.LENGTH_LONG).show();
            }
            audioState = STATE_RECORD_NORMAL;
            showByState(audioState);
        }

        @Override
        public void onRecordCancel() {
            audioState = STATE_RECORD_NORMAL;
            showByState(audioState);
        }

        @Override
        public void onRecordReachedMaxTime(int maxTime) {
            //到达指定的最长录音时间
            Toast.makeText(getContext(), "录音时间过长", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Both NORMAL and SUCCESS stop any playback, so restarting or finishing a test never leaves
     * audio running.
     */
    private void showByState(int state) {
        if (state == STATE_RECORD_NORMAL) {
            showNormal();
            stopAudioPlay();
        } else if (state == STATE_RECORD_RECORDING) {
            showRecording(); //录制中
        } else if (state == STATE_RECORD_SUCCESS) {
            stopAudioPlay();
            showSuccess();    //录制完成
        } else if (state == STATE_RECORD_TESTING) {
            showTesting();
        }
    }

    /**
     * Setting mOriginValue back to -1 lets the next success capture a fresh length.
     */
    public void showNormal() {
        mOriginValue = -1;
        mValue = 0;
        mTvRecordHint.setText("点击开始录制");
        mTvRecordState.setText("最短5S，最长60S");
        mTvRecordTimeCurrent.setText("00:00");
        mTvRecordTimeTotal.setText("00:00");

        stopSVGA(); //停止
        mGpRecordRestart.setVisibility(View.GONE);
        mGpRecordSubmit.setVisibility(View.GONE);
        mTvRecordTimeTotal.setVisibility(GONE);
        mSvgaRecord.setImageResource(R.drawable.home_record_normal);
        mTvRecordTimeCurrent.stop();
    }

    public void showRecording() {
        mTvRecordHint.setText("点击停止录制");
        mGpRecordRestart.setVisibility(View.GONE);
        mGpRecordRestart.setVisibility(View.GONE);

        playSVGA();
    }

    /**
     * The length is captured only the first time after a reset. Playback restarts the chronometer
     * and moves mValue, so later returns to SUCCESS keep the recorded length.
     */
    public void showSuccess() {
        if (mOriginValue == -1)
            mOriginValue = mValue;
        stopSVGA();
        mTvRecordTimeCurrent.stop();
        mTvRecordHint.setText("点击开始试听");
        mTvRecordState.setText("录制完成");
        mGpRecordTimeTotal.setVisibility(View.GONE);
        mGpRecordRestart.setVisibility(View.VISIBLE);
        mGpRecordSubmit.setVisibility(View.VISIBLE);
        mSvgaRecord.setImageResource(R.drawable.home_record_complete);
    }

    /**
     * Shows the captured length as the total, using 0 if none was captured, and restarts the
     * current time at 00:00.
     */
    public void showTesting() {
        mTvRecordHint.setText("点击停止试听");
        if (mOriginValue < 0)
            mOriginValue = 0;
        mTvRecordTimeTotal.setText(parseTime(mOriginValue));
        mTvRecordTimeCurrent.setText("00:00");
        mGpRecordTimeTotal.setVisibility(View.VISIBLE);
        mGpRecordRestart.setVisibility(View.GONE);
        mGpRecordSubmit.setVisibility(View.GONE);
    }

    /**
     * Decodes the recording animation from assets asynchronously and starts it on completion. A
     * decode error or exception clears the guard so a later call can retry.
     */
    private void playSVGA() {
        if (mIsPlaySvga) {
            return;
        }
        mIsPlaySvga = true;

        SVGAParser parser = new SVGAParser(getContext());
        try {
            parser.decodeFromAssets("home_voice_recording.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    L.errorMessage("start voice svga");
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    mSvgaRecord.setImageDrawable(drawable);
                    mSvgaRecord.startAnimation();
                }

                @Override
                public void onError() {
                    mIsPlaySvga = false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mIsPlaySvga = false;
        }

    }

    private void stopSVGA() {
        mSvgaRecord.stopAnimation();
        mIsPlaySvga = false;
    }


    /**
     * When playback is ready, the counter and animation restart so the current-time field follows
     * playback.
     */
    @Override
    public void onPrepared() {
        startChronometer();
        playSVGA();
    }

    @Override
    public void onCompletion() {
        playerFinish();
    }

    @Override
    public void onInterrupt() {
        playerFinish();
    }

    @Override
    public void onError(String error) {
        playerFinish();
    }

    @Override
    public void onPlaying(long curPosition) {

    }

    /**
     * Playback ending by completion, interruption or error all return to SUCCESS and show the
     * recorded length in the current-time field.
     */
    private void playerFinish() {
        audioState = STATE_RECORD_SUCCESS;
        showByState(audioState);
        stopSVGA();
        mTvRecordTimeCurrent.setText(parseTime(mOriginValue));
    }


    /**
     * An empty format lets onChronometerTick's setText control the display. mValue -2 marks the
     * next tick as the first, which seeds the count from the base of -1. That tick updates
     * nothing, the following one gives 0, and each later tick adds 1.
     */
    private void startChronometer() {
        mTvRecordTimeCurrent.setFormat("");
        mValue = -2;
        mTvRecordTimeCurrent.setOnChronometerTickListener(this);
        mTvRecordTimeCurrent.setBase(-1); //Params:base – Use the SystemClock.elapsedRealtime() system clock
        mTvRecordTimeCurrent.start();
    }

    /**
     * Counts one per tick after seeding. A count of 60 or more stops the recorder. For example, a
     * count of 42 displays "00:42" and is copied to mTime through syncTime.
     */
    @Override
    public void onChronometerTick(Chronometer chronometer) {
        if (mValue == -2) {
            mValue = chronometer.getBase();
        } else {
            mValue++;
        }
        if (mValue < 0)//nothing to update UI!
            return;
        if (mValue >= 60) {
            stopRecord(false);
        }
        syncTime(mValue);
        String time = parseTime(mValue);
        L.errorMessage("onChronometerTick -> " + time);
        chronometer.setText(time);
    }

    @NotNull
    public String parseTime(long time) {
        if (time < 10) {
            return "00:0" + time;
        } else if (time < 59) {
            return "00:" + time;
        } else {
            return "01:00";
        }
    }

    /**
     * @param albumList actualImageList
     */
    @Override
    public void onPostExecute(ArrayList<BGAPhotoFolderModel> albumList) {
        albumAdapter.setNewData(albumList.get(0).getPhotos());
        mLoadPhotoTask = null;
        isShowAlbumLoading(false);
    }

    /**
     * 取消加载
     */
    @Override
    public void onTaskCancelled() {
        mLoadPhotoTask = null;
        isShowAlbumLoading(false);
    }

    @Override
    public void showChooseUI(List<String> resultList) {
        selectedPictureList = resultList;
        if (!ListUtils.isEmpty(resultList)) {
            tvPicCount.setVisibility(VISIBLE);
            tvPicCount.setText(String.valueOf(resultList.size()));
            tvSelectedPicture.setText("已选择:" + resultList.size() + "/9");
            tvSendPicture.setText("发送(" + resultList.size() + ")");
            flAlbumBottom.setVisibility(VISIBLE);
        } else {
            tvPicCount.setVisibility(GONE);
            flAlbumBottom.setVisibility(GONE);
        }
    }

    @Override
    public void chooseMaxHint() {
        BellToast.show("最多选择9张图片");
    }

    /**
     * Does nothing without a selection or actions. Otherwise each path is handed as a File to the
     * ImageAction at index 0, and then the selection is cleared.
     */
    private void sendPicture() {
        if (ListUtils.isEmpty(selectedPictureList)) {
            return;
        }

        if (ListUtils.isEmpty(actions)) {
            return;
        }
        for (int i = 0; i < selectedPictureList.size(); i++) {
            ((ImageAction) actions.get(0)).onPicked(new File(selectedPictureList.get(i)));
        }
        clearAlbumChooseState();
    }


    //*********************监听事件**************
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }

        if (mDispatchKeyEventPreImeLock) {
            mDispatchKeyEventPreImeLock = false;
            return true;
        }

        if (lyKvml.isShown()) {
            reset();
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    public RadioGroup getRadioGroup() {
        return radioGroup;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    public void setCustomization(SessionCustomization customization) {
        this.customization = customization;
    }

    /**
     * Holds a single watcher, so a later call replaces the earlier one.
     */
    public void addAitTextWatcher(TextWatcher watcher) {
        this.aitTextWatcher = watcher;
    }


    public int getEditSelectionStart() {
        return messageEditText.getSelectionStart();
    }

    /**
     * Turns local audio back on, detaches the text watcher and the emoticon listener, and releases
     * the shared audio manager.
     */
    public void onDestroy() {
        // 录音销毁
        setEnableLocalAudio(true);
        if (messageEditText != null) {
            messageEditText.removeTextChangedListener(messageEditTextWatcher);
        }
        if (emoticonPickerView != null) {
            emoticonPickerView.setListener(null);
            emoticonPickerView.removeHandlerCallback();
        }
        if (mAudioManager != null) {
            mAudioManager.release();
        }
    }

    public void setUserId(String sessionId) {
        this.mSessionId = sessionId;
    }

    public boolean isShow() {
        return mIsShow;
    }

    /**
     * Empty; OnSoftPop and OnSoftClose call it without any effect here.
     */
    @Override
    public void onFuncChange(int i) {
    }
}
