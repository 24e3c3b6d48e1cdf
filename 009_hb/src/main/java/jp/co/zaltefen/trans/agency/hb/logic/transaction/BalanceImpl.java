/*
 * Runs the settlement of payment details and its cancellation, and serves three searches.
 * doBalance routes on ClearanceFlag. A settle parses a comma-separated record, checks the
 * customer's payment day when the amount is positive, takes a new slip number and hands everything
 * to the PKG_HB0080 component's adustment. A cancel parses a carriage-return-separated record and
 * calls its cancellation. find routes on FindType to three DAO queries, and the Info search also
 * fills in each unsettled row's first cash date. updateBalance marks an existing HB_ADJ_HDR row
 * with update flag 1.
 */
package jp.co.zaltefen.trans.agency.hb.logic.transaction;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.agency.hb.dao.ClearanceSettleDao;
import jp.co.zaltefen.trans.agency.hb.dao.ClearanceSettlePrintDao;
import jp.co.zaltefen.trans.agency.hb.dao.ClearanceSettleReferDao;
import jp.co.zaltefen.trans.agency.hb.dao.HB_ADJ_HDRDao;
import jp.co.zaltefen.trans.agency.hb.entity.ClearanceSettle;
import jp.co.zaltefen.trans.agency.hb.entity.HB_ADJ_HDR;
import jp.co.zaltefen.trans.agency.hb.logic.report.data.PKG_HB0080;
import jp.co.zaltefen.trans.agency.hb.logic.report.data.PKG_HB0080Param;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.TRI_SJ_MSTDao;
import jp.co.zaltefen.trans.master.dao.USR_MSTDao;
import jp.co.zaltefen.trans.master.entity.TRI_SJ_MST;
import jp.co.zaltefen.trans.master.entity.USR_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class BalanceImpl implements Balance {

    private USR_MSTDao usrMstDao_;

    private HB_ADJ_HDRDao hbAdjHdrDao_;

    private ClearanceSettleDao clearanceSettledao_;

    private ClearanceSettleReferDao clearanceSettleReferdao_;

    private ClearanceSettlePrintDao clearanceSettlePrintdao_;

    private TRI_SJ_MSTDao triSjMstDao_;


    public BalanceImpl(USR_MSTDao usrMstDao,
            HB_ADJ_HDRDao hbAdjHdrDao,
            ClearanceSettleDao clearanceSettledao,
            ClearanceSettleReferDao clearanceSettleReferdao,
            ClearanceSettlePrintDao clearanceSettlePrintdao, TRI_SJ_MSTDao triSjMstDao) {
        this.usrMstDao_ = usrMstDao;
        this.hbAdjHdrDao_ = hbAdjHdrDao;
        this.clearanceSettledao_ = clearanceSettledao;
        this.clearanceSettleReferdao_ = clearanceSettleReferdao;
        this.clearanceSettlePrintdao_ = clearanceSettlePrintdao;
        this.triSjMstDao_ = triSjMstDao;

    }

    /**
     * Returns 0 after a settle or cancel. Returns -1 without doing anything when ClearanceFlag is
     * null or any value other than 1 or 0.
     */
    public int doBalance(Map condition) throws TException, ParseException {

        String clearanceFlag = (String) condition.get("ClearanceFlag");
        if ("1".equals(clearanceFlag)) {
            return BalanceSettle(condition);
        } else if ("0".equals(clearanceFlag)) {
            return BalanceSettleCancell(condition);
        } else {
            return -1;
        }

    }

    /**
     * Settles one record for the user's department. The user must exist in USR_MST, or TException
     * W00081 is thrown with the user ID. The first match supplies the department code used for
     * slip-number generation.
     */
    @SuppressWarnings("unchecked")
    private int BalanceSettle(Map condition) throws TException, ParseException {
        String kaiCode = (String) condition.get("KaiCode");
        String usrId = (String) condition.get("UsrId");
        String prgId = (String) condition.get("PrgId");

        List list = usrMstDao_.getUsrInfo(kaiCode, usrId, usrId);
        String depCode = "";
        if (list.size() > 0) {
            USR_MST usrMst = null;
            usrMst = (USR_MST) list.get(0);
            depCode = usrMst.getDEP_CODE();

            String condition1 = (String) condition.get("Condition");
            // Condition holds comma-separated positional fields: 0 transaction date, 2 ship code,
            // 5 amount, 6 decision date, 7 cash date, 8 billing count, 9 update timestamp, 11
            // customer code. Trailing empty fields are kept, so an empty customer code is looked up
            // (and not found) like any other.
            String[] conditionOne = condition1.split(",", -1);

            // The cash date (field 7) is parsed first because both the payment-day check and the
            // cash date sent to the package use it; a bad date fails the whole call with
            // ParseException.
            Date settleDate = DateUtil.toYMDDate(conditionOne[7]);

            double kin = 0;
            // An empty amount counts as 0, which, like a negative amount, skips the customer
            // lookup and the payment-day check.
            if (!"".equals(conditionOne[5])) {
                kin = Double.parseDouble(conditionOne[5]);
            }

            if (kin > 0) {
                // The customer code (field 11) is passed for both lookup parameters; no match
                // throws TException W00113.
                List listTri = triSjMstDao_.getTriSjInfo2(kaiCode, conditionOne[11], conditionOne[11]);
                if (listTri.size() < 1) {
                    throw new TException("W00113", new Object[] { "C02325" });
                }
                TRI_SJ_MST triEntity = (TRI_SJ_MST) listTri.get(0);
                String payKbn = triEntity.getSIHA_KBN();

                int intPayKbn = 0;

                // Maps SIHA_KBN to the flag for BizUtil.isPayDate: 00 gives 1, 10 gives 0, and any
                // other code keeps 0.
                if ("00".equals(payKbn)) {
                    intPayKbn = 1;

                } else if("10".equals(payKbn)) {
                    intPayKbn = 0;
                }

                boolean isPayDate = BizUtil.isPayDate(kaiCode, settleDate, intPayKbn);

                // A failed check throws only for codes 10 (W00268) and 00 (W00269); with any other
                // code the settle goes on.
                if (!isPayDate) {
                    if ("10".equals(payKbn)) {
                        // 支払日でないフラグ
                        throw new TException("W00268");
                    } else if ("00".equals(payKbn)) {
                        // 損益支払日でないフラグ
                        throw new TException("W00269");
                    }
                }
            }

            Timestamp dtmYMD = new Timestamp(DateUtil.toYMDDate(conditionOne[0]).getTime());

            String strShipCode = conditionOne[2];

            String strSeiNo = conditionOne[8];

            // The department code from USR_MST feeds slip-number generation, and the resulting
            // number is sent to the package as AdjNo.
            String adDenNo = BizUtil.getSlipNo(kaiCode, usrId, depCode, "HB", conditionOne[6], 1);

            Timestamp dtDecDate = new Timestamp(DateUtil.toYMDDate(conditionOne[6]).getTime());

            Timestamp dtCashDate = new Timestamp(settleDate.getTime());

            PKG_HB0080Param param = new PKG_HB0080Param();

            param.setKaiCode(kaiCode);
            // 取引発生日
            param.setIndtmYMD(dtmYMD);
            // 船主コード
            param.setShipCode(strShipCode);
            // 確定日
            param.setDecDate(dtDecDate);
            // 入金日
            param.setCashDate(dtCashDate);
            // 請求回数
            param.setSeiNo(strSeiNo);
            // 自動伝票番号取得
            param.setAdjNo(adDenNo);
            param.setPrgID(prgId);
            param.setUsrID(usrId);
            // 処理タイムスタンプ
            param.setUpdDate(new Timestamp(DateUtil.toYMDHMSDate(conditionOne[9]).getTime()));
            // PKG_HB0080の呼び出し
            S2Container container = SingletonS2ContainerFactory.getContainer();
            // PKG_HB0080 is taken from the Seasar singleton container on each call rather than
            // injected, so the container must be initialised before doBalance runs.
            PKG_HB0080 proc = (PKG_HB0080) container.getComponent(PKG_HB0080.class);
            proc.adustment(param);

        } else {
            throw new TException("W00081", new Object[] { usrId });
        }

        return 0;
    }

    /**
     * Cancels a settlement. Condition is split on carriage returns: field 1 is the adjustment
     * number and field 2 the update timestamp, while field 0 is not read. Only company, program,
     * user, timestamp and adjustment number are set before cancellation is called, and 0 is
     * returned.
     */
    private int BalanceSettleCancell(Map condition) throws TException, ParseException {
        String kaiCode = (String) condition.get("KaiCode");
        String usrId = (String) condition.get("UsrId");
        String prgId = (String) condition.get("PrgId");
        String condition1 = (String) condition.get("Condition");
        String[] conditionOne = condition1.split("\r");

        PKG_HB0080Param param = new PKG_HB0080Param();

        param.setKaiCode(kaiCode);

        param.setPrgID(prgId);

        param.setUsrID(usrId);

        param.setUpdDate(new Timestamp(DateUtil.toYMDHMSDate(conditionOne[2]).getTime()));

        param.setAdjNo(conditionOne[1]);
        
        S2Container container = SingletonS2ContainerFactory.getContainer();
        PKG_HB0080 proc = (PKG_HB0080) container.getComponent(PKG_HB0080.class);
        proc.cancellation(param);

        return 0;
    }

    /**
     * Returns null for a FindType other than Info, Refer or Print, so callers must handle null.
     */
    public List<Object> find(Map condition) throws ParseException {
        String type = (String) condition.get("FindType");
        if ("Info".equals(type)) {
            return findClearanceSettleInfo(condition);
        } else if ("Refer".equals(type)) {
            return findClearanceSettleReferInfo(condition);
        } else if ("Print".equals(type)) {
            return findClearanceSettlePrintInfo(condition);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private List<Object> findClearanceSettlePrintInfo(Map condition) {
        String kaiCode = (String) condition.get("KaiCode");
        // The key is literally DenCode[] and must hold a String array of slip codes for the print
        // query.
        String[] denCode = (String[]) condition.get("DenCode[]");

        return clearanceSettlePrintdao_.getClearanceSettlePrint(kaiCode, denCode);
    }

    @SuppressWarnings("unchecked")
    private List<Object> findClearanceSettleReferInfo(Map condition) {
        String kaiCode = (String) condition.get("KaiCode");
        String denCode = (String) condition.get("DenCode");
        String shipCode = (String) condition.get("ShipCode");

        return clearanceSettleReferdao_.getClearanceSettleRefer(kaiCode, denCode, shipCode);
    }

    /**
     * Loads settle candidates and, for each row whose COMP_KBN is 0, recomputes AD_CASH_DATE with
     * BizUtil.getInitialBalanceDate. Rows with any other COMP_KBN come back as the DAO returned
     * them.
     */
    @SuppressWarnings("unchecked")
    private List<Object> findClearanceSettleInfo(Map condition) throws ParseException {
        String kaiCode = (String) condition.get("KaiCode");
        Date startDate = (Date) condition.get("StartDate");
        Date endDate = (Date) condition.get("EndDate");
        String compKbn = (String) condition.get("CompKbn");
        String officeCode = (String) condition.get("OfficeCode");
        String triCode = (String) condition.get("TriCode");
        List<Object> list = clearanceSettledao_.getClearanceSettleInfo(kaiCode, startDate, endDate, compKbn,
                officeCode, triCode);
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // This method takes its own TRI_SJ_MSTDao from the container instead of using the injected
        // triSjMstDao_.
        TRI_SJ_MSTDao trisjdao = (TRI_SJ_MSTDao) container.getComponent(TRI_SJ_MSTDao.class);

        ClearanceSettle oneRecord;
        // 執行済区分
        int kbn = 0;
        // 取枠期日付
        String dateJ = "";
        // dateJ is reassigned on every unsettled path before use, so no value carries over from an
        // earlier row.
        for (int i = 0; i < list.size(); i++) {
            // 一条の情報を取得
            oneRecord = (ClearanceSettle) list.get(i);
            // 执行区分を取得
            kbn = oneRecord.getCOMP_KBN();
            // 精算額を取得
            BigDecimal value = oneRecord.getADJ_AMOUNT();
            // 執行済区分=未執行の場合、
            if (kbn == 0) {
                // 精算額が正の場合、
                if (value.doubleValue() >= 0) {
                    // 船主検索は取引先コードによって船社の初回の期日コードを探す為に必要
                    List<Object> triList = trisjdao.refDialogSearch(kaiCode, oneRecord.getTRI_CODE(), "", null);
                    // For zero or positive amounts, the first cash date comes from the first
                    // customer row's TJK_CODE with mode 0. If there is no row or an empty one, the
                    // cash date is null. Negative amounts use the row's own HDH_TK_CODE with mode
                    // 1.
                    if (!triList.isEmpty()) {
                        TRI_SJ_MST triSjMst = (TRI_SJ_MST) triList.get(0);
                        if (!Util.isNullOrEmpty(triSjMst)) {
                            // 初回の入金日を取得
                            dateJ = BizUtil.getInitialBalanceDate(kaiCode, oneRecord.getTRI_CODE(), triSjMst.getTJK_CODE(),
                                DateUtil.toYMDString(oneRecord.getHDD_AD_DATE()),0);
                        } else {
                            dateJ = "";
                        }
                    } else {
                        dateJ = "";
                    }
                } else {// 精算額が負の場合、
                    // 支払条件=支払日により、初回の入金日を取得
                    dateJ = BizUtil.getInitialBalanceDate(kaiCode, oneRecord.getTRI_CODE(), oneRecord.getHDH_TK_CODE(),
                            DateUtil.toYMDString(oneRecord.getHDD_AD_DATE()), 1);
                }
                // 初回の入金日が空ではない場合
                if (!"".equals(Util.avoidNull(dateJ))) {
                    // A first cash date that does not parse sets the cash date to null instead of
                    // failing the whole search.
                    try {
                        oneRecord.setAD_CASH_DATE(DateUtil.toYMDDate(dateJ));
                    } catch (ParseException e) {
                        oneRecord.setAD_CASH_DATE(null);
                    }
                } else {
                    // 初回の入金日が空の場合
                    oneRecord.setAD_CASH_DATE(null);
                }
                // The row was already changed in place, so set writes back the same object.
                list.set(i, oneRecord);
            }
        }

        return list;

    }

    /**
     * Marks one settlement header found by company, the date under key isTrans, and slip number;
     * if none is found, W00081 is thrown with the slip number. The user ID is read from key UsrID,
     * not UsrId as in doBalance.
     */
    public void updateBalance(Map condition) throws TException {
        String kaiCode = (String) condition.get("KaiCode");
        Date isTrans = (Date) condition.get("isTrans");
        String prgId = (String) condition.get("PrgId");
        String usrID = (String) condition.get("UsrID");
        String denNo = (String) condition.get("DenNo");

        // HB_ADJ_HDRのDTOを取得
        List list = hbAdjHdrDao_.getHB_ADJ_HDRByKaicodeDendateDenno(kaiCode, isTrans, denNo);
        if (list.size() <= 0) {
            // 精算番号が存在しません _%msg_% [_%val_%]
            throw new TException("W00081", new Object[] { denNo });
        }
        HB_ADJ_HDR hbAdjHdrdto_ = (HB_ADJ_HDR) list.get(0);
        // プログラムＩＤ
        hbAdjHdrdto_.setAD_PRG_ID(prgId);
        // ユーザーＩＤ
        hbAdjHdrdto_.setAD_USR_ID(usrID);
        // 執行実行の場合、執行/取消区分=1
        hbAdjHdrdto_.setAD_UPD_KBN(1);
        // 更新日付
        hbAdjHdrdto_.setAD_UPD_DATE(Util.getCurrentDate());
        // The update date comes from Util.getCurrentDate, whereas doBalance passes the caller's
        // timestamp to the package.
        hbAdjHdrDao_.update(hbAdjHdrdto_);

    }
}
