/*
 * Two site address types, coded 1 and 2 and read through getType.
 */
package cn.selsalia.jsycargoownerclient.enums;

/**
 * 站点地址类型。
 */
public enum SiteAddressTypeEnum {
    SELF_DELIVERY(1),
    SELF_PICK_UP(2);

    private final int type;

    SiteAddressTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
