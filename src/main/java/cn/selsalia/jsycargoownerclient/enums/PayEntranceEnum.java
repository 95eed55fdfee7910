/*
 * Two payment entry points coded 1 and 2, exposed through getValue rather than getMethod.
 */
package cn.selsalia.jsycargoownerclient.enums;

/**
 * 支付入口。
 */
public enum PayEntranceEnum {
    PAY_TRANSPORTATION_EXPENSES(1),
    PAY_TRANSPORTATION_EXPENSES_DIFFERENCES(2);

    private final int value;

    PayEntranceEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
