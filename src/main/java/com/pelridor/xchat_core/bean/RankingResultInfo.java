/*
 * Wraps a public, directly assigned list of RankingInfo entries named rankVoList. It has no
 * accessors.
 */
package com.pelridor.xchat_core.bean;

import java.util.List;

public class RankingResultInfo {

    public List<RankingInfo> rankVoList;


}
