/*
 * Carries two booleans that differ only in the case of one letter, plus a red-point count, and
 * folds the two booleans into one answer through isTrue.
 */
package com.jaldavia.service.api.user.gonghui;

import java.io.Serializable;

public class GonghuiStatus implements Serializable {
    /**
     * The fixed serialVersionUID keeps serialized forms readable across builds while field changes
     * stay compatible.
     */
    private static final long serialVersionUID = -8889770528931617259L;

    private boolean itrue;
    /**
     * itrue and iTrue are separate fields with separate accessors; either one set to true is
     * enough to make isTrue report true.
     */
    private boolean iTrue;
    private int redPointNum;

    public int getRedPointNum() {
        return redPointNum;
    }

    public void setRedPointNum(int redPointNum) {
        this.redPointNum = redPointNum;
    }

    public boolean isItrue() {
        return itrue;
    }

    public void setItrue(boolean itrue) {
        this.itrue = itrue;
    }

    public boolean isiTrue() {
        return iTrue;
    }

    public void setiTrue(boolean iTrue) {
        this.iTrue = iTrue;
    }

    /**
     * Logical OR of both flags: with itrue false and iTrue true it returns true, and it returns
     * false only when both are false.
     */
    public boolean isTrue(){
        return iTrue || itrue;
    }
}
