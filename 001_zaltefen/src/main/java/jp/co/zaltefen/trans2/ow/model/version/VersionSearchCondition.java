/*
 * Holds the optional filters for a version search: exact, LIKE and FROM/TO range values for the
 * version code, and exact and LIKE values for the version name. Every filter starts as null, and
 * the setters store values as given with no checks, so a caller fills only the filters it wants.
 * clone gives a separate object, so a copy can be adjusted for a second search without changing
 * the original.
 */
package jp.co.zaltefen.trans2.ow.model.version;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * 版情報検索条件
 */
public class VersionSearchCondition extends TransferBase implements Cloneable {

    /** 版コード(完全一致) */
    protected String versionCode = null;

    /** 版名(完全一致) */
    protected String versionName = null;

    /** 版コード(LIKE) */
    protected String versionCodeLike = null;

    /** 版名(LIKE) */
    protected String versionNameLike = null;

    /** 版コード(FROM) */
    protected String versionCodeFrom = null;

    /** 版コード(TO) */
    protected String versionCodeTo = null;

    /**
     * @see java.lang.Object#clone()
     */
    @Override
    public VersionSearchCondition clone() {
        try {
            // The copy is field by field; every field declared here is an immutable String, so
            // setting a filter on the copy leaves the original's value as it was.
            return (VersionSearchCondition) super.clone();
        } catch (CloneNotSupportedException ex) {
            // The checked CloneNotSupportedException is wrapped in the unchecked
            // TRuntimeException, so this override can drop the throws clause and callers need no
            // try block.
            throw new TRuntimeException(ex);
        }
    }

    /**
     * @return versionCode
     */
    public String getVersionCode() {
        return versionCode;
    }

    /**
     * @param versionCode versionCode
     */
    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * @return versionName
     */
    public String getVersionName() {
        return versionName;
    }

    /**
     * @param versionName versionName
     */
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * @return versionCodeLike
     */
    public String getVersionCodeLike() {
        return versionCodeLike;
    }

    /**
     * @param versionCodeLike versionCodeLike
     */
    public void setVersionCodeLike(String versionCodeLike) {
        this.versionCodeLike = versionCodeLike;
    }

    /**
     * @return versionNameLike
     */
    public String getVersionNameLike() {
        return versionNameLike;
    }

    /**
     * @param versionNameLike versionNameLike
     */
    public void setVersionNameLike(String versionNameLike) {
        this.versionNameLike = versionNameLike;
    }

    /**
     * @return versionCodeFrom
     */
    public String getVersionCodeFrom() {
        return versionCodeFrom;
    }

    /**
     * @param versionCodeFrom versionCodeFrom
     */
    public void setVersionCodeFrom(String versionCodeFrom) {
        // The two range bounds are independent: nothing here requires versionCodeFrom to be at
        // most versionCodeTo, and either one may stay null.
        this.versionCodeFrom = versionCodeFrom;
    }

    /**
     * @return versionCodeTo
     */
    public String getVersionCodeTo() {
        return versionCodeTo;
    }

    /**
     * @param versionCodeTo versionCodeTo
     */
    public void setVersionCodeTo(String versionCodeTo) {
        this.versionCodeTo = versionCodeTo;
    }
}
