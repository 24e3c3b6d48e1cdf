/*
 * Drives the edit dialog for erasing one receivable line. It fills the header from the caller's
 * collection map and lets the user build journal rows in a detail pane. Those rows are kept as
 * 90-column string vectors in the dialog's table data source, and the slip is registered through
 * the servlet. Every server call follows the same pattern: addSendValues with a "flag" naming the
 * action, then request, then getResult or getResultList. The constructor runs initDialog,
 * calculateSumKin and, for mode "1", updateDialog; after that, focus-out handlers and buttons
 * drive the shared state. Row editing depends on rowOperation and rowFlag: "edt" makes
 * settleRowSlip overwrite the selected row and calculateSumKin skip it, while any other value
 * appends.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import java.awt.Cursor;
import java.awt.Frame;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputDisplaySettingDialogCtrl;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import java.io.IOException;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import com.klg.jclass.table.data.JCVectorDataSource;
import jp.co.zaltefen.trans.common.util.DateUtil;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.text.ParseException;
import jp.co.zaltefen.trans.common.bizui.AccountItemOutputParameter;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import java.util.HashMap;
import java.util.Iterator;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import com.klg.jclass.table.JCCellRange;
import jp.co.zaltefen.trans.account.common.ui.AR0020AccountsPayableBalanceListDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.AR0020AccountsReceivableErasingBalanceListDialogCtrl;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.account.gl.entity.ArHeader;
import jp.co.zaltefen.trans.account.gl.entity.Detail;
import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.master.entity.AR_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

/**
 * 売掛消込入力 編集ダイアログコントロール
 */
public class AR0020AccountsReceivableErasingInputEditDialogCtrl extends TAppletClientBase{
    
    /** ダイアログ */
    protected AR0020AccountsReceivableErasingInputEditDialog editDialog;

    /** プログラムID */
    protected static final String PROGRAM_ID = "AR0020";

    /** サーブレット名 */
    protected static final String TARGET_SERVLET =  "AR0020AccountsReceivableErasingInputEditDialogServlet";

    /** 金額MIN値 */
    protected static final BigDecimal MIN = new BigDecimal("-999999999999.9999");

    /** 金額MAX値 */
    protected static final BigDecimal MAX = new BigDecimal("9999999999999.9999");

    /** 初期化時の取得データ */
    protected Map CMP_MST_MAP = null;

    /** 為替レート用フォーマット */
    protected static final String rateFormat = "#,##0.0000";

    /** 処理区分 */
    protected String operation = null;

    /** 伝票番号 */
    protected String swkDenNo = "";

    /** 基本通貨 */
    protected String baseCurrencyCode = "";

    /** 基本通貨数値フォーマット */
    protected String baseCurrencyNumberFormat = "#,##0";

    /** 明細通貨数値フォーマット */
    protected String rowCurrencyNumberFormat = "#,##0";

    /** 明細通貨小数点以下桁数 */
    protected String rowCurrencyCurDec = "0";

    /** 明細処理区分 */
    protected String rowOperation = "";

    /** 選択明細行 */
    protected int rowFlag = 0;

    /** 明細のデフォルト設定値 */
    protected Map<String,String> mapInitDetailData = null;

    /** 税率 */
    protected String taxRate = "0.0";

    /** 税区分 */
    protected String taxKbn = "2";


    /** 内外税区分 */
    protected String usKbn = "0";

    /**
     * Holds the first non-accounting detail flag as text, "1" meaning the field is used.
     * changedDetailItem sets it from the chosen account and setDetailDataByCurrentRow sets it from
     * column 78 of the selected row. Every row built by getDetailData or by the two balance-row
     * builders stores it back into column 78, so a new row inherits whatever the last account or
     * selected row left here.
     */
    protected String hmFlg1 = "";

    /**
     * Second non-accounting flag, kept the same way as hmFlg1 but written to and read from column
     * 79 of a table row.
     */
    protected String hmFlg2 = "";

    /**
     * Third non-accounting flag, kept the same way as hmFlg1 but tied to column 80 of a table row.
     */
    protected String hmFlg3 = "";

    /** 前回の伝票日付 */
    protected String oldDtSlipDate = "";

    /** 前回の発生日 */
    protected String oldOccurrenceDate = "";

    /** 仕訳表示幅 */
    protected static final String[] WIDTHS ={
        "100", "140", "100", "140", "100",
        "140", "100", "140", "100", "140",
        "50", "80", "140", "80", "150",
        "150", "150", "100", "300", "100",
        "140", "100", "140", "100", "140",
        "100", "140", "100", "140", "100",
        "140", "100", "140", "100", "140",
        "100", "100", "100", "80", "80",
        "150", "150", "150", "150", "10"
    };

    /** 仕訳初期表示幅 */
    protected static final String[] INIT_WIDTHS ={
        "", "140", "", "140", "",
        "140", "", "140", "", "140",
        "50", "", "", "", "150",
        "150", "150", "", "300", "",
        "140", "", "140", "", "140",
        "", "140", "", "140", "",
        "140", "", "140", "", "140",
        "100", "100", "100", "80", "80",
        "", "", "150", "150", "100"
    };

    /** 呼出元データ */
    protected Map kaiDatMap = null;

    /** 登録・削除済フラグ */
    public boolean settleDataFlag = false;
    
    /**
     * 活性: 残高エリアが活性かどうか判断する
     */
    protected boolean isSelectedZanDetail;

    /** 一覧パネルコントロール */
    protected AR0020AccountsReceivableErasingInputListPanelCtrl panelCtrl;

    
    /**
     * コンストラクタ
     * @param parent
     * @param ctrl
     * @param map 
     */
    public AR0020AccountsReceivableErasingInputEditDialogCtrl(Frame parent, AR0020AccountsReceivableErasingInputListPanelCtrl ctrl, Map map)
    {
        //create dialog
        editDialog = new AR0020AccountsReceivableErasingInputEditDialog(parent, true, this);
        // The list panel controller is only kept in a protected field; no method in this class
        // calls back into it.
        panelCtrl = ctrl;

        editDialog.setSize(820, 620);
        editDialog.setLangMessageID("C00977");

        // Everything below runs inside one try. A failure in initialisation, in the total
        // calculation or while loading an existing slip is reported with error code E00010, and
        // the dialog object still exists, only partly filled.
        try
        {
            // Reset before any server call. Only a successful deleteSlip or settleSlip sets this
            // public flag to true, so its value once the dialog is gone says whether the slip was
            // stored or removed.
            settleDataFlag = false;
            // The caller's map must be in place before initDialog. initHeadData reads the
            // collection data (denDate, denNo, triCode, kin and so on) from it, and
            // calculateSumKin reads its dcKbn.
            kaiDatMap = map;

            //dialog initialize
            initDialog();

            // 合計額計算
            calculateSumKin();

            // Mode "1" reopens an existing erasing slip: updateDialog replaces the freshly
            // initialised header and rows with the slip stored under the caller's kesiDenNo. Any
            // other mode leaves a new, empty slip.
            if ("1".equals(kaiDatMap.get("mode")))
            {
                // 修正
                updateDialog();
            }

            editDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            // Runs last so the item unit receives the slip date that initHeadData or
            // setHeaderByModifyValue has just put into the date field.
            setCtrlItemUnitCondition();
        }
        catch (Exception e)
        {
            errorHandler(editDialog, e, "E00010");
        }
    }


    public void setCtrlItemUnitCondition()
    {
        // The account lookup starts bound to the login company and the current slip date.
        // changedDetailCompany later rebinds the company whenever the appropriate company changes,
        // and lostDtSlipDateFocus rebinds the date.
        editDialog.ctrlItemUnit.getInputParameter().setCompanyCode(super.getLoginUserCompanyCode());
        editDialog.ctrlItemUnit.getInputParameter().setSlipDate(getCalendarComponentValue(editDialog.dtSlipDate));
        // The summary division and the erasing-input flag are fixed values for this screen.
        editDialog.ctrlItemUnit.getInputParameter().setSummaryDivision("0");
        editDialog.ctrlItemUnit.getInputParameter().setAccountsRecivableErasingSlipInputFlag("1");
    }

    
    /**
     * 表示
     */
    void show()
    {
        editDialog.setVisible(true);
    }
    

    /**
     * ダイアログ初期化
     */
    public void initDialog()
    {
        // The flag "init" asks the servlet for the company settings and detail defaults; the
        // returned map drives the whole first display.
        try
        {
            String strFlag = "init";
            addSendValues("flag", strFlag);
            addSendValues("prgId", PROGRAM_ID);

            if (!request(TARGET_SERVLET))
            {
                errorHandler(editDialog);
            }

            // サーバーからデータを取得
            Map<String,String> map = (Map<String,String>)getResult();
            // Kept for the life of the dialog. getArSwkHdrData reads the login user's DEP_CODE and
            // EMP_CODE from it, while editColmnMap and getSpreadTitle use its account, management
            // and non-accounting names to size and title table columns.
            CMP_MST_MAP = map;
            String strErrorCode = map.get("ERROR_CODE");
            String strErrorFlag = map.get("ERROR_FLAG");
            // A non-null ERROR_CODE means the company setup does not support this screen.
            // initForConfirm shows the matching warning and disabledAll locks every control, so
            // nothing can be entered.
            if (strErrorCode != null)
            {
                initForConfirm(strErrorCode, strErrorFlag);
                disabledAll();
            }
            else
            {
                // その他データの設定
                setInitOtherData(map);
                // ヘッダデータの初期化
                initHeadData(map);
                // 明細データの初期化
                initDetailData(map);
                //「仕訳データ」の設定
                setSwkDtlTable(new ArrayList());

                // The order of the calls above matters: setInitOtherData stores the base currency
                // and its number format first, because initHeadData and initDetailData format
                // amounts with them. WIDTH_FLAG "1" means the same result map carries saved column
                // widths; otherwise the built-in INIT_WIDTHS are used.
                if("1".equals(map.get("WIDTH_FLAG")))
                {
                    editDialog.setJournalTableColumn(map);
                }
                else
                {
                    // editColmnMap gives width "0" to columns whose names are missing from
                    // CMP_MST_MAP, so unused breakdown, management and non-accounting columns take
                    // no space.
                    editDialog.setJournalTableColumn(editColmnMap(INIT_WIDTHS));
                }
                // 初期設定
                initOtherData();

                // Focus starts on the slip date, whose focus-out handler runs the closing-stage
                // check.
                editDialog.dtSlipDate.requestTextFocus();
                map = null;
            }
        }
        catch (Exception e)
        {
            errorHandler(editDialog, e, "E00009");
        }
    }
    
    /**
     * 売掛消込訂正
     */
    protected void updateDialog()
    {
        try
        {
            // The flag "modifySlip" loads a stored erasing slip; one result map carries both the
            // header values and the detail defaults.
            String strFlag = "modifySlip";

            String strDenNo = Util.avoidNull(kaiDatMap.get("kesiDenNo"));

            // Step1.リクエスト
            addSendValues("flag"     , strFlag);
            addSendValues("prgId"    , PROGRAM_ID);
            addSendValues("denNo"    , strDenNo);
            // When the constructor calls this method, swkDenNo still holds its initial empty
            // string, so denNoOld is sent empty on that path.
            addSendValues("denNoOld" , swkDenNo);
            // The caller's own slip and line numbers identify the receivable line being erased,
            // alongside the erasing slip number sent in denNo.
            addSendValues("kaiDenNo" , Util.avoidNull(kaiDatMap.get("denNo")));
            addSendValues("gyoNo"    , Util.avoidNull(kaiDatMap.get("gyoNo")));

            // Step2.サーブレット側の処理の呼びだし
            if (!request(TARGET_SERVLET))
            {
                errorHandler(editDialog);
                return;
            }

            // Step3.結果の取得
            Map<String, String> map = (Map<String, String>) getResult();

            // Both areas are cleared before refilling, so no default from initDialog survives
            // where the stored slip has no value.
            clearHeader();
            clearDetail();

            // Remembered for two readers: settleSlip sends it as the operation, and
            // setOtherDataByModifyValue enables the slip delete button only in this mode.
            operation = "modifySlip";

            // The requested slip number becomes the current one; setHeaderByModifyValue below
            // overwrites it again with the DEN_NO the server returned.
            swkDenNo = strDenNo;

            // 明細処理区分の初期化
            rowOperation = "";

            // ヘッダデータの設定
            setHeaderByModifyValue(map);
            // 明細データの初期化
            initDetailData(map);

            // Step4.仕訳データ明細レコードの取得(仕訳データ表)
            List swkDtlData = findSwkDtl(strDenNo);

            // 仕訳データ表に設定する
            setSwkDtlTable(swkDtlData);

            // その他データ設定
            setOtherDataByModifyValue();

            // 新規行追加
            newRowSlip();

            // Focus returns to the slip date after three steps have run: the stored rows were
            // loaded into the table, the delete button was enabled, and newRowSlip put the login
            // company's defaults into an empty detail pane.
            editDialog.dtSlipDate.requestTextFocus();
            map = null;
        }
        catch (Exception e)
        {
            errorHandler(editDialog, e, "E00009");
        }
    }
    
    /**
     * Returns the field itself, so a caller that changes the map also changes the defaults used by
     * every later detail reset.
     */
    public Map<String,String> getMapInitDetailData()
    {
        return mapInitDetailData;
    }


    /**
     * 伝票取消ボタン
     */
    protected void deleteSlip()
    {
        // The confirmation and success messages are given a single null argument.
        Object obj = null;

        try
        {
            // 確認
            if (!showConfirmMessage(editDialog, "Q00007", new Object[]{obj}))
            {
                return;
            }

            String strFlag  = "deleteSlip";
            // The slip number is read from the header field, which stays read-only and is only
            // filled when an existing slip was loaded. initOtherData disables this button for a
            // new slip, and setOtherDataByModifyValue enables it only after a "modifySlip" load.
            String strSwkDenNo  = editDialog.ctrlSlipNumber.getValue();

            // Step1.リクエスト
            addSendValues("flag"  , strFlag);
            addSendValues("denNo" , strSwkDenNo);
            addSendValues("prgId" , PROGRAM_ID);

            // Step2.サーブレット側の処理の呼びだし
            if (!request(TARGET_SERVLET))
            {
                errorHandler(editDialog);
                return;
            }

            // Step3.結果の取得
            Map<String, String> map = (Map<String, String>) getResult();

            // 処理区分の設定
            operation = "deleteSlip";

            // The slip number is dropped because the stored slip no longer exists.
            swkDenNo = "";

            // 明細処理区分の初期化
            rowOperation = "";

            // 各領域のクリア
            clearHeader();
            // The screen is reset from the delete result before disposal. initHeadData,
            // initDetailData and setInitOtherData read this map, so it needs the same keys as the
            // init result, such as PRINT_KBN, KAI_CODE, BASE_CURRENCY and DEC_KETA.
            clearDetail();
            // ヘッダデータ設定
            initHeadData(map);
            // 明細データ設定
            initDetailData(map);
            // 仕訳データ初期化
            setSwkDtlTable(new ArrayList());
            // その他データ初期化
            initOtherData();

            // setInitOtherData here also replaces the stored detail defaults with those from the
            // delete result.
            setInitOtherData(map);

            // 削除成功
            showMessage(editDialog, "I00013", new Object[]{obj});

            // 画面終了
            settleDataFlag = true;
            editDialog.setVisible(false);
            editDialog.dispose();
        }
        catch (Exception e)
        {
            errorHandler(editDialog, e, "E00009");
        }
    }

    /**
     * 伝票登録ボタン
     */
    protected void settleSlip()
    {
        Object obj = null;

        try
        {
            // チェック
            if (!checkSettleSlip())
            {
                // checkSettleSlip covers the slip dates, header memo, row count, zero difference
                // and tax range. It returns false only after showing its own message and moving
                // focus.
                return;
            }

            // 登録確認
            if (!showConfirmMessage(editDialog, "Q00004", new Object[]{obj}))
            {
                return;
            }

            // 会社コード
            String strKaiCode = getLoginUserCompanyCode();

            // 他社明細フラグ
            String settleFlag = "0";

            // 消込ヘッダ取得
            String[] arSwkHdr = getArSwkHdrData();
            // The header array is escaped as a whole for transport; the unescaped array is still
            // passed to checkSlip below.
            String strArSwkHdr = StringUtil.toHTMLEscapeString(arSwkHdr);

            // 仕訳データを取得する
            Vector spreadData = editDialog.getDs().getCells();
            // Collects one 64-element detail array per table row, in table order; the generated
            // counter line for the collected amount is appended last.
            List<String[]> list = new ArrayList<String[]>();

            for (int count = 0; count < spreadData.size(); count++)
            {
                //仕訳データ取得
                String[] swkDtl = getSwkDtlData((Vector) spreadData.get(count));
                // getSwkDtlData reads the whole table again for each row, because it searches for
                // the counter account on the other side.
                list.add(swkDtl);

                // 他社の場合のみ、1を設定
                if(!strKaiCode.equals(swkDtl[42]))
                {
                    // Index 42 of a detail array is the row's own company, taken from table column
                    // 0. One row for any other company marks the slip as spanning companies; for
                    // example, login company A with rows for A, A and B gives settleFlag "1".
                    settleFlag = "1";
                }
            }

            // ヘッダ行の仕訳データを追加
            list.add(getSwkDtlHeadData());

            // 伝票チェック
            if(!checkSlip(arSwkHdr, list))
            {
                // The servlet-side consistency check shows its own list of messages, so nothing is
                // registered when it fails.
                return;
            }

            // The actual registration request is assembled from here; all values travel in one
            // request with the flag settleSlip.
            addSendValues("flag",       "settleSlip");        // 処理区分
            addSendValues("operation",  operation);           // 操作区分
            addSendValues("prgId",      PROGRAM_ID);          // プログラムID

            addSendValues("arSwkHdr",   strArSwkHdr);         // 消込ヘッダ
            // 仕訳データ設定
            String[] swkDtlDetail = null;
            // Each detail array is sent under the same key swkDtl, so the servlet receives them in
            // table order followed by the counter line.
            for ( int count = 0; count < list.toArray().length; count++ )
            {
                swkDtlDetail = (String[])list.toArray()[count];
                addSendValues( "swkDtl" ,  StringUtil.toHTMLEscapeString(swkDtlDetail) );
            }
            // The print-stop checkbox becomes "1" when checked and "0" otherwise.
            String chkPrintFlag = "0";
            if(editDialog.chkSlipPrintStop.isSelected())
            {
                chkPrintFlag = "1";
            }
            addSendValues("chkPrintSlipStop", chkPrintFlag);    // 伝票印刷停止
            addSendValues("settleFlag",settleFlag);
            // The caller's original slip date, number and line number identify the receivable line
            // this slip erases.
            addSendValues("kaiDenDate", Util.avoidNull(kaiDatMap.get("denDate")));
            addSendValues("kaiDenNo", Util.avoidNull(kaiDatMap.get("denNo")));
            addSendValues("kaiGyoNo", Util.avoidNull(kaiDatMap.get("gyoNo")));

            if (!request(TARGET_SERVLET))
            {
                errorHandler(editDialog);
                return;
            }

            // 結果の取得
            Map<String,String> map = (Map<String,String>)getResult();

            // ダウンロード
            downLoadFiles(strKaiCode,map.get("denNo"));

            // 更新成功
            showMessage(editDialog, "I00013", new Object[]{obj});
            // Set only after the server call, the download and the success message have all
            // passed, so an exception anywhere above leaves it false and the dialog open.
            settleDataFlag = true;

            editDialog.setVisible(false);
            editDialog.dispose();
        }
        catch (Exception e)
        {
            errorHandler(editDialog, e, "E00009");
        }
    }

    /**
     * 伝票のダウンロード
     * @param kaiCode
     * @param denNo
     */
    protected void downLoadFiles(String kaiCode, String denNo)
    {
        // The preview PDF is requested only while the print-stop box is unchecked; with it checked
        // nothing is downloaded.
        if(!editDialog.chkSlipPrintStop.isSelected())
        {
            // The download goes to the same servlet with the flag "preview" and the slip number
            // that registration returned.
            Map param = new TreeMap();
            param.put("flag"	, "preview");
            param.put("kaiCode"	, kaiCode);
            param.put("denNo"	, denNo);
            param.put("titleCode"   , "C02749");

            //pdfファイル
            download(editDialog, TARGET_SERVLET, param);
        }
    }
   

    /**
     * 表示設定ボタン
     */
    protected void btnDisplaySetting()
    {
        try
        {
            // The setting dialog receives the defaults in WIDTHS and the current widths read from
            // the table. Its result goes back through editColmnMap, which again gives width "0" to
            // unconfigured columns.
            CommonSlipInputDisplaySettingDialogCtrl dialog = new CommonSlipInputDisplaySettingDialogCtrl(editDialog,PROGRAM_ID,WIDTHS, getSpreadWidths(editDialog.ssJournal));
            dialog.show(true);
            editDialog.setJournalTableColumn(editColmnMap(dialog.getInfo()));
        }
        catch (Exception e)
        {
            errorHandler(editDialog, e, "E00009");
        }
    }
    
    
    /**
     * 新規行ボタン
     */
    protected void newRowSlip()
    {
        try
        {
            //　明細処理区分
            rowOperation = "new";

            // 明細のデフォルト設定値を取得
            Map<String,String> map = getDetailDataByLoginCompanyCode();
            // The defaults are fetched again for each new row and copied into mapInitDetailData,
            // replacing keys such as KAI_CODE and DEC_KETA that later resets use. Because
            // rowOperation is now "new", getDetailData will fill columns 46 onward with blanks
            // instead of copying a stored row.
            setMapInitDetailData(map);

            // The detail fields are cleared before the defaults are applied, so no value from the
            // previous row remains.
            clearDetail();
            // 明細の初期化
            initDetailData(getMapInitDetailData());
            // ボタンの設定
            initByBtnRow();
            map = null;
        }
        catch (Exception e)
        {
            errorHandler(editDialog, e, "E00009");
        }
    }

    /**
     * 行コピー
     */
    protected void copyRowSlip()
    {
        // チェック
        if (!checkSettleRowSlip())
        {
            return;
        }

        // 明細処理区分
        rowOperation = "copy";

        // リストに追加
        Vector<String> nowRow = getDetailData();
        // The copy is always appended at the end. Because rowOperation was just set to "copy",
        // getDetailData fills the server-side key columns (46 onward) with blanks, so the copy
        // becomes a new line even when it came from a stored one.
        Vector<Vector> cells = editDialog.getDs().getCells();
        cells.add(nowRow);
        // The enlarged vector is handed back to the dialog's table.
        editDialog.setJournalDataList(cells);

        // 明細処理区分
        rowOperation = "copy" ;

        // 合計金額の計算
        calculateSumKin();

        // 明細クリア
        clearDetail();

        // まず、明細データの初期化
        initDetailData(getMapInitDetailData());

        // 次、ボタンの初期化
        initByBtnRow();
    }

    /**
     * 行確定ボタン
     */
    protected void settleRowSlip()
    {
        try
        {
            // 行登録チェック
            if (!checkSettleRowSlip())
            {
                return;
            }

            // リストに追加
            Vector<Vector> cells = editDialog.getDs().getCells();
            // Built before the edit-or-append decision. In "edt" mode getDetailData copies the
            // stored columns 46 to 89 from the row at rowFlag, so the server keys survive the
            // edit.
            Vector<String> nowRow = getDetailData();

            // Only "edt", set by setCurrentRowToDetail, replaces the selected row in place; "new",
            // "copy", "settle", "del" or an empty value all append.
            if ("edt".equals(rowOperation))
            {
                // 編集
                cells.set(rowFlag, nowRow);
            }
            else
            {
                // 追加
                if (cells != null)
                {
                    cells.add(cells.size(), nowRow);
                }
                else
                {
                    // When the data source has no vector yet, a new one is created here and
                    // setJournalDataList installs it.
                    cells = new Vector<Vector>();
                    cells.add(0, nowRow);
                }
            }

            // rowOperation is set to "settle" below before calculateSumKin runs. In "edt" mode the
            // sum skips the row at rowFlag, and that row now holds the just-saved line, so it must
            // be counted.
            editDialog.setJournalDataList(cells);

            // 明細処理区分
            rowOperation = "settle" ;

            // 合計金額の計算
            calculateSumKin();

            // 明細クリア
            clearDetail();

            // 明細データの初期化
            initDetailData(getMapInitDetailData());

            // ボタンの初期化
            initByBtnRow();
        }
        catch (Exception e)
        {
            errorHandler(editDialog, e, "E00009");
        }
    }

    /**
     * 行削除ボタン
     */
    protected void deleteRowSlip()
    {
        // The confirmation message is given a single null argument.
        Object obj = null;

        // 確認
        if (!showConfirmMessage(editDialog, "Q00007", new Object[]{obj}))
        {
            return;
        }

        // 明細処理区分
        rowOperation = "del";

        // 明細リスト
        Vector<Vector> cells = editDialog.getDs().getCells();
        // The current table row is read for its balance-row marker. The row removed below is
        // rowFlag, which setCurrentRowToDetail set on selection; the delete button is only enabled
        // after such a selection.
        int curRow = editDialog.ssJournal.getCurrentRow();
        Vector<String> currentRowData = editDialog.getDs().getCells().get(curRow);

        try
        {
            // Column 81 holds "AP" or "AR" only for rows added from the balance lists, and those
            // send the flag unlockOption for their source line. AP rows use division "3" with the
            // keys in columns 86 and 87; AR rows use division "2" with columns 83 and 84. Ordinary
            // rows send nothing.
            if ("AP".equals(currentRowData.get(81)))
            {
                // AP
                addSendValues("flag", "unlockOption");
                addSendValues("division", "3");
                addSendValues("denNo", currentRowData.get(86));
                addSendValues("gyoNo", currentRowData.get(87));
                if (!request(TARGET_SERVLET))
                {
                    errorHandler(editDialog);
                }

            }
            else if ("AR".equals(currentRowData.get(81)))
            {
                // AR
                addSendValues("flag", "unlockOption");
                addSendValues("division", "2");
                addSendValues("denNo", currentRowData.get(83));
                addSendValues("gyoNo", currentRowData.get(84));
                if (!request(TARGET_SERVLET))
                {
                    errorHandler(editDialog);
                }
            }
        }
        catch (Exception e)
        {
            errorHandler(editDialog, e, "E00009");
        }
        // The removal sits after the try block, so the row leaves the table even when the servlet
        // call failed or threw.
        cells.remove(rowFlag);
        editDialog.setJournalDataList(cells);

        rowOperation = "del";

        // 合計金額の計算
        calculateSumKin();
        // 明細クリア
        clearDetail();
        initDetailData(getMapInitDetailData());
        // 次、ボタンの初期化
        initByBtnRow();
    }

    /**
     * 選択行を明細に表示
     */
    protected void setCurrentRowToDetail()
    {
        try
        {
            // Clearing first also resets isSelectedZanDetail, so a balance row selected earlier
            // does not keep the rate locked for this one.
            clearDetail();

            int nowRow = editDialog.ssJournal.getCurrentRow();

            // A negative row means nothing is selected; the pane falls back to the stored defaults
            // and the row buttons keep their state.
            if (nowRow < 0)
            {
                initDetailData(mapInitDetailData);

                return;
            }

            // Up and down start enabled and are switched off at the ends, so a one-row table
            // disables both.
            editDialog.btnUp.setEnabled(true);
            editDialog.btnDown.setEnabled(true);

            if (nowRow == editDialog.ssJournal.getNumRows() - 1)
            {
                editDialog.btnDown.setEnabled(false);
            }

            if (nowRow == 0)
            {
                editDialog.btnUp.setEnabled(false);
            }

            // 明細行数選択
            rowFlag = nowRow;

            //　処理区分
            rowOperation = "edt";

            // rowFlag and rowOperation "edt" now steer three methods: settleRowSlip overwrites
            // this row, getDetailData keeps its stored columns, and calculateSumKin skips it
            // because the pane already holds its amounts.
            Vector<String> currentRow = editDialog.getDs().getCells().get(nowRow);

            // 明細に選択行をセット
            setDetailDataByCurrentRow(currentRow);

            // Copy and delete become available; lockComponent below turns copy off again for a
            // balance row.
            editDialog.btnCopyRow.setEnabled(true);
            editDialog.btnDeleteRow.setEnabled(true);

            // ロック設定
            lockComponent(currentRow);
            // The selected row is now excluded from the table sum and counted through the pane
            // instead, so the totals stay unchanged as long as the pane matches the row.
            calculateSumKin();
        }
        catch (Exception e)
        {
            errorHandler(editDialog, e, "E00009");
        }
    }

   /**
     * 伝票日付フォーカスアウト
     */
    protected void lostDtSlipDateFocus()
    {
        String strDtSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);

        // 前回入力された値と相違
        if (!"".equals(strDtSlipDate) && (!oldDtSlipDate.equals(strDtSlipDate)))
        {
            // The closing stage depends on the date, so it is recomputed only when a non-empty
            // date differs from the last one seen; clearing the date does not trigger it.
            processClosingEntry();
        }

        // 今回入力された値を登録する
        oldDtSlipDate = strDtSlipDate;

        // The item lookup is rebound to the date even when the date did not change or is empty.
        editDialog.ctrlItemUnit.getInputParameter().setSlipDate(strDtSlipDate);
    }


    /**
     * ヘッダ摘要フォーカスアウト
     */
    protected boolean lostSlipOutLineFocus()
    {
        String strSlipTekCode = Util.avoidNull(editDialog.ctrlSlipOutline.getValue());

        try
        {
            // An empty memo code is accepted; the lookup only runs for a typed code.
            if(strSlipTekCode.equals(""))
            {
                return true;
            }

            // Kind "0" looks up a header memo. getSlipTek already warns and moves focus when the
            // server reports existFlag "0".
            String strSlipName = getSlipTek(strSlipTekCode, "0");

            // An empty name means not found, so false is returned to keep the user on the field;
            // the notice is set in both branches, which blanks it on failure.
            if(Util.isNullOrEmpty(strSlipName))
            {
                editDialog.ctrlSlipOutline.setNoticeValue(strSlipName);
                return false;
            }
            else
            {
                editDialog.ctrlSlipOutline.setNoticeValue(strSlipName);
            }
        }
        catch (Exception e)
        {
            errorHandler(editDialog, e, "E00009");
        }

        // An exception is reported but still counts as success, so focus is not held.
        return true;
    }

    /**
     * 計上会社フォーカスアウト
     * @param bfield
     */
    protected boolean appropriateCompanyFocusLost(TButtonField bfield)
    {
        try
        {
            // The result is null only for an empty field; then the pane is reset to the stored
            // defaults and false is returned.
            Map<String,String> map = getDetailDataByAppropriateCompany();

            if(map == null)
            {
                // 明細の初期化
                initDetailData(mapInitDetailData);
                return false;
            }

            // When existFlag is "0", isExist shows the not-found warning, clears the field and
            // returns focus to it.
            if(isExist(map, bfield, "C00570"))
            {
                // 明細の初期化
                initDetailData(map);

                // A company other than the login company must also pass
                // isAppropriateCompanyReplace. If it does not, warning W00107 is shown, the field
                // and its name are cleared, and the pane goes back to the defaults.
                if(!isAppropriateCompanyReplace())
                {
                    // 警告表示
                    showMessage(editDialog, "W00107");
                    // 初期化
                    bfield.clearOldText();
                    bfield.requestTextFocus();
                    // 表示名称をクリア
                    bfield.setNoticeValue("");
                    // 明細の初期化
                    initDetailData(mapInitDetailData);
                }

                // 計上部門変更処理
                changedDetailDepartment();
            }
            else
            {
                // 明細の初期化
                initDetailData(mapInitDetailData);
            }

            calculateSumKin();

            // Once a company code was entered, true is returned whether or not it was accepted;
            // isExist or the warning above has already placed focus.
            return true;
        }
        catch(Exception e)
        {
            errorHandler(editDialog, e, "E00009");
        }

        return false;
    }

    /**
     * 計上部門フォーカスアウト
     * @param bfield
     */
    protected boolean lostAppropriateDepartmentFocus(TButtonField bfield)
    {
        try
        {
            String value = bfield.getValue();

            // An empty code, or a code the server does not know, gives "" here; for an unknown
            // code getAppropriateDepartment has already warned and cleared the field.
            String depName = getAppropriateDepartment();

            bfield.setNoticeValue(depName);

            // changedDetailDepartment runs before the result check, so the item unit is enabled or
            // locked to match the department in every case.
            changedDetailDepartment();

            if(Util.isNullOrEmpty(value))
            {
                bfield.clearOldText();
            }

            // コードと名称の一方だけが空の場合はエラー
            if ((!Util.isNullOrEmpty(value) || !Util.isNullOrEmpty(depName))
                && (Util.isNullOrEmpty(value) || Util.isNullOrEmpty(depName)))
            {
                // Reached when exactly one of code and name is empty, for example code "100" with
                // no name because it was not found. Both empty or both filled return true.
                return false;
            }

            return true;
        }
        catch(Exception e)
        {
            errorHandler(editDialog, e, "E00009");
        }

        return false;
    }

    /**
     * 計上会社変更処理
     */
    protected void changedDetailCompany()
    {
        // The item unit is rebound to the appropriate company, so later account lookups use that
        // company.
        String compCode = editDialog.ctrlAppropriateCompany.getValue();

        editDialog.ctrlItemUnit.getInputParameter().setCompanyCode(compCode);
    }

    /**
     * 計上部門変更処理
     */
    protected void changedDetailDepartment()
    {
        String depCode = editDialog.ctrlDetailAppropriateDepartment.getValue();
        String depName = editDialog.ctrlDetailAppropriateDepartment.getNoticeValue();

        // Three cases. An empty department locks the item unit. A found department, with its name
        // filled, binds the unit to that code and unlocks it. A code with an empty name leaves the
        // unit as it was.
        if(Util.isNullOrEmpty(depCode))
        {
            editDialog.ctrlItemUnit.setEditMode(false);
        }
        else if (!Util.isNullOrEmpty(depName))
        {
            editDialog.ctrlItemUnit.setDepartmentCode(depCode);

            if(!editDialog.ctrlItemUnit.isEditable())
            {
                editDialog.ctrlItemUnit.setEditMode(true);
            }
        }
    }

    /**
     * 仕訳行摘要のフォーカスイベント
     */
    protected boolean lostRowMemoFocus()
    {
        String strRowMemoCode = Util.avoidNull(editDialog.ctrlRowOutline.getValue());

        try
        {
            if(strRowMemoCode.equals(""))
            {
                return true;
            }

            // Without a company the memo cannot be checked. isNullOrEmptyAppropriateCompany has
            // already warned and moved focus to the company field, so true lets that focus stand.
            if(isNullOrEmptyAppropriateCompany())
            {
                return true;
            }

            // Kind "1" looks up a row memo rather than a header memo.
            String strRowMemoName = getSlipTek(strRowMemoCode, "1");

            if(!strRowMemoName.equals(""))
            {
                editDialog.ctrlRowOutline.setNoticeValue(strRowMemoName);
            }
            else
            {
                return false;
            }
        }
        catch (Exception e)
        {
            errorHandler(editDialog, e, "E00009");
        }

        return true;
    }

    /**
     * 明細発生日イベント
     */
    protected void lostDtOccurrenceDateFocus()
    {
        try
        {
            String occurrenceDate = getCalendarComponentValue(editDialog.dtOccurrenceDate);

            // Nothing happens when the date equals the last accepted value.
            if(oldOccurrenceDate.equals(occurrenceDate))
            {
                return;
            }

            // An emptied date is ignored, and oldOccurrenceDate keeps its previous value.
            if(Util.isNullOrEmpty(occurrenceDate))
            {
                return;
            }

            if (!isNullOrEmptyAppropriateCompany())
            {
                // 発生日変更時の処理
                Map<String,String> map = getDetailDataByCurCode("lostCurrencyFocus");
                setDetailDataByOther(map);

                // The date is remembered only after the server has recomputed rate and amounts for
                // it, using the currency focus-out operation. Without a company the date is not
                // remembered, so a later focus-out tries again.
                oldOccurrenceDate = occurrenceDate;
            }

            calculateSumKin();
        }
        catch (Exception e)
        {
            errorHandler(editDialog, e, "E00009");
        }
    }

	/**
	 * 明細使用通貨が変更された時
	 * 
	 * @return true:最後まで処理実行 false:最終フィールドにFocusを戻す。
	 */
	protected boolean lostCurrencyFocus() {

		try {
			// With no currency, the rate and the derived amounts are cleared and the base and tax
			// amount fields locked; decimals fall back to DEC_KETA from the stored defaults.
			if (editDialog.ctrlDetailCurrency.isEmpty()) {
				// 空の場合はレートをクリアして、金額は変更不可にする
				editDialog.numDetailRate.setValue("");
				editDialog.numDetailJapaneseCurrencyAmount.setValue("");
				editDialog.numDetailJapaneseCurrencyAmount.setEditable(false);
				editDialog.numInputConsumptionTaxAmount.setValue("");
				editDialog.numInputConsumptionTaxAmount.setEditable(false);
				// 共通情報から小数点桁を取得
				rowCurrencyCurDec = mapInitDetailData.get("DEC_KETA");
				// 小数点桁数によりフィールドの金額のフォーマットを切り替える
				rowCurrencyNumberFormat = baseCurrencyNumberFormat;
			} else {
				// サーバから必要な情報を取得する
				Map<String, String> map = getDetailDataByCurCode("lostCurrencyFocus");

				// 存在チェックをする
				if ("0".equals(map.get("existFlag"))) {
					// 入力された通貨が存在しない場合
					showMessage(editDialog, "W00081", new Object[] { "C00665" });
					// For an unknown currency the field is reset and keeps focus, and false tells
					// the caller to stay on it.
					editDialog.ctrlDetailCurrency.getField().clearOldText();
					editDialog.ctrlDetailCurrency.getField().requestFocus();
					return false;
				}

				// レート、仕切外貨直、仕切部門コード、仕切部門名称、入力消費税金額の入・出力可否のセット
				setDetailDataByOther(map);
			}
			// 「伝票計」らの金額集計
			calculateSumKin();
		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
		return true;
	}

	/**
	 * 明細使用通貨レートが変更された時のlost処理。
	 * 
	 * @return true:最後まで処理実行 false:最終フィールドにFocusを戻す。
	 */
	protected boolean lostnumDetailRateFocus() {
		try {
			// 値の変更が無い場合
			if (!editDialog.numDetailRate.isValueChanged()) {
				return true;
			}

			// An emptied rate clears the derived amounts and locks them, as an empty currency does
			// in lostCurrencyFocus.
			if (Util.isNullOrEmpty(editDialog.numDetailRate.getValue())) {
				// 空の場合、レートをクリアして、金額は変更不可にする
				editDialog.numDetailRate.setValue("");
				editDialog.numDetailJapaneseCurrencyAmount.setValue("");
				editDialog.numDetailJapaneseCurrencyAmount.setEditable(false);
				editDialog.numInputConsumptionTaxAmount.setValue("");
				editDialog.numInputConsumptionTaxAmount.setEditable(false);
				// 共通情報から小数点桁を取得
				rowCurrencyCurDec = mapInitDetailData.get("DEC_KETA");
				// 小数点桁数によりフィールドの金額のフォーマットを切り替える
				rowCurrencyNumberFormat = baseCurrencyNumberFormat;
				return true;
			}

			// With a company set, the server returns the base-currency amount and tax for the new
			// rate.
			if (!isNullOrEmptyAppropriateCompany()) {
				// 仕切レート、仕切外貨金額を取得する。
				Map<String, String> map = getDetailDataByCurCode("lostnumDetailRate");

				// レート、仕切外貨直、仕切部門コード、仕切部門名称、入力消費税金額の入・出力可否のセット
				setDetailDataByOther(map);
			}
			// 「伝票計」の集計
			calculateSumKin();

		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
		return true;
	}

	/**
	 * 税区分に変更があった場合。
	 * 
	 * @param bfield
	 * @return true:最後まで処理実行 false:最終フィールドにFocusを戻す。
	 */
	protected boolean lostTaxDivisionFocus(TButtonField bfield) {
		// メッセージ
		String strMessageId = "C00573";
		try {
			// 空の時
			if ("".equals(Util.avoidNull(bfield.getValue()))) {
				// 表示欄クリア
				bfield.setNoticeValue("");

				// 表示初期化(空になる)
				editDialog.numInputConsumptionTaxAmount.setValue("");
				// Removing the tax code also resets the tax state to rate "0.0", taxKbn "2" and
				// usKbn "0". getDetailData later writes these as the no-tax label and calculation
				// code "2".
				editDialog.numInputConsumptionTaxAmount.setEditable(false);
				// 「伝票計」らの金額集計
				calculateSumKin();

				// 保持値の初期化
				// 消費税率
				taxRate = "0.0";
				// 消費税区分
				taxKbn = "2";
				// 内外税区分
				usKbn = "0";

				return true;
			}

			if (isNullOrEmptyAppropriateCompany()) {
				return true;
			}

			// サーバから必要な情報を取得する
			Map<String, String> map = getDetailDataByCurCode("lostTaxDivisionFocus");

			// 存在チェックをする
			if (isExist(map, bfield, strMessageId)) {
				// The tax name comes from ZEI_NAME_S. setDetailDataByOther then updates rate,
				// amounts, taxRate, taxKbn and usKbn from the same map.
				bfield.setNoticeValue(Util.avoidNull(map.get("ZEI_NAME_S")));
				// 画面表示制御
				setDetailDataByOther(map);
				// 「伝票計」らの金額集計
				calculateSumKin();
				return true;
			} else {
				// For an unknown code, isExist has already warned; the tax amount is cleared and
				// locked, and false keeps focus on the field.
				editDialog.numInputConsumptionTaxAmount.setValue("");
				editDialog.numInputConsumptionTaxAmount.setEditable(false);
			}

		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
			// An exception is reported and true is returned, so focus is not trapped.
			return true;
		}
		return false;
	}

	/**
	 * 入力金額が変更された時のlost処理
	 * 
	 */
	protected void lostNumInputAmountFocus() {
		try {
			// 空の場合
			if ("".equals(editDialog.numInputAmount.getValue())) {
				// 空の場合、関連する金額をクリアする
				editDialog.numInputAmount.setValue("");
				// An empty input amount also clears the dependent tax and base amounts without
				// asking the server.
				editDialog.numInputConsumptionTaxAmount.setValue("");
				editDialog.numDetailJapaneseCurrencyAmount.setValue("");
				// 「伝票計」らの金額集計
				calculateSumKin();
				return;
			} else {
				// 値の変更が無い場合
				if (!isValueChanged(editDialog.numInputAmount, rowCurrencyNumberFormat)) {
					return;
				}
			}

			// With a company set, the server converts the amount at the current rate and computes
			// its tax; without one, isNullOrEmptyAppropriateCompany warns.
			if (!isNullOrEmptyAppropriateCompany()) {
				// 仕切外貨金額を取得する。
				Map<String, String> map = getDetailDataByCurCode("lostNumInputAmountFocus");
				// 画面表示制御
				setDetailDataByOther(map);
				// 「伝票計」の集計
				calculateSumKin();
			}
		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
	}

	/**
	 * 入力消費税額が変更された時のlost処理
	 */
	protected void lostNumInputConsumptionTaxAmountFocus() {
		// A manually entered tax amount is never sent to the server; only the totals are
		// refreshed.
		try {
			// 金額が空の場合
			if ("".equals(editDialog.numInputConsumptionTaxAmount.getValue())) {
				// 「伝票計」の集計
				calculateSumKin();
				return;
			} else {
				// Without a company, the totals are left untouched.
				if (isNullOrEmptyAppropriateCompany()) {
					return;
				}

				// 値の変更が無い場合
				if (!isValueChanged(editDialog.numInputConsumptionTaxAmount, rowCurrencyNumberFormat)) {
					return;
				}

				// 「伝票計」の集計
				calculateSumKin();
			}

		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
	}

	/**
	 * 明細計（本体金額）の金額が変更された時のlost処理
	 */
	protected void lostNumDetailJapaneseCurrencyAmountFocus() {
		// This field holds the base-currency amount, so change detection and reformatting use the
		// base format; an edited value only refreshes the totals.
		try {
			// 金額が空の場合
			if ("".equals(editDialog.numDetailJapaneseCurrencyAmount.getValue())) {
				// 「伝票計」の集計
				calculateSumKin();
				return;
			} else {

				if (isNullOrEmptyAppropriateCompany()) {
					return;
				}

				// 値の変更が無い場合
				if (!isValueChanged(editDialog.numDetailJapaneseCurrencyAmount, baseCurrencyNumberFormat)) {
					return;
				}

				// 「伝票計」の集計
				calculateSumKin();
			}
		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
	}

	/**
	 * 取引先
	 * 
	 * @param bfield
	 * @return true:最後まで処理実行 false:最終フィールドにFocusを戻す。
	 */
	protected boolean lostCtrlCustomerFocus(TButtonField bfield) {
		// The customer name is fetched only when a code is typed and a company is set. False keeps
		// focus after getCustomer has warned about an unknown code and cleared it.
		try {
			// 入力値の取得
			String value = Util.avoidNull(bfield.getValue());

			// 空の時
			if (value.equals("")) {
				// 初期化
				setNoticeValue(bfield, value);
				return true;
			}

			if (isNullOrEmptyAppropriateCompany()) {
				return true;
			}

			// 取引先名称の取得
			String customer = getCustomer();
			if (!customer.equals("")) {
				// セット
				setNoticeValue(bfield, customer);
				return true;
			} else {
				return false;
			}

		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
			return true;
		}
	}

	/**
	 * 社員
	 * 
	 * @param bfield
	 * @return true:最後まで処理実行 false:最終フィールドにFocusを戻す。
	 */
	protected boolean lostCtrlEmployeeFocus(TButtonField bfield) {
		// Same flow as the customer check, using getEmployee and the employee name.
		try {
			// 入力値の取得
			String value = Util.avoidNull(bfield.getValue());

			// 空の時
			if (value.equals("")) {
				// 初期化
				setNoticeValue(bfield, value);
				return true;
			}

			if (isNullOrEmptyAppropriateCompany()) {
				return true;
			}

			// 社員名称の取得
			String employee = getEmployee();
			if (!employee.equals("")) {
				// セット
				setNoticeValue(bfield, employee);
				return true;
			} else {
				return false;
			}

		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
			return true;
		}
	}

	/**
	 * 管理コード
	 * 
	 * @param bfield
	 * @param managementFlag
	 * @return lost結果
	 */
	protected boolean lostCtrlManagementFocus(TButtonField bfield, String managementFlag) {
		try {
			// 入力値の取得
			String value = Util.avoidNull(bfield.getValue());

			// 空の時
			if (value.equals("")) {
				setNoticeValue(bfield, value);
				return true;
			}

			if (isNullOrEmptyAppropriateCompany()) {
				return true;
			}

			// 管理名称の取得
			Map<String, String> map = getManagementName(bfield, managementFlag);
			// An empty result map is accepted without a not-found check.
			if (map.isEmpty()) {
				return true;
			}

			// The not-found message text is the configured label of management field 1 to 6 plus
			// word C00174. For example, flag "kari3" uses KNR_NAME_3; an unknown flag leaves the
			// text null.
			String strMessage = null;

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

			if (isExist(map, bfield, strMessage)) {
				setNoticeValue(bfield, Util.avoidNull(map.get("KNR_NAME_S")));
				return true;
			} else {
				return false;
			}

		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
			return true;
		}
	}

	/**
	 * 「ヘッダ摘要」ボタンクリック時
	 */
	protected void showSlipOutLineDialog() {
		String strkaiCode = getLoginUserCompanyCode();
		// Data kind "32" is the same value this screen sends with every memo lookup.
		String strDataKbn = "32";
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);

		try {

			// REFDialogCtrlインスタンス生成
			REFDialogCtrl dialog = new REFDialogCtrl(editDialog, REFDialogCtrl.DEN_TEK_KBN);
			// 会社コード
			dialog.setKaiCode(strkaiCode);
			// データ区分
			dialog.setDataKbn(strDataKbn);
			// 伝票日付
			dialog.setSlipDate(strSlipDate);
			// コードを渡し、初期検索処理実行
			if (!Util.isNullOrEmpty(editDialog.ctrlSlipOutline.getValue())) {
				// A code already typed is passed on and searched at once, before the list opens.
				dialog.setCode(String.valueOf(editDialog.ctrlSlipOutline.getValue()));
				dialog.searchData(false);
			}
			// ダイアログ表示、折り返しで結果を受け取り
			dialog.show();

			// 決定の場合
			if (dialog.isSettle()) {
				this.editDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// The chosen entry arrives as an array holding the code at index 0 and the name at
				// index 1.
				String[] info = dialog.getCurrencyInfo();

				editDialog.ctrlSlipOutline.setValue(info[0]);
				editDialog.ctrlSlipOutline.setNoticeValue(info[1]);

			}
			editDialog.ctrlSlipOutline.requestFocus();
		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
	}

	/**
	 * 仕切会社ボタンクリック時
	 * 
	 * @param bfield
	 */
	protected void showAppropriateCompanyDialog(TButtonField bfield) {
		// The company list receives the base currency and slip date.
		String strCurCode = this.baseCurrencyCode;
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);

		try {
			// REFDialogCtrlインスタンス生成
			REFDialogCtrl dialog = new REFDialogCtrl(editDialog, REFDialogCtrl.K_KAI);
			dialog.setCurCode(strCurCode);
			dialog.setSlipDate(strSlipDate);

			// ダイアログ表示、折り返しで結果を受け取り
			boolean isSettle = this.showDialog(dialog, bfield);
			// showDialog returns true only when a choice was made and it changed the field's
			// value.
			if (isSettle) {

				String[] info = dialog.getCurrencyInfo();
				// 変更が無い場合
				if (bfield.getValue().equals(info[0]) && !bfield.isValueChanged()) {
					// The same company was picked again, so there is nothing to reload.
					return;
				}

				// サーバから必要な情報を取得する
				Map<String, String> map = getDetailDataByAppropriateCompany();

				// 画面の初期化
				initDetailData(map);
				// Same refusal handling as in appropriateCompanyFocusLost: warning W00107, a
				// cleared field and name, and the default pane.
				if (!isAppropriateCompanyReplace()) {
					showMessage(editDialog, "W00107", new Object[0]);
					bfield.clearOldText();
					bfield.requestTextFocus();
					// 仕切り会社名を空にする
					bfield.setNoticeValue("");
					initDetailData(mapInitDetailData);
				}
			}
			// Focus設定
			bfield.requestTextFocus();

		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
	}

	/**
	 * 仕切部門ボタンクリック時
	 * 
	 * @param bfield
	 */
	protected void showAppropriateDepartmentDialog(TButtonField bfield) {
		try {
			// REFDialogCtrlインスタンス生成
			REFDialogCtrl dialog = new REFDialogCtrl(editDialog, REFDialogCtrl.BMN_MST);

			// 会社コード 伝票日付
			String strkaiCode = editDialog.ctrlAppropriateCompany.getValue();
			// The department list is scoped to the appropriate company in the detail pane, not the
			// login company.
			String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);
			dialog.setKaiCode(strkaiCode);
			dialog.setSlipDate(strSlipDate);

			// ダイアログ表示、折り返しで結果を受け取り
			if (showDialog(dialog, bfield)) {
				// 仕切部門変更時の処理
				changedDetailDepartment();
			}

		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
	}

	/**
	 * 明細摘要ボタンクリック時
	 */
	protected void showBtnRowMemoDialog() {
		// 会社コード
		String strkaiCode = editDialog.ctrlAppropriateCompany.getValue();
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);
		try {
			// The dialog opens only when a company is entered; otherwise a warning is shown and
			// focus moves to the company field.
			if (!isNullOrEmptyAppropriateCompany()) {
				// REFDialogCtrlインスタンス生成
				REFDialogCtrl dialog = new REFDialogCtrl(editDialog, REFDialogCtrl.GYO_TEK_KBN);
				// 会社コード
				dialog.setKaiCode(strkaiCode);
				// データ区分
				dialog.setDataKbn("32");
				// 伝票日付
				dialog.setSlipDate(strSlipDate);
				// コードを渡し、初期検索処理実行
				if (!Util.isNullOrEmpty(editDialog.ctrlRowOutline.getValue())) {
					dialog.setCode(String.valueOf(editDialog.ctrlRowOutline.getValue()));
					dialog.searchData(false);
				}
				// ダイアログ表示、折り返しで結果を受け取り
				dialog.show();
				// 決定の場合
				if (dialog.isSettle()) {
					this.editDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					String[] info = dialog.getCurrencyInfo();
					editDialog.ctrlRowOutline.setValue(info[0]);
					editDialog.ctrlRowOutline.setNoticeValue(info[1]);
				}
				editDialog.ctrlRowOutline.getField().requestFocus();
			}
		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
	}

	/**
	 * 明細通貨のF1 Shortcut click時
	 */
	protected void showBtnCurrencyDialog() {
		String strkaiCode = editDialog.ctrlAppropriateCompany.getValue();
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);
		try {
			if (!isNullOrEmptyAppropriateCompany()) {
				// REFDialogCtrlインスタンス生成
				REFDialogCtrl dialog = new REFDialogCtrl(editDialog, REFDialogCtrl.CUR_MST);
				// 会社コード
				dialog.setKaiCode(strkaiCode);

				// 発生日のデータがある場合
				String date = getCalendarComponentValue(editDialog.dtOccurrenceDate);

				// Currencies are looked up as of the occurrence date when one is set, otherwise as
				// of the slip date.
				if (Util.isNullOrEmpty(date)) {
					date = strSlipDate;
				}

				// 伝票日付
				dialog.setSlipDate(date);

				// コードを渡し、初期検索処理実行
				if (!Util.isNullOrEmpty(editDialog.ctrlDetailCurrency.getValue())) {
					dialog.setCode(String.valueOf(editDialog.ctrlDetailCurrency.getValue()));
					dialog.searchData(false);
				}

				// ダイアログ表示、折り返しで結果を受け取り
				dialog.show();

				// 決定の場合
				if (dialog.isSettle()) {
					editDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

					String[] info = dialog.getCurrencyInfo();

					// The chosen code is written into the field before the server call, because
					// getDetailDataByCurCode reads the currency from that field.
					editDialog.ctrlDetailCurrency.setValue(info[0]);

					Map<String, String> map = getDetailDataByCurCode("showBtnCurrencyDialog");

					setDetailDataByOther(map);

					// 「伝票計」の集計
					calculateSumKin();
				}
				editDialog.ctrlDetailCurrency.getField().requestFocus();
			}
		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
	}

	/**
	 * 「F1」ボタンクリック時
	 * 
	 * @param bfield
	 */
	protected void showCtrlTaxDivisionDialog(TButtonField bfield) {
		String strkaiCode = editDialog.ctrlAppropriateCompany.getValue();
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);
		// The account, sub-account and breakdown codes go to the tax list along with the company
		// and slip date.
		String strKmkCode = editDialog.ctrlItemUnit.getTItemField().getValue();
		String strHkmCode = editDialog.ctrlItemUnit.getTSubItemField().getValue();
		String strUkmCode = editDialog.ctrlItemUnit.getTBreakDownItemField().getValue();

		try {
			if (!isNullOrEmptyAppropriateCompany()) {
				// REFDialogCtrlインスタンス生成
				REFDialogCtrl dialog = new REFDialogCtrl(editDialog, REFDialogCtrl.SZEI_MST);
				// 会社コード 伝票日付
				dialog.setKaiCode(Util.avoidNull(strkaiCode));
				dialog.setSlipDate(Util.avoidNull(strSlipDate));
				// 勘定科目コード
				dialog.setKmkCode(Util.avoidNull(strKmkCode));
				// 補助科目コード
				dialog.setHkmCode(Util.avoidNull(strHkmCode));
				// 内訳科目コード
				dialog.setUkmCode(Util.avoidNull(strUkmCode));

				// ダイアログ表示、折り返しで結果を受け取り
				boolean isSettle = this.showDialog(dialog, bfield);
				// Only a changed tax code triggers a recalculation of rate, amounts and totals.
				if (isSettle) {
					Map<String, String> map = getDetailDataByCurCode("showCtrlTaxDivisionDialog");
					setDetailDataByOther(map);
					// 「伝票計」の集計
					calculateSumKin();
				}

			}
		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
	}

	/**
	 * 「F1」ボタンクリック時(取引先)
	 * 
	 * @param bfield
	 */
	protected void showCtrlCustomerDialog(TButtonField bfield) {
		String strkaiCode = Util.avoidNull(editDialog.ctrlAppropriateCompany.getValue());
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);
		// Like the tax dialog, the customer list receives the current account codes; here empty
		// codes are sent as "".
		String strKmkCode = Util.avoidNull(editDialog.ctrlItemUnit.getTItemField().getValue());
		String strHkmCode = Util.avoidNull(editDialog.ctrlItemUnit.getTSubItemField().getValue());
		String strUkmCode = Util.avoidNull(editDialog.ctrlItemUnit.getTBreakDownItemField().getValue());

		try {
			if (!isNullOrEmptyAppropriateCompany()) {
				// REFDialogCtrlインスタンス生成
				REFDialogCtrl dialog = new REFDialogCtrl(editDialog, REFDialogCtrl.TRI_MST);
				dialog.setKaiCode(strkaiCode);
				dialog.setSlipDate(strSlipDate);
				// 勘定科目コード
				dialog.setKmkCode(strKmkCode);
				// 補助科目コード
				dialog.setHkmCode(strHkmCode);
				// 内訳科目コード
				dialog.setUkmCode(strUkmCode);

				// ダイアログ表示、折り返しで結果を受け取り
				showDialog(dialog, bfield);

			}
		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
	}

	/**
	 * 「F1」ボタンクリック時(社員)
	 * 
	 * @param bfield
	 */
	protected void showCtrlEmployeeDialog(TButtonField bfield) {

		String strkaiCode = editDialog.ctrlAppropriateCompany.getValue();
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);

		try {
			if (!isNullOrEmptyAppropriateCompany()) {
				// REFDialogCtrlインスタンス生成
				REFDialogCtrl dialog = new REFDialogCtrl(editDialog, REFDialogCtrl.EMP_MST);
				dialog.setKaiCode(strkaiCode);
				dialog.setSlipDate(strSlipDate);
				// ダイアログ表示、折り返しで結果を受け取り
				this.showDialog(dialog, bfield);
			}
		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}

	}

	/**
	 * 「F1」ボタンクリック時(管理1～管理6)
	 * 
	 * @param bfield
	 * @param kanriFlag
	 */
	protected void showCtrlManagementDialog(TButtonField bfield, String kanriFlag) {
		String strkaiCode = editDialog.ctrlAppropriateCompany.getValue();
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);
		// 画面番号
		int gamenFlag = REFDialogCtrl.KNR1_MST;

		// The flag "kari1" to "kari6" picks which management master list opens; any other flag
		// falls back to the first.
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
			if (!isNullOrEmptyAppropriateCompany()) {
				// REFDialogCtrlインスタンス生成
				REFDialogCtrl dialog = new REFDialogCtrl(editDialog, gamenFlag);
				dialog.setKaiCode(strkaiCode);
				dialog.setSlipDate(strSlipDate);
				// ダイアログ表示、折り返しで結果を受け取り
				this.showDialog(dialog, bfield);
			}
		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}

	}

	/**
	 * 「決算」チェックボックスクリック時
	 * 
	 */
	protected void processClosingEntry() {
		try {
			// 選択されている場合
			if (editDialog.chkClosingEntry.isSelected()) {
				// The flag "accountStage" asks for the closing stage that applies to the login
				// company on the slip date.
				final String strFlag = "accountStage";
				String strKaiCode = getLoginUserCompanyCode();
				String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);
				// 送信値を設定
				addSendValues("flag", strFlag);
				addSendValues("kaiCode", strKaiCode);
				addSendValues("slipDate", strSlipDate);

				// サーバへ送信
				if (!request("AR0020AccountsReceivableErasingInputEditDialogServlet")) {
					// 通信失敗時
					errorHandler(editDialog);
					return;
				}
				// 現在の決算期と最大決算期を取得する
				Map<String, String> map = getResult();
				// KSN_KBN is the stage found for the date and KSD_KBN the highest stage. For
				// example, stage 3 with a maximum of 2 shows warning W00139 and returns focus to
				// the date, while stage 2 with a maximum of 2 is shown in the stage field.
				int strAccountStage = Util.avoidNullAsInt(map.get("KSN_KBN"));
				int strMaxAccountStage = Util.avoidNullAsInt(map.get("KSD_KBN"));
				// 現在の決算期が最大決算期を超える場合
				if (strMaxAccountStage < strAccountStage) {
					showMessage(editDialog, "W00139", new Object[0]);
					editDialog.dtSlipDate.requestTextFocus();

				} else {
					// 決算仕訳時、決算期画面へ
					editDialog.numClosingAccountsStage.setValue(strAccountStage);
				}
			} else {
				// 決算仕訳ではなければ、決算期空へ
				editDialog.numClosingAccountsStage.setValue("");
			}
		} catch (IOException e) {
			// Only an IOException is caught here; other exceptions reach the caller.
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}

	}

    /**
     * 税区分変更時の処理<BR>
     */
    protected void changeTaxKeisan() {
        try {
            // 消費税管理の"使用しない"場合
            if ("0".equals(usKbn) || Util.isNullOrEmpty(usKbn)) {
                // usKbn "0" or empty means the current row has no tax calculation, so switching
                // inclusive or exclusive changes nothing.
                return;
            }
            // 計上会社が入力済みの場合
            if (!isNullOrEmptyAppropriateCompany()) {
                // 税区分が入力済みの場合
                if (!Util.isNullOrEmpty(editDialog.ctrlTaxDivision.getValue())) {
                    // 通貨に応じた明細データを取得
                    Map<String, String> map = getDetailDataByCurCode("changeTaxKeisan");
                    // 外貨入力項目セット
                    setDetailDataByOther(map);

                    // 合計値を計算する
                    calculateSumKin();
                } else {
                    // 入力消費税額クリア
                    editDialog.numInputConsumptionTaxAmount.setValue("");
                    // Without a tax code there is nothing to recompute; the tax amount is emptied
                    // and locked.
                    editDialog.numInputConsumptionTaxAmount.setEditable(false);
                }
            }
        } catch (Exception e) {
            errorHandler(editDialog, e, "E00009");
        }
    }

    /**
     * 貸借区分のラジオボタン切替<BR>
     */
    protected void changeDebitCreditKbn() {
        // Only the side changed, so the totals are recomputed without a server call.
        try {
            // 合計値を計算する
            calculateSumKin();
        } catch (Exception e) {
            errorHandler(editDialog, e, "E00009");
        }
    }

    /**
     * 合計値を計算する<BR>
     */
    protected void calculateSumKin() {
        // The totals are rebuilt from scratch on every call from three sources: the collected
        // amount in the header, the row in the detail pane, and every table row.
        BigDecimal numDebitAmountTotal = new BigDecimal("0");
        BigDecimal numLeftConsumptionTaxAmountTotal = new BigDecimal("0");
        BigDecimal numCreditAmountTotal = new BigDecimal("0");
        BigDecimal numRightConsumptionTaxAmountTotal = new BigDecimal("0");
        BigDecimal numDifference = new BigDecimal("0");
        BigDecimal numLeftDifferenceTax = new BigDecimal("0");
        BigDecimal numRightDifferenceTax = new BigDecimal("0");
        BigDecimal num = null;
        // The collected amount goes on the side opposite the caller's line: dcKbn "0" adds it to
        // the credit total, any other value to the debit total. For example, dcKbn "0" with a
        // collected "10,000" starts the credit total at 10000.
        num = new BigDecimal(Util.avoidNull(editDialog.numCollectionCurrencyAmount.getValue()).replaceAll(",", ""));
        if ("0".equals(Util.avoidNull(kaiDatMap.get("dcKbn")))) {
            numCreditAmountTotal = numCreditAmountTotal.add(num);
        } else {
            numDebitAmountTotal = numDebitAmountTotal.add(num);
        }

        // 決済金額を取得
        String strJapaneseCurrencyAmount = obj2Str(editDialog.numDetailJapaneseCurrencyAmount.getValue(), "0");
        // The pane's base-currency amount, with an empty field counted as 0.
        strJapaneseCurrencyAmount = strJapaneseCurrencyAmount.replaceAll(",", "");
        // 入力消費税を取得
        String strInputConsumptionTaxAmount = obj2Str(editDialog.numInputConsumptionTaxAmount.getValue(), "0")
            .replaceAll(",", "");
        // 消費税を外貨に変換
        String kaiCode = editDialog.ctrlAppropriateCompany.getValue();
        String curCode = "";
        double rate = Double.valueOf("1");
        String date = "";
        // The pane's tax is converted to base currency only when both rate and currency are
        // filled; otherwise it counts as 0. convertForeign returns the amount unchanged for the
        // base currency and asks the servlet for any other currency.
        if (!Util.isNullOrEmpty(editDialog.numDetailRate.getValue())&&!Util.isNullOrEmpty(editDialog.ctrlDetailCurrency.getField().getValue())) {
                kaiCode = editDialog.ctrlAppropriateCompany.getValue();
                curCode = editDialog.ctrlDetailCurrency.getField().getValue();
                rate = Double.valueOf(editDialog.numDetailRate.getValue().replaceAll(",", ""));
                // The conversion date is the occurrence date, or the slip date when that is empty.
                date = DateUtil.toYMDHMSString(Util.isNullOrEmpty(editDialog.dtOccurrenceDate.getValue()) ? editDialog.dtSlipDate.getValue()
                    : editDialog.dtOccurrenceDate.getValue());
                strInputConsumptionTaxAmount = convertForeign(strInputConsumptionTaxAmount, rate, date, curCode, kaiCode);
        } else {
            strInputConsumptionTaxAmount = "0";
        }
        // ﾀﾞｲｴﾛｸﾞの貸借区分判断
        if (editDialog.rdoDebit.isSelected()) {
            // 借方金額
            num = new BigDecimal(strJapaneseCurrencyAmount);
            // The pane's amount and tax go to the debit side when debit is selected and to credit
            // otherwise.
            numDebitAmountTotal = numDebitAmountTotal.add(num);

            // 借方消費税額
            num = new BigDecimal(strInputConsumptionTaxAmount);
            numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(num);

            // 税抜時差額に値を加算
            if (editDialog.rdoTaxExclusive.isSelected()) {
                // Tax on an exclusive row is also added to that side's difference tax, which
                // raises both the displayed side total and the difference; inclusive tax is added
                // only to the tax total.
                numLeftDifferenceTax = numLeftDifferenceTax.add(num);
            }
        } else {
            // 貸方金額
            num = new BigDecimal(strJapaneseCurrencyAmount);
            numCreditAmountTotal = numCreditAmountTotal.add(num);

            // 貸方消費税額
            num = new BigDecimal(strInputConsumptionTaxAmount);
            numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(num);

            // 税抜時差額に値を加算
            if (editDialog.rdoTaxExclusive.isSelected()) {
                numRightDifferenceTax = numRightDifferenceTax.add(num);
            }
        }

        // When the table has no data source or vector, only the header and pane are counted.
        JCVectorDataSource ds = editDialog.getDs();
        Vector cells = null;
        if (ds != null) {
            cells = ds.getCells();
        }
        if (cells != null) {

            Vector rowVector = null;

            // Each table row is added by its side in column 53.
            for (int count = 0; count < cells.size(); count++) {
                rowVector = (Vector)cells.get(count);
                // 選択行はカウントしない。
                if (("edt".equals(rowOperation)) && (count == rowFlag)) {
                    // In "edt" mode the selected row is skipped, because the pane already carries
                    // its values; without the skip it would be counted twice.
                    continue;
                }
                // 貸借区分が0の場合、借方集計
                if ("0".equals(rowVector.get(53))) {
                    // 借方金額
                    num = new BigDecimal(convertBlankStringToZero(rowVector.get(18).toString()
                        .replaceAll(",", "")));
                    // Debit rows (column 53 "0") add column 18, the base amount, with blanks
                    // counted as 0.
                    numDebitAmountTotal = numDebitAmountTotal.add(num);

                    // 外貨換算に必要な値を明細行から取得
                    kaiCode = rowVector.get(0).toString();
                    // Each row's tax in column 19 is converted using that row's own data: company
                    // from column 0, currency from 15, rate from 16 (blank treated as 1) and date
                    // from 40 (the slip date when blank). This costs one servlet call per
                    // foreign-currency row on every recalculation.
                    curCode = rowVector.get(15).toString();
                    rate = Double.valueOf(Util.isNullOrEmpty(rowVector.get(16).toString()) ? "1" : rowVector
                        .get(16).toString().replaceAll(",", ""));
                    date = Util.isNullOrEmpty(rowVector.get(40).toString()) ? DateUtil.toYMDHMSString(editDialog.dtSlipDate
                        .getValue()) : rowVector.get(40).toString();
                    // 借方消費税額
                    num = new BigDecimal(convertForeign(convertBlankStringToZero(rowVector.get(19).toString()
                        .replaceAll(",", "")), rate, date, curCode, kaiCode));
                    // A row's exclusive or inclusive status is known only by the display label in
                    // column 10. The comparison with word C00337 must therefore match the label
                    // that getDetailData and setSwkDtlTable write for exclusive tax.
                    numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(num);

                    if (rowVector.get(10).toString().equals(getWord("C00337"))) {
                        // 税抜時差額に値を加算
                        numLeftDifferenceTax = numLeftDifferenceTax.add(num);
                    }
                    // 貸借区分が1の場合、貸方集計
                } else if ("1".equals(rowVector.get(53))) {
                    // 貸方金額
                    num = new BigDecimal(convertBlankStringToZero(rowVector.get(21).toString().replaceAll(",", "")));
                    // Credit rows (column 53 "1") mirror the debit case, taking the base amount
                    // from column 21; rows with any other side value are ignored.
                    numCreditAmountTotal = numCreditAmountTotal.add(num);

                    // 外貨換算に必要な値を明細行から取得
                    kaiCode = rowVector.get(0).toString();
                    curCode = rowVector.get(15).toString();
                    rate = Double.valueOf(Util.isNullOrEmpty(rowVector.get(16).toString()) ? "1" : rowVector
                        .get(16).toString().replaceAll(",", ""));
                    date = Util.isNullOrEmpty(rowVector.get(40).toString()) ? DateUtil.toYMDHMSString(editDialog.dtSlipDate
                        .getValue()) : rowVector.get(40).toString();
                    // 貸方消費税額
                    num = new BigDecimal(convertForeign(convertBlankStringToZero(rowVector.get(19).toString()
                        .replaceAll(",", "")), rate, date, curCode, kaiCode));
                    numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(num);

                    if (rowVector.get(10).toString().equals(getWord("C00337"))) {
                        // 税抜時差額に値を加算
                        numRightDifferenceTax = numRightDifferenceTax.add(num);
                    }
                }
            }
        }

        // 差額計算
        num = numDebitAmountTotal.add(numLeftDifferenceTax);
        // Difference = debit + debit difference tax − credit − credit difference tax. For example,
        // 10,000 collected on the credit side and one debit row of 9,000 with 900 exclusive tax
        // show debit 9,900, credit 10,000 and difference −100.
        num = num.subtract(numCreditAmountTotal);
        num = num.subtract(numRightDifferenceTax);
        numDifference = num;

        // 個別明細のエリアに借方合計を表示
        editDialog.numDebitAmountTotal.setValue(getFormattedNumber(numDebitAmountTotal.add(numLeftDifferenceTax),
            baseCurrencyNumberFormat));
        // 個別明細のエリアに借方消費税額合計を表示
        editDialog.numLeftConsumptionTaxAmountTotal.setValue(getFormattedNumber(numLeftConsumptionTaxAmountTotal,
            baseCurrencyNumberFormat));
        // 個別明細のエリアに貸方合計を表示
        editDialog.numCreditAmountTotal.setValue(getFormattedNumber(numCreditAmountTotal
            .add(numRightDifferenceTax), baseCurrencyNumberFormat));
        // 個別明細のエリアに貸方消費税額合計を表示
        editDialog.numRightConsumptionTaxAmountTotal.setValue(getFormattedNumber(numRightConsumptionTaxAmountTotal,
            baseCurrencyNumberFormat));
        // 個別明細のエリアに差額を表示
        editDialog.numDifference.setValue(getFormattedNumber(numDifference, baseCurrencyNumberFormat));
    }

    /**
     * 決済行のチェック<BR>
     * 
     * @return 決済行の場合、true:チェックOK、false:チェックNG
     */
    protected boolean checkSettleRowSlip() {
        // This suffix word is appended to configured names in the messages for account,
        // sub-account, breakdown and management fields.
        String strCode = getWord("C00174");
        // One buffer serves all checks, but every check that appends returns at once, so it never
        // holds more than one name.
        StringBuffer itemName = new StringBuffer("");
        // 計上会社【必須】
        if (Util.isNullOrEmpty(editDialog.ctrlAppropriateCompany.getValue())) {
            // The checks run in a fixed order and stop at the first failure, which shows the
            // field's label and focuses that field.
            super.showMessage(editDialog, "I00002", "C00570");
            editDialog.ctrlAppropriateCompany.requestTextFocus();
            return false;
        }
        // 計上部門【必須】
        if (Util.isNullOrEmpty(editDialog.ctrlDetailAppropriateDepartment.getValue())) {
            super.showMessage(editDialog, "I00002", "C00571");
            editDialog.ctrlDetailAppropriateDepartment.requestTextFocus();
            return false;
        }

        // 科目欄【必須】
        if (Util.isNullOrEmpty(editDialog.ctrlItemUnit.getTItemField().getValue())) {
            itemName.append(Util.avoidNull(mapInitDetailData.get("CMP_KMK_NAME"))).append(strCode);
            super.showMessage(editDialog, "I00002", itemName);
            editDialog.ctrlItemUnit.getTItemField().requestTextFocus();
            return false;
        }
        // 補助科目欄【必須】
        if ((editDialog.ctrlItemUnit.getTSubItemField().isEditable())
            && (Util.isNullOrEmpty(editDialog.ctrlItemUnit.getTSubItemField().getValue()))) {
            // Sub-account and breakdown are required only while the item unit has made them
            // editable.
            itemName.append(Util.avoidNull(mapInitDetailData.get("CMP_HKM_NAME"))).append(strCode);
            super.showMessage(editDialog, "I00002", itemName);
            editDialog.ctrlItemUnit.getTSubItemField().requestTextFocus();
            return false;
        }
        // 内訳科目欄【必須】
        if ((editDialog.ctrlItemUnit.getTBreakDownItemField().isEditable())
            && (Util.isNullOrEmpty(editDialog.ctrlItemUnit.getTBreakDownItemField().getValue()))) {
            itemName.append(Util.avoidNull(mapInitDetailData.get("CMP_UKM_NAME"))).append(strCode);
            super.showMessage(editDialog, "I00002", itemName);
            editDialog.ctrlItemUnit.getTBreakDownItemField().requestTextFocus();
            return false;
        }
        // ﾀﾞｲｴﾛｸﾞ通貨に入力しない
        if ((Util.isNullOrEmpty(editDialog.ctrlDetailCurrency.getField().getValue()))) {
            super.showMessage(editDialog, "I00002", "C00665");
            editDialog.ctrlDetailCurrency.getField().requestFocus();
            return false;

        }
        // ﾀﾞｲｴﾛｸﾞレートが入力しない
        if ((Util.isNullOrEmpty(editDialog.numDetailRate.getValue()))) {
            super.showMessage(editDialog, "I00002", "C00556");
            editDialog.numDetailRate.requestTextFocus();
            return false;

        } else {
            // The rate must be above zero; "0" or a negative value gives W00160.
            if (!isPositiveNumber(editDialog.numDetailRate.getValue())) {
                super.showMessage(editDialog, "W00160");
                editDialog.numDetailRate.requestTextFocus();
                return false;
            }
        }
        // 税区分【必須】
        if ((editDialog.ctrlTaxDivision.getButton().isEnabled())
            && (Util.isNullOrEmpty(editDialog.ctrlTaxDivision.getValue()))) {
            // A tax code is required only while its button is enabled, which changedDetailItem
            // does for accounts that take tax input.
            super.showMessage(editDialog, "I00002", "C00573");
            editDialog.ctrlTaxDivision.requestTextFocus();
            return false;
        }
        // ﾀﾞｲｴﾛｸﾞ入力金額
        String numInputAmount = obj2Str(editDialog.numInputAmount.getValue(), "0.0");
        // An empty input amount becomes "0.0" and fails the same way as a zero.
        if (Double.parseDouble(numInputAmount) == 0.0) {
            super.showMessage(editDialog, "I00002", "C00574");
            editDialog.numInputAmount.requestTextFocus();
            return false;
        }
        // ﾀﾞｲｴﾛｸﾞ入力消費税額
        if (editDialog.numInputConsumptionTaxAmount.isEditable()) {
            // The tax amount must be non-zero only while its field is editable.
            String numInputConsumptionTaxAmount = obj2Str(editDialog.numInputConsumptionTaxAmount.getValue(), "0.0");
            if (Double.parseDouble(numInputConsumptionTaxAmount) == 0.0) {
                super.showMessage(editDialog, "I00002", "C00575");
                editDialog.numInputConsumptionTaxAmount.requestTextFocus();
                return false;
            }
        }
        // ﾀﾞｲｴﾛｸﾞ決済金額
        String numDetailJapaneseCurrencyAmount = obj2Str(editDialog.numDetailJapaneseCurrencyAmount
            .getValue(), "0.0");
        if (Double.parseDouble(numDetailJapaneseCurrencyAmount) == 0.0) {
            // When the base amount is not editable it is derived from the input amount, so the
            // message names the input amount and focus goes there instead.
            String msgId = "C00576";
            if (!editDialog.numDetailJapaneseCurrencyAmount.isEditable()) {
                msgId = "C00574";
            }
            super.showMessage(editDialog, "I00002", msgId);
            if (!editDialog.numDetailJapaneseCurrencyAmount.isEditable()){
                
                editDialog.numInputAmount.requestTextFocus();
            } else {

                editDialog.numDetailJapaneseCurrencyAmount.requestTextFocus();
            }
            return false;
        }
        // 得意先欄【必須】
        if ((editDialog.ctrlDetailCustomer.getButton().isEnabled())
            && (Util.isNullOrEmpty(editDialog.ctrlDetailCustomer.getValue()))) {
            // Customer and employee are required only while their buttons are enabled.
            super.showMessage(editDialog, "I00002", "C00786");
            editDialog.ctrlDetailCustomer.requestTextFocus();
            return false;
        }
        // 社員欄【必須】
        if ((editDialog.ctrlEmployee.getButton().isEnabled())
            && (Util.isNullOrEmpty(editDialog.ctrlEmployee.getValue()))) {
            super.showMessage(editDialog, "I00002", "C00697");
            editDialog.ctrlEmployee.requestTextFocus();
            return false;
        }
        // 管理１欄【必須】
        if ((editDialog.ctrlManagement1.isVisible())
            && (editDialog.ctrlManagement1.getButton().isEnabled())
            && (Util.isNullOrEmpty(editDialog.ctrlManagement1.getValue()))) {
            // A management field is required only when it is both visible (through company
            // settings in initDetailData) and enabled (through the account in changedDetailItem).
            itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_1"))).append(strCode);
            super.showMessage(editDialog, "I00002", itemName);
            editDialog.ctrlManagement1.requestTextFocus();
            return false;
        }
        // 管理２欄【必須】
        if ((editDialog.ctrlManagement2.isVisible())
            && (editDialog.ctrlManagement2.getButton().isEnabled())
            && (Util.isNullOrEmpty(editDialog.ctrlManagement2.getValue()))) {
            itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_2"))).append(strCode);
            super.showMessage(editDialog, "I00002", itemName);
            editDialog.ctrlManagement2.requestTextFocus();
            return false;
        }
        // 管理３欄【必須】
        if ((editDialog.ctrlManagement3.isVisible())
            && (editDialog.ctrlManagement3.getButton().isEnabled())
            && (Util.isNullOrEmpty(editDialog.ctrlManagement3.getValue()))) {
            itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_3"))).append(strCode);
            super.showMessage(editDialog, "I00002", itemName);
            editDialog.ctrlManagement3.requestTextFocus();
            return false;
        }
        // 管理４欄【必須】
        if ((editDialog.ctrlManagement4.isVisible())
            && (editDialog.ctrlManagement4.getButton().isEnabled())
            && (Util.isNullOrEmpty(editDialog.ctrlManagement4.getValue()))) {
            itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_4"))).append(strCode);
            super.showMessage(editDialog, "I00002", itemName);
            editDialog.ctrlManagement4.requestTextFocus();
            return false;
        }
        // 管理５欄【必須】
        if ((editDialog.ctrlManagement5.isVisible())
            && (editDialog.ctrlManagement5.getButton().isEnabled())
            && (Util.isNullOrEmpty(editDialog.ctrlManagement5.getValue()))) {
            itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_5"))).append(strCode);
            super.showMessage(editDialog, "I00002", itemName);
            editDialog.ctrlManagement5.requestTextFocus();
            return false;
        }
        // 管理６欄【必須】
        if ((editDialog.ctrlManagement6.isVisible())
            && (editDialog.ctrlManagement6.getButton().isEnabled())
            && (Util.isNullOrEmpty(editDialog.ctrlManagement6.getValue()))) {
            itemName.append(Util.avoidNull(mapInitDetailData.get("KNR_NAME_6"))).append(strCode);
            super.showMessage(editDialog, "I00002", itemName);
            editDialog.ctrlManagement6.requestTextFocus();
            return false;
        }
        // ﾀﾞｲｴﾛｸﾞ発生日【必須】
        if ((editDialog.dtOccurrenceDate.isEnabled())
            && (Util.isNullOrEmpty(getCalendarComponentValue(editDialog.dtOccurrenceDate)))) {
            // The occurrence date is required only while the account enables it, and a warning
            // code is used here rather than I00002.
            super.showMessage(editDialog, "W00034", "C00431");
            editDialog.dtOccurrenceDate.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 決済のチェック処理<BR>
     * 
     * @return true:OK、false:NG
     */
    protected boolean checkSettleSlip() {
        Object obj = null;
        // checkSlipDate returns the server's verdict for the login company; a null result means
        // the request threw.
        Map<String, String> dateMap = checkSlipDate();
        if (dateMap != null) {
            // "close", "fiscal" and "monthDay" are checked in this order, and only the first
            // "wrong" is reported.
            if ("wrong".equals(dateMap.get("close"))) {
                super.showMessage(editDialog, "W00138");
                editDialog.dtSlipDate.requestTextFocus();
                return false;
            } else if ("wrong".equals(dateMap.get("fiscal"))) {
                super.showMessage(editDialog, "W00139", obj);
                editDialog.dtSlipDate.requestTextFocus();
                return false;
            } else if ("wrong".equals(dateMap.get("monthDay"))) {
                super.showMessage(editDialog, "W00140");
                editDialog.dtSlipDate.requestTextFocus();
                return false;
            }
            // 振分先の会社の時、システム日付、伝票日付をチェックする
            Vector spreadData = editDialog.getDs().getCells();
            // Every row for another company repeats the same date checks for that company; a null
            // result there gets the same warning as a "close" failure.
            for (int count = 0; count < spreadData.size(); count++) {
                String appropriateKaiCode = (String)((Vector)spreadData.get(count)).get(0);
                // ログイン会社と違う会社の場合
                if (!appropriateKaiCode.equals(super.getLoginUserCompanyCode())) {

                    Map<String, String> transferDateMap = checkTransferSlipDate(appropriateKaiCode);
                    if (transferDateMap == null) {
                        super.showMessage(editDialog, "W00138");
                        editDialog.dtSlipDate.requestTextFocus();
                        return false;
                    } else if ("wrong".equals(transferDateMap.get("close"))) {
                        super.showMessage(editDialog, "W00138");
                        editDialog.dtSlipDate.requestTextFocus();
                        return false;
                    } else if ("wrong".equals(transferDateMap.get("fiscal"))) {
                        super.showMessage(editDialog, "W00139", obj);
                        editDialog.dtSlipDate.requestTextFocus();
                        return false;
                    } else if ("wrong".equals(transferDateMap.get("monthDay"))) {
                        super.showMessage(editDialog, "W00140");
                        editDialog.dtSlipDate.requestTextFocus();
                        return false;
                    }
                }
            }
        } else {
            super.showMessage(editDialog, "W00138");
            editDialog.dtSlipDate.requestTextFocus();
            return false;
        }

        // 伝票摘要【必須】
        if (Util.isNullOrEmpty(editDialog.ctrlSlipOutline.getNotice().getText())) {
            // The header memo counts as present when its name text is filled, even without a code.
            super.showMessage(editDialog, "I00002", "C00569");
            editDialog.ctrlSlipOutline.getNotice().requestFocus();
            return false;
        }
        // 上部表の定義済みの行セットを取得
        Vector<Vector> rowData = editDialog.getDs().getCells();
        // At least one table row is required.
        if (rowData.size() == 0) {
            super.showMessage(editDialog, "I00002", "C01766");
            editDialog.ctrlDetailAppropriateDepartment.requestTextFocus();
            return false;
        }
        // 表の集計した結果の値をチェックする。
        if (!isZeroNumDifference()) {
            super.showMessage(editDialog, "W00121");
            editDialog.ctrlDetailAppropriateDepartment.requestTextFocus();
            return false;
        }

        // 一括仕訳予定の消費税範囲チェック
        BigDecimal taxDR = BigDecimal.ZERO;
        BigDecimal taxCR = BigDecimal.ZERO;
        // Tax is summed per side from column 19 without conversion, skipping blanks, and each sum
        // must lie within MIN and MAX inclusive. For example, a debit tax sum of 10000000000000 is
        // above MAX and gives W00292.
        for (Vector cell : rowData) {
            if (Util.isNullOrEmpty(cell.get(19))) {
                continue;
            }

            // Any side value other than "0" counts as credit here.
            if ("0".equals(cell.get(53))) {
                taxDR = taxDR.add(new BigDecimal(((String)cell.get(19)).replaceAll(",", "")));
            } else {
                taxCR = taxCR.add(new BigDecimal(((String)cell.get(19)).replaceAll(",", "")));
            }
        }

        // BigDecimal.compareTo returns -1, 0 or 1, so these tests mean below MIN or above MAX.
        if (taxDR.compareTo(MIN) == -1 || taxDR.compareTo(MAX) == 1) {
            super.showMessage(editDialog, "W00292");
            editDialog.ctrlDetailAppropriateDepartment.requestTextFocus();
            return false;
        }
        if (taxCR.compareTo(MIN) == -1 || taxCR.compareTo(MAX) == 1) {
            super.showMessage(editDialog, "W00292");
            editDialog.ctrlDetailAppropriateDepartment.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * <br>
     * [機  能] 消込入力画面で伝票日付チェックを行う <br>
     * [解  説] <br>
     * [備  考] <br>
     * 
     * @return チェック結果
     */
    protected Map<String, String> checkSlipDate() {

        // The flag "checkSlipDate" sends the login company and slip date; when closing entry is
        // checked, the stage text goes too.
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
            // The value sent as cmpKisyu comes from the stored defaults, and is empty when the
            // init result lacked that key.
            this.addSendValues("cmpKisyu", Util.avoidNull(this.mapInitDetailData.get("cmpKisyu")));

            this.request("AR0020AccountsReceivableErasingInputEditDialogServlet");
            return this.getResult();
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

        // Identical to checkSlipDate, except that the given company replaces the login company.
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
            return this.getResult();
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
        // The stage is reset to "0" here, whereas initHeadData empties it.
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
        // Non-accounting fields are left editable after clearing; initDetailData, which usually
        // follows, locks them again until an account enables them.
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
        // Used only when the init result carried an error code. Every input, button and total is
        // locked, and the totals show "0".
        this.editDialog.ctrlRowOutline.setEnabled(false);
        this.editDialog.ctrlSlipOutline.getNotice().setEditable(false);
        // 伝票印刷フラグ
        this.editDialog.chkSlipPrintStop.setEnabled(false);
        // 決算処理チェックボックス
        this.editDialog.chkClosingEntry.setEnabled(false);
        // 決算処理段階
        this.editDialog.numClosingAccountsStage.setEditable(false);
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
        // The flag "findSwkDtl" returns the slip's stored lines as a list of lists. setSwkDtlTable
        // needs at least 76 values in each inner list because it reads index 75.
        String strFlag = "findSwkDtl";
        this.addSendValues("flag", strFlag);
        this.addSendValues("denNo", denNo);
        if (!this.request("AR0020AccountsReceivableErasingInputEditDialogServlet")) {
            errorHandler(this.editDialog);
        }
        return this.getResultList();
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

        // Indices 0 to 20 above carry the header and collection data: company, slip date, slip
        // number, evidence number, the caller's account codes, collection department, customer,
        // collected amount without commas, the caller's slip date and the fixed kind "32". The
        // login user's employee and department come from CMP_MST_MAP.
        arSwkHdr[21] = Util.avoidNull(this.CMP_MST_MAP.get("EMP_CODE")); // 社員コード
        arSwkHdr[22] = Util.avoidNull(this.CMP_MST_MAP.get("DEP_CODE")); // 部門コード
        // Both the creation date here and the settlement date below are today's date string taken
        // on the client.
        arSwkHdr[23] = Util.getCurrentDateString(); // 起案日
        arSwkHdr[24] = "0"; // 起案番号
        // The closing stage is sent only while the box is checked; otherwise "0".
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
        // The currency falls back to the base currency when the caller gave none.
        arSwkHdr[30] = curCode;
        // 通貨レート
        String curRate =
                (Util.isNullOrEmpty(this.kaiDatMap.get("curRate")) ? "1.0000" : Util.avoidNull(this.kaiDatMap
                    .get("curRate")));
        // The rate falls back to "1.0000" and has its commas removed.
        arSwkHdr[31] = curRate.replaceAll(",", "");
        // 通貨入金額
        String inKin = Util.avoidNull(this.kaiDatMap.get("inKin")).replaceAll(",", "");
        // An empty foreign amount falls back to the collected base amount at index 11.
        inKin = (Util.isNullOrEmpty(inKin) ? arSwkHdr[11] : inKin);
        if ("0".equals(Util.avoidNull(this.kaiDatMap.get("dcKbn")))) {
            // 貸借が借方の場合のみ負記号を付加する
            inKin = Util.avoidNull(new BigDecimal(inKin).multiply(new BigDecimal(-1)));
        }
        // When the caller's line is debit (dcKbn "0") the amount is multiplied by -1; for example,
        // inKin "5,000" with dcKbn "0" is sent as -5000.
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

        // The array has 39 entries, indices 0 to 38, all filled.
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
        // The counter line takes the side opposite the caller's line: "0" becomes "1" and anything
        // else becomes "0". For example, caller dcKbn "1" gives a debit ("0") counter line.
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
        // The caller's base amount, without commas, is this line's amount.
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
        Vector<String> rowData = null;
        // Segment indices 34 to 37 are filled only when exactly one table row lies on the side
        // opposite this counter line. That row's account, sub-account, breakdown and department
        // (columns 4, 6, 8 and 2) are copied; with no such row or several, the indices stay null.
        if ("0".equals(dcKbn)) {
            // セグメントチェック：貸方の件数
            int creditCount = 0;
            // 対象行番号
            int rowNum = 0;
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
            // The same rule applies to a credit counter line: exactly one debit row supplies the
            // segment fields. After either loop rowData holds the matching row, or without exactly
            // one match the last table row, and index 38 reads column 63 from it. settleSlip calls
            // this only after checkSettleSlip has rejected an empty table.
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
        // Currency and rate use the same fallbacks as the header, and the foreign amount is sent
        // without the sign change the header applies.
        swkDtl[43] = curCode;
        // 44.通貨レート
        String curRate =
                (Util.isNullOrEmpty(this.kaiDatMap.get("curRate")) ? "1.0000" : Util.avoidNull(this.kaiDatMap
                    .get("curRate")));
        swkDtl[44] = curRate;
        // 45.通貨計上
        String inKin = Util.avoidNull(this.kaiDatMap.get("inKin")).replaceAll(",", "");
        swkDtl[45] = inKin;
        // 46.通貨投入区分['0']
        swkDtl[46] = "0";
        // 47.非会計区分['0']
        swkDtl[47] = "0";
        // 48～53.未設定
        swkDtl[48] = "";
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
        // The array has 64 entries, indices 0 to 63; indices 48 to 53 and 55 to 63 are blank.
        return swkDtl;
    }

	/**
	 * 明細データを作成する
	 * 
	 * @param cell
	 * @return 明細のデータ行
	 */
	protected String[] getSwkDtlData(Vector<String> cell) {

		// 明細
		String[] swkDtl = new String[64];

		//-----------------------------
		// 明細データ（伝票）
		//-----------------------------

		// 会社コード
		swkDtl[0] = getLoginUserCompanyCode();

		// 発生日（起票日）
		swkDtl[1] = getCalendarComponentValue(editDialog.dtSlipDate);

		// 証憑日
		swkDtl[4] = "";

		// 証憑電子化区分
		swkDtl[5] = "";

		// 伝票番号
		swkDtl[2] = Util.avoidNull(editDialog.ctrlSlipNumber.getValue());

		// 入力区分
		swkDtl[3] = "";

		// 証憑番号
		swkDtl[6] = Util.avoidNull(editDialog.ctrlEvidenceNumber.getField().getText());

		// 貸借区分（0：借方、1：貸方、2：その他）
		swkDtl[7] = cell.get(53);

		// 科目
		swkDtl[8] = cell.get(4);

		// 補助科目
		swkDtl[9] = cell.get(6);

		// 内訳科目
		swkDtl[10] = cell.get(8);

		// 部門
		swkDtl[11] = cell.get(2);

		// 消費税計算区分
		swkDtl[12] = cell.get(45);

		// 日本計上額
		swkDtl[13] = cell.get(14).replaceAll(",", "");

		// 外貨（通貨レートを演算）
		String kaiCode = cell.get(0).toString();
		// Index 14 is the row's tax in base currency, converted as calculateSumKin does: the row's
		// company, currency, rate (blank means 1) and date (column 40, or the slip date when
		// blank).
		String curCode = cell.get(15).toString();
		double rate = Double.valueOf(Util.isNullOrEmpty(cell.get(16).toString()) ? "1" : cell.get(16).toString().replaceAll(",", ""));
		String date = "";
		if (Util.isNullOrEmpty(cell.get(40).toString())) {
			// 発生日付
			date = DateUtil.toYMDHMSString(editDialog.dtSlipDate.getValue());
		} else {
			// 入力日付
			date = cell.get(40).toString();
		}
		swkDtl[14] = convertForeign(cell.get(19).replaceAll(",", ""), rate, date, curCode, kaiCode);

		// 消費税区分
		swkDtl[15] = cell.get(11);

		// 消費税率%を削除
		swkDtl[16] = convertBlankStringToZero(cell.get(13).replace("%", ""));

		// 行摘要コード
		swkDtl[17] = cell.get(22);

		// 行摘要
		String gyoTek = Util.isNullOrEmpty(cell.get(23)) ? Util.avoidNull(editDialog.ctrlSlipOutline.getNotice().getText())
			: cell.get(23);
		// An empty row memo name falls back to the header memo name.
		swkDtl[18] = gyoTek;

		// 得意先
		swkDtl[19] = cell.get(24);

		// 社員
		swkDtl[20] = cell.get(26);

		// 管理1
		swkDtl[21] = cell.get(28);

		// 管理2
		swkDtl[22] = cell.get(30);

		// 管理3
		swkDtl[23] = cell.get(32);

		// 管理4
		swkDtl[24] = cell.get(34);

		// 管理5
		swkDtl[25] = cell.get(36);

		// 管理6
		swkDtl[26] = cell.get(38);

		// 非会計フラグ1
		swkDtl[27] = cell.get(41);

		// 非会計フラグ2
		swkDtl[28] = cell.get(42);

		// 非会計フラグ3
		swkDtl[29] = cell.get(43);

		// 未払消込フラグ
		swkDtl[30] = "0";

		// 伝票区分
		swkDtl[31] = "32";

		// 計上区分
		swkDtl[32] = "1";

		// 消込ステージ
		if (editDialog.chkClosingEntry.isSelected()) {
			swkDtl[33] = Util.avoidNull(editDialog.numClosingAccountsStage.getText());
		} else {
			swkDtl[33] = "0";
		}

		//-----------------------------
		// 明細データ（相手科目）
		//-----------------------------
		Vector<Vector<String>> cells = editDialog.getDs().getCells();
		Vector<String> rowData = null;

		// 借方の場合
		if ("0".equals(cell.get(53))) {

			// For a debit row the counter account is sought among the credit rows. dcKbn here is
			// the flipped caller side, as in getSwkDtlHeadData.
			int creditCount = 0;
			String dcKbn = Util.avoidNull(kaiDatMap.get("dcKbn"));
			dcKbn = "0".equals(dcKbn) ? "1" : "0";
			int rowNum = 0;

			for (int i = 0; i < cells.size(); i++) {
				rowData = cells.get(i);
				if ("1".equals(rowData.get(53))) {
					creditCount++;
					rowNum = i;
				}
			}

			// 伝票行に貸方が1行だけの場合、その貸方科目より
			if (creditCount == 1 && "0".equals(dcKbn)) {
				// Exactly one credit row combined with a debit counter line (caller dcKbn not "0")
				// copies that row's codes. With no credit rows at all, the caller's own account
				// and department are used; in every other case indices 34 to 37 stay null.
				rowData = cells.get(rowNum);
				swkDtl[34] = rowData.get(4);
				swkDtl[35] = rowData.get(6);
				swkDtl[36] = rowData.get(8);
				swkDtl[37] = rowData.get(2);
			}
			// 伝票行に貸方ない場合、会社マスタの未収消込科目より
			if (creditCount == 0) {
				swkDtl[34] = Util.avoidNull(kaiDatMap.get("kmkCode"));
				swkDtl[35] = Util.avoidNull(kaiDatMap.get("hkmCode"));
				swkDtl[36] = Util.avoidNull(kaiDatMap.get("ukmCode"));
				swkDtl[37] = Util.avoidNull(kaiDatMap.get("depCode"));
			}

		} else if ("1".equals(cell.get(53))) {
			// 貸方の場合

			int debitCount = 0;
			// Credit rows mirror this: they search the debit rows, copy only alongside a credit
			// counter line (caller dcKbn "0"), and fall back to the caller's codes when no debit
			// row exists.
			String dcKbn = Util.avoidNull(kaiDatMap.get("dcKbn"));
			dcKbn = "0".equals(dcKbn) ? "1" : "0";
			int rowNum = 0;

			for (int i = 0; i < cells.size(); i++) {
				rowData = cells.get(i);
				if ("0".equals(rowData.get(53))) {
					debitCount++;
					rowNum = i;
				}
			}

			// 伝票行に借方が1行だけの場合、その借方科目より
			if (debitCount == 1 && "1".equals(dcKbn)) {
				rowData = cells.get(rowNum);
				swkDtl[34] = rowData.get(4);
				swkDtl[35] = rowData.get(6);
				swkDtl[36] = rowData.get(8);
				swkDtl[37] = rowData.get(2);
			}
			// 伝票行に借方ない場合、会社マスタの未収消込科目より
			if (debitCount == 0) {
				swkDtl[34] = Util.avoidNull(kaiDatMap.get("kmkCode"));
				swkDtl[35] = Util.avoidNull(kaiDatMap.get("hkmCode"));
				swkDtl[36] = Util.avoidNull(kaiDatMap.get("ukmCode"));
				swkDtl[37] = Util.avoidNull(kaiDatMap.get("depCode"));
			}
		}

		// 消込基準枝番
		swkDtl[38] = cell.get(63);

		// ＩＤ
		swkDtl[39] = "";

		// プログラムＩＤ
		swkDtl[40] = "AR0020";

		// ログイン者コード
		swkDtl[41] = getLoginUserID();

		// 会社コード
		swkDtl[42] = cell.get(0);

		// 通貨コード
		swkDtl[43] = cell.get(15);

		// 通貨レートを取得
		swkDtl[44] = ("".equals(cell.get(16)) ? "1" : cell.get(16).replaceAll(",", ""));

		// 通貨計上金額
		swkDtl[45] = cell.get(44).replaceAll(",", "");

		// 換算
		swkDtl[46] = "0";

		// 通貨消費税計上額
		swkDtl[47] = cell.get(19).replaceAll(",", "");

		// 連動キー
		swkDtl[48] = "";

		// 連動キー枝番
		swkDtl[49] = "";

		// 為替変動区分
		swkDtl[50] = "";

		// 全体消込番号
		swkDtl[51] = "";

		// 消込先互換キー
		swkDtl[52] = "";

		// 入力日
		swkDtl[53] = cell.get(40);

		// バッチ連動キー
		swkDtl[54] = "032";

		// 計上基準枝番初期値
		swkDtl[55] = cell.get(81);

		// 換算基準枝番初期値
		swkDtl[56] = cell.get(82);

		// 入力元区分初期値
		swkDtl[57] = cell.get(83);

		// 通貨計上小数点区分1
		swkDtl[58] = cell.get(84);

		// 通貨計上小数点区分2
		swkDtl[59] = cell.get(85);

		// 通貨計上消費税小数点区分1
		swkDtl[60] = cell.get(86);

		// 通貨計上消費税小数点区分2
		swkDtl[61] = cell.get(87);

		// 通貨換算小数点区分1
		swkDtl[62] = cell.get(88);

		// 通貨換算小数点区分2
		swkDtl[63] = cell.get(89);

		// Indices 55 to 63 carry table columns 81 to 89, which for rows from the balance lists
		// hold the "AR" or "AP" marker and the source line keys. Index 42 is the row's own
		// company, which settleSlip uses for settleFlag.
		return swkDtl;
	}

	/**
	 * 明細を取得する。<br>
	 * 
	 * @return Vector
	 */
	protected Vector<String> getDetailData() {

		// Builds the 90-column table row (columns 0 to 89) from the detail pane. Each add uses the
		// next free index, so the order of these calls is the column order.
		Vector<String> nowRow = new Vector<String>();

		// 適用会社コード
		nowRow.add(0, editDialog.ctrlAppropriateCompany.getValue());
		nowRow.add(1, editDialog.ctrlAppropriateCompany.getNoticeValue());

		// 部門
		nowRow.add(2, editDialog.ctrlDetailAppropriateDepartment.getValue());
		nowRow.add(3, editDialog.ctrlDetailAppropriateDepartment.getNoticeValue());

		// 勘定科目
		nowRow.add(4, editDialog.ctrlItemUnit.getTItemField().getValue());
		nowRow.add(5, editDialog.ctrlItemUnit.getTItemField().getNoticeValue());

		// 補助科目
		nowRow.add(6, editDialog.ctrlItemUnit.getTSubItemField().getValue());
		nowRow.add(7, editDialog.ctrlItemUnit.getTSubItemField().getNoticeValue());

		// 内訳科目
		nowRow.add(8, editDialog.ctrlItemUnit.getTBreakDownItemField().getValue());
		nowRow.add(9, editDialog.ctrlItemUnit.getTBreakDownItemField().getNoticeValue());

		// 外税区分 消費税が必須

		if ("".equals(taxKbn) || "2".equals(taxKbn)) {
			// Column 10 is a display label, not a code. It is the no-tax label when taxKbn is ""
			// or "2", and otherwise the exclusive or inclusive label chosen by the radio buttons;
			// calculateSumKin later recognises exclusive rows by this label.
			nowRow.add(10, getWord("C01971"));
		} else {
			if (editDialog.rdoTaxExclusive.isSelected()) { // 外税
				nowRow.add(10, getWord("C00337"));
			} else if (editDialog.rdoTaxInclusive.isSelected()) { // 内税
				nowRow.add(10, getWord("C00023"));
			}
		}

		// 消費税区分
		nowRow.add(11, editDialog.ctrlTaxDivision.getValue());
		nowRow.add(12, editDialog.ctrlTaxDivision.getNoticeValue());

		// 消費税
		if (!"0.0".equals(taxRate) && (!Util.isNullOrEmpty(taxRate))) {
			// The rate is shown with a percent sign; for example, "8.0" becomes "8.0%", while
			// "0.0" or empty shows nothing.
			nowRow.add(13, taxRate + "%");
		} else {
			nowRow.add(13, "");
		}

		// 消費税を初期化にする
		taxRate = "0.0";

		// 日本計上額
		nowRow.add(14, getFormattedNumber(editDialog.numDetailJapaneseCurrencyAmount.getValue(),
			baseCurrencyNumberFormat));

		// 通貨コード
		nowRow.add(15, editDialog.ctrlDetailCurrency.getField().getValue());

		// 通貨レート
		if (baseCurrencyCode.equals(editDialog.ctrlDetailCurrency.getField().getValue())) {
			// The rate is left blank for the base currency; calculateSumKin and getSwkDtlData read
			// a blank rate as 1.
			nowRow.add(16, "");
		} else {
			nowRow.add(16, getFormattedNumber(editDialog.numDetailRate.getValue().replaceAll(",", ""), "#,##0.0000"));
		}

		// 借方計上額（外貨）
		if (editDialog.rdoDebit.isSelected()) {

			// Debit rows fill column 17 (foreign amount, blank for the base currency) and column
			// 18 (base amount) and leave 20 and 21 blank; credit rows do the reverse.
			// calculateSumKin reads 18 or 21 according to the side.
			if (baseCurrencyCode.equals(editDialog.ctrlDetailCurrency.getField().getValue())) {
				nowRow.add(17, "");
			} else {
				nowRow.add(17, getFormattedNumber(editDialog.numInputAmount.getValue(), rowCurrencyNumberFormat));
			}

			nowRow.add(18, getFormattedNumber(editDialog.numDetailJapaneseCurrencyAmount.getValue(),
				baseCurrencyNumberFormat));

		} else {
			nowRow.add(17, "");
			nowRow.add(18, "");
		}

		// 消費税計上額
		if (Util.isNullOrEmpty(editDialog.numInputConsumptionTaxAmount.getValue())) {
			// The tax goes to column 19 in the row currency's format.
			nowRow.add(19, "");
		} else {
			nowRow.add(19, getFormattedNumber(editDialog.numInputConsumptionTaxAmount.getValue(), rowCurrencyNumberFormat));
		}

		// 貸方計上額（外貨）
		if (editDialog.rdoCredit.isSelected()) {

			if (baseCurrencyCode.equals(editDialog.ctrlDetailCurrency.getField().getValue())) {
				nowRow.add(20, "");
			} else {
				nowRow.add(20, getFormattedNumber(editDialog.numInputAmount.getValue(), rowCurrencyNumberFormat));
			}

			nowRow.add(21, getFormattedNumber(editDialog.numDetailJapaneseCurrencyAmount.getValue(),
				baseCurrencyNumberFormat));
		} else {
			nowRow.add(20, "");
			nowRow.add(21, "");
		}

		// 行摘要コード
		nowRow.add(22, editDialog.ctrlRowOutline.getValue());
		nowRow.add(23, editDialog.ctrlRowOutline.getNotice().getText());

		// 得意先
		nowRow.add(24, editDialog.ctrlDetailCustomer.getValue());
		nowRow.add(25, editDialog.ctrlDetailCustomer.getNoticeValue());

		// 社員
		nowRow.add(26, editDialog.ctrlEmployee.getValue());
		nowRow.add(27, editDialog.ctrlEmployee.getNoticeValue());

		// 管理1
		nowRow.add(28, editDialog.ctrlManagement1.getValue());
		nowRow.add(29, editDialog.ctrlManagement1.getNoticeValue());

		// 管理2
		nowRow.add(30, editDialog.ctrlManagement2.getValue());
		nowRow.add(31, editDialog.ctrlManagement2.getNoticeValue());

		// 管理3
		nowRow.add(32, editDialog.ctrlManagement3.getValue());
		nowRow.add(33, editDialog.ctrlManagement3.getNoticeValue());

		// 管理4
		nowRow.add(34, editDialog.ctrlManagement4.getValue());
		nowRow.add(35, editDialog.ctrlManagement4.getNoticeValue());

		// 管理5
		nowRow.add(36, editDialog.ctrlManagement5.getValue());
		nowRow.add(37, editDialog.ctrlManagement5.getNoticeValue());

		// 管理6
		nowRow.add(38, editDialog.ctrlManagement6.getValue());
		nowRow.add(39, editDialog.ctrlManagement6.getNoticeValue());

		// 入力日
		nowRow.add(40, getCalendarComponentValue(editDialog.dtOccurrenceDate));

		// 非会計フラグ1
		String hm1 = Util.avoidNull(editDialog.ctrlNonAccountingDetail.getHm1Value());
		// Division 3 fields hold a date, read from the calendar with or without time; other
		// divisions keep their text.
		if (editDialog.ctrlNonAccountingDetail.getHmDivision1() == 3) {
			nowRow.add(41, (Util.isNullOrEmpty(hm1) ? "" : getCalendarComponentHMValue(editDialog.ctrlNonAccountingDetail.getHm1Date())));
		} else {
			nowRow.add(41, (Util.isNullOrEmpty(hm1) ? "" : hm1));
		}

		// 非会計フラグ2
		String hm2 = Util.avoidNull(editDialog.ctrlNonAccountingDetail.getHm2Value());
		if (editDialog.ctrlNonAccountingDetail.getHmDivision2() == 3) {
			nowRow.add(42, (Util.isNullOrEmpty(hm2) ? "" : getCalendarComponentHMValue(editDialog.ctrlNonAccountingDetail.getHm2Date())));
		} else {
			nowRow.add(42, (Util.isNullOrEmpty(hm2) ? "" : hm2));
		}

		// 非会計フラグ3
		String hm3 = Util.avoidNull(editDialog.ctrlNonAccountingDetail.getHm3Value());
		if (editDialog.ctrlNonAccountingDetail.getHmDivision3() == 3) {
			nowRow.add(43, (Util.isNullOrEmpty(hm3) ? "" : getCalendarComponentHMValue(editDialog.ctrlNonAccountingDetail.getHm3Date())));
		} else {
			nowRow.add(43, (Util.isNullOrEmpty(hm3) ? "" : hm3));
		}

		// 通貨計上額
		nowRow.add(44, getFormattedNumber(editDialog.numInputAmount.getValue(), rowCurrencyNumberFormat));

		// 消費税計算区分
		if ("".equals(taxKbn) || "2".equals(taxKbn)) {
			// 消費税取引なし
			nowRow.add(45, "2");
		} else {
			// Column 45 is the calculation code matching column 10: "2" for no tax, "0" for
			// exclusive and "1" for inclusive. setDetailDataByCurrentRow reads it back.
			if (editDialog.rdoTaxExclusive.isSelected()) {
				// 外税
				nowRow.add(45, "0");
			} else if (editDialog.rdoTaxInclusive.isSelected()) {
				// 内税
				nowRow.add(45, "1");
			}
		}

		// 編集以外の場合
		if (!"edt".equals(rowOperation)) {

			// 会社コード
			nowRow.add(46, getLoginUserCompanyCode());

			// 計上日
			nowRow.add(47, "");

			// 共通伝票番号
			nowRow.add(48, "");

			// 表示伝票番号
			nowRow.add(49, "");

			// 省略伝票番号
			nowRow.add(50, "");

			// 伝票行ＮＯ
			nowRow.add(51, "");

			// 枝番
			nowRow.add(52, "");

			// 貸借区分（0：借方、1：貸方、2：その他）
			if (editDialog.rdoDebit.isSelected()) {
				// Column 53 is the side: "0" for debit, "1" for credit, and "2" when neither radio
				// button is selected.
				nowRow.add(53, "0");
			} else if (editDialog.rdoCredit.isSelected()) {
				nowRow.add(53, "1");
			} else {
				nowRow.add(53, "2");
			}

			// 証憑区分
			nowRow.add(54, "");

			// 補助行フラグ
			nowRow.add(55, "");

			// 推票行ＮＯ
			nowRow.add(56, "");

			// 部門名称
			nowRow.add(57, "");

			// 科目名称
			nowRow.add(58, "");

			// 相手科目名称
			nowRow.add(59, "");

			// 消費税コード
			nowRow.add(60, "");

			// 消費税名称
			nowRow.add(61, "");

			// 換算
			nowRow.add(62, "");

			// 消込基準枝番
			nowRow.add(63, "");

			// 消込先枝番
			nowRow.add(64, "");

			// 消込先ＩＤ
			nowRow.add(65, "");

			// 消込状況
			nowRow.add(66, "");

			// 借方計上額
			nowRow.add(67, "");

			// 貸方計上額
			nowRow.add(68, "");

			// 計上基準
			nowRow.add(69, "");

			// 換算基準
			nowRow.add(70, "");

			// 計上日付
			nowRow.add(71, "");

			// 逆伝票区分
			nowRow.add(72, "");

			// 入力元区分
			nowRow.add(73, "");

			// 伝票作成日
			nowRow.add(74, "");

			// 通貨計上小数点区分
			nowRow.add(75, rowCurrencyCurDec);

			// 通貨換算小数点区分
			nowRow.add(76, "");

			// Columns 76 and 77 are always blank for rows built here.
			nowRow.add(77, "");

			// 非会計フラグ種類1
			nowRow.add(78, hmFlg1);

			// 非会計フラグ種類2
			nowRow.add(79, hmFlg2);

			// 非会計フラグ種類3
			nowRow.add(80, hmFlg3);

			// 計上基準枝番初期値
			nowRow.add(81, "");

			// 換算基準枝番初期値
			nowRow.add(82, "");

			// 入力元区分初期値
			nowRow.add(83, "");

			// 通貨計上小数点区分1
			nowRow.add(84, "");

			// 通貨計上小数点区分2
			nowRow.add(85, "");

			// 通貨計上消費税小数点区分1
			nowRow.add(86, "");

			// 通貨計上消費税小数点区分2
			nowRow.add(87, "");

			// 通貨換算小数点区分1
			nowRow.add(88, "");

			// 通貨換算小数点区分2
			nowRow.add(89, "");

		} else {

			// 編集の場合他の列の内容を設定する
			Vector cells = editDialog.getDs().getCells();
			// In "edt" mode the stored row at rowFlag supplies the server-side columns 46 to 52,
			// 54 to 74 and 81 to 89, so editing keeps the keys of an existing or balance row.
			Vector row = (Vector) cells.get(rowFlag);

			// 会社コード
			nowRow.add(46, Util.avoidNull(row.get(46)));

			// 計上日
			nowRow.add(47, Util.avoidNull(row.get(47)));

			// 共通伝票番号
			nowRow.add(48, Util.avoidNull(row.get(48)));

			// 表示伝票番号
			nowRow.add(49, Util.avoidNull(row.get(49)));

			// 省略伝票番号
			nowRow.add(50, Util.avoidNull(row.get(50)));

			// 伝票行ＮＯ
			nowRow.add(51, Util.avoidNull(row.get(51)));

			// 枝番
			nowRow.add(52, Util.avoidNull(row.get(52)));

			// 貸借区分（0：借方、1：貸方、2：その他）
			if (editDialog.rdoDebit.isSelected()) {
				nowRow.add(53, "0");
			} else if (editDialog.rdoCredit.isSelected()) {
				nowRow.add(53, "1");
			} else {
				nowRow.add(53, "2");
			}

			// 証憑区分
			nowRow.add(54, Util.avoidNull(row.get(54)));

			// 補助行フラグ
			nowRow.add(55, Util.avoidNull(row.get(55)));

			// 推票行ＮＯ
			nowRow.add(56, Util.avoidNull(row.get(56)));

			// 部門名称
			nowRow.add(57, Util.avoidNull(row.get(57)));

			// 科目名称
			nowRow.add(58, Util.avoidNull(row.get(58)));

			// 相手科目名称
			nowRow.add(59, Util.avoidNull(row.get(59)));

			// 消費税コード
			nowRow.add(60, Util.avoidNull(row.get(60)));

			// 消費税名称
			nowRow.add(61, Util.avoidNull(row.get(61)));

			// 換算
			nowRow.add(62, Util.avoidNull(row.get(62)));

			// 消込基準枝番
			nowRow.add(63, Util.avoidNull(row.get(63)));

			// 消込先枝番
			nowRow.add(64, Util.avoidNull(row.get(64)));

			// 消込先ＩＤ
			nowRow.add(65, Util.avoidNull(row.get(65)));

			// 消込状況
			nowRow.add(66, Util.avoidNull(row.get(66)));

			// 借方計上額
			nowRow.add(67, Util.avoidNull(row.get(67)));

			// 貸方計上額
			nowRow.add(68, Util.avoidNull(row.get(68)));

			// 計上基準
			nowRow.add(69, Util.avoidNull(row.get(69)));

			// 換算基準
			nowRow.add(70, Util.avoidNull(row.get(70)));

			// 計上日付
			nowRow.add(71, Util.avoidNull(row.get(71)));

			// 逆伝票区分
			nowRow.add(72, Util.avoidNull(row.get(72)));

			// 入力元区分
			nowRow.add(73, Util.avoidNull(row.get(73)));

			// 伝票作成日
			nowRow.add(74, Util.avoidNull(row.get(74)));

			// 通貨計上小数点区分
			nowRow.add(75, rowCurrencyCurDec);

			// 通貨換算小数点区分
			nowRow.add(76, "");

			nowRow.add(77, "");

			// 非会計フラグ種類1
			nowRow.add(78, hmFlg1);

			// 非会計フラグ種類2
			nowRow.add(79, hmFlg2);

			// 非会計フラグ種類3
			nowRow.add(80, hmFlg3);

			// 計上基準枝番初期値
			nowRow.add(81, Util.avoidNull(row.get(81)));

			// 換算基準枝番初期値
			nowRow.add(82, Util.avoidNull(row.get(82)));

			// 入力元区分初期値
			nowRow.add(83, Util.avoidNull(row.get(83)));

			// 通貨計上小数点区分1
			nowRow.add(84, Util.avoidNull(row.get(84)));

			// 通貨計上小数点区分2
			nowRow.add(85, Util.avoidNull(row.get(85)));

			// 通貨計上消費税小数点区分1
			nowRow.add(86, Util.avoidNull(row.get(86)));

			// 通貨計上消費税小数点区分2
			nowRow.add(87, Util.avoidNull(row.get(87)));

			// 通貨換算小数点区分1
			nowRow.add(88, Util.avoidNull(row.get(88)));

			// 通貨換算小数点区分2
			nowRow.add(89, Util.avoidNull(row.get(89)));
		}

		return nowRow;
	}

	/**
	 * 適用会社コードによるデフォルト項目を取得する
	 * 
	 * @return Map
	 * @throws IOException
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected Map<String, String> getDetailDataByAppropriateCompany() throws IOException {

		String strFlag = "initByAppropriateCompany";
		// 画面入力パラメータ
		String strAppropriateKaiCode = Util.avoidNull(editDialog.ctrlAppropriateCompany.getValue()); // 適用会社

		// 適用会社を入力しなければ
		if ("".equals(strAppropriateKaiCode)) {
			// An empty company sends no request; callers treat null as a reset to the defaults.
			return null;
		}

		addSendValues("flag", strFlag);
		addSendValues("pgrId", "AR0020");
		addSendValues("appropriateKaiCode", strAppropriateKaiCode);

		if (!request("AR0020AccountsReceivableErasingInputEditDialogServlet")) {
			errorHandler(editDialog);
		}

		// The map carries the company's detail defaults under the keys initDetailData reads, such
		// as KAI_CODE, DEP_CODE, KNR_KBN_n and sysKbn.
		return getResult();
	}
	
	/**
	 * 指定通貨コードによる、明細行画面の情報を取得する。
	 * 
	 * @param operationFlag 操作フラグ
	 * @return 明細行用の情報 Map
	 * @throws IOException
	 */
	protected Map<String, String> getDetailDataByCurCode(String operationFlag)
	throws IOException {
		// The flag "initByCurCode" sends every detail input that affects conversion and tax;
		// operationFlag names the event that triggered the call.
		String strFlag = "initByCurCode";
		
		String strAppropriateKaiCode = editDialog.ctrlAppropriateCompany.getValue();
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);
		String strCurCode = Util.avoidNull(editDialog.ctrlDetailCurrency.getField().getValue());
		String strnumDetailRate
			= Util.avoidNull(editDialog.numDetailRate.getValue().replaceAll(",", ""));
		String strOccurDate = getCalendarComponentValue(editDialog.dtOccurrenceDate);
		String strInputAmount = Util.avoidNull(editDialog.numInputAmount.getValue());
		String strZeiCode = Util.avoidNull(editDialog.ctrlTaxDivision.getValue());
		String strCtrlItem = Util.avoidNull(editDialog.ctrlItemUnit.getTItemField().getValue());
		String strHkmCode = Util.avoidNull(editDialog.ctrlItemUnit.getTSubItemField().getValue());
		String strUkmCode = Util.avoidNull(editDialog.ctrlItemUnit.getTBreakDownItemField().getValue());
		// zeiFlag is "home" while tax-inclusive is selected and "foreign" otherwise.
		String zeiFlag = editDialog.rdoTaxInclusive.isSelected() ? "home":"foreign";
		
		addSendValues("flag", strFlag); 
		addSendValues("kaiCode", strAppropriateKaiCode); 
		addSendValues("curCode", strCurCode); 	
		addSendValues("numRate", strnumDetailRate); 
		addSendValues("slipDate", strSlipDate); 
		addSendValues("occurDate", strOccurDate); 
		addSendValues("inputAmount", strInputAmount);
		addSendValues("zeiCode", strZeiCode); 
		addSendValues("kmkCode", strCtrlItem); 
		addSendValues("hkmCode", strHkmCode);
		addSendValues("ukmCode", strUkmCode); 
		addSendValues("zeiFlag", zeiFlag);
		addSendValues("baseCurrencyCode", baseCurrencyCode);
		addSendValues("operationFlag", operationFlag);
		
		if (!request("AR0020AccountsReceivableErasingInputEditDialogServlet")) errorHandler(editDialog);
		
		// setDetailDataByOther reads decKeta, curRate, baseMoney, szeiMoney, taxRate and division
		// from this result; some callers also read existFlag and ZEI_NAME_S.
		return getResult();
	}
	
	/**
	 * 伝票摘要及び明細行摘要名称を取得
	 * 
	 * @param strSlipTekCode 摘要コード
	 * @param strTekKbn 摘要区分
	 * @return 摘要コードに対応する名称
	 * @throws IOException
	 */
	protected String getSlipTek(String strSlipTekCode , String strTekKbn) throws IOException {
		String strFlag = "findSlipTek";
		
		String strkaiCode = getLoginUserCompanyCode();
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);
		
		// An empty code returns "" without a request.
		if("".equals(strSlipTekCode)) return "";
		
		addSendValues("flag", strFlag); 
		addSendValues("slipDate", strSlipDate); 
		addSendValues("kaiCode", strkaiCode); 
		addSendValues("slipTekCode", strSlipTekCode); 
		addSendValues("tekKbn", strTekKbn); 
		addSendValues("dataKbn", "32"); 
		
		if (!request("AR0020AccountsReceivableErasingInputEditDialogServlet")) {
			 errorHandler(editDialog);
			 return "";
		}
		
		Map map = getResult();
		
		// When existFlag is "0", a warning names either the header memo or the row memo according
		// to the kind, and focus moves to that field.
		if ("0".equals(map.get("existFlag"))) {
			if ("0".equals(strTekKbn)) {
				showMessage(editDialog, "W00081", new Object[] { "C01652" }); // 伝票摘要
				editDialog.ctrlSlipOutline.getField().requestFocus();
			} else if ("1".equals(strTekKbn)) {
				showMessage(editDialog, "W00081", new Object[] { "C01560" }); // 明細行摘要
				editDialog.ctrlRowOutline.getField().requestFocus();
			}
		}
		
		// Returns TEK_NAME, or "" when the key is missing.
		return Util.avoidNull(map.get("TEK_NAME"));
	}
	
	/**
	 * 計上部門チェック
	 * 
	 * @return 部門略称
	 * @throws IOException
	 */
	protected String getAppropriateDepartment() throws IOException {

		String strFlag = "findDepInfo";
		String strkaiCode = editDialog.ctrlAppropriateCompany.getValue();
		String strDepCode = editDialog.ctrlDetailAppropriateDepartment.getValue();
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);
		
		if ("".equals(strDepCode)) return "";
		
		addSendValues("flag", strFlag); 
		addSendValues("slipDate", strSlipDate); 
		addSendValues("kaiCode", strkaiCode); 
		addSendValues("depCode", strDepCode); 
		
		if (!request("AR0020AccountsReceivableErasingInputEditDialogServlet")) {
			 errorHandler(editDialog);
			 return "";
		}
		
		Map map = getResult();
		
		// For an unknown department, isExist warns, clears the department field and refocuses it.
		if (!isExist(map, editDialog.ctrlDetailAppropriateDepartment, "C00571")) return "";
		
		return Util.avoidNull(map.get("DEP_NAME_S"));
	}
	
	/**
	 * 取引先チェック
	 * 
	 * @return 取引先名称
	 * @throws IOException
	 */
	protected String getCustomer() throws IOException {
		
		String strCustomer = editDialog.ctrlDetailCustomer.getValue();

		if ("".equals(strCustomer)) return "";
		
		Map map = findCustomer(strCustomer);
		
		if (!isExist(map, editDialog.ctrlDetailCustomer, "C00786")) return "";
		
		return Util.avoidNull(map.get("TRI_NAME_S"));
	}

	/**
	 * 取引先チェック
	 * 
	 * @param triCode 取引先コード
	 * @return Map
	 * @throws IOException
	 */
	protected Map<String, String> findCustomer(String triCode) throws IOException {
		
		// The current account codes travel with the customer code; recheckCustomer calls this
		// again after each account change.
		addSendValues("flag", "findCustomerName"); 
		addSendValues("kaiCode", editDialog.ctrlAppropriateCompany.getValue()); 
		addSendValues("slipDate", getCalendarComponentValue(editDialog.dtSlipDate)); 
		addSendValues("triCode", triCode); 
		addSendValues("kmkCode", editDialog.ctrlItemUnit.getItemCode()); 
		addSendValues("hkmCode", editDialog.ctrlItemUnit.getSubItemCode()); 
		addSendValues("ukmCode", editDialog.ctrlItemUnit.getBreakDownItemCode()); 
		
		if (!request("AR0020AccountsReceivableErasingInputEditDialogServlet")) errorHandler(editDialog);

		return getResult();
	}
	
	/**
	 * 社員チェック
	 * 
	 * @return 社員名称
	 * @throws IOException
	 */
	protected String getEmployee() throws IOException {
		String strFlag = "findEmployeeName";
		String strkaiCode = editDialog.ctrlAppropriateCompany.getValue();
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);
		
		String strEmployeeCode = editDialog.ctrlEmployee.getValue();
		
		if ("".equals(strEmployeeCode)) return "";
		
		addSendValues("flag", strFlag); 
		addSendValues("kaiCode", strkaiCode); 
		addSendValues("employeeCode", strEmployeeCode); 
		addSendValues("slipDate", strSlipDate); 
		
		if (!request("AR0020AccountsReceivableErasingInputEditDialogServlet")) {
			 errorHandler(editDialog);
			 return "";
		}
		
		Map map = getResult();
		
		if (!isExist(map, editDialog.ctrlEmployee, "C00697")) return "";
		
		return Util.avoidNull(map.get("EMP_NAME_S"));
	}
	
	/**
	 * 管理チェック
	 * 
	 * @param bfield 管理項目フィールド
	 * @param managementFlag 管理フラグ 
	 * @return 管理情報 Map
	 * @throws IOException
	 */
	protected Map<String, String> getManagementName(TButtonField bfield, String managementFlag) throws IOException {
		String strFlag = "findManagementName";
		String strkaiCode = editDialog.ctrlAppropriateCompany.getValue();
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);
		String strEmployeeCode = Util.avoidNull(bfield.getValue());
		
		// An empty code returns null without a request; lostCtrlManagementFocus returns before
		// calling this for an empty code.
		if ("".equals(strEmployeeCode)) return null;
		
		addSendValues("flag", strFlag);
		addSendValues("managementFlag", managementFlag); 
		addSendValues("kaiCode", strkaiCode); 
		addSendValues("managementCode", strEmployeeCode); 
		addSendValues("slipDate", strSlipDate); 
		
		if (!request("AR0020AccountsReceivableErasingInputEditDialogServlet")) errorHandler(editDialog);
		
		return getResult();
	}
	
	/**
	 * ログイン会社起点による、明細用の情報を取得する。
	 *　
	 * @return 明細行用の情報 Map
	 * @throws IOException
	 */
	protected Map<String, String> getDetailDataByLoginCompanyCode() throws IOException {
		String strFlag = "initByLoginCompany";

		addSendValues("flag", strFlag); 
		addSendValues("prgId", "AR0020"); 

		if (!request("AR0020AccountsReceivableErasingInputEditDialogServlet")) errorHandler(editDialog);
		
		return getResult();
	}
	
	/**
	 * 通貨フォーマットを取得
	 * 
	 * @param number 数字
	 * @param format フォーマット
	 * @return 金額フォーマット
	 */
	protected String getFormattedNumber(Object number, String format) {
		
		// null gives "", an empty string is treated as zero, and an empty format returns the text
		// unchanged.
		if (number == null) return "";
		
		if ("".equals(number.toString())) {
			number = "0";
		}
		if ("".equals(format)) return number.toString();
		
		DecimalFormat decimalFormat = new DecimalFormat(format);
		
		// Commas are stripped before parsing, so already formatted text can be reformatted.
		// DecimalFormat rounds half-even by default; for example, "1234.56" with "#,##0" gives
		// "1,235".
		return decimalFormat.format(new BigDecimal(number.toString().replace(",", "")));
	}
	
	/**
	 * 日付を"yyyy/MM/dd"の書式でフォーマット
	 * 
	 * @param date 日付
	 * @return 日付文字列
	 */
	protected String getFormattedDate(Date date) {
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		
		return sdf.format(date);
	}
	
	/**
	 * 行操作ボタンを初期化する。
	 */
	protected void initByBtnRow() {
		// Called after each row operation: the row-specific buttons switch off, the table
		// selection is reset, and focus goes to the department field for the next row.
		editDialog.btnCopyRow.setEnabled(false);
		editDialog.btnDeleteRow.setEnabled(false);
		editDialog.btnUp.setEnabled(false);
		editDialog.btnDown.setEnabled(false);
		editDialog.ssJournal.setRowSelection(-999, 0);
		editDialog.ctrlDetailAppropriateDepartment.requestTextFocus();
	}
	
	/**
	 * 会社起点による、明細用の情報にを設定する。
	 *　
	 * @param map 明細行用の情報
	 */
	protected void initDetailData(Map<String, String> map) {
		
		// 会社
		editDialog.ctrlAppropriateCompany.getButton().setEnabled(true);
		editDialog.ctrlAppropriateCompany.getField().setEditable(true);
		editDialog.ctrlAppropriateCompany.setValue(Util.avoidNull(map.get("KAI_CODE")));
		editDialog.ctrlAppropriateCompany.setNoticeValue(Util.avoidNull(map.get("KAI_NAME_S")));
		// pushOldText stores the current text as the baseline for later change detection on this
		// field.
		editDialog.ctrlAppropriateCompany.getField().pushOldText();
		// The item unit follows the company at once.
		changedDetailCompany();
		
		// 部門
		editDialog.ctrlDetailAppropriateDepartment.setEnabled(true);
		editDialog.ctrlDetailAppropriateDepartment.setEditable(true);
		// The default department is filled only for the login company; for any other company the
		// user must pick one.
		if (!getLoginUserCompanyCode().equals(Util.avoidNull(map.get("KAI_CODE")))) {
			editDialog.ctrlDetailAppropriateDepartment.setValue("");
			editDialog.ctrlDetailAppropriateDepartment.setNoticeValue("");
		} else {
			editDialog.ctrlDetailAppropriateDepartment.setValue(Util.avoidNull(map.get("DEP_CODE")));
			editDialog.ctrlDetailAppropriateDepartment.setNoticeValue(Util.avoidNull(map.get("DEP_NAME_S")));
		}
		editDialog.ctrlDetailAppropriateDepartment.getField().pushOldText();
		changedDetailDepartment();
		
		// クリア
		editDialog.ctrlItemUnit.clearCode();
		editDialog.ctrlRowOutline.setValue("");
		editDialog.ctrlRowOutline.setNoticeValue("");
		setCalendarComponent(editDialog.dtOccurrenceDate, null, false);
		// The currency starts locked on the map's base currency with rate 1.0000;
		// changedDetailItem unlocks it for multi-currency accounts.
		editDialog.ctrlDetailCurrency.setButtonEnabled(false);
		editDialog.ctrlDetailCurrency.getField().setValue(Util.avoidNull(map.get("BASE_CURRENCY")));
		editDialog.ctrlDetailCurrency.getField().setEditable(false);
		editDialog.ctrlTaxDivision.setValue("");
		editDialog.ctrlTaxDivision.setNoticeValue("");
		editDialog.ctrlTaxDivision.getButton().setEnabled(false);
		editDialog.ctrlTaxDivision.setEditable(false);
		editDialog.numDetailRate.setValue("1.0000");
		editDialog.numDetailRate.setEditable(false);
		
		editDialog.rdoTaxInclusive.setEnabled(true);
		editDialog.rdoTaxExclusive.setEnabled(true);
		// ZEI_KBN "0" selects exclusive and "1" inclusive; any other value leaves the radio
		// buttons as they were.
		String strZeiKbn = Util.avoidNull(map.get("ZEI_KBN"));
		if("0".equals(strZeiKbn)) {
			editDialog.rdoTaxExclusive.setSelected(true);
		}else if("1".equals(strZeiKbn)) {
			editDialog.rdoTaxInclusive.setSelected(true);
		}
		editDialog.rdoCredit.setEnabled(true);
		editDialog.rdoDebit.setEnabled(true);
		// New rows default to the credit side.
		editDialog.rdoCredit.setSelected(true);
		// Only the input amount is editable at first; the tax and base amounts unlock once an
		// account and currency are known.
		editDialog.numInputAmount.setEditable(true);
		editDialog.numInputAmount.setValue("");
		editDialog.numInputConsumptionTaxAmount.setEditable(false);
		editDialog.numInputConsumptionTaxAmount.setValue("");
		editDialog.numDetailJapaneseCurrencyAmount.setEditable(false);
		editDialog.numDetailJapaneseCurrencyAmount.setValue("");
		editDialog.ctrlDetailCustomer.getButton().setEnabled(false);
		editDialog.ctrlDetailCustomer.setEditable(false);
		editDialog.ctrlDetailCustomer.setValue("");
		editDialog.ctrlDetailCustomer.setNoticeValue("");
		
		editDialog.ctrlEmployee.getButton().setEnabled(false);
		editDialog.ctrlEmployee.setEditable(false);
		editDialog.ctrlEmployee.setValue("");
		editDialog.ctrlEmployee.setNoticeValue("");
		
		// KNR_KBN_n "1" shows management field n with its configured label but keeps it locked
		// until an account enables it; "0" or any other value hides it.
		String strKnrKbn1 = Util.avoidNull(map.get("KNR_KBN_1"));
		if ("0".equals(strKnrKbn1)) {
			editDialog.ctrlManagement1.setVisible(false);
		} else if ("1".equals(strKnrKbn1)) {
			editDialog.ctrlManagement1.setButtonText(Util.avoidNull(map.get("KNR_NAME_1")));
			editDialog.ctrlManagement1.setVisible(true);
			editDialog.ctrlManagement1.getButton().setEnabled(false);
			editDialog.ctrlManagement1.getField().setEditable(false);
			editDialog.ctrlManagement1.getNotice().setEditable(false); 
			editDialog.ctrlManagement1.getField().setValue("");
			editDialog.ctrlManagement1.setNoticeValue("");
		} else {
			editDialog.ctrlManagement1.setVisible(false);
		}
		
		String strKnrKbn2 = Util.avoidNull(map.get("KNR_KBN_2"));
		if ("0".equals(strKnrKbn2)) {
			editDialog.ctrlManagement2.setVisible(false);
		} else if ("1".equals(strKnrKbn2)) {
			editDialog.ctrlManagement2.setButtonText(Util.avoidNull(map.get("KNR_NAME_2")));
			editDialog.ctrlManagement2.setVisible(true);
			editDialog.ctrlManagement2.getButton().setEnabled(false);
			editDialog.ctrlManagement2.getField().setEditable(false);
			editDialog.ctrlManagement2.getNotice().setEditable(false);
			editDialog.ctrlManagement2.getField().setValue("");
			editDialog.ctrlManagement2.setNoticeValue("");
		} else {
			editDialog.ctrlManagement2.setVisible(false);
		}
		
		String strKnrKbn3 = Util.avoidNull(map.get("KNR_KBN_3"));
		if ("0".equals(strKnrKbn3)) {
			editDialog.ctrlManagement3.setVisible(false);
		} else if ("1".equals(strKnrKbn3)) {
			editDialog.ctrlManagement3.setButtonText(Util.avoidNull(map.get("KNR_NAME_3")));
			editDialog.ctrlManagement3.setVisible(true);
			editDialog.ctrlManagement3.getButton().setEnabled(false);
			editDialog.ctrlManagement3.getField().setEditable(false);
			editDialog.ctrlManagement3.getNotice().setEditable(false);
			editDialog.ctrlManagement3.getField().setValue("");
			editDialog.ctrlManagement3.setNoticeValue("");
		} else {
			editDialog.ctrlManagement3.setVisible(false);
		}
		
		
		String strKnrKbn4 = Util.avoidNull(map.get("KNR_KBN_4"));
		if ("0".equals(strKnrKbn4)) {
			editDialog.ctrlManagement4.setVisible(false);
		} else if ("1".equals(strKnrKbn4)) {
			editDialog.ctrlManagement4.setButtonText(Util.avoidNull(map.get("KNR_NAME_4")));
			editDialog.ctrlManagement4.setVisible(true);
			editDialog.ctrlManagement4.getButton().setEnabled(false);
			editDialog.ctrlManagement4.getField().setEditable(false);
			editDialog.ctrlManagement4.getNotice().setEditable(false);
			editDialog.ctrlManagement4.getField().setValue("");
			editDialog.ctrlManagement4.setNoticeValue("");
		} else {
			editDialog.ctrlManagement4.setVisible(false);
		}
		
		String strKnrKbn5 = Util.avoidNull(map.get("KNR_KBN_5"));
		if ("0".equals(strKnrKbn5)) {
			editDialog.ctrlManagement5.setVisible(false);
		} else if ("1".equals(strKnrKbn5)) {
			editDialog.ctrlManagement5.setButtonText(Util.avoidNull(map.get("KNR_NAME_5")));
			editDialog.ctrlManagement5.setVisible(true);
			editDialog.ctrlManagement5.getButton().setEnabled(false);
			editDialog.ctrlManagement5.getField().setEditable(false);
			editDialog.ctrlManagement5.getNotice().setEditable(false); 
			editDialog.ctrlManagement5.getField().setValue("");
			editDialog.ctrlManagement5.setNoticeValue("");
		} else {
			editDialog.ctrlManagement5.setVisible(false);
		}
		
		String strKnrKbn6 = Util.avoidNull(map.get("KNR_KBN_6"));
		if ("0".equals(strKnrKbn6)) {
			editDialog.ctrlManagement6.setVisible(false);
		} else if ("1".equals(strKnrKbn6)) {
			editDialog.ctrlManagement6.setButtonText(Util.avoidNull(map.get("KNR_NAME_6")));
			editDialog.ctrlManagement6.setVisible(true);
			editDialog.ctrlManagement6.getButton().setEnabled(false);
			editDialog.ctrlManagement6.getField().setEditable(false);
			editDialog.ctrlManagement6.getNotice().setEditable(false); 
			editDialog.ctrlManagement6.getField().setValue("");
			editDialog.ctrlManagement6.setNoticeValue("");
		} else {
			editDialog.ctrlManagement6.setVisible(false);
		}
		
		editDialog.ctrlNonAccountingDetail.setEditableHm1(false);
		editDialog.ctrlNonAccountingDetail.setHm1Value("");
		editDialog.ctrlNonAccountingDetail.setEditableHm2(false);
		editDialog.ctrlNonAccountingDetail.setHm2Value("");
		editDialog.ctrlNonAccountingDetail.setEditableHm3(false);
		editDialog.ctrlNonAccountingDetail.setHm3Value("");
		
		// The balance-list buttons appear only when the map's sysKbn is "AR" or its sysKbn1 is
		// "AP".
		if ("AR".equals(map.get("sysKbn"))) {
			editDialog.btnAccountsReceivableBalance.setVisible(true);
			editDialog.btnAccountsReceivableBalance.setEnabled(true);
		} else {
			editDialog.btnAccountsReceivableBalance.setVisible(false);
		}

		if ("AP".equals(map.get("sysKbn1"))) {
			editDialog.btnAccountsPayableBalance.setVisible(true);
			editDialog.btnAccountsPayableBalance.setEnabled(true);
		} else {
			editDialog.btnAccountsPayableBalance.setVisible(false);
		}
		// 変数を初期化する。
		rowCurrencyCurDec = Util.avoidNull(map.get("DEC_KETA"));
		rowCurrencyNumberFormat = baseCurrencyNumberFormat;
		taxRate = "0.0";
		taxKbn = "2";
		usKbn = "0";
		oldOccurrenceDate = "";
		calculateSumKin();
		return;
	}
	
	/**
	 * エラーコードとエラーフラグに応じてメッセージを表示する。
	 * 
	 * @param strErrorCode エラーコード
	 * @param strErrorFlag エラーフラグ
	 * @return true:エラーなし/false:エラー有り
	 */
	protected boolean initForConfirm(String strErrorCode, String strErrorFlag) {
		// W00084 and W00085 both return false, and the error flag picks which setting the W00085
		// message names. Any other code returns true without a message; initDialog disables the
		// screen regardless of the return value.
		if ("W00084".equals(strErrorCode)) {
			showMessage(editDialog, "W00084", new Object[] { "C00910", "C00907" });
			return false;
		} else if ("W00085".equals(strErrorCode)) {
			if ("SYS_KBN".equals(strErrorFlag)) {
				showMessage(editDialog, "W00085", new Object[] { "C00980" });
			} else if ("KMK_CNT_TWO".equals(strErrorFlag)) {
				showMessage(editDialog, "W00085", new Object[] { "C00911", "C00914" });
			} else if ("KMK_CNT_THREE".equals(strErrorFlag)) {
				showMessage(editDialog, "W00085", new Object[] { "C00911", "C00915" });
			} else if ("DEP_CODE".equals(strErrorFlag)) {
				showMessage(editDialog, "W00085", new Object[] { "C00911", "C00916" });
			} else if ("DEN_SYU_CODE_032".equals(strErrorFlag)) {
				showMessage(editDialog, "W00085", new Object[] { "C00912", "C00469", "C00917" });
			} else if ("EMP_CODE_NOT_EXIST".equals(strErrorFlag)) {
				showMessage(editDialog, "W00085", new Object[] { "C00913", "C00697" });
			}
			
			return false;
		}
		return true;
	}

	/**
	 * 取得した情報をもとにヘッダ部のデータを設定し、表示する
	 *
	 * @param map
	 * @throws ParseException
	 */
	protected void initHeadData(Map map) throws ParseException {

		// The header is filled from the caller's map; the server result supplies only the print
		// and closing settings.
		String denDate = Util.avoidNull(this.kaiDatMap.get("denDate"));
		String denNo = Util.avoidNull(this.kaiDatMap.get("denNo"));
		String depCode = Util.avoidNull(this.kaiDatMap.get("depCode"));
		String depNameS = Util.avoidNull(this.kaiDatMap.get("depNameS"));
		String triCode = Util.avoidNull(this.kaiDatMap.get("triCode"));
		String triName = Util.avoidNull(this.kaiDatMap.get("triName"));
		String curCode = Util.avoidNull(this.kaiDatMap.get("curCode"));
		String inKin = Util.avoidNull(this.kaiDatMap.get("inKin"));
		String kin = Util.avoidNull(this.kaiDatMap.get("kin"));
		String gyoTek = Util.avoidNull(this.kaiDatMap.get("gyoTek"));

		// 伝票日付
		this.setCalendarComponent(editDialog.dtSlipDate, DateUtil.toYMDDate(denDate), true);

		// 比較用に伝票日付を保持
		oldDtSlipDate = this.getCalendarComponentValue(editDialog.dtSlipDate);

		// 伝票番号
		// 編集不可にして、値を空に
		editDialog.ctrlSlipNumber.setValue("");
		editDialog.ctrlSlipNumber.setEditable(false);

		// 計上済伝票変更回数
		// 編集可にして、値をセットして、編集不可に。
		editDialog.numNumberOfSlipModify.setEditable(true);
		// Editing is switched on only long enough to set the value, then off again.
		editDialog.numNumberOfSlipModify.setValue("0");
		editDialog.numNumberOfSlipModify.setEditable(false);

		// 証憑番号
		editDialog.ctrlEvidenceNumber.setValue(denNo);
		editDialog.ctrlEvidenceNumber.setEnabled(true);

		// 伝票摘要
		editDialog.ctrlSlipOutline.setValue("");
		editDialog.ctrlSlipOutline.setEnabled(true);
		// The memo name starts as the caller's date and row memo joined by a space.
		editDialog.ctrlSlipOutline.setNoticeValue(denDate + " " + gyoTek);
		editDialog.ctrlSlipOutline.getNotice().setEnabled(true);

		// 伝票印刷停止
		if ("0".equals(map.get("PRINT_KBN"))) {
			// 画面を編集不可にする
			editDialog.chkSlipPrintStop.setVisible(false);

			// チェックを外す
			editDialog.chkSlipPrintStop.setSelected(false);

		} else if ("1".equals(map.get("PRINT_KBN"))) {
			// 画面を編集可にする
			editDialog.chkSlipPrintStop.setVisible(true);
			// PRINT_KBN "1" shows the print-stop box, checked when PRINT_DEF is "0" and unchecked
			// when it is "1"; "0" or any other PRINT_KBN hides the box unchecked.
			editDialog.chkSlipPrintStop.setEnabled(true);

			if ("0".equals(map.get("PRINT_DEF"))) {
				// チェックを選択する
				editDialog.chkSlipPrintStop.setSelected(true);

			} else if ("1".equals(map.get("PRINT_DEF"))) {
				// チェックを外す
				editDialog.chkSlipPrintStop.setSelected(false);

			}

		} else {
			// 画面を編集不可にする
			editDialog.chkSlipPrintStop.setVisible(false);

			// チェックを外す
			editDialog.chkSlipPrintStop.setSelected(false);

		}

		editDialog.chkClosingEntry.setSelected(false);
		// KEIRI_KBN "1" shows the closing checkbox and an empty stage field; otherwise both are
		// hidden.
		if ("1".equals(map.get("KEIRI_KBN"))) {
			editDialog.chkClosingEntry.setVisible(true);
			editDialog.numClosingAccountsStage.setVisible(true);
			editDialog.numClosingAccountsStage.setValue("");

		} else {
			editDialog.chkClosingEntry.setVisible(false);
			editDialog.numClosingAccountsStage.setVisible(false);
		}

		// 得意先情報
		editDialog.ctrlCustomerCode.setValue(triCode);
		editDialog.txtCustomerAbbreviationName.setValue(triName);

		// 集金情報
		editDialog.ctrlCollectionDepartmentCode.setValue(depCode);
		editDialog.txtCollectionDepartmentAbbreviationName.setValue(depNameS);
		// The collection currency is shown blank when it is the base currency.
		curCode = baseCurrencyCode.equals(curCode) ? "" : curCode;
		editDialog.ctrlCollectionCurrencyCode.setValue(curCode);
		inKin = baseCurrencyCode.equals(curCode) ? "" : inKin;
		editDialog.numCollectionInputAmount.setValue(inKin);
		editDialog.numCollectionCurrencyAmount.setValue(kin);
	}

	/**
	 * ヘッダ情報以外のデータを設定する
	 */
	protected void initOtherData() {

		// 画面の状態設定
		editDialog.btnDeleteSlip.setEnabled(false);
		// Sets the new-slip state: delete is off; register, display setting, new row and settle
		// row are on; row movement is off; and every total shows zero in the base format.
		editDialog.btnSettleSlip.setEnabled(true);
		editDialog.btnDisplaySetting.setEnabled(true);
		editDialog.btnNewRow.setEnabled(true);

		editDialog.btnCopyRow.setEnabled(false);
		editDialog.btnDeleteRow.setEnabled(false);
		editDialog.btnSettleRow.setEnabled(true);
		editDialog.btnUp.setEnabled(false);
		editDialog.btnDown.setEnabled(false);

		// 伝票最終行
		// 借方合計
		editDialog.numDebitAmountTotal.setValue(getFormattedNumber("0", baseCurrencyNumberFormat));
		editDialog.numDebitAmountTotal.setEditable(false);

		// 借方消費税合計
		editDialog.numLeftConsumptionTaxAmountTotal.setValue(getFormattedNumber("0", baseCurrencyNumberFormat));
		editDialog.numLeftConsumptionTaxAmountTotal.setEditable(false);

		// 貸方合計
		editDialog.numCreditAmountTotal.setValue(getFormattedNumber("0", baseCurrencyNumberFormat));
		editDialog.numCreditAmountTotal.setEditable(false);

		// 貸方消費税合計
		editDialog.numRightConsumptionTaxAmountTotal.setValue(getFormattedNumber("0", baseCurrencyNumberFormat));
		editDialog.numRightConsumptionTaxAmountTotal.setEditable(false);

		// 差額
		editDialog.numDifference.setValue(getFormattedNumber("0", baseCurrencyNumberFormat));
		editDialog.numDifference.setEditable(false);

		// フォーカスを伝票日付に移動する
		editDialog.dtSlipDate.requestTextFocus();
	}

	/**
	 * 存在チェック共通
	 *
	 * @param map 検索結果のmap
	 * @param bfield 存在チェック用のフィールド
	 * @param messageID メッセージ内のパラメータ
	 * @return true:成功 false:失敗
	 */
	protected boolean isExist(Map map, TButtonField bfield, String messageID) {
		// Only existFlag "0" counts as missing, so a map without that key passes.
		if ("0".equals(map.get("existFlag"))) {
			// 「{0}は存在しません」
			showMessage(editDialog, "W00081", new Object[] { messageID });
			bfield.clearOldText();
			bfield.requestTextFocus();
			bfield.setNoticeValue("");
			return false;

		}
		return true;
	}

	/**
	 * 計上会社がNULLまたは空かチェックする <br>
	 * @return true：NULLまたは空
	 */
	protected boolean isNullOrEmptyAppropriateCompany() {
		String strkaiCode = editDialog.ctrlAppropriateCompany.getValue();
		if (strkaiCode == null || "".equals(strkaiCode)) {
			// The warning is shown on the dialog's parent and the company field grabs focus, so
			// every caller can simply return afterwards.
			showMessage(editDialog.getParent(), "I00002", new Object[] { "C00570" });
			editDialog.ctrlAppropriateCompany.grabFocus();

			return true;
		}

		return false;
	}

	/**
	 * 選択された行の本体の情報
	 *
	 * @param currentRow 選択された行の本体の情報
	 * @throws ParseException
	 */
	protected void setDetailDataByCurrentRow(Vector<String> currentRow) throws ParseException {

		// 計上会社
		editDialog.ctrlAppropriateCompany.getButton().setEnabled(true);
		editDialog.ctrlAppropriateCompany.getField().setEditable(true);
		editDialog.ctrlAppropriateCompany.setValue(currentRow.get(0));
		editDialog.ctrlAppropriateCompany.setNoticeValue(currentRow.get(1));

		// 計上部門
		editDialog.ctrlDetailAppropriateDepartment.getButton().setEnabled(true);
		editDialog.ctrlDetailAppropriateDepartment.getField().setEditable(true);
		editDialog.ctrlDetailAppropriateDepartment.setValue(currentRow.get(2));
		editDialog.ctrlDetailAppropriateDepartment.setNoticeValue(currentRow.get(3));

		// 科目ユニット
		editDialog.ctrlItemUnit.getInputParameter().setCompanyCode(currentRow.get(0));

		// 計上部門をセット
		editDialog.ctrlItemUnit.getInputParameter().setDepartmentCode(currentRow.get(2));

		editDialog.ctrlItemUnit.getTItemField().getButton().setEnabled(true);
		editDialog.ctrlItemUnit.getTItemField().getField().setEditable(true);
		editDialog.ctrlItemUnit.getTItemField().setValue(currentRow.get(4));

		// A breakdown code is restored only when a sub-account code exists.
		if (Util.isNullOrEmpty(currentRow.get(6)) == false) {
			editDialog.ctrlItemUnit.getTSubItemField().setValue(currentRow.get(6));

			if (Util.isNullOrEmpty(currentRow.get(8)) == false) {
				editDialog.ctrlItemUnit.getTBreakDownItemField().setValue(currentRow.get(8));
			}
		}

		// 行摘要
		editDialog.ctrlRowOutline.setValue(currentRow.get(22));
		editDialog.ctrlRowOutline.setNoticeValue(currentRow.get(23));

		// 発生日
		if (Util.isNullOrEmpty(currentRow.get(40))) {
			editDialog.dtOccurrenceDate.setValue(null);
		} else {
			// Stored dates may use "-", which is turned into "/" before parsing.
			String date = currentRow.get(40).replace("-", "/");
			editDialog.dtOccurrenceDate.setValue(DateUtil.toYMDDate(date));
		}

		// 外貨通貨
		if (Util.isNullOrEmpty(currentRow.get(15))) {
			editDialog.ctrlDetailCurrency.getField().setValue("");
		} else {
			editDialog.ctrlDetailCurrency.getField().setValue(currentRow.get(15));
		}

		// The rate is editable only for a foreign currency with a stored rate; the base currency
		// or a blank rate shows 1.0000 and locks the field.
		if (baseCurrencyCode.equals(editDialog.ctrlDetailCurrency.getField().getValue())) {
			// 外貨が基軸通貨ならば、レートは1で編集不可にする。
			editDialog.numDetailRate.setValue("1.0000");
			editDialog.numDetailRate.setEditable(false);

		} else if (Util.isNullOrEmpty(currentRow.get(16)) == true) {
			// レートが空ならば、レートは1で編集不可にする。
			editDialog.numDetailRate.setValue("1.0000");
			editDialog.numDetailRate.setEditable(false);

		} else {
			editDialog.numDetailRate.setEditable(true);
			editDialog.numDetailRate.setValue(currentRow.get(16));
		}

		// 内税/外税区分
		if ("0".equals(currentRow.get(45))) {
			// 外税の場合にチェックをつける。
			editDialog.rdoTaxExclusive.setSelected(true);
		} else if ("1".equals(currentRow.get(45))) {
			editDialog.rdoTaxInclusive.setSelected(true);
		}

		// 借方貸方区分
		// 貸方
		editDialog.rdoCredit.setEnabled(true);

		// 借方
		editDialog.rdoDebit.setEnabled(true);

		// 借方の場合、借方を選択
		if ("0".equals(currentRow.get(53))) {
			editDialog.rdoDebit.setSelected(true);

			// 貸方の場合、貸方を選択
		} else if ("1".equals(currentRow.get(53))) {
			editDialog.rdoCredit.setSelected(true);
		}

		// 消費税区分
		if (Util.isNullOrEmpty(currentRow.get(11))) {
			editDialog.ctrlTaxDivision.setValue("");
			editDialog.ctrlTaxDivision.setNoticeValue("");
		} else {
			editDialog.ctrlTaxDivision.setValue(currentRow.get(11));
			editDialog.ctrlTaxDivision.setNoticeValue(currentRow.get(12));

			// 比較用に消費税区分を保持
			editDialog.ctrlTaxDivision.getField().pushOldText();

		}

		// 得意先
		if (Util.isNullOrEmpty(currentRow.get(24))) {
			editDialog.ctrlDetailCustomer.setValue("");
			editDialog.ctrlDetailCustomer.setNoticeValue("");
		} else {
			editDialog.ctrlDetailCustomer.setValue(currentRow.get(24));
			editDialog.ctrlDetailCustomer.setNoticeValue(currentRow.get(25));
		}

		// 従業員
		if (Util.isNullOrEmpty(currentRow.get(26))) {
			editDialog.ctrlEmployee.setValue("");
			editDialog.ctrlEmployee.setNoticeValue("");
		} else {
			editDialog.ctrlEmployee.setValue(currentRow.get(26));
			editDialog.ctrlEmployee.setNoticeValue(currentRow.get(27));
		}

		// 管理1
		if (Util.isNullOrEmpty(currentRow.get(28))) {
			editDialog.ctrlManagement1.setValue("");
			editDialog.ctrlManagement1.setNoticeValue("");
		} else {
			editDialog.ctrlManagement1.setValue(currentRow.get(28));
			editDialog.ctrlManagement1.setNoticeValue(currentRow.get(29));
		}

		// 管理2
		if (Util.isNullOrEmpty(currentRow.get(30))) {
			editDialog.ctrlManagement2.setValue("");
			editDialog.ctrlManagement2.setNoticeValue("");
		} else {
			editDialog.ctrlManagement2.setValue(currentRow.get(30));
			editDialog.ctrlManagement2.setNoticeValue(currentRow.get(31));
		}

		// 管理3
		if (Util.isNullOrEmpty(currentRow.get(32))) {
			editDialog.ctrlManagement3.setValue("");
			editDialog.ctrlManagement3.setNoticeValue("");
		} else {
			editDialog.ctrlManagement3.setValue(currentRow.get(32));
			editDialog.ctrlManagement3.setNoticeValue(currentRow.get(33));
		}

		// 管理4
		if (Util.isNullOrEmpty(currentRow.get(34))) {
			editDialog.ctrlManagement4.setValue("");
			editDialog.ctrlManagement4.setNoticeValue("");
		} else {
			editDialog.ctrlManagement4.setValue(currentRow.get(34));
			editDialog.ctrlManagement4.setNoticeValue(currentRow.get(35));
		}

		// 管理5
		if (Util.isNullOrEmpty(currentRow.get(36))) {
			editDialog.ctrlManagement5.setValue("");
			editDialog.ctrlManagement5.setNoticeValue("");
		} else {
			editDialog.ctrlManagement5.setValue(currentRow.get(36));
			editDialog.ctrlManagement5.setNoticeValue(currentRow.get(37));
		}

		// 管理6
		if (Util.isNullOrEmpty(currentRow.get(38))) {
			editDialog.ctrlManagement6.setValue("");
			editDialog.ctrlManagement6.setNoticeValue("");
		} else {
			editDialog.ctrlManagement6.setValue(currentRow.get(38));
			editDialog.ctrlManagement6.setNoticeValue(currentRow.get(39));
		}

		// 非会計明細
		if (!"1".equals(Util.avoidNull(currentRow.get(78)))) {
			// 利用しない場合

			// ハンドメイド１を空にする
			editDialog.ctrlNonAccountingDetail.setHm1Value("");
		} else {
			// ハンドメイド１に値をセット
			editDialog.ctrlNonAccountingDetail.setHm1Value(currentRow.get(41));

		}

		// Each non-accounting value is shown only when its row flag in column 78, 79 or 80 is "1".
		if (!"1".equals(Util.avoidNull(currentRow.get(79)))) {
			// 利用しない場合
			editDialog.ctrlNonAccountingDetail.setHm2Value("");

		} else {
			// ハンドメイド２に値をセット
			editDialog.ctrlNonAccountingDetail.setHm2Value(currentRow.get(42));
		}

		if (!"1".equals(Util.avoidNull(currentRow.get(80)))) {
			// 利用しない場合
			editDialog.ctrlNonAccountingDetail.setHm3Value("");
		} else {
			// ハンドメイド３に値をセット
			editDialog.ctrlNonAccountingDetail.setHm3Value(currentRow.get(43));

		}

		// taxRate is recovered from the display text; for example, "8.0%" gives "8.0".
		taxRate = Util.avoidNull(currentRow.get(13).replaceAll("%", ""));

		editDialog.numInputAmount.setEditable(true);
		editDialog.numInputConsumptionTaxAmount.setEditable(true);

		// The tax amount stays editable only for a taxed row (column 45 neither "2" nor empty)
		// with a non-zero rate.
		if (!("2".equals(currentRow.get(45))) && !("".equals(currentRow.get(45)))) {
			if (Double.parseDouble(convertBlankStringToZero(taxRate)) != 0.0D) {
				editDialog.numInputConsumptionTaxAmount.setValue(currentRow.get(19));

			} else {
				editDialog.numInputConsumptionTaxAmount.setValue("");
				editDialog.numInputConsumptionTaxAmount.setEditable(false);
			}
		} else {
			editDialog.numInputConsumptionTaxAmount.setValue("");
			editDialog.numInputConsumptionTaxAmount.setEditable(false);
		}

		// The input amount shows the foreign amount from column 17 or 20 when present, and the
		// base amount from 18 or 21 otherwise.
		if ("0".equals(currentRow.get(53))) {
			// 借方の場合、値をセットする

			if ("".equals(currentRow.get(17))) {
				editDialog.numInputAmount.setValue(currentRow.get(18));
			} else {
				editDialog.numInputAmount.setValue(currentRow.get(17));
			}
			editDialog.numDetailJapaneseCurrencyAmount.setValue(currentRow.get(18));

		} else if ("1".equals(currentRow.get(53))) {
			// 貸方の場合、値をセットする

			if ("".equals(currentRow.get(20))) {
				editDialog.numInputAmount.setValue(currentRow.get(21));
			} else {
				editDialog.numInputAmount.setValue(currentRow.get(20));
			}
			editDialog.numDetailJapaneseCurrencyAmount.setValue(currentRow.get(21));
		}

		// 外貨通貨が基軸通貨の場合は、金額（邦貨）へ入力不可
		if (baseCurrencyCode.equals(currentRow.get(15))) {
			editDialog.numDetailJapaneseCurrencyAmount.setEditable(false);
		} else {
			editDialog.numDetailJapaneseCurrencyAmount.setEditable(true);
		}

		// The row's decimals come from column 75 and set the format that later reformatting uses.
		rowCurrencyCurDec = Util.avoidNull(currentRow.get(75));
		rowCurrencyNumberFormat = setNumberFormat(rowCurrencyCurDec);

		taxKbn = Util.avoidNull(currentRow.get(45));

		// usKbn "1" lets changeTaxKeisan recompute when the tax type changes on a selected row.
		usKbn = "1";

		this.hmFlg1 = currentRow.get(78);
		this.hmFlg2 = currentRow.get(79);
		this.hmFlg3 = currentRow.get(80);

		// 比較用に発生日付を保持
		oldOccurrenceDate = this.getCalendarComponentValue(editDialog.dtOccurrenceDate);
	}

	/**
	 * 科目入力後に伝票属性(税関連、取引先コード、管理項目など)の状態を変化させる。<br>
	 * 科目情報から該当する通貨の小数桁を取得する処理も呼び出している
	 * 
	 * @param kind 呼び出し元の種別
	 */
	protected void changedDetailItem(String kind) {
		try {
			AccountItemOutputParameter param = editDialog.ctrlItemUnit.getOutputParameter();

			// 科目がクリアされた場合、または科目が存在する場合のみ処理する
			if (("kmkMst".equals(kind) && editDialog.ctrlItemUnit.getTItemField().isEmpty()) || param.isExist()) {

				// Runs only when the account was cleared (kind "kmkMst" with an empty field) or
				// the unit reports an existing account. All the input flags below are read from
				// the unit's output parameter as "0" or "1" text.
				String strUriZeiFlg = BooleanUtil.toString(param.isIncludeSalesTaxInputFlag());
				String strSirZeiFlg = BooleanUtil.toString(param.isIncludePurchaseTaxationInputFlag());
				String strZeiCode = param.getConsumptionTaxCode();
				String strZeiNameS = param.getConsumptionTaxAbbrName();
				String strSzeiKeiKbn = param.getconsumptionTaxDivision();

				String strTriCodeFlg = BooleanUtil.toString(param.isIncludeCustomerInputFlag());

				String strEmpCodeFlg = BooleanUtil.toString(param.isIncludeEmployeeInputFlag());
				// 科目にリンクする管理１入力フラグ
				String strKnrFlg1 = BooleanUtil.toString(param.isIncludeManagement1InputFlag());
				// 科目にリンクする管理２入力フラグ
				String strKnrFlg2 = BooleanUtil.toString(param.isIncludeManagement2InputFlag());
				// 科目にリンクする管理３入力フラグ
				String strKnrFlg3 = BooleanUtil.toString(param.isIncludeManagement3InputFlag());
				// 科目にリンクする管理４入力フラグ
				String strKnrFlg4 = BooleanUtil.toString(param.isIncludeManagement4InputFlag());
				// 科目にリンクする管理５入力フラグ
				String strKnrFlg5 = BooleanUtil.toString(param.isIncludeManagement5InputFlag());
				// 科目にリンクする管理６入力フラグ
				String strKnrFlg6 = BooleanUtil.toString(param.isIncludeManagement6InputFlag());

				String strHmFlg1 = BooleanUtil.toString(param.isIncludeNonAccountingDetail1Flag());
				String strHmFlg2 = BooleanUtil.toString(param.isIncludeNonAccountingDetail2Flag());
				String strHmFlg3 = BooleanUtil.toString(param.isIncludeNonAccountingDetail3Flag());
				String strHasFlg = BooleanUtil.toString(param.isIncludeAccrualDateInputFlag());
				String empCode = param.getEmployeeCode();
				String empNameS = param.getEmployeeAbbrName();

				// 多通貨利用
				boolean mcrFlg = param.isIncludeMultipleCurrencyInputFlag();
				// 外貨入力対象科目の場合
				if (mcrFlg) {
					// Multi-currency accounts unlock the currency field; other accounts force the
					// base currency and rerun the currency focus-out calculation.
					editDialog.ctrlDetailCurrency.setEnabled(true);
					editDialog.ctrlDetailCurrency.getField().setEditable(true);
				} else {
					// 対象じゃない場合
					editDialog.ctrlDetailCurrency.setButtonEnabled(false);
					editDialog.ctrlDetailCurrency.getField().setEditable(false);
					editDialog.ctrlDetailCurrency.getField().setValue(baseCurrencyCode);

					// 通貨はデフォルト設定となるのでフォーカスアウト処理を呼び出す
					setDetailDataByOther(getDetailDataByCurCode("lostCurrencyFocus"));
				}

				// 消費税関連の処理
				if ("".equals(strUriZeiFlg) == false && "0".equals(strUriZeiFlg) == false
					|| "".equals(strSirZeiFlg) == false && "0".equals(strSirZeiFlg) == false) {
					// 消費税入力あり
					editDialog.ctrlTaxDivision.getButton().setEnabled(true);
					editDialog.ctrlTaxDivision.setEditable(true);
					// Tax input applies when the account has a sales or purchase tax flag. The
					// account's default tax code is filled in, and its rate and amounts are
					// fetched at once.
					if ("".equals(strZeiCode) == false && "".equals(strZeiNameS) == false) {
						// 消費税コードが設定されている場合
						editDialog.ctrlTaxDivision.setValue(strZeiCode);
						editDialog.ctrlTaxDivision.setNoticeValue(strZeiNameS);
						editDialog.ctrlTaxDivision.getField().pushOldText();

						// 消費税セット処理を呼び出す
						Map<String, String> map = getDetailDataByCurCode("lostTaxDivisionFocus");
						setDetailDataByOther(map);

					} else {
						// 消費税が設定されていない場合
						editDialog.ctrlTaxDivision.setValue("");
						editDialog.ctrlTaxDivision.setNoticeValue("");
						editDialog.numInputConsumptionTaxAmount.setValue("");
						editDialog.numInputConsumptionTaxAmount.setEditable(false);
					}

					// The tax amount becomes editable when the account's tax calculation type is
					// "1" with the sales flag or "2" with the purchase flag; usKbn then takes that
					// type.
					if ("1".equals(strSzeiKeiKbn) && "1".equals(strUriZeiFlg)) {
						// 売上税額入力する場合
						editDialog.numInputConsumptionTaxAmount.setEditable(true);

						if (editDialog.rdoTaxInclusive.isSelected()) {
							taxKbn = "0";
						} else {
							taxKbn = "1";
						}
					} else if ("2".equals(strSzeiKeiKbn) && "1".equals(strSirZeiFlg)) {
						// 仕入税額入力する場合
						editDialog.numInputConsumptionTaxAmount.setEditable(true);
						if (editDialog.rdoTaxInclusive.isSelected()) {
							taxKbn = "0";
						} else {
							taxKbn = "1";
						}
					} else {
						taxKbn = "2";
					}
					usKbn = strSzeiKeiKbn;

				} else {
					// 消費税入力なし
					editDialog.ctrlTaxDivision.getButton().setEnabled(false);
					editDialog.ctrlTaxDivision.setValue("");
					editDialog.ctrlTaxDivision.setEditable(false);
					editDialog.ctrlTaxDivision.setNoticeValue("");
					editDialog.numInputConsumptionTaxAmount.setValue("");
					editDialog.numInputConsumptionTaxAmount.setEditable(false);
					// Without tax flags, the tax is cleared and locked, with taxKbn "2" and usKbn
					// "0".
					taxKbn = "2";
					usKbn = "0";
				}

				// 取引先入力チェック
				if ("".equals(strTriCodeFlg) || "0".equals(strTriCodeFlg)) {
					// 入力不可
					editDialog.ctrlDetailCustomer.setEditMode(false);
				} else {
					// A customer code already entered is checked again against the new account and
					// cleared if it is no longer found.
					editDialog.ctrlDetailCustomer.getButton().setEnabled(true);
					editDialog.ctrlDetailCustomer.setEditable(true);
					recheckCustomer();
				}

				// 従業員入力チェック
				if ("".equals(strEmpCodeFlg) || "0".equals(strEmpCodeFlg)) {
					editDialog.ctrlEmployee.getButton().setEnabled(false);
					editDialog.ctrlEmployee.setValue("");
					editDialog.ctrlEmployee.setEditable(false);
					editDialog.ctrlEmployee.setNoticeValue("");
				} else {
					// The account's default employee is filled in only when the field is empty.
					editDialog.ctrlEmployee.getButton().setEnabled(true);
					editDialog.ctrlEmployee.setEditable(true);

					// 空の場合のみ、従業員コードを設定する
					if (Util.isNullOrEmpty(editDialog.ctrlEmployee.getValue())) {
						editDialog.ctrlEmployee.setValue(empCode);
						editDialog.ctrlEmployee.setNoticeValue(empNameS);
					}
				}

				// 管理1入力チェック
				if ("".equals(strKnrFlg1) || "0".equals(strKnrFlg1)) {
					editDialog.ctrlManagement1.getButton().setEnabled(false);
					editDialog.ctrlManagement1.setValue("");
					editDialog.ctrlManagement1.setEditable(false);
					editDialog.ctrlManagement1.setNoticeValue("");
				} else {
					editDialog.ctrlManagement1.getButton().setEnabled(true);
					editDialog.ctrlManagement1.setEditable(true);
				}

				// 管理2入力チェック
				if ("".equals(strKnrFlg2) || "0".equals(strKnrFlg2)) {
					editDialog.ctrlManagement2.getButton().setEnabled(false);
					editDialog.ctrlManagement2.setValue("");
					editDialog.ctrlManagement2.setEditable(false);
					editDialog.ctrlManagement2.setNoticeValue("");
				} else {
					editDialog.ctrlManagement2.getButton().setEnabled(true);
					editDialog.ctrlManagement2.setEditable(true);
				}

				// 管理3入力チェック
				if ("".equals(strKnrFlg3) || "0".equals(strKnrFlg3)) {
					editDialog.ctrlManagement3.getButton().setEnabled(false);
					editDialog.ctrlManagement3.getField().setValue("");
					editDialog.ctrlManagement3.getField().setEditable(false);
					editDialog.ctrlManagement3.setNoticeValue("");
				} else {
					editDialog.ctrlManagement3.getButton().setEnabled(true);
					editDialog.ctrlManagement3.getField().setEditable(true);
				}

				// 管理4入力チェック
				if ("".equals(strKnrFlg4) || "0".equals(strKnrFlg4)) {
					editDialog.ctrlManagement4.getButton().setEnabled(false);
					editDialog.ctrlManagement4.getField().setValue("");
					editDialog.ctrlManagement4.getField().setEditable(false);
					editDialog.ctrlManagement4.setNoticeValue("");
				} else {
					editDialog.ctrlManagement4.getButton().setEnabled(true);
					editDialog.ctrlManagement4.getField().setEditable(true);
				}

				// 管理5入力チェック
				if ("".equals(strKnrFlg5) || "0".equals(strKnrFlg5)) {
					editDialog.ctrlManagement5.getButton().setEnabled(false);
					editDialog.ctrlManagement5.getField().setValue("");
					editDialog.ctrlManagement5.getField().setEditable(false);
					editDialog.ctrlManagement5.setNoticeValue("");
				} else {
					editDialog.ctrlManagement5.getButton().setEnabled(true);
					editDialog.ctrlManagement5.getField().setEditable(true);
				}

				// 管理6入力チェック
				if ("".equals(strKnrFlg6) || "0".equals(strKnrFlg6)) {
					editDialog.ctrlManagement6.getButton().setEnabled(false);
					editDialog.ctrlManagement6.getField().setValue("");
					editDialog.ctrlManagement6.getField().setEditable(false);
					editDialog.ctrlManagement6.setNoticeValue("");
				} else {
					editDialog.ctrlManagement6.getButton().setEnabled(true);
					editDialog.ctrlManagement6.getField().setEditable(true);
				}

				// 内訳１入力チェック
				if ("".equals(strHmFlg1) || "0".equals(strHmFlg1)) {
					// 入力不可
					editDialog.ctrlNonAccountingDetail.setEditableHm1(false);

					editDialog.ctrlNonAccountingDetail.setHm1Value("");
					if (editDialog.ctrlNonAccountingDetail.getHmDivision1() == 3) {
						setCalendarComponent(editDialog.ctrlNonAccountingDetail.getHm1Date(), null, false);
					}
				} else {
					// When the field is allowed, its current value is kept: a date field keeps its
					// date and the others keep their text.
					String hm1 = Util.avoidNull(editDialog.ctrlNonAccountingDetail.getHm1Value());
					editDialog.ctrlNonAccountingDetail.setEditableHm1(true);
					if (editDialog.ctrlNonAccountingDetail.getHmDivision1() == 3) {
						Date date = editDialog.ctrlNonAccountingDetail.getHm1Date().getValue();
						setCalendarComponent(editDialog.ctrlNonAccountingDetail.getHm1Date(), date, true);
					} else {
						editDialog.ctrlNonAccountingDetail.setHm1Value(hm1);
					}

				}

				// 内訳２入力チェック
				if ("".equals(strHmFlg2) || "0".equals(strHmFlg2)) {
					// 入力不可
					editDialog.ctrlNonAccountingDetail.setEditableHm2(false);

					editDialog.ctrlNonAccountingDetail.setHm2Value("");
					if (editDialog.ctrlNonAccountingDetail.getHmDivision2() == 3) {
						setCalendarComponent(editDialog.ctrlNonAccountingDetail.getHm2Date(), null, false);
					}
				} else {
					// 入力可
					String hm2 = Util.avoidNull(editDialog.ctrlNonAccountingDetail.getHm2Value());
					editDialog.ctrlNonAccountingDetail.setEditableHm2(true);
					if (editDialog.ctrlNonAccountingDetail.getHmDivision2() == 3) {
						Date date = editDialog.ctrlNonAccountingDetail.getHm2Date().getValue();
						setCalendarComponent(editDialog.ctrlNonAccountingDetail.getHm2Date(), date, true);
					} else {
						editDialog.ctrlNonAccountingDetail.setHm2Value(hm2);
					}
				}

				// 内訳３入力チェック
				if ("".equals(strHmFlg3) || "0".equals(strHmFlg3)) {
					// 入力不可
					editDialog.ctrlNonAccountingDetail.setEditableHm3(false);

					editDialog.ctrlNonAccountingDetail.setHm3Value("");

					if (editDialog.ctrlNonAccountingDetail.getHmDivision3() == 3) {
						setCalendarComponent(editDialog.ctrlNonAccountingDetail.getHm3Date(), null, false);
					}
				} else {
					// 入力可
					String hm3 = Util.avoidNull(editDialog.ctrlNonAccountingDetail.getHm3Value());
					editDialog.ctrlNonAccountingDetail.setEditableHm3(true);
					if (editDialog.ctrlNonAccountingDetail.getHmDivision3() == 3) {
						Date date = editDialog.ctrlNonAccountingDetail.getHm3Date().getValue();
						setCalendarComponent(editDialog.ctrlNonAccountingDetail.getHm3Date(), date, true);
					} else {
						editDialog.ctrlNonAccountingDetail.setHm3Value(hm3);
					}
				}

				// 発生日付入力チェック
				if ("".equals(strHasFlg) || "0".equals(strHasFlg)) {
					// 入力不可
					setCalendarComponent(editDialog.dtOccurrenceDate, null, false);

				} else {
					// 入力可
					Date date = editDialog.dtOccurrenceDate.getValue();
					// The occurrence date keeps its value when the account allows it, and is
					// cleared and locked when not.
					setCalendarComponent(editDialog.dtOccurrenceDate, date, true);
				}

				// The flags are stored for the next row that getDetailData builds.
				this.hmFlg1 = strHmFlg1;
				this.hmFlg2 = strHmFlg2;
				this.hmFlg3 = strHmFlg3;

				calculateSumKin();
			}
		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009");
		}
	}

	/**
	 * 取引先がすでに入力されているものであれば再チェックする
	 * 
	 * @throws IOException
	 */
	protected void recheckCustomer() throws IOException {

		String customerCode = editDialog.ctrlDetailCustomer.getValue();

		// An empty customer code needs no check.
		if (Util.isNullOrEmpty(customerCode)) {
			return;
		}

		Map<String, String> map = findCustomer(customerCode);

		if ("0".equals(map.get("existFlag"))) {
			// 存在しなければ、クリアする
			editDialog.ctrlDetailCustomer.clear();
		}
	}

	/**
	 * 他の場所からのフォーカスアウト
	 * 
	 * @param map
	 */
	protected void setDetailDataByOther(Map<String, String> map) {

		// 入力金額の小数桁取得
		String intDecKeta = Util.avoidNull(map.get("decKeta"));
		// 入力金額
		String strInputAmount = Util.avoidNull(editDialog.numInputAmount.getValue());
		// 入力金額（比較用）
		String strInputAmountTemp = Util.avoidNull(editDialog.numInputAmount.getValue());
		// 小数桁書式を設定
		String format = setNumberFormat(intDecKeta);
		// 入力金額を小数桁に合わせる
		strInputAmount = getFormattedNumber(strInputAmount, format);
		// 小数桁反映後の入力金額を設定
		editDialog.numInputAmount.setValue(strInputAmount);

		// 日本円金額を入力可に
		editDialog.numDetailJapaneseCurrencyAmount.setEditable(true);
		// 消費税額を入力可に
		editDialog.numInputConsumptionTaxAmount.setEditable(true);

		// For a foreign currency the rate stays locked while a balance row is selected. A rate of
		// "-1.0" from the server means none was found: amounts are cleared and locked, and the
		// method returns before the stored tax state is touched.
		if (this.baseCurrencyCode.equals(editDialog.ctrlDetailCurrency.getField().getValue()) == false) {
			editDialog.numDetailRate.setEditable(!isSelectedZanDetail);
			String strRate = Util.avoidNull(map.get("curRate"));
			if ("-1.0".equals(strRate)) {
				// 通貨コードなしの場合
				editDialog.numDetailRate.setValue("");
				// 日本通貨金額をクリア
				editDialog.numDetailJapaneseCurrencyAmount.setValue("");
				editDialog.numDetailJapaneseCurrencyAmount.setEditable(false);
				// 消費税額をクリア
				editDialog.numInputConsumptionTaxAmount.setValue("");
				editDialog.numInputConsumptionTaxAmount.setEditable(false);
				return;
			} else {
				editDialog.numDetailRate.setValue(strRate);
			}
		} else {
			// For the base currency the rate is 1.0000 and the base amount equals the input
			// amount.
			editDialog.numDetailRate.setValue("1.0000");
			editDialog.numDetailRate.setEditable(false);
			editDialog.numDetailJapaneseCurrencyAmount.setValue(strInputAmount);
		}

		// 入力金額が"0"でないのであれば計算後の日本通貨金額をセットする
		if (!"0".equals(strInputAmount)) {
			// 計算後の日本通貨金額を算出
			String japaneseCurrency = Util.avoidNull(map.get("baseMoney"));
			// 会社基軸通貨小数桁に合わせる
			japaneseCurrency = getFormattedNumber(japaneseCurrency, this.baseCurrencyNumberFormat);

			// baseMoney and szeiMoney are the server's converted amount and tax, formatted in the
			// base and row decimals respectively. An input amount formatted as exactly "0" shows
			// zeros instead.
			editDialog.numDetailJapaneseCurrencyAmount.setValue(japaneseCurrency);

			String inputConsumptionTaxAmount = Util.avoidNull(map.get("szeiMoney"));
			editDialog.numInputConsumptionTaxAmount.setValue(getFormattedNumber(inputConsumptionTaxAmount, format));
		} else {
			editDialog.numDetailJapaneseCurrencyAmount.setValue(getFormattedNumber("0", this.baseCurrencyNumberFormat));
			editDialog.numInputConsumptionTaxAmount.setValue(getFormattedNumber("0", format));
		}

		// 基軸通貨の場合
		if (this.baseCurrencyCode.equals(editDialog.ctrlDetailCurrency.getField().getValue())) {
			editDialog.numDetailJapaneseCurrencyAmount.setEditable(false);
		}

		// 消費税率設定
		if ("".equals(Util.avoidNull(map.get("taxRate")))
			|| Double.parseDouble(Util.avoidNull(map.get("taxRate"))) == 0.0) {
			// 消費税額をクリア
			editDialog.numInputConsumptionTaxAmount.setValue("");
			editDialog.numInputConsumptionTaxAmount.setEditable(false);
		}

		// 入力金額が空の場合、入力金額、日本通貨金額、消費税額を空にする
		if ("".equals(strInputAmountTemp)) {
			// getFormattedNumber turned an empty amount into a formatted zero above, so the
			// untouched copy decides whether all three fields go back to empty.
			editDialog.numInputAmount.setValue("");
			editDialog.numDetailJapaneseCurrencyAmount.setValue("");
			editDialog.numInputConsumptionTaxAmount.setValue("");
		}

		// 通貨別小数桁の取得
		this.rowCurrencyCurDec = Util.avoidNull(map.get("decKeta"));
		// The row decimals and format follow the currency's decKeta.
		this.rowCurrencyNumberFormat = setNumberFormat(rowCurrencyCurDec);

		// 消費税率の取得
		this.taxRate = Util.avoidNull(map.get("taxRate"));

		// Rate "0.0" means no tax (taxKbn "2"). Otherwise exclusive gives "0" and inclusive "1",
		// the same codes getDetailData writes to column 45.
		if ("0.0".equals(this.taxRate)) {
			this.taxKbn = "2"; // 非課税
		} else {

			// 税込み/税抜きフラグの設定
			if (editDialog.rdoTaxExclusive.isSelected()) {
				this.taxKbn = "0";
			} else {
				this.taxKbn = "1";
			}
		}

		// 消費税計算区分の取得
		this.usKbn = Util.avoidNull(map.get("division"));

		// A division of "0" or empty turns tax off whatever rate was returned.
		if ("0".equals(this.usKbn) || "".equals(this.usKbn)) {
			editDialog.numInputConsumptionTaxAmount.setValue("");
			editDialog.numInputConsumptionTaxAmount.setEditable(false);
			this.usKbn = "0";
			this.taxKbn = "2"; // 非課税
		}
	}

	/**
	 * 画面へヘッダーのデータをセット
	 * 
	 * @param map
	 * @throws ParseException
	 */
	protected void setHeaderByModifyValue(Map map) throws ParseException {
		editDialog.ctrlSlipNumber.setValue(Util.avoidNull(map.get("DEN_NO")));
		this.swkDenNo = Util.avoidNull(map.get("DEN_NO"));
		editDialog.numNumberOfSlipModify.setValue(Util.avoidNull(map.get("UPD_CNT")));

		setCalendarComponent(editDialog.dtSlipDate, DateUtil.toYMDDate(Util.avoidNull(map.get("DEN_DATE"))), true);
		editDialog.ctrlEvidenceNumber.setValue(Util.avoidNull(map.get("SEI_NO")));
		editDialog.ctrlCollectionDepartmentCode.setValue(Util.avoidNull(map.get("DEP_CODE")));
		editDialog.txtCollectionDepartmentAbbreviationName.setValue(Util.avoidNull(map.get("DEP_NAME_S")));
		editDialog.ctrlSlipOutline.getField().setValue(Util.avoidNull(map.get("TEK_CODE")));
		editDialog.ctrlSlipOutline.getNotice().setValue(Util.avoidNull(map.get("TEK")));
		// 決算修正
		if (editDialog.chkClosingEntry.isVisible()) {
			String strSwkKsnKbn = Util.avoidNull(map.get("KSN_KBN"));
			// Handled only while the closing box is visible: KSN_KBN "0" leaves the box unchecked,
			// and any other value, including an empty one, checks it and shows that value as the
			// stage.
			if ("0".equals(strSwkKsnKbn)) {
				// 入力データがなければ決算連番はセットしない
				editDialog.chkClosingEntry.setSelected(false);
				editDialog.numClosingAccountsStage.setValue("");
			} else {
				editDialog.chkClosingEntry.setSelected(true);
				editDialog.numClosingAccountsStage.setValue(strSwkKsnKbn);
			}
		}

		editDialog.ctrlCustomerCode.setValue(Util.avoidNull(map.get("TRI_CODE")));
		editDialog.txtCustomerAbbreviationName.setValue(Util.avoidNull(map.get("TRI_NAME_S")));
		editDialog.ctrlCollectionDepartmentCode.setValue(Util.avoidNull(map.get("DEP_CODE")));
		editDialog.txtCollectionDepartmentAbbreviationName.setValue(Util.avoidNull(map.get("DEP_NAME_S")));
		String curCode = Util.avoidNull(map.get("CUR_CODE"));
		editDialog.ctrlCollectionCurrencyCode.setValue(baseCurrencyCode.equals(curCode) ? "" : curCode);

		// 入力金額に合う小数桁へ変換して各フィールドにセット
		String currencyNumberFormat = setNumberFormat(Util.avoidNull(map.get("DEC_KETA_HDR")));
		// The collected foreign amount uses the header currency's decimals from DEC_KETA_HDR and
		// is blank for the base currency.
		String inKin = getFormattedNumber(Util.avoidNull(map.get("IN_KIN")), currencyNumberFormat);
		editDialog.numCollectionInputAmount.setValue(baseCurrencyCode.equals(curCode) ? "" : inKin);

		editDialog.numCollectionCurrencyAmount.setValue(getFormattedNumber(Util.avoidNull(map.get("KIN")),
			baseCurrencyNumberFormat));

	}

	

	protected void setInitOtherData(Map<String, String> map) {
		// Stores the company's base currency and its format, which every amount display uses; a
		// missing DEC_KETA gives "#,##0".
		this.baseCurrencyCode = Util.avoidNull(map.get("BASE_CURRENCY")); 
		this.baseCurrencyNumberFormat = setNumberFormat(Util.avoidNull(map.get("DEC_KETA"))); 
		this.rowCurrencyCurDec = Util.avoidNull(map.get("DEC_KETA"));
		this.rowCurrencyNumberFormat = baseCurrencyNumberFormat;
		this.taxRate = "0.0";
		this.taxKbn = "2";

		// A new map is created so setMapInitDetailData below starts from empty; later calls
		// overwrite the same keys.
		this.mapInitDetailData = new HashMap<String, String>();
		setMapInitDetailData(map);	
	}
	
	protected void setMapInitDetailData(Map<String, String> mapInitDetailData) {
		// Only the listed keys are copied; a key missing from the source map is stored as null.
		this.mapInitDetailData.put("KAI_CODE", mapInitDetailData.get("KAI_CODE"));
		this.mapInitDetailData.put("KAI_NAME_S", mapInitDetailData.get("KAI_NAME_S"));
		this.mapInitDetailData.put("DEP_CODE", mapInitDetailData.get("DEP_CODE"));
		this.mapInitDetailData.put("DEP_NAME_S", mapInitDetailData.get("DEP_NAME_S"));
		this.mapInitDetailData.put("CMP_KMK_NAME", mapInitDetailData.get("CMP_KMK_NAME"));
		this.mapInitDetailData.put("CMP_HKM_NAME", mapInitDetailData.get("CMP_HKM_NAME"));
		this.mapInitDetailData.put("CMP_UKM_NAME", mapInitDetailData.get("CMP_UKM_NAME"));
		this.mapInitDetailData.put("CMP_UKM_KBN", mapInitDetailData.get("CMP_UKM_KBN"));
		this.mapInitDetailData.put("BASE_CURRENCY", mapInitDetailData.get("BASE_CURRENCY"));
		this.mapInitDetailData.put("ZEI_KBN", mapInitDetailData.get("ZEI_KBN"));		
		
		this.mapInitDetailData.put("KNR_KBN_1", mapInitDetailData.get("KNR_KBN_1"));
		this.mapInitDetailData.put("KNR_NAME_1", mapInitDetailData.get("KNR_NAME_1"));
		this.mapInitDetailData.put("KNR_KBN_2", mapInitDetailData.get("KNR_KBN_2"));
		this.mapInitDetailData.put("KNR_NAME_2", mapInitDetailData.get("KNR_NAME_2"));
		this.mapInitDetailData.put("KNR_KBN_3", mapInitDetailData.get("KNR_KBN_3"));
		this.mapInitDetailData.put("KNR_NAME_3", mapInitDetailData.get("KNR_NAME_3"));
		this.mapInitDetailData.put("KNR_KBN_4", mapInitDetailData.get("KNR_KBN_4"));
		this.mapInitDetailData.put("KNR_NAME_4", mapInitDetailData.get("KNR_NAME_4"));
		this.mapInitDetailData.put("KNR_KBN_5", mapInitDetailData.get("KNR_KBN_5"));
		this.mapInitDetailData.put("KNR_NAME_5", mapInitDetailData.get("KNR_NAME_5"));		
		this.mapInitDetailData.put("KNR_KBN_6", mapInitDetailData.get("KNR_KBN_6"));
		this.mapInitDetailData.put("KNR_NAME_6", mapInitDetailData.get("KNR_NAME_6"));		
		
		this.mapInitDetailData.put("CMP_HM_KBN_1", mapInitDetailData.get("CMP_HM_KBN_1"));
		this.mapInitDetailData.put("CMP_HM_NAME_1", mapInitDetailData.get("CMP_HM_NAME_1"));
		this.mapInitDetailData.put("CMP_HM_KBN_2", mapInitDetailData.get("CMP_HM_KBN_2"));
		this.mapInitDetailData.put("CMP_HM_NAME_2", mapInitDetailData.get("CMP_HM_NAME_2"));
		this.mapInitDetailData.put("CMP_HM_KBN_3", mapInitDetailData.get("CMP_HM_KBN_3"));
		this.mapInitDetailData.put("CMP_HM_NAME_3", mapInitDetailData.get("CMP_HM_NAME_3"));
		
		this.mapInitDetailData.put("DEC_KETA", mapInitDetailData.get("DEC_KETA"));
		this.mapInitDetailData.put("cmpKisyu", mapInitDetailData.get("cmpKisyu"));
		
		this.mapInitDetailData.put("sysKbn", mapInitDetailData.get("sysKbn"));
		this.mapInitDetailData.put("sysKbn1",  mapInitDetailData.get("sysKbn1"));
		
	}

	protected String setNumberFormat(String decKeta) {
		// An empty value means whole numbers; otherwise NumberFormatUtil builds the pattern for
		// that many decimals, and non-numeric text makes parseInt throw.
		if (Util.isNullOrEmpty(decKeta)) {
			return "#,##0";
		}
		return NumberFormatUtil.makeNumberFormat(Integer
			.parseInt(decKeta));
	}	

	protected void setNoticeValue(TButtonField bfield,
		String noticeValue) {
		bfield.setNoticeValue(noticeValue);
	}

	protected void setOtherDataByModifyValue() {
		// Delete is allowed only for a slip loaded with "modifySlip".
		if ("modifySlip".equals(this.operation)) {
			// 取消ボタン
			this.editDialog.btnDeleteSlip.setEnabled(true);
		} else {

			// 修正以外の場合は取消不可
			this.editDialog.btnDeleteSlip.setEnabled(false);
		}
		// 行コピー
		this.editDialog.btnCopyRow.setEnabled(false);
		// 削除
		this.editDialog.btnDeleteRow.setEnabled(false);
		// 貸借の集計
		calculateSumKin();
	}

	@SuppressWarnings({
			"unchecked", "rawtypes"
	})
	protected void setSwkDtlTable(List tableData) {
		// Converts each server row (a list) into the table's string vector, turning codes and raw
		// numbers into display text column by column.
		String strData = "";
		// Varctorデータを定義する
		Vector<Vector> cells = new Vector<Vector>();
		Iterator recordIte = tableData.iterator();
		int row = 0;

		while (recordIte.hasNext()) {
			List list = (List) recordIte.next();

			// 外貨金額の表示フォーマット
			String numberFormat = (String) list.get(75);
			// Column 75 holds the row currency's decimals and picks the format for that row's
			// foreign amounts.
			numberFormat = this.setNumberFormat(numberFormat);

			Iterator dataIte = list.iterator();
			// カラムデータを定義する
			Vector<String> colum = new Vector<String>();
			// カラムコード
			int column = 0;
			while (dataIte.hasNext()) {
				strData = Util.avoidNull(dataIte.next());

				// In column 10, code "0" becomes the exclusive label, "1" the inclusive label and
				// anything else the no-tax label.
				if (column == 10) {
					if ("0".equals(strData)) {
						strData = getWord("C00337");
					} else if ("1".equals(strData)) {
						strData = getWord("C00023");
					} else {
						strData = getWord("C01971");
					}
				}
				if (column == 13) {
					strData = "".equals(strData) ? "" : strData + "%";
				}
				// レート
				if (column == 16) {
					// Rates are shown with four decimals.
					strData = Util.isNullOrEmpty(strData) ? "" : NumberFormatUtil
						.formatNumber(strData, 4);
				}
				// 基軸通貨金額フォーマット
				if (column == 14 || column == 18 || column == 21) {
					// Base amounts in columns 14, 18 and 21 show blank for a raw "0".
					strData = "0".equals(strData) ? "" : getFormattedNumber(
						strData, this.baseCurrencyNumberFormat);
				}

				// 金額フォーマット
				if (column == 17 || column == 19 || column == 20
					|| column == 44) {
					// Foreign amounts in columns 17, 19, 20 and 44 show blank for "0" or empty.
					strData = "0".equals(strData)
						|| "".equals(strData) ? "" : getFormattedNumber(
						strData, numberFormat);
				}
				// 計上日
				if (column == 40) {
					// A date-time text keeps its first ten characters, and "-" becomes "/".
					if (10 <= strData.length()) {
						strData = strData.substring(0, 10);
					}
					strData = strData.replaceAll("-", "/");
				}
				// カラム
				colum.add(column, strData);
				column++;
			}
			// ベクトル
			cells.add(row, colum);
			row++;
		}

		// The new vector replaces the table contents entirely, so an empty list empties the table.
		editDialog.setJournalDataList(cells);
	}

	protected boolean showDialog(REFDialogCtrl dialog, TButtonField bfield) {

		if (!Util.isNullOrEmpty(bfield.getValue())) {
			dialog.setCode(String.valueOf(bfield.getValue()));
			dialog.searchData(false);
		}

		dialog.show();

		if (!dialog.isSettle()) {
			return false;
		}

		// 入力データを設定する
		String[] info = dialog.getCurrencyInfo();

		bfield.setValue(info[0]);

		bfield.setNoticeValue(info[1]);

		// The result says whether the field's value changed, not merely whether a choice was made.
		boolean isChanged = bfield.isValueChanged();

		bfield.requestTextFocus();

		return isChanged;
	}

	protected String obj2Str(Object obj, String strDefault) {
		String str = Util.avoidNull(obj);
		return "".equals(str) ? strDefault : str;
	}

	@SuppressWarnings("rawtypes")
	protected boolean isZeroNumDifference() {
		// 仕訳データ取得
		Vector cells = editDialog.getDs().getCells();

		// Rebuilds the balance as calculateSumKin does, but from the header amount and the table
		// rows only, with no pane values and no skipped row.
		BigDecimal numDebitAmountTotal = new BigDecimal("0");// 借方金額合計
		BigDecimal numLeftConsumptionTaxAmountTotal = new BigDecimal("0");// 借方消費税額合計
		BigDecimal numCreditAmountTotal = new BigDecimal("0");// 貸方金額合計
		BigDecimal numRightConsumptionTaxAmountTotal = new BigDecimal("0");// 貸方消費税額合計
		BigDecimal numDifference = new BigDecimal("0");// 差額
		BigDecimal numLeftDifferenceTax = new BigDecimal("0");// 借方差額消費税
		BigDecimal numRightDifferenceTax = new BigDecimal("0");// 貸方差額消費税
		BigDecimal num = new BigDecimal(0);

		/** 消込部分の合計 **/
		num = new BigDecimal(Util.avoidNull(editDialog.numCollectionCurrencyAmount.getValue())
			.replaceAll(",", ""));
		// 入金額
		if ("0".equals(Util.avoidNull(this.kaiDatMap.get("dcKbn")))) {
			numCreditAmountTotal = numCreditAmountTotal.add(num);
		} else {
			numDebitAmountTotal = numDebitAmountTotal.add(num);
		}

		// クロスレート取得用
		String kaiCode = "";
		String curCode = "";
		double rate = (double) 1;
		String date = "";
		// Without a table vector the difference stays zero and the check passes.
		if (cells != null) {
			Vector rowVector = null;
			for (int count = 0; count < cells.size(); count++) {
				rowVector = (Vector) cells.get(count);
				if ("0".equals(rowVector.get(53))) {
					// 借方

					// グリッド 金額
					num = new BigDecimal(convertBlankStringToZero(rowVector.get(
						18).toString().replaceAll(",", "")));
					numDebitAmountTotal = numDebitAmountTotal.add(num);

					// グリッド 消費税

					// クロスレート取得用
					kaiCode = rowVector.get(0).toString();
					curCode = rowVector.get(15).toString();
					rate = Double.valueOf(Util.isNullOrEmpty(rowVector.get(16).toString()) ? "1"
						: rowVector.get(16).toString().replaceAll(",", ""));
					// 計上日が無い場合は伝票日付を使用
					date = Util.isNullOrEmpty(rowVector.get(40).toString()) ? DateUtil
						.toYMDHMSString(editDialog.dtSlipDate
							.getValue()) : rowVector.get(40).toString();

					num = new BigDecimal(convertForeign(
						convertBlankStringToZero(rowVector.get(19).toString()
							.replaceAll(",", "")), rate, date, curCode,
						kaiCode));
					numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal
						.add(num);

					// 差額消費税の場合
					if (rowVector.get(10).toString().equals(
						getWord("C00337"))) {
						numLeftDifferenceTax = numLeftDifferenceTax.add(num);
					}
				} else if ("1".equals(rowVector.get(53))) {
					// 貸方

					// グリッド 金額
					num = new BigDecimal(convertBlankStringToZero(rowVector.get(
						21).toString().replaceAll(",", "")));
					numCreditAmountTotal = numCreditAmountTotal.add(num);

					// クロスレート取得用
					kaiCode = rowVector.get(0).toString();
					curCode = rowVector.get(15).toString();
					rate = Double.valueOf(Util.isNullOrEmpty(rowVector.get(16).toString()) ? "1"
						: rowVector.get(16).toString().replaceAll(",", ""));
					// 計上日が無い場合は伝票日付を使用
					date = Util.isNullOrEmpty(rowVector.get(40).toString()) ? DateUtil
						.toYMDHMSString(editDialog.dtSlipDate
							.getValue()) : rowVector.get(40).toString();

					// 貸方消費税
					num = new BigDecimal(convertForeign(
						convertBlankStringToZero(rowVector.get(19).toString()
							.replaceAll(",", "")), rate, date, curCode,
						kaiCode));
					numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal
						.add(num);

					// 差額消費税の場合
					if (rowVector.get(10).toString().equals(
						getWord("C00337"))) {
						numRightDifferenceTax = numRightDifferenceTax.add(num);
					}
				}
			}
			// 差額 = 借方計 + 借方差異消費税 - 貸方計 - 貸方差異消費税
			num = numDebitAmountTotal.add(numLeftDifferenceTax);
			num = num.subtract(numCreditAmountTotal);
			num = num.subtract(numRightDifferenceTax);
			numDifference = num;
		}

		// 差額がゼロかどうか
		if (numDifference.compareTo(new BigDecimal(0)) == 0) {
			// compareTo ignores scale, so a difference of 0.00 also counts as zero.
			return true;
		}
		return false;
	}

	protected void setCalendarComponent(TLabelPopupCalendar tCalendar,
		Date value, boolean enable) {
		// The enable flag drives both the enabled and editable states; passing null with false
		// empties and locks the field.
		tCalendar.setEnabled(enable);
		tCalendar.setEditable(enable);
		tCalendar.setValue(value);
	}

	protected String getCalendarComponentValue(TLabelPopupCalendar tCalendar) {
		Date date = tCalendar.getValue();
		// Returns empty text when there is no date, otherwise the date as "yyyy/MM/dd".
		if (date == null) {
			return "";
		}
		return getFormattedDate(date);
	}

	protected String getCalendarComponentHMValue(TLabelPopupCalendar tCalendar) {
		Date date = tCalendar.getValue();
		if (date == null) {
			return "";
		}
		// Calendar type 5 adds hours and minutes to the text.
		if (tCalendar.getCalendarType() == 5) {
			return DateUtil.toYMDHMString(date);
		} else {
			return DateUtil.toYMDString(date);
		}
	}

	protected boolean isPositiveNumber(String value) {

		// Null or empty gives false. Commas are stripped, so formatted text such as "1,000"
		// counts as 1000.
		if ("".equals(Util.avoidNull(value))) {
			return false;
		}
		// Zero is not positive.
		BigDecimal num = new BigDecimal(value.replaceAll(",", ""));
		if (num.compareTo(new BigDecimal(0)) > 0) {
			return true;
		}
		return false;
	}

	protected String[] getSpreadWidths(TTable sJournal) {
		String[] widths = new String[45];
		// The 45 widths follow their own order rather than table column order. Entries 0 to 13
		// read columns 0 to 13; entries 14 to 37 read columns 18, 19, 21 to 39, 41, 42 and 43; and
		// entries 38 to 44 read columns 15, 16, 44, 14, 17, 20 and 40.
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
		// width【-1】の部分を空白に置き換える
		for (int i = 0; i < 45; i++) {
			// A width reported as -1 is sent as an empty string.
			widths[i] = widths[i].replaceAll("-1", "");
		}
		return widths;
	}

    /**
     * 列幅マップを作成する
     * 
     * @param widths
     * @return Map
     */
    protected Map<String, String> editColmnMap(String[] widths) {
        // The keys WIDTH_nn are what setJournalTableColumn receives. CMP_MST_MAP must already be
        // set, which initDialog ensures before its first call.
        Map<String, String> map = new HashMap<String, String>();
        map.put("WIDTH_00", widths[0]);
        map.put("WIDTH_01", widths[1]);
        map.put("WIDTH_02", widths[2]);
        map.put("WIDTH_03", widths[3]);
        map.put("WIDTH_04", widths[4]);
        map.put("WIDTH_05", widths[5]);
        map.put("WIDTH_06", widths[6]);
        map.put("WIDTH_07", widths[7]);

        // 编码启动时才表示
        map.put("WIDTH_08", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_UKM_NAME")) ? "0" : widths[8]);
        // The breakdown code and name columns get width "0" when the company has no breakdown
        // name.
        map.put("WIDTH_09", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_UKM_NAME")) ? "0" : widths[9]);

        map.put("WIDTH_10", widths[10]);
        map.put("WIDTH_11", widths[11]);
        map.put("WIDTH_12", widths[12]);
        map.put("WIDTH_13", widths[13]);
        map.put("WIDTH_14", widths[14]);
        map.put("WIDTH_15", widths[15]);
        map.put("WIDTH_16", widths[16]);
        map.put("WIDTH_17", widths[17]);
        map.put("WIDTH_18", widths[18]);
        map.put("WIDTH_19", widths[19]);
        map.put("WIDTH_20", widths[20]);
        map.put("WIDTH_21", widths[21]);
        map.put("WIDTH_22", widths[22]);

        // 管理启动状态下才表示
        map.put("WIDTH_23", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : widths[23]);
        // Each management code and name pair gets width "0" when its name is not configured.
        map.put("WIDTH_24", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : widths[24]);
        map.put("WIDTH_25", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : widths[25]);
        map.put("WIDTH_26", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : widths[26]);
        map.put("WIDTH_27", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : widths[27]);
        map.put("WIDTH_28", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : widths[28]);
        map.put("WIDTH_29", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : widths[29]);
        map.put("WIDTH_30", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : widths[30]);
        map.put("WIDTH_31", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : widths[31]);
        map.put("WIDTH_32", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : widths[32]);
        map.put("WIDTH_33", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : widths[33]);
        map.put("WIDTH_34", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : widths[34]);

        // 按序号启动状态下才表示
        map.put("WIDTH_35", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_1")) ? "0" : widths[35]);
        // Each non-accounting column gets width "0" when its name is not configured.
        map.put("WIDTH_36", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_2")) ? "0" : widths[36]);
        map.put("WIDTH_37", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_3")) ? "0" : widths[37]);
        map.put("WIDTH_38", widths[38]);
        map.put("WIDTH_39", widths[39]);
        map.put("WIDTH_40", widths[40]);
        map.put("WIDTH_41", widths[41]);
        map.put("WIDTH_44", widths[42]);
        map.put("WIDTH_45", widths[43]);
        map.put("WIDTH_46", widths[44]);
        return map;
    }

    public String[] getSpreadTitle() {

        // A null CMP_MST_MAP is handled by using fixed words instead of the configured names.
        String[] strArySpreadTitle = new String[45];
        strArySpreadTitle[0] = getWord("C00570");
        strArySpreadTitle[1] = getWord("C01052");
        strArySpreadTitle[2] = getWord("C00698");
        strArySpreadTitle[3] = getWord("C00467");
        strArySpreadTitle[5] = CMP_MST_MAP == null ? getWord("C00077") : Util.avoidNull(CMP_MST_MAP.get("CMP_KMK_NAME"));
        // Each code column is titled with its name column's title plus the code suffix word.
        strArySpreadTitle[4] = strArySpreadTitle[5] + getWord("C00174");
        strArySpreadTitle[7] = CMP_MST_MAP == null ? getWord("C00487") : Util.avoidNull(CMP_MST_MAP.get("CMP_HKM_NAME"));
        strArySpreadTitle[6] = strArySpreadTitle[7] + getWord("C00174");
        strArySpreadTitle[9] = CMP_MST_MAP == null ? getWord("C00024") : Util.avoidNull(CMP_MST_MAP.get("CMP_UKM_NAME"));
        strArySpreadTitle[8] = strArySpreadTitle[9] + getWord("C00174");
        strArySpreadTitle[10] = getWord("C00312");
        strArySpreadTitle[11] = getWord("C00573");
        strArySpreadTitle[12] = getWord("C00774");
        strArySpreadTitle[13] = getWord("C01554");
        strArySpreadTitle[14] = getWord("C00123");

        strArySpreadTitle[15] = getWord("C00665");
        StringBuffer sbTitle16 = new StringBuffer();
        sbTitle16.append(getWord("C00371"));
        sbTitle16.append(getWord("C00556"));
        strArySpreadTitle[16] = sbTitle16.toString();

        StringBuffer sbTitle17 = new StringBuffer();
        sbTitle17.append(getWord("C00080"));
        sbTitle17.append(getWord("C00123"));
        sbTitle17.append("(");
        sbTitle17.append(getWord("C00045"));
        sbTitle17.append(")");
        strArySpreadTitle[17] = sbTitle17.toString();
        StringBuffer sbTitle18 = new StringBuffer();
        sbTitle18.append(getWord("C00080"));
        sbTitle18.append(getWord("C00123"));

        strArySpreadTitle[18] = sbTitle18.toString();

        strArySpreadTitle[19] = getWord("C00674");

        StringBuffer sbTitle20 = new StringBuffer();
        sbTitle20.append(getWord("C00068"));
        sbTitle20.append(getWord("C00123"));
        sbTitle20.append("(");
        sbTitle20.append(getWord("C00045"));
        sbTitle20.append(")");
        strArySpreadTitle[20] = sbTitle20.toString();
        StringBuffer sbTitle21 = new StringBuffer();
        sbTitle21.append(getWord("C00068"));
        sbTitle21.append(getWord("C00123"));

        strArySpreadTitle[21] = sbTitle21.toString();
        strArySpreadTitle[22] = getWord("C01560");
        strArySpreadTitle[23] = getWord("C00119");
        strArySpreadTitle[24] = getWord("C00786");
        strArySpreadTitle[25] = getWord("C00408");
        strArySpreadTitle[26] = getWord("C00697");
        strArySpreadTitle[27] = getWord("C00246");

        String str = "";

        str = getWord("C00094") + "1";
        strArySpreadTitle[29] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_1"));
        strArySpreadTitle[28] = strArySpreadTitle[29] + getWord("C00174");

        str = getWord("C00094") + "2";
        strArySpreadTitle[31] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_2"));
        strArySpreadTitle[30] = strArySpreadTitle[31] + getWord("C00174");
        str = getWord("C00094") + "3";
        strArySpreadTitle[33] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_3"));
        strArySpreadTitle[32] = strArySpreadTitle[33] + getWord("C00174");
        str = getWord("C00094") + "4";
        strArySpreadTitle[35] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_4"));
        strArySpreadTitle[34] = strArySpreadTitle[35] + getWord("C00174");
        str = getWord("C00094") + "5";
        strArySpreadTitle[37] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_5"));
        strArySpreadTitle[36] = strArySpreadTitle[37] + getWord("C00174");
        str = getWord("C00094") + "6";
        strArySpreadTitle[39] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_6"));
        strArySpreadTitle[38] = strArySpreadTitle[39] + getWord("C00174");
        strArySpreadTitle[40] = getWord("C00431");
        strArySpreadTitle[41] = CMP_MST_MAP == null ? getWord("C01291") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_1"));
        strArySpreadTitle[42] = CMP_MST_MAP == null ? getWord("C01292") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_2"));
        strArySpreadTitle[43] = CMP_MST_MAP == null ? getWord("C01293") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_3"));

        strArySpreadTitle[44] = getWord("C00574");

        return strArySpreadTitle;
    }

    /**
     * @param obj
     * @return String
     */
    protected String convertBlankStringToZero(Object obj) {

        if ("".equals(Util.avoidNull(obj))) {
            return "0";
        }
        return Util.avoidNull(obj);
    }

    protected String convertForeign(String money, double rate, String date, String curCode, String kaiCode) {
        String baseMoney = "";

        // Base-currency amounts are returned unchanged, without a request.
        if (Util.isNullOrEmpty(rate) || baseCurrencyCode.equals(curCode)) {
            // 基軸通貨を入力しようとしているときは、外貨換算する必要がないので何もしない
            return money;
        }

        try {

            // The flag "convertForeign" sends the amount, rate, date and both currencies and reads
            // baseMoney back; if an exception occurs, "" is returned.
            addSendValues("flag", "convertForeign");
            addSendValues("kaiCode", kaiCode);
            addSendValues("slipDate", date);
            addSendValues("baseCurCode", baseCurrencyCode);
            addSendValues("foreginCurCode", curCode);
            addSendValues("money", String.valueOf(money));
            addSendValues("rate", String.valueOf(rate));
            request("AR0020AccountsReceivableErasingInputEditDialogServlet");

            Map<String, String> map = getResult();
            baseMoney = Util.avoidNull(map.get("baseMoney"));

        } catch (Exception e) {
            errorHandler(editDialog, e, "E00009");
        }
        return baseMoney;
    }

    /**
     * 画面設定の取得
     * 
     * @return Map
     */
    protected Map getDeta() {
        // Sends the same "init" flag that initDialog uses, this time together with the user and
        // company.
        addSendValues("flag", "init");
        addSendValues("kaiCode", getLoginUserCompanyCode());
        addSendValues("usrId", getLoginUserID());
        addSendValues("prgId", "AR0020");

        try {
            request("AR0020AccountsReceivableErasingInputEditDialogServlet");
        } catch (IOException e) {
            errorHandler(editDialog, e, "E00009");
        }

        return getResult();
    }

    protected boolean isAppropriateCompanyReplace() {
        String kaiCode = super.getLoginUserCompanyCode();
        String appropriateKaiCode = Util.avoidNull(editDialog.ctrlAppropriateCompany.getValue());
        // The login company is always accepted without a request.
        if (kaiCode.equals(appropriateKaiCode)) {
            return true;
        }
        addSendValues("flag", "isAppropriateCompanyReplace");
        addSendValues("kaiCode", super.getLoginUserCompanyCode());
        addSendValues("appropriateKaiCode", appropriateKaiCode);
        try {
            request("AR0020AccountsReceivableErasingInputEditDialogServlet");
        } catch (IOException e) {
            errorHandler(editDialog, e, "E00009");
        }

        Map<String, String> map = getResult();
        if ("0".equals(map.get("existFlag"))) {
            return false;
        }

        return true;
    }

    /**
     * 値が変更されているかを返す
     * 
     * @param tfield
     * @param numberFormat
     * @return 変更されている場合、true
     */
    protected boolean isValueChanged(TLabelNumericField tfield, String numberFormat) {

        // The old and new text are compared as numbers, with blanks counted as 0, and the field is
        // reformatted as a side effect.
        String oldText = tfield.getField().getOldText();
        BigDecimal oldValue = new BigDecimal(obj2Str(oldText, "0"));

        String text = tfield.getField().getText();
        BigDecimal newValue = new BigDecimal(obj2Str(text, "0"));

        tfield.setValue(getFormattedNumber(newValue, numberFormat));

        if (newValue.compareTo(oldValue) != 0) {
            return true;
        } else {
            return false;
        }
    }

    /*
     * 「上」ボタン 押下
     */
    public void btnUpActionPerformed() {
        // The start row of the first selected range is the one moved.
        JCCellRange jcCell = (JCCellRange) this.editDialog.ssJournal.getSelectedCells().toArray()[0];
        int startRow = jcCell.start_row;

        if (startRow == 0) {
            return;
        }

        Vector<Vector> cells = this.editDialog.getDs().getCells();

        @SuppressWarnings("unchecked")
        Vector<String> currentRow1 = this.editDialog.getDs().getCells().get(startRow - 1);
        @SuppressWarnings("unchecked")
        Vector<String> currentRow2 = this.editDialog.getDs().getCells().get(startRow);

        // The rows are swapped inside the shared vector, and rowFlag follows the moved row so a
        // later settle or delete targets it. For example, start row 2 swaps rows 1 and 2 and sets
        // rowFlag to 1.
        cells.set(startRow, currentRow1);
        cells.set(startRow - 1, currentRow2);

        rowFlag = startRow - 1;

        this.editDialog.ssJournal.setRowSelection(startRow - 1, startRow - 1);
        this.editDialog.ssJournal.setCurrentCell(startRow - 1, 0);

        if (startRow == 1) {
            this.editDialog.btnUp.setEnabled(false);
        }
        this.editDialog.btnDown.setEnabled(true);

    }

    /*
     * 「下」ボタン 押下
     */
    public void btnDownPerformed() {
        JCCellRange jcCell = (JCCellRange) this.editDialog.ssJournal.getSelectedCells().toArray()[0];
        int startRow = jcCell.start_row;
        JCVectorDataSource model = (JCVectorDataSource) this.editDialog.ssJournal.getDataSource();
        // The last row cannot move down.
        if (startRow == model.getNumRows() - 1) {
            return;
        }

        Vector<Vector> cells = this.editDialog.getDs().getCells();

        @SuppressWarnings("unchecked")
        Vector<String> currentRow1 = this.editDialog.getDs().getCells().get(startRow + 1);
        @SuppressWarnings("unchecked")
        Vector<String> currentRow2 = this.editDialog.getDs().getCells().get(startRow);

        // Same swap as in btnUpActionPerformed, one row down; for example, start row 0 swaps rows
        // 0 and 1 and sets rowFlag to 1.
        cells.set(startRow, currentRow1);
        cells.set(startRow + 1, currentRow2);

        rowFlag = startRow + 1;

        this.editDialog.ssJournal.setRowSelection(startRow + 1, startRow + 1);
        this.editDialog.ssJournal.setCurrentCell(startRow + 1, 0);

        // When the row reaches the last position, down is disabled.
        if (startRow == this.editDialog.ssJournal.getNumRows() - 2) {
            this.editDialog.btnDown.setEnabled(false);
        }
        this.editDialog.btnUp.setEnabled(true);
    }

    /*
     * 「売掛残額」ボタン 押下
     */
    public void btnAccountsReceivableBalance() {
        try {
            String denNo = Util.avoidNull(this.editDialog.ctrlSlipNumber.getValue());

            AR0020AccountsReceivableErasingBalanceListDialogCtrl ctrl = new AR0020AccountsReceivableErasingBalanceListDialogCtrl(this.editDialog,
                                                                                                                                  denNo,
                                                                                                                                  "AR0020");
            ctrl.setCollectionCustomer(this.editDialog.ctrlCustomerCode.getValue());
            // The list dialog receives this table's data source along with the slip number and
            // collection customer.
            ctrl.setSlipDataSource(this.editDialog.getDs());
            ctrl.show();

            if (ctrl.isSettle()) {
                // 選択した範囲の売掛残額情報を表示
                List data = ctrl.getSelectCellList();
                // Each chosen line becomes a credit row marked "AR" and is appended after the
                // existing rows.
                for (int i = 0; i < data.size(); i++) {
                    Vector<Vector> cells = this.editDialog.getDs().getCells();
                    Vector<String> row = getAccountsReceivableErasingData((String[]) data.get(i));

                    // 既存明細情報に、この新たな伝票データを追加
                    if (cells != null) {
                        // 既存明細が存在する場合、この既存明細に追加
                        cells.add(cells.size(), row);
                    } else {
                        // 既存明細が無い場合、新たに作成して追加
                        cells = new Vector<Vector>();
                        cells.add(0, row);
                    }
                    this.editDialog.setJournalDataList(cells);
                }
            }
            // The totals are recomputed whether or not any lines were chosen.
            calculateSumKin();

        } catch (Exception e) {
            errorHandler(this.editDialog, e, "E00009");

        }
    }

    /*
     * 「買掛残額」ボタン 押下
     */
    public void btnAccountsPayableBalance() {
        try {
            String denNo = Util.avoidNull(this.editDialog.ctrlSlipNumber.getValue());

            AR0020AccountsPayableBalanceListDialogCtrl ctrl = new AR0020AccountsPayableBalanceListDialogCtrl(this.editDialog,
                                                                                                              denNo,
                                                                                                              "AR0020");
            ctrl.setCollectionCustomer(Util.avoidNull(this.editDialog.ctrlCustomerCode.getField().getValue()));
            ctrl.show();

            if (ctrl.isSettle()) {
                // Chosen payable lines become debit rows marked "AP", appended the same way.
                List data = ctrl.getSelectCellList();
                for (int i = 0; i < data.size(); i++) {
                    Vector<Vector> cells = this.editDialog.getDs().getCells();
                    Vector<String> row = getAccountsPayableData((String[]) data.get(i));

                    if (cells != null) {
                        cells.add(cells.size(), row);
                    } else {
                        cells = new Vector<Vector>();
                        cells.add(0, row);
                    }
                    this.editDialog.setJournalDataList(cells);
                }
            }
            calculateSumKin();

        } catch (Exception e) {
            errorHandler(this.editDialog, e, "E00009");

        }

    }

	/**
	 * 売掛消込データを元にテーブル行データを作成する。
	 * @param data 一覧表の行データ
	 * @return 修正ダイアログ向けに整理されたデータ
	 */
	protected Vector<String> getAccountsReceivableErasingData(String[] data) {

		// Maps one balance-list line to the 90-column row. The positions read elsewhere are: 53 is
		// "1" (credit); 21 holds the base amount calculateSumKin adds; 81 is "AR"; 83 and 84 are
		// what deleteRowSlip sends; and columns 10 and 45 mark the row as untaxed.
		Vector<String> nowRow = new Vector<String>();

		nowRow.add(0, data[0]);// 会社コード
		nowRow.add(1, data[1]);// 日付
		nowRow.add(2, data[24]);// 承認依頼番号
		nowRow.add(3, data[25]);// 仮伝票番号
		nowRow.add(4, data[8]);// 部門コード
		nowRow.add(5, data[9]);// 科目コード
		nowRow.add(6, data[10]);// 補助科目コード
		nowRow.add(7, data[11]);// 内訳科目コード
		nowRow.add(8, data[12]);// 取引先コード
		nowRow.add(9, data[13]);// 親科目コード
		nowRow.add(10, getWord("C01971"));// 受払区分名称
		nowRow.add(11, ""); // 事業領域コード
		nowRow.add(12, ""); // セグメントコード
		nowRow.add(13, ""); // 税申告区分コード
		nowRow.add(14, getFormattedNumber(data[19], baseCurrencyNumberFormat)); // 消込計上金額
		nowRow.add(15, data[15]); // 通貨コード
		nowRow.add(16, getFormattedNumber(data[16], "#,##0.0000"));// 換算レート
		nowRow.add(17, ""); // 通貨コード名称
		nowRow.add(18, ""); // 通貨小数ケタ数
		nowRow.add(19, ""); // 計上金額
		nowRow.add(20, data[18]); // 外貨金額
		nowRow.add(21, getFormattedNumber(data[19], baseCurrencyNumberFormat)); // 金額
		nowRow.add(22, ""); // 税金入力金額
		nowRow.add(23, data[14] + " " + data[7] + " " + data[26]); // 承認申請番号
		nowRow.add(24, data[2]); // 承認状態
		nowRow.add(25, data[3]); // 却下理由
		nowRow.add(26, ""); // 部門コード一覧の表示状態
		nowRow.add(27, ""); // 科目コード一覧の表示状態
		for (int i = 28; i < 40; i++) {
			nowRow.add(i, ""); // 固定項目
		}
		nowRow.add(40, "");// 出納種別
		nowRow.add(41, ""); // 入力日
		nowRow.add(42, ""); // 入力者コード
		nowRow.add(43, ""); // 端末識別コード
		// Column 44 takes the foreign amount unless it is "0", in which case it takes the base
		// amount.
		nowRow.add(44, !"0".equals(data[18]) ? data[18] : data[19]);// 金額
		nowRow.add(45, "2"); // 摘要
		nowRow.add(46, getLoginUserCompanyCode()); // 差引元会社コード(ログインユーザの会社コード)
		for (int i = 47; i < 53; i++) {
			nowRow.add(i, ""); // 固定項目
		}
		nowRow.add(53, "1");// 残情区分
		for (int i = 54; i < 75; i++) {
			nowRow.add(i, "");// 固定項目
		}
		nowRow.add(75, data[17]); // 摘要コード
		nowRow.add(76, ""); // タイプ
		nowRow.add(77, ""); // 仕訳種別
		nowRow.add(78, hmFlg1); // 伝票固有情報1
		nowRow.add(79, hmFlg2); // 伝票固有情報2
		nowRow.add(80, hmFlg3); // 伝票固有情報3
		nowRow.add(81, "AR"); // 行伝票区分
		nowRow.add(82, data[4]); // 本情報は残情の場合に対応する科目部門コード
		nowRow.add(83, data[5]); // 本情報は残情の場合に対応する科目コード
		nowRow.add(84, data[6]); // 本情報は残情の場合に対応する科目補助コード
		nowRow.add(85, ""); // (取消向け)科目部門コード
		nowRow.add(86, ""); // (取消向け)科目コード
		nowRow.add(87, ""); // (取消向け)科目補助コード
		nowRow.add(88, data[14]); // 元消込番号
		nowRow.add(89, data[7]); // 元行番号

		return nowRow;
	}

	/**
	 * 買掛データを元にテーブル行データを作成する。
	 * @param data 一覧表の行データ
	 * @return 修正ダイアログ向けに整理されたデータ
	 */
	protected Vector<String> getAccountsPayableData(String[] data) {

		// Same layout as the receivable row, with these differences: side "0" (debit) in column
		// 53, the base amount in column 18, marker "AP" in column 81, and the source keys in 85 to
		// 87, of which deleteRowSlip sends 86 and 87.
		Vector<String> nowRow = new Vector<String>();

		nowRow.add(0, data[0]);// 会社コード
		nowRow.add(1, data[1]);// 日付
		nowRow.add(2, data[20]);// 承認依頼番号
		nowRow.add(3, data[21]);// 仮伝票番号
		nowRow.add(4, data[8]);// 部門コード
		nowRow.add(5, data[9]);// 科目コード
		nowRow.add(6, data[10]);// 補助科目コード
		nowRow.add(7, data[11]);// 内訳科目コード
		nowRow.add(8, data[12]);// 取引先コード
		nowRow.add(9, data[13]);// 親科目コード
		nowRow.add(10, getWord("C01971"));// 受払区分名称
		nowRow.add(11, ""); // 事業領域コード
		nowRow.add(12, ""); // セグメントコード
		nowRow.add(13, ""); // 税申告区分コード
		nowRow.add(14, getFormattedNumber(data[19], baseCurrencyNumberFormat)); // 消込計上金額
		nowRow.add(15, data[15]); // 通貨コード
		nowRow.add(16, getFormattedNumber(data[16], "#,##0.0000"));// 換算レート
		nowRow.add(17, data[18]); // 通貨コード名称
		nowRow.add(18, getFormattedNumber(data[19], baseCurrencyNumberFormat)); // 通貨小数ケタ数
		nowRow.add(19, ""); // 計上金額
		nowRow.add(20, ""); // 外貨金額
		nowRow.add(21, ""); // 金額
		nowRow.add(22, ""); // 税金入力金額
		nowRow.add(23, data[22]); // 承認申請番号
		nowRow.add(24, data[2]); // 承認状態
		nowRow.add(25, data[3]); // 却下理由
		nowRow.add(26, ""); // 部門コード一覧の表示状態
		nowRow.add(27, ""); // 科目コード一覧の表示状態
		for (int i = 28; i < 40; i++) {
			nowRow.add(i, ""); // 固定項目
		}
		nowRow.add(40, "");// 出納種別
		nowRow.add(41, ""); // 入力日
		nowRow.add(42, ""); // 入力者コード
		nowRow.add(43, ""); // 端末識別コード
		nowRow.add(44, !"0".equals(data[18]) ? data[18] : data[19]);// 金額
		nowRow.add(45, "2"); // 摘要
		nowRow.add(46, getLoginUserCompanyCode()); // 差引元会社コード(ログインユーザの会社コード)
		for (int i = 47; i < 53; i++) {
			nowRow.add(i, ""); // 固定項目
		}
		nowRow.add(53, "0");// 残情区分
		for (int i = 54; i < 75; i++) {
			nowRow.add(i, "");// 固定項目
		}

		nowRow.add(75, data[17]); // 摘要コード
		nowRow.add(76, ""); // タイプ
		nowRow.add(77, ""); // 仕訳種別
		nowRow.add(78, hmFlg1); // 伝票固有情報1
		nowRow.add(79, hmFlg2); // 伝票固有情報2
		nowRow.add(80, hmFlg3); // 伝票固有情報3
		nowRow.add(81, "AP"); // 行伝票区分
		nowRow.add(82, ""); // 本情報は残情の場合に対応する科目部門コード
		nowRow.add(83, ""); // 本情報は残情の場合に対応する科目コード
		nowRow.add(84, ""); // 本情報は残情の場合に対応する科目補助コード
		nowRow.add(85, data[4]); // (取消向け)科目部門コード
		nowRow.add(86, data[5]); // (取消向け)科目コード
		nowRow.add(87, data[6]); // (取消向け)科目補助コード
		nowRow.add(88, ""); // 元消込番号
		nowRow.add(89, ""); // 元行番号

		return nowRow;
	}

	/**
	 * 行項目の入力可否を設定する。
	 * @param currentRow テーブル行データ
	 */
	protected void lockComponent(Vector<String> currentRow) {
		String flag = Util.avoidNull(currentRow.get(81));
		String currencyCode = Util.avoidNull(currentRow.get(15));

		// 選択した行が残情行データかどうか判断する
		isSelectedZanDetail = "AP".equals(flag) || "AR".equals(flag);
		// For rows marked "AP" or "AR", only the row memo and the amounts stay open. The input
		// amount is editable only for "AR" rows, and the base amount only for "AR" rows in a
		// foreign currency; ordinary rows keep the state setDetailDataByCurrentRow gave them.
		if (isSelectedZanDetail) {
			editDialog.ctrlAppropriateCompany.getButton().setEnabled(false);
			editDialog.ctrlAppropriateCompany.getField().setEditable(false);
			editDialog.ctrlDetailAppropriateDepartment.getButton().setEnabled(false);
			editDialog.ctrlDetailAppropriateDepartment.getField().setEditable(false);
			editDialog.ctrlItemUnit.getTItemField().getButton().setEnabled(false);
			editDialog.ctrlItemUnit.getTItemField().getField().setEditable(false);
			editDialog.ctrlItemUnit.getTSubItemField().getButton().setEnabled(false);
			editDialog.ctrlItemUnit.getTSubItemField().getField().setEditable(false);
			editDialog.ctrlItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
			editDialog.ctrlItemUnit.getTBreakDownItemField().getField().setEditable(false);
			editDialog.dtOccurrenceDate.setEnabled(false);
			editDialog.ctrlDetailCurrency.setButtonEnabled(false);
			editDialog.ctrlDetailCurrency.getField().setEditable(false);
			editDialog.numDetailRate.setEditable(false);
			editDialog.ctrlTaxDivision.getButton().setEnabled(false);
			editDialog.ctrlTaxDivision.setEditable(false);
			// 税込・税抜、貸借の選択
			editDialog.rdoTaxInclusive.setEnabled(false);
			editDialog.rdoTaxExclusive.setEnabled(false);
			editDialog.rdoCredit.setEnabled(false);
			editDialog.rdoDebit.setEnabled(false);
			// 行摘要は編集可能
			editDialog.ctrlRowOutline.setEnabled(true);
			// 入力金額は売掛の場合のみ編集可能
			boolean bolAr = "AR".equals(flag);
			editDialog.numInputAmount.setEditable(bolAr);
			editDialog.numInputConsumptionTaxAmount.setEditable(false);
			// 外貨の場合、計上金額を編集可能とする
			boolean bolForeignCurrency = !baseCurrencyCode.equals(currencyCode);
			// For example, an "AR" row in the base currency gets an editable input amount but a
			// locked base amount, while an "AP" row gets both locked.
			editDialog.numDetailJapaneseCurrencyAmount.setEditable(bolAr && bolForeignCurrency);
			editDialog.ctrlDetailCustomer.getButton().setEnabled(false);
			editDialog.ctrlDetailCustomer.setEditable(false);
			editDialog.ctrlManagement1.getButton().setEnabled(false);
			editDialog.ctrlManagement1.getField().setEditable(false);
			editDialog.ctrlManagement2.getButton().setEnabled(false);
			editDialog.ctrlManagement2.getField().setEditable(false);
			editDialog.ctrlManagement3.getButton().setEnabled(false);
			editDialog.ctrlManagement3.getField().setEditable(false);
			editDialog.ctrlManagement4.getButton().setEnabled(false);
			editDialog.ctrlManagement4.getField().setEditable(false);
			editDialog.ctrlManagement5.getButton().setEnabled(false);
			editDialog.ctrlManagement5.getField().setEditable(false);
			editDialog.ctrlManagement6.getButton().setEnabled(false);
			editDialog.ctrlManagement6.getField().setEditable(false);
			editDialog.ctrlNonAccountingDetail.setEditableHm1(false);
			editDialog.ctrlNonAccountingDetail.setEditableHm2(false);
			editDialog.ctrlNonAccountingDetail.setEditableHm3(false);

			// 行複写は使用不可
			editDialog.btnCopyRow.setEnabled(false);
		}
	}

	/**
	 * 画面を閉じる
	 */
	public void closeDialog() {

		try {
			if (!showConfirmMessage(editDialog, "Q00018", new Object[0])) {
				return;
			}
			// The flag "unLoad" asks the servlet to clear this screen's contents; settleDataFlag
			// keeps whatever value it had.
			addSendValues("flag", "unLoad");// 画面内容のクリーン要求
			if (!request("AR0020AccountsReceivableErasingInputEditDialogServlet")) {
				errorHandler(this.editDialog);
			}
			editDialog.setVisible(false);
			editDialog.dispose();

		} catch (IOException e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
	}

	/**
	 * 伝票の整合性チェックを行う。
	 * @param currentRow ヘッダ情報
	 * @param details 明細情報
	 * @return チェック結果(問題なしの場合true)
	 */
	protected boolean checkSlip(String[] currentRow, List<String[]> details) {

		// Repackages the header and detail arrays into SlipData for the servlet's "checkSlip"
		// action; the indices read here must match those written by getArSwkHdrData, getSwkDtlData
		// and getSwkDtlHeadData.
		try {
			// 受け渡し単位でデータを整理
			SlipData slipData = new SlipData();
			// ヘッダ項目
			ArHeader arHeader = new ArHeader();
			AR_SWK_HDR arSwkHdr = new AR_SWK_HDR();
			arHeader.setHdr(arSwkHdr);
			slipData.setHdr(arHeader);

			slipData.getArHdr().getHdr().setKAI_CODE(currentRow[0]);// 会社コード
			slipData.getArHdr().getHdr().setSWK_DEN_DATE(DateUtil.toYMDDate(currentRow[1]));// 伝票日付
			slipData.getArHdr().getHdr().setSWK_DEP_CODE(currentRow[8]);// 部門コード
			slipData.getArHdr().getHdr().setSWK_KMK_CODE(currentRow[5]);// 科目コード
			slipData.getArHdr().getHdr().setSWK_HKM_CODE(currentRow[6]);// 補助科目コード
			slipData.getArHdr().getHdr().setSWK_UKM_CODE(currentRow[7]);// 内訳科目コード
			slipData.getArHdr().getHdr().setSWK_CUR_CODE(currentRow[30]);// 通貨コード
			slipData.getArHdr().getHdr().setSWK_TEK_CODE(currentRow[15]);// 摘要コード
			slipData.getArHdr().getHdr().setSWK_EMP_CODE(currentRow[10]);// 社員コード
			slipData.getArHdr().getHdr().setSWK_TRI_CODE(currentRow[9]);// 取引先コード
			slipData.getArHdr().getHdr().setSWK_SEI_KBN(currentRow[4]);// 諸区分(仕訳種別)
			slipData.getArHdr().getHdr().setSWK_CBK_CODE(currentRow[36]);// 計上会社

			// 明細行を遍歴する
			for (String[] swkArDtl : details) {
				// 残情行
				Detail detail = new Detail();
				SWK_DTL swkDtl = new SWK_DTL();
				swkDtl.setKAI_CODE(swkArDtl[0]);// 会社コード
				swkDtl.setSWK_DEN_DATE(DateUtil.toYMDDate(swkArDtl[1]));// 伝票日付
				// Detail index 30 is read as a number: "0" for table rows and "1" for the counter
				// line.
				swkDtl.setSWK_AUTO_KBN(Util.avoidNullAsInt(swkArDtl[30]));// 自動仕訳伝票区分
				// The company comes from index 42 and the occurrence date from index 53, as
				// getSwkDtlData fills them.
				swkDtl.setSWK_K_KAI_CODE(swkArDtl[42]);// 計上会社コード
				swkDtl.setSWK_DEP_CODE(swkArDtl[11]);// 部門コード
				swkDtl.setSWK_KMK_CODE(swkArDtl[8]);// 科目コード
				swkDtl.setSWK_HKM_CODE(swkArDtl[9]);// 補助科目コード
				swkDtl.setSWK_UKM_CODE(swkArDtl[10]);// 内訳科目コード
				swkDtl.setSWK_CUR_CODE(swkArDtl[43]);// 通貨コード
				swkDtl.setSWK_GYO_TEK_CODE(swkArDtl[17]);// 行摘要コード
				swkDtl.setSWK_ZEI_CODE(swkArDtl[15]);// 消費税コード
				swkDtl.setSWK_EMP_CODE(swkArDtl[20]);// 社員コード
				swkDtl.setSWK_TRI_CODE(swkArDtl[19]);// 取引先コード
				swkDtl.setSWK_KNR_CODE_1(swkArDtl[21]);// 管理コード1
				swkDtl.setSWK_KNR_CODE_2(swkArDtl[22]);// 管理コード2
				swkDtl.setSWK_KNR_CODE_3(swkArDtl[23]);// 管理コード3
				swkDtl.setSWK_KNR_CODE_4(swkArDtl[24]);// 管理コード4
				swkDtl.setSWK_KNR_CODE_5(swkArDtl[25]);// 管理コード5
				swkDtl.setSWK_KNR_CODE_6(swkArDtl[26]);// 管理コード6
				swkDtl.setSWK_CUR_RATE(DecimalUtil.toBigDecimal(swkArDtl[44]));// 換算レート
				swkDtl.setSWK_KIN(DecimalUtil.toBigDecimal(swkArDtl[13]));// 金額
				swkDtl.setHAS_DATE(DateUtil.toYMDDate(swkArDtl[53]));// 発生日

				detail.setSwkDtl(swkDtl);
				// One Detail per array, in the order settleSlip built them.
				slipData.addDetail(new Detail[] { detail });
			}

			addSendValues("flag", "checkSlip");// 実行区分
			// The whole SlipData object travels alongside the flag.
			addSendObject(slipData);

			// チェック実行
			if (!request("AR0020AccountsReceivableErasingInputEditDialogServlet")) {
				// 通信エラーの場合
				errorHandler(editDialog);
				return false;
			}

			// 検証エラーメッセージの配列情報
			@SuppressWarnings("unchecked")
			List<String> listResult = (List<String>) getResultObject();
			// A non-empty list holds the validation messages; they are shown together and false
			// stops registration.
			if (listResult != null && listResult.size() > 0) {
				showListMessage(editDialog, listResult);
				return false;
			}

			return true;

		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
			return false;
		}
	}
}
