/*
 * Three evaluation types with int codes 1 to 3, one per constant, returned by getMethod.
 */
package cn.selsalia.jsycargoownerclient.enums;

/**
 * 评价类型：发件、收件、收到的评价。
 */
public enum EvaluateTypeEnum {
    SEND_CARGO(1),
    RECEIVE_CARGO(2),
    RECEIVE_PERSON(3);

    private final int method;

    EvaluateTypeEnum(int method) {
        this.method = method;
    }

    public int getMethod() {
        return method;
    }
}
