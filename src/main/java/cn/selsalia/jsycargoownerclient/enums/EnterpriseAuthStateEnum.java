/*
 * Five enterprise authentication states coded 0 to 4 in order; unlike IdentityAuthStateEnum,
 * success here is 4, not 1.
 */
package cn.selsalia.jsycargoownerclient.enums;

/**
 * 企业认证状态。
 */
public enum EnterpriseAuthStateEnum {
    UNAUTHORIZED(0),
    AUTHING(1),
    AUTH_EXAMINE(2),
    AUTH_FAIL(3),
    AUTH_SUC(4);

    private final int method;

    EnterpriseAuthStateEnum(int method) {
        this.method = method;
    }

    public int getMethod() {
        return method;
    }
}
