/*
 * Drives the user's medal screen: a header for the medal now in use, and a pull-to-refresh list of
 * medal records whose row buttons act according to each record's status and redo flag. The
 * presenter fetches the list on create, on refresh and after each update, and hands it to
 * showMedalList. To activate or redo a medal, the typed text and a badge image are placed in one
 * of two badge frames. That frame is drawn to a bitmap, saved as a file and uploaded, and
 * showUploadSuccess passes the returned path to the presenter.
 */
package com.jaldavia.user.medal.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.ui.web.CommonWebViewActivity;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.bean.MeMedalListBean;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.jaldavia.user.R;
import com.jaldavia.user.R2;
import com.jaldavia.user.medal.IMeMedalView;
import com.jaldavia.user.medal.MeMedalPresenter;
import com.jaldavia.user.medal.RefreshViewImpl;
import com.jaldavia.user.medal.ReviseMedalDialog;
import com.jaldavia.user.medal.adapter.MeMedalAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.JsonParserUtil;
import com.pelridor.xchat_core.WebUrl;
import com.pelridor.xchat_core.file.IFileCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.BellToast;

import java.io.File;
import java.util.List;

/**
 * Serves as the view for MeMedalPresenter and as its own refresh listener; mPresenter, used
 * throughout, is the presenter field inherited from MVPBaseActivity.
 */
public class MeMedalActivity extends MVPBaseActivity<IMeMedalView, MeMedalPresenter> implements IMeMedalView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R2.id.tv_medal_equipMent)
    TextView tvMedalEquipMent;
    @BindView(R2.id.iv_medal_test_img)
    ImageView ivMedalTestImg;
    @BindView(R2.id.tv_medal_text)
    TextView tvMedalText;
    @BindView(R2.id.tv_medal_rule)
    TextView tvMedalRule;
    @BindView(R2.id.rl_item_medal)
    RelativeLayout rlItemMedal;
    @BindView(R2.id.iv_medal_img)
    ImageView ivMedalImg;
    @BindView(R2.id.tv_item_medal)
    TextView tvItemMedal;
    @BindView(R2.id.iv_medal_big_img)
    ImageView ivMedalBigImg;
    @BindView(R2.id.rv_medal_list)
    RecyclerView rvMedalList;
    @BindView(R2.id.smart_refresh_layout)
    SwipeRefreshLayout smartRefreshLayout;
    /**
     * Created in setView; setListener, showMedalList and showUploadSuccess all dereference it, so
     * setView has to run before any of them.
     */
    private MeMedalAdapter adapter;
    /**
     * Set to this in setView so the anonymous click, dialog and Glide callbacks below can reach
     * the activity as a Context.
     */
    private Context context;
    /**
     * Created lazily on the first prompt, with outside-touch cancel turned off, and then reused by
     * every confirm prompt in this screen.
     */
    private DialogManager dialogManager;
    /**
     * Holds the dialog opened by a status 1 row so showUpdateSuccess can dismiss it; the redo path
     * uses its own local dialog instead.
     */
    ReviseMedalDialog reviseMedalDialog;
    @BindView(R2.id.user_iv_medal)
    ImageView userIvMedal1;
    @BindView(R2.id.user_tv_medal_content)
    TextView userTvMedalContent1;
    @BindView(R2.id.user_iv_medal_2)
    ImageView userIvMedal2;
    @BindView(R2.id.user_tv_medal_content_2)
    TextView userTvMedalContent2;
    /**
     * Frame 1 is snapshotted for background badges on first activation and for level 1; frame 2 is
     * used for levels 2 to 4 and for background badges on redo.
     */
    @BindView(R2.id.user_fl_medal)
    FrameLayout userFlMedal1;
    @BindView(R2.id.user_fl_medal_2)
    FrameLayout userFlMedal2;
    private RefreshViewImpl refreshView = new RefreshViewImpl();
    /**
     * Index of the last tapped row, set before any dialog opens; showUploadSuccess reads its
     * record id and status, e.g. a tap on row 3 makes the next upload result update record 3.
     */
    private int currentPosition = 0;
    /**
     * Last badge snapshot written to disk; every snapshot uses the same file name, "picName.png".
     */
    File picFile;
    /**
     * Text from the last confirmed revise dialog; it starts empty, so a status 2 or 3 update made
     * before any activation sends "".
     */
    private String currentText = "";
    /**
     * Set only when a redo is confirmed and cleared on the next upload success or a new status 1
     * tap; it decides which status showUploadSuccess sends.
     */
    private boolean isRedoing = false;

    /**
     * Renders the view's current size into a new bitmap, or returns null if the view has no size
     * yet.
     */
    private Bitmap createViewBitmap(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = null;
        // A view that is not laid out has width or height 0, so no bitmap is made; a 200 by 80
        // view gives a 200 by 80 ARGB_8888 bitmap, 64000 bytes at 4 bytes per pixel.
        if( w > 0 && h >0 ){
            bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            canvas.drawColor(Color.TRANSPARENT);
            // Lays the view out at the origin with its own size so draw paints it from the
            // bitmap's top left corner; this also moves the view's recorded position to 0,0.
            v.layout(0, 0, w, h);
            v.draw(canvas);
        }
        return bmp;

    }

    /**
     * Turns the drawing cache on with high quality and a white background, draws through
     * createViewBitmap, then destroys the cache; the result is still null for an unmeasured view.
     */
    private Bitmap createCachedViewBitmap(View v) {
        v.setDrawingCacheEnabled(true);
        v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        v.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap bmp = createViewBitmap(v);
        v.destroyDrawingCache();
        return bmp;
    }

    /**
     * Launches this screen from any Context with no extras.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, MeMedalActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showUploadError(String msg) {
        BellToast.show(msg);
    }

    @NonNull
    @Override
    protected MeMedalPresenter createPresenter() {
        return new MeMedalPresenter();
    }

    /**
     * Forwards the uploaded image path with the stored text and the record at currentPosition. A
     * redo always sends status 4; otherwise the row's own status is sent, e.g. a status 1 row
     * sends 1.
     */
    @Override
    public void showUploadSuccess(String path) {
        if(isRedoing){
            isRedoing = false;
            mPresenter.upDateMedalList(currentText, path, adapter.getData().get(currentPosition).getRecordId(), 4);

        }else{
            mPresenter.upDateMedalList(currentText, path, adapter.getData().get(currentPosition).getRecordId(), adapter.getData().get(currentPosition).getMedalStatus());

        }
    }

    @Override
    public void findView() {
        LanuageContextUtils.applyLanguage(this);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_me_medal;
    }

    @OnClick(R2.id.custom_close)
    public void onCustomClick() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests the medal list once at creation; the result comes back through showMedalList.
        mPresenter.requestMedalList();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the whole list; showMedalList stops the spinner when the data
        // arrives.
        mPresenter.requestMedalList();
    }

    @OnClick(R2.id.iv_medal_rule)
    public void onRuleClick(){
        // Opens the medal rule page in the shared web view screen.
        CommonWebViewActivity.start(this, WebUrl.USER_ME_MEDAL_URL);
    }

    @OnClick(R2.id.tv_medal_back)
    public void onBackClick(){
        finish();
    }

    @Override
    public void showRecordFail(String msg) {
    }

    /**
     * Both the record list and the current medal arrive as raw values and are parsed here with
     * JsonParserUtil. The header is filled only when a current medal parses, and the list is
     * replaced only when it has records.
     */
    @Override
    public void showMedalList(MeMedalListBean meMedalListBean) {
        List<MeMedalListBean.RecordListBean> recordListBeans = JsonParserUtil.parseList(meMedalListBean.getRecordList(), MeMedalListBean.RecordListBean.class);
        MeMedalListBean.CurrMedal currMedal = JsonParserUtil.parseObject(meMedalListBean.getCurrMedal(), MeMedalListBean.CurrMedal.class);
        if(currMedal != null){
            // A null or empty equipment string shows the "not equipped" text and tells the
            // presenter to use its home type flag.
            if(currMedal.getEquipment() == null || currMedal.getEquipment().equals("")){
                tvMedalEquipMent.setText(getString(R.string.have_not_equip_items));
                mPresenter.setMedalHomeType(true);
            }else{
                tvMedalEquipMent.setText(currMedal.getEquipment());
            }

            ImageLoadUtils.loadImageWithPlaceholder(this, currMedal.getIconUrl(), ivMedalBigImg, R.drawable.user_medal_empty_img);
            // A missing original content falls back to the no-medal text. In case 2 of setListener
            // that exact text is how the header counts as "no medal worn".
            if(currMedal.getOriginalContent() == null){
                tvMedalText.setText(getString(R.string.mo_medals));
            }else{
                tvMedalText.setText(currMedal.getOriginalContent());
            }
            // The small label row is shown only when the current medal has a label URL, and it
            // reuses the original content as its caption.
            if(currMedal.getLabelUrl() == null){
                rlItemMedal.setVisibility(View.GONE);
            }else{
                rlItemMedal.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImage(this, currMedal.getLabelUrl(), ivMedalImg);
                tvItemMedal.setText(currMedal.getOriginalContent());
            }
        }
        // With no records, the header is reset to the empty image and no-medal text and the label
        // image is hidden. The adapter keeps whatever rows it already had.
        if(recordListBeans.size() == 0){
            ivMedalBigImg.setImageResource(R.drawable.user_medal_empty_img);
            tvMedalText.setText(getString(R.string.mo_medals));
            ivMedalImg.setVisibility(View.GONE);
        }else{
            // Clearing the adapter's own list before setNewData makes sure no old rows survive
            // next to the new ones.
            adapter.getData().clear();
            adapter.setNewData(recordListBeans);
        }
        // Stops the refresh spinner only if a pull-to-refresh started it.
        if(smartRefreshLayout.isRefreshing()){
            smartRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showUpdateSuccess(String msg) {
        // After a successful update, the toast is shown and the list is fetched again so row
        // statuses match the server; the revise dialog is closed only if it is still on screen.
        BellToast.show(msg);
        mPresenter.requestMedalList();
        if(reviseMedalDialog != null && reviseMedalDialog.isVisible()){
            reviseMedalDialog.dismiss();
        }
    }

    @Override
    public void setListener() {
        // One child-click listener handles both row buttons, the status button and the redo
        // button. The position captured here is read again when a dialog callback fires, so it
        // indexes whatever list the adapter holds at that moment.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            //激活弹窗——————————————————————————————————————————————————————————————————————————————————————————————————————
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                if(view.getId() == R.id.tv_item_medal_type){
                    //设置点击position
                    currentPosition = position;
                    // Only statuses 1, 2 and 3 have actions; any other status leaves the tap doing
                    // nothing except updating currentPosition.
                    switch (adapter.getData().get(position).getMedalStatus()){
                        // Status 2 asks for confirmation, then sends an update with the row's
                        // label URL. The prompt text depends on whether the header currently shows
                        // the no-medal text.
                        case 2:
                            if (dialogManager == null) {
                                dialogManager = new DialogManager(context);
                                dialogManager.setCanceledOnTouchOutside(false);
                            }
                            String message = "";
                            if(tvMedalText.getText().toString().equals(getString(R.string.mo_medals))){
                                message = getString(R.string.wear_current_medal);
                            }else{
                                message = getString(R.string.change_current_medal);
                            }
                            dialogManager.showTipWithCallback(message, new DialogManager.OnDialogClickListener() {
                                @Override
                                public void onConfirm() {
                                    // The local profile gets the row's label URL immediately,
                                    // without waiting for the update result.
                                    mPresenter.upDateMedalList(currentText, adapter.getData().get(position).getLabelUrl(), adapter.getData().get(position).getRecordId(), adapter.getData().get(position).getMedalStatus());
                                    CoreManager.getCore(IUserService.class).getProfile().getUserInfo().setLabelUrl(((MeMedalListBean.RecordListBean) adapter.getData().get(position)).getLabelUrl());
                                    dialogManager.dismiss();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            break;
                        // Status 1 opens the revise dialog, seeded with the row's original content
                        // under the "text" key. On confirm it builds a badge image from the
                        // entered text and uploads it after a second prompt.
                        case 1:
                            isRedoing = false;
                            reviseMedalDialog = new ReviseMedalDialog();
                            reviseMedalDialog.setCancelable(true);
                            if(reviseMedalDialog.isAdded()){
                                reviseMedalDialog.dismiss();
                            }else{
                                Bundle bundle = new Bundle();
                                bundle.putString("text", ((MeMedalListBean.RecordListBean) adapter.getData().get(position)).getOriginalContent());
                                reviseMedalDialog.setArguments(bundle);
                                reviseMedalDialog.show(getSupportFragmentManager(), "ReviseMedalDialog");

                                reviseMedalDialog.setSureClickListener(new ReviseMedalDialog.onSureClickListener() {
                                    @Override
                                    public void onSure(String text) {
                                        String url = "";
                                        //激活勋章
                                        int medalId = ((MeMedalListBean.RecordListBean) adapter.getData().get(position)).getMedalId();
                                        //根据labelFlag选择背景图勋章或等级勋章
                                        if(((MeMedalListBean.RecordListBean) adapter.getData().get(position)).getLabelFlag() == 0){
                                            userTvMedalContent1.setText(text);

                                            // The background image is loaded twice: into the view
                                            // for display, and through Glide as a raw bitmap. The
                                            // snapshot is taken only inside onResourceReady, so
                                            // the frame is drawn after the image is in place.
                                            url = ((MeMedalListBean.RecordListBean) adapter.getData().get(position)).getBackgroundUrl();
                                            ImageLoadUtils.loadImage(context, ((MeMedalListBean.RecordListBean) adapter.getData().get(position)).getBackgroundUrl(), userIvMedal1);
                                            Glide.with(context).asBitmap().load(url).apply(new RequestOptions()).into(new CustomTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                    userIvMedal1.setImageBitmap(resource);
                                                    // Draws frame 1 with the image and text just set,
                                                    // and writes it to the shared picture file.
                                                    Bitmap bitmap = createCachedViewBitmap(userFlMedal1);
                                                    picFile = CommonConstant.saveBitmapToFile("picName.png", bitmap);
                                                    currentText = text;
                                                    if(picFile.exists()){
                                                        L.info("medal","file is exit");
                                                    }
                                                    if (dialogManager == null) {
                                                        dialogManager = new DialogManager(context);
                                                        dialogManager.setCanceledOnTouchOutside(false);
                                                    }
                                                    // The upload starts only if the user accepts the
                                                    // final prompt; declining leaves picFile and
                                                    // currentText set but uploads nothing.
                                                    dialogManager.showTipWithCallback(getString(R.string.activation_cannot_be_modified), new DialogManager.OnDialogClickListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                            CoreManager.getCore(IFileCore.class).upload(picFile);
                                                            dialogManager.dismiss();
                                                        }

                                                        @Override
                                                        public void onCancel() {

                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                                }
                                            });

                                        }else{
                                            // Level badges pick their frame by medal id: id 1 uses
                                            // frame 1 with the level 1 image, and every other id
                                            // uses frame 2.
                                            if(medalId == 1){
                                                userIvMedal1.setImageResource(R.drawable.user_medal_level_1);
                                                userTvMedalContent1.setText(text);
                                                Bitmap bitmap = createCachedViewBitmap(userFlMedal1);
                                                picFile = CommonConstant.saveBitmapToFile("picName.png", bitmap);
                                            }else{
                                                if(medalId == 2){
                                                    userIvMedal2.setImageResource(R.drawable.user_medal_level_2);
                                                }else if(medalId == 3){
                                                    userIvMedal2.setImageResource(R.drawable.user_medal_level_3);
                                                }else{
                                                    userIvMedal2.setImageResource(R.drawable.user_medal_level_4);
                                                }
                                                userTvMedalContent2.setText(text);
                                                Bitmap bitmap = createCachedViewBitmap(userFlMedal2);
                                                picFile = CommonConstant.saveBitmapToFile("picName.png", bitmap);
                                            }

                                            // Recorded before the prompt so showUploadSuccess can
                                            // send this text once the confirmed upload finishes.
                                            currentText = text;
                                            if(picFile.exists()){
                                                L.info("medal","file is exit");
                                            }
                                            if (dialogManager == null) {
                                                dialogManager = new DialogManager(context);
                                                dialogManager.setCanceledOnTouchOutside(false);
                                            }
                                            dialogManager.showTipWithCallback(getString(R.string.activation_cannot_be_modified), new DialogManager.OnDialogClickListener() {
                                                @Override
                                                public void onConfirm() {
                                                    CoreManager.getCore(IFileCore.class).upload(picFile);
                                                    dialogManager.dismiss();
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                        }
                                    }
                                });
                            }
                            break;
                        case 3:
                            // Status 3 sends an update with the row's own label URL and sets the
                            // profile's label URL to "none" locally.
                            mPresenter.upDateMedalList(currentText, adapter.getData().get(position).getLabelUrl(), adapter.getData().get(position).getRecordId(), adapter.getData().get(position).getMedalStatus());
                            CoreManager.getCore(IUserService.class).getProfile().getUserInfo().setLabelUrl("none");
                            break;
                        default:
                            break;
                    }

                }else if(view.getId() == R.id.tv_item_redo_type){
                    //设置重新激活弹窗
                    currentPosition = position;
                    // The redo button acts only for rows whose redo flag is 1; after a confirm
                    // prompt it reopens the revise dialog.
                    if(adapter.getData().get(position).getRedoFlag() == 1){
                        if (dialogManager == null) {
                            dialogManager = new DialogManager(context);
                            dialogManager.setCanceledOnTouchOutside(false);
                        }
                        String rereMessage = getString(R.string.recast_current_medal);
                        dialogManager.showTipWithCallback(rereMessage, new DialogManager.OnDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                // Set before the dialog opens, so the upload result sends status 4
                                // instead of the row's status.
                                isRedoing = true;
                                ReviseMedalDialog reviseMedalDialog = new ReviseMedalDialog();
                                reviseMedalDialog.setCancelable(true);
                                if(reviseMedalDialog.isAdded()){
                                    reviseMedalDialog.dismiss();
                                }else{
                                    Bundle bundle = new Bundle();
                                    bundle.putString("text", ((MeMedalListBean.RecordListBean) adapter.getData().get(position)).getOriginalContent());
                                    reviseMedalDialog.setArguments(bundle);
                                    reviseMedalDialog.show(getSupportFragmentManager(), "ReviseMedalDialog");

                                    reviseMedalDialog.setSureClickListener(new ReviseMedalDialog.onSureClickListener() {
                                        @Override
                                        public void onSure(String text) {
                                            // Stored first because both branches below upload
                                            // right away, with no extra confirm prompt.
                                            currentText = text;
                                            //根据labelFlag选择背景图勋章或等级勋章
                                            if(((MeMedalListBean.RecordListBean) adapter.getData().get(position)).getLabelFlag() == 0){
                                                // On redo, a background badge is drawn in frame 2,
                                                // not frame 1 as on first activation, and it is
                                                // uploaded as soon as Glide delivers the bitmap.
                                                userTvMedalContent2.setText(text);
                                                Glide.with(context).asBitmap().load(((MeMedalListBean.RecordListBean) adapter.getData().get(position)).getBackgroundUrl()).apply(new RequestOptions()).into(new CustomTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                        userIvMedal2.setImageBitmap(resource);
                                                        Bitmap bitmap = createCachedViewBitmap(userFlMedal2);
                                                        picFile = CommonConstant.saveBitmapToFile("picName.png", bitmap);

                                                        CoreManager.getCore(IFileCore.class).upload(picFile);
                                                        reviseMedalDialog.dismiss();

                                                    }

                                                    @Override
                                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                                    }
                                                });
                                            }else{
                                                // Each level id picks its image and frame as on
                                                // first activation, but the file is made with
                                                // saveBitmapToPath and wrapped in a File.
                                                switch (((MeMedalListBean.RecordListBean) adapter.getData().get(position)).getMedalId()){
                                                    case 1:
                                                        userIvMedal1.setImageResource(R.drawable.user_medal_level_1);
                                                        userTvMedalContent1.setText(text);
                                                        picFile = new File(CommonConstant.saveBitmapToPath("picName.png", createCachedViewBitmap(userFlMedal1)));
                                                        break;
                                                    case 2:
                                                        userIvMedal2.setImageResource(R.drawable.user_medal_level_2);
                                                        userTvMedalContent2.setText(text);
                                                        picFile = new File(CommonConstant.saveBitmapToPath("picName.png", createCachedViewBitmap(userFlMedal2)));
                                                        break;
                                                    case 3:
                                                        userTvMedalContent2.setText(text);
                                                        userIvMedal2.setImageResource(R.drawable.user_medal_level_3);
                                                        picFile = new File(CommonConstant.saveBitmapToPath("picName.png", createCachedViewBitmap(userFlMedal2)));
                                                        break;
                                                    case 4:
                                                        userTvMedalContent2.setText(text);
                                                        userIvMedal2.setImageResource(R.drawable.user_medal_level_4);
                                                        picFile = new File(CommonConstant.saveBitmapToPath("picName.png", createCachedViewBitmap(userFlMedal2)));
                                                        break;
                                                    default:
                                                        // An id outside 1 to 4 returns without an upload,
                                                        // leaving the dialog open and isRedoing still true.
                                                        return;
                                                }
                                                // Runs only after one of the four cases has set
                                                // picFile, then closes this local revise dialog.
                                                CoreManager.getCore(IFileCore.class).upload(picFile);
                                                reviseMedalDialog.dismiss();

                                            }
                                        }
                                    });
                                }

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void setView() {
        // Builds the list before any data arrives: a vertical layout manager, this activity as the
        // refresh listener, and an empty view shown while the adapter has no rows.
        context = this;
        adapter = new MeMedalAdapter();
        rvMedalList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvMedalList.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(this);
        // Inflated with no parent, so the adapter decides how the empty view is attached.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_view2, null);
        adapter.setEmptyView(view);
        // Attaches the adapter to the RecyclerView, which is where the empty view is placed.
        adapter.bindToRecyclerView(rvMedalList);
        // Preloads the level 1 image into frame 1 so that frame already has an image before any
        // snapshot.
        ImageLoadUtils.loadImageRes(context, R.drawable.user_medal_level_1, userIvMedal1);
    }
}
