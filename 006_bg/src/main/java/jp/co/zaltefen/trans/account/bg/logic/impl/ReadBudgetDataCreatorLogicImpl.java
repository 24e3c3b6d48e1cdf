/*
 * Turns the rows imported under one file name into a budget header plus one detail row per
 * imported row, ready for registration. The ReadDataLogic component is fetched from the S2
 * container, given this instance's company code, and asked for the rows. The header takes its
 * company code, fiscal year, budget type and update flag from the first row. Each detail row takes
 * the fiscal year and budget type from that first row, the company code from this instance, and
 * its other codes and amounts from its own row. The three setters must be called before
 * createBudgetData, or the company, user and program values stay as empty strings.
 */
package jp.co.zaltefen.trans.account.bg.logic.impl;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BGDataParam;
import jp.co.zaltefen.trans.account.bg.entity.BGInfo;
import jp.co.zaltefen.trans.account.bg.entity.BG_TMP_DAT;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZAN;
import jp.co.zaltefen.trans.account.bg.logic.ReadBudgetDataCreatorLogic;
import jp.co.zaltefen.trans.account.bg.logic.ReadDataLogic;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 予算データ登録ロジック実装クラス
 */
public class ReadBudgetDataCreatorLogicImpl extends BudgetDataCreatorLogicImpl implements ReadBudgetDataCreatorLogic {

    /** 会社コード */
    private String companyCode = "";

    /** ユーザーID */
    private String strUsrID = "";

    /** プログラムID */
    private String strPrgID = "";

    /**
     * @see jp.co.zaltefen.trans.account.bg.logic.ReadBudgetDataCreatorLogic#setCompanyCode(java.lang.String)
     */
    @Override
    public void setCompanyCode(String companyCode) {
        // Used twice: it filters the read through ReadDataLogic, and it is written to every detail
        // row.
        this.companyCode = companyCode;
    }

    /**
     * @see jp.co.zaltefen.trans.account.bg.logic.ReadBudgetDataCreatorLogic#setUsrID(java.lang.String)
     */
    @Override
    public void setUsrID(String usrID) {
        strUsrID = usrID;
    }

    /**
     * @see jp.co.zaltefen.trans.account.bg.logic.ReadBudgetDataCreatorLogic#setPrgID(java.lang.String)
     */
    @Override
    public void setPrgID(String prgID) {
        strPrgID = prgID;
    }

    /**
     * @see jp.co.zaltefen.trans.account.bg.logic.ReadBudgetDataCreatorLogic#createBudgetData(jp.co.zaltefen.trans.account.bg.entity.BGDataParam)
     */
    @Override
    public BGInfo createBudgetData(BGDataParam param) {
        // The reader is looked up by component name on each call rather than injected, so the
        // singleton container must already be initialised; a component of another type under that
        // name fails the cast with ClassCastException.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ReadDataLogic logic = (ReadDataLogic) container.getComponent("bg-ReadDataLogic");
        // Must precede findReadData, because the read filters by company code as well as by file
        // name.
        logic.setCompanyCode(companyCode);
        // 取込ファイルデータ情報
        List<BG_TMP_DAT> lstInfo = logic.findReadData(param.getFileName());

        // Created before the emptiness check, so a file with no rows still yields this object,
        // with no details added.
        BGInfo bgInfo = new BGInfo();
        // One timestamp is taken for the whole call, so the header and every detail row carry the
        // same INP_DATE.
        Date nowTime = Util.getCurrentDate();

        if (!lstInfo.isEmpty()) {
            // ヘダー情報取得
            BG_TMP_DAT hdr = lstInfo.get(0);

            // 予算ヘダーデータ
            bgInfo.getHeaderData().setKAI_CODE(hdr.getKAI_CODE());
            // Kept in locals because every detail row reuses the first row's fiscal year and
            // budget type; these columns are not read from the later rows.
            String nendo = hdr.getNENDO();
            bgInfo.getHeaderData().setNENDO(nendo);
            String bgSyuCode = hdr.getBG_SYU_CODE();
            bgInfo.getHeaderData().setBG_SYU_CODE(bgSyuCode);
            bgInfo.getHeaderData().setBG_UPD_KBN(hdr.getBG_UPD_KBN());
            // A new header always starts with no fix date, no cancel date and BG_HAITA_KBN 0,
            // whatever the imported rows hold.
            bgInfo.getHeaderData().setFIX_DATE(null);
            bgInfo.getHeaderData().setCAN_DATE(null);
            bgInfo.getHeaderData().setBG_HAITA_KBN(0);
            bgInfo.getHeaderData().setPRG_ID(strPrgID);
            bgInfo.getHeaderData().setUSR_ID(strUsrID);
            bgInfo.getHeaderData().setINP_DATE(nowTime);

            // 予算明細データ
            for (BG_TMP_DAT bgTmpDat : lstInfo) {
                // 予算残データ
                BG_ZAN bgZan = new BG_ZAN();

                // Unlike the header, which copies KAI_CODE from the first row, detail rows take
                // the company code given to this instance.
                bgZan.setKAI_CODE(companyCode);
                bgZan.setNENDO(nendo);
                bgZan.setBG_SYU_CODE(bgSyuCode);
                bgZan.setDEP_CODE(bgTmpDat.getDEP_CODE());
                bgZan.setKMK_CODE(bgTmpDat.getKMK_CODE());
                bgZan.setHKM_CODE(bgTmpDat.getHKM_CODE());
                bgZan.setUKM_CODE(bgTmpDat.getUKM_CODE());
                bgZan.setTRI_CODE(bgTmpDat.getTRI_CODE());
                bgZan.setEMP_CODE(bgTmpDat.getEMP_CODE());
                bgZan.setKNR_CODE_1(bgTmpDat.getKNR_CODE_1());
                bgZan.setKNR_CODE_2(bgTmpDat.getKNR_CODE_2());
                bgZan.setKNR_CODE_3(bgTmpDat.getKNR_CODE_3());
                bgZan.setKNR_CODE_4(bgTmpDat.getKNR_CODE_4());
                bgZan.setKNR_CODE_5(bgTmpDat.getKNR_CODE_5());
                bgZan.setKNR_CODE_6(bgTmpDat.getKNR_CODE_6());
                // The twelve monthly amounts ZAN_1 to ZAN_12 are copied unchanged.
                bgZan.setZAN_1(bgTmpDat.getZAN_1());
                bgZan.setZAN_2(bgTmpDat.getZAN_2());
                bgZan.setZAN_3(bgTmpDat.getZAN_3());
                bgZan.setZAN_4(bgTmpDat.getZAN_4());
                bgZan.setZAN_5(bgTmpDat.getZAN_5());
                bgZan.setZAN_6(bgTmpDat.getZAN_6());
                bgZan.setZAN_7(bgTmpDat.getZAN_7());
                bgZan.setZAN_8(bgTmpDat.getZAN_8());
                bgZan.setZAN_9(bgTmpDat.getZAN_9());
                bgZan.setZAN_10(bgTmpDat.getZAN_10());
                bgZan.setZAN_11(bgTmpDat.getZAN_11());
                bgZan.setZAN_12(bgTmpDat.getZAN_12());
                // The row number is narrowed to int by the cast.
                bgZan.setGYO_NO((int) bgTmpDat.getGYO_NO());
                bgZan.setPRG_ID(strPrgID);
                bgZan.setUSR_ID(strUsrID);
                bgZan.setINP_DATE(nowTime);

                // 明細データ
                bgInfo.getDetailData().add(bgZan);
            }

        } else {
            // Both branches return the same object; on empty input its header fields are left
            // unset and its detail list gets nothing.
            return bgInfo;
        }

        return bgInfo;
    }
}
