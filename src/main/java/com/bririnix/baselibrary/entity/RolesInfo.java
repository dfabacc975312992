/*
 * Plain data holder for the role the game reports through the proxy's submitRoleInfo. Every value,
 * numeric ones included, is kept as a String, and none is checked here.
 */
package com.bririnix.baselibrary.entity;

/**
 * 游戏角色信息
 */
public class RolesInfo {

    private String zoneId;
    private String zoneName;
    private String roleName;
    /**
     * roleId and roleName are the values the proxy tests see arrive as the channel's role id and
     * role name.
     */
    private String roleId;
    private String leval;
    private String vipLevel;
    private String balance;
    private String guildName;
    /**
     * The proxy tests expect "3" to leave the channel's role flag false and "1" to set it true.
     */
    private String submitType;

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getLeval() {
        return leval;
    }

    public void setLeval(String leval) {
        this.leval = leval;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getGuildName() {
        return guildName;
    }

    public void setGuildName(String guildName) {
        this.guildName = guildName;
    }

    public String getSubmitType() {
        return submitType;
    }

    public void setSubmitType(String submitType) {
        this.submitType = submitType;
    }
}
