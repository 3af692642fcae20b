/*
 * Contract through which ExchangeToolPresenter delivers the exchange list to its fragment.
 */
package com.jaldavia.user.task.tool;

import com.jaldavia.service.api.user.bean.task.ExchangeTool;

public interface IExchangeView {
    void showExchangeTool(ExchangeTool data);
}
