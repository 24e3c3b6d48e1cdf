/*
 * Runs a cash-in / cash-out slip entry screen. A header area holds the department, account,
 * currency and amount, and an editable detail area produces journal rows that are kept as String
 * vectors in the panel's journal table data source. Most server exchanges follow one pattern:
 * key/value pairs are queued with addSendValues, request or requestAsync is called against the
 * single TARGET_SERVLET, and the answer is read with getResult or getResultList. getDetailData
 * turns the detail editor into a row and settleRowSlip stores it, while setCurrentRowToDetail does
 * the reverse; both depend on the shared rowOperation and rowFlag fields. calculateSumKin
 * recomputes the debit, credit and difference totals from the header amount, the row being edited
 * and the stored rows. Settling builds a 36-element header array and 64-element line arrays,
 * checks them on the server and then posts them.
 */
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
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import java.io.IOException;
import java.util.HashMap;
import java.util.Date;
import java.util.Iterator;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import com.klg.jclass.table.data.JCVectorDataSource;
import jp.co.zaltefen.trans.common.bizui.AccountItemOutputParameter;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTable;
import com.klg.jclass.table.JCCellRange;
import jp.co.zaltefen.trans.account.common.ui.AR0020AccountsPayableBalanceListDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.AR0020AccountsReceivableErasingBalanceListDialogCtrl;
import jp.co.zaltefen.trans.account.gl.entity.Detail;
import jp.co.zaltefen.trans.account.gl.entity.GlHeader;
import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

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
        // initCtrl must run first because initCtrlData dereferences panel on its first statement
        // (setCursor); reversing these two calls would throw a NullPointerException before any
        // data is loaded.
        initCtrl();

        // Loads the server-side settings and fills the screen with default values; if the initial
        // consistency check fails, the whole screen is locked instead of being filled.
        initCtrlData();
    }

    /**
     * get初期データ
     */
    protected void initCtrlData() {
        try {

            // The wait cursor is set before the synchronous server calls, and the finally block
            // restores the default cursor even when an exception has been reported, so a failure
            // cannot leave the screen showing a busy cursor.
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // 内訳項目が利用出来るかどうかを取得します
            isUseBreakDownItem = TClientLoginInfo.getCompanyInfo().isUseBreakDownItem();
            // 内訳項目を利用しない場合、該当列を非表示にします
            if (!isUseBreakDownItem) {
                // Blanking entries 8 and 9 of INIT_WIDTHS hides the breakdown-item code and name
                // columns in the default layout. editColmnMap later copies these entries into
                // WIDTH_08 and WIDTH_09. INIT_WIDTHS is an instance field, so the change stays
                // within this controller.
                INIT_WIDTHS[8] = "";
                INIT_WIDTHS[9] = "";
            }

            // initForConfirm sends a synchronous INIT_CHECK request and shows its own warning on
            // failure. The two item-unit conditions are set only after initCtrlValue because they
            // read the slip date and the department that initCtrlValue has just written into the
            // panel.
            if (initForConfirm()) {
                // 初期化
                initCtrlValue();
                // ヘッダ補助コントロールの条件を設定します。
                setHeadderCtrlItemCondition();
                // 仕訳データ 補助コントロールの条件を設定します。
                setDetailCtrlItemCondition();
            } else {
                // Reached when the server reports missing rounding settings (W00084) or a missing
                // master relation (W00085); disabledAll leaves every button and input locked with
                // zero totals.
                disabledAll();
            }
        } catch (Exception e) {
            // Any exception raised during initialisation is reported with message E00009 against
            // the parent frame rather than propagated out of the constructor.
            errorHandler(panel.getParentFrame(), e, "E00010");
        } finally {
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        }
    }

    /**
     * 画面の部品初期化
     */
    public void initCtrl() {
        // Every other method dereferences panel, so this assignment has to happen before anything
        // else; the constructor guarantees that by calling initCtrl before initCtrlData. The panel
        // is given this controller as its constructor argument.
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
            // Cash-in sets the receiving flag to "1" and clears the drawing flag; cash-out sets
            // the opposite pair below. processCashIn and processCashOut set the same pair again
            // when the cash radio changes, so the detail item search always follows the selected
            // direction.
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
        // Exposes the panel to the framework as a TPanelBusiness.
        return panel;
    }

    /**
     * 伝票新規
     */
    protected void insertSlip() {
        try {
            // A declined confirmation (Q00018) returns before anything is cleared, leaving the
            // current slip and its rows untouched.
            if (!showConfirmMessage(panel.getParentFrame(), "Q00018")) {
                return;
            }
            // HEADERエリアとDETAILエリアの内容を削除します。
            clearHeaderData();
            // Header and detail are cleared first so that the default values loaded by
            // initCtrlValue land on empty controls.
            clearDetailData();
            // 画面の値を初期化します。
            initCtrlValue();
            // operation is assigned after initCtrlValue because initCtrlValue itself resets
            // operation to "initial"; putting this line first would lose the "newSlip" state.
            operation = "newSlip";
            // An empty rowOperation means no journal row is being edited, so getDetailData builds
            // fresh values for columns 46 to 89 instead of copying them from row rowFlag.
            rowOperation = "";
            // 伝票日付コントロールにフォーカスを設定します
            panel.dtSlipDate.requestTextFocus();
        } catch (Exception e) {
            // Exceptions raised while starting a new slip are reported with message W00083.
            errorHandler(panel.getParentFrame(), e, "W00083");
        }
    }

    /**
     * 伝票修正
     */
    protected void updateSlip() {
        // Mode "2" opens the slip search in modify mode. After loading, callSlipAfter keeps the
        // original slip number, and setOtherDataByModifyValue enables the delete-slip button
        // because operation is "modifySlip".
        callSlip("2", "modifySlip");
    }

    /**
     * 伝票複写
     */
    protected void copySlip() {
        // Mode "1" copies an existing slip. Because operation becomes "copySlip",
        // setHeaderByModifyValue clears the slip number and update count, and setSwkDtlTable
        // blanks column 81 of every loaded row.
        callSlip("1", "copySlip");
    }

    /**
     * 伝票複写、または、修正画面の呼び出しを行います。
     * 
     * @param mode 1-複写、2-修正
     * @param opt 操作
     */
    protected void callSlip(String mode, String opt) {

        // The selected cash radio decides the data class sent to the search dialog: "11" for
        // cash-in, "12" for cash-out. The same mapping is used by tekMstSearch, findTekMst and
        // getGlSwkHdrData.
        String strDataKbn = panel.rdoCashIn.isSelected() ? "11" : "12";
        // The dialog comes from the overridable createSlipDialog factory; its modal mode and slip
        // flag are set before it is shown.
        CommonSlipInputCashFlowSeachDialogCtrl dialog = createSlipDialog(strDataKbn);
        dialog.setModal(mode);
        dialog.setSlip("1");
        dialog.show();

        // キャンセル
        if (!dialog.isSettle()) {
            // A cancelled dialog returns before operation or rowOperation are touched, so the
            // screen stays in its previous state.
            return;
        }

        // 操作
        this.operation = opt;

        // rowOperation is cleared so that, while the slip loads, no table row is treated as the
        // one being edited by calculateSumKin or getDetailData.
        this.rowOperation = "";

        // 会社コード
        final String compCode = super.getLoginUserCompanyCode();

        // 伝票番号
        final String slipNo = dialog.getSlipCode();

        // 2:修正の場合、伝票番号を画面に保持します
        if ("2".equals(mode)) {
            // Only modify mode writes the chosen number into the slip number field here; in copy
            // mode setHeaderByModifyValue clears the field later.
            panel.ctrlSlipNumber.setValue(slipNo);
        }

        // データ送信
        addSendValues("FLAG", operation);
        // The operation name itself ("modifySlip" or "copySlip") is sent as FLAG. denNoOld carries
        // swkDenNo, which holds the number of the slip previously loaded for modification and is
        // empty otherwise.
        addSendValues("KAI_CODE", compCode);
        addSendValues("SWK_DEN_NO", slipNo);
        addSendValues("PRG_ID", programId);
        addSendValues("denNoOld", swkDenNo);

        // 選択した伝票を表示します
        requestAsync(TARGET_SERVLET, new TAsyncListener() {

            // Runs when the asynchronous header request finishes; isSuccess reports the outcome,
            // and the header result is read inside callSlipAfter through getResult.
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
            // getResult still holds the header map from the request in callSlip;
            // setHeaderByModifyValue fills the header, slip number, cash radio, item unit and
            // amounts from it according to operation.
            setHeaderByModifyValue(this.getResult());

            // 2.2 明細欄の内容を初期化します。
            initDetailData(initMap);

            // 2.3 明細データ(修正)を取得します。
            addSendValues("FLAG", "FIND_SWKDTL");
            // A second asynchronous request, FIND_SWKDTL, fetches the slip's detail lines. They
            // arrive through getResultList as a list of per-row lists, which setSwkDtlTable
            // converts into table rows.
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

                    // After the rows are displayed and the totals refreshed, newRowSlip clears the
                    // detail editor, restores defaults from initMap and sets rowOperation to
                    // "newRow", so the next settled row is appended.
                    newRowSlip();
                }
            });

        } catch (ParseException ex) {
            // Raised when the slip date returned for the header cannot be parsed by
            // setHeaderByModifyValue.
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
        // The dialog is bound to the slip number field and receives the data class chosen from the
        // cash radio.
        return new CommonSlipInputCashFlowSeachDialogCtrl(panel.getParentFrame(), panel.ctrlSlipNumber, strDataKbn);
    }

    /**
     * 伝票削除
     */
    protected void deleteSlip() {
        // A declined confirmation (Q00007) returns before any request is sent.
        if (!showConfirmMessage(panel.getParentFrame(), "Q00007")) {
            return;
        }

        String strSlipNumber = Util.avoidNull(panel.ctrlSlipNumber.getValue());

        // DELETE_SLIP is sent with the login company, the displayed slip number, the program id
        // and the user id; the screen is reset only in the success branch of the callback.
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
                    // On failure the error is shown and the screen keeps the slip as it was.
                    return;
                }

                // "fainaraiz" makes initHeadData skip resetting the slip date, so the date the
                // user was working with stays on screen after the reset; the flag is returned to
                // "initial" below.
                slipDateOperationFlg = "fainaraiz";
                // swkDenNo is cleared before initCtrlValue so its INIT request sends an empty
                // denNoOld for the deleted slip.
                swkDenNo = "";
                // 伝票データを再構築します。
                clearHeaderData();
                clearDetailData();
                initCtrlValue();
                rowOperation = "";

                slipDateOperationFlg = "initial";

                // The completion message I00013 is shown after the screen has been rebuilt.
                showMessage(panel, "I00013");
            }
        });

    }

    /**
     * 伝票確定
     */
    protected void settleSlip() {
        // checkFun validates the slip date, header fields, currency, amounts, row count, balance
        // and tax range before the user is asked to confirm.
        if (!checkFun()) {
            return;
        }
        // 確定しますか？
        if (!super.showConfirmMessage(panel.getParentFrame(), "Q00004")) {
            return;

        }

        // settleFlag stays "0" unless some row's company differs from the login company;
        // getSwkDtlData copies row column 0 into array index 42, which is what the loop compares.
        String strKaiCode = getLoginUserCompanyCode();
        String settleFlag = "0";

        // ヘッダのデータを取得します。
        String[] glSwkHdr = getGlSwkHdrData();

        // 明細欄のデータを取得
        Vector spreadData = (Vector) panel.getDs().getCells();

        // 明細データ
        List<String[]> list = new ArrayList<String[]>();

        for (int count = 0; count < spreadData.size(); count++) {
            // Each stored row is converted to a 64-element line; the header-derived line from
            // getSwkDtlHeadData is appended after the loop, so it is always the last element of
            // the list.
            String[] swkDtl = getSwkDtlData((Vector<String>) spreadData.get(count));
            list.add(swkDtl);

            // ログイン会社以外の明細を含むかどうかのフラグ
            if (!strKaiCode.equals(swkDtl[42])) {// 会社コード
                // One foreign-company row is enough to switch the flag to "1" for the whole slip.
                settleFlag = "1";
            }
        }

        // ヘッダ部の明細データ
        list.add(getSwkDtlHeadData());

        // 仕訳チェック処理
        if (!checkSlip(glSwkHdr, list)) {
            // checkSlip posts a SlipData object synchronously; if the server returns any messages
            // they are listed and nothing is settled.
            return;
        }

        // 仕訳明細
        for (String[] swkDtl : list) {
            // Each line is HTML-escaped and queued under the same key SWK_DTL, one call per line,
            // in list order with the header-derived line last.
            addSendValues("SWK_DTL", StringUtil.toHTMLEscapeString(swkDtl));
        }

        // 確定
        addSendValues("FLAG", "SETTLE");
        // OPERATION carries "initial", "newSlip", "modifySlip", "copySlip" or "journalDictionary",
        // depending on how the slip was started.
        addSendValues("OPERATION", operation);
        // 会計ヘッダデータ
        addSendValues("GL_SWK_HDR", StringUtil.toHTMLEscapeString(glSwkHdr));
        // 他社明細を含むかどうかのフラグ
        addSendValues("settleFlag", settleFlag);

        // 仕訳データを登録します。
        requestAsync(TARGET_SERVLET, new TAsyncListener() {

            // The posting result arrives asynchronously; on failure the error is shown and the
            // screen keeps the unsaved slip.
            public void after(boolean isSuccess) {
                if (!isSuccess) {
                    errorHandler();
                    return;
                }

                // The result map carries the slip number under "strSlipNumber", which the report
                // download uses.
                Map<String, String> headData = (Map<String, String>) getResult();
                // The REPORT download runs unless the print-stop checkbox is selected; selection
                // is tested even when initHeadData has hidden the checkbox.
                if (!panel.chkPrintSlipStop.isSelected()) {
                    Map param = new TreeMap();
                    param.put("FLAG", "REPORT");
                    param.put("KAI_CODE", strKaiCode);
                    param.put("SWK_DEN_NO", headData.get("strSlipNumber"));
                    download(panel, TARGET_SERVLET, param);
                }
                // "fainaraiz" keeps the slip date across the reset. initCtrlValue sets the flag
                // back to "initial" itself, and it also clears swkDenNo after sending it.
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

        // Same cash-radio-to-data-class mapping as in callSlip, used here to filter the pattern
        // search.
        String strDataKbn = panel.rdoCashIn.isSelected() ? "11" : "12";

        // The pattern dialog comes from the overridable createPatternDialog and is bound to the
        // slip number field.
        CommonSlipInputCashFlowPatternSeachDialogCtrl dialog = createPatternDialog(strDataKbn);
        dialog.setSlip("1");
        dialog.show();

        // キャンセル
        if (!dialog.isSettle()) {
            // A cancelled dialog returns before any state changes.
            return;
        }

        // 操作
        operation = "journalDictionary";

        // With operation set to "journalDictionary", setDetailDataByCurrentRow and getDetailData
        // keep the H&M flags in columns 76 to 78 instead of 78 to 80.
        rowOperation = "";

        // 会社コード
        final String compCode = super.getLoginUserCompanyCode();

        // パターン番号
        final String patternNo = dialog.getPatternNumber();

        // データ
        addSendValues("FLAG", "JOURNAL_DICTIONARY");
        // The pattern number is sent in SWK_DEN_NO. The same FLAG is used twice, with FETCH_FlAG
        // "HEAD" here and "DETAIL" in callPatternAfter.
        addSendValues("KAI_CODE", compCode);
        addSendValues("SWK_DEN_NO", patternNo);
        addSendValues("FETCH_FlAG", "HEAD");
        addSendValues("denNoOld", swkDenNo);

        // 選択したパターンを表示します
        requestAsync(TARGET_SERVLET, new TAsyncListener() {

            // The header result is read inside callPatternAfter through getResult.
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
            // A pattern is not an existing slip, so the modification slip number is dropped;
            // setHeaderByModifyValue also clears it because operation is not "modifySlip".
            this.swkDenNo = "";

            // Fills the header from the pattern's header map; operation is "journalDictionary", so
            // the slip number is cleared and the cash radios are enabled.
            setHeaderByModifyValue(this.getResult());

            // 2.3 明細データを取得します。
            addSendValues("FLAG", "JOURNAL_DICTIONARY");
            // Second request for the pattern's detail lines, distinguished from the first only by
            // FETCH_FlAG "DETAIL".
            addSendValues("KAI_CODE", compCode);
            addSendValues("SWK_DEN_NO", patternNo);
            addSendValues("FETCH_FlAG", "DETAIL");
            requestAsync(TARGET_SERVLET, new TAsyncListener() {

                // Runs after the detail lines arrive; they are put into the table before the
                // editor is reset.
                public void after(boolean isSuccess) {
                    if (!isSuccess) {
                        errorHandler();
                    }

                    // 2.4 受信データから明細欄に表示します。
                    setDetailByModifyValue(getResultList());

                    // 2.2 明細欄の内容を初期化します。
                    initDetailData(initMap);
                    // No table row is selected after loading, so copy, delete and the move buttons
                    // are disabled.
                    panel.btnCopyRow.setEnabled(false);
                    panel.btnDeleteRow.setEnabled(false);
                    panel.btnUp.setEnabled(false);
                    panel.btnDown.setEnabled(false);

                    // newRowSlip resets the editor again and sets rowOperation to "newRow" for the
                    // next entry.
                    newRowSlip();

                    // Totals are recomputed here directly; callSlipAfter gets the same effect
                    // through setOtherDataByModifyValue.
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
        // Same binding as the slip search dialog, filtered by the data class chosen from the cash
        // radio.
        return new CommonSlipInputCashFlowPatternSeachDialogCtrl(panel.getParentFrame(), panel.ctrlSlipNumber,
            strDataKbn);
    }

    /**
     * 表示設定
     */
    protected void btnDisplaySetting() {
        // The settings dialog gets the program id, the fixed WIDTHS array and the widths currently
        // on screen.
        try {
            CommonSlipInputDisplaySettingDialogCtrl dialog = new CommonSlipInputDisplaySettingDialogCtrl(panel
                .getParentFrame(), programId, WIDTHS, getSpreadWidths(panel.ssJournal));
            // After the dialog closes, its width array is passed through editColmnMap, so columns
            // for unnamed items are forced to width "0" whatever the user chose.
            dialog.show(true);
            panel.setJournalTableColumn(editColmnMap(dialog.getInfo()));
        } catch (Exception e) {
            // Display setting failures are reported with E00009.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 仕訳エリアの内容を初期化します。
     */
    protected void newRowSlip() {
        // "newRow" marks that the next settleRowSlip appends a row and that getDetailData builds
        // fresh values for columns 46 to 89.
        rowOperation = "newRow";

        // 明細欄の内容を初期化します。
        clearDetailData();

        // 初期値をマップから配置します。
        initDetailData(initMap);

        // initByBtnRow disables the row buttons, clears the table selection and puts focus on the
        // detail department.
        initByBtnRow();
    }

    /**
     * 行を複写します。
     */
    protected void copyRowSlip() {
        // Any rowOperation other than "modifyRow" makes getDetailData build columns 46 to 89
        // fresh, so the copy does not reuse the source row's stored values.
        rowOperation = "copyRow";
        // The copy is taken from the editor's current values, not from the stored row, so
        // unsettled edits are included.
        Vector<String> curRowData = getDetailData();
        // 仕訳一覧のデータ
        Vector spreadData = (Vector) panel.getDs().getCells();

        // 行を複写します。
        spreadData.add(curRowData);
        // The copy is appended at the end of the live row vector, which is then pushed back to the
        // table.
        panel.setJournalDataList(spreadData);
        clearDetailData();
        initDetailData(initMap);
        rowOperation = "copyRow";
        // Totals include the new row; no row is skipped because rowOperation is not "modifyRow".
        calculateSumKin();
        initByBtnRow();
    }

    /**
     * 行を削除します。
     */
    protected void deleteRowSlip() {

        // 削除しますか？
        if (!super.showConfirmMessage(panel.getParentFrame(), "Q00007")) {
            // A declined confirmation returns before any row or lock is touched.
            return;
        }

        // 選択行の取得
        int curRow = panel.ssJournal.getCurrentRow();
        // The selected row is read by its current table index, and that index is used again for
        // the removal below.
        Vector<String> currentRowData = (Vector<String>) ((Vector) panel.getDs().getCells()).get(curRow);

        try {

            // AP/ARの場合、ロックを解除します
            if ("AP".equals(currentRowData.get(81))) {
                // AP rows (column 81 "AP") release their server lock with division "3" and columns
                // 86/87, which getAccountsPayableData fills from data[5] and data[6]. AR rows use
                // division "2" and columns 83/84, which getAccountsReceivableErasingData fills
                // from the same data positions.
                addSendValues("FLAG", "unlockOption");
                addSendValues("division", "3");// 3はAP
                addSendValues("denNo", currentRowData.get(86));
                addSendValues("gyoNo", currentRowData.get(87));
                if (!request(TARGET_SERVLET)) {
                    // A failed unlock request is reported and the method goes on to remove the
                    // row.
                    errorHandler(panel.getParentFrame());
                }

            } else if ("AR".equals(currentRowData.get(81))) {
                // Same request as the AP branch, but the denNo and gyoNo values come from columns
                // 83 and 84.
                addSendValues("FLAG", "unlockOption");
                addSendValues("division", "2"); // 2はAR
                addSendValues("denNo", currentRowData.get(83));
                addSendValues("gyoNo", currentRowData.get(84));
                if (!request(TARGET_SERVLET)) {
                    errorHandler(panel.getParentFrame());
                }
            }
        } catch (Exception e) {
            // An exception from the unlock request is reported; the row is still removed
            // afterwards.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }

        Vector<Vector> cells = panel.getDs().getCells();
        // The row is removed from the live vector, and the whole vector is pushed back to the
        // table.
        cells.remove(curRow);

        panel.setJournalDataList(cells);
        // 明細欄のデータを全部削除します。
        clearDetailData();
        // 初期値を復元します。
        initDetailData(initMap);
        // "del" is neither "modifyRow" nor empty; the next settle appends a new row.
        rowOperation = "del";
        // Totals drop the deleted row's amounts.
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
            // In "modifyRow" mode the row at rowFlag is replaced in place. rowFlag comes from
            // setCurrentRowToDetail and is moved by the up and down buttons.
            spreadData.set(rowFlag, curRowData);

        } else {
            // 追加の場合
            if (spreadData != null) {
                // Otherwise the row is appended at the end. A null vector is replaced by a new one
                // so that the first row can still be stored.
                spreadData.add(spreadData.size(), curRowData);
            } else {
                spreadData = new Vector();
                spreadData.add(0, curRowData);
            }
        }

        // 仕訳一覧を更新します。
        panel.setJournalDataList(spreadData);
        // "settle" ends the edit, so no row is skipped when totals are computed.
        rowOperation = "settle";
        // 仕訳エリアを初期化します
        clearDetailData();
        initDetailData(initMap);
        // Totals are recomputed after the editor is reset, so the settled row is counted once,
        // from the table.
        calculateSumKin();

        // Resets row buttons and selection for the next entry.
        initByBtnRow();
    }

    /**
     * 選択行のデータを明細欄に表示します。
     */
    protected void setCurrentRowToDetail() {
        // The editor is cleared first so that no value from the previously edited row survives
        // when the new row has empty fields.
        try {

            // 明細欄の内容を初期化します。
            clearDetailData();

            int nowRow = panel.ssJournal.getCurrentRow();

            // No selected row (negative index) restores the editor defaults and leaves
            // rowOperation as it was.
            if (nowRow < 0) {
                initDetailData(initMap);
                return;
            }

            // 最終行の場合、下へ移動できません
            if (nowRow == panel.ssJournal.getNumRows() - 1) {
                // These branches only disable the move buttons at the ends of the list;
                // btnUpActionPerformed and btnDownPerformed re-enable them.
                panel.btnDown.setEnabled(false);
            }

            // 先頭行の場合、上へ移動できません
            if (nowRow == 0) {
                panel.btnUp.setEnabled(false);
            }

            // rowFlag and "modifyRow" are set before the row is read and before calculateSumKin.
            // getCurrentRowData reads rowFlag, and calculateSumKin then skips this table row, so
            // its amounts are counted once, through the editor.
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
            // Any failure while loading the row into the editor is reported with E00009.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 明細行に対しデータの設定を行います。<br>
     *
     * @param currentRow 現在行の保存データ
     * @throws ParseException
     */
    protected void setDetailDataByCurrentRow(Vector<String> currentRow) throws ParseException {

        // 会社
        panel.ctrlAppropriateCompany.getButton().setEnabled(true);
        // Columns 0 and 1 hold the row's company code and name; the field is re-enabled first
        // because lockComponent may have locked it for an earlier AP/AR row.
        panel.ctrlAppropriateCompany.getField().setEditable(true);
        panel.ctrlAppropriateCompany.setValue(currentRow.get(0));
        panel.ctrlAppropriateCompany.setNoticeValue(currentRow.get(1));

        // 部門
        panel.ctrlDetail1AppropriateDepartment.getButton().setEnabled(true);
        // Columns 2 and 3 hold the row's department code and name.
        panel.ctrlDetail1AppropriateDepartment.getField().setEditable(true);
        panel.ctrlDetail1AppropriateDepartment.setValue(currentRow.get(2));
        panel.ctrlDetail1AppropriateDepartment.setNoticeValue(currentRow.get(3));

        // 科目
        panel.ctrlDetailItemUnit.getInputParameter().setCompanyCode(currentRow.get(0));
        // The item unit's search parameters take the row's company (column 0) and department
        // (column 2) before the account codes from columns 4, 6 and 8 are written into it.
        panel.ctrlDetailItemUnit.getInputParameter().setDepartmentCode(currentRow.get(2));
        panel.ctrlDetailItemUnit.getTItemField().getButton().setEnabled(true);
        panel.ctrlDetailItemUnit.getTItemField().getField().setEditable(true);
        panel.ctrlDetailItemUnit.getTItemField().setValue(currentRow.get(4));
        // 補助科目
        if (!Util.isNullOrEmpty(currentRow.get(6))) {
            // The sub-item (column 6) is restored only when present, and the breakdown item
            // (column 8) only inside that branch, so a breakdown code is not restored without a
            // sub-item.
            panel.ctrlDetailItemUnit.getTSubItemField().setValue(currentRow.get(6));

            // 内訳科目
            if (!Util.isNullOrEmpty(currentRow.get(8))) {
                panel.ctrlDetailItemUnit.getTBreakDownItemField().setValue(currentRow.get(8));
            }
        }

        // 明細行メモ
        panel.txtRowMemoCode.setValue(currentRow.get(22));
        // Columns 22 and 23 hold the row memo code and text.
        panel.txtRowMemo.setValue(currentRow.get(23));

        // 計上日
        if (Util.isNullOrEmpty(currentRow.get(40))) {
            // データがない場合
            panel.dtOccurrenceDate.setValue(null);
        } else {
            // Column 40 holds the occurrence date. Hyphens are replaced with slashes before
            // parsing, so a hyphen-separated date string becomes the slash-separated form that
            // DateUtil.toYMDDate reads.
            String date = Util.avoidNull(currentRow.get(40)).replace("-", "/");
            panel.dtOccurrenceDate.setValue(DateUtil.toYMDDate(date));
        }

        // 明細通貨
        if (Util.isNullOrEmpty(currentRow.get(15))) {
            // Column 15 holds the row currency; an empty value clears the field.
            panel.txtDetail1CurrencyCode.setValue("");
        } else {
            panel.txtDetail1CurrencyCode.setValue(currentRow.get(15));
        }
        // 明細レートが可変かチェック
        if (!Util.isNullOrEmpty(currentRow.get(15)) && !baseCurrencyCode.equals(currentRow.get(15))) {
            // The rate (column 16) is editable only when the row currency is set and differs from
            // the base currency; otherwise it is fixed at "1.0000" and locked.
            panel.numDtlRate.setValue(currentRow.get(16));
            panel.numDtlRate.setEditable(true);
        } else {
            panel.numDtlRate.setValue("1.0000");
            panel.numDtlRate.setEditable(false);
        }

        // 明細税抜き選択
        if ("0".equals(currentRow.get(45))) {
            // Column 45 is the tax-inclusion code: "0" selects tax-exclusive and "1"
            // tax-inclusive; "2" (not taxable) leaves the radios as they were.
            panel.rdoTaxExclusive.setSelected(true);
        } else if ("1".equals(currentRow.get(45))) {
            panel.rdoTaxInclusive.setSelected(true);
        }
        // 借方貸方の判別を行う
        if ("0".equals(currentRow.get(53))) {// 借方
            // Column 53 is the side: "0" debit, "1" credit; calculateSumKin and the settle arrays
            // read the same column.
            panel.rdoDebit.setSelected(true);
        } else if ("1".equals(currentRow.get(53))) {// 貸方
            panel.rdoCredit.setSelected(true);
        }

        // 消費税区分
        if (Util.isNullOrEmpty(currentRow.get(11))) {
            // Columns 11 and 12 hold the tax code and name.
            panel.ctrlTaxDivision.setValue("");
            panel.ctrlTaxDivision.setNoticeValue("");
        } else {
            panel.ctrlTaxDivision.setValue(currentRow.get(11));
            panel.ctrlTaxDivision.setNoticeValue(currentRow.get(12));
            // pushOldText records the restored tax code as the field's old text, which the field's
            // change detection compares against.
            panel.ctrlTaxDivision.getField().pushOldText();
        }
        // 得意先
        if (Util.isNullOrEmpty(currentRow.get(24))) {
            // データがない場合
            panel.ctrlCustomer.setValue("");
            panel.ctrlCustomer.setNoticeValue("");
        } else {
            // Columns 24/25 (customer) and 26/27 (employee) are restored as code/name pairs; empty
            // codes clear both parts.
            panel.ctrlCustomer.setValue(currentRow.get(24));
            panel.ctrlCustomer.setNoticeValue(currentRow.get(25));
        }

        // 社員
        if (Util.isNullOrEmpty(currentRow.get(26))) {
            // データがない場合
            panel.ctrlEmployee.setValue("");
            panel.ctrlEmployee.setNoticeValue("");
        } else {
            panel.ctrlEmployee.setValue(currentRow.get(26));
            panel.ctrlEmployee.setNoticeValue(currentRow.get(27));
        }

        // 管理1
        if (Util.isNullOrEmpty(currentRow.get(28))) {
            // データがない場合
            panel.ctrlManagement1.setValue("");
            panel.ctrlManagement1.setNoticeValue("");
        } else {
            // Management items 1 to 6 use column pairs 28/29 through 38/39 in the same code/name
            // pattern.
            panel.ctrlManagement1.setValue(currentRow.get(28));
            panel.ctrlManagement1.setNoticeValue(currentRow.get(29));
        }

        // 管理2
        if (Util.isNullOrEmpty(currentRow.get(30))) {
            // データがない場合
            panel.ctrlManagement2.setValue("");
            panel.ctrlManagement2.setNoticeValue("");
        } else {
            panel.ctrlManagement2.setValue(currentRow.get(30));
            panel.ctrlManagement2.setNoticeValue(currentRow.get(31));
        }

        // 管理3
        if (Util.isNullOrEmpty(currentRow.get(32))) {
            // データがない場合
            panel.ctrlManagement3.setValue("");
            panel.ctrlManagement3.setNoticeValue("");
        } else {
            panel.ctrlManagement3.setValue(currentRow.get(32));
            panel.ctrlManagement3.setNoticeValue(currentRow.get(33));
        }

        // 管理4
        if (Util.isNullOrEmpty(currentRow.get(34))) {
            // データがない場合
            panel.ctrlManagement4.setValue("");
            panel.ctrlManagement4.setNoticeValue("");
        } else {
            panel.ctrlManagement4.setValue(currentRow.get(34));
            panel.ctrlManagement4.setNoticeValue(currentRow.get(35));
        }

        // 管理5
        if (Util.isNullOrEmpty(currentRow.get(36))) {
            // データがない場合
            panel.ctrlManagement5.setValue("");
            panel.ctrlManagement5.setNoticeValue("");
        } else {
            panel.ctrlManagement5.setValue(currentRow.get(36));
            panel.ctrlManagement5.setNoticeValue(currentRow.get(37));
        }

        // 管理6
        if (Util.isNullOrEmpty(currentRow.get(38))) {
            // データがない場合
            panel.ctrlManagement6.setValue("");
            panel.ctrlManagement6.setNoticeValue("");
        } else {
            panel.ctrlManagement6.setValue(currentRow.get(38));
            panel.ctrlManagement6.setNoticeValue(currentRow.get(39));
        }

        // 自由項目1 & 帳票フラグ1
        if ("journalDictionary".equals(operation)) {// 伝票辞書呼び出しの場合
            // H&M value 1 (column 41) is shown only when its flag is "1". The flag is read from
            // column 76 for journal-dictionary rows and from column 78 otherwise, matching where
            // getDetailData stores it.
            if (!"1".equals(Util.avoidNull(currentRow.get(76)))) {
                panel.ctrlNonAccountingDetail.setHm1Value("");
            } else {
                panel.ctrlNonAccountingDetail.setHm1Value(currentRow.get(41));
            }
        } else {
            if (!"1".equals(Util.avoidNull(currentRow.get(78)))) {
                panel.ctrlNonAccountingDetail.setHm1Value("");
            } else {
                panel.ctrlNonAccountingDetail.setHm1Value(currentRow.get(41));
            }
        }

        // 自由項目2 & 帳票フラグ2
        if ("journalDictionary".equals(operation)) {// 伝票辞書呼び出しの場合
            // H&M value 2 (column 42) uses the flag in column 77 for journal-dictionary rows,
            // otherwise column 79.
            if (!"1".equals(Util.avoidNull(currentRow.get(77)))) {
                panel.ctrlNonAccountingDetail.setHm2Value("");
            } else {
                panel.ctrlNonAccountingDetail.setHm2Value(currentRow.get(42));
            }
        } else {
            if (!"1".equals(Util.avoidNull(currentRow.get(79)))) {
                panel.ctrlNonAccountingDetail.setHm2Value("");
            } else {
                panel.ctrlNonAccountingDetail.setHm2Value(currentRow.get(42));
            }
        }

        // 自由項目3 & 帳票フラグ3
        if ("journalDictionary".equals(operation)) {// 伝票辞書呼び出しの場合
            // H&M value 3 (column 43) uses the flag in column 78 for journal-dictionary rows,
            // otherwise column 80.
            if (!"1".equals(Util.avoidNull(currentRow.get(78)))) {
                panel.ctrlNonAccountingDetail.setHm3Value("");
            } else {
                panel.ctrlNonAccountingDetail.setHm3Value(currentRow.get(43));
            }
        } else {
            if (!"1".equals(Util.avoidNull(currentRow.get(80)))) {
                panel.ctrlNonAccountingDetail.setHm3Value("");
            } else {
                panel.ctrlNonAccountingDetail.setHm3Value(currentRow.get(43));
            }
        }
        // 明細行の税率を取得
        taxRate = Util.avoidNull(currentRow.get(13).replaceAll("%", ""));

        // 明細消費税額を取得
        if ("1".equals(currentRow.get(45)) || "0".equals(currentRow.get(45))) {
            // The tax amount (column 19) is editable when column 45 is "0" or "1"; a not-taxable
            // row gets an empty, locked tax field.
            panel.numDtlTaxAmount.setValue(currentRow.get(19));
            panel.numDtlTaxAmount.setEditable(true);
        } else {
            panel.numDtlTaxAmount.setValue("");
            panel.numDtlTaxAmount.setEditable(false);
        }
        // 明細入力金額を取得
        panel.numDtlInputAmount.setEditable(true);
        // 借方/貸方
        if ("0".equals(currentRow.get(53))) {

            // Debit rows take the input amount from column 17 (foreign amount). getDetailData
            // leaves 17 empty for base-currency rows, so the base amount in column 18 is used
            // instead. Credit rows use columns 20 and 21 the same way.
            if ("".equals(currentRow.get(17))) {
                panel.numDtlInputAmount.setValue(currentRow.get(18));
            } else {
                panel.numDtlInputAmount.setValue(currentRow.get(17));
            }
            // The base-currency amount for a debit row is column 18.
            panel.numDtlBaseAmount.setValue(currentRow.get(18));
        } else if ("1".equals(currentRow.get(53))) {
            if ("".equals(currentRow.get(20))) {
                panel.numDtlInputAmount.setValue(currentRow.get(21));
            } else {
                panel.numDtlInputAmount.setValue(currentRow.get(20));
            }
            // The base-currency amount for a credit row is column 21.
            panel.numDtlBaseAmount.setValue(currentRow.get(21));
        }
        // The base amount can be typed only for foreign-currency rows; for base-currency rows it
        // equals the input amount.
        if (baseCurrencyCode.equals(currentRow.get(15))) {// 明細通貨=自国通貨
            // 明細自国通貨金額入力不可
            panel.numDtlBaseAmount.setEditable(false);
        } else {
            // 明細自国通貨金額入力可
            panel.numDtlBaseAmount.setEditable(true);
        }

        // 税込・借方/貸方使用可
        panel.rdoTaxInclusive.setEnabled(true);
        // Side and tax radios are re-enabled here; lockComponent, called right after this method,
        // disables them again for AP/AR rows.
        panel.rdoTaxExclusive.setEnabled(true);
        panel.rdoCredit.setEnabled(true);
        panel.rdoDebit.setEnabled(true);

        // 明細行通貨小数点以下桁数
        rowCurrencyCurDigit = Integer.parseInt(convertBlankStringToZero(currentRow.get(75)));
        // 税計算区分
        taxKbn = Util.avoidNull(currentRow.get(45));
        // US区分
        usKbn = "1";

        // The H&M flags are restored from the same columns the values were checked against, so
        // getDetailData writes them back unchanged when the row is settled.
        if ("journalDictionary".equals(operation)) {// 伝票辞書呼び出しの場合
            // In journal-dictionary mode the three flags come from columns 76 to 78.
            hmFlg1 = currentRow.get(76);
            hmFlg2 = currentRow.get(77);
            hmFlg3 = currentRow.get(78);
        } else {
            // Outside journal-dictionary mode the three flags come from columns 78 to 80.
            hmFlg1 = currentRow.get(78);
            hmFlg2 = currentRow.get(79);
            hmFlg3 = currentRow.get(80);

        }

        // 旧計上日を取得
        oldOccurrenceDate = getCalendarComponentValue(panel.dtOccurrenceDate);

    }

    /**
     * 部門マスタ表示<BR>
     *
     * @param bfield
     * @param flag String(HEAD:ヘッダ行/DETAIL:明細行)
     */
    protected void bmnMstSearch(TButtonField bfield, String flag) {

        try {

            // Opens the department master search; the same method serves the header department and
            // the detail department.
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.BMN_MST);
            // 会社コード
            if ("HEAD".equals(flag)) {
                // The header department is looked up in the login company, the detail department
                // in the detail row's company.
                dialog.setKaiCode(super.getLoginUserCompanyCode());

            } else {

                dialog.setKaiCode(Util.avoidNull(panel.ctrlAppropriateCompany.getValue()));
            }

            String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
            // The slip date is passed to the dialog together with the company.
            dialog.setSlipDate(strSlipDate);

            // An already typed code is passed in and searched at once, so the dialog opens on
            // matching entries.
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }
            dialog.show();
            if (dialog.isSettle()) {// 終了判定

                // Only a settled dialog writes a value; info[0] is the chosen code and info[1] its
                // name.
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                String[] info = dialog.getCurrencyInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                // Dependent controls are refreshed only when the value really changed; the
                // department handlers enable the matching item unit once both code and name are
                // present.
                if (bfield.isValueChanged()) {

                    // ＞＞部門ラベル内容表示メソッド（表示）
                    if ("HEAD".equals(flag)) {
                        changedHeaderDepartment();
                    } else {
                        changedDetailDepartment();
                    }
                }

            }
            // Focus returns to the code field whether the dialog was settled or cancelled.
            bfield.getField().requestFocus();
        } catch (Exception e) {
            // Dialog failures are reported with E00009.
            errorHandler(panel.getParentFrame(), e, "E00009");
            return;
        }
    }

    /**
     * 科目コードからテキストを検索し表示します。<br>
     *
     * @param isHdader true：ヘッダ行 false：明細行
     */
    protected void selectItemScreenControl(boolean isHdader) {

        try {

            // The three select*ScreenControl methods differ only in the kind key (KMK_CODE,
            // HKM_CODE or UKM_CODE) passed to changedHeaderItem or changedDetailItem.
            if (isHdader) {
                // 科目
                changedHeaderItem("KMK_CODE");

            } else {
                // 科目
                changedDetailItem("KMK_CODE");
            }

        } catch (Exception e) {
            // Failures while applying the account change are reported with E00009.
            errorHandler(panel.getParentFrame(), e, "E00009");
            return;
        }
    }

    /**
     * 補助科目コードからテキストを検索し表示します。
     *
     * @param isHdader
     */
    protected void selectSubItemScreenControl(boolean isHdader) {

        try {

            // Sub-item variant: passes HKM_CODE to the header or detail handler.
            if (isHdader) {
                // 補助科目
                changedHeaderItem("HKM_CODE");

            } else {
                // 補助科目
                changedDetailItem("HKM_CODE");
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return;
        }
    }

    /**
     * 内訳科目コードからテキストを検索し表示します。
     *
     * @param isHdader
     */
    protected void selectBreakDownItemScreenControl(boolean isHdader) {

        try {

            // Breakdown-item variant: passes UKM_CODE to the header or detail handler.
            if (isHdader) {
                // 内訳科目
                changedHeaderItem("UKM_CODE");

            } else {
                // 内訳科目
                changedDetailItem("UKM_CODE");
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return;
        }
    }

    /**
     * 摘要マスタ検索表示
     *
     * @param flag 入力区分(伝票摘要:"DEN_TEK_KBN",行摘要:"GYO_TEK_KBN")
     */
    protected void tekMstSearch(String flag) {

        try {

            // Without a slip date no memo dialog is opened; isNullOrEmptySlipDate has already
            // shown W00034 and moved focus to the date.
            if (isNullOrEmptySlipDate()) {
                return;
            }

            REFDialogCtrl dialog = null;

            // Slip memos (DEN_TEK_KBN) are searched in the login company, row memos (GYO_TEK_KBN)
            // in the detail row's company.
            if ("DEN_TEK_KBN".equals(flag)) {
                // 検索ダイアログ作成
                dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.DEN_TEK_KBN);
                dialog.setKaiCode(super.getLoginUserCompanyCode());
            } else if ("GYO_TEK_KBN".equals(flag)) {
                // 検索ダイアログ作成
                dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.GYO_TEK_KBN);
                dialog.setKaiCode(Util.avoidNull(panel.ctrlAppropriateCompany.getValue()));
            }

            // データ区分
            if (panel.rdoCashIn.isSelected()) {
                // The memo search is filtered by data class: "11" for cash-in, "12" for cash-out.
                dialog.setDataKbn("11");
            } else {
                dialog.setDataKbn("12");
            }

            String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
            dialog.setSlipDate(strSlipDate);

            if ("DEN_TEK_KBN".equals(flag)) {
                // An already typed memo code is pre-searched so the dialog opens on it.
                if (!Util.isNullOrEmpty(panel.txtSlipOutLineCode.getValue())) {
                    dialog.setCode(String.valueOf((Object) panel.txtSlipOutLineCode.getValue()));
                    dialog.searchData(false);
                }
            } else {
                if (!Util.isNullOrEmpty(panel.txtRowMemoCode.getValue())) {
                    dialog.setCode(String.valueOf((Object) panel.txtRowMemoCode.getValue()));
                    dialog.searchData(false);
                }
            }

            dialog.show();

            if (dialog.isSettle()) {// 終了判定

                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // On settle, info[0] becomes the memo code and info[1] the memo text of the header
                // or the row.
                String[] info = dialog.getCurrencyInfo();
                if ("DEN_TEK_KBN".equals(flag)) {
                    panel.txtSlipOutLineCode.setValue(info[0]);
                    panel.txtSlipOutLine.setValue(info[1]);
                } else {
                    panel.txtRowMemoCode.setValue(info[0]);
                    panel.txtRowMemo.setValue(info[1]);
                }
            }

            if ("DEN_TEK_KBN".equals(flag)) {
                // Focus returns to the code field of the memo that was searched.
                panel.txtSlipOutLineCode.requestFocus();
            } else {
                panel.txtRowMemoCode.requestFocus();
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return;
        }
    }

    /**
     * 入金選択の処理を行います。<br>
     */
    protected void processCashIn() {

        // ヘッダ行入力金額ラベル表示値変更
        String strHeadderInputAmountTitle = super.getWord("C00666");
        // The header amount label for cash-in is the single word C00666; processCashOut builds a
        // two-word label instead.
        panel.numHdrInputAmount.setLabelText(strHeadderInputAmountTitle);

        // 出金伝票入力フラグ
        panel.ctrlDetailItemUnit.getInputParameter().setDrawingSlipInputFlag("");
        // 入金伝票入力フラグ
        panel.ctrlDetailItemUnit.getInputParameter().setRecivingSlipInputFlag("1");

        // 会社マスタの税区分
        String strZeiKbn = Util.avoidNull(CMP_MST_MAP.get("ZEI_KBN"));

        // Side and tax defaults are applied only when the credit radio is enabled, that is, when
        // the editor does not hold a locked AP/AR row. ZEI_KBN "0" selects tax-exclusive, "1"
        // tax-inclusive, and anything else falls back to exclusive. Credit is then selected,
        // because calculateSumKin books a cash-in header amount on the debit side.
        if (panel.rdoCredit.isEnabled()) {
            // 会社マスタ取得税区分による税抜税込を設定する
            if ("0".equals(strZeiKbn)) {
                panel.rdoTaxExclusive.setSelected(true);
            } else if ("1".equals(strZeiKbn)) {
                panel.rdoTaxInclusive.setSelected(true);
            } else {
                panel.rdoTaxExclusive.setSelected(true);
            }

            panel.rdoCredit.setSelected(true);
        }

        // 集計金額に計算
        calculateSumKin();
    }

    /**
     * 出金選択の処理を行います。<br>
     */
    protected void processCashOut() {

        // The cash-out label is the word C00262 followed by the word C00123.
        String strHeadderInputAmountTitle = new StringBuilder(String.valueOf(super.getWord("C00262")))
        .append(super.getWord("C00123")).toString();
        panel.numHdrInputAmount.setLabelText(strHeadderInputAmountTitle);

        // 出金伝票入力フラグ
        panel.ctrlDetailItemUnit.getInputParameter().setDrawingSlipInputFlag("1");
        // 入金伝票入力フラグ
        panel.ctrlDetailItemUnit.getInputParameter().setRecivingSlipInputFlag("");

        // 会社マスタの税区分
        String strZeiKbn = Util.avoidNull(CMP_MST_MAP_OUT.get("ZEI_KBN"));

        // Mirror of processCashIn, reading ZEI_KBN from CMP_MST_MAP_OUT and selecting debit,
        // because calculateSumKin books a cash-out header amount on the credit side.
        if (panel.rdoDebit.isEnabled()) {
            // 会社マスタ取得税区分による税抜税込を設定する
            if ("0".equals(strZeiKbn)) {
                panel.rdoTaxExclusive.setSelected(true);
            } else if ("1".equals(strZeiKbn)) {
                panel.rdoTaxInclusive.setSelected(true);
            } else {
                panel.rdoTaxExclusive.setSelected(true);
            }

            panel.rdoDebit.setSelected(true);
        }
        // 集計金額に計算
        calculateSumKin();

    }

    /**
     * 通貨マスタ検索表示
     *
     * @param flag String(HEAD:ヘッダ行/DETAIL:明細行)
     */
    protected void curMstSearch(String flag) {

        try {

            // Opens the currency master search for the header or the detail currency.
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.CUR_MST);
            // 会社コード
            String kaiCode = "";
            if ("HEAD".equals(flag)) {
                // The header currency is searched in the login company, the detail currency in the
                // detail row's company.
                kaiCode = super.getLoginUserCompanyCode();
            } else {
                kaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
            }
            // 会社コードセット
            dialog.setKaiCode(kaiCode);

            // The slip date is passed to the dialog alongside the company.
            String strSlipDate = this.getCalendarComponentValue(panel.dtSlipDate);
            dialog.setSlipDate(strSlipDate);

            if ("HEAD".equals(flag)) {
                // An already typed currency code is pre-searched so the dialog opens on it.
                if (!Util.isNullOrEmpty(panel.txtHeadderCurrencyCode.getValue())) {
                    dialog.setCode(String.valueOf((Object) panel.txtHeadderCurrencyCode.getValue()));
                    dialog.searchData(false);
                }

            } else {
                if (!Util.isNullOrEmpty(panel.txtDetail1CurrencyCode.getValue())) {
                    dialog.setCode(String.valueOf((Object) panel.txtDetail1CurrencyCode.getValue()));
                    dialog.searchData(false);
                }
            }

            dialog.show();

            if (dialog.isSettle()) {// 終了判定

                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // On settle, info[0] is the chosen currency code.
                String[] info = dialog.getCurrencyInfo();
                // 通貨コード
                if ("HEAD".equals(flag)) {
                    // The header currency is looked up again at the slip date. The "curMstSearch"
                    // flag makes processCurByCurCode fetch a fresh rate instead of keeping a rate
                    // already on screen.
                    panel.txtHeadderCurrencyCode.setText(info[0]);
                    // 通貨コードからレート、桁数を検索する
                    Map<String, String> map = findCurMst(kaiCode, info[0],
                        this.getCalendarComponentValue(panel.dtSlipDate));
                    map.put("OperationFlag", "curMstSearch");

                    // 通貨設定処理
                    processCurByCurCode(map, "HEAD");

                } else {
                    // The detail rate date is the occurrence date when entered, otherwise the slip
                    // date. processCurByCurCode's detail branch then recomputes the editor through
                    // getDetailDataByCurCode("showBtnCurrencyDialog").
                    panel.txtDetail1CurrencyCode.setValue(info[0]);
                    // 計上日が未入力の場合は伝票日付を使う
                    String date = getCalendarComponentValue(panel.dtOccurrenceDate);
                    date = Util.isNullOrEmpty(getCalendarComponentValue(panel.dtOccurrenceDate))
                        ? getCalendarComponentValue(panel.dtSlipDate)
                        : date;
                    // 通貨コードからレート、桁数を検索する
                    Map<String, String> map = findCurMst(kaiCode, info[0], date);

                    // 通貨設定処理
                    processCurByCurCode(map, "DETAIL");
                }

            }

            // Focus returns to the currency field that was searched.
            if ("HEAD".equals(flag)) {
                panel.txtHeadderCurrencyCode.requestFocus();
            } else {
                panel.txtDetail1CurrencyCode.requestFocus();
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return;
        }
    }

    /**
     * ヘッダ行の通貨金額を設定し、集計金額を計算します。<br>
     */
    protected void sumKin() {
        // Recomputes the header base amount from the input amount and rate, then the totals.
        setHeadderCurrencyAmount();
        // 集計金額に計算
        calculateSumKin();

    }

    /**
     * 自国通貨入力の処理を行います。<br>
     */
    protected void sumJapaneseKin() {
        // 値が変更されていない場合は処理しない
        if (!this.isValueChanged(panel.numHdrBaseAmount,
            baseCurrencyCodeDigit)) {
            // isValueChanged also reformats the field to the base-currency digits before
            // returning, so the displayed value is normalised even when nothing changed.
            return;
        }

        // 集計金額に計算
        calculateSumKin();

    }

    /**
     * Processing of closing entry checkbox.
     */
    protected void processClosingEntry() {
        try {
            // Checking the closing-entry box fetches the account stage for the slip date;
            // unchecking clears the stage.
            if (panel.chkClosingEntry.isSelected()) {

                if (isNullOrEmptySlipDate()) {
                    return;
                }

                // ACCOUNT_STAGE asks the server for KSN_KBN, the stage to show, and KSD_KBN, the
                // maximum allowed for that date.
                addSendValues("FLAG", "ACCOUNT_STAGE");
                addSendValues("KAI_CODE", super.getLoginUserCompanyCode());
                String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
                addSendValues("SLIP_DATE", strSlipDate);

                if (!request(TARGET_SERVLET)) {
                    errorHandler(panel.getParentFrame());
                }
                Map<String, String> map = getResult();
                // Missing values are read as integers by Util.avoidNullAsInt before the
                // comparison.
                int strAccountStage = Util.avoidNullAsInt(map.get("KSN_KBN"));
                int strMaxAccountStage = Util.avoidNullAsInt(map.get("KSD_KBN"));
                // A stage above the maximum is refused: KSN_KBN 3 with KSD_KBN 2 shows W00139 and
                // moves focus to the date, while KSN_KBN 2 with KSD_KBN 3 displays stage 2.
                if (strMaxAccountStage < strAccountStage) {
                    showMessage(this.panel, "W00139");
                    panel.dtSlipDate.requestTextFocus();
                } else {
                    panel.ctrlClosingAccountsStage.setValue(strAccountStage);
                }
            } else {
                // Unchecked: the stage display is cleared, and getGlSwkHdrData then sends "0" as
                // the stage.
                panel.ctrlClosingAccountsStage.setValue("");
            }
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * Initialization check.
     * @return true:OK
     */
    protected boolean initForConfirm() {
        try {
            // INIT_CHECK verifies the server-side settings for the login company and user before
            // the screen is filled.
            addSendValues("FLAG", "INIT_CHECK");
            addSendValues("KAI_CODE", getLoginUserCompanyCode());
            addSendValues("USR_ID", getLoginUserID());

            if (!request(TARGET_SERVLET)) {
                errorHandler(panel.getParentFrame());
            }
            // The result map may carry ERROR_CODE W00084 or W00085; any other code, or none, lets
            // initialisation continue.
            Map map = getResult();
            String strErrorCode = (String) map.get("ERROR_CODE");
            if ("W00084".equals(strErrorCode)) {
                // W00084端数処理設定情報がない。
                showMessage(panel.getParent(), "W00084", "C00910", "C00907");
                return false;
            } else if ("W00085".equals(strErrorCode)) {
                // W00085科目関係マスタがない。
                String strErrorFlag = (String) map.get("ERROR_FLAG");
                // For W00085, ERROR_FLAG picks the word codes passed to the message, naming which
                // relation is missing.
                if ("SYS_KBN".equals(strErrorFlag)) {
                    showMessage(panel.getParent(), "W00085", "C00980");
                } else if ("KMK_CNT_TWO".equals(strErrorFlag)) {
                    showMessage(panel.getParent(), "W00085", "C00911", "C00914");
                } else if ("KMK_CNT_THREE".equals(strErrorFlag)) {
                    showMessage(panel.getParent(), "W00085", "C00911", "C00915");
                } else if ("DEP_CODE".equals(strErrorFlag)) {
                    showMessage(panel.getParent(), "W00085", "C00911", "C00916");
                } else if ("DEN_SYU_CODE_011".equals(strErrorFlag)) {
                    showMessage(panel.getParent(), "W00085", "C00912", "C00917", "C00419");
                } else if ("DEN_SYU_CODE_012".equals(strErrorFlag)) {
                    showMessage(panel.getParent(), "W00085", "C00912", "C00917", "C00264");
                } else if ("EMP_CODE_NOT_EXIST".equals(strErrorFlag)) {
                    showMessage(panel.getParent(), "W00085", "C00913", "C00697");
                }

                // W00085 returns false even when ERROR_FLAG matches none of the listed values, in
                // which case no message is shown.
                return false;
            }

            // No recognised error code: the screen may be initialised.
            return true;
        } catch (IOException e) {
            // A communication failure counts as a failed check, so the constructor locks the
            // screen.
            errorHandler(panel.getParentFrame(), e, "E00009");
            return false;
        }
    }

    /**
     * 初期化処理
     */
    protected void initCtrlValue() {
        try {
            // *****************************************************************************
            // 1.業務区分        使用科目検索
            // 2.処理区分情報    伝票データ
            // 3.ヘッダ情報へデフォルト値を表示
            // 4.明細情報へデフォルト値を表示する
            // *****************************************************************************
            addSendValues("FLAG", "INIT");
            // First INIT request for the cash-in settings (denSyuCode "011", dataKbn "11"). It
            // sends the slip number of a slip being modified, which is cleared right after the
            // request.
            addSendValues("KAI_CODE", getLoginUserCompanyCode());
            addSendValues("USR_CODE", getLoginUserID());
            addSendValues("PRG_ID", programId);
            addSendValues("denNoOld", swkDenNo); // 修正対象伝票番号
            addSendValues("denSyuCode", "011"); // 伝票種類区分
            addSendValues("dataKbn", "11"); // データ区分
            if (!request(TARGET_SERVLET)) {
                errorHandler(panel.getParentFrame());
            }
            // This result becomes CMP_MST_MAP, which feeds initMap, the header and detail
            // defaults, the cash-in tax default and the column titles.
            Map<String, String> map = getResult();
            // 修正対象伝票情報をクリアする
            swkDenNo = "";
            // 共通の処理区分を取得する
            CMP_MST_MAP = map;

            // Second INIT request for the cash-out settings ("012", "12") with an empty denNoOld;
            // its result becomes CMP_MST_MAP_OUT, which processCashOut reads.
            addSendValues("FLAG", "INIT");
            addSendValues("KAI_CODE", getLoginUserCompanyCode());
            addSendValues("USR_CODE", getLoginUserID());
            addSendValues("PRG_ID", programId);
            addSendValues("denNoOld", ""); // 修正対象伝票番号
            addSendValues("denSyuCode", "012"); // 伝票種類区分
            addSendValues("dataKbn", "12"); // データ区分
            if (!request(TARGET_SERVLET)) {
                errorHandler(panel.getParentFrame());
            }
            Map<String, String> mapout = getResult();
            // 共通の処理区分を取得する (出金)
            CMP_MST_MAP_OUT = mapout;
            // setInitOtherData runs first because initHeadData formats amounts with
            // baseCurrencyCodeDigit and later steps read initMap, both of which it sets.
            setInitOtherData(map);

            // Header defaults come from the cash-in result; the slip date is kept when
            // slipDateOperationFlg is "fainaraiz".
            initHeadData(map);

            // The detail area takes its defaults from the cash-in map itself; initMap carries the
            // same keys for later resets.
            initDetailData(map);

            // initOtherData runs after initDetailData's total calculation and sets button states
            // and all totals back to zero.
            initOtherData();
            // Basic information initialization
            slipDateOperationFlg = "initial";
            // Whatever operation was active, the screen is back in its initial state.
            operation = "initial";

            // Journal List initial display
            setSwkDtlTable(new ArrayList<Map<String, String>>());

            // 列幅変化フラグ
            if ("1".equals(map.get("WIDTH_FLAG"))) {
                // WIDTH_FLAG "1" means the INIT result carries saved column widths; otherwise the
                // defaults in INIT_WIDTHS are used after editColmnMap zeroes unnamed columns.
                panel.setJournalTableColumn(map);
            } else {
                Map<String, String> editColmnMap = editColmnMap(INIT_WIDTHS);
                panel.setJournalTableColumn(editColmnMap);
            }

        } catch (Exception e) {
            // Failures anywhere in the reset, including a non-numeric DEC_KETA in
            // setInitOtherData, are reported with E00009.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * Sets the currency, tax and rounding settings from the initial data.
     * @param map initial data
     */
    protected void setInitOtherData(Map<String, String> map) {
        // Base currency code used to decide which rows need rate conversion.
        baseCurrencyCode = Util.avoidNull(map.get("BASE_CURRENCY"));
        // DEC_KETA is parsed with Integer.parseInt; a value that is not an integer throws
        // NumberFormatException, which initCtrlValue's catch reports.
        baseCurrencyCodeDigit = Integer.parseInt(Util.avoidNull(map.get("DEC_KETA")));

        // The row-currency digits start equal to the base-currency digits until a currency lookup
        // changes them.
        rowCurrencyCurDigit = Integer.parseInt(Util.avoidNull(map.get("DEC_KETA")));
        taxRate = "0.0"; // Tax rate:0.0
        taxKbn = "2"; // Tax class 2.take out
        usKbn = "0"; // US class 0.no US

        // initMap is rebuilt on every initialisation, so later resets of the detail area use the
        // latest INIT result.
        initMap = new HashMap<String, String>();
        setInitMap(map);

        // All five total fields display with the base-currency decimal digits.
        panel.numDrAmountTotal.setDecimalPoint(baseCurrencyCodeDigit); // Amount of debit summing up rounding digit
        panel.numCrAmountTotal.setDecimalPoint(baseCurrencyCodeDigit); // Amount of credit summing up rounding digit
        panel.numDrTaxExAmountTotal.setDecimalPoint(baseCurrencyCodeDigit); // Dr volume of noncustomary results summing
                                                                            // up rounding digit
        panel.numCrTaxExAmountTotal.setDecimalPoint(baseCurrencyCodeDigit); // Cr volume of noncustomary results summing
                                                                            // up rounding digit
        panel.numDiffAmount.setDecimalPoint(baseCurrencyCodeDigit); // Balance total summing up rounding digit

    }

    /**
     * Copies the initial detail values into initMap.
     * @param mapInitDetailData initial data
     */
    protected void setInitMap(Map<String, String> mapInitDetailData) {
        // Copies a fixed set of keys from the INIT result; a key the server omits is stored with a
        // null value, and readers such as checkFun and managementLostFocus look names up here.
        initMap.put("KAI_CODE", mapInitDetailData.get("KAI_CODE")); // Company code
        initMap.put("KAI_NAME_S", mapInitDetailData.get("KAI_NAME_S")); // Business company code abbreviation
        initMap.put("DEP_CODE", mapInitDetailData.get("DEP_CODE")); // Business department code
        initMap.put("DEP_NAME_S", mapInitDetailData.get("DEP_NAME_S")); // Business department code abbreviation
        initMap.put("CMP_KMK_NAME", mapInitDetailData.get("CMP_KMK_NAME")); // Company business item名稱
        initMap.put("CMP_HKM_NAME", mapInitDetailData.get("CMP_HKM_NAME")); // Company business subitem名稱
        initMap.put("CMP_UKM_NAME", mapInitDetailData.get("CMP_UKM_NAME")); // Company business auxiliary subitem名稱
        initMap.put("CMP_UKM_KBN", mapInitDetailData.get("CMP_UKM_KBN")); // Company business auxiliary subitem种类
        initMap.put("BASE_CURRENCY", mapInitDetailData.get("BASE_CURRENCY")); // 基軸通貨
        initMap.put("ZEI_KBN", mapInitDetailData.get("ZEI_KBN")); // 0.Noncustomary1.Customary
        initMap.put("KNR_KBN_1", mapInitDetailData.get("KNR_KBN_1")); // 区分１
        initMap.put("KNR_NAME_1", mapInitDetailData.get("KNR_NAME_1")); // Classify名稱１
        initMap.put("KNR_KBN_2", mapInitDetailData.get("KNR_KBN_2")); // 区分２
        initMap.put("KNR_NAME_2", mapInitDetailData.get("KNR_NAME_2")); // Classify名稱２
        initMap.put("KNR_KBN_3", mapInitDetailData.get("KNR_KBN_3")); // 区分３
        initMap.put("KNR_NAME_3", mapInitDetailData.get("KNR_NAME_3")); // Classify名稱３
        initMap.put("KNR_KBN_4", mapInitDetailData.get("KNR_KBN_4")); // 区分４
        initMap.put("KNR_NAME_4", mapInitDetailData.get("KNR_NAME_4")); // Classify名稱４
        initMap.put("KNR_KBN_5", mapInitDetailData.get("KNR_KBN_5")); // 区分５
        initMap.put("KNR_NAME_5", mapInitDetailData.get("KNR_NAME_5")); // Classify名稱５
        initMap.put("KNR_KBN_6", mapInitDetailData.get("KNR_KBN_6")); // 区分６
        initMap.put("KNR_NAME_6", mapInitDetailData.get("KNR_NAME_6")); // Classify名稱６
        initMap.put("CMP_HM_KBN_1", mapInitDetailData.get("CMP_HM_KBN_1")); // Company business管理subitem１种类
        initMap.put("CMP_HM_NAME_1", mapInitDetailData.get("CMP_HM_NAME_1")); // Company business管理subitem１名稱
        initMap.put("CMP_HM_KBN_2", mapInitDetailData.get("CMP_HM_KBN_2")); // Company business管理subitem２种类
        initMap.put("CMP_HM_NAME_2", mapInitDetailData.get("CMP_HM_NAME_2")); // Company business管理subitem２名稱
        initMap.put("CMP_HM_KBN_3", mapInitDetailData.get("CMP_HM_KBN_3")); // Company business管理subitem３种类
        initMap.put("CMP_HM_NAME_3", mapInitDetailData.get("CMP_HM_NAME_3")); // Company business管理subitem３名稱
        initMap.put("DEC_KETA", mapInitDetailData.get("DEC_KETA")); // 四捨五入桁数
        initMap.put("CMP_KISYU", mapInitDetailData.get("CMP_KISYU"));
        initMap.put("EMP_CODE", mapInitDetailData.get("EMP_CODE")); // 社員コード
    }

    /**
     * 明細初期化
     * @param map initial data
     */
    protected void initDetailData(Map<String, String> map) {
        // 社代コード
        panel.ctrlAppropriateCompany.setEnabled(true);
        // The detail company defaults to the INIT company; pushOldText records it as the old text,
        // and changedDetailCompany copies it into the item unit's search parameters.
        panel.ctrlAppropriateCompany.setEditable(true);
        panel.ctrlAppropriateCompany.setValue(Util.avoidNull(map.get("KAI_CODE")));
        panel.ctrlAppropriateCompany.setNoticeValue(Util.avoidNull(map.get("KAI_NAME_S")));
        panel.ctrlAppropriateCompany.getField().pushOldText();
        changedDetailCompany();
        // 社代部門
        panel.ctrlDetail1AppropriateDepartment.setEnabled(true);
        panel.ctrlDetail1AppropriateDepartment.setEditable(true);
        // The detail department defaults to the INIT department; changedDetailDepartment enables
        // the item unit only when both code and name are present.
        panel.ctrlDetail1AppropriateDepartment.setValue(Util.avoidNull(map.get("DEP_CODE")));
        panel.ctrlDetail1AppropriateDepartment.setNoticeValue(Util.avoidNull(map.get("DEP_NAME_S")));
        panel.ctrlDetail1AppropriateDepartment.getField().pushOldText();
        changedDetailDepartment();
        // 条件
        panel.ctrlDetailItemUnit.clearCode();
        // 行摘要コード
        panel.txtRowMemoCode.setValue("");
        // 行摘要
        panel.txtRowMemo.setEditable(true);
        // The row memo is cleared and left editable.
        panel.txtRowMemo.setValue("");
        // Entry Date
        setCalendarComponent(panel.dtOccurrenceDate, null, false);
        // 外貨ボタン
        panel.btnDetail1Currency.setEnabled(false);
        // 外貨コード
        panel.txtDetail1CurrencyCode.setEditable(true);
        // The field is made editable only while the base currency is written and is locked again,
        // so a new row starts in the base currency until a multi-currency item unlocks it.
        panel.txtDetail1CurrencyCode.setValue(Util.avoidNull(map.get("BASE_CURRENCY")));
        panel.txtDetail1CurrencyCode.setEditable(false);
        // 消費税コード
        panel.ctrlTaxDivision.setValue("");
        panel.ctrlTaxDivision.setNoticeValue("");
        // Tax code entry stays locked until changedDetailItem finds a taxable account.
        panel.ctrlTaxDivision.getButton().setEnabled(false);
        panel.ctrlTaxDivision.setEditable(false);
        // 外貨レート
        panel.numDtlRate.setValue("1.0000");
        // Base currency means a fixed rate of 1.
        panel.numDtlRate.setEditable(false);
        // 税込/税抜
        panel.rdoTaxInclusive.setEnabled(true);
        panel.rdoTaxExclusive.setEnabled(true);
        // ZEI_KBN "0" selects tax-exclusive, "1" tax-inclusive, anything else exclusive.
        String strZeiKbn = Util.avoidNull(map.get("ZEI_KBN"));
        if ("0".equals(strZeiKbn)) {
            panel.rdoTaxExclusive.setSelected(true);
        } else if ("1".equals(strZeiKbn)) {
            panel.rdoTaxInclusive.setSelected(true);
        } else {
            panel.rdoTaxExclusive.setSelected(true);
        }
        // dr/cr
        panel.rdoCredit.setEnabled(true);
        // Both side radios are enabled again, and credit is selected as the default side.
        panel.rdoDebit.setEnabled(true);
        // dr/cr default value
        panel.rdoCredit.setSelected(true);
        // 出金
        panel.numDtlInputAmount.setEditable(true);
        // The input amount is cleared and editable; tax and base amounts stay locked until
        // currency or tax processing unlocks them.
        panel.numDtlInputAmount.setValue("");

        // 税額
        panel.numDtlTaxAmount.setEditable(false);
        panel.numDtlTaxAmount.setValue("");
        // 本体金額
        panel.numDtlBaseAmount.setEditable(false);
        panel.numDtlBaseAmount.setValue("");

        // 得意先ボタン
        panel.ctrlCustomer.getButton().setEnabled(false);
        // Customer and employee entry stay locked until changedDetailItem finds an account that
        // needs them.
        panel.ctrlCustomer.setEditable(false);
        panel.ctrlCustomer.setValue("");
        panel.ctrlCustomer.setNoticeValue("");
        // 社員ボタン
        panel.ctrlEmployee.getButton().setEnabled(false);
        panel.ctrlEmployee.setEditable(false);
        panel.ctrlEmployee.setValue("");
        panel.ctrlEmployee.setNoticeValue("");

        // 分析1ボタン
        String strKnrKbn1 = Util.avoidNull(map.get("KNR_KBN_1"));
        // KNR_KBN_1 "1" shows management item 1 with KNR_NAME_1 as its button text, empty and
        // locked; "0" or any other value hides it. Items 2 to 6 below follow the same rule.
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
        // 分析2ボタン
        String strKnrKbn2 = Util.avoidNull(map.get("KNR_KBN_2"));
        // Management item 2 follows the KNR_KBN_2 setting.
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
        // 分析3ボタン
        String strKnrKbn3 = Util.avoidNull(map.get("KNR_KBN_3"));
        // Management item 3 follows the KNR_KBN_3 setting.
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
        // 分析4ボタン
        String strKnrKbn4 = Util.avoidNull(map.get("KNR_KBN_4"));
        // Management item 4 follows the KNR_KBN_4 setting.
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
        // 分析5ボタン
        String strKnrKbn5 = Util.avoidNull(map.get("KNR_KBN_5"));
        // Management item 5 follows the KNR_KBN_5 setting.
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
        // 分析6ボタン
        String strKnrKbn6 = Util.avoidNull(map.get("KNR_KBN_6"));
        // Management item 6 follows the KNR_KBN_6 setting.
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

        // 非会計明細ボタン
        panel.ctrlNonAccountingDetail.setEditableHm1(false);
        // All three H&M values are cleared and locked until an account enables them.
        panel.ctrlNonAccountingDetail.setHm1Value("");
        panel.ctrlNonAccountingDetail.setEditableHm2(false);
        panel.ctrlNonAccountingDetail.setHm2Value("");
        panel.ctrlNonAccountingDetail.setEditableHm3(false);
        panel.ctrlNonAccountingDetail.setHm3Value("");

        // convertBlankStringToZero turns a blank DEC_KETA into "0" before parsing, so a missing
        // value gives zero digits instead of an exception.
        rowCurrencyCurDigit = Integer.parseInt(convertBlankStringToZero(map.get("DEC_KETA")));
        // With taxKbn "2", getDetailData writes "2" into column 45 and the C01971 word into column
        // 10 until tax data says otherwise.
        taxRate = "0.0"; // Tax rate 0.0
        taxKbn = "2"; // Tax class 2.Noncustomary
        usKbn = "0"; // US class 0.non US
        oldOccurrenceDate = "";// 前回のユーザー記入の発生日

        // Totals are refreshed with the empty editor.
        calculateSumKin();
    }

    /**
     * 流動資金伝票入力パネルのヘッダー初期値を設定する。
     *
     * @param data
     */
    protected void initHeadData(Map data) {
        // 伝票日付の確定後でない時のみ
        if (slipDateOperationFlg != "fainaraiz") {

            // CLOSE_DATE from the INIT result becomes the default slip date; a value that cannot
            // be parsed leaves the date empty but enabled.
            try {
                // 伝票日付
                Date slipFDate = DateUtil.toYMDDate((String) data.get("CLOSE_DATE"));
                setCalendarComponent(panel.dtSlipDate, slipFDate, true);
            } catch (ParseException e) {
                // clear
                setCalendarComponent(panel.dtSlipDate, null, true);
            }

            // 伝票日付変更前の値を保持
            oldDtSlipDate = getCalendarComponentValue(panel.dtSlipDate);
        }

        // 伝票番号
        panel.ctrlSlipNumber.setEditable(false);
        // The slip number is cleared and cannot be typed; it is filled only when a slip is loaded
        // for modification.
        panel.ctrlSlipNumber.setValue("");

        // 更新回数
        panel.ctrlNumberOfSlipModify.setEditable(true);
        // A new slip starts with update count "0".
        panel.ctrlNumberOfSlipModify.setValue("0");
        panel.ctrlNumberOfSlipModify.setEditable(false);

        // ﾍｯﾀﾞ適用部門
        // Button
        panel.ctrlHeadderAppropriateDepartment.getButton().setEnabled(true);
        // TextField
        panel.ctrlHeadderAppropriateDepartment.getField().setEditable(true);
        // loginUsrDepCode and loginUsrDepNameS are kept so that processBySelKaiCode can restore
        // them when the login company is reselected, and getGlSwkHdrData sends the code as the
        // creator's department.
        loginUsrDepCode = Util.avoidNull(data.get("DEP_CODE"));
        panel.ctrlHeadderAppropriateDepartment.setValue(loginUsrDepCode);
        // Notice
        panel.ctrlHeadderAppropriateDepartment.getNotice().setEditable(false);
        // The department name is stored alongside the code for the same later restore.
        loginUsrDepNameS = (String) data.get("DEP_NAME_S");
        panel.ctrlHeadderAppropriateDepartment.setNoticeValue(loginUsrDepNameS);
        // OldValue
        panel.ctrlHeadderAppropriateDepartment.getField().pushOldText();

        // Enables the header item unit once the department has both code and name.
        changedHeaderDepartment();

        // ﾍｯﾀﾞ科目
        panel.ctrlHeaderItemUnit.clearCode();

        // ﾍｯﾀﾞ摘要
        panel.btnSlipOutLine.setEnabled(true); // Button 摘要
        // The slip memo code and text are cleared and editable.
        panel.txtSlipOutLineCode.setEditable(true); // TextField 摘要
        panel.txtSlipOutLineCode.setValue("");
        panel.txtSlipOutLine.setEditable(true); // 摘要名
        panel.txtSlipOutLine.setValue("");

        // ﾍｯﾀﾞ入金/出金
        panel.rdoCashIn.setEnabled(true);
        panel.rdoCashOut.setEnabled(true);
        // Cash-in is the default direction.
        panel.rdoCashIn.setSelected(true);// デフォルトは入金

        // ﾍｯﾀﾞ通貨
        // Button 通貨
        panel.btnHeadderCurrency.setEnabled(false);
        // TextField 通貨
        baseCurrencyCode = Util.avoidNull(data.get("BASE_CURRENCY"));
        // baseCurrencyCode is set again from BASE_CURRENCY; the header currency starts at the base
        // currency and stays locked until a multi-currency account is chosen.
        panel.txtHeadderCurrencyCode.setEditable(true);
        panel.txtHeadderCurrencyCode.setText(baseCurrencyCode);
        panel.txtHeadderCurrencyCode.setEditable(false);
        // ﾍｯﾀﾞﾚｰﾄ
        panel.numHdrRate.setValue("1.0000");
        // The header rate is fixed at 1 for the base currency.
        panel.numHdrRate.setEditable(false);

        // ﾍｯﾀﾞ入力金額
        String strHeadderInputAmountTitle = getWord("C00666");// 入力金額
        // The input amount label and both header amounts start at zero formatted with the
        // base-currency digits.
        panel.numHdrInputAmount.setLabelText(strHeadderInputAmountTitle);
        panel.numHdrInputAmount.setValue(NumberFormatUtil.formatNumber("0", baseCurrencyCodeDigit));
        panel.numHdrInputAmount.setEditable(true);
        // ﾍｯﾀﾞ基軸通貨金額
        panel.numHdrBaseAmount.setValue(NumberFormatUtil.formatNumber("0", baseCurrencyCodeDigit));
        // The base amount is locked while the header currency is the base currency.
        panel.numHdrBaseAmount.setEditable(false);

        // ﾍｯﾀﾞ証憑番号
        panel.ctrlEvidenceNumber.getField().setEditable(true);
        // The evidence number is cleared and editable.
        panel.ctrlEvidenceNumber.getField().setValue("");

        // ﾍｯﾀﾞ伝票印刷停止
        String strPrintKbn = (String) data.get("PRINT_KBN");
        // PRINT_KBN "1" shows the print-stop checkbox; "0" or anything else hides it.
        if ("0".equals(strPrintKbn)) {
            // 非表示
            panel.chkPrintSlipStop.setVisible(false);
        } else if ("1".equals(strPrintKbn)) {
            panel.chkPrintSlipStop.setVisible(true);
            panel.chkPrintSlipStop.setEnabled(true);
        } else {
            panel.chkPrintSlipStop.setVisible(false);
        }
        String strPrintDef = (String) data.get("PRINT_DEF");
        // PRINT_DEF "1" leaves the box unchecked, so settleSlip downloads the report; "0" or any
        // other value checks it and suppresses the download, even while the box is hidden.
        if ("0".equals(strPrintDef)) {
            panel.chkPrintSlipStop.setSelected(true);
        } else if ("1".equals(strPrintDef)) {
            panel.chkPrintSlipStop.setSelected(false);
        } else {
            panel.chkPrintSlipStop.setSelected(true);// default
        }

        // ﾍｯﾀﾞ決算仕訳
        String strKeiriKbn = (String) data.get("KEIRI_KBN");
        // KEIRI_KBN "0" hides the closing-entry checkbox and stage; any other value shows them,
        // unchecked and empty.
        panel.ctrlClosingAccountsStage.setValue("");
        panel.chkClosingEntry.setSelected(false);
        if ("0".equals(strKeiriKbn)) {
            panel.chkClosingEntry.setVisible(false);
            panel.ctrlClosingAccountsStage.setVisible(false);
        } else {
            panel.chkClosingEntry.setVisible(true);
            panel.ctrlClosingAccountsStage.setVisible(true);
        }
    }

    /**
     * 流動資金伝票入力パネルのヘッダーエリアを既存伝票のデータを反映させて設定する。
     *
     * @param data
     * @throws ParseException
     */
    @SuppressWarnings("unchecked")
    protected void setHeaderByModifyValue(Map data) throws ParseException {
        // Modification keeps the slip's number, update count and date and locks the cash radios so
        // the slip's direction cannot change. Copy and pattern loads clear the number and count,
        // keep the current slip date and leave the radios enabled.
        if ("modifySlip".equals(operation)) {
            // 修正時は既存の伝票番号から
            // Set SlipNo
            panel.ctrlSlipNumber.setValue(Util.avoidNull(data.get("DEN_NO")));
            // Set SlipNo Constancy
            swkDenNo = Util.avoidNull(data.get("DEN_NO"));
            // Set Count Of Number Of Slip Modify
            panel.ctrlNumberOfSlipModify.setValue(Util.avoidNull(data.get("UPD_CNT")));
            // 伝票日付
            setCalendarComponent(panel.dtSlipDate, DateUtil.toYMDDate(Util.avoidNull(data.get("DEN_DATE"))), true);
            // ヘッダー 入金 / 出金
            // 修正時は変更不可
            panel.rdoCashIn.setEnabled(false);
            // Both cash radios are locked while an existing slip is being modified.
            panel.rdoCashOut.setEnabled(false);
        } else {
            // それ以外は初期値設定用
            panel.ctrlSlipNumber.setValue("");
            // Set SlipNo Constancy
            swkDenNo = "";
            // Set Count Of Number Of Slip Modify
            panel.ctrlNumberOfSlipModify.setValue("0");
            // ヘッダー 入金 / 出金
            panel.rdoCashIn.setEnabled(true);
            // Copied slips and patterns may switch between cash-in and cash-out.
            panel.rdoCashOut.setEnabled(true);
        }
        // ﾍｯﾀﾞ適用部門
        // TextField
        panel.ctrlHeadderAppropriateDepartment.setValue(Util.avoidNull(data.get("DEP_CODE")));
        // Notice
        panel.ctrlHeadderAppropriateDepartment.setNoticeValue(Util.avoidNull(data.get("DEP_NAME_S")));
        // OldValue
        panel.ctrlHeadderAppropriateDepartment.getField().pushOldText();
        // 部門変更時の処理
        changedHeaderDepartment();

        // ﾍｯﾀﾞ摘要
        panel.txtSlipOutLineCode.setValue(Util.avoidNull(data.get("TEK_CODE"))); // TextField 摘要
        // Slip memo code and text come from TEK_CODE and TEK.
        panel.txtSlipOutLine.setValue(Util.avoidNull(data.get("TEK"))); // 摘要名

        // ヘッダー 入金 / 出金
        // Cash 表示状態
        String dataKbn = (String) data.get("DATA_KBN");
        // DATA_KBN "11" selects cash-in and "12" cash-out, running the matching handler so that
        // the label, search flags and default side follow; any other value leaves the radio
        // unchanged.
        if ("11".equals(dataKbn)) {
            // 入金
            panel.rdoCashIn.setSelected(true);
            // Applies the cash-in label, flags and default side.
            processCashIn();
        } else if ("12".equals(dataKbn)) {
            // 出金
            panel.rdoCashOut.setSelected(true);
            // Applies the cash-out label, flags and default side.
            processCashOut();
        }

        // ﾍｯﾀﾞ証憑番号
        panel.ctrlEvidenceNumber.setValue(Util.avoidNull(data.get("SEI_NO")));

        // ﾍｯﾀﾞ決算仕訳チェック
        if (panel.chkClosingEntry.isVisible()) {
            // The stored stage is applied only when closing entries are enabled: KSN_KBN "0"
            // unchecks the box, and any other value checks it and shows that value as the stage.
            String strSwkKsnKbn = (String) data.get("KSN_KBN");
            if ("0".equals(strSwkKsnKbn)) {
                panel.chkClosingEntry.setSelected(false);
                panel.ctrlClosingAccountsStage.setValue("");
            } else {
                panel.chkClosingEntry.setSelected(true);
                panel.ctrlClosingAccountsStage.setValue(strSwkKsnKbn);
            }
        }

        // 科目(科目,補助科目,内訳科目)を設定
        String kmkCode = Util.avoidNull(data.get("KMK_CODE"));
        // The account codes are written into the item unit after the department has been applied.
        String hkmCode = Util.avoidNull(data.get("HKM_CODE"));
        String ukmCode = Util.avoidNull(data.get("UKM_CODE"));
        // 科目
        panel.ctrlHeaderItemUnit.getTItemField().setEnabledButtonField(true);
        panel.ctrlHeaderItemUnit.getTItemField().setEditable(true);
        // The sub-item is written only when present, and the breakdown item only inside that
        // branch.
        panel.ctrlHeaderItemUnit.getTItemField().setValue(kmkCode);
        if (!Util.isNullOrEmpty(hkmCode)) {
            panel.ctrlHeaderItemUnit.getTSubItemField().setValue(hkmCode);
            if (!Util.isNullOrEmpty(ukmCode)) {
                panel.ctrlHeaderItemUnit.getTBreakDownItemField().setValue(ukmCode);
            }
        }

        // ﾍｯﾀﾞ通貨コード
        panel.txtHeadderCurrencyCode.setText(Util.avoidNull(data.get("CUR_CODE")));

        // ﾍｯﾀﾞﾚｰﾄ
        panel.numHdrRate.setValue(NumberFormatUtil.formatNumber(Util.avoidNull(data.get("CUR_RATE")), 4));

        // ﾍｯﾀﾞ通貨、基軸通貨金額
        int nDecKeta = Integer.parseInt(convertBlankStringToZero(data.get("DEC_KETA_HDR")));
        // 入力金額(ﾍｯﾀﾞ)
        panel.numHdrInputAmount.setValue(NumberFormatUtil.formatNumber(data.get("IN_KIN"), nDecKeta));
        // 基軸通貨
        panel.numHdrBaseAmount.setValue(NumberFormatUtil.formatNumber(Util.avoidNull(data.get("KIN")),
                baseCurrencyCodeDigit));
        // 基軸通貨の場合はﾚｰﾄ、基軸通貨金額を編集不可
        boolean bol = baseCurrencyCode.equals(Util.avoidNull(data.get("CUR_CODE")));
        // When the slip currency is the base currency, the rate and base amount are locked; for a
        // foreign currency both can be edited.
        panel.numHdrRate.setEditable(!bol);
        panel.numHdrBaseAmount.setEditable(!bol);
    }

    /**
     * 流動資金伝票入力パネルの明細エリアに既存伝票のデータを反映させてセットする。
     *
     * @param tableData
     */
    protected void setDetailByModifyValue(List tableData) {
        // The modify, copy and pattern loads all display their detail rows through setSwkDtlTable.
        setSwkDtlTable(tableData);
    }

    /**
     * ResultSetからTableにデータをセットする。
     *
     * @param tableData
     */
    @SuppressWarnings("unchecked")
    protected void setSwkDtlTable(List tableData) {
        // Each record from the server is a List whose position is the column number; it is turned
        // into a Vector<String> table row with display formatting applied per column.
        String strData = "";
        Vector<Vector> cells = new Vector();

        Iterator recordIte = tableData.iterator();
        int row = 0;
        // Set Data
        while (recordIte.hasNext()) {
            List list = (List) recordIte.next();

            // 通貨小数点以下桁数を取得
            String numberFormat = convertBlankStringToZero(list.get(75));

            // Column 75 carries the row currency's decimal digits, blank giving "0". It formats
            // the foreign-currency columns 17, 19, 20 and 44.
            Iterator dataIte = list.iterator();

            Vector<String> colum = new Vector<String>();
            int column = 0;
            while (dataIte.hasNext()) {
                // Column values are null-guarded before formatting.
                strData = Util.avoidNull(dataIte.next());
                // Column 13 is the tax rate and gets a "%" suffix when present, for example "8"
                // becomes "8%"; getSwkDtlData strips it again.
                if (column == 13) {
                    // 率(%表示)
                    strData = ("".equals(strData)) ? "" : strData + "%";
                }
                // Column 14 is formatted with the base-currency digits.
                if (column == 14) {
                    // 基軸通貨の桁数で書式化
                    strData = NumberFormatUtil.formatNumber(strData, baseCurrencyCodeDigit);
                }
                // The rate in column 16 is shown with four decimals, or stays empty.
                if (column == 16) {
                    // レート
                    strData = Util.isNullOrEmpty(strData) ? "" : NumberFormatUtil.formatNumber(strData, 4);
                }
                // The foreign debit, tax and credit amounts (17, 19, 20) use the row currency's
                // digits; empty values stay empty.
                if (column == 17 || column == 20 || column == 19) {
                    // 通貨の桁数で書式化
                    strData = ("".equals(strData)) ? "" : NumberFormatUtil.formatNumber(strData, Integer
                            .parseInt(numberFormat));
                }
                // The base-currency debit, credit and tax amounts (18, 21, 93) use the
                // base-currency digits.
                if (column == 18 || column == 21 || column == 93) {
                    // 基軸通貨の桁数で書式化
                    strData = ("".equals(strData)) ? "" : NumberFormatUtil.formatNumber(strData, baseCurrencyCodeDigit);
                }
                // Column 40 is cut to its first 10 characters and hyphens become slashes, so a
                // timestamp string turns into a slash-separated date that
                // setDetailDataByCurrentRow can parse.
                if (column == 40) {
                    // 日付(yyyy/MM/dd)
                    if (10 <= strData.length()) {
                        strData = strData.substring(0, 10);
                    }
                    strData = strData.replaceAll("-", "/");
                }
                // Column 44, the input amount, uses the row currency's digits.
                if (column == 44) {
                    // 通貨の桁数で書式化
                    strData = NumberFormatUtil.formatNumber(strData, Integer.parseInt(numberFormat));
                }
                // Column 45 decides the label in column 10, which was added earlier in the same
                // loop: "0" gives the C00337 word, "1" C00023, "2" C01971, matching what
                // getDetailData writes.
                if (column == 45) {
                    // 区分に応じて10列目の表示名を設定
                    if ("0".equals(strData)) {
                        colum.set(10, getWord("C00337"));
                    } else if ("1".equals(strData)) {
                        colum.set(10, getWord("C00023"));
                    } else if ("2".equals(strData)) {
                        colum.set(10, getWord("C01971"));
                    }
                }
                // 伝票複写時は値を空白にする
                if (column == 81 && "copySlip".equals(operation)) {
                    strData = "";
                }
                // column equals the vector's current size here, so add(column, ...) appends.
                colum.add(column, strData);
                column++;
            }

            // Rows keep the server's order.
            cells.add(row, colum);
            row++;
        }

        // 設定
        panel.setJournalDataList(cells);
    }

    /**
     * 伝票入力/修正時の「その他」の項目を初期化する。
     */
    protected void initOtherData() {
        // ボタン制御
        panel.btnNewSlip.setEnabled(true);
        // Delete-slip starts disabled and is enabled only after a slip is loaded for modification;
        // the row copy, delete and move buttons wait for a row selection.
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
        // 借方合計金額(基軸通貨)
        panel.numDrAmountTotal.setNumberValue(0);
        // 借方合計本体金額(基軸通貨)
        panel.numDrTaxExAmountTotal.setNumberValue(0);
        // 貸方合計金額(基軸通貨)
        panel.numCrAmountTotal.setNumberValue(0);
        // 貸方合計本体金額(基軸通貨)
        panel.numCrTaxExAmountTotal.setNumberValue(0);
        // 貸借差額(基軸通貨)
        panel.numDiffAmount.setNumberValue(0);

    }

    /**
     * ヘッダ部分のデータ全削除
     */
    protected void clearHeaderData() {

        // ﾍｯﾀﾞ伝票番号
        clearCtrlForTLabel(panel.ctrlSlipNumber);
        // ﾍｯﾀﾞ適用部門
        clearCtrlForTButton(panel.ctrlHeadderAppropriateDepartment);
        // ﾍｯﾀﾞ科目
        panel.ctrlHeaderItemUnit.clearCode();
        // ﾍｯﾀﾞ摘要
        clearCtrlForTText(panel.txtSlipOutLineCode);
        // ﾍｯﾀﾞ摘要名
        clearCtrlForTText(panel.txtSlipOutLine);
        // ﾍｯﾀﾞ通貨
        clearCtrlForTText(panel.txtHeadderCurrencyCode);
        // ﾍｯﾀﾞﾚｰﾄ
        clearCtrlForTLabelNum(panel.numHdrRate);
        // ﾍｯﾀﾞ入力金額
        clearCtrlForTLabelNum(panel.numHdrInputAmount);
        // ﾍｯﾀﾞ基軸通貨
        clearCtrlForTLabelNum(panel.numHdrBaseAmount);
        // ﾍｯﾀﾞ証憑番号
        clearCtrlForTLabel(panel.ctrlEvidenceNumber);

    }

    /**
     * 入力部分画面項目の情報を全削除<br>
     * (TButtonField) -> Clear()
     *
     * @param tf
     */
    protected void clearCtrlForTButton(TButtonField tf) {
        // The value is written while the field is editable and the field is then locked. Callers
        // must re-enable it; initHeadData does so for the header department.
        tf.setEditable(true);
        tf.setValue("");
        tf.setNoticeValue("");
        tf.setEditable(false);
    }

    /**
     * 入力部分画面項目の情報を全削除<br>
     * (TLabelField) → Clear()
     *
     * @param tl
     */
    protected void clearCtrlForTLabel(TLabelField tl) {
        // Same write-then-lock pattern for a label field.
        tl.setEditable(true);
        tl.setValue("");
        tl.setEditable(false);
    }

    /**
     * 入力部分画面項目の情報を全削除<br>
     * (TLabelNumericField) → Clear()
     *
     * @param tln
     */
    protected void clearCtrlForTLabelNum(TLabelNumericField tln) {
        // Same write-then-lock pattern for a numeric label field.
        tln.setEditable(true);
        tln.setValue("");
        tln.setEditable(false);
    }

    /**
     * 入力部分画面項目の情報を全削除<br>
     * (TTextField) -> Clear()
     *
     * @param ttf
     */
    protected void clearCtrlForTText(TTextField ttf) {
        // Same write-then-lock pattern for a text field.
        ttf.setEditable(true);
        ttf.setValue("");
        ttf.setEditable(false);
    }

    /**
     * 全削除
     */
    protected void clearDetailData() {
        // 会社
        this.panel.ctrlAppropriateCompany.setEnabled(true);
        // The company field is re-enabled because lockComponent may have locked it for an AP/AR
        // row.
        this.panel.ctrlAppropriateCompany.setEditable(true);

        // 科目
        this.panel.ctrlDetailItemUnit.clearCode();
        // The item codes are cleared and the item field re-enabled for the same reason.
        this.panel.ctrlDetailItemUnit.getTItemField().setEnabled(true);
        this.panel.ctrlDetailItemUnit.getTItemField().setEditable(true);

        // 摘要
        this.panel.txtRowMemoCode.setValue("");
        // Row memo code and text are emptied.
        this.panel.txtRowMemo.setValue("");

        // 発生日
        setCalendarComponent(this.panel.dtOccurrenceDate, null, false);

        // 通貨
        this.panel.txtDetail1CurrencyCode.setEditable(true);
        // The currency is cleared and locked; callers such as newRowSlip and deleteRowSlip follow
        // with initDetailData, which writes the base currency back.
        this.panel.txtDetail1CurrencyCode.setValue("");
        this.panel.txtDetail1CurrencyCode.setEditable(false);

        // 税区分
        this.panel.ctrlTaxDivision.setValue("");
        // The tax code is cleared and locked.
        this.panel.ctrlTaxDivision.setEditable(false);
        this.panel.ctrlTaxDivision.setNoticeValue("");

        // ﾚｰﾄ
        this.panel.numDtlRate.setEditable(true);
        // The rate is left empty here rather than "1.0000"; initDetailData restores the fixed rate
        // afterwards.
        this.panel.numDtlRate.setValue("");
        this.panel.numDtlRate.setEditable(false);

        // 入力金額
        this.panel.numDtlInputAmount.setValue("");

        // 税額
        this.panel.numDtlTaxAmount.setEditable(true);
        // Tax and base amounts are cleared and locked.
        this.panel.numDtlTaxAmount.setValue("");
        this.panel.numDtlTaxAmount.setEditable(false);

        // 基軸通貨金額
        this.panel.numDtlBaseAmount.setEditable(true);
        // The base amount follows the same write-then-lock pattern.
        this.panel.numDtlBaseAmount.setValue("");
        this.panel.numDtlBaseAmount.setEditable(false);

        // 取引先
        this.panel.ctrlCustomer.setEditable(true);
        // The customer code is cleared and locked; its name is cleared after the lock.
        this.panel.ctrlCustomer.setValue("");
        this.panel.ctrlCustomer.setEditable(false);
        this.panel.ctrlCustomer.setNoticeValue("");

        // 社員
        this.panel.ctrlEmployee.setEditable(true);
        // The employee code and name are cleared the same way.
        this.panel.ctrlEmployee.setValue("");
        this.panel.ctrlEmployee.setEditable(false);
        this.panel.ctrlEmployee.setNoticeValue("");

        // 管理1〜6
        this.panel.ctrlManagement1.setEditable(true);
        // Management values are cleared and locked; their visibility, set by initDetailData from
        // the KNR_KBN settings, is not changed here.
        this.panel.ctrlManagement1.setValue("");
        this.panel.ctrlManagement1.setEditable(false);
        this.panel.ctrlManagement1.setNoticeValue("");

        this.panel.ctrlManagement2.setEditable(true);
        // Management item 2 follows the same pattern.
        this.panel.ctrlManagement2.setValue("");
        this.panel.ctrlManagement2.setEditable(false);
        this.panel.ctrlManagement2.setNoticeValue("");

        this.panel.ctrlManagement3.setEditable(true);
        // Management item 3 follows the same pattern.
        this.panel.ctrlManagement3.setValue("");
        this.panel.ctrlManagement3.setEditable(false);
        this.panel.ctrlManagement3.setNoticeValue("");

        this.panel.ctrlManagement4.setEditable(true);
        // Management item 4 follows the same pattern.
        this.panel.ctrlManagement4.setValue("");
        this.panel.ctrlManagement4.setEditable(false);
        this.panel.ctrlManagement4.setNoticeValue("");

        this.panel.ctrlManagement5.setEditable(true);
        // Management item 5 follows the same pattern.
        this.panel.ctrlManagement5.setValue("");
        this.panel.ctrlManagement5.setEditable(false);
        this.panel.ctrlManagement5.setNoticeValue("");

        this.panel.ctrlManagement6.setEditable(true);
        // Management item 6 follows the same pattern.
        this.panel.ctrlManagement6.setValue("");
        this.panel.ctrlManagement6.setEditable(false);
        this.panel.ctrlManagement6.setNoticeValue("");

        // HM1〜3
        this.panel.ctrlNonAccountingDetail.setEditableHm1(true);
        // Unlike the other fields, the H&M values are left editable here. After these lines
        // isSelectedZanDetail becomes false, so setDetailDataByOther may unlock the rate again,
        // and rowFlag becomes -999, meaning no selected row.
        this.panel.ctrlNonAccountingDetail.setHm1Value("");
        this.panel.ctrlNonAccountingDetail.setEditableHm2(true);
        this.panel.ctrlNonAccountingDetail.setHm2Value("");
        this.panel.ctrlNonAccountingDetail.setEditableHm3(true);
        this.panel.ctrlNonAccountingDetail.setHm3Value("");

        // 詳細情報選択行フラグOFF
        isSelectedZanDetail = false;

        // 行追加、変更時のフラグクリア
        rowFlag = -999;
    }

    /**
     * 明細情報を1行Vector形式で返します。
     *
     * @return 明細情報
     */
    protected Vector<String> getDetailData() {
        // 画面内容格納用Vector作成
        Vector<String> nowRow = new Vector<String>();
        // 0:明細_会社コード
        nowRow.add(0, panel.ctrlAppropriateCompany.getValue());
        // 1:明細_会社コード名称
        nowRow.add(1, panel.ctrlAppropriateCompany.getNoticeValue());
        // 2:明細_部門コード
        nowRow.add(2, panel.ctrlDetail1AppropriateDepartment.getValue());
        // 3:明細_部門コード名称
        nowRow.add(3, panel.ctrlDetail1AppropriateDepartment.getNoticeValue());
        // 4:明細_科目コード
        nowRow.add(4, panel.ctrlDetailItemUnit.getTItemField().getValue());
        // 5:明細_科目コード名称
        nowRow.add(5, panel.ctrlDetailItemUnit.getTItemField().getNoticeValue());
        // 6:明細_補助科目コード
        nowRow.add(6, panel.ctrlDetailItemUnit.getTSubItemField().getValue());
        // 7:明細_補助科目コード名称
        nowRow.add(7, panel.ctrlDetailItemUnit.getTSubItemField().getNoticeValue());
        // 8:明細_内訳コード
        nowRow.add(8, panel.ctrlDetailItemUnit.getTBreakDownItemField().getValue());
        // 9:明細_内訳コード名称
        nowRow.add(9, panel.ctrlDetailItemUnit.getTBreakDownItemField().getNoticeValue());
        // 10:明細_税込区分
        if ("".equals(taxKbn) || "2".equals(taxKbn)) {
            // 税区分が未設定／対象外の場合
            nowRow.add(10, getWord("C01971"));
        } else if (panel.rdoTaxExclusive.isSelected()) {
            // 税抜
            nowRow.add(10, getWord("C00337"));
        } else if (panel.rdoTaxInclusive.isSelected()) {
            // 税込
            nowRow.add(10, getWord("C00023"));
        }
        // 11:明細_税区分
        nowRow.add(11, panel.ctrlTaxDivision.getValue());
        // 12:明細_税区分名称
        nowRow.add(12, panel.ctrlTaxDivision.getNoticeValue());
        // 13:明細_税率
        if ("0.0".equals(taxRate) || Util.isNullOrEmpty(taxRate)) {
            // 0.00%の場合は、税率を設定しない
            nowRow.add(13, "");
        } else {
            // Column 13 gets the rate with a "%" suffix, for example "10.0" becomes "10.0%",
            // unless it is "0.0" or empty. taxRate is reset to "0.0" right after, so the rate
            // belongs to this one row.
            nowRow.add(13, taxRate + "%");
        }
        // 税率を初期値に戻す
        taxRate = "0.0";
        // 14:明細_基軸金額
        nowRow.add(14, NumberFormatUtil.formatNumber(panel.numDtlBaseAmount.getValue(), baseCurrencyCodeDigit));
        // 15:明細_通貨コード
        nowRow.add(15, panel.txtDetail1CurrencyCode.getValue());
        // 16:明細_レート
        if (baseCurrencyCode.equals(panel.txtDetail1CurrencyCode.getValue())) {
            // 通貨 == 基軸通貨の場合、レートを設定しない
            nowRow.add(16, "");
        } else {
            // Column 16 is empty for base-currency rows; otherwise the rate is stored without
            // commas and with four decimals.
            nowRow.add(16, NumberFormatUtil.formatNumber(panel.numDtlRate.getValue().replaceAll(",", ""),
                4));
        }
        // ==================
        // 借方の場合、
        // ==================
        if (panel.rdoDebit.isSelected()) {
            // 17:明細_借方発生(外貨)
            if (baseCurrencyCode.equals(panel.txtDetail1CurrencyCode.getValue())) {
                // 通貨 == 基軸通貨の場合、外貨を設定しない
                nowRow.add(17, "");
            } else {
                // For a debit row, column 17 holds the foreign input amount (row-currency digits,
                // empty for base currency) and column 18 the base amount; the credit columns stay
                // empty.
                nowRow.add(17,
                    NumberFormatUtil.formatNumber(panel.numDtlInputAmount.getValue(), rowCurrencyCurDigit));
            }
            // 18:明細_借方発生(邦貨)
            nowRow.add(18, NumberFormatUtil.formatNumber(panel.numDtlBaseAmount.getValue(), baseCurrencyCodeDigit));
        } else {
            // ==================
            // 借方以外の場合、
            // ==================
            // 17:明細_借方発生(外貨)
            nowRow.add(17, "");
            // 18:明細_借方発生(邦貨)
            nowRow.add(18, "");
        }
        // 19:明細_仮払税発生(外貨)
        nowRow.add(19, NumberFormatUtil.formatNumber(panel.numDtlTaxAmount.getValue(), rowCurrencyCurDigit));
        // ==================
        // 貸方の場合、
        // ==================
        if (panel.rdoCredit.isSelected()) {
            // 20:明細_貸方発生(外貨)
            if (baseCurrencyCode.equals(panel.txtDetail1CurrencyCode.getValue())) {
                // 通貨 == 基軸通貨の場合、外貨を設定しない
                nowRow.add(20, "");
            } else {
                // For a credit row, the same pair goes into columns 20 and 21; column 19 holds the
                // tax amount whichever side is selected.
                nowRow.add(20,
                    NumberFormatUtil.formatNumber(panel.numDtlInputAmount.getValue(), rowCurrencyCurDigit));
            }
            // 21:明細_貸方発生(邦貨)
            nowRow.add(21, NumberFormatUtil.formatNumber(panel.numDtlBaseAmount.getValue(), baseCurrencyCodeDigit));
        } else {
            // ==================
            // 貸方以外の場合、
            // ==================
            // 20:明細_貸方発生(外貨)
            nowRow.add(20, "");
            // 21:明細_貸方発生(邦貨)
            nowRow.add(21, "");
        }
        // 22:明細_摘要コード
        nowRow.add(22, panel.txtRowMemoCode.getValue());
        // 23:明細_摘要内容
        nowRow.add(23, panel.txtRowMemo.getText());
        // 24:明細_得意先コード
        nowRow.add(24, panel.ctrlCustomer.getValue());
        // 25:明細_得意先名称
        nowRow.add(25, panel.ctrlCustomer.getNoticeValue());
        // 26:明細_社員コード
        nowRow.add(26, panel.ctrlEmployee.getValue());
        // 27:明細_社員名称
        nowRow.add(27, panel.ctrlEmployee.getNoticeValue());
        // 28:明細_管理_1コード
        nowRow.add(28, panel.ctrlManagement1.getValue());
        // 29:明細_管理1名称
        nowRow.add(29, panel.ctrlManagement1.getNoticeValue());
        // 30:明細_管理_2コード
        nowRow.add(30, panel.ctrlManagement2.getValue());
        // 31:明細_管理2名称
        nowRow.add(31, panel.ctrlManagement2.getNoticeValue());
        // 32:明細_管理_3コード
        nowRow.add(32, panel.ctrlManagement3.getValue());
        // 33:明細_管理3名称
        nowRow.add(33, panel.ctrlManagement3.getNoticeValue());
        // 34:明細_管理_4コード
        nowRow.add(34, panel.ctrlManagement4.getValue());
        // 35:明細_管理4名称
        nowRow.add(35, panel.ctrlManagement4.getNoticeValue());
        // 36:明細_管理_5コード
        nowRow.add(36, panel.ctrlManagement5.getValue());
        // 37:明細_管理5名称
        nowRow.add(37, panel.ctrlManagement5.getNoticeValue());
        // 38:明細_管理_6コード
        nowRow.add(38, panel.ctrlManagement6.getValue());
        // 39:明細_管理6名称
        nowRow.add(39, panel.ctrlManagement6.getNoticeValue());
        // 40:明細_発生日
        nowRow.add(40, getCalendarComponentValue(panel.dtOccurrenceDate));

        // 41:H＆M1
        String hm1 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm1Value());
        // Date-type H&M items (division 3) store the calendar value through
        // getCalendarComponentHMValue, which includes hours and minutes for calendar type 5; other
        // types store the text; an empty value stores "".
        if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
            // 日付型
            nowRow.add(41, Util.isNullOrEmpty(hm1) ? "" : getCalendarComponentHMValue(panel.ctrlNonAccountingDetail.getHm1Date()));
        } else {
            // コード型
            nowRow.add(41, Util.isNullOrEmpty(hm1) ? "" : hm1);
        }
        // 42:H＆M2
        String hm2 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm2Value());
        // H&M item 2 uses the same date-or-text rule.
        if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
            // 日付型
            nowRow.add(42, Util.isNullOrEmpty(hm2) ? "" : getCalendarComponentHMValue(panel.ctrlNonAccountingDetail.getHm2Date()));
        } else {
            // コード型
            nowRow.add(42, Util.isNullOrEmpty(hm2) ? "" : hm2);
        }
        // 43:H＆M3
        String hm3 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm3Value());
        // H&M item 3 uses the same date-or-text rule.
        if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
            // 日付型
            nowRow.add(43, Util.isNullOrEmpty(hm3) ? "" : getCalendarComponentHMValue(panel.ctrlNonAccountingDetail.getHm3Date()));
        } else {
            // コード型
            nowRow.add(43, Util.isNullOrEmpty(hm3) ? "" : hm3);
        }
        // 44:明細_入力金額（外貨）
        nowRow.add(44, NumberFormatUtil.formatNumber(panel.numDtlInputAmount.getValue(), rowCurrencyCurDigit));
        // 45:税込区分
        // 課税区分が未設定／対象外の場合、対象外[2]を設定
        // 課税区分が税込の場合、税込[1]を設定
        // 課税区分が税抜の場合、税抜[0]を設定
        if ("".equals(taxKbn) || "2".equals(taxKbn)) {
            // Column 45 is "2" whenever taxKbn is blank or "2", whatever the radios say; otherwise
            // the radios decide between "0" (exclusive) and "1" (inclusive).
            nowRow.add(45, "2");
        } else if (panel.rdoTaxExclusive.isSelected()) {
            nowRow.add(45, "0");
        } else if (panel.rdoTaxInclusive.isSelected()) {
            nowRow.add(45, "1");
        }

        // A new or copied row gets fresh values in columns 46 to 89: the login company, the side
        // code, the row digits and the H&M flags, with the rest empty. A modified row copies most
        // of those columns from the stored row at rowFlag, so server-side keys such as the AP/AR
        // marks in 81 to 87 survive the edit.
        if (!"modifyRow".equals(rowOperation)) {
            // 46:明細_グループID
            nowRow.add(46, getLoginUserCompanyCode());
            // 47:明細_行ID
            nowRow.add(47, "");
            // 48:明細_設定日付
            nowRow.add(48, "");
            // 49:明細_プログラムID
            nowRow.add(49, "");
            // 50:明細_ビジネスID
            nowRow.add(50, "");
            // 51:明細_抽出項目1
            nowRow.add(51, "");
            // 52:明細_抽出項目2
            nowRow.add(52, "");
            // 53:明細_貸借区分
            if (panel.rdoDebit.isSelected()) {
                // Column 53 side code: "0" debit, "1" credit, "2" when neither radio is selected.
                nowRow.add(53, "0");
            } else if (panel.rdoCredit.isSelected()) {
                nowRow.add(53, "1");
            } else {
                nowRow.add(53, "2");
            }
            // 54:明細_１７分類コード
            nowRow.add(54, "");
            // 55:明細_３３分類コード
            nowRow.add(55, "");
            // 56:明細_勘定科目パターン
            nowRow.add(56, "");
            // 57:明細_発生日FROM
            nowRow.add(57, "");
            // 58:明細_発生日TO
            nowRow.add(58, "");
            // 59:明細_期日FROM
            nowRow.add(59, "");
            // 60:明細_期日TO
            nowRow.add(60, "");
            // 61:明細_取引No.FROM
            nowRow.add(61, "");
            // 62:明細_取引No.TO
            nowRow.add(62, "");
            // 63:明細_相手部門コードFROM
            nowRow.add(63, "");
            // 64:明細_相手部門コードTO
            nowRow.add(64, "");
            // 65:明細_科目コードFROM
            nowRow.add(65, "");
            // 66:明細_科目コードTO
            nowRow.add(66, "");
            // 67:明細_補助科目コードFROM
            nowRow.add(67, "");
            // 68:明細_補助科目コードTO
            nowRow.add(68, "");
            // 69:明細_内訳科目コードFROM
            nowRow.add(69, "");
            // 70:明細_内訳科目コードTO
            nowRow.add(70, "");
            // 71:明細_得意先
            nowRow.add(71, "");
            // 72:明細_社員
            nowRow.add(72, "");
            // 73:明細_その他
            nowRow.add(73, "");
            // 74:明細_丸め区分
            nowRow.add(74, "");
            // 75:明細_小数点位置
            nowRow.add(75, rowCurrencyCurDigit + "");
            // 76:明細_H＆M表示区分1
            // 77:明細_H＆M表示区分2
            // 78:明細_H＆M必須1
            // 79:明細_H＆M必須2
            // 80:明細_H＆M必須3
            if ("journalDictionary".equals(operation)) {
                // 仕訳辞書の場合は、H＆M必須、表示フラグをそのまま使用
                nowRow.add(76, hmFlg1);
                // In journal-dictionary mode the flags go to columns 76 to 78 and columns 79 and
                // 80 stay empty; otherwise 76 and 77 stay empty and the flags go to 78 to 80.
                // setDetailDataByCurrentRow reads them back from the same places.
                nowRow.add(77, hmFlg2);
                nowRow.add(78, hmFlg3);
                nowRow.add(79, "");
                nowRow.add(80, "");
            } else {
                // The non-dictionary layout, matching the columns read by
                // setDetailDataByCurrentRow outside journal-dictionary mode.
                nowRow.add(76, "");
                nowRow.add(77, "");
                nowRow.add(78, hmFlg1);
                nowRow.add(79, hmFlg2);
                nowRow.add(80, hmFlg3);
            }
            // 81:明細_自動転記Flag
            nowRow.add(81, "");
            // 82:明細_念書使用
            nowRow.add(82, "");
            // 83:明細_入力Flag
            nowRow.add(83, "");
            // 84:明細_標準文章コード
            nowRow.add(84, "");
            // 85:明細_HUB1_帳票種類コード
            nowRow.add(85, "");
            // 86:明細_HUB1_課税取引HUB入力Flag
            nowRow.add(86, "");
            // 87:明細_HUB1_課税区分コード
            nowRow.add(87, "");
            // 88:明細_HUB1_売上/仕入区分
            nowRow.add(88, "");
            // 89:明細_HUB1_税率
            nowRow.add(89, "");
        } else {
            // rowFlag must index an existing row here; setCurrentRowToDetail sets it from the
            // current selection together with "modifyRow", and the move buttons keep it on the
            // moved row.
            Vector cells = panel.getDs().getCells();
            Vector row = (Vector) cells.get(rowFlag);

            // 46:明細_グループID
            nowRow.add(46, Util.avoidNull(row.get(46)));
            // 47:明細_行ID
            nowRow.add(47, Util.avoidNull(row.get(47)));
            // 48:明細_設定日付
            nowRow.add(48, Util.avoidNull(row.get(48)));
            // 49:明細_プログラムID
            nowRow.add(49, Util.avoidNull(row.get(49)));
            // 50:明細_ビジネスID
            nowRow.add(50, Util.avoidNull(row.get(50)));
            // 51:明細_抽出項目1
            nowRow.add(51, Util.avoidNull(row.get(51)));
            // 52:明細_抽出項目2
            nowRow.add(52, Util.avoidNull(row.get(52)));
            // 53:明細_貸借区分
            if (panel.rdoDebit.isSelected()) {
                // The side is still taken from the radios, so a modified row can change sides.
                nowRow.add(53, "0");
            } else if (panel.rdoCredit.isSelected()) {
                nowRow.add(53, "1");
            } else {
                nowRow.add(53, "2");
            }
            // 54:明細_１７分類コード
            nowRow.add(54, Util.avoidNull(row.get(54)));
            // 55:明細_３３分類コード
            nowRow.add(55, Util.avoidNull(row.get(55)));
            // 56:明細_勘定科目パターン
            nowRow.add(56, Util.avoidNull(row.get(56)));
            // 57:明細_発生日FROM
            nowRow.add(57, Util.avoidNull(row.get(57)));
            // 58:明細_発生日TO
            nowRow.add(58, Util.avoidNull(row.get(58)));
            // 59:明細_期日FROM
            nowRow.add(59, Util.avoidNull(row.get(59)));
            // 60:明細_期日TO
            nowRow.add(60, Util.avoidNull(row.get(60)));
            // 61:明細_取引No.FROM
            nowRow.add(61, Util.avoidNull(row.get(61)));
            // 62:明細_取引No.TO
            nowRow.add(62, Util.avoidNull(row.get(62)));
            // 63:明細_相手部門コードFROM
            nowRow.add(63, Util.avoidNull(row.get(63)));
            // 64:明細_相手部門コードTO
            nowRow.add(64, Util.avoidNull(row.get(64)));
            // 65:明細_科目コードFROM
            nowRow.add(65, Util.avoidNull(row.get(65)));
            // 66:明細_科目コードTO
            nowRow.add(66, Util.avoidNull(row.get(66)));
            // 67:明細_補助科目コードFROM
            nowRow.add(67, Util.avoidNull(row.get(67)));
            // 68:明細_補助科目コードTO
            nowRow.add(68, Util.avoidNull(row.get(68)));
            // 69:明細_内訳科目コードFROM
            nowRow.add(69, Util.avoidNull(row.get(69)));
            // 70:明細_内訳科目コードTO
            nowRow.add(70, Util.avoidNull(row.get(70)));
            // 71:明細_得意先
            nowRow.add(71, Util.avoidNull(row.get(71)));
            // 72:明細_社員
            nowRow.add(72, Util.avoidNull(row.get(72)));
            // 73:明細_その他
            nowRow.add(73, Util.avoidNull(row.get(73)));
            // 74:明細_丸め区分
            nowRow.add(74, Util.avoidNull(row.get(74)));
            // 75:明細_小数点位置
            nowRow.add(75, rowCurrencyCurDigit + "");

            // 76:明細_H＆M表示区分1
            // 77:明細_H＆M表示区分2
            // 78:明細_H＆M必須1
            // 79:明細_H＆M必須2
            // 80:明細_H＆M必須3
            if ("journalDictionary".equals(operation)) {
                // 仕訳辞書の場合は、H＆M必須、表示フラグをそのまま使用
                nowRow.add(76, hmFlg1);
                // Same flag layout as for new rows.
                nowRow.add(77, hmFlg2);
                nowRow.add(78, hmFlg3);
                nowRow.add(79, "");
                nowRow.add(80, "");
            } else {
                // Non-dictionary layout for modified rows.
                nowRow.add(76, "");
                nowRow.add(77, "");
                nowRow.add(78, hmFlg1);
                nowRow.add(79, hmFlg2);
                nowRow.add(80, hmFlg3);
            }
            // 81:明細_自動転記Flag
            nowRow.add(81, Util.avoidNull(row.get(81)));
            // 82:明細_念書使用
            nowRow.add(82, Util.avoidNull(row.get(82)));
            // 83:明細_入力Flag
            nowRow.add(83, Util.avoidNull(row.get(83)));
            // 84:明細_標準文章コード
            nowRow.add(84, Util.avoidNull(row.get(84)));
            // 85:明細_HUB1_帳票種類コード
            nowRow.add(85, Util.avoidNull(row.get(85)));
            // 86:明細_HUB1_課税取引HUB入力Flag
            nowRow.add(86, Util.avoidNull(row.get(86)));
            // 87:明細_HUB1_課税区分コード
            nowRow.add(87, Util.avoidNull(row.get(87)));
            // 88:明細_HUB1_売上/仕入区分
            nowRow.add(88, Util.avoidNull(row.get(88)));
            // 89:明細_HUB1_税率
            nowRow.add(89, Util.avoidNull(row.get(89)));
        }
        // 90:明細_HUB_得意先
        nowRow.add(90, "");
        // 91:明細_HUB_社員
        nowRow.add(91, "");
        // 92:明細_HUB_その他
        nowRow.add(92, "");
        // 93:明細_消費税額（邦貨）
        nowRow.add(93, NumberFormatUtil.formatNumber(getDetailBaseTax(), baseCurrencyCodeDigit));

        // The finished row has 94 entries (0 to 93); column 93 holds the tax converted to the base
        // currency, which calculateSumKin and isZeroNumDifference add up.
        return nowRow;
    }

    /**
     * 選択中の明細データを取得する
     *
     * @return 選択中の明細行データ
     */
    protected Vector<String> getCurrentRowData() {
        // Returns the stored row vector itself from the live data, so changes to it also change
        // the table row.
        return panel.getDs().getCells().get(rowFlag);
    }

    /**
     * 合計額の算出
     */
    protected void calculateSumKin() {

        // When the header base amount overflows, both header amounts are reset to formatted zero,
        // focus moves to the input amount and no totals are recomputed.
        if (Util.isOverAmount(panel.numHdrBaseAmount.getValue())) {
            // 桁あふれが発生した場合、0を設定
            panel.numHdrInputAmount.setValue(NumberFormatUtil.formatNumber("0", baseCurrencyCodeDigit));
            panel.numHdrBaseAmount.setValue(NumberFormatUtil.formatNumber("0", baseCurrencyCodeDigit));
            panel.numHdrInputAmount.requestTextFocus();
            return;
        }
        // When the detail base amount overflows, the editor's amounts are cleared instead and the
        // totals are left as they were.
        if (Util.isOverAmount(panel.numDtlBaseAmount.getValue())) {
            // 桁あふれが発生した場合、空を設定
            panel.numDtlInputAmount.setValue("");
            panel.numDtlTaxAmount.setValue("");
            panel.numDtlBaseAmount.setValue("");
            panel.numDtlInputAmount.requestTextFocus();
            return;
        }

        // ヘッダ部から合計を取得
        BigDecimal hdrDebitTotal = BigDecimal.ZERO; // 借方計（通常）
        BigDecimal hdrCreditTotal = BigDecimal.ZERO; // 貸方計（通常）

        // The header base amount is booked on the debit side for cash-in and on the credit side
        // for cash-out.
        BigDecimal hdrBase = panel.numHdrBaseAmount.getBigDecimalValue();

        if (panel.rdoCashIn.isSelected()) {
            hdrDebitTotal = hdrDebitTotal.add(hdrBase);
        } else {
            hdrCreditTotal = hdrCreditTotal.add(hdrBase);
        }

        // 明細部から合計を取得
        BigDecimal dtlDebitTotal = BigDecimal.ZERO; // 借方計（通常）
        BigDecimal dtlDebitTaxTotal = BigDecimal.ZERO; // 借方消費税計
        BigDecimal dtlCreditTotal = BigDecimal.ZERO; // 貸方計（通常）
        BigDecimal dtlCreditTaxTotal = BigDecimal.ZERO; // 貸方消費税計

        BigDecimal dtlTaxExDr = BigDecimal.ZERO; // 税抜明細の借方消費税計
        BigDecimal dtlTaxExCr = BigDecimal.ZERO; // 税抜明細の貸方消費税計

        // The editor's values count as one extra row; its tax comes from getDetailBaseTax, which
        // may call the server to convert a foreign amount.
        BigDecimal dtlBase = panel.numDtlBaseAmount.getBigDecimalValue();
        BigDecimal dtlTax = getDetailBaseTax();

        if (panel.rdoDebit.isSelected()) {
            dtlDebitTotal = dtlDebitTotal.add(dtlBase);
            dtlDebitTaxTotal = dtlDebitTaxTotal.add(dtlTax);
        } else {
            dtlCreditTotal = dtlCreditTotal.add(dtlBase);
            dtlCreditTaxTotal = dtlCreditTaxTotal.add(dtlTax);
        }

        // When tax-inclusive is not selected, the editor's tax is also added to the tax added onto
        // that side's total.
        if (!panel.rdoTaxInclusive.isSelected()) {
            // 税込以外の場合
            if (panel.rdoDebit.isSelected()) {
                dtlTaxExDr = dtlTaxExDr.add(dtlTax);
            } else {
                dtlTaxExCr = dtlTaxExCr.add(dtlTax);
            }
        }

        // -----
        // テーブルジャーナルから合計を取得
        // -----

        // 表示しているデータを取得
        JCVectorDataSource ds = (JCVectorDataSource) panel.ssJournal.getDataSource();
        // A missing data source is treated as an empty table.
        Vector<Vector> cells = ds == null ? new Vector(0) : ds.getCells();

        int count = -1;
        // 一覧の行数だけループする

        for (Vector rowVector : cells) {
            count++;
            // In "modifyRow" mode the stored row at rowFlag is skipped, because the editor already
            // supplies its values.
            if ("modifyRow".equals(rowOperation) && count == rowFlag) {
                continue; // 修正行はスキップ
            }

            // 借方
            boolean isDebit = "0".equals(rowVector.get(53));
            // Debit rows read the base amount from column 18, other rows from column 21; column 93
            // is the base-currency tax.
            BigDecimal rowBase = DecimalUtil.toBigDecimal((String) rowVector.get(isDebit ? 18 : 21));
            BigDecimal rowBaseTax = DecimalUtil.toBigDecimal((String) rowVector.get(93));

            if (isDebit) {
                dtlDebitTotal = dtlDebitTotal.add(rowBase);
                dtlDebitTaxTotal = dtlDebitTaxTotal.add(rowBaseTax);
            } else {
                dtlCreditTotal = dtlCreditTotal.add(rowBase);
                dtlCreditTaxTotal = dtlCreditTaxTotal.add(rowBaseTax);
            }

            // 税込区分が税抜
            if ("0".equals(rowVector.get(45))) {
                // Rows with column 45 "0" (tax-exclusive) also add their tax to the side total.
                if (isDebit) {
                    dtlTaxExDr = dtlTaxExDr.add(rowBaseTax);
                } else {
                    dtlTaxExCr = dtlTaxExCr.add(rowBaseTax);
                }
            }
        }

        // 画面に設定
        panel.numDrAmountTotal.setNumberValue(hdrDebitTotal.add(dtlDebitTotal).add(dtlTaxExDr));
        // The *TaxExAmountTotal fields show each side's total tax from column 93 plus the editor,
        // whether the rows are exclusive or inclusive.
        panel.numDrTaxExAmountTotal.setNumberValue(dtlDebitTaxTotal);
        panel.numCrAmountTotal.setNumberValue(hdrCreditTotal.add(dtlCreditTotal).add(dtlTaxExCr));
        panel.numCrTaxExAmountTotal.setNumberValue(dtlCreditTaxTotal);
        // Example with an empty editor: cash-in header base 1000 and one credit row, base 900,
        // tax-exclusive, tax 90. Debit total is 1000; credit total is 900 + 90 = 990; credit tax
        // is 90; the difference is 1000 - 990 = 10.
        panel.numDiffAmount.setNumberValue(hdrDebitTotal.add(dtlDebitTotal).add(dtlTaxExDr).subtract(
            hdrCreditTotal.add(dtlCreditTotal).add(dtlTaxExCr)));
    }

    /**
     * 明細行の消費税額を邦貨に換算します。
     *
     * @return 明細行の消費税額（邦貨）
     */
    protected BigDecimal getDetailBaseTax() {
        // The tax typed in the row currency is the amount to convert.
        BigDecimal inputTax = panel.numDtlTaxAmount.getBigDecimalValue();
        // コントロールから換算に必要な値を取得
        String kaiCode = panel.ctrlAppropriateCompany.getValue(); // 会社
        // The currency and rate come from the editor.
        String curCode = panel.txtDetail1CurrencyCode.getText();// 通貨を取得
        double rate = panel.numDtlRate.getDoubleValue(); // レートを取得
        // Conversion uses the occurrence date when entered, otherwise the slip date.
        String date = DateUtil.toYMDHMSString(Util.isNullOrEmpty(panel.dtOccurrenceDate.getValue()) ? panel.dtSlipDate.getValue() : panel.dtOccurrenceDate.getValue());

        // convertForeign returns the amount unchanged for the base currency without a server call;
        // otherwise the server converts it.
        return new BigDecimal(convertForeign(inputTax.toPlainString(), rate, date, curCode, kaiCode));
    }

    /**
     * ヘッダ部科目項目変化時の処理を行う。
     *
     * @param kind 科目項目区分
     */
    protected void changedHeaderItem(String kind) {

        // 選択科目の科目情報（科目入力区分等の必要情報）
        AccountItemOutputParameter param = panel.ctrlHeaderItemUnit.getOutputParameter();

        // kind picks which of the three codes is checked for existence.
        String code = "";
        if ("KMK_CODE".equals(kind)) {
            code = panel.ctrlHeaderItemUnit.getItemCode();
        } else if ("HKM_CODE".equals(kind)) {
            code = panel.ctrlHeaderItemUnit.getSubItemCode();
        } else if ("UKM_CODE".equals(kind)) {
            code = panel.ctrlHeaderItemUnit.getBreakDownItemCode();
        }

        // A code that was entered but not found leaves everything unchanged; an empty code goes
        // on, so clearing the account resets the currency controls.
        if (!Util.isNullOrEmpty(code) && !param.isExist()) {
            return;
        }

        // 外貨使用フラグ = 有効
        if (param.isIncludeMultipleCurrencyInputFlag()) {
            // An account that allows multiple currencies unlocks the header currency button and
            // field.
            panel.btnHeadderCurrency.setEnabled(true);
            panel.txtHeadderCurrencyCode.setEditable(true);
        } else {
            // 外貨使用フラグ = 無効
            panel.btnHeadderCurrency.setEnabled(false);
            // Otherwise the header is forced to the base currency at rate 1, the base amount is
            // locked, both amounts are reformatted to base digits, and sumKin recomputes the base
            // amount and totals.
            panel.txtHeadderCurrencyCode.setText(baseCurrencyCode);
            panel.txtHeadderCurrencyCode.setEditable(false);
            // レート
            panel.numHdrRate.setNumberValue(1);
            panel.numHdrRate.setEditable(false);
            // 邦貨金額
            panel.numHdrBaseAmount.setEditable(false);

            BigDecimal inputAmount = panel.numHdrInputAmount.getBigDecimalValue();
            BigDecimal baseAmount = panel.numHdrBaseAmount.getBigDecimalValue();
            panel.numHdrInputAmount.setValue(NumberFormatUtil.formatNumber(inputAmount,
                baseCurrencyCodeDigit));
            panel.numHdrBaseAmount.setValue(NumberFormatUtil.formatNumber(baseAmount,
                baseCurrencyCodeDigit));
            sumKin();
        }

    }

	/**
	 * 明細項目変化
	 * 
	 * @param kind 明細項目変化した項目キー
	 */
	protected void changedDetailItem(String kind) {

		// IOException from the currency or tax requests below is reported with E00009.
		try {

			AccountItemOutputParameter param = panel.ctrlDetailItemUnit.getOutputParameter();
			// The existence check is skipped only when the account field is being cleared, so an
			// empty account runs through and locks every dependent field.
			if (!"KMK_CODE".equals(kind) || !panel.ctrlDetailItemUnit.getTItemField().isEmpty()) {
				if (!param.isExist()) {
					return;
				}
			}

			// 各項目入力フラグ
			// （消費税、取引先、従業員、管理1～管理6、非会計明細情報１～３、発生日）
			String strUriZeiFlg = BooleanUtil.toString(param.isIncludeSalesTaxInputFlag());
			// Each flag is turned into a string and tested against "" and "0" as "off" below.
			String strSirZeiFlg = BooleanUtil.toString(param.isIncludePurchaseTaxationInputFlag());
			String strZeiCode = param.getConsumptionTaxCode();
			String strZeiNameS = param.getConsumptionTaxAbbrName();
			String strSzeiKeiKbn = param.getconsumptionTaxDivision();
			String strTriCodeFlg = BooleanUtil.toString(param.isIncludeCustomerInputFlag());
			String strEmpCodeFlg = BooleanUtil.toString(param.isIncludeEmployeeInputFlag());
			String strKnrFlg1 = BooleanUtil.toString(param.isIncludeManagement1InputFlag());
			String strKnrFlg2 = BooleanUtil.toString(param.isIncludeManagement2InputFlag());
			String strKnrFlg3 = BooleanUtil.toString(param.isIncludeManagement3InputFlag());
			String strKnrFlg4 = BooleanUtil.toString(param.isIncludeManagement4InputFlag());
			String strKnrFlg5 = BooleanUtil.toString(param.isIncludeManagement5InputFlag());
			String strKnrFlg6 = BooleanUtil.toString(param.isIncludeManagement6InputFlag());
			String strHmFlg1 = BooleanUtil.toString(param.isIncludeNonAccountingDetail1Flag());
			String strHmFlg2 = BooleanUtil.toString(param.isIncludeNonAccountingDetail2Flag());
			String strHmFlg3 = BooleanUtil.toString(param.isIncludeNonAccountingDetail3Flag());
			String strHasFlg = BooleanUtil.toString(param.isIncludeAccrualDateInputFlag());
			String empCode = param.getEmployeeCode();
			String empNameS = param.getEmployeeAbbrName();
			// Multi-currency flag for the detail currency.
			boolean mcrFlg = param.isIncludeMultipleCurrencyInputFlag();

			// 多通貨入力
			if (mcrFlg) {
				// A multi-currency account unlocks the detail currency entry.
				panel.btnDetail1Currency.setEnabled(true);
				panel.txtDetail1CurrencyCode.setEditable(true);
			} else {
				// Otherwise the row is forced to the base currency and the rate, amounts and tax
				// are recomputed through getDetailDataByCurCode("lostCurrencyFocus").
				panel.btnDetail1Currency.setEnabled(false);
				panel.txtDetail1CurrencyCode.setEditable(false);

				// 基軸通貨をセットする
				panel.txtDetail1CurrencyCode.setValue(baseCurrencyCode);

				Map<String, String> map = getDetailDataByCurCode("lostCurrencyFocus");
				setDetailDataByOther(map);
			}

			// 消費税
			if (!"".equals(strUriZeiFlg) && !"0".equals(strUriZeiFlg)
				|| !"".equals(strSirZeiFlg) && !"0".equals(strSirZeiFlg)) {

				// Tax entry is enabled when either the sales or the purchase taxation flag is on.
				panel.ctrlTaxDivision.getButton().setEnabled(true);
				panel.ctrlTaxDivision.setEditable(true);
				// The account's default tax code is applied; when present, the tax amount is
				// recalculated through getDetailDataByCurCode("lostTaxDivisionFocus").
				if ("".equals(strZeiCode) || "".equals(strZeiNameS)) {
					panel.ctrlTaxDivision.setValue("");
					panel.ctrlTaxDivision.setNoticeValue("");
					panel.numDtlTaxAmount.setValue("");
					panel.numDtlTaxAmount.setEditable(false);
				} else {
					panel.ctrlTaxDivision.setValue(strZeiCode);
					panel.ctrlTaxDivision.setNoticeValue(strZeiNameS);
					panel.ctrlTaxDivision.getField().pushOldText();

					Map<String, String> map = getDetailDataByCurCode("lostTaxDivisionFocus");
					setDetailDataByOther(map);
				}

				// The tax amount becomes editable for division "1" with the sales flag "1" or
				// division "2" with the purchase flag "1". getDetailData only tests taxKbn against
				// "" and "2", so only the choice between "2" and not "2" affects the stored row.
				if ("1".equals(strSzeiKeiKbn) && "1".equals(strUriZeiFlg)) {
					panel.numDtlTaxAmount.setEditable(true);
					taxKbn = panel.rdoTaxInclusive.isSelected() ? "0" : "1";
				} else if ("2".equals(strSzeiKeiKbn) && "1".equals(strSirZeiFlg)) {
					panel.numDtlTaxAmount.setEditable(true);
					taxKbn = panel.rdoTaxInclusive.isSelected() ? "0" : "1";
				} else {
					taxKbn = "2";
				}

				// usKbn takes the tax division; taxCalucration returns at once while usKbn is ""
				// or "0".
				usKbn = strSzeiKeiKbn;
			} else {

				// A non-taxable account clears and locks the tax controls and marks the row as not
				// taxable.
				panel.ctrlTaxDivision.getButton().setEnabled(false);
				panel.ctrlTaxDivision.setValue("");
				panel.ctrlTaxDivision.setEditable(false);
				panel.ctrlTaxDivision.setNoticeValue("");
				panel.numDtlTaxAmount.setValue("");
				panel.numDtlTaxAmount.setEditable(false);

				taxKbn = "2";
				usKbn = "0";
			}

			// 取引先
			if ("".equals(strTriCodeFlg) || "0".equals(strTriCodeFlg)) {
				// 無
				panel.ctrlCustomer.setEditMode(false);

			} else { // 有
				// An account with a customer flag unlocks the customer field; recheckCustomer
				// clears a customer code the server no longer accepts for the new account.
				panel.ctrlCustomer.getButton().setEnabled(true);
				panel.ctrlCustomer.setEditable(true);
				recheckCustomer();
			}

			// 従業員
			if ("".equals(strEmpCodeFlg) || "0".equals(strEmpCodeFlg)) {
				// 無
				panel.ctrlEmployee.getButton().setEnabled(false);
				// An account without an employee flag clears the employee.
				panel.ctrlEmployee.setValue("");
				panel.ctrlEmployee.setEditable(false);
				panel.ctrlEmployee.setNoticeValue("");
			} else {
				// 有
				panel.ctrlEmployee.getButton().setEnabled(true);
				// With the flag, an empty employee field takes the account's default employee, and
				// an existing value is kept.
				panel.ctrlEmployee.setEditable(true);

				if (Util.isNullOrEmpty(panel.ctrlEmployee.getValue())) {
					panel.ctrlEmployee.setValue(empCode);
					panel.ctrlEmployee.setNoticeValue(empNameS);
				}
			}

			// 管理項目１
			if ("".equals(strKnrFlg1) || "0".equals(strKnrFlg1)) {
				// 無
				panel.ctrlManagement1.getButton().setEnabled(false);
				// Management items that the account does not use are cleared and locked; used
				// items are only unlocked and keep their values.
				panel.ctrlManagement1.setValue("");
				panel.ctrlManagement1.setEditable(false);
				panel.ctrlManagement1.setNoticeValue("");
			} else {
				// 有
				panel.ctrlManagement1.getButton().setEnabled(true);
				// Management item 1 is unlocked and keeps its value.
				panel.ctrlManagement1.setEditable(true);
			}

			// 管理項目2
			if ("".equals(strKnrFlg2) || "0".equals(strKnrFlg2)) {
				// 無
				panel.ctrlManagement2.getButton().setEnabled(false);
				// Management item 2 follows the same rule.
				panel.ctrlManagement2.setValue("");
				panel.ctrlManagement2.setEditable(false);
				panel.ctrlManagement2.setNoticeValue("");
			} else {
				// 有
				panel.ctrlManagement2.getButton().setEnabled(true);
				panel.ctrlManagement2.setEditable(true);
			}

			// 管理項目3
			if ("".equals(strKnrFlg3) || "0".equals(strKnrFlg3)) {
				// 無
				panel.ctrlManagement3.getButton().setEnabled(false);
				// Items 3 to 6 act on the inner field instead of the whole control.
				panel.ctrlManagement3.getField().setValue("");
				panel.ctrlManagement3.getField().setEditable(false);
				panel.ctrlManagement3.setNoticeValue("");
			} else {
				// 有
				panel.ctrlManagement3.getButton().setEnabled(true);
				panel.ctrlManagement3.getField().setEditable(true);
			}

			// 管理項目4
			if ("".equals(strKnrFlg4) || "0".equals(strKnrFlg4)) {
				// 無
				panel.ctrlManagement4.getButton().setEnabled(false);
				// Management item 4 follows the same rule.
				panel.ctrlManagement4.getField().setValue("");
				panel.ctrlManagement4.getField().setEditable(false);
				panel.ctrlManagement4.setNoticeValue("");
			} else {
				// 有
				panel.ctrlManagement4.getButton().setEnabled(true);
				panel.ctrlManagement4.getField().setEditable(true);
			}

			// 管理項目5
			if ("".equals(strKnrFlg5) || "0".equals(strKnrFlg5)) {
				// 無
				panel.ctrlManagement5.getButton().setEnabled(false);
				// Management item 5 follows the same rule.
				panel.ctrlManagement5.getField().setValue("");
				panel.ctrlManagement5.getField().setEditable(false);
				panel.ctrlManagement5.setNoticeValue("");
			} else {
				// 有
				panel.ctrlManagement5.getButton().setEnabled(true);
				panel.ctrlManagement5.getField().setEditable(true);
			}

			// 管理項目6
			if ("".equals(strKnrFlg6) || "0".equals(strKnrFlg6)) {
				// 無
				panel.ctrlManagement6.getButton().setEnabled(false);
				// Management item 6 follows the same rule.
				panel.ctrlManagement6.getField().setValue("");
				panel.ctrlManagement6.getField().setEditable(false);
				panel.ctrlManagement6.setNoticeValue("");
			} else {
				// 有
				panel.ctrlManagement6.getButton().setEnabled(true);
				panel.ctrlManagement6.getField().setEditable(true);
			}

			// 非会計情報１
			if ("".equals(strHmFlg1) || "0".equals(strHmFlg1)) {

				// 無
				panel.ctrlNonAccountingDetail.setEditableHm1(false);
				// A disabled H&M item is cleared, and its calendar is emptied and disabled when it
				// is date-type.
				panel.ctrlNonAccountingDetail.setHm1Value("");
				// 区分3：日付型
				if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
					setCalendarComponent(panel.ctrlNonAccountingDetail.getHm1Date(), null, false);
				}

			} else {

				// 有
				String hm1 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm1Value());

				// 編集可能
				panel.ctrlNonAccountingDetail.setEditableHm1(true);

				// 日付型の時のみカレンダーに値をセット
				if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
					// An enabled date-type item keeps its date but re-enables the calendar; a text
					// item gets its current text written back.
					Date date = panel.ctrlNonAccountingDetail.getHm1Date().getValue();
					setCalendarComponent(panel.ctrlNonAccountingDetail.getHm1Date(), date, true);
				} else {
					panel.ctrlNonAccountingDetail.setHm1Value(hm1);
				}
			}

			// 非会計情報２
			if ("".equals(strHmFlg2) || "0".equals(strHmFlg2)) {

				// 無
				panel.ctrlNonAccountingDetail.setEditableHm2(false);
				// H&M item 2 follows the same rules.
				panel.ctrlNonAccountingDetail.setHm2Value("");
				if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
					setCalendarComponent(panel.ctrlNonAccountingDetail.getHm2Date(), null, false);
				}

			} else {

				// 有
				String hm2 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm2Value());

				// 編集可能
				panel.ctrlNonAccountingDetail.setEditableHm2(true);

				// 日付型の時のみカレンダーに値をセット
				if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
					Date date = panel.ctrlNonAccountingDetail.getHm2Date().getValue();
					setCalendarComponent(panel.ctrlNonAccountingDetail.getHm2Date(), date, true);
				} else {
					panel.ctrlNonAccountingDetail.setHm2Value(hm2);
				}
			}

			// 非会計情報３
			if ("".equals(strHmFlg3) || "0".equals(strHmFlg3)) {

				// 無
				panel.ctrlNonAccountingDetail.setEditableHm3(false);
				// H&M item 3 follows the same rules.
				panel.ctrlNonAccountingDetail.setHm3Value("");
				if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
					setCalendarComponent(panel.ctrlNonAccountingDetail.getHm3Date(), null, false);
				}

			} else {

				// 有
				String hm3 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm3Value());

				// 編集可能
				panel.ctrlNonAccountingDetail.setEditableHm3(true);

				// 日付型の時のみカレンダーに値をセット
				if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
					Date date = panel.ctrlNonAccountingDetail.getHm3Date().getValue();
					setCalendarComponent(panel.ctrlNonAccountingDetail.getHm3Date(), date, true);
				} else {
					panel.ctrlNonAccountingDetail.setHm3Value(hm3);
				}
			}

			// 発生日
			if ("".equals(strHasFlg) || "0".equals(strHasFlg)) {

				// Without the occurrence-date flag the date is cleared and disabled; with it, the
				// current date is kept and the calendar is enabled.
				setCalendarComponent(panel.dtOccurrenceDate, null, false);

			} else {
				// 有
				Date date = panel.dtOccurrenceDate.getValue();
				setCalendarComponent(panel.dtOccurrenceDate, date, true);

			}

			// The account's H&M flags are kept so that getDetailData writes them into columns 76
			// to 80 of the settled row.
			hmFlg1 = strHmFlg1;
			hmFlg2 = strHmFlg2;
			hmFlg3 = strHmFlg3;

			// 合計金額計算
			calculateSumKin();

		} catch (IOException e) {
			// Request failures are reported against the panel with E00009.
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 取引先コードを再チェックする
	 */
	protected void recheckCustomer() {
		// Nothing to check when no customer is entered.
		String customerCode = panel.ctrlCustomer.getValue();
		if (Util.isNullOrEmpty(customerCode)) {
			return;
		}

		Map<String, String> map = findCustomer(customerCode);
		// existFlag "0" means the server rejects the code for the current account, so the customer
		// is cleared.
		if ("0".equals(map.get("existFlag"))) {
			panel.ctrlCustomer.clear();
		}
	}

	/**
	 * 通貨マスタを検索する
	 * 
	 * @param kaiCode 会社コード
	 * @param curCode 通貨コード
	 * @param date 対象日
	 * @return 通貨マスタ
	 */
	protected Map<String, String> findCurMst(String kaiCode, String curCode, String date) {

		try {

			// FIND_CURMST returns the currency master map for the company, code and date. Callers
			// treat an empty map as "no such currency"; after an IOException null is returned.
			addSendValues("FLAG", "FIND_CURMST");
			addSendValues("KAI_CODE", Util.avoidNull(kaiCode));
			addSendValues("CUR_CODE", Util.avoidNull(curCode));
			addSendValues("SLIP_DATE", date);

			if (!request(TARGET_SERVLET)) {
				errorHandler(panel.getParentFrame());
			}

			return getResult();

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
		return null;
	}

	/**
	 * 通貨関連をセットする
	 * 
	 * @param map 通貨情報
	 * @param flag ヘッダーと明細を識別
	 * @throws IOException
	 */
	protected void processCurByCurCode(Map<String, String> map, String flag) throws IOException {

		// A blank DEC_KETA gives zero decimal digits.
		String strDecKeta = Util.avoidNull(map.get("DEC_KETA"));
		// OperationFlag "" comes from typed-rate events and keeps a rate already on screen; any
		// other flag fetches the rate from the server.
		String StrOperationFlag = Util.avoidNull(map.get("OperationFlag"));
		int intDecKeta = 0;
		if (!"".equals(strDecKeta)) {
			intDecKeta = Integer.parseInt(strDecKeta);
		}

		if ("HEAD".equals(flag)) {

			// 金額のフォーマットによる変更
			String strInputAmount = Util.avoidNull(panel.numHdrInputAmount.getValue());
			// The header input amount is reformatted to the currency's digits.
			strInputAmount = NumberFormatUtil.formatNumber(strInputAmount, intDecKeta);
			panel.numHdrInputAmount.setValue(strInputAmount);

			String strKaiCode = super.getLoginUserCompanyCode();
			String strCurCode = Util.avoidNull(panel.txtHeadderCurrencyCode.getText());
			String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);

			if (!Util.isNullOrEmpty(strCurCode)) {

				String strRate = null;
				// The typed rate is kept only for the "" flag and a non-empty rate field.
				if ("".equals(StrOperationFlag) && !Util.isNullOrEmpty(panel.numHdrRate.getValue())) {
					strRate = Util.avoidNull(panel.numHdrRate.getValue());
				} else {
					strRate = getRate(strKaiCode, strCurCode, flag);
				}

				// A rate of "-1.0" means no rate was found, as does an empty detail currency
				// field; the header rate is then cleared and left editable, the base amount is
				// cleared and locked, and totals are not recomputed.
				if ("-1.0".equals(strRate) || Util.isNullOrEmpty(panel.txtDetail1CurrencyCode.getValue())) {
					panel.numHdrRate.setValue("");
					panel.numHdrRate.setEditable(true);
					panel.numHdrBaseAmount.setValue("");
					panel.numHdrBaseAmount.setEditable(false);
					return;
				}

				panel.numHdrRate.setEditable(true);
				// The rate is shown with four decimals.
				panel.numHdrRate.setValue(NumberFormatUtil.formatNumber(strRate, 4));

				// 邦貨換算額を算出する
				String strCurrencyAmount = strInputAmount.replace(",", "");
				// Only a foreign currency is converted through the server at the slip date. For
				// the base currency, the input amount with commas removed is the base amount, so
				// "1,234.5" becomes "1234.5" before formatting.
				if (!baseCurrencyCode.equals(strCurCode)) {
					// 通貨が基軸以外の場合のみ
					strCurrencyAmount = convertForeign(
						strCurrencyAmount,
						Double.valueOf(strRate),
						strSlipDate,
						strCurCode,
						strKaiCode);
				}

				// Base amount written with base digits and left editable for a foreign currency.
				panel.numHdrBaseAmount.setEditable(true);
				panel.numHdrBaseAmount.setValue(NumberFormatUtil.formatNumber(strCurrencyAmount,
					baseCurrencyCodeDigit));

				if (baseCurrencyCode.equals(strCurCode)) {
					// For the base currency, the rate and base amount are locked again.
					panel.numHdrRate.setEditable(false);
					panel.numHdrBaseAmount.setEditable(false);
				}
			}

		} else {
			// 明細の場合
			Map<String, String> mapData = getDetailDataByCurCode("showBtnCurrencyDialog");
			setDetailDataByOther(mapData);
		}

		// 合計金額計算
		calculateSumKin();
	}

	/**
	 * レートを取得する 優先順位 1.1明細通貨コードが基軸通貨の場合 2.発生日が設定されている場合 3.伝票日付
	 * 
	 * @param kaiCode
	 * @param curCode
	 * @param flag ヘッダーと明細を識別
	 * @return レート
	 */
	protected String getRate(String kaiCode, String curCode, String flag) {

		// Header rates use the slip date. Detail rates use the occurrence date when entered and
		// the slip date otherwise. The base currency always gives "1" without a request.
		String strRate = "";
		if ("HEAD".equals(flag)) {

			if (baseCurrencyCode.equals(panel.txtHeadderCurrencyCode.getText())) {
				// Header in the base currency: fixed rate.
				strRate = "1";
			} else {
				strRate = getForeignRate(kaiCode, curCode, getCalendarComponentValue(panel.dtSlipDate));
			}

		} else {
			if (baseCurrencyCode.equals(panel.txtDetail1CurrencyCode.getText())) {
				// Detail in the base currency: fixed rate.
				strRate = "1";
			} else if (!"".equals(getCalendarComponentValue(panel.dtOccurrenceDate))) {
				strRate = getForeignRate(kaiCode, curCode, getCalendarComponentValue(panel.dtOccurrenceDate));
			} else {
				strRate = getForeignRate(kaiCode, curCode, getCalendarComponentValue(panel.dtSlipDate));
			}
		}

		return strRate;
	}

	/**
	 * 外貨レートを取得する
	 * 
	 * @param kaiCode
	 * @param curCode
	 * @param date
	 * @return レート
	 */
	protected String getForeignRate(String kaiCode, String curCode, String date) {

		try {
			// FIND_RATE returns the rate under CUR_RATE; null is returned after an IOException.
			addSendValues("FLAG", "FIND_RATE");
			addSendValues("KAI_CODE", kaiCode);
			addSendValues("CUR_CODE", curCode);
			addSendValues("OCCUR_DATE", date);

			if (!request(TARGET_SERVLET)) {
				errorHandler(panel.getParentFrame());
			}

			Map<String, String> map = getResult();
			return Util.avoidNull(map.get("CUR_RATE"));

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

		return null;
	}

	/**
	 * 会社選択画面表示
	 * 
	 * @param bfield コンポーネント
	 */
	protected void envSearch(TButtonField bfield) {

		// 選択画面
		try {

			// Opens the company search for the detail company, filtered by slip date and base
			// currency.
			REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.K_KAI);

			String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
			dialog.setSlipDate(strSlipDate);
			dialog.setCurCode(baseCurrencyCode);

			// An already typed company is pre-searched.
			if (!Util.isNullOrEmpty(bfield.getValue())) {
				dialog.setCode(String.valueOf(bfield.getValue()));
				dialog.searchData(false);
			}

			dialog.show();

			if (dialog.isSettle()) {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				String[] info = dialog.getCurrencyInfo();

				// 選択値と前回チェック時コードの相違チェック
				if (bfield.getValue().equals(info[0]) && !bfield.isValueChanged()) {
					bfield.getField().requestFocus(); // フィールドにフォーカスを設定
					return;
				}

				// 選択した会社で明細を再設定する
				processBySelKaiCode(info[0]);

				// processBySelKaiCode runs initDetailData first, which puts the initMap company
				// back into the field, so the chosen code is written after it.
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
				// The item unit then searches accounts in the chosen company.
				panel.ctrlDetailItemUnit.getInputParameter().setCompanyCode(info[0]);

				// 会社の食い違い
				if (!isAppropriateCompanyReplace()) {
					// A company that the login company may not post for shows W00107; the field's
					// name and old text are cleared and the detail area is reset.
					showMessage(panel, "W00107");

					bfield.clearOldText();
					bfield.requestTextFocus();
					bfield.setNoticeValue("");

					// 会社ボタンで入力以外の明細列を初期化
					initDetailData(initMap);
				}
			}

			// Focus returns to the company field in every path except the early return above.
			bfield.getField().requestFocus(); // フィールドにフォーカスを設定

		} catch (Exception e) {
			// Dialog failures are reported with E00009.
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 選択した会社による明細の処理.
	 * 
	 * @param appropriateCompany (選択した会社)適用会社
	 */
	protected void processBySelKaiCode(String appropriateCompany) {

		// 会社ボタンで入力以外の明細列を初期化
		initDetailData(initMap);

		// The detail area is reset first so no account or amount from the previous company
		// remains.
		panel.ctrlAppropriateCompany.getButton().setEnabled(true);

		String strLoginUserKaiCode = super.getLoginUserCompanyCode();
		// For the login company the saved login department is restored; for any other company the
		// department is emptied and must be entered again.
		if (appropriateCompany.equals(strLoginUserKaiCode)) {
			// ログイン情報会社の場合
			panel.ctrlDetail1AppropriateDepartment.setEditable(true);
			panel.ctrlDetail1AppropriateDepartment.setValue(loginUsrDepCode);
			panel.ctrlDetail1AppropriateDepartment.setNoticeValue(loginUsrDepNameS);
		} else {

			// 入力部門コード　活性化
			panel.ctrlDetail1AppropriateDepartment.setEditable(true);

			// 部門CODEをクリア
			panel.ctrlDetail1AppropriateDepartment.setValue("");
			// The department name is cleared alongside the code.
			panel.ctrlDetail1AppropriateDepartment.setNoticeValue("");
		}

		// 【明細】適用部門特殊処理
		changedDetailDepartment();
	}

    protected void customerSearch(TButtonField button) {

        try {
            // Customer search is scoped by the detail company, slip date and current account
            // codes.
            REFDialogCtrl companyDialog = new REFDialogCtrl(panel
                .getParentFrame(), REFDialogCtrl.TRI_MST);
            companyDialog.setKaiCode(Util.avoidNull(panel.ctrlAppropriateCompany
                .getValue()));

            String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
            companyDialog.setSlipDate(strSlipDate);

            companyDialog.setKmkCode(Util.avoidNull(panel.ctrlDetailItemUnit
                .getItemCode()));
            companyDialog.setHkmCode(panel.ctrlDetailItemUnit.getSubItemCode());
            companyDialog.setUkmCode(panel.ctrlDetailItemUnit
                .getBreakDownItemCode());

            // An already typed customer code is pre-searched.
            if (!Util.isNullOrEmpty(button.getValue())) {
                companyDialog.setCode(String.valueOf(button.getValue()));
                companyDialog.searchData(false);
            }

            companyDialog.show();
            if (companyDialog.isSettle()) {
                panel.setCursor(Cursor
                    .getPredefinedCursor(Cursor.WAIT_CURSOR));

                String[] info = companyDialog.getCurrencyInfo();

                // The chosen code and name are written to the passed field.
                button.setValue(info[0]);
                button.setNoticeValue(info[1]);
            }
            button.getField().requestFocus();
        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
    }

    protected void empSearch(TButtonField button) {
        try {
            // Employee search is scoped by the detail company and slip date.
            REFDialogCtrl companyDialog = new REFDialogCtrl(panel
                .getParentFrame(), REFDialogCtrl.EMP_MST);
            companyDialog.setKaiCode(Util.avoidNull(panel.ctrlAppropriateCompany
                .getValue()));

            String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
            companyDialog.setSlipDate(strSlipDate);

            if (!Util.isNullOrEmpty(button.getValue())) {
                companyDialog.setCode(String.valueOf(button.getValue()));
                companyDialog.searchData(false);
            }

            companyDialog.show();
            if (companyDialog.isSettle()) {
                panel.setCursor(Cursor
                    .getPredefinedCursor(Cursor.WAIT_CURSOR));

                String[] info = companyDialog.getCurrencyInfo();

                // The chosen code and name are written to the passed field.
                button.setValue(info[0]);
                button.setNoticeValue(info[1]);
            }
            button.getField().requestFocus();
        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
    }

    protected void szeiMstSearch(TButtonField button) {
        try {
            // Tax code search is scoped by the detail company, slip date and account codes.
            REFDialogCtrl companyDialog = new REFDialogCtrl(panel
                .getParentFrame(), REFDialogCtrl.SZEI_MST);
            companyDialog.setKaiCode(Util.avoidNull(panel.ctrlAppropriateCompany
                .getValue()));

            String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
            companyDialog.setSlipDate(strSlipDate);

            companyDialog.setKmkCode(panel.ctrlDetailItemUnit.getItemCode());
            companyDialog.setHkmCode(panel.ctrlDetailItemUnit.getSubItemCode());
            companyDialog.setUkmCode(panel.ctrlDetailItemUnit
                .getBreakDownItemCode());

            if (!Util.isNullOrEmpty(button.getValue())) {
                companyDialog.setCode(String.valueOf(button.getValue()));
                companyDialog.searchData(false);
            }

            companyDialog.show();
            if (companyDialog.isSettle()) {
                panel.setCursor(Cursor
                    .getPredefinedCursor(Cursor.WAIT_CURSOR));

                String[] info = companyDialog.getCurrencyInfo();

                button.setValue(info[0]);
                button.setNoticeValue(info[1]);

                // A newly chosen tax code recomputes the tax and base amounts on the server and
                // then refreshes the totals.
                Map<String, String> map = getDetailDataByCurCode("showCtrlTaxDivisionDialog");
                setDetailDataByOther(map);
                calculateSumKin();

            }
            button.getField().requestFocus();
        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }

    }

    protected void knrMstSearch(TButtonField button, String flag) {
        try {
            REFDialogCtrl companyDialog = null;

            // The flag picks management master 1 to 6.
            if ("KNR1".equals(flag)) {
                companyDialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KNR1_MST);

            } else if ("KNR2".equals(flag)) {
                companyDialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KNR2_MST);

            } else if ("KNR3".equals(flag)) {
                companyDialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KNR3_MST);

            } else if ("KNR4".equals(flag)) {
                companyDialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KNR4_MST);

            } else if ("KNR5".equals(flag)) {
                companyDialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KNR5_MST);

            } else if ("KNR6".equals(flag)) {
                companyDialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KNR6_MST);

            }
            // Management searches are scoped by the detail company and slip date.
            companyDialog.setKaiCode(Util.avoidNull(panel.ctrlAppropriateCompany
                .getValue()));

            String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
            companyDialog.setSlipDate(strSlipDate);

            if (!Util.isNullOrEmpty(button.getValue())) {
                companyDialog.setCode(String.valueOf(button.getValue()));
                companyDialog.searchData(false);
            }

            companyDialog.show();
            if (companyDialog.isSettle()) {
                panel.setCursor(Cursor
                    .getPredefinedCursor(Cursor.WAIT_CURSOR));

                String[] info = companyDialog.getCurrencyInfo();

                // The chosen code and name are written to the passed field.
                button.setValue(info[0]);
                button.setNoticeValue(info[1]);
            }
            button.getField().requestFocus();
        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
    }

    protected void setHeadderCurrencyAmount() {

        try {
            // Recomputes the header base amount after the input amount changes.
            String strKaiCode = super.getLoginUserCompanyCode();
            String strCurCode = Util.avoidNull(panel.txtHeadderCurrencyCode
                .getText());

            String date = getCalendarComponentValue(panel.dtSlipDate);

            Map<String, String> map = findCurMst(strKaiCode, strCurCode,
                date);
            // The "" flag keeps a rate the user typed.
            map.put("OperationFlag", "");

            String strDecKeta = Util.avoidNull(map.get("DEC_KETA"));
            // Nothing is recomputed when the input amount did not change numerically; the
            // comparison also reformats the field to the currency's digits.
            if (!isValueChanged(panel.numHdrInputAmount, Util
                .avoidNullAsInt(strDecKeta))) {
                return;
            }
            // Runs the header branch of the currency processing.
            processCurByCurCode(map, "HEAD");
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    protected boolean checkFun() {
        try {
            // strCode is the word appended to item names in the "required" messages.
            String strCode = getWord("C00174");
            StringBuffer itemName = new StringBuffer();

            if (isNullOrEmptySlipDate()) {
                return false;
            }

            // checkSlipDate asks the server whether the slip date is valid for the login company;
            // "close", "fiscal" and "monthDay" set to "wrong" give W00138, W00139 and W00140.
            Map<String, String> dateMap = checkSlipDate();

            if (dateMap != null) {
                if ("wrong".equals(dateMap.get("close"))) {
                    super.showMessage(panel, "W00138");
                    panel.dtSlipDate.requestTextFocus();
                    return false;
                } else if ("wrong".equals(dateMap.get("fiscal"))) {
                    super.showMessage(panel, "W00139");
                    panel.dtSlipDate.requestTextFocus();
                    return false;
                } else if ("wrong".equals(dateMap.get("monthDay"))) {
                    super.showMessage(panel, "W00140");
                    panel.dtSlipDate.requestTextFocus();
                    return false;
                }

                // Rows whose company (column 0) differs from the login company are checked against
                // that company's calendar as well; a null answer is treated as W00138.
                Vector spreadData = panel.getDs().getCells();
                for (int count = 0; count < spreadData.size(); count++) {
                    Vector v = (Vector) spreadData.get(count);
                    String appropriateKaiCode = (String) v.get(0);

                    if (!appropriateKaiCode.equals(super
                        .getLoginUserCompanyCode())) {
                        Map<String, String> transferDateMap = checkTransferSlipDate(appropriateKaiCode);
                        if (transferDateMap == null) {
                            super.showMessage(panel, "W00138");
                            panel.dtSlipDate.requestTextFocus();
                            return false;
                        } else if ("wrong"
                            .equals(transferDateMap.get("close"))) {
                            super.showMessage(panel, "W00138");
                            panel.dtSlipDate.requestTextFocus();
                            return false;
                        } else if ("wrong".equals(transferDateMap
                            .get("fiscal"))) {
                            super.showMessage(panel, "W00139");
                            panel.dtSlipDate.requestTextFocus();
                            return false;
                        } else if ("wrong".equals(transferDateMap
                            .get("monthDay"))) {
                            super.showMessage(panel, "W00140");
                            panel.dtSlipDate.requestTextFocus();
                            return false;
                        }
                    }
                }

                // Header department is required.
                if (Util.isNullOrEmpty(panel.ctrlHeadderAppropriateDepartment
                    .getValue())) {
                    super.showMessage(panel, "I00002", "C00863");
                    panel.ctrlHeadderAppropriateDepartment.requestTextFocus();
                    return false;
                }

                // Header account is required.
                if (Util.isNullOrEmpty(panel.ctrlHeaderItemUnit.getTItemField()
                    .getValue())) {
                    super.showMessage(panel, "I00002", "C01325");
                    panel.ctrlHeaderItemUnit.getTItemField()
                        .requestTextFocus();
                    return false;
                }

                // The header sub-item is required only while its field is editable, that is, when
                // the account needs one.
                if (panel.ctrlHeaderItemUnit.getTSubItemField().isEditable()) {
                    if (Util.isNullOrEmpty(panel.ctrlHeaderItemUnit
                        .getTSubItemField().getValue())) {
                        itemName.append(Util.avoidNull(initMap
                            .get("CMP_HKM_NAME"))).append(strCode);
                        super.showMessage(panel, "I00002", itemName);
                        panel.ctrlHeaderItemUnit.getTSubItemField()
                            .requestTextFocus();
                        return false;
                    }
                }

                // The breakdown item is required only when breakdown items are in use and its
                // field is editable.
                if (isUseBreakDownItem) {
                    if (panel.ctrlHeaderItemUnit.getTBreakDownItemField()
                        .isEditable()) {
                        if (Util.isNullOrEmpty(panel.ctrlHeaderItemUnit
                            .getTBreakDownItemField().getValue())) {
                            itemName.append(Util.avoidNull(initMap
                                .get("CMP_UKM_NAME"))).append(strCode);
                            super.showMessage(panel, "I00002", itemName);
                            panel.ctrlHeaderItemUnit.getTBreakDownItemField()
                                .requestTextFocus();
                            return false;
                        }
                    }
                }

                // The slip memo text is required, not the memo code.
                if (Util.isNullOrEmpty(panel.txtSlipOutLine.getText())) {
                    super.showMessage(panel, "I00002", "C00569");
                    panel.txtSlipOutLine.requestFocus();
                    return false;
                }

                // Header currency is required.
                if (Util.isNullOrEmpty(panel.txtHeadderCurrencyCode.getText())) {
                    super.showMessage(panel, "I00002", "C00665");
                    panel.txtHeadderCurrencyCode.requestFocus();
                    return false;
                }
                // Header rate is required.
                if (Util.isNullOrEmpty(panel.numHdrRate.getValue())) {
                    super.showMessage(panel, "I00002", "C00556");
                    panel.numHdrRate.requestTextFocus();
                    return false;
                }

                // The header input amount must be present and nonzero.
                String amount = panel.numHdrInputAmount.getValue();
                if (Util.isNullOrEmpty(amount)) {
                    super.showMessage(panel, "I00002", panel.numHdrInputAmount
                        .getLabelText());
                    panel.numHdrInputAmount.requestTextFocus();
                    return false;
                }
                if (new BigDecimal(amount).compareTo(new BigDecimal(0.0)) == 0) {
                    super.showMessage(panel, "I00002", panel.numHdrInputAmount
                        .getLabelText());
                    panel.numHdrInputAmount.requestTextFocus();
                    return false;
                }

                // The base amount must be present; when it cannot be edited the message names the
                // computed amount and focus goes back to the input amount.
                amount = panel.numHdrBaseAmount.getValue();
                if (Util.isNullOrEmpty(amount)) {
                    String msgId = "C00576";
                    if (!panel.numHdrBaseAmount.isEditable()) {
                        msgId = "C00574";
                    }
                    super.showMessage(panel, "I00002", msgId);
                    if (!panel.numHdrBaseAmount.isEditable()) {
                        panel.numHdrInputAmount.requestTextFocus();
                    } else {
                        panel.numHdrBaseAmount.requestTextFocus();
                    }
                    return false;
                }
                // A zero base amount is refused as well.
                if (new BigDecimal(amount).compareTo(new BigDecimal(0.0)) == 0) {
                    super.showMessage(panel, "I00002", "C00576");
                    panel.numHdrBaseAmount.requestTextFocus();
                    return false;
                }

                // A slip needs at least one settled row; a row still in the editor does not count.
                Vector<Vector> rowData = panel.getDs().getCells();
                if (rowData.size() == 0) {
                    super.showMessage(panel, "I00002", "C01766");
                    panel.ctrlDetail1AppropriateDepartment.requestTextFocus();
                    return false;
                }
                // The debit and credit totals must balance; isZeroNumDifference uses the stored
                // rows and the header only.
                if (!isZeroNumDifference()) {
                    super.showMessage(panel, "W00121");
                    panel.ctrlDetail1AppropriateDepartment.requestTextFocus();
                    return false;
                }
                // Sum the tax amounts of the detail rows per side and check each total stays in range
                BigDecimal taxDR = BigDecimal.ZERO;
                // The tax amounts in column 19 are summed per side, skipping empty cells.
                BigDecimal taxCR = BigDecimal.ZERO;
                for (Vector cell : rowData) {
                    if (Util.isNullOrEmpty(cell.get(19))) {
                        continue;
                    }
                    if ("0".equals(cell.get(53))) {
                        taxDR = taxDR.add(new BigDecimal(((String) cell.get(19))
                            .replaceAll(",", "")));
                    } else {
                        taxCR = taxCR.add(new BigDecimal(((String) cell.get(19))
                            .replaceAll(",", "")));
                    }
                }
                // compareTo != -1 means at least MIN and != 1 means at most MAX, so both side
                // totals must lie within MIN to MAX; otherwise W00292 is shown.
                if (taxDR.compareTo(MIN) != -1 && taxDR.compareTo(MAX) != 1
                    && taxCR.compareTo(MIN) != -1 && taxCR.compareTo(MAX) != 1) {
                } else {
                    super.showMessage(panel, "W00292");
                    panel.ctrlDetail1AppropriateDepartment.requestTextFocus();
                    return false;
                }

                // Every check passed.
                return true;
            } else {
                // A null date check result (communication failure) is treated as an invalid date.
                super.showMessage(panel, "W00138");
                panel.dtSlipDate.requestTextFocus();
                return false;
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        // Exceptions are reported and count as a failed check.
        return false;

    }

    protected Map<String, String> checkSlipDate() {
        try {
            // Sends the login company and slip date, plus the closing-stage text when a closing
            // entry is selected; the result map reports each date check as "wrong" or not.
            this.addSendValues("FLAG", "checkSlipDate");
            this.addSendValues("kaiCode", super.getLoginUserCompanyCode());

            String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
            this.addSendValues("slipDate", strSlipDate);

            if (panel.chkClosingEntry.isSelected()) {
                this.addSendValues("chkClosingEntry", "1");
                this.addSendValues("numClosingAccountsStage", Util
                    .avoidNull(panel.ctrlClosingAccountsStage.getText()));

            } else {
                this.addSendValues("chkClosingEntry", "0");
            }

            this.request(TARGET_SERVLET);
            return this.getResult();

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        return null;
    }

    protected Map<String, String> checkTransferSlipDate(String appropriateKaiCode) {
        try {
            // Same check as checkSlipDate, for a row's company instead of the login company.
            this.addSendValues("FLAG", "checkSlipDate");
            this.addSendValues("kaiCode", Util.avoidNull(appropriateKaiCode));

            String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
            this.addSendValues("slipDate", strSlipDate);

            if (panel.chkClosingEntry.isSelected()) {
                this.addSendValues("chkClosingEntry", "1");
                this.addSendValues("numClosingAccountsStage", Util
                    .avoidNull(panel.ctrlClosingAccountsStage.getText()));

            } else {
                this.addSendValues("chkClosingEntry", "0");
            }

            this.request(TARGET_SERVLET);
            return this.getResult();

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        return null;
    }

	/**
	 * 決算処理の入力チェック。
	 * @return 決算処理の入力チェック結果
	 */
	protected boolean checkFunSettle() {

		// itemName is shared by the messages below; text is appended just before a return, so each
		// call shows at most one message.
		String strCode = getWord("C00174");
		StringBuffer itemName = new StringBuffer("");

		// 決算処理の入力チェック

		// 適正会社
		if (Util.isNullOrEmpty(panel.ctrlAppropriateCompany.getValue())) {
			// Detail company is required.
			super.showMessage(panel, "I00002", new Object[] { "C00604" });
			panel.ctrlAppropriateCompany.requestTextFocus();
			return false;
		}

		// 適正部門
		if (Util.isNullOrEmpty(panel.ctrlDetail1AppropriateDepartment.getValue())) {
			// Detail department is required.
			super.showMessage(panel, "I00002", new Object[] { "C00571" });
			panel.ctrlDetail1AppropriateDepartment.requestTextFocus();
			return false;
		}

		// 勘定科目
		if (Util.isNullOrEmpty(panel.ctrlDetailItemUnit.getItemCode())) {
			// Detail account is required; the message uses the company's account label from
			// initMap.
			itemName.append(Util.avoidNull(initMap.get("CMP_KMK_NAME"))).append(strCode);
			super.showMessage(panel, "I00002", new Object[] { itemName });
			panel.ctrlDetailItemUnit.getTItemField().requestTextFocus();
			return false;
		}

		// 補助科目
		if (panel.ctrlDetailItemUnit.getTSubItemField().isEditable() && Util.isNullOrEmpty(panel.ctrlDetailItemUnit.getSubItemCode())) {
			// The sub-item is required only while its field is editable.
			itemName.append(Util.avoidNull(initMap.get("CMP_HKM_NAME"))).append(strCode);
			super.showMessage(panel, "I00002", new Object[] { itemName });
			panel.ctrlDetailItemUnit.getTSubItemField().requestTextFocus();
			return false;
		}
		// 内訳科目
		if (isUseBreakDownItem && panel.ctrlDetailItemUnit.getTBreakDownItemField().isEditable()
			&& Util.isNullOrEmpty(panel.ctrlDetailItemUnit.getBreakDownItemCode())) {
			// The breakdown item is required only when in use and editable.
			itemName.append(Util.avoidNull(initMap.get("CMP_UKM_NAME"))).append(strCode);
			super.showMessage(panel, "I00002", new Object[] { itemName });
			panel.ctrlDetailItemUnit.getTBreakDownItemField().requestTextFocus();
			return false;
		}

		// 発生日付
		if (panel.dtOccurrenceDate.isEnabled() && Util.isNullOrEmpty(getCalendarComponentValue(panel.dtOccurrenceDate))) {
			// The occurrence date is required while its calendar is enabled.
			super.showMessage(panel, "W00034", new Object[] { "C00431" });
			panel.dtOccurrenceDate.requestTextFocus();
			return false;
		}

		// 通貨
		if (Util.isNullOrEmpty(panel.txtDetail1CurrencyCode.getValue())) {
			// Detail currency is required.
			super.showMessage(panel, "I00002", new Object[] { "C00665" });
			panel.txtDetail1CurrencyCode.requestFocus();
			return false;
		}
		// 通貨レート
		if (Util.isNullOrEmpty(panel.numDtlRate.getValue())) {
			// Detail rate is required.
			super.showMessage(panel, "I00002", new Object[] { "C00556" });
			panel.numDtlRate.requestTextFocus();
			return false;
		}

		// 税区分
		if (panel.ctrlTaxDivision.getButton().isEnabled() && Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
			// The tax code is required while its button is enabled.
			super.showMessage(panel, "I00002", new Object[] { "C00573" });
			panel.ctrlTaxDivision.requestTextFocus();
			return false;
		} else if (!Util.isNullOrEmpty(panel.numDtlInputAmount.getValue()) && !Util.isNullOrEmpty(panel.numDtlTaxAmount.getValue())) {
			// 入力額
			BigDecimal amount = new BigDecimal(panel.numDtlInputAmount.getValue()).abs();
			// 消費税
			BigDecimal taxamount = new BigDecimal(panel.numDtlTaxAmount.getValue()).abs();

			// 入力額が消費税以下、または同一の場合エラー
			if (amount.compareTo(taxamount) == -1 || amount.compareTo(taxamount) == 0) {
				// The absolute input amount must exceed the absolute tax: input 100 with tax 100,
				// or 90 with 100, gives W00261.
				super.showMessage(panel, "W00261", new Object[0]);
				panel.numDtlTaxAmount.requestFocus();
				return false;
			}
		}

		// 本邦通貨額
		String numJapaneseCurrencyAmount = convertBlankStringToZero(panel.numDtlBaseAmount.getValue());
		// A blank base amount counts as zero and is refused; the message and focus depend on
		// whether the field can be edited.
		if (Double.parseDouble(numJapaneseCurrencyAmount) == 0) {
			String msgId = "C00576";
			if (!panel.numDtlBaseAmount.isEditable()) {
				msgId = "C00574";
			}
			super.showMessage(panel, "I00002", new Object[] { msgId });
			if (!panel.numDtlBaseAmount.isEditable()) {
				// 入力金額
				panel.numDtlInputAmount.requestTextFocus();
			} else {
				// 本邦通貨額
				panel.numDtlBaseAmount.requestTextFocus();
			}
			return false;
		}

		// 取引先
		if (panel.ctrlCustomer.getButton().isEnabled() && Util.isNullOrEmpty(panel.ctrlCustomer.getValue())) {
			// Customer is required while its button is enabled.
			super.showMessage(panel, "I00002", new Object[] { "C00786" });
			panel.ctrlCustomer.requestTextFocus();
			return false;
		}

		// 従業員
		if (panel.ctrlEmployee.getButton().isEnabled() && Util.isNullOrEmpty(panel.ctrlEmployee.getValue())) {
			// Employee is required while its button is enabled.
			super.showMessage(panel, "I00002", new Object[] { "C00697" });
			panel.ctrlEmployee.requestTextFocus();
			return false;
		}

		// 管理1
		if (panel.ctrlManagement1.isVisible() && panel.ctrlManagement1.getButton().isEnabled()
			&& Util.isNullOrEmpty(panel.ctrlManagement1.getValue())) {
			// A visible, enabled management item must have a value; the message uses its name from
			// initMap. Items 2 to 6 follow.
			itemName.append(Util.avoidNull(initMap.get("KNR_NAME_1"))).append(strCode);
			super.showMessage(panel, "I00002", new Object[] { itemName });
			panel.ctrlManagement1.requestTextFocus();
			return false;
		}

		// 管理2
		if (panel.ctrlManagement2.isVisible() && panel.ctrlManagement2.getButton().isEnabled()
			&& Util.isNullOrEmpty(panel.ctrlManagement2.getValue())) {
			// Management item 2 follows the same rule.
			itemName.append(Util.avoidNull(initMap.get("KNR_NAME_2"))).append(strCode);
			super.showMessage(panel, "I00002", new Object[] { itemName });
			panel.ctrlManagement2.requestTextFocus();
			return false;

		}

		// 管理3
		if (panel.ctrlManagement3.isVisible() && panel.ctrlManagement3.getButton().isEnabled()
			&& Util.isNullOrEmpty(panel.ctrlManagement3.getValue())) {
			// Management item 3 follows the same rule.
			itemName.append(Util.avoidNull(initMap.get("KNR_NAME_3"))).append(strCode);
			super.showMessage(panel, "I00002", new Object[] { itemName });
			panel.ctrlManagement3.requestTextFocus();
			return false;

		}

		// 管理4
		if (panel.ctrlManagement4.isVisible() && panel.ctrlManagement4.getButton().isEnabled()
			&& Util.isNullOrEmpty(panel.ctrlManagement4.getValue())) {
			// Management item 4 follows the same rule.
			itemName.append(Util.avoidNull(initMap.get("KNR_NAME_4"))).append(strCode);
			super.showMessage(panel, "I00002", new Object[] { itemName });
			panel.ctrlManagement4.requestTextFocus();
			return false;

		}

		// 管理5
		if (panel.ctrlManagement5.isVisible() && panel.ctrlManagement5.getButton().isEnabled()
			&& Util.isNullOrEmpty(panel.ctrlManagement5.getValue())) {
			// Management item 5 follows the same rule.
			itemName.append(Util.avoidNull(initMap.get("KNR_NAME_5"))).append(strCode);
			super.showMessage(panel, "I00002", new Object[] { itemName });
			panel.ctrlManagement5.requestTextFocus();
			return false;

		}

		// 管理6
		if (panel.ctrlManagement6.isVisible() && panel.ctrlManagement6.getButton().isEnabled()
			&& Util.isNullOrEmpty(panel.ctrlManagement6.getValue())) {
			// Management item 6 follows the same rule.
			itemName.append(Util.avoidNull(initMap.get("KNR_NAME_6"))).append(strCode);
			super.showMessage(panel, "I00002", new Object[] { itemName });
			panel.ctrlManagement6.requestTextFocus();
			return false;

		}

		// Every detail check passed.
		return true;
	}

	/**
	 * 共通ロジック。新規行を加えた時、配列形の値を取る。
	 * @return 新規行を加えた時の配列形の値
	 */
	protected String[] getGlSwkHdrData() {

		// Builds the 36-element header record sent as GL_SWK_HDR; checkSlip reads indices 0, 1, 4
		// to 7, 13 and 28 from it.
		String[] glSwkHdr = new String[36];

		// Index 0 is the login company.
		glSwkHdr[0] = getLoginUserCompanyCode();
		// 伝票日付
		glSwkHdr[1] = getCalendarComponentValue(panel.dtSlipDate);
		// 伝票番号
		glSwkHdr[2] = Util.avoidNull(panel.ctrlSlipNumber.getValue());
		// Index 3 is the evidence number.
		glSwkHdr[3] = Util.avoidNull(panel.ctrlEvidenceNumber.getValue());
		// 勘定科目
		glSwkHdr[4] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTItemField().getValue());
		// Indices 4 to 6 are the header account codes, and 7 the header department.
		glSwkHdr[5] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTSubItemField().getValue());
		glSwkHdr[6] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTBreakDownItemField().getValue());
		// 適正部門
		glSwkHdr[7] = Util.avoidNull(panel.ctrlHeadderAppropriateDepartment.getValue());
		// 作成部門
		glSwkHdr[8] = "";
		// Indices 8 and 9 are sent empty.
		glSwkHdr[9] = "";
		// 本邦通貨額
		glSwkHdr[10] = getKin(panel.numHdrBaseAmount.getValue());
		// 収支区分
		if (panel.rdoCashIn.isSelected()) {
			// Index 11 is "11" for cash-in and "12" for cash-out; index 10 holds the base amount
			// with commas removed and "0" when empty.
			glSwkHdr[11] = "11";
		} else {
			glSwkHdr[11] = "12";
		}
		// 最所属
		glSwkHdr[12] = Util.avoidNull(initMap.get("DEP_CODE"));
		// 摘要番号
		glSwkHdr[13] = Util.avoidNull(panel.txtSlipOutLineCode.getText());
		// 摘要
		glSwkHdr[14] = Util.avoidNull(panel.txtSlipOutLine.getText());
		// 一括番号
		glSwkHdr[15] = "";
		// 入力締めレベル
		glSwkHdr[16] = "1";
		// 決算処理番号
		glSwkHdr[17] = "";
		// 決算処理内容
		glSwkHdr[18] = "";
		// Index 19 is the employee code from initMap, and 20 the login user's department.
		glSwkHdr[19] = initMap.get("EMP_CODE");
		// 作成者最所属
		glSwkHdr[20] = loginUsrDepCode;
		// 自動伝票作成区分
		glSwkHdr[21] = "";
		// 修正回数
		glSwkHdr[22] = "0";
		// 決算仕訳段階
		if (panel.chkClosingEntry.isSelected()) {
			// Index 23 is the closing stage text, or "0" when not a closing entry.
			glSwkHdr[23] = panel.ctrlClosingAccountsStage.getText();
		} else {
			glSwkHdr[23] = "0";
		}
		// 不動リンク区分
		glSwkHdr[24] = "";
		// 社内先区分
		glSwkHdr[25] = "";
		// 登録プログラム
		glSwkHdr[26] = programId;
		// 登録担当者ID
		glSwkHdr[27] = super.getLoginUserID();
		// 通貨コード
		glSwkHdr[28] = Util.avoidNull(panel.txtHeadderCurrencyCode.getText());
		// 通貨レート
		glSwkHdr[29] = Util.avoidNull(panel.numHdrRate.getValue());
		// 入力金額
		glSwkHdr[30] = getKin(panel.numHdrInputAmount.getValue());
		// メニュID
		glSwkHdr[31] = "GL";
		// Index 32 is the slip type: "011" for cash-in, "012" for cash-out; 28 to 30 carry
		// currency, rate and input amount.
		if (panel.rdoCashIn.isSelected()) {
			glSwkHdr[32] = "011";
		} else {
			glSwkHdr[32] = "012";
		}
		// 伝票・発生修正
		glSwkHdr[33] = Util.avoidNull(panel.ctrlNumberOfSlipModify.getValue());
		// Index 33 is the displayed update count, and 34 is "0".
		glSwkHdr[34] = "0";

		// 自動仕訳区分
		glSwkHdr[35] = "";

		return glSwkHdr;
	}

	/**
	 * 共通ロジック。新規明細行を加えた時、配列形の値を取る（ヘッダ用）
	 * @return 新規明細行を加えた時の配列形の値
	 */
	protected String[] getSwkDtlHeadData() {

		// Builds the 64-element line for the header side of the slip, appended after the body
		// lines in settleSlip.
		String[] swkDtl = new String[64];

		swkDtl[0] = getLoginUserCompanyCode();
		swkDtl[1] = getCalendarComponentValue(panel.dtSlipDate);
		swkDtl[2] = Util.avoidNull(panel.ctrlSlipNumber.getValue());
		// Indices 3 to 5 are sent empty.
		swkDtl[3] = "";
		swkDtl[4] = "";
		swkDtl[5] = "";
		// 証憑番号
		swkDtl[6] = Util.avoidNull(panel.ctrlEvidenceNumber.getField().getText());
		// 行区分
		if (panel.rdoCashIn.isSelected()) {
			// Cash-in puts the header on side "0" with data class "11" and type "011"; cash-out
			// uses "1", "12" and "012".
			swkDtl[7] = "0";
			swkDtl[31] = "11";
			swkDtl[54] = "011";
		} else {
			swkDtl[7] = "1";
			swkDtl[31] = "12";
			swkDtl[54] = "012";
		}
		// 勘定科目
		swkDtl[8] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTItemField().getValue());
		// 補助科目
		swkDtl[9] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTSubItemField().getValue());
		// 内訳科目
		swkDtl[10] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTBreakDownItemField().getValue());
		// 部門
		swkDtl[11] = Util.avoidNull(panel.ctrlHeadderAppropriateDepartment.getValue());
		// Index 12 is "2", the same not-taxable code used in row column 45.
		swkDtl[12] = "2";
		// 本邦通貨額
		swkDtl[13] = getKin(panel.numHdrBaseAmount.getValue());
		// 消費税額
		swkDtl[14] = "0";
		// 消費税コード
		swkDtl[15] = "";
		// Index 16 is "0" and index 14, the tax, is "0".
		swkDtl[16] = "0";
		// 摘要ｺｰﾄﾞ
		swkDtl[17] = Util.avoidNull(panel.txtSlipOutLineCode.getText());
		// 摘要
		swkDtl[18] = Util.avoidNull(panel.txtSlipOutLine.getText());
		// 帳簿摘要ｺｰﾄﾞ
		swkDtl[19] = "";
		// 帳簿摘要
		swkDtl[20] = "";
		// 取引先ｺｰﾄﾞ
		swkDtl[21] = "";
		// 社員ｺｰﾄﾞ
		swkDtl[22] = "";
		// 管理ｺｰﾄﾞ 1
		swkDtl[23] = "";
		// 管理ｺｰﾄﾞ 2
		swkDtl[24] = "";
		// 管理ｺｰﾄﾞ 3
		swkDtl[25] = "";
		// 管理ｺｰﾄﾞ 4
		swkDtl[26] = "";
		// 管理ｺｰﾄﾞ 5
		swkDtl[27] = "";
		// 管理ｺｰﾄﾞ 6
		swkDtl[28] = "";
		// Index 30 is "1" on this line and "0" on body lines; checkSlip reads it as SWK_AUTO_KBN.
		swkDtl[29] = "";
		// Marks this line as the one derived from the header.
		swkDtl[30] = "1";
		// 入力行数
		swkDtl[32] = "1";
		// 決算仕訳段階
		if (panel.chkClosingEntry.isSelected()) {
			swkDtl[33] = Util.avoidNull(panel.ctrlClosingAccountsStage.getText());
		} else {
			swkDtl[33] = "0";
		}
		// 対応科目、対応補助、対応内訳
		Vector<Vector<String>> cells = panel.getDs().getCells();
		Vector<String> rowData = null;

		// The counterpart account goes into 34 to 37 only when exactly one row sits on the
		// opposite side (credit rows for cash-in, debit rows for cash-out); that row's account 4,
		// sub 6, breakdown 8 and department 2 are used. With two or more such rows these fields
		// stay null.
		if (panel.rdoCashIn.isSelected()) {
			int creditCount = 0;
			int rowNum = 0;
			for (int index = 0; index < cells.size(); index++) {
				rowData = cells.get(index);
				if ("1".equals(rowData.get(53))) {
					creditCount++;
					rowNum = index;
				}
			}
			// Exactly one credit row in a cash-in slip supplies the counterpart.
			if (creditCount == 1) {
				rowData = cells.get(rowNum);
				swkDtl[34] = rowData.get(4);
				swkDtl[35] = rowData.get(6);
				swkDtl[37] = rowData.get(8);
				swkDtl[36] = rowData.get(2);
			}
		} else {
			int debitCount = 0;
			int rowNum = 0;
			for (int index = 0; index < cells.size(); index++) {
				rowData = cells.get(index);
				if ("0".equals(rowData.get(53))) {
					debitCount++;
					rowNum = index;
				}
			}
			// Exactly one debit row in a cash-out slip supplies the counterpart.
			if (debitCount == 1) {
				rowData = cells.get(rowNum);
				swkDtl[34] = rowData.get(4);
				swkDtl[35] = rowData.get(6);
				swkDtl[37] = rowData.get(8);
				swkDtl[36] = rowData.get(2);
			}
		}
		// 行摘要番号
		swkDtl[38] = rowData.get(63);
		// 仕訳明細メモ
		swkDtl[39] = "";
		// 登録プログラム
		swkDtl[40] = programId;
		// 登録担当者ID
		swkDtl[41] = getLoginUserID();
		// 会社コード
		swkDtl[42] = getLoginUserCompanyCode();
		// 通貨コード
		swkDtl[43] = Util.avoidNull(panel.txtHeadderCurrencyCode.getText());
		// 通貨レート
		swkDtl[44] = Util.avoidNull(panel.numHdrRate.getValue());
		// 入力金額
		swkDtl[45] = getKin(panel.numHdrInputAmount.getValue());
		// 不均衡修正区分
		swkDtl[46] = "0";
		// 未払伝票減額
		swkDtl[47] = "0";
		// 区分4
		swkDtl[48] = "";
		// 区分5
		swkDtl[49] = "";
		// 仕訳パターンコード
		swkDtl[50] = "";
		// ＢＳ対応科目
		swkDtl[51] = "";
		// 購買伝票番号
		swkDtl[52] = "";
		// 相殺集計区分
		swkDtl[53] = "";
		// 換算レート
		swkDtl[55] = "";
		// 消し込み番号
		swkDtl[56] = "";
		// 外貨預り金流用入金伝票番号
		swkDtl[57] = "";
		// 外貨預り金流用入金伝票行番号
		swkDtl[58] = "";

		// 会計部門コード
		swkDtl[59] = "";
		// 会計部門(資金申請のみ)
		swkDtl[60] = "";
		// 最終起票部門(資金申請のみ)
		swkDtl[61] = "";
		// 出力済み区分(資金申請のみ)
		swkDtl[62] = "";
		// 明細摘要
		swkDtl[63] = "";

		// Index 42 is the login company, and 43 to 45 the header currency, rate and input amount.
		return swkDtl;
	}

	/**
	 * 共通ロジック。新規明細行を加えた時、配列形の値を取る（明細用）
	 * @param cell 　行の値
	 * @return 新規明細行を加えた時の配列形の値
	 */
	protected String[] getSwkDtlData(Vector<String> cell) {

		// Converts one table row into a 64-element body line.
		String[] swkDtl = new String[64];

		// Indices 0 and 1 are the login company and slip date, whatever the row's own company; the
		// row company goes to index 42.
		swkDtl[0] = getLoginUserCompanyCode();
		swkDtl[1] = getCalendarComponentValue(panel.dtSlipDate);
		swkDtl[4] = "";
		// GL伝票番号
		swkDtl[5] = "";
		// 伝票番号
		swkDtl[2] = Util.avoidNull(panel.ctrlSlipNumber.getValue());
		// 伝票区分
		swkDtl[3] = "";
		// Index 6 is the header's evidence number, and 7 the row side from column 53.
		swkDtl[6] = Util.avoidNull(panel.ctrlEvidenceNumber.getField().getText());
		// 行区分
		swkDtl[7] = cell.get(53);
		// 科目コード
		swkDtl[8] = cell.get(4);
		// 補助科目コード
		swkDtl[9] = cell.get(6);
		// 内訳科目コード
		swkDtl[10] = cell.get(8);
		// 部門コード
		swkDtl[11] = cell.get(2);
		// Index 12 is the tax-inclusion code from column 45; 13 and 14 are the base amount (column
		// 14) and base tax (column 93) with commas removed.
		swkDtl[12] = cell.get(45);
		// 本邦通貨額
		swkDtl[13] = getKin(cell.get(14));
		// 消費税額
		swkDtl[14] = getKin(cell.get(93));
		// 消費税コード
		swkDtl[15] = cell.get(11);
		// 消費税率（%を除く）
		swkDtl[16] = convertBlankStringToZero(cell.get(13).replace("%", ""));
		// 摘要コード
		swkDtl[17] = cell.get(22);
		// 摘要
		String gyoTek = "";
		// An empty row memo falls back to the slip memo text.
		gyoTek = (Util.isNullOrEmpty(cell.get(23))) ? Util.avoidNull(panel.txtSlipOutLine.getText()) : cell.get(23);
		swkDtl[18] = gyoTek;
		// 帳簿摘要コード
		swkDtl[19] = cell.get(24);
		// 帳簿摘要
		swkDtl[20] = cell.get(26);
		// 取引先コード
		swkDtl[21] = cell.get(28);
		// 社員コード
		swkDtl[22] = cell.get(30);

		// 管理コード 1
		swkDtl[23] = cell.get(32);
		// 管理コード 2
		swkDtl[24] = cell.get(34);
		// 管理コード 3
		swkDtl[25] = cell.get(36);
		// 管理コード 4
		swkDtl[26] = cell.get(38);
		// 管理コード 5
		swkDtl[27] = cell.get(41);
		// 管理コード 6
		swkDtl[28] = cell.get(42);
		// Indices 19 and 20 carry the customer (column 24) and employee (column 26) codes, 21 to
		// 26 the management codes from columns 28 to 38, and 27 to 29 the H&M values from columns
		// 41 to 43.
		swkDtl[29] = cell.get(43);
		// Body lines get "0" at index 30.
		swkDtl[30] = "0";
		// Data class and slip type follow the cash radio, as on the header line.
		if (panel.rdoCashIn.isSelected()) {
			swkDtl[31] = "11";
			swkDtl[54] = "011";
		} else {
			swkDtl[31] = "12";
			swkDtl[54] = "012";
		}
		// 入力行数
		swkDtl[32] = "1";
		// 決算仕訳段階
		if (panel.chkClosingEntry.isSelected()) {
			swkDtl[33] = Util.avoidNull(panel.ctrlClosingAccountsStage.getText());
		} else {
			swkDtl[33] = "0";
		}
		// Counterpart for a debit row: the single credit row when there is exactly one and the
		// slip is not cash-out, or the header account when there are no credit rows. Credit rows
		// mirror this. Example: a cash-in slip with two credit rows and no debit rows gives each
		// credit row the header account and department.
		Vector<Vector<String>> cells = panel.getDs().getCells();
		Vector<String> rowData = null;
		if ("0".equals(cell.get(53))) {
			int creditCount = 0;
			int rowNum = 0;
			for (int index = 0; index < cells.size(); index++) {
				rowData = cells.get(index);
				if ("1".equals(rowData.get(53))) {
					creditCount++;
					rowNum = index;
				}
			}
			// One credit row, and the slip is not cash-out: use it.
			if (creditCount == 1 && !panel.rdoCashOut.isSelected()) {
				rowData = cells.get(rowNum);
				swkDtl[34] = rowData.get(4);
				swkDtl[35] = rowData.get(6);
				swkDtl[37] = rowData.get(8);
				swkDtl[36] = rowData.get(2);
			}
			// No credit rows: the header account and department are the counterpart.
			if (creditCount == 0) {
				swkDtl[34] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTItemField().getValue());
				swkDtl[35] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTSubItemField().getValue());
				swkDtl[36] = Util.avoidNull(panel.ctrlHeadderAppropriateDepartment.getValue());
				swkDtl[37] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTBreakDownItemField().getValue());
			}
		} else if ("1".equals(cell.get(53))) {
			int debitCount = 0;
			int rowNum = 0;
			for (int index = 0; index < cells.size(); index++) {
				rowData = cells.get(index);
				if ("0".equals(rowData.get(53))) {
					debitCount++;
					rowNum = index;
				}
			}
			// One debit row, and the slip is not cash-in: use it.
			if (debitCount == 1 && !panel.rdoCashIn.isSelected()) {
				rowData = cells.get(rowNum);
				swkDtl[34] = rowData.get(4);
				swkDtl[35] = rowData.get(6);
				swkDtl[37] = rowData.get(8);
				swkDtl[36] = rowData.get(2);
			}
			// No debit rows: the header account and department are the counterpart.
			if (debitCount == 0) {
				swkDtl[34] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTItemField().getValue());
				swkDtl[35] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTSubItemField().getValue());
				swkDtl[37] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTBreakDownItemField().getValue());
				swkDtl[36] = Util.avoidNull(panel.ctrlHeadderAppropriateDepartment.getValue());
			}
		}

		// 行摘要番号
		swkDtl[38] = cell.get(63);
		// 仕訳明細メモ
		swkDtl[39] = "";
		// 登録プログラム
		swkDtl[40] = programId;
		// 登録担当者ID
		swkDtl[41] = getLoginUserID();
		// 会社コード
		swkDtl[42] = cell.get(0);
		// 通貨コード
		swkDtl[43] = cell.get(15);
		// 通貨レート
		swkDtl[44] = "".equals(cell.get(16)) ? "1" : cell.get(16).replaceAll(",", "");
		// 入力金額
		swkDtl[45] = getKin(cell.get(44));
		// 不均衡修正区分
		swkDtl[46] = "0";
		// Index 47 is the foreign tax amount from column 19, and 53 the occurrence date from
		// column 40, which checkSlip reads as HAS_DATE; 55 to 63 carry columns 81 to 89.
		swkDtl[47] = getKin(cell.get(19));
		// 区分4
		swkDtl[48] = "";
		// 区分5
		swkDtl[49] = "";
		// 仕訳パターンコード
		swkDtl[50] = "";
		// ＢＳ対応科目
		swkDtl[51] = "";
		// 購買伝票番号
		swkDtl[52] = "";
		// 相殺集計区分
		swkDtl[53] = cell.get(40);
		// 換算レート
		swkDtl[55] = cell.get(81);
		// 消し込み番号
		swkDtl[56] = cell.get(82);
		// 外貨預り金流用入金伝票番号
		swkDtl[57] = cell.get(83);
		// 外貨預り金流用入金伝票行番号
		swkDtl[58] = cell.get(84);

		// 会計部門コード
		swkDtl[59] = cell.get(85);
		// 会計部門(資金申請のみ)
		swkDtl[60] = cell.get(86);
		// 最終起票部門(資金申請のみ)
		swkDtl[61] = cell.get(87);
		// 出力済み区分(資金申請のみ)
		swkDtl[62] = cell.get(88);
		// 明細摘要
		swkDtl[63] = cell.get(89);

		// Index 44 is the rate with commas removed, or "1" when column 16 is empty.
		return swkDtl;
	}

    /**
     * 空文字を"0"に変換します
     *
     * @param obj 対象値
     * @return 変換後の文字列
     */
    protected String convertBlankStringToZero(Object obj) {
        // A null or empty input becomes "0", so callers can parse digits or amounts without a
        // blank check.
        if ("".equals(Util.avoidNull(obj))) {
            return "0";
        }
        return Util.avoidNull(obj);
    }

    /**
     * 金額文字列からカンマを取り除きます。未入力の場合は"0"
     *
     * @param kin 金額
     * @return 金額
     */
    protected String getKin(String kin) {
        // Removes thousands separators and turns empty or null into "0", for example "1,234.50"
        // becomes "1234.50".
        return Util.isNullOrEmpty(kin) ? "0" : kin.replace(",", "");
    }

    /**
     * 計上会社フォーカスロス
     *
     * @param bfield TButtonField
     * @return boolean
     */
    protected boolean appropriateCompanyFocusLost(TButtonField bfield) {
        // 会社コード
        String kaiCode = bfield.getValue();
        // An empty company only resets the detail area.
        if (!Util.isNullOrEmpty(kaiCode)) {
            // 環境設定マスタの情報を取得
            Map<String, String> map = getEnvMstInfo(kaiCode, baseCurrencyCode);
            // FIND_ENVMST existFlag "0" means an unknown company and shows W00081. Otherwise
            // initDetailData, which puts the initMap company back, runs first, and the typed
            // company is written back afterwards.
            if (!"0".equals(map.get("existFlag"))) {
                initDetailData(initMap);
                bfield.setValue(kaiCode);
                bfield.setNoticeValue(Util.avoidNull(map.get("KAI_NAME_S")));
                panel.ctrlDetailItemUnit.getInputParameter().setCompanyCode(kaiCode);

                // ログイン会社以外の場合、明細部門をクリア
                if (!getLoginUserCompanyCode().equals(kaiCode)) {
                    // For a company other than the login company, the default department does not
                    // apply and is cleared.
                    panel.ctrlDetail1AppropriateDepartment.setValue("");
                    panel.ctrlDetail1AppropriateDepartment.setNoticeValue("");
                }

                // A company the login company may not post for is refused with W00107 and the
                // detail area is reset.
                if (!isAppropriateCompanyReplace()) {
                    showMessage(panel, "W00107", new Object[0]);
                    bfield.clearOldText();
                    bfield.requestTextFocus();
                    bfield.setNoticeValue("");
                    initDetailData(initMap);
                }
                // Re-evaluates whether the item unit can be used with the current department.
                changedDetailDepartment();
            } else {
                showMessage(panel, "W00081", new Object[]{"C00570"});
                bfield.clearOldText();
                initDetailData(initMap);
                bfield.requestTextFocus();
            }
        } else {
            // Empty company: the detail area goes back to its defaults.
            initDetailData(initMap);
        }

        // 合計金額・貸借差額を計算します
        calculateSumKin();
        // The method returns true on every path, including the ones that showed a message.
        return true;
    }

    /**
     * 環境設定マスタの情報を取得
     *
     * @param kaiCode 会社コード
     * @param currencyCode 通貨コード
     * @return Map
     */
    protected Map<String, String> getEnvMstInfo(String kaiCode, String currencyCode) {
        try {
            // FIND_ENVMST checks the company for the slip date and the given currency; the result
            // carries existFlag and KAI_NAME_S.
            addSendValues("FLAG", "FIND_ENVMST");
            addSendValues("SLIP_DATE", getCalendarComponentValue(panel.dtSlipDate));
            addSendValues("KAI_CODE", kaiCode);
            addSendValues("CUR_CODE", currencyCode);

            if (!request(TARGET_SERVLET)) {
                errorHandler(panel.getParentFrame());
            }
            return getResult();
        } catch (IOException ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
        return null;
    }

    /**
     * ヘッダ部の部門コードのチェック
     *
     * @param bfield TButtonField
     * @return boolean
     */
    protected boolean headderAppropriateDepartmentLostFocus(TButtonField bfield) {
        // 部門コード
        String strDepCode = bfield.getValue();
        // An empty department clears the name and the old text instead of querying.
        if (!Util.isNullOrEmpty(strDepCode)) {

            // 部門マスタの情報を取得
            Map<String, String> existsDepartment = getBmnMstInfo(super.getLoginUserCompanyCode(),
                                                              strDepCode);
            // existFlag "0" means unknown department: W00081 is shown, the name is cleared, and
            // the item unit is disabled through changedHeaderDepartment.
            if ("0".equals(existsDepartment.get("existFlag"))) {
                showMessage(panel, "W00081", new Object[]{"C00571"});
                bfield.clearOldText();
                bfield.setNoticeValue("");
                bfield.requestTextFocus();
                changedHeaderDepartment();
                return false;
            } else {
                bfield.setNoticeValue(Util.avoidNull(existsDepartment
                                                             .get("DEP_NAME_S")));
            }

        } else {
            bfield.setNoticeValue("");
            bfield.clearOldText();
        }

        // A found department enables the header item unit.
        changedHeaderDepartment();
        return true;
    }

    /**
     * 消費税を計算します
     */
    protected void taxCalucration() {
        try {
            // Tax is recalculated only when usKbn marks a taxable division.
            if ("".equals(usKbn) || "0".equals(usKbn)) {
                // 0・空:未使用
                return;
            }

            // 伝票日付、会社が入力されている場合
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {

                // 明細税区分
                if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {

                    // 行通貨の変更の共通処理
                    Map<String, String> getInfoMap = getDetailDataByCurCode(
                            "changeTaxKeisan");

                    // 各明細情報を処理する。
                    setDetailDataByOther(getInfoMap);

                } else { // 明細税区分

                    // A taxable row without a tax code gets tax "0", locked.
                    panel.numDtlTaxAmount.setValue("0");
                    panel.numDtlTaxAmount.setEditable(false);
                }
                // 合計金額・貸借差額を計算します
                calculateSumKin();
            }
        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
    }



    /**
     * ヘッダー部の部門属性が変更された場合に呼び出します
     */
    protected void changedHeaderDepartment() {
        // An empty header department disables the header item unit. A code with a name sets the
        // unit's department and enables it. A code without a name leaves the unit as it was.
        String depCode = panel.ctrlHeadderAppropriateDepartment.getValue();
        String depName = panel.ctrlHeadderAppropriateDepartment
                .getNoticeValue();
        if (Util.isNullOrEmpty(depCode)) {
            panel.ctrlHeaderItemUnit.setEditMode(false);
        } else {
            if (!Util.isNullOrEmpty(depName)) {
                // 部門コードを設定
                panel.ctrlHeaderItemUnit.setDepartmentCode(depCode);
                if (!panel.ctrlHeaderItemUnit.isEditable()) {
                    panel.ctrlHeaderItemUnit.setEditMode(true);
                }
            }
        }
    }

    /**
     * 明細部の会社コンポーネントの値が変更された場合の処理<br>
     * 明細科目ユニットの会社を変更します
     */
    protected void changedDetailCompany() {
        // Keeps the detail item unit's search company in step with the company field.
        String compCode = panel.ctrlAppropriateCompany.getValue();
        panel.ctrlDetailItemUnit.getInputParameter().setCompanyCode(compCode);
    }

    /**
     * 部門コードを設定します
     */
    protected void changedDetailDepartment() {
        // Same rule as changedHeaderDepartment, for the detail item unit.
        String depCode = panel.ctrlDetail1AppropriateDepartment.getValue();
        String depName = panel.ctrlDetail1AppropriateDepartment
                .getNoticeValue();
        if (Util.isNullOrEmpty(depCode)) {
            panel.ctrlDetailItemUnit.setEditMode(false);
        } else if (!Util.isNullOrEmpty(depName)) {
            panel.ctrlDetailItemUnit.setDepartmentCode(depCode);
            if (!panel.ctrlDetailItemUnit.isEditable()) {
                panel.ctrlDetailItemUnit.setEditMode(true);
            }
        }
    }

    /**
     * 取引先名の取得
     *
     * @param triCode
     * @return Map
     */
    protected Map<String, String> findCustomer(String triCode) {
        try {
            // FIND_TRIMST checks the customer within the detail company, slip date and current
            // account codes; the result carries existFlag and TRI_NAME_S.
            addSendValues("FLAG", "FIND_TRIMST");
            addSendValues("KAI_CODE", panel.ctrlAppropriateCompany.getValue());
            addSendValues("TRI_CODE", triCode);
            addSendValues("SLIP_DATE", getCalendarComponentValue(panel.dtSlipDate));
            addSendValues("KMK_CODE", panel.ctrlDetailItemUnit.getItemCode());
            addSendValues("HKM_CODE", panel.ctrlDetailItemUnit.getSubItemCode());
            addSendValues("UKM_CODE", panel.ctrlDetailItemUnit
                    .getBreakDownItemCode());

            if (!request(TARGET_SERVLET)) {
                errorHandler(panel.getParentFrame());
            }
            return getResult();
        } catch (IOException ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
        return null;
    }

    /**
     * 社員情報の取得
     *
     * @param kaiCode
     * @param empCode
     * @return Map
     */
    protected Map<String, String> findEmployee(String kaiCode, String empCode) {
        try {
            // FIND_EMPNAMES returns existFlag and EMP_NAME_S for the company, employee and slip
            // date.
            addSendValues("FLAG", "FIND_EMPNAMES");
            addSendValues("KAI_CODE", kaiCode);
            addSendValues("EMP_CODE", empCode);
            addSendValues("SLIP_DATE", getCalendarComponentValue(panel.dtSlipDate));

            if (!request(TARGET_SERVLET)) {
                errorHandler(panel.getParentFrame());
            }
            return getResult();
        } catch (IOException ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }

        return null;
    }

    /**
     * 仮払仮受名称を取得する
     *
     * @param kaiCode
     * @param knrCode
     * @param knrFlg
     * @return Map
     */
    protected Map<String, String> findKnrMst(String kaiCode, String knrCode,
                                             String knrFlg) {
        try {

            // knrFlg "kari1" to "kari6" picks the management master; each of those branches sends
            // KNR_CODE, and any other flag sends no code.
            String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
            addSendValues("FLAG", "FIND_KNRMST");
            addSendValues("KNR_FLG", knrFlg);
            addSendValues("SLIP_DATE", strSlipDate);
            addSendValues("KAI_CODE", kaiCode);

            if ("kari1".equals(knrFlg)) {
                addSendValues("KNR_CODE", knrCode);

            } else if ("kari2".equals(knrFlg)) {
                addSendValues("KNR_CODE", knrCode);

            } else if ("kari3".equals(knrFlg)) {
                addSendValues("KNR_CODE", knrCode);

            } else if ("kari4".equals(knrFlg)) {
                addSendValues("KNR_CODE", knrCode);

            } else if ("kari5".equals(knrFlg)) {
                addSendValues("KNR_CODE", knrCode);

            } else if ("kari6".equals(knrFlg)) {
                addSendValues("KNR_CODE", knrCode);

            }

            if (!request(TARGET_SERVLET)) {
                errorHandler(panel.getParentFrame());
            }
            return getResult();
        } catch (IOException ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
        return null;
    }

    /**
     * 発生日フォーカスロス
     *
     */
    protected void lostDtOccurrenceDateFocus() {
        try {
            // Nothing happens when the date is unchanged or empty; oldOccurrenceDate is updated
            // only after a successful recalculation.
            String occurrenceDate = getCalendarComponentValue(panel.dtOccurrenceDate);
            if (oldOccurrenceDate.equals(occurrenceDate) || Util.isNullOrEmpty(occurrenceDate)) {
                return;
            }
            // 伝票日付、または会社はnullOrEmptyの場合
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {
                return;
            }
            // 行通貨の変更の共通処理
            Map<String, String> getInfoMap = getDetailDataByCurCode("lostCurrencyFocus");

            // 各明細情報を処理する。
            setDetailDataByOther(getInfoMap);

            // 合計金額・貸借差額を計算します
            calculateSumKin();
            oldOccurrenceDate = occurrenceDate;
        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
    }

    /**
     * 明細部門コードのチェック
     *
     * @param bfield
     * @return boolean
     */
    protected boolean detailAppropriateDepartmentLostFocus(TButtonField bfield) {
        // 部門コード
        String depCode = bfield.getValue();
        // A department is looked up in the detail company.
        if (!Util.isNullOrEmpty(depCode)) {

            // 会社コード
            String strKaiCode = Util.avoidNull(panel.ctrlAppropriateCompany
                    .getValue());

            // 部門マスタの情報を取得
            Map<String, String> existsDepartment = getBmnMstInfo(strKaiCode,
                                                              depCode);
            // Unknown department: W00081 is shown, the name is cleared, and the detail item unit
            // is disabled.
            if ("0".equals(existsDepartment.get("existFlag"))) {
                showMessage(panel, "W00081", new Object[]{"C00571"});
                bfield.setNoticeValue("");
                bfield.clearOldText();
                bfield.requestTextFocus();
                changedDetailDepartment();
                return false;
            } else {
                bfield.setNoticeValue(Util.avoidNull(existsDepartment
                                                             .get("DEP_NAME_S")));
            }

        } else {
            bfield.setNoticeValue("");
            bfield.clearOldText();
        }

        // Applies the department to the detail item unit.
        changedDetailDepartment();

        // 部門コードと部門名が両方入力済み、または両方未入力の場合のみ正常
        String depName = bfield.getNoticeValue();
        // The field counts as valid only when code and name are both set or both empty.
        if ((Util.isNullOrEmpty(depCode) && Util.isNullOrEmpty(depName))
                || (!Util.isNullOrEmpty(depCode) && !Util.isNullOrEmpty(depName))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * ヘッダ．明細部の部門コンポーネントを取得
     *
     * @param kaiCode 会社コード
     * @param depCode 部門コード
     * @return Map
     */
    protected Map<String, String> getBmnMstInfo(String kaiCode, String depCode) {
        try {
            // FIND_BMNMST returns existFlag and DEP_NAME_S for the company, department and slip
            // date.
            addSendValues("FLAG", "FIND_BMNMST");
            addSendValues("SLIP_DATE", getCalendarComponentValue(panel.dtSlipDate));
            addSendValues("KAI_CODE", kaiCode);
            addSendValues("DEP_CODE", depCode);

            if (!request(TARGET_SERVLET)) {
                errorHandler(panel.getParentFrame());
            }
            return getResult();
        } catch (IOException ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
        return null;
    }

    /**
     * 摘要コードのチェック
     * 
     * @return boolean
     */
    protected boolean slipOutLineCodeFocusLost() {
        // 会社
        String strKaiCode = super.getLoginUserCompanyCode();
        // 伝票摘要コード
        String strSlipOutLineCode = panel.txtSlipOutLineCode.getText();
        // Slip memos are looked up in the login company with TEK_KBN "0"; an empty code is
        // accepted as it is.
        if (!Util.isNullOrEmpty(strSlipOutLineCode)) {

            Map<String, String> findSlipOutLine = findTekMst(strKaiCode,
                                                             strSlipOutLineCode,
                                                             "0");
            // Unknown memo: W00081 is shown and focus is kept on the code.
            if ("0".equals(findSlipOutLine.get("existFlag"))) {
                showMessage(panel, "W00081", new Object[]{"C01652"});
                panel.txtSlipOutLineCode.requestFocus();
                return false;
            } else {
                panel.txtSlipOutLine.setValue(Util.avoidNull(findSlipOutLine
                        .get("TEK_NAME")));
            }
        }

        return true;
    }

    /**
     * ヘッダ通貨コードフォーカスロス
     *
     * @return boolean
     */
    protected boolean headderCurrencyCodeFocusLost() {
        try {
            // ヘッダ．通貨コード
            String strCurCode = panel.txtHeadderCurrencyCode.getText();
            // A non-empty header currency is looked up at the slip date; an empty map means
            // unknown.
            if (!Util.isNullOrEmpty(strCurCode)) {
                // 通貨マスタの情報を取得
                // 会社コード
                String strKaiCode = super.getLoginUserCompanyCode();
                // 伝票日付
                String date = getCalendarComponentValue(panel.dtSlipDate);

                // 通貨マスタを取得
                Map<String, String> mstMap = findCurMst(strKaiCode,
                                                        strCurCode,
                                                        date);

                // Unknown currency: W00081 is shown, the old text is cleared and focus is kept.
                if (mstMap.isEmpty()) { // 存在しない場合

                    showMessage(panel, "W00081", new Object[]{"C00665"});
                    panel.txtHeadderCurrencyCode.clearOldText();
                    panel.txtHeadderCurrencyCode.requestFocus();

                    return false;
                } else {
                    // 内部使用でMapに保存する値（ヘッダ通貨処理）
                    mstMap.put("OperationFlag",
                               "headderCurrencyCodeFocusLost");
                    // 通貨マスタ情報に関して、金額部項目の情報を処理する。(ヘッダ部）
                    processCurByCurCode(mstMap, "HEAD");
                }

            } else { // 通貨コードがnullOrEmptyの場合
                // 画面レート
                panel.numHdrRate.setValue("");
                // 基軸通貨金額
                panel.numHdrBaseAmount.setValue("");
                // An empty currency clears the rate and base amount and locks the base amount.
                panel.numHdrBaseAmount.setEditable(false);
            }

            // 合計金額・貸借差額を計算します
            calculateSumKin();

        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }

        return true;
    }

    /**
     * ヘッダレートフォーカスロス
     *
     * @return boolean
     */
    protected boolean numHeadderRateLostFocus() {
        try {
            // Nothing to do when the rate did not change.
            if (!panel.numHdrRate.isValueChanged()) {
                return true;
            }


            // A cleared rate clears and locks the base amount and refreshes the totals.
            if (Util.isNullOrEmpty(panel.numHdrRate.getValue())) {
                // 基軸通貨金額
                panel.numHdrBaseAmount.setValue("");
                panel.numHdrBaseAmount.setEditable(false);

                // 合計金額・貸借差額を計算します
                calculateSumKin();

                return true;
            }

            // ヘッダ．通貨コード
            String strCurCode = panel.txtHeadderCurrencyCode.getText();
            // With a currency, the base amount is recomputed using the typed rate.
            if (!Util.isNullOrEmpty(strCurCode)) {
                // 通貨マスタの情報を取得
                // 会社コード
                String strKaiCode = super.getLoginUserCompanyCode();
                // 伝票日付
                String date = getCalendarComponentValue(panel.dtSlipDate);
                // 通貨マスタを取得
                Map<String, String> mstMap = findCurMst(strKaiCode,
                                                        strCurCode,
                                                        date);

                // The "" flag makes processCurByCurCode keep the rate just typed.
                if (!mstMap.isEmpty()) {

                    mstMap.put("OperationFlag", "");
                    // 通貨マスタ情報に関して、金額部項目の情報を処理する。(ヘッダ部）
                    processCurByCurCode(mstMap, "HEAD");

                } else { // 通貨マスタが存在しない場合
                    // 基軸通貨金額
                    panel.numHdrBaseAmount.setValue("");
                    // Unknown currency: the base amount is cleared and locked.
                    panel.numHdrBaseAmount.setEditable(false);
                }

            } else { // 通貨コード未入力の場合
                // 基軸通貨金額
                panel.numHdrBaseAmount.setValue("");
                // No currency: the base amount is cleared and locked.
                panel.numHdrBaseAmount.setEditable(false);
            }

            // 合計金額・貸借差額を計算します
            calculateSumKin();

        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }

        return true;
    }

    /**
     * 行摘要のチェック
     *
     * @return boolean
     */
    protected boolean rowMemoCodeFocusLost() {
        // 行摘要コード
        String strRowMemoCode = panel.txtRowMemoCode.getText();
        // Row memos are looked up in the detail company with TEK_KBN "1".
        if (!Util.isNullOrEmpty(strRowMemoCode)) {

            // 会社コード
            String strKaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());

            Map<String, String> findRowMemo = findTekMst(strKaiCode, strRowMemoCode, "1");

            // Unknown memo: W00081 is shown and focus is kept.
            if ("0".equals(findRowMemo.get("existFlag"))) {
                showMessage(panel, "W00081", new Object[]{"C01560"});
                panel.txtRowMemoCode.requestFocus();
                return false;
            } else {
                panel.txtRowMemo.setValue(Util.avoidNull(findRowMemo.get("TEK_NAME")));
            }

        }
        return true;
    }

    /**
     * 摘要コードの取得
     *
     * @param kaiCode
     * @param tekCode
     * @param tekKbn
     * @return Map
     */
    protected Map<String, String> findTekMst(String kaiCode, String tekCode,
                                             String tekKbn) {
        try {
            // FIND_TEKMST checks the memo for the company, date and kind, filtered by the cash
            // direction; the result carries existFlag and TEK_NAME.
            addSendValues("FLAG", "FIND_TEKMST");
            addSendValues("SLIP_DATE", getCalendarComponentValue(panel.dtSlipDate));
            addSendValues("KAI_CODE", kaiCode);
            addSendValues("TEK_CODE", tekCode);
            addSendValues("TEK_KBN", tekKbn);

            if (panel.rdoCashIn.isSelected()) {
                // 入金
                addSendValues("DATA_KBN", "11");

            } else {
                // 出金
                addSendValues("DATA_KBN", "12");
            }

            if (!request(TARGET_SERVLET)) {
                errorHandler(panel.getParentFrame());
            }

            return getResult();
        } catch (IOException ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
        return null;
    }

    /**
     * 通貨コードのチェック
     *
     * @return boolean
     */
    protected boolean detail1CurrencyCodeFocusLost() {
        try {
            // An empty row currency clears and locks the rate, base amount and tax.
            if (panel.txtDetail1CurrencyCode.isEmpty()) { // 行通貨がnullOrEmptyの場合

                // 画面レート
                panel.numDtlRate.setValue("");

                // 基軸通貨金額
                panel.numDtlBaseAmount.setValue("");
                panel.numDtlBaseAmount.setEditable(false);

                // 消費税額
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);

            } else {

                // 通貨関連Map
                Map<String, String> mstMap = getDetailDataByCurCode("lostCurrencyFocus");

                // 存在しない場合
                if ("0".equals(mstMap.get("existFlag"))) {
                    // existFlag "0" means an unknown currency: W00081 is shown and the field's old
                    // text cleared.
                    showMessage(panel, "W00081", new Object[]{"C00665"});
                    panel.txtDetail1CurrencyCode.clearOldText();
                    panel.txtDetail1CurrencyCode.requestFocus();

                    // 処理を終了する
                    return false;
                }

                // 各明細情報を処理する。
                setDetailDataByOther(mstMap);
            }

            // 合計金額・貸借差額を計算します
            calculateSumKin();

        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }

        return true;
    }

    /**
     * 明細．通貨レートフォーカスロス
     *
     * @return boolean
     */
    protected boolean numDetail1RateLostFocus() {
        try {
            // Nothing to do when the rate did not change.
            if (!panel.numDtlRate.isValueChanged()) {
                return true;
            }

            // レートが未入力の場合は、各項目をクリアする
            if (Util.isNullOrEmpty(panel.numDtlRate.getValue())) {

                // 画面レート
                panel.numDtlRate.setValue("");
                // 基軸通貨金額
                panel.numDtlBaseAmount.setValue("");
                // A cleared rate clears and locks the base amount and tax, and the row digits fall
                // back to the base-currency digits.
                panel.numDtlBaseAmount.setEditable(false);

                // 消費税額
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);
                // 行通貨の小数点以下桁数
                rowCurrencyCurDigit = baseCurrencyCodeDigit;
                return true;
            }

            // 伝票日付、会社が入力されている場合
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {
                // 行通貨の変更の共通処理
                Map<String, String> getInfoMap = getDetailDataByCurCode("lostNumRate");

                // 各明細情報を処理する。
                setDetailDataByOther(getInfoMap);
            }

            // 合計金額・貸借差額を計算します
            calculateSumKin();

        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
        return true;
    }

    /**
     * 取引先名の取得
     *
     * @param bfield TButtonField
     * @return boolean
     */
    protected boolean customerLostFocus(TButtonField bfield) {

        // 取引先コード
        String strTriCode = bfield.getValue();
        // Validates the customer code within the detail company and account.
        if (!Util.isNullOrEmpty(strTriCode)) {

            // 取引先コードより、取引先名を取得する。
            Map<String, String> findCustomer = findCustomer(strTriCode);

            // Unknown customer: W00081 is shown and the field's old text and name cleared.
            if ("0".equals(findCustomer.get("existFlag"))) {

                showMessage(panel, "W00081", new Object[]{"C00786"});

                bfield.clearOldText();
                bfield.setNoticeValue("");
                bfield.requestTextFocus();
                return false;
            } else {

                bfield.setNoticeValue(Util.avoidNull(findCustomer.get("TRI_NAME_S")));
            }

        } else {
            bfield.setNoticeValue("");
        }
        return true;
    }

    /**
     * 社員コードの存在チェック
     *
     * @param bfield TButtonField
     * @return boolean
     */
    protected boolean employeeLostFocus(TButtonField bfield) {
        // 社員コード
        String strEmployeeCode = bfield.getValue();
        // Validates the employee code within the detail company.
        if (!Util.isNullOrEmpty(strEmployeeCode)) {
            // 会社コード
            String strKaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
            // 社員コードより、社員名称を取得する。
            Map<String, String> findEmployee = findEmployee(strKaiCode,
                         strEmployeeCode);
            // Unknown employee: W00081 is shown and the field's old text and name cleared.
            if ("0".equals(findEmployee.get("existFlag"))) {
                showMessage(panel, "W00081", new Object[]{"C00697"});
                bfield.clearOldText();
                bfield.requestTextFocus();
                bfield.setNoticeValue("");
                return false;
            } else {
                bfield.setNoticeValue(Util.avoidNull(findEmployee.get("EMP_NAME_S")));
            }

        } else {
            bfield.setNoticeValue("");
        }
        return true;
    }

    /**
     * 税区分コードフォーカスロス
     *
     * @param bfield
     * @return boolean
     */
    protected boolean taxDivisionLostFocus(TButtonField bfield) {
        try {
            // 税コード
            String zeiCode = bfield.getValue();
            // A non-empty tax code is checked, and the tax amount recomputed in one server call.
            if (!Util.isNullOrEmpty(zeiCode)) {
                // 行通貨の変更の共通処理
                Map<String, String> getInfoMap = getDetailDataByCurCode("lostTaxDivisionFocus");

                // 存在しない場合
                if ("0".equals(getInfoMap.get("existFlag"))) {
                    // Unknown tax code: W00081 is shown, the name and amount are cleared and
                    // locked, and totals are refreshed.
                    showMessage(panel, "W00081", new Object[]{"C00573"});

                    bfield.clearOldText();
                    panel.ctrlTaxDivision.setNoticeValue("");
                    panel.numDtlTaxAmount.setValue("");
                    panel.numDtlTaxAmount.setEditable(false);
                    panel.ctrlTaxDivision.requestTextFocus();

                    // 合計金額・貸借差額を計算します
                    calculateSumKin();
                    // 処理を終了する
                    return false;
                }

                // 消費税名
                panel.ctrlTaxDivision.setNoticeValue(Util.avoidNull(getInfoMap
                        .get("ZEI_NAME_S")));

                // 各明細情報を処理する。
                setDetailDataByOther(getInfoMap);

                // 合計金額・貸借差額を計算します
                calculateSumKin();

            } else { // 税区分コードnullOrEmptyの場合
                // An empty tax code clears the name and the tax amount.
                bfield.setNoticeValue("");

                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);

                // 合計金額・貸借差額を計算します
                calculateSumKin();
            }

        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
        return true;
    }

    /**
     * 借方貸方区分でのUIコントロール
     */
    protected void debitCreditKbn() {
        // Switching debit and credit moves the editor's amounts between the side totals.
        try {
            // 合計金額・貸借差額を計算します
            calculateSumKin();
        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
    }

    /**
     * 管理コードのフォーカス移動時.存在チェックと名称の設定
     * @param bfield
     * @param knrFlg
     * @return boolean
     */
    protected boolean managementLostFocus(TButtonField bfield, String knrFlg) {

        String strKnrCode = bfield.getValue();

        // An empty code clears the name without a lookup.
        if (Util.isNullOrEmpty(strKnrCode)) {
            bfield.setNoticeValue("");
        } else {

            String strKaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());

            Map<String, String> map = findKnrMst(strKaiCode, strKnrCode, knrFlg);

            // Unknown code: the message names the item by its KNR_NAME_n from initMap.
            if ("0".equals(map.get("existFlag"))) {

                if ("kari1".equals(knrFlg)) {
                    showMessage(panel, "W00081", new Object[] { initMap.get("KNR_NAME_1") + getWord("C00174") });
                } else if ("kari2".equals(knrFlg)) {
                    showMessage(panel, "W00081", new Object[] { initMap.get("KNR_NAME_2") + getWord("C00174") });
                } else if ("kari3".equals(knrFlg)) {
                    showMessage(panel, "W00081", new Object[] { initMap.get("KNR_NAME_3") + getWord("C00174") });
                } else if ("kari4".equals(knrFlg)) {
                    showMessage(panel, "W00081", new Object[] { initMap.get("KNR_NAME_4") + getWord("C00174") });
                } else if ("kari5".equals(knrFlg)) {
                    showMessage(panel, "W00081", new Object[] { initMap.get("KNR_NAME_5") + getWord("C00174") });
                } else if ("kari6".equals(knrFlg)) {
                    showMessage(panel, "W00081", new Object[] { initMap.get("KNR_NAME_6") + getWord("C00174") });
                }
                bfield.setNoticeValue("");
                bfield.clearOldText();
                bfield.requestTextFocus();
                return false;

            } else {

                // A found code shows the short name returned under KNR_NAME_S_1 to KNR_NAME_S_6.
                if ("kari1".equals(knrFlg)) {
                    bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_1")));

                } else if ("kari2".equals(knrFlg)) {
                    bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_2")));

                } else if ("kari3".equals(knrFlg)) {
                    bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_3")));

                } else if ("kari4".equals(knrFlg)) {
                    bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_4")));

                } else if ("kari5".equals(knrFlg)) {
                    bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_5")));

                } else if ("kari6".equals(knrFlg)) {
                    bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_6")));

                }

            }
        }

        return true;
    }

    /**
     * 明細金額のフォーカス移動時.
     */
    protected void numDetail2InputAmountLostFocus() {

        try {

            // Blanking the input amount clears the tax and base amounts too.
            if ("".equals(panel.numDtlInputAmount.getValue())) {
                // 入力額をブランクにした場合、関連する数値をすべてクリア
                panel.numDtlInputAmount.setValue("");
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlBaseAmount.setValue("");
                calculateSumKin();
                return;
            } else {
                // The comparison also reformats the field with the row currency's digits.
                if (!isValueChanged(panel.numDtlInputAmount, rowCurrencyCurDigit)) {
                    return;
                }
            }

            // The recalculation needs a slip date.
            boolean isTrue = !(isNullOrEmptySlipDate());
            if (!isTrue) {
                return;
            }
            // The recalculation needs a company as well.
            isTrue = !(isNullOrEmptyAppropriateCompany());
            if (!isTrue) {
                return;
            }

            // The server recomputes base amount and tax from the new input amount.
            Map<String, String> map = getDetailDataByCurCode("lostNumInputAmountFocus");

            setDetailDataByOther(map);

            // 合計計算
            calculateSumKin();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
    }

    /**
     * 明細消費税金額のフォーカス移動時.
     */
    protected void lostNumInputConsumptionTaxAmountFocus() {

        // A blanked tax amount only refreshes the totals.
        if ("".equals(panel.numDtlTaxAmount.getValue())) {
            // 消費税額をブランクにした場合、合計を計算し、処理終了
            calculateSumKin();
            return;
        } else {
            // An unchanged tax amount does nothing; isValueChanged has already reformatted it.
            if (!isValueChanged(panel.numDtlTaxAmount, rowCurrencyCurDigit)) {
                return;
            }
        }

        // 合計計算
        calculateSumKin();
    }

    /**
     * 明細日本通貨金額のフォーカス移動時.
     */
    protected void lostDetail2numJapaneseCurrencyAmountFocus() {

        // A blanked or changed base amount refreshes the totals; an unchanged one returns after
        // being reformatted.
        if ("".equals(panel.numDtlBaseAmount.getValue())) {
            // 本位金額をブランクにした場合、合計を計算し、処理終了
            calculateSumKin();
            return;
        } else {
            if (!isValueChanged(panel.numDtlBaseAmount, baseCurrencyCodeDigit)) {
                return;
            }
        }

        // 合計計算
        calculateSumKin();
    }

    /**
     * コントロールを全て停止.
     */
    protected void disabledAll() {
        // Locks the whole screen when the initial check fails; the totals show zero.
        panel.setEnabled(false);
        // ボタン系
        panel.btnNewSlip.setEnabled(false);
        panel.btnModifySlip.setEnabled(false);
        panel.btnCopySlip.setEnabled(false);
        panel.btnDeleteSlip.setEnabled(false);
        panel.btnSettleSlip.setEnabled(false);
        panel.btnJournalDictionary.setEnabled(false);
        // 日付
        setCalendarComponent(panel.dtSlipDate, null, false);
        // 文字列入力
        panel.ctrlSlipNumber.setEditable(false);
        panel.ctrlNumberOfSlipModify.setEditable(false);
        panel.ctrlHeadderAppropriateDepartment.setEditable(false);
        panel.ctrlHeadderAppropriateDepartment.getButton().setEnabled(false);
        panel.ctrlHeaderItemUnit.getTItemField().setEditable(false);
        panel.ctrlHeaderItemUnit.getTItemField().getButton().setEnabled(false);
        panel.ctrlHeaderItemUnit.getTSubItemField().setEditable(false);
        panel.ctrlHeaderItemUnit.getTSubItemField().getButton().setEnabled(false);
        panel.ctrlHeaderItemUnit.getTBreakDownItemField().setEditable(false);
        panel.ctrlHeaderItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
        panel.txtSlipOutLineCode.setEditable(false);
        panel.btnSlipOutLine.setEnabled(false);
        panel.txtSlipOutLine.setEditable(false);
        // 入金/出金関連
        panel.rdoCashIn.setEnabled(false);
        panel.rdoCashOut.setEnabled(false);
        // ヘッダの通貨
        panel.btnHeadderCurrency.setEnabled(false);
        panel.txtHeadderCurrencyCode.setEditable(false);
        panel.numHdrRate.setEditable(false);
        panel.numHdrInputAmount.setEditable(false);
        panel.numHdrBaseAmount.setEditable(false);
        // 証憑番号
        panel.ctrlEvidenceNumber.setEditable(false);
        // チェックボックス類
        panel.chkPrintSlipStop.setEnabled(false);
        panel.ctrlClosingAccountsStage.setEditable(false);
        panel.ctrlClosingAccountsStage.setVisible(false);
        panel.chkClosingEntry.setEnabled(false);
        panel.btnAccountsPayableBalance.setEnabled(false);
        panel.btnAccountsReceivableBalance.setEnabled(false);

        // 仕訳ボタン系
        panel.btnCopyRow.setEnabled(false);
        panel.btnDeleteRow.setEnabled(false);
        panel.btnDisplaySetting.setEnabled(false);
        panel.btnNewRow.setEnabled(false);
        panel.btnSettleRow.setEnabled(false);
        panel.btnUp.setEnabled(false);
        panel.btnDown.setEnabled(false);
        // 合計金額
        panel.numDrAmountTotal.setNumberValue(0);
        panel.numDrTaxExAmountTotal.setNumberValue(0);
        panel.numCrAmountTotal.setNumberValue(0);
        panel.numCrTaxExAmountTotal.setNumberValue(0);
        panel.numDiffAmount.setNumberValue(0);
        // 明細関連
        setCalendarComponent(panel.dtOccurrenceDate, null, false);
        panel.ctrlAppropriateCompany.setEditable(false);
        panel.ctrlAppropriateCompany.getButton().setEnabled(false);
        panel.ctrlDetail1AppropriateDepartment.setEditable(false);
        panel.ctrlDetail1AppropriateDepartment.getButton().setEnabled(false);
        panel.ctrlDetailItemUnit.getTItemField().getButton().setEnabled(false);
        panel.ctrlDetailItemUnit.getTItemField().setEditable(false);
        panel.ctrlDetailItemUnit.getTSubItemField().getButton().setEnabled(false);
        panel.ctrlDetailItemUnit.getTSubItemField().setEditable(false);
        panel.ctrlDetailItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
        panel.ctrlDetailItemUnit.getTBreakDownItemField().setEditable(false);

        panel.numDtlRate.setEditable(false);
        // 明細の通貨
        panel.btnDetail1Currency.setEnabled(false);
        panel.txtDetail1CurrencyCode.setEditable(false);
        // 税区分
        panel.ctrlTaxDivision.getButton().setEnabled(false);
        panel.ctrlTaxDivision.setEditable(false);
        // DR/CR
        panel.rdoDebit.setEnabled(false);
        panel.rdoCredit.setEnabled(false);
        panel.rdoTaxInclusive.setEnabled(false);
        panel.rdoTaxExclusive.setEnabled(false);
        // 備考
        panel.btnRowMemo.setEnabled(false);
        panel.txtRowMemoCode.setEditable(false);
        panel.txtRowMemo.setEditable(false);
        // 金額
        panel.numDtlInputAmount.setEditable(false);
        panel.numDtlTaxAmount.setEditable(false);
        panel.numDtlBaseAmount.setEditable(false);
        // 管理
        panel.ctrlCustomer.getButton().setEnabled(false);
        panel.ctrlCustomer.setEditable(false);
        panel.ctrlEmployee.getButton().setEnabled(false);
        panel.ctrlEmployee.setEditable(false);
        panel.ctrlManagement1.getButton().setEnabled(false);
        panel.ctrlManagement1.setEditable(false);
        panel.ctrlManagement2.getButton().setEnabled(false);
        panel.ctrlManagement2.setEditable(false);
        panel.ctrlManagement3.getButton().setEnabled(false);
        panel.ctrlManagement3.setEditable(false);
        panel.ctrlManagement4.getButton().setEnabled(false);
        panel.ctrlManagement4.setEditable(false);
        panel.ctrlManagement5.getButton().setEnabled(false);
        panel.ctrlManagement5.setEditable(false);
        panel.ctrlManagement6.getButton().setEnabled(false);
        panel.ctrlManagement6.setEditable(false);
        panel.ctrlNonAccountingDetail.setEditableHm1(false);
        panel.ctrlNonAccountingDetail.setEditableHm2(false);
        panel.ctrlNonAccountingDetail.setEditableHm3(false);

    }

    /**
     * 設置完了行によるその他データを設定.
     */
    protected void setOtherDataByModifyValue() {

        // Delete-slip is available only while modifying an existing slip.
        if ("modifySlip".equals(operation)) {
            panel.btnDeleteSlip.setEnabled(true);
        } else {
            panel.btnDeleteSlip.setEnabled(false);
        }

        // No row is selected after a load, so copy and delete row are disabled.
        panel.btnCopyRow.setEnabled(false);
        panel.btnDeleteRow.setEnabled(false);

        // 合計計算
        calculateSumKin();
    }

    /**
     * 通貨コードよりデータを取得
     * @param operationFlag
     * @return Map
     * @throws IOException
     */
    protected Map<String, String> getDetailDataByCurCode(String operationFlag) throws IOException {

        // FLAG "initByCurCode" sends every editor value the server needs; callers read back
        // decKeta, curRate, baseMoney, szeiMoney, taxRate, division, existFlag and ZEI_NAME_S.
        String strFlag = "initByCurCode";
        String strAppropriateKaiCode = panel.ctrlAppropriateCompany.getValue();
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
        String strCurCode = Util.avoidNull(panel.txtDetail1CurrencyCode.getValue());
        String strNumRate = Util.avoidNull(panel.numDtlRate.getValue().replaceAll(",", ""));

        String strOccurDate = getCalendarComponentValue(panel.dtOccurrenceDate);
        String strInputAmount = getKin(panel.numDtlInputAmount.getValue());
        String strZeiCode = Util.avoidNull(panel.ctrlTaxDivision.getValue());
        String strCtrlItem = Util.avoidNull(panel.ctrlDetailItemUnit.getItemCode());
        String strCtrlSubItem = Util.avoidNull(panel.ctrlDetailItemUnit.getSubItemCode());
        String strUkmCode = Util.avoidNull(panel.ctrlDetailItemUnit.getBreakDownItemCode());
        // "home" is sent for tax-inclusive, otherwise "foreign".
        String zeiFlag = panel.rdoTaxInclusive.isSelected() ? "home"
                : "foreign";

        addSendValues("FLAG", strFlag);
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

        // The base currency lets the server decide whether to convert.
        addSendValues("baseCurrencyCode", baseCurrencyCode);

        // operationFlag names the event that triggered the recalculation.
        addSendValues("operationFlag", operationFlag);

        if (!request(TARGET_SERVLET)) {
            errorHandler(panel.getParentFrame());
        }

        /* 返値取得 */
        return getResult();
    }

    /**
     * 取引通貨コードを変える同時にレートを変える、消費税額と日本通貨を計算.
     * @param map
     */
    protected void setDetailDataByOther(Map<String, String> map) {
        // decKeta is the row currency's digit count, zero when missing.
        int intDecKeta = Util.avoidNullAsInt(map.get("decKeta"));
        String strInputAmount = getKin(panel.numDtlInputAmount.getValue());
        // 整形前の入力額（ブランク判定用）
        String strInputAmountTemp = Util.avoidNull(panel.numDtlInputAmount.getValue());
        // The input amount is reformatted to the currency's digits; strInputAmountTemp keeps the
        // raw text so a blank entry can be restored below.
        panel.numDtlInputAmount.setValue(NumberFormatUtil.formatNumber(strInputAmount, intDecKeta));
        panel.numDtlBaseAmount.setEditable(true);
        panel.numDtlTaxAmount.setEditable(true);
        // 取引通貨と本位通貨が同じの場合、レートが"1"になります
        if (baseCurrencyCode.equals(panel.txtDetail1CurrencyCode.getValue())) {
            // For the base currency the rate is fixed and the base amount equals the input amount.
            panel.numDtlRate.setValue("1.0000");
            panel.numDtlRate.setEditable(false);
            panel.numDtlBaseAmount.setValue(strInputAmount);
        } else {
            // For a foreign currency the rate is editable unless the editor holds an AP/AR row.
            panel.numDtlRate.setEditable(!this.isSelectedZanDetail);

            String strRate = Util.avoidNull(map.get("curRate"));
            // 取引通貨が無し場合、或はレートが"-1"の場合、レートがブランクになります
            if ("-1.0".equals(strRate) || Util.isNullOrEmpty(panel.txtDetail1CurrencyCode.getValue())) {
                // A rate of "-1.0" (none found) or an empty currency clears and locks the
                // rate-dependent fields and returns.
                panel.numDtlRate.setValue("");
                panel.numDtlBaseAmount.setValue("");
                panel.numDtlBaseAmount.setEditable(false);
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);
                return;
            } else {
                panel.numDtlRate.setValue(strRate);
            }
        }

        // A nonzero input takes its base amount and tax from the server; an overflowing base
        // amount clears the amounts and moves focus to the input.
        if (!"0".equals(strInputAmount)) {
            String japaneseCurrency = Util.avoidNull(map.get("baseMoney"));
            if (Util.isOverAmount(japaneseCurrency)) {
                panel.numDtlInputAmount.setValue("");
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlBaseAmount.setValue("");
                panel.numDtlInputAmount.requestTextFocus();
            } else {
                japaneseCurrency = NumberFormatUtil.formatNumber(japaneseCurrency, baseCurrencyCodeDigit);
                panel.numDtlBaseAmount.setValue(japaneseCurrency);
                String inputConsumptionTaxAmount = Util.avoidNull(map.get("szeiMoney"));
                panel.numDtlTaxAmount.setValue(NumberFormatUtil.formatNumber(inputConsumptionTaxAmount, intDecKeta));
            }
        } else {
            // A zero input gives zero base amount and tax.
            panel.numDtlBaseAmount.setValue(NumberFormatUtil.formatNumber("0", baseCurrencyCodeDigit));
            panel.numDtlTaxAmount.setValue(NumberFormatUtil.formatNumber("0", baseCurrencyCodeDigit));
        }

        if (baseCurrencyCode.equals(panel.txtDetail1CurrencyCode.getValue())) {
            panel.numDtlBaseAmount.setEditable(false);
        }
        // A blank or zero tax rate clears and locks the tax amount; a non-numeric rate would make
        // parseDouble throw.
        if ("".equals(Util.avoidNull(map.get("taxRate"))) || Double.parseDouble(Util.avoidNull(map.get("taxRate"))) == 0) {
            panel.numDtlTaxAmount.setValue("");
            panel.numDtlTaxAmount.setEditable(false);
        }
        // An input that was blank before formatting is blanked again along with the derived
        // amounts.
        if ("".equals(strInputAmountTemp)) {
            panel.numDtlInputAmount.setValue("");
            panel.numDtlBaseAmount.setValue("");
            panel.numDtlTaxAmount.setValue("");
        }
        // The row digits, tax rate and tax code are kept for getDetailData: taxKbn is "2" for rate
        // "0.0", "0" for exclusive and "1" otherwise.
        rowCurrencyCurDigit = intDecKeta;
        taxRate = Util.avoidNull(map.get("taxRate"));
        // 消費税区分情報を取得
        if ("0.0".equals(taxRate)) {
            taxKbn = "2";
        } else if (panel.rdoTaxExclusive.isSelected()) {
            taxKbn = "0";
        } else {
            taxKbn = "1";
        }
        // 国内外区分
        usKbn = Util.avoidNull(map.get("division"));
        // A blank or "0" division marks the row as not taxable and locks the tax amount.
        if ("0".equals(usKbn) || "".equals(usKbn)) {
            panel.numDtlTaxAmount.setValue("");
            panel.numDtlTaxAmount.setEditable(false);
            usKbn = "0";
            taxKbn = "2";
        }
    }

    /**
     * 会社コードが空かどうかをチェックする.
     * @return true:  空
     */
    protected boolean isNullOrEmptyAppropriateCompany() {
        // Besides returning the result, an empty company shows I00002 and grabs focus, so callers
        // just return.
        String strkaiCode = panel.ctrlAppropriateCompany.getValue();
        if (strkaiCode == null || "".equals(strkaiCode)) {
            showMessage(panel.getParent(), "I00002", new Object[] { "C00570" });
            panel.ctrlAppropriateCompany.grabFocus();
            return true;
        }
        return false;
    }

    /**
     * 伝票日付が空かどうかをチェックする.
     * @return true:  空
     */
    protected boolean isNullOrEmptySlipDate() {
        // An empty slip date shows W00034 and moves focus to the date before returning true.
        if ("".equals(getCalendarComponentValue(panel.dtSlipDate))) {
            super.showMessage(panel, "W00034", new Object[] { "C00599" });
            panel.dtSlipDate.requestTextFocus();
            return true;
        }
        return false;
    }

    /**
     * 行操作ボタンの初期化.
     */
    protected void initByBtnRow() {
        // Row buttons are disabled until a row is selected again.
        panel.btnCopyRow.setEnabled(false);
        panel.btnDeleteRow.setEnabled(false);

        panel.btnUp.setEnabled(false);
        panel.btnDown.setEnabled(false);

        // Row -999 clears the table selection; focus goes to the detail department for the next
        // entry.
        panel.ssJournal.setRowSelection(-999, 0);
        panel.ctrlDetail1AppropriateDepartment.requestTextFocus();
    }

    /**
     * 値が変更されたかどうかをチェックし、指定桁数で整形する.
     * @param tfield
     * @param nDigit
     * @return boolean
     */
    protected boolean isValueChanged(TLabelNumericField tfield, int nDigit) {
        // Old and new text are compared as numbers, blanks counting as 0, so "100" and "100.00"
        // are equal. The field is reformatted to nDigit digits in both cases.
        String oldText = tfield.getField().getOldText();
        BigDecimal oldValue = new BigDecimal(convertBlankStringToZero(oldText));
        String text = tfield.getField().getText();
        BigDecimal newValue = new BigDecimal(convertBlankStringToZero(text));

        tfield.setValue(NumberFormatUtil.formatNumber(text, nDigit));
        if (newValue.compareTo(oldValue) != 0) {
            return true;
        }
        return false;
    }

    /**
     * 貸借合計を返回する.<br>
     * 出納帳の合計を取得する<br>
     * 
     * @return 貸借差額がゼロの場合true
     */
    protected boolean isZeroNumDifference() {

        // Uses the stored rows and the header only, not the editor.
        Vector cells = panel.getDs().getCells(); // 出納帳TABLE

        // 明細.借行
        BigDecimal numDebitAmountTotal = BigDecimal.ZERO;
        BigDecimal numLeftConsumptionTaxAmountTotal = BigDecimal.ZERO;

        // 差額
        BigDecimal numDifference = BigDecimal.ZERO;

        // 明細.貸行
        BigDecimal numCreditAmountTotal = BigDecimal.ZERO;
        BigDecimal numRightConsumptionTaxAmountTotal = BigDecimal.ZERO;

        BigDecimal num = new BigDecimal(0);

        // 明細.差額税
        BigDecimal numLeftDifferenceTax = BigDecimal.ZERO;
        BigDecimal numRightDifferenceTax = BigDecimal.ZERO;

        // ヘッダ金額
        String strHeadderJapaneseCurrencyAmount = getKin(panel.numHdrBaseAmount.getValue());
        // The header base amount counts as debit for cash-in and credit for cash-out.
        if (panel.rdoCashIn.isSelected()) {
            num = new BigDecimal(strHeadderJapaneseCurrencyAmount);
            numDebitAmountTotal = numDebitAmountTotal.add(num);
        } else if (panel.rdoCashOut.isSelected()) {
            num = new BigDecimal(strHeadderJapaneseCurrencyAmount);
            numCreditAmountTotal = numCreditAmountTotal.add(num);
        }
        if (cells != null) {
            // 明細.日本円金額
            String strJapaneseCurrencyAmount = "";

            Vector rowVector = null;
            for (int count = 0; count < cells.size(); count++) {
                rowVector = (Vector) cells.get(count);

                // 明細.貸借区分
                if ("0".equals(rowVector.get(53))) {
                    // 明細.日本円金額
                    strJapaneseCurrencyAmount = convertBlankStringToZero(rowVector.get(18).toString()
                            .replaceAll(",", ""));
                    // Debit rows add their column 18 amount; their column 93 tax joins the
                    // difference only when column 10 shows the C00337 word, the label
                    // setSwkDtlTable gives tax-exclusive rows.
                    num = new BigDecimal(strJapaneseCurrencyAmount);
                    numDebitAmountTotal = numDebitAmountTotal.add(num);
                    // 明細.消費税額（円）
                    num = DecimalUtil.toBigDecimal((String) rowVector.get(93));
                    numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(num);

                    if (rowVector.get(10).toString().equals(getWord("C00337"))) {
                        numLeftDifferenceTax = numLeftDifferenceTax.add(num);
                    }

                } else if ("1".equals(rowVector.get(53))) {
                    // 明細.日本円金額
                    strJapaneseCurrencyAmount = convertBlankStringToZero(rowVector.get(21).toString()
                            .replaceAll(",", ""));
                    // Credit rows do the same with column 21.
                    num = new BigDecimal(strJapaneseCurrencyAmount);
                    numCreditAmountTotal = numCreditAmountTotal.add(num);

                    // 明細.消費税額（円）
                    num = DecimalUtil.toBigDecimal((String) rowVector.get(93));
                    numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(num);

                    if (rowVector.get(10).toString().equals(getWord("C00337"))) {
                        numRightDifferenceTax = numRightDifferenceTax.add(num);
                    }
                }

            }
            // 差額=借方合計+借方差額税-貸方合計-貸方差額税
            num = numDebitAmountTotal.add(numLeftDifferenceTax);
            // Difference = debit + debit exclusive tax - credit - credit exclusive tax; for
            // example 1000 - (900 + 90) leaves 10, which is not zero.
            num = num.subtract(numCreditAmountTotal);
            num = num.subtract(numRightDifferenceTax);

            numDifference = num;
        }
        // The slip balances only when the difference is exactly zero.
        if (numDifference.compareTo(new BigDecimal(0)) == 0) {
            return true;
        }
        return false;
    }

    /**
     * ************
     * カレンダーコンポーネントに値をセットする(共通)
     * ************
     * 
     * @param tCalendar
     * @param value
     * @param enable
     */
    protected void setCalendarComponent(TLabelPopupCalendar tCalendar, Date value, boolean enable) {
        // Enabled and editable follow the same flag.
        tCalendar.setEnabled(enable);
        tCalendar.setEditable(enable);
        tCalendar.setValue(value);
    }

    /**
     * ************
     * カレンダーコンポーネントから値を取得する(共通)
     * ************
     * 
     * @param tCalendar
     * @return 値
     */
    protected String getCalendarComponentValue(TLabelPopupCalendar tCalendar) {
        // A calendar without a value gives "", which the empty checks rely on.
        Date date = tCalendar.getValue();
        if (date == null) {
            return "";
        } else {
            return DateUtil.toYMDString(date);
        }
    }

    /**
     * ************
     * カレンダーコンポーネントから時間分の値を取得する(共通)
     * ************
     * 
     * @param tCalendar
     * @return 値
     */
    protected String getCalendarComponentHMValue(TLabelPopupCalendar tCalendar) {
        Date date = tCalendar.getValue();
        if (date == null) {
            return "";
        } else {
            // 5: 年月日時分タイプ
            if (tCalendar.getCalendarType() == 5) {
                return DateUtil.toYMDHMString(date);
            } else {
                return DateUtil.toYMDString(date);
            }
        }
    }

    /**
     * スプレッドの幅を取得
     * 
     * @param sJournal
     * @return 幅
     */
    protected String[] getSpreadWidths(TTable sJournal) {
        // The 45 entries follow the settings dialog's order, not the table's. Entries 0 to 13 are
        // columns 0 to 13, 14 to 34 skip columns 14 to 17 and 20, and the end takes columns 41 to
        // 43, 15, 16, 44, 14, 17, 20 and 40.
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
        // 幅未取得(-1)を空にする
        for (int i = 0; i < widths.length; i++) {
            // Removes every "-1" substring, so a width reported as -1 (not measured) becomes
            // empty.
            widths[i] = widths[i].replaceAll("-1", "");
        }
        return widths;

    }

    /**
     * システムによって動的に編集されるコラムを編集する
     * 
     * @param widths
     * @return 列マップ
     */
    protected Map<String, String> editColmnMap(String[] widths) {
        // CMP_MST_MAP must already have been loaded by initCtrlValue; a null map here throws a
        // NullPointerException.
        Map<String, String> map = new HashMap<String, String>();
        // 名称が未設定の項目は幅0とする
        map.put("WIDTH_00", widths[0]);
        map.put("WIDTH_01", widths[1]);
        map.put("WIDTH_02", widths[2]);
        map.put("WIDTH_03", widths[3]);
        map.put("WIDTH_04", widths[4]);
        map.put("WIDTH_05", widths[5]);
        map.put("WIDTH_06", widths[6]);
        map.put("WIDTH_07", widths[7]);
        // The breakdown columns are forced to "0" width when the company has no breakdown name.
        map.put("WIDTH_08", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_UKM_NAME")) ? "0" : widths[8]);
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
        // 管理1
        map.put("WIDTH_23", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : widths[23]);
        map.put("WIDTH_24", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : widths[24]);
        // 管理2
        map.put("WIDTH_25", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : widths[25]);
        map.put("WIDTH_26", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : widths[26]);
        // 管理3
        map.put("WIDTH_27", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : widths[27]);
        map.put("WIDTH_28", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : widths[28]);
        // 管理4
        map.put("WIDTH_29", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : widths[29]);
        map.put("WIDTH_30", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : widths[30]);
        // 管理5
        map.put("WIDTH_31", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : widths[31]);
        map.put("WIDTH_32", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : widths[32]);
        // 管理6
        map.put("WIDTH_33", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : widths[33]);
        map.put("WIDTH_34", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : widths[34]);
        // H&M columns 1 to 3 are hidden when their names are empty.
        map.put("WIDTH_35", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_1")) ? "0" : widths[35]);
        map.put("WIDTH_36", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_2")) ? "0" : widths[36]);
        map.put("WIDTH_37", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_3")) ? "0" : widths[37]);
        map.put("WIDTH_38", widths[38]);
        map.put("WIDTH_39", widths[39]);
        map.put("WIDTH_40", widths[40]);
        map.put("WIDTH_41", widths[41]);
        // Entries 42 to 44 map to keys WIDTH_44 to WIDTH_46; no WIDTH_42 or WIDTH_43 key is
        // produced.
        map.put("WIDTH_44", widths[42]);
        map.put("WIDTH_45", widths[43]);
        map.put("WIDTH_46", widths[44]);
        return map;
    }

    /**
     * Spreadのタイトル取得
     * 
     * @return タイトル
     */
    public String[] getSpreadTitle() {
        // Titles fall back to fixed words while CMP_MST_MAP is null; otherwise the company's own
        // names are used.
        String[] strArySpreadTitle = new String[45];
        strArySpreadTitle[0] = getWord("C00570");
        strArySpreadTitle[1] = getWord("C01052");
        strArySpreadTitle[2] = getWord("C00698");
        strArySpreadTitle[3] = getWord("C00467");
        // The name column is filled first so the code column can reuse it followed by the C00174
        // word.
        strArySpreadTitle[5] = CMP_MST_MAP == null ? getWord("C00077") : Util.avoidNull(CMP_MST_MAP.get("CMP_KMK_NAME"));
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

        // 管理1
        String str = "";
        // Fallback management titles are the C00094 word followed by 1 to 6.
        str = getWord("C00094") + "1";
        strArySpreadTitle[29] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP
            .get("KNR_NAME_1"));
        strArySpreadTitle[28] = strArySpreadTitle[29] + getWord("C00174");
        // 管理2
        str = getWord("C00094") + "2";
        strArySpreadTitle[31] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP
            .get("KNR_NAME_2"));
        strArySpreadTitle[30] = strArySpreadTitle[31] + getWord("C00174");
        // 管理3
        str = getWord("C00094") + "3";
        strArySpreadTitle[33] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP
            .get("KNR_NAME_3"));
        strArySpreadTitle[32] = strArySpreadTitle[33] + getWord("C00174");
        // 管理4
        str = getWord("C00094") + "4";
        strArySpreadTitle[35] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP
            .get("KNR_NAME_4"));
        strArySpreadTitle[34] = strArySpreadTitle[35] + getWord("C00174");
        // 管理5
        str = getWord("C00094") + "5";
        strArySpreadTitle[37] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP
            .get("KNR_NAME_5"));
        strArySpreadTitle[36] = strArySpreadTitle[37] + getWord("C00174");
        // 管理6
        str = getWord("C00094") + "6";
        strArySpreadTitle[39] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP
            .get("KNR_NAME_6"));
        strArySpreadTitle[38] = strArySpreadTitle[39] + getWord("C00174");
        strArySpreadTitle[40] = getWord("C00431");
        strArySpreadTitle[41] = CMP_MST_MAP == null ? getWord("C01291") : Util.avoidNull(CMP_MST_MAP
            .get("CMP_HM_NAME_1"));
        strArySpreadTitle[42] = CMP_MST_MAP == null ? getWord("C01292") : Util.avoidNull(CMP_MST_MAP
            .get("CMP_HM_NAME_2"));
        strArySpreadTitle[43] = CMP_MST_MAP == null ? getWord("C01293") : Util.avoidNull(CMP_MST_MAP
            .get("CMP_HM_NAME_3"));
        // The last column title is the C00574 word.
        strArySpreadTitle[44] = getWord("C00574");
        return strArySpreadTitle;
    }

    /**
     * 伝票日付：変更
     */
    protected void lostDtSlipDateFocus() {
        // 伝票日付
        String strDtSlipDate = this.getCalendarComponentValue(this.panel.dtSlipDate);
        // An empty date shows W00034 and stops.
        if (this.isNullOrEmptySlipDate()) {
            return;
        }

        // 伝票日付は変更した
        if (!("".equals(strDtSlipDate)) && !(this.oldDtSlipDate.equals(strDtSlipDate))) {
            // A changed date re-reads the closing stage when closing entry is checked.
            this.processClosingEntry();
        }

        // The new date becomes the comparison base and is pushed into both item units' search
        // parameters.
        this.oldDtSlipDate = strDtSlipDate;

        // ヘッダに設定する
        this.panel.ctrlHeaderItemUnit.getInputParameter().setSlipDate(strDtSlipDate);

        // 明細に設定する
        this.panel.ctrlDetailItemUnit.getInputParameter().setSlipDate(strDtSlipDate);

    }

    /**
     * Get Deta
     * 
     * @return 画面初期表示用マップ
     */
    protected Map getDeta() {
        // INIT without slip type or data class; the result is returned even after an IOException.
        addSendValues("FLAG", "INIT");
        addSendValues("KAI_CODE", getLoginUserCompanyCode());
        addSendValues("USR_CODE", getLoginUserID());
        addSendValues("PRG_ID", this.programId);
        try {
            request(TARGET_SERVLET);
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        return getResult();
    }

    /**
     * 外貨換算<br>
     * 
     * @param money
     * @param rate
     * @param date
     * @param curCode
     * @param kaiCode
     * @return 基軸通貨金額
     */
    protected String convertForeign(String money, double rate, String date, String curCode, String kaiCode) {
        // Base currency: the amount is returned unchanged and no request is made.
        String baseMoney = "";
        if (Util.isNullOrEmpty(rate) || this.baseCurrencyCode.equals(curCode)) {
            baseMoney = money;
        } else {
            try {
                // convertForeign asks the server for baseMoney at the given date and rate; on
                // failure the error is reported and "" returned.
                addSendValues("FLAG", "convertForeign");
                addSendValues("kaiCode", kaiCode); // 会社コード
                addSendValues("slipDate", date); // 伝票日付
                addSendValues("baseCurCode", this.baseCurrencyCode); // 基軸通貨コード
                addSendValues("foreginCurCode", curCode); // 外貨コード
                addSendValues("money", String.valueOf(money)); // 金額
                addSendValues("rate", String.valueOf(rate)); // レート
                request(TARGET_SERVLET);
                Map<String, String> map = this.getResult();
                baseMoney = Util.avoidNull(map.get("baseMoney")); // 基軸通貨換算額
            } catch (Exception e) {
                errorHandler(this.panel.getParentFrame(), e, "E00009");
                return baseMoney;
            }
        }
        return baseMoney;
    }

    /**
     * マルチ会社において、ログインユーザの所属会社が伝票会社でない場合に整合チェックを行う<br>
     * 伝票会社内に含まれた伝票番号のみとする。また伝票種別を限定
     * 
     * @return true:ログインユーザの会社コードを含むグループ会社へ含む
     */
    protected boolean isAppropriateCompanyReplace() {
        // The login company may always post for itself.
        String kaiCode = super.getLoginUserCompanyCode();
        String appropriateKaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());

        if (kaiCode.equals(appropriateKaiCode)) {
            return true;
        }

        // パラメータの設定
        addSendValues("FLAG", "isAppropriateCompanyReplace");
        addSendValues("kaiCode", super.getLoginUserCompanyCode());
        addSendValues("appropriateKaiCode", appropriateKaiCode);

        // サーブレット側を呼び出す
        try {
            request(TARGET_SERVLET);
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }

        // existFlag "0" means the company may not be used with this login company.
        Map map = getResult();
        // 取得値(0：異なるグループ会社でかつ伝票が存在、1：同グループ会社または伝票が存在しないための
        // 入力可能フラグ)
        if ("0".equals(map.get("existFlag"))) {
            return false;
        }

        return true;
    }

    /**
     * ↑ボタン構造
     */
    public void btnUpActionPerformed() {
        // 選択行取得
        JCCellRange jcCell = (JCCellRange) panel.ssJournal.getSelectedCells().toArray()[0];
        // Works on the first selected range's start row.
        int startRow = jcCell.start_row;

        // The top row cannot move up.
        if (startRow == 0) {
            return;
        }

        Vector<Vector> cells = panel.getDs().getCells();

        // The two rows are swapped in the live vector; for example selecting row 3 swaps rows 2
        // and 3 and leaves rowFlag at 2.
        Vector<String> currentRow1 = panel.getDs().getCells().get(startRow - 1);
        Vector<String> currentRow2 = panel.getDs().getCells().get(startRow);

        cells.set(startRow, currentRow1);
        cells.set(startRow - 1, currentRow2);

        // DS反映
        rowFlag = startRow - 1;
        // Selection and rowFlag follow the moved row, so a later settle in "modifyRow" mode
        // replaces it at its new position.
        panel.ssJournal.setRowSelection(startRow - 1, startRow - 1);
        panel.ssJournal.setCurrentCell(startRow - 1, 0);

        // 行がなくなったら▲を消す
        if (startRow == 1) {
            // A row moved to the top disables the up button.
            panel.btnUp.setEnabled(false);
        }

        // ボタンの活性、非活性を設定
        panel.btnDown.setEnabled(true);
    }

    /**
     * ↓ボタン階層
     */
    public void btnDownPerformed() {
        // 選択行取得
        JCCellRange jcCell = (JCCellRange) panel.ssJournal.getSelectedCells().toArray()[0];
        // Works on the first selected range's start row.
        int startRow = jcCell.start_row;

        JCVectorDataSource model = (JCVectorDataSource) panel.ssJournal.getDataSource();

        // The last row cannot move down.
        if (startRow == (model.getNumRows() - 1)) {
            return;
        }

        Vector<Vector> cells = panel.getDs().getCells();

        // Swaps the selected row with the one below it.
        Vector<String> currentRow1 = panel.getDs().getCells().get(startRow + 1);
        Vector<String> currentRow2 = panel.getDs().getCells().get(startRow);

        cells.set(startRow, currentRow1);
        cells.set(startRow + 1, currentRow2);

        // DS反映
        rowFlag = startRow + 1;
        panel.ssJournal.setRowSelection(startRow + 1, startRow + 1);
        // The selection follows the moved row; moving into the last position disables the down
        // button.
        panel.ssJournal.setCurrentCell(startRow + 1, 0);

        // 有無チェック
        if (startRow == (panel.ssJournal.getNumRows() - 2)) {
            // ▼を非活性にする
            panel.btnDown.setEnabled(false);
        }

        // ボタンの活性、非活性を設定
        panel.btnUp.setEnabled(true);
    }

    /**
     * 売掛残高充当<br>
     */
    public void btnAccountsReceivableBalance() {

        try {
            // The receivable dialog gets the current slip number, the program id and the table's
            // data source.
            String denNo = Util.avoidNull(panel.ctrlSlipNumber.getValue());
            // ダイアログ
            AR0020AccountsReceivableErasingBalanceListDialogCtrl ctrl = new AR0020AccountsReceivableErasingBalanceListDialogCtrl(
                panel.getParentFrame(), denNo, programId);
            ctrl.setSlipDataSource(panel.getDs());
            ctrl.show();

            if (ctrl.isSettle()) {
                // Each selected balance array becomes a credit row flagged "AR".
                List data = ctrl.getSelectCellList();
                for (int i = 0; i < data.size(); i++) {
                    // データ組み立て
                    Vector<Vector> cells = panel.getDs().getCells();

                    Vector<String> row = getAccountsReceivableErasingData((String[]) data.get(i));

                    // グリッドにセット
                    if (cells != null) {
                        // Rows are appended to the live vector, which is pushed back to the table
                        // after each addition.
                        cells.add(cells.size(), row);
                    } else {
                        cells = new Vector<Vector>();
                        cells.add(0, row);
                    }

                    // データセット
                    panel.setJournalDataList(cells);

                }
            }

            // 合計計算
            calculateSumKin();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 買掛残高充当<br>
     */
    public void btnAccountsPayableBalance() {

        try {
            // The payable dialog gets the current slip number and the program id.
            String denNo = Util.avoidNull(panel.ctrlSlipNumber.getValue());
            // ダイアログ
            AR0020AccountsPayableBalanceListDialogCtrl ctrl = new AR0020AccountsPayableBalanceListDialogCtrl(
                panel.getParentFrame(), denNo, programId);

            ctrl.show();

            if (ctrl.isSettle()) {
                // Each selected balance array becomes a debit row flagged "AP".
                List data = ctrl.getSelectCellList();
                for (int i = 0; i < data.size(); i++) {

                    // データ組み立て
                    Vector<Vector> cells = panel.getDs().getCells();

                    Vector<String> row = getAccountsPayableData((String[]) data.get(i));

                    // グリッドにセット
                    if (cells != null) {
                        // Rows are appended to the live vector, which is pushed back to the table
                        // after each addition.
                        cells.add(cells.size(), row);
                    } else {
                        cells = new Vector<Vector>();
                        cells.add(0, row);
                    }

                    panel.setJournalDataList(cells);

                }
            }
            // 合計計算
            calculateSumKin();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }

    }

    /**
     * 売掛残高充当
     * 
     * @param data
     * @return Vector<String>
     */
    protected Vector<String> getAccountsReceivableErasingData(String[] data) {

        // Builds a 94-column row from a receivable balance array: side "1" (credit), tax code "2",
        // column 81 "AR", and keys data[4] to data[6] in 82 to 84, which deleteRowSlip sends to
        // release the lock.
        Vector<String> nowRow = new Vector<String>();

        nowRow.add(0, data[0]); // 会社コード
        nowRow.add(1, data[1]); // 伝票日付
        // Columns 2 and 3 take data[24] and data[25].
        nowRow.add(2, data[24]); // 相手会社コード
        nowRow.add(3, data[25]); // 相手会社名略称
        nowRow.add(4, data[8]); // 科目コード
        nowRow.add(5, data[9]); // 補助科目コード
        nowRow.add(6, data[10]); // 内訳科目コード
        nowRow.add(7, data[11]); // 部門コード
        nowRow.add(8, data[12]); // 伝票区分
        nowRow.add(9, data[13]); // 社員コード
        nowRow.add(10, getWord("C01971")); // 摘要
        nowRow.add(11, ""); // 空白固定
        nowRow.add(12, ""); // 標準仕訳IDはクリア
        nowRow.add(13, ""); // 標準仕訳枝番はクリア
        // Columns 14 and 21 get the base amount from data[19] with commas removed; column 20 gets
        // data[18].
        nowRow.add(14, NumberFormatUtil.formatNumber(data[19].replace(",", ""), baseCurrencyCodeDigit)); // 金額
        nowRow.add(15, data[15]); // 通貨コード
        nowRow.add(16, NumberFormatUtil.formatNumber(data[16], 4)); // レート
        nowRow.add(17, ""); // 税区分コードはクリア
        nowRow.add(18, ""); // 相手科目コードはクリア
        nowRow.add(19, ""); // 相手補助科目コードはクリア
        nowRow.add(20, data[18]); // 残高消込金額
        nowRow.add(21, NumberFormatUtil.formatNumber(data[19].replace(",", ""), baseCurrencyCodeDigit)); // 基軸金額
        nowRow.add(22, ""); // 消費税金額はクリア
        // The row memo joins data[14], data[7] and data[26] with spaces.
        nowRow.add(23, data[14] + " " + data[7] + " " + data[26]); // 伝票no-行番号
        nowRow.add(24, data[2]); // 取引先コード
        nowRow.add(25, data[3]); // 取引先名略称
        nowRow.add(26, ""); // 管理1

        nowRow.add(27, ""); // 管理2

        // 管理3以降をクリア
        for (int i = 28; i < 40; i++) {
            nowRow.add(i, ""); // 管理3〜6コード
        }

        nowRow.add(40, ""); // 管理7
        nowRow.add(41, ""); // 管理8
        nowRow.add(42, ""); // 管理9
        nowRow.add(43, ""); // 管理10
        // The input amount is data[18] unless it is "0", in which case data[19] is used.
        nowRow.add(44, !"0".equals(data[18]) ? data[18] : data[19]); // 表示用金額
        nowRow.add(45, "2"); // 連結消去
        nowRow.add(46, getLoginUserCompanyCode()); // ログイン会社コード

        for (int i = 47; i < 53; i++) {
            nowRow.add(i, ""); // 部門略称,社員略称,相手枝番,相手枝番略称,相手内訳略称
        }

        // Receivable rows are credits.
        nowRow.add(53, "1"); // 貸借区分

        for (int i = 54; i < 75; i++) {
            nowRow.add(i, ""); // 部門略称,社員略称,相手取引先名,表示用残高,相手部門略称,相手社員略称,消費税額,外貨消費税額,外貨消費税額密性フラグ,セグメントコード,キャリアキー
                                // ダイアログ用

        }

        nowRow.add(75, data[17]); // 消込残高日付
        nowRow.add(76, ""); // 戻しフラグクリア
        nowRow.add(77, ""); // 会計レート
        nowRow.add(78, hmFlg1); // メモアイコン1

        nowRow.add(79, hmFlg2); // メモアイコン2

        nowRow.add(80, hmFlg3); // メモアイコン3

        // "AR" marks the row for lockComponent and deleteRowSlip.
        nowRow.add(81, "AR"); // データ起票区分

        nowRow.add(82, data[4]); // 残高枝番

        nowRow.add(83, data[5]); // 残高枝番補助

        nowRow.add(84, data[6]); // 残高枝番内訳

        nowRow.add(85, ""); // 買掛残高枝番クリア

        nowRow.add(86, ""); // 買掛残高枝番補助クリア

        nowRow.add(87, ""); // 買掛残高枝番内訳クリア

        // Columns 88 and 89 take data[14] and data[7]; 90 to 93 stay empty.
        nowRow.add(88, data[14]); // 売掛残高会社

        nowRow.add(89, data[7]); // 売掛残高部門

        // 伝票入力拡張項目
        nowRow.add(90, ""); // 売掛残高科目

        nowRow.add(91, ""); // 売掛残高補助

        nowRow.add(92, ""); // 売掛残高内訳

        nowRow.add(93, ""); // 枝番号

        return nowRow;

    }

    /**
     * 買掛残高充当
     * 
     * @param data
     * @return Vector<String>
     */
    protected Vector<String> getAccountsPayableData(String[] data) {

        // Builds a 94-column row from a payable balance array: side "0" (debit), column 81 "AP",
        // and keys data[4] to data[6] in columns 85 to 87.
        Vector<String> nowRow = new Vector<String>();

        nowRow.add(0, data[0]); // 会社コード
        nowRow.add(1, data[1]); // 伝票日付
        // Columns 2 and 3 take data[20] and data[21].
        nowRow.add(2, data[20]); // 相手会社コード
        nowRow.add(3, data[21]); // 相手会社名略称
        nowRow.add(4, data[8]); // 科目コード
        nowRow.add(5, data[9]); // 補助科目コード
        nowRow.add(6, data[10]); // 内訳科目コード
        nowRow.add(7, data[11]); // 部門コード
        nowRow.add(8, data[12]); // 伝票区分
        nowRow.add(9, data[13]); // 社員コード
        nowRow.add(10, getWord("C01971")); // 摘要
        nowRow.add(11, ""); // 空白
        nowRow.add(12, ""); // 標準仕訳IDはクリア
        nowRow.add(13, ""); // 標準仕訳枝番はクリア
        nowRow.add(14, NumberFormatUtil.formatNumber(data[19].replace(",", ""), baseCurrencyCodeDigit)); // 金額
        nowRow.add(15, data[15]); // 通貨コード
        nowRow.add(16, NumberFormatUtil.formatNumber(data[16].replace(",", ""), 4)); // レート
        // Column 17 gets data[18]; column 18 gets the base amount from data[19].
        nowRow.add(17, data[18]); // 残高消込金額
        nowRow.add(18, NumberFormatUtil.formatNumber(data[19].replace(",", ""), baseCurrencyCodeDigit)); // 基軸金額
        nowRow.add(19, ""); // 消費税相手科目クリア
        nowRow.add(20, ""); // 消費税相手補助クリア
        nowRow.add(21, ""); // 消費税相手部門クリア
        nowRow.add(22, ""); // 消費税金額クリア
        // The row memo is data[22].
        nowRow.add(23, data[22]); // 伝票no-行番号
        nowRow.add(24, data[2]); // 取引先コード
        nowRow.add(25, data[3]); // 取引先名略称
        nowRow.add(26, ""); // 管理1
        nowRow.add(27, ""); // 管理2

        // 管理3以降をクリア
        for (int i = 28; i < 40; i++) {
            nowRow.add(i, ""); // 管理3〜6コード
        }

        nowRow.add(40, ""); // 管理7
        nowRow.add(41, ""); // 管理8
        nowRow.add(42, ""); // 管理9
        nowRow.add(43, ""); // 管理10
        // Same input-amount rule as for receivable rows.
        nowRow.add(44, !"0".equals(data[18]) ? data[18] : data[19]); // 表示用金額
        nowRow.add(45, "2"); // 連結消去
        nowRow.add(46, getLoginUserCompanyCode());

        for (int i = 47; i < 53; i++) {
            nowRow.add(i, ""); // 部門略称,社員略称,相手枝番,相手枝番略称,相手内訳略称
        }

        // Payable rows are debits.
        nowRow.add(53, "0"); // 貸借区分

        for (int i = 54; i < 75; i++) {
            nowRow.add(i, ""); // 部門略称,社員略称,相手取引先名,表示用残高,相手部門略称,相手社員略称,消費税額,外貨消費税額,外貨消費税額密性フラグ,セグメントコード,キャリアキー
                                // ダイアログ用

        }

        nowRow.add(75, data[17]); // 消込残高日付
        nowRow.add(76, ""); // 戻しフラグクリア
        nowRow.add(77, ""); // 会計レート
        nowRow.add(78, hmFlg1); // メモアイコン1
        nowRow.add(79, hmFlg2); // メモアイコン2
        nowRow.add(80, hmFlg3); // メモアイコン3
        // "AP" marks the row for lockComponent and deleteRowSlip.
        nowRow.add(81, "AP"); // データ起票区分
        nowRow.add(82, ""); // 残高枝番クリア
        nowRow.add(83, ""); // 残高枝番補助クリア
        nowRow.add(84, ""); // 残高枝番内訳クリア
        // Columns 85 to 87 hold the keys that deleteRowSlip's AP branch reads (86 and 87).
        nowRow.add(85, data[4]); // 買掛残高枝番

        nowRow.add(86, data[5]); // 買掛残高枝番補助

        nowRow.add(87, data[6]); // 買掛残高枝番内訳

        nowRow.add(88, ""); // 売掛残高会社クリア

        nowRow.add(89, ""); // 売掛残高部門クリア

        // 伝票入力拡張項目
        nowRow.add(90, ""); // 売掛残高科目クリア

        nowRow.add(91, ""); // 売掛残高補助クリア

        nowRow.add(92, ""); // 売掛残高内訳クリア

        nowRow.add(93, ""); // 枝番号クリア

        return nowRow;

    }

    /**
     * 入力項目ロック
     * 
     * @param currentRow
     */
    protected void lockComponent(Vector<String> currentRow) {

        // 通貨コード
        String currencyCode = Util.avoidNull(currentRow.get(15));

        // データ起票区分
        String flag = Util.avoidNull(currentRow.get(81));

        // 残高情報を選択されたかどうか
        this.isSelectedZanDetail = "AP".equals(flag) || "AR".equals(flag);

        // AP and AR rows lock company, department, accounts, currency, rate, tax, side and
        // management fields, while the row memo stays editable.
        if (isSelectedZanDetail) {
            // ▲マークボタンとフィールドロック
            panel.ctrlAppropriateCompany.getButton().setEnabled(false);
            panel.ctrlAppropriateCompany.getField().setEditable(false);

            // ▲マークボタンとフィールドロック
            panel.ctrlDetail1AppropriateDepartment.getButton().setEnabled(false);
            panel.ctrlDetail1AppropriateDepartment.getField().setEditable(false);

            // アイテム▲マークボタンとフィールドロック
            panel.ctrlDetailItemUnit.getTItemField().getButton().setEnabled(false);
            panel.ctrlDetailItemUnit.getTItemField().getField().setEditable(false);

            // 補助▲マークボタンとフィールドロック
            panel.ctrlDetailItemUnit.getTSubItemField().getButton().setEnabled(false);
            panel.ctrlDetailItemUnit.getTSubItemField().getField().setEditable(false);

            // 内訳▲マークボタンとフィールドロック
            panel.ctrlDetailItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
            panel.ctrlDetailItemUnit.getTBreakDownItemField().setEditable(false);

            // 発生日▲マークボタンとフィールドロック
            panel.dtOccurrenceDate.setEnabled(false);

            // 通貨フィールドロック
            panel.btnDetail1Currency.setEnabled(false);

            // 通貨フィールドロック
            panel.txtDetail1CurrencyCode.setEditable(false);

            // レートフィルドロック
            panel.numDtlRate.setEditable(false);

            // 税区分
            panel.ctrlTaxDivision.getButton().setEnabled(false);

            // 税区分
            panel.ctrlTaxDivision.setEditable(false);

            // 税込ボタンとフィールドロック
            panel.rdoTaxInclusive.setEnabled(false);

            // 税抜ボタンとフィールドロック
            panel.rdoTaxExclusive.setEnabled(false);

            // 貸方ボタンをロック
            panel.rdoCredit.setEnabled(false);
            // 借方ボタンをロック
            panel.rdoDebit.setEnabled(false);

            // 摘要選択ボタンロック解除
            panel.btnRowMemo.setEnabled(true);

            // 摘要コードロック解除
            panel.txtRowMemoCode.setEditable(true);

            // 摘要フィールドロック解除
            panel.txtRowMemo.setEditable(true);

            ///////////////////////////////////////
            // 売掛残高かどうか
            boolean bolAr = "AR".equals(flag);

            // 入力金額
            panel.numDtlInputAmount.setEditable(bolAr);

            // 消費税額
            panel.numDtlTaxAmount.setEditable(false);

            // 基軸金額
            boolean bolForeignCurrency = !baseCurrencyCode.equals(currencyCode);
            // Only AR rows may change the input amount, and they may change the base amount only
            // in a foreign currency; an AP row in any currency, or an AR row in the base currency,
            // keeps the base amount locked.
            panel.numDtlBaseAmount.setEditable(bolAr && bolForeignCurrency);
            ///////////////////////////////////////

            // 取引先
            panel.ctrlCustomer.getButton().setEnabled(false);

            // 取引先
            panel.ctrlCustomer.setEditable(false);

            // 管理
            panel.ctrlManagement1.getButton().setEnabled(false);

            // 管理
            panel.ctrlManagement1.getField().setEditable(false);

            // 管理
            panel.ctrlManagement2.getButton().setEnabled(false);

            // 管理
            panel.ctrlManagement2.getField().setEditable(false);

            // 管理
            panel.ctrlManagement3.getButton().setEnabled(false);

            // 管理
            panel.ctrlManagement3.getField().setEditable(false);

            // 管理
            panel.ctrlManagement4.getButton().setEnabled(false);

            // 管理
            panel.ctrlManagement4.getField().setEditable(false);

            // 管理
            panel.ctrlManagement5.getButton().setEnabled(false);

            // 管理
            panel.ctrlManagement5.getField().setEditable(false);

            // 管理
            panel.ctrlManagement6.getButton().setEnabled(false);

            // 管理
            panel.ctrlManagement6.getField().setEditable(false);

            // 非会計明細ロック
            panel.ctrlNonAccountingDetail.setEditableHm1(false);
            // H&M values and the row copy button are locked for these rows as well.
            panel.ctrlNonAccountingDetail.setEditableHm2(false);
            panel.ctrlNonAccountingDetail.setEditableHm3(false);

            // コピーボタン
            panel.btnCopyRow.setEnabled(false);

        }

    }

    /**
     * 伝票情報をチェックする。
     * 
     * @param glSwkHdr
     * @param list
     * @return 整合性エラーがないかどうか（true:整合性あり）
     */
    protected boolean checkSlip(String[] glSwkHdr, List<String[]> list) {
        try {
            // Wraps the header array and the line arrays into a SlipData object for the server
            // check.
            SlipData slipData = new SlipData();

            GlHeader dr = new GlHeader();
            GL_SWK_HDR dsr = new GL_SWK_HDR();
            dr.setHdr(dsr);
            slipData.setHdr(dr);

            // ヘッダーチェック
            slipData.getGlHdr().getHdr().setKAI_CODE(glSwkHdr[0]);
            // The slip date string is parsed; a ParseException is caught below and the check
            // fails.
            slipData.getGlHdr().getHdr().setSWK_DEN_DATE(DateUtil.toYMDDate(glSwkHdr[1]));
            slipData.getGlHdr().getHdr().setSWK_DEP_CODE(glSwkHdr[7]);
            slipData.getGlHdr().getHdr().setSWK_KMK_CODE(glSwkHdr[4]);
            slipData.getGlHdr().getHdr().setSWK_HKM_CODE(glSwkHdr[5]);
            slipData.getGlHdr().getHdr().setSWK_UKM_CODE(glSwkHdr[6]);
            slipData.getGlHdr().getHdr().setSWK_CUR_CODE(glSwkHdr[28]);
            slipData.getGlHdr().getHdr().setSWK_TEK_CODE(glSwkHdr[13]);

            // 明細チェック
            for (String[] swkDtl : list) {
                Detail detail = new Detail();

                SWK_DTL swkData = new SWK_DTL();
                swkData.setKAI_CODE(swkDtl[0]);
                swkData.setSWK_DEN_DATE(DateUtil.toYMDDate(swkDtl[1]));
                // Index 30 separates the header-derived line ("1") from body lines ("0").
                swkData.setSWK_AUTO_KBN(Util.avoidNullAsInt(swkDtl[30]));
                swkData.setSWK_K_KAI_CODE(swkDtl[42]);
                swkData.setSWK_DEP_CODE(swkDtl[11]);
                swkData.setSWK_KMK_CODE(swkDtl[8]);
                swkData.setSWK_HKM_CODE(swkDtl[9]);
                swkData.setSWK_UKM_CODE(swkDtl[10]);
                swkData.setSWK_CUR_CODE(swkDtl[43]);
                swkData.setSWK_GYO_TEK_CODE(swkDtl[17]);
                swkData.setSWK_ZEI_CODE(swkDtl[15]);
                // Index 20 holds the employee code (row column 26) and 19 the customer code (row
                // column 24); 21 to 26 carry management codes 1 to 6.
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
                // Index 53 holds the occurrence date copied from row column 40, and is empty on
                // the header line.
                swkData.setHAS_DATE(DateUtil.toYMDDate(swkDtl[53]));

                detail.setSwkDtl(swkData);
                slipData.addDetail(detail);
            }

            addSendValues("FLAG", "checkSlip");
            // The SlipData object is sent as an object payload alongside the FLAG.
            addSendObject(slipData);

            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
                return false;
            }

            @SuppressWarnings("unchecked")
            List<String> listResult = (List<String>) getResultObject();

            // Any message returned by the server is listed and the slip is not settled.
            if (listResult != null && listResult.size() > 0) {
                showListMessage(panel, listResult);
                return false;
            }

        } catch (Exception e) {
            // Exceptions, including a date that cannot be parsed, are reported and fail the check.
            errorHandler(panel, e, "E00009");
            return false;
        }

        return true;
    }

}
