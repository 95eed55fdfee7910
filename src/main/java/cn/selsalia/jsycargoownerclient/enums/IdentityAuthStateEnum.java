/*
 * Four identity authentication states coded 0 to 3; the order differs from the enterprise enum,
 * where 3 means failure rather than in progress.
 */
package cn.selsalia.jsycargoownerclient.enums;

/**
 * 实名认证状态。
 */
public enum IdentityAuthStateEnum {
    UNAUTHORIZED(0),
    AUTH_SUC(1),
    AUTH_FAIL(2),
    AUTHING(3);

    private final int method;

    IdentityAuthStateEnum(int method) {
        this.method = method;
    }

    public int getMethod() {
        return method;
    }
}
