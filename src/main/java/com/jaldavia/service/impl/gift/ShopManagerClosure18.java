/*
 * Typed RetrofitManager callback for a request whose result is a ServiceResult wrapping a list of
 * GiftKnspackAttiredAllRvBean; it overrides both the response and the error handler.
 */
package com.jaldavia.service.impl.gift;

import com.jaldavia.service.api.gift.bean.GiftKnspackAttiredAllRvBean;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.List;

class ShopManagerClosure18 extends RetrofitManager.MyCallBack<ServiceResult<List<GiftKnspackAttiredAllRvBean>>> {
		@Override
		public void onResponse(ServiceResult<List<GiftKnspackAttiredAllRvBean>> response) {
		}

		@Override
		public void onError(Exception e) {
		}
	}
