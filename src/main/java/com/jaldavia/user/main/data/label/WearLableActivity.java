/*
 * Lets the signed-in user pick up to ten labels to wear from tabbed lists of all labels, then
 * submit the choice. On create it asks for the worn list; its arrival fills the top flow layout
 * and requests tab type 1. Each all-labels response has worn labels removed, is cached per type
 * and is shown if it matches the selected tab. Tapping a chip moves the same LabelBean object
 * between the worn list and its type's cached list, and both adapters are refreshed after each
 * move. The toolbar's right button submits the worn ids, and on success the screen reloads them
 * and closes.
 */
package com.jaldavia.user.main.data.label;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.mobile_gm.base.ImageIndicatorNoPagerAdapter;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.MagicIndicator;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.bean.LabelBean;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.jaldavia.user.R;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.home.TabInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WearLableActivity extends MVPBaseActivity<ILabelView, LabelPresenter> implements ILabelView {
    @BindView(R.id.tf_my_label)
    TagFlowLayout tfMyLabel;
    @BindView(R.id.tf_all_label)
    TagFlowLayout tfAllLabel;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.user_label_indicator)
    MagicIndicator indicator;
    @BindView(R.id.title)
    BaseToolBar title;
    /**
     * Labels currently worn. showWearLabels replaces this with the server list, and that same list
     * is passed to myLabelAdapter, so adds and removes here show up after a refresh.
     */
    List<LabelBean> wornLabels = new ArrayList<>();
    /**
     * Cache of all-label lists keyed by label type (tab position + 1), already stripped of worn
     * labels. A type is present only once a non-empty list for it has arrived.
     */
    Map<Integer,List<LabelBean>> labelsByType;
    private LabelAdapter myLabelAdapter;
    private AllLabelAdapter allLabelAdapter;
    /**
     * Type of the selected tab; it starts at 1 to match the first tab and the type requested in
     * showWearLabels.
     */
    private int currentType = 1;


    private void initIndicator() {
        String[] typeList = getResources().getStringArray(R.array.user_label_arrays);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        List<TabInfo> infoList = new ArrayList<>();
        for (int i = 0; i < typeList.length; i++) {
            infoList.add(new TabInfo(i, typeList[i]));

        }
        ImageIndicatorNoPagerAdapter adapter = new ImageIndicatorNoPagerAdapter(this, infoList);
        adapter.setTextSize(16);
        adapter.setIndicatorDrawable(R.drawable.tab_indicator_gradient);
        adapter.setTopMargin(8f);
        adapter.setOnItemSelectListener(new ImageIndicatorNoPagerAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // With no pager behind the navigator, it is told of the selection directly so the
                // indicator moves.
                navigator.onPageSelected(position);
                // Tab position 0 is type 1, position 1 is type 2, and so on.
                currentType=position+1;
                // label types are cached per tab; only fetch a type once
                if (labelsByType.get(currentType)==null){
                    mPresenter.requestLabelList(currentType);
                }else {
                    showAllLabels(labelsByType.get(currentType));
                }
            }
        });
        navigator.setAdapter(adapter);
        indicator.setNavigator(navigator);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, WearLableActivity.class));
    }

    @Override
    protected LabelPresenter createPresenter() {
        return new LabelPresenter();
    }

    @Override
    public void findView() {
        LanuageContextUtils.applyLanguage(this);
        // Created before any response can arrive, since showAllLabels and the tab listener read it
        // without a null check.
        labelsByType=new LinkedHashMap<>();
        ButterKnife.bind(this);
    }

    @Override
    public void setView() {
        initIndicator();
        title.setOnBackBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title.setOnRightImgBtnClickListener(new BaseToolBar.OnRightImgBtnClickListener() {
            @Override
            public void onRightImgBtnClickListener() {
                // Joins worn ids with commas and no trailing comma: ids 3, 7 and 12 give "3,7,12",
                // and with nothing worn an empty string is sent.
                StringBuilder stringBuilder=new StringBuilder();
                int size = wornLabels.size();
                for (int i=0;i<size;i++){
                    LabelBean labelBean = wornLabels.get(i);
                    stringBuilder.append(labelBean.getId());
                    if (i!=size-1){
                        stringBuilder.append(",");
                    }
                }

                mPresenter.wearLabel(stringBuilder.toString());
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.user_label_wear;
    }

    @Override
    public void showAllLabels(List<LabelBean> labels) {
        // hide labels that are already worn
        for (int i = 0; i < wornLabels.size(); i++) {
            LabelBean labelBean = wornLabels.get(i);

            // Walks backward so that removing index j does not shift an unchecked element. Every
            // entry with the worn id is removed, not just the first, and the list passed in,
            // cached or not, is changed in place.
            for(int j = labels.size()-1; j >= 0; j--) {
                if(labels.get(j).getId() == labelBean.getId()) {
                    labels.remove(j);
                }
            }

        }
        // a late response for another tab is only cached, not shown
        if (!labels.isEmpty() && labels.get(0).getType() != currentType) {
            // The first label's type stands for the type of the whole list.
            labelsByType.put(labels.get(0).getType(), labels);
            return;
        }
        // A fresh adapter and click listener for each list shown, so allLabelAdapter always refers
        // to the list on screen.
        allLabelAdapter = new AllLabelAdapter(labels, this);

        tfAllLabel.setAdapter(allLabelAdapter);
        tfAllLabel.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Ten worn labels is the cap; further taps do nothing.
                if (wornLabels.size() >= 10) {
                    return false;
                }
                LabelBean labelBean = allLabelAdapter.getItem(position);
                // Once a non-empty list is shown it is also the cached list for its type, so
                // removing from the cache takes the label off the screen too.
                if (labelsByType.get(labelBean.getType())!=null){
                    labelsByType.get(labelBean.getType()).remove(labelBean);
                    allLabelAdapter.notifyDataChanged();
                }
                wornLabels.add(labelBean);
                if (myLabelAdapter != null) {
                    myLabelAdapter.notifyDataChanged();
                }
                tvCount.setText(wornLabels.size() + "/10");
                return false;
            }
        });
        // An empty list is not cached, so selecting its tab again triggers a fresh request.
        if (labels.isEmpty()){
            return;
        }
        labelsByType.put(currentType,labels);
    }

    @Override
    public void showWearLabels(List<LabelBean> labels) {
        // Replaces the initial empty list; from here on, taps move items into and out of this
        // list.
        wornLabels = labels;
        myLabelAdapter = new LabelAdapter(labels, this);
        tfMyLabel.setAdapter(myLabelAdapter);

        tfMyLabel.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                LabelBean labelBean = myLabelAdapter.getItem(position);
                wornLabels.remove(labelBean);
                myLabelAdapter.notifyDataChanged();
                // A label goes back to its type's list only if that type is cached. Otherwise it
                // reappears when that type is next fetched, because the filter removes only labels
                // that are still worn.
                if (labelsByType.get(labelBean.getType())!=null){
                    labelsByType.get(labelBean.getType()).add(labelBean);
                    if (allLabelAdapter != null) {
                        allLabelAdapter.notifyDataChanged();
                    }
                }

                tvCount.setText(wornLabels.size() + "/10");
                return false;
            }
        });
        // All-labels are requested only after the worn list is in, so the worn filter in
        // showAllLabels has data to work with.
        mPresenter.requestLabelList(1);


        tvCount.setText(wornLabels.size() + "/10");

    }

    @Override
    public void onWearLabelSuccess() {
        // Asks the service again for the current user's worn list, so the new selection gets
        // fetched, then closes the screen.
        long currentUid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        CoreManager.getCore(IUserService.class).getMgr().requestLabelWearList(currentUid);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the flow: the worn list response calls showWearLabels, which then requests the
        // first tab's labels.
        mPresenter.requestLabelWearList(CoreManager.getCore(IAuthCore.class).getCurrentUid());

    }
}
