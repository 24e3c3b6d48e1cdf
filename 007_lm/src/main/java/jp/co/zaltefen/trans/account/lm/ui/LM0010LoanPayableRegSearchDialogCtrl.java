/*
 * Drives a search dialog that finds principal loan records and hands the chosen one to the parent
 * loan panel for copying or updating. The constructor loads the loan control master through one
 * servlet and then builds the dialog. searchData checks the input ranges, builds a LoanParam from
 * the dialog controls, asks the main servlet for matching records and fills a 19-column table
 * whose last column keeps each LoanInfo. confirmData reads that object back from the current row
 * and passes a map to the parent. For update, it first fetches the related records, then clears
 * and re-sets the haita flags on the server. Each server call follows the same order:
 * addSendValues/addSendObject first, then request, then a result read from the base class.
 */
package jp.co.zaltefen.trans.account.lm.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Frame;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.account.lm.bizui.TLoanManagementField;
import jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.account.lm.entity.LoanParam;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 借入記録 検索ダイアログコントロール
 */
public class LM0010LoanPayableRegSearchDialogCtrl extends TAppletClientBase {

    /** 区分：更新 */
    public static final int UPDATE = 2;

    /** 区分：複写 */
    public static final int COPY = 3;

    /**
     * Servlet used only by setLoanControl, with flag "find", to load ctlDto; the record search and
     * haita calls go to TARGET_SERVLET instead.
     */
    private static final String TARGET_SERVLET_LOAN = "ML0010BorrowedMoneyBasicsSetMstServlet";

    /** サーバーサイド処理の参照先 */
    private static final String TARGET_SERVLET = "LM0010LoanPayableRegServlet";

    /** 借入管理マスタの内容 */
    protected LM_CTL_MST ctlDto = new LM_CTL_MST();

    /** ダイアログ */
    protected LM0010LoanPayableRegSearchDialog dialog;

    /** 画面区分 (UPDATE：更新、COPY：複写) */
    protected int controlKbn;

    /** 親フレーム */
    private LM0010LoanPayableRegPanel parentFrame;

    /**
     * Decimal places of the company's base currency, read once when the object is created and used
     * only to format the loan amount column.
     */
    protected int baseDigit = TClientLoginInfo.getCompanyInfo().getBaseCurrencyDigit();

    /** プログラムID */
    private String programID;

    /**
     * インスタンスを生成する
     * 
     * @param parent フレーム
     * @param titleKbn
     * @param panel 親画面
     * @param programID
     */
    public LM0010LoanPayableRegSearchDialogCtrl(Frame parent, int titleKbn, LM0010LoanPayableRegPanel panel,
        String programID) {
        // The fields are set before the master request so that errorHandler and the dialog see a
        // complete controller; the dialog is created last and receives this controller and the
        // title for the screen kind.
        this.controlKbn = titleKbn;
        this.parentFrame = panel;
        this.programID = programID;

        setLoanControl();

        this.dialog = new LM0010LoanPayableRegSearchDialog(parent, true, this, getTitle(titleKbn));
    }

    /**
     * 借入管理マスタの内容を設定する
     */
    private void setLoanControl() {
        try {
            // If request returns false, a TRequestException is thrown and caught below, so
            // construction goes on with the default empty master.
            addSendValues("flag", "find");
            if (!request(TARGET_SERVLET_LOAN)) {
                // 取得に失敗した場合
                throw new TRequestException();
            }
            ctlDto = getResultDto(LM_CTL_MST.class);

            // A null result is replaced, so ctlDto is never null after this method.
            if (ctlDto == null) {
                ctlDto = new LM_CTL_MST();
            }
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 画面区分よりタイトルの取得を行う
     * 
     * @param kbn
     * @return タイトル
     */
    private String getTitle(int kbn) {
        // Both screen kinds map to the same pair of words; any other kbn returns null.
        Map<Integer, String> title = new HashMap<Integer, String>(3);
        title.put(UPDATE, getWord("C00155") + getWord("C00075"));
        title.put(COPY, getWord("C00155") + getWord("C00075"));

        return title.get(kbn);
    }

    /**
     * 借入データの取得を行う
     */
    protected void searchData() {

        // Stops at the first failed input check; nothing is sent and the table keeps its previous
        // contents.
        try {
            // 画面チェック
            if (!checkDialog()) {
                return;
            }

            LoanParam searchParam = getParam();
            // Company code and the principal capital kind are fixed here whatever the user
            // entered, so only principal records are listed.
            searchParam.setKAI_CODE(getLoginUserCompanyCode());
            searchParam.setLMH_CAPITAL_KBN(LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL);
            addSendValues("flag", "findByBaseParam");
            addSendObject(searchParam);
            // On a failed request the error is shown and the current table is left untouched.
            if (!request(TARGET_SERVLET)) {
                errorHandler(dialog);
                return;
            }
            List<LoanInfo> loanList = (List<LoanInfo>) getResultObject();
            // A null or empty result shows W00100 and clears the table; setSpreadSheet then
            // disables the Enter button.
            if (loanList == null || loanList.isEmpty()) {
                showMessage(dialog, "W00100");

                // スプレッドシートに空データを設定する
                setSpreadSheet(new LinkedList<LoanInfo>());
                return;
            }
            setSpreadSheet(loanList);
        } catch (IOException e) {
            errorHandler(dialog, e);
        }

    }

    /**
     * スプレッドシートへデータをセットする。
     * 
     * @param loanList リスト
     */
    private void setSpreadSheet(List<LoanInfo> loanList) {

        // Builds one 19-element row per record in fixed column order; setDataToParent depends on
        // column 0 (loan number) and column 18 (the LoanInfo itself).
        Vector<Vector> cells = new Vector<Vector>(loanList.size());
        for (LoanInfo record : loanList) {
            LM_LOAN_HDR hdr = record.getBaseLoan();

            // add(index, …) is called with indexes 0 to 18 in sequence, so each call simply
            // appends.
            Vector<Object> colum = new Vector<Object>(19);
            colum.add(0, hdr.getLMH_KARI_NO());

            // 取引先
            if (hdr.getLMH_TRI_OBJ() != null) {
                // Shows the customer name when the related object was loaded, otherwise falls back
                // to the raw customer code.
                colum.add(1, hdr.getLMH_TRI_OBJ().getTRI_NAME());
            } else {
                colum.add(1, hdr.getLMH_TRI_CODE());
            }
            // 用途
            if (hdr.getLMH_USE_OBJ() != null) {
                colum.add(2, hdr.getLMH_USE_OBJ().getUSE_NAME());
            } else {
                colum.add(2, hdr.getLMH_USE_CODE());
            }

            // 管理1
            if (hdr.getLMH_KNR_OBJ_1() != null) {
                // Management columns 3–8 show the name from the related object, or an empty string
                // when it is absent; unlike customer and use, they have no code fallback.
                colum.add(3, hdr.getLMH_KNR_OBJ_1().getKNR_NAME_1());
            } else {
                colum.add(3, "");
            }

            // 管理2
            if (hdr.getLMH_KNR_OBJ_2() != null) {
                colum.add(4, hdr.getLMH_KNR_OBJ_2().getKNR_NAME_2());
            } else {
                colum.add(4, "");
            }

            // 管理3
            if (hdr.getLMH_KNR_OBJ_3() != null) {
                colum.add(5, hdr.getLMH_KNR_OBJ_3().getKNR_NAME_3());
            } else {
                colum.add(5, "");
            }

            // 管理4
            if (hdr.getLMH_KNR_OBJ_4() != null) {
                colum.add(6, hdr.getLMH_KNR_OBJ_4().getKNR_NAME_4());
            } else {
                colum.add(6, "");
            }

            // 管理5
            if (hdr.getLMH_KNR_OBJ_5() != null) {
                colum.add(7, hdr.getLMH_KNR_OBJ_5().getKNR_NAME_5());
            } else {
                colum.add(7, "");
            }

            // 管理6
            if (hdr.getLMH_KNR_OBJ_6() != null) {
                colum.add(8, hdr.getLMH_KNR_OBJ_6().getKNR_NAME_6());
            } else {
                colum.add(8, "");
            }

            // 摘要
            colum.add(9, hdr.getLMH_TEK());

            // 借入金額
            colum.add(10, formatNumber(hdr.getLMH_KIN(), baseDigit));

            // 外貨借入額
            colum.add(11, formatNumber(hdr.getLMH_IN_KIN(), hdr.getDEC_KETA()));

            // 通貨コード
            colum.add(12, hdr.getLMH_CUR_CODE());

            // 外貨換算レート
            colum.add(13, formatNumber(hdr.getLMH_CUR_RATE(), 4));

            // 利率
            colum.add(14, formatNumber(hdr.getLMH_RATE(), 6));

            // 借入日
            colum.add(15, DateUtil.toYMDString(hdr.getLMH_KARI_DATE()));

            // 返済開始日
            colum.add(16, DateUtil.toYMDString(hdr.getLMH_STR_DATE()));

            // 返済終了日
            colum.add(17, DateUtil.toYMDString(hdr.getLMH_END_DATE()));

            // BO
            colum.add(18, record);

            cells.add(colum);
        }

        JCVectorDataSource ds = new JCVectorDataSource();
        ds.setCells(cells);
        ds.setNumColumns(19);
        ds.setNumRows(cells.size());
        // Replaces the table's data source completely, dropping any earlier search result.
        dialog.ssJournal.setDataSource(ds);
        // With no rows Enter is disabled; otherwise row 0 is selected and made current, so
        // confirmData always has a current row to read.
        if (loanList.size() == 0) {
            dialog.btnEnter.setEnabled(false);
        } else {
            dialog.ssJournal.setRowSelection(0, 0);
            dialog.ssJournal.setCurrentCell(0, 0);
            dialog.btnEnter.setEnabled(true);
        }
    }

    /**
     * 引数用の集計条件クラスの作成を行う
     * 
     * @return param
     */
    private LoanParam getParam() {

        // Loan number and date ranges are copied as entered, including empty values; management
        // ranges are added only for option fields with a nonzero selection.
        LoanParam param = new LoanParam();

        // 借入管理番号
        param.setLMH_KARI_NO_STR(dialog.ctrlBorrowingNoBegin.getValue());
        param.setLMH_KARI_NO_END(dialog.ctrlBorrowingNoEnd.getValue());

        // 借入日
        param.setLMH_KARI_DATE_STR(dialog.dtBorrowedMoneyDayBegin.getValue());
        param.setLMH_KARI_DATE_END(dialog.dtBorrowedMoneyDayEnd.getValue());

        // TManagementOptionRangeUnit.
        TLoanManagementField field1 = dialog.ctrlTManagementOptionRangeUnit.getTmanagementOption1();
        TLoanManagementField field2 = dialog.ctrlTManagementOptionRangeUnit.getTmanagementOption2();
        TLoanManagementField field3 = dialog.ctrlTManagementOptionRangeUnit.getTmanagementOption3();

        // Index 0 means no item is chosen. If two fields choose the same item, the later field
        // overwrites the earlier range, so field3 wins over field1.
        if (field1.getSelectIndex() != 0) {
            param = setParam(param, field1.getSelectIndex(), field1.getBeginManagementCode(), field1
                .getEndManagementCode());
        }

        if (field2.getSelectIndex() != 0) {
            param = setParam(param, field2.getSelectIndex(), field2.getBeginManagementCode(), field2
                .getEndManagementCode());
        }

        if (field3.getSelectIndex() != 0) {
            param = setParam(param, field3.getSelectIndex(), field3.getBeginManagementCode(), field3
                .getEndManagementCode());
        }

        return param;
    }

    /**
     * 引数用の集計条件クラスへ値の設定を行う
     * 
     * @param param 引数用の集計条件クラス
     * @param paramkbn 出力順コード
     * @param strCode 開始コード
     * @param endCode 終了コード
     * @return param 引数変更後
     */
    private LoanParam setParam(LoanParam param, int paramkbn, String strCode, String endCode) {
        // The same object is changed in place and returned; no copy is made.
        LoanParam sendParam = param;
        // The selection index is shifted by one before matching. Index 1 becomes case 2
        // (customer), index 2 becomes use, and indexes 3–8 become management 1–6. For example,
        // index 4 gives case 5 and sets the KNR_CODE_2 range. Any other index leaves param
        // unchanged.
        switch (paramkbn + 1) {
            // 取引先
            case 2:
                sendParam.setLMH_TRI_CODE_STR(strCode);
                sendParam.setLMH_TRI_CODE_END(endCode);
                break;
            // 用途
            case 3:
                sendParam.setLMH_USE_CODE_STR(strCode);
                sendParam.setLMH_USE_CODE_END(endCode);
                break;
            // 管理1
            case 4:
                sendParam.setLMH_KNR_CODE_1_STR(strCode);
                sendParam.setLMH_KNR_CODE_1_END(endCode);
                break;
            // 管理2
            case 5:
                sendParam.setLMH_KNR_CODE_2_STR(strCode);
                sendParam.setLMH_KNR_CODE_2_END(endCode);
                break;
            // 管理3
            case 6:
                sendParam.setLMH_KNR_CODE_3_STR(strCode);
                sendParam.setLMH_KNR_CODE_3_END(endCode);
                break;
            // 管理4
            case 7:
                sendParam.setLMH_KNR_CODE_4_STR(strCode);
                sendParam.setLMH_KNR_CODE_4_END(endCode);
                break;
            // 管理5
            case 8:
                sendParam.setLMH_KNR_CODE_5_STR(strCode);
                sendParam.setLMH_KNR_CODE_5_END(endCode);
                break;
            // 管理6
            case 9:
                sendParam.setLMH_KNR_CODE_6_STR(strCode);
                sendParam.setLMH_KNR_CODE_6_END(endCode);
                break;
            default:
                // 何もしない
                break;
        }
        return sendParam;
    }

    /**
     * 画面の入力項目をチェックする
     * 
     * @return true:OK false:NG
     */
    protected boolean checkDialog() {

        // The checks run in order and the first failure shows a message, moves focus to the begin
        // field and returns false. The loan number range is checked only when both ends are
        // filled.
        if (!Util.isNullOrEmpty(dialog.ctrlBorrowingNoBegin.getValue())
            && !Util.isNullOrEmpty(dialog.ctrlBorrowingNoEnd.getValue())
            && !Util.isSmallerThen(dialog.ctrlBorrowingNoBegin.getValue().toString(), dialog.ctrlBorrowingNoEnd
                .getValue().toString())) {
            super.showMessage(dialog, "W01012", new Object[] { "C01895" });
            dialog.ctrlBorrowingNoBegin.requestTextFocus();

            return false;
        }

        // 借入日From<=借入日To
        if (!Util.isNullOrEmpty(dialog.dtBorrowedMoneyDayBegin.getValue())
            && !Util.isNullOrEmpty(dialog.dtBorrowedMoneyDayEnd.getValue())
            && !Util.isSmallerThenByYMD(dialog.dtBorrowedMoneyDayBegin.getValue(), dialog.dtBorrowedMoneyDayEnd
                .getValue())) {
            super.showMessage(dialog, "W00035", new Object[] { "" });
            dialog.dtBorrowedMoneyDayBegin.requestTextFocus();

            return false;
        }

        // equals is called on these values, so the getters must not return null; an empty string
        // means "not entered".
        String field1Str = dialog.ctrlTManagementOptionRangeUnit.getTmanagementOption1().getBeginManagementCode();
        String field1End = dialog.ctrlTManagementOptionRangeUnit.getTmanagementOption1().getEndManagementCode();
        String field2Str = dialog.ctrlTManagementOptionRangeUnit.getTmanagementOption2().getBeginManagementCode();
        String field2End = dialog.ctrlTManagementOptionRangeUnit.getTmanagementOption2().getEndManagementCode();
        String field3Str = dialog.ctrlTManagementOptionRangeUnit.getTmanagementOption3().getBeginManagementCode();
        String field3End = dialog.ctrlTManagementOptionRangeUnit.getTmanagementOption3().getEndManagementCode();

        // 管理コードの範囲チェック
        if (!field1Str.equals("") && !field1End.equals("")) {
            // String.compareTo makes this a character-by-character comparison. Begin "B" with end
            // "A" is rejected, equal codes pass, and begin "10" with end "9" passes because '1'
            // sorts before '9'.
            if (field1Str.compareTo(field1End) > 0) {
                // Management range messages go to the dialog's parent frame, while the earlier two
                // checks use the dialog itself.
                showMessage(dialog.getParentFrame(), "W00036");
                dialog.ctrlTManagementOptionRangeUnit.getTmanagementOption1().getBeginField().requestTextFocus();
                return false;
            }
        }
        if (!field2Str.equals("") && !field2End.equals("")) {
            if (field2Str.compareTo(field2End) > 0) {
                showMessage(dialog.getParentFrame(), "W00036");
                dialog.ctrlTManagementOptionRangeUnit.getTmanagementOption2().getBeginField().requestTextFocus();
                return false;
            }
        }
        if (!field3Str.equals("") && !field3End.equals("")) {
            if (field3Str.compareTo(field3End) > 0) {
                showMessage(dialog.getParentFrame(), "W00036");
                dialog.ctrlTManagementOptionRangeUnit.getTmanagementOption3().getBeginField().requestTextFocus();
                return false;
            }
        }

        return true;
    }

    /**
     * 選択された借入データを親画面に設定する
     */
    protected void confirmData() {

        // Depending on controlKbn, copy or update, the selection is passed to the parent; any
        // other value does nothing.
        try {
            // 画面区分の確認
            if (controlKbn == COPY) {
                // 画面に情報をセットしダイアログを閉じる
                if (setDataToParent(COPY)) {
                	// ﾊｲﾀﾌﾗｸﾞの解除（強制的に）
	                this.delHaita();

	                dialog.setVisible(false);
                }
            } else if (controlKbn == UPDATE) {
                // 画面に情報をセットしダイアログを閉じる
                if (setDataToParent(UPDATE)) {
                    // In update mode the flags were already reset inside getSwapData, so the
                    // dialog only hides.
                    dialog.setVisible(false);
                }
            }
        } catch (Exception e) {
            // Exceptions from the server calls, including the TException from the haita requests,
            // are shown here and the dialog stays open.
            errorHandler(dialog, e);
        }
    }

    /**
     * 画面区分により借入データを画面に渡す
     * 
     * @param kbn 画面区分
     * @return true:正常 false:異常
     * @throws IOException
     * @throws TException
     */
    @SuppressWarnings("unchecked")
    private boolean setDataToParent(int kbn) throws IOException, TException {
        Map swapMap;

        // An empty loan number in the current row is treated as no selection: W00195 is shown and
        // nothing is passed to the parent.
        int nomRow = dialog.ssJournal.getCurrentRow();
        TableDataModel model = dialog.ssJournal.getDataSource();

        if (Util.isNullOrEmpty(model.getTableDataItem(nomRow, 0))) {
            showMessage(dialog, "W00195");
            return false;
        }

        // BO取得
        LoanInfo info = (LoanInfo) model.getTableDataItem(nomRow, 18);

        // スワップ処理
        if (kbn == UPDATE) {
            // Update needs the principal record and its related records, so they are fetched again
            // from the server by loan number.
            swapMap = getSwapData(info.getBaseLoan()); // 更新対象借入データセット

        } else {
            // Copy passes only the selected principal record, under key 1.
            swapMap = new HashMap<Integer, LoanInfo>();
            swapMap.put(1, info); // 複写対象借入データセット
        }

        // スワップ後
        if (kbn == COPY) {
            // The parent receives a map keyed 1 to 3; for copy only key 1 is present.
            parentFrame.setCopyData(swapMap);
        } else if (kbn == UPDATE) {
            parentFrame.setUpdateData(swapMap);
        }
        return true;
    }

    /**
     * 更新対象データ取得
     * 
     * @param hdr
     * @return 更新対象データ
     * @throws IOException
     * @throws TException
     */
    @SuppressWarnings("unchecked")
    private Map getSwapData(LM_LOAN_HDR hdr) throws IOException, TException {
        // Setting start and end to the same loan number limits the search to that one number
        // within the record's company.
        LoanParam param = new LoanParam();
        param.setKAI_CODE(hdr.getKAI_CODE());
        param.setLMH_KARI_NO_STR(hdr.getLMH_KARI_NO());
        param.setLMH_KARI_NO_END(hdr.getLMH_KARI_NO());

        addSendValues("flag", "findSwap");
        addSendObject(param);
        if (!request(TARGET_SERVLET)) {
            throw new TException("S00002");
        }
        List<LoanInfo> swapList = (List<LoanInfo>) getResultObject();

        Map<Integer, LoanInfo> swapMap = new HashMap<Integer, LoanInfo>();

        // Records are keyed by capital kind: 1 for principal, 2 for debt, 3 for credit. A repeated
        // kind keeps the last one, and other kinds are left out of the map.
        for (LoanInfo info : swapList) {
            if (LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL == info.getBaseLoan().getLMH_CAPITAL_KBN()) {
                swapMap.put(1, info);
            }
            if (LM_LOAN_HDR.CAPITAL_KBN_DEBT == info.getBaseLoan().getLMH_CAPITAL_KBN()) {
                swapMap.put(2, info);
            }
            if (LM_LOAN_HDR.CAPITAL_KBN_CREDIT == info.getBaseLoan().getLMH_CAPITAL_KBN()) {
                swapMap.put(3, info);
            }
        }

        // Existing flags are cleared first and then set on every fetched record, including any
        // kind left out of the map. Reversing the order would release the new flags.
        this.delHaita();
        this.setHaita(swapList);

        return swapMap;
    }

    /**
     * ﾊｲﾀﾌﾗｸﾞの解除
     * 
     * @throws IOException
     * @throws TException
     */
    private void delHaita() throws IOException, TException {
        // Clears by user, company and the fixed program code "LM0010", whereas setHaita sends the
        // programID field.
        addSendValues("flag", "delAllHaita");
        addSendValues("usrCode", getLoginUserID());
        addSendValues("prgCode", "LM0010");
        addSendValues("kaiCode", getLoginUserCompanyCode());
        if (!request(TARGET_SERVLET)) {
            throw new TException("S00002");
        }
    }

    /**
     * ﾊｲﾀﾌﾗｸﾞの設定
     * 
     * @param loanList
     * @throws IOException
     * @throws TException
     */
    private void setHaita(List<LoanInfo> loanList) throws IOException, TException {
        addSendValues("flag", "setHaita");
        addSendValues("prgCode", programID);
        addSendObject(loanList);
        if (!request(TARGET_SERVLET)) {
            // A server-provided error message is preferred; S00002 is used only when none was
            // returned.
            if (!Util.isNullOrEmpty(getErrorMessage())) {
                throw new TException(getErrorMessage());
            }
            throw new TException("S00002");
        }
    }

    /**
     * 数値を書式化を行う
     * 
     * @param num 対象データ
     * @param minority 小数点以下桁数
     * @return 数値文字列
     */
    private String formatNumber(BigDecimal num, int minority) {
        // Null becomes an empty string, so missing amounts or rates show as blank cells rather
        // than zero.
        if (num == null) {
            return "";
        }

        return NumberFormatUtil.formatNumber(num, minority);
    }

    /**
     * ダイアログを表示する
     */
    public void show() {
        // Reuses the dialog built in the constructor rather than creating a new one.
        this.dialog.setVisible(true);
    }
}
