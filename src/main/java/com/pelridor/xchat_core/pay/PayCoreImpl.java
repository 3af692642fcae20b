package com.pelridor.xchat_core.pay;

import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.pay.bean.WalletInfo;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.Map;

/**
 * 钱包：向服务器查询余额，花费后本地扣减
 */
public class PayCoreImpl extends AbstractBaseCore implements IPayCore {

    private static final String TAG = "PayCoreImpl";

    private WalletInfo currentWalletInfo;

    @Override
    public WalletInfo getCurrentWalletInfo() {
        return currentWalletInfo;
    }

    @Override
    public void setCurrentWalletInfo(WalletInfo walletInfo) {
        currentWalletInfo = walletInfo;
    }

    @Override
    public void getWalletInfo(long uid) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", String.valueOf(uid));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().getRequest(UriProvider.getWalletInfos(), params, new RetrofitManager.MyCallBack<ServiceResult<WalletInfo>>() {
            @Override
            public void onError(Exception e) {
                L.error(TAG, "getWalletInfo onError: " + e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<WalletInfo> response) {
                if (response != null && response.isSuccess() && response.getData() != null) {
                    currentWalletInfo = response.getData();
                    CoreUtils.send(new PayEvent.OnGetWalletSuccess(currentWalletInfo));
                }
            }
        });
    }

    @Override
    public void minusGold(int price) {
        if (currentWalletInfo == null) {
            return;
        }
        currentWalletInfo.setGoldNum(currentWalletInfo.getGoldNum() - price);
        CoreUtils.send(new PayEvent.OnGetWalletSuccess(currentWalletInfo));
    }
}
