/*
 * Plain settings bean holding a complexity string, a motion list, an output type and a time value.
 * All four start as null or 0 until their setters run. setMotionList stores the caller's array
 * reference and getMotionList returns that same array, so later edits to it are visible through
 * this object.
 */
package com.chuanglan.cllc.modle;

public class CLLCParameter {


    private String complexity;
    private int[] motionList;
    private String outputType;
    private int time;

    public String getComplexity() {
        return complexity;
    }

    public int[] getMotionList() {
        return motionList;
    }

    public String getOutputType() {
        return outputType;
    }

    public int getTime() {
        return time;
    }

    public void setComplexity(String complexity) {
        this.complexity = complexity;
    }

    public void setMotionList(int[] motionList) {
        this.motionList = motionList;
    }

    public void setOutputType(String outputType) {
        this.outputType = outputType;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
