/*
 * Two invoice kinds, each pairing an int code 1 or 2 with a label; getMethod returns the code and
 * getMethodName the label.
 */
package cn.selsalia.jsycargoownerclient.enums;

/**
 * 发票类型。
 */
public enum InvoiceTypeEnum {
    NORMAL(1, "增值税普通发票"),
    SPECIALIZED(2, "增值税专用发票");

    private final int method;
    private final String methodName;

    InvoiceTypeEnum(int method, String methodName) {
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
