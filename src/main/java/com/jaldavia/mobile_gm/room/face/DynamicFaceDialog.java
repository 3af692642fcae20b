/*
 * Shows the room's face picker as a bottom sheet. onCreate inflates the layout and calls
 * loadFacePages, which reads the face list from IFaceCore and splits it with groupFaces into pages
 * of at most 15. Each page gets a GridView backed by a DynamicFaceAdapter inside a ViewPager, plus
 * one indicator dot. A tap reaches onFaceItemClick through the adapter listener, which sends the
 * face to the current room and closes the dialog. The static selectedPage carries the last viewed
 * page over to the next dialog instance, and a RoomFaceEvent.OnFaceUnzipSuccess event rebuilds the
 * pages.
 */
package com.jaldavia.mobile_gm.room.face;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.room.face.adapter.DynamicFaceAdapter;
import com.jaldavia.mobile_gm.ui.widget.marqueeview.Utils;
import com.jaldavia.service.api.face.IFaceService;
import com.jaldavia.service.api.room.IRoomService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_core.room.face.FaceInfo;
import com.pelridor.xchat_core.room.face.IFaceCore;
import com.pelridor.xchat_core.room.face.RoomFaceEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicFaceDialog extends BottomSheetDialog implements DynamicFaceAdapter.OnFaceItemClickListener {

    /**
     * Static, so it outlives one dialog and is shared by every instance; -1 means no page has been
     * viewed yet. The page change listener below keeps it current.
     */
    private static int selectedPage = -1;
    private final Context context;

    public DynamicFaceDialog(Context context) {
        super(context, R.style.GiftBottomSheetDialog);
        this.context = context;
    }

    /**
     * A null or empty face list shows a toast and leaves the pager and indicator untouched, so the
     * dialog opens with no pages until an OnFaceUnzipSuccess event calls this again.
     */
    private void loadFacePages(final View contentView) {
        final List<FaceInfo> faceInfos = CoreManager.getCore(IFaceCore.class).getFaceInfos();
        if (faceInfos == null || faceInfos.size() == 0) {
            Toast.makeText(context,context.getString(R.string.expression_preparation),Toast.LENGTH_SHORT).show();
            return;
        }
        final ViewPager viewPager = contentView.findViewById(R.id.viewpager);
        ArrayList<View> views = new ArrayList<>();
        final List<List<FaceInfo>> faces = groupFaces(faceInfos);
        int pageCount = faces.size();
        for (int k = 0; k < pageCount; k++) {
            View faceGridView = LayoutInflater.from(context).inflate(R.layout.layout_face_grid_view, viewPager, false);
            GridView gridView = faceGridView.findViewById(R.id.gridView);
            DynamicFaceAdapter adapter = new DynamicFaceAdapter(context, faces.get(k));
            adapter.setListener(this);
            gridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            views.add(faceGridView);
        }
        final MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(views);
        viewPager.setAdapter(myViewPagerAdapter);
        myViewPagerAdapter.notifyDataSetChanged();
        final LinearLayout indicator = contentView.findViewById(R.id.ll_dynamic_face_dialog_indicator);
        // Dots are 6 dp squares spaced 5 dp apart; the first dot gets no left margin, so the row
        // has no leading gap.
        final int indicatorSize = Utils.dp2px(context, 6);
        final int indicatorMargin = Utils.dp2px(context, 5);
        for (int i = 0; i < pageCount; i++) {
            View view = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
            if (i != 0) {
                params.leftMargin = indicatorMargin;
            }
            view.setLayoutParams(params);
            // The selector background draws the selected and unselected looks, which
            // updateIndicator switches with setSelected.
            view.setBackgroundResource(R.drawable.bg_dynamic_face_dialog_selector);
            indicator.addView(view);
        }
        // Keeps the remembered page only while it is still in range. With pageCount 3, a stored 2
        // becomes i = 3, which is not greater than 3, so 2 is kept; a stored 3 becomes 4 and
        // resets to 0. A first use (-1) also starts at 0.
        int i = selectedPage;
        if (i == -1) {
            selectedPage = 0;
        } else {
            if (++i > pageCount) {
                selectedPage = 0;
            }
        }
        // The indicator is set by hand here because the page change listener is attached only
        // afterwards and does not see this first setCurrentItem.
        updateIndicator(indicator, selectedPage);
        viewPager.setCurrentItem(selectedPage);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(indicator, position);
                selectedPage = position;
            }
        });
    }

    /**
     * Puts every face whose getResultCount() is 0 first and the faces with results after, each
     * group in its original order, then fills pages of 15. Example: 20 plain and 12 result faces
     * give pages of 15, 15 and 2, with page two holding 5 plain faces and then 10 result faces. A
     * new page opens only when another face needs room, so 15 faces give one full page and no
     * empty one; an empty input returns a single empty page.
     */
    private List<List<FaceInfo>> groupFaces(List<FaceInfo> allFaces) {
        int size = allFaces.size();
        List<List<FaceInfo>> list = new ArrayList<List<FaceInfo>>();
        list.add(new ArrayList<FaceInfo>());
        list.add(new ArrayList<FaceInfo>());
        List<List<FaceInfo>> data = new ArrayList<List<FaceInfo>>();

        for (int i = 0; i < size; i++) {
            if (allFaces.get(i).getResultCount() > 0) {
                list.get(1).add(allFaces.get(i));
            } else {
                list.get(0).add(allFaces.get(i));
            }
        }

        data.add(new ArrayList<FaceInfo>());

        // Each pass moves exactly one face off the front of a group, so size passes drain both
        // groups.
        for (int i = 0; i < size; i++) {
            if (data.get(data.size() - 1).size() == 15) {
                data.add(new ArrayList<FaceInfo>());
            }
            if (list.get(0).size() > 0) {
                data.get(data.size() - 1).add(list.get(0).remove(0));
            } else if (list.get(1).size() > 0) {
                data.get(data.size() - 1).add(list.get(1).remove(0));
            }
        }

        return data;
    }

    /**
     * Marks only the child at position as selected; a position past the last child clears them
     * all.
     */
    private void updateIndicator(ViewGroup viewGroup, int position) {
        int size = viewGroup.getChildCount();
        for (int index = 0; index < size; index++) {
            View view = viewGroup.getChildAt(index);
            view.setSelected(index == position);
        }
    }

    @Override
    public void onFaceItemClick(FaceInfo faceInfo) {
        // A null face is ignored. While IFaceCore reports a face already showing, the click is
        // dropped and the dialog stays open.
        if (faceInfo != null) {
            if (CoreManager.getCore(IFaceCore.class).isShowingFace()) {
                return;
            }
            // The room id is sent as its decimal string; the dialog closes only after sendFace
            // returns.
            CoreManager.getCore(IFaceService.class).sendFace(faceInfo, String.valueOf(CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getRoomId()));
            dismiss();
        }
    }

    /**
     * Any exception from the base dismiss is printed and swallowed, so callers never see it; show
     * below does the same.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before the findViewById calls below. The registration here is
        // paired with the unregister in onDetachedFromWindow.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.dialog_bottom_face);
        CoreUtils.register(this);
        View root = findViewById(R.id.rl_dynamic_face_dialog_root);
        loadFacePages(root);
        // When the sheet container is found, it opens at the dialog_face_height peek. With
        // skipCollapsed false, dragging down stops at that collapsed height before hiding.
        FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);
            BottomSheetBehavior.from(bottomSheet).setPeekHeight((int) context.getResources().getDimension(R.dimen.dialog_face_height));
        }
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreUtils.unregister(this);
    }

    /**
     * Runs on the main thread because it touches views; it rebuilds the pages from the current
     * face list.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnzipSuccess(RoomFaceEvent.OnFaceUnzipSuccess onFaceUnzipSuccess) {
        View root = findViewById(R.id.rl_dynamic_face_dialog_root);
        loadFacePages(root);
    }

    /**
     * Pages are built up front in loadFacePages; this adapter only attaches and detaches them.
     * instantiateItem returns the view itself as the page key, which is why isViewFromObject
     * compares by identity. destroyItem removes the view from the pager, while the list keeps it
     * for reuse.
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        private final List<View> views;

        MyViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
