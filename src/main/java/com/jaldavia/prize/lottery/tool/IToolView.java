/*
 * Callbacks for delivering tool data and exchange results to a view.
 */
package com.jaldavia.prize.lottery.tool;

import com.jaldavia.service.api.prize.bean.lottery.LotteryTool;

public interface IToolView {
    void setTool(LotteryTool tool);

    void onExchangeSuccess();
}
