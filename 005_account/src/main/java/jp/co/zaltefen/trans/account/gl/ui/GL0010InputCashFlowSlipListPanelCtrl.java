package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputCashFlowPatternSeachDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputCashFlowSeachDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputDisplaySettingDialogCtrl;
import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 会計：出納伝票入力画面コントロール
 */
public class GL0010InputCashFlowSlipListPanelCtrl extends TPanelCtrlBase {

    /** プログラムID */
    protected String programId = getProgramInfo().getProgramCode();

    /** クライアントサーバ連携URL */
    protected static final String TARGET_SERVLET = "GL0010InputCashFlowSlipListServlet";

    /** 入力データ　最小値。 */
    protected static final BigDecimal MIN = new BigDecimal("-999999999999.9999");

    /** 入力データ　最大値。 */
    protected static final BigDecimal MAX = new BigDecimal("9999999999999.9999");

    /** 伝票一覧のカラムの幅 */
    protected String[] WIDTHS = { "100", "140", "100", "140", "100", "140", "100", "140", "100", "140", "50", "80",
        "140", "80", "150", "150", "150", "100", "300", "100", "140", "100", "140", "100", "140", "100", "140",
        "100", "140", "100", "140", "100", "140", "100", "140", "100", "100", "100", "80", "80", "150", "150",
        "150", "150", "10" };

    /** 伝票一覧のカラムの初期の幅 */
    protected String[] INIT_WIDTHS = { "", "140", "", "140", "", "140", "", "140", "", "140", "50", "", "", "", "150",
        "150", "150", "", "300", "", "140", "", "140", "", "140", "", "140", "", "140", "", "140", "", "140", "",
        "140", "100", "100", "100", "80", "80", "", "", "150", "150", "100" };

    /** 四捨五入tax用。 */
    protected static final int rateDigit = 4;

    /** 伝票入力画面コントロール */
    protected GL0010InputCashFlowSlipListPanel panel = null;

    /** 伝票入力エリアの科目、コンポーネントと値のマップ */
    protected Map CMP_MST_MAP = null;

    /** 仕訳一覧（明細エリア）の科目、コンポーネントと値のマップ */
    protected Map CMP_MST_MAP_OUT = null;

    /** 伝票入力エリアの操作フラグ */
    protected String operation = "initial";

    /** 伝票一覧(明細)の操作フラグ */
    protected String rowOperation = "initial";

    /** 伝票一覧の選択行番号 */
    protected int rowFlag = 0;

    /** 画面入力データの伝票番号 */
    protected String swkDenNo = "";

    /** 基本通貨コード */
    protected String baseCurrencyCode = "";

    /** 基本通貨の小数点以下の桁数 */
    protected int baseCurrencyCodeDigit = 0;

    /** 明細通貨の小数点以下の桁数 */
    protected int rowCurrencyCurDigit = 0;

    /** ログインユーザ部門コード */
    protected String loginUsrDepCode = "";

    /** ログインユーザ部門名 */
    protected String loginUsrDepNameS = "";

    /** 初期値の保持用マップ */
    protected Map<String, String> initMap = null;

    /** 消費税率 */
    protected String taxRate = "0.0";

    /** 消費税区分 */
    protected String taxKbn = "2";

    /** 海外区分 */
    protected String usKbn = "0";

    /** 入力操作　発生日 */
    protected String oldOccurrenceDate = "";

    /** ヘッダ明細相互補正（1） */
    protected String hmFlg1 = "";

    /** ヘッダ明細相互補正（2） */
    protected String hmFlg2 = "";

    /** ヘッダ明細相互補正（3） */
    protected String hmFlg3 = "";

    /** 操作前の伝票日付 */
    protected String oldDtSlipDate = "";

    /** 伝票日付の操作フラグ */
    protected String slipDateOperationFlg = "initial";

    /** 内訳項目利用するのかどうかを判定します */
    protected boolean isUseBreakDownItem;
    
    /**
     * 残高明細の選択フラグ
     */
    protected boolean isSelectedZanDetail;

    /**
     * インスタンスを生成します。
     */
    public GL0010InputCashFlowSlipListPanelCtrl() {
        // initCtrl must run first because initCtrlData uses panel immediately, for the cursor and
        // error handling.
        initCtrl();

        initCtrlData();
    }

    /**
     * get初期データ
     */
    protected void initCtrlData() {
        try {

            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // 内訳項目が利用出来るかどうかを取得します
            isUseBreakDownItem = TClientLoginInfo.getCompanyInfo().isUseBreakDownItem();
            // 内訳項目を利用しない場合、該当列を非表示にします
            if (!isUseBreakDownItem) {
                // An empty initial width hides the column. Columns 8 and 9 are blanked only when
                // the company does not use breakdown items. They are never restored here.
                INIT_WIDTHS[8] = "";
                INIT_WIDTHS[9] = "";
            }

            if (initForConfirm()) {
                // 初期化
                initCtrlValue();
                // ヘッダ補助コントロールの条件を設定します。
                setHeadderCtrlItemCondition();
                // 仕訳データ 補助コントロールの条件を設定します。
                setDetailCtrlItemCondition();
            } else {
                // Initialisation is skipped and the whole screen is disabled when initForConfirm
                // refuses.
                disabledAll();
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        } finally {
            // Reset in finally, so a failed initialisation does not leave the wait cursor on.
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        }
    }

    /**
     * 画面の部品初期化
     */
    public void initCtrl() {
        // The panel receives this controller, so both must exist before any data is loaded.
        panel = new GL0010InputCashFlowSlipListPanel(this);

    }

    /**
     * ヘッダ補助コントロールの条件を設定します。
     */
    public void setHeadderCtrlItemCondition() {

        // 会社コードを設定します。
        panel.ctrlHeaderItemUnit.getInputParameter().setCompanyCode(super.getLoginUserCompanyCode());
        // 伝票日付を設定します。
        panel.ctrlHeaderItemUnit.getInputParameter().setSlipDate(getCalendarComponentValue(panel.dtSlipDate));
        // 部門コードを設定します。
        panel.ctrlHeaderItemUnit.getInputParameter().setDepartmentCode(
            Util.avoidNull(panel.ctrlHeadderAppropriateDepartment.getValue()));
        // GL科目制御区分を設定します。
        panel.ctrlHeaderItemUnit.getInputParameter().setGlItemCtrlDivision("04");
        // 集計区分を設定します。
        panel.ctrlHeaderItemUnit.getInputParameter().setSummaryDivision("0");
    }

    /**
     * 仕訳データ 補助コントロールの条件を設定します。
     */
    public void setDetailCtrlItemCondition() {

        // 会社コードを設定します。
        panel.ctrlDetailItemUnit.getInputParameter().setCompanyCode(panel.ctrlAppropriateCompany.getValue());
        // 伝票日付を設定します。
        panel.ctrlDetailItemUnit.getInputParameter().setSlipDate(getCalendarComponentValue(panel.dtSlipDate));

        // 出金入力フラグと入金入力フラグを設定します。
        if (panel.rdoCashIn.isSelected()) {
            // Exactly one of the two flags is "1". Cash-in sets the receiving flag, otherwise the
            // drawing flag is set.
            panel.ctrlDetailItemUnit.getInputParameter().setDrawingSlipInputFlag("");
            panel.ctrlDetailItemUnit.getInputParameter().setRecivingSlipInputFlag("1");
        } else {
            panel.ctrlDetailItemUnit.getInputParameter().setDrawingSlipInputFlag("1");
            panel.ctrlDetailItemUnit.getInputParameter().setRecivingSlipInputFlag("");
        }

        // 集計区分を設定します。
        panel.ctrlDetailItemUnit.getInputParameter().setSummaryDivision("0");
    }

    /**
     * 画面を取得します。
     * 
     * @return 画面
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 伝票新規
     */
    protected void insertSlip() {
        try {
            // Returning here leaves the current slip untouched when the user declines.
            if (!showConfirmMessage(panel.getParentFrame(), "Q00018")) {
                return;
            }
            // HEADERエリアとDETAILエリアの内容を削除します。
            clearHeaderData();
            clearDetailData();
            // 画面の値を初期化します。
            initCtrlValue();
            operation = "newSlip";
            // Any value other than "modifyRow" makes the next row settlement append rather than
            // replace.
            rowOperation = "";
            // 伝票日付コントロールにフォーカスを設定します
            panel.dtSlipDate.requestTextFocus();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "W00083");
        }
    }

    /**
     * 伝票修正
     */
    protected void updateSlip() {
        callSlip("2", "modifySlip");
    }

    /**
     * 伝票複写
     */
    protected void copySlip() {
        callSlip("1", "copySlip");
    }

    /**
     * 伝票複写、または、修正画面の呼び出しを行います。
     * 
     * @param mode 1-複写、2-修正
     * @param opt 操作
     */
    protected void callSlip(String mode, String opt) {

        // "11" is used for cash-in and "12" for everything else. The same rule appears in
        // callPattern.
        String strDataKbn = panel.rdoCashIn.isSelected() ? "11" : "12";
        CommonSlipInputCashFlowSeachDialogCtrl dialog = createSlipDialog(strDataKbn);
        dialog.setModal(mode);
        dialog.setSlip("1");
        dialog.show();

        // キャンセル
        if (!dialog.isSettle()) {
            return;
        }

        // 操作
        this.operation = opt;

        // Emptied so that settleRowSlip appends rows instead of overwriting a previously selected
        // one.
        this.rowOperation = "";

        // 会社コード
        final String compCode = super.getLoginUserCompanyCode();

        // 伝票番号
        final String slipNo = dialog.getSlipCode();

        // 2:修正の場合、伝票番号を画面に保持します
        if ("2".equals(mode)) {
            // Only modification puts the chosen number on the screen. A copy leaves the slip
            // number field as it was.
            panel.ctrlSlipNumber.setValue(slipNo);
        }

        // データ送信
        addSendValues("FLAG", operation);
        addSendValues("KAI_CODE", compCode);
        addSendValues("SWK_DEN_NO", slipNo);
        addSendValues("PRG_ID", programId);
        // Sends the slip number held before this load, so the server also receives the previous
        // slip.
        addSendValues("denNoOld", swkDenNo);

        // 選択した伝票を表示します
        requestAsync(TARGET_SERVLET, new TAsyncListener() {

            public void after(boolean isSuccess) {
                if (!isSuccess) {
                    errorHandler();
                }

                // 後続処理
                callSlipAfter(compCode, slipNo);
            }
        });
    }

    /**
     * 選択した伝票を表示します。(callSlipの後続処理)
     * 
     * @param compCode 会社コード
     * @param slipNo 伝票番号
     */
    protected void callSlipAfter(String compCode, String slipNo) {
        try {
            // The detail request is issued only from inside this header response, so the two
            // requests never run at the same time. The header result is read before the next
            // request is sent.
            setHeaderByModifyValue(this.getResult());

            // 2.2 明細欄の内容を初期化します。
            initDetailData(initMap);

            // 2.3 明細データ(修正)を取得します。
            addSendValues("FLAG", "FIND_SWKDTL");
            addSendValues("KAI_CODE", compCode);
            addSendValues("SWK_DEN_NO", slipNo);
            requestAsync(TARGET_SERVLET, new TAsyncListener() {

                public void after(boolean isSuccess) {
                    if (!isSuccess) {
                        errorHandler();
                    }

                    // 2.4 受信データから明細欄に表示します。
                    setDetailByModifyValue(getResultList());

                    // 2.5 他のデータを補正します。
                    setOtherDataByModifyValue();

                    // After the list is filled, the entry area is reset to take a new row.
                    newRowSlip();
                }
            });

        } catch (ParseException ex) {
            errorHandler(ex);
        }
    }

    /**
     * 伝票検索ダイアログ作成
     * 
     * @param strDataKbn 伝票区分
     * @return ダイアログ
     */
    protected CommonSlipInputCashFlowSeachDialogCtrl createSlipDialog(String strDataKbn) {
        return new CommonSlipInputCashFlowSeachDialogCtrl(panel.getParentFrame(), panel.ctrlSlipNumber, strDataKbn);
    }

    /**
     * 伝票削除
     */
    protected void deleteSlip() {
        if (!showConfirmMessage(panel.getParentFrame(), "Q00007")) {
            return;
        }

        String strSlipNumber = Util.avoidNull(panel.ctrlSlipNumber.getValue());

        addSendValues("FLAG", "DELETE_SLIP");
        addSendValues("KAI_CODE", getLoginUserCompanyCode());
        addSendValues("SWK_DEN_NO", strSlipNumber);
        addSendValues("PRG_ID", programId);
        addSendValues("USR_ID", super.getLoginUserID());

        // 削除を行います
        requestAsync(TARGET_SERVLET, new TAsyncListener() {

            public void after(boolean isSuccess) {
                if (!isSuccess) {
                    errorHandler();
                    // On failure the screen keeps its data, so the user can retry.
                    return;
                }

                // The flag is held at "fainaraiz" only while the screen is cleared and
                // reinitialised, and is set back to "initial" afterwards.
                slipDateOperationFlg = "fainaraiz";
                swkDenNo = "";
                // 伝票データを再構築します。
                clearHeaderData();
                clearDetailData();
                initCtrlValue();
                rowOperation = "";

                slipDateOperationFlg = "initial";

                showMessage(panel, "I00013");
            }
        });

    }

    /**
     * 伝票確定
     */
    protected void settleSlip() {
        // Input checks run before the confirmation, so the user is asked only about a slip that
        // passed them.
        if (!checkFun()) {
            return;
        }
        // 確定しますか？
        if (!super.showConfirmMessage(panel.getParentFrame(), "Q00004")) {
            return;

        }

        String strKaiCode = getLoginUserCompanyCode();
        // Stays "0" unless at least one entered row belongs to a company other than the login
        // company, in which case "1" is sent as settleFlag.
        String settleFlag = "0";

        // ヘッダのデータを取得します。
        String[] glSwkHdr = getGlSwkHdrData();

        // 明細欄のデータを取得
        Vector spreadData = (Vector) panel.getDs().getCells();

        // 明細データ
        List<String[]> list = new ArrayList<String[]>();

        for (int count = 0; count < spreadData.size(); count++) {
            String[] swkDtl = getSwkDtlData((Vector<String>) spreadData.get(count));
            list.add(swkDtl);

            // ログイン会社以外の明細を含むかどうかのフラグ
            if (!strKaiCode.equals(swkDtl[42])) {// 会社コード
                settleFlag = "1";
            }
        }

        // ヘッダ部の明細データ
        list.add(getSwkDtlHeadData());

        // 仕訳チェック処理
        if (!checkSlip(glSwkHdr, list)) {
            return;
        }

        // 仕訳明細
        for (String[] swkDtl : list) {
            // Every row goes under the same key, SWK_DTL, in list order, with the header row last.
            addSendValues("SWK_DTL", StringUtil.toHTMLEscapeString(swkDtl));
        }

        // 確定
        addSendValues("FLAG", "SETTLE");
        addSendValues("OPERATION", operation);
        // 会計ヘッダデータ
        addSendValues("GL_SWK_HDR", StringUtil.toHTMLEscapeString(glSwkHdr));
        // 他社明細を含むかどうかのフラグ
        addSendValues("settleFlag", settleFlag);

        // 仕訳データを登録します。
        requestAsync(TARGET_SERVLET, new TAsyncListener() {

            public void after(boolean isSuccess) {
                if (!isSuccess) {
                    errorHandler();
                    return;
                }

                Map<String, String> headData = (Map<String, String>) getResult();
                // The report is downloaded only when "stop printing" is unchecked. It uses the
                // slip number returned by the server, not the number on screen.
                if (!panel.chkPrintSlipStop.isSelected()) {
                    Map param = new TreeMap();
                    param.put("FLAG", "REPORT");
                    param.put("KAI_CODE", strKaiCode);
                    param.put("SWK_DEN_NO", headData.get("strSlipNumber"));
                    download(panel, TARGET_SERVLET, param);
                }
                slipDateOperationFlg = "fainaraiz";
                rowOperation = "";
                initCtrlValue();
                showMessage(panel, "I00013");
            }
        });
    }

    /**
     * パターン
     */
    protected void callPattern() {

        String strDataKbn = panel.rdoCashIn.isSelected() ? "11" : "12";

        CommonSlipInputCashFlowPatternSeachDialogCtrl dialog = createPatternDialog(strDataKbn);
        dialog.setSlip("1");
        dialog.show();

        // キャンセル
        if (!dialog.isSettle()) {
            return;
        }

        // 操作
        operation = "journalDictionary";

        rowOperation = "";

        // 会社コード
        final String compCode = super.getLoginUserCompanyCode();

        // パターン番号
        final String patternNo = dialog.getPatternNumber();

        // データ
        addSendValues("FLAG", "JOURNAL_DICTIONARY");
        addSendValues("KAI_CODE", compCode);
        addSendValues("SWK_DEN_NO", patternNo);
        // Patterns are fetched in two steps with the same FLAG: HEAD here, then DETAIL in
        // callPatternAfter.
        addSendValues("FETCH_FlAG", "HEAD");
        addSendValues("denNoOld", swkDenNo);

        // 選択したパターンを表示します
        requestAsync(TARGET_SERVLET, new TAsyncListener() {

            public void after(boolean isSuccess) {
                if (!isSuccess) {
                    errorHandler();
                }

                callPatternAfter(compCode, patternNo);
            }
        });
    }

    /**
     * 選択したパターンを表示します。(callPatternの後続処理)
     * 
     * @param compCode 会社コード
     * @param patternNo パターン番号
     */
    protected void callPatternAfter(String compCode, String patternNo) {
        try {
            // Cleared after callPattern has already sent the previous number as denNoOld. A loaded
            // pattern is then not held as an existing slip number.
            this.swkDenNo = "";

            setHeaderByModifyValue(this.getResult());

            // 2.3 明細データを取得します。
            addSendValues("FLAG", "JOURNAL_DICTIONARY");
            addSendValues("KAI_CODE", compCode);
            addSendValues("SWK_DEN_NO", patternNo);
            addSendValues("FETCH_FlAG", "DETAIL");
            requestAsync(TARGET_SERVLET, new TAsyncListener() {

                public void after(boolean isSuccess) {
                    if (!isSuccess) {
                        errorHandler();
                    }

                    // 2.4 受信データから明細欄に表示します。
                    setDetailByModifyValue(getResultList());

                    // 2.2 明細欄の内容を初期化します。
                    initDetailData(initMap);
                    // Row operations are disabled after loading a pattern because no journal row
                    // is selected.
                    panel.btnCopyRow.setEnabled(false);
                    panel.btnDeleteRow.setEnabled(false);
                    panel.btnUp.setEnabled(false);
                    panel.btnDown.setEnabled(false);

                    newRowSlip();

                    // Totals are recomputed from the rows the pattern brought in.
                    calculateSumKin();
                }
            });
        } catch (ParseException ex) {
            errorHandler(ex);
        }
    }

    /**
     * パターンダイアログ作成
     * 
     * @param strDataKbn 伝票区分
     * @return ダイアログ
     */
    protected CommonSlipInputCashFlowPatternSeachDialogCtrl createPatternDialog(String strDataKbn) {
        return new CommonSlipInputCashFlowPatternSeachDialogCtrl(panel.getParentFrame(), panel.ctrlSlipNumber,
            strDataKbn);
    }

    /**
     * 表示設定
     */
    protected void btnDisplaySetting() {
        try {
            CommonSlipInputDisplaySettingDialogCtrl dialog = new CommonSlipInputDisplaySettingDialogCtrl(panel
                .getParentFrame(), programId, WIDTHS, getSpreadWidths(panel.ssJournal));
            dialog.show(true);
            panel.setJournalTableColumn(editColmnMap(dialog.getInfo()));
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 仕訳エリアの内容を初期化します。
     */
    protected void newRowSlip() {
        // Set before clearing so the clear and initialise calls run in new-row mode.
        rowOperation = "newRow";

        // 明細欄の内容を初期化します。
        clearDetailData();

        // 初期値をマップから配置します。
        initDetailData(initMap);

        initByBtnRow();
    }

    /**
     * 行を複写します。
     */
    protected void copyRowSlip() {
        rowOperation = "copyRow";
        // The entry area is read before it is cleared below. The copy is appended to the end of
        // the list.
        Vector<String> curRowData = getDetailData();
        // 仕訳一覧のデータ
        Vector spreadData = (Vector) panel.getDs().getCells();

        // 行を複写します。
        spreadData.add(curRowData);
        // The list from getCells is changed in place and then passed back so the table refreshes.
        panel.setJournalDataList(spreadData);
        clearDetailData();
        initDetailData(initMap);
        rowOperation = "copyRow";
        calculateSumKin();
        initByBtnRow();
    }

    /**
     * 行を削除します。
     */
    protected void deleteRowSlip() {

        // 削除しますか？
        if (!super.showConfirmMessage(panel.getParentFrame(), "Q00007")) {
            return;
        }

        // 選択行の取得
        int curRow = panel.ssJournal.getCurrentRow();
        Vector<String> currentRowData = (Vector<String>) ((Vector) panel.getDs().getCells()).get(curRow);

        try {

            // AP/ARの場合、ロックを解除します
            if ("AP".equals(currentRowData.get(81))) {
                addSendValues("FLAG", "unlockOption");
                addSendValues("division", "3");// 3はAP
                addSendValues("denNo", currentRowData.get(86));
                addSendValues("gyoNo", currentRowData.get(87));
                // The unlock is a synchronous request. A failure is reported, but the row is still
                // removed below.
                if (!request(TARGET_SERVLET)) {
                    errorHandler(panel.getParentFrame());
                }

            } else if ("AR".equals(currentRowData.get(81))) {
                addSendValues("FLAG", "unlockOption");
                addSendValues("division", "2"); // 2はAR
                addSendValues("denNo", currentRowData.get(83));
                addSendValues("gyoNo", currentRowData.get(84));
                if (!request(TARGET_SERVLET)) {
                    errorHandler(panel.getParentFrame());
                }
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }

        // Removed by index after the unlock, using the row number taken before any request.
        Vector<Vector> cells = panel.getDs().getCells();
        cells.remove(curRow);

        panel.setJournalDataList(cells);
        // 明細欄のデータを全部削除します。
        clearDetailData();
        // 初期値を復元します。
        initDetailData(initMap);
        rowOperation = "del";
        calculateSumKin();
        initByBtnRow();
    }

    /**
     * 行を確定します。
     */
    protected void settleRowSlip() {

        // 仕訳一覧のデータ
        Vector spreadData = (Vector) panel.getDs().getCells();
        // 仕訳エリアのデータ
        Vector<String> curRowData = getDetailData();

        // 編集の場合
        if ("modifyRow".equals(rowOperation)) {
            // rowFlag was recorded by setCurrentRowToDetail when the row was selected. In modify
            // mode the edited row replaces that row. In any other mode it is appended at the end.
            spreadData.set(rowFlag, curRowData);

        } else {
            // 追加の場合
            if (spreadData != null) {
                // If there is no existing list, a new one is started with this row at index 0.
                spreadData.add(spreadData.size(), curRowData);
            } else {
                spreadData = new Vector();
                spreadData.add(0, curRowData);
            }
        }

        // 仕訳一覧を更新します。
        panel.setJournalDataList(spreadData);
        rowOperation = "settle";
        // 仕訳エリアを初期化します
        clearDetailData();
        initDetailData(initMap);
        calculateSumKin();

        initByBtnRow();
    }

    /**
     * 選択行のデータを明細欄に表示します。
     */
    protected void setCurrentRowToDetail() {
        try {

            // 明細欄の内容を初期化します。
            clearDetailData();

            int nowRow = panel.ssJournal.getCurrentRow();

            // A negative row means nothing is selected. The initial values are restored and
            // rowOperation is left unchanged.
            if (nowRow < 0) {
                initDetailData(initMap);
                return;
            }

            // 最終行の場合、下へ移動できません
            if (nowRow == panel.ssJournal.getNumRows() - 1) {
                // These edge checks only disable the buttons. Enabling them is left to
                // initByBtnRow and other code.
                panel.btnDown.setEnabled(false);
            }

            // 先頭行の場合、上へ移動できません
            if (nowRow == 0) {
                panel.btnUp.setEnabled(false);
            }

            // Remembered so that settleRowSlip writes the edit back to this same row.
            rowFlag = nowRow;
            rowOperation = "modifyRow";
            // 仕訳一覧から選択行のデータを取得します。
            Vector<String> currentRow = getCurrentRowData();

            // 選択行のデータを明細欄に表示します。
            setDetailDataByCurrentRow(currentRow);

            // 明細欄をロックします。
            lockComponent(currentRow);

            // 仕訳明細から金額を計算します。
            calculateSumKin();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

}
