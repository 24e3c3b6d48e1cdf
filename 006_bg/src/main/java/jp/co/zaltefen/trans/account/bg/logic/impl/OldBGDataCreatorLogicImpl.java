/*
 * Builds a budget data set for a target year and budget type from budget data that has already
 * been compiled. createBudgetData gets the source header and detail rows through a BGDataOperLogic
 * component from the container. It rewrites the header for the target and copies each detail row
 * under the target keys. It then loads the budget type master into a field that the sort
 * comparator, doMerger and doRoundKin all read, so the master must be loaded before any of them
 * runs. The copied rows are sorted, rows that share a key are merged into one with summed monthly
 * amounts, and each amount is then scaled and rounded as the master specifies.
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
import jp.co.zaltefen.trans.account.bg.logic.BGDataOperLogic;
import jp.co.zaltefen.trans.account.bg.logic.OldBGDataCreatorLogic;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;

/**
 * Relies on two collaborators supplied from outside: the container passed to the constructor and
 * the master DAO set through the setter; both must be in place before createBudgetData is called.
 */
public class OldBGDataCreatorLogicImpl extends BudgetDataCreatorLogicImpl implements OldBGDataCreatorLogic {

    /**
     * seasar S2Container
     */
    private S2Container container = null;

    /** 予算種目マスタ */
    BG_SYU_MST bgSyuMst;
    /**
     * Read once per createBudgetData call; its result goes into bgSyuMst above, so each call
     * replaces the master that the comparator, doMerger and doRoundKin see.
     */
    private BG_SYU_MSTDao bgSyuMstDao;
    /**
     * Injection point for the master DAO; createBudgetData calls it directly, so it has to be set
     * before that method runs.
     */
    @Override
    public void setBG_SYU_MSTDao(BG_SYU_MSTDao bgSyuMstDao) {
        this.bgSyuMstDao = bgSyuMstDao;
    }

    /**
     * コンストラクタ
     *
     * @param container
     */
    public OldBGDataCreatorLogicImpl(S2Container container) {
        // The container is only read in createBudgetData, where the data-access component is
        // looked up by name on every call.
        this.container = container;

    }

    /**
     * 編成済みの予算データから集計し、作成年度の予算データを作成する。
     *
     * @param param
     * @return BGInfo
     */
    @Override
    public BGInfo createBudgetData(BGDataParam param) {

        // Looked up by component name rather than injected; the string must match the name the
        // component is registered under in the container.
        BGDataOperLogic logic = (BGDataOperLogic) container.getComponent("bg-BGDataOperLogic");

        // Reads the already compiled source budget for the range described by param; the header
        // object it returns is edited in place and becomes the target header.
        BGInfo bgInfo = logic.referRange(param);

        // A null or empty result goes back unchanged through the else branch, so the caller sees
        // exactly what referRange returned.
        if (!Util.isNullOrEmpty(bgInfo)) {

            // The source header becomes the target header: year and type code come from the making
            // values in param, BG_UPD_KBN and BG_HAITA_KBN go back to 0, and FIX_DATE and CAN_DATE
            // are cleared.
            BG_ZAN_HDR bgZanHdr = bgInfo.getHeaderData();
            bgZanHdr.setNENDO(param.getMakingYear());
            bgZanHdr.setBG_SYU_CODE(param.getMakingSyuCode());
            bgZanHdr.setBG_UPD_KBN(0);
            bgZanHdr.setFIX_DATE(null);
            bgZanHdr.setCAN_DATE(null);
            bgZanHdr.setBG_HAITA_KBN(0);

            List<BG_ZAN> bgZanData = bgInfo.getDetailData();
            // New row objects are built for the target, so the source detail rows are not
            // modified; only the key and amount fields set below are carried over, and other
            // BG_ZAN fields keep their defaults.
            List<BG_ZAN> detailData = new ArrayList<BG_ZAN>();

            BG_ZAN detailBgZan;
            for (int i = 0; i < bgZanData.size(); i++) {
                detailBgZan = new BG_ZAN();

                // Every copied row gets the header's company code and the target year and type, so
                // these three keys are equal across all rows in the sort and merge below, and only
                // the remaining codes decide order and grouping.
                detailBgZan.setKAI_CODE(bgZanHdr.getKAI_CODE());
                detailBgZan.setNENDO(param.getMakingYear());
                detailBgZan.setBG_SYU_CODE(param.getMakingSyuCode());
                detailBgZan.setDEP_CODE(bgZanData.get(i).getDEP_CODE());
                detailBgZan.setKMK_CODE(bgZanData.get(i).getKMK_CODE());
                detailBgZan.setHKM_CODE(bgZanData.get(i).getHKM_CODE());
                detailBgZan.setUKM_CODE(bgZanData.get(i).getUKM_CODE());
                detailBgZan.setTRI_CODE(bgZanData.get(i).getTRI_CODE());
                detailBgZan.setEMP_CODE(bgZanData.get(i).getEMP_CODE());
                detailBgZan.setKNR_CODE_1(bgZanData.get(i).getKNR_CODE_1());
                detailBgZan.setKNR_CODE_2(bgZanData.get(i).getKNR_CODE_2());
                detailBgZan.setKNR_CODE_3(bgZanData.get(i).getKNR_CODE_3());
                detailBgZan.setKNR_CODE_4(bgZanData.get(i).getKNR_CODE_4());
                detailBgZan.setKNR_CODE_5(bgZanData.get(i).getKNR_CODE_5());
                detailBgZan.setKNR_CODE_6(bgZanData.get(i).getKNR_CODE_6());
                detailBgZan.setZAN_1(bgZanData.get(i).getZAN_1());
                detailBgZan.setZAN_2(bgZanData.get(i).getZAN_2());
                detailBgZan.setZAN_3(bgZanData.get(i).getZAN_3());
                detailBgZan.setZAN_4(bgZanData.get(i).getZAN_4());
                detailBgZan.setZAN_5(bgZanData.get(i).getZAN_5());
                detailBgZan.setZAN_6(bgZanData.get(i).getZAN_6());
                detailBgZan.setZAN_7(bgZanData.get(i).getZAN_7());
                detailBgZan.setZAN_8(bgZanData.get(i).getZAN_8());
                detailBgZan.setZAN_9(bgZanData.get(i).getZAN_9());
                detailBgZan.setZAN_10(bgZanData.get(i).getZAN_10());
                detailBgZan.setZAN_11(bgZanData.get(i).getZAN_11());
                detailBgZan.setZAN_12(bgZanData.get(i).getZAN_12());

                detailData.add(detailBgZan);
            }

            // Loaded after the copy but before sorting, because the comparator, doMerger and
            // doRoundKin all read this field.
            bgSyuMst = bgSyuMstDao.getBG_SYU_MSTByKaicodeBgsyucode(param.getCompanyCode(), param.getMakingSyuCode());
            // 予算種目マスタ情報が取得できない場合
            if (Util.isNullOrEmpty(bgSyuMst)) {
                // A missing master ends the run with null even though source data was found; by
                // this point the header has already been rewritten.
                return null;
            }

            // Sorting places rows with equal keys next to each other; doMerger only compares each
            // row with its neighbour, so rows with the same key that are not adjacent would stay
            // separate.
            Collections.sort(detailData, new OrderByBGDate());

            // The merged list replaces the detail list on bgInfo, so the rounding loop below works
            // on merged rows.
            detailData = doMerger(detailData);
            bgInfo.setDetailData(detailData);

            // Rounding comes after merging, so sums are built from unrounded amounts. Example with
            // thousands scaling and half-up rounding: two rows of 600 merge to 1200, which becomes
            // 1; rounding each row first would have given 1 + 1 = 2.
            for (BG_ZAN bgZan : bgInfo.getDetailData()) {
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

        } else {
            return bgInfo;
        }

    }

    /**
     * @param bgData
     * @return TRI_CODE、EMP_CODE、KNR_CODE_1〜6がnullのデータを上のデータにマージしたINSERTデータ
     */
    private List<BG_ZAN> doMerger(List<BG_ZAN> bgData) {

        // Output list; a row is added only when a group ends, either on a key change or at the
        // last row.
        List<BG_ZAN> tmpBgData = new ArrayList<BG_ZAN>();
        // Running totals of the twelve monthly amounts for the rows of the current group,
        // excluding the row that is finally written out for that group.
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
        // Each flag is true when its code is to be ignored: the code is cleared on every output
        // row and skipped when deciding whether two rows belong together. The sub-account code is
        // ignored for KMK_KBN 1, the breakdown code for KMK_KBN 1 or 2, and the other codes
        // whenever the master's matching flag is false.
        boolean blnHkmCode;
        boolean blnUkmCode;
        boolean blnTriCode;
        boolean blnEmpCode;
        boolean blnKnrCode1;
        boolean blnKnrCode2;
        boolean blnKnrCode3;
        boolean blnKnrCode4;
        boolean blnKnrCode5;
        boolean blnKnrCode6;

        // 補助科目区分
        blnHkmCode = bgSyuMst.getKMK_KBN() == 1;
        // 内訳科目区分
        blnUkmCode = bgSyuMst.getKMK_KBN() == 1 || bgSyuMst.getKMK_KBN() == 2;
        // 取引先区分
        blnTriCode = !bgSyuMst.isTRI_KBN();
        // 社員区分
        blnEmpCode = !bgSyuMst.isEMP_KBN();
        // 管理１区分
        blnKnrCode1 = !bgSyuMst.isKNR_KBN_1();
        // 管理２区分
        blnKnrCode2 = !bgSyuMst.isKNR_KBN_2();
        // 管理３区分
        blnKnrCode3 = !bgSyuMst.isKNR_KBN_3();
        // 管理４区分
        blnKnrCode4 = !bgSyuMst.isKNR_KBN_4();
        // 管理５区分
        blnKnrCode5 = !bgSyuMst.isKNR_KBN_5();
        // 管理６区分
        blnKnrCode6 = !bgSyuMst.isKNR_KBN_6();

        // With a single row there is nothing to merge, so only its ignored codes are cleared and
        // the input list itself is returned.
        if (bgData.size() < 2) {
            if (blnHkmCode) {
                bgData.get(0).setHKM_CODE(null);
            }
            if (blnUkmCode) {
                bgData.get(0).setUKM_CODE(null);
            }
            if (blnTriCode) {
                bgData.get(0).setTRI_CODE(null);
            }
            if (blnEmpCode) {
                bgData.get(0).setEMP_CODE(null);
            }
            if (blnKnrCode1) {
                bgData.get(0).setKNR_CODE_1(null);
            }
            if (blnKnrCode2) {
                bgData.get(0).setKNR_CODE_2(null);
            }
            if (blnKnrCode3) {
                bgData.get(0).setKNR_CODE_3(null);
            }
            if (blnKnrCode4) {
                bgData.get(0).setKNR_CODE_4(null);
            }
            if (blnKnrCode5) {
                bgData.get(0).setKNR_CODE_5(null);
            }
            if (blnKnrCode6) {
                bgData.get(0).setKNR_CODE_6(null);
            }

            return bgData;
        }

        // Each row is compared with the one before it. On a match, the previous row's amounts go
        // into the totals. On a key change, the previous row is written out with the totals added
        // and the totals restart. The last row is always written out with whatever totals remain.
        // Example: A 10, A 20, B 5 gives totals of 10 at the second row. At B, A is written as 20
        // + 10 = 30 and the totals reset. At the end B is written as 5, so the result is A 30, B
        // 5.
        for (int i = 0; i < bgData.size(); i++) {
            BG_ZAN before = null;
            BG_ZAN current = bgData.get(i);

            // The first row is compared with itself, so it always takes the match branch, and the
            // i != 0 guard below keeps its amounts from being counted at that point.
            if (i == 0) {
                before = current;
            } else {
                before = bgData.get(i - 1);
            }

            // Company, year, type, department and account code must always be equal. Each further
            // code must be equal unless its flag says to ignore it. Both sides go through
            // Util.avoidNull before comparing, except the first three keys.
            if ((before.getKAI_CODE().equals(current.getKAI_CODE())) && (before.getNENDO().equals(current.getNENDO()))
                    && (before.getBG_SYU_CODE().equals(current.getBG_SYU_CODE()))
                    && (Util.avoidNull(before.getDEP_CODE()).equals(Util.avoidNull(current.getDEP_CODE())))
                    && (Util.avoidNull(before.getKMK_CODE()).equals(Util.avoidNull(current.getKMK_CODE())))
                    && ((Util.avoidNull(before.getHKM_CODE()).equals(Util.avoidNull(current.getHKM_CODE()))) || blnHkmCode)
                    && ((Util.avoidNull(before.getUKM_CODE()).equals(Util.avoidNull(current.getUKM_CODE()))) || blnUkmCode)
                    && ((Util.avoidNull(before.getTRI_CODE()).equals(Util.avoidNull(current.getTRI_CODE()))) || blnTriCode)
                    && ((Util.avoidNull(before.getEMP_CODE()).equals(Util.avoidNull(current.getEMP_CODE()))) || blnEmpCode)
                    && ((Util.avoidNull(before.getKNR_CODE_1()).equals(Util.avoidNull(current.getKNR_CODE_1()))) || blnKnrCode1)
                    && ((Util.avoidNull(before.getKNR_CODE_2()).equals(Util.avoidNull(current.getKNR_CODE_2()))) || blnKnrCode2)
                    && ((Util.avoidNull(before.getKNR_CODE_3()).equals(Util.avoidNull(current.getKNR_CODE_3()))) || blnKnrCode3)
                    && ((Util.avoidNull(before.getKNR_CODE_4()).equals(Util.avoidNull(current.getKNR_CODE_4()))) || blnKnrCode4)
                    && ((Util.avoidNull(before.getKNR_CODE_5()).equals(Util.avoidNull(current.getKNR_CODE_5()))) || blnKnrCode5)
                    && ((Util.avoidNull(before.getKNR_CODE_6()).equals(Util.avoidNull(current.getKNR_CODE_6()))) || blnKnrCode6)) {

                if (i != 0) {
                    zan1 = zan1.add(before.getZAN_1());
                    zan2 = zan2.add(before.getZAN_2());
                    zan3 = zan3.add(before.getZAN_3());
                    zan4 = zan4.add(before.getZAN_4());
                    zan5 = zan5.add(before.getZAN_5());
                    zan6 = zan6.add(before.getZAN_6());
                    zan7 = zan7.add(before.getZAN_7());
                    zan8 = zan8.add(before.getZAN_8());
                    zan9 = zan9.add(before.getZAN_9());
                    zan10 = zan10.add(before.getZAN_10());
                    zan11 = zan11.add(before.getZAN_11());
                    zan12 = zan12.add(before.getZAN_12());
                }

            } else {
                // The new BG_ZAN is replaced at once by the previous input row, so the row written
                // out is that same object with its ignored codes cleared and the group totals
                // added; input rows are changed in place.
                BG_ZAN bgZan = new BG_ZAN();
                bgZan = before;

                if (blnHkmCode) {
                    bgZan.setHKM_CODE(null);
                }
                if (blnUkmCode) {
                    bgZan.setUKM_CODE(null);
                }
                if (blnTriCode) {
                    bgZan.setTRI_CODE(null);
                }
                if (blnEmpCode) {
                    bgZan.setEMP_CODE(null);
                }
                if (blnKnrCode1) {
                    bgZan.setKNR_CODE_1(null);
                }
                if (blnKnrCode2) {
                    bgZan.setKNR_CODE_2(null);
                }
                if (blnKnrCode3) {
                    bgZan.setKNR_CODE_3(null);
                }
                if (blnKnrCode4) {
                    bgZan.setKNR_CODE_4(null);
                }
                if (blnKnrCode5) {
                    bgZan.setKNR_CODE_5(null);
                }
                if (blnKnrCode6) {
                    bgZan.setKNR_CODE_6(null);
                }

                // The previous row's own amounts were never added to the totals, so adding the
                // totals here gives the full sum of the group.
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

                tmpBgData.add(bgZan);

                // Totals restart for the group that begins with current.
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

            // The last row has no successor to trigger its write, so it is written here. If it
            // matched its predecessor, the totals hold the rest of its group. Otherwise they were
            // just reset and it is written with its own amounts.
            if (i == (bgData.size() - 1)) {
                BG_ZAN bgZan = new BG_ZAN();
                // As in the key-change branch, current itself is the object placed in the output.
                bgZan = current;

                if (blnHkmCode) {
                    bgZan.setHKM_CODE(null);
                }
                if (blnUkmCode) {
                    bgZan.setUKM_CODE(null);
                }
                if (blnTriCode) {
                    bgZan.setTRI_CODE(null);
                }
                if (blnEmpCode) {
                    bgZan.setEMP_CODE(null);
                }
                if (blnKnrCode1) {
                    bgZan.setKNR_CODE_1(null);
                }
                if (blnKnrCode2) {
                    bgZan.setKNR_CODE_2(null);
                }
                if (blnKnrCode3) {
                    bgZan.setKNR_CODE_3(null);
                }
                if (blnKnrCode4) {
                    bgZan.setKNR_CODE_4(null);
                }
                if (blnKnrCode5) {
                    bgZan.setKNR_CODE_5(null);
                }
                if (blnKnrCode6) {
                    bgZan.setKNR_CODE_6(null);
                }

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

                tmpBgData.add(bgZan);
            }
        }

        return tmpBgData;
    }

    /**
     * 端数処理
     *
     * @param kin
     * @return BigDecimal
     */
    private BigDecimal doRoundKin(BigDecimal kin) {
        // KIN_KETA_KBN 2 divides the amount by 1000 and 3 by 1,000,000; any other value leaves it
        // unscaled. Dividing by a power of ten always has an exact decimal result, so divide
        // without a rounding mode does not throw here.
        switch (bgSyuMst.getKIN_KETA_KBN()) {
            case 2:
                kin = kin.divide(new BigDecimal(1000));
                break;
            case 3:
                kin = kin.divide(new BigDecimal(1000000));
                break;
        }

        // FRA_KBN picks how the fraction becomes a whole number: 1 rounds half up, 2 cuts toward
        // zero, 3 rounds away from zero. Example: 12,345,400 scaled to thousands is 12345.4, which
        // gives 12345, 12345 and 12346. Any other FRA_KBN value turns the amount into zero.
        switch (bgSyuMst.getFRA_KBN()) {
            case 1:
                return kin.setScale(0, BigDecimal.ROUND_HALF_UP);
            case 2:
                return kin.setScale(0, BigDecimal.ROUND_DOWN);
            case 3:
                return kin.setScale(0, BigDecimal.ROUND_UP);
            default:
                return BigDecimal.ZERO;
        }
    }

    /**
     * BG_ZANのComparatorクラス
     */
    private class OrderByBGDate implements Comparator<BG_ZAN> {

        /**
         * Orders rows by company, year, type, department and account code. Further codes count
         * only where the master uses them: the sub-account code unless KMK_KBN is 1, the breakdown
         * code only when KMK_KBN is 3, and the remaining codes when their master flag is true.
         */
        @Override
        public int compare(BG_ZAN bgZan, BG_ZAN nextBgZan) {
            String kaiCode = bgZan.getKAI_CODE();
            String nextKaiCode = nextBgZan.getKAI_CODE();
            String nenDo = bgZan.getNENDO();
            String nextNenDo = nextBgZan.getNENDO();
            String bgSyuCode = bgZan.getBG_SYU_CODE();
            String nextBgSyuCode = nextBgZan.getBG_SYU_CODE();
            String depCode = bgZan.getDEP_CODE();
            String nextDepCode = nextBgZan.getDEP_CODE();
            // The first four keys are compared as read, while the account code and all later codes
            // go through Util.avoidNull first.
            String kmkCode = Util.avoidNull(bgZan.getKMK_CODE());
            String nextKmkCode = Util.avoidNull(nextBgZan.getKMK_CODE());
            String hkmCode = Util.avoidNull(bgZan.getHKM_CODE());
            String nextHkmCode = Util.avoidNull(nextBgZan.getHKM_CODE());
            String ukmCode = Util.avoidNull(bgZan.getUKM_CODE());
            String nextUkmCode = Util.avoidNull(nextBgZan.getUKM_CODE());
            String triCode = Util.avoidNull(bgZan.getTRI_CODE());
            String nextTriCode = Util.avoidNull(nextBgZan.getTRI_CODE());
            String empCode = Util.avoidNull(bgZan.getEMP_CODE());
            String nextEmpCode = Util.avoidNull(nextBgZan.getEMP_CODE());
            String knrCode1 = Util.avoidNull(bgZan.getKNR_CODE_1());
            String nextKnrCode1 = Util.avoidNull(nextBgZan.getKNR_CODE_1());
            String knrCode2 = Util.avoidNull(bgZan.getKNR_CODE_2());
            String nextKnrCode2 = Util.avoidNull(nextBgZan.getKNR_CODE_2());
            String knrCode3 = Util.avoidNull(bgZan.getKNR_CODE_3());
            String nextKnrCode3 = Util.avoidNull(nextBgZan.getKNR_CODE_3());
            String knrCode4 = Util.avoidNull(bgZan.getKNR_CODE_4());
            String nextKnrCode4 = Util.avoidNull(nextBgZan.getKNR_CODE_4());
            String knrCode5 = Util.avoidNull(bgZan.getKNR_CODE_5());
            String nextKnrCode5 = Util.avoidNull(nextBgZan.getKNR_CODE_5());
            String knrCode6 = Util.avoidNull(bgZan.getKNR_CODE_6());
            String nextKnrCode6 = Util.avoidNull(nextBgZan.getKNR_CODE_6());

            // A code that differs but is not used does not return here; evaluation falls through
            // to the next code, so unused codes never affect the order. Rows equal in every used
            // code compare as 0, and because Collections.sort is stable they keep their input
            // order.
            if (!kaiCode.equals(nextKaiCode)) {
                return kaiCode.compareTo(nextKaiCode);
            } else if (!nenDo.equals(nextNenDo)) {
                return nenDo.compareTo(nextNenDo);
            } else if (!bgSyuCode.equals(nextBgSyuCode)) {
                return bgSyuCode.compareTo(nextBgSyuCode);
            } else if (!depCode.equals(nextDepCode)) {
                return depCode.compareTo(nextDepCode);
            } else if (!kmkCode.equals(nextKmkCode)) {
                return kmkCode.compareTo(nextKmkCode);
            } else if ((!hkmCode.equals(nextHkmCode)) && bgSyuMst.getKMK_KBN() != 1) {
                return hkmCode.compareTo(nextHkmCode);
            } else if ((!ukmCode.equals(nextUkmCode)) && bgSyuMst.getKMK_KBN() == 3) {
                return ukmCode.compareTo(nextUkmCode);
            } else if ((!triCode.equals(nextTriCode)) && bgSyuMst.isTRI_KBN()) {
                return triCode.compareTo(nextTriCode);
            } else if ((!empCode.equals(nextEmpCode)) && bgSyuMst.isEMP_KBN()) {
                return empCode.compareTo(nextEmpCode);
            } else if ((!knrCode1.equals(nextKnrCode1)) && bgSyuMst.isKNR_KBN_1()) {
                return knrCode1.compareTo(nextKnrCode1);
            } else if ((!knrCode2.equals(nextKnrCode2)) && bgSyuMst.isKNR_KBN_2()) {
                return knrCode2.compareTo(nextKnrCode2);
            } else if ((!knrCode3.equals(nextKnrCode3)) && bgSyuMst.isKNR_KBN_3()) {
                return knrCode3.compareTo(nextKnrCode3);
            } else if ((!knrCode4.equals(nextKnrCode4)) && bgSyuMst.isKNR_KBN_4()) {
                return knrCode4.compareTo(nextKnrCode4);
            } else if ((!knrCode5.equals(nextKnrCode5)) && bgSyuMst.isKNR_KBN_5()) {
                return knrCode5.compareTo(nextKnrCode5);
            } else if ((!knrCode6.equals(nextKnrCode6)) && bgSyuMst.isKNR_KBN_6()) {
                return knrCode6.compareTo(nextKnrCode6);
            } else {
                return 0;
            }
        }
    }

}
