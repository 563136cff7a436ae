package com.cyvevo.classes.been;

/**
 * One whiteboard command of the teacher: its type (begin, move, end, clear, picture open or
 * change), the point, the eraser and the score picture.
 */
public class SocketDrawDataEntity {

    private Boolean drawCtlErase;
    private String drawCtlType;
    private float drawCtlPointX;
    private float drawCtlPointY;
    private String scoreImageURL;

    public Boolean getDrawCtlErase() {
        return drawCtlErase;
    }

    public String getDrawCtlType() {
        return drawCtlType;
    }

    public float getDrawCtlPointX() {
        return drawCtlPointX;
    }

    public float getDrawCtlPointY() {
        return drawCtlPointY;
    }

    public String getScoreImageURL() {
        return scoreImageURL;
    }

    @Override
    public String toString() {
        return "SocketDrawDataEntity{drawCtlType='" + drawCtlType + "', drawCtlErase=" + drawCtlErase
                + ", drawCtlPointX=" + drawCtlPointX + ", drawCtlPointY=" + drawCtlPointY
                + ", scoreImageURL='" + scoreImageURL + "'}";
    }
}
