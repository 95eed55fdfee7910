/*
 * Four invoice-application states, each pairing an int code from 0 to 3 with a status label;
 * getMethod and getMethodName return them unchanged.
 */
package cn.selsalia.jsycargoownerclient.enums;

/**
 * 发票申请状态。
 */
public enum InvoiceApplyStatusEnum {
    APPLY_VERIFY(0, "申请审核中"),
    APPLYING(1, "开票中"),
    APPLY_SUC(2, "已开票"),
    APPLY_FAIL(3, "开票失败");

    private final int method;
    private final String methodName;

    InvoiceApplyStatusEnum(int method, String methodName) {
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
