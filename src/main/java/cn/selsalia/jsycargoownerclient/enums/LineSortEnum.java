/*
 * Four line sort options coded 0 to 3; unlike the other labelled enums here, the constructor takes
 * the label first and the int value second.
 */
package cn.selsalia.jsycargoownerclient.enums;

/**
 * 专线排序方式。
 */
public enum LineSortEnum {
    NONE("综合排序", 0),
    DISTANCE("距离最近", 1),
    PRICE("价格最低", 2),
    SPECIAL("专线优先", 3);

    private final String sortName;
    private final int sortValue;

    LineSortEnum(String sortName, int sortValue) {
        this.sortName = sortName;
        this.sortValue = sortValue;
    }

    public String getSortName() {
        return sortName;
    }

    public int getSortValue() {
        return sortValue;
    }
}
