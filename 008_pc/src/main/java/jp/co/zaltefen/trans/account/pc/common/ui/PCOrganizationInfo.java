/*
 * Holds one organization lookup result as five fields that set fills from a string map. The
 * getters only read these fields, so before set is called they return 0 and null.
 */
package jp.co.zaltefen.trans.account.pc.common.ui;

import java.util.Map;

import jp.co.zaltefen.trans.common.util.Util;

/**
 * ER含む指定部門情報
 */
public class PCOrganizationInfo {

    /** 表示レベル */
    private int displayLevel;

    /** 上位部門コード */
    private String upperDepartmentCode;

    /** 上位部門名称 */
    private String upperDepartmentName;

    /** 部門コード */
    private String departmentCode;

    /** 部門名 */
    private String departmentName;

    /**
     * セット処理
     * @param infoMap
     */
    protected void set(Map<String, String> infoMap) {
        // An absent or empty DPK_LVL gives display level 0. Any other value must parse as an int,
        // or set throws NumberFormatException.
        String strDpkLvl = infoMap.get("DPK_LVL");
        // 表示レベル
        this.displayLevel = !Util.isNullOrEmpty(strDpkLvl) ? Integer.parseInt(strDpkLvl) : 0;
        // The four string fields come from the UP_DEP_* and DOWN_DEP_* keys through avoidNull.
        // With the empty map the servlet sends when a lookup fails, the level is 0 and each string
        // is avoidNull's result for a missing key.
        this.upperDepartmentCode = Util.avoidNull(infoMap.get("UP_DEP_CODE"));
        this.upperDepartmentName = Util.avoidNull(infoMap.get("UP_DEP_NAME_S"));
        this.departmentCode = Util.avoidNull(infoMap.get("DOWN_DEP_CODE"));
        this.departmentName = Util.avoidNull(infoMap.get("DOWN_DEP_NAME_S"));
    }

    /**
     * Getter displayLevel
     * @return displayLevel
     */
    public int getDisplayLevel() {
        return displayLevel;
    }

    /**
     * Getter upperDepartmentCode
     * @return upperDepartmentCode
     */
    public String getUpperDepartmentCode() {
        return upperDepartmentCode;
    }

    /**
     * Getter upperDepartmentName
     * @return upperDepartmentName
     */
    public String getUpperDepartmentName() {
        return upperDepartmentName;
    }

    /**
     * Getter departmentCode
     * @return departmentCode
     */
    public String getDepartmentCode() {
        return departmentCode;
    }

    /**
     * Getter departmentName
     * @return departmentName
     */
    public String getDepartmentName() {
        return departmentName;
    }

}
