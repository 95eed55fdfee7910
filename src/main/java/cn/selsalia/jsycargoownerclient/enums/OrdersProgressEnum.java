/*
 * Three progress nodes with sparse codes 304, 601 and 701, so a code cannot be derived from a
 * constant's ordinal position.
 */
package cn.selsalia.jsycargoownerclient.enums;

/**
 * 运单进度节点，见 orderProgressMap。
 */
public enum OrdersProgressEnum {
    WAITING_PICKUP_DRIVER_CARGO(304),
    DRIVER_DELIVERY_DOOR(601),
    CONSIGNEE_DOOR(701);

    private final int code;

    OrdersProgressEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
