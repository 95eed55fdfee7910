/*
 * Four payment methods coded 1 to 4 in declaration order; PAY_PERSON is 3 here, while in
 * AccountTypeEnum it is 1.
 */
package cn.selsalia.jsycargoownerclient.enums;

/**
 * 支付方式，见 paymentTypeMap。
 */
public enum PayTypeEnum {
    PAY_WX(1),
    PAY_TRANSFER(2),
    PAY_PERSON(3),
    PAY_ENTERPRISE(4);

    private final int method;

    PayTypeEnum(int method) {
        this.method = method;
    }

    public int getMethod() {
        return method;
    }
}
