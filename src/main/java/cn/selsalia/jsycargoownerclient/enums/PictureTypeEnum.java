/*
 * Seven media types coded 1 to 7, each code being its ordinal plus one: REJECTION_PIC, at ordinal
 * 6, has code 7.
 */
package cn.selsalia.jsycargoownerclient.enums;

/**
 * 图片类型；6 为签收回单。
 */
public enum PictureTypeEnum {
    GOOD_PIC(1),
    GOOD_VIDEO(2),
    GET_GOOD_PIC(3),
    LINE_PUT_PIC(4),
    EXCEPTION_PIC(5),
    SIGN_PIC(6),
    REJECTION_PIC(7);

    private final int method;

    PictureTypeEnum(int method) {
        this.method = method;
    }

    public int getMethod() {
        return method;
    }
}
