/*
 * Two paper-invoice delivery options, each an int code 1 or 2 plus a text label, read through
 * getMethod and getMethodName.
 */
package cn.selsalia.jsycargoownerclient.enums;

/**
 * 纸质发票配送方式。
 */
public enum InvoiceMailModeEnum {
    SF(1, "顺丰快递"),
    YZ(2, "邮政快递");

    private final int method;
    private final String methodName;

    InvoiceMailModeEnum(int method, String methodName) {
        this.method = method;
        this.methodName = methodName;
    }

    public int getMethod() {
        return method;
    }

    public String getMethodName() {
        return methodName;
    }
}
