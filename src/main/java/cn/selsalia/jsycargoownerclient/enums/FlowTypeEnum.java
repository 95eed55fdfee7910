/*
 * Three balance-flow filters coded 1 to 3; the all-flows option has its own code, 1.
 */
package cn.selsalia.jsycargoownerclient.enums;

/**
 * 余额变动类型。
 */
public enum FlowTypeEnum {
    FLOW_ALL(1),
    FLOW_IN(2),
    FLOW_OUT(3);

    private final int method;

    FlowTypeEnum(int method) {
        this.method = method;
    }

    public int getMethod() {
        return method;
    }
}
