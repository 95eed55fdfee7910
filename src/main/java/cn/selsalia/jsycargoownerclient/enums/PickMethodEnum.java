/*
 * Two pickup methods coded 1 and 2 and returned unchanged by getMethod.
 */
package cn.selsalia.jsycargoownerclient.enums;

/**
 * 提货方式：1 客户来提货，2 上门提货。
 */
public enum PickMethodEnum {
    SEND_SELF(1),
    GET_HOME(2);

    private final int method;

    PickMethodEnum(int method) {
        this.method = method;
    }

    public int getMethod() {
        return method;
    }
}
