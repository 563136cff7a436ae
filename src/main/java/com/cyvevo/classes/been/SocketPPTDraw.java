package com.cyvevo.classes.been;

/**
 * A teacher's stroke on the PPT: its phase (pptDrawCtlTypeBegin, Move, End) and point.
 */
public class SocketPPTDraw {

    private String pptDraw;
    private double x;
    private double y;

    public String getPptDraw() {
        return pptDraw;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
