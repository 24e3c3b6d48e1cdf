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
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import com.klg.jclass.table.data.JCVectorDataSource;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import java.text.DecimalFormat;
import java.util.Date;
import jp.co.zaltefen.trans.common.bizui.AccountItemOutputParameter;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import java.util.Iterator;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import com.klg.jclass.table.JCCellRange;
import jp.co.zaltefen.trans.account.gl.entity.Detail;
import jp.co.zaltefen.trans.account.gl.entity.GlHeader;
import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

/**
 * Shared state between events: operation records how the slip was loaded (modifySlip, copySlip,
 * journalDictionary or empty), and swkDenNo is the slip number under modification. rowOperation
 * and rowFlag tell whether the detail area edits the stored row at index rowFlag ("edt") or a new
 * one. mapInitDetailData holds the login company's row defaults and item names. The two
 * number-format fields format base-currency and row-currency amounts, while taxRate, taxKbn, usKbn
 * and the hmFlg fields carry the current row's tax and non-accounting settings into getDetailData.
 * MIN and MAX bound each side's tax total in checkSettleSlip.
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
     * Creates the panel bound to this controller and loads the screen while a wait cursor is
     * shown; the finally block restores the default cursor even when loading throws. Any exception
     * from initPanel or setCtrlItemUnitCondition is reported under E00010, and the screen stays as
     * far as loading got.
     */
    public GL6010InputReversingSlipListPanelCtrl() {
        panel = new GL6010InputReversingSlipListPanel(this);
        try {
            // カーソル変更
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // Read once per screen; checkSettleRowSlip requires a breakdown item only when this is
            // true, and the flag also shapes the default column layout just below.
            isUseBreakDownItem = TClientLoginInfo.getCompanyInfo().isUseBreakDownItem();
            if (!isUseBreakDownItem) {
                // 帳票定義 内訳なし
                INIT_WIDTHS[8] = "";
                INIT_WIDTHS[9] = "";
            }

            // 画面初期化
            initPanel();
            // Runs after initPanel because it reads dtSlipDate, which initHeadData has just filled
            // from the server's CLOSE_DATE.
            setCtrlItemUnitCondition(); // 部門、取引先、科目、枝番（連動入力）は共通コンポーネントに画面表示時の初期条件を設定
        } catch (Exception e) {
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
        // Seeds the linked department and item component with the login company.
        // changedDetailCompany later replaces the company code with the row's company, and
        // lostDtSlipDateFocus keeps the slip date in step.
        panel.ctrlItemUnit.getInputParameter().setCompanyCode(super.getLoginUserCompanyCode()); // 会社コード
        // getCalendarComponentValue gives an empty string while no slip date is set, so the
        // component can receive an empty date here.
        panel.ctrlItemUnit.getInputParameter().setSlipDate(getCalendarComponentValue(panel.dtSlipDate)); // 伝票日付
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
        // The flag value selects the servlet operation. The init answer carries the company
        // settings, the defaults for a new row and, optionally, saved column widths.
        String strFlag = "init";
        addSendValues("flag", strFlag);
        addSendValues("prgId", programId);

        // サーブレット呼び出し
        if (!request(TARGET_SERVLET)) {
            // request returns false when the call to the servlet fails, and errorHandler(panel)
            // reports it.
            errorHandler(panel);
        }

        // The whole init result is kept in CMP_MST_MAP. editColmnMap and getSpreadTitle read item,
        // management and non-accounting names from it, and getGlSwkHdrData takes EMP_CODE and
        // DEP_CODE from it on every registration.
        Map<String, String> map = getResult();
        CMP_MST_MAP = map;

        // サーブレットからのエラー処理
        String strErrorCode = map.get("ERROR_CODE");
        String strErrorFlag = map.get("ERROR_FLAG");
        // An ERROR_CODE from the server means the screen cannot be used: initForConfirm shows the
        // matching message, disabledAll locks every control and empties the table, and none of the
        // initialisation below runs.
        if (strErrorCode != null) {
            initForConfirm(strErrorCode, strErrorFlag);
            disabledAll();
            return;
        }

        // 初期処理
        setInitOtherData(map);
        // Fills the slip date from CLOSE_DATE and configures the print-stop and closing-entry
        // controls from PRINT_KBN, PRINT_DEF and KEIRI_KBN.
        initHeadData(map);
        initDetailData(map);
        // A new slip starts with an empty row list.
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

    /**
     * Returns the panel this controller drives.
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * Returns the current row defaults; newRowSlip and newSlipData overwrite them with the login
     * company's values.
     */
    public Map<String, String> getMapInitDetailData() {
        return mapInitDetailData;
    }

    /**
     * 「新規(N)」ボタン操作
     */
    protected void newSlip() {
        // Asks for confirmation with Q00018 before rebuilding an empty slip; declining leaves the
        // current slip as it is. Any exception is reported under E00009.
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
        // Mode "2" makes callSlip keep the chosen slip number in swkDenNo, so a later registration
        // goes out for that slip rather than as a new one.
        String mode = "2";
        String opt = "modifySlip";
        callSlip(mode, opt);
    }

    /**
     * 「複写(K)」ボタン操作 dialogを表示する時は、フラグ「１」をサーブレットまで送り、「登録」の時は、処理をそのまま続行し、「複写」時のデータ取得の部分だけが異なる為、共通部分を統合したものです
     */
    protected void copySlip() {
        // Mode "1" makes callSlip clear swkDenNo, so the loaded content is registered as a new
        // slip.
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
        // The caller's mode is handed to the dialog unchanged: "1" for copy, "2" for modify.
        dialog.setModal(mode);
        // Data division "14" is the same value this screen sends with its summary lookups and
        // writes into header position 11 and row position 31.
        dialog.setSwkDataKbn("14");
        dialog.setSlip("1");
        dialog.show(); // 伝票選択画面
        // Cancelling the dialog returns before any request, so the current slip and the state
        // fields stay as they were.
        if (!dialog.isSettle()) {
            return;
        }
        final String slipNo = dialog.getSlipCode();
        // 複写画面初期値を取得
        addSendValues("flag", opt);
        addSendValues("prgId", programId);
        addSendValues("denNo", slipNo);
        // denNoOld carries the slip number being edited now, empty for a new slip, next to the
        // selected one.
        addSendValues("denNoOld", swkDenNo);
        // The request runs asynchronously; all state changes happen in after, once the servlet has
        // answered.
        requestAsync(TARGET_SERVLET, new TAsyncListener() {

            @SuppressWarnings("synthetic-access")
            public void after(boolean isSuccess) {
                if (!isSuccess) {
                    // サーブレット呼び出しエラー
                    errorHandler();
                    return;
                }

                // operation must be set before callSlipAfter, because setHeaderByModifyValue reads
                // it to decide whether slip number, update count and slip date are loaded.
                // Example: modifying slip S sets swkDenNo to S, copying S sets it to empty.
                operation = opt; // 操作区分
                swkDenNo = ("2".equals(mode)) ? slipNo : ""; // 伝票NO
                // An empty rowOperation makes calculateSumKin count every stored row, with none
                // treated as the row being edited.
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

            // getResult here yields the answer to the copySlip or modifySlip request that callSlip
            // just completed.
            Map<String, String> map = getResult();

            // Both areas are cleared first, so values missing from the result do not survive from
            // the previous slip.
            clearHeader(); // Header 初期化
            clearDetail(); // Detail 初期化

            setHeaderByModifyValue(map);
            // The same result map supplies the detail defaults through initDetailData, which also
            // recomputes the totals.
            setDetailDataByModifyValue(map);

            // A second request fetches the stored rows of the same slip number.
            addSendValues("flag", "findSwkDtl");
            addSendValues("denNo", slipNo);

            requestAsync(TARGET_SERVLET, new TAsyncListener() {

                @SuppressWarnings("synthetic-access")
                public void after(boolean isSuccess) {
                    if (!isSuccess) {
                        // サーブレット呼び出しエラー
                        errorHandler();
                    }

                    // Each element of getResultList is one row as a List; setSwkDtlTable formats
                    // it column by column, using position 75 as that row's decimal count.
                    setSwkDtlTable(getResultList());
                    // Enables slip delete only when the loaded slip is being modified, and
                    // recomputes the totals over the new rows.
                    setOtherDataByModifyValue();
                    // newRowSlip resets the detail area to a fresh row for the login company and
                    // stores those defaults in mapInitDetailData.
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
        // Factory for the slip selection dialog, bound to the slip number field; callSlip
        // configures and shows it.
        return new CommonSlipInputSeachDialogCtrl(panel.getParentFrame(), panel.ctrlSlipNumber);
    }

    /**
     * 「削除(G)」ボタン操作
     */
    protected void deleteSlip() {
        // Deletion needs confirmation Q00007. The slip number is read from the header field, which
        // holds a number only for a slip loaded for modification.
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
                // fainaraiz tells initHeadData, reached through newSlipData, to keep the current
                // slip date instead of resetting it from CLOSE_DATE.
                slipDateOperationFlg = "fainaraiz";
                // swkDenNo is cleared before newSlipData because newSlipData sends it as denNo.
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
        // The checks run before the confirmation, so the user is only asked once the slip has
        // passed checkSettleSlip.
        if (!showConfirmMessage(panel.getParentFrame(), "Q00004")) {
            return;
        }
        // 伝票データ取得
        String strKaiCode = getLoginUserCompanyCode();
        // Becomes "1" as soon as one row's company, position 42 of its detail array, differs from
        // the login company. Example: login company A with rows for A and B gives "1"; rows only
        // for A keep "0".
        String settleFlag = "0";
        String[] glSwkHdr = getGlSwkHdrData();
        // The header array is escaped into one string before sending; each row array is escaped
        // the same way below.
        String strGlSwkHdr = StringUtil.toHTMLEscapeString(glSwkHdr);
        // Rows come from the table data source in display order, so moving rows with the up and
        // down buttons changes the order sent.
        Vector spreadData = panel.getDs().getCells();
        List<String[]> list = new ArrayList<String[]>();

        for (int count = 0; count < spreadData.size(); count++) {
            String[] swkDtl = getSwkDtlData((Vector) spreadData.get(count));
            list.add(swkDtl);
            if (!strKaiCode.equals(swkDtl[42])) {
                settleFlag = "1";
            }
        }

        // Server-side master checks run on the built arrays; any message they return stops
        // registration before the settleSlip request is made.
        if (!checkSlip(glSwkHdr, list)) {
            return;
        }

        String[] swkDtlDetail = (String[]) null;
        for (int count = 0; count < list.toArray().length; count++) {
            swkDtlDetail = (String[]) list.toArray()[count];
            // Each row is sent as its own swkDtl value, one per row, in table order.
            addSendValues("swkDtl", StringUtil.toHTMLEscapeString(swkDtlDetail));
        }

        addSendValues("flag", "settleSlip");
        addSendValues("operation", operation);
        addSendValues("prgId", programId);

        addSendValues("glSwkHdr", strGlSwkHdr);

        // "1" when the print-stop box is ticked; the listener below reads the same box to decide
        // on the preview.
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
                // When printing is not stopped, the slip numbers the server returns as denNo and
                // reversingDenNo are sent back with flag preview to download the printout.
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

                // Keeps the slip date for the next slip, then resets the screen and reports
                // success with I00013.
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

        // Same data division as the slip selection dialog.
        dialog.setSwkDataKbn("14");
        dialog.setSlip("1");
        dialog.show(); // パターン選択画面

        // Cancelling leaves the screen unchanged.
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

                // operation journalDictionary changes the row layout: getDetailData writes the
                // non-accounting flags at positions 76 to 78 instead of 78 to 80, and
                // setDetailDataByCurrentRow reads them from the same positions.
                operation = "journalDictionary"; // 操作区分
                // A pattern always becomes a new slip, so no slip number is kept.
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
            // The result of the journalDictionary request that callPattern started.
            Map<String, String> map = getResult();

            clearHeader(); // header 初期化
            clearDetail(); // Detail 初期化

            setHeaderByModifyValue(map);
            // Unlike callSlipAfter, the detail area is reset from the stored login-company
            // defaults, not from the pattern result.
            setDetailDataByModifyValue(mapInitDetailData);

            // findSwkPtnDtl returns the pattern's rows, which go through the same setSwkDtlTable
            // formatting as slip rows.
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
        // Factory for the pattern selection dialog, bound to the slip number field.
        return new CommonSlipInputPatternSarchDialogCtrl(panel.getParentFrame(), panel.ctrlSlipNumber);
    }

    /**
     * 「表示設定」ボタン操作<br>
     * 帳票定義に使う
     */
    protected void btnDisplaySetting() {
        try {
            // The dialog receives the fixed default widths WIDTHS and the current widths from
            // getSpreadWidths; both have 45 entries in the same dialog order, which differs from
            // table column order.
            CommonSlipInputDisplaySettingDialogCtrl dialog = new CommonSlipInputDisplaySettingDialogCtrl(panel
                    .getParentFrame(), programId, WIDTHS, getSpreadWidths(panel.ssJournal));
            dialog.show(true);
            // The widths from the dialog pass through editColmnMap, so columns of unnamed items
            // stay at width 0 whatever the user chose.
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
            // Marks the detail area as a new row, so settleRowSlip appends it and calculateSumKin
            // skips no stored row.
            rowOperation = "new";
            // Fetches the login company's row defaults from the server each time and stores them,
            // so later checks and resets use them.
            Map<String, String> map = getDetailDataByLoginCompanyCode();
            setMapInitDetailData(map);
            clearDetail();
            initDetailData(getMapInitDetailData());

            // Clears the table selection, disables the row buttons and moves focus to the
            // department.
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

        // The current detail must pass the same checks as settling a row.
        if (!checkSettleRowSlip()) {
            return;
        }
        Vector<Vector> cells = panel.getDs().getCells();
        // rowOperation is still "edt" here, since copy is only enabled after a row was selected,
        // so getDetailData copies the hidden positions 46 to 74 of the selected row into the
        // duplicate.
        Vector<String> nowRow = getDetailData();
        // The copy is appended at the end; the selected row itself is not changed.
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
        // Removes the row at rowFlag, the index set by the last selection or by the up and down
        // buttons.
        Vector<Vector> cells = panel.getDs().getCells();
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
        // Validates the detail area, builds a row vector from it and either replaces the edited
        // row or appends a new one, then resets the detail area. Any exception is reported under
        // E00009.
        try {
            // データ取得
            if (!checkSettleRowSlip()) {
                return;
            }

            Vector<Vector> cells = panel.getDs().getCells();

            Vector<String> nowRow = getDetailData();

            // With "edt" the row at rowFlag is replaced; any other state appends. Example: three
            // stored rows while editing index 1 stay three rows; after newRowSlip the same action
            // gives four.
            if ("edt".equals(rowOperation)) {
                cells.set(rowFlag, nowRow);
            } else {
                // When the data source holds no vector yet, a new one is created with this row as
                // its only element.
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

            // Set before the reset so that calculateSumKin, run inside initDetailData, counts the
            // row just stored instead of skipping index rowFlag.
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
            // getCurrentRow is negative when no row is selected; the detail area then falls back
            // to the stored defaults.
            int nowRow = panel.ssJournal.getCurrentRow();
            if (nowRow < 0) {
                // 初期化
                initDetailData(mapInitDetailData);
                return;
            }

            // Both move buttons start enabled and are switched off at the ends. Example: with
            // three rows, index 0 disables up, index 2 disables down, and index 1 keeps both.
            panel.btnUp.setEnabled(true);
            panel.btnDown.setEnabled(true);
            if (nowRow == (panel.ssJournal.getNumRows() - 1)) {
                panel.btnDown.setEnabled(false);
            }

            if (nowRow == 0) {
                panel.btnUp.setEnabled(false);
            }
            // From here on settleRowSlip replaces this row, deleteRowSlip removes it, and
            // calculateSumKin counts the detail area instead of the stored copy.
            rowFlag = nowRow;
            rowOperation = "edt";

            Vector<String> currentRow = panel.getDs().getCells().get(nowRow);

            setDetailDataByCurrentRow(currentRow);
            panel.btnCopyRow.setEnabled(true);
            panel.btnDeleteRow.setEnabled(true);
            // Totals are recomputed at once, so the selected row is not counted twice.
            calculateSumKin();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 「伝票日付」フォーカス喪失
     */
    protected void lostDtSlipDateFocus() {
        // Reads the slip date in the string form used throughout this class.
        String strDtSlipDate = getCalendarComponentValue(panel.dtSlipDate);

        // isNullOrEmptySlipDate shows a message and refocuses the field when the date is empty, so
        // an empty date ends here without touching oldDtSlipDate.
        if (isNullOrEmptySlipDate()) {
            return;
        }
        if (!"".equals(strDtSlipDate)) {
            // The closing stage is checked again only when the date really changed since the last
            // focus loss.
            if (!oldDtSlipDate.equals(strDtSlipDate)) {
                // 締処理関連処理
                processClosingEntry();
            }
        }
        // Remembered so that leaving the field again with the same date does not repeat the server
        // call.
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

        // avoidNull turns a null field value into an empty string, so the comparison below cannot
        // fail on null.
        String strSlipTekCode = Util.avoidNull(panel.txtSlipOutLineCode.getValue());

        try {
            if (strSlipTekCode.equals("")) {
                // An empty code is accepted and leaves the summary text as typed.
                return true;
            } else {
                String value = getSlipTek(strSlipTekCode, strTekKbn);

                // getSlipTek returns an empty name both for an unknown code, after showing W00081
                // and refocusing, and when the slip date is missing; both give false here.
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

    /**
     * 計上会社CTRLを変更された場合
     * 
     * @param bfield
     * @return true :正常に処理が実行された/false :処理が実行されなかった
     */
    protected boolean lostAppropriateCompanyFocus(TButtonField bfield) {
        // With focusOut, getDetailDataByAppropriateCompany keeps the company code and name from
        // the server; only the dialog path overwrites them from the field.
        String strFlag = "focusOut"; // 判断鍵
        String strMessageId = "C00570"; // 会社コードのメッセージID
        try {
            // Without a slip date only the totals are recomputed; isNullOrEmptySlipDate has
            // already shown its message.
            if (!isNullOrEmptySlipDate()) { // 伝票日付が選択されている場合処理を行う

                Map<String, String> map = getDetailDataByAppropriateCompany(strFlag); // 計上会社情報を取得

                // null means the company field was empty, so the detail area returns to the login
                // company defaults.
                if (map == null) { // 計上会社情報が取得できなかった場合
                    initDetailData(mapInitDetailData);
                } else if (isExist(map, bfield, strMessageId)) { // 存在した場合

                    // Resets every detail field to the chosen company's defaults; initDetailData
                    // empties the department when the company is not the login company.
                    initDetailData(map); // 明細データの初期化

                    // For a company other than the login company the server is asked whether it
                    // may be used; if not, W00107 is shown, the field is cleared and refocused,
                    // and the stored defaults are restored.
                    if (!isAppropriateCompanyReplace()) {
                        showMessage(panel, "W00107");
                        bfield.clearOldText();
                        bfield.requestTextFocus();
                        bfield.setNoticeValue("");
                        // 明細データの初期化
                        initDetailData(mapInitDetailData);
                    }
                } else {
                    // The company code is unknown; isExist has already shown the message and
                    // cleared the field.
                    initDetailData(mapInitDetailData); // 明細データの初期化
                }
            }
            calculateSumKin(); // 借方／貸方合計金額の設定と計算処理

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        // Always reports success, even after an exception or an unknown company.
        return true;
    }

    /**
     * 計上部門CTRLを変更された場合
     * 
     * @param bfield
     * @return true :正常に処理が実行された/false :処理が実行されなかった
     */
    protected boolean lostAppropriateDepartmentFocus(TButtonField bfield) {
        try {
            // 部門情報を取得
            String depCode = bfield.getValue();
            String depName = getAppropriateDepartment();

            bfield.setNoticeValue(depName);

            // Locks or unlocks the item component according to the code and name just set.
            changedDetailDepartment();

            // 部門コードが未入力の場合は前回値をクリアする
            if (Util.isNullOrEmpty(depCode)) {
                // An empty code also resets the field's old text, so the next entry counts as a
                // change.
                bfield.clearOldText();
            }

            // コードと名称の一方のみが存在する場合は処理が実行されなかったと判定する
            if ((!Util.isNullOrEmpty(depCode) || !Util.isNullOrEmpty(depName))
                && (Util.isNullOrEmpty(depCode) || Util.isNullOrEmpty(depName))) {
                // False exactly when one of code and name is empty and the other is not. Example:
                // code 100 with no name found gives false; both empty, or both filled, gives true.
                return false;
            }
            return true;
        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
            return false;
        }
    }

    /**
     * 計上会社情報が変更された場合に、各種項目に値を設定する
     */
    protected void changedDetailCompany() {
        // 計上会社情報を取得
        String compCode = panel.ctrlAppropriateCompany.getValue();

        // 入力パラメータを設定する
        panel.ctrlItemUnit.getInputParameter().setCompanyCode(compCode);
    }

    /**
     * 計上部門情報が変更された場合に、各種項目に値を設定する
     */
    protected void changedDetailDepartment() {
        // 部門情報を取得
        String depCode = panel.ctrlAppropriateDepartment.getValue();
        String depName = panel.ctrlAppropriateDepartment.getNoticeValue();
        // Three cases: an empty code locks the item component; a code with a resolved name passes
        // the code on and unlocks it; a code whose name is empty leaves the component as it was.
        if (Util.isNullOrEmpty(depCode)) {
            panel.ctrlItemUnit.setEditMode(false);
        } else if (!Util.isNullOrEmpty(depName)) {
            // 部門コードを設定
            panel.ctrlItemUnit.setDepartmentCode(depCode);
            if (!panel.ctrlItemUnit.isEditable()) {
                // 内訳科目の編集を可能な状態にする
                panel.ctrlItemUnit.setEditMode(true);
            }
        }
    }

    /**
     * 行摘要CODEをフォーカスアウトを行う
     * 
     * @return true :正常に処理が実行された/false :処理が実行されなかった
     */
    protected boolean lostRowMemoFocus() {
        // Row summaries use summary kind "1", slip summaries in lostSlipOutLineFocus use "0";
        // getSlipTek picks its message from this value.
        String strTekKbn = "1"; // 摘要区分
        // 行摘要CODE
        String strRowMemoCode = Util.avoidNull(panel.txtRowMemoCode.getValue());

        try {
            if (strRowMemoCode.equals("")) { // 行摘要CODEが未入力の場合は処理を行わない
                return true;
            }
            // Each check shows its own message; because of the short-circuit ||, the company is
            // not checked, and its message not shown, when the slip date is missing.
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {
                return true; // 伝票日付、または計上会社未入力の場合は処理を行わない
            }

            // 行摘要CODEを取得する処理
            String value = getSlipTek(strRowMemoCode, strTekKbn);
            // 取得したCODEが存在する場合処理を行う
            if (!value.equals("")) {
                // 取得した値から行摘要情報を設定する。
                panel.txtRowMemo.setValue(getSlipTek(strRowMemoCode, strTekKbn));
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            // Exceptions still return true after being reported.
            return true;
        }
    }

    /**
     * 計上日カレンダーのフォーカスアウト時処理。
     * 値が前回から変化した場合のみ明細データを再設定する。
     */
    protected void lostDtOccurrenceDateFocus() {
        try {
            // Compared with oldOccurrenceDate, the value saved at the last successful
            // recalculation.
            String occurrenceDate = getCalendarComponentValue(panel.dtOccurrenceDate);

            // An unchanged or empty date returns at once, without recomputing the totals.
            if (oldOccurrenceDate.equals(occurrenceDate) || Util.isNullOrEmpty(occurrenceDate)) {
                return;
            } else {
                // Rate and amounts are recalculated only when slip date and company are both
                // present.
                if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {

                    // レート、計上日取得用のHashMap
                    Map<String, String> map = getDetailDataByCurCode("lostCurrencyFocus");

                    // The server recalculates rate and amounts for the new date under the
                    // operation flag lostCurrencyFocus, and setDetailDataByOther applies them.
                    setDetailDataByOther(map);

                    // Updated only after a recalculation, so a pass skipped for a missing slip
                    // date or company is retried on the next focus loss.
                    oldOccurrenceDate = occurrenceDate;
                }
            }
            calculateSumKin(); // 借方／貸方合計金額の設定と計算処理
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 通貨コードをフォーカスアウトを行う
     * 
     * @return true :正常に処理が実行された/false :処理が実行されなかった
     */
    protected boolean lostCurrencyFocus() {
        try {
            // An empty currency blanks rate, base amount and tax amount and locks both amounts.
            if ("".equals(Util.avoidNull(panel.txtCurrencyCode.getValue()))) {// 空白の場合、レートと金額をクリアする

                panel.numDtlRate.setValue("");
                panel.numDtlBaseAmount.setValue("");
                panel.numDtlBaseAmount.setEditable(false);
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);

            } else {
                // データベースから通貨レートと計上日情報を取得する
                Map<String, String> map = getDetailDataByCurCode("lostCurrencyFocus");
                // 存在しない場合
                if ("0".equals(map.get("existFlag"))) {
                    // existFlag "0" means the currency code is unknown: the message names the
                    // currency, the field is cleared and refocused, and false is returned.
                    showMessage(panel, "W00081", "C00665");
                    panel.txtCurrencyCode.clearOldText();
                    panel.txtCurrencyCode.requestFocus();
                    return false;
                } else {
                    // Applies the returned rate, decimals and converted amounts.
                    setDetailDataByOther(map);
                }
            }

            calculateSumKin(); // 借方／貸方合計金額の設定と計算処理
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        return true;
    }

    /**
     * 通貨レートをフォーカスアウトを行う。
     * 
     * @return true :正常に処理が実行された/false :処理が実行されなかった
     */
    protected boolean lostNumRateFocus() {
        // Returns at once when the rate did not change, so tabbing through the field costs no
        // server call. Exceptions are reported and still give true.
        try {
            // レートが変わらない場合、処理終了
            if (!panel.numDtlRate.isValueChanged()) {
                return true;
            }

            // レートが空白の場合は処理を途中終了にする
            if (Util.isNullOrEmpty(panel.numDtlRate.getValue())) {
                // An empty rate blanks and locks both amounts and falls back to the base
                // currency's decimals and format, taken from mapInitDetailData and
                // baseCurrencyNumberFormat.
                panel.numDtlRate.setValue("");
                panel.numDtlBaseAmount.setValue("");
                panel.numDtlBaseAmount.setEditable(false);
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);
                rowCurrencyCurDec = mapInitDetailData.get("DEC_KETA");
                rowCurrencyNumberFormat = baseCurrencyNumberFormat;
                return true;
            }

            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {
                // レート、計上日取得用のHashMap
                Map<String, String> map = getDetailDataByCurCode("lostNumRate");
                // The typed rate goes to the server as numRate under flag lostNumRate, and the
                // returned amounts are applied.
                setDetailDataByOther(map);
            }
            calculateSumKin(); // 借方／貸方合計金額の設定と計算処理
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        return true;
    }

    /**
     * 税区分をフォーカスアウトを行う。
     * 
     * @param bfield
     * @return true :正常に処理が実行された/false :処理が実行されなかった
     */
    protected boolean lostTaxDivisionFocus(TButtonField bfield) {
        // Label used in the message when the tax code is unknown.
        String strMessageId = "C00573";// 税区分コードのメッセージID

        try {
            // 税区分コードが未入力の場合は消費税情報を初期化する
            if ("".equals(Util.avoidNull(bfield.getValue()))) {
                // An empty tax code clears the name and tax amount and resets taxRate, taxKbn and
                // usKbn to "0.0", "2" and "0", the values initDetailData uses for a fresh row.
                bfield.setNoticeValue("");
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);
                calculateSumKin();// 借方／貸方合計金額の設定と計算処理
                taxRate = "0.0";
                taxKbn = "2";
                usKbn = "0";
                return true;
            }

            // Without slip date or company nothing is looked up and the entered code stays.
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {
                return true; // 伝票日付、または計上会社未入力の場合は処理を行わない
            }

            // データベースから税区分情報を取得する。
            Map<String, String> map = getDetailDataByCurCode("lostTaxDivisionFocus");
            // 取得した税区分情報が存在する場合処理を行う
            if (isExist(map, bfield, strMessageId)) {
                // A known code shows its short name from ZEI_NAME_S and applies the returned tax
                // rate, amounts and calculation division.
                bfield.setNoticeValue(Util.avoidNull(map.get("ZEI_NAME_S")));
                setDetailDataByOther(map);
                calculateSumKin();// 借方／貸方合計金額の設定と計算処理
                return true;
            }

            // Unknown code: isExist has cleared the field, so the tax amount is blanked and locked
            // and false is returned.
            panel.numDtlTaxAmount.setValue("");
            panel.numDtlTaxAmount.setEditable(false);

            return false;

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        return true;
    }

    /**
     * 外貨金額フィールドのフォーカスアウト時処理
     */
    protected void lostNumInputAmountFocus() {
        try {

            // An empty input amount blanks the derived tax and base amounts and updates the
            // totals.
            if ("".equals(panel.numDtlInputAmount.getValue())) {
                panel.numDtlInputAmount.setValue("");
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlBaseAmount.setValue("");
                calculateSumKin();// 借方／貸方合計金額の設定と計算処理
                return;
            }

            // 値変更が無い場合は処理を行わない
            if (!isValueChanged(panel.numDtlInputAmount, rowCurrencyNumberFormat)) {
                // isValueChanged also rewrites the field in the row's number format before this
                // check, so re-entering the same amount in another form stops here.
                return;
            }
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {
                // The server converts the new amount at the current rate and tax under flag
                // lostNumInputAmountFocus.
                Map<String, String> map = getDetailDataByCurCode("lostNumInputAmountFocus");
                setDetailDataByOther(map);
                calculateSumKin();// 借方／貸方合計金額の設定と計算処理
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 外貨消費税金額フィールドのフォーカスアウト時処理
     */
    protected void lostNumInputConsumptionTaxAmountFocus() {
        try {

            // A tax amount typed by hand is not sent to the server; only the totals are updated.
            if ("".equals(panel.numDtlTaxAmount.getValue())) {
                calculateSumKin();// 借方／貸方合計金額の設定と計算処理
                return;
            }

            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {
                // isValueChanged reformats the tax amount with the row currency's format.
                if (isValueChanged(panel.numDtlTaxAmount, rowCurrencyNumberFormat)) {
                    calculateSumKin();// 借方／貸方合計金額の設定と計算処理
                }
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 自社金額フィールドのフォーカスアウト時処理
     */
    protected void lostNumJapaneseCurrencyAmountFocus() {
        try {

            // A base amount typed by hand only affects the totals.
            if ("".equals(panel.numDtlBaseAmount.getValue())) {
                calculateSumKin();// 借方／貸方合計金額の設定と計算処理
                return;
            }

            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {
                // The base amount is checked with the base currency's format, not the row's.
                if (isValueChanged(panel.numDtlBaseAmount, baseCurrencyNumberFormat)) {
                    calculateSumKin();// 借方／貸方合計金額の設定と計算処理
                }
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 取引先CODEをフォーカスアウトを行う。
     * 
     * @param bfield
     * @return true :正常に処理が実行された/false :処理が実行されなかった
     */
    protected boolean lostCtrlCustomerFocus(TButtonField bfield) {
        try {
            // An empty customer code clears the name and counts as success.
            String value = Util.avoidNull(bfield.getValue());
            if (value.equals("")) {
                setNoticeValue(bfield, value);
                return true;
            }
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {
                return true; // 伝票日付、または計上会社未入力の場合は処理を行わない
            }

            // getCustomer returns the short name, or an empty string when the code is unknown
            // after isExist has shown W00081.
            String customer = getCustomer();
            // 取得したCODEが存在する場合処理を行う
            if (!customer.equals("")) {
                // 取得した値から取引先情報を設定する。
                setNoticeValue(bfield, customer);
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return true;
        }
    }

    /**
     * 従業員CODEをフォーカスアウトを行う。
     * 
     * @param bfield
     * @return true :正常に処理が実行された/false :処理が実行されなかった
     */
    protected boolean lostCtrlEmployeeFocus(TButtonField bfield) {
        try {
            // Same flow as the customer field, using getEmployee.
            String value = Util.avoidNull(bfield.getValue());
            if (value.equals("")) {
                setNoticeValue(bfield, value);
                return true;
            }
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {
                return true; // 伝票日付、または計上会社未入力の場合は処理を行わない
            }

            String employee = getEmployee();
            // 取得したCODEが存在する場合処理を行う
            if (!employee.equals("")) {
                // 取得した値から従業員情報を設定する。
                setNoticeValue(bfield, getEmployee());
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return true;
        }
    }

    /**
     * 管理項目CODEをフォーカスアウトを行う。
     * 
     * @param bfield
     * @param managementFlag 管理項目判断鍵
     * @return true :正常に処理が実行された/false :処理が実行されなかった
     */
    protected boolean lostCtrlManagementFocus(TButtonField bfield, String managementFlag) {
        try {
            // An empty management code clears the name and counts as success.
            String value = Util.avoidNull(bfield.getValue());
            if (value.equals("")) {
                setNoticeValue(bfield, value);
                return true;
            }
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {
                return true; // 伝票日付、または計上会社未入力の場合は処理を行わない
            }

            // 管理項目情報を取得する
            Map<String, String> map = getManagementName(bfield, managementFlag);

            // 存在チェック時のメッセージ用の項目名
            String strMessage = null;

            // The message label is the company's name for that management item followed by word
            // C00174. Example: kari3 uses KNR_NAME_3 from mapInitDetailData; a flag outside kari1
            // to kari6 leaves the label null.
            if ("kari1".equals(managementFlag)) {
                strMessage = mapInitDetailData.get("KNR_NAME_1") + getWord("C00174");
            } else if ("kari2".equals(managementFlag)) {
                strMessage = mapInitDetailData.get("KNR_NAME_2") + getWord("C00174");
            } else if ("kari3".equals(managementFlag)) {
                strMessage = mapInitDetailData.get("KNR_NAME_3") + getWord("C00174");
            } else if ("kari4".equals(managementFlag)) {
                strMessage = mapInitDetailData.get("KNR_NAME_4") + getWord("C00174");
            } else if ("kari5".equals(managementFlag)) {
                strMessage = mapInitDetailData.get("KNR_NAME_5") + getWord("C00174");
            } else if ("kari6".equals(managementFlag)) {
                strMessage = mapInitDetailData.get("KNR_NAME_6") + getWord("C00174");
            }

            // 取得した値から管理項目名称を設定する。

            if (isExist(map, bfield, strMessage)) {
                // A known code shows the short name returned as KNR_NAME_S.
                setNoticeValue(bfield, Util.avoidNull(map.get("KNR_NAME_S")));
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return true;
        }
    }

    /**
     * 摘要ボタンサポート
     */
    protected void showSlipOutLineDialog() {
        // 変数
        String strkaiCode = getLoginUserCompanyCode(); // （計上）会社CODE
        // The slip summary lookup uses the login company, while the row summary dialog uses the
        // row's company.
        String strDataKbn = "14"; // データ区分
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate); // 伝票日付

        try {
            // Without a slip date the dialog is not shown; isNullOrEmptySlipDate has shown its
            // message.
            if (!isNullOrEmptySlipDate()) {
                // 摘要ダイアログを生成
                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.DEN_TEK_KBN);
                dialog.setKaiCode(strkaiCode); // パラメータタイプ：String
                dialog.setDataKbn(strDataKbn); // パラメータタイプ：String
                dialog.setSlipDate(strSlipDate);

                // A code already typed is passed to the dialog and searched before it opens.
                if (!Util.isNullOrEmpty(panel.txtSlipOutLineCode.getValue())) {
                    dialog.setCode(panel.txtSlipOutLineCode.getValue());
                    dialog.searchData(false);
                }
                dialog.show();
                // 検索結果選択後の処理
                if (dialog.isSettle()) {
                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                    // The chosen entry comes back as an array whose position 0 is the code and
                    // position 1 the name.
                    String[] info = dialog.getCurrencyInfo();
                    panel.txtSlipOutLineCode.setValue(info[0]);
                    panel.txtSlipOutLine.setValue(info[1]);
                }
                // コード欄にフォーカスを戻す
                panel.txtSlipOutLineCode.requestFocus();
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * （計上）会社ボタンサポート
     * 
     * @param bfield
     */
    protected void showAppropriateCompanyDialog(TButtonField bfield) {
        // 変数
        String strCurCode = baseCurrencyCode; // 自社通貨
        // The company dialog is filtered by the base currency and the slip date.
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate); // 伝票日付
        // dialog makes getDetailDataByAppropriateCompany overwrite the company code and name with
        // the field's values for companies other than the login company.
        String strFlag = "dialog";// 判断鍵

        try {
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.K_KAI);
            dialog.setCurCode(strCurCode); // パラメータタイプ：String
            dialog.setSlipDate(strSlipDate);

            // showDialog writes the chosen code and name into the field and returns whether the
            // field's value changed.
            boolean isSettle = showDialog(dialog, bfield);

            if (isSettle) {
                // 同じ会社コードが選択された場合、再取得は行わない
                String[] info = dialog.getCurrencyInfo();
                // Skips the reload when the chosen code equals the field's code and the field
                // reports no change.
                if (bfield.getValue().equals(info[0]) && !bfield.isValueChanged()) {
                    return;
                }
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // データベースから計上会社情報を取得する。
                Map<String, String> map = getDetailDataByAppropriateCompany(strFlag);

                // データベースから取得した計上会社の情報から、明細行の情報を設定する。
                initDetailData(map);

                // 利用可能な会社ではない
                if (!isAppropriateCompanyReplace()) {
                    // Same rule as on focus loss: a company the server does not allow is rejected
                    // with W00107 and the stored defaults are restored.
                    showMessage(panel, "W00107");
                    bfield.clearOldText();
                    bfield.setNoticeValue("");
                    // 明細データの初期化
                    initDetailData(mapInitDetailData);
                }
            }
            bfield.requestTextFocus();
        } catch (Exception e) {
            this.errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * （計上）部門ボタンサポート
     * 
     * @param bfield
     */
    protected void showAppropriateDepartmentDialog(TButtonField bfield) {
        try {
            // Departments are listed for the row's company, not the login company.
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.BMN_MST);
            String strkaiCode = panel.ctrlAppropriateCompany.getValue();
            String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
            // パラメータタイプ
            dialog.setKaiCode(strkaiCode); // String
            dialog.setSlipDate(strSlipDate);

            // Only a changed department updates the item component.
            if (showDialog(dialog, bfield)) {
                changedDetailDepartment();
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 行摘要ボタンサポート
     */
    protected void showBtnRowMemoDialog() {
        // Row summaries are looked up for the row's company and need both slip date and company.
        String strkaiCode = panel.ctrlAppropriateCompany.getValue(); // （計上）会社CODE
        String strDataKbn = "14"; // データ区分
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate); // 伝票日付

        try {

            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {
                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.GYO_TEK_KBN);
                dialog.setKaiCode(strkaiCode); // パラメータタイプ：String
                dialog.setDataKbn(strDataKbn); // パラメータタイプ：String
                dialog.setSlipDate(strSlipDate);

                if (!Util.isNullOrEmpty(panel.txtRowMemoCode.getValue())) {
                    dialog.setCode(panel.txtRowMemoCode.getValue());
                    dialog.searchData(false);
                }
                dialog.show();
                // 検索結果選択後の処理
                if (dialog.isSettle()) {
                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                    String[] info = dialog.getCurrencyInfo();
                    panel.txtRowMemoCode.setValue(info[0]);
                    panel.txtRowMemo.setValue(info[1]);
                }
                // コード欄にフォーカスを戻す
                panel.txtRowMemoCode.requestFocus();
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 通貨ボタンサポート
     */
    protected void showBtnCurrencyDialog() {
        // The currency dialog needs slip date and company.
        String strkaiCode = panel.ctrlAppropriateCompany.getValue(); // （計上）会社CODE
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate); // 伝票日付

        try {
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {
                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.CUR_MST);
                // パラメータタイプ
                dialog.setKaiCode(strkaiCode); // String

                // 計上日が未入力の場合は伝票日付を使用する
                String date = getCalendarComponentValue(panel.dtOccurrenceDate);
                // Currencies are listed as of the occurrence date, or the slip date when no
                // occurrence date is set.
                if (Util.isNullOrEmpty(date)) {
                    date = strSlipDate;
                }

                dialog.setSlipDate(date);

                if (!Util.isNullOrEmpty(panel.txtCurrencyCode.getValue())) {
                    dialog.setCode(panel.txtCurrencyCode.getValue());
                    dialog.searchData(false);
                }
                dialog.show();
                // 検索結果選択後の処理
                if (dialog.isSettle()) {
                    panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                    String[] info = dialog.getCurrencyInfo();
                    // After the code is written, the same server recalculation as on focus loss
                    // applies rate, decimals and amounts.
                    panel.txtCurrencyCode.setValue(info[0]);
                    // データベースから該当通貨の情報を取得し、各Controlに値を設定する
                    Map<String, String> map = getDetailDataByCurCode("showBtnCurrencyDialog");
                    setDetailDataByOther(map);

                    calculateSumKin();
                }
                // コード欄にフォーカスを戻す
                panel.txtCurrencyCode.requestFocus();
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 消費税区分の検索ダイアログ
     *
     * @param bfield ボタンフィールド
     */
    protected void showCtrlTaxDivisionDialog(TButtonField bfield) {
        // The tax dialog is filtered by the row's company, the slip date and the item, sub item
        // and breakdown codes.
        String strkaiCode = panel.ctrlAppropriateCompany.getValue();
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
        String strKmkCode = panel.ctrlItemUnit.getTItemField().getValue();
        String strCtrlSubItem = panel.ctrlItemUnit.getTSubItemField().getValue();
        String strCtrlBreakDownItem = panel.ctrlItemUnit.getTBreakDownItemField().getValue();
        try {
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {
                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.SZEI_MST);
                dialog.setKaiCode(strkaiCode);
                dialog.setSlipDate(strSlipDate);
                dialog.setKmkCode(strKmkCode);
                dialog.setHkmCode(strCtrlSubItem);
                dialog.setUkmCode(Util.avoidNull(strCtrlBreakDownItem));
                boolean isSettle = showDialog(dialog, bfield);

                // 確定された場合、明細を再設定して集計
                if (isSettle) {
                    // A confirmed change of tax code recalculates the amounts with the new code.
                    Map<String, String> map = getDetailDataByCurCode("showCtrlTaxDivisionDialog");
                    setDetailDataByOther(map);
                    calculateSumKin();
                }
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 取引先の検索ダイアログ
     *
     * @param bfield ボタンフィールド
     */
    protected void showCtrlCustomerDialog(TButtonField bfield) {
        // All codes go through avoidNull, so the dialog receives no null filters.
        String strkaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
        String strKmkCode = Util.avoidNull(panel.ctrlItemUnit.getTItemField().getValue());
        String strHkmCode = Util.avoidNull(panel.ctrlItemUnit.getTSubItemField().getValue());
        String strUkmCode = Util.avoidNull(panel.ctrlItemUnit.getTBreakDownItemField().getValue());
        try {
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {
                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.TRI_MST);
                dialog.setKaiCode(strkaiCode);
                dialog.setSlipDate(strSlipDate);
                dialog.setKmkCode(strKmkCode);
                dialog.setHkmCode(strHkmCode);
                dialog.setUkmCode(strUkmCode);
                showDialog(dialog, bfield);
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 社員の検索ダイアログ
     *
     * @param bfield ボタンフィールド
     */
    protected void showCtrlEmployeeDialog(TButtonField bfield) {
        // Employees are listed for the row's company at the slip date.
        String strkaiCode = panel.ctrlAppropriateCompany.getValue();
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
        try {
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {
                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.EMP_MST);
                dialog.setKaiCode(strkaiCode);
                dialog.setSlipDate(strSlipDate);
                showDialog(dialog, bfield);
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 管理項目の検索ダイアログ
     *
     * @param bfield ボタンフィールド
     * @param kanriFlag 管理項目の種類（kari1～kari6）
     */
    protected void showCtrlManagementDialog(TButtonField bfield, String kanriFlag) {
        String strkaiCode = panel.ctrlAppropriateCompany.getValue();
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);

        // 管理1～6に対応するダイアログ種別
        int gamenFlag = REFDialogCtrl.KNR1_MST;
        // Chooses the master for kari1 to kari6; any other flag keeps KNR1_MST.
        if ("kari1".equals(kanriFlag)) {
            gamenFlag = REFDialogCtrl.KNR1_MST;
        } else if ("kari2".equals(kanriFlag)) {
            gamenFlag = REFDialogCtrl.KNR2_MST;
        } else if ("kari3".equals(kanriFlag)) {
            gamenFlag = REFDialogCtrl.KNR3_MST;
        } else if ("kari4".equals(kanriFlag)) {
            gamenFlag = REFDialogCtrl.KNR4_MST;
        } else if ("kari5".equals(kanriFlag)) {
            gamenFlag = REFDialogCtrl.KNR5_MST;
        } else if ("kari6".equals(kanriFlag)) {
            gamenFlag = REFDialogCtrl.KNR6_MST;
        }
        try {
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {
                REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), gamenFlag);
                dialog.setKaiCode(strkaiCode);
                dialog.setSlipDate(strSlipDate);
                showDialog(dialog, bfield);
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 決算仕訳チェックの処理
     */
    protected void processClosingEntry() {
        try {
            // The closing stage is fetched only while the closing-entry box is ticked; otherwise
            // the stage field is blanked.
            if (panel.chkClosingEntry.isSelected()) {
                if (!isNullOrEmptySlipDate()) {
                    // accountStage asks for the closing stage of the login company at the slip
                    // date.
                    String strFlag = "accountStage";
                    String strKaiCode = getLoginUserCompanyCode();
                    String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
                    addSendValues("flag", strFlag);
                    addSendValues("kaiCode", strKaiCode);
                    addSendValues("slipDate", strSlipDate);
                    if (!request(TARGET_SERVLET)) {
                        errorHandler(panel);
                        return;
                    }
                    Map<String, String> map = getResult();
                    // Both returned values are read as integers through avoidNullAsInt.
                    int accountStage = Util.avoidNullAsInt(map.get("KSN_KBN"));
                    int accountStageMax = Util.avoidNullAsInt(map.get("KSD_KBN"));

                    // 決算段階が上限を超える場合
                    if (accountStageMax < accountStage) {
                        // A stage above the maximum is rejected with W00139 and focus returns to
                        // the slip date. Example: KSN_KBN 3 with KSD_KBN 2 is rejected; KSN_KBN 1
                        // with KSD_KBN 2 sets the stage to 1.
                        showMessage(panel, "W00139");
                        panel.dtSlipDate.requestTextFocus();
                    } else {
                        panel.numClosingAccountsStage.setValue(accountStage);
                    }
                }
            } else {
                panel.numClosingAccountsStage.setValue("");
            }
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 消費税の計算
     */
    protected void taxCalucration() {
        try {
            // usKbn "0" or empty means no tax calculation for this row, so nothing is
            // recalculated.
            if ("0".equals(usKbn) || "".equals(usKbn)) {
                return;
            }
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {
                if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
                    // With a tax code, the server recalculates tax and amounts under operation
                    // changeTaxKeisan.
                    Map<String, String> map = getDetailDataByCurCode("changeTaxKeisan");
                    setDetailDataByOther(map);
                    calculateSumKin();
                } else {
                    // 消費税区分が未入力の場合
                    panel.numDtlTaxAmount.setValue("0");
                    panel.numDtlTaxAmount.setEditable(false);
                }
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 貸借区分の変更
     *
     */
    protected void debitCreditKbn() {
        try {
            // Switching debit and credit only moves the detail amounts from one total to the
            // other.
            calculateSumKin();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 借方、貸方の金額集計。
     */
    protected void calculateSumKin() {
        // A base amount over the limit checked by Util.isOverAmount empties all three amounts,
        // refocuses the input amount and leaves the totals as they were.
        if (Util.isOverAmount(panel.numDtlBaseAmount.getValue())) {
            panel.numDtlInputAmount.setValue("");
            panel.numDtlTaxAmount.setValue("");
            panel.numDtlBaseAmount.setValue("");
            panel.numDtlInputAmount.requestTextFocus();
            return;
        }

        // 明細への未保存データ
        BigDecimal dtlDebitTotal = BigDecimal.ZERO; // 借方金額（税込み/外税）
        // Accumulates debit tax amounts; dtlCreditTaxTotal does the same for credit, and both are
        // shown as the tax totals.
        BigDecimal dtlDebitTaxTotal = BigDecimal.ZERO; // 借方金額（税抜き）
        BigDecimal dtlCreditTotal = BigDecimal.ZERO; // 貸方金額（税込み/外税）
        BigDecimal dtlCreditTaxTotal = BigDecimal.ZERO; // 貸方金額（税抜き）
        // The detail area counts as one unsaved row, contributing its base and tax amounts.
        BigDecimal dtlBase = panel.numDtlBaseAmount.getBigDecimalValue(); // 基準額
        BigDecimal dtlTax = panel.numDtlTaxAmount.getBigDecimalValue(); // 税額

        // 外税のみの税計
        BigDecimal dtlTaxExDr = BigDecimal.ZERO;
        // Tax of tax-exclusive rows is also collected here and added to its side's total at the
        // end; tax of tax-inclusive rows is not.
        BigDecimal dtlTaxExCr = BigDecimal.ZERO;

        // 新規にて、まだ明細に保存されてない行
        if (panel.rdoDebit.isSelected()) {
            // 借方
            dtlDebitTotal = dtlDebitTotal.add(dtlBase);
            dtlDebitTaxTotal = dtlDebitTaxTotal.add(dtlTax);

        } else {
            // 貸方
            dtlCreditTotal = dtlCreditTotal.add(dtlBase);
            dtlCreditTaxTotal = dtlCreditTaxTotal.add(dtlTax);
        }

        // 外税の場合、さらに加算
        if (!panel.rdoTaxInclusive.isSelected()) {
            // When the tax-inclusive radio is not selected, the detail area's tax is added to its
            // side's extra tax.
            if (panel.rdoDebit.isSelected()) {
                dtlTaxExDr = dtlTaxExDr.add(dtlTax);

            } else {
                dtlTaxExCr = dtlTaxExCr.add(dtlTax);
            }
        }

        // 既に明細に保存された行
        JCVectorDataSource ds = (JCVectorDataSource) panel.ssJournal.getDataSource();
        // Without a data source there are no stored rows.
        Vector<Vector<String>> cells = ds == null ? new Vector(0) : ds.getCells();
        // Starts at -1 so the first stored row has index 0, matching rowFlag.
        int count = -1;
        for (Vector<String> rowVector : cells) {

            count++;

            // 修正行の場合、以前の行は無視
            if ("edt".equals(rowOperation) && count == rowFlag) {
                // While a stored row is being edited its old values are skipped, because the
                // detail area above already contributed the current ones.
                continue;
            }

            // 以下旧データをループ
            boolean isDebit = "0".equals(rowVector.get(53));

            // Debit rows (position 53 "0") take their base amount from position 18, all others
            // from 21; tax is position 19. Example: stored debit 1,000 with tax 100 and position
            // 45 "0", plus the detail area as credit 1,100 with tax 0 and tax-inclusive selected:
            // debit total 1,000 + 100 = 1,100, credit 1,100, difference 0.
            BigDecimal base = DecimalUtil.toBigDecimal(rowVector.get(isDebit ? 18 : 21));
            BigDecimal tax = DecimalUtil.toBigDecimal(rowVector.get(19));

            // 借方
            if (isDebit) {
                dtlDebitTotal = dtlDebitTotal.add(base);
                dtlDebitTaxTotal = dtlDebitTaxTotal.add(tax);

            } else {
                // 貸方
                dtlCreditTotal = dtlCreditTotal.add(base);
                dtlCreditTaxTotal = dtlCreditTaxTotal.add(tax);
            }

            // 外税の場合、さらに加算
            if ("0".equals(rowVector.get(45))) {
                // Position 45 "0" marks a tax-exclusive row, whose tax is added to its side's
                // extra tax.
                if (isDebit) {
                    dtlTaxExDr = dtlTaxExDr.add(tax);

                } else {
                    dtlTaxExCr = dtlTaxExCr.add(tax);
                }
            }
        }

        // 借方合計 + 外税だけの消費税
        panel.numDrAmountTotal.setNumberValue(dtlDebitTotal.add(dtlTaxExDr));

        // 借方消費税合計
        panel.numDrTaxExAmountTotal.setNumberValue(dtlDebitTaxTotal);

        // 貸方合計 + 外税だけの消費税
        panel.numCrAmountTotal.setNumberValue(dtlCreditTotal.add(dtlTaxExCr));

        // 貸方消費税合計
        panel.numCrTaxExAmountTotal.setNumberValue(dtlCreditTaxTotal);

        // 差額
        panel.numDiffAmount.setNumberValue(dtlDebitTotal.add(dtlTaxExDr).subtract(dtlCreditTotal.add(dtlTaxExCr)));
    }

    /**
     * 明細行の入力チェック
     *
     * @return boolean
     */
    protected boolean checkSettleRowSlip() {
    	// Checks run in a fixed order; the first failure shows its message, focuses the offending
    	// field and returns false. strCode is the word appended to an item name to label its code.
    	String strCode = getWord("C00174");
        // Shared by all name-based messages; each append is followed by a return, so it never
        // holds two names.
        StringBuffer itemName = new StringBuffer("");
        // 会社
        if (Util.isNullOrEmpty(panel.ctrlAppropriateCompany.getValue())) {
            // Company and department are always required.
            super.showMessage(panel, "I00002", new Object[]{"C00570"});
            panel.ctrlAppropriateCompany.requestTextFocus();
            return false;
        }

        // 部門
        if (Util.isNullOrEmpty(panel.ctrlAppropriateDepartment.getValue())) {
            super.showMessage(panel, "I00002", new Object[]{"C00571"});
            panel.ctrlAppropriateDepartment.requestTextFocus();
            return false;
        }

        // 科目
        if (Util.isNullOrEmpty(panel.ctrlItemUnit.getTItemField().getValue())) {
            // The item label is the company's item name from mapInitDetailData followed by word
            // C00174.
            itemName.append(Util.avoidNull(mapInitDetailData.get("CMP_KMK_NAME"))).append(strCode);
            super.showMessage(panel, "I00002", new Object[]{itemName});
            panel.ctrlItemUnit.getTItemField().requestTextFocus();
            return false;
        }

        // 補助科目 編集可能の場合
        if (panel.ctrlItemUnit.getTSubItemField().isEditable()) {
            // The sub item code is required only while its field is editable, which depends on the
            // chosen item.
            if (Util.isNullOrEmpty(panel.ctrlItemUnit.getTSubItemField().getValue())) {
                itemName.append(Util.avoidNull(mapInitDetailData.get("CMP_HKM_NAME"))).append(strCode);
                super.showMessage(panel, "I00002", new Object[]{itemName});
                panel.ctrlItemUnit.getTSubItemField().requestTextFocus();
                return false;
            }
        }

        // 内訳科目 編集可能の場合
        if (isUseBreakDownItem && panel.ctrlItemUnit.getTBreakDownItemField().isEditable()) {
            // The breakdown item is also skipped when the company does not use breakdown items.
            if (Util.isNullOrEmpty(panel.ctrlItemUnit.getTBreakDownItemField().getValue())) {
                itemName.append(Util.avoidNull(mapInitDetailData.get("CMP_UKM_NAME"))).append(strCode);
                super.showMessage(panel, "I00002", new Object[]{itemName});
                panel.ctrlItemUnit.getTBreakDownItemField().requestTextFocus();
                return false;
            }
        }

        // 発生日 必須の場合
        if (panel.dtOccurrenceDate.isEnabled()) {
            // The occurrence date is required only while its calendar is enabled, which
            // changedDetailItem decides per item.
            if (Util.isNullOrEmpty(getCalendarComponentValue(panel.dtOccurrenceDate))) {
                super.showMessage(panel, "W00034", new Object[]{"C00431"}); // C00431=発生日
                panel.dtOccurrenceDate.requestTextFocus();
                return false;
            }
        }

        // 伝票通貨
        if (Util.isNullOrEmpty(panel.txtCurrencyCode.getValue())) {
            super.showMessage(panel, "I00002", new Object[]{"C00665"}); // C00665=伝票通貨
            panel.txtCurrencyCode.requestFocus();
            return false;
        }

        // レート
        if (Util.isNullOrEmpty(panel.numDtlRate.getValue())) {
            super.showMessage(panel, "I00002", new Object[]{"C00556"}); // C00556=レート
            panel.numDtlRate.requestTextFocus();
            return false;
        }

        // レートがゼロ、マイナスの場合
        if (!isPositiveNumber(panel.numDtlRate.getValue())) {
            // isPositiveNumber rejects zero and negative rates. Example: 0 and -1.5 fail, 0.0001
            // passes.
            super.showMessage(panel, "W00160");
            panel.numDtlRate.requestTextFocus();
            return false;
        }

        // 消費税区分
        if (panel.ctrlTaxDivision.getButton().isEnabled()) {
            // The tax code is required only while its button is enabled.
            if (Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
                super.showMessage(panel, "I00002", new Object[]{"C00573"});
                panel.ctrlTaxDivision.requestTextFocus();
                return false;
            }
        }

        if (!Util.isNullOrEmpty(panel.numDtlInputAmount.getValue())
            && !Util.isNullOrEmpty(panel.numDtlTaxAmount.getValue())) {
            // Signs are ignored: the tax must be strictly smaller in absolute value than the input
            // amount. Example: input 1000 with tax 1000 is rejected, 1000 with 80 passes, -500
            // with 50 passes.
            BigDecimal amount = new BigDecimal(panel.numDtlInputAmount.getValue()).abs();
            BigDecimal taxamount = new BigDecimal(panel.numDtlTaxAmount.getValue()).abs();

            if (amount.compareTo(taxamount) == -1 || amount.compareTo(taxamount) == 0) {
                // W00261=消費税額が入力金額以上になっています。
                super.showMessage(panel, "W00261");
                panel.numDtlTaxAmount.requestFocus();
                return false;
            }
        }

        // 基軸通貨金額（外貨/円）
        String numJapaneseCurrencyAmount = obj2Str(panel.numDtlBaseAmount.getValue(), "0.0");

        // An empty base amount counts as 0.0 through obj2Str and is rejected like zero.
        if (Double.parseDouble(numJapaneseCurrencyAmount) == 0d) {
            // 基本通貨金額
            String msgId = "C00576";

            // Message and focus depend on the base amount's editability: editable, as for
            // foreign-currency rows, names C00576 and focuses the base amount; locked names C00574
            // and focuses the input amount.
            if (!panel.numDtlBaseAmount.isEditable()) {
                // 円
                msgId = "C00574";
            }

            super.showMessage(panel, "I00002", new Object[]{msgId});

            if (!panel.numDtlBaseAmount.isEditable()) {
                panel.numDtlInputAmount.requestTextFocus();
            } else {
                panel.numDtlBaseAmount.requestTextFocus();
            }

            return false;
        }

        // 得意先
        if (panel.ctrlCustomer.getButton().isEnabled() && Util.isNullOrEmpty(panel.ctrlCustomer.getValue())) {
            // Customer and employee are required only while their buttons are enabled.
            super.showMessage(panel, "I00002", new Object[]{"C00786"}); // C00786=得意先
            panel.ctrlCustomer.requestTextFocus();
            return false;
        }

        // 社員
        if (panel.ctrlEmployee.getButton().isEnabled() && Util.isNullOrEmpty(panel.ctrlEmployee.getValue())) {
            super.showMessage(panel, "I00002", new Object[]{"C00697"}); // C00697=社員
            panel.ctrlEmployee.requestTextFocus();
            return false;
        }

        // 管理1
        if (panel.ctrlManagement1.isVisible() && panel.ctrlManagement1.getButton().isEnabled()) {
            // Each management item is required only while it is visible and its button enabled;
            // the label uses that item's company name. Items 2 to 6 follow the same rule.
            if (Util.isNullOrEmpty(panel.ctrlManagement1.getValue())) {
                itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_1"))).append(strCode);
                super.showMessage(panel, "I00002", new Object[]{itemName});
                panel.ctrlManagement1.requestTextFocus();
                return false;
            }
        }

        // 管理2
        if (panel.ctrlManagement2.isVisible() && panel.ctrlManagement2.getButton().isEnabled()) {
            if (Util.isNullOrEmpty(panel.ctrlManagement2.getValue())) {
                itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_2"))).append(strCode);
                super.showMessage(panel, "I00002", new Object[]{itemName});
                panel.ctrlManagement2.requestTextFocus();
                return false;
            }
        }

        // 管理3
        if (panel.ctrlManagement3.isVisible() && panel.ctrlManagement3.getButton().isEnabled()) {
            if (Util.isNullOrEmpty(panel.ctrlManagement3.getValue())) {
                itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_3"))).append(strCode);
                super.showMessage(panel, "I00002", new Object[]{itemName});
                panel.ctrlManagement3.requestTextFocus();
                return false;
            }
        }

        // 管理4
        if (panel.ctrlManagement4.isVisible() && panel.ctrlManagement4.getButton().isEnabled()) {
            if (Util.isNullOrEmpty(panel.ctrlManagement4.getValue())) {
                itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_4"))).append(strCode);
                super.showMessage(panel, "I00002", new Object[]{itemName});
                panel.ctrlManagement4.requestTextFocus();
                return false;
            }
        }

        // 管理5
        if (panel.ctrlManagement5.isVisible() && panel.ctrlManagement5.getButton().isEnabled()) {
            if (Util.isNullOrEmpty(panel.ctrlManagement5.getValue())) {
                itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_5"))).append(strCode);
                super.showMessage(panel, "I00002", new Object[]{itemName});
                panel.ctrlManagement5.requestTextFocus();
                return false;
            }
        }

        // 管理6
        if (panel.ctrlManagement6.isVisible() && panel.ctrlManagement6.getButton().isEnabled()) {
            if (Util.isNullOrEmpty(panel.ctrlManagement6.getValue())) {
                itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_6"))).append(strCode);
                super.showMessage(panel, "I00002", new Object[]{itemName});
                panel.ctrlManagement6.requestTextFocus();
                return false;
            }
        }

        return true;
    }

	/**
	 * Runs the slip-level checks before registration: slip and reversing dates against the
	 * servlet's calendar checks for the login company and for each row of another company, then
	 * the slip summary, at least one row, a zero difference, tax totals within MIN and MAX, and at
	 * least one login-company row. The first failure shows a message, focuses a field and returns
	 * false.
	 */
	protected boolean checkSettleSlip() {

		Map<String, String> dateMap = null;

		String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
		String strReversingDate = getCalendarComponentValue(panel.dtReversingDate);

		String strSlipDateFirst = null;
		String strReversingDateFirst = null;

		// 伝票日付
		if (isNullOrEmptySlipDate()) {
			// isNullOrEmptySlipDate has shown its own message.
			return false;
		}

		// 振戻日付
		if ("".equals(strReversingDate)) {
			// The reversing date is required.
			super.showMessage(panel, "W00034", new Object[] { "C01189" });
			panel.dtReversingDate.requestTextFocus();
			return false;
		}

		// チェック対象日付の整合性チェック
		dateMap = checkSlipDate();

		// チェック不可
		if (dateMap == null) {
			// null means the check request threw, so registration cannot go on.
			super.showMessage(panel, "W00138", new Object[] {});
			panel.dtSlipDate.requestTextFocus();
			return false;
		}

		// 会社の会計期間Cls以前不可
		if ("wrong".equals(dateMap.get("close"))) {
			// The server marks each failed rule with "wrong": close, fiscal and monthDay each have
			// their own message and return focus to the slip date.
			super.showMessage(panel, "W00138", new Object[] {});
			panel.dtSlipDate.requestTextFocus();
			return false;
		}
		// 部門の会計期間以前不可
		if ("wrong".equals(dateMap.get("fiscal"))) {
			super.showMessage(panel, "W00139", new Object[] {});
			panel.dtSlipDate.requestTextFocus();
			return false;
		}
		// 部門の決算日以前不可
		if ("wrong".equals(dateMap.get("monthDay"))) {
			super.showMessage(panel, "W00140", new Object[] {});
			panel.dtSlipDate.requestTextFocus();
			return false;
		}

		// Both dates are moved to the first day of their month, so only the months are compared
		// below.
		strSlipDateFirst = DateUtil.toYMDString(DateUtil.getFirstDate(panel.dtSlipDate.getValue()));
		strReversingDateFirst = DateUtil.toYMDString(DateUtil.getFirstDate(panel.dtReversingDate.getValue()));

		// 振戻日が伝票日付よりも過去の場合（ただし伝票日付＝振戻日は可）
		if (Util.isSmallerThen(strReversingDateFirst, strSlipDateFirst)) {

			// When the reversing month start is smaller than the slip month start, the slip is
			// rejected with W00145 unless the server's equalsFlag is "equals" and both full date
			// strings are equal.
			if (!"equals".equals(Util.avoidNull(dateMap.get("equalsFlag")))) {
				super.showMessage(panel, "W00145", new Object[] {});
				panel.dtReversingDate.requestTextFocus();
				return false;
			} else {
				if (!strReversingDate.equals(strSlipDate)) {
					super.showMessage(panel, "W00145", new Object[] {});
					panel.dtReversingDate.requestTextFocus();
					return false;
				}
			}
		}

		// 会社の振戻日CLS以前に振戻日付を設定できない
		if (dateMap != null) {
			// closeReversing "wrong" rejects a reversing date the server does not accept for the
			// company.
			if ("wrong".equals(dateMap.get("closeReversing"))) {
				super.showMessage(panel, "W00146", new Object[] {});
				panel.dtReversingDate.requestTextFocus();
				return false;
			}
		}

		Vector spreadData = panel.getDs().getCells();

		// 明細のループ(ログイン会社以外の計上会社をチェック対象とする)
		for (int count = 0; count < spreadData.size(); count++) {
			// 会社コード
			String appropriateKaiCode = (String) ((Vector) spreadData.get(count)).get(0);

			// ログイン会社以外の場合
			if (!appropriateKaiCode.equals(super.getLoginUserCompanyCode())) {

				// 計上会社での日付の整合性チェック
				dateMap = checkTransferSlipDate(appropriateKaiCode);

				// チェック不可
				if (dateMap == null) {
					// For each row whose company differs from the login company, the same checks
					// run against that company through checkTransferSlipDate, with one server
					// request per such row.
					super.showMessage(panel, "W00138", new Object[] {});
					panel.dtSlipDate.requestTextFocus();
					return false;
				}

				// 会社の会計期間Cls以前不可
				if ("wrong".equals(dateMap.get("close"))) {
					super.showMessage(panel, "W00138", new Object[] {});
					panel.dtSlipDate.requestTextFocus();
					return false;
				}
				// 部門の会計期間以前不可
				if ("wrong".equals(dateMap.get("fiscal"))) {
					super.showMessage(panel, "W00139", new Object[] {});
					panel.dtSlipDate.requestTextFocus();
					return false;
				}
				// 部門の決算日以前不可
				if ("wrong".equals(dateMap.get("monthDay"))) {
					super.showMessage(panel, "W00140", new Object[] {});
					panel.dtSlipDate.requestTextFocus();
					return false;
				}

				strSlipDateFirst = DateUtil.toYMDString(DateUtil.getFirstDate(panel.dtSlipDate.getValue()));
				strReversingDateFirst = DateUtil
					.toYMDString(DateUtil.getFirstDate(panel.dtReversingDate.getValue()));

				// 振戻日が伝票日付よりも過去の場合（ただし伝票日付＝振戻日は可）
				if (Util.isSmallerThen(strReversingDateFirst, strSlipDateFirst)) {

					if (!"equals".equals(Util.avoidNull(dateMap.get("equalsFlag")))) {

						super.showMessage(panel, "W00145", new Object[] {});
						panel.dtReversingDate.requestTextFocus();

						return false;

					} else {
						if (!strReversingDate.equals(strSlipDate)) {
							super.showMessage(panel, "W00145", new Object[] {});
							panel.dtReversingDate.requestTextFocus();
							return false;
						}
					}

				}

				// 会社の振戻日CLS以前に振戻日付を設定できない
				if (dateMap != null) {
					if ("wrong".equals(dateMap.get("closeReversing"))) {
						super.showMessage(panel, "W00146", new Object[] {});
						panel.dtReversingDate.requestTextFocus();
						return false;
					}
				}
			}
		}

		// 伝票摘要
		if (Util.isNullOrEmpty(panel.txtSlipOutLine.getText())) {
			// The slip summary text is required; its code is not checked here.
			super.showMessage(panel, "I00002", new Object[] { "C00569" });
			panel.txtSlipOutLine.requestFocus();
			return false;
		}

		Vector<Vector> rowData = panel.getDs().getCells();

		// 明細行が0の場合はエラー
		if (rowData.size() == 0) {
			// A slip without rows is rejected.
			super.showMessage(panel, "I00002", new Object[] { "C01766" });
			panel.ctrlAppropriateDepartment.requestTextFocus();
			return false;
		}

		// 貸借の差額が0以外ならエラー
		if (!isZeroNumDifference()) {
			// isZeroNumDifference recomputes the balance from the stored rows only, not from the
			// detail area.
			super.showMessage(panel, "W00121", new Object[] {});
			panel.ctrlAppropriateDepartment.requestTextFocus();
			return false;
		}

		BigDecimal taxDR = BigDecimal.ZERO;
		BigDecimal taxCR = BigDecimal.ZERO;

		// 金額最大値チェック
		for (Vector cell : rowData) {
			// Each side's tax is summed from position 19 with commas removed; rows without tax are
			// skipped.
			if (Util.isNullOrEmpty(cell.get(19))) {
				continue;
			}

			if ("0".equals(cell.get(53))) {
				taxDR = taxDR.add(new BigDecimal(((String) cell.get(19)).replaceAll(",", "")));
			} else {
				taxCR = taxCR.add(new BigDecimal(((String) cell.get(19)).replaceAll(",", "")));
			}
		}

		// Each side's tax total must lie between MIN and MAX. Example: a debit tax total of
		// 10,000,000,000,000 exceeds MAX and is rejected with W00292.
		if (taxDR.compareTo(MIN) == -1 || taxDR.compareTo(MAX) == 1 || taxCR.compareTo(MIN) == -1
			|| taxCR.compareTo(MAX) == 1) {
			super.showMessage(panel, "W00292", new Object[] {});
			panel.ctrlAppropriateDepartment.requestTextFocus();
			return false;
		}

		// At least one row must belong to the login company.
		if (!chkLoginKaiCodeByDetailData()) {
			super.showMessage(panel, "W00122", new Object[] {});
			panel.ctrlAppropriateDepartment.requestTextFocus();
			return false;
		}

		return true;

	}

	/**
	 * Asks the servlet to check slip and reversing dates for the login company, sending the
	 * CMP_KISYU value stored in mapInitDetailData.
	 */
	protected Map<String, String> checkSlipDate() {

		try {
			addSendValues("flag", "checkSlipDate");
			addSendValues("kaiCode", super.getLoginUserCompanyCode());

			String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
			addSendValues("slipDate", strSlipDate);

			String strReversingDate = getCalendarComponentValue(panel.dtReversingDate);
			addSendValues("reversingDate", strReversingDate);

			addSendValues("cmpKisyu", mapInitDetailData.get("CMP_KISYU"));

			// 決算仕訳
			if (panel.chkClosingEntry.isSelected()) {
				// With a closing entry the stage text is sent as well.
				addSendValues("chkClosingEntry", "1");
				// 決算何次か
				addSendValues("numClosingAccountsStage", Util.avoidNull(panel.numClosingAccountsStage.getText()));
			} else {
				addSendValues("chkClosingEntry", "0");
			}

			// 伝票日付の整合性チェック依頼
			request(TARGET_SERVLET);

			// サーバーサイドからの結果を取得
			return getResult();

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
			// An IOException is reported and gives null, which checkSettleSlip treats as a failed
			// check.
			return null;
		}
	}

	/**
	 * Same request as checkSlipDate, but for the given row company.
	 */
	protected Map<String, String> checkTransferSlipDate(String appropriateKaiCode) {
		try {
			addSendValues("flag", "checkSlipDate");
			addSendValues("kaiCode", Util.avoidNull(appropriateKaiCode));

			String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
			addSendValues("slipDate", strSlipDate);

			String strReversingDate = getCalendarComponentValue(panel.dtReversingDate);
			addSendValues("reversingDate", strReversingDate);

			addSendValues("cmpKisyu", mapInitDetailData.get("CMP_KISYU"));

			// 決算仕訳
			if (panel.chkClosingEntry.isSelected()) {
				addSendValues("chkClosingEntry", "1");
				// 決算何次か
				addSendValues("numClosingAccountsStage", Util.avoidNull(panel.numClosingAccountsStage.getText()));
			} else {
				addSendValues("chkClosingEntry", "0");
			}

			// 伝票日付の整合性チェック依頼
			request(TARGET_SERVLET);

			// サーバーサイドからの結果を取得
			return getResult();

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
			return null;
		}
	}

	/**
	 * Returns true at the first row whose position 0 equals the login company; no data source or
	 * no such row gives false.
	 */
	protected boolean chkLoginKaiCodeByDetailData() {
		// ログイン会社
		String strLoginKaiCode = Util.avoidNull(super.getLoginUserCompanyCode());

		Vector spreadData = panel.getDs().getCells();

		if (spreadData != null) {

			Vector rowData = null;

			for (int count = 0; count < spreadData.size(); count++) {

				rowData = (Vector) spreadData.get(count);

				if (strLoginKaiCode.equals(rowData.get(0))) {
					return true;
				}

			}

		} else {
			return false;
		}

		return false;

	}

	/**
	 * Resets the header fields a new or loaded slip must not inherit; slip date and reversing date
	 * are left to the callers.
	 */
	protected void clearHeader() {
		// 伝票番号
		panel.ctrlSlipNumber.setValue("");
		// 伝票修正回数
		panel.numNumberOfSlipModify.setValue("0");
		// 証憑番号
		panel.ctrlEvidenceNumber.setValue("");
		// 伝票摘要コード
		panel.txtSlipOutLineCode.setValue("");
		// 伝票摘要
		panel.txtSlipOutLine.setValue("");
		// 決算仕訳 チェックボックス
		panel.chkClosingEntry.setSelected(false);
		// 決算の何次か
		panel.numClosingAccountsStage.setValue("0");
	}

	/**
	 * Clears the values of the detail area. Only the non-accounting fields are made editable here;
	 * the other fields' editability is set by initDetailData or changedDetailItem.
	 */
	protected void clearDetail() {
		// 科目
		panel.ctrlItemUnit.clearCode();
		// 行摘要コード
		panel.txtRowMemoCode.setValue("");
		// 行摘要
		panel.txtRowMemo.setValue("");
		// 発生日
		setCalendarComponent(panel.dtOccurrenceDate, null, false);
		// 通貨コード
		panel.txtCurrencyCode.setValue("");

		// 消費税区分コード
		panel.ctrlTaxDivision.setValue("");
		// 消費税区分名称
		panel.ctrlTaxDivision.setNoticeValue("");
		// 消費税率
		panel.numDtlRate.setValue("");
		// 入力金額
		panel.numDtlInputAmount.setValue("");
		// 消費税額
		panel.numDtlTaxAmount.setValue("");
		// 税抜金額
		panel.numDtlBaseAmount.setValue("");

		// 得意先コード 名称
		panel.ctrlCustomer.setValue("");
		panel.ctrlCustomer.setNoticeValue("");

		// 社員
		panel.ctrlEmployee.setValue("");
		panel.ctrlEmployee.setNoticeValue("");
		// 管理1
		panel.ctrlManagement1.setValue("");
		panel.ctrlManagement1.setNoticeValue("");
		// 管理2
		panel.ctrlManagement2.setValue("");
		panel.ctrlManagement2.setNoticeValue("");
		// 管理3
		panel.ctrlManagement3.setValue("");
		panel.ctrlManagement3.setNoticeValue("");
		// 管理4
		panel.ctrlManagement4.setValue("");
		panel.ctrlManagement4.setNoticeValue("");
		// 管理5
		panel.ctrlManagement5.setValue("");
		panel.ctrlManagement5.setNoticeValue("");
		// 管理6
		panel.ctrlManagement6.setValue("");
		panel.ctrlManagement6.setNoticeValue("");
		// 非会計明細1
		panel.ctrlNonAccountingDetail.setEditableHm1(true);
		panel.ctrlNonAccountingDetail.setHm1Value("");
		// 非会計明細2
		panel.ctrlNonAccountingDetail.setEditableHm2(true);
		panel.ctrlNonAccountingDetail.setHm2Value("");
		// 非会計明細3
		panel.ctrlNonAccountingDetail.setEditableHm3(true);
		panel.ctrlNonAccountingDetail.setHm3Value("");

	}

	/**
	 * 画面上の全コンポーネントを非活性にする
	 */
	protected void disabledAll() {

		// Used when the init request reports an error: every button and field is disabled so the
		// slip cannot be used.
		panel.btnNewSlip.setEnabled(false);
		panel.btnModifySlip.setEnabled(false);
		panel.btnCopySlip.setEnabled(false);
		panel.btnDeleteSlip.setEnabled(false);
		panel.btnSettleSlip.setEnabled(false);
		panel.btnJournalDictionary.setEnabled(false);

		// Both dates are cleared and their calendars disabled.
		setCalendarComponent(panel.dtSlipDate, null, false);
		setCalendarComponent(panel.dtReversingDate, null, false);

		// 伝票番号
		panel.ctrlSlipNumber.setEditable(false);
		// 伝票修正回数
		panel.numNumberOfSlipModify.setEditable(false);
		// 証憑番号
		panel.ctrlEvidenceNumber.setEditable(false);
		// 伝票摘要コード
		panel.txtSlipOutLineCode.setEditable(false);
		panel.btnSlipOutLine.setEnabled(false);
		// 伝票摘要
		panel.txtSlipOutLine.setEditable(false);
		// 伝票出力停止
		panel.chkPrintSlipStop.setEnabled(false);
		// 決算仕訳
		panel.chkClosingEntry.setEnabled(false);
		// 決算の何次か
		panel.numClosingAccountsStage.setEditable(false);
		// The closing stage field is hidden as well.
		panel.numClosingAccountsStage.setVisible(false);
		// 表示設定
		panel.btnDisplaySetting.setEnabled(false);
		// 新規
		panel.btnNewRow.setEnabled(false);
		// コピー
		panel.btnCopyRow.setEnabled(false);
		// 削除
		panel.btnDeleteRow.setEnabled(false);
		// 決定
		panel.btnSettleRow.setEnabled(false);
		// 上へ
		panel.btnUp.setEnabled(false);
		// 下へ
		panel.btnDown.setEnabled(false);
		// 会社
		panel.ctrlAppropriateCompany.setEditable(false);
		// Code fields become read-only and their lookup buttons disabled, so neither typing nor
		// dialogs can change them.
		panel.ctrlAppropriateCompany.getButton().setEnabled(false);
		// 部門
		panel.ctrlAppropriateDepartment.setEditable(false);
		panel.ctrlAppropriateDepartment.getButton().setEnabled(false);
		// 科目
		panel.ctrlItemUnit.getTItemField().getButton().setEnabled(false);
		panel.ctrlItemUnit.getTItemField().setEditable(false);
		// 補助
		panel.ctrlItemUnit.getTSubItemField().getButton().setEnabled(false);
		panel.ctrlItemUnit.getTSubItemField().setEditable(false);

		panel.ctrlItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
		panel.ctrlItemUnit.getTBreakDownItemField().setEditable(false);
		// 行摘要
		panel.btnRowMemo.setEnabled(false);
		panel.txtRowMemoCode.setEditable(false);
		panel.txtRowMemo.setEditable(false);
		// 発生日
		setCalendarComponent(panel.dtOccurrenceDate, null, false);

		// 通貨
		panel.btnCurrency.setEnabled(false);
		panel.txtCurrencyCode.setEditable(false);
		// 消費税区分
		panel.ctrlTaxDivision.getButton().setEnabled(false);
		panel.ctrlTaxDivision.setEditable(false);
		// 消費税率
		panel.numDtlRate.setEditable(false);
		// 借方
		panel.rdoDebit.setEnabled(false);
		// 貸方
		panel.rdoCredit.setEnabled(false);
		// 税込
		panel.rdoTaxInclusive.setEnabled(false);
		// 税抜
		panel.rdoTaxExclusive.setEnabled(false);
		// 入力金額
		panel.numDtlInputAmount.setEditable(false);
		// 消費税額
		panel.numDtlTaxAmount.setEditable(false);
		// 税抜金額
		panel.numDtlBaseAmount.setEditable(false);
		// 得意先
		panel.ctrlCustomer.getButton().setEnabled(false);
		panel.ctrlCustomer.setEditable(false);

		panel.ctrlEmployee.getButton().setEnabled(false);
		panel.ctrlEmployee.setEditable(false);
		// 管理1
		panel.ctrlManagement1.getButton().setEnabled(false);
		panel.ctrlManagement1.setEditable(false);
		// 管理2
		panel.ctrlManagement2.getButton().setEnabled(false);
		panel.ctrlManagement2.setEditable(false);
		// 管理3
		panel.ctrlManagement3.getButton().setEnabled(false);
		panel.ctrlManagement3.setEditable(false);
		// 管理4
		panel.ctrlManagement4.getButton().setEnabled(false);
		panel.ctrlManagement4.setEditable(false);
		// 管理5
		panel.ctrlManagement5.getButton().setEnabled(false);
		panel.ctrlManagement5.setEditable(false);
		// 管理6
		panel.ctrlManagement6.getButton().setEnabled(false);
		panel.ctrlManagement6.setEditable(false);
		// 非会計明細1
		panel.ctrlNonAccountingDetail.setEditableHm1(false);
		// 非会計明細2
		panel.ctrlNonAccountingDetail.setEditableHm2(false);
		// 非会計明細3
		panel.ctrlNonAccountingDetail.setEditableHm3(false);

		// 借方計
		panel.numDrAmountTotal.setNumberValue(0);
		// 借方計（税抜）
		panel.numDrTaxExAmountTotal.setNumberValue(0);
		// 貸方計
		panel.numCrAmountTotal.setNumberValue(0);
		// 貸方計（税抜）
		panel.numCrTaxExAmountTotal.setNumberValue(0);
		// 差額
		panel.numDiffAmount.setNumberValue(0);

		// 明細一覧クリア
		setSwkDtlTable(new ArrayList<String[]>());

	}

	/**
	 * 画面の入力値から仕訳ヘッダデータを作成する
	 */
	protected String[] getGlSwkHdrData() {

		// The header is a positional array of 36 strings; its order must match what the servlet
		// and checkSlip read, and most positions hold fixed values.
		String[] glSwkHdr = new String[36];

		// Positions 0 to 3 are the login company, slip date, slip number (empty for a new slip)
		// and evidence number text.
		glSwkHdr[0] = getLoginUserCompanyCode();
		glSwkHdr[1] = getCalendarComponentValue(panel.dtSlipDate);
		glSwkHdr[2] = Util.avoidNull(panel.ctrlSlipNumber.getValue());
		glSwkHdr[3] = Util.avoidNull(panel.ctrlEvidenceNumber.getField().getText());
		glSwkHdr[4] = "";
		glSwkHdr[5] = "";
		glSwkHdr[6] = "";
		glSwkHdr[7] = "";
		glSwkHdr[8] = "";
		glSwkHdr[9] = "";
		glSwkHdr[10] = "0";

		// Position 11 holds the same data division "14" used by the lookups of this screen.
		glSwkHdr[11] = "14";
		// Positions 12 and 20 both take DEP_CODE, and 19 takes EMP_CODE, from the init result in
		// CMP_MST_MAP rather than from the rows.
		glSwkHdr[12] = Util.avoidNull(CMP_MST_MAP.get("DEP_CODE"));
		glSwkHdr[13] = Util.avoidNull(panel.txtSlipOutLineCode.getText());
		glSwkHdr[14] = Util.avoidNull(panel.txtSlipOutLine.getText());
		glSwkHdr[15] = "";
		glSwkHdr[16] = "1";
		glSwkHdr[17] = "";
		glSwkHdr[18] = "";
		glSwkHdr[19] = (String) CMP_MST_MAP.get("EMP_CODE");
		glSwkHdr[20] = (String) CMP_MST_MAP.get("DEP_CODE");
		glSwkHdr[21] = "";
		glSwkHdr[22] = "0";

		// Position 23 is the closing stage when closing entry is ticked, else "0"; getSwkDtlData
		// writes the same value at row position 33.
		if (panel.chkClosingEntry.isSelected()) {
			glSwkHdr[23] = panel.numClosingAccountsStage.getText();
		} else {
			glSwkHdr[23] = "0";
		}

		glSwkHdr[24] = "";
		glSwkHdr[25] = "";
		// Positions 26 and 27 record the program and the user.
		glSwkHdr[26] = programId;
		glSwkHdr[27] = super.getLoginUserID();
		glSwkHdr[28] = "";
		glSwkHdr[29] = "0";
		glSwkHdr[30] = "0";
		glSwkHdr[31] = "GL";
		glSwkHdr[32] = "014";
		// Position 33 is the slip's update count, 0 for a new slip; position 35 below is the
		// reversing date.
		glSwkHdr[33] = Util.avoidNull(panel.numNumberOfSlipModify.getValue());
		glSwkHdr[34] = "0";
		// 振戻日
		glSwkHdr[35] = Util.avoidNull(getCalendarComponentValue(panel.dtReversingDate));

		return glSwkHdr;
	}

    /**
     * Turns one stored table row into the 56-position detail array sent for registration; most
     * positions copy a column of the row vector laid out by getDetailData.
     */
    protected String[] getSwkDtlData(Vector<String> cell) {
        String[] swkDtl = new String[56];
        swkDtl[0] = getLoginUserCompanyCode();
        swkDtl[1] = getCalendarComponentValue(panel.dtSlipDate);
        swkDtl[2] = Util.avoidNull(panel.ctrlSlipNumber.getValue());
        swkDtl[3] = "";
        swkDtl[4] = "";
        swkDtl[5] = "";
        swkDtl[6] = panel.ctrlEvidenceNumber.getField().getText();
        // Position 7 is the side (row position 53); 8 to 11 are the item, sub item, breakdown and
        // department codes.
        swkDtl[7] = cell.get(53);
        swkDtl[8] = cell.get(4);
        swkDtl[9] = cell.get(6);
        swkDtl[10] = cell.get(8);
        swkDtl[11] = cell.get(2);
        swkDtl[12] = cell.get(45);
        // Position 13 is the base-currency amount from column 14 with thousands separators
        // removed.
        swkDtl[13] = cell.get(14).replaceAll(",", "");
        String kaiCode = cell.get(0).toString();
        String curCode = cell.get(15).toString();
        // A blank rate, as in base-currency rows, counts as 1.
        double rate = Double.valueOf(Util.isNullOrEmpty(cell.get(16).toString()) ? "1" : cell.get(16).toString()
            .replaceAll(",", ""));
        // The occurrence date is used for conversion; without one, the slip date with time is
        // used.
        String date = Util.isNullOrEmpty(cell.get(40).toString()) ?
            DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()) : cell.get(40).toString();
        String amount = convertBlankStringToZero(cell.get(19).replaceAll(",", ""));
        // Position 14 is the tax amount in base currency: convertForeign returns it unchanged for
        // a base-currency row and otherwise asks the server, one request per foreign row.
        swkDtl[14] = convertForeign(amount, rate, date, curCode, kaiCode);
        swkDtl[15] = cell.get(11);
        swkDtl[16] = cell.get(13).replaceAll("%", "");
        swkDtl[17] = cell.get(22);
        // A row without its own row summary inherits the slip summary text.
        String gyoTek = Util.isNullOrEmpty(cell.get(23)) ? Util.avoidNull(panel.txtSlipOutLine.getText()) : cell
            .get(23);
        swkDtl[18] = gyoTek;
        // Positions 19 to 26 are the customer, employee and management 1 to 6 codes; 27 to 29 the
        // three non-accounting values.
        swkDtl[19] = cell.get(24);
        swkDtl[20] = cell.get(26);
        swkDtl[21] = cell.get(28);
        swkDtl[22] = cell.get(30);
        swkDtl[23] = cell.get(32);
        swkDtl[24] = cell.get(34);
        swkDtl[25] = cell.get(36);
        swkDtl[26] = cell.get(38);
        swkDtl[27] = cell.get(41);
        swkDtl[28] = cell.get(42);
        swkDtl[29] = cell.get(43);
        swkDtl[30] = "0";
        swkDtl[31] = "14";
        swkDtl[32] = "1";
        if (panel.chkClosingEntry.isSelected()) {
            swkDtl[33] = panel.numClosingAccountsStage.getText();
        } else {
            swkDtl[33] = "0";
        }
        // When exactly one row exists on the opposite side, take it as the counterpart
        Vector<Vector<String>> cells = panel.getDs().getCells();
        Vector<String> rowData = null;
        // The loop counts rows on the other side and remembers the index of the last one;
        // positions 34 to 37 are filled from it only when there is exactly one. Example: one debit
        // and two credits give each credit the debit's item, sub item, breakdown and department,
        // while the debit's positions stay unset.
        if ("0".equals(cell.get(53))) {
            int countTmp = 0;
            int rowNum = 0;
            for (int j = 0; j < cells.size(); j++) {
                rowData = cells.get(j);
                if ("1".equals(rowData.get(53))) {
                    countTmp = countTmp + 1;
                    rowNum = j;
                }
            }
            if (countTmp == 1) {
                rowData = cells.get(rowNum);
                swkDtl[34] = rowData.get(4);
                swkDtl[35] = rowData.get(6);
                swkDtl[36] = rowData.get(8);
                swkDtl[37] = rowData.get(2);
            }
        } else if ("1".equals(cell.get(53))) {
            int countTmp = 0;
            int rowNum = 0;
            for (int j = 0; j < cells.size(); j++) {
                rowData = cells.get(j);
                if ("0".equals(rowData.get(53))) {
                    countTmp = countTmp + 1;
                    rowNum = j;
                }
            }
            if (countTmp == 1) {
                rowData = cells.get(rowNum);
                swkDtl[34] = rowData.get(4);
                swkDtl[35] = rowData.get(6);
                swkDtl[36] = rowData.get(8);
                swkDtl[37] = rowData.get(2);
            }
        }
        // Hidden column 63, carried over from loaded rows and empty for rows entered here.
        swkDtl[38] = cell.get(63);
        swkDtl[39] = "";
        swkDtl[40] = programId;
        swkDtl[41] = getLoginUserID();
        // Position 42 is the row's own company, which settleSlip compares with the login company;
        // 43 the currency; 44 the rate, "1" when blank; 45 the input amount.
        swkDtl[42] = cell.get(0);
        swkDtl[43] = cell.get(15);
        swkDtl[44] = "".equals(cell.get(16)) ? "1" : cell.get(16).replaceAll(",", "");
        swkDtl[45] = cell.get(44).replaceAll(",", "");
        swkDtl[46] = "0";
        // Position 47 keeps the tax amount in the row's currency, next to the converted value at
        // 14.
        swkDtl[47] = cell.get(19).replaceAll(",", "");
        swkDtl[48] = "";
        swkDtl[49] = "";
        swkDtl[50] = "";
        swkDtl[51] = "";
        swkDtl[52] = "";
        swkDtl[53] = cell.get(40);
        // Hidden column 74 overrides "014", which is written otherwise and matches header position
        // 32.
        if (Util.isNullOrEmpty(cell.get(74))) {
            swkDtl[54] = "014";
        } else {
            swkDtl[54] = cell.get(74);
        }
        return swkDtl;
    }

    /**
     * Builds a table row from the detail area. Layout: 0-9 company, department, item, sub item and
     * breakdown as code/name pairs; 10 tax kind label; 11-13 tax code, name and rate; 14 base
     * amount; 15-16 currency and rate; 17-18 debit input and base amounts; 19 tax; 20-21 credit
     * amounts; 22-23 row summary; 24-39 customer, employee and management pairs; 40 occurrence
     * date; 41-43 non-accounting values; 44 input amount; 45 tax kind code; 53 side; 75 decimals;
     * then flags.
     */
    protected Vector<String> getDetailData() {
        Vector<String> nowRow = new Vector<String>();
        nowRow.add(0, panel.ctrlAppropriateCompany.getValue());
        nowRow.add(1, panel.ctrlAppropriateCompany.getNoticeValue());

        nowRow.add(2, panel.ctrlAppropriateDepartment.getValue());
        nowRow.add(3, panel.ctrlAppropriateDepartment.getNoticeValue());

        nowRow.add(4, panel.ctrlItemUnit.getTItemField().getValue());
        nowRow.add(5, panel.ctrlItemUnit.getTItemField().getNoticeValue());
        nowRow.add(6, panel.ctrlItemUnit.getTSubItemField().getValue());
        nowRow.add(7, panel.ctrlItemUnit.getTSubItemField().getNoticeValue());
        nowRow.add(8, panel.ctrlItemUnit.getTBreakDownItemField().getValue());
        nowRow.add(9, panel.ctrlItemUnit.getTBreakDownItemField().getNoticeValue());

        // A taxKbn other than empty or "2" takes its label from the radio buttons; otherwise the
        // label is word C01971. Position 45 below follows the same rule with codes "0", "1" and
        // "2".
        if (!"".equals(taxKbn) && !"2".equals(taxKbn)) {
            if (panel.rdoTaxExclusive.isSelected()) {
                nowRow.add(10, getWord("C00337"));
            } else if (panel.rdoTaxInclusive.isSelected()) {
                nowRow.add(10, getWord("C00023"));
            }
        } else {
            nowRow.add(10, getWord("C01971"));
        }

        nowRow.add(11, panel.ctrlTaxDivision.getValue());
        nowRow.add(12, panel.ctrlTaxDivision.getNoticeValue());
        // The rate is stored with a percent sign and then reset to "0.0", so a second call without
        // a new rate lookup stores "0.0%".
        nowRow.add(13, taxRate + "%");
        taxRate = "0.0";
        nowRow.add(14, getFormattedNumber(panel.numDtlBaseAmount.getValue(),
            baseCurrencyNumberFormat));
        nowRow.add(15, panel.txtCurrencyCode.getValue());
        // A base-currency row has a blank rate; setDetailDataByCurrentRow and getSwkDtlData read
        // blank as 1.
        if (baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
            nowRow.add(16, "");
        } else {
            nowRow.add(16, getFormattedNumber(panel.numDtlRate.getValue().replaceAll(",", ""), rateFormat));
        }

        // Only one side's amount columns are filled. Example: a debit of 1000 in the base currency
        // gets 17 empty and 18 as 1,000 in the base format, while 20 and 21 stay empty.
        if (panel.rdoDebit.isSelected()) {
            if (baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
                nowRow.add(17, "");
            } else {
                nowRow.add(17, getFormattedNumber(panel.numDtlInputAmount.getValue(), rowCurrencyNumberFormat));
            }
            nowRow.add(18, getFormattedNumber(panel.numDtlBaseAmount.getValue(), baseCurrencyNumberFormat));
        } else {

            nowRow.add(17, "");
            nowRow.add(18, "");
        }

        // The tax amount uses the row currency's format, not the base format.
        nowRow.add(19, getFormattedNumber(panel.numDtlTaxAmount.getValue(), rowCurrencyNumberFormat));

        if (panel.rdoCredit.isSelected()) {
            if (baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
                nowRow.add(20, "");
            } else {
                nowRow.add(20, getFormattedNumber(panel.numDtlInputAmount.getValue(), rowCurrencyNumberFormat));
            }
            nowRow.add(21, getFormattedNumber(panel.numDtlBaseAmount.getValue(), baseCurrencyNumberFormat));

        } else {
            nowRow.add(20, "");
            nowRow.add(21, "");
        }


        nowRow.add(22, panel.txtRowMemoCode.getValue());
        nowRow.add(23, panel.txtRowMemo.getText());
        nowRow.add(24, panel.ctrlCustomer.getValue());
        nowRow.add(25, panel.ctrlCustomer.getNoticeValue());
        nowRow.add(26, panel.ctrlEmployee.getValue());
        nowRow.add(27, panel.ctrlEmployee.getNoticeValue());
        nowRow.add(28, panel.ctrlManagement1.getValue());
        nowRow.add(29, panel.ctrlManagement1.getNoticeValue());
        nowRow.add(30, panel.ctrlManagement2.getValue());
        nowRow.add(31, panel.ctrlManagement2.getNoticeValue());
        nowRow.add(32, panel.ctrlManagement3.getValue());
        nowRow.add(33, panel.ctrlManagement3.getNoticeValue());
        nowRow.add(34, panel.ctrlManagement4.getValue());
        nowRow.add(35, panel.ctrlManagement4.getNoticeValue());
        nowRow.add(36, panel.ctrlManagement5.getValue());
        nowRow.add(37, panel.ctrlManagement5.getNoticeValue());
        nowRow.add(38, panel.ctrlManagement6.getValue());
        nowRow.add(39, panel.ctrlManagement6.getNoticeValue());
        nowRow.add(40, getCalendarComponentValue(panel.dtOccurrenceDate));

        String hm1 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm1Value());
        // When getHmDivision1 returns 3 the value is read from the date component, with hours and
        // minutes when that calendar is of type 5; otherwise the text is stored. Items 2 and 3
        // follow the same rule.
        if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
            nowRow.add(41, Util.isNullOrEmpty(hm1) ? "" : getCalendarComponentHMValue(panel.ctrlNonAccountingDetail
                .getHm1Date()));
        } else {
            nowRow.add(41, Util.isNullOrEmpty(hm1) ? "" : hm1);
        }

        String hm2 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm2Value());
        if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
            nowRow.add(42, Util.isNullOrEmpty(hm2) ? "" : getCalendarComponentHMValue(panel.ctrlNonAccountingDetail
                .getHm2Date()));
        } else {
            nowRow.add(42, Util.isNullOrEmpty(hm2) ? "" : hm2);
        }

        String hm3 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm3Value());
        if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
            nowRow.add(43, Util.isNullOrEmpty(hm3) ? "" : getCalendarComponentHMValue(panel.ctrlNonAccountingDetail
                .getHm3Date()));
        } else {
            nowRow.add(43, Util.isNullOrEmpty(hm3) ? "" : hm3);
        }

        // Position 44 always holds the input amount, whatever the side.
        nowRow.add(44, getFormattedNumber(panel.numDtlInputAmount.getValue(), rowCurrencyNumberFormat));

        if (!"".equals(taxKbn) && !"2".equals(taxKbn)) {
            if (panel.rdoTaxExclusive.isSelected()) {
                nowRow.add(45, "0");
            } else if (panel.rdoTaxInclusive.isSelected()) {
                nowRow.add(45, "1");
            }
        } else {
            nowRow.add(45, "2");
        }

        // A row that is not being edited gets the login company at 46 and empty hidden columns 47
        // to 74; an edited row keeps those positions from the stored row at rowFlag, so values
        // loaded from the server survive the edit.
        if (!"edt".equals(rowOperation)) {
            nowRow.add(46, getLoginUserCompanyCode());
            nowRow.add(47, "");
            nowRow.add(48, "");
            nowRow.add(49, "");
            nowRow.add(50, "");
            nowRow.add(51, "");
            nowRow.add(52, "");

            // Position 53 is "0" for debit, "1" for credit and "2" when neither radio is selected.
            if (panel.rdoDebit.isSelected()) {
                nowRow.add(53, "0");
            } else if (panel.rdoCredit.isSelected()) {
                nowRow.add(53, "1");
            } else {
                nowRow.add(53, "2");
            }

            nowRow.add(54, "");
            nowRow.add(55, "");
            nowRow.add(56, "");
            nowRow.add(57, "");
            nowRow.add(58, "");
            nowRow.add(59, "");
            nowRow.add(60, "");
            nowRow.add(61, "");
            nowRow.add(62, "");
            nowRow.add(63, "");
            nowRow.add(64, "");
            nowRow.add(65, "");
            nowRow.add(66, "");
            nowRow.add(67, "");
            nowRow.add(68, "");
            nowRow.add(69, "");
            nowRow.add(70, "");
            nowRow.add(71, "");
            nowRow.add(72, "");
            nowRow.add(73, "");
            nowRow.add(74, "");
            // Position 75 is the row's decimal count, the same position setSwkDtlTable reads from
            // server rows.
            nowRow.add(75, rowCurrencyCurDec);

            // Pattern rows have 79 positions with the flags at 76 to 78; all other rows have 81
            // positions, with 76 and 77 empty and the flags at 78 to 80.
            if ("journalDictionary".equals(operation)) {
                nowRow.add(76, hmFlg1);
                nowRow.add(77, hmFlg2);
                nowRow.add(78, hmFlg3);
            } else {
                nowRow.add(76, "");
                nowRow.add(77, "");
                nowRow.add(78, hmFlg1);
                nowRow.add(79, hmFlg2);
                nowRow.add(80, hmFlg3);
            }
        } else {
            @SuppressWarnings("unchecked")
            Vector<Vector<String>> cells = panel.getDs().getCells();

            @SuppressWarnings("unchecked")
            Vector<String> row = cells.get(rowFlag);

            // Copied through avoidNull, so a null stored value becomes an empty string.
            nowRow.add(46, Util.avoidNull(row.get(46)));
            nowRow.add(47, Util.avoidNull(row.get(47)));
            nowRow.add(48, Util.avoidNull(row.get(48)));
            nowRow.add(49, Util.avoidNull(row.get(49)));
            nowRow.add(50, Util.avoidNull(row.get(50)));
            nowRow.add(51, Util.avoidNull(row.get(51)));
            nowRow.add(52, Util.avoidNull(row.get(52)));

            if (panel.rdoDebit.isSelected()) {
                nowRow.add(53, "0");
            } else if (panel.rdoCredit.isSelected()) {
                nowRow.add(53, "1");
            } else {
                nowRow.add(53, "2");
            }

            nowRow.add(54, Util.avoidNull(row.get(54)));
            nowRow.add(55, Util.avoidNull(row.get(55)));
            nowRow.add(56, Util.avoidNull(row.get(56)));
            nowRow.add(57, Util.avoidNull(row.get(57)));
            nowRow.add(58, Util.avoidNull(row.get(58)));
            nowRow.add(59, Util.avoidNull(row.get(59)));
            nowRow.add(60, Util.avoidNull(row.get(60)));
            nowRow.add(61, Util.avoidNull(row.get(61)));
            nowRow.add(62, Util.avoidNull(row.get(62)));
            nowRow.add(63, Util.avoidNull(row.get(63)));
            nowRow.add(64, Util.avoidNull(row.get(64)));
            nowRow.add(65, Util.avoidNull(row.get(65)));
            nowRow.add(66, Util.avoidNull(row.get(66)));
            nowRow.add(67, Util.avoidNull(row.get(67)));
            nowRow.add(68, Util.avoidNull(row.get(68)));
            nowRow.add(69, Util.avoidNull(row.get(69)));
            nowRow.add(70, Util.avoidNull(row.get(70)));
            nowRow.add(71, Util.avoidNull(row.get(71)));
            nowRow.add(72, Util.avoidNull(row.get(72)));
            nowRow.add(73, Util.avoidNull(row.get(73)));
            nowRow.add(74, Util.avoidNull(row.get(74)));

            nowRow.add(75, rowCurrencyCurDec);

            if ("journalDictionary".equals(operation)) {
                nowRow.add(76, hmFlg1);
                nowRow.add(77, hmFlg2);
                nowRow.add(78, hmFlg3);
            } else {
                nowRow.add(76, "");
                nowRow.add(77, "");
                nowRow.add(78, hmFlg1);
                nowRow.add(79, hmFlg2);
                nowRow.add(80, hmFlg3);
            }
        }
        return nowRow;
    }

    /**
     * Asks the servlet for the row defaults of the company in the company field; returns null
     * without a request when that field is empty.
     */
    protected Map<String, String> getDetailDataByAppropriateCompany(String flag) throws IOException {

        String strFlag = "initByAppropriateCompany";

        String strKaiCode = getLoginUserCompanyCode();
        String strAppropriateKaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
        String strAppropriateName = panel.ctrlAppropriateCompany.getNoticeValue();

        if ("".equals(strAppropriateKaiCode)) return null;

        addSendValues("flag", strFlag);
        addSendValues("pgrId", programId);
        addSendValues("appropriateCompanyFlag", flag);
        addSendValues("appropriateKaiCode", strAppropriateKaiCode);
        addSendValues("baseCurencyCode", baseCurrencyCode);

        // A failed request is reported, and the result of getResult is still returned.
        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }

        Map<String, String> map = getResult();
        // For a company other than the login company the department is always cleared; with flag
        // dialog the company code and name are also taken from the field, replacing what the
        // server returned.
        if (!strKaiCode.equals(strAppropriateKaiCode)) {
            if ("dialog".equals(flag)) {
                map.put("KAI_CODE", strAppropriateKaiCode);
                map.put("KAI_NAME_S", strAppropriateName);
            }
            map.put("DEP_CODE", "");
            map.put("DEP_NAME_S", "");

            return map;
        }
        return map;
    }

    /**
     * Sends every detail value that affects amounts; callers read curRate, decKeta, baseMoney,
     * szeiMoney, taxRate, division, existFlag and ZEI_NAME_S from the answer. operationFlag names
     * the field or dialog that triggered the call.
     */
    protected Map<String, String> getDetailDataByCurCode(String operationFlag) throws IOException {
        String strFlag = "initByCurCode";

        String strAppropriateKaiCode = panel.ctrlAppropriateCompany.getValue();

        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
        String strCurCode = Util.avoidNull(panel.txtCurrencyCode.getValue());
        // The rate is sent without thousands separators.
        String strNumRate = Util.avoidNull(panel.numDtlRate.getValue().replaceAll(",", ""));
        String strOccurDate = getCalendarComponentValue(panel.dtOccurrenceDate);
        String strInputAmount = Util.avoidNull(panel.numDtlInputAmount.getValue());
        String strZeiCode = Util.avoidNull(panel.ctrlTaxDivision.getValue());
        String strCtrlItem = Util.avoidNull(panel.ctrlItemUnit.getTItemField().getValue());
        String strCtrlSubItem = Util.avoidNull(panel.ctrlItemUnit.getTSubItemField().getValue());
        String strUkmCode = Util.avoidNull(panel.ctrlItemUnit.getTBreakDownItemField().getValue());

        String zeiFlag = "";
        // zeiFlag is home while the tax-inclusive radio is selected and foreign otherwise.
        if (panel.rdoTaxInclusive.isSelected()) {
            zeiFlag = "home";
        } else {
            zeiFlag = "foreign";
        }

        addSendValues("flag", strFlag);
        addSendValues("kaiCode", strAppropriateKaiCode);
        addSendValues("curCode", strCurCode);
        addSendValues("numRate", strNumRate);
        addSendValues("slipDate", strSlipDate);
        addSendValues("occurDate", strOccurDate);
        addSendValues("inputAmount", strInputAmount);
        addSendValues("zeiCode", strZeiCode);
        addSendValues("kmkCode", strCtrlItem);
        addSendValues("hkmCode", strCtrlSubItem);
        addSendValues("ukmCode", strUkmCode);
        addSendValues("zeiFlag", zeiFlag);
        addSendValues("baseCurrencyCode", baseCurrencyCode);
        addSendValues("operationFlag", operationFlag);

        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }

        return getResult();
    }

    /**
     * 伝票摘要取得処理呼び出し
     * 
     * @param strSlipTekCode 伝票や明細の摘要コード
     * @param strTekKbn 伝票摘要=0 明細摘要=1
     * @return strSlipTekName 伝票や明細の摘要名称
     * @throws IOException
     */
    protected String getSlipTek(String strSlipTekCode, String strTekKbn) throws IOException {

        // Looks up a slip or row summary name for the login company at the slip date.
        String strFlag = "findSlipTek"; // 伝票摘要/明細摘要名称取得

        String strkaiCode = getLoginUserCompanyCode(); // 会社コード

        String strDataKbn = "14"; // 内部データ区分
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate); // 入力日付
        String strSlipTekName = ""; // 伝票や明細の摘要名称

        // 伝票や明細の摘要コードが未入力の場合、処理中止。
        if ("".equals(strSlipTekCode)) {
            // An empty code returns an empty name without a request.
            return strSlipTekName;
        }

        // 伝票日付が入力済みの場合、サーバ処理を行う
        if (!isNullOrEmptySlipDate()) {

            addSendValues("flag", strFlag);
            addSendValues("slipDate", strSlipDate);
            addSendValues("kaiCode", strkaiCode);
            addSendValues("slipTekCode", strSlipTekCode);
            addSendValues("tekKbn", strTekKbn);
            addSendValues("dataKbn", strDataKbn);

            // サーバのデータ処理を行う。
            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
                return strSlipTekName;
            }

            Map map = getResult();

            // 存在しないコードの場合、エラーを発生しフォーカスを移す。
            if ("0".equals(map.get("existFlag"))) {
                // For an unknown code the message names the slip summary code for kind "0" or the
                // row summary code for kind "1", and focus moves to that field.
                if ("0".equals(strTekKbn)) {
                    // エラー発生 [C01652] 以下のコードは存在しません。
                    showMessage(panel, "W00081", new Object[] { "C01652" });
                    panel.txtSlipOutLineCode.requestFocus();
                } else if ("1".equals(strTekKbn)) {
                    // エラー発生 [C01560] 以下のコードは存在しません。
                    showMessage(panel, "W00081", new Object[] { "C01560" });
                    panel.txtRowMemoCode.requestFocus();
                }
            }

            // TEK_NAME is read in every case; a missing value becomes an empty string.
            strSlipTekName = Util.avoidNull(map.get("TEK_NAME"));

        }

        return strSlipTekName;
    }

    /**
     * 配賦部門取得処理
     * 
     * @return 部門略名
     * @throws IOException
     */
    protected String getAppropriateDepartment() throws IOException {

        // Looks up the department short name for the row's company at the slip date.
        String strFlag = "findDepInfo"; // 部門情報取得

        String strkaiCode = panel.ctrlAppropriateCompany.getValue(); // 会社コード
        String strDepCode = panel.ctrlAppropriateDepartment.getValue(); // 部門コード
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate); // 入力日付
        String strDepNameS = ""; // 部門略名

        // 配賦部門コードが未入力の場合、処理中止。
        if ("".equals(strDepCode)) {
            return strDepNameS;
        }
        // 伝票日付が入力済みの場合、サーバ処理を行う
        if (!isNullOrEmptySlipDate()) {
            addSendValues("flag", strFlag);
            addSendValues("slipDate", strSlipDate);
            addSendValues("kaiCode", strkaiCode);
            addSendValues("depCode", strDepCode);

            // サーバのデータ処理を行う。
            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
                return strDepNameS;
            }

            Map map = getResult();

            // 存在しないコードの場合、エラーを発生しフォーカスを移す。
            if (!isExist(map, panel.ctrlAppropriateDepartment, "C00571")) {
                return strDepNameS;
            }

            strDepNameS = Util.avoidNull(map.get("DEP_NAME_S"));
        }

        return strDepNameS;
    }

    /**
     * 取引先情報取得
     * 
     * @param triCode
     * @return 取引先情報
     * @throws IOException
     */
    protected Map<String, String> findCustomer(String triCode) throws IOException {

        // The item, sub item and breakdown codes go with the customer code, so the lookup is made
        // for the current item.
        addSendValues("flag", "findCustomerName");
        addSendValues("kaiCode", panel.ctrlAppropriateCompany.getValue());
        addSendValues("triCode", triCode);
        addSendValues("slipDate", getCalendarComponentValue(panel.dtSlipDate));
        addSendValues("kmkCode", panel.ctrlItemUnit.getItemCode()); // 科目コード
        addSendValues("hkmCode", panel.ctrlItemUnit.getSubItemCode()); // 補助科目コード
        addSendValues("ukmCode", panel.ctrlItemUnit.getBreakDownItemCode());// 内訳科目コード

        // サーバのデータ処理を行う。
        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }
        return getResult();
    }

    /**
     * 取引先名取得
     * 
     * @return 取引先名
     * @throws IOException
     */
    protected String getCustomer() throws IOException {

        // Unlike getEmployee, no slip date check happens here; lostCtrlCustomerFocus checks it
        // before calling.
        String strCustomer = panel.ctrlCustomer.getValue(); // 取引先コード

        // 取引先コードが未入力の場合、処理中止。
        if ("".equals(strCustomer)) {
            return "";
        }

        // サーバ処理
        Map map = findCustomer(strCustomer);

        // 存在しないコードの場合、エラーを発生しフォーカスを移す。
        if (!isExist(map, panel.ctrlCustomer, "C00786")) {
            return "";
        }

        return Util.avoidNull(map.get("TRI_NAME_S"));
    }

    /**
     * 社員コード名取得
     * 
     * @return strEmployeeName
     * @throws IOException
     * 
     */
    protected String getEmployee() throws IOException {

        // Same flow as getAppropriateDepartment, for employees of the row's company.
        String strFlag = "findEmployeeName"; // 社員名取得
        String strkaiCode = panel.ctrlAppropriateCompany.getValue(); // 会社コード
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate); // 入力日付
        String strEmployeeCode = panel.ctrlEmployee.getValue(); // 社員コード
        String strEmployeeName = ""; // 社員名称

        // 社員コードが未入力の場合、処理中止。
        if ("".equals(strEmployeeCode)) {
            return strEmployeeName;
        }
        // 伝票日付が入力済みの場合、サーバ処理を行う
        if (!isNullOrEmptySlipDate()) {

            addSendValues("flag", strFlag);
            addSendValues("kaiCode", strkaiCode);
            addSendValues("employeeCode", strEmployeeCode);
            addSendValues("slipDate", strSlipDate);

            // サーバのデータ処理を行う。
            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
                return strEmployeeName;
            }
            Map map = getResult();

            // 存在しないコードの場合、エラーを発生しフォーカスを移す。
            if (!isExist(map, panel.ctrlEmployee, "C00697")) {
                return "";
            }
            strEmployeeName = Util.avoidNull(map.get("EMP_NAME_S"));

        }

        return strEmployeeName;
    }

    /**
     * 管理名称取得
     * 
     * @param bfield 管理コードの入力項目
     * @param managementFlag 管理区分
     * @return 管理名称
     * @throws IOException
     */
    protected Map<String, String> getManagementName(TButtonField bfield, String managementFlag) throws IOException {

        // The management flag, kari1 to kari6, tells the servlet which management master to
        // search.
        String strFlag = "findManagementName";// 管理名取得
        String strkaiCode = panel.ctrlAppropriateCompany.getValue(); // 会社コード
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate); // 入力日付
        String strEmployeeCode = Util.avoidNull(bfield.getValue()); // 管理コード

        addSendValues("flag", strFlag);
        addSendValues("managementFlag", managementFlag);
        addSendValues("kaiCode", strkaiCode);
        addSendValues("managementCode", strEmployeeCode);
        addSendValues("slipDate", strSlipDate);

        // サーバのデータ処理を行う。
        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }

        return getResult();
    }

    /**
     * 初期化時に明細部と同じログイン会社データ取得処理を行う
     * 
     * @return ログイン会社データ
     * @throws IOException
     */
    protected Map<String, String> getDetailDataByLoginCompanyCode() throws IOException {

        // Fetches the login company's defaults for a new row, the keys initDetailData reads.
        String strFlag = "initByLoginCompany";

        // 画面情報設定
        addSendValues("flag", strFlag);
        addSendValues("prgId", programId);

        // サーバのデータ処理を行う。
        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }

        return getResult();
    }

    /**
     * 数値をフォーマット<BR>
     * numberがnullの場合""を返す
     * 
     * @param number
     * @param format
     * @return 書式設定した値
     */
    protected String getFormattedNumber(Object number, String format) {

        // null gives an empty string, an empty string counts as 0, and an empty format returns the
        // value unchanged; otherwise separators are stripped and DecimalFormat applied. Example:
        // "12345.678" with "#,##0.00" gives "12,345.68"; "" with "#,##0" gives "0".
        if (number == null) {
            return "";
        }

        if ("".equals(number.toString())) {
            number = "0";
        }

        if ("".equals(format)) {
            return number.toString();
        }

        DecimalFormat decimalFormat = new DecimalFormat(format);

        return decimalFormat.format(new BigDecimal(number.toString().replace(",", "")));

    }

    /**
     * 日付文字列をフォーマット
     * 
     * @param date 日付
     * @return 書式設定した値
     */
    protected String getFormattedDate(Date date) {

        // Formats with DateUtil.toYMDString.
        return DateUtil.toYMDString(date);

    }

    /**
     * 行ボタンの初期化
     */
    protected void initByBtnRow() {
        // コピーボタンの使用可否制御
        panel.btnCopyRow.setEnabled(false);
        // 行削除ボタンの使用可否制御
        panel.btnDeleteRow.setEnabled(false);
        // 行Upボタンの使用可否制御
        panel.btnUp.setEnabled(false);
        // 行Downボタンの使用可否制御
        panel.btnDown.setEnabled(false);
        // 伝票行の選択行解除
        panel.ssJournal.setRowSelection(-999, 0);
        // 配賦部門にフォーカス
        panel.ctrlAppropriateDepartment.requestTextFocus();
    }

    /**
     * ID=initByLoginCompany時の画面項目初期化
     * 
     * @param map
     */
    protected void initDetailData(Map<String, String> map) {
        // 配賦会社の詳細項目初期化
        panel.ctrlAppropriateCompany.setValue(Util.avoidNull(map.get("KAI_CODE")));
        // Resets the detail area from a defaults map: company and department, base currency at
        // rate 1.0000, tax, customer and employee locked, management fields shown or hidden by
        // KNR_KBN_n. changedDetailItem unlocks fields later, once an item is chosen.
        panel.ctrlAppropriateCompany.setNoticeValue(Util.avoidNull(map.get("KAI_NAME_S")));
        // pushOldText records the value as the field's old text, so later change checks compare
        // against it.
        panel.ctrlAppropriateCompany.getField().pushOldText();
        // Copies the company into the item component's input parameters.
        changedDetailCompany();

        // 配賦部門項目初期化
        panel.ctrlAppropriateDepartment.setEnabled(true);
        panel.ctrlAppropriateDepartment.setEditable(true);

        // A department default is used only for the login company; other companies start with no
        // department.
        if (!getLoginUserCompanyCode().equals(Util.avoidNull(map.get("KAI_CODE")))) {
            panel.ctrlAppropriateDepartment.setValue("");
            panel.ctrlAppropriateDepartment.setNoticeValue("");
        } else {
            panel.ctrlAppropriateDepartment.setValue(Util.avoidNull(map.get("DEP_CODE")));
            panel.ctrlAppropriateDepartment.setNoticeValue(Util.avoidNull(map.get("DEP_NAME_S")));
        }
        panel.ctrlAppropriateDepartment.getField().pushOldText();
        changedDetailDepartment();

        // 項目科目/補助/内訳科目項目初期化
        panel.ctrlItemUnit.clearCode();

        // 摘要コード初期化
        panel.txtRowMemoCode.setValue("");

        // 摘要入力可能にする
        panel.txtRowMemo.setEditable(true);
        panel.txtRowMemo.setValue("");

        // 発生日項目初期化
        setCalendarComponent(panel.dtOccurrenceDate, null, false);

        // 通貨項目初期化
        panel.btnCurrency.setEnabled(false);
        // The currency field is briefly editable so the base currency can be written, then locked
        // until an item allows several currencies.
        panel.txtCurrencyCode.setEditable(true);
        panel.txtCurrencyCode.setValue(Util.avoidNull(map.get("BASE_CURRENCY")));
        panel.txtCurrencyCode.setEditable(false);

        // ③税区分項目初期化
        panel.ctrlTaxDivision.setValue("");
        panel.ctrlTaxDivision.setNoticeValue("");
        panel.ctrlTaxDivision.getButton().setEnabled(false);
        panel.ctrlTaxDivision.setEditable(false);

        // ②レート項目初期化
        panel.numDtlRate.setValue("1.0000");
        // A fresh row uses rate 1.0000 and cannot change it.
        panel.numDtlRate.setEditable(false);

        // 内税/外税項目制御
        panel.rdoTaxInclusive.setEnabled(true);
        panel.rdoTaxExclusive.setEnabled(true);

        // 消費税区分により選択
        String strZeiKbn = Util.avoidNull(map.get("ZEI_KBN"));
        // ZEI_KBN "0" selects tax-exclusive and "1" tax-inclusive; any other value leaves the
        // radios as they were.
        if ("0".equals(strZeiKbn)) {
            panel.rdoTaxExclusive.setSelected(true);
        } else if ("1".equals(strZeiKbn)) {
            panel.rdoTaxInclusive.setSelected(true);
        }
        // 貸借区分項目制御
        panel.rdoCredit.setEnabled(true);
        panel.rdoDebit.setEnabled(true);
        // Every fresh row starts as debit.
        panel.rdoDebit.setSelected(true);

        // ①入力金項目初期化
        panel.numDtlInputAmount.setValue("");

        // ①消费税額項目初期化
        panel.numDtlTaxAmount.setEditable(false);
        panel.numDtlTaxAmount.setValue("");

        // ①基準金額項目初期化
        panel.numDtlBaseAmount.setEditable(false);
        panel.numDtlBaseAmount.setValue("");

        // 取引先項目初期化
        panel.ctrlCustomer.getButton().setEnabled(false);
        // Customer and employee stay locked until changedDetailItem enables them for an item.
        panel.ctrlCustomer.setEditable(false);
        panel.ctrlCustomer.setValue("");
        panel.ctrlCustomer.setNoticeValue("");

        // 社員項目初期化
        panel.ctrlEmployee.getButton().setEnabled(false);
        panel.ctrlEmployee.setEditable(false);
        panel.ctrlEmployee.setValue("");
        panel.ctrlEmployee.setNoticeValue("");

        // 管理項目1表示制御
        String strKnrKbn1 = Util.avoidNull(map.get("KNR_KBN_1"));
        // KNR_KBN_n "1" shows the management field, locked and empty, with the company's name on
        // its button; "0" or any other value hides it. Items 2 to 6 repeat this rule.
        if ("0".equals(strKnrKbn1)) {
            panel.ctrlManagement1.setVisible(false);
        } else if ("1".equals(strKnrKbn1)) {
            panel.ctrlManagement1.setButtonText(Util.avoidNull(map.get("KNR_NAME_1")));
            panel.ctrlManagement1.setVisible(true);
            panel.ctrlManagement1.getButton().setEnabled(false);
            panel.ctrlManagement1.getField().setEditable(false);
            panel.ctrlManagement1.getNotice().setEditable(false);
            panel.ctrlManagement1.getField().setValue("");
            panel.ctrlManagement1.setNoticeValue("");
        } else {
            panel.ctrlManagement1.setVisible(false);
        }

        // 管理項目2表示制御
        String strKnrKbn2 = Util.avoidNull(map.get("KNR_KBN_2"));
        if ("0".equals(strKnrKbn2)) {
            panel.ctrlManagement2.setVisible(false);
        } else if ("1".equals(strKnrKbn2)) {
            panel.ctrlManagement2.setButtonText(Util.avoidNull(map.get("KNR_NAME_2")));
            panel.ctrlManagement2.setVisible(true);
            panel.ctrlManagement2.getButton().setEnabled(false);
            panel.ctrlManagement2.getField().setEditable(false);
            panel.ctrlManagement2.getNotice().setEditable(false);
            panel.ctrlManagement2.getField().setValue("");
            panel.ctrlManagement2.setNoticeValue("");
        } else {
            panel.ctrlManagement2.setVisible(false);
        }

        // 管理項目3表示制御
        String strKnrKbn3 = Util.avoidNull(map.get("KNR_KBN_3"));
        if ("0".equals(strKnrKbn3)) {
            panel.ctrlManagement3.setVisible(false);
        } else if ("1".equals(strKnrKbn3)) {
            panel.ctrlManagement3.setButtonText(Util.avoidNull(map.get("KNR_NAME_3")));
            panel.ctrlManagement3.setVisible(true);
            panel.ctrlManagement3.getButton().setEnabled(false);
            panel.ctrlManagement3.getField().setEditable(false);
            panel.ctrlManagement3.getNotice().setEditable(false);
            panel.ctrlManagement3.getField().setValue("");
            panel.ctrlManagement3.setNoticeValue("");
        } else {
            panel.ctrlManagement3.setVisible(false);
        }

        // 管理項目4表示制御
        String strKnrKbn4 = Util.avoidNull(map.get("KNR_KBN_4"));
        if ("0".equals(strKnrKbn4)) {
            panel.ctrlManagement4.setVisible(false);
        } else if ("1".equals(strKnrKbn4)) {
            panel.ctrlManagement4.setButtonText(Util.avoidNull(map.get("KNR_NAME_4")));
            panel.ctrlManagement4.setVisible(true);
            panel.ctrlManagement4.getButton().setEnabled(false);
            panel.ctrlManagement4.getField().setEditable(false);
            panel.ctrlManagement4.getNotice().setEditable(false);
            panel.ctrlManagement4.getField().setValue("");
            panel.ctrlManagement4.setNoticeValue("");
        } else {
            panel.ctrlManagement4.setVisible(false);
        }

        // 管理項目5表示制御
        String strKnrKbn5 = Util.avoidNull(map.get("KNR_KBN_5"));
        if ("0".equals(strKnrKbn5)) {
            panel.ctrlManagement5.setVisible(false);
        } else if ("1".equals(strKnrKbn5)) {
            panel.ctrlManagement5.setButtonText(Util.avoidNull(map.get("KNR_NAME_5")));
            panel.ctrlManagement5.setVisible(true);
            panel.ctrlManagement5.getButton().setEnabled(false);
            panel.ctrlManagement5.getField().setEditable(false);
            panel.ctrlManagement5.getNotice().setEditable(false);
            panel.ctrlManagement5.getField().setValue("");
            panel.ctrlManagement5.setNoticeValue("");
        } else {
            panel.ctrlManagement5.setVisible(false);
        }

        // 管理項目6表示制御
        String strKnrKbn6 = Util.avoidNull(map.get("KNR_KBN_6"));
        if ("0".equals(strKnrKbn6)) {
            panel.ctrlManagement6.setVisible(false);
        } else if ("1".equals(strKnrKbn6)) {
            panel.ctrlManagement6.setButtonText(Util.avoidNull(map.get("KNR_NAME_6")));
            panel.ctrlManagement6.setVisible(true);
            panel.ctrlManagement6.getButton().setEnabled(false);
            panel.ctrlManagement6.getField().setEditable(false);
            panel.ctrlManagement6.getNotice().setEditable(false);
            panel.ctrlManagement6.getField().setValue("");
            panel.ctrlManagement6.setNoticeValue("");
        } else {
            panel.ctrlManagement6.setVisible(false);
        }

        // Non-accounting fields start locked and empty.
        panel.ctrlNonAccountingDetail.setEditableHm1(false);
        panel.ctrlNonAccountingDetail.setHm1Value("");
        panel.ctrlNonAccountingDetail.setEditableHm2(false);
        panel.ctrlNonAccountingDetail.setHm2Value("");
        panel.ctrlNonAccountingDetail.setEditableHm3(false);
        panel.ctrlNonAccountingDetail.setHm3Value("");

        // The row starts in the base currency, so decimals come from DEC_KETA and the row format
        // equals the base format.
        rowCurrencyCurDec = Util.avoidNull(map.get("DEC_KETA"));

        rowCurrencyNumberFormat = baseCurrencyNumberFormat;

        // Tax state returns to its defaults and the totals are recomputed, so every reset of the
        // detail area also refreshes the totals.
        taxRate = "0.0";
        taxKbn = "2";
        usKbn = "0";
        oldOccurrenceDate = "";
        calculateSumKin();

    }

    /**
     * 確認時の復帰コードで、エラー処理する
     * 
     * @param strErrorCode
     * @param strErrorFlag
     * @return true:エラーなし false:エラー発生
     */
    protected boolean initForConfirm(String strErrorCode, String strErrorFlag) {

        // W00084エラーの場合
        if ("W00084".equals(strErrorCode)) {
            // W00084 is shown with two fixed arguments and ends loading.
            showMessage(panel, "W00084", new Object[] { "C00910", "C00907" });
            return false;
        }

        // W00085エラーの場合、エラーフラグに応じたメッセージを表示
        if ("W00085".equals(strErrorCode)) {

            // For W00085 the message arguments depend on ERROR_FLAG; an unknown flag shows nothing
            // but still returns false.
            if ("SYS_KBN".equals(strErrorFlag)) {
                showMessage(panel, "W00085", new Object[] { "C00980" });
            } else if ("KMK_CNT_TWO".equals(strErrorFlag)) {
                showMessage(panel, "W00085", new Object[] { "C00911", "C00914" });
            } else if ("KMK_CNT_THREE".equals(strErrorFlag)) {
                showMessage(panel, "W00085", new Object[] { "C00911", "C00915" });
            } else if ("DEP_CODE".equals(strErrorFlag)) {
                showMessage(panel, "W00085", new Object[] { "C00911", "C00916" });
            } else if ("DEN_SYU_CODE_014".equals(strErrorFlag)) {
                showMessage(panel, "W00085", new Object[] { "C00912", "C00917", "C01903" });
            } else if ("DEN_SYU_CODE_015".equals(strErrorFlag)) {
                showMessage(panel, "W00085", new Object[] { "C00912", "C00917", "C01904" });
            } else if ("EMP_CODE_NOT_EXIST".equals(strErrorFlag)) {
                showMessage(panel, "W00085", new Object[] { "C00913", "C00697" });
            }

            return false;
        }

        // Any other code counts as no error.
        return true;
    }

    /**
     * ID=initByLoginCompany時のヘッダ初期化
     * 
     * @param map
     * @throws ParseException
     */
    protected void initHeadData(Map map) throws ParseException {

        // While slipDateOperationFlg is not fainaraiz, the slip date is reset to CLOSE_DATE; after
        // a delete or registration the flag is fainaraiz and the user's date is kept for the next
        // slip.
        if (slipDateOperationFlg != "fainaraiz") {
            // 伝票日情報初期化項目初期化
            Date slipFDate = DateUtil.toYMDDate((String) map.get("CLOSE_DATE"));

            // 伝票日付初期化
            setCalendarComponent(panel.dtSlipDate, slipFDate, true);

            // oldDtSlipDate follows the reset, so leaving the field unchanged does not trigger the
            // closing-stage request.
            oldDtSlipDate = getCalendarComponentValue(panel.dtSlipDate);
        }
        // 逆仕訳日初期化
        setCalendarComponent(panel.dtReversingDate, null, true);

        // 伝票番号初期化
        panel.ctrlSlipNumber.setValue("");
        // The slip number is filled only for loaded slips and cannot be typed.
        panel.ctrlSlipNumber.setEditable(false);

        // 修正回数初期化
        panel.numNumberOfSlipModify.setEditable(true);
        // The field is editable just long enough to set 0.
        panel.numNumberOfSlipModify.setValue("0");
        panel.numNumberOfSlipModify.setEditable(false);

        // 証憑番号初期化
        panel.ctrlEvidenceNumber.setValue("");
        panel.ctrlEvidenceNumber.setEnabled(true);

        // 伝票摘要コード項目初期化
        panel.txtSlipOutLineCode.setValue("");
        panel.txtSlipOutLineCode.setEnabled(true);

        // 伝票摘要名項目初期化
        panel.txtSlipOutLine.setValue("");
        panel.txtSlipOutLine.setEnabled(true);

        // 仕訳印刷停止項目初期化
        if ("0".equals(map.get("PRINT_KBN"))) {
            // PRINT_KBN "1" shows the print-stop box, ticked when PRINT_DEF is "0" and cleared
            // when it is "1"; "0" or any other value hides and unticks it, so settleSlip always
            // downloads the preview.
            panel.chkPrintSlipStop.setVisible(false);

            // 既選状態を解除
            panel.chkPrintSlipStop.setSelected(false);
        } else if ("1".equals(map.get("PRINT_KBN"))) {
            panel.chkPrintSlipStop.setVisible(true);
            panel.chkPrintSlipStop.setEnabled(true);

            // 印刷停止を選択
            if ("0".equals(map.get("PRINT_DEF"))) {
                panel.chkPrintSlipStop.setSelected(true);
            } else if ("1".equals(map.get("PRINT_DEF"))) {
                // 印刷停止を解除
                panel.chkPrintSlipStop.setSelected(false);
            }
        } else {
            panel.chkPrintSlipStop.setVisible(false);

            // 既選状態を解除
            panel.chkPrintSlipStop.setSelected(false);
        }

        // 決算仕訳項目初期化
        panel.chkClosingEntry.setSelected(false);

        // 経理区分が1の場合、決算仕訳項目を表示
        if ("1".equals(map.get("KEIRI_KBN"))) {
            // KEIRI_KBN "1" shows the closing-entry box and stage; otherwise both are hidden.
            panel.chkClosingEntry.setVisible(true);
            panel.numClosingAccountsStage.setVisible(true);
            panel.numClosingAccountsStage.setValue("");
        } else {
            panel.chkClosingEntry.setVisible(false);
            panel.numClosingAccountsStage.setVisible(false);
        }

    }

	/**
	 * 他の初期化を行う<br>
	 * Initialize other initialization
	 */
	protected void initOtherData() {
		// ボタンの使用可否を設定
		panel.btnNewSlip.setEnabled(true);
		// Slip delete stays disabled until a slip is loaded for modification; row copy, row delete
		// and the move buttons wait for a selected row.
		panel.btnModifySlip.setEnabled(true);
		panel.btnCopySlip.setEnabled(true);
		panel.btnDeleteSlip.setEnabled(false);
		panel.btnSettleSlip.setEnabled(true);
		panel.btnJournalDictionary.setEnabled(true);
		panel.btnDisplaySetting.setEnabled(true);
		panel.btnNewRow.setEnabled(true);
		panel.btnCopyRow.setEnabled(false);
		panel.btnDeleteRow.setEnabled(false);
		panel.btnSettleRow.setEnabled(true);
		panel.btnUp.setEnabled(false);
		panel.btnDown.setEnabled(false);
		// 借方金額合計初期化
		panel.numDrAmountTotal.setNumberValue(0);
		// 借方本体金額合計初期化
		panel.numDrTaxExAmountTotal.setNumberValue(0);
		// 貸方金額合計初期化
		panel.numCrAmountTotal.setNumberValue(0);
		// 貸方本体金額合計初期化
		panel.numCrTaxExAmountTotal.setNumberValue(0);
		// 差額初期化
		panel.numDiffAmount.setNumberValue(0);
		// Input begins at the slip date.
		panel.dtSlipDate.requestTextFocus();
	}

	/**
	 * 存在チェック
	 *
	 * @param map
	 * @param bfield
	 * @param messageID
	 * @return true:存在する
	 */
	protected boolean isExist(Map map, TButtonField bfield, String messageID) {
		// existFlag "0" shows W00081 with the given label, clears the field's old text and name
		// and refocuses it; any other value, including none, counts as existing.
		if ("0".equals(map.get("existFlag"))) {
			showMessage(panel, "W00081", new Object[] { messageID });
			bfield.clearOldText();
			bfield.requestTextFocus();
			bfield.setNoticeValue("");

			return false;
		}

		return true;
	}

	/**
	 * 計上会社が入力されているかチェック
	 *
	 * @return true:入力なし
	 */
	protected boolean isNullOrEmptyAppropriateCompany() {
		// Returns true when the row's company is missing, after showing I00002 and grabbing focus;
		// callers combine it with the slip date check.
		String strkaiCode = panel.ctrlAppropriateCompany.getValue();

		if (strkaiCode != null && !"".equals(strkaiCode)) {
			return false;
		}

		showMessage(panel.getParent(), "I00002", new Object[] { "C00570" });
		panel.ctrlAppropriateCompany.grabFocus();

		return true;
	}

	/**
	 * Check if slip date is empty<br>
	 *
	 * @return boolean
	 */
	protected boolean isNullOrEmptySlipDate() {

		// Returns true when no slip date is set, after showing W00034 and focusing the field, so
		// callers only need to return.
		if ("".equals(getCalendarComponentValue(panel.dtSlipDate))) {

			super.showMessage(panel, "W00034", new Object[] { "C00599" });
			panel.dtSlipDate.requestTextFocus();

			return true;
		}
		return false;
	}

	/**
	 * New a slip table<br>
	 */
	protected void newSlipData() {
		// Resets the screen for a new slip from a newSlip request; callers set swkDenNo and
		// slipDateOperationFlg beforehand, since both are used here.
		try {

			// フラグ設定
			String strFlag = "newSlip";
			addSendValues("flag", strFlag);
			addSendValues("prgId", programId);
			// swkDenNo is sent as denNo, so the caller's value reaches the server before it is
			// cleared below.
			addSendValues("denNo", swkDenNo);

			// サーバ送信
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return;
			}

			Map<String, String> map = getResult();
			// 伝票ヘッド項目画面の初期化
			clearHeader();
			// 伝票明細項目画面の初期化
			clearDetail();
			// 伝票ヘッド項目画面にデータをセットする
			initHeadData(map);
			// The same map fills header and detail defaults and is then stored as
			// mapInitDetailData for later row resets and checks.
			initDetailData(map);
			// 伝票明細内容テーブル初期化
			setSwkDtlTable(new ArrayList<Map<String, String>>());
			// その他初期化
			initOtherData();
			// 初期表示時の明細データ
			setMapInitDetailData(map);
			// 伝票日付変更用フラグ
			slipDateOperationFlg = "initial";

			// operation and rowOperation return to empty, so the next rows use the non-pattern
			// layout and no stored row is treated as edited.
			operation = "";
			// 伝票番号クリア
			swkDenNo = "";
			rowOperation = "";

			// 伝票日付に移動
			panel.dtSlipDate.requestTextFocus();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
		}
	}

	/**
	 * Set detail area when modify row<br>
	 *
	 * @param map Map<String, String>
	 */

	protected void setDetailDataByModifyValue(Map<String, String> map) {

		// Loaded slips reuse the defaults reset of a fresh row.
		initDetailData(map);

	}

	/**
	 * Set detail area by the new row selected<br>
	 *
	 * @param currentRow data of modify row
	 * @throws ParseException
	 */
	protected void setDetailDataByCurrentRow(Vector<String> currentRow) throws ParseException {
		// 会社
		panel.ctrlAppropriateCompany.setValue(currentRow.get(0));
		// Refills the detail area from a stored row vector, the reverse of getDetailData, and
		// restores tax kind, decimals, format and non-accounting flags for the row.
		panel.ctrlAppropriateCompany.setNoticeValue(currentRow.get(1));
		// 部門ボタンフィールドを使用可にする
		panel.ctrlAppropriateDepartment.getButton().setEnabled(true);
		// The department is made editable because the row already has a company.
		panel.ctrlAppropriateDepartment.getField().setEditable(true);
		// 部門
		panel.ctrlAppropriateDepartment.setValue(currentRow.get(2));
		panel.ctrlAppropriateDepartment.setNoticeValue(currentRow.get(3));
		// 入力パラメータの会社を設定する
		panel.ctrlItemUnit.getInputParameter().setCompanyCode(currentRow.get(0));
		// 入力パラメータの部門を設定する
		panel.ctrlItemUnit.getInputParameter().setDepartmentCode(currentRow.get(2));
		// 科目を使用可にする
		panel.ctrlItemUnit.getTItemField().getButton().setEnabled(true);
		panel.ctrlItemUnit.getTItemField().getField().setEditable(true);
		// 科目
		panel.ctrlItemUnit.setItemCode(currentRow.get(4));
		// 補助
		if (!Util.isNullOrEmpty(currentRow.get(6))) {
			// A sub item is set only when present, and a breakdown only when a sub item is
			// present.
			panel.ctrlItemUnit.setSubItemCode(currentRow.get(6));
			// 内訳
			if (!Util.isNullOrEmpty(currentRow.get(8))) {
				panel.ctrlItemUnit.setBreakDownItemCode(currentRow.get(8));
			}
		}
		// 明細備考
		panel.txtRowMemoCode.setValue(currentRow.get(22));
		panel.txtRowMemo.setValue(currentRow.get(23));
		// 行通貨
		if (Util.isNullOrEmpty(currentRow.get(15))) {
			panel.txtCurrencyCode.setValue("");
		} else {
			panel.txtCurrencyCode.setValue(currentRow.get(15));
		}
		// 通貨レート
		if (baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
			// A base-currency row, or one with a blank rate, shows 1.0000 and locks the rate; a
			// foreign rate is shown with its editability left as it was.
			panel.numDtlRate.setValue("1.0000");
			panel.numDtlRate.setEditable(false);
		} else if (Util.isNullOrEmpty(currentRow.get(16))) {
			panel.numDtlRate.setValue("1.0000");
			panel.numDtlRate.setEditable(false);
		} else {
			panel.numDtlRate.setValue(currentRow.get(16));
		}
		// 発生日
		if (Util.isNullOrEmpty(currentRow.get(40))) {
			panel.dtOccurrenceDate.setValue(null);
		} else {
			// Dashes become slashes before parsing, so both separators in position 40 are
			// accepted.
			String date = currentRow.get(40).replace("-", "/");
			panel.dtOccurrenceDate.setValue(DateUtil.toYMDDate(date));
		}

		// 外税内税
		if ("0".equals(currentRow.get(45))) {
			// Tax kind position 45 and side position 53 select the radios; values other than "0"
			// and "1" leave them unchanged.
			panel.rdoTaxExclusive.setSelected(true);
		} else if ("1".equals(currentRow.get(45))) {
			panel.rdoTaxInclusive.setSelected(true);
		}
		// 借方貸方
		if ("0".equals(currentRow.get(53))) {
			panel.rdoDebit.setSelected(true);
		} else if ("1".equals(currentRow.get(53))) {
			panel.rdoCredit.setSelected(true);
		}

		// 消費税
		if (Util.isNullOrEmpty(currentRow.get(11))) {
			panel.ctrlTaxDivision.setValue("");
			panel.ctrlTaxDivision.setNoticeValue("");
		} else {
			panel.ctrlTaxDivision.setValue(currentRow.get(11));
			panel.ctrlTaxDivision.setNoticeValue(currentRow.get(12));
			// pushOldText makes the restored tax code the reference for later change checks.
			panel.ctrlTaxDivision.getField().pushOldText();
		}
		// 得意先
		if (Util.isNullOrEmpty(currentRow.get(24))) {
			panel.ctrlCustomer.setValue("");
			panel.ctrlCustomer.setNoticeValue("");
		} else {
			panel.ctrlCustomer.setValue(currentRow.get(24));
			panel.ctrlCustomer.setNoticeValue(currentRow.get(25));
		}
		// 社員情報
		if (Util.isNullOrEmpty(currentRow.get(26))) {
			panel.ctrlEmployee.setValue("");
			panel.ctrlEmployee.setNoticeValue("");
		} else {
			panel.ctrlEmployee.setValue(currentRow.get(26));
			panel.ctrlEmployee.setNoticeValue(currentRow.get(27));
		}
		// 管理1
		if (Util.isNullOrEmpty(currentRow.get(28))) {
			panel.ctrlManagement1.setValue("");
			panel.ctrlManagement1.setNoticeValue("");
		} else {
			panel.ctrlManagement1.setValue(currentRow.get(28));
			panel.ctrlManagement1.setNoticeValue(currentRow.get(29));
		}
		// 管理2
		if (Util.isNullOrEmpty(currentRow.get(30))) {
			panel.ctrlManagement2.setValue("");
			panel.ctrlManagement2.setNoticeValue("");
		} else {
			panel.ctrlManagement2.setValue(currentRow.get(30));
			panel.ctrlManagement2.setNoticeValue(currentRow.get(31));
		}
		// 管理3
		if (Util.isNullOrEmpty(currentRow.get(32))) {
			panel.ctrlManagement3.setValue("");
			panel.ctrlManagement3.setNoticeValue("");
		} else {
			panel.ctrlManagement3.setValue(currentRow.get(32));
			panel.ctrlManagement3.setNoticeValue(currentRow.get(33));
		}
		// 管理4
		if (Util.isNullOrEmpty(currentRow.get(34))) {
			panel.ctrlManagement4.setValue("");
			panel.ctrlManagement4.setNoticeValue("");
		} else {
			panel.ctrlManagement4.setValue(currentRow.get(34));
			panel.ctrlManagement4.setNoticeValue(currentRow.get(35));
		}
		// 管理5
		if (Util.isNullOrEmpty(currentRow.get(36))) {
			panel.ctrlManagement5.setValue("");
			panel.ctrlManagement5.setNoticeValue("");
		} else {
			panel.ctrlManagement5.setValue(currentRow.get(36));
			panel.ctrlManagement5.setNoticeValue(currentRow.get(37));
		}
		// 管理6
		if (Util.isNullOrEmpty(currentRow.get(38))) {
			panel.ctrlManagement6.setValue("");
			panel.ctrlManagement6.setNoticeValue("");
		} else {
			panel.ctrlManagement6.setValue(currentRow.get(38));
			panel.ctrlManagement6.setNoticeValue(currentRow.get(39));
		}
		// 仕訳辞書の場合
		if ("journalDictionary".equals(operation)) {
			// 非会計明細1の設定
			if (!"1".equals(Util.avoidNull(currentRow.get(76)))) {
				// Non-accounting value 1 is shown only when its flag is "1"; the flag sits at 76
				// for pattern rows and 78 otherwise, matching getDetailData. Values 2 and 3 follow
				// the same rule.
				panel.ctrlNonAccountingDetail.setHm1Value("");
			} else {
				panel.ctrlNonAccountingDetail.setHm1Value(currentRow.get(41));
			}
		} else {
			// 非会計明細1の設定
			if (!"1".equals(Util.avoidNull(currentRow.get(78)))) {
				panel.ctrlNonAccountingDetail.setHm1Value("");
			} else {
				panel.ctrlNonAccountingDetail.setHm1Value(currentRow.get(41));
			}
		}
		// 仕訳辞書の場合
		if ("journalDictionary".equals(operation)) {
			// 非会計明細2の設定
			if (!"1".equals(Util.avoidNull(currentRow.get(77)))) {
				panel.ctrlNonAccountingDetail.setHm2Value("");
			} else {
				panel.ctrlNonAccountingDetail.setHm2Value(currentRow.get(42));
			}
		} else {
			// 非会計明細2の設定
			if (!"1".equals(Util.avoidNull(currentRow.get(79)))) {
				panel.ctrlNonAccountingDetail.setHm2Value("");
			} else {
				panel.ctrlNonAccountingDetail.setHm2Value(currentRow.get(42));
			}
		}
		// 仕訳辞書の場合
		if ("journalDictionary".equals(operation)) {
			// 非会計明細3の設定
			if (!"1".equals(Util.avoidNull(currentRow.get(78)))) {
				panel.ctrlNonAccountingDetail.setHm3Value("");
			} else {
				panel.ctrlNonAccountingDetail.setHm3Value(currentRow.get(43));
			}
		} else {
			// 非会計明細3の設定
			if (!"1".equals(Util.avoidNull(currentRow.get(80)))) {
				panel.ctrlNonAccountingDetail.setHm3Value("");
			} else {
				panel.ctrlNonAccountingDetail.setHm3Value(currentRow.get(43));
			}
		}
		// 消費税率
		taxRate = Util.avoidNull(currentRow.get(13).replaceAll("%", ""));
		// 税区分が2または未設定の場合、税額を編集不可にする。
		if ("2".equals(currentRow.get(45)) || "".equals(currentRow.get(45))) {
			// Tax kind "2" or blank clears and locks the tax amount; otherwise it is editable only
			// with a non-zero rate. Example: rate 10 shows the stored tax from position 19, rate
			// 0.0 clears it.
			panel.numDtlTaxAmount.setValue("");
			panel.numDtlTaxAmount.setEditable(false);
		} else {
			// 税率が0の場合、税額を編集不可にする。
			if (Double.parseDouble(convertBlankStringToZero(taxRate)) != 0d) {
				panel.numDtlTaxAmount.setEditable(true);
				panel.numDtlTaxAmount.setValue(currentRow.get(19));
			} else {
				panel.numDtlTaxAmount.setValue("");
				panel.numDtlTaxAmount.setEditable(false);
			}
		}
		// 借方の場合
		if ("0".equals(currentRow.get(53))) {
			// The input amount comes from the side's foreign amount column, or from the base
			// amount when that column is blank as in base-currency rows; the base amount always
			// comes from the side's base column.
			if ("".equals(currentRow.get(17))) {
				panel.numDtlInputAmount.setValue(currentRow.get(18));
			} else {
				panel.numDtlInputAmount.setValue(currentRow.get(17));
			}
			panel.numDtlBaseAmount.setValue(currentRow.get(18));
			// 貸方の場合
		} else if ("1".equals(currentRow.get(53))) {
			if ("".equals(currentRow.get(20))) {
				panel.numDtlInputAmount.setValue(currentRow.get(21));
			} else {
				panel.numDtlInputAmount.setValue(currentRow.get(20));
			}
			panel.numDtlBaseAmount.setValue(currentRow.get(21));
		}
		// 本体金額
		if (baseCurrencyCode.equals(currentRow.get(15))) {
			// Only a foreign-currency row lets the user edit the base amount.
			panel.numDtlBaseAmount.setEditable(false);
		} else {
			panel.numDtlBaseAmount.setEditable(true);
		}
		// 外税内税ラジオボタン有効化
		panel.rdoTaxInclusive.setEnabled(true);
		panel.rdoTaxExclusive.setEnabled(true);
		// 借方貸方ラジオボタン有効化
		panel.rdoCredit.setEnabled(true);
		panel.rdoDebit.setEnabled(true);
		// 行通貨の小数点以下桁数
		rowCurrencyCurDec = Util.avoidNull(currentRow.get(75));
		// 行通貨数値フォーマット
		rowCurrencyNumberFormat = setNumberFormat(rowCurrencyCurDec);
		// 消費税区分
		taxKbn = Util.avoidNull(currentRow.get(45));
		// US表示区分
		usKbn = "1";

		// 仕訳辞書の場合
		if ("journalDictionary".equals(operation)) {
			// The restored flags are written back by getDetailData when the row is stored again.
			hmFlg1 = currentRow.get(76);
			hmFlg2 = currentRow.get(77);
			hmFlg3 = currentRow.get(78);
			// 伝票の場合
		} else {
			hmFlg1 = currentRow.get(78);
			hmFlg2 = currentRow.get(79);
			hmFlg3 = currentRow.get(80);
		}
		// 次の発生日に参照する原発生日
		oldOccurrenceDate = getCalendarComponentValue(panel.dtOccurrenceDate);
	}

    /**
     * 科目明細が存在する場合
     * 
     * @param itemKbn 科目区分
     */
    protected void changedDetailItem(String itemKbn) {

        // Applies the item master settings from the item component: currency, tax, customer,
        // employee, management, non-accounting and occurrence date fields are unlocked or cleared.
        // With itemKbn kmkMst and an empty item field it goes on without a result, so dependent
        // fields are reset; every other case stops when no item was found.
        try {

            AccountItemOutputParameter param = panel.ctrlItemUnit.getOutputParameter();

            if ("kmkMst".equals(itemKbn)) {
                if (!panel.ctrlItemUnit.getTItemField().isEmpty()) {
                    if (!param.isExist()) {
                        return;
                    }
                }
            } else {
                if (!param.isExist()) {
                    return;
                }
            }

            // Each flag is turned into a string by BooleanUtil and treated as set unless it is
            // empty or "0".
            String strUriZeiFlg = BooleanUtil.toString(param.isIncludeSalesTaxInputFlag()); // 売上対象
            String strSirZeiFlg = BooleanUtil.toString(param.isIncludePurchaseTaxationInputFlag());// 仕入対象

            String strZeiCode = param.getConsumptionTaxCode();// 税区分
            String strZeiNameS = param.getConsumptionTaxAbbrName();// 税区分略称

            String strSzeiKeiKbn = param.getconsumptionTaxDivision(); // 消費税計算区分

            String strTriCodeFlg = BooleanUtil.toString(param.isIncludeCustomerInputFlag()); // 取引先

            String strEmpCodeFlg = BooleanUtil.toString(param.isIncludeEmployeeInputFlag());// 社員
            String strKnrFlg1 = BooleanUtil.toString(param.isIncludeManagement1InputFlag());// 管理1
            String strKnrFlg2 = BooleanUtil.toString(param.isIncludeManagement2InputFlag());// 管理2
            String strKnrFlg3 = BooleanUtil.toString(param.isIncludeManagement3InputFlag());// 管理3
            String strKnrFlg4 = BooleanUtil.toString(param.isIncludeManagement4InputFlag());// 管理4
            String strKnrFlg5 = BooleanUtil.toString(param.isIncludeManagement5InputFlag());// 管理5
            String strKnrFlg6 = BooleanUtil.toString(param.isIncludeManagement6InputFlag());// 管理6

            String strHmFlg1 = BooleanUtil.toString(param.isIncludeNonAccountingDetail1Flag()); // 非会計項目1

            String strHmFlg2 = BooleanUtil.toString(param.isIncludeNonAccountingDetail2Flag()); // 非会計項目2

            String strHmFlg3 = BooleanUtil.toString(param.isIncludeNonAccountingDetail3Flag()); // 非会計項目3

            String strHasFlg = BooleanUtil.toString(param.isIncludeAccrualDateInputFlag()); // 発生日

            String empCode = param.getEmployeeCode(); // デフォルト社員コード
            String empNameS = param.getEmployeeAbbrName(); // デフォルト社員名称

            // 複数通貨入力フラグ
            String mcrFlg = BooleanUtil.toString(param.isIncludeMultipleCurrencyInputFlag());
            // When several currencies are allowed the currency field opens; otherwise the row is
            // forced to the base currency and its amounts recalculated as if the currency field
            // had lost focus.
            if ("1".equals(mcrFlg)) {
                panel.btnCurrency.setEnabled(true);
                panel.txtCurrencyCode.setEditable(true);
            } else {
                panel.btnCurrency.setEnabled(false);
                panel.txtCurrencyCode.setEditable(false);
                panel.txtCurrencyCode.setValue(baseCurrencyCode);
                setDetailDataByOther(getDetailDataByCurCode("lostCurrencyFocus"));
            }

            // ---------------------------------------------------
            // 税区分を設定。税区分入力フラグ処理
            // ---------------------------------------------------
            if ((!"".equals(strUriZeiFlg) && !"0".equals(strUriZeiFlg))
                || (!"".equals(strSirZeiFlg) && !"0".equals(strSirZeiFlg))) {

                // The tax code opens when the item is subject to sales or purchase tax.
                panel.ctrlTaxDivision.getButton().setEnabled(true);
                panel.ctrlTaxDivision.setEditable(true);

                // The item's default tax code is applied only when both code and short name are
                // present, and its amounts only when the server knows the code.
                if (!"".equals(strZeiCode) && !"".equals(strZeiNameS)) {// 勘定科目マスタからの税区分がある
                    panel.ctrlTaxDivision.setValue(strZeiCode);
                    panel.ctrlTaxDivision.setNoticeValue(strZeiNameS);
                    panel.ctrlTaxDivision.getField().pushOldText();

                    Map<String, String> map = getDetailDataByCurCode("lostTaxDivisionFocus");

                    if (!"0".equals(map.get("existFlag"))) {
                        setDetailDataByOther(map);
                    }
                } else {
                    panel.ctrlTaxDivision.setValue("");
                    panel.ctrlTaxDivision.setNoticeValue("");
                    panel.numDtlTaxAmount.setValue("");
                    panel.numDtlTaxAmount.setEditable(false);
                }

                // 消費税額を入力可能
                if ("1".equals(strSzeiKeiKbn) && "1".equals(strUriZeiFlg)) {
                    // The tax amount becomes editable with calculation division "1" and sales tax,
                    // or "2" and purchase tax; taxKbn is then "0" for tax-inclusive and "1" for
                    // tax-exclusive, and "2" in all other cases.
                    panel.numDtlTaxAmount.setEditable(true);
                    taxKbn = panel.rdoTaxInclusive.isSelected() ? "0" : "1"; // 0：税込み、1：税抜き
                } else if ("2".equals(strSzeiKeiKbn) && "1".equals(strSirZeiFlg)) {
                    panel.numDtlTaxAmount.setEditable(true);
                    taxKbn = panel.rdoTaxInclusive.isSelected() ? "0" : "1"; // 0：税込み、1：税抜き
                } else {
                    taxKbn = "2"; // 非課税
                }

                // usKbn takes the calculation division; taxCalucration does nothing while it is
                // "0" or empty.
                usKbn = strSzeiKeiKbn; // 消費税計算区分
            } else {
                // An item without tax fixes taxKbn at "2" and usKbn at "0".
                panel.ctrlTaxDivision.getButton().setEnabled(false);
                panel.ctrlTaxDivision.setValue("");
                panel.ctrlTaxDivision.setEditable(false);
                panel.ctrlTaxDivision.setNoticeValue("");

                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);

                // 非課税
                taxKbn = "2";
                usKbn = "0";
            }

            // ---------------------------------------------------
            // 取引先
            // ---------------------------------------------------
            if (!"".equals(strTriCodeFlg) && !"0".equals(strTriCodeFlg)) {
                panel.ctrlCustomer.getButton().setEnabled(true);
                panel.ctrlCustomer.setEditable(true);
                // A customer already entered is checked again for the new item and cleared when no
                // longer found.
                recheckCustomer();
            } else {
                // setEditMode(false) locks the customer field when the item does not use
                // customers.
                panel.ctrlCustomer.setEditMode(false);
            }

            // ---------------------------------------------------
            // 社員
            // ---------------------------------------------------
            if (!"".equals(strEmpCodeFlg) && !"0".equals(strEmpCodeFlg)) {
                panel.ctrlEmployee.getButton().setEnabled(true);
                panel.ctrlEmployee.setEditable(true);
                // The item's default employee is filled in only when no employee is entered.
                if (Util.isNullOrEmpty(panel.ctrlEmployee.getValue())) {
                    panel.ctrlEmployee.setValue(empCode);
                    panel.ctrlEmployee.setNoticeValue(empNameS);
                }
            } else {
                panel.ctrlEmployee.getButton().setEnabled(false);
                panel.ctrlEmployee.setValue("");
                panel.ctrlEmployee.setEditable(false);
                panel.ctrlEmployee.setNoticeValue("");
            }

            // ---------------------------------------------------
            // 管理1・2
            // ---------------------------------------------------
            if (!"".equals(strKnrFlg1) && !"0".equals(strKnrFlg1)) {
                // Management 1 and 2 are unlocked as whole fields; 3 to 6 below only on their text
                // field and button.
                panel.ctrlManagement1.getButton().setEnabled(true);
                panel.ctrlManagement1.setEditable(true);
            } else {
                panel.ctrlManagement1.getButton().setEnabled(false);
                panel.ctrlManagement1.setValue("");
                panel.ctrlManagement1.setEditable(false);
                panel.ctrlManagement1.setNoticeValue("");
            }

            if (!"".equals(strKnrFlg2) && !"0".equals(strKnrFlg2)) {
                panel.ctrlManagement2.getButton().setEnabled(true);
                panel.ctrlManagement2.setEditable(true);
            } else {
                panel.ctrlManagement2.getButton().setEnabled(false);
                panel.ctrlManagement2.setValue("");
                panel.ctrlManagement2.setEditable(false);
                panel.ctrlManagement2.setNoticeValue("");
            }

            // ---------------------------------------------------
            // 管理3～6
            // ---------------------------------------------------
            if (!"".equals(strKnrFlg3) && !"0".equals(strKnrFlg3)) {
                panel.ctrlManagement3.getButton().setEnabled(true);
                panel.ctrlManagement3.getField().setEditable(true);
            } else {
                panel.ctrlManagement3.getButton().setEnabled(false);
                panel.ctrlManagement3.getField().setValue("");
                panel.ctrlManagement3.getField().setEditable(false);
                panel.ctrlManagement3.setNoticeValue("");
            }

            if (!"".equals(strKnrFlg4) && !"0".equals(strKnrFlg4)) {
                panel.ctrlManagement4.getButton().setEnabled(true);
                panel.ctrlManagement4.getField().setEditable(true);
            } else {
                panel.ctrlManagement4.getButton().setEnabled(false);
                panel.ctrlManagement4.getField().setValue("");
                panel.ctrlManagement4.getField().setEditable(false);
                panel.ctrlManagement4.setNoticeValue("");
            }

            if (!"".equals(strKnrFlg5) && !"0".equals(strKnrFlg5)) {
                panel.ctrlManagement5.getButton().setEnabled(true);
                panel.ctrlManagement5.getField().setEditable(true);
            } else {
                panel.ctrlManagement5.getButton().setEnabled(false);
                panel.ctrlManagement5.getField().setValue("");
                panel.ctrlManagement5.getField().setEditable(false);
                panel.ctrlManagement5.setNoticeValue("");
            }

            if (!"".equals(strKnrFlg6) && !"0".equals(strKnrFlg6)) {
                panel.ctrlManagement6.getButton().setEnabled(true);
                panel.ctrlManagement6.getField().setEditable(true);
            } else {
                panel.ctrlManagement6.getButton().setEnabled(false);
                panel.ctrlManagement6.getField().setValue("");
                panel.ctrlManagement6.getField().setEditable(false);
                panel.ctrlManagement6.setNoticeValue("");
            }

            // ---------------------------------------------------------------
            // 非会計項目区分1
            // ---------------------------------------------------------------
            if (!"".equals(strHmFlg1) && !"0".equals(strHmFlg1)) {

                String hm1 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm1Value());
                panel.ctrlNonAccountingDetail.setEditableHm1(true);
                // A date-type item, division 3, keeps its current date while its calendar is
                // enabled.
                if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
                    Date date = panel.ctrlNonAccountingDetail.getHm1Date().getValue();
                    this.setCalendarComponent(panel.ctrlNonAccountingDetail.getHm1Date(), date, true);
                } else {
                    panel.ctrlNonAccountingDetail.setHm1Value(hm1);
                }
            } else {
                // A disabled non-accounting item is cleared, and its calendar disabled when it is
                // date-type.
                panel.ctrlNonAccountingDetail.setEditableHm1(false);
                panel.ctrlNonAccountingDetail.setHm1Value("");
                if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
                    this.setCalendarComponent(panel.ctrlNonAccountingDetail.getHm1Date(), null, false);
                }
            }

            // ---------------------------------------------------------------
            // 非会計項目区分2
            // ---------------------------------------------------------------
            if (!"".equals(strHmFlg2) && !"0".equals(strHmFlg2)) {

                String hm2 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm2Value());
                panel.ctrlNonAccountingDetail.setEditableHm2(true);

                if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
                    Date date = panel.ctrlNonAccountingDetail.getHm2Date().getValue();
                    this.setCalendarComponent(panel.ctrlNonAccountingDetail.getHm2Date(), date, true);
                } else {
                    panel.ctrlNonAccountingDetail.setHm2Value(hm2);
                }
            } else {
                panel.ctrlNonAccountingDetail.setEditableHm2(false);
                panel.ctrlNonAccountingDetail.setHm2Value("");
                if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
                    this.setCalendarComponent(panel.ctrlNonAccountingDetail.getHm2Date(), null, false);
                }
            }

            // ---------------------------------------------------------------
            // 非会計項目区分3
            // ---------------------------------------------------------------
            if (!"".equals(strHmFlg3) && !"0".equals(strHmFlg3)) {

                String hm3 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm3Value());
                panel.ctrlNonAccountingDetail.setEditableHm3(true);

                if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
                    Date date = panel.ctrlNonAccountingDetail.getHm3Date().getValue();
                    this.setCalendarComponent(panel.ctrlNonAccountingDetail.getHm3Date(), date, true);
                } else {
                    panel.ctrlNonAccountingDetail.setHm3Value(hm3);
                }
            } else {
                panel.ctrlNonAccountingDetail.setEditableHm3(false);
                panel.ctrlNonAccountingDetail.setHm3Value("");
                if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
                    this.setCalendarComponent(panel.ctrlNonAccountingDetail.getHm3Date(), null, false);
                }
            }

            // ---------------------------------------------------
            // 発生日
            // ---------------------------------------------------
            if (!"".equals(strHasFlg) && !"0".equals(strHasFlg)) {
                // The occurrence date keeps any date already set when enabled, and is cleared when
                // the item does not use it.
                Date date = panel.dtOccurrenceDate.getValue();
                this.setCalendarComponent(panel.dtOccurrenceDate, date, true);
            } else {
                this.setCalendarComponent(panel.dtOccurrenceDate, null, false);
            }

            // Stored so getDetailData writes them into the row.
            hmFlg1 = strHmFlg1;
            hmFlg2 = strHmFlg2;
            hmFlg3 = strHmFlg3;

            calculateSumKin();

        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 取引先コード再チェック
     * 
     * @throws IOException
     */
    protected void recheckCustomer() throws IOException {
        // Clears the customer when the server reports its code as unknown for the current item; an
        // empty code needs no check.
        String customerCode = panel.ctrlCustomer.getValue();
        if (Util.isNullOrEmpty(customerCode)) {
            return;
        }
        Map<String, String> map = this.findCustomer(customerCode);
        if ("0".equals(map.get("existFlag"))) {
            panel.ctrlCustomer.clear();
        }
    }

    /**
     * 金額等項目セット
     * 
     * @param map データ
     */
    protected void setDetailDataByOther(Map<String, String> map) {

        // Applies a getDetailDataByCurCode result to the amount fields. An empty input is
        // formatted as zero first, but the check on strInputAmountTemp at the end blanks all three
        // amounts again.
        String intDecKeta = Util.avoidNull(map.get("decKeta"));
        String strInputAmount = Util.avoidNull(panel.numDtlInputAmount.getValue());
        String strInputAmountTemp = Util.avoidNull(panel.numDtlInputAmount.getValue());

        // Row-currency amounts use the returned decimal count decKeta.
        String format = setNumberFormat(intDecKeta);
        strInputAmount = this.getFormattedNumber(strInputAmount, format);
        panel.numDtlInputAmount.setValue(strInputAmount);

        // All three fields are unlocked first and relocked below where currency or tax require it.
        panel.numDtlBaseAmount.setEditable(true);
        panel.numDtlTaxAmount.setEditable(true);
        panel.numDtlRate.setEditable(true);

        // For the base currency the rate is 1.0000 and locked, and the base amount equals the
        // input amount.
        if (baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
            panel.numDtlRate.setValue("1.0000");
            panel.numDtlRate.setEditable(false);
            panel.numDtlBaseAmount.setValue(strInputAmount);
        } else {
            String strRate = Util.avoidNull(map.get("curRate"));

            // curRate -1.0 means no conversion rate: the rate opens empty, both amounts are
            // blanked and locked, and the method returns before decimals and tax state are
            // updated.
            if ("-1.0".equals(strRate)) {
                // 換算レートが設定されていない
                panel.numDtlRate.setValue("");
                panel.numDtlRate.setEditable(true);
                panel.numDtlBaseAmount.setValue("");
                panel.numDtlBaseAmount.setEditable(false);
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);
                return;
            } else {
                panel.numDtlRate.setValue(strRate);
                panel.numDtlRate.setEditable(true);
            }
        }

        // 入力金額が0以外の場合
        if (!"0".equals(strInputAmount)) {
            // A non-zero input takes the converted base amount baseMoney and tax szeiMoney; a base
            // amount over the limit clears all three and refocuses the input.
            String japaneseCurrency = Util.avoidNull(map.get("baseMoney"));
            if (Util.isOverAmount(japaneseCurrency)) {
                panel.numDtlInputAmount.setValue("");
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlBaseAmount.setValue("");
                panel.numDtlInputAmount.requestTextFocus();
            } else {
                japaneseCurrency = this.getFormattedNumber(japaneseCurrency, baseCurrencyNumberFormat);
                panel.numDtlBaseAmount.setValue(japaneseCurrency);

                String inputConsumptionTaxAmount = this.getFormattedNumber(map.get("szeiMoney"), format);
                panel.numDtlTaxAmount.setValue(inputConsumptionTaxAmount);
            }
        } else {
            // A zero input shows zero in both derived amounts.
            panel.numDtlBaseAmount.setValue(this.getFormattedNumber("0", baseCurrencyNumberFormat));
            panel.numDtlTaxAmount.setValue(this.getFormattedNumber("0", format));
        }

        if (baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
            panel.numDtlBaseAmount.setEditable(false);
        }

        // A missing or zero tax rate blanks and locks the tax amount.
        if ("".equals(Util.avoidNull(map.get("taxRate")))
            || Double.parseDouble(Util.avoidNull(map.get("taxRate"))) == 0) {
            panel.numDtlTaxAmount.setValue("");
            panel.numDtlTaxAmount.setEditable(false);
        }

        if ("".equals(strInputAmountTemp)) {
            panel.numDtlInputAmount.setValue("");
            panel.numDtlBaseAmount.setValue("");
            panel.numDtlTaxAmount.setValue("");
        }

        // The row's decimals and format follow the last lookup, so later focus checks reformat
        // with them.
        rowCurrencyCurDec = Util.avoidNull(map.get("decKeta"));
        rowCurrencyNumberFormat = setNumberFormat(this.rowCurrencyCurDec);

        // taxRate "0.0" sets taxKbn to "2"; any other rate gives "0" when tax-inclusive is
        // selected and "1" otherwise.
        taxRate = Util.avoidNull(map.get("taxRate"));
        if ("0.0".equals(taxRate)) {
            taxKbn = "2";// 非課税
        } else {
            if (panel.rdoTaxInclusive.isSelected()) {
                taxKbn = "0";// 税込み
            } else {
                taxKbn = "1";// 税抜き
            }
        }

        // A calculation division of "0" or empty switches tax off for the row: tax amount cleared
        // and locked, usKbn "0", taxKbn "2".
        usKbn = Util.avoidNull(map.get("division"));

        if ("0".equals(usKbn) || "".equals(usKbn)) {
            panel.numDtlTaxAmount.setValue("");
            panel.numDtlTaxAmount.setEditable(false);
            usKbn = "0";
            taxKbn = "2";
        }

    }

    /**
     * ヘッダー項目セット
     * 
     * @param map ヘッダーデータ
     * @throws ParseException
     */
    protected void setHeaderByModifyValue(Map map) throws ParseException {
        // ---------------------------------------------------
        // ヘッダーデータ
        // ---------------------------------------------------
        if ("modifySlip".equals(operation)) {
            // Only a modified slip brings back its slip number, update count and slip date; copies
            // and patterns start as new slips with update count 0 and keep the slip date on
            // screen. The reversing date comes from BEFORE_DEN_DATE in both cases.
            panel.ctrlSlipNumber.setValue(Util.avoidNull(map.get("DEN_NO")));// 伝票番号
            panel.numNumberOfSlipModify.setValue(Util.avoidNull(map.get("UPD_CNT")));

            this.setCalendarComponent(panel.dtSlipDate, DateUtil.toYMDDate(Util.avoidNull(map.get("DEN_DATE"))), true);
            this.setCalendarComponent(panel.dtReversingDate,
                                      DateUtil.toYMDDate(Util.avoidNull(map.get("BEFORE_DEN_DATE"))),
                                      true);
        } else {
            panel.ctrlSlipNumber.setValue("");
            panel.numNumberOfSlipModify.setValue("0");

            this.setCalendarComponent(panel.dtReversingDate,
                                      DateUtil.toYMDDate(Util.avoidNull(map.get("BEFORE_DEN_DATE"))),
                                      true);
        }

        // Evidence number and slip summary are taken over in every case.
        panel.ctrlEvidenceNumber.setValue(Util.avoidNull(map.get("SEI_NO")));// 証憑番号

        // 伝票摘要は編集不可時も編集可能にする。
        panel.txtSlipOutLineCode.setEditable(true);
        panel.txtSlipOutLineCode.setValue(Util.avoidNull(map.get("TEK_CODE")));// 伝票摘要コード

        panel.txtSlipOutLine.setValue(Util.avoidNull(map.get("TEK")));// 伝票摘要

        panel.chkClosingEntry.setSelected(false);
        // keiriKbn, set at init, decides the closing controls; a KSN_KBN other than "0" ticks the
        // box and shows that stage.
        if (("1").equals(keiriKbn)) {
            panel.chkClosingEntry.setVisible(true);// 決算仕訳
            if (!"0".equals(map.get("KSN_KBN"))) {
                panel.chkClosingEntry.setSelected(true);
                panel.numClosingAccountsStage.setValue(Util.avoidNull(map.get("KSN_KBN")));// 決算仕訳
            } else {
                panel.numClosingAccountsStage.setValue("");// 決算仕訳
            }

        } else {
            panel.chkClosingEntry.setVisible(false);
            panel.numClosingAccountsStage.setVisible(false);// 決算仕訳
        }
    }

	/**
	 * Sets the state shared by all rows from the init result: base currency, its decimals and
	 * format, the accounting kind and the row defaults. Runs before initHeadData and
	 * initDetailData in initPanel.
	 */
	protected void setInitOtherData(Map<String, String> map) {

		// 共通情報
		baseCurrencyCode = Util.avoidNull(map.get("BASE_CURRENCY"));
		// baseCurrencyNumberFormat formats base amounts and totals from now on.
		baseCurrencyNumberFormat = setNumberFormat(Util.avoidNull(map.get("DEC_KETA")));// 桁数
		rowCurrencyCurDec = Util.avoidNull(map.get("DEC_KETA"));
		rowCurrencyNumberFormat = baseCurrencyNumberFormat;
		keiriKbn = Util.avoidNull(map.get("KEIRI_KBN"));
		taxRate = "0.0";
		// initDetailData, called later in initPanel, sets taxRate "0.0" and taxKbn "2".
		taxKbn = "0";

		// 明細初期値設定情報
		mapInitDetailData = new HashMap<String, String>();
		setMapInitDetailData(map);

		// 基軸通貨の小数点桁、金額等の設定を行う
		int baseCurrencyCodeDigit = Integer.parseInt(Util.avoidNull(map.get("DEC_KETA")));

		// 貸方・借方桁数
		panel.numDrAmountTotal.setDecimalPoint(baseCurrencyCodeDigit);
		// The five total fields show as many decimals as the base currency.
		panel.numCrAmountTotal.setDecimalPoint(baseCurrencyCodeDigit);
		// 貸方・借方消費税抜桁数
		panel.numDrTaxExAmountTotal.setDecimalPoint(baseCurrencyCodeDigit);
		panel.numCrTaxExAmountTotal.setDecimalPoint(baseCurrencyCodeDigit);
		// 差額桁数
		panel.numDiffAmount.setDecimalPoint(baseCurrencyCodeDigit);
	}

	/**
	 * 明細初期値マップ
	 */
	protected void setMapInitDetailData(Map<String, String> mapInitDetailData) {

		// カンパニー
		this.mapInitDetailData.put("KAI_CODE", mapInitDetailData.get("KAI_CODE"));
		// Copies only the listed keys from the given map into the field; the parameter has the
		// field's name, so this. selects the field. A key missing from the source is stored as
		// null.
		this.mapInitDetailData.put("KAI_NAME_S", mapInitDetailData.get("KAI_NAME_S"));

		// 部門
		this.mapInitDetailData.put("DEP_CODE", mapInitDetailData.get("DEP_CODE"));
		this.mapInitDetailData.put("DEP_NAME_S", mapInitDetailData.get("DEP_NAME_S"));

		// 科目名称
		this.mapInitDetailData.put("CMP_KMK_NAME", mapInitDetailData.get("CMP_KMK_NAME"));
		this.mapInitDetailData.put("CMP_HKM_NAME", mapInitDetailData.get("CMP_HKM_NAME"));
		this.mapInitDetailData.put("CMP_UKM_NAME", mapInitDetailData.get("CMP_UKM_NAME"));

		// 内訳科目区分
		this.mapInitDetailData.put("CMP_UKM_KBN", mapInitDetailData.get("CMP_UKM_KBN"));

		// 通貨
		this.mapInitDetailData.put("BASE_CURRENCY", mapInitDetailData.get("BASE_CURRENCY"));

		// 税区分
		this.mapInitDetailData.put("ZEI_KBN", mapInitDetailData.get("ZEI_KBN"));

		// 管理1
		this.mapInitDetailData.put("KNR_KBN_1", mapInitDetailData.get("KNR_KBN_1"));
		this.mapInitDetailData.put("KNR_NAME_1", mapInitDetailData.get("KNR_NAME_1"));

		// 管理2
		this.mapInitDetailData.put("KNR_KBN_2", mapInitDetailData.get("KNR_KBN_2"));
		this.mapInitDetailData.put("KNR_NAME_2", mapInitDetailData.get("KNR_NAME_2"));

		// 管理3
		this.mapInitDetailData.put("KNR_KBN_3", mapInitDetailData.get("KNR_KBN_3"));
		this.mapInitDetailData.put("KNR_NAME_3", mapInitDetailData.get("KNR_NAME_3"));

		// 管理4
		this.mapInitDetailData.put("KNR_KBN_4", mapInitDetailData.get("KNR_KBN_4"));
		this.mapInitDetailData.put("KNR_NAME_4", mapInitDetailData.get("KNR_NAME_4"));

		// 管理5
		this.mapInitDetailData.put("KNR_KBN_5", mapInitDetailData.get("KNR_KBN_5"));
		this.mapInitDetailData.put("KNR_NAME_5", mapInitDetailData.get("KNR_NAME_5"));

		// 管理6
		this.mapInitDetailData.put("KNR_KBN_6", mapInitDetailData.get("KNR_KBN_6"));
		this.mapInitDetailData.put("KNR_NAME_6", mapInitDetailData.get("KNR_NAME_6"));

		// HM1
		this.mapInitDetailData.put("CMP_HM_KBN_1", mapInitDetailData.get("CMP_HM_KBN_1"));
		this.mapInitDetailData.put("CMP_HM_NAME_1", mapInitDetailData.get("CMP_HM_NAME_1"));

		// HM2
		this.mapInitDetailData.put("CMP_HM_KBN_2", mapInitDetailData.get("CMP_HM_KBN_2"));
		this.mapInitDetailData.put("CMP_HM_NAME_2", mapInitDetailData.get("CMP_HM_NAME_2"));

		// HM3
		this.mapInitDetailData.put("CMP_HM_KBN_3", mapInitDetailData.get("CMP_HM_KBN_3"));
		this.mapInitDetailData.put("CMP_HM_NAME_3", mapInitDetailData.get("CMP_HM_NAME_3"));

		// 桁数
		this.mapInitDetailData.put("DEC_KETA", mapInitDetailData.get("DEC_KETA"));

		// 期首
		this.mapInitDetailData.put("CMP_KISYU", mapInitDetailData.get("CMP_KISYU"));
	}

	/**
	 * 小数桁数の設定
	 * 
	 * @param decKeta
	 * @return 小数桁数に応じた表示用Format
	 */
	protected String setNumberFormat(String decKeta) {
		// Anything not numeric, including an empty string, falls back to whole numbers "#,##0";
		// otherwise NumberFormatUtil builds a format for that decimal count.
		if (!Util.isNumber(decKeta)) {
			return "#,##0";
		}
		return NumberFormatUtil.makeNumberFormat(Integer.parseInt((decKeta)));
	}

	/**
	 * 表示値を設定する
	 * 
	 * @param bfield TButtonField
	 * @param noticeValue 表示値
	 */
	protected void setNoticeValue(TButtonField bfield, String noticeValue) {
		// Single place where the focus handlers write names into button fields.
		bfield.setNoticeValue(noticeValue);
	}

	/**
	 * Enables slip delete only after modifySlip, keeps row copy and delete disabled until a row is
	 * selected, and recomputes the totals.
	 */
	protected void setOtherDataByModifyValue() {

		// 伝票修正
		if ("modifySlip".equals(operation)) {
			panel.btnDeleteSlip.setEnabled(true);
		} else {
			panel.btnDeleteSlip.setEnabled(false);
		}

		// 行の複写・削除ボタンは使用不可
		panel.btnCopyRow.setEnabled(false);
		panel.btnDeleteRow.setEnabled(false);

		// 貸借差額
		calculateSumKin();
	}

	/**
	 * 伝票内訳スプレッドに値をセット
	 * 
	 * @param tableData
	 */
	protected void setSwkDtlTable(List tableData) {
		// Turns server rows into display strings per column before handing them to the table.
		// Example for one row: tax kind "0" becomes word C00337, rate "8" becomes "8%", base
		// amount "0" becomes empty, and a date with time keeps its first ten characters with
		// dashes turned into slashes.
		String strData = "";
		Vector<Vector> cells = new Vector<Vector>();
		Iterator recordIte = tableData.iterator();
		for (int i = 0; recordIte.hasNext(); i++) {
			// Each record is a List in the column layout of getDetailData; position 75 holds its
			// decimal count.
			List list = (List) recordIte.next();
			//少数桁の取得
			String numberFormat = (String) list.get(75);
			//少数桁のセット
			numberFormat = setNumberFormat(numberFormat);
			Iterator dataIte = list.iterator();
			Vector<String> colum = new Vector<String>();
			for (int j = 0; dataIte.hasNext(); j++) {
				strData = Util.avoidNull(dataIte.next());
				// 赤伝・黒伝のセット
				if (j == 10) {
					// Column 10: "0" shows word C00337, "1" word C00023, anything else word
					// C01971, the labels getDetailData uses.
					if ("0".equals(strData)) {
						strData = getWord("C00337");
					} else if ("1".equals(strData)) {
						strData = getWord("C00023");
					} else {
						strData = getWord("C01971");
					}
				}
				// 消費税率のセット
				if (j == 13) {
					// A rate of "0" shows empty; any other rate gets a percent sign.
					strData = "0".equals(strData) ? "" : strData + "%";
				}
				// 金額のセット
				if (j == 18 || j == 21 || j == 14) {
					// Base-currency amounts 14, 18 and 21 use the base format and show empty for
					// "0".
					strData = "0".equals(strData) ? "" : getFormattedNumber(strData, baseCurrencyNumberFormat);
				}
				// 行通貨の金額のセット
				if (j == 17 || j == 19 || j == 20 || j == 44) {
					// Row-currency amounts 17, 19, 20 and 44 use this row's decimals; empty stays
					// empty.
					strData = "".equals(strData) ? "" : getFormattedNumber(strData, numberFormat);
				}
				// 登録日のセット
				if (j == 40) {
					// Values of ten or more characters keep only the first ten.
					if (10 <= strData.length()) {
						strData = strData.substring(0, 10);
					}
					strData = strData.replaceAll("-", "/");
				}
				// 通貨レート
				if (j == 16) {
					// The rate is shown with four decimals through NumberFormatUtil.formatNumber.
					strData = Util.isNullOrEmpty(strData) ? "" : NumberFormatUtil.formatNumber(strData, 4);
				}

				colum.add(j, strData);
			}

			cells.add(i, colum);
		}

		// 内訳スプレッド設定
		panel.setJournalDataList(cells);
	}

	/**
	 * @return 選択したものが変更されればtrue
	 */
	protected boolean showDialog(REFDialogCtrl dialog, TButtonField bfield) {

		// ダイアログを表示する前にコードがあればセットする
		if (!Util.isNullOrEmpty(bfield.getValue())) {
			// An existing code is passed to the dialog and searched before it opens.
			dialog.setCode(String.valueOf(bfield.getValue()));
			dialog.searchData(false);
		}

		dialog.show();

		// Cancelling returns false and leaves the field untouched.
		if (!dialog.isSettle()) {
			return false;
		}

		String[] info = dialog.getCurrencyInfo();

		bfield.setValue(info[0]);
		bfield.setNoticeValue(info[1]);

		// The result is the field's own change flag, so choosing the code already entered returns
		// false.
		boolean isChanged = bfield.isValueChanged();

		// チェックが完了したら，フォーカスを戻す
		bfield.requestTextFocus();

		return isChanged;
	}

	protected String obj2Str(Object obj, String strDefault) {
		// null or empty gives the default.
		String str = Util.avoidNull(obj);
		return "".equals(str) ? strDefault : str;
	}

	/**
	 * 借方・貸方金額の差額をチェックする
	 * 
	 * @return true:差額が0
	 */
	protected boolean isZeroNumDifference() {

		// Recomputes the balance from stored rows only: base amounts per side plus, for rows whose
		// column 10 label is word C00337, their tax converted to base currency. The result must be
		// exactly zero.
		Vector cells = panel.getDs().getCells();

		// 借方金額累計(端数処理後)
		BigDecimal numDebitAmountTotal = new BigDecimal("0");
		// 借方消費税額累計
		BigDecimal numLeftConsumptionTaxAmountTotal = new BigDecimal("0");

		// 貸方金額累計(端数処理後)
		BigDecimal numCreditAmountTotal = new BigDecimal("0");
		// 貸方消費税額累計
		BigDecimal numRightConsumptionTaxAmountTotal = new BigDecimal("0");

		// 差額
		BigDecimal numDiffAmount = new BigDecimal("0");

		// 借方消費税額累計(差額計算用)
		BigDecimal numLastCalcConsumptionTaxAmount = new BigDecimal("0");

		// 貸方消費税額累計(差額計算用)
		BigDecimal numCalcConsumptionTaxAmount = new BigDecimal("0");

		// 借方金額
		BigDecimal numDebitAmount = new BigDecimal("0");

		// 貸方金額
		BigDecimal numCreditAmount = new BigDecimal("0");

		// 会社コード
		String kaiCode = "";

		// 通貨コード
		String curCode = "";

		// レート
		double rate = 1.0d;

		// 計上日
		String date = "";

		// Without a data source the difference stays 0 and the check passes.
		if (cells != null) {
			Vector rowVector = null;

			for (int count = 0; count < cells.size(); count++) {

				rowVector = (Vector) cells.get(count);

				// 行区分が0:借方の場合
				if ("0".equals(rowVector.get(53))) {

					// Debit rows take base column 18, credit rows column 21, with separators
					// removed and blanks read as 0.
					numDebitAmount = new BigDecimal(convertBlankStringToZero(rowVector.get(18).toString()
						.replaceAll(",", "")));

					// 借方金額累計(端数処理後)
					numDebitAmountTotal = numDebitAmountTotal.add(numDebitAmount);

					// 借方消費税額累計
					kaiCode = rowVector.get(0).toString();
					curCode = rowVector.get(15).toString();
					rate =
						Double.valueOf(Util.isNullOrEmpty(rowVector.get(16).toString()) ? "1" : rowVector.get(16)
							.toString().replaceAll(",", ""));
					date =
						Util.isNullOrEmpty(rowVector.get(40).toString()) ? DateUtil.toYMDHMSString(panel.dtSlipDate
							.getValue()) : rowVector.get(40).toString();

					// The tax is converted with the row's rate, date and currency; each foreign
					// row causes one server request.
					numDebitAmount =
						new BigDecimal(convertForeign(convertBlankStringToZero(rowVector.get(19).toString().replaceAll(
							",",
							"")), rate, date, curCode, kaiCode));
					numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(numDebitAmount);

					// 借方消費税額累計(差額計算用)
					if (rowVector.get(10).toString().equals(getWord("C00337"))) {
						// Example: debit base 1,000 with tax 100 labelled C00337, and credit base
						// 1,100 labelled otherwise: (1,000 + 100) - (1,100 + 0) = 0, so the slip
						// balances.
						numLastCalcConsumptionTaxAmount = numLastCalcConsumptionTaxAmount.add(numDebitAmount);
					}
					// 行区分が1:貸方の場合
				} else if ("1".equals(rowVector.get(53))) {

					numCreditAmount = new BigDecimal(convertBlankStringToZero(rowVector.get(21).toString().replaceAll(
						",",
						"")));

					// 貸方金額累計
					numCreditAmountTotal = numCreditAmountTotal.add(numCreditAmount);

					// 貸方消費税額累計
					kaiCode = rowVector.get(0).toString();
					curCode = rowVector.get(15).toString();
					rate =
						Double.valueOf(Util.isNullOrEmpty(rowVector.get(16).toString()) ? "1" : rowVector.get(16)
							.toString().replaceAll(",", ""));
					date =
						Util.isNullOrEmpty(rowVector.get(40).toString()) ? DateUtil.toYMDHMSString(panel.dtSlipDate
							.getValue()) : rowVector.get(40).toString();

					numCreditAmount =
						new BigDecimal(convertForeign(convertBlankStringToZero(rowVector.get(19).toString().replaceAll(
							",",
							"")), rate, date, curCode, kaiCode));
					numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(numCreditAmount);

					// 貸方消費税額累計(差額計算用)
					if (rowVector.get(10).toString().equals(getWord("C00337"))) {
						numCalcConsumptionTaxAmount = numCalcConsumptionTaxAmount.add(numCreditAmount);
					}
				}
			}

			// 差額計算 =（借方金額累計（端数処理後） + 借方消費税額累計（差額計算用））-（貸方金額累計（端数処理後） + 貸方消費税額累計（差額計算用））
			BigDecimal num1 = numDebitAmountTotal.add(numLastCalcConsumptionTaxAmount);
			num1 = num1.subtract(numCreditAmountTotal);
			num1 = num1.subtract(numCalcConsumptionTaxAmount);

			// 差額計算
			numDiffAmount = num1;
		}

		// 差額をチェック
		if (numDiffAmount.compareTo(BigDecimal.ZERO) == 0) {
			return true;
		}
		return false;

	}

	/**
	 * カレンダーコンポーネントの状態を設定
	 * 
	 * @param tCalendar TLabelPopupCalendar
	 * @param value 日付
	 * @param enable true：操作可能
	 */
	protected void setCalendarComponent(TLabelPopupCalendar tCalendar, Date value, boolean enable) {
		// Enabled and editable always change together.
		tCalendar.setEnabled(enable);
		tCalendar.setEditable(enable);
		tCalendar.setValue(value);
	}

	/**
	 * カレンダーコンポーネントの日付を返す
	 * 
	 * @param tCalendar TLabelPopupCalendar
	 * @return String
	 */
	protected String getCalendarComponentValue(TLabelPopupCalendar tCalendar) {
		// A missing date gives an empty string, which the rest of the class treats as not entered.
		Date date = tCalendar.getValue();
		if (date == null) {
			return "";
		}
		return DateUtil.toYMDString(date);
	}

	/**
	 * カレンダーコンポーネントの日付
	 * 
	 * @param tCalendar TLabelPopupCalendar
	 * @return String
	 */
	protected String getCalendarComponentHMValue(TLabelPopupCalendar tCalendar) {
		Date date = tCalendar.getValue();
		if (date == null) {
			return "";
		}

		// 年月日時分形式の場合
		if (tCalendar.getCalendarType() == 5) {
			return DateUtil.toYMDHMString(date);
		}

		return DateUtil.toYMDString(date);
	}

	/**
	 * 入れ数字がプラス数かどうかをチェックする
	 * 
	 * @param value 入れ数字
	 * @return boolean
	 */
	protected boolean isPositiveNumber(String value) {
		// Empty or null gives false, zero gives false, any value above zero gives true.
		if ("".equals(Util.avoidNull(value))) {
			return false;
		} else {

			BigDecimal num = new BigDecimal(value);
			if (num.compareTo(new BigDecimal(0)) > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * スプレッドの各列の幅を取得する
	 * 
	 * @param sJournal
	 */
	protected String[] getSpreadWidths(TTable sJournal) {
		// Collects the current pixel widths in the order the display-setting dialog and WIDTHS
		// use, not table column order: positions 0 to 13 are columns 0 to 13, then 18, 19, 21,
		// columns 22 to 39, 41 to 43, then 15, 16, 44, 14, 17, 20 and 40.
		String[] widths = new String[45];
		widths[0] = String.valueOf(sJournal.getPixelWidth(0));
		widths[1] = String.valueOf(sJournal.getPixelWidth(1));
		widths[2] = String.valueOf(sJournal.getPixelWidth(2));
		widths[3] = String.valueOf(sJournal.getPixelWidth(3));
		widths[4] = String.valueOf(sJournal.getPixelWidth(4));
		widths[5] = String.valueOf(sJournal.getPixelWidth(5));
		widths[6] = String.valueOf(sJournal.getPixelWidth(6));
		widths[7] = String.valueOf(sJournal.getPixelWidth(7));
		widths[8] = String.valueOf(sJournal.getPixelWidth(8));
		widths[9] = String.valueOf(sJournal.getPixelWidth(9));
		widths[10] = String.valueOf(sJournal.getPixelWidth(10));
		widths[11] = String.valueOf(sJournal.getPixelWidth(11));
		widths[12] = String.valueOf(sJournal.getPixelWidth(12));
		widths[13] = String.valueOf(sJournal.getPixelWidth(13));
		widths[14] = String.valueOf(sJournal.getPixelWidth(18));
		widths[15] = String.valueOf(sJournal.getPixelWidth(19));
		widths[16] = String.valueOf(sJournal.getPixelWidth(21));
		widths[17] = String.valueOf(sJournal.getPixelWidth(22));
		widths[18] = String.valueOf(sJournal.getPixelWidth(23));
		widths[19] = String.valueOf(sJournal.getPixelWidth(24));
		widths[20] = String.valueOf(sJournal.getPixelWidth(25));
		widths[21] = String.valueOf(sJournal.getPixelWidth(26));
		widths[22] = String.valueOf(sJournal.getPixelWidth(27));
		widths[23] = String.valueOf(sJournal.getPixelWidth(28));
		widths[24] = String.valueOf(sJournal.getPixelWidth(29));
		widths[25] = String.valueOf(sJournal.getPixelWidth(30));
		widths[26] = String.valueOf(sJournal.getPixelWidth(31));
		widths[27] = String.valueOf(sJournal.getPixelWidth(32));
		widths[28] = String.valueOf(sJournal.getPixelWidth(33));
		widths[29] = String.valueOf(sJournal.getPixelWidth(34));
		widths[30] = String.valueOf(sJournal.getPixelWidth(35));
		widths[31] = String.valueOf(sJournal.getPixelWidth(36));
		widths[32] = String.valueOf(sJournal.getPixelWidth(37));
		widths[33] = String.valueOf(sJournal.getPixelWidth(38));
		widths[34] = String.valueOf(sJournal.getPixelWidth(39));
		widths[35] = String.valueOf(sJournal.getPixelWidth(41));
		widths[36] = String.valueOf(sJournal.getPixelWidth(42));
		widths[37] = String.valueOf(sJournal.getPixelWidth(43));
		widths[38] = String.valueOf(sJournal.getPixelWidth(15));
		widths[39] = String.valueOf(sJournal.getPixelWidth(16));
		widths[40] = String.valueOf(sJournal.getPixelWidth(44));
		widths[41] = String.valueOf(sJournal.getPixelWidth(14));
		widths[42] = String.valueOf(sJournal.getPixelWidth(17));
		widths[43] = String.valueOf(sJournal.getPixelWidth(20));
		widths[44] = String.valueOf(sJournal.getPixelWidth(40));
		// A width reported as -1 becomes an empty string.
		for (int i = 0; i < 45; i++) {
			widths[i] = widths[i].replaceAll("-1", "");
		}
		return widths;
	}

	/**
	 * カラム幅の設定
	 * 
	 * @param arySpreadWidth カラム幅の配列
	 * @return Map カラム幅の設定Map
	 */
	protected Map<String, String> editColmnMap(String[] arySpreadWidth) {
		// Maps the 45 dialog-order widths to WIDTH_nn keys: positions 0 to 41 keep their number,
		// while 42 to 44 go to WIDTH_44 to WIDTH_46. Breakdown, management 1 to 6 and
		// non-accounting 1 to 3 columns get width 0 when CMP_MST_MAP has no name for them, so
		// CMP_MST_MAP must be loaded first.
		Map<String, String> map = new HashMap<String, String>();
		map.put("WIDTH_00", arySpreadWidth[0]);
		map.put("WIDTH_01", arySpreadWidth[1]);
		map.put("WIDTH_02", arySpreadWidth[2]);
		map.put("WIDTH_03", arySpreadWidth[3]);
		map.put("WIDTH_04", arySpreadWidth[4]);
		map.put("WIDTH_05", arySpreadWidth[5]);
		map.put("WIDTH_06", arySpreadWidth[6]);
		map.put("WIDTH_07", arySpreadWidth[7]);
		map.put("WIDTH_08", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_UKM_NAME")) ? "0" : arySpreadWidth[8]);
		map.put("WIDTH_09", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_UKM_NAME")) ? "0" : arySpreadWidth[9]);
		map.put("WIDTH_10", arySpreadWidth[10]);
		map.put("WIDTH_11", arySpreadWidth[11]);
		map.put("WIDTH_12", arySpreadWidth[12]);
		map.put("WIDTH_13", arySpreadWidth[13]);
		map.put("WIDTH_14", arySpreadWidth[14]);
		map.put("WIDTH_15", arySpreadWidth[15]);
		map.put("WIDTH_16", arySpreadWidth[16]);
		map.put("WIDTH_17", arySpreadWidth[17]);
		map.put("WIDTH_18", arySpreadWidth[18]);
		map.put("WIDTH_19", arySpreadWidth[19]);
		map.put("WIDTH_20", arySpreadWidth[20]);
		map.put("WIDTH_21", arySpreadWidth[21]);
		map.put("WIDTH_22", arySpreadWidth[22]);
		map.put("WIDTH_23", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : arySpreadWidth[23]);
		// Example: an empty KNR_NAME_1 gives WIDTH_23 and WIDTH_24 the value 0 whatever the array
		// holds.
		map.put("WIDTH_24", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : arySpreadWidth[24]);
		map.put("WIDTH_25", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : arySpreadWidth[25]);
		map.put("WIDTH_26", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : arySpreadWidth[26]);
		map.put("WIDTH_27", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : arySpreadWidth[27]);
		map.put("WIDTH_28", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : arySpreadWidth[28]);
		map.put("WIDTH_29", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : arySpreadWidth[29]);
		map.put("WIDTH_30", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : arySpreadWidth[30]);
		map.put("WIDTH_31", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : arySpreadWidth[31]);
		map.put("WIDTH_32", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : arySpreadWidth[32]);
		map.put("WIDTH_33", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : arySpreadWidth[33]);
		map.put("WIDTH_34", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : arySpreadWidth[34]);
		map.put("WIDTH_35", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_1")) ? "0" : arySpreadWidth[35]);
		map.put("WIDTH_36", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_2")) ? "0" : arySpreadWidth[36]);
		map.put("WIDTH_37", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_3")) ? "0" : arySpreadWidth[37]);
		map.put("WIDTH_38", arySpreadWidth[38]);
		map.put("WIDTH_39", arySpreadWidth[39]);
		map.put("WIDTH_40", arySpreadWidth[40]);
		map.put("WIDTH_41", arySpreadWidth[41]);
		map.put("WIDTH_44", arySpreadWidth[42]);
		map.put("WIDTH_45", arySpreadWidth[43]);
		map.put("WIDTH_46", arySpreadWidth[44]);

		return map;
	}

	/**
	 * Spreadタイトル
	 * 
	 * @return Spread タイトル配列
	 */
	public String[] getSpreadTitle() {
		// Builds 45 column titles; before init, while CMP_MST_MAP is null, generic words are used,
		// afterwards the company's own item, management and non-accounting names. Each code column
		// is titled with its name column's text followed by word C00174.
		String[] strArySpreadTitle = new String[45];

		// 行
		strArySpreadTitle[0] = getWord("C00570");

		// 伝票日付
		strArySpreadTitle[1] = getWord("C01052");

		// 伝票番号
		strArySpreadTitle[2] = getWord("C00698");

		// 伝票区分
		strArySpreadTitle[3] = getWord("C00467");

		// 勘定科目
		strArySpreadTitle[5] = CMP_MST_MAP == null ? getWord("C00077") : Util.avoidNull(CMP_MST_MAP.get("CMP_KMK_NAME"));
		strArySpreadTitle[4] = strArySpreadTitle[5] + getWord("C00174");

		// 補助科目
		strArySpreadTitle[7] = CMP_MST_MAP == null ? getWord("C00487") : Util.avoidNull(CMP_MST_MAP.get("CMP_HKM_NAME"));
		strArySpreadTitle[6] = strArySpreadTitle[7] + getWord("C00174");

		// 内訳科目
		strArySpreadTitle[9] = CMP_MST_MAP == null ? getWord("C00024") : Util.avoidNull(CMP_MST_MAP.get("CMP_UKM_NAME"));
		strArySpreadTitle[8] = strArySpreadTitle[9] + getWord("C00174");

		// 部門
		strArySpreadTitle[10] = getWord("C00312");

		// 入力日
		strArySpreadTitle[11] = getWord("C00573");

		// 整理番号
		strArySpreadTitle[12] = getWord("C00774");

		// 単位
		strArySpreadTitle[13] = getWord("C01554");

		// 消費税コード
		strArySpreadTitle[14] = getWord("C00123");

		// 取引先
		strArySpreadTitle[15] = getWord("C00665");

		// 行摘要
		StringBuffer sbTitle16 = new StringBuffer();
		// Several titles are joined from two or more words, some with a bracketed word.
		sbTitle16.append(getWord("C00371"));
		sbTitle16.append(getWord("C00556"));

		strArySpreadTitle[16] = sbTitle16.toString();

		// 消費税計税区分
		StringBuffer sbTitle17 = new StringBuffer();
		sbTitle17.append(getWord("C00080"));
		sbTitle17.append(getWord("C00123"));
		sbTitle17.append("(");
		sbTitle17.append(getWord("C00045"));
		sbTitle17.append(")");

		strArySpreadTitle[17] = sbTitle17.toString();

		// 消費税計税区分
		StringBuffer sbTitle18 = new StringBuffer();
		sbTitle18.append(getWord("C00080"));
		sbTitle18.append(getWord("C00123"));

		strArySpreadTitle[18] = sbTitle18.toString();

		// 税抜金額
		strArySpreadTitle[19] = getWord("C00674");
		// 消費税金額
		StringBuffer sbTitle20 = new StringBuffer();
		sbTitle20.append(getWord("C00068"));
		sbTitle20.append(getWord("C00123"));
		sbTitle20.append("(");
		sbTitle20.append(getWord("C00045"));
		sbTitle20.append(")");
		strArySpreadTitle[20] = sbTitle20.toString();

		// 消費税金額
		StringBuffer sbTitle21 = new StringBuffer();
		sbTitle21.append(getWord("C00068"));
		sbTitle21.append(getWord("C00123"));

		strArySpreadTitle[21] = sbTitle21.toString();

		// 消費税入力区分
		strArySpreadTitle[22] = getWord("C01560");

		// 社員
		strArySpreadTitle[23] = getWord("C00119");

		// 工程
		strArySpreadTitle[24] = getWord("C00786");

		// 車種
		strArySpreadTitle[25] = getWord("C00408");

		// 直課1
		strArySpreadTitle[26] = getWord("C00697");

		// 直課2
		strArySpreadTitle[27] = getWord("C00246");

		// 任意1
		String str = "";
		// The fallback management title is word C00094 followed by the item number.
		str = getWord("C00094") + "1";
		strArySpreadTitle[29] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_1"));
		strArySpreadTitle[28] = strArySpreadTitle[29] + getWord("C00174");

		// 任意2
		str = getWord("C00094") + "2";
		strArySpreadTitle[31] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_2"));
		strArySpreadTitle[30] = strArySpreadTitle[31] + getWord("C00174");

		// 任意3
		str = getWord("C00094") + "3";
		strArySpreadTitle[33] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_3"));
		strArySpreadTitle[32] = strArySpreadTitle[33] + getWord("C00174");

		// 任意4
		str = getWord("C00094") + "4";
		strArySpreadTitle[35] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_4"));
		strArySpreadTitle[34] = strArySpreadTitle[35] + getWord("C00174");

		// 任意5
		str = getWord("C00094") + "5";
		strArySpreadTitle[37] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_5"));
		strArySpreadTitle[36] = strArySpreadTitle[37] + getWord("C00174");

		// 任意6
		str = getWord("C00094") + "6";
		strArySpreadTitle[39] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_6"));
		strArySpreadTitle[38] = strArySpreadTitle[39] + getWord("C00174");

		// 取引内容
		strArySpreadTitle[40] = getWord("C00431");

		// 任意1
		strArySpreadTitle[41] = CMP_MST_MAP == null ? getWord("C01291") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_1"));
		// 任意2
		strArySpreadTitle[42] = CMP_MST_MAP == null ? getWord("C01292") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_2"));
		// 任意3
		strArySpreadTitle[43] = CMP_MST_MAP == null ? getWord("C01293") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_3"));
		// 通知書番号
		strArySpreadTitle[44] = getWord("C00574");

		return strArySpreadTitle;
	}

	/**
	 * 未入力の場合、0に変換<br>
	 * 
	 * @param obj
	 * @return String
	 */
	protected String convertBlankStringToZero(Object obj) {
		// null or empty gives "0"; any other value is returned as text.
		if ("".equals(Util.avoidNull(obj))) {
			return "0";
		}

		return Util.avoidNull(obj);
	}

	/**
	 * 外貨換算
	 * 
	 * @param money 換算したい金額
	 * @param rate 為替レート
	 * @param date 伝票日付
	 * @param curCode 通貨のCODE
	 * @param kaiCode 会社コード
	 * @return 基軸通貨金額
	 */
	protected String convertForeign(String money, double rate, String date, String curCode, String kaiCode) {
		// Converts a row-currency amount to the base currency. A base-currency row returns the
		// amount unchanged without a request; otherwise the servlet converts it at the given rate
		// and date, and a failure returns an empty string after being reported. Example: 80 in the
		// base currency returns 80.
		String baseMoney = "";

		// 基軸通貨以外の場合、外貨換算を実行
		if (!Util.isNullOrEmpty(rate) && (!(baseCurrencyCode.equals(curCode)))) {
			try {
				addSendValues("flag", "convertForeign");
				addSendValues("kaiCode", kaiCode);
				addSendValues("slipDate", date);
				addSendValues("baseCurCode", baseCurrencyCode);
				addSendValues("foreginCurCode", curCode);
				addSendValues("money", String.valueOf(money));
				addSendValues("rate", String.valueOf(rate));

				request(TARGET_SERVLET);

				Map<String, String> map = getResult();
				baseMoney = Util.avoidNull(map.get("baseMoney"));

			} catch (Exception e) {
				errorHandler(panel.getParentFrame(), e, "E00009");
			}
		} else {
			// 基軸通貨の場合、外貨金額をそのままに基軸通貨金額に代入
			return money;
		}
		return baseMoney;
	}

	/**
	 * 初期データの取得
	 * 
	 * @return 初期データMap
	 */
	protected Map getDeta() {

		// Requests the init data with company, user and program.
		addSendValues("flag", "init");
		addSendValues("kaiCode", getLoginUserCompanyCode());
		addSendValues("usrId", getLoginUserID());
		addSendValues("prgId", this.programId);

		try {
			request(TARGET_SERVLET);
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

		return getResult();
	}

	/**
	 * 会社が適切かどうかをチェック.
	 * 
	 * @return true：適切 false：不適切
	 */
	protected boolean isAppropriateCompanyReplace() {

		// ログイン会社
		String kaiCode = super.getLoginUserCompanyCode();

		// 適切処理会社コード
		String appropriateKaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());

		// The login company is always allowed without a request; any other company is allowed
		// unless the server answers existFlag "0".
		if (kaiCode.equals(appropriateKaiCode)) {
			return true;
		}

		addSendValues("flag", "isAppropriateCompanyReplace");
		addSendValues("kaiCode", super.getLoginUserCompanyCode());
		addSendValues("appropriateKaiCode", appropriateKaiCode);
		try {

			request(TARGET_SERVLET);

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

		Map<String, String> map = getResult();

		if ("0".equals(map.get("existFlag"))) {
			return false;
		}

		return true;
	}

	/**
	 * チェック値の検証.
	 * 
	 * @param tfield parameter　テキストフィールド、数値フォームに適用
	 * @param numberFormat 数値フォーム
	 * @return boolean
	 */
	protected boolean isValueChanged(TLabelNumericField tfield, String numberFormat) {
		// Compares old and new text as numbers, empty counting as 0, and rewrites the field in the
		// given format as a side effect. Example: old 1000 and new 1000.0 are equal, so false is
		// returned and the field shows the formatted value.
		String oldText = tfield.getField().getOldText();
		BigDecimal oldValue = new BigDecimal(obj2Str(oldText, "0"));
		String text = tfield.getField().getText();
		BigDecimal newValue = new BigDecimal(obj2Str(text, "0"));
		tfield.setValue(getFormattedNumber(newValue, numberFormat));
		if (newValue.compareTo(oldValue) != 0) {
			return true;
		}
		return false;
	}

	/**
	 * 上ボタン クリックイベント.
	 */
	public void btnUpActionPerformed() {
		// Uses the start row of the first selected range.
		JCCellRange jcCell = (JCCellRange) this.panel.ssJournal.getSelectedCells().toArray()[0];
		int startRow = jcCell.start_row;
		// The top row cannot move up.
		if (startRow == 0) {
			return;
		}
		Vector<Vector> cells = this.panel.getDs().getCells();

		Vector<String> currentRow1 = this.panel.getDs().getCells().get(startRow - 1);
		Vector<String> currentRow2 = this.panel.getDs().getCells().get(startRow);

		// Swaps the two row vectors in place within the data source.
		cells.set(startRow, currentRow1);
		cells.set(startRow - 1, currentRow2);

		// rowFlag follows the moved row, so a following edit, delete or settle acts on it.
		// Example: rows A, B, C with B selected become B, A, C and rowFlag becomes 0.
		this.rowFlag = startRow - 1;

		this.panel.ssJournal.setRowSelection(startRow - 1, startRow - 1);

		this.panel.ssJournal.setCurrentCell(startRow - 1, 0);

		// Reaching the top disables up; after moving up, down is always possible.
		if (startRow == 1) {

			this.panel.btnUp.setEnabled(false);
		}
		this.panel.btnDown.setEnabled(true);
	}

	/**
	 * 下ボタン クリックイベント.
	 */
	public void btnDownPerformed() {
		JCCellRange jcCell = (JCCellRange) this.panel.ssJournal.getSelectedCells().toArray()[0];
		int startRow = jcCell.start_row;
		JCVectorDataSource model = (JCVectorDataSource) this.panel.ssJournal.getDataSource();
		// The last row cannot move down.
		if (startRow == model.getNumRows() - 1) {
			return;
		}
		Vector<Vector> cells = this.panel.getDs().getCells();

		Vector<String> currentRow1 = this.panel.getDs().getCells().get(startRow + 1);
		Vector<String> currentRow2 = this.panel.getDs().getCells().get(startRow);

		cells.set(startRow, currentRow1);
		cells.set(startRow + 1, currentRow2);

		// rowFlag follows the moved row.
		this.rowFlag = startRow + 1;

		this.panel.ssJournal.setRowSelection(startRow + 1, startRow + 1);

		this.panel.ssJournal.setCurrentCell(startRow + 1, 0);
		// A row starting second to last lands at the bottom, so down is disabled. Example: with
		// three rows, moving index 1 disables down.
		if (startRow == this.panel.ssJournal.getNumRows() - 2) {
			this.panel.btnDown.setEnabled(false);
		}
		this.panel.btnUp.setEnabled(true);
	}

	/**
	 * 伝票チェック
	 * 
	 * @param glSwkHdr <br>
	 * 
	 * <pre>
	 * 外部から引数として渡されたヘッダーデータ
	 * 内容：
	 * [0] 会社コード <br>
	 * [1] 伝票日付<br>
	 * [7] 入力部門コード<br>
	 * [4] 勘定科目コード<br>
	 * [5] 補助科目コード<br>
	 * [6] 内訳科目コード<br>
	 * [28] 通貨コード<br>
	 * [13] 伝票摘要コード<br>
	 * 
	 * <br>
	 * </pre>
	 * 
	 * @param glSwkDtl <br>
	 * 
	 * <pre>
	 * 外部から引数として渡された明細データ
	 * 内容：
	 * [0] 会社コード <br>
	 * [1] 伝票日付<br>
	 * [11] 入力部門コード<br>
	 * [8] 勘定科目コード<br>
	 * [9] 補助科目コード<br>
	 * [10] 内訳科目コード<br>
	 * [43] 通貨コード<br>
	 * [17] 行摘要コード<br>
	 * 
	 * <br>
	 * </pre>
	 * @return true:チェック成功。 false:チェック失敗。
	 */
	protected boolean checkSlip(String[] glSwkHdr, List<String[]> glSwkDtl) {
		// Copies selected header and row positions into SlipData entities and sends them with flag
		// checkSlip; any message the server returns is shown and the check fails. Exceptions are
		// reported and also fail.
		try {
			SlipData slipData = new SlipData();
			GlHeader hdr = new GlHeader();
			GL_SWK_HDR swkHdr = new GL_SWK_HDR();
			hdr.setHdr(swkHdr);
			slipData.setHdr(hdr);
			slipData.getGlHdr().getHdr().setKAI_CODE(glSwkHdr[0]);
			slipData.getGlHdr().getHdr().setSWK_DEN_DATE(DateUtil.toYMDDate(glSwkHdr[1]));
			// Header positions 7, 4, 5, 6, 28 and 13 are read as department, item, sub item,
			// breakdown, currency and summary code.
			slipData.getGlHdr().getHdr().setSWK_DEP_CODE(glSwkHdr[7]);
			slipData.getGlHdr().getHdr().setSWK_KMK_CODE(glSwkHdr[4]);
			slipData.getGlHdr().getHdr().setSWK_HKM_CODE(glSwkHdr[5]);
			slipData.getGlHdr().getHdr().setSWK_UKM_CODE(glSwkHdr[6]);
			slipData.getGlHdr().getHdr().setSWK_CUR_CODE(glSwkHdr[28]);
			slipData.getGlHdr().getHdr().setSWK_TEK_CODE(glSwkHdr[13]);

			for (String[] swkDtl : glSwkDtl) {
				Detail dtl = new Detail();
				SWK_DTL dtlEntity = new SWK_DTL();
				dtlEntity.setKAI_CODE(swkDtl[0]);
				dtlEntity.setSWK_DEN_DATE(DateUtil.toYMDDate(swkDtl[1]));
				// From each row array: 30 for SWK_AUTO_KBN, 42 the row's company, 11 and 8 to 10
				// department and item codes, 43 currency, 17 row summary code, 15 tax code, 19 to
				// 26 customer, employee and management codes, 44 rate, 13 base amount and 53
				// occurrence date.
				dtlEntity.setSWK_AUTO_KBN(Util.avoidNullAsInt(swkDtl[30]));
				dtlEntity.setSWK_K_KAI_CODE(swkDtl[42]);
				dtlEntity.setSWK_DEP_CODE(swkDtl[11]);
				dtlEntity.setSWK_KMK_CODE(swkDtl[8]);
				dtlEntity.setSWK_HKM_CODE(swkDtl[9]);
				dtlEntity.setSWK_UKM_CODE(swkDtl[10]);
				dtlEntity.setSWK_CUR_CODE(swkDtl[43]);
				dtlEntity.setSWK_GYO_TEK_CODE(swkDtl[17]);
				dtlEntity.setSWK_ZEI_CODE(swkDtl[15]);
				dtlEntity.setSWK_EMP_CODE(swkDtl[20]);
				dtlEntity.setSWK_TRI_CODE(swkDtl[19]);
				dtlEntity.setSWK_KNR_CODE_1(swkDtl[21]);
				dtlEntity.setSWK_KNR_CODE_2(swkDtl[22]);
				dtlEntity.setSWK_KNR_CODE_3(swkDtl[23]);
				dtlEntity.setSWK_KNR_CODE_4(swkDtl[24]);
				dtlEntity.setSWK_KNR_CODE_5(swkDtl[25]);
				dtlEntity.setSWK_KNR_CODE_6(swkDtl[26]);
				dtlEntity.setSWK_CUR_RATE(DecimalUtil.toBigDecimal(swkDtl[44]));
				dtlEntity.setSWK_KIN(DecimalUtil.toBigDecimal(swkDtl[13]));
				dtlEntity.setHAS_DATE(DateUtil.toYMDDate(swkDtl[53]));
				dtl.setSwkDtl(dtlEntity);
				slipData.addDetail(dtl);
			}
			addSendValues("flag", "checkSlip");
			// The entity goes to the servlet as an object rather than as named values.
			addSendObject(slipData);
			if (!request(TARGET_SERVLET)) {
				// サーバーから通信エラーが返ってきた場合
				errorHandler(panel);
				return false;

			} else {
				// サーバーから戻り値がある場合メッセージ・リストにより、必須チェックの実施
				@SuppressWarnings("unchecked")
				List<String> listResult = (List<String>) getResultObject();

				// An empty or null list means the check passed.
				if (listResult != null && listResult.size() > 0) {
					showListMessage(panel, listResult);
					return false;
				}

			}
			return true;
		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
			return false;
		}
	}

}
