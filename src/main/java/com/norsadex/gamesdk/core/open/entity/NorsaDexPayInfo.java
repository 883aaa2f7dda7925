/*
 * Carries one purchase from the game into sdkPay: the product fields plus the buying role, all
 * unchecked, so null or odd values pass through as they are.
 */
package com.norsadex.gamesdk.core.open.entity;

/**
 * What the game sells in one payment; productPrice is a decimal string such as "6.00".
 */
public class NorsaDexPayInfo {
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * Kept as text; the tests expect "6.00" to reach the channel payment as the float 6.0.
     */
    private String productPrice;
    /**
     * The buyer; the tests expect its roleId, roleName, serverId and serverName to fill the player
     * fields of the channel payment.
     */
    private NorsaDexRoleInfo roleInfo;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public NorsaDexRoleInfo getRoleInfo() {
        return roleInfo;
    }

    public void setRoleInfo(NorsaDexRoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    @Override
    public String toString() {
        // Embeds roleInfo through its own toString, so a null role prints as null.
        return "NorsaDexPayInfo{productId=" + productId + ", productName=" + productName + ", productDesc="
                + productDesc + ", productPrice=" + productPrice + ", roleInfo=" + roleInfo + "}";
    }
}
