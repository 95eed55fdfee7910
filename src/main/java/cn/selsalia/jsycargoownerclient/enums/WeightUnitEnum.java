/*
 * Two weight units, each pairing an int code with a display label: tons are 1 and kilograms 2,
 * read through getMethod and getMethodName.
 */
package cn.selsalia.jsycargoownerclient.enums;

/**
 * 重量单位。
 */
public enum WeightUnitEnum {
    UNIT_TON(1, "吨"),
    UNIT_KG(2, "kg");

    private final int method;
    private final String methodName;

    WeightUnitEnum(int method, String methodName) {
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
