package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputDisplaySettingDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputPatternSarchDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputSeachDialogCtrl;
import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * This class controls the reversing slip input screen. Every request goes to one servlet, and the
 * "flag" value picks the action.
 */
public class GL6010InputReversingSlipListPanelCtrl extends TPanelCtrlBase {

    /** 送信先サーブレット */
    protected static final String TARGET_SERVLET = "GL6010InputReversingSlipListServlet";
    /** プログラムID **/
    protected String programId = getProgramCode();
    /** 残高の最小値 **/
    protected static final BigDecimal MIN = new BigDecimal("-999999999999.9999");

    /** 残高の最大値 **/
    protected static final BigDecimal MAX = new BigDecimal("9999999999999.9999");
    /** 通貨レート 書式フォーマット */
    protected static final String rateFormat = "#,##0.0000";

    /** 帳票定義 */
    protected String[] WIDTHS = { "100", "140", "100", "140", "100", "140", "100", "140", "100", "140", "50", "80", "140", "80", "150", "150",
            "150", "100", "300", "100", "140", "100", "140", "100", "140", "100", "140", "100", "140", "100", "140", "100", "140", "100", "140",
            "100", "100", "100", "80", "80", "150", "150", "150", "150", "10" };
    /** 帳票初期値 */
    protected String[] INIT_WIDTHS = { "", "140", "", "140", "", "140", "", "140", "", "140", "50", "", "", "", "150", "150", "150", "", "300",
            "", "140", "", "140", "", "140", "", "140", "", "140", "", "140", "", "140", "", "140", "100", "100", "100", "80", "80", "", "",
            "150", "150", "100" };
    /** 画面イメージ 仕訳入力画面リスト 振戻伝票入力 **/
    protected GL6010InputReversingSlipListPanel panel = null;

    /** 画面表示データマップ **/
    protected Map CMP_MST_MAP = null;

    /** 操作区分 **/
    protected String operation = null;

    /** 伝票NO */
    protected String swkDenNo = "";

    /** 「経理区分 」 */
    protected String keiriKbn = "";

    /** 会社基軸通貨のKey */
    protected String baseCurrencyCode = "";

    /** 会社基軸通貨　丸め処理 */
    protected String baseCurrencyNumberFormat = "#,##0";

    /** ディテール：丸め処理 */
    protected String rowCurrencyNumberFormat = "#,##0";

    /** ディテール：小数点以下桁数 */
    protected String rowCurrencyCurDec = "0";

    /** ディテール：ROWでの操作区分 **/
    protected String rowOperation = "";

    /** 単独：選択行 **/
    protected int rowFlag = 0;

    /** ディテール：初期値のMap. */
    protected Map<String, String> mapInitDetailData = null;

    /** 消費税率のDefault **/
    protected String taxRate = "0.0";

    /** 消費税区分のDefault 2：全て対象 **/
    protected String taxKbn = "2";

    /** US税区分 のDefault 0：非US税 **/
    protected String usKbn = "0";

    /** 発生部門の「発生処理区分」フラグ */
    protected String hmFlg1 = "";

    /** 相手部門の「発生処理区分」フラグ */
    protected String hmFlg2 = "";

    /** 発生部門の「回収予定条件変更区分」フラグ */
    protected String hmFlg3 = "";

    /** 伝票日付 前回値 */
    protected String oldDtSlipDate = "";

    /** 発生日付 前回値 */
    protected String oldOccurrenceDate = "";

    /** 伝票日付操作フラグ */
    protected String slipDateOperationFlg = "initial";

    /**
     * 内訳を使用する場合は true
     */
    protected boolean isUseBreakDownItem;

    /**
     * The wait cursor is reset in the finally block, so a failed start does not leave it showing.
     */
    public GL6010InputReversingSlipListPanelCtrl() {
        panel = new GL6010InputReversingSlipListPanel(this);
        try {
            // カーソル変更
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            isUseBreakDownItem = TClientLoginInfo.getCompanyInfo().isUseBreakDownItem();
            // This must run before initPanel, which reads INIT_WIDTHS when the servlet returns no
            // saved layout. INIT_WIDTHS is an instance array, so blanking entries 8 and 9 affects
            // only this panel.
            if (!isUseBreakDownItem) {
                // 帳票定義 内訳なし
                INIT_WIDTHS[8] = "";
                INIT_WIDTHS[9] = "";
            }

            // 画面初期化
            initPanel();
            // This reads the slip date from the panel, so it runs after initPanel has filled the
            // header.
            setCtrlItemUnitCondition(); // 部門、取引先、科目、枝番（連動入力）は共通コンポーネントに画面表示時の初期条件を設定
        } catch (Exception e) {
            // Any start-up error is shown with E00010, and the panel stays in whatever state it
            // had reached.
            errorHandler(panel.getParentFrame(), e, "E00010");
        } finally {
            // カーソルを元通り
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * 部門、取引先、科目、枝番（連動入力）は共通コンポーネントに画面表示時の初期条件を設定する
     */
    public void setCtrlItemUnitCondition() {
        panel.ctrlItemUnit.getInputParameter().setCompanyCode(super.getLoginUserCompanyCode()); // 会社コード
        panel.ctrlItemUnit.getInputParameter().setSlipDate(getCalendarComponentValue(panel.dtSlipDate)); // 伝票日付
        // The flags here limit the candidates offered by the linked department, customer, account
        // and sub-account inputs.
        panel.ctrlItemUnit.getInputParameter().setTransferSlipInputFlag("1"); // 振替伝票フラグ
        panel.ctrlItemUnit.getInputParameter().setSummaryDivision("0"); // 集計対象以外も含める
        panel.ctrlItemUnit.getInputParameter().setBsAccountErasingDivision(""); // 全件表示かつ消込対象BSも表示（仕訳入力だけ使用）
        panel.ctrlItemUnit.getInputParameter().setGlItemCtrlDivision(""); // 科目管理userも表示
        panel.ctrlItemUnit.getInputParameter().setRevaluationObjectFlag(""); // 再評価対象外の科目表示
        panel.ctrlItemUnit.getInputParameter().setRecivingSlipInputFlag(""); // 受領伝票フラグ = ""
        panel.ctrlItemUnit.getInputParameter().setDrawingSlipInputFlag(""); // 起票伝票フラグ = ""
    }

    /**
     * パネル初期化
     * 
     * @throws ParseException
     * @throws IOException
     */
    public void initPanel() throws ParseException, IOException {
        String strFlag = "init";
        addSendValues("flag", strFlag);
        addSendValues("prgId", programId);

        // サーブレット呼び出し
        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }

        Map<String, String> map = getResult();
        CMP_MST_MAP = map;

        // サーブレットからのエラー処理
        String strErrorCode = map.get("ERROR_CODE");
        String strErrorFlag = map.get("ERROR_FLAG");
        // An error code from the servlet shows the message, disables the whole panel and skips all
        // field setup.
        if (strErrorCode != null) {
            initForConfirm(strErrorCode, strErrorFlag);
            disabledAll();
            return;
        }

        // 初期処理
        setInitOtherData(map);
        initHeadData(map);
        initDetailData(map);
        setSwkDtlTable(new ArrayList<Map<Integer, Object>>());
        // 帳票定義
        if ("1".equals(map.get("WIDTH_FLAG"))) {
            panel.setJournalTableColumn(map);
        } else {
            panel.setJournalTableColumn(editColmnMap(INIT_WIDTHS));
        }

        // 追加初期処理
        initOtherData();
        map = null;
    }

    public TPanelBusiness getPanel() {
        return panel;
    }

    public Map<String, String> getMapInitDetailData() {
        return mapInitDetailData;
    }

    /**
     * 「新規(N)」ボタン操作
     */
    protected void newSlip() {
        try {
            if (!showConfirmMessage(panel.getParentFrame(), "Q00018")) {
                return;
            }
            newSlipData();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 「修正(M)」ボタン操作 dialogを表示する時は、フラグ「２」をサーブレットまで送り、「登録」の時は、処理をそのまま続行し、「修正」時のデータ取得の部分だけが異なる為、共通部分を統合したものです
     */
    protected void updateSlip() {
        // Mode "2" opens the slip dialog for modification, and mode "1" for copying.
        String mode = "2";
        String opt = "modifySlip";
        callSlip(mode, opt);
    }

    /**
     * 「複写(K)」ボタン操作 dialogを表示する時は、フラグ「１」をサーブレットまで送り、「登録」の時は、処理をそのまま続行し、「複写」時のデータ取得の部分だけが異なる為、共通部分を統合したものです
     */
    protected void copySlip() {
        String mode = "1";
        String opt = "copySlip";
        callSlip(mode, opt);
    }

    /**
     * 「伝票番号・日付」　複写(K)
     * 
     * @param mode 1ー複写 2－修正
     * @param opt operation
     */
    protected void callSlip(final String mode, final String opt) {
        // 伝票選択画面
        CommonSlipInputSeachDialogCtrl dialog = createSlipDialog();
        dialog.setModal(mode);
        dialog.setSwkDataKbn("14");
        dialog.setSlip("1");
        dialog.show(); // 伝票選択画面
        if (!dialog.isSettle()) {
            return;
        }
        // Loading a slip takes two requests. This one fetches header and detail defaults, and
        // callSlipAfter then asks for the line rows with "findSwkDtl".
        final String slipNo = dialog.getSlipCode();
        // 複写画面初期値を取得
        addSendValues("flag", opt);
        addSendValues("prgId", programId);
        addSendValues("denNo", slipNo);
        addSendValues("denNoOld", swkDenNo);
        requestAsync(TARGET_SERVLET, new TAsyncListener() {

            @SuppressWarnings("synthetic-access")
            public void after(boolean isSuccess) {
                if (!isSuccess) {
                    // サーブレット呼び出しエラー
                    errorHandler();
                    return;
                }

                // State changes only after a successful response. A failed request leaves
                // operation, swkDenNo and rowOperation as they were.
                operation = opt; // 操作区分
                // Only a modify keeps the chosen number in swkDenNo. A copy clears it, so
                // registering the copy is done without the source slip's number.
                swkDenNo = ("2".equals(mode)) ? slipNo : ""; // 伝票NO
                rowOperation = ""; // 入力操作区分
                callSlipAfter(slipNo);
            }
        });
    }

    /**
     * 「複写（修正）(K)」後処理
     * 
     * @param slipNo 伝票NO
     */
    protected void callSlipAfter(final String slipNo) {
        try {

            // The first response is read before the header and detail are cleared and a second
            // request is queued.
            Map<String, String> map = getResult();

            clearHeader(); // Header 初期化
            clearDetail(); // Detail 初期化

            setHeaderByModifyValue(map);
            setDetailDataByModifyValue(map);

            addSendValues("flag", "findSwkDtl");
            addSendValues("denNo", slipNo);

            requestAsync(TARGET_SERVLET, new TAsyncListener() {

                @SuppressWarnings("synthetic-access")
                public void after(boolean isSuccess) {
                    if (!isSuccess) {
                        // サーブレット呼び出しエラー
                        errorHandler();
                    }

                    setSwkDtlTable(getResultList());
                    setOtherDataByModifyValue();
                    // After the loaded rows are in the table, the detail area is reset to a fresh
                    // row built from the login company's defaults.
                    newRowSlip(); // 詳細Mapにセット
                    panel.dtSlipDate.requestTextFocus(); // slipDate
                }
            });
        } catch (ParseException ex) {
            errorHandler(ex);
        }
    }

    /**
     * 伝票選択画面
     * 
     * @return dialog
     */
    protected CommonSlipInputSeachDialogCtrl createSlipDialog() {
        return new CommonSlipInputSeachDialogCtrl(panel.getParentFrame(), panel.ctrlSlipNumber);
    }

    /**
     * 「削除(G)」ボタン操作
     */
    protected void deleteSlip() {
        if (!showConfirmMessage(panel.getParentFrame(), "Q00007")) {
            return;
        }
        String strSwkDenNo = panel.ctrlSlipNumber.getValue();
        addSendValues("flag", "deleteSlip");
        addSendValues("denNo", strSwkDenNo);
        addSendValues("prgId", programId);
        requestAsync(TARGET_SERVLET, new TAsyncListener() {

            public void after(boolean isSuccess) {
                if (!isSuccess) {
                    // サーブレット呼び出しエラー
                    errorHandler();
                    return;
                }
                // The slip number comes from ctrlSlipNumber, not swkDenNo. On success the slip
                // state is cleared and the screen reset.
                slipDateOperationFlg = "fainaraiz";
                swkDenNo = "";
                rowOperation = "";
                newSlipData();
                showMessage(panel.getParentFrame(), "I00013");
            }
        });
    }

    /**
     * 「伝票登録(U)」ボタン操作
     */
    protected void settleSlip() {

        // 伝票登録前チェック
        if (!checkSettleSlip()) {
            return;
        }
        if (!showConfirmMessage(panel.getParentFrame(), "Q00004")) {
            return;
        }
        // 伝票データ取得
        String strKaiCode = getLoginUserCompanyCode();
        String settleFlag = "0";
        String[] glSwkHdr = getGlSwkHdrData();
        String strGlSwkHdr = StringUtil.toHTMLEscapeString(glSwkHdr);
        Vector spreadData = panel.getDs().getCells();
        List<String[]> list = new ArrayList<String[]>();

        for (int count = 0; count < spreadData.size(); count++) {
            String[] swkDtl = getSwkDtlData((Vector) spreadData.get(count));
            list.add(swkDtl);
            // Element 42 of each row is compared with the login company code. One differing row,
            // or a null there, sets settleFlag to "1" for the whole slip.
            if (!strKaiCode.equals(swkDtl[42])) {
                settleFlag = "1";
            }
        }

        if (!checkSlip(glSwkHdr, list)) {
            return;
        }

        String[] swkDtlDetail = (String[]) null;
        for (int count = 0; count < list.toArray().length; count++) {
            swkDtlDetail = (String[]) list.toArray()[count];
            // Each row goes as its own HTML-escaped "swkDtl" value, in table order.
            addSendValues("swkDtl", StringUtil.toHTMLEscapeString(swkDtlDetail));
        }

        addSendValues("flag", "settleSlip");
        addSendValues("operation", operation);
        addSendValues("prgId", programId);

        addSendValues("glSwkHdr", strGlSwkHdr);

        String strChkPrintFlag = "0";
        if (panel.chkPrintSlipStop.isSelected()) {
            strChkPrintFlag = "1";
        }
        addSendValues("chkPrintSlipStop", strChkPrintFlag);

        addSendValues("settleFlag", settleFlag);

        // 仕訳データを作成
        requestAsync(TARGET_SERVLET, new TAsyncListener() {

            @SuppressWarnings("synthetic-access")
            public void after(boolean isSuccess) {
                if (!isSuccess) {
                    // サーブレット呼び出しエラー
                    errorHandler();
                    return;
                }
                // When printing is not stopped, the slip and reversing slip numbers returned by
                // the servlet go into a preview download.
                if (!panel.chkPrintSlipStop.isSelected()) {
                    // 登録結果を取得し、伝票を印刷
                    Map<String, String> map = getResult();
                    Map<String, Object> mapUrl = new HashMap<String, Object>();
                    mapUrl.put("flag", "preview");
                    mapUrl.put("kaiCode", getLoginUserCompanyCode());
                    mapUrl.put("denNo", map.get("denNo"));
                    mapUrl.put("reversingDenNo", map.get("reversingDenNo"));
                    download(panel, TARGET_SERVLET, mapUrl);
                }

                // After registration, as after a delete, the screen is reset for a new slip with
                // slipDateOperationFlg set to "fainaraiz".
                slipDateOperationFlg = "fainaraiz";
                newSlipData();
                showMessage(panel.getParentFrame(), "I00013");
            }
        });

    }

    /**
     * 「パターン」ボタン操作
     */
    protected void callPattern() {

        // パターン選択画面
        CommonSlipInputPatternSarchDialogCtrl dialog = createPatternDialog();

        dialog.setSwkDataKbn("14");
        dialog.setSlip("1");
        dialog.show(); // パターン選択画面

        if (!dialog.isSettle()) {
            return;
        }
        final String patternNo = dialog.getSlipCode();
        // パターン画面初期値を取得
        addSendValues("flag", "journalDictionary");
        addSendValues("prgId", programId);
        addSendValues("denNo", patternNo);
        addSendValues("denNoOld", swkDenNo);
        requestAsync(TARGET_SERVLET, new TAsyncListener() {

            @SuppressWarnings("synthetic-access")
            public void after(boolean isSuccess) {
                if (!isSuccess) {
                    // サーブレット呼び出しエラー
                    errorHandler();
                    return;
                }

                // A pattern always becomes a new slip, so swkDenNo is cleared whatever was shown
                // before.
                operation = "journalDictionary"; // 操作区分
                swkDenNo = ""; // 伝票NO
                rowOperation = ""; // 入力操作区分
                callPatternAfter(patternNo);
            }
        });
    }

    /**
     * 「パターン」ボタン後処理<br>
     * 
     * @param patternNo パターンNO
     */
    protected void callPatternAfter(final String patternNo) {
        try {
            Map<String, String> map = getResult();

            clearHeader(); // header 初期化
            clearDetail(); // Detail 初期化

            setHeaderByModifyValue(map);
            // A pattern refills the header from the response, but the detail is rebuilt from the
            // stored initial detail map, not from the response.
            setDetailDataByModifyValue(mapInitDetailData);

            addSendValues("flag", "findSwkPtnDtl");
            addSendValues("denNo", patternNo);

            requestAsync(TARGET_SERVLET, new TAsyncListener() {

                @SuppressWarnings("synthetic-access")
                public void after(boolean isSuccess) {
                    if (!isSuccess) {
                        // サーブレット呼び出しエラー
                        errorHandler();
                    }
                    setSwkDtlTable(getResultList());
                    setOtherDataByModifyValue();
                    newRowSlip(); // 詳細Mapにセット
                    panel.dtSlipDate.requestTextFocus(); // slipDate
                }
            });
        } catch (ParseException ex) {
            errorHandler(ex);
        }
    }

    /**
     * パターン選択画面
     * 
     * @return dialog
     */
    protected CommonSlipInputPatternSarchDialogCtrl createPatternDialog() {
        return new CommonSlipInputPatternSarchDialogCtrl(panel.getParentFrame(), panel.ctrlSlipNumber);
    }

    /**
     * 「表示設定」ボタン操作<br>
     * 帳票定義に使う
     */
    protected void btnDisplaySetting() {
        try {
            // The dialog receives the full width definition and the current widths. Its result is
            // applied straight to the table.
            CommonSlipInputDisplaySettingDialogCtrl dialog = new CommonSlipInputDisplaySettingDialogCtrl(panel
                    .getParentFrame(), programId, WIDTHS, getSpreadWidths(panel.ssJournal));
            dialog.show(true);
            panel.setJournalTableColumn(editColmnMap(dialog.getInfo()));

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 「新規（一行）」ボタン操作
     */
    protected void newRowSlip() {
        try {
            rowOperation = "new";
            // The default detail map is fetched again for every new row and stored for later
            // clears.
            Map<String, String> map = getDetailDataByLoginCompanyCode();
            setMapInitDetailData(map);
            clearDetail();
            initDetailData(getMapInitDetailData());

            initByBtnRow();
            map = null;
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 「複写（一行）」ボタン操作
     */
    protected void copyRowSlip() {

        if (!checkSettleRowSlip()) {
            return;
        }
        Vector<Vector> cells = panel.getDs().getCells();
        Vector<String> nowRow = getDetailData();
        // The copy is appended at the end. The row that was selected keeps its position and
        // values.
        cells.add(nowRow);
        panel.setJournalDataList(cells);
        // 再表示
        calculateSumKin();
        // 新規
        rowOperation = "copy";
        clearDetail();
        initDetailData(getMapInitDetailData());

        initByBtnRow();

    }

    /**
     * 「削除（一行）」ボタン操作
     */
    protected void deleteRowSlip() {
        if (!showConfirmMessage(panel.getParentFrame(), "Q00007")) {
            return;
        }
        Vector<Vector> cells = panel.getDs().getCells();
        // rowFlag is the row last selected through setCurrentRowToDetail. An index outside the
        // table makes Vector.remove throw.
        cells.remove(rowFlag);
        panel.setJournalDataList(cells);
        // 再表示
        calculateSumKin();
        // 新規
        rowOperation = "del";
        clearDetail();
        initDetailData(getMapInitDetailData());

        initByBtnRow();
    }

    /**
     * 「伝票登録（一行）」ボタン操作
     */
    protected void settleRowSlip() {
        try {
            // データ取得
            if (!checkSettleRowSlip()) {
                return;
            }

            Vector<Vector> cells = panel.getDs().getCells();

            Vector<String> nowRow = getDetailData();

            // In "edt" mode the selected row at rowFlag is replaced. Every other mode appends the
            // row at the end.
            if ("edt".equals(rowOperation)) {
                cells.set(rowFlag, nowRow);
            } else {
                // If the table has no cell vector yet, a new one is created holding just this row.
                if (cells != null) {
                    cells.add(cells.size(), nowRow);
                } else {
                    cells = new Vector<Vector>();
                    cells.add(0, nowRow);
                }
            }
            panel.setJournalDataList(cells);

            // 再表示
            calculateSumKin();

            rowOperation = "settle";
            // Detailクリア
            clearDetail();
            initDetailData(getMapInitDetailData());

            initByBtnRow();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 明細一覧の選択行を詳細に表示
     */
    protected void setCurrentRowToDetail() {
        try {
            clearDetail();
            int nowRow = panel.ssJournal.getCurrentRow();
            // A negative row means nothing is selected, so the detail area is simply reset to
            // defaults.
            if (nowRow < 0) {
                // 初期化
                initDetailData(mapInitDetailData);
                return;
            }

            panel.btnUp.setEnabled(true);
            panel.btnDown.setEnabled(true);
            // Up is disabled on the first row and Down on the last. With a single row both end up
            // disabled.
            if (nowRow == (panel.ssJournal.getNumRows() - 1)) {
                panel.btnDown.setEnabled(false);
            }

            if (nowRow == 0) {
                panel.btnUp.setEnabled(false);
            }
            // rowFlag and "edt" mark this row as the one that settle-row will overwrite and
            // delete-row will remove.
            rowFlag = nowRow;
            rowOperation = "edt";

            Vector<String> currentRow = (Vector) panel.getDs().getCells().get(nowRow);

            setDetailDataByCurrentRow(currentRow);
            panel.btnCopyRow.setEnabled(true);
            panel.btnDeleteRow.setEnabled(true);
            calculateSumKin();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 「伝票日付」フォーカス喪失
     */
    protected void lostDtSlipDateFocus() {
        String strDtSlipDate = getCalendarComponentValue(panel.dtSlipDate);

        // An empty date returns early and leaves oldDtSlipDate unchanged, so the next non-empty
        // date is compared with the last real one.
        if (isNullOrEmptySlipDate()) {
            return;
        }
        if (!"".equals(strDtSlipDate)) {
            // Closing-entry handling runs only when the date actually changed, not on every focus
            // loss.
            if (!oldDtSlipDate.equals(strDtSlipDate)) {
                // 締処理関連処理
                processClosingEntry();
            }
        }
        // The previous value is updated only after the comparison above.
        oldDtSlipDate = strDtSlipDate;
        
        // 伝票日付を部門取引先連動コンポーネントに設定する
        panel.ctrlItemUnit.getInputParameter().setSlipDate(getCalendarComponentValue(panel.dtSlipDate));
    }

    /**
     * 「伝票摘要」フォーカス喪失<br>
     * 摘要マスターから摘要名称を取得
     * 
     * @return 成功/失敗
     */
    protected boolean lostSlipOutLineFocus() {

        // 伝票摘要
        String strTekKbn = "0";

        String strSlipTekCode = Util.avoidNull(panel.txtSlipOutLineCode.getValue());

        try {
            // An empty summary code is accepted as is. An unknown code returns false and leaves
            // the summary text untouched.
            if (strSlipTekCode.equals("")) {
                return true;
            } else {
                String value = getSlipTek(strSlipTekCode, strTekKbn);

                if (value.equals("")) {
                    return false;
                }
                panel.txtSlipOutLine.setValue(getSlipTek(strSlipTekCode, strTekKbn));
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        return true;
    }

}
