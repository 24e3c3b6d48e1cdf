/*
 * Runs an employee payment batch over AP slips. acceptClose asks SlipApLogic.getApHdr for slip
 * headers with payment-method internal code "03", copies each one into the employee transfer
 * output table under a new acceptance number and marks it settled; acceptCloseCancel undoes such a
 * batch. getAggregatedEmpPayList, checkFBDataErr, getFBData and empPaySlipMake all read the output
 * rows back through getEmpPayList and sum consecutive rows that share key codes, then list them,
 * write them to an error table, turn them into fixed-width bank transfer text, or post one GL
 * journal slip per run of rows with the same bank branch code. The only shared state is the
 * injected DAOs; other logic is fetched from the S2Container singleton on each call. The control
 * row for an acceptance number is locked by lock and released by the private unLock:
 * checkFBDataErr leaves it locked when it finds no errors, getFBData releases it without locking
 * it first, and empPaySlipMake both takes and releases it.
 */
package jp.co.zaltefen.trans.account.ap.logic.payment;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.zaltefen.trans.account.ap.dao.AP_CTLDao;
import jp.co.zaltefen.trans.account.ap.dao.AP_SFR_DATDao;
import jp.co.zaltefen.trans.account.ap.dao.EmpPayInfoDao;
import jp.co.zaltefen.trans.account.ap.dao.T_CAP0110Dao;
import jp.co.zaltefen.trans.account.ap.entity.AP_CTL;
import jp.co.zaltefen.trans.account.ap.entity.AP_SFR_DAT;
import jp.co.zaltefen.trans.account.ap.entity.EmpPayInfo;
import jp.co.zaltefen.trans.account.ap.entity.EmpPayParam;
import jp.co.zaltefen.trans.account.ap.entity.T_CAP0110;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipApLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipInsertManagerLogic;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.system.UserManager;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.AP_HOH_MSTDao;
import jp.co.zaltefen.trans.master.dao.AP_SWK_HDRDao;
import jp.co.zaltefen.trans.master.dao.SWK_DTLDao;
import jp.co.zaltefen.trans.master.entity.AP_HOH_MST;
import jp.co.zaltefen.trans.master.entity.AP_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.ApHohMstParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;
import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 社員保留データのフォームLogicImpl
 */
public class EmpPayLogicImpl implements EmpPayLogic {

    /** 伝票データテーブル Dao */
    private AP_SWK_HDRDao apSwkHdrDao;

    /** 伝票明細データテーブル Dao */
    private SWK_DTLDao swkDtlDao;

    /** 社員振込情報テーブル Dao */
    private EmpPayInfoDao empPayInfoDao;

    /** コントロールテーブル Dao */
    private AP_CTLDao aP_CTLDao;

    /** 社員振込出力テーブル Dao */
    private AP_SFR_DATDao apSfrDatDao;

    /** 社員保留データエラーファイルテーブルDao */
    private T_CAP0110Dao tcap110Dao;

    /** 支払方法マスタ Dao */
    private AP_HOH_MSTDao apHonMstDao;

    /**
     * Receives the payment-method master DAO. In this class only empPaySlipMake uses it, to look
     * up the master rows with internal code "03".
     */
    public void setApHonMstDao(AP_HOH_MSTDao apHonMstDao) {
        this.apHonMstDao = apHonMstDao;
    }

    /**
     * Receives the AP slip header DAO. empPayMethodChange, acceptClose, acceptCloseCancel and
     * empPaySlipMake update headers through it, and each of those header updates is paired with a
     * detail update keyed the same way.
     */
    public void setAP_SWK_HDRDao(AP_SWK_HDRDao apSwkHdrDao) {
        this.apSwkHdrDao = apSwkHdrDao;
    }

    /**
     * Receives the slip detail DAO. In this class it is used only for updateDetail, called with
     * company code, slip date, slip number and audit fields, and never with new amounts or
     * accounts.
     */
    public void setSWK_DTLDao(SWK_DTLDao swkDtlDao) {
        this.swkDtlDao = swkDtlDao;
    }

    /**
     * Receives the DAO that reads employee transfer rows joined with bank, branch and employee
     * data. getEmpPayList is the only caller.
     */
    public void setEmpPayInfoDao(EmpPayInfoDao empPayInfoDao) {
        this.empPayInfoDao = empPayInfoDao;
    }

    /**
     * Receives the control table DAO. acceptClose inserts one row per acceptance number,
     * acceptCloseCancel deletes it, lock and unLock flag it, and getListCntapid reads it.
     */
    public void setAP_CTLDao(AP_CTLDao aP_CTLDao) {
        this.aP_CTLDao = aP_CTLDao;
    }

    /**
     * Receives the transfer output DAO. acceptClose inserts one row per slip, and
     * acceptCloseCancel deletes the rows by company and acceptance number.
     */
    public void setAP_SFR_DATDao(AP_SFR_DATDao apSfrDatDao) {
        this.apSfrDatDao = apSfrDatDao;
    }

    /**
     * Receives the error file DAO, whose rows are keyed by company and user. checkFBDataErr clears
     * and refills them, and getFBDataErrList reads them back.
     */
    public void setTcap110Dao(T_CAP0110Dao tcap110Dao) {
        this.tcap110Dao = tcap110Dao;
    }

    /**
     * 伝票の支払方法を変更する。
     * @param apSwkHdr
     */
    @Override
    public void empPayMethodChange(AP_SWK_HDR apSwkHdr) throws TException {

        // コンポーネント
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The slip logic is fetched from the container singleton on each call. It supplies both
        // the per-slip lock and unlock used around the updates below.
        SlipApLogic slipnumLogic = (SlipApLogic) container.getComponent(SlipApLogic.class);

        //振取画面では同じ伝票を修正中にさせない
        Map<String, String> map = new TreeMap<String, String>();
        map.put("kaiCode", apSwkHdr.getKAI_CODE()); //会社コード
        map.put("denNo", apSwkHdr.getSWK_DEN_NO()); //伝票番号
        map.put("prgId", "AP0090"); //プログラムID
        map.put("usrId", apSwkHdr.getUSR_ID()); //ユーザID
        // The lock map names the slip with the key "denNo", but the matching unlock map further
        // down names it with "denNoOld". Changing either key means checking what SlipApLogic
        // expects for that call.
        slipnumLogic.lock(map);

        // Only the payment date, payment method code and bank branch code come from the caller as
        // new values. Company, slip date and slip number pick the row, and the rest is audit data.
        AP_SWK_HDR updParam = new AP_SWK_HDR();
        // The new update count is the count the caller sends plus one, so a header read with count
        // 3 is written back with 4.
        updParam.setSWK_UPD_CNT(Util.avoidNullAsInt(apSwkHdr.getSWK_UPD_CNT()) + 1);
        updParam.setSWK_SIHA_DATE(apSwkHdr.getSWK_SIHA_DATE());
        updParam.setSWK_HOH_CODE(apSwkHdr.getSWK_HOH_CODE());
        updParam.setSWK_CBK_CODE(apSwkHdr.getSWK_CBK_CODE());
        updParam.setUPD_DATE(Util.getCurrentDate());
        updParam.setPRG_ID("AP0090");
        updParam.setUSR_ID(apSwkHdr.getUSR_ID());
        updParam.setKAI_CODE(apSwkHdr.getKAI_CODE());
        updParam.setSWK_DEN_DATE(apSwkHdr.getSWK_DEN_DATE());
        updParam.setSWK_DEN_NO(apSwkHdr.getSWK_DEN_NO());

        // The header update runs while the slip lock above is held. The detail update that follows
        // is keyed the same way.
        apSwkHdrDao.updateApEmpPayData(updParam);

        // 伝票明細データの更新
        SWK_DTL swkDtlUpdParam = new SWK_DTL();
        // The detail parameter carries only the keys and audit stamps, so the detail rows of the
        // slip get fresh update date, program and user but no new data values.
        swkDtlUpdParam.setUPD_DATE(Util.getCurrentDate());
        swkDtlUpdParam.setPRG_ID("AP0090");
        swkDtlUpdParam.setUSR_ID(apSwkHdr.getUSR_ID());
        swkDtlUpdParam.setKAI_CODE(apSwkHdr.getKAI_CODE());
        swkDtlUpdParam.setSWK_DEN_DATE(apSwkHdr.getSWK_DEN_DATE());
        swkDtlUpdParam.setSWK_DEN_NO(apSwkHdr.getSWK_DEN_NO());

        swkDtlDao.updateDetail(swkDtlUpdParam);

        Map<String, String> unLockMap = new TreeMap<String, String>();
        unLockMap.put("kaiCode", apSwkHdr.getKAI_CODE()); //会社コード
        unLockMap.put("denNoOld", apSwkHdr.getSWK_DEN_NO()); //伝票番号
        unLockMap.put("prgId", "AP0090"); //プログラムID
        unLockMap.put("usrId", apSwkHdr.getUSR_ID()); //ユーザID
        // Releases the slip lock only after both updates. An exception thrown by either update
        // leaves this line unreached.
        slipnumLogic.unLock(unLockMap);

    }

    /**
     * 社員保留データ取得
     * @param empPayParam
     * @return List<EmpPayInfo>
     */
    @Override
    public List<EmpPayInfo> getEmpPayList(EmpPayParam empPayParam) {

        // Builds the ORDER BY text from the caller's column list. For example
        // {"SFR_FURI_CBK_CODE", "SFR_EMP_CODE"} becomes "SFR_FURI_CBK_CODE,SFR_EMP_CODE", with a
        // comma only between items.
        StringBuffer strDenCodeBuff = new StringBuffer();
        // ソート条件が指定されているかを判断する
        if (empPayParam.getOrderBy() != null && empPayParam.getOrderBy().length != 0) {

            for (int i = 0; i < empPayParam.getOrderBy().length; i++) {
                strDenCodeBuff.append(empPayParam.getOrderBy()[i]);
                if (i != empPayParam.getOrderBy().length - 1) {

                    strDenCodeBuff.append(",");
                }
            }
            // The joined text is written back into the caller's EmpPayParam, so the caller's
            // strOrder changes as a side effect.
            empPayParam.setStrOrder(strDenCodeBuff.toString());
        } else {

            // With a null or empty orderBy array, the string "1" is passed on as the order text.
            empPayParam.setStrOrder("1");
        }
        // 伝票データを取得
        return empPayInfoDao.getEmpPayInfoData(empPayParam);
    }

    /**
     * 社員保留データ取得(支払日付,受付番号,支払方法,銀行,支店,口座,社員ＣＤで集計)
     * @param empPayParam
     * @return List<EmpPayInfo>
     */
    @Override
    public List<EmpPayInfo> getAggregatedEmpPayList(EmpPayParam empPayParam) {

        // 伝票データ取得
        List<EmpPayInfo> empPayList = getEmpPayList(empPayParam);
        // A list of zero or one row has nothing to merge and is returned as fetched.
        if (empPayList.size() <= 1) {
            return empPayList;
        }

        // 第一行データ保存します
        Date baseSfrFuriDate = empPayList.get(0).getSfrSFR_FURI_DATE();
        // These base values hold the key codes of the run being summed. They start from row 0, and
        // each code goes through Util.avoidNullNT both here and in the loop, so both sides of
        // every comparison are normalised the same way.
        String baseSfrUtkNo = Util.avoidNullNT(empPayList.get(0).getSfrSFR_UTK_NO());
        String baseSfrHohCode = Util.avoidNullNT(empPayList.get(0).getSfrSFR_HOH_CODE());
        String baseSfrBnkCode = Util.avoidNullNT(empPayList.get(0).getSfrSFR_FURI_BNK_CODE());
        String baseSfrStnCode = Util.avoidNullNT(empPayList.get(0).getSfrSFR_FURI_STN_CODE());
        String baseSfrCbkCode = Util.avoidNullNT(empPayList.get(0).getSfrSFR_FURI_CBK_CODE());
        String baseSfrEmpCode = Util.avoidNullNT(empPayList.get(0).getSfrSFR_EMP_CODE());
        BigDecimal furiKin = BigDecimal.ZERO;
        List<EmpPayInfo> newLstEmpPayInfo = new ArrayList<EmpPayInfo>();

        // Only adjacent rows are merged, so the result depends on the DAO's ordering. For example
        // amounts A 100, A 50, B 30 give A with 150 (the second A row) and B with 30.
        for (int i = 0; i < empPayList.size(); i++) {

            EmpPayInfo empPayInfo = empPayList.get(i);

            // 支払日付、受付番号、方法、支払銀行、支払支店、口座、社員コードと連続しているデータは同類ですと判断します
            boolean isSame = Util.equalsByYMD(empPayInfo.getSfrSFR_FURI_DATE(), baseSfrFuriDate)
                && baseSfrUtkNo.equals(Util.avoidNullNT(empPayInfo.getSfrSFR_UTK_NO()))
                && baseSfrHohCode.equals(Util.avoidNullNT(empPayInfo.getSfrSFR_HOH_CODE()))
                && baseSfrBnkCode.equals(Util.avoidNullNT(empPayInfo.getSfrSFR_FURI_BNK_CODE()))
                && baseSfrStnCode.equals(Util.avoidNullNT(empPayInfo.getSfrSFR_FURI_STN_CODE()))
                && baseSfrCbkCode.equals(Util.avoidNullNT(empPayInfo.getSfrSFR_FURI_CBK_CODE()))
                && baseSfrEmpCode.equals(Util.avoidNullNT(empPayInfo.getSfrSFR_EMP_CODE()));

            // A row matches when its transfer date is equal by year, month and day and all six
            // code keys are equal to the current run's keys.
            if (isSame) {

                // 前のデータと同じな場合、支払金額を合計します
                boolean isNotNull = empPayInfo.getSfrSFR_FURI_KIN() != null;
                // Null amounts are skipped rather than added, so a run with 100 and null totals
                // 100.
                furiKin = isNotNull ? furiKin.add(empPayInfo.getSfrSFR_FURI_KIN()) : furiKin;

                // 最後のデータは喪失になったので、ここで新しいlistに入れます
                if (i == empPayList.size() - 1) {

                    // The kept row is the same object fetched from the DAO, and its amount is
                    // overwritten with the run total. It is not a separate summary object.
                    EmpPayInfo newEmpPayInfo = empPayList.get(i);
                    newEmpPayInfo.setSfrSFR_FURI_KIN(furiKin);
                    newLstEmpPayInfo.add(newEmpPayInfo);
                }
            } else {

                // 前のデータと違う場合、前のデータに合計金額を設定して新しいlistに入れます
                EmpPayInfo newEmpPayInfo = empPayList.get(i - 1);
                // Row 0 supplies the base keys and matches them on every code, so in this branch i
                // - 1 is always the last row of the run that has just ended, and that row receives
                // the run total.
                newEmpPayInfo.setSfrSFR_FURI_KIN(furiKin);
                newLstEmpPayInfo.add(newEmpPayInfo);

                // 計算する必要ですので、データをリセットします
                baseSfrFuriDate = empPayList.get(i).getSfrSFR_FURI_DATE();
                baseSfrUtkNo = Util.avoidNullNT(empPayList.get(i).getSfrSFR_UTK_NO());
                baseSfrHohCode = Util.avoidNullNT(empPayList.get(i).getSfrSFR_HOH_CODE());
                baseSfrBnkCode = Util.avoidNullNT(empPayList.get(i).getSfrSFR_FURI_BNK_CODE());
                baseSfrStnCode = Util.avoidNullNT(empPayList.get(i).getSfrSFR_FURI_STN_CODE());
                baseSfrCbkCode = Util.avoidNullNT(empPayList.get(i).getSfrSFR_FURI_CBK_CODE());
                baseSfrEmpCode = Util.avoidNullNT(empPayList.get(i).getSfrSFR_EMP_CODE());
                // The new run starts with this row's own amount instead of zero, because the row
                // is not seen again by the matching branch.
                furiKin = DecimalUtil.avoidNull(empPayInfo.getSfrSFR_FURI_KIN());

                // 最後のデータは喪失になったので、ここで新しいlistに入れます
                if (i == empPayList.size() - 1) {

                    // A last row that starts its own run is added as is, since its amount already
                    // equals its one-row total.
                    newLstEmpPayInfo.add(empPayInfo);
                }
            }
        }

        // The returned list holds one row per run, in the same order as the fetch.
        return newLstEmpPayInfo;
    }

    /**
     * 確定処理
     * @param kaiCode
     * @param userID
     * @param sihaDate
     * @throws TException
     */
    @Override
    public void acceptClose(String kaiCode, String userID, Date sihaDate) throws TException {

        // 行番号
        int gyoNo = 1;
        // システム日付
        Date sysDate = Util.getCurrentDate();
        // プログラムID
        String prgID = "AP0100";
        // 伝票情報パラメータ
        ApSlipParameter slipParam = new ApSlipParameter();

        // The selection criteria are fixed except for company and payment date: update kind 4,
        // settlement kind 0 (new int[1] is zero-filled), unpaid amount zero, payment-method
        // internal code "03", ordered by payment date and slip number.
        slipParam.setKaiCode(kaiCode);
        slipParam.setSihaDate(sihaDate);
        slipParam.setUpdKbn(new int[] { 4 });
        slipParam.setKesaiKbn(new int[1]);
        slipParam.setNotSihaKin(BigDecimal.ZERO);
        slipParam.setHohNaiCode("03");
        slipParam.setOrderBy("SWK_SIHA_DATE,DEN_NO");

        // AP伝票
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The same SlipApLogic instance is used for the header query and for the per-slip lock and
        // unlock in the loop.
        SlipApLogic slipApLogic = (SlipApLogic) container.getComponent(SlipApLogic.class);

        List<ApSlipUnit> list = slipApLogic.getApHdr(slipParam);

        // Nothing is written when no slip matches. The TException with key I00051 is thrown before
        // an acceptance number is taken.
        if (list == null || list.isEmpty()) {
            // エラーメッセージ「指定条件のデータはありません」
            throw new TException("I00051");
        }
        // 受付番号採番処理
        String acceptanceNo = BizUtil.getAcceptanceNo(kaiCode, userID);

        // One control row records the run under the new acceptance number. Its current-payment and
        // transfer dates are both sihaDate, its start, end and confirm-start dates are all the
        // system date, and its other stage dates are null.
        AP_CTL aP_CTL = new AP_CTL();
        // 会社コード
        aP_CTL.setKAI_CODE(kaiCode);
        // カウントアップID
        aP_CTL.setCNT_AP_ID("SIN");
        // 前回支払日
        aP_CTL.setCNT_BEF_SIHA_DATE(null);
        // 今回支払日
        aP_CTL.setCNT_CUR_SIHA_DATE(sihaDate);
        // 振替日
        aP_CTL.setCNT_FURI_DATE(sihaDate);
        // 集計伝票開始登録日
        aP_CTL.setCNT_STR_DATE(sysDate);
        // 集計伝票終了登録日
        aP_CTL.setCNT_END_DATE(sysDate);
        // 確定開始更新日
        aP_CTL.setCNT_STR_INC_DATE(sysDate);
        // 変更更新開始更新日
        aP_CTL.setCNT_STR_HEN_DATE(null);
        // 確定処理更新開始日付
        aP_CTL.setCNT_STR_KAKUTEI_DATE(null);
        // FBデータ出力開始日付
        aP_CTL.setCNT_STR_FB_DATE(null);
        // 自動処理開始更新日
        aP_CTL.setCNT_STR_AUT_DATE(null);
        // 終了更新日
        aP_CTL.setCNT_STR_END_DATE(null);
        // 開始日付
        aP_CTL.setSTR_DATE(null);
        // 終了日付
        aP_CTL.setEND_DATE(null);

        // 登録日付
        aP_CTL.setINP_DATE(sysDate);
        // 更新日付
        aP_CTL.setUPD_DATE(null);
        // プログラムID
        aP_CTL.setPRG_ID(prgID);
        // ユーザID
        aP_CTL.setUSR_ID(userID);
        // カウントアップ値
        aP_CTL.setCNT_UTK_NO(acceptanceNo);
        // ＧＳテーブル作成開始更新日
        aP_CTL.setCNT_STR_GS_FB_DATE(null);

        // The control row is inserted before any output row, so both are written under the same
        // acceptance number. acceptCloseCancel later deletes both by that number.
        aP_CTLDao.insert(aP_CTL);

        // For each slip the steps are: lock, insert an output row, mark the header settled, touch
        // its details, unlock.
        for (ApSlipUnit bean : list) {
            // 伝票をロックさせる。
            Map<String, String> map = new HashMap<String, String>();
            map.put("kaiCode", kaiCode); // 会社コード
            map.put("denNo", bean.getDEN_NO()); // 伝票番号
            map.put("prgId", prgID); // プログラムID
            map.put("usrId", userID); // ユーザID
            slipApLogic.lock(map);

            // The output row copies the header's codes, amounts and payment date. The run's
            // sihaDate is used as the transfer date, and the run's acceptance number is added.
            AP_SFR_DAT param = new AP_SFR_DAT();

            // 会社コード
            param.setKAI_CODE(bean.getKAI_CODE());
            // 振替日付
            param.setSFR_FURI_DATE(sihaDate);
            // 社員コード
            param.setSFR_EMP_CODE(bean.getHDR_EMP_CODE());
            // 伝票日付
            param.setSFR_DEN_DATE(bean.getDEN_DATE());
            // 伝票番号
            param.setSFR_DEN_NO(bean.getDEN_NO());
            // 行番号
            param.setSFR_GYO_NO(gyoNo);
            // 摘要コード
            param.setSFR_TEK_CODE(bean.getHDR_TEK_CODE());
            // 摘要
            param.setSFR_TEK(bean.getHDR_TEK());
            // 科目コード
            param.setSFR_KMK_CODE(bean.getHDR_KMK_CODE());
            // 補助科目コード
            param.setSFR_HKM_CODE(bean.getHDR_HKM_CODE());
            // 内訳科目コード
            param.setSFR_UKM_CODE(bean.getHDR_UKM_CODE());
            // 依頼部門コード
            param.setSFR_IRAI_DEP_CODE(bean.getHDR_IRAI_DEP_CODE());
            // 部門コード
            param.setSFR_DEP_CODE(bean.getHDR_DEP_CODE());
            // 振替金額
            param.setSFR_FURI_KIN(bean.getHDR_SIHA_KIN());
            // 支払日付
            param.setSFR_SIHA_DATE(bean.getHDR_SIHA_DATE());
            // 振込先銀行支店コード
            param.setSFR_FURI_CBK_CODE(bean.getHDR_CBK_CODE());
            // Besides the combined bank-branch code, the separate bank and branch codes are
            // stored. The FB file uses them as written, and makeErrCheck compares the combined
            // code against the branch master.
            param.setSFR_FURI_BNK_CODE(bean.getHDR_CBK_BNK_CODE());
            param.setSFR_FURI_STN_CODE(bean.getHDR_CBK_STN_CODE());

            // 登録日付
            param.setINP_DATE(sysDate);
            // 更新日付
            param.setUPD_DATE(null);
            // プログラムID
            param.setPRG_ID(prgID);
            // ユーザID
            param.setUSR_ID(userID);
            // 受付番号
            param.setSFR_UTK_NO(acceptanceNo);
            // 支払方法コード
            param.setSFR_HOH_CODE(bean.getHDR_HOH_CODE());
            // 通貨コード
            param.setSFR_CUR_CODE(bean.getHDR_CUR_CODE());
            // 本位通貨金額
            param.setSFR_IN_KIN(bean.getHDR_IN_SIHA_KIN());

            // gyoNo is incremented after it has been set on the row, so the output rows are
            // numbered 1, 2, 3 and so on in the query's order.
            gyoNo++;
            apSfrDatDao.insert(param);

            // 伝票データの更新
            AP_SWK_HDR updParam = new AP_SWK_HDR();
            // The header gets settlement kind 1 and the acceptance number. acceptCloseCancel and
            // empPaySlipMake find the slips by that number, and the cancel sets the kind back to
            // 0.
            updParam.setSWK_UPD_CNT(Util.avoidNullAsInt(bean.getHDR_UPD_CNT()) + 1);
            updParam.setSWK_KESAI_KBN(1);
            updParam.setSWK_UTK_NO(acceptanceNo);
            updParam.setUPD_DATE(sysDate);
            updParam.setPRG_ID(prgID);
            updParam.setUSR_ID(userID);
            updParam.setKAI_CODE(bean.getKAI_CODE());
            updParam.setSWK_DEN_DATE(bean.getDEN_DATE());
            updParam.setSWK_DEN_NO(bean.getDEN_NO());

            apSwkHdrDao.updateSwkHdrAcceptClos(updParam);

            // 伝票明細データの更新
            SWK_DTL dtlUpdParam = new SWK_DTL();
            dtlUpdParam.setUPD_DATE(sysDate);
            dtlUpdParam.setPRG_ID(prgID);
            dtlUpdParam.setUSR_ID(userID);
            dtlUpdParam.setKAI_CODE(bean.getKAI_CODE());
            dtlUpdParam.setSWK_DEN_DATE(bean.getDEN_DATE());
            dtlUpdParam.setSWK_DEN_NO(bean.getDEN_NO());

            // Detail rows receive only new audit stamps, keyed by the same company, slip date and
            // slip number as the header.
            swkDtlDao.updateDetail(dtlUpdParam);

            Map<String, String> unLockMap = new HashMap<String, String>();
            unLockMap.put("kaiCode", kaiCode); // 会社コード
            unLockMap.put("denNoOld", bean.getDEN_NO()); // 伝票番号
            unLockMap.put("prgId", prgID); // プログラムID
            unLockMap.put("usrId", userID); // ユーザID
            // Unlocks with key "denNoOld", as empPayMethodChange does.
            slipApLogic.unLock(unLockMap);

        }
    }

    /**
     * 仮払金の予定支払金額取得
     * @param param
     * @return List<ApSlipUnit>
     */
    @Override
    public List<ApSlipUnit> getTmpPayAmountList(ApSlipParameter param) {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The search runs in two steps: first the data kind "21" headers, then for each one the
        // data kind "22" slips that point to it.
        SlipApLogic slipApLogic = (SlipApLogic) container.getComponent(SlipApLogic.class);

        // The data kind and update kind are written into the caller's parameter object, replacing
        // any values the caller had put there.
        String[] dataKbn = { "21" };
        param.setDataKbn(dataKbn);
        int[] updKbn = { 4 };
        param.setUpdKbn(updKbn);

        // The list returned here is the one that gets the computed sums and is returned. No new
        // list is built.
        List<ApSlipUnit> list = slipApLogic.getApHdr(param);

        // 借方明細データを検索
        ApSlipParameter param1 = new ApSlipParameter();
        // One child query object is reused for every parent. Only KariDrDenNo changes between
        // iterations, so the company and the data kind "22" stay fixed.
        param1.setKaiCode(param.getKaiCode());
        String[] dataKbn1 = { "22" };
        param1.setDataKbn(dataKbn1);

        for (int i = 0; i < list.size(); i++) {
            ApSlipUnit bean = list.get(i);
            // Each parent slip number is used as the key for its children, and every child has its
            // own query.
            param1.setKariDrDenNo(bean.getDEN_NO());
            // 上位伝票番号をキーにして、下位伝票の情報を取得する。
            List<ApSlipUnit> listDetail = slipApLogic.getApHdr(param1);

            // Both sums start at zero for each parent. For example children with 1000 and 500 give
            // 1500, and a parent with no children gets 0 for both.
            BigDecimal SysInKariKin = new BigDecimal(0);
            BigDecimal SysKariKin = new BigDecimal(0);
            for (ApSlipUnit unit : listDetail) {

                // Each child amount goes through DecimalUtil.avoidNull before it is added to the
                // sum.
                SysInKariKin = SysInKariKin.add(DecimalUtil.avoidNull(unit.getHDR_IN_KARI_KIN()));
                SysKariKin = SysKariKin.add(DecimalUtil.avoidNull(unit.getHDR_KARI_KIN()));
            }
            // The sums are stored on the parent rows of the same list, so the caller receives the
            // header data and the child totals in one object.
            list.get(i).setHDR_SSY_KARI_IN_KIN(SysInKariKin);
            list.get(i).setHDR_SSY_KARI_KIN(SysKariKin);
        }
        return list;
    }

    /**
     * 支払金額取得
     * @param param
     * @return List<ApSlipUnit>
     */
    @Override
    public List<ApSlipUnit> getEmpExpSettleList(ApSlipParameter param) {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        // Both data kinds "21" and "22" are fetched together. Rows of kind "22" then get the date
        // of the kind "21" slip they refer to.
        SlipApLogic slipApLogic = (SlipApLogic) container.getComponent(SlipApLogic.class);

        String[] dataKbn = { "21", "22" };
        param.setDataKbn(dataKbn);
        int[] updKbn = { 4 };
        param.setUpdKbn(updKbn);

        // The caller's parameter object now has data kinds {"21", "22"} and update kind {4}, set
        // just above.
        List<ApSlipUnit> list = slipApLogic.getApHdr(param);

        // 借方明細データを検索
        ApSlipParameter param1 = new ApSlipParameter();
        // The lookup parameter is built once and reused. For each row only denNo is replaced by
        // that row's referenced slip number.
        param1.setKaiCode(param.getKaiCode());
        String[] dataKbn1 = { "21" };
        param1.setDataKbn(dataKbn1);

        for (ApSlipUnit bean : list) {
            // データ区分が「21」以外で、「借方伝票番号」が空ではない場合だけ取得
            if (bean.getDATA_KBN().equals("21") || Util.isNullOrEmpty(bean.getHDR_KARI_DR_DEN_NO())) {
                // Kind "21" rows, and rows without a referenced slip number, keep TMP_PAY_DATE as
                // fetched.
                continue;
            }

            param1.setDenNo(bean.getHDR_KARI_DR_DEN_NO());
            // 上位伝票番号をキーにして、下位伝票の情報を取得する。
            List<ApSlipUnit> listDetail = slipApLogic.getApHdr(param1);

            // 明細データ一行単位にセットデータを精算日とする。
            for (ApSlipUnit unit : listDetail) {
                // When several slips come back, the last one's slip date is kept. When none come
                // back, the row is left unchanged.
                bean.setTMP_PAY_DATE(unit.getDEN_DATE());
            }
        }
        return list;
    }

    /**
     * 確定処理キャンセル
     * @param kaiCode
     * @param userID
     * @param utkNo
     * @throws TException
     */
    @Override
    public void acceptCloseCancel(String kaiCode, String userID, String utkNo) throws TException {

        // コントロールテーブルの存在チェック
        AP_CTL acCtl = aP_CTLDao.getDataBykaicodeCntutkno(kaiCode, utkNo);
        // Nothing is deleted when no control row exists for this company and acceptance number;
        // TException I00051 is thrown instead.
        if (acCtl == null) {
            // エラーメッセージ「指定条件のデータはありません」
            throw new TException("I00051");
        }
        // コントロールテーブルの内容をDeleteする。
        aP_CTLDao.deleteList(kaiCode, new BigDecimal(utkNo));

        // 社員振替出力テーブル用の内容をDeleteする。
        apSfrDatDao.delete(kaiCode, utkNo);

        // The delete calls above take utkNo as a BigDecimal, so utkNo must be numeric text or the
        // constructor throws NumberFormatException before anything is deleted.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipApLogic slipApLogic = (SlipApLogic) container.getComponent(SlipApLogic.class);

        ApSlipParameter slipParam = new ApSlipParameter();
        slipParam.setKaiCode(kaiCode);
        slipParam.setUtkNo(utkNo);

        // The headers are looked up by acceptance number after the control and output rows are
        // gone, but before the loop clears that number from them. Running the header updates first
        // would make this query find nothing.
        List<ApSlipUnit> list = slipApLogic.getApHdr(slipParam);

        Date sysDate = Util.getCurrentDate();
        // The cancel runs under program ID AP0400. It takes no slip locks, unlike acceptClose.
        String prgID = "AP0400";

        for (ApSlipUnit bean : list) {

            AP_SWK_HDR updParam = new AP_SWK_HDR();

            // Unlike acceptClose, the count is read straight from HDR_UPD_CNT with intValue(), so
            // each header fetched here must carry a non-null update count.
            updParam.setSWK_UPD_CNT(bean.getHDR_UPD_CNT().intValue() + 1);
            // Settlement kind 0 and a null acceptance number undo the 1 and the number written by
            // acceptClose.
            updParam.setSWK_KESAI_KBN(0);
            updParam.setSWK_UTK_NO(null);
            updParam.setUPD_DATE(sysDate);
            updParam.setPRG_ID(prgID);
            updParam.setUSR_ID(userID);
            updParam.setKAI_CODE(bean.getKAI_CODE());
            updParam.setSWK_DEN_DATE(bean.getDEN_DATE());
            updParam.setSWK_DEN_NO(bean.getDEN_NO());

            apSwkHdrDao.updateApEmpPayCancelData(updParam);

            // 伝票明細データの更新
            SWK_DTL dtlUpdParam = new SWK_DTL();
            dtlUpdParam.setUPD_DATE(sysDate);
            dtlUpdParam.setPRG_ID(prgID);
            dtlUpdParam.setUSR_ID(userID);
            dtlUpdParam.setKAI_CODE(bean.getKAI_CODE());
            dtlUpdParam.setSWK_DEN_DATE(bean.getDEN_DATE());
            dtlUpdParam.setSWK_DEN_NO(bean.getDEN_NO());

            // The details of each reverted header get new audit stamps under AP0400.
            swkDtlDao.updateDetail(dtlUpdParam);
        }

    }

    /**
     * F/Bデータエラーチェック
     * @param empPayParam
     * @throws TException
     */
    @Override
    public void checkFBDataErr(EmpPayParam empPayParam) throws TException {

        // Set once any aggregated row fails a check. It decides whether the control lock is
        // released at the end.
        boolean hasErro = false;

        // 社員保留データエラーファイルテーブルDeleteをする、存在チェックはしない
        tcap110Dao.delete(empPayParam.getKaiCode(), empPayParam.getUserID());
        // The program ID is set before lock() so that the control row update records AP0110.
        empPayParam.setPrgID("AP0110");

        // コントロールテーブル更新ロック
        lock(empPayParam);

        // エラーチェック
        // エラーチェックデータを取得
        // 振替先銀行支店ＣＤ、＆社員ＣＤで集計
        String[] orderlist = { "SFR_FURI_CBK_CODE", "SFR_EMP_CODE" };
        // Sorting by bank branch code and then employee code puts each employee's rows next to
        // each other within a branch, which is what the merge loop below needs.
        empPayParam.setOrderBy(orderlist);
        // This also writes the comma-joined order into the caller's parameter object through
        // getEmpPayList.
        List<EmpPayInfo> lstEmpPayInfo = getEmpPayList(empPayParam);

        // When nothing matches, the TException is thrown after lock() has already run.
        if (lstEmpPayInfo == null || lstEmpPayInfo.isEmpty()) {
            // エラーメッセージ「指定条件のデータはありません」
            throw new TException("I00051");
        }

        List<EmpPayInfo> newLstEmpPayInfo = new ArrayList<EmpPayInfo>();
        // The merge keys are the bank branch code and employee code of row 0, normalised with
        // Util.avoidNullNT.
        String baseFuriCbkCode = Util.avoidNullNT(lstEmpPayInfo.get(0).getSfrSFR_FURI_CBK_CODE());
        String baseEmpCode = Util.avoidNullNT(lstEmpPayInfo.get(0).getSfrSFR_EMP_CODE());
        BigDecimal furiKin = BigDecimal.ZERO;

        // The merge follows the same pattern as getAggregatedEmpPayList, with only two keys. For
        // example (X, e1, 100), (X, e1, 20), (X, e2, 5) give e1 with 120 and e2 with 5.
        for (int i = 0; i < lstEmpPayInfo.size(); i++) {

            EmpPayInfo empPayInfo = lstEmpPayInfo.get(i);

            // 振替先銀行支店ＣＤ、＆社員ＣＤで集計
            boolean isSame = Util.avoidNullNT(empPayInfo.getSfrSFR_FURI_CBK_CODE()).equals(baseFuriCbkCode)
                && Util.avoidNullNT(empPayInfo.getSfrSFR_EMP_CODE()).equals(baseEmpCode);

            // Consecutive rows match only when both the branch code and the employee code are
            // equal.
            if (isSame) {

                // 前のデータと同じな場合、支払金額を合計します
                boolean isNotNull = empPayInfo.getSfrSFR_FURI_KIN() != null;
                // Null amounts add nothing to the running total.
                furiKin = isNotNull ? furiKin.add(empPayInfo.getSfrSFR_FURI_KIN()) : furiKin;

                // 最後のデータは喪失になったので、ここで新しいlistに入れます
                if (i == lstEmpPayInfo.size() - 1) {

                    // The final row is changed in place to hold the run total.
                    EmpPayInfo newEmpPayInfo = lstEmpPayInfo.get(i);
                    newEmpPayInfo.setSfrSFR_FURI_KIN(furiKin);
                    newLstEmpPayInfo.add(newEmpPayInfo);
                }
            } else {

                // 前のデータと違う場合、前のデータに合計金額を設定して新しいlistに入れます
                EmpPayInfo newEmpPayInfo = lstEmpPayInfo.get(i - 1);
                // The run that just ended is summarised on its last row, at index i - 1. Row 0
                // always matches its own keys, so this branch never runs with i = 0.
                newEmpPayInfo.setSfrSFR_FURI_KIN(furiKin);
                newLstEmpPayInfo.add(newEmpPayInfo);

                // 計算する必要ですので、データをリセットします
                baseFuriCbkCode = Util.avoidNullNT(empPayInfo.getSfrSFR_FURI_CBK_CODE());
                baseEmpCode = Util.avoidNullNT(empPayInfo.getSfrSFR_EMP_CODE());
                // The new run starts from this row's amount, through DecimalUtil.avoidNull.
                furiKin = DecimalUtil.avoidNull(empPayInfo.getSfrSFR_FURI_KIN());

                // 最後のデータは喪失になったので、ここで新しいlistに入れます
                if (i == lstEmpPayInfo.size() - 1) {

                    // A last row that is alone in its run is added with its own amount.
                    newLstEmpPayInfo.add(empPayInfo);
                }
            }
        }

        // Each aggregated row is checked on its own. An error row is written only for rows where
        // makeErrCheck found at least one problem.
        for (EmpPayInfo empPayInfo : newLstEmpPayInfo) {

            // エラーチェックして、エラーデータを取得
            T_CAP0110 tcapData = makeErrCheck(empPayInfo);

            // エラーだったらエラーデータを作成
            if (tcapData != null) {

                hasErro = true;
                // makeErrCheck fills only the message columns, so the company, program, user,
                // acceptance number, employee code and employee name are added here.
                tcapData.setKAI_CODE(empPayParam.getKaiCode());
                tcapData.setPRG_ID("AP0110");
                tcapData.setUSR_ID(empPayParam.getUserID());
                tcapData.setUTK_NO(empPayInfo.getSfrSFR_UTK_NO());
                tcapData.setEMP_CODE(empPayInfo.getSfrSFR_EMP_CODE());
                tcapData.setEMP_NAME(empPayInfo.getEmpEMP_NAME());
                tcap110Dao.insert(tcapData);
            }
        }

        // エラーが生じた場合、アンロックします
        if (hasErro) {

            // On any error the control row is released with excCancel "1". With no errors it stays
            // locked for the next step.
            empPayParam.setExcCancel("1");
            unLock(empPayParam);
        }

    }

    /**
     * F/Bデータ取得
     * @param empPayParam
     * @return List<String[]>  [0]：ファイル名 [1]：Ｆｂ用内容
     */
    @Override
    public List<String[]> getFBData(EmpPayParam empPayParam) {

        // Each element is one file: index 0 is its name and index 1 is its full text.
        List<String[]> lstFBDataFile = new ArrayList<String[]>();

        // 社員保留データを取得して、FB用データを作成します。
        // 振込先銀行支店ＣＤ、＆社員ＣＤで集計
        String[] orderlist = { "SFR_FURI_CBK_CODE", "SFR_EMP_CODE" };
        // Same order as checkFBDataErr, so the grouping here sees the same runs of branch and
        // employee.
        empPayParam.setOrderBy(orderlist);

        // The list must hold at least one row, because get(0) below reads it with no empty check.
        List<EmpPayInfo> lstempPay = getEmpPayList(empPayParam);

        // 最初の振込先銀行支店ＣＤを取得します。
        String baseFuriCbkCode = Util.avoidNullNT(lstempPay.get(0).getSfrSFR_FURI_CBK_CODE());

        // FB発振ファイルに入れるためのデータのリストを用意します。
        List<EmpPayInfo> fileFBDataList = new ArrayList<EmpPayInfo>();

        // Rows are split into runs with the same bank branch code, and each run becomes one file.
        // For example branch codes X, X, Y give one file for X and one for Y.
        for (int i = 0; i < lstempPay.size(); i++) {

            EmpPayInfo empPayInfo = lstempPay.get(i);
            // Only the branch code is compared here. makeFBDataList then merges the rows for each
            // employee inside the run.
            boolean isSame = Util.avoidNullNT(empPayInfo.getSfrSFR_FURI_CBK_CODE()).equals(baseFuriCbkCode);

            if (isSame) {

                // FB発振ファイルに入れるためのデータのリストに同じ支店ＣＤのデータを入れます。
                fileFBDataList.add(empPayInfo);

                // 最後のデータだけ、FBデータリストとして、ファイル名とファイル内容をlstFBDataFileに入れます
                if (i == lstempPay.size() - 1) {

                    // FBデータファイルを取得
                    List<EmpPayInfo> lstFBData = makeFBDataList(fileFBDataList);

                    // データが存在するだけ、作成します
                    if (lstFBData != null && lstFBData.size() != 0) {
                        // A run whose employee totals are all zero or null produces no file.
                        lstFBDataFile.add(makeFBDataFile(lstFBData));
                    }
                }
            } else {

                // 前の支店ＣＤが違う場合、今までのデータからFBデータリストを作成して、ファイル名とファイル内容をlstFBDataFileに入れて、
                // FB発振ファイルを作成します。
                List<EmpPayInfo> lstFBData = makeFBDataList(fileFBDataList);

                if (lstFBData != null && lstFBData.size() != 0) {
                    // The finished run is turned into file text before the buffer is cleared, so
                    // the rows it uses are not lost.
                    lstFBDataFile.add(makeFBDataFile(lstFBData));
                }

                // list初期化処理、FB発振ファイルに入れるためのデータのリストに同じ支店ＣＤのデータを入れます
                fileFBDataList.clear();
                // The buffer list is reused. After clear() it starts the new run with the current
                // row.
                fileFBDataList.add(empPayInfo);

                // 次の処理用データを入れ、
                baseFuriCbkCode = Util.avoidNullNT(empPayInfo.getSfrSFR_FURI_CBK_CODE());

                // 最後のデータだけ、FBデータリストとして、ファイル名とファイル内容をlstFBDataFileに入れます
                if (i == lstempPay.size() - 1) {

                    // FBデータファイルを取得
                    List<EmpPayInfo> lastListFBData = makeFBDataList(fileFBDataList);

                    // データが存在するだけ、作成します
                    if (lastListFBData != null && lastListFBData.size() != 0) {
                        // A last row that starts a new run closes that run here, so the final
                        // branch also gets its file.
                        lstFBDataFile.add(makeFBDataFile(lastListFBData));
                    }
                }
            }
        }

        // コントロールテーブルアンロックしますので、FBデータだけ返します。
        empPayParam.setExcCancel("2");
        // Releases the control row with excCancel "2" after all files are built. There is no
        // matching lock call in this method.
        unLock(empPayParam);

        return lstFBDataFile;
    }

    /**
     * fBデータリストから、ファイル名とファイル内容を作成します。
     * @param lstEmpPayInfo
     * @return String[]  [0]：ファイル名 [1]：Ｆｂ用内容
     */
    private String[] makeFBDataFile(List<EmpPayInfo> lstEmpPayInfo) {

        // The file name comes from the run's first row: bank kana name, bank branch code and
        // acceptance number joined with no separator.
        EmpPayInfo firstEmpPayInfo = lstEmpPayInfo.get(0);

        String[] fbDataFile = new String[2];
        // 銀行カナ名  + 振込先銀行支店コード + 受付番号
        String fileName = new StringBuilder(Util.avoidNullNT(firstEmpPayInfo.getBnkBNK_KANA()))
            .append(Util.avoidNullNT(firstEmpPayInfo.getSfrSFR_FURI_CBK_CODE()))
            .append(Util.avoidNullNT(firstEmpPayInfo.getSfrSFR_UTK_NO()))
            .toString();

        fbDataFile[0] = fileName;
        // The text is built from the already merged list, so each data record holds one employee's
        // total.
        fbDataFile[1] = makeFileDetail(lstEmpPayInfo);

        return fbDataFile;
    }

    /**
     * FB内容生成
     * @param lstEmpPayInfo
     * @return FB内容
     */
    private String makeFileDetail(List<EmpPayInfo> lstEmpPayInfo) {

        // The text has four record kinds, each ending in CRLF: one header (1), one data record (2)
        // per employee, one trailer (8) and one end record (9). Each is 120 bytes when the bank
        // codes are 4 digits, branch codes 3 digits and account kinds 1 digit.
        StringBuffer fileDetail = new StringBuffer("");

        // ヘッダレコードを作成するためのデータ入手
        EmpPayInfo firstEmpPayInfo = lstEmpPayInfo.get(0);

        // 合計データ件数
        int count = 0;
        // 支払合計金額
        BigDecimal sumFuriKin = new BigDecimal(BigInteger.ZERO);

        // ヘッダレコートを作成
        // データ区分:1.ヘッダレコード(Ｍ)
        fileDetail.append("1");
        // 種別コード:21.給与振込/22.賞与振込
        fileDetail.append("21");
        // コードID:0
        fileDetail.append("0");
        // 振込依頼人コード
        fileDetail.append(addRightZero(firstEmpPayInfo.getCbkCBK_IRAI_EMP_CODE(), 10));
        // 振込依頼人名
        fileDetail.append(addLeftSpaces(firstEmpPayInfo.getCbkCBK_IRAI_NAME(), 40));
        // 振込実施日
        fileDetail.append(getMMDDDate(firstEmpPayInfo.getSfrSFR_FURI_DATE()));
        // 振込銀行銀行コード
        fileDetail.append(Util.avoidNull(firstEmpPayInfo.getSfrSFR_FURI_BNK_CODE()));
        // 振込先銀行名
        fileDetail.append(addLeftSpaces(firstEmpPayInfo.getBnkBNK_KANA(), 15));
        // 振込銀行支店コード
        fileDetail.append(Util.avoidNull(firstEmpPayInfo.getSfrSFR_FURI_STN_CODE()));
        // 支店名
        fileDetail.append(addLeftSpaces(firstEmpPayInfo.getBnkBNK_STN_KANA(), 15));
        // 振込依頼人預金種目
        fileDetail.append(Util.avoidNull(Integer.valueOf(firstEmpPayInfo.getCbkCBK_YKN_KBN())));
        // 振込依頼人口座番号
        fileDetail.append(addRightZero(firstEmpPayInfo.getCbkCBK_YKN_NO(), 7));
        // ダミー
        fileDetail.append(addLeftSpaces("", 17));
        // Header widths: 1 + 2 + 1 + 10 + 40 + 4 + 4 + 15 + 3 + 15 + 1 + 7 + 17 = 120. The bank
        // and branch codes are added without padding, so other lengths shift every later field.
        fileDetail.append("\r\n");

        // データレコード明細を作成
        for (int i = 0; i < lstEmpPayInfo.size(); i++) {

            // Data record widths: 1 + 4 + 15 + 3 + 15 + 4 + 1 + 7 + 30 + 10 + 1 + 20 + 2 + 7 =
            // 120. The account number and amount are zero-filled, and the text fields are
            // space-filled by byte count.
            EmpPayInfo empPayInfo = lstEmpPayInfo.get(i);
            // データ区分:2.データレコード(Ｍ)
            fileDetail.append("2");
            // 振込先銀行コード
            fileDetail.append(Util.avoidNull(empPayInfo.getEmpEMP_FURI_BNK_CODE()));
            // 振込先銀行名
            fileDetail.append(addLeftSpaces(empPayInfo.getEmpbnkBNK_KANA(), 15));
            // 振込先支店コード
            fileDetail.append(Util.avoidNull(empPayInfo.getEmpEMP_FURI_STN_CODE()));
            // 振込支店名
            fileDetail.append(addLeftSpaces(empPayInfo.getEmpbnkBNK_STN_KANA(), 15));
            // 手形交換所番号
            fileDetail.append(addLeftSpaces("", 4));
            // 振込選択の預金種目
            fileDetail.append(Util.avoidNull(Integer.valueOf(empPayInfo.getEmpEMP_KOZA_KBN())));
            // 振込選択の預金口座番号
            fileDetail.append(addRightZero(empPayInfo.getEmpEMP_YKN_NO(), 7));
            // 振込選択の預金者カナ
            fileDetail.append(addLeftSpaces(empPayInfo.getEmpEMP_YKN_KANA(), 30));
            // 振込金額
            fileDetail.append(addRightZero(String.valueOf(empPayInfo.getSfrSFR_FURI_KIN()), 10));
            // 振込区分("1":普通)
            fileDetail.append("1");
            // ダミー
            fileDetail.append(addLeftSpaces("", 20));
            // 設定により識別表示を出力
            Boolean isDiscern = Boolean.valueOf(ServerConfig.getProperty("trans.FB.format.header.7Ymode"));
            // Boolean.valueOf returns true only for the text "true" in any case, so a missing or
            // other property value writes "7 ". The property is read again for every record.
            fileDetail.append(isDiscern ? "7Y" : "7 ");
            // ダミー
            fileDetail.append(addLeftSpaces("", 7));
            // The count and the sum are updated after each record is written, so at the last
            // record they include every row of the list.
            fileDetail.append("\r\n");

            // 合計振込金額
            count++;
            // The sum adds each row's merged amount. For example 150 and 70 give a trailer total
            // of 000000000220.
            sumFuriKin = sumFuriKin.add(empPayInfo.getSfrSFR_FURI_KIN());

            // The trailer and end records are added inside the loop on the last row, so an empty
            // list would yield a header with no trailer.
            if (i == lstEmpPayInfo.size() - 1) {

                // データ区分:8.トレーラレコード(Ｍ)
                fileDetail.append("8");
                // 合計データ件数
                fileDetail.append(addRightZero(String.valueOf(count), 6));
                // 合計振込金額
                fileDetail.append(addRightZero(String.valueOf(sumFuriKin), 12));
                // ダミー
                fileDetail.append(addLeftSpaces("", 101));
                // Trailer widths: 1 + 6 + 12 + 101 = 120. The count and the total are zero-filled
                // on the left.
                fileDetail.append("\r\n");

                // データ区分:9.エンドレコード(Ｍ)
                fileDetail.append("9");
                // エンドレコード
                fileDetail.append(addLeftSpaces("", 119));
                // End record: the digit 9 followed by 119 spaces.
                fileDetail.append("\r\n");

            }
        }

        return fileDetail.toString();
    }

    /**
     * FBデータリストを作成します。（社員ＣＤで集計）
     * @param lstempPay
     * @return List<EmpPayInfo>
     */
    private List<EmpPayInfo> makeFBDataList(List<EmpPayInfo> lstempPay) {

        // The merge key is the employee code of the first row. The input holds one branch's rows,
        // sorted by employee.
        String baseEmpCode = Util.avoidNullNT(lstempPay.get(0).getSfrSFR_EMP_CODE());

        BigDecimal furiKin = BigDecimal.ZERO;

        List<EmpPayInfo> newLstEmpPayInfo = new ArrayList<EmpPayInfo>();

        // Consecutive rows with the same employee code are summed. Runs whose total is zero or
        // null are dropped. For example e1 100, e1 -100, e2 40 give only e2 with 40.
        for (int i = 0; i < lstempPay.size(); i++) {

            EmpPayInfo empPayInfo = lstempPay.get(i);

            // 社員ＣＤで集計
            boolean isSame = Util.avoidNullNT(empPayInfo.getSfrSFR_EMP_CODE()).equals(baseEmpCode);

            if (isSame) {

                // 前のデータと同じな場合、支払金額を合計します
                boolean isNotNull = empPayInfo.getSfrSFR_FURI_KIN() != null;
                // Null amounts are skipped.
                furiKin = isNotNull ? furiKin.add(empPayInfo.getSfrSFR_FURI_KIN()) : furiKin;

                // 最後のデータは喪失になったので、ここで新しいlistに入れます
                if (i == lstempPay.size() - 1) {

                    EmpPayInfo newEmpPayInfo = lstempPay.get(i);
                    newEmpPayInfo.setSfrSFR_FURI_KIN(furiKin);
                    // The amount is already set on the row, so a zero total changes the row but
                    // keeps it out of the result.
                    if (!DecimalUtil.isNullOrZero(newEmpPayInfo.getSfrSFR_FURI_KIN())) {

                        newLstEmpPayInfo.add(newEmpPayInfo);
                    }
                }
            } else {

                // 前のデータと違う場合、前のデータに合計金額を設定して新しいlistに入れます
                EmpPayInfo newEmpPayInfo = lstempPay.get(i - 1);
                newEmpPayInfo.setSfrSFR_FURI_KIN(furiKin);

                // The previous employee's run is closed on its last row. A zero total changes the
                // row but leaves it out of the list.
                if (!DecimalUtil.isNullOrZero(newEmpPayInfo.getSfrSFR_FURI_KIN())) {

                    newLstEmpPayInfo.add(newEmpPayInfo);
                }

                // 計算する必要ですので、データをリセットします
                baseEmpCode = Util.avoidNullNT(empPayInfo.getSfrSFR_EMP_CODE());
                // The new employee's run starts from this row's own amount.
                furiKin = DecimalUtil.avoidNull(empPayInfo.getSfrSFR_FURI_KIN());

                // 最後のデータは喪失になったので、ここで新しいlistに入れます
                if (i == lstempPay.size() - 1 && !DecimalUtil.isNullOrZero(empPayInfo.getSfrSFR_FURI_KIN())) {

                    // A single-row run at the end is added only when its own amount is neither
                    // zero nor null.
                    newLstEmpPayInfo.add(empPayInfo);
                }
            }
        }

        // The returned rows are the same objects as in the input, with their amounts overwritten.
        return newLstEmpPayInfo;
    }

    /**
     * エラーチェック
     * @param empPayInfo 社員保留データ(振込先銀行支店ＣＤ,社員ＣＤで集計)
     * @return T_CAP0110
     */
    private T_CAP0110 makeErrCheck(EmpPayInfo empPayInfo) {

        // Becomes true when any check fails. The method returns null when none do.
        boolean isErro = false;

        // エラーデータ作成
        T_CAP0110 tcapDate = new T_CAP0110();

        // 言語
        String langCode = ServerConfig.getSystemLanguageCode();
        // 値が設定されていません
        String notSet = MessageUtil.getWord(langCode, "C02646");
        // 全角文字が含まれています
        String hasFull = MessageUtil.getWord(langCode, "C02647");
        // コードが見つかりません
        String haveNotCode = MessageUtil.getWord(langCode, "C04265");
        // 支払金額が存在しません
        String haveNotFuriKin = MessageUtil.getWord(langCode, "C04266");
        // 桁数を超えました
        String digitOver = MessageUtil.getWord(langCode, "C03501");
        // 振込依頼人口座番号の桁数超過
        String cbkNoOver = MessageUtil.getWord(langCode, "C04283");

        // 振込先銀行支店コードが設定されていません
        boolean isLoginFuriCbkCode = Util.isNullOrEmpty(empPayInfo.getSfrSFR_FURI_CBK_CODE());
        // The message strings come from MessageUtil in the system language. Several checks below
        // write to the same column, so the last failing check decides that column's text.
        if (isLoginFuriCbkCode) {

            tcapDate.setFURI_CBK_CODE(notSet);
            isErro = true;
        }

        // 指定の銀行支店コードが存在しません。
        String sfrFuriCbkCode = Util.avoidNullNT(empPayInfo.getSfrSFR_FURI_CBK_CODE());
        // With a branch code present, it must equal the code joined from the branch master. A
        // missing master row shows up as a mismatch.
        if (!isLoginFuriCbkCode && !sfrFuriCbkCode.equals(Util.avoidNullNT(empPayInfo.getCbkCBK_CBK_CODE()))) {

            tcapDate.setFURI_CBK_CODE(haveNotCode);
            isErro = true;
        }

        // 振込依頼人口座番号
        boolean isOverCbkNo = Util.avoidNullNT(empPayInfo.getCbkCBK_YKN_NO()).length() > 7;
        // The payer account number may have at most 7 characters, the width it gets in the header.
        // This message replaces any earlier text in the branch code column.
        if (isOverCbkNo == true) {

            tcapDate.setFURI_CBK_CODE(cbkNoOver);
            isErro = true;
        }

        // 振込先銀行コードが設定されていません
        boolean isNullFuriBnkCode = Util.isNullOrEmpty(empPayInfo.getEmpEMP_FURI_BNK_CODE());
        // The employee's bank code must be present. Its result also gates the bank master and kana
        // checks below.
        if (isNullFuriBnkCode) {

            tcapDate.setEMP_FURI_BNK_CODE(notSet);
            isErro = true;
        }

        // 振込先支店コードが設定されていません
        boolean isNullFuriStnCode = Util.isNullOrEmpty(empPayInfo.getEmpEMP_FURI_STN_CODE());
        // The employee's branch code must be present. Its result also gates the branch master and
        // kana checks below.
        if (isNullFuriStnCode) {

            tcapDate.setEMP_FURI_STN_CODE(notSet);
            isErro = true;
        }

        // 口座区分が設定されていません"1":普通口座/2:当座口座
        if (empPayInfo.getEmpEMP_KOZA_KBN() != 1 && empPayInfo.getEmpEMP_KOZA_KBN() != 2) {

            // The account kind must be 1 or 2, because the data record writes it as a single
            // digit. Any other int is flagged.
            tcapDate.setEMP_KOZA_KBN(notSet);
            isErro = true;
        }

        // 口座番号が設定されていません
        if (Util.isNullOrEmpty(empPayInfo.getEmpEMP_YKN_NO())) {

            // The employee's account number must be present.
            tcapDate.setEMP_YKN_NO(notSet);
            isErro = true;
        }

        // 預金者カナが設定されていません
        if (Util.isNullOrEmpty(empPayInfo.getEmpEMP_YKN_KANA())) {

            // The account holder kana must be present.
            tcapDate.setEMP_YKN_KANA(notSet);
            isErro = true;
        }

        // 預金者カナに全角文字が含まれています
        if (!Util.isNullOrEmpty(empPayInfo.getEmpEMP_YKN_KANA()) && hasFullChar(empPayInfo.getEmpEMP_YKN_KANA())) {

            // This runs only on a non-empty kana, so hasFullChar never gets null from this check.
            tcapDate.setEMP_YKN_KANA(hasFull);
            isErro = true;
        }

        // 支払金額が存在しません
        boolean isLoginFuriKin = empPayInfo.getSfrSFR_FURI_KIN() == null
            || (empPayInfo.getSfrSFR_FURI_KIN().compareTo(BigDecimal.ZERO) < 0);
        // Null and negative amounts fail. Zero passes here, and zero totals are dropped later in
        // makeFBDataList.
        if (isLoginFuriKin) {

            tcapDate.setFURI_KIN(haveNotFuriKin);
            isErro = true;
        }

        // 10ケタを超えました
        if (!isLoginFuriKin
            && Util.isOverAmount(empPayInfo.getSfrSFR_FURI_KIN().toString(), 10, empPayInfo.getCmpCurDEC_KETA())) {

            // Checked only when the amount passed the null and negative test. The currency's
            // decimal places are passed to Util.isOverAmount along with the limit of 10.
            tcapDate.setFURI_KIN(digitOver);
            isErro = true;
        }

        // 該当の銀行マスタデータは存在しない
        boolean isNullBnkMstBnkCode = !isNullFuriBnkCode && Util.isNullOrEmpty(empPayInfo.getEmpbnkBNK_CODE());
        // Only meaningful when a bank code was given. An empty code from the bank master join
        // marks the code as not found.
        if (isNullBnkMstBnkCode) {

            tcapDate.setEMP_FURI_BNK_CODE(haveNotCode);
            isErro = true;
        }

        // 該当の支店マスタデータは存在しない
        boolean isNullBnkMstStnCode = !isNullFuriStnCode && Util.isNullOrEmpty(empPayInfo.getEmpbnkBNK_STN_CODE());
        // The same check for the branch: the code was given, but the branch master join returned
        // no branch code.
        if (isNullBnkMstStnCode) {

            tcapDate.setEMP_FURI_STN_CODE(haveNotCode);
            isErro = true;
        }

        // 銀行カナ名に全角文字が含まれています
        if (!isNullFuriBnkCode && !isNullBnkMstBnkCode && hasFullChar(empPayInfo.getEmpbnkBNK_KANA())) {

            // The bank kana is checked only when the bank code exists and was found, and an error
            // here replaces the earlier text in that column.
            tcapDate.setEMP_FURI_BNK_CODE(hasFull);
            isErro = true;
        }

        // 支店カナ名に全角文字が含まれています
        if (!isNullFuriStnCode && !isNullBnkMstStnCode && hasFullChar(empPayInfo.getEmpbnkBNK_STN_KANA())) {

            // The branch kana is checked only when the branch code exists and was found.
            tcapDate.setEMP_FURI_STN_CODE(hasFull);
            isErro = true;
        }

        // Returns null when every check passed, which tells the caller to write no error row.
        return isErro ? tcapDate : null;

    }

    /**
     * 社員保留データエラーファイルテーブル取得
     * @param kaiCode 会社コード
     * @param userID
     * @return List<T_CAP0110>
     */
    @Override
    public List<T_CAP0110> getFBDataErrList(String kaiCode, String userID) {
        // Returns the rows written by the last checkFBDataErr run for this company and user, since
        // that method deletes older rows first.
        return tcap110Dao.select(kaiCode, userID);
    }

    /**
     * ロックを元に戻す
     * @param empPayParam 検索条件
     */
    private void unLock(EmpPayParam empPayParam) {

        // The caller sets excCancel before this call: "1" after an error, "2" after FB output, "3"
        // after slip creation. The system date is stamped here.
        empPayParam.setSysDate(Util.getCurrentDate());
        aP_CTLDao.updateUnLockShareByUtkNo(empPayParam);
    }

    /**
     * ロック
     * 
     * @param empPayParam 検索条件
     * @throws TException
     */
    @Override
    public void lock(EmpPayParam empPayParam) throws TException {

        // コントロールテーブルの存在チェック
        List<Object> lstPay = aP_CTLDao.getPaymentupDateByAPCTL(empPayParam.getKaiCode(), new BigDecimal(
            empPayParam.getUtkNo()[0]));

        // コントロールテーブルの更新（複数の場合がある）
        if (lstPay == null || lstPay.isEmpty()) {

            // Only the first acceptance number in the array is checked. TException I00053 carries
            // that number as its argument.
            throw new TException("I00053", new Object[] { empPayParam.getUtkNo()[0] });
        }

        // ロック
        empPayParam.setSysDate(Util.getCurrentDate());
        // The lock is written only after the control row is known to exist. The first utkNo must
        // be numeric text for the BigDecimal above.
        aP_CTLDao.updateLockShareByUtkNo(empPayParam);
    }

    /**
     * 全角文字が含まれているかチェックします。</br>
     * 半角カタカナ、英大文字、数字、記号と空白以外は全角です。小書きの半角カナだけの場合も全角とします。</br>
     * ex) FB仕様のフォーマット
     * @param content 値
     * @return true 全角
     */
    private boolean hasFullChar(String content) {

        // A value made only of small half-width kana is treated as full-width, so "ｧｨ" returns
        // true.
        Pattern patternErr = Pattern.compile("[ｧｨｩｪｫｬｭｮｯ]+");
        Matcher matcherErr = patternErr.matcher(content);

        // matches() tests the whole value, so "ｱｧ" does not match this first pattern and goes on
        // to the second test.
        if (matcherErr.matches()) {

            return true;
        }

        // Allowed characters are half-width katakana U+FF66 to U+FF9F, the middle dot U+FF65,
        // upper-case A to Z, digits, space and / - ? : ( ) . , ' +. Lower-case letters are not in
        // the list.
        Pattern pattern = Pattern.compile("^[\uff66-\uff9fA-Z0-9 /\\-?:()\uff65.,'+]+$");
        Matcher matcher = pattern.matcher(content);

        // Any character outside the allowed set makes this true. For example "ABC ｶﾅ" returns
        // false and "abc" returns true.
        return !matcher.matches();
    }

    /**
     * 右寄せ、左を０で補完
     * @param code
     * @param length
     * @return code
     */
    private String addRightZero(String code, int length) {

        // null is padded as an empty value, so a width of 7 gives "0000000".
        if (code == null) {
            code = "";
        }
        // When the value is already longer than the width, the count is negative, the loop does
        // not run, and the value is returned unchanged and too long.
        int zeroNums = length - code.length();
        for (int i = 0; i < zeroNums; i++) {

            // One zero is put in front per pass. For example "123" with width 7 becomes "0000123".
            code = new StringBuilder("0").append(code).toString();
        }

        return code;
    }

    /**
     * 左寄せ、バイト長に合わせて右を空白で補完
     * @param code
     * @param length 
     * @return code
     */
    private String addLeftSpaces(String code, int length) {

        // null is treated as empty, so a width of 17 gives 17 spaces.
        if (code == null) {
            code = "";
        }
        // Padding counts Windows-31J bytes (the FB file is sent in Shift_JIS), not characters,
        // so a half-width kana counts as one byte whatever the server's default encoding is.
        int spacesNums = length - code.getBytes(Charset.forName("Windows-31J")).length;
        // One space per missing byte. For example "ABC" with width 6 gets three spaces. A
        // full-width character counts as two bytes, and a value longer than the width is returned
        // uncut.
        for (int i = 0; i < spacesNums; i++) {

            code = new StringBuilder(code).append(" ").toString();
        }

        return code;
    }

    /**
     * @param date
     * @return date(MMDD)
     */
    private String getMMDDDate(Date date) {

        // The text from DateUtil.toYMDString is split on "/" and its second and third parts are
        // joined, so "YYYY/MM/DD" gives "MMDD". At least three parts are needed.
        String strDate[] = StringUtil.split(DateUtil.toYMDString(date), "/");

        // MMDD
        return new StringBuilder(strDate[1]).append(strDate[2]).toString();
    }

    /**
     * 伝票作成
     * @param param
     * @throws Exception
     */
    @Override
    public void empPaySlipMake(EmpPayParam param) throws Exception {

        // ロック
        lock(param);

        // 支払方法マスタを検索。
        ApHohMstParameter apHonMstParam = new ApHohMstParameter();
        // Looks up the payment-method master rows with internal code "03", the same code
        // acceptClose selects by. The first row's account code limits the rows fetched below.
        apHonMstParam.setKaiCode(param.getKaiCode());
        apHonMstParam.setHohNaiCode(new String[] { "03" });
        List<AP_HOH_MST> apHonList = apHonMstDao.getApHohMst(apHonMstParam);

        // When no master row exists, TException I00015 is thrown while the control row stays
        // locked by the lock call above.
        if (apHonList == null || apHonList.size() == 0) {
            // 支払方法マスタが存在しない
            throw new TException("I00015", new Object[] { "C04269" });
        }
        // 仕訳データを取得
        // 条件の修正
        EmpPayParam empParam = new EmpPayParam();
        // A fresh parameter object is used, so the caller's param keeps its own order and filters.
        // Only the company, acceptance numbers and account code are carried over.
        empParam.setKaiCode(param.getKaiCode());
        empParam.setUtkNo(param.getUtkNo());
        empParam.setSfrKmkCode(apHonList.get(0).getHOH_KMK_CODE());

        // 伝票の集計条件
        // 振込先銀行支店＆振込日付＆依頼部門＆科目＆補助＆内訳＆部門＆社員コード＆通貨コード
        String[] sort = { "SFR_FURI_CBK_CODE", "SFR_FURI_DATE", "sfrSFR_IRAI_DEP_CODE", "sfrSFR_KMK_CODE",
                "sfrSFR_HKM_CODE", "sfrSFR_UKM_CODE", "sfrSFR_DEP_CODE", "SFR_EMP_CODE", "sfrSFR_CUR_CODE" };
        // The sort puts equal grouping keys next to each other, which the merge loop below relies
        // on, because it compares each row only with the row before it.
        empParam.setOrderBy(sort);

        List<EmpPayInfo> empList = getEmpPayList(empParam);

        if (empList == null || empList.size() == 0) {
            param.setExcCancel("1");
            // An empty fetch releases the lock with excCancel "1" before throwing, unlike the
            // missing-master case above.
            unLock(param);
            // エラーメッセージ「指定条件のデータはありません」
            throw new TException("I00051");
        }

        // 合計用データ
        BigDecimal totalSfrFuriKin = BigDecimal.ZERO;
        // Both the transfer amount and the base-currency amount are summed for each group.
        BigDecimal totalSfrInKin = BigDecimal.ZERO;
        // 前データ
        Date dtFuriDate = empList.get(0).getSfrSFR_FURI_DATE();
        // The compare values start from row 0, so row 0 never starts a group, and empList.get(i -
        // 1) below is never read with i = 0.
        String strDepCode = Util.avoidNull(empList.get(0).getSfrSFR_IRAI_DEP_CODE());
        String strKmkCode = Util.avoidNull(empList.get(0).getSfrSFR_KMK_CODE());
        String strHkmCode = Util.avoidNull(empList.get(0).getSfrSFR_HKM_CODE());
        String strUkmCode = Util.avoidNull(empList.get(0).getSfrSFR_UKM_CODE());
        String strUpDepCode = Util.avoidNull(empList.get(0).getSfrSFR_DEP_CODE());
        String strEmpCode = Util.avoidNull(empList.get(0).getSfrSFR_EMP_CODE());
        String strCbkCode = Util.avoidNull(empList.get(0).getSfrSFR_FURI_CBK_CODE());
        String strCurCode = Util.avoidNull(empList.get(0).getSfrSFR_CUR_CODE());

        // 置き換わるデータ
        List<EmpPayInfo> emp = new ArrayList<EmpPayInfo>();

        // 伝票の集計条件
        // 振込先銀行支店＆振込日付＆依頼部門＆科目＆補助＆内訳＆部門＆社員コード＆通貨コード
        for (int i = 0; i < empList.size(); i++) {

            // The new EmpPayInfo is replaced at once by the list element, so bean is always the
            // fetched row.
            EmpPayInfo bean = new EmpPayInfo();
            bean = empList.get(i);

            // Any change in the nine keys closes the previous group. The transfer date is compared
            // with Date.equals, not by day as in getAggregatedEmpPayList.
            if (!bean.getSfrSFR_FURI_DATE().equals(dtFuriDate) // 振込日付の変わり
                || !Util.avoidNull(bean.getSfrSFR_IRAI_DEP_CODE()).equals(strDepCode) // 依頼部門の変わり(部門ではない)
                || !Util.avoidNull(bean.getSfrSFR_KMK_CODE()).equals(strKmkCode) // 科目の変わり
                || !Util.avoidNull(bean.getSfrSFR_HKM_CODE()).equals(strHkmCode) // 補助科目の変わり
                || !Util.avoidNull(bean.getSfrSFR_UKM_CODE()).equals(strUkmCode) // 内訳の変わり
                || !Util.avoidNull(bean.getSfrSFR_DEP_CODE()).equals(strUpDepCode) // 部門の変わり
                || !Util.avoidNull(bean.getSfrSFR_EMP_CODE()).equals(strEmpCode) // 社員コードの変わり
                || !Util.avoidNull(bean.getSfrSFR_FURI_CBK_CODE()).equals(strCbkCode) // 支店の変わり
                || !Util.avoidNull(bean.getSfrSFR_CUR_CODE()).equals(strCurCode) // 通貨コードの変わり
            ) {

                // The closed group is stored as a clone of its last row, so the setters below
                // change the clone's fields instead of calling them on the fetched row.
                emp.add(empList.get(i - 1).clone()); // 支払の変わりは前一行ので、clone
                emp.get(emp.size() - 1).setSfrSFR_FURI_KIN(totalSfrFuriKin); // 合計金額を計算されたの一行に入れます
                emp.get(emp.size() - 1).setSfrSFR_IN_KIN(totalSfrInKin); // 本位通貨合計金額を入れます
                emp.get(emp.size() - 1).setSfrSFR_FURI_DATE(dtFuriDate); // 振込日付を入れます
                emp.get(emp.size() - 1).setSfrSFR_IRAI_DEP_CODE(strDepCode); // 依頼部門を入れます
                // The branch master's account, sub-account, breakdown and department codes go into
                // the HOH fields. The slip loop reads them later as the credit side.
                emp.get(emp.size() - 1).setHohHOH_KMK_CODE(empList.get(i - 1).getCbkCBK_KMK_CODE());
                emp.get(emp.size() - 1).setHohHOH_HKM_CODE(empList.get(i - 1).getCbkCBK_HKM_CODE());
                emp.get(emp.size() - 1).setHohHOH_UKM_CODE(empList.get(i - 1).getCbkCBK_UKM_CODE());
                emp.get(emp.size() - 1).setHohHOH_DEP_CODE(empList.get(i - 1).getCbkCBK_DEP_CODE());
                emp.get(emp.size() - 1).setSfrSFR_EMP_CODE(strEmpCode);
                emp.get(emp.size() - 1).setSfrSFR_FURI_CBK_CODE(strCbkCode);
                emp.get(emp.size() - 1).setSfrSFR_CUR_CODE(strCurCode);

                // 初期化
                totalSfrFuriKin = BigDecimal.ZERO;
                // The totals reset before the current row is added below, so the current row opens
                // the new group.
                totalSfrInKin = BigDecimal.ZERO;
            }

            // 合計用データを合算
            totalSfrFuriKin = totalSfrFuriKin.add(DecimalUtil.avoidNull(bean.getSfrSFR_FURI_KIN()));
            // The current row is added after any group close, so it counts toward its own group.
            // For example e1 100, e1 50, e2 70 give e1 150 and e2 70.
            totalSfrInKin = totalSfrInKin.add(DecimalUtil.avoidNull(bean.getSfrSFR_IN_KIN()));

            // 前データに置き換わり
            dtFuriDate = bean.getSfrSFR_FURI_DATE();
            // The compare values follow the current row. Within a group they equal the group keys,
            // so comparing with the previous row has the same effect as comparing with the group
            // start.
            strDepCode = Util.avoidNull(bean.getSfrSFR_IRAI_DEP_CODE());
            strKmkCode = Util.avoidNull(bean.getSfrSFR_KMK_CODE());
            strHkmCode = Util.avoidNull(bean.getSfrSFR_HKM_CODE());
            strUkmCode = Util.avoidNull(bean.getSfrSFR_UKM_CODE());
            strUpDepCode = Util.avoidNull(bean.getSfrSFR_DEP_CODE());
            strEmpCode = Util.avoidNull(bean.getSfrSFR_EMP_CODE());
            strCbkCode = Util.avoidNull(bean.getSfrSFR_FURI_CBK_CODE());
            strCurCode = Util.avoidNull(bean.getSfrSFR_CUR_CODE());
        }

        // 最後は最後行のでclone
        emp.add(empList.get(empList.size() - 1).clone());
        emp.get(emp.size() - 1).setSfrSFR_FURI_KIN(totalSfrFuriKin); // 合計金額を計算されたの一行に入れます
        emp.get(emp.size() - 1).setSfrSFR_IN_KIN(totalSfrInKin); // 本位通貨合計金額を入れます
        emp.get(emp.size() - 1).setSfrSFR_FURI_DATE(dtFuriDate); // 振込日付を入れます
        emp.get(emp.size() - 1).setSfrSFR_IRAI_DEP_CODE(strDepCode); // 依頼部門を入れます
        emp.get(emp.size() - 1).setHohHOH_KMK_CODE(empList.get(empList.size() - 1).getCbkCBK_KMK_CODE());
        emp.get(emp.size() - 1).setHohHOH_HKM_CODE(empList.get(empList.size() - 1).getCbkCBK_HKM_CODE());
        emp.get(emp.size() - 1).setHohHOH_UKM_CODE(empList.get(empList.size() - 1).getCbkCBK_UKM_CODE());
        emp.get(emp.size() - 1).setHohHOH_DEP_CODE(empList.get(empList.size() - 1).getCbkCBK_DEP_CODE());
        emp.get(emp.size() - 1).setSfrSFR_EMP_CODE(strEmpCode);
        emp.get(emp.size() - 1).setSfrSFR_FURI_CBK_CODE(strCbkCode);
        emp.get(emp.size() - 1).setSfrSFR_CUR_CODE(strCurCode);

        // container
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The slip insert logic, user data and base currency are fetched only after the grouping,
        // so an empty or failed fetch above never touches them.
        SlipInsertManagerLogic slipInsertLogic = (SlipInsertManagerLogic) container
            .getComponent(SlipInsertManagerLogic.class);

        // ログイン権限取得
        UserManager userLogic = (UserManager) container.getComponent(UserManager.class);
        // The user manager builds the login user's information from the company and user passed
        // in. The header's requester employee and department come from it.
        userLogic.setCompanyCode(param.getKaiCode());
        userLogic.setUserCode(param.getUserID());
        // ユーザ情報を取得する
        TUserInfo userInfo = userLogic.makeUserInfo();

        // ログイン権限データを取得
        String loginEmpCode = userInfo.getEmployerCode();
        String loginDepCode = userInfo.getDepartmentCode();

        // 基軸通貨を所得
        String baseCurCode = userInfo.getCompanyInfo().getBaseCurrencyCode();
        // cbkCode starts empty, so the first row always takes the branch-change path, while the i
        // != 0 test keeps it from posting a slip.
        String cbkCode = "";
        GL_SWK_HDR glSwkHdr = new GL_SWK_HDR();
        List<SWK_DTL> swkDtlList = new ArrayList<SWK_DTL>();

        // rowCnt counts the debit lines in the current slip. A count of 1 puts that employee's
        // code on the header.
        int rowCnt = 0;

        // 言語
        String langCode = ServerConfig.getSystemLanguageCode();

        // 合計データ項目の初期化
        BigDecimal totalFuriKin = BigDecimal.ZERO;
        BigDecimal totalInKin = BigDecimal.ZERO;

        // 振込金額が0データを削除
        List<EmpPayInfo> delList = new ArrayList<EmpPayInfo>();
        // Groups with a zero or null total are removed before posting, so they produce no debit
        // line, and the branch checks below skip them.
        for (EmpPayInfo bean : emp) {
            // 伝票が出力されません
            if (DecimalUtil.isNullOrZero(bean.getSfrSFR_FURI_KIN())) {
                delList.add(bean);
            }
        }
        // The removal runs in a second loop so that emp is not changed while the first loop walks
        // it.
        for (EmpPayInfo bean : delList) {
            emp.remove(bean);
        }
        // One GL slip is built per run of rows with the same branch code. For example X e1 150, X
        // e2 70, Y e3 40 give slip X with debits 150 and 70 and a credit of 220, then slip Y with
        // 40 and 40.
        for (int i = 0; i < emp.size(); i++) { // 置き換わったのデータの件数分ループ

            // 振替データの一行分
            EmpPayInfo bean = emp.get(i);

            // 1支店ヘッダーへの入力、明細へに表示の処理
            if (!cbkCode.equals(Util.avoidNull(bean.getSfrSFR_FURI_CBK_CODE()))) { // 前入力の支店と違い

                //  2支店は第二以降の場合、ここで伝票を作成
                if (i != 0) {
                    // On a branch change, bean is set back to the previous row, so the slip for
                    // the finished branch takes its credit account and date from that branch's
                    // data.
                    bean = emp.get(i - 1);
                    // 伝票貸方明細は振込先支店から取得したデータを入れる
                    swkDtlList.add(swkDtlList.get(swkDtlList.size() - 1).clone());
                    // The credit line is a clone of the last debit line, with the credit indicator
                    // 1 and the branch's account codes. Its amount is the sum of the debits.
                    swkDtlList.get(swkDtlList.size() - 1).setSWK_DC_KBN(1);
                    swkDtlList.get(swkDtlList.size() - 1).setSWK_KMK_CODE(Util.avoidNull(bean.getHohHOH_KMK_CODE()));
                    swkDtlList.get(swkDtlList.size() - 1).setSWK_HKM_CODE(Util.avoidNull(bean.getHohHOH_HKM_CODE()));
                    swkDtlList.get(swkDtlList.size() - 1).setSWK_UKM_CODE(Util.avoidNull(bean.getHohHOH_UKM_CODE()));
                    swkDtlList.get(swkDtlList.size() - 1).setSWK_DEP_CODE(Util.avoidNull(bean.getHohHOH_DEP_CODE()));
                    // The credit amount equals the debit total, so each slip balances in
                    // transaction currency.
                    swkDtlList.get(swkDtlList.size() - 1).setSWK_KIN(totalFuriKin);
                    swkDtlList.get(swkDtlList.size() - 1).setSWK_CUR_CODE(baseCurCode);

                    swkDtlList.get(swkDtlList.size() - 1).setSWK_EMP_CODE("");
                    // The credit line's base-currency amount is also set from totalFuriKin, while
                    // the header below uses totalInKin.
                    swkDtlList.get(swkDtlList.size() - 1).setSWK_IN_KIN(totalFuriKin);

                    // ヘッダーデータ作成
                    glSwkHdr = new GL_SWK_HDR();
                    // The header repeats the credit side's account codes and total. Date and
                    // company come from the previous branch's last row.
                    glSwkHdr.setKAI_CODE(Util.avoidNull(bean.getSfrKAI_CODE()));
                    glSwkHdr.setSWK_DEN_DATE(bean.getSfrSFR_FURI_DATE());
                    glSwkHdr.setSWK_UPD_KBN(3);
                    glSwkHdr.setSWK_KSN_KBN(0);
                    glSwkHdr.setSWK_SEI_NO("");
                    glSwkHdr.setPRG_ID(param.getPrgID());
                    glSwkHdr.setUSR_ID(param.getUserID());
                    glSwkHdr.setSWK_KMK_CODE(Util.avoidNull(bean.getHohHOH_KMK_CODE()));
                    glSwkHdr.setSWK_HKM_CODE(Util.avoidNull(bean.getHohHOH_HKM_CODE()));
                    glSwkHdr.setSWK_UKM_CODE(Util.avoidNull(bean.getHohHOH_UKM_CODE()));
                    glSwkHdr.setSWK_DEP_CODE(Util.avoidNull(bean.getHohHOH_DEP_CODE()));
                    glSwkHdr.setSWK_TRI_CODE("");

                    // 一人データは行項目からデータが取得できます
                    if (rowCnt > 1) {
                        // With more than one debit line the header has no employee code. With one
                        // line it carries that employee's code.
                        glSwkHdr.setSWK_EMP_CODE("");
                    } else {
                        glSwkHdr.setSWK_EMP_CODE(Util.avoidNull(bean.getSfrSFR_EMP_CODE()));
                    }

                    glSwkHdr.setSWK_KIN(totalFuriKin);
                    glSwkHdr.setSWK_UKE_DEP_CODE("");
                    glSwkHdr.setSWK_TEK_CODE("");
                    glSwkHdr.setSWK_TEK(MessageUtil.getWord(langCode, "C01119")); // 摘要
                    glSwkHdr.setSWK_BEFORE_DEN_NO("");
                    glSwkHdr.setSWK_SYO_EMP_CODE("");
                    glSwkHdr.setSWK_SYO_DATE(null);
                    glSwkHdr.setSWK_IRAI_EMP_CODE(loginEmpCode);
                    glSwkHdr.setSWK_IRAI_DEP_CODE(loginDepCode);
                    glSwkHdr.setSWK_IRAI_DATE(Util.getCurrentDate());
                    glSwkHdr.setSWK_SHR_KBN(0);
                    glSwkHdr.setSWK_CUR_CODE("");
                    glSwkHdr.setSWK_CUR_RATE(BigDecimal.ZERO);
                    // The header's base-currency amount is the sum of the debit lines' base
                    // amounts.
                    glSwkHdr.setSWK_IN_KIN(totalInKin);
                    glSwkHdr.setSWK_TUKE_KBN(0);
                    glSwkHdr.setSWK_UPD_CNT(0);

                    // 伝票作成
                    slipInsertLogic.insertPayAutoSlip(glSwkHdr, swkDtlList, "newSlip");
 
                    // list初期化処理 
                    swkDtlList = new ArrayList<SWK_DTL>();

                    // 合計データ項目の初期化
                    totalFuriKin = BigDecimal.ZERO;
                    // The detail list is replaced, not cleared, after the insert call, so the list
                    // passed to insertPayAutoSlip is not changed by later lines.
                    totalInKin = BigDecimal.ZERO;
                }

                // ０件数の初期化
                rowCnt = 0;
                // bean goes back to the current row, which begins the new branch group and is
                // checked and posted next.
                bean = emp.get(i);

                // 支店マスタ科目コードチェック
                if (Util.isNullOrEmpty(bean.getCbkCBK_KMK_CODE())) {
                    // 例外処理
                    param.setExcCancel("1");
                    // A branch without a master account code releases the lock with excCancel "1"
                    // and throws. The branch code and a message word are passed as arguments.
                    unLock(param);
                    // 支店マスタに科目が設定されていない
                    throw new TException("I00015", new Object[] { "C04270",
                            Util.avoidNull(bean.getSfrSFR_FURI_CBK_CODE()) + MessageUtil.getWord(langCode, "C04271") });
                }

                // 支店マスタ部門コードチェック
                if (Util.isNullOrEmpty(bean.getCbkCBK_DEP_CODE())) {
                    // 例外処理
                    param.setExcCancel("1");
                    // A branch without a master department code is handled the same way, with a
                    // different message word.
                    unLock(param);
                    // 支店マスタに部門が設定されていない
                    throw new TException("I00015", new Object[] { "C04270",
                            Util.avoidNull(bean.getSfrSFR_FURI_CBK_CODE()) + MessageUtil.getWord(langCode, "C04272") });
                }

            }
            // The branch code is recorded after the checks, so the next row with the same code
            // skips the header path.
            cbkCode = Util.avoidNull(bean.getSfrSFR_FURI_CBK_CODE());

            // 伝票の登録
            // 明細データ作成
            SWK_DTL dtl = new SWK_DTL();
            // Each group becomes one debit line with the indicator 0, using the group's own
            // account codes, employee, currency, amount and base-currency amount. The tax and
            // clearing fields are filled with zeros and blanks.
            dtl.setKAI_CODE(Util.avoidNull(bean.getSfrKAI_CODE()));
            dtl.setSWK_DEN_DATE(bean.getSfrSFR_FURI_DATE());
            dtl.setSWK_UPD_KBN(3);
            dtl.setSWK_KSN_KBN(0);
            dtl.setSWK_SEI_NO("");
            dtl.setPRG_ID(param.getPrgID());
            dtl.setUSR_ID(param.getUserID());
            // The debit side uses the account codes stored on the transfer rows, while the credit
            // side uses the HOH codes copied from the branch master.
            dtl.setSWK_DC_KBN(0);
            dtl.setSWK_KMK_CODE(Util.avoidNull(bean.getSfrSFR_KMK_CODE()));
            dtl.setSWK_HKM_CODE(Util.avoidNull(bean.getSfrSFR_HKM_CODE()));
            dtl.setSWK_UKM_CODE(Util.avoidNull(bean.getSfrSFR_UKM_CODE()));
            dtl.setSWK_DEP_CODE(Util.avoidNull(bean.getSfrSFR_DEP_CODE()));
            dtl.setSWK_ZEI_KBN(2);
            // The amount is the group total and cannot be zero or null, since those groups were
            // removed above.
            dtl.setSWK_KIN(bean.getSfrSFR_FURI_KIN());
            dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
            dtl.setSWK_ZEI_CODE("");
            dtl.setSWK_ZEI_RATE(BigDecimal.ZERO);
            dtl.setSWK_GYO_TEK_CODE("");
            dtl.setSWK_GYO_TEK(MessageUtil.getWord(langCode, "C01119")); // 行摘要
            dtl.setSWK_TRI_CODE("");
            dtl.setSWK_EMP_CODE(Util.avoidNull(bean.getSfrSFR_EMP_CODE()));
            dtl.setSWK_KNR_CODE_1("");
            dtl.setSWK_KNR_CODE_2("");
            dtl.setSWK_KNR_CODE_3("");
            dtl.setSWK_KNR_CODE_4("");
            dtl.setSWK_KNR_CODE_5("");
            dtl.setSWK_KNR_CODE_6("");
            dtl.setSWK_HM_1("");
            dtl.setSWK_HM_2("");
            dtl.setSWK_HM_3("");
            dtl.setSWK_AUTO_KBN(0);
            dtl.setSWK_K_KAI_CODE("");
            dtl.setSWK_CUR_CODE(Util.avoidNull(bean.getSfrSFR_CUR_CODE()));
            dtl.setSWK_CUR_RATE(BigDecimal.ZERO);
            dtl.setSWK_IN_KIN(bean.getSfrSFR_IN_KIN());
            dtl.setSWK_TUKE_KBN(0);
            dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
            dtl.setSWK_KESI_KBN(0);
            dtl.setSWK_KESI_DATE(null);
            dtl.setSWK_KESI_DEN_NO("");
            dtl.setSWK_SOUSAI_DATE(null);
            dtl.setSWK_SOUSAI_DEN_NO("");
            dtl.setHAS_DATE(null);

            // 合計データ項目の計算
            totalFuriKin = totalFuriKin.add(bean.getSfrSFR_FURI_KIN());
            // The totals grow with each debit line until the branch changes or the list ends.
            totalInKin = totalInKin.add(bean.getSfrSFR_IN_KIN());
            swkDtlList.add(dtl);
            // Counted after the line is added, so a slip with one employee has rowCnt 1 when its
            // header is built.
            rowCnt++;

            // 最後のデータの場合、ここで伝票を作成します。
            if (i == emp.size() - 1) {

                // The final slip uses the current row for its header and credit line, because no
                // later row exists to trigger the branch-change path.
                bean = emp.get(i);

                // 貸方明細データ作成
                swkDtlList.add(swkDtlList.get(swkDtlList.size() - 1).clone());
                // The last slip's credit line is built the same way as in the branch-change path.
                swkDtlList.get(swkDtlList.size() - 1).setSWK_DC_KBN(1);
                swkDtlList.get(swkDtlList.size() - 1).setSWK_KMK_CODE(Util.avoidNull(bean.getHohHOH_KMK_CODE()));
                swkDtlList.get(swkDtlList.size() - 1).setSWK_HKM_CODE(Util.avoidNull(bean.getHohHOH_HKM_CODE()));
                swkDtlList.get(swkDtlList.size() - 1).setSWK_UKM_CODE(Util.avoidNull(bean.getHohHOH_UKM_CODE()));
                swkDtlList.get(swkDtlList.size() - 1).setSWK_DEP_CODE(Util.avoidNull(bean.getHohHOH_DEP_CODE()));
                swkDtlList.get(swkDtlList.size() - 1).setSWK_KIN(totalFuriKin);
                swkDtlList.get(swkDtlList.size() - 1).setSWK_CUR_CODE(baseCurCode);
                swkDtlList.get(swkDtlList.size() - 1).setSWK_EMP_CODE("");
                swkDtlList.get(swkDtlList.size() - 1).setSWK_IN_KIN(totalFuriKin);

                // ヘッダーデータ作成
                glSwkHdr = new GL_SWK_HDR();
                glSwkHdr.setKAI_CODE(Util.avoidNull(bean.getSfrKAI_CODE()));
                glSwkHdr.setSWK_DEN_DATE(bean.getSfrSFR_FURI_DATE());
                glSwkHdr.setSWK_UPD_KBN(3); // 作成
                glSwkHdr.setSWK_KSN_KBN(0); // 決算区分
                glSwkHdr.setSWK_SEI_NO(""); // 整理番号
                glSwkHdr.setPRG_ID(param.getPrgID());
                glSwkHdr.setUSR_ID(param.getUserID());
                glSwkHdr.setSWK_KMK_CODE(Util.avoidNull(bean.getHohHOH_KMK_CODE()));
                glSwkHdr.setSWK_HKM_CODE(Util.avoidNull(bean.getHohHOH_HKM_CODE()));
                glSwkHdr.setSWK_UKM_CODE(Util.avoidNull(bean.getHohHOH_UKM_CODE()));
                glSwkHdr.setSWK_DEP_CODE(Util.avoidNull(bean.getHohHOH_DEP_CODE()));
                glSwkHdr.setSWK_TRI_CODE("");
                // 一人データは行項目からデータが取得できます
                if (rowCnt > 1) {
                    glSwkHdr.setSWK_EMP_CODE("");
                } else {
                    glSwkHdr.setSWK_EMP_CODE(Util.avoidNull(bean.getSfrSFR_EMP_CODE()));
                }
                glSwkHdr.setSWK_KIN(totalFuriKin);
                glSwkHdr.setSWK_UKE_DEP_CODE("");
                glSwkHdr.setSWK_TEK_CODE("");
                glSwkHdr.setSWK_TEK(MessageUtil.getWord(langCode, "C01119")); // 摘要
                glSwkHdr.setSWK_BEFORE_DEN_NO("");
                glSwkHdr.setSWK_SYO_EMP_CODE("");
                glSwkHdr.setSWK_SYO_DATE(null);
                glSwkHdr.setSWK_IRAI_EMP_CODE(loginEmpCode);
                glSwkHdr.setSWK_IRAI_DEP_CODE(loginDepCode);
                glSwkHdr.setSWK_IRAI_DATE(Util.getCurrentDate());
                glSwkHdr.setSWK_SHR_KBN(0);
                glSwkHdr.setSWK_CUR_CODE("");
                glSwkHdr.setSWK_CUR_RATE(BigDecimal.ZERO);

                // 本位通貨合計
                glSwkHdr.setSWK_IN_KIN(totalInKin);
                glSwkHdr.setSWK_TUKE_KBN(0);
                // The last slip's header has the same values as the branch-change path, with
                // update count 0.
                glSwkHdr.setSWK_UPD_CNT(0);

                // 伝票作成
                slipInsertLogic.insertPayAutoSlip(glSwkHdr, swkDtlList, "newSlip");
            }
        }

        // 受付番号の伝票データの決済区分を更新する
        AP_SWK_HDR hdr = new AP_SWK_HDR();
        // This update is keyed by company and acceptance number rather than slip number. Kbn 1 and
        // settlement kind 2 go to every header with that number.
        hdr.setKbn(1);
        hdr.setKAI_CODE(param.getKaiCode());
        hdr.setSWK_UTK_NO(param.getUtkNo()[0]);
        hdr.setSWK_KESAI_KBN(2);
        hdr.setUPD_DATE(Util.getCurrentDate());
        hdr.setPRG_ID(param.getPrgID());
        hdr.setUSR_ID(param.getUserID());

        // updateApEmpPayData is also used by empPayMethodChange, where it is keyed by slip number
        // instead of Kbn and acceptance number.
        apSwkHdrDao.updateApEmpPayData(hdr);

        // 伝票明細の更新
        SlipApLogic slipLogic = (SlipApLogic) container.getComponent(SlipApLogic.class);

        // The headers are read back by acceptance number after the update, so their details can
        // get new audit stamps as well.
        ApSlipParameter apSlipParam = new ApSlipParameter();
        apSlipParam.setKaiCode(param.getKaiCode());
        apSlipParam.setUtkNo(param.getUtkNo()[0]);
        // Only the first acceptance number is used here and above, while the fetch of transfer
        // rows passed the whole array.
        List<ApSlipUnit> rtnList = slipLogic.getApHdr(apSlipParam);

        for (ApSlipUnit unit : rtnList) {

            SWK_DTL dtlParam = new SWK_DTL();
            dtlParam.setKAI_CODE(unit.getKAI_CODE());
            dtlParam.setSWK_DEN_DATE(unit.getDEN_DATE());
            dtlParam.setSWK_DEN_NO(unit.getDEN_NO());
            dtlParam.setUPD_DATE(Util.getCurrentDate());
            dtlParam.setPRG_ID(param.getPrgID());
            dtlParam.setUSR_ID(param.getUserID());

            // Each detail update uses that header's company, slip date and slip number.
            swkDtlDao.updateDetail(dtlParam);
        }

        // コントロールテーブルのアンロック
        param.setExcCancel("3");
        // The lock is released with excCancel "3" only after all slips and updates have run.
        // Earlier exits release it with "1" or not at all.
        unLock(param);
    }

    /**
     * 会社コードとカウントアップIDでコントロールテーブルのデータを取得する
     * @param kaiCode
     * @param cntApId
     * @return List
     */
    @Override
    public List getListCntapid(String kaiCode, String cntApId) {
        // Returns the control rows for a company and count-up ID as the DAO gives them, without
        // any filtering here.
        return aP_CTLDao.getListBykaicodeCntapid(kaiCode, cntApId);
    }
}
