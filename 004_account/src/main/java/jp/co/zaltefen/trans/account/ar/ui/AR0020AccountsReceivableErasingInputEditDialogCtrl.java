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


    protected String usKbn = "0";

    protected String hmFlg1 = "";

    protected String hmFlg2 = "";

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
        panelCtrl = ctrl;

        editDialog.setSize(820, 620);
        editDialog.setLangMessageID("C00977");

        try
        {
            // The caller reads settleDataFlag. It becomes true only after a successful slip delete
            // or register, just before the dialog is closed.
            settleDataFlag = false;
            kaiDatMap = map;

            //dialog initialize
            initDialog();

            // 合計額計算
            calculateSumKin();

            // Mode "1" loads an existing slip for correction. It runs after initDialog, so the
            // loaded values overwrite the defaults.
            if ("1".equals(kaiDatMap.get("mode")))
            {
                // 修正
                updateDialog();
            }

            editDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            // This runs last, so the item unit search takes the slip date loaded by updateDialog,
            // if any.
            setCtrlItemUnitCondition();
        }
        catch (Exception e)
        {
            errorHandler(editDialog, e, "E00010");
        }
    }


    /**
     * Sets the item unit search conditions: login company, current slip date, summary division "0"
     * and the erasing-input flag "1". changedDetailCompany later replaces the company code.
     */
    public void setCtrlItemUnitCondition()
    {
        editDialog.ctrlItemUnit.getInputParameter().setCompanyCode(super.getLoginUserCompanyCode());
        editDialog.ctrlItemUnit.getInputParameter().setSlipDate(getCalendarComponentValue(editDialog.dtSlipDate));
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
            CMP_MST_MAP = map;
            String strErrorCode = map.get("ERROR_CODE");
            String strErrorFlag = map.get("ERROR_FLAG");
            // If ERROR_CODE is present, initialisation failed. The confirm message is shown, every
            // control is disabled, and the rest of the setup is skipped.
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

                // WIDTH_FLAG "1" means the result map itself carries the column widths. Otherwise
                // the INIT_WIDTHS defaults are applied.
                if("1".equals(map.get("WIDTH_FLAG")))
                {
                    editDialog.setJournalTableColumn(map);
                }
                else
                {
                    editDialog.setJournalTableColumn(editColmnMap(INIT_WIDTHS));
                }
                // 初期設定
                initOtherData();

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
            String strFlag = "modifySlip";

            String strDenNo = Util.avoidNull(kaiDatMap.get("kesiDenNo"));

            // Step1.リクエスト
            addSendValues("flag"     , strFlag);
            addSendValues("prgId"    , PROGRAM_ID);
            addSendValues("denNo"    , strDenNo);
            // denNoOld takes swkDenNo before line 282 replaces it. On a fresh dialog it is still
            // "". Moving the assignment above the request would send the new number twice.
            addSendValues("denNoOld" , swkDenNo);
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

            // Header and detail are cleared only after the modify request succeeds. A failed
            // request leaves the screen unchanged.
            clearHeader();
            clearDetail();

            // This value is sent later as "operation" by settleSlip.
            operation = "modifySlip";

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

            editDialog.dtSlipDate.requestTextFocus();
            map = null;
        }
        catch (Exception e)
        {
            errorHandler(editDialog, e, "E00009");
        }
    }
    
    public Map<String,String> getMapInitDetailData()
    {
        return mapInitDetailData;
    }


    /**
     * 伝票取消ボタン
     */
    protected void deleteSlip()
    {
        Object obj = null;

        try
        {
            // 確認
            if (!showConfirmMessage(editDialog, "Q00007", new Object[]{obj}))
            {
                return;
            }

            String strFlag  = "deleteSlip";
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

            // After deletion there is no current slip, so a later modify request would send "" as
            // denNoOld.
            swkDenNo = "";

            // 明細処理区分の初期化
            rowOperation = "";

            // 各領域のクリア
            clearHeader();
            clearDetail();
            // ヘッダデータ設定
            initHeadData(map);
            // 明細データ設定
            initDetailData(map);
            // 仕訳データ初期化
            setSwkDtlTable(new ArrayList());
            // その他データ初期化
            initOtherData();

            setInitOtherData(map);

            // 削除成功
            showMessage(editDialog, "I00013", new Object[]{obj});

            // 画面終了
            settleDataFlag = true;
            // Closing after a successful delete lets the caller act on settleDataFlag.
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
            // Only the string sent to the server is escaped. checkSlip receives the raw header
            // array.
            String strArSwkHdr = StringUtil.toHTMLEscapeString(arSwkHdr);

            // 仕訳データを取得する
            Vector spreadData = editDialog.getDs().getCells();
            List<String[]> list = new ArrayList<String[]>();

            for (int count = 0; count < spreadData.size(); count++)
            {
                //仕訳データ取得
                String[] swkDtl = getSwkDtlData((Vector) spreadData.get(count));
                list.add(swkDtl);

                // 他社の場合のみ、1を設定
                if(!strKaiCode.equals(swkDtl[42]))
                {
                    settleFlag = "1";
                }
            }

            // ヘッダ行の仕訳データを追加
            list.add(getSwkDtlHeadData());

            // 伝票チェック
            if(!checkSlip(arSwkHdr, list))
            {
                return;
            }

            addSendValues("flag",       "settleSlip");        // 処理区分
            addSendValues("operation",  operation);           // 操作区分
            addSendValues("prgId",      PROGRAM_ID);          // プログラムID

            addSendValues("arSwkHdr",   strArSwkHdr);         // 消込ヘッダ
            // 仕訳データ設定
            String[] swkDtlDetail = null;
            for ( int count = 0; count < list.toArray().length; count++ )
            {
                swkDtlDetail = (String[])list.toArray()[count];
                // Every row goes under the same key "swkDtl" in list order, escaped the same way
                // as the header.
                addSendValues( "swkDtl" ,  StringUtil.toHTMLEscapeString(swkDtlDetail) );
            }
            String chkPrintFlag = "0";
            if(editDialog.chkSlipPrintStop.isSelected())
            {
                chkPrintFlag = "1";
            }
            addSendValues("chkPrintSlipStop", chkPrintFlag);    // 伝票印刷停止
            addSendValues("settleFlag",settleFlag);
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
        // The PDF preview runs only when print stop is unchecked. This is the same checkbox that
        // set chkPrintSlipStop to "1".
        if(!editDialog.chkSlipPrintStop.isSelected())
        {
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
            CommonSlipInputDisplaySettingDialogCtrl dialog = new CommonSlipInputDisplaySettingDialogCtrl(editDialog,PROGRAM_ID,WIDTHS, getSpreadWidths(editDialog.ssJournal));
            dialog.show(true);
            // The widths chosen in the settings dialog are applied after its show call returns.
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
            // The defaults are refetched for the login company and stored. Copy, settle, delete
            // and company changes reset the detail area from this map.
            setMapInitDetailData(map);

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
        // Copy always appends the detail area as a new last row. It does so even when a row was
        // opened for editing, so the original row stays as it was.
        Vector<Vector> cells = editDialog.getDs().getCells();
        cells.add(nowRow);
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
            Vector<String> nowRow = getDetailData();

            // "edt" is set only by setCurrentRowToDetail. In that case the row at rowFlag is
            // replaced, and in every other case the row is appended at the end.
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
                    cells = new Vector<Vector>();
                    cells.add(0, nowRow);
                }
            }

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
        int curRow = editDialog.ssJournal.getCurrentRow();
        // A row must be selected here, because this lookup runs outside the try block.
        Vector<String> currentRowData = editDialog.getDs().getCells().get(curRow);

        try
        {
            // Column 81 decides which unlock is sent. "AP" sends division "3" with columns 86 and
            // 87 as slip and line number. "AR" sends division "2" with columns 83 and 84. Any
            // other value removes the row without a server request.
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
        // The row is removed at rowFlag, the index stored when the row was selected, not at
        // curRow. Removal also runs when the unlock request fails or throws, because it sits after
        // the catch.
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
            clearDetail();

            int nowRow = editDialog.ssJournal.getCurrentRow();

            // A negative row means nothing is selected. The detail area returns to the defaults
            // and the buttons are left as they are.
            if (nowRow < 0)
            {
                initDetailData(mapInitDetailData);

                return;
            }

            editDialog.btnUp.setEnabled(true);
            editDialog.btnDown.setEnabled(true);

            // With a single row, both checks match, so up and down are both disabled.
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

            Vector<String> currentRow = editDialog.getDs().getCells().get(nowRow);

            // 明細に選択行をセット
            setDetailDataByCurrentRow(currentRow);

            editDialog.btnCopyRow.setEnabled(true);
            editDialog.btnDeleteRow.setEnabled(true);

            // ロック設定
            lockComponent(currentRow);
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
            processClosingEntry();
        }

        // 今回入力された値を登録する
        oldDtSlipDate = strDtSlipDate;

        // The item unit search date follows the field even when the field is empty.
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
            if(strSlipTekCode.equals(""))
            {
                return true;
            }

            String strSlipName = getSlipTek(strSlipTekCode, "0");

            // An unknown code leaves the empty name as the notice and returns false. Only a found
            // name counts as valid.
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
            Map<String,String> map = getDetailDataByAppropriateCompany();

            // A null map means the company gave no detail data. The defaults are restored and
            // false is returned.
            if(map == null)
            {
                // 明細の初期化
                initDetailData(mapInitDetailData);
                return false;
            }

            if(isExist(map, bfield, "C00570"))
            {
                // 明細の初期化
                initDetailData(map);

                // If the company may not be replaced, the field and its name are cleared and the
                // defaults are restored. The department change below still runs.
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

            return true;
        }
        catch(Exception e)
        {
            errorHandler(editDialog, e, "E00009");
        }

        // Reached only after an exception, which reports the field as invalid.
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

            String depName = getAppropriateDepartment();

            bfield.setNoticeValue(depName);

            changedDetailDepartment();

            // An empty code also clears the field's remembered previous text.
            if(Util.isNullOrEmpty(value))
            {
                bfield.clearOldText();
            }

            // コードと名称の一方だけが空の場合はエラー
            if ((!Util.isNullOrEmpty(value) || !Util.isNullOrEmpty(depName))
                && (Util.isNullOrEmpty(value) || Util.isNullOrEmpty(depName)))
            {
                return false;
            }

            return true;
        }
        catch(Exception e)
        {
            errorHandler(editDialog, e, "E00009");
        }

        // Reached only after an exception, which reports the field as invalid.
        return false;
    }

    /**
     * 計上会社変更処理
     */
    protected void changedDetailCompany()
    {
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

        // An empty department code disables the item unit. A code whose name is empty leaves the
        // item unit unchanged.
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

            // Without an appropriate company the row memo is not looked up and is accepted as
            // entered.
            if(isNullOrEmptyAppropriateCompany())
            {
                return true;
            }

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

            // An unchanged date returns before the totals are recalculated.
            if(oldOccurrenceDate.equals(occurrenceDate))
            {
                return;
            }

            if(Util.isNullOrEmpty(occurrenceDate))
            {
                // An empty date is not stored, so re-entering the earlier date still counts as
                // unchanged.
                return;
            }

            // oldOccurrenceDate is updated only when a company is set. Once a company is entered,
            // leaving the same date again fetches the data.
            if (!isNullOrEmptyAppropriateCompany())
            {
                // 発生日変更時の処理
                Map<String,String> map = getDetailDataByCurCode("lostCurrencyFocus");
                setDetailDataByOther(map);

                oldOccurrenceDate = occurrenceDate;
            }

            calculateSumKin();
        }
        catch (Exception e)
        {
            errorHandler(editDialog, e, "E00009");
        }
    }
}
