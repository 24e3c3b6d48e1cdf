/*
 * Holds a BG_ZAN_HDR header, its BG_ZAN detail list and a ketaKbn value, and switches header flags
 * in place. Confirm sets BG_UPD_KBN to 1 and stamps FIX_DATE and UPD_DATE, while cancel sets it to
 * 0 and stamps CAN_DATE and UPD_DATE. The exclusion methods set or clear BG_HAITA_KBN. All five
 * flag methods skip a null header.
 */
package jp.co.zaltefen.trans.account.bg.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 予算マスタエンティティクラス
 */
public class BGInfo extends TransferBase implements Serializable {

    /** BG_ZAN　ヘッダー */
    private BG_ZAN_HDR headerData = null;

    /** BG_ZAN　明細 */
    private List<BG_ZAN> detailData = null;

    /** 桁区分 */
    private int ketaKbn = 0;

    /**
     * コンストラクタ
     */
    public BGInfo() {
        // Both parts start empty rather than null, so the getters return usable objects right
        // after construction.
        headerData = new BG_ZAN_HDR();
        detailData = new LinkedList<BG_ZAN>();
    }

    /**
     * setBGInfo
     * @param info BGInfo
     */
    public void setBGInfo(BGInfo info) {
        // Shares the other instance's header and list objects rather than copying them, so later
        // changes through either BGInfo show in both; ketaKbn is not taken over.
        headerData = info.headerData;
        detailData = info.detailData;
    }

    /**
     * 確定
     */
    public void setConfirm() {
        if (headerData != null) {
            headerData.setBG_UPD_KBN(1);
            // The date is read once and written to both fields, so FIX_DATE and UPD_DATE always
            // hold the same value.
            Date systemate = Util.getCurrentDate();
            headerData.setFIX_DATE(systemate);
            headerData.setUPD_DATE(systemate);
        }
    }

    /**
     * 確定取消
     */
    public void setConfirmCancell() {
        if (headerData != null) {
            headerData.setBG_UPD_KBN(0);
            Date systemate = Util.getCurrentDate();
            headerData.setCAN_DATE(systemate);
            headerData.setUPD_DATE(systemate);
        }
    }

    /**
     * 排他判断
     * @return true：確認可能 false:確認不可能
     */
    public boolean setExclusionConfirm() {
        // Starts false, so a null header reports false; otherwise any BG_HAITA_KBN other than 1
        // gives true, e.g. 0 gives true and 1 gives false.
        boolean isExcelusion = false;
        if (headerData != null) {
            if (headerData.getBG_HAITA_KBN() == 1) {
                isExcelusion = false;
            } else {
                isExcelusion = true;
            }
        }
        return isExcelusion;
    }

    /**
     * 排他
     */
    public void setExclusion() {
        if (headerData != null) {
            headerData.setBG_HAITA_KBN(1);
        }
    }

    /**
     * 排他解除
     */
    public void setExclusionCancell() {
        if (headerData != null) {
            headerData.setBG_HAITA_KBN(0);
        }
    }

    /**
     * detailData を取得します。
     * @return detailData
     */
    public List<BG_ZAN> getDetailData() {
        return detailData;
    }

    /**
     * detailData を設定します。
     * @param detail detailData
     */
    public void setDetailData(List<BG_ZAN> detail) {
        this.detailData = detail;
    }

    /**
     * headerData を取得します。
     * @return headerData
     */
    public BG_ZAN_HDR getHeaderData() {
        return headerData;
    }

    /**
     * headerData を設定します。
     * @param header headerData
     */
    public void setHeaderData(BG_ZAN_HDR header) {
        this.headerData = header;
    }

    /**
     * @return ketaKbn
     */
    public int getKetaKbn() {
        return ketaKbn;
    }

    /**
     * @param ketaKbn セットする ketaKbn
     */
    public void setKetaKbn(int ketaKbn) {
        this.ketaKbn = ketaKbn;
    }

    /**
     * @param userCode ユーザー
     * @return true:一致 ,false：不一致
     */
    public boolean equalsUser(String userCode) {
        // Compares Util.avoidNull of the header's USR_ID with userCode by String.equals, so only
        // an exact, case-sensitive match returns true.
        return Util.avoidNull(headerData.getUSR_ID()).equals(userCode);
    }

    /**
     * @param prgCode プログラム
     * @return true:一致 ,false：不一致
     */
    public boolean equalsProgram(String prgCode) {
        return Util.avoidNull(headerData.getPRG_ID()).equals(prgCode);
    }
}
