/*
 * Holds one entry of the room function panel: a numeric type that RoomFunctionDialog switches on
 * to choose the action, plus the icon resource and the label shown in its grid cell.
 */
package com.jaldavia.room.function;

/**
 * 房间功能面板的一项
 */
public class FunctionItem {

    private int type;
    private int iconRes;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
