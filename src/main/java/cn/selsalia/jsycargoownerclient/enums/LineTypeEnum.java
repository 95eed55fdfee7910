/*
 * Two line types with int codes 1 and 2, read through getType.
 */
package cn.selsalia.jsycargoownerclient.enums;

/**
 * 线路类型：1 干线，2 辐射。
 */
public enum LineTypeEnum {
    DIRECT(1),
    RADIATION(2);

    private final int type;

    LineTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
