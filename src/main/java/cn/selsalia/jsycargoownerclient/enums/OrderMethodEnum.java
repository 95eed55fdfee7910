/*
 * Two order entry points, coded 1 and 2 and returned by getMethod.
 */
package cn.selsalia.jsycargoownerclient.enums;

/**
 * 下单入口。
 */
public enum OrderMethodEnum {
    SEARCH(1),
    ONE_KEY(2);

    private final int method;

    OrderMethodEnum(int method) {
        this.method = method;
    }

    public int getMethod() {
        return method;
    }
}
