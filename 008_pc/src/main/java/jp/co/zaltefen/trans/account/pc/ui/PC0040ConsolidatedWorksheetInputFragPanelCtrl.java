/*
 * Drives a consolidated worksheet screen. It loads amounts for two group companies from one
 * servlet and shows them in a grid with a two-row header. The user edits per-account amounts, and
 * the rows are then posted back as consolidation journals. The constructor releases any server
 * lock, reads company settings and account names and builds the header. search checks the date and
 * companies, loads the dc, pl and re blocks, shows them and then tries to take the lock, which
 * decides whether amount cells can be edited. Column 0 of each row holds either its WorksheetData
 * or a marker string; the row indices saved during search tell the edit listener which subtotal
 * and total rows to adjust, and makeJournalizing reuses the date and company codes saved by the
 * last lock.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCEditCellAdapter;
import com.klg.jclass.table.JCEditCellEvent;
import com.klg.jclass.table.data.JCEditableVectorDataSource;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Color;
import java.awt.EventQueue;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.pc.common.REFAdapter;
import jp.co.zaltefen.trans.account.pc.common.REFDialogCtrl;
import jp.co.zaltefen.trans.account.pc.common.ui.PCCompanyInfo;
import jp.co.zaltefen.trans.account.pc.common.ui.PCInformationUtil;
import jp.co.zaltefen.trans.account.pc.entity.WorksheetData;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.client.util.ClientUtil;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.table.TAmountCellEditor;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 連結仕訳入力画面コントローラー
 */
public class PC0040ConsolidatedWorksheetInputFragPanelCtrl extends TPanelCtrlBase {

    /** サーブレットパス */
    private static final String TARGET_SERVLET = "PC0040ConsolidatedWorksheetInputFragServlet";

    /** 借方連結仕訳 */
    private static final String ITEM_TYPE_DC = "dc";

    /** 連結P&L勘定 */
    private static final String ITEM_TYPE_PL = "pl";

    /** 連結B/S勘定 */
    private static final String ITEM_TYPE_RE = "re";

    /** 半角スペース x 4 */
    private static final String SS_SPACE = "    ";

    /** gridタイトル行 */
    private static final int TITLE_ROW = 2;

    /** 編集最大文字列数 */
    private static final int EDIT_MAX_LENGTH = 12;

    /** パネル */
    private PC0040ConsolidatedWorksheetInputFragPanel panel;

    /** 借方連結仕訳 */
    private String dcTitle = getWord("C02679") + getWord("C00559") + getWord("C02680");

    /** 連結P&L勘定 */
    private String plTitle = getWord("C02679") + getWord("C02554") + getWord("C02680");

    /** 連結B/S勘定 */
    private String reTitle = getWord("C02679") + getWord("C02678") + getWord("C02680");

    /** 借方連結仕訳合計 */
    private String dcTotalTitle = "<" + getWord("C01899") + ">";

    /** 連結計 */
    private String totalTitle = "<" + getWord("C02681") + ">";

    /** 会社 */
    private String compLabel = getWord("C10057");

    /** 会計期 */
    private List<Integer> acountMonthList;

    /** 勘定科目名称 */
    private String[] tekNames;

    /** 連結金額 */
    private int renColumnIndex;

    /** gridタイトル行ベクタ */
    private Vector row0 = new Vector(renColumnIndex + 1);

    /**
     * Second header row; initSpreadHeader fills it with one empty string per column, and
     * modifySpreadColumns writes company names under each account pair. The capacity given here
     * uses renColumnIndex before the constructor sets it.
     */
    private Vector row1 = new Vector(renColumnIndex + 1);

    /** 標準・業務の金額単位 */
    private int baseDigit = 0;

    /** pcCurrencyCode */
    private String pcCurrencyCode;

    /** 処理日 */
    private String searchProcessDate;

    /** 会社コード1 */
    private String searchCompanyCode1;

    /** 会社コード2 */
    private String searchCompanyCode2;

    /** ロック状態 */
    private boolean nowLocked = true;

    /** 借方連結総振替 */
    private int debitIndex = -1;

    /** 貸方連結総相殺 */
    private int creditIndex = -1;

    /** 連結仕訳合計 */
    private int dcIndex = -1;

    /** 連結P&L合計 */
    private int plIndex = -1;

    /** 連結B/S合計 */
    private int reIndex = -1;

    /**
     * コンストラクタ
     */
    public PC0040ConsolidatedWorksheetInputFragPanelCtrl() {

        // The panel must exist first, because every later step reads or writes its fields.
        panel = new PC0040ConsolidatedWorksheetInputFragPanel(this);

        // Order matters here: tekNames must be loaded before renColumnIndex is computed, and
        // renColumnIndex before initSpreadHeader sizes the grid. For example, three account names
        // give 11 + 3 × 2 = 17 as the consolidated column.
        try {
            // アンロック
            unlock();

            // 対話ロジック
            EventQueue.invokeLater(new Runnable() {

                // Runs after the constructor returns, on the event thread, so the lookup dialogs
                // are attached to an already built panel.
                public void run() {
                    // 対話ロジック初期化
                    initDialogField();
                }
            });

            // Supplies the accounting months checked in checkInput, the currency code sent by
            // makeJournalizing, the decimal digits used for every amount format, and the labels
            // and switches for sub item, breakdown and segment columns.
            PCCompanyInfo info = PCInformationUtil.getPCCompanyInfo();

            // 会計期
            acountMonthList = info.getAccountingMonthList();

            // 計上単位コード
            pcCurrencyCode = info.getCurrencyCode();

            // 標準・業務の金額単位.
            baseDigit = info.getDecKeta();

            // 勘定科目名称取得
            tekNames = getCategoryNames();

            // 連結列インデックス計算
            renColumnIndex = 11 + tekNames.length * 2;

            // grid初期化
            initSpreadHeader(info);

            // 画面項目表示/非表示設定
            initViewCheckBox(info);
        } catch (TRequestException e) {
            // システムエラー メッセージ表示
            errorHandler(panel);
        } catch (Exception e) {
            // システムエラー
            errorHandler(panel, e, "E00010");
        }
    }

    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * アンロック
     * 
     * @throws IOException
     * @throws TException
     */
    private void unlock() throws IOException, TException {

        // アンロック
        addSendValues("flag", "Unlock");

        // アンロック
        if (!request(TARGET_SERVLET)) {
            // システムエラー発生時
            throw new TRequestException();
        }

        // 対話結果取得
        String isSuccess = (String) getResult().get("IsSuccess");

        // 検索結果取得
        if (Util.isNullOrEmpty(isSuccess) || !BooleanUtil.toBoolean(isSuccess)) {
            // A missing or false IsSuccess flag is treated as an unlock failure and raised as
            // E00009, so the caller's handlers report it.
            throw new TException("E00009");
        }

    }

    /**
     * ロック
     * 
     * @return ロック状態
     * @throws IOException
     * @throws TException
     */
    private boolean lock() throws IOException, TException {

        // Any lock held from an earlier search is released first, so each search locks exactly the
        // date and companies it has just loaded.
        unlock();

        addSendValues("flag", "Lock");

        // 検索条件
        searchProcessDate = DateUtil.toYMString(panel.calProcessDate.getValue());
        // The date and company codes stored in these fields are the ones makeJournalizing later
        // sends, not the values in the fields at posting time.
        addSendValues("date", searchProcessDate);
        searchCompanyCode1 = panel.tbfCompany1.getField().getText();
        addSendValues("compCode1", searchCompanyCode1);
        searchCompanyCode2 = panel.tbfCompany2.getField().getText();
        addSendValues("compCode2", searchCompanyCode2);

        // ロック処理
        if (!request(TARGET_SERVLET)) {
            // A failed request raises the error code, and search reports it through its catch
            // block.
            throw new TException(getErrorCode());
        }

        // 対話結果取得
        String isSuccess = (String) getResult().get("IsSuccess");

        // 検索結果取得
        if (Util.isNullOrEmpty(isSuccess)) {
            // An absent flag counts as not locked, which leaves the grid read-only and the settle
            // button disabled in search.
            return false;
        }

        return BooleanUtil.toBoolean(isSuccess);
    }

    /**
     * 対話ロジック初期化
     */
    private void initDialogField() {

        // 会社1ダイアログ対応
        final REFDialogCtrl comp1Dialog = new REFDialogCtrl(panel.tbfCompany1, panel.getParentFrame());
        // The lookup is scoped to the login user's company through primaryKeysAppending, so only
        // that group's companies are offered.
        comp1Dialog.setTargetServlet("MPC0160GroupCompanyMasterServlet");
        comp1Dialog.setTitleID("C00053");
        comp1Dialog.setColumnLabels("C10058", "C10061", "C10062");
        comp1Dialog.setShowsMsgOnError(false);
        comp1Dialog.setREFListener(new REFAdapter() {

            @Override
            public Map primaryKeysAppending() {
                Map keys = new HashMap();
                keys.put("kaiCode", getLoginUserCompanyCode());
                return keys;
            }
        });
        // 入力チェック
        panel.tbfCompany1.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // Unchanged input skips the lookup, so leaving the field without editing never
                // triggers a server request.
                if (!panel.tbfCompany1.isValueChanged()) {
                    return true;
                }
                // refreshName is expected to fill the notice value with the company name when the
                // code exists; an empty notice after a non-empty code is treated as an unknown
                // company.
                comp1Dialog.refreshName();
                if (Util.isNullOrEmpty(panel.tbfCompany1.getValue())) {
                    panel.tbfCompany1.setNoticeValue("");
                    return true;
                } else if (Util.isNullOrEmpty(panel.tbfCompany1.getNoticeValue())) {
                    // Warns with the entered code and returns false, so the input verifier keeps
                    // the user in the field until a valid code or an empty one is entered.
                    showMessage(panel, "W00081", panel.tbfCompany1.getValue());
                    panel.tbfCompany1.getField().requestFocus();
                    panel.tbfCompany1.getField().clearOldText();
                    return false;
                }
                return true;
            }
        });
        
        // 会社2ダイアログ対応
        final REFDialogCtrl comp2Dialog = new REFDialogCtrl(panel.tbfCompany2, panel.getParentFrame());
        // Same lookup setup and verification flow as company 1, applied to the second company
        // field.
        comp2Dialog.setTargetServlet("MPC0160GroupCompanyMasterServlet");
        comp2Dialog.setTitleID("C00053");
        comp2Dialog.setColumnLabels("C10058", "C10061", "C10062");
        comp2Dialog.setShowsMsgOnError(false);
        comp2Dialog.setREFListener(new REFAdapter() {

            @Override
            public Map primaryKeysAppending() {
                Map keys = new HashMap();
                keys.put("kaiCode", getLoginUserCompanyCode());
                return keys;
            }
        });
        // 入力チェック
        panel.tbfCompany2.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!panel.tbfCompany2.isValueChanged()) {
                    return true;
                }
                comp2Dialog.refreshName();
                if (Util.isNullOrEmpty(panel.tbfCompany2.getValue())) {
                    panel.tbfCompany2.setNoticeValue("");
                    return true;
                } else if (Util.isNullOrEmpty(panel.tbfCompany2.getNoticeValue())) {
                    showMessage(panel, "W00081", panel.tbfCompany2.getValue());
                    panel.tbfCompany2.getField().clearOldText();
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * grid初期化
     */
    private void initSpreadStyle() {
        // DefaultStyle
        CellStyleModel defaultStyle = panel.ssJournal.getDefaultCellStyle();

        // 左揃えスタイル
        JCCellStyle nonEditStyle = new JCCellStyle(defaultStyle);
        // Used for item columns 1 to 7, which only show text from the server.
        nonEditStyle.setEditable(false);

        // 右揃えスタイル
        JCCellStyle nonEditRightStyle = new JCCellStyle(defaultStyle);
        // Non-editable and right-aligned, for the company amount, addition and consolidated
        // columns.
        nonEditRightStyle.setHorizontalAlignment(4);
        nonEditRightStyle.setEditable(false);

        JCCellStyle rightStyle = new JCCellStyle(defaultStyle);
        rightStyle.setHorizontalAlignment(4);
        // The amount editor limits input to EDIT_MAX_LENGTH characters and uses the company's
        // decimal digits from baseDigit.
        TAmountCellEditor editor = new TAmountCellEditor(panel.ssJournal, EDIT_MAX_LENGTH, baseDigit);
        rightStyle.setCellEditor(editor);

        // 項目列は編集不可 (-997: 全行)
        for (int i = 1; i <= 7; i++) {
            panel.ssJournal.setCellStyle(-997, i, nonEditStyle);
        }

        // 会社金額・相殺消去列は編集不可
        for (int i = 8; i <= 12; i++) {
            panel.ssJournal.setCellStyle(-997, i, nonEditRightStyle);
        }

        // With n account names this covers columns 13 to 10 + 2n; for n = 3 that is 13 to 16.
        // Columns 11 and 12, the first account pair, keep the non-editable style set by the loop
        // above.
        for (int i = 0; i < tekNames.length * 2 - 2; i++) {
            panel.ssJournal.setCellStyle(-997, 13 + i, rightStyle);
        }

        // 連結金額
        panel.ssJournal.setCellStyle(-997, renColumnIndex, nonEditRightStyle);

        // 編集後の金額再計算
        panel.ssJournal.addEditCellListener(new JCEditCellAdapter() {

            /**
             * セルの編集チェック
             * 
             * @param evt
             */
            @Override
            public void afterEditCell(JCEditCellEvent evt) {
                // Rather than summing again, the listener applies the difference between the old
                // and new amount to the row total, the group subtotal and the block total.
                int row = evt.getRow();
                int column = evt.getColumn();

                // 行データ取得
                JCVectorDataSource ds = (JCVectorDataSource) panel.ssJournal.getDataSource();
                // Account index and side come from the column: column 13 gives (13 − 11) / 2 = 1
                // and is odd, so company 1; column 14 gives index 1 and is even, so company 2.
                Vector rowVec = ds.getCells().get(row);
                // 対象の列の金額単位位置（tekCode）
                int index = (column - 11) / 2;
                // 弊社２列判断
                boolean isComp1 = (column % 2) != 0;
                // 対象Bean
                WorksheetData bean = (WorksheetData) rowVec.get(0);
                // The old amount must be read from the bean before the set below overwrites it,
                // because every later total uses the difference old → new.
                BigDecimal oldAmount = isComp1 ? bean.getTek1AmountList().get(index) : bean.getTek2AmountList().get(index);
                // 編集後のデータ
                String newValue = (String) rowVec.get(column);
                // An empty cell counts as zero, and the thousands separators added by formatNumber
                // are removed before parsing.
                BigDecimal newAmount = new BigDecimal(Util.isNullOrEmpty(newValue) ? "0" : newValue.replace(",", ""));

                // 検索書式で画面に表示
                ds.setCell(row, column, NumberFormatUtil.formatNumber(newAmount, baseDigit));

                // beanに設定
                if (isComp1) {
                    bean.getTek1AmountList().set(index, newAmount);
                } else {
                    bean.getTek2AmountList().set(index, newAmount);
                }

                // 連結列
                BigDecimal ren = new BigDecimal(((String) rowVec.get(renColumnIndex)).replace(",", ""));
                // Example: consolidated 5,000, old 1,000, new 1,500 gives 5,000 − 1,000 + 1,500 =
                // 5,500, which is written back formatted.
                ren = ren.subtract(oldAmount);
                ren = ren.add(newAmount);
                ds.setCell(row, renColumnIndex, NumberFormatUtil.formatNumber(ren, baseDigit));

                // Rows are routed by position, because search appends the blocks in the order dc,
                // pl, re and each block ends with its total row: below dcIndex is the dc block,
                // below plIndex the pl block, below reIndex the re block.
                int totalIndex = -1;
                if (row < dcIndex) {
                    totalIndex = dcIndex;
                    {
                        // Inside the dc block, rows above debitIndex belong to the group closed by
                        // the last dcTotal1 row, and rows between it and creditIndex belong to the
                        // dcTotal2 group.
                        int dcRowIndex = -1;
                        // 借方連結、合計計算
                        if (row < debitIndex) {
                            dcRowIndex = debitIndex;
                        } else if (row < creditIndex) {
                            dcRowIndex = creditIndex;
                        }
                        
                        // 行データ取得
                        Vector dcVec = ds.getCells().get(dcRowIndex);
                        
                        // The subtotal cell is parsed back from its formatted text, adjusted by
                        // the same difference and formatted again, so grid text is the only store
                        // for totals.
                        BigDecimal dcAmount = new BigDecimal(((String) dcVec.get(column)).replace(",", ""));
                        dcAmount = dcAmount.subtract(oldAmount);
                        dcAmount = dcAmount.add(newAmount);
                        // Bean -> Grid
                        ds.setCell(dcRowIndex, column, NumberFormatUtil.formatNumber(dcAmount, baseDigit));
                        
                        // 連結列
                        BigDecimal dcRen = new BigDecimal(((String) dcVec.get(renColumnIndex)).replace(",", ""));
                        dcRen = dcRen.subtract(oldAmount);
                        dcRen = dcRen.add(newAmount);
                        // Bean -> Grid
                        ds.setCell(dcRowIndex, renColumnIndex, NumberFormatUtil.formatNumber(dcRen, baseDigit));
                    }
                } else if (row < plIndex) {
                    totalIndex = plIndex;
                } else if (row < reIndex) {
                    totalIndex = reIndex;
                }
                
                // 行データ取得
                Vector totalVec = ds.getCells().get(totalIndex);
                
                // 合計計算
                BigDecimal totalAmount = new BigDecimal(((String) totalVec.get(column)).replace(",", ""));
                // The block total's cell and consolidated column get the same difference, which
                // keeps them equal to the sum of the detail rows above.
                totalAmount = totalAmount.subtract(oldAmount);
                totalAmount = totalAmount.add(newAmount);
                // Bean -> Grid
                ds.setCell(totalIndex, column, NumberFormatUtil.formatNumber(totalAmount, baseDigit));

                // 連結列
                BigDecimal totalRen = new BigDecimal(((String) totalVec.get(renColumnIndex)).replace(",", ""));
                totalRen = totalRen.subtract(oldAmount);
                totalRen = totalRen.add(newAmount);
                // Bean -> Grid
                ds.setCell(totalIndex, renColumnIndex, NumberFormatUtil.formatNumber(totalRen, baseDigit));
            }
        });
    }

    /**
     * grid初期化
     * 
     * @param info
     */
    private void initSpreadHeader(PCCompanyInfo info) {

        // ２段ヘッダー
        panel.ssJournal.setStartLabelNumberRow(TITLE_ROW);
        // Spans the row label column over both header rows, matching the two header rows set by
        // setStartLabelNumberRow.
        JCCellRange rowRange = new JCCellRange(0, -1, 1, -1);
        panel.ssJournal.addSpannedRange(rowRange);

        // ベクタ初期化
        row0.clear();
        row1.clear();
        // One empty entry per grid column, 0 to renColumnIndex, so setElementAt can write any
        // header position without going out of range.
        for (int i = 0; i <= renColumnIndex; i++) {
            this.row0.add("");
            this.row1.add("");
        }

        // 項目名
        row0.setElementAt(getWord("C10066"), 1);

        // 内訳項目・部門
        row0.setElementAt(info.getSubItemName(), 2);
        row0.setElementAt(info.getBreakDownItemName(), 3);

        // 顧客コード
        row0.setElementAt(getWord("C10075"), 4);

        // セグメント1-3
        row0.setElementAt(info.getSegment1Name(), 5);
        row0.setElementAt(info.getSegment2Name(), 6);
        row0.setElementAt(info.getSegment3Name(), 7);

        // 合計列
        row0.setElementAt(getWord("C02593"), 10);

        // ２段結合
        for (int i = 1; i <= 10; i++) {
            // Columns 1 to 10 have a single caption, so each of them spans both header rows.
            JCCellRange cr = new JCCellRange(0, i, 1, i);
            panel.ssJournal.addSpannedRange(cr);
        }

        // 勘定科目名称編集
        int cnt = 0;
        for (int i = 0; i < tekNames.length; i++) {
            // Each account name covers its two columns in row 0; row 1 beneath it gets the two
            // company names in modifySpreadColumns.
            row0.setElementAt(tekNames[i], cnt + 11);

            JCCellRange cr = new JCCellRange(0, cnt + 11, 0, cnt + 12);
            panel.ssJournal.addSpannedRange(cr);

            cnt += 2;
        }

        // 連結列
        row0.setElementAt(getWord("C02594"), renColumnIndex);
        JCCellRange cr = new JCCellRange(0, renColumnIndex, 1, renColumnIndex);
        panel.ssJournal.addSpannedRange(cr);

        // 列表示/非表示設定
        modifySpreadColumns();

        // Column 0 keeps width 0, because it carries the row's bean or marker string, not display
        // text.
        int[] columnWidths = new int[renColumnIndex + 1];
        columnWidths[1] = 10;
        columnWidths[2] = 10;
        columnWidths[3] = 10;
        columnWidths[4] = 10;
        columnWidths[5] = 10;
        columnWidths[6] = 10;
        columnWidths[7] = 10;
        columnWidths[8] = 8;
        columnWidths[9] = 8;
        columnWidths[10] = 8;

        cnt = 0;
        for (int i = 0; i < tekNames.length; i++) {
            columnWidths[cnt + 11] = 8;
            columnWidths[cnt + 12] = 8;

            cnt += 2;
        }

        columnWidths[renColumnIndex] = 8;

        // Spread初期化
        panel.ssJournal.initSpreadSheet(new String[0], columnWidths);
        // データなしデータ表示
        setSpreadData(new Vector(0));
    }

    /**
     * 列表示/非表示設定
     */
    private void modifySpreadColumns() {

        // 会社1,2名称を取得
        String comp1Name = panel.tbfCompany1.getNoticeValue();
        // If company 1 has no looked-up name, both headers fall back to the generic company label,
        // whatever company 2 holds; this is the state at construction time.
        String comp2Name = panel.tbfCompany2.getNoticeValue();
        if (Util.isNullOrEmpty(comp1Name)) {
            comp1Name = compLabel;
            comp2Name = compLabel;
        }

        // style編集
        CellStyleModel style = panel.ssJournal.getDefaultLabelStyle();
        // The label style is made non-editable and applied to the header cells, so header captions
        // cannot be typed over.
        style.setEditable(false);

        // 弊社１、弊社２　label名称設定
        row0.setElementAt(comp1Name, 8);
        row0.setElementAt(comp2Name, 9);
        for (int i = 1; i <= 10; i++) {
            panel.ssJournal.setCellStyle(0, i, style);
        }

        int cnt = 0;
        for (int i = 0; i < tekNames.length; i++) {
            // Odd columns (11, 13, …) are company 1 and even columns (12, 14, …) are company 2;
            // the edit listener's parity test depends on this layout.
            row1.setElementAt(comp1Name, cnt + 11);
            row1.setElementAt(comp2Name, cnt + 12);
            panel.ssJournal.setCellStyle(0, cnt + 11, style);
            panel.ssJournal.setCellStyle(0, cnt + 12, style);

            // 1段目の弊社１弊社２も編集不可
            panel.ssJournal.setCellStyle(1, cnt + 11, style);
            panel.ssJournal.setCellStyle(1, cnt + 12, style);
            cnt += 2;
        }

        panel.ssJournal.setCellStyle(0, renColumnIndex, style);

        // 内訳・部門表示
        panel.ssJournal.setColumnHidden(2, !panel.chkSubItem.isSelected());
        // Optional columns are hidden or shown from the checkboxes each time the data is shown, so
        // changing a checkbox takes effect on the next search.
        panel.ssJournal.setColumnHidden(3, !panel.chkBreakDownItem.isSelected());

        // 顧客表示
        panel.ssJournal.setColumnHidden(4, !panel.chkCustomer.isSelected());

        // セグメント1
        panel.ssJournal.setColumnHidden(5, !panel.chkSegment1.isSelected());
        // セグメント2
        panel.ssJournal.setColumnHidden(6, !panel.chkSegment2.isSelected());
        // セグメント3
        panel.ssJournal.setColumnHidden(7, !panel.chkSegment3.isSelected());
    }

    /**
     * 勘定科目名称を取得する
     * 
     * @return 勘定科目名称array
     * @throws IOException
     * @throws TException
     */
    private String[] getCategoryNames() throws IOException, TException {

        // Account names come from the same servlet, and their count fixes the number of amount
        // column pairs for the life of the screen.
        addSendValues("flag", "GetCategory");

        if (!request(TARGET_SERVLET)) {
            throw new TException(getErrorMessage());
        }

        List<List<String>> tekList = getResultList();

        String[] names = new String[tekList.size()];

        Iterator<List<String>> iter = tekList.iterator();
        List<String> list = null;
        int i = 0;
        while (iter.hasNext()) {
            list = iter.next();
            // The name is taken from position 2 of each result row; an empty result gives an empty
            // array and a consolidated column at 11.
            names[i] = list.get(2);

            i++;
        }

        return names;
    }

    /**
     * checkBox表示/非表示
     * 
     * @param info
     */
    private void initViewCheckBox(PCCompanyInfo info) {

        // 内訳
        if (!info.isUseSubItem()) {
            // Checkboxes for unused features are hidden; used ones take the company-specific item
            // name as their caption.
            panel.chkSubItem.setVisible(false);
        } else {
            panel.chkSubItem.setText(info.getSubItemName());
        }

        // 部門
        if (!info.isUseBreakDownItem()) {
            panel.chkBreakDownItem.setVisible(false);
        } else {
            panel.chkBreakDownItem.setText(info.getBreakDownItemName());
        }

        // セグメント１
        if (!info.isUseSegment1()) {
            panel.chkSegment1.setVisible(false);
        } else {
            panel.chkSegment1.setText(info.getSegment1Name());
        }

        // セグメント２
        if (!info.isUseSegment2()) {
            panel.chkSegment2.setVisible(false);
        } else {
            panel.chkSegment2.setText(info.getSegment2Name());
        }

        // セグメント３
        if (!info.isUseSegment3()) {
            panel.chkSegment3.setVisible(false);
        } else {
            panel.chkSegment3.setText(info.getSegment3Name());
        }
    }

    /**
     * 検索処理
     */
    public void search() {
        try {
            // Invalid input stops the search with a message, and the existing grid, indices and
            // lock state stay as they were.
            if (!checkInput()) {
                return;
            }

            // 編集を止める。
            panel.ssJournal.cancelEdit(true);

            // 連結仕訳取得
            Vector<Vector> dataList = getDataList(ITEM_TYPE_DC);
            // dcIndex is the grid row of the dc block's total: the list's last index plus the two
            // header rows inserted by setSpreadData.
            this.dcIndex = dataList.size() - 1 + TITLE_ROW;

            // 連結損益取得
            dataList.addAll(getDataList(ITEM_TYPE_PL));
            this.plIndex = dataList.size() - 1 + TITLE_ROW;

            // 連結bs取得
            dataList.addAll(getDataList(ITEM_TYPE_RE));
            // The three totals are computed before any header rows exist, so each adds TITLE_ROW
            // to match grid rows.
            this.reIndex = dataList.size() - 1 + TITLE_ROW;

            // データ表示
            setSpreadData(dataList);

            // ロック
            boolean isLocked = lock();
            // The grid is filled before the lock attempt, so data shows even when the lock fails,
            // but it stays read-only.
            panel.btnSettle.setEnabled(isLocked);
            // Editability is switched only when the lock state changes from the previous search;
            // nowLocked starts true.
            if (isLocked != nowLocked) {
                enabledSpredSheet(isLocked);
            }
            // A failed lock shows W00239 and moves focus back to the date, so the user can choose
            // another period.
            if (!isLocked) {
                // ロック取得失敗
                errorHandler(panel.getParentFrame(), "W00239");
                panel.calProcessDate.requestTextFocus();
            }
            nowLocked = isLocked;
        } catch (Exception e) {

            // システムエラー メッセージ表示
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * 連結データ取得
     * 
     * @param type 連結データ種別
     * @return Vector ワークシートデータ配列
     * @throws IOException
     * @throws TException
     */
    private Vector<Vector> getDataList(String type) throws IOException, TException {

        addSendValues("flag", "GetDataList");

        // 検索条件
        searchProcessDate = DateUtil.toYMString(panel.calProcessDate.getValue());
        addSendValues("date", searchProcessDate);
        searchCompanyCode1 = panel.tbfCompany1.getField().getText();
        addSendValues("compCode1", searchCompanyCode1);
        searchCompanyCode2 = panel.tbfCompany2.getField().getText();
        addSendValues("compCode2", searchCompanyCode2);
        // itemType selects which block the servlet returns: dc, pl or re.
        addSendValues("itemType", type);

        if (!request(TARGET_SERVLET)) {
            throw new TException(getErrorMessage());
        }

        List dataList = getResultList();

        // 連結データVector
        Vector<Vector> cells = new Vector<Vector>();

        // 行のタイトル
        String title = "";
        if (ITEM_TYPE_DC.equals(type)) {
            title = dcTitle;
        } else if (ITEM_TYPE_PL.equals(type)) {
            title = plTitle;
        } else if (ITEM_TYPE_RE.equals(type)) {
            title = reTitle;
        }

        // Each block opens with a title row marked "title" in column 0, which rendererSpredSheet
        // keeps ungrayed but read-only.
        Vector<Object> tcolumn = new Vector<Object>(2);
        tcolumn.add("title");
        tcolumn.add(title);

        cells.add(tcolumn);

        // 会社1金額合計
        BigDecimal comp1Total = new BigDecimal(0);
        // 会社２金額合計
        BigDecimal comp2Total = new BigDecimal(0);
        // 相殺消去金額合計
        BigDecimal additTotal = new BigDecimal(0);
        // 勘定科目1金額合計
        List<BigDecimal> tek1Totals = new ArrayList<BigDecimal>(tekNames.length);
        // Running totals over the whole block, one entry per account for each company side.
        List<BigDecimal> tek2Totals = new ArrayList<BigDecimal>(tekNames.length);
        for (int i = 0; i < tekNames.length; i++) {
            tek1Totals.add(new BigDecimal(0));
            tek2Totals.add(new BigDecimal(0));
        }
        // 合計
        BigDecimal total = new BigDecimal(0);

        // 連結仕訳のみ使用
        // 連結仕訳区分
        int dcKind = 0;
        // 会社1金額合計
        BigDecimal comp1DCTotal = new BigDecimal(0);
        // 会社２金額合計
        BigDecimal comp2DCTotal = new BigDecimal(0);
        // 相殺消去金額合計
        BigDecimal additDCTotal = new BigDecimal(0);
        // 勘定科目1金額合計
        List<BigDecimal> tek1DCTotals = new ArrayList<BigDecimal>(tekNames.length);
        List<BigDecimal> tek2DCTotals = new ArrayList<BigDecimal>(tekNames.length);
        for (int i = 0; i < tekNames.length; i++) {
            tek1DCTotals.add(new BigDecimal(0));
            tek2DCTotals.add(new BigDecimal(0));
        }

        // The loop reads server rows in order, and the dc subtotals depend on rows with the same
        // DCDivision arriving next to each other.
        Iterator recordIte = dataList.iterator();
        List<String> list = null;
        WorksheetData bean = null;
        for (int i = 0; recordIte.hasNext(); i++) {
            list = (List<String>) recordIte.next();

            bean = new WorksheetData();
            bean.reflectFromArray(list);

            // A dc subtotal row is emitted each time the division value differs from the previous
            // one, starting from 0. Divisions 1, 1, 2 give rows title, zero subtotal, record,
            // record, subtotal, record, dcTotal2, total.
            if (ITEM_TYPE_DC.equals(type) && dcKind != bean.getDCDivision()) {

                // 連結仕訳合計行
                Vector<Object> dccolumn = new Vector<Object>(12 + tekNames.length * 2);

                // The marker dcTotal1 in column 0 makes rendererSpredSheet gray the row and lock
                // it.
                dccolumn.add("dcTotal1");
                dccolumn.add(dcTotalTitle);
                dccolumn.add(null);
                dccolumn.add(null);
                dccolumn.add(null);
                dccolumn.add(null);
                dccolumn.add(null);
                dccolumn.add(null);

                dccolumn.add(NumberFormatUtil.formatNumber(comp1DCTotal, baseDigit));
                dccolumn.add(NumberFormatUtil.formatNumber(comp2DCTotal, baseDigit));
                dccolumn.add(NumberFormatUtil.formatNumber(additDCTotal, baseDigit));

                BigDecimal inputAmount = new BigDecimal(0);
                // A row's consolidated amount is the addition amount plus every account amount for
                // both companies; company 1 and 2 amounts are not included.
                inputAmount = inputAmount.add(additDCTotal);
                for (int j = 0; j < tekNames.length; j++) {
                    dccolumn.add(NumberFormatUtil.formatNumber(tek1DCTotals.get(j), baseDigit));
                    dccolumn.add(NumberFormatUtil.formatNumber(tek2DCTotals.get(j), baseDigit));

                    inputAmount = inputAmount.add(tek1DCTotals.get(j)).add(tek2DCTotals.get(j));
                }

                dccolumn.add(NumberFormatUtil.formatNumber(inputAmount, baseDigit));
                cells.add(dccolumn);

                // debitIndex keeps the grid row of the latest dcTotal1, so after the loop it marks
                // the subtotal that closes the last group but one.
                this.debitIndex = cells.size() - 1 + TITLE_ROW;

                // 集計していた初期化
                comp1DCTotal = new BigDecimal(0);
                comp2DCTotal = new BigDecimal(0);
                additDCTotal = new BigDecimal(0);
                tek1DCTotals.clear();
                tek2DCTotals.clear();
                for (int j = 0; j < tekNames.length; j++) {
                    tek1DCTotals.add(new BigDecimal(0));
                    tek2DCTotals.add(new BigDecimal(0));
                }

                // The group totals restart at zero so the next subtotal covers only the new
                // division.
                dcKind = bean.getDCDivision();
            }

            Vector<Object> column = new Vector<Object>();

            // The bean itself sits in column 0, so the edit listener and makeJournalizing can
            // update and read amounts directly from the row.
            column.add(bean);

            // 連結勘定科目名称
            column.add(SS_SPACE + bean.getConsItemName());

            // 内訳 or 連結内訳名称
            String subItemName = bean.getConsSubItemName();
            // Shows the name if there is one, otherwise the code; the same fallback is used for
            // breakdown, customer and segments.
            column.add(Util.isNullOrEmpty(subItemName) ? bean.getConsSubItemCode() : subItemName);

            // 部門 or 連結部門名称
            String bdItemName = bean.getConsBdItemName();
            column.add(Util.isNullOrEmpty(bdItemName) ? bean.getConsBdItemCode() : bdItemName);

            // 顧客
            String custName = bean.getCustomerName();
            column.add(Util.isNullOrEmpty(custName) ? bean.getCustomerCode() : custName);

            // セグメント1～3
            String seg1Name = bean.getSegment1Name();
            column.add(Util.isNullOrEmpty(seg1Name) ? bean.getSegment1Code() : seg1Name);

            String seg2Name = bean.getSegment2Name();
            column.add(Util.isNullOrEmpty(seg2Name) ? bean.getSegment2Code() : seg2Name);

            String seg3Name = bean.getSegment3Name();
            column.add(Util.isNullOrEmpty(seg3Name) ? bean.getSegment3Code() : seg3Name);

            // 会社1
            BigDecimal comp1 = bean.getCompany1Amount();
            column.add(NumberFormatUtil.formatNumber(comp1, baseDigit));
            comp1Total = comp1Total.add(comp1);
            // Each amount feeds both the block total and the current dc group total.
            comp1DCTotal = comp1DCTotal.add(comp1);

            // 会社2
            BigDecimal comp2 = bean.getCompany2Amount();
            column.add(NumberFormatUtil.formatNumber(comp2, baseDigit));
            comp2Total = comp2Total.add(comp2);
            comp2DCTotal = comp2DCTotal.add(comp2);

            // 相殺連結
            BigDecimal addition = bean.getAdditionAmount();
            column.add(NumberFormatUtil.formatNumber(addition, baseDigit));
            additTotal = additTotal.add(addition);
            additDCTotal = additDCTotal.add(addition);

            List<BigDecimal> tek1List = bean.getTek1AmountList();
            List<BigDecimal> tek2List = bean.getTek2AmountList();
            // 連結計
            BigDecimal inputAmount = new BigDecimal(0);
            inputAmount = inputAmount.add(addition);

            // The number of amount pairs follows the bean's own tek list, while the header and
            // totals use tekNames.length.
            for (int j = 0; j < bean.getTekList().size(); j++) {
                BigDecimal tek1 = tek1List.get(j);
                column.add(NumberFormatUtil.formatNumber(tek1, baseDigit));
                tek1Totals.set(j, tek1Totals.get(j).add(tek1));
                tek1DCTotals.set(j, tek1DCTotals.get(j).add(tek1));

                inputAmount = inputAmount.add(tek1);

                BigDecimal tek2 = tek2List.get(j);
                column.add(NumberFormatUtil.formatNumber(tek2, baseDigit));
                tek2Totals.set(j, tek2Totals.get(j).add(tek2));
                tek2DCTotals.set(j, tek2DCTotals.get(j).add(tek2));

                inputAmount = inputAmount.add(tek2);
            }

            column.add(NumberFormatUtil.formatNumber(inputAmount, baseDigit));
            total = total.add(inputAmount);

            cells.add(column);
        }

        if (ITEM_TYPE_DC.equals(type)) {
            // 最後の連結仕訳合計行
            Vector<Object> dccolumn = new Vector<Object>(12 + tekNames.length * 2);

            // The final dc subtotal, marked dcTotal2, closes the last division group; creditIndex
            // points at it.
            dccolumn.add("dcTotal2");
            dccolumn.add(dcTotalTitle);
            dccolumn.add(null);
            dccolumn.add(null);
            dccolumn.add(null);
            dccolumn.add(null);
            dccolumn.add(null);
            dccolumn.add(null);

            dccolumn.add(NumberFormatUtil.formatNumber(comp1DCTotal, baseDigit));
            dccolumn.add(NumberFormatUtil.formatNumber(comp2DCTotal, baseDigit));
            dccolumn.add(NumberFormatUtil.formatNumber(additDCTotal, baseDigit));

            BigDecimal inputAmount = new BigDecimal(0);
            inputAmount = inputAmount.add(additDCTotal);
            for (int j = 0; j < tekNames.length; j++) {
                dccolumn.add(NumberFormatUtil.formatNumber(tek1DCTotals.get(j), baseDigit));
                dccolumn.add(NumberFormatUtil.formatNumber(tek2DCTotals.get(j), baseDigit));

                inputAmount = inputAmount.add(tek1DCTotals.get(j)).add(tek2DCTotals.get(j));
            }

            dccolumn.add(NumberFormatUtil.formatNumber(inputAmount, baseDigit));
            cells.add(dccolumn);

            this.creditIndex = cells.size() - 1 + TITLE_ROW;
        }

        Vector<Object> scolumn = new Vector<Object>(12 + tekNames.length * 2);

        // 連結計行
        scolumn.add("total");
        scolumn.add(totalTitle);
        scolumn.add(null);
        scolumn.add(null);
        scolumn.add(null);
        scolumn.add(null);
        scolumn.add(null);
        scolumn.add(null);

        scolumn.add(NumberFormatUtil.formatNumber(comp1Total, baseDigit));
        scolumn.add(NumberFormatUtil.formatNumber(comp2Total, baseDigit));
        scolumn.add(NumberFormatUtil.formatNumber(additTotal, baseDigit));

        for (int k = 0; k < tekNames.length; k++) {
            scolumn.add(NumberFormatUtil.formatNumber(tek1Totals.get(k), baseDigit));
            scolumn.add(NumberFormatUtil.formatNumber(tek2Totals.get(k), baseDigit));
        }

        // The block total's consolidated cell is the sum of the row consolidated amounts, so it
        // equals the addition total plus all account totals.
        scolumn.add(NumberFormatUtil.formatNumber(total, baseDigit));
        cells.add(scolumn);

        return cells;
    }

    /**
     * データ表示
     * 
     * @param cells 表示データ配列
     */
    private void setSpreadData(Vector<Vector> cells) {

        // style再設定
        initSpreadStyle();

        // 列表示/非表示設定
        modifySpreadColumns();

        // ヘッダーデータ追加
        cells.insertElementAt(row0, 0);
        // The header rows are inserted into the caller's vector, shifting every data row down by
        // TITLE_ROW.
        cells.insertElementAt(row1, 1);

        // データセット
        JCVectorDataSource ds = new JCEditableVectorDataSource();
        // An editable vector source is required for the amount editor to write back; its column
        // count is fixed at renColumnIndex + 1.
        ds.setCells(cells);
        ds.setNumRows(cells.size());
        ds.setNumColumns(renColumnIndex + 1);
        panel.ssJournal.setDataSource(ds);

        // Graying runs after the new source is set, because it clones the current style of each
        // cell.
        rendererSpredSheet();
    }

    /**
     * 入力チェック処理
     * 
     * @return boolean 入力チェックがOKかどうか
     */
    private boolean checkInput() {

        if (Util.isNullOrEmpty(panel.calProcessDate.getValue())) {
            super.showMessage(panel, "W00034", "C10230");
            panel.calProcessDate.requestTextFocus();
            return false;
        }

        Date processDate = panel.calProcessDate.getValue();

        // 会計期チェック
        int fiscalMonth = ClientUtil.getFiscalMonth(processDate);
        // The fiscal month of the date must be one of the company's accounting months; with months
        // 3 and 9 the warning lists "3, 9".
        if (!acountMonthList.contains(fiscalMonth)) {
            StringBuilder buff = new StringBuilder();

            for (Integer month : acountMonthList) {
                if (buff.length() != 0) buff.append(", ");
                buff.append(month);
            }

            super.showMessage(panel, "W00235", buff.toString());
            panel.calProcessDate.requestTextFocus();
            return false;
        }

        // 会社1入力チェック
        if (Util.isNullOrEmpty(panel.tbfCompany1.getValue())) {
            // Both companies use the same message and caption, and only the focus target differs.
            super.showMessage(panel, "I00002", "C10057");
            panel.tbfCompany1.requestTextFocus();
            return false;
        }

        // 会社２入力チェック
        if (Util.isNullOrEmpty(panel.tbfCompany2.getValue())) {
            super.showMessage(panel, "I00002", "C10057");
            panel.tbfCompany2.requestTextFocus();
            return false;
        }

        // 会社入力チェック
        if (!checkCompanyCode()) {
            // 会社が同じ場合、エラーメッセージ
            super.showMessage(panel, "W00118", "C10057");
            // checkCompanyCode returns false only when both codes are filled in and equal.
            panel.tbfCompany1.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 連結仕訳化処理
     */
    public void makeJournalizing() {
        try {
            // 確認メッセージ
            if (!showConfirmMessage(panel.getParentFrame(), "Q00004")) {
                return;
            }

            addSendValues("flag", "MakeJournalizing");
            addSendValues("pcCurrencyCode", pcCurrencyCode);
            // The date and company codes sent here are the ones stored by the last successful
            // search's lock, not the values currently in the fields.
            addSendValues("date", searchProcessDate);
            addSendValues("compCode1", searchCompanyCode1);
            addSendValues("compCode2", searchCompanyCode2);

            List<String> dataList = new LinkedList();

            JCVectorDataSource ds = (JCVectorDataSource) panel.ssJournal.getDataSource();

            // 行のループ
            for (int i = 2; i < ds.getNumRows(); i++) {
                // Grid rows from 2 onward; title, subtotal and total rows carry a marker string
                // and are skipped.
                Object value = ds.getCells().get(i).get(0);
                if (value instanceof WorksheetData) {
                    WorksheetData bean = (WorksheetData) value;
                    boolean isNotZero = false;

                    BigDecimal zero = new BigDecimal(0);
                    List<BigDecimal> tek1List = bean.getTek1AmountList();
                    // Account index 0 is skipped, matching the editable columns, which start at
                    // the second pair; a row is sent if any later pair has a non-zero amount.
                    List<BigDecimal> tek2List = bean.getTek2AmountList();
                    // タグひとつ分だけカウントアップ
                    // index 0 は連結ｺｰﾄﾞ?内部的に使用している
                    for (int j = 1; j < tekNames.length; j++) {
                        BigDecimal dec1 = tek1List.get(j);
                        BigDecimal dec2 = tek2List.get(j);
                        if (dec1.compareTo(zero) == 0 && dec2.compareTo(zero) == 0) {
                            continue;
                        } else {
                            isNotZero = true;
                            break;
                        }
                    }

                    // 金額が全部０の場合、送信しない
                    if (isNotZero) {
                        // Each row goes as its string array HTML-escaped; example: tek2 of [0, 0,
                        // 5] with all tek1 zero is sent because of the 5 at index 2.
                        dataList.add(StringUtil.toHTMLEscapeString(bean.toStringArray()));
                    }
                }
            }

            // データ送信
            for (String data : dataList) {
                // Each row is queued under the same datas key, so the servlet receives them as
                // repeated values in grid order.
                addSendValues("datas", data);
            }

            if (!request(TARGET_SERVLET)) {
                errorHandler(panel.getParentFrame(), getErrorMessage());
                return;
            }

            // 正常終了メッセージ
            showMessage(panel.getParentFrame(), "I00013");

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * 1.会社1
     * 2.会社2が同じかチェックする
     * 
     * @return false:一致
     */
    public boolean checkCompanyCode() {

        String comp1Code = panel.tbfCompany1.getField().getText();
        String comp2Code = panel.tbfCompany2.getField().getText();

        // An empty code is left for checkInput's own required-field checks, so it is not reported
        // as a duplicate here.
        if (Util.isNullOrEmpty(comp1Code) || Util.isNullOrEmpty(comp2Code)) {
            return true;
        }

        return !comp1Code.equals(comp2Code);
    }

    /**
     * spreadSheetの編集不可/可設定
     * 
     * @param isEnabled true:可,false:不可
     */
    private void enabledSpredSheet(boolean isEnabled) {

        // Covers every row, header rows included; only rows whose column 0 is a WorksheetData are
        // changed.
        int rowCount = panel.ssJournal.getDataSource().getNumRows();
        int columnCount = panel.ssJournal.getDataSource().getNumColumns();

        for (int i = 0; i < rowCount; i++) {
            Object value = ((JCVectorDataSource) panel.ssJournal.getDataSource()).getCells().get(i).get(0);
            for (int column = 0; column < columnCount; column++) {
                // The current style is cloned so the change affects only this cell and not a style
                // shared by a whole column.
                CellStyleModel model = (CellStyleModel) panel.ssJournal.getCellStyle(i, column).clone();
                // 13 <= column <= 12 + (tekNames.length * 2 - 2)金額列のみチェック
                if (value instanceof WorksheetData && 13 <= column && column <= 12 + (tekNames.length * 2 - 2)) {
                    // Only columns 13 to 10 + 2 × names of detail rows change here. With three
                    // account names that is columns 13 to 16.
                    model.setEditable(isEnabled);
                    panel.ssJournal.setCellStyle(i, column, model);
                }
            }
        }
    }

    /**
     * spreadSheetの表示形式設定
     */
    private void rendererSpredSheet() {
        JCVectorDataSource ds = (JCVectorDataSource) panel.ssJournal.getDataSource();

        // 行のループ
        for (int i = 2; i < ds.getNumRows(); i++) {
            Object value = ds.getCells().get(i).get(0);
            // Only marker rows are restyled here; data rows keep the column styles from
            // initSpreadStyle.
            if (value instanceof WorksheetData != true) {
                // タイトル、合計行のチェック
                String state = Util.avoidNull(value);
                for (int column = 0; column < ds.getNumColumns(); column++) {
                    CellStyleModel grayStyle = (CellStyleModel) panel.ssJournal.getCellStyle(i, column).clone();

                    // Title rows keep their normal background; subtotal and total rows are grayed.
                    if (!"title".equals(state)) {
                        grayStyle.setBackground(Color.LIGHT_GRAY);
                        grayStyle.setRepeatBackground(0);
                    }

                    // Every marker row becomes read-only, so its totals change only through the
                    // edit listener's difference updates.
                    grayStyle.setEditable(false);
                    panel.ssJournal.setCellStyle(i, column, grayStyle);
                }
            }
        }
    }
}
