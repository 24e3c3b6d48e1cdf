/*
 * Builds and stores the reversing counterpart of a transfer slip. Once the transfer slip logic
 * from the container has handled the request, the same header and detail strings are parsed again.
 * They become a header dated on the reversing date and detail rows whose debit/credit flags are
 * flipped. Both registration methods call setGlSwkHdr before converting any detail, because it
 * fills the inherited glSwkHdr field and the two slip-number fields that convertSWK_DTL, the
 * inserts and the tax registration read. Deletion removes the given slip and the slip its header
 * links to through SWK_BEFORE_DEN_NO.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputReversingSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputTransferSlipListLogic;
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
 * 振戻伝票Logic実装クラス
 */
public class InputReversingSlipListLogicImpl extends SlipGlLogicImpl implements InputReversingSlipListLogic {

    /** 伝票番号 */
    private String strDenNo = null;

    /** 元伝票番号 */
    private String strReversingDenNo = null;

    /**
     * コンテナ
     */
    private S2Container container;

    /**
     * コンストラクタ
     *
     * @param container
     */
    public InputReversingSlipListLogicImpl(S2Container container) {
        // The container is kept so each call can look up the transfer slip logic, the consumption
        // tax logic and the company transfer component at the moment it runs.
        this.container = container;
    }

    /**
     * @param glSwkHdr 伝票ヘッダセット
     */
    public void setGlSwkHdr(GL_SWK_HDR glSwkHdr) {
        // Replaces the inherited header field that convertSWK_DTL and the registration methods
        // read; setGlSwkHdr(Map, String[]) overwrites it again on every registration.
        this.glSwkHdr = glSwkHdr;
    }

    /**
     * @param strDenNo 伝票番号セット
     */
    public void setStrDenNo(String strDenNo) {
        // Normally filled by setGlSwkHdr with the number of the slip being reversed, which is also
        // written into the new header's SWK_BEFORE_DEN_NO.
        this.strDenNo = strDenNo;
    }

    /**
     * @param strReversingDenNo 元伝票番号セット
     */
    public void setStrReversingDenNo(String strReversingDenNo) {
        // Normally filled by setGlSwkHdr with the reversing slip's own number; the header, its
        // details, the modify-time delete and the tax registration are all keyed by it.
        this.strReversingDenNo = strReversingDenNo;
    }

    /**
     * @see jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputReversingSlipListLogic#getStrDenNo()
     */
    @Override
    public String getStrDenNo() {
        return this.strDenNo;
    }

    /**
     * @see jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputReversingSlipListLogic#getStrReversingDenNo()
     */
    @Override
    public String getStrReversingDenNo() {
        return this.strReversingDenNo;
    }

    /**
     * データ登録
     *
     * @param conditonMap
     * @throws TException
     * @throws ParseException
     * @throws IOException
     */
    @Override
    @SuppressWarnings("unchecked")
    public void inserSlip(Map conditonMap) throws TException, ParseException, IOException {
        // 転送伝票Logic
        InputTransferSlipListLogic logicTransferSlip = (InputTransferSlipListLogic) container
            .getComponent(InputTransferSlipListLogic.class);
        // The transfer slip is registered first from the same request map; only afterwards is the
        // reversing slip built from that map's header and detail strings.
        logicTransferSlip.insertSlip(conditonMap);
        // 伝票ヘッダ情報
        String swkHdr = (String) conditonMap.get("glSwkHdr");
        // The header arrives as one escaped string and is split into positional fields;
        // setGlSwkHdr reads fixed indexes from it, such as 2, 15 and 35.
        String[] arrayGlSwkHdr = StringUtil.toArrayFromHTMLEscapeString(swkHdr);
        // Each element is one escaped detail row, converted below in array order.
        String[] arraySwkDtl = (String[]) conditonMap.get("swkDtl");

        // 伝票ヘッダ情報入力
        setGlSwkHdr(conditonMap, arrayGlSwkHdr);
        // These values are read after setGlSwkHdr, so the slip date here is the reversing date
        // from header index 35, not the date of the slip being reversed.
        String strKaiCode = glSwkHdr.getKAI_CODE();
        String strSlipDate = DateUtil.toYMDHMSString(glSwkHdr.getSWK_DEN_DATE());
        String strDensyuCode = glSwkHdr.getSWK_DEN_SYU();
        String strDataKbn = glSwkHdr.getSWK_DATA_KBN();

        // 伝票変更の場合、明細部削除
        if ("modifySlip".equals(conditonMap.get("operation"))) {
            // On modification the stored reversing slip is removed under the number setGlSwkHdr
            // just resolved, so the header and details inserted below are written afresh.
            super.deleteSlip(strKaiCode, strReversingDenNo);
        }
        // 伝票ヘッダデータ登録
        glSwkHdrDao.insert(glSwkHdr);

        // 伝票明細登録
        Map<String, Object> mapConditon = new HashMap<String, Object>();
        mapConditon.put("operation", conditonMap.get("operation"));
        mapConditon.put("kaiCode", strKaiCode);
        // Details are stored under the reversing slip number, the same number the header inserted
        // above carries as SWK_DEN_NO.
        mapConditon.put("denNo", strReversingDenNo);
        mapConditon.put("slipDate", strSlipDate); // 伝票日付
        // システム日付
        mapConditon.put("currentDate", Util.getCurrentDate());

        // 貸借はマイナス
        mapConditon.put("dcFlag", "0");
        mapConditon.put("nendo", String.valueOf(BizUtil.getFiscalYear(strSlipDate, strKaiCode)));
        mapConditon.put("tukido", String.valueOf(BizUtil.getFiscalMonth(strSlipDate, strKaiCode)));
        mapConditon.put("densyuCode", strDensyuCode);
        mapConditon.put("dataKbn", strDataKbn);
        for (int i = 0; i < arraySwkDtl.length; i++) {
            // convertSWK_DTL flips each row's debit/credit flag, so the reversing slip posts every
            // amount on the opposite side.
            SWK_DTL swkDtl = convertSWK_DTL(mapConditon, arraySwkDtl[i]);
            // Line numbers are reassigned as 1, 2, 3 and so on in array order, not taken from the
            // input row.
            swkDtl.setSWK_GYO_NO(i + 1);
            // 明細情報をセット
            swkDtlDao.insert(swkDtl);
        }

        // 消費税対象行を再登録する
        ConsumptionTax taxLogic = (ConsumptionTax) container.getComponent("ConsumptionTax");
        // Tax rows are registered only after all details exist, for the reversing slip number and
        // the reversing date.
        taxLogic.insert(strKaiCode, DateUtil.toYMDDate(strSlipDate), strReversingDenNo);
    }

    /**
     * 会社間取引データ登録
     *
     * @param conditonMap
     * @throws ParseException
     * @throws IOException
     * @throws TException
     */
    @Override
    @SuppressWarnings("unchecked")
    public void companyTransAccount(Map conditonMap) throws ParseException, IOException, TException {
        // 転送伝票Logic
        InputTransferSlipListLogic logicTransferSlip = (InputTransferSlipListLogic) container
            .getComponent(InputTransferSlipListLogic.class);
        // The company transfer variant of the transfer slip is registered first; the reversing
        // header is then built the same way as in inserSlip.
        logicTransferSlip.companyTransAccount(conditonMap);
        // 伝票ヘッダ情報
        String swkHdr = (String) conditonMap.get("glSwkHdr");
        String[] arrayGlSwkHdr = StringUtil.toArrayFromHTMLEscapeString(swkHdr);
        String[] arraySwkDtl = (String[]) conditonMap.get("swkDtl");
        // 伝票ヘッダ情報入力
        setGlSwkHdr(conditonMap, arrayGlSwkHdr);
        String strKaiCode = glSwkHdr.getKAI_CODE();
        String strSlipDate = DateUtil.toYMDHMSString(glSwkHdr.getSWK_DEN_DATE());
        String strDensyuCode = glSwkHdr.getSWK_DEN_SYU();
        String strDataKbn = glSwkHdr.getSWK_DATA_KBN();
        // 伝票変更の場合、明細部削除
        if ("modifySlip".equals(conditonMap.get("operation"))) {
            // As in inserSlip, a modification first clears the stored reversing slip under the
            // resolved reversing number.
            super.deleteSlip(strKaiCode, strReversingDenNo);
        }
        // Converted rows are collected here instead of being inserted one by one; this method
        // never calls the header or detail DAO itself, and the company transfer component receives
        // the header and the whole list.
        List<SWK_DTL> partList = new ArrayList<SWK_DTL>(arraySwkDtl.length);
        Set<String> kKaiCodeList = new HashSet<String>();
        // The set starts with the header company and gains each counterpart company that differs
        // from the row's company, so tax rows are registered once per company.
        kKaiCodeList.add(strKaiCode);
        // 伝票明細登録
        Map<String, Object> mapConditon = new HashMap<String, Object>();
        mapConditon.put("operation", conditonMap.get("operation"));
        mapConditon.put("kaiCode", strKaiCode);
        mapConditon.put("denNo", strReversingDenNo);
        mapConditon.put("slipDate", strSlipDate);
        // 貸借はマイナス
        mapConditon.put("dcFlag", "0");
        mapConditon.put("densyuCode", strDensyuCode);
        mapConditon.put("dataKbn", strDataKbn);
        for (String strDtl : arraySwkDtl) {
            SWK_DTL swkDtl = convertSWK_DTL(mapConditon, strDtl);
            partList.add(swkDtl);
            String kaiCode = swkDtl.getKAI_CODE();
            String kkaiCode = swkDtl.getSWK_K_KAI_CODE();
            // Example: for header company A and rows whose counterpart codes are A, B and B, the
            // set ends as {A, B}, giving two tax registration calls below.
            if (!kaiCode.equals(kkaiCode)) {
                kKaiCodeList.add(kkaiCode);
            }
        }
        // 会社間振替口座取得
        CompanyTransfer compTransfer = (CompanyTransfer) container.getComponent("GL-CompanyTransfer");
        compTransfer.transfer(glSwkHdr, partList);
        // 消費税対象行を再登録する
        Date slipDate = DateUtil.toYMDDate(strSlipDate);
        ConsumptionTax taxLogic = (ConsumptionTax) container.getComponent("ConsumptionTax");
        for (String kKaiCode : kKaiCodeList) {
            // Every company in the set gets its tax rows under the same reversing slip number and
            // reversing date.
            taxLogic.insert(kKaiCode, slipDate, strReversingDenNo);
        }
    }

    /**
     * @param conditonMap
     * @param arrayGlSwkHdr
     * @throws ParseException
     */
    private void setGlSwkHdr(Map conditonMap, String[] arrayGlSwkHdr) throws ParseException {
        // 転送伝票Logic
        InputTransferSlipListLogic logic = (InputTransferSlipListLogic) container
            .getComponent(InputTransferSlipListLogic.class);
        // 伝票ヘッダインスタンスを生成
        glSwkHdr = new GL_SWK_HDR();
        // The operation decides where the numbers, dates, update count and system division come
        // from. A modification reuses the stored header, while a new slip takes them from the
        // input array or from the transfer logic.
        String strOperation = (String) conditonMap.get("operation");
        String strKaiCode = (String) conditonMap.get("kaiCode");
        // Index 35 is the reversing date and becomes this header's slip date. Index 2 is the
        // number of the slip being reversed, and index 15 is the number this header will be stored
        // under.
        String strReversingDate = arrayGlSwkHdr[35];
        String strDenNo = arrayGlSwkHdr[2];
        String strBeforeDenNo = arrayGlSwkHdr[15];
        // 伝票情報を設定
        Date iraiDate = Util.getCurrentDate();
        // システム日付
        Date inpDate = Util.getCurrentDate();
        // A new header has no update date; only the modify branch sets one.
        Date updDate = null;
        // Data division and slip type are fixed for every reversing header regardless of the
        // input.
        String strDataKbn = "15";
        String strDenSyu = "015";
        // For a new slip the update count and system division come from input indexes 33 and 31;
        // the modify branch replaces both with the stored values.
        int strUpdCnt = Util.avoidNullAsInt(arrayGlSwkHdr[33]);
        String sysKbn = Util.avoidNull(arrayGlSwkHdr[31]);
        if ("modifySlip".equals(strOperation)) {
            // The stored header is found with the input slip number and becomes the object filled
            // below, keeping its request date, input date, update count and system division.
            glSwkHdr = findGlSwkHdrByKey(strKaiCode, strDenNo);
            iraiDate = glSwkHdr.getSWK_IRAI_DATE();
            inpDate = glSwkHdr.getINP_DATE();
            // システム日付
            updDate = Util.getCurrentDate();
            strUpdCnt = glSwkHdr.getSWK_UPD_CNT();
            sysKbn = glSwkHdr.getSWK_SYS_KBN();
            // 冗長かもしれんが
            strDenNo = glSwkHdr.getSWK_DEN_NO();
            // The stored header's SWK_BEFORE_DEN_NO supplies the reversing number, so a
            // modification rewrites the same reversing slip.
            strBeforeDenNo = glSwkHdr.getSWK_BEFORE_DEN_NO();
        } else if (Util.isNullOrEmpty(strDenNo)) {
            // With no slip number in the input, it comes from the transfer logic; the reversing
            // number is requested only when a reversing date is present, otherwise index 15 is
            // kept.
            strDenNo = logic.getStrDenNo();
            if (!Util.isNullOrEmpty(strReversingDate)) {
                strBeforeDenNo = logic.getReversingDenNo();
            }
        }
        // Both fields are set before the header is filled, and the registration methods read
        // strReversingDenNo right after this method returns.
        this.strDenNo = strDenNo;
        this.strReversingDenNo = strBeforeDenNo;
        glSwkHdr.setKAI_CODE(Util.avoidNull(strKaiCode));
        // 伝票日付
        glSwkHdr.setSWK_DEN_DATE(DateUtil.toYMDDate(Util.avoidNull(strReversingDate)));
        // The number roles are swapped: the header is keyed by the reversing number, while
        // SWK_BEFORE_DEN_NO, set below, holds the original slip number, which is the link
        // deleteSlip follows.
        glSwkHdr.setSWK_DEN_NO(Util.avoidNull(strBeforeDenNo));
        glSwkHdr.setSWK_SEI_NO(Util.avoidNull(arrayGlSwkHdr[3]));
        glSwkHdr.setSWK_KMK_CODE(Util.avoidNull(arrayGlSwkHdr[4]));
        glSwkHdr.setSWK_HKM_CODE(Util.avoidNull(arrayGlSwkHdr[5]));
        glSwkHdr.setSWK_UKM_CODE(Util.avoidNull(arrayGlSwkHdr[6]));
        glSwkHdr.setSWK_DEP_CODE(Util.avoidNull(arrayGlSwkHdr[7]));
        glSwkHdr.setSWK_TRI_CODE(Util.avoidNull(arrayGlSwkHdr[8]));
        glSwkHdr.setSWK_EMP_CODE(Util.avoidNull(arrayGlSwkHdr[9]));
        // new BigDecimal needs a numeric string at index 10, as at indexes 29 and 30 below; any
        // other text throws NumberFormatException.
        glSwkHdr.setSWK_KIN(new BigDecimal(Util.avoidNull(arrayGlSwkHdr[10])));
        glSwkHdr.setSWK_DATA_KBN(strDataKbn);
        glSwkHdr.setSWK_UKE_DEP_CODE(Util.avoidNull(arrayGlSwkHdr[12]));
        glSwkHdr.setSWK_TEK_CODE(Util.avoidNull(arrayGlSwkHdr[13]));
        glSwkHdr.setSWK_TEK(Util.avoidNull(arrayGlSwkHdr[14]));
        glSwkHdr.setSWK_BEFORE_DEN_NO(strDenNo);
        glSwkHdr.setSWK_UPD_KBN(Util.avoidNullAsInt(arrayGlSwkHdr[16]));
        // Approval employee and approval date are cleared, so the reversing header starts with no
        // approval data.
        glSwkHdr.setSWK_SYO_EMP_CODE(null);
        glSwkHdr.setSWK_SYO_DATE(null);
        glSwkHdr.setSWK_IRAI_EMP_CODE(Util.avoidNull(arrayGlSwkHdr[19]));
        glSwkHdr.setSWK_IRAI_DEP_CODE(Util.avoidNull(arrayGlSwkHdr[20]));
        glSwkHdr.setSWK_IRAI_DATE(iraiDate);
        glSwkHdr.setSWK_SHR_KBN(Util.avoidNullAsInt(arrayGlSwkHdr[22]));
        // SWK_KSN_KBN is always 0 on the reversing header, and convertSWK_DTL does the same on
        // every row.
        glSwkHdr.setSWK_KSN_KBN(0);
        glSwkHdr.setINP_DATE(inpDate);
        glSwkHdr.setUPD_DATE(updDate);
        glSwkHdr.setPRG_ID(Util.avoidNull(Util.avoidNull(arrayGlSwkHdr[26])));
        glSwkHdr.setUSR_ID(Util.avoidNull(Util.avoidNull(arrayGlSwkHdr[27])));
        glSwkHdr.setSWK_CUR_CODE(Util.avoidNull(arrayGlSwkHdr[28]));
        glSwkHdr.setSWK_CUR_RATE(new BigDecimal(Util.avoidNull(arrayGlSwkHdr[29])));
        glSwkHdr.setSWK_IN_KIN(new BigDecimal(Util.avoidNull(arrayGlSwkHdr[30])));
        glSwkHdr.setSWK_SYS_KBN(sysKbn);
        glSwkHdr.setSWK_DEN_SYU(strDenSyu);
        glSwkHdr.setSWK_UPD_CNT(strUpdCnt);
        glSwkHdr.setSWK_TUKE_KBN(Util.avoidNullAsInt(arrayGlSwkHdr[34]));
    }

    /**
     * データ削除処理
     *
     * @param conditonMap
     */
    @Override
    public void deleteSlip(Map conditonMap) {
        String strKaiCode = (String) conditonMap.get("kaiCode");
        String strDenNo = (String) conditonMap.get("denNo");
        // キーより伝票ヘッダデータを検索し、klass変数に格納する、同時に返す
        findGlSwkHdrByKey(strKaiCode, strDenNo);
        // findGlSwkHdrByKey above stores the found header in the inherited field. The linked
        // number is copied into a local before any delete runs, so both deletes use the header
        // exactly as found.
        String strBeforeDenNo = glSwkHdr.getSWK_BEFORE_DEN_NO();
        // 振戻伝票削除
        insertDelDtl(strKaiCode, strDenNo);
        // The given slip is removed first: insertDelDtl has just been called for it, then the
        // inherited delete runs.
        super.deleteSlip(strKaiCode, strDenNo);
        // 元伝票削除
        insertDelDtl(strKaiCode, strBeforeDenNo);
        // The same two steps are repeated for the slip named by SWK_BEFORE_DEN_NO, so both slips
        // of the pair are removed.
        super.deleteSlip(strKaiCode, strBeforeDenNo);
    }

    /**
     * @param conditonMap
     * @param swkDtlInfo
     * @return SWK_DTL
     * @throws ParseException
     */
    private SWK_DTL convertSWK_DTL(Map conditonMap, String swkDtlInfo) throws ParseException {
        // 伝票明細クラスを生成
        SWK_DTL swkDtl = new SWK_DTL();
        // Each detail string is split into positional fields. An empty tax division at index 12
        // defaults to "2", and an empty tax rate at index 16 becomes 0.
        String[] arraySwkDtl = StringUtil.toArrayFromHTMLEscapeString(swkDtlInfo);
        // 明細情報を設定
        // 消費税区分
        String strZeiKbn = Util.isNullOrEmpty(arraySwkDtl[12]) ? "2" : arraySwkDtl[12];
        // 消費税率
        Float zeiRate = Util.isNullOrEmpty(arraySwkDtl[16]) ? new Float(0) : new Float(arraySwkDtl[16]);
        // 登録日付
        Date inpDate = glSwkHdr.getINP_DATE();
        // 更新日付
        Date updDate = null;
        // The insert date is already copied from the header built by setGlSwkHdr, so that method
        // must run first; the update date stays null unless the operation is a modification.
        if ("modifySlip".equals(conditonMap.get("operation"))) {
            inpDate = (glSwkHdr).getINP_DATE();
            updDate = (glSwkHdr).getUPD_DATE();
        }
        // 金額
        BigDecimal swkKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[13]) ? "0" : arraySwkDtl[13]);
        // Empty amount and tax fields, here and at indexes 13, 45 and 47, count as zero instead of
        // failing BigDecimal parsing.
        BigDecimal swkZeiKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[14]) ? "0" : arraySwkDtl[14]);
        BigDecimal swkInKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[45]) ? "0" : arraySwkDtl[45]);
        BigDecimal swkInZeiKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[47]) ? "0" : arraySwkDtl[47]);
        // 消費税区分が「1」の場合、消費税を金額から控除
        if ("1".equals(strZeiKbn)) {
            // Tax division "1" deducts tax from the amount. For example, an amount of 1100 with
            // tax 100 is stored as 1000, and the same subtraction applies to the amounts at
            // indexes 45 and 47.
            swkKin = swkKin.subtract(swkZeiKin);
            swkInKin = swkInKin.subtract(swkInZeiKin);
        }

        // 仕訳明細項目設定

        String kaiCode = (String) conditonMap.get("kaiCode");
        // Date and company come from the condition map, so every row takes the reversing date and
        // the header company. Below, the debit/credit flag is flipped with (flag + 1) % 2, turning
        // 0 into 1 and 1 into 0.
        String slipDate = (String) conditonMap.get("slipDate");
        // Fiscal year and month are derived from the same reversing date and company, so every row
        // of one slip falls in the same period.
        swkDtl.setKAI_CODE(kaiCode);
        // 伝票日付
        swkDtl.setSWK_DEN_DATE(DateUtil.toYMDDate(slipDate));
        // 伝票NO
        swkDtl.setSWK_DEN_NO((String) conditonMap.get("denNo"));
        // 年度
        swkDtl.setSWK_NENDO(BizUtil.getFiscalYear(slipDate, kaiCode));
        // 期度
        swkDtl.setSWK_TUKIDO(BizUtil.getFiscalMonth(slipDate, kaiCode));
        // 税抜き連番
        swkDtl.setSWK_SEI_NO(arraySwkDtl[6]);
        // 貸借区分
        swkDtl.setSWK_DC_KBN((Util.avoidNullAsInt(arraySwkDtl[7]) + 1) % 2);
        // 科目コード
        swkDtl.setSWK_KMK_CODE(arraySwkDtl[8]);
        // 補助コード
        swkDtl.setSWK_HKM_CODE(arraySwkDtl[9]);
        // 内訳コード
        swkDtl.setSWK_UKM_CODE(arraySwkDtl[10]);
        // 相手部門コード・部門コード
        swkDtl.setSWK_DEP_CODE(arraySwkDtl[11]);
        // 消費税区分
        swkDtl.setSWK_ZEI_KBN(Util.avoidNullAsInt(strZeiKbn));
        // 金額
        swkDtl.setSWK_KIN(swkKin);
        // 消費税分金額
        swkDtl.setSWK_ZEI_KIN(swkZeiKin);
        // 消費税コード
        swkDtl.setSWK_ZEI_CODE(arraySwkDtl[15]);
        // 消費税率
        swkDtl.setSWK_ZEI_RATE(new BigDecimal(zeiRate));
        // 行摘要コード
        swkDtl.setSWK_GYO_TEK_CODE(arraySwkDtl[17]);
        // 行摘要
        swkDtl.setSWK_GYO_TEK(arraySwkDtl[18]);
        // 取引先コード
        swkDtl.setSWK_TRI_CODE(arraySwkDtl[19]);
        // 従業員コード
        swkDtl.setSWK_EMP_CODE(arraySwkDtl[20]);
        // 管理コード
        swkDtl.setSWK_KNR_CODE_1(arraySwkDtl[21]);
        swkDtl.setSWK_KNR_CODE_2(arraySwkDtl[22]);
        swkDtl.setSWK_KNR_CODE_3(arraySwkDtl[23]);
        swkDtl.setSWK_KNR_CODE_4(arraySwkDtl[24]);
        swkDtl.setSWK_KNR_CODE_5(arraySwkDtl[25]);
        swkDtl.setSWK_KNR_CODE_6(arraySwkDtl[26]);
        // 汎用項目
        swkDtl.setSWK_HM_1(arraySwkDtl[27]);
        swkDtl.setSWK_HM_2(arraySwkDtl[28]);
        swkDtl.setSWK_HM_3(arraySwkDtl[29]);
        // 自動仕訳区分
        swkDtl.setSWK_AUTO_KBN(Util.avoidNullAsInt(arraySwkDtl[30]));
        // データ区分
        swkDtl.setSWK_DATA_KBN((String) conditonMap.get("dataKbn"));

        // 刷新区分（1固定）
        swkDtl.setSWK_UPD_KBN(1);
        // 決算仕訳区分（0固定）
        swkDtl.setSWK_KSN_KBN(0);
        // ＡＰ科目
        swkDtl.setSWK_AT_KMK_CODE(arraySwkDtl[34]);
        // ＡＰ補助
        swkDtl.setSWK_AT_HKM_CODE(arraySwkDtl[35]);
        // ＡＰ部門
        swkDtl.setSWK_AT_DEP_CODE(arraySwkDtl[36]);
        // ＡＰ内訳
        swkDtl.setSWK_AT_UKM_CODE(arraySwkDtl[37]);
        // 登録日付
        swkDtl.setINP_DATE(inpDate);
        // 更新日付
        swkDtl.setUPD_DATE(updDate);
        // プログラムＩＤ
        swkDtl.setPRG_ID(arraySwkDtl[40]);
        // ユーザＩＤ
        swkDtl.setUSR_ID(arraySwkDtl[41]);
        // 相手会社コード
        swkDtl.setSWK_K_KAI_CODE(arraySwkDtl[42]);
        swkDtl.setSWK_CUR_CODE(arraySwkDtl[43]);
        // 通貨レート
        swkDtl.setSWK_CUR_RATE(Util.isNullOrEmpty(arraySwkDtl[44]) ? null : new BigDecimal(arraySwkDtl[44]));
        // The amounts at indexes 45 and 47 are stored after any tax deduction. SWK_TUKE_KBN is
        // fixed at 0 on rows, while the header takes it from input index 34.
        swkDtl.setSWK_IN_KIN(swkInKin);
        swkDtl.setSWK_TUKE_KBN(0);
        swkDtl.setSWK_IN_ZEI_KIN(swkInZeiKin);
        // KESI and SOUSAI dates and numbers are left null on every reversing row.
        swkDtl.setSWK_KESI_DATE(null);
        swkDtl.setSWK_KESI_DEN_NO(null);
        swkDtl.setSWK_SOUSAI_DATE(null);
        swkDtl.setSWK_SOUSAI_DEN_NO(null);
        swkDtl.setHAS_DATE(DateUtil.toYMDDate(arraySwkDtl[53]));
        // Slip type here, like the data division set above, comes from values the callers read off
        // the header, so every row gets the fixed "015" and "15".
        swkDtl.setDEN_SYU_CODE((String) conditonMap.get("densyuCode"));
        return swkDtl;
    }
}
