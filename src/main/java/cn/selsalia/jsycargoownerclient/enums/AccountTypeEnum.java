/*
 * Two account types, each pairing an int code read by getMethod with a text label read by
 * getMethodName; codes 1 and 2 follow declaration order.
 */
package cn.selsalia.jsycargoownerclient.enums;

/**
 * 账户类型。
 */
public enum AccountTypeEnum {
    PAY_PERSON(1, "个人账户"),
    PAY_ENTERPRISE(2, "企业账户");

    private final int method;
    private final String methodName;

    AccountTypeEnum(int method, String methodName) {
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
