/*
 * Two delivery methods with int codes 1 and 2, read through getMethod; nothing here maps a code
 * back to a constant.
 */
package cn.selsalia.jsycargoownerclient.enums;

/**
 * 交货方式：1 客户到我仓库，2 货物到指定地点。
 */
public enum DeliveryMethodEnum {
    GET_SELF(1),
    DELIVERY_HOME(2);

    private final int method;

    DeliveryMethodEnum(int method) {
        this.method = method;
    }

    public int getMethod() {
        return method;
    }
}
