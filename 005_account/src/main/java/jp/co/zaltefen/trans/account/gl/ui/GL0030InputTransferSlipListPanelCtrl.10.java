package jp.co.zaltefen.trans.account.gl.ui;

import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.gl.entity.Detail;
import jp.co.zaltefen.trans.account.gl.entity.GlHeader;
import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

/**
 * 振替伝票一覧入力パネルのコントローラ
 */
public class GL0030InputTransferSlipListPanelCtrl extends TPanelCtrlBase {

    /** パネル */
    protected GL0030InputTransferSlipListPanel panel = null;

    /** 基軸通貨コード */
    protected String baseCurrencyCode = "";

    /** 基軸通貨の数値フォーマット */
    protected String baseCurrencyNumberFormat = "#,##0";

    /** 行摘要コードのフラグ1 */
    protected String hmFlg1 = "";

    /** 行摘要コードのフラグ2 */
    protected String hmFlg2 = "";

    /** 行摘要コードのフラグ3 */
    protected String hmFlg3 = "";

    /** 取引明細 選択された（AP,AR）残高明細を編集不可にするフラグ */
    protected boolean isSelectedZanDetail;

    /**
     * 買掛金データをセットする
     * 
     * @param data 明細のRender情報
     * @return 買掛金データ
     */
    protected Vector<String> getAccountsPayableData(String[] data) {

        // Entries are inserted by position with add(index, value), which needs index ≤ size(), so
        // the calls must stay in ascending order. Skipping or reordering one throws. The 200 only
        // sets the starting capacity; the row ends with 94 entries (0–93).
        Vector<String> nowRow = new Vector<String>(200);

        // data must hold at least 23 elements, because data[22] is the highest index read.
        nowRow.add(0, data[0]); // 会社コード
        nowRow.add(1, data[1]); // 伝票日付

        nowRow.add(2, data[20]); // 銀行コード
        nowRow.add(3, data[21]); // 銀行科目
        nowRow.add(4, data[8]); // 科目
        nowRow.add(5, data[9]); // 補助
        nowRow.add(6, data[10]); // 内訳

        nowRow.add(7, data[11]);// 部門

        nowRow.add(8, data[12]);// 取引先コード
        nowRow.add(9, data[13]); // 社員コード

        nowRow.add(10, getWord("C01971")); // 区分コード

        nowRow.add(11, ""); // 丸め誤差コード
        nowRow.add(12, ""); // 内部取引コード
        nowRow.add(13, ""); // 内部取引区分

        // Index 14 and index 18 both take data[19] with the same format.
        nowRow.add(14, getFormattedNumber(data[19], baseCurrencyNumberFormat)); // 入力金額
        nowRow.add(15, data[15]); // 通貨コード

        nowRow.add(16, getFormattedNumber(data[16], "#,##0.0000")); // 換算レート
        nowRow.add(17, data[18]); // 本位通貨入力金額
        nowRow.add(18, getFormattedNumber(data[19], baseCurrencyNumberFormat)); // 本位通貨換算額

        // 為替情報
        nowRow.add(19, "");
        nowRow.add(20, "");
        nowRow.add(21, "");
        nowRow.add(22, "");
        nowRow.add(23, data[22]);

        nowRow.add(24, data[2]);
        nowRow.add(25, data[3]);
        // 為替情報ここまで

        // 支払情報
        nowRow.add(26, "");
        nowRow.add(27, "");
        nowRow.add(28, "");
        nowRow.add(29, "");
        nowRow.add(30, "");
        nowRow.add(31, "");
        nowRow.add(32, "");
        nowRow.add(33, "");
        nowRow.add(34, "");
        nowRow.add(35, "");
        nowRow.add(36, "");
        nowRow.add(37, "");
        nowRow.add(38, "");
        nowRow.add(39, "");
        nowRow.add(40, "");
        nowRow.add(41, "");
        // 支払情報ここまで

        nowRow.add(42, "");
        nowRow.add(43, "");
        // "0"以外ならdata[18]、"0"ならdata[19]
        nowRow.add(44, !"0".equals(data[18]) ? data[18] : data[19]);

        nowRow.add(45, "2"); // 借貸

        // 消費税
        nowRow.add(46, getLoginUserCompanyCode()); // 会社コード

        // 税抜額、消費税額、本位通貨税抜額
        for (int i = 47; i < 53; i++) nowRow.add(i, "");

        // 税区分
        nowRow.add(53, "0");

        // 入力支払額、支払日、残高
        for (int i = 54; i < 75; i++) nowRow.add(i, "");

        nowRow.add(75, data[17]); // 実入力本位通貨額

        nowRow.add(76, ""); // 予算管理様式
        nowRow.add(77, ""); // 予算消化区分

        nowRow.add(78, hmFlg1); // 行摘要のフラグ1
        nowRow.add(79, hmFlg2); // 行摘要のフラグ2
        nowRow.add(80, hmFlg3); // 行摘要のフラグ3

        // 未払情報
        nowRow.add(81, "AP"); // 伝票区分 ※未払情報
        nowRow.add(82, ""); // 支払予定日 ※未払情報
        nowRow.add(83, ""); // 税抜支払予定金額 ※未払情報
        nowRow.add(84, ""); // 支払予定日 ※未払情報
        // 未払情報ここまで

        nowRow.add(85, data[4]); // 管理1
        nowRow.add(86, data[5]); // 管理2
        nowRow.add(87, data[6]); // 管理3

        nowRow.add(88, "");// 明細備考選択情報
        nowRow.add(89, "");
        nowRow.add(90, "");
        nowRow.add(91, "");
        nowRow.add(92, "");
        nowRow.add(93, "");

        return nowRow;
    }

    /**
     * 各項目ロック処理
     * 
     * @param currentRow 行データ
     */
    protected void lockComponent(Vector<String> currentRow) {
        // The row must have at least 82 entries, or get(81) throws.
        String currencyCode = Util.avoidNull(currentRow.get(15));
        String flag = Util.avoidNull(currentRow.get(81));
        // The flag is reassigned on every call. For a row that is neither "AP" nor "AR", it only
        // becomes false and no control state is changed.
        isSelectedZanDetail = "AP".equals(flag) || "AR".equals(flag);

        if (isSelectedZanDetail) {
            panel.ctrlAppropriateCompany.getButton().setEnabled(false);
            panel.ctrlAppropriateCompany.getField().setEditable(false);
            panel.ctrlAppropriateDepartment.getButton().setEnabled(false);
            panel.ctrlAppropriateDepartment.getField().setEditable(false);
            panel.ctrlItemUnit.getTItemField().getButton().setEnabled(false);
            panel.ctrlItemUnit.getTItemField().getField().setEditable(false);
            panel.ctrlItemUnit.getTSubItemField().getButton().setEnabled(false);
            panel.ctrlItemUnit.getTSubItemField().getField().setEditable(false);
            panel.ctrlItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
            panel.ctrlItemUnit.getTBreakDownItemField().getField().setEditable(false);
            panel.dtOccurrenceDate.setEnabled(false); // 計上日
            panel.btnCurrency.setEnabled(false); // 通貨
            panel.txtCurrencyCode.setEditable(false);
            panel.numDtlRate.setEditable(false); // レート
            panel.ctrlTaxDivision.getButton().setEnabled(false); // 税区分
            panel.ctrlTaxDivision.setEditable(false);
            panel.rdoTaxInclusive.setEnabled(false); // 内税
            panel.rdoTaxExclusive.setEnabled(false); // 外税
            panel.rdoCredit.setEnabled(false);
            panel.rdoDebit.setEnabled(false);
            // Row memo controls are explicitly left editable even on a locked row.
            panel.btnRowMemo.setEnabled(true);
            panel.txtRowMemoCode.setEditable(true);
            panel.txtRowMemo.setEditable(true);
            boolean bolAr = "AR".equals(flag);

            // 明細部
            panel.numDtlInputAmount.setEditable(bolAr); // 入力金額
            panel.numDtlTaxAmount.setEditable(false); // 消費税
            // A row is treated as foreign currency whenever its currency code differs from
            // baseCurrencyCode, including when baseCurrencyCode is still "".
            boolean bolForeignCurrency = !baseCurrencyCode.equals(currencyCode);
            // The base amount is editable only for an "AR" row in a foreign currency. Every other
            // locked row gets a read-only base amount.
            panel.numDtlBaseAmount.setEditable(bolAr && bolForeignCurrency); // 本位通貨金額
            panel.ctrlCustomer.getButton().setEnabled(false); // 取引先コード
            panel.ctrlCustomer.setEditable(false);
            // 管理1～6
            panel.ctrlManagement1.getButton().setEnabled(false);
            panel.ctrlManagement1.getField().setEditable(false);
            panel.ctrlManagement2.getButton().setEnabled(false);
            panel.ctrlManagement2.getField().setEditable(false);
            panel.ctrlManagement3.getButton().setEnabled(false);
            panel.ctrlManagement3.getField().setEditable(false);
            panel.ctrlManagement4.getButton().setEnabled(false);
            panel.ctrlManagement4.getField().setEditable(false);
            panel.ctrlManagement5.getButton().setEnabled(false);
            panel.ctrlManagement5.getField().setEditable(false);
            panel.ctrlManagement6.getButton().setEnabled(false);
            panel.ctrlManagement6.getField().setEditable(false);
            // 非会計
            panel.ctrlNonAccountingDetail.setEditableHm1(false);
            panel.ctrlNonAccountingDetail.setEditableHm2(false);
            panel.ctrlNonAccountingDetail.setEditableHm3(false);
            panel.btnCopyRow.setEnabled(false); // 行コピーボタンを編集不可にする
        }
    }

    /**
     * 伝票チェック
     * 
     * @param glSwkHdr 伝票ヘッダ
     * @param list 伝票明細
     * @return true:チェックＯＫ
     */
    protected boolean checkSlip(String[] glSwkHdr, List<String[]> list) {
        try {
            SlipData slipData = new SlipData();

            // The header objects are wired up before any setter, because the setters below reach
            // the header through getGlHdr().getHdr().
            GlHeader dr = new GlHeader();
            GL_SWK_HDR dsr = new GL_SWK_HDR();
            dr.setHdr(dsr);
            slipData.setHdr(dr);

            slipData.getGlHdr().getHdr().setKAI_CODE(glSwkHdr[0]);
            slipData.getGlHdr().getHdr().setSWK_DEN_DATE(DateUtil.toYMDDate(glSwkHdr[1]));
            slipData.getGlHdr().getHdr().setSWK_DEP_CODE(glSwkHdr[7]);
            slipData.getGlHdr().getHdr().setSWK_KMK_CODE(glSwkHdr[4]);
            slipData.getGlHdr().getHdr().setSWK_HKM_CODE(glSwkHdr[5]);
            slipData.getGlHdr().getHdr().setSWK_UKM_CODE(glSwkHdr[6]);
            slipData.getGlHdr().getHdr().setSWK_CUR_CODE(glSwkHdr[28]);
            slipData.getGlHdr().getHdr().setSWK_TEK_CODE(glSwkHdr[13]);

            for (String[] swkDtl : list) {
                Detail detail = new Detail();

                SWK_DTL swkData = new SWK_DTL();
                // This detail array uses its own index layout, not the row layout built by
                // getAccountsPayableData. For example, the currency is at 43 here but at 15 in
                // that row.
                swkData.setKAI_CODE(swkDtl[0]);
                // Any failure in a date or decimal conversion goes to the catch block and reports
                // E00009.
                swkData.setSWK_DEN_DATE(DateUtil.toYMDDate(swkDtl[1]));
                swkData.setSWK_AUTO_KBN(Util.avoidNullAsInt(swkDtl[30]));
                swkData.setSWK_K_KAI_CODE(swkDtl[42]);
                swkData.setSWK_DEP_CODE(swkDtl[11]);
                swkData.setSWK_KMK_CODE(swkDtl[8]);
                swkData.setSWK_HKM_CODE(swkDtl[9]);
                swkData.setSWK_UKM_CODE(swkDtl[10]);
                swkData.setSWK_CUR_CODE(swkDtl[43]);
                swkData.setSWK_GYO_TEK_CODE(swkDtl[17]);
                swkData.setSWK_ZEI_CODE(swkDtl[15]);
                swkData.setSWK_EMP_CODE(swkDtl[20]);
                swkData.setSWK_TRI_CODE(swkDtl[19]);
                swkData.setSWK_KNR_CODE_1(swkDtl[21]);
                swkData.setSWK_KNR_CODE_2(swkDtl[22]);
                swkData.setSWK_KNR_CODE_3(swkDtl[23]);
                swkData.setSWK_KNR_CODE_4(swkDtl[24]);
                swkData.setSWK_KNR_CODE_5(swkDtl[25]);
                swkData.setSWK_KNR_CODE_6(swkDtl[26]);
                swkData.setSWK_CUR_RATE(DecimalUtil.toBigDecimal(swkDtl[44]));
                swkData.setSWK_KIN(DecimalUtil.toBigDecimal(swkDtl[13]));
                swkData.setHAS_DATE(DateUtil.toYMDDate(swkDtl[53]));

                detail.setSwkDtl(swkData);
                slipData.addDetail(detail);
            }

            // データ送信
            addSendValues("flag", "checkSlip");

            addSendObject(slipData);

            // If the request fails, the error is passed to errorHandler and the check fails.
            if (!request("GL0030InputTransferSlipListServlet")) {
                errorHandler(panel);
                return false;
            }

            // A null or empty result counts as a pass. Any entry is treated as a message to show,
            // and the check fails.
            List<String> listResult = (List<String>) getResultObject();

            if (listResult != null && listResult.size() > 0) {
                showListMessage(panel, listResult);
                return false;
            }
        } catch (Exception e) {
            errorHandler(panel, e, "E00009", new Object[0]);
            return false;
        }

        return true;
    }
}
