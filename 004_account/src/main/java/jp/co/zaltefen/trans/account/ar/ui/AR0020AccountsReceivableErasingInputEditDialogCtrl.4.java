package jp.co.zaltefen.trans.account.ar.ui;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller for the erasing input edit dialog. It sends requests to
 * AR0020AccountsReceivableErasingInputEditDialogServlet, clears and locks dialog fields, and
 * builds the header and detail arrays for the journal. editDialog must be set before any method is
 * used.
 */
public class AR0020AccountsReceivableErasingInputEditDialogCtrl extends TAppletClientBase {

    /**
     * 消込入力編集ダイアログ
     */
    protected AR0020AccountsReceivableErasingInputEditDialog editDialog;

    /**
     * 会社マスタ情報データMap
     */
    protected Map CMP_MST_MAP = null;
    
    /**
    * BaseCurrencyCode
    */
   protected String baseCurrencyCode = "";

    /**
     * 残高情報データ
     */
    protected Map<String, String> mapInitDetailData = null;

    /**
     * 会計伝票データ
     */
    protected Map kaiDatMap = null;

    /**
     * 活性: 残高エリアが活性かどうか判断する
     */
    protected boolean isSelectedZanDetail;

    /**
     * <br>
     * [機  能] 消込入力画面で伝票日付チェックを行う <br>
     * [解  説] <br>
     * [備  考] <br>
     * 
     * @return チェック結果
     */
    protected Map<String, String> checkSlipDate() {

        // The servlet runs the check named by the flag, for the login company. The closing stage
        // is sent only when the closing entry box is checked. mapInitDetailData must be loaded
        // before this call. On IOException the error E00009 is shown and null is returned, so
        // callers must handle null.
        try {
            this.addSendValues("flag", "checkSlipDate");
            this.addSendValues("kaiCode", super.getLoginUserCompanyCode());
            this.addSendValues("slipDate", getCalendarComponentValue(this.editDialog.dtSlipDate));

            if (this.editDialog.chkClosingEntry.isSelected()) {
                this.addSendValues("chkClosingEntry", "1");
                this.addSendValues("numClosingAccountsStage", Util.avoidNull(this.editDialog.numClosingAccountsStage
                    .getText()));
            } else {
                this.addSendValues("chkClosingEntry", "0");
            }
            this.addSendValues("cmpKisyu", Util.avoidNull(this.mapInitDetailData.get("cmpKisyu")));

            this.request("AR0020AccountsReceivableErasingInputEditDialogServlet");
            Map<String, String> map = this.getResult();
            return map;
        } catch (IOException e) {
            errorHandler(this.editDialog, e, "E00009");
        }
        return null;
    }

    /**
     * <br>
     * [機  能] 消込入力画面で指定会社の伝票日付チェックを行う <br>
     * [解  説] <br>
     * [備  考] <br>
     * 
     * @param appropriateKaiCode 実際に使用する会社コード
     * @return チェック結果
     */
    protected Map<String, String> checkTransferSlipDate(String appropriateKaiCode) {

        // Same check as checkSlipDate, but for the given company code instead of the login
        // company. The same null return applies on IOException, and mapInitDetailData must
        // likewise be loaded first.
        try {
            this.addSendValues("flag", "checkSlipDate");
            this.addSendValues("kaiCode", Util.avoidNull(appropriateKaiCode));
            this.addSendValues("slipDate", getCalendarComponentValue(this.editDialog.dtSlipDate));

            if (this.editDialog.chkClosingEntry.isSelected()) {
                this.addSendValues("chkClosingEntry", "1");
                this.addSendValues("numClosingAccountsStage", Util.avoidNull(this.editDialog.numClosingAccountsStage
                    .getText()));
            } else {
                this.addSendValues("chkClosingEntry", "0");
            }
            this.addSendValues("cmpKisyu", Util.avoidNull(this.mapInitDetailData.get("cmpKisyu")));

            this.request("AR0020AccountsReceivableErasingInputEditDialogServlet");
            Map<String, String> map = this.getResult();
            return map;
        } catch (IOException e) {
            errorHandler(this.editDialog, e, "E00009");
        }
        return null;
    }

    /**
     * <br>
     * [機  能] 消込入力画面でヘッダエリアを初期化する <br>
     * [解  説] <br>
     * [備  考] <br>
     */
    protected void clearHeader() {

        // 伝票番号
        this.editDialog.ctrlSlipNumber.setValue("");
        // 伝票修正数
        this.editDialog.numNumberOfSlipModify.setValue("0");
        // 証憑番号
        this.editDialog.ctrlEvidenceNumber.setValue("");
        // 伝票摘要コード
        this.editDialog.ctrlSlipOutline.setValue("");
        this.editDialog.ctrlSlipOutline.setNoticeValue("");
        // 決算処理
        this.editDialog.chkClosingEntry.setSelected(false);
        this.editDialog.numClosingAccountsStage.setValue("0");
    }

    /**
     * <br>
     * [機  能] 消込入力画面で明細エリアを初期化する <br>
     * [解  説] <br>
     * [備  考] <br>
     */
    protected void clearDetail() {
        // 振替科目－項目
        this.editDialog.ctrlItemUnit.clearCode();
        /** 行摘要コード */
        this.editDialog.ctrlRowOutline.setValue("");
        this.editDialog.ctrlRowOutline.setNoticeValue("");
        // 発生日
        setCalendarComponent(this.editDialog.dtOccurrenceDate, null, false);
        // 通貨コード
        this.editDialog.ctrlDetailCurrency.setValue("");
        // 消費税区分
        this.editDialog.ctrlTaxDivision.setValue("");
        this.editDialog.ctrlTaxDivision.setNoticeValue("");
        // 通貨レート
        this.editDialog.numDetailRate.setValue("");
        // 通貨金額
        this.editDialog.numInputAmount.setValue("");
        // 通貨消費税額
        this.editDialog.numInputConsumptionTaxAmount.setValue("");
        // 邦貨金額
        this.editDialog.numDetailJapaneseCurrencyAmount.setValue("");
        // 取引先
        this.editDialog.ctrlDetailCustomer.setValue("");
        this.editDialog.ctrlDetailCustomer.setNoticeValue("");
        // 社員
        this.editDialog.ctrlEmployee.setValue("");
        this.editDialog.ctrlEmployee.setNoticeValue("");
        // 管理１
        this.editDialog.ctrlManagement1.setValue("");
        this.editDialog.ctrlManagement1.setNoticeValue("");
        // 管理２
        this.editDialog.ctrlManagement2.setValue("");
        this.editDialog.ctrlManagement2.setNoticeValue("");
        // 管理３
        this.editDialog.ctrlManagement3.setValue("");
        this.editDialog.ctrlManagement3.setNoticeValue("");
        // 管理４
        this.editDialog.ctrlManagement4.setValue("");
        this.editDialog.ctrlManagement4.setNoticeValue("");
        // 管理５

        this.editDialog.ctrlManagement5.setValue("");
        this.editDialog.ctrlManagement5.setNoticeValue("");

        // 管理６
        this.editDialog.ctrlManagement6.setValue("");
        this.editDialog.ctrlManagement6.setNoticeValue("");

        // 非会計明細
        this.editDialog.ctrlNonAccountingDetail.setEditableHm1(true);
        this.editDialog.ctrlNonAccountingDetail.setHm1Value("");
        this.editDialog.ctrlNonAccountingDetail.setEditableHm2(true);
        this.editDialog.ctrlNonAccountingDetail.setHm2Value("");
        this.editDialog.ctrlNonAccountingDetail.setEditableHm3(true);
        this.editDialog.ctrlNonAccountingDetail.setHm3Value("");

        // 状態：残高
        this.isSelectedZanDetail = false;
    }

    /**
     * <br>
     * [機  能] 消込入力画面の全項目を非活性にする <br>
     * [解  説] <br>
     * [備  考] <br>
     */
    protected void disabledAll() {

        // 伝票全削除ボタン(消込入力)
        this.editDialog.btnDeleteSlip.setEnabled(false);
        // 伝票決済ボタン
        this.editDialog.btnSettleSlip.setEnabled(false);
        // 伝票日付
        setCalendarComponent(this.editDialog.dtSlipDate, null, false);

        // 伝票番号
        this.editDialog.ctrlSlipNumber.setEditable(false);
        // 伝票修正数
        this.editDialog.numNumberOfSlipModify.setEditable(false);
        // 証憑番号
        this.editDialog.ctrlEvidenceNumber.setEditable(false);
        // 伝票摘要
        this.editDialog.ctrlSlipOutline.setEditable(false);
        this.editDialog.ctrlRowOutline.setEnabled(false);
        this.editDialog.ctrlSlipOutline.getNotice().setEditable(false);
        // 伝票印刷フラグ
        this.editDialog.chkSlipPrintStop.setEnabled(false);
        // 決算処理チェックボックス
        this.editDialog.chkClosingEntry.setEnabled(false);
        // 決算処理段階
        this.editDialog.numClosingAccountsStage.setEditable(false);
        // The closing stage field is hidden as well as made read-only.
        this.editDialog.numClosingAccountsStage.setVisible(false);

        // 表示設定ボタン
        this.editDialog.btnDisplaySetting.setEnabled(false);
        // 行追加ボタン
        this.editDialog.btnNewRow.setEnabled(false);
        // 行複写ボタン
        this.editDialog.btnCopyRow.setEnabled(false);
        // 行削除ボタン
        this.editDialog.btnDeleteRow.setEnabled(false);
        // 行決定ボタン
        this.editDialog.btnSettleRow.setEnabled(false);
        // 行上移動ボタン
        this.editDialog.btnUp.setEnabled(false);
        // 行下移動ボタン
        this.editDialog.btnDown.setEnabled(false);

        // 振替科目ボタン
        // 社外振替
        this.editDialog.ctrlAppropriateCompany.setEditable(false);
        this.editDialog.ctrlAppropriateCompany.getButton().setEnabled(false);
        // 部門
        this.editDialog.ctrlDetailAppropriateDepartment.setEditable(false);
        this.editDialog.ctrlDetailAppropriateDepartment.getButton().setEnabled(false);
        // 振替科目－項目
        this.editDialog.ctrlItemUnit.getTItemField().getButton().setEnabled(false);
        this.editDialog.ctrlItemUnit.getTItemField().setEditable(false);
        this.editDialog.ctrlItemUnit.getTSubItemField().getButton().setEnabled(false);
        this.editDialog.ctrlItemUnit.getTSubItemField().setEditable(false);
        this.editDialog.ctrlItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
        this.editDialog.ctrlItemUnit.getTBreakDownItemField().setEditable(false);
        // 行摘要
        this.editDialog.ctrlRowOutline.setEnabled(false);
        // 発生日
        setCalendarComponent(this.editDialog.dtOccurrenceDate, null, false);
        // 通貨コード
        this.editDialog.ctrlDetailCurrency.setEnabled(false);
        // 消費税区分
        this.editDialog.ctrlTaxDivision.getButton().setEnabled(false);
        this.editDialog.ctrlTaxDivision.setEditable(false);
        // 通貨レート
        this.editDialog.numDetailRate.setEditable(false);
        // 貸借
        this.editDialog.rdoDebit.setEnabled(false);
        this.editDialog.rdoCredit.setEnabled(false);
        // 計算タイプ
        this.editDialog.rdoTaxInclusive.setEnabled(false);
        this.editDialog.rdoTaxExclusive.setEnabled(false);
        // 金額通貨
        this.editDialog.numInputAmount.setEditable(false);
        // 消費税通貨
        this.editDialog.numInputConsumptionTaxAmount.setEditable(false);
        // 邦貨金額
        this.editDialog.numDetailJapaneseCurrencyAmount.setEditable(false);
        // 取引先
        this.editDialog.ctrlDetailCustomer.getButton().setEnabled(false);
        this.editDialog.ctrlDetailCustomer.setEditable(false);
        // 社員
        this.editDialog.ctrlEmployee.getButton().setEnabled(false);
        this.editDialog.ctrlEmployee.setEditable(false);
        // 管理1
        this.editDialog.ctrlManagement1.getButton().setEnabled(false);
        this.editDialog.ctrlManagement1.setEditable(false);
        // 管理2
        this.editDialog.ctrlManagement2.getButton().setEnabled(false);
        this.editDialog.ctrlManagement2.setEditable(false);
        // 管理3
        this.editDialog.ctrlManagement3.getButton().setEnabled(false);
        this.editDialog.ctrlManagement3.setEditable(false);
        // 管理4
        this.editDialog.ctrlManagement4.getButton().setEnabled(false);
        this.editDialog.ctrlManagement4.setEditable(false);
        // 管理5
        this.editDialog.ctrlManagement5.getButton().setEnabled(false);
        this.editDialog.ctrlManagement5.setEditable(false);
        // 管理6
        this.editDialog.ctrlManagement6.getButton().setEnabled(false);
        this.editDialog.ctrlManagement6.setEditable(false);
        // 非会計明細
        this.editDialog.ctrlNonAccountingDetail.setEditableHm1(false);
        this.editDialog.ctrlNonAccountingDetail.setEditableHm2(false);
        this.editDialog.ctrlNonAccountingDetail.setEditableHm3(false);
        // 借方金額合計
        this.editDialog.numDebitAmountTotal.setValue("0");
        this.editDialog.numDebitAmountTotal.setEditable(false);
        // 借方消費税合計
        this.editDialog.numLeftConsumptionTaxAmountTotal.setValue("0");
        this.editDialog.numLeftConsumptionTaxAmountTotal.setEditable(false);
        // 貸方金額合計
        this.editDialog.numCreditAmountTotal.setValue("0");
        this.editDialog.numCreditAmountTotal.setEditable(false);
        // 貸方消費税合計
        this.editDialog.numRightConsumptionTaxAmountTotal.setValue("0");
        this.editDialog.numRightConsumptionTaxAmountTotal.setEditable(false);
        // 差異
        this.editDialog.numDifference.setValue("0");
        this.editDialog.numDifference.setEditable(false);
    }

    /**
     * <br>
     * [機  能] 詳細情報を検索する <br>
     * [解  説] <br>
     * [備  考] <br>
     * 
     * @param denNo 会計伝票番号
     * @return 詳細情報
     * @throws IOException 例外
     */
    protected List findSwkDtl(String denNo) throws IOException {
        // All requests go to the same servlet, and the flag selects the operation; here it is the
        // journal detail lookup for one slip number.
        String strFlag = "findSwkDtl";
        this.addSendValues("flag", strFlag);
        this.addSendValues("denNo", denNo);
        if (!this.request("AR0020AccountsReceivableErasingInputEditDialogServlet")) {
            errorHandler(this.editDialog);
        }
        List lstSwkDtlData = this.getResultList();
        return lstSwkDtlData;
    }

    /**
     * <br>
     * [機  能] 仕訳ヘッダ情報の項目内容を収集する。<br>
     * [解  説] <br>
     * [備  考] <br>
     */
    protected String[] getArSwkHdrData() {
        // パラメータ設定
        String[] arSwkHdr = new String[23 + 16];

        // 0.会社コード
        arSwkHdr[0] = getLoginUserCompanyCode();
        // 1.起票日
        arSwkHdr[1] = getCalendarComponentValue(this.editDialog.dtSlipDate);
        // 2.伝票番号
        arSwkHdr[2] = Util.avoidNull(this.editDialog.ctrlSlipNumber.getValue());
        // 3.証憑番号
        arSwkHdr[3] = Util.avoidNull(this.editDialog.ctrlEvidenceNumber.getValue());
        // 4.入力区分
        arSwkHdr[4] = "";
        // 5.科目コード
        arSwkHdr[5] = Util.avoidNull(kaiDatMap.get("kmkCode"));
        // 6.補助科目コード
        arSwkHdr[6] = Util.avoidNull(kaiDatMap.get("hmkCode"));
        // 7.内訳科目コード
        arSwkHdr[7] = Util.avoidNull(kaiDatMap.get("umkCode"));
        // 8.回収部門
        arSwkHdr[8] = Util.avoidNull(this.editDialog.ctrlCollectionDepartmentCode.getValue());
        // 9.得意先コード
        arSwkHdr[9] = Util.avoidNull(this.editDialog.ctrlCustomerCode.getValue());
        // 10.予備項目1
        arSwkHdr[10] = "";
        // 11.回収金額
        arSwkHdr[11] = Util.avoidNull(this.editDialog.numCollectionCurrencyAmount.getValue()).replaceAll(",", "");
        // 12.伝票日付
        arSwkHdr[12] = Util.avoidNull(this.kaiDatMap.get("denDate"));
        // 13.転送区分
        arSwkHdr[13] = "32";
        // 14.伝票入力者部署
        arSwkHdr[14] = Util.avoidNull(this.CMP_MST_MAP.get("DEP_CODE"));
        // 15.摘要
        arSwkHdr[15] = Util.avoidNull(this.editDialog.ctrlSlipOutline.getField().getText());
        // 16.摘要補足
        arSwkHdr[16] = Util.avoidNull(this.editDialog.ctrlSlipOutline.getNotice().getText());
        // 17.コード２
        arSwkHdr[17] = "";
        // 18.サスペンス消込フラグ
        arSwkHdr[18] = "1";
        // 19.ＩＤ
        arSwkHdr[19] = "";
        // 20.配賦済フラグ
        arSwkHdr[20] = "";

        // The header array holds 23 + 16 = 39 slots, so index 38 is the last one; adding a field
        // needs a larger size. kaiDatMap and CMP_MST_MAP are read without a null check and must be
        // loaded before this method runs.
        arSwkHdr[21] = Util.avoidNull(this.CMP_MST_MAP.get("EMP_CODE")); // 社員コード
        arSwkHdr[22] = Util.avoidNull(this.CMP_MST_MAP.get("DEP_CODE")); // 部門コード
        arSwkHdr[23] = Util.getCurrentDateString(); // 起案日
        arSwkHdr[24] = "0"; // 起案番号
        // The closing stage comes from the field only when the closing entry box is checked, and
        // is "0" otherwise. Detail index 33 and the slip date check follow the same rule.
        if (this.editDialog.chkClosingEntry.isSelected()) {
            // チェックボックス（checked）時、決算段階:設定値のまま
            arSwkHdr[25] = this.editDialog.numClosingAccountsStage.getText(); // 決算段階
        } else {
            // チェックボックス（checked OFF）時、決算段階は「０」で固定設定
            arSwkHdr[25] = "0"; // 決算段階
        }
        arSwkHdr[26] = Util.getCurrentDateString(); // 決済処理日
        arSwkHdr[27] = ""; // 決済処理担当者名

        // プログラムID
        arSwkHdr[28] = "AR0020";
        // 入力者
        arSwkHdr[29] = super.getLoginUserID();
        // 通貨コード
        String curCode =
                (Util.isNullOrEmpty(this.kaiDatMap.get("curCode")) ? baseCurrencyCode : Util.avoidNull(this.kaiDatMap
                    .get("curCode")));
        // When the slip has no currency code, or an empty one, the base currency code is used.
        arSwkHdr[30] = curCode;
        // 通貨レート
        String curRate =
                (Util.isNullOrEmpty(this.kaiDatMap.get("curRate")) ? "1.0000" : Util.avoidNull(this.kaiDatMap
                    .get("curRate")));
        // When the slip has no rate, "1.0000" is used. Commas are removed, so "1,234.5600" is sent
        // as "1234.5600".
        arSwkHdr[31] = curRate.replaceAll(",", "");
        // 通貨入金額
        String inKin = Util.avoidNull(this.kaiDatMap.get("inKin")).replaceAll(",", "");
        // When the slip has no amount, the collection amount in index 11 is used, already stripped
        // of commas. Index 11 must therefore be filled before this line.
        inKin = (Util.isNullOrEmpty(inKin) ? arSwkHdr[11] : inKin);
        // The amount is negated only when the source side is "0", so "1500" becomes -1500. new
        // BigDecimal throws NumberFormatException when the amount is empty or not numeric. That
        // happens here if both the slip amount and the collection amount are blank.
        if ("0".equals(Util.avoidNull(this.kaiDatMap.get("dcKbn")))) {
            // 貸借が借方の場合のみ負記号を付加する
            inKin = Util.avoidNull(new BigDecimal(inKin).multiply(new BigDecimal(-1)));
        }
        arSwkHdr[32] = inKin;
        // システム区分
        arSwkHdr[33] = "AR";
        // 予備項目
        arSwkHdr[34] = "032";
        // 国内外区分
        arSwkHdr[35] = "0";
        // 相手法人コード
        arSwkHdr[36] = "";
        // 相手事業所コード
        arSwkHdr[37] = "0";
        // 作成方法区分
        arSwkHdr[38] = "";

        return arSwkHdr;
    }

    /**
     * <br>
     * [機  能] 仕訳明細情報の固定項目内容を収集する。<br>
     * [解  説] <br>
     * [備  考] <br>
     */
    protected String[] getSwkDtlHeadData() {

        // パラメータ設定
        String[] swkDtl = new String[48 + 16];

        // 0.会社コード
        swkDtl[0] = getLoginUserCompanyCode();
        // 1.起票日
        swkDtl[1] = getCalendarComponentValue(this.editDialog.dtSlipDate);
        // 2.伝票番号
        swkDtl[2] = Util.avoidNull(this.editDialog.ctrlSlipNumber.getValue());
        // 3.伝票行番号
        swkDtl[3] = "";
        // 4.伝票行枝番
        swkDtl[4] = "";
        // 5.未使用
        swkDtl[5] = "";
        // 6.証憑番号
        swkDtl[6] = Util.avoidNull(this.editDialog.ctrlEvidenceNumber.getValue());
        // 7.貸借区分
        String dcKbn = Util.avoidNull(this.kaiDatMap.get("dcKbn"));
        // The detail line takes the side opposite to the source slip. "0" becomes "1", and any
        // other value, empty included, becomes "0". The segment search below tests this inverted
        // value.
        dcKbn = ("0".equals(dcKbn) ? "1" : "0");
        swkDtl[7] = dcKbn;
        // 8.科目コード
        swkDtl[8] = Util.avoidNull(this.kaiDatMap.get("kmkCode"));
        // 9.補助科目コード
        swkDtl[9] = Util.avoidNull(this.kaiDatMap.get("hmkCode"));
        // 10.内訳科目コード
        swkDtl[10] = Util.avoidNull(this.kaiDatMap.get("umkCode"));
        // 11.部門コード
        swkDtl[11] = Util.avoidNull(this.kaiDatMap.get("depCode"));
        // 12.原票区分
        swkDtl[12] = "2";
        // 13.金額
        String kin = Util.avoidNull(this.kaiDatMap.get("kin")).replaceAll(",", "");
        // Thousands separators are removed, so "12,000" is stored as "12000".
        swkDtl[13] = kin;
        // 14.科目区分
        swkDtl[14] = "0";
        // 15.回収番号
        swkDtl[15] = "";
        // 16.未使用2
        swkDtl[16] = "0";
        // 17.摘要
        swkDtl[17] = Util.avoidNull(this.editDialog.ctrlSlipOutline.getField().getText());
        // 18.摘要補足
        swkDtl[18] = Util.avoidNull(this.editDialog.ctrlSlipOutline.getNotice().getText());
        // 19.取引先コード
        swkDtl[19] = Util.avoidNull(this.kaiDatMap.get("triCode"));
        // 20.社員コード
        swkDtl[20] = "";
        // 21.管理項目1
        swkDtl[21] = "";
        // 22.管理項目2
        swkDtl[22] = "";
        // 23.管理項目3
        swkDtl[23] = "";
        // 24.管理項目4
        swkDtl[24] = "";
        // 25.管理項目5
        swkDtl[25] = "";
        // 26.管理項目6
        swkDtl[26] = "";
        // 27.入力者
        swkDtl[27] = "";
        // 28.入力日
        swkDtl[28] = "";
        // 29.予備項目...
        swkDtl[29] = "";
        // 30.メモフラグ

        swkDtl[30] = "1";

        // 31.転送区分
        swkDtl[31] = "32";
        // 32.チャージ区分
        swkDtl[32] = "1";
        // 33.決算段階
        if (this.editDialog.chkClosingEntry.isSelected()) {
            // チェックボックス（checked）時、決算段階:設定値のまま
            swkDtl[33] = Util.avoidNull(this.editDialog.numClosingAccountsStage.getText()); // 決算段階
        } else {
            // チェックボックス（checked OFF）時、決算段階は「０」で固定設定
            swkDtl[33] = "0"; // 決算段階
        }
        // 34.セグメント
        Vector<Vector<String>> cells = this.editDialog.getDs().getCells();
        // rowData is shared by both segment searches and is read again for the tax division at
        // index 38. After a loop it holds the single matched row when exactly one row matched, and
        // otherwise the last grid row. With an empty grid it stays null, and reading column 63
        // throws NullPointerException.
        Vector<String> rowData = null;
        // When the line is on side "0", the search counts grid rows whose column 53 is "1".
        // Otherwise it counts rows whose column 53 is "0". Indexes 34 to 37 are copied only when
        // exactly one row matches, and otherwise stay null.
        if ("0".equals(dcKbn)) {
            // セグメントチェック：貸方の件数
            int creditCount = 0;
            // 対象行番号
            int rowNum = 0;
            // The loop keeps the index of the last match. That index is only used when the count
            // is one.
            for (int i = 0; i < cells.size(); i++) {
                rowData = cells.get(i);
                if ("1".equals(rowData.get(53))) {
                    creditCount++;
                    rowNum = i;
                }
            }
            // 対象行が０件または２件以上の場合はセグメント関連スキップ
            if (creditCount == 1) {
                // セグメント
                rowData = cells.get(rowNum);
                // Grid columns 4, 6, 8 and 2 feed segment, IN department, OUT department and
                // internal transaction type, in that order.
                swkDtl[34] = rowData.get(4);
                // ＩＮ部門
                swkDtl[35] = rowData.get(6);
                // ＯＵＴ部門
                swkDtl[36] = rowData.get(8);
                // 内部取引区分
                swkDtl[37] = rowData.get(2);
            }
        } else {
            // セグメントチェック：借方の件数
            int debitCount = 0;
            int rowNum = 0;
            for (int i = 0; i < cells.size(); i++) {
                rowData = cells.get(i);
                if ("0".equals(rowData.get(53))) {
                    debitCount++;
                    rowNum = i;
                }
            }
            if (debitCount == 1) {
                // セグメント
                rowData = cells.get(rowNum);
                swkDtl[34] = rowData.get(4);
                // ＩＮ部門
                swkDtl[35] = rowData.get(6);
                // ＯＵＴ部門
                swkDtl[36] = rowData.get(8);
                // 内部取引区分
                swkDtl[37] = rowData.get(2);
            }
        }
        // 38.消費税区分
        swkDtl[38] = rowData.get(63);
        // 39.計算タイプ
        swkDtl[39] = "";
        // 40.プログラムID
        swkDtl[40] = "AR0020";
        // 41.入力者
        swkDtl[41] = getLoginUserID();

        // 42.会社コード
        swkDtl[42] = getLoginUserCompanyCode();
        // 43.通貨コード
        String curCode =
                (Util.isNullOrEmpty(this.kaiDatMap.get("curCode")) ? baseCurrencyCode : Util.avoidNull(this.kaiDatMap
                    .get("curCode")));
        swkDtl[43] = curCode;
        // 44.通貨レート
        String curRate =
                (Util.isNullOrEmpty(this.kaiDatMap.get("curRate")) ? "1.0000" : Util.avoidNull(this.kaiDatMap
                    .get("curRate")));
        swkDtl[44] = curRate;
        // 45.通貨計上
        String inKin = Util.avoidNull(this.kaiDatMap.get("inKin")).replaceAll(",", "");
        // Unlike header index 32, this amount is taken as stored, with no sign change and no
        // fallback to the collection amount.
        swkDtl[45] = inKin;
        // 46.通貨投入区分['0']
        swkDtl[46] = "0";
        // 47.非会計区分['0']
        swkDtl[47] = "0";
        // 48～53.未設定
        swkDtl[48] = "";
        // The detail array holds 48 + 16 = 64 slots, so index 63 is the last one written.
        swkDtl[49] = "";
        swkDtl[50] = "";
        swkDtl[51] = "";
        swkDtl[52] = "";
        swkDtl[53] = "";
        // 54.予備項目
        swkDtl[54] = "032";
        // 55～63.未設定
        swkDtl[55] = "";
        swkDtl[56] = "";
        swkDtl[57] = "";
        swkDtl[58] = "";
        swkDtl[59] = "";
        swkDtl[60] = "";
        swkDtl[61] = "";
        swkDtl[62] = "";
        swkDtl[63] = "";
        return swkDtl;
    }
}
