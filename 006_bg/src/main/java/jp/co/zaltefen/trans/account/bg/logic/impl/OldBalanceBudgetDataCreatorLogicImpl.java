/*
 * Builds budget data for one budget type from account balance records. createBudgetData loads
 * balances for a source year and code ranges, turns each into a detail row stamped with the
 * company, target year and budget type code, and adds a header. It then loads the budget type
 * master and sorts the rows with a comparator whose key depends on that master's flags. Adjacent
 * rows with equal keys are folded into one row with summed amounts, and each of the twelve amounts
 * is then scaled and rounded. The company code and master record live in instance fields for one
 * call, and the comparator, merger and rounding all read the master, so it must be loaded before
 * sorting.
 */
package jp.co.zaltefen.trans.account.bg.logic.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.zaltefen.trans.account.bg.dao.BG_SYU_MSTDao;
import jp.co.zaltefen.trans.account.bg.entity.BGDataParam;
import jp.co.zaltefen.trans.account.bg.entity.BGInfo;
import jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZAN;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZAN_HDR;
import jp.co.zaltefen.trans.account.bg.logic.OldBalanceBudgetDataCreatorLogic;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.KRZ_ZANDao;
import jp.co.zaltefen.trans.master.entity.KRZ_ZAN;

/**
 * Only createBudgetData is meant to be entered from outside; every private helper and the
 * comparator rely on fields that it sets first.
 */
public class OldBalanceBudgetDataCreatorLogicImpl extends BudgetDataCreatorLogicImpl implements
    OldBalanceBudgetDataCreatorLogic {

    /**
     * Company code of the current request, set at the start of createBudgetData and copied into
     * the header and every detail row.
     */
    private String companyCode;

    /**
     * Budget type master for the current request. It is null until createBudgetData loads it, and
     * OrderByBGDate, doMerger and doRoundKin all dereference it, so none of them may run before it
     * is set.
     */
    BG_SYU_MST bgSyuMst;

    /**
     * KRZ_ZAN dao
     */
    private KRZ_ZANDao krzZanDao;

    /**
     * 予算種区分マスタ
     */
    private BG_SYU_MSTDao bgSyuMstDao;

    /**
     * ORDER BY KAI_CODE NENDO BG_SYU_CODE DEP_CODE KMK_CODE HKM_CODE UKM_CODE TRI_CODE EMP_CODE KNR_CODE_1
     * KNR_CODE_2 KNR_CODE_3 KNR_CODE_4 KNR_CODE_5 KNR_CODE_6
     */
    private class OrderByBGDate implements Comparator<BG_ZAN> {

        /**
         * BG_ZANの順序並び替え
         * 
         * @param BgZanFir BG_ZAN
         * @param BgZanSec BG_ZAN
         * @return 比較結果
         * @see java.util.Comparator#compare(T, T)
         */
        @Override
        public int compare(BG_ZAN BgZanFir, BG_ZAN BgZanSec) {

            // Each first-row value is dereferenced with equals below, so a null key field throws
            // NullPointerException; rows built by createBgZanDetail pass every key through
            // Util.avoidNull before sorting.
            String strKaicodeFir = BgZanFir.getKAI_CODE();
            String strKaicodeSec = BgZanSec.getKAI_CODE();

            String strNENDOFir = BgZanFir.getNENDO();
            String strNENDOSec = BgZanSec.getNENDO();

            String strBgSyuCodeFir = BgZanFir.getBG_SYU_CODE();
            String strBgSyuCodeSec = BgZanSec.getBG_SYU_CODE();

            String strDepCodeFir = BgZanFir.getDEP_CODE();
            String strDepCodeSec = BgZanSec.getDEP_CODE();

            String strKmkCodeFir = BgZanFir.getKMK_CODE();
            String strKmkCodeSec = BgZanSec.getKMK_CODE();

            String strHkmCodeFir = BgZanFir.getHKM_CODE();
            String strHkmCodeSec = BgZanSec.getHKM_CODE();

            String strUkmCodeFir = BgZanFir.getUKM_CODE();
            String strUkmCodeSec = BgZanSec.getUKM_CODE();

            String strTriCodeFir = BgZanFir.getTRI_CODE();
            String strTriCodeSec = BgZanSec.getTRI_CODE();

            String strEmpCodeFir = BgZanFir.getEMP_CODE();
            String strEmpCodeSec = BgZanSec.getEMP_CODE();

            String strKnrCode1Fir = BgZanFir.getKNR_CODE_1();
            String strKnrCode1Sec = BgZanSec.getKNR_CODE_1();

            String strKnrCode2Fir = BgZanFir.getKNR_CODE_2();
            String strKnrCode2Sec = BgZanSec.getKNR_CODE_2();

            String strKnrCode3Fir = BgZanFir.getKNR_CODE_3();
            String strKnrCode3Sec = BgZanSec.getKNR_CODE_3();

            String strKnrCode4Fir = BgZanFir.getKNR_CODE_4();
            String strKnrCode4Sec = BgZanSec.getKNR_CODE_4();

            String strKnrCode5Fir = BgZanFir.getKNR_CODE_5();
            String strKnrCode5Sec = BgZanSec.getKNR_CODE_5();

            String strKnrCode6Fir = BgZanFir.getKNR_CODE_6();
            String strKnrCode6Sec = BgZanSec.getKNR_CODE_6();

            // Keys are compared in the order company, year, budget type, department, account, and
            // the first differing key decides. String.compareTo compares characters, so DEP_CODE
            // "100" sorts before "20".
            if (!strKaicodeFir.equals(strKaicodeSec)) return strKaicodeFir.compareTo(strKaicodeSec);
            if (!strNENDOFir.equals(strNENDOSec)) return strNENDOFir.compareTo(strNENDOSec);
            if (!strBgSyuCodeFir.equals(strBgSyuCodeSec)) return strBgSyuCodeFir.compareTo(strBgSyuCodeSec);
            if (!strDepCodeFir.equals(strDepCodeSec)) return strDepCodeFir.compareTo(strDepCodeSec);
            if (!strKmkCodeFir.equals(strKmkCodeSec)) return strKmkCodeFir.compareTo(strKmkCodeSec);
            // The sub-account code counts only when KMK_KBN is not ITEM. Under ITEM, rows that
            // differ only here compare as equal, which keeps them adjacent for doMerger.
            if (!strHkmCodeFir.equals(strHkmCodeSec) && bgSyuMst.getKMK_KBN() != BG_SYU_MST.KMK_KBN.ITEM) {
                return strHkmCodeFir.compareTo(strHkmCodeSec);
            }
            // The breakdown code counts only when KMK_KBN is BREAKDOWN, a narrower condition than
            // the sub-account one above.
            if (!strUkmCodeFir.equals(strUkmCodeSec) && bgSyuMst.getKMK_KBN() == BG_SYU_MST.KMK_KBN.BREAKDOWN) {

                return strUkmCodeFir.compareTo(strUkmCodeSec);
            }
            // Partner, employee and the six management codes each join the key only when the
            // master's matching flag is on. This mirrors the fields doMerger requires to match.
            if (!strTriCodeFir.equals(strTriCodeSec) && bgSyuMst.isTRI_KBN()) {
                return strTriCodeFir.compareTo(strTriCodeSec);
            }
            if (!strEmpCodeFir.equals(strEmpCodeSec) && bgSyuMst.isEMP_KBN()) {
                return strEmpCodeFir.compareTo(strEmpCodeSec);
            }
            if (!strKnrCode1Fir.equals(strKnrCode1Sec) && bgSyuMst.isKNR_KBN_1()) {
                return strKnrCode1Fir.compareTo(strKnrCode1Sec);
            }
            if (!strKnrCode2Fir.equals(strKnrCode2Sec) && bgSyuMst.isKNR_KBN_2()) {
                return strKnrCode2Fir.compareTo(strKnrCode2Sec);
            }
            if (!strKnrCode3Fir.equals(strKnrCode3Sec) && bgSyuMst.isKNR_KBN_3()) {
                return strKnrCode3Fir.compareTo(strKnrCode3Sec);
            }
            if (!strKnrCode4Fir.equals(strKnrCode4Sec) && bgSyuMst.isKNR_KBN_4()) {
                return strKnrCode4Fir.compareTo(strKnrCode4Sec);
            }
            if (!strKnrCode5Fir.equals(strKnrCode5Sec) && bgSyuMst.isKNR_KBN_5()) {
                return strKnrCode5Fir.compareTo(strKnrCode5Sec);
            }
            if (!strKnrCode6Fir.equals(strKnrCode6Sec) && bgSyuMst.isKNR_KBN_6()) {
                return strKnrCode6Fir.compareTo(strKnrCode6Sec);
            }
            // A result of 0 marks rows that doMerger will fold together. Collections.sort is
            // stable, so such rows keep the order the DAO returned them in.
            return 0;
        }
    }

    /**
     * KRZ_ZAN daoの設定
     * 
     * @param krzZanDao KRZ_ZAN dao
     */
    public void setKRZ_ZANDao(KRZ_ZANDao krzZanDao) {
        // Must be injected before createBudgetData, which calls the DAO without a null check.
        this.krzZanDao = krzZanDao;
    }

    /**
     * 予算種区分マスタdaoの設定
     * 
     * @param bgSyuMstDao 予算種区分マスタdao
     */
    @Override
    public void setBG_SYU_MSTDao(BG_SYU_MSTDao bgSyuMstDao) {
        // Must also be set before createBudgetData, which reads the master through this DAO after
        // building the detail rows.
        this.bgSyuMstDao = bgSyuMstDao;
    }

    /**
     * 予算作成
     * 
     * @param param 作成条件
     * @return 作成した予算データ
     */
    @Override
    public BGInfo createBudgetData(BGDataParam param) {

        // Stored first because createBgZanHdrHead and createBgZanDetail read this field instead of
        // taking the code as an argument. Integer.parseInt in the query call throws
        // NumberFormatException if the source year is not numeric.
        this.companyCode = param.getCompanyCode();
        // 口座残高の取得
        List<KRZ_ZAN> lstKrzZan = krzZanDao.getKrzZanInfoByBG(param.getCompanyCode(), Integer.parseInt(param
            .getStrYear()), param.getBeginKmkCode(), param.getEndKmkCode(), param.getBeginDepCode(), param.getEndDepCode());

        // With no balances for the source year and ranges, null is returned before the header, the
        // master lookup or any sorting.
        if (lstKrzZan.size() < 1) return null;

        BGInfo bgInfo = new BGInfo();

        // ヘッダ情報を作成

        this.createBgZanHdrHead(bgInfo, String.valueOf(param.getMakingYear()), param.getMakingSyuCode());

        // One detail row is built per balance, in DAO order. The source year only selects
        // balances; every row is stamped with the making year and budget type code instead.
        List<BG_ZAN> lstDetailData = new ArrayList<BG_ZAN>();
        for (KRZ_ZAN krzZan : lstKrzZan) {
            BG_ZAN bgZan = new BG_ZAN();
            // BG予算データ詳細を作成
            createBgZanDetail(krzZan, bgZan, param.getMakingYear(), param.getMakingSyuCode());
            lstDetailData.add(bgZan);
        }

        // Loaded after the rows are built but before sorting, because OrderByBGDate reads this
        // field.
        bgSyuMst = bgSyuMstDao.getBG_SYU_MSTByKaicodeBgsyucode(companyCode, param.getMakingSyuCode());

        // A missing master discards the header and rows already built. It returns the same null as
        // an empty balance list.
        if (bgSyuMst == null) return null;

        // 予算種の勘定区分と予算種区分より残高を統合する

        Collections.sort(lstDetailData, new OrderByBGDate());

        // doMerger only folds neighbouring rows, so it depends on the sort above having placed
        // every set of equal-key rows together.
        lstDetailData = doMerger(lstDetailData);

        bgInfo.setDetailData(lstDetailData);
        // 金額の丸め
        for (BG_ZAN bgZan : bgInfo.getDetailData()) {
            // Rounding runs after merging, so each total is summed at full precision and rounded
            // once. With thousands scaling, 1400 plus 1400 gives 2800, which becomes 2.8 before
            // the rounding step, instead of each 1.4 being rounded separately.
            bgZan.setZAN_1(doRoundKin(bgZan.getZAN_1()));
            bgZan.setZAN_2(doRoundKin(bgZan.getZAN_2()));
            bgZan.setZAN_3(doRoundKin(bgZan.getZAN_3()));
            bgZan.setZAN_4(doRoundKin(bgZan.getZAN_4()));
            bgZan.setZAN_5(doRoundKin(bgZan.getZAN_5()));
            bgZan.setZAN_6(doRoundKin(bgZan.getZAN_6()));
            bgZan.setZAN_7(doRoundKin(bgZan.getZAN_7()));
            bgZan.setZAN_8(doRoundKin(bgZan.getZAN_8()));
            bgZan.setZAN_9(doRoundKin(bgZan.getZAN_9()));
            bgZan.setZAN_10(doRoundKin(bgZan.getZAN_10()));
            bgZan.setZAN_11(doRoundKin(bgZan.getZAN_11()));
            bgZan.setZAN_12(doRoundKin(bgZan.getZAN_12()));
        }
        return bgInfo;
    }

    /**
     * BG予算データヘッダを作成
     * 
     * @param bGInfo 予算データ
     * @param strYear 年度
     * @param strBgSyuCode 予算種コード
     */
    private void createBgZanHdrHead(BGInfo bGInfo, String strYear, String strBgSyuCode) {
        // The header takes its year and type from the making parameters, not the source year, so
        // it matches the detail rows.
        BG_ZAN_HDR headerData = new BG_ZAN_HDR();

        headerData.setKAI_CODE(companyCode);

        headerData.setNENDO(strYear);

        headerData.setBG_SYU_CODE(strBgSyuCode);

        // A newly built header starts with both flags at 0 and both dates null.
        headerData.setBG_UPD_KBN(0);

        headerData.setFIX_DATE(null);

        headerData.setCAN_DATE(null);

        headerData.setBG_HAITA_KBN(0);

        bGInfo.setHeaderData(headerData);
    }

    /**
     * BG予算データ詳細を作成
     * 
     * @param krzZan 口座残高
     * @param bgZan 作成先の予算データ詳細
     * @param strYear 年度
     * @param strBgSyuCode 予算種コード
     */
    private void createBgZanDetail(KRZ_ZAN krzZan, BG_ZAN bgZan, String strYear, String strBgSyuCode) {

        // 会社コード
        bgZan.setKAI_CODE(Util.avoidNull(companyCode));
        // 年度
        bgZan.setNENDO(Util.avoidNull(strYear));
        // 予算種コード
        bgZan.setBG_SYU_CODE(Util.avoidNull(strBgSyuCode));
        // 部門コード
        bgZan.setDEP_CODE(Util.avoidNull(krzZan.getKRZ_DEP_CODE()));
        // 科目コード
        bgZan.setKMK_CODE(Util.avoidNull(krzZan.getKRZ_KMK_CODE()));
        // 補助科目コード
        bgZan.setHKM_CODE(Util.avoidNull(krzZan.getKRZ_HKM_CODE()));
        // 内訳科目コード
        bgZan.setUKM_CODE(Util.avoidNull(krzZan.getKRZ_UKM_CODE()));
        // 取引先コード
        bgZan.setTRI_CODE(Util.avoidNull(krzZan.getKRZ_TRI_CODE()));
        // 社員コード
        bgZan.setEMP_CODE(Util.avoidNull(krzZan.getKRZ_EMP_CODE()));
        // 管理コード1
        bgZan.setKNR_CODE_1(Util.avoidNull(krzZan.getKRZ_KNR_CODE_1()));
        // 管理コード2
        bgZan.setKNR_CODE_2(Util.avoidNull(krzZan.getKRZ_KNR_CODE_2()));
        // 管理コード3
        bgZan.setKNR_CODE_3(Util.avoidNull(krzZan.getKRZ_KNR_CODE_3()));
        // 管理コード4
        bgZan.setKNR_CODE_4(Util.avoidNull(krzZan.getKRZ_KNR_CODE_4()));
        // 管理コード5
        bgZan.setKNR_CODE_5(Util.avoidNull(krzZan.getKRZ_KNR_CODE_5()));
        // 管理コード6
        bgZan.setKNR_CODE_6(Util.avoidNull(krzZan.getKRZ_KNR_CODE_6()));

        // A null amount becomes BigDecimal.ZERO. This lets doMerger and doRoundKin call add and
        // divide on every amount without null checks.
        bgZan.setZAN_1((krzZan.getKRZ_ZAN_1() == null) ? BigDecimal.ZERO : krzZan.getKRZ_ZAN_1());//金額
        bgZan.setZAN_2((krzZan.getKRZ_ZAN_2() == null) ? BigDecimal.ZERO : krzZan.getKRZ_ZAN_2());//金額
        bgZan.setZAN_3((krzZan.getKRZ_ZAN_3() == null) ? BigDecimal.ZERO : krzZan.getKRZ_ZAN_3());//金額
        bgZan.setZAN_4((krzZan.getKRZ_ZAN_4() == null) ? BigDecimal.ZERO : krzZan.getKRZ_ZAN_4());//金額
        bgZan.setZAN_5((krzZan.getKRZ_ZAN_5() == null) ? BigDecimal.ZERO : krzZan.getKRZ_ZAN_5());//金額
        bgZan.setZAN_6((krzZan.getKRZ_ZAN_6() == null) ? BigDecimal.ZERO : krzZan.getKRZ_ZAN_6());//金額
        bgZan.setZAN_7((krzZan.getKRZ_ZAN_7() == null) ? BigDecimal.ZERO : krzZan.getKRZ_ZAN_7());//金額
        bgZan.setZAN_8((krzZan.getKRZ_ZAN_8() == null) ? BigDecimal.ZERO : krzZan.getKRZ_ZAN_8());//金額
        bgZan.setZAN_9((krzZan.getKRZ_ZAN_9() == null) ? BigDecimal.ZERO : krzZan.getKRZ_ZAN_9());//金額
        bgZan.setZAN_10((krzZan.getKRZ_ZAN_10() == null) ? BigDecimal.ZERO : krzZan.getKRZ_ZAN_10());//金額
        bgZan.setZAN_11((krzZan.getKRZ_ZAN_11() == null) ? BigDecimal.ZERO : krzZan.getKRZ_ZAN_11());//金額
        bgZan.setZAN_12((krzZan.getKRZ_ZAN_12() == null) ? BigDecimal.ZERO : krzZan.getKRZ_ZAN_12());//金額

    }

    /**
     * 予算種の勘定区分と予算種区分より残高を統合する
     * 
     * @param lstBgZan 並び替え済みの残高情報
     * @return 統合後の残高情報
     */
    private List<BG_ZAN> doMerger(List<BG_ZAN> lstBgZan) {
        // Output list. zan1 to zan12 accumulate every row of the current key group except its
        // last, and that last row carries the total.
        List<BG_ZAN> lstBgZanTemp = new ArrayList<BG_ZAN>();
        BigDecimal zan1 = BigDecimal.ZERO;
        BigDecimal zan2 = BigDecimal.ZERO;
        BigDecimal zan3 = BigDecimal.ZERO;
        BigDecimal zan4 = BigDecimal.ZERO;
        BigDecimal zan5 = BigDecimal.ZERO;
        BigDecimal zan6 = BigDecimal.ZERO;
        BigDecimal zan7 = BigDecimal.ZERO;
        BigDecimal zan8 = BigDecimal.ZERO;
        BigDecimal zan9 = BigDecimal.ZERO;
        BigDecimal zan10 = BigDecimal.ZERO;
        BigDecimal zan11 = BigDecimal.ZERO;
        BigDecimal zan12 = BigDecimal.ZERO;

        // 補助コード
        boolean blnHkmCode = false;
        // A bln flag set true means that field is ignored when matching neighbours and is cleared
        // to null on emitted rows. Under ITEM, the sub-account code is ignored.
        if (bgSyuMst.getKMK_KBN() == BG_SYU_MST.KMK_KBN.ITEM) {
            blnHkmCode = true;
        }

        // 内訳コード
        boolean blnUkmCode = false;
        // The breakdown code is ignored under both ITEM and SUB, so an ITEM budget merges across
        // both sub-account and breakdown codes.
        if (bgSyuMst.getKMK_KBN() == BG_SYU_MST.KMK_KBN.ITEM || bgSyuMst.getKMK_KBN() == BG_SYU_MST.KMK_KBN.SUB) {
            blnUkmCode = true;
        }

        // 取引先コード
        boolean blnTriCode = false;
        // Partner, employee and management codes are ignored exactly when the master's flag for
        // them is off, the reverse of the condition OrderByBGDate uses to include them.
        if (!bgSyuMst.isTRI_KBN()) {
            blnTriCode = true;
        }

        // 社員コード
        boolean blnEmpCode = false;
        if (!bgSyuMst.isEMP_KBN()) {
            blnEmpCode = true;
        }
        // 管理コード1
        boolean blnKnrCode1 = false;
        if (!bgSyuMst.isKNR_KBN_1()) {
            blnKnrCode1 = true;
        }

        // 管理コード2
        boolean blnKnrCode2 = false;
        if (!bgSyuMst.isKNR_KBN_2()) {
            blnKnrCode2 = true;
        }

        // 管理コード3
        boolean blnKnrCode3 = false;
        if (!bgSyuMst.isKNR_KBN_3()) {
            blnKnrCode3 = true;
        }

        // 管理コード4
        boolean blnKnrCode4 = false;
        if (!bgSyuMst.isKNR_KBN_4()) {
            blnKnrCode4 = true;
        }

        // 管理コード5
        boolean blnKnrCode5 = false;
        if (!bgSyuMst.isKNR_KBN_5()) {
            blnKnrCode5 = true;
        }

        // 管理コード6
        boolean blnKnrCode6 = false;
        if (!bgSyuMst.isKNR_KBN_6()) {
            blnKnrCode6 = true;
        }

        // Each row is matched against its predecessor. A group's earlier rows go into the
        // accumulators, and its last row absorbs them when the key changes or the list ends. For
        // rows A=10, A=20, B=5: i=1 adds 10, then i=2 emits A as 20+10=30 and, as the final row, B
        // as 5.
        for (int i = 0; i < lstBgZan.size(); i++) {
            BG_ZAN bgZanBef = null;
            BG_ZAN bgZanCur = lstBgZan.get(i);
            // The first row is compared with itself, so it always counts as matching; the i != 0
            // check below keeps it from being added twice.
            if (i == 0) {
                bgZanBef = bgZanCur;
            } else {
                bgZanBef = lstBgZan.get(i - 1);
            }

            // 前の行と同じキーなら金額を累計する
            if (bgZanBef.getKAI_CODE().equals(bgZanCur.getKAI_CODE()) && bgZanBef.getNENDO().equals(
                bgZanCur.getNENDO()) && bgZanBef.getBG_SYU_CODE().equals(bgZanCur.getBG_SYU_CODE())
                && bgZanBef.getDEP_CODE().equals(bgZanCur.getDEP_CODE()) && bgZanBef.getKMK_CODE().equals(
                    bgZanCur.getKMK_CODE()) && (bgZanBef.getHKM_CODE().equals(bgZanCur.getHKM_CODE()) || blnHkmCode)
                && (bgZanBef.getUKM_CODE().equals(bgZanCur.getUKM_CODE()) || blnUkmCode) && (bgZanBef.getTRI_CODE()
                    .equals(bgZanCur.getTRI_CODE()) || blnTriCode) && (bgZanBef.getEMP_CODE().equals(
                    bgZanCur.getEMP_CODE()) || blnEmpCode)
                && (bgZanBef.getKNR_CODE_1().equals(bgZanCur.getKNR_CODE_1()) || blnKnrCode1)
                && (bgZanBef.getKNR_CODE_2().equals(bgZanCur.getKNR_CODE_2()) || blnKnrCode2)
                && (bgZanBef.getKNR_CODE_3().equals(bgZanCur.getKNR_CODE_3()) || blnKnrCode3)
                && (bgZanBef.getKNR_CODE_4().equals(bgZanCur.getKNR_CODE_4()) || blnKnrCode4)
                && (bgZanBef.getKNR_CODE_5().equals(bgZanCur.getKNR_CODE_5()) || blnKnrCode5)
                && (bgZanBef.getKNR_CODE_6().equals(bgZanCur.getKNR_CODE_6()) || blnKnrCode6)) {

                // Adds the previous row, not the current one, because the current row may be the
                // last of its group and will then receive the totals itself.
                if (i != 0) {
                    zan1 = zan1.add(bgZanBef.getZAN_1());
                    zan2 = zan2.add(bgZanBef.getZAN_2());
                    zan3 = zan3.add(bgZanBef.getZAN_3());
                    zan4 = zan4.add(bgZanBef.getZAN_4());
                    zan5 = zan5.add(bgZanBef.getZAN_5());
                    zan6 = zan6.add(bgZanBef.getZAN_6());
                    zan7 = zan7.add(bgZanBef.getZAN_7());
                    zan8 = zan8.add(bgZanBef.getZAN_8());
                    zan9 = zan9.add(bgZanBef.getZAN_9());
                    zan10 = zan10.add(bgZanBef.getZAN_10());
                    zan11 = zan11.add(bgZanBef.getZAN_11());
                    zan12 = zan12.add(bgZanBef.getZAN_12());
                }

            } else {
                // The new object is replaced at once, so the emitted row is the list element
                // bgZanBef itself, changed in place.
                BG_ZAN bgZan = new BG_ZAN();
                bgZan = bgZanBef;
                // Ignored fields are nulled only on emitted rows. bgZanBef is never compared again
                // after this, since the next iteration compares the row after it.
                if (blnHkmCode) bgZan.setHKM_CODE(null);
                if (blnUkmCode) bgZan.setUKM_CODE(null);
                if (blnTriCode) bgZan.setTRI_CODE(null);
                if (blnEmpCode) bgZan.setEMP_CODE(null);
                if (blnKnrCode1) bgZan.setKNR_CODE_1(null);
                if (blnKnrCode2) bgZan.setKNR_CODE_2(null);
                if (blnKnrCode3) bgZan.setKNR_CODE_3(null);
                if (blnKnrCode4) bgZan.setKNR_CODE_4(null);
                if (blnKnrCode5) bgZan.setKNR_CODE_5(null);
                if (blnKnrCode6) bgZan.setKNR_CODE_6(null);
                // The finished group's last row ends with its own amounts plus everything
                // accumulated from its predecessors.
                bgZan.setZAN_1(bgZan.getZAN_1().add(zan1));
                bgZan.setZAN_2(bgZan.getZAN_2().add(zan2));
                bgZan.setZAN_3(bgZan.getZAN_3().add(zan3));
                bgZan.setZAN_4(bgZan.getZAN_4().add(zan4));
                bgZan.setZAN_5(bgZan.getZAN_5().add(zan5));
                bgZan.setZAN_6(bgZan.getZAN_6().add(zan6));
                bgZan.setZAN_7(bgZan.getZAN_7().add(zan7));
                bgZan.setZAN_8(bgZan.getZAN_8().add(zan8));
                bgZan.setZAN_9(bgZan.getZAN_9().add(zan9));
                bgZan.setZAN_10(bgZan.getZAN_10().add(zan10));
                bgZan.setZAN_11(bgZan.getZAN_11().add(zan11));
                bgZan.setZAN_12(bgZan.getZAN_12().add(zan12));
                // Emitted rows keep sorted order, so the output is ordered by the same key as the
                // input.
                lstBgZanTemp.add(bgZan);

                // Reset so that the new group starting at bgZanCur begins from zero.
                zan1 = BigDecimal.ZERO;
                zan2 = BigDecimal.ZERO;
                zan3 = BigDecimal.ZERO;
                zan4 = BigDecimal.ZERO;
                zan5 = BigDecimal.ZERO;
                zan6 = BigDecimal.ZERO;
                zan7 = BigDecimal.ZERO;
                zan8 = BigDecimal.ZERO;
                zan9 = BigDecimal.ZERO;
                zan10 = BigDecimal.ZERO;
                zan11 = BigDecimal.ZERO;
                zan12 = BigDecimal.ZERO;

            }

            // The final row has no successor to trigger a key change, so it is emitted here. It
            // carries accumulated totals if it closes a multi-row group, or its own amounts if a
            // key change in this same iteration just reset the accumulators.
            if (i == lstBgZan.size() - 1) {
                BG_ZAN bgZan = new BG_ZAN();
                bgZan = bgZanCur;
                if (blnHkmCode) bgZan.setHKM_CODE(null);
                if (blnUkmCode) bgZan.setUKM_CODE(null);
                if (blnTriCode) bgZan.setTRI_CODE(null);
                if (blnEmpCode) bgZan.setEMP_CODE(null);
                if (blnKnrCode1) bgZan.setKNR_CODE_1(null);
                if (blnKnrCode2) bgZan.setKNR_CODE_2(null);
                if (blnKnrCode3) bgZan.setKNR_CODE_3(null);
                if (blnKnrCode4) bgZan.setKNR_CODE_4(null);
                if (blnKnrCode5) bgZan.setKNR_CODE_5(null);
                if (blnKnrCode6) bgZan.setKNR_CODE_6(null);
                bgZan.setZAN_1(bgZan.getZAN_1().add(zan1));
                bgZan.setZAN_2(bgZan.getZAN_2().add(zan2));
                bgZan.setZAN_3(bgZan.getZAN_3().add(zan3));
                bgZan.setZAN_4(bgZan.getZAN_4().add(zan4));
                bgZan.setZAN_5(bgZan.getZAN_5().add(zan5));
                bgZan.setZAN_6(bgZan.getZAN_6().add(zan6));
                bgZan.setZAN_7(bgZan.getZAN_7().add(zan7));
                bgZan.setZAN_8(bgZan.getZAN_8().add(zan8));
                bgZan.setZAN_9(bgZan.getZAN_9().add(zan9));
                bgZan.setZAN_10(bgZan.getZAN_10().add(zan10));
                bgZan.setZAN_11(bgZan.getZAN_11().add(zan11));
                bgZan.setZAN_12(bgZan.getZAN_12().add(zan12));
                lstBgZanTemp.add(bgZan);
            }
        }

        // Each input row is either folded into a total or emitted once. For a one-row list, i=0
        // takes the matching branch without adding anything, and the last-row branch then emits
        // the row.
        return lstBgZanTemp;
    }

    /**
     * 金額の丸め
     * 
     * @param kin 金額
     * @return 丸金額
     */
    private BigDecimal doRoundKin(BigDecimal kin) {
        // 千円・百万円区分

        if (bgSyuMst.getKIN_KETA_KBN() == 2) {
            // BigDecimal.divide without a scale is exact, and for 1000 it always succeeds because
            // 1000 has no prime factors other than 2 and 5; 1234567 becomes 1234.567.
            kin = kin.divide(new BigDecimal(1000));
        } else if (bgSyuMst.getKIN_KETA_KBN() == 3) {
            // Same exact division by one million, so 1234567 becomes 1.234567. Any other
            // KIN_KETA_KBN leaves the amount unscaled.
            kin = kin.divide(new BigDecimal(1000000));
        }
        // 端数区分
        if (bgSyuMst.getFRA_KBN() == 1) {
            // The scaled amount is reduced to 0 decimal places by the DecimalUtil method that
            // FRA_KBN selects: 1 uses roundNum, 2 truncateNum and 3 ceilingNum.
            return DecimalUtil.roundNum(kin, 0);
        } else if (bgSyuMst.getFRA_KBN() == 2) {
            return DecimalUtil.truncateNum(kin, 0);
        } else if (bgSyuMst.getFRA_KBN() == 3) {
            return DecimalUtil.ceilingNum(kin, 0);
        }
        // For any other FRA_KBN the amount becomes ZERO rather than staying unrounded, so all
        // twelve amounts of every row come out as zero.
        return BigDecimal.ZERO;
    }
}
