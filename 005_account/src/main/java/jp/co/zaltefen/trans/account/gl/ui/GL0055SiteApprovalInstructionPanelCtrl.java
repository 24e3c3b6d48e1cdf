/*
 * Runs the site approval instruction screen. It checks the search criteria, sends them to
 * GL0055SiteApprovalInstructionServlet and fills the slip list spread with the rows that come
 * back. The user can then approve, deny or release a selected range of rows. Each server call
 * first queues named values with addSendValues, then calls request for the synchronous code
 * lookups or requestAsync for the search and status changes; the listener reads getResultList or
 * getResult. The fields ds, selectStartRow/selectEndRow and the cached cell styles tie the steps
 * together, and the action buttons stay disabled until a search returns at least one row.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Color;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.account.common.ui.APDrillDownDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.ARDrillDownDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.GLDrillDownDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.ClientErrorHandler;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.DEN_SYU_MST;

/**
 * 現場承認指示
 * 
 */
public class GL0055SiteApprovalInstructionPanelCtrl extends TPanelCtrlBase {

    /** カラム 更新区分 */
    private static final int COLUMN_UPD_KBN = 0;

    /** 警告メッセージ 存在しません */
    private static final int WARN_NOT_EXIST = 1;

    /** 警告メッセージ 既にロックされています */
    private static final int WARN_ALREADY_LOCKED = 2;

    /** 範囲外 */
    private static final int WARN_OUT_OF_RANGE = 3;

    /** プログラムID */
    private static final String PROGRAM_ID = "GL0055";

    /** サーブレットのパス。 */
    private static final String TRAGET_SERVLET = "GL0055SiteApprovalInstructionServlet";

    /** パネル */
    private GL0055SiteApprovalInstructionPanel panel;

    /** テーブルデータ */
    JCVectorDataSource ds;

    /** セルスタイル 右寄せ */
    private CellStyleModel styleAlignRight = null;

    /** セルスタイル 中央寄せ */
    private CellStyleModel styleAlignCenter = null;

    /** lock時、スプレッドの選択開始行 */
    private int selectStartRow = 0;

    /** lock時、スプレッドの選択終了行 */
    private int selectEndRow = 0;

    /** 色付きセルスタイル 青色 表・申請 部分 */
    CellStyleModel styleColor1 = null;

    /** 色付きセルスタイル 赤色 要修正 部分 */
    CellStyleModel styleColor2 = null;

    /** 色付きセルスタイル 青色 否認 部分 */
    CellStyleModel styleColor3 = null;

    /** 色付きセルスタイル 赤紫色 承認 部分 */
    CellStyleModel styleColor4 = null;

    /** 色付きセルスタイル 緑色 解除 部分 */
    CellStyleModel styleColor5 = null;

    /** セルスタイル 黒色 */
    CellStyleModel styleBlack = null;

    /** 表 */
    private String aprvWord1 = MessageUtil.getWord(getLoginLanguage(), "C01258");
    /** 要 */
    private String aprvWord2 = MessageUtil.getWord(getLoginLanguage(), "C00157");
    /** 否 */
    private String aprvWord3 = MessageUtil.getWord(getLoginLanguage(), "C01616");
    /** 承 */
    private String aprvWord4 = MessageUtil.getWord(getLoginLanguage(), "C01617");
    /** 解 */
    private String aprvWord5 = MessageUtil.getWord(getLoginLanguage(), "C01615");

    /**
     * コンストラクタ。
     */
    public GL0055SiteApprovalInstructionPanelCtrl() {

        // Any exception while the panel is built or first set up is reported through the shared
        // error handler with code E00010. The search and lookup paths use E00009 instead.
        try {
            // The panel must exist before lockBtn and initPanel run, because both read its
            // components. The panel is given this controller as its constructor argument.
            this.panel = new GL0055SiteApprovalInstructionPanel(this);

            // ボタン制御
            lockBtn();

            // 画面初期化
            initPanel();

            // 初点オブジェクト(取引No開始)にカーソルを移動
            panel.ctrlBeginSlipNumber.grabFocus();

            // 日付条件を未入力状態にする
            panel.dtBeginPaymentOrCashInDate.setValue(null);
            panel.dtEndPaymentOrCashInDate.setValue(null);
            panel.dtBeginSlipDate.setValue(null);
            panel.dtEndSlipDate.setValue(null);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");

        }
    }

    /**
     * コンポーネントを取得する。
     * 
     * @return コンポ－ネント
     */
    @Override
    public TPanelBusiness getPanel() {
        // Hands the framework the same panel instance that the constructor created.
        return panel;
    }

    /**
     * 入力チェック
     * 
     * @return true：チェックＯＫ
     */
    protected boolean checkFun() {

        // Each date range is checked only when both ends are entered, so an open-ended range
        // passes. On failure the warning names the field through its word code and focus goes back
        // to the start field. The first failing check ends the method, so at most one warning is
        // shown.
        if ((panel.dtBeginSlipDate.getValue() != null) && (panel.dtEndSlipDate.getValue() != null)) {
            if (!Util.isSmallerThenByYMD(panel.dtBeginSlipDate.getValue(), panel.dtEndSlipDate.getValue())) {
                // 入力が不正です。({0})
                super.showMessage(panel, "W00035", "C00599");
                panel.dtBeginSlipDate.requestTextFocus();
                return false;
            }
        }

        // The detail (payment or cash-in) date range follows the same rule and is reported with
        // word code C00600.
        if ((panel.dtBeginPaymentOrCashInDate.getValue() != null)
            && (panel.dtEndPaymentOrCashInDate.getValue() != null)) {
            if (!Util.isSmallerThenByYMD(panel.dtBeginPaymentOrCashInDate.getValue(),
                panel.dtEndPaymentOrCashInDate.getValue())) {
                // 入力が不正です。({0})
                super.showMessage(panel, "W00035", "C00600");
                panel.dtBeginPaymentOrCashInDate.requestTextFocus();
                return false;
            }
        }

        // The slip number range is checked even when its fields are empty. How empty values
        // compare is decided inside Util.isSmallerThen.
        if (!Util.isSmallerThen(panel.ctrlBeginSlipNumber.getValue(), panel.ctrlEndSlipNumber.getValue())) {
            // 開始・終了を正しく指定してください。({0})
            super.showMessage(panel, "W00036", "C00605");
            panel.ctrlBeginSlipNumber.requestTextFocus();
            return false;
        }

        // find stops before any query when this is false, and the action callbacks clear the list
        // when it is false.
        return true;
    }

    /**
     * ボタン制御
     */
    private void lockBtn() {
        // Disables every action that works on rows of the slip list. It is called at startup, when
        // a search returns nothing or fails with an IOException, and whenever a callback clears
        // the list.
        panel.btnApprove.setEnabled(false);
        panel.btnNegation.setEnabled(false);
        panel.btnAllSelections.setEnabled(false);
        panel.btnDrillDown.setEnabled(false);
        panel.btnApprovalCancell.setEnabled(false);
    }

    /**
     * 照会
     */
    protected synchronized void find() {

        // The order matters: code existence checks go to the server first, then the local range
        // checks run, and only after that does reflesh start the asynchronous search.
        try {

            // 部門＞検索条件
            if (!checkCode(panel.ctrlInputDepartment, "department")) {
                // 以下のコードは存在しません：{0}。
                panel.btnSearch.requestFocus();
                // checkCode returned false, meaning the servlet answered "false" for the edited
                // department code, so no search is sent.
                super.showMessage(panel, "W00081", "C01280");
                return;
            }

            // 係員＞検索条件
            if (!checkCode(panel.ctrlInputPerson, "person")) {
                // 以下のコードは存在しません：{0}。
                panel.btnSearch.requestFocus();
                // The same rule applies to the person code, reported with word code C01278.
                super.showMessage(panel, "W00081", "C01278");
                return;
            }

            // チェック処理
            if (!checkFun()) {
                return;
            }

            // イベント処理
            if (reflesh()) {
                return;
            }

        } catch (IOException e) {
            // Here an IOException can only come from the synchronous lookups in checkCode. The
            // actions are disabled before the error is reported.
            lockBtn();
            errorHandler(panel.getParentFrame(), e, "E00009");

        }
    }

    /**
     * 伝票種別の承認状況変更
     * 
     * @param iStartRow
     * @param iEndRow
     * @param list
     */
    private void changeSlipTypeApproveStatus(int iStartRow, int iEndRow, List<List<String>> list) {
        // ds is null only until setDataList has run for the first time.
        if (ds == null) {
            return;
        }

        int size = ds.getNumRows();
        if (size <= 0) {
            return;
        }
        // The requested range is clipped to the rows that exist. A start at or past the row count
        // skips the update, and an end past the last row is lowered. For example, with size 5,
        // rows 3..9 become 3..4.
        if (size <= iStartRow) {
            return;
        }
        if (size <= iEndRow) {
            iEndRow = size - 1;
        }
        // searchSlipTypeFromSpread uses the same pattern, so equal display dates produce equal
        // Date values when rows are matched.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        // Slip number and date are read per displayed row ri from the view model. The new status
        // text is then written into the matching row of ds.
        TableDataModel model = panel.ssSlipList.getDataView();

        for (int ri = iStartRow; ri <= iEndRow; ri++) {
            try {
                // spreadから伝票NO取得
                String denCode = (String) model.getTableDataItem(ri, 1);
                // spreadから伝票日付取得
                Date denDate = df.parse((String) model.getTableDataItem(ri, 3));
                // Gets the server's new status code for this slip. -1 (no matching result row) or
                // any code not listed below leaves csm null, and the row keeps its current text
                // and style.
                int updKbn = searchSlipTypeFromSpread(list, denCode, denDate);

                // 上の戻り値が承認の場合
                // return 1:表,青色
                // return 2:要,赤色
                // return 3:否,青色
                // return 11:承,赤紫色
                // return 12:解,緑色
                CellStyleModel csm = null;
                String status = null;
                // Status codes map to a display word and a colour: 1 blue, 2 red, 3 the
                // (0,100,200) blue, 11 red-purple, 12 green. These are the same words getDateList
                // puts in the status column, so a recoloured row matches a freshly searched one.
                switch (updKbn) {
                    case 1:
                        csm = styleColor1;
                        status = aprvWord1;
                        break;
                    case 2:
                        csm = styleColor2;
                        status = aprvWord2;
                        break;
                    case 3:
                        csm = styleColor3;
                        status = aprvWord3;
                        break;
                    case 11:
                        csm = styleColor4;
                        status = aprvWord4;
                        break;
                    case 12:
                        csm = styleColor5;
                        status = aprvWord5;
                        break;
                    default:
                        break;
                }

                // データソース側の同じ伝票NOの承認状況を変更する
                if (csm != null) {
                    // A linear scan for each selected row, so the cost grows with rows selected
                    // times rows listed. The first ds row with both the same slip number and the
                    // same date text wins and ends the scan.
                    for (int i = 0; i < ds.getNumRows(); i++) {
                        String dsDenCode = (String) ds.getTableDataItem(i, 1);

                        // viewのspreadから伝票日付取得
                        String vwDenDate = (String) model.getTableDataItem(ri, 3);
                        // dsのspreadから伝票日付取得
                        String dsDenDate = (String) ds.getTableDataItem(i, 3);
                        // データソース側をスプレッドと同じ伝票NO、伝票日付し、承認状況を変更する
                        if (denCode.equals(dsDenCode) && vwDenDate.equals(dsDenDate)) {
                            // The status text goes into source row i, while the colour style is
                            // set on displayed row ri.
                            ds.setCell(i, COLUMN_UPD_KBN, status);
                            panel.ssSlipList.setCellStyle(ri, COLUMN_UPD_KBN, csm);
                            break;
                        }
                    }
                }
            } catch (ParseException pe) {
                // A date cell that does not parse skips only that row; the loop goes on with the
                // next one.
                ClientErrorHandler.handledException(pe);
            }
        }
    }

    /**
     * dataの中から伝票種別を取り出す
     * 
     * @param list
     * @param denCode String 伝票コード
     * @param denDate Date 伝票日付
     * @return 更新区分
     */
    private int searchSlipTypeFromSpread(List<List<String>> list, String denCode, Date denDate) {

        // This pattern must match the one in changeSlipTypeApproveStatus, or equal dates would not
        // compare equal.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        // Rows of the server result are scanned in order, and the first row with the same slip
        // number and date decides the result.
        for (Iterator i = list.iterator(); i.hasNext();) {
            try {
                List col = (List) i.next();
                if (col == null) {
                    continue;
                }

                // サーバーからspreadの伝票NOを取得
                if (col.size() > 1) {
                    String sDenCode = (String) col.get(0);
                    // サーバーからspreadの伝票日付を取得
                    String sDenDate = (String) col.get(2);
                    // サーバーからspreadの更新区分(同じ伝票日付と伝票NOの承認状況)を取得
                    String sUpdKbn = (String) col.get(8);
                    // A row without a slip number or date cannot match and is passed over.
                    if (sDenCode == null || sDenDate == null) {
                        continue;
                    }

                    // 日付を比べる為、日付をフォーマット
                    Date dDenDate = df.parse(sDenDate);
                    // 同じ伝票NOと同じ日付であるかどうかを確認
                    if (sDenCode.equals(denCode) && dDenDate.equals(denDate)) {
                        // The status text is turned into an int; for example "11" becomes 11,
                        // which the caller maps to the approved word and style.
                        return Util.avoidNullAsInt(sUpdKbn);
                    } else {
                        continue;
                    }
                }
            } catch (ParseException pe) {
                // An unparseable date skips that row only, and the search continues.
                ClientErrorHandler.handledException(pe);
            }
        }

        // return -1でエラー
        return -1;
    }

    /**
     * 承認処理
     */
    protected void approve() {

        // 選択セル取得
        Collection collection = panel.ssSlipList.getSelectedCells();

        // With no selected cell nothing is queued or sent.
        if (collection == null || collection.isEmpty()) {
            return;
        }

        // Only the first selected range is used. The code relies on getSelectedCells returning a
        // Vector of JCCellRange. Selecting from the bottom up gives an end_row below start_row,
        // which is swapped below.
        int startRow = ((JCCellRange) ((Vector) collection).get(0)).start_row;
        int endRow = ((JCCellRange) ((Vector) collection).get(0)).end_row;
        int swap;

        // 逆順の場合入れ替え
        if (endRow < startRow) {
            swap = endRow;
            endRow = startRow;
            startRow = swap;
        }

        // LOCK時に使用
        selectStartRow = startRow;
        // The normalised bounds are saved before the loop moves startRow forward, because the
        // async callback needs the original range to recolour these rows.
        selectEndRow = endRow;

        TableDataModel model = panel.ssSlipList.getDataView();
        // The row count is inclusive; for example rows 2..4 give 3.
        int range = endRow - startRow + 1;

        // Four parallel lists, one entry per selected row, each entry followed by '#'. Rows 2..4
        // holding slips A, B and C give "A#B#C#", and an empty cell leaves an empty entry such as
        // "A##C#", so positions stay aligned across the four lists.
        StringBuffer strSwkDenNo = new StringBuffer();
        StringBuffer strSwkDenDate = new StringBuffer();
        StringBuffer strSwkUpdKbn = new StringBuffer();
        StringBuffer strSwkDateKbn = new StringBuffer();
        // The view columns read are 1 (slip number), 3 (slip date), 0 (status) and 16 (date kbn).
        // i only counts iterations; startRow is the row cursor.
        for (int i = 0; i < range; i++) {
            // 伝票No
            strSwkDenNo.append(Util.avoidNull(model.getTableDataItem(startRow, 1)));
            // 伝票日付
            strSwkDenDate.append(Util.avoidNull(model.getTableDataItem(startRow, 3)));
            // 更新区分
            strSwkUpdKbn.append(Util.avoidNull(model.getTableDataItem(startRow, COLUMN_UPD_KBN)));
            // 伝票日付区分
            strSwkDateKbn.append(Util.avoidNull(model.getTableDataItem(startRow, 16)));

            // 区切り文字
            strSwkDenNo.append("#");
            strSwkDenDate.append("#");
            strSwkUpdKbn.append("#");
            strSwkDateKbn.append("#");

            // Advancing startRow is what moves each pass to the next row.
            startRow++;
        }

        // 伝票NOリスト
        super.addSendValues("strSwkDenNo", strSwkDenNo.toString());
        // 伝票日付リスト
        super.addSendValues("strSwkDenDate", strSwkDenDate.toString());
        // 更新区分リスト
        super.addSendValues("strSwkUpdKbn", strSwkUpdKbn.toString());
        // 処理FLAG
        super.addSendValues("FLAG", "approve");
        // プログラムID
        super.addSendValues("PROGRAM_ID", PROGRAM_ID);
        // 伝票日付区分リスト
        super.addSendValues("strSwkDateKbn", strSwkDateKbn.toString());

        // server処理
        requestAsync(TRAGET_SERVLET, new TAsyncListener() {

            // Runs when the async request finishes. The success path parses the result, recolours
            // the rows saved in selectStartRow/selectEndRow, shows a message and then checks the
            // search criteria again.
            public void after(boolean isSuccess) {
                if (!isSuccess) {
                    // On failure errorHandler() is called and the list stays as it was.
                    errorHandler();
                    return;

                } else if (isSuccess) {
                    // server側の処理結果一覧を取得
                    List<List<String>> list = getResultList();
                    // lstCell collects the non-error rows as string vectors, with nulls turned
                    // into empty strings.
                    Vector<Vector> lstCell = new Vector<Vector>();
                    int errNotExist = 0;
                    int errLocked = 0;
                    int errOutOfRange = 0;

                    // Each result row is either a one-element error code or a full status row.
                    if (list.size() > 0) {
                        int row = 0;
                        for (Iterator recordIte = list.iterator(); recordIte.hasNext();) {
                            List obj = (List) recordIte.next();

                            if (obj.size() == 1) {
                                // エラーがあれば抽出
                                int err = Integer.parseInt((String) obj.get(0));

                                if (err == WARN_NOT_EXIST) {
                                    errNotExist++;
                                } else if (err == WARN_ALREADY_LOCKED) {
                                    // Only the locked count changes the message shown below:
                                    // W00117 with that count, otherwise I00008.
                                    errLocked++;
                                } else if (err == WARN_OUT_OF_RANGE) {
                                    errOutOfRange++;
                                }
                            } else {
                                // サーバーから承認結果の配列を取得(list->vectorに換算)
                                int column = 0;
                                Vector<String> colum = new Vector<String>();
                                for (Iterator dataIte = obj.iterator(); dataIte.hasNext();) {
                                    // サーバーから取得したデータを配列に合わせる
                                    String strResult = Util.avoidNull(dataIte.next());
                                    // column counts up from 0, so add(column, ...) appends and the
                                    // vector mirrors the result row.
                                    colum.add(column, strResult);
                                    column++;
                                }
                                lstCell.add(colum);
                            }

                            row++;
                        }
                    }

                    // 伝票一覧の更新区分を変更
                    changeSlipTypeApproveStatus(selectStartRow, selectEndRow, list);

                    // メッセージを表示
                    if (errLocked > 0) {
                        // すでにロックされているため、処理対象外となった明細が{0}件あります。
                        showMessage(panel, "W00117", String.valueOf(errLocked));
                    } else {
                        // 処理が正常に完了しました。
                        showMessage(panel, "I00008");
                    }

                    // 処理
                    if (checkFun()) {
                        // 更新区分選択状態チェック
                        if (!checkUpdateDivision()) {
                            // {0}を選択してください。
                            showMessage(panel, "I00040", "C01069");
                            // If no update division is checked any more, the list is emptied and
                            // the actions are disabled.
                            panel.ssUpdateDivision.requestFocus();
                            Vector cells = new Vector();
                            setDataList(cells);
                            lockBtn();
                            return;
                        }

                        // 伝票種別選択状態ﾁｪｯｸ
                        if (!checkSlipType()) {
                            // {0}を選択してください。
                            showMessage(panel, "I00040", "C01608");
                            // The slip type check comes second, so only the first missing
                            // selection is reported.
                            panel.ssSlipType.requestFocus();
                            Vector cells = new Vector();
                            setDataList(cells);
                            lockBtn();
                            return;
                        }

                    } else {
                        // A failing checkFun also clears the list. When every check passes, the
                        // list keeps its rows and only the recoloured status cells change; no new
                        // search is made.
                        Vector cells = new Vector();
                        setDataList(cells);
                        lockBtn();
                        return;
                    }

                }
            }
        });

    }

    /**
     * 否認処理
     */
    protected void negation() {

        // 選択セル取得
        Collection collection = panel.ssSlipList.getSelectedCells();

        // Follows the same path as approve but sends FLAG "negation". The status each row gets
        // comes back per row in the result.
        if (collection == null || collection.isEmpty()) {
            return;
        }

        // Only the first selected range counts, and a reversed range is swapped so startRow is the
        // top row.
        int startRow = ((JCCellRange) ((Vector) collection).get(0)).start_row;
        int endRow = ((JCCellRange) ((Vector) collection).get(0)).end_row;
        int swap;

        // 逆順の場合入れ替え
        if (endRow < startRow) {
            swap = endRow;
            endRow = startRow;
            startRow = swap;
        }

        // LOCK時に使用
        selectStartRow = startRow;
        // Saved before the loop advances startRow, so the callback recolours exactly the rows that
        // were sent.
        selectEndRow = endRow;

        TableDataModel model = panel.ssSlipList.getDataView();
        // The count is inclusive; for example rows 6..6 give 1.
        int range = endRow - startRow + 1;

        // The lists are '#'-terminated and parallel, one entry per selected row, in the order of
        // the rows.
        StringBuffer strSwkDenNo = new StringBuffer();
        StringBuffer strSwkDenDate = new StringBuffer();
        StringBuffer strSwkUpdKbn = new StringBuffer();
        StringBuffer strSwkDateKbn = new StringBuffer();
        for (int i = 0; i < range; i++) {
            // 伝票No
            strSwkDenNo.append(Util.avoidNull(model.getTableDataItem(startRow, 1)));
            // 伝票日付
            strSwkDenDate.append(Util.avoidNull(model.getTableDataItem(startRow, 3)));
            // 更新区分
            strSwkUpdKbn.append(Util.avoidNull(model.getTableDataItem(startRow, COLUMN_UPD_KBN)));
            // 伝票日付区分
            strSwkDateKbn.append(Util.avoidNull(model.getTableDataItem(startRow, 16)));

            // 区切り文字
            strSwkDenNo.append("#");
            strSwkDenDate.append("#");
            strSwkUpdKbn.append("#");
            strSwkDateKbn.append("#");

            // Moves the row cursor; the saved selection fields are not affected.
            startRow++;
        }

        // 伝票NOリスト
        super.addSendValues("strSwkDenNo", strSwkDenNo.toString());
        // 伝票日付リスト
        super.addSendValues("strSwkDenDate", strSwkDenDate.toString());
        // 更新区分リスト
        super.addSendValues("strSwkUpdKbn", strSwkUpdKbn.toString());
        // 処理FLAG
        super.addSendValues("FLAG", "negation");
        // プログラムID
        super.addSendValues("PROGRAM_ID", PROGRAM_ID);
        // 伝票日付区分リスト
        super.addSendValues("strSwkDateKbn", strSwkDateKbn.toString());

        // server処理
        requestAsync(TRAGET_SERVLET, new TAsyncListener() {

            // On success the result is parsed as in approve, the saved rows are recoloured, a
            // message is shown and the criteria are checked again.
            public void after(boolean isSuccess) {
                if (!isSuccess) {
                    // A failed request leaves the list and styles unchanged.
                    errorHandler();
                    return;

                } else if (isSuccess) {
                    // server側の処理結果一覧を取得
                    List<List<String>> list = getResultList();
                    Vector<Vector> lstCell = new Vector<Vector>();
                    int errNotExist = 0;
                    int errLocked = 0;
                    int errOutOfRange = 0;

                    if (list.size() > 0) {
                        int row = 0;
                        for (Iterator recordIte = list.iterator(); recordIte.hasNext();) {
                            List obj = (List) recordIte.next();

                            // Single-element rows are error codes, and only the locked count
                            // drives the message.
                            if (obj.size() == 1) {
                                // エラーがあれば抽出
                                int err = Integer.parseInt((String) obj.get(0));

                                if (err == WARN_NOT_EXIST) {
                                    errNotExist++;
                                } else if (err == WARN_ALREADY_LOCKED) {
                                    errLocked++;
                                } else if (err == WARN_OUT_OF_RANGE) {
                                    errOutOfRange++;
                                }
                            } else {
                                // サーバーから承認結果の配列を取得(list->vectorに換算)
                                int column = 0;
                                Vector<String> colum = new Vector<String>();
                                for (Iterator dataIte = obj.iterator(); dataIte.hasNext();) {
                                    // サーバーから取得したデータを配列に合わせる
                                    String strResult = Util.avoidNull(dataIte.next());
                                    colum.add(column, strResult);
                                    column++;
                                }
                                lstCell.add(colum);
                            }

                            row++;
                        }
                    }

                    // 伝票一覧の更新区分を変更
                    changeSlipTypeApproveStatus(selectStartRow, selectEndRow, list);

                    // メッセージを表示
                    if (errLocked > 0) {
                        // すでにロックされているため、処理対象外となった明細が{0}件あります。
                        showMessage(panel, "W00117", String.valueOf(errLocked));
                    } else {
                        // 処理が正常に完了しました。
                        showMessage(panel, "I00008");
                    }

                    // 処理
                    if (checkFun()) {
                        // 更新区分選択状態チェック
                        if (!checkUpdateDivision()) {
                            // {0}を選択してください。
                            showMessage(panel, "I00040", "C01069");
                            // With no update division checked, the list is cleared and the actions
                            // disabled.
                            panel.ssUpdateDivision.requestFocus();
                            Vector cells = new Vector();
                            setDataList(cells);
                            lockBtn();
                            return;
                        }

                        // 伝票種別選択状態ﾁｪｯｸ
                        if (!checkSlipType()) {
                            // {0}を選択してください。
                            showMessage(panel, "I00040", "C01608");
                            // With no slip type checked, the list is likewise cleared.
                            panel.ssSlipType.requestFocus();
                            Vector cells = new Vector();
                            setDataList(cells);
                            lockBtn();
                            return;
                        }

                    } else {
                        // Failing range checks clear the list. If all checks pass, only the
                        // changed status cells differ from before.
                        Vector cells = new Vector();
                        setDataList(cells);
                        lockBtn();
                        return;
                    }

                }
            }
        });

    }

    /**
     * 解除処理
     */
    protected void approvalCancell() {

        // 選択セル取得
        Collection collection = panel.ssSlipList.getSelectedCells();

        // Follows the same path as approve, with FLAG "approvalCancell".
        if (collection == null || collection.isEmpty()) {
            return;
        }

        // The first selected range is read and, if reversed, swapped.
        int startRow = ((JCCellRange) ((Vector) collection).get(0)).start_row;
        int endRow = ((JCCellRange) ((Vector) collection).get(0)).end_row;
        int swap;

        // 逆順の場合入れ替え
        if (endRow < startRow) {
            swap = endRow;
            endRow = startRow;
            startRow = swap;
        }

        // LOCK時に使用
        selectStartRow = startRow;
        // The callback below needs these bounds to recolour the released rows.
        selectEndRow = endRow;

        TableDataModel model = panel.ssSlipList.getDataView();
        int range = endRow - startRow + 1;

        StringBuffer strSwkDenNo = new StringBuffer();
        StringBuffer strSwkDenDate = new StringBuffer();
        StringBuffer strSwkUpdKbn = new StringBuffer();
        StringBuffer strSwkDateKbn = new StringBuffer();
        // Builds the same four '#'-terminated lists as approve, using view columns 1, 3, 0 and 16.
        for (int i = 0; i < range; i++) {
            // 伝票No
            strSwkDenNo.append(Util.avoidNull(model.getTableDataItem(startRow, 1)));
            // 伝票日付
            strSwkDenDate.append(Util.avoidNull(model.getTableDataItem(startRow, 3)));
            // 更新区分
            strSwkUpdKbn.append(Util.avoidNull(model.getTableDataItem(startRow, COLUMN_UPD_KBN)));
            // 伝票日付区分
            strSwkDateKbn.append(Util.avoidNull(model.getTableDataItem(startRow, 16)));

            // 区切り文字
            strSwkDenNo.append("#");
            strSwkDenDate.append("#");
            strSwkUpdKbn.append("#");
            strSwkDateKbn.append("#");

            startRow++;
        }

        // 伝票NOリスト
        super.addSendValues("strSwkDenNo", strSwkDenNo.toString());
        // 伝票日付リスト
        super.addSendValues("strSwkDenDate", strSwkDenDate.toString());
        // 更新区分リスト
        super.addSendValues("strSwkUpdKbn", strSwkUpdKbn.toString());
        // 処理FLAG
        super.addSendValues("FLAG", "approvalCancell");
        // プログラムID
        super.addSendValues("PROGRAM_ID", PROGRAM_ID);
        // 伝票日付区分リスト
        super.addSendValues("strSwkDateKbn", strSwkDateKbn.toString());

        // server処理
        requestAsync(TRAGET_SERVLET, new TAsyncListener() {

            // Parses the result, recolours the saved rows, shows a message and checks the criteria
            // again.
            public void after(boolean isSuccess) {
                if (!isSuccess) {
                    errorHandler();
                    return;

                } else if (isSuccess) {
                    // server側の処理結果一覧を取得
                    List<List<String>> list = getResultList();
                    // Unlike approve and negation, the success message here appears only when at
                    // least one status row came back. A response made only of error codes other
                    // than locked therefore shows no message.
                    Vector<Vector> lstCell = new Vector<Vector>();
                    int errNotExist = 0;
                    int errLocked = 0;
                    int errOutOfRange = 0;

                    if (list.size() > 0) {
                        int row = 0;
                        for (Iterator recordIte = list.iterator(); recordIte.hasNext();) {
                            List obj = (List) recordIte.next();

                            // A one-element row is an error code, and every other row is kept in
                            // lstCell.
                            if (obj.size() == 1) {
                                // エラーがあれば抽出
                                int err = Integer.parseInt((String) obj.get(0));

                                if (err == WARN_NOT_EXIST) {
                                    errNotExist++;
                                } else if (err == WARN_ALREADY_LOCKED) {
                                    errLocked++;
                                } else if (err == WARN_OUT_OF_RANGE) {
                                    errOutOfRange++;
                                }
                            } else {
                                // サーバーから承認結果の配列を取得(list->vectorに換算)
                                int column = 0;
                                Vector<String> colum = new Vector<String>();
                                for (Iterator dataIte = obj.iterator(); dataIte.hasNext();) {
                                    // サーバーから取得したデータを配列に合わせる
                                    String strResult = Util.avoidNull(dataIte.next());
                                    colum.add(column, strResult);
                                    column++;
                                }
                                lstCell.add(colum);
                            }

                            row++;
                        }
                    }

                    // 伝票一覧の更新区分を変更
                    changeSlipTypeApproveStatus(selectStartRow, selectEndRow, list);

                    // メッセージを表示
                    if (errLocked > 0) {
                        // すでにロックされているため、処理対象外となった明細が{0}件あります。
                        showMessage(panel, "W00117", String.valueOf(errLocked));
                    } else if (!lstCell.isEmpty()) {
                        // 処理が正常に完了しました。
                        showMessage(panel, "I00008");
                    }

                    // 処理
                    if (checkFun()) {
                        // 更新区分選択状態チェック
                        if (!checkUpdateDivision()) {
                            // {0}を選択してください。
                            showMessage(panel, "I00040", "C01069");
                            panel.ssUpdateDivision.requestFocus();
                            Vector cells = new Vector();
                            setDataList(cells);
                            // If the update division is no longer selected, the list is cleared.
                            lockBtn();
                            return;
                        }

                        // 伝票種別選択状態ﾁｪｯｸ
                        if (!checkSlipType()) {
                            // {0}を選択してください。
                            showMessage(panel, "I00040", "C01608");
                            panel.ssSlipType.requestFocus();
                            Vector cells = new Vector();
                            setDataList(cells);
                            lockBtn();
                            return;
                        }

                    } else {
                        Vector cells = new Vector();
                        // A failing checkFun clears the list and disables the actions.
                        setDataList(cells);
                        lockBtn();
                        return;
                    }

                }
            }
        });

    }

    /**
     * 全選択処理
     */
    protected void allSelections() {
        // The total row count of the slip list.
        int i = panel.ssSlipList.getNumRows();
        // Selects every row from 0 to the last. The select-all button is enabled only after a
        // search that returned rows.
        panel.ssSlipList.setRowSelection(0, i - 1);
    }

    /**
     * DrillDown処理
     */
    protected void drilldown() {

        // Only a single-row selection can be drilled into; a wider selection gets W00141.
        try {
            // 選択件数取得
            int range = selectCount();
            // 選択セル取得
            Collection collection = panel.ssSlipList.getSelectedCells();

            // No selection means no dialog.
            if (collection == null || collection.isEmpty()) {
                return;
            }
            // The dialog is opened for the start row of the first selected range.
            int startRow = ((JCCellRange) ((Vector) collection).get(0)).start_row;

            TableDataModel model = panel.ssSlipList.getDataView();
            String strSwkDenNo = null;
            String strSwkDenDate = null;
            Date swkDenDate = null;
            String strSwkDateKbn = null;
            String kaiCode = null;

            // range comes from selectCount on the same first range; for example a selection of
            // rows 4..4 gives 1.
            if (range == 1) {
                // 伝票No
                strSwkDenNo = Util.avoidNull(model.getTableDataItem(startRow, 1));
                // 伝票日付
                strSwkDenDate = Util.avoidNull(model.getTableDataItem(startRow, 3));
                // The date text from view column 3 is parsed here. A ParseException is reported as
                // E00009 by the catch below.
                swkDenDate = DateUtil.toYMDDate(strSwkDenDate);
                // 伝票日付区分
                strSwkDateKbn = Util.avoidNull(model.getTableDataItem(startRow, 16));
                // Every dialog is opened for the login user's company.
                kaiCode = getLoginUserCompanyCode();

                // The dialog is chosen by the date kbn in view column 16. A leading "1" or the
                // exact value "32" opens the GL drill-down, which also receives the kbn; a leading
                // "2" opens the AP one; other values reach the AR dialog. For example "21" opens
                // AP and "31" opens AR.
                if ("1".equals(StringUtil.leftBX(strSwkDateKbn, 1)) || "32".equals(strSwkDateKbn)) {
                    GLDrillDownDialogCtrl dialog = new GLDrillDownDialogCtrl(panel.getParentFrame(),
                                                                             kaiCode,
                                                                             swkDenDate,
                                                                             strSwkDenNo,
                                                                             strSwkDateKbn);
                    dialog.show();
                } else if ("2".equals(StringUtil.leftBX(strSwkDateKbn, 1))) {
                    APDrillDownDialogCtrl dialog = new APDrillDownDialogCtrl(panel.getParentFrame(),
                                                                             kaiCode,
                                                                             swkDenDate,
                                                                             strSwkDenNo);
                    dialog.show();
                } else if (!"3".equals(StringUtil.leftBX(strSwkDateKbn, 1)) && "32".equals(strSwkDateKbn)) {
                    return;
                } else {
                    ARDrillDownDialogCtrl dialog = new ARDrillDownDialogCtrl(panel.getParentFrame(),
                                                                             kaiCode,
                                                                             swkDenDate,
                                                                             strSwkDenNo);
                    dialog.show();
                }

            } else {
                // {0}明細以上をまとめて表示することは出来ません。
                super.showMessage(panel, "W00141");
                return;
            }
        } catch (ParseException pe) {
            // Only parsing the slip date can raise this exception here.
            errorHandler(panel.getParentFrame(), pe, "E00009");
        }
    }

    /**
     * 再表示処理
     * 
     * @return boolean
     */
    private boolean reflesh() {

        // 更新区分選択状態チェック
        if (!checkUpdateDivision()) {
            // {0}で有効なデータを選択してください。
            super.showMessage(panel, "W00143", "C01069");
            // Unlike the checks after an action, these use W00143 and leave the current list as it
            // is.
            panel.ssUpdateDivision.requestFocus();
            return false;
        }

        // 伝票種別選択状態ﾁｪｯｸ
        if (!checkSlipType()) {
            // {0}で有効なデータを選択してください。
            super.showMessage(panel, "W00143", "C00917");
            // Checked after the update division, so only the first missing selection is reported.
            panel.ssSlipType.requestFocus();
            return false;
        }

        // 照会処理
        getDateList();

        // true only means the asynchronous search was started, not that it returned rows.
        return true;
    }

    /**
     * ボタン制御
     */
    private void unlockBtn() {
        // Called only from the search callback, when at least one row arrived.
        panel.btnApprove.setEnabled(true);
        panel.btnNegation.setEnabled(true);
        panel.btnAllSelections.setEnabled(true);
        panel.btnDrillDown.setEnabled(true);
        panel.btnApprovalCancell.setEnabled(true);
    }

    /**
     * 画面初期化
     */
    private void initPanel() {
        // SSのデータ設定
        Vector cells = new Vector();
        // An empty vector builds a zero-row data source. Through setDataList it also builds the
        // cached cell styles the first time.
        setDataList(cells);
        // 明細年月日
        panel.dtBeginPaymentOrCashInDate.setValue(null);
        panel.dtEndPaymentOrCashInDate.setValue(null);
        // 伝票日付
        panel.dtBeginSlipDate.setValue(null);
        panel.dtEndSlipDate.setValue(null);
    }

    /**
     * 照会処理
     */
    private void getDateList() {

        // 取引No開始
        String beginSlipNumbe = Util.avoidNull(panel.ctrlBeginSlipNumber.getValue());
        // 取引No終了
        String endSlipNumber = Util.avoidNull(panel.ctrlEndSlipNumber.getValue());
        // 部門検索条件
        String departmentCode = Util.avoidNull(panel.ctrlInputDepartment.getValue());
        // 係員検索条件コード
        String personCode = Util.avoidNull(panel.ctrlInputPerson.getValue());
        // 伝票日付開始
        String beginSlipDate = "";
        // Each date bound is sent as its first 10 characters, or as an empty string when the field
        // is empty, so the server gets "" for an open bound.
        if (panel.dtBeginSlipDate.getValue() != null) {
            beginSlipDate = DateUtil.toYMDHMSString(panel.dtBeginSlipDate.getValue());
            // 文字列の先頭（YYYY/MM/DD）部分のみ切り出す
            beginSlipDate = beginSlipDate.substring(0, 10);
        }

        // 伝票日付終了
        String endSlipDate = "";
        // The end slip date follows the same rule as the start.
        if (panel.dtEndSlipDate.getValue() != null) {
            endSlipDate = DateUtil.toYMDHMSString(panel.dtEndSlipDate.getValue());
            // 文字列の先頭（YYYY/MM/DD）部分のみ切り出す
            endSlipDate = endSlipDate.substring(0, 10);
        }

        // 明細年月日開始
        String beginPaymentOrCashInDate = "";
        // The detail date bounds follow the same rule.
        if (panel.dtBeginPaymentOrCashInDate.getValue() != null) {
            beginPaymentOrCashInDate = DateUtil.toYMDHMSString(panel.dtBeginPaymentOrCashInDate.getValue());
            // 文字列の先頭（YYYY/MM/DD）部分のみ切り出す
            beginPaymentOrCashInDate = beginPaymentOrCashInDate.substring(0, 10);
        }

        // 明細年月日終了
        String endPaymentOrCashInDate = "";
        if (panel.dtEndPaymentOrCashInDate.getValue() != null) {
            endPaymentOrCashInDate = DateUtil.toYMDHMSString(panel.dtEndPaymentOrCashInDate.getValue());
            // 文字列の先頭（YYYY/MM/DD）部分のみ切り出す
            endPaymentOrCashInDate = endPaymentOrCashInDate.substring(0, 10);
        }

        // 更新区分
        TableDataModel model = panel.ssUpdateDivision.getDataView();
        // Each checked update division row adds its column 1 and column 2 values to two
        // '/'-terminated lists. Two checked rows give lists like "a/b/" and "x/y/", and when
        // nothing is checked both are empty strings.
        StringBuffer strUpdateBuff = new StringBuffer();
        StringBuffer strUpdateCodeBuff = new StringBuffer();

        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
            // Column 0 of each update division row is a checkbox component, and its selected state
            // decides whether the row is included.
            Boolean status = ((TCheckBox) panel.ssUpdateDivision.getComponent(nomRow, 0)).isSelected();
            if (status) {
                strUpdateBuff.append(model.getTableDataItem(nomRow, 1));
                strUpdateCodeBuff.append(model.getTableDataItem(nomRow, 2));
                strUpdateCodeBuff.append("/");
                strUpdateBuff.append("/");
            }
        }

        super.addSendValues("swkUpdDbn", strUpdateBuff.toString());
        super.addSendValues("updateCode", strUpdateCodeBuff.toString());

        // Each selected slip type master row adds its data kbn and its slip type code to
        // '/'-terminated lists.
        List<DEN_SYU_MST> slipKindList = panel.ssSlipType.getSelectedDataList();

        StringBuffer strSlipBuff = new StringBuffer();
        StringBuffer strDateKbnBuff = new StringBuffer();
        StringBuffer strDenSyuCodeBuff = new StringBuffer();
        for (DEN_SYU_MST densyuMst : slipKindList) {
            // swkDenSyu only gets the separators, so three selected types send "///".
            strSlipBuff.append("");
            strDateKbnBuff.append(densyuMst.getDATA_KBN());
            strDenSyuCodeBuff.append(densyuMst.getDEN_SYU_CODE());
            strDateKbnBuff.append("/");
            strSlipBuff.append("/");
            strDenSyuCodeBuff.append("/");
        }

        super.addSendValues("swkDenSyu", strSlipBuff.toString());
        super.addSendValues("swkDateKbn", strDateKbnBuff.toString());
        super.addSendValues("denSyuCode", strDenSyuCodeBuff.toString());

        // 処理FLAG
        super.addSendValues("FLAG", "find");
        // 取引No開始
        super.addSendValues("beginSlipNumbe", beginSlipNumbe);
        // 取引No終了
        super.addSendValues("endSlipNumber", endSlipNumber);
        // 部門検索条件
        super.addSendValues("departmentCode", departmentCode);
        // 係員検索条件
        super.addSendValues("personCode", personCode);
        // 伝票日付開始
        super.addSendValues("beginSlipDate", beginSlipDate);
        // 伝票日付終了
        super.addSendValues("endSlipDate", endSlipDate);
        // 明細年月日開始
        super.addSendValues("beginPaymentOrCashInDate", beginPaymentOrCashInDate);
        // 明細年月日終了
        super.addSendValues("endPaymentOrCashInDate", endPaymentOrCashInDate);

        // server処理
        requestAsync(TRAGET_SERVLET, new TAsyncListener() {

            // Builds display rows from the search result, loads them into the spread and enables
            // or disables the actions depending on whether any rows came back.
            public void after(boolean isSuccess) {
                if (!isSuccess) {
                    errorHandler();
                    return;

                } else if (isSuccess) {
                    // サーバーからデータを取得
                    Vector<Vector> cells = new Vector<Vector>();
                    // Each result row becomes a display vector, with nulls turned into empty
                    // strings.
                    List<List<String>> result = getResultList();
                    int row = 0;

                    for (Iterator recordIte = result.iterator(); recordIte.hasNext();) {
                        List obj = (List) recordIte.next();
                        // サーバーから取得したデータをスプレッドの配列に合わせる
                        int column = 0;
                        Vector<String> colum = new Vector<String>();
                        for (Iterator dataIte = obj.iterator(); dataIte.hasNext();) {
                            // サーバーから取得したデータをスプレッドの配列に合わせる
                            String strResult = Util.avoidNull(dataIte.next());
                            // Every value for server column n is inserted at index n. When a
                            // branch below inserts a display value at the same index, the raw
                            // value moves one place right. Later columns are again inserted at
                            // their own index, so displaced raw values drift to the end of the row
                            // and index n ends up holding the display value. For example, status
                            // "11" leaves the approved word at index 8.
                            colum.add(column, strResult);

                            // 8列目は承認状況
                            if (column == 8) {
                                // Status codes 1, 2, 3, 11 and 12 become the same words held in
                                // aprvWord1..aprvWord5; any other code stays as raw text.
                                if (!"".equals(strResult) && ("1".equals(strResult))) {
                                    // "表"
                                    colum.add(column, MessageUtil.getWord(getLoginLanguage(), "C01258"));
                                }
                                if (!"".equals(strResult) && ("2".equals(strResult))) {
                                    // "要"
                                    colum.add(column, MessageUtil.getWord(getLoginLanguage(), "C00157"));
                                }
                                if (!"".equals(strResult) && ("3".equals(strResult))) {
                                    // "否"
                                    colum.add(column, MessageUtil.getWord(getLoginLanguage(), "C01616"));
                                }
                                if (!"".equals(strResult) && ("11".equals(strResult))) {
                                    // "承"
                                    colum.add(column, MessageUtil.getWord(getLoginLanguage(), "C01617"));
                                }
                                if (!"".equals(strResult) && ("12".equals(strResult))) {
                                    // "解"
                                    colum.add(column, MessageUtil.getWord(getLoginLanguage(), "C01615"));
                                }

                            }

                            // 9列目は対価割合
                            if (column == 9) {
                                // For column 9, "0" becomes the word C00372, and any other
                                // non-empty value gets word C00373 appended; for example "30"
                                // becomes "30" followed by that word.
                                if (!"".equals(strResult) && ("0".equals(strResult))) {
                                    // "全"
                                    colum.add(column, MessageUtil.getWord(getLoginLanguage(), "C00372"));
                                }
                                if (!"".equals(strResult) && !("0".equals(strResult))) {
                                    // %
                                    colum.add(column, strResult + MessageUtil.getWord(getLoginLanguage(), "C00373"));
                                }
                            }

                            // 2列目と13列目は日付に変換
                            if ((column == 2 || column == 13) && !"".equals(strResult) && 10 <= strResult.length()) {
                                // Columns 2 and 13 are reformatted as dates only when they are at
                                // least 10 characters long. If parsing fails, the error is
                                // reported and the raw text is used.
                                try {
                                    strResult = DateUtil.toYMDString(DateUtil.toYMDDate(strResult));
                                } catch (ParseException pe) {
                                    errorHandler(panel.getParentFrame(), pe, "E00009");
                                }
                                // Keeps only the first 10 characters of the value.
                                colum.add(column, strResult.substring(0, 10));
                            }

                            // 17列目は小数点桁数、12列目の金額を数値フォーマット
                            if (column == 17 && !"".equals(strResult)) {
                                // Column 17 gives the number of decimal places for the amount at
                                // index 12. That value is already in place, because column 12 was
                                // handled earlier in the same row.
                                int intDecKeta = Integer.parseInt(strResult);
                                BigDecimal kin = new BigDecimal(colum.get(12));
                                // 金額が0の場合,数値を表示しない
                                if (kin.doubleValue() == 0) {
                                    colum.set(12, "");
                                } else {
                                    // 数値フォーマットの修正
                                    colum.set(12, NumberFormatUtil.formatNumber(kin, intDecKeta));
                                }
                            }

                            // Moving to the next server column; the index also drives the
                            // column-specific branches above.
                            column++;
                        }

                        // 承認状況列を先頭に移動
                        colum.add(0, colum.remove(8));

                        // スプレッドに配列入れる
                        cells.add(row, colum);

                        // Before this row was added, the status at index 8 was moved to index 0.
                        // As a result, view columns 1 and 3 hold server columns 0 (slip number)
                        // and 2 (date), which the action and drill-down methods read by those view
                        // indexes.
                        row++;
                    }

                    // An empty result still calls setDataList, which clears the list, and then
                    // locks the actions.
                    if (cells != null && cells.size() > 0) {
                        setDataList(cells);
                        unlockBtn();

                    } else {
                        setDataList(cells);
                        lockBtn();
                    }

                    // Checked after setDataList, so the message refers to the list now shown;
                    // focus goes back to the start slip number field.
                    if (panel.ssSlipList.getDataSource().getNumRows() == 0) {
                        // 指定された条件に該当する伝票はありません。
                        showMessage(panel, "W00100");
                        panel.ctrlBeginSlipNumber.requestTextFocus();
                        return;
                    }
                }
            }
        });

    }

    /**
     * 部門検索処理
     * 
     * @param bfield
     */
    protected void curSearch(TButtonField bfield) {

        // Opens the department reference dialog for the login company. If a code is already
        // entered, the dialog first searches with it.
        try {
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.BMN_MST);
            dialog.setKaiCode(getLoginUserCompanyCode());
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }

            dialog.show();

            // On confirmation, the code and name (elements 0 and 1) go into the field. The person
            // fields are cleared because the person lookup and dialog are both tied to the
            // department.
            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                // 係員をクリア
                panel.ctrlInputPerson.setValue("");
                panel.ctrlInputPerson.setNoticeValue("");

            }

            // フォーカス
            bfield.requestTextFocus();

        } catch (Exception e) {
            // Any failure while the dialog is open is reported as E00009.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 部門LostFocus
     * 
     * @param bfield
     * @return true:OK
     */
    protected boolean lostFocus(TButtonField bfield) {

        try {
            // 部門コードを取得
            String code = bfield.getValue();
            // The name is cleared first, so an empty or failed lookup never leaves an old name
            // beside a new code.
            bfield.setNoticeValue("");
            // コード未入力時、抜ける
            if (Util.isNullOrEmpty(code)) {
                // An empty department code is accepted without a server call.
                return true;
            }

            // 処理FLAG
            super.addSendValues("FLAG", "department");
            // 部門コード
            super.addSendValues("curCode", code);
            // リクエスト
            boolean success = super.request(TRAGET_SERVLET);

            // A failed request still returns true, so focus can leave the field with no name
            // shown.
            if (!success) {
                return true;
            }

            Map map = getResult();
            // 部門名称
            String str = Util.avoidNull(map.get("key"));
            // The servlet signals a missing code with the text "false" under "key"; any other
            // value is taken as the department name.
            if (!"false".equals(str)) {
                // 取得できた場合
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                return true;
            } else {
                // 取得できなかった場合
                // 以下のコードは存在しません：{0}。
                super.showMessage(panel, "W00081", "C01280");
                // For a missing code, the old text is cleared, focus comes back, and the person
                // fields are cleared as well, since they depend on the department.
                bfield.clearOldText();
                bfield.requestTextFocus();
                panel.ctrlInputPerson.setValue("");
                panel.ctrlInputPerson.setNoticeValue("");
                return false;
            }

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            // An IOException is reported but still lets focus move on.
            return true;
        }
    }

    /**
     * 係員検索処理
     * 
     * @param bfield
     */
    protected void personCurSearch(TButtonField bfield) {

        try {
            // The employee dialog is limited with department kbn "1" and the department code
            // currently entered.
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.EMP_MST);
            dialog.setDepCodeKbn("1");
            dialog.setDepCode(panel.ctrlInputDepartment.getValue());
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }

            dialog.show();

            // Only a confirmed choice changes the field; cancelling keeps the current code and
            // name.
            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }

            // フォーカス
            bfield.requestTextFocus();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 係員LostFocus
     * 
     * @param bfield
     * @return true:OK
     */
    protected boolean personLostFocus(TButtonField bfield) {

        try {
            // 係員コードを取得
            String code = bfield.getValue();
            // 部門コードを取得
            String departmentCode = Util.avoidNull(panel.ctrlInputDepartment.getValue());
            // Clears the person name before the lookup, for the same reason as in lostFocus.
            bfield.setNoticeValue("");
            // コード未入力時、抜ける
            if (Util.isNullOrEmpty(code)) {
                return true;
            }

            // 処理FLAG
            super.addSendValues("FLAG", "person");
            // 係員コード
            super.addSendValues("curCode", code);
            // The current department code, empty when none is entered, is sent along with the
            // person code.
            super.addSendValues("departmentCode", departmentCode);
            // リクエスト
            boolean success = super.request(TRAGET_SERVLET);

            // A failed request leaves the field accepted with no name.
            if (!success) {
                return true;
            }

            Map map = getResult();
            // 係員名称
            String str = Util.avoidNull(map.get("key"));
            // The result uses the same "false" convention under "key" as the department lookup.
            if (!"false".equals(str)) {
                // 取得できた場合
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                return true;
            } else {
                // 取得できなかった場合
                // 以下のコードは存在しません：{0}。
                super.showMessage(panel, "W00081", "C01278");
                bfield.clearOldText();
                bfield.requestTextFocus();
                // A missing person code keeps focus in the field; the department fields are not
                // touched.
                return false;
            }

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return true;
        }
    }

    /**
     * 更新区分チェック処理
     * 
     * @return true:エラーなし
     */
    private boolean checkUpdateDivision() {

        // find, reflesh and the action callbacks all need this to be true before rows are listed.
        return panel.ssUpdateDivision.isSelected();
    }

    /**
     * 伝票種別チェック処理
     * 
     * @return true:エラーなし
     */
    private boolean checkSlipType() {
        // Has the same role as checkUpdateDivision, but for the slip type selection.
        return panel.ssSlipType.isSelected();
    }

    /**
     * 色・位置設定
     * 
     * @param base
     */
    private void setupCellStyle(CellStyleModel base) {

        // The styles are built once, from the first base style passed in. Later setDataList calls
        // reuse them, because a non-null styleAlignRight marks the whole set as built.
        if (styleAlignRight != null) {
            return;
        }

        // 右寄せ
        styleAlignRight = (CellStyleModel) base.clone();
        styleAlignRight.setHorizontalAlignment(4);

        // 中央寄せ
        styleAlignCenter = (CellStyleModel) base.clone();
        styleAlignCenter.setHorizontalAlignment(0);

        styleColor1 = (CellStyleModel) base.clone();
        styleColor2 = (CellStyleModel) base.clone();
        styleColor3 = (CellStyleModel) base.clone();
        styleColor4 = (CellStyleModel) base.clone();
        styleColor5 = (CellStyleModel) base.clone();

        // 色指定
        float hsb1[] = Color.RGBtoHSB(0, 0, 255, null);
        float hsb2[] = Color.RGBtoHSB(255, 0, 0, null);
        float hsb3[] = Color.RGBtoHSB(0, 100, 200, null);
        float hsb4[] = Color.RGBtoHSB(200, 0, 100, null);
        float hsb5[] = Color.RGBtoHSB(100, 200, 0, null);

        styleColor1.setForeground(Color.getHSBColor(hsb1[0], hsb1[1], hsb1[2]));
        styleColor2.setForeground(Color.getHSBColor(hsb2[0], hsb2[1], hsb2[2]));
        styleColor3.setForeground(Color.getHSBColor(hsb3[0], hsb3[1], hsb3[2]));
        styleColor4.setForeground(Color.getHSBColor(hsb4[0], hsb4[1], hsb4[2]));
        styleColor5.setForeground(Color.getHSBColor(hsb5[0], hsb5[1], hsb5[2]));

        // 中央寄せ
        styleColor1.setHorizontalAlignment(0);
        styleColor2.setHorizontalAlignment(0);
        styleColor3.setHorizontalAlignment(0);
        styleColor4.setHorizontalAlignment(0);
        styleColor5.setHorizontalAlignment(0);

        // 全体を黒色にする
        styleBlack = (CellStyleModel) base.clone();
        // styleBlack is laid over all 16 columns first, before the alignment styles replace it on
        // some columns.
        styleBlack.setForeground(Color.BLACK);
    }

    /**
     * スプレッドにセット
     * 
     * @param cells
     */
    private void setDataList(Vector cells) {

        // Sixteen word codes give the column headings, with the update division (status) heading
        // first, because getDateList moves the status to index 0.
        String[] label = new String[] { "C01069", "C00605", "C01618", "C00599", "C01178", "C00994", "C01278", "C00569",
                "C00917", "C00610", "C01619", "C00665", "C01620", "C00600", "C00857", "C00233" };

        String[] clabel = MessageUtil.getWordList(getLoginLanguage(), label);

        // Each call replaces ds with a new data source, so only the rows passed in remain.
        // changeSlipTypeApproveStatus later edits this instance.
        ds = new JCVectorDataSource();
        ds.setColumnLabels(clabel);
        ds.setCells(cells);
        // The data source is given 16 columns, indexes 0 to 15, although the row vectors can be
        // longer; approve and drilldown still read index 16 through the view model.
        ds.setNumColumns(16);

        // 設定した色指定を変数に挿す
        setupCellStyle(panel.ssSlipList.getCellStyle(0, 4));
        // 全列を黒色にする
        panel.ssSlipList.setCellStyle(new JCCellRange(0, 0, cells.size(), 15), styleBlack);
        // 更新区分を中央寄せする
        panel.ssSlipList.setCellStyle(new JCCellRange(0, 0, cells.size(), 0), styleAlignCenter);
        // 2列目,12列目を右寄せする
        panel.ssSlipList.setCellStyle(new JCCellRange(0, 2, cells.size(), 2), styleAlignRight);
        // Styles are applied in order, so the alignment styles set after styleBlack replace it on
        // columns 0, 2, 3, 9, 11, 12 and 13. Every range runs to row cells.size().
        panel.ssSlipList.setCellStyle(new JCCellRange(0, 12, cells.size(), 12), styleAlignRight);

        // 伝票日付の列を中央
        panel.ssSlipList.setCellStyle(new JCCellRange(0, 3, cells.size(), 3), styleAlignCenter);
        // 9列目を中央
        panel.ssSlipList.setCellStyle(new JCCellRange(0, 9, cells.size(), 9), styleAlignCenter);
        // 11列目を中央
        panel.ssSlipList.setCellStyle(new JCCellRange(0, 11, cells.size(), 11), styleAlignCenter);
        // 13列目を中央
        panel.ssSlipList.setCellStyle(new JCCellRange(0, 13, cells.size(), 13), styleAlignCenter);

        // The row count is set after the styles and before the source is attached to the spread.
        ds.setNumRows(cells.size());
        panel.ssSlipList.setDataSource(ds);
        // After each load, row 0 is selected and made current, so getSelectedCells starts from
        // that row until the user selects others.
        panel.ssSlipList.setRowSelection(0, 0);
        panel.ssSlipList.setCurrentCell(0, 0);
    }

    /**
     * スプレッドに選択件数取得
     * 
     * @return int range 選択行数
     */
    private int selectCount() {
        int startRow;
        int endRow;
        int range;

        // 選択データなしの時
        Collection collection = panel.ssSlipList.getSelectedCells();
        // A null selection gives -1, which drilldown treats as not a single row.
        if (collection == null) {
            return -1;
        }
        startRow = ((JCCellRange) ((Vector) collection).get(0)).start_row;
        endRow = ((JCCellRange) ((Vector) collection).get(0)).end_row;
        // Math.abs allows reversed ranges; for example rows 7..5 give 3.
        range = Math.abs(endRow - startRow) + 1;
        return range;
    }

    /**
     * コード存在チェック
     * 
     * @param bfield
     * @param flag 処理FLAG
     * @return 判断結果
     * @exception IOException Exception
     */
    private boolean checkCode(TButtonField bfield, String flag) throws IOException {
        // コードを取得
        String code = bfield.getValue();
        // データ存在しない場合
        if (Util.isNullOrEmpty(code)) {
            // Empty codes pass without a server call.
            return true;
        }

        // 変更判定
        if (!bfield.isValueChanged()) {
            // An unchanged value also passes, so only codes that were edited are checked against
            // the server here.
            return true;
        }

        // 処理FLAG
        addSendValues("FLAG", flag);
        // コード
        addSendValues("curCode", code);

        // リクエスト
        if (!request(TRAGET_SERVLET)) {
            errorHandler(panel);
        }

        // Follows the same convention as lostFocus: "false" under "key" means the code does not
        // exist.
        Map map = getResult();
        String str = Util.avoidNull(map.get("key"));
        // 存在しない場合
        if ("false".equals(str)) {
            return false;
        }

        return true;
    }

}
