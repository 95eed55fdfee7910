/*
 * Two invoice title kinds coded from zero: PERSONAL is 0 and ENTERPRISE is 1.
 */
package cn.selsalia.jsycargoownerclient.enums;

/**
 * 发票抬头类型。
 */
public enum InvoiceTitleTypeEnum {
    PERSONAL(0),
    ENTERPRISE(1);

    private final int method;

    InvoiceTitleTypeEnum(int method) {
        this.method = method;
    }

    public int getMethod() {
        return method;
    }
}
