/*
 * Registers general-ledger cash in/out slips from screen input: one header string and an array of
 * detail strings, each unpacked with StringUtil.toArrayFromHTMLEscapeString and read by fixed
 * array position. Each entry point calls setGlSwkHdr first, because it builds the inherited
 * glSwkHdr and sets strDenNo, which the later delete, detail conversion and tax calls all read.
 * insertSlip writes the header and numbered details itself through the inherited DAOs.
 * companyTransAccount instead hands the header and unnumbered details to the container's
 * CompanyTransfer component. Both first delete the stored slip for a modify operation and finish
 * by notifying the ConsumptionTax component.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputCashFlowSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.parts.CompanyTransfer;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.parts.ConsumptionTax;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

import org.seasar.framework.container.S2Container;

/**
 * 入出金伝票登録エンテティィ
 */
public class InputCashFlowSlipListLogicImpl extends SlipGlLogicImpl implements InputCashFlowSlipListLogic {

    /**
     * Slip number from the last setGlSwkHdr call, either taken from the screen or newly issued.
     * insertSlip and companyTransAccount read it for deletion, detail rows and tax notification,
     * and getStrDenNo exposes it afterwards. Each call overwrites the previous value.
     */
    private String strDenNo = null;

    /**
     * Holds the number issued for the reversing slip when a new slip has a reversing date.
     * Otherwise it holds the previous-slip number from the screen or from the stored record. The
     * same value is written to the header as SWK_BEFORE_DEN_NO.
     */
    private String strReversingDenNo = null;

    /**
     * Passed to BizUtil.getSlipNo whenever new slip numbers are issued. For a different prefix to
     * apply, setPrefix must be called before insertSlip or companyTransAccount.
     */
    private String prefix = "GL";

    /** バイントクラス */
    private S2Container container;

    /**
     * @param container
     */
    public InputCashFlowSlipListLogicImpl(S2Container container) {
        // Used to look up the ConsumptionTax and GL-CompanyTransfer components by name at the end
        // of each registration.
        this.container = container;
    }

    /**
     * 生成された伝票番号を返す
     * 
     * @return 伝票番号
     */
    @Override
    public String getStrDenNo() {
        return strDenNo;
    }

    /**
     * 生成された振戻伝票番号を返す
     * 
     * @return 振戻伝票番号
     */
    @Override
    public String getReversingDenNo() {
        return strReversingDenNo;
    }

    /**
     * @param value
     */
    @Override
    public void setPrefix(String value) {
        prefix = value;
    }

    /**
     * 伝票、詳細情報の登録
     * 
     * @param conditonMap 登録情報
     * @throws TException
     * @throws ParseException
     */
    @Override
    public void insertSlip(Map conditonMap) throws TException, ParseException {

        // 伝票情報の取得
        String swkHdr = (String) conditonMap.get("glSwkHdr");
        // Header fields by position; setGlSwkHdr reads indices 1 through 35 of this array, so the
        // screen must supply at least 36 entries or an ArrayIndexOutOfBoundsException is thrown.
        String[] arrayGlSwkHdr = StringUtil.toArrayFromHTMLEscapeString(swkHdr);

        // 伝票明細情報の取得
        String[] arraySwkDtl = (String[]) conditonMap.get("swkDtl");

        // 伝票情報の取得
        setGlSwkHdr(conditonMap, arrayGlSwkHdr);

        // 会社コード
        String strKaiCode = glSwkHdr.getKAI_CODE();
        // 伝票日付
        String strSlipDate = DateUtil.toYMDHMSString(glSwkHdr.getSWK_DEN_DATE());
        // 伝種コード
        String strDensyuCode = glSwkHdr.getSWK_DEN_SYU();
        // データ区分
        String strDataKbn = glSwkHdr.getSWK_DATA_KBN();

        // 修正の場合、伝票情報の削除を行う
        if ("modifySlip".equals(conditonMap.get("operation"))) {
            // For a modify, the stored slip is removed under the number setGlSwkHdr kept from the
            // screen, and the rebuilt header and details are then inserted again under that same
            // number. This calls the inherited two-argument deleteSlip, not this class's
            // four-argument override, so insertDelDtl is not run here.
            super.deleteSlip(strKaiCode, strDenNo);
        }

        // 伝票ヘッダー情報insert
        glSwkHdrDao.insert(glSwkHdr);

        // Holds values every detail row copies: company, slip number, slip date, and a fiscal year
        // and month that BizUtil derives from the slip date and company. convertSWK_DTL reads
        // these by key.
        Map<String, Object> mapConditon = new HashMap<String, Object>();
        mapConditon.put("operation", conditonMap.get("operation"));
        mapConditon.put("kaiCode", strKaiCode);
        mapConditon.put("denNo", strDenNo);
        mapConditon.put("slipDate", strSlipDate);
        mapConditon.put("currentDate", Util.getCurrentDate());
        mapConditon.put("dcFlag", "0");
        mapConditon.put("nendo", String.valueOf(BizUtil.getFiscalYear(strSlipDate, strKaiCode)));
        mapConditon.put("tukido", String.valueOf(BizUtil.getFiscalMonth(strSlipDate, strKaiCode)));
        mapConditon.put("densyuCode", strDensyuCode);
        mapConditon.put("dataKbn", strDataKbn);

        // 明細情報追加
        for (int i = 0; i < arraySwkDtl.length; i++) {
            // Rows are numbered from 1 in screen-array order, so the third detail string gets
            // SWK_GYO_NO 3; each row is inserted right after conversion.
            SWK_DTL swkDtl = convertSWK_DTL(mapConditon, arraySwkDtl[i]);
            swkDtl.setSWK_GYO_NO(i + 1);
            swkDtlDao.insert(swkDtl);
        }

        // 消費税連携処理を通知する
        ConsumptionTax taxLogic = (ConsumptionTax) container.getComponent("ConsumptionTax");
        // Tax notification comes only after the header and all details are inserted. It is keyed
        // by company, by the slip date reparsed from its string form, and by slip number.
        taxLogic.insert(strKaiCode, DateUtil.toYMDDate(strSlipDate), strDenNo);

    }

    /**
     * 伝票、詳細情報の登録(会社間取引)
     * 
     * @param conditonMap 登録情報
     * @throws ParseException
     * @throws TException
     */
    @Override
    public void companyTransAccount(Map conditonMap) throws ParseException, TException {

        // 伝票情報の取得
        String swkHdr = (String) conditonMap.get("glSwkHdr");
        String[] arrayGlSwkHdr = StringUtil.toArrayFromHTMLEscapeString(swkHdr);
        // 伝票明細情報の取得
        String[] arraySwkDtl = (String[]) conditonMap.get("swkDtl");
        // 伝票情報の取得
        setGlSwkHdr(conditonMap, arrayGlSwkHdr);
        // 会社コード
        String strKaiCode = glSwkHdr.getKAI_CODE();
        // 伝票日付
        String strSlipDate = DateUtil.toYMDHMSString(glSwkHdr.getSWK_DEN_DATE());
        // 伝種コード
        String strDensyuCode = glSwkHdr.getSWK_DEN_SYU();
        // データ区分
        String strDataKbn = glSwkHdr.getSWK_DATA_KBN();
        // 修正の場合、伝票情報の削除を行う
        if ("modifySlip".equals(conditonMap.get("operation"))) {
            // Same modify handling as in insertSlip: the stored slip is deleted through the
            // inherited two-argument deleteSlip before the transfer.
            super.deleteSlip(strKaiCode, strDenNo);
        }

        // 会社間取引用明細
        List<SWK_DTL> partList = new ArrayList<SWK_DTL>(arraySwkDtl.length);

        // 相手先会社一覧(消費税連携用)
        Set<String> kKaiCodeList = new HashSet<String>();
        // The slip's own company is always notified for tax, and the set keeps each partner
        // company only once, however many detail rows name it.
        kKaiCodeList.add(strKaiCode);

        // Unlike insertSlip, this map gets no nendo, tukido or currentDate entries, so
        // convertSWK_DTL reads null for the fiscal year and month keys.
        Map<String, Object> mapConditon = new HashMap<String, Object>();
        mapConditon.put("operation", conditonMap.get("operation"));
        mapConditon.put("kaiCode", strKaiCode);
        mapConditon.put("denNo", strDenNo);
        mapConditon.put("slipDate", strSlipDate);
        mapConditon.put("dcFlag", "0");
        mapConditon.put("densyuCode", strDensyuCode);
        mapConditon.put("dataKbn", strDataKbn);
        for (String strDtl : arraySwkDtl) {
            // Rows are only collected here, without SWK_GYO_NO and without being inserted.
            SWK_DTL swkDtl = convertSWK_DTL(mapConditon, strDtl);
            partList.add(swkDtl);
            // A detail's KAI_CODE is the header company copied from mapConditon, and its partner
            // company comes from detail index 42. Only rows whose partner differs add a company to
            // notify. Example: header company A with rows naming A, B and B leaves the set {A, B}.
            String kaiCode = swkDtl.getKAI_CODE();
            String kkaiCode = swkDtl.getSWK_K_KAI_CODE();
            if (!kaiCode.equals(kkaiCode)) {
                kKaiCodeList.add(kkaiCode);
            }
        }

        // 会社間振替を通知する
        CompanyTransfer compTransfer = (CompanyTransfer) container.getComponent("GL-CompanyTransfer");
        // This method does not write the header or details itself. CompanyTransfer.transfer
        // receives the freshly built glSwkHdr and the converted details, and it runs before any
        // tax notification.
        compTransfer.transfer(glSwkHdr, partList);

        Date slipDate = DateUtil.toYMDDate(strSlipDate);
        // 消費税連携処理を通知する
        ConsumptionTax taxLogic = (ConsumptionTax) container.getComponent("ConsumptionTax");
        for (String kKaiCode : kKaiCodeList) {
            // Sends one notification per company in the set, all under the same slip number and
            // date.
            taxLogic.insert(kKaiCode, slipDate, strDenNo);
        }
    }

    /**
     * 画面数値情報を<code>GL_SWK_HDR</code>にセットします.
     * 
     * @param conditonMap 登録情報
     * @param arrayGlSwkHdr 伝票
     * @throws ParseException
     * @throws TException
     */
    protected void setGlSwkHdr(Map conditonMap, String[] arrayGlSwkHdr) throws ParseException, TException {

        // A fresh header object replaces any left by an earlier call; insertSlip,
        // companyTransAccount and convertSWK_DTL read this inherited field afterwards.
        glSwkHdr = new GL_SWK_HDR();

        // 画面からの情報
        String strOperation = (String) conditonMap.get("operation");
        // Company, user and department come from the request map. The slip date, slip number and
        // other header values come from fixed positions in the screen array.
        String strKaiCode = (String) conditonMap.get("kaiCode");
        String strUsrCode = (String) conditonMap.get("usrId");
        String strDepCode = (String) conditonMap.get("depCode");
        String strSlipDate = arrayGlSwkHdr[1];
        String strReversingDate = arrayGlSwkHdr[35];
        String strDenNo1 = arrayGlSwkHdr[2];
        String strBeforeDenNo = arrayGlSwkHdr[15];
        Date iraiDate = Util.getCurrentDate();
        Date inpDate = Util.getCurrentDate();
        Date updDate = null;
        String strDataKbn = (String) conditonMap.get("dataKbn");
        String strDenSyu = (String) conditonMap.get("densyuCode");
        // These are the defaults for a slip that is not being modified. Request and input dates
        // are now, the update date stays null, and the update count and system class come from
        // indices 33 and 31.
        int strUpdCnt = Util.avoidNullAsInt(arrayGlSwkHdr[33]);
        String sysKbn = Util.avoidNull(arrayGlSwkHdr[31]);

        // 修正の場合
        if ("modifySlip".equals(strOperation)) {
            // 会社コードと伝票番号を条件に伝票を取得
            findGlSwkHdrByKey(strKaiCode, strDenNo1);
            // For a modify, these getters read glSwkHdr as left by findGlSwkHdrByKey. So the
            // request date, input date, slip type, data class, system class and previous-slip
            // number are kept from the stored record, not taken from the screen.
            iraiDate = glSwkHdr.getSWK_IRAI_DATE();
            inpDate = glSwkHdr.getINP_DATE();
            updDate = Util.getCurrentDate();
            strDenSyu = glSwkHdr.getSWK_DEN_SYU();
            // The update count is the stored count plus one, so a stored 3 is saved as 4.
            strUpdCnt = glSwkHdr.getSWK_UPD_CNT().intValue() + 1;
            strDataKbn = glSwkHdr.getSWK_DATA_KBN();
            sysKbn = glSwkHdr.getSWK_SYS_KBN();
            strBeforeDenNo = glSwkHdr.getSWK_BEFORE_DEN_NO();
        } else if (Util.isNullOrEmpty(strDenNo1)) {
            // 追加の場合

            // 伝票番号の採番
            strDenNo1 = BizUtil.getSlipNo(strKaiCode, strUsrCode, strDepCode, prefix, strSlipDate, 1);

            // Reaching here means no number came from the screen, so one has just been issued for
            // the slip date. If a reversing date is entered, a second number is issued for that
            // date and becomes the previous-slip number. When the screen supplies a number and the
            // operation is not a modify, neither branch runs and the screen values are used as
            // given.
            if (!Util.isNullOrEmpty(strReversingDate)) {
                // 振戻伝票番号採番
                strBeforeDenNo = BizUtil.getSlipNo(strKaiCode, strUsrCode, strDepCode, prefix, strReversingDate, 1);
            }

            // Only newly issued numbers are length-checked. A number longer than 20 characters
            // aborts before any header field is set or anything is written.
            if (strDenNo1.length() > 20) {
                throw new TException("W00159");
            }
        }

        // These must be set before insertSlip or companyTransAccount read strDenNo for deletion
        // and detail rows.
        this.strDenNo = strDenNo1;
        this.strReversingDenNo = strBeforeDenNo;

        // 会社コード
        glSwkHdr.setKAI_CODE(Util.avoidNull(strKaiCode));
        // 伝票日付
        glSwkHdr.setSWK_DEN_DATE(DateUtil.toYMDDate(Util.avoidNull(strSlipDate)));
        // 伝票番号
        glSwkHdr.setSWK_DEN_NO(Util.avoidNull(strDenNo1));
        // 請求書NO
        glSwkHdr.setSWK_SEI_NO(Util.avoidNull(arrayGlSwkHdr[3]));
        // 作成者科目コード
        glSwkHdr.setSWK_KMK_CODE(Util.avoidNull(arrayGlSwkHdr[4]));
        // 作成者補助科目コード
        glSwkHdr.setSWK_HKM_CODE(Util.avoidNull(arrayGlSwkHdr[5]));
        // 作成者内訳科目コード
        glSwkHdr.setSWK_UKM_CODE(Util.avoidNull(arrayGlSwkHdr[6]));
        // 部門コード
        glSwkHdr.setSWK_DEP_CODE(Util.avoidNull(arrayGlSwkHdr[7]));
        // 取引先コード
        glSwkHdr.setSWK_TRI_CODE(Util.avoidNull(arrayGlSwkHdr[8]));
        // 社員コード
        glSwkHdr.setSWK_EMP_CODE(Util.avoidNull(arrayGlSwkHdr[9]));
        // 金額
        glSwkHdr.setSWK_KIN(new BigDecimal(Util.avoidNull(arrayGlSwkHdr[10])));
        // データ区分
        glSwkHdr.setSWK_DATA_KBN(strDataKbn);
        // 受入部門
        glSwkHdr.setSWK_UKE_DEP_CODE(Util.avoidNull(arrayGlSwkHdr[12]));
        // 摘要コード
        glSwkHdr.setSWK_TEK_CODE(Util.avoidNull(arrayGlSwkHdr[13]));
        // 摘要
        glSwkHdr.setSWK_TEK(Util.avoidNull(arrayGlSwkHdr[14]));
        // 旧伝票番号
        glSwkHdr.setSWK_BEFORE_DEN_NO(strBeforeDenNo);

        // 更新区分
        glSwkHdr.setSWK_UPD_KBN(Util.avoidNullAsInt(arrayGlSwkHdr[16]));
        // 照合者
        glSwkHdr.setSWK_SYO_EMP_CODE(null);
        // 照合日付
        glSwkHdr.setSWK_SYO_DATE(null);
        // 依頼者
        glSwkHdr.setSWK_IRAI_EMP_CODE(Util.avoidNull(arrayGlSwkHdr[19]));
        // 依頼部門
        glSwkHdr.setSWK_IRAI_DEP_CODE(Util.avoidNull(arrayGlSwkHdr[20]));
        // 依頼日付
        glSwkHdr.setSWK_IRAI_DATE(iraiDate);
        // 社内区分
        glSwkHdr.setSWK_SHR_KBN(Util.avoidNullAsInt(arrayGlSwkHdr[22]));
        // 決算コード
        glSwkHdr.setSWK_KSN_KBN(Util.avoidNullAsInt(arrayGlSwkHdr[23]));
        // 入力日付
        glSwkHdr.setINP_DATE(inpDate);
        // 更新日付
        glSwkHdr.setUPD_DATE(updDate);
        // プログラムID
        glSwkHdr.setPRG_ID(Util.avoidNull(Util.avoidNull(arrayGlSwkHdr[26])));
        // ユーザーID
        glSwkHdr.setUSR_ID(Util.avoidNull(Util.avoidNull(arrayGlSwkHdr[27])));
        // 通貨コード
        glSwkHdr.setSWK_CUR_CODE(Util.avoidNull(arrayGlSwkHdr[28]));
        // レート
        glSwkHdr.setSWK_CUR_RATE(new BigDecimal(Util.avoidNull(arrayGlSwkHdr[29])));
        // 外貨金額
        glSwkHdr.setSWK_IN_KIN(new BigDecimal(Util.avoidNull(arrayGlSwkHdr[30])));
        // システム区分
        glSwkHdr.setSWK_SYS_KBN(sysKbn);
        // 伝票種類
        glSwkHdr.setSWK_DEN_SYU(strDenSyu);
        // 更新カウント
        glSwkHdr.setSWK_UPD_CNT(strUpdCnt);
        // 付随区分
        glSwkHdr.setSWK_TUKE_KBN(Util.avoidNullAsInt(arrayGlSwkHdr[34]));
    }

    /**
     * 伝票明細情報の取得
     * 
     * @param conditonMap 明細情報
     * @param swkDtlInfo
     * @return 伝票明細情報
     * @throws ParseException
     */
    private SWK_DTL convertSWK_DTL(Map conditonMap, String swkDtlInfo) throws ParseException {

        // 伝票明細のテーブル
        SWK_DTL swkDtl = new SWK_DTL();

        // 画面配列
        String[] arraySwkDtl = StringUtil.toArrayFromHTMLEscapeString(swkDtlInfo);

        // 税区分(非課税：２)
        String strZeiKbn = Util.isNullOrEmpty(arraySwkDtl[12]) ? "2" : arraySwkDtl[12];

        // 税率
        Float zeiRate = Util.isNullOrEmpty(arraySwkDtl[16]) ? new Float(0.0) : new Float(arraySwkDtl[16]);

        // 入力日付
        Date inpDate = glSwkHdr.getINP_DATE();

        // 更新日付
        Date updDate = null;

        // 修正の場合
        if ("modifySlip".equals(conditonMap.get("operation"))) {
            inpDate = glSwkHdr.getINP_DATE();
            // For a modify, the detail's update date is the header's, which setGlSwkHdr set to
            // now; otherwise it stays null. The input date is the header's in both cases.
            updDate = glSwkHdr.getUPD_DATE();
        }

        // 税込金額
        BigDecimal swkKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[13]) ? "0" : arraySwkDtl[13]);

        // 税額
        BigDecimal swkZeiKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[14]) ? "0" : arraySwkDtl[14]);

        // 外貨金額
        BigDecimal swkInKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[45]) ? "0" : arraySwkDtl[45]);

        // 外貨金額の税額
        BigDecimal swkInZeiKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[47]) ? "0" : arraySwkDtl[47]);

        // With tax class 1, the tax amount is subtracted before storing. For example, an amount of
        // 1100 with tax 100 is saved as SWK_KIN 1000, and the foreign amount loses its foreign tax
        // the same way. Any other class, including the default 2 used when the field is empty,
        // stores the amounts as entered, with empty amounts read as 0.
        if ("1".equals(strZeiKbn)) {
            swkKin = swkKin.subtract(swkZeiKin);
            swkInKin = swkInKin.subtract(swkInZeiKin);
        }

        // 会社コード
        swkDtl.setKAI_CODE((String) conditonMap.get("kaiCode"));
        // 伝票日付
        swkDtl.setSWK_DEN_DATE(DateUtil.toYMDDate((String) conditonMap.get("slipDate")));
        // 伝票番号
        swkDtl.setSWK_DEN_NO((String) conditonMap.get("denNo"));
        // 年度
        swkDtl.setSWK_NENDO(Util.avoidNullAsInt(conditonMap.get("nendo")));
        // 月度
        swkDtl.setSWK_TUKIDO(Util.avoidNullAsInt(conditonMap.get("tukido")));
        // 請求書番号
        swkDtl.setSWK_SEI_NO(arraySwkDtl[6]);
        // 貸借区分
        swkDtl.setSWK_DC_KBN(Util.avoidNullAsInt(arraySwkDtl[7]));
        // 科目コード
        swkDtl.setSWK_KMK_CODE(arraySwkDtl[8]);
        // 補助科目コード
        swkDtl.setSWK_HKM_CODE(arraySwkDtl[9]);
        // 内訳科目コード
        swkDtl.setSWK_UKM_CODE(arraySwkDtl[10]);
        // 部門コード
        swkDtl.setSWK_DEP_CODE(arraySwkDtl[11]);
        // 税区分
        swkDtl.setSWK_ZEI_KBN(Util.avoidNullAsInt(strZeiKbn));
        // 税込金額
        swkDtl.setSWK_KIN(swkKin);
        // 税額
        swkDtl.setSWK_ZEI_KIN(swkZeiKin);
        // 税計算コード
        swkDtl.setSWK_ZEI_CODE(arraySwkDtl[15]);
        // 税率
        swkDtl.setSWK_ZEI_RATE(new BigDecimal(zeiRate.floatValue()));
        // 摘要コード
        swkDtl.setSWK_GYO_TEK_CODE(arraySwkDtl[17]);
        // 摘要
        swkDtl.setSWK_GYO_TEK(arraySwkDtl[18]);
        // 取引先コード
        swkDtl.setSWK_TRI_CODE(arraySwkDtl[19]);
        // 社員コード
        swkDtl.setSWK_EMP_CODE(arraySwkDtl[20]);
        // 任意項目コード
        swkDtl.setSWK_KNR_CODE_1(arraySwkDtl[21]);
        swkDtl.setSWK_KNR_CODE_2(arraySwkDtl[22]);
        swkDtl.setSWK_KNR_CODE_3(arraySwkDtl[23]);
        swkDtl.setSWK_KNR_CODE_4(arraySwkDtl[24]);
        swkDtl.setSWK_KNR_CODE_5(arraySwkDtl[25]);
        swkDtl.setSWK_KNR_CODE_6(arraySwkDtl[26]);
        // 枝番1コード
        swkDtl.setSWK_HM_1(arraySwkDtl[27]);
        // 枝番2コード
        swkDtl.setSWK_HM_2(arraySwkDtl[28]);
        // 枝番3コード
        swkDtl.setSWK_HM_3(arraySwkDtl[29]);
        // 自動仕訳区分
        swkDtl.setSWK_AUTO_KBN(Util.avoidNullAsInt(arraySwkDtl[30]));
        // データ区分
        swkDtl.setSWK_DATA_KBN((String) conditonMap.get("dataKbn"));
        // 更新区分
        swkDtl.setSWK_UPD_KBN(1);
        // 決算書コード
        swkDtl.setSWK_KSN_KBN(Util.avoidNullAsInt(arraySwkDtl[33]));
        // 作成者科目コード
        swkDtl.setSWK_AT_KMK_CODE(arraySwkDtl[34]);
        // 作成者補助科目コード
        swkDtl.setSWK_AT_HKM_CODE(arraySwkDtl[35]);
        // 作成者部門コード
        swkDtl.setSWK_AT_DEP_CODE(arraySwkDtl[36]);
        // 作成者内訳科目コード
        swkDtl.setSWK_AT_UKM_CODE(arraySwkDtl[37]);
        // 入力日付
        swkDtl.setINP_DATE(inpDate);
        // 更新日付
        swkDtl.setUPD_DATE(updDate);
        // プログラムID
        swkDtl.setPRG_ID(arraySwkDtl[40]);
        // ユーザID
        swkDtl.setUSR_ID(arraySwkDtl[41]);
        // 相手先会社コード
        swkDtl.setSWK_K_KAI_CODE(arraySwkDtl[42]);
        // 通貨コード
        swkDtl.setSWK_CUR_CODE(arraySwkDtl[43]);
        // レート
        swkDtl.setSWK_CUR_RATE(Util.isNullOrEmpty(arraySwkDtl[44]) ? null : new BigDecimal(arraySwkDtl[44]));
        // 外貨金額
        swkDtl.setSWK_IN_KIN(swkInKin);
        // 付随区分
        swkDtl.setSWK_TUKE_KBN(0);
        // 外貨金額の税額
        swkDtl.setSWK_IN_ZEI_KIN(swkInZeiKin);
        // 消込日付
        swkDtl.setSWK_KESI_DATE(null);
        // 消込伝票番号
        swkDtl.setSWK_KESI_DEN_NO(null);
        // 相殺日付
        swkDtl.setSWK_SOUSAI_DATE(null);
        // 相殺伝票番号
        swkDtl.setSWK_SOUSAI_DEN_NO(null);
        // 発生日付
        swkDtl.setHAS_DATE(DateUtil.toYMDDate(arraySwkDtl[53]));
        // 伝種コード
        swkDtl.setDEN_SYU_CODE((String) conditonMap.get("densyuCode"));

        // SWK_GYO_NO is not set here; insertSlip assigns it after conversion, while
        // companyTransAccount passes rows on without it.
        return swkDtl;
    }

    /**
     * GL_SWK_HDRテーブルに伝票ヘッダーデータを挿入する。
     * 
     * @param glSwkHdr1
     */
    public void insertGlSwkHdr(GL_SWK_HDR glSwkHdr1) {
        // Inserts the given header as it is, without numbering, detail rows or tax notification.
        glSwkHdrDao.insert(glSwkHdr1);
    }

    /**
     * @see jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl.SlipGlLogicImpl#deleteSlip(String, String, String,
     *      String)
     */
    @Override
    public void deleteSlip(String kaiCode, String slipNumber, String prgId, String usrId) {
        // insertDelDtl runs first, while the slip's rows are still stored. Then the inherited
        // two-argument deleteSlip removes the slip. prgId and usrId are not passed to either call.
        insertDelDtl(kaiCode, slipNumber);
        super.deleteSlip(kaiCode, slipNumber);
    }
}
