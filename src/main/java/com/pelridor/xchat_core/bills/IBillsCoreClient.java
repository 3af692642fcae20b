package com.pelridor.xchat_core.bills;

import com.pelridor.xchat_core.bills.bean.RedBagListInfo;
import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface IBillsCoreClient extends ICoreClient {

    void onGetRedBagBills(RedBagListInfo redBagListInfo);

    void onGetRedBagBillsError(String error);
}
