/*
 * Shows a choice screen with three record rows (received presents, sent presents, recharges) and a
 * toolbar back button, and passes each tap on to one OnRecordClick callback set by the host. Views
 * are bound with ButterKnife in onCreateView and released in onDestroyView. onSetListener attaches
 * click handlers to the bound fields. The callback can be set at any time, because each handler
 * reads it when the click happens and does nothing while it is null.
 */
package com.jaldavia.mobile_gm.ui.me.bills.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.base.fragment.BaseFragment;
import com.jaldavia.ui.BaseToolBar;

public class BillChoiceFragment extends BaseFragment {

    /**
     * Host-supplied receiver for all four taps; it may stay null, and clicks are then ignored.
     */
    private OnRecordClick recordClickListener;

    public void setRecordClickListener(OnRecordClick recordClickListener) {
        this.recordClickListener = recordClickListener;
    }

    /**
     * Has one method per tappable element, so the host decides what each record row opens and how
     * back is handled.
     */
    public interface OnRecordClick {
        void onSendPresentRecordClick();

        void onReceivePresentRecordClick();

        void onRechargeRecordClick();

        void onBackClick();
    }

    /**
     * Kept so onDestroyView can clear the bound view fields; it is null until onCreateView has
     * run.
     */
    private Unbinder unbinder;

    @BindView(R.id.toolbar)
    BaseToolBar toolbar;
    @BindView(R.id.rl_recive_present_record)
    RelativeLayout rlRecivePresentRecord;
    @BindView(R.id.rl_send_present_record)
    RelativeLayout rlSendPresentRecord;
    @BindView(R.id.rl_recharge_record)
    RelativeLayout rlRechargeRecord;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_bill_choice;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the four @BindView fields from this view; onSetListener dereferences them, so it
        // only works once this binding has happened.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skips unbinding when onCreateView never bound anything; a binding throws if it is
        // unbound a second time.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onFindViews() {

    }

    @Override
    public void onSetListener() {
        // Every handler checks the callback on each click rather than once here, so a listener set
        // after this wiring still receives taps.
        toolbar.setOnBackBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordClickListener != null) {
                    recordClickListener.onBackClick();
                }
            }
        });

        rlRecivePresentRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordClickListener != null) {
                    recordClickListener.onReceivePresentRecordClick();
                }
            }
        });

        rlSendPresentRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordClickListener != null) {
                    recordClickListener.onSendPresentRecordClick();
                }
            }
        });

        rlRechargeRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordClickListener != null) {
                    recordClickListener.onRechargeRecordClick();
                }
            }
        });
    }
}
